package dm.ejb.remit;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that runs numbered queries through DataCtlr and MainCtlr. Each call builds a
 * type-name vector and a value vector that pair up by position, so adding or moving a value means
 * the same change in both.
 */
public class RemitCtlrEJB implements SessionBean {
   private DataCtlr dataCtlr;
   private ValidatorCtlr validatorCtlr;
   private MainCtlr mainCtlr; private SimpleDateFormat dateFormat;
   public static Class beanClass;

   /** Resolves the register serial number for bank, branch and instrument code. */
    public RowSet getRegSrNoResolve(DHash dHash,Vector pKeyVec)throws Exception{
                      
              int queryId =3051;
               RowSet rs=null;
              Vector exp=new Vector();
               Vector vecVal = new Vector();
               String strBank = dHash.getString("strBank");
               String strBranch = dHash.getString("strBranch");
               String strInstrumentCode=dHash.getString("strInstrumentCode");
               exp.addElement("String");
               exp.addElement("String") ;
               exp.addElement("String") ;
               vecVal.addElement(strBank);
               vecVal.addElement(strBranch);
               vecVal.addElement(strInstrumentCode);
               int PKeyLength[]={3};
                
              try{
                   //buildAndFire is given the caller's primary-key vector
                  rs = mainCtlr.buildAndFire(queryId,PKeyLength,pKeyVec,exp,vecVal,true);
                validatorCtlr.valCheckRowSet(rs);
                return rs;
              }catch(Exception e){
                  // Any failure, including a rejection by valCheckRowSet, is reported with this
                  // one message, and the original exception is not attached.
                  throw new  EJBException("No Record found for the available data");
              }finally{
                  // Nulling the local here does not change the value already chosen for return.
                  rs=null;
              }
          }


    /**
     * There is no emptiness check here, so the result comes back rewound even when it has no rows.
     */
    public RowSet getRegSrNoResolveNew(int queryId, Vector pKeyVec, Vector vecVal) throws Exception
      {
              RowSet rs=null;
              rs = dataCtlr.getRowSet(queryId,pKeyVec,vecVal);
              rs.beforeFirst();
              return rs;
          }

    public RowSet getOutRemRegstDtl(DHash dHash)throws Exception{

                       int queryId =177;
               RowSet rs=null;
              Vector exp=new Vector();
               Vector vecVal = new Vector();
                       String strOfficerId ="";
                       String strInstrStatus ="";
               String strBank = dHash.getString("strBank");
                String strBranch = dHash.getString("strBranch");
               String strInstrRegSrlNo = dHash.getString("strInstrRegSrlNo");
                String strInstrumentCode=dHash.getString("strInstrumentCode");
                String strDenomVal=dHash.getString("strDenomReqI");
                exp.addElement("String");
                exp.addElement("String");
                exp.addElement("String");
                exp.addElement("String") ;
               
                vecVal.addElement(strBank);
                vecVal.addElement(strBranch);
                vecVal.addElement(strInstrRegSrlNo);
                vecVal.addElement(strInstrumentCode);
                
                try {
                    rs = dataCtlr.getRowSet(queryId,exp,vecVal);
                    // This next() consumes the first row to detect an empty result, and the
                    // beforeFirst below restores it for the loop.
                    if (rs.next() == false)
                        throw new java.sql.SQLException("Record not found");
                }
                catch(Exception e) {
                    throw new EJBException("No records found::"+e.getMessage());
                }
                rs.beforeFirst();
                // Only the last row's OFFICERID and INSTRUMENTSTATUS are kept.
                while(rs.next()){
                    strOfficerId = rs.getString("OFFICERID");
                  strInstrStatus=rs.getString("INSTRUMENTSTATUS");
                }
                //an officer id on the entry means it is already authorised
                if(strOfficerId.length()>1){
                    throw new EJBException("This Instrument Entry Already Authorised");
                }
                vecVal = null;
                exp = null;
                // The loop leaves the rowset after its last row.
                return rs;
    }

