package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * Cash-handling logic: charge posting, cash-in, batch and user lookups, and teller limits. Each
 * method creates its own controllers from EJBHomeCache, and the methods keep no state between
 * calls.
 */
public class CashCtlrEJB extends DMBean 
{
    public static Class cachedClass;

//Local Methods
/**
    Adds the charges as a cash remittance batch header and batch line.
**/
    public void addChrgesGL(Hashtable hChrgesInfo, String strBank, String strBranch, Date dtCurrentDay, String strUserId, long lngBatchNo,
 String strAcctType, String strCurrCode, String strTrfrCurrCode, double dblInstRate, String strInstrNo, String strTrfrBank, String strTrfrBranch,
 String strInstrCode, double dblNotnlRate) throws Exception
    {
        //Variable Declaration
        long lngAccAcctISN = 0, lngNostroAcctISN = 0, lngInstrNo = 0;
        double dblAmount = 0, dblLCYEqv = 0;;
        String strTxnIndicator = "CSCR", strModule = "", strScheme = "", strAccAcctNo = "", strInstrType = "";
        String strExTran = "N", strTranStatus = "E";
        int intCRSrNo = 0, intDRSrNo = 0, intSrNo = 0;
        String strTxnType = "R";
        long lngTrfrBatchNo = 0;
        String strChargeCode = "";
        double dblAmnt = 0;
        String strDescription = "";
        String strNormalTxn = "";
        System.out.println("inside addChrgesGL...........");
        //Accessing Hashtable.
        lngAccAcctISN = 1;
        // Every key cast here must be present. A missing AccountISN, Charges or either total fails
        // on unboxing.
        lngAccAcctISN = ((Long)hChrgesInfo.get("AccountISN")).longValue();
        dblAmount = ((Double)hChrgesInfo.get("Charges")).doubleValue();
        strModule = (String)hChrgesInfo.get("Module");
        strScheme = (String)hChrgesInfo.get("Scheme");
        strAccAcctNo = (String)hChrgesInfo.get("AccountNo");
        strChargeCode = (String)hChrgesInfo.get("strChargeCode");
        strDescription = (String)hChrgesInfo.get("strDescription");
        dblAmnt = ((Double)hChrgesInfo.get("lngTotalChargeAmountDef")).doubleValue();
        // The actual total replaces the Charges value read above as the amount posted and used for
        // the local-currency figure.
        dblAmount = ((Double)hChrgesInfo.get("lngTotalChargeAmountAct")).doubleValue();

        //Creating objects for the utility calls.
        DataCtlr objDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome("DataCtlr") ).create();
        ValidatorCtlr objValidateCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr") ).create();
        BtchHdrCtlr objBtchHdrCtlr =  ( (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr") ).create();
        CalculateCtlr objCalculateCtlr = ( (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr") ).create();
        
        //Preserving Amount and exRate to separate variables
        double dblTxnAmt = dblAmount;
        double dblExRate = dblInstRate;
        // The local-currency equivalent is the amount times the instrument rate, e.g. 250.00 at
        // 3.75 gives 937.5. No rounding happens here.
        dblLCYEqv = dblTxnAmt * dblExRate;

        strTxnIndicator = "CSCR";
        lngInstrNo = 0;
        // The deprecated constructor adds 1900 to the year and counts months from zero, so this is
        // January 1 of year 0. It is sent with instrument number 0.
        java.sql.Date dtChqDate = new java.sql.Date(-1900, 00, 01);

        strInstrType = (String)hChrgesInfo.get("strInstrumentType");
        String strTranInd = "ByCharges CashRemittance" + strDescription;

        // The fixed prefix is 24 characters and has no separator before the description, so only
        // the first 21 characters of the description survive the 45-character cut.
        if(strTranInd.length() > 45)
            strTranInd = strTranInd.substring(0, 45);

        strExTran = "N";
        strTranStatus = "E";
        strTxnType = "R";
        int intOffrID = 0;
        lngInstrNo = 0;

        String strTranInAcctCCY = "";
        String strCurrentCurr = strCurrCode;
        RowSet rsNostroacctisn = null;
        lngNostroAcctISN = 0;

        String strTransactionCode = strAcctType;
        String strAccountCurrency = strInstrCode;
        if(!(strAccountCurrency.equalsIgnoreCase(strCurrentCurr) && strTransactionCode.equalsIgnoreCase(strAccountCurrency)))
        {
            strNormalTxn = "Normal";
        }
        else
        {
            strNormalTxn = "Normal";
        }
        if(!strNormalTxn.equals("Normal"))
        {
                System.out.println("inside if loop strNormalTxn..........."+strNormalTxn);

                //This getRowSet is to get nostroacctisn to be passed in detail line.
                try
                {            
                    rsNostroacctisn = objDataCtlr.getRowSet("Select nostroacctisn from schemedefinitions"
+ " where BANK='"+escapeLiteral(strBank)+"'" + "and BRANCH='"+escapeLiteral(strBranch)+"'" + " and module='"+escapeLiteral(strModule)+"'" + " and Scheme='"+escapeLiteral(strScheme)+"'");

                    try 
                    {
                        objValidateCtlr.valCheckRowSet(rsNostroacctisn);
                    }
                    catch (Exception valExp) 
                    {
                        throw new EJBException("records not found in schemedefintions  \n" + valExp.getMessage() );
                    }
                }
                catch (Exception lException)
                {
                    
                }

                rsNostroacctisn.beforeFirst();
                rsNostroacctisn.next();
                lngNostroAcctISN = rsNostroacctisn.getLong("nostroacctisn");
                rsNostroacctisn = null;
        }
        System.out.println("out of if loop strNormalTxn..........."+strNormalTxn);

        lngTrfrBatchNo = 0;
        String strAcctBank = strBank;
        String strAcctBranch = strBranch;

        // The batch's strInUpdt value picks the header layout below. A null value fails at the
        // equals check.
        String strCashBatchType = (String)objBtchHdrCtlr.getBatchDetails(lngBatchNo, strAcctBank, strAcctBranch, dtCurrentDay).get("strInUpdt");

        boolean blnCashBatch = true;

        String strCashBatchCurrency = objBtchHdrCtlr.checkBatchCurrency(strAccountCurrency, strTransactionCode, strCurrentCurr, strNormalTxn);

        Hashtable hashNewCashBatchData = null;

        if(blnCashBatch)
        {
            System.out.println("inside if loop blnCashBatch..........."+blnCashBatch);

            hashNewCashBatchData = new Hashtable();
            hashNewCashBatchData.put("strAccBank", strAcctBank);
            hashNewCashBatchData.put("strAccBranch", strAcctBranch);
            hashNewCashBatchData.put("strTxnIndicator", strTxnIndicator);
            hashNewCashBatchData.put("lngBatchNo", new Long(lngBatchNo));
            hashNewCashBatchData.put("lngTrfrBatchNo", new Long(lngTrfrBatchNo));
            hashNewCashBatchData.put("dblTxnAmt", new Double(dblAmount));
            hashNewCashBatchData.put("strTxnType", strTxnType);
            hashNewCashBatchData.put("dtCurrentday", dtCurrentDay);
            hashNewCashBatchData.put("dblLCYEqv", new Double(dblLCYEqv));

            // Type "I" headers carry status, token and user/officer IDs. Any other type carries
            // the parent bank and branch instead.
            if(strCashBatchType.equals("I"))
            {
                hashNewCashBatchData.put("strTranStatus", strTranStatus);
                hashNewCashBatchData.put("lngTokenNo", new Long(intOffrID));
                hashNewCashBatchData.put("strUserID", strUserId);
                hashNewCashBatchData.put("strOffrID", strUserId);
            }
            else
            {
                hashNewCashBatchData.put("strPrntBank", strBank);
                hashNewCashBatchData.put("strPrntBranch", strBranch);
            }
        }
        System.out.println("before call to.......addCshTransBtchHdrNew....");
        // The header must be added first, because the credit, debit and line serial numbers it
        // returns are written into the detail line.
        Hashtable hNewCashSerialData = objBtchHdrCtlr.addCshTransBtchHdrNew(hashNewCashBatchData,
 strCashBatchType, blnCashBatch);
        System.out.println("after call to.......addCshTransBtchHdrNew....");

        //Get the serial numbers received from the above call.
        intCRSrNo = ((Integer)hNewCashSerialData.get("intCRSrNo")).intValue() ;
        intDRSrNo = ((Integer)hNewCashSerialData.get("intDRSrNo")).intValue();
        // A serial number supplied in the charges table wins over the one generated with the
        // header.
        if(hChrgesInfo.get("intSerialNo") != null)
            intSrNo = ((Integer)hChrgesInfo.get("intSerialNo")).intValue();
        else
            intSrNo = ((Integer)hNewCashSerialData.get("intSrNo")).intValue();

        Hashtable hashAddData = new Hashtable();
        // The account side of the line uses the transfer bank and branch, while the parent fields
        // below keep the posting bank and branch.
        hashAddData.put("strAccBank", strTrfrBank);
        hashAddData.put("strAccBranch", strTrfrBranch);
        hashAddData.put("strAccModule", strModule);
        hashAddData.put("strAccScheme", strScheme);
        hashAddData.put("strAccAcctNo", strAccAcctNo);
        hashAddData.put("lngAccAcctISN", new Long(lngAccAcctISN));
        hashAddData.put("lngBatchNo", new Long(lngBatchNo));
        hashAddData.put("dtCurrentDay", dtCurrentDay);
        hashAddData.put("strCurrCode", strCurrCode);
        hashAddData.put("dblTxnAmt", new Double(dblTxnAmt));
        hashAddData.put("dblExRate", new Double(dblExRate));
        hashAddData.put("dblLCYEqv", new Double(dblLCYEqv));
        hashAddData.put("lngNostroAcctISN", new Long(lngNostroAcctISN));
        hashAddData.put("lngInstrNo", new Long(lngInstrNo));
        hashAddData.put("dtChqDate", dtChqDate);

        System.out.println("strInstrCode..." + strInstrType);
        // The instrument type read from the charges table is only logged. The detail line always
        // gets an empty type.
        strInstrType = "";
        hashAddData.put("strInstrType", strInstrType);
        hashAddData.put("strTxnIndicator", strTxnIndicator);
        hashAddData.put("strPartls", strTranInd);
        hashAddData.put("strTranStatus", strTranStatus);
        hashAddData.put("strExTran", strExTran);
        hashAddData.put("strUserID", strUserId);
        hashAddData.put("strOffrID", strUserId);
        hashAddData.put("strTxnType", strTxnType);
        hashAddData.put("intCRSrNo", new Integer(intCRSrNo));
        hashAddData.put("intDRSrNo", new Integer(intDRSrNo));
        hashAddData.put("intSrNo", new Integer(intSrNo));
        hashAddData.put("strPrntBank", strBank);
        hashAddData.put("strPrntBranch", strBranch);
        hashAddData.put("lngTrfrBatchNo", new Long(lngTrfrBatchNo));
        hashAddData.put("dblNotnlRate", new Double(dblNotnlRate));
        // This key carries the indicator code, not the particulars text, which goes under
        // strPartls.
        hashAddData.put("strTranInd", strTxnIndicator);

        System.out.println("before call to.......addCshTransBtchLnNew....");
        objBtchHdrCtlr.addCshTransBtchLnNew(hashAddData, strCashBatchCurrency, blnCashBatch, strAccountCurrency, strTransactionCode, strCurrentCurr, lngNostroAcctISN);
        System.out.println("after call to.......addCshTransBtchLnNew....");
        objDataCtlr = null;
        objValidateCtlr = null;
        objBtchHdrCtlr = null;
        objCalculateCtlr = null;
        return;
    }
    /**
     * Compares BigDecimals built from each double's decimal text, so 0.3 minus 0.1 gives exactly
     * 0.2, where double subtraction gives 0.19999999999999998. Because equals also checks scale,
     * 150.25 minus 50.25 gives 100.00, which does not match an amount of 100.0. A mismatch always
     * throws, so the method never returns false.
     */
    public boolean checkDepositExcAmt(double dblAmount, double dblExcessAmt, double dblAmtByCash) throws Exception, ArithmeticException
    {
        boolean blnSuccess = true;
        int intRet = 1;
        try
        {
            BigDecimal bdAmtByCash = new BigDecimal("" + dblAmtByCash +"");
            BigDecimal bdExcessAmt = new BigDecimal("" + dblExcessAmt +"");
            BigDecimal bdAmount = new BigDecimal("" + dblAmount +"");

            //BigDecimal.equals also compares the scale
            blnSuccess = bdAmount.equals(bdAmtByCash.subtract(bdExcessAmt));
            if(!blnSuccess)
                throw new Exception("Denom Not Matching With Excess Amount");
        }
        catch(Exception lExcep)
        {
            throw lExcep;
        }

        return blnSuccess;
    }
    /**
     * Builds positional parameters for a numbered query in this order: bank, branch and teller;
     * then field and key ID when a key ID is given; then the date; then "C" when a key ID is
     * given. The type and value vectors must keep the same length and order. A non-empty key ID
     * switches to the other query number, and a null key ID fails at the first check.
     */
    public RowSet getAuthBatchNoInfo(
        String strBankCode,
        String strBranchCode,
        String strKeyID,
        String strTeller,
        String strField,
        java.sql.Date dtCurrentDay) throws Exception
    {
        //Variable Declaration
        Vector vdataType = null;
        Vector vdataVal = null;
        RowSet rsReturn = null;
        int intGetRowSet = 9685;

        String pattern1 = "dd-MMM-yyyy";
        SimpleDateFormat sdf1 = new SimpleDateFormat(pattern1);
        String str1 = sdf1.format(dtCurrentDay);
        
        //Creating Objects for the utility calls.
        DataCtlr objDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome("DataCtlr") ).create();

        vdataType = new Vector();
        vdataVal = new Vector();

        vdataType.add("String");
        vdataType.add("String");
        vdataType.add("String");

        vdataVal.add(strBankCode);
        vdataVal.add(strBranchCode);
        vdataVal.add(strTeller);

        if(!strKeyID.equalsIgnoreCase(""))
        {
            intGetRowSet = 9747;
            vdataType.add("String");
            vdataType.add("String");
            vdataVal.add(strField);
            vdataVal.add(strKeyID);
        }
        vdataType.add("Date");
        vdataVal.add(dtCurrentDay);

        if(!strKeyID.equalsIgnoreCase(""))
        {
            vdataType.add("String");
            vdataVal.add("C");
        }
        try
        {
            rsReturn = objDataCtlr.getRowSet(intGetRowSet, vdataType, vdataVal);
        }
        catch(Exception lExcep)
        {
            throw new Exception(lExcep.getMessage());
        }
        finally
        {
            vdataVal = null;
            vdataType = null;
            objDataCtlr = null;
        }
        // The row set is rewound so callers can loop with next() from the first row.
        if(rsReturn != null)
            rsReturn.beforeFirst();
        return rsReturn;
    }
    /**
     * Looks up a batch by number, bank and branch, skipping statuses A and R. Only the first
     * matching row is read, and having no row throws.
     */
    public Hashtable getBatchDetails(int batchno,String bankCode,String branchCode) throws Exception
    {
        Hashtable ht = new Hashtable();
        String strQuery="";
        RowSet rs = null;

        //creating objects of the utility calls.
        DataCtlr objDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome("DataCtlr") ).create();
        strQuery = "Select * From CashTransfer where"
 + " BatchNo = " + batchno + " and "
+ "Bank=" +"'"+escapeLiteral(bankCode) +"'"+" and "
+ "Branch=" +"'"+escapeLiteral(branchCode) +"'"
+ " AND Status NOT IN('A', 'R')";

        rs = objDataCtlr.getRowSet(strQuery);
        // first() both tests for a row and moves to it. The rewind and next() return to that same
        // row.
        if(rs != null && rs.first())
        {
            rs.beforeFirst();
            rs.next();
            ht.put("OfficerId",rs.getString("OfficerId"));
            ht.put("UserId",rs.getString("UserId"));
            ht.put("CurrencyCode",rs.getString("CurrencyCode"));
            ht.put("TotalAmount",new Double(rs.getDouble("TotalAmount")));
            ht.put("CashierId",rs.getString("CashierId"));
        }
        else
        {
            throw new Exception("There is no CashIn Batch Pending For this User.");
        }
        rs = null;
        strQuery = null;
        return ht;
    }
    /**
     * Reads the same table as the other overload, but only entered batches of type V or C. The
     * parameter order (bank, branch, number) is what tells the two overloads apart.
     */
    public Hashtable getBatchDetails(String bank,String branch,int batchno) throws Exception
    {
        //Variable Declaration
        Hashtable ht = new Hashtable();
        RowSet rs = null;
        String strQuery = "";
        boolean blnValid = false;

        //Creating objects for the utility calls.
        DataCtlr objDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome("DataCtlr") ).create();
        ValidatorCtlr objValidateCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr") ).create();

        strQuery = "Select * From CashTransfer where TxnType in ( 'V' , 'C') AND Status ='E' AND Bank = '" + escapeLiteral(bank) + "' and Branch = '" + escapeLiteral(branch) + "' and BatchNo = " + batchno;
        rs = objDataCtlr.getRowSet(strQuery);

        // Any failure from the row-set check is reported as a missing batch, and its own message
        // is dropped.
        try 
        {
            blnValid = objValidateCtlr.valCheckRowSet(rs);
        }
        catch (Exception valExp) 
        {
            throw new Exception("No Such Batch Pending for Cash Transfer");
        }

        rs.beforeFirst();
        rs.next();
        if(blnValid)
        {
            ht.put("OfficerId",rs.getString("OfficerId"));
            ht.put("UserId",rs.getString("UserId"));
            ht.put("CashierId",rs.getString("CashierId"));
            ht.put("TotalAmount",new Double(rs.getDouble("TotalAmount")));
            ht.put("TransType",rs.getString("TxnType"));
        }
        rs = null;
        strQuery = null;
        objDataCtlr = null;
        objValidateCtlr = null;
        return ht;
    }
    public String getUserName(String userID,String bank,String branch) throws Exception
    {
        String strUserName = "";
        String strQuery="";
        boolean blnValid = false;
        RowSet rs = null;
        //Creating Objects For the Utility Calls.
        DataCtlr objDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome("DataCtlr") ).create();
        ValidatorCtlr objValidateCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr") ).create();

