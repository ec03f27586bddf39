package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean {

  public static Class homeClass = null;

  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. it's becomes
   * it''s. A null becomes the text null, still inside the quotes.
   */
  private static String sqlText(Object value) {
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Sends the value through BigDecimal, so only numeric text reaches the SQL; non-numeric input
   * throws NumberFormatException. toPlainString avoids exponent form, e.g. a Double of 1.0E7 is
   * written as 10000000. A null gives the unquoted SQL null.
   */
  private static String sqlNumber(Object value) {
    return value == null ? "null" : new BigDecimal(value.toString()).toPlainString();
  }

  public ArrayList getDenomDetails( String currencyCode, String bank,String branch, int denomTxnNo, Date txnDate) throws Exception {

  ArrayList        denomDetails = new ArrayList();
  String           sDate = new SimpleDateFormat("dd-MMM-yyyy").format(txnDate);

  DataCtlr dctlr;

  DataCtlrHome dhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dctlr = ((DataCtlrHome)dhome).create();



 ValidatorCtlrHome vhome = (ValidatorCtlrHome)
			EJBHomeCache.getHome("ValidatorCtlr");
 ValidatorCtlr vctlr = (ValidatorCtlr)vhome.create();


 long lTxnNo = 0;
 lTxnNo = (new Integer( denomTxnNo)).longValue();


String sqlStmt = "Select CashXfrDenom.Currencycode,CashXfrDenom.Denominationcode,Quantity, Denominationvalue, DenominationDesc "+
                 "From CashXfrDenom, Denominations where  CashXfrDenom.Denominationcode = Denominations.Denominationcode " +
                  "and CashXfrDenom.CurrencyCode =   Denominations.CurrencyCode "+
                  " and  DenomtxnNo = ?" +
                  " AND TxnDate = ?" +
                  " AND CashXfrDenom.Bank = Denominations.Bank and CashXfrDenom.Bank = ?" +
                     " AND Branch = ? " ;

 // Values bind to the ? markers in this order: transaction number, date, bank, branch.
 Object[] param = new Object[] {  lTxnNo , txnDate, bank, branch};

RowSet rs = getDataMgr().getRowSet( sqlStmt, param );

  boolean contrl = true;
 try{
	
	  // A validation error is reported as no details found; a false result skips the loop and
	  // returns an empty list.
	  contrl = vctlr.valCheckRowSet(rs);


 }catch(Exception Err) {

           throw new Exception("No Denom Detail found.");
  }     //Catch

 // Rewinds the cursor, because the validation call was given the same row set before the loop.
 rs.beforeFirst();
 if(contrl){
  // Null currency and denomination codes are skipped

    int n = 1;
	
	 Hashtable CCode = new Hashtable();
	    Hashtable DCode = new Hashtable();
		Hashtable DNo   = new Hashtable();
		
		//For Displaying
		
		Hashtable DValue= new Hashtable();
		Hashtable DDescription = new Hashtable();


	
    // n advances for every row, including rows whose codes are null, so one n links a row's
    // entries across all five tables; a skipped code leaves a gap in that table's keys.
    while (rs.next()) {
	  

       if (rs.getString("Currencycode") !=null){
        CCode.put("Currencycode" + n, rs.getString("Currencycode"));
        }
        if (rs.getString("Denominationcode")!=null){
        DCode.put("DenomCode" + n, rs.getString("Denominationcode"));
        }
        DNo.put("DenomNo" + n, new Integer(rs.getInt("Quantity")));


        //For Displaying

        DValue.put ("DenomValue" + n, new Double(rs.getDouble("Denominationvalue")));
        DDescription.put("DenomDesc" + n, rs.getString("DenominationDesc"));

        n = n + 1;

    }  

    // The list order is fixed: currency codes, denomination codes, quantities, values,
    // descriptions. doAcceptCashXfr reads the first four by position.
    denomDetails.add(CCode);
    
	
	denomDetails.add(DCode);
    
  
    denomDetails.add(DNo);
    denomDetails.add(DValue);
    denomDetails.add(DDescription);
}

  dctlr  = null;
  rs     = null;
  dhome   = null;
  vhome    = null;
  vctlr   = null;

  return(denomDetails);

  }

public void doAcceptCashXfr(ArrayList coins) throws Exception	{
     ArrayList            denomDetails;
	 Hashtable		      ccode = null;
	 Hashtable             dcode = null, dno = null, damt;
	 String                xfrtype = "AcceptCash";
     long                  nInOutBatchNo  = 0;
     String userCode = null;
	 // Layout of coins: 0 is the Y/N denomination flag, 1 the denomination list and 2 the counted
	 // amount (both read only when the flag is Y), 3 officer, 4 bank, 5 branch, 6 batch number, 7
	 // vault user, 8 cashier user, 9 denomination currency, 10 per-denomination amounts, 11 cash
	 // source, 12 account currency, 13 account total.
	 String coinPresent = (String)coins.get(0);
	 double cashAmount = 0;
	 if( coinPresent.equals("Y")) {
	     denomDetails = (ArrayList)coins.get(1);
		 ccode = (Hashtable)denomDetails.get(0); //currency code
		 dcode = (Hashtable)denomDetails.get(1); //deno codes
		 dno   = (Hashtable)denomDetails.get(2); //denominations per denomcode
		 damt	= (Hashtable)denomDetails.get(3); //denome total
		 cashAmount = ((Double)coins.get(2)).doubleValue();
	 }
	 String officerid = (String)coins.get(3);
     String bank = (String)coins.get(4);
     String branch = (String)coins.get(5);
     int batchno = ((Integer)coins.get(6)).intValue();
     String vaultuser = (String)coins.get(7);
     String cashieruser = (String)coins.get(8);
     String curCode = (String)coins.get(9);
     Hashtable dcamt = (Hashtable)coins.get(10);
     String cashsrc = (String)coins.get(11);
     String accCurCode = (String)coins.get(12);
     double accTotAmt = ((Double)coins.get(13)).doubleValue();

	  // The batch is marked accepted first; if no CashTransfer row matches, this throws and no
	  // holdings change.
	  updateCashTransfer( officerid, bank, branch,batchno, nInOutBatchNo,  xfrtype);

       String receiptnum = "";
	   // Source V credits the vault user; any other source credits the cashier.
	   if(cashsrc.equals("V"))
		   userCode = vaultuser;
	   else
		   userCode = cashieruser;
       String ref = "CashTransfer";

		// With denominations, the total uses the counted amount and per-denomination amounts come
		// from coins entry 10; without them the account total is used.
		if( coinPresent.equals("Y")) {
           updateUserDenom(userCode, curCode, dcode, dno, dcamt, ref);
           updateUserTotalDenom(userCode, accCurCode, cashAmount, ref);
		} else {
           updateUserTotalDenom(userCode, accCurCode, accTotAmt, ref);

		}



}

public boolean updateCashTransfer(String officerid, String bank, String branch, int batchno,
                         long nInOutBatchNo, String xfrtype) throws Exception {
    int batch = 0;

    String sqlStmt1 = "";

    DataCtlr dctlr;

  DataCtlrHome dhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dctlr = ((DataCtlrHome)dhome).create();


	 if( xfrtype.equals( "CashIn" )) {

       sqlStmt1 = "Update CashTransfer " +
                         "Set TxnType = 'I' ," +
                         " Status = 'A' ," +
                         " InOutBatchNo = " + nInOutBatchNo + " ," +
						 " OfficerId = '" + sqlText(officerid) + "'" +
                         " Where BatchNo = " + batchno +
                         " AND Bank = '" + sqlText(bank) +"'" +
                         " AND Branch = '" + sqlText(branch) + "'";

     }
     else if ( xfrtype.equalsIgnoreCase( "CashInReject" ) ) {

       sqlStmt1 = "Update CashTransfer " +
                         "Set Status = 'R', " +
                         "InOutBatchNo = " + nInOutBatchNo + " ," +
						 " OfficerId = '" + sqlText(officerid) + "'" +
                         " Where BatchNo = " + batchno +
                         " AND Bank = '" + sqlText(bank) +"'" +
                         " AND Branch = '" + sqlText(branch) + "'";

     }

	else if(xfrtype.equals("AcceptCash")) {
		sqlStmt1 = "Update CashTransfer " +
                         "Set Status = 'A'  " +
						 ",OfficerId='" + sqlText(officerid) + "'" +
                         " Where BatchNo = " + batchno +
                         " AND Bank = '" + sqlText(bank) +"'" +
                         " AND Branch = '" + sqlText(branch) + "'";
	}
	
    try {
        // Zero rows updated counts as failure, so a wrong batch, bank or branch aborts the caller.
        if (dctlr.updateRecord(sqlStmt1) == 0)
            throw new SQLException("Error during updation CashTransfer in updateCashTransfer(). ");

    }
    catch (Exception Err) {
        throw Err;
    }

    dctlr  = null;
     dhome  = null;
    return true;
}


public boolean updateUserDenom(String userCode, String CurrCode, Hashtable DCode,
              Hashtable DNo, Hashtable DAmt, String ref) throws Exception {

    boolean teststatus = false;

  DataCtlr dctlr;

  DataCtlrHome dhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dctlr = ((DataCtlrHome)dhome).create();


    String Sign = "";
    // Transfers out of a user subtract; cash in, transfers and rejected cash-in add.
    if (ref.equals("CashierToVault") || ref.equals("VaultToCashier")
        || ref.equals("CashOutCashier") || ref.equals("CashOutCustomer"))
        Sign = "-";
    else if (ref.equals("CashIn") || ref.equals("CashTransfer") || ref.equals( "CashOutCustomer1" ))
        Sign = "+";
    else if (ref.equals("CashInReject"))
        Sign = "+";


    //Update currency holdings
    int i = 0;
      // Keys run from 1 to DCode.size(); each n needs a DenomNo entry, or unboxing throws
      // NullPointerException.
      for (int n = 1; n <= DCode.size(); n++) {
          i = ( (Integer) DNo.get("DenomNo" + n)).intValue();


          String sqlStmt = "";

          // Zero or negative quantities are skipped. Example: Sign "-", quantity 5 and amount 250
          // give DenominationQty = nvl(DenominationQty, 0) - 5, Value = nvl(Value, 0) - 250.
          if (i > 0) {

              sqlStmt = "Update UserDenom set DenominationQty = nvl(DenominationQty, 0) "+ Sign + " "+ i +
                        ",  Value = nvl(Value, 0) " + Sign + " " + sqlNumber(DAmt.get("DCodeAmt" + n)) +
                        " where UserCode = '" + sqlText(userCode) + "'" +
                        " AND  CurrencyCode = '" + sqlText(CurrCode) + "'" +
                        " AND  DenominationCode = '" + sqlText(DCode.get(
                        "DenomCode" + n)) + "'" ;

              try {
                  // Only a negative count gives false, so zero matched rows still count as
                  // success. The result reflects the last update run, and is false when none ran.
                  if (dctlr.updateRecord(sqlStmt) < 0)
                      teststatus = false;
                  else
                      teststatus = true;
              }
              catch (Exception Err) {
                  throw Err;
              }

          }

      }
	  
    dctlr  = null;
        dhome  = null;

    return (teststatus);



}


public boolean updateUserTotalDenom(String userCode, String CurrCode, double nAmount, String ref) throws Exception {

    int teststatus = 0;
	String sqlStmt1 = "";
	String userCodeText = sqlText(userCode);
	String currCodeText = sqlText(CurrCode);

  DataCtlr dctlr;

  DataCtlrHome dhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dctlr = ((DataCtlrHome)dhome).create();


		// Payouts add to withdrawals and lower closing cash; deposits add to deposits and raise
		// closing cash.
		if (ref.equals("CashierToVault") || ref.equals("VaultToCashier")
            || ref.equals("CashOutCashier") || ref.equalsIgnoreCase("cashPay")) {
        sqlStmt1 = "Update UserCurrency Set  TotalWithdrawals = nvl(TotalWithdrawals, 0) + " +
            nAmount + " , ClosingCash = nvl(ClosingCash, 0) - " + nAmount +
            " where UserCode = '" + userCodeText + "' and  CurrencyCode = '" +
            currCodeText + "'";
    }
    else if (ref.equals("CashIn") || ref.equals("CashTransfer") || ref.equalsIgnoreCase("cashDeposit") ) {
        sqlStmt1 = "Update UserCurrency Set  TotalDeposits = nvl(TotalDeposits, 0) + " +
            nAmount + " , ClosingCash = nvl(ClosingCash, 0) + " + nAmount +
            " where UserCode = '" + userCodeText + "' and  CurrencyCode = '" +
            currCodeText + "'";
    }
        else if (ref.equals("CashOutCustomer")) {
			// Raises both totals and leaves closing cash unchanged.
			sqlStmt1 = "Update UserCurrency Set  TotalDeposits = nvl(TotalDeposits, 0) + " +
            nAmount + " , TotalWithdrawals = nvl(TotalWithdrawals, 0) + " + nAmount +
            " where UserCode = '" + userCodeText + "' and  CurrencyCode = '" +
            currCodeText + "'";
		}
		else if (ref.equalsIgnoreCase("CashInReject") ) {
			// Rejections reduce the earlier total and move closing cash back the other way.
			sqlStmt1 = "Update UserCurrency Set  TotalWithdrawals= nvl(TotalWithdrawals, 0) - " + nAmount + " , ClosingCash = nvl(ClosingCash, 0) + " + nAmount +
            " where UserCode = '" + userCodeText + "' and  CurrencyCode = '" +
            currCodeText + "'";
		}
		else if (ref.equalsIgnoreCase("DepositeReject") ) {
			sqlStmt1 = "Update UserCurrency Set  TotalDeposits = nvl(TotalDeposits, 0) - " +
            nAmount + " , ClosingCash = nvl(ClosingCash, 0) - " + nAmount +
            " where UserCode = '" + userCodeText + "' and  CurrencyCode = '" +
            currCodeText + "'";
		}
		else if (ref.equalsIgnoreCase("PayReject") ) {
  			sqlStmt1 = "Update UserCurrency Set  TotalWithdrawals = nvl(TotalWithdrawals, 0) - " +
            nAmount + " , ClosingCash = nvl(ClosingCash, 0) + " + nAmount +
            " where UserCode = '" + userCodeText + "' and  CurrencyCode = '" +
            currCodeText + "'";
		}

        try {
            if (dctlr.updateRecord(sqlStmt1) == 0)
                throw new SQLException("Error during updation UserCurrency");
            return (true);
        }
        catch (Exception Err) {
            // Any failure, including zero rows matched, surfaces as an unchecked EJBException
            // carrying only the message.
            throw new EJBException (Err.getMessage());
        }
        finally {
	  dctlr  = null;
        dhome  = null;
        }

}

public Vector checkDisburseTransNo(String bank, String branch) throws Exception{
	String sqlStmt = "";
	RowSet rs;
	Vector lBatchNo;
	DataCtlr dctlr;

  DataCtlrHome dhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dctlr = ((DataCtlrHome)dhome).create();

 ValidatorCtlrHome vhome = (ValidatorCtlrHome)
			EJBHomeCache.getHome("ValidatorCtlr");
 ValidatorCtlr vctlr = (ValidatorCtlr)vhome.create();

    // Picks batches with status A, a type other than D, indicator CSDR and a token number.
    sqlStmt = "Select * from CashTxnbatchHdr where Bank = '" + sqlText(bank) +"'"+
			  " AND Branch = '" + sqlText(branch) + "'"+
			  " AND TxnStatus = 'A'"+
			  " AND TxnType != 'D' "+
			  " AND TxnIndicator = 'CSDR' and tokenno is not null";

	try{
	  rs = dctlr.getRowSet(sqlStmt);
          // An empty result is reported as nothing pending; the rethrow below keeps only the
          // message, as a plain Exception.
          if(!vctlr.valCheckRowSet(rs)){
           throw new Exception("No Transaction Pending for Disbursement");
          }

			lBatchNo = new Vector();
			while(rs.next()){
				lBatchNo.addElement(new Long(rs.getLong("BatchNo")));

			}
	}catch(SQLException e){
		throw new SQLException(e.getMessage());
   }catch(Exception e){
		throw new Exception(e.getMessage());
	}finally {
			rs = null;
	 		dctlr = null;dhome = null;vhome = null;vctlr = null;

	 }

	return lBatchNo;
}



public long addMultiCashRemitTrans(ArrayList txnDetails, ArrayList noteDenoms) throws Exception {
		// Delegates to the three-argument form with a newly created DHash.
		return addMultiCashRemitTrans(txnDetails,noteDenoms, new DHash());
	}

}
