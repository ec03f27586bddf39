package dm.ejb.remit;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.LockHandleCtlr;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Remittance controller session bean: inserts and reads advice, voucher,
 * instrument and transfer records.
 */
public class RemitCtlrEJB
   implements SessionBean
{
  /**
   * Every business method uses these without a null check, so both must be set before any of them
   * runs.
   */
  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;
  public static Class beanClass2;
//____________________________________________________ Insertion ___________________________________________________

  public boolean addNewRemAdviseHeader(DHash placeHolders) throws Exception
  {

    int tableId = 2923;
    // A new formatter per call, because SimpleDateFormat is not thread-safe and must not be shared
    // across concurrent calls. Month abbreviations follow the JVM default locale.
    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");

    Date currDate = (Date) placeHolders.getDate("dtAdvice");

    String currDateStr = formatDate.format((Date) placeHolders.getDate("CurrentDate"));

        String sampDate = formatDate.format(currDate);

    // The two vectors pair element by element, so adding a type without its value shifts every
    // later column. Numbers go in as decimal text under a "long" or "double" tag.
    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String" );//strBank
    dataTypes.addElement("String" );//strBranch
    dataTypes.addElement("long");//lngBatchNo
    dataTypes.addElement("String" );//dtAdvice
    dataTypes.addElement("String" );//strFromBank
    dataTypes.addElement("String" );//strFromBranch
    dataTypes.addElement("String" );//strAdviceNo
    dataTypes.addElement("double");//dblAdviceAmt
    dataTypes.addElement("String" );//strInstrCode
    dataTypes.addElement("String" );//strInstrCurrencyCode
    dataTypes.addElement("String" );//dtEntryDate
    dataTypes.addElement("String" );//strEntryOperId
    dataTypes.addElement("String" );//strNoAdvice
    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));
    dataValues.addElement(String.valueOf(placeHolders.getLong("lngBatchNo")));
    // The advice-date column gets dtAdvice, while the entry-date column below gets CurrentDate.
    dataValues.addElement(sampDate);
    dataValues.addElement(placeHolders.getString("strFromBank"));
    dataValues.addElement(placeHolders.getString("strFromBranch"));
    dataValues.addElement(placeHolders.getString("strAdviceNo"));
    dataValues.addElement(String.valueOf(placeHolders.getDouble("dblAdviceAmt")));
    dataValues.addElement(placeHolders.getString("strInstrCode"));
    dataValues.addElement(placeHolders.getString("strInstrCurrencyCode"));
    dataValues.addElement(currDateStr);
    // The entry operator column is filled from strUserId.
    dataValues.addElement(placeHolders.getString("strUserId"));
    dataValues.addElement(placeHolders.getString("strNoAdvice"));

    try
    {
      dataCtlr.addNewRecord(tableId, dataTypes, dataValues);
    }
    catch(Exception ex)
    {
      // Any insert failure becomes this EJBException, and the cause is not attached, so only the
      // fixed message reaches the caller.
      throw new EJBException("Datamate:- Unable to Insert Record");

    }

    return true;
  }

  /**
   * Inserts one advice detail row into table 2924. Returns true or throws, never false.
   */
  public boolean addNewRemAdviseDetail(DHash placeHolders) throws Exception
  {

    int tableId = 2924;
    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");

    Date currDate = (Date) placeHolders.getDate("dtAdvice");

    String sampDate = formatDate.format(currDate);

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");//strBank
    dataTypes.addElement("String");//strBranch
    dataTypes.addElement("long");//lngBatchNo
    dataTypes.addElement("String");//strSrlNo
    dataTypes.addElement("String");//strInstrCode
    dataTypes.addElement("String");//strInstrSeries
    dataTypes.addElement("String");//strInstrNo
    dataTypes.addElement("String");//strBeneficiary
    dataTypes.addElement("double");//dblAmount
    dataTypes.addElement("String");//dtAdvice

    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));
    dataValues.addElement(String.valueOf(placeHolders.getLong("lngBatchNo")));
    dataValues.addElement(placeHolders.getString("strSrlNo"));
    dataValues.addElement(placeHolders.getString("strInstrCode"));
    dataValues.addElement(placeHolders.getString("strInstrSeries"));
    dataValues.addElement(placeHolders.getString("strInstrNo"));
    dataValues.addElement(placeHolders.getString("strBeneficiary"));
    dataValues.addElement(String.valueOf(placeHolders.getDouble("dblAmount")));
    dataValues.addElement(sampDate);

    try
    {
      dataCtlr.addNewRecord(tableId, dataTypes, dataValues);
    }
    catch(Exception ex)
    {
      // This insert prints the cause before the cause is replaced by the EJBException.
      System.out.println("exc :"+ex);
      throw new EJBException("Unable to Insert Record");


    }

    return true;

  }

  /**
   * Inserts a voucher header into table 2925. Returns true or throws, never false.
   */
  public boolean addNewVoucherHeader(DHash placeHolders) throws Exception
  {
    int tableId = 2925;
    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");

      String currDateStr = formatDate.format((Date) placeHolders.getDate("CurrentDate"));



    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");//strBank
    dataTypes.addElement("String");//strBranch
    dataTypes.addElement("String");//strModule
    dataTypes.addElement("String");//strScheme
    dataTypes.addElement("String");//strAccountNo
    dataTypes.addElement("long");//lngAccountISN
    dataTypes.addElement("String");//dtVoucherDate
    dataTypes.addElement("String");//strOperatorId
    dataTypes.addElement("String" );//strEnteredBy
    dataTypes.addElement("long");//lngXfrBatchNo

    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));
    dataValues.addElement(placeHolders.getString("strModule"));
    dataValues.addElement(placeHolders.getString("strScheme"));
    dataValues.addElement(placeHolders.getString("strAccountNo"));
    dataValues.addElement(String.valueOf(placeHolders.getLong("lngAccountISN")));
    // The voucher date is taken from CurrentDate, not from an advice date.
    dataValues.addElement(currDateStr);
    dataValues.addElement(placeHolders.getString("strUserId"));
    // strEnteredBy is always "R" for vouchers created here.
    dataValues.addElement("R");
    dataValues.addElement(String.valueOf(placeHolders.getLong("lngXfrBatchNo")));


    try
    {
      dataCtlr.addNewRecord(tableId, dataTypes, dataValues);
    }
    catch(Exception ex)
    {
      throw new EJBException("Datamate:- Unable to Insert Record");

    }

    return true;

  }

