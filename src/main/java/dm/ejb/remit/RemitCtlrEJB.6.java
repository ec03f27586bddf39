package dm.ejb.remit;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Implementation of the EJB for the Remittance functionality
 */
public class RemitCtlrEJB implements SessionBean
{

    /**
     * Every business method dereferences dataCtlr, and most also use validatorCtlr, so both must
     * be set before any method is called.
     */
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    public static Class classRef;

    /**
     * Saves a temporary voucher header record for the batch.
     *
     * @param CurrHash  a <code>DHash</code> value
     * @return          an <code>int</code> value
     * @exception       Exception if an error occurs
     */
    public int TmpCreateRec(final DHash CurrHash) throws Exception {
       // Only BANK, BRANCH, BATCHNO and PMTBATCHNO come from the hash. Every other column is a
       // fixed blank, a zero, or the transaction type "TC".
       int returnStatus    = 0;
       final String strTransactionType   = "TC"; /**@todo Hard Code*/

       long lngLReport     = 0;
       double dblAmt       = 0.0; /**@todo Hard Code*/
       double dblExRate    = 0.0; /**@todo Hard Code*/
       double dblLcyAmount = 0.0; /**@todo Hard Code*/

       final String strBank        = CurrHash.getString("BANK");
       final String strBranch      = CurrHash.getString("BRANCH");
       final String strAgentCode   = ""; /**@todo Hard Code*/
       final String strAccModule   = ""; /**@todo Hard Code*/
       final String strScheme      = ""; /**@todo Hard Code*/
       final String strAccountNo   = "";  /**@todo Hard Code*/
       final String strschedDate   = ""; /**@todo Hard Code*/
       final long   lngBatchNo     = CurrHash.getLong("BATCHNO");
       final String strModeOfPmt   = ""; /**@todo Hard Code*/
       final long   lngPmtBatchNo  = CurrHash.getLong("PMTBATCHNO");
       final String strPayableAt   = ""; /**@todo Hard Code*/
       final String strPayableLine1  = "";  /**@todo Hard Code*/
       final String strPayableLine2  = "";  /**@todo Hard Code*/
       final String strPayableLine3  = "";  /**@todo Hard Code*/
       final String strTypeOfRem   = "";    /**@todo Hard Code*/
       final String strComments    = "";    /**@todo Hard Code*/

       // The two vectors are positional pairs: the i-th type name describes the i-th value. Both
       // hold 29 entries here, and any insert or removal must be made at the same position in
       // both.
       Vector vecParameterDataTypes = new Vector();
       Vector vecDataValues = new Vector();

       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");

       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");

       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");

       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");

       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");

       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");

       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("long");

       vecDataValues.addElement(strBank);
       vecDataValues.addElement(strBranch);
       vecDataValues.addElement(strAccModule);
       vecDataValues.addElement(strAccountNo);
       vecDataValues.addElement(strScheme);
       // lngLReport is sent twice, in slots 6 and 13, and both are declared long. As the value is
       // 0, each is sent as the text "0".
       vecDataValues.addElement(String.valueOf(lngLReport));
       vecDataValues.addElement(strschedDate);
       vecDataValues.addElement(strAgentCode);
       vecDataValues.addElement(strTypeOfRem);
       vecDataValues.addElement(strModeOfPmt);
       vecDataValues.addElement(strPayableAt);
       vecDataValues.addElement(strPayableLine1);
       vecDataValues.addElement(String.valueOf(lngLReport));
       vecDataValues.addElement(strPayableLine2);
       vecDataValues.addElement(String.valueOf(lngBatchNo));
       // Numbers travel as text. A double 0.0 becomes "0.0" and a long 0 becomes "0", while the
       // type vector says how each slot is declared.
       vecDataValues.addElement(String.valueOf(dblAmt));
       vecDataValues.addElement(String.valueOf(dblAmt));
       vecDataValues.addElement(String.valueOf(dblExRate));
       vecDataValues.addElement(String.valueOf(dblLcyAmount));
       vecDataValues.addElement(String.valueOf(dblLcyAmount));
       vecDataValues.addElement(strComments);
       vecDataValues.addElement(String.valueOf(dblAmt));
       vecDataValues.addElement(String.valueOf(dblExRate));
       vecDataValues.addElement(strPayableLine3);
       vecDataValues.addElement(strTransactionType);
       // The last four slots are two blank strings followed by the payment batch number and a
       // literal "0", declared String, String, long, long.
       vecDataValues.addElement("");
       vecDataValues.addElement("");
       vecDataValues.addElement(String.valueOf(lngPmtBatchNo));
       vecDataValues.addElement(String.valueOf(0));
       try{
          // Any exception from addNewRecord is rethrown as an EJBException that carries only its
          // message. A return of 0 is treated as failure, and any other value is returned to the
          // caller.
          returnStatus = dataCtlr.addNewRecord(2142, vecParameterDataTypes,vecDataValues);
       }catch(Exception objExp){
          throw new EJBException(objExp.getMessage());
       }
       if(returnStatus==0)
          throw new EJBException("Details could not be Saved in VoucherHeader");
       return returnStatus;
    }

