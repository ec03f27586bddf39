package dm.ejb.accounts;

import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import unnamed.BankAccountService;

/**
 * Manages Closing of DD Accounts
 * 
 */
public class DDAccountClosingCtlrEJB implements SessionBean {

    private SessionContext sessionContext;

    public static Class homeClass2;

    public static Class remoteClass2;


    

    /**
     * Description: Generates the closing transfer transactions of an account
     * from its closing temp entries.
     */
    public void generateClosing(long batchNo, 
                                Hashtable htblParam,
                                String toTransType) throws Exception {
        String strBank = (String) htblParam.get("Bank");
        String strBranch = (String) htblParam.get("Branch");
        String strModule = (String) htblParam.get("Module");
        String strScheme = (String) htblParam.get("Scheme");
        String strAcctNo= (String) htblParam.get("AccountNo");
        // AccountISN must be present as a Long. A missing entry fails before any lookup.
        long lngAcctISN = ((Long) htblParam.get("AccountISN")).longValue();
        String RemoteTxnId = (String) htblParam.get("RemoteTxnId");
        String remoteTransBranch = (String) htblParam.get("RemoteTransBranch");
        String remoteTrans = (String) htblParam.get("remoteTrans");
        String pygmyClosing = (String) htblParam.get("pygmyClosing");
        String DLBLClosing = (String)htblParam.get("DLBLClosing");
        // when "Y", the TDS amount is deducted from the first closing amount
        String tdsClosing = (String)htblParam.get("tdsClosing");
        // TDS is deducted only once per call. The flag drops to 0 after the first temp row is
        // reduced, so later rows keep their full amount. When tdsClosing is "Y", htblParam must
        // hold "tdsAmt" as a Double, or unboxing throws.
        int tempTdsFlag = 1;
        
        RowSet rsSchemeTemp = getSchemeRs(strBank, strBranch, strModule, strScheme);
        RowSet rs = getAcctRs(htblParam);
        RowSet rsBranch = getBranchRs(strBank,strBranch);
        
        DataCtlr dmDataObj = null; 
        GenerateTransferFromClosingCtlr dmGenTransferObj = null;
        DataCtlrHome dmDataObjHome = null;
		GenerateTransferFromClosingCtlrHome dmGenTransferObjHome = null;
        try {

            EJBHomeCache objHomeCache = new EJBHomeCache();
            dmDataObjHome = (DataCtlrHome)objHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",
                                      DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            dmDataObj = dmDataObjHome.create();

            dmGenTransferObjHome = (GenerateTransferFromClosingCtlrHome)objHomeCache.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome", 
                                       "GenerateTransferFromClosingCtlr", DMServers.SERVERIP,DMServers.PORTNO, DMServers.SERVERNAME);
            dmGenTransferObj = dmGenTransferObjHome.create();

            RowSet rsTransfer = null;
            System.out.println("Inssssssssiddddddeeee  **generateClosing**htblParam =>" + htblParam);
            // When strRemoteFlag is "true" in any case, temp entries are read from strRemoteBranch
            // instead of the caller's branch. The credit side below is then booked at strBranch
            // instead of the row's ClosedBRANCH.
            if (((String) htblParam.get("strRemoteFlag")) !=null && ((String) htblParam.get("strRemoteFlag")).equalsIgnoreCase("true")) {
                rsTransfer = dmGenTransferObj.getClosingTemp(strBank,(String) htblParam.get("strRemoteBranch"),lngAcctISN);

            } else  {
                rsTransfer = dmGenTransferObj.getClosingTemp(strBank,strBranch,lngAcctISN);
            }
            if (rsTransfer != null) {
            // Rewinding lets the loop see every temp row even if the cursor was moved earlier. A
            // null row set generates nothing.
            rsTransfer.beforeFirst();
            while (rsTransfer.next()) {
                String strClosedBank = rsTransfer.getString("ClosedBank");
                String strClosedBranch = rsTransfer.getString("ClosedBRANCH");
                long lngClosedAcISN = rsTransfer.getLong("ClosedAcISN");
                String strClosedModule =rsTransfer.getString("ClosedModule");
                String strClosedScheme = rsTransfer.getString("ClosedScheme");
                String strClosedAcctNo = rsTransfer.getString("ClosedACNO");
                String strTransferBank = rsTransfer.getString("TransferBank");
                String strTransferBranch = rsTransfer.getString("TRANSFERBRANCH");
                long lngTransferAcctISN = rsTransfer.getLong("TransferAccountISN");
                String strTransferModule = rsTransfer.getString("TransferModule");
                String strTransferScheme = rsTransfer.getString("TransferScheme");
                String strTransferAcctNo = rsTransfer.getString("TRANSFERACCOUNTNO");
                String strCurrencyCode = rsTransfer.getString("CurrencyCode");
                String strTransInd = rsTransfer.getString("TransInd");
                String strInstrument = rsTransfer.getString("instrumentcode");
                Hashtable htblScheme = new Hashtable();
                htblScheme = dmGenTransferObj.getRSScheme(
                                  strTransferBank, strTransferBranch, 
                                  strTransferModule, strTransferScheme);                
                String strDefaultCurrency = (String) htblScheme.get("DefaultCurrencyId");
                RowSet rsTransferScheme = (RowSet) htblScheme.get("RSTransferScheme");
                // The branch row set is repositioned on every pass, and only its first row's
                // CurrentDay is used as the value date.
                rsBranch.first();
                java.sql.Date dtCurrentDay = rsBranch.getDate("CurrentDay");
                double dExchangeRate = 1.0D;
                // The rate stays 1.0 when the transfer scheme's default currency equals the row
                // currency, ignoring case. The scheme lookup must supply DefaultCurrencyId, and a
                // differing currency must yield a "Rate" entry.
                if (!strDefaultCurrency.equalsIgnoreCase(strCurrencyCode)) {
                    Hashtable htblExchangeRate = new Hashtable();
                    htblExchangeRate = dmGenTransferObj.getExchangeRate(
                                            dtCurrentDay, strDefaultCurrency, 
                                            strCurrencyCode, strTransInd);
                    dExchangeRate = ((Double) htblExchangeRate.get("Rate")).doubleValue();
                }
                String transactionType = "";
                // Every temp row is posted with the caller's transaction type.
                transactionType = toTransType;

                double dTransAmt = 0.0D;
                System.out.println("Before Gap*****");
                if (htblParam.containsKey("DLInterestAmount"))
                    {                     
                      System.out.println("Inside if htblParam.containsKey()  dTransAmt=====" + dTransAmt);
                    }
                    	// The sign of TransAmt is dropped, and the direction comes from TransInd
                    	// and the credit and debit maps. For example, a first row of -500.0 with
                    	// tdsAmt 50.0 gives 450.0, and every later row gives its full absolute
                    	// amount.
                    	dTransAmt = Math.abs(rsTransfer.getDouble("TransAmt"));
                    // remove the TDS amount from the closing amount
                    if (tempTdsFlag == 1){
                        if (tdsClosing != null && tdsClosing.equalsIgnoreCase("Y")){
                            tempTdsFlag = 0;
                            dTransAmt = dTransAmt - (Double)htblParam.get("tdsAmt");
                        }
                    }
                System.out.println("outside if else  dTransAmt=====" + dTransAmt);
                double dExchangeRateRound = rsTransfer.getDouble("ExchangeRate");
                double dFCYTransAmt = rsTransfer.getDouble("FCYTrnAmt");
                String strParticular = rsTransfer.getString("Particulars");
                Hashtable RSBranchPram = dmGenTransferObj.getRSBranchPram(
                                                 strBank, 
                                                 strBranch);
                Date dtPeriodFrom = new Date(-1900, 0, 0);

                String strSanctionNo = "N";
                String strAuthorized = "E";
                String strUserId = "";
                String strRevStatus = "C";
                int lngTransNo = 0;

                Hashtable TRCrhtblParam = new Hashtable();
                TRCrhtblParam.put("Bank", strClosedBank);
                // This must match the branch choice made when reading the temp entries: a remote
                // read credits the caller's branch.
                if (((String) htblParam.get("strRemoteFlag")) !=null && ((String) htblParam.get("strRemoteFlag")).equalsIgnoreCase("true")){
                  TRCrhtblParam.put("Branch", strBranch);
                }else{
                  TRCrhtblParam.put("Branch", strClosedBranch);
                }                
                TRCrhtblParam.put("Module", strClosedModule);
                TRCrhtblParam.put("Scheme", strClosedScheme);
                TRCrhtblParam.put("AccountNo", strClosedAcctNo);
                TRCrhtblParam.put("AccountISN", new Long(lngClosedAcISN));
                if (htblParam.containsKey("FromTDClosing")){
                	TRCrhtblParam.put("FromTDClosing","Y");
                	
                }

                if(htblParam.containsKey("remoteFlag")){
                	TRCrhtblParam.put("remoteFlag","Y");
                }
                Hashtable TRDrhtblParam = new Hashtable();
                TRDrhtblParam.put("Bank", strTransferBank);
                // A pygmy closing puts the debit at the caller's branch when a remote transaction
                // branch is given and differs from strBranch, ignoring case.
                if(pygmyClosing != null && !pygmyClosing.equalsIgnoreCase("") && pygmyClosing.equalsIgnoreCase("TRUE")){
                	if(remoteTransBranch != null && !remoteTransBranch.equalsIgnoreCase("") && !remoteTransBranch.equalsIgnoreCase(strBranch)){
                	TRDrhtblParam.put("Branch", strBranch);
                	}
                } else if(DLBLClosing != null && !DLBLClosing.equalsIgnoreCase("") && DLBLClosing.equalsIgnoreCase("TRUE") ){
                	if(remoteTransBranch != null && !remoteTransBranch.equalsIgnoreCase("")){
                	 if (!remoteTransBranch.equalsIgnoreCase(strBranch)){
                	  TRDrhtblParam.put("Branch", strBranch);
                 	 }
                	}else {
                	  TRDrhtblParam.put("Branch", strTransferBranch);
                	}
                	 
                }else{
                 TRDrhtblParam.put("Branch", strTransferBranch);
                }
                TRDrhtblParam.put("Module", strTransferModule);
                TRDrhtblParam.put("Scheme", strTransferScheme);
                TRDrhtblParam.put("AccountNo", strTransferAcctNo);
                TRDrhtblParam.put("AccountISN", new Long(lngTransferAcctISN));
                if((String)htblParam.get("strRemoteFlag")!= null){
              	  TRDrhtblParam.put("strRemoteFlag",(String) htblParam.get("strRemoteFlag"));
                }
                
                Hashtable htblAllTransfer = new Hashtable();
                htblAllTransfer.put("TransBatchNo", new Long(batchNo));
                // The key is InterestAmount, but it carries the closing amount after any TDS
                // deduction.
                htblAllTransfer.put("InterestAmount", new Double(dTransAmt));
                htblAllTransfer.put("Particulars", strParticular);
                htblAllTransfer.put("ExRate", new Double(dExchangeRate));
                htblAllTransfer.put("CurrCode", strCurrencyCode);
                htblAllTransfer.put("Indicator", strTransInd);
                htblAllTransfer.put("ExceptionalTrans", "N");
                htblAllTransfer.put("strInstrumentCode", strInstrument);
                htblAllTransfer.put("dtCurrentDay",dtCurrentDay);
                if(pygmyClosing != null && !pygmyClosing.equalsIgnoreCase("") && pygmyClosing.equalsIgnoreCase("TRUE")){	
                	htblAllTransfer.put("pygmyClosing", pygmyClosing);
                	
                }
                // For a DL/BL closing, the transfer row's branch is used as the debit's
                // RemoteTransBranch. It is also used below as otherBranch, taking precedence over
                // the remoteTransBranch passed in.
                if(DLBLClosing != null && !DLBLClosing.equalsIgnoreCase("") && DLBLClosing.equalsIgnoreCase("TRUE") ){
                	htblAllTransfer.put("DLBLClosing", DLBLClosing);
                	TRDrhtblParam.put("RemoteTransBranch", strTransferBranch);
                }
                if(RemoteTxnId != null && !RemoteTxnId.equalsIgnoreCase("")){	
                	htblAllTransfer.put("RemoteTxnId", RemoteTxnId);	
                }
                if(remoteTransBranch != null && !remoteTransBranch.equalsIgnoreCase("")){
                	if(htblAllTransfer.containsKey("DLBLClosing")){
                	htblAllTransfer.put("otherBranch", strTransferBranch);
                	}else {
                	htblAllTransfer.put("otherBranch", remoteTransBranch);
                	}
                }
                if(remoteTrans != null && !remoteTrans.equalsIgnoreCase("")){
                	htblAllTransfer.put("remoteTrans", remoteTrans);
                }
                TRDrhtblParam.put("baseModule",strTransferModule);
		        TRDrhtblParam.put("baseScheme",strTransferScheme);
		        TRDrhtblParam.put("baseaccNo",strTransferAcctNo);
		        TRDrhtblParam.put("remBranch",strTransferBranch);
                if(htblParam.get("TL")!= null){
		        htblAllTransfer.put("TL",htblParam.get("TL"));
	          }

                // Exception codes are looked up by the transfer account ISN as a decimal string,
                // so ISN 10452 is found under key "10452". A trimmed non-blank code marks the
                // transfer exceptional. A blank code, a missing key or a missing map all leave
                // "N".
                if (htblParam.containsKey("dhExep")){
                if (((DHash)htblParam.get("dhExep")).containsKey(lngTransferAcctISN+"")){
                	String strExceptionCode = ((DHash)htblParam.get("dhExep")).getString(lngTransferAcctISN+"").trim();
                	if (strExceptionCode.length()>0) {
                		htblAllTransfer.put("strExceptionCode", strExceptionCode);
                		htblAllTransfer.put("ExceptionalTrans", "Y");
					}else{
                     htblAllTransfer.put("ExceptionalTrans", "N");
					}
               }else{		
                   htblAllTransfer.put("ExceptionalTrans", "N");
               }
               }else{
               htblAllTransfer.put("ExceptionalTrans", "N");
				}

                System.out.println("generateTrans("+TRCrhtblParam+","+TRDrhtblParam+","
                                           +htblAllTransfer+","+
                                           transactionType);
                
                //** Calling function to generate transaction
                generateTrans(TRCrhtblParam, TRDrhtblParam, 
                                   htblAllTransfer, transactionType);
                // This runs only after generateTrans returns for this row. Types and values are
                // parallel vectors, and the values go as strings: the foreign-currency amount as
                // double, then the transfer ISN as long. Update 7010 is used for TRCR rows and
                // 7011 for every other indicator, so TransInd must not be null.
                Vector setType = new Vector();
                Vector setValueComm = new Vector();              
                
                setType.add("double");
                setType.add("long");
                setValueComm.add(String.valueOf(dFCYTransAmt));
                setValueComm.add(String.valueOf(lngTransferAcctISN));
                if (strTransInd.equalsIgnoreCase("TRCR")) {                    
                    dmDataObj.updateRecord(7010, setType, 
                                                setValueComm);
                } else {                    
                    dmDataObj.updateRecord(7011, setType, 
                                                setValueComm);
                }
            }  
            }
    } finally {
        // Reassigning the parameter does not clear the caller's table.
        htblParam = null; 
    }
    }

    



    /**
     * Description: Returns the credit voucher details of a customer.
     */
    public RowSet getVoucherDetailsCust(String strBank, String strBranch, 
                                        String strCustNo) throws Exception {

        BankAccountService BankAcService = new BankAccountService();
        RowSet rs = null;
        try {
            rs = BankAcService.getCreditVoucherForCustomer(strBank, strBranch, 
                                                           strCustNo);
            return rs;

        } finally {
            rs = null;
        }
    }

    /**
     * Description: Returns the interest receivable voucher details of a customer.
     */
    public RowSet getVoucherDetailsIntRecCust(String strBank, 
                                              String strBranch, 
                                              String strCustNo) throws Exception {
        BankAccountService BankAcService = new BankAccountService();
        RowSet rs = null;

        try {
            rs = BankAcService.getInterestVoucherForCustomer(strBank, 
                                                             strBranch, 
                                                             strCustNo);
            return rs;

        } finally {
            rs = null;
        }
    }


    /**
     * Description: Returns the voucher headers of an account for a transaction type.
     * Throws an exception if the account is not marked for closure.
     */
    public RowSet getVoucherDetailsAcct(String strBank, String strBranch, 
                                        long lngAcctISN, 
                                        String transType) throws Exception {
        System.out.println("inside getVoucherDetailsAcct() ");
        RowSet rs = null;
        DataCtlrHome dmDataObjHome = null;
        DataCtlr dmDataObj = null;
        ValidatorCtlrHome dmValObjHome = null;
        ValidatorCtlr dmValObj = null;
        try {
            EJBHomeCache objHomeCache = new EJBHomeCache();
            dmDataObjHome = 
                    (DataCtlrHome)objHomeCache.getHome("dm.ejb.common.DataCtlrHome", 
                                                       "DataCtlr", 
                                                       DMServers.SERVERIP, 
                                                       DMServers.PORTNO, 
                                                       DMServers.SERVERNAME);
            dmDataObj = dmDataObjHome.create();

            dmValObjHome = (ValidatorCtlrHome)objHomeCache.getHome("dm.ejb.common.ValidatorCtlrHome", 
                                "ValidatorCtlr", DMServers.SERVERIP, 
                                DMServers.PORTNO, DMServers.SERVERNAME);
            dmValObj = dmValObjHome.create();

            // Single quotes are doubled so each value stays inside its SQL literal; a value a'b
            // becomes 'a''b'. String.valueOf turns a null argument into the text null instead of
            // failing.
            rs = 
dmDataObj.getRowSet("select * from voucherheader where bank='"+String.valueOf(strBank).replace("'", "''")+"' and branch='"+String.valueOf(strBranch).replace("'", "''")+"' and AccountISN="+lngAcctISN+" and txntype='"+String.valueOf(transType).replace("'", "''")+"'");
            try {
            // Any validation failure is reported as the account not being marked for closure, and
            // the original exception is not kept. Only this check is covered, so lookup failures
            // propagate unchanged.
            dmValObj.valCheckRowSet(rs);

            return rs;
            } catch(Exception e){
              throw new Exception("Account is not marked for closure");
            }

        } finally {
            dmValObj = null;
            // Clearing the locals does not change the returned row set, because the return value
            // is evaluated before finally runs.
            rs = null;
        }
    }

    /**
     * Description: Returns the credit voucher details of an account.
     */
    public RowSet getVoucherDetailsAcct(String strBank, String strBranch, 
                                        long lngAcctISN) throws Exception {

        BankAccountService BankAcService = new BankAccountService();
        RowSet rs = null;
        try {
            rs = BankAcService.getCreditVoucherForAccount(strBank, strBranch, 
                                                          lngAcctISN);
            return rs;

        } finally {
            rs = null;
        }
    }

    /**
     * Description: Returns the interest receivable voucher details of an account.
     */
    public RowSet getVoucherDetailsIntRecAcct(String strBank, 
                                              String strBranch, 
                                              long lngAcctISN) throws Exception {
        BankAccountService BankAcService = new BankAccountService();
        RowSet rs = null;

        try {
            rs = BankAcService.getInterestVoucherForAccount(strBank, strBranch, 
                                                            lngAcctISN);
            return rs;

        } finally {
            rs = null;
        }
    }

    /**
     * Description: Returns the closure details of an account.
     */
    public RowSet getAcCloseDetails(String strBank, String strBranch, 
                                    long lngAcctISN) throws Exception {

        BankAccountService BankAcService = new BankAccountService();
        RowSet rs = null;
        System.out.println("getAcCloseDetails()");
        try {
            rs = BankAcService.getAccountClosureRegister(strBank, strBranch, 
                                                         lngAcctISN);
            return rs;

        } finally {

            rs = null;
        }
    }

    /**
     * Description: Returns the interest receivable closure details of an account.
     */
    public RowSet getAcCloseIntRecDetails(String strBank, String strBranch, 
                                          long lngAcctISN) throws Exception {

        BankAccountService BankAcService = new BankAccountService();
        RowSet rs = null;
        System.out.println("getAcCloseDetails()");
        try {
            rs = BankAcService.getAccountClosureInterestRecord(strBank, 
                                                               strBranch, 
                                                               lngAcctISN);
            return rs;

        } finally {

            rs = null;
        }
    }

    /**
     * Returns the unused cheque leaves of the account.
     */
    public RowSet getchequeDetailsAuth(String strBank, String strBranch, 
                                          long lngAcctISN) throws Exception {

        BankAccountService BankAcService = new BankAccountService();
        RowSet rs = null;
        try {
            rs = BankAcService.getUnusedChequeLeaves(strBank, strBranch, 
                                                               lngAcctISN);
            return rs;

        } finally {

            rs = null;
        }
    }



    /** 
     * Description: Updates the interest receivable closure details of an account.
     */
    public boolean updateAccIntRecCloseDetails(String strBank, 
                                               String strBranch, 
                                               long lngAcctISN
                                               ) throws Exception {
        BankAccountService BankAcService = new BankAccountService();
        try {
            BankAcService.updateClosureInterestOfficer(strBank, strBranch, 
                                                       lngAcctISN);
            // Always returns true; a failure shows only as an exception from the service.
            return true;

        } finally {
        }
    }

    /** 
     * Description: Updates the interest receivable closure details from the given values.
     */
    public boolean updateAccIntRecCloseDetails(DHash dh) throws Exception {
        BankAccountService BankAcService = new BankAccountService();
        try {
            BankAcService.resetAccountBalances(dh);
            return true;

        } finally {
        }
    }

    /**
     * Description: Updates the closure details of an account.
     */
    public boolean updateACCloseDetails(String strBank, String strBranch, 
                                        long lngAcctISN) throws Exception {

        BankAccountService BankAcService = new BankAccountService();
        try {
            BankAcService.updateClosureRegisterOfficer(strBank, strBranch, 
                                                                                   lngAcctISN);

            return true;

        } finally {
        }
    }

    /**
     * Description: Updates the closure details from the given values.
     */
    public boolean updateACCloseDetails(DHash dh) throws Exception {

        BankAccountService BankAcService = new BankAccountService();
        try {
            BankAcService.updateAccountMasterDate(dh);

            return true;

        } finally {
        }
    }

    /**
     * Description: Updates the cheque leaves of an account.
     */
    public boolean updateCheque(long lngAccountISN) throws Exception {

        BankAccountService BankAcService = new BankAccountService();
        try {
            BankAcService.updateChequeLeavesInactive(lngAccountISN);

            return true;

        } finally {
        }
    }


    /**
     * Description: Updates a particular Account Isn
     */
    public boolean updateAcct(long lngAcctIsn, String strBank, 
                               String Branch) throws Exception {
        BankAccountService BankAcService = new BankAccountService();

        try {
            BankAcService.updateAccountStatus(lngAcctIsn, strBank, Branch);
            return true;
        } finally {

        }
    }

    /**
     * Description: Updates the interest receivable of a particular Account Isn
     */
    public boolean updateAcctIntRec(long lngAcctIsn, String strBank, 
                                    String strBranch) throws Exception {
        BankAccountService BankAcService = new BankAccountService();

        try {
            BankAcService.markAccountLocked(lngAcctIsn, strBank, strBranch);
            return true;
        } finally {

        }
    }

    /**
     * Recalculates interest for one account through procedure 9055. It returns the procedure's
     * result table with the interest amount list added under alstReturn. dhParam must hold
     * strBank, strBranch, strModule, strScheme, lngAcctISN and dtCurrentDate.
     */
    public Hashtable interstCalculation(DHash dhParam) throws Exception  {
      SimpleDateFormat dfFormat = new SimpleDateFormat("dd-MMM-yyyy");
        RowSet rsTemp = null;
        RowSet rsTemp1 = null;
        Hashtable htblReturn = new Hashtable();
        DataCtlrHome dmDataHome = null;
        DataCtlr dmData = null;
        CalculateCtlrHome dmCalculateHome = null;
        CalculateCtlr dmCalculate = null;
        try{
          EJBHomeCache objHomeCache = new EJBHomeCache();
          dmDataHome = (DataCtlrHome)objHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          dmData = dmDataHome.create();
          dmCalculateHome = (CalculateCtlrHome)objHomeCache.getHome("dm.ejb.common.CalculateCtlrHome","CalculateCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
          dmCalculate = dmCalculateHome.create();
          String strBank = dhParam.getString("strBank");
          String strBranch = dhParam.getString("strBranch");
          String strModule = dhParam.getString("strModule");
          String strScheme = dhParam.getString("strScheme");
          long lngAcctISN = dhParam.getLong("lngAcctISN");
          java.util.Date dtCurrentDay = dhParam.getDate("dtCurrentDate");
          String strLink = "select BEFOREAFTER,INTAPPLYWHEN "+
                             "from SchemeProductLink "+
                             "where bank ='"+ String.valueOf(strBank).replace("'", "''")+ "'"+ 
                                " and branch = '"+ String.valueOf(strBranch).replace("'", "''")+ "'"+
                                " and module='" + String.valueOf(strModule).replace("'", "''") + "'"+
                                " and scheme='" + String.valueOf(strScheme).replace("'", "''") +"'";
          rsTemp = dmData.getRowSet(strLink);
          strLink = "select CATEGORY from accountmaster where accountisn=" + lngAcctISN;
          rsTemp1 = dmData.getRowSet(strLink);
          // The category comes from the first accountmaster row for the ISN.
          rsTemp1.first();
          String strCatagory = rsTemp1.getString("CATEGORY");
          
          // The account's INTERESTONPRODUCTS rows are deleted before procedure 9055 is called.
          strLink = "DELETE FROM INTERESTONPRODUCTS WHERE ACCOUNTISN=" + lngAcctISN;
          dmData.deleteRecord(strLink);
          try {
            int intProcedure = 9055;
            // Types and values are parallel and must stay in the procedure's parameter order. The
            // ISN is sent as a string under type "long".
            Vector vTypes = new Vector(),vValues = new Vector();
            // Only the first SchemeProductLink row is used. With no matching row, the getString
            // calls below fail on the invalid cursor position.
            rsTemp.beforeFirst();
            rsTemp.next();
            vTypes.addElement("String"); vValues.addElement(strBank);
            vTypes.addElement("String"); vValues.addElement(strBranch);
            vTypes.addElement("String"); vValues.addElement(rsTemp.getString("BEFOREAFTER"));
            vTypes.addElement("String"); vValues.addElement(rsTemp.getString("INTAPPLYWHEN"));
            vTypes.addElement("Date"); vValues.addElement(dtCurrentDay);
            vTypes.addElement("long"); vValues.addElement(lngAcctISN+"");
            try {
              // The procedure's table becomes the method result. A procedure failure is rethrown
              // as an unchecked EJBException with a fixed message, dropping the cause.
              htblReturn = dmData.callProcedure(intProcedure, vTypes, vValues);
            } catch(Exception e) {
              throw new EJBException("Failed TO calculate Interest");
            }
            DHash dhTemp = new DHash();
            dhTemp.putString("strBank", strBank);
            dhTemp.putString("strBranch", strBranch);
            dhTemp.putString("strModule", strModule);
            dhTemp.putString("strScheme", strScheme);
            // The date read from dtCurrentDate is passed on under the key dtCurrDay.
            dhTemp.putDate("dtCurrDay", dtCurrentDay);
            dhTemp.putLong("lngAccountISN", lngAcctISN);
            dhTemp.putString("strCatagory", strCatagory);
            
            ArrayList alstTemp = new ArrayList();
            // A failed interest amount lookup is not reported, and alstReturn is then an empty
            // list.
            try {
              alstTemp = dmCalculate.getIntrestAmount(dhTemp, true);
            } catch(Exception e) {
              
            }
            htblReturn.put("alstReturn", alstTemp);
          } finally {
          }
        } finally {
          rsTemp = null;
        }
        return htblReturn;
    }
    
    /**
     * Deletes the closure record of the account in the given bank.
     */
    public boolean deleteAc(long lngAcctIsn, String strBank) throws Exception {
        BankAccountService BankAcService = new BankAccountService();
        try {
            BankAcService.deleteAccountClosure(lngAcctIsn, strBank);
            return true;
        } finally {

        }
    }

    /**
     * Authorises the closure of an account together with its transactions and returns the
     * service's result table.
     */
    public Hashtable authClose(DHash dhAcc, ArrayList alTrans) throws Exception {
        BankAccountService BankAcService = new BankAccountService();
        Hashtable htblRet = new Hashtable();
        try {
            try { 
                htblRet = BankAcService.authoriseAccountClose(dhAcc, alTrans);
            } catch(Exception e) {
                // Any failure marks the whole container transaction rollback-only, so earlier work
                // in it is undone too. The exception is then rethrown carrying only the message.
                sessionContext.setRollbackOnly();
                throw new EJBException(e.getMessage());
            }
            return htblRet;
        } finally {
        }
    }

    

}
