package dm.ejb.bills;

import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.trans.InwardClearingCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillsRegister;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that records bills and cheques with their merchandise lines. It checks pending
 * items, cheque amounts and accounts through the data, validator and inward-clearing controllers.
 */
public class BillCtlrEJB implements SessionBean
{
  public static Class beanClass;

  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;
  private InwardClearingCtlr inwardClearingCtlr;

  private String billTypeCode = "C";

  /**
   * Parses the instant-credit date in addFIBC; it must be set before that method runs.
   */
  private SimpleDateFormat dateFormat;

  /**
   * Builds one BillsRegister row from the request hash and inserts it, returning the value from
   * insertPO.
   */
  public int addFIBC(DHash hash) throws Exception
  {
    int iRet = 0;
    int queryId = 6109;
    System.out.println("+++++++++++ inside ADDFIBC METHOD >>>>>>>>>>");
    
    
    Vector dataTypes = new Vector();
    Vector values = new Vector();
    // Formats as day, abbreviated month name and four-digit year; the month name follows the
    // default locale.
    SimpleDateFormat DUEFORM = new SimpleDateFormat("dd-MMM-yyyy");

    String bank = hash.getString("strBank");
    String branch = hash.getString("strBranch");
    String billChequeType = hash.getString("strBillChequeType");
    String billScheme = hash.getString("strBillScheme");
    String billSerialNo = hash.getString("strBillSrlNo");
    String billMode = hash.getString("strBillMode");
    // hash.getDate must return a java.sql.Date or this cast fails. Each date read this way must be
    // non-null, since it is formatted straight away; a missing date is sent as the marker instead.
    java.sql.Date enteredDate = (java.sql.Date)hash.getDate("dtEnteredDate");
    String strParseEnterd = DUEFORM.format(enteredDate);
    String billNo = hash.getString("strBillNo");
    java.sql.Date billDate = (java.sql.Date)hash.getDate("strBillDate");
    String strParseBillDt = DUEFORM.format(billDate);
    String dueDateFrom = hash.getString("strDueDateFrom");
    java.sql.Date acceptanceDate = (java.sql.Date)hash.getDate("dtAcceptanceDate");
    String strParseAccDate = DUEFORM.format(acceptanceDate);
    // java.sql.Date's old constructor adds 1900 to the year, and day 0 rolls back to the last day
    // of the previous month, so this is a fixed date long before any real bill. A caller marks a
    // missing acceptance or due date by sending exactly this value, and the formatted text is then
    // blanked. equals compares the millisecond value, so the caller must build the marker the same
    // way and in the same time zone.
    java.sql.Date emptyDate = new Date(-1900,00,00);
    if(acceptanceDate.equals(emptyDate))
    {
      strParseAccDate = "";
    }
    String sightOrUsance = hash.getString("strSightOrUsance");
    int usanceDays = hash.getInt("intUsanceDays");
    double billAmt = hash.getDouble("dblBillAmount");
    String currencyId = hash.getString("strCurrencyID");
    double exchRate = hash.getDouble("dblExchangeRate");
    double localCurrEq = hash.getDouble("dblLCYequivalent");
    java.sql.Date dueDate = (java.sql.Date)hash.getDate("strDueDate");
    String strParseDueDt = DUEFORM.format(dueDate);
    if(dueDate.equals(emptyDate))
    {
      strParseDueDt = "";
    }
    String customerOf = hash.getString("strCustomerOf");
    String customerModule = hash.getString("strCustomerModule");
    String customerScheme = hash.getString("strCustomerScheme");
    String customerAcctNo = hash.getString("strCustomerAcctNo");
    long customerISN = hash.getLong("lngCustomerISN");
    String customerName = hash.getString("strCustomerName");
    String customerAdd1 = hash.getString("strCustomerAdd1");
    String customerAdd2 = hash.getString("strCustomerAdd2");
    String customerAdd3 = hash.getString("strCustomerAdd3");
    String customerPinCode = hash.getString("strCustomerPinCode");
    String customerCity = hash.getString("strCustomerCity");
    String customerState = hash.getString("strCustomerState");
    String customerCountry = hash.getString("strCustomerCountry");
    String draweeName = hash.getString("strDraweeName");
    String draweeAdd1 = hash.getString("strDraweeAdd1");
    String draweeAdd2 = hash.getString("strDraweeAdd2");
    String draweeAdd3 = hash.getString("strDraweeAdd3");
    String draweePincode = hash.getString("strDraweePincode");
    String draweeCity = hash.getString("strDraweeCity");
    String chargesFrom = hash.getString("strChargesFrom");
    String otherBkRefNo = hash.getString("strOtherBkRefNo");
    double otherBankCharges = hash.getDouble("dblOtherBankCharges");
    String billEntryAuthReqd = hash.getString("strBillEntryAuthReqd");

    // Any value other than "N" (ignoring case), including a missing flag, keeps the status the
    // caller supplied. Only "N" forces "EA".
    String status = null;
    if(billEntryAuthReqd != null && billEntryAuthReqd.equalsIgnoreCase("N"))
    {
      status = "EA";
    }
    else
    {
      status = hash.getString("strBillStatus");
    }

    String billCheque = hash.getString("strBillCheque");

    String sentReceiveBank = hash.getString("strSentReceiveBank");
    String sentReceiveBankName = hash.getString("strSentReceiveBankName");
    String sentReceiveBranch = hash.getString("strSentReceiveBranch");
    String sentReceiveBranchName = hash.getString("strSentReceiveBranchName");
    String sentReceiveBrAdd1 = hash.getString("strSentReceiveBrAdd1");
    String sentReceiveBrAdd2 = hash.getString("strSentReceiveBrAdd2");
    String sentReceiveBrAdd3 = hash.getString("strSentReceiveBrAdd3");
    String sentReceivePinCode = hash.getString("strSentReceivePinCode");
    String sentReceiveBrCity = hash.getString("strSentReceiveBrCity");

    String draweeBank = hash.getString("strDraweeBank");
    String draweeBankName = hash.getString("strDraweeBankName");
    String draweeBranch = hash.getString("strDraweeBranch");
    String draweeBranchName = hash.getString("strDraweeBranchName");
    String draweeBrAdd1 = hash.getString("strDraweeBrAdd1");
    String draweeBrAdd2 = hash.getString("strDraweeBrAdd2");
    String draweeBrAdd3 = hash.getString("strDraweeBrAdd3");
    String draweeBrCity = hash.getString("strDraweeBrCity");
    String draweeBrPinCode = hash.getString("strDraweeBrPinCode");
    String draweeState = hash.getString("strDraweeState");
    String draweeBrCountry = hash.getString("strDraweeBrCountry");

    String waiverReason = hash.getString("strWaiverReason");
    String enterUserID = hash.getString("strEnterUserID");
    int intBuyerSellerCode = hash.getInt("intBuyerSellerCode");
    long billTempBatchNo = hash.getLong("lngTempBatchNo");

    String shippingCompanyName = hash.getString("strCarrierName");
    String portOfLoading = hash.getString("strPortFrom");
    String portOfUnloading = hash.getString("strPortTo");
    int graceDays = hash.getInt("intGraceDays");
    String state = hash.getString("strDrawerState");
    String country = hash.getString("strDrawerCountry");

    java.sql.Date dispatchDate = (java.sql.Date)hash.getDate("dtDispatchDt");
    String strParseDispDt = DUEFORM.format(dispatchDate);
    // This is the same marker as emptyDate, here checked against the dispatch date.
    java.sql.Date emptyDispDt = new Date(-1900,00,00);
    if(dispatchDate.equals(emptyDispDt))
    {
      strParseDispDt = "";
    }
    String sentReceiveBrCountry = hash.getString("strSentReceiveBrCountry");
    String sentReceiveBrState = hash.getString("strSentReceiveBrState");
    String exporterBankCode = hash.getString("strExporterBankCode");
    String exporterBankName = hash.getString("strExporterBankName");
    String exporterBranchCode = hash.getString("strExporterBranchCode");
    String exporterBranchName = hash.getString("strExporterBranchName");
    String exporterBrAdd1 = hash.getString("strExporterBrAdd1");
    String exporterBrAdd2 = hash.getString("strExporterBrAdd2");
    String exporterBrAdd3 = hash.getString("strExporterBrAdd3");
    String exporterBrCity = hash.getString("strExporterBrCity");
    String exporterBrPin = hash.getString("strExporterBrPin");
    String exporterBrState = hash.getString("strExporterBrState");
    String exporterBrCountry = hash.getString("strExporterBrCountry");
    double contraFormAmt = hash.getDouble("dblCFromAmount");

    String instantCredit = hash.getString("strInstantCr");
    String finalDate = hash.getString("strInstantCrDt");
    String fastCollection = hash.getString("strFastCollection");
    String customerId = hash.getString("strCustomerId");

    // From here on the keys are optional: a missing key leaves "" for text or 0.0 for amounts. The
    // keys above are read whether or not they are present.
    String strOBCDraweeName = "";
    if (hash.containsKey("strOBCDraweeName"))
    {
      strOBCDraweeName = hash.getString("strOBCDraweeName");
    }

    String strOBCDraweeAdd1 = "";
    if (hash.containsKey("strOBCDraweeAdd1"))
    {
      strOBCDraweeAdd1 = hash.getString("strOBCDraweeAdd1");
    }

    String strOBCDraweeAdd2 = "";
    if (hash.containsKey("strOBCDraweeAdd2"))
    {
      strOBCDraweeAdd2 = hash.getString("strOBCDraweeAdd2");
    }

    String strOBCDraweeAdd3 = "";
    if (hash.containsKey("strOBCDraweeAdd3"))
    {
      strOBCDraweeAdd3 = hash.getString("strOBCDraweeAdd3");
    }

    String strOBCDraweeCity = "";
    if (hash.containsKey("strOBCDraweeCity"))
    {
      strOBCDraweeCity = hash.getString("strOBCDraweeCity");
    }

    String strOBCDraweePincode = "";
    if (hash.containsKey("strOBCDraweePincode"))
    {
      strOBCDraweePincode = hash.getString("strOBCDraweePincode");
    }

    String strOBCDraweeState = "";
    if (hash.containsKey("strOBCDraweeState"))
    {
      strOBCDraweeState = hash.getString("strOBCDraweeState");
    }

    String strOBCDraweeCountry = "";
    if (hash.containsKey("strOBCDraweeCountry"))
    {
      strOBCDraweeCountry = hash.getString("strOBCDraweeCountry");
     
    }

    String strLCSrlNo = "";
    if (hash.containsKey("strLCSrlNo"))
    {
      strLCSrlNo = hash.getString("strLCSrlNo");
    }

    String strLCScheme = "";
    if (hash.containsKey("strLCScheme"))
    {
      strLCScheme = hash.getString("strLCScheme");
    }

    double dblAdvAmt = 0.0;
    if (hash.containsKey("dblAdvAmt"))
    {
      dblAdvAmt = hash.getDouble("dblAdvAmt");
    }

    double dblMarginPc = 0.0;
    if (hash.containsKey("dblMarginPc"))
    {
      dblMarginPc = hash.getDouble("dblMarginPc");
    }

    double dblExMargin = 0.0;
    if (hash.containsKey("dblExMargin"))
    {
      dblExMargin = hash.getDouble("dblExMargin");
    }
    
    double dblRegMargin = 0.0;
    if (hash.containsKey("dblRegMargin"))
    {
      dblRegMargin = hash.getDouble("dblRegMargin");
    }
    
    String strNostraAgent = "";
    if (hash.containsKey("strNostraAgent"))
    {
      strNostraAgent = hash.getString("strNostraAgent");
    }
    
    String strSeries = "";
    if (hash.containsKey("strSeries"))
    {
      strSeries = hash.getString("strSeries");
    }
    
    String strBillsUnder = "";
    if (hash.containsKey("strBillsUnder"))
    {
      strBillsUnder = hash.getString("strBillsUnder");
    }

    BillsRegister billReg = new BillsRegister();
    billReg.setBank(bank);
    billReg.setBranch(branch);
    billReg.setBillSerialNo(billSerialNo);
    billReg.setBillChequeType(billChequeType);
    billReg.setBillScheme(billScheme);
    billReg.setBillMode(billMode);
    billReg.setEnteredDate(enteredDate);
    billReg.setBillNo(billNo);
    billReg.setBillDate(billDate);
    billReg.setDueDateFrom(dueDateFrom);

    // The acceptance date is only stored for usance bills
    if (sightOrUsance.equals("U"))
    {
      billReg.setAcceptanceDate(acceptanceDate);
    }
    billReg.setSightOrUsance(sightOrUsance);
    billReg.setUsanceDays(usanceDays);
    billReg.setBillAmount(billAmt);
    billReg.setCurrencyCode(currencyId);
    billReg.setExchangeRate(exchRate);
    billReg.setLocalCurrencyEquivalent(localCurrEq);

    // billCheque and sightOrUsance are compared without a null check, so both keys must be
    // present.
    if (billCheque.equals("B") && sightOrUsance.equals("U"))
    {
      billReg.setDueDate(dueDate);
    }
    billReg.setCustOf(customerOf);
    billReg.setCustModule(customerModule);
    billReg.setCustScheme(customerScheme);
    billReg.setCustAcctNo(customerAcctNo);
    billReg.setCustAcctIsn(customerISN);
    billReg.setCustName(customerName);
    billReg.setCustAddr1(customerAdd1);
    billReg.setCustAddr2(customerAdd2);
    billReg.setCustAddr3(customerAdd3);
    billReg.setCustCity(customerCity);
    billReg.setCustPin(customerPinCode);
    billReg.setCustState(customerState);
    billReg.setCustCountry(customerCountry);
    // The hash's drawee name and address keys fill the drawer columns. The record's drawee columns
    // come from the optional strOBCDrawee* keys below, and the drawer branch columns come from the
    // exporter keys.
    billReg.setDrawerName(draweeName);
    billReg.setDrawerAddr1(draweeAdd1);
    billReg.setDrawerAddr2(draweeAdd2);
    billReg.setDrawerAddr3(draweeAdd3);
    billReg.setDrawerPincode(draweePincode);
    billReg.setDrawerCity(draweeCity);
    billReg.setOtherBankReferenceNo(otherBkRefNo);
    billReg.setChargesFrom(chargesFrom);
    billReg.setOtherBankCharges(otherBankCharges);
    billReg.setBillStatus(status);
    billReg.setBillCheque(billCheque);
    billReg.setSentRecordBank(sentReceiveBank);
    billReg.setSentRecordBankName(sentReceiveBankName);
    billReg.setSentRecordBranch(sentReceiveBranch);
    billReg.setSentRecordBranchName(sentReceiveBranchName);
    billReg.setSentRecordBranchAddrs1(sentReceiveBrAdd1);
    billReg.setSentRecordBranchAddrs2(sentReceiveBrAdd2);
    billReg.setSentRecordBranchAddrs3(sentReceiveBrAdd3);
    billReg.setSentRecordBranchPincode(sentReceivePinCode);
    billReg.setSentRecordBranchCity(sentReceiveBrCity);
    billReg.setDraweeBank(draweeBank);
    billReg.setDraweeBankName(draweeBankName);
    billReg.setDraweeBranch(draweeBranch);
    billReg.setDraweeBranchName(draweeBranchName);
    billReg.setDraweeBranchAddr1(draweeBrAdd1);
    billReg.setDraweeBranchAddr2(draweeBrAdd2);
    billReg.setDraweeBranchAddr3(draweeBrAdd3);
    billReg.setDraweeBranchCity(draweeBrCity);
    billReg.setDraweeBranchPincode(draweeBrPinCode);
    billReg.setDraweeBranchCountry(draweeBrCountry);
    billReg.setDraweeBranchState(draweeState);
    billReg.setWaiverReason(waiverReason);
    billReg.setEnteredUserId(enterUserID);
    
    billReg.setPortFrom(portOfLoading);
    billReg.setPortTo(portOfUnloading);
    billReg.setCarrierName(shippingCompanyName);
    billReg.setBuyerSellerCode(intBuyerSellerCode);
    billReg.setTempBatchNo(billTempBatchNo);
    billReg.setGraceDays(graceDays);
    billReg.setDrawerState(state);
    billReg.setDrawerCountry(country);
    if (sightOrUsance.equals("U"))
    {
      billReg.setDispatchDate(dispatchDate);
    }

    billReg.setSentRecordBranchState(sentReceiveBrState);
    billReg.setSentRecordBranchCountry(sentReceiveBrCountry);
    billReg.setDrawerBank(exporterBankCode);
    billReg.setDrawerBankName(exporterBankName);
    billReg.setDrawerBranch(exporterBranchCode);
    billReg.setDrawerBranchName(exporterBranchName);
    billReg.setDrawerBranchAddr1(exporterBrAdd1);
    billReg.setDrawerBranchAddr2(exporterBrAdd2);
    billReg.setDrawerBranchAddr3(exporterBrAdd3);
    billReg.setDrawerBranchCity(exporterBrCity);
    billReg.setDrawerBranchPin(exporterBrPin);
    billReg.setDrawerBranchCountry(exporterBrCountry);
    billReg.setDrawerBranchState(exporterBrState);
    billReg.setContraFormAmount(contraFormAmt);

    // instant credit, final date of instant credit and fast collection flag
    billReg.setInstantCredit(instantCredit);



    // The instant-credit date is parsed only when it is non-empty, using the bean's dateFormat
    // field, which must be set by then. A ParseException propagates and nothing is inserted.
    if (finalDate != null && finalDate.length() > 0 && !finalDate.equals(""))
    {
      billReg.setInstantCreditDate(
        DateUtil.parseSqlDate(dateFormat.parse(finalDate)));
    }

    // The flag starts at false, so any value other than "Y" (ignoring case) stores false.
    // forceUpdate follows both branches, so it also covers a false value. A missing
    // strFastCollection fails on the null.
    billReg.setIsFastCollection(false);
    if (fastCollection.equalsIgnoreCase("Y"))
    {
      billReg.setIsFastCollection(true);
    }
    billReg.forceUpdate("isFastCollection");

    billReg.setCustId(customerId);


    billReg.setDraweeName(strOBCDraweeName);
    billReg.setDraweeAddr1(strOBCDraweeAdd1);
    billReg.setDraweeAddr2(strOBCDraweeAdd2);
    billReg.setDraweeAddr3(strOBCDraweeAdd3);
    billReg.setDraweeCity(strOBCDraweeCity);
    billReg.setDraweePincode(strOBCDraweePincode);
    billReg.setDraweeState(strOBCDraweeState);
    billReg.setDraweeCountry(strOBCDraweeCountry);
    billReg.setLetterOfCreditScheme(strLCScheme);
    billReg.setLetterOfCreditRecordSerialNo(strLCSrlNo);
    billReg.setPurchaseAmount(dblAdvAmt);
    billReg.setMarginPercentage(dblMarginPc);
    billReg.setRegularMargin(dblRegMargin);
    billReg.setExcessMargin(dblExMargin);
    billReg.setNostroAgent(strNostraAgent);
    billReg.setSeries(strSeries);
    billReg.setBillsUnder(strBillsUnder);
    

    // This runs after the usance-only blocks, so cheques ("C") always store dispatch and
    // acceptance dates, even sight items and marker values.
    if (billCheque.equals("C"))
    {
      billReg.setDispatchDate(dispatchDate);
      billReg.setAcceptanceDate(acceptanceDate);
    }
    // Only the presence of the FromOBCEntry key counts, not its value. For cheques the due date
    // becomes the entered date. The usance due-date branch above applies only to bills ("B"), so
    // the two never both set it.
    if(hash.containsKey("FromOBCEntry") && billCheque.equals("C"))
    {
        billReg.setDueDate(enteredDate);
    }

    // Only SQLException is wrapped, naming the target table; other failures reach the caller
    // unchanged.
    try
    {
      iRet = getDataMgr().insertPO(billReg);
    }
    catch (SQLException sqe)
    {
      throw new DMEjbException(new ExCode("error.ins.table",
          new Object[]
          {
          billReg.getTableName()}
          ), sqe);
    }

    System.out.println(
        "^^^^^^^^^DATATYPES^^^^^^^^^^" + dataTypes);
    System.out.println(
        "^^^^^^^^VALUES^^^^^^^^^^"
        + values);

    return iRet;
  }