    /**
     * Saves a remittance record built from the given values.
     *
     * @param CurrHash a <code>DHash</code> value
     * @return         an <code>int</code> value
     * @exception      Exception if an error occurs
     */
    public int createRec(final DHash CurrHash) throws Exception {
       int returnStatus   = 0;

       boolean isCustomer  = false;
       final String strDate       = "";
       final String strPaymentFlag = "P";
       final String strRecoveryFlag ="E";

       long lngAcctISN = 0;
       long lngLReport = 0;

       double dblAmt        = 0.0;
       double dblExRate     = 0.0;
       double dblLcyAmount  = 0.0;


       final boolean isCust = CurrHash.getBoolean("blnCust");

       // Gives a two-digit day, the month abbreviation in the default locale, and a four-digit
       // year, separated by hyphens.
       final SimpleDateFormat dateFormatter = new SimpleDateFormat ("dd-MMM-yyyy");

       final String strBank        = CurrHash.getString("BANK");
       final String strBranch      = CurrHash.getString("BRANCH");
       final String strAgentCode   = CurrHash.getString("AGENTCODE");
       String strScheduleNo        = CurrHash.getString("strParticulars");
       final String strInstrCode   = CurrHash.getString("strInstrCode");
       final String strTxnDt       = CurrHash.getString("strTxnDt");
       final long   lngSchedNo     = CurrHash.getLong("SCHEDNO");
       final long   lngBatchNo     = CurrHash.getLong("BATCHNO");

       // SCHEDDATE must hold a non-null java.sql.Date. The cast fails on any other type, and
       // format needs a date to work on.
       final Date strschedDate     = (Date) CurrHash.getDate("SCHEDDATE");
       final String strAccModule   = CurrHash.getString("MODULE");
       final String strScheme      = CurrHash.getString("SCHEME");
       final String strAccountNo   = CurrHash.getString("ACCOUNTNO");


       // When "Amount" is present, "dblExchangeRate" and "dblLcyAmount" are read as well. Without
       // it, all three amounts go out as "0.0".
       if( CurrHash.containsKey("Amount")){
          dblAmt       = CurrHash.getDouble("Amount");
          dblExRate    = CurrHash.getDouble("dblExchangeRate");
          dblLcyAmount = CurrHash.getDouble("dblLcyAmount");
       }else{
          dblAmt       = 0.0;
          dblExRate    = 0.0;
          dblLcyAmount = 0.0;
       }
       final long lngAccDivisionNo = 0;

       try{
          // A missing or non-numeric lngAcctISN does not fail the save. For example "12a" prints
          // the exception and is stored as 0.
          lngAcctISN  = Long.parseLong(CurrHash.getString("lngAcctISN"));
       }catch(Exception objExp){
          System.out.println("Exc ================ :"+objExp);
          lngAcctISN = 0;
       }

       String strPayableTo             = CurrHash.getString("CUSTNAME");
       final String strPayableLine1    = CurrHash.getString("ADDR1");
       String strPayableLine2          = CurrHash.getString("ADDR2");
       String strPayableLine3          = CurrHash.getString("ADDR3");
       final String strPayableAt       = CurrHash.getString("CITY");
       final String strCountryCode     = CurrHash.getString("COUNT");
       final String strStateCode       = CurrHash.getString("STATE");
       final String strPinCode         = CurrHash.getString("PIN");
       final String strELectronicAdd   = "";
       String strLngCode               = CurrHash.getString("NATIONALITY");
       final String strModeOfPmt       = CurrHash.getString("PAYMODE");
       final long lngPmtBatchNo        = CurrHash.getLong("PMTBATCHNO");
       String strPassdt                = CurrHash.getString("PASSDT");
       String strPassNo                = CurrHash.getString("strPassNo");

       String strScheduleDate = dateFormatter.format(strschedDate);
       String strApprovedAt   = "";

       // This is a 30-slot layout. The values added below follow the same order, one for one.
       Vector vecParameterDataTypes = new Vector();
       Vector vecDataValues         = new Vector();

       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");

       if((strAgentCode==null)||strAgentCode.equals("null"))
          strApprovedAt ="";

       // Both a Java null and the literal text "null" are turned into an empty string, but only
       // for these eight fields. All other fields are passed exactly as read.
       if((strScheduleDate==null)||strScheduleDate.equals("null"))
          strScheduleDate ="";
       if((strPayableTo==null)||strPayableTo.equals("null"))
          strPayableTo ="";
       if((strPayableLine2==null)||strPayableLine2.equals("null"))
          strPayableLine2 ="";
       if((strPayableLine3==null)||strPayableLine3.equals("null"))
          strPayableLine3 ="";
       if((strPassNo==null)||strPassNo.equals("null"))
          strPassNo ="";
       if((strPassdt==null)||strPassdt.equals("null"))
          strPassdt ="";
       if((strLngCode==null)||strLngCode.equals("null"))
          strLngCode ="";
       if((strScheduleNo==null)||strScheduleNo.equals("null"))
          strScheduleNo ="";

       vecDataValues.addElement(strBank);
       vecDataValues.addElement(strBranch);
       vecDataValues.addElement(String.valueOf(lngSchedNo));
       vecDataValues.addElement(strScheduleDate);
       vecDataValues.addElement(String.valueOf(lngBatchNo));
       vecDataValues.addElement(strAccModule);
       vecDataValues.addElement(strScheme);
       vecDataValues.addElement(strAccountNo);
       vecDataValues.addElement(strPayableTo);
       vecDataValues.addElement(strPayableLine1);
       vecDataValues.addElement(strPayableLine2);
       vecDataValues.addElement(strPayableLine3);
       vecDataValues.addElement(strPayableAt);
       vecDataValues.addElement(strPinCode);
       vecDataValues.addElement(strStateCode);
       vecDataValues.addElement(strCountryCode);
       vecDataValues.addElement(strPassNo);
       vecDataValues.addElement(strPassdt);
       vecDataValues.addElement(strLngCode);
       vecDataValues.addElement(strModeOfPmt);
       vecDataValues.addElement(String.valueOf(lngPmtBatchNo));
       // Slots 22 and 23 get the fixed flags "E" and "P". insertTCGCPurHeader sends "E" and its
       // TC/GC type in the same two slots.
       vecDataValues.addElement(strRecoveryFlag);
       vecDataValues.addElement(strPaymentFlag);
       vecDataValues.addElement(strInstrCode);
       vecDataValues.addElement(String.valueOf(dblAmt));
       vecDataValues.addElement(String.valueOf(dblExRate));
       vecDataValues.addElement(String.valueOf(dblLcyAmount));
       vecDataValues.addElement(strTxnDt);
       vecDataValues.addElement(strScheduleNo);
       vecDataValues.addElement(lngAcctISN+"");

       try{
          // insertTCGCPurHeader uses the same statement id with the same column order, so both
          // value lists must stay aligned with each other.
          returnStatus = dataCtlr.addNewRecord(3019, vecParameterDataTypes,vecDataValues);
       }catch(Exception objExp){
         throw new EJBException(objExp.getMessage());
       }
       if(returnStatus==0)
          throw new EJBException("Details could not be Saved");
       return returnStatus;
    }