//********************************************************* getting values  ********************************************

  public RowSet getRemAdviseHeader(DHash placeHolders) throws Exception
  {
    Date date = (Date) placeHolders.getDate("currentDate");


    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
    String strDate = formatter.format(date);

    RowSet rs = null;

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    dataTypes.addElement("String");


    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));
    dataValues.addElement(String.valueOf(placeHolders.getLong("lngAdvBatchNo")));
    dataValues.addElement(strDate);

    try
    {
      rs = dataCtlr.getRowSet(2936, dataTypes, dataValues);

      try
      {
        validatorCtlr.valCheckRowSet(rs);
      }

      catch(Exception e)
      {
        throw new EJBException("Record not found");
      }

    }
    catch (Exception e)
    {
      // This catch also takes the inner EJBException, so callers only ever see this message, never
      // the inner "Record not found".
      throw new EJBException("Datamate:- Record not found");
    }
    return rs;
  }

  public RowSet getRemAdviceDet(DHash placeHolders) throws Exception
  {
    Date date = (Date) placeHolders.getDate("currentDate");


    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
    String strDate = formatter.format(date);

    RowSet rs = null;

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    dataTypes.addElement("String");


    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));
    // String.valueOf on a null string gives the text "null", which would then be sent under the
    // "long" tag.
    dataValues.addElement(String.valueOf(placeHolders.getString("lngAdvBatchNo")));
    dataValues.addElement(strDate);

    try
    {
      rs = dataCtlr.getRowSet(2937, dataTypes, dataValues);

      try
      {
        validatorCtlr.valCheckRowSet(rs);
      }

      catch(Exception e)
      {
        throw new EJBException("Record not found");
      }

    }
    catch (Exception e)
    {
      // As in getRemAdviseHeader, the inner not-found message is replaced by this one.
      throw new EJBException("Datamate:- Record not found");
    }
    return rs;
  }

  public RowSet getVoucher(DHash placeHolders) throws Exception
  {

    RowSet rs = null;

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("String");


    // The batch number comes first here, ahead of bank and branch, unlike the other lookups.
    dataValues.addElement(String.valueOf(placeHolders.getString("lngAdvBatchNo")));
    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));

    try
    {
      rs = dataCtlr.getRowSet(2938, dataTypes, dataValues);

      try
      {
        validatorCtlr.valCheckRowSet(rs);
      }

      catch(Exception e)
      {
        throw new EJBException("Record not found");
      }

    }
    catch (Exception e)
    {
      throw new EJBException("Datamate:- Record not found");
    }
    return rs;
  }

  /**
   * Inserts one debit row into table 2201 for a transfer batch and returns the record number
   * reported for it.
   */
  public int addInstrDebit(DHash placeHolders) throws Exception
  {
    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");

    long   lngBatchNo    = (placeHolders.getLong("lngBatchNo"));
    long   lngSerialNo 		= (placeHolders.getLong("lngSerialNo"));

    String batchCreateDt = formatDate.format((Date) placeHolders.getDate("dtBatchCreateDt"));
    String strBank 			 = placeHolders.getString("strBank");
    String strBranch 		 = placeHolders.getString("strBranch");
    String strModule 		 = placeHolders.getString("strModule");
    String strScheme 		 = placeHolders.getString("strScheme");
    String strAccountNo  = placeHolders.getString("strAccountNo");
    long lngAccountISN = (placeHolders.getLong("lngAccountISN"));
    String strCurCode 	 = placeHolders.getString("strCurrencyCode");
    double dblTranAmt        = (placeHolders.getDouble("dblTxnAmount"));
    double dblXchRate        	= (placeHolders.getDouble("dblExchRate"));
    double dblBaseCurrAmt    = (placeHolders.getDouble("dblLCYEquivalent"));
    String strInstrType  		 = placeHolders.getString("strInstrumentType");
    String strTranIndicator  = placeHolders.getString("strTxnIndicator");
    String strTranStat       = placeHolders.getString("strTxnStatus");
    String strNarr           = placeHolders.getString("strParticulars");
    String oprId          	 = placeHolders.getString("strOperatorID");
    formatDate.format(placeHolders.getDate("dtEnteredTime"));
    String batchCreateTime = getCurrentTime(batchCreateDt);
    // Every debit added here carries this source code.
    String sourceCode    = "TCGC";

    int tableId						= 2201;
    int noOfRep						= 0;

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();

    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    // The 22 types here pair by position with the 22 values below. Positions 3 and 11 are long,
    // and 13 to 15 are double, matching the batch number, the account ISN and the three amounts.
    dataTypes.addElement("String");dataTypes.addElement("String"); dataTypes.addElement("String");
    dataTypes.addElement("String"); dataTypes.addElement("String"); dataTypes.addElement("long");
    dataTypes.addElement("String");dataTypes.addElement("double");dataTypes.addElement("double");
    dataTypes.addElement("double"); dataTypes.addElement("String");
    dataTypes.addElement("String"); dataTypes.addElement("String"); dataTypes.addElement("String");
    dataTypes.addElement("String"); dataTypes.addElement("String"); dataTypes.addElement("String");

    dataValues.addElement(String.valueOf(lngBatchNo));
    // The batch number is sent twice with "%" between, and the batch date is sent twice. Each copy
    // holds its own slot, so removing one misaligns every later value.
    dataValues.addElement("%");
    dataValues.addElement(String.valueOf(lngBatchNo));
    dataValues.addElement(batchCreateDt);
    dataValues.addElement(batchCreateDt);
    dataValues.addElement(strBank);
    dataValues.addElement(strBranch);
    dataValues.addElement(strModule);
    dataValues.addElement(strScheme);
    dataValues.addElement(strAccountNo);
    dataValues.addElement(String.valueOf(lngAccountISN));
    dataValues.addElement(strCurCode);

    dataValues.addElement(String.valueOf(dblTranAmt));//dblTranAmt
    dataValues.addElement(String.valueOf(dblXchRate));//dblXchRate
    dataValues.addElement(String.valueOf(dblBaseCurrAmt));//dblBaseCurrAmt
    dataValues.addElement(strInstrType);
    dataValues.addElement(placeHolders.getString("strTxnIndicator"));//strTranIndicator
    dataValues.addElement(strTranStat);
    dataValues.addElement(sourceCode);
    dataValues.addElement(strNarr);
    dataValues.addElement(oprId);
    dataValues.addElement(batchCreateTime);

    int recNo;

    try
    {

      recNo	= dataCtlr.addNewRecord(tableId,dataTypes, dataValues);

    }
    catch(Exception ex)
    {
      throw new EJBException("Unable to Insert Record in Table");
    }

    // Returns the record number reported by addNewRecord; a failed insert throws instead of
    // returning.
    return recNo;
  }

  /**
   * Inserts a transfer batch header into table 302. The debit and credit totals and last serial
   * numbers come from the batch's TRDR and TRCR rows where those can be read.
   */
  public int addTransferHeader(DHash placeHolders) throws Exception
  {

    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");


    String strBank      = placeHolders.getString("strBank");
    String strBranch    = placeHolders.getString("strBranch");
    String strInstType  = placeHolders.getString("strInstrumentType");
    long   lngBatchNo     = placeHolders.getLong("lngBatchNo");

    // The totals read here are kept only when the matching lookup below fails. The last serial
    // numbers read below are always replaced, either by the lookup or by 1.
    double dblTotDrAmt      = placeHolders.getDouble("dblTotalDebitAmt");
    double dblTotCrAmt      = placeHolders.getDouble("dblTotalCreditAmt");
    String gmtBatchCreateDt = formatDate.format((Date) placeHolders.getDate("dtBatchCreateDate"));
    String dtBatchCreateTm  = "";
    String gmtBatchCreateTm = getCurrentTime(gmtBatchCreateDt);

    long   lngLastSrlNoDr = placeHolders.getLong("lngLastSrlNoDebit");
    long   lngLastSrlNoCr = placeHolders.getLong("lngLastSrlNoCredit");
    String status       = placeHolders.getString("strStatus");
    String strInstrCurr = placeHolders.getString("strInstrumentCurr");
    String oprId        = placeHolders.getString("strOperatorID");
    String strTxnType   = placeHolders.getString("strTxnType");


    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();

    // last debit serial number and debit total of the batch
    try
    {
      dataTypes.addElement("long");
      dataTypes.addElement("String");
      dataValues.addElement(String.valueOf(lngBatchNo));
      dataValues.addElement("TRDR");

      RowSet rs = dataCtlr.getRowSet(156,dataTypes,dataValues);
      rs.next();
      // The first column minus one becomes the last debit serial, so a returned 5 is stored as 4.
      // Any failure here, including a row that cannot be read, sets it to 1 and keeps the caller's
      // debit total.
      lngLastSrlNoDr = rs.getInt(1) - 1L;
      dblTotDrAmt = rs.getDouble(2);

    }
    catch(Exception e1)
    {
      lngLastSrlNoDr = 1;
    }

    // Both vectors are reused for the credit lookup, so they are cleared here even if the debit
    // lookup failed part way. Leftover entries would shift every parameter of the next query.
    dataTypes.clear();
    dataValues.clear();

    // last credit serial number and credit total of the batch
    try
    {
      dataTypes.addElement("long");
      dataTypes.addElement("String");
      dataValues.addElement(String.valueOf(lngBatchNo));
      dataValues.addElement("TRCR");

      RowSet rs = dataCtlr.getRowSet(156,dataTypes,dataValues);
      rs.next();
      // Same rule as the debit side: the first column minus one, or 1 on any failure, and the
      // caller's credit total is kept when the lookup fails.
      lngLastSrlNoCr = rs.getInt(1) - 1L;
      dblTotCrAmt = rs.getDouble(2);
    }
    catch(Exception e2)
    {
      System.out.println(" lngLastSrlNoCredit ========= exc :"+e2);
      lngLastSrlNoCr = 1;
    }
    dataTypes.clear();
    dataValues.clear();
    int recNo;
    int noOfRec = 0;
    int tableId				  = 302;


    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");

    dataValues.addElement(strBank);
    dataValues.addElement(strBranch);
    dataValues.addElement(String.valueOf(lngBatchNo));
    dataValues.addElement(String.valueOf(dblTotDrAmt));
    dataValues.addElement(String.valueOf(dblTotCrAmt));
    dataValues.addElement(gmtBatchCreateDt);
    dataValues.addElement(gmtBatchCreateTm);
    dataValues.addElement(String.valueOf(lngLastSrlNoDr));
    dataValues.addElement(String.valueOf(lngLastSrlNoCr));
    dataValues.addElement(status);
    dataValues.addElement(strInstrCurr);
    dataValues.addElement(oprId);
    dataValues.addElement(strTxnType);
    dataValues.addElement(strInstType);


    try
    {
      recNo			= dataCtlr.addNewRecord(tableId, dataTypes, dataValues);

    }
    catch(Exception ex)
    {
      throw new EJBException("Unable to Insert Record in Table");
    }

    return recNo;

  }

  public RowSet getInstrumentType(String strBank,String strBranch) throws Exception
  {
    RowSet instRs = null;
    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    int tableId = 317;

    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataValues.addElement(strBank);
    dataValues.addElement(strBranch);

    try
    {
      instRs = (RowSet)dataCtlr.getRowSet(tableId,dataTypes,dataValues);
      try
      {
        validatorCtlr.valCheckRowSet(instRs);


      }
      catch(Exception e1)
      {
        throw new EJBException("Record not found");
      }
    }//end try
    catch(Exception e)
    {
        throw new EJBException("Record not found");
    }
    return instRs;
  }

  public RowSet getRegSerialNo(DHash placeHolders) throws Exception
  {
    RowSet regNo 							= null;
    int tableId									= 323;


    String strBank   				= placeHolders.getString("strBank");
    String strStatus         = placeHolders.getString("strInstrumentStatus");



    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");
    dataTypes.addElement("String" );

    dataValues.addElement(strBank);
    dataValues.addElement(strStatus);


    try
    {

      regNo	= dataCtlr.getRowSet(tableId,dataTypes, dataValues);

      try
      {
        validatorCtlr.valCheckRowSet(regNo);

      }

      catch (Exception e)
      {
        throw new EJBException("Record not found");

      }

    }
    catch(Exception e)
    {
        throw new EJBException("Datamate:- Record not found");
    }


    return regNo;


  }

   /**
    * Looks up instrument details by code, currency and series. An empty result raises an
    * EJBException asking for a correct instrument code.
    */
   public RowSet getSelectedInstDetls(String strInstrCode,String strInstrCurrCode,String strInstrSeries) throws Exception
  {
    RowSet instDetls = null;
    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    int tableId = 318;
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");

    dataValues.addElement(strInstrCode);
    dataValues.addElement(strInstrCurrCode);
    dataValues.addElement(strInstrSeries);

    try
    {
      instDetls = (RowSet)dataCtlr.getRowSet(318,dataTypes,dataValues);
      try
      {
      // Reads one row to reject an empty result, then rewinds so the caller starts at the first
      // row. The rewind needs a scrollable rowset; if it fails, that also surfaces as the
      // not-found message below.
      if(!(instDetls.next()))
        {
          throw new SQLException("Record not found");
        }
        else
          instDetls.beforeFirst();

      }
        catch(Exception e1)
        {
          throw new EJBException("Record not found. Please enter Correct Instrument Code");
        }
    }

      catch(Exception e)
      {
          // Rethrown unchanged, so the instrument-code message from the inner catch reaches the
          // caller, unlike the getters that wrap every exception.
          throw e;
      }

      finally
      {
        dataTypes = null;
        dataValues = null;
      }
    return instDetls;
  }

  public RowSet getSelinstRegDetails(DHash placeHolders) throws Exception
  {

    RowSet recs = null;
    int tableId					= 319;

    String strBank 		= placeHolders.getString("strBank");
    String strBranch 		= placeHolders.getString("strBranch");
    String strInstrCode = placeHolders.getString("strInstrCode");
    // The register serial number fills the series slot of this lookup.
    String strInstrSeri = placeHolders.getString("strRegSrlNo");
    Date   dItime = (Date) placeHolders.getDate("dtOfIssue");
    String strInstrStatus= placeHolders.getString("strInstrStatus");
    String strOprId			= placeHolders.getString("strOfficerID");

    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");

  //add issuer details
    String strIBank= placeHolders.getString("strDrawBank");
    String strIBranch= placeHolders.getString("strDrawBranch");
    String strDt = formatDate.format(dItime);


    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");
    dataTypes.addElement("String" );
    dataTypes.addElement("String");
    dataTypes.addElement("Date");
    dataTypes.addElement("String" );
    dataTypes.addElement("String");
    dataTypes.addElement("String" );
    dataTypes.addElement("String" );

    dataValues.addElement(strBank);
    dataValues.addElement(strInstrCode);
    dataValues.addElement(strInstrSeri);
    // The date object itself is sent under the "Date" tag, not formatted text. The branch goes
    // last, after the drawee bank and branch.
    dataValues.addElement(dItime);
    dataValues.addElement(strInstrStatus);
    dataValues.addElement(strIBank);
    dataValues.addElement(strIBranch);
    dataValues.addElement(strBranch);

    try
    {
      recs = dataCtlr.getRowSet(319, dataTypes, dataValues);

      try
      {
        if(!(recs.next()))
          throw new SQLException("Record not found");
        else
          recs.beforeFirst();
      }
      catch(Exception e)
      {
        throw new EJBException("No such Instrument Pending for Authorization");
      }

    }
    catch (Exception e)
    {
      // Rethrown unchanged, so the pending-authorisation message reaches the caller.
      throw e;
    }
    finally
    {
      dataTypes = null;
      dataValues = null;
    }
    return recs;
  }

  public RowSet getTrans(String batchNo,long serialNo) throws Exception
  {
    RowSet rs = null;

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    int tableId = 324;
    dataTypes.addElement("String");
    dataTypes.addElement("long" );



    dataValues.addElement(batchNo);
    dataValues.addElement(String.valueOf(serialNo));

    try
    {
      rs = dataCtlr.getRowSet(tableId,dataTypes,dataValues);
      try
      {
        validatorCtlr.valCheckRowSet(rs);
      }
      catch(Exception e1)
      {
        throw new EJBException("Record not found");
      }
    }
    catch(Exception e)
    {
        // Replaces the inner message, so callers see this text for any failure in the lookup or
        // its check.
        throw new EJBException("Entred Transaction no does not exist");
    }

    return rs;
  }

  /**
   * Calls procedure 9048 to authorise an instrument issue and returns the procedure's result
   * table.
   */
  public Hashtable authIntrumentIssue(DHash placeHolders, LockHandleCtlr lockHandle) throws Exception
  {

    Vector procInputParams = new Vector();
    procInputParams.addElement("String");
    procInputParams.addElement("String");
    procInputParams.addElement("Date");
    procInputParams.addElement("String");
    procInputParams.addElement("String");
    procInputParams.addElement("String");
    procInputParams.addElement("String");
    procInputParams.addElement("long");
    procInputParams.addElement("String");
    procInputParams.addElement("String");
    procInputParams.addElement("String");

    String strDenomination = placeHolders.getString("strDenominationReq");
    Vector procInputValues = new Vector();
    procInputValues.addElement(placeHolders.getString("strBank"));
    procInputValues.addElement(placeHolders.getString("strBranch"));
    procInputValues.addElement(placeHolders.getDate("dtCurrDate"));
    procInputValues.addElement(placeHolders.getString("strAction"));
    procInputValues.addElement(placeHolders.getString("strUserId"));
    procInputValues.addElement(placeHolders.getString("strInstrCode"));
    procInputValues.addElement(strDenomination);

    // A null or any value other than "Y" takes the else branch. Positions 8 and 9 stay batch
    // number then register serial. With denomination the serial slot carries two single-quote
    // characters; without it the batch slot carries "0".
    if (strDenomination!=null && strDenomination.equals("Y"))
    {
      procInputValues.addElement(placeHolders.getString("strXfrBatchNo"));
      procInputValues.addElement("''");
    }
    else
    {
      procInputValues.addElement("0");
      procInputValues.addElement(placeHolders.getString("strRegSrlNo"));
    }

    procInputValues.addElement(placeHolders.getString("strDrawBank"));
    procInputValues.addElement(placeHolders.getString("strDrawBranch"));

    Hashtable result = new Hashtable();

    try
    {
      // Eleven types above pair by position with eleven values. Each branch adds exactly two,
      // which keeps the counts equal.
      result = dataCtlr.callProcedure(9048, procInputParams, procInputValues);
    }

    catch (Exception e)
    {
      // The cause's text is appended to the message, but the cause is not chained to the new
      // exception.
      throw new EJBException("Authorisation Failed. Error :"+e);
    }

    finally
    {
      procInputParams = null;
      procInputValues = null;
    }

    return result;
  }

  public RowSet getInstChrgdetail(String strBank,String strBranch,long lngTablePrimaryKey) throws Exception
  {
    RowSet rs=null;
    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    int tableId = 325;
    dataTypes.addElement("String");
    dataTypes.addElement("String" );
    dataTypes.addElement("long");

    dataValues.addElement(strBank);
    dataValues.addElement(strBranch);
    dataValues.addElement(String.valueOf(lngTablePrimaryKey));



    try{
      rs = (RowSet)dataCtlr.getRowSet(tableId,dataTypes,dataValues);
      // Same probe and rewind as getSelectedInstDetls; the rewind needs a scrollable rowset.
      if(!(rs.next()))
        throw new Exception("Record not found");
      else
        rs.beforeFirst();

    }
    catch (Exception e)
    {
      // This method throws a plain Exception rather than EJBException, so a caller catching only
      // EJBException will not see a missing charge record.
      throw new Exception("Datamate:- Record not found");
    }
     finally{
      dataTypes = null;
      dataValues = null;

    }
    return rs;

  }

  public RowSet getInwardPaymentDetl(DHash placeHolders) throws Exception
  {
    RowSet paymentDet = null;
    int tableId								= 326;
    Vector dataTypes = new Vector();
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String") ;


    Vector dataValues = new Vector();
    String strBank   				= placeHolders.getString("strBank");
    String strBranch         = placeHolders.getString("strBranch");
    String strInstType   		= placeHolders.getString("strInstrumentCode");
    String strInstSeries     = placeHolders.getString("strInstrumentSeries");
    String strInstrNo   		= placeHolders.getString("strInstrumentNo");
    String strRegSrlNo    	= placeHolders.getString("strRegSrlNo");



    dataValues.addElement(strBank);
    dataValues.addElement(strBranch);
    dataValues.addElement(strInstType);
    dataValues.addElement(strInstSeries);
    dataValues.addElement(strInstrNo);
    dataValues.addElement(strRegSrlNo);


    try
    {
      paymentDet = (RowSet) dataCtlr.getRowSet(tableId, dataTypes, dataValues);

      try
      {
        validatorCtlr.valCheckRowSet(paymentDet);

      }
      catch (Exception e)
      {
        throw new EJBException("Record not found");
      }
    }
    catch (Exception e)
    {
        throw new EJBException("Datamate:- Record not found");
    }
    finally
    {
      dataTypes = null;
      dataValues = null;
    }


    return paymentDet;


  }

}
