package dm.ejb.bills;

import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillsRegister;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;

/**
 * Session bean that writes bill data. updateBillsRegister saves a full bills register row through
 * a persistent object, and updateFOBCTransferHeader updates a transfer header row through a
 * numbered statement.
 */
public class BillCtlrEJB implements SessionBean
{
    private DataCtlr dataCtlr ;
    private MainCtlrHome mainCtlrHome ;
    private String  className = "C";
    /**
     * Used by updateFOBCTransferHeader. It must be set before that method runs, or format throws
     * NullPointerException. updateBillsRegister declares its own local formatter, which hides this
     * field.
     */
    private SimpleDateFormat formatter ;

    /**
     * Method to update bills register
     * @param cDHash it includes all fields of bills register
     * @throws Exception db exception
     * @return int
     */
    public int updateBillsRegister(DHash cDHash) throws Exception
    {
      // Every value is read from cDHash and formatted before any write, so a bad input aborts the
      // call with nothing written. Date keys must hold non-null values, because
      // SimpleDateFormat.format throws NullPointerException on null. The keys strOBCtoBP,
      // strShortRlsn and strFastCollection must hold non-null strings, because equalsIgnoreCase is
      // called on them.
      int index = 6002, intinstant1 = 0;

      Vector pVector = new Vector(), dVector = new Vector();
      // Local instance for this method only. The pattern gives a two-digit day, an abbreviated
      // month name in the default locale, and a four-digit year, separated by hyphens.
      SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
      //// Populate Data
      String strBillChequeType = cDHash.getString("strBillChequeType");
      String strBillScheme = cDHash.getString("strBillScheme");
      String strBillMode = cDHash.getString("strBillMode");
      // The cast needs getDate to return a java.sql.Date. Any other Date subtype throws
      // ClassCastException here.
      java.sql.Date dtEnterDate  = (java.sql.Date )cDHash.getDate("dtEnteredDate");
      String strEnterDate = formatter.format(dtEnterDate);
      String strBillNo = cDHash.getString("strBillNo");
      java.sql.Date dtBillDate = (java.sql.Date )cDHash.getDate("dtBillDate");
      String strBillDate = formatter.format(dtBillDate);
      String strDueDateFrom = cDHash.getString("strDueDateFrom");
      java.sql.Date dtAcceptDate  = (java.sql.Date )cDHash.getDate("dtAcceptanceDate");
      String strAcceptDate = formatter.format(dtAcceptDate);
      String strInstantCredit = cDHash.getString("strInstantCredit");
      java.sql.Date dtInstantCreditDate = (java.sql.Date )cDHash.getDate("dtInstantCreditDt");
      String strInstantCreditDate = formatter.format(dtInstantCreditDate);
      String strSightOrUsance = cDHash.getString("SightOrUsance");
      int intUsanceDays = cDHash.getInt("intUsanceDays");
      int intGraceDays = cDHash.getInt("intGraceDays");
      double dblBillAmount = cDHash.getDouble("dblBillAmount");
      String strBillCurrencyCode = cDHash.getString("strCurrencyCode");
      double dblExchangeRate = cDHash.getDouble("dblExchangeRate");
      double dblLCYEquiBillAmount = cDHash.getDouble("dblLCYequivalent");
      java.sql.Date dtBillDueDate = (java.sql.Date )cDHash.getDate("dtDueDate");
      String strDueDate = formatter.format(dtBillDueDate);
      java.sql.Date dtBillDispatchDate = (java.sql.Date )cDHash.getDate("dtDispatchDt");
      String strBillDispatchDate = formatter.format(dtBillDispatchDate);
      // The local names do not follow the hash keys. The value under dblMarginPercent goes to
      // setMarginPercentage, and the value under dblRegularMargin goes to setRegularMargin. The
      // key decides the column, not the variable name.
      double dblMarginRegular = cDHash.getDouble("dblMarginPercent");
      double dblMarginTemporary = cDHash.getDouble("dblRegularMargin");
      double dblMarginExcess = cDHash.getDouble("dblExcessMargin");
      String strSanctionDetails = cDHash.getString("strSanctionDetls");
      String strObcScheme = cDHash.getString("strOBCscheme");
      int intObcSerialNo = cDHash.getInt("intOBCsrlNo");
      String strIsObcToBp = cDHash.getString("strOBCtoBP");
      String strPurchaseType = cDHash.getString("strPurchaseType");
      int intLetterOfCreditSNo = cDHash.getInt("intLCrecdSrlNo");
      String strCustModuleId = cDHash.getString("strCustomerModule");
      String strCustSchemeId = cDHash.getString("strCustomerScheme");
      String strCustAcNo = cDHash.getString("strCustomerAcctNo");
      long lngCustAcIsn = cDHash.getLong("lngCustomerISN");
      String strCustName = cDHash.getString("strCustomerName");
      String strCustAddr1 = cDHash.getString("strCustomerAdd1");
      String strCustAddr2 = cDHash.getString("strCustomerAdd2");
      String strCustAddr3 = cDHash.getString("strCustomerAdd3");
      String strCustCity = cDHash.getString("strCustomerCity");
      String strCustPinCode = cDHash.getString("strCustomerPin");
      String strCustState = cDHash.getString("strCustomerState");
      String strCustCountry = cDHash.getString("strCustomerCountry");
      String strDraweeName = cDHash.getString("strDraweeName");
      String strDraweeCustId = cDHash.getString("strDraweeCustID");
      String strDraweeAddr1  = cDHash.getString("strDraweeAdd1");
      String strDraweeAddr2  = cDHash.getString("strDraweeAdd2");
      String strDraweeAddr3  = cDHash.getString("strDraweeAdd3");
      String strDraweeCity  = cDHash.getString("strDraweeCity");
      String strDraweePincode  = cDHash.getString("strDraweePinCode");
      String strDraweeState  = cDHash.getString("strDraweeState");
      String strDraweeCountry   = cDHash.getString("strDraweeCountry");
      String strDraweeBank  = cDHash.getString("strDraweeBank");
      String strDraweeBankName  = cDHash.getString("strDraweeBankName");
      String strDraweeBranch  = cDHash.getString("strDraweeBranch");
      String strDraweeBranchName  = cDHash.getString("strDraweeBranchName");
      String strDraweeBranchAddr1   = cDHash.getString("strDraweeBrAdd1");
      String strDraweeBranchAddr2   = cDHash.getString("strDraweeBrAdd2");
      String strDraweeBranchAddr3   = cDHash.getString("strDraweeBrAdd3");
      String strDraweeBranchCity   = cDHash.getString("strDraweeBrCity");
      String strDraweeBranchPincode   = cDHash.getString("strDraweeBrPinCode");
      String strDraweeBranchState   = cDHash.getString("strDraweeBrState");
      String strDraweeBranchCountry   = cDHash.getString("strDraweeBrCountry");
      String strDrawerName = cDHash.getString("strDrawerName");
      String strDrawerAddr1 = cDHash.getString("strDrawerAdd1");
      String strDrawerAddr2 = cDHash.getString("strDrawerAdd2");
      String strDrawerAddr3 = cDHash.getString("strDrawerAdd3");
      String strDrawerCity = cDHash.getString("strDrawerCity");
      String strDrawerPincode = cDHash.getString("strDrawerPincode");
      String strDrawerState = cDHash.getString("strDrawerState");
      String strDrawerCountry = cDHash.getString("strDrawerCountry");
      // The key is looked up exactly as written, trailing space included. A caller storing it
      // under "strChargesFrom" without the space will not match it.
      String strChargesFrom = cDHash.getString("strChargesFrom ");
      double dblChargedInFCY = cDHash.getDouble("dblChargeInFx");
      double dblContraFormAmount = cDHash.getDouble("dblCformAmount");
      double dblDiscountAmount = cDHash.getDouble("dblDiscountAmount");
      double dblOtherBankCharges = cDHash.getDouble("dblOtherBankCharges");
      String strBillLiabilityStatus = cDHash.getString("strBillStatus");
      java.sql.Date dtRealisationDate = (java.sql.Date) cDHash.getDate("dtRealisationDate");
      String strRealisationDate  = formatter.format(dtRealisationDate);
      double dblRealisedAmount = cDHash.getDouble("dblRealisedAmount");
      int intInstrumentCodes = cDHash.getInt("intInstrumentCode");
      String strShortRealisation = cDHash.getString("strShortRlsn");

      String strBillChequeStatusFlag = cDHash.getString("strBillCheque");
      long lngRealisationBatchNo = cDHash.getLong("lngRlsnBatchNo");
      java.sql.Date dtRealisationBatchDate = (java.sql.Date) cDHash.getDate("dtRlsnBatchDt");
      String strRealisationBatchDate  = formatter.format(dtRealisationBatchDate);
      String strWaiverReason = cDHash.getString("strWaiverReason");
      String strCustomerOf = cDHash.getString("strCustomerOf");
      String strFastCollection = cDHash.getString("strFastCollection");
      String strSentForRecordingBankId = cDHash.getString("strSentRecBank");
      String strSentForRecordingBankName = cDHash.getString("strSentRecBankName");
      String strSentForRecordingBranchId = cDHash.getString("strSentRecBranch");
      String strSentForRecordingBranchName = cDHash.getString("strSentRecBrName");
      String strSentForRecordingAddr1 = cDHash.getString("strSentRecBrAdd1");
      String strSentForRecordingAddr2 = cDHash.getString("strSentRecBrAdd2");
      String strSentForRecordingAddr3 = cDHash.getString("strSentRecBrAdd3");
      String strSentForRecordingPincode = cDHash.getString("strSentRecBrPinCode");
      String strSentForRecordingCity = cDHash.getString("strSentRecBrCity");
      String strSentForRecordingState = cDHash.getString("strSentRecBrState");
      String strSentForRecordingCountry = cDHash.getString("strSentRecBrCountry");
      int intBuyerSellerCode = cDHash.getInt("intBuyerSellerCode");
      long lngTempBatchNo = cDHash.getLong("lngTempBatchNo");

      String strRemarks = cDHash.getString("strRemarks");
      java.sql.Date dtBillCloseDate = (java.sql.Date) cDHash.getDate("dtBillCloseDate");
      String strBillCloseDate  = formatter.format(dtBillCloseDate);
      String strOtherBankRefNo = cDHash.getString("strOtherBkRefNo");
      String strPackingCreditNo = cDHash.getString("strPackingCreditNo");
      String strPcSchemeId = cDHash.getString("strPCscheme");
      int intContractSNo = cDHash.getInt("intContractsrlNo");
      String strPortFrom = cDHash.getString("strPortFrom");
      String strPortTo = cDHash.getString("strPortTo");
      String strCarrierName = cDHash.getString("strCarrierName");
      String strEcgc = cDHash.getString("strECGC");
      String strRbiExtensionGrtd = cDHash.getString("strRBIExtnGrtd");
      java.sql.Date dtRbiExtensionUpto = (java.sql.Date) cDHash.getDate("dtRBIExtnUpto");
      String strRbiExtensionUpto = formatter.format(dtRbiExtensionUpto);
      String strEnteredUserId = cDHash.getString("strEnterUserID");
      String strEnteredOfficerId = cDHash.getString("strEnterOfficerID");
      String strRealiseReturnUserId = cDHash.getString("strRealiseRetUserID");
      String strRealiseReturnOfficerId = cDHash.getString("strRealiseRetOffID");

      String strEefcModuleId = cDHash.getString("strEEFCmodule");
      String strEefcSchemeId = cDHash.getString("strEEFCscheme");
      String strEefcAcNo = cDHash.getString("strEEFCacctNo");
      long lngEefcAcIsn = cDHash.getLong("lngEEFCacctISN");
      String strNostroAgentId = cDHash.getString("strNostroAgent");
      String strBankId = cDHash.getString("strBank");
      String strBranchId = cDHash.getString("strBranch");
      String strBillSerialNo = cDHash.getString("strBillSrlNo");

      // Parameter types and their values, kept in matching order
      pVector.add("String");
      dVector.add( strBillChequeType );
      pVector.add("String");
      dVector.add( strBillScheme );
      pVector.add("String");
      dVector.add( strBillMode );
      pVector.add("String");
      dVector.add( strEnterDate );
      pVector.add("String");
      dVector.add( strBillNo );
      pVector.add("String");
      dVector.add( strBillDate );
      pVector.add("String");
      dVector.add( strDueDateFrom );
      pVector.add("String");
      dVector.add( strAcceptDate );
      pVector.add("String");
      dVector.add( strInstantCredit );
      pVector.add("String");
      dVector.add( strInstantCreditDate );
      pVector.add("String");
      dVector.add( strSightOrUsance );
      pVector.add("int");
      dVector.add(String.valueOf( intUsanceDays ));
      pVector.add("int");
      dVector.add(String.valueOf(intGraceDays));
      pVector.add("double");
      dVector.add(String.valueOf( dblBillAmount ));
      pVector.add("String");
      dVector.add( strBillCurrencyCode );
      pVector.add("double");
      dVector.add(String.valueOf( dblExchangeRate ));
      pVector.add("double");
      dVector.add(String.valueOf( dblLCYEquiBillAmount ));
      pVector.add("String");
      dVector.add( strDueDate );
      pVector.add("String");
      dVector.add( strBillDispatchDate );
      pVector.add("double");
      dVector.add(String.valueOf( dblMarginRegular ));
      pVector.add("double");
      dVector.add(String.valueOf( dblMarginTemporary ));
      pVector.add("double");
      dVector.add(String.valueOf( dblMarginExcess ));
      pVector.add("String");
      dVector.add( strSanctionDetails );
      pVector.add("String");
      dVector.add( strObcScheme );
      pVector.add("int");
      dVector.add(String.valueOf( intObcSerialNo ));
      pVector.add("String");
      dVector.add( strIsObcToBp );
      pVector.add("String");
      dVector.add( strPurchaseType );
      pVector.add("int");
      dVector.add(String.valueOf( intLetterOfCreditSNo ));
      pVector.add("String");
      dVector.add( strCustModuleId );
      pVector.add("String");
      dVector.add( strCustSchemeId );
      pVector.add("String");
      dVector.add( strCustAcNo );
      pVector.add("long");
      dVector.add(String.valueOf( lngCustAcIsn ));
      pVector.add("String");
      dVector.add( strCustName );
      pVector.add("String");
      dVector.add( strCustAddr1 );
      pVector.add("String");
      dVector.add( strCustAddr2 );
      pVector.add("String");
      dVector.add( strCustAddr3 );
      pVector.add("String");
      dVector.add( strCustCity );
      pVector.add("String");
      dVector.add( strCustPinCode );
      pVector.add("String");
      dVector.add( strCustState );
      pVector.add("String");
      dVector.add( strCustCountry );
      pVector.add("String");
      dVector.add(strDraweeName);
      pVector.add("String");
      dVector.add(strDraweeCustId);
      pVector.add("String");
      dVector.add(strDraweeAddr1);
      pVector.add("String");
      dVector.add(strDraweeAddr2);
      pVector.add("String");
      dVector.add(strDraweeAddr3);
      pVector.add("String");
      dVector.add(strDraweeCity);
      pVector.add("String");
      dVector.add(strDraweePincode);
      pVector.add("String");
      dVector.add(strDraweeState);

      pVector.add("String");
      dVector.add(strDraweeCountry);
      pVector.add("String");
      dVector.add(strDraweeBank);
      pVector.add("String");
      dVector.add(strDraweeBankName);
      pVector.add("String");
      dVector.add(strDraweeBranch);
      pVector.add("String");
      dVector.add(strDraweeBranchName);
      pVector.add("String");
      dVector.add(strDraweeBranchAddr1);
      pVector.add("String");
      dVector.add(strDraweeBranchAddr2);
      pVector.add("String");
      dVector.add(strDraweeBranchAddr3);
      pVector.add("String");
      dVector.add(strDraweeBranchCity);
      pVector.add("String");
      dVector.add(strDraweeBranchPincode);
      pVector.add("String");
      dVector.add(strDraweeBranchState);
      pVector.add("String");
      dVector.add(strDraweeBranchCountry);
      pVector.add("String");
      dVector.add( strDrawerName );
      pVector.add("String");
      dVector.add( strDrawerAddr1 );
      pVector.add("String");
      dVector.add( strDrawerAddr2 );
      pVector.add("String");
      dVector.add( strDrawerAddr3 );
      pVector.add("String");
      dVector.add( strDrawerCity );
      pVector.add("String");
      dVector.add( strDrawerPincode );
      pVector.add("String");
      dVector.add( strDrawerState );
      pVector.add("String");
      dVector.add( strDrawerCountry );
      pVector.add("String");
      dVector.add( strChargesFrom );
      pVector.add("double");
      dVector.add(String.valueOf( dblChargedInFCY ));
      pVector.add("double");
      dVector.add(String.valueOf( dblContraFormAmount ));
      pVector.add("double");
      dVector.add(String.valueOf( dblDiscountAmount ));
      pVector.add("double");
      dVector.add(String.valueOf( dblOtherBankCharges ));
      pVector.add("String");
      dVector.add( strBillLiabilityStatus );
      pVector.add("String");
      dVector.add( strRealisationDate );
      pVector.add("double");
      dVector.add(String.valueOf( dblRealisedAmount ));
      pVector.add("int");
      dVector.add(String.valueOf( intInstrumentCodes ));
      pVector.add("String");
      dVector.add( strShortRealisation );
      pVector.add("String");
      dVector.add( strBillChequeStatusFlag );
      pVector.add("long");
      dVector.add(String.valueOf( lngRealisationBatchNo ));
      pVector.add("String");
      dVector.add( strRealisationBatchDate );
      pVector.add("String");
      dVector.add( strWaiverReason );
      pVector.add("String");
      dVector.add( strCustomerOf );
      pVector.add("String");
      dVector.add( strFastCollection );
      pVector.add("String");
      dVector.add( strSentForRecordingBankId );
      pVector.add("String");
      dVector.add( strSentForRecordingBankName );
      pVector.add("String");
      dVector.add( strSentForRecordingBranchId );
      pVector.add("String");
      dVector.add( strSentForRecordingBranchName );
      pVector.add("String");
      dVector.add( strSentForRecordingAddr1 );
      pVector.add("String");
      dVector.add( strSentForRecordingAddr2 );
      pVector.add("String");
      dVector.add( strSentForRecordingAddr3 );
      pVector.add("String");
      dVector.add( strSentForRecordingPincode );
      pVector.add("String");
      dVector.add( strSentForRecordingCity );
      pVector.add("String");
      dVector.add( strSentForRecordingState );
      pVector.add("String");
      dVector.add( strSentForRecordingCountry );
      pVector.add("int");
      dVector.add(String.valueOf( intBuyerSellerCode ));
      pVector.add("long");
      dVector.add(String.valueOf( lngTempBatchNo ));
      pVector.add("String");
      dVector.add( strRemarks );
      pVector.add("String");
      dVector.add( strBillCloseDate );
      pVector.add("String");
      dVector.add(strOtherBankRefNo);
      pVector.add("String");
      dVector.add(strPackingCreditNo);

      pVector.add("String");
      dVector.add( strPcSchemeId );
      pVector.add("int");
      dVector.add(String.valueOf( intContractSNo ));
      pVector.add("String");
      dVector.add( strPortFrom );
      pVector.add("String");
      dVector.add( strPortTo );
      pVector.add("String");
      dVector.add( strCarrierName );
      pVector.add("String");
      dVector.add( strEcgc );
      pVector.add("String");
      dVector.add( strRbiExtensionGrtd );
      pVector.add("String");
      dVector.add( strRbiExtensionUpto );
      pVector.add("String");
      dVector.add(strEnteredUserId);
      pVector.add("String");
      dVector.add(strEnteredOfficerId);
      pVector.add("String");
      dVector.add(strRealiseReturnUserId);
      pVector.add("String");
      dVector.add(strRealiseReturnOfficerId);
      pVector.add("String");
      dVector.add(strEefcModuleId);
      pVector.add("String");
      dVector.add(strEefcSchemeId);
      pVector.add("String");
      dVector.add(strEefcAcNo);
      pVector.add("long");
      dVector.add(String.valueOf( lngEefcAcIsn ));
      pVector.add("String");
      dVector.add(strNostroAgentId);
      pVector.add("String");
      dVector.add(strBankId);
      pVector.add("String");
      dVector.add(strBranchId);
      pVector.add("String");
      dVector.add(strBillSerialNo);

      // Loads the existing row by bank, branch and bill serial number. The setters below then
      // overwrite every mapped field from the hash, so a field missing from the hash is written as
      // whatever getString, getInt or getDouble return for it.
      BillsRegister billsRegister = findBillsRegister(strBankId,strBranchId,"","",strBillSerialNo);
      billsRegister.setBillChequeType(strBillChequeType);
      billsRegister.setBillScheme(strBillScheme);
      billsRegister.setBillMode(strBillMode);
      billsRegister.setEnteredDate(dtEnterDate);
      billsRegister.setBillNo(strBillNo);
      billsRegister.setBillDate(dtBillDate);
      billsRegister.setDueDateFrom(strDueDateFrom);
      billsRegister.setAcceptanceDate(dtAcceptDate);
      billsRegister.setInstantCredit(strInstantCredit);
      billsRegister.setInstantCreditDate(dtInstantCreditDate);
      billsRegister.setSightOrUsance(strSightOrUsance);
      billsRegister.setUsanceDays(intUsanceDays);
      billsRegister.setGraceDays(intGraceDays);
      billsRegister.setBillAmount(dblBillAmount);
      billsRegister.setCurrencyCode(strBillCurrencyCode);
      billsRegister.setExchangeRate(dblExchangeRate);
      billsRegister.setLocalCurrencyEquivalent(dblLCYEquiBillAmount);
      billsRegister.setDueDate(dtBillDueDate);
      billsRegister.setDispatchDate(dtBillDispatchDate);
      billsRegister.setMarginPercentage(dblMarginRegular);
      billsRegister.setRegularMargin(dblMarginTemporary);
      billsRegister.setExcessMargin(dblMarginExcess);
      billsRegister.setSanctionDetails(strSanctionDetails);
      billsRegister.setObcScheme(strObcScheme);
      // The int is stored as text, so 0 is written as "0", not as an empty value.
      billsRegister.setObcSerialNo(""+intObcSerialNo);
      // Reset to false first, so only "Y" or "y" gives true. Any other value, including "N" or an
      // empty string, leaves it false.
      billsRegister.setIsObcToBp(false);
      if (strIsObcToBp.equalsIgnoreCase("Y"))
      {
          billsRegister.setIsObcToBp(true);
      }
      // Called once the flag's final value is set. The name passed must stay in step with the flag
      // set just above it.
      billsRegister.forceUpdate("isObcToBp") ;
      billsRegister.setPurchaseType(strPurchaseType);
      // Stored as text, like the OBC serial number: 0 is written as "0".
      billsRegister.setLetterOfCreditRecordSerialNo(""+intLetterOfCreditSNo);
      billsRegister.setCustModule(strCustModuleId);
      billsRegister.setCustScheme(strCustSchemeId);
      billsRegister.setCustAcctNo(strCustAcNo);
      billsRegister.setCustAcctIsn(lngCustAcIsn);
      billsRegister.setCustName(strCustName);
      billsRegister.setCustAddr1(strCustAddr1);
      billsRegister.setCustAddr2(strCustAddr2);
      billsRegister.setCustAddr3(strCustAddr3);
      billsRegister.setCustCity(strCustCity);
      billsRegister.setCustPin(strCustPinCode);
      billsRegister.setCustState(strCustState);
      billsRegister.setCustCountry(strCustCountry);
      billsRegister.setDraweeName(strDraweeName);
      billsRegister.setDraweeCustId(strDraweeCustId);
      billsRegister.setDraweeAddr1(strDraweeAddr1);
      billsRegister.setDraweeAddr2(strDraweeAddr2);
      billsRegister.setDraweeAddr3(strDraweeAddr3);
      billsRegister.setDraweeCity(strDraweeCity);
      billsRegister.setDraweePincode(strDraweePincode);
      billsRegister.setDraweeState(strDraweeState);
      billsRegister.setDraweeCountry(strDraweeCountry);
      billsRegister.setDraweeBank(strDraweeBank);
      billsRegister.setDraweeBankName(strDraweeBankName);
      billsRegister.setDraweeBranch(strDraweeBranch);
      billsRegister.setDraweeBranchName(strDraweeBranchName);
      billsRegister.setDraweeBranchAddr1(strDraweeBranchAddr1);
      billsRegister.setDraweeBranchAddr2(strDraweeBranchAddr2);
      billsRegister.setDraweeBranchAddr3(strDraweeBranchAddr3);
      billsRegister.setDraweeBranchCity(strDraweeBranchCity);
      billsRegister.setDraweeBranchPincode(strDraweeBranchPincode);
      billsRegister.setDraweeBranchCountry(strDraweeBranchCountry);
      billsRegister.setDraweeBranchState(strDraweeBranchState);
      billsRegister.setDrawerName(strDrawerName);
      billsRegister.setDrawerAddr1(strDrawerAddr1);
      billsRegister.setDrawerAddr2(strDrawerAddr2);
      billsRegister.setDrawerAddr3(strDrawerAddr3);
      billsRegister.setDrawerCity(strDrawerCity);
      billsRegister.setDrawerPincode(strDrawerPincode);
      billsRegister.setDrawerState(strDrawerState);
      billsRegister.setDrawerCountry(strDrawerCountry);
      billsRegister.setChargesFrom(strChargesFrom);
      billsRegister.setChargedInFix(dblChargedInFCY);
      billsRegister.setContraFormAmount(dblContraFormAmount);
      billsRegister.setDiscountAmount(dblDiscountAmount);
      billsRegister.setOtherBankCharges(dblOtherBankCharges);
      billsRegister.setBillStatus(strBillLiabilityStatus);
      billsRegister.setRealisationDate(dtRealisationDate);
      billsRegister.setRealisedAmount(dblRealisedAmount);
      // Instrument code is stored as text, for example 12 becomes "12".
      billsRegister.setInstrumentCode(""+intInstrumentCodes);
      // Same Y/N rule as isObcToBp: only "Y" in either case gives true.
      billsRegister.setIsShortRealisation(false);
      if (strShortRealisation.equalsIgnoreCase("Y"))
      {
          billsRegister.setIsShortRealisation(true);
      }
      billsRegister.forceUpdate("isShortRealisation") ;
      billsRegister.setBillCheque(strBillChequeStatusFlag);
      billsRegister.setRlsnBatchNo(lngRealisationBatchNo);
      billsRegister.setRlsnBatchDate(dtRealisationBatchDate);
      billsRegister.setWaiverReason(strWaiverReason);
      billsRegister.setCustOf(strCustomerOf);
      // Same Y/N rule: only "Y" in either case marks fast collection.
      billsRegister.setIsFastCollection(false);
      if (strFastCollection.equalsIgnoreCase("Y"))
      {
          billsRegister.setIsFastCollection(true);
      }
      billsRegister.forceUpdate("isFastCollection") ;
      billsRegister.setSentRecordBank(strSentForRecordingBankId);
      billsRegister.setSentRecordBankName(strSentForRecordingBankName);
      billsRegister.setSentRecordBranch(strSentForRecordingBranchId);
      billsRegister.setSentRecordBranchName(strSentForRecordingBranchName);
      billsRegister.setSentRecordBranchAddrs1(strSentForRecordingAddr1);
      billsRegister.setSentRecordBranchAddrs2(strSentForRecordingAddr2);
      billsRegister.setSentRecordBranchAddrs3(strSentForRecordingAddr3);
      billsRegister.setSentRecordBranchPincode(strSentForRecordingPincode);
      billsRegister.setSentRecordBranchCity(strSentForRecordingCity);
      billsRegister.setSentRecordBranchState(strSentForRecordingState);
      billsRegister.setSentRecordBranchCountry(strSentForRecordingCountry);
      billsRegister.setBuyerSellerCode(intBuyerSellerCode);
      billsRegister.setTempBatchNo(lngTempBatchNo);
      billsRegister.setRemarks(strRemarks);
      billsRegister.setBillCloseDate(dtBillCloseDate);
      billsRegister.setOtherBankReferenceNo(strOtherBankRefNo);
      billsRegister.setPackingCreditNo(strPackingCreditNo);
      billsRegister.setPcScheme(strPcSchemeId);
      billsRegister.setContractSerialNo(intContractSNo);
      billsRegister.setPortFrom(strPortFrom);
      billsRegister.setPortTo(strPortTo);
      billsRegister.setCarrierName(strCarrierName);
      billsRegister.setEcgc(strEcgc);
      billsRegister.setRbiExtentionGrtd(strRbiExtensionGrtd);
      billsRegister.setRbiExtentionUpto(dtRbiExtensionUpto);
      billsRegister.setEnteredUserId(strEnteredUserId);
      billsRegister.setEnteredOfficerId(strEnteredOfficerId);
      billsRegister.setRealiseReturnUserId(strRealiseReturnUserId);
      billsRegister.setRealiseReturnOfficerId(strRealiseReturnOfficerId);

      billsRegister.setEefcModule(strEefcModuleId);
      billsRegister.setEefcScheme(strEefcSchemeId);
      billsRegister.setEefcAcctNo(strEefcAcNo);
      billsRegister.setEefcAcctIsn(lngEefcAcIsn);
      billsRegister.setNostroAgent(strNostroAgentId);

      // Key of the bills register row to update
      QueryByExample qbeBillsRegisterKey = new QueryByExample();
      // The update matches on bank, branch and bill serial number only. These three must stay the
      // same values used for the lookup above, or the changes go to a different row or to none.
      BillsRegister billsRegisterKey = (BillsRegister)qbeBillsRegisterKey.makeExamplePO(BillsRegister.class);
      billsRegisterKey.setBank(strBankId);
      billsRegisterKey.setBranch(strBranchId);
      billsRegisterKey.setBillSerialNo(strBillSerialNo);
      try
      {
         // Returns whatever updatePO returns for this key. Exceptions other than SQLException pass
         // to the caller unwrapped.
         return getDataMgr().updatePO(billsRegister, qbeBillsRegisterKey);
      }
      catch (SQLException sqlExBR)
      {
         // The table name goes in as the message argument for "error.upd.table", and the
         // SQLException is kept as the cause.
         Object[] tableNames = { billsRegister.getTableName() };
         throw new DMEjbException(new ExCode("error.upd.table", tableNames), sqlExBR);
      }
   }

