package dm.ejb.accounts;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.utils.DHash;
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
 * This session bean posts term-loan transfers, closing transfers and cash debits through the
 * shared data and batch controllers.
 */
public class TermLoanCtlrEJB implements SessionBean{

    private final String TERM_LOAN_CODE = "TL";
    private final String RECEIPT_CODE = "R";
    private final String CREDIT_CODE = "C";

    private DataCtlr         dataCtlr;
    private ValidatorCtlr    validatorCtlr;
    private BtchHdrCtlr      batchHdrCtlr;
    private GenerateTransferFromClosingCtlr     generateTransferCtlr;

    public void generateTransSecondFor(Hashtable htblAccountMaster, Hashtable htblSchemedef, Hashtable htblBatchParams, String userId) throws Exception{
        // The currency comes from the first row of the account result, and the cursor is reset
        // first so a previously read rowset still yields that row.
        RowSet rstAccount = getAcctRs(htblAccountMaster);
        rstAccount.beforeFirst();
        rstAccount.next();
        String currCode = rstAccount.getString("CurrencyCode");
        long AccountISN = ((Long)htblSchemedef.get("AccountISN")).longValue();

        htblBatchParams.put("CurrCode", currCode);
        htblBatchParams.put("Indicator", "TRCR");

        // The exception code is used only when dhExep holds a non-blank entry under the account
        // ISN as a string. Every other case, including a blank entry, sets ExceptionalTrans to
        // "N". Both keys are set before generateTrans so that it receives them.
        if(htblBatchParams.containsKey("dhExep"))
        {
            DHash dhExep = (DHash)htblBatchParams.get("dhExep");
            if (dhExep.containsKey("" + AccountISN)==true)
            {
                String strExcpMstsn = dhExep.getString("" + AccountISN).trim();                
                if(strExcpMstsn.length() > 0)
                {
                    htblBatchParams.put("strExceptionCode", strExcpMstsn);
                    htblBatchParams.put("ExceptionalTrans", "Y");
                }
                else
                {
                    htblBatchParams.put("ExceptionalTrans", "N");
                }
            }
            else
            {
                htblBatchParams.put("ExceptionalTrans", "N");
            }
        }
        else
        {
            htblBatchParams.put("ExceptionalTrans", "N");
        }

        generateTrans(htblAccountMaster, htblSchemedef, htblBatchParams, userId);

        // InterestAmount and ExRate must both be Double. For example, 250.0 × 0.5 gives 125.0,
        // which is passed as text with the account ISN to update type 7010.
        double amount = ((Double)htblBatchParams.get("InterestAmount")).doubleValue()*((Double) htblBatchParams.get("ExRate")).doubleValue();

        Vector vcParams = new Vector();
        Vector vcValues = new Vector();

        vcParams.add("double");
        vcParams.add("long");
        vcValues.add(String.valueOf(amount));
        vcValues.add(String.valueOf(AccountISN));

        dataCtlr.updateRecord(7010, vcParams, vcValues);
    }

