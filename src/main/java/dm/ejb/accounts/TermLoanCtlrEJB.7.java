package dm.ejb.accounts;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * TermLoanCtlrEJB Bean implementation class for perform operations related to Term Loan Accounts
 */
public class TermLoanCtlrEJB implements SessionBean{
        
    private final String loanCode="L";
    private final String creditCode="C";
    /**
     * The deprecated constructor takes the year as an offset from 1900, so -1900 means year 0, and
     * day 0 rolls back to the last day of the month before.
     */
    private final Date defaultDate=new Date(-1900,0,00);    
    private SimpleDateFormat dateFormat; 
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private CalculateCtlr calculateCtlr;  
    
   
    /**
     * Validate the entries  for disbursement
     */
    public boolean chkDisburseInfo(Hashtable acctInfoMap, Hashtable disburseInfoMap, java.lang.String userCode)   
            throws SQLException, Exception
    {                              
        double strAcctDisburseAmt=0.0;
        double strSanctionedLimit=0.0;
        double strDisburseAmt=0.0;
        double strSubsidyAmt=0.0;
        String strSubsidyDetails="";
        String strParticulars="";
        Hashtable adviceAmountMap=new Hashtable();
        String strBank="";
        String strBranch="";
        String strModule="";
        String strScheme="";
        int intAcctNo=0;
        boolean blnDenomReqd=false;
        boolean blnSubsidyRecived=false;
        boolean blnLimitExceeded=false;
        boolean blnDisburseAmtValid=false;
        boolean blnOK=false;
        boolean blnAmountDisbursed=false;
        String paymentMode="";
        String strCshMdlimplmntd="";
        String strTellerImplmntd="";
        try {            
            //Getting the Disburse Details of the Account            
            strAcctDisburseAmt=((Double)disburseInfoMap.get("AcctDisburseAmt")).doubleValue();
            strSanctionedLimit=((Double)disburseInfoMap.get("SanctionedLimit")).doubleValue();
            strDisburseAmt=((Double)disburseInfoMap.get("DisburseAmt")).doubleValue();
            strParticulars=(String)disburseInfoMap.get("Particulars");
            strSubsidyAmt=((Double)disburseInfoMap.get("SubsidyAmt")).doubleValue();
            paymentMode = (String)disburseInfoMap.get("PaymentMode");
            blnDenomReqd =((Boolean)disburseInfoMap.get("blnDenomReqd")).booleanValue();
            strCshMdlimplmntd = (String) disburseInfoMap.get("strCshMdlimplmntd");
            strTellerImplmntd = (String) disburseInfoMap.get("strTellerImplmntd");
            //Getting the Advice Informations of the Account
            adviceAmountMap=getTransferAdvice(acctInfoMap);
            blnAmountDisbursed=((Boolean)adviceAmountMap.get("blnRet")).booleanValue();
            double dblAdviceAmount=((Double)adviceAmountMap.get("AdviceAmount")).doubleValue();
            
            //Getting the User Limits
            Hashtable userLimitMap=getUserLimits(userCode);
            double strBaseCurrencyLimit=((Double)userLimitMap.get("BaseCurrencyLimit")).doubleValue();
            String strTeller=(String)userLimitMap.get("Teller");
            String strCasier=(String)userLimitMap.get("Cashier");
            
            
            // The two-argument overload checks the subsidy against the disbursement, and the
            // five-argument overload below checks the account limits.
            blnSubsidyRecived=validatorCtlr.valDisburseAmt(strDisburseAmt,strSubsidyAmt);
            if(!blnSubsidyRecived)throw new EJBException("Subsidy Amount cannot be greater then Disburse Amount");
            blnLimitExceeded=validatorCtlr.valDisburseAmt(strDisburseAmt,strAcctDisburseAmt,strSanctionedLimit,dblAdviceAmount,blnAmountDisbursed);
            // blnLimitExceeded is tested first, so paymentMode and the flag strings are
            // dereferenced only when the limit check has passed. A null value at that point fails
            // and is rethrown as a plain Exception.
            if(blnLimitExceeded&&paymentMode.equalsIgnoreCase("C"))            
                if(validatorCtlr.valInTellerLimit(strDisburseAmt,strBaseCurrencyLimit)&&validatorCtlr.valCashier(strTeller,strCasier))           
                  if(strCshMdlimplmntd.trim().equals("Y"))
                    if(strTellerImplmntd.trim().equals("Y"))
                         if(blnDenomReqd) 
                            blnOK=true;
                                                       
        }
        catch (SQLException ex)
        {
            // Only the message is carried over. The SQL state, vendor code and cause of the
            // original exception are dropped.
            throw new SQLException(ex.getMessage()); 
        }      
        catch(Exception ex){
            throw new Exception(ex.getMessage());   
        }
        // The result is true only when every condition holds: the limit check passes, the mode is
        // cash, the amount is within the teller limit, the cashier check passes, both module flags
        // are "Y" and denominations are required. Every other path returns false without an
        // exception. The only rule this method throws on is the subsidy check.
        return blnOK;  
    }
    