  /**
   * Checks that a cheque is pending for the batch and validates its status
   */

  public RowSet checkValidCheque(DHash hash) throws Exception
  {
    RowSet rowSet = null;

    try
    {
      // Any failure of the lookup is reported as "no cheque pending", and the original exception
      // is dropped.
      rowSet = getBillsNotBaseCurrency(hash);
    }
    catch (Exception e)
    {
      throw new EJBException(" There is no Cheque Pending For This Batch");
    }

    try
    {
      // The row set is returned only if the status check passes. The check's message is kept, but
      // not its type or cause.
      validatorCtlr.valChequeStat(rowSet);
    }
    catch (Exception e)
    {
      throw new EJBException(e.getMessage());
    }

    return rowSet;
  }

  /**
   * Checks that a bill is pending for the batch and validates its status
   */

  public RowSet checkBillvalidation(DHash hash) throws Exception
  {
    RowSet rowSet = null;

    try
    {
      // This follows the same pattern as checkValidCheque, but with the bill status check.
      rowSet = getBillsNotBaseCurrency(hash);
    }
    catch (Exception e)
    {
      throw new EJBException(" There is no Bill Pending For This Batch");
    }

    try
    {
      validatorCtlr.valStatus(rowSet);
    }
    catch (Exception e)
    {
      throw new EJBException(e.getMessage());
    }

    return rowSet;
  }