    /**
     * Each row of the closing table for the account becomes one transfer. The closed account is
     * the first side and the transfer account the second.
     */
    public Hashtable generateClosing(long lngBatchNo, Hashtable htblSchemedef, String userId)throws Exception{

        Hashtable htblSrlNo = new Hashtable();
        try
        {
            String bank = (String)htblSchemedef.get("Bank");
            String branch = (String)htblSchemedef.get("Branch");
            String module = (String)htblSchemedef.get("Module");
            String scheme = (String)htblSchemedef.get("Scheme");
            String AccountNo = (String)htblSchemedef.get("AccountNo");            
            long aaccountisnno=((Long)htblSchemedef.get("AccountISN")).longValue();            
            String strTL = (String)htblSchemedef.get("tlDisbursement");
            String remoteTrans = (String)htblSchemedef.get("remoteTrans");
            String remoteTransId = (String)htblSchemedef.get("remoteTransID");

            RowSet rsSchemeDef = getSchemeDefinitions( bank, branch, module, scheme);
            RowSet rsAccount=getAcctRs(htblSchemedef);

            RowSet rsBranchParam = getBranchParameters(bank, branch);
            
            // Generate a transfer for each closing entry of the account.
            RowSet rsClosingTemp = generateTransferCtlr.getClosingTemp(bank, branch, aaccountisnno);
            ArrayList alstSrlNo=new ArrayList();
            // With no closing rows the method returns an empty Hashtable with no alstSrlNo key, so
            // callers must allow for that key being absent.
            if (rsClosingTemp != null) 
            {
                rsClosingTemp.beforeFirst();
                while(rsClosingTemp.next())
                {
            		
                    String closeBank= rsClosingTemp.getString("ClosedBank");
                    String closeBranch= rsClosingTemp.getString("ClosedBRANCH");
                    long CLOSEDACState= rsClosingTemp.getLong("ClosedAcISN");
                    String closeModule= rsClosingTemp.getString("ClosedModule");
                    String closeScheme= rsClosingTemp.getString("ClosedScheme");
                    String closeAccountNo= rsClosingTemp.getString("ClosedACNO");
                    String transferBank= rsClosingTemp.getString("TransferBank");
                    String transferBranch= rsClosingTemp.getString("TRANSFERBRANCH");
                    long transferISNState= rsClosingTemp.getLong("TransferAccountISN");
                    String transferModule= rsClosingTemp.getString("TransferModule");
                    String transferScheme= rsClosingTemp.getString("TransferScheme");
                    String transferAccountNo= rsClosingTemp.getString("TRANSFERACCOUNTNO");
                    String curCode= rsClosingTemp.getString("CurrencyCode");
                    String txnInd= rsClosingTemp.getString("TransInd");
                    String instrumentCode= rsClosingTemp.getString("instrumentcode");
					Hashtable htblRS=new Hashtable();
                    htblRS=generateTransferCtlr.getRSScheme(transferModule, transferScheme);

                    String defaultCCyID=(String)htblRS.get("DefaultCurrencyId");
					RowSet rsScheme=(RowSet)htblRS.get("RSTransferScheme");
                    // The cursor is moved back to the first branch-parameter row on each pass so
                    // the current day is read from the same row every time.
                    rsBranchParam.first();
                    Date dtCurDay = rsBranchParam.getDate("CurrentDay");
                    // The rate stays 1.00 when the transfer scheme's default currency equals the
                    // row currency, ignoring case. Otherwise it is looked up for the branch's
                    // current day with the row's indicator.
                    double rate=1.00;
                    if (!defaultCCyID.equalsIgnoreCase(curCode)) 
                    {
						Hashtable htblRate=new Hashtable();
                        htblRate = generateTransferCtlr.getExchangeRate(dtCurDay, defaultCCyID,curCode, txnInd);

                        rate = ((Double) htblRate.get("Rate")).doubleValue();
                    }
                    String userID=userId;
                    double trnsAmt=rsClosingTemp.getDouble("TransAmt");
                    double exchrate=rsClosingTemp.getDouble("ExchangeRate");
                    double FcyAmt=rsClosingTemp.getDouble("FCYTrnAmt");
                    String trnsParticulars=rsClosingTemp.getString("Particulars");
                    generateTransferCtlr.getRSBranchPram(bank, branch);

                    String strIntnlTxnID="";
                    Date dtLastTranDt= new Date(-1900,0,0);
                    String strExceptionTxn="N";        
                    String strStatus = "E";  
                    String strInstType = "";
                    String strOfferID = "";
                    String strCRDR = "C";
                    String strInUpdtFlag = "";
                    int intBranchCode=0;
                    Hashtable htblAcctCloser = new Hashtable();
                    htblAcctCloser.put("Bank",closeBank);
                    htblAcctCloser.put("Branch",closeBranch);
                    htblAcctCloser.put("Module",closeModule);
                    htblAcctCloser.put("Scheme",closeScheme);
                    htblAcctCloser.put("AccountNo",closeAccountNo);
                    htblAcctCloser.put("AccountISN",new Long(CLOSEDACState));

                    Hashtable htblAccountMaster= new Hashtable();
                    htblAccountMaster.put("Bank",transferBank);
                    // Both branches leave the scheme's own branch on the transfer side, since the
                    // else case runs only when the two names are equal apart from case. Only the
                    // letter case stored can differ.
                    if(!branch.equalsIgnoreCase(transferBranch))
                    {
                        htblAccountMaster.put("Branch",branch);
                    }
                    else
                    {
                        htblAccountMaster.put("Branch",transferBranch);
                    }

                    htblAccountMaster.put("Module",transferModule);
                    htblAccountMaster.put("Scheme",transferScheme);
                    htblAccountMaster.put("AccountNo",transferAccountNo);
                    htblAccountMaster.put("AccountISN",new Long(transferISNState));

                    // Remote flags are set only when both keys are present. The closing side
                    // records this scheme's branch as both RemoteBranch and otherBranch.
                    if (htblSchemedef.containsKey("remoteFlag") && htblSchemedef.containsKey("RemoteBranch"))
                    {
                        String remoteBranch = (String)htblSchemedef.get("RemoteBranch");
                        htblAcctCloser.put("RemoteBranch", branch);
                        htblAcctCloser.put("remoteFlag", "true");
                        htblAcctCloser.put("otherBranch", branch);
                        htblAcctCloser.put("RemoteTxnId", "");

                        htblAccountMaster.put("remoteFlag", "true");
                        htblAccountMaster.put("RemoteTxnId", "");
                    }
                    //End for Remote Transaction

                    if(remoteTrans != null && remoteTrans.equalsIgnoreCase("true"))
                    {
					    if(!branch.equalsIgnoreCase(transferBranch)) 
                        {
                            htblAcctCloser.put("remoteBranchCr", transferBranch);
                            htblAcctCloser.put("RemoteFlagCr", "true");
                            htblAcctCloser.put("OtherBranchCr", transferBranch);
                            htblAcctCloser.put("remoteTxnIdCr", "");

                            htblAccountMaster.put("RemoteFlagCr", "true");
                            htblAccountMaster.put("remoteTxnIdCr", "");

                            htblAccountMaster.put("remoteBranchCr", transferBranch);
					    }
                        else 
                        {
                            htblAcctCloser.put("remoteBranchCr", transferBranch);
                            htblAcctCloser.put("OtherBranchCr", transferBranch);
                            htblAcctCloser.put("remoteTxnIdCr", "");

                            htblAccountMaster.put("remoteTxnIdCr", "");
                            htblAccountMaster.put("RemoteFlagCr", "true");
                        }
                    }

                    // remoteTransID is copied only when it is non-null and not empty.
                    if(remoteTransId != null && !remoteTransId.equalsIgnoreCase(""))
                    {
                        htblAcctCloser.put("remoteTransID",remoteTransId);
                        htblAccountMaster.put("remoteTransID",remoteTransId);
                    }

					Hashtable htblBatchParams= new Hashtable();
                    htblBatchParams.put("TransBatchNo",new Long(lngBatchNo));
                    htblBatchParams.put("InterestAmount",new Double(trnsAmt));
                    htblBatchParams.put("Particulars",trnsParticulars);
                    // ExRate carries the computed rate, not the row's ExchangeRate column.
                    // InterestAmount carries TransAmt in the row's currency.
                    htblBatchParams.put("ExRate",new Double(rate));
                    htblBatchParams.put("CurrCode",curCode);
                    htblBatchParams.put("Indicator",txnInd);
                    htblBatchParams.put("ExceptionalTrans", "N");
                    htblBatchParams.put("strInstrumentCode", instrumentCode);
                    htblBatchParams.put("dtCurrentDay", dtCurDay);


                    // TL is copied only when present, and tlDisbursement only when it reads "true"
                    // in any case.
                    if(htblSchemedef.get("TL") != null)
                        htblBatchParams.put("TL",htblSchemedef.get("TL"));

                    String strDisb = (String)htblSchemedef.get("tlDisbursement");                    
                    if ((strDisb!=null)&&(strDisb.equalsIgnoreCase("true")))                        
                        htblBatchParams.put("tlDisbursement",htblSchemedef.get("tlDisbursement"));

                    // The exception lookup is keyed by the scheme account's ISN, not by the closed
                    // or transfer account, so every row of one closing gets the same exception
                    // code.
                    if(htblSchemedef.containsKey("dhExep"))
                    {
                        DHash dhExep = (DHash)htblSchemedef.get("dhExep");
                        if (dhExep.containsKey("" + aaccountisnno)==true)
                        {
                            String strExcpMstsn = dhExep.getString("" + aaccountisnno).trim();                
                            if(strExcpMstsn.length() > 0)
                            {
                                htblBatchParams.put("strExceptionCode", strExcpMstsn);
                                htblBatchParams.put("ExceptionalTrans", "Y");
                            }
                            else
                            {
                                htblBatchParams.put("ExceptionalTrans", "N");
                            }
                        }
                        else
                        {
                            htblBatchParams.put("ExceptionalTrans", "N");
                        }
                    }
                    else
                    {
                        htblBatchParams.put("ExceptionalTrans", "N");
                    }

                    // htblSrlNo is replaced on every row, so the map returned in the end is the
                    // one from the last row's generateTrans. Serial numbers of earlier rows
                    // survive only in alstSrlNo.
                    htblSrlNo=generateTrans(htblAcctCloser, htblAccountMaster, htblBatchParams, userID);
                   
                    System.out.println("from generateclosing   htblSrlNo  "+htblSrlNo);
                    // generateTrans must return an Integer under "intSrNo", or this cast fails and
                    // the whole closing is reported as an EJBException.
                    int intSrlNo=((Integer)htblSrlNo.get("intSrNo")).intValue();
                    System.out.println("intSrlNo1 from TermLoanCtlrEJB====="+intSrlNo);
                    alstSrlNo.add(new Integer(intSrlNo));
                                
                    Vector vcParams = new Vector();
                    Vector vcValues = new Vector();
                    vcParams.add("double");
                    vcParams.add("long");
                    vcValues.add(String.valueOf(FcyAmt));
                    vcValues.add(String.valueOf(transferISNState));

                    // The closing row's foreign-currency amount (FCYTrnAmt) is posted against the
                    // transfer account, not the converted amount. Update type 7010 is used only
                    // for TRCR rows and 7011 for every other indicator.
                    if(txnInd.equalsIgnoreCase("TRCR"))
                        dataCtlr.updateRecord(7010, vcParams, vcValues);
                    else
                        dataCtlr.updateRecord(7011, vcParams, vcValues);                        
                } //end of while

                htblSrlNo.put("alstSrlNo",alstSrlNo);        
			}
        } 
        catch (Exception e)
        {
            // Only the message is kept, so the original exception type and stack are lost to the
            // caller.
            throw new EJBException(e.getMessage());
        }
        System.out.println("My greeeeeeeat testing area"+htblSrlNo);
       return htblSrlNo; 
    }