    public RowSet getTransInfo(DHash dHash)throws Exception{

     
        int queryId =7031;
        RowSet rs=null;
        Vector exp=new Vector();
        Vector vecVal = new Vector();

        String strBank = dHash.getString("strBank");
        String strBranch = dHash.getString("strBranch");
        long strTxnNo = dHash.getLong("lngTxnNo");
         long strTransNo = dHash.getLong("lngTransNo");
        String strTxnStatus =dHash.getString("strTxnStatus");
        String crType="CR";
        String strDenomVal=dHash.getString("strDenomReqI");
         Date dEnteredDate=(Date)dHash.getDate("dtEnteredDate");
        dateFormat.format(dEnteredDate);
       
        // Parameter order is bank, branch, transaction number, status, the fixed "CR" type and
        // entered date, with types pairing with values by position.
        exp.addElement("String");
        exp.addElement("String");
        exp.addElement("long");
        exp.addElement("String") ;
        exp.addElement("String") ;
        exp.addElement("Date") ;
        vecVal.addElement(strBank);
        vecVal.addElement(strBranch);
        // The long goes in as its decimal text, for example 12345 becomes "12345", while its type
        // is marked long.
        vecVal.addElement( String.valueOf(strTxnNo));
        vecVal.addElement(strTxnStatus);
        vecVal.addElement(crType);
        vecVal.addElement(dEnteredDate);
        
        // The lookup runs only for a nonzero lngTransNo, although the query itself is keyed by
        // lngTxnNo.
        if(strTransNo!=0){
                try {
                    rs = dataCtlr.getRowSet(queryId,exp,vecVal);
                    if (rs.next() == false)
                        throw new java.sql.SQLException("Record not found");
                }
                catch(Exception e) {
                    throw new EJBException("No Such Credit Transactions Found For Selected Instrument Type or Instrument may be already Issued");
                }
        }
                rs.beforeFirst();
                vecVal = null;
                exp = null;
                return rs;
               
    }// end of getTransInfo()



    public RowSet getChrgDtls(DHash dHash)throws Exception{
                       

        int queryId =2206;
        RowSet rs=null;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        try{
        String strBank = dHash.getString("strBank");
        String strBranch = dHash.getString("strBranch");
        long strTxnNo = dHash.getLong("lngTxnNo");
        exp.addElement("String");
        exp.addElement("String");
        exp.addElement("String");
        exp.addElement("long") ;
        // Bank is supplied twice, matching the four-entry type list: bank, bank, branch,
        // transaction number.
        vecVal.addElement(strBank);
        vecVal.addElement(strBank);
        vecVal.addElement(strBranch);
        vecVal.addElement( String.valueOf(strTxnNo));
        rs = dataCtlr.getRowSet(queryId,exp,vecVal);
        try{
                if(rs.next()==false)
                    throw new java.sql.SQLException("Record not found");
            }catch(Exception ex){
                    throw new EJBException("No Such Transactions Found For Selected Transaction Number");
           }
            rs.beforeFirst();
            vecVal = null;
            exp = null;
            return rs;
             }catch(Exception e){
                        // The inner EJBException is rewrapped with only its message, so its text
                        // reaches the caller unchanged.
                        throw new EJBException(e.getMessage());
             }
    }

    public RowSet getChrgCodeDtls(DHash dHash)throws Exception{
                       

            int queryId =2203;
          RowSet rs=null;
          Vector exp=new Vector();
          Vector vecVal = new Vector();
          String strBank = dHash.getString("strBank");
          String strBranch = dHash.getString("strBranch");
          long strTxnNo = dHash.getLong("lngTxnNo");
          exp.addElement("String");
          exp.addElement("String");
          exp.addElement("String");
          exp.addElement("String");
          exp.addElement("long") ;
          // Bank and branch appear twice, in that order, before the transaction number, giving
          // five values for five types.
          vecVal.addElement(strBank);
          vecVal.addElement(strBranch);
          vecVal.addElement(strBank);
          vecVal.addElement(strBranch);
          vecVal.addElement( String.valueOf(strTxnNo));
          
          try {
                    rs = dataCtlr.getRowSet(queryId,exp,vecVal);
            if (rs.next() == false)
                        throw new java.sql.SQLException("Record not found");
                }catch(Exception e) {
            throw new EJBException("No Such Transactions Found For Selected Transaction Number");
                }
                rs.beforeFirst();
                vecVal = null;
                exp = null;
                return rs;
               
    }

