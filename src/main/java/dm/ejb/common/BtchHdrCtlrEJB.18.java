package dm.ejb.common;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that enters a cash transaction into a batch as a header plus one line, and marks a
 * transfer batch header as tallied or untallied.
 */
public class BtchHdrCtlrEJB implements SessionBean {

 public String branchCode;
 public String branchCode2;
 public String exceptionalTxn;
 public String currencyCode3;

  /**
   * Builds one cash header and one cash line from three DHash inputs. Account details come either
   * from AccountMaster or from hashInDHash, and the nostro ISN comes either from schemedefinitions
   * or from hashInDHash. Every failure is rethrown as an EJBException carrying only the message.
   */
  public boolean enterCashBtchHdrDetails(DHash hashInDHash, DHash hashInfoDHash, DHash hashAckDHash)throws Exception {
      boolean blnWriteFlag =false;
      int intCRSrNo =0;
      EJBHomeCache hashome =new EJBHomeCache();
      DataCtlrHome dataCtlrHome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
      DataCtlr DataController =dataCtlrHome.create();
      ValidatorCtlrHome validatorCtlrHome =(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
      ValidatorCtlr validatorController =validatorCtlrHome.create();
      try {
        String strBankBA = hashInDHash.getString("strBank");
        String strBranchBA = hashInDHash.getString("strBranch");
        String strModuleBA = hashInDHash.getString("strModule");
        String strSchemeBA = hashInDHash.getString("strScheme");
        String strAcctNoBA = hashInDHash.getString("strAcctNo");
        long lngAcctISNBA = hashInDHash.getLong("lngAcctISN");
        double dblTransAmtBA = hashInDHash.getDouble("dblTransAmt");
        String strBaseCurrBA = hashInDHash.getString("strBaseCurr");
        String strCurrencyCodeBA = hashInDHash.getString("strCurrencyCode");
        String strUserIDBA = hashInDHash.getString("strUserID");
        double dblExRateBA = hashInDHash.getDouble("dblExRate");
        double dblEquiAmountBA = hashInDHash.getDouble("dblEquiAmount");
        double dblNotRateBA = hashInDHash.getDouble("dblNotRate");
        Date dtCurrentDayBA = (Date) hashInDHash.get("dtCurrentDay");
        String strParticularsBA = hashInDHash.getString("strParticulars");
        String strDenominationsReqdBA = hashInDHash.getString("strDenominationsReqd");
        int intExptnlCntrBA = hashInDHash.getInt("intExptnlCntr");
        long lngChqNoBA = hashInfoDHash.getLong("lngChqNo");
        Date dtChqDateBA = (Date) hashInfoDHash.get("dtChqDate");
        long lngBatchNoBA = hashInfoDHash.getLong("lngBatchNo");
        long lngTransferBatchNoBA = hashInfoDHash.getLong("lngTransferBatchNo");
        long lngTokenNoBA = hashInfoDHash.getLong("lngTokenNo");
        String strInstrumentTypeBA = hashInfoDHash.getString("strInstrumentType");
        String strTranIndBA = hashInfoDHash.getString("strTranInd");
        String strTxnStatusBA = hashInfoDHash.getString("strTxnStatus");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        // A null dtCurrentDay fails here, before any lookup runs, and reaches the caller as an
        // EJBException.
        sdf.format(dtCurrentDayBA);
        Hashtable batchDetsHTBA;
        String strInUpdtBA = "";
        String strAccCurCodeBA = "";
        String strbatchnoBA = "";
        // strAccMaster and strSchDef are compared with "Y" ignoring case. Any other value,
        // including empty, takes the DHash path, while a null flag fails at the comparison.
        String strAccMasterBA = hashAckDHash.getString("strAccMaster");
        String strSchDefBA = hashAckDHash.getString("strSchDef");
        String strBrnchParaBA = hashAckDHash.getString("strBrnchPara");
        String strTmpAcctCurCodeBA = "", strTmpBankBA = "", strTmpBranchBA = "",
                strTmpModuleBA = "", strTmpSchemeBA = "", strTmpAcctNoBA = "";
        String strQuery = "";
        //Account details used for the transaction line
        String strAcctCurCodeBA, strAccBankBA, strAccBranchBA, strAccModuleBA, strAccSchemeBA, strAccAcctNoBA;
        //Check if account details are to be obtained from AccountMaster table or from DHash
        if (strAccMasterBA.equalsIgnoreCase("Y")) {
          //Retrieve the AcctCurCodeBA within try-cacth block
          RowSet acctMasterrsBA = null;
          try {
            strQuery = "Select " +
                       " BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE " +
                       " from AccountMaster where ACCOUNTISN="
                       + lngAcctISNBA + "";

              acctMasterrsBA = DataController.getRowSet(strQuery);
            try {
              //Check the RowSet
              validatorController.valCheckRowSet(acctMasterrsBA);
            }
            catch (Exception valCheckEtnBA) {
              // The validator's own message is replaced by one naming the ISN, so the caller can
              // see which account was missing.
              throw new Exception("No records present in AccountMaster for ACCOUNTISN="+lngAcctISNBA);
            }
            // beforeFirst followed by next lands on the first row. Any further rows for the same
            // ISN are ignored.
            acctMasterrsBA.beforeFirst();
            acctMasterrsBA.next();
            strTmpAcctCurCodeBA = acctMasterrsBA.getString("CurrencyCode");
            strTmpBankBA = acctMasterrsBA.getString("Bank");
            strTmpBranchBA = acctMasterrsBA.getString("Branch");
            strTmpModuleBA = acctMasterrsBA.getString("Module");
            strTmpSchemeBA = acctMasterrsBA.getString("Scheme");
            strTmpAcctNoBA = acctMasterrsBA.getString("AccountNo");
            acctMasterrsBA = null;
          }
          catch (Exception getRecEtn) {
            // Rethrowing keeps only the message. The outer catch wraps it again as an
            // EJBException, so callers get the text but not the original exception type.
            throw new Exception(getRecEtn.getMessage());
          }
          //Assign the values
          strAcctCurCodeBA = strTmpAcctCurCodeBA;
          strAccBankBA = strTmpBankBA;
          strAccBranchBA = strTmpBranchBA;
          strAccModuleBA = strTmpModuleBA;
          strAccSchemeBA = strTmpSchemeBA;
          strAccAcctNoBA = strTmpAcctNoBA;
        }
        else {
          //Get Account Currency Code from DHash
          strAcctCurCodeBA = hashInDHash.getString("strAccCurCode");
          strAccBankBA = strBankBA;
          strAccBranchBA = strBranchBA;
          strAccModuleBA = strModuleBA;
          strAccSchemeBA = strSchemeBA;
          strAccAcctNoBA = strAcctNoBA;
        }
        long lngNostroAcctISNBA = 0;
        if (strSchDefBA.equalsIgnoreCase("Y")) {
          RowSet schemeDefrsBA = null;
          try {
            // Bank, branch, module and scheme are spliced into quoted literals, so each goes
            // through quoteLiteral. The numeric ISN in the account query is concatenated as a long
            // and needs no quoting.
            strQuery = "Select NostroAcctISN from schemedefinitions where BANK='"+quoteLiteral(strBankBA)+"'and BRANCH='"+quoteLiteral(strBranchBA)+"' and module='"+quoteLiteral(strModuleBA)+"' and Scheme='"+quoteLiteral(strSchemeBA)+"'";
            schemeDefrsBA = DataController.getRowSet(strQuery);
            try {
              validatorController.valCheckRowSet(schemeDefrsBA);
            }
            catch (Exception valCheckEtnBA) {
              // This EJBException is caught by the handler just below and rethrown as a plain
              // Exception with the same message.
              throw new EJBException("NostroAcctISN not found in schemedefintions");
            }
            schemeDefrsBA.beforeFirst();
            strQuery="";
          }
          catch (Exception getRecEtn) {
            throw new Exception(getRecEtn.getMessage());
          }
          //Assign the value
          schemeDefrsBA.next();
          lngNostroAcctISNBA = schemeDefrsBA.getLong("NostroAcctISN");
          schemeDefrsBA = null;
        }
        else {
          //Get NostroISN From DHash itself
         lngNostroAcctISNBA = hashInDHash.getLong("NostroAcctISN");
        }
        //Get transaction currency code from DHash
        String strTransCurrCodeBA = strCurrencyCodeBA;
        String strAuthFlag = "N" ;
        String strExceptionalTranBA= "";
        // Any non-zero counter, negative values included, marks the line as exceptional with Y.
        if (intExptnlCntrBA==0) {
          strExceptionalTranBA = "N";
        }
        else {
          strExceptionalTranBA="Y";
        }
        String strBrnchBaseCurrBA = strBaseCurrBA;
        String strTransCurrBA = strTransCurrCodeBA;
        String strTranActCode = "";
        // Both comparisons are always evaluated, because & does not short-circuit. The code is
        // Normal only when account, transaction and branch base currency all match, ignoring case.
        // For example, USD, USD, USD gives Normal, while USD, USD, EUR leaves it empty when it is
        // passed to checkBatchCurrency.
        if (strAcctCurCodeBA.equalsIgnoreCase(strTransCurrBA) & strBrnchBaseCurrBA.
            equalsIgnoreCase(strAcctCurCodeBA)) {
          strTranActCode = "Normal";
        }
        long strTransferBatchNo = lngTransferBatchNoBA;
        double dblTransAmtBATotal = dblTransAmtBA;
        long lngNostroAcctISNBATotal = lngNostroAcctISNBA;
        double dblEquiAmountBATotal = dblEquiAmountBA;
        String strInstrumentTypeBATotal = strInstrumentTypeBA;
        String strOffrIDBATotal = "";
        String strPrntBankBATotal = strBankBA;
        String strPrntBranchBATotal = strBranchBA;
        double dblNotRateBATotal = dblNotRateBA;
        /*strTxnCode hardcoded to S*/
        String strTxnCode="S";
        boolean blnCashHdr = true;
        //Get In update mode
        batchDetsHTBA = getBatchDetails(lngBatchNoBA, strBankBA, strBranchBA, dtCurrentDayBA);
        // strInUpdt must be present. The equals test below is called on it, so a null value fails
        // there and reaches the caller as an EJBException.
        strInUpdtBA = (String)batchDetsHTBA.get("strInUpdt");
          //check for batch header currency
 	      String strMsg = checkBatchCurrency(strAcctCurCodeBA, strBrnchBaseCurrBA, strTransCurrBA, strTranActCode);
        Hashtable txnHdrBlkHTBA = null;
        // blnCashHdr is always true here, so the header map is always built and is never passed on
        // as null.
        if(blnCashHdr){
          txnHdrBlkHTBA = new Hashtable();
          // The header always carries the input bank and branch. The line below carries the
          // account's bank and branch, which may come from AccountMaster instead.
          txnHdrBlkHTBA.put("strAccBank", strBankBA);
          txnHdrBlkHTBA.put("strAccBranch", strBranchBA);
          txnHdrBlkHTBA.put("strTxnIndicator", strTranIndBA);
          txnHdrBlkHTBA.put("lngBatchNo", new Long(lngBatchNoBA));
          txnHdrBlkHTBA.put("lngTrfrBatchNo", new Long(strTransferBatchNo));
          txnHdrBlkHTBA.put("dblTxnAmt", new Double(dblTransAmtBATotal));
          txnHdrBlkHTBA.put("strTxnType", strTxnCode);
          txnHdrBlkHTBA.put("dtCurrentday", dtCurrentDayBA);
          txnHdrBlkHTBA.put("dblLCYEqv",  new Double(dblEquiAmountBATotal));
          // With "I" the header gets status, token, user and officer entries. Any other value
          // gives it the parent bank and branch instead.
          if (strInUpdtBA.equals("I")) {
            txnHdrBlkHTBA.put("strTranStatus", strTxnStatusBA);
            txnHdrBlkHTBA.put("lngTokenNo", new Long(lngTokenNoBA));
            txnHdrBlkHTBA.put("strUserID", strUserIDBA);
            txnHdrBlkHTBA.put("strOffrID", strOffrIDBATotal);
          }
          else {
            txnHdrBlkHTBA.put("strPrntBank", strPrntBankBATotal);
            txnHdrBlkHTBA.put("strPrntBranch", strPrntBranchBATotal);
          }
        }
        //Obtain the generated CR and DR serial numbers from the header call
        Hashtable updtHsh = new Hashtable();
        updtHsh.put("strTransCurrCode", strTransCurrBA);
        updtHsh.put("strBrnchBaseCurr", strBrnchBaseCurrBA);
        updtHsh.put("strAcctCurCode", strAcctCurCodeBA);
        // The header call must run before the line is built, because it hands back the CR, DR and
        // serial numbers that the line carries. Its result must hold Integer values under
        // intCRSrNo, intDRSrNo and intSrNo. A missing key fails at the unboxing below and reaches
        // the caller as an EJBException.
        Hashtable txnHdrCallfromEJBHTBA = addCshTransBtchHdrNew(txnHdrBlkHTBA, strInUpdtBA,blnCashHdr, updtHsh);
        //get intCRSrNoBA and intDRSrNoBA from txnHdrCallfromEJBHTBA
        int intCRSrNoBA = ((Integer)txnHdrCallfromEJBHTBA.get("intCRSrNo")).intValue();
        int intDRSrNoBA = ((Integer)txnHdrCallfromEJBHTBA.get("intDRSrNo")).intValue();
        int intSrNoOUTBA = ((Integer)txnHdrCallfromEJBHTBA.get("intSrNo")).intValue();
        //Call of cash line, in any case
        Hashtable txnLnBlkHTBA = new Hashtable();
        txnLnBlkHTBA.put("strAccBank", strAccBankBA);
        txnLnBlkHTBA.put("strAccBranch", strAccBranchBA);
        txnLnBlkHTBA.put("strAccModule", strAccModuleBA);
        txnLnBlkHTBA.put("strAccScheme", strAccSchemeBA);
        txnLnBlkHTBA.put("strAccAcctNo", strAccAcctNoBA);
        txnLnBlkHTBA.put("lngAccAcctISN", new Long(lngAcctISNBA));
        txnLnBlkHTBA.put("lngBatchNo", new Long(lngBatchNoBA));
        txnLnBlkHTBA.put("dtCurrentDay", dtCurrentDayBA);
        txnLnBlkHTBA.put("strCurrCode", strTransCurrBA);
        txnLnBlkHTBA.put("dblTxnAmt", new Double(dblTransAmtBATotal));
        txnLnBlkHTBA.put("dblExRate", new Double(dblExRateBA));
        txnLnBlkHTBA.put("dblLCYEqv", new Double(dblEquiAmountBATotal));
        txnLnBlkHTBA.put("lngNostroAcctISN", new Long(lngNostroAcctISNBATotal));
        txnLnBlkHTBA.put("lngInstrNo", new Long(lngChqNoBA));
        txnLnBlkHTBA.put("dtChqDate", dtChqDateBA);
        txnLnBlkHTBA.put("strInstrType", strInstrumentTypeBATotal);
        txnLnBlkHTBA.put("strTxnIndicator", strTranIndBA);
        txnLnBlkHTBA.put("strPartls", strParticularsBA);
        txnLnBlkHTBA.put("strTranStatus", strTxnStatusBA);
        txnLnBlkHTBA.put("strExTran", strExceptionalTranBA);
        txnLnBlkHTBA.put("strUserID", strUserIDBA);
        txnLnBlkHTBA.put("strOffrID", strOffrIDBATotal);
        txnLnBlkHTBA.put("strTxnType", strTxnCode);
        txnLnBlkHTBA.put("intCRSrNo", new Integer(intCRSrNoBA));
        txnLnBlkHTBA.put("intDRSrNo", new Integer(intDRSrNoBA));
        txnLnBlkHTBA.put("intSrNo", new Integer(intSrNoOUTBA));
        txnLnBlkHTBA.put("strPrntBank", strPrntBankBATotal);
        txnLnBlkHTBA.put("strPrntBranch", strPrntBranchBATotal);
        txnLnBlkHTBA.put("lngTrfrBatchNo", new Long(strTransferBatchNo));
        txnLnBlkHTBA.put("dblNotnlRate", new Double(dblNotRateBATotal));
        txnLnBlkHTBA.put("strTranInd", strTranIndBA);
        //Add the cash transaction line
        addCshTransBtchLnNew( txnLnBlkHTBA, strMsg,
                            blnCashHdr, strAcctCurCodeBA, strBrnchBaseCurrBA, strTransCurrBA, lngNostroAcctISNBA);
        // This is reached only after the line has been added. Any earlier failure throws, so the
        // method never returns false.
        blnWriteFlag = true;
        }
        catch (Exception e) {
          throw new EJBException(e.getMessage());
        }
        finally {
          hashInfoDHash = null;
          hashAckDHash = null;
          hashInfoDHash = null;
          DataController = null;
          validatorController = null;
        }
        return blnWriteFlag ;
  }

  /**
   * Same flow as enterCashBtchHdrDetails, with two differences. When strAccMaster is Y, product
   * type OT reads generalledger instead of AccountMaster. The scheme lookup uses strOtherBranch. A
   * null strProductType fails only on the AccountMaster path.
   */
  public boolean enterCashBtchHdrDetailsNew(DHash hashInDHash, DHash hashInfoDHash, DHash hashAckDHash)throws Exception {
      int intCRSrNo =0;
      EJBHomeCache hashome =new EJBHomeCache();
      DataCtlrHome dataCtlrHome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
      DataCtlr DataController =dataCtlrHome.create();
      ValidatorCtlrHome validatorCtlrHome =(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
      ValidatorCtlr validatorController =validatorCtlrHome.create();
      try {
        String strBankBA = hashInDHash.getString("strBank");
        String strBranchBA = hashInDHash.getString("strBranch");
        String strOtherBranchBA = hashInDHash.getString("strOtherBranch");
        String strModuleBA = hashInDHash.getString("strModule");
        String strSchemeBA = hashInDHash.getString("strScheme");
        String strAcctNoBA = hashInDHash.getString("strAcctNo");
        long lngAcctISNBA = hashInDHash.getLong("lngAcctISN");
        double dblTransAmtBA = hashInDHash.getDouble("dblTransAmt");
        String strBaseCurrBA = hashInDHash.getString("strBaseCurr");
        String strCurrencyCodeBA = hashInDHash.getString("strCurrencyCode");
        String strUserIDBA = hashInDHash.getString("strUserID");
        double dblExRateBA = hashInDHash.getDouble("dblExRate");
        double dblEquiAmountBA = hashInDHash.getDouble("dblEquiAmount");
        double dblNotRateBA = hashInDHash.getDouble("dblNotRate");
        Date dtCurrentDayBA = (Date) hashInDHash.get("dtCurrentDay");
        String strParticularsBA = hashInDHash.getString("strParticulars");
        String strDenominationsReqdBA = hashInDHash.getString("strDenominationsReqd");
        int intExptnlCntrBA = hashInDHash.getInt("intExptnlCntr");
        String strProductType = hashInDHash.getString("strProductType");
        long lngChqNoBA = hashInfoDHash.getLong("lngChqNo");
        Date dtChqDateBA = (Date) hashInfoDHash.get("dtChqDate");
        long lngBatchNoBA = hashInfoDHash.getLong("lngBatchNo");
        long lngTransferBatchNoBA = hashInfoDHash.getLong("lngTransferBatchNo");
        long lngTokenNoBA = hashInfoDHash.getLong("lngTokenNo");
        String strInstrumentTypeBA = hashInfoDHash.getString("strInstrumentType");
        String strTranIndBA = hashInfoDHash.getString("strTranInd");
        String strTxnStatusBA = hashInfoDHash.getString("strTxnStatus");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        sdf.format(dtCurrentDayBA);
        Hashtable batchDetsHTBA;
        String strInUpdtBA = "";
        String strAccCurCodeBA = "";
        String strbatchnoBA = "";
        String strAccMasterBA = hashAckDHash.getString("strAccMaster");
        String strSchDefBA = hashAckDHash.getString("strSchDef");
        String strBrnchParaBA = hashAckDHash.getString("strBrnchPara");
        String strTmpAcctCurCodeBA = "", strTmpBankBA = "", strTmpBranchBA = "",
                strTmpModuleBA = "", strTmpSchemeBA = "", strTmpAcctNoBA = "";
        String strQuery = "";
        //Account details used for the transaction line
        String strAcctCurCodeBA, strAccBankBA, strAccBranchBA, strAccModuleBA, strAccSchemeBA, strAccAcctNoBA;
        //Check if account details are to be obtained from the account table or from DHash
        if (strAccMasterBA.equalsIgnoreCase("Y")) {
          String tabname = "AccountMaster" ;
          RowSet acctMasterrsBA = null;
          try {
            //Products of type OT are looked up in the general ledger
            if (!strProductType.equalsIgnoreCase("OT")) {
            strQuery = "Select " +
                       " BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE " +
                       "from AccountMaster where ACCOUNTISN="
                       + lngAcctISNBA + "";
                                 }else {
              // tabname feeds the not-found message below, so the message names whichever table
              // was actually queried.
              tabname =  "GeneralLedger" ;
          strQuery = "Select " +
                       " BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE " +
                       "from generalledger where ACCOUNTISN="
                       + lngAcctISNBA + "";
            }

              acctMasterrsBA = DataController.getRowSet(strQuery);
            try {
              //Check the RowSet
              validatorController.valCheckRowSet(acctMasterrsBA);
            }
            catch (Exception valCheckEtnBA) {
              // The validator's message is replaced by one naming the table and ISN that produced
              // no row.
              throw new Exception("No records present in table : "+tabname+" for ACCOUNTISN="+lngAcctISNBA);
            }
            acctMasterrsBA.beforeFirst();
            acctMasterrsBA.next();
            strTmpAcctCurCodeBA = acctMasterrsBA.getString("CurrencyCode");
            strTmpBankBA = acctMasterrsBA.getString("Bank");
            strTmpBranchBA = acctMasterrsBA.getString("Branch");
            strTmpModuleBA = acctMasterrsBA.getString("Module");
            strTmpSchemeBA = acctMasterrsBA.getString("Scheme");
            strTmpAcctNoBA = acctMasterrsBA.getString("AccountNo");
            acctMasterrsBA = null;
          }
          catch (Exception getRecEtn) {
            throw new Exception(getRecEtn.getMessage());
          }
          //Assign the values
          strAcctCurCodeBA = strTmpAcctCurCodeBA;
          strAccBankBA = strTmpBankBA;
          strAccBranchBA = strTmpBranchBA;
          strAccModuleBA = strTmpModuleBA;
          strAccSchemeBA = strTmpSchemeBA;
          strAccAcctNoBA = strTmpAcctNoBA;
        }
        else {
          //Get Account Currency Code from DHash
          strAcctCurCodeBA = hashInDHash.getString("strAccCurCode");
          strAccBankBA = strBankBA;
          strAccBranchBA = strBranchBA;
          strAccModuleBA = strModuleBA;
          strAccSchemeBA = strSchemeBA;
          strAccAcctNoBA = strAcctNoBA;
        }
        long lngNostroAcctISNBA = 0;
        if (strSchDefBA.equalsIgnoreCase("Y")) {
          RowSet schemeDefrsBA = null;
          try {
            // Unlike enterCashBtchHdrDetails, the scheme lookup here matches on strOtherBranch.
            // The batch lookup, the header and the parent branch still use strBranch.
            strQuery = "Select NostroAcctISN from schemedefinitions where BANK='"+quoteLiteral(strBankBA)+"'and BRANCH='"+quoteLiteral(strOtherBranchBA)+"' and module='"+quoteLiteral(strModuleBA)+"' and Scheme='"+quoteLiteral(strSchemeBA)+"'";
            schemeDefrsBA = DataController.getRowSet(strQuery);
            try {
              validatorController.valCheckRowSet(schemeDefrsBA);
            }
            catch (Exception valCheckEtnBA) {
              // Here the not-found case is a plain Exception. It is caught just below and rethrown
              // with the same message.
              throw new Exception("NostroAcctISN not found in schemedefinitions");
            }
            schemeDefrsBA.beforeFirst();
            strQuery="";
          }
          catch (Exception getRecEtn) {
            throw new Exception(getRecEtn.getMessage());
          }
          //Assign the value
          schemeDefrsBA.next();
          lngNostroAcctISNBA = schemeDefrsBA.getLong("NostroAcctISN");
          schemeDefrsBA = null;
        }
        else {
          //Get NostroISN From DHash itself
         lngNostroAcctISNBA = hashInDHash.getLong("NostroAcctISN");
        }
        //Get transaction currency code from DHash
        String strTransCurrCodeBA = strCurrencyCodeBA;
        String strAuthFlag = "N" ;
        String strExceptionalTranBA= "";
        if (intExptnlCntrBA==0) {
          strExceptionalTranBA = "N";
        }
        else {
          strExceptionalTranBA="Y";
        }
        String strBrnchBaseCurrBA = strBaseCurrBA;
        String strTransCurrBA = strTransCurrCodeBA;
        String strTranActCode = "";
        if (strAcctCurCodeBA.equalsIgnoreCase(strTransCurrBA) & strBrnchBaseCurrBA.
            equalsIgnoreCase(strAcctCurCodeBA)) {
          strTranActCode = "Normal";
        }
        long strTransferBatchNo = lngTransferBatchNoBA;
        double dblTransAmtBATotal = dblTransAmtBA;
        long lngNostroAcctISNBATotal = lngNostroAcctISNBA;
        double dblEquiAmountBATotal = dblEquiAmountBA;
        String strInstrumentTypeBATotal = strInstrumentTypeBA;
        String strOffrIDBATotal = "";
        String strPrntBankBATotal = strBankBA;
        String strPrntBranchBATotal = strBranchBA;
        double dblNotRateBATotal = dblNotRateBA;
        /*strTxnCode hardcoded to S*/
        String strTxnCode="S";
        boolean blnCashHdr = true;
        //Get In update mode
        batchDetsHTBA = getBatchDetails(lngBatchNoBA, strBankBA, strBranchBA, dtCurrentDayBA);
        strInUpdtBA = (String)batchDetsHTBA.get("strInUpdt");
          //check for batch header currency
 	      String strMsg = checkBatchCurrency(strAcctCurCodeBA, strBrnchBaseCurrBA, strTransCurrBA, strTranActCode);
        Hashtable txnHdrBlkHTBA = null;
        if(blnCashHdr){
          txnHdrBlkHTBA = new Hashtable();
          txnHdrBlkHTBA.put("strAccBank", strBankBA);
          txnHdrBlkHTBA.put("strAccBranch", strBranchBA);
          txnHdrBlkHTBA.put("strTxnIndicator", strTranIndBA);
          txnHdrBlkHTBA.put("lngBatchNo", new Long(lngBatchNoBA));
          txnHdrBlkHTBA.put("lngTrfrBatchNo", new Long(strTransferBatchNo));
          txnHdrBlkHTBA.put("dblTxnAmt", new Double(dblTransAmtBATotal));
          txnHdrBlkHTBA.put("strTxnType", strTxnCode);
          txnHdrBlkHTBA.put("dtCurrentday", dtCurrentDayBA);
          txnHdrBlkHTBA.put("dblLCYEqv",  new Double(dblEquiAmountBATotal));
          if (strInUpdtBA.equals("I")) {
            txnHdrBlkHTBA.put("strTranStatus", strTxnStatusBA);
            txnHdrBlkHTBA.put("lngTokenNo", new Long(lngTokenNoBA));
            txnHdrBlkHTBA.put("strUserID", strUserIDBA);
            txnHdrBlkHTBA.put("strOffrID", strOffrIDBATotal);
          }
          else {
            txnHdrBlkHTBA.put("strPrntBank", strPrntBankBATotal);
            txnHdrBlkHTBA.put("strPrntBranch", strPrntBranchBATotal);
          }
        }
        //Obtain the generated CR and DR serial numbers from the header call
        Hashtable updtHsh = new Hashtable();
        updtHsh.put("strTransCurrCode", strTransCurrBA);
        updtHsh.put("strBrnchBaseCurr", strBrnchBaseCurrBA);
        updtHsh.put("strAcctCurCode", strAcctCurCodeBA);
        Hashtable txnHdrCallfromEJBHTBA = addCshTransBtchHdrNew(txnHdrBlkHTBA, strInUpdtBA,blnCashHdr, updtHsh);
        //get intCRSrNoBA and intDRSrNoBA from txnHdrCallfromEJBHTBA
        int intCRSrNoBA = ((Integer)txnHdrCallfromEJBHTBA.get("intCRSrNo")).intValue();
        int intDRSrNoBA = ((Integer)txnHdrCallfromEJBHTBA.get("intDRSrNo")).intValue();
        int intSrNoOUTBA = ((Integer)txnHdrCallfromEJBHTBA.get("intSrNo")).intValue();
        //Call of cash line, in any case
        Hashtable txnLnBlkHTBA = new Hashtable();
        txnLnBlkHTBA.put("strAccBank", strAccBankBA);
        txnLnBlkHTBA.put("strAccBranch", strAccBranchBA);
        txnLnBlkHTBA.put("strAccModule", strAccModuleBA);
        txnLnBlkHTBA.put("strAccScheme", strAccSchemeBA);
        txnLnBlkHTBA.put("strAccAcctNo", strAccAcctNoBA);
        txnLnBlkHTBA.put("lngAccAcctISN", new Long(lngAcctISNBA));
        txnLnBlkHTBA.put("lngBatchNo", new Long(lngBatchNoBA));
        txnLnBlkHTBA.put("dtCurrentDay", dtCurrentDayBA);
        txnLnBlkHTBA.put("strCurrCode", strTransCurrBA);
        txnLnBlkHTBA.put("dblTxnAmt", new Double(dblTransAmtBATotal));
        txnLnBlkHTBA.put("dblExRate", new Double(dblExRateBA));
        txnLnBlkHTBA.put("dblLCYEqv", new Double(dblEquiAmountBATotal));
        txnLnBlkHTBA.put("lngNostroAcctISN", new Long(lngNostroAcctISNBATotal));
        txnLnBlkHTBA.put("lngInstrNo", new Long(lngChqNoBA));
        txnLnBlkHTBA.put("dtChqDate", dtChqDateBA);
        txnLnBlkHTBA.put("strInstrType", strInstrumentTypeBATotal);
        txnLnBlkHTBA.put("strTxnIndicator", strTranIndBA);
        txnLnBlkHTBA.put("strPartls", strParticularsBA);
        txnLnBlkHTBA.put("strTranStatus", strTxnStatusBA);
        txnLnBlkHTBA.put("strExTran", strExceptionalTranBA);
        txnLnBlkHTBA.put("strUserID", strUserIDBA);
        txnLnBlkHTBA.put("strOffrID", strOffrIDBATotal);
        txnLnBlkHTBA.put("strTxnType", strTxnCode);
        txnLnBlkHTBA.put("intCRSrNo", new Integer(intCRSrNoBA));
        txnLnBlkHTBA.put("intDRSrNo", new Integer(intDRSrNoBA));
        txnLnBlkHTBA.put("intSrNo", new Integer(intSrNoOUTBA));
        txnLnBlkHTBA.put("strPrntBank", strPrntBankBATotal);
        txnLnBlkHTBA.put("strPrntBranch", strPrntBranchBATotal);
        txnLnBlkHTBA.put("lngTrfrBatchNo", new Long(strTransferBatchNo));
        txnLnBlkHTBA.put("dblNotnlRate", new Double(dblNotRateBATotal));
        txnLnBlkHTBA.put("strTranInd", strTranIndBA);
        //Add the cash transaction line
        addCshTransBtchLnNew( txnLnBlkHTBA, strMsg,
                            blnCashHdr, strAcctCurCodeBA, strBrnchBaseCurrBA, strTransCurrBA, lngNostroAcctISNBA);
        // Returned from inside the try, so the finally block still runs after this value is fixed.
        // Any failure throws instead, so false is never returned.
        boolean blnWriteFlag = true;
        return blnWriteFlag ;
        }
        catch (Exception e) {
          throw new EJBException(e.getMessage());
        }
        finally {
          hashInfoDHash = null;
          hashAckDHash = null;
          hashInfoDHash = null;
          DataController = null;
          validatorController = null;
        }
  }

/**
 * Loads the transfer header for the batch, compares its total debit and credit, and writes status
 * T when they match or U when they do not. Returns true only for T.
 */
public boolean setBatchHdrTally(long lngBatchNoBA, String strBankBA, String strBranchBA, Date dtCurrentDayBA) throws Exception
  {
    EJBHomeCache hashome =new EJBHomeCache();
    DataCtlrHome dataCtlrHome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr DataController =dataCtlrHome.create();
    double dblTotalBR = 0,dblTotalBP = 0;
    String strAccCurrCodeBA = "";
    Hashtable TxnHdrBatchHTBA = null;
    String strTally = "T";
    int intCtr =0;
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    sdf.format(dtCurrentDayBA);
    String strTmpQuery = "";
    TxnHdrBatchHTBA=getTrfrHdrBatchDetails(lngBatchNoBA,strBankBA,strBranchBA,dtCurrentDayBA);
    String strInUpdtBA = (String)TxnHdrBatchHTBA.get("strInUpdt");
    //get rowset for the transfer header from TxnHdrBatchHTBA
    if(strInUpdtBA.equalsIgnoreCase("I")){
      // Mode "I" means no transfer header row exists for this batch. The EJBException goes
      // straight to the caller, and no status is written.
      throw new EJBException("Record not present in TransferHeader for batchno "+lngBatchNoBA);
    }
    else{
      RowSet rsTransferHdrBA = (RowSet)TxnHdrBatchHTBA.get("rsTxnHdr");
      // Only the first header row is read for the totals.
      rsTransferHdrBA.first();
      double  dblTotalDebitAmount=rsTransferHdrBA.getDouble("TOTALDEBITAMOUNT");
      double  dblTotalCreditAmount=rsTransferHdrBA.getDouble("TOTALCREDITAMOUNT");
      Vector Params = new Vector();
      Vector Values = new Vector();
      boolean blnTallyFlag;
      // The totals must be exactly equal as doubles, with no tolerance. For example, 1500.00 and
      // 1500.00 give T, while 1500.00 and 1499.99 give U.
      if(dblTotalDebitAmount==dblTotalCreditAmount)
      {
        strTally = "T" ;
        strTmpQuery = "update transferheader set Status='"+strTally+"' where batchno="+lngBatchNoBA+" and bank='"+strBankBA+"' and "+
                            "branch='"+strBranchBA+"' and BATCHCREATEDATE='"+sdf.format(dtCurrentDayBA)+"'";
        // Each entry in Params names the type of the Values entry at the same position. Both lists
        // must keep the same length and order: status, batch number, bank, branch, date.
        Params.add("String");
        Params.add("long");
        Params.add("String");
        Params.add("String");
        Params.add("Date");
        Values.add(strTally);
        Values.add(new Long(lngBatchNoBA));
        Values.add(strBankBA);
        Values.add(strBranchBA);
        Values.add(dtCurrentDayBA);
        // Both branches run statement 10122 with the same parameter order; only the status value
        // differs.
        DataController.updateRecord(10122,Params,Values);
        blnTallyFlag=true;
        strTmpQuery = "";
      }
      else
      {
        blnTallyFlag=false;
        strTally = "U";
        strTmpQuery = "update transferheader set Status='"+strTally+"' where batchno="+lngBatchNoBA+" and bank='"+strBankBA+"' and "+
                            "branch='"+strBranchBA+"' and BATCHCREATEDATE='"+sdf.format(dtCurrentDayBA)+"'";
        Params.add("String");
        Params.add("long");
        Params.add("String");
        Params.add("String");
        Params.add("Date");
        Values.add(strTally);
        Values.add(new Long(lngBatchNoBA));
        Values.add(strBankBA);
        Values.add(strBranchBA);
        Values.add(dtCurrentDayBA);
        DataController.updateRecord(10122,Params,Values);
        strTmpQuery ="";
      }
      // The status is written in either case. True means T was written, false means U was written.
      return blnTallyFlag;
    }
  }

  /**
   * Doubles every single quote so a value such as A'B becomes A''B and stays inside its SQL string
   * literal. A null comes back as null, which string concatenation then writes into the query as
   * the text null.
   */
  private static String quoteLiteral(String value) {
    return value == null ? null : value.replace("'", "''");
  }
}