    /**
     * Saves a TC/GC purchase header record built from the given values.
     *
     * @param CurrHash a <code>DHash</code> value
     * @return         an <code>int</code> value
     * @exception      Exception if an error occurs
     */
    public int insertTCGCPurHeader(final DHash CurrHash) throws Exception {
       // Unlike createRec, this method does no null or "null" replacement. Amounts, rate, date and
       // account ISN are passed as the strings read from the hash, without being parsed here.
       int returnStatus        = 0;
       final String strBank              = CurrHash.getString("strBank");
       final String strBranch            = CurrHash.getString("strBranch");
       CurrHash.getString("strAgentCode");
       final String strRecoveryFlag      = "E";
       final long   lngScheduleNo        = CurrHash.getLong("lngScheduleNo");
       final long   lngBatchNo           = CurrHash.getLong("lngBatchNo");
       final String strScheduleDate      = CurrHash.getString("strScheduleDate");
       final String strModule            = CurrHash.getString("strModule");
       final String strScheme            = CurrHash.getString("strScheme");
       final String strAccountNo         = CurrHash.getString("strAccountNo");
       final String strPurchaser         = CurrHash.getString("strPurchaser");
       final String strAddress1          = CurrHash.getString("strAddress1");
       final String strAddress2          = CurrHash.getString("strAddress2");
       final String strAddress3          = CurrHash.getString("strAddress3");
       final String strCity              = CurrHash.getString("strCity");
       final String strCountryCode       = CurrHash.getString("strCountryCode");
       final String strStateCode         = CurrHash.getString("strStateCode");
       final String strPinCode           = CurrHash.getString("strPinCode");
       final String strPassNo            = CurrHash.getString("strPassNo");
       final String strNationality       = CurrHash.getString("strNationality");
       final String strModeOfPmt         = CurrHash.getString("strModeOfPmt");
       // The payment batch number is read with getLong under the key "strPmtBatchNo".
       final long   lngPmtBatchNo        = CurrHash.getLong("strPmtBatchNo");
       final String strPassDt            = CurrHash.getString("strPassDt");
       final String strTCGCType          = CurrHash.getString("strTCGCType");
       final String strInstrumentCode    = CurrHash.getString("strInstrumentCode");
       final String strTxnAmount         = CurrHash.getString("dblTxnAmount");
       final String strExchangeRate      = CurrHash.getString("dblExchangeRate");
       final String strLCYEquivalent     = CurrHash.getString("dblLCYEquivalent");
       final String strTxnDate           = CurrHash.getString("dtTxnDate");
       final String strRemarks           = CurrHash.getString("strRemarks");
       final String strAccountISN        = CurrHash.getString("lngAccountISN");

       Vector vecParameterDataTypes = new Vector();
       Vector vecDataValues         = new Vector();

       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       // The last slot is declared String here, whereas createRec declares the same slot long.
       vecParameterDataTypes.addElement("String");

       vecDataValues.addElement(strBank);
       vecDataValues.addElement(strBranch);
       vecDataValues.addElement(String.valueOf(lngScheduleNo));
       vecDataValues.addElement(strScheduleDate);
       vecDataValues.addElement(String.valueOf(lngBatchNo));
       vecDataValues.addElement(strModule);
       vecDataValues.addElement(strScheme);
       vecDataValues.addElement(strAccountNo);
       vecDataValues.addElement(strPurchaser);
       vecDataValues.addElement(strAddress1);
       vecDataValues.addElement(strAddress2);
       vecDataValues.addElement(strAddress3);
       vecDataValues.addElement(strCity);
       vecDataValues.addElement(strPinCode);
       vecDataValues.addElement(strStateCode);
       vecDataValues.addElement(strCountryCode);
       vecDataValues.addElement(strPassNo);
       vecDataValues.addElement(strPassDt);
       vecDataValues.addElement(strNationality);
       vecDataValues.addElement(strModeOfPmt);
       vecDataValues.addElement(String.valueOf(lngPmtBatchNo));
       vecDataValues.addElement(strRecoveryFlag);
       vecDataValues.addElement(strTCGCType);
       vecDataValues.addElement(strInstrumentCode);
       vecDataValues.addElement(strTxnAmount);
       vecDataValues.addElement(strExchangeRate);
       vecDataValues.addElement(strLCYEquivalent);
       vecDataValues.addElement(strTxnDate);
       vecDataValues.addElement(strRemarks);
       // Appending "" to a null ISN produces the four-character text "null".
       vecDataValues.addElement(strAccountISN+"");

       try{
          returnStatus = dataCtlr.addNewRecord(3019, vecParameterDataTypes,vecDataValues);
       }catch(Exception objExp){
         throw new EJBException(objExp.getMessage());
       }
       if(returnStatus==0)
          throw new EJBException("Details could not be Saved");
      return returnStatus;
    }

