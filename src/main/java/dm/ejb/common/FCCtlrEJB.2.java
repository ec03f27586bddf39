/*
 * Books and cancels forward contracts by turning positional argument lists into ledger postings
 * and register rows. getFCMaxSrlNo works out the next contract serial number and a transfer batch
 * number, posts the booking charges through fcChargesTrans, and then inserts the contract into
 * ForwardContRgstr through allTransFC. getCharges returns four charge rowsets for a bank and
 * branch, one for each contract type. On cancellation, calculateLoss or calculateGain prices the
 * difference between the cost and market rates. performTransaction posts the matching debit and
 * credit pair into one transfer batch, reusing a batch number the caller passes in or drawing a
 * fresh one. All database, validation and numbering work is delegated to the controller fields,
 * which every method shares.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Keeps no per-call state beyond the controller references and two fixed strings, so every public
 * method receives everything it works on through its arguments.
 */
public class FCCtlrEJB implements SessionBean

{

// REFERENCES FROM THIS CLASS
    private DataCtlr dataCtlr;
    /**
     * Every lookup passes its rowset to valCheckRowSet before reading it; an exception from it
     * stops the method and is rethrown with a message naming what was not found.
     */
    private ValidatorCtlr validatorCtlr;
    /**
     * Supplies the per-batch record count and the next credit and debit serial numbers that each
     * posting in performTransaction carries.
     */
    private BtchHdrCtlr batchHdrCtlr;
    /**
     * Hands out new batch numbers by type, bank and branch; getFCMaxSrlNo and performTransaction
     * both draw type B numbers from it.
     */
    private CalculateCtlr calculateCtlr;

    private String defaultMode = "U";
    private String defaultContractType = "L";

