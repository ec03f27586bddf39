package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;


/**
 * Session bean whose methods build SQL text by concatenation, with string arguments passed through
 * literal before they go between quotes. Most methods create a DataCtlr from dataCtlrHome for each
 * call and clear the reference in finally.
 */
public class LockerAttendenceCtlrEJB implements SessionBean {

    private DataCtlrHome dataCtlrHome;
    private DataCtlr dataCtlr;
    private ValidatorCtlrHome validatorCtlrHome;
    private ValidatorCtlr validatorCtlr;

    /************************************************************************************************
     Descripyion: moves the RentPaidTill date of the Locker Hire Register back by the given number of years

     Tables Used: 
     		LckHireRegister
****************************************************************************************************/
	
    public int upadteLckHireRgstr(String Bank, String Branch, int years, String lockerType, long lockerNo )throws SQLException, Exception{
       
        /*........................Variable Decl............................*/
	
	DataCtlr dataCtlr = dataCtlrHome.create();
        RowSet rowSetHireRgstr = null;
	String preparedDateStr = null;
	String sqlDesc = null;
        int updCnt = 0;
     	/*..................................................................*/
        
        try{
            
		
            sqlDesc = "Select RentPaidTill from LckHireRegister "
                      + "where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"'" 
                      + " and LockerType='"+literal(lockerType)+"'  And     LockerNo="+lockerNo;
            rowSetHireRgstr = dataCtlr.getRowSet(sqlDesc);
            try{
                // This uses the validatorCtlr field, not a created instance. Any failure from the
                // check is replaced by an EJBException naming the locker, and the original
                // exception is dropped.
                validatorCtlr.valCheckRowSet(rowSetHireRgstr);
            }catch(Exception e){
                throw new EJBException("RentPaidTill  not found for  LockeType='"+lockerType+"'  And     LockerNo="+lockerNo);
            }           
                        
            // Rewinds and steps to the first row; if several rows match, only the first
            // RentPaidTill is used.
            rowSetHireRgstr.beforeFirst();
            rowSetHireRgstr.next();
            
	      // Cloned so that setYear below changes a copy, not the Date held by the row set. getYear
	      // counts years since 1900, so subtracting from it shifts by whole calendar years: years
	      // = 2 gives the same day and month two years earlier. A 29 February lands on 1 March
	      // when the target year has no leap day.
	      java.sql.Date totalY = (java.sql.Date)rowSetHireRgstr.getDate("RentPaidTill").clone();
	    totalY.setYear(totalY.getYear() - years);
	
            // The formatted text goes between quotes in the SQL, so the database has to accept
            // dd-MMM-yyyy with the month abbreviation of this JVM's default locale. Creating a
            // formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared.
            SimpleDateFormat SDF = new SimpleDateFormat("dd-MMM-yyyy");
            preparedDateStr = SDF.format(totalY);
	    
            updCnt = 0;	//declared at the bgining
            // This update filters on LockerType and LockerNo only, without the Bank and Branch
            // used in the select, so every matching row gets the same date.
            sqlDesc = "Update LckHireRegister  Set       RentPaidTill = '"+preparedDateStr+"'"    
                      +"   Where LockerType='"+literal(lockerType)+"'"
                      +"  And     LockerNo="+lockerNo;
            
            updCnt = dataCtlr.updateRecord(sqlDesc);
	    
            //validation.
            if(updCnt == 0){
                // Zero updated rows is treated as failure; more than one is accepted and returned
                // as the count.
                throw new EJBException("Problem in updating  LckHirerRegister  table ");
            }   
        } finally{
        rowSetHireRgstr = null;
        }
        return  updCnt;
    }
   