    //Method to update Fobc Transfer Header
       public int updateFOBCTransferHeader(DHash cDHash) throws Exception
    {
      // Updates the transfer header for one bank, branch and batch number through statement 6003,
      // which takes its values positionally. Any failure reaches the caller as an EJBException
      // that carries only the message text.
      Vector parmVector = new Vector(), dataVector = new Vector();
      int index = 6003,intinstant1 = 0;

      double  dbl_TotalDebitAmnt     = cDHash.getDouble("dblTotalDebitAmount");
      double  dbl_TotalCreditAmnt    = cDHash.getDouble("dblTotalCreditAmount");
      // The key strBatchCreateDate holds a date despite its str prefix. It must be a non-null
      // java.sql.Date, or the cast or the format call throws.
      java.sql.Date dtBatchCreatedate   = (java.sql.Date) cDHash.getDate("strBatchCreateDate");
      // Uses the formatter field, not a local instance, so the result depends on how that field
      // was built.
      String strBatchCreateDate  = formatter.format(dtBatchCreatedate);
      // This is SQL text built from Sysdate in 12-hour clock format, not a time value computed in
      // Java. It is passed in the data list as a String, like the other values.
      String strTimeofEntry      = "to_date(to_char(Sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'))";
      String strBankId   = cDHash.getString("strBank");
      String strBranchId = cDHash.getString("strBranch");
      int    intBatchNo       = cDHash.getInt("intBatchNo");
      double dbldblEnteredBillAmt  = cDHash.getDouble("dblEnteredBillAmt");
      double dbldblRSBillAmt  = cDHash.getDouble("dblRsBillAmt");
      try
      {
         // The type list and the value list must match position by position. There are seven
         // entries in each, in this order: debit total, credit total, create date, entry time,
         // bank, branch, batch number. Reordering one list without the other sends values under
         // the wrong types.
         parmVector.add("double");
         parmVector.add("double");
         parmVector.add("String");
         parmVector.add("String");
         parmVector.add("String");
         parmVector.add("String");
         parmVector.add("int");

         // Doubles are turned into text with String.valueOf, so 2500 becomes "2500.0".
         dataVector.add(String.valueOf(dbl_TotalDebitAmnt));
         dataVector.add(String.valueOf(dbl_TotalCreditAmnt));
         dataVector.add(strBatchCreateDate);
         dataVector.add(strTimeofEntry);
         dataVector.add(strBankId);
         dataVector.add(strBranchId);
         dataVector.add(String.valueOf(intBatchNo));
         try
         {
            // The returned count replaces the starting value of index, so the method returns what
            // updateRecord reports.
            index = dataCtlr.updateRecord(6003, parmVector, dataVector);
         }
         catch(SQLException sec)
         {
            // Only the message is kept here. The original exception, with its SQL state and error
            // code, is not passed on, and the outer catch wraps this again.
            throw new SQLException(sec.getMessage());
         }
         // A result of 0 is treated as failure, so a batch key that matches no row ends in an
         // exception rather than a zero return.
         if (index == 0)
         {
            // Thrown inside the try, so the outer catch wraps this too, keeping only its message.
            throw new EJBException("Error in updating TransferHeader table");
         }
         return index;
      }
      catch(Exception Grec)
      {
          throw new EJBException(Grec.getMessage());
      }
   }
}