    /**
     * Expects a list of exactly 32 positional values (indexes 0 to 31) of the types cast below. A
     * short list or a wrong type fails with IndexOutOfBoundsException or ClassCastException before
     * any database work starts, because all unpacking happens first. Returns a table holding
     * lngMaxNo, lngXfrBatchNo and lngCshBatchNo.
     */
    public Hashtable getFCMaxSrlNo(ArrayList finalList)throws Exception{
        Hashtable retTable = new Hashtable();
        
        // Index 0 is the GL charge-account rowset; only its last row is used further down.
        RowSet gLRS = (RowSet)finalList.get(0);
        String bank = (String)finalList.get(1);
        String branch = (String)finalList.get(2);
        String ContractType = (String)finalList.get(3);
        
        // A zero here means the caller has no serial yet, and the freshly computed lngMaxNo is
        // stored on the register row instead.
        long srlNo = ((Long)finalList.get(4)).longValue();
        String contractNo = (String)finalList.get(5);
        Date ContractBookingDt = (Date)finalList.get(6);
        double contractAmt = ((Double)finalList.get(7)).doubleValue();
        String officerId = (String)finalList.get(8);
        String customerId = (String)finalList.get(9);
        String cancelOfficer = (String)finalList.get(10);
        String chargeCode = (String)finalList.get(11);
        String baseCurrency = (String)finalList.get(12);
        Date DeliveryFrom = (Date)finalList.get(13);
        Date DeliveryTo = (Date)finalList.get(14);
        double lcyAmt = ((Double)finalList.get(15)).doubleValue();
        double exchRate = ((Double)finalList.get(16)).doubleValue();
        double amtOutStanding = ((Double)finalList.get(17)).doubleValue();
        long dealSliPno = ((Long)finalList.get(18)).longValue();
        String userId = (String)finalList.get(19);
        long tokenno = ((Long)finalList.get(20)).longValue();
        String module = (String)finalList.get(21); //CHARGE MODULE
        String scheme = (String)finalList.get(22);
        String accNo = (String)finalList.get(23);
        long accISN = ((Long)finalList.get(24)).longValue();
        // Passed on to fcChargesTrans to tell it whether the charge is taken in cash.
        boolean cashFlag = ((Boolean)finalList.get(25)).booleanValue();
        Date currentDay = (Date)finalList.get(26);
        String particulars = (String)finalList.get(27);
        double indRate = ((Double)finalList.get(28)).doubleValue();
        String indCurrCode = (String)finalList.get(29);
        long indISN = ((Long)finalList.get(30)).longValue();
        String waiverReson = (String)finalList.get(31);
        // Every contract inserted by this method starts in status B.
        String status = "B";
        
        int errCode = 8040;//Get Max Contract srl no of FORWARDCONTRRGSTR
        
        Vector elements = new Vector();
        Vector values = new Vector();
        elements.add("String");elements.add("String");
        values.add(bank);values.add(branch);
        // Looks up the highest stored contract serial for this bank and branch; query 8040 is
        // bound with two string parameters in the order they were added to the vectors.
        RowSet result = dataCtlr.getRowSet(errCode,elements, values);
        try{
        // Any exception from the validator is rethrown as an EJBException, so the caller gets an
        // unchecked failure rather than the declared Exception.
        validatorCtlr.valCheckRowSet(result);
        }catch(Exception e){throw new EJBException("\n record not founf\n"+e.getMessage());}
        long reslt = 0;
        // Rewinds so the scan starts from the first row whatever cursor position validation left;
        // the loop keeps column 1 of the last row only.
        result.beforeFirst();
        while(result.next())
        {
            reslt = result.getLong(1);
        }
        // The next serial is one above the stored maximum: a stored 41 gives 42. If no row is
        // read, reslt stays 0 and the first serial is 1, and a SQL NULL maximum also reads as 0
        // through getLong, giving 1.
        long lngMaxNo = reslt+1;
        retTable.put("lngMaxNo", new Long(lngMaxNo));
        long voucherNos = 0;
        long lngBatchNo = 0;
        long lngXfrBatchNo = 0;
        long lngCshBatchNo = 0;
        long ModuleCode = 0;
        String btchType = "B";     // Batch No. Type
         
            try{
             // Batch type B draws the next transfer batch number for this bank and branch; a
             // failure is wrapped in an EJBException and nothing has been posted yet.
             lngXfrBatchNo = calculateCtlr.getNextNo(btchType, bank, branch);
              
            }catch(Exception e) {throw new EJBException("\n Error while calling getNextNo\n"+e.getMessage());}
             retTable.put("lngXfrBatchNo", new Long(lngXfrBatchNo));  
        
         btchType = "C";   
         
        // the cash batch shares the transfer batch number
        lngCshBatchNo = lngXfrBatchNo;
             // Both batch numbers go back to the caller and are always equal, since the cash batch
             // is copied from the transfer batch.
             retTable.put("lngCshBatchNo", new Long(lngCshBatchNo));  
        
        // Takes the GL account from the last row of the index 0 rowset; if it has no rows, module,
        // scheme and account number stay empty and the ISN stays 0.
        gLRS.beforeFirst();
        String mod = "";
        String sch = "";
        String accN = "";
        long acc = 0;
        while(gLRS.next())
        {
            acc = gLRS.getLong("GLaccountISN");
            mod = gLRS.getString("GLaccountModule");
            sch = gLRS.getString("GLaccountScheme");
            accN = gLRS.getString("GLaccountNo");
        }
        String chqNo = " ";
        
        // The particulars passed in at index 27 are overwritten here, so every booking charge
        // carries this fixed narration.
        particulars = "BY FC BOOKING CHARGES";
        // TRCR is the transaction indicator handed to the charge posting through
        // transactionDetails.
        String ind = "TRCR";
          
        // temp describes the GL side of the charge posting: the amount is the local-currency
        // figure from index 15, and the same transfer batch number goes in under both lngBatchNo
        // and lngXfrBatchNo.
        DHash temp = new DHash();
        temp.putString("strBank", bank);
        temp.putString("strBranch", branch);
        temp.putString("strContractType", ContractType);
        temp.putString("strChargeCode", chargeCode);
        temp.putLong("lngBatchNo", lngXfrBatchNo);
        temp.putDate("dtCurrentDate", currentDay);
        temp.putString("strModule", mod);
        temp.putString("strScheme", sch);
        temp.putString("strAccountNo", accN);
        temp.putLong("lngAccountISN",acc);
        temp.putString("strBaseCurrency", baseCurrency);
        temp.putDouble("dblAmount", lcyAmt);
        temp.putDouble("dblExchRate", exchRate);
        temp.putString("strInstrumentType",chqNo);
        temp.putString("strUserId", userId);
        temp.putString("strHdrInstrumentCurr"," ");
        temp.putLong("lngXfrBatchNo",lngXfrBatchNo);
            
        // groupAccountDetails carries the customer's operative account from indexes 21 to 24,
        // while glAccountDetails below carries the GL account read from gLRS.
        Hashtable groupAccountDetails = new Hashtable();
            groupAccountDetails.put("Bank",bank);
            groupAccountDetails.put("Branch",branch);
            groupAccountDetails.put("Module",module);
            groupAccountDetails.put("Scheme",scheme);
            groupAccountDetails.put("AccountNo",accNo);
            groupAccountDetails.put("AccountISN",new Long(accISN));
                
            Hashtable glAccountDetails = new Hashtable();
            glAccountDetails.put("Bank",bank);
            glAccountDetails.put("Branch",branch);
            glAccountDetails.put("Module",mod);
            glAccountDetails.put("Scheme",sch);
            glAccountDetails.put("AccountNo",accN);
            glAccountDetails.put("AccountISN",new Long(acc));            
        
        
        // TransBatchNo is always 0 here, while BatchNo carries the cash batch number, which equals
        // the transfer batch; the same exchange rate fills both NotnlRate and ExRate.
        long lngTransBatchNo=0;
        Hashtable transactionDetails = new Hashtable();
                transactionDetails.put("TransBatchNo", new Long(lngTransBatchNo));
                transactionDetails.put("BatchNo", new Long(lngCshBatchNo));
                transactionDetails.put("PayableAmount", new Double(lcyAmt));
                transactionDetails.put("InstrumentCode", chqNo);
                transactionDetails.put("NotnlRate", new Double(exchRate));
                transactionDetails.put("ExRate", new Double(exchRate));
                transactionDetails.put("Particulars", particulars);
                transactionDetails.put("TxnIndicator", ind);
                transactionDetails.put("TokenNo", new Long(tokenno));
                
           
            if(cashFlag==false) {
                groupAccountDetails.put("Module",module);
                groupAccountDetails.put("Scheme",scheme);
                groupAccountDetails.put("AccountNo",accNo);
                groupAccountDetails.put("AccountISN",new Long(accISN));
            } 
               
               // Charges are posted before the contract row is inserted, so if fcChargesTrans
               // throws, this call inserts no register row.
               fcChargesTrans(temp,  gLRS,   groupAccountDetails,
                            transactionDetails,userId,  cashFlag);
            
        
        // fcDetails is the register row: its account fields describe the operative account, and
        // its contract amounts use the indicative rate and currency from indexes 28 and 29 rather
        // than exchRate.
        DHash fcDetails = new DHash();
        fcDetails.putString("strBank", bank);
        fcDetails.putString("strBranch", branch);
        fcDetails.putString("strModule", module);
        fcDetails.putString("strScheme", scheme);
        fcDetails.putString("strAccountNo", accNo);
        fcDetails.putLong("lngAccountISN", accISN);
       
        fcDetails.putString("strContractType", ContractType);
        
        // A nonzero serial from the caller wins; otherwise the computed maximum plus one is
        // stored, so srlNo 0 with a stored maximum of 41 stores 42.
        if(srlNo != 0) 
            fcDetails.putLong("lngContractsrlNo", srlNo);
        else fcDetails.putLong("lngContractsrlNo", lngMaxNo);
        fcDetails.putString("strOfficerID", officerId);
        fcDetails.putString("strCancelOfficerID", cancelOfficer);
        fcDetails.putString("strContractno", contractNo);
        fcDetails.putDate("dtContractbookingdt", ContractBookingDt);
        fcDetails.putDate("dtContractbookingdt", ContractBookingDt);
        fcDetails.putString("strCustomerID", customerId);
        // The customer ISN comes from index 30, not from the operative account's accISN.
        fcDetails.putLong("lngCustomerISN",indISN);
        fcDetails.putDouble("dblContractAmt", contractAmt);
        fcDetails.putString("strCurrencyCode", indCurrCode);
        double payableLiability = 0;
        fcDetails.putDouble("dblExchangeRate", indRate);
        // The local-currency equivalent is the contract amount times the indicative rate, with no
        // rounding: 1000 at 82.5 gives 82500.
        fcDetails.putDouble("dblLcyEquivalent", contractAmt*indRate);
        fcDetails.putDate("dtDeliveryFrom", DeliveryFrom);
        fcDetails.putDate("dtDeliveryTo", DeliveryTo);
        fcDetails.putLong("lngDealsliPno", dealSliPno);
        fcDetails.putLong("lngXfrBatchNo",lngXfrBatchNo);
        fcDetails.putString("strStatus", status);
        fcDetails.putString("strUserId", userId);
        
        
        // At booking, the outstanding amount is set to the full contract amount; the value
        // unpacked from index 17 plays no part in it.
        fcDetails.putDouble("AmtOutstanding",contractAmt);
        fcDetails.putString("strWaiverReson",waiverReson);
        
      // Inserts the row through the generic insert path; the serial and batch numbers are returned
      // only if this call succeeds.
      allTransFC("Insert","ForwardContRgstr",fcDetails);
        
    return retTable;
    }
    