    // looks up the PAN code entries for the bank
    public RowSet getCodeLookUpDtls(DHash dHash)throws Exception{    

        int queryId =2204;
        RowSet rs=null;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        String strBank = dHash.getString("strBank");
        String strKey = "PAN";
        exp.addElement("String");
        exp.addElement("String");
        vecVal.addElement(strBank);
        vecVal.addElement(strKey);
        // getRowSet sits outside the try, so its own exceptions reach the caller unwrapped. Only
        // an empty result becomes the EJBException.
        rs = dataCtlr.getRowSet(queryId,exp,vecVal);
        try{
            if(rs.next()==false)
                throw new java.sql.SQLException("Record not found");
        }
        catch(Exception e) {
            throw new EJBException("No Such Transactions Found For Selected Transaction Number");
        }
        rs.beforeFirst();
        vecVal = null;
        exp = null;
        return rs;
        }

    // reads the customer's PAN documents
    public RowSet getDocDtls(DHash dHash)throws Exception{

            int queryId =2205;
            RowSet rs=null;
            Vector exp=new Vector();
            Vector vecVal = new Vector();
            String strBank = dHash.getString("strBank");
            // The ISN is read from the lngCustomerISN entry.
            long strACDocumentISN = dHash.getLong("lngCustomerISN");
            String strKey = "PAN";
            exp.addElement("String");
            exp.addElement("long");
            exp.addElement("String");
            exp.addElement("String");
            // Order is bank, customer ISN, bank again, then the PAN key.
            vecVal.addElement(strBank);
            vecVal.addElement(String.valueOf(strACDocumentISN));
            vecVal.addElement(strBank);
            vecVal.addElement(strKey);
            // As in getCodeLookUpDtls, only an empty result is turned into the EJBException below.
            rs = dataCtlr.getRowSet(queryId,exp,vecVal);
            try{
                if(rs.next()==false)
                    throw new java.sql.SQLException("Record not found");
            }catch(Exception e) {
                throw new EJBException("No Such Transactions Found For Selected Transaction Number");
            }
            rs.beforeFirst();
            vecVal = null;
            exp = null;
            return rs;
           
    }

	// returns the charge rows and the default charge amount less the charged amount
    public ArrayList getInstrChargeInfo(DHash dHash)throws Exception{
                        
                 int queryId =2202;
                String strBank = dHash.getString("strBank");
                String strBranch = dHash.getString("strBranch");
                long strTxnNo = dHash.getLong("lngTxnNo");
                String strDenomVal=dHash.getString("strDenomReqI");
                RowSet rs=null;;
                ArrayList chargeVals=null;;
               
                double dblDefaultChrgAmt=0.00,sumDefaultChrgAmt=0.00,sumChargeAmt=0.00;
                Vector exp=new Vector();
                Vector vecVal = new Vector();
                    
                exp.addElement("String");
                exp.addElement("String");
                exp.addElement("long");
                    
                vecVal.addElement(strBank);
                vecVal.addElement(strBranch);
                vecVal.addElement( String.valueOf(strTxnNo));
      
                try{
                    rs = dataCtlr.getRowSet(queryId,exp,vecVal);
                            
                    // This next() moves onto the first row to test for an empty result. The
                    // beforeFirst below is required, or the first row would be left out of the
                    // sums.
                    if(rs.next()==false)
                         throw new SQLException("Record not found");
                    else
                        System.out.println("\n... records found ...");
                
                    System.out.println("\n... Rowset beforeFirst ...");
                    rs.beforeFirst();
                
                    while(rs.next()){
                        sumDefaultChrgAmt=sumDefaultChrgAmt+rs.getDouble("DEFAULTCHARGEAMT");
                        sumChargeAmt=sumChargeAmt+rs.getDouble("CHARGEAMOUNT");
                    }
                }catch(Exception e){
                    throw new EJBException(" No Charge Entries Found For Selected Transaction::"+e.getMessage());
                }
                // Example: default amounts 100 and 50 with charge amounts 80 and 50 give 150 - 130
                // = 20. The value is negative when charges exceed the defaults.
                dblDefaultChrgAmt=sumDefaultChrgAmt-sumChargeAmt;
                vecVal = null;
                exp = null;
                // Index 0 holds the rowset and index 1 the Double balance.
                chargeVals = new ArrayList();
                // The rowset goes back positioned after its last row, so callers must call
                // beforeFirst before reading it.
                chargeVals.add(rs);
                chargeVals.add(new Double(dblDefaultChrgAmt));
                return chargeVals;
}