    private RowSet getSchemeDefinitions( String bank, String branch, String module, String scheme) throws Exception
    {
        String strSql = null;
        RowSet rs = null;
        try 
        {
          // Single quotes are doubled before the values are concatenated into the SQL. A null
          // argument becomes the text "null" through String.valueOf.
          strSql = "select * from schemedefinitions"+" where bank='"+String.valueOf(bank).replace("'", "''")+"' and branch='"+String.valueOf(branch).replace("'", "''")+"' "+" and module='"+ String.valueOf(module).replace("'", "''")+"' and scheme='"+String.valueOf(scheme).replace("'", "''")+"'";
            rs = dataCtlr.getRowSet(strSql);
            try{
                validatorCtlr.valCheckRowSet(rs);
            }catch (Exception e) {
                // An empty result is reported with this fixed message. The outer catch then
                // rethrows it as a plain Exception with the same text.
                throw new Exception("no records in schemedefinition table");
            }
        } 
        catch(Exception e)
        {
            throw new Exception (e.getMessage());
        }
        return rs;
    }
    
    private RowSet getBranchParameters(String bank, String branch) throws Exception
    {
        String strSql = null;
        RowSet rs = null;
        try 
        {
          strSql = "select * from branchparameters"+" where bank='"+String.valueOf(bank).replace("'", "''")+"' and branch='"+String.valueOf(branch).replace("'", "''")+"'";
            rs = dataCtlr.getRowSet(strSql);
            try{
                validatorCtlr.valCheckRowSet(rs);
            }catch (Exception e) {
                throw new Exception("no records in branch parameters table");
            }
        } 
        catch(Exception e)
        {
            throw new Exception (e.getMessage());
        }
        return rs;
    }