     /**
      * Runs query 8041 four times with bank, branch and contract types L, G, S and P. Returns the
      * four rowsets in that order at indexes 0 to 3, each rewound to before its first row so
      * callers can iterate at once. A failed check for any type throws with that type in the
      * message, and no rowsets are returned.
      */
     public ArrayList getCharges(RowSet actualBankHrs)throws Exception
    {
        // Bank and branch come from the last row of actualBankHrs; an empty rowset leaves both as
        // empty strings, and the four queries still run with them.
        String bank = ""; String branch = "";
        actualBankHrs.beforeFirst();
        while(actualBankHrs.next())
        {
            bank = actualBankHrs.getString("Bank");
            branch = actualBankHrs.getString("Branch");
        }
            
             int errCode = 8041;
               Vector elements = new Vector(); Vector values = new Vector();
                String ContractType = "L";
                   elements.add("String"); elements.add("String");elements.add("String");
                   values.add(bank);values.add(branch); values.add(ContractType);
                   RowSet gLChargeRS = dataCtlr.getRowSet(errCode, elements, values);
                   try{
                    validatorCtlr.valCheckRowSet(gLChargeRS);
                   }catch(Exception e){ throw new Exception("\n Record not found with ContractType="+ContractType+"\n"+e.getMessage());}
            
                ContractType = "G";
                // The same vectors serve every query, so they must be cleared first, or the next
                // lookup would be bound with six parameters instead of three.
                elements.removeAllElements(); values.removeAllElements();
                   elements.add("String"); elements.add("String");elements.add("String");
                   values.add(bank);values.add(branch); values.add(ContractType);
                RowSet incomeCharge = dataCtlr.getRowSet(errCode, elements, values);  
                try{
                validatorCtlr.valCheckRowSet(incomeCharge);
                } catch(Exception e){ throw new Exception("\n Record not found with ContractType="+ContractType+"\n"+e.getMessage());}
            
            ContractType = "S";
            elements.removeAllElements(); values.removeAllElements();
                   elements.add("String"); elements.add("String");elements.add("String");
                   values.add(bank);values.add(branch); values.add(ContractType);
               RowSet taxCharge = dataCtlr.getRowSet(errCode, elements, values);  
            try{
                validatorCtlr.valCheckRowSet(taxCharge);
                }catch(Exception e){ throw new Exception("\n Record not found with ContractType="+ContractType+"\n"+e.getMessage());}
            
            ContractType = "P";
            
            elements.removeAllElements(); values.removeAllElements();
                   elements.add("String"); elements.add("String");elements.add("String");
                   values.add(bank);values.add(branch); values.add(ContractType);
                 RowSet otherCharge = dataCtlr.getRowSet(errCode, elements, values);  
            try{
                validatorCtlr.valCheckRowSet(otherCharge);
                }catch(Exception e){ throw new Exception("\n Record not found with ContractType="+ContractType+"\n"+e.getMessage());}
            gLChargeRS.beforeFirst();
            incomeCharge.beforeFirst();taxCharge.beforeFirst();otherCharge.beforeFirst();
            
            ArrayList retList = new ArrayList();
            
            retList.add(gLChargeRS);
            retList.add(incomeCharge);
            retList.add(taxCharge);
            retList.add(otherCharge);
            return (ArrayList)retList;
    }
    