        public RowSet convertRSAcct(String Module, String Scheme, String AccountNo ) throws SQLException, Exception { 
        
        DataCtlr dataCtlr = dataCtlrHome.create();											
        ValidatorCtlr validatorCtlr = validatorCtlrHome.create();												
	boolean stateCheck = false;
	RowSet rowSetAcct = null;
	String sqlDesc = null;
	try {
		sqlDesc = "Select Module,Scheme,AccountNo from GeneralLedger where Module='"+literal(Module)+"' and Scheme='"+literal(Scheme)+"' and AccountNo='"+literal(AccountNo)+"'";
		rowSetAcct = dataCtlr.getRowSet(sqlDesc);
		
		try{
			stateCheck = validatorCtlr.valCheckRowSet(rowSetAcct);
			
		}catch(Exception e){
			throw new EJBException("No GeneralLedgerDetails found");
		}
	
		// The row set is never returned and success gives null. The method is called only for the
		// EJBException raised when no GeneralLedger row matches.
		return null;
	} finally{
		rowSetAcct = null;
		validatorCtlr = null;
		dataCtlr = null;
	}
}
	public RowSet convertRSAcct(String Bank, String Branch,String Module, String Scheme, String AccountNo ) throws SQLException, Exception { 
        
        DataCtlr dataCtlr = dataCtlrHome.create();											
        ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
	boolean stateCheck = false;
	RowSet rowSetAcct = null;
	String sqlDesc = null;
	try {
		sqlDesc = "Select Module,Scheme,AccountNo from GeneralLedger where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and Module='"+literal(Module)+"' and Scheme='"+literal(Scheme)+"' and AccountNo='"+literal(AccountNo)+"'";  	
		rowSetAcct = dataCtlr.getRowSet(sqlDesc);
	
		try{
			stateCheck = validatorCtlr.valCheckRowSet(rowSetAcct);
			
		}catch(Exception e){
			throw new EJBException("No GeneralLedgerDetails found");
		}
		// Like the overload above, this returns null on success; Bank and Branch narrow the match.
		return null;
	} finally{
		rowSetAcct = null;
		validatorCtlr = null;
		dataCtlr = null;
	}
}

    public boolean checkIfDenomRqrd( double rfndAmtFrnCodeRe, double totalRentFrnCodeRe) throws SQLException, Exception { 
        
        boolean denoRqrdFrnCodeRe =false;
        
        // Throws when the refund falls short of the rent, returns true when it exceeds the rent,
        // and returns false only on an exact match. For example, 500 against 450 gives true and
        // 450 against 450 gives false.
        if(rfndAmtFrnCodeRe< totalRentFrnCodeRe){
            throw new EJBException("RefundAmount is less than the Total Rent Payable");
        } else if(rfndAmtFrnCodeRe >totalRentFrnCodeRe){
            denoRqrdFrnCodeRe = true;
        }
        return denoRqrdFrnCodeRe;
       }
    
   public double checkExcessAmt( double excessAmt, double rfndAmtFrnCodeRe, double totalRentFrnCodeRe ) throws SQLException, Exception { 
        
        double calExcessAmt =  rfndAmtFrnCodeRe - totalRentFrnCodeRe;
        // This is an exact double comparison, so the caller must pass the same value this
        // subtraction yields. For example, 100.1 - 100.0 gives 0.09999999999999432, so an
        // excessAmt of 0.1 is rejected.
        if(excessAmt != calExcessAmt){
            throw new EJBException("Excess Amount Recovered Does Not Tally");
        }
        return calExcessAmt;
    }
        