   /**
    * Returns the instrument details after checking that the instrument
    * is not stale and that its account details are entered.
    *
    * @param CurrHash a <code>dhash</code> value
    * @return         a <code>RowSet</code> value
    * @exception      Exception if an error occurs
    */
   public RowSet getInstrInfo(final DHash CurrHash) throws Exception
   {
      RowSet rowSet              = null;
      final int returnStatus           = 0;
      final String strBank             = CurrHash.getString("BANK");
      final String strInstrumentCode   = CurrHash.getString("INSTRUMENTCODE");
      // Both dates must be non-null java.sql.Date values. Their months are read before any query,
      // so a missing date fails before the lookup runs.
      final Date curDate               = (Date) CurrHash.getDate("CURRENTDAY");
      final Date dateOfIssue           = (Date) CurrHash.getDate("DOFISSUE");

      // Date.getMonth gives the month of the year as 0 to 11.
      final int month                  = dateOfIssue.getMonth();
      final int currentMonth           = curDate.getMonth();

      int intStalePeriod = 0;
      int intDoIMn       = 0;

      final String strInstrModule      = " ";
      final String strInstrScheme      = " ";
      final String strInstrAccountNo   = " " ;

      Vector vecParameterDataTypes = new Vector();
      Vector vecDataValues         = new Vector();

      boolean blnValid;
      try{
          String strSelectionType = "";
          // Without MODEOFPAYMENT the selection stays empty, and the lookup runs by bank and
          // instrument code only.
          if(CurrHash.containsKey("MODEOFPAYMENT")){
              strSelectionType = CurrHash.getString("MODEOFPAYMENT");
          }
         // The comparison ignores case. Only the CLEARING path adds the branch as a third
         // parameter.
         if(strSelectionType.equalsIgnoreCase("CLEARING"))
         {
            final String strBranch = CurrHash.getString("BRANCH");

            vecParameterDataTypes.addElement("String");
            vecParameterDataTypes.addElement("String");
            vecParameterDataTypes.addElement("String");

            vecDataValues.addElement(strBank);
            vecDataValues.addElement(strInstrumentCode);
            vecDataValues.addElement(strBranch);

            rowSet=dataCtlr.getRowSet(9513, vecParameterDataTypes,vecDataValues);
         }
         else
         {
            vecParameterDataTypes.addElement("String");
            vecParameterDataTypes.addElement("String");
            vecDataValues.addElement(strBank);
            vecDataValues.addElement(strInstrumentCode);
            rowSet=dataCtlr.getRowSet(185, vecParameterDataTypes,vecDataValues);
         }
         blnValid = validatorCtlr.valCheckRowSet(rowSet);
      }
      catch(Exception objExp)
      {
         // Every failure in the lookup or the validation, including a query error, surfaces as
         // this single message. The original exception text is not kept.
         throw new EJBException("Instrument GL Head not defined properly");
      }
      finally
      {
         vecParameterDataTypes = null;
         vecDataValues = null;
      }
      // If the rowset fails the validator check, the call ends with "Record not found".
      if(blnValid)
      {
        // Rewinds so the loop starts from the first row, whatever cursor position the validator
        // left.
        rowSet.beforeFirst();
        while(rowSet.next())
         {
            intStalePeriod = rowSet.getInt("STALEPERIOD");
            System.out.println(" Stale Period........++++"+rowSet.getInt("STALEPERIOD"));

            final String strInstrModule_l      = rowSet.getString("INSTRMODULE");
            final String strInstrScheme_l      = rowSet.getString("INSTRSCHEME");
            final String strInstrAccountNo_l   = rowSet.getString("INSTRACCOUNTNO");
            // The stale rule compares only month-of-year numbers: a row is stale when issue month
            // plus STALEPERIOD is below the current month. For example, issue month 3 plus a
            // period of 6 gives 9, and with a current month of 10 the instrument is stale. A sum
            // equal to the current month still passes.
            intDoIMn = month ;
            final int intadd = intStalePeriod + intDoIMn;
            System.out.println(" intDoIMn "+intDoIMn);
            System.out.println(" intadd  "+intadd);
            if(intadd<currentMonth)
                throw new EJBException("Instrument Date is Stale");
            // Only nulls are rejected here, so empty account strings pass. Each row is checked in
            // turn, and the first bad row aborts the whole call.
            if(strInstrModule_l==null || strInstrScheme_l==null || strInstrAccountNo_l==null)
                throw new EJBException("Instrument Account Details not Entered ");
         }
      }
      else
         throw new EJBException("Record not found");
      // When all rows pass, the rowset comes back with its cursor after the last row, so a caller
      // must rewind before reading.
      return rowSet;
   }

