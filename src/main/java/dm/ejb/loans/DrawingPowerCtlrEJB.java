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
import dm.ejb.utils.DHash;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.common.DateUtil;
import dm.persist.common.AuditTrail;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import java.rmi.RemoteException;
import javax.ejb.CreateException;
import dm.common.Utils;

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
               double dblTotLtdAmt= oRowSetData.getDouble("TOTALLIMTAMOUNT");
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

/*
 * Session bean for drawing-power records. DrawingPower is computed per security in
 * ScrtSubMDetails, summed into ScrtSubMHeader.DPAmount, and spread into LmtScrtAlctn.AllocatedDP
 * by AllocatedPercent. The header update reads sum(DrawingPower), so the detail update must run
 * before it.
 */

	//-----------------------------------------------------------------------------------------------------------------------------------------

	public Hashtable getScrtSubMHeaderDetails(String strBank, String strBranch, long lCustomerISN,
			java.util.Date dtRecordedDate, String strSecurityCode) throws SQLException, Exception {
		// Returns the first matching header row as a map. Null strings become "NA", null dates
		// become a fixed placeholder date, and numbers are read as 0 when null. Throws when no row
		// matches.
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		RowSet rowSet = null;
		String strDate= "";
		strDate = (new SimpleDateFormat("dd-MMM-yyyy")).format (dtRecordedDate);
		Hashtable htResultDet = new Hashtable();

		try {
			Vector vTypes = new Vector ();
			Vector vValues = new Vector ();

			vTypes.add ( "String" );
			vTypes.add ( "String" );
			vTypes.add ( "Long" );
			vTypes.add ( "Date" );
			vTypes.add ( "String" );
			
			vValues.add ( strBank );
			vValues.add ( strBranch );
			vValues.add (new Long( lCustomerISN) );
			vValues.add ( dtRecordedDate );
			vValues.add ( strSecurityCode );
			
			// Each entry in vTypes describes the value at the same index in vValues, so both
			// vectors must keep the same length and order.
			rowSet = dataCtlr.getRowSet ( 10347, vTypes, vValues ) ;	
			try
			{
				if (rowSet.next()==false)
					throw new Exception("No Record found");
				rowSet.beforeFirst();
			} catch (Exception e)
			{
				// Any failure while probing the row set, including one from next() itself, is
				// reported with this same message.
				throw new Exception("'No Drawing Power Details ,Security Details found");
			}
			rowSet.beforeFirst();
			// Only the first row is read. Further matching rows are ignored.
			rowSet.next();
			//DPCalculatedFlag type String
			if(rowSet.getString("DPCalculatedFlag") != null)
				htResultDet.put ("DPCalculatedFlag", rowSet.getString("DPCalculatedFlag"));
			else
				htResultDet.put ("DPCalculatedFlag", "NA");
			//Bank type String
			if(rowSet.getString("Bank") != null)
				htResultDet.put ("Bank", rowSet.getString("Bank"));
			else
				htResultDet.put ("Bank", "NA");
			//Branch type String
			if(rowSet.getString("Branch")!= null)
				htResultDet.put ("Branch", rowSet.getString("Branch"));
			else
				htResultDet.put ("Branch", "NA");
			//CustomerId type String
			if(rowSet.getString("CustomerId")!= null)
				htResultDet.put ("CustomerId", rowSet.getString("CustomerId"));
			else
				htResultDet.put ("CustomerId", "NA");
			//CustomerISN type Long
			if(new Long(rowSet.getLong("CustomerISN"))!= null)
				htResultDet.put ("CustomerISN", new Long(rowSet.getLong("CustomerISN")));
			else
				htResultDet.put ("CustomerISN", new Long(0));
			//RecordedDate type Date
			if(rowSet.getDate("RecordedDate")!= null)
				htResultDet.put ("RecordedDate", rowSet.getDate("RecordedDate"));
			else
				htResultDet.put ("RecordedDate", new java.util.Date(-1899, -11, -30));
			//SecurityCode type String
			if(rowSet.getString("SecurityCode")!= null)
				htResultDet.put ("SecurityCode", rowSet.getString("SecurityCode"));
			else
				htResultDet.put ("SecurityCode", "NA");
			//OperatorId type String
			if(rowSet.getString("OperatorId")!= null)
				htResultDet.put ("OperatorId", rowSet.getString("OperatorId"));
			else
				htResultDet.put ("OperatorId", "NA");
			//DocSubmissionDate type Date
			if(rowSet.getDate("DocSubmissionDate")!= null)
				htResultDet.put ("DocSubmissionDate", rowSet.getDate("DocSubmissionDate"));
			else
				htResultDet.put ("DocSubmissionDate", new java.util.Date(-1899, -11, -30));
			//DPeffectiveFrom type Date
			if(rowSet.getDate("DPeffectiveFrom")!= null)
				htResultDet.put ("DPeffectiveFrom", rowSet.getDate("DPeffectiveFrom"));
			else
				htResultDet.put ("DPeffectiveFrom", new java.util.Date(-1899, -11, -30));
			//DPeffectiveTo type Date
			if(rowSet.getDate("DPeffectiveTo")!= null)
				htResultDet.put ("DPeffectiveTo", rowSet.getDate("DPeffectiveTo"));
			else
				htResultDet.put ("DPeffectiveTo", new java.util.Date(-1899, -11, -30));
			//DPAmount type Double
			if(new Double(rowSet.getDouble("DPAmount"))!= null)
				htResultDet.put ("DPAmount", new Double(rowSet.getDouble("DPAmount")));
			else
				htResultDet.put ("DPAmount", new Double(0));
		}
		finally {
			rowSet	=null;
			dataCtlr= null;
		}
		
		return htResultDet;
	}
	//--------------------------------------------------------------------------------------------------------------------------------------------
	public RowSet getScrtSubMHeaderInfo(DHash hsParam) throws SQLException, Exception
	{
		RowSet rowSet_1 = null;
		DataCtlr dataCtlr_1 = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		
		Hashtable htResDet = new Hashtable();
		
		try {
			String strBank = hsParam.getString("strBank");
			String strBranch = hsParam.getString("strBranch");
			String strSecCode = hsParam.getString("SecurityCode");
			long strCustISN = hsParam.getLong("CustomerISN");
		
			String sqlstr = "select * from ScrtSubMHeader where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and  CustomerISN ="+strCustISN+"  and SecurityCode = '"+escapeSqlLiteral(strSecCode)+"'";
			rowSet_1 = dataCtlr_1.getRowSet ( sqlstr );	
			
			try
			{
				if (rowSet_1.next() == false)
					throw new Exception("No Record found");
				// Rewinds after the emptiness probe so the caller still sees the first row.
				rowSet_1.beforeFirst();
			} catch (Exception e)
			{
				throw new EJBException("'No Drawing Power Details ,Security Details found");
			}
			return rowSet_1;
		}
		finally {
			dataCtlr_1 = null;
		}
	
	}

	//----------------------------------------------------------------------------------------------------------------------------------------------------
	
	public int updateScrtSubMDetails(long lCustomerISN , java.util.Date strDate, String strSecurityMainCode)  throws SQLException,Exception { 
		int iResultupd=0;
		String strSqlQuery = "";
		String strDateone= "";
		// The pattern gives a day, a three-letter month and a four-digit year. The month
		// abbreviation follows the JVM's default locale, so the database must accept that text as
		// a date for RecordedDate to match.
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();

		try {				
			// Example: a SecurityValue of 1000 with a Margin of 25 gives 1000 - 1000*25/100 = 750.
			// A null Margin yields the full value, and a null SecurityValue yields 0.
			strSqlQuery = "update ScrtSubMDetails set DrawingPower = nvl(SecurityValue ,0) - (nvl(SecurityValue ,0)* nvl(Margin,0))/100 where CustomerISN = "+lCustomerISN+" and RecordedDate = '"+strDateone+"' and SecurityMainCode ='"+escapeSqlLiteral(strSecurityMainCode)+"'";
			
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
			
			// Matching no row counts as a failure even though no SQL error occurred.
			if (iResultupd == 0)
				throw new EJBException("Could not update ScrtSubMDetails");
		}
		finally {
			dataCtlr  = null;

		}

		return iResultupd;
	}
	
	//-------------------------------------------------------------------------------------------------------------------------------------------------
	public int updateScrtSubMDetails(String strBank, String strBranch, long lCustomerISN , java.util.Date strDate, String strSecurityMainCode)  throws SQLException,Exception { 
		int iResultupd=0;
		String strSqlQuery = "";
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		try {				
			strSqlQuery = "update ScrtSubMDetails set DrawingPower = nvl(SecurityValue ,0) - (nvl(SecurityValue ,0)* nvl(Margin,0))/100 where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and CustomerISN = "+lCustomerISN+" and RecordedDate = '"+strDateone+"' and SecurityMainCode ='"+escapeSqlLiteral(strSecurityMainCode)+"'";
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
			if (iResultupd == 0)
				throw new EJBException("Could not update ScrtSubMDetails");
		}
		finally {
			dataCtlr  = null;
		}
		return iResultupd;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------
	
	public int updateScrtSubMDetails(String strBank, String strBranch, String strOperatorId, long lCustomerISN , java.util.Date strDate, String strSecurityMainCode,ArrayList al)  throws SQLException,Exception { 
		int iResultupd=0;
		String strSqlQuery = "";
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);

		try {
			// Each sub code gets its own update. An empty list returns 0 without touching the
			// database. The return value is the count from the last update only.
			for (int i = 0; i < al.size(); i++) {
				Hashtable hash=null;
			
				hash=(Hashtable)al.get(i);
				String strSecSubCode=(String) hash.get("SecuritySubCode");

				// This overload also sets DPcalculatedFlag to 'Y' and records the operator on each
				// updated detail row.
				strSqlQuery = "update ScrtSubMDetails set DrawingPower = nvl(SecurityValue ,0) - (nvl(SecurityValue ,0)* nvl(Margin,0))/100 ,DPcalculatedFlag = 'Y',OperatorId ='"+escapeSqlLiteral(strOperatorId)+"' where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and CustomerISN = "+lCustomerISN+" and RecordedDate = '"+strDateone+"' and SecurityMainCode ='"+escapeSqlLiteral(strSecurityMainCode)+"' and SecuritySubCode= '"+escapeSqlLiteral(strSecSubCode)+"'";
				
				iResultupd = dataCtlr.updateRecord ( strSqlQuery );
				
				// A sub code that matches no row stops the loop. Rows updated earlier in the loop
				// have already been sent.
				if (iResultupd == 0)
					throw new EJBException("Could not update ScrtSubMDetails");
			}
		}
		catch(Exception e)
		{
			 // Only the message is carried over. The original exception type and stack trace are
			 // dropped.
			 throw new EJBException(e.getMessage());
		}
		finally {
			dataCtlr  = null;		
		}
		return iResultupd;
	}
	//------------------------------------------------------------------------------------------------------------------------------------------------
	public int updateScrtSubMHeader(long lCustomerISN , String strSecurityCode, java.util.Date strDate)  throws SQLException,Exception { 
		String strSqlQuery="";
		java.util.Date dtCalledDate=null;
		int iResultupd=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		double dDPAmount = 0;
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		RowSet rowSet=null;
		
		try {
			// SUM returns a single row even when no detail row matches, so the emptiness check
			// below passes in that case.
			strSqlQuery="select sum(DrawingPower) SDP from ScrtSubMDetails where CustomerISN ="+lCustomerISN+"  and RecordedDate ='"+strDateone+"'and SecurityMainCode ='"+escapeSqlLiteral(strSecurityCode)+"'";
			
			int iCheck = 0;
			rowSet = dataCtlr.getRowSet ( strSqlQuery );	
			if (rowSet .next()==false)
				throw new Exception("No Record found");
			rowSet.beforeFirst();
			iCheck=1;
			if (iCheck == 0)
				throw new EJBException("Drawing power from ScrtSubMDetails not found");
			
			rowSet.beforeFirst();
			rowSet.next();
			// getDouble reads a SQL NULL as 0, so a header with no matching details gets a
			// DPAmount of 0.
			dDPAmount = rowSet.getDouble("SDP");
			
			// dDPAmount is inserted as text via Double.toString. Large amounts appear in exponent
			// form, for example 12500000.0 becomes 1.25E7.
			strSqlQuery = "update ScrtSubMHeader set DPCalculatedFlag='Y', DPAmount= "+dDPAmount+" where CustomerISN ="+lCustomerISN+" and RecordedDate ='"+strDateone+"' and SecurityCode ='"+escapeSqlLiteral(strSecurityCode)+"'";
				
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
			
			if (iResultupd == 0)
				throw new EJBException("Problem in DrawingPowerDetails Updation");
		}
		finally {
			rowSet  = null;
			strSqlQuery = null;
			dataCtlr = null;
			dtCalledDate = null;
		}
	return iResultupd ;
	}		
	//---------------------------------------------------------------------------------------------------------------------------------------------------------
	public int updateScrtSubMHeader(String strBank, String strBranch, long lCustomerISN , String strSecurityCode, java.util.Date strDate)  throws SQLException,Exception { 
		
		java.util.Date dtCalledDate=null;
		int iResultupd=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		double dDPAmount = 0;
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		RowSet rowSet=null;	
		try {
			String strSqlQuery = "select sum(DrawingPower) SDP from ScrtSubMDetails where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and  CustomerISN ="+lCustomerISN+"  and RecordedDate ='"+strDateone+"'and SecurityMainCode ='"+escapeSqlLiteral(strSecurityCode)+"'";
		
			int iCheck = 0;
			rowSet = dataCtlr.getRowSet ( strSqlQuery );
			
			if (rowSet .next()==false)
				throw new Exception("No Record found");
			rowSet.beforeFirst();
			iCheck=1;
			if (iCheck == 0)
				throw new EJBException("Drawing power from ScrtSubMDetails not found");
			
			rowSet.beforeFirst();
			rowSet.next();
			dDPAmount = rowSet.getDouble("SDP");
	
			strSqlQuery = "update ScrtSubMHeader set DPCalculatedFlag='Y', DPAmount= "+dDPAmount+" where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and CustomerISN ="+lCustomerISN+" and RecordedDate ='"+strDateone+"' and SecurityCode ='"+escapeSqlLiteral(strSecurityCode)+"'";
			
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
	
			if (iResultupd == 0)
				throw new EJBException("Problem in DrawingPowerDetails Updation");
		}
		finally {
			rowSet  = null;
			dataCtlr  = null;
		}
		return iResultupd ;
	}
	//--------------------------------------------------------------------------------------------------------------------------------------------------------
	public double getDPAmountFromScrtSubMHeader(long lCustomerISN,java.util.Date strDate,String strSecurityCode)  throws SQLException,Exception { 
		java.util.Date dtCalledDate=null;
		double dDPAmount = 0;
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		RowSet rowSet=null;	
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		try {
				String strSqlQuery = "select DPAmount from ScrtSubMHeader where CustomerISN ="+lCustomerISN+" and RecordedDate ='"+strDateone+"' and SecurityCode = '"+escapeSqlLiteral(strSecurityCode)+"'";
				rowSet = dataCtlr.getRowSet ( strSqlQuery );
				int iCheck = 0;
				if (rowSet .next()==true) 
					iCheck = 1;
				if (iCheck == 0)
					throw new EJBException("No DPAmount found");
					
				rowSet.beforeFirst();
				rowSet.next();
				dDPAmount = rowSet.getDouble("DPAmount");
			}
		
		finally {
				rowSet  = null;
				dataCtlr  = null;
		}
			return dDPAmount;
	}	
	//------------------------------------------------------------------------------------------------------------------------------------------------------
	public double getDPAmountFromScrtSubMHeader(String strBank, String strBranch,long lCustomerISN,java.util.Date strDate,String strSecurityCode)  throws SQLException,Exception { 
		java.util.Date dtCalledDate=null;
		double dDPAmount = 0;
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		RowSet rowSet=null;	
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		try {
				String strSqlQuery = "select DPAmount from ScrtSubMHeader where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and  CustomerISN ="+lCustomerISN+" and RecordedDate ='"+strDateone+"' and SecurityCode = '"+escapeSqlLiteral(strSecurityCode)+"'";
				rowSet = dataCtlr.getRowSet ( strSqlQuery );
				int iCheck = 0;
				if (rowSet .next()==true) 
					iCheck = 1;
				if (iCheck == 0)
					throw new EJBException("No DPAmount found");
					
				rowSet.beforeFirst();
				rowSet.next();
				dDPAmount = rowSet.getDouble("DPAmount");
		}
		finally {
				rowSet  = null;
				dataCtlr  = null;
		}
		return dDPAmount;
	}
	
	//-------------------------------------------------------------------------------------------------------------------------------------------------------

	public int updateLmtScrtAlctn(double dDrawingPowerBO) throws SQLException, Exception
	{
		String strSqlQuery = "";
		int iResultupd=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
			
		try {
			// There is no WHERE clause, so every row in LmtScrtAlctn is recalculated. Example: a
			// drawing power of 750 with an AllocatedPercent of 40 gives 750*40/100 = 300. A null
			// percent gives 0.
			strSqlQuery = "update LmtScrtAlctn\t set\tAllocatedDP =(("+dDrawingPowerBO+" * nvl(AllocatedPercent ,0))/ 100) ";
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
			if (iResultupd == 0)
				throw new EJBException("Problem in DrawingPowerDetails Updation");
		}
		finally {
			dataCtlr  = null;
		}

		return iResultupd;

	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------
	public int updateLmtScrtAlctn(long lCustomerISN,String  strBank,String strBranch,double dDrawingPowerBO) throws SQLException, Exception
	{
		String strSqlQuery = "";
		 int iResultupd=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		try{
			// Limited to one customer at one bank and branch.
			strSqlQuery = "update LmtScrtAlctn\t set\tAllocatedDP =(("+dDrawingPowerBO+" * nvl(AllocatedPercent ,0))/ 100) where Bank='"+escapeSqlLiteral(strBank)+"'  and  Branch= '"+escapeSqlLiteral(strBranch)+"'  and CustomerISN ="+lCustomerISN;
			// Any exception is discarded, and the method then returns 0, the same value as when no
			// row matched.
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
		}
		catch(Exception e)
		{}
		finally {
			dataCtlr  = null;
		}

		return  iResultupd;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------
	public int updateLmtScrtAlctn(String  strBank,String strBranch,double dDrawingPowerBO) throws SQLException, Exception
	{
		String strSqlQuery = "";
		 int iResultupd=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		try {
			// Covers every customer at the given bank and branch.
			strSqlQuery = "update LmtScrtAlctn \tset\tAllocatedDP =(("+dDrawingPowerBO+" * nvl(AllocatedPercent ,0))/ 100)  where Bank='"+escapeSqlLiteral(strBank)+"'  and  Branch= '"+escapeSqlLiteral(strBranch)+"' ";
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
			if (iResultupd == 0)
				throw new EJBException("Problem in DrawingPowerDetails Updation");
		}
		finally {
			dataCtlr  = null;
		}

		return iResultupd;

	}
	//--------------------------------------------------------------------------------------------------------------------------------------------------------
	public Hashtable getActualDPCurrentDP(long lCustomerISN) throws SQLException,Exception
	{
		RowSet rowSet = null;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		
		try {
			Hashtable hTable = new Hashtable();
			// Only the first joined row is used, so a customer with several allocations gets
			// figures from just one of them.
			String strSqlQuery = "select CustomerSubLimits.SubLimitAmount,CustomerSubLimits.CalculatedDP,LmtScrtAlctn.ALLOCATEDDP from LmtScrtAlctn,CustomerSubLimits  where LmtScrtAlctn.CUSTOMERISN = ? and LmtScrtAlctn.CUSTOMERISN = CustomerSubLimits.CUSTOMERISN and LmtScrtAlctn.LIMITCODE = CustomerSubLimits.LIMITCODE and LmtScrtAlctn.SUBLIMITCODE = CustomerSubLimits.SUBLIMITCODE and LmtScrtAlctn.SECURITYMAINCODE = CustomerSubLimits.SECURITYCODE";
			
			int iCheck = 0;
			double dActualDP =0;
			double dSubLimitAmount=0;
			double dCalculatedDP=0;
			double dCurrentDP=0;
			double dAllocatedDP=0;
			ArrayList params = new ArrayList();
			params.add(new Long(lCustomerISN));
			rowSet = dataCtlr.getRowSet ( strSqlQuery, params );
			
			// Unlike the four-argument overload, this one throws when the join returns no row.
			if ( rowSet.next()==false )
				throw new Exception("No Record found");
			else {
				iCheck =1; 
				rowSet.beforeFirst();
				rowSet.next();
			}
			dAllocatedDP = rowSet.getDouble("ALLOCATEDDP");
			dSubLimitAmount = rowSet.getDouble("SubLimitAmount");
			dCalculatedDP = rowSet.getDouble("CalculatedDP");
	
			double dALD=0,dCALD=0;
			
			// ActualDP and CurrentDP are both the smaller of SubLimitAmount and AllocatedDP.
			// Example: a sub-limit of 500 and an allocation of 300 give 300; a sub-limit of 200
			// and an allocation of 300 give 200.
			if (dSubLimitAmount >= dAllocatedDP) {
				dCurrentDP = dAllocatedDP;
				dActualDP = dAllocatedDP;
			}
			else {
				dCurrentDP = dSubLimitAmount;
				dActualDP = dSubLimitAmount;
			}
			
			hTable.put ("ActualDP",new Double(dActualDP));
			hTable.put ("CurrentDP",new Double(dCurrentDP));
			hTable.put ("CalculatedDP",new Double(dCalculatedDP));
			hTable.put ("ALLOCATEDDP",new Double(dAllocatedDP));
			
			return hTable;
		}
		finally {
			rowSet = null;
			dataCtlr  = null;
		}
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------
	public Hashtable getActualDPCurrentDP(String strBank, String strBranch,long lCustomerISN, String strSecurityCode) throws SQLException,Exception
	{
		RowSet rowSet = null;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		try {
					Hashtable hTable = new Hashtable();
	
					String strSqlQuery="select CustomerSubLimits.SubLimitAmount, CustomerSubLimits.CalculatedDP, LmtScrtAlctn.ALLOCATEDDP, LmtScrtAlctn.ALLOCATEDPERCENT from LmtScrtAlctn, CustomerSubLimits where LmtScrtAlctn.Bank='" + escapeSqlLiteral(strBank)
							+ "'  and LmtScrtAlctn.Branch = '" + escapeSqlLiteral(strBranch) + "'  and LmtScrtAlctn.CUSTOMERISN = " + lCustomerISN
							+ " AND LMTSCRTALCTN.SECURITYMAINCODE = '" + escapeSqlLiteral(strSecurityCode) + "' AND LMTSCRTALCTN.CUSTOMERISN = CUSTOMERSUBLIMITS.CUSTOMERISN and LmtScrtAlctn.LIMITCODE = CustomerSubLimits.LIMITCODE"
							+" and LmtScrtAlctn.SUBLIMITCODE = CustomerSubLimits.SUBLIMITCODE and LmtScrtAlctn.SECURITYMAINCODE = CustomerSubLimits.SECURITYCODE";
					
					int iCheck = 0;
					double dActualDP = 0;
					double dSubLimitAmount = 0;
					double dCalculatedDP = 0;
					double dCurrentDP = 0;
					double dAllocatedDP = 0;
					double dAllocatedPercent = 0;
					rowSet = dataCtlr.getRowSet(strSqlQuery);
					
					// If no row matches, every figure stays 0 and a map of zeros is returned
					// instead of an exception.
					if (rowSet.first()) {
						dAllocatedDP = rowSet.getDouble("ALLOCATEDDP");
						dSubLimitAmount = rowSet.getDouble("SubLimitAmount");
						dCalculatedDP = rowSet.getDouble("CalculatedDP");
						dAllocatedPercent = rowSet.getDouble("ALLOCATEDPERCENT");
						
						iCheck = 1;
					}
	
					double dALD = 0, dCALD = 0;
	
					if (dSubLimitAmount >= dAllocatedDP) {
						dCurrentDP = dAllocatedDP;
						dActualDP = dAllocatedDP;
					} else {
						dCurrentDP = dSubLimitAmount;
						dActualDP = dSubLimitAmount;
					}
	
					hTable.put("ActualDP", new Double(dActualDP));
					hTable.put("CurrentDP", new Double(dCurrentDP));
					hTable.put("CalculatedDP", new Double(dCalculatedDP));
					hTable.put("ALLOCATEDDP", new Double(dAllocatedDP));
					hTable.put("ALLOCATEDPERCENT", new Double(dAllocatedPercent));
	
					return hTable;
		} finally {
			rowSet = null;
			dataCtlr  = null;
		}
	}
	
	// Doubles single quotes so a value can sit inside a quoted SQL literal
	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal, turning O'Neil
	 * into O''Neil. Only quotes are changed, and null is returned as null.
	 */
	private static String escapeSqlLiteral(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}



		/*
		 * @Common Logic: for Update a Customersublimits.
		 * @param inputData: CustomerID, SecurityCode, AllocatedDPAmt, ActualDP, CurrentDP,
		 *        EffectiveDateFrom, EffectiveDateTo, DocSubmissionDate
		 * @return number of updated records
		 * @throws SQLException:
		 * @throws Exception:
		 */


	public int updateCustomerSubLimits(Hashtable inputData) throws SQLException,Exception
	{
		DataCtlr dataobj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		String strCustomerID = (String)inputData.get("CustomerID");
		String strSecurityCode = (String)inputData.get("SecurityCode");
		double dblCalculatedValue = ((Double)(inputData.get("AllocatedDPAmt"))).doubleValue();
		double dblActualDP = ((Double)(inputData.get("ActualDP"))).doubleValue();
		double dblCurrentDP = ((Double)(inputData.get("CurrentDP"))).doubleValue();

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strEffectiveDateFrom=sdf.format((Date)(inputData.get("EffectiveDateFrom")));
		String strEffectiveDateTo=sdf.format((Date)(inputData.get("EffectiveDateTo")));
		String strDocSubmissionDate=sdf.format((Date)(inputData.get("DocSubmissionDate")));

		RowSet rowset = null;
		int irecord = 0;
		try
		{
			StringBuffer sqlquery = new StringBuffer();

			sqlquery.append("update CustomerSubLimits ");
			sqlquery.append("set CalculatedDP =");
			sqlquery.append(dblCalculatedValue);
			sqlquery.append(" , ActualDP =");
			sqlquery.append(dblActualDP);
			sqlquery.append(" , CurrentDP\t =");
			sqlquery.append(dblCurrentDP);
			sqlquery.append(", DPeffectiveFrom = '");
			sqlquery.append(strEffectiveDateFrom);
			sqlquery.append("' ,DPeffectiveTo = '");
			sqlquery.append(strEffectiveDateTo);
			sqlquery.append("' , DocSubmissionDate = '");
			sqlquery.append(strDocSubmissionDate);
			sqlquery.append("' ");
			sqlquery.append("where CustomerId = '");
			sqlquery.append(strCustomerID);
			sqlquery.append("'");
			sqlquery.append(" and  ");
			sqlquery.append("SecurityCode = '");
			sqlquery.append(strSecurityCode+"'" );
			irecord=dataobj.updateRecord(sqlquery.toString());
					if(irecord == 0){
						throw new EJBException("Problem in CustomerSubLimits Updation");}
				}
				finally
			{
				dataobj = null;
				rowset =null;


				strCustomerID = null;
				strSecurityCode = null;


			}
			return irecord;
		}

/*
* @Common Logic: for Update a Customersublimits of a bank.
* @param strBankName: Bank
* @param inputData: CustomerID, SecurityCode, AllocatedDPAmt, ActualDP, CurrentDP,
*        EffectiveDateFrom, EffectiveDateTo, DocSubmissionDate
* @return number of updated records
* @throws SQLException:
* @throws Exception:
*/
public int updateCustomerSubLimits(String strBankName,Hashtable inputData) throws SQLException,Exception
{
	DataCtlr dataobj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

	String strCustomerID = (String)inputData.get("CustomerID");
	String strSecurityCode = (String)inputData.get("SecurityCode");
	double dblCalculatedValue = ((Double)(inputData.get("AllocatedDPAmt"))).doubleValue();
	double dblActualDP = ((Double)(inputData.get("ActualDP"))).doubleValue();
	double dblCurrentDP = ((Double)(inputData.get("CurrentDP"))).doubleValue();

	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	String strEffectiveDateFrom=sdf.format((Date)(inputData.get("EffectiveDateFrom")));
	String strEffectiveDateTo=sdf.format((Date)(inputData.get("EffectiveDateTo")));
	String strDocSubmissionDate=sdf.format((Date)(inputData.get("DocSubmissionDate")));

	RowSet rowset = null;
	int irecord = 0;

	try
	{
		StringBuffer sqlquery = new StringBuffer();

		sqlquery.append("update CustomerSubLimits ");
		sqlquery.append("set CalculatedDP =");
		sqlquery.append(dblCalculatedValue);
		sqlquery.append(" , ActualDP =");
		sqlquery.append(dblActualDP);
		sqlquery.append(" , CurrentDP\t =");
		sqlquery.append(dblCurrentDP);
		sqlquery.append(", DPeffectiveFrom = '");
		sqlquery.append(strEffectiveDateFrom);
		sqlquery.append("' ,DPeffectiveTo = '");
		sqlquery.append(strEffectiveDateTo);
		sqlquery.append("' , DocSubmissionDate = '");
		sqlquery.append(strDocSubmissionDate);
		sqlquery.append("' ");
		sqlquery.append("where Bank ='"+strBankName+"' and CustomerId = '");
		sqlquery.append(strCustomerID);
		sqlquery.append("'");
		sqlquery.append(" and  ");
		sqlquery.append("SecurityCode = '");
		sqlquery.append(strSecurityCode+"'" );
		irecord=dataobj.updateRecord(sqlquery.toString());
				if(irecord == 0){
					throw new Exception("Problem in CustomerSubLimits Updation");
				}
			}
			finally
		{
			dataobj = null;
			rowset =null;


			strCustomerID = null;
			strSecurityCode = null;


		}
		return irecord;
	}

		public ArrayList getScrtSubMDetails(long customerISN, Date recordeddate, String securitycode) throws SQLException,Exception
		{
			DataCtlr dataObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			ArrayList ViewDrawingPower = new ArrayList();
			Hashtable securitySubTypesDetailTable =null;
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			String strRecordedDate=sdf.format(recordeddate);
			int i=0;
			RowSet rowset = null;

			Vector inputs = new Vector();
			Vector datatypes = new Vector();

			datatypes.add("Long");
			datatypes.add("Date");
			datatypes.add("String");

			inputs.add(new Long(customerISN));
			inputs.add(recordeddate);
			inputs.add(securitycode);

			rowset = dataObj.getRowSet(10348,datatypes,inputs);
			try
			{
				if(!rowset.next())
				{
					throw new Exception("No Record found");					
				}
				else
				{
					rowset.beforeFirst();	
				}

				if(true)
				{

					rowset.beforeFirst();
				while(rowset.next())
				{

					securitySubTypesDetailTable = new Hashtable();

					if(rowset.getString("SecuritySubCode") != null){
						securitySubTypesDetailTable.put("SecuritySubCode" , rowset.getString("SecuritySubCode"));
					}
					else
					{
						securitySubTypesDetailTable.put("SecuritySubCode", "NA");
					}

					if(new Double(rowset.getDouble("Margin")) != null){
						securitySubTypesDetailTable.put("Margin",new Double(rowset.getDouble("Margin")));
					}
					else
					{
						securitySubTypesDetailTable.put("Margin", new Double(0.0));
					}

					if(new Double(rowset.getDouble("SecurityValue"))!= null){
					securitySubTypesDetailTable.put("SecurityValue",new Double(rowset.getDouble("SecurityValue")));
					}
					else
					{
						securitySubTypesDetailTable.put("SecurityValue", new Double(0.0));
					}
				 	ViewDrawingPower.add(i,securitySubTypesDetailTable);
					i++;
					securitySubTypesDetailTable = null;
				}
					}
				}
			catch(Exception e)
            { 					
                throw new EJBException("Record Not Found for SecurityCode:'"+securitycode+"' and Recorded Date:'"+strRecordedDate+"'");
            }
				finally
				{
						dataObj = null;
					 	rowset = null;
					 	securitySubTypesDetailTable = null;
				}
				return ViewDrawingPower;
		}

		public ArrayList getScrtSubMDetails( String bankName,String Branch, long customerISN, Date recordedDate, String securityMainCode) throws SQLException,Exception
		{
				DataCtlr dataObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				RowSet  rowset = null;
				ArrayList ViewDrawingPower = new ArrayList();
				Hashtable securitySubTypesDetailTable =null;
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
				String strRecordedDate=sdf.format(recordedDate);


				try
				{
					int i=0;
					rowset= dataObj.getRowSet("select SecuritySubCode, Margin,SecurityValue from ScrtSubMDetails where Bank=?  and Branch=  ?  and  CustomerISN = "+customerISN+"and RecordedDate = '"+strRecordedDate+"' and SecurityMainCode = ?", Utils.convertToArrayList(new Object[] { bankName, Branch, securityMainCode }));
					try
					{
		                if(!rowset.next())
		                {
							throw new Exception("No Record found");
						}
						else
						{
							rowset.beforeFirst();
						}
            		} catch(Exception e)
            		{
            		    throw new EJBException("Record Not Found for SecurityCode:'"+securityMainCode+"' and Recorded Date:'"+strRecordedDate+"'");
            		}

					if(true)
					{
						rowset.beforeFirst();
					}
					else
					{
							throw new EJBException("Record Not Found");
					}
					while(rowset.next())
					{
						securitySubTypesDetailTable = new Hashtable();
						String securitySubCode="";
						if(rowset.getString("SecuritySubCode") != null){
							securitySubCode = rowset.getString("SecuritySubCode");
							securitySubTypesDetailTable.put("SecuritySubCode",securitySubCode);
						}
						else
						{
							securitySubTypesDetailTable.put("SecuritySubCode","NA");
						}

						if(new Double(rowset.getDouble("Margin")) != null){
							securitySubTypesDetailTable.put("Margin",new Double(rowset.getDouble("Margin")));
						}
						else
						{
							securitySubTypesDetailTable.put("Margin", new Double(0.0));
						}

						if(new Double(rowset.getDouble("SecurityValue"))!= null){
							securitySubTypesDetailTable.put("SecurityValue",new Double(rowset.getDouble("SecurityValue")));
						}
						else
						{
							securitySubTypesDetailTable.put("SecurityValue", new Double(0.0));
						}

						String strSecCodeDesc = getSecuritySubCodesDescription(bankName,securityMainCode,securitySubCode);
						securitySubTypesDetailTable.put("strSecSubCdDesc",strSecCodeDesc);

						ViewDrawingPower.add(i,securitySubTypesDetailTable);
						i++;
						securitySubTypesDetailTable = null;
					}

				}catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				finally
				{
					dataObj = null;
				 	rowset = null;
				 	securitySubTypesDetailTable = null;
				}
				return ViewDrawingPower;
		}


		public String getSecuritySubCodesDescription(String securityCode, String securitySubCode) throws SQLException,Exception
		{
			DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			RowSet rowset  = null;
			String strDescription ="";

			try{
				rowset = dataCtlr.getRowSet("select Description from SecuritySubCodes where SecurityCode =? and SecuritySubCode =?", Utils.convertToArrayList(new Object[] { securityCode, securitySubCode }));
				if(!rowset.next())
				{
					throw new Exception("No Record found");
				}
				else
				{
					rowset.beforeFirst();
				}
                if(true)
                {
                	rowset.beforeFirst();
                    rowset.next();
					strDescription = rowset.getString("Description");
                }

			}catch(Exception e)
            {
                throw new EJBException("Record Not Found for SecurityCode:'"+securityCode+"' and SecuritySubCode:'"+securitySubCode+"'");
            }
			finally
			{
				dataCtlr = null;
				rowset = null;
			}
			return strDescription;
		}

	

		/**
	     * for getting SecuritySubCode Description from
		 *  the SecuritySubCodes Table for the given bank, Security code and SecuritySubCode.
	     * @params bankName,Security,SecuritySubCode.
		 
	     * @return Description. 
	     * @throws SQLException,Exception.
	     */
	  public String getSecuritySubCodesDescription(String bankName,String securityCode, String securitySubCode) throws SQLException,Exception
		{
			DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			RowSet rowset  = null;
			String strDescription ="";

			try{
			    rowset = dataCtlr.getRowSet("select Description from SecuritySubCodes where Bank=? and SecurityCode =? and SecuritySubCode =?", Utils.convertToArrayList(new Object[] { bankName, securityCode, securitySubCode }));
				if(!rowset.next())
				{	
					throw new Exception("No Record found");
				}
				else
				{
					rowset.beforeFirst();
				}
                if(true)
                {
                	rowset.beforeFirst();
                    rowset.next();
					strDescription = rowset.getString("Description");
                }

			}catch(Exception e)
            {
                throw new EJBException("Record Not Found for SecurityCode:'"+securityCode+"' and SecuritySubCode:'"+securitySubCode+"'");
            }
			finally
			{
				dataCtlr = null;
				rowset = null;
			}
			return strDescription;
		}

		public Hashtable getSecurityCode(String bankName,long customerISN, String recordedDate, String securityMainCode) throws SQLException,Exception
		{
				DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				Hashtable hashtable = new Hashtable();
				RowSet rowset = null;
				RowSet rowset1=null;

				try
				{
			rowset = dataCtlr.getRowSet("\tselect Description from SecurityCodes where Bank = '"+bankName+"' and SecurityCode ='"+securityMainCode+"'");

			if(!rowset.next())
			{
				throw new Exception("No Record found");
			}
			else
			{
				rowset.beforeFirst();
			}

			if(true)
			{
				rowset.beforeFirst();
                rowset.next();
				String strDescription = rowset.getString("Description");
				if(rowset.getString("Description") != null)
				{
					hashtable.put("Description", rowset.getString("Description"));
				}

				rowset1 = dataCtlr.getRowSet("select * from ScrtSubMHeader where CustomerISN = "+customerISN+" and RecordedDate = '"+recordedDate+"'and SecurityCode = '"+securityMainCode+"' and DPCalculatedFlag = 'N'");
				if(!rowset1.next())
				{
					throw new Exception("No Record found");
				}
				else
				{
					rowset1.beforeFirst();
				}

				if(true)
				{
					rowset1.beforeFirst();
                    rowset1.next();

					if(rowset1.getDate("DOCSUBMISSIONDATE") != null)
					{
						hashtable.put("DocSubmissionDate",rowset1.getDate("DOCSUBMISSIONDATE"));
					}
					if(rowset1.getDate("DPEFFECTIVEFROM") != null)
					{
						hashtable.put("DPeffectiveFrom",rowset1.getDate("DPEFFECTIVEFROM"));
					}
					if(rowset1.getDate("DPEFFECTIVETO") != null)
					{
						hashtable.put("DPeffectiveTo",rowset1.getDate("DPEFFECTIVETO"));
					}

				}
				else
				{
					throw new EJBException("Record Not Found");
				}
            }
			else
            {
                throw new EJBException("Record Not Found");
            }
			}
			finally
			{
				dataCtlr = null;
				rowset = null;
				rowset1 = null;
			}
			return hashtable;
		}

/**
	     * for getting SecurityCode Description from
		 *  the SecurityCodes Table and the document submission and DP effective dates
	     * from the ScrtSubMHeader Table for Bank, Branch, CustomerISN, Recorded Date and SecurityMainCode.
		 
	     * @param bankName,branch,customerISN,RecordedDate,SecurityCode.
	     * @return Hashtable with Description, DocSubmissionDate, DPeffectiveFrom, DPeffectiveTo.  
	     * @throws SQLException,Exception.
	     */
		public Hashtable getSecurityCode(String bankName,String branch,long customerISN, String recordedDate, String securityMainCode) throws SQLException,Exception
		{
				DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				Hashtable hashtable = new Hashtable();
				RowSet rowset = null;
				RowSet rowset1=null;

				try
				{
						rowset = dataCtlr.getRowSet("\tselect Description from SecurityCodes where Bank = '"+bankName+"' and SecurityCode ='"+securityMainCode+"'");

						if(!rowset.next())
						{
							throw new Exception("No Record found");
						}
						else
						{
							rowset.beforeFirst();
						}

						if(true)
						{
							rowset.beforeFirst();
							rowset.next();

							String strDescription = rowset.getString("Description");
							if(rowset.getString("Description") != null)
							{
								hashtable.put("Description", rowset.getString("Description"));
							}

							rowset1 = dataCtlr.getRowSet("select * from ScrtSubMHeader where Bank='"+bankName+"'  and Branch=  '"+branch+"'  and  CustomerISN = "+customerISN+" and RecordedDate = '"+recordedDate+"'and SecurityCode = '"+securityMainCode+"' and DPCalculatedFlag = 'N'");
							if(!rowset1.next())
							{
								throw new Exception("No Record found");
							}
							else
							{
								rowset1.beforeFirst();
							}

								if(true)
								{
									rowset1.beforeFirst();
									rowset1.next();

									if(rowset1.getDate("DOCSUBMISSIONDATE") != null)
									{
											hashtable.put("DocSubmissionDate",rowset1.getDate("DOCSUBMISSIONDATE"));
									}
									if(rowset1.getDate("DPEFFECTIVEFROM") != null)
									{
										hashtable.put("DPeffectiveFrom",rowset1.getDate("DPEFFECTIVEFROM"));
									}
									if(rowset1.getDate("DPEFFECTIVETO") != null)
									{
										hashtable.put("DPeffectiveTo",rowset1.getDate("DPEFFECTIVETO"));
									}

								}
								else
								{
									throw new EJBException("Record Not Found");
								}
						}
						else
						{
							throw new EJBException("Record Not Found");
						}
					}
					finally
					{
							dataCtlr = null;
							rowset = null;
							rowset1 = null;
					}
					return hashtable;
		}

/**
	      * for deleting undcalculated Drawing Power records from
		  *  the ScrtSubMHeader and ScrtSubMDetails Tables and return the number of deleted details.
	 	  * @param customerISN,recordeddate,securitycode.
	     * @return irecord.  
	     * @throws SQLException,Exception.
	     */

		public int deleteDrawingPowerDetails(long customerISN,Date recordeddate,String securitycode) throws SQLException,Exception
		{
					DataCtlr dataObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
					int irecord=0;
					SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
					String strRecordeddate=sdf.format(recordeddate);
			try
				{
		 			irecord=dataObj.deleteRecord("delete ScrtSubMHeader where CustomerISN = "+customerISN+" and RecordedDate = '"+strRecordeddate+"' and SecurityCode = ? and DPCALCULATEDFLAG='N' ", Utils.convertToArrayList(new Object[] { securitycode }));
					if(irecord == 0)
					{
						throw new EJBException("Problem in Deleting Drawing Power Details");
					}
					irecord=dataObj.deleteRecord("delete ScrtSubMDetails where CustomerISN = "+customerISN+" and RecordedDate = '"+strRecordeddate+"' and SecurityMainCode =? and DPCALCULATEDFLAG='N' ", Utils.convertToArrayList(new Object[] { securitycode }));
					if(irecord == 0)
					{
						throw new EJBException("Problem in Deleting Drawing Power Details");
					}
				}
				finally
				{
					dataObj = null;
				}
				return irecord;
			}
		public int deleteDPDetails(Hashtable hshParms ) throws SQLException,Exception
		{
				DataCtlr dataObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				int irecord=0;
				RowSet  rowset = null;

				String strBankName 		= (String)hshParms.get("Bank");
				String strBranch 		= (String)hshParms.get("Branch");

				long customerISNs 		= ((Long)hshParms.get("CustomerISN")).longValue();

				String securityMainCode = ((String)hshParms.get("SecurityMainCode"));
				String securitySubCode 	= ((String)hshParms.get("SecuritySubCode"));

				SimpleDateFormat sdf 	= new SimpleDateFormat("dd-MMM-yyyy");
				String strRecordedDate	= sdf.format((Date)(hshParms.get("RecordedDate")));

				StringBuffer StrSql 	 = new StringBuffer();

				StrSql.append("delete ScrtSubMDetails where ");
				StrSql.append("BANK = ? AND  ");
				StrSql.append("BRANCH =? and CustomerISN = ");
				StrSql.append(customerISNs);
				StrSql.append(" and RecordedDate = '");
				StrSql.append(strRecordedDate);
				StrSql.append("' and SecurityMainCode =? and ");
				StrSql.append("DPCALCULATEDFLAG='N' and ");
				StrSql.append("SecuritySubCode=?  ");

			try
			{
		 		irecord=dataObj.deleteRecord(StrSql.toString(), Utils.convertToArrayList(new Object[] { strBankName, strBranch, securityMainCode, securitySubCode }));
				if(irecord == 0)
				{
					throw new EJBException("Problem in Deleting Drawing Power Details");
				}


				rowset = dataObj.getRowSet("select * from ScrtSubMDetails where BANK = ? AND  BRANCH =? and CustomerISN = "+customerISNs+" and RecordedDate = '"+strRecordedDate+"' and SecurityMainCode =? and DPCALCULATEDFLAG='N' ", Utils.convertToArrayList(new Object[] { strBankName, strBranch, securityMainCode }));
				 
				 rowset.beforeFirst();
				// the header goes once its last detail is deleted
				if(!rowset.next()){

					StringBuffer strBuff = new StringBuffer();


					strBuff.append("delete ScrtSubMHeader where Bank=?  and Branch=  ?  and  CustomerISN = ");
					strBuff.append(customerISNs);
					strBuff.append(" and RecordedDate = '");
					strBuff.append(strRecordedDate);
					strBuff.append("' and SecurityCode = ? and DPCALCULATEDFLAG='N'");
					irecord=dataObj.deleteRecord(strBuff.toString(), Utils.convertToArrayList(new Object[] { strBankName, strBranch, securityMainCode }));


				}
				if(irecord == 0){
					throw new EJBException("Problem in Deleting Drawing Power Header");
								}
			}
			catch(Exception e){
				throw e;
			}
			finally
			{
				dataObj = null;
				rowset = null;
			}
			return irecord;
	}
/**
      * for deleting Drawing Power records from
	  *  the ScrtSubMHeader and ScrtSubMDetails Tables for a bank and branch
      * and return the number of deleted details.
 	  * @param bankName,branch,customerISN,recordeddate,securitycode.
     * @return irecord.  
     * @throws SQLException,Exception.
     */

		public int deleteDrawingPowerDetails(String bankName,String branch,long customerISN,Date recordeddate,String securitycode) throws SQLException,Exception
					{
							DataCtlr dataObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
							int irecord=0;
							SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
							String strRecordeddate=sdf.format(recordeddate);
							try
								{
									irecord=dataObj.deleteRecord("delete ScrtSubMHeader where Bank=?  and Branch=  ?  and  CustomerISN = "+customerISN+" and RecordedDate = '"+strRecordeddate+"' and SecurityCode = ?", Utils.convertToArrayList(new Object[] { bankName, branch, securitycode }));
									if(irecord == 0)
									{
										throw new EJBException("Problem in Deleting Drawing Power Details");
									}
									irecord=dataObj.deleteRecord("delete ScrtSubMDetails where Bank=?  and Branch=  ?  and  CustomerISN = "+customerISN+" and RecordedDate = '"+strRecordeddate+"' and SecurityMainCode =?", Utils.convertToArrayList(new Object[] { bankName, branch, securitycode }));
									if(irecord == 0)
									{
										throw new EJBException("Problem in Deleting Drawing Power Details");
									}
								}
								finally
								{
									dataObj = null;
								}
								return irecord;
							}
		/**
	      * for getting Recorded date from the CurrentDate parameter
		  *  of the given bank code and branch code.
	      * @throws SQLException,Exception.
	      * @param bank,branch,bankCode,branchCode.
	      * @return Recorded date.
	      */
		public java.util.Date setRecordedDate(String bank,String branch,String bankCode,String branchCode) throws SQLException, Exception
		{
				
				MainCtlr mainCtlr = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
				Hashtable hshCurrentDate=new Hashtable();
				try
				{
					hshCurrentDate=mainCtlr.getParameterInfo(bankCode,branchCode);
					return (java.util.Date)hshCurrentDate.get("CurrentDate");
				} 
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				finally
				{
					mainCtlr=null;
					hshCurrentDate=null;
				}
		}
		 
		/**
	      * for checking Document Submission date
		  *  against the current date and the effective date from.
	      * @throws SQLException,Exception.
	      * @param Date, Date, Date date.
	      * @return  date.
	      */

		public java.util.Date checkDocsSubmissiondate(java.util.Date docsubmissiondate,java.util.Date currentDate,java.util.Date effectiveDateFrom
												  ) throws SQLException, Exception
		{
			if(docsubmissiondate.compareTo(currentDate)<=0)
    		{
      			throw new EJBException("Incorrect Submission Date");
    		}
  			if(docsubmissiondate.compareTo(effectiveDateFrom)<=0)
    		{
      			throw new EJBException("Incorrect Submission Date");
    		}
			return docsubmissiondate;	
		}

	/**
	      * for checking EffectiveDate From
		  * against the document submission date.
	      * @throws SQLException,Exception.
	      * @param EffectiveDateFrom and document submission date.
	      * @return boolean 
	      */
		public boolean checkDPEffectiveDateFrom(java.util.Date effectiveDateFrom,java.util.Date docSubmissionDate) 					throws SQLException, Exception
		{
			int irecord=0;		
	    	if(effectiveDateFrom.compareTo(docSubmissionDate)<=0)
			{
		      throw new EJBException(" EffectiveDatefrom must be greater than document submission date");
			}
		return true;
		}
		/**
	      * for checking EffectiveDate To
		  * against EffectiveDate From.
	      * @throws SQLException,Exception.
	      * @param EffectiveDate to and  EffectiveDateFrom.
	      * @return boolean 
	      */
		public boolean checkDPEffectivaeDateTo(java.util.Date effectiveDateTo,java.util.Date effectiveDateFrom) 					throws SQLException, Exception
		{
			int irecord=0;		
    		if(effectiveDateTo.compareTo(effectiveDateFrom)<=0)
    		{
      			throw new EJBException("Incorrect To Date");
    		}
		return true;
		}
    // /* end of class*/

    public int createScrtSubMHeader(Hashtable scrtMemoHeader) throws SQLException, Exception
    {
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 
    
        String functionId = "";
        String bank = "";
        String branch = "";
        String customerId = "";
        String recordedDate = "";
        Date currentDay = null;
        Date docsSubmissionDate = null;
        Date dpEffectiveDateFrom = null;
        Date dpEffectiveDateTo = null;
        String userCode = "";
        long customerIsn = 0;
        String securityCode = "";
        String verificationFlag = "";
        
        int st = 0;
        RowSet rs = null;
    
        try
        {
            
            bank = (String)scrtMemoHeader.get("Bank");
            branch = (String)scrtMemoHeader.get("Branch");
            customerId = (String)scrtMemoHeader.get("CustomerID");
            customerIsn = ((Long)scrtMemoHeader.get("CustomerISN")).longValue();
            securityCode = (String)scrtMemoHeader.get("SecurityCode");
            SimpleDateFormat st2 = new SimpleDateFormat("dd-MMM-yyyy");
            Date dt = (Date)scrtMemoHeader.get("CurrentDay");
            String date2 = "";
            date2 = st2.format(dt);
            currentDay = dt;
            dt = (Date)scrtMemoHeader.get("DocsSubmissionDate");
            date2 = st2.format(dt);
            docsSubmissionDate = dt;
            dt = (Date)scrtMemoHeader.get("DPEffectiveDateFrom");
            date2 = st2.format(dt);
            dpEffectiveDateFrom = dt;
            dt = (Date)scrtMemoHeader.get("DPEffectiveDateTo");
            date2 = st2.format(dt);
            dpEffectiveDateTo = dt;
            userCode = (String)scrtMemoHeader.get("UserCode");
            dt = (Date)scrtMemoHeader.get("RecordedDate");
            date2 = st2.format(dt);
            recordedDate = date2;
    
            // column types for the parameterised insert
            Vector fields = new Vector();
            Vector values = new Vector();
            fields.add("String");
            fields.add("String");
            fields.add("String");
            fields.add("Long");
            fields.add("String");
            fields.add("Date");
            fields.add("Date");
            fields.add("Date");
            fields.add("Date");
            fields.add("String");
            fields.add("String");
    
            values.add(bank);
            values.add(branch);
            values.add(customerId);
            values.add(new Long(customerIsn));
            values.add(securityCode);
            values.add(currentDay);
            values.add(docsSubmissionDate);
            values.add(dpEffectiveDateFrom);
            values.add(dpEffectiveDateTo);
            values.add(userCode);
            values.add("N");
            st = data.addNewRecord(10349, fields, values);
    
            if (st==0)
            {
                throw new EJBException("Problem in Inserting record into ScrtSubMHeader");
            }
    
            String sqlString =  "select * from CustSubSecurity\t" +
                                "where CustomerISN = " + customerIsn + " " +
                                "and SecuritymainCode = '" + securityCode + "'";
    
            rs = data.getRowSet(sqlString);
            int flag = 0;
            if(rs.next()) 
            {
                flag = 1;
            } 
            else 
            {
                throw new Exception("No Record found");
            }
            rs.beforeFirst();
            if(flag !=1)
            { 
                throw new EJBException("CustSubSecurity details not found for" +
                                        "CustomerISN = " + customerIsn +
                                        " and SecuritymainCode = '" + securityCode + "'");
            }
            else
            {
                rs.beforeFirst();
                while(rs.next())
                {
                    String subSecurityCode = "";
                    double margin = 0.0;
    
                    subSecurityCode = rs.getString("SecuritySubCode");
                    margin = rs.getDouble("MarginPERCENT");
    
                    String sqlString4 =  "insert into ScrtSubMDetails" +
                                        "\t(Bank, Branch, CustomerID, CustomerISN, RecordedDate, " +
                                        "SecuritymAINCode,\tSecuritySubCode, Margin) values\t('" + 
                                        bank + "', '" + branch + "', '" + customerId + "'," + 
                                        customerIsn + ",'" + recordedDate + "', '" + securityCode + 
                                        "','" + subSecurityCode + "','" + margin + "')";
                    
                    st = data.addNewRecord(sqlString4);
                }
            }
            
        }
        finally
        {
            rs = null;
            functionId = "";
            bank = "";
            branch = "";
            customerId = "";
            recordedDate = "";
            currentDay = null;
            docsSubmissionDate = null;
            dpEffectiveDateFrom = null;
            dpEffectiveDateTo = null;
            securityCode = "";
            userCode = "";
            customerIsn = 0;
            verificationFlag = "";
        }
    
        return st;
    }


    public int updateSecuritySubHeader(Hashtable scrtSubHeader) throws SQLException, Exception
    {

        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 

        String bank = "";
        String branch = "";
        String customerId = "";
        long customerIsn = 0;
        String securityCode = "";
        Date docsSubmissionDate = null;
        Date dpEffectiveDateFrom = null;
        Date dpEffectiveDateTo = null;
        Date recordedDate = null;
        String verificationFlag = "";

        int st = 0;

        try
        {
            customerIsn = ((Long)scrtSubHeader.get("CustomerISN")).longValue();
            docsSubmissionDate = (Date)scrtSubHeader.get("DocsSubmissionDate");
            dpEffectiveDateFrom = (Date)scrtSubHeader.get("DPEffectiveDateFrom");
            dpEffectiveDateTo = (Date)scrtSubHeader.get("DPEffectiveDateTo");
            recordedDate = (Date)scrtSubHeader.get("RecordedDate");
            securityCode = (String)scrtSubHeader.get("SecurityCode");

            SimpleDateFormat st2 = new SimpleDateFormat("dd-MMM-yyyy ");

            String date2 = "";
            date2 = st2.format(docsSubmissionDate);

            date2 = st2.format(dpEffectiveDateFrom);

            date2 = st2.format(dpEffectiveDateTo);

            date2 = st2.format(recordedDate);

            // column types for the parameterised update
            Vector fields = new Vector();
            Vector values = new Vector();
            fields.add("Date");
            fields.add("Date");
            fields.add("Date");
            fields.add("Long");
            fields.add("Date");
            fields.add("String");

            values.add(docsSubmissionDate);
            values.add(dpEffectiveDateFrom);
            values.add(dpEffectiveDateTo);
            values.add(new Long(customerIsn));
            values.add(recordedDate);
            values.add(securityCode);

            st = data.updateRecord(10350, fields, values);

            if(st==0)
            {
                throw new EJBException("Problem in Updating the ScrtSubMHeader ");             
            }
        }
        finally
        {
            bank = "";
            branch = "";
            customerId ="";
            customerIsn = 0;
            securityCode = "";
            docsSubmissionDate = null;
            dpEffectiveDateFrom = null;
            dpEffectiveDateTo = null;
            recordedDate = null;
            verificationFlag = "";
        }
        return st;
    }

    public int updateSecuritySubHeader(String bank, String branch, Hashtable scrtSubHeader) throws SQLException, Exception
    {
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 

        String customerId = "";
        long customerIsn = 0;
        String securityCode = "";
        Date docsSubmissionDate = null;
        Date dpEffectiveDateFrom = null;
        Date dpEffectiveDateTo = null;
        Date recordedDate = null;
        String verificationFlag = "";

        int st = 0;

        try
        {
            customerIsn = ((Long)scrtSubHeader.get("CustomerISN")).longValue();
            docsSubmissionDate = (Date)scrtSubHeader.get("DocsSubmissionDate");
            dpEffectiveDateFrom = (Date)scrtSubHeader.get("DPEffectiveDateFrom");
            dpEffectiveDateTo = (Date)scrtSubHeader.get("DPEffectiveDateTo");
            recordedDate = (Date)scrtSubHeader.get("RecordedDate");
            securityCode = (String)scrtSubHeader.get("SecurityCode");

            SimpleDateFormat st2 = new SimpleDateFormat("dd-MMM-yyyy ");

            String docsSubmissionDate1 = st2.format(docsSubmissionDate);

            String dpEffectiveDateFrom1 = st2.format(dpEffectiveDateFrom);

            String dpEffectiveDateTo1 = st2.format(dpEffectiveDateTo);

            String recordedDate1 = st2.format(recordedDate);

            String stSql = "update ScrtSubMHeader set " +
                        "DocSubmissionDate ='" + docsSubmissionDate1 +
                        "' ,DPEffectiveFrom = '" + dpEffectiveDateFrom1 +
                        "', DPEffectiveTo = '" + dpEffectiveDateTo1 + "' " +
                        "\twhere Bank='" + bank + "'  and Branch=  '" + branch +
                        "'  and CustomerISN = " + customerIsn + " and RecordedDate = '" + recordedDate1 +
                        "' and SecurityCode = '" + securityCode + "'";
                        
            st = data.updateRecord(stSql);
            if(st==0)
            {
                throw new EJBException("Problem in Updating the ScrtSubMHeader ");             
            }
        }
        finally
        {
            customerId = "";
            customerIsn = 0;
            securityCode ="";
            docsSubmissionDate = null;
            dpEffectiveDateFrom = null;
            dpEffectiveDateTo = null;
            recordedDate = null;
            verificationFlag = null;
        }
        return st;
    }


    public boolean valScrtSubMHeader(String dpCalculated) throws SQLException, 
                                                                 Exception
    {
        boolean result = true;
        if(dpCalculated.equals("T"))
        {
            throw new EJBException("Drawing power already calculated, cannot delete");
        }
        return result;
    }


    public ArrayList getCustSubSecurityDetails(String bank, String branch, long customerISN,
                                               String securityCode)
        throws SQLException, Exception
    {
                                                    
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 

        Hashtable h_hashTable = null;
        RowSet rs = null;
        ArrayList al_arrayList = new ArrayList();
        int loopcount = 0;
        try
        {
            String sqlString2 = 
                " select SecurityMainCode,SecuritySubCode, MarginPercent," + 
                "SecurityDescription  from CustSubSecurity where Bank='" +
                bank + "'  and Branch=  '" + branch + "'  and CustomerISN = " +
                customerISN + "  and \tSecurityMainCode = '" + securityCode +
                "'";

            rs = data.getRowSet(sqlString2);
            int flag = 0;
            if(rs.next()) {
                flag = 1;
            } else {
                throw new Exception("No Record found");
            }
            rs.beforeFirst();
            if(flag == 1)
            {
                rs.beforeFirst();
                while(rs.next())
                {
                    h_hashTable = new Hashtable();
                    if(rs.getString("SecuritySubCode")!= null)
                        h_hashTable.put("SecuritySubCode", rs.getString("SecuritySubCode"));
                    if(new Double(rs.getDouble("MarginPercent"))!= null)
                        h_hashTable.put("MarginPercent", new Double(rs.getDouble("MarginPercent")));
                    if(rs.getString("SecurityMainCode")!= null)
                        h_hashTable.put("SecurityMainCode", rs.getString("SecurityMainCode"));
                    if(rs.getString("SecurityDescription")!= null)    
                        h_hashTable.put("SecurityDescription", rs.getString("SecurityDescription"));    

                    al_arrayList.add(loopcount,h_hashTable); 
                }
            }
        }

        catch(Exception e)
        {
             throw new Exception("Entered Security Not Attached With The Customer");
        }

        finally
        {
               rs = null;
        }
        return al_arrayList;
    }

    public ArrayList getCustSubSecurityDetails(long customerISN,
                                               String securityCode)
        throws SQLException, Exception
    {
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 
    
        Hashtable h_hashTable = null;
        RowSet rs = null;
        ArrayList al_arrayList = new ArrayList();
        int loopcount = 0;
        try
        {
            String sqlString2 = 
                " select SecurityMainCode,SecuritySubCode, MarginPercent," + 
                "SecurityDescription  from CustSubSecurity where CustomerISN = " +
                customerISN + "  and \tSecurityMainCode = '" + securityCode +
                "'";
            rs = data.getRowSet(sqlString2);
            int flag = 0;
            if(rs.next()) {
                flag = 1;
            } else {
                throw new Exception("No Record found");
            }
            rs.beforeFirst();
            if(flag == 1)
            {
                rs.beforeFirst();
                while(rs.next())
                {
                    h_hashTable = new Hashtable();
                    if(rs.getString("SecuritySubCode")!= null)
                        h_hashTable.put("SecuritySubCode", rs.getString("SecuritySubCode"));
                    if(new Double(rs.getDouble("MarginPercent"))!= null)
                        h_hashTable.put("MarginPercent", new Double(rs.getDouble("MarginPercent")));
                    if(rs.getString("SecurityMainCode")!= null)
                        h_hashTable.put("SecurityMainCode", rs.getString("SecurityMainCode"));
                    if(rs.getString("SecurityDescription")!= null)    
                        h_hashTable.put("SecurityDescription", rs.getString("SecurityDescription"));    
    
                    al_arrayList.add(loopcount,h_hashTable); 
                }
            }
            else
            {
                throw new EJBException("No CustSubSecurityDetails Found");
            }
        }
        finally
        {
               rs = null;
        }
        return al_arrayList;
    }


    public Hashtable getCustomerdetailedLimits(long customerISN, Date recordedDate)
        throws SQLException, Exception
    {
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 

        Hashtable h_hashTable = new Hashtable();
        SimpleDateFormat st2 = new SimpleDateFormat("dd-MMM-yyyy");
        String recordedDate1 = st2.format(recordedDate);
        RowSet rs = null;
        RowSet rs1 = null;
        try
        {
         
            String sqlString3 = "select * from CustomerSubLimits where CustomerISN =" +
            customerISN;
            rs = data.getRowSet(sqlString3);
            int flag = 0;
            try{
                if(rs.next()){
                    flag = 1;
                }else{
                    throw new Exception("No Record found");
                }
                rs.beforeFirst();
            } catch(Exception e){
                throw new EJBException("'" + "No sub limits found");
            }
        
          
            if(flag == 1){
            rs.beforeFirst();
            rs.next();
 
            if(rs.getString("Bank")!= null)
                h_hashTable.put("Bank", rs.getString("Bank"));
            else
                h_hashTable.put("Bank", "NA");
            if(rs.getString("CustomerId")!= null)
                h_hashTable.put("CustomerId", rs.getString("CustomerId"));
            else
                 h_hashTable.put("CustomerId", "NA");
            if(new Long(rs.getLong("CustomerISN")) != null)
                 h_hashTable.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
            else
                h_hashTable.put("CustomerISN", new Long(0));

            if(rs.getString("LimitCode")!= null)
                 h_hashTable.put("LimitCode", rs.getString("LimitCode"));
            else
                 h_hashTable.put("LimitCode", "NA");
            if(rs.getString("SubLimitCode")!= null)
                h_hashTable.put("SubLimitCode", rs.getString("SubLimitCode"));
            else

                 h_hashTable.put("SubLimitCode", "NA");
                 
            if(new Double(rs.getDouble("SubLimitAmount"))!= null)
                h_hashTable.put("SubLimitAmount", new Double(rs.getDouble("SubLimitAmount")));
            else
                 h_hashTable.put("SubLimitAmount", new Double(0.0));
            if(new Double(rs.getDouble("CurrentLimitAmount"))!= null)
            h_hashTable.put("CurrentLimitAmount", new Double(rs.getDouble("CurrentLimitAmount")));
            else
                 h_hashTable.put("CurrentLimitAmount", new Double(0.0));
            if(new Double(rs.getString("MaxSubLimitAmount"))!=null)
                 h_hashTable.put("MaxSubLimitAmount", new Double(rs.getString("MaxSubLimitAmount")));
            else
                h_hashTable.put("MaxSubLimitAmount", new Double(0.0));
            if(new Double(rs.getString("ActualDP"))!= null)
                h_hashTable.put("ActualDP", new Double(rs.getString("ActualDP")));
            else
                 h_hashTable.put("ActualDP", new Double(0.0));
            if(new Double(rs.getDouble("CalculatedDP"))!= null)
                h_hashTable.put("CalculatedDP", new Double(rs.getDouble("CalculatedDP")));
            else
                 h_hashTable.put("CalculatedDP", new Double(0.0));
            if(new Double(rs.getDouble("CurrentDP"))!= null)
                h_hashTable.put("CurrentDP", new Double(rs.getDouble("CurrentDP")));
            else
                 h_hashTable.put("CurrentDP", new Double(0.0));
            if(rs.getDate("DocSubmissionDate")!= null)
                h_hashTable.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
            else
                h_hashTable.put("DocSubmissionDate", new Date(-1899, -11, -30));
            if(rs.getDate("DPeffectiveFrom")!= null)
                h_hashTable.put("DPeffectiveFrom", rs.getDate("DPeffectiveFrom"));
            else
                h_hashTable.put("DPeffectiveFrom", new Date(-1899, -11, -30));
            if(rs.getDate("DPeffectiveTo")!= null)
                h_hashTable.put("DPeffectiveTo", rs.getDate("DPeffectiveTo"));
            else
                h_hashTable.put("DPeffectiveTo", new Date(-1899, -11, -30));
            if(rs.getString("SecurityCode")!= null)
                h_hashTable.put("SecurityCode", rs.getString("SecurityCode"));
            else
                 h_hashTable.put("SecurityCode", "NA");
            }
            String sqlString5 = "select * from ManualSubMHeader where\tCustomerISN = " +
            customerISN + " and RecordedDate = '" + recordedDate1 + "'";

            rs1 = data.getRowSet(sqlString5);
            int flag1 = 0;
            if(rs1.next()){
                    flag1 = 1;
            }else {
                    throw new Exception("No Record found");
            }
            rs1.beforeFirst();
            if(flag1 == 1){
                rs1.beforeFirst();
                rs1.next();

                if(rs1.getString("DPCalculatedFlag").equals("T")){
                    throw new EJBException("Drawing Power has been calculated for the entered details");
                }
            }else{
                throw new EJBException("ManualSubMHeader details Not Found");
            }
            rs1.beforeFirst();
            rs1.next();
           
            if(rs1.getString("OperatorId")!= null)
                h_hashTable.put("OperatorId", rs1.getString("OperatorId"));
            else
                h_hashTable.put("OperatorId", "NA");
                
            
        }
        finally
        {
            rs =null;
            rs1 =null;
            recordedDate1 = "";
        }
        return h_hashTable;
    }

    public Hashtable getCustomerSubLimitsDetails(long customerISN) throws SQLException, Exception
    {
    
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 
    
        RowSet rs = null;
        Hashtable h_hashTable = new Hashtable();
        try
        {
         
            String sqlString3 = "select * from CustomerSubLimits where CustomerISN =" +
            customerISN;
            rs = data.getRowSet(sqlString3);
            int flag = 0;
            try{
                if(rs.next()){
                    flag = 1;
                }else{
                    throw new Exception("No Record found");
                }
                rs.beforeFirst();
            } catch(Exception e){
                throw new EJBException("'" + "No Customer sub limits found");
            }
          
            if(flag == 1){
                rs.beforeFirst();
                rs.next();
     
                if(rs.getString("Bank")!= null)
                    h_hashTable.put("Bank", rs.getString("Bank"));
                else
                    h_hashTable.put("Bank", "NA");
                if(rs.getString("CustomerId")!= null)
                    h_hashTable.put("CustomerId", rs.getString("CustomerId"));
                else
                     h_hashTable.put("CustomerId", "NA");
                if(new Long(rs.getLong("CustomerISN")) != null)
                     h_hashTable.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
                else
                    h_hashTable.put("CustomerISN", new Long(0));
    
                if(rs.getString("LimitCode")!= null)
                     h_hashTable.put("LimitCode", rs.getString("LimitCode"));
                else
                     h_hashTable.put("LimitCode", "NA");
                if(rs.getString("SubLimitCode")!= null)
                    h_hashTable.put("SubLimitCode", rs.getString("SubLimitCode"));
                else
    
                     h_hashTable.put("SubLimitCode", "NA");
                     
                if(new Double(rs.getDouble("SubLimitAmount"))!= null)
                    h_hashTable.put("SubLimitAmount", new Double(rs.getDouble("SubLimitAmount")));
                else
                     h_hashTable.put("SubLimitAmount", new Double(0.0));
                if(new Double(rs.getDouble("CurrentLimitAmount"))!= null)
                h_hashTable.put("CurrentLimitAmount", new Double(rs.getDouble("CurrentLimitAmount")));
                else
                     h_hashTable.put("CurrentLimitAmount", new Double(0.0));
                if(new Double(rs.getString("MaxSubLimitAmount"))!=null)
                     h_hashTable.put("MaxSubLimitAmount", new Double(rs.getString("MaxSubLimitAmount")));
                else
                    h_hashTable.put("MaxSubLimitAmount", new Double(0.0));
                if(new Double(rs.getString("ActualDP"))!= null)
                    h_hashTable.put("ActualDP", new Double(rs.getString("ActualDP")));
                else
                     h_hashTable.put("ActualDP", new Double(0.0));
                if(new Double(rs.getDouble("CalculatedDP"))!= null)
                    h_hashTable.put("CalculatedDP", new Double(rs.getDouble("CalculatedDP")));
                else
                     h_hashTable.put("CalculatedDP", new Double(0.0));
                if(new Double(rs.getDouble("CurrentDP"))!= null)
                    h_hashTable.put("CurrentDP", new Double(rs.getDouble("CurrentDP")));
                else
                     h_hashTable.put("CurrentDP", new Double(0.0));
                if(rs.getDate("DocSubmissionDate")!= null)
                    h_hashTable.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
                else
                    h_hashTable.put("DocSubmissionDate", new Date(-1899, -11, -30));
                if(rs.getDate("DPeffectiveFrom")!= null)
                    h_hashTable.put("DPeffectiveFrom", rs.getDate("DPeffectiveFrom"));
                else
                    h_hashTable.put("DPeffectiveFrom", new Date(-1899, -11, -30));
                if(rs.getDate("DPeffectiveTo")!= null)
                    h_hashTable.put("DPeffectiveTo", rs.getDate("DPeffectiveTo"));
                else
                    h_hashTable.put("DPeffectiveTo", new Date(-1899, -11, -30));
                if(rs.getString("SecurityCode")!= null)
                    h_hashTable.put("SecurityCode", rs.getString("SecurityCode"));
                else
                     h_hashTable.put("SecurityCode", "NA");
            }
        }
        finally
        {
            rs = null;
        }
        return h_hashTable;
    }

    public RowSet getCustSubLmtsDet(long customerISN) throws  SQLException, Exception {

        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 

        RowSet rs = null;
        Hashtable h_hashTable = new Hashtable();
        try{
            try
            {
             
                String sqlString3 = "select * from CustomerSubLimits where CustomerISN =" +
                customerISN;
                rs = data.getRowSet(sqlString3);
                int flag = 0;
                try{
                    if(rs.next()){
                        flag = 1;
                    }else{
                        throw new Exception("No Record found");
                    }
                    rs.beforeFirst();
                    return rs;
                } catch(Exception e){
                    throw new EJBException("'" + "No Customer sub limits found");
                }
             
            }
            catch(Exception e)
            {
                throw new EJBException(e.getMessage());
            }

        }
        finally
        {
            rs =null;
        }
    }


	// getting CustomerSubLimits for the customer and bank
	public RowSet getCustSubLmtsDet(long customerisn, String bank) throws SQLException, Exception {
		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr remoteObj = homeObj.create();
		RowSet CSL = null;
		Hashtable valueObject = new Hashtable();
		try {
			String sql = "select * from CustomerSubLimits where CustomerISN =" + customerisn + " and Bank='" + bank
					+ "'";

			CSL = remoteObj.getRowSet(sql);

			boolean record = false;

			try {

				if (!CSL.next()) {

					throw new Exception("No Record found");

				} else {

					CSL.beforeFirst();
					record = true;

				}
			} catch (Exception e) {
				throw new EJBException("'No Customer sub limits found");
			}

			return CSL;

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			CSL = null;

		}

	}

	/**
	 * 
	 * Getting records from the master table CustomerSublimits for the customer
	 * selected.
	 */

	public Hashtable getCustomerSubLimitsDetails(String bank, String branch, long customerisn)
			throws SQLException, Exception {

		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr remoteObj = homeObj.create();
		RowSet rs = null;
		Hashtable valueObject = new Hashtable();

		try {
			String sql1 = "select * from CustomerSubLimits " + "where Bank=" + "'" + bank + "'" + "  and Branch=  "
					+ "'" + branch + "'" + "  and  CustomerISN =" + customerisn + "";

			rs = remoteObj.getRowSet(sql1);

			int record = 0;
			try {

				if (!rs.next()) {

					throw new Exception("No Record found");

				} else {

					rs.beforeFirst();
					record = 1;
				}
			} catch (Exception e) {
				throw new EJBException("'No Customer sub limits found");
			}
			if (record != 0) {
				// only the first row is read
				rs.beforeFirst();
				rs.next();

				if (rs.getString("Bank") != null)
					valueObject.put("Bank", rs.getString("Bank"));
				else
					valueObject.put("Bank", "NA");

				if (rs.getString("CustomerId") != null)
					valueObject.put("CustomerId", rs.getString("CustomerId"));
				else
					valueObject.put("CustomerId", "NA");

				if (new Long(rs.getLong("CustomerISN")) != null)
					valueObject.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
				else
					valueObject.put("CustomerISN", new Long(0));

				if (rs.getString("LimitCode") != null)
					valueObject.put("LimitCode", rs.getString("LimitCode"));
				else
					valueObject.put("LimitCode", "NA");

				if (rs.getString("SubLimitCode") != null)
					valueObject.put("SubLimitCode", rs.getString("SubLimitCode"));
				else
					valueObject.put("SubLimitCode", "NA");

				if (new Double(rs.getDouble("SubLimitAmount")) != null)
					valueObject.put("SubLimitAmount", new Double(rs.getDouble("SubLimitAmount")));
				else
					valueObject.put("SubLimitAmount", new Double(0));

				if (new Double(rs.getDouble("CurrentLimitAmount")) != null)
					valueObject.put("CurrentLimitAmount", new Double(rs.getDouble("CurrentLimitAmount")));
				else
					valueObject.put("CurrentLimitAmount", new Double(0));

				if (new Double(rs.getString("MaxSubLimitAmount")) != null)
					valueObject.put("MaxSubLimitAmount", new Double(rs.getString("MaxSubLimitAmount")));
				else
					valueObject.put("MaxSubLimitAmount", new Double(0));

				if (new Double(rs.getString("ActualDP")) != null)
					valueObject.put("ActualDP", new Double(rs.getString("ActualDP")));
				else
					valueObject.put("ActualDP", new Double(0));

				if (new Double(rs.getDouble("CalculatedDP")) != null)
					valueObject.put("CalculatedDP", new Double(rs.getDouble("CalculatedDP")));
				else
					valueObject.put("CalculatedDP", new Double(0));

				if (new Double(rs.getDouble("CurrentDP")) != null)
					valueObject.put("CurrentDP", new Double(rs.getDouble("CurrentDP")));
				else
					valueObject.put("CurrentDP", new Double(0));

				if (rs.getDate("DocSubmissionDate") != null)
					valueObject.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
				else
					valueObject.put("DocSubmissionDate", new Date(-1899, -11, -30));

				if (rs.getDate("DPeffectiveFrom") != null)
					valueObject.put("DPeffectiveFrom", rs.getDate("DPeffectiveFrom"));
				else
					valueObject.put("DPeffectiveFrom", new Date(-1899, -11, -30));

				if (rs.getDate("DPeffectiveTo") != null)
					valueObject.put("DPeffectiveTo", rs.getDate("DPeffectiveTo"));
				else
					valueObject.put("DPeffectiveTo", new Date(-1899, -11, -30));

				if (rs.getString("SecurityCode") != null)
					valueObject.put("SecurityCode", rs.getString("SecurityCode"));
				else
					valueObject.put("SecurityCode", "NA");
			} // End of If

		} finally {
			rs = null;

		}
		return valueObject;
	}

	/**
	 * 
	 * fucntion set the data into the Table ManualSubMHeader
	 */

	public int addNewManualSubMHeader(Hashtable subMData) throws SQLException, Exception {

		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr remoteObj = homeObj.create();

		int recordCount = 0;

		int returnval = 0;
		String bank = (String) subMData.get("Bank");
		String branch = (String) subMData.get("Branch");
		String customerid = (String) subMData.get("CustomerID");
		long customerisn = ((Long) subMData.get("CustomerISN")).longValue();
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		Date recordedDate = (Date) subMData.get("RecordedDate");

		String strRecordedDate = formatter.format(recordedDate);
		String userid = (String) subMData.get("UserID");

		String sql = "";

		try {

			if (subMData.size() == 0) {
				return 0;

			}

			else {

				Vector PV = new Vector();
				Vector RV = new Vector();

				PV.add("String");
				PV.add("String");
				PV.add("String");
				PV.add("Long");
				PV.add("Date");
				PV.add("String");

				RV.add(bank);
				RV.add(branch);
				RV.add(customerid);
				RV.add(new Long(customerisn));
				RV.add(recordedDate);
				RV.add(userid);

				// ManualSubMHeader( Bank ,Branch,CustomerID, CustomerISN,
				// RecordedDate, UserID)
				returnval = remoteObj.addNewRecord(10338, PV, RV);

				if (returnval == 0) {
					throw new EJBException("Problem in inserting a record into ManualSubMHeader");
				}

			}
		} finally {
			sql = null;
		}

		return (returnval);

	}

	// Updates the limit codes of an existing ManualSubMDetails record, or inserts a new one
	public int addNewManualSubMDetails(Hashtable ManualSubMDData) throws SQLException, Exception {

		int returnval = 0;
		String Bank = (String) ManualSubMDData.get("Bank");
		String Branch = (String) ManualSubMDData.get("Branch");
		String CustomerID = (String) ManualSubMDData.get("CustomerID");
		long CustomerISN = ((Long) ManualSubMDData.get("CustomerISN")).longValue();
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		Date RecordedDate = (Date) ManualSubMDData.get("RecordedDate");

		String strRecordedDate = formatter.format(RecordedDate);

		String LimitCode = (String) ManualSubMDData.get("LimitCode");
		String SubLimitCode = (String) ManualSubMDData.get("SubLimitCode");

		String strnewLimitCode = (String) ManualSubMDData.get("strnewLimitCode");
		String strnewSubLimitCode = (String) ManualSubMDData.get("strnewSubLimitCode");

		String strSQL = "";
		String strLimitCode = "";
		String strSubLimitCode = "";
		int size = 0;
		int rsCount = 0;
		if (LimitCode.equals(""))
			strLimitCode = strnewLimitCode;

		else
			strLimitCode = LimitCode;

		if (SubLimitCode.equals(""))
			strSubLimitCode = strnewSubLimitCode;

		else
			strSubLimitCode = SubLimitCode;

		RowSet rs = null;

		DataCtlrHome home = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr ref = home.create();

		Vector PV = new Vector();
		Vector RV = new Vector();

		PV.add("Long");
		PV.add("String");
		PV.add("String");
		PV.add("Date");

		RV.add(new Long(CustomerISN));
		RV.add(strLimitCode);
		RV.add(strSubLimitCode);
		RV.add(DateUtil.parseSqlDate(RecordedDate));

		try {
			rs = ref.getRowSet(10353, PV, RV);
			if (!rs.next()) {
				throw new Exception("No Record found");
			} else {
				rs.beforeFirst();
				rsCount = 1;
			}
		} catch (Exception e) {
			System.out.println("Error in Select from ManualSubMDetails == " + e.getMessage());
		}
		if (rsCount != 0) {
			strSQL = "Update ManualSubMDetails set LimitCode='" + strnewLimitCode + "', SubLimitCode='"
					+ strnewSubLimitCode + "' where CustomerISN=" + CustomerISN + " and LimitCode='" + strLimitCode
					+ "' and SubLimitCode='" + strSubLimitCode + "' and RecordedDate='" + strRecordedDate + "'";

			Vector PV1 = new Vector();
			Vector RV1 = new Vector();

			PV1.add("String");
			PV1.add("String");
			PV1.add("Long");
			PV1.add("String");
			PV1.add("String");
			PV1.add("Date");

			RV1.add(strnewLimitCode);
			RV1.add(strnewSubLimitCode);
			RV1.add(new Long(CustomerISN));
			RV1.add(strLimitCode);
			RV1.add(strSubLimitCode);
			RV1.add(DateUtil.parseSqlDate(RecordedDate));

			returnval = ref.updateRecord(10354, PV1, RV1);

			if (returnval == 0) {
				throw new EJBException("Problem in updating record into ManualSubMDetails");
			}

		}

		else {

			Vector PV2 = new Vector();
			Vector RV2 = new Vector();

			PV2.add("String");
			PV2.add("String");
			PV2.add("String");
			PV2.add("Long");
			PV2.add("Date");
			PV2.add("String");
			PV2.add("String");

			RV2.add(Bank);
			RV2.add(Branch);
			RV2.add(CustomerID);
			RV2.add(new Long(CustomerISN));
			RV2.add(DateUtil.parseSqlDate(RecordedDate));
			RV2.add(strLimitCode);
			RV2.add(strSubLimitCode);

			returnval = ref.addNewRecord(10355, PV2, RV2);

			if (returnval == 0) {
				throw new EJBException("Problem in inserting a record into ManualSubMDetails");
			}

		}

		return (returnval);

	}

	// Gets the records of the table ManualSubMDetails for the customer and
	// recorded date.
	public ArrayList getManualSubMDetailsAll(long CustomerISN, Date RecordedDate, Date sysDate) throws SQLException, Exception {
		ArrayList output = new ArrayList();
		DataCtlrHome home = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr ref = home.create();
		int counter = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);
		RowSet rs = null;

		try {

			String sql1 = "select * from ManualSubMDetails where CustomerISN = " + CustomerISN
					+ " and RecordedDate = '" + strRecordedDate + "'";
			rs = ref.getRowSet(sql1);
			boolean record = false;
			if (!rs.next()) {

				throw new Exception("No Record found");
			} else {
				rs.beforeFirst();

				record = true;
			}

			if (record == false) {
				throw new EJBException("No ManualSubMDetails found");
			}

			rs.beforeFirst();
			while (rs.next()) {
				counter++;
				Hashtable valueObject = new Hashtable();
				if (rs.getString("CustomerID") != null)
					valueObject.put("CustomerID", rs.getString("CustomerID"));
				else
					valueObject.put("CustomerID", "NA");

				if (rs.getDate("RecordedDate") != null)
					valueObject.put("RecordedDate", rs.getDate("RecordedDate"));
				else
					valueObject.put("RecordedDate", sysDate);

				if (rs.getString("LimitCode") != null)
					valueObject.put("LimitCode", rs.getString("LimitCode"));
				else
					valueObject.put("LimitCode", "NA");

				if (rs.getString("SubLimitCode") != null)
					valueObject.put("SubLimitCode", rs.getString("SubLimitCode"));
				else
					valueObject.put("SubLimitCode", "NA");

				if (rs.getString("UpdateDP") != null)
					valueObject.put("UpdateDP", rs.getString("UpdateDP"));
				else
					valueObject.put("UpdateDP", "NA");

				if (new Double(rs.getDouble("SubLimitDP")) != null)
					valueObject.put("SubLimitDP", new Double(rs.getDouble("SubLimitDP")));
				else
					valueObject.put("CustomerID", "NA");

				if (rs.getDate("DocSubmissionDate") != null)
					valueObject.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
				else
					valueObject.put("DocSubmissionDate", sysDate);

				if (rs.getDate("DPEffectiveFrom") != null)
					valueObject.put("DPEffectiveFrom", rs.getDate("DPEffectiveFrom"));
				else
					valueObject.put("DPEffectiveFrom", sysDate);

				if (rs.getDate("DPEffectiveTo") != null)
					valueObject.put("DPEffectiveTo", rs.getDate("DPEffectiveTo"));
				else
					valueObject.put("DPEffectiveTo", sysDate);

				output.add(counter - 1, valueObject);
			}

		} finally {
			rs = null;
			ref = null;
			home = null;

		}
		return output;
	}

	public ArrayList getManualSubMDetailsAll(String Bank, String Branch, long CustomerISN, Date RecordedDate,
			Date sysDate) throws SQLException, Exception {
		ArrayList output = new ArrayList();
		DataCtlrHome home = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr ref = home.create();
		int counter = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);
		RowSet rs = null;

		try {

			String sql1 = "select * from ManualSubMDetails " + "where Bank=" + "'" + Bank + "'" + "  and Branch=  "
					+ "'" + Branch + "'" + "  and  CustomerISN = " + CustomerISN + " and RecordedDate = '"
					+ strRecordedDate + "'";
			rs = ref.getRowSet(sql1);
			boolean record = false;
			if (!rs.next()) {

				throw new Exception("No Record found");
			} else {
				rs.beforeFirst();

				record = true;
			}

			if (record == false) {
				throw new EJBException("No ManualSubMDetails found");
			}

			rs.beforeFirst();
			while (rs.next()) {
				counter++;
				Hashtable valueObject = new Hashtable();
				if (rs.getString("CustomerID") != null)
					valueObject.put("CustomerID", rs.getString("CustomerID"));
				else
					valueObject.put("CustomerID", "NA");

				if (rs.getDate("RecordedDate") != null)
					valueObject.put("RecordedDate", rs.getDate("RecordedDate"));
				else
					valueObject.put("RecordedDate", new Date(-1899, -11, -30));

				String strLimitCode = "";
				String strSubLimitCode = "";

				if (rs.getString("LimitCode") != null) {
					strLimitCode = rs.getString("LimitCode");
					valueObject.put("LimitCode", strLimitCode);
				}

				else
					valueObject.put("LimitCode", "NA");

				if (rs.getString("SubLimitCode") != null) {
					strSubLimitCode = rs.getString("SubLimitCode");
					valueObject.put("SubLimitCode", strSubLimitCode);
				}

				else
					valueObject.put("SubLimitCode", "NA");

				String strLimitCdDesc = getLimitCodeDescription(Bank, strLimitCode);
				String strSubLimitCdDesc = getSubLimitCodesDescription(Bank, strLimitCode, strSubLimitCode);
				valueObject.put("strLimitCdDesc", strLimitCdDesc);
				valueObject.put("strSubLimitCdDesc", strSubLimitCdDesc);

				if (rs.getString("UpdateDP") != null)
					valueObject.put("UpdateDP", rs.getString("UpdateDP"));
				else
					valueObject.put("UpdateDP", "NA");

				if (new Double(rs.getDouble("SubLimitDP")) != null)
					valueObject.put("SubLimitDP", new Double(rs.getDouble("SubLimitDP")));
				else
					valueObject.put("CustomerID", "NA");

				if (rs.getDate("DocSubmissionDate") != null)
					valueObject.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
				else
					valueObject.put("DocSubmissionDate", sysDate);

				if (rs.getDate("DPEffectiveFrom") != null)
					valueObject.put("DPEffectiveFrom", rs.getDate("DPEffectiveFrom"));
				else
					valueObject.put("DPEffectiveFrom", sysDate);

				if (rs.getDate("DPEffectiveTo") != null)
					valueObject.put("DPEffectiveTo", rs.getDate("DPEffectiveTo"));
				else
					valueObject.put("DPEffectiveTo", sysDate);

				output.add(counter - 1, valueObject);
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			rs = null;
			ref = null;
			home = null;

		}
		return output;
	}

	/**
	 * Gets the ManualSubMDetails records of the customer whose drawing power
	 * has not been calculated yet.
	 */

	public ArrayList getManualSubMDetailsAll(String Bank, String Branch, long CustomerISN) throws Exception {
		ArrayList output = new ArrayList();
		int counter = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		RowSet rs = null;
		DataCtlrHome home = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr ref = home.create();
		try {

			String sql1 = "select * from ManualSubMDetails " + "where Bank=" + "'" + Bank + "'" + "  and Branch=  "
					+ "'" + Branch + "'" + "  and  CustomerISN = " + CustomerISN
					+ " and (DPCALCULATEDFLAG = 'N' OR DPCALCULATEDFLAG IS NULL)";
			rs = ref.getRowSet(sql1);
			boolean record = false;
			try {
				if (!rs.next()) {

					throw new Exception("No Record found");
				} else {
					rs.beforeFirst();

					record = true;
				}
			} catch (Exception e) {
				throw new Exception("DP Already Calculated");
			}

			if (record != false) {
				rs.beforeFirst();
				while (rs.next()) {
					counter++;
					Hashtable valueObject = new Hashtable();
					if (rs.getString("CustomerID") != null)
						valueObject.put("CustomerID", rs.getString("CustomerID"));
					else
						valueObject.put("CustomerID", "NA");

					if (rs.getDate("RecordedDate") != null)
						valueObject.put("RecordedDate", rs.getDate("RecordedDate"));
					else
						valueObject.put("RecordedDate", new Date(-1899, -11, -30));

					String strLimitCode = "";
					String strSubLimitCode = "";

					if (rs.getString("LimitCode") != null) {
						strLimitCode = rs.getString("LimitCode");
						valueObject.put("LimitCode", strLimitCode);
					}

					else
						valueObject.put("LimitCode", "NA");

					if (rs.getString("SubLimitCode") != null) {
						strSubLimitCode = rs.getString("SubLimitCode");
						valueObject.put("SubLimitCode", strSubLimitCode);
					}

					else
						valueObject.put("SubLimitCode", "NA");

					String strLimitCdDesc = getLimitCodeDescription(Bank, strLimitCode);
					String strSubLimitCdDesc = getSubLimitCodesDescription(Bank, strLimitCode, strSubLimitCode);
					valueObject.put("strLimitCdDesc", strLimitCdDesc);
					valueObject.put("strSubLimitCdDesc", strSubLimitCdDesc);

					if (rs.getString("UpdateDP") != null)
						valueObject.put("UpdateDP", rs.getString("UpdateDP"));
					else
						valueObject.put("UpdateDP", "NA");

					if (new Double(rs.getDouble("SubLimitDP")) != null)
						valueObject.put("SubLimitDP", new Double(rs.getDouble("SubLimitDP")));
					else
						valueObject.put("CustomerID", "NA");

					if (rs.getDate("DocSubmissionDate") != null)
						valueObject.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
					else
						valueObject.put("DocSubmissionDate", new Date(-1899, -11, -30));

					if (rs.getDate("DPEffectiveFrom") != null)
						valueObject.put("DPEffectiveFrom", rs.getDate("DPEffectiveFrom"));
					else
						valueObject.put("DPEffectiveFrom", new Date(-1899, -11, -30));

					if (rs.getDate("DPEffectiveTo") != null)
						valueObject.put("DPEffectiveTo", rs.getDate("DPEffectiveTo"));
					else
						valueObject.put("DPEffectiveTo", new Date(-1899, -11, -30));

					output.add(counter - 1, valueObject);
				}
			}

		} catch (Exception e) {
			throw new Exception("DP Already Calculated");
		} finally {
			rs = null;
			ref = null;
			home = null;

		}
		return output;
	}

/*
 * Session bean that reads manual sub-limit drawing power submissions (ManualSubMDetails) and their
 * header rows (ManualSubMHeader), returning each row as a Hashtable keyed by column name.
 */
	
	/**
	 * Returns one Hashtable per ManualSubMDetails row for the customer on the given recorded date,
	 * joined to the limit and sub-limit code descriptions of the same bank. Throws a checked
	 * Exception ("No Record found") when nothing matches, so an empty list is never returned.
	 */
	public ArrayList getManualSubMDetails(long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ArrayList manSubMDetList=new ArrayList();
		int index=0;
		Hashtable manualSubMDetHash=null;
		// The pattern gives a two-digit day, an abbreviated month name and a four-digit year; the
		// month name follows the JVM default locale, so the text matched against recordedDate
		// depends on it.
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		String query=null;
		RowSet rs = null;
		try{
			query="select M.Bank ,M.Branch ,M.CustomerId  "+
				",M.CustomerISN  ,M.RecordedDate  ,M.LimitCode  "+
				",M.SubLimitCode  ,M.SubLimitDP  ,M.DPeffectiveFrom  ,M.DPeffectiveTo  "+
				",M.DPcalculatedFlag  ,M.OperatorId  "+
				",M.UpdateDP  ,M.DocSubmissionDate, "+
				"L.Description LDescription,  S.Description  SDescription "+
				"from ManualSubMDetails M, LimitCodes L ,SubLimitCodes S"+
				"\twhere M.customerisn="+customerISN+" and recordedDate='"+dPDateStr+"' "+
				"and M.LimitCode=L.LimitCode\t"+
				"and M.LimitCode=S.LimitCode\t"+
				"and M.SubLimitCode=S.SubLimitCode and M.Bank=L.Bank and M.Bank=S.Bank";
			rs=dataCtlrObj.getRowSet(query);
			boolean recordExist=false;
			// Probing the first row turns an empty result into an exception. beforeFirst then
			// rewinds so the loop below starts at the first row, which needs a scrollable RowSet.
			if(!rs.next()){
				throw new Exception("No Record found");
			}
			rs.beforeFirst();
			recordExist=true;
			if(!recordExist){
				throw new EJBException("No Details Found");
			}
			rs.beforeFirst();
			while(rs.next()){
				// A new map per row. Hashtable rejects null values, so every column gets a
				// default: "NA" for text and the fixed placeholder Date for dates.
				manualSubMDetHash = new Hashtable();
				if(rs.getString("Bank")!=null)
					manualSubMDetHash.put("Bank",rs.getString("Bank"));
				else
					manualSubMDetHash.put("Bank","NA");
				if(rs.getString("Branch")!=null)
					manualSubMDetHash.put("Branch",rs.getString("Branch"));
				else
					manualSubMDetHash.put("Branch","NA");
				if(rs.getString("CustomerId")!=null)
					manualSubMDetHash.put("CustomerId",rs.getString("CustomerId"));
				else
					manualSubMDetHash.put("CustomerId","NA");
				if(new Long(rs.getLong("CustomerISN"))!=null)
					manualSubMDetHash.put("CustomerISN",new Long(rs.getLong("CustomerISN")));
				else
					manualSubMDetHash.put("CustomerISN",new Long(0L));
				if(rs.getDate("RecordedDate")!=null)
					manualSubMDetHash.put("RecordedDate",rs.getDate("RecordedDate"));
				else
					manualSubMDetHash.put("RecordedDate",new Date(-1899,-11,-30));
				if(rs.getString("LimitCode")!=null)
					manualSubMDetHash.put("LimitCode",rs.getString("LimitCode"));
				else
					manualSubMDetHash.put("LimitCode","NA");
				if(rs.getString("SubLimitCode")!=null)
					manualSubMDetHash.put("SubLimitCode",rs.getString("SubLimitCode"));
				else
					manualSubMDetHash.put("SubLimitCode","NA");
				if(new Double(rs.getDouble("SubLimitDP"))!=null)
					manualSubMDetHash.put("SubLimitDP",new Double(rs.getDouble("SubLimitDP")));
				else
					manualSubMDetHash.put("SubLimitDP",new Double(0.0));
				if(rs.getDate("DPeffectiveFrom")!=null)
					manualSubMDetHash.put("DPeffectiveFrom",rs.getDate("DPeffectiveFrom"));
				else
					manualSubMDetHash.put("DPeffectiveFrom",new Date(-1899,-11,-30));
				if(rs.getDate("DPeffectiveTo")!=null)
					manualSubMDetHash.put("DPeffectiveTo",rs.getDate("DPeffectiveTo"));
				else
					manualSubMDetHash.put("DPeffectiveTo",new Date(-1899,-11,-30));
				if(rs.getString("DPcalculatedFlag")!=null)
					manualSubMDetHash.put("DPcalculatedFlag",rs.getString("DPcalculatedFlag"));
				else
					manualSubMDetHash.put("DPcalculatedFlag","NA");
				if(rs.getString("OperatorId")!=null)
					manualSubMDetHash.put("OperatorId",rs.getString("OperatorId"));
				else
					manualSubMDetHash.put("OperatorId","NA");
				if(rs.getString("UpdateDP")!=null)
					manualSubMDetHash.put("UpdateDP",rs.getString("UpdateDP"));
				else
					manualSubMDetHash.put("UpdateDP","NA");
				if(rs.getDate("DocSubmissionDate")!=null)
					manualSubMDetHash.put("DocSubmissionDate",rs.getDate("DocSubmissionDate"));
				else
					manualSubMDetHash.put("DocSubmissionDate",new Date(-1899,-11,-30));
				// The map keys are LimitCodeDescription and SubLimitCodeDescription, not the SQL
				// aliases LDescription and SDescription.
				if(rs.getString("LDescription")!=null)
					manualSubMDetHash.put("LimitCodeDescription",rs.getString("LDescription"));
				else
					manualSubMDetHash.put("LimitCodeDescription","NA");
				if(rs.getString("SDescription")!=null)
					manualSubMDetHash.put("SubLimitCodeDescription",rs.getString("SDescription"));
				else
					manualSubMDetHash.put("SubLimitCodeDescription","NA");
					
				// index always equals the list size here, so this appends in result-set order.
				manSubMDetList.add(index,manualSubMDetHash);
				index++;
			}
		}finally{
			manualSubMDetHash=null;
			formatter=null;
			query=null;
			rs=null;
		}
		return manSubMDetList;
	}
	
	
	
	/**
	 * Returns the CustomerSubLimits columns plus LIMITCODE and SUBLIMITCODE for each manual
	 * submission row of the customer. Any failure, including an empty result or a query error, is
	 * rethrown as "No ManualSubMDetails found" and the original cause is dropped.
	 */
	public RowSet getManSubMDetails(long custISN) throws Exception{
		RowSet rs=null;
		int i=0;
		DataCtlr dtctlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
		try{
			rs = dtctlr.getRowSet("select C.*, M.LIMITCODE, M.SUBLIMITCODE from ManualSubMDetails M, CustomerSubLimits C "+
						 "where M.customerisn="+custISN+" and M.LimitCode=C.LimitCode"+
						 "\tand M.SubLimitCode=C.SubLimitCode "+
						 "and M.CUSTOMERISN=C.CUSTOMERISN");
			if(!rs.next()){
				throw new Exception("No Record found");
			}
			// Rewinds after the probe so the caller's first next() reads the first row.
			rs.beforeFirst();
			return rs;
		}catch(Exception nre){
			throw new Exception("No ManualSubMDetails found");
		}
		}finally {
			rs=null;
		}
	}
	
	
	
	/**
	 * Same row mapping as the customer/date overload, but also filtered by bank and branch, with
	 * all values bound as parameters. An empty result raises EJBException, which is unchecked,
	 * instead of a checked Exception.
	 */
	public ArrayList getManualSubMDetails(String bank,String branch,long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		ArrayList manSubMDetList=new ArrayList();
		int index=0;
		boolean recordExist=false;
		Hashtable manualSubMDetHash=null;
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		dPDateStr = null;
		String query = null;
		RowSet rs = null;
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			query="select M.Bank ,M.Branch ,M.CustomerId  "+
				",M.CustomerISN  ,M.RecordedDate  ,M.LimitCode  "+
				",M.SubLimitCode  ,M.SubLimitDP  ,M.DPeffectiveFrom  ,M.DPeffectiveTo  "+
				",M.DPcalculatedFlag  ,M.OperatorId  "+
				",M.UpdateDP  ,M.DocSubmissionDate, "+
				"L.Description LDescription,  S.Description  SDescription "+
				"from ManualSubMDetails M, LimitCodes L ,SubLimitCodes S"+
				"\twhere M.Bank= ?  and M.Branch=  ?  and "+
				" M.customerisn= ?  and recordedDate= ? and M.LimitCode=L.LimitCode\t"+
				"and M.LimitCode=S.LimitCode\t"+
				"and M.SubLimitCode=S.SubLimitCode and M.Bank=S.Bank and M.Bank=L.Bank";
			// The order must match the four ? placeholders: bank, branch, customer ISN, recorded
			// date.
			Object[] param=new Object[4];
			param[0]=bank;
			param[1]=branch;
			param[2]=new Long(customerISN);
			// The recorded date is bound as a java.sql.Date from DateUtil.parseSqlDate, so the
			// dd-MMM-yyyy text above plays no part in this query.
			java.sql.Date sDate=DateUtil.parseSqlDate(dPDate);
			param[3]=sDate;
			rs=getDataMgr().getRowSet(query,param);
		try{
			if(!rs.next()){
				throw new Exception("No Record found");
			}
			rs.beforeFirst();
			recordExist=true;
		}catch(Exception nre){
			throw new EJBException("No ManualSubMDetails found");
		}
			if(recordExist){
				rs.beforeFirst();
				while(rs.next()){
					manualSubMDetHash = new Hashtable();
					if(rs.getString("Bank")!=null)
						manualSubMDetHash.put("Bank",rs.getString("Bank"));
					else
						manualSubMDetHash.put("Bank","NA");
					if(rs.getString("Branch")!=null)
						manualSubMDetHash.put("Branch",rs.getString("Branch"));
					else
						manualSubMDetHash.put("Branch","NA");
					if(rs.getString("CustomerId")!=null)
						manualSubMDetHash.put("CustomerId",rs.getString("CustomerId"));
					else
						manualSubMDetHash.put("CustomerId","NA");
					if(new Long(rs.getLong("CustomerISN"))!=null)
						manualSubMDetHash.put("CustomerISN",new Long(rs.getLong("CustomerISN")));
					else
						manualSubMDetHash.put("CustomerISN",new Long(0L));
					if(rs.getDate("RecordedDate")!=null)
						manualSubMDetHash.put("RecordedDate",rs.getDate("RecordedDate"));
					else
						manualSubMDetHash.put("RecordedDate",new Date(-1899,-11,-30));
					if(rs.getString("LimitCode")!=null)
						manualSubMDetHash.put("LimitCode",rs.getString("LimitCode"));
					else
						manualSubMDetHash.put("LimitCode","NA");
					if(rs.getString("SubLimitCode")!=null)
						manualSubMDetHash.put("SubLimitCode",rs.getString("SubLimitCode"));
					else
						manualSubMDetHash.put("SubLimitCode","NA");
					if(new Double(rs.getDouble("SubLimitDP"))!=null)
						manualSubMDetHash.put("SubLimitDP",new Double(rs.getDouble("SubLimitDP")));
					else
						manualSubMDetHash.put("SubLimitDP",new Double(0.0));
					if(rs.getDate("DPeffectiveFrom")!=null)
						manualSubMDetHash.put("DPeffectiveFrom",rs.getDate("DPeffectiveFrom"));
					else
						manualSubMDetHash.put("DPeffectiveFrom",new Date(-1899,-11,-30));
					if(rs.getDate("DPeffectiveTo")!=null)
						manualSubMDetHash.put("DPeffectiveTo",rs.getDate("DPeffectiveTo"));
					else
						manualSubMDetHash.put("DPeffectiveTo",new Date(-1899,-11,-30));
					if(rs.getString("DPcalculatedFlag")!=null)
						manualSubMDetHash.put("DPcalculatedFlag",rs.getString("DPcalculatedFlag"));
					else
						manualSubMDetHash.put("DPcalculatedFlag","NA");
					if(rs.getString("OperatorId")!=null)
						manualSubMDetHash.put("OperatorId",rs.getString("OperatorId"));
					else
						manualSubMDetHash.put("OperatorId","NA");
					if(rs.getString("UpdateDP")!=null)
						manualSubMDetHash.put("UpdateDP",rs.getString("UpdateDP"));
					else
						manualSubMDetHash.put("UpdateDP","NA");
					if(rs.getDate("DocSubmissionDate")!=null)
						manualSubMDetHash.put("DocSubmissionDate",rs.getDate("DocSubmissionDate"));
					else
						manualSubMDetHash.put("DocSubmissionDate",new Date(-1899,-11,-30));
					if(rs.getString("LDescription")!=null)
						manualSubMDetHash.put("LimitCodeDescription",rs.getString("LDescription"));
					else
						manualSubMDetHash.put("LimitCodeDescription","NA");
					if(rs.getString("SDescription")!=null)
						manualSubMDetHash.put("SubLimitCodeDescription",rs.getString("SDescription"));
					else
						manualSubMDetHash.put("SubLimitCodeDescription","NA");
						
					manSubMDetList.add(index,manualSubMDetHash);
					index++;
				}
			}
			else{
				throw new EJBException("No Details Found");
			}
		}finally{
			manualSubMDetHash=null;
			formatter=null;
			query=null;
			rs=null;
		}
		return manSubMDetList;
	}
	
	
	
	/**
	 * Reads the header row for the customer on the recorded date. Fields are copied only while
	 * DPCalculatedFlag is "N", in any case. Any other flag value raises EJBException, and no
	 * header row raises "No Drawing Power details found".
	 */
	public Hashtable getManualSubMHeaderDetails(long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		Hashtable manSubMHdrDetHash = new Hashtable();
		String query = null;
		RowSet rs = null;
		try{
			query = "select * from ManualSubMHeader where "+
				"CustomerISN = ? and RecordedDate =?";
			Object [] obj = new Object[2];
			obj[0] = new Long(customerISN);
			java.sql.Date sDate=DateUtil.parseSqlDate(dPDate);
			obj[1] = sDate;
			rs=getDataMgr().getRowSet(query,obj);
			boolean recordExist=false;
			try{
				if(!rs.next()){
					throw new Exception("No Record found");
				}
				rs.beforeFirst();
				recordExist=true;
			}catch(Exception nre){
				throw new EJBException("No Drawing Power details found");
			}
			if(recordExist){
				rs.beforeFirst();
				// Only the first matching header row is read; any further rows are ignored.
				rs.next();
				// The flag column must be non-null, because equalsIgnoreCase is called on it
				// directly.
				if(rs.getString("DPCalculatedFlag").equalsIgnoreCase("N")){
					if(rs.getString("Bank")!=null)
						manSubMHdrDetHash.put("Bank",rs.getString("Bank"));
					else
						manSubMHdrDetHash.put("Bank","NA");
					if(rs.getString("Branch")!=null)
						manSubMHdrDetHash.put("Branch",rs.getString("Branch"));
					else
						manSubMHdrDetHash.put("Branch","NA");
					if(rs.getString("CustomerId")!=null)
						manSubMHdrDetHash.put("CustomerId",rs.getString("CustomerId"));
					else
						manSubMHdrDetHash.put("CustomerId","NA");
					if(new Long(rs.getLong("CustomerISN"))!=null)
						manSubMHdrDetHash.put("CustomerISN",new Long(rs.getLong("CustomerISN")));
					else
						manSubMHdrDetHash.put("CustomerISN",new Long(0L));
					if(rs.getDate("RecordedDate")!=null)
						manSubMHdrDetHash.put("RecordedDate",rs.getDate("RecordedDate"));
					else
						manSubMHdrDetHash.put("RecordedDate",new Date(-1899,-11,-30));
					if(rs.getString("DPcalculatedFlag")!=null)
						manSubMHdrDetHash.put("DPcalculatedFlag",rs.getString("DPcalculatedFlag"));
					else
						manSubMHdrDetHash.put("DPcalculatedFlag","NA");
					if(rs.getString("OperatorId")!=null)
						manSubMHdrDetHash.put("OperatorId",rs.getString("OperatorId"));
					else
						manSubMHdrDetHash.put("OperatorId","NA");
				}
				else{
					throw new EJBException("Drawing power already calculated, cannot delete details");
				}
			}
			
		}finally{
			rs=null;
			query = null;
		}
		return manSubMHdrDetHash;
	}
	
	/**
	 * Returns false when no header row matches bank, branch, customer and date. Returns true when
	 * one exists and its flag is not "Y". Throws EJBException when the flag is "Y", in any case.
	 */
	public boolean checkMnulSubMHdrDet(String bank,String branch,long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		boolean recordExist=true;
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		Hashtable manSubMHdrDetHash = new Hashtable();
		RowSet rs = getDataMgr().getRowSet("select * from ManualSubMHeader "+
				" where Bank=? and Branch=? and CustomerISN = ?" +
				" and RecordedDate = ?",
				new Object[]{bank, branch, new Long(customerISN), DateUtil.parseSqlDate(dPDate)});
		try{
			if(!rs.next()){
				throw new Exception("No Record found");
			}
			rs.beforeFirst();
			recordExist=true;
		}catch(Exception nre){
			// Any exception while probing, not only an empty result, is reported as "no record"
			// (false).
			recordExist=false;
		}
		if(recordExist){
			rs.beforeFirst();
			rs.next();
			// Unlike the header readers, this test is on "Y", so a flag value other than Y or N
			// passes as not calculated.
			if(rs.getString("DPCalculatedFlag").equalsIgnoreCase("Y")){
				throw new EJBException("Drawing power already calculated, for entered details");
			}
		}
		return recordExist;
	}
	
	
	
	/**
	 * Bank/branch variant of the header reader. Apart from the two extra bound filters, the flag
	 * rule and the exceptions are the same.
	 */
	public Hashtable getManualSubMHeaderDetails(String bank, String branch,long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		Hashtable manSubMHdrDetHash = new Hashtable();
		RowSet rs = null;
		try{
			rs = getDataMgr().getRowSet("select * from ManualSubMHeader where "+
				"Bank=?  and Branch=  ?  and "+
				" CustomerISN = ?" +
				" and RecordedDate = ?",
				new Object[]{bank, branch, new Long(customerISN), DateUtil.parseSqlDate(dPDate)});
			boolean recordExist=false;
			try{
				if(!rs.next()){
					throw new Exception("No Record found");
				}
				rs.beforeFirst();
				recordExist=true;
			}catch(Exception nre){
				throw new EJBException("No Drawing Power details found");
			}
			if(recordExist){
				rs.beforeFirst();
				rs.next();
				if(rs.getString("DPCalculatedFlag").equalsIgnoreCase("N")){
					if(rs.getString("Bank")!=null)
						manSubMHdrDetHash.put("Bank",rs.getString("Bank"));
					else
						manSubMHdrDetHash.put("Bank","NA");
					if(rs.getString("Branch")!=null)
						manSubMHdrDetHash.put("Branch",rs.getString("Branch"));
					else
						manSubMHdrDetHash.put("Branch","NA");
					if(rs.getString("CustomerId")!=null)
						manSubMHdrDetHash.put("CustomerId",rs.getString("CustomerId"));
					else
						manSubMHdrDetHash.put("CustomerId","NA");
					if(new Long(rs.getLong("CustomerISN"))!=null)
						manSubMHdrDetHash.put("CustomerISN",new Long(rs.getLong("CustomerISN")));
					else
						manSubMHdrDetHash.put("CustomerISN",new Long(0L));
					if(rs.getDate("RecordedDate")!=null)
						manSubMHdrDetHash.put("RecordedDate",rs.getDate("RecordedDate"));
					else
						manSubMHdrDetHash.put("RecordedDate",new Date(-1899,-11,-30));
					if(rs.getString("DPcalculatedFlag")!=null)
						manSubMHdrDetHash.put("DPcalculatedFlag",rs.getString("DPcalculatedFlag"));
					else
						manSubMHdrDetHash.put("DPcalculatedFlag","NA");
					if(rs.getString("OperatorId")!=null)
						manSubMHdrDetHash.put("OperatorId",rs.getString("OperatorId"));
					else
						manSubMHdrDetHash.put("OperatorId","NA");
				}
				else{
					throw new EJBException("Drawing power already calculated, cannot delete details");
				}
			}
		}finally{
			rs=null;
		}
		return manSubMHdrDetHash;
	}
		
	
	
	/**
	 * Same lookup and flag rule as the bank/branch header reader; only the message for a
	 * calculated flag differs.
	 */
	public Hashtable getManualSubMHdrDtls(String bank, String branch,long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		Hashtable manSubMHdrDetHash = new Hashtable();
		RowSet rs = null;
		try{
			rs = getDataMgr().getRowSet("select * from ManualSubMHeader where "+
				"Bank=?  and Branch=  ?  and "+
				" CustomerISN = ?" +
				" and RecordedDate = ?",
				new Object[]{bank, branch, new Long(customerISN), DateUtil.parseSqlDate(dPDate)});
			boolean recordExist=false;
			try{
				if(!rs.next()){
					throw new Exception("No Record found");
				}
				rs.beforeFirst();
				recordExist=true;
			}catch(Exception nre){
				throw new EJBException("No Drawing Power details found");
			}
			if(recordExist){
				rs.beforeFirst();
				rs.next();
				if(rs.getString("DPCalculatedFlag").equalsIgnoreCase("N")){
					if(rs.getString("Bank")!=null)
						manSubMHdrDetHash.put("Bank",rs.getString("Bank"));
					else
						manSubMHdrDetHash.put("Bank","NA");
					if(rs.getString("Branch")!=null)
						manSubMHdrDetHash.put("Branch",rs.getString("Branch"));
					else
						manSubMHdrDetHash.put("Branch","NA");
					if(rs.getString("CustomerId")!=null)
						manSubMHdrDetHash.put("CustomerId",rs.getString("CustomerId"));
					else
						manSubMHdrDetHash.put("CustomerId","NA");
					if(new Long(rs.getLong("CustomerISN"))!=null)
						manSubMHdrDetHash.put("CustomerISN",new Long(rs.getLong("CustomerISN")));
					else
						manSubMHdrDetHash.put("CustomerISN",new Long(0L));
					if(rs.getDate("RecordedDate")!=null)
						manSubMHdrDetHash.put("RecordedDate",rs.getDate("RecordedDate"));
					else
						manSubMHdrDetHash.put("RecordedDate",new Date(-1899,-11,-30));
					if(rs.getString("DPcalculatedFlag")!=null)
						manSubMHdrDetHash.put("DPcalculatedFlag",rs.getString("DPcalculatedFlag"));
					else
						manSubMHdrDetHash.put("DPcalculatedFlag","NA");
					if(rs.getString("OperatorId")!=null)
						manSubMHdrDetHash.put("OperatorId",rs.getString("OperatorId"));
					else
						manSubMHdrDetHash.put("OperatorId","NA");
				}
				else{
					// A flag other than "N" ends here, so an empty map is never returned for an
					// existing header row.
					throw new EJBException("Drawing power already calculated.");
				}
			}
		}finally{
			rs=null;
		}
		return manSubMHdrDetHash;
	}

// Methods that read, delete, update and describe manual sub-limit, header and total capital
// limit records for drawing power.
	/**
	 * Reads the ManualSubMHeader record for the given bank, branch and
	 * customer ISN into a Hashtable, using "NA" for missing text values.
	 */
	public Hashtable getManualSubMHdrDtls(String bank, String branch,
			long lngCustomerISN) throws Exception {
		SimpleDateFormat sdfCurrentDate = new SimpleDateFormat("dd-MMM-yyyy");
		Hashtable htDrawingPowerCtlrDetails = new Hashtable();
		DataCtlr dataCtlrEJBRef=null;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
				dataCtlrEJBRef = dataCtlrEJBHome.create();
		String str;
		RowSet rs;
		try {

			// Bank and branch go through sqlLiteral so an embedded quote cannot end the literal.
			// CustomerISN is a long and needs no quoting.
			str = "select * from ManualSubMHeader where Bank='" + sqlLiteral(bank)
							+ "'  and Branch=  '" + sqlLiteral(branch)
							+ "'  and  CustomerISN = " + lngCustomerISN;

			rs=dataCtlrEJBRef.getRowSet(str);
			boolean booResult = false;
			try {
				// Calling next moves the cursor, so beforeFirst restores it for the read below.
				// Any exception here, including "No Record found", becomes "No Drawing Power
				// details found".
				if (!rs.next()) {
					throw new Exception("No Record found");
				} else {
					rs.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new EJBException("No Drawing Power details found");
			}

			if (booResult) {
				// Only the first matching row is read; any further rows are ignored.
				rs.first();
				if (rs.getString("Bank") != null) {
					htDrawingPowerCtlrDetails.put("Bank", rs.getString("Bank"));
				} else {
					htDrawingPowerCtlrDetails.put("Bank", "NA");
				}

				if (rs.getString("Branch") != null) {
					htDrawingPowerCtlrDetails
							.put("Branch", rs.getString("Branch"));
				} else {
					htDrawingPowerCtlrDetails.put("Branch", "NA");
				}
				if (rs.getString("CustomerId") != null) {
					htDrawingPowerCtlrDetails.put("CustomerId", rs
							.getString("CustomerId"));
				} else {
					htDrawingPowerCtlrDetails.put("CustomerId", "NA");
				}
				if (new Long(rs.getLong("CustomerISN")) != null) {
					htDrawingPowerCtlrDetails.put("CustomerISN", new Long(rs
							.getLong("CustomerISN")));
				} else {
					htDrawingPowerCtlrDetails.put("CustomerISN", new Long(0));
				}
				// getDate returns null for SQL NULL, which is what selects the placeholder branch.
				if (rs.getDate("RecordedDate") != null) {
					htDrawingPowerCtlrDetails.put("RecordedDate",
							rs.getDate("RecordedDate"));
				} else {
					// placeholder date when no recorded date is stored
					htDrawingPowerCtlrDetails.put("RecordedDate", new Date(-1899,-11,-30));
				}
				

				if (rs.getString("DPcalculatedFlag") != null) {
					htDrawingPowerCtlrDetails.put("DPcalculatedFlag", rs
							.getString("DPcalculatedFlag"));
				} else {
					htDrawingPowerCtlrDetails.put("DPcalculatedFlag", "NA");
				}
				if (rs.getString("OperatorId") != null) {
					htDrawingPowerCtlrDetails.put("OperatorId", rs
							.getString("OperatorId"));
				} else {
					htDrawingPowerCtlrDetails.put("OperatorId", "NA");
				}
			}
		} finally {
			rs=null;
			dataCtlrEJBRef=null;
			dataCtlrEJBHome=null;
			str=null;
		}

		return htDrawingPowerCtlrDetails;
	}







	public int deleteManualSubMHeaderDetails(long lngCustomerISN,
			java.util.Date dtRecordedDate) throws SQLException, Exception {
		DataCtlr dataCtlrEJBRef=null;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
				dataCtlrEJBRef = dataCtlrEJBHome.create();
		String str="";
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		// The text is day, three-letter month and four-digit year. The month abbreviation follows
		// the JVM default locale, and it must match how RecordedDate is compared in the database.
		String strRecorded = format.format(dtRecordedDate);
		int intResultSubMHeader = 0;
		int intResultSubMDetails = 0;
		int intResult = 0;
		try {
			// Header rows are deleted first. If none match, the method throws before
			// ManualSubMDetails is touched.
			str = "delete ManualSubMHeader where CustomerISN =  "
					+ lngCustomerISN + " and RecordedDate = '" + strRecorded
					+ "'";
			intResultSubMHeader = dataCtlrEJBRef.deleteRecord(str);
			if (intResultSubMHeader == 0) {
				throw new EJBException("Problem in Drawing Power Deletion");
			}

			str = "delete ManualSubMDetails where CustomerISN = "
					+ lngCustomerISN + " and RecordedDate = '" + strRecorded
					+ "'";
			// A header that has no detail rows also ends in this exception, after the header
			// delete has already run in this call.
			intResultSubMDetails = dataCtlrEJBRef.deleteRecord(str);
			if (intResultSubMDetails == 0) {
				throw new EJBException("Problem in Drawing Power Deletion");
			}
			// Returns the number of detail rows deleted, not header rows.
			intResult = intResultSubMDetails;
		} finally {
			str=null;
			format=null;
			strRecorded=null;
			dataCtlrEJBRef=null;
			dataCtlrEJBHome=null;
		}
			return intResult;
	}

	/**
	 * Same two deletes as the overload without bank, narrowed by bank and branch as well.
	 */
	public int deleteManualSubMHeaderDetails(String bank, String branch,
			long lngCustomerISN, java.util.Date dtRecordedDate)
			throws SQLException, Exception {
		DataCtlr dataCtlrEJBRef=null;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		String str="";
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecorded = format.format(dtRecordedDate);
		int intResultSubMHeader = 0;
		int intResultSubMDetails = 0;
		int intResult = 0;
		try {
			str = "delete ManualSubMHeader where Bank='" + sqlLiteral(bank)
					+ "'  and Branch=  '" + sqlLiteral(branch)
					+ "'  and  CustomerISN =  " + lngCustomerISN
					+ " and RecordedDate = '" + strRecorded + "'";
			intResultSubMHeader = dataCtlrEJBRef.deleteRecord(str);
			if (intResultSubMHeader == 0) {
				throw new EJBException("Problem in Drawing Power Deletion");
			}

			str = "delete ManualSubMDetails where Bank='" + sqlLiteral(bank)
					+ "'  and Branch=  '" + sqlLiteral(branch) + "'  and  CustomerISN = "
					+ lngCustomerISN + " and RecordedDate = '" + strRecorded
					+ "'";
			intResultSubMDetails = dataCtlrEJBRef.deleteRecord(str);
			if (intResultSubMDetails == 0) {
				throw new EJBException("Problem in Drawing Power Deletion");
			}
			intResult = intResultSubMDetails;
			}
		finally
		{
			str=null;
			format=null;
			strRecorded=null;
			dataCtlrEJBRef=null;
			dataCtlrEJBHome=null;
		}

		
		return intResult;
	}

	/**
	 * Reads CustomerISN (Long), LimitCode, SubLimitCode, UpdateDP, SubLimitDP (Double) and five
	 * Date keys from htDetails. A missing or wrongly typed key fails before any query. The three
	 * submission and effective dates are formatted even when no update follows.
	 */
	public int updateCustomerSubLimitsManual(Hashtable htDetails)
			throws SQLException, Exception {
		DataCtlr dataCtlrEJBRef=null;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		RowSet rs;
		int intResultSubLimit = 0;
		long lngCustId = ((Long) htDetails.get("CustomerISN")).longValue();
		String strLimitCode = (String) htDetails.get("LimitCode");
		String strSubLimitCode = (String) htDetails.get("SubLimitCode");
		String strUpdateDP = (String) htDetails.get("UpdateDP");
		double dblSubLimitDP = ((Double) htDetails.get("SubLimitDP"))
				.doubleValue();
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String strDocSubmissionDate = format.format((java.util.Date) htDetails
				.get("DocsSubmissionDate"));
		String strDPEffectivefrom = format.format((java.util.Date) htDetails
				.get("DPEffectiveFrom"));
		String strDPEffectiveTo = format.format((java.util.Date) htDetails
				.get("DPEffectiveTo"));
		java.util.Date dtRSRecordedDate = (java.util.Date) htDetails
				.get("RSSubMDetailsRecordedDate");
		java.util.Date dtEnteredRecordedDate = (java.util.Date) htDetails
				.get("EnteredRecordedDate");
		String str="";
		try {
			// The update runs only when both recorded dates are equal to the millisecond and
			// UpdateDP is exactly "Y". Otherwise nothing is written and 0 is returned. A missing
			// UpdateDP throws NullPointerException.
			if (dtRSRecordedDate.compareTo(dtEnteredRecordedDate) == 0
					&& strUpdateDP.equals("Y")) {
				str = "select SubLimitAmount,CalculatedDP from CustomerSubLimits where CustomerISN ="
						+ lngCustId
						+ " and Limitcode='"
						+ sqlLiteral(strLimitCode)
						+ "' and SubLimitCode ='" + sqlLiteral(strSubLimitCode) + "'";
				rs=dataCtlrEJBRef.getRowSet(str);
				boolean booResult = false;
				if (!rs.next()) {
					throw new Exception("No Record found");
				} else {
					rs.beforeFirst();
					booResult = true;
				}

				if (booResult) {
					rs.beforeFirst();
					rs.next();
					double dblSubLimitAmount = new Double(
							rs.getDouble("SubLimitAmount")).doubleValue();
					double dblCalculatedDP = new Double(
							rs.getDouble("CalculatedDP")).doubleValue();

					// actual and current DP are capped at the sub-limit amount
					double dblCurrentDP = 0;
					double dblAcutalDP = 0;
					// For example, SubLimitAmount 500000 and SubLimitDP 650000 give ActualDP and
					// CurrentDP of 500000, while CalculatedDP still gets 650000.
					if (dblSubLimitAmount >= dblSubLimitDP) {
						dblAcutalDP = dblSubLimitDP;
						dblCurrentDP = dblSubLimitDP;
					} else {
						dblAcutalDP = dblSubLimitAmount;
						dblCurrentDP = dblSubLimitAmount;
					}

					// Doubles are appended with Double.toString, so 10000000.0 appears in the SQL
					// text as 1.0E7.
					str = "update CustomerSubLimits set"
							+ "\tDocSubmissionDate = '"
							+ strDocSubmissionDate
							+ "',DPEffectiveFrom = '"
							+ strDPEffectivefrom
							+ "',DPEffectiveTo = '"
							+ strDPEffectiveTo
							+ "' ,CalculatedDP = "
							+ dblSubLimitDP
							+ " ,ActualDP = "
							+ dblAcutalDP
							+ ",\tCurrentDP ="
							+ dblCurrentDP
							+ " where"
							+ "\tCustomerISN = "
							+ lngCustId
							+ " and LimitCode = '"
							+ sqlLiteral(strLimitCode)
							+ "' and SubLimitCode = '" + sqlLiteral(strSubLimitCode) + "'";

					intResultSubLimit = dataCtlrEJBRef.updateRecord(str);
					if (intResultSubLimit == 0) {
						throw new EJBException(
								"Problem in Updating CustomerSubLimits");
					}
				}
			}
		}
		finally
		{
			rs=null;
			dataCtlrEJBRef=null;
			dataCtlrEJBHome=null;
			str=null;
		}
		return intResultSubLimit;
	}

	/**
	 * Unlike the overload without bank, this one has no recorded-date or UpdateDP condition and
	 * always writes through stored query 10344. Any failure, including a missing row or zero rows
	 * updated, is rethrown as an EJBException carrying only the message.
	 */
	public int updateCustomerSubLimitsManual(String bank, Hashtable htDetails)
			throws SQLException, Exception {
		RowSet rs;
		int intResultSubLimit = 0;
		long lngCustId = ((Long) htDetails.get("CustomerISN")).longValue();
		String strLimitCode = (String) htDetails.get("LimitCode");
		String strSubLimitCode = (String) htDetails.get("SubLimitCode");
		String strUpdateDP = (String) htDetails.get("UpdateDP");
		double dblSubLimitDP = ((Double) htDetails.get("SubLimitDP"))
				.doubleValue();
		double dblActualDP = dblSubLimitDP;
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		java.util.Date dtDocSubmissionDate = (java.util.Date) htDetails
				.get("DocsSubmissionDate");
		String strDocSubmissionDate = format.format(dtDocSubmissionDate);
		java.util.Date dtDPEffectiveFrom = (java.util.Date) htDetails
				.get("DPEffectiveFrom");
		String strDPEffectiveFrom = format.format(dtDPEffectiveFrom);
		java.util.Date dtDPEffectiveTo = (java.util.Date) htDetails
				.get("DPEffectiveTo");
		String strDPEffectiveTo = format.format(dtDPEffectiveTo);
		java.util.Date dtRSRecordedDate = (java.util.Date) htDetails
				.get("RSSubMDetailsRecordedDate");
		java.util.Date dtEnteredRecordedDate = (java.util.Date) htDetails
				.get("EnteredRecordedDate");

		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		try {
			String str = "select SubLimitAmount from CustomerSubLimits where Bank='"
					+ sqlLiteral(bank)
					+ "' and CustomerISN ="
					+ lngCustId
					+ " and Limitcode='"
					+ sqlLiteral(strLimitCode) + "' and SubLimitCode ='" + sqlLiteral(strSubLimitCode)
					+ "'";

			rs=dataCtlrEJBRef.getRowSet(str);
			boolean booResult = false;
			try {
				if (!rs.next()) {
					throw new Exception("No Record found");
				} else {
					rs.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new EJBException(e.getMessage());
			}

			if (booResult) {
				rs.beforeFirst();
				rs.next();
				double dblSubLimitAmount = new Double(
						rs.getDouble("SubLimitAmount")).doubleValue();
				// actual and current DP are capped at the sub-limit amount
				double dblCurrentDP = 0;
				double dblAcutalDP = 0;
				if (dblSubLimitAmount >= dblActualDP) {
					dblAcutalDP = dblActualDP;
					dblCurrentDP = dblActualDP;
				} else {
					dblAcutalDP = dblSubLimitAmount;
					dblCurrentDP = dblSubLimitAmount;
				}
				// Both vectors must stay the same length and in matching order. The first Double
				// is the uncapped SubLimitDP, the next two are the capped values.
				Vector vParamNames = new Vector();
				Vector vParamValues = new Vector();
				vParamNames.add("Date");
				vParamNames.add("Date");
				vParamNames.add("Date");
				vParamNames.add("Double");
				vParamNames.add("Double");
				vParamNames.add("Double");
				vParamNames.add("String");
				vParamNames.add("Long");
				vParamNames.add("String");
				vParamNames.add("String");
				
				vParamValues.add(dtDocSubmissionDate);
				vParamValues.add(dtDPEffectiveFrom);
				vParamValues.add(dtDPEffectiveTo);
				vParamValues.add(new Double(dblActualDP));
				vParamValues.add(new Double(dblAcutalDP));
				vParamValues.add(new Double(dblCurrentDP));
				vParamValues.add(bank);
				vParamValues.add(new Long(lngCustId));
				vParamValues.add(strLimitCode);
				vParamValues.add(strSubLimitCode);

				// stored query 10344 takes the parameter types and values above, in order
				intResultSubLimit = dataCtlrEJBRef.updateRecord(10344, vParamNames,vParamValues);
				if (intResultSubLimit == 0) {
					throw new EJBException("CustomerSubLimits not updated");
				}
			}
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		return intResultSubLimit;
	}

	/**
	 * Marks the header as calculated by setting DPCalculatedFlag to 'Y'. Zero matching rows throw.
	 */
	public int updateManualSubMHeader(long lngCustomerISN,
			java.util.Date dtRecordedDate) throws SQLException, Exception {
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataCtlrEJBRef = dataCtlrEJBHome.create(); 
		int intResult = 0;
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = format.format(dtRecordedDate);
		String str="";
		try {
			str = "update ManualSubMHeader set DPCalculatedFlag = 'Y'"
					+ " where CustomerISN = " + lngCustomerISN
					+ " and RecordedDate ='" + strRecordedDate + "'";
			
			intResult = dataCtlrEJBRef.updateRecord(str);
			if (intResult == 0) {
				throw new EJBException("Problem in Calculating Drawing Power ");
			}
		}
		finally
		{
			str=null;
			dataCtlrEJBHome=null;
			dataCtlrEJBRef=null;
			format=null;
			strRecordedDate=null;
		}
		return intResult;
	}

	/**
	 * Same as the overload without bank, with bank and branch added to the where clause.
	 */
	public int updateManualSubMHeader(String bank, String branch,
			long lngCustomerISN, java.util.Date dtRecordedDate)
			throws SQLException, Exception {
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataCtlrEJBRef = dataCtlrEJBHome.create(); 
		int intResult = 0;
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = format.format(dtRecordedDate);
		String str="";
		try {
			str = "update ManualSubMHeader set DPCalculatedFlag = 'Y'"
					+ " where Bank='" + sqlLiteral(bank) + "'  and Branch=  '" + sqlLiteral(branch)
					+ "'  and  CustomerISN = " + lngCustomerISN
					+ " and RecordedDate ='" + strRecordedDate + "'";
			intResult = dataCtlrEJBRef.updateRecord(str);
			if (intResult == 0) {
				throw new EJBException("Problem in Calculating Drawing Power ");
			}
		}
		finally
		{
			str=null;
			dataCtlrEJBHome=null;
			dataCtlrEJBRef=null;
			format=null;
			strRecordedDate=null;
		}
		return intResult;
	}

	/**
	 * Passes the Date object itself to stored query 10345 rather than the dd-MMM-yyyy text, and
	 * also records the operator.
	 */
	public int updateManualSubMHeader(long lngCustomerISN,
			java.util.Date dtRecordedDate, String strOperator) throws Exception {
		System.out.println("###########updateManualSubMHeader(lngCustomerISN, dtRecordedDate, strOperator)");
		int intResult = 0;
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = format.format(dtRecordedDate);
		String strDPCalculaatedFlag = "Y";
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataCtlrEJBRef = dataCtlrEJBHome.create(); 

		
		try {
			Vector vParamNames = new Vector();
			Vector vParamValues = new Vector();
			vParamNames.add("String");
			vParamNames.add("String");
			vParamNames.add("Long");
			vParamNames.add("Date");
			
			vParamValues.add(strDPCalculaatedFlag);
			vParamValues.add(strOperator);
			vParamValues.add(new Long(lngCustomerISN));
			vParamValues.add(dtRecordedDate);
			// stored query 10345 takes the flag, operator, customer ISN and recorded date
			intResult = dataCtlrEJBRef.updateRecord(10345, vParamNames,vParamValues);
			if (intResult == 0) {
				throw new EJBException("Problem in Calculating Drawing Power ");
			}
		}
		finally
		{
			strRecordedDate=null;
			strDPCalculaatedFlag=null;
		}
		return intResult;
	}

	/**
	 * Every CustTotalCapLimit row is rewritten, with no bank or customer filter, and the sum
	 * matches on LimitCode alone. Sub-limits of all customers sharing a code are therefore added
	 * together. A code with no sub-limit rows gets NULL, because SQL sum over no rows is NULL and
	 * the nvl only covers null amounts. An empty table ends in an exception.
	 */
	public int updateCustTotalCapsLimits() throws SQLException, Exception {
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataCtlrEJBRef = dataCtlrEJBHome.create(); 
		int intResult = 0;

		try {
			String str = "update CustTotalCapLimit"
					+ " set LimitAmount = (select sum(nvl(SubLimitAmount,0))"
					+ " from  CustomerSubLimits"
					+ " where   CustomerSubLimits.LimitCode=CustTotalCapLimit.LimitCode)";
			intResult = dataCtlrEJBRef.updateRecord(str);
			if (intResult == 0) {
				throw new EJBException("Problem in Calculating Drawing Power ");
			}
		} finally {
			
		}
		return intResult;
	}

	/**
	 * Recomputes LimitAmount for each limit code of one customer in one bank. A customer with no
	 * CustTotalCapLimit rows ends in an exception.
	 */
	public int updateCustTotalCapsLimits(String bank, long lngCustomerISN)
			throws SQLException, Exception {
		RowSet rowSet,rs;
		int intResult = 0;
		String str;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		
		dataCtlrEJBRef = dataCtlrEJBHome.create();

		try {
			str = "Select limitcode from CustTotalCapLimit where CustomerISN="
					+ lngCustomerISN + " and Bank='" + sqlLiteral(bank) + "'";
			rowSet = dataCtlrEJBRef.getRowSet(str);

			boolean booResult = false;
			try {
				if (!rowSet.next()) {
					throw new Exception("No Record found");
				} else {
					rowSet.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new EJBException("No records found in CustTotalCapLimit");
			}

			// each limit code's total becomes the sum of its sub-limit amounts
			while (rowSet.next()) {
				String strCustTotalCapsLimitCode = rowSet
						.getString("Limitcode");
				str = "select sum(nvl(SubLimitAmount,0)) from CustomerSubLimits where Bank='"
						+ sqlLiteral(bank)
						+ "' and LimitCode='"
						+ sqlLiteral(strCustTotalCapsLimitCode)
						+ "' and CustomerISN="
						+ lngCustomerISN
						+ "";
				rs = dataCtlrEJBRef.getRowSet(str);
				boolean resultBool = false;
				try {
					if (!rs.next()) {
						throw new Exception("No Record found");
					} else {
						rs.beforeFirst();
						resultBool = true;
					}
				} catch (Exception e) {
					throw new EJBException(
							"No sum of sublimitAmount found in CustomerSubLimits");
				}

				// An aggregate without group by always returns one row, so the check above only
				// fails on a query error. A NULL sum reads as 0 through getDouble, so a limit code
				// with no sub-limits is stored with LimitAmount 0.
				rs.beforeFirst();
				rs.next();
				double dblLimitAmount = rs.getDouble(1);
				str = "update CustTotalCapLimit set LimitAmount= "
						+ dblLimitAmount + " where Bank='" + sqlLiteral(bank)
						+ "'and LimitCode='" + sqlLiteral(strCustTotalCapsLimitCode)
						+ "' and CustomerISN=" + lngCustomerISN + "";
				intResult = dataCtlrEJBRef.updateRecord(str);
				if (intResult == 0) {
					throw new EJBException(
							"Problem in Calculating Drawing Power ");
				}
			}
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			
		}
		return intResult;
	}

	/**
	 * An unknown limit code raises EJBException "Incorrect Limit code". A NULL description is
	 * returned as null.
	 */
	public String getLimitCodeDescription(String strLimitCode)
			throws SQLException, Exception {
		RowSet rowSet;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		String strResult = "";
		String strSql="";
		try {
			strSql = "select Description from LimitCodes where LimitCode = '"
					+ sqlLiteral(strLimitCode) + "'";
			rowSet=dataCtlrEJBRef.getRowSet(strSql);
			boolean booResult = false;
			try {
				if (!rowSet.next()) {
					throw new Exception("No Record found");
				} else {
					rowSet.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new EJBException("Incorrect Limit code");
			}

			rowSet.beforeFirst();
			rowSet.next();

			strResult = rowSet.getString("Description");
		} finally {
			rowSet = null;
			dataCtlrEJBHome = null;
			dataCtlrEJBRef = null;
		}

		return strResult;

	}

	/**
	 * Unlike the one-argument overload, a missing code is reported as a plain Exception with a
	 * user-facing message.
	 */
	public String getLimitCodeDescription(String bank, String strLimitCode)
			throws SQLException, Exception {
		RowSet rowSet;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		String strResult = "";
		String strSql="";
		try {

			strSql = "select Description from LimitCodes where Bank='" + sqlLiteral(bank)
					+ "'  and  LimitCode = '" + sqlLiteral(strLimitCode) + "'";
			boolean booResult = false;
			rowSet=dataCtlrEJBRef.getRowSet(strSql);
			try {
				if (!rowSet.next()) {
					throw new Exception("No Record found");
				} else {
					rowSet.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new Exception("Incorrect Limit Code. "
						+ "Please Enter Correct Limit Code.");
			}
			rowSet.first();
			strResult = rowSet.getString("Description");

		} finally {
			rowSet = null;
			dataCtlrEJBRef = null;
			dataCtlrEJBHome = null;
		}

		return strResult;
	}

	/**
	 * The result holds only "LimitAmount" as a Double. A NULL amount reads as 0.0.
	 */
	public Hashtable getCustTotalCapLimitsDetails(long lngCustomerISN,
			String strLimitCode) throws SQLException, Exception {
		RowSet rowSet;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		Hashtable htCustTotalCapLimitsDetails = new Hashtable();
		String strSql="";
		try {
			strSql = "select LimitAmount "
					+ " from CustTotalCapLimit where CustomerISN = "
					+ lngCustomerISN + " and LimitCode = '" + sqlLiteral(strLimitCode)
					+ "'";

			rowSet=dataCtlrEJBRef.getRowSet(strSql);
			boolean booResult = false;
			try {
				if (!rowSet.next()) {
					throw new Exception("No Record found");
				} else {
					rowSet.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new EJBException("Incorrect Limit code or CustomerISN");
			}

			rowSet.beforeFirst();
			rowSet.next();

			htCustTotalCapLimitsDetails.put("LimitAmount", new Double(rowSet
					.getDouble("LimitAmount")));
		} finally {
			rowSet = null;
			dataCtlrEJBHome = null;
			dataCtlrEJBRef = null;
		}

		return htCustTotalCapLimitsDetails;
	}

	/**
	 * Every failure inside the try, including rowset errors, is reported with the same "Record not
	 * found" message.
	 */
	public Hashtable getCustTotalCapLimitsDetails(String bank,
			long lngCustomerISN, String strLimitCode) throws SQLException,
			Exception {
		RowSet rowSet;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		
		dataCtlrEJBRef = dataCtlrEJBHome.create();

		Hashtable htCustTotalCapLimitsDetails = new Hashtable();
		String strSql="";
		try {
			strSql = "select LimitAmount "
					+ " from CustTotalCapLimit where Bank='" + sqlLiteral(bank)
					+ "' and CustomerISN = " + lngCustomerISN
					+ " and LimitCode = '" + sqlLiteral(strLimitCode) + "'";
			rowSet=dataCtlrEJBRef.getRowSet(strSql);
			boolean booResult = false;
			if (!rowSet.next()) {
				throw new Exception("No Record found");
			} else {
				rowSet.beforeFirst();
				booResult = true;
			}

			if (booResult) {
				rowSet.first();
				htCustTotalCapLimitsDetails.put("LimitAmount", new Double(
						rowSet.getDouble("LimitAmount")));
			}
		} catch (Exception e) {
			throw new Exception(
					"Record not found in CustTotalCapLimit for entered Limit Code");
		} finally {
			rowSet = null;
			dataCtlrEJBHome = null;
			dataCtlrEJBRef = null;
			strSql=null;
		}

		return htCustTotalCapLimitsDetails;
	}

	/**
	 * The message of any failure is wrapped in an EJBException and prefixed with a newline,
	 * "error" and a newline.
	 */
	public String getSubLimitCodesDescription(String strLimitCode,
			String strSubLimitCode) throws SQLException, Exception {
		RowSet rowSet;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");

		dataCtlrEJBRef = dataCtlrEJBHome.create();
		String strSubLimitCodeDescription = "";
		String strSql="";
		try {

			strSql = "select Description from SubLimitCodes"
					+ " where LimitCode = '" + sqlLiteral(strLimitCode)
					+ "' and SubLimitCode = '" + sqlLiteral(strSubLimitCode) + "'";

				rowSet=dataCtlrEJBRef.getRowSet(strSql);
				boolean booResult = false;
				try {
					if (!rowSet.next()) {
						throw new Exception("No Record found");
					} else {
						rowSet.beforeFirst();
						booResult = true;
					}
				} catch (Exception e) {
					throw new Exception("Invalid Sub Limit Code");
				}
			rowSet.beforeFirst();
			rowSet.next();
			strSubLimitCodeDescription = rowSet.getString("Description");
		} catch (Exception e) {
			throw new EJBException("\nerror\n" + e.getMessage());
		} finally {
			rowSet = null;
			dataCtlrEJBRef = null;
			dataCtlrEJBHome = null;
			strSql=null;
		}
		return strSubLimitCodeDescription;
	}

	// Doubles single quotes so a value stays inside its SQL string literal.
    /**
     * Doubles each single quote so the value stays inside one quoted SQL literal, for example a'b
     * becomes a''b. A null comes back as null, and concatenation then writes the text null between
     * the quotes.
     */
	private static String sqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }


	public String getSubLimitCodesDescription(String strBank,
		String strLimitCode, String strSubLimitCode)
		throws SQLException, Exception
	{
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		String strDescription = "";
		RowSet rowNamesRowSet = null;
		try
		{
			rowNamesRowSet = ctrlData.getRowSet(
				"select Description from SubLimitCodes where Bank='" + strBank
					+ "'" + "  and LimitCode = '" + strLimitCode
					+ "' and SubLimitCode = '" + strSubLimitCode + "'");
			try
			{
				if (rowNamesRowSet.next())
				{
					rowNamesRowSet.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
			}
			catch (Exception e)
			{
				throw new Exception(
					"Incorrect Sub Limit Code. Please enter correct Sub Limit Code.");
			}
			rowNamesRowSet.first();
			strDescription = rowNamesRowSet.getString("Description");
			return strDescription;
		}
		finally
		{
			rowNamesRowSet = null;
			ctrlData = null;
		}
	}

	public Hashtable getCustomerSubLimitsDetails(long lCustomerIsn,
		String strLimitCode, String strSubLimitCode)
		throws SQLException, Exception
	{
		RowSet rowCustomerSubLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		Hashtable htCustomerSubLimitsDetails = new Hashtable();
		try
		{
			rowCustomerSubLimitsDetails = ctrlData.getRowSet(
				"select ActualDP,CalculatedDP,CurrentDP,DocSubmissionDate,DPeffectiveFrom,DPeffectiveTo,SubLimitAmount,MaxSubLimitAmount, CurrentLimitAmount from CustomerSubLimits where CustomerISN = "
					+ lCustomerIsn + " and LimitCode = '" + strLimitCode
					+ "' and SubLimitCode = '" + strSubLimitCode + "'");
			boolean blnFlag = false;
			if (rowCustomerSubLimitsDetails.next())
			{
				rowCustomerSubLimitsDetails.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}
			blnFlag = true;
			if (blnFlag == false)
			{
				throw new EJBException(
					"Details from CustomerSubLimits for CutomerISN ,LimitCode,SubLimitCode ");
			}
			rowCustomerSubLimitsDetails.beforeFirst();
			rowCustomerSubLimitsDetails.next();
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("SubLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("SubLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("SubLimitAmount")));
			}

			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("MaxSubLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("MaxSubLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("MaxSubLimitAmount")));
			}

			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CurrentLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("CurrentLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CurrentLimitAmount")));
			}

			if (rowCustomerSubLimitsDetails
				.getDate("DocSubmissionDate") != null)
			{
				htCustomerSubLimitsDetails.put("DocSubmissionDate",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DocSubmissionDate"));
			}
			if (rowCustomerSubLimitsDetails.getDate("DPeffectiveFrom") != null)
			{
				htCustomerSubLimitsDetails.put("DPeffectiveFrom",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DPeffectiveFrom"));
			}
			if (rowCustomerSubLimitsDetails.getDate("DPeffectiveTo") != null)
			{
				htCustomerSubLimitsDetails.put("DPeffectiveTo",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DPeffectiveTo"));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("ActualDP")) != null))
			{
				htCustomerSubLimitsDetails.put("ActualDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("ActualDP")));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CalculatedDP")) != null))
			{
				htCustomerSubLimitsDetails.put("CalculatedDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CalculatedDP")));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CurrentDP")) != null))
			{
				htCustomerSubLimitsDetails.put("CurrentDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CurrentDP")));
			}
		}
		finally
		{
			rowCustomerSubLimitsDetails = null;
			ctrlData = null;

		}

		return htCustomerSubLimitsDetails;
	}

	public Hashtable getCustomerSubLimitsDetails(String strBank,
		long lCustomerIsn, String strLimitCode, String strSubLimitCode)
		throws SQLException, Exception
	{
		RowSet rowCustomerSubLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		Hashtable htCustomerSubLimitsDetails = new Hashtable();
		try
		{
			rowCustomerSubLimitsDetails = ctrlData.getRowSet(
				"select ActualDP,CalculatedDP,CurrentDP,DocSubmissionDate,DPeffectiveFrom,DPeffectiveTo,SubLimitAmount,MaxSubLimitAmount, CurrentLimitAmount from CustomerSubLimits where Bank='"
					+ strBank + "'" + "  and CustomerISN = " + lCustomerIsn
					+ " and LimitCode = '" + strLimitCode
					+ "' and SubLimitCode = '" + strSubLimitCode + "'");
			boolean blnFlag = false;
			if (rowCustomerSubLimitsDetails.next())
			{
				rowCustomerSubLimitsDetails.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}
			blnFlag = true;
			if (blnFlag == false)
			{
				throw new EJBException(
					"Details from CustomerSubLimits for CutomerISN ,LimitCode,SubLimitCode ");
			}
			rowCustomerSubLimitsDetails.beforeFirst();
			rowCustomerSubLimitsDetails.next();
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("SubLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("SubLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("SubLimitAmount")));
			}

			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("MaxSubLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("MaxSubLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("MaxSubLimitAmount")));
			}

			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CurrentLimitAmount")) != null))
			{
				htCustomerSubLimitsDetails.put("CurrentLimitAmount",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CurrentLimitAmount")));
			}

			if (rowCustomerSubLimitsDetails
				.getDate("DocSubmissionDate") != null)
			{
				htCustomerSubLimitsDetails.put("DocSubmissionDate",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DocSubmissionDate"));
			}
			if (rowCustomerSubLimitsDetails.getDate("DPeffectiveFrom") != null)
			{
				htCustomerSubLimitsDetails.put("DPeffectiveFrom",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DPeffectiveFrom"));
			}
			if (rowCustomerSubLimitsDetails.getDate("DPeffectiveTo") != null)
			{
				htCustomerSubLimitsDetails.put("DPeffectiveTo",
					(java.util.Date) rowCustomerSubLimitsDetails
						.getDate("DPeffectiveTo"));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("ActualDP")) != null))
			{
				htCustomerSubLimitsDetails.put("ActualDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("ActualDP")));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CalculatedDP")) != null))
			{
				htCustomerSubLimitsDetails.put("CalculatedDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CalculatedDP")));
			}
			if ((new Double(rowCustomerSubLimitsDetails
				.getDouble("CurrentDP")) != null))
			{
				htCustomerSubLimitsDetails.put("CurrentDP",
					new Double(rowCustomerSubLimitsDetails
						.getDouble("CurrentDP")));
			}
		}
		finally
		{
			rowCustomerSubLimitsDetails = null;
			ctrlData = null;

		}

		return htCustomerSubLimitsDetails;
	}

	public RowSet getCustomerSubLimitsDetails(String strBank,
		long lCustomerIsn, String strLimitCode) throws Exception
	{
		RowSet rowCustomerSubLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		try
		{
			try
			{
				rowCustomerSubLimitsDetails = ctrlData.getRowSet(
					"select * from CustomerSubLimits where Bank='" + strBank
						+ "'" + "  and CustomerISN = " + lCustomerIsn
						+ " and LimitCode = '" + strLimitCode + "'");
				if (rowCustomerSubLimitsDetails.next())
				{
					rowCustomerSubLimitsDetails.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
			}
			catch (Exception e)
			{
				throw new Exception(
					"Customer SubLimit details not found for entered Customer Id and Limit Code");
			}
			return rowCustomerSubLimitsDetails;
		}
		finally
		{
			ctrlData = null;
		}
	}

	public String setCurrency(String strBank, String strBranch)
		throws SQLException, Exception
	{
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		String strBaseCurrency = "";
		RowSet rowBaseCurrency = null;
		try
		{
			rowBaseCurrency = ctrlData.getRowSet(
				"select Basecurrency from BranchParameters where Bank='"
					+ strBank + "' and branch='" + strBranch + "'");
			boolean blnFlag = true;
			try
			{
				if (rowBaseCurrency.next())
				{
					rowBaseCurrency.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new EJBException("No BaseCurrencyFound for Bank='"
					+ strBank + "' and branch='" + strBranch + "'");
			}
			if (blnFlag)
			{
				rowBaseCurrency.beforeFirst();
				rowBaseCurrency.next();
				strBaseCurrency = rowBaseCurrency.getString("Basecurrency");
			}

		}
		finally
		{
			rowBaseCurrency = null;
			ctrlData = null;

		}
		return strBaseCurrency;
	}

	public String getCurrencyCodeDescription(String strCurrencyCode)
		throws SQLException, Exception
	{
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		String strCurrencyCodeDescription = "";
		RowSet rowCurrencyDetails = null;
		try
		{
			rowCurrencyDetails = ctrlData.getRowSet(
				"select Description from Currencies where CurrencyCode = '"
					+ strCurrencyCode + "'");
			boolean blnFlag = false;
			try
			{
				if (rowCurrencyDetails.next())
				{
					rowCurrencyDetails.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new EJBException(
					"Currency Not defined in Table Please Check");
			}
			rowCurrencyDetails.beforeFirst();
			rowCurrencyDetails.next();
			strCurrencyCodeDescription = rowCurrencyDetails
				.getString("Description");
		}
		finally
		{
			rowCurrencyDetails = null;
			ctrlData = null;
		}
		return strCurrencyCodeDescription;
	}

	public String getCurrencyCodeDescription(String strBank,
		String strCurrencyCode) throws SQLException, Exception
	{
		String strCurrencyCodeDescription = "";
		RowSet rowCurrencyDetails = null;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		try
		{
			rowCurrencyDetails = ctrlData.getRowSet(
				"select Description from Currencies where Bank='" + strBank
					+ "'" + "  and CurrencyCode = '" + strCurrencyCode + "'");
			boolean blnFlag = false;
			try
			{
				if (rowCurrencyDetails.next())
				{
					rowCurrencyDetails.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new Exception(
					"Currency Not defined in Table Please Check");
			}

			rowCurrencyDetails.first();
			strCurrencyCodeDescription = rowCurrencyDetails
				.getString("Description");
		}
		finally
		{
			rowCurrencyDetails = null;
			ctrlData = null;

		}
		return strCurrencyCodeDescription;
	}

	public Hashtable getCustCurrLimitsDetails(long lCustomerIsn,
		String strLimitCode, String strSubLimitCode, String strCurrencyCode)
		throws SQLException, Exception
	{
		RowSet rowCustCurrLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		Hashtable htCustCurrLimitsDetails = new Hashtable();
		try
		{
			rowCustCurrLimitsDetails = ctrlData
				.getRowSet("select * from CustCurrLimits where CustomerISN = "
					+ lCustomerIsn + " and LimitCode = '" + strLimitCode
					+ "' and SubLimitCode = '" + strSubLimitCode
					+ "' and CurrencyCode = '" + strCurrencyCode + "'");
			boolean blnFlag = false;
			if (rowCustCurrLimitsDetails.next())
			{
				rowCustCurrLimitsDetails.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}
			blnFlag = true;
			if (blnFlag == false)
			{
				throw new EJBException(
					"Customer Currency Limits Details Not Found");
			}

			rowCustCurrLimitsDetails.beforeFirst();
			rowCustCurrLimitsDetails.next();

			if (rowCustCurrLimitsDetails.getString("Bank") != null)
			{
				htCustCurrLimitsDetails.put("Bank",
					rowCustCurrLimitsDetails.getString("Bank"));
			}
			if (rowCustCurrLimitsDetails.getString("Branch") != null)
			{
				htCustCurrLimitsDetails.put("Branch",
					rowCustCurrLimitsDetails.getString("Branch"));
			}
			if (rowCustCurrLimitsDetails.getString("CustomerId") != null)
			{
				htCustCurrLimitsDetails.put("CustomerId",
					rowCustCurrLimitsDetails.getString("CustomerId"));
			}
			if ((new Long(rowCustCurrLimitsDetails
				.getLong("CustomerISN")) != null))
			{
				htCustCurrLimitsDetails.put("CustomerISN",
					new Long(rowCustCurrLimitsDetails.getLong("CustomerISN")));
			}
			if (rowCustCurrLimitsDetails.getString("LimitCode") != null)
			{
				htCustCurrLimitsDetails.put("LimitCode",
					rowCustCurrLimitsDetails.getString("LimitCode"));
			}
			if (rowCustCurrLimitsDetails.getString("SubLimitCode") != null)
			{
				htCustCurrLimitsDetails.put("SubLimitCode",
					rowCustCurrLimitsDetails.getString("SubLimitCode"));
			}
			if (rowCustCurrLimitsDetails.getString("CurrencyCode") != null)
			{
				htCustCurrLimitsDetails.put("CurrencyCode",
					rowCustCurrLimitsDetails.getString("CurrencyCode"));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrencyLimit")) != null))
			{
				htCustCurrLimitsDetails.put("CurrencyLimit",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrencyLimit")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrencyMaxLimit")) != null))
			{
				htCustCurrLimitsDetails.put("CurrencyMaxLimit",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrencyMaxLimit")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("ExchangeRate")) != null))
			{
				htCustCurrLimitsDetails.put("ExchangeRate",
					new Double(rowCustCurrLimitsDetails
						.getDouble("ExchangeRate")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("ActualDP")) != null))
			{
				htCustCurrLimitsDetails.put("ActualDP",
					new Double(rowCustCurrLimitsDetails.getDouble("ActualDP")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrentDP")) != null))
			{
				htCustCurrLimitsDetails.put("CurrentDP", new Double(
					rowCustCurrLimitsDetails.getDouble("CurrentDP")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrentLimitAmt")) != null))
			{
				htCustCurrLimitsDetails.put("CurrentLimitAmt",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrentLimitAmt")));
			}
			if (rowCustCurrLimitsDetails
				.getDate("DPeffectiveFrom") != null)
			{
				htCustCurrLimitsDetails.put("DPeffectiveFrom",
					(java.util.Date) rowCustCurrLimitsDetails
						.getDate("DPeffectiveFrom"));
			}
			if (rowCustCurrLimitsDetails
				.getDate("DPeffectiveTo") != null)
			{
				htCustCurrLimitsDetails.put("DPeffectiveTo",
					(java.util.Date) rowCustCurrLimitsDetails
						.getDate("DPeffectiveTo"));
			}

		}
		finally
		{
			rowCustCurrLimitsDetails = null;
			ctrlData = null;

		}
		return htCustCurrLimitsDetails;
	}

	public Hashtable getCustCurrLimitsDetails(String strBank,
		String strBranch, long lCustomerIsn, String strLimitCode,
		String strSubLimitCode, String strCurrencyCode)
		throws SQLException, Exception
	{
		RowSet rowCustCurrLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		Hashtable htCustCurrLimitsDetails = new Hashtable();
		try
		{
			rowCustCurrLimitsDetails = ctrlData.getRowSet(
				"select * from CustCurrLimits where Bank='" + strBank + "' "
					+ " and Branch=  '" + strBranch + "' "
					+ " and  CustomerISN = " + lCustomerIsn
					+ " and LimitCode = '" + strLimitCode
					+ "' and SubLimitCode = '" + strSubLimitCode
					+ "' and CurrencyCode = '" + strCurrencyCode + "'");
			boolean blnFlag = false;
			try
			{
				if (rowCustCurrLimitsDetails.next())
				{
					rowCustCurrLimitsDetails.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new EJBException(e.getMessage());
			}

			if (blnFlag == false)
			{
				throw new EJBException(
					"Customer Currency Limits Details Not Found");
			}
			rowCustCurrLimitsDetails.beforeFirst();
			rowCustCurrLimitsDetails.next();

			if (rowCustCurrLimitsDetails.getString("Bank") != null)
			{
				htCustCurrLimitsDetails.put("Bank",
					rowCustCurrLimitsDetails.getString("Bank"));
			}
			if (rowCustCurrLimitsDetails.getString("Branch") != null)
			{
				htCustCurrLimitsDetails.put("Branch",
					rowCustCurrLimitsDetails.getString("Branch"));
			}
			if (rowCustCurrLimitsDetails.getString("CustomerId") != null)
			{
				htCustCurrLimitsDetails.put("CustomerId",
					rowCustCurrLimitsDetails.getString("CustomerId"));
			}
			if ((new Long(rowCustCurrLimitsDetails
				.getLong("CustomerISN")) != null))
			{
				htCustCurrLimitsDetails.put("CustomerISN",
					new Long(rowCustCurrLimitsDetails.getLong("CustomerISN")));
			}
			if (rowCustCurrLimitsDetails.getString("LimitCode") != null)
			{
				htCustCurrLimitsDetails.put("LimitCode",
					rowCustCurrLimitsDetails.getString("LimitCode"));
			}
			if (rowCustCurrLimitsDetails.getString("SubLimitCode") != null)
			{
				htCustCurrLimitsDetails.put("SubLimitCode",
					rowCustCurrLimitsDetails.getString("SubLimitCode"));
			}
			if (rowCustCurrLimitsDetails.getString("CurrencyCode") != null)
			{
				htCustCurrLimitsDetails.put("CurrencyCode",
					rowCustCurrLimitsDetails.getString("CurrencyCode"));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrencyLimit")) != null))
			{
				htCustCurrLimitsDetails.put("CurrencyLimit",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrencyLimit")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrencyMaxLimit")) != null))
			{
				htCustCurrLimitsDetails.put("CurrencyMaxLimit",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrencyMaxLimit")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("ExchangeRate")) != null))
			{
				htCustCurrLimitsDetails.put("ExchangeRate",
					new Double(rowCustCurrLimitsDetails
						.getDouble("ExchangeRate")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("ActualDP")) != null))
			{
				htCustCurrLimitsDetails.put("ActualDP",
					new Double(rowCustCurrLimitsDetails.getDouble("ActualDP")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrentDP")) != null))
			{
				htCustCurrLimitsDetails.put("CurrentDP", new Double(
					rowCustCurrLimitsDetails.getDouble("CurrentDP")));
			}
			if ((new Double(rowCustCurrLimitsDetails
				.getDouble("CurrentLimitAmt")) != null))
			{
				htCustCurrLimitsDetails.put("CurrentLimitAmt",
					new Double(rowCustCurrLimitsDetails
						.getDouble("CurrentLimitAmt")));
			}
			if (rowCustCurrLimitsDetails
				.getDate("DPeffectiveFrom") != null)
			{
				htCustCurrLimitsDetails.put("DPeffectiveFrom",
					(java.util.Date) rowCustCurrLimitsDetails
						.getDate("DPeffectiveFrom"));
			}
			if (rowCustCurrLimitsDetails
				.getDate("DPeffectiveTo") != null)
			{
				htCustCurrLimitsDetails.put("DPeffectiveTo",
					(java.util.Date) rowCustCurrLimitsDetails
						.getDate("DPeffectiveTo"));
			}
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			rowCustCurrLimitsDetails = null;
			ctrlData = null;

		}

		return htCustCurrLimitsDetails;
	}

	public RowSet getCustCurrLimitsDetails(String strBank, String strBranch,
		long lCustomerIsn, String strLimitCode, String strSublimitCode)
		throws Exception
	{
		RowSet rowCustCurrLimitsDetails;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		boolean blnFlag = false;

		try
		{
			try
			{
				rowCustCurrLimitsDetails = ctrlData.getRowSet(
					"select * from CustCurrLimits where Bank='" + strBank + "' "
						+ " and Branch=  '" + strBranch + "' "
						+ " and  CustomerISN = " + lCustomerIsn
						+ " and LimitCode = '" + strLimitCode
						+ "' and SubLimitCode = '" + strSublimitCode + "'");
				if (rowCustCurrLimitsDetails.next())
				{
					rowCustCurrLimitsDetails.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new Exception(
					"Customer Currency Limits Details Not Found");
			}

			return rowCustCurrLimitsDetails;
		}
		finally
		{
			rowCustCurrLimitsDetails = null;
			ctrlData = null;
		}
	}

	public boolean checkToSubLimitCode(String strFromLimitCode,
		String strToLimitCode, String strFromSubLimitCode,
		String strToSubLimitCode) throws SQLException, Exception
	{
		if (strFromLimitCode.equals(strToLimitCode) && strToSubLimitCode
			.equals(strFromSubLimitCode))
		{
			throw new EJBException("From and To Limit codes cannot be the same");
		}
		return true;
	}

	public int setRate() throws SQLException, Exception
	{
		return 1;
	}

	public double getExchangeRate(String strBank, String strFromCurrency,
		String strToCurrency) throws SQLException, Exception
	{
		RowSet rowROESLR;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		double dblROESLR = 0;
		try
		{
			rowROESLR = ctrlData.getRowSet(
				"select rate from ExchangeRates where Bank='" + strBank + "'"
					+ " and FromCurrency='" + strFromCurrency
					+ "' and ToCurrencyCode='" + strToCurrency
					+ "' and ActualNotional='A' AND RateType='TTS'");
			rowROESLR.beforeFirst();
			boolean blnFlag = false;
			try
			{
				if (rowROESLR.next())
				{
					rowROESLR.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new EJBException("NO ExchangeRate found ");
			}
			rowROESLR.beforeFirst();
			rowROESLR.next();
			dblROESLR = rowROESLR.getDouble("Rate");
		}
		finally
		{
			rowROESLR = null;
			ctrlData = null;

		}

		return dblROESLR;
	}

	public double getExchangeRate(DHash hsRequest) throws SQLException,
		Exception
	{
		RowSet rowROESLR;
		DataCtlr ctrlData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
			.create();
		double dblROESLR = 0;
		String strBank = hsRequest.getString("strBank");
		String strFromCurrency = hsRequest.getString(
			"strFromSublimitCurrencyCode");
		String strToCurrency = hsRequest.getString(
			"strToSublimitCurrencyCode");
		try
		{
			rowROESLR = ctrlData.getRowSet(
				"select rate from ExchangeRates where Bank='" + strBank + "'"
					+ " and FromCurrency='" + strFromCurrency
					+ "' and ToCurrencyCode='" + strToCurrency
					+ "' and ActualNotional='A' AND RateType='TTS'");
			rowROESLR.beforeFirst();
			boolean blnFlag = false;
			try
			{
				if (rowROESLR.next())
				{
					rowROESLR.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
				blnFlag = true;
			}
			catch (Exception e)
			{
				blnFlag = false;
				throw new EJBException("NO ExchangeRate found ");
			}

			rowROESLR.beforeFirst();
			rowROESLR.next();
			dblROESLR = rowROESLR.getDouble("Rate");
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			ctrlData = null;
			rowROESLR = null;
		}

		return dblROESLR;
	}

/*
 * Session bean that moves limit amounts between customer limit rows and records each transfer.
 * Every statement runs through a DataCtlr bean looked up in EJBHomeCache. The overloads that take
 * a bank, or a bank and branch, add those columns to the WHERE clause.
 */

	//doubles single quotes so the value stays inside its SQL string literal
    /**
     * Doubles single quotes so that the value stays within an SQL string literal.
     */
	private static String escapeLiteral(String strValue) {
        // Doubling quotes keeps the value inside its quoted SQL literal, so a'b becomes a''b. A
        // null value passes through, and string concatenation then writes the text null between
        // the quotes.
        return strValue == null ? null : strValue.replaceAll("'", "''");
    }
	
	public boolean getTransferLimitAmount(double amount,double rate,double currentLimitAmount,double availableAmount,double maxCurrLmtAmt)throws SQLException,Exception
	{
		// The converted amount (amount times rate) is tested first against what is available, then
		// against the currency ceiling. For example, amount 100 at rate 1.5 gives 150, which fails
		// if 120 is available. With 150 available, a current limit of 900 and a maximum of 1000,
		// it fails because 1050 > 1000. Equal values pass. This method never returns false; every
		// rejection is an exception.
		if (amount*rate > availableAmount)
			throw new Exception("Amount greater than amount available for transfer" );
		else if ((amount*rate+currentLimitAmount) > maxCurrLmtAmt)
			throw new Exception("Transfer amount + existing limit will exceed maximum Currency Limit Amount" );
		return true;
	}

	public int updateCustCurrLimitsAddXfrLmtAmt(Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		// Unboxing a missing or null CustomerISN or TransferLimitAmount entry throws a
		// NullPointerException before any SQL is built. In the overloads that have a catch block,
		// this happens before the try and is not wrapped.
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("FromMainLimitCode");
		String strFromSubLimitCode  = (String)ht.get("FromSubLimitCode");
		String fromCurrencyCode=(String)ht.get("FromCurrencySubLimitCode");
		String strQuery = "";
	
		int updateCount=0;
	   	try
			{
			 strQuery = "update CustCurrLimits set " +
							"CurrentLimitAmt = " +
							"nvl(CurrentLimitAmt ,0)+ " + 
							dTransferLimitAmount +" where " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"' and CurrencyCode = '"+escapeLiteral(fromCurrencyCode)+"'";
			updateCount =  dcRemote.updateRecord(strQuery);
	
			// A zero row count means no limit row matched the key. Throwing here turns a wrong key
			// into an error instead of a silent no-op.
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}
		
		/**
		 * Same as the Hashtable-only form, but restricted to one bank and branch. The currency
		 * code is always part of the key here.
		 */
		public int updateCustCurrLimitsAddXfrLmtAmt(String bank, String branch, Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("FromMainLimitCode");
		String strFromSubLimitCode  = (String)ht.get("FromSubLimitCode");
		String fromCurrencyCode=(String)ht.get("FromCurrencySubLimitCode");
		
		String strQuery = "";
	
		int updateCount=0;
	   	try
			{
			 strQuery = "update CustCurrLimits set " +
							"CurrentLimitAmt = " +
							"nvl(CurrentLimitAmt ,0)+ " + 
							dTransferLimitAmount +" where Bank='"+escapeLiteral(bank)+"'  and Branch=  '"+escapeLiteral(branch)+"'  and " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"' and CurrencyCode = '"+escapeLiteral(fromCurrencyCode)+"'";
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	public int updateCustCurrLimitsSubXfrLmtAmt(Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		String strMultiCurrency = (String)ht.get("strMultiCurrency");
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("FromMainLimitCode");
		String strFromSubLimitCode  = (String)ht.get("FromSubLimitCode");
			
		String strQuery = "";
	
		int updateCount=0;
	  	try
			{

	    		// A missing strMultiCurrency entry raises a NullPointerException here, inside the
	    		// try, so it reaches the caller as an EJBException.
	    		if (strMultiCurrency.equalsIgnoreCase("Y"))
			 {
				String strFromCurrencySubLimitCode = "";
				strFromCurrencySubLimitCode = (String)ht.get("FromCurrencySubLimitCode");
				strQuery = "update CustCurrLimits set " +
                                			"CurrentLimitAmt = " +
				                        "nvl(CurrentLimitAmt ,0)- " + 
                                			dTransferLimitAmount +" where " +
				                        "CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"' and CurrencyCode = '"+escapeLiteral(strFromCurrencySubLimitCode)+"'"; 
			 }
			else
			{
				// Without the multi-currency flag there is no CurrencyCode condition, so every
				// currency row under this limit and sub-limit is reduced.
				strQuery = "update CustCurrLimits set " +
                                			"CurrentLimitAmt = " +
				                        "nvl(CurrentLimitAmt ,0)- " + 
                                			dTransferLimitAmount +" where " +
				                        "CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"'"; 
			}
			
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		catch(Exception e)	
			{
			// This also catches the zero-row EJBException thrown above and rethrows a new one.
			// Only the message survives; the original cause is not attached.
			throw new EJBException(e.getMessage());
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

 /**
  * Subtracting counterpart of the bank and branch add. It always filters on the currency code.
  */
 public int updateCustCurrLimitsSubXfrLmtAmt(String bank, String branch, Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("FromMainLimitCode");
		String strFromSubLimitCode  = (String)ht.get("FromSubLimitCode");
		String fromCurrencyCode=(String)ht.get("FromCurrencySubLimitCode");
		String strQuery = "";
	
		int updateCount=0;
	   	try
			{
			 strQuery = "update CustCurrLimits set " +
							"CurrentLimitAmt = " +
							"nvl(CurrentLimitAmt ,0)- " + 
							dTransferLimitAmount +" where Bank='"+escapeLiteral(bank)+"'  and Branch=  '"+escapeLiteral(branch)+"'  and " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"' and CurrencyCode = '"+escapeLiteral(fromCurrencyCode)+"'";
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}


	public int updateCustCurrLimitsAddExchangeRate(Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		String strMultiCurrency = (String)ht.get("strMultiCurrency");
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("LimitCode");
		String strFromSubLimitCode  = (String)ht.get("SubLimitCode");
		
			
		String strQuery = "";
	
		int updateCount=0;

		try
			{
	
     if (strMultiCurrency.equalsIgnoreCase("Y"))
			 {
				String strFromCurrencySubLimitCode = "";
				strFromCurrencySubLimitCode = (String)ht.get("CurrencySubLimitCode");
			
				strQuery = "update CustCurrLimits set " +
                                			"CurrentLimitAmt = " +
				                        "nvl(CurrentLimitAmt ,0)+ " + 
                                			"("+ dTransferLimitAmount +" * nvl(ExchangeRate,0))" +" where " +
				                        "CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"' and CurrencyCode = '"+escapeLiteral(strFromCurrencySubLimitCode)+"'";			
			 }
	      
      else
      {
				strQuery = "update CustCurrLimits set "+
                                			"CurrentLimitAmt = "+
				                        "nvl(CurrentLimitAmt ,0)+ " + 
                                			"("+ dTransferLimitAmount +" * nvl(ExchangeRate,0))" +" where "+
				                        "CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "' and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"'";
      }		
		updateCount = dcRemote.updateRecord(strQuery);
	
		if (updateCount==0) 
		throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		catch(Exception e)
			{
			throw new EJBException(e.getMessage());
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}
		
		public int updateCustCurrLimitsAddExchangeRate(String bank, String branch, Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		long lCustomerISN = (Long)ht.get("CustomerISN");
		double dTransferLimitAmount = (Double)ht.get("TransferLimitAmount");
		String strFromMainLimitCode  = (String)ht.get("LimitCode");
		String strFromSubLimitCode  = (String)ht.get("SubLimitCode");
		String fromCurrencyCode=(String)ht.get("CurrencySubLimitCode");
		
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			 strQuery = "update CustCurrLimits set "+
							"CurrentLimitAmt = "+
							"nvl(CurrentLimitAmt, 0)+ " +
							"("+ dTransferLimitAmount +" * nvl(ExchangeRate, 1))" +" where Bank='"+escapeLiteral(bank)+"'  and Branch=  '"+escapeLiteral(branch)+"'  and  "+
							"CustomerISN = "+ lCustomerISN +
							" and LimitCode = '" + escapeLiteral(strFromMainLimitCode) + "'"+
							" and SubLimitCode = '"+ escapeLiteral(strFromSubLimitCode) +"'" +" and CurrencyCode = '"+escapeLiteral(fromCurrencyCode)+"'";		
		updateCount = dcRemote.updateRecord(strQuery);
	
		if (updateCount==0) 
		throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		catch(Exception e)
			{
			throw new EJBException(e.getMessage());
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	/**
	 * Reduces CustomerSubLimits.CurrentLimitAmount by dAmount * dRate for one customer, limit and
	 * sub-limit.
	 */
	public int updateCustomerSubLimitsSubRate(long lCustomerISN, double dRate, double dAmount, String strMainLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			strQuery = "update CustomerSubLimits set "+
					"CurrentLimitAmount = "+
					"nvl(CurrentLimitAmount ,0)- "+ dAmount + " * "+dRate+" where "+
					"CustomerISN = "+ lCustomerISN + " and LimitCode = '"+escapeLiteral(strMainLimitCode)+"' and SubLimitCode = '"+escapeLiteral(strSubLimitCode)+"'" ;
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

		public int updateCustomerSubLimitsSubRate(String bank, long lCustomerISN, double dRate, double dAmount, String strMainLimitCode, String strSubLimitCode, String sourceScenario) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			// Only the value transferfromAcc, in any letter case, adds the product back. Every
			// other value subtracts it. A null sourceScenario fails inside the try and surfaces as
			// an EJBException.
			if(sourceScenario.equalsIgnoreCase("transferfromAcc"))
			{
			strQuery = "update CustomerSubLimits set "+
					"CurrentLimitAmount = "+
					"nvl(CurrentLimitAmount ,0) + "+ dAmount + " * "+dRate+" where Bank='"+escapeLiteral(bank)+"' and  CustomerISN = "+ lCustomerISN + " and LimitCode = '"+escapeLiteral(strMainLimitCode)+"' and SubLimitCode = '"+escapeLiteral(strSubLimitCode)+"'" ;
			}
			else
			{
			strQuery = "update CustomerSubLimits set "+
					"CurrentLimitAmount = "+
					"nvl(CurrentLimitAmount ,0) - "+ dAmount + " * "+dRate+" where Bank='"+escapeLiteral(bank)+"' and  CustomerISN = "+ lCustomerISN + " and LimitCode = '"+escapeLiteral(strMainLimitCode)+"' and SubLimitCode = '"+escapeLiteral(strSubLimitCode)+"'" ;
			
			}
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("CurrentLimitAmount not updated"); 
			}
		catch(Exception e)
			{
			throw new EJBException(e.getMessage());
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	/**
	 * Adds dAmount * dRate to CustomerSubLimits.CurrentLimitAmount. The parentheses make the
	 * product explicit; the result is the same as without them.
	 */
	public int updateCustomerSubLimitsAddRate(long lCustomerISN, double dRate, double dAmount, String strMainLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String  strQuery = "";
	
		int updateCount=0;

		try
			{
			strQuery = "update CustomerSubLimits set "+
					"CurrentLimitAmount = "+
					"nvl(CurrentLimitAmount ,0)+"+ "("+ dAmount + " * "+dRate+")"+" where "+
					"CustomerISN = "+ lCustomerISN + " and LimitCode = '"+escapeLiteral(strMainLimitCode)+"' and SubLimitCode = '"+escapeLiteral(strSubLimitCode)+"'" ;
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	public int updateCustomerSubLimitsAddRate(String bank, long lCustomerISN, double dRate, double dAmount, String strMainLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String  strQuery = "";
	
		int updateCount=0;

		try
			{
			strQuery = "update CustomerSubLimits set "+
					"CurrentLimitAmount = "+
					"nvl(CurrentLimitAmount ,0)+"+ "("+ dAmount + " * "+dRate+")"+" where Bank='"+escapeLiteral(bank)+"'  and  "+
					"CustomerISN = "+ lCustomerISN + " and LimitCode = '"+escapeLiteral(strMainLimitCode)+"' and SubLimitCode = '"+escapeLiteral(strSubLimitCode)+"'" ;
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	public int updateCustTotalCapLimitAddRate(long lCustomerISN, double dRate, double dAmount, String strLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			// CustTotalCapLimit is keyed here by customer and limit code only.
			strQuery = "update CustTotalCapLimit set " +
							"LimitAmount = " +
							"nvl(LimitAmount ,0)+ " + 
							 dAmount + " * " +dRate+" where " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strLimitCode) + "'";
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	public int updateCustTotalCapLimitAddRate(String bank, long lCustomerISN, double dRate, double dAmount, String strLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			strQuery = "update CustTotalCapLimit set " +
							"LimitAmount = " +
							"nvl(LimitAmount ,0)+ " + 
							 dAmount + " * " +dRate+" where Bank='"+escapeLiteral(bank)+"'  and " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strLimitCode) + "'";
	
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

	 public int updateCustTotalCapLimitSubRate(long lCustomerISN, double dRate, double dAmount, String strLimitCode, String strSubLimitCode, boolean minusOperator) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			// When minusOperator is true the product is subtracted; when it is false it is added.
			// The two statements are otherwise identical.
			if(minusOperator)
			strQuery = "update CustTotalCapLimit set " +
							"LimitAmount = " +
							"nvl(LimitAmount ,0)"+ " - " + 
							 dAmount + " * " +dRate+" where " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strLimitCode) + "'";
			else
			strQuery = "update CustTotalCapLimit set " +
							"LimitAmount = " +
							"nvl(LimitAmount ,0)" + " + " + 
							 dAmount + " * " +dRate+" where " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strLimitCode) + "'";
			
		
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}

 public int updateCustTotalCapLimitSubRate(String bank, long lCustomerISN, double dRate, double dAmount, String strLimitCode, String strSubLimitCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			
			strQuery = "update CustTotalCapLimit set " +
							"LimitAmount = " +
							"nvl(LimitAmount ,0)"+ "- " + 
							 dAmount + " * " +dRate+" where Bank='"+escapeLiteral(bank)+"'  and " +
							"CustomerISN = "+ lCustomerISN + " and LimitCode = '" + escapeLiteral(strLimitCode) + "'";
		
			updateCount =  dcRemote.updateRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in updating CurrentLimitAmount"); 
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
			}
	
		return updateCount; 
		}


	/**
	 * Inserts one LimitXfrHistory row from the Hashtable. TransferAmount, Rate and TransferDate
	 * must be present, or unboxing and formatting fail.
	 */
	public int createLimitXfrHistory(Hashtable ht) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
		String strBank = (String)ht.get("Bank");
		String strBranch = (String)ht.get("Branch");
		String strCustomerID = (String)ht.get("CustomerID");
		long lCustomerISN = (Long)ht.get("CustomerISN");
		Date dTransferDate = (Date)ht.get("TransferDate");

		// The pattern uses the JVM default locale, so the month abbreviation in the stored text
		// follows that locale. A null TransferDate fails in format, before the try.
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
		String dtTransferDate=sdf.format(dTransferDate);
		
		String strFromMainLimitCode = (String)ht.get("FromMainLimitCode");
		String strFromSubLimitCode = (String)ht.get("FromSubLimitCode");
		String strFromCurrencySubLimitCode = (String)ht.get("FromCurrencySubLimitCode");
		String strToMainLimitCode = (String)ht.get("ToMainLimitCode");
		String strToSubLimitCode = (String)ht.get("ToSubLimitCode");
		String strToCurrencySubLimitCode = (String)ht.get("ToCurrencySubLimitCode");
		double dTransferAmount = (Double)ht.get("TransferAmount");
		double dRate = (Double)ht.get("Rate");
		String strOperatorId = (String)ht.get("OperatorId");
		
		String strQuery = "";
	
		int updateCount=0;

		try
			{
			strQuery = "insert into LimitXfrHistory"
						+ "\t(Bank,Branch,CustomerID,CustomerISN,TransferDate, FromLimitCode, FromSubLimitCode, ToLimitCode, ToSubLimitCode, FromCurrencyCode, ToCurrencyCode,TransferAmount, Rate, OperatorID,Timeentered) values"
						+ "\t('"+escapeLiteral(strBank)+"','"+escapeLiteral(strBranch)+"','"+escapeLiteral(strCustomerID)+"', "+ lCustomerISN + ", '" + dtTransferDate + "', '"+ escapeLiteral(strFromMainLimitCode) + "', '"+ escapeLiteral(strFromSubLimitCode) + "', '" + escapeLiteral(strToMainLimitCode) + "', '"+ escapeLiteral(strToSubLimitCode) +"', '"+escapeLiteral(strFromCurrencySubLimitCode)+"', '"+escapeLiteral(strToCurrencySubLimitCode)+"', "+ dTransferAmount +","+dRate+",'"+escapeLiteral(strOperatorId)+"',TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM'))" ;
	
			// A zero insert count is treated as a failure, just like a zero update count.
			updateCount =  dcRemote.addNewRecord(strQuery);
	
			if (updateCount==0) 
				throw new EJBException("Problem in inserting a new record in LimitstransferHistory"); 
			}
		catch(Exception e)
			{
			throw new EJBException(e.getMessage());	
			}
		finally
			{
			dcRemote=null;
			dcHome=null;
	    sdf = null;
			dtTransferDate = null;
			}
	
		return updateCount; 
		}

 /**
  * Returns the BranchName for a bank and branch. If no row exists, it throws an EJBException
  * instead of returning an empty name.
  */
 public String getBranchName(String strBankCode,String strBranchCode) throws SQLException,Exception
		{
		DataCtlrHome dcHome;
		DataCtlr dcRemote;
		dcHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dcRemote =dcHome.create();
	
		String strQuery = "";
		RowSet rsetPrimaryBranch = null;
		String strBranchName  = "";

		try
		{
			strQuery = "select BranchName from BranchMaster where Bank = '" + escapeLiteral(strBankCode) + "' and Branch ='" + escapeLiteral(strBranchCode) +"'" ;
	
			rsetPrimaryBranch = dcRemote.getRowSet(strQuery);		
	
	
			try
			{
				// next() only probes whether a row exists. Any failure in this block, including a
				// null row set, is reported as an incorrect branch code.
				if (rsetPrimaryBranch.next())
				{
					rsetPrimaryBranch.beforeFirst();
				}
				else
				{			
					throw new Exception("No Record found");
				}
	
			}
			catch(Exception e)
			{
					throw new EJBException("Incorrect Branch Code"); 
			}
			// Rewinding and stepping once reads the first row. If several rows match, the first
			// one returned wins. beforeFirst needs a scrollable row set.
			rsetPrimaryBranch.beforeFirst();
			rsetPrimaryBranch.next();
			strBranchName = rsetPrimaryBranch.getString("BranchName");

		}
	  	finally
			{
		
			dcRemote=null;
			dcHome=null;
			rsetPrimaryBranch=null;
			strQuery  = null;
			}
	
		return strBranchName; 
		}


 /**
  * Passes the whole Hashtable to ValidatorCtlr.valAccountISN and returns its result unchanged.
  */
 public boolean checkAccountISN(Hashtable ht) throws SQLException,Exception
	{
		ValidatorCtlrHome vcHome;
		ValidatorCtlr vcRemote;
		vcHome=(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		vcRemote = vcHome.create();
		try
		{
			return vcRemote.valAccountISN(ht);
		}
		finally
		{
			vcRemote=null;
			vcHome=null;
		}
	}

/*
 * Session bean for drawing-power and limit-transfer work. It holds no fields, so each method looks
 * up its controller home from EJBHomeCache on every call and keeps no state between calls.
 */
	
	
	/**
	 * Hands the whole parameter table to ValidatorCtlr.valLimitCodes and returns its answer
	 * unchanged. The finally block only clears local references.
	 */
	public boolean checkLimitCodes(Hashtable inParam) throws SQLException,Exception{
		ValidatorCtlrHome connectionctlrhome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		ValidatorCtlr connectionctlr = null;
		boolean retVal = false;
		try{
			connectionctlr = connectionctlrhome.create();
		    retVal = connectionctlr.valLimitCodes(inParam); 
		}
		finally{
			connectionctlr = null;
			connectionctlrhome = null;
		}
		return retVal;
		
	}
	/**
	 * This either returns true or throws EJBException; it never returns false, so callers get a
	 * failed check as an exception.
	 */
	public boolean valTransferLimitAmount(double outStandingAmt,double xfrAmt) throws SQLException,Exception{
		if(outStandingAmt > xfrAmt)
		throw new javax.ejb.EJBException("Transfer amount exceeds sanctioned limit for the account");
		
		return true;
		
	}
	/**
	 * The comparison is strict, so reaching the maximum exactly is allowed. With a maximum of 1000
	 * and a current amount of 800, adding 200 passes and adding 201 throws.
	 */
	public boolean valXfrLmtAmt(double currAmt,double amount,double maximumLimit) throws SQLException,Exception{
		if(currAmt+amount > maximumLimit)
			throw new javax.ejb.EJBException("'Transfer will cause amount to exceed maximum limit for currency'amount'");
		return true;
		
	}
	public int updateAccountMasterAddXfrLmtAmt(long accountISN, double xfrLmtAmt) throws SQLException,Exception{
		
		int retVal = 0;
			DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			DataCtlr datactlr = null;
			try{
				datactlr = datactlrhome.create();
				// nvl makes a null LimitSanctioned count as zero before the addition. The double
				// is joined into the SQL by Java string conversion.
				retVal = datactlr.updateRecord("update AccountMaster set LimitSanctioned = nvl(LimitSanctioned ,0)+ " + xfrLmtAmt+" where AccountISN = "+accountISN);
				
				// Zero rows updated means no account matched, and that is reported as an
				// exception. A returned count is therefore always nonzero.
				if(retVal==0)
					throw new javax.ejb.EJBException("Problem in updating the CustomerLimits");
			}
			finally{
				datactlr = null;
				datactlrhome = null;
			}
		
		return retVal;
}
	public int updateAccountMasterAddXfrLmtAmt(String bank,String branch,long accountISN, double xfrLmtAmt) throws SQLException,Exception{
		
		int retVal = 0;
			DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			DataCtlr datactlr = null;
			try{
				datactlr = datactlrhome.create();
				// Bank and branch are escaped with escapeSqlLiteral before being quoted, and they
				// narrow the match to one bank and branch as well as the ISN.
				retVal = datactlr.updateRecord("update AccountMaster set LimitSanctioned = nvl(LimitSanctioned ,0)+ " + xfrLmtAmt+" where Bank='" +escapeSqlLiteral(bank)+"'"+"  and Branch=  "+"'"+escapeSqlLiteral(branch)+"'"+"  and  AccountISN = "+accountISN);
				if(retVal==0)
					throw new javax.ejb.EJBException("Problem in updating the CustomerLimits");
			}
			finally{
				datactlr = null;
				datactlrhome = null;
			}
		
		return retVal;
}
	
	public int updateAccountMasterSubXfrLmtAmt(long accountISN, double xfrLmtAmt) throws SQLException,Exception{
		
		int retVal = 0;
			DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			DataCtlr datactlr = null;
			try{
				datactlr = datactlrhome.create();
				// nvl makes a null limit count as zero, so subtracting 500 from a null limit
				// stores -500.
				retVal = datactlr.updateRecord("update AccountMaster set LimitSanctioned = nvl(LimitSanctioned ,0)- " + xfrLmtAmt+" where AccountISN = "+accountISN);
				if(retVal==0)
					throw new javax.ejb.EJBException("Problem in updating the CustomerLimits");
			}
			finally{
				datactlr = null;
				datactlrhome = null;
			}
		
		return retVal;
}
	public int updateAccountMasterSubXfrLmtAmt(String bank,String branch,long accountISN, double xfrLmtAmt) throws SQLException,Exception{
		
		int retVal = 0;
			DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			// create() runs outside the try, so a failure there escapes unwrapped. Failures inside
			// the try are rewrapped below.
			DataCtlr datactlr = datactlrhome.create();
			try{
				retVal = datactlr.updateRecord("update AccountMaster set LimitSanctioned = nvl(LimitSanctioned ,0)- " + xfrLmtAmt+" where Bank='" +escapeSqlLiteral(bank)+"'"+"  and Branch=  "+"'"+escapeSqlLiteral(branch)+"'"+"  and  AccountISN = "+accountISN);
				if(retVal==0)
					throw new javax.ejb.EJBException("Problem in updating the CustomerLimits");
			}
			catch(Exception e)
			{
				// Every failure, including the zero-row one, becomes a new EJBException that
				// carries only the original message.
				throw new javax.ejb.EJBException(e.getMessage());
			}
			finally{
				datactlr = null;
				datactlrhome = null;
			}
		
		return retVal;
}

	/**
	 * Inserts one AccountXfrHistory row from inParam. CustomerISN and AccountISN must be Long
	 * values and TransferAmount must be a Double; a missing key fails on unboxing before anything
	 * is written.
	 */
	public int createAccountXfrHistory(Hashtable inParam) throws SQLException,Exception{
		
	    int retVal = 0;
	   DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			DataCtlr datactlr = datactlrhome.create();

			String strBank = (String)inParam.get("Bank");
			String strBranch = (String)inParam.get("Branch");
			String strCustomerId = (String)inParam.get("CustomerID");
			long lngCustomerISN = ((Long)inParam.get("CustomerISN")).longValue();
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			// TransferDate must be a java.util.Date. It is formatted here and also passed to
			// DateUtil for the timestamp.
			Date xfrDate 		= (Date)inParam.get("TransferDate");
			String strTransferDate = sdf .format(xfrDate);
			String strMainLimitCode = (String)inParam.get("LimitCode");
			String strSubLimitCode = (String)inParam.get("SubLimitCode");
			String strCurrencyCode = (String)inParam.get("CurrencyCode");
			String strAcBank = (String)inParam.get("AcBank");
			String strAcBranch = (String)inParam.get("AcBranch");
			String strModule = (String)inParam.get("Module");
			String strScheme = (String)inParam.get("SchemeCode");
			String strAccountNo = (String)inParam.get("AccountNo");
			long lngAccountISN = ((Long)inParam.get("AccountISN")).longValue();
			double lngXfrAmount = ((Double)inParam.get("TransferAmount")).doubleValue();
			String strOperatorId = (String)inParam.get("OperatorID");
			String strDpLimitFlag = (String)inParam.get("DPLimitFlag");
			String strFromToFlag = (String)inParam.get("FromToFlag");
			appendTimestamp(strTransferDate);
			Vector vtrFieldType = new Vector();
			Vector vtrFieldValues = new Vector();
			java.sql.Date dtActualLatestDate = DateUtil.parseSqlDate(xfrDate);
			java.sql.Timestamp tsActualLatestDate = DateUtil.getTimestamp(dtActualLatestDate);
			
			// The type vector and the value vector are matched by position. Any field added or
			// removed must change both vectors at the same index, and both must keep 19 entries.
			vtrFieldType.add("String");//strBank
			vtrFieldType.add("String");//strBranch
			vtrFieldType.add("String");//strCustomerId
			vtrFieldType.add("Long");//lngCustomerISN
			vtrFieldType.add("Date");//xfrDate
			vtrFieldType.add("String");//strMainLimitCode
			vtrFieldType.add("String");//strSubLimitCode
			vtrFieldType.add("String");//strCurrencyCode
			vtrFieldType.add("String");//strAcBank
			vtrFieldType.add("String");//strAcBranch
			vtrFieldType.add("String");//strModule
			vtrFieldType.add("String");//strScheme
			vtrFieldType.add("String");//strAccountNo
			vtrFieldType.add("Long");//lngAccountISN
			vtrFieldType.add("Double");//lngXfrAmount
			// DPLimitFlag and FromToFlag come before OperatorID here, which is not the order in
			// which they were read from inParam.
			vtrFieldType.add("String");//strDpLimitFlag
			vtrFieldType.add("String");//strFromToFlag
			vtrFieldType.add("String");//strOperatorId
			vtrFieldType.add("Timestamp");//tsActualLatestDate

			vtrFieldValues.add(strBank);
			vtrFieldValues.add(strBranch);
			vtrFieldValues.add(strCustomerId);
			vtrFieldValues.add(new Long(lngCustomerISN));
			vtrFieldValues.add(xfrDate);
	        vtrFieldValues.add(strMainLimitCode);
			vtrFieldValues.add(strSubLimitCode);
			vtrFieldValues.add(strCurrencyCode);
			vtrFieldValues.add(strAcBank);
			vtrFieldValues.add(strAcBranch);
			vtrFieldValues.add(strModule);
			vtrFieldValues.add(strScheme);
			vtrFieldValues.add(strAccountNo);
			vtrFieldValues.add(new Long(lngAccountISN));
			vtrFieldValues.add(new Double(lngXfrAmount));
			vtrFieldValues.add(strDpLimitFlag);
			vtrFieldValues.add(strFromToFlag);
			vtrFieldValues.add(strOperatorId);
			
			vtrFieldValues.add(tsActualLatestDate);
			
    		
				try{
					// 10343 identifies the AccountXfrHistory table
					retVal = datactlr.addNewRecord(10343,vtrFieldType,vtrFieldValues);
				if(retVal==0)
					throw new javax.ejb.EJBException("Problem in Inserting a record into AccountXfrHistory");
				}
				catch(Exception e)
				{
					// Only failures inside this try are rewrapped as EJBException. Failures from
					// create() or from reading inParam propagate as they are.
					throw new javax.ejb.EJBException(e.getMessage());
				}
				finally{
					datactlr = null;
					datactlrhome = null;
					vtrFieldType = null;
					vtrFieldValues = null;
				}
		return retVal;
}
	/**
	 * Returns one Hashtable per CustCurrLimits row. Each key carries the row index as a suffix, so
	 * the first row uses Bank0, Rate0 and so on, unlike the other overloads.
	 */
	public ArrayList getExchangeRateFromCurrency(long lngCustomerISN,String strLimitCode,String strSubLimitCode) throws SQLException,Exception{

		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr datactlr = null;
		RowSet rstDPRowSet = null;
		RowSet rstERRowSet = null;
		Hashtable tblRecord = null;
		ArrayList arrRowDetails = new ArrayList();
		try {
			datactlr = datactlrhome.create();
			rstDPRowSet = datactlr.getRowSet("select * from CustCurrLimits where CustomerISN = "+lngCustomerISN+" and LimitCode = '"+escapeSqlLiteral(strLimitCode)+"' and SubLimitCode = '"+escapeSqlLiteral(strSubLimitCode)+"'");
			// An empty result throws a plain Exception, so this method never returns an empty
			// list.
			if (!rstDPRowSet.next()) {
				throw new Exception("No Record found");
			}
			// Rewinds after the probe so that the loop starts at the first row.
			rstDPRowSet.beforeFirst();
			boolean blnRecordFound = true;
			if(!blnRecordFound) throw new javax.ejb.EJBException("Customer CurrencyLimits not found");
			int intRowCount = 0;
			rstDPRowSet.beforeFirst();
			while(rstDPRowSet.next())
			{
				tblRecord = new Hashtable();
				if(rstDPRowSet.getString("Bank") != null)
					tblRecord.put("Bank"+intRowCount,rstDPRowSet.getString("Bank"));
				if(rstDPRowSet.getString("Branch") != null)
					tblRecord.put("Branch"+intRowCount,rstDPRowSet.getString("Branch"));
				if(rstDPRowSet.getString("CustomerId") != null)
					tblRecord.put("CustomerId"+intRowCount,rstDPRowSet.getString("CustomerId"));
				// getLong and getDouble return 0 for SQL NULL, so these checks always pass and the
				// numeric keys are always present, holding 0 when the column is null.
				if(new Long(rstDPRowSet.getLong("CustomerISN")) != null)
					tblRecord.put("CustomerISN"+intRowCount,new Long(rstDPRowSet.getLong("CustomerISN")));
				if(rstDPRowSet.getString("LimitCode") != null)
					tblRecord.put("LimitCode"+intRowCount,rstDPRowSet.getString("LimitCode"));
				if(rstDPRowSet.getString("SubLimitCode") != null)
					tblRecord.put("SubLimitCode"+intRowCount,rstDPRowSet.getString("SubLimitCode"));
				if(rstDPRowSet.getString("CurrencyCode") != null)
					tblRecord.put("CurrencyCode"+intRowCount,rstDPRowSet.getString("CurrencyCode"));
				// CurrencyLimit is stored as a String, while the other amounts are stored as
				// Double.
				if(rstDPRowSet.getString("CurrencyLimit") != null)
					tblRecord.put("CurrencyLimit"+intRowCount,rstDPRowSet.getString("CurrencyLimit"));
				if(new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")) != null)
					tblRecord.put("CurrencyMaxLimit"+intRowCount,new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")));
				if(new Double(rstDPRowSet.getDouble("ExchangeRate")) != null)
					tblRecord.put("ExchangeRate"+intRowCount,new Double(rstDPRowSet.getDouble("ExchangeRate")));
				if(new Double(rstDPRowSet.getDouble("ActualDP")) != null)
					tblRecord.put("ActualDP"+intRowCount,new Double(rstDPRowSet.getDouble("ActualDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentDP")) != null)
					tblRecord.put("CurrentDP"+intRowCount,new Double(rstDPRowSet.getDouble("CurrentDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentLimitAmt")) != null)
					tblRecord.put("CurrentLimitAmt"+intRowCount,new Double(rstDPRowSet.getDouble("CurrentLimitAmt")));
				if(rstDPRowSet.getDate("DPeffectiveFrom") != null)
					tblRecord.put("DPeffectiveFrom"+intRowCount,rstDPRowSet.getDate("DPeffectiveFrom"));
				if(rstDPRowSet.getDate("DPeffectiveTo") != null)
					tblRecord.put("DPeffectiveTo"+intRowCount,rstDPRowSet.getDate("DPeffectiveTo"));

				String strCurrencyCode = rstDPRowSet.getString("CurrencyCode");
				// The rate is matched on currency alone. A null currency code is written into the
				// SQL as the text null.
				rstERRowSet = datactlr.getRowSet("select Rate from ExchangeRates where fromcurrency='"+escapeSqlLiteral(strCurrencyCode)+"'");
				try{
				if(!rstERRowSet.next()) throw new Exception("No Record found");
				rstERRowSet.beforeFirst();
				blnRecordFound = true;
				}
				catch(Exception e){
				 	// One missing rate aborts the whole call, and no partial list is returned.
				 	throw new javax.ejb.EJBException("Could not found ExchangeRate for fromcurrency='"+strCurrencyCode+"'");
				}
				if(blnRecordFound)
				{
					// With no ORDER BY, the Rate taken is whatever row the query returns first. It
					// is stored as a String.
					rstERRowSet.beforeFirst();
					rstERRowSet.next();
					tblRecord.put("Rate"+intRowCount,rstERRowSet.getString("Rate"));
				}

				// intRowCount always equals the list size here, so this appends the row.
				arrRowDetails.add(intRowCount,tblRecord);
				intRowCount++;
			}

		}
		finally {
			tblRecord = null;
			rstDPRowSet = null;
			rstERRowSet = null;
			datactlr = null;
			datactlrhome = null;
		}
		return arrRowDetails;
	}

	/**
	 * Keys here have no row suffix, so callers tell rows apart by their list index.
	 */
	public ArrayList getExchangeRateFromCurrency(String bank,String branch,long lngCustomerISN,String strLimitCode,String strSubLimitCode) throws SQLException,Exception{

		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr datactlr = null;
		RowSet rstDPRowSet = null;
		RowSet rstERRowSet = null;
		Hashtable tblRecord = null;
		ArrayList arrRowDetails = new ArrayList();
		try {
			datactlr = datactlrhome.create();
			rstDPRowSet = datactlr.getRowSet("select * from CustCurrLimits where Bank="+"'"+escapeSqlLiteral(bank)+"'"+"  and Branch=  "+"'"+escapeSqlLiteral(branch)+"'"+"  and  CustomerISN = "+lngCustomerISN+" and LimitCode = '"+escapeSqlLiteral(strLimitCode)+"' and SubLimitCode = '"+escapeSqlLiteral(strSubLimitCode)+"'");
			try{
			if (!rstDPRowSet.next()) {
				throw new Exception("No Record found");
			}
			rstDPRowSet.beforeFirst();
			}
			catch(Exception e)
			{
				// The no-row case is rethrown as EJBException with the message "No Record found".
				throw new javax.ejb.EJBException(e.getMessage());
			}
			boolean blnRecordFound = true;
			if(!blnRecordFound) throw new javax.ejb.EJBException("Customer CurrencyLimits not found");
			int intRowCount = 0;
			rstDPRowSet.beforeFirst();
			while(rstDPRowSet.next())
			{
				tblRecord = new Hashtable();
				if(rstDPRowSet.getString("Bank") != null)
					tblRecord.put("Bank",rstDPRowSet.getString("Bank"));
				if(rstDPRowSet.getString("Branch") != null)
					tblRecord.put("Branch",rstDPRowSet.getString("Branch"));
				if(rstDPRowSet.getString("CustomerId") != null)
					tblRecord.put("CustomerId",rstDPRowSet.getString("CustomerId"));
				if(new Long(rstDPRowSet.getLong("CustomerISN")) != null)
					tblRecord.put("CustomerISN",new Long(rstDPRowSet.getLong("CustomerISN")));
				if(rstDPRowSet.getString("LimitCode") != null)
					tblRecord.put("LimitCode",rstDPRowSet.getString("LimitCode"));
				if(rstDPRowSet.getString("SubLimitCode") != null)
					tblRecord.put("SubLimitCode",rstDPRowSet.getString("SubLimitCode"));
				
				String strCurrencyCode = rstDPRowSet.getString("CurrencyCode");
				if(strCurrencyCode != null)
					tblRecord.put("CurrencyCode",strCurrencyCode);
				if(rstDPRowSet.getString("CurrencyLimit") != null)
					tblRecord.put("CurrencyLimit",rstDPRowSet.getString("CurrencyLimit"));
				if(new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")) != null)
					tblRecord.put("CurrencyMaxLimit",new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")));
				if(new Double(rstDPRowSet.getDouble("ExchangeRate")) != null)
					tblRecord.put("ExchangeRate",new Double(rstDPRowSet.getDouble("ExchangeRate")));
				if(new Double(rstDPRowSet.getDouble("ActualDP")) != null)
					tblRecord.put("ActualDP",new Double(rstDPRowSet.getDouble("ActualDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentDP")) != null)
					tblRecord.put("CurrentDP",new Double(rstDPRowSet.getDouble("CurrentDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentLimitAmt")) != null)
					tblRecord.put("CurrentLimitAmt",new Double(rstDPRowSet.getDouble("CurrentLimitAmt")));
				if(rstDPRowSet.getDate("DPeffectiveFrom") != null)
					tblRecord.put("DPeffectiveFrom",rstDPRowSet.getDate("DPeffectiveFrom"));
				if(rstDPRowSet.getDate("DPeffectiveTo") != null)
					tblRecord.put("DPeffectiveTo",rstDPRowSet.getDate("DPeffectiveTo"));
				
				// Unlike the three-argument overload, the rate lookup is also filtered by bank.
				rstERRowSet = datactlr.getRowSet("select Rate from ExchangeRates where Bank='"+escapeSqlLiteral(bank)+"' and fromcurrency='"+escapeSqlLiteral(strCurrencyCode)+"'");
				try{
				if(!rstERRowSet.next()) throw new Exception("No Record found");
				rstERRowSet.beforeFirst();
				blnRecordFound = true;
				}
				catch(Exception e){
				 	throw new javax.ejb.EJBException("Could not find ExchangeRate for fromcurrency='"+strCurrencyCode+"'");
				}
				if(blnRecordFound)
				{
					rstERRowSet.beforeFirst();
					rstERRowSet.next();
					tblRecord.put("Rate",rstERRowSet.getString("Rate"));
				}

				arrRowDetails.add(intRowCount,tblRecord);
				intRowCount++;
			}

		}
		finally {
			tblRecord = null;
			rstDPRowSet = null;
			rstERRowSet = null;
			datactlr = null;
			datactlrhome = null;
		}
		return arrRowDetails;
	}
	
	
	/**
	 * inWCParams must hold lngCustomerISN as a Long. The bank, branch and limit codes are read
	 * from the strBank, strBranch, strFromMainLimitCode and strFromSubLimitCode keys.
	 */
	public ArrayList getExchangeRateFromCurrency(Map inWCParams) throws SQLException,Exception{

		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr datactlr = null;
		RowSet rstDPRowSet = null;
		Hashtable tblRecord = null;
		ArrayList arrRowDetails = new ArrayList();
		String bank = (String)inWCParams.get("strBank");
		String branch = (String)inWCParams.get("strBranch");
		String strLimitCode = (String)inWCParams.get("strFromMainLimitCode");
		String strSubLimitCode = (String)inWCParams.get("strFromSubLimitCode");
		long lngCustomerISN = ((Long)inWCParams.get("lngCustomerISN")).longValue();
	    String strFromCurrencyCode = (String)inWCParams.get("strBaseCurrency");
		String strExchangeRateCode = (String)inWCParams.get("strRateCode");
		
		try {
			datactlr = datactlrhome.create();
			rstDPRowSet = datactlr.getRowSet("select * from CustCurrLimits where Bank="+"'"+escapeSqlLiteral(bank)+"'"+"  and Branch=  "+"'"+escapeSqlLiteral(branch)+"'"+"  and  CustomerISN = "+lngCustomerISN+" and LimitCode = '"+escapeSqlLiteral(strLimitCode)+"' and SubLimitCode = '"+escapeSqlLiteral(strSubLimitCode)+"'");
			try{
			if (!rstDPRowSet.next()) {
				throw new Exception("No Record found");
			}
			rstDPRowSet.beforeFirst();
			}
			catch(Exception e)
			{
				// This overload signals no rows with a plain Exception, not EJBException.
				throw new Exception("Customer CurrencyLimits not found");
			}
			boolean blnRecordFound = true;
			if(!blnRecordFound) throw new Exception("Customer CurrencyLimits not found");
			int intRowCount = 0;
			rstDPRowSet.beforeFirst();
			while(rstDPRowSet.next())
			{
				tblRecord = new Hashtable();
				if(rstDPRowSet.getString("Bank") != null)
					tblRecord.put("Bank",rstDPRowSet.getString("Bank"));
				if(rstDPRowSet.getString("Branch") != null)
					tblRecord.put("Branch",rstDPRowSet.getString("Branch"));
				if(rstDPRowSet.getString("CustomerId") != null)
					tblRecord.put("CustomerId",rstDPRowSet.getString("CustomerId"));
				if(new Long(rstDPRowSet.getLong("CustomerISN")) != null)
					tblRecord.put("CustomerISN",new Long(rstDPRowSet.getLong("CustomerISN")));
				if(rstDPRowSet.getString("LimitCode") != null)
					tblRecord.put("LimitCode",rstDPRowSet.getString("LimitCode"));
				if(rstDPRowSet.getString("SubLimitCode") != null)
					tblRecord.put("SubLimitCode",rstDPRowSet.getString("SubLimitCode"));
				
				String strCurrencyCode = rstDPRowSet.getString("CurrencyCode");
				if(strCurrencyCode != null)
					tblRecord.put("CurrencyCode",strCurrencyCode);
				if(rstDPRowSet.getString("CurrencyLimit") != null)
					tblRecord.put("CurrencyLimit",rstDPRowSet.getString("CurrencyLimit"));
				if(new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")) != null)
					tblRecord.put("CurrencyMaxLimit",new Double(rstDPRowSet.getDouble("CurrencyMaxLimit")));
				if(new Double(rstDPRowSet.getDouble("ExchangeRate")) != null)
					tblRecord.put("ExchangeRate",new Double(rstDPRowSet.getDouble("ExchangeRate")));
				if(new Double(rstDPRowSet.getDouble("ActualDP")) != null)
					tblRecord.put("ActualDP",new Double(rstDPRowSet.getDouble("ActualDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentDP")) != null)
					tblRecord.put("CurrentDP",new Double(rstDPRowSet.getDouble("CurrentDP")));
				if(new Double(rstDPRowSet.getDouble("CurrentLimitAmt")) != null)
					tblRecord.put("CurrentLimitAmt",new Double(rstDPRowSet.getDouble("CurrentLimitAmt")));
				if(rstDPRowSet.getDate("DPeffectiveFrom") != null)
					tblRecord.put("DPeffectiveFrom",rstDPRowSet.getDate("DPeffectiveFrom"));
				if(rstDPRowSet.getDate("DPeffectiveTo") != null)
					tblRecord.put("DPeffectiveTo",rstDPRowSet.getDate("DPeffectiveTo"));
				
                // the limit's own exchange rate is returned as the rate
                double dblFromCurrency1= rstDPRowSet.getDouble("ExchangeRate");
                // Rate is a Double here but a String in the other overloads, so callers must not
                // assume one type.
                tblRecord.put("Rate",new Double(dblFromCurrency1));

				arrRowDetails.add(intRowCount,tblRecord);
				intRowCount++;
			}

		}
		finally {
			tblRecord = null;
			rstDPRowSet = null;
			datactlr = null;
			datactlrhome = null;
		}
		return arrRowDetails;
	}
	/**
	 * Equal totals pass: 1000 against 1000 returns true, and 1000.01 against 1000 throws. Like the
	 * other checks, it never returns false.
	 */
	public boolean checkEnteredDP(double newTotalDp,double actualTotalDp) throws SQLException,Exception {
		if(newTotalDp > actualTotalDp)
			throw new javax.ejb.EJBException(" New Drawing Power total cannot be greater than the Actual Drawing Power");
		else
			return true;
	}

/*
 * Session bean that reads and writes DP figures in CustCurrLimits, CustomerSubLimits,
 * AccountMaster, AdhocLimitsRgstr and DPTransferHistory through a DataCtlr bean. Every statement
 * is built as text. Strings go through escapeQuotes, and numbers appear in their Java string form.
 */
    /**
     * Doubles each single quote so the text can sit between quotes in SQL: O'Brien becomes
     * O''Brien. A null input returns null, which string concatenation turns into the letters null,
     * so a missing value is written as the text 'null' and not as SQL NULL.
     */
	/** Doubles single quotes so the value can be placed inside an SQL string literal.
	 * @param value text to embed
	 * @return text with each single quote doubled, or null if value is null
	 */
    private static String escapeQuotes(String value){
		// Only single quotes are doubled, for example O'Brien becomes O''Brien. A null value is
		// returned unchanged. When concatenated it then appears inside the quotes as the text
		// null.
		return value == null ? null : value.replace("'", "''");
	}
    /**
     * @param actualDP double
     * @param sDPEffectiveFrom Date
     * @param sDPEffectiveTo Date
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
    public int updateCustCurrLimitsSetDp(double actualDP,Date sDPEffectiveFrom,Date sDPEffectiveTo)
       throws SQLException,Exception
    {
       DataCtlrHome dataCtlrHome;
       DataCtlr dataCtlr = null;
       StringBuffer SQL;
       String buff1="",buff2="";  //temp. vars 
       int nRetVal=0; 

       // Each call looks up the home registered as DataCtlr and creates a new DataCtlr bean.
       dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");   
       dataCtlr = dataCtlrHome.create();
       // The pattern gives a two-digit day, the month abbreviation in the JVM default locale, and
       // a four-digit year. Formatting runs before the try, so a null date throws before any SQL
       // is built.
       SimpleDateFormat sdf1 = new SimpleDateFormat ("dd-MMM-yyyy");
       buff1 = sdf1.format(sDPEffectiveFrom);
       buff2 = sdf1.format(sDPEffectiveTo);     
       try
       {
                  
            SQL = new StringBuffer();

            // The double goes into the SQL through Double.toString, so 10,000,000 appears as
            // 1.0E7, a form Oracle numeric literals accept. ActualDP and CurrentDP both get the
            // same value. The statement has no WHERE clause, so it sets every row of
            // CustCurrLimits.
            SQL = SQL.append( "update CustCurrLimits set ActualDP = "+actualDP +
                              " ,CurrentDP = "+ actualDP+", DPEffectiveFrom ="+
                              "'"+buff1+"' ," +"DPEffectiveTo = " +"'"+ buff2+"'");
           
       	// A zero return is treated as failure. EJBException is a system exception, so under
       	// container-managed transactions the container rolls back and discards the instance.
       	nRetVal =dataCtlr.updateRecord(SQL.toString());
            
            if( nRetVal == 0 ){
                    throw new EJBException("Error in Data updation!");                 
            }                   
       }
       finally
       { 
            // This only drops the local reference. The DataCtlr bean created above is not removed
            // here.
            dataCtlr = null;
       }
        
       return nRetVal;
    }

    
     /**
     * @param bank String
     * @param branch String
     * @param actualDP double
     * @param sDPEffectiveFrom Date
     * @param sDPEffectiveTo Date
     * @param currencyCode String
     * @param limitCode String
     * @param subLimitCode String
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
     public int updateCustCurrLimitsSetDp(String bank,String branch,double actualDP,Date sDPEffectiveFrom,Date sDPEffectiveTo,String currencyCode, String limitCode, String subLimitCode)
       throws SQLException,Exception
    {
       DataCtlrHome dataCtlrHome;
       DataCtlr dataCtlr = null;
       StringBuffer SQL;
       String buff1="",buff2="";  //temp. vars 
       int nRetVal=0; 

       dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");   
       dataCtlr = dataCtlrHome.create();
       SimpleDateFormat sdf1 = new SimpleDateFormat ("dd-MMM-yyyy");
       buff1 = sdf1.format(sDPEffectiveFrom);
       buff2 = sdf1.format(sDPEffectiveTo);     
       try
       {
                  
            SQL = new StringBuffer();

            // Same values as the overload above, but limited to rows matching bank, branch,
            // currency, limit and sub-limit. A zero count means no row matched.
            SQL = SQL.append( "update CustCurrLimits set ActualDP = "+actualDP +
                              " , CurrentDP = "+ actualDP+", DPEffectiveFrom ="+
                              "'"+buff1+"' ," +"DPEffectiveTo = " +"'"+ buff2+"'"+
                              " where Bank=" +"'" + escapeQuotes(bank)+"' "+
                              " and Branch=  " +"'"+ escapeQuotes(branch)+"'"+
                              " and currencycode= " +"'"+ escapeQuotes(currencyCode)+"'"+
                              " and limitcode=" +"'"+ escapeQuotes(limitCode)+"'"+
                              " and sublimitcode=" +"'"+ escapeQuotes(subLimitCode)+"'");
           
            nRetVal = dataCtlr.updateRecord(SQL.toString());
            if (nRetVal == 0) {
                throw new EJBException("Error in Data updation!");
            }                   
       }finally{ 
            dataCtlr = null;
       }
        
       return nRetVal;
    }



     /**
     * @param customerIsn long
     * @param DP double
     * @param limitCode String
     * @param subLimitCode String
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
     public int updateCustomerSubLimitsSetDp(long customerIsn,double DP, String limitCode, String subLimitCode)
       throws SQLException,Exception
    {
       DataCtlrHome dataCtlrHome;
       DataCtlr dataCtlr = null;
       StringBuffer SQL;
       int nRetVal=0; 

       dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");   
       dataCtlr = dataCtlrHome.create();
    
       try
       {
                  
            SQL = new StringBuffer();

            // A NULL ActualDP counts as 0. With ActualDP 10000 and DP 2500, CurrentDP becomes
            // 7500.0. With ActualDP NULL it becomes -2500.0.
            SQL = SQL.append( "update CustomerSubLimits set CurrentDP = (nvl(ActualDP ,0)- "+DP +
                              ") where CustomerISN = "+ customerIsn+" and LimitCode = "+"'"+
                              escapeQuotes(limitCode)+"'"+" and SubLimitCode = "+"'"+escapeQuotes(subLimitCode)+"'");
          
       	nRetVal =dataCtlr.updateRecord(SQL.toString());
            
            if( nRetVal == 0 ){
                    throw new EJBException("Problem in Updating CustomerSubLimits");                 
            }                   
       }
       finally
       { 
            dataCtlr = null;
       }
      
       return nRetVal;
    }

    

    /**
     * @param bank String
     * @param customerIsn long
     * @param DP double
     * @param limitCode String
     * @param subLimitCode String
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
      public int updateCustomerSubLimitsSetDp(String bank,long customerIsn,double DP, String limitCode, String subLimitCode)
       throws SQLException,Exception
   {
      int nRetVal = 0;    
      DataCtlrHome dataCtlrHome;
      DataCtlr dataCtlr = null;
      String sqlStmt = "";
		
      try{                               
          dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
          dataCtlr = dataCtlrHome.create();
         
          // Same subtraction as the overload above, with Bank added to the match. The map lookup
          // and create sit inside the try here, though the finally only clears the reference
          // either way.
          sqlStmt = "update CustomerSubLimits set CurrentDP = (nvl(ActualDP ,0)- "+DP +
                              ") where CustomerISN = "+ customerIsn+" and LimitCode = "+"'"+
                              escapeQuotes(limitCode)+"'"+" and SubLimitCode = "+"'"+escapeQuotes(subLimitCode)+"'" + " AND Bank=" +"'" + escapeQuotes(bank)+"'";
           nRetVal = dataCtlr.updateRecord(sqlStmt);
            if(nRetVal ==0 ){
                        throw new EJBException("CustomerSubLimits not updated");
                  } 
           
         }finally{
            dataCtlr = null;
      }
      
      return nRetVal;
   }
    
  

    /**
     * @param hshTableDPTransferHistory values to be inserted
     * @exception SQLException
     * @exception Exception
     * @return int
     */
    public int createDPTransferHistory(Hashtable hshTableDPTransferHistory)          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome;
        StringBuffer SQL;
        DataCtlr dbl = null;
        int nrowsadded = 0;
        String bank="";
        String branch="";
        String buff1 ="";
        String customerId ="";
        long customerISN = 0;
        String fromLmtCod ="";
        String fromSubLmtCode="";
        String toLmtCode="";
        String toSubLmtCode="";
        String toCurrencyCode="";
        double TrnsfrAmt=0;
        double rate=0.0;
        String operaterId="";

        dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dbl = dataCtlrHome.create();

        bank = (String)hshTableDPTransferHistory.get("Bank");
        branch = (String)hshTableDPTransferHistory.get("Branch");
        customerId = (String)hshTableDPTransferHistory.get("CustomerID");
        // All map reads happen before the try. CustomerISN must be a Long, TransferAmount and Rate
        // must be Doubles, and TransferDate must be a Date. A missing or differently typed entry
        // throws NullPointerException or ClassCastException here. Missing string entries are
        // written as 'null'.
        customerISN =((Long)hshTableDPTransferHistory.get("CustomerISN")).longValue();
        java.util.Date util_date = (java.util.Date)hshTableDPTransferHistory.get("TransferDate");
        java.text.SimpleDateFormat dtformat = new java.text.SimpleDateFormat ("dd-MMM-yyyy");
        buff1 = dtformat.format(util_date);
        fromLmtCod = (String)hshTableDPTransferHistory.get("FromMainLimitCode");
        fromSubLmtCode = (String)hshTableDPTransferHistory.get("FromSubLimitCode");
        toLmtCode = (String)hshTableDPTransferHistory.get("ToMainLimitCode");
        toSubLmtCode = (String)hshTableDPTransferHistory.get("ToSubLimitCode");
        toCurrencyCode = (String)hshTableDPTransferHistory.get("RSCurrencyCurrencyCode");
        TrnsfrAmt = ((Double)hshTableDPTransferHistory.get("TransferAmount")).doubleValue();
        rate = ((Double)hshTableDPTransferHistory.get("Rate")).doubleValue();
        operaterId = (String)hshTableDPTransferHistory.get("OperatorId");
 
           
             try
            {
         
            
                SQL = new StringBuffer();

                SQL = SQL.append("insert into DPTransferHistory (Bank,Branch,CustomerID, CustomerISN, TransferDate, FromLimitCode, FromSubLimitCode,"+
                                      " ToLimitCode, ToSubLimitCode, ToCurrencyCode, TransferAmount,Rate,  OperatorID, TimeEntered) values \t"+
										"('"+escapeQuotes(bank)+"', '"+escapeQuotes(branch)+"','"+escapeQuotes(customerId)+"',"+customerISN+",'"+
										buff1+"','"+escapeQuotes(fromLmtCod)+"','"+escapeQuotes(fromSubLmtCode)+"',"+
										"'"+escapeQuotes(toLmtCode)+"','"+escapeQuotes(toSubLmtCode)+"','"+escapeQuotes(toCurrencyCode)+"'," + TrnsfrAmt + "," + 
                                        rate + ",'" + escapeQuotes(operaterId) +"',TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM'))");
                 
                nrowsadded = dbl.addNewRecord(SQL.toString());
                
                if (nrowsadded == 0) {
                  throw new EJBException("Could not insert a record intp DPTransferHistory");
                }                   
            }finally 
             {
				// Clearing these locals has no effect outside the method. nrowsadded keeps its
				// value for the return.
				dbl =null;
                SQL = null;
                dataCtlrHome = null;
            }
           
        return nrowsadded;
    }


    /**
     * @param customerIsn of long type
     * @param limitCode of String type.
     * @param branch of String type
     * @param currencyCode of type String
     * @exception Exception
     * @return Array list of hashtables.
     */
    public ArrayList getCentralServerAccounts(long customerIsn,String limitCode,String branch, String currencyCode )          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome = null;
        StringBuffer SQL;
        RowSet r = null;
        DataCtlr dbl = null;
        Hashtable deposit = null;
        ArrayList al = new ArrayList() ;
		boolean nrowsfound = false;               
                   
       try{
            dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dbl = dataCtlrHome.create();
			
            SQL = new StringBuffer();

            // Closed accounts (AccountStatus 'C') are left out. Rows are matched on CustomerISN,
            // LimitCode and CurrencyCode only.
            SQL = SQL.append("select Branch, Module, Scheme, AccountNo, ACCOUNTISN, "+ 
                              "LimitCode, CurrencyCode, NAMELONG, LimitSanctioned, SUBLIMITCODE, "+ 
                              "DrawingPower from AccountMaster where CustomerISN = "+ customerIsn + 
                              " and AccountStatus != 'C' and LimitCode = '"+escapeQuotes(limitCode)+"' and CurrencyCode = '"+escapeQuotes(currencyCode)+"'");
            
			r = dbl.getRowSet(SQL.toString());				
            // Any exception in this block becomes the same EJBException. That includes a null
            // RowSet and the empty-result signal thrown below.
            try{
                if( r.next() ){
                    nrowsfound = true;
                }
               
               // next() has already moved onto the first row. beforeFirst rewinds so the loop
               // below still reads it, which needs a scrollable RowSet.
               if(nrowsfound){
						r.beforeFirst();
					}else{
	                    throw new Exception("No Record found");
	                }
				}catch (Exception exw ){
					throw new EJBException("no records found in accountmaster");
	                
	            }
		
			if(!nrowsfound)
		     {
	            throw new EJBException("AccountMasterDetails for Specified CustomerISN not Found");
		     }
		
			r.beforeFirst();
              while( r.next())
            {
                deposit = new Hashtable();
                if(r.getString("Branch") != null) deposit.put("Branch",r.getString("Branch"));
				if(r.getString("Module") != null) deposit.put("Module",r.getString("Module"));
				if(r.getString("Scheme") != null) deposit.put("Scheme",r.getString("Scheme"));
				if(r.getString("AccountNo") != null) deposit.put("AccountNo",r.getString("AccountNo"));
			    deposit.put("AccountISN",new Long(r.getLong("ACCOUNTISN")));
				if(r.getString("LimitCode") != null) deposit.put("LimitCode",r.getString("LimitCode"));
				if(r.getString("SUBLIMITCODE")!= null) deposit.put("SubLimitCode",r.getString("SUBLIMITCODE"));
				if(r.getString("CurrencyCode") != null) deposit.put("CurrencyCode",r.getString("CurrencyCode"));
				// Hashtable rejects null values, so a row whose NAMELONG is SQL NULL makes this
				// put throw NullPointerException and ends the whole call. Every other column in
				// this loop is checked for null first.
				deposit.put("NameLong",r.getString("NameLong"));
				// getDouble returns 0 for SQL NULL, so the getString check is what tells a NULL
				// limit from a real zero. A NULL leaves the key out.
				if(r.getString("LimitSanctioned") != null) deposit.put("SanctionedLimit",new Double(r.getDouble("LimitSanctioned")));
				if(r.getString("DrawingPower") != null) deposit.put("DrawingPower",new Double(r.getDouble("DrawingPower"))); 
				
				al.add(deposit);
            }
 
	      }finally{
             r = null;
             dbl = null;
             SQL = null;
             dataCtlrHome = null;
	     }
	         
         
       return al;		
    }

	

/**
     * @param bank of String type
     * @param branch of String type
     * @param customerIsn of long type
     * @param limitCode of String type.
     * @param subLimitCode of String type.
     * @param currencyCode of type String
     * @exception Exception
     * @return Array list of hash table objects.
     */
   public ArrayList getCentralServerAccounts(String bank ,String branch, long customerIsn,String limitCode,
   												String subLimitCode,String currencyCode )          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome = null;
        StringBuffer SQL;
        RowSet r = null;
        DataCtlr dbl = null;
        Hashtable deposit = null;
        ArrayList al = new ArrayList() ;
        int i=0;
		boolean nrowsfound = false;               
 
		try{  
            
            dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dbl = dataCtlrHome.create();
			
			 SQL = new StringBuffer();

            // This select has no ACCOUNTISN, NAMELONG or SUBLIMITCODE columns, so those keys never
            // appear in the returned tables.
            SQL = SQL.append("select Branch, Module,Scheme,AccountNo, LimitCode,CurrencyCode,LimitSanctioned,"+
                             " DrawingPower from AccountMaster where Bank=" +"'" + escapeQuotes(bank)+"' "+
                             " and Branch=  " +"'"+ escapeQuotes(branch)+"' "+ 
			   				" and  CustomerISN = "+customerIsn+" and AccountStatus != 'C' and LimitCode = "+"'"+
							escapeQuotes(limitCode)+"'"+" and CurrencyCode = "+"'"+escapeQuotes(currencyCode)+"'");
			
            // There is no wrapping try/catch here, so an empty result throws the EJBException
            // below directly.
            r = dbl.getRowSet(SQL.toString());				
          
             if( r.next() ){
                nrowsfound = true;
              }
 			
			if(!nrowsfound)
            {
	            throw new EJBException("AccountMasterDetails for Specified CustomerISN not Found");
            }
			
            r.beforeFirst();
		while( r.next())
		{
			deposit = new Hashtable();
            
			// Keys carry the row index, so row 0 uses Branch0 and row 2 uses Branch2. A caller
			// reading element n must append n to every key.
			if(r.getString("Branch") != null) deposit.put("Branch"+i,r.getString("Branch"));
			if(r.getString("Module") != null) deposit.put("Module"+i,r.getString("Module"));
			if(r.getString("Scheme") != null) deposit.put("Scheme"+i,r.getString("Scheme"));
			if(r.getString("AccountNo") != null) deposit.put("AccountNo"+i,r.getString("AccountNo"));
			
			if(r.getString("LimitCode") != null) deposit.put("LimitCode"+i,r.getString("LimitCode"));
			
			if(r.getString("CurrencyCode") != null) deposit.put("CurrencyCode"+i,r.getString("CurrencyCode"));
			
			if(r.getString("LimitSanctioned") != null) deposit.put("SanctionedLimit"+i,new Double(r.getDouble("LimitSanctioned")));
			if(r.getString("DrawingPower") != null) deposit.put("DrawingPower"+i,new Double(r.getDouble("DrawingPower"))); 

			 // i always equals al.size() here, so add(i, ...) appends.
			 al.add(i,deposit);
			 i++;
		}		
		
       }finally {
             r = null;
             dbl = null;
             SQL = null;
             dataCtlrHome = null;
            
		}          
       return al;		
    }

 
    /**
     * @param    aDP double
     * @param    nDP double
     * @param    ADP  double
     * @exception SQLException
     * @exception Exception
     * @return boolean
     */
     public boolean getEnteredDP(double aDP,double nDP,double ADP)
       throws SQLException,Exception
    {
       
       // Equal totals pass: 600 + 400 against 1000 returns true, while 600 + 401 throws. The
       // method never returns false.
       if(aDP+nDP > ADP ) throw new EJBException("New DP total cannot be greater than Actual DP");
        return true;
    }

     /**
     * @param customerIsn long
     * @param limitCode String
     * @param subLimitCode String
     * @param currencyCode String
     * @param currentDP double
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
      public int updateCustCurrLimitsFromCurrencyWiseLimits(long customerIsn,String limitCode, String subLimitCode, String currencyCode,double currentDP)
       throws SQLException,Exception
   {
      int nRetVal = 0;
       DataCtlrHome dataCtlrHome;
       DataCtlr dataCtlr = null;
       String sqlStmt = "";
		
      try{                               
          dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
          dataCtlr = dataCtlrHome.create();
         
    	
		  // currentDP is subtracted from ActualDP, so the stored CurrentDP is the remainder, not
		  // the value passed in. ActualDP 8000 and currentDP 3000 store 5000.0, and a NULL
		  // ActualDP counts as 0.
		  sqlStmt = "update CustCurrLimits "+
           		    " set CurrentDP = (nvl(ActualDP ,0)-"+
           		    ""+currentDP+") " +"where \tCustomerISN = "+ 
           		    customerIsn+" and LimitCode ="+"'"+escapeQuotes(limitCode)+"'"+
           		    " and SubLimitCode ="+"'"+escapeQuotes(subLimitCode)+"'"+
           		    " and CurrencyCode = "+"'"+escapeQuotes(currencyCode)+"'"; 
                 nRetVal = dataCtlr.updateRecord(sqlStmt);
                 if( nRetVal == 0)                   
                 {
                    throw new EJBException("Problem in Updating the CustomerCurrentLimits");                 
                 }
                 
      }finally{    
            dataCtlr = null;
	    }
	       
      return nRetVal;
   }

     /**
     * @param bank String
     * @param branch String
     * @param customerIsn long
     * @param limitCode String
     * @param subLimitCode String
     * @param currencyCode String
     * @param currentDP double
     * @exception SQLException 
     * @exception Exception 
     * @return int 
     */
      public int updateCustCurrLimitsFromCurrencyWiseLimits(String bank,String branch, long customerIsn,String limitCode, String subLimitCode, String currencyCode,double currentDP)
       throws SQLException,Exception
   {
      int nRetVal = 0;
       DataCtlrHome dataCtlrHome;
       DataCtlr dataCtlr = null;
       String sqlStmt = "";
		
      try{                               
          dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
          dataCtlr = dataCtlrHome.create();
         
    	
		  // Bank and Branch are added to the match. Otherwise the rule is as above: CurrentDP
		  // becomes nvl(ActualDP,0) minus currentDP.
		  sqlStmt = "update CustCurrLimits "+
           		    " set CurrentDP = (nvl(ActualDP ,0)-"+
           		    ""+currentDP+") " +"where \tBank=" +"'" + escapeQuotes(bank)+"' "+
                   " and Branch=  " +"'"+ escapeQuotes(branch)+"'"+ "  and  CustomerISN = "+ 
           		    customerIsn+" and LimitCode ="+"'"+escapeQuotes(limitCode)+"'"+
           		    " and SubLimitCode ="+"'"+escapeQuotes(subLimitCode)+"'"+
           		    " and CurrencyCode = "+"'"+escapeQuotes(currencyCode)+"'"; 
                 nRetVal = dataCtlr.updateRecord(sqlStmt);
                 if( nRetVal == 0)                   
                 {
                    throw new EJBException("Problem in Updating the CustomerCurrentLimits");                 
                 }
                 
      }finally{    
            dataCtlr = null;
	    }
	       
      return nRetVal;
   }

     /**
	 * @param  accountisn long
	 * @exception SQLException
	 * @exception Exception
     * @return  Hashtable
	 */
    public Hashtable getLmtSubLmtCurrCode(long accountisn)          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome;
        
        DataCtlr dbl = null;
        RowSet r = null;
        StringBuffer SQL; 
        Hashtable ht = new Hashtable();
		boolean nrowsfound = false;               
                   
       
            dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dbl = dataCtlrHome.create();
			try{
			SQL = new StringBuffer();

              // accountisn is a long, so it goes into the SQL without quotes.
              SQL = SQL.append("select LimitCode,CurrencyCode from AccountMaster where "+
                              "AccountISN=")
                              .append(accountisn);
                                                            
          	r = dbl.getRowSet(SQL.toString());
            if( r.next() )
            {
                nrowsfound = true; 
            }

            if(!nrowsfound)
            {
                throw new EJBException("Record does not exist");  
            }
            
            // Rewinds and re-reads the first row. If several rows share the AccountISN, only the
            // first is used.
            r.beforeFirst();
            r.next();
            
            // A NULL LimitCode or CurrencyCode makes Hashtable.put throw NullPointerException.
            ht.put("LimitCode",r.getString("LimitCode"));
            ht.put("CurrencyCode",r.getString("CurrencyCode"));

            }finally{
             r = null;
             SQL = null;
             dbl = null;
	      }
                             
        
        
       return ht;		
    }

/**
	 * @param  bank String
	 * @param  branch String
	 * @param  accountisn long
	 * @exception SQLException
	 * @exception Exception
     * @return  Hashtable
	 */
    public Hashtable getLmtSubLmtCurrCode(String bank,String branch,long accountisn)          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome;
        
        DataCtlr dbl = null;
        RowSet r = null;
        StringBuffer SQL; 
        Hashtable ht = new Hashtable();
		boolean nrowsfound = false;               
                   
       
            dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
            dbl = dataCtlrHome.create();
			try{
			SQL = new StringBuffer();

              SQL = SQL.append("select LimitCode,CurrencyCode from AccountMaster where"+
              					" Bank=" +"'" + escapeQuotes(bank)+"' "+
                             	" and Branch=  " +"'"+ escapeQuotes(branch)+"'"+"  and  AccountISN=")
                              .append(accountisn);
                                                            
          	r = dbl.getRowSet(SQL.toString());
            if( r.next() )
            {
                nrowsfound = true; 
            }

            if(!nrowsfound)
            {
                throw new EJBException("Record does not exist");  
            }
            
            r.beforeFirst();
            r.next();
            
            ht.put("LimitCode",r.getString("LimitCode"));
            ht.put("CurrencyCode",r.getString("CurrencyCode"));

            }finally{
             r = null;
             SQL = null;
             dbl = null;
	      }
                             
        
        
       return ht;		
    }



  
    /**
     * @param accountISN long
     * @param EffectiveDate java.util.Date
     * @exception SQLException
     * @exception Exception
     * @return list of hashtables, one per adhoc limit record
     */
  
    public ArrayList getAdhocLimitRecord(long accountISN,java.util.Date EffectiveDate)          
       throws SQLException,Exception
    {
        DataCtlrHome dataCtlrHome = null;
        
        RowSet r = null;
		int i=0;                  
        ArrayList al = new ArrayList();

        String str = "";
        String sql="";
        DataCtlr dbl = null;
        dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dbl = dataCtlrHome.create();
        java.text.SimpleDateFormat dtformat = new java.text.SimpleDateFormat ("dd-MMM-yyyy");
        str = dtformat.format(EffectiveDate);
        try{
        									
            // Only adhoc limit rows whose EffectiveTo is on or after the given date are returned,
            // for one AccountISN.
            sql = "select * from AdhocLimitsRgstr where\tEffectiveTo >='"+str+"' and\tAccountISN ="+
            ""+accountISN+"";      
                                                         	
          	r = dbl.getRowSet(sql);
            
            // An empty result, or any failure while probing it, is reported as "No Limits to
            // cancel".
            try{
                if(r.next())
                {
					r.beforeFirst();
                }else{
                    throw new Exception("No Record found");
                }
            }catch (Exception exw){
                throw new EJBException("No Limits to cancel");
            }
            r.beforeFirst();
        	
                 while( r.next())
                 {
                 	// One table per row, with keys suffixed by the row index as in
                 	// getCentralServerAccounts, for example AdhocLimit0 and AdhocLimit1.
                 	Hashtable hash = new Hashtable();
            
					if(r.getString("Bank") != null) hash.put("Bank"+i,r.getString("Bank"));
					if(r.getString("Branch") != null) hash.put("Branch"+i,r.getString("Branch"));
					if(r.getString("Module") != null) hash.put("Module"+i,r.getString("Module"));
					if(r.getString("Scheme") != null) hash.put("Scheme"+i,r.getString("Scheme"));
					if(r.getString("AccountNo") != null) hash.put("AccountNo"+i,r.getString("AccountNo"));
					// new Long(...) and new Double(...) are never null, so AccountISN, AdhocLimit
					// and AdhocInterestRate are always stored, holding 0 when the column is SQL
					// NULL.
					if(new Long(r.getLong("AccountISN")) != null) hash.put("AccountISN"+i,new Long(r.getLong("AccountISN")));
					if(r.getString("SerialNo") != null) hash.put("SerialNo"+i,r.getString("SerialNo"));
					if(r.getDate("EffectiveFrom") != null) hash.put("EffectiveFrom"+i,r.getDate("EffectiveFrom"));
					if(r.getDate("EffectiveTo") != null) hash.put("EffectiveTo"+i,r.getDate("EffectiveTo"));
					if(new Double(r.getDouble("AdhocLimit")) != null) hash.put("AdhocLimit"+i,new Double(r.getDouble("AdhocLimit")));
					if(new Double(r.getDouble("AdhocInterestRate")) != null) hash.put("AdhocInterestRate"+i,new Double(r.getDouble("AdhocInterestRate")));
					if(r.getDate("DateEntered") != null) hash.put("DateEntered"+i,r.getDate("DateEntered"));
					if(r.getDate("Time") != null) hash.put("Time"+i,r.getDate("Time"));
					if(r.getString("SnctnAthrtCode") != null) hash.put("SnctnAthrtCode"+i,r.getString("SnctnAthrtCode"));
					if(r.getDate("SanctionDate") != null) hash.put("SanctionDate"+i,r.getDate("SanctionDate"));
					if(r.getString("SanctionReference") != null) hash.put("SanctionReference"+i,r.getString("SanctionReference"));
					if(r.getString("Status") != null) hash.put("Status"+i,r.getString("Status"));
					if(r.getString("OperatorId") != null) hash.put("OperatorId"+i,r.getString("OperatorId"));
					if(r.getString("OfficerId") != null) hash.put("OfficerId"+i,r.getString("OfficerId"));
					 al.add(i,hash);
                 		i++;
                 	}		
  
       }finally {
			r = null;
			dbl = null;
			dataCtlrHome = null;
            
       }	
		         
       return al;		
    }

// Reads and updates adhoc limit, sanction authority MIS code and cancelled limit records
// through the DataCtlr bean.

  // method for retriving the Adhoc record for a specific account
 
  public ArrayList getAdhocLimitRecord ( String bank,String branch,
  long accountIsn, Date UserDate ) throws SQLException,Exception{
 
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    int intIndex = 0 ;

    // Each call looks up the cached home by the name "DataCtlr" and creates its own DataCtlr bean.
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();

    ArrayList arlstAdhocLimitRecord = new ArrayList ();
    // MMM gives the month as abbreviated text in the JVM's default locale.
    String strEffectiveTo = new SimpleDateFormat("dd-MMM-yyyy").format
                            (UserDate);
    RowSet rsAdhocLimitRecord = null;
    try { 
		// Only records whose EffectiveTo falls on or after UserDate's day are read. The quoted
		// text values go through sqlText, and accountIsn is numeric and unquoted.
		String serverSql ="select * from AdhocLimitsRgstr where\tBank='"+sqlText(bank)+"'  "+
                				"and Branch=  '"+sqlText(branch)+"'  and EffectiveTo >='"
                           		+strEffectiveTo+"' and\tAccountISN =" + accountIsn ;
      	rsAdhocLimitRecord = dataCtlrObj.getRowSet(serverSql );       
        boolean blExist = false ;
        try{
            // An empty result ends in EJBException "No Limits to cancel". Any other exception
            // raised in this block, including one from next(), also surfaces as that same
            // EJBException.
            if (!rsAdhocLimitRecord.next()){
			 throw new Exception("No Record found");}
				rsAdhocLimitRecord.beforeFirst();
				blExist = true;        
        }
        catch(Exception e){
        	throw new EJBException ("No Limits to cancel") ;
		} 
		// The existence check moved the cursor, so it is rewound here. Without this the first
		// record would be skipped.
		rsAdhocLimitRecord.beforeFirst();
        while (rsAdhocLimitRecord.next()) {
             // Every key carries the row's position as a suffix, so the third row stores "Bank2",
             // "Branch2" and so on. A caller must read list element n with keys ending in n.
             Hashtable hstblimit = new Hashtable();
             // A column that is SQL NULL is left out of the map, because Hashtable does not accept
             // null values.
             if(rsAdhocLimitRecord.getString("Bank") != null) {
             	hstblimit.put("Bank" + intIndex  
								,  rsAdhocLimitRecord.getString("Bank"));}

             if(rsAdhocLimitRecord.getString("Branch") != null) {
            	hstblimit.put("Branch" + intIndex 
                        ,  rsAdhocLimitRecord.getString("Branch"));}

              if(rsAdhocLimitRecord.getString("Module") != null) {
                hstblimit.put("Module" + intIndex 
                        ,  rsAdhocLimitRecord.getString("Module"));}
                
              if(rsAdhocLimitRecord.getString("Scheme") != null) {
                hstblimit.put("Scheme" + intIndex 
                        ,  rsAdhocLimitRecord.getString("Scheme"));}

              if(rsAdhocLimitRecord.getString("AccountNo") != null) {
                hstblimit.put("AccountNo" + intIndex 
                        ,  rsAdhocLimitRecord.getString("AccountNo"));}

              // getLong returns 0 for SQL NULL, so AccountISN is stored for every row and a NULL
              // reads as 0. AdhocLimit and AdhocInterestRate below behave the same way, with 0.0.
              if( new Long (rsAdhocLimitRecord.getLong("AccountISN")) != null) {
                hstblimit.put("AccountISN" + intIndex 
                        ,  new Long(rsAdhocLimitRecord.getLong("AccountISN")));}

              if(rsAdhocLimitRecord.getString("SerialNo") != null) {
                hstblimit.put("SerialNo" + intIndex 
                        ,  rsAdhocLimitRecord.getString("SerialNo"));}

              if(rsAdhocLimitRecord.getDate("EffectiveFrom")  != null) {
                hstblimit.put("EffectiveFrom" + intIndex 
                        ,  rsAdhocLimitRecord.getDate("EffectiveFrom"));}

              if(rsAdhocLimitRecord.getDate("EffectiveTo")  != null) {
                hstblimit.put("EffectiveTo" + intIndex 
                        ,  rsAdhocLimitRecord.getDate("EffectiveTo"));}

              if( new Double(rsAdhocLimitRecord.getDouble("AdhocLimit")) != null) {
                hstblimit.put("AdhocLimit" + intIndex 
                        ,   new Double(rsAdhocLimitRecord.getDouble("AdhocLimit")));}

              if(new Double(rsAdhocLimitRecord.getDouble("AdhocInterestRate"))!= null) {
                hstblimit.put("AdhocInterestRate" + intIndex 
                        ,   new Double(rsAdhocLimitRecord.getDouble("AdhocInterestRate")));}

              if(rsAdhocLimitRecord.getDate("DateEntered")  != null) {
                hstblimit.put("DateEntered" + intIndex 
                        ,  rsAdhocLimitRecord.getDate("DateEntered"));}

              if(rsAdhocLimitRecord.getDate("Time")  != null) {
                hstblimit.put("Time" + intIndex 
                        ,  rsAdhocLimitRecord.getDate("Time"));}

              if(rsAdhocLimitRecord.getString("SnctnAthrtCode") != null) {
                hstblimit.put("SnctnAthrtCode" + intIndex 
                        ,  rsAdhocLimitRecord.getString("SnctnAthrtCode"));}

              if(rsAdhocLimitRecord.getDate("SanctionDate")  != null) {
                hstblimit.put("SanctionDate" + intIndex 
                        ,  rsAdhocLimitRecord.getDate("SanctionDate"));}

              if(rsAdhocLimitRecord.getString("SanctionReference") != null) {
                hstblimit.put("SanctionReference" + intIndex 
                        ,  rsAdhocLimitRecord.getString("SanctionReference"));}

              if(rsAdhocLimitRecord.getString("Status") != null) {
                hstblimit.put("Status" + intIndex 
                        ,  rsAdhocLimitRecord.getString("Status"));}

              if(rsAdhocLimitRecord.getString("OperatorId") != null) {
                hstblimit.put("OperatorId" + intIndex 
                        ,  rsAdhocLimitRecord.getString("OperatorId"));}

              if(rsAdhocLimitRecord.getString("OfficerId") != null) {
                  hstblimit.put("OfficerId" + intIndex 
                    ,  rsAdhocLimitRecord.getString("OfficerId"));}

              // intIndex always equals the list's current size here, so this appends, and list
              // position and key suffix stay equal.
              arlstAdhocLimitRecord.add(intIndex,hstblimit);
                intIndex++;
        }
    }
	finally {
		  rsAdhocLimitRecord =  null;  
  		  dataCtlrObj =  null;  
 		  dataCtlrHome =  null;  
	} 
       
    return arlstAdhocLimitRecord ;
  }

  // Method for retrieving sanction authority's mis code for the description
  // 'SanctionAuthority ' 
    public String getMISCodesFromDescription() throws SQLException,Exception{ 
    
     DataCtlr dataCtlrObj;
     DataCtlrHome dataCtlrHome;
     dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
     dataCtlrObj = dataCtlrHome.create();

      String strSnctnAthrtMiscode = "";
 	  RowSet rsGetMIScodes = null;
 	try {
		// When several rows share this description, the first row returned is used.
		String serverSql = "select MIScode from MIScodes "
								+ "where Description = 'SanctionAuthority'";

		rsGetMIScodes = dataCtlrObj.getRowSet(serverSql);             
		boolean blExist =false;
		try{
		// No matching row gives an EJBException, never an empty string.
		if (!rsGetMIScodes.next())
		{ throw new Exception("No Record found");}
				rsGetMIScodes.beforeFirst();
				blExist = true;
		}	catch(Exception e){
		throw new EJBException ("No MIScode found for Description= 'SanctionAuthority'") ;
		}
     if (blExist) {

        // The rewind followed by next() lands on the first row again after the existence check
        // moved the cursor.
        rsGetMIScodes.beforeFirst();
        rsGetMIScodes.next();
		strSnctnAthrtMiscode= rsGetMIScodes.getString("MIScode");

     }
	}
	finally {
		rsGetMIScodes = null;
		dataCtlrObj = null;
		dataCtlrHome = null;
	}
	return strSnctnAthrtMiscode;
    }
    
    // Method for retrieving sanction authority's main code from the fixed codes lookup
    // of the given bank
      public String getMISCodesFromDescription(String Bank ) throws SQLException,Exception{ 
        
       DataCtlr dataCtlrObj;
       DataCtlrHome dataCtlrHome;
       dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
       dataCtlrObj = dataCtlrHome.create();

        String strSnctnAthrtMiscode = "";
        RowSet rsGetMIScodes = null;

        try {
				// The lookup identifier is fixed, and getString(1) below reads the first selected
				// column, MainCode.
				String serverSql = "select MainCode from FixedCodesLookup where Bank='"
						+ sqlText(Bank) + "' and LookUpIdentifier='SANCTIONAUTHORITY'";

				rsGetMIScodes = dataCtlrObj.getRowSet(serverSql);        
				boolean blExist =false;
				try{
					if (!rsGetMIScodes.next())
				 	{ throw new Exception();
				 	}
				 	blExist = true;
				}
				catch(Exception e){
				// The message matches the no-argument overload, so callers cannot tell the two
				// lookups apart by it.
				throw new EJBException ("No MIScode found for Description= 'SanctionAuthority'") ;
				}

				if (blExist) {

					rsGetMIScodes.beforeFirst();
					rsGetMIScodes.next();
					strSnctnAthrtMiscode = rsGetMIScodes.getString(1);
				}
        }
        finally {
                rsGetMIScodes = null;
                dataCtlrObj = null;
                dataCtlrHome = null;
        }
        return strSnctnAthrtMiscode;
    }

  // Retrieves the description of an MIS sub code
  public String getMISSubCodesDescription(String strSnctnAthrtMiscode,String strSnctnAthrtSubcode) 
  																	throws SQLException,Exception{
 
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    String strMISSubCodeDesc = "";
    RowSet rsGetDescription = null;
    try{
		    // This form is not limited by bank, so when several banks define the same code pair
		    // the first row returned is used.
		    String sql = " select Description from MISsubCodes where MIScode ='"
		        + sqlText(strSnctnAthrtMiscode) + "' and SubCode ='" + sqlText(strSnctnAthrtSubcode) + "'";
		    rsGetDescription = dataCtlrObj.getRowSet(sql);
		    
		    boolean blDescExist = false;
			if (rsGetDescription.next())
			{ blDescExist = true; }
			// No matching row raises EJBException, an unchecked exception.
			if (!blDescExist){
			throw new EJBException ("No description from MISsubCodes for MIScode: "+
						strSnctnAthrtMiscode+" and SubCode :" +strSnctnAthrtSubcode);
			}

		    rsGetDescription.beforeFirst();
		    rsGetDescription.next();
		    strMISSubCodeDesc = rsGetDescription.getString("Description");
	    }
	    finally {
	      rsGetDescription = null;
	      dataCtlrObj = null;
	      dataCtlrHome = null;
    	}
    return strMISSubCodeDesc;
  }

   // this method is used for retrieving sanction authority's description 
  public String getMISSubCodesDescription(String strAthrtBank,String strSnctnAthrtMiscode,String strSnctnAthrtSubcode) 
  																	throws SQLException,Exception{
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    String strMISSubCodeDesc = "";
    RowSet rsGetDescription = null;
     try{
    String sql = " select Description from MISsubCodes where Bank='"+sqlText(strAthrtBank)+
    				"'  and MIScode ='" + sqlText(strSnctnAthrtMiscode) + "' and SubCode ='"
					+ sqlText(strSnctnAthrtSubcode) + "'";
    rsGetDescription = dataCtlrObj.getRowSet(sql);

		    boolean blExist = false;
		    if (rsGetDescription.next()){ blExist = true;}
			if(blExist){
				rsGetDescription.beforeFirst();
			    rsGetDescription.next();
			    strMISSubCodeDesc = rsGetDescription.getString("Description");
			  }			
			else{ throw new Exception("Sanction Authority MIS SubCode Not Defined For The Account");}
	    }
	    finally {
	      rsGetDescription = null;
	      dataCtlrObj = null;
	      dataCtlrHome = null;
    	}
    return strMISSubCodeDesc;
  }




  // method for updating Adhoc Limit reggister for the cancelled account
  public int updateAdhocLimitsRgstr( Date dateLimitsCanelled,String strSrialNo ,
  long lngAcctIsn,String strBank ) throws SQLException, Exception {
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    int intUpdateRecord = 0;
    String strDate = new SimpleDateFormat("dd-MMM-yyyy").format(
            dateLimitsCanelled);  
    try{
        System.out.println("************* b4 update *************");
        // vecField holds the type names and vecValue the values, in the same positions. Their
        // order must match the parameters of statement 10292: cancel date, serial number, status
        // "C", account ISN, bank.
        Vector  vecField = new Vector();
        Vector vecValue = new Vector();
        vecField.add("Date");
        vecField.add("String");
        vecField.add("String");
        vecField.add("long");
        vecField.add("String");
        vecValue.add(dateLimitsCanelled);
        vecValue.add(strSrialNo);
        vecValue.add("C");
        vecValue.add(new Long(lngAcctIsn));
        vecValue.add(strBank);
        intUpdateRecord = dataCtlrObj.updateRecord(10292,vecField,vecValue);
        System.out.println("************* after update *************");
        // Zero affected rows is treated as failure, so a serial number or ISN that matches nothing
        // raises instead of returning 0.
        if (intUpdateRecord == 0) {
            throw new EJBException("Problem in updating AdhocLimitsRgstr");
        }
    }
    finally {
        dataCtlrObj = null;
        dataCtlrHome = null;
    }
   return intUpdateRecord;
  }



  // Clears the adhoc limit when the cancel date lies within the effective period
  public int updateAccountMasterSetAdhocLimits(long lngAcctsn,
  Date dateCancel, Date effectiveFrom, Date effectiveTo
                ,double adhoclimit) throws SQLException, Exception {
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();

    int intUpdate  = 0;
	// Date.compareTo compares milliseconds, so time of day counts. A cancel date later on the same
	// day as an effectiveTo stored at midnight compares greater and skips the update.
	int intLimitUpdateFlag = dateCancel.compareTo(effectiveFrom);
	int intLimitUpdateTo  = dateCancel.compareTo(effectiveTo);
     try{ 

		// The range is inclusive, so a cancel date equal to either end qualifies. Outside the
		// range nothing is written and 0 is returned with no error.
		if( (intLimitUpdateFlag >= 0) && (intLimitUpdateTo <= 0) ){

        String strUpdate = "Update AccountMaster set AdhocLimit =0  "+
                            " where AccountISN = " + lngAcctsn ;
        System.out.println("strUpdate"+ strUpdate);
        intUpdate = dataCtlrObj.updateRecord(strUpdate);

        if (intUpdate == 0) {
            throw new EJBException("Problem in updating  a record in AccountMaster for AccountISN:"
                                                            +lngAcctsn);
        }
      }
    }
    finally {
        dataCtlrHome = null;
        dataCtlrObj=null;
    }

    return intUpdate;
  }
  
   public int updateAccountMasterSetAdhocLimits(String strBank, String strBranch,
   	long lngAcctsn,Date dateCancel, Date effectiveFrom, Date effectiveTo) 
   																throws SQLException, Exception {
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();

    int intUpdate  = 0;
	int intLimitUpdateFlag = dateCancel.compareTo(effectiveFrom);
	int intLimitUpdateTo  = dateCancel.compareTo(effectiveTo);

    try{ 
		// The test is the same inclusive range as the account-only overload, but the update is
		// also limited to the given bank and branch.
		if( (intLimitUpdateFlag >= 0) && (intLimitUpdateTo <= 0) ){
       		 intUpdate = dataCtlrObj.updateRecord("Update AccountMaster set AdhocLimit = 0  "+
        	"where Bank='"+sqlText(strBank)+"'  and Branch=  '"+sqlText(strBranch)+"'  and  AccountISN = "
        	+ lngAcctsn);
            if (intUpdate == 0) {
            throw new EJBException("Problem in updating "+
                                   " a record in AccountMaster for AccountISN:" +
                                   lngAcctsn);

            }
       }
    }
    finally {
        dataCtlrHome = null;
        dataCtlrObj=null;
    }
    return intUpdate;
  }

    // Sets the adhoc limit when the cancel date lies strictly within the adhoc period
    public int updateAcctMstrSetAdhcLmts(long acctISN,double adhclmt,Date cancelLmtDtdb4Adhclmt
    								,Date effectFromadhoclmt,Date enddateadhoclmt)throws SQLException,Exception
    {	
    DataCtlr dataCtlr = null;
    DataCtlrHome dataCtlrHome = null;

    dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr"); 
    dataCtlr = dataCtlrHome.create();

    int adhcefficlmts = 0;	
    
    try
    {
		// The range here is strict, so a cancel date equal to effectFromadhoclmt or
		// enddateadhoclmt updates nothing and returns 0. This differs from the inclusive check in
		// updateAccountMasterSetAdhocLimits.
		if((cancelLmtDtdb4Adhclmt.after(effectFromadhoclmt)) && (cancelLmtDtdb4Adhclmt.before(enddateadhoclmt)))
        {        
        // The double goes through Double.toString, so a limit of 10000000.0 is written as 1.0E7.
        adhcefficlmts = dataCtlr.updateRecord("Update AccountMaster set AdhocLimit = " + 
        							adhclmt +"where AccountISN = " + acctISN);
        
		    if(adhcefficlmts == 0)
		    {
		    throw new EJBException("Problem in updating  a record in AccountMaster for AccountISN:" + 
            acctISN);
		    }
        }      
    }
    catch(Exception e)
    {
      // Every failure, including the zero-row EJBException and any SQLException, is rethrown as a
      // new EJBException that carries only the message.
      throw new EJBException(e.getMessage());
    }

    finally 
    {
    dataCtlr = null;
    dataCtlrHome = null;
    }

    return adhcefficlmts;
    }  
    
    public int updateAcctMstrSetAdhcLmts(String strBank, String strBranch,
    long acctISN, double adhclmt,Date cancelLmtDtdb4Adhclmt ,Date effectFromadhoclmt
    															,Date enddateadhoclmt)throws SQLException,Exception
    {	
    DataCtlr dataCtlr = null;
    DataCtlrHome dataCtlrHome = null;

    dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr"); 
    dataCtlr = dataCtlrHome.create();
    int adhcefficlmts = 0;
    int intLimitUpdateFlag = cancelLmtDtdb4Adhclmt.compareTo(effectFromadhoclmt);
    int intLimitUpdateTo = cancelLmtDtdb4Adhclmt.compareTo(enddateadhoclmt);
    
    try{
		if((cancelLmtDtdb4Adhclmt.after(effectFromadhoclmt))&&(cancelLmtDtdb4Adhclmt.before(enddateadhoclmt))){        
        adhcefficlmts = dataCtlr.updateRecord("Update AccountMaster set AdhocLimit = " + 
        						adhclmt + "where Bank='"+sqlText(strBank)+"'  and Branch=  '"+sqlText(strBranch)+"'  and  AccountISN = " + acctISN);
        
		    if(adhcefficlmts == 0)
		    {
		    throw new EJBException("Problem in updating  a record in AccountMaster for AccountISN:" + 
            acctISN);
		    }
        }      
    }
    catch(Exception e){
      throw new EJBException(e.getMessage());
    }
    finally {
    dataCtlr = null;
    dataCtlrHome = null;
    }
    return adhcefficlmts;
    }
  
   // Returns the sanction authority sub code of an account
   public Hashtable getACMISCodesDetails(long lngAcctIsn,String strSnctnAthrtCode) 
  															throws SQLException,Exception{
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    RowSet rsSubcode = null;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    Hashtable hstACMISDetails = new Hashtable();
    try{
        // Only the first matching SubCode is returned, under the single key "AcctSanctionAuth".
        String sql1 = "select SubCode from AcMIScodes where AccountISN = " + lngAcctIsn
                                    + " and MainCode = '" + sqlText(strSnctnAthrtCode) + "'";
        rsSubcode = dataCtlrObj.getRowSet(sql1);
        boolean blsubcodeExist = false;
        try{        
        	if (!rsSubcode.next()){
			throw new Exception("No Record found");
			}
        blsubcodeExist = true;
        }
        catch(Exception e){
        	// No matching row, or any failure while probing the rows, becomes this EJBException.
        	throw new EJBException("No subCode found from AcMIScodes for AccountISN:" + lngAcctIsn +
         						" and MainCode:"+strSnctnAthrtCode);
        }        
        rsSubcode.beforeFirst();
        rsSubcode.next();
        hstACMISDetails.put("AcctSanctionAuth",rsSubcode.getString("SubCode"));
    }
    finally
    {
      rsSubcode = null;
      dataCtlrObj = null;
      dataCtlrHome = null;
    }
    return hstACMISDetails;

  }

  public Hashtable getACMISCodesDetails(String strBank, String strBranch,long lngAcctIsn,
  							String strSnctnAthrtCode) throws SQLException,Exception{
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    RowSet rsSubcode = null;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    Hashtable hstACMISDetails = new Hashtable();
    try{
		String sql1 = "select SubCode from AcMIScodes"+
						" where Bank='"+sqlText(strBank)+"'  and Branch=  '"+sqlText(strBranch)+"' "+
						" and AccountISN = " + lngAcctIsn+" and MainCode = '"+sqlText(strSnctnAthrtCode) + "'";

		rsSubcode = dataCtlrObj.getRowSet(sql1);
		boolean blsubcodeExist = false;
		if (!rsSubcode.next()){
		// A missing sub code raises a plain checked Exception here, unlike the EJBException of the
		// account-only overload.
		throw new Exception("Sanction Authority MIS Not Defined For The Account");}
		rsSubcode.beforeFirst();
		blsubcodeExist = true;        
		rsSubcode.beforeFirst();
		rsSubcode.next();
		hstACMISDetails.put("AcctSanctionAuth",rsSubcode.getString("SubCode"));
    }
    finally
    {
      rsSubcode = null;
      dataCtlrObj = null;
      dataCtlrHome = null;
    }
    return hstACMISDetails;

  }

  // Fails when a cancellation is already recorded on or after the given date
  public Hashtable getCancelledLimitsDetails(long lngAcctIsn,Date dateLimitsCanelled) 
  														throws SQLException,Exception{
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    String dtMDYFormat = new SimpleDateFormat("dd-MMM-yyyy").format(
            dateLimitsCanelled);
    Hashtable hstCanelledLimitsDetails = new Hashtable();
    RowSet rsChkExst = null;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    try{
    // Any cancellation whose EffectiveFrom is on or after the given day counts as already entered.
    String sql =   "select * from CancelledLimits where AccountISN =" +lngAcctIsn
                                        + " and \tEffectiveFrom >= '" +dtMDYFormat + "'";
    rsChkExst = dataCtlrObj.getRowSet(sql);
    boolean blChkExst = false;
    try{
    	if (!rsChkExst.next())
		{throw new Exception("No Record found"); }
		rsChkExst.beforeFirst();
		blChkExst = true;
    }
    catch(Exception e){
	}  
    // When no such record exists, the method returns an empty Hashtable; when one exists, it
    // throws instead of returning.
    if (blChkExst) {
       throw new EJBException("Cancellation information already entered, Please verify");
    }
    }
    finally{
      rsChkExst = null;
      dataCtlrObj = null;
      dataCtlrHome = null;
    }


    return hstCanelledLimitsDetails;

  }
   
   // Returns a warning and the recorded reason when a cancellation already exists
   public Hashtable getCancelledLimitsDetails(String strBank,String strBranch,long lngAcctIsn,
   																	Date dateLimitsCanelled) 
   															throws SQLException,Exception{
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    String strWarningMsg = "";
    String strCancelReason = "";
    String dtMDYFormat = new SimpleDateFormat("dd-MMM-yyyy").format(
            dateLimitsCanelled);
    Hashtable hstCanelledLimitsDetails = new Hashtable();
    RowSet rsChkExst = null;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    try{
    // Same check as the account-only overload, but limited to the bank and branch and reporting
    // through the returned map instead of throwing.
    String sql =   "select * from CancelledLimits where Bank='"+sqlText(strBank)+"'  and Branch=  '"+sqlText(strBranch)+"'"+
                    "  and AccountISN =" +lngAcctIsn+ " and \tEffectiveFrom >= '"
                   +dtMDYFormat + "'";
    rsChkExst = dataCtlrObj.getRowSet(sql);
    boolean blChkExst = false;
    try{
    	if (!rsChkExst.next()){
			throw new Exception("No Record found");
        }
        blChkExst = true;
      }
     catch(Exception e){   }
  
    if (blChkExst) 
    {
        strWarningMsg =
                        "Cancellation information already entered, please Verify.";
        rsChkExst.beforeFirst();
        rsChkExst.next();
        strCancelReason = rsChkExst.getString(
                "CancelReason").trim();
    }

	// Both keys are always present. They hold empty strings when no cancellation exists, and the
	// warning and the first row's trimmed CancelReason when one does.
	hstCanelledLimitsDetails.put("strWarningMsg",strWarningMsg);
	hstCanelledLimitsDetails.put("strCancelReason",strCancelReason);
    }
    finally{
      rsChkExst = null;
      dataCtlrObj = null;
      dataCtlrHome = null;
    }
    
    return hstCanelledLimitsDetails;

  }

  // Clears the sanctioned limit and drawing power when the cancel date equals the effective date
  public int upadteAccountMasterSetLimitSanctioned(long lngAcctIsn,
  Date dateLimitsCanelled, Date efecctivDate) throws SQLException, Exception {
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    int intUpdate = 0;
    int intLimitUpdateFlag = dateLimitsCanelled.compareTo(efecctivDate);
    try{  
		// The columns are cleared only when both dates are equal to the millisecond. The same day
		// at a different time leaves the account untouched and returns 0.
		if(intLimitUpdateFlag == 0) {

       		intUpdate = dataCtlrObj.updateRecord("update AccountMaster set\t"+
        	"LimitSanctioned = 0,DrawingPower = 0 where\t"+
        	"AccountISN = " + lngAcctIsn);

            if (intUpdate == 0) {
            throw new EJBException("" +
                                   " Could not update" +
                                   "  AccountMaster" +
                                   " for AccountISN = " +
                                   lngAcctIsn);
            }
       }
    }
    finally
    {
        dataCtlrHome = null;
        dataCtlrObj = null;
    }
    return intUpdate;
  }
  
  public int upadteAccountMasterSetLimitSanctioned(String strBank, String strBranch,
  long lngAcctIsn,Date dateLimitsCanelled, Date efecctivDate) 
  										throws SQLException, Exception {
    DataCtlr dataCtlrObj;
    DataCtlrHome dataCtlrHome;
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();
    int intUpdate = 0;
    int intLimitUpdateFlag = dateLimitsCanelled.compareTo(efecctivDate);
    
    try {  
		// The same exact-equality rule applies here, with the update limited to the given bank and
		// branch.
		if(intLimitUpdateFlag == 0) {
       		intUpdate = dataCtlrObj.updateRecord("update AccountMaster set\t"+
        	"LimitSanctioned = 0,DrawingPower = 0 where\t"+ "Bank='"+sqlText(strBank)+"'  "+
        	"and Branch=  '"+sqlText(strBranch)+"'  and  AccountISN = " + lngAcctIsn);
            if (intUpdate == 0) {
            	throw new EJBException("" +" Could not update" +"  AccountMaster" +" for AccountISN = " +
                                   lngAcctIsn);
            }
       }
    }
    finally
    {
        dataCtlrObj = null;
        dataCtlrHome = null;
    }
    return intUpdate;
  }

    // Inserts a cancelled limit record built from the given values
    public int createCancelledLimits(Hashtable hstCnclLimits)
    								throws SQLException, Exception {

    DataCtlr dataCtlrObj;

    DataCtlrHome dataCtlrHome;

    int intCreateRecord = 0;

    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();

    try {
        String strBank =
            (String) hstCnclLimits.get("Bank");
        String strBranch =
            (String) hstCnclLimits.get("Branch");
        String strModule =
            (String) hstCnclLimits.get("Module");
        String strScheme =
            (String) hstCnclLimits.get("Scheme");
        String strAccountNo =
            (String) hstCnclLimits.get("AccountNo");
        // AccountISN must be present as a Long; a missing key fails when longValue() is called on
        // null.
        long lngAcctISN =
            ((Long) hstCnclLimits.get("AccountISN")).
            longValue();
        SimpleDateFormat dateNonUTCMDYFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date dateEffectiveFrom = (Date) hstCnclLimits.get("EffectiveFrom");
        // EffectiveFrom and CancelDate must be present, since formatting a null Date fails before
        // anything is inserted.
        String strEffectiveFrom = dateNonUTCMDYFormat.format(dateEffectiveFrom);

        Date dateCancelDate = (Date) hstCnclLimits.get("CancelDate");

        String strCancelDate = dateNonUTCMDYFormat.format(dateCancelDate);


        String strCancelReason =
            (String) hstCnclLimits.get("CancelReason");
        String strUserID =
            (String) hstCnclLimits.get("UserID");
        // This value is read under the key "strLimitCode", not "LimitCode", so callers must use
        // that exact key.
        String strLimitCode =
            (String) hstCnclLimits.get("strLimitCode");
        // Eleven type names and eleven values, kept in matching positions for statement 10293.
        // Adding or moving a field means changing both vectors at the same index.
        Vector vecField = new Vector();
		Vector vecValue = new Vector();

		vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecField.add( "long" ) ;
		vecField.add( "Date" ) ;
		vecField.add( "Date" ) ;
        vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecField.add( "String" ) ;
		vecValue.add( strBank ) ;
		vecValue.add( strBranch );
		vecValue.add( strModule );
		vecValue.add( strScheme) ;
		vecValue.add( strAccountNo ) ;
		vecValue.add( new Long(lngAcctISN) ) ;
		vecValue.add( dateEffectiveFrom ) ;
		vecValue.add( dateCancelDate ) ;
        vecValue.add( strCancelReason ) ;
		vecValue.add( strUserID ) ;
		vecValue.add( strLimitCode ) ;

        intCreateRecord = dataCtlrObj.addNewRecord(10293,vecField, vecValue);

        if (intCreateRecord == 0) {
            throw new EJBException("Problem in inserting New Record into CancelLimits");
        }
    }
    finally {
        dataCtlrObj = null;
        dataCtlrHome = null;
    }

    return intCreateRecord;
   }

  // Doubles single quotes so the value stays inside its SQL string literal
  private static String sqlText(String value) {
    // A null value comes back as null, and string concatenation then writes the four letters null
    // into the statement text.
    if (value == null) {
      return null;
    }
    // Each single quote is written twice, so a'b becomes a''b. The extra 8 leaves room for eight
    // doubled quotes before the buffer grows.
    StringBuffer buf = new StringBuffer(value.length() + 8);
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\'') {
        buf.append('\'');
      }
      buf.append(c);
    }
    return buf.toString();
  }

/*
 * Session bean that records document dispatch and registration dates on CustSecurity rows, reads
 * those rows back, and checks adhoc limit periods. Every SQL statement is built as text, so each
 * string value placed between quotes goes through sqlLiteral first.
 */

    /**
     * Passes only when strWorkDate < RegdROCDate <= strSntRocDate. Date.compareTo compares exact
     * instants, so the time of day counts, and a null argument throws NullPointerException.
     */
    public boolean checkDateSentForROC(Date RegdROCDate, Date strSntRocDate, Date strWorkDate) throws SQLException, Exception {

        if (RegdROCDate.compareTo(strSntRocDate) > 0) {
            throw new EJBException("Incorrect Date");
        } else if (RegdROCDate.compareTo(strWorkDate) <= 0) {
            throw new EJBException("Incorrect Date");
        }
        return true;
    }

    public int updateCustomerSecurityDetails(Hashtable custSecDet) throws SQLException, Exception {

        // The formatted dates are quoted in the SQL as two-digit day, abbreviated month name and
        // four-digit year. The month name follows the JVM default locale.
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        //Properrty 
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        // A missing SentROCDate makes format throw before any update is attempted. A missing
        // CustomerISN fails the same way at the Long unboxing below.
        String strSentROCDate = formatter.format((Date) custSecDet.get("SentROCDate"));
        String strSentROCLetter = (String) custSecDet.get("SentROCLetterRef");
        String strSentROCUser = (String) custSecDet.get("SentROCUserID");
        long customerISN = ((Long) custSecDet.get("CustomerISN")).longValue();
        String strScCode = (String) custSecDet.get("SecurityCode");
        // The key is "strRocDetails", not the column name. Only this overload writes ROCdetails;
        // the bank/branch overload leaves it unchanged.
        String strRocDetails = (String) custSecDet.get("strRocDetails");
        //Local Decleration
        String strSql = "";

        String incrementQuery = "";
        int intMaxNo = 0;
        int rs = 0;
        try {
            // Matches on CustomerISN and SecurityMainCode only, so the same customer and security
            // under several banks or branches are all updated, and rs holds the total count.
            strSql = "update CustSecurity set SentROCDate ='" + sqlLiteral(strSentROCDate) + "',SentROCLetterRef ='" + sqlLiteral(strSentROCLetter) + "', SentROCUserID ='" + sqlLiteral(strSentROCUser) + "' , ROCdetails='" + sqlLiteral(strRocDetails) + "' where CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(strScCode) + "'";
            rs = dataCtlr.updateRecord(strSql);
            // Zero rows updated is treated as an error, so a caller never gets 0 back.
            if (rs == 0) {
                throw new EJBException("Problem in Updating the CustSecurity table");
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSentROCDate = null;
            strSentROCLetter = null;
            strSentROCUser = null;
            incrementQuery = null;
            strSql = null;
        }
        return rs;
    }

    public int updateCustomerSecurityDetails(String bankCode, String branchCode, Hashtable custSecDet) throws SQLException, Exception {

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        //Properrty
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String strSentROCDate = formatter.format((Date) custSecDet.get("SentROCDate"));
        String strSentROCLetter = (String) custSecDet.get("SentROCLetterRef");
        String strSentROCUser = (String) custSecDet.get("SentROCUserID");
        long customerISN = ((Long) custSecDet.get("CustomerISN")).longValue();
        String strScCode = (String) custSecDet.get("SecurityCode");


        //Local Decleration
        String strSql = "";
        String incrementQuery = "";
        int intMaxNo = 0;
        int rs = 0;
        try {


            // Same as the overload above, but the match is narrowed to one bank and branch.
            strSql = "update CustSecurity set SentROCDate ='" + sqlLiteral(strSentROCDate) + "',SentROCLetterRef ='" + sqlLiteral(strSentROCLetter) + "', SentROCUserID ='" + sqlLiteral(strSentROCUser) + "' where Bank='" + sqlLiteral(bankCode) + "'  and Branch=  '" + sqlLiteral(branchCode) + "'  and  CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(strScCode) + "'";
            rs = dataCtlr.updateRecord(strSql);
            if (rs == 0) {
                throw new EJBException("Problem in Updating the CustSecurity table");
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSentROCDate = null;
            strSentROCLetter = null;
            strSentROCUser = null;
            incrementQuery = null;
            strSql = null;
        }
        return rs;
    }

    public int updateCustomerSecurity(Hashtable custSec) throws SQLException, Exception {

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        //Properrty
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        // Both DP effective dates and the submission date must be present, because format does not
        // accept null.
        Date DocsSubmissionDate = (Date) custSec.get("DocsSubmissionDate");
        String strDocsSubmissionDate = formatter.format(DocsSubmissionDate);
        long customerISN = ((Long) custSec.get("CustomerISN")).longValue();
        String strScCode = (String) custSec.get("SecurityCode");
        String strBank = (String) custSec.get("Bank");
        String strBranch = (String) custSec.get("Branch");
        Date effectiveFrom = (Date) custSec.get("DPeffectiveFrom");
        Date effectiveTo = (Date) custSec.get("DPeffectiveTo");
        String strEffectiveFrom = formatter.format(effectiveFrom);
        String strEffectiveTo = formatter.format(effectiveTo);
        //Local Decleration
        String strSql = "";
        int rs = 0;

        try {

            // The date strings are not passed through sqlLiteral. They come from the formatter,
            // not from free text.
            strSql = "update CustSecurity set DOCSUBMITTEDDATE ='" + strDocsSubmissionDate + "',DPeffectiveFrom='" + strEffectiveFrom + "',DPeffectiveTo='" + strEffectiveTo + "' where Bank='" + sqlLiteral(strBank) + "'  and Branch=  '" + sqlLiteral(strBranch) + "'  and  CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(strScCode) + "'";
            rs = dataCtlr.updateRecord(strSql);
            if (rs == 0) {
                throw new EJBException("Problem in Updating the CustSecurity table");
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSql = null;
        }
        return rs;
    }

    public int updateCustomerScrtDet(Hashtable CustSecDet) throws SQLException, Exception {

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        //Properrty
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        // RegdRocDate is required for the same reason as SentROCDate above. The letter reference
        // and user may be null.
        String strRegdROCDate = formatter.format((Date) CustSecDet.get("RegdRocDate"));
        String strregdROCLetter = (String) CustSecDet.get("RegdRocLetterRef");
        String strregdROCUser = (String) CustSecDet.get("RegdRocUserID");
        long customerISN = ((Long) CustSecDet.get("CustomerISN")).longValue();
        String strScCode = (String) CustSecDet.get("SecurityCode");

        //Local Decleration
        String strSql = "";
        String incrementQuery = "";
        int intMaxNo = 0;
        int rs = 0;
        try {
            // Matches on CustomerISN and SecurityMainCode only, like the Sent ROC update without
            // bank and branch.
            strSql = "update CustSecurity set RegdRocDate ='" + sqlLiteral(strRegdROCDate) + "',RegdRocLetterRef ='" + sqlLiteral(strregdROCLetter) + "', RegdRocUserID ='" + sqlLiteral(strregdROCUser) + "' where CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(strScCode) + "'";
            rs = dataCtlr.updateRecord(strSql);
            if (rs == 0) {
                throw new EJBException("Problem in Updating the CustSecurity table");
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strRegdROCDate = null;
            strregdROCLetter = null;
            strregdROCUser = null;
            incrementQuery = null;
            strSql = null;
        }
        return rs;
    }

    public int updateCustomerScrtDet(String bankCode, String branchCode, Hashtable CustSecDet) throws SQLException, Exception {

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        //Properrty
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String strRegdROCDate = formatter.format((Date) CustSecDet.get("RegdRocDate"));
        String strregdROCLetter = (String) CustSecDet.get("RegdRocLetterRef");
        String strregdROCUser = (String) CustSecDet.get("RegdRocUserID");
        long customerISN = ((Long) CustSecDet.get("CustomerISN")).longValue();
        String strScCode = (String) CustSecDet.get("SecurityCode");

        //Local Decleration
        String strSql = "";
        String incrementQuery = "";
        int intMaxNo = 0;

        int rs = 0;
        try {

            strSql = "update CustSecurity set RegdRocDate ='" + sqlLiteral(strRegdROCDate) + "',RegdRocLetterRef ='" + sqlLiteral(strregdROCLetter) + "', RegdRocUserID ='" + sqlLiteral(strregdROCUser) + "' where Bank='" + sqlLiteral(bankCode) + "'  and Branch=  '" + sqlLiteral(branchCode) + "'  and CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(strScCode) + "'";
            rs = dataCtlr.updateRecord(strSql);
            if (rs == 0) {
                throw new EJBException("Problem in Updating the CustSecurity table");
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strRegdROCDate = null;
            strregdROCLetter = null;
            strregdROCUser = null;
            incrementQuery = null;
            strSql = null;
        }
        return rs;
    }

    public Hashtable getCustSecurityDescription(long customerISN, String securityCode) throws SQLException, Exception {
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Hashtable custSecDet = new Hashtable();
        String strSql = "";
        RowSet rs = null;
        try {

            // Filters on the CustomerISN and SecurityMainCode that the values copied back are read from.
            strSql = "select * from CustSecurity where CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(securityCode) + "'";

            rs = dataCtlr.getRowSet(strSql);
            boolean rsChk = false;

            // An empty result throws a plain Exception here. The finally block does not catch it,
            // so it reaches the caller.
            if (!rs.next()) {
                throw new Exception("No Record found");
            } else {
                // The cursor is rewound so that the next() below lands on the first row again. Any
                // rows after the first are ignored.
                rs.beforeFirst();
                rsChk = true;
            }
            if (rsChk) {

                rs.beforeFirst();
                rs.next();
                // Hashtable rejects null values, so a NULL column is left out as a missing key
                // rather than stored.
                if (rs.getString("Bank") != null) {
                    custSecDet.put("Bank", rs.getString(("Bank")));
                }
                if (rs.getString("Branch") != null) {
                    custSecDet.put("Branch", rs.getString("Branch"));
                }
                if (rs.getString("CustomerId") != null) {
                    custSecDet.put("CustomerId", rs.getString("CustomerId"));
                }
                // This test is always true, because getLong returns 0 for SQL NULL. The
                // CustomerISN key is therefore always present, with 0 standing for NULL.
                if (new Long(rs.getLong("CustomerISN")) != null) {
                    custSecDet.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
                }
                if (rs.getString("SecurityMainCode") != null) {
                    custSecDet.put("SecurityMainCode", rs.getString("SecurityMainCode"));
                }
                if (rs.getDate("SentRocDate") != null) {
                    custSecDet.put("SentRocDate", rs.getDate("SentRocDate"));
                }
                if (rs.getString("SentRocLetterRef") != null) {
                    custSecDet.put("SentRocLetterRef", rs.getString("SentRocLetterRef"));
                }
                if (rs.getString("SentRocUserID") != null) {
                    custSecDet.put("SentRocUserID", rs.getString("SentRocUserID"));
                }
                if (rs.getDate("RegdRocDate") != null) {
                    custSecDet.put("RegdRocDate", rs.getDate("RegdRocDate"));
                }
                if (rs.getString("RegdRocLetterRef") != null) {
                    custSecDet.put("RegdRocLetterRef", rs.getString("RegdRocLetterRef"));
                }
                if (rs.getString("RegdRocUserID") != null) {
                    custSecDet.put("RegdRocUserID", rs.getString("RegdRocUserID"));
                }
                if (rs.getDate("DocSubmittedDate") != null) {
                    custSecDet.put("DocSubmittedDate", rs.getDate("DocSubmittedDate"));
                }
                if (rs.getDate("DPeffectiveFrom") != null) {
                    custSecDet.put("DPeffectiveFrom", rs.getDate("DPeffectiveFrom"));
                }
                if (rs.getDate("DPeffectiveTo") != null) {
                    custSecDet.put("DPeffectiveTo", rs.getDate("DPeffectiveTo"));
                }
            }
        } finally {
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSql = null;
            rs = null;
        }
        return custSecDet;
    }

    public Hashtable getCustSecurityDescription(String bankCode, String branchCode, long customerISN, String securityCode) throws SQLException, Exception {
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Hashtable custSecDet = new Hashtable();
        String strSql = "";
        RowSet rs = null;
        try {

            // Same lookup as the two-argument overload, but restricted to one bank and branch.
            strSql = "select * from CustSecurity where Bank='" + sqlLiteral(bankCode) + "'  and Branch=  '" + sqlLiteral(branchCode) + "'  and  CustomerISN =" + customerISN + " and SecurityMainCode ='" + sqlLiteral(securityCode) + "'";

            rs = dataCtlr.getRowSet(strSql);
            boolean rsChk = false;

            if (!rs.next()) {
                throw new Exception("No Record found");
            } else {
                rs.beforeFirst();
                rsChk = true;
            }
            if (rsChk) {

                rs.beforeFirst();
                rs.next();
                if (rs.getString("Bank") != null) {
                    custSecDet.put("Bank", rs.getString(("Bank")));
                }
                if (rs.getString("Branch") != null) {
                    custSecDet.put("Branch", rs.getString("Branch"));
                }
                if (rs.getString("CustomerId") != null) {
                    custSecDet.put("CustomerId", rs.getString("CustomerId"));
                }
                if (new Long(rs.getLong("CustomerISN")) != null) {
                    custSecDet.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
                }
                if (rs.getString("SecurityMainCode") != null) {
                    custSecDet.put("SecurityMainCode", rs.getString("SecurityMainCode"));
                }
                if (rs.getDate("SentRocDate") != null) {
                    custSecDet.put("SentRocDate", rs.getDate("SentRocDate"));
                }
                if (rs.getString("SentRocLetterRef") != null) {
                    custSecDet.put("SentRocLetterRef", rs.getString("SentRocLetterRef"));
                }
                if (rs.getString("SentRocUserID") != null) {
                    custSecDet.put("SentRocUserID", rs.getString("SentRocUserID"));
                }
                if (rs.getDate("RegdRocDate") != null) {
                    custSecDet.put("RegdRocDate", rs.getDate("RegdRocDate"));
                }
                if (rs.getString("RegdRocLetterRef") != null) {
                    custSecDet.put("RegdRocLetterRef", rs.getString("RegdRocLetterRef"));
                }
                if (rs.getString("RegdRocUserID") != null) {
                    custSecDet.put("RegdRocUserID", rs.getString("RegdRocUserID"));
                }
                if (rs.getDate("DocSubmittedDate") != null) {
                    custSecDet.put("DocSubmittedDate", rs.getDate("DocSubmittedDate"));
                }
                if (rs.getDate("DPeffectiveFrom") != null) {
                    custSecDet.put("DPeffectiveFrom", rs.getDate("DPeffectiveFrom"));
                }
                if (rs.getDate("DPeffectiveTo") != null) {
                    custSecDet.put("DPeffectiveTo", rs.getDate("DPeffectiveTo"));
                }
            }
        } finally {

            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSql = null;
            rs = null;
        }
        return custSecDet;
    }

    /**
     * A non-null sent date means the documents have already gone out. Only null passes.
     */
    public boolean checkSentROCDate(Date strSntRocDate) throws SQLException, Exception {

        if (strSntRocDate != null) {
            throw new EJBException("'Documents have already been sent for registration'");
        }
        return true;
    }

    /**
     * Passes only when the documents have been sent but not yet registered. The sent check comes
     * first, so its message wins when both dates are null.
     */
    public boolean checkSentForROCDate(Date strSntRocDate, Date RegdROCDate) throws SQLException, Exception {

        if (strSntRocDate
                == null) {
            throw new EJBException("Documents have not been sent for registration");
        } else if (RegdROCDate
                != null) {
            throw new EJBException("Documents have already been registered with ROC");
        }
        return true;
    }

    /**
     * The sanction date must be strictly after the working date. The same instant fails.
     */
    public boolean checkSanctionDate(Date strSnctnDate, Date strWorkDate) throws SQLException, Exception {

        if (strSnctnDate.compareTo(strWorkDate) <= 0) {
            throw new EJBException("Incorrect sanction date");
        }
        return true;
    }

    /**
     * Serves only as a check. It throws if the sanction date falls inside an active ('E') limit
     * period, with both ends inclusive, and otherwise returns an empty list.
     */
    public ArrayList getAdhocLimitsRgstrDetails(long customerISN, Date strSnctnDate) throws SQLException, Exception {

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Hashtable accRgst = null;
        //Properrty 
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String AsOnDate = formatter.format(strSnctnDate);

        ArrayList adList = new ArrayList();
//Local Decleration
        String strSql = "";
        String incrementQuery = "";
        RowSet rs = null;
        int intMaxNo = 0;
        boolean rsChk = false;
        try {

            // \t puts only a tab into the SQL text. It acts as whitespace.
            strSql = "select * from AdhocLimitsRgstr where AccountISN = " + customerISN + " \tand EffectiveFrom <= '" + AsOnDate + "' and EffectiveTo >= '" + AsOnDate + "' and Status = 'E'";

            rs = dataCtlr.getRowSet(strSql);
            try {
                // An empty result throws here. The throw is swallowed by the catch below and
                // leaves rsChk false, and so does any failure in next().
                if (!rs.next()) {
                    throw new Exception("No Record found");
                } else {
                    rs.beforeFirst();
                    rsChk = true;
                }
            } catch (Exception e) {
            }

            // A matching row means the date overlaps an existing limit, so the method throws.
            if (rsChk) {
                throw new EJBException("'Date already exists in previously defined limits ");
            }
        } finally {
            dataCtlr=null;
            accRgst = null;
            strSql = null;
            incrementQuery = null;
            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSql = null;
            rs = null;
        }
        return adList;
    }

    /**
     * Returns one Hashtable per matching row. An empty result throws instead of returning an empty
     * list.
     */
    public ArrayList getAdhocLimitsRgstrDetails(String bankCode, String branchCode, long customerISN, Date oldEffectiveFrom, Date NewEffectiveFrom) throws SQLException, Exception {
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Hashtable accRgst = null;
        //Properrty
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        String OldFrom = formatter.format(oldEffectiveFrom);
        String NewFrom = formatter.format(NewEffectiveFrom);
        ArrayList adList = new ArrayList();

//Local Decleration
        String strSql = "";
        String incrementQuery = "";
        RowSet rs = null;
        int intMaxNo = 0;
        boolean rsChk = false;

        try {

            // Either effective date can match. Rows from both conditions appear once each in the
            // result.
            strSql = "select * from AdhocLimitsRgstr where Bank='" + sqlLiteral(bankCode) + "'  and Branch=  '" + sqlLiteral(branchCode) + "'  and AccountISN = " + customerISN + " \tand (( EffectiveFrom <= '" + OldFrom + "' and EffectiveTo >= '" + OldFrom + "' ) or  ( EffectiveFrom <= '" + NewFrom + "' and EffectiveTo >= '" + NewFrom + "' ))   and Status = 'E'";

            rs = dataCtlr.getRowSet(strSql);
            // An empty result (or a failed read) is reported as a clash with existing limits
            try {
                if (!rs.next()) {
                    throw new Exception("No Record found");
                }
            } catch (Exception e) {
                throw new EJBException("'Date already exists in previously defined limits ");
            }
            // rsChk is set here but not read later in this method.
            rsChk = true;

            // Row index, added to every key. For example, the third row's limit is stored under
            // "AdhocLimit2", so callers must know the row number to read it.
            int i = 0;
            // Rewinds after the probe above so the loop also copies the first row.
            rs.beforeFirst();
            while (rs.next()) {
                accRgst = new Hashtable();
                if (rs.getString("Bank") != null) {
                    accRgst.put("Bank" + i, rs.getString("Bank"));
                }
                if (rs.getString("Branch") != null) {
                    accRgst.put("Branch" + i, rs.getString("Branch"));
                }
                if (rs.getString("Module") != null) {
                    accRgst.put("Module" + i, rs.getString("Module"));
                }
                if (rs.getString("Scheme") != null) {
                    accRgst.put("Scheme" + i, rs.getString("Scheme"));
                }
                if (rs.getString("AccountNo") != null) {
                    accRgst.put("AccountNo" + i, rs.getString("AccountNo"));
                }
                if (new Long(rs.getLong("AccountISN")) != null) {
                    accRgst.put("AccountISN" + i, new Long(rs.getLong("AccountISN")));
                }
                if (rs.getString("SerialNo") != null) {
                    accRgst.put("SerialNo" + i, rs.getString("SerialNo"));
                }
                if (rs.getDate("EffectiveFrom") != null) {
                    accRgst.put("EffectiveFrom" + i, rs.getDate("EffectiveFrom"));
                }
                if (rs.getDate("EffectiveTo") != null) {
                    accRgst.put("EffectiveTo" + i, rs.getDate("EffectiveTo"));
                }
                // Always true, as for CustomerISN. A NULL limit or rate is stored as 0.0.
                if (new Double(rs.getDouble("AdhocLimit")) != null) {
                    accRgst.put("AdhocLimit" + i, new Double(rs.getDouble("AdhocLimit")));
                }
                if (new Double(rs.getDouble("AdhocInterestRate")) != null) {
                    accRgst.put("AdhocInterestRate" + i, new Double(rs.getDouble("AdhocInterestRate")));
                }
                if (rs.getDate("DateEntered") != null) {
                    accRgst.put("DateEntered" + i, rs.getDate("DateEntered"));
                }
                // getDate on "Time" keeps only the date part of the value.
                if (rs.getDate("Time") != null) {
                    accRgst.put("Time" + i, rs.getDate("Time"));
                }
                if (rs.getString("SnctnAthrtCode") != null) {
                    accRgst.put("SnctnAthrtCode" + i, rs.getString("SnctnAthrtCode"));
                }
                if (rs.getDate("SanctionDate") != null) {
                    accRgst.put("SanctionDate" + i, rs.getDate("SanctionDate"));
                }
                if (rs.getString("SanctionReference") != null) {
                    accRgst.put("SanctionReference" + i, rs.getString("SanctionReference"));
                }
                if (rs.getString("Status") != null) {
                    accRgst.put("Status" + i, rs.getString("Status"));
                }
                if (rs.getString("OperatorId") != null) {
                    accRgst.put("OperatorId" + i, rs.getString("OperatorId"));
                }
                if (rs.getString("OfficerId") != null) {
                    accRgst.put("OfficerId" + i, rs.getString("OfficerId"));
                }
                // i always equals the list size here, so this appends in row order.
                adList.add(i, accRgst);
                i++;
            }
        } finally {
            dataCtlr = null;
            accRgst = null;
            strSql = null;
            incrementQuery = null;

            Object dataCtlrHome = null;
            dataCtlr = null;
            Object rsMap = null;
            strSql = null;
            rs = null;
        }
        return adList;
    }


  public ArrayList getAdhcLmtsRgstrDet(long lAcId,java.util.Date dtEFrom)throws SQLException,Exception 
  {             
                           
    DataCtlrHome 						ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr 								dataCtlr = ctlrHome.create();
    java.sql.Date						dt = null;
    ArrayList 							al = new ArrayList();
    Hashtable 							ht=null;
    int                     jcounta=0;
		SimpleDateFormat 		df=new SimpleDateFormat("dd-MMM-yyyy");
		String							sEffectiveFrom="";
		sEffectiveFrom=df.format(dtEFrom);
	  RowSet              prs=null;
	  
    try { 	
    	Vector vCols=new Vector();
			Vector vVals=new Vector();
			vCols.add("long");
			vCols.add("Date");
			vCols.add("String");
			vVals.add(new Long(lAcId)); 
			vVals.add(dtEFrom);
			vVals.add("A"); 

    	prs=dataCtlr.getRowSet(10291,vCols,vVals); 
    	int iCount=0;
    	try
    	{
    		String sRecInfo = "";
    		if(prs.next())
    		  iCount=1;
    		else 
    		  throw new Exception ("No Record found");	  
    	}
    	catch(Exception e){
    		throw new EJBException ("No Limits to cancel");
    	}
    	prs.beforeFirst();
     while(prs.next()){ 
                            
        ht=new Hashtable();
        if (prs.getString("Bank") != null) 
          ht.put("Bank"+jcounta,prs.getString("Bank"));
        if (prs.getString("Branch") != null) 
          ht.put("Branch"+jcounta,prs.getString("Branch"));
        if (prs.getString("Module") != null) 
          ht.put("Module"+jcounta,prs.getString("Module"));
        if (prs.getString("Scheme") != null) 
          ht.put("Scheme"+jcounta,prs.getString("Scheme"));  
        if (prs.getString("AccountNo") != null) 
          ht.put("AccountNo"+jcounta,prs.getString("AccountNo"));
        if (new Long(prs.getLong("AccountISN")) != null) 
          ht.put("AccountISN"+jcounta,new Long(prs.getLong("AccountISN")));  
        if (prs.getString("SerialNo") != null) 
          ht.put("SerialNo"+jcounta,prs.getString("SerialNo"));
        if (prs.getDate("EffectiveFrom") != null) 
          ht.put("EffectiveFrom"+jcounta,prs.getDate("EffectiveFrom"));
        if (prs.getDate("EffectiveTo") != null) 
          ht.put("EffectiveTo"+jcounta,prs.getDate("EffectiveTo"));
				if (new Double(prs.getDouble("AdhocLimit")) != null) 
          ht.put("AdhocLimit"+jcounta,new Double(prs.getDouble("AdhocLimit")));
			  if (new Double(prs.getDouble("AdhocInterestRate")) != null) 
          ht.put("AdhocInterestRate"+jcounta,new Double(prs.getDouble("AdhocInterestRate")));
			  if (prs.getDate("DateEntered") != null) 
          ht.put("DateEntered"+jcounta,(prs.getDate("DateEntered")));  
			  if (prs.getDate("Time") != null) 
          ht.put("Time"+jcounta,(prs.getDate("Time")));
			  if (prs.getString("SnctnAthrtCode") != null) 
          ht.put("SnctnAthrtCode"+jcounta,prs.getString("SnctnAthrtCode")); 
			  if (prs.getDate("SanctionDate") != null) 
          ht.put("SanctionDate"+jcounta,(prs.getDate("SanctionDate")));
			  if (prs.getString("SanctionReference") != null) 
          ht.put("SanctionReference"+jcounta,(prs.getString("SanctionReference")));
			  if (prs.getString("Status") != null) 
          ht.put("Status"+jcounta,(prs.getString("Status")));
			  if (prs.getString("OperatorId") != null) 
          ht.put("OperatorId"+jcounta,(prs.getString("OperatorId")));
			  if (prs.getString("OfficerId") != null) 
          ht.put("OfficerId"+jcounta,(prs.getString("OfficerId")));
        al.add(jcounta,ht);
        jcounta++;                                        
     }		                           
     				                                                                                 
    } finally{ 
    	prs=null;
  	}       
    return al;
  }  
  /*--------------------------------------------------------------------------------------------------------*/
  public ArrayList getAdhcLmtsRgstrDet(String sBank,String sBranch,long lAcId,java.util.Date dtEFrom)throws SQLException,Exception 
  { 
            
    DataCtlrHome 						ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr 								dataCtlr = ctlrHome.create();
    java.sql.Date						dt = null;
    ArrayList 							al = new ArrayList();
    Hashtable 							ht=null;
    int                     jcounta=0;
		SimpleDateFormat 		df=new SimpleDateFormat("dd-MMM-yyyy");
		String							sEffectiveFrom="";
		sEffectiveFrom=df.format(dtEFrom);
	  RowSet              prs=null;

    try { 	
    	 // quotes in the text values are doubled so they stay inside the SQL literals
    	 prs=dataCtlr.getRowSet("select  * from AdhocLimitsRgstr where Bank='"+String.valueOf(sBank).replace("'", "''")+"'  and Branch=  '"+String.valueOf(sBranch).replace("'", "''")+"'  and  AccountISN = "+lAcId+" \tand EffectiveTo <= '"+sEffectiveFrom+"'");
     
     jcounta=0;
     int iCount=0;
     try
    	{
    		String sRecInfo = "";
    		if(prs.next())
    		  iCount=1;
    		else 
    		  throw new Exception ("No Record found");	  
    	}
    	catch(Exception e){
    		throw new EJBException ("No Limits to cancel");
    	}
    	prs.beforeFirst();
     while(prs.next()){ 
                            
        ht=new Hashtable();
        if (prs.getString("Bank") != null) 
          ht.put("Bank"+jcounta,prs.getString("Bank"));
        if (prs.getString("Branch") != null) 
          ht.put("Branch"+jcounta,prs.getString("Branch"));
        if (prs.getString("Module") != null) 
          ht.put("Module"+jcounta,prs.getString("Module"));
        if (prs.getString("Scheme") != null) 
          ht.put("Scheme"+jcounta,prs.getString("Scheme"));  
        if (prs.getString("AccountNo") != null) 
          ht.put("AccountNo"+jcounta,prs.getString("AccountNo"));
        if (new Long(prs.getLong("AccountISN")) != null) 
          ht.put("AccountISN"+jcounta,new Long(prs.getLong("AccountISN")));  
        if (prs.getString("SerialNo") != null) 
          ht.put("SerialNo"+jcounta,prs.getString("SerialNo"));
        if (prs.getDate("EffectiveFrom") != null) 
          ht.put("EffectiveFrom"+jcounta,prs.getDate("EffectiveFrom"));
        if (prs.getDate("EffectiveTo") != null) 
          ht.put("EffectiveTo"+jcounta,prs.getDate("EffectiveTo"));
				if (new Double(prs.getDouble("AdhocLimit")) != null) 
          ht.put("AdhocLimit"+jcounta,new Double(prs.getDouble("AdhocLimit")));
			  if (new Double(prs.getDouble("AdhocInterestRate")) != null) 
          ht.put("AdhocInterestRate"+jcounta,new Double(prs.getDouble("AdhocInterestRate")));
			  if (prs.getDate("DateEntered") != null) 
          ht.put("DateEntered"+jcounta,(prs.getDate("DateEntered")));  
			  if (prs.getDate("time") != null) 
			  {
					SimpleDateFormat dformat = new SimpleDateFormat("h:mm a");
							String sTime=dformat.format(prs.getDate("time"));
			  	ht.put("Time"+jcounta,sTime);
				}
			  if (prs.getString("SnctnAthrtCode") != null) 
          ht.put("SnctnAthrtCode"+jcounta,prs.getString("SnctnAthrtCode")); 
			  if (prs.getDate("SanctionDate") != null) 
          ht.put("SanctionDate"+jcounta,(prs.getDate("SanctionDate")));
			  if (prs.getString("SanctionReference") != null) 
          ht.put("SanctionReference"+jcounta,(prs.getString("SanctionReference")));
			  if (prs.getString("Status") != null) 
          ht.put("Status"+jcounta,(prs.getString("Status")));
			  if (prs.getString("OperatorId") != null) 
          ht.put("OperatorId"+jcounta,(prs.getString("OperatorId")));
			  if (prs.getString("OfficerId") != null) 
          ht.put("OfficerId"+jcounta,(prs.getString("OfficerId")));
        al.add(jcounta,ht);
        jcounta++;                                        
     }
                                     				                                                                                 
    } finally{ 
    	prs=null;
  	}       
    return al;
  } 
  /*----------------------------------------------------------------------------------------------------*/ 
  public java.util.Date getNextHigherEffectiveFrom(long lAcId,java.util.Date dtEFrom)throws SQLException,Exception 
  {             
    DataCtlrHome    ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr        dataCtlr = ctlrHome.create();  
    java.util.Date  dt = null; 
	  RowSet          rs=null; 
	  SimpleDateFormat df=new SimpleDateFormat("dd-MMM-yyyy");
	  String sDate=df.format(dtEFrom);  
    try { 
    	try
    	{
				rs=dataCtlr.getRowSet(" select Min(EffectiveFrom) MinEffectiveFrom from AdhocLimitsRgstr "
															+" where AccountISN = "+lAcId		  											
															+" and EffectiveFrom >= '"+sDate+"' and Status = 'E'");           
					int iCount=0;
        if(rs.next()) 
           iCount=1;     
           
        if(iCount == 0) 
					throw new EJBException ("EffectiveFrom not found from AdhocLimitsRgstr table for AccountISN = "+lAcId);

        if(rs != null)
        {
					if(rs.first())
					{
						System.out.println("*-**********in if************************");
            String sTmp = rs.getString("MinEffectiveFrom");
            if(sTmp == null || sTmp.trim().equals(""))
            {}
	          else
					    dt=rs.getDate("MinEffectiveFrom");        
					}
        }        
    	}
    	catch(Exception e)
    	{
    		System.out.println("************************ in catch 8888***********"+e.getMessage());
    		rs = null;
    		   
    		return dt;
    	}
    	finally
    	{
  			rs = null;
    	} 
    }finally{    	
				rs = null;
  	}
		    
    return dt;
      
  }//fn_end
  public java.util.Date getNextHigherEffectiveFrom(String sBank,String sBranch,long lAcId,java.util.Date dtEFrom)throws SQLException,Exception 
  {  
    DataCtlrHome 						ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr 								dataCtlr = ctlrHome.create(); 
    java.util.Date						dt = null; 
  	RowSet	 	rs=null; 
  	SimpleDateFormat df=new SimpleDateFormat("dd-MMM-yyyy");
  	String sDate=df.format(dtEFrom);
    try { 


    		rs=dataCtlr.getRowSet(" select Min(EffectiveFrom) MinEffectiveFrom from AdhocLimitsRgstr "
																	+" where Bank='"+String.valueOf(sBank).replace("'", "''")+"'  and Branch=  '"+String.valueOf(sBranch).replace("'", "''")+"'  and  AccountISN = "+lAcId
									  											+" and EffectiveFrom >= '"+sDate+"' and Status = 'E'");           
					boolean bFound = false;
			    try
			    {
				   String sRecInfo = "";
           if(rs.next())
			        bFound=true;
           else
               throw new Exception ("No Record found");
			    }
			    catch(Exception e){
				    throw new Exception ("EffectiveFrom not found from AdhocLimitsRgstr table for "+"AccountISN= "+lAcId);
			  	}
       	if(bFound && rs != null)
        {
				  if(rs.first())
					{
						rs.beforeFirst();
            rs.next();
            dt=rs.getDate("MinEffectiveFrom");                             
        	}
        }  
    } catch(Exception e) {throw new Exception(e.getMessage());
    } 
    finally{ 
    	rs = null;
  	} 
		    
    return dt;
      
  }//fn_end
  /*---------------------------------------------------------------------------------------------------*/
 public boolean effectiveFromToDtVal(String sBank,String sBranch,long lAcId,java.util.Date dtEffectiveFrom,java.util.Date dtEffectiveTo)throws SQLException,Exception {           
   DataCtlrHome      ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
   DataCtlr          dataCtlr = ctlrHome.create(); 
   SimpleDateFormat 	df=new SimpleDateFormat("dd-MMM-yyyy");
   String						sEffectiveFrom=df.format(dtEffectiveFrom);
	 String						sEffectiveTo=df.format(dtEffectiveTo);	
	 ArrayList 				arrData = new ArrayList(); 
	 RowSet	 				rs=null; 
   try { 
   	checkPendingEntry(sBank,sBranch,lAcId);   	
   	checkAdhocLimitOverlap(lAcId,sEffectiveFrom,sEffectiveTo);	 
     rs=dataCtlr.getRowSet("SELECT * FROM AdhocLimitsRgstr WHERE Bank='"+String.valueOf(sBank).replace("'", "''")+"'and Branch= '"+String.valueOf(sBranch).replace("'", "''")+"'  and AccountISN = "+lAcId+" and ((EffectiveFrom BETWEEN '"+sEffectiveFrom+"' AND  '"+sEffectiveTo+"' ) OR (EffectiveTO BETWEEN  '"+sEffectiveFrom+"' AND  '"+sEffectiveTo+"')) and status='E' ");      
		try 
    {       		                     
       rs.beforeFirst();
			     	if (rs.next())
      				throw new Exception("Date already exists in previously defined Limits");
     }// End Try of a rs.inner try
     catch(Exception E) 
      {
        throw new EJBException(E.getMessage());
      } 
      finally 
      {

        rs=null;

      }         	            
   }//end try
   finally 
   {

      rs=null;

   }         
   
   return  true;                
 }
private boolean checkPendingEntry(String sBank,String sBranch,long lAcId)throws Exception {
	DataCtlrHome 				ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	DataCtlr 						dataCtlr = ctlrHome.create();
	String 					strQuery = "";
	strQuery = "Select count(*) from ADHOCLIMITSRGSTR where Bank='"+String.valueOf(sBank).replace("'", "''")+"'"+" and Branch='"+String.valueOf(sBranch).replace("'", "''")+"'"+" and  STATUS ='E' AND "+"ACCOUNTISN = "+lAcId;	
	RowSet rs = null;
 
	try {
		rs = dataCtlr.getRowSet(strQuery);
		rs.beforeFirst();
		rs.next();
		if(Integer.parseInt(rs.getString(1))>0)
			throw new EJBException("Entry pending for authorisation");

	} finally {
		rs = null;
	}
		
	return true;
	
}
/*-----------------------------------------------------------------------------------------------------*/
  
 public boolean checkEffectiveDateFrom(java.util.Date dtFrom,java.util.Date dtTo)throws SQLException,Exception {           
		if (dtFrom.compareTo(dtTo)<=0) 
		{	
				  throw new EJBException("Incorrect From  Date");
		}
		    			  
  return true; 

 }//fn_end 
  
  /*----------------------------------------------------------------------------------------------------*/  
  public double getMaxSrlfrmAdhocLmtRgstr(long AcId)throws SQLException,Exception {  
  	
  DataCtlrHome 			ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
  DataCtlr 					dataCtlr = ctlrHome.create(); 
  RowSet						prs=null;   
  double            maxSerialNo = 0;
   
  try { 			  				
			prs=dataCtlr.getRowSet("select nvl(max(SerialNo),0)+1 m from AdhocLimitsRgstr where AccountISN = "+AcId);				  						
			prs.first();
			maxSerialNo=prs.getDouble(1);      							
  }			  
  finally { 
    prs = null;
  }	
    return maxSerialNo;     
  }


  /*----------------------------------------------------------------------------------------------------*/
  public double getMaxSrlfrmAdhocLmtRgstr(String sBank,String sBranch,long AcId)throws SQLException,Exception {  
  	
  DataCtlrHome 			ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
  DataCtlr 					dataCtlr = ctlrHome.create(); 
  RowSet						prs=null;   
  double            maxSerialNo = 0;
   
  try { 			  				
			prs=dataCtlr.getRowSet("select max(SerialNo) m from AdhocLimitsRgstr where Bank='"+String.valueOf(sBank).replace("'", "''")+"'  and Branch=  '"+String.valueOf(sBranch).replace("'", "''")+"'  and AccountISN = "+AcId);	
  		int iCount=0;
			if(prs.next())
		    iCount=1;
		  if(iCount == 0) 
		    throw new EJBException ("SerialNo not available from AdhocLimitsRgstr for AccountISN = "+AcId);				  						
			prs.beforeFirst();
      prs.next();
			maxSerialNo=prs.getDouble("m");      							
  }			  
  finally { 
    prs = null;
  }	
    return maxSerialNo;     
  }


  /*--------------------------------------------------------------------------------------------------------------*/   
  
  public int createAdhocLmtRgstr(Hashtable htIncr)throws SQLException,Exception {
  DataCtlrHome ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
  DataCtlr dataCtlr = ctlrHome.create(); 
  SimpleDateFormat 	df=new SimpleDateFormat("dd-MMM-yyyy");			  	
	String						sBank = (String)htIncr.get("Bank");
	String						sBranch = (String)htIncr.get("Branch");	
	String						sModule = (String)htIncr.get("Module");
	String						sScheme = (String)htIncr.get("Scheme");
	String						sAccountNo = (String)htIncr.get("AccountNo");
	long   						lAccountISN = ((Long)htIncr.get("AccountISN")).longValue();
	double 						dSerialNo = ((Double)htIncr.get("SerialNo")).doubleValue();		
	java.util.Date				dtEffectiveFrom = (java.util.Date)htIncr.get("EffectiveFrom");
	String						sEffectiveFrom=df.format(dtEffectiveFrom);
	java.util.Date				dtEffectiveTo = (java.util.Date)htIncr.get("EffectiveTo");
	String						sEffectiveTo=df.format(dtEffectiveTo);	
    double 					dAdhocLimit = ((Double)htIncr.get("AdhocLimit")).doubleValue();
    double 					dAdhocInterestRate = ((Double)htIncr.get("AdhocInterestRate")).doubleValue();
    java.util.Date				dtDateEntered = (java.util.Date)htIncr.get("DateEntered");
    String						sDateEntered=df.format(dtDateEntered);
    String						sSnctnAthrtCode = (String)htIncr.get("SnctnAthrtCode");			  	
    java.util.Date				dtSanctionDate = (java.util.Date)htIncr.get("SanctionDate");
    String						sSanctionDate=df.format(dtSanctionDate);
    String						sSanctionReference = (String)htIncr.get("SanctionReference");	
    String						sStatus = "E";			  	
    String						sOperatorId = (String)htIncr.get("OperatorId");		
    
    int	i=0;			  	
    try {	
      Vector  vCols=new Vector(); 
 			Vector vVals=new Vector(); 
			vCols.add("String");
			vCols.add("String");
			vCols.add("String");
			vCols.add("String");
			vCols.add("String");
			vCols.add("long");
			vCols.add("double");
			vCols.add("Date");
			vCols.add("Date");
			vCols.add("double");
			vCols.add("double");
			vCols.add("Date");
			vCols.add("String");
			vCols.add("Date");
			vCols.add("String");
			vCols.add("String");
			vCols.add("String");
			vVals.add(sBank); 
			vVals.add(sBranch);
			vVals.add(sModule);
			vVals.add(sScheme);
			vVals.add(sAccountNo);
			vVals.add(new Long(lAccountISN));
			vVals.add(new Double(dSerialNo));
			vVals.add(dtEffectiveFrom);
			vVals.add(dtEffectiveTo);
			vVals.add(new Double(dAdhocLimit));
			vVals.add(new Double(dAdhocInterestRate));
			vVals.add(dtDateEntered); 
			vVals.add(sSnctnAthrtCode);
			vVals.add(dtSanctionDate);				
			vVals.add(sSanctionReference);
			vVals.add(sStatus); 
			vVals.add(sOperatorId);
			i=dataCtlr.addNewRecord(10294,vCols,vVals);   
			
			if(i==0)
			{
				throw new EJBException("Problem in inserting a record into AdhocLimitsRgstr table");	
			}
    
    }//end try
    finally {
    	dataCtlr = null;
    }
    return i;  
  }
  /*-------------------------------------------------------------------------------------------------------*/  
  public Hashtable  getAcctInfo(long lAcId)throws SQLException,Exception {
      
  DataCtlrHome 				ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
  DataCtlr 						dataCtlr = ctlrHome.create();
  Hashtable 					ht = new Hashtable();
  java.sql.Date             dt = null;
  RowSet rs=null;
  try{      
  		rs=dataCtlr.getRowSet("select LimitCode,CurrencyCode,OpenDate,LimitSanctioned,SubLimitCode from AccountMaster where AccountISN="+lAcId);      
             			       
			int iCount=0;
      if(rs.next()) 
         iCount=1;
        
      if(iCount == 0) 
      { 
  			throw new EJBException ("LimitCode,CurrencyCode,OpenDate not found for AccountISN="+lAcId);
      }			     
      rs.beforeFirst();
      rs.next();								
			if(rs.getString("LimitCode") != null)
        ht.put("LimitCode",rs.getString("LimitCode"));
      if(rs.getString("SubLimitCode") != null)
        ht.put("SubLimitCode",rs.getString("SubLimitCode"));
			if(rs.getString("CurrencyCode") != null)
        ht.put("CurrencyCode",rs.getString("CurrencyCode"));
			if(rs.getDate("OpenDate") != null) 
      	ht.put("OpenDate",rs.getDate("OpenDate"));
			if(new Double(rs.getDouble("LimitSanctioned")) != null) 
      	ht.put("LimitSanctioned",new Double(rs.getDouble("LimitSanctioned")));
   }             
   finally{
         rs=null;
   }
  
  return ht;
  }


	public Hashtable getAcctInfo(String Bank, String Branch, long AccountISN)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();
		Hashtable retht = new Hashtable();
		RowSet crs = null;
		String strquery = ""; // To hold and execute standard queries.
		boolean validate = false;
		try {

			strquery = "select LimitCode,CurrencyCode,OpenDate,LimitSanctioned"
					+ " from AccountMaster where Bank='"
					+ Bank
					+ "'  and Branch=  '"
					+ Branch
					+ "'  and AccountISN="
					+ AccountISN;

			crs = ejb.getRowSet(strquery);
			if (!crs.next()) {
				throw new Exception("No Record found");
			}
			validate = true;
			crs.beforeFirst();
			if (validate == false) {
				throw new javax.ejb.EJBException(
						"LimitCode,CurrencyCode,OpenDate not found for AccountISN="
								+ AccountISN);
			}

			// Only the first row is read
			crs.beforeFirst();
			crs.next();

			if (crs.getString("LimitCode") != null)
				retht.put("LimitCode", crs.getString("LimitCode"));

			if (crs.getString("CurrencyCode") != null)
				retht.put("CurrencyCode", crs.getString("CurrencyCode"));

			if (crs.getDate("OpenDate") != null)
				retht.put("OpenDate", crs.getDate("OpenDate"));

			if (new Double(crs.getDouble("LimitSanctioned")) != null)
				retht.put("LimitSanctioned", new Double(crs
						.getDouble("LimitSanctioned")));

		} finally {
			crs = null;
			strquery = null;
			ejb = null;
		}

		return retht;
	}

	public int updateSecurityValue(Hashtable componentHashTable)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		long CustomerISN = ((Long) componentHashTable.get("CustomerISN"))
				.longValue();
		String SecurityMainCode = (String) componentHashTable
				.get("SecurityMainCode");

		String SecuritySubCode = (String) componentHashTable
				.get("SecuritySubCode");

		Date RecordedDate = (Date) componentHashTable.get("RecordedDate");

		double SecurityValue = ((Double) componentHashTable.get("SecurityValue"))
				.doubleValue();

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {

			Vector vColNames = new Vector();
			Vector vColValues = new Vector();
			vColNames.add("Double");
			vColNames.add("Long");
			vColNames.add("String");
			vColNames.add("String");
			vColNames.add("Date");

			vColValues.add(new Double(SecurityValue));
			vColValues.add(new Long(CustomerISN));
			vColValues.add(SecurityMainCode);
			vColValues.add(SecuritySubCode);
			vColValues.add(RecordedDate);
			retval = ejb.updateRecord(10351,
					vColNames, vColValues);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in Setting SecurityValue in ScrtSubMDetails table");
			}
			vColNames = null;
			vColValues = null;

		} finally {
			strquery = null;
			ejb = null;
		}
		return retval;
	}

	public int updateSecurityValue(String Bank, String Branch,
			Hashtable componentHashTable) throws SQLException, Exception {
		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		long CustomerISN = ((Long) componentHashTable.get("CustomerISN"))
				.longValue();
		String SecurityMainCode = (String) componentHashTable
				.get("SecurityMainCode");

		String SecuritySubCode = (String) componentHashTable
				.get("SecuritySubCode");

		Date RecordedDate = (Date) componentHashTable.get("RecordedDate");

		double SecurityValue = ((Double) componentHashTable.get("SecurityValue"))
				.doubleValue();

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {

			strquery = "Update ScrtSubMDetails set SecurityValue="
					+ SecurityValue + " where Bank='" + Bank
					+ "'  and Branch=  '" + Branch
					+ "'  and CustomerISN=" + CustomerISN
					+ " and SecurityMainCode='" + SecurityMainCode + "' and "
					+ "SecuritySubCode='" + SecuritySubCode
					+ "' and RecordedDate='" + strRecordedDate + "'";

			retval = ejb.updateRecord(strquery);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in Setting SecurityValue in ScrtSubMDetails table");
			}

		} finally {
			strquery = null;
			ejb = null;
		}
		return retval;
	}

	public int updateSecurityValueManual(Hashtable componentHashTable)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		long CustomerISN = ((Long) componentHashTable.get("CustomerISN"))
				.longValue();
		String LimitCode = (String) componentHashTable.get("LimitCode");

		String SubLimitCode = (String) componentHashTable.get("SubLimitCode");

		Date RecordedDate = (Date) componentHashTable.get("RecordedDate");

		double SubLimitDP = ((Double) componentHashTable.get("SubLimitDP"))
				.doubleValue();

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {

			strquery = "Update ManualSubMDetails  set SubLimitDP=" + SubLimitDP
					+ " where CustomerISN=" + CustomerISN
					+ " and LimitCode='" + LimitCode + "' and "
					+ "SubLimitCode='" + SubLimitCode + "' and RecordedDate='"
					+ strRecordedDate + "'";

			retval = ejb.updateRecord(strquery);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in Setting SecurityValue in ManualSubMDetails table");
			}

		} finally {
			strquery = null;
			ejb = null;
		}
		return retval;
	}

	public int updateSecurityValueManual(String Bank, String Branch,
			Hashtable componentHashTable) throws SQLException, Exception {
		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		long CustomerISN = ((Long) componentHashTable.get("CustomerISN"))
				.longValue();
		String LimitCode = (String) componentHashTable.get("LimitCode");

		String SubLimitCode = (String) componentHashTable.get("SubLimitCode");

		Date RecordedDate = (Date) componentHashTable.get("RecordedDate");

		double SubLimitDP = ((Double) componentHashTable.get("SubLimitDP"))
				.doubleValue();

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {

			strquery = "Update ManualSubMDetails  set SubLimitDP=" + SubLimitDP
					+ " where Bank='" + Bank + "'  and Branch=  '" + Branch
					+ "'  and CustomerISN=" + CustomerISN + " and LimitCode='"
					+ LimitCode + "' and " + "SubLimitCode='" + SubLimitCode
					+ "' and RecordedDate='" + strRecordedDate + "'";

			retval = ejb.updateRecord(strquery);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in Setting SecurityValue in ManualSubMDetails table");
			}

		} finally {
			strquery = null;
			ejb = null;
		}
		return retval;
	}

	public boolean checkCustID(String CurrentCustId, String obtainedCustID)
			throws SQLException, Exception {
		boolean validate = false;
		try {

			if (!CurrentCustId.equals(obtainedCustID)) {

				throw new javax.ejb.EJBException(
						"Account does not belong to entered Customer ID");

			}

			validate = true;
		} finally {

		}
		return validate;

	}

	public boolean checkLimitSanctioned(double LimitSanctioned)
			throws SQLException, Exception {
		boolean validate = false;

		try {
			if (LimitSanctioned == 0)
				throw new javax.ejb.EJBException(
						"Limit has already been cancelled");
			validate = true;
		} finally {
		}
		return validate;
	}

	public boolean checkDateRgdWithROC(Date ReviewCallReceivedDate,
			Date LimitSanctionedDate, Date OpenDate) throws SQLException,
			Exception {
		boolean validate = false;
		try {
			ReviewCallReceivedDate.compareTo(LimitSanctionedDate);

			if (checkDateGT(ReviewCallReceivedDate, LimitSanctionedDate)) {
				throw new javax.ejb.EJBException("Incorrect Date");
			}

			if (ReviewCallReceivedDate.compareTo(OpenDate) <= 0)
				throw new javax.ejb.EJBException("Incorrect Date");

			validate = true;
		} finally {

		}
		return validate;
	}

	public boolean checkDateGT(Date CheckDate1, Date CheckDate2)
			throws SQLException, Exception {
		boolean validate = false;
		try {

			if (CheckDate1.compareTo(CheckDate2) > 0)
				validate = true;
		} finally {
		}
		return validate;

	}

	public boolean checkDateLT(Date CurrentDate1, Date LastChecked)
			throws Exception {
		boolean validate = false;
		try {
			if (CurrentDate1.compareTo(LastChecked) < 0)
				validate = true;
		} finally {
		}
		return validate;
	}

	public boolean checkEffectiveDateTo(Date CurrentDate,
			Date EffectiveDateTadded) throws Exception {
		boolean validate = false;
		try {
			if (checkDateGT(CurrentDate, EffectiveDateTadded)) {

				throw new javax.ejb.EJBException("Incorrect Date");

			}
			validate = true;
		} finally {

		}
		return validate;
	}

	public boolean comfirmCalculateDrawingPowerSecurity(
			Hashtable ComponentHashTable) throws SQLException, Exception {

		long CustomerISN = ((Long) ComponentHashTable.get("CustomerISN"))
				.longValue();
		String SecurityCode = (String) ComponentHashTable.get("SecurityCode");
		Date CurrentDate = (Date) ComponentHashTable.get("CurrentDate");
		String CustomerID = (String) ComponentHashTable.get("CustomerID");

		boolean validate = false;
		Hashtable sechashtable = new Hashtable();
		Hashtable retHash = new Hashtable();

		try {

			updateScrtSubMDetails(CustomerISN, CurrentDate, SecurityCode);
			updateScrtSubMHeader(CustomerISN, SecurityCode, CurrentDate);
			getDPAmountFromScrtSubMHeader(CustomerISN, CurrentDate,
					SecurityCode);
			sechashtable = getActualDPCurrentDP(CustomerISN);

			retHash.put("CustomerID", CustomerID);
			retHash.put("SecurityCode", SecurityCode);
			retHash.put("AllocatedDPAmt", (Double) sechashtable
					.get("ALLOCATEDDP"));

			retHash.put("ActualDP", (Double) sechashtable.get("ActualDP"));

			retHash.put("CurrentDP", (Double) sechashtable.get("CurrentDP"));

			retHash.put("EffectiveDateFrom", (Date) ComponentHashTable
					.get("DPEffectiveDateFrom"));
			retHash.put("EffectiveDateTo", (Date) ComponentHashTable
					.get("DPEffectiveDateTo"));
			retHash.put("DocSubmissionDate", (Date) ComponentHashTable
					.get("DocsSubmissionDate"));

			updateCustomerSubLimits(retHash);
			validate = true;
		} finally {
			retHash = null;
			sechashtable = null;
		}

		return validate;
	}

	public int createCustSubSecurity(Hashtable componentHashTable)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		String Bank = (String) componentHashTable.get("Bank");
		String Branch = (String) componentHashTable.get("Branch");
		String CustomerID = (String) componentHashTable.get("CustomerID");
		long CustomerISN = ((Long) componentHashTable.get("CustomerISN"))
				.longValue();
		String SecuritymainCode = (String) componentHashTable
				.get("SecuritymainCode");
		String SecuritySubCode = (String) componentHashTable
				.get("SecuritySubCode");
		double Margin = ((Double) componentHashTable.get("Margin"))
				.doubleValue();
		String SecurityDescription = (String) componentHashTable
				.get("SecurityDescription");
		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {
			strquery = "Insert Into CustSubSecurity (Bank,Branch,CustomerID,CustomerISN,SecuritymainCode,SecuritySubCode,Marginpercent,SecurityDescription) values (?,?,?,"
					+ CustomerISN
					+ ",?,?,"
					+ Margin
					+ ",?)";

			try {
				retval = ejb.addNewRecord(strquery, Utils.convertToArrayList(new Object[] { Bank, Branch, CustomerID, SecuritymainCode, SecuritySubCode, SecurityDescription }));

				if (retval == 0) {
					throw new javax.ejb.EJBException(
							"Problem in inserting a record into CustSubSecurity table");
				}
			} catch (Exception e) {
				throw new javax.ejb.EJBException(
						"Problem in inserting a record into CustSubSecurity table");

			}
		} finally {
			strquery = null;
		}

		return retval;

	}

	public Hashtable getCustSubSecurityDescription(long CustomerISN)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();
		Hashtable retht = new Hashtable();
		RowSet crs = null;
		String strquery = ""; // To hold and execute standard queries.
		boolean validate = false;
		int seq = 0;
		try {

			strquery = "Select SecurityDescription,SecurityMainCode,SecuritySubCode,MarginPercent from CustSubSecurity where CustomerISN="
					+ CustomerISN;

			crs = ejb.getRowSet(strquery);

			if (crs.next()) {
				validate = true;
			}

			if (validate == false) {
				throw new javax.ejb.EJBException(
						"Could not get SecurityDescription from CustSubSecurity for CustomerISN="
								+ CustomerISN);
			}

			crs.beforeFirst();

			while (crs.next()) {
				if (crs.getString("SecurityDescription") != null)
					retht.put("SecurityDescription" + seq, crs
							.getString("SecurityDescription"));

				if (crs.getString("SecurityMainCode") != null)
					retht.put("SecurityMainCode" + seq, crs
							.getString("SecurityMainCode"));

				if (crs.getString("SecuritySubCode") != null)
					retht.put("SecuritySubCode" + seq, crs
							.getString("SecuritySubCode"));
				if (new Double(crs.getDouble("MarginPercent")) != null)
					retht.put("MarginPercent" + seq, new Double(crs
							.getDouble("MarginPercent")));
				seq++;
			}

		} finally {
			crs = null;
			strquery = null;
		}
		return retht;
	}

	public Hashtable getCustSubSecurityDescription(String Bank, String Branch,
			long CustomerISN) throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();
		Hashtable retht = new Hashtable();
		RowSet crs = null;
		String strquery = ""; // To hold and execute standard queries.
		boolean validate = false;
		int seq = 0;
		try {

			strquery = "Select SecurityDescription,SecurityMainCode,SecuritySubCode,MarginPercent from CustSubSecurity where Bank='"
					+ Bank
					+ "'  and Branch=  '"
					+ Branch
					+ "'  and CustomerISN="
					+ CustomerISN;

			crs = ejb.getRowSet(strquery);
			try {
				if (!crs.next()) {
					throw new Exception("No Record found");
				}
				validate = true;
			} catch (Exception e) {
				throw new javax.ejb.EJBException(
						"Could not get SecurityDescription from CustSubSecurity for CustomerISN="
								+ CustomerISN);
			}

			if (validate == true) {

				crs.beforeFirst();
				while (crs.next()) {
					if (crs.getString("SecurityDescription") != null)
						retht.put("SecurityDescription" + seq, crs
								.getString("SecurityDescription"));

					if (crs.getString("SecurityMainCode") != null)
						retht.put("SecurityMainCode" + seq, crs
								.getString("SecurityMainCode"));

					if (crs.getString("SecuritySubCode") != null)
						retht.put("SecuritySubCode" + seq, crs
								.getString("SecuritySubCode"));
					if (new Double(crs.getDouble("MarginPercent")) != null)
						retht.put("MarginPercent" + seq, new Double(crs
								.getDouble("MarginPercent")));
					seq++;
				}

			}

		} finally {
			crs = null;
			strquery = null;
		}
		return retht;
	}

	public int setCustSecurity(long CustomerISN, String SecuritymainCode,
			String SecuritySubCode, double Margin, String SecurityDescription)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();
		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {
			strquery = "Update CustSubSecurity set "
					+ "SecuritymainCode='"
					+ SecuritymainCode
					+ "',SecuritySubCode='"
					+ SecuritySubCode
					+ "',Marginpercent="
					+ Margin
					+ ",SecurityDescription = '"
					+ SecurityDescription
					+ "' where "
					+ "CustomerISN=" + CustomerISN;

			retval = ejb.updateRecord(strquery);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in updating CustSecurity table ");

			}
		} finally {
			strquery = null;
		}
		return retval;

	}

	public int setCustSecurity(String Bank, String Branch, long CustomerISN,
			String SecuritymainCode, String SecuritySubCode, double Margin,
			String SecurityDescription) throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();
		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {
			strquery = "Update CustSubSecurity set "
					+ "Marginpercent="
					+ Margin
					+ ","
					+ "SecurityDescription = '"
					+ SecurityDescription
					+ "' where "
					+ "Bank='"
					+ Bank
					+ "'  and Branch=  '"
					+ Branch
					+ "'  and CustomerISN="
					+ CustomerISN
					+ " and SecuritymainCode='"
					+ SecuritymainCode
					+ "' and SecuritySubCode='" + SecuritySubCode + "'";
			retval = ejb.updateRecord(strquery);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in updating CustSecurity table ");

			}
		} finally {

			strquery = null;
		}
		return retval;

	}

	public int securityModificationAuditTrail(Hashtable auditTrailHashTable)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		String Bank = (String) auditTrailHashTable.get("Bank");
		String Branch = (String) auditTrailHashTable.get("Branch");
		long AccountISN = ((Long) auditTrailHashTable.get("AccountISN"))
				.longValue();
		String UserID = (String) auditTrailHashTable.get("UserID");
		String Module = (String) auditTrailHashTable.get("Module");
		String Scheme = (String) auditTrailHashTable.get("Scheme");
		String AccountNo = (String) auditTrailHashTable.get("AccountNo");
		long CustomerISN = ((Long) auditTrailHashTable.get("CustomerISN"))
				.longValue();
		String strLogMachineID = (String) auditTrailHashTable
				.get("strLogMachineID");
		String Indicator = (String) auditTrailHashTable.get("Indicator");
		String TableName = (String) auditTrailHashTable.get("TableName");
		String ColumnName = (String) auditTrailHashTable.get("ColumnName");

		String OldValue = (String) auditTrailHashTable.get("OldValue");
		String NewValue = (String) auditTrailHashTable.get("NewValue");

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		Date CurrentDate = (Date) auditTrailHashTable.get("CurrentDate");
		String strCurrentDate = formatter.format(CurrentDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;
		RowSet rsetSerialNum = null;
		Vector vitrailColumns = new Vector();
		Vector vitrailColumnValues = new Vector();

		try {
			double serialNo = 0;

			String serialNumberSql = "select Max(SerialNo) from Audittrail ";
			rsetSerialNum = ejb.getRowSet(serialNumberSql);
			rsetSerialNum.next();
			serialNo = rsetSerialNum.getDouble(1);

			// Next serial number follows the current maximum
			serialNo = serialNo + 1;

			vitrailColumns.add("String"); // 1
			vitrailColumns.add("String"); // 2
			vitrailColumns.add("long"); // 3
			vitrailColumns.add("String"); // 4
			vitrailColumns.add("String"); // 5
			vitrailColumns.add("String"); // 6
			vitrailColumns.add("long"); // 7
			vitrailColumns.add("double"); // 8
			vitrailColumns.add("String"); // 9
			vitrailColumns.add("String"); // 10
			vitrailColumns.add("String"); // 11
			vitrailColumns.add("String"); // 12
			vitrailColumns.add("String"); // 13
			vitrailColumns.add("String"); // 14
			vitrailColumns.add("Date"); // 15
			vitrailColumns.add("String"); // 16
			vitrailColumns.add("String"); // 17

			vitrailColumnValues.add(Bank); // 1
			vitrailColumnValues.add(Branch); // 2
			vitrailColumnValues.add(new Long(AccountISN)); // 3
			vitrailColumnValues.add(Module); // 4
			vitrailColumnValues.add(Scheme); // 5
			vitrailColumnValues.add(AccountNo); // 6
			vitrailColumnValues.add(new Long(CustomerISN)); // 7
			vitrailColumnValues.add(new Double(serialNo)); // 8
			vitrailColumnValues.add(TableName); // 9
			vitrailColumnValues.add(ColumnName); // 10
			vitrailColumnValues.add(OldValue); // 11
			vitrailColumnValues.add(NewValue); // 12
			vitrailColumnValues.add(UserID); // 13
			vitrailColumnValues.add(UserID); // 14
			vitrailColumnValues.add(CurrentDate); // 15
			vitrailColumnValues.add(strLogMachineID); // 16
			vitrailColumnValues.add(Indicator); // 17

			retval = ejb.addNewRecord(9947,
					vitrailColumns, vitrailColumnValues);
			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in inserting a record into AuditTrail");
			}

		} finally {
			rsetSerialNum = null;
			vitrailColumns = null;
			vitrailColumnValues = null;
			strquery = null;
		}
		return retval;
	}

	public int securityModificationAuditTrail(Hashtable auditTrailHashTable,
			String Indicator) throws SQLException, Exception {

		String Bank = (String) auditTrailHashTable.get("Bank");
		String Branch = (String) auditTrailHashTable.get("Branch");
		long AccountISN = ((Long) auditTrailHashTable.get("AccountISN"))
				.longValue();
		String UserID = (String) auditTrailHashTable.get("UserID");
		String Module = (String) auditTrailHashTable.get("Module");
		String Scheme = (String) auditTrailHashTable.get("Scheme");
		String AccountNo = (String) auditTrailHashTable.get("AccountNo");
		long CustomerISN = ((Long) auditTrailHashTable.get("CustomerISN"))
				.longValue();
		String strLogMachineID = (String) auditTrailHashTable
				.get("strLogMachineID");

		String TableName = (String) auditTrailHashTable.get("TableName");
		String ColumnName = (String) auditTrailHashTable.get("ColumnName");

		String OldValue = (String) auditTrailHashTable.get("OldValue");
		String NewValue = (String) auditTrailHashTable.get("NewValue");

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		Date CurrentDate = (Date) auditTrailHashTable.get("CurrentDate");
		String strCurrentDate = formatter.format(CurrentDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;
		AuditTrail audittrail = new AuditTrail();
		java.sql.Date sysDate = DateUtil.getSysDate();
		java.sql.Timestamp sysTime = DateUtil.getTimestamp(sysDate);

		try {

			audittrail.setSystemDate(sysDate);
			audittrail.setSystemTime(sysTime);
			audittrail.setBank(Bank);
			audittrail.setBranch(Branch);
			audittrail.setModule(Module);
			audittrail.setScheme(Scheme);
			audittrail.setAcctNo(AccountNo);
			audittrail.setAcctIsn(AccountISN);
			audittrail.setCustIsn(CustomerISN);
			audittrail.setColumnTableName(TableName);
			audittrail.setColumnName(ColumnName);
			audittrail.setOldValue(OldValue);
			audittrail.setNewValue(NewValue);
			audittrail.setOperatorId(UserID);
			audittrail.setAuthoriserId(UserID);
			audittrail.setChangeIndicator(Indicator);
			audittrail.setMachineId(strLogMachineID);

			retval = getMainMgr().insertAuditTrail(audittrail);

			strquery = null;
		} finally {

		}
		return retval;
	}

/*
 * Session bean that reads and writes the ScrtSubMHeader, ScrtSubMDetails, SecurityCodes and
 * LmtScrtAlctn tables for drawing power, building each SQL statement as text and sending it
 * through a DataCtlr.
 */
	
	
	
	//method to get previous SecurityValue
	public double getSecurityValue(String customerId, String securityMainCode) throws Exception
	{
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rst = null;
		double securityValue = 0.0;
		  try
		  {
			  StringBuffer strBufSecValNewCheck = new StringBuffer();
			  strBufSecValNewCheck.append("select SecurityValue from scrtsubmdetails ");
			  strBufSecValNewCheck.append("where CustomerId='");
			  strBufSecValNewCheck.append(escapeLiteral(customerId));
			  strBufSecValNewCheck.append("'  and  SecurityMainCode= '");
			  strBufSecValNewCheck.append(escapeLiteral(securityMainCode));
			  strBufSecValNewCheck.append("'");
			  rst = dCtlr.getRowSet(strBufSecValNewCheck.toString());
			  boolean blnSecVal = false;
			  // Both an empty result and a failure inside next() surface as the same EJBException.
			  // The result is then read from its first row only; any further matches are ignored.
			  try
			  {
				  if(rst.next())
				  blnSecVal = true;
				  else
				  throw new Exception("No Record found");
				  }catch (Exception e){
				  throw new EJBException(" No securityValue Available for  CustomerId='"+customerId+"'  and  SecurityMainCode= '"+securityMainCode);
				  }	
			  if (blnSecVal)
			  {
			    rst.beforeFirst();
				rst.next();
				// getDouble returns 0.0 when the column is SQL NULL, so a NULL SecurityValue
				// cannot be told apart from a stored zero.
				securityValue = rst.getDouble("SecurityValue");
			  }
			}
		  finally
		  {
			rst = null;
			dCtlr=null;
			}
		     // Reaching here means a row was found. A missing row always ends in an EJBException,
		     // never a 0.0 return.
		     return securityValue;
		  }
	//overloaded method to get previous SecurityValue
	public double getSecurityValue(String loggedBank, String loggedBranch, String customerId, String securityMainCode) throws Exception
	{
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rst = null;
		double securityValue = 0.0;
		try
		{
          StringBuffer strBufSecValNewCheck = new StringBuffer();
          strBufSecValNewCheck.append("select SecurityValue from scrtsubmdetails ");
		  // Same lookup as the two-argument version, restricted to the logged-in bank and branch.
		  strBufSecValNewCheck.append("where Bank='");
		  strBufSecValNewCheck.append(escapeLiteral(loggedBank));
		  strBufSecValNewCheck.append("'  and Branch=  '");
          strBufSecValNewCheck.append(escapeLiteral(loggedBranch));
          strBufSecValNewCheck.append("'  and CustomerId='");
          strBufSecValNewCheck.append(escapeLiteral(customerId));
          strBufSecValNewCheck.append("'  and  SecurityMainCode= '");
          strBufSecValNewCheck.append(escapeLiteral(securityMainCode));
          strBufSecValNewCheck.append("'");
          rst = dCtlr.getRowSet(strBufSecValNewCheck.toString());
          boolean blnSecVal = false;
          try
	        {
				if(rst.next())
		         blnSecVal = true;
		         else
				 throw new Exception("No Record found");
				}
		      catch (Exception e)
		       {
		       throw new EJBException(" No securityValue Available for  CustomerId='"+customerId+"'  and  SecurityMainCode= '"+securityMainCode);
		       }	
		    if (blnSecVal)
		     {
		      rst.beforeFirst();
			  rst.next();
			  securityValue = rst.getDouble("SecurityValue");
			}
		    }
						
		    finally
		    {
			rst = null;
			dCtlr=null;
			}
		    return securityValue;
		}
	
	
	//method to get previous DocSubmissionDate,DPEffectiveDateFrom and DPEffectiveDateTo      
	public Hashtable getScrtSubMHeaderDates(String customerId, Date dRecordedDate) throws Exception
	{
	 	 RowSet rst = null;
		 DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		 Hashtable hshRes = new Hashtable();
		
		  // The pattern writes the day as two digits, the month as a short name in the default
		  // locale, and the year as four digits. The database must accept this text form for
		  // RecordedDate to match.
		  SimpleDateFormat dfDate = new SimpleDateFormat("dd-MMM-yyyy");
		// A null dRecordedDate fails here, before any query is run.
		String syRecordedDate = dfDate.format(dRecordedDate);
					 		  
		  try
		   {
			StringBuffer strBufScrt = new StringBuffer();
			strBufScrt.append("Select  DocSubmissionDate,DPeffectiveFrom,DPeffectiveTo from ScrtSubMHeader ");
			strBufScrt.append(" where CustomerID='");
			strBufScrt.append(escapeLiteral(customerId));
			strBufScrt.append("'   and RecordedDate='");
			strBufScrt.append(syRecordedDate);
			strBufScrt.append("'");
			
		    rst = dCtlr.getRowSet(strBufScrt.toString());
				
			boolean blnScrtDet = false;
				
			// Any exception from next(), including an SQLException, is reported as "NO
			// ScrtSubMHeader details found". The original cause is not passed on.
			try
			{
				if(rst.next())
					blnScrtDet = true;
				else
					throw new Exception("No Record found");
			}
			catch (Exception e)
			{
				throw new EJBException("NO ScrtSubMHeader details found ");
			}	
				
				if (blnScrtDet)
				{
					// beforeFirst() followed by next() re-reads the row that the check already
					// reached. This needs a scrollable RowSet.
					rst.beforeFirst();
					rst.next();
					// The key DocsSubmissionDate differs from the column name DocSubmissionDate,
					// and the DP keys are spelled DPEffectiveDateFrom/To. A missing date throws,
					// so a returned table always has all three keys.
					if(rst.getDate("DocSubmissionDate") != null)
					hshRes.put("DocsSubmissionDate", rst.getDate("DocSubmissionDate"));
					else
							throw new EJBException("No DocsSubmission date found");
					if(rst.getDate("DPeffectiveFrom") != null)
					  hshRes.put("DPEffectiveDateFrom", rst.getDate("DPeffectiveFrom"));
										else
											throw new EJBException("No DPeffectiveFrom date found");
					if(rst.getDate("DPeffectiveTo") != null)
					hshRes.put("DPEffectiveDateTo", rst.getDate("DPeffectiveTo"));
										else
											throw new EJBException("No DPeffectiveTo date found");
				}
			}
				
			finally
			{
			rst = null;
			dfDate = null;
			dCtlr=null;
			}
			
		return hshRes;
	}
	  
	  
	//overloaded method to get previous DocSubmissionDate,DPEffectiveDateFrom and DPEffectiveDateTo
	 public Hashtable getScrtSubMHeaderDates(String loggedBank, String loggedBranch, String customerId, Date dRecordedDate) throws Exception
	 {
		 RowSet rst = null;
		  DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		  Hashtable hshRes = new Hashtable();
		 
		 SimpleDateFormat dfDate = new SimpleDateFormat("dd-MMM-yyyy");
		 String syRecordedDate = dfDate.format(dRecordedDate);
					 		  
				  try
				  {
					StringBuffer strBufScrt = new StringBuffer();
					strBufScrt.append("Select  DocSubmissionDate,DPeffectiveFrom,DPeffectiveTo from ScrtSubMHeader ");
					// Same lookup as the two-argument version, restricted to the logged-in bank
					// and branch.
					strBufScrt.append(" where Bank='");
					strBufScrt.append(escapeLiteral(loggedBank));
					strBufScrt.append("'  and Branch=  '");
					strBufScrt.append(escapeLiteral(loggedBranch));
					strBufScrt.append("'  and CustomerID='");
					strBufScrt.append(escapeLiteral(customerId));
					strBufScrt.append("'   and RecordedDate='");
					strBufScrt.append(syRecordedDate);
					strBufScrt.append("'");
		        
		           rst = dCtlr.getRowSet(strBufScrt.toString());
				
				   boolean blnScrtDet = false;
					
					try
					{
					 if(rst.next())
						blnScrtDet = true;
					else
						throw new Exception("No Record found");
					}
					catch (Exception e)
					{
						throw new EJBException("NO ScrtSubMHeader details found ");
					}	
				if (blnScrtDet)
				{
					rst.beforeFirst();
					rst.next();
					if(rst.getDate("DocSubmissionDate") != null)
				     hshRes.put("DocsSubmissionDate", rst.getDate("DocSubmissionDate"));
					else
											throw new EJBException("No DocsSubmission date found");
					if(rst.getDate("DPeffectiveFrom") != null)
				     hshRes.put("DPEffectiveDateFrom", rst.getDate("DPeffectiveFrom"));
					else
											throw new EJBException("No DPeffectiveFrom date found");
					if(rst.getDate("DPeffectiveTo") != null)
				     hshRes.put("DPEffectiveDateTo", rst.getDate("DPeffectiveTo"));
					else
											throw new EJBException("No DPeffectiveTo date found");
				}
						
				}
						
				
				finally
				{
			    rst = null;
			    dfDate = null;
			    dCtlr=null;
				}
			
	  return hshRes;
                 }
		
	
	//method to check whether old SecurityValue and new SecurityVlalue is same         
		  
	public boolean checkSecValOldNew(double dOldSecVal, double dNewSecVal) throws Exception
	{
		boolean bCheckDiff=false;
		// Exact comparison: any difference, however small, counts as changed. NaN is always
		// reported as different, even from itself.
		if(dOldSecVal != dNewSecVal)
		bCheckDiff = true;
		return bCheckDiff;
	 }
	
	
		  
	//method to check whether old date and new date differ
	public boolean checkDatelOldNew(Date dOldDate, Date dNewDate) throws Exception
	{
		boolean bCheckDiff=false;
		// Dates are compared to the millisecond, so two values on the same day with different
		// times count as different. A null dOldDate throws a NullPointerException.
		if(dOldDate.compareTo(dNewDate)!= 0)
		bCheckDiff = true;
		return bCheckDiff;
	}
	
	
	//method to get Bank, SecurityCode and Description from SecurityCodes
	public Hashtable getSecurityCodesDetails(String strSecurityCode) throws SQLException, Exception
	{
		RowSet rst=null;
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		Hashtable hshRes=new Hashtable();
		  try
		  {
			StringBuffer strBufferSelect = new StringBuffer();
			strBufferSelect.append("Select * From SecurityCodes");
			strBufferSelect.append(" where SecurityCode='");
			strBufferSelect.append(escapeLiteral(strSecurityCode));
			strBufferSelect.append("'");
			rst = dCtlr.getRowSet(strBufferSelect.toString());
			
			boolean bRecord = false;
			
			try
			{
				if(rst.next())
					bRecord = true;
				else
					throw new Exception("No Record found");
			}
			catch (Exception e)
			{
				throw new EJBException("Security Not Found");
			}	
			if (bRecord)
			{
			rst.beforeFirst();
			rst.next();
			// Hashtable.put throws on a null value, so a NULL column is left out of the result and
			// no null entry is stored.
			if(rst.getString("Bank")!= null)
			hshRes.put("Bank",rst.getString("Bank"));
			
			if(rst.getString("SecurityCode")!= null)
			hshRes.put("SecurityCode",rst.getString("SecurityCode"));
			
			if(rst.getString("Description")!= null)
			hshRes.put("Description",rst.getString("Description"));
					
			}
	   }
		finally
		{
		    rst=null;
		    dCtlr=null;
		}
		    return hshRes;
		}
		//overloaded method to get Bank, SecurityCode and Description from SecurityCodes
	public Hashtable getSecurityCodesDetails(String loggedBank, String strSecurityCode) throws SQLException, Exception
		{
		RowSet rst=null;
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable hshRes=new Hashtable();
	  try
	  {
		StringBuffer strBufferSelect = new StringBuffer();
		strBufferSelect.append("Select * From SecurityCodes");
		// Filtering by bank allows the same SecurityCode to exist under several banks. The
		// single-argument version returns whichever matching row comes first.
		strBufferSelect.append(" where Bank='");
		strBufferSelect.append(escapeLiteral(loggedBank));
		strBufferSelect.append("'  and  SecurityCode='");
		strBufferSelect.append(escapeLiteral(strSecurityCode));
		strBufferSelect.append("'");
		rst = dCtlr.getRowSet(strBufferSelect.toString());
			
		boolean bRecord = false;
			
		try
		{
			if(rst.next())
				bRecord = true;
			else
				throw new Exception("No Record found");
		}
		catch (Exception e)
		{
			throw new EJBException("Security Not Found");
		}	
			
		if (bRecord)
		{
		rst.beforeFirst();
		rst.next();
		if(rst.getString("Bank")!= null)
		hshRes.put("Bank",rst.getString("Bank"));
		
		if(rst.getString("SecurityCode")!= null)
		hshRes.put("SecurityCode",rst.getString("SecurityCode"));
		
		if(rst.getString("Description")!= null)
		 hshRes.put("Description",rst.getString("Description"));
				
		}
	}
		finally
		{
		    rst=null;
		    dCtlr=null;
		}
			return hshRes;
		}
		//method to insert new rows in ScrtSubMDetails table.
	   
	public int createScrtSubMDetails(Hashtable hshScrtSubMDetails) throws SQLException,Exception
	{
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		int iRowCount=0;
		String strMainScrtDetails=null;
		String strBank = (String)hshScrtSubMDetails.get("Bank");
		String strBranch = (String)hshScrtSubMDetails.get("Branch");
		String strCustomerId = (String)hshScrtSubMDetails.get("CustomerId");
		// Missing keys fail during unboxing, and values of the wrong type fail the cast. Both
		// happen before the try block, so nothing is inserted.
		long lCustomerISN = ((Long)hshScrtSubMDetails.get("CustomerISN")).longValue();
		String strSecMainCode = (String)hshScrtSubMDetails.get("SecurityMainCode");
		String strSecSubCode = (String)hshScrtSubMDetails.get("SecuritySubCode");
		double dMarketValue = ((Double)hshScrtSubMDetails.get("MarketValue")).doubleValue();
		double dMargin = ((Double)hshScrtSubMDetails.get("Margin")).doubleValue();
		double dDrawingPower = ((Double)hshScrtSubMDetails.get("DrawingPower")).doubleValue();
		String strOprId = (String)hshScrtSubMDetails.get("strUserId");
		
		 SimpleDateFormat sdfRecordedDate= new SimpleDateFormat ("dd-MMM-yyyy");
		 String syRecordedDate= sdfRecordedDate.format((Date)hshScrtSubMDetails.get("RecordedDate"));
		 
		  try
		  {
		 
		 StringBuffer strBufScrtDetails = new StringBuffer();
		 // The MarketValue entry is stored in the SecurityValue column. New rows always start with
		 // DPCALCULATEDFLAG set to 'N'.
		 strBufScrtDetails.append("insert into ScrtSubMDetails (Bank,Branch,CustomerId,CustomerISN,RecordedDate,");
		 strBufScrtDetails.append("SecurityMainCode,SecuritySubCode,SecurityValue,Margin,DrawingPower,OPERATORID,");
		 strBufScrtDetails.append("DPCALCULATEDFLAG) values('");
		 strBufScrtDetails.append(escapeLiteral(strBank));
		 strBufScrtDetails.append("','");
		 strBufScrtDetails.append(escapeLiteral(strBranch));
		 strBufScrtDetails.append("','");
		 strBufScrtDetails.append(escapeLiteral(strCustomerId));
		 strBufScrtDetails.append("',");
		 strBufScrtDetails.append(lCustomerISN);
		 strBufScrtDetails.append(",'");
		 strBufScrtDetails.append(syRecordedDate);
		 strBufScrtDetails.append("','");
		 strBufScrtDetails.append(escapeLiteral(strSecMainCode));
		 strBufScrtDetails.append("','");
		 strBufScrtDetails.append(escapeLiteral(strSecSubCode));
		 strBufScrtDetails.append("',");
		 // Doubles are appended with Double.toString, so 10000000.0 is sent as 1.0E7 and 0.1 as
		 // 0.1. The column must accept that numeric form.
		 strBufScrtDetails.append(dMarketValue);
		 strBufScrtDetails.append(",");
		 strBufScrtDetails.append(dMargin);
		 strBufScrtDetails.append(",");
		 strBufScrtDetails.append(dDrawingPower);
		 strBufScrtDetails.append(",'");
		 strBufScrtDetails.append(escapeLiteral(strOprId));
		 strBufScrtDetails.append("','N')");
		 strMainScrtDetails = strBufScrtDetails.toString();
		 
		  iRowCount = dCtlr.addNewRecord(strMainScrtDetails);
		  // An insert that reports zero rows is turned into an EJBException, so a normal return
		  // always has a count of at least one.
		  if (iRowCount == 0)
	    throw new EJBException("Problem in inserting a record in ScrtSubMDetails");
		}
	
		  finally
		
		{
		strMainScrtDetails=null;
		 sdfRecordedDate=null;
		syRecordedDate=null;
		dCtlr=null;
		}
		return iRowCount;
	}
	//method to update ScrtSubMDetails table.      
	public int updateScrtSubMDetailsOne(Hashtable hshNewScrtSubMDetails) throws SQLException,Exception
	{
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		int iRowCount = 0;
		String strScrtSubMDetails=null;
		String strBank = (String)hshNewScrtSubMDetails.get("Bank");
		String strBranch = (String)hshNewScrtSubMDetails.get("Branch");
		String strCustomerId = (String)hshNewScrtSubMDetails.get("CustomerId");
		long lCustomerISN = ((Long)hshNewScrtSubMDetails.get("CustomerISN")).longValue();
		String strSecMainCode = (String)hshNewScrtSubMDetails.get("SecurityMainCode");
		String strSecSubCode = (String)hshNewScrtSubMDetails.get("SecuritySubCode");
		double dMarketValue = ((Double)hshNewScrtSubMDetails.get("MarketValue")).doubleValue();
		double dDrawingPower = ((Double)hshNewScrtSubMDetails.get("DrawingPower")).doubleValue();
		String strOprId = (String)hshNewScrtSubMDetails.get("strUserId");
		
		 SimpleDateFormat sdfRecordedDate= new SimpleDateFormat ("dd-MMM-yyyy");
		 String syRecordedDate= sdfRecordedDate.format((Date)hshNewScrtSubMDetails.get("RecordedDate"));
		 
		  try
		   {
		 StringBuffer strBufUpdate = new StringBuffer();
		 // Only SecurityValue and DrawingPower are changed. Rows are matched on CustomerISN, both
		 // security codes and RecordedDate, so every matching row is updated and the count can be
		 // more than one.
		 strBufUpdate.append("Update ScrtSubMDetails");
		 strBufUpdate.append(" set");
		 strBufUpdate.append(" SecurityValue=");
		 strBufUpdate.append(dMarketValue);
		 strBufUpdate.append(",DRAWINGPOWER=");
		 strBufUpdate.append(dDrawingPower);
		 strBufUpdate.append(" where CustomerISN=");
		 strBufUpdate.append(lCustomerISN);
		 strBufUpdate.append(" and SecurityMainCode='");
		 strBufUpdate.append(escapeLiteral(strSecMainCode));
		 strBufUpdate.append("' and SecuritySubCode='");
		 strBufUpdate.append(escapeLiteral(strSecSubCode));
		 strBufUpdate.append("' and RecordedDate='");
		 strBufUpdate.append(syRecordedDate);
		 strBufUpdate.append("'");
		  strScrtSubMDetails = strBufUpdate.toString();
		 iRowCount = dCtlr.updateRecord(strScrtSubMDetails);
		     // Zero matched rows throws, so the caller can tell a missing row apart from a
		     // successful update.
		     if (iRowCount == 0)
			throw new EJBException("Problem in updating a record in ScrtSubMDetails");
			}
			finally
			{
			 strScrtSubMDetails=null;
			sdfRecordedDate = null;
			syRecordedDate = null;
			dCtlr=null;
			}
			
		return iRowCount;
	    }
		//method to retrieve new LmtScrtAlctnDetails.   
	 public Hashtable getLmtScrtAlctnDetails(long lCustomerISN, String strSecurityMainCode) throws SQLException, Exception
	 {
	 	
		 RowSet rst = null;
	      DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	      Hashtable hshLmtScrtAlctn=new Hashtable();
				
				  try
				  {
					StringBuffer strBufSrtLmtAlctn = new StringBuffer();
					strBufSrtLmtAlctn.append("Select * from LmtScrtAlctn ");
					strBufSrtLmtAlctn.append("where SecurityMainCode='");
					strBufSrtLmtAlctn.append(escapeLiteral(strSecurityMainCode));
					strBufSrtLmtAlctn.append("' and CustomerISN=");
					strBufSrtLmtAlctn.append(lCustomerISN);
					
		            rst = dCtlr.getRowSet(strBufSrtLmtAlctn.toString());
					
					boolean bScrtAlctnDet = false;
					
					try
					{
						if(rst.next())
							bScrtAlctnDet = true;
						else
							throw new Exception("No Record found");
					}
					catch (Exception e)
					{
						throw new EJBException("No details found from LmtScrtAlctn");
					}	
				    // Only the first matching LmtScrtAlctn row is returned, even when several
				    // limits share this security and customer.
				    if (bScrtAlctnDet)
					{
						    rst.beforeFirst();
							rst.next();
					         if(rst.getString("Bank")!= null)
							 hshLmtScrtAlctn.put("Bank",rst.getString("Bank"));
							
							 if(rst.getString("Branch")!= null)
			                 hshLmtScrtAlctn.put("Branch",rst.getString("Branch"));
			
			                 if(rst.getString("CustomerId")!= null)
			                 hshLmtScrtAlctn.put("CustomerId",rst.getString("CustomerId"));
		
			                 // The values from getLong and getDouble are always boxed into
			                 // objects, so these entries are always stored. A NULL column appears
			                 // as 0 or 0.0.
			                 if((new Long(rst.getLong("CustomerISN")))!= null)
			                 hshLmtScrtAlctn.put("CustomerISN",(new Long(rst.getLong("CustomerISN"))));

					         if(rst.getString("LimitCode")!= null)
							  hshLmtScrtAlctn.put("LimitCode", rst.getString("LimitCode"));
							
							 if(rst.getString("SecurityMainCode")!= null)
					         hshLmtScrtAlctn.put("SecurityMainCode", rst.getString("SecurityMainCode"));
				
							 if((new Double(rst.getDouble("AllocatedPercent")))!= null)
					         hshLmtScrtAlctn.put("AllocatedPercent", (new Double(rst.getDouble("AllocatedPercent"))));
					
					         if((new Double(rst.getDouble("AllocatedDP")))!= null)
							 hshLmtScrtAlctn.put("AllocatedDP", (new Double(rst.getDouble("AllocatedDP"))));
							
							
				             if(rst.getString("SubLimitCode")!= null)
				             hshLmtScrtAlctn.put("SubLimitCode", rst.getString("SubLimitCode"));
							}
									
						}
						finally
						{
						rst = null;
						dCtlr=null;
						}
					
				      return hshLmtScrtAlctn;
	          }
	//overloaded method to retrieve new LmtScrtAlctnDetails.
	 public Hashtable getLmtScrtAlctnDetails(String loggedBank, String loggedBranch, long lCustomerISN, String strSecurityMainCode) throws SQLException, Exception
	 {
		RowSet rst = null;
	    DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	    Hashtable hshLmtScrtAlctn=new Hashtable();
	  try
	  {
		StringBuffer strBufSrtLmtAlctn = new StringBuffer();
		strBufSrtLmtAlctn.append("Select * from LmtScrtAlctn ");
		// Same lookup as the two-argument version, restricted to the logged-in bank and branch.
		strBufSrtLmtAlctn.append("where Bank='");
		strBufSrtLmtAlctn.append(escapeLiteral(loggedBank));
		strBufSrtLmtAlctn.append("'  and Branch=  '");
		strBufSrtLmtAlctn.append(escapeLiteral(loggedBranch));
		strBufSrtLmtAlctn.append("'  and  SecurityMainCode='");
		strBufSrtLmtAlctn.append(escapeLiteral(strSecurityMainCode));
		strBufSrtLmtAlctn.append("' and CustomerISN=");
		strBufSrtLmtAlctn.append(lCustomerISN);
					
		rst = dCtlr.getRowSet(strBufSrtLmtAlctn.toString());
					
		boolean bScrtAlctnDet = false;
					
	try
	{
		if(rst.next())
		bScrtAlctnDet = true;
		else
			throw new Exception("No Record found");
		}
		catch (Exception e)
		{
			throw new EJBException("No details found from LmtScrtAlctn");
		}	
				    if (bScrtAlctnDet)
					{
						rst.beforeFirst();
						rst.next();
						  if(rst.getString("Bank")!= null)
				           hshLmtScrtAlctn.put("Bank",rst.getString("Bank"));
											
						  if(rst.getString("Branch")!= null)
						   hshLmtScrtAlctn.put("Branch",rst.getString("Branch"));
						
			               if(rst.getString("CustomerId")!= null)
			                hshLmtScrtAlctn.put("CustomerId",rst.getString("CustomerId"));
				
						  if((new Long(rst.getLong("CustomerISN")))!= null)
						   hshLmtScrtAlctn.put("CustomerISN",(new Long(rst.getLong("CustomerISN"))));

					     if(rst.getString("LimitCode")!= null)
				          hshLmtScrtAlctn.put("LimitCode", rst.getString("LimitCode"));
												
				         if(rst.getString("SecurityMainCode")!= null)
						 hshLmtScrtAlctn.put("SecurityMainCode", rst.getString("SecurityMainCode"));
					
						 if((new Double(rst.getDouble("AllocatedPercent")))!= null)
						 hshLmtScrtAlctn.put("AllocatedPercent", (new Double(rst.getDouble("AllocatedPercent"))));
						
						 if((new Double(rst.getDouble("AllocatedDP")))!= null)
			              hshLmtScrtAlctn.put("AllocatedDP", (new Double(rst.getDouble("AllocatedDP"))));
				             
						 if(rst.getString("SubLimitCode")!= null)
				          hshLmtScrtAlctn.put("SubLimitCode", rst.getString("SubLimitCode"));
										}
							
						}
						finally
						{
						rst = null;
						dCtlr=null;
						}
					 return hshLmtScrtAlctn;
		}
              
			//for Creating record
		public int createNewScrtSubMHeader(Hashtable hshresultInsert)throws SQLException, Exception
				{
					
					DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			        int iRowCount=0;
					String syscrtSubHeader = null;
					
					String strBank = (String)hshresultInsert.get("Bank");
					String strBranch = (String)hshresultInsert.get("Branch");
					String strCustomerId = (String)hshresultInsert.get("CustomerID");
					long lCustomerISN =((Long)hshresultInsert.get("CustomerISN")).longValue();
					String strOperatorId = (String)hshresultInsert.get("strUserId");
					 
					SimpleDateFormat sdfMod= new SimpleDateFormat ("dd-MMM-yyyy");
	                // All four dates must be present as Date values. A missing one fails here,
	                // before the insert is built.
	                String sysScrtRDate= sdfMod.format((Date)hshresultInsert.get("RecordedDate"));
	                String sysDocSdate= sdfMod.format((Date)hshresultInsert.get("DocsSubmissionDate"));
	                String sysDPFromDate= sdfMod.format((Date)hshresultInsert.get("DPeffectiveFrom"));
	                String sysDPtoDate= sdfMod.format((Date)hshresultInsert.get("DPeffectiveTo"));
	                // New headers always start with DPCALCULATEDFLAG 'N'. getScrtSubMHdrDet
	                // selects only rows with that flag.
	                String DPCode = "N";
					 String strSecurityCode = (String)hshresultInsert.get("SecurityCode");
					try
					  {
						StringBuffer sbrInsert = new StringBuffer();
						sbrInsert.append("insert into ScrtSubMHeader (Bank,Branch,CustomerID,CustomerISN, RecordedDate,");
						sbrInsert.append("SecurityCode, DocSubmissionDate, DPeffectiveFrom,DPeffectiveTo,DPCALCULATEDFLAG,OPERATORID ");
						sbrInsert.append(") values ('");
						sbrInsert.append(escapeLiteral(strBank));
						sbrInsert.append("','");
						sbrInsert.append(escapeLiteral(strBranch));
						sbrInsert.append("','");
						sbrInsert.append(escapeLiteral(strCustomerId));
						sbrInsert.append("',");
						sbrInsert.append(lCustomerISN);
						sbrInsert.append(",'");
						sbrInsert.append(sysScrtRDate);
						sbrInsert.append("','");
						sbrInsert.append(escapeLiteral(strSecurityCode));
						sbrInsert.append("','");
						sbrInsert.append(sysDocSdate);
						sbrInsert.append("','");
						sbrInsert.append(sysDPFromDate);
						sbrInsert.append("','");
						sbrInsert.append(sysDPtoDate);
						sbrInsert.append("','");
						sbrInsert.append(DPCode);
						sbrInsert.append("','");
						sbrInsert.append(escapeLiteral(strOperatorId));
						sbrInsert.append("')");
						
						syscrtSubHeader = sbrInsert.toString();
						
						iRowCount = dCtlr.addNewRecord(syscrtSubHeader);
						if (iRowCount == 0)
							throw new EJBException("Problem in inserting a record in ScrtSubMHeader table");
				      }
						finally
						{
							sdfMod = null;
							syscrtSubHeader = null;
							sysScrtRDate = null;
							sysDocSdate = null;
							sysDPFromDate = null;
							sysDPtoDate = null;
							dCtlr=null;
						} 
						return iRowCount;
					}
				
				//for getting ScrtSubMHeader rows whose DPCalculatedFlag is 'N'
				public ArrayList getScrtSubMHdrDet(String strCustomerId,Date dRecordedDate)throws SQLException, Exception
				{
					RowSet rst = null;
				 DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				  ArrayList al=new ArrayList();
					
					 SimpleDateFormat dfDate = new SimpleDateFormat("dd-MMM-yyyy");
					String syRecordedDate = dfDate.format(dRecordedDate);
		 		  
					 boolean blnScrtDet = false;
				 	  try
					  {
						StringBuffer strBufScrt = new StringBuffer();
						strBufScrt.append(" Select * from ScrtSubMHeader ");
						strBufScrt.append("where CustomerID='");
						strBufScrt.append(escapeLiteral(strCustomerId));
		    			strBufScrt.append("' and RecordedDate= '");
						strBufScrt.append(syRecordedDate);
						// Only rows whose drawing power has not yet been calculated ('N') for this
						// customer and recorded date are returned.
						strBufScrt.append("'and DPCalculatedFlag='N'");
			        
					 rst = dCtlr.getRowSet(strBufScrt.toString());
				    
				   	
						
						try
						{
							if(rst.next())
							blnScrtDet = true;
							else
							throw new Exception("No Record found");
						}
						catch (Exception e)
						{
							throw new EJBException("No Securities to Modify");
						}	
					
						// An empty result has already thrown "No Securities to Modify", so this
						// method never returns an empty list.
						if (blnScrtDet)
						{
							// Rewinding is needed because the existence check consumed the first
							// row. Without it the loop would start at the second row and drop the
							// first.
							rst.beforeFirst();
							
							int i=0;
							
							 while(rst.next())
							{
							Hashtable hstRow = new Hashtable();
							
							 if(rst.getString("Bank")!= null)
					        
							hstRow.put("Bank",rst.getString("Bank"));
						
						
						    if(rst.getString("Branch")!= null)
					       
						    hstRow.put("Branch",rst.getString("Branch"));
		
						    if(rst.getString("CustomerId")!= null)
				           
						    hstRow.put("CustomerId",rst.getString("CustomerId"));

						    if((new Long(rst.getLong("CustomerISN")))!= null)
						    hstRow.put("CustomerISN",(new Long(rst.getLong("CustomerISN"))));

						    if(rst.getDate("RecordedDate")!= null)
						    hstRow.put("RecordedDate",rst.getDate("RecordedDate"));

					        if(rst.getString("SecurityCode")!= null)
				            hstRow.put("SecurityCode",rst.getString("SecurityCode"));
						
						
				           if(rst.getString("DPCalculatedFlag")!= null)
						   hstRow.put("DPCalculatedFlag",rst.getString("DPCalculatedFlag"));
						
						
						   if(rst.getString("OperatorId")!= null)
				           hstRow.put("OperatorId",rst.getString("OperatorId"));
						
				          // These keys match the column names, DocSubmissionDate and
				          // DPeffectiveFrom. getScrtSubMHeaderDates uses DocsSubmissionDate and
				          // DPEffectiveDateFrom instead, so callers must use the key set of the
				          // method they called.
				          if(rst.getDate("DocSubmissionDate")!= null)
						  hstRow.put("DocSubmissionDate",rst.getDate("DocSubmissionDate"));
						 
				          if(rst.getDate("DPeffectiveFrom")!= null)
				          hstRow.put("DPeffectiveFrom",rst.getDate("DPeffectiveFrom"));
						  
						  if(rst.getDate("DPeffectiveTo")!= null)
						  hstRow.put("DPeffectiveTo",rst.getDate("DPeffectiveTo"));
						
						  if((new Double(rst.getDouble("DPAmount")))!= null)
				          hstRow.put("DPAmount",(new Double(rst.getDouble("DPAmount"))));
						
						
						// The index i stays 0, so each row is inserted at the front. The list
						// therefore holds the rows in the reverse of the order the RowSet returned
						// them.
						al.add(i,hstRow);
							}
						}
					}
					finally
					{
					rst = null;
					dfDate = null;
					dCtlr=null;
					}
					return al;
				}


public ArrayList getScrtSubMHdrDet(String bank,String branch,String custID,Date recordedDate) throws SQLException,Exception{
	
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	java.sql.ResultSet resultset = null;
	
	ArrayList arrScrtHdrDet = new java.util.ArrayList();
	String dt = new SimpleDateFormat("dd-MMM-yyyy").format(recordedDate);
		
	  try {
					
			StringBuffer strBuffer = new StringBuffer();
			int m = 0;
			
			strBuffer.append(" Select * from ScrtSubMHeader where Bank='"+escapeSql(bank)+"'  and Branch=  '"+escapeSql(branch)+"'  and  CustomerID='"+escapeSql(custID)+"' and RecordedDate= '"+dt+"'and DPCalculatedFlag='N'");
			resultset=datactlr.getRowSet(strBuffer.toString());
			
			try{
				if(!resultset.next()){
						throw new Exception("No Record found");
				}
		    }
		   catch(Exception e){
			   throw new EJBException("No Securities To Modify Or Drawing Power Is Already Calculated.");
		   }
				
			boolean b = true;
			
			// rewind after the existence check
 			resultset.beforeFirst(); 
		        
			int intPos = 0;
				     		       
			while(resultset.next()){
				Hashtable hash = new Hashtable();
				if (resultset.getString("Bank")!= null)
					hash.put("Bank", resultset.getString("Bank"));
				if (resultset.getString("Branch")!= null)
					hash.put("Branch", resultset.getString("Branch"));
				if (resultset.getString("CustomerId")!= null)
					hash.put("CustomerId", resultset.getString("CustomerId"));
				if (new Long(resultset.getLong("CustomerISN"))!= null)
					hash.put("CustomerISN", new Long(resultset.getLong("CustomerISN")));
				if (resultset.getDate("RecordedDate")!= null)
					hash.put("RecordedDate", resultset.getDate("RecordedDate"));
				if (resultset.getString("SecurityCode")!= null)
					hash.put("SecurityCode", resultset.getString("SecurityCode"));
				if (resultset.getString("DPCalculatedFlag")!= null)
					hash.put("DPCalculatedFlag", resultset.getString("DPCalculatedFlag"));
				if (resultset.getString("OperatorId")!= null)
					hash.put("OperatorId", resultset.getString("OperatorId"));
				if (resultset.getDate("DocSubmissionDate")!= null)
					hash.put("DocSubmissionDate", resultset.getDate("DocSubmissionDate"));
				if (resultset.getDate("DPeffectiveFrom")!= null)
					hash.put("DPeffectiveFrom", resultset.getDate("DPeffectiveFrom"));
				if (resultset.getDate("DPeffectiveTo")!= null)
					hash.put("DPeffectiveTo", resultset.getDate("DPeffectiveTo"));
				if (new Double(resultset.getDouble("DPAmount"))!= null)
					hash.put("DPAmount", new Double(resultset.getDouble("DPAmount")));
				
				arrScrtHdrDet.add(intPos,hash);
		    
		   }
		   
		 }finally{
			 resultset = null;
		 }
		
		return arrScrtHdrDet;
	  }
			   
	  		   
public Hashtable getScrtSubMDet(String strcustomerID,String strSecCode)throws SQLException,Exception{
		 
		 DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
		 DataCtlr datactlr = datactlrhome.create();
		 java.sql.ResultSet resultset = null;
		 
		
		 Hashtable hashtable = new Hashtable();
		 try{
			 
		 
			StringBuffer strBuffer = new StringBuffer();
			strBuffer.append(" Select * from ScrtSubMDetails where CustomerID='"+escapeSql(strcustomerID)+"' and SecurityMainCode= '"+escapeSql(strSecCode)+"'");
		       
			resultset=datactlr.getRowSet(strBuffer.toString());
			try{
				if(!resultset.next()){
						throw new Exception("No Record found");
				}
		    }
		   catch(Exception e){
			   throw new EJBException("No Securities Details to Modify");
		   }
				

			boolean b = true;
			
 			resultset.beforeFirst(); 
				
				resultset.next();
				
				if(resultset.getString("Bank") != null)
					hashtable.put("Bank",resultset.getString("Bank"));
				if(resultset.getString("Branch") != null)
					hashtable.put("Branch",resultset.getString("Branch"));
				if(resultset.getString("CustomerId") != null)
					hashtable.put("CustomerId",resultset.getString("CustomerId"));
				if(new Long(resultset.getLong("CustomerISN"))!= null)
					hashtable.put("CustomerISN",new Long(resultset.getLong("CustomerISN")));
				if (resultset.getDate("RecordedDate")!= null)
					hashtable.put("RecordedDate",resultset.getDate("RecordedDate"));
				if (resultset.getString("SecurityMainCode")!= null)
					hashtable.put("SecurityMainCode",resultset.getString("SecurityMainCode"));
				if (resultset.getString("SecuritySubCode")!= null)
					hashtable.put("SecuritySubCode",resultset.getString("SecuritySubCode"));
				if (new Double(resultset.getDouble("SecurityValue"))!= null)
					hashtable.put("SecurityValue",new Double(resultset.getDouble("SecurityValue")));
				if (resultset.getString("DPcalculatedFlag") != null)
					hashtable.put("DPcalculatedFlag",resultset.getString("DPcalculatedFlag"));
				if (resultset.getString("OperatorId")!= null)
					hashtable.put("OperatorId",resultset.getString("OperatorId"));
				if (new Double(resultset.getDouble("Margin"))!= null)
					hashtable.put("Margin",new Double(resultset.getDouble("Margin")));
				if(new Double(resultset.getDouble("DrawingPower"))!= null)
					hashtable.put("DrawingPower",new Double(resultset.getDouble("DrawingPower")));
		    
		   
		 }finally{
			 resultset = null;
		 }
		
		 return hashtable;
		
	}
	
	public Hashtable getScrtSubMDet(String strBank,String strBranch,String strcustomerID,String strSecCode)throws SQLException,Exception{
		 
		 DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
		 DataCtlr datactlr = datactlrhome.create();
		 java.sql.ResultSet resultset = null;
		 
		
		 Hashtable hashtable = new Hashtable();
		 try{
			 
		 
			StringBuffer strBuffer = new StringBuffer();
			strBuffer.append(" Select * from ScrtSubMDetails where Bank='"+escapeSql(strBank)+"'  and Branch=  '"+escapeSql(strBranch)+"'  and  CustomerID='"+escapeSql(strcustomerID)+"' and SecurityMainCode= '"+escapeSql(strSecCode)+"'");
			resultset=datactlr.getRowSet(strBuffer.toString());
			try{
				if(!resultset.next()){
					throw new Exception("No Record found");
				}
		    }
		    catch(Exception e){
			   throw new EJBException("No Securities Details to Modify");
		    }
				

			boolean b = true;
			
 			resultset.beforeFirst(); 
				
				resultset.next();
				
				if(resultset.getString("Bank") != null)
					hashtable.put("Bank",resultset.getString("Bank"));
				if(resultset.getString("Branch") != null)
					hashtable.put("Branch",resultset.getString("Branch"));
				if(resultset.getString("CustomerId") != null)
					hashtable.put("CustomerId",resultset.getString("CustomerId"));
				if(new Long(resultset.getLong("CustomerISN"))!= null)
					hashtable.put("CustomerISN",new Long(resultset.getLong("CustomerISN")));
				if (resultset.getDate("RecordedDate")!= null)
					hashtable.put("RecordedDate",resultset.getDate("RecordedDate"));
				if (resultset.getString("SecurityMainCode")!= null)
					hashtable.put("SecurityMainCode",resultset.getString("SecurityMainCode"));
				if (resultset.getString("SecuritySubCode")!= null)
					hashtable.put("SecuritySubCode",resultset.getString("SecuritySubCode"));
				if (new Double(resultset.getDouble("SecurityValue"))!= null)
					hashtable.put("SecurityValue",new Double(resultset.getDouble("SecurityValue")));
				if (resultset.getString("DPcalculatedFlag") != null)
					hashtable.put("DPcalculatedFlag",resultset.getString("DPcalculatedFlag"));
				if (resultset.getString("OperatorId")!= null)
					hashtable.put("OperatorId",resultset.getString("OperatorId"));
				if (new Double(resultset.getDouble("Margin"))!= null)
					hashtable.put("Margin",new Double(resultset.getDouble("Margin")));
				if(new Double(resultset.getDouble("DrawingPower"))!= null)
					hashtable.put("DrawingPower",new Double(resultset.getDouble("DrawingPower")));
					
								    
		   
		 }finally{
			 resultset = null;
		 }
		
		 return hashtable;
		
	}
	


public int modifySecudityDetails(String customerId,String securityMainCode,double securityvalue)throws SQLException, Exception{
		
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
		
	int updateCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("Update ScrtSubMDetails set SecurityValue="+securityvalue+" where CustomerID='"+escapeSql(customerId)+"' and SecurityMainCode='"+escapeSql(securityMainCode)+"'");	
		updateCount=datactlr.updateRecord(strBuffer.toString());
		
		if (updateCount == 0){
		 throw new EJBException("Could not set Market Value in ScrtSubMDetails");
	}
    }
	finally{
	
	}
	return updateCount;
    
   }

public int modifySecudityDetails(String strBank,String strBranch,String customerId,String securityMainCode,double securityvalue)throws SQLException, Exception{
	
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
		
	int updateCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("Update ScrtSubMDetails set SecurityValue="+securityvalue+" where Bank='"+escapeSql(strBank)+"'  and Branch=  '"+escapeSql(strBranch)+"'  and CustomerID='"+escapeSql(customerId)+"' and SecurityMainCode='"+escapeSql(securityMainCode)+"'");	
		updateCount=datactlr.updateRecord(strBuffer.toString());
		
		if (updateCount == 0){
		 throw new EJBException("Could not set Market Value in ScrtSubMDetails");
	}
    }
	finally{
	}
	return updateCount;
}

public int deleteCustSecHeader(String CustId,java.util.Date recordedDate,String strSecCode)throws SQLException,Exception{
			
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	
	String dt = new SimpleDateFormat("dd-MMM-yyyy").format(recordedDate);
		
	int deleteCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
	
		strBuffer.append("Delete ScrtSubMHeader where CustomerID='"+escapeSql(CustId)+"' and RecordedDate='"+dt+"' and SecurityCode='"+escapeSql(strSecCode)+"'");
		
	
		
		deleteCount=datactlr.deleteRecord(strBuffer.toString());
		if (deleteCount == 0){
			throw new EJBException("Could not delete record from ScrtSubMHeader for CustomerID='"+CustId+"' and RecordedDate='"+dt+"'");
		}
		
		
	}
	finally{
	}
	return deleteCount;

}

public int deleteCustSecHeader(String strBank,String strBranch,String CustId,java.util.Date recordedDate,String strSecCode) throws SQLException,Exception{
	
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	
	String dt = new SimpleDateFormat("dd-MMM-yyyy").format(recordedDate);
		
	int deleteCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
	
		strBuffer.append("Delete ScrtSubMHeader where Bank='"+escapeSql(strBank)+"'  and Branch=  '"+escapeSql(strBranch)+"'  and CustomerID='"+escapeSql(CustId)+"' and RecordedDate='"+dt+"' and SecurityCode='"+escapeSql(strSecCode)+"'");
		
	
		
		deleteCount=datactlr.deleteRecord(strBuffer.toString());
		if (deleteCount == 0){
			throw new EJBException("Could not delete record from ScrtSubMHeader for CustomerID='"+CustId+"' and RecordedDate='"+dt+"'");
		}
		
		
	}
	finally{
	}
	return deleteCount;
}

public int deleteSecurityDet(String CustId,String strSecCode) throws SQLException,Exception{

	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	
	int deleteCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
	
		strBuffer.append("Delete ScrtSubMDetails where CustomerID='"+escapeSql(CustId)+"' and SecurityMainCode= '"+escapeSql(strSecCode)+"'");
		
	
		
		deleteCount=datactlr.deleteRecord(strBuffer.toString());
		if (deleteCount == 0){
			throw new EJBException("Could not delete record from ScrtSubMDetails forCustomerID='"+CustId+"' and SecurityMainCode= '"+strSecCode+"'");
		}
		
		
	}
	finally{
	}
	return deleteCount;
}

public int deleteSecurityDet(String strBank,String strBranch,String CustId,String strSecCode) throws SQLException,Exception{

	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	
	int deleteCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
	
		strBuffer.append("Delete ScrtSubMDetails where Bank='"+escapeSql(strBank)+"'  and Branch=  '"+escapeSql(strBranch)+"'  and CustomerID='"+escapeSql(CustId)+"' and SecurityMainCode= '"+escapeSql(strSecCode)+"'");
		
	
		
		deleteCount=datactlr.deleteRecord(strBuffer.toString());
		if (deleteCount == 0){
			throw new EJBException("Could not delete record from ScrtSubMDetails forCustomerID='"+CustId+"' and SecurityMainCode= '"+strSecCode+"'");
		}
		
		
	}
	finally{
	}
	return deleteCount;
}

public int updateScrtSubMHeader(String strCustomerID,java.util.Date dtDocSubmission , java.util.Date dtDPEffectiveFrom , java.util.Date dtDPEffectiveTo ,java.util.Date dtRecordeddate )throws SQLException,Exception{


	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();

	SimpleDateFormat sdfDT = new SimpleDateFormat("dd-MMM-yyyy ");
	String dtDocSub = sdfDT.format(dtDocSubmission);
	String dtEffectiveFrom = sdfDT.format(dtDPEffectiveFrom);
	String dtEffectiveTo = sdfDT.format(dtDPEffectiveTo);
	String dt =  sdfDT.format(dtRecordeddate);
	int updatecount = 0;
	
	try{
		StringBuffer strBuffer = new StringBuffer();
		
		strBuffer.append("update ScrtSubMHeader set DocSubmissionDate ='"+dtDocSub+"' ,"+
					"DPEffectiveFrom = '"+dtEffectiveFrom+"', "+
					"DPEffectiveTo = '"+dtEffectiveTo+"' \t"+
				 "where CustomerID='"+escapeSql(strCustomerID)+"' and RecordedDate = '"+dt+"'");
				
		updatecount = datactlr.updateRecord(strBuffer.toString());	
		
		if (updatecount == 0)
 			throw new EJBException("Problem in Updating the ScrtSubMHeader ");
	}
	finally
	{
		
	} 
	return updatecount;
}

public int updateScrtSubMHeader(String strBank,String strBranch,String strCustomerID,java.util.Date dtDocSubmission , java.util.Date dtDPEffectiveFrom , java.util.Date dtDPEffectiveTo ,java.util.Date dtRecordeddate )throws SQLException,Exception{

	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();

	SimpleDateFormat sdfDT = new SimpleDateFormat("dd-MMM-yyyy ");
	String dtDocSub = sdfDT.format(dtDocSubmission);
	String dtEffectiveFrom = sdfDT.format(dtDPEffectiveFrom);
	String dtEffectiveTo = sdfDT.format(dtDPEffectiveTo);
	String dt =  sdfDT.format(dtRecordeddate);
	int updatecount = 0;
	
	try{
		StringBuffer strBuffer = new StringBuffer();
		
		strBuffer.append("update ScrtSubMHeader set DocSubmissionDate ='"+dtDocSub+"' ,"+
					"DPEffectiveFrom = '"+dtEffectiveFrom+"', "+
					"DPEffectiveTo = '"+dtEffectiveTo+"' \t"+
				 "where Bank='"+escapeSql(strBank)+"'  and Branch=  '"+escapeSql(strBranch)+"'  and CustomerID='"+escapeSql(strCustomerID)+"' and RecordedDate = '"+dt+"'");
				
		updatecount = datactlr.updateRecord(strBuffer.toString());	
		
		if (updatecount == 0)
 			throw new EJBException("Problem in Updating the ScrtSubMHeader ");
	}
	finally
	{
		
	} 
	
	return updatecount;
}

public boolean checkAcctOpenDate(java.util.Date dateOpenDate, java.util.Date dateCurrentDate)throws SQLException,Exception{
		 if ( dateOpenDate.compareTo(dateCurrentDate) != 0 )
		 throw new EJBException("'Account has not been opened today, please use account closing"); 
		 return true;
 }
 
public boolean checkSecDet(Hashtable htbSecDetails) throws Exception{
		if(htbSecDetails.isEmpty())
			throw new EJBException ("No Securities Details to Modify");
		return true;
 }
 
public Hashtable getModuleInfo(String strModuleCode, String strOption)throws Exception {
	MainCtlrHome mainctlrHome = ( MainCtlrHome )EJBHomeCache.getHome("MainCtlr");
	MainCtlr mainctlr = mainctlrHome.create();
    try {
        return mainctlr.getModuleInfo(strModuleCode, strOption);
    } finally {
        mainctlr = null;
        mainctlrHome = null;
    }
  }
  
public Hashtable getSchemeInfo(String strBank,String strBranch,String strSchemeCode, String strOption) throws Exception {
	MainCtlrHome mainctlrHome = ( MainCtlrHome )EJBHomeCache.getHome("MainCtlr");
	MainCtlr mainctlr = mainctlrHome.create();
    try {
        return mainctlr.getSchemeInfo(strBank, strBranch, strSchemeCode,strOption);
    } finally     {
        mainctlr = null;
        mainctlrHome = null;
    }
 }
 
public Hashtable getAccountDetails(String bankCode,String branchCode,String CustomerId,String AccountNo, String option) throws Exception{
	SearchCtlrHome searchctlrHome = ( SearchCtlrHome )EJBHomeCache.getHome("SearchCtlr");
	SearchCtlr searchctlr = searchctlrHome.create();
	try{
		 return  searchctlr.getAccountDetails(bankCode,branchCode,CustomerId,AccountNo,option);
	}
	finally{
		searchctlr = null;
		searchctlrHome = null;
	}
 }
 
 public Hashtable getCustomerDetailsOnly(String bankcode,String customerid)throws Exception{
	SearchCtlrHome searchctlrHome = ( SearchCtlrHome )EJBHomeCache.getHome("SearchCtlr");
	SearchCtlr searchctlr = searchctlrHome.create();
	try {	
	        return  searchctlr.getCustomerDetailsOnly(bankcode,customerid);
	}
	finally{
		searchctlr = null;
		searchctlrHome = null;
	}
 }
 
 public RowSet getSubCode(String strcode,String strmaincode)throws Exception{
	RowSet rowset = null;
	int intQueryId =2119;// stored query id for the sub code lookup
	Vector vparamname = new Vector();
	Vector vparamvalue = new Vector();
	vparamname.addElement("String");
	vparamname.addElement("String");

	vparamvalue.addElement(strcode);
	vparamvalue.addElement(strmaincode);

	DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = dataCtlrHome.create();
	try{
		   rowset = datactlr.getRowSet(intQueryId,vparamname,vparamvalue);
		   if(!rowset.next()){
				throw new Exception("No Record found");
		   }
		   rowset.beforeFirst();
		   return rowset;
	}
	catch(Exception e){
		   throw new EJBException("Problem with the getSubCode"+e.getMessage());
	}
 }
 
 
 
 public String  getRecordpresent(String Bank,String branchcode,long custISN,String strMainCode)throws Exception{
	
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	RowSet rowset = null;
	String strRecordPresent = "";
	String strQuery = "Select count(*) from CustSecurity where Bank='"+escapeSql(Bank)+"' and Branch='"+escapeSql(branchcode)+"' and  CustomerISN = " + custISN + " and SecurityMainCode=  '"+escapeSql(strMainCode)+"'";
	try{
	rowset = datactlr.getRowSet(strQuery);
	rowset.beforeFirst();
	rowset.next();
	int intCount = Integer.parseInt(rowset.getString(1));
		if(intCount > 0) 
		{
			strRecordPresent = "Y";
		}
		else
		{
			strRecordPresent = "N";
		}
	return strRecordPresent;
	
	}
	finally{
	
	
	}
 }
	

public void addCustSecurity(Hashtable htbValue)throws Exception{
		
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
		
	String strBank = (String)htbValue.get("strBank");
	String strBranch = (String)htbValue.get("strBranch");
	String strCustomerID = (String)htbValue.get("strCustomerID");
	long lngCustomerISN = (long) (Long)htbValue.get("lngCustomerISN");
	String strSecuritymainCode = (String)htbValue.get("strSecuritymainCode");
	String strSecType = (String)htbValue.get("strSecType");
	
	String strQuery = "Insert Into CustSecurity ( Bank ,Branch ,CustomerId ,CustomerISN ,SecurityMainCode,Securitytype)"+
									"values ('"+escapeSql(strBank)+"','"+escapeSql(strBranch)+"','"+escapeSql(strCustomerID)+"',"+lngCustomerISN+",'"+escapeSql(strSecuritymainCode)+"','"+escapeSql(strSecType)+"')";

	try
	{
		datactlr.addNewRecord(strQuery);
	}
    finally{
	   	
    }
}

// Methods that read and write customer limit, sub-limit, currency-wise limit and
// security records through the data and validator controllers.

	public RowSet getLimitInfo(String sBank) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		Object oBank = null, oBranch = null, oLimit = null, oLimitAlloc = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		int iRqstId = 2159;

		vParamTypes.addElement("String");
		vParamValues.addElement(sBank);

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRqstId, vParamTypes, vParamValues);

			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}

			rsReturn.beforeFirst();

		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + sErrDescription);
		} finally {
			oBank = null;
			oBranch = null;
			oLimit = null;
			oLimitAlloc = null;
		}

		return rsReturn;

	}

	public boolean addNewCustomerMainLimit(Hashtable htLimits) throws Exception {

		ValidatorCtlr validator = null;
		Object oBank = null, oBranch = null, oLimit = null, oLimitAlloc = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		double dbLimitAmt = 0, dbMaxLimitAmt = 0;
		long lCustomerISN = 0;

		int iRqstId = 2160;

		RowSet rsReturn = null;

		lCustomerISN = ((Long) htLimits.get("lngCustomerISN")).longValue();
		dbLimitAmt = ((Double) htLimits.get("dblLimitAmt")).doubleValue();
		dbMaxLimitAmt = ((Double) htLimits.get("dblMaxLimitAmt")).doubleValue();

		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("long");
		vParamTypes.addElement("String");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");

		vParamValues.addElement((String) htLimits.get("strBank"));
		vParamValues.addElement((String) htLimits.get("strCustomerId"));
		vParamValues.addElement(String.valueOf(lCustomerISN));
		vParamValues.addElement((String) htLimits.get("strLimitCode"));
		vParamValues.addElement(String.valueOf(dbLimitAmt));
		vParamValues.addElement(String.valueOf(dbMaxLimitAmt));

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			dataCtlr.addNewRecord(iRqstId, vParamTypes, vParamValues);
		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(1017);
			throw new EJBException("Datamate 1017:- " + sErrDescription);
		} finally {
			oBank = null;
			oBranch = null;
			oLimit = null;
			oLimitAlloc = null;
		}

		return true;
	}

	public RowSet getLimitSubCode(String sBank, String sLimitCode) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		Object oBank = null, oBranch = null, oLimit = null, oLimitAlloc = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		int iRqstId = 2161;

		vParamTypes.addElement("String");
		vParamValues.addElement(sBank);
		vParamTypes.addElement("String");
		vParamValues.addElement(sLimitCode);

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRqstId, vParamTypes, vParamValues);

			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}

			rsReturn.beforeFirst();

		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(101);
			throw new Exception("No SubLimits Defined for " + sBank);
		} finally {
			oBank = null;
			oBranch = null;
			oLimit = null;
			oLimitAlloc = null;
		}

		return rsReturn;

	}

	public RowSet getSecInfo(String sBank) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		Object oBank = null, oBranch = null, oLimit = null, oLimitAlloc = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		int iRqstId = 2162;

		vParamTypes.addElement("String");
		vParamValues.addElement(sBank);

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRqstId, vParamTypes, vParamValues);

			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}

			rsReturn.beforeFirst();

		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + sErrDescription);
		} finally {
			oBank = null;
			oBranch = null;
			oLimit = null;
			oLimitAlloc = null;
		}

		return rsReturn;

	}

	public double getLimitWiseSec(String sSecCode, long lAccountISN) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		Object oBank = null, oBranch = null, oLimit = null, oLimitAlloc = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		int iRqstId = 2163;
		double dbAmt = 0.0;

		vParamTypes.addElement("String");
		vParamTypes.addElement("long");
		vParamValues.addElement(sSecCode);
		vParamValues.addElement(String.valueOf(lAccountISN));

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRqstId, vParamTypes, vParamValues);

			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}

			rsReturn.beforeFirst();
			rsReturn.first();

			dbAmt = rsReturn.getDouble(1);

		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(101);
			throw new Exception("Datamate 101:- " + sErrDescription);
		} finally {
			oBank = null;
			oBranch = null;
			oLimit = null;
			oLimitAlloc = null;
		}

		return dbAmt;

	}

	public boolean addNewCustomerSubLimit(Hashtable htLimits) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;
		String sSecurityCode = "", sLimitCode = "", sSubLimitCode = "", sBank = "";

		double dblSubLimitAmt = 0, dblMaxSubLimitAmt = 0, dblCurrentLimitAmount = 0;
		long lCustomerISN = 0;

		lCustomerISN = ((Long) htLimits.get("lngCustomerISN")).longValue();
		dblSubLimitAmt = ((Double) htLimits.get("dblSubLimitAmt")).doubleValue();
		dblMaxSubLimitAmt = ((Double) htLimits.get("dblMaxSubLimitAmt")).doubleValue();
		sSecurityCode = (String) htLimits.get("strSecurityCode");
		dblCurrentLimitAmount = ((Double) htLimits.get("dblCurrentLimitAmount")).doubleValue();
		sLimitCode = (String) htLimits.get("strLimitCode");
		sSubLimitCode = (String) htLimits.get("strSubLimitCode");
		sBank = (String) htLimits.get("strBank");

		// Quotes inside the values are doubled so they stay within the SQL literals
		sQueryName = "Delete from CustomerSubLimits where Bank = '"
				+ (sBank == null ? null : sBank.replace("'", "''")) + "' and CUSTOMERISN = "
				+ lCustomerISN + " and LimitCode = '"
				+ (sLimitCode == null ? null : sLimitCode.replace("'", "''")) + "' and SubLimitCode = '"
				+ (sSubLimitCode == null ? null : sSubLimitCode.replace("'", "''")) + "'";

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			dataCtlr.deleteRecord(sQueryName);
		} catch (Exception OExcept) {
			System.out.println("Error while delete CustomerSubLimits == " + OExcept.getMessage());
		}

		int iRqstId = 2164;

		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("long");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");
		vParamTypes.addElement("String");

		vParamValues.addElement(sBank);
		vParamValues.addElement((String) htLimits.get("strCustomerId"));
		vParamValues.addElement(String.valueOf(lCustomerISN));
		vParamValues.addElement(sLimitCode);
		vParamValues.addElement(sSubLimitCode);
		vParamValues.addElement(String.valueOf(dblSubLimitAmt));
		vParamValues.addElement(String.valueOf(dblMaxSubLimitAmt));
		vParamValues.addElement(String.valueOf(dblCurrentLimitAmount));
		vParamValues.addElement(sSecurityCode);

		try {
			dataCtlr.addNewRecord(iRqstId, vParamTypes, vParamValues);
		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(1017);
			throw new EJBException("Datamate 1017:- " + sErrDescription);
		} finally {
			rsReturn = null;
		}

		return true;

	}

	public boolean addNewLimitSecInfo(Hashtable htLimits) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		double dblAllocatedP = 0;
		long lCustomerISN = 0;

		lCustomerISN = ((Long) htLimits.get("lngCustomerISN")).longValue();
		dblAllocatedP = ((Double) htLimits.get("dblAllocatedP")).doubleValue();

		int iRqstId = 2165;

		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("long");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("double");

		vParamValues.addElement((String) htLimits.get("strBank"));
		vParamValues.addElement((String) htLimits.get("strBranch"));
		vParamValues.addElement((String) htLimits.get("strCustomerId"));
		vParamValues.addElement(String.valueOf(lCustomerISN));
		vParamValues.addElement((String) htLimits.get("strLimitCode"));
		vParamValues.addElement((String) htLimits.get("strSubLimitCode"));
		vParamValues.addElement((String) htLimits.get("strSecurityCode"));
		vParamValues.addElement(String.valueOf(dblAllocatedP));

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			dataCtlr.addNewRecord(iRqstId, vParamTypes, vParamValues);
		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(1017);
			throw new EJBException("Datamate 1017:- " + sErrDescription);
		} finally {
			rsReturn = null;
		}

		return true;

	}

	public boolean addNewCurrencyWiseLimit(Hashtable htLimits) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;
		String sLimitCode = "", sSubLimitCode = "", sBranch = "", sBank = "";
		String sCurrencyCode = "";

		double dblLCYLimitAmt = 0, dblFCYLimitAmt = 0, dblExchangeRate = 0, dbCurrentLimitAmount = 0;
		long lCustomerISN = 0;

		lCustomerISN = ((Long) htLimits.get("lngCustomerISN")).longValue();
		dblLCYLimitAmt = ((Double) htLimits.get("dblCurrencyLmt")).doubleValue();
		dblFCYLimitAmt = ((Double) htLimits.get("dblCurrencyMaxLmt")).doubleValue();
		dblExchangeRate = ((Double) htLimits.get("dblExchangeRate")).doubleValue();
		dbCurrentLimitAmount = ((Double) htLimits.get("dblCurrentLmtAmt")).doubleValue();

		sBank = (String) htLimits.get("strBank");
		sBranch = (String) htLimits.get("strBranch");
		sLimitCode = (String) htLimits.get("strLimitCode");
		sSubLimitCode = (String) htLimits.get("strSubLimitCode");
		sCurrencyCode = (String) htLimits.get("strCurrencyCode");

		// Quotes inside the values are doubled so they stay within the SQL literals
		sQueryName = "Delete from CustCurrLimits where Bank = '"
				+ (sBank == null ? null : sBank.replace("'", "''")) + "' and Branch = '"
				+ (sBranch == null ? null : sBranch.replace("'", "''"))
				+ "' and CUSTOMERISN = " + lCustomerISN + " and LimitCode = '"
				+ (sLimitCode == null ? null : sLimitCode.replace("'", "''"))
				+ "' and SubLimitCode = '" + (sSubLimitCode == null ? null : sSubLimitCode.replace("'", "''"))
				+ "' and CurrencyCode = '" + (sCurrencyCode == null ? null : sCurrencyCode.replace("'", "''"))
				+ "'";

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			dataCtlr.deleteRecord(sQueryName);
		} catch (Exception OExcept) {
			System.out.println("Error while delete CustCurrLimits == " + OExcept.getMessage());
		}

		int iRqstId = 2166;

		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("long");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");

		vParamValues.addElement(sBank);
		vParamValues.addElement(sBranch);
		vParamValues.addElement((String) htLimits.get("strCustomerId"));
		vParamValues.addElement(String.valueOf(lCustomerISN));
		vParamValues.addElement(sLimitCode);
		vParamValues.addElement(sSubLimitCode);
		vParamValues.addElement(sCurrencyCode);
		vParamValues.addElement(String.valueOf(dblLCYLimitAmt));
		vParamValues.addElement(String.valueOf(dblFCYLimitAmt));
		vParamValues.addElement(String.valueOf(dblExchangeRate));
		vParamValues.addElement(String.valueOf(dbCurrentLimitAmount));
		try {
			dataCtlr.addNewRecord(iRqstId, vParamTypes, vParamValues);
		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(1017);
			throw new EJBException("Datamate 1017:- " + sErrDescription);
		} finally {
			rsReturn = null;
		}

		return true;

	}

	public RowSet getCustSubLimit(String strBank, String strCustomerId, String strLimitCode) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		String strErrDescription = null;

		Vector pTypes = new Vector();
		Vector pValues = new Vector();

		int iRequestId = 2170;

		pTypes.addElement("String");
		pTypes.addElement("String");
		pTypes.addElement("String");

		pValues.addElement(strBank);
		pValues.addElement(strCustomerId);
		pValues.addElement(strLimitCode);

		DataCtlr dataCtlr = null;

		dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRequestId, pTypes, pValues);
			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}
			rsReturn.beforeFirst();
		} catch (Exception OException) {
			strErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + strErrDescription);
		}

		return rsReturn;

	}

	public boolean addNewCurrencyWiseLimit(Hashtable htLimits, RowSet rsLimits) throws Exception {
		ValidatorCtlr validator = null;
		RowSet rsReturn = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		double dblLCYLimitAmt = 0, dblFCYLimitAmt = 0, dblExchangeRate = 0;
		long lCustomerISN = 0;

		rsLimits.beforeFirst();

		lCustomerISN = ((Long) htLimits.get("lngCustomerISN")).longValue();
		dblLCYLimitAmt = ((Double) htLimits.get("dblLCYLimitAmt")).doubleValue();
		dblFCYLimitAmt = ((Double) htLimits.get("dblFCYLimitAmt")).doubleValue();
		dblExchangeRate = ((Double) htLimits.get("dblExchangeRate")).doubleValue();

		int iRqstId = 2166;

		while (rsLimits.next()) {

			// Each row is inserted with its own parameter list
			vParamTypes.removeAllElements();
			vParamValues.removeAllElements();

			vParamTypes.addElement("String");
			vParamTypes.addElement("String");
			vParamTypes.addElement("String");
			vParamTypes.addElement("long");
			vParamTypes.addElement("String");
			vParamTypes.addElement("String");
			vParamTypes.addElement("String");
			vParamTypes.addElement("double");
			vParamTypes.addElement("double");
			vParamTypes.addElement("double");

			vParamValues.addElement((String) htLimits.get("strBank"));
			vParamValues.addElement((String) htLimits.get("strBranch"));
			vParamValues.addElement((String) htLimits.get("strCustomerId"));
			vParamValues.addElement(String.valueOf(lCustomerISN));
			vParamValues.addElement(rsLimits.getString("LimitCode"));
			vParamValues.addElement(rsLimits.getString("SubLimitCode"));
			vParamValues.addElement((String) htLimits.get("strCurrencyCode"));
			vParamValues.addElement(String.valueOf(dblLCYLimitAmt));
			vParamValues.addElement(String.valueOf(dblFCYLimitAmt));
			vParamValues.addElement(String.valueOf(dblExchangeRate));

			DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
			validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

			try {
				dataCtlr.addNewRecord(iRqstId, vParamTypes, vParamValues);
			} catch (Exception OException) {
				sErrDescription = validator.getErrDescription(1017);
				throw new EJBException("Datamate 1017:- " + sErrDescription);
			} finally {
				rsReturn = null;
			}
		}

		return true;

	}

	public RowSet getCentralServerAccounts(long lCustomerISN, String sBank) throws Exception {
		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		String strErrDescription = null;

		Vector pTypes = new Vector();
		Vector pValues = new Vector();

		int iRequestId = 2214;

		pTypes.addElement("long");
		pTypes.addElement("String");

		pValues.addElement(String.valueOf(lCustomerISN));
		pValues.addElement(sBank);

		DataCtlr dataCtlr = null;

		dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRequestId, pTypes, pValues);
			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}
			rsReturn.beforeFirst();
		} catch (Exception OException) {
			strErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + strErrDescription);
		}

		return rsReturn;
	}

	public RowSet getCustMainLimit(String strBank, String strCustomerId) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		String strErrDescription = null;

		Vector pTypes = new Vector();
		Vector pValues = new Vector();

		int iRequestId = 2169;

		pTypes.addElement("String");
		pTypes.addElement("String");

		pValues.addElement(strBank);
		pValues.addElement(strCustomerId);

		DataCtlr dataCtlr = null;

		dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRequestId, pTypes, pValues);
			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}
			rsReturn.beforeFirst();
		} catch (Exception OException) {
			strErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + strErrDescription);
		}

		return rsReturn;

	}

	public RowSet GetCustomersLimits(String sBank, String sCurrencyCode) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		String strErrDescription = null;

		Vector pTypes = new Vector();
		Vector pValues = new Vector();

		int iRequestId = 2213;

		pTypes.addElement("String");
		pTypes.addElement("String");

		pValues.addElement(sBank);
		pValues.addElement(sCurrencyCode);

		DataCtlr dataCtlr = null;

		dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRequestId, pTypes, pValues);
			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}
			rsReturn.beforeFirst();
		} catch (Exception OException) {
			strErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + strErrDescription);
		}

		return rsReturn;

	}

/*
 * Session bean whose methods each create their own DataCtlr (and ValidatorCtlr) through
 * EJBHomeCache. Each passes a numeric Key with a type-name vector and a value vector.
 */

	public RowSet getCustSubLimit(String strBank,String strBranch) throws Exception
	{
		Vector vtMethodName=new Vector();
		Vector vtMethodParm=new Vector();
		int Key=2170;

		// vtMethodName and vtMethodParm are parallel by index, so type names and values must be
		// added in the same order.
		vtMethodName.addElement("String");
		vtMethodName.addElement("String");
		vtMethodParm.addElement(strBank);
		vtMethodParm.addElement(strBranch);

		// These create() calls sit outside the try, so failures here propagate as thrown rather
		// than as error 101.
		DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
		try
		{
			// An empty result is turned into an exception. Because the catch below takes it, "no
			// rows" and a data failure both surface as error 101.
			RowSet rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			if(rsRow.next()==false) throw new Exception("No Record found");
			// Rewinds after the probe so the caller's first next() lands on the first row.
			rsRow.beforeFirst();
			return rsRow;
		}
		catch (Exception e)
		{
		    final String strDesc;
	        // Only the 101 description reaches the caller; the caught exception's own message is
	        // not included.
	        strDesc = obValidatorCtlr.getErrDescription( 101 );
		    throw new EJBException( "Datamate 101:- " + strDesc );
		}
		finally
		{
		      // Nulling locals only drops references; neither bean is removed here.
		      vtMethodName=null;
		      vtMethodParm=null;
		      obDataCtlr = null ;
		      obValidatorCtlr = null ;

		}
	}

	/**
	 * rsCustSbLimit must already be positioned on a row, because LIMITCODE and SUBLIMITCODE are
	 * read from its current row.
	 */
	public RowSet getLimitSubCode(RowSet rsCustSbLimit) throws Exception
	{
		Vector vtMethodName=new Vector();
		Vector vtMethodParm=new Vector();
		int Key=2171;

		vtMethodName.addElement("String");
		vtMethodName.addElement("String");
		vtMethodParm.addElement(rsCustSbLimit.getString("LIMITCODE"));
		vtMethodParm.addElement(rsCustSbLimit.getString("SUBLIMITCODE"));

		DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
		try
		{
			RowSet rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			if(rsRow.next()==false) throw new Exception("No Record found");
			rsRow.beforeFirst();
			return rsRow;
		}
		catch (Exception e)
		{
		    final String strDesc;
	        strDesc = obValidatorCtlr.getErrDescription( 101 );
            throw new EJBException( "Datamate 101:- " + strDesc );
		}
		finally
		{
		      vtMethodName=null;
		      vtMethodParm=null;
		      obDataCtlr = null ;
		      obValidatorCtlr = null ;
		}
	}

	/**
	 * Reads LIMITCODE and SUBLIMITCODE from the current row of rsCustSbLimit. Empty results and
	 * failures map to error 101.
	 */
	public RowSet getLimitWiseSec(long lngCustISN,RowSet rsCustSbLimit) throws Exception
	{
		Vector vtMethodName=new Vector();
		Vector vtMethodParm=new Vector();
		int Key=2172;

		vtMethodName.addElement("long");
		vtMethodName.addElement("String");
		vtMethodName.addElement("String");
		// The long ISN is passed as its decimal string, tagged "long" in the type vector.
		vtMethodParm.addElement(String.valueOf(lngCustISN));
		vtMethodParm.addElement(rsCustSbLimit.getString("LIMITCODE"));
		vtMethodParm.addElement(rsCustSbLimit.getString("SUBLIMITCODE"));

		DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
		try
		{
			RowSet rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			if(rsRow.next()==false) throw new Exception("No Record found");
			rsRow.beforeFirst();
			return rsRow;
		}
		catch (Exception e)
		{
		    final String strDesc;
	        strDesc = obValidatorCtlr.getErrDescription( 101 );
            throw new EJBException( "Datamate 101:- " + strDesc );
		}
		finally
		{
		      vtMethodName=null;
		      vtMethodParm=null;
		      obDataCtlr = null ;
		      obValidatorCtlr = null ;

		}
	}

	/**
	 * Reads only SECURITYMAINCODE from the current row of rsCustSbLimit.
	 */
	public RowSet getSecInfo(RowSet rsCustSbLimit) throws Exception
	{
		Vector vtMethodName=new Vector();
		Vector vtMethodParm=new Vector();
		int Key=2173;

		vtMethodName.addElement("String");
		vtMethodParm.addElement(rsCustSbLimit.getString("SECURITYMAINCODE"));

		DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
		try
		{
			RowSet rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			if(rsRow.next()==false) throw new Exception("No Record found");
			rsRow.beforeFirst();
			return rsRow;
		}
		catch (Exception e)
		{
		    final String strDesc;
	        strDesc = obValidatorCtlr.getErrDescription( 101 );
            throw new EJBException( "Datamate 101:- " + strDesc );
		}
		finally
		{
		      vtMethodName=null;
		      vtMethodParm=null;
		      obDataCtlr = null ;
		      obValidatorCtlr = null ;

		}
	}

	/**
	 * Same parameters as getLimitWiseSec, run under a different key.
	 */
	public RowSet getCurrencyWiseLimitInfo(long lngCustISN,RowSet rsCustSbLimit) throws Exception
	{
		Vector vtMethodName=new Vector();
		Vector vtMethodParm=new Vector();
		int Key=2174;

		vtMethodName.addElement("long");
		vtMethodName.addElement("String");
		vtMethodName.addElement("String");
		vtMethodParm.addElement(String.valueOf(lngCustISN));
		vtMethodParm.addElement(rsCustSbLimit.getString("LIMITCODE"));
		vtMethodParm.addElement(rsCustSbLimit.getString("SUBLIMITCODE"));

		DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
		try
		{
			RowSet rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			if(rsRow.next()==false) throw new Exception("No Record found");
			rsRow.beforeFirst();
			return rsRow;
		}
		catch (Exception e)
		{
		    final String strDesc;
	        strDesc = obValidatorCtlr.getErrDescription( 101 );
            throw new EJBException( "Datamate 101:- " + strDesc );
		}
	    finally
		{
		      vtMethodName=null;
		      vtMethodParm=null;
		      obDataCtlr = null ;
		      obValidatorCtlr = null ;
		}
	}

	/**
	 * Duplicate check for a limit code within customer, bank and branch. A clash is reported by
	 * throwing. htInWard must hold lngCustomerISN as a Long, because of the cast below.
	 */
	public RowSet chkLimitCode(Hashtable htInWard)throws Exception
	{
	      Vector vtMethodName=new Vector();
	      Vector vtMethodParm=new Vector();
		  RowSet rsRow=null;

	      long lngCustISN=((Long)htInWard.get("lngCustomerISN")).longValue();
	      String strBank=(String)htInWard.get("strBank");
	      String strBranch=(String)htInWard.get("strBranch");
	      String strLimitCode=(String)htInWard.get("LIMITCODE");

	      int Key=2211;

		  vtMethodName.addElement("long");
		  vtMethodName.addElement("String");
		  vtMethodName.addElement("String");
		  vtMethodName.addElement("String");
		  vtMethodParm.addElement(String.valueOf(lngCustISN));
		  vtMethodParm.addElement(strLimitCode);
		  vtMethodParm.addElement(strBank);
		  vtMethodParm.addElement(strBranch);

		  DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
	      try
	      {
			  rsRow=obDataCtlr.getRowSet(Key,vtMethodName,vtMethodParm);
			  if(rsRow.next()==false) throw new Exception("No Record found");
			  rsRow.beforeFirst();
			  // a found record means the limit code already exists
			  throw new EJBException( "1" );
	       }
	       catch (Exception e)
	       {
				// EJBException is a RuntimeException, so the "1" thrown just above is caught here
				// as well, and only that message becomes the duplicate error. The "No Record
				// found" exception and any lookup failure are absorbed, so the method returns
				// normally when no clash is seen.
				if(e.getMessage().equals("1"))
				{
				   throw new EJBException( "This Limit Code is Allready Enteryed" );
				}
	       }
	       finally
	       {
					vtMethodName=null;vtMethodParm=null;
	       }
		   // Reached only when no record matched or the lookup failed. The caller gets an empty
		   // RowSet, or null if getRowSet itself threw, and never a matching row.
		   return rsRow;
	  }

	/**
	 * Returns true whenever updateRecord completes. Every failure becomes error 1017, so false is
	 * never returned.
	 */
	public boolean updateCustMainLimit(String strBank,String strBranch) throws Exception
	{
			Vector vtMethodName=new Vector();
			Vector vtMethodParm=new Vector();
			int Key=2175;

			vtMethodName.addElement("String");
			vtMethodName.addElement("String");
			vtMethodParm.addElement(strBank);
			vtMethodParm.addElement(strBranch);

			DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
			ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
			try
			{
				 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
			}
			catch (Exception e)
			{
                  final String strDesc;
                  strDesc = obValidatorCtlr.getErrDescription( 1017 );
                  throw new EJBException( "Datamate 1017:- " + strDesc );
			}
			finally
			{
			      vtMethodName=null;
			      vtMethodParm=null;
			      obDataCtlr = null ;
	      		  obValidatorCtlr = null ;

			}
		    return true;
	}

		/**
		 * The delete also goes through updateRecord, under its own key, with the same 1017 error
		 * mapping as the updates.
		 */
		public boolean deleteCustMainLimit(String strBank,String strBranch) throws Exception
	{
		        System.out.println( "***************** in deleteCustMainLimit******************" );
			    Vector vtMethodName=new Vector();
			    Vector vtMethodParm=new Vector();
			    int Key=2218;

			    vtMethodName.addElement("String");
			    vtMethodName.addElement("String");
			    vtMethodParm.addElement(strBank);
			    vtMethodParm.addElement(strBranch);

                DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
      			ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
				System.out.println( "***************** b4 update record******************" );
			    try
			    {
				       obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
			    }
			    catch (Exception e)
				{
					 final String strDesc;
		             strDesc = obValidatorCtlr.getErrDescription( 1017 );
				     throw new EJBException( "Datamate 1017:- " + strDesc );
				}
				finally
				{
				      vtMethodName=null;
				      vtMethodParm=null;
				      obDataCtlr = null ;
		              obValidatorCtlr = null ;
				}
				 System.out.println( "***************** b4 last return ******************" );
			return true;
	}

	/**
	 * The limit code narrows the update to one sub-limit within the bank and branch.
	 */
	public boolean updateCustSubLimit(String strBank,String strBranch,String strLimitCode) throws Exception
	{
				Vector vtMethodName=new Vector();
				Vector vtMethodParm=new Vector();
				int Key=2176;

				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodParm.addElement(strBank);
				vtMethodParm.addElement(strBranch);
				vtMethodParm.addElement(strLimitCode);

				DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
				ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
				try
				{
					 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
				}
				catch (Exception e)
				{
					  final String strDesc;
					  strDesc = obValidatorCtlr.getErrDescription( 1017 );
					  throw new EJBException( "Datamate 1017:- " + strDesc );
				}
				finally
				{
				      vtMethodName=null;
				      vtMethodParm=null;
				      obDataCtlr = null ;
		  		      obValidatorCtlr = null ;

				}
		return true;
    }

	/**
	 * Same parameters as updateCustSubLimit, under a separate key.
	 */
	public boolean deleteCustSubLimit(String strBank,String strBranch,String strLimitCode) throws Exception
	{
				Vector vtMethodName=new Vector();
				Vector vtMethodParm=new Vector();
				int Key=2215;

				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodParm.addElement(strBank);
				vtMethodParm.addElement(strBranch);
				vtMethodParm.addElement(strLimitCode);

				DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
				ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
				try
				{
					 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
				}
				catch (Exception e)
				{
					  final String strDesc;
			          strDesc = obValidatorCtlr.getErrDescription( 1017 );
					  throw new EJBException( "Datamate 1017:- " + strDesc );
				}
				finally
				{
				      vtMethodName=null;
				      vtMethodParm=null;
				      obDataCtlr = null ;
					  obValidatorCtlr = null ;

				}
		return true;
	}

	public boolean updateLimitWiseSec(long lngCustISN,String strLimitCode,String strSubLimitCode) throws Exception
	{

				Vector vtMethodName=new Vector();
				Vector vtMethodParm=new Vector();
				int Key=2177;

				vtMethodName.addElement("long");
				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodParm.addElement(String.valueOf(lngCustISN));
				vtMethodParm.addElement(strLimitCode);
				vtMethodParm.addElement(strSubLimitCode);

				DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
				ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
				try
				{
					 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
				}
				catch (Exception e)
				{
					  final String strDesc;
			          strDesc = obValidatorCtlr.getErrDescription( 1017 );
					  throw new EJBException( "Datamate 1017:- " + strDesc );
				}
				finally
				{
				      vtMethodName=null;
				      vtMethodParm=null;
				      obDataCtlr = null ;
					  obValidatorCtlr = null ;

				}
		return true;
	}

	/**
	 * Same parameters as updateLimitWiseSec; failures map to 1017.
	 */
	public boolean deleteLimitWiseSec(long lngCustISN,String strLimitCode,String strSubLimitCode) throws Exception
	{
				Vector vtMethodName=new Vector();
				Vector vtMethodParm=new Vector();
				int Key=2216;

				vtMethodName.addElement("long");
				vtMethodName.addElement("String");
				vtMethodName.addElement("String");
				vtMethodParm.addElement(String.valueOf(lngCustISN));
				vtMethodParm.addElement(strLimitCode);
				vtMethodParm.addElement(strSubLimitCode);

				DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
				ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
				try
				{
					 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
				}
				catch (Exception e)
				{
					  final String strDesc;
			          strDesc = obValidatorCtlr.getErrDescription( 1017 );
					  throw new EJBException( "Datamate 1017:- " + strDesc );
				}
				finally
				{
				      vtMethodName=null;
				      vtMethodParm=null;
				      obDataCtlr = null ;
		  			  obValidatorCtlr = null ;

				}
		return true;
	}

	public boolean updateCurrencyWiseLimitInfo(long lngCustISN,String strLimitCode,String strSubLimitCode) throws Exception
	{

					Vector vtMethodName=new Vector();
					Vector vtMethodParm=new Vector();
					int Key=2178;

					vtMethodName.addElement("long");
					vtMethodName.addElement("String");
					vtMethodName.addElement("String");
					vtMethodParm.addElement(String.valueOf(lngCustISN));
					vtMethodParm.addElement(strLimitCode);
					vtMethodParm.addElement(strSubLimitCode);

					DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		  			ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
					try
					{
						 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
					}
					catch (Exception e)
					{
						  final String strDesc;
				          strDesc = obValidatorCtlr.getErrDescription( 1017 );
						  throw new EJBException( "Datamate 1017:- " + strDesc );
					}
					finally
					{
					      vtMethodName=null;
					      vtMethodParm=null;
					      obDataCtlr = null ;
		  			 	  obValidatorCtlr = null ;

					}
		return true;
	}

	/**
	 * Same parameters as updateCurrencyWiseLimitInfo; failures map to 1017.
	 */
	public boolean deleteCurrencyWiseLimitInfo(long lngCustISN,String strLimitCode,String strSubLimitCode) throws Exception
	{
					Vector vtMethodName=new Vector();
					Vector vtMethodParm=new Vector();
					int Key=2217;

					vtMethodName.addElement("long");
					vtMethodName.addElement("String");
					vtMethodName.addElement("String");
					vtMethodParm.addElement(String.valueOf(lngCustISN));
					vtMethodParm.addElement(strLimitCode);
					vtMethodParm.addElement(strSubLimitCode);

					DataCtlr obDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome( "DataCtlr" ) ).create();
		  			ValidatorCtlr obValidatorCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome( "ValidatorCtlr" ) ).create();
					try
					{
						 obDataCtlr.updateRecord(Key,vtMethodName,vtMethodParm);
					}
					catch (Exception e)
					{
						  final String strDesc;
				          strDesc = obValidatorCtlr.getErrDescription( 1017 );
						  throw new EJBException( "Datamate 1017:- " + strDesc );
					}
					finally
					{
					      vtMethodName=null;
					      vtMethodParm=null;
					      obDataCtlr = null ;
		  			      obValidatorCtlr = null ;

					}
		return true;
	}

	/**
	 * Recomputes product values for one account and date range. strProdsOnLedbal and every
	 * ProductCode must be non-null, since equals is called on them. Only exactly "Y" assesses on
	 * ledger balance; any other value uses available balance.
	 */
	public void recalculateProducts(DHash hshInput)throws Exception
	{
		SimpleDateFormat df =new SimpleDateFormat("dd-MMM-yyyy");
		String strBank=hshInput.getString("strBank");
		String strBranch=hshInput.getString("strBranch");
    	long accountISN=hshInput.getLong("lngAccountISN");
    	double adhocLimit=hshInput.getDouble("dblAdhocLimit");
    	Date startDate=hshInput.getDate("dtFromDate");
    	Date endDate=hshInput.getDate("dtToDate");
    	String module=hshInput.getString("strModule");
    	String schemeCode=hshInput.getString("strScheme");
    	String baseCurrency=hshInput.getString("strBaseCurrency");
    	String ledBalAssessment=hshInput.getString("strProdsOnLedbal");

		double dlbd=0.0;
		double dlbdo=0.0;
		double davbd=0.0;
		double davbdo=0.0;
		double limit=0.0;
		double dp=0.0;
		double limPlusADL=0.0;
		double dpPlusADL=0.0;
		double thrld=0.0;
		double rslt=0.0;
		double ovd=0.0;
		String tableName="";
		String stype="R";
		int currentCurrency=0;
		RowSet rsSchemeInfoRow = null;
		RowSet rsResultRow = null;
		RowSet rsBalRow=null;
    	// The full product and balance pass runs once for each scheme row returned for type "R".
    	rsSchemeInfoRow = this.getSchemeDef(strBank,strBranch,stype);
    	rsSchemeInfoRow.beforeFirst();
    	while(rsSchemeInfoRow.next())
    	{
    		rsResultRow = this.getProducts(strBank, strBranch,module,schemeCode);
    		rsResultRow.beforeFirst();
    		rsBalRow=this.getAccountBalance(accountISN,startDate,endDate);
    		rsBalRow.beforeFirst();
    		// Rows whose currency matches baseCurrency, ignoring case, fill dlbd/davbd. All other
    		// currencies share dlbdo/davbdo. currentCurrency selects the pair that was just
    		// written, so each row is assessed on its own balances.
    		while(rsBalRow.next())
    		{
    				if(rsBalRow.getString("CurrencyCode").equalsIgnoreCase(baseCurrency))
    				{
    					currentCurrency=0;
    					dlbd=rsBalRow.getDouble("LedgerBalance");
    					davbd=rsBalRow.getDouble("AvailableBalance");
    				}
    				else
    				{
    					currentCurrency=1;
    					dlbdo=rsBalRow.getDouble("LedgerBalance");
    					davbdo=rsBalRow.getDouble("AvailableBalance");
    				}
    				// Rewinds the product list so every balance row is matched against all
    				// products.
    				rsResultRow.beforeFirst();
    				while(rsResultRow.next())
					{
						tableName=rsResultRow.getString("ProductCode");
						// Example: a balance of -2500.00 stores 2500.00, and a zero or positive
						// balance stores 0.
						if (tableName.equals("001")) // OD balances
						{
							if (currentCurrency==0)
							{
								if (ledBalAssessment.equals("Y"))
									if (dlbd<0.00)
										rslt=Math.abs(dlbd);
									else
										rslt=0.0;
								else
									if (davbd<0.00)
										rslt=Math.abs(davbd);
									else
										rslt=0.0;
							}
							else
							{
								if (ledBalAssessment.equals("Y"))
									if (dlbdo<0.00)
										rslt=Math.abs(dlbdo);
									else
										rslt=0;
								else
									if (davbdo<0.00)
										rslt=Math.abs(davbdo);
									else
										rslt=0;
							}
							// The account key and date stored come from the balance row, not from
							// lngAccountISN.
							this.updateProducts(rslt,rsBalRow.getLong("AccountISN"),tableName,rsBalRow.getDate("ProductDate"));
						}
						// Example: limit 10000, drawing power 8000 and adhoc 1000 give thrld 9000.
						// A balance of -9500 stores 500, and a balance of -8000 stores 0.
						if (tableName.equals("003")) // OD beyond the lower of limit and drawing power, adhoc limit included
						{
							limit=rsBalRow.getDouble("Limit");
							dp=rsBalRow.getDouble("DrawingPower");
							limPlusADL=limit+adhocLimit;
							dpPlusADL=dp+adhocLimit;
							// The adhoc limit is added to both sides, so it never changes which
							// one is lower. When the sums are equal, either branch yields the same
							// threshold.
							if (limPlusADL<dpPlusADL)
								thrld=limPlusADL;
							else
								thrld=dpPlusADL;
							if (currentCurrency==0)
							{
									if (ledBalAssessment.equals("Y"))
									{
										if (dlbd<0.00)
										{
											if (Math.abs(dlbd)>thrld)
												ovd=Math.abs(dlbd)-thrld;
											else
												ovd=0;
										}
										else
											ovd=0;
									}
									else
									{
										if (davbd<0.00)
											if (Math.abs(davbd)>thrld)
												ovd=Math.abs(davbd)-thrld;
											else
												ovd=0;
										else
											ovd=0.0;
									}
							}
							else
							{
									if (ledBalAssessment.equals("Y"))
									{
										if (dlbdo<0.00)
											if (Math.abs(dlbdo)>thrld)
												ovd=Math.abs(dlbdo)-thrld;
											else
												ovd=0;
										else
											ovd=0;
									}
									else
									{
										if (davbdo<0.00)
											if (Math.abs(davbdo)>thrld)
												ovd=Math.abs(davbdo)-thrld;
											else
												ovd=0;
										else
											ovd=0;
									}
							}
							// ovd is reassigned on every path above, so no value carries over from
							// an earlier row.
							this.updateProducts(ovd,rsBalRow.getLong("AccountISN"),tableName,rsBalRow.getDate("ProductDate"));
						}
					}//end while product
    			  }//end while Balances
    	}//end while scheme
    }

	public boolean insertCancelledLimits(RowSet a_rsToCancel,Hashtable a_hashCancel)throws Exception
	{
		int iQueryNo =2219;
		a_rsToCancel.beforeFirst();
		SimpleDateFormat l_formatter	= new SimpleDateFormat ("dd-MMM-yyyy");
		String	strBank	=	(String)a_hashCancel.get("strBank");
		String	strBranch	=	(String)a_hashCancel.get("strBranch");
		java.util.Date  CurrentDate	=	(java.util.Date)a_hashCancel.get("CurrentDate");
		String Date = l_formatter.format(CurrentDate);
		String	ActionTime	=	new SimpleDateFormat ("hh:mm a").format(CurrentDate);
		ActionTime = new StringBuffer().append(Date).append(ActionTime).toString();
		String	 CancelReason	=	(String)a_hashCancel.get("CancelReason");
		java.util.Date  EffectiveFrom	=	(java.util.Date)a_hashCancel.get("EffectiveFrom");
		String Effectivedate = l_formatter.format(EffectiveFrom);
		String UserID		=	(String)a_hashCancel.get("UserID");
		System.out.println("******************** 111 **************");

       while(a_rsToCancel.next())
       {
       		String strModule			=	a_rsToCancel.getString("MODULE");
			String strScheme			=	a_rsToCancel.getString("SCHEME");
			String strAccountNo			=	a_rsToCancel.getString("ACCOUNTNO");
			long lngAccountISN			=	a_rsToCancel.getLong("ACCOUNTISN");
			String strLimitCode			=	a_rsToCancel.getString("LIMITCODE");

       		Vector vctParamNames = new Vector();
			Vector vctParamValues = new Vector();

			vctParamNames.add("String");
			vctParamNames.add("String");
			vctParamNames.add("String");
			vctParamNames.add("String");
			vctParamNames.add("String");
			vctParamNames.add("long");
			vctParamNames.add("Date");
			vctParamNames.add("Date");
			vctParamNames.add("String");
			vctParamNames.add("String");
			vctParamNames.add("String");

			vctParamValues.add(strBank);
			vctParamValues.add(strBranch);
			vctParamValues.add(strModule);
			vctParamValues.add(strScheme);
			vctParamValues.add(strAccountNo);
			vctParamValues.add(new Long(lngAccountISN));
			vctParamValues.add(EffectiveFrom);
			vctParamValues.add(CurrentDate);
			vctParamValues.add(CancelReason);
			vctParamValues.add(UserID);
			vctParamValues.add(strLimitCode);

			DataCtlr l_DBUpdate	=	(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
			ValidatorCtlr l_validator	=	(((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());
			System.out.println("****************** 222 ****************");
			try
			{
				System.out.println("****************** 333 ****************");
				l_DBUpdate.addNewRecord(iQueryNo,vctParamNames,vctParamValues);
				vctParamNames = null;
				vctParamValues= null;
				l_DBUpdate    = null;
			}
			catch(Exception ex)
			{
				String errDes = l_validator.getErrDescription(1017);
				throw new javax.ejb.EJBException("Datamate 1017:- " + errDes);
			}
			finally
			{
				vctParamNames = null;
				vctParamValues= null;
			}
		}
		System.out.println("****************** 444 ****************");
		return true;


	}


	public RowSet getSchemeDef(String a_strBank,String a_strBranch,String a_strModuleCode )throws Exception
	{

		int iQueryNo = 2179;
		Vector vctParamNames = new Vector();
		Vector vctParamValues = new Vector();
		RowSet l_rsSchemeDef		=	null;

		vctParamNames.addElement("String");
		vctParamNames.addElement("String");
		vctParamNames.addElement("String");

		vctParamValues.addElement(a_strBank);
		vctParamValues.addElement(a_strBranch);
		vctParamValues.addElement(a_strModuleCode);


		DataCtlr l_DBUpdate	=	(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		ValidatorCtlr l_validator	=	(((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());

		try
		{
			l_rsSchemeDef	=	l_DBUpdate.getRowSet(iQueryNo,vctParamNames,vctParamValues);
			if(l_rsSchemeDef.next())
			{

				l_rsSchemeDef.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}

		}
		catch(Exception ex)
		{
			String errDes = l_validator.getErrDescription(101);
			throw new javax.ejb.EJBException("Datamate 101 :- " + errDes);
		}
		finally
		{
			vctParamNames = null;
			vctParamValues= null;

		}
		return	l_rsSchemeDef;
	}

	public RowSet getProducts(String a_strBank,String a_strBranch,String a_strProductType,String a_strProductCode)throws Exception
	{

		int iQueryNo = 2180;
		Vector vctParamNames = new Vector();
		Vector vctParamValues = new Vector();
		RowSet l_rsProducts		=	null;

		vctParamNames.addElement("String");
		vctParamNames.addElement("String");
		vctParamNames.addElement("String");
		vctParamNames.addElement("String");

		vctParamValues.addElement(a_strBank);
		vctParamValues.addElement(a_strBranch);
		vctParamValues.addElement(a_strProductType);
		vctParamValues.addElement(a_strProductCode);


		DataCtlr l_DBUpdate	=	(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		ValidatorCtlr l_validator	=	(((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());

		try
		{
			l_rsProducts	=	l_DBUpdate.getRowSet(iQueryNo,vctParamNames,vctParamValues);
			if(l_rsProducts.next())
			{

				l_rsProducts.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}

		}
		catch(Exception ex)
		{
			String errDes = l_validator.getErrDescription(101);
			throw new javax.ejb.EJBException("Datamate 101 :- " + errDes);
		}
		finally
		{
			vctParamNames = null;
			vctParamValues= null;

		}
		return	l_rsProducts;
	}

	public RowSet getAccountBalance(long a_lngAccountISN,java.util.Date a_dtFromDate,java.util.Date a_dtToDate)throws Exception
	{

		int iQueryNo = 2181;
		Vector vctParamNames = new Vector();
		Vector vctParamValues = new Vector();
		RowSet l_rsAccountBalance		=	null;
		SimpleDateFormat l_formatter	= new SimpleDateFormat ("dd-MMM-yyyy");
		String FromDate = l_formatter.format(a_dtFromDate);
		String ToDate	= l_formatter.format(a_dtToDate);


		vctParamNames.addElement("long");
		vctParamNames.addElement("String");
		vctParamNames.addElement("String");

		vctParamValues.addElement(String.valueOf(a_lngAccountISN));
		vctParamValues.addElement(FromDate);
		vctParamValues.addElement(ToDate);


		DataCtlr l_DBUpdate	=	(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		ValidatorCtlr l_validator	=	(((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());

		try
		{
			l_rsAccountBalance	=	l_DBUpdate.getRowSet(iQueryNo,vctParamNames,vctParamValues);
			if(l_rsAccountBalance.next())
			{

				l_rsAccountBalance.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}

		}
		catch(Exception ex)
		{
			String errDes = l_validator.getErrDescription(101);
			throw new javax.ejb.EJBException("Datamate 101 :- " + errDes);
		}
		finally
		{
			vctParamNames = null;
			vctParamValues= null;

		}
		return	l_rsAccountBalance;
	}


	public boolean updateProducts(double a_dblCurrentLimitAmount,long a_lngAccountISN,String a_strAccountNo,java.util.Date a_dtCurrentDate)throws Exception
	{
		int iQueryNo =2182;
		SimpleDateFormat l_formatter	= new SimpleDateFormat ("dd-MMM-yyyy");
		String Date = l_formatter.format(a_dtCurrentDate);
       		Vector vctParamNames = new Vector();
			Vector vctParamValues = new Vector();

			vctParamNames.addElement("double");
			vctParamNames.addElement("long");
			vctParamNames.addElement("String");
			vctParamNames.addElement("String");

			vctParamValues.addElement(String.valueOf(a_dblCurrentLimitAmount));
			vctParamValues.addElement(String.valueOf(a_lngAccountISN));
			vctParamValues.addElement(a_strAccountNo);
			vctParamValues.addElement(Date);


			DataCtlr l_DBUpdate	=	(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
			ValidatorCtlr l_validator	=	(((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());
			try
			{
				l_DBUpdate.updateRecord(iQueryNo,vctParamNames,vctParamValues);
				vctParamNames = null;
				vctParamValues= null;
				l_DBUpdate    = null;
			}
			catch(Exception ex)
			{
				String errDes = l_validator.getErrDescription(1017);
				throw new javax.ejb.EJBException("Datamate 1017:- " + errDes);
			}
			finally
			{
				vctParamNames = null;
				vctParamValues= null;
			}

		return true;


	}
	public RowSet getLimitSecInfo(DHash dhLSI)throws Exception
    {

		Vector vctParamNames			=	new Vector();
		Vector vctParamValues			=	new Vector();
		int iQueryNo					=	299;

  		String 		strSecurityCode	=		dhLSI.getString("SecurityCode");
        long 		lngCustomerISN	=((Long)dhLSI.get("CustomerISN")).longValue();
        String 		strBank			=	dhLSI.getString("strBank");
        String 		strBranch		=	dhLSI.getString("strBranch");
        RowSet 		l_rsGetLimitSecInfo	=	null;

        vctParamNames.addElement("String");
        vctParamNames.addElement("String");
        vctParamNames.addElement("String");
        vctParamNames.addElement("long");



        vctParamValues.addElement(strSecurityCode);
        vctParamValues.addElement(strBank);
        vctParamValues.addElement(strBranch);
        vctParamValues.addElement(String.valueOf(lngCustomerISN));



		DataCtlr l_DBLimitSec			= 	(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		ValidatorCtlr l_valLimSecInfo	= 	(((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());

		try
		{

			l_rsGetLimitSecInfo	= l_DBLimitSec.getRowSet(iQueryNo,vctParamNames,vctParamValues);

			if(l_rsGetLimitSecInfo.next())
			{
				l_rsGetLimitSecInfo.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}

		}
		catch(Exception ex)
		{

			throw new javax.ejb.EJBException("Record Not Found In LmtScrtAlctn ");
		}
		finally
		{
			vctParamNames 			= 	null;
			vctParamValues 			= 	null;
			l_DBLimitSec 			= 	null;
			l_valLimSecInfo			=	null;
		}

		return l_rsGetLimitSecInfo;


	}

	public int updateSubMDetManual( String a_strBank,String a_strBranch,Hashtable a_hshSubMkrData)throws SQLException,Exception
	{

		int	iRows	=	0;
		DataCtlr l_DBUpdateSubMDet			= 	(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());

		long		lngCustomerISN			=	((Long) a_hshSubMkrData.get("CustomerISN")).longValue();
		String 		strLimitCode			=	(String) a_hshSubMkrData.get("LimitCode");
		String 		strSubLimitCode			=	(String) a_hshSubMkrData.get("SubLimitCode");


		java.util.Date dtRecordedDate		= 	(java.util.Date) a_hshSubMkrData.get("RecordedDate");
		java.util.Date dtDocSubmissionDate	=	(java.util.Date) a_hshSubMkrData.get("DocSubmissionDate");
		java.util.Date dtDPeffectfrom		=	(java.util.Date) a_hshSubMkrData.get("DPeffectiveFrom");
		java.util.Date dtDPeffectto			=	(java.util.Date) a_hshSubMkrData.get("DPeffectiveTo");
		double 		dblSubLimitDP			=	((Double) a_hshSubMkrData.get("SubLimitDP")).doubleValue();

		SimpleDateFormat sf					=	new SimpleDateFormat("dd-MMM-yyyy");

		String strRecordedDate 		= 	sf.format(dtRecordedDate);
		String strDocSubmission 	= 	sf.format(dtDocSubmissionDate);
		String strDPeffectfrom		= 	sf.format(dtDPeffectfrom);
		String strDPeffectto		=	sf.format(dtDPeffectto);

		try
		{

			String strUpdateQuery = "Update ManualSubMDetails  set SubLimitDP="+dblSubLimitDP
									 +" , DocSubmissionDate='"+strDocSubmission+"'"
									 +", DPeffectiveFrom='"+strDPeffectfrom+"'"
									 +", DPeffectiveTo='"+strDPeffectto+"'"
									 +" where Bank='"+a_strBank+"' "
									 +" and Branch=  '"+a_strBranch+"' "
									 +" and CustomerISN="+lngCustomerISN
									 +" and LimitCode='"+strLimitCode+"'"
									 +" and SubLimitCode='"+strSubLimitCode+"'"
									 +" and RecordedDate='"+strRecordedDate+"'";

			iRows	=	l_DBUpdateSubMDet.updateRecord(strUpdateQuery);

			if (iRows== 0)
			{
				throw new javax.ejb.EJBException("Problem in Setting SecurityValue in ManualSubMDetails table");
			}
		}
		catch(Exception e)
		{
			throw new javax.ejb.EJBException(e.getMessage());
		}
 		finally
		{
			l_DBUpdateSubMDet 		= 	null;
		}

		return iRows;
	}

	public RowSet getScrtSubMDetailInfo(String a_strBank,String a_strBranch,
	 									String a_strCustomerId,String a_strSecurityMainCode )
										throws SQLException,Exception
	{
		DataCtlr l_DBUpdate			= 	(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		RowSet l_rsetScrtSubMDet		=   null;
		try
		{
			l_rsetScrtSubMDet
			=
			l_DBUpdate.getRowSet(" Select * from ScrtSubMDetails"
								 +" where Bank='"+a_strBank+"' "
								 +" and Branch=  '"+a_strBranch+"' "
								 +" and  CustomerID='"+a_strCustomerId+"'"
								 +" and SecurityMainCode= '"+a_strSecurityMainCode+"'");

			int i=0;
			try
			{
				if(l_rsetScrtSubMDet.next())
	 			{
					l_rsetScrtSubMDet.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
			}
			catch(Exception ex)
			{
				throw new javax.ejb.EJBException("No Securities Details to Modify");
			}

			l_rsetScrtSubMDet.beforeFirst();
		}
		finally
		{
			l_DBUpdate				= 	null;
		}
		return l_rsetScrtSubMDet;
	}


	// Exchange rate update
	public int  updateAccMasterCrncyToAcc(double a_dblaccountCurrExchangeRate,
										   long a_lngAccountISN,double a_dblCurrAmtFlagB4,java.util.Date a_dtCurrentDate) throws SQLException,Exception
	{

		int iRows=0;

		DataCtlr l_DBUpdate				= 	(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());

		SimpleDateFormat l_formatter=new SimpleDateFormat ("dd-MMM-yyyy");
		String CurrentDate = l_formatter.format(a_dtCurrentDate);


		try
		{
			Vector vctParamNames = new Vector();
		 	Vector vctParamValues = new Vector();

			vctParamNames.add("Double");
			vctParamNames.add("Date");
			vctParamNames.add("Long");

			vctParamValues.add(new Double(a_dblaccountCurrExchangeRate));
			vctParamValues.add(a_dtCurrentDate);

			vctParamValues.add(new Long(a_lngAccountISN));

		 	iRows = l_DBUpdate.updateRecord(10346,vctParamNames,vctParamValues);

			if (iRows == 0)
			{
				throw new javax.ejb.EJBException(" Could not update  AccountMaster"
											   + " for AccountISN = " + a_lngAccountISN);
 			}


		}
		catch(Exception e)
		{
			throw new javax.ejb.EJBException(e.getMessage());
		}
		finally
		{
			l_DBUpdate 			= 	null;
		}

		return iRows;

	}

	public boolean addLimitOption(Map hashLimitOpt) throws Exception {
		DataCtlr l_DBPstLimitOpt            = null;
		String strBank                      = "";
		String strBranch                    = "";
		String strCustomerID                = "";
		long lngCustomerISN                 = 0;
		String strLimitCode                 = "";
		double dblMaxLimitAmt               = 0.0;
		double dblTotSanctionLmt            = 0.0;
		String strCurrwiseLmt               = "";
		String strSubLimitCode              = "";
		double dblSubLimitAmt               = 0.0;
		double dblCurrentLimitAmt           = 0.0;
		String strCurrCode                  = "";
		String strSecurityCode              = "";
		Hashtable hashPrm                   = null;
		double dblSubLimitCap               = 0.0;
		boolean blnCourse                   = false;
		boolean blnAlloc                    = false;
		double  dblAllocation               = 0.0;
		double dblCurrSubLim                = 0.0;
		double dblActRate	                = 0.0;
		boolean blnCustLim                  = false;
		boolean blnCustLimitOpt             = false;
		double dblTotalAlloc                = 0.0;
		int  rowcount                       = 0;

		String qryCL                        = "";



		l_DBPstLimitOpt             =   (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());

		try {

			strBank                =   (String)hashLimitOpt.get("strBank");
			strBranch              =   (String)hashLimitOpt.get("strBranch");
			strCustomerID          =   (String)hashLimitOpt.get("CustomerID");
			lngCustomerISN         =   ((Long)hashLimitOpt.get("CustomerISN")).longValue();
			strLimitCode           =   (String)hashLimitOpt.get("LimitCode");
			dblMaxLimitAmt         =   ((Double)hashLimitOpt.get("LimitAmount")).doubleValue();
			dblTotSanctionLmt      =   ((Double)hashLimitOpt.get("totalSanctionLimit")).doubleValue();
			strCurrwiseLmt         =   (String)hashLimitOpt.get("currwiseLimit");

			strSubLimitCode        =   (String)hashLimitOpt.get("strSubLimitCode");
			dblSubLimitAmt         =   ((Double)hashLimitOpt.get("dblSubLimitAmt")).doubleValue();
			dblSubLimitCap         =   ((Double)hashLimitOpt.get("dblSubLimitCap")).doubleValue();
			dblActRate             =   0.0;
			dblCurrSubLim          =   0.0;
			blnCustLim             =   false;
			blnCustLimitOpt        =   false;


			String strSQL           = "";

			blnCourse               =   ((Boolean)hashLimitOpt.get("blnCourse")).booleanValue();
			blnAlloc                =   ((Boolean)hashLimitOpt.get("blnAlloc")).booleanValue();

			boolean blnLimitExists  = false;
			int    a                = 0;
			int    iRows            = 0;
			String strMsg           = "";
			strSecurityCode   		= "";
			dblAllocation			= 0.0;
			dblTotalAlloc           = ((Double)hashLimitOpt.get("dblTotalAlloc")).doubleValue();

			if ( blnCourse == true )
			{
				strSecurityCode =(String)hashLimitOpt.get("strSecurityCode");
				dblAllocation   =((Double)hashLimitOpt.get("Allocationper")).doubleValue();
			}
			rowcount   = 0;
			strSQL     = "";
			// A main limit already exists when its details can be read
			try {
				getCustTotalCapLimitsDetails(strBank,lngCustomerISN,strLimitCode);
				rowcount = 1;
			} catch(Exception e) {
				System.out.println("Error === " + e.getMessage());
				rowcount = 0;
			}
			hashPrm = new Hashtable();
			hashPrm.put("strLimitCode"             ,strLimitCode);
			hashPrm.put("strCustomerId"            ,strCustomerID);
			hashPrm.put("strBank"                  ,strBank);
			hashPrm.put("dblMaxLimitAmt"   	     ,new Double(dblMaxLimitAmt));
			hashPrm.put("dblLimitAmt"			,new Double(dblMaxLimitAmt));
			hashPrm.put("lngCustomerISN"      	,new Long(lngCustomerISN));
			if ( rowcount == 0)
			{
				System.out.println(".....call to addNewCustomerMainLimit.." + hashPrm);
				addNewCustomerMainLimit(hashPrm);
			}
			else
			{
				strSQL = "update CustTotalCapLimit set LimitAmount = " + dblMaxLimitAmt + ", MaxLimit = " + dblMaxLimitAmt + " where Bank = ? and CustomerId = ? and LimitCode = ?";
				l_DBPstLimitOpt.updateRecord(strSQL, Utils.convertToArrayList(new Object[] { strBank, strCustomerID, strLimitCode }));
			}
			try
			{
				getCustLimits(strBank,strCustomerID);
				blnCustLim = true;
				System.out.println(strSQL+" ==== "+blnCustLim);


			}
			catch(Exception e){
				System.out.println("Exception === " + e.getMessage());
				blnCustLim = false;
			}
			System.out.println("B4 CustomerLimits -- blnCustLimit === " + blnCustLim);
			if ( blnCustLim == false )
			{
				strSQL = "insert into CustomerLimits (Bank, CustomerID, CustomerISN, TOTALLIMTAMOUNT, CURRENCYWISELIMIT) values (?, ?, "
								+ lngCustomerISN + ", "
								+ dblTotSanctionLmt + ", ?"
								+ ")";
				l_DBPstLimitOpt.addNewRecord(strSQL, Utils.convertToArrayList(new Object[] { strBank, strCustomerID, strCurrwiseLmt }));
			}
			else
			{
				strSQL = "update CustomerLimits set TOTALLIMTAMOUNT = " + dblTotSanctionLmt + ", CURRENCYWISELIMIT = ?";
				strSQL = strSQL + " where Bank = ? and CustomerId = ?";
				iRows = l_DBPstLimitOpt.updateRecord(strSQL, Utils.convertToArrayList(new Object[] { strCurrwiseLmt, strBank, strCustomerID }));
			}
			//SubLimit Allocation.....
			hashPrm.put("strSubLimitCode",strSubLimitCode);
			hashPrm.put("dblSubLimitAmt",new Double(dblSubLimitAmt));
			hashPrm.put("dblMaxSubLimitAmt",new Double(dblSubLimitCap));
			hashPrm.put("dblCurrentLimitAmount",new Double(dblSubLimitAmt));
			hashPrm.put("strSecurityCode",strSecurityCode);
			System.out.println("..b4 addNewCustomerSubLimit.." + hashPrm);

			addNewCustomerSubLimit(hashPrm);

		//Security Allocation.....
			hashPrm.put("strBranch",strBranch);
			if(blnCourse)
			{
				if( !blnAlloc)
				{
					hashPrm.put("dblAllocatedP",new Double(dblAllocation));
					System.out.println(".b4.addNewLimitSecInfo.. "+hashPrm );
					addNewLimitSecInfo(hashPrm);
					System.out.println(".after.addNewLimitSecInfo..");
				}
				else
				{
					strSQL = "update LmtScrtAlctn set AllocatedPercent = " + dblAllocation + " where Bank = ? and Branch = ?" +
							" and CustomerId = ? and LimitCode = ? and SubLimitCode = ?" +
							" and SecurityMainCode = ?";
					l_DBPstLimitOpt.updateRecord(strSQL, Utils.convertToArrayList(new Object[] { strBank, strBranch, strCustomerID, strLimitCode, strSubLimitCode, strSecurityCode }));
				}
			}
		/**
		 * CurrencyWise Limits
		*/

			if(strCurrwiseLmt.equalsIgnoreCase("Y"))
			{
					strCurrCode = 			(String)hashLimitOpt.get("currCode");
					dblActRate = 			((Double)hashLimitOpt.get("txtActRate")).doubleValue();
					dblCurrSubLim = 		((Double)hashLimitOpt.get("currSubLim")).doubleValue();
			}
			else
			{
				strCurrCode = 				(String)hashLimitOpt.get("baseCurrCode");
				dblActRate = 1;
				dblCurrSubLim	=	dblSubLimitAmt;

			}
			hashPrm.put("strCurrencyCode",strCurrCode);
			hashPrm.put("dblCurrencyLmt", new Double(dblCurrSubLim));
			hashPrm.put("dblCurrencyMaxLmt", new Double(dblCurrSubLim));
			hashPrm.put("dblExchangeRate", new Double(dblActRate));
			hashPrm.put("dblCurrentLmtAmt", new Double(dblCurrSubLim));

			System.out.println("..b4 addNewCurrencyWiseLimit.NOT MULTICURRENCY." + hashPrm);
			addNewCurrencyWiseLimit(hashPrm);
			return true;
         }
		catch(Exception e)
		{
			throw new Exception("Failure in Limit Option : "+e.getMessage());
		}
        finally
		{
			l_DBPstLimitOpt     = null;
        }

	}

	//security
    public boolean updateSecuritySubmission(ArrayList ar) throws Exception
    {
	 Hashtable  hashSubMkrDet = 	(Hashtable)ar.get(0);
	 Hashtable  hashSecData =      (Hashtable)ar.get(1);
	 int iQryNo = 0;
	 System.out.println(".....b4 updateScrtSubMDetailsOne..."+hashSubMkrDet);
	 	iQryNo = updateScrtSubMDetailsOne(hashSubMkrDet);
		for(int i=2;i<ar.size();i++)
	{
		DHash dh = (DHash) ar.get(i);
		hashSecData.put("TableName",dh.get("TableName"));
		hashSecData.put("ColumnName", dh.get("ColumnName"));
		hashSecData.put("OldValue", dh.get("OldValue"));
		hashSecData.put("NewValue", dh.get("NewValue"));
		hashSecData.put("NewValue", dh.get("NewValue"));
		hashSecData.put("Indicator","M") ;
		System.out.println(".....b4 securityModificationAuditTrail..."+hashSecData);
	 	iQryNo = securityModificationAuditTrail(hashSecData);
	}

	return true;
	}

/*
 * Session bean that chains drawing power, security submission, cancelled limit and limit transfer
 * writes for one customer. Each public method runs its writes in a fixed order, and most turn any
 * failure into an EJBException.
 */


	/**
	 * Creates the security submission header, updates the customer security, then writes one
	 * submission detail per row of al.get(2). Always returns true; failures propagate as thrown
	 * exceptions.
	 */
	public boolean updateSecuritySubmissionNull(ArrayList al)throws Exception
	{

		System.out.println(".....b4 updateSecuritySubmissionNull..."+al);

		// al must hold four entries in this order: customer security map, RS submission details
		// map, list of detail rows, detail template map.
		Hashtable htblCutomerSecurity = (Hashtable)al.get(0);
		Hashtable htblRSSubMDetails = (Hashtable)al.get(1);
		ArrayList alstScrtSubMDet= (ArrayList)al.get(2);
		Hashtable htblSecuritySubmissionDetail=(Hashtable)al.get(3);

		System.out.println("...b4 createNewScrtSubMHeader..");

		// The header is written first, then the customer security, then the detail rows. With an
		// empty detail list, only the first two writes happen.
		createNewScrtSubMHeader(htblCutomerSecurity);

		System.out.println("...b4 updateCustomerSecurity..");

		int iretvalue=updateCustomerSecurity(htblCutomerSecurity);

		System.out.println("...after updateCustomerSecurity.."+iretvalue);

		if(alstScrtSubMDet.size()>0)
		{
			for(int i=0; i<alstScrtSubMDet.size(); i++)
			{
				Hashtable htblScrtSubMDet= (Hashtable)alstScrtSubMDet.get(i);

				// Every row needs Double values under these keys; a missing key throws
				// NullPointerException on unboxing.
				double dblMrktValue= ((Double)htblScrtSubMDet.get("dblMarketValue")).doubleValue();
				double dblDrwngPwr= ((Double)htblScrtSubMDet.get("dblMarginAmount")).doubleValue();

				// A null code throws NullPointerException when it is put into the Hashtable below.
				String  strSubCode= (String)htblScrtSubMDet.get("SecuritySubCode");
				String  strMainCode= (String)htblScrtSubMDet.get("SecurityMainCode");
				double dblmargin= ((Double)htblScrtSubMDet.get("MarginPercent")).doubleValue();


				// The detail map taken from al.get(3) is reused for every row. Only these five
				// keys change, so any other keys it holds go into every detail record unchanged.
				htblSecuritySubmissionDetail.put("SecurityMainCode",strMainCode);
				htblSecuritySubmissionDetail.put("SecuritySubCode",strSubCode);
				htblSecuritySubmissionDetail.put("MarketValue",new Double(dblMrktValue));
				htblSecuritySubmissionDetail.put("Margin",new Double(dblmargin));
				htblSecuritySubmissionDetail.put("DrawingPower",new Double(dblDrwngPwr));

				System.out.println("...b4  createScrtSubMDetails.."+htblSecuritySubmissionDetail);


				createScrtSubMDetails(htblSecuritySubmissionDetail);
			}

		}

		return true;
	}




/**
 * Writes each limit row into the manual sub details and the customer sub limits, then updates the
 * customer's manual submission header for the recorded date.
 */
public boolean confirmDrawingPower(ArrayList alstLimitsdetails,DHash dhInputData)throws Exception{

        String strBank = dhInputData.getString("strBank");
        String strBranch = dhInputData.getString("strBranch");
        long lngCustISN = dhInputData.getLong("lngCustISN");
        Date dtRecordedDate = dhInputData.getDate("dtRecordedDate");

try{
	for(int i=0;i<alstLimitsdetails.size();i++)
	{
	Hashtable htblLimit=(Hashtable) alstLimitsdetails.get(i);

	double dblSubLmtDP=((Double)htblLimit.get("SubLimitDP")).doubleValue();
	Date dtDPEffctFrom=(Date)htblLimit.get("DPEffectiveFrom");
	Date dtDPEffctTo=(Date)htblLimit.get("DPEffectiveTo");
	Date dtDocsSubDate=(Date)htblLimit.get("DocSubmissionDate");
	String strLimitCode=(String)htblLimit.get("LimitCode");
	String strSubLimitCode=(String)htblLimit.get("SubLimitCode");

	// Updating the manual Sub limit details in manual sub details table for each row
	    Hashtable htblSubMDet=new Hashtable();
		htblSubMDet.put("CustomerISN",new Long(lngCustISN));
		htblSubMDet.put("LimitCode",strLimitCode);
		htblSubMDet.put("SubLimitCode",strSubLimitCode) ;
		htblSubMDet.put("UpdateDP","Y");
		htblSubMDet.put("RecordedDate",dtRecordedDate);
		// The keys here differ from the second map below in spelling and case (DocSubmissionDate
		// vs DocsSubmissionDate, DPeffectiveFrom vs DPEffectiveFrom). Each map goes to a different
		// method, so keep them as written. A null date in any limit row throws
		// NullPointerException on put.
		htblSubMDet.put("DocSubmissionDate",dtDocsSubDate);
		htblSubMDet.put("DPeffectiveFrom",dtDPEffctFrom);
		htblSubMDet.put("DPeffectiveTo",dtDPEffctTo);
		htblSubMDet.put("SubLimitDP",new Double(dblSubLmtDP));

		System.out.println("b4 :: updateSubMDetManual ( "+strBank+"  "+strBranch+"  "+htblSubMDet);

		int intUpCnt = updateSubMDetManual(strBank,strBranch,htblSubMDet);
			System.out.println("after updateSubMDetManual ");

		//Updating the value in manual sub limit table for each row
		Hashtable htblTemp=new Hashtable();
		htblTemp.put("CustomerISN",new Long(lngCustISN));
		htblTemp.put("LimitCode",strLimitCode);
		htblTemp.put("SubLimitCode",strSubLimitCode) ;
		htblTemp.put("UpdateDP","Y");
		htblTemp.put("SubLimitDP",new Double(dblSubLmtDP)) ;
		htblTemp.put("DocsSubmissionDate",dtDocsSubDate) ;
		htblTemp.put("DPEffectiveFrom",dtDPEffctFrom) ;
		htblTemp.put("DPEffectiveTo",dtDPEffctTo) ;
		htblTemp.put("RSSubMDetailsRecordedDate",dtRecordedDate) ;
		htblTemp.put("EnteredRecordedDate",dtRecordedDate);
		System.out.println("htblTemp "+htblTemp);
		System.out.println( "********** b4 updateCustomerSubLimitsManual  " + htblTemp );
		int intUpCnt2= updateCustomerSubLimitsManual(strBank, htblTemp );
		System.out.println( "********** after updateCustomerSubLimitsManual *********" );
}


	System.out.println( "********** b4 updateManualSubMHeader *********" );
	/** Update the manual submission header of the customer */
	int intUpSH = updateManualSubMHeader(strBank,strBranch,lngCustISN,dtRecordedDate);
	System.out.println( "********** after updateManualSubMHeader *********" );
	return true;
}catch(Exception e){
    // Every failure, including a missing key or a null date, is replaced by an EJBException with
    // neither message nor cause.
    throw new EJBException();
   }
}




/*
* Updates the subLimitDP values of the customer's manual sub limits, recalculates the drawing power
* and sets the drawing power values in the manual sub details (query 10342)
*
* @return true when done
*/
public boolean CalDrawingPower(Hashtable htblManual)throws Exception
{
	String strBank = (String) htblManual.get("strBank");
	String strBranch = (String) htblManual.get("strBranch");
	String strUserCode=(String) htblManual.get("strUserCode");
	String strLimitCode=(String) htblManual.get("LimitCode");
	String strSubLimitCode=(String) htblManual.get("SubLimitCode");
	long lngCustISN=((Long) htblManual.get("CustomerISN")).longValue();
	Date dtRecorded=(Date) htblManual.get("EnteredRecordedDate");
	SimpleDateFormat simp= new SimpleDateFormat("dd-MMM-yyyy");
	// Formatting a null date throws NullPointerException, so all four dates must be present before
	// any update runs.
	simp.format(dtRecorded);
	String strUpDP = (String)htblManual.get("UpdateDP");
	double dblSubLmtDP=((Double) htblManual.get("SubLimitDP")).doubleValue();
	Date dtDocsSubDate=(Date) htblManual.get("DocsSubmissionDate");
	simp.format(dtDocsSubDate);
	Date dtDPEffctFrom=(Date) htblManual.get("DPEffectiveFrom");
	simp.format(dtDPEffctFrom);
	Date dtDPEffctTo=(Date) htblManual.get("DPEffectiveTo");
	simp.format(dtDPEffctTo);
	//Method to update the manual sub limit details
	System.out.println("....b4 updateCustomerSubLimitsManual..."+htblManual);
	// Order kept: sub limits first, then the header recalculation, then query 10342.
	int intUpCnt = updateCustomerSubLimitsManual(strBank,htblManual);

	System.out.println("....b4 updateManualSubMHeader...");
	// method to update the manual sub limit header (Calculates the Drawing Power)
	int intUpCnt2 = updateManualSubMHeader(lngCustISN,dtRecorded,strUserCode);

	int intFlag;

	// vctQues holds type tags and vctAns the values, paired by position. Both must follow the
	// placeholder order of query 10342.
	java.util.Vector vctQues = new java.util.Vector();
	java.util.Vector vctAns = new java.util.Vector();

	vctQues.add("String");    //update flag
	vctAns.add("Y");

	vctQues.add("String");			//user code
	vctAns.add(strUserCode);

	vctQues.add("Date"); //DocsSubmissionDate
	vctAns.add(dtDocsSubDate);
	vctQues.add("Date"); //DPEffectiveFrom
	vctAns.add(dtDPEffctFrom);
	vctQues.add("Date"); //DPEffectiveTo
	vctAns.add(dtDPEffctTo);
	vctQues.add("String"); //UpdateDP
	vctAns.add(strUpDP);
	vctQues.add("Double"); //SubLimitDP
	vctAns.add(new Double(dblSubLmtDP));
	vctQues.add("Long"); //CustomerISN
	vctAns.add(new Long(lngCustISN));
	vctQues.add("Date"); //RecordedDate
	vctAns.add(dtRecorded);
	vctQues.add("String");    //LimitCode
	vctAns.add(strLimitCode);
	vctQues.add("String");    //SubLimitCode
	vctAns.add(strSubLimitCode);

	DataCtlrHome objDataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	DataCtlr objDataCtlr=objDataCtlrHome.create();
	try
	{

		intFlag=objDataCtlr.updateRecord(10342,vctQues,vctAns);
		// Zero updated rows counts as failure and aborts the call.
		if(intFlag == 0){
			throw new EJBException("Problem in Setting SecurityValue in ManualSubMDetails table");
		}

	}finally
	{

		vctQues = null ;
		vctAns = null ;

	}
	return true;
}


/**
* Sets the limit sanctioned dates of the account in the account master and enters the data into the cancelled limit table
*/

public int wrappercreateCancelledLimits(Hashtable htblCancelled) throws Exception
{
	int intCancelledLimitIns = 0;
	try
	{
		String strBank = (String)htblCancelled.get("Bank");
		String strBranch = (String)htblCancelled.get("Branch");
		long lngAccountISN = ((Long)htblCancelled.get("AccountISN")).longValue();
		Date dtEffectiveFrom=(Date)htblCancelled.get("EffectiveFrom");
		Date dtCancelDate=(Date)htblCancelled.get("CancelDate");
		System.out.println("....b4 upadteAccountMasterSetLimitSanctioned..");
		// The account master is updated before the cancelled limit row is inserted; only the
		// insert count is returned.
		int intAccountMasterUp =  upadteAccountMasterSetLimitSanctioned(strBank,strBranch,lngAccountISN,dtEffectiveFrom,dtCancelDate);
		System.out.println("...b4 createCancelledLimits...");
		intCancelledLimitIns = createCancelledLimits(htblCancelled);
	}catch(Exception e)
	{
		// Any failure becomes an EJBException without message or cause.
		throw new EJBException();
	}

	return intCancelledLimitIns;
}




/**
 * * @Method         : doTrfrDPtoCurrWiseLimits
 * * @Description    : This method transfers the new drawing power amount allocated in current limits to the new drawing power amount in second level(currency wise limits)
 * * @param          : DHash dhInputDump
 * * @return Boolean
 * */

public boolean doTrfrDPtoCurrWiseLimits(DHash dhInputDump)throws Exception{
	try{

		String strBank = dhInputDump.getString("strBank");
		String strBranch = dhInputDump.getString("strBranch");
		String strCustId =dhInputDump.getString("strCustomerID");
		String strUserCode = dhInputDump.getString("strUser");
		java.sql.Date dtCurDate = (java.sql.Date) dhInputDump.get("dtRcrdDate");
		long lngCustISN = dhInputDump.getLong("lngCustomerISN");

		double dblNewDP = dhInputDump.getDouble("dblTtlNewDP");
		String strFromMainLimitCode = dhInputDump.getString("strFromMainLimCode");
		String strFromSubLimitCode =dhInputDump.getString("strFromSubMainLimCode");
		int intListSize= dhInputDump.getInt("intSize");
		ArrayList alstCurrExchangeDetails = (ArrayList)dhInputDump.get("alstCurrEx");
		DHash dhDataDump = (DHash) dhInputDump.get("dhLmtAmt"); // dhinputDump contains limitamount
		DHash dhDptDump = (DHash) dhInputDump.get("dhRate");   // dhinputDump contains dprate
		DHash dhUsedDpDta = (DHash) dhInputDump.get("dhDpAmt");   // dhinputDump contains dp used
		DHash dhNewAmtDump = (DHash) dhInputDump.get("dhDpNewAmt");   // dhinputDump contains new dp used
		java.sql.Date dtDPEffectiveFrom = (java.sql.Date) dhInputDump.get("dtLmtDPeffectiveFrom"); // dhinputDump contains DPEffectiveFrom
		java.sql.Date dtDPEffectiveTo = (java.sql.Date) dhInputDump.get("dtLmtDPeffectiveTo"); // dhinputDump contains dtDPEffectiveTo

		String strCurrencyCode = "";
		int intUpdtCnt=0;

		int intInCnt = 0;
		// Update the drawing power of the customer sub limit
		updateCustomerSubLimitsSetDp(strBank,lngCustISN,dblNewDP,strFromMainLimitCode,strFromSubLimitCode);

			System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, updateCustomerSubLimitsSetDp successfully done!!!" );
			System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, b4 :: updateCustCurrLimitsSetDp and createDPTransferHistory" );
			System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, alstCurrEx.size() : " + alstCurrExchangeDetails.size() );
			System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, intSize : " + intListSize);

			// The loop runs to intSize, not to the size of alstCurrEx. The list and the four
			// amount DHashes must hold entries 0 to intSize-1, keyed with the index appended (for
			// i = 2: "dblRate2", "dpAmt2", "dpNewAmt2").
			for ( int i=0;i<intListSize;i++ ){
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, chek 1" );
				double dblLmtAmt = dhDataDump.getDouble("dblLmtAmt" + i );
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dblLmtAmt : " + dblLmtAmt);
				double dblDPEffecRate = dhDptDump.getDouble("dblRate" + i );
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dblRate : " + dblDPEffecRate);
				double dblUsedDPAmt = dhUsedDpDta.getDouble("dpAmt" + i );
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dpAmt : " + dblUsedDPAmt);
				double dblDPNewAmt = dhNewAmtDump.getDouble("dpNewAmt" + i );
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dpNewAmt : " + dblDPNewAmt);
				Hashtable htblCurrExchangeDetails = (Hashtable)alstCurrExchangeDetails.get(i);

				java.sql.Date dtDPEffectiveFrom1 = dtDPEffectiveFrom;
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dtDPEffectiveFrom : " + dtDPEffectiveFrom1);
				java.sql.Date dtDPEffectiveTo1 = dtDPEffectiveTo;
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, dtDPEffectiveTo : " + dtDPEffectiveTo1);
				strCurrencyCode = (String)htblCurrExchangeDetails.get("CurrencyCode");
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, strCurrencyCode : " + strCurrencyCode);

				System.out.println("drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, chek 16");
				// The currency limit is set from the used amount (dpAmt i), while the history row
				// below records dpNewAmt i as TransferAmount.
				intUpdtCnt = updateCustCurrLimitsSetDp(strBank,strBranch,dblUsedDPAmt,dtDPEffectiveFrom1,dtDPEffectiveTo1,strCurrencyCode,strFromMainLimitCode,strFromSubLimitCode);
				// A zero count aborts the whole transfer, and the catch rethrows it as an
				// EJBException carrying this message.
				if(intUpdtCnt==0) throw new Exception("records not inserted into CustCurrencyLimit!!!");

				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, updateCustCurrLimitsSetDp successfully done!!! intUpCustCnt : " + intUpdtCnt );
				/**	we are preparing History details insertion details here*/
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, b4 :: createDPTransferHistory block" );
				/********** Creating the DP transfer history record */
				Hashtable htblDPTrfrHist = new Hashtable();
				htblDPTrfrHist.put("Bank",strBank);
				htblDPTrfrHist.put("Branch",strBranch);
				htblDPTrfrHist.put("CustomerID",strCustId);
				htblDPTrfrHist.put("CustomerISN",new Long(lngCustISN));
				htblDPTrfrHist.put("TransferDate",dtCurDate);
				htblDPTrfrHist.put("FromMainLimitCode",strFromMainLimitCode);
				htblDPTrfrHist.put("FromSubLimitCode",strFromSubLimitCode);
				// The To codes repeat the From codes, so the history row differs from its source
				// only by currency.
				htblDPTrfrHist.put("ToMainLimitCode",strFromMainLimitCode);
				htblDPTrfrHist.put("ToSubLimitCode",strFromSubLimitCode);
				htblDPTrfrHist.put("RSCurrencyCurrencyCode",strCurrencyCode);
				htblDPTrfrHist.put("TransferAmount",new Double(dblDPNewAmt));
				htblDPTrfrHist.put("Rate",new Double(dblDPEffecRate));
				htblDPTrfrHist.put("OperatorId",strUserCode);
				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, htblDPTrfrHist :- " + htblDPTrfrHist );
				intInCnt = createDPTransferHistory(htblDPTrfrHist);
				if(intInCnt==0) throw new Exception("records not inserted into DPTransferHistory...");

				System.out.println( "drawingPwrCtlrEJB, doTrfrDPtoCurrWiseLimits, createDPTransferHistory successfully done!!! intInCnt : " + intInCnt );
			}
	}catch(Exception e){

		throw new EJBException(e.getMessage());
	}finally{
		dhInputDump = null;
	}
	return true;
}

/**
 * * @Method         : doTrfrDpFromCurrWiseLimitsToAccounts
 * * @Description    : This method transfers the new drawing power amount of the currency wise limit to the central accounts
 * * @param          : DHash dhInputDump
 * * @return Boolean
 * */

public boolean doTrfrDpFromCurrWiseLimitsToAccounts(DHash dhInputDump)throws Exception{
	try{
		String strBank = dhInputDump.getString("strBank");
		String strBranch = dhInputDump.getString("strBranch");
		long lngCustISN = dhInputDump.getLong("lngCustomerISN");
		String strFromMainLimitCode = dhInputDump.getString("strFromMainLimCode");
		String strFromSubLimitCode = dhInputDump.getString("strFromSubMainLimCode");
		String strFromCurrCode = dhInputDump.getString("strFromCurrCode");

		double dblTotalNewAllocatedDP = dhInputDump.getDouble("dblTtlNewDP");
		ArrayList alstCentralDetails = (ArrayList)dhInputDump.get("alstCentral");
		String strLocalBranch = dhInputDump.getString("strBranch");

		DHash dhAcctTrTodpNew = (DHash) dhInputDump.get("dhDpNewAmt"); // dhinputDump contains new acct dp amt

		double dblCWCurrencyLimit = dhInputDump.getDouble("dblCWCurrencyLimit"); // dhinputDump contains currency wise currency limit

		java.sql.Date dtEffectiveTo = (java.sql.Date) dhInputDump.get("dtLmtDPeffectiveTo"); // dhinputDump contains DP effective to date
		String strCustomerID = dhInputDump.getString("strCustomerID");
		java.sql.Date dtCurDate = (java.sql.Date) dhInputDump.get("currentDate");
		String strUserCode = dhInputDump.getString("strUser");
		int intCnt = 0;
		System.out.println("TDPFCWL2ACC.jsp, confirm block, b4 :: updateCustCurrLimitsFromCurrencyWiseLimits");
		// A zero count aborts before any account is touched or any history is written.
		intCnt=updateCustCurrLimitsFromCurrencyWiseLimits(strBank,strBranch,lngCustISN,strFromMainLimitCode ,strFromSubLimitCode,strFromCurrCode,dblTotalNewAllocatedDP);
		if(intCnt==0) throw new Exception("CustCurrLimits not updated...");
		System.out.println("TDPFCWL2ACC.jsp, confirm block, updateCustCurrLimitsFromCurrencyWiseLimits succssfl");
		System.out.println("TDPFCWL2ACC.jsp, confirm block, b4 :: createAccountXfrHistory");
		System.out.println("Got the ArrayList alstCentral");
		ArrayList alstList = alstCentralDetails; // for now just operate on only central details.
		Hashtable htblAcctXfrHstorDetails = new Hashtable();
		Hashtable htblCurrencyExchangeDetails = new Hashtable();
		System.out.println("Got the String strLocalBranch");
		for ( int i=0; i<alstList.size(); i++ ){
			htblCurrencyExchangeDetails = (Hashtable)alstList.get(i);
			// strLocalBranch starts as the customer's branch but is replaced by each row's own
			// Branch. AcBranch therefore names the branch holding the account, while Branch stays
			// the customer's.
			strLocalBranch = (String)htblCurrencyExchangeDetails.get("Branch");
			System.out.println("Value of strLocalBranch Changed == "+strLocalBranch);
			// One history map is reused for every row. Each key is overwritten per row, so nothing
			// from the previous account carries into the next record as long as every row holds
			// all keys.
			htblAcctXfrHstorDetails.put("Bank",strBank);
			htblAcctXfrHstorDetails.put("Branch",strBranch);
			htblAcctXfrHstorDetails.put("CustomerID",strCustomerID);
			htblAcctXfrHstorDetails.put("CustomerISN",new Long(lngCustISN));
			htblAcctXfrHstorDetails.put("TransferDate",dtCurDate);
			htblAcctXfrHstorDetails.put("LimitCode",strFromMainLimitCode);
			htblAcctXfrHstorDetails.put("SubLimitCode",strFromSubLimitCode);
			htblAcctXfrHstorDetails.put("CurrencyCode",strFromCurrCode);
			htblAcctXfrHstorDetails.put("AcBank",strBank);
			htblAcctXfrHstorDetails.put("AcBranch",strLocalBranch);         // this  is the branch where the account is held
			htblAcctXfrHstorDetails.put("Module",(String)htblCurrencyExchangeDetails.get("Module"));
			htblAcctXfrHstorDetails.put("SchemeCode",(String)htblCurrencyExchangeDetails.get("Scheme"));
			htblAcctXfrHstorDetails.put("OperatorID",strUserCode);
			// Hashtable rejects null values. A row without Module, Scheme, AccountNo or AccountISN
			// throws NullPointerException on one of these puts, which surfaces as an EJBException
			// with no message.
			htblAcctXfrHstorDetails.put("AccountNo",(String)htblCurrencyExchangeDetails.get("AccountNo"));
			htblAcctXfrHstorDetails.put("AccountISN",(Long)htblCurrencyExchangeDetails.get("AccountISN"));
			htblAcctXfrHstorDetails.put("FromToFlag","T"); // transfer to account details from currency wise details
			htblAcctXfrHstorDetails.put("DPLimitFlag","D"); // drawing power entry
			// Amounts are read per row as "dpNewAmt0", "dpNewAmt1" and so on, so dhDpNewAmt needs
			// one entry per row of alstCentral.
			double dblTransferAmount = dhAcctTrTodpNew.getDouble("dpNewAmt"+i); // new dp amount of this account
			htblAcctXfrHstorDetails.put("TransferAmount",new Double(dblTransferAmount));
			System.out.println("b4:: updateAccMasterCrncyToAcc **");
			// This count is only logged; a zero here does not stop the history insert for the
			// account.
			int intUpdtCnt=updateAccMasterCrncyToAcc(dblTransferAmount,(Long)htblCurrencyExchangeDetails.get("AccountISN"),dblCWCurrencyLimit,dtEffectiveTo);
			System.out.println("updateAccMasterCrncyToAcc, intUpdtCnt :  "+intUpdtCnt);
			intCnt=createAccountXfrHistory(htblAcctXfrHstorDetails);
			System.out.println("No of records inserted by createAccountXfrHistory == "+intCnt);
		}
		System.out.println("TDPFCWL2ACC.jsp, confirm block, createAccountXfrHistory succssfl");
		dhInputDump = null;
	}catch(Exception e){
		throw new EJBException();
	}finally{
		dhInputDump = null;
	}
	return true;
}

    
    public boolean doTrsfrBetLimitsNew(Hashtable hshFrom, Hashtable hshTo, Hashtable hshParam) throws Exception {
        try {
            String strSchemaBank = (String)hshParam.get("Bank");
            String strSchemaBranch = (String)hshParam.get("Branch");
            String strCustomerID = (String)hshParam.get("CustomerID");
            long lngCustomerISN = ((Long)hshParam.get("CustomerISN")).longValue();
            java.sql.Date dtTransferDate = (java.sql.Date)hshParam.get("TransferDate");
            String strFromMainLimitCode = (String)hshParam.get("FromMainLimitCode");
            String strFromSubLimitCode = (String)hshParam.get("FromSubLimitCode");
            String strFromCurrencySubLimitCode = (String)hshParam.get("FromCurrencySubLimitCode");
            String strToMainLimitCode = (String)hshParam.get("ToMainLimitCode");
            String strToSubLimitCode = (String)hshParam.get("ToSubLimitCode");
            String strToCurrencySubLimitCode = (String)hshParam.get("ToCurrencySubLimitCode");
            double dblTransferAmount = ((Double)hshParam.get("TransferAmount")).doubleValue();
            double dblExchange = ((Double)hshParam.get("Rate")).doubleValue();
            String strOperatorID = (String)hshParam.get("OperatorId");
            
            double dblIntrstRate = ((Double)hshParam.get("dblIntrstRate")).doubleValue();
            boolean blnFrom = ((Boolean)hshParam.get("blnFrom")).booleanValue();

            
            int intCnt1 = updateCustCurrLimitsSubXfrLmtAmt(hshFrom);
            System.out.println("doTrsfrBetLimitsNew, table 1 updated n over, intCnt1 : "+intCnt1);            
            //---- add transfer amount in to limit ------------------------------------------------
            System.out.println("doTrsfrBetLimitsNew, just b4:: updateCustCurrLimitsAddExchangeRate");
            
            int intCnt2 = updateCustCurrLimitsAddExchangeRate(hshTo);
            System.out.println("doTrsfrBetLimitsNew, table 2 updated, intCnt2 : "+intCnt2);
            
            //------------------------transfer from sub limits -----------------------------------------------------
            System.out.println("doTrsfrBetLimitsNew,  ***************** B4 updateCustomerSubLimitsSubRate :- ");
            int intCnt3 = updateCustomerSubLimitsSubRate(strSchemaBank,lngCustomerISN,dblExchange,dblTransferAmount,strFromMainLimitCode, strFromSubLimitCode,"transferToAcc");
            System.out.println("doTrsfrBetLimitsNew, table 3 updated, intCnt3 : "+intCnt3);
            //------------------------transfer from total cap limits -----------------------------------------------
            System.out.println("doTrsfrBetLimitsNew,  ***************** B4 updateCustTotalCapLimitSubRate :- ");
            int intCnt4 = updateCustTotalCapLimitSubRate(lngCustomerISN,dblExchange,dblTransferAmount,strFromMainLimitCode, strFromSubLimitCode,blnFrom);
            System.out.println("doTrsfrBetLimitsNew, table 4 updated, intCnt4 : "+intCnt4);

            //------------------------transfer to sub limits --------------------------------------------------------
            String strTransferfromAcc = "transferfromAcc";
            System.out.println("doTrsfrBetLimitsNew,  ***************** B4 updateCustomerSubLimitsSubRate :- ");
            int intCnt5 = updateCustomerSubLimitsSubRate(strSchemaBank,lngCustomerISN,dblExchange,dblTransferAmount,
                    strToMainLimitCode,strToSubLimitCode,strTransferfromAcc);
            System.out.println("doTrsfrBetLimitsNew, table 5 updated, intCnt5 : "+intCnt5);
            //------------------------transfer to total cap limits --------------------------------------------------
            blnFrom = false;
            System.out.println("doTrsfrBetLimitsNew,  ***************** B4 updateCustTotalCapLimitSubRate :- ");
            int intCnt6 = updateCustTotalCapLimitSubRate(lngCustomerISN,dblExchange,dblTransferAmount,strToMainLimitCode,strToSubLimitCode,blnFrom);            
            System.out.println("doTrsfrBetLimitsNew, table 6 updated, intCnt6 : "+intCnt6);
             
            //---- add entry in limit xfr hstry ------------------------------------------------------------------
            System.out.println("doTrsfrBetLimitsNew,  ***************** B4 createLimitXfrHistory :- ");
            int intCnt7 = createLimitXfrHistory(hshParam);
            System.out.println("doTrsfrBetLimitsNew, table 7 inserted, intCnmt7"+intCnt7);
            return true;
        }catch (java.lang.Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
        }
    }
    
   
    public boolean doTransferLimitFromAcc(Hashtable hshOldValues, Hashtable hstNewValues) throws Exception {
        try {
            String strSchmeBank = (String) hstNewValues.get("Bank");
            String strSchemaBranch = (String) hstNewValues.get("Branch");
            String strCustomerID = (String) hstNewValues.get("CustomerID");
            double dblExRate = ((Double)hstNewValues.get("dblExRate")).doubleValue();
            long lngAccountISN = ((Long)hstNewValues.get("AccountISN")).longValue();
            long lngCustomerISN = ((Long) hshOldValues.get("CustomerISN")).longValue();
            double dblTransferLimitAmount = ((Double) hshOldValues.get("TransferLimitAmount")).doubleValue();
            String strLimitCode = (String) hshOldValues.get("LimitCode");
            String strSubLimitCode = (String) hshOldValues.get("SubLimitCode");
            String strCurrencySubLimitCode = (String) hshOldValues.get("CurrencySubLimitCode");
            // update limits
            
            System.out.println("doTransferLimitFromAcc, ::b4:: update to limits");
            int intUpdateCnt1 = updateCustCurrLimitsAddExchangeRate(strSchmeBank, strSchemaBranch , hshOldValues);
            int intUpdateCnt2 = updateCustomerSubLimitsSubRate(strSchmeBank, lngCustomerISN, dblExRate, dblTransferLimitAmount, strLimitCode, strSubLimitCode, "transferfromAcc"); 
            
            System.out.println("doTransferLimitFromAcc, updateCustomerSubLimitsSubRate executed, intUpdateCnt2 : "+intUpdateCnt2);
            
            // update account related things
            
            intUpdateCnt2 = updateAccountMasterSubXfrLmtAmt(strSchmeBank, strSchemaBranch, lngAccountISN, -dblTransferLimitAmount);
            System.out.println("doTransferLimitFromAcc, updateAccountMasterSubXfrLmtAmt executed, intUpdateCnt2 : "+intUpdateCnt2);
            // create history
            int intInCnt = createAccountXfrHistory(hstNewValues);
            
            System.out.println("doTransferLimitFromAcc, createAccountXfrHistory executed, intInCnt : "+intInCnt);
            
            
            
            return true;
        
        }catch (java.lang.Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
        }
    }  
    public boolean doTransfrLimitToAccNew(Hashtable p_hstTransferParam,Hashtable p_hstTransferRec
                                        , double p_dblExchangeRate,long p_lngTransferToAccISN) throws Exception {
        try {
            String strSchemaBank = (String)p_hstTransferParam.get("Bank");
            String strSchemaBranch = (String)p_hstTransferParam.get("Branch");
            String strCustomerID = (String)p_hstTransferParam.get("CustomerID");
            long lngCustomerISN = ((Long)p_hstTransferParam.get("CustomerISN")).longValue();
            double dblTransferLimitAmount = ((Double)p_hstTransferParam.get("TransferLimitAmount")).doubleValue();
            String strFromMainLimitCode = (String)p_hstTransferParam.get("FromMainLimitCode");
            String strFromSubLimitCode = (String)p_hstTransferParam.get("FromSubLimitCode");
            String strFromCurrencySubLimitCode = (String)p_hstTransferParam.get("FromCurrencySubLimitCode");
            
            
            // update currency and sub limits for the transfer source
            int intUpdateCnt = updateCustCurrLimitsSubXfrLmtAmt(strSchemaBank, strSchemaBranch, p_hstTransferParam);
            intUpdateCnt = updateCustomerSubLimitsSubRate(strSchemaBank,lngCustomerISN,p_dblExchangeRate,dblTransferLimitAmount,strFromMainLimitCode, strFromSubLimitCode,"transfertoAcc");
            // update AccountMaster
            intUpdateCnt = updateAccountMasterSubXfrLmtAmt(strSchemaBank, (String)p_hstTransferRec.get("AcBranch"), p_lngTransferToAccISN, dblTransferLimitAmount);            
            intUpdateCnt = createAccountXfrHistory(p_hstTransferRec); 
            return true;
        }catch (java.lang.Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
        }
    }
    
    public boolean doSecuritySub(Hashtable p_hash) throws Exception {
        System.out.println("Entered into the wrapper method for Security Submission ********");
       
        try{
            boolean blnBetweenDate=false;
            ArrayList alstSubmission = (ArrayList)p_hash.get("alstSubmission");
            ArrayList alstEffectiveFrom = (ArrayList)p_hash.get("alstEffectiveFrom");
            ArrayList alstEffectiveTo = (ArrayList)p_hash.get("alstEffectiveTo");
            String strUserId = (String)p_hash.get("strUserId");
            String strBank = (String)p_hash.get("strBank");
            String strBranch = (String)p_hash.get("strBranch");
            Date dtCurrentDate = (Date)p_hash.get("dtCurrentDate");
            String strMachineID = (String)p_hash.get("strMachineID");
            String strSecurityCode = (String)p_hash.get("strSecurityCode");
            String strCustID = (String)p_hash.get("strCustID");
            String strCustName = (String)p_hash.get("strCustName");
            long lngCustomerISN = ((Long)p_hash.get("lngCustomerISN")).longValue();
            DHash dhash1 = (DHash)p_hash.get("Dhash");
            String strMethodName= "",strLogDDM = "";
            
            if(((String)p_hash.get("strUpdate")).equalsIgnoreCase("Y")){
                // Update Details
                strMethodName= "Successful Security Submission Modification ";
                Hashtable hstUpdate = new Hashtable();
                RowSet rsCustDetails1 = (RowSet)p_hash.get("rsCustDetails");
                System.out.println("..rsCustDetails.**."+rsCustDetails1);
                rsCustDetails1.first();
                int intCount = ((Integer)p_hash.get("intCount")).intValue();
                System.out.println("....intCount.."+intCount);
                double dblMarketValue = ((Double)p_hash.get("dblMarketValue")).doubleValue();
                System.out.println("....dblMarketValue.."+dblMarketValue);
                DHash dhRecordedDt = (DHash)p_hash.get("dhRecordedDt");
                java.sql.Date dtRdDate =(java.sql.Date)dhRecordedDt.getDate("RECORDEDDATE"+intCount);
                System.out.println("....dtRdDate.."+dtRdDate);
                String strSecuritySubCode = (String)p_hash.get("strSecuritySubCode");
                System.out.println("....strSecuritySubCode.."+strSecuritySubCode);
                System.out.println("....dblMarketValue.."+dblMarketValue);
                double dblMarginAmount = ((Double)p_hash.get("dblMarginAmount")).doubleValue();
                System.out.println("....dblMarginAmount.."+dblMarginAmount);
                double dblOldDrawingPower = dhRecordedDt.getDouble("DrawingPower"+intCount);
                double dblOldSecurityValue = dhRecordedDt.getDouble("SecurityValue"+intCount);
                String strSecurityMainCode = rsCustDetails1.getString("SecurityMainCode");
                System.out.println("....strSecurityMainCode.."+strSecurityMainCode);
                Hashtable hstDetails = new Hashtable();
                hstDetails.put("Bank",strBank);
                hstDetails.put("Branch",strBranch);
                hstDetails.put("CustomerId", strCustID);
                hstDetails.put("CustomerISN", new Long(lngCustomerISN));
                hstDetails.put("SecurityMainCode", strSecurityMainCode);
                hstDetails.put("SecuritySubCode",strSecuritySubCode);
                hstDetails.put("MarketValue", new Double(dblMarketValue));
                hstDetails.put("DrawingPower", new Double(dblMarginAmount));
                hstDetails.put("RecordedDate", dtRdDate);
                hstDetails.put("strUserId",strUserId);
                
                ArrayList alstDetails = new ArrayList();
                alstDetails.add(hstDetails);
                
                System.out.println(" after  createScrtSubMDetails  "+hstDetails);
                // create for Entry Log
                hstDetails = new Hashtable();
                hstDetails.put("Bank",strBank);
                hstDetails.put("Branch",strBranch);
                hstDetails.put("AccountISN",new Long(0));
                hstDetails.put("UserID",strUserId);
                hstDetails.put("Module"," ");
                System.out.println(" Ohh .........4");
                hstDetails.put("Scheme"," ");
                hstDetails.put("AccountNo"," ");
                hstDetails.put("CustomerISN",new Long(lngCustomerISN));
                hstDetails.put("strLogMachineID", strMachineID);
                hstDetails.put("CurrentDate",dtCurrentDate);
                alstDetails.add(hstDetails);
                
                // Capturing the log for Drawing power
                DHash dhLogDP = new DHash();
                dhLogDP.putString("TableName","ScrtSubMDetails");
                dhLogDP.putString("ColumnName","DrawingPower");
                dhLogDP.putString("OldValue",""+new Double(dblOldDrawingPower));
                dhLogDP.putString("NewValue",""+new Double(dblMarginAmount));
                alstDetails.add(dhLogDP);
                
                // Capturing the log for Security Value
                DHash dhLogSV = new DHash();
                dhLogSV.putString("TableName","ScrtSubMDetails");
                dhLogSV.putString("ColumnName","SecurityValue");
                dhLogSV.putString("OldValue",""+new Double(dblOldSecurityValue));
                dhLogSV.putString("NewValue",""+new Double(dblMarketValue));
                
                alstDetails.add(dhLogSV);
                System.out.println("...b4 updateSecuritySubmission..."+alstDetails);
                updateSecuritySubmission(alstDetails);
                
            }else{
                // Insert Fresh Details
                java.sql.Date dtSecurityDt = (java.sql.Date)p_hash.get("dtSecurityDt");
                java.sql.Date dtEffectiveFrom = (java.sql.Date)p_hash.get("dtEffectiveFrom");
                java.sql.Date dtEffectiveTo = (java.sql.Date)p_hash.get("dtEffectiveTo");
                System.out.println("..dtCurrentDate.."+dtCurrentDate);
                
                if(blnBetweenDate == false)
                {
                    System.out.println("...IN Entry. date validation.");
                    if(alstSubmission.size()>0){
                        System.out.println("...date validate alstSubmission..****."+alstSubmission.size());
                        for(int i=0;i<alstSubmission.size();i++){
                            java.sql.Date dt1=(java.sql.Date)alstSubmission.get(i);
                            if(dt1.after(dtSecurityDt)){
                                throw new Exception("Incorrect Submission Date");
                            }
                            java.sql.Date dt2=(java.sql.Date)alstEffectiveTo.get(i);
                            if(dt2.after(dtSecurityDt)){
                                throw new Exception("Incorrect Submission Date");
                            }
                            java.sql.Date dt3=(java.sql.Date)alstEffectiveFrom.get(i);
                            if(dt3.after(dtEffectiveFrom)){
                                throw new Exception("Incorrect From Date");
                            }
                            java.sql.Date dt4=(java.sql.Date)alstEffectiveTo.get(i);
                            if(dt4.after(dtEffectiveTo)){
                                throw new Exception("Incorrect To Date");
                            }
                            
                            System.out.println("...date validate alstSubmission..**."+alstSubmission);
                        }
                    }
                    if(dtCurrentDate.compareTo(dtSecurityDt) < 0){
                        throw new Exception("DocumentSubmission date must be equal to or less than Current Date");
                    }
                }
                
                strMethodName= "Successful Security Submission Entry ";
                Hashtable hstDet = new Hashtable();
                hstDet.put("Bank",strBank);
                hstDet.put("Branch",strBranch);
                hstDet.put("CustomerID", strCustID);
                hstDet.put("CustomerISN", new Long(lngCustomerISN));
                hstDet.put("RecordedDate", dtCurrentDate);
                hstDet.put("DocsSubmissionDate",dtSecurityDt);
                hstDet.put("DPeffectiveFrom", dtEffectiveFrom);
                hstDet.put("DPeffectiveTo", dtEffectiveTo);
                hstDet.put("SecurityCode",strSecurityCode);
                hstDet.put("strUserId",strUserId);
                System.out.println("...b4 createNewScrtSubMHeader..");
                createNewScrtSubMHeader(hstDet);
                System.out.println("...b4 updateCustomerSecurity..");
                int a = updateCustomerSecurity(hstDet);
                System.out.println("...after updateCustomerSecurity.."+a);
                
                ArrayList alst1 = (ArrayList)p_hash.get("alst1");
                System.out.println("..alst1.."+alst1);
                
                if(alst1.size() > 0){
                    
                    for(int i=0;i<alst1.size();i++){
                        
                        double dblMarketValue = ((Double)p_hash.get("dblMarketValue"+i)).doubleValue();
                        double dblMarginAmount = ((Double)p_hash.get("dblMarginAmount"+i)).doubleValue();
                        
                        Hashtable hst = (Hashtable)alst1.get(i);
                        String strSecuritySubCode = (String)hst.get("SecuritySubCode");
                        String strSecurityMainCode = (String)hst.get("SecurityMainCode");
                        double dblMarginPercent = ((Double)hst.get("MarginPercent")).doubleValue();
                        
                        hstDet = new Hashtable();
                        hstDet.put("Bank",strBank);
                        hstDet.put("Branch",strBranch);
                        hstDet.put("CustomerId", strCustID);
                        hstDet.put("CustomerISN", new Long(lngCustomerISN));
                        hstDet.put("SecurityMainCode", strSecurityMainCode);
                        hstDet.put("SecuritySubCode",strSecuritySubCode);
                        hstDet.put("MarketValue", new Double(dblMarketValue));
                        hstDet.put("Margin", new Double( dblMarginPercent));
                        hstDet.put("DrawingPower", new Double(dblMarginAmount));
                        hstDet.put("strUserId",strUserId);
                        hstDet.put("RecordedDate",dtCurrentDate);
                        createScrtSubMDetails(hstDet);
                        
                    }
                }
            }
            
            return true;
            
        }catch(Exception e){
            throw new EJBException("Failure in Security Submission : "+e.getMessage());
        }finally{
           
        }
        
    }
    public boolean doCancelAdHocLimitTxn(DHash dhashObj ) throws Exception {
        
       
        
        try {
           
            java.sql.Date dtCurrentDay = (java.sql.Date)dhashObj.get("dtCurrentDay");
            String 	strUser = dhashObj.getString("strUser") ;
            long  lngAccountISN = dhashObj.getLong("lngAccountISN");
            String strSerialNo = dhashObj.getString("strSerialNo");
            java.sql.Date dtEffectiveFrom = (java.sql.Date)dhashObj.get("dtEffectiveFrom");
            java.sql.Date dtEffectiveTo = (java.sql.Date)dhashObj.get("dtEffectiveTo");
            double limitAmount= dhashObj.getDouble("limitAmount");
            
            // update adhoc limit registry
            System.out.println("************* b4 updateAdhocLimitsRgstr *****11**********");
            int intCnt = updateAdhocLimitsRgstr(dtCurrentDay, strUser , lngAccountISN,strSerialNo);
            System.out.println("************* b4 updateAdhocLimitsRgstr ********22*******");
            System.out.println("************* after updateAccountMasterSetAdhocLimits *****111**********");
            
            if (!dtEffectiveFrom.after(dtCurrentDay)) {
               
                intCnt = updateAccountMasterSetAdhocLimits(lngAccountISN, dtCurrentDay, dtEffectiveFrom, dtEffectiveTo, limitAmount);
            }
            
            System.out.println("************* after updateAccountMasterSetAdhocLimits ********222*******");
            
            return true;
        } catch (java.lang.Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
           
        }
    }
    
    // Throws if an active adhoc limit of the account overlaps the given period.
    private void checkAdhocLimitOverlap(long lngAccountISN, String strFromDt, String strToDt) throws Exception {
         
        dm.ejb.common.DataCtlrHome dctlrHome = (dm.ejb.common.DataCtlrHome)
        dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
        dm.ejb.common.DataCtlr dctlr = dctlrHome.create();
        javax.sql.RowSet rs = null;
        String strQry = "";
        try {
           // quotes are doubled so the dates cannot break out of the SQL literals
           String strFromDtSql = strFromDt == null ? null : strFromDt.replace("'", "''");
           String strToDtSql = strToDt == null ? null : strToDt.replace("'", "''");
           strQry = "SELECT count(*) FROM adhoclimitsrgstr WHERE accountisn = " + lngAccountISN
                      +" AND status = 'A' "
                        + " AND NOT ('" + strFromDtSql + "' < effectivefrom AND "
                        + "'" + strToDtSql  + "' < effectivefrom) "
                        + " AND NOT ('" + strFromDtSql + "' > effectiveto AND "
                        + "'" + strToDtSql  + "' > effectiveto)";
            
           System.out.println("strQry  ++  "+strQry);
        
            rs = dctlr.getRowSet(strQry);
            rs.beforeFirst();
            rs.next();
            int intCnt = rs.getInt(1);
            System.out.println("intCnt : "+intCnt);
            if (intCnt > 0) throw new Exception("Adhoc limit already exist form "+strFromDt+"to "+strToDt);
            
            
        } catch (java.lang.Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        }finally {
        
        rs = null;
        dctlr = null;
    }    
  }

/*
 * This is the bean class for the DrawingPowerCtlrEJB enterprise bean.
 */
    
    /**
     * @ejb.interface-method view-type = "both"
     * To insert a record  in a cancelledLimits  and delete from CustMainLimits, CustSubLimits and LmtScrtAlctn
     * table for a given selected Record.
     * @param htblAuditTrails audit trail details, updated for each deleted record
     * @param dParam contains the customer and limit details
     * @param rs_MainLimit the sub limits of the cancelled limit
     * @param RS_SUBLIMITS the records to be inserted as cancelled limits
     * @param htblCancelLimit contains the details of the cancelled limits
     * @throws Exception if any Runtime Occurs
     * @return boolean
     */
    
    public boolean doCancelLimitsTxn(Hashtable htblAuditTrails,DHash dParam,RowSet rs_MainLimit,RowSet RS_SUBLIMITS,Hashtable htblCancelLimit) throws Exception {
        
        DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        
        try {
            
            System.out.println("...b4 insertCancelledLimits..");
            // Cancelled rows are written before anything is deleted, so the copy exists before the
            // source rows go.
            insertCancelledLimits(RS_SUBLIMITS,htblCancelLimit);
            System.out.println("...after insertCancelledLimits..");
            
            System.out.println("***************11111********************");
            String strCustID = dParam.getString("strCustId");
            String strLimitCode = dParam.getString("strLimitCode");
            long lngCustomerISN = dParam.getLong("lngCustomerISN");
            double dblLimtAmount = dParam.getDouble("dblLimitAmount");
            System.out.println("***************22222********************");
            
            
            // htblAuditTrails is shared by every audit call below. Indicator stays "D" for all of
            // them, while TableName, ColumnName and OldValue are overwritten before each later
            // call. This first call uses whatever TableName the caller put in.
            htblAuditTrails.put("Indicator", "D");
            System.out.println("***************33333********************");
            securityModificationAuditTrail(htblAuditTrails);
            System.out.println("***************44444********************");
            deleteCustMainLimit(strCustID, strLimitCode);
            System.out.println("***************55555********************");
            // Rewinds the cursor so every sub limit is visited, even if the caller already read
            // the row set.
            rs_MainLimit.beforeFirst();
            String strOldData;
            
            
            while(rs_MainLimit.next()) {
                String strSubLimitCode=rs_MainLimit.getString("SUBLIMITCODE");
                // Audit key of the removed row. For example, customer ISN 1001, limit L1 and sub
                // limit S1 give "1001 & L1 & S1".
                strOldData = "" + lngCustomerISN +" & "  + strLimitCode  + " & "+ strSubLimitCode;
                htblAuditTrails.put("TableName", "CustomerSubLimits");
                htblAuditTrails.put("ColumnName", "SUBLIMITCODE");
                htblAuditTrails.put("OldValue",	 strOldData);
                securityModificationAuditTrail(htblAuditTrails);
                System.out.println("..b4 updateCustSubLimit..");
                deleteCustSubLimit(strCustID, strLimitCode, strSubLimitCode);
                
                htblAuditTrails.put("TableName", "LmtScrtAlctn");
                htblAuditTrails.put("ColumnName", "CustomerISN");
                htblAuditTrails.put("OldValue",	strOldData);
                System.out.println("..b4 updateCustSubLimit..");
                securityModificationAuditTrail(htblAuditTrails);
                deleteLimitWiseSec(lngCustomerISN, strLimitCode, strSubLimitCode);
                
                htblAuditTrails.put("TableName", "CustCurrLimits");
                htblAuditTrails.put("ColumnName", "CustomerISN");
                htblAuditTrails.put("OldValue",	strOldData);
                securityModificationAuditTrail(htblAuditTrails);
                System.out.println("..b4 updateCurrencyWiseLimitInfo..");
                deleteCurrencyWiseLimitInfo(lngCustomerISN, strLimitCode, strSubLimitCode);
                
                String strMainLimitQry="update ACCOUNTMASTER set LIMITSANCTIONED=0,DRAWINGPOWER=0 where ACCOUNTISN IN " +
                        "(select DISTINCT(ACCOUNTISN) from ACCOUNTXFRHISTORY where customerid='"+escapeLiteral(strCustID)+"' and limitcode='"+escapeLiteral(strLimitCode)+"')" ;
                int rstData=data.updateRecord(strMainLimitQry );
                // dblLimtAmount goes into the SQL through Double.toString. That gives 50000.0 for
                // fifty thousand and forms like 1.0E7 from ten million up.
                strMainLimitQry="update CustomerLimits set TotalLimtAmount = (nvl(TotalLimtAmount,0)-"+dblLimtAmount+")" +
                        " where CustomerISN= "+lngCustomerISN+"" ;
                rstData=data.updateRecord(strMainLimitQry );
            }
            
        } catch(Exception e) {
            // Only the message is kept. EJBException is a system exception, so under
            // container-managed transactions the container rolls back the work done above.
            throw new EJBException(e.getMessage());
        } finally {
            data = null;
        }
        return true;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * This method is used to create or update the ScrtSubMHeader record and update the security values.
     * @throws  Exception.
     */
    public ArrayList doDPStmtSubmission(DHash dParam,DHash dpNewValue,ArrayList alstSubCodes,DHash dhScrtSubInfo)throws Exception {
        
        try {
            
            String strSecurityCode = dhScrtSubInfo.getString("strSecurityCode");
            long lngCustISN = dhScrtSubInfo.getLong("CustomerISN");
            // RecordedDate must hold a java.sql.Date. Any other Date type fails the cast.
            java.sql.Date dtRecordedDate = (java.sql.Date)dhScrtSubInfo.get("RecordedDate");
            
            // The two branches read different keys: a new header comes from "hScrtSubMHeader", an
            // update from "htblScrtSubMHdr".
            if(!dParam.getBoolean("blnIsSubMHeaderRS")) {
                
                Hashtable hScrtSubMHeader = (Hashtable) dParam.get("hScrtSubMHeader");
                createScrtSubMHeader(hScrtSubMHeader);
                System.out.println("createScrtSubMHeader sccsfl!!!");
            } else {
                
                updateSecuritySubHeader((Hashtable) dParam.get("htblScrtSubMHdr"));
                System.out.println("updateSecuritySubHeader scssfl!!!");
            }
            
            
            for(int i=0; i< alstSubCodes.size(); i++) {
                System.out.println("inside while loop");
                // New values are keyed by list position, so dpNewValue must hold one key per sub
                // code in the same order as alstSubCodes. With three sub codes the keys are
                // "dblSecurityValueNew0", "dblSecurityValueNew1" and "dblSecurityValueNew2".
                double dblSecurityValueNew =dpNewValue.getDouble("dblSecurityValueNew"+i);
                
                System.out.println("2222  ");
                Hashtable htbl = (Hashtable)alstSubCodes.get(i);
                // Every entry must hold a Double under "SecurityValue". A missing value throws
                // NullPointerException when unboxed, and another type throws ClassCastException.
                double dblSecurityValue = ((Double)htbl.get("SecurityValue")).doubleValue();
                
                String strSecuritySubCode = (String)htbl.get("SecuritySubCode");
                
                String strSecuritySubCodeDesc = getSecuritySubCodesDescription(strSecurityCode, strSecuritySubCode);
                
                Hashtable htblUpdate = new Hashtable();
                htblUpdate.put("CustomerISN", new Long(lngCustISN));
                htblUpdate.put("SecurityMainCode", strSecurityCode);
                htblUpdate.put("strSecuritySubCodeDesc", strSecuritySubCodeDesc);
                htblUpdate.put("SecuritySubCode", strSecuritySubCode);
                htblUpdate.put("RecordedDate", dtRecordedDate);
                htblUpdate.put("SecurityValue", new Double(dblSecurityValueNew));
                System.out.println("dpRemote.updateSecurityValue htblUpdate : "+htblUpdate);
                updateSecurityValue(htblUpdate);
                System.out.println("after dpRemote.updateSecurityValue ");
                
                // The caller's own list entries are changed in place and the same list is
                // returned, so each SecurityValue then holds the value just written.
                htbl.put("SecurityValue", new Double(dblSecurityValueNew));
                alstSubCodes.set(i, htbl);
            }
            
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        }
        return alstSubCodes;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * This method is used to insert the drawing power entry information
     * @throws  Exception.
     */
    public boolean doDrawingPwrEnt(Hashtable htbl)throws Exception{
        
        System.out.println("Entered into the wrapper method for Drawing Power Entry ********");
        try{
         
            DHash dParam = (DHash) htbl.get("dhParam");
                          
            boolean blnRsSubMHdr = dParam.getBoolean("blnMnulSubMHdrDet");
           
             long lngCustISN = dParam.getLong("lngCustomerISN");
            
            String strCustID = dParam.getString("strCustID");
            
            String strMasterBranch = dParam.getString("strMasterBranch");
            
            Date dtRecordedDate = dParam.getDate("dtRecordedDate");
            String strLimitCode = (String) htbl.get("strLimitCode");
            String strSubLimitCode=(String) htbl.get("strSubLimitCode");
            String strnewLimitCode= (String) htbl.get("strnewLimitCode");
            String strnewSubLimitCode=(String) htbl.get("strnewSubLimitCode");
            String strUserId  = dParam.getString("strUserId");
            String strBank = dParam.getString("strBank");
            String strBranch = dParam.getString("strBranch");
            // The value behind dtCurrentDate must be a java.sql.Date at run time, or the cast
            // throws ClassCastException.
            java.sql.Date  dtCurrentDate = (java.sql.Date)dParam.getDate("dtCurrentDate");
            
            Hashtable htblUpdate = new Hashtable();
            htblUpdate.put("Bank", strBank);
            htblUpdate.put("Branch", strBranch);
            htblUpdate.put("CustomerID", strCustID);
            htblUpdate.put("CustomerISN", new Long(lngCustISN));
            htblUpdate.put("RecordedDate", dtRecordedDate);
            htblUpdate.put("UserID", strUserId);
            
            
            int intCnt = 0;
            // The header is added only when blnMnulSubMHdrDet is false. When it is true, no header
            // is written here.
            if(!blnRsSubMHdr){
                System.out.println("RSSUBMHeader found NULL!!!!!!!!!!!!!  **    "+blnRsSubMHdr );
                System.out.println("\n*** B4 dpRemote.addNewManualSubMHeader ");
                intCnt = addNewManualSubMHeader(htblUpdate);
                System.out.println("addNewManualSubMHeader  inserted   "+intCnt );
            }else{
                System.out.println("RSSUBMHeader NOT found NULL!!!!!!!!!!!!!  **    "+blnRsSubMHdr );
            }
            
            // Limit keys are added only after the header insert. addNewManualSubMHeader therefore
            // sees just bank, branch, customer, date and user, while the details insert sees all
            // of them.
            htblUpdate.put("LimitCode",  strLimitCode);
            htblUpdate.put("SubLimitCode",  strSubLimitCode);
            htblUpdate.put("strnewLimitCode",strnewLimitCode);
            htblUpdate.put("strnewSubLimitCode",strnewSubLimitCode);
            
            System.out.println("\n*** B4 dpRemote.addNewManualSubMDetails");
            intCnt = 0;
           
            // A failure while adding the details is printed and not rethrown. intCnt stays 0 and
            // the method still returns true.
            try{
                intCnt = addNewManualSubMDetails(htblUpdate);
            }catch(Exception e){
                System.out.println("RSSUBMDetail  NOT found NULL!!!!!!!!!!!!!  **    "  );
            }    
            System.out.println("addNewManualSubMDetails  inserted    "+intCnt );
            return true;
        }catch(Exception e){
            throw new EJBException("Failure in Drawing Power Entry : "+e.getMessage());
        }
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * This method is used to calculate drawing power of the security for the customer.
     * @throws  Exception.
     */
    public Hashtable doCalDrawingPwrSec(Hashtable htbl)throws Exception{
        
        System.out.println("Entered into the wrapper method for Calculate Drawing Power Security ********");
        Hashtable htblCustLimitSubDP  = new Hashtable();
        try{
            DHash dParam = (DHash) htbl.get("dhLoadForm");
            
            long lngCustISN = dParam.getLong("lngCustomerISN");
            
            Date dtRecordedDate = dParam.getDate("dtRecordedDate");
            
            String strBank = dParam.getString("strBank");
            String strBranch = dParam.getString("strBranch");
            String strUser = dParam.getString("strUser");
            String strSecurityCode = dParam.getString("strSecurityCode");
            String strCustID = dParam.getString("strCustID");
            
            String strMasterBranch = dParam.getString("strMasterBranch");
            String strCustName = dParam.getString("strCustomerName");
            String strSecMainDesc = dParam.getString("strDescription");
            
            java.util.Date  dtDPEffectiveDateFrom = dParam.getDate("dtDPEffectiveDateFrom");
            java.util.Date  dtDPEffectiveDateTo = dParam.getDate("dtDPEffectiveDateTo");
            java.util.Date  dtDocsSubmissionDate = dParam.getDate("dtDocsSubmissionDate");
            ArrayList  alstSecSubCodeDet  = (ArrayList)dParam.get("alstScrtSubdet");
            
            System.out.println("\n*** B4 dpRemote.updateScrtSubMDetails"+lngCustISN+" "+dtRecordedDate+" "+strSecurityCode);
            // The steps run in a fixed order. The DP amount is read back only after the header
            // update, the allocation is updated with that amount, and the actual and current DP
            // read afterwards feed the sub limit update.
            int intCnt = updateScrtSubMDetails(strBank, strBranch, strUser, lngCustISN, dtRecordedDate, strSecurityCode, alstSecSubCodeDet);
            System.out.println("dpRemote.updateScrtSubMDetails ="+intCnt);
            
            System.out.println("\n*** B4 dpRemote.updateScrtSubMHeader"+lngCustISN+" "+strSecurityCode+" "+dtRecordedDate);
            intCnt = updateScrtSubMHeader(strBank, strBranch, lngCustISN, strSecurityCode, dtRecordedDate);
            System.out.println("dpRemote.updateScrtSubMHeader "+intCnt);
            
            System.out.println("\n*** B4 dpRemote.getDPAmountFromScrtSubMHeader"+lngCustISN+" "+dtRecordedDate+" "+strSecurityCode);
            double dblAmount = getDPAmountFromScrtSubMHeader(strBank, strBranch, lngCustISN, dtRecordedDate, strSecurityCode);
            System.out.println(" dpRemote.getDPAmountFromScrtSubMHeader "+dblAmount);
            
            System.out.println("\n*** B4 dpRemote.updateLmtScrtAlctn"+dblAmount);
            intCnt = updateLmtScrtAlctn(lngCustISN, strBank, strBranch, dblAmount);
            System.out.println("dpRemote.updateLmtScrtAlctn "+intCnt);
            
            System.out.println("\n*** B4 dpRemote.getActualDPCurrentDP"+lngCustISN);
            Hashtable htblDPudt = new Hashtable();
            htblDPudt = getActualDPCurrentDP(strBank, strBranch, lngCustISN, strSecurityCode);
            System.out.println(" dpRemote.getActualDPCurrentDP "+htblDPudt);
            
            htblCustLimitSubDP.put("CustomerID", strCustID);
            htblCustLimitSubDP.put("SecurityCode", strSecurityCode);
            // Hashtable rejects null values. A key missing from htblDPudt, or one of the dates
            // below being absent from dParam, throws NullPointerException here and fails the whole
            // calculation.
            htblCustLimitSubDP.put("AllocatedDPAmt", (Double)htblDPudt.get("ALLOCATEDDP"));
            htblCustLimitSubDP.put("ActualDP", (Double)htblDPudt.get("ActualDP"));
            htblCustLimitSubDP.put("CurrentDP", (Double)htblDPudt.get("CurrentDP"));
            htblCustLimitSubDP.put("EffectiveDateFrom", dParam.getDate("dtDPEffectiveDateFrom"));
            htblCustLimitSubDP.put("EffectiveDateTo", dParam.getDate("dtDPEffectiveDateTo"));
            htblCustLimitSubDP.put("DocSubmissionDate", dParam.getDate("dtDocsSubmissionDate"));
            htblCustLimitSubDP.put("ALLOCATEDPERCENT", (Double)htblDPudt.get("ALLOCATEDPERCENT"));
            
            System.out.println("\n*** B4 dpRemote.updateCustomerSubLimits");
            intCnt = updateCustomerSubLimits(strBank, htblCustLimitSubDP);
            System.out.println("dpRemote.updateCustomerSubLimits  returned "+intCnt);
            return htblCustLimitSubDP;
            
        }catch(Exception e){
            throw new EJBException("Failure in Calculate Drawing Power security : "+e.getMessage());
        }
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * Method to create CustSecurity and CustSubSecurity tables.
     * @throws Exception if any Runtime Occurs
     * @return boolean
     */
    
    public boolean doAddNewSecurity(Hashtable htbl,Hashtable htblOld,String strButton) throws Exception {
        
        boolean blnSuccess=false;
        
        try {
            
            // The sub security is written on every call. CustSecurity is added only when strButton
            // is "N", in either case. A null strButton throws NullPointerException, which is
            // wrapped like any other failure.
            int intCnt=createCustSubSecurity(htbl);
            System.out.println("doAddNewSecurity, createCustSubSecurity() scssfl!!!");
            
            // Add New Security
            if(strButton.equalsIgnoreCase("N")) {
                addCustSecurity(htblOld);
                System.out.println("doAddNewSecurity, addCustSecurity() scssfl!!!");
                
            }
            
            blnSuccess=true;
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        }
        return blnSuccess;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * To modify the Security Details.
     * @throws Exception if any Runtime Occurs
     * @return boolean
     */
    
    public boolean doModifySecurity(DHash dParam) throws Exception {
        
        boolean blnSuccess=false;
        try {
            
            Hashtable htblAuditTrails = (Hashtable) dParam.get("htblAuditTrails");
            String strIndicator=dParam.getString("strIndicator");
            String strBank=dParam.getString("strBank");
            String strBranch=dParam.getString("strBranch");
            long lngCustomerISN=dParam.getLong("lngCustomerISN");
            String strSecurityMainCode=dParam.getString("strSecurityMainCode");
            String strSecuritySubCode=dParam.getString("strSecuritySubCode");
            double dblMarginPercent=dParam.getDouble("dblMarginPercent");
            String strOthers=dParam.getString("strOthers");
            
            // The audit trail is written before CustSecurity is changed, using the overload that
            // takes the indicator separately.
            securityModificationAuditTrail(htblAuditTrails,strIndicator);
            System.out.println("doModifySecurity, :: aft drawingPowerRemote.securityModificationAuditTrail");
            System.out.println("doModifySecurity, : "+strBank+" "+strBranch+" "+lngCustomerISN+" "+strSecurityMainCode+" "+strSecuritySubCode+" "+dblMarginPercent+" "+strOthers);
            // Setting the customer Security in the CustSecurity table
            setCustSecurity(strBank,strBranch,lngCustomerISN,strSecurityMainCode,strSecuritySubCode,dblMarginPercent,strOthers);
            System.out.println("doModifySecurity, :: aft drawingPowerRemote.setCustSecurity");
            
            
            blnSuccess=true;
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        }
        return blnSuccess;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * This method to register the Adhoc ,Limit details Table.
     * @throws Exception if any Runtime Occurs
     * @return boolean
     */
    
    
    public boolean doAdhocLimitTxn(Hashtable htbl,DHash dParam) throws Exception {
        
        boolean blnSuccess=false;
        
        try {
            
            createAdhocLmtRgstr(htbl);
            System.out.println("doAdhocLimitTxn, createAdhocLmtRgstr scssfl");
            blnSuccess=true;
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        }
        return blnSuccess;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * Checks whether the sub security already exists for the customer.
     * @throws Exception if the sub security exists or any Runtime Occurs
     * @return void
     */
    
    public void getCustSubSecurityCount(long lngCustomerISN,String strSecurityMainCode,String strSecuritySubCode) throws Exception {
        String strCollateralSecCode = null;
        DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            
            int intCnt = 0;
            // COUNT(*) always returns exactly one row, so the result of next() is not checked. Any
            // count above zero means this customer already has that main and sub code pair.
            String strSqlQry = "SELECT COUNT(*) FROM custsubsecurity where customerisn= "+lngCustomerISN+" and securitymaincode='"+escapeLiteral(strSecurityMainCode)+"' and securitysubcode= '"+escapeLiteral(strSecuritySubCode)+"' ";
            RowSet rs = data.getRowSet(strSqlQry);
            rs.beforeFirst();
            rs.next();
            intCnt = rs.getInt(1);
            System.out.println("intCnt : "+intCnt);
            
            if(intCnt > 0 ) throw new Exception("Sub Security Exists. Please use 'MODIFY' option");
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            data = null;
        }
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * This method to get the unauthorized Adhoc limit records for an Account.
     * @throws Exception if any Runtime Occurs
     * @return RowSet
     */
    public RowSet getAdhocLimitsRgstrDetAuth(long lngAcIsn) throws Exception {
        
        DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            try{
                return data.getRowSet("select * from AdhocLimitsRgstr where AccountISn = "+lngAcIsn+" and OfficerId is Null");
            }catch(Exception e){
                throw new Exception("No Record in AdhocLimitsRgstr for given Account");
            }
        } finally {
            data = null;
        }
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * Does no lookup; always returns null.
     * @throws Exception if any Runtime Occurs
     * @return RowSet
     */
    public RowSet getModSchAccForAuth(DHash dhPara) throws Exception {
        
        return null;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * To   Authorize the Modification of AdhoclLimit.
     * @throws Exception if any Runtime Occurs
     * @return Hashtable
     */
    
    public Hashtable AdhocLimitAuth(Vector vctParam)throws Exception{
        
        // The type list describes vctParam by position, so vctParam must hold exactly five values
        // in this order: a long, an int, a Date, then two Strings.
        int intProcId = 9164;
        Hashtable htblOut = new Hashtable();
        Vector vctTypes = new Vector();
        
        vctTypes.addElement("long");
        vctTypes.addElement("int");
        vctTypes.addElement("Date");
        vctTypes.addElement("String");
        vctTypes.addElement("String");
        
        DataCtlr datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
            
            htblOut = datactlr.callProcedure(intProcId, vctTypes, vctParam);
            
        }catch(Exception e){
            System.out.println("INSIDE CATCH");
            throw new Exception(e.getMessage());
        }finally {
            datactlr =null;
        }
        return htblOut;
    }
    
    
    /**
     * Returns the securities defined for the customer, failing if there are none.
     */
    public RowSet getSecurityDtls(DHash dhParam)throws Exception{
        
        DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
            
            String strQry="SELECT * FROM CustSecurity a, SecurityCodes b WHERE a.CUSTOMERISN = "+dhParam.getLong("lngCustISN")+" AND a.bank='"+escapeLiteral(dhParam.getString("strBank"))+"' AND a.branch='"+escapeLiteral(dhParam.getString("strBranch"))+"' AND a.bank=b.bank  AND a.SECURITYMAINCODE=b.SECURITYCODE";
            RowSet rs=data.getRowSet(strQry);
            // The first row is read only to test for emptiness. The cursor is then rewound so the
            // caller starts before the first row.
            rs.beforeFirst();
            if(!rs.next()) throw new Exception("Security not defined for this Customer pls Check ");
            rs.beforeFirst();
            return rs;
        }finally{
            
            data=null;
        }
    }
    
    /**
     * Looks up the insurance policy; "blnChk" tells whether it was found.
     */
    public DHash chkInsurance(DHash dhParam)throws Exception{
        
        DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intVal=0;
        DHash dhRet=new DHash();
        try{
            
            
            String strQry="select * from Insurance where "+
                    "CUSTOMERISN= "+dhParam.getLong("lngCustISN") +" and SECURITYCODE='"+escapeLiteral(dhParam.getString("strSecurityCode"))+"' "+
                    "and POLICYNO='"+escapeLiteral(dhParam.getString("strPolicyNo"))+"'";
            try{
                RowSet rs=data.getRowSet(strQry);
                // A fresh row set sits before its first row, so next() tests for at least one
                // match. beforeFirst then rewinds it for the caller.
                if(!rs.next())throw new Exception("No Record found");
                rs.beforeFirst();
                boolean blnChk=true;
                dhRet.put("rsSecurity",rs);
                dhRet.putBoolean("blnChk",blnChk);
            }catch(Exception e){
                boolean blnChk=false;
                dhRet.putBoolean("blnChk",blnChk);
            }
            return dhRet;
        }finally{
            data=null;
        }
    }

// Loans drawing-power controller bean: insurance add/modify transaction with its
// audit-trail entries, the limit drawing-power update, and helpers that build
// timestamps and look up the main and data managers.

	/**
	 * Runs an insurance transaction chosen by strTrans, compared without regard to case. "Add"
	 * inserts a new policy row. "Modify" updates an existing row and then writes one AUDITTRAIL
	 * row for each field whose value differs from its old value. Any other strTrans value writes
	 * nothing and still returns true.
	 */
	public boolean doAddModifyInsurance(DHash mdtldata)throws Exception
		{
		String		sql 		= "";
		long		lngMaxSrlNo	= 0;
		long		lngSerialValues	= 1;
		RowSet	rs1 = null;
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			if(mdtldata.getString("strTrans").equalsIgnoreCase("Add") )
			{
				// MAX over the bank's rows yields one row even when the bank has no policies. In
				// that case the value is SQL NULL, getLong reads it as 0, and the first serial
				// number becomes 1.
				rs1 = dataCtlr.getRowSet("Select max(SRLNO) from Insurance where bank='"+escapeQuotes(mdtldata.getString("strBank"))+"'");
				if (rs1.next())
		      		lngMaxSrlNo = rs1.getLong(1);
		    	else
		      		throw new Exception("No Record found");
		    	// Serial numbers run per bank. For example, if the bank's highest SRLNO is 41, the
		    	// new row gets 42.
		    	lngSerialValues	= lngMaxSrlNo + 1;
		    	sql =	"Insert into Insurance "
					+"(CUSTOMERISN, BANK, CUSTOMERID, SRLNO, SECURITYCODE, POLICYNO, POLICYDATE, EXPIRYDATE, PREMIUMAMOUNT, "
					+"INSURANCEDETAILS, ASSIGNTOBANK,INSURANCECOCODE,INSURANCEAMOUNT) "
					+"values("+mdtldata.getLong("lngCustISN")
					+",'"+escapeQuotes(mdtldata.getString("strBank"))+"','"+escapeQuotes(mdtldata.getString("strCustomerID"))+"',"+lngSerialValues
					+",'"+escapeQuotes(mdtldata.getString("strSecurityCode"))+"','"+escapeQuotes(mdtldata.getString("strPolicyNo"))+"','"+escapeQuotes(mdtldata.getString("strPolicyDate"))+"',"
					+"'"+escapeQuotes(mdtldata.getString("strExpiryDate"))+"',"+mdtldata.getDouble("dblPremiumAmt")+",'"+escapeQuotes(mdtldata.getString("strInsuranceDtls"))+"',"
					+"'"+escapeQuotes(mdtldata.getString("strAssignToBank"))+"',"+mdtldata.getLong("lngInsuranceCode")+","+mdtldata.getDouble("insurancAmount")+")";

			  	// A zero row count from addNewRecord counts as a failed insert and aborts the
			  	// transaction.
			  	if(dataCtlr.addNewRecord(sql)==0)
					throw new Exception("Unable to Insert a record in Insurance");
			}
			else if(mdtldata.getString("strTrans").equalsIgnoreCase("Modify") )
			{
				// The row is located by customer ISN, bank, security code and policy number. Those
				// four values are never changed by this statement.
				sql =	"update Insurance set "
					+"POLICYDATE='"+escapeQuotes(mdtldata.getString("strPolicyDate"))+"', EXPIRYDATE='"+escapeQuotes(mdtldata.getString("strExpiryDate"))+"', "
					+"PREMIUMAMOUNT="+mdtldata.getDouble("dblPremiumAmt")+", INSURANCEDETAILS='"+escapeQuotes(mdtldata.getString("strInsuranceDtls"))+"', "
					+"ASSIGNTOBANK='"+escapeQuotes(mdtldata.getString("strAssignToBank"))+"',INSURANCECOCODE="+mdtldata.getLong("lngInsuranceCode")+","
					+"INSURANCEAMOUNT="+mdtldata.getDouble("insurancAmount")
					+" where  CUSTOMERISN="+mdtldata.getLong("lngCustISN")+" and BANK='"+escapeQuotes(mdtldata.getString("strBank"))+"'"
					+" and SECURITYCODE='"+escapeQuotes(mdtldata.getString("strSecurityCode"))+"' and POLICYNO='"+escapeQuotes(mdtldata.getString("strPolicyNo"))+"'";

				// If no row matches the key, the method throws before any audit row is written.
				if(dataCtlr.updateRecord(sql)==0)
					throw new Exception("Unable to Update a record in Insurance");

				java.util.Date date = new java.util.Date();
				SimpleDateFormat sf = new SimpleDateFormat("hh:mm a");
				String time = sf.format(date);
				String strCurrSysDateTime = mdtldata.getString("strCurrentDate")+" "+time;

				// Every audit row written by one call gets SERIALNO 1. Rows from the same call
				// differ only in COLUMNNAME.
				int intRecordCount = 1;
				lngSerialValues	= intRecordCount;

				String strColumnName ="";
				String strOldValue = "";
				String strNewValue = "";

				// Date fields are compared with case. INSURANCEDETAILS and ASSIGNTOBANK are
				// compared without case, so a change only in letter case to those two fields is
				// saved but not audited.
				if(!mdtldata.getString("strPolicyDate").equals(mdtldata.getString("strOldPolicyDate")))
				{

					strColumnName = "POLICYDATE";
					strOldValue = mdtldata.getString("strOldPolicyDate");
					strNewValue = mdtldata.getString("strPolicyDate");

					// SYSTEMTIME comes from the database clock, rebuilt in 12-hour form with
					// AM/PM. SYSTEMDATE and APPLICATIONDATE both take the caller's strCurrentDate.
					// Operator and authoriser are both strUserCode. CHANGEINDICATOR 'M' marks a
					// modification.
					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				      throw new Exception("Unable to Insert a record in auditTrail");
			   }

				if(!mdtldata.getString("strExpiryDate").equals(mdtldata.getString("strOldExpiryDate")))
				{

					strColumnName = "EXPIRYDATE";
					strOldValue = mdtldata.getString("strOldExpiryDate");
					strNewValue = mdtldata.getString("strExpiryDate");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				      throw new Exception("Unable to Insert a record in auditTrail");
			   }
				// Amounts are compared as exact doubles, so any nonzero difference produces an
				// audit row.
				if(mdtldata.getDouble("dblPremiumAmt")!= mdtldata.getDouble("dblOldPremiumAmt"))
				{

					strColumnName = "PREMIUMAMOUNT";
					// Numeric values are logged in Java's double text form, for example 1500
					// becomes "1500.0".
					strOldValue = ""+mdtldata.getDouble("dblOldPremiumAmt");
					strNewValue = ""+mdtldata.getDouble("dblPremiumAmt");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				    	throw new Exception("Unable to Insert a record in auditTrail");
			   }

				if(!mdtldata.getString("strInsuranceDtls").equalsIgnoreCase(mdtldata.getString("strOldInsuranceDtls")))
				{

					strColumnName = "INSURANCEDETAILS";
					strOldValue = mdtldata.getString("strOldInsuranceDtls");
					strNewValue = mdtldata.getString("strInsuranceDtls");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				      throw new Exception("Unable to Insert a record in auditTrail");
			   }
				if(!mdtldata.getString("strAssignToBank").equalsIgnoreCase(mdtldata.getString("strOldAssignToBank")))
				{

					strColumnName = "ASSIGNTOBANK";
					strOldValue = mdtldata.getString("strOldAssignToBank");
					strNewValue = mdtldata.getString("strAssignToBank");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				      throw new Exception("Unable to Insert a record in auditTrail");
			   }
				// The company code is compared as a long and logged in decimal text form.
				if(mdtldata.getLong("lngOldInsuranceCode")!= mdtldata.getLong("lngInsuranceCode"))
				{

					strColumnName = "INSURANCECOCODE";
					strOldValue = ""+mdtldata.getLong("lngOldInsuranceCode");
					strNewValue = ""+mdtldata.getLong("lngInsuranceCode");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				    	throw new Exception("Unable to Insert a record in auditTrail");
			   }

				if(mdtldata.getDouble("insurencyOldAmount")!= mdtldata.getDouble("insurancAmount"))
				{

					strColumnName = "INSURANCEAMOUNT";
					strOldValue = ""+mdtldata.getDouble("insurencyOldAmount");
					strNewValue = ""+mdtldata.getDouble("insurancAmount");

					sql = "Insert into AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH,"
				    		+ " CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE,"
				    		+ " NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				    		+ " MACHINEID, CHANGEINDICATOR) values('"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY')||' '|| TO_CHAR(SYSDATE,'HH:Mi:SS AM'),"
				    		+ "'DD-MON-YYYY HH:Mi:SS AM'),'"+escapeQuotes(mdtldata.getString("strBank"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strBranch"))+"',"+mdtldata.getLong("lngCustISN")+","
				    		+ lngSerialValues+",'INSURANCE','"+strColumnName+"',"
				    		+ "'"+escapeQuotes(strOldValue)+"','"+escapeQuotes(strNewValue)+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strUserCode"))+"','"+escapeQuotes(mdtldata.getString("strUserCode"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strCurrentDate"))+"',"
				    		+ "'"+escapeQuotes(mdtldata.getString("strMachineID"))+"','M')";

				    if(dataCtlr.addNewRecord(sql)==0)
				    	throw new Exception("Unable to Insert a record in auditTrail");
			   }
		    }

		}
	   	catch (Exception exception)
	    {
			// Every failure, including a failed audit insert after a successful update, surfaces
			// as an EJBException. Only the original message text is kept.
			throw new EJBException("Failure in Insurance Transaction : "+exception.getMessage());
		}
		finally
		{
			dataCtlr = null;
			rs1 = null;
		}
		    // This is reached only when no step threw.
		    return true;

		}


	/**
	 * Sets actualdp to the smaller of two amounts for one bank, customer and limit code. This is
	 * done first in CUSTCURRLIMITS and then in CUSTOMERSUBLIMITS. For example, a maximum limit of
	 * 500000 with a current DP of 420000 stores 420000.
	 */
	public void updateAlldetails(String bankcode,String customerid,String limitcode)throws Exception
	{

		String sql= "select CURRENCYMAXLIMIT,CURRENTDP from CUSTCURRLIMITS where bank='"+escapeQuotes(bankcode)+"' and CUSTOMERID='"+escapeQuotes(customerid)+"' and LIMITCODE='"+escapeQuotes(limitcode)+"'";
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;

		try
		{
			 rs=dataCtlr.getRowSet(sql);
			 // Only the first row's values are read. The update that follows still applies to
			 // every row matching the same bank, customer and limit code.
			 rs.first();
			 double dblCurrentDp=0;
			 // A NULL amount is read as 0 per JDBC, which makes 0 the minimum whenever the other
			 // amount is positive.
			 double dblCurrentLimitDp=rs.getDouble("CURRENCYMAXLIMIT");
			 double dblCurrentMainDp=rs.getDouble("CURRENTDP");
			 // When the two amounts are equal, the else branch stores the same value, so ties need
			 // no special case.
			 if(dblCurrentLimitDp<dblCurrentMainDp)
				 dblCurrentDp= dblCurrentLimitDp;
			 else
				 dblCurrentDp =dblCurrentMainDp;
			 sql="update CUSTCURRLIMITS set actualdp="+dblCurrentDp+"  where bank='"+escapeQuotes(bankcode)+"' and CUSTOMERID='"+escapeQuotes(customerid)+"' and LIMITCODE='"+escapeQuotes(limitcode)+"'";
			 // A zero updated-row count is not treated as an error here.
			 dataCtlr.updateRecord(sql);
			 sql="select CURRENTLIMITAMOUNT,CALCULATEDDP from CUSTOMERSUBLIMITS where bank='"+escapeQuotes(bankcode)+"' and CUSTOMERID='"+escapeQuotes(customerid)+"' and LIMITCODE='"+escapeQuotes(limitcode)+"'";

			 // The second table is read only after CUSTCURRLIMITS has been updated. Both reads use
			 // the same key values.
			 rs=dataCtlr.getRowSet(sql);
			 rs.first();
			 double dblCurrentLmt=0;
			 double dblCalCurrentLimitDp=rs.getDouble("CURRENTLIMITAMOUNT");
			 double dblCalMainDp=rs.getDouble("CALCULATEDDP");
			 // This follows the same rule as the first table: the smaller of the limit amount and
			 // the calculated DP.
			 if(dblCalCurrentLimitDp<dblCalMainDp)
				 dblCurrentLmt= dblCalCurrentLimitDp;
			 else
				 dblCurrentLmt =dblCalMainDp;
			 sql="update CUSTOMERSUBLIMITS set actualdp="+dblCurrentLmt+"  where bank='"+escapeQuotes(bankcode)+"' and CUSTOMERID='"+escapeQuotes(customerid)+"' and LIMITCODE='"+escapeQuotes(limitcode)+"'";
			 dataCtlr.updateRecord(sql);
		}
		finally
		{
			dataCtlr = null;
			rs=null;
		}


	}
	/** Appends the current time of day to the given date string.
	 * @param strDate date text
	 * @return date text followed by the current time
	 */
	private String appendTimestamp(String strDate){
		// The time uses a 12-hour clock with seconds and AM/PM, for example "03:07:45 PM". Both
		// noon and midnight show as hour 12, distinguished only by the marker.
		return strDate + " " + new SimpleDateFormat("hh:mm:ss a").format(new Date());
	}
	/** Gets the IMainMgr object from the main manager home.
	 * @throws DMEjbException if the bean cannot be created.
	 * @throws DMRuntimeException on other exceptions.
	 * @return IMainMgr EJBObject
	 */
	private IMainMgr getMainMgr()
	{
		try
        {
			// Each call creates a new EJBHomeCache and looks up the home on the server named in
			// DMServers. A failed create is reported as a missing main controller. Every other
			// exception, including remote failures, becomes a runtime error.
			IMainMgrHome mainMgrHome = (IMainMgrHome)new EJBHomeCache().getHome("dm.bean.common.IMainMgrHome","IMainMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			return mainMgrHome.create();
		}
		catch(CreateException ce) 
		{
			throw new DMEjbException(new ExCode("no.main.ctrl"));
		}
		catch(Exception exception)
		{
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
	}

	/** Gets the IDataMgr object from the data manager home.
	 * @throws DMEjbException if the remote call fails or the bean cannot be created.
	 * @return IDataMgr EJBObject
	 */
	private IDataMgr getDataMgr()
	{
		try
		{
			// Only remote and create failures are translated here. Any other exception, such as a
			// failed cast of the home, propagates unchanged.
			IDataMgrHome dataMgrHome = (IDataMgrHome)new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome","IDataMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			return dataMgrHome.create();
		}
		catch(RemoteException re)
		{
			throw new DMEjbException(new ExCode("remote.call.failed"));
		}
		catch(CreateException ce)
		{
			throw new DMEjbException(new ExCode("no.data.ctrl"));
		}
	}

}