  /*************************************************************************************************************************************
        Descripyion: Creates an entry in Transaction file for the corresponding transaction

        Tables Used: 
     		Transactions
********************************************************************************************************************************************/
         public int createTransaction(Hashtable hashTable ) throws SQLException, Exception {
                
                DataCtlr dataCtlr = dataCtlrHome.create();
                
                int  insCnt =0;
                String sqlDesc = null;
                
           
                try{
                        
                        // Every value is pulled out before any SQL is built, so a missing key
                        // fails the call with nothing written. Numeric keys must hold Long or
                        // Double objects exactly: an Integer under TxnNo, or a null, fails on the
                        // cast or the unboxing.
                        long txnNo =(Long)(hashTable.get("TxnNo"));
                               
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                        String enteredDate = sdf.format( (Date)hashTable.get("EnteredDate"));
                      
                        // This uses the day-only pattern, so only the date part of EnteredTime
                        // reaches the statement, the same as EnteredDate.
                        String enteredTime =sdf.format( (Date)hashTable.get("EnteredTime"));
                        
                         String bank = (String)hashTable.get("Bank");   
                         String branch = (String)hashTable.get("Branch");      
                         String module = (String)hashTable.get("Module");     
                         String scheme = (String)hashTable.get("Scheme");     
                         String accountNo = (String)hashTable.get("AccountNo");    
                         long accountIsn = (Long)(hashTable.get("AccountISN"));       
                         String currencyCode = (String)hashTable.get("CurrencyCode");   
                         double txnAmount = (Double) hashTable.get("TxnAmount");     
                         double exchangeRate = (Double)hashTable.get("ExchangeRate"); 
                         double lCYEquivalent = (Double)hashTable.get("LCYEquivalent");
                         String instrumentType = (String)hashTable.get("InstrumentType");
                        
                        
                         
                        long instrumentNo = (Long)(hashTable.get("InstrumentNo"));    
                        
                       
                       
                         
                       String  instrumentDate = sdf.format((Date)hashTable.get("InstrumentDate"));        
                    
                        String txnIndicator = (String)hashTable.get("TxnIndicator");
                        String particulars = (String)hashTable.get("Particulars");
                        double balance = (Double)hashTable.get("Balance");
                        String txnStatus = (String)hashTable.get("TxnStatus");
                        
                       
                        String authorizeTime = sdf.format((Date)hashTable.get("AuthorizeTime"));
                        
                        // These three are escaped here, and the statement below appends them
                        // without calling literal again. Escaping them twice would double their
                        // quotes.
                        String instrumentCurr = literal((String)hashTable.get("InstrumentCurr"));
                        String operatorID = literal((String)hashTable.get("OperatorID"));
                        String officerID = literal((String)hashTable.get("OfficerID"));
                        
		sqlDesc = "Insert Into Transactions ( TxnNo, EnteredDate, EnteredTime, "
                         + "Bank, Branch, Module, Scheme, AccountNo, AccountISN, CurrencyCode, "
                         + "TxnAmount, ExchangeRate, LCYEquivalent, InstrumentType, InstrumentNo, InstrumentDate, "
                        + "TxnIndicator, (CSCR,CSDR,TRDR, TRCR,CLCR,CLDR)" 
                        + " Particulars, Balance, " 
                        + "TxnStatus, ('E'ntered,'A'uthorized,'R'ejected ) AuthorizeTime, InstrumentCurr, OperatorID, OfficerID )" 
                        + " Values ( "+txnNo+",'"+enteredDate+"','"+enteredTime+"','"+literal(bank)+"','"+literal(branch)+"','"+literal(module)+"','"+literal(scheme)+"',' "+literal(accountNo)+"',"
                        +accountIsn+",'"+literal(currencyCode)+"', "+txnAmount+","+exchangeRate+","+lCYEquivalent+",'"+literal(instrumentType)+"',"
                        +instrumentNo+",'"+instrumentDate+"', '"+literal(txnIndicator)+"','"+literal(particulars)+"', "+balance+",'"+literal(txnStatus)+"','"
                        +authorizeTime+"','"+instrumentCurr+"','"+operatorID+"','"+officerID+") ";                        
			
			insCnt = dataCtlr.addNewRecord(sqlDesc);
                        if(insCnt == 0){
 				throw new  EJBException("Problem in inserting a record in Transaction table");
                        }                
                        
                 } finally {
                        dataCtlr = null;
                        sqlDesc = null;
                }
                return insCnt;
        } //end of createTransaction
	 /*************************************************************************************************************************************
        Descripyion: Update the LockerRentTxn History Table with Specified Data 

        Tables Used: 
     		LockerRentTxn
********************************************************************************************************************************************/
         public int updateLckrRntTxn(String authoriserID, String lockerType, long lockerNo,long batchNo) throws SQLException, Exception {
        	
               DataCtlr dataCtlr = dataCtlrHome.create();
               int updCnt = 0;
                
               try{
               
                  // TO_CHAR keeps only the clock time of the database server. TO_DATE then
                  // rebuilds a date from time fields alone, so the stored day part comes from
                  // TO_DATE's defaults. This overload filters on LockerType, LockerNo and BatchNo
                  // only, so matching rows of every bank and branch are updated.
                  String sqlDesc = "Update LockerRentTxn Set AuthorisedTime = to_date(to_char(Sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'), AuthoriserID = '"+literal(authoriserID)+"' Where LockerType = '"+literal(lockerType)+"' And LockerNo = "+lockerNo+"  And BatchNo = "+batchNo;    
                  
	           updCnt = dataCtlr.updateRecord(sqlDesc);
                   
                   if(updCnt == 0){
 			throw new  EJBException(" Problem in Updating LockerRentTxn");
                   }
                } finally {
                 dataCtlr = null;
                }
                return updCnt;
        }