   /**
    * Returns the instrument GL details for module OT,
    * or null for any other module.
    *
    * @param CurrHash a <code>dhash</code> value
    * @return         a <code>RowSet</code> value
    * @exception      Exception if an error occurs
    */
   public RowSet getInstruGLInfo(final DHash CurrHash) throws Exception
  {
       final String strAllowed = "N";
       final String strBank        = CurrHash.getString("BANK");
       final String strBranch      = CurrHash.getString("BRANCH");
       final String strModule      = CurrHash.getString("MODULE");
       final String strBillScheme  = CurrHash.getString("BILLSCHEME");
       final String strAccountNo   = CurrHash.getString("ACCOUNTNO");
       final String strRemAllowed  = CurrHash.getString("REMALLOWED");
       if(strModule == "OT"){
          RowSet rowSet = null;
          final int returnStatus = 0;
          Vector vecParameterDataTypes = new Vector();
          Vector vecDataValues         = new Vector();
          vecParameterDataTypes.addElement("String");
          vecParameterDataTypes.addElement("String");
          vecParameterDataTypes.addElement("String");
          vecParameterDataTypes.addElement("String");
          vecParameterDataTypes.addElement("String");

          vecDataValues.addElement(strBank);
          vecDataValues.addElement(strBranch);
          vecDataValues.addElement(strModule);
          vecDataValues.addElement(strBillScheme);
          vecDataValues.addElement(strAccountNo);

          try{
            rowSet=dataCtlr.getRowSet(2060, vecParameterDataTypes,vecDataValues);
             // An empty result raises a SQLException that reaches the caller unchanged. A
             // non-empty result is rewound so the caller starts at the first row.
             if(!rowSet.next()){
                throw new SQLException("Record not found");
             } else {
                rowSet.beforeFirst();
             }

          }catch(Exception objExp){
             // Exceptions are rethrown as they are, not wrapped in an EJBException.
             throw objExp;
          }finally {
             vecParameterDataTypes = null;
             vecDataValues = null;
          }

          // REMALLOWED must be present. It is checked only after the record is found, so a missing
          // record reports "Record not found" first. "N" in any case rejects the instrument.
          if(strRemAllowed.equalsIgnoreCase(strAllowed))
              throw new EJBException("Usage of this instrument not allowed");
          return rowSet;
       }
       // Any module not matched above gets null, and no query runs.
       return null;
    }