    public void updateLoansDisb(long AccountISN, Date dtVoucher, String Vouchno, double Voucherpar) throws Exception 
    {
       Vector vcUpdateParams = new Vector();
       Vector vcUpdateValues = new Vector();

       int intUpdtTypeCode = 10254;

       // Types and values are paired by position, so both vectors must keep this order. dtVoucher
       // is bound twice, in the second and fifth places, and the values are passed as objects
       // rather than text.
       vcUpdateParams.add("String");
       vcUpdateParams.add("Date");
       vcUpdateParams.add("double");
       vcUpdateParams.add("long");
       vcUpdateParams.add("Date");

       vcUpdateValues.add(Vouchno);
       vcUpdateValues.add(dtVoucher);
       vcUpdateValues.add(new Double(Voucherpar));
       vcUpdateValues.add(new Long(AccountISN));
       vcUpdateValues.add(dtVoucher);

       dataCtlr.updateRecord(intUpdtTypeCode, vcUpdateParams, vcUpdateValues);
    }
    public void updateAccountMaster(Date dtVoucher, long AccountISN) throws Exception 
    {
       Vector vcUpdateParams = new Vector();
       Vector vcUpdateValues = new Vector();
       
       int intUpdtTypeCode = 10236;
       vcUpdateParams.add("Date");
       vcUpdateParams.add("long");
       vcUpdateValues.add(dtVoucher);
       vcUpdateValues.add(new Long(AccountISN));

       dataCtlr.updateRecord(intUpdtTypeCode, vcUpdateParams, vcUpdateValues);
    }