	public int updateLckrRntTxn(String Bank, String Branch, String authoriserID, String lockerType, long lockerNo,long batchNo) throws SQLException, Exception {
        	
               DataCtlr dataCtlr = dataCtlrHome.create();
               int updCnt = 0;
                
               try{
               
                  // Same as the overload above, narrowed to one bank and branch.
                  String sqlDesc = "Update LockerRentTxn Set AuthorisedTime = to_date(to_char(Sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'), AuthoriserID = '"+literal(authoriserID)+"' where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and LockerType = '"+literal(lockerType)+"' And LockerNo = "+lockerNo+"  And BatchNo = "+batchNo;    
                  
	           updCnt = dataCtlr.updateRecord(sqlDesc);
                   
                   if(updCnt == 0){
 			throw new  EJBException(" Problem in Updating LockerRentTxn");
                   }
                } finally {
                 dataCtlr = null;
                }
                return updCnt;
        }


	 /*************************************************************************************************************************************
        Descripyion: Update the LockerRentHistory History Table with Specified Data 
        	The given date is moved forward in place: one day for PeriodFrom, then the given years for PeriodTo.

        Tables Used: 
     		LockerRentHistory
********************************************************************************************************************************************/
         public int updateLckRntHstry(String authorizerID, String lockerType, long lockerNo, Date lstEffDate, int lckrHireHst ) throws SQLException, Exception {
                
                DataCtlr dataCtlr = dataCtlrHome.create();    
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                
                int updCnt =0;
                String periodFrom = null;
                String periodTo = null;
                String sqlDesc = null;
 
                try{
			// This changes the caller's Date in place, so afterwards it holds the PeriodTo date,
			// not the value passed in. The first step adds one day and rolls over month and year
			// ends: day 31 of a 31-day month becomes day 1 of the next. The second step adds
			// lckrHireHst years to that advanced date, so PeriodTo is PeriodFrom plus whole years.
			lstEffDate.setDate(lstEffDate.getDate()+1);
                   	StringBuffer dateStr = new StringBuffer();
                	dateStr.append(sdf.format(lstEffDate)); 
 			periodFrom = dateStr.toString();

			lstEffDate.setYear(lstEffDate.getYear()+lckrHireHst);			
	 		StringBuffer dateStr1 = new StringBuffer();
			dateStr1.append(sdf.format(lstEffDate)); 
 			periodTo = dateStr1.toString();


                    // PeriodFrom and PeriodTo must both match exactly. The history row must
                    // therefore run from the day after lstEffDate to lckrHireHst years after that
                    // day.
                    sqlDesc = "Update LockerRentHistory Set AuthoriserID = '"+literal(authorizerID)+"'  Where LockerType = '"+literal(lockerType)+"'  And LockerNo ="+lockerNo+"  And PeriodFrom = '"+periodFrom+"'   And PeriodTo ='"+periodTo+"'";                        
                    updCnt = dataCtlr.updateRecord(sqlDesc);
                    
                    if(updCnt == 0){
 			throw new  EJBException("Problem in updating LockerRentHistory table ");
                    }           
                } finally {
                    dataCtlr = null;
                    sqlDesc = null;
                }        
                return updCnt;
        }

	public int updateLckRntHstry(String Bank, String Branch, String authorizerID, String lockerType, long lockerNo, Date lstEffDate, int lckrHireHst ) throws SQLException, Exception {
                
                DataCtlr dataCtlr = dataCtlrHome.create();    
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                
                int updCnt =0;
                String periodFrom = null;
                String periodTo = null;
                String sqlDesc = null;
 
                try{
			// Same in-place shift as the overload above; the caller's Date ends up holding
			// PeriodTo.
			lstEffDate.setDate(lstEffDate.getDate()+1);
                   	StringBuffer dateStr = new StringBuffer();
                	dateStr.append(sdf.format(lstEffDate)); 
 			periodFrom = dateStr.toString();

			lstEffDate.setYear(lstEffDate.getYear()+lckrHireHst);			
	 		StringBuffer dateStr1 = new StringBuffer();
			dateStr1.append(sdf.format(lstEffDate)); 
 			periodTo = dateStr1.toString();


                    sqlDesc = "Update LockerRentHistory Set AuthoriserID = '"+literal(authorizerID)+"'  where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and LockerType = '"+literal(lockerType)+"'  And LockerNo ="+lockerNo+"  And PeriodFrom = '"+periodFrom+"'   And PeriodTo ='"+periodTo+"'";                        
                    updCnt = dataCtlr.updateRecord(sqlDesc);
                    
                    if(updCnt == 0){
 			throw new  EJBException("Problem in updating LockerRentHistory table ");
                    }           
                } finally {
                    dataCtlr = null;
                    sqlDesc = null;
                }        
                return updCnt;
        }