    /** 
     * Called internally by chkDisburseInfo()
     * Get the Advice Amount.
     */
  private Hashtable getTransferAdvice(Hashtable acctInfoMap)
  throws SQLException,Exception
  {
      String strSql=new String();      
      String strParentBank=new String();
      String strParentBranch=new String();
      String strBankCode=new String();
      String strBranchCode=new String();
      String strModule=new String();
      String strScheme=new String();  
      String strAcctNo=new String();
      long lngAcctISN=0;
      RowSet accountApplicationSet=null;
      Hashtable retMap=new Hashtable();
      RowSet rowSet=null;
      String tempSQL="";
      boolean blnAdvice=false;
      boolean blnRows=false;
      double dblAdviceAmount=0.0;
      
      try{         
          strParentBank=(String)acctInfoMap.get("ParentBank");
          strParentBranch=(String)acctInfoMap.get("ParentBranch");
          strBankCode=(String)acctInfoMap.get("Bank"); 
          strBranchCode=(String)acctInfoMap.get("Branch");
          strModule=(String)acctInfoMap.get("Module");
          strScheme=(String)acctInfoMap.get("Scheme");
          strAcctNo=(String)acctInfoMap.get("AcctNo");
          lngAcctISN=((Long)acctInfoMap.get("AcctISN")).longValue();                 
          java.sql.Date dtCurrentDate=(java.sql.Date)acctInfoMap.get("CurrentDate");          
          strSql="SELECT "
                + " * "
                + "FROM TransferHistory "                
                + "WHERE "                
                + "Bank='"+escapeLiteral(strBankCode)+"' and "
                + "Branch='"+escapeLiteral(strBranchCode)+"' and "
                + "AccountISN="+lngAcctISN;                              
          rowSet=dataCtlr.getRowSet(strSql);
          try{
              // A failure from the row check is swallowed here. The account is then treated as
              // having no advice, so the flag is false and the amount is 0.
              blnRows=validatorCtlr.valCheckRowSet(rowSet);
          }
          catch(Exception ex){ 
              blnAdvice=false;              
          }            
          // Only the first row's AdviceAmount is read. A SQL NULL comes back from getDouble as 0.
          if(blnRows){
              rowSet.first();
              if(new Double(rowSet.getDouble("AdviceAmount"))!=null)
                  dblAdviceAmount=rowSet.getDouble("AdviceAmount");
              blnAdvice=true;              
          }
          // Both keys are always present, because chkDisburseInfo unboxes them without a null
          // check.
          retMap.put("blnRet",new Boolean(blnAdvice));
          retMap.put("AdviceAmount",new Double(dblAdviceAmount));
      }
      catch(SQLException ex){
          throw new SQLException(ex.getMessage()); 
      } 
      catch(Exception ex){
         throw new Exception(ex.getMessage());  
      }
      return retMap;
 }

 /**
  * Called internally by chkDisburseInfo()
  * Gets the limits for particular user assuming that the UserCode is passed
  */
  private Hashtable getUserLimits(java.lang.String userCode)
  throws SQLException,Exception {
   RowSet rowSet=null;
   double dblBaseCurrencyLimit = 0.0;
   String strTeller="";
   String strCashier="";   
   Hashtable retMap=new Hashtable();
   String strSql="";
   boolean blnRows=false;   
   try {
       
           // The user code is embedded as a quoted literal, so it goes through escapeLiteral
           // first.
           strSql="SELECT BaseCurrencyLimit, Teller, Cashier FROM UserMaster WHERE UserCode='"+escapeLiteral(userCode)+"'";           
           rowSet=dataCtlr.getRowSet(strSql);
           try{
               blnRows=validatorCtlr.valCheckRowSet(rowSet);
           }
           catch(Exception ex){
               // A failed row check is reported with the user code. When the check returns false
               // instead, an empty map comes back, and the caller then fails when it unboxes
               // BaseCurrencyLimit.
               throw new Exception("No User information for: "+userCode);
           }
           if(blnRows){
               rowSet.first();
               if(new Double(rowSet.getDouble("BaseCurrencyLimit"))!=null)
                   retMap.put("BaseCurrencyLimit",new Double(rowSet.getDouble("BaseCurrencyLimit")));
               // Null columns are left out of the map, because a Hashtable cannot store null
               // values. Teller and cashier codes are upper-cased before the cashier check.
               if(rowSet.getString("Teller")!=null)
                   retMap.put("Teller",rowSet.getString("Teller").toUpperCase());
               if(rowSet.getString("Cashier")!=null)
                   retMap.put("Cashier",rowSet.getString("Cashier").toUpperCase());
           }
       }
       catch(SQLException ex){
         throw new SQLException(ex.getMessage());
       }
       catch(Exception ex){
         throw new Exception(ex.getMessage());
       }
       finally{
           rowSet=null;
       }
   return retMap;   
  }


               

