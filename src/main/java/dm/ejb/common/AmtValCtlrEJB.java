/*
 * Validates a proposed deposit or withdrawal amount against one account's balances, limits and
 * scheme settings. The figures come from JDBC row sets the caller has already loaded, plus a few
 * lookups made through the DataCtlr bean. The two public entry points, performAmountValidation and
 * performAmountValidationForAuth, first work out whether the transaction is in local ("L") or
 * foreign ("F") currency, then run the chk methods in a fixed order. Each check throws on failure;
 * a Warning or AmountException becomes a message and a code in two parallel vectors, while any
 * other exception ends the whole run. The row sets are shared and repositioned by every check,
 * which is why the entry points rewind them between calls, and the result is an ArrayList holding
 * the messages at index 0 and the codes at index 1.
 */
package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class AmtValCtlrEJB implements SessionBean {
	public SessionContext EJB_Context = null;
	/**
	 * The two currency codes that getCurrency returns and that every check receives as
	 * strCurrency. Most checks compare them with equalsIgnoreCase. The six-argument
	 * chkMinBalanceChequebook uses equals instead, so there only an upper-case "L" selects the
	 * local balance.
	 */
	private final String LOCAL_CURRENCY_CODE="L";
	private final String FOREIGN_CURRENCY_CODE="F";
  
  /**
   * No per-call state is kept in fields; every check works only on its arguments and on the
   * DataCtlr lookups it makes, so these container callbacks have nothing to set up or release.
   */
  public void ejbCreate() throws Exception {
  }
  public void ejbRemove() {
  }
  public void ejbActivate() {
  }
  public void ejbPassivate() {
  }
  public void setSessionContext(SessionContext context) {
  }

  /**
   * Returns the foreign code when the branch's BaseCurrency differs from the account's
   * CurrencyCode (ignoring case), otherwise the local code. It calls next() on both row sets to
   * prove each has a row, so callers must leave them before the first row. It then leaves both on
   * their first row. A null BaseCurrency makes the comparison throw a NullPointerException.
   */
  public String getCurrency(RowSet rsDebitStructure, RowSet rsDebBranch)throws Exception{
      if(!rsDebitStructure.next())
      throw new Exception("Not A Valid Account Input");
      if(!rsDebBranch.next())
      throw new Exception("Not A Valid Branch Input");
      rsDebitStructure.first();
      rsDebBranch.first();      
     if (!rsDebBranch.getString("BaseCurrency").equalsIgnoreCase(rsDebitStructure.getString("CurrencyCode")))return  this.FOREIGN_CURRENCY_CODE ;    
      else  
          return this.LOCAL_CURRENCY_CODE;
  }
  
  /**
   * Applies only when FREEZECODE is "P": the balance in the transaction currency, less the amount,
   * must not fall below FREEZEAMOUNT. Example: local ledger 1000, amount 800, freeze 300 gives 200
   * < 300, so a Warning is raised. The column reads sit outside the try, so a missing column
   * escapes as a plain exception; only a breach becomes a Warning.
   */
  public boolean chkFreezeAmount(RowSet rsDebitStructure,double dblAmount,String strCurrency,String strTransactionType)throws Exception {
  	rsDebitStructure.first();
  	String strFreezecode=rsDebitStructure.getString("FREEZECODE");
  	double dblFreezeamount=rsDebitStructure.getDouble("FREEZEAMOUNT");
  	// The local and foreign balances are both used signed.
  	// Example: ledger −500 and amount 100 give −600.
  	double dblLocBal=rsDebitStructure.getDouble("LocalLedgerBalance");
  	double dblFrnBal=rsDebitStructure.getDouble("LJRBALFOREIGN");
  	dblLocBal=dblLocBal-dblAmount;
  	dblFrnBal=dblFrnBal-dblAmount;
  	
  	try{

  		// A currency code other than L or F matches neither branch and passes unchecked.
  		if((strCurrency.equalsIgnoreCase(this.LOCAL_CURRENCY_CODE)) && (strFreezecode.equalsIgnoreCase("P")) && (dblLocBal<dblFreezeamount)){
    		throw new Exception("Balance After Transaction Going Below Partial Freeze Amount ");
    	}else if((strCurrency.equalsIgnoreCase(this.FOREIGN_CURRENCY_CODE)) && (strFreezecode.equalsIgnoreCase("P")) && (dblFrnBal<dblFreezeamount)){
    		throw new Exception("Balance After Transaction Going Below Partial Freeze Amount ");
        } 
     }catch(Exception ex){
            throw new Warning(ex.getMessage());
        }
  	return true;
  }

  /**
   * Reports pending shadow balances as a Warning unless the bank's skip parameter from AppParams
   * says otherwise. Any failure inside the try, including a parameter or column lookup error, also
   * surfaces as a Warning carrying that exception's message.
   */
  public boolean chkShadowWarning(RowSet rsDebitStructure,String strTxnType)throws Exception {
	  	boolean result=true;
		double dblShadowBalDebit = 0.0d;
		double dblShadowBalCredit = 0.0d;
		String strSkipShadowBal="N";
		try{
			rsDebitStructure.first();
			String strBank=rsDebitStructure.getString("BANK");
			dblShadowBalDebit = rsDebitStructure.getDouble("SHADOWBALDEBIT");
			dblShadowBalCredit = rsDebitStructure.getDouble("SHADOWBALCREDIT");
			strSkipShadowBal = AppParams.getBankParam(strBank).getSkipShadowBalVal();

			// For a withdrawal with skip flag "N", only the shadow debit is tested. The credit
			// branch runs when that condition fails, but it also requires flag "N", so shadow
			// credit is in effect tested only for non-withdrawals. A null flag disables both
			// tests. Example: deposit, flag N, shadow credit 250 gives the message with "250.0" in
			// it.
			if (strTxnType.equalsIgnoreCase("W") && strSkipShadowBal != null && strSkipShadowBal.equalsIgnoreCase("N")){
				if (dblShadowBalDebit > 0.0)throw new Exception("There is Shadow debit Balance " + dblShadowBalDebit + " For This Account");
			} else if (dblShadowBalCredit > 0.0 && strSkipShadowBal != null && strSkipShadowBal.equalsIgnoreCase("N")){
				throw new Exception("There is Shadow Credit Balance "+ dblShadowBalCredit + " For This Account");
			}
		} catch(Exception ex){
			throw new Warning(ex.getMessage());
		}
		return result;
  }// end chkShadowWarning()

  /**
   * For withdrawals from accounts whose ModuleTypes product type is "DL", compares the amount with
   * the available balance when rsProduct's PRODUCTTYPE is "TL": local amounts against LklAvailBal,
   * foreign ones against AvlblBalFrgn. Each failing step throws a plain exception whose text the
   * outer catch turns into a Warning. The boolean is true only for non-withdrawal types; a
   * withdrawal that passes returns false.
   */
  public boolean chkClearBalanceTD(RowSet rsDebitStructure,RowSet rsProduct,double dblAmount,String strTxnType,String strCurrency)throws Exception {
  	String module="";
    String TL="TL";
    String L="L";
    String F="F";
    double dblLocBal=0.00;
    double dblFrnBal=0.00;
    double dblCrLocBal=0.00;
    double dblCrFrnBal=0.00;
    boolean result=false;
  	try{
  		if(strTxnType.equalsIgnoreCase("W")){
  			// getProductType rewinds and scans the row set itself and leaves it on the first row;
  			// the explicit first() below re-checks that a row exists.
  			rsDebitStructure.beforeFirst();
  			module=getProductType(rsDebitStructure);
  			if(module.equalsIgnoreCase("DL")) {
          try{
            if(!rsDebitStructure.first()){
              throw new Exception();
            }
          }catch(Exception e){
            throw new Exception("Not A Valid Account Input");
          }
          try{
            // rsProduct must be positioned before its first row, because next() is the existence
            // test here; an empty product row set yields the 'Product Type Not present' message.
            if(!rsProduct.next()){
              throw new Exception("No new Record");
            }
          }catch(Exception e){
            throw new Exception("Product Type Not present For Entered Module Code ");
          }
          rsProduct.first();
          rsDebitStructure.first();
          String strType="";
          try{
            strType=rsProduct.getString("PRODUCTTYPE");
          }catch(Exception e){
            throw new Exception("Product Type Not present For Entered Module Code ");
          }
          try{
            dblLocBal=rsDebitStructure.getDouble("LklAvailBal");
          }catch(Exception e){
            throw new Exception("LklAvailBal Not present For Entered Account");
          }
          try{
            dblFrnBal=rsDebitStructure.getDouble("AvlblBalFrgn");
          }catch(Exception e){
            throw new Exception("AvlblBalFrgn Not present For Entered Account");
          }


    				// Example: a local TL withdrawal of 700 with LklAvailBal 500 fails. An amount
    				// equal to the balance passes because the test is strictly greater, and any
    				// PRODUCTTYPE other than TL skips both tests.
    				if (strType.equalsIgnoreCase(TL) && strCurrency.equalsIgnoreCase(L)){
	        			if (dblAmount > dblLocBal){
	        				throw new Exception("Trans Amount Exceeds Clear Balance");
	          			}
	      		}else if (strType.equalsIgnoreCase(TL) && strCurrency.equalsIgnoreCase(F)){
	        			if (dblAmount > dblFrnBal){
	        				throw new Exception("Trans Amount Exceeds Clear Balance");
	          			}
	      		}
  				}
			} else {
        result=true;
			}
          }catch(Exception ex){
            throw new Warning(ex.getMessage());
          }
	return result;
  }// end chkClearBalanceTD()

  public boolean chkClearBalanceLoan(RowSet rsDebitStructure,RowSet rsDebBranch,double dblAmount,String strTxnType,String strCurrency)throws Exception{
	    return true;
	}// end chkClearBalanceLoan()

  /**
   * For withdrawals, the ledger balance left after the debit must stay at or above a minimum that
   * depends on whether the account holds cheque books. MINBALWITHCHQBK applies when
   * NOOFCHEQUEBOOKS is positive, MINBALWOCHQBK when it is zero, both read from the first row of
   * rsDebBranch. Failures become Warnings; other transaction types return true without reading
   * anything.
   */
  public boolean chkMinBalanceChequebook(RowSet rsDebitStructure,RowSet rsDebBranch,double dblAmount,String strTxnType)throws Exception {
  	double dblLocBal=0.00d;
  	double dblMinBalChq=0.00d;
  	double dblMinBalNoChq=0.00d;
  	long lngNoChq=0;
    boolean result = true;
    
  	try{
  		if(strTxnType.equalsIgnoreCase("W")){
  			rsDebBranch.first();
  			rsDebitStructure.first();
  		  try{
        dblMinBalChq=rsDebBranch.getDouble("MINBALWITHCHQBK");
  		  dblMinBalNoChq=rsDebBranch.getDouble("MINBALWOCHQBK");
      	}catch(Exception e){
          throw new Exception("Min Balance with Cheque Book Not present For Entered Module Code ");
        }
          try{
          lngNoChq=rsDebitStructure.getLong("NOOFCHEQUEBOOKS");
          dblLocBal=rsDebitStructure.getDouble("LOCALLEDGERBALANCE");
        }catch(Exception e){
          throw new Exception("dblLclLedbal Not present For Entered Account");
        }


  			// Example: ledger 5000, amount 4500, two cheque books, minimum 1000 gives 500 < 1000,
  			// so the with-cheque-book message is thrown. A negative cheque book count matches
  			// neither test.
  			if ((lngNoChq > 0) && (dblLocBal - dblAmount < dblMinBalChq)){
  				throw new Exception("Trans amount Exceeds min balance with chequbook");
  			}

  			if (((lngNoChq == 0)&(dblLocBal - dblAmount < dblMinBalNoChq))){
          throw new Exception("Trans amount Exceeds min balance without chequbook");
  			}
  		}
  	}catch(Exception ex){
        throw new Warning(ex.getMessage());
  	}
	return result;
  }// end chkMinBalanceChequebook()

  /**
   * Same minimum-balance rule, limited to accounts whose rsProduct ProductType is exactly "DD"
   * (case-sensitive). It uses the foreign ledger LjrBalForeign whenever strCurrency is not exactly
   * "L". The entry points pass rsDebitProduct as rsDebBranch and rsCustTrnDetail as rsProduct, so
   * the minimums come from the product row and the type from the transaction detail.
   */
  public boolean chkMinBalanceChequebook(RowSet rsDebitStructure,RowSet rsDebBranch,RowSet rsProduct,double dblAmount,String strTxnType,String strCurrency)throws Exception {
  	double dblLocBal=0.00d;
  	double dblFrnBal=0.00d;
    double dblCrLocBal=0.00d;
    double dblCrFrnBal=0.00d;
  	double dblMinBalChq=0.00d;
  	double dblMinBalNoChq=0.00d;
  	long lngNoChq=0;
    boolean result = true;

  	try{
  		if(strTxnType.equalsIgnoreCase("W")){
  			rsDebBranch.first();
  			rsDebitStructure.first();
        rsProduct.first();
        if(rsProduct.getString("ProductType").equals("DD")){
    	      try{
              dblMinBalChq=rsDebBranch.getDouble("MINBALWITHCHQBK");
              dblMinBalNoChq=rsDebBranch.getDouble("MINBALWOCHQBK");
          }catch(Exception e){
              throw new Exception("Min Balance with Cheque Book Not present For Entered Module Code ");
          }
          try{
              lngNoChq=rsDebitStructure.getLong("NOOFCHEQUEBOOKS");
              dblLocBal=rsDebitStructure.getDouble("LOCALLEDGERBALANCE");
  			      dblFrnBal=rsDebitStructure.getDouble("LjrBalForeign");
          }catch(Exception e){
              throw new Exception("dblLclLedbal Not present For Entered Account");
          }


  			   // Example: a foreign withdrawal of 300 with LjrBalForeign 800, no cheque books and
  			   // MINBALWOCHQBK 600 gives 500 < 600, which raises the without-cheque-book message.
  			   if (strCurrency.equals(this.LOCAL_CURRENCY_CODE )){
    				if ((lngNoChq > 0) && (dblLocBal - dblAmount < dblMinBalChq)){
                throw new Exception("Trans amount Exceeds min balance with chequbook");
    				}//end if

    				if (((lngNoChq == 0)&(dblLocBal - dblAmount < dblMinBalNoChq))){
              throw new Exception("Trans amount Exceeds min balance without chequbook");
    				}//end if
  			   }else{
    				if ((lngNoChq > 0) && (dblFrnBal - dblAmount < dblMinBalChq)){
    				  throw new Exception("Trans amount Exceeds min balance with chequbook");
    				}//end if
    				if (((lngNoChq == 0)&(dblFrnBal - dblAmount < dblMinBalNoChq))){
              throw new Exception("Trans amount Exceeds min balance without chequbook");
    				}//end if(((lngNoChq == 0)&(dblFrnBal - dblAmount < dblMinBalNoChq))){
  			   }//end else
  		  }//end if
      }//end if
  	}catch(Exception ex){
        throw new Warning(ex.getMessage());
  	}
	return result;
  }//end chkMinBalanceChequebook

  /**
   * Checks that a teller withdrawal does not exceed the cash the user holds. Flags come from the
   * user, branch, product and account row sets. When cash-on-hand and teller handling apply, the
   * user's ClosingCash for the relevant currency is fetched from UserCurrency and must be at least
   * the amount. The flag i records whether that row was fetched; at 0 the method returns true
   * without comparing. Every exception inside the try, including a missing UserCurrency row, is
   * rethrown as a Warning.
   */
  public boolean chkUserCashOnhand(RowSet rsDebitStructure,RowSet rsDebitProduct,RowSet rsDebBranch,RowSet rsUser,double dblAmount,String strCurrencyCode,String strTxnType)throws Exception {
  	double dblNewCOhnd=0.00d;
  	double dblCashOnHandLimit=0.00d;
    boolean result = true;
    int i=1;

  	String strUser="";
    String strBaseCurrencyCode="";
    String strCashOnhndImplemented="";
    String strCurrencyCode1="";
    String strAcCrCode="";
    String strTellerImplemented="";
    String strAllowTeller="";
  	double dblLimit=0.00d;
    String strQry="";
    String strTemp="";
    String strMultiCurrency = "";
    String strSQL = "";
    
  	// The DataCtlr bean is created before the try, so a lookup or create failure escapes as a
  	// plain exception rather than a Warning.
  	DataCtlrHome objDataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
  	DataCtlr objDataCtlr =objDataCtlrHome.create();

  	try{
  		if(strTxnType.equalsIgnoreCase("W")){
  			rsDebitProduct.beforeFirst();
  			rsDebitStructure.beforeFirst();
  			rsUser.beforeFirst();
  			rsDebBranch.beforeFirst();
  			// These loops keep the values of the last row of each row set; the later first() reads
  			// assume one row per set, in which case that is the same row. The product row set, in
  			// contrast, is read only at its first row.
  			while(rsUser.next()){
          strUser=rsUser.getString("USERCODE");
  			  dblLimit=rsUser.getDouble("Basecurrencylimit");
          strMultiCurrency = rsUser.getString("multicurrency");
        }
  			while(rsDebBranch.next()){
          strBaseCurrencyCode=rsDebBranch.getString("BASECURRENCY");
    			strCashOnhndImplemented=rsDebBranch.getString("Cshmdlimplmntd");
    			strTellerImplemented=rsDebBranch.getString("Tellerimplemented");
        }
  			if(rsDebitProduct.next()){
    			strAllowTeller=rsDebitProduct.getString("ALLOWTELLER");
    		}
  			while(rsDebitStructure.next()){
          strAcCrCode=rsDebitStructure.getString("CURRENCYCODE");
        }

    		String strAlias = "";
      		double dblClosingCash = 0.0;
          	// Local currency requires the cash-module, teller and product teller flags all to be
          	// exactly "Y" and Basecurrencylimit to be positive; the user's row for the branch's
          	// base currency is then read.
          	if (strCurrencyCode.equalsIgnoreCase("L")){
          		if(strCashOnhndImplemented.equals("Y") && strTellerImplemented.equals("Y") && strAllowTeller.equals("Y") && dblLimit>0){
          			strSQL = "Select ClosingCash,CURRENCYLIMIT  From UserCurrency " +
    								 "where UserCode=" + "'"+escapeLiteral(strUser)+"'"+ " AND CurrencyCode=" +"'"+escapeLiteral(strBaseCurrencyCode)+"'";
    					RowSet rsDebTemp=objDataCtlr.getRowSet(strSQL);

              try{
                // An empty UserCurrency result throws here, and the catch replaces it with a 'no
                // record found' message that the outer handler turns into a Warning. When several
                // rows match, the loop below keeps the last one's values.
                if(!rsDebTemp.next()){
                  throw new Exception();
                }
              }catch(Exception e){
                throw new Exception("\n no record found for UserCode\n"+e.getMessage());
              }rsDebTemp.beforeFirst();
              while (rsDebTemp.next()) {
                dblClosingCash = rsDebTemp.getDouble("CLOSINGCASH");
                dblLimit = rsDebTemp.getDouble("CURRENCYLIMIT");
              }//End while
          	}
            else {
              // i = 0 marks that no cash row was fetched, so the comparison block below is
              // skipped.
              i=0;
          	}
          }else if(strCashOnhndImplemented.equals("Y") && strTellerImplemented.equals("Y") && strAllowTeller.equals("Y") && strMultiCurrency.equals("Y")){
            // Foreign currency needs the same flags plus the user's multicurrency flag "Y". The
            // lookup then uses the account's own currency code rather than the branch base
            // currency.
            strSQL = "Select ClosingCash,CURRENCYLIMIT From UserCurrency " +
                     "where UserCode=" + "'"+escapeLiteral(strUser)+"'"+ " AND CurrencyCode=" +"'"+escapeLiteral(strAcCrCode)+"'";
          RowSet rsDebTemp=objDataCtlr.getRowSet(strSQL);
          try{
            if(!rsDebTemp.next()){
              throw new Exception();
            }
          }catch(Exception e){
            throw new Exception("\n no record found for UserCode\n"+e.getMessage());
          }rsDebTemp.beforeFirst();
          while (rsDebTemp.next()) {
              dblClosingCash = rsDebTemp.getDouble("CLOSINGCASH");
              dblLimit = rsDebTemp.getDouble("CURRENCYLIMIT");
          }
        }else{
          i=0;
        }
          
  			// Rewinds to the first rows so the flags can be read again for the final test. At this
  			// point dblLimit holds CURRENCYLIMIT from UserCurrency, while dblNewCOhnd will hold
  			// the user's Basecurrencylimit.
  			rsDebitProduct.first();
        rsDebBranch.first();
        rsUser.first();

        if(i==0){
          return result;
        }else{
          strTemp=rsDebitProduct.getString("ALLOWTELLER");
		      strQry=rsDebBranch.getString("TELLERIMPLEMENTED");
          dblNewCOhnd=rsUser.getDouble("BASECURRENCYLIMIT");
          strMultiCurrency = rsUser.getString("MULTICURRENCY");

          // Example: ClosingCash 2000 and amount 2500 raise 'Trans amount Exceeds Cash On Hand Of
          // The user'. The local test needs Basecurrencylimit to be positive; the foreign test
          // needs the fetched CURRENCYLIMIT to be positive.
          if(strCurrencyCode.equalsIgnoreCase("L")){
            if(strCashOnhndImplemented.equalsIgnoreCase("Y") &strQry.equalsIgnoreCase("Y")& strTemp.equalsIgnoreCase("Y") & dblNewCOhnd > 0){
              if(dblClosingCash < dblAmount){
                throw new Exception("Trans amount Exceeds Cash On Hand Of The user");
              }
            }//End if strCashOnhndImplemented
          }else{
        	if(strCashOnhndImplemented.equalsIgnoreCase("Y") &strQry.equalsIgnoreCase("Y")& strTemp.equalsIgnoreCase("Y") & 
        	strMultiCurrency.equalsIgnoreCase("Y") &dblLimit > 0){
                if(dblClosingCash < dblAmount){
                	throw new Exception("Trans amount Exceeds Cash On Hand Of The user");
        	    }
	        }//End if strCashOnhndImplemented
	      }//end if
		}
  		}
  	}catch(Exception ex){
        throw new Warning(ex.getMessage());
  	}finally{
    	objDataCtlr = null;
	    objDataCtlrHome = null;
  	}
	return result;
  }// end chkUserCashOnhand()

  /**
   * For withdrawals from "DD" accounts with no held funds, checks the amount against ledger
   * balance plus the ad hoc limit in the transaction currency. When FREEZEAMOUNT plus
   * EARMARKEDFUNDS is non-zero the test is skipped here and left to chkInsufficientBalEarMarked.
   * Every exception raised inside, including getProductType lookup failures, is rethrown as an
   * AmountException with code "002".
   */
  public boolean chkInsufficientBal(RowSet rsDebitStructure,double dblAmount,String strTxnType,String strCurrency)throws Exception {
  	double dblLocBal=0.00;
  	double dblFrnBal=0.00;
  	double dblAdhocBal=0.00;
  	double dblFreezeBal=0.00;
  	double dblEarMarkBal=0.00;
  	double dblLocTemp=0.00;
  	double dblFrnTemp=0.00;
    double dblCrLocBal=0.00;
  	double dblCrFrnBal=0.00;
    String L=this.LOCAL_CURRENCY_CODE;
    String F=this.FOREIGN_CURRENCY_CODE;
    String strModuleCode = "";
    boolean result=true;

  	try{
  		if(strTxnType.equalsIgnoreCase("W")){
  			rsDebitStructure.first();
  			strModuleCode = getProductType(rsDebitStructure);
    		if(strModuleCode.equalsIgnoreCase("DD")){
    			rsDebitStructure.first();
		      try{
            dblLocBal=rsDebitStructure.getDouble("LocalLedgerBalance");
			    }catch(Exception e){
            throw new Exception("LocalLedgerBalance Not present For Entered Accont");
          }
        try{
          dblFrnBal=rsDebitStructure.getDouble("LjrBalForeign");
        }catch(Exception e){
          throw new Exception("LjrBalForeign Not present For Entered Accont");
        }
        try{
          dblAdhocBal=rsDebitStructure.getDouble("ADHOCLIMIT");
        }catch(Exception e){
          throw new Exception("ADHOCLIMIT Not present For Entered Accont");
        }
        try{
          dblFreezeBal=rsDebitStructure.getDouble("FREEZEAMOUNT");
        }catch(Exception e){
          throw new Exception("FREEZEAMOUNT Not present For Entered Accont");
        }
        try{
          dblEarMarkBal=rsDebitStructure.getDouble("EARMARKEDFUNDS");
        }catch(Exception e){
          throw new Exception("EARMARKEDFUNDS Not present For Entered Accont");
        }
        
        // Example: ledger 800, ad hoc 200 and no holds give a limit of 1000, so a local amount of
        // 1100 fails and 1000 passes. dblEarMarkBal is reused to hold the combined freeze and
        // earmark total.
        dblLocTemp=dblLocBal+dblAdhocBal;
        dblEarMarkBal=dblFreezeBal+dblEarMarkBal;
        dblFrnTemp=dblFrnBal+dblAdhocBal;
        if (strCurrency.equalsIgnoreCase(L) && dblAmount > dblLocTemp && dblEarMarkBal==0 ){
          throw new Exception("Insufficiant Balance in Account");
        }else if (strCurrency.equalsIgnoreCase(F) && dblAmount > dblFrnTemp && dblEarMarkBal==0){
          throw new Exception("Insufficiant Balance in Account");
        }
       }
     }
    }catch(Exception ex){
      throw new AmountException(ex.getMessage(),"002");
    }

	return result;
  }// end chkInsufficientBal()

  /**
   * Complements chkInsufficientBal: it runs only when freeze plus earmark is positive, and
   * subtracts those holds from ledger balance plus ad hoc limit. Breaches, and any exception
   * raised inside, become AmountException code "003".
   */
  public boolean chkInsufficientBalEarMarked(RowSet rsDebitStructure,double dblAmount,String strTxnType,String strCurrency)throws Exception {
  	double dblLocBal=0.00;
  	double dblFrnBal=0.00;
  	double dblAdhocBal=0.00;
  	double dblFreezeBal=0.00;
  	double dblEarMarkBal=0.00;
  	double dblLocTemp=0.00;
  	double dblFrnTemp=0.00;
  	double dblCrLocBal=0.00;
  	double dblCrFrnBal=0.00;
  	double dblLocTemp1=0.00;
  	double dblFrnTemp1=0.00;
    double dblCrLocTemp=0.00;
  	double dblCrFrnTemp=0.00;

  	String strModuleCode = "";
  	String L=this.LOCAL_CURRENCY_CODE;
    String F=this.FOREIGN_CURRENCY_CODE;
    boolean result=true;

  	try{
  		if(strTxnType.equalsIgnoreCase("W")){
  			rsDebitStructure.first();
  			strModuleCode = getProductType(rsDebitStructure);
  			if(strModuleCode.equalsIgnoreCase("DD")){
          try{
  				  dblLocBal=rsDebitStructure.getDouble("LocalLedgerBalance");
          }catch(Exception e){
            throw new Exception("LocalLedgerBalance Not present For Entered Accont");
          }
          try{
  				  dblFrnBal=rsDebitStructure.getDouble("LjrBalForeign");
          }catch(Exception e){
            throw new Exception("LjrBalForeign Not present For Entered Accont");
          }
		      try{
    				dblAdhocBal=rsDebitStructure.getDouble("ADHOCLIMIT");
          }catch(Exception e){
            throw new Exception("ADHOCLIMIT Not present For Entered Accont");
          }
          try{
            dblFreezeBal=rsDebitStructure.getDouble("FREEZEAMOUNT");
          }catch(Exception e){
            throw new Exception("FREEZEAMOUNT Not present For Entered Accont");
          }
          try{
            dblEarMarkBal=rsDebitStructure.getDouble("EARMARKEDFUNDS");
          }catch(Exception e){
            throw new Exception("EARMARKEDFUNDS Not present For Entered Accont");
          }

        	// Example: ledger 1000, ad hoc 0, freeze 100, earmark 200 leave 700 usable, so a local
        	// withdrawal of 800 fails. A negative combined hold total is tested neither here nor
        	// in chkInsufficientBal.
        	dblLocTemp=dblLocBal+dblAdhocBal;
        	dblEarMarkBal=dblFreezeBal+dblEarMarkBal;
            dblLocTemp1=dblLocTemp-dblEarMarkBal;
          	dblFrnTemp=  dblFrnBal+dblAdhocBal;
          	dblFrnTemp1=  dblFrnTemp-dblEarMarkBal;

          	if (strCurrency.equalsIgnoreCase(L)&& dblAmount > dblLocTemp1 && dblEarMarkBal >0){
            	throw new Exception("Insufficiant Balance Due to Ear Marked Fund ");
          	}else  if (strCurrency.equalsIgnoreCase(F)&& dblAmount > dblFrnTemp1 && dblEarMarkBal >0){
        		throw new Exception("Insufficiant Balance Due to Ear Marked Fund ");
          	}
    		}
    	}
    }catch(Exception ex){
      throw new AmountException(ex.getMessage(),"003");
    }
	return result;
  }// end chkInsufficientBalEarMarked()

  /**
   * For "DD" withdrawals, flags an amount that fits inside the ledger-based limit but not inside
   * the available (cleared) balance. Two limits are derived: ledger plus ad hoc minus freeze and
   * earmark, and LklAvailBal or AvlblBalFrgn plus ad hoc. Errors, including a missing column,
   * surface as AmountException code "004".
   */
  public boolean chkClearBalance(RowSet rsDebitStructure,double dblAmount,String strTxnType,String strCurrency)throws Exception {

  	double dblLocBal=0.00d;
  	double dblFrnBal=0.00d;
  	double dblAdhocBal=0.00d;
  	double dblFreezeBal=0.00d;
  	double dblEarMarkBal=0.00d;
  	double dblLocTemp=0.00d;
  	double dblFrnTemp=0.00d;
  	double dblCrLocBal=0.00d;
  	double dblCrFrnBal=0.00d;
  	double dblLocTemp1=0.00d;
  	double dblFrnTemp1=0.00d;
    double dblCrLocTemp=0.00d;
  	double dblCrFrnTemp=0.00d;
    double dblLocBal1=0.00d;
  	double dblFrnBal1=0.00d;

  	String strModuleCode = "";
  	String L=this.LOCAL_CURRENCY_CODE;
    String F=this.FOREIGN_CURRENCY_CODE;
    boolean result=true;

  	try{
  		if(strTxnType.equalsIgnoreCase("W")){
  			rsDebitStructure.first();
  			strModuleCode = getProductType(rsDebitStructure);
  			if(strModuleCode.equalsIgnoreCase("DD")){
  				dblLocBal=rsDebitStructure.getDouble("LOCALLEDGERBALANCE");
  				dblFrnBal=rsDebitStructure.getDouble("LjrBalForeign");
  				dblAdhocBal=rsDebitStructure.getDouble("ADHOCLIMIT");
  				dblFreezeBal=rsDebitStructure.getDouble("FREEZEAMOUNT");
  				dblEarMarkBal=rsDebitStructure.getDouble("EARMARKEDFUNDS");
  				dblLocBal1=rsDebitStructure.getDouble("LklAvailBal");
  				dblFrnBal1=rsDebitStructure.getDouble("AvlblBalFrgn");

  				dblLocTemp1=dblLocBal1+dblAdhocBal;
  				dblFrnTemp1=dblFrnBal1+dblAdhocBal;

  				dblLocBal=dblLocBal+dblAdhocBal;
		        dblLocTemp=dblLocBal - (dblFreezeBal + dblEarMarkBal);

          	    dblFrnBal=dblFrnBal+dblAdhocBal;
          	    dblFrnTemp=dblFrnBal - (dblFreezeBal + dblEarMarkBal);

          	    // Example: ledger 1000, ad hoc 0, holds 0, available 600 give a ledger limit of
          	    // 1000 and a clear limit of 600, so 800 fails. An amount of 1000 or more is not
          	    // reported here because the first comparison is strict.
          	    if (strCurrency.equalsIgnoreCase(L)&& dblAmount < dblLocTemp && dblAmount > dblLocTemp1 )
          	    throw new Exception(" Amount exceeds Clear Balance");
    			else if (strCurrency.equalsIgnoreCase(F)&& dblAmount < dblFrnTemp && dblAmount > dblFrnTemp1 )
    			throw new Exception(" Amount exceeds Clear Balance");
    		}
    	}
    }catch(Exception ex){
      throw new AmountException(ex.getMessage(),"004");
    }

	return result;
  }// end chkClearBalance()

  /**
   * For withdrawals from "DL" accounts, the usable limit is the smaller of DRAWINGPOWER and
   * LIMITSANCTIONED, plus the available balance in the transaction currency, minus freeze and
   * earmarked funds. Missing columns and breaches both become AmountException code "005".
   */
  public boolean chkDrawingPower(RowSet rsDebitStructure,double dblAmount,String strTxnType,String strCurrency)throws Exception {
  	double dblLocAvlBal=0.00d;
  	double dblFrnAvlBal=0.00d;
  	double dblFreezeBal=0.00d;
  	double dblEarMarkBal=0.00d;
  	double dblAvlLocDawingPower=0.00d;
  	double dblAvlFrnDawingPower=0.00d;
  	double dblLocBal=0.00d;
  	double dblFrnBal=0.00d;
  	double dblDrawingPower=0.00d;
  	double dblSanctionedPower=0.00d;
  	String strModuleCode = "";
  	String L=this.LOCAL_CURRENCY_CODE;
    String F=this.FOREIGN_CURRENCY_CODE;
    boolean result=true;

  	try{
  		if(strTxnType.equalsIgnoreCase("W")){
		  	rsDebitStructure.beforeFirst();
  			strModuleCode = getProductType(rsDebitStructure);
  			if(strModuleCode.equalsIgnoreCase("DL")){
  				rsDebitStructure.first();
          try{
            dblFreezeBal=rsDebitStructure.getDouble("FREEZEAMOUNT");
          }catch(Exception e){
            throw new Exception("FREEZEAMOUNT Not present for Entered Account Number");
          }
          try{
            dblEarMarkBal=rsDebitStructure.getDouble("EARMARKEDFUNDS");
          }catch(Exception e){
            throw new Exception("EARMARKEDFUNDS Not present for Entered Account Number");
          }
          try{
            dblLocAvlBal=rsDebitStructure.getDouble("LklAvailBal");
          }catch(Exception e){
            throw new Exception("LklAvailBal Not present for Entered Account Number");
          }
          try{
            dblFrnAvlBal=rsDebitStructure.getDouble("AvlblBalFrgn");
          }catch(Exception e){
            throw new Exception("AvlblBalFrgn Not present for Entered Account Number");
          }
          try{
            dblDrawingPower=rsDebitStructure.getDouble("DRAWINGPOWER");
          }catch(Exception e){
            throw new Exception("DRAWINGPOWER Not present for Entered Account Number");
          }
          try{
            dblSanctionedPower=rsDebitStructure.getDouble("LIMITSANCTIONED");
          }catch(Exception e){
            throw new Exception("LIMITSANCTIONED Not present for Entered Account Number");
          }

        // When the two limits are equal, the else branch adds the sanctioned limit, which is the
        // same value. Example: drawing power 5000, sanctioned 8000, LklAvailBal -1000, holds 500
        // give 5000 - 1000 - 500 = 3500, so a local 4000 fails.
        if(dblDrawingPower < dblSanctionedPower)
        dblAvlLocDawingPower=dblDrawingPower+dblLocAvlBal;
        else
		{
		dblAvlLocDawingPower=dblSanctionedPower+dblLocAvlBal;
		}

        if(dblDrawingPower < dblSanctionedPower)
        dblAvlFrnDawingPower=dblDrawingPower+dblFrnAvlBal;
        else
		{
		dblAvlFrnDawingPower=dblSanctionedPower+dblFrnAvlBal;
		}

    dblAvlLocDawingPower=dblAvlLocDawingPower-(dblFreezeBal+dblEarMarkBal);
    dblAvlFrnDawingPower=dblAvlFrnDawingPower-(dblFreezeBal+dblEarMarkBal);

		if (strCurrency.equalsIgnoreCase(L)){
			if (dblAmount > dblAvlLocDawingPower){
				throw new Exception("Transaction amount Exceeds Drwaing Power");
			}
		}else if (strCurrency.equalsIgnoreCase(F)){
			if (dblAmount > dblAvlFrnDawingPower){
				throw new Exception("Transaction amount Exceeds Drwaing Power");
			}
		}
  }
	}
  }catch(Exception ex){
    throw new AmountException(ex.getMessage(),"005");
  }

	return result;
 }// end chkDrawingPower()

  /**
   * Like chkDrawingPower, but ADHOCLIMIT is added to both drawing power and sanctioned limit
   * before the smaller is chosen. Breaches and missing columns become AmountException code "006".
   */
  public boolean chkDrawingPowerAdhoc(RowSet rsDebitStructure,double dblAmount,String strTxnType,String strCurrency) throws Exception {
	  double dblDrawingPower = 0.00d;
	  double dblAdhocPower = 0.00d;
	  double dblSanctionedPower = 0.00d;
	  double dblFreezeBal = 0.00d;
	  double dblEarMarkBal = 0.00d;
	  double dblLocalBal = 0.00d;
	  double dblForgnBal = 0.00d;
	  double dblTemp1 = 0.00d;
	  double dblTemp2 = 0.00d;
	  String strModuleCode = "";
	  String L=this.LOCAL_CURRENCY_CODE;
	  String F=this.FOREIGN_CURRENCY_CODE;
	  boolean result = true;

	  try{
        if(strTxnType.equalsIgnoreCase("W")){
            rsDebitStructure.first();
            strModuleCode = getProductType(rsDebitStructure);
            if(strModuleCode.equalsIgnoreCase("DL")){
                try{
                  dblDrawingPower = rsDebitStructure.getDouble("DRAWINGPOWER");
                }catch(Exception e){
                  throw new Exception("DRAWINGPOWER Not present for Entered Account Number");
                }
                try{
                  dblAdhocPower = rsDebitStructure.getDouble("ADHOCLIMIT");
                }catch(Exception e){
                  throw new Exception("ADHOCLIMIT Not present for Entered Account Number");
                }
                try{
                  dblSanctionedPower = rsDebitStructure.getDouble("LIMITSANCTIONED");
                }catch(Exception e){
                  throw new Exception("LIMITSANCTIONED Not present for Entered Account Number");
                }
                try{
                  dblFreezeBal = rsDebitStructure.getDouble("FREEZEAMOUNT");
                }catch(Exception e){
                  throw new Exception("FREEZEAMOUNT Not present for Entered Account Number");
                }
                try{
                  dblEarMarkBal = rsDebitStructure.getDouble("EARMARKEDFUNDS");
                }catch(Exception e){
                  throw new Exception("EARMARKEDFUNDS Not present for Entered Account Number");
                }
                try{
                  dblLocalBal=rsDebitStructure.getDouble("LklAvailBal");
                }catch(Exception e){
                  throw new Exception("LklAvailBal Not present for Entered Account Number");
                }
                try{
                  dblForgnBal = rsDebitStructure.getDouble("AvlblBalFrgn");
                }catch(Exception e){
                  throw new Exception("AvlblBalFrgn Not present for Entered Account Number");
                }

	    			dblDrawingPower = dblDrawingPower + dblAdhocPower;
	    			dblSanctionedPower = dblSanctionedPower + dblAdhocPower;
	    			dblEarMarkBal = dblFreezeBal + dblEarMarkBal;
				
                	// Example: drawing power 5000, ad hoc 1000, sanctioned 8000 give 6000 against
                	// 9000. With LklAvailBal -1000 and holds 500 the limit is 4500, so a local
                	// 4000 passes here but fails chkDrawingPower (3500). Both checks run, so a
                	// caller may collect either message alone or both.
                	if(dblDrawingPower < dblSanctionedPower){
                  		dblLocalBal = dblDrawingPower + dblLocalBal;
                  		dblForgnBal = dblDrawingPower + dblForgnBal;
                	}else {
                  		dblLocalBal = dblSanctionedPower + dblLocalBal;
                  		dblForgnBal = dblSanctionedPower + dblForgnBal;
                	}
					dblTemp1 = dblLocalBal - dblEarMarkBal;
					dblTemp2 = dblForgnBal - dblEarMarkBal;

                	if (strCurrency.equalsIgnoreCase(L) && dblAmount > dblTemp1){
                  		throw new Exception("Transaction amount Exceeds Drawing Power + Adhoc Limit");
                	}else if (strCurrency.equalsIgnoreCase(F) && dblAmount > dblTemp2){
                  		throw new Exception("Transaction amount Exceeds Drawing Power + Adhoc Limit");
                	}

            }//end if
        }//end if
	  }catch(Exception ex){
        throw new AmountException(ex.getMessage(),"006");
      }//end catch

	  return result;
  }// end chkDrawingPowerAdhoc()

  /**
   * Caps a single local-currency withdrawal at MaxCashPayable when that value is positive; zero or
   * negative means no cap, and foreign amounts are never capped. The entry points pass rsCrBranch
   * and dblPayingAmount, so the cap is read from that row set's first row. Failures become
   * Warnings.
   */
  public boolean chkMaxCashPayable(RowSet rsDebitStructure,double dblAmount,String strTxnType,String strCurrency)throws Exception {
  	double dblMaxCashPayable=0.00d;
  	String L=this.LOCAL_CURRENCY_CODE;
    boolean result = true;

  	try{
    	if(strTxnType.equalsIgnoreCase("W")){
  			rsDebitStructure.first();
  			try{
          dblMaxCashPayable=rsDebitStructure.getDouble("MaxCashPayable");
        }catch(Exception e){
          throw new Exception("MaxCashPayable Not present for Entered Account Number");
        }

        if (strCurrency.equalsIgnoreCase(L) && dblAmount > dblMaxCashPayable){
          if(dblMaxCashPayable >0){
            throw new Exception("Trans Amount Exceeding Max Cash Withdrawal Allowed For One Transaction");
          }
        }

      }
    }catch(Exception ex){
        throw new Warning(ex.getMessage());
    }
	return result;
  }// end chkMaxCashPayable()

  /**
   * Decides whether a withdrawal may overdraw into a temporary overdraft. rsDebitStructure is only
   * repositioned; account figures come from rsDebitStructure1, and DAILYDEPOSIT and TODAllowed
   * from rsDebitStructure2. The entry points pass rsCrBranch, rsDebitStructure and rsDebitProduct
   * in that order. There is no outer catch, so every breach is a plain exception that the entry
   * points rethrow, ending validation.
   */
  public boolean chkTODAllowed(RowSet rsDebitStructure, RowSet rsDebitStructure1,RowSet rsDebitStructure2,
  	double dblAmount, String strTxnType, String strCurrency)throws Exception {

  	RowSet rsScheme = null;
  	String strModuleCode = "";
  	double dblAdhocBal=0.00;
  	double dblFreezeBal=0.00;
  	double dblEarMarkBal=0.00;
  	double dblLocBal=0.00;
  	double dblFrnBal=0.00;
  	double dblLocTemp=0.00;
  	double dblFrnTemp=0.00;
  	double dblInstallmntAmt=0.00d;
  	double dblPrinmtLocAmt=0.00d;
  	double dblPramtFrgnAmt=0.00d;
  	double dblNoInstall=0.00d;
  	double dblLclBal=0.00d;
  	double dblFrnBal1=0.00d;
  	double dblCrLocBal=0.00d;
  	double dblCrFrnBal=0.00d;
  	double dblLocTemp1=0.00d;
  	double dblFrnTemp1=0.00d;
  	double dblLocBal1=0.00d;
  	double dblFrnBal2=0.00d;
  	double dblInstAmt=0.00d;

  	String strTODAllowed="";
  	String L=this.LOCAL_CURRENCY_CODE;
    String F=this.FOREIGN_CURRENCY_CODE;
    boolean result=true;
    String strDailyDeposit="";
    String strCratOrInst = "";
    boolean booTODALlowForAccount = true;

    // TOD charges apply to the account when it carries the TODCHARGESAPPL MIS code
    boolean hasValidNonAgainsEffectCharges = false;
    		DataCtlrHome objDataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    		DataCtlr objDataCtlr = objDataCtlrHome.create();
    		try{
    			// The TODCHARGESAPPL lookup runs on every call, before the transaction type is
    			// tested. Any failure inside this try, including a missing ACCOUNTISN, leaves the
    			// flag false. ACCOUNTISN is a long and goes into the SQL unquoted.
    			rsDebitStructure1.first();
    			long lngAcISN = rsDebitStructure1.getLong("ACCOUNTISN");
    			RowSet rsLookUpCodes = objDataCtlr.getRowSet("select * from ACMISCODES ac, fixedcodeslookup fl " +
    					"where ac.ACCOUNTISN="+lngAcISN+" and ac.MAINCODE=fl.MAINCODE and ac.BANK=fl.BANK and " +
    							"ac.SUBCODE=fl.SUBCODE and fl.lookupidentifier='TODCHARGESAPPL'");
    			if(rsLookUpCodes.first()){
				hasValidNonAgainsEffectCharges = true;
	    		}else{
	    			hasValidNonAgainsEffectCharges = false;
	    		}
    		}catch(Exception e){
    			hasValidNonAgainsEffectCharges = false;
    		}

    	// Applies to "DD" accounts and to "TD" accounts whose product has DAILYDEPOSIT "Y"; every
    	// other case returns true.
    	if(strTxnType.equalsIgnoreCase("W")){
    	  	rsDebitStructure1.first();
    		strModuleCode = getProductType(rsDebitStructure1);
    		rsDebitStructure2.first();
    		strDailyDeposit=rsDebitStructure2.getString("DAILYDEPOSIT");

    		if(strModuleCode.equalsIgnoreCase("DD")  ||  (strModuleCode.equalsIgnoreCase("TD") &&  strDailyDeposit.equalsIgnoreCase("Y"))){

    		rsDebitStructure1.first();
    		rsDebitStructure.first();
  			try{
          dblAdhocBal=rsDebitStructure1.getDouble("ADHOCLIMIT");
        }catch(Exception e){
          throw new Exception("ADHOCLIMIT Not present for Entered Account Number");
        }
        try{
          dblFreezeBal=rsDebitStructure1.getDouble("FREEZEAMOUNT");
        }catch(Exception e){
          throw new Exception("FREEZEAMOUNT Not present for Entered Account Number");
        }
        try{
          dblEarMarkBal=rsDebitStructure1.getDouble("EARMARKEDFUNDS");
        }catch(Exception e){
          throw new Exception("EARMARKEDFUNDS Not present for Entered Account Number");
        }
        try{
          dblLocBal=rsDebitStructure1.getDouble("LOCALLEDGERBALANCE");
        }catch(Exception e){
          throw new Exception("LOCALLEDGERBALANCE Not present for Entered Account Number");
        }
        try{
          dblFrnBal=rsDebitStructure1.getDouble("LjrBalForeign");
        }catch(Exception e){
          throw new Exception("LjrBalForeign Not present for Entered Account Number");
        }

				// Headroom before any overdraft: ledger plus ad hoc limit minus freeze and
				// earmark. Example: ledger 500, ad hoc 300, no holds gives 800.
				dblLocTemp=(dblLocBal+dblAdhocBal)-(dblFreezeBal+dblEarMarkBal);
        
        dblFrnTemp=(dblFrnBal+dblAdhocBal)-(dblFreezeBal+dblEarMarkBal);


        try{
          strTODAllowed=rsDebitStructure2.getString("TODAllowed");
        }catch(Exception e){
          throw new Exception("TODAllowed Not present for Entered Account Number");
        }
        
        // A local amount above the headroom passes only when the scheme's TODAllowed is "Y" and
        // the account carries the TODCHARGESAPPL code. Example with headroom 800 and amount 1000:
        // scheme flag "N", ad hoc 300 and the code present give 'Greater Than Maximum Allowed'.
        // Scheme flag "Y" without the code and with ad hoc 300 gives the 'TOD is not Allowed for
        // the Account' message.
        if (strCurrency.equalsIgnoreCase(L) && dblAmount > (dblLocTemp)){
          String strMessage="";
          if(!strTODAllowed.equalsIgnoreCase("Y")){
			  if((hasValidNonAgainsEffectCharges) && (dblAdhocBal > 0.00d)){
					strMessage="Transaction Amount is Greater Than Maximum Allowed";	
	            }else{
	              	strMessage = "Temporary OverDraft is Not allowed For This Scheme";
	            }
              throw new Exception(strMessage);
          }
          if(!hasValidNonAgainsEffectCharges){
            if(dblAdhocBal > 0.00d){
              strMessage = "Transaction Amount exceeds Ledger Balance plus TOD limit. But TOD is not Allowed for the Account";
            }else{
              strMessage = "Temporary OverDraft is Not allowed For This Account";
            }
            throw new Exception(strMessage);
           }
        }
        else if(dblAmount > dblFrnTemp && strCurrency.equalsIgnoreCase(F)&&!strTODAllowed.equalsIgnoreCase("Y")){
          throw new Exception("Temporary OverDraft is Not allowed For This Scheme");
        }else if(dblAmount > dblFrnTemp && strCurrency.equalsIgnoreCase(F)&&strTODAllowed.equalsIgnoreCase("Y") &&
				!hasValidNonAgainsEffectCharges){
          throw new Exception("Temporary OverDraft is Not allowed For This Account");
        }
    		}
    	}
	 return result;
  }// end chkTODAllowed()

  /**
   * For deposits (type "D") into "TL" products, rejects an amount equal to the outstanding
   * balance, because such a payment must go through the close option. The balance sign is dropped
   * first. The product type is read from rsProduct's first row, which the entry points fill with
   * rsCustTrnDetail. Failures become Warnings.
   */
  public boolean chkTLClose(RowSet rsDebitStructure, RowSet rsProduct, String strTxnType, double dblAmount, String strCurrency)throws Exception {
    double dblLclBal=0.00d;
  	double dblLclBal1=0.00d;
  	double dblForgnBal=0.00d;
  	double dblLclFrn1=0.00d;
  	String type="";
    boolean result=true;

  	try{
		if(strTxnType.equalsIgnoreCase("D")){
			rsDebitStructure.first();
			rsProduct.first();
			String strType=rsProduct.getString("PRODUCTTYPE");
			dblLclBal1=rsDebitStructure.getDouble("LOCALLEDGERBALANCE");
			dblLclFrn1=rsDebitStructure.getDouble("LjrBalForeign");
    		if (dblLclBal1 <0){
				dblLclBal1= -dblLclBal1;
    		}

    		if (dblLclFrn1 <0){
				dblLclFrn1= -dblLclFrn1;
			}

  			if (strCurrency.equalsIgnoreCase(this.LOCAL_CURRENCY_CODE)){
        if(strType.equalsIgnoreCase("TL")){
          // Example: ledger -2500 becomes 2500, so a local deposit of exactly 2500 raises the
          // warning while 2499.99 passes. The comparison is exact double equality.
          if (dblAmount == dblLclBal1){
            throw new Exception("This Account Is Supposed To Be Closed. Use TL Account Close Option.");
          }
        }
      }else if (strCurrency.equalsIgnoreCase(this.FOREIGN_CURRENCY_CODE)) {
        if(strType.equalsIgnoreCase("TL")){
    			if (dblAmount == dblLclFrn1){
      			throw new Exception("This Account Is Supposed To Be Closed. Use TL Account Close Option.");
    			}
        }
      }
      result=true;
		}
   }catch(Exception ex){
      throw new Warning(ex.getMessage());
    }
	return result;
  }// end chkTLClose()

  /**
   * While an account is still new, that is, while its open date plus NewAcDuration months is on or
   * after the branch's CURRENTDAY, deposits are capped at MAXCRFORNEWAC and withdrawals at
   * MAXDRFORNEWAC. The entry points pass rsCrSchmMaster as rsCrBranch, which supplies
   * NewAcDuration, and rsCrBranch as rsDebitBranch, which supplies CURRENTDAY. Failures inside the
   * try become Warnings.
   */
  public boolean chkNewAccountCreditDebit(RowSet rsDebitStructure,RowSet rsCrBranch,RowSet rsDebitBranch,RowSet rsDebitProduct,double dblAmount,String strTxnType) throws Exception {
	  double dblMaxDrNewAccount=0.00d;
	  double dblMaxCrNewAccount=0.00d;
	  Date dtCurrDate=null;
	  java.util.Date dtOpenDate=null;
	  int intNoMonth=0;
      int dResult = 0;
	  boolean result=true;

      // These repositioning calls sit outside the try, so a failure here escapes as a plain
      // exception.
      rsDebitStructure.first();
      rsDebitBranch.first();
      rsCrBranch.first();
      rsDebitProduct.first();

	  try{
      try{
        dblMaxDrNewAccount=rsDebitProduct.getDouble("MAXDRFORNEWAC");
        dblMaxCrNewAccount=rsDebitProduct.getDouble("MAXCRFORNEWAC");
      }catch(Exception e){
        throw new Exception("Max Cr And Max Dr For Account Not Defined");
      }

      try{
        dtCurrDate=rsDebitBranch.getDate("CURRENTDAY");
      }catch(Exception e){
        throw new Exception("Current Day Not Present For Entered Branch "+e);
      }

      try{
        // Cloned so that setMonth below changes a private copy rather than the object getDate
        // returned.
        dtOpenDate=(java.util.Date)rsDebitStructure.getDate("OPENDATE").clone();
      }catch(Exception e){
        throw new Exception("Open Date Not Present For Entered Account ");
      }

      try{
        intNoMonth=rsCrBranch.getInt("NewAcDuration");
      }catch(Exception e){
        throw new Exception("NewAcDuration Not Present For Entered Bank ");
      }

      // setMonth rolls over into later years, so six months added to an open date in month 10
      // lands in month 4 of the next year. A day past the end of the target month rolls forward
      // into the following month.
      dtOpenDate.setMonth(dtOpenDate.getMonth()+intNoMonth);
      rsDebitStructure.first();	

		if (dtOpenDate.after(dtCurrDate) || dtOpenDate.equals(dtCurrDate) ){
			if (strTxnType.equalsIgnoreCase("D")) {				
				if((dblAmount > dblMaxCrNewAccount)){
					throw new Exception("Amount Exceeds Max Credit For New Account");
				}
			}
			if (strTxnType.equalsIgnoreCase("W")&& dblAmount > dblMaxDrNewAccount){
				throw new Exception("Amount Exceeds Max Debit For New Account");	
			}
		}
    }catch(Exception ex){
      	throw new Warning(ex.getMessage());
    }
	return result;
  }

  /**
   * Loads the account's AcMinors rows by AccountISN, Bank and Branch, taken from the first row of
   * rsDebitStructure; an empty result means the account is not a minor's. The caller gets the row
   * set, and the finally block only clears local references.
   */
  public RowSet getAccountMinorDetail(RowSet rsDebitStructure)throws Exception{
    DataCtlrHome objDataCtlrHome= (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr objDataCtlr = objDataCtlrHome.create();
    
	try{
       rsDebitStructure.first();
       long lngAccountISn=rsDebitStructure.getLong("AccountISN");
       String strBank = rsDebitStructure.getString("Bank");
    String strBranch = rsDebitStructure.getString("Branch");
       // Bank and Branch are escaped for the quoted literals; AccountISN is a long and is
       // concatenated without quotes.
       RowSet rsDebMinor=objDataCtlr.getRowSet("SELECT * FROM AcMinors where AccountISN = "+lngAccountISn +
                                                " and Bank='"+escapeLiteral(strBank)+"'and Branch ='"+escapeLiteral(strBranch)+"'");
       return rsDebMinor;
     }catch(Exception ex){
        throw ex;
     }finally{
      objDataCtlrHome=null;
      objDataCtlr=null;
     }

  }

  /**
   * True when rsDebMinor holds at least one row, after which the set is rewound. An exception
   * while reading gives false, and the minor limits are then not applied.
   */
  public boolean chkAccMinor(RowSet rsDebMinor)throws Exception{
    boolean blnTemp=false;
    try{
        if(rsDebMinor.next()){
          blnTemp=true;
        }
        rsDebMinor.beforeFirst();
    }catch(Exception ex){}
    return blnTemp;
  }

  /**
   * Applies the product's minor-account limits, read from the first rows. Deposits are checked
   * against MaxTxnCrForMinor, and then ledger plus amount against MaxBalInMinorAc; withdrawals
   * against MaxTxnDrForMinor. The entry points pass rsCrSchmMaster as rsDebitProduct and
   * dblPayingAmount as the amount. Failures become Warnings.
   */
  public boolean chkMinorMaxCreditDebit(boolean blnTemp,RowSet rsDebitStructure,RowSet rsDebitProduct,double dblAmount,String strTxnType)throws Exception{
        String strAllwDrBal="";
        double dblMaxTxnCrMinor=0.00d;
        double dblMaxTxnDrMinor=0.00d;
        double dblMaxBalMinor=0.00d;
        double dblLocalAmount=0.00d;
        double dblCurrentBal=0.00d;
        double dblAfterBal=0.00d;
        double dblLocalBal=0.00d;
        boolean result = true;

        try {
          
          rsDebitStructure.first();
          rsDebitProduct.first();

          dblMaxTxnCrMinor= rsDebitProduct.getDouble("MaxTxnCrForMinor");
          dblMaxTxnDrMinor=rsDebitProduct.getDouble("MaxTxnDrForMinor");
          dblMaxBalMinor=rsDebitProduct.getDouble("MaxBalInMinorAc");
          strAllwDrBal=rsDebitProduct.getString("AllwDrBalForMinor");
          dblCurrentBal = rsDebitStructure.getDouble("LOCALLEDGERBALANCE");
          dblLocalAmount = dblAmount;
          // Example: ledger 9000, deposit 2000, maximum balance 10000 give 11000 after the
          // deposit, so the maximum-balance message is raised. Because the tests are chained with
          // else, this happens only when 2000 is within the per-transaction credit maximum.
          dblAfterBal= dblCurrentBal + dblLocalAmount;
          dblLocalBal = dblAfterBal;
          if(strTxnType.equalsIgnoreCase("D")){
            if(dblAmount > dblMaxTxnCrMinor){
               throw new Exception("Transaction amount Exceeds Max Credit For Minors Account");
            }else if(dblLocalBal > dblMaxBalMinor){
               throw new Exception("Transaction amount Exceeds Max Balance For Minors Account");
            }
          }
          if(strTxnType.equalsIgnoreCase("W")){
            // Both branches reject the same amounts; AllwDrBalForMinor "N" only selects the
            // wording.
            if(dblAmount > dblMaxTxnDrMinor && strAllwDrBal.equalsIgnoreCase("N")){
             throw new Exception("Transaction amount Exceeds Max Debit For Minors Account Which Is Not Allowed");
            }else if(dblAmount > dblMaxTxnDrMinor){
              throw new Exception("Transaction amount Exceeds Max Debit for Minors account ");
            }
          }
        }catch(Exception ex){
          throw new Warning(ex.getMessage());
        }
        return result;
    }

      /**
       * For deposits into TD products, checks the amount against the deposit's principal and its
       * required multiple. All columns are read on every call, whatever the product or type, so a
       * row set lacking them throws before any test. Breaches are plain exceptions, not Warnings,
       * so in the entry points they end validation.
       */
      public boolean chkTransAmount(RowSet rsCustTrnDetail,RowSet rsDebitStructure,RowSet rsDebitProduct,double dblAmount,String strTxnType,String strCurrency)throws Exception{
        boolean result = true;
        String strDpstOrInstlmntFrq = "";
        double dblMultiplesOfAmt = 0.0d;
        double dblAdhoclimit = 0.0d;
        double dblFreezeAmount = 0.0d;
        double dblEarmarkedFund = 0.0d;
        double dblInstlmntAmtLcl = 0.0d;
        double dblPrncplAmtLocal = 0.0d;
        double dblPrncplAmtForgn = 0.0d;
        double dblRDnofInstlmnts = 0.0d;
        double dblLocAvl = 0.0d;
        double dblFrnAvl = 0.0d;
        double dblLocBal = 0.0d;
        double dblFrnBal = 0.0d;
        double dblDepAmount = 0.0d;
        double dblLklAvailBal = 0.0d;
        double dblINTPAIDLocal = 0.0d;
        double dblINTPAIDForgn = 0.0d;

        boolean blnTODAllow = false;

        String strProductType = "";
        String L="L";
        String F="F";
        String TD="TD";

          try{
            rsDebitStructure.first();
            rsCustTrnDetail.first();
            rsDebitProduct.first();

            strProductType = rsCustTrnDetail.getString("PRODUCTTYPE");

            strDpstOrInstlmntFrq = rsDebitProduct.getString("DpstOrInstlmntFrq");

            dblMultiplesOfAmt = rsDebitProduct.getDouble("MULTIPLESOFAMT");

            dblFreezeAmount = 0.0d;
            dblEarmarkedFund = 0.0d;
            dblInstlmntAmtLcl = rsDebitStructure.getDouble("InstlmntAmtLcl");
            dblPrncplAmtLocal = rsDebitStructure.getDouble("PrncplAmtLocal");
            dblPrncplAmtForgn = rsDebitStructure.getDouble("PrncplAmtForgn");
            dblRDnofInstlmnts = rsDebitStructure.getDouble("RDnofInstlmnts");
            dblLocAvl = rsDebitStructure.getDouble("LocalLedgerBalance");
            dblFrnAvl = rsDebitStructure.getDouble("LjrBalForeign");
            dblLocBal = rsDebitStructure.getDouble("PrncplAmtLocal");
            dblLklAvailBal = rsDebitStructure.getDouble("LklAvailBal");
            dblFrnBal = rsDebitStructure.getDouble("AvlblBalFrgn");
            dblINTPAIDLocal = rsDebitStructure.getDouble("INTPAIDLOCAL");

            // dblLocAvl and dblFrnAvl now hold the ledger balance after the deposit.
            dblLocAvl = dblLocAvl + dblAmount;
            dblFrnAvl = dblFrnAvl + dblAmount;
            dblDepAmount = dblRDnofInstlmnts * dblInstlmntAmtLcl;

            if(strCurrency.equalsIgnoreCase(L) && strTxnType.equalsIgnoreCase("D") && strProductType.equalsIgnoreCase(TD)){
              if (strDpstOrInstlmntFrq.equalsIgnoreCase("I")){
                // For installment frequency "I", the balance after the deposit may not exceed the
                // principal. Example: principal 10000, ledger 9500, deposit 1000 gives 10500 and
                // fails.
                if(dblLocAvl > dblPrncplAmtLocal){
                  throw new Exception("Amount Exceeds Principal Amount of Deposit");
                }
              }
              // Room left is principal minus (LklAvailBal minus interest paid). Example: principal
              // 10000, available 9000, interest paid 0 leave 1000, so a deposit of 1500 fails.
              if(dblLocBal - (dblLklAvailBal - dblINTPAIDLocal) < dblAmount) {
              	throw new Exception("Transaction Amount exceeds Principal Amount !");
              }
              // Example: MULTIPLESOFAMT 500 and amount 1200 leave a remainder of 200, so the
              // deposit fails, while 1500 passes. A zero multiple makes the double remainder NaN,
              // which is not greater than 0, so no multiple is enforced.
              if((dblAmount % dblMultiplesOfAmt) >0){
                throw new Exception("Installment Amount must be in Multiple of Installment Amount");
              }
            }
            if(strCurrency.equalsIgnoreCase(F) && strTxnType.equalsIgnoreCase("D") && strProductType.equalsIgnoreCase(TD)){
              if (strDpstOrInstlmntFrq.equalsIgnoreCase("I")){
                if(dblFrnAvl > dblPrncplAmtForgn){
                  throw new Exception("Amount Exceeds Principal Amount of Deposit");
                }
              }
              if(dblPrncplAmtForgn - (dblFrnBal - dblINTPAIDLocal) < dblAmount) {
                throw new Exception("Transaction Amount exceeds Installment Amount Of Deposit");
              }
              if((dblAmount % dblMultiplesOfAmt) >0){
                throw new Exception("Installment Amount must be in Multiple of Installment Amount");
              }
            }
          }catch(Warning ex){
            throw new Warning(ex.getMessage());
        }catch(Exception ex){
            throw ex;
        }

        return result;
      }





  /**
   * Re-checks a TD deposit with pending shadow credit included. The map must carry all seven
   * Double entries the entry points put in; a missing key fails unboxing with a
   * NullPointerException. For installment frequency "I", a principal breach throws a plain
   * exception. Otherwise the cap is the number of installments times the installment amount, and a
   * breach is a Warning.
   */
  private boolean checkPendingCreditTD(Hashtable hashDebTD,String strAthStatus,double dblAmtCr,String strProductType,String strCurrency,String strTxnFrom) throws Exception{
    double dblInsamtlcl=((Double)hashDebTD.get("dblInsamtlcl")).doubleValue();
    double dblPramtlcl=((Double)hashDebTD.get("dblPramtlcl")).doubleValue();
    double dblPramtFrn=((Double)hashDebTD.get("dblPramtFrn")).doubleValue();
    double dblLclbal=((Double)hashDebTD.get("dblLclbal")).doubleValue();
    double dblFrnbal=((Double)hashDebTD.get("dblFrnbal")).doubleValue();
    double dblRDnofInstlmnts=((Double)hashDebTD.get("dblRDnofInstlmnts")).doubleValue();
    double dblShadowBalCr=((Double)hashDebTD.get("dblShadowBalCr")).doubleValue();

    String L=this.LOCAL_CURRENCY_CODE;
    String F=this.FOREIGN_CURRENCY_CODE;
    String TD="TD";
    try{
        // balance plus pending shadow credit, with and without the current amount
        double dblTempLocal=dblLclbal + dblAmtCr + dblShadowBalCr;
        double dblTempTodLocal=dblLclbal + dblShadowBalCr;
        double dblTempFor=dblFrnbal + dblAmtCr + dblShadowBalCr;
        double dblTempTodFor=dblFrnbal + dblShadowBalCr;
        double dblDepAmount = dblRDnofInstlmnts * dblInsamtlcl;

        // Example: installment 500 and 12 installments give a cap of 6000; balance 5200, shadow
        // credit 300 and amount 600 give 6100 and a Warning. With strTxnFrom "DepAuth" the amount
        // is left out, giving 5500, which passes.
        if (strCurrency.equalsIgnoreCase(L) && strProductType.equalsIgnoreCase(TD)){
          if(strAthStatus.equalsIgnoreCase("I")){
            if(strTxnFrom.equalsIgnoreCase("DepAuth")){
              if (dblTempTodLocal > dblPramtlcl){
                throw new Exception("Amount with Pending Credit Exceeds Principal Amount of Deposit");
              }
            }
            else if (dblTempLocal > dblPramtlcl){
              throw new Exception("Amount with Pending Credit Exceeds Principal Amount of Deposit");
            }
          }
          else if(strTxnFrom.equalsIgnoreCase("DepAuth")){
            if (dblTempTodLocal > dblDepAmount){
              throw new Warning("Transaction with Pending Credit Amount exceeds Installment Amount Of Deposit");
            }
          }
          else if (dblTempLocal > dblDepAmount){
            throw new Warning("Transaction with Pending Credit Amount exceeds Installment Amount Of Deposit");
          }
        }

        // Foreign deposits repeat the rules with the foreign principal and balance; the
        // installment cap still uses the local installment amount.
        if (strCurrency.equalsIgnoreCase(F) && strProductType.equalsIgnoreCase(TD)){
          if(strAthStatus.equalsIgnoreCase("I")){
            if(strTxnFrom.equalsIgnoreCase("DepAuth")){
              if (dblTempTodFor > dblPramtFrn){
                throw new Exception("Amount with Pending Credit Exceeds Principal Amount of Deposit");
              }
            }
            else if (dblTempFor > dblPramtFrn){
              throw new Exception("Amount with Pending Credit Exceeds Principal Amount of Deposit");
            }
          }
          else if(strTxnFrom.equalsIgnoreCase("DepAuth")){
            if (dblTempTodFor > dblDepAmount){
              throw new Warning("Transaction with Pending Credit Amount exceeds Installment Amount Of Deposit");
            }
          }
          else if (dblTempFor > dblDepAmount){
            throw new Warning("Transaction with Pending Credit Amount exceeds Installment Amount Of Deposit");
          }
        }
      }catch(Warning ex){
        throw new Warning(ex.getMessage());
      }catch(Exception ex){
        throw ex;
      }
      return true;
  }


  /**
   * Runs the full check sequence for a teller transaction and returns the messages and codes
   * collected; Warnings add an empty code and AmountExceptions add their own code. After the chk
   * methods it adds an against-effect test and a partial-freeze test, the latter throwing a plain
   * exception. When rsCreditStructure is null, the cash-payable and cash-on-hand checks are
   * skipped.
   */
  public ArrayList performAmountValidation(RowSet rsCreditStructure,
    RowSet rsCrSchmMaster,RowSet rsCrBranch, RowSet rsCustTrnDetail,
    RowSet rsDebitProduct,RowSet rsDebitStructure, double dblTransAmount, String strTxnType, double dblPayingAmount)throws Exception{

     RowSet rsDebTemp=null;
     // Rewinding first matters: getCurrency and the first reads below use next() and assume the
     // cursors are before the first row.
     rsCrSchmMaster.beforeFirst();
     rsCrBranch.beforeFirst();
     rsCustTrnDetail.beforeFirst();
     rsDebitProduct.beforeFirst();
     rsDebitStructure.beforeFirst();
     Hashtable hashDebDep=null;
     String strSQL="";
     String procload="";
     double dblLocBal=0.00d;
  	 double dblFrnBal=0.00d;
  	 double dblFreezeBal=0.00d;
  	 double dblEarMarkBal=0.00d;
  	 ArrayList arrList=new ArrayList();
  	 Vector vecMessages = new Vector();
  	 Vector vecCodes = new Vector();
  	 int intIndex=1;
  	 String strValMessage="";
  	 String strValCode="";
     String strCurrencyCode="";
     String strSaviFixAppl="";
     String strProductType="";
     double dblLocBal1=0.00;
     double dblLocAvlBal=0.00;
     double dbAvlBalFrgn=0.00;
     double dblAvlBalFrg=0.00;
     String strMsgBuf = "";
     String strCodeBuf = "";
     DataCtlrHome objDataCtlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
     DataCtlr objDataCtlr=objDataCtlrHome.create();
	 	try {

	  	// An empty account or branch row set makes getCurrency throw a plain exception, which the
	  	// second handler rethrows, so validation stops before any check runs.
	  	strCurrencyCode=getCurrency(rsDebitStructure,rsCrBranch);
	  	}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
		rsDebitStructure.first();
		strSaviFixAppl=rsDebitStructure.getString("SAVIFIXAPPLICABLE");
		// Moves to the first transaction-detail row; its ProductType also drives the deposit and
		// against-effect tests further down.
		rsCustTrnDetail.next();
		strProductType=rsCustTrnDetail.getString("ProductType");
		// For "DD" accounts with SaviFix applicable, the four balance columns of the first debit
		// row are overwritten with figures that include the linked flexi account's balance, before
		// any check runs.
		if(strProductType.equalsIgnoreCase("DD"))
			{
		if(strSaviFixAppl.equalsIgnoreCase("Y"))
			{
		    long lngAccountIsn=rsDebitStructure.getLong("accountisn");
			String strSelectQry="";
			// The subquery picks the flexi account linked to this base account with FLEXIACSTATUS
			// 'A'. Its ledger balance minus shadow debit, with nulls read as 0, becomes dblFloat;
			// with no matching row dblFloat stays 0.
			if(strCurrencyCode.equalsIgnoreCase(this.LOCAL_CURRENCY_CODE))

		      strSelectQry="select (nvl(LOCALLEDGERBALANCE,0)-nvl(SHADOWBALDEBIT,0)) from AccountMaster where AccountISN=(select flexiaccountisn from SaviFixBaseac where BaseAccountisn="+lngAccountIsn+" AND FLEXIACSTATUS='A')";
  			else
  			  strSelectQry="select (nvl(LJRBALFOREIGN,0)-nvl(SHADOWBALDEBIT,0)) from AccountMaster where AccountISN= (select flexiaccountisn from SaviFixBaseac where BaseAccountisn="+lngAccountIsn+" AND FLEXIACSTATUS='A')";
			RowSet rsLocalFloatBal=null;
			try{
				rsLocalFloatBal=objDataCtlr.getRowSet(strSelectQry);
			}catch(Exception exp){
				throw new Exception("Please Check Parameters for SaviFixBaseAc");
			}
			rsLocalFloatBal.beforeFirst();
			double dblFloat=0.00;
			if(rsLocalFloatBal.next())
				dblFloat=rsLocalFloatBal.getDouble(1);
			double dblLclLockedTmp=0.00;
			double dblFrNLockedTmp=0.00;
			double dblLclBalTmp=0.00d;
			double dblFrnBalTmp=0.00d;
			if(strCurrencyCode.equalsIgnoreCase(this.LOCAL_CURRENCY_CODE)){
				// Example: ledger 1000, LKLAVAILBAL 600 and a float of 400 give 1400 and 1000.
				dblLclBalTmp=rsDebitStructure.getDouble("LOCALLEDGERBALANCE")+dblFloat;
				dblLclLockedTmp=rsDebitStructure.getDouble("LKLAVAILBAL")+dblFloat;
			}
  			else{
  			    dblFrnBalTmp=rsDebitStructure.getDouble("LJRBALFOREIGN")+dblFloat;
			    dblFrNLockedTmp=rsDebitStructure.getDouble("AVLBLBALFRGN")+dblFloat;
  			}
  			// All four columns are written, so with local currency the two foreign columns are set
  			// to 0.0, and with foreign currency the two local ones.
  			rsDebitStructure.updateDouble("LJRBALFOREIGN",dblFrnBalTmp);
  			rsDebitStructure.updateDouble("LOCALLEDGERBALANCE",dblLclBalTmp);
  			rsDebitStructure.updateDouble("LKLAVAILBAL",dblLclLockedTmp);
  			rsDebitStructure.updateDouble("AVLBLBALFRGN",dblFrNLockedTmp);
		    }
		}
		// chkFreezeAmount and chkShadowWarning call first() themselves, so no rewind is needed
		// before them.
		try {
            chkFreezeAmount(rsDebitStructure,dblTransAmount,strCurrencyCode,strTxnType);
     	}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
		try {
            chkShadowWarning(rsDebitStructure,strTxnType);
     	}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		// The balance checks below each position the row set themselves, through first() or
		// getProductType.
		rsDebitStructure.beforeFirst();
		rsCustTrnDetail.beforeFirst();
		try{
            chkInsufficientBal(rsDebitStructure,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(AmountException  wn){
			strValMessage=wn.strMessage;
			strValCode=wn.strExceptionCodes;
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		try{
            chkInsufficientBalEarMarked(rsDebitStructure,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(AmountException  wn){
			strValMessage=wn.strMessage;
			strValCode=wn.strExceptionCodes;
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		try{
            chkClearBalance(rsDebitStructure,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(AmountException  wn){
			strValMessage=wn.strMessage;
			strValCode=wn.strExceptionCodes;
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}


		try{
            chkDrawingPower(rsDebitStructure,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(AmountException  wn){
			strValMessage=wn.strMessage;
			strValCode=wn.strExceptionCodes;
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}


		try{
            chkDrawingPowerAdhoc(rsDebitStructure,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(AmountException  wn){
			strValMessage=wn.strMessage;
			strValCode=wn.strExceptionCodes;
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		rsCrBranch.beforeFirst();
		try{
            if (rsCreditStructure !=null){
              // Runs only when rsCreditStructure is present; the cap is taken from rsCrBranch and
              // tested against dblPayingAmount rather than dblTransAmount.
              chkMaxCashPayable(rsCrBranch,dblPayingAmount,strTxnType,strCurrencyCode);
            }
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		try{
            // rsCrBranch fills the first slot, which chkTODAllowed only repositions; account data
            // comes from rsDebitStructure and scheme flags from rsDebitProduct. Its breaches are
            // plain exceptions, so they take the rethrow path here.
            chkTODAllowed(rsCrBranch,rsDebitStructure,rsDebitProduct,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
        try{
            // rsCustTrnDetail supplies PRODUCTTYPE for the TL-close test.
            chkTLClose(rsDebitStructure,rsCustTrnDetail,strTxnType,dblTransAmount,strCurrencyCode);
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		try{
            chkNewAccountCreditDebit(rsDebitStructure,rsCrSchmMaster,rsCrBranch,rsDebitProduct,dblTransAmount,strTxnType);
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		rsDebitStructure.beforeFirst();
		RowSet rsDebMinor=null;
		try{
          // The minor lookup decides whether the minor limits apply; a failed query ends
          // validation.
          rsDebMinor=getAccountMinorDetail(rsDebitStructure);
		}catch(Exception  wn){
			throw wn;
		}
		rsDebMinor.beforeFirst();
		boolean blnTemp=false;
		try{
          blnTemp=chkAccMinor(rsDebMinor);
		}catch(Exception  wn){
			throw wn;
		}
		if(blnTemp){
          rsDebitStructure.beforeFirst();
          rsCrSchmMaster.beforeFirst();
          try{
            chkMinorMaxCreditDebit(blnTemp,rsDebitStructure,rsCrSchmMaster,dblPayingAmount,strTxnType);
          }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		  }catch(Exception  wn){
			throw wn;
		  }
        }

		try{
			// chkTransAmount's breaches are plain exceptions, so they take the rethrow path and
			// end validation.
			chkTransAmount(rsCustTrnDetail,rsDebitStructure,rsDebitProduct,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		try{
			// rsDebitProduct fills the branch slot, which supplies the minimum balances, and
			// rsCustTrnDetail the product slot, which supplies ProductType.
			chkMinBalanceChequebook(rsDebitStructure,rsDebitProduct,rsCustTrnDetail,dblTransAmount,strTxnType,strCurrencyCode);
		}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

      	rsDebitStructure.beforeFirst();
      	rsDebitProduct.beforeFirst();
      	rsCrBranch.beforeFirst();
		// Cash on hand is checked only for withdrawals that come with a user row set;
		// rsCreditStructure serves as the user row and rsCrBranch as the branch row.
		if(strTxnType.equalsIgnoreCase("W") && rsCreditStructure !=null ){
			rsCreditStructure.beforeFirst();
			try{
            	chkUserCashOnhand(rsDebitStructure,rsDebitProduct,rsCrBranch,rsCreditStructure,dblTransAmount,strCurrencyCode,strTxnType);
        	}catch(Warning  wn){
				strValMessage=wn.strMessage;
				strValCode="";
				vecMessages.add(strValMessage);
				vecCodes.add(strValCode);
			}catch(Exception  wn){
				throw wn;
			}
		}

		// For deposits, the first debit and product rows are packed into the map that
		// checkPendingCreditTD expects. strTxnFrom is empty here, so the pending-credit sums
		// include the current amount.
		if(strTxnType.equalsIgnoreCase("D")){
			rsDebitStructure.beforeFirst();
			rsDebitProduct.beforeFirst();
			rsCrBranch.beforeFirst();
			rsCustTrnDetail.beforeFirst();
			rsDebitStructure.next();
			double dblInsamtlcl=rsDebitStructure.getDouble("InstlmntAmtLcl");
       			double dblPramtlcl=rsDebitStructure.getDouble("PrncplAmtLocal");
       			double dblPramtFrn=rsDebitStructure.getDouble("PrncplAmtForgn");
       			double dblLclbal=rsDebitStructure.getDouble("LocalLedgerBalance");
       			double dblFrnbal=rsDebitStructure.getDouble("LjrBalForeign");
       			double dblRDnofInstlmnts=rsDebitStructure.getDouble("RDnofInstlmnts");
       			double dblShadowBalCr=rsDebitStructure.getDouble("ShadowBalCredit");
       			rsDebitProduct.next();
       			String strAthStatus=rsDebitProduct.getString("DpstOrInstlmntFrq");
       			hashDebDep=new Hashtable();
    			hashDebDep.put("dblInsamtlcl",new Double(dblInsamtlcl));
    			hashDebDep.put("dblPramtlcl",new Double(dblPramtlcl));
    			hashDebDep.put("dblPramtFrn",new Double(dblPramtFrn));
				hashDebDep.put("dblLclbal",new Double(dblLclbal));
				hashDebDep.put("dblFrnbal",new Double(dblFrnbal));
				hashDebDep.put("dblRDnofInstlmnts",new Double(dblRDnofInstlmnts));
				hashDebDep.put("dblShadowBalCr",new Double(dblShadowBalCr));
		    try{
				checkPendingCreditTD(hashDebDep,strAthStatus,dblTransAmount,strProductType,strCurrencyCode,"");
        	}catch(Warning  wn){
				strValMessage=wn.strMessage;
				strValCode="";
				vecMessages.add(strValMessage);
				vecCodes.add(strValCode);
			}catch(Exception  wn){
			throw wn;
			}
		}

		  // Against-effect test, matched on an exact "W" (case-sensitive, unlike the checks
		  // above). When the amount goes beyond cleared funds, it adds code "007" if both the
		  // scheme (AGNSTEFCTALWD) and the account (AGAINSTEFFECTCHARGESAPPL) allow against-effect
		  // debits, and throws if either forbids them.
		  if (strTxnType.equals("W"))
			{
                            String strAgnstEfctAppl="Y";
                            rsDebitStructure.first();
                            try
                            {
  			      long accisn=rsDebitStructure.getLong("ACCOUNTISN");
			    RowSet rsBranHoliday = objDataCtlr.getRowSet("select * from ACMISCODES ac, fixedcodeslookup fl "
  					+"where ac.ACCOUNTISN="+accisn+" and ac.MAINCODE=fl.MAINCODE and ac.BANK=fl.BANK and "
  						+"ac.SUBCODE=fl.SUBCODE and fl.lookupidentifier='AGAINSTEFFECTCHARGESAPPL'");
                            // No matching lookup row means the account does not allow
                            // against-effect debits; a failed query keeps the default "Y".
                            if (!rsBranHoliday.first())
                               strAgnstEfctAppl="N";
                            }
		            catch(Exception exp)
                            {
                               strAgnstEfctAppl="Y";
                            }

				rsDebitProduct.first();
			    String strAcGnst = rsDebitProduct.getString("AGNSTEFCTALWD");

				rsDebitStructure.first();
				rsDebitStructure.getDouble("LocalLedgerBalance");
		        double dblSanctLimit=rsDebitStructure.getDouble("LimitSanctioned");
		        double dblAdhocBal=rsDebitStructure.getDouble("ADHOCLIMIT");
		        double dblClearBal;
		        if(strCurrencyCode.equalsIgnoreCase(this.LOCAL_CURRENCY_CODE))
		          dblClearBal=rsDebitStructure.getDouble("LKLAVAILBAL");
		         else
		          dblClearBal=rsDebitStructure.getDouble("AVLBLBALFRGN");

				// A positive LocalFloat gates both the DD and DL tests; accounts without float
				// skip the against-effect logic entirely.
				if(rsDebitStructure.getDouble("LocalFloat")>0.0){
					// Example: clear balance 500, ad hoc 100 and amount 700 exceed 600, so with
					// both permissions the code 007 message is added.
					if(strProductType.equalsIgnoreCase("DD") && dblTransAmount > (dblClearBal + dblAdhocBal))
					{
		         			if (strAcGnst.equalsIgnoreCase("N")){
                        throw new Exception(" Transaction Amount Exceeds Clear Balance,but for this Scheme Against Effect Debit not allowed.");
                        }
                        if (strAgnstEfctAppl.equalsIgnoreCase("N")){
                        throw new Exception(" Transaction Amount Exceeds Clear Balance,but for this Account Against Effect Debit not allowed.");
                        }
                        strMsgBuf="Transaction Amount cannot exceed the Clear Balance";
                        strCodeBuf="007";
                        vecMessages.add(strMsgBuf);
			vecCodes.add(strCodeBuf);
		        }
					if(strProductType.equalsIgnoreCase("DL"))
					{
						// effective limit is the lower of sanctioned limit and drawing power
						double dblSanctionLimitTmp=dblSanctLimit;
						double dblDrawingPower=rsDebitStructure.getDouble("DRAWINGPOWER");
						if(dblSanctLimit > dblDrawingPower)
							dblSanctionLimitTmp=dblDrawingPower;
				          // Overdrawn clear balance: the amount plus the existing overdraft must
				          // stay within the limit plus ad hoc. Example: clear -300, sanctioned
				          // 1000, drawing power 800, ad hoc 50, amount 600 give 900 > 850.
				          if( dblTransAmount+Math.abs(dblClearBal) >(dblSanctionLimitTmp+dblAdhocBal )
				            && dblClearBal <0)
				          {
				           if (strAcGnst.equalsIgnoreCase("N")){
                          throw new Exception(" Transaction Amount Exceeds Clear Balance,but for this Scheme Against Effect Debit not allowed.");}
                          if (strAgnstEfctAppl.equalsIgnoreCase("N")){
                          throw new Exception(" Transaction Amount Exceeds Clear Balance,but for this Account Against Effect Debit not allowed.");}
				         strMsgBuf="Transaction Amount cannot exceed the Clear Balance";
                         strCodeBuf="007";
			 vecMessages.add(strMsgBuf);
			 vecCodes.add(strCodeBuf);
			                 }
					  // Non-negative clear balance: the ceiling is clear balance plus the
					  // effective limit, without the ad hoc amount. Example: clear 200, effective
					  // limit 800, amount 1100 exceeds 1000.
					  if(dblClearBal>=0 && dblTransAmount>dblClearBal+dblSanctionLimitTmp)
					  {
					   if(strAcGnst.equalsIgnoreCase("N")){
                          throw new Exception(" Transaction Amount Exceeds Clear Balance,but for this Scheme Against Effect Debit not allowed.");}
					   if(strAgnstEfctAppl.equalsIgnoreCase("N")){
                          throw new Exception(" Transaction Amount Exceeds Clear Balance,but for this Account Against Effect Debit not allowed.");}
				        strMsgBuf="Transaction Amount cannot exceed the Clear Balance";
                        strCodeBuf="007";
					vecMessages.add(strMsgBuf);
					vecCodes.add(strCodeBuf);
					  }
					}
		        }
               	        }
		        rsDebitStructure.first();
		        String strFreezeCode=rsDebitStructure.getString("freezecode");
		        double dblFrzAmt=rsDebitStructure.getDouble("freezeamount");
		        // Partial-freeze guard for withdrawals. Unlike chkFreezeAmount, which only adds a
		        // message, a breach here throws a plain exception, so the caller gets no result
		        // list.
		        if (strTxnType.equalsIgnoreCase("W") && strFreezeCode.equalsIgnoreCase("P")){
		          String strSaviFixAplTmp="Y";
		          rsDebitStructure.first();
		          try
		          {
		          long accisn=rsDebitStructure.getLong("ACCOUNTISN");
		          RowSet rsBranHoliday = objDataCtlr.getRowSet("select * from ACMISCODES ac, fixedcodeslookup fl "
		                  +"where ac.ACCOUNTISN="+accisn+" and ac.MAINCODE=fl.MAINCODE and ac.BANK=fl.BANK and "
		                          +"ac.SUBCODE=fl.SUBCODE and fl.lookupidentifier='AGAINSTEFFECTCHARGESAPPL'");
		          if (!rsBranHoliday.first())
		             strSaviFixAplTmp="N";
		          }
		          catch(Exception exp)
		          {
		             strSaviFixAplTmp="Y";
		          }
		          if (strCurrencyCode.equalsIgnoreCase(this.LOCAL_CURRENCY_CODE)){
		          	double dblLedgerBal=0.0d;
		          	// When the AGAINSTEFFECTCHARGESAPPL code is present, or its lookup fails, the
		          	// ledger balance is used; otherwise the available balance. Example: ledger
		          	// 1000, freeze 300, paying amount 800 give 700 < 800, which throws.
		          	if(strSaviFixAplTmp.equalsIgnoreCase("Y")){
			      dblLedgerBal=rsDebitStructure.getDouble("LOCALLEDGERBALANCE");
              }else {

               dblLedgerBal=rsDebitStructure.getDouble("LklAvailBal");
              }
		            if((dblLedgerBal-dblFrzAmt)<dblPayingAmount){
		                throw new Exception ("Account is Partially freezed for  : "+dblFrzAmt +" . Hence Insufficient Balance");
			    }
		         }
		         else
		         {
		         	double dblLjrBalForeign=rsDebitStructure.getDouble("LJRBALFOREIGN");
		         	// The foreign test uses the ledger LJRBALFOREIGN and compares against
		         	// dblTransAmount, whereas the local test compares against dblPayingAmount.
		         	if(dblLjrBalForeign-dblFrzAmt<dblTransAmount)
				    throw new Exception ("Account is Partially freezed for  : "+dblFrzAmt +" . Hence Insufficient Balance");
		         }
		        }
	  	// Index 0 holds the messages and index 1 the codes. The two vectors stay the same length
	  	// because every handler adds to both.
	  	arrList.add(0,vecMessages);
  		arrList.add(1,vecCodes);
  		return arrList;
     }

  /**
   * Authorisation-time variant of performAmountValidation. It keeps the same check order, adds a
   * chkClearBalanceLoan call and rewinds before each check, but has no against-effect or final
   * partial-freeze test. strTxnFrom is passed on to checkPendingCreditTD, where "DepAuth" leaves
   * the current amount out of the pending-credit sums. The cash-on-hand check runs whenever
   * rsCreditStructure is present and tests the transaction type itself.
   */
  public ArrayList performAmountValidationForAuth(RowSet rsCreditStructure,
    RowSet rsCrSchmMaster,RowSet rsCrBranch, RowSet rsCustTrnDetail,
    RowSet rsDebitProduct,RowSet rsDebitStructure, double dblTransAmount, String strTxnType, double dblPayingAmount, String strTxnFrom)throws Exception{

     RowSet rsDebTemp=null;
     rsCrSchmMaster.beforeFirst();
     rsCrBranch.beforeFirst();
     rsCustTrnDetail.beforeFirst();
     rsDebitProduct.beforeFirst();
     rsDebitStructure.beforeFirst();
     Hashtable hashDebDep=null;
     String strSQL="";
     String procload="";
     double dblLocBal=0.00d;
  double dblFrnBal=0.00d;
  double dblFreezeBal=0.00d;
  double dblEarMarkBal=0.00d;
  ArrayList arrList=new ArrayList();
  Vector vecMessages = new Vector();
  Vector vecCodes = new Vector();
  int intIndex=1;
  String strValMessage="";
  String strValCode="";
     String strCurrencyCode="";
     String strSaviFixAppl="";
     String strProductType="";
     double dblLocBal1=0.00;
     double dblLocAvlBal=0.00;
     double dbAvlBalFrgn=0.00;
     double dblAvlBalFrg=0.00;
     String strMsgBuf = "",strCodeBuf = "";
     DataCtlrHome objDataCtlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
     DataCtlr objDataCtlr=objDataCtlrHome.create();
	 	try {
	  	strCurrencyCode=getCurrency(rsDebitStructure,rsCrBranch);
	  	}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
		rsDebitStructure.first();
		strSaviFixAppl=rsDebitStructure.getString("SAVIFIXAPPLICABLE");
		rsCustTrnDetail.next();
		strProductType=rsCustTrnDetail.getString("ProductType");
		if(strProductType.equalsIgnoreCase("DD"))
		{
			if(strSaviFixAppl.equalsIgnoreCase("Y"))
			{
		    long lngAccountIsn=rsDebitStructure.getLong("accountisn");
			String strSelectQry="";
			if(strCurrencyCode.equalsIgnoreCase(this.LOCAL_CURRENCY_CODE))
		      strSelectQry="select (nvl(LOCALLEDGERBALANCE,0)-nvl(SHADOWBALDEBIT,0)) from AccountMaster where AccountISN=(select flexiaccountisn from SaviFixBaseac where BaseAccountisn="+lngAccountIsn+" AND FLEXIACSTATUS='A')";
  			else
  			  strSelectQry="select (nvl(LJRBALFOREIGN,0)-nvl(SHADOWBALDEBIT,0)) from AccountMaster where AccountISN= (select flexiaccountisn from SaviFixBaseac where BaseAccountisn="+lngAccountIsn+" AND FLEXIACSTATUS='A')";
			// Unlike performAmountValidation, a failure of this SaviFix query is not reworded; the
			// original exception ends validation.
			RowSet rsLocalFloatBal=objDataCtlr.getRowSet(strSelectQry);
			rsLocalFloatBal.beforeFirst();
			double dblFloat=0.00;
			if(rsLocalFloatBal.next())
				dblFloat=rsLocalFloatBal.getDouble(1);
			double dblLclLockedTmp=0.00;
			double dblFrNLockedTmp=0.00;
			double dblLclBalTmp=0.00d;
			double dblFrnBalTmp=0.00d;
			if(strCurrencyCode.equalsIgnoreCase(this.LOCAL_CURRENCY_CODE)){
				dblLclBalTmp=rsDebitStructure.getDouble("LOCALLEDGERBALANCE")+dblFloat;
				dblLclLockedTmp=rsDebitStructure.getDouble("LKLAVAILBAL")+dblFloat;
			}
  			else{
  			    dblFrnBalTmp=rsDebitStructure.getDouble("LJRBALFOREIGN")+dblFloat;
			    dblFrNLockedTmp=rsDebitStructure.getDouble("AVLBLBALFRGN")+dblFloat;
  			}
  			rsDebitStructure.updateDouble("LJRBALFOREIGN",dblFrnBalTmp);
  			rsDebitStructure.updateDouble("LOCALLEDGERBALANCE",dblLclBalTmp);
  			rsDebitStructure.updateDouble("LKLAVAILBAL",dblLclLockedTmp);
  			rsDebitStructure.updateDouble("AVLBLBALFRGN",dblFrNLockedTmp);
		    }
		}
		rsDebitStructure.beforeFirst();
		try {
            chkFreezeAmount(rsDebitStructure,dblTransAmount,strCurrencyCode,strTxnType);
     	}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
		rsDebitStructure.beforeFirst();
		try {
            chkShadowWarning(rsDebitStructure,strTxnType);
     	}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
		rsDebitStructure.beforeFirst();
		rsCustTrnDetail.beforeFirst();
		try {
            chkClearBalanceLoan(rsDebitStructure,rsCustTrnDetail,dblTransAmount,strTxnType,strCurrencyCode);
     	}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		try{
			rsDebitStructure.beforeFirst();
            chkInsufficientBal(rsDebitStructure,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(AmountException  wn){
			strValMessage=wn.strMessage;
			strValCode=wn.strExceptionCodes;
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		try{
			rsDebitStructure.beforeFirst();
            chkInsufficientBalEarMarked(rsDebitStructure,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(AmountException  wn){
			strValMessage=wn.strMessage;
			strValCode=wn.strExceptionCodes;
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		try{
			rsDebitStructure.beforeFirst();
            chkClearBalance(rsDebitStructure,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(AmountException  wn){
			strValMessage=wn.strMessage;
			strValCode=wn.strExceptionCodes;
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}


		try{
			rsDebitStructure.beforeFirst();
            chkDrawingPower(rsDebitStructure,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(AmountException  wn){
			strValMessage=wn.strMessage;
			strValCode=wn.strExceptionCodes;
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}


		try{
			rsDebitStructure.beforeFirst();
            chkDrawingPowerAdhoc(rsDebitStructure,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(AmountException  wn){
			strValMessage=wn.strMessage;
			strValCode=wn.strExceptionCodes;
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}

		rsCrBranch.beforeFirst();
		try{
            if (rsCreditStructure !=null){
              // As in performAmountValidation, the cap comes from rsCrBranch and is tested against
              // dblPayingAmount.
              chkMaxCashPayable(rsCrBranch,dblPayingAmount,strTxnType,strCurrencyCode);
            }
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
		rsCrBranch.beforeFirst();
		rsDebitStructure.beforeFirst();
		rsDebitProduct.beforeFirst();
		try{
          chkTODAllowed(rsCrBranch,rsDebitStructure,rsDebitProduct,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
		rsDebitStructure.beforeFirst();
		rsCustTrnDetail.beforeFirst();
        try{
          	chkTLClose(rsDebitStructure,rsCustTrnDetail,strTxnType,dblTransAmount,strCurrencyCode);
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
		rsDebitStructure.beforeFirst();
		rsCrSchmMaster.beforeFirst();
		rsCrBranch.beforeFirst();
		rsDebitProduct.beforeFirst();
		try{
          	chkNewAccountCreditDebit(rsDebitStructure,rsCrSchmMaster,rsCrBranch,rsDebitProduct,dblTransAmount,strTxnType);
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
        rsDebitStructure.beforeFirst();
		RowSet rsDebMinor=null;
		try{
          rsDebMinor=getAccountMinorDetail(rsDebitStructure);
		}catch(Exception  wn){
			throw wn;
		}
		rsDebMinor.beforeFirst();
		boolean blnTemp=false;
		try{
          blnTemp=chkAccMinor(rsDebMinor);
		}catch(Exception  wn){
			throw wn;
		}
		if(blnTemp){
          rsDebitStructure.beforeFirst();
          rsCrSchmMaster.beforeFirst();
          try{
            chkMinorMaxCreditDebit(blnTemp,rsDebitStructure,rsCrSchmMaster,dblPayingAmount,strTxnType);
          }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		  }catch(Exception  wn){
			throw wn;
		  }
        }
        rsDebitStructure.beforeFirst();
		rsCustTrnDetail.beforeFirst();
		rsDebitProduct.beforeFirst();
		try{
			chkTransAmount(rsCustTrnDetail,rsDebitStructure,rsDebitProduct,dblTransAmount,strTxnType,strCurrencyCode);
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
      	rsDebitStructure.beforeFirst();
		rsDebitProduct.beforeFirst();
		rsCustTrnDetail.beforeFirst();
		try{
			chkMinBalanceChequebook(rsDebitStructure,rsDebitProduct,rsCustTrnDetail,dblTransAmount,strTxnType,strCurrencyCode);
		}catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
      	rsDebitStructure.beforeFirst();
      	rsDebitProduct.beforeFirst();
      	rsCrBranch.beforeFirst();
		try{
			if(rsCreditStructure !=null ){
            	chkUserCashOnhand(rsDebitStructure,rsDebitProduct,rsCrBranch,rsCreditStructure,dblTransAmount,strCurrencyCode,strTxnType);
			}
        }catch(Warning  wn){
			strValMessage=wn.strMessage;
			strValCode="";
			vecMessages.add(strValMessage);
			vecCodes.add(strValCode);
		}catch(Exception  wn){
			throw wn;
		}
		if(strTxnType.equalsIgnoreCase("D")){
			rsDebitStructure.beforeFirst();
			rsDebitProduct.beforeFirst();
			rsCrBranch.beforeFirst();
			rsCustTrnDetail.beforeFirst();
			rsDebitStructure.next();
			double dblInsamtlcl=rsDebitStructure.getDouble("InstlmntAmtLcl");
       			double dblPramtlcl=rsDebitStructure.getDouble("PrncplAmtLocal");
       			double dblPramtFrn=rsDebitStructure.getDouble("PrncplAmtForgn");
       			double dblLclbal=rsDebitStructure.getDouble("LocalLedgerBalance");
       			double dblFrnbal=rsDebitStructure.getDouble("LjrBalForeign");
       			double dblRDnofInstlmnts=rsDebitStructure.getDouble("RDnofInstlmnts");
       			double dblShadowBalCr=rsDebitStructure.getDouble("ShadowBalCredit");
       			rsDebitProduct.next();
       			String strAthStatus=rsDebitProduct.getString("DpstOrInstlmntFrq");
       			hashDebDep=new Hashtable();
    			hashDebDep.put("dblInsamtlcl",new Double(dblInsamtlcl));
    			hashDebDep.put("dblPramtlcl",new Double(dblPramtlcl));
    			hashDebDep.put("dblPramtFrn",new Double(dblPramtFrn));
    			hashDebDep.put("dblLclbal",new Double(dblLclbal));
    			hashDebDep.put("dblFrnbal",new Double(dblFrnbal));
    			hashDebDep.put("dblRDnofInstlmnts",new Double(dblRDnofInstlmnts));
    			hashDebDep.put("dblShadowBalCr",new Double(dblShadowBalCr));

		    	try{
				// Passing strTxnFrom through lets "DepAuth" callers test the balance and pending
				// credit without adding the current amount again.
				checkPendingCreditTD(hashDebDep,strAthStatus,dblTransAmount,strProductType,strCurrencyCode,strTxnFrom);
        		}catch(Warning  wn){
				strValMessage=wn.strMessage;
				strValCode="";
				vecMessages.add(strValMessage);
				vecCodes.add(strValCode);
			}catch(Exception  wn){
					throw wn;
			}
		}

    	arrList.add(0,vecMessages);
  		arrList.add(1,vecCodes);
  		return arrList;
     }

   /**
    * Maps the account's Bank and Module to a PRODUCTTYPE through the ModuleTypes table. Bank and
    * Module come from the last row of the row set, which is then left on its first row so callers
    * can read columns straight away. No matching row throws an exception naming getProductType;
    * with several rows, the last one's type is returned.
    */
   private String getProductType(RowSet rsDebitStructure)throws Exception{
   String strBank="";
   String strModule="";
   String strProductType="";
   rsDebitStructure.beforeFirst();

   	while(rsDebitStructure.next()){
   	   strBank=rsDebitStructure.getString("Bank");
   	   strModule=rsDebitStructure.getString("Module");
   	}
    rsDebitStructure.first();
   	String strSQL="select PRODUCTTYPE from ModuleTypes "+
   			"where Bank='"+escapeLiteral(strBank)+"' AND Module="+"'"+escapeLiteral(strModule)+"'";
   	DataCtlrHome objDataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr objDataCtlr = objDataCtlrHome.create();
	try{
    	RowSet rsProductType=objDataCtlr.getRowSet(strSQL);
    	try{
          // next() only proves a row exists; the loop below rewinds and keeps the last
          // PRODUCTTYPE.
          if(!rsProductType.next()){
            throw new Exception();
          }
          rsProductType.beforeFirst();
        }catch(Exception e){
            throw new Exception("\n error while retrieving data from ModuleTypes in getProductType\n"+e.getMessage());
        }
     	rsProductType.beforeFirst();
       while(rsProductType.next()){
      	 strProductType=rsProductType.getString("ProductType");
      }

    }finally{
     objDataCtlr=null;
     objDataCtlrHome=null;
    }

    return strProductType;
  }

  /**
   * Doubles each single quote so a value can sit inside a quoted SQL literal: ab'c becomes ab''c.
   * A null comes back as null, which string concatenation then writes as the text null.
   */
  private String escapeLiteral(String value){
    return value == null ? null : value.replaceAll("'", "''");
  }


}