	// returns the charge rows and the default charge amount less the charged amount
    public ArrayList getInstrumentChargeInfo(DHash dHash)throws Exception{
                      
        int queryId =7030;
        String strBank = dHash.getString("strBank");
        String strBranch = dHash.getString("strBranch");
        long strTxnNo = dHash.getLong("lngTxnNo");
        String strDenomVal=dHash.getString("strDenomReqI");
        RowSet rs=null;;
        ArrayList chargeVals=null;;
        
        double dblDefaultChrgAmt=0.00,sumDefaultChrgAmt=0.00,sumChargeAmt=0.00;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        exp.addElement("String");
        exp.addElement("String");
        exp.addElement("long");
        vecVal.addElement(strBank);
        vecVal.addElement(strBranch);
        vecVal.addElement( String.valueOf(strTxnNo));
        
        try{
                rs = dataCtlr.getRowSet(queryId,exp,vecVal);      
                if(rs.next()==false)
                    throw new SQLException("Record not found");
                rs.beforeFirst();
                while(rs.next()){
                    sumDefaultChrgAmt=sumDefaultChrgAmt+rs.getDouble("DEFAULTCHARGEAMT");
                    sumChargeAmt=sumChargeAmt+rs.getDouble("CHARGEAMOUNT");
                }
                dblDefaultChrgAmt=sumDefaultChrgAmt-sumChargeAmt;
                // Rewinding after the sums hands the caller a rowset that reads from the first
                // row, unlike getInstrChargeInfo.
                rs.beforeFirst();
         }catch(Exception e) {
                   throw new EJBException(" No Charge Entries Found For Selected Transaction::"+e.getMessage());
          }
             vecVal = null;
             exp = null;
             chargeVals = new ArrayList();
             chargeVals.add(rs);
             chargeVals.add(new Double(dblDefaultChrgAmt));
            return chargeVals;
        }

