package dm.ejb.accounts;
import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.common.BankParam;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

public class DDAccountClosingCtlrEJB implements SessionBean {
    
    private SessionContext ctx;
    
    public static Class accountMgrClass;
    public static Class homeInterfaceClass;
    public static Class remoteInterfaceClass;
    
    
    /* Add Closing Transaction */
    
    public Hashtable addTransactionTDClose(ArrayList alstTDRenewal) throws Exception {
        
        System.out.println("      inside  ADDTRANSACTIONTDCLOSE   alstTDRenewal=");
        
        long lngTransferBatchNo = 0;
        long lngCashBatchNo = 0;
        
        Hashtable htblTDDetails = (Hashtable) alstTDRenewal.get(0);
        Hashtable htblTDOthers = (Hashtable) alstTDRenewal.get(1);
        ArrayList alstIntDetailsNew = (ArrayList) alstTDRenewal.get(2);
        Hashtable htblCCTable = (Hashtable) alstTDRenewal.get(3);
        Hashtable htblCCRate = (Hashtable) alstTDRenewal.get(4);
        
        DHash dhIwDetails = (DHash) alstTDRenewal.get(5);
        String strExceptionCode = (String) alstTDRenewal.get(6);
        
        SimpleDateFormat sdfIn = new SimpleDateFormat("dd-MMM-yyyy");
        
        String strUserId = (String) htblTDDetails.get("UserCode");
        
        int skipProc = 0;
        
        Hashtable htblReturn = new Hashtable();
        
        try {
            
            EJBHomeCache homeCache = new EJBHomeCache();
            
            TDAccountRenewalCtlrHome rrHome = (TDAccountRenewalCtlrHome) homeCache.getHome(
            		"dm.ejb.accounts.TDAccountRenewalCtlrHome", "TDAccountRenewalCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            TDAccountRenewalCtlr rrObj = rrHome.create();
            
            MainCtlrHome mainCtlrHome = (MainCtlrHome) homeCache.getHome(
    				"dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            MainCtlr mainCtlrObj = mainCtlrHome.create();
            
            // Calculate Ctlr
    	    CalculateCtlrHome calculateCtlrHome = (CalculateCtlrHome) homeCache.getHome(
    				"dm.ejb.common.CalculateCtlrHome", "CalculateCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            
            CalculateCtlr calculateCtlr = calculateCtlrHome.create();
            
            TransactionGenerator trObj = new TransactionGenerator();
            
            GenerateTransferFromClosingCtlrHome generateTransferFromClosingCtlrHome = (GenerateTransferFromClosingCtlrHome) homeCache.getHome(
    				"dm.ejb.trans.GenerateTransferFromClosingCtlrHome", "GenerateTransferFromClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            GenerateTransferFromClosingCtlr glClosingCtlr = generateTransferFromClosingCtlrHome.create();
            
            String strBank = (String) htblTDDetails.get("Bank");
            String strBranch = (String) htblTDDetails.get("Branch");
            String strModule = (String) htblTDDetails.get("Module");
            String strScheme = (String) htblTDDetails.get("Scheme");
            String strAcctNoRaw = (String) htblTDDetails.get("AccountNo");
            String strAcctNo = strAcctNoRaw.trim();
            long lngAcctISN = ((Long) htblTDDetails.get("AccountISN")).longValue();
            String strRdModePayment = (String) htblTDOthers.get("strModePayment");
            String rdDepositFrequency = (String) htblTDOthers.get("strDpstOrInstlmntFrq");
            String g_strCurrCode = (String) htblTDOthers.get("strCurrCode");
            Date dtCurrentDate = (Date) htblTDOthers.get("dtCurrentDate");
            
            String strRemoteBranch = (String) htblTDDetails.get("strRemoteBranch");
            String strRemoteFlag = (String) htblTDDetails.get("strRemoteFlag");
            
            if (strRdModePayment.equalsIgnoreCase("T")) {
                
                long lngAccISN = ((Long) htblTDDetails.get("AccountISN")).longValue();
                
                Module moduleObj = AppParams.getModule(strBank, strModule);
                RowSet rwTransfer = null;
                String strTModCode = "";
                
                if (null != strRemoteFlag && strRemoteFlag.equalsIgnoreCase("true")) {
                    htblTDDetails.put("strRemoteBranch", strRemoteBranch);
                    rwTransfer = glClosingCtlr.getClosingTemp(strBank, strRemoteBranch, lngAccISN);
                } else {
                    rwTransfer = glClosingCtlr.getClosingTemp(strBank, strBranch, lngAccISN);
                }
                if (null != rwTransfer) {
                    rwTransfer.beforeFirst();
                }
                // Clear the interest products of term loans that get interest as and when
                if (null != rwTransfer && rwTransfer.next()) {
                    rwTransfer.beforeFirst();
                    rwTransfer.first();
                    strTModCode = rwTransfer.getString("TransferModule");
                    rwTransfer.beforeFirst();
                    while (rwTransfer.next()) {
                        moduleObj = AppParams.getModule(rwTransfer.getString("TRANSFERBANK"), rwTransfer.getString("TransferModule"));
                        String strProdType = moduleObj.getProductType();
                        String strProcedure = (AppParams.getImplementedScheme(rwTransfer.getString("TRANSFERBANK"), rwTransfer.getString("TRANSFERBRANCH"), rwTransfer.getString("TRANSFERMODULE"),
                        		rwTransfer.getString("TRANSFERSCHEME"))).getInterestAsAndWhen();
                        if (rwTransfer.getString("TransferModule") != null) {
                            strTModCode = rwTransfer.getString("TransferModule");
                            
                            if (strProdType.equalsIgnoreCase("TL") && null != strProcedure && strProcedure.equalsIgnoreCase("A") && lngAcctISN != rwTransfer.getLong("TRANSFERACCOUNTISN")) {
                                
                                String strTBank = rwTransfer.getString("TRANSFERBANK");
                                String strTBranch = rwTransfer.getString("TRANSFERBRANCH");
                                String strTScheme = rwTransfer.getString("TRANSFERSCHEME");
                                
                                deleteInterestProducts(strTBank, strTBranch, strTModCode, strTScheme, rwTransfer.getLong("TRANSFERACCOUNTISN"));
                            }
                        }
                        
                    }
                }
                
                if (lngTransferBatchNo == 0) {
                    System.out.println("     Create very first batch no for TDTL  addTransactionTDClose  createTransferHeader("
                            + htblTDDetails + "," + strUserId);
                    lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                    System.out.println("      lngTransferBatchNo =" + lngTransferBatchNo);
                    
                    String strBatch = new Long(lngTransferBatchNo).toString();
                    if (null != strRemoteFlag && strRemoteFlag.equalsIgnoreCase("true")) {
                        rwTransfer = glClosingCtlr.getClosingTemp(strBank, strRemoteBranch, lngAccISN);
                    } else {
                        rwTransfer = glClosingCtlr.getClosingTemp(strBank, strBranch, lngAccISN);
                    }
                    if (null != rwTransfer) {
                        rwTransfer.beforeFirst();
                    }
                    // Post the as and when interest of the linked term loans into the new batch
                    if (null != rwTransfer && rwTransfer.next()) {
                        rwTransfer.beforeFirst();
                        rwTransfer.first();
                        strTModCode = rwTransfer.getString("TransferModule");
                        rwTransfer.beforeFirst();
                        while (rwTransfer.next()) {
                            moduleObj = AppParams.getModule(rwTransfer.getString("TRANSFERBANK"), rwTransfer.getString("TransferModule"));
                            String strProdType = moduleObj.getProductType();
                            String strProcedure = (AppParams.getImplementedScheme(rwTransfer.getString("TRANSFERBANK"), rwTransfer.getString("TRANSFERBRANCH"),
                            		rwTransfer.getString("TRANSFERMODULE"), rwTransfer.getString("TRANSFERSCHEME"))).getInterestAsAndWhen();
                            if (rwTransfer.getString("TransferModule") != null) {
                                strTModCode = rwTransfer.getString("TransferModule");
                                
                                if (strProdType.equalsIgnoreCase("TL") && null != strProcedure && strProcedure.equalsIgnoreCase("A") && lngAcctISN != rwTransfer.getLong("TRANSFERACCOUNTISN")) {
                                    
                                    String strTBank = rwTransfer.getString("TRANSFERBANK");
                                    String strTBranch = rwTransfer.getString("TRANSFERBRANCH");
                                    String strTScheme = rwTransfer.getString("TRANSFERSCHEME");
                                    String strTAccNo = rwTransfer.getString("TRANSFERACCOUNTNO");
                                    double dblTransAmt = rwTransfer.getDouble("TRANSAMT");
                                    long lngTAccISN = rwTransfer.getLong("TRANSFERACCOUNTISN");
                                    
                                    deleteInterestProducts(strTBank, strTBranch, strTModCode, strTScheme, lngTAccISN);
                                    
                                    Object[] strParams1 = { strTBank, strTBranch, strTModCode, strTScheme, strTAccNo,
                                            strBatch, new Double(dblTransAmt), strUserId, dtCurrentDate };
                                    
                                    int[] iarrParam1 = { 4, 4, 4, 4, 4, 12 };
                                    
                                    SPInfo spRef = null;
                                    
                                    try {
                                        spRef = this.getDataMgr().callProcedure("{call DMSP_BIFINTCRASONWHEN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
                                                strParams1, iarrParam1);
                                        System.out.println("outparams.." + spRef.getOutParamVals());
                                        spRef.getOutParamVals();
                                    } catch (Exception e) {
                                        System.out.println("Exception :" + e);
                                        throw new EJBException("callProcedure failed");
                                    }
                                    
                                    deleteInterestProducts(strTBank, strTBranch, strTModCode, strTScheme, lngTAccISN);
                                }
                            }
                        }
                    }
                }
            }
            
            double dblExchRate = ((Double) htblTDOthers.get("dblExchRate")).doubleValue();
            double dblTotalInterest = ((Double) htblTDOthers.get("dblTotalInterest")).doubleValue();
            double dblPayableAmount = ((Double) htblTDOthers.get("dblPayableAmount")).doubleValue();
            double dblTotalCharges = ((Double) htblTDOthers.get("dblTotalCharges")).doubleValue();
            double dblTDAmountPayable = ((Double) htblTDOthers.get("dblTDAmountPayable")).doubleValue();
            double dblInterestEarned = ((Double) htblTDOthers.get("InterestAmount")).doubleValue();
            double dblInterestPaid = 0d;
            if (htblTDOthers.containsKey("dblAmtToPay"))
                dblInterestPaid = ((Double) htblTDOthers.get("dblAmtToPay")).doubleValue();
            double dblTotalInterestPayable = ((Double) htblTDOthers.get("PayableInterest")).doubleValue();
            double dblPenalCharges = ((Double) htblTDOthers.get("dblPenalCharges")).doubleValue();
            double dblRDRenewalAmount = ((Double) htblTDOthers.get("dblRenewalAmount")).doubleValue();
            
            double dblLessTDS = ((Double) htblTDOthers.get("dblInterestPayable")).doubleValue();
            
            double dblExcessAmount = ((Double) htblTDOthers.get("dblExcessAmount")).doubleValue();
            
             double dblTDSAmount = ((Double) htblTDOthers.get("dblTDSAmount")).doubleValue();
             double excessTotalInterest = ((Double)
             htblTDOthers.get("excessTotalInterest")).doubleValue();
             double interestOnTDS = ((Double)
             htblTDOthers.get("interestOnTDS")).doubleValue();
         	 double bcttAmount=0.0;
        	 
         	if (htblTDOthers.containsKey("BCTTAmount"))
         		bcttAmount = ((Double) htblTDOthers.get("BCTTAmount")).doubleValue();
        
            double dblNotnlRate = dblExchRate;
            long lngRolloverAcctISN = ((Long) htblTDOthers.get("NewAccountISN")).longValue();
            
            // Get Parameters
            
            RowSet schemeRs = getSchemeRs(strBank, strBranch, strModule, strScheme);
            schemeRs.first();
            RowSet branchRs = getBranchRs(strBank, strBranch);
            branchRs.first();
            String strLocalCurrCode = schemeRs.getString("DEFAULTCURRENCYID");
            RowSet acctRs = null;
            Hashtable htblNotnlCC = new Hashtable();
            Hashtable htblOthers = new Hashtable();
            
            if (null != strExceptionCode && !strExceptionCode.trim().equals("")) {
                htblOthers.put("strExceptionCode", strExceptionCode);
                htblOthers.put("ExceptionalTrans", "N");
            }
            System.out.println("       addTransactionTDClose : htblOthers  :   " + htblOthers);
            
            System.out.println("       addTransactionTDClose   getAcctRs(" + htblTDDetails);
            acctRs = getAcctRs(htblTDDetails);
            acctRs.first();
            double dblCashInterestReal = acctRs.getDouble("INTPAIDLOCAL");
            double dblIntPayableAmount = acctRs.getDouble("INTPAYABLELOCAL");
            double dblInterestAmt = acctRs.getDouble("CASHINTEREST");
            double dblBalanceAmt = acctRs.getDouble("LOCALLEDGERBALANCE");
            double dblTdsRecvbl = acctRs.getDouble("TDSRECVBL");
           
            System.out.println("dblTdsRecvbl ==================================>" + dblTdsRecvbl);
            
            double dblRenewalExcessAmount = 0.0;
            
            if (strBank.equalsIgnoreCase("812") && schemeRs.getString("RDLAKHPATI").equalsIgnoreCase("Y")) {
                dblRenewalExcessAmount = ((Double) htblTDOthers.get("newExcessAmt")).doubleValue();
            }
            
            Scheme schemeObj = AppParams.getImplementedScheme(strBank, strBranch, strModule, strScheme);
            String tdsApplicable = "";
            
            if (schemeObj.isTdsApplicable()) {
                tdsApplicable = "Y";
            } else {
                tdsApplicable = "N";
            }
            
            if (tdsApplicable.equalsIgnoreCase("Y")) {
                
                double dblIntHolidayAmount = ((Double) htblCCRate.get("dblIntHolidayAmount")).doubleValue();
                double dblNewIntAmt = ((Double) htblCCRate.get("dblNewIntAmt")).doubleValue();
                
                String strCustomerID = (String) htblCCTable.get("strCustomerID");
                long lngCustomerISN = ((Long) htblCCTable.get("lngCustomerISN")).longValue();
                
                DHash dhValues = new DHash();
                dhValues.putString("strBank", strBank);
                dhValues.putString("strBranch", strBranch);
                dhValues.put("lngAccountISN", new Long(lngAcctISN));
                dhValues.putDate("dtCurrDate", dtCurrentDate);
                dhValues.putDate("dtOpenDate", acctRs.getDate("OPENDATE"));
                String strConsSepAccountTDSTax = schemeRs.getString("CONSADDINTFORTDS");
                if (strConsSepAccountTDSTax == null || strConsSepAccountTDSTax.equalsIgnoreCase("")) {
                    strConsSepAccountTDSTax = "Y";
                }
                if (null != strConsSepAccountTDSTax && strConsSepAccountTDSTax.equalsIgnoreCase("Y")) {
                    double intTdsAmount=0;
                    intTdsAmount=dblTotalInterest + dblIntHolidayAmount + dblNewIntAmt;
                    if((dblTotalInterest + dblIntHolidayAmount + dblNewIntAmt)<0)
                    	intTdsAmount=0;
                    dhValues.putDouble("dblInterestAmount", intTdsAmount);
                } else {
                    double intTdsAmount=0;
                    intTdsAmount=dblTotalInterest + dblIntHolidayAmount;
                    if((dblTotalInterest + dblIntHolidayAmount)<0)
                    	intTdsAmount=0;
                    dhValues.putDouble("dblInterestAmount", intTdsAmount);
                    
                }
                
                dhValues.putString("strModule", strModule);
                dhValues.putString("strScheme", strScheme);
                dhValues.putString("strAcctNo", strAcctNoRaw);
                dhValues.putString("strCustId", strCustomerID);
                dhValues.put("lngCustIsn", new Long(lngCustomerISN));
                dhValues.put("dblHolidayAmt", new Double(dblIntHolidayAmount));
                dhValues.put("dblNewIntAmt", new Double(dblNewIntAmt));
                dhValues.putString("strCatogory", acctRs.getString("CATEGORY"));
                
                int iYear = DateUtil.getYear((AppParams.getBranchParam(strBank, strBranch)).getYearBeginDate());
                dhValues.put("intFinancialYear", new Integer(iYear));
                dhValues.put("consAddIntForTds", strConsSepAccountTDSTax);
                
                DataCtlrHome home = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
                DataCtlr dlr = home.create();
                // quotes in the text values are doubled so they stay inside the SQL literals
                String strQuery = "SELECT INTEXCDSTHRSHLD , CUSTESTIMTDINTRST FROM CUSTIDFORTDS WHERE BANK = '" + strBank.replace("'", "''") + "' AND " + " CUSTOMERID = '"
                + (strCustomerID == null ? null : strCustomerID.replace("'", "''")) + "' AND  CUSTOMERISN = " + lngCustomerISN
                + " AND  FINANCIALYEAR = " + iYear;
                RowSet cachedRowSet = dlr.getRowSet(strQuery);
                if (!cachedRowSet.first()) {
                    throw new Exception("Record not found in TransferDetail");
                }
                cachedRowSet.first();
                cachedRowSet.getDouble("CUSTESTIMTDINTRST");
                String strExcdThrshld = cachedRowSet.getString("INTEXCDSTHRSHLD");
                dhValues.put("orgCustIdForTds", "N");
                if (calculateServiceCharges(dhValues) == 1.0 && null != strExcdThrshld && strExcdThrshld.equalsIgnoreCase("N")) {
                    skipProc = 1;
                }
                
                dhValues.putString("strAccClosure", "C");
                dhValues.putString("strUpdateTDS", "Y");
                
                try {
                    dblTDSAmount = calculateCtlr.calTDSAmount(dhValues);
                } catch (Exception exp) {
                }
            } else {
                dblTDSAmount = 0;
            }
            
            System.out.println(" dblTDSAmount 00 ==========>" + dblTDSAmount);
            
            double tds = dblTDAmountPayable;
            
            double bctt = dblTdsRecvbl;
            
            if (dblTDAmountPayable > 0) {
                bctt = dblTDSAmount;
            }
            
            boolean blnTDClosureDirectVch = false;
            BankParam bankParam = AppParams.getBankParam(strBank);
            if (null != bankParam && bankParam.getTDClosureDirectVoucher().equalsIgnoreCase("Y")) {
                blnTDClosureDirectVch = true;
            }
            
            double dblDrToTD = 0;
            if (!blnTDClosureDirectVch) {
                
                if (rdDepositFrequency.equalsIgnoreCase("I"))
                    dblDrToTD = dblBalanceAmt + dblTotalInterest + dblInterestEarned + dblIntPayableAmount + dblInterestAmt - bctt;
                else if (!rdDepositFrequency.equalsIgnoreCase("I")) {
                    if (dblPenalCharges > dblIntPayableAmount + dblCashInterestReal + dblTotalInterest)
                        if (dblTDAmountPayable > 0)
                            dblDrToTD = dblBalanceAmt + dblInterestEarned + dblInterestAmt - dblCashInterestReal;
                        else
                            dblDrToTD = dblBalanceAmt + dblInterestEarned + dblInterestAmt - dblCashInterestReal - dblTdsRecvbl - dblPenalCharges;
                    else if (dblTotalInterest > 0)
                        if (dblTDAmountPayable > 0)
                            dblDrToTD = dblBalanceAmt + dblTotalInterest + dblInterestEarned + dblInterestAmt + dblIntPayableAmount;
                        else
                            dblDrToTD = dblBalanceAmt + dblTotalInterest + dblInterestEarned + dblInterestAmt + dblIntPayableAmount - dblTdsRecvbl - dblPenalCharges;
                    else if (dblTDAmountPayable > 0)
                        dblDrToTD = dblBalanceAmt + dblTotalInterest + dblInterestEarned + dblInterestAmt + dblIntPayableAmount;
                    else
                        dblDrToTD = dblBalanceAmt + dblInterestEarned + dblInterestAmt + dblIntPayableAmount - dblTdsRecvbl - dblPenalCharges;
                    
                }
            } else {
                if (rdDepositFrequency.equalsIgnoreCase("I"))
                    dblDrToTD = dblBalanceAmt - bctt;
                else if (!rdDepositFrequency.equalsIgnoreCase("I")) {
                    dblDrToTD = dblBalanceAmt;
                }
            }
            System.out.println("===== @@@@@@@@  dblDrToTD ======================>" + dblDrToTD);
            
            // set when there is no TDS to post or once it has been posted
            boolean booDebited = false;
            
            if (dblTDSAmount == 0 && dblTdsRecvbl == 0) {
                booDebited = true;
            }
            
            if (dblTDAmountPayable > 0) {
                
                if (tds - dblTdsRecvbl > 0 && !booDebited) {
                    if (dblTdsRecvbl > 0) {
                        if (lngTransferBatchNo == 0) {
                            System.out.println("      9476 addTransactionTDClose   createTransferHeader(" + htblTDDetails + "," + strUserId);
                            lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                            System.out.println("       lngTransferBatchNo=" + lngTransferBatchNo);
                        }
                        
                        htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                        htblOthers.put("Particulars", "To Trf:TDS-" + strModule + "/" + strScheme + "/" + strAcctNo);
                        if (!g_strCurrCode.equals(strLocalCurrCode)) {
                            htblOthers.put("ExRate", new Double(dblExchRate));
                            htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                            htblOthers.put("InterestAmount", new Double(dblTdsRecvbl));
                        } else {
                            htblOthers.put("ExRate", new Double(1));
                            htblOthers.put("dblNotnlRate", new Double(1));
                            htblOthers.put("InterestAmount", new Double(dblTdsRecvbl));
                        }
                        htblOthers.put("dhExep", dhIwDetails);
                        
                        htblNotnlCC.put("Bank", strBank);
                        htblNotnlCC.put("Branch", strBranch);
                        htblNotnlCC.put("Module", schemeRs.getString("MATDEPMODULE"));
                        htblNotnlCC.put("Scheme", schemeRs.getString("MATDEPSCHEME"));
                        htblNotnlCC.put("AccountNo", schemeRs.getString("MATDEPACCOUNTNO"));
                        htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("MATDEPACCOUNTISN")));
                        System.out.println("     9476 addTransactionTDClose   generateDebitIntChrgFor(" + htblTDDetails + "," + htblNotnlCC + "," + htblOthers + "," + strUserId);
                        
                        trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                    }
                    
                    tds -= dblTdsRecvbl;
                    
                    booDebited = true;
                }
                if (!rdDepositFrequency.equalsIgnoreCase("I") && tds - dblTDSAmount > 0) {
                    
                    if (dblTDSAmount > 0) {
                        if (lngTransferBatchNo == 0)
                            lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                        
                        htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                        htblOthers.put("Particulars", "To Trf:TDS-" + strModule + "/" + strScheme + "/" + strAcctNo);
                        if (!g_strCurrCode.equals(strLocalCurrCode)) {
                            htblOthers.put("ExRate", new Double(dblExchRate));
                            htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                            htblOthers.put("InterestAmount", new Double(dblTDSAmount));
                        } else {
                            htblOthers.put("ExRate", new Double(1));
                            htblOthers.put("dblNotnlRate", new Double(1));
                            htblOthers.put("InterestAmount", new Double(dblTDSAmount));
                        }
                        htblOthers.put("dhExep", dhIwDetails);
                        
                        htblNotnlCC.put("Bank", strBank);
                        htblNotnlCC.put("Branch", strBranch);
                        htblNotnlCC.put("Module", schemeRs.getString("MATDEPMODULE"));
                        htblNotnlCC.put("Scheme", schemeRs.getString("MATDEPSCHEME"));
                        htblNotnlCC.put("AccountNo", schemeRs.getString("MATDEPACCOUNTNO"));
                        htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("MATDEPACCOUNTISN")));
                        System.out.println("     9476 addTransactionTDClose   generateDebitIntChrgFor(" + htblTDDetails + "," + htblNotnlCC + "," + htblOthers + "," + strUserId);
                        
                        trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                    }
                    
                    tds -= dblTDSAmount;
                    
                    booDebited = true;
                }
            }
            
            if (rdDepositFrequency.equalsIgnoreCase("I")) {
                dblDrToTD = dblDrToTD - dblPenalCharges;
            }
            
            if ((dblDrToTD - dblTDSAmount + dblTdsRecvbl) > 0 && !booDebited) {
                
                if ((dblTDSAmount + dblTdsRecvbl) > 0) {
                    if (lngTransferBatchNo == 0) {
                        System.out.println("       9559 createTransferHeader(" + htblTDDetails + "," + strUserId);
                        lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                        System.out.println("           lngTransferBatchNo=" + lngTransferBatchNo);
                    }
                    htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                    htblOthers.put("Particulars", "To Trf:TDS-" + strModule + "/" + strScheme + "/" + strAcctNo);
                    if (!g_strCurrCode.equals(strLocalCurrCode)) {
                        htblOthers.put("ExRate", new Double(dblExchRate));
                        htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                        htblOthers.put("InterestAmount", new Double(dblTDSAmount + dblTdsRecvbl));
                    } else {
                        htblOthers.put("ExRate", new Double(1));
                        htblOthers.put("dblNotnlRate", new Double(1));
                        htblOthers.put("InterestAmount", new Double(dblTDSAmount + dblTdsRecvbl));
                    }
                    htblOthers.put("dhExep", dhIwDetails);
                    System.out.println("          9583 generateTransFirstFor(" + htblTDDetails + "," + htblTDDetails + "," + htblOthers + "," + strUserId);
                    System.out.println("dblTdsRecvbl added in TDSAmount b4 ==========>" + dblTdsRecvbl + "=====" + dblTDSAmount);
                    trObj.postInterestDebit(htblTDDetails, htblTDDetails, htblOthers, strUserId);
                    System.out.println("dblTdsRecvbl added in TDSAmount after=========>" + dblTdsRecvbl + "=====" + dblTDSAmount);
                    
                }
                dblDrToTD -= dblTDSAmount;
            }
			double dlbHoldingTax =0  ; 
            if (dblTDAmountPayable > 0) {
            	dlbHoldingTax=dblTDSAmount;
            }
            
            if (!blnTDClosureDirectVch && (dblTotalInterest + dblInterestEarned + dblIntPayableAmount + dblInterestAmt > 0)) {
                if (lngTransferBatchNo == 0) {
                    System.out.println("          9698 createTransferHeader(" + htblTDDetails + "," + strUserId);
                    lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                    System.out.println("          lngTransferBatchNo=" + lngTransferBatchNo);
                }
                htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                htblOthers.put("Particulars", "By Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo);
                
                if (!g_strCurrCode.equals(strLocalCurrCode)) {
                    htblOthers.put("ExRate", new Double(dblExchRate));
                    htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                    
                    if (rdDepositFrequency.equalsIgnoreCase("I"))
                        htblOthers.put("InterestAmount", new Double(dblTotalInterest + dblInterestEarned + dblIntPayableAmount + dblInterestAmt - dlbHoldingTax));
                    else if (!rdDepositFrequency.equalsIgnoreCase("I")) {
                        if (dblTotalInterest > 0)
                            htblOthers.put("InterestAmount", new Double(dblTotalInterest + dblInterestEarned + dblInterestAmt + dblIntPayableAmount));
                        else
                            htblOthers.put("InterestAmount", new Double(dblInterestEarned + dblInterestAmt + dblIntPayableAmount));
                    }
                } else {
                    htblOthers.put("ExRate", new Double(1));
                    htblOthers.put("dblNotnlRate", new Double(1));
                    
                    if (rdDepositFrequency.equalsIgnoreCase("I"))
                        htblOthers.put("InterestAmount", new Double(dblTotalInterest + dblInterestEarned + dblIntPayableAmount + dblInterestAmt - dlbHoldingTax));
                    else if (!rdDepositFrequency.equalsIgnoreCase("I")) {
                        if (dblTotalInterest > 0)
                            htblOthers.put("InterestAmount", new Double(dblTotalInterest + dblInterestEarned + dblInterestAmt + dblIntPayableAmount));
                        else
                            htblOthers.put("InterestAmount", new Double(dblInterestEarned + dblInterestAmt + dblIntPayableAmount));
                    }
                }
                htblOthers.put("dhExep", dhIwDetails);
                System.out.println("         generateTransSecondFor(" + htblTDDetails + "," + htblTDDetails + "," + htblOthers + "," + strUserId);
                trObj.postInterestCredit(htblTDDetails, htblTDDetails, htblOthers, strUserId);
            }
            
            if (dblIntPayableAmount > 0) {
                if (blnTDClosureDirectVch && !strRdModePayment.equalsIgnoreCase("T")) {
                    if (strRdModePayment.equalsIgnoreCase("C")) {
                        long lngTkn = ((Long) htblTDOthers.get("intTokenNo")).longValue();
                        if (lngCashBatchNo <= 0) {
                            lngCashBatchNo = createCashHeader(htblTDDetails, strUserId, lngTkn);
                        }
                        htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                        htblOthers.put("BatchNo", new Long(lngCashBatchNo));
                        htblOthers.put("TokenNo", new Long(lngTkn));
                        String strParticulars = "TO CASH :INT-" + strModule + "/" + strScheme + "/" + strAcctNo;
                        htblOthers.put("InstrumentCode", " ");
                        htblOthers.put("ParticularsForTDClosing", strParticulars);
                        htblOthers.put("NotnlRate", new Double(dblNotnlRate));
                        htblOthers.put("TxnIndicator", "CSDR");
                        htblOthers.put("dhExep", dhIwDetails);
                        htblOthers.put("PayableAmount", new Double(dblIntPayableAmount));
                        
                        if (g_strCurrCode.equals(strLocalCurrCode)) {
                            htblOthers.put("ExRate", new Double(1));
                        } else {
                            htblOthers.put("ExRate", new Double(dblExchRate));
                        }
                        Hashtable htblRealPostAccount = new Hashtable();
                        htblRealPostAccount.put("Bank", strBank);
                        htblRealPostAccount.put("Branch", strBranch);
                        htblRealPostAccount.put("Module", schemeRs.getString("INTPRVNMODULE"));
                        htblRealPostAccount.put("Scheme", schemeRs.getString("INTPRVNSCHEME"));
                        htblRealPostAccount.put("AccountNo", schemeRs.getString("INTPRVNACCOUNTNO"));
                        htblRealPostAccount.put("AccountISN", new Long(schemeRs.getLong("INTPRVNACISN")));
                        System.out.println(" generateCashFirstFor(" + htblTDDetails + "," + htblRealPostAccount + "," + htblOthers + "," + strUserId);
                        trObj.postCashClosure(htblTDDetails, htblRealPostAccount, htblOthers, strUserId);
                    }
                    
                } else {
                    if (lngTransferBatchNo == 0) {
                        System.out.println("     9632 createTransferHeader(" + htblTDDetails + "," + strUserId);
                        lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                        System.out.println("        lngTransferBatchNo =" + lngTransferBatchNo);
                    }
                    htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                    htblOthers.put("Particulars", "To Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo);
                    if (!g_strCurrCode.equals(strLocalCurrCode)) {
                        htblOthers.put("ExRate", new Double(dblExchRate));
                        htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                        htblOthers.put("InterestAmount", new Double(dblIntPayableAmount));
                    } else {
                        htblOthers.put("ExRate", new Double(1));
                        htblOthers.put("dblNotnlRate", new Double(1));
                        htblOthers.put("InterestAmount", new Double(dblIntPayableAmount));
                    }
                    htblOthers.put("dhExep", dhIwDetails);
                    
                    htblNotnlCC.put("Bank", strBank);
                    htblNotnlCC.put("Branch", strBranch);
                    htblNotnlCC.put("Module", schemeRs.getString("INTPRVNMODULE"));
                    htblNotnlCC.put("Scheme", schemeRs.getString("INTPRVNSCHEME"));
                    htblNotnlCC.put("AccountNo", schemeRs.getString("INTPRVNACCOUNTNO"));
                    htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("INTPRVNACISN")));
                    System.out.println("        9664 generateDebitIntChrgFor(" + htblTDDetails + "," + htblNotnlCC + "," + htblOthers + "," + strUserId);
                    trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                }
            }
                       
            boolean isTdsForCompounding = bankParam.isTdsForCompounding();
            if (isTdsForCompounding && interestOnTDS > 0) {
                if (lngTransferBatchNo == 0)
                    lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                htblOthers.put("Particulars", "To Trf:INTEREST ON TDS-" + schemeRs.getString("INTACMODULE") + "/" + schemeRs.getString("INTACSCHEME") + "/" + schemeRs.getString("INTACCOUNTNO"));
                if (!g_strCurrCode.equals(strLocalCurrCode)) {
                    htblOthers.put("ExRate", new Double(dblExchRate));
                    htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                    htblOthers.put("InterestAmount", new Double(interestOnTDS));
                } else {
                    htblOthers.put("ExRate", new Double(1));
                    htblOthers.put("dblNotnlRate", new Double(1));
                    htblOthers.put("InterestAmount", new Double(interestOnTDS));
                }
                htblOthers.put("dhExep", dhIwDetails);
                htblNotnlCC.put("Bank", strBank);
                htblNotnlCC.put("Branch", strBranch);
                htblNotnlCC.put("Module", strModule);
                htblNotnlCC.put("Scheme", strScheme);
                htblNotnlCC.put("AccountNo", strAcctNo);
                htblNotnlCC.put("AccountISN", new Long(lngAcctISN));

                trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                dblDrToTD -= interestOnTDS;
                htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                htblOthers.put("Particulars", "By Trf:INTEREST ON TDS-" + strModule + "/" + strScheme + "/" + strAcctNo);
                if (!g_strCurrCode.equals(strLocalCurrCode)) {
                    htblOthers.put("ExRate", new Double(dblExchRate));
                    htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                    htblOthers.put("InterestAmount", new Double(interestOnTDS));
                } else {
                    htblOthers.put("ExRate", new Double(1));
                    htblOthers.put("dblNotnlRate", new Double(1));
                    htblOthers.put("InterestAmount", new Double(interestOnTDS));
                }
                htblOthers.put("dhExep", dhIwDetails);
                htblNotnlCC.put("Bank", strBank);
                htblNotnlCC.put("Branch", strBranch);
                htblNotnlCC.put("Module", schemeRs.getString("INTACMODULE"));
                htblNotnlCC.put("Scheme", schemeRs.getString("INTACSCHEME"));
                htblNotnlCC.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
                htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
                trObj.generateTransferCredit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
            }
            
            if (dblInterestAmt > 0) {
                
                if ((strRdModePayment.equalsIgnoreCase("T")) || (!blnTDClosureDirectVch)) {
                    if (lngTransferBatchNo == 0) {
                        System.out.println("      9675 createTransferHeader(" + htblTDDetails + "," + strUserId);
                        lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                    }
                    htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                    htblOthers.put("Particulars", "To Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo);
                    if (!g_strCurrCode.equals(strLocalCurrCode)) {
                        htblOthers.put("ExRate", new Double(dblExchRate));
                        htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                        htblOthers.put("InterestAmount", new Double(dblInterestAmt));
                    } else {
                        htblOthers.put("ExRate", new Double(1));
                        htblOthers.put("dblNotnlRate", new Double(1));
                        htblOthers.put("InterestAmount", new Double(dblInterestAmt));
                    }
                    htblOthers.put("dhExep", dhIwDetails);
                    htblNotnlCC.put("Bank", strBank);
                    htblNotnlCC.put("Branch", strBranch);
                    htblNotnlCC.put("Module", schemeRs.getString("INTPRVNMODULE"));
                    htblNotnlCC.put("Scheme", schemeRs.getString("INTPRVNSCHEME"));
                    htblNotnlCC.put("AccountNo", schemeRs.getString("INTPRVNACCOUNTNO"));
                    htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("INTPRVNACISN")));
                    System.out.println("     9675 generateDebitIntChrgFor(" + htblTDDetails + "," + htblNotnlCC + "," + htblOthers + "," + strUserId);
                    trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                } else {
                    if (strRdModePayment.equalsIgnoreCase("C")) {
                        long lngTkn = ((Long) htblTDOthers.get("intTokenNo")).longValue();
                        if (lngCashBatchNo <= 0) {
                            lngCashBatchNo = createCashHeader(htblTDDetails, strUserId, lngTkn);
                        }
                        
                        htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                        htblOthers.put("BatchNo", new Long(lngCashBatchNo));
                        htblOthers.put("TokenNo", new Long(lngTkn));
                        String strParticulars = "To Cash:Int-" + strModule + "/" + strScheme + "/" + strAcctNo;
                        htblOthers.put("InstrumentCode", " ");
                        htblOthers.put("ParticularsForTDClosing", strParticulars);
                        htblOthers.put("NotnlRate", new Double(dblNotnlRate));
                        htblOthers.put("TxnIndicator", "CSDR");
                        htblOthers.put("dhExep", dhIwDetails);
                        htblOthers.put("PayableAmount", new Double(dblInterestAmt));
                        
                        if (g_strCurrCode.equals(strLocalCurrCode)) {
                            htblOthers.put("ExRate", new Double(1));
                        } else {
                            htblOthers.put("ExRate", new Double(dblExchRate));
                        }
                        Hashtable htblRealPostAccount = new Hashtable();
                        htblRealPostAccount.put("Bank", strBank);
                        htblRealPostAccount.put("Branch", strBranch);
                        htblRealPostAccount.put("Module", schemeRs.getString("INTPRVNMODULE"));
                        htblRealPostAccount.put("Scheme", schemeRs.getString("INTPRVNSCHEME"));
                        htblRealPostAccount.put("AccountNo", schemeRs.getString("INTPRVNACCOUNTNO"));
                        htblRealPostAccount.put("AccountISN", new Long(schemeRs.getLong("INTPRVNACISN")));
                        System.out.println(" generateCashFirstFor(" + htblTDDetails + "," + htblRealPostAccount + "," + htblOthers + "," + strUserId);
                        trObj.postCashClosure(htblTDDetails, htblRealPostAccount, htblOthers, strUserId);
                    }
                }
            }
            
            if (!blnTDClosureDirectVch) {
                if (dblTotalInterest + dblInterestEarned > 0) {
                    if (lngTransferBatchNo == 0) {
                        System.out.println("     9715 createTransferHeader ( " + htblTDDetails + "," + strUserId);
                        lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                        System.out.println("     lngTransferBatchNo=" + lngTransferBatchNo);
                    }
                    htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                    htblOthers.put("Particulars", "To Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo);
                    
                    double dblIntAmount = 0;
                    
                    if (rdDepositFrequency.equalsIgnoreCase("I"))
                        dblIntAmount = dblTotalInterest + dblInterestEarned - dblIntPayableAmount;
                    else if (!rdDepositFrequency.equalsIgnoreCase("I")) {
                        if (dblTotalInterest > 0)
                            dblIntAmount = dblTotalInterest + dblInterestEarned;
                        else
                            dblIntAmount = dblInterestEarned;
                    }
                    
                    if (!g_strCurrCode.equals(strLocalCurrCode)) {
                        htblOthers.put("ExRate", new Double(dblExchRate));
                        htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                        if (rdDepositFrequency.equalsIgnoreCase("I"))
                            htblOthers.put("InterestAmount", new Double(dblTotalInterest + dblInterestEarned));
                        else if (!rdDepositFrequency.equalsIgnoreCase("I"))
                            htblOthers.put("InterestAmount", new Double(Math.abs(dblIntAmount)));
                    } else {
                        htblOthers.put("ExRate", new Double(1));
                        htblOthers.put("dblNotnlRate", new Double(1));
                        if (rdDepositFrequency.equalsIgnoreCase("I"))
                            htblOthers.put("InterestAmount", new Double(dblTotalInterest + dblInterestEarned));
                        else if (!rdDepositFrequency.equalsIgnoreCase("I"))
                            htblOthers.put("InterestAmount", new Double(Math.abs(dblIntAmount)));
                    }
                    htblOthers.put("dhExep", dhIwDetails);
                    htblNotnlCC.put("Bank", strBank);
                    htblNotnlCC.put("Branch", strBranch);
                    htblNotnlCC.put("Module", schemeRs.getString("INTACMODULE"));
                    htblNotnlCC.put("Scheme", schemeRs.getString("INTACSCHEME"));
                    htblNotnlCC.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
                    htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
                    System.out.println("        generateDebitIntChrgFor(" + htblTDDetails + "," + htblNotnlCC + "," + htblOthers + "," + strUserId);
                    // a negative net interest is reversed by a credit
                    if (!rdDepositFrequency.equalsIgnoreCase("I")) {
                        if (dblIntAmount < 0)
                            trObj.generateTransferCredit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                        else if (dblIntAmount > 0)
                            trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                    } else if (rdDepositFrequency.equalsIgnoreCase("I")) {
                        trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                    }
                }
            } else {
                if (dblInterestEarned > 0 && strRdModePayment.equals("C")) {
                    long lngTkn = ((Long) htblTDOthers.get("intTokenNo")).longValue();
                    if (lngCashBatchNo <= 0) {
                        lngCashBatchNo = createCashHeader(htblTDDetails, strUserId, lngTkn);
                    }
                    htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                    htblOthers.put("BatchNo", new Long(lngCashBatchNo));
                    htblOthers.put("TokenNo", new Long(lngTkn));
                    String strParticulars = "To Cash:Int-" + strModule + "/" + strScheme + "/" + strAcctNo;
                    htblOthers.put("InstrumentCode", " ");
                    htblOthers.put("ParticularsForTDClosing", strParticulars);
                    htblOthers.put("NotnlRate", new Double(dblNotnlRate));
                    htblOthers.put("TxnIndicator", "CSDR");
                    htblOthers.put("dhExep", dhIwDetails);
                    htblOthers.put("PayableAmount", new Double(dblInterestEarned));
                    
                    if (g_strCurrCode.equals(strLocalCurrCode)) {
                        htblOthers.put("ExRate", new Double(1));
                    } else {
                        htblOthers.put("ExRate", new Double(dblExchRate));
                    }
                    if (dblInterestEarned > 0) {
                        Hashtable htblRealPostAccount = new Hashtable();
                        htblRealPostAccount.put("Bank", strBank);
                        htblRealPostAccount.put("Branch", strBranch);
                        htblRealPostAccount.put("Module", schemeRs.getString("INTACMODULE"));
                        htblRealPostAccount.put("Scheme", schemeRs.getString("INTACSCHEME"));
                        htblRealPostAccount.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
                        htblRealPostAccount.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
                        System.out.println(" generateCashFirstFor(" + htblTDDetails + "," + htblRealPostAccount + "," + htblOthers + "," + strUserId);
                        trObj.postCashClosure(htblTDDetails, htblRealPostAccount, htblOthers, strUserId);
                    }
                    htblOthers.remove("ParticularsForTDClosing");
                }
                
                // in cash mode the earned interest has already been paid out above
                double dblTransferInterest = dblInterestEarned;
                if (strRdModePayment.equals("C")) {
                    dblTransferInterest = 0;
                }
                if (dblTotalInterest + dblTransferInterest > 0) {
                    if (strRdModePayment.equalsIgnoreCase("T")) {
                        if (lngTransferBatchNo == 0) {
                            System.out.println("      9715 createTransferHeader ( " + htblTDDetails + "," + strUserId);
                            lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                            System.out.println("      lngTransferBatchNo=" + lngTransferBatchNo);
                        }
                        htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                        htblOthers.put("Particulars", "To Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo);
                        double dblNetInterest = dblTotalInterest + dblTransferInterest - dblIntPayableAmount;
                        if (!g_strCurrCode.equals(strLocalCurrCode)) {
                            htblOthers.put("ExRate", new Double(dblExchRate));
                            htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                            if (rdDepositFrequency.equalsIgnoreCase("I"))
                                htblOthers.put("InterestAmount", new Double(dblTotalInterest + dblTransferInterest));
                            else if (!rdDepositFrequency.equalsIgnoreCase("I"))
                                htblOthers.put("InterestAmount", new Double(Math.abs(dblNetInterest)));
                        } else {
                            htblOthers.put("ExRate", new Double(1));
                            htblOthers.put("dblNotnlRate", new Double(1));
                            if (rdDepositFrequency.equalsIgnoreCase("I"))
                                htblOthers.put("InterestAmount", new Double(dblTotalInterest + dblTransferInterest));
                            else if (!rdDepositFrequency.equalsIgnoreCase("I"))
                                htblOthers.put("InterestAmount", new Double(Math.abs(dblNetInterest)));
                        }
                        htblOthers.put("dhExep", dhIwDetails);
                        htblNotnlCC.put("Bank", strBank);
                        htblNotnlCC.put("Branch", strBranch);
                        htblNotnlCC.put("Module", schemeRs.getString("INTACMODULE"));
                        htblNotnlCC.put("Scheme", schemeRs.getString("INTACSCHEME"));
                        htblNotnlCC.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
                        htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
                        System.out.println("     generateDebitIntChrgFor(" + htblTDDetails + "," + htblNotnlCC + "," + htblOthers + "," + strUserId);
                        if (!rdDepositFrequency.equalsIgnoreCase("I")) {
                            if (dblNetInterest < 0)
                                trObj.generateTransferCredit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                            else if (dblNetInterest > 0)
                                trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                        } else if (rdDepositFrequency.equalsIgnoreCase("I")) {
                            trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                        }
                    } else if (strRdModePayment.equals("C")) {
                        long lngTkn = ((Long) htblTDOthers.get("intTokenNo")).longValue();
                        if (lngCashBatchNo <= 0) {
                            lngCashBatchNo = createCashHeader(htblTDDetails, strUserId, lngTkn);
                        }
                        htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                        htblOthers.put("BatchNo", new Long(lngCashBatchNo));
                        htblOthers.put("TokenNo", new Long(lngTkn));
                        String strParticulars = "To Cash:Int-" + strModule + "/" + strScheme + "/" + strAcctNo;
                        htblOthers.put("InstrumentCode", " ");
                        htblOthers.put("ParticularsForTDClosing", strParticulars);
                        htblOthers.put("NotnlRate", new Double(dblNotnlRate));
                        htblOthers.put("TxnIndicator", "CSDR");
                        htblOthers.put("dhExep", dhIwDetails);
                        htblOthers.put("PayableAmount", new Double(dblTotalInterest));
                        
                        if (g_strCurrCode.equals(strLocalCurrCode)) {
                            htblOthers.put("ExRate", new Double(1));
                        } else {
                            htblOthers.put("ExRate", new Double(dblExchRate));
                        }
                        Hashtable htblRealPostAccount = new Hashtable();
                        htblRealPostAccount.put("Bank", strBank);
                        htblRealPostAccount.put("Branch", strBranch);
                        htblRealPostAccount.put("Module", schemeRs.getString("INTACMODULE"));
                        htblRealPostAccount.put("Scheme", schemeRs.getString("INTACSCHEME"));
                        htblRealPostAccount.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
                        htblRealPostAccount.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
                        System.out.println(" generateCashFirstFor(" + htblTDDetails + "," + htblRealPostAccount + "," + htblOthers + "," + strUserId);
                        trObj.postCashClosure(htblTDDetails, htblRealPostAccount, htblOthers, strUserId);
                    }
                }
            }
            
            if (excessTotalInterest < 0 && (!rdDepositFrequency.equalsIgnoreCase("I"))) {
                if (strRdModePayment.equals("C")) {
                    
                    double dblActualInterest = Math.abs(excessTotalInterest);
                    
                    if (lngTransferBatchNo == 0)
                        lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                    
                    htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                    htblOthers.put("Particulars", "To Trf:Excess Int-" + strModule + "/" + strScheme + "/" + strAcctNo);
                    
                    if (!g_strCurrCode.equals(strLocalCurrCode)) {
                        htblOthers.put("ExRate", new Double(dblExchRate));
                        htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                        htblOthers.put("InterestAmount", new Double(dblActualInterest));
                    } else {
                        htblOthers.put("ExRate", new Double(1));
                        htblOthers.put("dblNotnlRate", new Double(1));
                        htblOthers.put("InterestAmount", new Double(dblActualInterest));
                    }
                    htblOthers.put("dhExep", dhIwDetails);
                    trObj.postInterestDebit(htblTDDetails, htblTDDetails, htblOthers, strUserId);
                    
                    dblDrToTD -= dblActualInterest;
                    
                    htblOthers.put("dhExep", dhIwDetails);
                    
                    htblNotnlCC.put("Bank", strBank);
                    htblNotnlCC.put("Branch", strBranch);
                    htblNotnlCC.put("Module", schemeRs.getString("INTACMODULE"));
                    htblNotnlCC.put("Scheme", schemeRs.getString("INTACSCHEME"));
                    htblNotnlCC.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
                    htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
                    htblOthers.put("InterestAmount", new Double(dblActualInterest));
                    htblOthers.put("Particulars", "BY Cash:Excess Int");
                    trObj.generateTransferCredit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                } else {
                    if (lngTransferBatchNo == 0) {
                        System.out.println("      9715 createTransferHeader ( " + htblTDDetails + "," + strUserId);
                        lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                        System.out.println("      lngTransferBatchNo=" + lngTransferBatchNo);
                    }
                    htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                    htblOthers.put("Particulars", "To Trf:Excess Int-" + strModule + "/" + strScheme + "/" + strAcctNo);
                    double dblInterest = Math.abs(excessTotalInterest);
                    if (!g_strCurrCode.equals(strLocalCurrCode)) {
                        htblOthers.put("ExRate", new Double(dblExchRate));
                        htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                        htblOthers.put("InterestAmount", new Double(Math.abs(dblInterest)));
                    } else {
                        htblOthers.put("ExRate", new Double(1));
                        htblOthers.put("dblNotnlRate", new Double(1));
                        htblOthers.put("InterestAmount", new Double(Math.abs(dblInterest)));
                    }
                    htblOthers.put("dhExep", dhIwDetails);
                    
                    htblNotnlCC.put("Bank", strBank);
                    htblNotnlCC.put("Branch", strBranch);
                    htblNotnlCC.put("Module", schemeRs.getString("INTACMODULE"));
                    htblNotnlCC.put("Scheme", schemeRs.getString("INTACSCHEME"));
                    htblNotnlCC.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
                    htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
                    trObj.generateTransferCredit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                }
            }
            
                        
            if (dblTDSAmount > 0) {
                if (lngTransferBatchNo == 0) {
                    lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                    System.out.println("     9755 lngTransferBatchNo" + lngTransferBatchNo);
                }
                htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                htblOthers.put("Particulars", "By Trf:TDS-" + strModule + "/" + strScheme + "/" + strAcctNo);
                if (!g_strCurrCode.equals(strLocalCurrCode)) {
                    htblOthers.put("ExRate", new Double(dblExchRate));
                    htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                    htblOthers.put("InterestAmount", new Double(dblTDSAmount));
                } else {
                    htblOthers.put("ExRate", new Double(1));
                    htblOthers.put("dblNotnlRate", new Double(1));
                    htblOthers.put("InterestAmount", new Double(dblTDSAmount));
                }
                htblOthers.put("dhExep", dhIwDetails);
                htblNotnlCC.put("Bank", strBank);
                htblNotnlCC.put("Branch", strBranch);
                
                htblNotnlCC.put("Module", branchRs.getString("TDSPAYGLMODULE"));
                htblNotnlCC.put("Scheme", branchRs.getString("TDSPAYGLSCHEME"));
                htblNotnlCC.put("AccountNo", branchRs.getString("TDSPAYGLACCTNO"));
                htblNotnlCC.put("AccountISN", new Long(branchRs.getLong("TDSPAYGLISN")));
                System.out.println("        9786  generateCreditIntChrgFor(" + htblTDDetails + "," + htblNotnlCC + "," + htblOthers + "," + strUserId);
                trObj.generateTransferCredit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
            }
        		 
            System.out.println("dblTdsRecvbl voucher to TDSGL b4===============================>" + dblTdsRecvbl);
            
            if (dblTdsRecvbl > 0) {
                if (lngTransferBatchNo == 0) {
                    lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                    System.out.println("     9755 lngTransferBatchNo" + lngTransferBatchNo);
                }
                htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                htblOthers.put("Particulars", "By Trf:TDS-" + strModule + "/" + strScheme + "/" + strAcctNo);
                if (!g_strCurrCode.equals(strLocalCurrCode)) {
                    htblOthers.put("ExRate", new Double(dblExchRate));
                    htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                    htblOthers.put("InterestAmount", new Double(dblTdsRecvbl));
                } else {
                    htblOthers.put("ExRate", new Double(1));
                    htblOthers.put("dblNotnlRate", new Double(1));
                    htblOthers.put("InterestAmount", new Double(dblTdsRecvbl));
                }
                htblOthers.put("dhExep", dhIwDetails);
                htblNotnlCC.put("Bank", strBank);
                htblNotnlCC.put("Branch", strBranch);
                
                htblNotnlCC.put("Module", branchRs.getString("TDSRECOVGLMODULE"));
                htblNotnlCC.put("Scheme", branchRs.getString("TDSRECOVGLSCHEME"));
                htblNotnlCC.put("AccountNo", branchRs.getString("TDSRECOVGLACCTNO"));
                htblNotnlCC.put("AccountISN", new Long(branchRs.getLong("TDSRECOVGLISN")));
                System.out.println("        9786  generateCreditIntChrgFor(" + htblTDDetails + "," + htblNotnlCC + "," + htblOthers + "," + strUserId);
                trObj.generateTransferCredit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
            }
            
            System.out.println("dblTdsRecvbl voucher to TDSGL after===============================>" + dblTdsRecvbl);
            
            System.out.println(" dblPenalCharges  " + dblPenalCharges);
            
            if (dblInterestPaid > 0) {
                
                if (lngTransferBatchNo == 0) {
                    lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                }
                
                htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                htblOthers.put("Particulars", "By Trf:Int-" + strScheme + "/" + strAcctNo);
                htblOthers.put("InterestAmount", new Double(dblInterestPaid));
                
                if (!g_strCurrCode.equals(strLocalCurrCode)) {
                    htblOthers.put("ExRate", new Double(dblExchRate));
                    htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                } else {
                    htblOthers.put("ExRate", new Double(1));
                    htblOthers.put("dblNotnlRate", new Double(1));
                }
                htblOthers.put("dhExep", dhIwDetails);
                trObj.postInterestCredit(htblTDDetails, htblTDDetails, htblOthers, strUserId);
                
                htblOthers.put("Particulars", "To Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo);
                htblOthers.put("dhExep", dhIwDetails);
                
                htblNotnlCC.put("Bank", strBank);
                htblNotnlCC.put("Branch", strBranch);
                htblNotnlCC.put("Module", schemeRs.getString("INTACMODULE"));
                htblNotnlCC.put("Scheme", schemeRs.getString("INTACSCHEME"));
                htblNotnlCC.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
                htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
                
                trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                
            }
            System.out.println("DBLPENALCHARGES ======================>" + dblPenalCharges);
            System.out.println("----------------______________----->" + schemeRs.getString("DPSTORINSTLMNTFRQ"));
            
            if (!schemeRs.getString("DPSTORINSTLMNTFRQ").equalsIgnoreCase("I")) {
                if (dblPenalCharges > 0) {
                    DataCtlrHome home = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
                    DataCtlr ctlr = home.create();
                    
                    Vector columns = new Vector();
                    Vector connectors = new Vector();
                    int table = 9173;
                    String bank = "018";
                    columns.addElement("String");
                    columns.addElement("String");
                    columns.addElement("String");
                    columns.addElement("String");
                    columns.addElement("String");
                    connectors.addElement(strBank);
                    connectors.addElement(strBranch);
                    connectors.addElement(strModule);
                    connectors.addElement(strScheme);
                    connectors.addElement(bank);
                    
                    RowSet resultRowSet = ctlr.getRowSet(table, columns, connectors);
                    resultRowSet.first();
                    
                    if (lngTransferBatchNo == 0) {
                        lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                    }
                    htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                    htblOthers.put("Particulars", "To Trf:Penal IntOn");
                    if (!g_strCurrCode.equals(strLocalCurrCode)) {
                        htblOthers.put("ExRate", new Double(dblExchRate));
                        htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                        htblOthers.put("InterestAmount", new Double(dblPenalCharges));
                    } else {
                        htblOthers.put("ExRate", new Double(1));
                        htblOthers.put("dblNotnlRate", new Double(1));
                        htblOthers.put("InterestAmount", new Double(dblPenalCharges));
                    }
                    htblOthers.put("dhExep", dhIwDetails);
                    int transferToOverdue = schemeObj.getTransferToOverdueAfterDays();
                    if (dblTDAmountPayable > 0 && transferToOverdue != 9999 && dblBalanceAmt == 0) {
                        Hashtable intPayableAccount = new Hashtable();
                        intPayableAccount.put("UserCode", strUserId);
                        intPayableAccount.put("Bank", strBank);
                        intPayableAccount.put("Branch", strBranch);
                        intPayableAccount.put("Module", schemeRs.getString("MATDEPMODULE"));
                        intPayableAccount.put("Scheme", schemeRs.getString("MATDEPSCHEME"));
                        intPayableAccount.put("AccountNo", schemeRs.getString("MATDEPACCOUNTNO"));
                        intPayableAccount.put("AccountISN", new Long(schemeRs.getString("MATDEPACCOUNTISN")));
                        intPayableAccount.put("FromTDClosing", (String) htblTDDetails.get("FromTDClosing"));
                        trObj.postInterestDebit(intPayableAccount, intPayableAccount, htblOthers, strUserId);
                    } else {
                        trObj.postInterestDebit(htblTDDetails, htblTDDetails, htblOthers, strUserId);
                    }
                    
                    tds -= dblPenalCharges;
                    
                    htblNotnlCC.put("Bank", resultRowSet.getString("GLBANK"));
                    htblNotnlCC.put("Branch", resultRowSet.getString("GLBRANCH"));
                    htblNotnlCC.put("Module", resultRowSet.getString("GLMODULE"));
                    htblNotnlCC.put("Scheme", resultRowSet.getString("GLSCHEME"));
                    htblNotnlCC.put("AccountNo", resultRowSet.getString("ACCOUNTNO"));
                    htblNotnlCC.put("AccountISN", new Long(resultRowSet.getString("GLHEADISN")));
                    htblOthers.put("InterestAmount", new Double(dblPenalCharges));
                    htblOthers.put("Particulars", "By Trf:Penal IntOn");
                    
                    trObj.generateTransferCredit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                    
                }
            }
            System.out.println("-----------bcttAmount in acct closing ---------------" + bcttAmount);
            if (bcttAmount > 0) {
                
                if (lngTransferBatchNo == 0) {
                    lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                }
                System.out.println("-----------lngTransferBatchNo in acct closing ---------------" + lngTransferBatchNo);
                
                Date valueDate = (Date) htblTDOthers.get("dtCurrentDate");
                AccountKey actMapGlHeadAcctIsnKey = (AccountKey) htblTDOthers.get("BCTTGLHead");
                
                Hashtable htblCr = new Hashtable();
                
                htblCr.put("TransBatchNo", new Long(lngTransferBatchNo));
                htblCr.put("InterestAmount", new Double(bcttAmount));
                if (g_strCurrCode.equals(strLocalCurrCode)) {
                    htblCr.put("ExRate", new Double(1));
                } else {
                    htblCr.put("ExRate", new Double(dblExchRate));
                }
                htblCr.put("dhExep", dhIwDetails);
                System.out.println("-----------b4 voucher of account TRDR in acct closing ---------------");
                htblCr.put("Particulars","To Trf: Cash Trans. Tax");
                
                if (tds > 0) {
                    Hashtable htblCreditAccount = new Hashtable();
                    htblCreditAccount.put("Bank", strBank);
                    htblCreditAccount.put("Branch", strBranch);
                    htblCreditAccount.put("Module", schemeRs.getString("MATDEPMODULE"));
                    htblCreditAccount.put("Scheme", schemeRs.getString("MATDEPSCHEME"));
                    htblCreditAccount.put("AccountNo", schemeRs.getString("MATDEPACCOUNTNO"));
                    htblCreditAccount.put("AccountISN", new Long(schemeRs.getLong("MATDEPACCOUNTISN")));
                    trObj.generateTransferDebit(htblTDDetails, htblCreditAccount, htblCr, strUserId);
                } else {
                    trObj.postInterestDebit(htblTDDetails, htblTDDetails, htblCr, strUserId);
                }
                System.out.println("-----------after voucher of account TRDR in acct closing---------------");
                
                Hashtable htblDr = new Hashtable();
                htblDr.put("Bank", actMapGlHeadAcctIsnKey.getBank());
                htblDr.put("Branch", actMapGlHeadAcctIsnKey.getBranch());
                htblDr.put("Module", actMapGlHeadAcctIsnKey.getModule());
                htblDr.put("Scheme", actMapGlHeadAcctIsnKey.getScheme());
                htblDr.put("AccountNo", actMapGlHeadAcctIsnKey.getAcctNo());
                htblDr.put("AccountISN", new Long(actMapGlHeadAcctIsnKey.getAcctISN()));
                
                htblCr.put("Particulars","By Trf: "+strModule+"/"+strScheme+"/"+strAcctNo);
                trObj.generateTransferCredit(htblTDDetails, htblDr, htblCr, strUserId);
            }
            
            if (strRdModePayment.equals("C")) {
                long lngToken = ((Long) htblTDOthers.get("intTokenNo")).longValue();
                
                Hashtable acctOpenRdParams = new Hashtable();
                acctOpenRdParams.put("Bank", strBank);
                acctOpenRdParams.put("Branch", strBranch);
                acctOpenRdParams.put("Module", "ALL");
                acctOpenRdParams.put("Scheme", strScheme);
                acctOpenRdParams.put("AccountNo", strAcctNoRaw);
                acctOpenRdParams.put("AccountISN", new Long(lngAcctISN));
                acctOpenRdParams.put("UserCode", strUserId);
                getTokens(lngToken, acctOpenRdParams, true);
                
                String strParticulars = "";
                
                double dblCashAmount = 0;
                double dblTransAmount = 0;
                
                if (tds > 0) {
                    
                    if (bcttAmount > tds) {
                        bcttAmount = tds;
                    }
                    dblCashAmount = tds - bcttAmount;
                    
                    htblOthers.put("PayableAmount", new Double(dblCashAmount));
                }
                
                if (dblDrToTD > 0) {
                    if (bcttAmount > dblDrToTD) {
                        bcttAmount = dblDrToTD;
                    }
                    
                    if (tds > 0) {
                        dblTransAmount = dblDrToTD;
                    } else {
                        dblTransAmount = dblDrToTD - bcttAmount;
                    }
                }
                if (dblCashAmount > 0 || dblTransAmount > 0) {
                    
                    System.out.println(" 9843 createCashHeader(" + htblTDDetails + "," + strUserId + "," + lngToken);
                    if (lngCashBatchNo <= 0) {
                        lngCashBatchNo = createCashHeader(htblTDDetails, strUserId, lngToken);
                    }
                    System.out.println(" lngCashBatchNo=" + lngCashBatchNo);
                }
                
                htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                htblOthers.put("BatchNo", new Long(lngCashBatchNo));
                htblOthers.put("TokenNo", new Long(lngToken));
                strParticulars = "By Cash:A/c Closed On";
                htblOthers.put("InstrumentCode", " ");
                htblOthers.put("Particulars", strParticulars);
                htblOthers.put("NotnlRate", new Double(dblNotnlRate));
                htblOthers.put("TxnIndicator", "CSDR");
                htblOthers.put("dhExep", dhIwDetails);
                
                if (g_strCurrCode.equals(strLocalCurrCode)) {
                    htblOthers.put("ExRate", new Double(1));
                } else {
                    htblOthers.put("ExRate", new Double(dblExchRate));
                }
                
                if (dblCashAmount > 0) {
                    
                    Hashtable htblAct = new Hashtable();
                    htblAct.put("Bank", strBank);
                    htblAct.put("Branch", strBranch);
                    htblAct.put("Module", schemeRs.getString("MATDEPMODULE"));
                    htblAct.put("Scheme", schemeRs.getString("MATDEPSCHEME"));
                    htblAct.put("AccountNo", schemeRs.getString("MATDEPACCOUNTNO"));
                    htblAct.put("AccountISN", new Long(schemeRs.getLong("MATDEPACCOUNTISN")));
                    System.out.println(" generateCashFirstFor(" + htblTDDetails + "," + htblAct + "," + htblOthers + "," + strUserId);
                    trObj.postCashClosure(htblTDDetails, htblAct, htblOthers, strUserId);
                }
                
                System.out.println(" dblDrToTD =" + dblDrToTD);
                
                if (dblDrToTD > 0 && dblTransAmount > 0) {
                    htblOthers.put("PayableAmount", new Double(dblTransAmount + dblRenewalExcessAmount));
                    System.out.println("  9890  generateCashFirstFor(" + htblTDDetails + "," + htblTDDetails + "," + htblOthers + "," + strUserId);
                    trObj.postCashClosure(htblTDDetails, htblTDDetails, htblOthers, strUserId);
                }
                
                if (dblInterestPaid > 0) {
                    htblOthers.put("PayableAmount", new Double(dblInterestPaid));
                    trObj.postCashClosure(htblTDDetails, htblTDDetails, htblOthers, strUserId);
                }
            }
            
            double dlbCash = 0;
            
            if (strRdModePayment.equals("T") && htblTDOthers.containsKey("CashAmount")) {
                dlbCash = ((Double) htblTDOthers.get("CashAmount")).doubleValue();
                if (dlbCash > 0) {
                    lngCashBatchNo = createCashHeader(htblTDDetails, strUserId, 0);
                    htblOthers.put("PayableAmount", new Double(dlbCash));
                    htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                    htblOthers.put("BatchNo", new Long(lngCashBatchNo));
                    htblOthers.put("TokenNo", new Long(0));
                    String strParticulars = "By Cash:A/c Closure" + strModule + "/" + strScheme + "/" + strAcctNo;
                    if (strParticulars.length() >= 45)
                        strParticulars = strParticulars.substring(0, 45);
                    
                    htblOthers.put("InstrumentCode", " ");
                    htblOthers.put("Particulars", strParticulars);
                    htblOthers.put("NotnlRate", new Double(dblNotnlRate));
                    htblOthers.put("TxnIndicator", "CSDR");
                    htblOthers.put("dhExep", dhIwDetails);
                    
                    if (g_strCurrCode.equals(strLocalCurrCode)) {
                        htblOthers.put("ExRate", new Double(1));
                    } else {
                        htblOthers.put("ExRate", new Double(dblExchRate));
                    }
                    
                    String strCashModule = "";
                    String strCashScheme = "";
                    String strCashAccount = "";
                    long lngCashAcctISN = 0;
                    
                    if (dblTDAmountPayable > 0) {
                        strCashModule = schemeRs.getString("MATDEPMODULE");
                        strCashScheme = schemeRs.getString("MATDEPSCHEME");
                        strCashAccount = schemeRs.getString("MATDEPACCOUNTNO");
                        lngCashAcctISN = schemeRs.getLong("MATDEPACCOUNTISN");
                    } else {
                        strCashModule = (String) htblTDDetails.get("Module");
                        strCashScheme = (String) htblTDDetails.get("Scheme");
                        strCashAccount = (String) htblTDDetails.get("AccountNo");
                        lngCashAcctISN = ((Long) htblTDDetails.get("AccountISN")).longValue();
                    }
                    
                    Hashtable htblAct = new Hashtable();
                    htblAct.put("Bank", strBank);
                    htblAct.put("Branch", strBranch);
                    htblAct.put("Module", strCashModule);
                    htblAct.put("Scheme", strCashScheme);
                    htblAct.put("AccountNo", strCashAccount);
                    
                    htblAct.put("AccountISN", new Long(lngCashAcctISN));
                    trObj.postCashClosure(htblTDDetails, htblAct, htblOthers, strUserId);
                }
            }
            
            // Describe the account the closing proceeds are transferred to
            String strTransferModule = "";
            String strTransferScheme = "";
            String strTransferAcctNo = "";
            RowSet rwClosing = null;
            if (null != strRemoteFlag && strRemoteFlag.equalsIgnoreCase("true")) {
                rwClosing = glClosingCtlr.getClosingTemp(strBank, strRemoteBranch, lngAcctISN);
            } else {
                rwClosing = glClosingCtlr.getClosingTemp(strBank, strBranch, lngAcctISN);
            }
            if (null != rwClosing) {
                rwClosing.beforeFirst();
                if (rwClosing.next()) {
                    strTransferModule = rwClosing.getString("TransferModule");
                    strTransferScheme = rwClosing.getString("TransferScheme");
                    strTransferAcctNo = rwClosing.getString("TRANSFERACCOUNTNO").trim();
                }
            }
            String strTransferDesc = "-" + strTransferModule + "/" + strTransferScheme + "/" + strTransferAcctNo;
            
            if (strRdModePayment.equals("T")) {
                if (lngTransferBatchNo == 0) {
                    lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                }
                htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                if (tds - dlbCash > 0) {
                    htblOthers.put("InterestAmount", new Double(tds - dlbCash));
                }
                htblOthers.put("Particulars", "To Trf:" + strTransferDesc);
                htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                htblOthers.put("dhExep", dhIwDetails);
                if (!g_strCurrCode.equals(strLocalCurrCode)) {
                    htblOthers.put("ExRate", new Double(dblExchRate));
                } else {
                    htblOthers.put("ExRate", new Double(1));
                }
                htblTDDetails.put("dhExep", dhIwDetails);
                if (tds - dlbCash > 0) {
                    Hashtable htblMatDepAccount = new Hashtable();
                    htblMatDepAccount.put("Bank", strBank);
                    htblMatDepAccount.put("Branch", strBranch);
                    htblMatDepAccount.put("Module", schemeRs.getString("MATDEPMODULE"));
                    htblMatDepAccount.put("Scheme", schemeRs.getString("MATDEPSCHEME"));
                    htblMatDepAccount.put("AccountNo", schemeRs.getString("MATDEPACCOUNTNO"));
                    htblMatDepAccount.put("AccountISN", new Long(schemeRs.getLong("MATDEPACCOUNTISN")));
                    System.out.println("  9935 generateDebitIntChrgFor(" + htblTDDetails + "," + htblMatDepAccount + "," + htblOthers + "," + strUserId);
                    if (AppParams.getModule((String) htblMatDepAccount.get("Bank"), (String) htblMatDepAccount.get("Module"))
                            .getProductType().equalsIgnoreCase("OT")) {
                        htblOthers.put("TDParticulars", "To Trf:- " + strModule + "/" + strScheme + "/" + strAcctNoRaw + " " + strTransferDesc);
                    }
                    trObj.generateTransferDebit(htblTDDetails, htblMatDepAccount, htblOthers, strUserId);
                    dlbCash = 0;
                }
                if (dblDrToTD - dlbCash > 0) {
                    htblOthers.put("InterestAmount", new Double(dblDrToTD - dlbCash + dblRenewalExcessAmount));
                    System.out.println(" ******************-------- dblDrToTD ----------******************" + dblDrToTD);
                    System.out.println("  9944 generateTransFirstFor(" + htblTDDetails + "," + htblTDDetails + "," + htblOthers + "," + strUserId);
                    trObj.postInterestDebit(htblTDDetails, htblTDDetails, htblOthers, strUserId);
                }
                if (dblInterestPaid > 0) {
                    htblOthers.put("InterestAmount", new Double(dblInterestPaid));
                    System.out.println(" m y code herererererer (" + htblTDDetails + "," + htblTDDetails + "," + htblOthers + "," + strUserId);
                    trObj.postInterestDebit(htblTDDetails, htblTDDetails, htblOthers, strUserId);
                }
                if (skipProc == 1) {
                    htblTDDetails.put("tdsClosing", "Y");
                    htblTDDetails.put("tdsAmt", new Double(dblTDSAmount));
                }
                System.out.println(" endddddddddddddddd( " + lngTransferBatchNo + "," + htblTDDetails + "," + strUserId);
                generateClosing(lngTransferBatchNo, htblTDDetails, strUserId);
            }
            
            if (dblRenewalExcessAmount > 0 && strBank.equalsIgnoreCase("812") && schemeRs.getString("RDLAKHPATI").equalsIgnoreCase("Y")) {
                if (strRdModePayment.equalsIgnoreCase("T")) {
                    if (lngTransferBatchNo == 0) {
                        lngTransferBatchNo = createTransferHeader(htblTDDetails, strUserId);
                    }
                } else {
                    long lngTkn = ((Long) htblTDOthers.get("intTokenNo")).longValue();
                    if (lngCashBatchNo == 0) {
                        lngCashBatchNo = createCashHeader(htblTDDetails, strUserId, lngTkn);
                    }
                }
                htblOthers.put("TransBatchNo", new Long(lngTransferBatchNo));
                htblOthers.put("Particulars", "To Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo);
                if (!g_strCurrCode.equals(strLocalCurrCode)) {
                    htblOthers.put("ExRate", new Double(dblExchRate));
                    htblOthers.put("dblNotnlRate", new Double(dblNotnlRate));
                    htblOthers.put("InterestAmount", new Double(dblRenewalExcessAmount));
                } else {
                    htblOthers.put("ExRate", new Double(1));
                    htblOthers.put("dblNotnlRate", new Double(1));
                    htblOthers.put("InterestAmount", new Double(dblRenewalExcessAmount));
                }
                htblOthers.put("dhExep", dhIwDetails);
                htblNotnlCC.put("Bank", strBank);
                htblNotnlCC.put("Branch", strBranch);
                htblNotnlCC.put("Module", schemeRs.getString("INTACMODULE"));
                htblNotnlCC.put("Scheme", schemeRs.getString("INTACSCHEME"));
                htblNotnlCC.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
                htblNotnlCC.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
                System.out.println("     9675 generateDebitIntChrgFor(" + htblTDDetails + "," + htblNotnlCC + "," + htblOthers + "," + strUserId);
                trObj.generateTransferDebit(htblTDDetails, htblNotnlCC, htblOthers, strUserId);
                htblOthers.put("Particulars", "By Trf:Int-" + schemeRs.getString("INTACMODULE") + "/" + schemeRs.getString("INTACSCHEME") + "/"
                        + schemeRs.getString("INTACCOUNTNO"));
                trObj.postInterestCredit(htblTDDetails, htblTDDetails, htblOthers, strUserId);
            }
            
            System.out.println("  AFTER PAYMERNMT MODE CONDITIONS");
            Date dtCloseDate = (Date) htblTDOthers.get("dtCurrentDate");
            rrObj.addNewClosedAccount(htblCCTable);
            if (interestOnTDS > 0 && isTdsForCompounding) {
                Module module = AppParams.getModule(strBank, strModule);
                String strProductType = module.getProductType();
                getAccountMgr().updateAccountShadowBalance(lngAcctISN, "TRDR", strProductType, interestOnTDS);
            }
            String strRemoteFlagClose = (String) htblTDDetails.get("strRemoteFlag");
            if (null != strRemoteFlagClose && strRemoteFlagClose.equalsIgnoreCase("true")) {
                rrObj.closeAccount(strBank, (String) htblTDDetails.get("strRemoteBranch"), dtCloseDate, lngAcctISN);
            } else {
                rrObj.closeAccount(strBank, strBranch, dtCloseDate, lngAcctISN);
            }
            htblCCRate.put("intCashBatchNo", new Integer((int) lngCashBatchNo));
            htblCCRate.put("intXferBatchNo", new Integer((int) lngTransferBatchNo));
            htblCCRate.put("dblInterestPayable", new Double(dblIntPayableAmount));
            htblCCRate.put("dblExcessAmount", new Double(dblExcessAmount));
            htblCCRate.put("dblTDSAmount", new Double(dblTDSAmount));
            System.out.println("  9965 createVoucherHeader(" + htblCCRate);
            rrObj.createVoucherHeader(htblCCRate);
            String strCloseAuthReqd = (String) htblTDOthers.get("strCloseAuthReqd");
            System.out.println("   strCloseAuthReqd=" + strCloseAuthReqd);
            
            // Authorise the closing batches right away when no separate authorisation is required
            if (!strCloseAuthReqd.equalsIgnoreCase("Y")) {
                String strAccountStatus = (String) htblTDOthers.get("strAccountStatus");
                String strLockHandleID = "erer";
                DHash dhLock = new DHash();
                if (lngTransferBatchNo != 0) {
                    dhLock.putLong("TrBtchNo", lngTransferBatchNo);
                }
                if (lngCashBatchNo != 0) {
                    dhLock.putLong("CshBtchNo", lngCashBatchNo);
                }
                dhLock.putString("strBank", strBank);
                dhLock.putString("strBranch", strBranch);
                dhLock.putDate("dtCurrentDate", dtCloseDate);
                dhLock.putString("strLockHandleID", strLockHandleID);
                ArrayList alstLockedRows = mainCtlrObj.getToBeLockedRows(dhLock);
                DHash dhTransferRows = (DHash) alstLockedRows.get(0);
                DHash dhCashRows = (DHash) alstLockedRows.get(1);
                Vector vLockValues = new Vector();
                Vector vLockTypes = new Vector();
                vLockValues.addElement(strLockHandleID);
                vLockValues.addElement("lockrows");
                vLockTypes.addElement("String");
                vLockTypes.addElement("String");
                ArrayList alstLock = new ArrayList();
                alstLock.add(dhTransferRows);
                alstLock.add(dhCashRows);
                alstLock.add(vLockValues);
                alstLock.add(vLockTypes);
                String strCloseDate = sdfIn.format(dtCloseDate);
                Vector vProcTypes = new Vector();
                Vector vProcValues = new Vector();
                vProcTypes.add("String");
                vProcTypes.add("String");
                vProcTypes.add("String");
                vProcTypes.add("String");
                vProcTypes.add("String");
                vProcTypes.add("long");
                vProcTypes.add("String");
                vProcValues.add(strBank);
                vProcValues.add(strBranch);
                vProcValues.add(strCloseDate);
                vProcValues.add("A");
                vProcValues.add(strUserId);
                vProcValues.add(String.valueOf(lngAcctISN));
                vProcValues.add(strAccountStatus);
                if (((String) mainCtlrObj.callProcedureLock(9059, vProcTypes, vProcValues, alstLock).get("Code")).equals("-1")) {
                    throw new Exception("Authorisation Process failed");
                }
            }
            
            htblReturn.put("lngCash", new Long(lngCashBatchNo));
            htblReturn.put("lngTrans", new Long(lngTransferBatchNo));
            
            DHash dhIntDetails = (DHash) alstTDRenewal.get(7);
            if (dhIntDetails != null && dhIntDetails.size() > 0) {
                DHash dh = new DHash();
                dh.putString("Bank", strBank);
                dh.putString("Branch", strBranch);
                dh.putString("TxnType", "T");
                if (lngTransferBatchNo > 0) {
                    dh.putLong("BatchNo", lngTransferBatchNo);
                } else {
                    dh.putLong("BatchNo", lngCashBatchNo);
                }
                dh.putString("Status", "E");
                dh.putString("action", "I");
                dhIntDetails.putString("Bank", strBank);
                dhIntDetails.putString("Branch", strBranch);
                
                dh.putLong("IwTxnNo", getSerialNo(dhIntDetails, lngTransferBatchNo));
                ArrayList alstIntDetailTransfer = new ArrayList();
                alstIntDetailTransfer.add(dhIntDetails);
                mainCtlrObj.insertGLRec(alstIntDetailTransfer, dh);
            }
        } // try block
        
        catch (Exception exp) {
            throw new EJBException(exp.getMessage());
        }
        return htblReturn;
        
    }
} // End Class