    // Posts a cash debit of the payable amount for the account given in htblSchemedef.
    public void generateCashFirstFor(Hashtable htblAccountMaster, Hashtable htblSchemedef, Hashtable htblBatchParams, String userId) throws Exception
    {
        String strBank, strBranch, strModule, strScheme, strAccountNo;
        long lngAccountISN, lngBatchNo, lngTransBatchno;
        String strCurrencyCode, strBaseCurrency;
        Date dtCurrentDate;
        long lngTokenNo;
        double dblLCYAmt, dblExRate, dblPayableAmount, dblNotnlRate;
        strBank         = (String)htblSchemedef.get("Bank");
        strBranch       = (String)htblSchemedef.get("Branch");
        strModule       = (String)htblSchemedef.get("Module");
        strScheme       = (String)htblSchemedef.get("Scheme");
        strAccountNo    = (String)htblSchemedef.get("AccountNo");
        lngAccountISN   = ((Long)htblSchemedef.get("AccountISN")).longValue();

        if(htblBatchParams.containsKey("dhExep"))
        {
            DHash dhExep = (DHash)htblBatchParams.get("dhExep");
            if (dhExep.containsKey("" + lngAccountISN)==true)
            {
                String strExcpMstsn = dhExep.getString("" + lngAccountISN).trim();                
                if(strExcpMstsn.length() > 0)
                {
                    htblBatchParams.put("strExceptionCode", strExcpMstsn);
                    htblBatchParams.put("ExceptionalTrans", "Y");
                }
                else
                {
                    htblBatchParams.put("ExceptionalTrans", "N");
                }
            }
            else
            {
                htblBatchParams.put("ExceptionalTrans", "N");
            }
        }
        else
        {
            htblBatchParams.put("ExceptionalTrans", "N");
        }

        lngTransBatchno = ((Long)htblBatchParams.get("TransBatchNo")).longValue();
        lngBatchNo      = ((Long)htblBatchParams.get("BatchNo")).longValue();
        dblPayableAmount= ((Double)htblBatchParams.get("PayableAmount")).doubleValue();
        String strInstrumentCode = (String)htblBatchParams.get("InstrumentCode");
        dblExRate       = ((Double)htblBatchParams.get("ExRate")).doubleValue();
        // With a payable amount of 1000 and a rate of 0.25, the LCY amount is 250. The notional
        // rate is taken to be the exchange rate itself.
        dblLCYAmt       = dblPayableAmount * dblExRate;
        String strTranscode = "CSDR";
        // Module, scheme and account number are appended with no separator. Any VoucherDetails
        // entry replaces the whole text with the disbursement wording.
        String strParticulars = "ToCash:AccountClosure" + strModule + strScheme + strAccountNo;
        if((String)htblBatchParams.get("VoucherDetails") != null)
        {
            strParticulars = "TO LOAN DISBURSEMENT";
        }
        System.out.println("My great test********** ======" + (String)htblBatchParams.get("VoucherDetails"));
        dblNotnlRate    = dblExRate;
        lngTokenNo      = ((Long)htblBatchParams.get("TokenNo")).longValue();
        String strTxnType = "C";
        // The currency comes from the account in htblAccountMaster, while the base currency and
        // current day come from the scheme's bank and branch.
        RowSet rstAccount=getAcctRs(htblAccountMaster);
        RowSet rstBranchParam = getBranchParameters(strBank, strBranch);

        rstBranchParam.beforeFirst();
        rstBranchParam.next();
        rstAccount.beforeFirst();
        rstAccount.next();

        strCurrencyCode = rstAccount.getString("CurrencyCode");
        strBaseCurrency = rstBranchParam.getString("BaseCurrency");
        dtCurrentDate   = rstBranchParam.getDate("CURRENTDAY");

        // strExceptionCode always starts as the empty literal, so intExceptionCode stays 0 and
        // postCashTransaction never runs its exception-code update for this caller. The code set
        // in htblBatchParams above only tells the flag there.
        String strExceptionCode = "";
        strExceptionCode = strExceptionCode.trim();
        int intExceptionCode =0;
        if(strExceptionCode.length() > 0)
        {        
            intExceptionCode = 1;
        }
        // The instrument number is 0. The deprecated Date constructor adds 1900 to the year, so
        // the cheque date is 1 January of year 0.
        postCashTransaction( strBank, strBranch, strModule, strScheme, strAccountNo, lngAccountISN, dblPayableAmount, 
                             strBaseCurrency, strCurrencyCode, dblLCYAmt, dblExRate, dblNotnlRate, userId, dtCurrentDate, 0, new Date(-1900,0,1), 
                             strParticulars, intExceptionCode, lngBatchNo, lngTransBatchno, lngTokenNo, strTxnType, strExceptionCode);     
    }