  /**
   * Checks that the cheque exists and that its realisation amount does not
   * exceed the amount to realise
  */

   public boolean chequeValidCheque(DHash hash) throws Exception
   {
     RowSet rowSet = null;

     try
     {
       // No row means the cheque is rejected. The exception thrown here passes through the catch
       // below unchanged.
       rowSet = getBillsNotBaseCurrency(hash);
       if(!rowSet.next())
         throw new EJBException("This Cheque is not a valid FOCC");
       }
      catch (Exception e)
      {
        throw e;
      }

      // Equal amounts pass; only a realisation amount above the amount to realise is rejected.
      // Both keys must be present.
      if( hash.getDouble("dblChqRealAmt") > hash.getDouble("dblAmtToReal") )
        throw new EJBException(" Cheque Realisation amount cannot be greater then Amount to realise");

      return true;
}


  /**
   * Delete merchandize details
   *
   * @param hash
   *            DHash
   * @return boolean
   */
  public boolean deleteMerchandiseDetails(DHash hash) throws Exception
  {
    String strBank = hash.getString("strBank");
    String strBranch = hash.getString("strBranch");
    String strBillChqType = hash.getString("strBillChqType");
    String strBillScheme = hash.getString("strBillScheme");
    String strBillSrlNo = hash.getString("strBillSrlNo");
    int queryId = 6137;
    Vector dataTypes = new Vector();
    Vector values = new Vector();
    // The five String binds go in the order bank, branch, bill/cheque type, scheme, serial, which
    // must match the parameters of query 6137. The type comes from "strBillChqType", not the
    // "strBillChequeType" key that addFIBC reads.
    dataTypes.add("String");
    values.add(strBank);
    dataTypes.add("String");
    values.add(strBranch);
    dataTypes.add("String");
    values.add(strBillChqType);
    dataTypes.add("String");
    values.add(strBillScheme);
    dataTypes.add("String");
    values.add(strBillSrlNo);

    try
    {
      dataCtlr.deleteRecord(queryId,dataTypes,values);
    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }

    return true;
  }