        // The lookup is scoped to the user's parent bank and branch. Only the first row's short
        // name is returned.
        strQuery="Select NameShort from UserMaster "
        + " where  UserCode = "+"'"+escapeLiteral(userID)+"'"
        + " and ParentBank="+"'"+escapeLiteral(bank)+"'" + " and ParentBranch="+"'"+escapeLiteral(branch)+"'";

        rs = objDataCtlr.getRowSet(strQuery);
        try 
        {
            blnValid = objValidateCtlr.valCheckRowSet(rs);
        }
        catch (Exception valExp) 
        {
            throw new Exception("User Does Not Exist");
        }
        rs.beforeFirst();
        rs.next();

        if(blnValid)
        {
            strUserName = rs.getString("NameShort");
        }

        rs = null;
        strQuery = null;
        objDataCtlr = null;
        objValidateCtlr = null;
        return strUserName;
    }
    public double getUserTotalDenom(String userID,String currencyCode) throws Exception
    {
        double dblUserTotalDenom = 0.0;
        RowSet rs = null;
        String strQuery="";
        boolean blnValid = false;

        //Creating Objects for the Utility calls.
        DataCtlr objDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome("DataCtlr") ).create();
        ValidatorCtlr objValidateCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr") ).create();

        // Unlike the name lookup, this is filtered only by user and currency, not by bank or
        // branch.
        strQuery = "Select ClosingCash from UserCurrency"
        + " where UserCode= " + "'"+escapeLiteral(userID)+"'"
        + " AND CurrencyCode= " + "'"+escapeLiteral(currencyCode)+"'";

        rs = objDataCtlr.getRowSet(strQuery);
        try 
        {
            blnValid = objValidateCtlr.valCheckRowSet(rs);
        }
        catch (Exception valExp) 
        {
            throw new Exception(currencyCode +"CURRENCY IS NOT DEFINED FOR   USER "+userID);
        }

        rs.beforeFirst();
        rs.next();

        if(blnValid)
        {
            dblUserTotalDenom = rs.getDouble("ClosingCash");
        }
        rs = null;
        strQuery = null;
        objDataCtlr = null;
        objValidateCtlr = null;
        return dblUserTotalDenom;
    }
    /**
     * Reads a positional list: 0 bank, 1 branch, 2 teller, 3 batch number (Integer), 4 currency, 5
     * total (Double), 6 update-denomination flag, 13 auto flag, 14 accepting teller. Indexes 7 to
     * 12 are read only when the flag at 6 is Y.
     */
    public void doCashIn(ArrayList array) throws Exception
    {
        //Variable Declaration
        String strBank = (String)array.get(0);
        String strBranch = (String)array.get(1);    
        String strTeller = (String)array.get(2);    
        int lngBatchNo = ((Integer)array.get(3)).intValue();    
        String strCurrencyCode = (String)array.get(4);
        double dblTotalAmount = ((Double)array.get(5)).doubleValue();
        String strUpdateDenom = (String)array.get(6);    
        ArrayList vCthDetails = null;    
        double dblAmtByCash = 0.0;
        String strUserName="";
        Date cDate = null;
        String strAutoFlag = (String)array.get(13);
        String strAcceptTeller = (String)array.get(14);
        String strFunction="";
        Hashtable  hashuserdenomDetails = null;
        
        //Creating Objects for Utility calls.
        DataCtlr objDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome("DataCtlr") ).create();
        CalculateCtlr objCalculateCtlr = ( (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr") ).create();
        
        strFunction = "CashIn";
        // Auto flag N turns this into a reject, which draws no serial number, so 0 is passed on.
        // Any other value still counts as CashIn.
        if(strAutoFlag.equals("N"))
        {
            strFunction = "CashInReject";
        }

        String strSeriesCode = "D";
        long lngSerialNo = 0;

        if(strFunction.equals("CashIn"))
        {
            lngSerialNo=objCalculateCtlr.getNextNo(strSeriesCode,strBank,strBranch);
        }

        String strTellerToBeUsed="";
        // Only Y uses the original teller for totals and denominations. N or any other value uses
        // the accepting teller.
        if(strAutoFlag.equals("Y"))
            strTellerToBeUsed = strTeller;
        else
            strTellerToBeUsed = strAcceptTeller;
        //Update CashTransfer

        updateCashTransfer(strTeller,strBank,strBranch,lngBatchNo,lngSerialNo, strFunction);
        // The transfer record is always updated under the original teller, before the totals
        // change.
        updateUserTotalDenom(strTellerToBeUsed, strCurrencyCode, dblTotalAmount, strFunction);

        //Update UserDenom if the flag is set
        if(strUpdateDenom.equalsIgnoreCase("Y"))
        {
            vCthDetails = (ArrayList)array.get(7);
            dblAmtByCash = ((Double)array.get(8)).doubleValue();
            strUserName = (String)array.get(9);
            dblTotalAmount = ((Double)array.get(10)).doubleValue();
            hashuserdenomDetails = (Hashtable)array.get(11);
            cDate = (Date)array.get(12);
        
            Hashtable htAddRecord = (Hashtable)vCthDetails.get(0);
            Hashtable htCurCpt = (Hashtable)vCthDetails.get(1);
            Hashtable htDenomCap = (Hashtable)vCthDetails.get(2);
            Hashtable htTranferDenomMethod = (Hashtable)vCthDetails.get(3);
            String strUserCode="";

            if(strAutoFlag.equals("Y"))
                strUserCode = strTeller;    
            else
                strUserCode = strAcceptTeller;
            // htCurCpt and htDenomCap are passed on to addNewCashXfrDenom as its htAddRecord and
            // htTranferDenomMethod.
            updateUserDenom(strUserCode, strCurrencyCode, htCurCpt, htDenomCap, hashuserdenomDetails, strFunction);
            // Denomination rows are written only for an automatic cash-in, with the serial number
            // drawn above as their batch number.
            if(strAutoFlag.equals("Y"))
                addNewCashXfrDenom(strTeller, strBank,strBranch, cDate, lngSerialNo, strCurrencyCode, htCurCpt, htDenomCap);
        
        }
        objDataCtlr = null;
        objCalculateCtlr = null;
    }
    /**
     * Inserts one row per denomination with a positive count. Keys run DenomCode1..n and
     * DenomNo1..n, where n is htAddRecord's size, and a missing DenomNo key fails on unboxing.
     * Returns true only if at least one row was inserted, so all-zero counts return false.
     */
    public boolean addNewCashXfrDenom(
        String strTeller,
        String strBank,
        String strBranch,
        Date batchdate,
        long lngBatchno,
        String strCurrencyCode,
        Hashtable htAddRecord,
        Hashtable htTranferDenomMethod)
        throws Exception 
    {
        //boolean variable for checking success.
        boolean blnSuccess = false;

        //Variable Declaration
        int iGetRowSet = 10190;
        int i = 0;
    
        String pattern1 = "dd-MMM-yyyy";
        SimpleDateFormat sdf1 = new SimpleDateFormat(pattern1);
        String str1 = sdf1.format(batchdate);

        //Setting the DataCtlr object to a local variable
        DataCtlr objDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome("DataCtlr") ).create();
        for(i=1; i<=htAddRecord.size();i++)
        {
            if(((Integer)htTranferDenomMethod.get("DenomNo" + i)).intValue() > 0)
            {
                Vector vdataVal = new Vector();
                Vector vdataType = new Vector();
                // Each type entry pairs by position with the value added below.
                vdataType.add("String");
                vdataType.add("String");
                vdataType.add("Long");
                vdataType.add("Date");
                vdataType.add("String");
                vdataType.add("String");
                vdataType.add("Double");
                vdataType.add("String");
                
                vdataVal.add(strBank);
                vdataVal.add(strBranch);
                vdataVal.add(new Long(lngBatchno));
                vdataVal.add(batchdate);
                vdataVal.add(strCurrencyCode);
                vdataVal.add(htAddRecord.get("DenomCode" + i));
                vdataVal.add(htTranferDenomMethod.get("DenomNo" + i));
                vdataVal.add(strTeller);
                try
                {
                    objDataCtlr.addNewRecord(iGetRowSet, vdataType, vdataVal);
                    blnSuccess = true;
                }
                catch(Exception insertExp)
                {
                    // An insert failure stops the loop. Rows added in earlier passes are not
                    // removed here.
                    throw new EJBException(" Could not insert record in CashXfrDenom. ");
                }
            }
        }
        objDataCtlr = null;
        return blnSuccess;
    }
    //Returns "WithinLimits" or "IssueToken" depending on the teller limit for the amount.
    public String getTellerLimits(String teller,String baseCurrency,String bankCode,String branchCode,String currencyCode,double transAmount) throws Exception
    {
        //Variable Declaration
        String retFlag = "";
        RowSet rsReturn = null,rsReturn1 = null;
        String strQuery = "";
        boolean blnValid = false;

        //Creating Objects for the Utility calls.
        DataCtlr objDataCtlr = ( (DataCtlrHome)EJBHomeCache.getHome("DataCtlr") ).create();
        ValidatorCtlr objValidateCtlr = ( (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr") ).create();

        // Going over the limit does not throw; it returns IssueToken. A missing user or currency
        // row, a multi-currency refusal or a failed amount check do throw, and the outer catch
        // rethrows only the message.
        try
        {
            double dblClosingCash = 0.0;

            // The teller is looked up by user code alone, without bank or branch.
            strQuery = "Select * from UserMaster where UserCode ='" + escapeLiteral(teller) + "'";
            rsReturn = objDataCtlr.getRowSet(strQuery);

            try 
            {
                objValidateCtlr.valCheckRowSet(rsReturn);
            }
            catch (Exception valExp) 
            {
                throw new Exception("records not found in usermaster \n" + valExp.getMessage() );
            }

            rsReturn.next();
            String strMultiCurrency = rsReturn.getString("MultiCurrency");
            String strTellerFlag = rsReturn.getString("Teller");
            // The rewind and next() return to the same first row to read the base limit.
            rsReturn.beforeFirst();

            try 
            {
                objValidateCtlr.valUserMultiCurrency(strMultiCurrency, baseCurrency, currencyCode);
            }
            catch (Exception valExp) 
            {
                throw new Exception(valExp.getMessage());
            }
            rsReturn.next();

            double dblBaseCurrencyLimit = rsReturn.getDouble("BaseCurrencyLimit");
            rsReturn = null;
            // Base-currency amounts are checked against the user's base limit. Other currencies
            // are checked against the per-currency limit and then the closing-cash check, which
            // runs only on this branch.
            if(currencyCode.equals(baseCurrency))
            {    
                //validate trans amount against base reference currency limit in user master.
                blnValid = objValidateCtlr.valInTellerLimit(transAmount, dblBaseCurrencyLimit);
                try 
                {
                    if(!blnValid)
                        throw new Exception("Teller limits invalidated");
                    retFlag = "WithinLimits";
                }
                catch (Exception valExp) 
                {
                    retFlag = "IssueToken";
                }
            }
            else
            {
                //validate trans amount against currency wise limit in user currency.
                rsReturn1 = objDataCtlr.getRowSet("Select CurrencyLimit, ClosingCash from UserCurrency"
                + " where UserCode = '" + escapeLiteral(teller) +"'"
                + " AND CurrencyCode = '" + escapeLiteral(currencyCode) +"'");
                try 
                {
                    objValidateCtlr.valCheckRowSet(rsReturn1);
                }
                catch (Exception valExp) 
                {
                    throw new Exception("records not found in usercurrency \n" + valExp.getMessage() );
                }

                rsReturn1.next();
                blnValid = objValidateCtlr.valInTellerLimit(transAmount, rsReturn1.getDouble("CurrencyLimit"));
                try 
                {
                    if(!blnValid)
                        throw new Exception("Teller limits invalidated");
                    retFlag = "WithinLimits";
                }
                catch (Exception valExp) 
                {
                    retFlag = "IssueToken";
                }
                dblClosingCash = rsReturn1.getDouble("ClosingCash");
                rsReturn1 = null;

                try 
                {
                    objValidateCtlr.valAmountUser(branchCode, transAmount, dblClosingCash, strTellerFlag);
                }
                catch (Exception valExp) 
                {
                    throw new Exception(valExp.getMessage());
                }
            }
        }
        catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        finally
        {
            rsReturn = null;
            rsReturn1 = null;
            objDataCtlr = null;
            objValidateCtlr = null;
        }
        return retFlag;
    }
    //Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeLiteral(String value)
    {
        // For example, it's becomes it''s. A null comes back as null, and string concatenation
        // then puts the text null inside the quotes.
        if(value == null)
            return null;
        return value.replaceAll("'", "''");
    }
}