	 /*************************************************************************************************************************************
		Description	: Find the Number Txn available in the batchs.
        Tables Used : 
     		CashTxnBatchLine, TransferDetail
********************************************************************************************************************************************/

         public int getCashTxnBatchCount(String Bank, String Branch, long batchNo) throws SQLException, Exception {

               DataCtlr dataCtlr = dataCtlrHome.create();
               ValidatorCtlr validatorCtlr = validatorCtlrHome.create();

	       boolean stateCheck =false;
	       int txnCount = 0;
	       RowSet rowSet = null;
	       String sqlDesc = null;
                
               try{
               
                   // count(*) always yields exactly one row, holding 0 for a batch with no lines.
                   // An unknown batch therefore returns 0 when the check passes, and txnCount also
                   // stays 0 if the check returns false.
                   sqlDesc = "Select count(*) cnt "
                                 + " from CashTxnBatchLine "  
                                 + " where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and BatchNo="+batchNo;    
                         
                   rowSet = dataCtlr.getRowSet(sqlDesc);
                  try{
                   stateCheck = validatorCtlr.valCheckRowSet(rowSet);
                  }catch(Exception e){
                        throw new EJBException("No records found in CashTxnBatch "); 
                  }

                   if( stateCheck) {
                        rowSet.beforeFirst();
                        rowSet.next();

                       txnCount = rowSet.getInt("cnt");
                   }
                } finally {
                      rowSet = null;
        	      validatorCtlr = null;
        	      dataCtlr = null;
	              sqlDesc = null;
                }
                return txnCount;
        }// end of getCashTxnBatchCount
	public int getTransferDetailsCount(String Bank, String Branch, long batchNo) throws SQLException, Exception {

               DataCtlr dataCtlr = dataCtlrHome.create();
               ValidatorCtlr validatorCtlr = validatorCtlrHome.create();

	       boolean stateCheck =false;
	       int txnCount = 0;
	       RowSet rowSet = null;
	       String sqlDesc = null;
                
               try{
               
                   // Same single-row count as getCashTxnBatchCount, here over TransferDetail.
                   sqlDesc = "Select count(*) cnt "
                                 + " from TransferDetail"  
                                 + " where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"' and BatchNo="+batchNo;    
                         
                   rowSet = dataCtlr.getRowSet(sqlDesc);
                  try{
                   stateCheck = validatorCtlr.valCheckRowSet(rowSet);
                  }catch(Exception e){
                        throw new EJBException("No records found in TransferDetails"); 
                  }

                   if( stateCheck) {
                        rowSet.beforeFirst();
                        rowSet.next();

                       txnCount = rowSet.getInt("cnt");
                   }
                } finally {
                      rowSet = null;
        	      validatorCtlr = null;
        	      dataCtlr = null;
	              sqlDesc = null;
                }
                return txnCount;
        }// end of getTransferDetailsCount


/*************************************************************************************************************************************
		Description: checks currency code of depositer with the base currency of the Branch
			     and whether the user may do multi currency txns.
				  		
        Tables Used: 
     		BranchParameters
********************************************************************************************************************************************/

         public boolean checkDepositeCurencyCode(String Bank, String Branch, String currencyCode,String multiCurrencyTxn) throws SQLException, Exception {

               RowSet rs = null;
                
               try{

		String sqlDesc = "Select * from BranchParameters where Bank='"+literal(Bank)+"' and Branch='"+literal(Branch)+"'";
                // This reads through the dataCtlr field instead of creating an instance from
                // dataCtlrHome, so that field must be set before this call. Only the first
                // BranchParameters row for the bank and branch is read.
                rs = dataCtlr.getRowSet( sqlDesc );	
                rs.beforeFirst();
                 rs.next();
                   
		  // This never returns false. A deposit in the branch's base currency throws, and so does
		  // a foreign one by a user whose flag is not Y (in any case). Only a foreign currency
		  // with the flag Y returns true.
		  if(currencyCode.equalsIgnoreCase(rs.getString("BaseCurrency"))){
			  throw new  EJBException("Not Multi Currency Txn");
                  }else if(!multiCurrencyTxn.equalsIgnoreCase("Y")){
			  throw new  EJBException("User Not Allowed To do Multi Currency Txns");
		  }
		  return true;
                            
                } finally {
                 rs = null;
                }
          } //end of checkDepositeCurencyCode