    /**
     * Returns the inward remittance rows for the instrument if found.
     *
     * @param CurrHash a <code>dhash</code> value
     * @return a Rowset on success
     * @exception Exception if an error occurs
     */
    public RowSet getInwrdInfo(final DHash CurrHash) throws Exception
    {
        RowSet rowSet              = null;
        int returnStatus           = 1;
        final int intRetVal              = 0;
        final String strNo               = " ";
        final String strYes              = "Y";
        final String strEntered          = "E"; // InstrumentStatus
        final String strAuthorized       = "A"; // InstrumentStatus

        Vector vecParameterDataTypes = new Vector();
        Vector vecDataValues         = new Vector();

        // The bank is read under the key "strBank", while the other keys here are upper case.
        final String strBank = CurrHash.getString("strBank");
        final String strBranch = CurrHash.getString("BRANCH");
        final String strInstrumentCode = CurrHash.getString("INSTRUMENTCODE");
        final String strInstrumentSeries = CurrHash.getString("INSTRUMENTSERIES");
        final String strInstrumentNo = CurrHash.getString("INSTRUMENTNO");

        vecParameterDataTypes.addElement("String");
        vecParameterDataTypes.addElement("String");
        vecParameterDataTypes.addElement("String");
        vecParameterDataTypes.addElement("String");
        vecParameterDataTypes.addElement("String");

        vecDataValues.addElement(strBank);
        vecDataValues.addElement(strBranch);
        vecDataValues.addElement(strInstrumentCode);
        vecDataValues.addElement(strInstrumentSeries);
        vecDataValues.addElement(strInstrumentNo);

        try {
            rowSet = dataCtlr.getRowSet(2061,
                                        vecParameterDataTypes,
                                        vecDataValues);

            if (!rowSet.next()) {
                throw new SQLException("Record not found");
            } else {
                rowSet.beforeFirst();
            }
        } catch (final Exception objExp) {
            // Every failure, including a query error and an empty result, is swallowed. The status
            // checks are then skipped, and the rowset is returned as it stands, which may be null
            // or empty.
            returnStatus = 0;
        } finally {
            vecParameterDataTypes = null;
            vecDataValues = null;
        }

        if (returnStatus != 0) {
            String strInstrStatus;

            // Any row with status "E" or "A", in any case, aborts the call. Rows with other
            // statuses pass. A null status would throw on the comparison.
            while (rowSet.next()) {
                strInstrStatus = rowSet.getString("INSTRUMENTSTATUS");

                if (strInstrStatus.equalsIgnoreCase(strEntered)) {
                    throw new EJBException("Instrument has been entered but not authorized");
                } else if (strInstrStatus.equalsIgnoreCase(strAuthorized)) {
                    throw new EJBException("Instrument has been entered and already authorized");
                }
            }
        }

        // After the status loop, the cursor sits past the last row.
        return rowSet;
    }