    public boolean chkDenomRequired(java.lang.String bankCode,java.lang.String branchCode)
    throws SQLException,Exception
    {
   Hashtable retMap=new Hashtable();
   RowSet rowSet=null;
   String strSql="";
   boolean blnRet=false;
   boolean blnDenomReqdValue=false;
   String denomReqd="";
   boolean blnRows=false;
   try{
       
           strSql="SELECT DenominationsReqd FROM BranchParameters WHERE Bank='"+escapeLiteral(bankCode)+"' and "+"Branch='"+escapeLiteral(branchCode)+"'";
           
           rowSet=dataCtlr.getRowSet(strSql);
           try{
               blnRows=validatorCtlr.valCheckRowSet(rowSet);
           }
           catch(Exception ex){
               throw new Exception("No Denomination Required Entry for Bank: "+bankCode);
           }
           if(blnRows){
               rowSet.first();
               if(rowSet.getString("DenominationsReqd")!=null)
                   denomReqd=rowSet.getString("DenominationsReqd").toUpperCase();
               // A missing row, a null column, or any value other than Y or N gives false.
               if(denomReqd.equalsIgnoreCase("Y"))
                   blnRet=true;
               else if(denomReqd.equalsIgnoreCase("N"))
                   blnRet=false;
           }
       
     }
     catch(SQLException ex){
         throw new SQLException(ex.getMessage());
     } 
     catch(Exception ex){
         throw new Exception(ex.getMessage());
     }
       return blnRet;       
    }    
    