    /**
     * This writes a cash batch header and one line for the account, then applies update type 7011
     * with the converted amount.
     */
    private void postCashTransaction( String strBank, String strBranch, String strModule, String strScheme, String strAccountNo, long lngAccountISN, 
        double dblAmount, String strBaseCurrency, String strCurrencyCode, double dblLCYAmt, double dblExRate, double dblNotionalRate,String strUserID,  
        Date dtCurrentDay,   long lngInstrumentNo, java.sql.Date dtChqDate, String strParticular, int intExceptionTxn, long lngBatchNo, long lngTransferedBatchno, 
        long lngTokenNo, String strTxnType, String strExceptionCode) throws Exception
    {
        int intSrNo = 0;

        SimpleDateFormat fmtDate = new SimpleDateFormat("dd-MMM-yyyy");
        String strCurDay = fmtDate.format(dtCurrentDay);

        String strSql = "";
        // The account is re-read by ISN, bank and branch. If no row matches, the posting stops
        // with an EJBException before any batch header is written.
        strSql="Select  BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE from AccountMaster where ACCOUNTISN="+lngAccountISN+" "+
            "AND Bank = '"+String.valueOf(strBank).replace("'", "''")+"' AND Branch = '"+String.valueOf(strBranch).replace("'", "''")+"' " ;
        RowSet rsTemp = dataCtlr.getRowSet(strSql);
        try{
            validatorCtlr.valCheckRowSet(rsTemp);
        }catch (Exception e) {
           throw new EJBException("records not found in account master\n"+e.getMessage());
        }
        rsTemp.beforeFirst();
        rsTemp.next();
        String strCurrencyCodeA = rsTemp.getString("CurrencyCode");
        String strBankA         = rsTemp.getString("Bank");
        String strBranchA       = rsTemp.getString("Branch");
        String strModuleA       = rsTemp.getString("Module");
        String strSchemeA       = rsTemp.getString("Scheme");
        String strAccountNoA    = rsTemp.getString("AccountNo");
        java.sql.Date dtValueDate = null;
        long lngRelativeTxnSrno = 0;  
        strSql =    "Select  * from schemedefinitions where BANK='"+String.valueOf(strBank).replace("'", "''")+"'and BRANCH='"+String.valueOf(strBranch).replace("'", "''")+"' and module='"+String.valueOf(strModule).replace("'", "''")+"' and Scheme='"+String.valueOf(strScheme).replace("'", "''")+"'" ;
        RowSet rs2 = dataCtlr.getRowSet(strSql);
       
        try{
            validatorCtlr.valCheckRowSet(rs2);
        }catch (Exception e) {
           throw new EJBException("records not found in schemedefintions  \n"+e.getMessage());
        }
        rs2.beforeFirst();
        rs2.next();
        // Every posting line carries the scheme's NostroAcctISN. The cursor is rewound afterwards.
        long lngNostroAcctISN=rs2.getLong("NostroAcctISN");
        rs2.beforeFirst();
        String strTxnIndicator = "CSDR";
        String strExTrans = "N";
        if(intExceptionTxn > 0)
        {
            strExTrans = "Y";
        }
        String strTranStatus = "E";
        String strInstrType = "";
        String strOfferID = "";

        Date dtLastTransactionDate = dtCurrentDay;
        double dblTxnAmount = dblAmount, dblLCYEqvalent = dblLCYAmt, dblNotnlRate = dblNotionalRate;
        String strEndTxnRefNo = "", strRemoteTxnRefNo = "", strInUpdtFlag = "", strPrntBank = "", strPrntBranch = "";
        String strRsBaseCcy = strBaseCurrency;
        String strRsCurCcy = strCurrencyCode;
        String strTransTxnType ="";
        long lngTrfrBatchNo = lngTransferedBatchno;
        int intCRSrNo = 0, intDRSrNo =0;
        long lngNostroAcctNo=lngNostroAcctISN;
        // The type is "Normal" only when the account's currency matches both the passed currency
        // and the base currency. Otherwise it stays empty and checkBatchCurrency gets "".
        if ((strCurrencyCodeA.equalsIgnoreCase(strRsCurCcy))
                & (strRsBaseCcy.equalsIgnoreCase(strCurrencyCodeA)))
        {
            strTransTxnType = "Normal";
        }

        dtLastTransactionDate = dtCurrentDay;
        strPrntBank = strBank;
        strPrntBranch = strBranch;
        boolean isMultiCurr =true;
        Hashtable htblBatchDetails = batchHdrCtlr.getBatchDetails(lngBatchNo, strBank,strBranch, dtCurrentDay) ;
        strInUpdtFlag = (String)htblBatchDetails.get("strInUpdt");

        String strBatchCurrTxnType = batchHdrCtlr.checkBatchCurrency( strCurrencyCodeA, strRsBaseCcy, strRsCurCcy, strTransTxnType);

        Hashtable htblSrNo = new Hashtable();
        Hashtable htblBatchParams =null;
        // isMultiCurr is always true here, so htblBatchParams is always built before the header
        // call.
        if(isMultiCurr)
        {
            htblBatchParams = new Hashtable();

            htblBatchParams.put("strAccBank"     ,  strBank  );
            htblBatchParams.put("strAccBranch"    , strBranch );
            htblBatchParams.put("strTxnIndicator" , strTxnIndicator );
            htblBatchParams.put("lngBatchNo"      ,new Long(lngBatchNo) );
            htblBatchParams.put("lngTrfrBatchNo" ,new  Long(lngTrfrBatchNo) );
            htblBatchParams.put("dblTxnAmt"       ,new  Double(dblTxnAmount) );
            htblBatchParams.put("strTxnType"      ,strTxnType );
            htblBatchParams.put("dtCurrentday"    , dtCurrentDay ) ;
            htblBatchParams.put("dblLCYEqv"       , new Double(dblLCYEqvalent)) ;
            // strInUpdt from the batch details must not be null. "I" adds status, token, user and
            // offer keys, and any other value adds the parent bank and branch instead.
            if(strInUpdtFlag.equals("I"))
            {
                htblBatchParams.put("strTranStatus"  ,strTranStatus  );
                htblBatchParams.put("lngTokenNo"      , new Long(lngTokenNo));
                htblBatchParams.put("strUserID"       ,strUserID);
                htblBatchParams.put("strOffrID"       ,strOfferID);
            }
            else
            {
                htblBatchParams.put( "strPrntBank"   , strPrntBank );
                htblBatchParams.put( "strPrntBranch"   , strPrntBranch );
            }
        }
        htblSrNo = batchHdrCtlr.addCshTransBtchHdrNew(htblBatchParams, strInUpdtFlag, isMultiCurr);

        intCRSrNo = ((Integer)htblSrNo.get("intCRSrNo")).intValue();
        intDRSrNo = ((Integer)htblSrNo.get("intDRSrNo")).intValue();
        intSrNo = ((Integer)htblSrNo.get("intSrNo")).intValue();

            Hashtable htblAcctStstnt = new Hashtable();
            // The account fields come from the AccountMaster row, but the currency code is the one
            // passed in by the caller.
            htblAcctStstnt.put("strAccBank"        ,strBankA  );
            htblAcctStstnt.put("strAccBranch"      ,strBranchA  );
            htblAcctStstnt.put("strAccModule"      ,strModuleA  );
            htblAcctStstnt.put("strAccScheme"      ,strSchemeA  );
            htblAcctStstnt.put("strAccAcctNo"      ,strAccountNoA  );
            htblAcctStstnt.put("lngAccAcctISN"     ,new Long(lngAccountISN) );
            htblAcctStstnt.put("lngBatchNo"        ,new Long(lngBatchNo ));
            htblAcctStstnt.put("dtCurrentDay"      ,dtCurrentDay  );
            htblAcctStstnt.put("strCurrCode"       ,strCurrencyCode  );
            htblAcctStstnt.put("dblTxnAmt"         ,new Double(dblTxnAmount )) ;
            htblAcctStstnt.put("dblExRate"         ,new Double( dblExRate )) ;
            htblAcctStstnt.put("dblLCYEqv"         ,new Double(dblLCYEqvalent )) ;
            htblAcctStstnt.put("lngNostroAcctISN"  ,new Long(lngNostroAcctISN )) ;
            htblAcctStstnt.put("lngInstrNo"        ,new Long( lngInstrumentNo)) ;
            htblAcctStstnt.put("dtChqDate"         ,dtChqDate  );
            htblAcctStstnt.put("strInstrType"      ,strInstrType  );
            htblAcctStstnt.put("strTxnIndicator"   ,strTxnIndicator  );
            htblAcctStstnt.put("strPartls"         ,strParticular  );
            htblAcctStstnt.put("strTranStatus"     ,strTranStatus  );
            htblAcctStstnt.put("strExTran"         ,strExTrans  );
            htblAcctStstnt.put("strUserID"         ,strUserID  );
            htblAcctStstnt.put("strOffrID"         ,strOfferID  );
            htblAcctStstnt.put("strTxnType"        ,strTxnType  );
            htblAcctStstnt.put("intCRSrNo"         ,new Integer( intCRSrNo )) ;
            htblAcctStstnt.put("intDRSrNo"         ,new Integer( intDRSrNo )) ;
            htblAcctStstnt.put("intSrNo"           ,new Integer( intSrNo )) ;
            htblAcctStstnt.put("strPrntBank"       ,strPrntBank  );
            htblAcctStstnt.put("strPrntBranch"     ,strPrntBranch  );
            htblAcctStstnt.put("lngTrfrBatchNo"    ,new Long(lngTrfrBatchNo) );
            htblAcctStstnt.put("dblNotnlRate"      ,new Double( dblNotnlRate )) ;
            htblAcctStstnt.put("strTranInd"        ,strTxnIndicator  );

        batchHdrCtlr.addCshTransBtchLnNew(htblAcctStstnt, strBatchCurrTxnType, isMultiCurr, strCurrencyCodeA, strRsBaseCcy, strRsCurCcy, lngNostroAcctISN); 


         Vector vcParams = new Vector();
              Vector vcValues = new Vector();
              vcParams.add("double");
              vcParams.add("long");
              // With amount 1000 and rate 0.25 this passes "250.0", which equals the LCY
              // equivalent when the caller built dblLCYAmt as amount times rate.
              vcValues.add(String.valueOf(dblTxnAmount * dblExRate));
              vcValues.add(String.valueOf(lngAccountISN));

              dataCtlr.updateRecord(7011, vcParams, vcValues);


        if (strExTrans.equalsIgnoreCase("Y"))
        {
            // The where clause matches on account ISN alone, so the code is written to every
            // CASHTXNBATCHLINE row of the account, not only the line added above.
            strSql = "update CASHTXNBATCHLINE set EXCEPTIONCODE='"+String.valueOf(strExceptionCode).replace("'", "''")+"' where accountisn="+lngAccountISN+"";
            dataCtlr.updateRecord(strSql);
        }
    }
    