    /**
     * Returns the inward remittance rows for the instrument if found,
     * together with a flag telling whether any were found.
     *
     * @param CurrHash a <code>dhash</code> value
     * @return    a Rowset and boolean on success
     * @exception Exception if an error occurs
     */
   public DHash getInwrdInfo(final DHash CurrHash, final boolean isRecovery) throws Exception
   {
      RowSet rowSet                    = null;
      boolean blnFlag                  = false;
      final int intRetVal              = 0;
      final String strNo               = " ";
      final String strYes              = "Y";
      final String strEntered          = "E"; // InstrumentStatus
      final String strAuthorized       = "A"; // InstrumentStatus

      Vector vecParameterDataTypes = new Vector();
      Vector vecDataValues         = new Vector();

      final String strBank             = CurrHash.getString("strBank");
      final String strBranch           = CurrHash.getString("BRANCH");
      final String strInstrumentCode   = CurrHash.getString("INSTRUMENTCODE");
      final String strInstrumentSeries = CurrHash.getString("INSTRUMENTSERIES");
      final String strInstrumentNo     = CurrHash.getString("INSTRUMENTNO");

      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");

      vecDataValues.addElement(strBank);
      vecDataValues.addElement(strBranch);
      vecDataValues.addElement(strInstrumentCode);
      vecDataValues.addElement(strInstrumentSeries);
      vecDataValues.addElement(strInstrumentNo);

      try{
         rowSet=dataCtlr.getRowSet(2061, vecParameterDataTypes,vecDataValues);
         // The flag is false when the validator rejects the rowset or when any step throws,
         // including the rewind on a null rowset.
         blnFlag = validatorCtlr.valCheckRowSet(rowSet);
         rowSet.beforeFirst();
      }catch(Exception objExp){
         blnFlag = false;
      }finally{
         vecParameterDataTypes = null;
         vecDataValues = null;
      }
      // The status rules match the single-argument getInwrdInfo: "E" or "A" in any row throws.
      if(blnFlag){
         String strInstrStatus = null;
         while(rowSet.next()){
            strInstrStatus = rowSet.getString("INSTRUMENTSTATUS") ;
            if(strInstrStatus.equalsIgnoreCase(strEntered)){
               throw new EJBException("Instrument has been entered but not authorized");
            }else if(strInstrStatus.equalsIgnoreCase(strAuthorized)){
               throw new EJBException("Instrument has been entered and already authorized");
            }
         }
      }
      // The result holds "blnFlag" and "rsInRemRegister". The rowset is stored even when the flag
      // is false, and may then be null or unchecked.
      final DHash objDHash = new DHash();
      objDHash.putBoolean("blnFlag",blnFlag);
      objDHash.put("rsInRemRegister",rowSet);

      return objDHash;
   }