    /**
     * Check whether Denomination Total and Disburse amount match.
     */
    public int chkRefundTotal(double disburseAmount, double denomTotal)throws Exception{
        int retVal=0;
            try{
                // The return value is 1 when the denominations fall short of the disbursement and
                // 0 when they match exactly. The method throws when they exceed it. The comparison
                // uses exact double equality, so 99.999 against 100.0 returns 1. If either
                // argument is NaN, no branch matches and the result is 0.
                if(denomTotal<disburseAmount)
                    retVal=1;
                else if(denomTotal==disburseAmount)
                    retVal=0;
                else if(denomTotal>disburseAmount)
                {
                    throw new Exception("Total Denom Less then Disburse Amount");
                }
            }
            catch(Exception ex)
            {
              throw new Exception(ex.getMessage());
            }   
        return retVal;
    }
     /**
     * Check whether Excess Amount and Total Denom match.
     */
    public boolean chkDenomTotal(double excessAmount, double denomTotal, double refundTotal)throws Exception{
        boolean retVal=true;        
         double excessAmt=0.0;
         double strRefundTotal=0.0;
         int intRet=0;
        try{
           
            // The excess is the denomination total less the refund total. For example, 1000 − 200
            // = 800 is compared against the expected excess. This method either returns true or
            // throws; it never returns false.
            excessAmt=denomTotal-refundTotal;
            if(!validatorCtlr.valExcessAmount(excessAmt,excessAmount)){
                throw new Exception("Denom given does not matching with excess amount");   
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return retVal;
    }
    
     /**
     * Check whether the Margin Amount is valid against the Disburse Amount.
     */
    public boolean chkMarginDetails(double disburseAmount, double marginAmount)throws Exception{
        boolean retVal=true;        
         try{
            // The margin rule itself is applied by valMarginAmount. This method either returns
            // true or throws.
            if(!validatorCtlr.valMarginAmount(disburseAmount,marginAmount)){
                throw new Exception("Margin amount cannot be greater than or equal to Disburse Amount");   
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return retVal;
    }
        
    /**
     * Get the credit account details
     */
    public ArrayList getCreditAcct(Hashtable acctInfoMap)
     throws SQLException,Exception
    {          
      String strSql=new String();      
      String strParentBank=new String();
      String strParentBranch=new String();
      String strBankCode=new String();
      String strBranchCode=new String();
      String strModule=new String();
      String strScheme=new String();  
      String strAcctNo=new String();
      long lngAcctISN=0;      
      RowSet rowSet=null;
      String tempSQL="";
      boolean blnDisburseAmt=false;
      boolean blnRows=false;
      ArrayList arrayList=new ArrayList();
      Hashtable xfrModuleMap=new Hashtable();
      Hashtable xfrSchemeMap=new Hashtable();
      Hashtable xfrAcctNoMap=new Hashtable();
      Hashtable closedIsnMap=new Hashtable();      
      int intCount=0;
      int intT=0;
      
      try{          
          strParentBank=(String)acctInfoMap.get("ParentBank");
          strParentBranch=(String)acctInfoMap.get("ParentBranch");
          strBankCode=(String)acctInfoMap.get("Bank"); 
          strBranchCode=(String)acctInfoMap.get("Branch");
          strModule=(String)acctInfoMap.get("Module");
          strScheme=(String)acctInfoMap.get("Scheme");
          strAcctNo=(String)acctInfoMap.get("AcctNo");
          lngAcctISN=((Long)acctInfoMap.get("AcctISN")).longValue();
          java.sql.Date dtCurrentDate=(java.sql.Date)acctInfoMap.get("CurrentDate");          
          strSql = "Select * "
                + "FROM TempXfrTxn "
                + "WHERE "
                + "ClosedBank='"+escapeLiteral(strBankCode)+"' and "
                + "ClosedBranch='"+escapeLiteral(strBranchCode)+"' and "
                + "ClosedAcISN="+lngAcctISN;          
          
          rowSet=dataCtlr.getRowSet(strSql);
          try{
              blnRows=validatorCtlr.valCheckRowSet(rowSet);
          }
          catch(Exception ex){
              throw new Exception("No Credit Account Details for the Account Number: "+strAcctNo);
          }
              
          // If there are no rows, the result is an empty list rather than four empty maps.
          if(blnRows){
              while(rowSet.next()){
                    intCount++;
                    // Map keys are numbered by row, as in "XfrModule1". A null column leaves a gap
                    // at that row number, so the four maps can differ in size. Callers should look
                    // entries up by row number, not by map size.
                    if(rowSet.getString("TransferModule")!=null)
                         xfrModuleMap.put("XfrModule"+intCount,rowSet.getString("TransferModule"));
                    if(rowSet.getString("TransferScheme")!=null)
                        xfrSchemeMap.put("XfrScheme"+intCount,rowSet.getString("TransferScheme"));
                    if(rowSet.getString("TransferAccountNo")!=null)
                        xfrAcctNoMap.put("XfrAcctNo"+intCount,rowSet.getString("TransferAccountNo"));
                    if(new Long(rowSet.getLong("ClosedAcISN"))!=null)
                        closedIsnMap.put("ClosedAcISN"+intCount,new Long(rowSet.getLong("ClosedAcISN")));
                }
                // The positions are fixed: 0 holds the modules, 1 the schemes, 2 the account
                // numbers and 3 the closed ISNs.
                arrayList.add(0,xfrModuleMap);
                arrayList.add(1,xfrSchemeMap);
                arrayList.add(2,xfrAcctNoMap);
                arrayList.add(3,closedIsnMap);
            }
      }

      catch(SQLException ex){
          throw new SQLException(ex.getMessage()); 
      } 
      catch(Exception ex){
         throw new Exception(ex.getMessage());  
      }     
      return arrayList;
   }

  /**
   * Check whether Credit Amount and Disburse Amount match.
   */
  public boolean chkCreditAmount(Hashtable xfrAmountMap, double disburseAmount)
  throws Exception        
  {        
    double strAdviceTotal=0.0;    
     double dblAmount=0.0;
      int intT=0;      
      try{
          Object val=null;
          Enumeration keys = xfrAmountMap.keys();
          while(keys.hasMoreElements()){
              val = keys.nextElement();
              // Every value in the map must be a Double, and the keys themselves are ignored.
              dblAmount=((Double)xfrAmountMap.get(val)).doubleValue();              
              strAdviceTotal=strAdviceTotal+dblAmount;                            
            }          
            // A total equal to the disbursement passes, and so does a smaller one. An empty map
            // totals 0 and passes.
            if(strAdviceTotal>disburseAmount)
                throw new Exception("Credit Total exceeds Disburse Amount");
      }
      catch(Exception ex){         
         throw ex;  
      }
      return true;
   }
  
   /**
    * Posts the term loan disbursement voucher by cash or transfer and returns the batch numbers used.
    */       
   public Hashtable addTLVoucher(Hashtable acctInfoMap, ArrayList denomDetailsArr, ArrayList denomHistoryArr, 
   Hashtable disburseInfoMap, Hashtable denomInfoMap, Hashtable margMap, String userCode)
   throws SQLException, Exception
   {     
        String cashCode="C";
        String transferCode="T";        
        Object obj=null;
        String strSql=new String();
        String strParentBank=new String();
        String strParentBranch=new String();
        String strBankCode=new String();
        String strBranchCode=new String();
        String strWorkFlowCode=new String();                
        String strDebitCode=new String();
        String strCreditCode=new String();
        String strModule=new String();
        String strScheme=new String();        
        String strAcctNo=new String();
        long lngAcctISN=0;
        long lngAcctNo=0;
        long lngWorkFlowISN=0;        
        int intAcctTypeISN=0;        
        String strAccountCategory=new String();        
        double strAcctDisburseAmt=0.0;
        double strSubsidyAmt=0.0;
        double strDisburseAmt=0.0;
        String strPaymentMode=new String();
        String strParticulars=new String();
        double dblInstlmntAmtLcl=0.0;
        double dblMarginAmount=0.0;        
        String strOriginatingUser=new String();
        String strArrayType=new String();
        String strAcctTxnType=new String();
        int intVoucherNoType=0;
        double strSanctionedLimit=0;
        int intVoucherLength=0;
        long lngVoucherNo=0;
        long lngTxnKeyISN=0;       
        long lngRefNo=0;
        boolean strDenomReqd=false;
        String strCurrencyCode="";
        double strDenomTotal=0.0;
        double strRefundTotal=0.0;
        double strTotalUserCash=0.0;        
        String strSubsidyDetails="";
        String strSubsidyApplicable="";
        java.sql.Date dtSubsidyRecivedDate=null;          
        Hashtable outputMap=new Hashtable();
        String strTellerImplemented ="";
        String strCashModuleImplemented="";
        boolean blnUpdate=false;
        boolean blnInsert=false;
        boolean blnUserDenomUpdated=false;
        boolean blnUserWiseUpdated=false;
        boolean blnCashTxnUpdated=false;
        boolean blnCashRefundUpdated=false;
        boolean blnRes=false;
        
        int intTokenNo=0;
        long saveCashBatchNo=0;
        long lngCashBatchNo=0;
        long lngTransferBatchNo=0;
        int intCount=0;
        Hashtable hashMap=new Hashtable();
        
        Hashtable htActual=null;
        Hashtable htInc=null;
        Hashtable htExct=null;
        Hashtable htInvoked=null;
        try{           
            
            strParentBank=(String)acctInfoMap.get("ParentBank");
            strParentBranch=(String)acctInfoMap.get("ParentBranch");
            strBankCode=(String)acctInfoMap.get("Bank"); 
            strBranchCode=(String)acctInfoMap.get("Branch");            
            strModule=(String)acctInfoMap.get("Module");
            strScheme=(String)acctInfoMap.get("Scheme");            
            strAcctNo=(String)acctInfoMap.get("AcctNo");
            lngAcctISN=((Long)acctInfoMap.get("AcctISN")).longValue();                        
            java.sql.Date dtCurrentDate=(java.sql.Date)acctInfoMap.get("CurrentDate");
            // Index 0 of the history list is later passed to addCashTxnDenom, and index 2 to
            // addCashTxnRefund. updateUserDenom reads the same list through its own index mapping.
            htActual=(Hashtable)denomHistoryArr.get(0);
            htInc=(Hashtable)denomHistoryArr.get(1);
            htExct=(Hashtable)denomHistoryArr.get(2);
            htInvoked=(Hashtable)denomHistoryArr.get(3); 
            
            
            //Denomination Details
            strAcctDisburseAmt=((Double)disburseInfoMap.get("AcctDisburseAmt")).doubleValue();
            strSanctionedLimit=((Double)disburseInfoMap.get("SanctionedLimit")).doubleValue();            
            strDisburseAmt=((Double)disburseInfoMap.get("DisburseAmt")).doubleValue();
            strParticulars=(String)disburseInfoMap.get("Particulars");
            strSubsidyAmt=((Double)disburseInfoMap.get("SubsidyAmt")).doubleValue();
            strPaymentMode = (String) disburseInfoMap.get("PaymentMode");
            
            //Denomination Amount Details            
            strDenomTotal=((Double)denomInfoMap.get("DenomTotal")).doubleValue();
            strRefundTotal=((Double)denomInfoMap.get("RefundTotal")).doubleValue();
            strTotalUserCash=((Double)denomInfoMap.get("TotalUserCash")).doubleValue();            
            strDenomReqd= ((Boolean)denomInfoMap.get("DenomReqd")).booleanValue();
            boolean denomInvoked = ((Boolean)denomInfoMap.get("DenomInvoked")).booleanValue();
            strCurrencyCode=(String)denomInfoMap.get("CurrencyCode");            
            intTokenNo=((Integer)denomInfoMap.get("TokenNo")).intValue();
            
            // A transfer batch number is drawn on every call, even when payment is by cash. The
            // cash batch number is drawn only in cash mode and stays 0 otherwise. Both numbers go
            // into the header record and the returned map.
            lngTransferBatchNo = calculateCtlr.getNextNo(transferCode,strBankCode,strBranchCode);
           
            // Only "C" and "T" (in any case) post an entry. Any other mode posts nothing here, but
            // the voucher header below is still written.
            if(strPaymentMode.equalsIgnoreCase("C")){
                lngCashBatchNo = calculateCtlr.getNextNo(cashCode,strBankCode,strBranchCode);                
                Hashtable htCshDetails = new Hashtable();
                htCshDetails.put("DisburseAmt",new Double(strDisburseAmt));                
                htCshDetails.put("CashBatchNo",new Long(lngCashBatchNo));
                htCshDetails.put("TokenNo",new Integer(intTokenNo));
                htCshDetails.put("Particulars",strParticulars);
                blnRes = postDisbursementCash(acctInfoMap,htCshDetails,userCode);                                               
            }
            else if(strPaymentMode.equalsIgnoreCase("T")){
                blnRes = addTransferBatchHdr(acctInfoMap,lngTransferBatchNo,strParticulars,userCode);
                if(blnRes){
                    //Loan A/C with Margin Amount
                    blnRes =addMarginDebitEntry(acctInfoMap,margMap,lngTransferBatchNo,strParticulars,userCode);
                }
            }

            blnRes = addVoucherHeader(acctInfoMap,disburseInfoMap,lngCashBatchNo,lngTransferBatchNo,userCode, (long) 0);            
    
            if(blnRes){
              if(strPaymentMode.equalsIgnoreCase("C"))    
              if(strDenomReqd)
              {
                  // Each denomination step runs only when the step before it returned true. The
                  // refund entries are added only when the denomination screen was invoked.
                  blnUserDenomUpdated=updateUserDenom(denomDetailsArr,denomHistoryArr,strCurrencyCode,userCode);
                  if(blnUserDenomUpdated){
                      blnUserWiseUpdated=updateUserWiseTotalDenom(strDisburseAmt,strDenomTotal,strRefundTotal,strTotalUserCash,strCurrencyCode,userCode);
                      if(blnUserWiseUpdated){
                          blnCashTxnUpdated = addCashTxnDenom(acctInfoMap,denomDetailsArr,htActual,strCurrencyCode, lngCashBatchNo, userCode);
                          if(blnCashTxnUpdated){
                              if(denomInvoked)
                                  blnCashRefundUpdated = addCashTxnRefund(acctInfoMap,denomDetailsArr,htExct,strCurrencyCode, lngCashBatchNo, userCode);

                          }
                      }                                            
                  }               
              }
            }
            outputMap.put("lngCashBatchNo",new Long(lngCashBatchNo));
            outputMap.put("lngTransferBatchNo",new Long(lngTransferBatchNo));
          }
          catch(SQLException ex){
          }
          catch(Exception ex){
            // Any non-SQL failure is rethrown as EJBException, which the container treats as a
            // system exception, so the transaction is marked for rollback.
            throw new EJBException(ex.getMessage());   
          }  
          return outputMap;
        }    
    
    /**
     * Called internally by addTLVoucher.
     * Inserts the voucher header record for the disbursement
     */
    public boolean addVoucherHeader(Hashtable acctInfoMap,Hashtable disburseInfoMap,long cashBatchNo, long transferBatchNo,
    String userCode, long refNo)
    throws SQLException, Exception
    {
        String debitCode = "D";    
        String cashCode="C";
        Object obj=null;
        String strSql=new String();
        String strParentBank=new String();
        String strParentBranch=new String();
        String strBankCode=new String();
        String strBranchCode=new String();
        String strWorkFlowCode=new String();                
        String strDebitCode=new String();
        String strCreditCode=new String();
        String strModule=new String();
        String strScheme=new String();        
        String strAcctNo=new String();
        long lngAcctNo=0;
        long lngWorkFlowISN=0;
        String strAccountCategory=new String();        
        double strAcctDisburseAmt=0.0;
        double strDisburseAmt=0.0;
        int intAcctTypeISN=0;        
        String strPaymentMode=new String();
        String strParticulars=new String();
        double dblInstlmntAmtLcl=0.0;
        double dblMarginAmount=0.0;        
        String strOriginatingUser=new String();
        String strArrayType=new String();
        String strAcctTxnType=new String();
        int intVoucherNoType=0;
        double strSanctionedLimit=0;
        int intVoucherLength=0;
        long lngVoucherNo=0;
        long lngTxnKeyISN=0;
        long lngAcctISN=0;
        String strDenomReqd="";
        String strCurrencyCode="";
        double strDenomTotal=0.0;
        double strRefundTotal=0.0;
        double strTotalUserCash=0.0;        
        String strSubsidyDetails="";
        double strSubsidyAmt=0.0;
        String strSubsidyApplicable="";
        String strSubsidyReceivedDate="";
        java.sql.Date dtSubsidyRecivedDate=null;          
        Hashtable outputMap=new Hashtable();
        String strTellerImplemented ="";
        String strCashModuleImplemented="";
        boolean blnUpdate=false;
        boolean blnInsert=false;
        boolean blnUserDenomUpdated=false;
        boolean blnUserWiseUpdated=false;
        boolean blnCashTxnUpdated=false;
        boolean blnCashRefundUpdated=false;
        
        int intTokenNo=0;
        long saveCashBatchNo=0;
        long lngCashBatchNo=0;
        long lngTransferBatchNo=0;
        int intCount=0;
        Hashtable hashMap=new Hashtable();
        
        try{           
            
            strParentBank=(String)acctInfoMap.get("ParentBank");
            strParentBranch=(String)acctInfoMap.get("ParentBranch");
            strBankCode=(String)acctInfoMap.get("Bank"); 
            strBranchCode=(String)acctInfoMap.get("Branch");            
            strModule=(String)acctInfoMap.get("Module");
            strScheme=(String)acctInfoMap.get("Scheme");            
            strAcctNo=(String)acctInfoMap.get("AcctNo");
            lngAcctISN=((Long)acctInfoMap.get("AcctISN")).longValue();
            java.sql.Date dtCurrentDate=(java.sql.Date)acctInfoMap.get("CurrentDate");
            strSubsidyDetails=(String)acctInfoMap.get("strSubsidyDetails");
            strSubsidyApplicable=(String)acctInfoMap.get("strSubsidyApplicable");
            dtSubsidyRecivedDate=(java.sql.Date)acctInfoMap.get("dtSubsidyRecivedDate");
            
            // The instalment and margin amounts are optional and default to 0 when absent.
            if((acctInfoMap.get("dblInstlmntAmtLcl"))!=null)
                dblInstlmntAmtLcl = ((Double)acctInfoMap.get("dblInstlmntAmtLcl")).doubleValue();
            if((acctInfoMap.get("MarginAmt"))!=null)
                dblMarginAmount =((Double)acctInfoMap.get("MarginAmt")).doubleValue();

            //Denomination Details
            strDisburseAmt=((Double)disburseInfoMap.get("DisburseAmt")).doubleValue();
            strParticulars=(String)disburseInfoMap.get("Particulars");
            strSubsidyAmt=((Double)disburseInfoMap.get("SubsidyAmt")).doubleValue();
            strPaymentMode = (String) disburseInfoMap.get("PaymentMode");
                                                           
            strDebitCode=debitCode;
            
            String strAcctRecievedDate="";
            String subsidyReceivedDate="";
            if(dtCurrentDate!=null)
                strAcctRecievedDate=dateFormat.format(dtCurrentDate);
            if(dtSubsidyRecivedDate!=null)
                subsidyReceivedDate=dateFormat.format(dtSubsidyRecivedDate);
            
            java.sql.Date dtSubRDate=defaultDate;
            
            // A null subsidy flag fails here and is rethrown as EJBException.
            if(strSubsidyApplicable.equalsIgnoreCase("Y"))
                dtSubRDate=dtSubsidyRecivedDate;                    
            else
                dtSubRDate=dtCurrentDate;
            
            Vector fields = new Vector();
            Vector types = new Vector();            
            
            // Each entry names the type of the field at the same position in the fields vector
            // below.
            types.add("String");
            types.add("String");
            types.add("String");
            types.add("String");
            types.add("String");
            types.add("Long");
            types.add("Double");
            types.add("Double");
            types.add("Double");
            types.add("Double");
            types.add("Date");            
            types.add("String");
            types.add("Long");
            types.add("Long");
            types.add("String");
            types.add("String");
            types.add("Long");
            types.add("String");            
          
            fields.add(strBankCode);
            fields.add(strBranchCode);
            fields.add(strModule);
            fields.add(strScheme);
            fields.add(strAcctNo);
            fields.add(new Long(lngAcctISN));
            fields.add(new Double(strDisburseAmt));
            fields.add(new Double(strSubsidyAmt));
            fields.add(new Double(dblInstlmntAmtLcl));
            fields.add(new Double(dblMarginAmount));
            fields.add(dtCurrentDate);
            fields.add(debitCode);
            fields.add(new Long(cashBatchNo));
            fields.add(new Long(transferBatchNo));
            fields.add(strPaymentMode);
            fields.add(userCode);
            fields.add(new Long(refNo));
            fields.add(strSubsidyDetails);

            // The types and fields vectors pair up by position, with 18 entries each. Adding,
            // removing or reordering one entry means making the same change in the other vector at
            // the same index. A return value of 0 is treated as a failed insert.
            if(dataCtlr.addNewRecord(10256,types,fields)==0)
                throw new SQLException("Error during insertion");            
          }
          catch(SQLException ex){
              throw new SQLException(ex.getMessage());
          }
          catch(Exception ex){
            throw new EJBException(ex.getMessage());   
          }
          return true;
    }
             
    
    /**
     * Called internally by addTLVoucher.
     * Updates the user's denomination quantities and values
     */
    public boolean updateUserDenom(ArrayList denomDetailsArr, ArrayList denomHistoryArr, 
     String currencyCode, String userCode)
    throws SQLException, Exception
    {
        boolean blnUpt=false;
        Hashtable actualDenomMap = new Hashtable();
        Hashtable actualValueMap= new Hashtable();
        Hashtable incrementDenomNoMap= new Hashtable();
        Hashtable incrementDenomValueMap= new Hashtable();
        Hashtable exactDenomMap= new Hashtable();
        Hashtable exactDenomValueMap= new Hashtable();
        Hashtable xtraDenomNoMap= new Hashtable();
        
        String strDenomCode = "";        
        
        int intDenomQty = 0;
        int intUserDenomQty = 0;
        int intDenomNo = 0;
        double dblDenomValue = 0.0;
        double dblTotalValue = 0.0;
        int strDenomQty = 0;
        double dblInvokeValue=0;
        String strAmtInWords="";
        
        try {         
            //Get the details of the array in local variable
            Hashtable htDenomCode = (Hashtable)denomDetailsArr.get(0);   
            Hashtable htDenomQty = (Hashtable)denomDetailsArr.get(1);
            Hashtable htDenomValue = (Hashtable)denomDetailsArr.get(2);
            
            Hashtable actualDenomNoMap = (Hashtable)denomHistoryArr.get(0);
            Hashtable actualDenomValMap = (Hashtable)denomHistoryArr.get(1);
            Hashtable incDenomNoMap = (Hashtable)denomHistoryArr.get(2);
            Hashtable incDenomValMap = (Hashtable)denomHistoryArr.get(3);
           
            // Keys are 1-based and numbered, as in "DenomCode1" to "DenomCodeN", where N is the
            // size of the code map. The quantity, value and history maps must hold the same
            // numbers, because a missing key fails when it is unboxed.
            for (int intCount = 1; intCount <= htDenomCode.size() ; intCount++) {
                
                strDenomCode = (String)htDenomCode.get("DenomCode"+intCount);
                strDenomQty = ((Integer)htDenomQty.get("DenomQty"+intCount)).intValue();

                //Get the history details of existing denomination and count                
                if(incDenomNoMap.size() > 0 )
                    intUserDenomQty = ((Integer)incDenomNoMap.get("DenomNo"+intCount)).intValue();
               
                intDenomNo = ((Integer)actualDenomNoMap.get("DenomNo"+intCount)).intValue();           
                dblDenomValue = ((Double)htDenomValue.get("DenomValue"+intCount)).doubleValue();                
                if(incDenomValMap.size() > 0 )
                    dblInvokeValue = ((Double)incDenomValMap.get("DenomValue"+intCount)).doubleValue();                
                dblTotalValue = ((Double)actualDenomValMap.get("DenomValue"+intCount)).doubleValue(); 
             
                // The new holding per denomination is the quantity entered, plus the incremented
                // count, minus the actual count from history. For example, 10 entered + 2
                // incremented − 5 actual gives 7, and with a denomination value of 500 the Value
                // column becomes 7 × 500 = 3500. When the increment maps are empty, the
                // incremented count stays 0 for every row.
                intDenomQty = strDenomQty + intUserDenomQty - intDenomNo;

                StringBuffer updateStatement = new StringBuffer();
                updateStatement.append("UPDATE UserDenom ");
                updateStatement.append("SET DenominationQty=" + intDenomQty + ", ");                
                updateStatement.append("Value=" + intDenomQty * dblDenomValue + " ");

                updateStatement.append("WHERE ");
                updateStatement.append("UserCode='" + escapeLiteral(userCode) + "' AND ");
                updateStatement.append("CurrencyCode='" + escapeLiteral(currencyCode) + "' AND ");
                updateStatement.append("DenominationCode='"+escapeLiteral(strDenomCode)+"'");            
                
                int intUpdated = 0;
                intUpdated = dataCtlr.updateRecord(updateStatement.toString());
                // Every denomination must already have a UserDenom row for this user and currency.
                // An update that matches nothing stops the loop, and rows updated in earlier
                // passes are not rolled back here.
                if (intUpdated == 0) {
                    throw new SQLException("Error during insertion");
                }
                blnUpt=true;
            }                         
                                       
        }
        catch (SQLException ex)
        {
            throw new SQLException(ex.getMessage());
        }
        catch(Exception ex){
            throw new EJBException(ex.getMessage());
        }
        return blnUpt;
    }

    /**
     * Doubles single quotes so the value can be placed inside a quoted SQL string literal.
     */
    private static String escapeLiteral(String value)
    {
        // A null comes back as null, and string concatenation then writes the text null inside the
        // quotes. Only single quotes are changed; for example, O'Brien becomes O''Brien.
        if(value==null)
            return null;
        StringBuffer buffer=new StringBuffer(value.length()+8);
        for(int i=0;i<value.length();i++){
            char c=value.charAt(i);
            if(c=='\'')
                buffer.append('\'');
            buffer.append(c);
        }
        return buffer.toString();
    }
}