    public Hashtable ValAmount(Hashtable htblParams)throws SQLException,Exception
    {
        Hashtable htblVal=new Hashtable();
        double dblLedgerBalance=0.00d, dblLocalLedgerBalance=0.00d, dblVoucherPar=0.00d;
        Date dtVoucherDate=null;
        String strSql=null;
        Object strMsg1=null, strMsg2=null, strMsg3=null;
        boolean bNewLimit=false, bLedgerBalance=false,bLocalLedger=false;
        java.sql.Date dtTLDisubmDt=null;
        double dblTLDisubmAmt=0.00d,dblTLSancionLmt=0.00d, dblNewLimit=0.00d,dblLocalLedgerBal=0.00d;

        // All four amount keys must hold Double values, or the casts fail.
        dblTLSancionLmt=((Double)htblParams.get("LimitSanctioned")).doubleValue();
        dblTLDisubmAmt=((Double)htblParams.get("DisbursementAmt")).doubleValue();
        dtTLDisubmDt=(Date)htblParams.get("DisbursementDate");
        dblNewLimit=((Double)htblParams.get("NewLimit")).doubleValue();


        dblLocalLedgerBal=((Double)htblParams.get("LocalLedgerBalance")).doubleValue();
        // Each message is set to "" when its check passes, so callers test for an empty string
        // rather than a missing key.
        if(!validatorCtlr.valNewLimit(dblNewLimit , dblTLSancionLmt))
            htblVal.put("Msg1","New Limit Is Less then Or Equal To Previous Sanctioned Limit");
        else
            htblVal.put("Msg1","");

        // A local ledger balance of zero or more is treated as fully repaid.
        if(dblLocalLedgerBal>=0.00f)
            htblVal.put("Msg2","Full Loan Is Already Repaid For This Account ");
        else
            htblVal.put("Msg2","");

        // The disbursed amount is compared by absolute value. For example, a new limit of 5000
        // against a disbursement of -6000 throws.
        if(dblNewLimit < Math.abs(dblTLDisubmAmt))
          throw(new Exception("New Limit Cannot Be Less Than Already Disbursed Loan For The Account"));
        else
            htblVal.put("Msg3","");

            return htblVal;
    } //method validate

}