	// checks the remittance transaction by status TR, CS or CL and returns the matching rowsets
    public ArrayList checkRemitTrans(DHash dHash)throws Exception{
   
        String strTransNo="";
        RowSet rs=null;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        ArrayList chargeVals=null;
        long accISN=0;
        Vector exp1 = new Vector();
        Vector vecVal1 = new Vector();
       int queryId =2207;
        int queryId1 =7034;
        String denominationStatus="";
       
        String strTxnStatus=dHash.getString("TxnStatusI");
        String strTranIndicator=dHash.getString("TxnIndicator");
        String strDenomVal=dHash.getString("strDenomReqI");
        // A status other than TR, CS or CL skips every branch, and the method returns null.
        if(strTxnStatus.equals("TR")){
             String strBank = dHash.getString("strBank");
             String strBranch = dHash.getString("strBranch");
             long strTxnNo = dHash.getLong("lngTxnNo");
             String strTxnStatus1= dHash.getString("strTxnStatus");
             Date dCurrDate = (Date) dHash.getDate("strCurrDate");
             exp.addElement("String");
             exp.addElement("String");
             exp.addElement("String");
             exp.addElement("Date") ;
             exp.addElement("String");
            exp.addElement("String");
            exp.addElement("long");
            exp.addElement("Date");
           
            // Eight values for eight types: bank, branch, indicator and current date, then bank,
            // branch, transaction number and current date again.
            vecVal.addElement(strBank);
             vecVal.addElement(strBranch);
             vecVal.addElement(strTranIndicator);
              vecVal.addElement(dCurrDate);
              vecVal.addElement(strBank);
             vecVal.addElement(strBranch);
             vecVal.addElement( String.valueOf(strTxnNo));
            
              vecVal.addElement(dCurrDate);
             try{
                  chargeVals=new ArrayList();
                 rs = dataCtlr.getRowSet(queryId,exp,vecVal);
                  rs.beforeFirst();
                  if(rs.next()==false){
                        throw new Exception("Record not found");
                  }  
                    rs.beforeFirst();
                
                        // Only the last row's TxnType and AccountISN survive the loop, and accISN
                        // keys the second query.
                        while(rs.next()){
                        strTransNo=rs.getString("TxnType");
                        accISN=rs.getLong("AccountISN");
                        }
                        validatorCtlr.valRemitTrans(strTransNo);
                        // Index 0 holds the transaction rowset, left after its last row. Index 1
                        // below holds the query 7034 result, which is not checked for rows.
                        chargeVals.add(0,rs);
             }catch(Exception e){
                        // Every failure in this block becomes the same plain Exception with the
                        // cause dropped. That includes an empty result and anything thrown by
                        // valRemitTrans.
                        throw new Exception("Invalid Transaction No. entered");
             }
                
                //query by bank and the account ISN of the transaction
                         exp1.addElement("String");
                         exp1.addElement("long");
                         vecVal1.addElement(strBank);
                        vecVal1.addElement(String.valueOf(accISN));
                        rs=dataCtlr.getRowSet(queryId1,exp1,vecVal1);
                        rs.beforeFirst();
                        chargeVals.add(1,rs);
        }else if(strTxnStatus.equals("CS")){
                 Vector vecValden = new Vector();
                        Vector expDen = new Vector();
                        queryId =7033;
                        String strBank = dHash.getString("strBank");
                        String strBranch = dHash.getString("strBranch");
                        long strTxnNo = dHash.getLong("lngTxnNo");
                        String strTxnStatus1= dHash.getString("strTxnStatus");
           
                         expDen.addElement("String");
                        expDen.addElement("String");
                        expDen.addElement("long");
                        expDen.addElement("String") ;
                        vecValden.addElement(strBank);
                        vecValden.addElement(strBranch);
                        vecValden.addElement( String.valueOf(strTxnNo));
                        vecValden.addElement(strTxnStatus1);
                   
          
                   try{
                    chargeVals=new ArrayList();
                    rs = dataCtlr.getRowSet(queryId,expDen,vecValden);
         
                    rs.beforeFirst();
                   
                    if(rs.next()==false)
                         throw new SQLException("Record not found");
                    rs.beforeFirst();
                    while(rs.next()){
                         denominationStatus=rs.getString("TxnType");
                    }
           
                    // The CS result holds one entry, the rowset positioned after its last row.
                    chargeVals.add(rs);
                 
                     }catch(Exception e){
                        throw new EJBException("No Cash Transaction Entry Found For selected Transaction No.");
                     }finally{
                      // Nulling rs here does not empty the list, which already holds the rowset.
                      rs=null;
                         vecValden = null;
                        expDen = null;
                     }
      
        }else if(strTxnStatus.equals("CL")){
                     String strBank = dHash.getString("strBank");
                     String strBranch = dHash.getString("strBranch");
                     String strTxnStatus1= dHash.getString("strTxnStatus");
                     long strTxnNo = dHash.getLong("lngTxnNo");
                      String strCurrDate= dHash.getString("strCurrDate");
                     chargeVals=new ArrayList();
                     // Query 7031 is shared with getTransInfo, but here the last value is the
                     // current date as a String rather than a Date.
                     queryId =7031;
                     exp.addElement("String");
                     exp.addElement("String");
                     exp.addElement("long");
                     exp.addElement("String") ;
                     exp.addElement("String");
                    exp.addElement("String");

                     vecVal.addElement(strBank);
                     vecVal.addElement(strBranch);
                     vecVal.addElement(String.valueOf(strTxnNo));
                     vecVal.addElement(strTxnStatus1);
                     vecVal.addElement("CR");
                    vecVal.addElement(strCurrDate);

                try{
                    rs = dataCtlr.getRowSet(queryId,exp,vecVal);
                }catch(Exception e){
                         throw new Exception("Record not found");
                } // end of inner try-catch
                // In the CL result both rowsets are left on their first row rather than before it,
                // so callers read the current row before calling next.
                rs.first();
         
                chargeVals.add(rs);
                System.out.println("111111");
                //query by the bank and account ISN of the first transaction row
                exp1.addElement("String");
                System.out.println("111111");
                exp1.addElement("long");
                System.out.println("111111"+exp1);
                // The second query takes its bank and account ISN from the first transaction row.
                vecVal1.addElement(rs.getString("BANK"));
                vecVal1.addElement(String.valueOf(rs.getLong("ACCOUNTISN")));
                System.out.println("111111"+vecVal1);
                RowSet docRs=null;
                try{
                       docRs=dataCtlr.getRowSet(queryId1,exp1,vecVal1);
                }catch(Exception e){
                       System.out.println("11111");
                     }
                docRs.first();
         
                  chargeVals.add(docRs);
            } // end of else if strTxnStatus.equals...
            return chargeVals;            
    }//ends of checkRemitTrans