   /**
    * <p>
    * Verifies if the Instrument Status returned is a status
    * not allowed during the tansixtion of the instrument.
    * If the status is ok and Instrument exists for the reqested
    * nunber then returns the result with boolean
    * </p>
    *
    * @param CurrHash a <code>dhash</code> value
    * @return         a <code>Rowset and boolean</code> on success
    * @exception      Exception if an error occurs
    */
   public DHash getInstrStat(final DHash CurrHash,final boolean strMode) throws Exception
   {
      RowSet rowSet                    = null;
      boolean blnflag                  = true;
      final int intRetVal              = 0;
      final String strNo               = " ";
      final String strStopped          = "S"; // InstrumentStatus
      final String strStopAuth         = "SA";// InstrumentStatus
      final String strCancelled        = "C"; // InstrumentStatus
      final String strCancelledAuth    = "CA";// InstrumentStatus
      final String strLost             = "L"; // InstrumentStatus
      final String strLostAuth         = "LA";// InstrumentStatus

      Vector vecParameterDataTypes = new Vector();
      Vector vecDataValues         = new Vector();

      final String strBank               = CurrHash.getString("BANK");
      final String strBranch             = CurrHash.getString("BRANCH");
      final String strInstrumentCode     = CurrHash.getString("INSTRUMENTCODE");
      final String strInstrumentSeries   = CurrHash.getString("INSTRUMENTSERIES");
      final long lngInstrumentNo         = CurrHash.getLong("INSTRUMENTNO");
      // When ISWARNINGREQ is absent, warnings are not allowed, and a stop-payment status throws.
      final boolean isWarningReq         = (Boolean) (CurrHash.containsKey("ISWARNINGREQ") ? CurrHash.getBoolean("ISWARNINGREQ") : false); /** HArd Code*/
      String strWarningMessage     = "";
      String strPaymentMode = "";
      // A missing or null STRPAYMENTMODE becomes an empty string, which counts as non-CLEARING.
      if(CurrHash.containsKey("STRPAYMENTMODE") && CurrHash.getString("STRPAYMENTMODE") != null){
         strPaymentMode = CurrHash.getString("STRPAYMENTMODE");
      }

      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("long");

      vecDataValues.addElement(strBank);
      vecDataValues.addElement(strBranch);
      vecDataValues.addElement(strInstrumentCode);
      vecDataValues.addElement(strInstrumentSeries);
      vecDataValues.addElement(String.valueOf(lngInstrumentNo));

      try{
         rowSet=dataCtlr.getRowSet(2062, vecParameterDataTypes,vecDataValues);

         if(!rowSet.next()){
            throw new SQLException("Record not found");
         }
      }catch(Exception objExp){
         // A missing record or any query error clears the flag. No status rule is applied then,
         // and the rowset is returned as it is.
         blnflag = false;
      }finally{
         vecParameterDataTypes = null;
         vecDataValues = null;
      }

      if(blnflag){
          String strInstrStatus = null;
          // Only the first row's status is examined.
          rowSet.beforeFirst();
          rowSet.next();
          strInstrStatus = rowSet.getString("INSTRUMENTSTATUS") ;

          // "S" is rejected only outside CLEARING mode. With ISWARNINGREQ true, the call continues
          // and returns the warning text instead of throwing.
          if(strInstrStatus.equalsIgnoreCase(strStopped)&&(strPaymentMode != null && !strPaymentMode.equalsIgnoreCase("CLEARING"))){
            if(!isWarningReq)
               throw new EJBException("Instrument has been selected for stop payment");
            else
               strWarningMessage = "Warning : Instrument has been selected for stop payment";
          }
          // Each status is matched as a whole string, ignoring case, so "S" and "SA" never match
          // each other. "SA", "C", "CA", "L" and "LA" always throw, whatever the payment mode or
          // warning setting.
          if(strInstrStatus.equalsIgnoreCase(strStopAuth)){
             throw new EJBException("'Instrument has been stopped on RSInstrStat.EnteredDate'");
          }else if(strInstrStatus.equalsIgnoreCase(strCancelled)){
             throw new EJBException("Instrument has been selected for cancellation");
          }else if(strInstrStatus.equalsIgnoreCase(strCancelledAuth)){
             throw new EJBException("Instrument has been cancelled on RSInstrStat.EnteredDate");
          }else if(strInstrStatus.equalsIgnoreCase(strLost)){
             throw new EJBException(" Instrument has been Marked for Lost");
          }else if(strInstrStatus.equalsIgnoreCase(strLostAuth)){
             throw new EJBException("Instrument has been Marked Lost on RSInstrStat.EnteredDate");
          }
      }
      // The result holds "blnFlag", "rsLostInstruments" and "strWarningMessage". The warning is
      // empty unless the stop-payment warning path ran. When the record was found, the rowset's
      // cursor is on its first row.
      final DHash objDHash = new DHash();
      objDHash.putBoolean("blnFlag",blnflag);
      objDHash.put("rsLostInstruments",rowSet);
      objDHash.putString("strWarningMessage", strWarningMessage);
      return objDHash;
   }
}