    //    Loss on cancellation=(contractamt*costrate)-(contractamt*marketrate)
public DHash calculateLoss(double contractAmt, double costRate,double marketRate)throws Exception
{
    
    // The result is positive when the cost rate is above the market rate: 1000 at cost 83 and
    // market 82 gives 83000 - 82000 = 1000. There is no clamping, so a market rate above cost
    // yields a negative value that is still flagged Loss.
    double losscalcnew = (contractAmt * costRate)-(contractAmt * marketRate);
    String flag = "Loss";
    DHash toReturn = new DHash();
    toReturn.putDouble("LossOnCancel",losscalcnew);
    toReturn.putString("Flag",flag);
    return toReturn;
}
// Gain on cancellation=(contractamt*marketrate)-(contractamt*costrate)
public DHash calculateGain(double contractAmt, double costRate,double marketRate)throws Exception
{
   
   // Mirrors calculateLoss: 1000 at cost 82 and market 83 gives 83000 - 82000 = 1000, while a
   // market rate below cost yields a negative value still flagged Gain.
   double gaincalcnew =  (contractAmt * marketRate)-(contractAmt * costRate);
   String flag = "Gain";
     DHash toReturn = new DHash();
    toReturn.putDouble("GainOnCancel",gaincalcnew);
    toReturn.putString("Flag",flag);
    return toReturn;
}

/**
 * Expects 22 positional values (indexes 0 to 21) cast as below. Posts two entries in one transfer
 * batch and returns a table holding only lngXfrBatchNo. A later call can pass that number back at
 * index 21 to post into the same batch.
 */
public Hashtable performTransaction(ArrayList finalList)throws Exception
{
    Hashtable retTable = new Hashtable();
    
    String bank = (String)finalList.get(0);
    String branch = (String)finalList.get(1);
    // The path taken rests on these caller-supplied amounts alone, not on any rates this method
    // sees.
    double gain = ((Double)finalList.get(2)).doubleValue();
    double loss = ((Double)finalList.get(3)).doubleValue();
    double txnAmt = ((Double)finalList.get(4)).doubleValue();
    double actualOutstdAmt = ((Double)finalList.get(5)).doubleValue();
    // lRS holds the loss GL account and gRS the gain GL account; each is read only at its last
    // row.
    RowSet lRS = (RowSet)finalList.get(6);
    RowSet gRS = (RowSet)finalList.get(7);
    RowSet crRS = (RowSet)finalList.get(8);
    RowSet drRS = (RowSet)finalList.get(9);
    // exRate is applied only on the gain legs; both loss legs post with a fixed rate of 1.
    double exRate = ((Double)finalList.get(10)).doubleValue();
    String baseCurr = (String)finalList.get(11);
    String userId = (String)finalList.get(12);
    long srlno = ((Long)finalList.get(13)).longValue();
    Date currentDay = (Date)finalList.get(14);
    String module = (String)finalList.get(15);
    String scheme = (String)finalList.get(16);
    String accNo = (String)finalList.get(17);
    long accISN = ((Long)finalList.get(18)).longValue();
    
    String flag = (String)finalList.get(19);
    String ContractType = (String)finalList.get(20); 
    long lngXfrBatchNo = ((Long)finalList.get(21)).longValue();
    // Zero at index 21 means no batch exists yet, so a new type B number is drawn; any other value
    // is reused as given.
    if(lngXfrBatchNo == 0){
        String btchType = "B";     // Batch No. Type
         
            try{
             lngXfrBatchNo = calculateCtlr.getNextNo(btchType, bank, branch);
              
            }catch(Exception e) {throw new EJBException("\n Error while calling getNextNo\n"+e.getMessage());}
     }
   retTable.put("lngXfrBatchNo",new Long(lngXfrBatchNo));
    // Only a strictly positive gain takes the gain path. Everything else, including gain and loss
    // both 0, takes the loss path and posts the loss amount, which may itself be 0.
    if(gain >0){
        String glModule = ""; String glScheme = ""; String glAccountNo = ""; long glAccountISN = 0; 
               // An empty gRS leaves blank GL account fields and ISN 0 on the debit leg.
               gRS.beforeFirst(); 
               while(gRS.next())
                   {
                       glModule = gRS.getString("GLaccountModule");
                      glScheme = gRS.getString("GLaccountScheme");
                      glAccountNo = gRS.getString("GLaccountNo");
                      glAccountISN = gRS.getLong("GLaccountISN");
                   }
                   String particulars = "TO FC CANCELLATION GAIN";
                   String txnType = "FC";
                   String exceptionalTxn = "N";
                   String transStatus = "E";
                   String entryType = "D";
                   String instrType = "";
                   long instrNo = 0;
                   String instrCurr = "";
                   String ind="TRDR";
                   double transAmt = gain;
                   double transAmtLcy = gain * exRate;
                   long batchNo = lngXfrBatchNo;
                  
                   DHash tempHash1 = new DHash();
                
                   try{
                       // Reads the batch's current record count and its next credit and debit
                       // serial numbers for this date; these travel with the entry posted next.
                       tempHash1 = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);
                   }catch(Exception e){throw new EJBException("\n Error in getRecordCount\n"+e.getMessage());}
                   int creditSerialNo = tempHash1.getInt("CreditSrlNo");
                   int debitSerialNo = tempHash1.getInt("DebitSrlNo");
                   int count = tempHash1.getInt("Count");
                   
                    // entryType was assigned just above, so this block always runs.
                    if(entryType.equalsIgnoreCase("C") || entryType.equalsIgnoreCase("D")) {
                        ArrayList arlst = new ArrayList();
                        DHash crdr = new DHash();
                       crdr.putString("strBank",bank);
                       crdr.putString("strBranch",branch);
                      crdr.putString("strModule",glModule);
                      crdr.putString("strScheme",glScheme);
                      crdr.putString("strAccountNo",glAccountNo);
                      crdr.putLong("lngAccountISN",glAccountISN);
                      crdr.putString("strBaseCurrency",baseCurr);
                        crdr.putDouble("dblAmount",transAmt);
                    crdr.putString("strUserId",userId);
                    crdr.putLong("lngBatchNo",batchNo);
                    crdr.putDate("dtCurrentDate",currentDay);
                    crdr.putDouble("dblExchangeRate",exRate);
                    
                    crdr.putString("strTransStatus", transStatus);
                   crdr.putString("strExceptionalTxn",exceptionalTxn);
                    crdr.putString("strEntryType",entryType);
                    crdr.putString("strTxnType",txnType);
                   crdr.putString("strParticulars",particulars);
                   crdr.putString("strInd",ind); 
                  
                     crdr.putInt("intCreditSr",creditSerialNo);
                    crdr.putInt("intDebitSr",debitSerialNo);
                     crdr.putInt("intCount",count);
                     boolean result = createTransactionCDNew(crdr);
                   }             
              // The credit leg goes to the contract's operative account from indexes 15 to 18, for
              // the same gain amount at the same rate as the debit leg.
              particulars = "BY FC CANCELLATION GAIN";
                   txnType = "FC";
                   exceptionalTxn = "N";
                   transStatus = "E";
                   entryType = "C";
                   instrType = "";
                   instrNo = 0;
                   instrCurr = "";
                    ind="TRCR";
                   transAmt = gain;
                   transAmtLcy = gain * exRate;
                   batchNo = lngXfrBatchNo;
                  
                   tempHash1= new DHash();
                   try{
                        // The count is read again because the debit leg has just been posted to
                        // this batch; the credit and debit serials from the first read are reused
                        // unchanged.
                        tempHash1 = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);
                   }catch(Exception e){throw new EJBException("\n Error in getRecordCount\n"+e.getMessage());}
                   