    // purpose codes are only read when the flag is not "N"
    public RowSet getPurposeList(String bankId,String remFlag)throws Exception{
                       
        int queryId =7035;
        RowSet rs=null;
        String remmitFlag=remFlag;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        String strBank = bankId;
        exp.addElement("String");
        vecVal.addElement(strBank);
        try{
         
              if(!remmitFlag.equals("N")){
                          rs = dataCtlr.getRowSet(queryId,exp,vecVal);
         
                          if(rs.next()==false)
                             throw new java.sql.SQLException("Record not found");
                          // Rewinding after the emptiness check lets callers see every code from
                          // the first row.
                          rs.beforeFirst();
             }
        }catch(Exception e){
                    throw new EJBException("No  Purpose Codes Defined for the Bank...");
        }finally{
           
                vecVal = null;
                exp = null;
        }
  // For flag "N" this returns null without running the query.
  return rs;
}

    public void updateOutRemRegister(DHash dHash,Date dtSysDate,String strMsgCode,String strEffDate)throws Exception{

                       
        int queryId =9204;
        Vector vecVal = null;
        try{
                    String strSysDate = dateFormat.format(dtSysDate);
                    // Each of these three hash entries must hold a non-null Double. Otherwise the
                    // cast or the unboxing throws before any value is collected.
                    double dInstrAmt=(Double)dHash.get("dblInstrumentAmt");
                    double dblCommission=(Double)dHash.get("dblCommission");
                    double dblWaiverAmount=(Double)dHash.get("dblWaiverAmount");
         
                    vecVal = new Vector();
                    vecVal.addElement(strSysDate);
                    vecVal.addElement(dHash.get("strPurchaser"));
                    vecVal.addElement(dHash.get("strModule"));
                    vecVal.addElement(dHash.get("strScheme"));
                    vecVal.addElement(dHash.get("strAccountNo"));
                    vecVal.addElement(dHash.get("strModeOfPmt"));
                    vecVal.addElement(dHash.get("strAddress1"));
                    vecVal.addElement(dHash.get("strAddress2"));
                    vecVal.addElement(dHash.get("strAddress3"));
                    vecVal.addElement(dHash.get("strCity"));
                    vecVal.addElement(dHash.get("strPinCode"));
                    vecVal.addElement(dHash.get("strCountryCode"));
         
                    vecVal.addElement(dHash.get("strStateCode"));
                    vecVal.addElement(dHash.get("strIncomeTaxPAN"));
         
                    vecVal.addElement(dHash.get("strPayeeName"));
                    vecVal.addElement(dHash.get("strDraweeBank"));
                    vecVal.addElement(dHash.get("strDrawBranch"));
                    // The amounts go in as their String.valueOf text, for example 1500 becomes
                    // "1500.0", while the type list marks them double.
                    vecVal.addElement(String.valueOf(dInstrAmt));
                    vecVal.addElement(dHash.get("strCurrencyCode"));
                    vecVal.addElement(dHash.get("strPurposeCode"));
                    vecVal.addElement(dHash.get("strRemarks"));
                    vecVal.addElement(String.valueOf(dblCommission));
                    vecVal.addElement(String.valueOf(dblWaiverAmount));
                    vecVal.addElement(dHash.get("strCommWaiveReason"));
         
           
               // an empty beneficiary module switches to query 9205 with the beneficiary fields
                if((dHash.getString("strBenModule")).trim().equals("")){
                     queryId=9205;
                     // These three values sit between the waive reason and the message code,
                     // matching the three extra types added below.
                     vecVal.addElement(dHash.getString("strBenModule"));
                     vecVal.addElement(dHash.getString("strBenScheme"));
                     vecVal.addElement(dHash.getString("strBenAccountNo"));
                }
           
                vecVal.addElement(strMsgCode);
                vecVal.addElement(strEffDate);
                vecVal.addElement(dHash.getString("strBank"));
                vecVal.addElement(dHash.getString("strBranch"));
         
                // Types pair with vecVal by position. There are 24 fixed entries, with double at
                // the 18th, 22nd and 23rd places for instrument amount, commission and waiver. The
                // three beneficiary entries follow only for query 9205, and then come message
                // code, effective date, bank and branch. That gives 28 parameters for 9204 and 31
                // for 9205.
                Vector pkeyVec = new Vector();
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("double");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("double");
                pkeyVec.addElement("double");
                pkeyVec.addElement("String");
               
               // This repeats the test that switches to query 9205. Both tests must agree, or the
               // type list and the value list will differ in length by three.
               if((dHash.getString("strBenModule")).trim().equals("")){
                          pkeyVec.addElement("String");
                          pkeyVec.addElement("String");
                          pkeyVec.addElement("String");
               }
               pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                // An update count of zero raises an EJBException; any positive count is accepted.
                if((dataCtlr.updateRecord(queryId,pkeyVec,vecVal))==0){
                    throw new EJBException("Details could not be updated");
                }
            }catch(Exception oe){
                         // Rethrowing the caught exception unchanged keeps its type, so the
                         // zero-count EJBException reaches the caller as is.
                         throw oe;
            } finally{
                         vecVal=null;
            }
    }

    public RowSet getValModule(String bankId,String branchId)throws Exception{
                     

        int queryId =7012;
        RowSet rs=null;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        exp.addElement("String");
        exp.addElement("String");
        vecVal.addElement(bankId);
        vecVal.addElement(branchId);
        rs = dataCtlr.getRowSet(queryId,exp,vecVal);
        // The method throws only when valCheckRowSet returns false; a getRowSet exception
        // propagates as thrown.
        if(!validatorCtlr.valCheckRowSet(rs)){
            throw new EJBException("Module for Selected Transaction not exist in Module Master");
        }
        vecVal = null;
        exp = null;
        return rs;
    }

}