  /**
   * getMerchandiseDetails
   *
   * @param hash
   *            DHash
   * @return RowSet
   */
  public RowSet getMerchandiseDetails(DHash hash) throws Exception
  {
    String strBank = hash.getString("strBank");
    String strBranch = hash.getString("strBranch");
    String strBillChqType = hash.getString("strBillChqType");
    String strBillScheme = hash.getString("strBillScheme");
    String strBillSrlNo = hash.getString("strBillSrlNo");
    // This uses the same five binds, in the same order, as the delete. Errors are rewrapped with
    // their message only.
    int queryId = 6139;
    Vector dataTypes = new Vector();
    Vector values = new Vector();
    dataTypes.add("String");
    values.add(strBank);
    dataTypes.add("String");
    values.add(strBranch);
    dataTypes.add("String");
    values.add(strBillChqType);
    dataTypes.add("String");
    values.add(strBillScheme);
    dataTypes.add("String");
    values.add(strBillSrlNo);
    try
    {
      return dataCtlr.getRowSet(queryId,dataTypes,values);
    }
    catch(Exception e)
    {
      throw new EJBException(e.getMessage());
    }


  }

  /**
   *
   * @throws Exception
   * @param hash
   *            DHash
   * @param alMerchandise
   *            ArrayList
   * @return boolean
   */
  public boolean insertMerchandiseDet(DHash hash
                                      ,
                                      ArrayList alMerchandise) throws Exception
  {

    String strBank = hash.getString("strBank");
    String strBranch = hash.getString("strBranch");
    String strBillChqType = hash.getString("strBillChqType");
    String strBillScheme = hash.getString("strBillScheme");
    String strBillSrlNo = hash.getString("strBillSrlNo");
    DHash dhTemp;
    String strITCHSCode;
    String strMerchandiseDesc;
    Vector dataTypes = new Vector();
    Vector values = new Vector();

    int queryId = 6138;
    int intCnt = 0;
    // An empty list inserts nothing and still returns true. Every element must be a DHash.
    if (alMerchandise.size() > 0)
    {
      while (intCnt < alMerchandise.size())
      {
        dhTemp = (DHash) alMerchandise.get(intCnt);
        strITCHSCode = dhTemp.getString("strITCHSCode");
        strMerchandiseDesc = dhTemp.getString("strMerchandiseDesc");
        // New vectors are made for each item, so each insert gets exactly seven binds instead of
        // adding to the previous row's.
        dataTypes = new Vector();
        values = new Vector();
        dataTypes.add("String");
        values.add(strBank);
        dataTypes.add("String");
        values.add(strBranch);
        dataTypes.add("String");
        values.add(strBillChqType);
        dataTypes.add("String");
        values.add(strBillScheme);
        dataTypes.add("String");
        values.add(strBillSrlNo);
        dataTypes.add("String");
        values.add(strITCHSCode);
        dataTypes.add("String");
        values.add(strMerchandiseDesc);

        // Each item is its own insert. If one fails, this method does not remove the rows already
        // added by earlier passes.
        try
        {
          dataCtlr.addNewRecord(queryId,dataTypes,values);
        }
        catch(Exception e)
        {
          throw new EJBException(e.getMessage());
        }
        intCnt++;
      }
    }
    return true;
  }