	  /*************************************************************************************************************************************
		Descripyion   :  Checks whether the Cash Tendered covers the Total Rent Payable and a refund is required.
********************************************************************************************************************************************/
    public boolean checkReFundRqrd( double cashTndredFrnCodeRe, double totalRentFrnCodeRe ) throws SQLException, Exception { 
        
        boolean refundRqrdFrnCodeRe =false;
        
        // Same three-way rule as checkIfDenomRqrd: short cash throws, excess cash returns true,
        // and exact equality returns false.
        if( cashTndredFrnCodeRe < totalRentFrnCodeRe ){
            throw new EJBException("Cash is less than the Total Rent Payable");
        } else if( cashTndredFrnCodeRe > totalRentFrnCodeRe ){
            refundRqrdFrnCodeRe = true;
        }
        return refundRqrdFrnCodeRe;
    }

    
  /*************************************************************************************************************************************
		Descripyion   :  Check where CashTendered minus Total Rent Payable is equal to RefundAmount.
********************************************************************************************************************************************/
   public boolean checkRefund( double refundAmt, double cashTndredFrnCodeRe, double totalRentFrnCodeRe ) throws SQLException, Exception { 
         
              // Same exact double comparison as checkExcessAmt: a refund of 0.1 against 100.1
              // tendered and 100.0 due does not tally.
              if( refundAmt != ( cashTndredFrnCodeRe - totalRentFrnCodeRe ) ) {
		 throw new EJBException("Refund Amount Does Not Tally");
	       }
	return true;
   }

 
  /*************************************************************************************************************************************
      Descripyion   :  Modifies the AccontMaster for the account
    	
     	Tables Used   :  
		    AccountMaster
********************************************************************************************************************************************/
                                                  	
   public int updateAcctMstr( String module, String scheme, String accountNo, double amount ) throws SQLException, Exception {
 
               DataCtlr dataCtlr = dataCtlrHome.create();
                
               int modCntAcctMstrRe	= 0;
                try{

		// In one UPDATE every right-hand side reads the row as it was before the update, so the
		// Last* columns take the balances from before the debit. nvl treats a null balance as 0:
		// with LocalLedgerBalance null and amount 250, LastLedgerBal becomes 0 and
		// LocalLedgerBalance becomes -250. A negative amount raises the balances.
		String sqlDesc = "Update AccountMaster Set  LastAvailForeign = nvl(LjrBalForeign ,0), LastLjrBalForeign = nvl(AvlblBalFrgn ,0),"
		+"LjrBalForeign = nvl(LjrBalForeign ,0)- "+amount+", AvlblBalFrgn = nvl(AvlblBalFrgn ,0)- "+amount+", "
  		+" LastAvailBal = nvl(LocalLedgerBalance ,0),LastLedgerBal = nvl(LocalLedgerBalance ,0),"
      +"LocalLedgerBalance = nvl(LocalLedgerBalance ,0)- ("+amount+"), LklAvailBal = nvl(LklAvailBal ,0)- ("+amount+")"
      +" Where Module = '"+literal(module)+"' And Scheme = '"+literal(scheme)+"' And AccountNo = '"+literal(accountNo)+"'";    
                
                   modCntAcctMstrRe = dataCtlr.updateRecord( sqlDesc );
       
                   // Zero rows means no AccountMaster row matches the module, scheme and account
                   // number; the call ends in an EJBException instead of returning.
                   if(modCntAcctMstrRe == 0 ){
 			throw new  EJBException("Problem in Updating AccountMaster for MultiCurrency Option");
                   }
                   return modCntAcctMstrRe;
                } finally {
                 dataCtlr = null;
                }

        }
  
    /*************************************************************************************************************************************
      Descripyion   :  Checks whether txn done in Base currency or other currency
    	
     	Tables Used   :  
		    NONE
********************************************************************************************************************************************/
        public boolean checkMultiCurrency( String txnCurrencyCode, String accountCurr ) throws SQLException, Exception {
	
		boolean isMultiCurrencyTxn = false;
		// Returns true when the two codes are equal ignoring case, false otherwise. A null
		// txnCurrencyCode throws NullPointerException; a null accountCurr gives false.
		if(txnCurrencyCode.equalsIgnoreCase( accountCurr ) ) {
			isMultiCurrencyTxn = true;
		}

        	return isMultiCurrencyTxn;
        }

    /**
     * Doubles each single quote so the value can sit between quotes in the SQL text: it's becomes
     * it''s. Null stays null.
     */
    private static String literal(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