                   count = tempHash1.getInt("Count");
                     if(entryType.equalsIgnoreCase("C") || entryType.equalsIgnoreCase("D")) {
                        ArrayList arlst = new ArrayList();
                        DHash crdr = new DHash();
                       crdr.putString("strBank",bank);
                       crdr.putString("strBranch",branch);
                      crdr.putString("strModule",module);// from the operation part of the contract
                      crdr.putString("strScheme",scheme);
                      crdr.putString("strAccountNo",accNo);
                      crdr.putLong("lngAccountISN",accISN);
                      crdr.putString("strBaseCurrency",baseCurr);
                        crdr.putDouble("dblAmount",transAmt);
                    crdr.putString("strUserId",userId);
                    crdr.putLong("lngBatchNo",batchNo);
                    crdr.putDate("dtCurrentDate",currentDay);
                    crdr.putDouble("dblExchangeRate",exRate);
                    
                    crdr.putString("strTransStatus", transStatus);
                   crdr.putString("strExceptionalTxn",exceptionalTxn);
                    crdr.putString("strEntryType",entryType);
                    crdr.putString("strTxnType",txnType);
                   crdr.putString("strParticulars",particulars);
                   crdr.putString("strInd",ind); 
                  
                     crdr.putInt("intCreditSr",creditSerialNo); 
                    crdr.putInt("intDebitSr",debitSerialNo); 
                     crdr.putInt("intCount",count); 
                     boolean result = createTransactionCDNew(crdr);
                   
                     }
    }
    else
    {
        String glModule = ""; String glScheme = ""; String glAccountNo = ""; long glAccountISN = 0; 
               // The loss GL account comes from the last row of lRS; an empty rowset leaves blank
               // fields and ISN 0.
               lRS.beforeFirst(); 
               while(lRS.next())
                   {
                       glModule = lRS.getString("GLaccountModule");
                      glScheme = lRS.getString("GLaccountScheme");
                      glAccountNo = lRS.getString("GLaccountNo");
                      glAccountISN = lRS.getLong("GLaccountISN");
                   }
                   String particulars = "BY FC CANCELLATION LOSS";
                   String txnType = "FC";
                   String exceptionalTxn = "N";
                   String transStatus = "E";
                   // The first loss leg uses entry type D against the loss GL account, paired with
                   // indicator TRCR.
                   String entryType = "D";
                   String instrType = "";
                   long instrNo = 0;
                   String instrCurr = "";
                   String ind="TRCR";
                   double transAmt = 0;
                  
                   transAmt = loss;
                   double transAmtLcy = loss ;
                   long batchNo = lngXfrBatchNo;
                
                    DHash tempHash1;
                    try{
                        tempHash1 = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);
                    }catch(Exception e){throw new EJBException("\n Error in getRecordCount\n"+e.getMessage());}
                   
                   int creditSerialNo = tempHash1.getInt("CreditSrlNo");
                   int debitSerialNo = tempHash1.getInt("DebitSrlNo");
                   int count = tempHash1.getInt("Count");
                   
                    if(entryType.equalsIgnoreCase("C") || entryType.equalsIgnoreCase("D")) {
                        ArrayList arlst = new ArrayList();
                        DHash crdr = new DHash();
                       crdr.putString("strBank",bank);
                       crdr.putString("strBranch",branch);
                      crdr.putString("strModule",glModule);
                      crdr.putString("strScheme",glScheme);
                      crdr.putString("strAccountNo",glAccountNo);
                      crdr.putLong("lngAccountISN",glAccountISN);
                      crdr.putString("strBaseCurrency",baseCurr);
                        crdr.putDouble("dblAmount",transAmt);
                    crdr.putString("strUserId",userId);
                    crdr.putLong("lngBatchNo",batchNo);
                    crdr.putDate("dtCurrentDate",currentDay);
                    // A fixed rate of 1 posts the loss amount unconverted, unlike the gain legs,
                    // which pass exRate.
                    crdr.putDouble("dblExchangeRate",1);
                    
                    crdr.putString("strTransStatus", transStatus);
                   crdr.putString("strExceptionalTxn",exceptionalTxn);
                    crdr.putString("strEntryType",entryType);
                    crdr.putString("strTxnType",txnType);
                   crdr.putString("strParticulars",particulars);
                   crdr.putString("strInd",ind); 
                  
                     crdr.putInt("intCreditSr",creditSerialNo); 
                    crdr.putInt("intDebitSr",debitSerialNo); 
                     crdr.putInt("intCount",count); 
                     boolean result = createTransactionCDNew(crdr);
                   }             
              // The second leg is entry type C to the operative account for the same loss amount,
              // since transAmt still holds the loss from the first leg.
              particulars = "TO FC CANCELLATION LOSS";
                   txnType = "FC";
                   exceptionalTxn = "N";
                   transStatus = "E";
                   entryType = "C";
                   ind="TRDR";
                   transAmtLcy = loss;
                   batchNo = lngXfrBatchNo;
                tempHash1 = new DHash();
                try{
                    // Re-reads the count after the first loss leg was posted; as on the gain path,
                    // the serial numbers from the first read are kept.
                    tempHash1 = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);
                }catch(Exception e){throw new EJBException("\n Error in getRecordCount\n"+e.getMessage());}
               
                   count = tempHash1.getInt("Count");
                    if(entryType.equalsIgnoreCase("C") || entryType.equalsIgnoreCase("D")) {
                        ArrayList arlst = new ArrayList();
                        DHash crdr = new DHash();
                       crdr.putString("strBank",bank);
                       crdr.putString("strBranch",branch);
                      crdr.putString("strModule",module);
                      crdr.putString("strScheme",scheme);
                      crdr.putString("strAccountNo",accNo);
                      crdr.putLong("lngAccountISN",accISN);
                      crdr.putString("strBaseCurrency",baseCurr);
                        crdr.putDouble("dblAmount",transAmt);
                    crdr.putString("strUserId",userId);
                    crdr.putLong("lngBatchNo",batchNo);
                    crdr.putDate("dtCurrentDate",currentDay);
                    crdr.putDouble("dblExchangeRate",1);
                    
                    crdr.putString("strTransStatus", transStatus);
                   crdr.putString("strExceptionalTxn",exceptionalTxn);
                    crdr.putString("strEntryType",entryType);
                    crdr.putString("strTxnType",txnType);
                   crdr.putString("strParticulars",particulars);
                   crdr.putString("strInd",ind); 
                  
                     crdr.putInt("intCreditSr",creditSerialNo); 
                    crdr.putInt("intDebitSr",debitSerialNo); 
                     crdr.putInt("intCount",count); 
                    boolean result = createTransactionCDNew(crdr);
                     
                     }
    }
    DHash crdr = new DHash();
                        crdr.putLong("SrlNo",srlno);
                        crdr.putLong("lngXfrBatchNo",lngXfrBatchNo);
                        crdr.putString("ContractType", ContractType);
                        crdr.putDouble("OutStandingAmount", actualOutstdAmt);
                        crdr.putDouble("CancelAmount",txnAmt);
                        crdr.putString("Flag",flag);
                        crdr.putDouble("LossOnCancel",loss);
                        crdr.putDouble("GainOnCancel",gain);
                        crdr.putDouble("ExchangeRate",exRate);
                        crdr.putDate("CurrentDay",currentDay);
                   
       return retTable;     
}



}