  /**
   * validate valid Account
   *
   * @throws Exception
   * @param strBank String
   * @param strBranch String
   * @param strCustModule String
   * @param strCustScheme String
   * @param strCustAcctno String
   * @param strTransType String
   * @param dblCustISN long
   * @return ArrayList
   */
  public ArrayList valAccount(String strBank,
                              String strBranch,
                              String strCustModule, String strCustScheme,
                              String strCustAcctno,
                              String strTransType, long dblCustISN) throws
      Exception
  {
      ArrayList resultsAL = new ArrayList();
      boolean Flag=true;

      // The ISN is passed boxed as a Long despite the dbl prefix, and blnFlag is always true here.
      Hashtable accountHash = new Hashtable();
      accountHash.put("Bank",strBank);
      accountHash.put("Branch",strBranch);
      accountHash.put("Module",strCustModule);
      accountHash.put("Scheme",strCustScheme);
      accountHash.put("AccountNo",strCustAcctno);
      accountHash.put("TRANSTYPE", strTransType);
      accountHash.put("AccountISN", new Long(dblCustISN));
      accountHash.put("blnFlag",new Boolean(Flag));
      try
        {
           resultsAL = inwardClearingCtlr.performAccountValidation(accountHash);
        }
      catch(Exception e){
        // Only the message of a validation failure is kept; its type and cause are dropped.
        throw new EJBException(e.getMessage());
      }

      return resultsAL;

}


}
