package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.math.BigDecimal;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.ejb.utils.LockHandleCtlrHome;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.CashTxnDenom;
import dm.persist.trans.UserDenom;
import java.util.HashMap;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.common.Warning;
import dm.persist.accounts.AccountKey;
import dm.bean.cache.AppParams;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import java.util.List;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.Denominations;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.accounts.AccountException;
import dm.ejb.common.AmountException;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import unnamed.ReportStyle;
import dm.persist.common.Module;
import java.rmi.RemoteException;
import dm.common.Utils;

/**
 *  Controller class for Cash Deposit, Remittance and Cash Transfer
 */

public class CashCtlrEJB extends DMBean {

       private final String debitIndicator="D";
	// cached Class objects of the persistent types used for query-by-example
       public static Class userDenomClass;
       public static Class cashTxnBatchLineClass;
	/**
	 * These stay null until the first lookup that needs them fills them.
	 */
       public static Class cashTxnDenomClass;
    // Class  Fields
       public static Class auxClassD;
       public static Class denominationsClass;

        /**
             returns the description of a given  CurrencyCode
             @sqlstmt Select  Description from Currencies where CurrencyCode = :CurrencyCode and Bank = :Bank
        */
        public String getCurrencyDescription(final String  CurrencyCode, final String  Bank) throws Exception  {
                // Returns "" when the validator returns false. It throws only if the validator
                // itself throws.
                RowSet rs;
                String strDescription="";
                final dm.ejb.common.DataCtlr dataCtlrLcl= ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
				String strSql;
				dm.ejb.common.ValidatorCtlr valCtlrLcl=((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
                strSql="Select  Description from Currencies where CurrencyCode = ? and Bank = ?";
				final Object[] parameters={CurrencyCode,Bank};
				rs= getDataMgr().getRowSet(strSql,parameters) ;
				boolean descriptionCheck;
				try{
					 descriptionCheck= valCtlrLcl.valCheckRowSet(rs);
				}
				catch(Exception e){
					throw new Exception("Currency Code Does Not Exist");
				}
				// Positions on the first row before reading Description. The query is expected to
				// return at most one row per code and bank.
				rs.first();
				if(descriptionCheck){
					strDescription=rs.getString("Description");
				}
                return strDescription;
        }
		/**
		 * The batch must exist and pass the remittance authorisation status check. The existence
		 * check runs first, so a missing batch is reported as an invalid batch number, not as a
		 * status error.
		 */
		public RowSet getCashRemittanceAuthInfo(String  bank,String  branch,long  batchNo,Date  txnDate)
            throws Exception  {
				RowSet rs;
				final SimpleDateFormat dtFormat=new SimpleDateFormat("dd-MMM-yyyy");
				String stringDate=dtFormat.format(txnDate);
				final dm.ejb.common.DataCtlr  dataCtlrLcl= ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
				String strSql=null;
				final dm.ejb.common.ValidatorCtlr valCtlrLcl=((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
				try{
					strSql="Select * from CashTxnBatchHdr where Bank=? AND Branch=? AND "+
							"  batchno=? AND txndate=?";
					final Object[] parameters={bank,branch,new Long(batchNo),txnDate};
					rs = getDataMgr().getRowSet(strSql,parameters);
				}
				catch(Exception daExcep){
					throw daExcep;
				}
				try{
					valCtlrLcl.valCheckRowSet(rs);
				}
				catch(Exception e){   // no batch code exists
					throw new Exception (" Please enter valid Batch No. ");
			   }
               try{
                  valCtlrLcl.valcashRemitAuthStatus(rs);
                }
                catch(Exception eRem){
                     throw eRem;
                }
                finally{
                   strSql=null;
                }
                return rs ;
        }
		public RowSet getTransDetails1(DHash  dh) throws Exception  {
				RowSet rs;
				String  bank = dh.getString("strBank");
				String  branch = dh.getString("strBranch");
				long  batchNo = dh.getLong("lngBatchNo");
				Date  txnDate = (Date)dh.get("dtCurrentDay");
				final dm.ejb.common.DataCtlr  dataCtlrLcl= ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
				final SimpleDateFormat dtFormat=new SimpleDateFormat("dd-MMM-yyyy");
				dtFormat.format(txnDate);
				try{
				 	// Lines whose serialno appears as CHARGETRANSNO in INSTRCHRGTXNLNK for the
				 	// same bank, branch and batch are left out. That subquery does not filter on
				 	// date.
				 	final String  strSql="SELECT * FROM CASHTXNBATCHLINE WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND TXNDATE=? AND serialno NOT IN( SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  WHERE  BANK=? AND BRANCH=? AND BATCHNO=?)";
					// Seven values for seven placeholders; bank, branch and batchNo are repeated
					// for the subquery, so their order must follow the SQL.
					final Object[] parameters={bank,branch,new Long(batchNo),txnDate,bank,branch,new Long(batchNo)};
					rs = getDataMgr().getRowSet(strSql,parameters);
				    }
				 catch(Exception daExcep){
					// Every failure, whatever its cause, is reported as missing data. An empty
					// result is not an error here and comes back as an empty row set.
					throw new Exception ("Data Not Found In CashTxnBatchLine");
				}
				return rs ;

		}
		public Hashtable getInstrumentInfo(String  bank,String  branch,String  instrCode,String  instrCurrCode,String  baseCurr) throws Exception  {
				RowSet rs , rs1;
				final dm.ejb.common.DataCtlr dataCtlrLcl= ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
                final dm.ejb.common.ValidatorCtlr valCtlrLcl=((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
				String strSql;
				Hashtable instrInfo;
				try{
					strSql="Select *  from InstrumentTypes where Bank = ? AND InstrumentCode = ?";
					rs = getDataMgr().getRowSet(strSql,new Object[]{bank,instrCode});
					try{
						valCtlrLcl.valCheckRowSet(rs);
					}
					catch(Exception e){
						throw new Exception("No Instrument details available for  InstrumentCode '"+instrCode+"'");
					}
					rs.next();
					String  instrRcptAllowed = rs.getString("CshRcptsAllowed");
					String  instrRemitAllowed = rs.getString("OwRemitAllowed") ;
					String  instrForegnAllowed = rs.getString("FrgnCurrAllowed") ;
					String  instrDescription = rs.getString("Description") ;
					String  instrCurrCod = rs.getString("CurrencyCode") ;
					double  instrMaxAmt = rs.getDouble("MaxAmtPerInstrmnt") ;
					long  instrGlIsn = rs.getLong("InstrmntGLiSN") ;
					String  instrBank = rs.getString("InstrBank") ;
					String  instrBranch = rs.getString("InstrBranch") ;
					String  instrModule = rs.getString("InstrModule") ;
					String  instrScheme = rs.getString("InstrScheme") ;
					String  instrAccountNo = rs.getString("InstrAccountNo") ;
					instrInfo = new Hashtable();
					instrInfo.put("Description",instrDescription);
					instrInfo.put("dblMaxAmtPerInstrmnt",new Double(instrMaxAmt));
					instrInfo.put("lngInstrmntGLiSN",new Long(instrGlIsn));
					instrInfo.put("strInstrBank",instrBank);
					instrInfo.put("strInstrBranch",instrBranch);
					instrInfo.put("strInstrModule",instrModule);
					instrInfo.put("strInstrScheme",instrScheme);
					instrInfo.put("strInstrAccountNo",instrAccountNo);
					instrInfo.put("strInstrumentCurrCode",instrCurrCod);
				   try{
						valCtlrLcl.valCashDepRemitAllowed(instrRcptAllowed,instrRemitAllowed) ;
				 	}
					catch(Exception e){
							throw new Exception(e.getMessage());
                        }
					// Checked after the validator call: the receipt flag must be exactly "Y" once
					// trimmed, whatever the remittance flag says.
					if(!instrRcptAllowed.trim().equals("Y")){
							throw new Exception("Cash reciept not allowed for Instrumnet '"+instrCode+"'");
						}
					 // get the GL Head
					strSql="Select * from GeneralLedger where Module =? And Scheme =? And Accountno=? AND Bank = ? AND Branch = ? ";
					// The GL head is found by the instrument's module, scheme and account number,
					// but in the caller's bank and branch rather than InstrBank and InstrBranch.
					rs1 = getDataMgr().getRowSet(strSql,new Object[]{rs.getString("Instrmodule"),
						rs.getString("Instrscheme"),rs.getString("Instraccountno"),bank,branch});
					try{
						valCtlrLcl.valCheckRowSet(rs1);
					}
					catch(Exception eGL){
							throw new Exception("GL Head is not specified for instrument  '"+instrCode+"' ");
				   		}
					rs1.next();
					String  strTxnAllowed=rs1.getString("TxnAllowed") ;

	                // Zero, which getLong also returns for SQL NULL, means the instrument has no
	                // GL ISN of its own. The GL row's ACCOUNTISN then replaces the value already
	                // put in the map.
	                if(instrGlIsn==0){
						long  instrGlIsnLcl= rs1.getLong("ACCOUNTISN") ;
						instrInfo.put("lngInstrmntGLiSN",new Long(instrGlIsnLcl));
                   }
					rs1.beforeFirst();
					 if(!valCtlrLcl.valCashRemitTransAllowed(strTxnAllowed)){
							throw new Exception("No Transaction is allowed for Instrument  '"+instrCode+"' GL Head.");
						}
					 if(!valCtlrLcl.valForeignCurrencyAllowed(instrForegnAllowed,instrCurrCod,baseCurr)){
							throw new Exception("Foreign Currency is not allowed for Instrument '"+instrCode+"' .");
					  }
                     boolean  checkMultipleCurr=false;
                     if(checkMultipleCurr){
							throw new Exception(" Instrument '"+instrCode+"' does not support entered currency");
                     }
                }
				catch(SQLException s){
                        throw new SQLException(s.getMessage());
                }
                catch(Exception e){
                        throw new Exception(e.getMessage());
                }
				return instrInfo ;
        }
		/**
		 * Same lookup as the overload above, with these differences: inputs come from the DHash,
		 * the receipt check relies only on the validator's boolean, there is no fallback for a
		 * zero GL ISN, and a multi-currency check is added.
		 */
		public Hashtable getInstrumentInfo(String  bank,String  branch,DHash  dhIn) throws Exception  {
				RowSet rs , rs1;
				String  instrCode= dhIn.getString("strInstrCode");
				String  instrCurrCode= dhIn.getString("strInstrCurrCode");
				String  baseCurr= dhIn.getString("strBaseCurr");
				String  multiCurrency= dhIn.getString("strMultiCurrency");
				String   userMultiCurrency= dhIn.getString("strUserMultiCurrency");
				final dm.ejb.common.DataCtlr dataCtlrLcl= ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
                final dm.ejb.common.ValidatorCtlr valCtlrLcl=((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
				String strSql;
				Hashtable instrInfo;
				try{
					strSql="Select *  from InstrumentTypes where Bank = ? AND InstrumentCode = ?";
					rs = getDataMgr().getRowSet(strSql,new Object[]{bank,instrCode});
					try{
						valCtlrLcl.valCheckRowSet(rs);
					}
					catch(Exception e){
						throw new Exception("No Records for this Instrument Type\n"+e.getMessage());
					}
					rs.next();
					String  instrRcptAllowed = rs.getString("CshRcptsAllowed");
					String  instrRemitAllowed = rs.getString("OwRemitAllowed") ;
					String  instrForegnAllowed = rs.getString("FrgnCurrAllowed") ;
					String  instrDescription = rs.getString("Description") ;
					String  instrCurrCod = rs.getString("CurrencyCode") ;
					double  instrMaxAmt = rs.getDouble("MaxAmtPerInstrmnt") ;
					long  instrGlIsn = rs.getLong("InstrmntGLiSN") ;
					String  instrBank = rs.getString("InstrBank") ;
					String  instrBranch = rs.getString("InstrBranch") ;
					String  instrModule = rs.getString("InstrModule") ;
					String  instrScheme = rs.getString("InstrScheme") ;
					String  instrAccountNo = rs.getString("InstrAccountNo") ;
					// Rewinds so the returned-to state of rs is before the first row.
					rs.beforeFirst();
					instrInfo = new Hashtable();
					instrInfo.put("Description",instrDescription);
					instrInfo.put("dblMaxAmtPerInstrmnt",new Double(instrMaxAmt));
					instrInfo.put("lngInstrmntGLiSN",new Long(instrGlIsn));
					instrInfo.put("strInstrBank",instrBank);
					instrInfo.put("strInstrBranch",instrBranch);
					instrInfo.put("strInstrModule",instrModule);
					instrInfo.put("strInstrScheme",instrScheme);
					instrInfo.put("strInstrAccountNo",instrAccountNo);
					instrInfo.put("strInstrumentCurrCode",instrCurrCod);
				   // A false return, as well as a throw, stops here with the cash-receipt message.
				   boolean CheckCashAndRemit=  valCtlrLcl.valCashDepRemitAllowed(instrRcptAllowed,instrRemitAllowed) ;
					if(!CheckCashAndRemit){
							throw new Exception("Cash reciept not allowed for this Instrumnet");
						}
					 // get the GL Head
					strSql="Select * from GeneralLedger where Bank = ? And Branch = ? And Module=? And Scheme =? And Accountno=?";
					rs1 = getDataMgr().getRowSet(strSql,new Object[]{bank,branch,instrModule,instrScheme,instrAccountNo});
					try{
						valCtlrLcl.valCheckRowSet(rs1);
					}
					catch(Exception eGL){
							throw new Exception("GL Head is not specified for this instrument \n"+eGL.getMessage());
				   		}
					rs1.next();
					String  strTxnAllowed=rs1.getString("TxnAllowed") ;
					rs1.beforeFirst();
					 if(!valCtlrLcl.valCashRemitTransAllowed(strTxnAllowed)){
							throw new Exception("No Transaction is allowed for this Instrument GL Head");
						}
					 if(!valCtlrLcl.valForeignCurrencyAllowed(instrForegnAllowed,instrCurrCod,baseCurr)){
							throw new Exception("Foreign Currency is not allowed for this Instrument");
					  }
                    try{
						// Runs last, after the GL head and foreign-currency checks have passed.
						valCtlrLcl.valMultiCurrencyCondtn(instrCurrCod ,multiCurrency, userMultiCurrency, baseCurr);
                    }
                    catch (Exception e){
						throw new Exception(e.getMessage());
                    }
                }
				catch(SQLException s){
                        throw new SQLException(s.getMessage());
                }
                catch(Exception e){
                        throw new Exception(e.getMessage());
                }
				return instrInfo ;
		}
		/**
		 * Returns true or throws. A false result from the validator is turned into an exception,
		 * so this never returns false.
		 */
		public boolean checkGeneralLedger(String  bank,String  branch,long  accountIsn)
            throws Exception  {
			RowSet rs;
			final dm.ejb.common.DataCtlr dataCtlrLcl= ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
			final dm.ejb.common.ValidatorCtlr valCtlrLcl=((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
			String strSql;
           	// get the GL Head
			strSql="Select * from GeneralLedger where AccountISN = ? AND Bank = ? AND Branch = ? ";
			rs = getDataMgr().getRowSet(strSql,new Object[]{new Long(accountIsn),bank,branch});
			try{
				valCtlrLcl.valCheckRowSet(rs);
		    }
			catch(Exception eGL){
			 		throw new Exception("GL Head is not specified for this instrument \n"+eGL.getMessage());
	   		}
			rs.next();
            String  strTxnAllowed=rs.getString("TxnAllowed") ;
            // Rewinds after reading TxnAllowed so the row set is back before the first row.
            rs.beforeFirst();
			boolean 	ForiegnCuyAllowed=valCtlrLcl.valCashRemitTransAllowed(strTxnAllowed) ;
 			if(!ForiegnCuyAllowed){
			 		throw new Exception("No Transaction is allowed for this Instrument GL Head");
				}
			return ForiegnCuyAllowed ;

		}
		/**
		 * Runs stored procedure 9105 with queryField and fieldVal as parallel lists, so both
		 * vectors must be the same length and in the same order. The procedure's result Hashtable
		 * is returned as is.
		 */
		public Hashtable CashDepRemittanceAuthorisation(Vector queryField,Vector fieldVal) throws Exception {
			final dm.ejb.common.DataCtlr dataCtlrLcl= ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
			Hashtable flagAndFlg2=null;
			try{
				flagAndFlg2 = dataCtlrLcl.callProcedure(9105,queryField,fieldVal);
			}
			catch(Exception e){
				// Any failure is rethrown as EJBException, which is unchecked. Under
				// container-managed transactions this marks the current transaction for rollback.
				// Only the message is kept.
				throw new EJBException(e.getMessage());
			}
			return    flagAndFlg2;

		}
		/**
		 * Returns a flat Vector with no row boundaries. Each row adds BatchNo (Long) and TXNAMOUNT
		 * (Double), and for TxnType "R" also INSTRUMENTTYPE and DESCRIPTION. For example, two "R"
		 * rows give 8 elements, so callers must step by 4 for "R" and by 2 otherwise.
		 */
		public Vector getAuthTransInfo(String  bank,String  branch,String  TxnIndicator,String  TxnStatus,String  TxnType,java.sql.Date txnDate) throws Exception{
			 RowSet rs;
			 final dm.ejb.common.DataCtlr dataCtlrLcl= ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
			 final dm.ejb.common.ValidatorCtlr valCtlrLcl=((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
			 final SimpleDateFormat dtFormat=new SimpleDateFormat("dd-MMM-yyyy");
			 String strTxnDate=dtFormat.format(txnDate);
			 Vector vBatchNo;
			 String strSql="";
			 try{
			 	if(TxnType.equalsIgnoreCase("R")){
			 		strSql="SELECT DISTINCT a.BATCHNO,a.TXNAMOUNT,b.INSTRUMENTTYPE,c.DESCRIPTION FROM CASHTXNBATCHHDR a, CASHTXNBATCHLINE b,INSTRUMENTTYPES c   where a.Bank = '"+bank+"' AND a.Branch = '"+branch+"' AND a.TxnStatus = '"+TxnStatus+"' AND a.TxnType = '"+TxnType+"' AND a.TxnIndicator = '"+TxnIndicator+
			 		"' and a.txndate='"+strTxnDate+"'"
			 		+" AND a.BATCHNo= b.BATCHNO AND a.bank=b.bank AND a.branch=b.branch AND b.BANK=c.BANK AND b.INSTRUMENTTYPE=c.INSTRUMENTCODE ORDER BY a.BATCHNO";
			 		// The key vector gives the type of each value at the same position. The six
			 		// entries must stay in step with the value vector and with the parameter order
			 		// query 10127 expects.
			 		Vector key = new Vector();
			 		Vector value = new Vector();
			 		key.add("String");
			 		key.add("String");
			 		key.add("String");
			 		key.add("String");
			 		key.add("String");
			 		key.add("Date");
			 		value.add(bank);
			 		value.add(branch);
			 		value.add(TxnStatus);
			 		value.add(TxnType);
			 		value.add(TxnIndicator);
			 		value.add(txnDate);

			 		rs = dataCtlrLcl.getRowSet(10127,key,value);
			 		rs.beforeFirst();
			 	}
			 	else{//ELSE PART
			 		 strSql = "Select * from CashTxnBatchHdr where Bank = '"+bank+"' AND Branch = '"+branch+
					"' AND TxnStatus = '"+TxnStatus+"' AND TxnType = '"+TxnType+"' AND TxnIndicator = '"+TxnIndicator+
					"' and txndate='"+strTxnDate+"' order by BatchNo";
			 		 // Same six-slot type/value pairing as the "R" branch, but for query 10128.
			 		 Vector key = new Vector();
			 		 Vector value = new Vector();
			 		 key.add("String");
			 		 key.add("String");
			 		 key.add("String");
			 		 key.add("String");
			 		 key.add("String");
			 		 key.add("Date");
			 		 value.add(bank);
			 		 value.add(branch);
			 		 value.add(TxnStatus);
			 		 value.add(TxnType);
			 		 value.add(TxnIndicator);
			 		 value.add(txnDate);
			 		 rs = dataCtlrLcl.getRowSet(10128,key,value);
			 		 rs.beforeFirst();
			 	}
			 	try{
			 		valCtlrLcl.valCheckRowSet(rs);
			 	}
			 	catch(Exception e){  //no pending batches
			 		// An empty result is reported as no pending batch rather than as an empty
			 		// Vector.
			 		throw new Exception("  No pending Batch . ");
			 	}
			 	 vBatchNo = new Vector();
			 	 while(rs.next()){
			 		 vBatchNo.addElement(new Long(rs.getLong ("BatchNo")));
			 		 vBatchNo.addElement(new Double(rs.getDouble ("TXNAMOUNT")));
			 		 // The "R" test here must match the one used to pick the query, or the extra
			 		 // columns would be read from a row set that lacks them.
			 		 if(TxnType.equalsIgnoreCase("R")){
			 		 	vBatchNo.addElement(rs.getString ("INSTRUMENTTYPE")) ;
			 		 	vBatchNo.addElement(rs.getString ("DESCRIPTION"));
			 		 }
			 	 }
			 }
			 catch(Exception e){
				// Only the message is rethrown; the original exception type and stack are dropped.
				throw new Exception(e.getMessage());
			 }
			 finally{
			 	rs=null;
                strSql=null;
			 }
			 return vBatchNo;

		}
		public java.util.ArrayList getCashRemitCurrencies(String  bank) throws Exception{
			RowSet rs;
			final dm.ejb.common.DataCtlr dataCtlrLcl= ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
			final dm.ejb.common.ValidatorCtlr valCtlrLcl=((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
		    final String strSql="Select CurrencyCode, DESCRIPTION from Currencies where Bank = ?";
		    final ArrayList alCurrencies;
		    try {
               	rs = getDataMgr().getRowSet(strSql,new Object[]{bank});
		    	// Probes for at least one row. The following beforeFirst is needed, or the loop
		    	// would skip the first currency.
		    	if(!rs.next()){
					throw new Exception("No Records In Currencies");
			    }
           	    rs.beforeFirst();
           	    alCurrencies=new ArrayList();
			 	int iCountRows=0;
				while(rs.next()){
				 	final String strCurrencyCode = rs.getString("CurrencyCode");
				 	final String strCurrencyDesc = rs.getString("DESCRIPTION");
				 	// Each list element is a two-element Vector: currency code, then description.
				 	final Vector vCurrency=new Vector();
				 	vCurrency.addElement(strCurrencyCode);
					vCurrency.addElement(strCurrencyDesc);
					// iCountRows always equals the list size here, so each Vector is appended at
					// the end.
					alCurrencies.add(iCountRows,vCurrency);
					iCountRows++;
				}// end while loop
		    }
			catch(Exception e){
				throw (e);
			
			} 
		    finally{
			 	rs=null;
		    }
			return alCurrencies;
		
		
		} //end of method
		public Vector getBatchDetails(String  bank,String  branch) throws Exception{
			final Vector vBatch=new Vector();
			RowSet rs;
			final dm.ejb.common.DataCtlr dataCtlrLcl= ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
			final dm.ejb.common.ValidatorCtlr valCtlrLcl=((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
			// Only transfers of type 'V' or 'C' still in status 'E' are listed as pending batches.
			String strSql="Select * From CashTransfer where TxnType in ( 'V' , 'C') AND Status ='E' "+"AND Bank = ? and Branch = ?";
		    boolean batchCheck=false;
           	rs = getDataMgr().getRowSet(strSql,new Object[]{bank,branch});
			try {
               	batchCheck=valCtlrLcl.valCheckRowSet(rs);
                } catch(Exception e){
			      throw new Exception("No Such Batch Pending for Cash Transfer.");
                }
		    	// Rewinds so the loop starts at the first row, wherever the check left the cursor.
		    	rs.beforeFirst();
            if(batchCheck){
              while(rs.next()){
                // Rows with a null Batchno are skipped, so the Vector can be shorter than the row
                // count.
                if(((rs.getString("Batchno"))!= null)){
                  vBatch.addElement(rs.getString("Batchno"));
                }
              }
			}
			return vBatch;

		 } // end of method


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
			dctlr = dhome.create();



 ValidatorCtlrHome vhome = (ValidatorCtlrHome)
			EJBHomeCache.getHome("ValidatorCtlr");
 ValidatorCtlr vctlr = vhome.create();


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
			dctlr = dhome.create();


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
			dctlr = dhome.create();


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
			dctlr = dhome.create();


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
			dctlr = dhome.create();

 ValidatorCtlrHome vhome = (ValidatorCtlrHome)
			EJBHomeCache.getHome("ValidatorCtlr");
 ValidatorCtlr vctlr = vhome.create();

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

/*
 * Session bean logic for posting cash remittances. It writes batch headers and lines, charge
 * links, denomination movements and cashier totals under one batch lock.
 */

	private final String ISSUED_CODE = "D";

	// doubles single quotes so that a value stays inside its SQL string literal
	// Doubles single quotes so the value stays inside its SQL string literal
	private static String sqlText(String value) {
		// Example: O'Neil becomes O''Neil. A null value stays null, and concatenating it yields
		// the literal text 'null' in the statement.
		return value == null ? null : value.replaceAll("'", "''");
	}

	// Method for Multi Cash Add
	public long addMultiCashRemitTrans(ArrayList alstMain,
			ArrayList alstParams, DHash htLogin) throws Exception {

		DataCtlr dataCtlr = null;
		BtchHdrCtlr btchHdrCtlr = null;
		LockHandleCtlr lockHandleCtlr = null;
		CalculateCtlr calculateCtlr = null;

		DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
				.getHome("DataCtlr");
		dataCtlr = dataCtlrHome.create();
		ValidatorCtlrHome validatorCtlrHome = (ValidatorCtlrHome) EJBHomeCache
				.getHome("ValidatorCtlr");
		validatorCtlrHome.create();

		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache
				.getHome("BtchHdrCtlr");
		btchHdrCtlr = btchHdrCtlrHome.create();
		LockHandleCtlrHome lockHandleCtlrHome = (LockHandleCtlrHome) EJBHomeCache
				.getHome("LockHandleCtlr");
		lockHandleCtlr = lockHandleCtlrHome.create();
		int i = 0;
		int k = 0;

		String chequeCode = "";
		int iCRSrNo = 0;
		int iDRSrNo = 0;

		CalculateCtlrHome calculateCtlrHome = (CalculateCtlrHome) EJBHomeCache
				.getHome("CalculateCtlr");
		calculateCtlr = calculateCtlrHome.create();

		System.out.println("inside addMultiCashRemitTrans.....");

		System.out.println("alstMain from jsp........" + alstMain);
		System.out.println("alstParams from jsp........" + alstParams);
		ArrayList alstAllInstr = null;

		String strBank = (String) alstParams.get(0);
		String strBranch = (String) alstParams.get(1);
		String strBatchCurrCode = (String) alstParams.get(2);
		String strAcctCurrCode = (String) alstParams.get(3);
		String strUserCode = (String) alstParams.get(4);
		String strHOFlag = (String) alstParams.get(5);
		double dblTotCashDeposits = ((Double) alstParams.get(6)).doubleValue();
		String strExistHandleID = (String) alstParams.get(7);
		Date dtCurrDate = (Date) alstParams.get(8);
		ArrayList alstDenomDetails = null;
		ArrayList alstDenomDetails2 = null;
		Hashtable ht = null;
		Hashtable ht2 = null;
		Hashtable ht3 = null;
		Hashtable ht4 = null;

		// Denomination inputs are present only for HO flag "Y".
		if (strHOFlag.equalsIgnoreCase("Y")) {
			alstDenomDetails = (ArrayList) alstParams.get(9);
			alstDenomDetails2 = (ArrayList) alstParams.get(10);
			ht = (Hashtable) alstParams.get(11);
			ht2 = (Hashtable) alstParams.get(12);
			ht3 = (Hashtable) alstParams.get(13);
			ht4 = (Hashtable) alstParams.get(14);
		} // if(strHOFlag.equalsIgnoreCase("Y"))

		double lcyEqvTot = ((Double) alstParams.get(15)).doubleValue();
		((Double) alstParams.get(16)).doubleValue();

		String strPanGirNo = (String) alstParams.get(17);
		String strCurrDate = null;
		long lTranNo = 0;
		String[] strStmt = null;

		// used to obtain a lock
		LockAttrib obj = null;

		boolean bLockObtained = false;
		long lBatchNo;

		try {
			System.out.println("inside try block.....");
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			strCurrDate = sdf.format(dtCurrDate);
			String strStmt1 = "C";

			i = 0;
			k = 0;

			// getting the new batch number from calculator bean
			lBatchNo = calculateCtlr.getNextNo(strStmt1, strBank,
					strBranch);

			obj = new LockAttrib();

			// The java.sql.Date getters count the month from 0 and the year from 1900, hence the
			// +1 and +1900.
			long lngDay = dtCurrDate.getDate();
			long lngMM = dtCurrDate.getMonth() + 1;
			long lngYY = dtCurrDate.getYear() + 1900;

			String strDay = lngDay + "";

			String strMonth = lngMM + "";

			// Month and day are zero-padded. Month 3 and day 7 give the suffix "0307" after the
			// four-digit year.
			if (lngMM < 10) {
				strMonth = "0" + lngMM;
			}
			if (lngDay < 10) {
				strDay = "0" + strDay;
			}

			// The handle ID joins bank, branch, batch number and date, so the lock is specific to
			// this batch on this day.
			obj.strHandleID = strExistHandleID + strBank + strBranch
					+ lBatchNo + "" + lngYY + "" + strMonth + strDay;
			obj.strTransactionType = "E";
			obj.strBank = strBank;
			obj.strBranch = strBranch;
			obj.strUser = strUserCode;
			// obtains a lock on the batch
			lockHandleCtlr.obtainLock(obj);
			// The flag is set only after obtainLock returns, so a failed obtainLock never leads to
			// releaseLock.
			bLockObtained = true;

			double dblTotTxnAmt = 0.0;

			double dblTxnAmt = 0.0;
			double dblExRate = 0.0;
			double lcyEqv = 0.0;

			String strAccBank = "";
			String strAccBranch = "";
			String strAccModule = "";
			String strAccScheme = "";
			String strAccAcctNo = "";
			long lngAccAcctISN = -1;
			String strCurrCode = "";
			String strPartls = "";
			String strChrgModule = "";
			String strChrgScheme = "";
			String strChrgAcctNo = "";
			long lngNostroAcctISN = -1;
			String strTranInd = "CSCR";

			long lngInstrNo = 0;
			// The year argument is offset from 1900, so this is January 1 of year 0. It is used as
			// the cheque date on every cash line.
			Date dtChqDate = new Date(-1900, 0, 01);
			String strExTran = "N";
			String strTranStatus = "E";
			String strTxnType = "R";
			int iTransCount = 0;
			long lngSerial = 1;
			long lngCharge = 1;
			int iBatchCount = 1;

			// do for all instruments deposited
			for (int j = 0; j < alstMain.size(); j++) {
				System.out.println("inside alstMain for loop.....");

				System.out.println("in alstMain j value..." + j);

				alstAllInstr = (ArrayList) alstMain.get(j);
				// the first object in array list has header details
				// and the subsequent ones has charge details

				HashMap alstInstr = (HashMap) alstAllInstr.get(0);

				Long lgGLiSN = (Long) alstInstr.get("lngInstrmntGLiSN");

				long lngGLiSN = lgGLiSN.longValue();
				String strInstrBank = (String) alstInstr.get("strInstrBank");
				String strInstrBranch = (String) alstInstr.get("strInstrBranch");
				String strInstrModule = (String) alstInstr.get("strInstrModule");
				String strInstrScheme = (String) alstInstr.get("strInstrScheme");
				String strInstrAccountNo = (String) alstInstr
						.get("strInstrAccountNo");
				String strInstrumentCurrCode = (String) alstInstr
						.get("strInstrumentCurrCode");
				String strInstrParticulars = (String) alstInstr
						.get("strInstrParticulars");
				String strInstrumentCode = (String) alstInstr
						.get("strInstrumentCode");
				double dblInstrTransAmt = ((Double) alstInstr
						.get("dblInstrTransAmt")).doubleValue();
				double dblInstrExchRate = ((Double) alstInstr
						.get("dblExchRate")).doubleValue();
				double dblNotRate = ((Double) alstInstr.get("dblNotRate"))
						.doubleValue();
				double dblInstrLCYEqv = ((Double) alstInstr.get("dblLCYEqui"))
						.doubleValue();

				// The running total is compared against the tendered total in the denomination
				// loop.
				dblTotTxnAmt += dblInstrTransAmt;

				// set transaction amt of instrument as transactn amt in
				// TXN and BTCHLN tables
				dblTxnAmt = dblInstrTransAmt;
				// set the exchange rate of instrument as exchange rate in
				// TXN and BTCHLN tables
				dblExRate = dblInstrExchRate;

				// The LCY equivalent is scaled by the exchange rate. For example, 100 at rate 2.5
				// gives 250.
				lcyEqv = dblInstrLCYEqv * dblInstrExchRate;

				lngAccAcctISN = lngGLiSN;
				strCurrCode = strInstrumentCurrCode;
				strPartls = strInstrParticulars;
				strAccBank = strInstrBank;
				strAccBranch = strInstrBranch;
				strAccModule = strInstrModule;
				strAccScheme = strInstrScheme;
				strAccAcctNo = strInstrAccountNo;

				long lBatchTrfNo = 0;
				// The non-short-circuit | evaluates both comparisons, so strAcctCurrCode must not
				// be null. A transfer batch number is drawn only when the account currency differs
				// from the batch or instrument currency.
				boolean TrfInd = (!strAcctCurrCode
						.equals(strBatchCurrCode))
						| (!strAcctCurrCode.equals(strCurrCode));

				if (TrfInd) {
					// strStmt1 stays "B" for every later instrument and is passed to addChrgesGL
					// in that state.
					strStmt1 = "B";
					lBatchTrfNo = calculateCtlr.getNextNo(strStmt1,
							strBank, strBranch);
				}

				RowSet rsSchemeDefn = null;
				long lngNostroInstrAcctISN = 0;
				// executes the select statement
				try {
					rsSchemeDefn = dataCtlr
							.getRowSet("Select  * from schemedefinitions where BANK='"
									+ sqlText(strBank)
									+ "'"
									+ "and BRANCH='"
									+ sqlText(strBranch)
									+ "' and module='"
									+ sqlText(strInstrModule)
									+ "' and Scheme='"
									+ sqlText(strInstrScheme)
									+ "'");
					rsSchemeDefn.beforeFirst();
					if (rsSchemeDefn.next()) {
						rsSchemeDefn.beforeFirst();
					} else {
						throw new EJBException(
								" Records Not Found In Schemedefintions. ");
					}
				} catch (Exception e) {
				}

				// nostroacctisn is taken from the first matching scheme definition row.
				rsSchemeDefn.next();

				lngNostroAcctISN = rsSchemeDefn
						.getLong("nostroacctisn");

				RowSet rsAcctSchDefns = null;

				String strValue2 = null;
				// batchCurrencyCode holds the account currency and accCurrencyCode holds the batch
				// currency. checkBatchCurrency and addCshTransBtchLnNew receive them in that
				// order.
				String batchCurrencyCode = strAcctCurrCode;
				String accCurrencyCode = strBatchCurrCode;
				String instrCurrencyCode = "";
				String strGLTxnType = "Normal";

				if ((strCurrCode.equalsIgnoreCase(batchCurrencyCode))
						&& (accCurrencyCode
								.equalsIgnoreCase(strCurrCode))) {
					strGLTxnType = "Normal";
				}

				long lTrfrBatchNo = lBatchTrfNo;
				long lNostroInstrAcctISN = lngNostroAcctISN;
				long lTransCount = iTransCount;
				double dlcylEqvt = lcyEqv;
				String sInstrumentCode = strInstrumentCode;
				strValue2 = strUserCode;
				String sBank = strBank;
				String sBranch = strBranch;
				double dNotReateT = dblNotRate;
				boolean instInd = true;
				String strTxnnTyp = "";

				RowSet rsBatch = loadBatchHeader(lBatchNo, strBank,
						strBranch, dtCurrDate);

				rsBatch.beforeFirst();

				// An empty header row set means this batch has no header yet for the day, so it is
				// inserted ("I"). Otherwise the existing header is updated ("U").
				if (!rsBatch.next()) {
					chequeCode = "I";
				} else {
					chequeCode = "U";
				}// end of if rsbatch

				strTxnnTyp = btchHdrCtlr.checkBatchCurrency(
						strCurrCode, accCurrencyCode,
						batchCurrencyCode, strGLTxnType);

				Hashtable hshGLMap = null;
				if (instInd) {
					hshGLMap = new Hashtable();

					hshGLMap.put("strAccBank", strBank);
					hshGLMap.put("strAccBranch", strBranch);
					hshGLMap.put("strTxnIndicator", "CSCR");
					hshGLMap.put("lngBatchNo", new Long(lBatchNo));
					hshGLMap.put("lngTrfrBatchNo", new Long(lTrfrBatchNo));
					hshGLMap.put("strTxnType", strTxnType);
					hshGLMap.put("dtCurrentday", dtCurrDate);
					hshGLMap.put("dblTxnAmt", new Double(dblTxnAmt));
					hshGLMap.put("dblLCYEqv", new Double(dlcylEqvt));

					// On insert the officer ID becomes a blank. On update strValue2 keeps the user
					// code. Either value is later written as strOffrID on the batch line.
					if (chequeCode.equals("I")) {
						hshGLMap.put("strTranStatus", strTranStatus);
						hshGLMap.put("lngTokenNo", new Long(iTransCount));
						hshGLMap.put("strUserID", strUserCode);
						strValue2 = " ";
						hshGLMap.put("strOffrID", strValue2);

					} else {
						hshGLMap.put("strPrntBank", sBank);
						hshGLMap.put("strPrntBranch", sBranch);
					}
				}

				Hashtable hData1 = btchHdrCtlr
						.addCshTransBtchHdrNew(hshGLMap, chequeCode,
								instInd);
				int intSno = 0;

				// The serial numbers returned by the header call are copied into the batch line.
				iCRSrNo = ((Integer) hData1.get("intCRSrNo"))
						.intValue();
				iDRSrNo = ((Integer) hData1.get("intDRSrNo"))
						.intValue();

				intSno = ((Integer) hData1.get("intSrNo")).intValue();

				Hashtable hshBranchLine = new Hashtable();

				hshBranchLine.put("strAccBank", strAccBank);
				hshBranchLine.put("strAccBranch", strAccBranch);
				hshBranchLine.put("strAccModule", strAccModule);
				hshBranchLine.put("strAccScheme", strAccScheme);
				hshBranchLine.put("strAccAcctNo", strAccAcctNo);
				hshBranchLine.put("lngAccAcctISN", new Long(lngAccAcctISN));

				hshBranchLine.put("lngBatchNo", new Long(lBatchNo));
				hshBranchLine.put("dtCurrentDay", dtCurrDate);
				hshBranchLine.put("strCurrCode", batchCurrencyCode);
				hshBranchLine.put("dblTxnAmt", new Double(dblTxnAmt));
				hshBranchLine.put("dblExRate", new Double(dblExRate));
				hshBranchLine.put("dblLCYEqv", new Double(dlcylEqvt));

				hshBranchLine.put("lngNostroAcctISN", new Long(
						lNostroInstrAcctISN));
				hshBranchLine.put("lngInstrNo", new Long(lngInstrNo));
				hshBranchLine.put("dtChqDate", dtChqDate);
				hshBranchLine.put("strInstrType", sInstrumentCode);
				hshBranchLine.put("strTxnIndicator", "CSCR");
				hshBranchLine.put("strPartls", strPartls);
				hshBranchLine.put("strTranStatus", strTranStatus);
				hshBranchLine.put("strExTran", strExTran);
				hshBranchLine.put("strUserID", strUserCode);
				hshBranchLine.put("strOffrID", strValue2);
				hshBranchLine.put("strTxnType", strTxnType);
				hshBranchLine.put("intCRSrNo", new Integer(iCRSrNo));

				hshBranchLine.put("intDRSrNo", new Integer(iDRSrNo));
				hshBranchLine.put("intSrNo", new Integer(intSno));
				hshBranchLine.put("strPrntBank", sBank);
				hshBranchLine.put("strPrntBranch", sBranch);
				hshBranchLine
						.put("lngTrfrBatchNo", new Long(lBatchTrfNo));
				hshBranchLine.put("dblNotnlRate", new Double(dNotReateT));
				hshBranchLine.put("strTranInd", "CSCR");

				btchHdrCtlr.addCshTransBtchLnNew(hshBranchLine,
						strTxnnTyp, instInd, strCurrCode,
						accCurrencyCode, batchCurrencyCode,
						lngNostroAcctISN);

				ArrayList alrGlRecords = null;

				// Serial and charge numbers share one counter per batch. Instrument 0 gets serial
				// 1 and its charges get ChargeTransNo 2 and 3. Instrument 1 then moves the counter
				// to 4 for its serial, and its charges continue from 5.
				if (j > 0) {
					lngCharge++;
					lngSerial = lngCharge;
				}
				ArrayList lstLn = new ArrayList();
				for (int i1 = 1; i1 < alstAllInstr.size(); i1++) {
					System.out.println("inside alstAllInstr for loop....");

					System.out.println("in alstAllInstr...i value"
							+ i1);

					// Element 0 is always the instrument header. Only the instrument code is read
					// from it for the link row.
					HashMap alsCharges = (HashMap) alstAllInstr.get(0);
					HashMap alsCharges1 = (HashMap) alstAllInstr
							.get(i1);
					String strChargeCode1 = (String) alsCharges1
							.get("strChargeCode");
					String strDescriptions = (String) alsCharges1
							.get("strDescription");
					double dblRChrgAmt = ((Double) alsCharges1
							.get("dblCharges")).doubleValue();
					strChrgModule = (String) alsCharges1
							.get("strChrgModule");
					strChrgScheme = (String) alsCharges1
							.get("strChrgScheme");
					strChrgAcctNo = (String) alsCharges1
							.get("strChrgAcctNo");
					long lgChrgAcctISN = ((Long) alsCharges1
							.get("lngChrgAcctISN")).longValue();
					double dblChgDefAmt = ((Double) alsCharges1
							.get("lngTotalChargeAmountDef"))
							.doubleValue();
					double dblChgActAmt = ((Double) alsCharges1
							.get("lngTotalChargeAmountAct"))
							.doubleValue();
					String strInstrCode = (String) alsCharges.get("strInstrumentCode");
					// Only charges with a positive actual amount produce a link row and GL
					// postings. Zero or negative charges are skipped.
					if (dblChgActAmt > 0) {
						lngCharge++;

						lstLn.add("Insert Into InstrChrgTxnLnk(BatchNo, "
								+ "InstrumentSrlNo, Bank, Branch, Module, Scheme, AccountNo, GLiSN, "
								+ " DefaultChargeAmt, ChargeAmount, TxnType, ChargeCode,ChargeTransNo,INSTRTXNNO,INSTRUMENTCODE) "
								+ "values ("
								+ lBatchNo
								+ ", "
								+ lngSerial
								+ ",  '"
								+ sqlText(strBank)
								+ "', '"
								+ sqlText(strBranch)
								+ "', '"
								+ sqlText(strChrgModule)
								+ "', "
								+ "'"
								+ sqlText(strChrgScheme)
								+ "',  '"
								+ sqlText(strChrgAcctNo)
								+ "', "
								+ lgChrgAcctISN
								+ ", "
								+ dblChgDefAmt
								+ ", "
								+ dblChgActAmt
								+ ", "
								+ "'C', "
								+ "'"
								+ sqlText(strChargeCode1)
								+ "',"
								+ lngCharge
								+ ",'1','" + sqlText(strInstrCode) + "')");

						Hashtable ht5 = new Hashtable();
						ht5.put("AccountISN", new Long(lgChrgAcctISN));

						ht5.put("Charges", new Double(dblRChrgAmt));
						ht5.put("Module", strChrgModule);
						ht5.put("strInstrumentType", strInstrumentCode);

						ht5.put("Scheme", strChrgScheme);
						ht5.put("AccountNo", strChrgAcctNo);
						ht5.put("strChargeCode", strChargeCode1);
						ht5.put("strDescription", strDescriptions);
						ht5
								.put("lngTotalChargeAmountDef",
										new Double(dblChgDefAmt));
						ht5
								.put("lngTotalChargeAmountAct",
										new Double(dblChgActAmt));

						System.out
								.println("before call to addChrgesGL............");

						addChrgesGL(ht5, strBank, strBranch,
								dtCurrDate, strUserCode, lBatchNo,
								strBatchCurrCode, strAcctCurrCode, strStmt1,
								dblExRate, strPartls, strInstrBank,
								strInstrBranch, strInstrumentCurrCode,
								dblNotRate);

						System.out
								.println("after call to addChrgesGL............");
					} // if
				} // for
				System.out
				.println("after alstAllInstr for loop....");
				// Link rows are batched per instrument. Any statement reporting 0 rows aborts the
				// whole call.
				if(!lstLn.isEmpty()){
					int btch[] = dataCtlr.executeBatch(lstLn);
					for (int p = 0; p < btch.length; p++) {
						if(btch[p]==0){
							throw new EJBException(" Not Inserted Into Instrchrgtxnlnk. ");

						}
					}

				}

				iBatchCount++;

				String reconDetailsAdded = "No";
				if (alstInstr.containsKey("ReconDetailsAdded")) {

					reconDetailsAdded = (String) alstInstr
							.get("ReconDetailsAdded");
				}
				System.out
						.println("reconDetailsAdded====================>"
								+ reconDetailsAdded);
				// Reconciliation GL records are taken in order, one per flagged instrument, with k
				// running across all instruments. The "GL" list therefore needs at least as many
				// records as there are instruments flagged "Yes".
				if (htLogin.size() > 0 && reconDetailsAdded.equalsIgnoreCase("Yes")) {

					MainCtlr mainCtlr = null;
					MainCtlrHome mainCtlrHome = (MainCtlrHome) EJBHomeCache
							.getHome("MainCtlr");
					mainCtlr = mainCtlrHome.create();
					DHash htGL = new DHash();
					ArrayList alstGLRecords = new ArrayList();

					String srhData = "";
					if (htLogin.containsKey("valgl")) {
						srhData = htLogin.getString("valgl");
					}
					// The GL list is read only when "valgl" is "Y". Otherwise it stays empty and
					// nothing is inserted.
					if (srhData.equals("Y")) {
						alstGLRecords = (ArrayList) htLogin.get("GL");
					}
					if (alstGLRecords != null
							&& alstGLRecords.size() > 0) {
						System.out.println(" insert GL");
						htGL.putString("Bank", htLogin
								.getString("strBank"));

						htGL.putString("Branch", htLogin
								.getString("strBranch"));
						htGL.putString("TxnType", "C");
						htGL.putLong("BatchNo", lBatchNo);
						htGL.putLong("IwTxnNo", intSno);
						htGL.putString("Status", "E");
						htGL.putString("action", "I");
						ArrayList alstGL = new ArrayList();
						alstGL.add(alstGLRecords.get(k));
						mainCtlr.insertGLRec(alstGL, htGL);
						k++;
					}
				}

			}
			System.out
					.println("inside alstMain for loop.....");

			Hashtable htDataDen = null;
			Object oData = null;
			Hashtable hshQtyDenom = null;
			Object oQtyData = null;
			Hashtable htDenom = null;
			Object oDenomData = null;
			Object oUserDenomData = null;
			Object oUserQtyData = null;
			Object oUserDenomQtyData = null;
			// The denomination block needs ht2, ht3 and ht4 to be non-null. ht3 sets the loop
			// count, and ht2 and ht4 are read without a check.
			if (strHOFlag.equalsIgnoreCase("Y")) {
				if (alstDenomDetails != null) {
					htDataDen = (Hashtable) alstDenomDetails.get(0);
					Hashtable htDenomDetail1 = (Hashtable) alstDenomDetails.get(1);
					hshQtyDenom = (Hashtable) alstDenomDetails.get(2);
					Hashtable htDenomDetail3 = (Hashtable) alstDenomDetails.get(3);

				}

				if (alstDenomDetails2 != null) {
					htDenom = (Hashtable) alstDenomDetails2.get(1);
				}
				RowSet rsSetGl = null;
				String sDen = null;
				int denomnochnge = 0;
				int tCashDeposits = 0;
				int tCashDeposits6 = 0;
				double denoCashDepChng = 0.0;
				double denoCashDepChng3 = 0.0;
				double dblDenoVal = 0.0;
				double dblDenoVal2 = 0.0;
				ArrayList intDenomCshsTxnArr = new ArrayList();
				int kL = 0;
				ArrayList alstCashDenomTxn = new ArrayList();

				// Keys use 1-based suffixes, "DenomNo1" through "DenomNoN", where N is the size of
				// ht3.
				for (int l = 1; l <= ht3.size(); l++) {
					if (hshQtyDenom != null) {
						dblDenoVal = ((Double) hshQtyDenom.get("DenomValue"
								+ l)).doubleValue();

					}
					if (ht != null) {
						denomnochnge = ((Integer) ht.get("DenomNo"
								+ l)).intValue();
					}
					if (htDataDen != null) {
						sDen = (String) htDataDen.get("DenomCode" + l);
					}

					if (htDenom != null) {
						int CashrDrawCshSplt = ((Integer) htDenom
								.get("DenomQty" + l)).intValue();

					}

					// denomnochnge, sDen and dblDenoVal are declared outside the loop. When their
					// map is null they keep the previous denomination's value.
					denoCashDepChng = dblDenoVal * denomnochnge;
					dblDenoVal2 = ((Double) ht4.get("DenomValue"
							+ l)).doubleValue();
					tCashDeposits6 = ((Integer) ht2.get("DenomNo" + l))
							.intValue();
					String sDenCode = (String) ht3.get("DenomCode" + l);
					tCashDeposits = tCashDeposits6;

					denoCashDepChng3 = dblDenoVal2 * tCashDeposits6;

					if ((tCashDeposits > 0) || (denomnochnge > 0)) {

						QueryByExample qry12 = new QueryByExample();
						// The Class object is looked up once and kept in the static field.
						UserDenom obj10 = (UserDenom) qry12
								.makeExamplePO(userDenomClass == null ? (userDenomClass = loadClass("dm.persist.trans.UserDenom"))
										: userDenomClass);

						UserDenom obj11 = new UserDenom();

						obj11.setSelfIncrement("DenominationQuantity");
						obj11.setSelfIncrement("Value");

						// Quantity and value are net of change. Five notes in and two paid out of
						// a 100 denomination give +3 and +300.
						obj11
								.setDenominationQuantity(new Integer(
										tCashDeposits
												- denomnochnge).longValue());

						obj11.setValue(denoCashDepChng3
								- denoCashDepChng);

						obj10.setUserCode(strUserCode.trim());
						obj10.setCurrencyCode(strAcctCurrCode.trim());
						obj10.setDenominationCode(sDenCode.trim());

						try {
							getDataMgr().updatePO(obj11, qry12);
						} catch (SQLException sqexc) {
							Object[] args = { obj11.getTableName() };
							throw new DMEjbException(new ExCode(
									"error.upd.table", args), sqexc);
						} // catch
						// Deposited notes are recorded with cash type "A".
						if (tCashDeposits > 0) {
							kL++;
							CashTxnDenom ctd = new CashTxnDenom();
							ctd.setBank(strBank);
							ctd.setBranch(strBranch);
							ctd.setBatchNo(lBatchNo);
							ctd.setTransactionDate(dtCurrDate);
							ctd.setCurrencyCode(strAcctCurrCode);
							ctd.setDenominationCode(sDenCode);
							ctd.setQuantity(tCashDeposits);
							ctd.setCashType("A");
							ctd.setCashierId(strUserCode);
							alstCashDenomTxn.add(ctd);
						}

					}

					System.out
							.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!dblTransAmt="
									+ dblTotTxnAmt);
					System.out.println("dblTtlDenomAmt="
							+ lcyEqvTot);
					System.out
							.println("intRefundNo!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!="
									+ denomnochnge);
					// Paid-out change rows (type "P") are added only when the summed instrument
					// amount is below the total from alstParams index 15.
					if (dblTotTxnAmt < lcyEqvTot) {

						if ((denomnochnge) > 0) {
							kL++;
							CashTxnDenom ctd = new CashTxnDenom();
							ctd.setBank(strBank);
							ctd.setBranch(strBranch);
							ctd.setBatchNo(lBatchNo);
							ctd.setTransactionDate(dtCurrDate);
							ctd.setCurrencyCode(strAcctCurrCode);
							ctd.setDenominationCode(sDen);
							ctd.setQuantity((denomnochnge));
							ctd.setCashType("P");
							ctd.setCashierId(strUserCode);
							alstCashDenomTxn.add(ctd);
						}

					}

				} // for
				// kL counts every row added to alstCashDenomTxn, so the array holds exactly those
				// rows.
				CashTxnDenom strDenomtn1[] = new CashTxnDenom[kL];
				for (int i1 = 0; i1 < kL; i1++) {
					strDenomtn1[i1] = (CashTxnDenom) alstCashDenomTxn
							.get(i1);
				}
				int successCodes1[] = getDataMgr().insertPOBatch(
						strDenomtn1);
				System.out.println("*****successCodes1*****"
						+ successCodes1);
				if(intDenomCshsTxnArr.isEmpty() == false) {
					int btcnEqv[] = dataCtlr.executeBatch(intDenomCshsTxnArr);
					for (int itc = 0; itc < btcnEqv.length; itc++) {
						if(btcnEqv[itc]==0) {
							throw new EJBException(" Problem In Denom Updations. ");
						}
					}
				}

			}

			// nvl treats a null column as 0, so both TotalDeposits and ClosingCash grow by the
			// deposited cash.
			int locTable = dataCtlr
					.updateRecord("update UserCurrency Set TotalDeposits= nvl(TotalDeposits, 0) + "
							+ dblTotCashDeposits
							+ ", ClosingCash= nvl(ClosingCash, 0) + "
							+ dblTotCashDeposits
							+ " where UserCode='"
							+ sqlText(strUserCode)
							+ "' and CurrencyCode='"
							+ sqlText(strAcctCurrCode) + "'");
			// Zero rows updated means there is no UserCurrency row for this user and currency.
			if (locTable == 0) {

				throw new EJBException(
						"This User is not a Cashier or Teller");
			}

			// UPDATE PANGIR NUMBER IN CASHTXNBATCHLINE....

			if (!strPanGirNo.equals("")) {
				QueryByExample qry13 = new QueryByExample();
				CashTxnBatchLine obj14 = (CashTxnBatchLine) qry13
						.makeExamplePO(cashTxnBatchLineClass == null ? (cashTxnBatchLineClass = loadClass("dm.persist.trans.CashTxnBatchLine"))
								: cashTxnBatchLineClass);
				CashTxnBatchLine obj15 = new CashTxnBatchLine();

				obj15.initPrimitivesAsNull();
				obj15.setPanGirNo(strPanGirNo);
				obj14.setBank(strBank);
				obj14.setBranch(strBranch);
				obj14.setBatchNo(lBatchNo);
				obj14.setTransactionDate(dtCurrDate);

				try {
					getDataMgr().updatePO(obj15, qry13);

				} catch (SQLException sqexc) {
					Object[] args = { obj15.getTableName() };
					throw new DMEjbException(new ExCode(
							"error.upd.table", args), sqexc);
				} // catch

			}

		} catch (SQLException se) {

			if (bLockObtained == true) {
				lockHandleCtlr.releaseLock();
			}
			throw new EJBException(se.getMessage());

		}// EOF try-catch block for statement execution

		catch (Exception e) {
			if (bLockObtained == true) {
				lockHandleCtlr.releaseLock();
			}
			throw new EJBException(e.getMessage());
		}

		finally {
			// The batch lock is held across every insert and update above and is released here on
			// normal completion.
			if (bLockObtained == true) {
				lockHandleCtlr.releaseLock();
			}
		}

		// This is the batch number drawn with code "C" at the start.
		return lBatchNo;
	} // EOF method addMultiCashRemitTrans

/*
 * Cash-handling logic: charge posting, cash-in, batch and user lookups, and teller limits. Each
 * method creates its own controllers from EJBHomeCache, and the methods keep no state between
 * calls.
 */
	// Class references kept for use by other members of this bean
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

            blnSuccess = bdAmount.compareTo(bdAmtByCash.subtract(bdExcessAmt)) == 0;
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

/*
 * This session bean provides methods for cash transactions
 */

	/**
	 * Doubles each single quote so the value can be placed inside a single-quoted SQL literal,
	 * e.g. ab'c becomes ab''c. Null is returned unchanged.
	 */
	private static String escapeQuotes(String value) {
		if (value == null)
			return value;
		StringBuffer buffer = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'')
				buffer.append('\'');
			buffer.append(c);
		}
		return buffer.toString();
	}

	
	/**
	 * This method gives the Status according to Teller Limits and CurrencyLimits
	 * @param userCode
	 *            code of the user
	 * @param baseCurrency
	 *            base currency code
	 * @param scheme
	 *            code of the scheme
	 * @param accountNo
	 *            account number
	 * @param currencyCode
	 *            currency code of the transaction
	 * @param convertedAmount
	 *            converted amount
	 * @param ftnTransFlag
	 *            transaction flag passed on to the amount validation
	 * @param remarks
	 *            remarks passed on to the amount validation
	 * 
	 * @return String which gives the status.
	 * @exception Warning
	 * @exception Exception
	 */
	
	public String getTellerLimits(String userCode, String baseCurrency, String scheme,
			String accountNo, String currencyCode, double convertedAmount,int ftnTransFlag, String remarks)throws Exception {
		String stringUserCode = userCode;
		String currencyCodeCopy = currencyCode;
		double converteAmountCopy = convertedAmount;
		String baseCurrencyCopy = baseCurrency;
		String tellerFlag = "";
		String strValidation="";
		String strIssueToken = "IssueToken";
		String strWithinLimits = "WithinLimits";

		DataCtlrHome dataControllerHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataControllerObj = dataControllerHome.create();

		ValidatorCtlrHome validatorControllerHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
		ValidatorCtlr validatorControllerObj = validatorControllerHome.create();

		try {
			double limitAmount = 0d;
			double amountLeft = 0d;

			String sqlUserMaster = "Select * from UserMaster where UserCode"
					+ " ='" + escapeQuotes(stringUserCode) + "'";
			RowSet userMasterSet = dataControllerObj.getRowSet(sqlUserMaster);
			try {
				validatorControllerObj.valCheckRowSet(userMasterSet);
			} catch (Exception ex) {
				throw new Exception("records not found in usermaster \n"
						+ ex.getMessage());
			}
			// Only the first row is read; the result of next() is not checked here.
			userMasterSet.next();
			userMasterSet.getString("MultiCurrency");
			tellerFlag = userMasterSet.getString("Teller");
			double baseAmountLimit = userMasterSet.getDouble("BaseCurrencyLimit");

			sqlUserMaster = null;
			userMasterSet = null;

			// This row is required even for a base-currency transaction, because ClosingCash is
			// passed to valAmountUser on every path.
			String sqlUserCurrency = "Select CurrencyLimit, ClosingCash"
					+ " from UserCurrency" + " where UserCode = '"
					+ escapeQuotes(stringUserCode) + "' AND " + "CurrencyCode = '"
					+ escapeQuotes(currencyCodeCopy) + "'";
			RowSet userCurrencySet = dataControllerObj
					.getRowSet(sqlUserCurrency);
			try {
				validatorControllerObj.valCheckRowSet(userCurrencySet);
			} catch (Exception ex) {
				throw new Exception("records not found in usercurrency \n"
						+ ex.getMessage());
			}
			userCurrencySet.next();

			double currencyLimit = userCurrencySet.getDouble("CurrencyLimit");
			double closingCash = userCurrencySet.getDouble("ClosingCash");
			userCurrencySet = null;

			// teller functionality
			if (currencyCodeCopy.equals(baseCurrencyCopy)) {
				boolean validateMsg = validatorControllerObj.valInTellerLimit(
						converteAmountCopy, baseAmountLimit);

				// The exception thrown below is caught by the catch of this same try. The caller
				// never sees "Teller limits invalidated": an amount over BaseCurrencyLimit
				// surfaces as a Warning whose message is IssueToken.
				try {
					if (validateMsg == false) {
						throw new Exception("Teller limits invalidated");
					} else
						strValidation = strWithinLimits;
				} catch (Exception ex) {
					throw new Warning(strIssueToken);
				}
			} else {
				boolean validateMsg = validatorControllerObj.valInTellerLimit(
						converteAmountCopy, currencyLimit);
				try {
					if (!validateMsg) {
						throw new Warning("Teller limits invalidated");
					} else
						strValidation = strWithinLimits;
				} catch (Exception e) {
					throw new Warning(strIssueToken);
				}
			}
			int crMonth=0;
			boolean validateMsg = false;
			try{
			// Its result decides the return value. The limit checks above can only set
			// WithinLimits or throw, so a false here yields IssueToken even when the amount is
			// within the teller limit.
			validateMsg = validatorControllerObj.valAmountUser(
					accountNo, scheme,
					converteAmountCopy, closingCash,tellerFlag,ftnTransFlag,remarks);
			}catch(Warning warning1){
				throw new Warning(warning1.getMessage());
			}catch(Exception ex){
				throw new Exception(ex.getMessage());
			}
			if (validateMsg) {
				strValidation = strWithinLimits;
			} else {
				strValidation = strIssueToken;
			}
		} catch (Warning warning) {
			throw new Warning(warning.getMessage());
		} catch (Exception exception) {
			throw new Exception(exception.getMessage());
		} finally {
			dataControllerObj = null;
			validatorControllerObj = null;
			dataControllerHome = null;
			validatorControllerHome = null;
		}
        // Returns WithinLimits or IssueToken; the over-limit case is thrown as a Warning rather
        // than returned.
        return strValidation;
	}
	/**
	 * This method adds a new transaction for a cash token transaction
	 * 
	 * @param strBankCode
	 *            code of the bank
	 * @param strBranchCode
	 *            code of the branch
	 * @param strTransBranchCode
	 *            branch of the account; empty for the own branch
	 * @param strModuleCode
	 *            code of the module
	 * @param strSchemeCode
	 *            code of the scheme
	 * @param strAccountNo
	 *            account number
	 * @param accountISN
	 *            account ISN
	 * @param lngTokenNo
	 *            token number
	 * @param dblTxnAmt
	 *            local currency equivalent of the transaction amount
	 * @param strCCYCode
	 *            currency code of the transaction
	 * @param strLCYCode
	 *            currency code of the bank
	 * @param strTxnCode
	 *            transaction code
	 * @param dblNotnlRate
	 *            notional rate
	 * @param dblExRate
	 *            rate of exchange between foreign currency and local currency
	 * @param dtTxnDate
	 *            date of the transaction
	 * @param strSeries
	 *            series
	 * @param lngChqNo
	 *            cheque number of cheque book
	 * @param dtChqDate
	 *            cheque date
	 * @param strChqBookTypeCode
	 *            cheque book type
	 * @param strPartialPayAllowed
	 *            value stored as the particulars of the batch line
	 * @param strUserID
	 *            user id of the user
	 * @param dblTxnAmtInput
	 *            transaction amount
	 * @param exTranFlag
	 *            non-zero if the transaction is an exception transaction
	 * @param strException
	 *            type of exception
	 * @param lngBatchNo
	 *            batch number; 0 to open a new batch
	 * @param lngRemoteTxnId
	 *            remote transaction id
	 * @param strPrefix
	 *            prefix of the lock handle id
	 * @param branchName
	 *            not used
	 * @param branchAddress
	 *            not used
	 * @param CCY
	 *            currency code of the account
	 * @return the remote transaction id and the batch number
	 */
	public DHash addNewTokenIssueTransaction(String strBankCode,
			String strBranchCode, String strTransBranchCode,

			String strModuleCode, String strSchemeCode,
			String strAccountNo, long accountISN, long lngTokenNo,

			double dblTxnAmt, String strCCYCode, String strLCYCode,
			String strTxnCode, double dblNotnlRate, double dblExRate,
			Date dtTxnDate, String strSeries, long lngChqNo,

			Date dtChqDate, String strChqBookTypeCode, String strPartialPayAllowed,
			String strUserID, double dblTxnAmtInput, int exTranFlag,
			String strException, long lngBatchNo, String lngRemoteTxnId,

			String strPrefix, String branchName, String branchAddress, String CCY)throws Exception 
			{
		long lngTrfrBatchNo = 0L;
		boolean blnNew = false;
		LockAttrib lockAttrib=new LockAttrib();
		boolean lockObtained=false;

		DataCtlrHome dataControllerHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataControllerObj = dataControllerHome.create();

		ValidatorCtlrHome validatorControllerHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		validatorControllerHome.create();

		BtchHdrCtlrHome batchHeaderControllerHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		BtchHdrCtlr batchHeaderControllerObj = batchHeaderControllerHome.create();

		CalculateCtlrHome calculateControllerHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
		CalculateCtlr calculateControllerObj = calculateControllerHome.create();

		LockHandleCtlrHome lockControllerHome = (LockHandleCtlrHome) EJBHomeCache.getHome("LockHandleCtlr");
		LockHandleCtlr lockControllerObj = lockControllerHome.create();

		TokenCtlrHome tokenHome = (TokenCtlrHome) EJBHomeCache.getHome("TokenCtlr");
		TokenCtlr tokenController = tokenHome.create();

		MainCtlrHome mainControllerHome = (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
		mainControllerHome.create();

		Hashtable hsBatchHeader = null;
		Vector vecTypes = null;
		Vector vecValues = null;
		String strQueryType = null;

      try {    

			// A branch code that differs from strTransBranchCode, ignoring case, marks an
			// inter-branch posting (Y). An empty strTransBranchCode overrides this to N and posts
			// to the own branch. Both codes must be non-null.
			String strCodeType="N";
			if(!strBranchCode.equalsIgnoreCase(strTransBranchCode))
				strCodeType="Y";
			String strOffrID = "";

				String strAccBranchCode;
				if (strTransBranchCode.equals("")) {
					strCodeType = "N";
					strAccBranchCode = strBranchCode;
				} else {
					strAccBranchCode = strTransBranchCode;
				}

				String strBtchType = "C";
				// Only a new batch is numbered and locked here, so only such a call releases the
				// lock at the end. A batch number passed in by the caller is used without locking.
				if (lngBatchNo == 0) {
					blnNew = true;
					lngBatchNo = calculateControllerObj.getNextNo(strBtchType,
							strBankCode, strBranchCode);
					// java.util.Date counts months from 0 and years from 1900, hence the +1 and
					// +1900. The handle id ends in the batch number followed by yyyyMMdd: batch 15
					// with month 3 and day 7 ends in 15, the four-digit year, then 0307.
					long dttemp = dtTxnDate.getDate();
					long monthtemp = dtTxnDate.getMonth() + 1;
					long yeartemp = dtTxnDate.getYear() + 1900;
					String tempMonth = monthtemp + "";
					String tempDate = dttemp + "";
					if (monthtemp < 10)
						tempMonth = "0" + monthtemp;
					if (dttemp  < 10)
						tempDate = "0" + tempDate;
					lockAttrib.strHandleID = strPrefix + strBankCode + strBranchCode + lngBatchNo+""+yeartemp+""+tempMonth+tempDate;
					lockAttrib.strTransactionType="E";
					lockAttrib.strBank=strBankCode;
					lockAttrib.strBranch=strBranchCode;
					lockAttrib.strUser=strUserID;
					// lockObtained is set only after obtainLock returns, so a failed obtain does
					// not lead to a release.
					lockControllerObj.obtainLock(lockAttrib);
					lockObtained=true;
				}

				String strAccCCYCode = CCY;

				// a transfer batch is needed when the account currency differs
				// from both the local and the transaction currency
				if (!strAccCCYCode.equals(strLCYCode)
						&& !strCCYCode.equals(strAccCCYCode))
					lngTrfrBatchNo = calculateControllerObj.getNextNo("B",
							strBankCode, strBranchCode);

                Hashtable hsTokenDetails=new Hashtable();
				hsTokenDetails.put("Bank",strBankCode);
				hsTokenDetails.put("Branch",strBranchCode);
				hsTokenDetails.put("Module",strModuleCode);
				hsTokenDetails.put("UserCode",strUserID);
				tokenController.updateTokenForTokenEntry(lngTokenNo,hsTokenDetails,false);

				String strSELECT = "Select "
					+ "nostroacctisn from schemedefinitions where BANK='"
					+ escapeQuotes(strBankCode)
					+ "'and BRANCH='"
					+ escapeQuotes(strAccBranchCode)
					+ "' and module='"
					+ escapeQuotes(strModuleCode)
					+ "' and Scheme='"
					+ escapeQuotes(strSchemeCode)
					+ "'";
				RowSet rsnostroisn = dataControllerObj.getRowSet(strSELECT);
				
				// The first next() only tests that a row exists. beforeFirst rewinds so the same
				// first row is read below, which needs a scrollable rowset.
				if (!rsnostroisn.next()) {
					throw new EJBException("Nostroacctisn Not Found In Schemedefinitions");
				}
				rsnostroisn.beforeFirst();
					
				rsnostroisn.next();
				long lngNostroAcctISNSD = rsnostroisn.getLong("nostroacctisn");
				rsnostroisn=null;

				String strBtchTypDrParam = "CSDR";
				// Any non-zero flag, even a negative one, marks the line Y. However,
				// updateBatchLines is called only for a flag above zero.
				String strExTranF = exTranFlag == 0 ? "N" : "Y";
				String strTxnStat = "E";
				String strPartialDrScroll = "";
				// Normal only when account, transaction and local currency are all the same,
				// ignoring case; & evaluates both comparisons.
				if (strAccCCYCode.equalsIgnoreCase(strCCYCode)
						& strLCYCode.equalsIgnoreCase(strAccCCYCode))
					strPartialDrScroll = "Normal";
				String instTypeNew = strChqBookTypeCode;
				String strTxnBtchType = "S";
				// sendForeign is never changed, so the header table is always built and passed on.
				boolean sendForeign = true;

				String strInUpdt = (String) batchHeaderControllerObj.getBatchDetails(
						lngBatchNo, strBankCode, strBranchCode, dtTxnDate).get("strInUpdt");
				String strCcyNew = batchHeaderControllerObj.checkBatchCurrency(
						strAccCCYCode, strLCYCode, strCCYCode, strPartialDrScroll);

				if (sendForeign) {
					hsBatchHeader = new Hashtable();
					hsBatchHeader.put("strAccBank", strBankCode);
					hsBatchHeader.put("strAccBranch", strBranchCode);
					hsBatchHeader.put("strTxnIndicator", strBtchTypDrParam);
					hsBatchHeader.put("lngBatchNo", new Long(lngBatchNo));
					hsBatchHeader.put("lngTrfrBatchNo", new Long(lngTrfrBatchNo));
					hsBatchHeader.put("dblTxnAmt", new Double(dblTxnAmtInput));
					hsBatchHeader.put("strTxnType", strTxnBtchType);
					hsBatchHeader.put("dtCurrentday", dtTxnDate);
					hsBatchHeader.put("dblLCYEqv", new Double(dblTxnAmt));
					if (strInUpdt.equals("I")) {
						hsBatchHeader.put("strTranStatus", strTxnStat);
						hsBatchHeader.put("lngTokenNo", new Long(lngTokenNo));
						hsBatchHeader.put("strUserID", strUserID);
						hsBatchHeader.put("strOffrID", strOffrID);
					} else {
						hsBatchHeader.put("strPrntBank", strBankCode);
						hsBatchHeader.put("strPrntBranch", strBranchCode);
					}
				}
				Hashtable hsBatchTransactionNew = batchHeaderControllerObj.addCshTransBtchHdrNew(
						hsBatchHeader, strInUpdt, sendForeign);
				// These keys must hold Integer values. intSrNo also locates the CASHTXNBATCHLINE
				// row that receives the cheque series below.
				int intCRSrNo = ((Integer) hsBatchTransactionNew.get("intCRSrNo")).intValue();
				int intDRSrNo = ((Integer) hsBatchTransactionNew.get("intDRSrNo")).intValue();
				int intSrNo = ((Integer) hsBatchTransactionNew.get("intSrNo")).intValue();

				Hashtable hsBatchLine = new Hashtable();
				hsBatchLine.put("strAccBank", strBankCode);
				hsBatchLine.put("strAccBranch", strAccBranchCode);
				hsBatchLine.put("strAccModule", strModuleCode);
				hsBatchLine.put("strAccScheme", strSchemeCode);
				hsBatchLine.put("strAccAcctNo", strAccountNo);
				hsBatchLine.put("lngAccAcctISN", new Long(accountISN));
				hsBatchLine.put("lngBatchNo", new Long(lngBatchNo));
				hsBatchLine.put("dtCurrentDay", dtTxnDate);
				hsBatchLine.put("strCurrCode", strCCYCode);
				hsBatchLine.put("dblTxnAmt", new Double(dblTxnAmtInput));
				hsBatchLine.put("dblExRate", new Double(dblExRate));
				hsBatchLine.put("dblLCYEqv", new Double(dblTxnAmt));
				hsBatchLine.put("lngNostroAcctISN", new Long(lngNostroAcctISNSD));
				hsBatchLine.put("strSeries", strSeries);
				hsBatchLine.put("lngInstrNo", new Long(lngChqNo));
				hsBatchLine.put("dtChqDate", dtChqDate);
				hsBatchLine.put("strInstrType", instTypeNew);
				hsBatchLine.put("strTxnIndicator", strBtchTypDrParam);
				hsBatchLine.put("strPartls", strPartialPayAllowed);
				hsBatchLine.put("strTranStatus", strTxnStat);
				hsBatchLine.put("strExTran", strExTranF);
				hsBatchLine.put("strUserID", strUserID);
				hsBatchLine.put("strOffrID", strOffrID);
				hsBatchLine.put("strTxnType", strTxnBtchType);
				hsBatchLine.put("intCRSrNo", new Integer(intCRSrNo));
				hsBatchLine.put("intDRSrNo", new Integer(intDRSrNo));
				hsBatchLine.put("intSrNo", new Integer(intSrNo));
				hsBatchLine.put("strPrntBank", strBankCode);
				hsBatchLine.put("strPrntBranch", strBranchCode);
				hsBatchLine.put("lngTrfrBatchNo", new Long(lngTrfrBatchNo));
				hsBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));
				hsBatchLine.put("strTranInd", strBtchTypDrParam);
				batchHeaderControllerObj.addCshTransBtchLnNew(hsBatchLine, strCcyNew,
						sendForeign, strAccCCYCode, strLCYCode, strCCYCode, lngNostroAcctISNSD);

				String strTxnDate = new SimpleDateFormat("dd-MMM-yyyy").format(dtTxnDate);
				// The shadow debit grows by the local-currency equivalent dblTxnAmt, not the input
				// amount. nvl turns a null balance into 0, so null plus 500 gives 500. Code OT
				// skips the update; for any other code at least one AccountMaster row must change
				// or the posting aborts.
				if (strCodeType.equalsIgnoreCase("N")) {
					// transaction on an account of the own branch
					if (!strTxnCode.equals("OT")
							&& dataControllerObj.updateRecord("Update AccountMaster Set ShadowBalDebit = (nvl(ShadowBalDebit, 0) + "
									+ dblTxnAmt + ") Where Module='" + escapeQuotes(strModuleCode)
									+ "' and Scheme='" + escapeQuotes(strSchemeCode)
									+ "' AND AccountNo='" + escapeQuotes(strAccountNo)
									+ "' AND Bank='" + escapeQuotes(strBankCode)
									+ "'and Branch= '" + escapeQuotes(strAccBranchCode) + "'") == 0) {
						throw new EJBException("Accountmaster not updated for accountNo: "
								+ strAccountNo);
					}
					// Only a positive cheque number marks the leaf P and copies the series to the
					// batch line. If either statement updates zero rows, the posting aborts.
					if (lngChqNo > 0L) {
						// MMM uses the JVM default locale, so the date text that must match
						// txndate depends on it.
						String strChqTxnDate = new SimpleDateFormat("dd-MMM-yyyy").format(dtTxnDate);
						if (dataControllerObj.updateRecord("Update ChqLeafDetails Set ChequeStatus = 'P' where AccountISN= "
								+ accountISN + " AND ChequeNo = " + lngChqNo
								+ " AND Bank = '" + escapeQuotes(strBankCode)
								+ "' AND Branch = '" + escapeQuotes(strBranchCode)
								+ "' AND SERIES = '" + escapeQuotes(strSeries) + "'") == 0) {
							throw new EJBException("For Entered ChequeNo,Series Record not Found in ChequeLeafDetails.");
						}
						if (dataControllerObj.updateRecord("update CASHTXNBATCHLINE Set SERIES ='"
								+ escapeQuotes(strSeries) + "' where Bank='" + escapeQuotes(strBankCode)
								+ "' and Branch='" + escapeQuotes(strBranchCode)
								+ "' and BatchNo=" + lngBatchNo
								+ " and SERIALNO=" + intSrNo
								+ " and txndate='" + strChqTxnDate + "'") == 0) {
							throw new EJBException("Failed To Update CASHTXNBATCHLINE!!!");
						}
					}
					if (exTranFlag > 0) {
						try {
							DHash hsTxnDetails = new DHash();
							hsTxnDetails.putString("strBank", strBankCode);
							hsTxnDetails.putString("strBranch", strBranchCode);
							hsTxnDetails.putString("strException", strException);
							hsTxnDetails.putLong("intSrNo", intSrNo);
							updateBatchLines(hsTxnDetails, lngBatchNo, lngTrfrBatchNo);
						} catch (Exception ex) {
							throw new EJBException(ex.getMessage());
						}
					}
				} else {
					// inter-branch transaction: generate the remote transaction id
					// and record it for both branches
					if (lngRemoteTxnId.equalsIgnoreCase("")) {
						long lngRemoteNo = calculateControllerObj.getNextNo("O", strBankCode, strTransBranchCode);
						lngRemoteTxnId = strTransBranchCode + lngRemoteNo;
						long lngRemoteBatchNo = calculateControllerObj.getNextNo("B", strBankCode, strTransBranchCode);
						try {
							int intQueryId = 402;
							strQueryType = "insert";
							vecTypes = new Vector();
							vecValues = new Vector();
							// Types and values are matched by position and both hold 15 entries.
							// Adding or moving a value needs the same change in the type list.
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("date");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("long");
							vecTypes.addElement("long");
							vecTypes.addElement("long");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecValues.addElement(strBankCode);
							vecValues.addElement(strBranchCode);
							vecValues.addElement(strTxnDate);
							vecValues.addElement(strTransBranchCode);
							vecValues.addElement(strBranchCode);
							vecValues.addElement(strTransBranchCode);
							// Long values are passed as text even though their type entry says
							// long.
							vecValues.addElement(String.valueOf(lngRemoteBatchNo));
							vecValues.addElement(String.valueOf(lngBatchNo));
							vecValues.addElement(String.valueOf(lngBatchNo));
							vecValues.addElement(lngRemoteTxnId);
							vecValues.addElement("CS");
							vecValues.addElement("BY IBR CASH PAYMENT");
							vecValues.addElement("E");
							vecValues.addElement(strUserID);
							vecValues.addElement("");
							insertUpdateAnyQuery(vecTypes, vecValues, intQueryId, strQueryType);
						} finally {
							vecTypes = null;
							vecValues = null;
							strQueryType = null;
						}
						// Same values as the insert above except the second, which is the
						// transaction branch instead of the own branch.
						try {
							int intQueryId = 402;
							strQueryType = "insert";
							vecTypes = new Vector();
							vecValues = new Vector();
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("date");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("long");
							vecTypes.addElement("long");
							vecTypes.addElement("long");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecValues.addElement(strBankCode);
							vecValues.addElement(strTransBranchCode);
							vecValues.addElement(strTxnDate);
							vecValues.addElement(strTransBranchCode);
							vecValues.addElement(strBranchCode);
							vecValues.addElement(strTransBranchCode);
							vecValues.addElement(String.valueOf(lngRemoteBatchNo));
							vecValues.addElement(String.valueOf(lngBatchNo));
							vecValues.addElement(String.valueOf(lngBatchNo));
							vecValues.addElement(lngRemoteTxnId);
							vecValues.addElement("CS");
							vecValues.addElement("BY IBR CASH PAYMENT");
							vecValues.addElement("E");
							vecValues.addElement(strUserID);
							vecValues.addElement("");
							insertUpdateAnyQuery(vecTypes, vecValues, intQueryId, strQueryType);
						} finally {
							vecTypes = null;
							vecValues = null;
							strQueryType = null;
						}
						if (exTranFlag > 0) {
							try {
								DHash hsTxnDetails = new DHash();
								hsTxnDetails.putString("strBank", strBankCode);
								hsTxnDetails.putString("strBranch", strBranchCode);
								hsTxnDetails.putString("strException", strException);
								hsTxnDetails.putLong("intSrNo", intSrNo);
								updateBatchLines(hsTxnDetails, lngBatchNo, lngTrfrBatchNo);
							} catch (Exception ex) {
								throw new EJBException(ex.getMessage());
							}
						}
					}
				}

				// Queries 403 and 404 run on both paths with the same values. An inter-branch
				// posting passes the transaction branch and remote id; otherwise the own branch
				// and an empty id are passed. The last four values are bank, branch, batch number
				// and date text.
				try {
					int intQueryId = 403;
					strQueryType = "update";
					vecTypes = new Vector();
					vecValues = new Vector();
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					if (strCodeType.equalsIgnoreCase("Y")) {
						vecValues.addElement(strTransBranchCode);
						vecValues.addElement(lngRemoteTxnId);
						vecValues.addElement(strBankCode);
						vecValues.addElement(strBranchCode);
						vecValues.addElement(String.valueOf(lngBatchNo));
						vecValues.addElement(strTxnDate);
					} else {
						vecValues.addElement(strBranchCode);
						vecValues.addElement("");
						vecValues.addElement(strBankCode);
						vecValues.addElement(strBranchCode);
						vecValues.addElement(String.valueOf(lngBatchNo));
						vecValues.addElement(strTxnDate);
					}
					insertUpdateAnyQuery(vecTypes, vecValues, intQueryId, strQueryType);
				} finally {
					vecTypes = null;
					vecValues = null;
					strQueryType = null;
				}
				try {
					int intQueryId = 404;
					strQueryType = "update";
					vecTypes = new Vector();
					vecValues = new Vector();
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					if (strCodeType.equalsIgnoreCase("Y")) {
						vecValues.addElement(strTransBranchCode);
						vecValues.addElement(lngRemoteTxnId);
						vecValues.addElement(strBankCode);
						vecValues.addElement(strBranchCode);
						vecValues.addElement(String.valueOf(lngBatchNo));
						vecValues.addElement(strTxnDate);
					} else {
						vecValues.addElement(strBranchCode);
						vecValues.addElement("");
						vecValues.addElement(strBankCode);
						vecValues.addElement(strBranchCode);
						vecValues.addElement(String.valueOf(lngBatchNo));
						vecValues.addElement(strTxnDate);
					}
					insertUpdateAnyQuery(vecTypes, vecValues, intQueryId, strQueryType);
				} finally {
					vecTypes = null;
					vecValues = null;
					strQueryType = null;
				}
			}
			

			catch (SQLException sqlException) {
				// Only a lock taken by this call for a new batch is released.
				if (blnNew && lockObtained) {
					lockControllerObj.releaseLock();
				}
				// Only the message survives. A SQLException stays a SQLException; every other
				// failure becomes an EJBException.
				throw new SQLException(sqlException.getMessage());
			} catch (Exception exception) {
				if (blnNew && lockObtained) {
					lockControllerObj.releaseLock();
				}
				throw new EJBException(exception.getMessage());
			} finally {
				if (blnNew && lockObtained) {
					lockControllerObj.releaseLock();
				}
				dataControllerObj = null;
				lockControllerObj = null;
				lockControllerHome = null;
				calculateControllerObj = null;
				calculateControllerHome = null;
				tokenController = null;
				tokenHome = null;
				mainControllerHome = null;
				dataControllerHome = null;
				validatorControllerHome = null;
				batchHeaderControllerHome = null;
				batchHeaderControllerObj = null;
				hsBatchHeader = null;
				
			}

			// Reached only without an exception. strRemoteTxnId is the generated id for a new
			// inter-branch posting, otherwise whatever the caller passed. lngBatchNo is the newly
			// generated number when 0 was passed.
			DHash hsNewBatch = new DHash();
			hsNewBatch.putString("strRemoteTxnId", lngRemoteTxnId);
			hsNewBatch.putLong("lngBatchNo", lngBatchNo);
			return hsNewBatch;
		}

/*
 * Session bean logic for cash token issue transactions. It writes batch header and line, GL,
 * account and cheque records, plus the inter-branch entries.
 */
	
	/** 
	 * Inserts a cash token issue transaction, either for the own branch or,
	 * when another office is given, as an inter-branch transaction.
	 * @return DHash holding the remote transaction id and the batch number
	 * @throws Exception
	 */
	public DHash addNewTokenIssueTransaction(String strBank, String strBranch, String strOffice, String strModule, String strScheme, String strAccountNo, long lngAccountIsn, long lngTokenNo, double dblLcyEqv, String strBaseCcy, String strLocalCcy, String strTxnCode, double dblNotnlRate, double dblExRate, Date dtCurrentDay, String strSeries, long lngChqNo, Date dtChqDate, String instrType, String strPartls, String strUser, double dblTxnAmount, int intExFlag, String strException, long lngBatchNo, String strRemoteTxnId, String handlePrefix, String spareStr, String extraCode, String txnCcy, ArrayList glList) throws Exception
	{
		long lngTrfrBatchNo = 0;
		boolean bWasJustCreated = false;
		LockAttrib lockAttrib = new LockAttrib(); 
		boolean bHandleExists = false;
		// Creating the validator bean at the next line keeps its home lookup, although the
		// instance is not kept.
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		BtchHdrCtlr btchHdrCtlr = ((BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr")).create();
		CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
		LockHandleCtlr lockHandleCtlr = ((LockHandleCtlrHome) EJBHomeCache.getHome("LockHandleCtlr")).create();
		TokenCtlr tokenCtlr = ((TokenCtlrHome) EJBHomeCache.getHome("TokenCtlr")).create();
		MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
		Hashtable hshBatchHdr = null;

		try
		{ 	
			String strOtherBranchTxn = "N";
			if(strBranch.equalsIgnoreCase(strOffice)==false)
			{
				strOtherBranchTxn = "Y"; 
			}

			String strAccBranch;
			// An empty office overrides the "Y" set just above, because an empty string never
			// equals the branch. Such a transaction is treated as the branch's own, and the
			// account branch falls back to the branch.
			if(strOffice.equals(""))
			{
				strOtherBranchTxn = "N";
				strAccBranch = strBranch;
			}
			else
			{
				strAccBranch = strOffice;
			}
			String strBatchType = "C";
			// A batch number of 0 means the caller has no batch yet. Only then is a new number
			// drawn and the lock taken, and the release paths below act only in that case.
			if (lngBatchNo == 0)
			{
				bWasJustCreated = true;
				lngBatchNo = calculateCtlr.getNextNo(strBatchType, strBank, strBranch);
			
				long lngDate = dtCurrentDay.getDate();
				// Date.getMonth is zero-based and getYear counts from 1900, hence the +1 and
				// +1900.
				long lngMonth = dtCurrentDay.getMonth() + 1;
				long lngYear = dtCurrentDay.getYear() + 1900;
				String strMonth = "" + lngMonth + "";
				String strDate = "" + lngDate;
				if (lngMonth < 10)
				{
					strMonth = "0" + lngMonth;
				}
				if (lngDate < 10)
				{
					strDate = "0" + strDate;
				}
				// The handle ID is the prefix, bank, branch and batch number followed by yyyyMMdd.
				// Month 3 and day 5 become "03" and "05", so two batches on the same day never
				// share a handle.
				lockAttrib.strHandleID = handlePrefix + strBank + strBranch + lngBatchNo + "" + lngYear + "" + strMonth + strDate;
				lockAttrib.strTransactionType = "E"; 
				lockAttrib.strBank = strBank;
				lockAttrib.strBranch = strBranch;
				lockAttrib.strUser = strUser;

				lockHandleCtlr.obtainLock(lockAttrib);
				bHandleExists = true;
			}

			// A transfer batch number is drawn only when the transaction currency differs from
			// both the local and the base currency. Otherwise it stays 0.
			if(!(txnCcy.equals(strLocalCcy)) && !(strBaseCcy.equals(txnCcy)))
			{
				lngTrfrBatchNo = calculateCtlr.getNextNo("B", strBank, strBranch);
			}

			Hashtable hshAcntIsnDtls = new Hashtable();
			hshAcntIsnDtls.put("Bank", strBank);
			hshAcntIsnDtls.put("Branch", strBranch);
			hshAcntIsnDtls.put("Module", strModule);
			hshAcntIsnDtls.put("UserCode", strUser);
	 
			tokenCtlr.updateTokenForTokenEntry(lngTokenNo, hshAcntIsnDtls, false); 

			// Single quotes are doubled so that values can sit inside SQL string literals.
			RowSet vwRs = dataCtlr.getRowSet("Select nostroacctisn from schemedefinitions where BANK='"+strBank.replace("'", "''")+"'and BRANCH='"+strAccBranch.replace("'", "''")+"' and module='"+strModule.replace("'", "''")+"' and Scheme='"+strScheme.replace("'", "''")+"'");
			// next() only tests that a row exists. beforeFirst and next then return to the first
			// row, and only that row's value is used.
			if(vwRs.next()==false)
			{
				throw new EJBException("Nostroacctisn Not Found In Schemedefinitions");
			}
			vwRs.beforeFirst();
			vwRs.next();
			long nostroAcctIsn = vwRs.getLong("nostroacctisn");

			String rpcInd = "CSDR";
			String strExTran;
			// Any non-zero flag marks the line as an exception, but batch lines are updated below
			// only for a positive flag.
			if(intExFlag == 0)
				strExTran = "N";
			else
				strExTran = "Y";
			String strTranStatus = "E";

			String tagNo = "";
			// The "Normal" tag applies only when the transaction currency equals both the base and
			// the local currency, compared case-insensitively.
			if(txnCcy.equalsIgnoreCase(strBaseCcy) & strLocalCcy.equalsIgnoreCase(txnCcy))
				tagNo = "Normal";

			String strOffRId = "";
			String strPrntBank = strBank;
			String strPrntBranch = strBranch;
			String strTxnType = "S";
			// With bNewEntry set to true, the header map is always built and passed on as a new
			// entry.
			boolean bNewEntry = true;

			String inUpdt = (String) btchHdrCtlr.getBatchDetails(lngBatchNo, strBank, strBranch, dtCurrentDay).get("strInUpdt");
			String actBatchCcy = btchHdrCtlr.checkBatchCurrency(txnCcy, strLocalCcy, strBaseCcy, tagNo);
			if(bNewEntry)
			{
				hshBatchHdr = new Hashtable();
				hshBatchHdr.put("strAccBank", strBank);
				hshBatchHdr.put("strAccBranch", strBranch);
				hshBatchHdr.put("strTxnIndicator", rpcInd);
				hshBatchHdr.put("lngBatchNo", new Long(lngBatchNo));
				hshBatchHdr.put("lngTrfrBatchNo", new Long(lngTrfrBatchNo));
				hshBatchHdr.put("dblTxnAmt", new Double(dblTxnAmount));
				hshBatchHdr.put("strTxnType", strTxnType);
				hshBatchHdr.put("dtCurrentday", dtCurrentDay);
				hshBatchHdr.put("dblLCYEqv", new Double(dblLcyEqv));
				// For an insert ("I"), the header carries status, token, user and officer.
				// Otherwise it carries the parent bank and branch.
				if(inUpdt.equals("I"))
				{
					hshBatchHdr.put("strTranStatus", strTranStatus);
					hshBatchHdr.put("lngTokenNo", new Long(lngTokenNo));
					hshBatchHdr.put("strUserID", strUser);
					hshBatchHdr.put("strOffrID", strOffRId);
				}
				else
				{
					hshBatchHdr.put("strPrntBank", strPrntBank);
					hshBatchHdr.put("strPrntBranch", strPrntBranch);
				}
			}
			// The serial numbers returned by the header insert identify this line. intSrNo is also
			// the GL inward transaction number and the key for exception updates.
			Hashtable hshSrNos = btchHdrCtlr.addCshTransBtchHdrNew(hshBatchHdr, inUpdt, bNewEntry);
			int intCRSrNo = ((Integer) hshSrNos.get("intCRSrNo")).intValue();
			int intDRSrNo = ((Integer) hshSrNos.get("intDRSrNo")).intValue();
			int intSrNo = ((Integer) hshSrNos.get("intSrNo")).intValue();

			Hashtable hshBatchLineNew = new Hashtable();
	
			hshBatchLineNew.put("strAccBank",strBank );
			// The line is posted against the account branch, which is the office for inter-branch
			// transactions, while the header uses the own branch.
			hshBatchLineNew.put("strAccBranch",strAccBranch );
			hshBatchLineNew.put("strAccModule" ,strModule);
			hshBatchLineNew.put("strAccScheme",strScheme );
			hshBatchLineNew.put("strAccAcctNo",strAccountNo );
			hshBatchLineNew.put("lngAccAcctISN",new Long(lngAccountIsn) );
			hshBatchLineNew.put("lngBatchNo", new Long(lngBatchNo));
			hshBatchLineNew.put("dtCurrentDay",dtCurrentDay);
			hshBatchLineNew.put("strCurrCode",strBaseCcy );
			hshBatchLineNew.put("dblTxnAmt",new Double(dblTxnAmount) );
			hshBatchLineNew.put("dblExRate",new Double(dblExRate) );
			hshBatchLineNew.put("dblLCYEqv",new Double(dblLcyEqv) );
			hshBatchLineNew.put("lngNostroAcctISN",new Long(nostroAcctIsn) );
			hshBatchLineNew.put("strSeries",strSeries );
			hshBatchLineNew.put("lngInstrNo",new Long(lngChqNo) );
			hshBatchLineNew.put("dtChqDate",dtChqDate );
			hshBatchLineNew.put("strInstrType",instrType );
			hshBatchLineNew.put("strTxnIndicator",rpcInd );
			hshBatchLineNew.put("strPartls",strPartls );
			hshBatchLineNew.put("strTranStatus",strTranStatus );
			hshBatchLineNew.put("strExTran",strExTran );
			hshBatchLineNew.put("strUserID",strUser);
			hshBatchLineNew.put("strOffrID",strOffRId );
			hshBatchLineNew.put("strTxnType",strTxnType );
			hshBatchLineNew.put("intCRSrNo",new Integer(intCRSrNo) );
			hshBatchLineNew.put("intDRSrNo",new Integer(intDRSrNo) );
			hshBatchLineNew.put("intSrNo",new Integer(intSrNo));
			hshBatchLineNew.put("strPrntBank",strPrntBank );
			hshBatchLineNew.put("strPrntBranch",strPrntBranch );
			hshBatchLineNew.put("lngTrfrBatchNo",new Long(lngTrfrBatchNo) );
			hshBatchLineNew.put("dblNotnlRate",new Double(dblNotnlRate));
			hshBatchLineNew.put("strTranInd",rpcInd);
			btchHdrCtlr.addCshTransBtchLnNew(hshBatchLineNew,actBatchCcy,bNewEntry,txnCcy,strLocalCcy,strBaseCcy,nostroAcctIsn);

			// The dd-MMM-yyyy pattern uses the default locale's month abbreviation.
			SimpleDateFormat currentdate = new SimpleDateFormat("dd-MMM-yyyy");
			String brDate = currentdate.format(dtCurrentDay);
	
			//For GL Update
			if(strTxnCode.equalsIgnoreCase("OT"))
			{
				DHash glRec = new DHash();

				glRec.putString("TxnType","C");
				glRec.putLong("BatchNo",lngBatchNo);
				glRec.putLong("IwTxnNo",intSrNo);
				glRec.putString("Status","E");
				glRec.putString("action","I");
				glRec.putString("Bank",strBank);
				glRec.putString("Branch",strAccBranch);
		
				mainCtlr.insertGLRec(glList,glRec);
			}
	
			String strInsert;
			if(!strTxnCode.equals("OT"))
			{
				// Adds the local-currency equivalent to the shadow debit balance. nvl counts a
				// null balance as 0. If no account row matches, the whole call fails.
				strInsert = "Update AccountMaster Set ShadowBalDebit = (nvl(ShadowBalDebit, 0) + "+dblLcyEqv+") Where Module='"+strModule.replace("'", "''")+"' and Scheme='"+strScheme.replace("'", "''")+"' AND AccountNo='"+strAccountNo.replace("'", "''")+"' AND Bank='"+strBank.replace("'", "''")+"'and Branch= '"+strAccBranch.replace("'", "''")+"'";
				if(dataCtlr.updateRecord(strInsert)==0)
					throw new EJBException("Accountmaster not updated for accountNo: "+strAccountNo);
			}
	
			if(strOtherBranchTxn.equalsIgnoreCase("N"))	
			{			
				// Cheque handling runs only for own-branch transactions with a positive cheque
				// number. The leaf is marked 'P', and a missing leaf fails the call.
				if (lngChqNo>0)
				{
					SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");			
					brDate = sdf.format(dtCurrentDay);

					strInsert = "Update ChqLeafDetails Set ChequeStatus = 'P' where AccountISN= " +lngAccountIsn+ " AND ChequeNo = "+lngChqNo+" AND Bank = '"+strBank.replace("'", "''")+"' AND Branch = '"+strBranch.replace("'", "''")+"' AND SERIES = '"+strSeries.replace("'", "''")+"'";
					if(dataCtlr.updateRecord(strInsert)==0)
						throw new EJBException("For Enetered ChequeNo,Series Record not Found in ChequeLeafDetails ");

					System.out.println("strSeries***1111***"+strSeries);
					String updateTxnBatchSeries = "update CASHTXNBATCHLINE Set SERIES ='"+strSeries+"' where Bank='"+strBank+"' and Branch='"+strBranch+"' and BatchNo="+lngBatchNo+" and SERIALNO="+intSrNo+" and txndate='"+brDate+"'";
									   
					Vector vecTknDltTkmst = new Vector();
					Vector vecTknGltVal = new Vector();										
					// Query 10163 takes six parameters whose types are listed in the same order as
					// the values below.
					int trnsCode = 10163;
					vecTknDltTkmst.add("String");
					vecTknDltTkmst.add("String");
					vecTknDltTkmst.add("String");
					vecTknDltTkmst.add("long");
					vecTknDltTkmst.add("int");
					vecTknDltTkmst.add("Date");
			
					vecTknGltVal.add(strSeries);
					vecTknGltVal.add(strBank);
					vecTknGltVal.add(strBranch);
					vecTknGltVal.add(new Long(lngBatchNo));
					vecTknGltVal.add(new Integer(intSrNo));
					vecTknGltVal.add(dtCurrentDay);
					if(dataCtlr.updateRecord(trnsCode, vecTknDltTkmst, vecTknGltVal)==0)
						throw new EJBException("Failed To Update CASHTXNBATCHLINE!!!");
				}	   
				// The exception text is attached to the batch lines of this serial number and the
				// transfer batch.
				if(intExFlag > 0)
				{
					try
					{
						DHash exceptionDHash = new DHash();
						exceptionDHash.putString("strBank",strBank);
						exceptionDHash.putString("strBranch",strBranch);
						exceptionDHash.putString("strException",strException);
						exceptionDHash.putLong("intSrNo",intSrNo);
						updateBatchLines(exceptionDHash,lngBatchNo,lngTrfrBatchNo);
					}
					catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}
				}
			}				
			else
			{
				// A remote transaction id is generated only when the caller passes an empty one.
				// If an id is passed in, neither inter-branch entry is written, but the id is
				// still used by the updates below.
				if (strRemoteTxnId.equalsIgnoreCase(""))
				{
					long lngInwardReq = calculateCtlr.getNextNo("O",strBank,strOffice);

					// For example, office "07" with sequence number 123 gives the id "07123".
					strRemoteTxnId = strOffice + lngInwardReq;
					long lngTrfrReq = calculateCtlr.getNextNo("B",strBank,strOffice);

					// Entry recorded for this branch
					try
					{
						// Query 402 is inserted twice: first under the own branch (bank, branch),
						// then under the other office (bank, office). The type vector and the
						// value vector must keep the same length and order.
						int trnsCode = 402; 
						String operation = "insert";
						Vector vctDnltTkmst = new Vector();
						Vector vctGltVal = new Vector();

						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("Date");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("long");
						vctDnltTkmst.addElement("long");
						vctDnltTkmst.addElement("long");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
					
						vctGltVal.addElement(strBank);
						vctGltVal.addElement(strBranch);
						vctGltVal.addElement(dtCurrentDay);
						vctGltVal.addElement(strOffice);
						vctGltVal.addElement(strBranch);
						vctGltVal.addElement(strOffice);
						vctGltVal.addElement(new Long(lngTrfrReq));
						vctGltVal.addElement(new Long(lngBatchNo));
						vctGltVal.addElement(new Long(lngBatchNo));
						vctGltVal.addElement(strRemoteTxnId);
						vctGltVal.addElement("CS");
						vctGltVal.addElement("BY IBR CSW");
						vctGltVal.addElement("E");
						vctGltVal.addElement(strUser);
						vctGltVal.addElement("");
			
						insertUpdateAnyQuery(vctDnltTkmst,vctGltVal,trnsCode,operation);
					}
					catch(Exception e)
					{
						throw new Exception("Cash Withdrawl Entry Could Not Be Completed !");
					}

					// Same entry recorded for the other office
					try
					{
						int trnsCode = 402; 
						String operation = "insert";
						Vector vctDnltTkmst = new Vector();
						Vector vctGltVal = new Vector();

						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("Date");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("long");
						vctDnltTkmst.addElement("long");
						vctDnltTkmst.addElement("long");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
						vctDnltTkmst.addElement("String");
					
						vctGltVal.addElement(strBank);
						vctGltVal.addElement(strOffice);
						vctGltVal.addElement(dtCurrentDay);
						vctGltVal.addElement(strOffice);
						vctGltVal.addElement(strBranch);
						vctGltVal.addElement(strOffice);
						vctGltVal.addElement((String.valueOf(lngTrfrReq)));
						vctGltVal.addElement(String.valueOf(lngBatchNo));
						vctGltVal.addElement(String.valueOf(lngBatchNo));
						vctGltVal.addElement(strRemoteTxnId);
						vctGltVal.addElement("CS");
						vctGltVal.addElement("BY IBR CSW");
						vctGltVal.addElement("E");
						vctGltVal.addElement(strUser);
						vctGltVal.addElement("");

						insertUpdateAnyQuery(vctDnltTkmst,vctGltVal,trnsCode,operation);
					}
					catch(Exception e)
					{
						throw new Exception("Cash Withdrawl Entry Could Not Be Completed !");
					}

					if(intExFlag > 0)
					{
						try
						{
							DHash exceptionDHash = new DHash();
							exceptionDHash.putString("strBank",strBank);
							exceptionDHash.putString("strBranch",strBranch);
							exceptionDHash.putString("strException",strException);
							exceptionDHash.putLong("intSrNo",intSrNo);
							updateBatchLines(exceptionDHash,lngBatchNo,lngTrfrBatchNo);
						}
						catch(Exception e)
						{
							throw new EJBException(e.getMessage());
						}
					}
				}		
			}//end of remote branch

			{
				// Query 403 receives the office and remote id for an inter-branch transaction.
				// Otherwise it receives the branch and an empty id, followed by bank, branch,
				// batch number and date.
				int trnsCode = 403; 
				String operation = "update";
				Vector vctDnltTkmst = new Vector();								
				Vector vctGltVal = new Vector();
				vctDnltTkmst.addElement("String");
				vctDnltTkmst.addElement("String");
				vctDnltTkmst.addElement("String");
				vctDnltTkmst.addElement("String");
				vctDnltTkmst.addElement("String");
				vctDnltTkmst.addElement("Date");

				if(strOtherBranchTxn.equalsIgnoreCase("Y"))
				{
					vctGltVal.addElement(strOffice);
					vctGltVal.addElement(strRemoteTxnId);
					vctGltVal.addElement(strBank);
					vctGltVal.addElement(strBranch);
					vctGltVal.addElement(String.valueOf(lngBatchNo));
					vctGltVal.addElement(dtCurrentDay);	
				}									
				else
				{
					vctGltVal.addElement(strBranch);
					vctGltVal.addElement("");
					vctGltVal.addElement(strBank);
					vctGltVal.addElement(strBranch);
					vctGltVal.addElement(String.valueOf(lngBatchNo));
					vctGltVal.addElement(dtCurrentDay);
				}	

				insertUpdateAnyQuery(vctDnltTkmst,vctGltVal,trnsCode,operation);
			}

			{
				int trnsCode = 404; 
				String operation = "update";
				Vector vctDnltTkmst = new Vector();
				Vector vctGltVal = new Vector();

				vctDnltTkmst.addElement("String");
				vctDnltTkmst.addElement("String");

				if(strOtherBranchTxn.equalsIgnoreCase("Y"))
				{
					vctGltVal.addElement(strOffice);
					vctGltVal.addElement(strRemoteTxnId);
				}	
				else
				{
					vctGltVal.addElement(strBranch);
					vctGltVal.addElement("");
				}	

				// An extra code switches to the query that also sets it
				if(!extraCode.trim().equals(""))
				{
					vctDnltTkmst.addElement("String");
					vctGltVal.addElement(extraCode);
					trnsCode = 9795;
				}

				vctDnltTkmst.addElement("String");
				vctDnltTkmst.addElement("String");
				vctDnltTkmst.addElement("String");
				vctDnltTkmst.addElement("Date");

				vctGltVal.addElement(strBank);
				vctGltVal.addElement(strBranch);
				vctGltVal.addElement(String.valueOf(lngBatchNo));
				vctGltVal.addElement(dtCurrentDay);

				System.out.println("#### dtCurrentDay "+dtCurrentDay);
				insertUpdateAnyQuery(vctDnltTkmst,vctGltVal,trnsCode,operation);
			}
		}
		catch(SQLException sqlex)
		{
			// The lock is released only if this call created the batch and obtained the lock.
			if(bWasJustCreated && bHandleExists)
			{
				lockHandleCtlr.releaseLock();
			}
			// Only the message is kept; the SQL state and error code of the original are not
			// carried over.
			throw new SQLException(sqlex.getMessage());
		}
		catch (Exception e)
		{
			if(bWasJustCreated && bHandleExists)
			{					 	 	
				lockHandleCtlr.releaseLock();
			}
			throw new EJBException (e.getMessage());
		} 
		finally 
		{
			if(bWasJustCreated && bHandleExists)
			{					 	 	
				lockHandleCtlr.releaseLock();		 	
			} 
		} 
		// The returned remote id is empty for own-branch transactions unless the caller supplied
		// one. The batch number is the newly drawn one when 0 was passed in.
		DHash outputDHash= new DHash();
		outputDHash.putString("strRemoteTxnId",strRemoteTxnId);
		outputDHash.putLong("lngBatchNo",lngBatchNo);
		return outputDHash;
	}
 	
	/**
	 * Returns txnAmount minus amount. For example, amount 1000 and txnAmount 1200 give 200, and
	 * the result is negative when amount is larger.
	 */
	public double getExcessAmount (double amount, double txnAmount) throws Exception
	{
		double excessAmount;
		excessAmount = txnAmount - amount;
		return excessAmount;
	}

/*
 * <p>Title: CashCtlrEJB</p>
 * <p>Description:Bean class for the cash transactions</p>
 */

	public DHash addModNewPayTrans(String strBank, String strBranch, String strModule, String strScheme, String strAccNo, long lngAccountISN, double dblOrigTxnAmount, String strBaseCurr, ArrayList altDenim, ArrayList altDenimQty, ArrayList altOptionalDenim, Hashtable dmhtblDenom,  Hashtable dmhtblDenomQnty, Hashtable dmhtblDenomCode, Hashtable dmhtblDenomValue, String  strAccCurCode,double dblTxnAmt, double dblLclEqAmt, double dblEquiAmount,  double dblExRate,  double dblNotnlRate, String strUser,java.sql.Date dtCurrentDay, String strSeries,long lngInstNo,java.sql.Date dtInstDate,String strInstType,String strParticuler,String strTxnType,String strChequeDrawer, int intBearerCheque, String strDenomFlg, DHash dmDHash,String strPanNo,String strPanType,String strTokenID, ArrayList alstGLRec) throws Exception
	{
    long lngBatchNo=0;
    DHash objResult=new DHash();
		DataCtlr objDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
    BtchHdrCtlr objBtchHdrCtlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
    CalculateCtlr objCalculateCtlr = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
    LockHandleCtlr objLockHandleCtlr = ((LockHandleCtlrHome)EJBHomeCache.getHome("LockHandleCtlr")).create();
    MainCtlr objMainCtlr = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

    String strOtherBranch=null;
    String strRemoteTxnId="";
    // An empty dmDHash leaves the other branch null and the remote id empty, which selects the
    // single-branch path. dmDHash itself must not be null.
    if(dmDHash.size()>0)
    {
      strOtherBranch=dmDHash.getString("strOtherBranch");
      strRemoteTxnId=dmDHash.getString("strRemoteTxnId");
    }
    // This stores the incoming remote id. An id generated further down is written only into
    // dmDHash, not into this result.
    objResult.put("strRemoteTxnId",strRemoteTxnId);

	  Object object = null;
	  boolean bflLocked = false;
	  RowSet objRS=null;
	  RowSet objRS2=null;

    Object objRS3 = null;
    Object objRS4 = null;
    Object objRS5 = null;

    try
    {
      String strMultiBranch="N";
      // equalsIgnoreCase(null) returns false, so a null other branch first yields "Y" here and is
      // then reset to "N" below. The result is "Y" only when an other branch is supplied and
      // differs from strBranch, ignoring case.
      if(!strBranch.equalsIgnoreCase(strOtherBranch))
      {
        strMultiBranch="Y";
      }

      String strRemoteBranch=strBranch;
      if(!(strOtherBranch==null))
      {
        strRemoteBranch=strOtherBranch;
      }
      else
      {
        strMultiBranch="N";
      }

		  SimpleDateFormat objDateTime = new SimpleDateFormat("dd-MMM-yyyy");
		  String strCurrentDay = "", strLocalDateTime="";
		  strCurrentDay = objDateTime.format(dtCurrentDay);
		  String strTxnIndicator = "C";
       if(lngBatchNo==0)
       {
          lngBatchNo=objCalculateCtlr.getNextNo(strTxnIndicator, strBank, strBranch);
       }

		  LockAttrib objLockAttrib = new LockAttrib();
        // java.sql.Date's getMonth is zero-based and getYear counts from 1900. The day and month
        // are zero-padded so the handle ends in yyyyMMdd. Example: day 5, getMonth 2 gives "03"
        // and "05".
        long date = dtCurrentDay.getDate();
        long month = dtCurrentDay.getMonth() + 1;
        long year = dtCurrentDay.getYear() + 1900;
        String lockmonth = month+"";
        String lockdate = date+"";
        if (month<10)
            lockmonth = "0"+month;
        if (date<10)
            lockdate = "0"+lockdate;

        // The lock handle combines token, bank, branch, batch number and business date. The batch
        // number must already be drawn, because it is part of the handle.
        objLockAttrib.strHandleID = strTokenID+strBank +strBranch+lngBatchNo+""+year+""+lockmonth+lockdate;
    objLockAttrib.strTransactionType = "E";
    objLockAttrib.strBank = strBank;
    objLockAttrib.strBranch = strBranch;
    objLockAttrib.strUser = strUser;
    objLockHandleCtlr.obtainLock(objLockAttrib);
    // The flag is set only after obtainLock returns. The catch blocks and finally therefore
    // release only a lock this call actually obtained.
    bflLocked = true;

    long lngTfrBatchNo=0;
		String strQuery="", strValue="", strSchemeCode="", strAcctNo="",strBankOut = "",strBranchOut = "",strModuleOut = "",strSchemeOut = "" ,strAccNoOut ="" ,strAcctCurCodeOut= "";
    double dblLclLdgBal = 0, dblLjrForgnBal = 0;

     // For transaction type OT, the account is looked up in generalledger instead of
     // AccountMaster. The two balances then stay 0 and no account balance is updated later.
     if(!strTxnType.equals("OT"))
     {
        try
        {
            objRS = objDataCtlr.getRowSet("Select  BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LocalLedgerBalance, LjrBalForeign from AccountMaster where ACCOUNTISN="+ lngAccountISN);
            // A missing account aborts the call. The catch keeps only the message of whatever was
            // thrown.
            if(!objRS.next())
            {
                throw new EJBException("Records Not Found In Account Master For Module : " + strModule + ", Scheme : "+strScheme +", Accountno : "+strAccNo+" and Branch : "+strRemoteBranch);
            }
            objRS.beforeFirst();
        }
        catch (Exception exp)
        {
            throw new Exception (exp.getMessage());
        }

        // The cursor was rewound by beforeFirst, so this next() lands on the first row again.
        objRS.next();
        strAcctCurCodeOut=objRS.getString("CurrencyCode");
        strBankOut = objRS.getString("Bank");
        strBranchOut = objRS.getString("Branch");
        strModuleOut = objRS.getString("Module");
        strSchemeOut =  objRS.getString("Scheme");
        strAccNoOut  = objRS.getString("AccountNo");
        dblLclLdgBal = objRS.getDouble("LocalLedgerBalance");
        dblLjrForgnBal = objRS.getDouble("LjrBalForeign");
        objRS=null;
     }
     else
     {
        objRS2 = objDataCtlr.getRowSet("Select  BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE from generalledger where ACCOUNTISN="+ lngAccountISN+"");
        if(!objRS2.next())
        {
          throw new EJBException("Records Not Found In Generalledger For Module : " + strModule + ", Scheme : "+strScheme +", Accountno : "+strAccNo+" and Branch : "+strRemoteBranch);
        }
        objRS2.beforeFirst();
        objRS2.next();
        strAcctCurCodeOut = objRS2.getString("CurrencyCode");
        strBankOut = objRS2.getString("Bank");
        strBranchOut = objRS2.getString("Branch");
        strModuleOut = objRS2.getString("Module");
        strSchemeOut =  objRS2.getString("Scheme");
        strAccNoOut  = objRS2.getString("AccountNo");
        objRS2=null;
     }

		// This runs before the swap, so strAccCurCode is still the transaction currency. A
		// transfer batch number is drawn only when the account currency differs from both the base
		// and the transaction currency; otherwise lngTfrBatchNo stays 0.
		if(!strAcctCurCodeOut.equals(strBaseCurr) && !strAccCurCode.equals(strAcctCurCodeOut))
		{
			lngTfrBatchNo = objCalculateCtlr.getNextNo("B", strBank, strBranch);
		}

     long lngNostroAcctISN=0;
     RowSet objRS1;
		try
		{
   		  // The nostro account is read from the scheme definition of the remote branch, which is
   		  // strBranch when no other branch is given. Only the first matching row is used.
   		  objRS1 = objDataCtlr.getRowSet("Select NostroAcctISN from schemedefinitions where BANK='"+ escapeSql(strBank)+"'and BRANCH='"+escapeSql(strRemoteBranch)+"' and module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"'");
		    if(!objRS1.next())
		    {
			    throw new EJBException("Records Not Found In Schemedefintions for Scheme : " + strScheme + " and BRANCH : "+ strRemoteBranch);
		    }
		    objRS1.beforeFirst();
		}
		catch (Exception exp)
		{
		    throw new Exception (exp.getMessage());
		}
		objRS1.next();
        lngNostroAcctISN=objRS1.getLong("NostroAcctISN");
		objRS1.beforeFirst();

    String strCrDrSchemeFlag = "CSDR",
      strHqTxnFlag = "N",
      extxnFlag = "";

    if(intBearerCheque==0)
    {
    extxnFlag = "N";
    }
    else
    extxnFlag = "Y";

    String strTransactionType = "";

     // From here on, strAccCurCode holds the account's own currency read from the master row, and
     // strTransCurrencyCode holds the caller's transaction currency. Every currency test after
     // this point relies on that swap.
     String strTransCurrencyCode=strAccCurCode;
     strAccCurCode=strAcctCurCodeOut;
    //----------Checking the Transaction type for cash payment transaction-----------
    if(strAccCurCode.equalsIgnoreCase(strTransCurrencyCode) & strBaseCurr.equalsIgnoreCase(strAccCurCode))
    {
      strTransactionType = "Normal";
    }

    String strTranStatus="E";
    double dblNotionalRate=dblNotnlRate;
    String strOffrID="";
    String strBtchTxnType="S";

	  boolean bflcheck=true;

    // The batch detail's strInUpdt decides which keys go into the header parameters below. "I"
    // adds status, token, user and officer; any other value adds the parent bank and branch. A
    // null value throws here.
    String strInUpdt=(String)objBtchHdrCtlr.getBatchDetails(lngBatchNo, strBank, strBranch, dtCurrentDay).get("strInUpdt");

    String strBatchCurCode="";
    strBatchCurCode= objBtchHdrCtlr.checkBatchCurrency(strAccCurCode, strBaseCurr, strTransCurrencyCode, strTransactionType);

    Hashtable dmTrnsparam=null;

    if(bflcheck)
    {
      dmTrnsparam = new Hashtable();
      dmTrnsparam.put("strAccBank", strBank);
      dmTrnsparam.put("strAccBranch", strBranch);
      dmTrnsparam.put("strTxnIndicator",strCrDrSchemeFlag);
      dmTrnsparam.put("lngBatchNo", new Long(lngBatchNo));
      dmTrnsparam.put("lngTrfrBatchNo", new Long( lngTfrBatchNo));
      dmTrnsparam.put("dblTxnAmt", new Double(dblOrigTxnAmount));
      dmTrnsparam.put("strTxnType",strBtchTxnType);
      dmTrnsparam.put("dtCurrentday",dtCurrentDay);
      dmTrnsparam.put("dblLCYEqv", new Double(dblEquiAmount));
      if(strInUpdt.equals("I"))
      {
          dmTrnsparam.put("strTranStatus", strTranStatus);
          dmTrnsparam.put("lngTokenNo", new Long(0));
          dmTrnsparam.put("strUserID", strUser);
          dmTrnsparam.put("strOffrID", strOffrID);
      }
      else
      {
         dmTrnsparam.put("strPrntBank",strBank);
         dmTrnsparam.put("strPrntBranch",strBranch);
      }
    }

    Hashtable dmOutRetn=objBtchHdrCtlr.addCshTransBtchHdrNew(dmTrnsparam,strInUpdt, bflcheck);
    // The header call returns the credit, debit and line serial numbers that the batch line below
    // must reuse. A missing key fails the cast with an exception.
    int intCRAddCount = ((Integer) dmOutRetn.get("intCRSrNo")).intValue();
    int intDRAddCount = ((Integer) dmOutRetn.get("intDRSrNo")).intValue();
    int intAddCount1 = ((Integer) dmOutRetn.get("intSrNo")).intValue();

		/* Updating details of all the transactions in the BatchNo */
		Hashtable dmBatchLineTnsLcl = new Hashtable();
   	dmBatchLineTnsLcl.put("strAccBank", strBankOut);
    dmBatchLineTnsLcl.put("strAccBranch", strBranchOut);
	  dmBatchLineTnsLcl.put("strAccModule", strModuleOut);
	  dmBatchLineTnsLcl.put("strAccScheme", strSchemeOut);
    dmBatchLineTnsLcl.put("strAccAcctNo", strAccNoOut);
    dmBatchLineTnsLcl.put("lngAccAcctISN", new Long(lngAccountISN));
    dmBatchLineTnsLcl.put("lngBatchNo", new Long(lngBatchNo));
    dmBatchLineTnsLcl.put("dtCurrentDay", dtCurrentDay);
		dmBatchLineTnsLcl.put("strCurrCode", strTransCurrencyCode);
    dmBatchLineTnsLcl.put("dblTxnAmt", new Double(dblOrigTxnAmount));
    dmBatchLineTnsLcl.put("dblExRate", new Double(dblExRate));
    dmBatchLineTnsLcl.put("dblLCYEqv", new Double(dblEquiAmount));
	  dmBatchLineTnsLcl.put("lngNostroAcctISN", new Long(lngNostroAcctISN));
    dmBatchLineTnsLcl.put("lngInstrNo", new Long(lngInstNo));
    dmBatchLineTnsLcl.put("dtChqDate", dtInstDate);
		dmBatchLineTnsLcl.put("strInstrType", strInstType);
    dmBatchLineTnsLcl.put("strTxnIndicator", strCrDrSchemeFlag);
    dmBatchLineTnsLcl.put("strPartls", strParticuler);
    dmBatchLineTnsLcl.put("strTranStatus", strTranStatus);
    dmBatchLineTnsLcl.put("strExTran", extxnFlag);
    dmBatchLineTnsLcl.put("strUserID", strUser);

    dmBatchLineTnsLcl.put("strOffrID", strOffrID);
    dmBatchLineTnsLcl.put("strTxnType", strBtchTxnType);
    dmBatchLineTnsLcl.put("intCRSrNo",new Integer(intCRAddCount));
    dmBatchLineTnsLcl.put("intDRSrNo",new Integer(intDRAddCount));
    dmBatchLineTnsLcl.put("intSrNo", new Integer(intAddCount1));
   	dmBatchLineTnsLcl.put("strPrntBank",strBank);
    dmBatchLineTnsLcl.put("strPrntBranch",strBranch);
    dmBatchLineTnsLcl.put("lngTrfrBatchNo", new Long(lngTfrBatchNo));
    dmBatchLineTnsLcl.put("dblNotnlRate", new Double(dblNotionalRate));
		dmBatchLineTnsLcl.put("strTranInd", "CSDR");

   objBtchHdrCtlr.addCshTransBtchLnNew(dmBatchLineTnsLcl,strBatchCurCode, bflcheck, strAccCurCode, strBaseCurr, strTransCurrencyCode, lngNostroAcctISN);

		if(strTxnType.equalsIgnoreCase("OT"))
		{
    // updating general ledger
        DHash glHash = new DHash();
        glHash.putString("TxnType","C");
        glHash.putLong("BatchNo",lngBatchNo);
        // The GL record is tied to the cash batch and to the line serial number from the header
        // call.
        glHash.putLong("IwTxnNo",intAddCount1);
        glHash.putString("Status","E");
        glHash.putString("action","I");
        glHash.putString("Bank",strBankOut);
        glHash.putString("Branch",strBranchOut);

        objMainCtlr.insertGLRec(alstGLRec, glHash);
		}

		String strChequeStatus="P";
		// A non-zero instrument number marks the cheque leaf "P" and stamps its series on the new
		// batch line. If either update touches no row, the whole call is aborted.
		if(lngInstNo!=0)  // chequeno
		{
		  int intUpdCount = 0;
		  strQuery= "update ChqLeafDetails Set ChequeStatus ='"+strChequeStatus+"', ChequeStatusDate= '"+strCurrentDay+"' where AccountISN= "+lngAccountISN+" AND ChequeNo = "+lngInstNo+" AND SERIES = '"+escapeSql(strSeries)+"'";
		  intUpdCount = objDataCtlr.updateRecord(strQuery);
		  if(intUpdCount==0)
        throw new EJBException("Failed To Update Chqleafdetails!!!");
       strQuery= "update CASHTXNBATCHLINE Set SERIES ='"+escapeSql(strSeries)+"' where Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and BatchNo="+lngBatchNo+" and SERIALNO="+intAddCount1+" and txndate='"+strCurrentDay+"'";
 		  intUpdCount = objDataCtlr.updateRecord(strQuery);
		  if(intUpdCount==0)
        throw new EJBException("Failed To Update CASHTXNBATCHLINE!!!");
     }

    int intCBCount=0;
    // "N" covers both no other branch and an other branch equal to strBranch. Both are processed
    // as a local batch.
    if(strMultiBranch.equalsIgnoreCase("N"))
    {
      String strTxnData="Y";
      DHash dmNpcIbrCS=new DHash();
      dmNpcIbrCS.putString("strBank",strBank);
      dmNpcIbrCS.putString("strBranch",strBranch);
      dmNpcIbrCS.putString("strRemoteBranch",strOtherBranch);
      dmNpcIbrCS.putString("strRemoteTxnId","");
      dmNpcIbrCS.putString("strTxnnature","CS");
      dmNpcIbrCS.putString("strParticulars",strParticuler);
      dmNpcIbrCS.putString("strStatus","E");
      dmNpcIbrCS.putString("strOfficerID",strUser);
      dmNpcIbrCS.put("dtCurrentDate",dtCurrentDay);
      dmNpcIbrCS.putString("strUserID",strUser);
      dmNpcIbrCS.putLong("lngBatchNo",lngBatchNo);
      logRemoteCashTxn(strMultiBranch,dmNpcIbrCS,1,strTxnData);

      Hashtable htblBatchNo=null;

      // One new "T" transaction number is reserved per line already in the batch, keyed lngTxnNo1
      // to lngTxnNoN. A count of 0 leaves the table empty.
      RowSet objCBRS=objDataCtlr.getRowSet("select count(*) from cashtxnbatchline where batchno="+lngBatchNo+" AND Bank = '"+escapeSql(strBank)+"' AND Branch = '"+escapeSql(strBranch)+"' ");
      if(!objCBRS.next())
      {
         throw new Exception("Records Not Found In CashTxnbatchLine for BatchNo : " + lngBatchNo);
      }
      objCBRS.beforeFirst();
      objCBRS.next();
      intCBCount=objCBRS.getInt(1);

      htblBatchNo=new Hashtable();
      for(int i=1; i<=intCBCount; i++)
      {
        long lngtxnno=objCalculateCtlr.getNextNo("T",strBankOut,strBranchOut);
        htblBatchNo.put("lngTxnNo"+i,new Long(lngtxnno));
      }

      String strBathCurCode="";
      // Complex2 means the transaction is in the base currency but the account is not. Complex3
      // means all three currencies differ. Example: base AAA, account BBB, transaction AAA gives
      // Complex2; transaction CCC gives Complex3; anything else leaves an empty string. Both cases
      // imply the account currency differs from base and transaction, so a transfer batch number
      // was drawn above.
      if(strBaseCurr.equalsIgnoreCase(strTransCurrencyCode) &  !strAccCurCode.equalsIgnoreCase(strBaseCurr))
      {

        strBathCurCode="Complex2";
      }
      else if(!strBaseCurr.equalsIgnoreCase(strTransCurrencyCode) &
              !strAccCurCode.equalsIgnoreCase(strBaseCurr)&
              !strTransCurrencyCode.equalsIgnoreCase(strAccCurCode))

      {
        strBathCurCode="Complex3";
      }


      Hashtable htblXfrTrnsNo=null;
      int  intXfrCBCount=0;
       if(strBathCurCode.equalsIgnoreCase("Complex2") || strBathCurCode.equalsIgnoreCase("Complex3"))
      {
          // Transfer-detail lines under the transfer batch get their own numbers from the same "T"
          // sequence, keyed lngXfrTxnNo1 onward. For other currency mixes the table stays null.
          RowSet objXfrCBRS=objDataCtlr.getRowSet("select count(*) from transferdetail where batchno="+lngTfrBatchNo+" AND Bank = '"+escapeSql(strBank)+"' AND Branch = '"+escapeSql(strBranch)+"' ");
	      if(!objXfrCBRS.next())
	      {
          throw new EJBException("Records Not Found In Transferdetail for batchno : " + lngTfrBatchNo);
	      }
        objXfrCBRS.beforeFirst();
        objXfrCBRS.next();
        intXfrCBCount = objXfrCBRS.getInt(1);
        htblXfrTrnsNo=new Hashtable();
		    for(int i=1; i<=intXfrCBCount; i++)
		    {
          long lngtxnno=objCalculateCtlr.getNextNo("T", strBankOut, strBranchOut);
          htblXfrTrnsNo.put("lngXfrTxnNo"+i,new Long(lngtxnno));
		    }
      }
            /*** Entry into Cash Batch Transactions ****/
        		Hashtable dmTrnparam = new Hashtable();
						String strTxnType1="S";
		        dmTrnparam.put("strOfficerId",strUser);
        		dmTrnparam.put("strTxnType", strTxnType1);
						dmTrnparam.put("dtCurrentDay", dtCurrentDay);
						dmTrnparam.put("lngBatchNo", new Long(lngBatchNo));
						dmTrnparam.put("lngTfrBatchNo", new Long(lngTfrBatchNo));
        		Hashtable trnsparam=new Hashtable();
        		trnsparam.put("strBank",strBank);
        		trnsparam.put("strBranch", strBranch);
        		trnsparam.put("strTxn",strBathCurCode);
        		trnsparam.put("dblLocalLedgeBalance", new Double(dblLclLdgBal));
        		trnsparam.put("dblLjrBalForeign", new Double(dblLjrForgnBal));
    		    trnsparam.put("dblTransAmt", new Double(dblOrigTxnAmount));
        		trnsparam.put("dblEquiAmount", new Double(dblEquiAmount));
             trnsparam.put("strBaseCurr", strBaseCurr);
             trnsparam.put("strAccCurCode", strAccCurCode);
             trnsparam.put("strTransCurrencyCode",strTransCurrencyCode);


        		objBtchHdrCtlr.updateCshBtchTrns(dmTrnparam, htblBatchNo,htblXfrTrnsNo, trnsparam);
      String BalType="";
          String strComplex1  = "";
				if(strAccCurCode.equals(strBaseCurr))
        		{
             BalType = "L";
        		}
          else
            {
              BalType = "F";
            }

      	   double dblforeqivalent =  0 ,  dblLocalAmout = 0;

      		// When the transaction currency differs from the account currency, the caller's
      		// equivalent amount counts as the foreign figure and the original amount as the local
      		// one; otherwise the roles swap. Example: base-currency account, same-currency payment
      		// of 500 with equivalent 500: both local balances drop by 500.
      		if(!strTransCurrencyCode.equals(strAccCurCode))
          {
              dblforeqivalent = dblEquiAmount ;
              dblLocalAmout  = dblOrigTxnAmount;
          }
          else
          {
              dblforeqivalent = dblOrigTxnAmount;
              dblLocalAmout  = dblEquiAmount;

          }

          if(!strTxnType.equals("OT")) // No need to update account if Txn.type is OT
          {
             if(BalType.equalsIgnoreCase("L"))
             {
                // In an SQL UPDATE the right-hand sides read pre-update values, so the Last*
                // columns capture the balances before this debit. nvl treats a null balance as 0,
                // and NoOfTransactions grows by one.
                strQuery = "Update AccountMaster set LastAvailBal = nvl(LklAvailBal, 0), LastLedgerBal = nvl(LocalLedgerBalance, 0), LklAvailBal = nvl(LklAvailBal, 0) -"+dblEquiAmount+", LocalLedgerBalance = nvl(LocalLedgerBalance, 0) - "+dblLocalAmout+", NoOfTransactions =  nvl(NoOfTransactions, 0) + 1 , LastTxnDate =  '"+strCurrentDay+"' Where AccountISN= "+lngAccountISN;
                if(objDataCtlr.updateRecord(strQuery)==0)
                {
                    throw new EJBException("AccountMaster Not Updated");
                }

             }
             else
             {
                // For a foreign-currency account, both foreign balances drop by the foreign figure
                // and both local balances drop by the local figure in one statement. A zero row
                // count aborts the whole call.
                strQuery = "Update AccountMaster Set LastAvailForeign = nvl(AvlblBalFrgn, 0), LastLjrBalForeign = nvl(LjrBalForeign, 0), AvlblBalFrgn = nvl(AvlblBalFrgn, 0) - "+dblforeqivalent+", LjrBalForeign  = nvl(LjrBalForeign, 0) -  "+dblforeqivalent+", LastAvailBal = nvl(LklAvailBal, 0), LastLedgerBal = nvl(LocalLedgerBalance, 0), LklAvailBal = nvl(LklAvailBal, 0) -"+dblLocalAmout+", LocalLedgerBalance = nvl(LocalLedgerBalance, 0) - "+dblLocalAmout+", NoOfTransactions = nvl(NoOfTransactions, 0) + 1,  LastTxnDate =  '"+strCurrentDay+"' Where AccountISN= "+lngAccountISN;
                if(objDataCtlr.updateRecord(strQuery)==0)
                {
                    throw new EJBException("AccountMaster Not Updated");
                }


             }
          }
	  }
    else
   	{
      // A remote id and remote batch number are generated only when the caller supplied none. The
      // id is the other branch followed by its next "O" number.
      if(strRemoteTxnId.equalsIgnoreCase(""))
      {
        long lngRemoteTxnNo=objCalculateCtlr.getNextNo("O",strBank,strOtherBranch);
        strRemoteTxnId=strOtherBranch+lngRemoteTxnNo;
        long lngRemoteBatchNo=objCalculateCtlr.getNextNo("B",strBank,strOtherBranch);

        int intRecordIdentifierLiab=402;
        String strActionLiab="insert";
        // The type vector and value vector are matched by position, 15 entries each. Adding or
        // moving an entry in one requires the same change in the other.
        Vector vecDataLiab=new Vector();
        Vector vecValuesLiab=new Vector();
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("date");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("long");
        vecDataLiab.addElement("long");
        vecDataLiab.addElement("long");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");
        vecDataLiab.addElement("String");

        // The liability entry is booked under strBranch.
        vecValuesLiab.addElement(strBank);
        vecValuesLiab.addElement(strBranch);
        vecValuesLiab.addElement(strCurrentDay);
        vecValuesLiab.addElement(strOtherBranch);
        vecValuesLiab.addElement(strBranch);
        vecValuesLiab.addElement(strBranch);
        vecValuesLiab.addElement(String.valueOf(lngRemoteBatchNo));
        vecValuesLiab.addElement(String.valueOf(lngBatchNo));
        vecValuesLiab.addElement(String.valueOf(lngBatchNo));
        vecValuesLiab.addElement(strRemoteTxnId);
        vecValuesLiab.addElement("CS");
        vecValuesLiab.addElement("BY IBR CASH PAYMENT");
        vecValuesLiab.addElement("E");
        vecValuesLiab.addElement(strUser);
        vecValuesLiab.addElement("");

        insertUpdateAnyQuery(vecDataLiab,vecValuesLiab,intRecordIdentifierLiab,strActionLiab);

      //Asset entry
        int intRecordIdentifierAsset=402;
        String strActionAsset="insert";
        Vector vecDataAsset=new Vector();
        Vector vecValuesAsset=new Vector();
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("date");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("long");
        vecDataAsset.addElement("long");
        vecDataAsset.addElement("long");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");
        vecDataAsset.addElement("String");

        // The asset entry is booked under the other branch, with the same batch numbers and remote
        // id as the liability entry.
        vecValuesAsset.addElement(strBank);
        vecValuesAsset.addElement(strOtherBranch);
        vecValuesAsset.addElement(strCurrentDay);
        vecValuesAsset.addElement(strOtherBranch);
        vecValuesAsset.addElement(strBranch);
        vecValuesAsset.addElement(strBranch);
        vecValuesAsset.addElement(String.valueOf(lngRemoteBatchNo));
        vecValuesAsset.addElement(String.valueOf(lngBatchNo));
        vecValuesAsset.addElement(String.valueOf(lngBatchNo));
        vecValuesAsset.addElement(strRemoteTxnId);
        vecValuesAsset.addElement("CS");
        vecValuesAsset.addElement("BY IBR CASH PAYMENT");
        vecValuesAsset.addElement("E");
        vecValuesAsset.addElement(strUser);
        vecValuesAsset.addElement("");

        insertUpdateAnyQuery(vecDataAsset,vecValuesAsset,intRecordIdentifierAsset,strActionAsset);

        //Code for on whom Branch is Added  Starts
        int intRecordIdentifierOWAsset=403;
        String strActionOWAsset="update";
        // Record 403 takes six string values in this order: branch, remote id, bank, branch, batch
        // number, date.
        Vector vecColsOWAsset=new Vector();
        Vector vecValsOWAsset=new Vector();
        vecColsOWAsset.addElement("String");
        vecColsOWAsset.addElement("String");
        vecColsOWAsset.addElement("String");
        vecColsOWAsset.addElement("String");
        vecColsOWAsset.addElement("String");
        vecColsOWAsset.addElement("String");
        if(strMultiBranch.equalsIgnoreCase("Y"))
        {
          vecValsOWAsset.addElement(strOtherBranch);
          vecValsOWAsset.addElement(strRemoteTxnId);

          vecValsOWAsset.addElement(strBank);
          vecValsOWAsset.addElement(strBranch);
          vecValsOWAsset.addElement(String.valueOf(lngBatchNo));
          vecValsOWAsset.addElement(strCurrentDay);

        }
        else
        {
          vecValsOWAsset.addElement(strBranch);
          vecValsOWAsset.addElement("");

          vecValsOWAsset.addElement(strBank);
          vecValsOWAsset.addElement(strBranch);
          vecValsOWAsset.addElement(String.valueOf(lngBatchNo));
          vecValsOWAsset.addElement(strCurrentDay);
        }

        insertUpdateAnyQuery(vecColsOWAsset,vecValsOWAsset,intRecordIdentifierOWAsset,strActionOWAsset);

        //Code for on whom Branch is Added Ends

        int intRecordIdentifierOWLiab=404;
        String strActionOWLiab="update";
        Vector vecColsOWLiab=new Vector();
        Vector vecValsOWLiab=new Vector();
        vecColsOWLiab.addElement("String");
        vecColsOWLiab.addElement("String");
        vecColsOWLiab.addElement("String");
        vecColsOWLiab.addElement("String");
        vecColsOWLiab.addElement("String");
        vecColsOWLiab.addElement("String");

        if(strMultiBranch.equalsIgnoreCase("Y"))
        {
          vecValsOWLiab.addElement(strOtherBranch);
          vecValsOWLiab.addElement(strRemoteTxnId);

          vecValsOWLiab.addElement(strBank);
          vecValsOWLiab.addElement(strBranch);
          vecValsOWLiab.addElement(String.valueOf(lngBatchNo));
          vecValsOWLiab.addElement(strCurrentDay);

        }
        else
        {
          vecValsOWLiab.addElement(strBranch);
          vecValsOWLiab.addElement("");

          vecValsOWLiab.addElement(strBank);
          vecValsOWLiab.addElement(strBranch);
          vecValsOWLiab.addElement(String.valueOf(lngBatchNo));
          vecValsOWLiab.addElement(strCurrentDay);
        }

        insertUpdateAnyQuery(vecColsOWLiab,vecValsOWLiab,intRecordIdentifierOWLiab,strActionOWLiab);

      //Asset entry Ends
      }

		// The exception codes must be read before dmDHash is refilled. The caller's dmDHash is
		// modified in place by the puts that follow.
		String strTxnExcptCodes = dmDHash.getString("strExceptionCodes");
 		String strAction = "A";
    dmDHash.putString("strBank", strBank);
    dmDHash.putString("strBranch", strBranch);
    dmDHash.putString("strBrnchBaseCurr", strBaseCurr);
    dmDHash.putString("strUser", strUser);
    dmDHash.putLong("lngBatchNo", lngBatchNo);
    dmDHash.putString("strTxnIndicator", strCrDrSchemeFlag);
    dmDHash.put("dtCurrentDate", dtCurrentDay);
    dmDHash.putString("strAction", strAction);
    dmDHash.putString("strMultiBranch",strMultiBranch);
    dmDHash.putString("strOtherBranch",strOtherBranch);
    dmDHash.putString("strRemoteTxnId",strRemoteTxnId);

    dmDHash.putString("strParticulars","BY IBR CASH PAYMENT");
    Hashtable trnsdata=new Hashtable();
    trnsdata.put("strTransModule",strModule);
    trnsdata.put("strTransScheme",strScheme);
    trnsdata.put("strTransAcctNo",strAccNo);
    trnsdata.put("AccountISN",new Long(lngAccountISN));
    trnsdata.put("strExcptnTxn","N");
    trnsdata.put("strExcptnCodes", strTxnExcptCodes);
    trnsdata.put("dblTransTxnAmount", new Double(dblOrigTxnAmount));
    trnsdata.put("strParticulars","BY IBR CASH PAYMENT");
    trnsdata.put("CurrencyID",strTransCurrencyCode);
    // The remote batch always carries exactly one transaction line, serial 1.
    trnsdata.put("lngSerialNo",new Long(1));
    if(lngInstNo>0)
    {
      trnsdata.put("ChqNo",new Long(lngInstNo));
      trnsdata.put("ChqDate",dtInstDate);
    }
    else
    {
      trnsdata.put("ChqNo",new Long(0));
      // The deprecated constructor adds 1900 to the year, so this yields a year-0 sentinel date
      // for "no cheque".
      trnsdata.put("ChqDate",new Date(-1900,0,1));
    }

    ArrayList listTrans=new ArrayList();
    listTrans.add(trnsdata);
    dmDHash.put("alstTransDet",listTrans);

    objResult.put("htblProcRetn",processRemoteBatchEntries(dmDHash));

    int intRecordIdentifier=9124;
    // The types and values are matched by position, eight entries each. The procedure is called
    // with source "C" and the batch number of this payment.
    Vector vecData=new Vector();
    Vector vecValues=new Vector();
    vecData.addElement("String");
    vecData.addElement("String");
    vecData.addElement("Date");
    vecData.addElement("String");
    vecData.addElement("String");
    vecData.addElement("long");
    vecData.addElement("String");
    vecData.addElement("String");

    String strSource="C";
    vecValues.addElement(strBank);
    vecValues.addElement(strBranch);
    vecValues.addElement(dtCurrentDay);
    vecValues.addElement(strAction);
    vecValues.addElement(strUser);
    vecValues.addElement(new Long(lngBatchNo));
    vecValues.addElement(strSource);
    vecValues.addElement(strTxnExcptCodes);
    //Execute a stored procedure.
    try
      {
        //to call the stored procedure
        objDataCtlr.callProcedure(intRecordIdentifier, vecData, vecValues);
      }
      catch(Exception exception)
      {
       throw new EJBException(exception.getMessage());
      }
		}

		if(strDenomFlg.equalsIgnoreCase("Y"))
		{
        int intInCount3=0;
        Hashtable objTempHashtable6 = null;
        Hashtable objTempHashtable7 = null;
        Hashtable objTempHashtable8 = null;
        Hashtable objTempHashtable9 = null;
        Hashtable objTempHashtable10 = null;
               String strDenmCurCode = "", strDenomCode="";
              // Only indices 0–3 of altDenim and index 1 of altDenimQty are read; the loops just
              // repeat those reads. An empty list leaves the tables null, and the loop below then
              // throws.
              for(int intLnt=0; intLnt<altDenim.size();intLnt++)
              {
                  objTempHashtable6 = (Hashtable)altDenim.get(0);
                  objTempHashtable7 = (Hashtable)altDenim.get(1);
                  objTempHashtable8 = (Hashtable)altDenim.get(2);
                  objTempHashtable9 = (Hashtable)altDenim.get(3);
              }
              for(int intLnt1=0; intLnt1<altDenimQty.size();intLnt1++)
              {
                  objTempHashtable10 = (Hashtable)altDenimQty.get(1);
              }

              double dblValue4=0;
              int intValue5 = 0;
              int intUpCount = 0;
              // Denomination keys are numbered from 1 up to the size of the code table.
              for(int intNo2=1; intNo2<=objTempHashtable6.size();intNo2++)
              {
                if(dmhtblDenomCode!=null)
                  strDenmCurCode = (String)dmhtblDenomCode.get("DenomCode"+intNo2);
                if(dmhtblDenomValue!=null)
                  dblValue4 = ((Double)dmhtblDenomValue.get("DenomValue"+intNo2)).doubleValue();
                if(dmhtblDenomQnty!=null)
                  intValue5 = ((Integer)dmhtblDenomQnty.get("DenomNo"+intNo2)).intValue();

		            // The paid-out value is the denomination value times the paid count, and the
		            // returned value is the value times the returned quantity. Example: value 100,
		            // paid 3, returned 1 changes the quantity by 1-3 = -2 and the value by 100-300
		            // = -200.
		            double dblQuantity1 = ((Double)objTempHashtable8.get("DenomValue"+intNo2)).doubleValue();
                int intCount1 = ((Integer)dmhtblDenom.get("DenomNo"+intNo2)).intValue();
                dblQuantity1 = dblQuantity1*intCount1;

                double dblQuantity2 = dblValue4*intValue5;

                strDenomCode = (String)objTempHashtable6.get("DenomCode"+intNo2);
				        intInCount3 = ((Integer)objTempHashtable10.get("DenomQty"+intNo2)).intValue();
                String strDenmcurrcde = strTransCurrencyCode;
                // The single | evaluates both sides. The cashier's denomination row is adjusted
                // when either count is positive, and a row that is not found aborts the call.
                if(intValue5>0| intCount1>0)
                {
                  intUpCount = objDataCtlr.updateRecord("Update UserDenom set DenominationQty= nvl(DenominationQty, 0) + ("+intValue5+"-"+intCount1+"), Value= nvl(Value, 0) + ("+dblQuantity2+" - "+dblQuantity1+") where UserCode='"+escapeSql(strUser)+"' and CurrencyCode='"+escapeSql(strDenmcurrcde)+"'AND DenominationCode = '"+escapeSql(strDenomCode.trim())+"'");

				          if(intUpCount==0)
				          {
					           throw new EJBException("not updated for CurrencyCode=        "+strDenmcurrcde + " AND intUpCount1= "+intUpCount);
				          }
                  if(intCount1>0)
                  {
                          // Paid-out notes are logged with cash type 'P'.
                          int intInsertCount1 = objDataCtlr.addNewRecord("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, CashType, CashierID) Values('"+escapeSql(strBank)+"', '"+escapeSql(strBranch)+"',"+lngBatchNo+",'"+strCurrentDay+"', '"+escapeSql(strDenmcurrcde)+"', '"+escapeSql(strDenomCode)+"', "+intCount1+", 'P', '"+escapeSql(strUser)+"')");
                          if(intInsertCount1==0)
                          {
                            throw new EJBException("not inserted for DenomCode=        "+strDenomCode+  " AND intInCount1= "+intInsertCount1);
                          }
		              }
                }
                // denominations returned to the customer
				if(dblOrigTxnAmount < dblTxnAmt && intValue5>0)
				{
                              int intrecCount = objDataCtlr.addNewRecord ("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, CashType, CashierID) Values('"+escapeSql(strBank)+"', '"+escapeSql(strBranch)+"',"+lngBatchNo+", '"+strCurrentDay+"', '"+escapeSql(strDenmcurrcde)+"', '"+escapeSql(strDenmCurCode)+"', "+intValue5+", 'A', '"+escapeSql(strUser)+"')");

                              if(intrecCount==0)
                              {
                                  throw new EJBException("not inserted for DenomCode=        "+strDenmCurCode  + " and intInCount2= "+intrecCount);
                              }
                }
  	        } //for intNo2 end here
     }

		// A PAN is stored only for a non-empty type; a null type throws here.
		if(!strPanType.equals(""))
		{
			setPanNo( strPanType, strBank, strPanNo);
		}

    }
		catch(SQLException sqlexp)
		{
      if(bflLocked)
        objLockHandleCtlr.releaseLock();
			// Only the message is carried over; SQL state and error code are not kept.
			throw new SQLException(sqlexp.getMessage());
		}
		catch(Exception exp)
	    {
        if(bflLocked)
      objLockHandleCtlr.releaseLock();
       throw new EJBException(exp.getMessage());
	    }
       finally
       {
        if(bflLocked)
          objLockHandleCtlr.releaseLock();
                objDataCtlr = null;
                objBtchHdrCtlr = null;
                objCalculateCtlr = null;
                objLockHandleCtlr = null;
          objRS = null;
          objRS2 = null;
          objRS4 = null;
        if(objRS3!=null)
          objRS3 = null;
        objRS5 = null;
      }
      // This is reached only when no exception escaped, so a returned result always carries the
      // batch number used.
      objResult.putLong("lngBatchNo", lngBatchNo);
      return objResult;
     }

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. a'b
	 * becomes a''b. A null input returns null, which string concatenation renders as "null".
	 */
/**
 * Doubles each single quote so a value can sit inside a quoted SQL literal, for example a'b
 * becomes a''b. Null stays null and is concatenated as null.
 */
    // Doubles single quotes so a value can sit inside a quoted SQL literal; null stays null.
	// Doubles single quotes so a value can be placed inside an SQL string literal.
	private static String escapeSql(String value)
	{
		if(value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if(c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

/*
 * Cash payment controller. It posts a cash withdrawal into the batch tables and either updates the
 * account directly or routes the payment through another branch.
 */

/**
 * Posts one cash payment under a handle lock. The steps are: draw a batch number; read the account
 * from AccountMaster, or from generalledger for "OT" accounts; write the batch header and line;
 * mark any cheque as paid; then either update balances locally or create the inter-branch
 * transfer; finally adjust the cashier's denominations and currency totals. Returns the batch
 * number and the remote transaction data.
 */
public DHash addModNewPayTrans(String strBank,String strBranch,String Module,String Scheme,String AccountNo,long AcctIsn,double transAmt,String primaryCurrencyCode,ArrayList alstTransDet,ArrayList alstDenomDet,ArrayList alstDenomList,
							   Hashtable htblDenomNo,Hashtable htblDenomCnt,Hashtable htblDenomCode,Hashtable htblDenomVal,String secondaryCurrencyCode,double cashThresholdLimit,double overrideRemarks,double equivalentLCY,double exchangeRate,
							   double notionalRate,String strUser,Date currentDate,String series,long ChqNo,Date ChqDate,String instrumentType,String narration,String AcctType,String IsBlkRcrd,int vatDt,String vatFlag,DHash htblProcRetn,String multiBranch,String strRemoteBranch,String strRemoteTxnid) throws Exception{
	long batchno=0;
	DHash htblOutPut = new DHash();
	String strExTran="";
	RowSet rst = null;
	RowSet rst1 = null;
	DataCtlrHome homeData = null;
	DataCtlr ctlrData = null;
	ValidatorCtlrHome homeValidator = null;
	BtchHdrCtlrHome homeBtchHdr = null;
	BtchHdrCtlr ctlrBtchHdr = null;
	CalculateCtlrHome homeCalculate = null;
	CalculateCtlr ctlrCalculate = null;
	boolean lockFlag = false;
	LockHandleCtlrHome homeLockHdl;//New Interface For Locking
	LockHandleCtlr ctlrLockHdl;
	String strOtherBranch = null;
	String sRemoteTxnno="";

	//Get the Data Controller Bean
	homeData = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	ctlrData = homeData.create();

	//Get the Validator Controller Bean
	homeValidator = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
	homeValidator.create();

	//Get the BtchHdrCtlr Controller Bean
	homeBtchHdr = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
	ctlrBtchHdr = homeBtchHdr.create();

	//Get the Calculate Controller Bean
	homeCalculate = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
	ctlrCalculate = homeCalculate.create();
	//Creating LockHandleController 
	homeLockHdl = (LockHandleCtlrHome)EJBHomeCache.getHome("LockHandleCtlr");
	ctlrLockHdl = homeLockHdl.create();

	//Get the Remote BranchId and TxnId from Remote Processed Hashtable
		if(htblProcRetn.size()>0)
		{
			// These keys are read only from a non-empty map. Otherwise strOtherBranch stays null
			// and the payment is handled as same-branch.
			strOtherBranch =htblProcRetn.getString("strOtherBranch");
			sRemoteTxnno=htblProcRetn.getString("strRemoteTxnId");
		}
		
	// Holds the remote id as received, which may be empty.
	htblOutPut.put("strRemoteTxnId",sRemoteTxnno);

	try {
		String anyMultiBranchFlag="N";
		// equalsIgnoreCase(null) returns false, so a missing other branch first sets the flag to
		// "Y". The null check below resets it to "N", and these two steps must stay in this order.
		if(strBranch.equalsIgnoreCase(strOtherBranch)==false)
		{
			anyMultiBranchFlag="Y";
		}
		String sTransRefRef="";
		String strBranchId;
		if(strOtherBranch==null)
		{
			anyMultiBranchFlag="N";
			strBranchId=strBranch;
		}else{
			strBranchId=strOtherBranch;
		}
		// strDate is placed inside SQL literals. Without an explicit locale, the month
		// abbreviation follows the JVM default locale.
		String strDate=new SimpleDateFormat("dd-MMM-yyyy").format(currentDate);
		
		String strTranRef="C";
		if(batchno==0)
		{
			// batchno is always 0 here, so a new "C" number is always drawn for this bank and
			// branch.
			batchno = ctlrCalculate.getNextNo(strTranRef,strBank,strBranch);
		}
		LockAttrib lockAtrB = new LockAttrib();
		// The deprecated getters return a zero-based month and a year counted from 1900, hence the
		// +1 and +1900.
		long sDay = currentDate.getDate();
		long sMonth = currentDate.getMonth()+1;
		long sYear = currentDate.getYear()+1900;
		String sMonth1=sMonth+"";
		String sDay1=sDay+"";
		if(sMonth<10)sMonth1="0"+sMonth;
		if(sDay<10)sDay1="0"+sDay1;
		// The handle ID is the remote transaction id, bank, branch and batch number, followed by
		// the date as year, then two-digit month, then two-digit day. For example, day 5 and month
		// 3 become "03" then "05" after the year. A null strRemoteTxnid is concatenated as the
		// text "null".
		lockAtrB.strHandleID = strRemoteTxnid+strBank+strBranch+batchno+""+sYear+""+sMonth1+sDay1;
		lockAtrB.strTransactionType = "E";
		lockAtrB.strBank = strBank;
		lockAtrB.strBranch = strBranch;
		lockAtrB.strUser = strUser;
		// Taken before any reads or writes. lockFlag is set only after obtainLock returns, so a
		// failed obtain is never released.
		ctlrLockHdl.obtainLock(lockAtrB);
		lockFlag = true;
		long trfrbatchno=0;
		String retnResult="";
		String dblAvlblExBal="";
		String dblAvlblBal="";
		String dblNoofWithdraw="";
		String dblCsh="";
		String dblAvlblCashLnt="";		
		double dblLocalLedgerBalance=0;
		double dblLjrBalForeign=0;
		
		String strPrimeCurrCode;
		String strAcctBank;
		String strAcctBranch; 
		String strModule;
		String strScheme;
		String strAcctNo;
		if(!AcctType.equals("OT"))
		{
			try {
				rst = ctlrData.getRowSet("Select  BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LocalLedgerBalance, LjrBalForeign from AccountMaster where ACCOUNTISN="+AcctIsn); 
				// The next()/beforeFirst() pair only checks that a row exists and then rewinds.
				// The next() after the try reads that first row.
				if(rst.next()){
					rst.beforeFirst();
				}else{
					throw new EJBException("Records Not Found In Account Master For Module : "+Module+", Scheme : "+Scheme+", Accountno : "+AccountNo+" and Branch : "+strBranchId);
				}
			}catch(Exception e){
					throw new Exception(e.getMessage());
			}
			rst.next();
			strPrimeCurrCode=rst.getString("CurrencyCode");
			strAcctBank=rst.getString("Bank"); 
			strAcctBranch = rst.getString("Branch"); 
			strModule = rst.getString("Module");  
			strScheme=rst.getString("Scheme");  
			strAcctNo = rst.getString("AccountNo");
			dblLocalLedgerBalance=rst.getDouble("LocalLedgerBalance");
			dblLjrBalForeign=rst.getDouble("LjrBalForeign");
			rst=null;	
		}
		else
		{
			rst1= ctlrData.getRowSet("Select  BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE from generalledger where ACCOUNTISN="+AcctIsn+""); 
			if(rst1.next()){
				rst1.beforeFirst();
			}else{
				throw new EJBException("Records Not Found In Generalledger For Module : "+Module+", Scheme : "+Scheme+", Accountno : "+AccountNo+" and Branch : "+strBranchId);
			} 
			rst1.next();
			strPrimeCurrCode=rst1.getString("CurrencyCode");
			strAcctBank=rst1.getString("Bank"); 
			strAcctBranch = rst1.getString("Branch"); 
			strModule = rst1.getString("Module");  
			strScheme=rst1.getString("Scheme");  
			strAcctNo = rst1.getString("AccountNo");
			rst1=null; 
		}
		// A transfer batch number is drawn only when the account currency differs from both the
		// base and the transaction currency. Otherwise trfrbatchno stays 0.
		if(!strPrimeCurrCode.equals(primaryCurrencyCode)&&!secondaryCurrencyCode.equals(strPrimeCurrCode))
				trfrbatchno=ctlrCalculate.getNextNo("B",strBank,strBranch);
		
		long lNostroAcctIsn=0;
		RowSet rst25;
		try {
			// The nostro account is looked up for strBranchId, which is the other branch when
			// there is one. The batch itself is recorded under strBranch.
			rst25=ctlrData.getRowSet("Select NostroAcctISN from schemedefinitions where BANK='"+escapeSql(strBank)+"'and BRANCH='"+escapeSql(strBranchId)+"' and module='"+escapeSql(Module)+"' and Scheme='"+escapeSql(Scheme)+"'");
			if(rst25.next()){
				rst25.beforeFirst();
			}else{
				throw new EJBException("Records Not Found In Schemedefintions for Scheme : "+Scheme+" and BRANCH : "+strBranchId);
			}
		}catch(Exception e){
				throw new Exception(e.getMessage());
		}
		rst25.next();
		lNostroAcctIsn=rst25.getLong("NostroAcctISN");
		rst25.beforeFirst();
		String strTransIndctr="CSDR";
		strExTran="N";
		// The line is flagged "Y" whenever vatDt is nonzero.
		if(vatDt==0){
			strExTran="N";
		}else{
			strExTran="Y";
		}
		String strTransStatus="E";	
		int tokenno=0;
		Date dDate=currentDate;
		String sSwitchCurrCode=primaryCurrencyCode;
		String sSwitchSecondaryCurrCode=secondaryCurrencyCode;

		String sBtchType="";
		// The & operator evaluates both sides. The batch is "Normal" only when the account, base
		// and transaction currencies are all the same.
		if(strPrimeCurrCode.equalsIgnoreCase(sSwitchSecondaryCurrCode) & sSwitchCurrCode.equalsIgnoreCase(strPrimeCurrCode)){sBtchType="Normal";}

		long lTfrBatchNo =trfrbatchno;
		double dblTransAmt = transAmt;
		long NostroIsn =lNostroAcctIsn;
		long lTokenNo =tokenno;
		double dblLCYEqv=equivalentLCY;
		String sInstrType = instrumentType;
		String sOffrId = "";
		String strPrntBank = strBank;
		String strPrntBranch = strBranch;
		double dblNotnlRate = notionalRate;
		String sTxnType = "S";
		boolean bBatchFlag=true;
	
		//Get batch record related parameters
		String inUpdt1 = (String)ctlrBtchHdr.getBatchDetails(batchno,strBank,strBranch,dDate).get("strInUpdt");
		
		String strCurrency=ctlrBtchHdr.checkBatchCurrency(strPrimeCurrCode,sSwitchCurrCode,sSwitchSecondaryCurrCode,sBtchType);

		Hashtable htblBtchHdr = null;
		if(bBatchFlag)
		{
			htblBtchHdr = new Hashtable();
			htblBtchHdr.put("strAccBank",strBank);
			htblBtchHdr.put("strAccBranch",strBranch);
			htblBtchHdr.put("strTxnIndicator",strTransIndctr);
			htblBtchHdr.put("lngBatchNo",new Long(batchno));
			htblBtchHdr.put("lngTrfrBatchNo",new Long(lTfrBatchNo));
			htblBtchHdr.put("dblTxnAmt",new Double(dblTransAmt));
			htblBtchHdr.put("strTxnType",sTxnType);
			htblBtchHdr.put("dtCurrentday",dDate);
			htblBtchHdr.put("dblLCYEqv",new Double(dblLCYEqv));
			// When the batch details report "I", the header also gets status, token, user and
			// officer. Otherwise it gets only the parent bank and branch.
			if(inUpdt1.equals("I"))
			{
				htblBtchHdr.put("strTranStatus",strTransStatus);
				htblBtchHdr.put("lngTokenNo",new Long(tokenno));
				htblBtchHdr.put("strUserID",strUser);
				htblBtchHdr.put("strOffrID",sOffrId);
			}
			else
			{
				htblBtchHdr.put("strPrntBank",strPrntBank);
				htblBtchHdr.put("strPrntBranch",strPrntBranch);
			}
		}
		//Update CASHTRANSBATCHHEADER
		Hashtable htblResultSet=ctlrBtchHdr.addCshTransBtchHdrNew(htblBtchHdr,inUpdt1,bBatchFlag);
		// Unboxing a missing key throws NullPointerException.
		int intCRSrNo=(Integer)htblResultSet.get("intCRSrNo");
		int intDRSrNo=(Integer)htblResultSet.get("intDRSrNo");
		int intSrNo=(Integer)htblResultSet.get("intSrNo");

		//Update CASHTRANSBATCHLINE
		Hashtable htblBtchLn = new Hashtable();
		htblBtchLn.put("strAccBank",strAcctBank);
		htblBtchLn.put("strAccBranch",strAcctBranch);
		htblBtchLn.put("strAccModule",strModule);
		htblBtchLn.put("strAccScheme",strScheme);
		htblBtchLn.put("strAccAcctNo",strAcctNo);
		htblBtchLn.put("lngAccAcctISN",new Long(AcctIsn));
		htblBtchLn.put("lngBatchNo",new Long(batchno));
		htblBtchLn.put("dtCurrentDay",dDate);
		htblBtchLn.put("strCurrCode",sSwitchSecondaryCurrCode);
		htblBtchLn.put("dblTxnAmt",new Double(dblTransAmt));
		htblBtchLn.put("dblExRate",new Double(exchangeRate));
		htblBtchLn.put("dblLCYEqv",new Double(dblLCYEqv));
		htblBtchLn.put("lngNostroAcctISN",new Long(NostroIsn));
		htblBtchLn.put("lngInstrNo",new Long(ChqNo));
		htblBtchLn.put("dtChqDate",ChqDate);
		htblBtchLn.put("strInstrType",sInstrType);
		htblBtchLn.put("strTxnIndicator",strTransIndctr);
		htblBtchLn.put("strPartls",narration);
		htblBtchLn.put("strTranStatus",strTransStatus);
		htblBtchLn.put("strExTran",strExTran);
		htblBtchLn.put("strUserID",strUser);
		htblBtchLn.put("strOffrID",sOffrId);
		htblBtchLn.put("strTxnType",sTxnType);
		htblBtchLn.put("intCRSrNo",new Integer(intCRSrNo));
		htblBtchLn.put("intDRSrNo",new Integer(intDRSrNo));
		htblBtchLn.put("intSrNo",new Integer(intSrNo));
		htblBtchLn.put("strPrntBank",strPrntBank);
		htblBtchLn.put("strPrntBranch",strPrntBranch);
		htblBtchLn.put("lngTrfrBatchNo",new Long(lTfrBatchNo));
		htblBtchLn.put("dblNotnlRate",new Double(dblNotnlRate));
		htblBtchLn.put("strTranInd",strTransIndctr);
		ctlrBtchHdr.addCshTransBtchLnNew(htblBtchLn,strCurrency,bBatchFlag,strPrimeCurrCode,sSwitchCurrCode,sSwitchSecondaryCurrCode,lNostroAcctIsn);

		//Mark the cheque leaf as paid
		String strChequeStatus="P";
		// The cheque leaf and the batch-line series are updated only for a nonzero cheque number.
		// An update that touches no row aborts the payment.
		if(ChqNo!=0)
		{
			if(ctlrData.updateRecord("update ChqLeafDetails Set ChequeStatus ='"+strChequeStatus+"', ChequeStatusDate= '"+strDate+"' where AccountISN= "+AcctIsn+" AND ChequeNo = "+ChqNo+"AND SERIES = '"+escapeSql(series)+"'")==0){
				throw new EJBException("Failed To Update Chqleafdetails!!!");
			}
			if(ctlrData.updateRecord("update CASHTXNBATCHLINE Set SERIES ='"+escapeSql(series)+"' where Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and BatchNo="+batchno+" and SERIALNO="+intSrNo+" and txndate='"+strDate+"'")==0){
				throw new EJBException("Failed To Update CASHTXNBATCHLINE!!!");
			}
		}
	
		//Same branch: post the transaction locally
		if(anyMultiBranchFlag.equalsIgnoreCase("N")){
			String sLogFlag="Y";
			DHash htblTransfTliff = new DHash();
			htblTransfTliff.putString("strBank",strBank);
			htblTransfTliff.putString("strBranch",strBranch);
			htblTransfTliff.putString("strRemoteBranch",strOtherBranch);
			htblTransfTliff.putString("strRemoteTxnId","");
			htblTransfTliff.putString("strTxnnature","CS");
			htblTransfTliff.putString("strParticulars",narration);
			htblTransfTliff.putString("strStatus","E");
			htblTransfTliff.putString("strOfficerID",strUser);
			htblTransfTliff.put("dtCurrentDate",currentDate);
			htblTransfTliff.putString("strUserID",strUser);
			htblTransfTliff.putLong("lngBatchNo",batchno);
			// The local log entry carries an empty remote transaction id.
			logRemoteCashTxn(anyMultiBranchFlag,htblTransfTliff,1,sLogFlag);

			Hashtable htblSetTrnsfrBtc = null;
			RowSet rst2= ctlrData.getRowSet("select count(*) from cashtxnbatchline where batchno="+batchno + " AND Bank = '"+escapeSql(strBank)+"' AND Branch = '"+escapeSql(strBranch)+"' ");
			if(rst2.next()){
				rst2.beforeFirst();
			}else{
				throw new Exception("Records Not Found In CashTxnbatchLine for BatchNo : "+batchno);
			}
			rst2.next();
			int count1=rst2.getInt(1);
			Hashtable ht11=new Hashtable();
			// One transaction number is drawn per line of the batch, stored as
			// lngTxnNo1..lngTxnNoN.
			for(int ii=1;ii <= count1 ; ii+=1)
			{
				long lTxnno = ctlrCalculate.getNextNo("T",strAcctBank,strAcctBranch);
				ht11.put("lngTxnNo"+ii,new Long(lTxnno));
			}

			//get the Transaction 
			String sTransaction="";
			// Complex2 means the transaction is in the base currency but the account is not.
			// Complex3 means all three currencies differ. In every other case sTransaction stays
			// empty and htblSetTrnsfrBtc stays null.
			if(primaryCurrencyCode.equalsIgnoreCase(secondaryCurrencyCode) & !strPrimeCurrCode.equalsIgnoreCase(primaryCurrencyCode))
			{
				sTransaction="Complex2";
			}
			else if(!primaryCurrencyCode.equalsIgnoreCase(secondaryCurrencyCode) & !strPrimeCurrCode.equalsIgnoreCase(primaryCurrencyCode) &!secondaryCurrencyCode.equalsIgnoreCase(strPrimeCurrCode))
			{
				sTransaction="Complex3";
			}
			if(sTransaction.equalsIgnoreCase("Complex2") || sTransaction.equalsIgnoreCase("Complex3"))
			{
				RowSet rst7 = ctlrData.getRowSet("select count(*) from transferdetail where batchno="+trfrbatchno + " AND Bank = '"+escapeSql(strBank)+"' AND Branch = '"+escapeSql(strBranch)+"' ");
				if(rst7.next()){
					rst7.beforeFirst();
				}else{
					throw new EJBException("Records Not Found In Transferdetail for batchno : "+trfrbatchno);
				}
				rst7.next();
				int count11a=rst7.getInt(1);
										
				htblSetTrnsfrBtc=new Hashtable();
				// One transfer transaction number is drawn per transfer-detail line, stored as
				// lngXfrTxnNo1..N.
				for(int ii=1;ii <= count11a ; ii+=1)
				{
					long lTxnno = ctlrCalculate.getNextNo("T",strAcctBank,strAcctBranch);
						htblSetTrnsfrBtc.put("lngXfrTxnNo"+ii,new Long(lTxnno));
				}
				
			}

			Hashtable htblGenHdr = new Hashtable();
			String sGenTxnType="S";
			htblGenHdr.put("strOfficerId",strUser);
			htblGenHdr.put("strTxnType",sGenTxnType);
			htblGenHdr.put("dtCurrentDay",currentDate);
			htblGenHdr.put("lngBatchNo",new Long(batchno));
			htblGenHdr.put("lngTfrBatchNo", new Long(trfrbatchno));

				Hashtable htblBtchLnTrf = new Hashtable();
				htblBtchLnTrf.put("strBank",strBank);
				htblBtchLnTrf.put("strBranch",strBranch);
				htblBtchLnTrf.put("strTxn",sTransaction);
				htblBtchLnTrf.put("dblLocalLedgeBalance",new Double(dblLocalLedgerBalance));
				htblBtchLnTrf.put("dblLjrBalForeign", new Double(dblLjrBalForeign));
				htblBtchLnTrf.put("dblTransAmt",new Double(transAmt));
				htblBtchLnTrf.put("dblEquiAmount", new Double(equivalentLCY));
				htblBtchLnTrf.put("strBaseCurr", primaryCurrencyCode);
				htblBtchLnTrf.put("strAccCurCode", strPrimeCurrCode);
				htblBtchLnTrf.put("strTransCurrencyCode",secondaryCurrencyCode);

			ctlrBtchHdr.updateCshBtchTrns(htblGenHdr,ht11,htblSetTrnsfrBtc,htblBtchLnTrf);
			String currencyCode="";

			String asx1="";
			if(strPrimeCurrCode.equals(primaryCurrencyCode))
			{
				asx1="L";
			}
			else
			{
				asx1="F";
			}

			double doubleAcctturnOver=0;

			//Assign proper variable values for dblFTransTxnAmount and dblTransTxnAmount  
			double dblFTransTxnAmount;
			double dblTransTxnAmount;
			// When the transaction currency is not the account currency, the foreign amount is the
			// LCY equivalent and the local amount is transAmt. Otherwise the two are swapped.
			if(!secondaryCurrencyCode.equals(strPrimeCurrCode))
			{
				dblFTransTxnAmount=equivalentLCY;
				dblTransTxnAmount=transAmt;
			}
			else
			{
				dblFTransTxnAmount=transAmt;
				dblTransTxnAmount=equivalentLCY;
			}

			if(!AcctType.equals("OT"))
			{
				if(asx1.equalsIgnoreCase("L"))
				{
					// SET expressions read the row's values from before this update, so the Last*
					// columns keep the balances from before the payment. The available balance
					// falls by the LCY equivalent, and the ledger balance falls by the local
					// amount.
					int iupcount = ctlrData.updateRecord("Update AccountMaster set LastAvailBal = nvl(LklAvailBal, 0), LastLedgerBal = nvl(LocalLedgerBalance, 0), LklAvailBal = nvl(LklAvailBal, 0) -"+equivalentLCY+", LocalLedgerBalance = nvl(LocalLedgerBalance, 0) - "+dblTransTxnAmount+ ", NoOfTransactions =  nvl(NoOfTransactions, 0) + 1 , LastTxnDate =  '"+strDate+"' Where AccountISN= "+AcctIsn);
					if(iupcount==0){throw new EJBException("AccountMaster Not Updated");}
						 
				}
				else
				{
					int iupcount = ctlrData.updateRecord("Update AccountMaster Set LastAvailForeign = nvl(AvlblBalFrgn, 0), LastLjrBalForeign = nvl(LjrBalForeign, 0), AvlblBalFrgn = nvl(AvlblBalFrgn, 0) - "+dblFTransTxnAmount+", LjrBalForeign  = nvl(LjrBalForeign, 0) -  "+dblFTransTxnAmount+ ", LastAvailBal = nvl(LklAvailBal, 0), LastLedgerBal = nvl(LocalLedgerBalance, 0), LklAvailBal = nvl(LklAvailBal, 0) -"+dblTransTxnAmount+", LocalLedgerBalance = nvl(LocalLedgerBalance, 0) - "+dblTransTxnAmount+ ", NoOfTransactions = nvl(NoOfTransactions, 0) + 1,  LastTxnDate =  '"+strDate+"' Where AccountISN= "+AcctIsn);
					if(iupcount==0){throw new EJBException("AccountMaster Not Updated");}
				}
			}
		}else{
			//Other branch: create the transfer entries when no remote transaction exists yet
			if(sRemoteTxnno.equalsIgnoreCase(""))
			{
				long lRemoteNo = ctlrCalculate.getNextNo("O",strBank,strOtherBranch);
				sRemoteTxnno = strOtherBranch+lRemoteNo;
				String sTxnDate=strDate;
				long lRemoteTfrBatchNo = ctlrCalculate.getNextNo("B",strBank,strOtherBranch);
				Vector vType = null;
				Vector vObj = null;
				//Insert into TRANSFER DETAIL Table
				try {
					vType = new Vector();
					vObj = new Vector();
					vType.addElement("String"); //0 
					vType.addElement("String"); //1 
					vType.addElement("date"); //2 
					vType.addElement("String"); //3 
					vType.addElement("String"); //4 
					vType.addElement("String"); //5 
					vType.addElement("long"); //6
					vType.addElement("long"); //7 
					vType.addElement("long"); //8 
					vType.addElement("String"); //9 
					vType.addElement("String"); //10 
					vType.addElement("String"); //11
					vType.addElement("String"); //12 
					vType.addElement("String"); //13 
					vType.addElement("String"); //14 
					vObj.addElement(strBank);
					vObj.addElement(strBranch);
					vObj.addElement(sTxnDate);
					vObj.addElement(strOtherBranch);
					vObj.addElement(strBranch);
					vObj.addElement(strBranch);
					vObj.addElement(String.valueOf(lRemoteTfrBatchNo));
					vObj.addElement(String.valueOf(batchno));
					vObj.addElement(String.valueOf(batchno));
					vObj.addElement(sRemoteTxnno);
					vObj.addElement("CS");
					vObj.addElement("BY IBR CASH PAYMENT");
					vObj.addElement("E");
					vObj.addElement(strUser);
					vObj.addElement("");
					// The first insert carries the local branch at index 1. The next insert
					// repeats the same values with the other branch at index 1.
					insertUpdateAnyQuery(vType,vObj,402,"insert");
				} finally {
					vType = null;
					vObj = null;
				}
				//Credit Row for the remote branch
				try {
					vType = new Vector();
					vObj = new Vector();
					vType.addElement("String"); //0 
					vType.addElement("String"); //1 
					vType.addElement("date"); //2 
					vType.addElement("String"); //3 
					vType.addElement("String"); //4 
					vType.addElement("String"); //5 
					vType.addElement("long"); //6
					vType.addElement("long"); //7 
					vType.addElement("long"); //8 
					vType.addElement("String"); //9 
					vType.addElement("String"); //10 
					vType.addElement("String"); //11
					vType.addElement("String"); //12 
					vType.addElement("String"); //13 
					vType.addElement("String"); //14 
					vObj.addElement(strBank);
					vObj.addElement(strOtherBranch);
					vObj.addElement(sTxnDate);
					vObj.addElement(strOtherBranch);
					vObj.addElement(strBranch);
					vObj.addElement(strBranch);
					vObj.addElement(String.valueOf(lRemoteTfrBatchNo));
					vObj.addElement(String.valueOf(batchno));
					vObj.addElement(String.valueOf(batchno));
					vObj.addElement(sRemoteTxnno);
					vObj.addElement("CS");
					vObj.addElement("BY IBR CASH PAYMENT");
					vObj.addElement("E");
					vObj.addElement(strUser);
					vObj.addElement("");
					insertUpdateAnyQuery(vType,vObj,402,"insert");
				} finally {
					vType = null;
					vObj = null;
				}
				try {
					vType = new Vector();
					vObj = new Vector();
					vType.addElement("String"); //0 
					vType.addElement("String"); //1 
					vType.addElement("String"); //2 
					vType.addElement("String"); //3 
					vType.addElement("String"); //4 
					vType.addElement("String"); //5 
					if(anyMultiBranchFlag.equalsIgnoreCase("Y")){
						vObj.addElement(strOtherBranch);
						vObj.addElement(sRemoteTxnno);
						vObj.addElement(strBank);
						vObj.addElement(strBranch);
						vObj.addElement(String.valueOf(batchno));
						vObj.addElement(sTxnDate);
					
					}else{
						vObj.addElement(strBranch);
						vObj.addElement("");
						vObj.addElement(strBank);
						vObj.addElement(strBranch);
						vObj.addElement(String.valueOf(batchno));
						vObj.addElement(sTxnDate);
					}
					insertUpdateAnyQuery(vType,vObj,403,"update");
				} finally {
					vType = null;
					vObj = null;
				}
				try {
					vType = new Vector();
					vObj = new Vector();
					vType.addElement("String"); //0 
					vType.addElement("String"); //1 
					vType.addElement("String"); //2 
					vType.addElement("String"); //3 
					vType.addElement("String"); //4 
					vType.addElement("String"); //5 
					if(anyMultiBranchFlag.equalsIgnoreCase("Y")){
						vObj.addElement(strOtherBranch);
						vObj.addElement(sRemoteTxnno);
						vObj.addElement(strBank);
						vObj.addElement(strBranch);
						vObj.addElement(String.valueOf(batchno));
						vObj.addElement(sTxnDate);
					}else{
						vObj.addElement(strBranch);
						vObj.addElement("");
						vObj.addElement(strBank);
						vObj.addElement(strBranch);
						vObj.addElement(String.valueOf(batchno));
						vObj.addElement(sTxnDate);
					}
					insertUpdateAnyQuery(vType,vObj,404,"update");
				} finally {
					vType = null;
					vObj = null;
				}
			}
			String sParticulars="BY IBR CASH PAYMENT";
			String strExceptionCodes=htblProcRetn.getString("strExceptionCodes");
			String sAction="A";
			htblProcRetn.putString("strBank",strBank);
			htblProcRetn.putString("strBranch",strBranch);
			htblProcRetn.putString("strBrnchBaseCurr",primaryCurrencyCode);
			htblProcRetn.putString("strUser",strUser);
			htblProcRetn.putLong("lngBatchNo",batchno);
			htblProcRetn.putString("strTxnIndicator",strTransIndctr);
			htblProcRetn.put("dtCurrentDate",currentDate);
			htblProcRetn.putString("strAction",sAction);
			htblProcRetn.putString("strMultiBranch",anyMultiBranchFlag);
			htblProcRetn.putString("strOtherBranch",strOtherBranch);
			htblProcRetn.putString("strRemoteTxnId",sRemoteTxnno);
			htblProcRetn.putString("strParticulars",sParticulars);
			Hashtable htblTransDet = new Hashtable();
			htblTransDet.put("strTransModule",Module);
			htblTransDet.put("strTransScheme",Scheme);
			htblTransDet.put("strTransAcctNo",AccountNo);
			htblTransDet.put("AccountISN",new Long(AcctIsn));
			htblTransDet.put("strExcptnTxn","N");
			htblTransDet.put("strExcptnCodes",strExceptionCodes);
			htblTransDet.put("dblTransTxnAmount",new Double(transAmt));
			htblTransDet.put("strParticulars",sParticulars);
			htblTransDet.put("CurrencyID",secondaryCurrencyCode);
			// The remote transfer carries a single detail line, serial 1.
			htblTransDet.put("lngSerialNo",new Long(1L));
			if(ChqNo>0)
			{
				htblTransDet.put("ChqNo",new Long(ChqNo));
				htblTransDet.put("ChqDate",ChqDate);
			}
			else
			{
				htblTransDet.put("ChqNo",new Long(0L));
				// The Date year argument is an offset from 1900, so -1900 gives 1 January of year
				// 0. This is used as the cheque date when there is no cheque.
				htblTransDet.put("ChqDate",new Date(-1900,0,1));
			}
			ArrayList alstTrans = new ArrayList();
			alstTrans.add(htblTransDet);
			htblProcRetn.put("alstTransDet",alstTrans);
			// The result of processRemoteBatchEntries goes back to the caller under "htblProcRetn".
			// Only there does a newly generated remote id appear.
			htblOutPut.put("htblProcRetn",processRemoteBatchEntries(htblProcRetn));

			// vType and vObj must match in count and order: eight entries each.
			int iProcId=9124;
			Vector vType = new Vector();
			vType.addElement("String");
			vType.addElement("String");
			vType.addElement("Date");
			vType.addElement("String");
			vType.addElement("String");
			vType.addElement("long");
			vType.addElement("String");
			vType.addElement("String");
			String sTxnBy="C";
			Vector vObj = new Vector();
			vObj.addElement(strBank);
			vObj.addElement(strBranch);
			vObj.addElement(currentDate);
			vObj.addElement(sAction);
			vObj.addElement(strUser);
			vObj.addElement(new Long(batchno));
			vObj.addElement(sTxnBy);
			vObj.addElement(strExceptionCodes);
			try {
				ctlrData.callProcedure(iProcId,vType,vObj);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			} finally {
				vType = null;
				vObj = null;
			}
		}

		//Update the cashier's denominations
		if(vatFlag.equalsIgnoreCase("Y"))
		{
			Hashtable htblDenomCodes=null;
			Hashtable htblDenomValues=null;
			Hashtable htblDenomQty=null;
			for(int ii=0;ii<alstTransDet.size();ii++)
			{
				htblDenomCodes=(Hashtable)alstTransDet.get(0);
				Hashtable htblTransDet1=(Hashtable)alstTransDet.get(1);
				htblDenomValues=(Hashtable)alstTransDet.get(2);
				Hashtable htblTransDet3=(Hashtable)alstTransDet.get(3);
			}
			for(int ii=0;ii<alstDenomDet.size();ii++)
			{
				htblDenomQty=(Hashtable)alstDenomDet.get(1);
			}
			String sDenomCode="";
			int iDenomNo=0;
			double dDenomValue=0;
			// Iterates keys DenomCode1..N of the paid-code map. htblDenomValues, htblDenomNo and
			// htblDenomQty must hold every index, or unboxing a null throws NullPointerException.
			// Received value, count and code keep their previous values whenever their map is
			// null.
			for(int ii=1;ii<=htblDenomCodes.size();ii++)
			{
				if(htblDenomVal!=null)
				{
					dDenomValue=(Double)htblDenomVal.get("DenomValue"+ii);
				}
				if(htblDenomCnt!=null)
				{
					iDenomNo=(Integer)htblDenomCnt.get("DenomNo"+ii);
				}
				if(htblDenomCode!=null)
				{
					sDenomCode=(String)htblDenomCode.get("DenomCode"+ii);
				}
				double dPaidValue=(Double)htblDenomValues.get("DenomValue"+ii);
				int iPaidNo=(Integer)htblDenomNo.get("DenomNo"+ii);
				double dPaidAmt=dPaidValue*iPaidNo;
				double dRecvAmt=dDenomValue*iDenomNo;
				String sPaidCode=(String)htblDenomCodes.get("DenomCode"+ii);
				((Integer)htblDenomQty.get("DenomQty"+ii)).intValue();
				String sCurrCode=secondaryCurrencyCode;
				if(iDenomNo>0 || iPaidNo>0)
				{
					// Quantity and value change by received minus paid. For example, 3 notes
					// received and 5 paid at 100 each give quantity -2 and value 300 - 500 = -200.
					int intUpCount1=ctlrData.updateRecord("Update UserDenom set DenominationQty= nvl(DenominationQty, 0) + ("+iDenomNo+"-"+iPaidNo+"), Value= nvl(Value, 0) + ("+dRecvAmt+" - "+dPaidAmt+") where UserCode='"+escapeSql(strUser)+"' and CurrencyCode='"+escapeSql(sCurrCode)+"'AND DenominationCode = '"+escapeSql(sPaidCode.trim())+"'");
					if(intUpCount1==0)
					{
						throw new EJBException("not updated for CurrencyCode=        "+sCurrCode+" AND intUpCount1= "+intUpCount1);
					}
					if(iPaidNo>0)
					{
						int intInCount1=ctlrData.addNewRecord("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, CashType, CashierID) Values('"+escapeSql(strBank)+"', '"+escapeSql(strBranch)+"',"+batchno+",'"+strDate+"', '"+escapeSql(sCurrCode)+"', '"+escapeSql(sPaidCode)+"', "+iPaidNo+", 'P', '"+escapeSql(strUser)+"')");
						if(intInCount1==0)
						{
							throw new EJBException("not inserted for DenomCode=        "+sPaidCode+" AND intInCount1= "+intInCount1);
						}
					}
				}
				// Rows for received denominations are written only when the amount is below the
				// cash threshold.
				if(transAmt<cashThresholdLimit && iDenomNo>0)
				{
					int intInCount2=ctlrData.addNewRecord("Insert into CashTxnDenom(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, CashType, CashierID) Values('"+escapeSql(strBank)+"', '"+escapeSql(strBranch)+"',"+batchno+", '"+strDate+"', '"+escapeSql(sCurrCode)+"', '"+escapeSql(sDenomCode)+"', "+iDenomNo+", 'A', '"+escapeSql(strUser)+"')");
					if(intInCount2==0)
					{
						throw new EJBException("not inserted for DenomCode=        "+sDenomCode+" and intInCount2= "+intInCount2);
					}
				}
			}
		}
		// Runs for every payment, whatever the branch or vatFlag. Withdrawals rise and closing
		// cash falls by transAmt in the transaction currency. A missing UserCurrency row aborts
		// the payment.
		int intUpCount2=ctlrData.updateRecord("update UserCurrency Set TotalWithdrawals= nvl(TotalWithdrawals, 0) + "+transAmt+", ClosingCash= nvl(ClosingCash, 0) - "+transAmt+" where UserCode='"+escapeSql(strUser)+"' and CurrencyCode='"+escapeSql(secondaryCurrencyCode)+"'");
		if(intUpCount2==0)
		{
			throw new EJBException("not updated for CurrencyCode=        "+secondaryCurrencyCode+" AND intUpCount2= "+intUpCount2);
		}
		// strRemoteBranch must not be null, since equals is called on it.
		if(!strRemoteBranch.equals(""))
		{
			setPanNo(strRemoteBranch,strBank,multiBranch);
		}
	}//End of Try
	catch(SQLException e){
		
		if(lockFlag == true) {
			ctlrLockHdl.releaseLock();
		}
		throw new SQLException(e.getMessage());
	}
	catch(Exception e){
		
		if(lockFlag == true) {
			ctlrLockHdl.releaseLock();
		}
		throw new EJBException(e.getMessage());
	}
	finally{
		if(lockFlag == true) {
			ctlrLockHdl.releaseLock();
		}
		rst = null;
		rst1 = null;
		homeData = null;
		ctlrData = null;
		homeValidator = null;
		homeBtchHdr = null;
		ctlrBtchHdr = null;
		homeCalculate = null;
		ctlrCalculate = null;
		homeLockHdl = null;
		ctlrLockHdl = null;
	}
	// Reached only when no exception was thrown.
	htblOutPut.putLong("lngBatchNo",batchno);
	return htblOutPut;
}


  public static Class voidClass;

  /**
   * Checks whether the logged-on user and the cash-in user are the same.
   * @param logonBank Logon User Bank
   * @param cashInUser Cash-in user
   */
  public boolean valSameCashInUser(String logonBank, String cashInUser) throws
      Exception {
    boolean sameCashInUser = false;
    // The comparison is case-sensitive, and a null logonBank throws a NullPointerException.
    if (logonBank.equals(cashInUser)) {
      sameCashInUser = true;
    }
    return sameCashInUser;
  }

  /**
   * This method will be used to insert records into CashTransfer  tables
   *
   * @param bank
   * @param branch
   * @param batchNo
   * @param batchCreateDate
   * @param batchTotal
   * @param xfrBranch
   * @param remoteTxnId
   * @param denomination
   * @param reason
   * @param userName not stored
   * @param currencyCode
   * @return boolean
   */
  public boolean addInDenomTrans(String bank, String branch, long batchNo,
                                 Date batchCreateDate, double batchTotal,
                                 String xfrBranch, String remoteTxnId,
                                 String denomination,
                                 String reason, String userName,
                                 String currencyCode) throws Exception {

    DataCtlr ctlr = (
        (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    boolean insertedInDenomTrans = false;
    Vector colData = new Vector();
    Vector colDataType = new Vector();
    // The ten type tags must stay in the same order as the values added to colData below; userName
    // is not among them.
    colDataType.add("String");
    colDataType.add("String");
    colDataType.add("Long");
    colDataType.add("Date");
    colDataType.add("Double");
    colDataType.add("String");
    colDataType.add("String");
    colDataType.add("String");
    colDataType.add("String");
    colDataType.add("String");
    colData.add(bank);
    colData.add(branch);
    colData.add(new Long(batchNo));
    colData.add(batchCreateDate);
    colData.add(new Double(batchTotal));
    colData.add(xfrBranch);
    colData.add(remoteTxnId);
    colData.add(denomination);
    colData.add(reason);
    colData.add(currencyCode);

    try {
      // A result of zero or less counts as a successful insert; a positive result returns false
      // without throwing.
      if (ctlr.addNewRecord(10178, colDataType, colData) <= 0) {
        insertedInDenomTrans = true;
      }
      else {
        insertedInDenomTrans = false;
      }
    }
    catch (Exception _ex) {
      // Any failure from addNewRecord is replaced by this fixed message, and the original message
      // is not carried.
      throw new EJBException(" Could not insert record into CashTransfer.  ");
    }
    finally {}
    return insertedInDenomTrans;
  }

  /**
   * Returns the batch numbers of the matching cash batch headers,
   * failing if the batch is missing or already authorised.
   * @param piI_Bank Bank details as string
   * @param piI_Branch Branch details as string
   * @param piI_TxnType Txn type details as string
   * @param piI_TxnIndicator Txn indicator details as string
   * @param piI_BatchNo Batch No
   */

  public Vector getAuthBatchInfo(String piI_Bank, String piI_Branch,
                                   String piI_TxnType, String piI_TxnIndicator,
                                   long piI_BatchNo) throws Exception {
    RowSet rs = null;
    DataCtlr ctlr = ((DataCtlrHome)
                     EJBHomeCache.getHome("DataCtlr")).create();
    ValidatorCtlr valCtlr = (
        (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
    Vector verdata = null;
    try {

      /* get details */
      String strSQLQry = "Select * from CashTxnBatchHdr " +
                         "where Bank = ? AND Branch = ?  AND TxnType = ? " +
                         "AND TxnIndicator = ? and BatchNo= ?";
      Object in_objQryInputValues[] = new Object[] {piI_Bank, piI_Branch,
          piI_TxnType, piI_TxnIndicator, new Long(piI_BatchNo)};
      rs = getDataMgr().getRowSet(strSQLQry, in_objQryInputValues);
      rs.beforeFirst();
      try {
        valCtlr.valCheckRowSet(rs);
      }
      catch (Exception _vex) {
        // CSCR selects the deposit message; any other indicator gets the payment message.
        if (piI_TxnIndicator.equals("CSCR")) {
          throw new Exception(" Not a Cash Deposit Transation .");
        }
        else {
          throw new Exception(" Not a Cash Payment Transation .");
        }
      }
      verdata = new Vector();
      while (rs.next()) {
        // A single authorised row fails the whole call, even if earlier rows were already
        // collected. The status is compared without regard to case.
        if (rs.getString("TxnStatus").equalsIgnoreCase("A")) {
          throw new Exception("Batch No. " +
                              piI_BatchNo +
                              " is  already authorised. ");
        }
        else {
          // Batch No is not authorised.
          verdata.addElement(new Long(rs.getLong("BatchNo")));

        }
      }
    }
    catch (Exception _ex) {
      // Only the message survives; the caller always gets a plain Exception.
      throw new Exception(_ex.getMessage());

    }
    finally {
      rs = null;
      ctlr = null;
      valCtlr = null;
    }
    return verdata;
  }

  /**
   * Reads the token number, transfer batch number, remote branch,
   * remote transaction id and transaction indicator of a cash batch header.
   * @param piI_Bank Bank details as string
   * @param piI_Branch Branch details as string
   * @param piI_BatchNo Batch No
   * @param piI_BatchCreateDate Batch created date details
   */

  public Hashtable getAuthTokenNo(String piI_Bank, String piI_Branch,
                                      long piI_BatchNo, Date piI_BatchCreateDate) throws
      Exception {
    RowSet rs = null;
    int intTmp = 0;
    long lngTmp = 0;
    ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    ValidatorCtlr valCtlr = (
        (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
    Hashtable verdata = null;
    try {

      SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
      String strBatchCreateDate = sdf.format(piI_BatchCreateDate);
      String strSQLQry = "Select * from CashTxnBatchHdr where Bank = ? AND Branch = ? AND  batchno= ? and txndate = ?";
      Object in_objQryInputValues[] = new Object[] {piI_Bank, piI_Branch, new Long(piI_BatchNo), piI_BatchCreateDate};
      rs = getDataMgr().getRowSet(strSQLQry,in_objQryInputValues);
      try {
        valCtlr.valCheckRowSet(rs);
      }
      catch (Exception _vex) {
        throw new Exception(" Please enter valid Batch No.");
      }
      try {
        // The rowset is reset after validation, so the first row is read from the start whatever
        // the validators did with the cursor.
        valCtlr.valAuthTransStatus(rs);
      }
      catch (Exception _cex) {
        throw new Exception(_cex.getMessage());
      }
      rs.beforeFirst();
      // Only the first matching header is read; any further rows are ignored.
      rs.next();
      lngTmp = rs.getLong("TokenNo");
      long lngXfrBatchNo = rs.getLong("XfrBatchNo");

      String strRemoteBranch = rs.getString("REMOTEBRANCH");
      String strRemoteTxnId = rs.getString("REMOTETXNID");
      String strTxnIndicator = rs.getString("TxnIndicator");
      rs.beforeFirst();
      verdata = new Hashtable();
      // The key says int, but the value is a Long, so callers must cast to Long.
      verdata.put("intTokenNo", new Long(lngTmp));
      verdata.put("lngXfrBatchNo", new Long(lngXfrBatchNo));
      verdata.put("strRemotebranch", strRemoteBranch);
      verdata.put("strRemotetxnid", strRemoteTxnId);
      verdata.put("strTxnIndicator", strTxnIndicator);
    }
    catch (SQLException se) {
      // Only the message is kept, so the SQL state and vendor code of the original exception are
      // not passed on.
      throw new SQLException(se.getMessage());

    }
    catch (Exception _ex) {
      throw new Exception(_ex.getMessage());

    }
    finally {
      rs = null;
      valCtlr = null;
      lngTmp = 0;
    }
    return verdata;
  }

  /* BEGIN DEPOSIT AUTH */
  /**
   * Loads the cash batch lines and, when a transfer batch number is given,
   * the transfer details of a batch. The list holds the batch lines first
   * and the transfer details (or null) second.
   */
  public ArrayList checkTxnDetlsForAuth(DHash dhash) throws Exception {

    String strBank = dhash.getString("strBank");
    String strBranch = dhash.getString("strBranch");
    String strOtherBranch = dhash.getString("strOtherBranch");
    String strMultiBranch = dhash.getString("strMultiBranch");
    String strTransType = dhash.getString("strTransType");
    long lngBatchNo = dhash.getLong("lngBatchNo");
    long lngXfrBatchNo = dhash.getLong("lngXfrBatchNo");
    Date dtCurrentDay = (Date) dhash.get("dtCurrentDay");
    String strBrnchBaseCurr = dhash.getString("strBrnchBaseCurr");
    String strUser = dhash.getString("strUser");
    String strOption = dhash.getString("strOption");
    ArrayList resultList = new ArrayList();
    RowSet rs = null;
    RowSet rsXfr = null;
    try {
      DHash in_dhash = new DHash();
      try {
        in_dhash.putString("strBank", strBank);
        in_dhash.putString("strBranch", strBranch);
        in_dhash.putLong("lngBatchNo", lngBatchNo);
        in_dhash.putString("strBrnchBaseCurr", strBrnchBaseCurr);
        in_dhash.putString("strOtherBranch", strOtherBranch);
        in_dhash.putString("strMultiBranch", strMultiBranch);
        in_dhash.putDate("dtCurrentDay", dtCurrentDay);
        in_dhash.putString("strUser", strUser);
        in_dhash.putString("strOption", strOption);
        rs = loadBatchLines(in_dhash);
        // Transfer details are loaded only for a positive transfer batch number; otherwise the
        // second list element stays null.
        if (lngXfrBatchNo > 0) {
          in_dhash.putLong("lngXfrBatchNo", lngXfrBatchNo);
          rsXfr = loadTransferDetails(in_dhash);
        }
        // Callers rely on this order: index 0 holds the batch lines and index 1 holds the transfer
        // details.
        resultList.add(rs);
        resultList.add(rsXfr);
        return resultList;
      }
      finally {
        in_dhash = null;
      }
    }
    catch (Exception _ex) {
      throw new Exception(_ex.getMessage());
    }
    finally {
      rs = null;
    }
  }

  private RowSet loadBatchLines(DHash dhash) throws Exception {

    String strBank = dhash.getString("strBank");
    String strBranch = dhash.getString("strBranch");
    long lngBatchNo = dhash.getLong("lngBatchNo");
    String strBrnchBaseCurr = dhash.getString("strBrnchBaseCurr");
    Date dtCurrentDay = (Date) dhash.get("dtCurrentDay");
    String strUser = dhash.getString("strUser");
    String strOption = dhash.getString("strOption");
    DataCtlr ctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    String strOtherBranch = dhash.getString("strOtherBranch");
    String strMultiBranch = dhash.getString("strMultiBranch");
    RowSet rs = null;
    Object in_objQryInputValues[] = null;
    String strQry = "";
    String strDtCurrentDay = "";
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    // A null dtCurrentDay fails here with a NullPointerException, before the query runs.
    strDtCurrentDay = sdf.format(dtCurrentDay);
    try {
      strQry =
          "SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, CHEQUENO, CHEQUEDATE, INSTRUMENTTYPE, PARTICULARS, TXNNO, SERIALNO, EXCHANGERATE, TXNINDICATOR, TXNAMOUNT, LCYEQUIVALENT, EXCEPTIONALTXN, EXCEPTIONCODE, REMOTEBRANCH, REMOTETXNID,SERIES,WSNUMBER, DEPOSITORNAME, DEPOSITORADDRESS, DEPOSITORPAN " +
          " FROM CASHTXNBATCHLINE " +
          "WHERE BANK = ? AND BRANCH =  ? AND BATCHNO= ? AND TXNDATE = ?";
      in_objQryInputValues = new Object[] {
          strBank, strBranch, new Long(lngBatchNo), dtCurrentDay};
      rs =  getDataMgr().getRowSet(strQry, in_objQryInputValues);
      // An empty batch is an error rather than an empty result.
      if (!(rs.next())) {
        throw new Exception("No Records Present in CashTxnBatchLine");
      }
      // Only the first line's indicator is checked, so the other lines are taken to be of the same
      // kind.
      rs.beforeFirst();
      rs.next();
      // Only the exact value "Payment" expects CSDR. Any other non-null option is treated as a
      // deposit and expects CSCR.
      if (strOption.equals("Payment")) {
        if (rs.getString("TxnIndicator").equals("CSDR")) {
          // Retrieved record is of Cash Payment.
        }
        else {
          throw new Exception("Not A Cash Payment Transaction");
        }
      }
      else {
        String strTemp = "depAuth";
        if (rs.getString("TxnIndicator").equals("CSCR")) {
          // Retrieved record is of Cash Deposit.
        }
        else {
          throw new Exception("Not a Cash Deposit Transaction");
        }
      }
      // The cursor is rewound so the caller iterates from the first line.
      rs.beforeFirst();
      in_objQryInputValues = null;
      strQry = null;
      strDtCurrentDay = null;
      return rs;
    }
    catch (Exception _ex) {
      throw _ex;
    }
    finally {
    }
  }

  private RowSet loadTransferDetails(DHash dhash) throws Exception {

    String strBank = dhash.getString("strBank");
    String strBranch = dhash.getString("strBranch");
    String strBrnchBaseCurr = dhash.getString("strBrnchBaseCurr");
    Date dtCurrentDay = (Date) dhash.get("dtCurrentDay");
    long lngXfrBatchNo = dhash.getLong("lngXfrBatchNo");
    String strTransactionType = dhash.getString("strTransactionType");
    String strUser = dhash.getString("strUser");
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String strdtCurrentDay = sdf.format(dtCurrentDay);
    DataCtlr ctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    RowSet rs = null;

    try {
      String strQry =
          "Select Bank, Branch, Module, Scheme, " +
          "ACCOUNTNO, ACCOUNTISN, CurrencyCode, " +
          "INSTRUMENTNO, INSTRUMENTDATE, InstrumentType, Particulars, SerialNo, TxnNo, TxnAmount, " +
          "LCYequivalent, REMOTEBRANCH, REMOTETXNID from transferdetail " +
          "where Bank = ? AND Branch =  ? and batchno= ? " +
          "and BATCHCREATEDATE= ?";
      // The batch date is bound as day, three-letter month and four-digit year text. The month
      // name follows the default locale of SimpleDateFormat.
      Object in_objQryInputValues[] = new Object[] {
          strBank, strBranch, new Long(lngXfrBatchNo), strdtCurrentDay};
      rs = getDataMgr().getRowSet(strQry, in_objQryInputValues);
      if (!(rs.next())) {
        throw new Exception("No Records In Transferdetails");
      }
      // The cursor is rewound after the emptiness check so the caller sees every row.
      rs.beforeFirst();
      return rs;

    }
    catch (Exception _ex) {
      throw new Exception(_ex.getMessage());
    }
    finally {
    }
  }
  /* END DEPOSIT AUTH */

  //BEGIN:checkWithdrawalslipChqbookIssued
  /**
   * Check for WithdrawalslipChqbookIssued
   *
   * @param strschemealloballowed "Y" when the scheme allows withdrawal slips
   *
   * @param strschemecode This scheme code of ac
   *
   * @param intscheme number of cheque book isssued against ac
   *
   * @return a note that a chequebook is issued, or an empty string
   *
   * @exception Exception Throw exception
   *
   */

  public String checkWithdrawalslipChqbookIssued(String strschemealloballowed,
      String strschemecode,int intscheme) throws
      Exception {
    String strNostatembook = "";
    // Any positive count adds the chequebook note; zero or a negative count leaves it empty.
    if (intscheme>0) {
      strNostatembook = "This account has chequebook issued ";
    }
    else {
      strNostatembook = "";
    }
    // Any value other than "Y" always throws. The chequebook note is appended only when a
    // chequebook exists. A null flag throws a NullPointerException.
    if (!strschemealloballowed.equals("Y") && intscheme>0) {
      throw new Exception(" Withdrwal slip Not allowed For the Scheme  '" +
                          strschemecode + "'. " +
                          strNostatembook);
    }
    else if (!strschemealloballowed.equals("Y"))

    {
      throw new Exception(" Withdrwal slip Not allowed For the Scheme  '" +
                          strschemecode + "'. ");
    }
    // This is reached only when the scheme allows withdrawal slips; it returns the note or an
    // empty string.
    return strNostatembook;
  }

  //END:checkWithdrawalslipChqbookIssued

/*
 * Session bean that authorises cash payment and cash deposit batches, posting inter-branch contra
 * entries when a batch spans branches.
 */

	/**
	 * Locks the batch rows, authorises through a stored procedure and, on approval, updates BCTT
	 * amounts per account. Every failure reaches the caller as an EJBException that carries only
	 * the original message.
	 */
	public ArrayList doCashPaymentAuthorisationNew(Vector paramName,Vector params,DHash dhRemote)throws Exception
	{

		RowSet rsAuthList    = null;
		RowSet rsCountR		 	= null;
		RowSet rsCashBtchHdr = null;
		RowSet rsTxnCount		 = null;
		RowSet rsAuthCustList= null;

		DataCtlr dataCtlr    = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlr mctlr    = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

		ArrayList alProcResult = new ArrayList();
		String strMultiBranch = "";
		
		try
		{	
			try{
					DHash AuthParams	= (DHash)dhRemote.get("dhAllAuthList");
					DHash AuthParTypes	= (DHash)dhRemote.get("dhAllAuthListTypes");
					String strSessionID = dhRemote.getString("strLockHandleID");
					String strAuthExCode = dhRemote.getString("strAuthExCode");
					
					Vector LockTxnParams = new Vector();
					Vector LockTxnTypes	 = new Vector();
					
					LockTxnParams.addElement(strSessionID);
					LockTxnParams.addElement("lockrows");
					LockTxnTypes.addElement("String");
					LockTxnTypes.addElement("String");

					// Rows are locked under the session's lock handle before any procedure runs,
					// so the authorisation works on rows this session holds.
					mctlr.dolockDatabase(AuthParams,AuthParTypes,LockTxnParams,LockTxnTypes);
				}
				catch(Exception e){	throw new javax.ejb.EJBException(e.getMessage());}

		
		// A missing flag leaves the empty string, which takes the single-branch path below.
		if(dhRemote.getString("strMultiBranch") != null)
			strMultiBranch = dhRemote.getString("strMultiBranch");

			String strBank = dhRemote.getString("strBank");
			String strBranch = dhRemote.getString("strBranch");
			long  lngBatchNo1 = dhRemote.getLong("lngBatchNo");
			
			Date currentDate = (Date) dhRemote.get("dtCurrentDate");
					
			String strAction1 = dhRemote.getString("strAction");

		if(strMultiBranch.equalsIgnoreCase("Y"))
			{
			// Remote contra postings run before procedure 9124, which then handles the local batch
			// with type "C". Only the remote result is returned; the result of 9124 is discarded.
			alProcResult.add(processRemoteCashTxns(dhRemote));

			String strUserId = dhRemote.getString("strUser");
			String strExceptionCodes = dhRemote.getString("strExceptionCodes");

			int 	intDProcNo = 9124;

			// The type list must match the value list below in count and order: eight entries,
			// with the date third and the batch number as a long sixth.
			Vector vDParams	 = new Vector();
			vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("Date");vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("long");vDParams.addElement("String");vDParams.addElement("String");

			String strTxntype = "C";

			Vector vDParamsDetails	 = new Vector();

			vDParamsDetails.addElement(strBank); vDParamsDetails.addElement(strBranch);vDParamsDetails.addElement(currentDate);vDParamsDetails.addElement(strAction1);vDParamsDetails.addElement(strUserId);vDParamsDetails.addElement(new Long(lngBatchNo1));vDParamsDetails.addElement(strTxntype);vDParamsDetails.addElement(strExceptionCodes);

			try
				{

				System.out.println("#### Before calling Dmsp_RemoteAuthorisetxn procedure "+currentDate);

				dataCtlr.callProcedure(intDProcNo,vDParams,vDParamsDetails);
				}
				catch(Exception e){ throw new EJBException(e.getMessage()); }
			}
		else
			{
			try
			{
		
			// On the single-branch path, procedure 9002 takes the caller's own parameter vectors,
			// and its result is the only entry returned.
			alProcResult.add(dataCtlr.callProcedure(9002,paramName,params));

			}
			catch(Exception e){	throw new javax.ejb.EJBException(e.getMessage()); }
			}

						// update BCTT for touching.

			if(strAction1.equalsIgnoreCase("A"))
				{
					
					// Sums the CSDR amounts per account in this batch, leaving out MICR code 10
					// and product type OT. The cross join with the BCTTMASTER count yields no rows
					// when the branch has no BCTTMASTER entry.
					String strSelect 	= "SELECT A.TXNAMOUNT , A.ACCOUNTISN FROM " +
											"(SELECT " +
											"SUM(C.TXNAMOUNT) TXNAMOUNT," +
											"C.BANK BANK," +
											"C.BRANCH BRANCH," +
											"C.ACCOUNTISN ACCOUNTISN " +
											"FROM " +
											"CASHTXNBATCHLINE C ," +
											"MODULETYPES M " +
											"WHERE   " +
											"C.BANK = ? " + 
											"AND C.BANK = M.BANK " +			
											"AND C.BRANCH = ? " +
											"AND C.TXNDATE = ? " +
											"AND C.BATCHNO = ? " +
											"AND C.TXNINDICATOR = 'CSDR' " +
											"AND C.MODULE = M.MODULE " +
											"AND M.MICRCODE <> '10'\t" +			
											"AND M.PRODUCTTYPE <> 'OT' " +
											"GROUP BY " +
											"C.BANK ," +
											"C.BRANCH ," +
											"C.ACCOUNTISN " +
											") A " +
											",(SELECT COUNT (BANK) CNT1 FROM BCTTMASTER WHERE BANK = ? AND BRANCH = ?) B " +
											"WHERE B.CNT1 > 0";
				

				// The order follows the placeholders: bank, branch, date and batch for the inner
				// query, then bank and branch for the BCTTMASTER count.
				Object arrParams[] = {	strBank,strBranch,currentDate,new Long(lngBatchNo1),strBank,strBranch };						

				rsCountR = getDataMgr().getRowSet(strSelect,arrParams);
				if ( rsCountR != null)
					{
					// first() only tests for an empty result; beforeFirst() rewinds so the loop
					// also reads the first row.
					if(rsCountR.first())
					{
						rsCountR.beforeFirst();
						while(rsCountR.next())
						{	
							long lngAisn = rsCountR.getLong("ACCOUNTISN");
							double dblAmount = rsCountR.getDouble("TXNAMOUNT");
							AccountKey acctKey = new AccountKey();
							acctKey.setBank(strBank);
							acctKey.setBranch(strBranch);
							acctKey.setAcctISN(lngAisn);
							// Called once per summed account, with the batch total for that
							// account as the amount.
							getMainMgr().getBcttAmt(acctKey,0L,true,false,dblAmount);
						}															
					}
					}
					rsCountR.close();
  				}			


		
	 } 
	
	catch(Exception e){	throw new javax.ejb.EJBException(e.getMessage());}
		
		
	finally{
						 rsAuthList	= null;					 	 
						 rsAuthCustList = null;		
						 }

		return alProcResult;
}



/**
 * Deposit counterpart of the payment authorisation: lock, then remote contra plus procedure 9124,
 * or procedure 9103 alone.
 */
public ArrayList doCashDepositAuthorisationNew(Vector paramName,Vector params,DHash dhRemote)throws Exception
	{

		RowSet rsAuthCustList= null;
		
		DHash lockRemote = null;

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlr mctlr    = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

		ArrayList alProcResult = new ArrayList();

		String strMultiBranch    = "";
		
	try
		{

		try
			{
			DHash AuthParams	= (DHash)dhRemote.get("dhAllAuthList");
			DHash AuthParTypes	= (DHash)dhRemote.get("dhAllAuthListTypes");

			String strSessionID = dhRemote.getString("strLockHandleID");
			String strAuthExCode = dhRemote.getString("strAuthExCode");					
			String strProductType = dhRemote.getString("strProductType");
				
			Vector LockTxnParams = new Vector();
			Vector LockTxnTypes	 = new Vector();
					
					LockTxnParams.addElement(strSessionID);
					LockTxnParams.addElement("lockrows");
					LockTxnTypes.addElement("String");
					LockTxnTypes.addElement("String");
					
					// Product type OT skips row locking; any other value locks.
					if(!strProductType.equalsIgnoreCase("OT")){
						mctlr.dolockDatabase(AuthParams,AuthParTypes,LockTxnParams,LockTxnTypes);
					}
				}
				catch(Exception e){	throw new javax.ejb.EJBException(e.getMessage());}

		
		
		if(dhRemote.getString("strMultiBranch") != null)
			strMultiBranch = dhRemote.getString("strMultiBranch");
			
		
	
		if(strMultiBranch.equalsIgnoreCase("Y"))
			{
			alProcResult.add(processRemoteCashTxns(dhRemote));

				
			String strBank = dhRemote.getString("strBank");
			String strBranch = dhRemote.getString("strBranch");
			String strAction = dhRemote.getString("strAction");

			Date currentDate = (Date) dhRemote.get("dtCurrentDate");
				
			long lngBatchNo = dhRemote.getLong("lngBatchNo");

			String strUserId = dhRemote.getString("strUser");
			String strExceptionCodes = dhRemote.getString("strExceptionCodes");

			int 	intDProcNo = 9124;

			Vector vDParams	 = new Vector();
			vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("Date");vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("long");vDParams.addElement("String");vDParams.addElement("String");


			String strTxntype = "C";				

		Vector vDParamsDetails	 = new Vector();

			vDParamsDetails.addElement(strBank); vDParamsDetails.addElement(strBranch);vDParamsDetails.addElement(currentDate);vDParamsDetails.addElement(strAction);vDParamsDetails.addElement(strUserId);vDParamsDetails.addElement(new Long(lngBatchNo));vDParamsDetails.addElement(strTxntype);vDParamsDetails.addElement(strExceptionCodes);

				System.out.println("####Cashctlrejb, final authnproc  call!!!");

				// This call sits outside an inner try, so a failure is still wrapped by the outer
				// catch, leaving only its message.
				dataCtlr.callProcedure(intDProcNo,vDParams,vDParamsDetails);

		}
		else
		{
			try
			{
		
			// On the single-branch path the result of procedure 9103 is the only entry returned.
			alProcResult.add(dataCtlr.callProcedure(9103,paramName,params));

			}
				catch(Exception e){throw new EJBException(e.getMessage());	 }
		}
				
		
	}
	
	 
	
	catch(Exception e) { throw new EJBException(e.getMessage()); }
	
	
	
	finally{
						 lockRemote		= null;
						 rsAuthCustList = null;
						}

		return alProcResult;
	}
	
	

	
	/**
	 * Returns the batch header's TokenNo under "intTokenNo" and XfrBatchNo under "lngxfrBatchNo",
	 * both as Long. Only the first matching row is read.
	 */
	public Hashtable getTokenNoNew(String str_Bank,String str_Branch,long BatchNo) throws Exception
	{
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr valCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		try
		{
			Object arrParams[] = { str_Bank, str_Branch, new Long(BatchNo) };

			RowSet rw = getDataMgr().getRowSet("Select * from CashTxnBatchHdr where Bank = ?"
				+" AND Branch = ? AND BatchNo = ?", arrParams);
			try
			{
				// Any validation failure, including an empty result, is reported with this single
				// message, and the original cause is dropped.
				valCtlr.valCheckRowSet(rw);
			}
			catch(Exception e)
			{
				throw new Exception("No Transaction Pending for Disbursement");
			}

				long intTokNo = 0;
				long lnxfrBatchNo = 0;
				Hashtable hs = new Hashtable();

				rw.beforeFirst();
				rw.next();
				
				intTokNo = rw.getLong("TokenNo");

				lnxfrBatchNo = rw.getLong("XfrBatchNo");				

				rw = null;
				hs.put("intTokenNo",new Long(intTokNo));
				hs.put("lngxfrBatchNo",new Long(lnxfrBatchNo));
				rw = null;
				dataCtlr = null;
				valCtlr = null;

				return hs;
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
				dataCtlr = null;
				valCtlr = null;
		}
	}



/**
 * Posts one contra pair per batch line at the other branch, runs procedure 9124 for the remote
 * batch with type "T", then updates or deletes the remote link. The batch-line rowset is read from
 * its current position, so it must come in positioned before its first row.
 */
private Hashtable processRemoteCashTxns(DHash dhCashTxnBtchLine) throws Exception
{
	
	RowSet rsCountR			 = null;
	RowSet rsCashTxnBtchLine = null;
	Hashtable hs 			 = null;

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		BtchHdrCtlr bhctlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
	
try{
			String strTxnType = "S";
			String strBank = dhCashTxnBtchLine.getString("strBank");
			String strOriginBranch = dhCashTxnBtchLine.getString("strBranch");
		    String strTxnIndicator = dhCashTxnBtchLine.getString("strTxnIndicator");
			String strUserId = dhCashTxnBtchLine.getString("strUser");
			String strBrnchBaseCurr = dhCashTxnBtchLine.getString("strBrnchBaseCurr");
			String strParticulars = dhCashTxnBtchLine.getString("strParticulars");
			RowSet rsTxnBatchLine = (RowSet)dhCashTxnBtchLine.get("rsCashTxnBtchLine");
			String strAction = dhCashTxnBtchLine.getString("strAction");
			Date currentDate = (Date) dhCashTxnBtchLine.get("dtCurrentDate");
			String strExcepCode = dhCashTxnBtchLine.getString("strExceptionCodes");


			// Uses the default locale's month names and is upper-cased, giving a day, a
			// three-letter month and a four-digit year.
			SimpleDateFormat sdfDateTxn = new SimpleDateFormat("dd-MMM-yyyy");
			
			String strSysDate  = "";

			strSysDate = sdfDateTxn.format(currentDate);
			strSysDate = strSysDate.toUpperCase();
			String strMultiBranch = dhCashTxnBtchLine.getString("strMultiBranch");

			long lngRemoteBatchNo = dhCashTxnBtchLine.getLong("lngRemoteBatchNo");
			long lngBatchNo = dhCashTxnBtchLine.getLong("lngBatchNo");


			String strOtherBranch = dhCashTxnBtchLine.getString("strOtherBranch");
			String strRemoteTxnId  = dhCashTxnBtchLine.getString("strRemoteTxnId");

			   //following elements will be used for Contra 
         			    String strRemotetxnglmodule = dhCashTxnBtchLine.getString("strRemotetxnglmodule");
            			String strRemotetxnglscheme = dhCashTxnBtchLine.getString("strRemotetxnglscheme");
            			String strRemotetxnglaccno = dhCashTxnBtchLine.getString("strRemotetxnglaccno");
            			long   lngRemotetxnglaccisn = dhCashTxnBtchLine.getLong("lngRemotetxnglaccisn");
            			
            			String Tmpmodule = "";
          				String Tmpscheme = "";
          				String Tmpaccountno = "";
          				long Tmpaccountisn = 0;

	 	// Contra entries are posted only on approval; any other action goes straight to procedure
	 	// 9124 and the link deletion.
	 	if(strAction.equalsIgnoreCase("A"))
	{
	
	strTxnType = "S";
	String strCredModule  = "";
    String strCredScheme = "";
    String strCredAccno  = "";
    String strTxnCurrency = "";
    long   lnCredAisn  = 0;
	long   lnSerialNo = 0;
    double dCreditAmt = 0.0;
    long lCheqNo = 0;
    Date dtChequeDate = new Date(-1900,0,1);
    String strExcepTxn	 = "";
    String strParticular = "";

	// For CSCR, the batch-line account is credited and the remote GL account debited. The other
	// branch reverses this and also handles the cheque.
	if (strTxnIndicator.equalsIgnoreCase("CSCR"))
				{
					while(rsTxnBatchLine.next())
					{
						String strModule	=  strRemotetxnglmodule;
						String strScheme	=  strRemotetxnglscheme;
						String strAccNo		=  strRemotetxnglaccno;			 
						long AISN	=  lngRemotetxnglaccisn;
						strCredModule =  rsTxnBatchLine.getString("MODULE");
						strCredScheme =  rsTxnBatchLine.getString("SCHEME");
						strCredAccno  =  rsTxnBatchLine.getString("ACCOUNTNO");
						lnCredAisn =  rsTxnBatchLine.getLong("ACCOUNTISN");
						strExcepTxn =  rsTxnBatchLine.getString("EXCEPTIONALTXN");
						String strExp = rsTxnBatchLine.getString("EXCEPTIONCODE");
						dCreditAmt =  rsTxnBatchLine.getDouble("TXNAMOUNT");
						String strDrCrInd = "TRDR";
						String strCrDrTranCode = "TRCR";
						String strparticlar = rsTxnBatchLine.getString("PARTICULARS");
						String strCurrencyCode = rsTxnBatchLine.getString("CURRENCYCODE");
						lnSerialNo = rsTxnBatchLine.getLong("SERIALNO");

						// Serial numbers and the count are fetched again for every line, so each
						// posting sees the entries made by the ones before it.
						DHash dhSrNo = bhctlr.getRecordCount(strBank,strOtherBranch,lngRemoteBatchNo,currentDate);
						int intCreditSr  = dhSrNo.getInt("CreditSrlNo");
						int intDebitSr  = dhSrNo.getInt("DebitSrlNo");
						int intCount = dhSrNo.getInt("Count");
						String strTxnStatus = "E";
						ArrayList alParams = new ArrayList();

						//for creation of the credit transaction
						DHash dhContraCreditTxnLine  = new DHash();
						dhContraCreditTxnLine.putString("strRemoteBranch",strOtherBranch);
						dhContraCreditTxnLine.putString("strRemoteTxnId",strRemoteTxnId);
						dhContraCreditTxnLine.putLong("BatchNo",lngRemoteBatchNo);
						dhContraCreditTxnLine.putInt("CreditSr",intCreditSr);
						dhContraCreditTxnLine.putDate("CurrentDay",currentDate);
						dhContraCreditTxnLine.putString("CrInd",strCrDrTranCode);
						dhContraCreditTxnLine.putString("strTxnType",strTxnType);
						dhContraCreditTxnLine.putString("Bank",strBank);
						dhContraCreditTxnLine.putString("Branch",strOtherBranch);
						dhContraCreditTxnLine.putString("CreditModule",strCredModule);
						dhContraCreditTxnLine.putString("CreditScheme",strCredScheme);
						dhContraCreditTxnLine.putString("CreditAccno",strCredAccno);
						dhContraCreditTxnLine.putLong("CreditAccountISN",lnCredAisn);
						dhContraCreditTxnLine.putString("BaseCurrency",strBrnchBaseCurr);
						dhContraCreditTxnLine.putDouble("Amount",dCreditAmt);
						dhContraCreditTxnLine.putString("InstrumentType","");
						dhContraCreditTxnLine.putString("Particulars",strParticulars);
						dhContraCreditTxnLine.putString("TransStatus",strTxnStatus);
						dhContraCreditTxnLine.putString("ExceptionalTxn",strExcepTxn);
						dhContraCreditTxnLine.putString("UserId",strUserId);
			
						DHash dhContraDebitTxnLine  = new DHash();
						dhContraDebitTxnLine.putInt("DebitSr",intDebitSr);
						dhContraDebitTxnLine.putString("CrInd","TRDR");
						dhContraDebitTxnLine.putString("strTxnType",strTxnType);
						dhContraDebitTxnLine.putString("DebitModule",strRemotetxnglmodule);
						dhContraDebitTxnLine.putString("DebitScheme",strRemotetxnglscheme);
						dhContraDebitTxnLine.putString("DebitAccno",strRemotetxnglaccno);
						dhContraDebitTxnLine.putLong("DebitAccountISN",lngRemotetxnglaccisn);
						dhContraDebitTxnLine.putString("BaseCurrency",strBrnchBaseCurr);
						dhContraDebitTxnLine.putDouble("Amount",dCreditAmt);
						dhContraDebitTxnLine.putString("InstrumentType","");

						// "TO IBR CSD:" takes 11 characters, leaving 34 for module, scheme and
						// account number before the cut at 45.
						String ParticularsRBM = "TO IBR CSD"+":"+strCredModule+"/"+strCredScheme+"/"+strCredAccno.trim();
						// A string of exactly 45 characters is kept whole; longer ones are cut to
						// their first 45.
						if(ParticularsRBM.length() >= 45)
							ParticularsRBM = ParticularsRBM.substring(0,45);		

						dhContraDebitTxnLine.putString("Particulars",ParticularsRBM);
						dhContraDebitTxnLine.putString("TransStatus",strTxnStatus);
						dhContraDebitTxnLine.putString("ExceptionalTxn",strExcepTxn);

						DHash dhContraBatchHdrDetails = new DHash();
						// Debit and credit totals are the same line amount, so each contra pair
						// balances in the header.
						dhContraBatchHdrDetails.putDouble("TotalDebitAmount",dCreditAmt);
						dhContraBatchHdrDetails.putDouble("TotalCreditAmount",dCreditAmt);
						dhContraBatchHdrDetails.putInt("DebitSrlNo",intDebitSr);
						dhContraBatchHdrDetails.putInt("CreditSrlNo",intCreditSr);
						dhContraBatchHdrDetails.putString("Status", strTxnStatus);
						dhContraBatchHdrDetails.putString("InstrumentType","");
						dhContraBatchHdrDetails.putString("InstrumentCurr","");
						dhContraBatchHdrDetails.putString("TxnType",strTxnType);

			// The list is built by position: credit line, debit line, header totals, then the
			// serial count as an Integer.
			alParams.add(0,dhContraCreditTxnLine);
		   	alParams.add(1,dhContraDebitTxnLine);
			alParams.add(2,dhContraBatchHdrDetails);
			alParams.add(3,new Integer(intCount));

			bhctlr.RmtBrnchcreateContraEntriesN(alParams);	
					}
				}				
		else
		{	

				while(rsTxnBatchLine.next())
					{
						String strModule	=  rsTxnBatchLine.getString("Module");
						String strScheme	=  rsTxnBatchLine.getString("Scheme");
						String strAccNo		=  rsTxnBatchLine.getString("AccountNo");			 
						long AISN	=  rsTxnBatchLine.getLong("AccountISN");

						String strCrDrTranCode = "TRCR";
						String strDrCrInd = "TRDR";
						String strRemDr  = "TO IBR CSW";

						// Unlike the CSCR branch, the caller's particulars prefix the account path
						// here, and the result is capped at 45 characters.
						String strRemCr = strParticulars+":"+strModule+"/"+strScheme+"/"+strAccNo.trim();
						if(strRemCr.length() >= 45)
						strRemCr = strRemCr.substring(0,45);						

				// The remote GL account becomes the credit side, and the batch-line account is
				// debited below.
				strCredModule = strRemotetxnglmodule;
				strCredScheme = strRemotetxnglscheme;
				strCredAccno  = strRemotetxnglaccno;
				lnCredAisn = lngRemotetxnglaccisn;
				strExcepTxn =  rsTxnBatchLine.getString("EXCEPTIONALTXN");
				String strExp = rsTxnBatchLine.getString("EXCEPTIONCODE");
				dCreditAmt =  rsTxnBatchLine.getDouble("TXNAMOUNT");
				String strparticlar = rsTxnBatchLine.getString("PARTICULARS");
				String strCurrencyCode = rsTxnBatchLine.getString("CURRENCYCODE");
				lnSerialNo = rsTxnBatchLine.getLong("SERIALNO");
				lCheqNo = rsTxnBatchLine.getLong("ChequeNo");
				dtChequeDate = rsTxnBatchLine.getDate("ChequeDate");			

						DHash dhSrNo = bhctlr.getRecordCount(strBank,strOtherBranch,lngRemoteBatchNo,currentDate);
						int intCreditSr  = dhSrNo.getInt("CreditSrlNo");
						int intDebitSr  = dhSrNo.getInt("DebitSrlNo");
						int intCount = dhSrNo.getInt("Count");
						String strTxnStatus = "E";
						ArrayList alParams = new ArrayList();

						//for creation of the credit transaction
						DHash dhContraCreditTxnLine  = new DHash();
						dhContraCreditTxnLine.putString("strRemoteBranch",strOtherBranch);
						dhContraCreditTxnLine.putString("strRemoteTxnId",strRemoteTxnId);
						dhContraCreditTxnLine.putLong("BatchNo",lngRemoteBatchNo);
						dhContraCreditTxnLine.putInt("CreditSr",intCreditSr);
						dhContraCreditTxnLine.putDate("CurrentDay",currentDate);
						dhContraCreditTxnLine.putString("CrInd",strCrDrTranCode);
						dhContraCreditTxnLine.putString("strTxnType",strTxnType);
						dhContraCreditTxnLine.putString("Bank",strBank);
						dhContraCreditTxnLine.putString("Branch",strOtherBranch);
						dhContraCreditTxnLine.putString("CreditModule",strCredModule);
						dhContraCreditTxnLine.putString("CreditScheme",strCredScheme);
						dhContraCreditTxnLine.putString("CreditAccno",strCredAccno);
						dhContraCreditTxnLine.putLong("CreditAccountISN",lnCredAisn);
						dhContraCreditTxnLine.putString("BaseCurrency",strBrnchBaseCurr);
						dhContraCreditTxnLine.putDouble("Amount",dCreditAmt);
						dhContraCreditTxnLine.putString("InstrumentType","");
						dhContraCreditTxnLine.putString("Particulars",strRemCr);
						dhContraCreditTxnLine.putString("TransStatus",strTxnStatus);
						dhContraCreditTxnLine.putString("ExceptionalTxn",strExcepTxn);
						dhContraCreditTxnLine.putString("UserId",strUserId);

						DHash dhContraDebitTxnLine  = new DHash();
						dhContraDebitTxnLine.putInt("DebitSr",intDebitSr);
						dhContraDebitTxnLine.putString("CrInd",strDrCrInd);
						dhContraDebitTxnLine.putString("strTxnType",strTxnType);
						dhContraDebitTxnLine.putString("DebitModule",strModule);
						dhContraDebitTxnLine.putString("DebitScheme",strScheme);
						dhContraDebitTxnLine.putString("DebitAccno",strAccNo);
						dhContraDebitTxnLine.putLong("DebitAccountISN",AISN);
						dhContraDebitTxnLine.putString("BaseCurrency",strBrnchBaseCurr);
						dhContraDebitTxnLine.putDouble("Amount",dCreditAmt);
						dhContraDebitTxnLine.putString("InstrumentType","");
						dhContraDebitTxnLine.putString("Particulars",strRemDr);
						dhContraDebitTxnLine.putString("TransStatus",strTxnStatus);
						dhContraDebitTxnLine.putString("ExceptionalTxn",strExcepTxn);
						dhContraDebitTxnLine.putLong("intInstrumentNo",lCheqNo);
						dhContraDebitTxnLine.put("dtInstrustrumentDate",dtChequeDate);
						
						DHash dhContraBatchHdrDetails = new DHash();
						dhContraBatchHdrDetails.putDouble("TotalDebitAmount",dCreditAmt);
						dhContraBatchHdrDetails.putDouble("TotalCreditAmount",dCreditAmt);
						dhContraBatchHdrDetails.putInt("DebitSrlNo",intDebitSr);
						dhContraBatchHdrDetails.putInt("CreditSrlNo",intCreditSr);
						dhContraBatchHdrDetails.putString("Status", strTxnStatus);
						dhContraBatchHdrDetails.putString("InstrumentType","");
						dhContraBatchHdrDetails.putString("InstrumentCurr","");
						dhContraBatchHdrDetails.putString("TxnType",strTxnType);
						
						alParams.add(0,dhContraCreditTxnLine);
					   	alParams.add(1,dhContraDebitTxnLine);
						alParams.add(2,dhContraBatchHdrDetails);
						alParams.add(3,new Integer(intCount));
						bhctlr.RmtBrnchcreateContraEntriesN(alParams);	

						// Cheque number 0 means no cheque, so no leaf is touched.
						long ChequeNo = lCheqNo;
						if (ChequeNo != 0)
						{
							String chqStatus = "P";
							// The cheque leaf for this account and number is marked 'P'.
							String strUpdtChqLeafSql 	= "update ChqLeafDetails Set ChequeStatus='"+chqStatus+"' where AccountISN= "+AISN+"";
							strUpdtChqLeafSql = strUpdtChqLeafSql+" AND ChequeNo = "+ChequeNo+"";
			
							int iRvalue = dataCtlr.updateRecord(strUpdtChqLeafSql);
		
							// If no leaf row matches, the whole remote posting fails through the
							// outer catch.
							if(iRvalue == 0)
								throw new javax.ejb.EJBException("Failed To Update Chqleafdetails!!!");							
						}	
					}
		}	
	}

	try
		{			
			// Same eight-slot layout as the callers' call, but with the other branch, the remote
			// batch number and object type "T".
			int 	intDProcNo = 9124;
			Vector vDParams	 = new Vector();
			vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("Date");vDParams.addElement("String");vDParams.addElement("String");vDParams.addElement("long");vDParams.addElement("String");vDParams.addElement("String");

			String strBankCode = strBank;
			String strBranchCode = strOtherBranch;
			Date dtCurrentDate = currentDate;
			String strEnterdID = strUserId;
			long lnBatchSrRemote = lngRemoteBatchNo;
			String strObject = "T";
			String strMultipleExcep = strExcepCode;

			Vector vDParamsDetails	 = new Vector();
			vDParamsDetails.addElement(strBankCode);vDParamsDetails.addElement(strBranchCode);vDParamsDetails.addElement(dtCurrentDate);vDParamsDetails.addElement(strAction);vDParamsDetails.addElement(strEnterdID);vDParamsDetails.addElement(new Long(lnBatchSrRemote));vDParamsDetails.addElement(strObject);vDParamsDetails.addElement(strMultipleExcep);	

			// This procedure result is what the method returns.
			hs = dataCtlr.callProcedure(intDProcNo,vDParams,vDParamsDetails);
		}
		catch(Exception e){
			throw new javax.ejb.EJBException(e.getMessage());
		}
		
		String strReturn1 = "";
		String status = "E";

		if(strAction.equalsIgnoreCase("A"))
		{
			
			Vector vParmsInt	= new Vector();
			Vector vParmsType	= new Vector();

			vParmsType.add("String");
			vParmsType.add("String");
			vParmsType.add("Long");
			vParmsType.add("String");
			vParmsType.add("String");
			vParmsType.add("String");
			vParmsType.add("Date");
			vParmsInt.add(strUserId);
			vParmsInt.add(strAction);				
			vParmsInt.add(new Long(lngRemoteBatchNo));
			vParmsInt.add(strBank);
			vParmsInt.add(strRemoteTxnId);
			vParmsInt.add(status);
			vParmsInt.add(currentDate);

			// On approval, the remote link for this user, remote batch, bank, transaction id and
			// date is updated with status "E". Zero rows updated is treated as failure.
			int iRValue = dataCtlr.updateRecord(10275,vParmsType,vParmsInt);
		
			if(iRValue == 0)
				throw new Exception("not updated for remote batchno : "+ lngRemoteBatchNo);	
		
		}		
		else
		{
			String strQuery = "delete from remotetxnlink where bank= '"+strBank+"' and remotetxnid= '"+strRemoteTxnId+"' AND txndate= '"+strSysDate+"' ";
		
			Vector vParmsInt   = new Vector();
			Vector vParmsType1 = new Vector();

			vParmsType1.add("String");
			vParmsType1.add("String");
			vParmsType1.add("Date");

			vParmsInt.add(strBank);
			vParmsInt.add(strRemoteTxnId);
			vParmsInt.add(currentDate);
			// On any other action, the remote link for this bank, transaction id and date is
			// deleted. Zero rows deleted is treated as failure.
			int iRValue1 = 	dataCtlr.deleteRecord(10276,vParmsType1,vParmsInt);
			if(iRValue1 == 0)
				throw new Exception("not deleted records from remotetxnlink for remote batchno : "+ lngRemoteBatchNo);	
		}
	}/*try block ends */
	catch(Exception e){
		// Every failure, including the EJBExceptions thrown above, leaves as a plain Exception
		// carrying only the message.
		throw new Exception(e.getMessage());
						}
	finally{
		rsCountR = null;
		rsCashTxnBtchLine = null;
		dataCtlr = null;
		bhctlr = null;
			   }
return hs;
}


    public ArrayList checkTokenValidStatus(String bank, String branch, long tokenNo, String transType, Date curDate, String baseCurrency, String userName, String returnerrlocation, long batchno) throws Exception {
        ArrayList outer = new ArrayList();
        long xfrbatchno = 0;
        try {
            String tokenDep = "W";
            // when called for a token, batchno and xfrbatchno come from the batch header
            if (returnerrlocation.equals("TOKEN")) {
                DHash batchHdr = fetchBatchHeader(bank, branch, tokenNo, curDate);
                batchno = batchHdr.getLong("lngBatchNo");
                xfrbatchno = batchHdr.getLong("lngXfrBatchNo");
            }
            ArrayList finaldata = new ArrayList();
            DHash batch = new DHash();
            batch.putString("strBank", bank);
            batch.putString("strBranch", branch);
            batch.putLong("lngBatchNo", batchno);
            batch.putString("strBrnchBaseCurr", baseCurrency);
            batch.putDate("dtCurrentDay", curDate);
            finaldata = loadTokenBatchLines(batch);
            ArrayList xferData = new ArrayList();
            // Transfer lines are read only when the header links a transfer batch. Otherwise an
            // empty list is returned in that slot.
            if (xfrbatchno > 0) {
                batch.putLong("lngXfrBatchNo", xfrbatchno);
                xferData = getTransferDetails(batch);
            }
            // The result is positional: batch lines, transfer lines, batch number, transfer batch
            // number. Callers index it in this order.
            outer.add(finaldata);
            outer.add(xferData);
            outer.add(new Long(batchno));
            outer.add(new Long(xfrbatchno));
        } catch (Exception e) {
            // Only the message survives the rethrow; the original type and stack trace are
            // dropped.
            throw new Exception(e.getMessage());
        }
        return outer;
    }

    private ArrayList loadTokenBatchLines(DHash batch) throws Exception {

        String bank = batch.getString("strBank");
        String branch = batch.getString("strBranch");
        long batchNo = batch.getLong("lngBatchNo");
        String baseCurr = batch.getString("strBrnchBaseCurr");
        Date valDate = (Date) batch.get("dtCurrentDay");
        String sql;
        Object params[];
        DataCtlr dcHandle = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        ValidatorCtlr valHandle = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        MainCtlr mcHandle = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        SearchCtlr searchHandle = ((SearchCtlrHome) EJBHomeCache.getHome("SearchCtlr")).create();
        // Formatted date is never used below.
        String validDate = new SimpleDateFormat("dd-MMM-yyyy").format(valDate);
        ArrayList outer = new ArrayList();
        RowSet bhRS = null;

        try {
            sql = "Select * from CashTxnBatchLine where Bank = ? AND Branch = ? and batchno= ? and TXNDATE= ? ";

            params = new Object[]{bank, branch, new Long(batchNo), valDate};
            bhRS = getDataMgr().getRowSet(sql, params);

            try {
                valHandle.valCheckRowSet(bhRS);
            } catch (Exception e) {
                // An empty batch-line result means the token has no cash payment behind it.
                throw new Exception("Token is not linked to any Cash Payment\n" + e.getMessage());
            }

            try {
                valHandle.valTokenDisburseTransStatus(bhRS);
            } catch (Exception e) {
                throw new Exception(e.getMessage());
            }

            // Rewinds the cursor so the loop starts at the first row, whatever position the two
            // validation calls left it in.
            bhRS.beforeFirst();

            /*-----------------------------------------------------------
             Adds the data of each batch line to the ArrayList
             that is returned
             ------------------------------------------------------------*/
            while (bhRS.next()) {
                
                Hashtable data = new Hashtable();
                String bhBank = bhRS.getString("Bank");
                String bhBranch = bhRS.getString("Branch");
                String bhModule = bhRS.getString("Module");
                String bhScheme = bhRS.getString("Scheme");
                String bhAccountNo = bhRS.getString("ACCOUNTNO");
                String bhCurrencyCode = bhRS.getString("CurrencyCode");
                long bhChequeNo = bhRS.getLong("ChequeNo");
                java.sql.Date bhChequeDate = bhRS.getDate("ChequeDate");
                String bhInstrumentType = bhRS.getString("InstrumentType");               
                String bhParticulars=bhRS.getString("Particulars");   
                long bhTxnNo = bhRS.getLong("TxnNo");
                String bhRemotBranch = bhRS.getString("remotebranch");
                // An id that is blank after trimming means the line is booked at this branch. A
                // null column would throw here.
                String bhRemotTxnId = bhRS.getString("remotetxnid").trim();
                long bhSerialNo = bhRS.getLong("SerialNo");
                double bhExchangeRate = bhRS.getDouble("ExchangeRate");
                String bhTxnIndicator = bhRS.getString("TxnIndicator");
                double bhTxnAmount = bhRS.getDouble("TxnAmount");
                double bhLCYequivalent = bhRS.getDouble("LCYequivalent");               
                data.put("strTransBank", bhBank);
                data.put("strTransBranch", bhBranch);
                data.put("strTransModule", bhModule);
                data.put("strTransScheme", bhScheme);
                data.put("strTransAcctNo", bhAccountNo);
                data.put("CurrencyID", bhCurrencyCode);
                data.put("ChqNo", new Long(bhChequeNo));
                data.put("ChqDate", bhChequeDate);
                data.put("strTransInstrType", bhInstrumentType);      
                data.put("strParticulars",bhParticulars );            
                data.put("strTxnIndicator", bhTxnIndicator);
                data.put("lngTransTxnNo", new Long(bhTxnNo));
                data.put("lngSerialNo", new Long(bhSerialNo));
                data.put("dblExchangeRate", new Double(bhExchangeRate));
                data.put("dblTransTxnAmount", new Double(bhTxnAmount));
                data.put("dblTransLCequi", new Double(bhLCYequivalent));
                String brnch = branch;
                // A non-blank remote id switches the scheme and account lookups to the remote
                // branch. The row still records both the id and that branch.
                if (!bhRemotTxnId.equalsIgnoreCase("")) {
                    brnch = bhRemotBranch;
                }
                data.put("strRemotTxnId", bhRemotTxnId);
                data.put("strRemotBrnch", bhRemotBranch);
    
                Hashtable desc = mcHandle.getModuleInfo(bhModule, bhBank);
                                     
                String prodDesc = (String) desc.get("Description");
                String prodType = (String) desc.get("ProductType");

                desc = mcHandle.getSchemeInfo(bank, brnch, bhModule, bhScheme);
                
                String schemeName = (String) desc.get("Name");
                String schemeImpl = (String) desc.get("Implemented");
                String schemeDeactivated = (String) desc.get("SchemeDeactivated");
                String schemeType = (String) desc.get("SchemeType");
                
                // Lines whose module has product type "OT" get no account fields and no currency
                // description, so consumers must not expect those keys on them.
                if (!prodType.equalsIgnoreCase("OT")) {
                    desc = searchHandle.getAccountDetails(bhBank, brnch, bhModule, bhScheme, bhAccountNo);

                    String NameShort = "";
                    String accountStatus = "";
                    String CustomerID = "";
                    double accountHasLien = 0;
                    // Open date used when the lookup returns none. The deprecated constructor adds
                    // 1900 to the year, giving year 0, and day 0 rolls back to the last day of the
                    // previous month.
                    Date accountOpendt = new Date(-1900,1,0);
                    long accountISN = 0;
                    long CustomerImageISN = 0;
                    String accountHasTransferAuthority = "";
                    long accountClearedBalance = 0;
                    double accountlocLedgBal = 0;

                    if (desc.get("NameShort") != null) {
                        NameShort = (String) desc.get("NameShort");
                    }

                    if (desc.get("LocalLedgerBalance") != null) {
                        accountlocLedgBal = ((Double) desc.get("LocalLedgerBalance")).doubleValue();
                    }

                    if (desc.get("AccountStatus") != null) {
                        accountStatus = (String) desc.get("AccountStatus");
                    }

                    if (desc.get("OpenDate") != null) {
                        accountOpendt = (Date) desc.get("OpenDate");
                    }

                    // AccountISN and CustomerISN must always be present in the account details.
                    // Unlike the other fields, a missing value here throws rather than defaulting
                    // to 0.
                    if (((Long) desc.get("AccountISN")).longValue() != 0) {
                        accountISN = ((Long) desc.get("AccountISN")).longValue();
                    }

                    if (((Long) desc.get("CustomerISN")).longValue() != 0) {
                        CustomerImageISN = ((Long) desc.get("CustomerISN")).longValue();
                    }
                    
                     if (desc.get("CustomerID") != null) {
                        CustomerID = (String) desc.get("CustomerID");
                    }
                    data.put("NameShort", NameShort);                    
                    data.put("LocalLedgerBalance", new Double(accountlocLedgBal));
                    data.put("AccountStatus", accountStatus);
                    data.put("OpenDate", accountOpendt);
                    data.put("AccountISN", new Long(accountISN));
                    data.put("CustomerISN", new Long(CustomerImageISN));                    
                    data.put("CustomerID", CustomerID);
                    
                    String CurrencyDescription = "";
                    // Only lines in a currency other than the branch base currency carry
                    // "CurrDescription".
                    if (!bhCurrencyCode.equals(baseCurr)) {
                        RowSet currencyRS = dcHandle.getRowSet("Select Description From Currencies where CurrencyCode = '" + quoteSql(bhCurrencyCode) + "' and bank='" + quoteSql(bhBank) + "'");
                        // Fails only in case currency is not present in currencies table
                        try {
                            valHandle.valCheckRowSet(currencyRS);
                        } catch (Exception e) {
                        }
                        currencyRS.next();
                        CurrencyDescription = currencyRS.getString("Description");
                        // Leaves the currency row set rewound after reading its single row.
                        currencyRS.beforeFirst();
                        data.put("CurrDescription", CurrencyDescription);
                    }//end of if(!bhCurrencyCode.equals(baseCurr)) 
                }
               outer.add(data); 
            }//end of while
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            // Only local references are cleared. No row set or bean handle is closed or removed
            // here.
            bhRS = null;
            valHandle = null;
            mcHandle = null;    
            sql = null;
            params = null;
            dcHandle = null;
            searchHandle = null;
        }
        return outer;
    }


    
    public long addNewCashPayTokenDisburseTrans(DHash newCashPayTokenAdd, DHash data) throws Exception {
        String bank = null;
        String branch = null;
        String acctNo = null;
        double transAmt = 0;
        String currCode = null;
        String userId;
        Date curDate = null;
        String denomreq = "";
        long tokenNo = 0;
        String directorNote = "";
        long batchno = 0;
        String sql = null;
        long txnno = 0;
        long xfrbatchno = 0;
        DataCtlr dcHandle = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        try {
            /***************************************
            assigning variables
             *************************************/
            bank = newCashPayTokenAdd.getString("strBank");
            branch = newCashPayTokenAdd.getString("strBranch");
            acctNo = newCashPayTokenAdd.getString("strAcctNo");
            transAmt = newCashPayTokenAdd.getDouble("dblTransAmt");
            currCode = newCashPayTokenAdd.getString("strCurrencyCode");
            userId = newCashPayTokenAdd.getString("strUserID");
            curDate = (Date) newCashPayTokenAdd.get("dtCurrentDay");
            denomreq = newCashPayTokenAdd.getString("strDenomReq");
            tokenNo = newCashPayTokenAdd.getLong("lngTokenNo");
            directorNote = newCashPayTokenAdd.getString("strException");
            batchno = newCashPayTokenAdd.getLong("lngBatchNo");
            txnno = newCashPayTokenAdd.getLong("lngTxnNo");
            xfrbatchno = newCashPayTokenAdd.getLong("lngXfrBatchNo");

            String curdate = new SimpleDateFormat("dd-MMM-yyyy").format(curDate);

            // Denominations are posted only when the request asks for them. The returned status is
            // ignored, so only an exception stops the disbursement.
            if (denomreq.equalsIgnoreCase("Y")) {
                try {
                    boolean status = postDenomTransaction(newCashPayTokenAdd, data, batchno);
                } catch (Exception e) {
                    throw new EJBException(e.getMessage());
                }
            }

            String transType = "cashPay";
            try {
                // The user's running cash totals are adjusted before any status update. A failure
                // here aborts before any row is marked 'D'.
                boolean updateStatus = updateUserTotalDenom(userId, currCode, transAmt, transType);              
            } catch (Exception e) {
                throw new EJBException(e.getMessage());
            }

            /*****************************************************    
             Updating the Transactions for the tokenno specified
             *****************************************************/
            sql = "Update Transactions set  TxnStatus = 'D' "
                    + "where txnno in "
                    + "(select txnno from cashtxnbatchline "
                    + "where Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "' AND batchno=" + batchno + ") "
                    + "AND Bank = '" + quoteSql(bank) + "' AND Branch = '" + quoteSql(branch) + "' ";

            // Each update must touch at least one row or the method throws. A later step therefore
            // never runs after an earlier one matched nothing.
            if (dcHandle.updateRecord(sql) == 0) {
                throw new EJBException("not updated transaction for token no=   "
                        + tokenNo + " and transaction  no - " + txnno);
            }

            /****************************************************
             Updating the Tokens for the tokenno
             ****************************************************/
            if (AppParams.getBankParam(bank).getTokenRequired().equalsIgnoreCase("Y")) {
                sql = "Update UserWiseTokens set TOKENSTATUS='A' "
                        + "where TokenNo=" + tokenNo
                        + " AND  Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "'";

                if (dcHandle.updateRecord(sql) == 0) {
                    throw new EJBException("not Updated Tokens for token no=    " + tokenNo);
                }
            }

            /****************************************************    
             Updating the CashTxnBatchLine for the tokenno
             ****************************************************/
            sql = "Update CashTxnBatchLine  Set  TxnStatus = 'D' "
                    + "where  Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "' AND batchno=" + batchno + "";

            if (dcHandle.updateRecord(sql) == 0) {
                throw new EJBException("not updated CashTxnBatchLine for TxnNo =" + txnno);
            }

            /****************************************************    
            Updating the CashTxnBatchHdr for the tokenno
             ****************************************************/
            sql = "Update CashTxnBatchHdr Set  TxnStatus = 'D' "
                    + "where  Bank = '" + quoteSql(bank) + "' AND  Branch = '" + quoteSql(branch) + "' AND BatchNo= " + batchno + "";

            if (dcHandle.updateRecord(sql) == 0) {
                throw new EJBException("not updated CashTxnBatchHdr for token no=   " + tokenNo);
            }

            if (xfrbatchno > 0) {
                // BATCHCREATEDATE receives a day-month-year string whose month abbreviation
                // follows the JVM default locale.
                sql = "Update Transferdetail Set TxnStatus= 'D', BATCHCREATEDATE='" + curdate + "' "
                        + " where Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "' and batchno= " + xfrbatchno + "";

                if (dcHandle.updateRecord(sql) == 0) {
                    throw new EJBException("not updated transferdetail for batchNo =" + xfrbatchno);
                }

                // Transactions behind the transfer batch are marked after the transfer lines,
                // using the same bank, branch and batch number.
                sql = "Update transactions Set  TxnStatus= 'D' "
                        + "where  txnno in (select txnno from transferdetail where batchno= " + xfrbatchno + " "
                        + "and Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "' ) "
                        + " and Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "' ";

                if (dcHandle.updateRecord(sql) == 0) {
                    throw new EJBException("not updated transaction for batchNo =" + xfrbatchno);
                }
            }
           
        } catch (SQLException e) {
            // Only the message is carried over, without the original SQL state or vendor code.
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            // Every other failure, including the EJBExceptions thrown above, is rewrapped with
            // just its message.
            throw new EJBException(e.getMessage());
        } finally {
            sql = null;
            dcHandle = null;
        }
        // Returns the transaction number passed in. Nothing is generated here.
        return txnno;
    }

    // Doubles single quotes so the value stays inside an SQL string literal; null stays null
    // Doubles single quotes so that a value stays inside its SQL string literal.
    private static String quoteSql(String strValue){
        // Example: a'b becomes a''b. Null is returned unchanged.
        return strValue==null ? null : strValue.replace("'", "''");
    }

/**
 * Check validity of total pay amount
 * @param sumAmount sum of the entered amounts
 * @param totalAmount total amount to pay
 * @return "confirm" when the validator accepts the amounts, otherwise "denom"
 * @throws java.lang.Exception
 */
    public String checkPayTotalAmount(double sumAmount, double totalAmount) throws Exception {
        boolean validStatus = false;
        String msg = "";
        ValidatorCtlr valHandle = ((ValidatorCtlrHome) dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
        try {
            int returnInt = 0;

            try {
                validStatus = valHandle.valCashTotalAmount(sumAmount, totalAmount);
            } catch (Exception e) {
                throw new Exception(e.getMessage());
            }
            // Any false result from the validator sends the user to denomination entry. Validator
            // exceptions propagate instead of returning either value.
            if (validStatus) {
                msg = "confirm";
            } else {
                msg = "denom";
            }
      
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            valHandle = null;

        }
        return msg;
    }

/**
 * Check valid refund amount: the excess amount must equal the transaction amount less the refund
 * @param excessAmount
 * @param refundAmount
 * @param txnAmount
 * @throws java.lang.Exception
 */

public void checkPayExcessAmount(double excessAmount, double refundAmount, double txnAmount) throws Exception {
       try {        
            // Double.toString gives the shortest decimal that reads back to the double, so 0.1
            // becomes exactly 0.1 rather than its binary expansion. Subtraction is then exact,
            // e.g. 100.5 - 20.25 = 80.25.
            BigDecimal diffAmount=new BigDecimal("" + txnAmount + "");
            BigDecimal refAmount=new BigDecimal("" + refundAmount + "");
            BigDecimal exAmount=new BigDecimal("" + excessAmount + "");
            diffAmount= diffAmount.subtract(refAmount);
            
             // compareTo ignores scale, so 80.25 and 80.250 match where equals would not. Any
             // difference, however small, is rejected.
             if(exAmount.compareTo(diffAmount) != 0)
             {   
                throw new Exception("refund not matching with excess amount");
            }
        }catch (Exception e){
           throw new Exception(e.getMessage()); 
        }        
    }

 
 
 public long addCashRemitNewTrans(String strBank, String strBranch, String strLCY,String strCurrencyCode,
  ArrayList arLstInstrument, ArrayList arLstCharges, 
  ArrayList arLstDenomDetailsA, ArrayList arLstDenomDetailsB, ArrayList arLstExcess, 
  Hashtable htbDenomNos, Hashtable htbDenomQtys, Hashtable htbDenomCodes, Hashtable htbDenomValues,
  double dblBatchLimitBeforeDeducted, double dblBatchLimitAfterDeducted, Date dtDate, String strUser,
  String strAuthFlag, double dblTotalDepAmount, String strCalledFrmBean) throws Exception{
   
  long lngBatchNo=0;
  Object rstAuth=null;
  boolean bLocked=false;
  
  DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
  
  ValidatorCtlr	validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
  
  BtchHdrCtlr BtchHdrCtlr = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
  
  CalculateCtlr CalculateCtlr = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
	
	LockHandleCtlr lockHandleCtlr = ((LockHandleCtlrHome)EJBHomeCache.getHome("LockHandleCtlr")).create();
  
  try{
   
   String strDate=new SimpleDateFormat("dd-MMM-yyyy").format(dtDate);
   String strBatchType="C";
   lngBatchNo = CalculateCtlr.getNextNo(strBatchType,strBank, strBranch);
   
   //-------------- MAKE A NEW LOCK ----------------------------------------------
   
   LockAttrib sLockAttrib = new LockAttrib();
   long intDay=dtDate.getDate();
  
   long intMnth=dtDate.getMonth()+1;

   long intYear=dtDate.getYear()+1900;
   StringBuffer StrIntMnth = new StringBuffer().append("").append(intMnth).append("");  
   StringBuffer StrIntDay = new StringBuffer().append("").append(intDay);
   if(intMnth < 10)
    StrIntMnth=new StringBuffer().append("0").append(intMnth);
   if(intDay < 10)
    StrIntDay=new StringBuffer().append("0").append(StrIntDay);
   sLockAttrib.strHandleID = new StringBuffer().append(strCalledFrmBean).append(strBank).append(strBranch).
                 append(lngBatchNo).append("").append(intYear).
                 append("").append(StrIntMnth).append(StrIntDay).toString();
   sLockAttrib.strTransactionType = "E";
   sLockAttrib.strBank            = strBank;
   sLockAttrib.strBranch          = strBranch;
   sLockAttrib.strUser            = strUser;
   lockHandleCtlr.obtainLock(sLockAttrib);
   bLocked=true;
   //--------------- MAKE A NEW LOCK ENDS-----------------------------------------
   
   //======================   PART-1:ADDING ALL INSTRUMENTS ============================================================
   
   // Get Instrument Details from arLstInstrument 
   int intSrlNo = 1;
   double dblTotAmt = 0.00;
   for(int intRow = 0; intRow < arLstInstrument.size(); intRow++)
   {
    Hashtable	htbInstruments = (Hashtable)arLstInstrument.get(intRow);
    long 	lngGLiSN  = (Long)htbInstruments.get("lngInstrmntGLiSN");
    String 	strInstrBank = (String)htbInstruments.get("strInstrBank");
    String 	strInstrBranch = (String)htbInstruments.get("strInstrBranch");
    String 	strInstrModule = (String)htbInstruments.get("strInstrModule");
    String 	strInstrmntScheme = (String)htbInstruments.get("strInstrScheme");
    String 	strInstrmntAccNo = (String)htbInstruments.get("strInstrAccountNo");
    String 	strInstrmntCur = (String)htbInstruments.get("strInstrCurrencyCode");
    String 	strInstrmnt	= (String)htbInstruments.get("strInstrParticulars");
    double 	dblInstrmntAmt = (Double)htbInstruments.get("dblInstrTransAmt");
    double 	dblExchRate = ((Double)htbInstruments.get("dblExchRate"));
    double 	dblNotnlRate = ((Double)htbInstruments.get("dblNotRate"));
    double  dblLCYEqv = (Double)htbInstruments.get("dblLCYEqui");
   dblTotAmt = dblTotAmt+dblInstrmntAmt;

   // setting all local veriables for transaction posting for LineItem
    double dblTrAmt = dblInstrmntAmt;
    double dblExRate = dblExchRate;
   	String strTxnIndicator = "CSCR";
    long lngInstrNo = 0;
    Date dtChqDt = new Date(-1900,0,1);
    String strInstrType = (String)htbInstruments.get("strInstrumentType");
    String strPartls = strInstrmnt;
   	String strExTran = "N";
   	String strTranStatus = "E";
   	String strTxtTyp = "R";
    int intUserCd = 0;
    long lngAcctIsn = lngGLiSN;
   	String strDepBank = strInstrBank;
   	String strDepBranch = strInstrBranch;
   	String strDepacctModule = strInstrModule;
   	String strDepScheme = strInstrmntScheme;
   	String strDepAccNo = strInstrmntAccNo;
    long lngTrBNo=0;
    //===========Checking for Same Currency============================
    if(((!strCurrencyCode.equals(strLCY))|(!strCurrencyCode.equals(strInstrmntCur))))
    {
     strBatchType = "B";
     lngTrBNo = CalculateCtlr.getNextNo(strBatchType,strBank, strBranch);
    }

   // Get  Scheme Definitions
   RowSet rstSch=null;
   long lngNostroAcctISN = 0;
   try{
    rstSch=dataCtlr.getRowSet("Select  * from schemedefinitions where BANK=? and BRANCH=? and module=? and Scheme=?", Utils.convertToArrayList(new Object[] {strBank, strBranch, strInstrModule, strInstrmntScheme}));
    try{
     validatorCtlr.valCheckRowSet(rstSch);
    }catch(Exception exp)
    {
     throw new EJBException("records not found in schemedefintions  \n"+exp.getMessage());
    }
   }catch(Exception e){}
    rstSch.next();
    long lngNosotroAcNo = rstSch.getLong("nostroacctisn");
    
   String		strTxnCcyMode = "";

      if(strInstrmntCur.equalsIgnoreCase(strCurrencyCode) && strLCY.equalsIgnoreCase(strInstrmntCur))
       strTxnCcyMode = "Normal";
      long lngTxfrBtchNo = lngTrBNo;
      lngNostroAcctISN = lngNosotroAcNo;
      long lngTokenNo = intUserCd;
      double dblLCYAmt = dblLCYEqv;
      String  instyp = strInstrType;
      String strOffrID = strUser;
      String strPrntBank = strBank;
      String strPrntBranch= strBranch;
      double dblNotnlRateLn = dblNotnlRate;
      boolean blnAddBatch = true;
      
      String strInUpdt = (String)BtchHdrCtlr.getBatchDetails(lngBatchNo,strBank, strBranch, dtDate).get("strInUpdt");
      String strbtchCcy = BtchHdrCtlr.checkBatchCurrency(strInstrmntCur,strLCY,strCurrencyCode,strTxnCcyMode);
      Hashtable hshBtch = null;
      if(blnAddBatch){
        hshBtch = new Hashtable();
       hshBtch.put("strAccBank",strBank);
       hshBtch.put("strAccBranch",strBranch);
       hshBtch.put("strTxnIndicator",strTxnIndicator);		//Credit for Cash Deposit
       hshBtch.put("lngBatchNo",new Long(lngBatchNo));
       hshBtch.put("lngTrfrBatchNo",new Long(lngTxfrBtchNo));
       hshBtch.put("strTxnType",strTxtTyp);		
       hshBtch.put("dtCurrentday",dtDate);
       hshBtch.put("dblTxnAmt",new Double(dblTrAmt));
       hshBtch.put("dblLCYEqv",new Double(dblLCYAmt));
      
         if(strInUpdt.equals("I")){
             hshBtch.put("strTranStatus",strTranStatus);
             hshBtch.put("lngTokenNo",new Long(lngTokenNo));
             hshBtch.put("strUserID",strUser);
            strOffrID=" ";    //No offer ID is added when the batch is current, i.e. I flag     
             hshBtch.put("strOffrID",strOffrID);
          }
          else {
            hshBtch.put("strPrntBank",strPrntBank);
            hshBtch.put("strPrntBranch",strPrntBranch);
          }
      }
       Hashtable hstTmp = BtchHdrCtlr.addCshTransBtchHdrNew(hshBtch,strInUpdt,blnAddBatch); 
       int intCrSrnNo=(Integer)hstTmp.get("intCRSrNo");
       int intDrSrNo=(Integer)hstTmp.get("intDRSrNo");
       int intSrnNo=(Integer)hstTmp.get("intSrNo");
      Hashtable HshBatchLnData=new Hashtable();

      HshBatchLnData.put("strAccBank",strDepBank);
      HshBatchLnData.put("strAccBranch",strDepBranch);
      HshBatchLnData.put("strAccModule",strDepacctModule);
      HshBatchLnData.put("strAccScheme",strDepScheme);
      HshBatchLnData.put("strAccAcctNo",strDepAccNo);
      HshBatchLnData.put("lngAccAcctISN",new Long(lngAcctIsn));
      HshBatchLnData.put("lngBatchNo",new Long(lngBatchNo));
      HshBatchLnData.put("dtCurrentDay",dtDate);
      HshBatchLnData.put("strCurrCode",strCurrencyCode);
      HshBatchLnData.put("dblTxnAmt",new Double(dblTrAmt));
      HshBatchLnData.put("dblExRate",new Double(dblExRate));
      HshBatchLnData.put("dblLCYEqv",new Double(dblLCYAmt));
      HshBatchLnData.put("lngNostroAcctISN",new Long(lngNostroAcctISN));
      HshBatchLnData.put("lngInstrNo",new Long(lngInstrNo));
      HshBatchLnData.put("dtChqDate",dtChqDt);
      HshBatchLnData.put("strInstrType",instyp);
      HshBatchLnData.put("strTxnIndicator",strTxnIndicator);
      HshBatchLnData.put("strPartls",strPartls);
      HshBatchLnData.put("strTranStatus",strTranStatus);
      HshBatchLnData.put("strExTran",strExTran);
      HshBatchLnData.put("strUserID",strUser);
      HshBatchLnData.put("strOffrID",strOffrID);
      HshBatchLnData.put("strTxnType",strTxtTyp); 
      HshBatchLnData.put("intCRSrNo",new Integer(intCrSrnNo));
      HshBatchLnData.put("intDRSrNo",new Integer(intDrSrNo));
      HshBatchLnData.put("intSrNo",new Integer(intSrnNo));
      HshBatchLnData.put("strPrntBank",strPrntBank);  
      HshBatchLnData.put("strPrntBranch",strPrntBranch);  
      HshBatchLnData.put("lngTrfrBatchNo",new Long(lngTxfrBtchNo));
      HshBatchLnData.put("dblNotnlRate",new Double(dblNotnlRateLn));
      HshBatchLnData.put("strTranInd",strTxnIndicator);
      BtchHdrCtlr.addCshTransBtchLnNew(HshBatchLnData,strbtchCcy,blnAddBatch,strInstrmntCur,strLCY,strCurrencyCode,lngNosotroAcNo); 
        intSrlNo++;
     }
    //==============GET INSTRUMENT ACCOUNT AND SAVE IT IN LOCAL VARIABLES==================================
     Hashtable htbInstrumentAcctDetails = (Hashtable)arLstInstrument.get(0);
     long lngInstrGLiSN = (Long)htbInstrumentAcctDetails.get("lngInstrmntGLiSN");
     String strInstrBank = (String)htbInstrumentAcctDetails.get("strInstrBank");
     String strInstrBranch = (String)htbInstrumentAcctDetails.get("strInstrBranch");
     String strInstrModule = (String)htbInstrumentAcctDetails.get("strInstrModule");
     String strInstrmntScheme = (String)htbInstrumentAcctDetails.get("strInstrScheme");
     String strInstrmntAccNo = (String)htbInstrumentAcctDetails.get("strInstrAccountNo");
     String strInstrmntCur = (String)htbInstrumentAcctDetails.get("strInstrCurrencyCode");
     String strInstrmnt = (String)htbInstrumentAcctDetails.get("strInstrParticulars");
     double dblInstrmntAmt = (Double)htbInstrumentAcctDetails.get("dblInstrTransAmt");
     double dblExchRate = ((Double)htbInstrumentAcctDetails.get("dblExchRate"));
     double dblNotnlRate = ((Double)htbInstrumentAcctDetails.get("dblNotRate"));
     double dblLCYEqu = (Double)htbInstrumentAcctDetails.get("dblLCYEqui");
     
   //======================   PART-2: ADDING THE CHARGES DETAILS ========================================================
    long lngTranBatch = 0l;
    
    long intChrgTxnNo=arLstCharges.size()+1;
    for(int intRow = 0; intRow < arLstCharges.size(); intRow++)
    {
     long lngInstrumentChrgSrlNo=(intRow+1);
   ArrayList arLstChrgOnInstrTxn = (ArrayList)arLstCharges.get(intRow);
   for(int intIndex = 0; intIndex < arLstChrgOnInstrTxn.size(); intIndex++)
    {
     Hashtable htbChrgOnInstrTxn = (Hashtable)arLstChrgOnInstrTxn.get(intIndex);
     String strChrgCode = ((String)htbChrgOnInstrTxn.get("strChargeCode"));
     double dblChargeAmt = (Double)htbChrgOnInstrTxn.get("Charges");
     String strChargeModule = (String)htbChrgOnInstrTxn.get("Module");
     String strChargeScheme = (String)htbChrgOnInstrTxn.get("Scheme");
     String strChargeAccnNo = (String)htbChrgOnInstrTxn.get("AccountNo");
     long lngChargeGLiSN = (Long)htbChrgOnInstrTxn.get("AccountISN");
     double dblAcutalLCYCh = (Double)htbChrgOnInstrTxn.get("lngTotalChargeAmountDef");
     double dblDefaultLCYCh = (Double)htbChrgOnInstrTxn.get("lngTotalChargeAmountAct");
     
     StringBuffer strInsrtChrgLnkSql = new StringBuffer().append("Insert Into InstrChrgTxnLnk").
                 append("(BatchNo, InstrumentSrlNo, Bank, Branch, Module, Scheme, AccountNo, GLiSN, ").
                 append(" DefaultChargeAmt, ChargeAmount, TxnType, ChargeCode,ChargeTransNo) values (");
                  
     strInsrtChrgLnkSql.append(lngBatchNo).append(", ").append(lngInstrumentChrgSrlNo).append(", ").
                  append(" ?, ?, ?, ?,  ?, ").
                  append(lngChargeGLiSN).append(", "). 
                  append(dblAcutalLCYCh).append(", ").
                  append(dblDefaultLCYCh).append(", ").
                  append("'").append("C").append("', ").
                  append("?,").
                  append(intChrgTxnNo).append(")");

     int intInstrUpCnt = dataCtlr.addNewRecord(strInsrtChrgLnkSql.toString(), Utils.convertToArrayList(new Object[] {strBank, strBranch, strChargeModule, strChargeScheme, strChargeAccnNo, strChrgCode}));
     if(intInstrUpCnt == 0)
      throw new EJBException("not inserted into instrchrgtxnlnk");  
     //====================TO POST THE CHARGES =======================================================	
     addChrgesGL(htbChrgOnInstrTxn,strBank, strBranch,dtDate, strUser, lngBatchNo, strLCY, strCurrencyCode, strBatchType, dblExchRate, strInstrmnt, strInstrBank, strInstrBranch,strInstrmntCur,dblNotnlRate); 
     intChrgTxnNo++;
   }
   }
    
   //===========================================================================================
    Hashtable htbDenomDetailsA=null;
    Hashtable htbDenomValueDetails=null;
    Hashtable htbDenomQtyDetails=null;
    //===========================================================================================
   
   //======================   PART-3  ADDING DENOMINATION DETAILS ===============================================
   if(strAuthFlag.equalsIgnoreCase("Y")){
    if(arLstDenomDetailsA != null)
    {
     htbDenomDetailsA = (Hashtable)arLstDenomDetailsA.get(0);
     Hashtable htbDepositAcc = (Hashtable)arLstDenomDetailsA.get(1);
     htbDenomValueDetails = (Hashtable)arLstDenomDetailsA.get(2);
     Hashtable htbDenomDetailsD = (Hashtable)arLstDenomDetailsA.get(3);
    }
    if(arLstDenomDetailsB != null)
     htbDenomQtyDetails = (Hashtable)arLstDenomDetailsB.get(1);

    String strDenomination = null;
    String strDenomCode = null;
    int		intDenomNo = 0;
    int   intDenomQty = 0;
    int		intCashUserDenNo = 0;
    double	dblCashDenVal = 0.0;
    double	dblCashUserDenVal = 0.0;
    double dblDenomVal = 0.0;
    double dblDenomValue = 0.0;
   
    // Values read from the previous denominations are carried over when a table is missing
    for(int intCounter=1; intCounter <= htbDenomCodes.size(); intCounter++)
    {
     if(htbDenomValueDetails != null)
      dblDenomVal = (Double)htbDenomValueDetails.get("DenomValue"+intCounter);
     if(htbDenomNos != null)
      intDenomNo = ((Integer)htbDenomNos.get("DenomNo"+intCounter)).intValue();
     if(htbDenomDetailsA != null)
      strDenomCode = ((String)htbDenomDetailsA.get("DenomCode"+intCounter));
     if(htbDenomQtyDetails != null)
      intDenomQty = ((Integer)htbDenomQtyDetails.get("DenomQty"+intCounter)).intValue();
    //--------------------Removing Previous Denominations------------------------------------
    double dblPrevDenomVal = dblDenomVal*(double)intDenomNo;
    double dblNewDenomVal = (Double)htbDenomValues.get("DenomValue"+intCounter);
    int intNewDenomQty = ((Integer)htbDenomQtys.get("DenomNo"+intCounter)).intValue();
    String strCashDenomCode = (String)htbDenomCodes.get("DenomCode"+intCounter);
    dblNewDenomVal = dblNewDenomVal*(double)intNewDenomQty;
 
 if(intNewDenomQty > 0 || intDenomNo > 0)
 {
  String strUpdateCashDenSql = "Update UserDenom set "+
   "DenominationQty= nvl(DenominationQty, 0) + ("+intNewDenomQty+"-"+intDenomNo+"), "+
   "Value= nvl(Value, 0) + ("+dblNewDenomVal+"- "+dblPrevDenomVal+") "+
   "where UserCode=? and "+
   "CurrencyCode=? "+
   "AND DenominationCode = ?";
  int intUpCount1 = dataCtlr.updateRecord(strUpdateCashDenSql, Utils.convertToArrayList(new Object[] {strUser.trim(), strCurrencyCode.trim(), strCashDenomCode.trim()}));
  if(intUpCount1 == 0)
   throw new EJBException("not updated for CurrencyCode=        "+strCurrencyCode+" AND intUpCount1= "+intUpCount1);
 
  //=============== Adding User Denominations for CashPosition ============================
  if(intNewDenomQty > 0)
  {
    StringBuffer strInsCashDenomSql = new StringBuffer().append("Insert into CashTxnDenom").
                   append("(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, ").
                   append("CashType, CashierID) Values(?");

                   strInsCashDenomSql.append(", ?,").append(lngBatchNo).
                   append(",?, ?, ?, ").append(intNewDenomQty).
                   append(", 'A', ?)");

                   int intInCount1 = dataCtlr.addNewRecord(strInsCashDenomSql.toString(), Utils.convertToArrayList(new Object[] {strBank, strBranch, strDate, strCurrencyCode, strCashDenomCode, strUser}));
                   if(intInCount1 == 0)
                    throw new EJBException("not inserted for DenomCode=        "+strDenomCode+" AND intInCount1= "+intInCount1);
  }
 }
  
     //=============== ADDING PENDING USER DENOMINATIONS WHEN THE TOTAL IS BELOW THE BATCH LIMIT =================
     if(dblTotAmt < dblBatchLimitAfterDeducted)
     {
       if(intDenomNo > 0)
       {
       //=============== Adding User Denominations for Pending Cash ===============
       StringBuffer strInsCashDenomSql = new StringBuffer().append("Insert into CashTxnDenom").
                      append("(Bank, Branch, BatchNo, TxnDate, CurrencyCode, DenominationCode, Quantity, ").
                      append("CashType, CashierID) Values(?");

                      strInsCashDenomSql.append(", ?,").append(lngBatchNo).
                      append(", ?, ?, ?, ").append(intDenomNo).
                      append(", 'P', ?)");

       int intInCount2 = dataCtlr.addNewRecord(strInsCashDenomSql.toString(), Utils.convertToArrayList(new Object[] {strBank, strBranch, strDate, strCurrencyCode, strDenomCode, strUser}));
       if(intInCount2 == 0)
        throw new EJBException("not inserted for DenomCode=        "+strCashDenomCode+" AND intInCount2= "+intInCount2);
       //=============== Adding User Denominations for Pending Cash ends ===============
       }
     }
   }
    }
   //-------------------- ADDING AMOUNT IN USERCURRENCY TABLE ------------------------------
   String strupdChargeAmtSql = "update UserCurrency Set "+
        "TotalDeposits= nvl(TotalDeposits, 0) + "+dblTotalDepAmount+", "+
        "ClosingCash= nvl(ClosingCash, 0) + "+dblTotalDepAmount+" "+
        "where UserCode=? and CurrencyCode=?";
    int intUpCount2 = dataCtlr.updateRecord(strupdChargeAmtSql, Utils.convertToArrayList(new Object[] {strUser, strCurrencyCode}));
    if(intUpCount2 == 0)
     throw new EJBException("not updated for CurrencyCode=        "+strCurrencyCode+" AND intUpCount2= "+intUpCount2);
  
   }catch(SQLException sqlExp){
    if(bLocked) lockHandleCtlr.releaseLock();
    throw new SQLException(sqlExp.getMessage());
  }catch(Exception se){
   if(bLocked) lockHandleCtlr.releaseLock();
   throw new EJBException(se.getMessage());
  }
  finally{
   if(bLocked) lockHandleCtlr.releaseLock();
   rstAuth=null;
   
   dataCtlr=null;	 
   validatorCtlr=null;	  
   BtchHdrCtlr=null;	  
   CalculateCtlr=null; 	 
   lockHandleCtlr=null;	 
   
  }
  
  return lngBatchNo;
 }
 
 public String	checkDepositTotalAmount(double dblTotDeposit, double dblTotDenomValue) throws Exception{
  String strMessage = "";
  ValidatorCtlr  validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
 
  try{
   int intRowCnt = 0;
   
   try{
    boolean	blnStatus = validatorCtlr.valCashDepositTtlAmt(dblTotDeposit, dblTotDenomValue);
    if(!blnStatus)
    {
     strMessage = "refund";
    }
    if(blnStatus)
    {
     strMessage = "confirm";
    }
   }catch(Exception excp){
     throw new Exception("Transaction Amount Exceeds Entered Denom Total");
   }
  }catch(Exception e){
   throw new Exception(e.getMessage());
  }
  finally{
   validatorCtlr  = null;
  }
  return strMessage;
 }
 public Hashtable getVaultUser(String strBnk, String strBrnch) throws SQLException,Exception{
  Hashtable htbUserDetail = new Hashtable();
  int intRecordCount = 0;
  DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
   ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
  
   String strSql = "";
   strSql = "Select UserCode,NameLong from UserMaster  where  Vault = 'Y' and ParentBank=? and ParentBranch=?";
   RowSet resultSet = dataCtlr.getRowSet(strSql, Utils.convertToArrayList(new Object[] {strBnk, strBrnch}));
   boolean blnDataExists;
   try{
    blnDataExists = validatorCtlr.valCheckRowSet(resultSet);
   }catch(Exception exp){
    throw new Exception("Vault User Does Not Exist");
   }
   resultSet.beforeFirst();
   resultSet.next();
   if(blnDataExists){
    String strUserCode = resultSet.getString("UserCode");
    String strUserName = resultSet.getString("NameLong");
    if(strUserCode != null)
     htbUserDetail.put("USERCODE",strUserCode);
    if(strUserName != null)
     htbUserDetail.put("USERNAME",strUserName);
   }
   dataCtlr=null;
   validatorCtlr=null;
  
  return htbUserDetail;
 }

/*
 * Session bean logic for cash transactions: reading cashier denominations, looking up PAN numbers,
 * generic inserts and updates, and posting cash deposits under a batch lock.
 */

  /**
   * Returns the cashier's denominations recorded for the given batch.
   * @param hshParam
   * @return the denominations, positioned before the first row
   * @throws Exception when no denominations are present for the batch
   */
  public RowSet extractUserDenoms(DHash hshParam) throws Exception {
    DataCtlr dcDataControllerEJB = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    RowSet rsUserDenoms = null;
    try {
      String strBank = hshParam.getString("strBank");
      String strBranch = hshParam.getString("strBranch");
      // the following will be the batchno
      long lngBatchNo = hshParam.getLong("lngBatchNo");
      String strUserID = hshParam.getString("strUserID");
      String strTransType = hshParam.getString("strTransType");
      String strCurrencyCode = hshParam.getString("strCurrencyCode");
      Date dtCurrentDay =(Date) hshParam.get("dtCurrentDay");
      // The month abbreviation follows the default locale, so the TxnDate literal must match the
      // database's date format in that locale.
      SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
      String strTxnDate = formatter.format(dtCurrentDay);
      String strSQLStatement = "";
      String strCashType="";
      // "denom" in any case selects cash type "A"; every other value selects "P".
      if(strTransType.equalsIgnoreCase("denom"))
        strCashType="A";
      else
        strCashType="P";


      // Every caller-supplied text value passes through escapeSqlLiteral. The cash type is one of
      // two constants and the batch number is numeric.
      strSQLStatement = "select a.DENOMINATIONCODE, a.QUANTITY, b.DENOMINATIONVALUE "
                       +" from cashtxndenom a, DENOMINATIONS b where a.bank= b.bank"
                       +" and a.bank='" + escapeSqlLiteral(strBank)
                       + "' and a.branch= '" + escapeSqlLiteral(strBranch)
                       +"' and a.cashtype='"+strCashType
                       +"' and a.cashierid= '" + escapeSqlLiteral(strUserID)
                       +"' AND a.BATCHNO= " + lngBatchNo
                       + " and a.DENOMINATIONCODE= b.DENOMINATIONCODE and a.currencycode= b.currencycode and a.currencycode= '" + escapeSqlLiteral(strCurrencyCode)
                       + "' and a.TxnDate='"+strTxnDate+"'";
      rsUserDenoms = dcDataControllerEJB.getRowSet(strSQLStatement);

      //to check if records present in cashtxndenom table
      if(!rsUserDenoms.next())
        throw new Exception("No Denoms present in Cashtxndenom for batchno : "+lngBatchNo);

      // next() was used only to test for rows, so the cursor is rewound and the caller starts
      // before the first row.
      rsUserDenoms.beforeFirst();
      dcDataControllerEJB = null;

      return rsUserDenoms;

    } catch (Exception e) {
      // Rewrapping keeps only the message, so the original exception type is lost.
      throw new Exception(e.getMessage());
    } finally {
	  // The return value was already taken, so nulling the local here does not affect what the
	  // caller receives.
	  rsUserDenoms = null;
	  dcDataControllerEJB = null;
    }

  }

  /**
   * To get pan number from pancustomer master.
   * @param strBank
   * @param strCustomerID
   * @return
   */
  public DHash getPanNo(String strBank, String strCustomerID) throws Exception
  {
    DHash hshPanGirNo = new DHash();
    RowSet rsDataObject = null;
    String query ="";

    Vector vctFieldTypes = new Vector();
    Vector vctFieldValues = new Vector();
    DataCtlr dcDataControllerEJB = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    // Query 9138 takes bank and customer ID, both as strings, in that order.
    int queryId=9138;

    try
    {
      vctFieldTypes.add("String");
      vctFieldTypes.add("String");
      vctFieldValues.add(strBank);
      vctFieldValues.add(strCustomerID);
      rsDataObject = dcDataControllerEJB.getRowSet(queryId, vctFieldTypes, vctFieldValues);

      //the customer must exist in the bank
      if(!rsDataObject.next())
        throw new Exception("Customer ID : "+strCustomerID+" not present in Bank : "+strBank);

      // Rewinds and then steps back onto the first row, which was only probed above.
      rsDataObject.beforeFirst();
      rsDataObject.next();
      String panGir =  rsDataObject.getString("PanGIRno");
      // A blank number only adds a warning; the blank value is still returned. A null column value
      // throws here.
      if(panGir.trim().equals(""))
        hshPanGirNo.put("strWarning", "Pan No Not Available");

      hshPanGirNo.putString("strPanGIRno",panGir);



      return hshPanGirNo;

    }
    catch(Exception e)
    {
      throw e;
    }
    finally
    {
        rsDataObject = null;
        vctFieldTypes = null;
        vctFieldValues = null;
        dcDataControllerEJB = null;
    }
  }

  /**
   * Inserts/updates New Record in the Specified Table.
   * @param vctNull
   * @param vctFieldValues
   * @param lngTableNo
   * @param strTxnFlag
   * @return
   */
  public boolean insertUpdateAnyQuery(Vector vctNull,Vector vctFieldValues,int lngTableNo,String strTxnFlag)throws Exception{

    System.out.println("888888888888 ==>"+vctNull+"\n==>"+vctFieldValues);
    DataCtlr dcDataControllerEJB=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

    // Any flag other than "Insert", in any case, performs an update.
    if (strTxnFlag.equalsIgnoreCase("Insert")) {

        try{
          // Zero affected rows is treated as a failure.
          if(dcDataControllerEJB.addNewRecord(lngTableNo,vctNull,vctFieldValues)==0){
            throw new Exception("Records not inserted into table");
          }
        }catch(Exception e){
          throw new Exception(e.getMessage());
        } finally{
		  dcDataControllerEJB=null;
          vctNull = null;
          vctFieldValues = null;
        }

     } else {
        try{
		  if(dcDataControllerEJB.updateRecord(lngTableNo,vctNull,vctFieldValues)==0){
			throw new Exception("Records not updated into table");
		  }
        }catch(Exception e){
          throw new Exception(e.getMessage());
        }finally{
          dcDataControllerEJB=null;
		  vctNull = null;
		  vctFieldValues = null;
        }
      }

    return true;
  } //end of insertUpdateAnyQuery method

  /**
   * Adds Cash Deposit New Transaction.
   * @param hshParam
   * @param hshValues
   * @param hshPanGIR
   * @return
   */
  public DHash addCashDepositNewTransNew(DHash hshParam, DHash hshValues, DHash hshPanGIR,long btchNoVal, long trfBatchNoVal) throws Exception {

    long lngTxn = 0l;
    Date dtTxn = new Date(-1900, 0, 1);
    String strTxn="";
    String strWarning = "";
    boolean flag = false;
    BtchHdrCtlr bhcBatchHeaderEJB = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
    CalculateCtlr clCalculateControllerEJB = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
    LockHandleCtlr lhcLockHandleControllerEJB = ((LockHandleCtlrHome)EJBHomeCache.getHome("LockHandleCtlr")).create();

    String strPanGirNo  = "";
    long btchNoValCopy = 0L;
    long trfBatchNoValCopy = 0l;
    try {
      String strBank=hshParam.getString("strBank");
      String strBranch=hshParam.getString("strBranch");
      String strOtherBranch=hshParam.getString("strOtherBranch");
      String strModule=hshParam.getString("strModule");
      String strScheme=hshParam.getString("strScheme");
      String strAcctNo=hshParam.getString("strAcctNo");
      long lngAcctISN= hshParam.getLong("lngAcctISN");
      double dblTransAmt= hshParam.getDouble("dblTransAmt");
      String strBaseCurr =hshParam.getString("strBaseCurr");
      String strCurrencyCode = hshParam.getString("strCurrencyCode");
      String strUserID = hshParam.getString("strUserID");
      double dblExRate = hshParam.getDouble("dblExRate");
      double dbleQuivAmt = hshParam.getDouble("dblEquiAmount");
      double dblNotRate  = hshParam.getDouble("dblNotRate");
      Date dtCurrentDay =(Date) hshParam.get("dtCurrentDay");
      String strParticulars = hshParam.getString("strParticulars");
      String strDenomReq = hshParam.getString("strDenomReq");
      int iExptnlCntr = hshParam.getInt("intExptnlCntr");
      String strAccCurCode=hshParam.getString("strAccCurCode");
      String prefix     = hshParam.getString("strPrefix");
      strPanGirNo       = hshParam.getString("strPanGIRno");
      String strCustomerID = hshParam.getString("strCustomerId");
       String strProductType = hshParam.getString("strProductType");
       int iCntr = hshParam.getInt("intCnt");
      String strExcept = hshParam.getString("strException");
       String strRemoteTxnId = hshParam.getString("strRemoteTxnId");
        String strInUpdt =hshParam.getString("strInUpdt");
	long    lngSrlNo            = hshParam.getLong("lngSrlNo");

      long xfrSerialNo = hshParam.getLong("lngXfrSrNo");
      double  dblAccountEqui = hshParam.getDouble("dbAccountEqui");
      double  dblCrossExrate = hshParam.getDouble("dblCrossExRate");
      double  dblAcctExRate = hshParam.getDouble("dblAcctExRate");
      double  dblAcctNRate  = hshParam.getDouble("dblAcctNRate");
      double  dblTransExRate = hshParam.getDouble("dblTransExRate");
      double  dblTransNRate = hshParam.getDouble("dblTransNRate");
        double dblTtlDrAmt = hshParam.getDouble("dblTtlDrAmt");
        double dblTtlCrAmt = hshParam.getDouble("dblTtlCrAmt");
        double dblPenalChrg=0d;
        if(hshParam.containsKey("dblPenalCharges")){
             dblPenalChrg= hshParam.getDouble("dblPenalCharges"); 
        }

     // A zero batch number means the caller has none yet, so the next "C" series number is
     // allocated.
     if(btchNoVal ==0)
        btchNoVal= clCalculateControllerEJB.getNextNo("C",strBank,strBranch);
     	System.out.println("afetre    get next no............................");

      LockAttrib attrib = new LockAttrib();
      // getDate() is the day of the month, getMonth() is zero-based and getYear() counts from
      // 1900, hence the +1 and +1900. Month index 2 becomes "03" and day 5 becomes "05" after
      // padding.
      long dayvalue = dtCurrentDay.getDate();
      long   monthvalue   = dtCurrentDay.getMonth()+1;
      long    yearvalue   = dtCurrentDay.getYear()+1900;
      String monthstr     =monthvalue+"";
      String daystr = dayvalue+"";
      if(monthvalue<10)
           monthstr= "0"+monthvalue;
      if(dayvalue<10)
           daystr  ="0"+daystr;

      // Handle ID is prefix, bank, branch, batch number, then the date as yyyyMMdd. For example,
      // prefix "P", bank "01", branch "002" and batch 57 give "P0100257" followed by the eight
      // date digits.
      attrib.strHandleID = prefix+strBank+strBranch+btchNoVal+""+yearvalue+""+monthstr+""+daystr ;

       attrib.strTransactionType = "E";
       attrib.strBank            = strBank;
       attrib.strBranch          = strBranch;
       attrib.strUser            = strUserID;

       long xfrBtchVal =0;
      lhcLockHandleControllerEJB.obtainLock(attrib);
      // Set only after obtainLock returns, so the catch and finally blocks release a lock only
      // when one was actually taken.
      flag = true;
      // A new "B" series transfer batch is drawn only when the account currency differs from both
      // the base and the transaction currency and the caller passed 0. Otherwise the caller's
      // value is used, which may be 0.
      if(!strAccCurCode.equals(strBaseCurr)&&!(strCurrencyCode.equals(strAccCurCode)) && (trfBatchNoVal==0))
         {
          xfrBtchVal =   clCalculateControllerEJB.getNextNo("B",strBank,strBranch);
         }else  xfrBtchVal =   trfBatchNoVal;

      SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
      String strDate = formatter.format(dtCurrentDay);

      long lngTxnCnt = 0;
      String  strNarration = "";
      String strTxnType="CSCR";
      String strAccountType="E";
      String strVerificationFlag="N";
      if(iExptnlCntr >0)
          strVerificationFlag = "Y";
      String strUser = strUserID;
      String strStatus="S";
      String strTxnEffDate = strDate;
      String strAuth = "N";
      long lngInstNo = 0;
      double dEquivalent=dbleQuivAmt;
      double dblExRt=dblExRate;
      double dblAccountEq = dblAccountEqui;
        double dblCrossEx = dblCrossExrate;
      double dblAcctExRt = dblAcctExRate;
      double dblAccntNRate  = dblAcctNRate;
      String strException = strExcept;
      String strLinkBranch = strOtherBranch;
      String strAcctCurrCode = strAccCurCode;
      String strBaseCurrCode = strBaseCurr;
      String strStatusAuth = "S";
      String strDiaryComments = "";
	  ArrayList altTxnDetails=new ArrayList();
      long lngTxnSeqNo=lngTxn;
      long lngTrfSrNo = xfrBtchVal;
      long lngXfrSerialNo = xfrSerialNo;
      String traderef="";
      // Every entry goes in at an explicit position from 0 to 43. Adding or removing one shifts
      // every later position, so the order must be kept.
      altTxnDetails.add(0,strBank);
      altTxnDetails.add(1,strBranch);
      altTxnDetails.add(2,strModule);
      altTxnDetails.add(3,strScheme);
      altTxnDetails.add(4,strAcctNo);
      altTxnDetails.add(5,new Long(lngAcctISN));
      altTxnDetails.add(6,new Long(btchNoVal));
      altTxnDetails.add(7,new Long(lngSrlNo));
      altTxnDetails.add(8,strDate);
      altTxnDetails.add(9,strCurrencyCode);
      altTxnDetails.add(10,new Double(dblTransAmt));
      altTxnDetails.add(11,new Double(dblExRt));
      altTxnDetails.add(12,new Double(dEquivalent));
      altTxnDetails.add(13,new Long(lngTxnCnt));
      altTxnDetails.add(14,strNarration);
      altTxnDetails.add(15,strTxnType);
      altTxnDetails.add(16,strParticulars);
      altTxnDetails.add(17,strAccountType);
      altTxnDetails.add(18,strVerificationFlag);
      altTxnDetails.add(19,strUser);
      altTxnDetails.add(20,strStatus);
      altTxnDetails.add(21,strTxnEffDate);
      altTxnDetails.add(22,strAuth);
      altTxnDetails.add(23,new Long(lngInstNo));
      altTxnDetails.add(24,new Double(dblAccountEq));
      altTxnDetails.add(25,new Double(dblCrossEx));
      altTxnDetails.add(26,new Double(dblAcctExRt));
      altTxnDetails.add(27,new Double(dblAcctExRt));
      altTxnDetails.add(28,new Double(dblAccntNRate));
      altTxnDetails.add(29,strException);
      altTxnDetails.add(30,strLinkBranch);
      altTxnDetails.add(31,strRemoteTxnId);
      altTxnDetails.add(32,strDiaryComments);
      altTxnDetails.add(33,strInUpdt);
      altTxnDetails.add(34,strAcctCurrCode);
      altTxnDetails.add(35,strBaseCurrCode);
      altTxnDetails.add(36,strStatusAuth);
      altTxnDetails.add(37,traderef);
      altTxnDetails.add(38,new Long(lngTxnSeqNo));
	  altTxnDetails.add(39,new Long(lngTrfSrNo));
	  altTxnDetails.add(40,new Long(lngXfrSerialNo));
      altTxnDetails.add(41,new Double(dblTtlDrAmt));
      altTxnDetails.add(42,new Double(dblTtlCrAmt));
      altTxnDetails.add(43,new Double(dblPenalChrg));

      List alstReturn = bhcBatchHeaderEJB.performBatchHdrEntryOperations(altTxnDetails);

      // Java binds && tighter than ||, so this is (shadow flag present and branches differ) or
      // (branches equal). In effect the account master is updated when the branches match or when
      // the shadow flag key is present.
      if(hshValues.containsKey("strShadowFlag") && !strBranch.equalsIgnoreCase(strOtherBranch) || strBranch.equalsIgnoreCase(strOtherBranch))
	{
            int sqlQueryId = 7010;

            Vector vctFieldValue=new Vector();
            Vector vctFieldtype=new Vector();
            // The element at position 1 of the returned list must be a String, or this cast
            // throws.
            String strTxnType1=(String)alstReturn.get(1);
         System.out.println("cashctlrejb, strTxn : "+strTxnType1);
         System.out.println("cashctlrejb, dblTransAmt B4: "+dblTransAmt);
         System.out.println("cashctlrejb, dblAcctEqui B4: "+dblAccountEq);
         // For these transaction types the account master is updated with the account-currency
         // equivalent instead of the transaction amount.
         if(strTxnType1.equalsIgnoreCase("Complex1") || strTxnType1.equalsIgnoreCase("Complex2") || strTxnType1.equalsIgnoreCase("Complex2") || strTxnType1.equalsIgnoreCase("Complex3")){
                dblTransAmt=dblAccountEq;
             }
         System.out.println("cashctlrejb, dblTransAmt A4: "+dblTransAmt);

	vctFieldValue.addElement(String.valueOf(dblTransAmt));
	vctFieldValue.addElement(String.valueOf(lngAcctISN));

    vctFieldtype.addElement("double");
    vctFieldtype.addElement("long");
    try {
      // Product type "OT" skips the account master update entirely. A false result from the update
      // aborts the deposit.
      if (!strProductType.equalsIgnoreCase("OT") &&
           !updateDataRecord(sqlQueryId,
                vctFieldValue, vctFieldtype)) {
        throw new EJBException(
                "AccountMaster not updated for AccountNo : " + strAcctNo);

          }
    } catch (Exception e) {
      // Only the message is kept, so the caller sees a plain Exception without the original type
      // or stack.
      throw new Exception(e.getMessage());
    }

	}
 // end Account Master update
   if(strDenomReq.equalsIgnoreCase("Y")){
      // Update the Denominations
      try{
        updateUserDenomDep(hshParam, hshValues, btchNoVal);
      }catch(Exception e){
	    throw new EJBException(e.getMessage());
	}
    }

	

        // The PAN is stored only when one was supplied. A null value throws here.
        if(!strPanGirNo.equals(""))
        {
         setPanNo(strPanGirNo, strBank, strCustomerID);
        }
       DHash hshTempFinal = new DHash();
       hshTempFinal.put("alstReturn", alstReturn);
       hshTempFinal.putLong("lngBatchNo",btchNoVal);
        hshTempFinal.putLong("lngTransferBatchNo",xfrBtchVal);
        
      return hshTempFinal;

    } catch (Exception e) {
      if(flag) 
        lhcLockHandleControllerEJB.releaseLock();
      throw new EJBException(e.getMessage());
    } finally {
      // Runs on the success path too, so the lock is released before the result reaches the
      // caller.
      if(flag)
        lhcLockHandleControllerEJB.releaseLock();


       bhcBatchHeaderEJB=null;
       clCalculateControllerEJB=null;
       lhcLockHandleControllerEJB=null;
        // Assigning to parameters has no effect on the caller's values.
        btchNoVal = 0l;
         trfBatchNoVal = 0l;
    }
  }

  /** Doubles single quotes so that a value can be placed inside a quoted SQL literal. */
	/** Doubles single quotes so a value can be placed inside a quoted SQL literal. */
  private static String escapeSqlLiteral(String value) {
    // Doubling each quote keeps the value inside its literal, so it's becomes it''s. Null stays
    // null, so the concatenated SQL holds the text null between quotes.
    return value == null ? null : value.replace("'", "''");
  }

	public static Class cachedOtherClass;
	
	/**
	 * Get the Cash Payment details of a batch.
	 * 
	 * @param	dhInput				Container for different objects.
	 * @return	DHash				Token no, amount, currency, operator, batch lines and last serial no.
	 * @exception	Exception
	 */
	public DHash getCashPayModifyInfo(DHash dhInput)throws Exception
	{
//-------------------------------------------------------------------------
		//Get the input data
		String			strBank					=	dhInput.getString("strBank");	
		String			strBranch				=	dhInput.getString("strBranch");
		long			lngBatchNo				=	dhInput.getLong("lngBatchNo");
		java.sql.Date	dtCurrentDate			=	(java.sql.Date)dhInput.getDate("dtCurrentDate"); 
		String			strBaseCurrency			=	dhInput.getString("strBaseCurrency");
		String			strTypeOfTrans			=	dhInput.getString("strTypeOfTrans");
		
		//Create the objects
		DataCtlr 		dataCtlr			= null;	
		ValidatorCtlrHome ValidatorCtlrHome;	
		ValidatorCtlr validatorCtlr = null;	
		
		String			strSQL						= null;	
		RowSet			rsttlTxnAmt					= null;
		RowSet			rsSelBatchDet				= null;
		
		Vector			vecFinDateParmsDataTypes	= null;
		Vector			vecFinDateParmsValues		= null;		
		
		DHash dhReturn = null;
		long lngTokenNo=0;
		double dblTxnAmt=0.00;
		long lngSrlNo=0;
		String strCurrencyCode="";
		String strOperatorid = "";
		try
		{
			//Get the instance of DataCtlr
			dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();			
			
			//Get the instance of ValidatorCtlr
			ValidatorCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
			validatorCtlr = ValidatorCtlrHome.create();			
			
		
			java.text.SimpleDateFormat dtSimpleDateFormatStartDate = new java.text.SimpleDateFormat("dd-MMM-yyyy");
			String strSystemDate = dtSimpleDateFormatStartDate.format(dtCurrentDate);
			
			//Form the SQL
			strSQL = "Select TOKENNO, TXNAMOUNT " +
			",OPERATORID from CashTxnBatchHdr " +
			"where Bank = '" + strBank + "'" +
			" AND Branch =  '" + strBranch + "'" +
			" AND  batchno= " + lngBatchNo +
			" and txndate='"+strSystemDate+"'";
			
			vecFinDateParmsDataTypes	= new Vector();
			vecFinDateParmsValues		= new Vector();
			
			// Populate the values in datatypes lists  
			vecFinDateParmsDataTypes.add("String");
			vecFinDateParmsDataTypes.add("String");
			vecFinDateParmsDataTypes.add("long");
			vecFinDateParmsDataTypes.add("Date");
				
			vecFinDateParmsValues.add(strBank);
			vecFinDateParmsValues.add(strBranch);
			vecFinDateParmsValues.add(new Long(lngBatchNo));
			vecFinDateParmsValues.add(dtCurrentDate);
				
			
			rsttlTxnAmt = dataCtlr.getRowSet(10129,vecFinDateParmsDataTypes,vecFinDateParmsValues);
			
			int	intNumRows	= 0;
			if(!rsttlTxnAmt.next())
			{
				throw new Exception("Please Enter Valid Batch No.");						
			}
			else
			{
				intNumRows = 1;
			}
			
			rsttlTxnAmt.beforeFirst();
//-----------------------------------------------------------------------------------------
			//if no records present
			if(intNumRows == 0)
			{
				//values stay as initialised at top
			}
			else
			{			
				rsttlTxnAmt.beforeFirst();
				rsttlTxnAmt.next();
				lngTokenNo = rsttlTxnAmt.getLong("TokenNo");
				dblTxnAmt = rsttlTxnAmt.getDouble("TXNAMOUNT");				
				strOperatorid = rsttlTxnAmt.getString("OPERATORID");
				strSQL = "Select BRANCH, REMOTEBRANCH, REMOTETXNID, MODULE, SCHEME, ACCOUNTNO, TXNAMOUNT, LCYEQUIVALENT, PARTICULARS, " +
							"CURRENCYCODE, SERIALNO, EXCEPTIONCODE, TXNTYPE, TXNINDICATOR, TXNSTATUS, EXCHANGERATE, CHEQUENO, CHEQUEDATE,OPERATORID,SERIES " +
							"from CashTxnBatchLine where Bank = '" + strBank + "'" +
							" AND Branch =  '" + strBranch + "'"+
							" and batchno=" + lngBatchNo + 
							" and TXNDATE='"+strSystemDate+"'" +
							" order by SerialNo";
//-----------------------------------------------------------------------------------------
							vecFinDateParmsDataTypes	= new Vector();
							vecFinDateParmsValues		= new Vector();
							
							// Populate the values in datatypes lists  
							vecFinDateParmsDataTypes.add("String");
							vecFinDateParmsDataTypes.add("String");
							vecFinDateParmsDataTypes.add("long");
							vecFinDateParmsDataTypes.add("Date");
								
							vecFinDateParmsValues.add(strBank);
							vecFinDateParmsValues.add(strBranch);
							vecFinDateParmsValues.add(new Long(lngBatchNo));
							vecFinDateParmsValues.add(dtCurrentDate);
			
					
			rsSelBatchDet = dataCtlr.getRowSet(10130,vecFinDateParmsDataTypes,vecFinDateParmsValues);
	
					int	intNoRows	= 0;
					if(!rsSelBatchDet.next())
					{
						throw new Exception("No Such Batch Exists!");						
					}
					else
					{
						intNoRows = 1;
					}
					rsSelBatchDet.beforeFirst();
					
					// Check Cash Modification Batch whether Successful or Not.
					validatorCtlr.valCashPayModStatus(rsSelBatchDet, strTypeOfTrans);
					rsSelBatchDet.beforeFirst();

					// Only base currency lines are allowed unless it is a cash remittance.
					while(rsSelBatchDet.next())
					{
						strCurrencyCode = rsSelBatchDet.getString("CurrencyCode");						
						if(! ( strCurrencyCode.equalsIgnoreCase(strBaseCurrency) ) && !strTypeOfTrans.equalsIgnoreCase("cashremittance"))
						{
							if(strTypeOfTrans.equalsIgnoreCase("dep"))
									throw new Exception("Please Use MultiCurrency Cash Deposit Modification");
							else
									throw new Exception("Please Use MultiCurrency Cash Payment Modification");
						}

 				 	lngSrlNo  = rsSelBatchDet.getLong("SERIALNO");												
				  	}
				 	rsSelBatchDet.beforeFirst();
			} 
			dhReturn =new DHash();	
			dhReturn.putLong("lngTokenNo", lngTokenNo);
			dhReturn.putDouble("dblTxnAmt", dblTxnAmt);
			dhReturn.putString("strCurrencyCode", strCurrencyCode);
			dhReturn.putString("strOperatorid",strOperatorid);
			dhReturn.put("rsSelBatchDet", rsSelBatchDet);
			dhReturn.putLong("lngSrlNo", lngSrlNo);
			return  dhReturn;
   	}//try closed
   	catch(Exception e)
   	{
    	throw e;
   	}//end of catch(Exception e)
  
	finally
	{
	  dataCtlr = null;	
	  strBank = null;	
	  strBranch = null;
	  dtCurrentDate = null;	
	  lngBatchNo = 0;
	  strSQL = null;	
	  strBaseCurrency =null;
	  strTypeOfTrans =null;
	  dhReturn = null;
	  rsttlTxnAmt = null;
	  rsSelBatchDet = null;
	  strCurrencyCode =null;
	  strOperatorid=null;
	  lngSrlNo=0;	
	}
	}	
	
	/**
	 * Get the memo details of a particular account
	 * @param lngAccountIsn long
	 * @return Hashtable, or null when the account has no memo
	 * @throws Exception
	 */
	public Hashtable getMemoInfo(long lngAccountIsn)throws Exception
	{		
		Hashtable htMemoData = null;
		String strModule = "";
		String strScheme = "";
		String strAccountNo = "";
		String strMemo = "";
		RowSet rsResult = null;
		String strQuery = null;
		DataCtlr dataCtlr = null;
		ValidatorCtlr validatorCtlr = null;
//------------------------------------------------------------
		//Get the instances of required EJBs
		dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		
		try
		{
//------------------------------------------------------------
		strQuery = "select module, scheme, accountno, memo from accountmemo where accountisn="+lngAccountIsn+"";						
								
		rsResult = dataCtlr.getRowSet(strQuery);
		try
		{
			validatorCtlr.valCheckRowSet(rsResult);			
		}
		catch(Exception exception)
		{
			return htMemoData;
		}
		

		rsResult.next();
		strModule = rsResult.getString(1);
		strScheme = rsResult.getString(2);
		strAccountNo = rsResult.getString(3);
		strMemo = rsResult.getString(4);
		
		//Fill in Hastable
		htMemoData = new Hashtable();
		htMemoData.put("strModule", strModule);
		htMemoData.put("strScheme", strScheme);
		htMemoData.put("strAccountNo", strAccountNo);
		htMemoData.put("strMemo", strMemo);
			
	}//try closed
	catch(Exception exception)
	{
		String strErrMsg = exception.getMessage();
		throw new Exception(strErrMsg);
	}//catch closed
	finally
	{
		//Release the memory occupied by the variables
		dataCtlr			= null;
		validatorCtlr		= null;		
		strModule			= null;
		strScheme			= null;
		strAccountNo		= null;
		strMemo				= null;
		rsResult			= null;
		strQuery			= null;			
	}//finally closed	
//------------------------------------------------------------
		//return the Hastable
		return htMemoData;
	}
	
	public DHash addMultiCashModifyTxns(DHash dhTxnDetails,DHash dhTxnRecord, DHash dhCheckInfo,DHash dhGenData )throws Exception
	{
		
/* For logging purpose*/		logStartTime("Old cash deposi modify");
//------------------------------------------------------------------------------------------------------------	
		// Initialize variables
		long			lngBatchNo					 =	0;
		MainCtlr			mainCtlr			     =	null;
		MainCtlrHome		mainCtlrHome		     =	null;

		try
		{
			//Get the instance of MainCtlr
			mainCtlrHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
			mainCtlr = mainCtlrHome.create();

			//Get the Input Data from different objects
			lngBatchNo = dhGenData.getLong("lngBatchNo");
			long			lngTokenNo					 =	0;
			String			strDenomReq					 =	dhGenData.getString("strDenomReq");
			String			strBank						 =	dhGenData.getString("strBank");
			String			strBranch					 =	dhGenData.getString("strBranch");
			java.sql.Date			dtCurrentDate				 =	(java.sql.Date)dhGenData.get("dtCurrentDay"); 
			String			strUserID					 =	dhGenData.getString("strUserID");
			lngBatchNo					 =	dhGenData.getLong("lngBatchNo");
			String			strCurrencyCode				 =	dhGenData.getString("strCurrencyCode");
			String			strRefund					 =	dhGenData.getString("strRefund");
			Hashtable		htblDenomCodes				 = 	(Hashtable)dhCheckInfo.get("htblDenomCodesDen");
			String strAction = "";
			dhGenData.put("strAction",strAction);
			
			ArrayList	alstGLRec = null;

			System.out.println(" htblDenomCodesDen in cashctlr >>>>>>>>>>>>>>>>>>>>"+htblDenomCodes);
				
//-----------------------------------------------------------------------------------------------------------------------------
			
			for(int i=0;i<dhTxnRecord.size();i++)
			{
				String strRefNo = "dhDep" + i;
   				DHash dhTxnRec =(DHash)dhTxnDetails.get(strRefNo);
	   			DHash dhDenoms =(DHash)dhTxnRecord.get(strRefNo);
	   			alstGLRec = (ArrayList)dhTxnRecord.remove("alstGLParams"+i);
				   if(alstGLRec==null)
				   {
					   System.out.println("alstGLParams is null");
					   alstGLRec = new ArrayList();
				   }
				long lngRefNo = dhDenoms.getLong("lngSrlNo");
				
			//---------------------------------------------------------------------------------------------------------
			
				dhGenData.putString("strDenomReq","N");
				modifiyCashDepTrans(dhTxnRec,dhDenoms,dhGenData,dhCheckInfo);


			//---------------------------------------------------------------------------------------------------------
				DHash dhGLRec = new DHash();
				 
				dhGLRec.putString("TxnType","C");			
				dhGLRec.putLong("BatchNo",lngBatchNo);
				dhGLRec.putLong("IwTxnNo",lngRefNo);
				dhGLRec.putString("Status","E");	
				dhGLRec.putString("action","M");			
				dhGLRec.putString("Bank",strBank);
				dhGLRec.putString("Branch",strBranch);
				
				mainCtlr.insertGLRec(alstGLRec,dhGLRec);
			}//for closed
		}//try closed
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}//catch closed
/* For logging purpose*/		logEndTime("Old cash deposi modify");
//------------------------------------------------------------------------------------------------------------			
		return null;
	}//addMultiCashModifyTxns method closed
	
	public DHash addMultiCashDepositTxns(DHash dhTxnDetails,DHash dhTxnRecord, DHash dhCheckInfo,DHash dhGenData )throws Exception
	{
/* For logging purpose*/	logStartTime("addMultiCashDepositTxns");

//------------------------------------------------------------
//		Object initialization
			
			long			lngBatchNo			= 0; 
			long			lngTransferBatchNo			 =	0;
			String			strRemoteTxnID		= "";  
			Hashtable		htblDenomCodes		= null;  
			
			String			strSeq				= "";   
			String			strAddtnToBatch		= "N";   
			String			strTxnNature		= "CS";  
			String			strParticulars		= "BY IBR CASH DEPOSIT";   
			String			strStatus			= "E";  
			String			strOfficerID		= "";   
			String			strAction			= "";  
			String			strMainInUpdt		= "I";  
			long			lngSrlNo			= 0; 
			long			lngXfrSrNo			= 0; 
			double			dblTtlDrAmt			= 0; 
			double			dblTtlCrAmt			= 0; 
			String			strProductType		= ""; 
			CalculateCtlr			calculateCtlr		=	null;
			CalculateCtlrHome		calculateCtlrHome	=	null;
			MainCtlr			mainCtlr		=	null;
			MainCtlrHome		mainCtlrHome	=	null;
			DHash dhReturn;

			//Get the instance of CalculateCtlr
			calculateCtlrHome = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
			calculateCtlr = calculateCtlrHome.create();
			//Get the instance of MainCtlr
			mainCtlrHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
			mainCtlr = mainCtlrHome.create();
			
//------------------------------------------------------------	
		try
		{
//------------------------------------------------------------	
		//Get the instances of EJBs
			DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
//------------------------------------------------------------						

			boolean blnLastVoucherEntry = dhCheckInfo.getBoolean("blnIfLastEntry");

// Tells whether the call comes from the Cash Deposit Modify screen or the Teller screen
			String strCashmodfctn = "N";
			try
			{
			   strCashmodfctn = dhCheckInfo.getString("strCashmodfctn");
			}
			catch(Exception exp)
			{
			// Keep the default when the flag is absent
			}
			
//------------------------------------------------------------
			 int intDhDep = dhTxnDetails.size();			
			String strMultiBranch = dhGenData.getString("strMultiBranch");
			String strBank = dhGenData.getString("strBank");
			String strBranch = dhGenData.getString("strBranch");
			
			String strOtherBranch = dhGenData.getString("strOtherBranch");
			java.sql.Date dtCurrentDay = (java.sql.Date)dhGenData.get("dtCurrentDay");
			String strUserId = dhGenData.getString("strUserID");
			lngBatchNo	=	dhGenData.getLong("lngBatchNo");
			lngTransferBatchNo = dhGenData.getLong("lngTransferBatchNo");
	
			String strDenomReq	=dhGenData.getString("strDenomReq");
			String strCurrencyCode	=dhGenData.getString("strCurrencyCode");
			String strCshMdlimplmntd	=dhGenData.getString("strCshMdlimplmntd");
			double dblTotalTxAmt	=dhGenData.getDouble("dblTransAmt");
	
			if(dhGenData.getString("strAddtnToBatch") == null)
			{
				
			}	
			else
			{
				strAddtnToBatch = dhGenData.getString("strAddtnToBatch");
			}	
		// Main Batch Updation
		
			if(lngBatchNo > 0)
			{
				strAction = "";
				dhGenData.put("strAction",strAction);
				if(strDenomReq.equalsIgnoreCase("y") && strCashmodfctn.equals("Y"))
				{
					// Used in Cash Deposit Modify Screen
					htblDenomCodes = reverseUserDenoms(dhGenData,lngBatchNo,strAction);
				}	
				
			}//if(lngBatchNo > 0) closed
			
			if(strMultiBranch.equalsIgnoreCase("Y"))
			{
				strSeq = "O";
				long lngRemoteTxnId = calculateCtlr.getNextNo(strSeq,strBank,strOtherBranch);
				strRemoteTxnID = strOtherBranch + lngRemoteTxnId;
			}
			
		// Inter branch data for the remote cash log
			DHash dhRemoteData = new DHash();
			dhRemoteData.putString("strBank",strBank);
			dhRemoteData.putString("strBranch",strBranch);
			dhRemoteData.putString("strRemoteBranch",strOtherBranch);
			dhRemoteData.putString("strRemoteTxnId",strRemoteTxnID);
			dhRemoteData.putString("strTxnnature",strTxnNature);
			dhRemoteData.putString("strParticulars",strParticulars);
			dhRemoteData.putString("strStatus",strStatus);
			dhRemoteData.putString("strOfficerID",strOfficerID);
			dhRemoteData.put("dtCurrentDate",dtCurrentDay);
			dhRemoteData.putString("strUserID",strUserId);
//------------------------------------------------------------		
			int intCnt = 0;
		for(int i=0; i<dhTxnDetails.size();i++)
			{
				DHash dhTxnRec	=	null;
				DHash dhReturn1	=	null;
				List alstReturn = null;
				try
				{
					
				
				dhTxnRec = (DHash)dhTxnDetails.get("dhDep" + i);
				ArrayList alstGLRec = (ArrayList)dhTxnDetails.remove("alstGLParams"+i);
				long temp_lngSerialNo=dhTxnRec.getLong("lngCashBtchSrlNumber");
				if(temp_lngSerialNo>0)			
					lngSrlNo =  temp_lngSerialNo;		
				
				intCnt = i; // Index of the entry being processed
				
				dhTxnRec.putInt("intCnt",intCnt);	// Inserting count in Dhash
				
				dhTxnRec.putString("strRemoteTxnId",strRemoteTxnID);
				dhTxnRec.putString("strInUpdt",strMainInUpdt);
				dhTxnRec.putLong("lngSrlNo",lngSrlNo);
				dhTxnRec.putLong("lngXfrSrNo",lngXfrSrNo);
				dhTxnRec.putDouble("dblTtlDrAmt",dblTtlDrAmt);
				dhTxnRec.putDouble("dblTtlCrAmt",dblTtlCrAmt);
				if(!blnLastVoucherEntry)
				{
					dhTxnRec.putString("strDenomReq","N");

				}	
			
			if(intDhDep == 1)
			{				
				if(strAddtnToBatch.equalsIgnoreCase("Y"))
				{
					dhTxnRec.putString("strDenomReq", "N");
				}
				if(strCshMdlimplmntd.equalsIgnoreCase("N"))
				{
					dhTxnRec.putString("strDenomReq", "N");
				}
				dhReturn1 = addCashDepositNewTransNew(dhTxnRec,dhTxnRecord,dhCheckInfo,lngBatchNo,lngTransferBatchNo);	
			}
			else
			{
				dhTxnRec.putString("strDenomReq", "N");	
				if(dhTxnRecord.containsKey("strShadowFlag"))
	   			{
	   				dhTxnRecord.putString("strShadowFlag", dhTxnRecord.getString("strShadowFlag"));					
	   			}
				dhReturn1 = addCashDepositNewTransNew(dhTxnRec,dhTxnRecord,dhCheckInfo,lngBatchNo,lngTransferBatchNo);	
			}
			strProductType = dhTxnRec.getString("strProductType");
			lngBatchNo = dhReturn1.getLong("lngBatchNo");
			lngTransferBatchNo = dhReturn1.getLong("lngTransferBatchNo");
			alstReturn = (List)dhReturn1.get("alstReturn");
			 strMainInUpdt  = (String)alstReturn.get(0);
			 String strRemoteInUpdt = (String)alstReturn.get(1);
			 long lngIvTxnNo = (Long)alstReturn.get(2);
				if(strProductType.equalsIgnoreCase("OT"))
				{	
					
					DHash dhGLRec = new DHash();

					dhGLRec.putString("TxnType","C");
					dhGLRec.putLong("BatchNo",lngBatchNo);
					dhGLRec.putLong("IwTxnNo",lngIvTxnNo);
					dhGLRec.putString("Status","E");	
					dhGLRec.putString("action","I");
					dhGLRec.putString("Bank",strBank);
					dhGLRec.putString("Branch",strBranch);

					mainCtlr.insertGLRec(alstGLRec,dhGLRec);
				}
				
				
				
				lngSrlNo =  (Long)alstReturn.get(2) + 1 ;
				lngXfrSrNo =  (Long)alstReturn.get(3) + 1 ;
				dblTtlDrAmt +=  (Double)alstReturn.get(4) ;
				dblTtlCrAmt +=  (Double)alstReturn.get(5) ;
				
				
				dhRemoteData.putLong("lngBatchNo",lngBatchNo);	
				String flag="n";
				System.out.println("44444444444444444444444");
				logRemoteCashTxn(strMultiBranch,dhRemoteData,intCnt,flag);
			
			}//end of try
			catch(Exception e)
			{
				throw new Exception(e.getMessage());
			}
			
				
			} // for closed 
			
			// Update User Denominations
			
			if(blnLastVoucherEntry)
			{
// Reverses the teller denominations on every deposit modification

				if(strAddtnToBatch.equalsIgnoreCase("Y"))	
				{
					if(strDenomReq.equalsIgnoreCase("y") && strCshMdlimplmntd.equalsIgnoreCase("y"))
					{
						updateUserDenomDep(dhGenData,dhTxnRecord,lngBatchNo); // Used in Cash Deposit Modify Screen
					}
				}
				else if(intDhDep > 1)
				{
					if(strDenomReq.equalsIgnoreCase("y") && strCshMdlimplmntd.equalsIgnoreCase("y"))
					{
						updateUserDenomDep(dhGenData,dhTxnRecord,lngBatchNo); // Used in Cash Deposit Modify Screen
					}
				}
				
				System.out.println("hekdin dblTotalTxnAmt : "+ dblTotalTxAmt);
				updateUserTotalDenom(strUserId,strCurrencyCode,dblTotalTxAmt,"cashDeposit");
			}	

			dhReturn = new DHash();
			dhReturn.putLong("lngBatchNo",lngBatchNo);
			dhReturn.putLong("lngTransferBatchNo",lngTransferBatchNo);
			try
			{
				if(strProductType.equalsIgnoreCase("TD"))
				{
					mainCtlr.updateTDPayment(strBank,strBranch,lngBatchNo,lngSrlNo - 1,"CASH");
				}
			}
			catch(Exception e)
			{
				throw new Exception("Failed To Update Record In TDPAYMENTDETAILS");
			}
 				
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			//Release the memory
			dhTxnRecord = null;
			dhCheckInfo = null;
			dhGenData = null;
			htblDenomCodes = null;
			strRemoteTxnID = null;
			strSeq = null;
			strAddtnToBatch = null;
			strTxnNature = null;
			strParticulars = null;
			strStatus = null;
			strOfficerID = null;
			strAction = null;
			strMainInUpdt = null;
			calculateCtlr = null;
			calculateCtlrHome = null;
		
			mainCtlr = null;
			mainCtlrHome = null;

			lngBatchNo = 0;
			strRemoteTxnID = "";
		}
/* For logging purpose*/	logEndTime("addMultiCashDepositTxns");
//------------------------------------------------------------
		return dhReturn;
	}//addMultiCashDepositTxns method closed
    //CashCtlrEJB closed

	
	/** Updates the user denominations; only acts when chk carries the denomination data. **/
	
	public boolean updateUserDenomDep(DHash dh,DHash chk,long BatchNo)throws Exception
	{
		boolean blnUpdatUD=true;
		
		try
		{
			System.out.println("chek hello denom updtns!!!");
			
			String strBank				= dh.getString("strBank");
			String strBranch            = dh.getString("strBranch");
			double dblTransAmt          = dh.getDouble("dblTransAmt");
			String strCurrencyCode      = dh.getString("strCurrencyCode");
			String strUserID            = dh.getString("strUserID");
			java.sql.Date dtCurrentDay  = (Date)dh.get("dtCurrentDay");
			
			if(chk!=null&&!chk.isEmpty()&&chk.size()>1){
				 ArrayList alstCurrwiseDenomRef=(ArrayList)chk.get("alstCurrwiseDenomRef");
				 ArrayList alstUserwiseDenomRef=(ArrayList)chk.get("alstUserwiseDenomRef");
				 ArrayList alstCurrwiseDenomDen=(ArrayList)chk.get("alstCurrwiseDenomDen");
				 
				 Hashtable htblDenomNosRef=null;
				 
				 Hashtable htblDenomNosDen=null;
				 Hashtable htblDenomCodesDen=null;
				 Hashtable htblDenomValuesDen=null;
				 Hashtable htblDenomCodesRef=null;
				 Hashtable htblDenomValuesRef=null;
				 Hashtable htblDenomQtyRef=null;
				 double dblTtlRefundAmt=0;
				 double dblTtlDenomAmt=0;
				 
				 ArrayList alCurrwiseDenomDen=new ArrayList();
				 ArrayList alCurrwiseDenomRef=new ArrayList();
				 ArrayList alUserwiseDenomRef=new ArrayList();
				
				dblTtlRefundAmt=chk.getDouble("dblTtlRefundAmt");
				dblTtlDenomAmt=chk.getDouble("dblTtlDenomAmt");
			
				alCurrwiseDenomRef=alstCurrwiseDenomRef;
				alUserwiseDenomRef=alstUserwiseDenomRef;
				alCurrwiseDenomDen=alstCurrwiseDenomDen;
				htblDenomNosRef=(Hashtable)chk.get("htblDenomNosRef");
				htblDenomNosDen=(Hashtable)chk.get("htblDenomNosDen");
				htblDenomCodesDen=(Hashtable)chk.get("htblDenomCodesDen");
				htblDenomValuesDen=(Hashtable)chk.get("htblDenomValuesDen");
			
			if(alCurrwiseDenomRef!=null){
				htblDenomCodesRef=(Hashtable)alCurrwiseDenomRef.get(0);
				Hashtable htblRefItem1=(Hashtable)alCurrwiseDenomRef.get(1);
				htblDenomValuesRef=(Hashtable)alCurrwiseDenomRef.get(2);
				Hashtable htblRefItem3=(Hashtable)alCurrwiseDenomRef.get(3);
			}
			
			if(alUserwiseDenomRef!=null){
				htblDenomQtyRef=(Hashtable)alUserwiseDenomRef.get(1);
				
			}
			
			
			double dblRefundAmt=0.0;
			double dblTtlAmt=0.0;
			String strDenomCodeRef;
			String strDenomCodeDen;
			double dblRefundValue=0.0;
			int intRefundNo=0;
			int intDenomQty=0;
			int intDenomNo=0;
			double dblDenomValue=0;
			
			for(int i=1;i<=htblDenomCodesDen.size();i++){
				System.out.println(" CashCtlrEJB - cash, for alCurrwiseDenomRef.size() loop i= "+i);
				if(htblDenomValuesRef!=null){
				dblRefundValue=((Double)htblDenomValuesRef.get("DenomValue"+i)).doubleValue();
				 System.out.println("dblRefundValue -    "+dblRefundValue);
				}
				
				if(htblDenomNosRef!=null){
				intRefundNo=((Integer)htblDenomNosRef.get("DenomNo"+i)).intValue();
				System.out.println("intRefundNo -   "+intRefundNo);	
				}		
				
				if(htblDenomCodesRef!=null){
				strDenomCodeRef=(String)htblDenomCodesRef.get("DenomCode"+i);
				System.out.println("strDenomCodeRef -   "+strDenomCodeRef);
				
				}
				if(htblDenomQtyRef!=null){
				intDenomQty=((Integer)htblDenomQtyRef.get("DenomQty"+i)).intValue();
				System.out.println("intDenomQty -   "+intDenomQty);
				
				}
				
				
									

				dblRefundAmt=dblRefundValue*intRefundNo;
		        System.out.println("dblRefundAmt    -   "+dblRefundAmt);
				dblDenomValue=((Double)htblDenomValuesDen.get("DenomValue"+i)).doubleValue();
				intDenomNo=((Integer)htblDenomNosDen.get("DenomNo"+i)).intValue();
				dblTtlAmt=dblDenomValue*intDenomNo;
				strDenomCodeDen=(String)htblDenomCodesDen.get("DenomCode"+i);
						
				if(intDenomNo>0||intRefundNo>0)
				{	
						boolean blnUpdated=updateUserDenomQty(intDenomNo,intRefundNo,dblTtlAmt,dblRefundAmt,strUserID,strCurrencyCode,strDenomCodeDen);
						System.out.println("CashCtlrEJB, updateUserDenom, blnUpdatUD : "+blnUpdated);
				
				}
			}//for
			
			
			String strCashDenomCode="A";
			boolean deletedden=deleteDenom(strBank, strBranch, dtCurrentDay, BatchNo, strCurrencyCode,htblDenomCodesDen, htblDenomNosDen, strCashDenomCode);
			boolean blnAddCashDen=addNewCashTxnDenom(strUserID, strBank, strBranch, dtCurrentDay, BatchNo, strCurrencyCode,htblDenomCodesDen, htblDenomNosDen, strCashDenomCode);
			
			String paymentCashDenomCode="P";
			
			System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!dblTransAmt="+dblTransAmt);
			System.out.println("dblTtlDenomAmt="+dblTtlDenomAmt);
			System.out.println("dblTtlRefundAmt!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!="+dblTtlRefundAmt);
			System.out.println("htblDenomCodesRef"+htblDenomCodesRef+"\n htblDenomNosRef  "+htblDenomNosRef );
			
			boolean deletedpayden = deleteDenom(strBank, strBranch, dtCurrentDay, BatchNo, strCurrencyCode,htblDenomCodesDen, htblDenomNosDen, paymentCashDenomCode);
			
			
			
			if(dblTtlDenomAmt!=0&&dblTtlRefundAmt>0){
				blnAddCashDen=addNewCashTxnDenom(strUserID, strBank, strBranch, dtCurrentDay, BatchNo, strCurrencyCode,htblDenomCodesRef, htblDenomNosRef, paymentCashDenomCode);
			}
			
			}
			
			return blnUpdatUD;
		} 
		catch (Exception e) {
			
			throw new javax.ejb.EJBException(e.getMessage());
		}
		
	}//updateUserDenomdep
	
	/** 
	 * This is use to reverses denoms.
	 */

		public Hashtable reverseUserDenoms(DHash dh,long lngBatchNo,String strPage) throws Exception
		{
			DataCtlrHome datHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			DataCtlr datCtlr = datHome.create();
			try
			{
				Hashtable hashFinal=null;
				
				String strBank               = dh.getString("strBank");
				String strBranch             = dh.getString("strBranch");
				java.sql.Date dtCurrentDay   = (Date)dh.get("dtCurrentDay");
				String strCurrencyCode       = dh.getString("strCurrencyCode");
				String strUserID             =dh.getString("strUserID");
				String  strAction            = dh.getString("strAction");
				
	
				SimpleDateFormat formatter  = new  SimpleDateFormat ("dd-MMM-yyyy");
				formatter.format(dtCurrentDay);
	
					int intProdId =9119;
					Vector vecInVar=new Vector();// this is use for set the parameters
					vecInVar.addElement("String");
					vecInVar.addElement("String");
					vecInVar.addElement("Date");
					vecInVar.addElement("String");
					vecInVar.addElement("String");//Action
					vecInVar.addElement("long");//BatchNo
					vecInVar.addElement("String");//CurrencyCode
					
					Vector vecValues = new Vector();//this is use for  set values into store prod
					vecValues.addElement(strBank);
					vecValues.addElement(strBranch);
					vecValues.addElement(dtCurrentDay);
					vecValues.addElement(strAction);
					vecValues.addElement(strUserID);
					vecValues.addElement(new Long(lngBatchNo));
					vecValues.addElement(strCurrencyCode);
					
					hashFinal=datCtlr.callProcedure(intProdId , vecInVar , vecValues );
					
					QueryByExample qbe=new QueryByExample();
					CashTxnDenom  ctd=(CashTxnDenom)qbe.makeExamplePO(cashTxnDenomClass==null? cashTxnDenomClass= loadClass("dm.persist.trans.CashTxnDenom"):cashTxnDenomClass);
					ctd.setBank(strBank);
					ctd.setBranch(strBranch);
					ctd.setCashierId(strUserID);
					ctd.setBatchNo(lngBatchNo);
					ctd.setCurrencyCode(strCurrencyCode);
					ctd.setTransactionDate(dtCurrentDay);
					
					try
					{
						getDataMgr().deletePO(qbe);
					}
					catch(SQLException e)
					{
						throw new DMEjbException(e);
					}
				finally
				{
					qbe=null;
				}

					return hashFinal;
					 
			}
		catch(Exception e)
			{
				
				throw new javax.ejb.EJBException(e.getMessage());
			}
		finally
			{
				datHome=null;
				datCtlr=null;
			}
	}
		
		 
		public void modifiyCashPaymentTrans(DHash dhOld,DHash dhNew,DHash dhCash,ArrayList glRecs) throws Exception{
			DataCtlrHome dataCtlrHome          = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr") ;            
			DataCtlr dataCtlr                  = dataCtlrHome.create();
			MainCtlrHome mainCtlrHome          = (MainCtlrHome) EJBHomeCache.getHome("MainCtlr"); 
	        MainCtlr mainCtlr                  = mainCtlrHome.create();
	        
			try{
				String strModuleOld              = dhOld.getString("strModuleOld");
				String strSchemeOld             = dhOld.getString("strSchemeOld");
				String strAccountNoOld           = dhOld.getString("strAccountNoOld");
				double dblTxnAmtOld              = dhOld.getDouble("dblTxnAmtOld"); 
				double dblLCYequivalentOld       = dhOld.getDouble("dblLCYequivalentOld");
				long lngAccountISNOld           = dhOld.getLong("lngAccountISNOld");                 	
				long lngChqNoOld                = dhOld.getLong("lngChqNoOld");
				String strCheqSeriesOld          = dhOld.getString("strCheqSeriesOld");
				System.out.println("77****strCheqSeriesOld*****77"+strCheqSeriesOld);
				
				String strModuleNew              = dhNew.getString("strModuleNew");
				String strSchemeNew             = dhNew.getString("strSchemeNew");
				String strAccountNoNew           = dhNew.getString("strAccountNoNew");
				double dblTxnAmtNew              = dhNew.getDouble("dblTxnAmtNew");
				double dblLCYequivalentNew       = dhNew.getDouble("dblLCYequivalentNew");
				long lngAccountISNNew           = dhNew.getLong("lngAccountISNNew"); 
				long lngChqNoNew                = dhNew.getLong("lngChqNoNew");
				java.util.Date dtChequeDate         = dhNew.getDate("dtChequeDate");
				SimpleDateFormat formatter          = new  SimpleDateFormat ("dd-MMM-yyyy");
				String chequeDate                   = formatter.format(dtChequeDate);
				String strExceptions                = dhNew.getString("strException"); 
				System.out.println(" 8470 strExceptions : "+strExceptions);
			
				String strCheqSeriesNew             = dhNew.getString("strCheqSeriesNew");
				System.out.println("88****strCheqSeriesNew*****88"+strCheqSeriesNew);
				
				String strExcptnalTxn = "";
				if(!strExceptions.trim().equals("")){
					strExcptnalTxn = "Y";
				}
				
				String strBank                = dhCash.getString("strBank");
				String strBranch              = dhCash.getString("strBranch");
				long lngBatch                 = dhCash.getLong("lngBatchNo");
				long lngSerialNo              = dhCash.getLong("lngSerialNo");
				String strParticulars         = dhCash.getString("strParticulars");
				String strEnteredBranch       = dhCash.getString("strEnteredBranch");
				int intModflag=0;
				if(!strEnteredBranch.equals(strBranch))
					intModflag=1;
				int retUpdateCt=0;
				
				boolean ifPayment=false;
				try{
					ifPayment = dhCash.getBoolean("blnIfPayment");
					
				}catch(Exception e){
					ifPayment = false;
				}
				// If Module Scheme AccountNo or txamount is changed then 
				if((!strModuleOld.equalsIgnoreCase(strModuleNew) || !strSchemeOld.equalsIgnoreCase(strSchemeNew) || !strAccountNoOld.equalsIgnoreCase(strAccountNoNew) ||  dblTxnAmtOld != dblTxnAmtNew )  &&   intModflag!=0 ){

					Hashtable result = new Hashtable();
	
					//update the module which has been changed to shadowbal          
	
					 result                   = mainCtlr.getModuleInfo(strModuleOld, strBank);
					String  strProdType             = (String)result.get("ProductType");

					if(!strProdType.equals("OT")){
						String strSql =  "Update AccountMaster set  ShadowBalDebit=nvl(ShadowBalDebit, 0)-" + dblTxnAmtOld + " where  AccountISN=" + lngAccountISNOld;
						retUpdateCt                 = 0;
						retUpdateCt                 = dataCtlr.updateRecord(strSql);
	
						if(retUpdateCt == 0) throw new javax.ejb.EJBException("Could not update the ShadowBalDebit. " );

					}
					 result  = mainCtlr.getModuleInfo(strModuleNew, strBank);
					strProdType                 = (String)result.get("ProductType");
					if(!strProdType.equals("OT")){
						String strSql =  "Update AccountMaster set  ShadowBalDebit=nvl(ShadowBalDebit, 0)+" + dblTxnAmtNew + " where  AccountISN=" + lngAccountISNNew;
						retUpdateCt                 = 0;
						retUpdateCt                 = dataCtlr.updateRecord(strSql);
						if(retUpdateCt == 0) throw new javax.ejb.EJBException(" Could not update the ShadowBalDebit. " );
					}		   
				}
	
				//For the branch which has raised modification 
				if(intModflag==0){
					String strChequeStatus = "";
					if(lngChqNoOld != lngChqNoNew){//so update chequestatus
						if(lngChqNoOld > 0){
							String strNewStatus = "I";
							strChequeStatus = " ";                     	
							//For old chq set status to be 'I'                     
							System.out.println("***strCheqSeriesOld*****"+strCheqSeriesOld);
							String updateCheqInfo =  "update ChqLeafDetails Set ChequeStatus ='" + strNewStatus + "' where AccountISN= " + lngAccountISNOld + " AND ChequeNo = " + lngChqNoOld +" AND SERIES= '"+sqlText(strCheqSeriesOld) +"'" ;
							int intupChqInfo = dataCtlr.updateRecord(updateCheqInfo);
							if(intupChqInfo==0){
								throw new javax.ejb.EJBException("For Enetered ChequeNo,Series Record not Found in ChequeLeafDetails");
							}                    	

							//Make new in progress

						}
						if(lngChqNoNew > 0){
							//Change for ChequeSeries
							String sqlMain       =  "update ChqLeafDetails Set ChequeStatus ='" + "P" + "' where AccountISN= " + lngAccountISNNew + " and ChequeNo = " + lngChqNoNew +" AND SERIES= '"+sqlText(strCheqSeriesNew) +"'" ;
							int intupChqInfo     = dataCtlr.updateRecord(sqlMain);
							if(intupChqInfo==0){
								throw new javax.ejb.EJBException("For Enetered ChequeNo,Series Record not Found in ChequeLeafDetails" );
							}
						}                 
					}
				}       
	
				String strSqlBatch = "";
				int retUpdate = 0;
				if(ifPayment){
				//this condition for modification through gui
					strSqlBatch =   "Update CashTxnBatchLine set Module='" + sqlText(strModuleNew) + "',Scheme='" + sqlText(strSchemeNew) + "',AccountNo='" + sqlText(strAccountNoNew) + "' ,TxnAmount=" + dblTxnAmtNew + ", LCYequivalent=" + dblLCYequivalentNew + " , Particulars='" + sqlText(strParticulars) + "' ,ChequeNo=" + lngChqNoNew + " ,ChequeDate='" + sqlText(chequeDate) + "', ExceptionCode= '" + sqlText(strExceptions) + "',Exceptionaltxn='" + sqlText(strExcptnalTxn) + "',ACCOUNTISN =" + lngAccountISNNew + " where Bank='" + sqlText(strBank) + "' and Branch='" + sqlText(strBranch) + "' and BatchNo=" + lngBatch + " and SerialNo=" + lngSerialNo;
					
					retUpdate = 0;
					 java.util.Vector vctInVar = new java.util.Vector();  
					java.util.Vector vctValues = new java.util.Vector();  

					 Object objVal;
				
					int intProcId = 10131; 
					vctInVar.add("String");
					vctInVar.add("String");
					vctInVar.add("String");
					vctInVar.add("double");
					vctInVar.add("double");
					vctInVar.add("String");
					vctInVar.add("long");
					vctInVar.add("Date"); 
					vctInVar.add("String");
					vctInVar.add("String");
					vctInVar.add("long");
					vctInVar.add("String");
					vctInVar.add("String");
					vctInVar.add("long");
					vctInVar.add("long");

					objVal = strModuleNew;  
					vctValues.add(objVal);//input 1
					objVal = strSchemeNew;  
					vctValues.add(objVal);//input 2
					objVal = strAccountNoNew;  
					vctValues.add(objVal);//input 3
					objVal = new java.lang.Double(dblTxnAmtNew);  
					vctValues.add(objVal);//input 4
					objVal = new java.lang.Double(dblLCYequivalentNew);  
					vctValues.add(objVal);//input 5
					objVal = strParticulars;  
					vctValues.add(objVal);//input 6
					objVal = new java.lang.Long(lngChqNoNew);  
					vctValues.add(objVal);//input 7
					objVal = dtChequeDate;  
					vctValues.add(objVal);//input 8
					objVal = strExceptions;  
					vctValues.add(objVal);//input 9
					objVal = strExcptnalTxn;  
					vctValues.add(objVal);//input 10
					objVal = new java.lang.Long(lngAccountISNNew);  
					vctValues.add(objVal);//input 11
					objVal = strBank;  
					vctValues.add(objVal);//input 12
					objVal = strBranch;  
					vctValues.add(objVal);//input 13
					objVal = new java.lang.Long(lngBatch);  
					vctValues.add(objVal);//input 14
					objVal = new java.lang.Long(lngSerialNo);  
					vctValues.add(objVal);//input 15


					retUpdate= dataCtlr.updateRecord(intProcId, vctInVar, vctValues);
				}else{//this condition for modification for vouchers
					if(lngChqNoNew==0){
						strSqlBatch =   "Update CashTxnBatchLine set Module='" + sqlText(strModuleNew) + "',Scheme='" + sqlText(strSchemeNew) + "',AccountNo='" + sqlText(strAccountNoNew) + "' ,TxnAmount=" + dblTxnAmtNew + ", LCYequivalent=" + dblLCYequivalentNew + " ,Particulars='" + sqlText(strParticulars) + "',ExceptionCode= '" + sqlText(strExceptions) + "',Exceptionaltxn='" + sqlText(strExcptnalTxn) + "',ACCOUNTISN =" + lngAccountISNNew + " where Bank='" + sqlText(strBank) + "' and Branch='" + sqlText(strBranch) + "' and BatchNo=" + lngBatch + " and SerialNo=" + lngSerialNo;
						retUpdate = 0;
						retUpdate= dataCtlr.updateRecord(strSqlBatch);
					}else{
						strSqlBatch =   "Update CashTxnBatchLine set Module='" + sqlText(strModuleNew) + "',Scheme='" + sqlText(strSchemeNew) + "',AccountNo='" + sqlText(strAccountNoNew) + "' ,TxnAmount=" + dblTxnAmtNew + ", LCYequivalent=" + dblLCYequivalentNew + " , Particulars='" + sqlText(strParticulars) + "' ,ACCOUNTISN =" + lngAccountISNNew + " ,ExceptionCode= '" + sqlText(strExceptions) + "',Exceptionaltxn='" + sqlText(strExcptnalTxn) + "'  where Bank='" + sqlText(strBank) + "' and Branch='" + sqlText(strBranch) + "' and BatchNo=" + lngBatch + " and SerialNo=" + lngSerialNo;
						retUpdate = 0;
						retUpdate= dataCtlr.updateRecord(strSqlBatch); 
					}
				}
				if(retUpdate == 0) throw new javax.ejb.EJBException("Could not update the the modified details ." );

				
				String Panno = "";
				if(dhCash.containsKey("PanNo")) Panno = dhCash.getString("PanNo"); 
				if(!Panno.trim().equals("")){
					String panupqry="Update CashTxnBatchLine set PanGirNo='" + sqlText(Panno) + "' where Bank='" + sqlText(strBank) + "' and " +"Branch='" + sqlText(strBranch) + "' and BatchNo=" + lngBatch + " and SerialNo=" + lngSerialNo ;
					int PanUpdated = dataCtlr.updateRecord(panupqry);
				}
				if(dblTxnAmtOld != dblTxnAmtNew){                    
					String sql = "Update CashTxnBatchHdr set TxnAmount=TxnAmount+" + (dblTxnAmtNew - dblTxnAmtOld) + ", LCYequivalent=LCYequivalent+" + (dblLCYequivalentNew - dblLCYequivalentOld) + "  where Bank='" + sqlText(strBank) + "' and Branch='" + sqlText(strBranch) + "' and BatchNo=" + lngBatch;
					retUpdate = 0;
					retUpdate= dataCtlr.updateRecord(sql);
					if(retUpdate == 0) throw new javax.ejb.EJBException("Could not update the the modified details ." );
	 
				}
				  
			   dhCash             = new DHash();                        
			   dhCash.putString("TxnType","C");
				dhCash.putLong("BatchNo",lngBatch);
				dhCash.putLong("IwTxnNo",lngSerialNo);
				dhCash.putString("Status","E");
				 dhCash.putString("action","I");
				  dhCash.putString("Bank",strBank);
					dhCash.putString("Branch",strEnteredBranch);
				mainCtlr.insertGLRec(glRecs, dhCash);
	
			}
	
			catch(Exception ex){
				throw new EJBException( ex.getMessage());
			}finally{
				
				dataCtlr = null;
			}
		}  
		

	public RowSet getSelectedInstrCharges(String strBank, String strBranch, long lngBatch, long LngIwSrlNo) throws Exception{

		DataCtlr dataCtlr;
		DataCtlrHome dataCtlrHome=null;
		dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		dataCtlr = dataCtlrHome.create();
		RowSet rset=null;
		String SQL="";

		SQL = " Select ChargeAmount From InstrChrgTxnLnk   where "+
		" bank =  '"+ sqlText(strBank)+"' and branch =  '"+sqlText(strBranch) +"' and TxnType='C' "+
		" and batchno="+lngBatch+" and InstrumentSrlNo="+LngIwSrlNo+"";
		try{

			rset=dataCtlr.getRowSet(SQL);
			rset.beforeFirst();    
			
		return rset;
		}finally
		{
			
			dataCtlr = null;
			
		}
	}

	

	public void modifyCashRemittance(java.util.ArrayList records,java.util.ArrayList generalData) throws Exception
	{
		DataCtlrHome hom = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dc = hom.create();


		try
		{
			String strBank=(String)generalData.get(0);
			String strBranch=(String)generalData.get(1);
			String strBatchNo=(String)generalData.get(2);
			String strCurrencyCode=(String)generalData.get(3);
			String strUserId=(String)generalData.get(4);
			String strDenomFlag=(String)generalData.get(5);
			double dbLCYEquivFactor=((Double)generalData.get(6)).doubleValue();

			Date dtCurrentDay=(Date)generalData.get(7);

			java.util.ArrayList alstCurrwiseDenomRef=null,alstUserwiseDenomRef=null,alstCurrwiseDenomDen=null;
			Hashtable htblDenomNosRef=null,htblDenomNosDen=null,htblDenomCodesDen=null,htblDenomValuesDen=null;
			if(strDenomFlag.equalsIgnoreCase("Y"))
			{
				alstCurrwiseDenomRef=(java.util.ArrayList)generalData.get(8);
				alstUserwiseDenomRef=(java.util.ArrayList)generalData.get(9);
				alstCurrwiseDenomDen=(java.util.ArrayList)generalData.get(10);
				htblDenomNosRef=(Hashtable)generalData.get(11);      
				htblDenomNosDen=(Hashtable)generalData.get(12);      
				htblDenomCodesDen=(Hashtable)generalData.get(13);
				htblDenomValuesDen=(Hashtable)generalData.get(14);
			}       

			double newAmt = ((Double)generalData.get(15)).doubleValue();
			double dbExcess = ((Double)generalData.get(16)).doubleValue();
			double dbExcessAmt = ((Double)generalData.get(17)).doubleValue(); 
			double dbExchRate=0,dbNotRate=0;
			String strInstModule=null,strInstScheme=null,strInstAcctNo=null,strCurrencyCodeInst=null,strAcctName=null,strInstrumentCode=null;
			long lngBatchNo=((Long)generalData.get(18)).longValue();
			RowSet rsSelBatchDetails=((RowSet)generalData.get(19));
			double dblSelChrgsTotal=((Double)generalData.get(20)).doubleValue();
			double dbDenomAmt=((Double)generalData.get(21)).doubleValue();
			String strCenterNotReqd=((String)generalData.get(22));
			double dbCharges=((Double)generalData.get(23)).doubleValue();
			double dbZeroSelectionCharges=((Double)generalData.get(24)).doubleValue();      
			long  lngGLiSN=0 ,lngSerialNo=0 ;

			SimpleDateFormat slqDform=new SimpleDateFormat("dd-MMM-yyyy");
			String strSQLCurrDay=slqDform.format(dtCurrentDay);
			String strTxnType = "C";    
			String strTxnTypeRefund = "R";            
			ArrayList	records1 = new ArrayList();
			String maxSrlNoR=null;
			double dbInstrTransAmt=0;
			double dblRefundTotalAmt=0;


			for(int n=0;n<records.size();n++)  {

				records1=(ArrayList)records.get(n);



				HashMap  hmstGenInfo = (HashMap)records1.get(0);
				lngSerialNo=((Long)hmstGenInfo.get("lngSerialNo")).longValue();
				System.out.println("*********lngSerialNo**********"+lngSerialNo);
				System.out.println("record being updated fot serialno...... " + lngSerialNo);
				lngGLiSN=((Long)hmstGenInfo.get("lngInstrmntGLiSN")).longValue();
				String strInstrBank =(String)hmstGenInfo.get("strInstrBank");
				String strInstrBranch=(String)hmstGenInfo.get("strInstrBranch");
				strInstModule=(String)hmstGenInfo.get("strInstrModule");
				strInstScheme=(String)hmstGenInfo.get("strInstrScheme");
				strInstAcctNo=(String)hmstGenInfo.get("strInstrAccountNo");
				strCurrencyCodeInst=(String)hmstGenInfo.get("strInstrumentCurrCode");
				strAcctName=(String)hmstGenInfo.get("strInstrParticulars");
				strInstrumentCode=(String)hmstGenInfo.get("strInstrumentCode");                
				dbInstrTransAmt=((Double)hmstGenInfo.get("dblInstrTransAmt")).doubleValue();
				dbExchRate=((Double)hmstGenInfo.get("dblExchRate")).doubleValue();
				dbNotRate=((Double)hmstGenInfo.get("dblNotRate")).doubleValue();
				double dblLCYEquiv =((Double)hmstGenInfo.get("dblLCYEqui")).doubleValue();
				
				String strOldModule = "";
				String strOldScheme = "";
				String strOldAcctNo = "";
				String strOldCurrencyCode = "";
				double dblOldTransAmt = 0;
				double dblOldExchangeRate = 0;
				double dblOldLCYEquivalent = 0;
				String strOldtParticulars = "";
				String strOldTxnIndicator = "" ;
				String strOldInstrmntTyp = "";
				long oldstrAcctISN = 0 ;

				System.out.println("rsSelBatchDetails.beforeFirst");
				rsSelBatchDetails.beforeFirst();
				while(rsSelBatchDetails.next())
				{
					if(lngSerialNo == rsSelBatchDetails.getLong("SerialNo"))
					{
						strOldModule = rsSelBatchDetails.getString("Module");
						strOldScheme = rsSelBatchDetails.getString("Scheme");
						strOldAcctNo = rsSelBatchDetails.getString("AccountNo");
						strOldCurrencyCode = rsSelBatchDetails.getString("CurrencyCode");
						dblOldTransAmt = rsSelBatchDetails.getDouble("TxnAmount");
						dblOldExchangeRate = rsSelBatchDetails.getDouble("ExchangeRate");
						dblOldLCYEquivalent = rsSelBatchDetails.getDouble("LCYequivalent");
						strOldtParticulars = rsSelBatchDetails.getString("Particulars");
						strOldTxnIndicator = rsSelBatchDetails.getString("TxnIndicator");

						strOldInstrmntTyp = rsSelBatchDetails.getString("InstrumentType");
						oldstrAcctISN =rsSelBatchDetails.getLong("AccountISN");
					}//End of lngSerialNo   if
				}


				dbExcess = newAmt ;
				newAmt =dblOldTransAmt;
				
				//Sum of the instrument line and its refund charge lines
				String SQuery="select sum(TxnAmount) sumTxnAmount from CashTxnBatchLine where "+
				" bank =  ? and " +
				"branch =  ? and " +
				"TxnType='" + strTxnTypeRefund+"'  and batchno="+lngBatchNo+" and (SerialNo in ( "+
				"SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  WHERE " +" BANK =  ? AND BRANCH =  ?   "+
				"AND BATCHNO="+lngBatchNo+" and InstrumentSrlNo="+lngSerialNo+") OR SerialNo="+lngSerialNo+")"  ;
				
				RowSet rsSumInstChrgs = dc.getRowSet(SQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strBank, strBranch}));
				rsSumInstChrgs.beforeFirst();
				rsSumInstChrgs.next();

				dblRefundTotalAmt  = rsSumInstChrgs.getDouble("sumTxnAmount");
			
				if(!strOldInstrmntTyp.equals(strInstrumentCode)) {
				  	int intNoOFdeletedRec = dc.updateRecord("Update CashTxnBatchLine set "+
																																	"Module=?, "+
																																	"Scheme=?, "+
																																	"AccountNo=? , "+
																																	"TxnAmount="+dbInstrTransAmt+", "+
																																	"LCYequivalent="+dblLCYEquiv+" , "+
																																	"Particulars=?, "+
																																	"InstrumentType= ? ,"+
																																	"AccountISN="+lngGLiSN+
																																	" where Bank=? "+
																																	"and Branch=? "+
																																	"and BatchNo="+lngBatchNo +
																																	" and serialno ="+
																																	lngSerialNo, Utils.convertToArrayList(new Object[] {strInstModule, strInstScheme, strInstAcctNo, strAcctName, strInstrumentCode, strBank, strBranch}));
					if(intNoOFdeletedRec == 0) {
						throw new javax.ejb.EJBException("Could not update the the modified details in cashtxnbatchLine.");
					}
				}else{
					if(dblOldTransAmt!=dbInstrTransAmt){
						int intNoOFdeletedRec = dc.updateRecord("Update CashTxnBatchLine set "+
						" TxnAmount="+dbInstrTransAmt+", "+"LCYequivalent="+dblLCYEquiv+","+
						"Particulars=?"+
						" where Bank=? "+
						"and Branch=? "+
						"and BatchNo="+lngBatchNo +
						" AND "+" serialno ="+lngSerialNo, Utils.convertToArrayList(new Object[] {strAcctName, strBank, strBranch}));
						if(intNoOFdeletedRec == 0) {
							throw new javax.ejb.EJBException("Could not update the the modified details in cashtxnbatchLine.");
						}
					}else if(!strOldtParticulars.equalsIgnoreCase(strAcctName)){
						int intNoOFdeletedRec = dc.updateRecord("Update CashTxnBatchLine set "+ " Particulars=?"+
						" where Bank=? "+
						"and Branch=? "+
						"and BatchNo="+lngBatchNo +
						" AND "+" serialno ="+lngSerialNo, Utils.convertToArrayList(new Object[] {strAcctName, strBank, strBranch}));
						if(intNoOFdeletedRec == 0) {
							throw new javax.ejb.EJBException("Could not update the  modified  particulars in cashtxnbatchLine."); 
						}
					}
				}


				/*   delete the refund batch lines of the instrument's charges before re-adding them */
				int intrmNoOFdeletedRec = 0;
				String strBatchlineTxnTyp , strInChrgTxnLinkTyp;
				strBatchlineTxnTyp="R";	// so that we can delete corresponding refund batch from cash TXN BatchLine

			    String 	strSQLvaldation  = "   SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  WHERE " +
					" BANK =  ? AND BRANCH =  ?   "+
					"AND BATCHNO="+lngBatchNo+" and TxnType='C'  and InstrumentSrlNo="+lngSerialNo ;

				RowSet rsInstChrgs = dc.getRowSet(strSQLvaldation, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
				rsInstChrgs.beforeFirst();

				boolean blnInstChrges  = false;
				if( rsInstChrgs.next())
					blnInstChrges  = true;

				if(blnInstChrges){

				String strSQLSetAmount="Delete FROM CashTxnBatchLine where  bank =  ? and " +
				"branch =  ? and " +
				"TxnType='" +  strBatchlineTxnTyp +"'  and batchno="+lngBatchNo+" and SerialNo in ( "+
				"SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  WHERE " +" BANK =  ? AND BRANCH =  ?   "+
				"AND BATCHNO="+lngBatchNo+" and InstrumentSrlNo="+lngSerialNo+")"  ;

				    intrmNoOFdeletedRec   = dc.deleteRecord(strSQLSetAmount, Utils.convertToArrayList(new Object[] {strBank, strBranch, strBank, strBranch}));

					if(intrmNoOFdeletedRec == 0)
						throw new Exception("could not delete CashTxnBatchLine ");

			    }

				strInChrgTxnLinkTyp="C";

				// after deleting the refund lines, drop the instrument's charge links as well
				if( intrmNoOFdeletedRec!= 0   ){

					String strInstChChrges = "Delete FROM InstrChrgTxnLnk   where  bank =  ? and " +
					"branch =  ? and " +
					"TxnType='" + strInChrgTxnLinkTyp +"'  and batchno="+lngBatchNo+
					" and InstrumentSrlNo="+lngSerialNo;

					if(dc.deleteRecord(strInstChChrges, Utils.convertToArrayList(new Object[] {strBank, strBranch})) == 0)
						throw new javax.ejb.EJBException("Could not update the the modified details in InstrChrgTxnLnk   .");

				}//End of NoOFdeletedRec != 0   if


				long lngChargeTransNo = 1;
				 maxSrlNoR="Select  Max(SerialNo)   MaxSerialNo  from CASHTXNBATCHLINE WHERE  bank =  ? and " +
					"branch =  ? and " +
					"TxnType='R' and batchno="+lngBatchNo ;
				RowSet rsGetMaxSrlNoR  =dc.getRowSet(maxSrlNoR, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
				rsGetMaxSrlNoR.beforeFirst();
				if(rsGetMaxSrlNoR.next())
					lngChargeTransNo = rsGetMaxSrlNoR.getLong("MaxSerialNo");

				// every further entry of the record holds one charge of the instrument
				for(int y=1;y<records1.size();y++)
				{
					lngChargeTransNo = lngChargeTransNo + 1;
					System.out.println("After New Changes---->SrlNo="+lngSerialNo+"ChargeSrlNo"+lngChargeTransNo);
					HashMap  htblInstrChrgs = (HashMap )records1.get(y);
					System.out.println(" i=:"+y+"  htblInstrChrgs="+htblInstrChrgs);

					String strChargeCode = (String)htblInstrChrgs.get("strChargeCode");
					String strDescription = (String)htblInstrChrgs.get("strDescription");
					double dblCharges = ((Double)htblInstrChrgs.get("dblCharges")).doubleValue();
					String strChrgModule = (String)htblInstrChrgs.get("strChrgModule");
					String strChrgScheme = (String)htblInstrChrgs.get("strChrgScheme");
					String strChrgAcctNo = (String)htblInstrChrgs.get("strChrgAcctNo");
					long lngChrgAcctISN = ((Long)htblInstrChrgs.get("lngChrgAcctISN")).longValue();
					double dblDefChargeAmt = ((Double)htblInstrChrgs.get("lngTotalChargeAmountDef")).doubleValue();
					double dblActChargeAmt = ((Double)htblInstrChrgs.get("lngTotalChargeAmountAct")).doubleValue();

					if(dblActChargeAmt > 0)
					{
						String strInsertChrgLnk = "Insert Into InstrChrgTxnLnk(BatchNo, InstrumentSrlNo, Bank, Branch, Module, Scheme, AccountNo, GLiSN,ChargeTransNo,  DefaultChargeAmt, ChargeAmount, TxnType, ChargeCode) values ("+
						lngBatchNo+", "+lngSerialNo+",  ?, ?, ?, ?,  ?, "+
						lngChrgAcctISN+", "+lngChargeTransNo+","+dblDefChargeAmt+", "+dblActChargeAmt+", 'C', ?)";

						try{
							dc.addNewRecord(strInsertChrgLnk, Utils.convertToArrayList(new Object[] {strBank, strBranch, strChrgModule, strChrgScheme, strChrgAcctNo, strChargeCode}));
						}catch(Exception e){
							throw new EJBException("Could not insert a record in InstrChrgTxnLnk.");
						}

						Hashtable ChrgChrgs  = new Hashtable();
						ChrgChrgs.put("AccountISN", new Long(lngChrgAcctISN));
						ChrgChrgs.put("Charges",new Double(dblCharges));
						ChrgChrgs.put("Module",strChrgModule);
						ChrgChrgs.put("strInstrumentType",strInstrumentCode);
						ChrgChrgs.put("Scheme",strChrgScheme);
						ChrgChrgs.put("AccountNo",strChrgAcctNo);
						ChrgChrgs.put("strChargeCode", strChargeCode);
						ChrgChrgs.put("strDescription", strDescription);
						ChrgChrgs.put("lngTotalChargeAmountDef",new Double(dblDefChargeAmt));
						ChrgChrgs.put("lngTotalChargeAmountAct",new Double(dblActChargeAmt));
						ChrgChrgs.put("intSerialNo",new Integer((int)lngChargeTransNo));
						System.out.println("________________Before  the call to addchrgesGL _____________________");
						addChrgesGL(ChrgChrgs,strBank,strBranch,dtCurrentDay,strUserId,lngBatchNo,strBatchNo,strCurrencyCodeInst,strTxnType,dbExchRate,strAcctName,strInstrBank,strInstrBranch,strCurrencyCodeInst,dbNotRate);
						System.out.println("________________After  the call to addchrgesGL _____________________");
					}
				}//End  of charges loop

			}// one instrument


			// the amount changed: adjust the batch header totals by the difference
			if(dbExcess != newAmt)
			{
				System.out.println("New Amount "+dblRefundTotalAmt+"Trans Amount"+dbInstrTransAmt);
				QueryByExample qbe = new QueryByExample();
				CashTxnBatchHdr batchHdrExample = (CashTxnBatchHdr)qbe.makeExamplePO(CashTxnBatchHdr.class);
				CashTxnBatchHdr batchHdr = new CashTxnBatchHdr();
				batchHdrExample.setBank(strBank);
				batchHdrExample.setBranch(strBranch);
				batchHdrExample.setBatchNo(lngBatchNo);
				batchHdrExample.setTransactionDate(dtCurrentDay);
				batchHdr.setSelfIncrement("TransactionAmount");
				batchHdr.setSelfIncrement("LocalCurrencyEquivalent");
				if(dblRefundTotalAmt - dbInstrTransAmt > 0)
				{
					batchHdr.setTransactionAmount(-(dblRefundTotalAmt - dbInstrTransAmt));
					batchHdr.setLocalCurrencyEquivalent(-(dblRefundTotalAmt - dbInstrTransAmt));
				}
				else
				{
					batchHdr.setTransactionAmount(dbInstrTransAmt - dblRefundTotalAmt);
					batchHdr.setLocalCurrencyEquivalent(dbInstrTransAmt - dblRefundTotalAmt);
				}
				try{
					getDataMgr().updatePO(batchHdr, qbe);
				}catch(SQLException e){
					Object[] aobjParams = {batchHdr.getTableName()};
					throw new DMEjbException(new ExCode("error.upd.table", aobjParams), e);
				}
			}


			if(strDenomFlag.equalsIgnoreCase("y")) {
				String strAction = "";
				DHash hstIncomingDenomParams = new DHash();
				hstIncomingDenomParams.putString("strBank", strBank);
				hstIncomingDenomParams.putString("strBranch", strBranch);
				hstIncomingDenomParams.put("dtCurrentDay", dtCurrentDay);
				hstIncomingDenomParams.putString("strCurrencyCode", strCurrencyCode);
				hstIncomingDenomParams.putString("strUserID", strUserId);
				hstIncomingDenomParams.putString("strAction", strAction);
				hstIncomingDenomParams.putDouble("dblTransAmt", dbExcess);

				DHash hstDBDenomParams = new DHash();
				hstDBDenomParams.put("alstCurrwiseDenomRef", alstCurrwiseDenomRef);
				hstDBDenomParams.put("alstUserwiseDenomRef", alstUserwiseDenomRef);
				hstDBDenomParams.put("alstCurrwiseDenomDen", alstCurrwiseDenomDen);
				hstDBDenomParams.put("htblDenomNosRef", htblDenomNosRef);
				hstDBDenomParams.put("htblDenomNosDen", htblDenomNosDen);
				hstDBDenomParams.put("htblDenomCodesDen", htblDenomCodesDen);
				hstDBDenomParams.put("htblDenomValuesDen", htblDenomValuesDen);
				hstDBDenomParams.putDouble("dblTtlRefundAmt", dblSelChrgsTotal);
				hstDBDenomParams.putDouble("dblTtlDenomAmt", dbDenomAmt);

				double dblPaidDenomTotal = 0;
				// reverse the denominations already booked for this batch
				CashTxnDenom[] cashTxnDenoms = getTxnDenoms(strBank, strBranch, lngBatchNo, dtCurrentDay);
				if(cashTxnDenoms != null)
				{
					for(int i=0;i<cashTxnDenoms.length;i++)
					{
						Denominations denomination = getDenominations(cashTxnDenoms[i]);
						double dblDenomValue;
						if(cashTxnDenoms[i].getQuantity() != 0 && denomination != null)
							dblDenomValue = denomination.getDenominationValue() * cashTxnDenoms[i].getQuantity();
						else
							dblDenomValue = 0;

						DataCtlrHome denomHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
						DataCtlr denomDc = hom.create();
						String strUpdateDenom = "";
						try
						{
							if(cashTxnDenoms[i].getCashType().equalsIgnoreCase("A"))
							{
								strUpdateDenom = "Update UserDenom set DenominationQty= nvl(DenominationQty, 0) - "+cashTxnDenoms[i].getQuantity()+
								", Value= nvl(Value, 0) - "+dblDenomValue+
								"  where UserCode='"+cashTxnDenoms[i].getCashierId().trim()+
								"' and CurrencyCode='"+cashTxnDenoms[i].getCurrencyCode().trim()+
								"'AND DenominationCode = '"+cashTxnDenoms[i].getDenominationCode().trim()+"'";
							}
							else if(cashTxnDenoms[i].getCashType().equalsIgnoreCase("P"))
							{
								strUpdateDenom = "Update UserDenom set DenominationQty= nvl(DenominationQty, 0) + "+cashTxnDenoms[i].getQuantity()+
								", Value= nvl(Value, 0) + "+dblDenomValue+
								"  where UserCode='"+cashTxnDenoms[i].getCashierId().trim()+
								"' and CurrencyCode='"+cashTxnDenoms[i].getCurrencyCode().trim()+
								"'AND DenominationCode = '"+cashTxnDenoms[i].getDenominationCode().trim()+"'";
								dblPaidDenomTotal += dblDenomValue;
							}
							int intUpCount1 = denomDc.updateRecord(strUpdateDenom);
							if(intUpCount1 == 0)
								throw new EJBException("not updated for CurrencyCode=   "+cashTxnDenoms[i].getDenominationCode().trim()+" AND intUpCount1= "+intUpCount1);
						}
						catch(Exception e)
						{
							throw new EJBException(e.getMessage());
						}
					}
				}

				updateUserDenomDep(hstIncomingDenomParams, hstDBDenomParams, lngBatchNo);

				System.out.println("dbZeroSelectionCharges"+dbZeroSelectionCharges);
				double dblDepositAmt = dbExcess + (dbCharges - dbZeroSelectionCharges);
				System.out.println(dblDepositAmt);
				hstDBDenomParams.getDouble("dblTtlDenomAmt");

				String strUpdateCash = "update UserCurrency Set TotalDeposits= (nvl(TotalDeposits, 0) + "+dblDepositAmt+") - "+dblRefundTotalAmt+
										", ClosingCash= (nvl(ClosingCash, 0) + "+dblDepositAmt+") - "+dblRefundTotalAmt+
										"  where UserCode=? and CurrencyCode=?";

				int intUpCount2 = dc.updateRecord(strUpdateCash, Utils.convertToArrayList(new Object[] {strUserId, strCurrencyCode}));
				if(intUpCount2 == 0)
					throw new EJBException("not updated for CurrencyCode=        "+strCurrencyCode+" AND intUpCount2= "+intUpCount2);
			}
		}//try
		catch(Exception e)
        {
            throw new EJBException(e.getMessage());
        }


	}

	 public java.util.ArrayList getCashRemitInstruments(String strBankCode1) throws Exception
	 {
		java.util.ArrayList  alstInstDetails=null;
		int intCount=0;
		DataCtlrHome hom = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dc = hom.create();
	    ValidatorCtlrHome hoValComm = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		ValidatorCtlr dbaValComm = hoValComm.create();


		try
		{
			String strInstDetails="Select * from InstrumentTypes where Bank = ? AND CshRcptsAllowed='Y' AND OwRemitAllowed='Y'";

			RowSet rsInstDetails = dc.getRowSet(strInstDetails, Utils.convertToArrayList(new Object[] {strBankCode1}));
			try{dbaValComm.valCheckRowSet(rsInstDetails);}catch(Exception excep){throw new Exception("No Records from Instrument Type \n"+excep.getMessage());}

			alstInstDetails= new ArrayList();
			while(rsInstDetails.next()){
				String  strInstCd = rsInstDetails.getString("InstrumentCode");
				String strDescription = rsInstDetails.getString("DESCRIPTION");
				Vector vec = new Vector();
				vec.addElement(strInstCd);
				vec.addElement(strDescription);
				alstInstDetails.add(intCount,vec);
				intCount=intCount+1;
			}//end of while
		}//try
		catch(Exception e){
		throw new Exception(e.getMessage());
		}
		return alstInstDetails;
	}


	 public boolean valExcessAmount(double excessAmount,double RefundAmount)  throws Exception {
	 	if(excessAmount==RefundAmount)
	 		return true;
	 	else 
	 		throw new Exception("Refund not matching with excess amount");
	 	
	 }

	 public RowSet getChargeCodes(String strBank, String strBranch, String strChequeCode)  throws Exception
	 {
		String strSQL ="";
			DataCtlrHome dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			DataCtlr dc = dcHome.create();
			ValidatorCtlrHome hoValComm = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
			ValidatorCtlr dbaValComm = hoValComm.create();
			try
			{

				strSQL = "Select Distinct r.ChargeCode  ChargeCode ,c.Description from RemCharges  r,Chargesmaster c where r.Bank = ?"+
				          " and r.Branch = ?  "+
						  "and r.InstrumentCode = ?  "+
						  "and  r.Bank = c.Bank and      r.Branch = c.Branch and   r.ChargeCode = c.ChargeCode  ";


				RowSet rs = dc.getRowSet(strSQL, Utils.convertToArrayList(new Object[] {strBank, strBranch, strChequeCode}));
				try
					{
						dbaValComm.valCheckRowSet(rs);
					}
				catch(Exception excep)
					{
						throw new Exception("No ChargeCode found");
					}

				return rs;
			}//try
			catch(Exception e)
			{
				throw e;
			}
	}


	public Hashtable valChequeDetails(
		long chequeNo,
		String chequeSeries,
		long accountIsn,
		Date instruDate,
		Date currentDate,
		String currencyCode,
		String bank,
		String branch,
		String module,
		String scheme,
		String instruType)
		throws Exception
	{
		String strChqStatus;
		Date dtChqStDate;
		String strChqShrtDesc;
		String strChqDesc;
		int intStalePeriod;
		String accNo = "";
		ChequesCtlrHome chequesCtlrHome;
		ChequesCtlr chequesCtlr = null;
		Hashtable hshAccountDetails = null;
		Hashtable hshInfo = null;
		Hashtable hshTransInfo = null;

		chequesCtlrHome = (ChequesCtlrHome) EJBHomeCache.getHome("ChequesCtlr");
		chequesCtlr = chequesCtlrHome.create();
		strChqStatus = "";
		strChqShrtDesc = "";
		strChqDesc = "";
		dtChqStDate = null;
		intStalePeriod = 0;
		hshAccountDetails = new Hashtable();
		hshAccountDetails.put("Bank", bank);
		hshAccountDetails.put("Branch", branch);
		hshAccountDetails.put("Module", module);
		hshAccountDetails.put("Scheme", scheme);
		hshAccountDetails.put("AcctNo", accNo);
		hshAccountDetails.put("AcctISN", Long.valueOf(accountIsn));
		hshAccountDetails.put("CurrentDate", currentDate);
		hshTransInfo = new Hashtable();
		hshTransInfo.put("CheqNo", Long.valueOf(chequeNo));
		hshTransInfo.put("InstruType", instruType);
		hshTransInfo.put("InstruDate", instruDate);
		hshTransInfo.put("CheqSeries", chequeSeries);
		hshInfo = chequesCtlr.getChequeInfo(hshAccountDetails, hshTransInfo);

		try
		{
			strChqStatus = (String) hshInfo.get("ChequeStatus");
		}
		catch (Exception exp)
		{
			strChqStatus = "";
		}

		try
		{
			dtChqStDate = (Date) hshInfo.get("ChequeStatusDate");
		}
		catch (Exception exc)
		{
			dtChqStDate = null;
		}

		String strInstruCode = (String) hshInfo.get("InstrumentCode");
		hshInfo = chequesCtlr.getInstrumentInfo(hshAccountDetails, strInstruCode, instruDate);
		try
		{
			strChqShrtDesc = (String) hshInfo.get("ShortDescription");
		}
		catch (Exception exe)
		{
			strChqShrtDesc = "";
		}

		try
		{
			strChqDesc = (String) hshInfo.get("Description");
		}
		catch (Exception exe)
		{
			strChqDesc = "";
		}

		try
		{
			intStalePeriod = ((Integer) (hshInfo.get("StalePeriod"))).intValue();
		}
		catch (Exception exe)
		{
			intStalePeriod = 0;
		}
		
		Hashtable hshInst = new Hashtable();
		if (!strChqStatus.equals(""))
			hshInst.put("strChqStatus", strChqStatus);
		if (dtChqStDate != null)
			hshInst.put("dtChqStDate", dtChqStDate);
		if (!strChqShrtDesc.equals(""))
			hshInst.put("strChqShrtDesc", strChqShrtDesc);
		if (!strChqDesc.equals(""))
			hshInst.put("strChqDesc", strChqDesc);
		if (intStalePeriod != 0)
			hshInst.put("intStalePeriod", Integer.valueOf(intStalePeriod));

		hshAccountDetails = null;
		hshInfo = null;

		return hshInst;
	}

	public Hashtable valChequeDetails(
		long chequeNo,
		String chequeSeries,
		long accountIsn,
		Date instruDate,
		Date currentDate,
		String currencyCode,
		String bank,
		String branch,
		String module,
		String scheme,
		String instruType,
		String intrumentCode)
		throws Exception
	{
		ChequesCtlrHome chequesCtlrHome = (ChequesCtlrHome) EJBHomeCache.getHome("ChequesCtlr");
		ChequesCtlr chequesCtlr = chequesCtlrHome.create();
		Hashtable hshInst = chequesCtlr.
			valChequeDetails(chequeNo, chequeSeries, accountIsn,instruDate,
			currentDate, currencyCode,
			bank,branch, module,  scheme, instruType, intrumentCode);

		chequesCtlr = null;
		chequesCtlrHome = null;

		return hshInst;
	}

	//	Check for AccountValidation
	
	public ArrayList checkAccountValidation(
		String bank,
		String branch,
		String module,
		String scheme,
		String accountNo,
		long accountISN)
		throws Exception
	{
		RowSet rsetBankParameters = null;
		RowSet rsetBranchParameters = null;
		RowSet rsetModuleType = null;
		RowSet rsetSchemeDefinitions = null;
		RowSet rsetAccountMaster = null;
		RowSet rsetAcMinors = null;
		String sqlGetValues = "";
		String sql1 = "";
		int count = 1;
		ArrayList AllExceptions = new ArrayList();
		Hashtable hshExceptions = new Hashtable();
		Hashtable hshExceptionCodes = new Hashtable();
		int totNoOfExceptions = 0;
		int maxWarning = 0;
		int minWarning = 0;
		int acctFreezeWarg = 0;
		int smsWarning = 0;
		int debitWarning = 0;
		int creditWarning = 0;
		int maxExpExcp = 0;
		int acctFreezeExcp = 0;
		int minExcp = 0;
		int creditExcp = 0;
		int debitExcp = 0;
		int mismatchExcp = 0;
		ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		AccValCtlr accValCtlr = ((AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr")).create();

		// quotes in the values are doubled so they stay SQL string literals
		//4.check whether BankParameters instance exists
		try
		{
			sql1 = "SELECT * From BankParameters WHERE Bank ='" + String.valueOf(bank).replace("'", "''") + "'";
			rsetBankParameters = dataCtlr.getRowSet(sql1);
			try
			{
				validatorCtlr.valCheckRowSet(rsetBankParameters);
			}
			catch (Exception e)
			{
				throw new EJBException(
					"in checkAccountValidation, records not found in bankparameters!\n"
						+ e.getMessage());
			}

			//5.check whether BranchParameters instance exists
			sql1 = "SELECT * FROM BranchParameters WHERE Bank='" + String.valueOf(bank).replace("'", "''")
				+ "' and Branch='" + String.valueOf(branch).replace("'", "''") +
				"'";
			rsetBranchParameters = dataCtlr.getRowSet(sql1);
			try
			{
				validatorCtlr.valCheckRowSet(rsetBranchParameters);
			}
			catch (Exception e)
			{
				throw new EJBException(
					"in checkAccountValidation, records not found in branchparameters!\n"
						+ e.getMessage());
			}

			//6.check whether ModuleType instance exists
			sql1 = "SELECT * FROM ModuleTypes WHERE Bank='" + String.valueOf(bank).replace("'", "''")
				+ "' and Module='" + String.valueOf(module).replace("'", "''") + "'";
			rsetModuleType = dataCtlr.getRowSet(sql1);
			try
			{
				validatorCtlr.valCheckRowSet(rsetModuleType);
			}
			catch (Exception e)
			{
				throw new EJBException(
					"in checkAccountValidation, records not found in moduleTypes!\n"
						+ e.getMessage());
			}

			//7.check whether SchemeDefinition instance exists
			sql1 = "SELECT * FROM SchemeDefinitions WHERE Bank='"
				+ String.valueOf(bank).replace("'", "''")
				+ "' and Branch='"
				+ String.valueOf(branch).replace("'", "''")
				+ "' and Module='"
				+ String.valueOf(module).replace("'", "''")
				+ "' and Scheme='"
				+ String.valueOf(scheme).replace("'", "''")
				+ "'";
			rsetSchemeDefinitions = dataCtlr.getRowSet(sql1);
			try
			{
				validatorCtlr.valCheckRowSet(rsetSchemeDefinitions);
			}
			catch (Exception e)
			{
				throw new EJBException(
					"in checkAccountValidation, records not found in schemedefinitions!\n"
						+ e.getMessage());
			}

			//8.check whether AccountMasters instance exists
			sql1 = "SELECT * FROM AccountMaster WHERE Bank='"
				+ String.valueOf(bank).replace("'", "''")
				+ "' and Branch='"
				+ String.valueOf(branch).replace("'", "''")
				+ "' and Module='"
				+ String.valueOf(module).replace("'", "''")
				+ "' and Scheme='"
				+ String.valueOf(scheme).replace("'", "''")
				+ "' and AccountNo='"
				+ String.valueOf(accountNo).replace("'", "''")
				+ "'";

			rsetAccountMaster = dataCtlr.getRowSet(sql1);
			try
			{
				validatorCtlr.valCheckRowSet(rsetAccountMaster);
			}
			catch (Exception e)
			{
				throw new EJBException(
					"in checkAccountValidation, records not found in AccountMaster!\n"
						+ e.getMessage());
			}

			//9.check whether AcMinors instance exists
			sqlGetValues = "SELECT * FROM AcMinors WHERE AccountISN=" + accountISN;
			rsetAcMinors = dataCtlr.getRowSet(sqlGetValues);
			try
			{
				validatorCtlr.valCheckRowSet(rsetAcMinors);
			}

			catch (Exception e)
			{
				// an account without minor records is not an error
			}

			//Now call AccValCtlr methods, if any exception raised store the same
			try
			{
				System.out.println("00000000000000000000000000000000000000000");
				accValCtlr.chkAccStatus(rsetAccountMaster);
				System.out.println("ENDS THE CHECKING HERE rrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrr");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				System.out.println("ENDS THE rrrrrrrrrrr-" + strMessage + "--" + errCodes);
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;

			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";

				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			try
			{
				accValCtlr.chkAcctFreeze(rsetAccountMaster, "D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			rsetBankParameters.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkNewAccount(
					rsetAccountMaster,
					rsetBankParameters,
					rsetBranchParameters);
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			try
			{
				accValCtlr.chkAcctMatured(rsetAccountMaster, rsetModuleType, "D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			rsetModuleType.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkAcctOverDue(
					rsetAccountMaster,
					rsetModuleType,
					rsetBranchParameters);
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetModuleType.beforeFirst();
			try
			{
				accValCtlr.chkCreditAllowed(
					rsetModuleType,
					rsetSchemeDefinitions,
					"D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetBankParameters.beforeFirst();
			rsetModuleType.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkMinor(
					rsetAcMinors,
					rsetBankParameters,
					rsetBranchParameters,
					rsetModuleType);
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetModuleType.beforeFirst();
			try
			{
				accValCtlr.chkAccountTL(rsetModuleType, "D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			rsetModuleType.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkNewAcctDep(
					rsetAccountMaster,
					rsetModuleType,
					rsetBranchParameters,
					"D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			rsetModuleType.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkAccMatforPreMat(
					rsetModuleType,
					rsetAccountMaster,
					rsetBranchParameters,
					"D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			rsetModuleType.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkAccMatForClosing(
					rsetModuleType,
					rsetAccountMaster,
					rsetBranchParameters,
					"D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			// now all the exceptions and warnings are stored in hshExceptions along with exceptionCodes 
			//(hshExceptionCodes), so add hshExceptions to ArrayList
			AllExceptions.add(0, hshExceptions);
			AllExceptions.add(1, hshExceptionCodes);
			AllExceptions.add(2, Integer.valueOf(count - 1));
			return AllExceptions;
		}
		catch (SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		finally
		{
			rsetBankParameters = null;
			rsetBranchParameters = null;
			rsetModuleType = null;
			rsetSchemeDefinitions = null;
			rsetAccountMaster = null;
			rsetAcMinors = null;
			sqlGetValues = null;
			sql1 = null;
			validatorCtlr = null;
			dataCtlr = null;
			accValCtlr = null;
			AllExceptions = null;
			hshExceptions = null;
			hshExceptionCodes = null;
			validatorCtlr = null;
		}

	}


	/**
	 * Verifies whether an account is in order before a transaction is performed on it.
	 * It takes a number of arguments and retrieves corresponding rows from
	 * the db using the get methods of DataCtlr.
	 */
	public java.util.ArrayList checkAccountValidation(String bank, 
													 String branch, 
													 String module,
													 String scheme, 
													 String accountNo, 
													 long   accountISN, 
													 String user) throws java.lang.Exception	{

		String message     = "";
		String messageCode = "";

		int messageNumber   = 1;
		int ExceptionCount = 0;

		int i = 0;
		int l_iscn = 19;

		java.util.ArrayList LAccountInfo = new ArrayList();

		java.util.Hashtable tMessages	  	  = new Hashtable();
		java.util.Hashtable tMessageCodes	= new Hashtable();

		
		int M_nNumberOfRecords			              = 0 ;
		int M_nNumberOfRecordsModules               = 0 ;
		int M_nNumberOfRecordsBranches              = 0 ;
		int M_nNumberOfRecordsBanks			            = 0 ;
		int M_nNumberOfRecordsSchemes	              = 0 ;
		int M_nNumberOfRecordsGSetup			          = 0 ;
		int M_nNumberOfRecordsAccMaster		        = 0 ;
		int M_nNumOfRecsPrincipal                   = 0 ;
		int M_nNumberOfRecordsTemp                  = 0 ;
		int M_nNumberOfRecordsCurrentAccount        = 0 ;
		int M_nNumberOfRecordsDeposits              = 0 ;

		ValidatorCtlr M_vcMaster = null;
		DataCtlr	    M_dcMaster = null;
		AccValCtlr	  M_ccMaster = null;

		RowSet pBankParameters;
		RowSet pBranchParameters;
		RowSet pModuletypes;
		RowSet pSchemedefinitions;
		RowSet pAccountmaster;
		RowSet pAcminors;		

		// The three controller beans are created outside the try block. A lookup or create failure
		// therefore propagates as thrown, not through the SQLException handler.
		M_vcMaster	= ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		M_dcMaster	= ((DataCtlrHome)   EJBHomeCache.getHome("DataCtlr")).create();
		M_ccMaster	= ((AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr")).create();

		try	{
			
			/***************Retrieve records from BankParameters****************/
			pBankParameters  = M_dcMaster.getRowSet("SELECT * From BankParameters WHERE Bank ='"+escapeSqlLiteral(bank)+"'");
			// The bank, branch, module, scheme and account rows are mandatory. If any of them is
			// missing, the call stops with an EJBException before any account check runs.
			try	{
				M_vcMaster.valCheckRowSet(pBankParameters);
			}
			catch(Exception ee)	{
				throw new EJBException("in checkAccountValidation, records not found in bankparameters!\n"+ee.getMessage());
			}
			
			/*************Retrieve records from BranchParameters*******************/
			pBranchParameters = M_dcMaster.getRowSet("SELECT * FROM BranchParameters WHERE Bank='" + escapeSqlLiteral(bank) + "' and Branch='" + escapeSqlLiteral(branch)+"'");
			try {
				M_vcMaster.valCheckRowSet(pBranchParameters);
			}
			catch(Exception ee)	{
				throw new EJBException("in checkAccountValidation, records not found in branchparameters!\n"+ee.getMessage());
			}
			
			/*************Retrieve records from Moduletypes********************/
			pModuletypes = M_dcMaster.getRowSet("SELECT * FROM ModuleTypes WHERE Bank='" + escapeSqlLiteral(bank) + "' and Module='" + escapeSqlLiteral(module) + "'");
			try	{
				M_vcMaster.valCheckRowSet(pModuletypes);
			}
			catch(Exception ee)	{
				throw new EJBException("in checkAccountValidation, records not found in moduleTypes!\n"+ee.getMessage());
			}
			
			/*************Retrieve records from Schemedefinitions*******************/
			pSchemedefinitions = M_dcMaster.getRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='" + escapeSqlLiteral(bank) + "' and Branch='" + escapeSqlLiteral(branch) + "' and Module='" + escapeSqlLiteral(module) + "' and Scheme='" + escapeSqlLiteral(scheme) + "'" );
			try	{
				M_vcMaster.valCheckRowSet(pSchemedefinitions);
			}
			catch(Exception ee)	{
				throw new EJBException("in checkAccountValidation, records not found in schemedefinitions!\n"+ee.getMessage());
			}
			
			/*************Retrieve records from Accountmaster***********************/
			pAccountmaster = M_dcMaster.getRowSet("SELECT * FROM AccountMaster WHERE Bank='" + escapeSqlLiteral(bank) + "' and Branch='" + escapeSqlLiteral(branch) + "' and Module='" + escapeSqlLiteral(module) + "' and Scheme='" + escapeSqlLiteral(scheme) + "' and AccountNo='" + escapeSqlLiteral(accountNo) + "'" );
			try	{
				M_vcMaster.valCheckRowSet(pAccountmaster);
			}
			catch(Exception ee)	{
				throw new EJBException("in checkAccountValidation, records not found in AccountMaster!\n"+ee.getMessage());
			}
			
			/*************Retrieve records from Acminors (may be empty)*********************************/
			pAcminors = M_dcMaster.getRowSet("SELECT * FROM AcMinors WHERE AccountISN=" + accountISN);
			// AcMinors may legitimately return no rows. A failed row check is swallowed here, so
			// an account without minors keeps going and the empty row set is passed on to
			// chkMinor.
			try	{
				M_vcMaster.valCheckRowSet(pAcminors);
			}
			catch(Exception ee)	{}

			/****Check the account status****/
			try	{
				M_ccMaster.chkAccStatus(pAccountmaster,user);
			}
			catch(AccountException hh) {
				message			  = hh.strMessage;
				messageCode	= hh.strExceptionCodes;
				// messageNumber is shared by exceptions and warnings, so each suffix is used once
				// across both kinds. For example, a status exception followed by a freeze warning
				// gives the keys "Exception1" and "Warning2". A caller reading the table has to
				// try both prefixes for each number.
				tMessages.put("Exception" + messageNumber, message);
				// The code key carries the same number as its message key, so "Exception1" pairs
				// with "ExceptionCode1" and "Warning2" pairs with "WarningCode2".
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				ExceptionCount = ExceptionCount + 1;
				messageNumber = messageNumber + 1;
			}
			catch(Warning ff)	{
				message			  = ff.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				// Warnings have no code of their own. An empty string is stored so that every
				// message still has a matching entry in tMessageCodes.
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception fff)	{
				// An AccountException or Warning is recorded and the remaining checks still run.
				// Any other failure aborts the whole validation, and the messages gathered so far
				// are not returned.
				throw new EJBException(fff.getMessage());
			}

			/****Check whether the account is frozen*****/
			pAccountmaster.beforeFirst();
			try	{
				M_ccMaster.chkAcctFreeze(pAccountmaster,user);
			}
			catch(AccountException hhh) {
				message			  = hhh.strMessage;
				messageCode	= hhh.strExceptionCodes;
        tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch (Warning ffff)	{
				message			  = ffff.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception ffff) {
				throw new EJBException(ffff.getMessage());
			}

			/****Check whether the account is newly opened*************/
			pAccountmaster.beforeFirst();
			try	{
				M_ccMaster.chkNewAccount(pAccountmaster, pBankParameters,pBranchParameters);
			}
			catch(AccountException ii)	{
				message			  = ii.strMessage;
				messageCode	= ii.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning l)	{
				message			  = l.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception m)	{
				throw new EJBException(m.getMessage());
			}

			/***Check whether the account has matured**/
			pAccountmaster.beforeFirst();
			try	{
				M_ccMaster.chkAcctMatured(pAccountmaster, pModuletypes,user);
			}
			catch(AccountException n)	{
				message 			= n.strMessage;
				messageCode = n.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning o)	{
				message 			= o.strMessage;
				messageCode = "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception p)	{
				throw new EJBException(p.getMessage());
			}

			/***Check whether the account is overdue**/
			pAccountmaster.beforeFirst();
			// Each row set this check reads is rewound, because earlier checks have already read
			// it.
			pModuletypes.beforeFirst();
			pBranchParameters.beforeFirst();
			try	{
				M_ccMaster.chkAcctOverDue(pAccountmaster, pModuletypes, pBranchParameters);
			}
			catch(AccountException q)	{
				message			  = q.strMessage;
				messageCode	= q.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning r)	{
				message			  = r.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception rr)	{
				throw new EJBException(rr.getMessage());
			}

			/***Check whether credits are allowed on the account*******/
			pModuletypes.beforeFirst();
			try	{
				M_ccMaster.chkCreditAllowed(pModuletypes,pSchemedefinitions,user);
			}
			catch(AccountException t) {
				message			  = t.strMessage;
				messageCode	= t.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning s) {
				message			  = s.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception ss) {
				throw new EJBException(ss.getMessage());
			}

			/***Check for minors listed in AcMinors*****/

			pBankParameters.beforeFirst();
			pModuletypes.beforeFirst();
			pBranchParameters.beforeFirst();
			try	{
				M_ccMaster.chkMinor(pAcminors,pBankParameters,pBranchParameters,pModuletypes);
			}
			catch(AccountException ttt) {
				message			  = ttt.strMessage;
				messageCode	= ttt.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning u) {
				message			  = u.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception uu) {
				throw new EJBException(uu.getMessage());
			}

			/***Check the account against TL*******/
			pModuletypes.beforeFirst();
			try {
				M_ccMaster.chkAccountTL(pModuletypes,user);
			}
			catch(AccountException vv) {
				message			  = vv.strMessage;
				messageCode	= vv.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning v) {
				message			  = v.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception vvv) {
				throw new EJBException(vvv.getMessage());
			}

			/**Check deposits on a new account********************/

			pAccountmaster.beforeFirst();
			pModuletypes.beforeFirst();
			pBranchParameters.beforeFirst();
			try	{
				M_ccMaster.chkNewAcctDep(pAccountmaster,pModuletypes,pBranchParameters,user);
			}
			catch(AccountException w) {
				message			  = w.strMessage;
				messageCode	= w.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning x) {
				message			  = x.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception ww) {
				throw new EJBException(ww.getMessage());
			}

			/**Check a matured account before premature withdrawal*****/
			pAccountmaster.beforeFirst();
			pModuletypes.beforeFirst();
			pBranchParameters.beforeFirst();
			try	{
				M_ccMaster.chkAccMatforPreMat(pModuletypes,pAccountmaster,pBranchParameters,user);
			}
			catch(AccountException y) {
				message			  = y.strMessage;
				messageCode	= y.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning xx) {
				message			  = xx.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception yy) {
				throw new EJBException(yy.getMessage());
			}

			/***Check a matured account for closing*****/
			pAccountmaster.beforeFirst();
			pModuletypes.beforeFirst();
			pBranchParameters.beforeFirst();
			try	{
				M_ccMaster.chkAccMatForClosing(pModuletypes, pAccountmaster, pBranchParameters, user);
			}
			catch(AccountException yyy) {
				message			  = yyy.strMessage;
				messageCode	= yyy.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning z) {
				message			  = z.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception zz) {
				throw new EJBException(zz.getMessage());
			}

			// The result layout is fixed by index: 0 holds the message table, 1 holds the code
			// table, and 2 holds ExceptionCount. Callers depend on these positions.
			LAccountInfo.add(0,tMessages);
			LAccountInfo.add(1,tMessageCodes);
			LAccountInfo.add(2,new Integer(ExceptionCount));

			return LAccountInfo;
		}
		catch(SQLException z)	{
			throw new SQLException(z.getMessage());
		}
	}

/*
 * Runs the amount checks for a single cash transaction on one account and collects their warnings
 * and exceptions instead of stopping at the first.
 */

    /**
     * Returns a list of three items: the messages table, the codes table, and the number of
     * findings. A missing parameter or account row aborts with an EJBException. A Warning or
     * AmountException from a check is recorded and the remaining checks still run.
     */
    public ArrayList checkAmountValidation(String strBank,String strBranch,String strModule,String strScheme,String strAccount, long intVoucherNo,double dblTransAmt,String strTransType,double dblCashInHandAmt) throws Exception
    {
    	//Declarations
	    RowSet rsBankParams = null;
	    RowSet rsBranchParams = null;
	    RowSet rsModuleType = null;
	    RowSet rsSchemeType = null;
	    RowSet rsAccountMaster = null;
	    RowSet rsAccountMinor = null;
	    RowSet rsVoucher = null;
	    RowSet rsStatEntry = null;
	    String strQry = "";
	    ArrayList al = new ArrayList();
	    Hashtable hashWarning = new Hashtable();
	    Hashtable hashWarningCode = new Hashtable();
	    ValidatorCtlr objVal = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();    
	    DataCtlr objData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create(); 
	    AmtValCtlr objAmtVal = ((AmtValCtlrHome)EJBHomeCache.getHome("AmtValCtlr")).create();
	    int intCount = 1;
	    String strCurr = "";
	    String strChqNo = "";
	    int intIsCashVch = 0; 
	    int blFrzAmt = 0; 
	    int blFrzAccAmt = 0; 
	    int blSuspendAmt = 0; 
	    int blClearBal = 0; 
	    int blDrawPwrStat= 0; 
	    int intTxafValue=0; 
	    int blMaxCashPayable = 0; 
	    int blTODAllowed = 0; 
	    int blTLClose = 0;
	    int blLedFDAccCrDbCheck = 0;
	    
    	try
    	{
    	    /*
    	     * 1)Getting Bank Parameter Records. 
    	     * */
	        strQry = "SELECT * From BankParameters WHERE Bank ='" + escapeSql(strBank) + "'";
			rsBankParams = objData.getRowSet(strQry);
			try
			{
				// A failure here means the lookup is treated as empty, so the whole validation
				// stops before any check runs.
				objVal.valCheckRowSet(rsBankParams);
			}
			catch (Exception ex)
			{
				throw new EJBException("in checkAmountValidation, records not found in bankparameters!\n"+ex.getMessage());
			}
			
    	   /*
    	    * 2)Getting the Branch Paramter Records.
    	    * */
			strQry = "SELECT * FROM BranchParameters WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"'";
			rsBranchParams = objData.getRowSet(strQry);
			try
			{
				objVal.valCheckRowSet(rsBranchParams);
			}
			catch (Exception ex)
			{
				throw new EJBException("in checkAmountValidation, records not found in branchparameters!\n"+ex.getMessage());
			}
			
			/*
    	    * 3)Getting the Module Types Records
    	    * */
			strQry = "SELECT * FROM ModuleTypes WHERE Bank='"+escapeSql(strBank)+"' and Module='"+escapeSql(strModule)+"'";
			rsModuleType = objData.getRowSet(strQry);
			try
			{
				objVal.valCheckRowSet(rsModuleType);
			}
			catch (Exception ex)
			{
				throw new EJBException("in checkAmountValidation, records not found in moduleTypes!\n"+ex.getMessage());
			}
			
			/*
    	    * 4)Getting the Scheme Definition Records
    	    * */
			strQry = "SELECT * FROM SchemeDefinitions WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and Module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"'";
			rsSchemeType = objData.getRowSet(strQry);
			try
			{
				objVal.valCheckRowSet(rsSchemeType);
			}
			catch (Exception ex)
			{
				throw new EJBException("in checkAmountValidation, records not found in schemedefinitions!\n"+ex.getMessage());
			}
			
			/*
    	    * 5)Getting the account Master Records
    	    * */
			strQry = "SELECT * FROM AccountMaster WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and Module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"' and AccountNo='"+escapeSql(strAccount)+"'";
			rsAccountMaster = objData.getRowSet(strQry);
			try
			{
				objVal.valCheckRowSet(rsAccountMaster);
			}
			catch (Exception ex)
			{
				throw new EJBException("in checkAmountValidation, records not found in AccountMaster!\n"+ex.getMessage());
			}
			
			// to check currency
			try
			{
				// If this raises a Warning, strCurr keeps its initial value and every later check
				// that takes a currency still runs with it.
				strCurr = objAmtVal.getCurrency(rsAccountMaster,rsBranchParams);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				// All findings share one counter, so keys form one sequence across both kinds. For
				// example, Warning1, Exception2, Warning3.
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			// to cheak freeze amount
			rsAccountMaster.beforeFirst();
			try
			{
				objAmtVal.chkFreezeAmount (rsAccountMaster,dblTransAmt,strCurr,strTransType);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
		    // to check for fkag shadow Balance of Account
			rsAccountMaster.beforeFirst();
			try
			{
				objAmtVal.chkShadowWarning(rsAccountMaster,strTransType);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			//To check for clear Balance Warning Loan
			rsAccountMaster.beforeFirst();
			rsModuleType.beforeFirst();
			try
			{
				objAmtVal.chkClearBalanceLoan (rsAccountMaster,rsModuleType,dblTransAmt,strTransType,strCurr);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
	     	//To check for insufficient Balance Exception for Loan Accounts
			try
			{
				rsAccountMaster.beforeFirst();
				// This check can produce both kinds of finding. Warnings get an empty code, while
				// AmountException entries carry the exception's own codes.
				objAmtVal.chkInsufficientBal (rsAccountMaster,dblTransAmt,strTransType,strCurr);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (AmountException ae)
			{
				String sMessage=ae.strMessage;
				String siCode=ae.strExceptionCodes;
				// Exceptions go into the same tables as warnings, under the prefixes Exception and
				// ExceptionCode. A caller tells the two kinds apart only by the key prefix.
				hashWarning.put("Exception"+intCount, sMessage);
				hashWarningCode.put("ExceptionCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			//To check for the Ear Marked Amount for Non Loan Accouts
			try
			{
				rsAccountMaster.beforeFirst();
				objAmtVal.chkInsufficientBalEarMarked(rsAccountMaster,dblTransAmt,strTransType,strCurr);
			}
			catch (AmountException ae)
			{
				String sMessage=ae.strMessage;
				String siCode=ae.strExceptionCodes;
				hashWarning.put("Exception"+intCount, sMessage);
				hashWarningCode.put("ExceptionCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			//To check for clear Balance Exception
			try
			{
				rsAccountMaster.beforeFirst();
				objAmtVal.chkClearBalance(rsAccountMaster,dblTransAmt,strTransType,strCurr);
			}
			catch (AmountException ae)
			{
				String sMessage=ae.strMessage;
				String siCode=ae.strExceptionCodes;
				hashWarning.put("Exception"+intCount, sMessage);
				hashWarningCode.put("ExceptionCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			//To check for drawing Power or not ?
			try
			{
				rsAccountMaster.beforeFirst();
				objAmtVal.chkDrawingPower(rsAccountMaster,dblTransAmt,strTransType,strCurr);
			}
			catch (AmountException ae)
			{
				String sMessage=ae.strMessage;
			    String siCode=ae.strExceptionCodes;
			    hashWarning.put("Exception"+intCount, sMessage);
			    hashWarningCode.put("ExceptionCode"+intCount, siCode);
			    intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			//To check for drawing Power or not for Cash Cams (For Adhoc Mode)
		   try
		   {
			   rsAccountMaster.beforeFirst();
			   objAmtVal.chkDrawingPowerAdhoc(rsAccountMaster,dblTransAmt,strTransType,strCurr);
		   }
		   catch (AmountException ae)
		   {
			   String sMessage=ae.strMessage;
			   String siCode=ae.strExceptionCodes;
			   hashWarning.put("Exception"+intCount, sMessage);
			   hashWarningCode.put("ExceptionCode"+intCount, siCode);
			   intCount++;
		   }
		   catch (Exception e)
		   {
			   throw new EJBException(e.getMessage());
		   }

		   //To check for maximum Cash Payable
		   rsBranchParams.beforeFirst();
		   try
		   {
			   // This check receives the cash-in-hand amount, not the transaction amount.
			   objAmtVal.chkMaxCashPayable(rsBranchParams,dblCashInHandAmt,strTransType,strCurr);
		   }
		   catch (Warning se)
		   {
			   String sMessage=se.strMessage;
			   String siCode="";
			   hashWarning.put("Warning"+intCount, sMessage);
			   hashWarningCode.put("WarningCode"+intCount, siCode);
			   intCount++;
		   }
		   catch (Exception e)
		   {
			   throw new EJBException(e.getMessage());
		   }

		   //To check for Advance Allowed or Not for Branch Parame Act
		   rsBranchParams.beforeFirst();
		   rsAccountMaster.beforeFirst();
		   rsSchemeType.beforeFirst();
		   try
		   {
			   objAmtVal.chkTODAllowed(rsBranchParams,rsAccountMaster,rsSchemeType,dblTransAmt,strTransType,strCurr);
		   }
		   catch (Warning se)
		   {
			   String sMessage=se.strMessage;
			   String siCode="";
			   hashWarning.put("Warning"+intCount, sMessage);
			   hashWarningCode.put("WarningCode"+intCount, siCode);
			   intCount++;
		   }
		   catch (Exception e)
		   {
			   throw new EJBException(e.getMessage());
		   }
		   
		   //To check for Transaction on Closed Term Loan Account
		    rsAccountMaster.beforeFirst();
			rsModuleType.beforeFirst();
			try
			{
			  objAmtVal.chkTLClose (rsAccountMaster,rsModuleType,strTransType,dblTransAmt,strCurr);
			}
			catch (Warning se)
			{
				String sMessage=se.strMessage;
				String siCode="";
				hashWarning.put("Warning"+intCount, sMessage);
				hashWarningCode.put("WarningCode"+intCount, siCode);
				intCount++;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			// To check Max Credit and Debit in One month for New Accoount of Bank Params Act
			 rsAccountMaster.beforeFirst();
			 rsBankParams.beforeFirst();
			 rsBranchParams.beforeFirst();
			 rsSchemeType.beforeFirst();
			 try
			 {
				 objAmtVal.chkNewAccountCreditDebit(rsAccountMaster,rsBankParams,rsBranchParams,rsSchemeType,dblTransAmt,strTransType);
			 }
			 catch (Warning se)
			 {
				 String sMessage=se.strMessage;
				 String siCode="";
				 hashWarning.put("Warning"+intCount, sMessage);
				 hashWarningCode.put("WarningCode"+intCount, siCode);
				 intCount++;
			 }
			 catch (Exception e)
			 {
				 throw new EJBException(e.getMessage());
			 }
			
			 //To get Account has Minor or Not and then set the current position of Rowset.
			 rsAccountMaster.beforeFirst();
			 try
			 {
				 rsAccountMinor = objAmtVal.getAccountMinorDetail(rsAccountMaster);
			 }
			 catch (Exception e)
			 {
				 throw new EJBException(e.getMessage());
			 }
			 // rsAccountMinor comes back from getAccountMinorDetail, and is rewound before
			 // chkAccMinor reads it.
			 rsAccountMinor.beforeFirst();

			 //Checking for Account has Minor or Not 
			 boolean blAccMinorExits;
			 try
			 {
				 blAccMinorExits = objAmtVal.chkAccMinor(rsAccountMinor);
			 }
			 catch (Exception e)
			 {
				 throw new EJBException(e.getMessage());
			 }

			 /*
			  * If Accoun Minor Exist then Check for Minor Max Credit and Debit Maount Available or Not
			  */
			 if(blAccMinorExits)
			 {
				 //for Main Account Details
				 rsAccountMaster.beforeFirst();
				 rsBankParams.beforeFirst();
				 
				 try
				 {
					 // Like the maximum cash payable check, this one is given the cash-in-hand
					 // amount.
					 objAmtVal.chkMinorMaxCreditDebit(blAccMinorExits,rsAccountMaster,rsBankParams,dblCashInHandAmt,strTransType);
				 }
				 catch (Warning se)
				 {
					 String sMessage=se.strMessage;
					 String siCode="";
					 hashWarning.put("Warning"+intCount, sMessage);
					 hashWarningCode.put("WarningCode"+intCount, siCode);
					 intCount++;
				 }
				 catch (Exception e)
				 {
					 throw new EJBException(e.getMessage());
				 }
			 }
			
			 //To check Max Transaction Amount
			 rsAccountMaster.beforeFirst();
			 rsModuleType.beforeFirst();
			 rsSchemeType.beforeFirst();
			 try
			 {
				 objAmtVal.chkTransAmount(rsModuleType,rsAccountMaster,rsSchemeType,dblTransAmt,strTransType,strCurr);
			 }
			 catch (Warning se)
			 {
				 String sMessage=se.strMessage;
				 String siCode="";
				 hashWarning.put("Warning"+intCount, sMessage);
				 hashWarningCode.put("WarningCode"+intCount, siCode);
				 intCount++;
			 }
			 catch (Exception e)
			 {
				 throw new EJBException(e.getMessage());
			 }
			 
			 // The result layout is fixed by position. Index 0 holds the messages, index 1 the
			 // codes, and index 2 the count.
			 al.add(0,hashWarning);
			 al.add(1,hashWarningCode);
			 // intCount starts at 1 and is incremented after each finding. Three findings leave it
			 // at 4, so 3 is stored. With no findings the stored count is 0.
			 al.add(2,new Integer(intCount-1));
			 rsBankParams = null;
			 rsBranchParams = null;
			 rsModuleType = null;
			 rsSchemeType = null;
			 rsAccountMaster = null;
			 rsAccountMinor = null;
			 rsVoucher = null;
			 rsStatEntry = null;
			 return al;
	    }
		catch (SQLException ex)
		{
			// Only the message is carried over. Every other exception, including the EJBExceptions
			// thrown above, is caught below and rewrapped as a new EJBException with just its
			// message.
			throw new SQLException(ex.getMessage());
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			// This runs on both the success and the failure path. The returned list holds only the
			// two tables and the count, not any row set.
			rsBankParams = null;
			rsBranchParams = null;
			rsModuleType = null;
			rsSchemeType = null;
			rsAccountMaster = null;
			rsAccountMinor = null;
			rsVoucher = null;
			rsStatEntry = null;
		}
    }


	public ArrayList checkAmountValidation(String bank,String branch,String module,String scheme,String accountNo,long terminalNo,double amount,String txnType,double maxCashAllowed,String userCode)throws Exception
	{
		RowSet rsBankParams               = null;    
		RowSet rsBranchVal                = null;    
		RowSet rsModuleTypes              = null;    
		RowSet rsSchemeDefs               = null;    
		RowSet rsAcctMaster               = null;
		RowSet rsAccountMinorDetail       = null;    
		RowSet rsUserMaster               = null;    
		String msgCode                    = "";
		String msg                        = "";
		ArrayList al                      = new ArrayList();
		Hashtable ht                      = new Hashtable();
		Hashtable htCode                  = new Hashtable();
		ValidatorCtlr valCtlr             = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		DataCtlr dataCtlr                 = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		AmtValCtlr amtValCtlr             = ((AmtValCtlrHome)EJBHomeCache.getHome("AmtValCtlr")).create();
		// one serial number is shared by the warning and exception keys
		int infoSrNo                      = 1;
		int exceptnsCnt                   = 0;
		boolean isMinor                   = false;
		String currency                   = "";

		try
		{
			rsBankParams=dataCtlr.getRowSet("SELECT * From BankParameters WHERE Bank ='"+String.valueOf(bank).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsBankParams);
			}
			catch (Exception e2)
			{
				throw  new EJBException("in checkAmountValidation, records not found in bankparameters!\n"+e2.getMessage());
			}
	
			rsBranchVal=dataCtlr.getRowSet("SELECT * FROM BranchParameters WHERE Bank='"+String.valueOf(bank).replace("'","''")+"' and Branch='"+String.valueOf(branch).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsBranchVal);
			}
			catch (Exception e2)
			{
				throw  new EJBException("in checkAmountValidation, records not found in branchparameters!\n"+e2.getMessage());
			}
	
			rsModuleTypes=dataCtlr.getRowSet("SELECT * FROM ModuleTypes WHERE Bank='"+String.valueOf(bank).replace("'","''")+"' and Module='"+String.valueOf(module).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsModuleTypes);
			}
			catch (Exception e2)
			{
				throw  new EJBException("in checkAmountValidation, records not found in moduleTypes!\n"+e2.getMessage());
			}
	
			rsSchemeDefs=dataCtlr.getRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='"+String.valueOf(bank).replace("'","''")+"' and Branch='"+String.valueOf(branch).replace("'","''")+"' and Module='"+String.valueOf(module).replace("'","''")+"' and Scheme='"+String.valueOf(scheme).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsSchemeDefs);
			}
			catch (Exception e2)
			{
				throw  new EJBException("in checkAmountValidation, records not found in schemedefinitions!\n"+e2.getMessage());
			}
	
			rsAcctMaster=dataCtlr.getRowSet("SELECT * FROM AccountMaster WHERE Bank='"+String.valueOf(bank).replace("'","''")+"' and Branch='"+String.valueOf(branch).replace("'","''")+"' and Module='"+String.valueOf(module).replace("'","''")+"' and Scheme='"+String.valueOf(scheme).replace("'","''")+"' and AccountNo='"+String.valueOf(accountNo).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsAcctMaster);
			}
			catch (Exception e2)
			{
				throw new EJBException("in checkAmountValidation, records not found in AccountMaster!\n"+e2.getMessage());
			}

			rsUserMaster=dataCtlr.getRowSet("SELECT * FROM UserMaster WHERE UserCode='"+String.valueOf(userCode).replace("'","''")+"'");
			try
			{
				valCtlr.valCheckRowSet(rsUserMaster);
			}
			catch (Exception e2)
			{
				throw new EJBException("in checkAmountValidation, records not found in UserMaster!\n"+e2.getMessage());
			}
   
			/****  Get Currency  ****/
			try
			{
				currency = amtValCtlr.getCurrency(rsAcctMaster, rsBranchVal) ;
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw  new EJBException(e.getMessage());
			}

			rsAcctMaster.beforeFirst();
			/**** Check Freeze Amount Begin ****/
			try
			{
				amtValCtlr.chkFreezeAmount(rsAcctMaster,amount,currency,txnType);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Freeze Amount End ****/

			rsAcctMaster.beforeFirst();
			/**** Check Shadow Warning Begin ****/
			try
			{
				amtValCtlr.chkShadowWarning(rsAcctMaster,txnType);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Shadow Warning End ****/

			rsAcctMaster.beforeFirst();
			rsModuleTypes.beforeFirst();
			/**** Check Clear Balance in Loan Account Begin ****/
			try
			{
				amtValCtlr.chkClearBalanceLoan(rsAcctMaster,rsModuleTypes,amount,txnType,currency);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Clear Balance in Loan Account End ****/

			try
			{
				rsAcctMaster.beforeFirst();
				amtValCtlr.chkInsufficientBal(rsAcctMaster,amount,txnType,currency);
			}
			catch(AmountException ae)
			{
				msg     = ae.strMessage;
				msgCode = ae.strExceptionCodes;
				ht.put("Exception"+infoSrNo,msg);
				htCode.put("ExceptionCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Warning w)
			{
				msg = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Insufficient Balance End ****/

			try
			{
				rsAcctMaster.beforeFirst();
				amtValCtlr.chkInsufficientBalEarMarked(rsAcctMaster,amount,txnType,currency);
			}
			catch(AmountException ae)
			{
				msg     = ae.strMessage;	
				msgCode = ae.strExceptionCodes;
				ht.put("Exception"+infoSrNo,msg);
				htCode.put("ExceptionCode"+infoSrNo,msgCode);
				exceptnsCnt++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Insufficient Balance in ear marked a/c end ****/

			try
			{
				rsAcctMaster.beforeFirst();
				amtValCtlr.chkClearBalance(rsAcctMaster,amount,txnType,currency);
			}
			catch(AmountException ae)
			{
				msg = ae.strMessage;
				msgCode = ae.strExceptionCodes;
				ht.put("Exception"+infoSrNo,msg);
				htCode.put("ExceptionCode"+infoSrNo,msgCode);
				exceptnsCnt++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Clear Balance End ****/

			try
			{
				rsAcctMaster.beforeFirst();
				amtValCtlr.chkDrawingPower(rsAcctMaster,amount,txnType,currency);
			}
			catch(AmountException ae)
			{
				msg = ae.strMessage;
				msgCode = ae.strExceptionCodes;
				ht.put("Exception"+infoSrNo,msg);
				htCode.put("ExceptionCode"+infoSrNo,msgCode);
				exceptnsCnt++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Drawing Power End ****/

			try
			{
				rsAcctMaster.beforeFirst();
				amtValCtlr.chkDrawingPowerAdhoc(rsAcctMaster,amount,txnType,currency);
			}
			catch(AmountException ae)
			{
				msg = ae.strMessage;
				msgCode = ae.strExceptionCodes;
				ht.put("Exception"+infoSrNo,msg);
				htCode.put("ExceptionCode"+infoSrNo,msgCode);
				exceptnsCnt++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Drawing Power Adhoc End ****/

			/**** Begin Branch Maximum Cash Payable Limit ****/
			rsBranchVal.beforeFirst();
			try
			{
				amtValCtlr.chkMaxCashPayable(rsBranchVal,maxCashAllowed,txnType,currency);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** End Branch Maximum Cash Payable Limit ****/

			rsBranchVal.beforeFirst();
			rsAcctMaster.beforeFirst();
			rsSchemeDefs.beforeFirst();
			/**** Check TOD Allowed Begin ****/
			try
			{
				amtValCtlr.chkTODAllowed(rsBranchVal,rsAcctMaster,rsSchemeDefs,amount,txnType,currency);
			}
			catch(Warning w)
			{
				msg = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check TOD Allowed End ***/
 
			rsAcctMaster.beforeFirst();
			rsModuleTypes.beforeFirst();
			/**** Check Term Loan Closing Begin ****/
			try
			{
				 amtValCtlr.chkTLClose(rsAcctMaster,rsModuleTypes,txnType,amount,currency);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check Term Loan Closing End */

			rsAcctMaster.beforeFirst();
			rsBankParams.beforeFirst();
			rsBranchVal.beforeFirst();
			rsSchemeDefs.beforeFirst();
			/**** Max Credit And Debit Limit On New Accounts Begin ****/
			try
			{
				amtValCtlr.chkNewAccountCreditDebit(rsAcctMaster,rsBankParams,rsBranchVal,rsSchemeDefs,amount,txnType);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			//End  Max Credit And Debit Limit On New Accounts 
	
			rsAcctMaster.beforeFirst();

			try
			{
				rsAccountMinorDetail=amtValCtlr.getAccountMinorDetail(rsAcctMaster);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsAccountMinorDetail.beforeFirst();
			try
			{
				isMinor=amtValCtlr.chkAccMinor(rsAccountMinorDetail);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			if(isMinor)
			{

				rsAcctMaster.beforeFirst();
				rsBankParams.beforeFirst();
				try
				{
					amtValCtlr.chkMinorMaxCreditDebit(isMinor,rsAcctMaster,rsBankParams,maxCashAllowed,txnType);
				}
				catch(Warning w)
				{
					msg     = w.strMessage;
					msgCode = "";
					ht.put("Warning"+infoSrNo,msg);
					htCode.put("WarningCode"+infoSrNo,msgCode);
					infoSrNo++;
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
			rsAcctMaster.beforeFirst();
			rsModuleTypes.beforeFirst();
			rsSchemeDefs.beforeFirst();
			/**** Check transaction amount begin ****/
			try
			{
				amtValCtlr.chkTransAmount(rsModuleTypes,rsAcctMaster,rsSchemeDefs,amount,txnType,currency);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			/**** Check transaction amount end */ 

			rsAcctMaster.beforeFirst();
			rsSchemeDefs.beforeFirst();
			rsModuleTypes.beforeFirst();

			// Check minimum balance for cheque book
			try
			{
				amtValCtlr.chkMinBalanceChequebook(rsAcctMaster,rsSchemeDefs,rsModuleTypes,amount,txnType,currency);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}


			rsAcctMaster.beforeFirst();
			rsSchemeDefs.beforeFirst();
			rsBranchVal.beforeFirst();
			rsUserMaster.beforeFirst();

			try
			{
				amtValCtlr.chkUserCashOnhand(rsAcctMaster,rsSchemeDefs,rsBranchVal,rsUserMaster,amount,currency,txnType);
			}
			catch(Warning w)
			{
				msg     = w.strMessage;
				msgCode = "";
				ht.put("Warning"+infoSrNo,msg);
				htCode.put("WarningCode"+infoSrNo,msgCode);
				infoSrNo++;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			al.add(0,ht);
			al.add(1,htCode);
			al.add(2,new Integer(exceptnsCnt));
		}
		catch(SQLException sqle)
		{
			throw new SQLException(sqle.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			rsBankParams   = null;
			rsBranchVal    = null;
			rsModuleTypes  = null;
			rsSchemeDefs   = null;    
			rsAcctMaster   = null;
		}
		return al;
	}

	private boolean updateBatchLines(DHash dHash, long cashTxnBatchNo,long chequeBatchNo) throws Exception
	{
		boolean returnFlag = true;
		int intrecordNo    =0;

		try {

			String bank  =  dHash.getString("strBank");
			String branch = dHash.getString("strBranch");
			String exc    = dHash.getString("strException");

			if(!exc.trim().equals("") || exc!=null)
			{
	
				if(chequeBatchNo>0)
				{
					intrecordNo    = 330;
					Vector strVector2 = new Vector();
					Vector strVector  = new Vector();
	
					strVector.addElement(exc);
					strVector.addElement(String.valueOf(chequeBatchNo));
					strVector.addElement(bank);
					strVector.addElement(branch);
	
					strVector2.addElement("String");
					strVector2.addElement("long");
					strVector2.addElement("String");
					strVector2.addElement("String");
	
					try
					{
						if(!this.updateDataRecord(intrecordNo,strVector,strVector2)) throw new EJBException("TransferDetail not updated for BatchNo : "+chequeBatchNo);
					}
					catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}
						
				}
		
				if(cashTxnBatchNo>0)
				{
					intrecordNo  = 331;
					Vector strVector2 = new Vector();
					Vector strVector  = new Vector();
					long serialNo     = dHash.getLong("intSrNo");
	
					strVector.addElement(exc);
					strVector.addElement(String.valueOf(cashTxnBatchNo));
					strVector.addElement(bank);
					strVector.addElement(branch);
					strVector.addElement(String.valueOf(serialNo));
	
					strVector2.addElement("String");
					strVector2.addElement("long");
					strVector2.addElement("String");
					strVector2.addElement("String");
					strVector2.addElement("long");
	
	
					try
					{
						if(!this.updateDataRecord(intrecordNo,strVector,strVector2)) throw new EJBException("Cashtxnbatchline not updated for BatchNo : "+cashTxnBatchNo);
					}
					catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}
		
				}
					
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		return returnFlag;
	}

	private boolean updateDataRecord(int intRecordNo,Vector vObjects,Vector vClasses) throws Exception {

		boolean returnFlag = true;
		int updateFlag     = 0 ;
		DataCtlr dataCtlr     = null;
		DataCtlrHome dataCtlrHome = null;

		dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		try
		{
			updateFlag = dataCtlr.updateRecord(intRecordNo,vClasses,vObjects);

			if(updateFlag==0)
			{
				returnFlag = false;
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			dataCtlr = null;
			dataCtlrHome = null;
		}
		return returnFlag;
	}
    
	private void setPanNo(String panNo,String panDetail,String customerId) throws Exception{

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		int updFlag = 0;
		int recNo   = 9136;
		Vector v    = new Vector();
		Vector vClass = new Vector();

		vClass.add("String");
		vClass.add("String");
		vClass.add("String");

		v.add(panNo);
		v.add(panDetail);
		v.add(customerId);

		updFlag=dataCtlr.updateRecord(recNo,vClass,v);

		if(updFlag==0)
		{
			throw new EJBException("Could not set PanNo for Customer '"+customerId+"'. ");
		}
				
		dataCtlr = null;
	}

	public boolean addNewCashTxnDenom(String userCode,String bankCode,String branchCode,Date txnDate,long batchNo,String txnMode,Hashtable denomCode,Hashtable denomNo,String denomDetails) throws Exception{
		
	       boolean returnFlag               = false;
	       DataCtlr dataCtlr                = null;
	       SimpleDateFormat dtFormat        = new SimpleDateFormat("dd-MMM-yyyy");
	       String strTxnDate                = dtFormat.format(txnDate);
	       int recNo                        = 0;
		
	       dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	       
	       if(denomCode !=null)
	       {
		       
			for(int i=1;i<=denomCode.size();i++)
			{
				if(((Integer)denomNo.get("DenomNo"+i)).intValue()> 0)
				{
					try
					{
								
						recNo             = 10161;
						Vector strVector2 = new Vector();
						Vector strVector  = new Vector();
			
			
						strVector.add(bankCode);
						strVector.add(branchCode);
						strVector.add(new Long(batchNo));
						strVector.add(txnDate);
						strVector.add(txnMode);
						strVector.add(denomCode.get("DenomCode"+i));
						strVector.add(denomNo.get("DenomNo"+i));
						strVector.add(denomDetails);
						strVector.add(userCode);
				
						strVector2.add("String");
						strVector2.add("String");
						strVector2.add("long");
						strVector2.add("Date");
						strVector2.add("String");
						strVector2.add("String");
						strVector2.add("Integer");
						strVector2.add("String");
						strVector2.add("String");
				
						//add record
						dataCtlr.addNewRecord(recNo,strVector2,strVector);
					}
					catch(Exception ex)
					{
						throw new Exception(ex.getMessage());
					}
				}
			}
	       }
		
		dataCtlr  = null;
		
		return returnFlag;
	}


  /**
   * Posts the remote-branch contra entries for one remote transaction, runs stored procedure 9124,
   * then updates or deletes its remotetxnlink rows. Entries are posted only when strAction is "A".
   * With "CSCR" the remote GL account is debited; with any other indicator it is credited. Returns
   * the procedure's result table.
   */
  private Hashtable processRemoteBatchEntries(DHash dhshRecieveInput) throws Exception
  {

    DataCtlr datactlr = null;
    BtchHdrCtlr bhctlr = null;
    DataCtlrHome datactlrhome = null;
    BtchHdrCtlrHome bhhome = null;


    datactlrhome = 	(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    datactlr = 		datactlrhome.create();
    bhhome = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
    bhctlr = bhhome.create();


    String strTxnType="S", strBank="", strBranch="", strBrnchBaseCurr="", strTxnIndicator="S", strUser="";

    String strParticulars="", strAction="", strCurrentDate="", strExceptionCodes="";

    String strMultiBranch="";
    long lngRemoteBatchNo=0, lngBatchNo=0;

    String strRemoteTxnId="";


    String strEntryGLModule="", strEntryGLScheme="";
    String strEntryGLAccno="";
    long lngEntryGLAccisn=0;

    String strOtherBranch="";

    String strRemotetxnglmodule="", strRemotetxnglscheme="", strRemotetxnglaccno="";
    long lngRemotetxnglaccisn=0;


    int intCreditSrlno=0, intDebitSrlno=0, intNoOfTransactions=0;

    ArrayList alstTransDet = null;
    SimpleDateFormat dateFormat=null;

    Date dtCurrentDate = null;

    try
    {
      strTxnType="S";
      strBank              = dhshRecieveInput.getString("strBank");
      strBranch            = dhshRecieveInput.getString("strBranch");
      strTxnIndicator		 = dhshRecieveInput.getString("strTxnIndicator");
      strUser              = dhshRecieveInput.getString("strUser");
      strBrnchBaseCurr     = dhshRecieveInput.getString("strBrnchBaseCurr");
      strParticulars       = dhshRecieveInput.getString("strParticulars");
      alstTransDet		 = (ArrayList) dhshRecieveInput.get("alstTransDet");
      strAction       	 = dhshRecieveInput.getString("strAction");
      dtCurrentDate=(Date)dhshRecieveInput.get("dtCurrentDate");

      strExceptionCodes = dhshRecieveInput.getString("strExceptionCodes");
      dateFormat=new SimpleDateFormat("dd-MMM-yyyy");
      // Upper-cased because this text is used as the txndate literal in the remotetxnlink
      // statements.
      strCurrentDate=dateFormat.format(dtCurrentDate).toUpperCase();

      strMultiBranch = dhshRecieveInput.getString("strMultiBranch");

      lngRemoteBatchNo = dhshRecieveInput.getLong("lngRemoteBatchNo");
      lngBatchNo = dhshRecieveInput.getLong("lngBatchNo");
      strOtherBranch=dhshRecieveInput.getString("strOtherBranch");
      strRemoteTxnId		=	dhshRecieveInput.getString("strRemoteTxnId");
      strRemotetxnglmodule=dhshRecieveInput.getString("strRemotetxnglmodule");
      strRemotetxnglscheme=dhshRecieveInput.getString("strRemotetxnglscheme");
      strRemotetxnglaccno=dhshRecieveInput.getString("strRemotetxnglaccno");
      lngRemotetxnglaccisn=dhshRecieveInput.getLong("lngRemotetxnglaccisn");
      /////////////////////////////////////////////////////////////////////////////////
      ///////////// Loop for Transferred Transactions//////////////////////////////////
      ///////////////////////////////////////////////////////////////////////////////////

      if(strAction.equalsIgnoreCase("A"))
      {
        if(strTxnIndicator.equalsIgnoreCase("CSCR")) // Cash Authorized
        {

          for(int i=0;i<alstTransDet.size();i++)
          {
            Hashtable hshTrans = (Hashtable)alstTransDet.get(i);
            // the remote GL account is debited, the transaction account credited
            strEntryGLModule=strRemotetxnglmodule;
            strEntryGLScheme=strRemotetxnglscheme;
            strEntryGLAccno=strRemotetxnglaccno;
            lngEntryGLAccisn=lngRemotetxnglaccisn;

            String strTransModule		= (String)hshTrans.get("strTransModule");
            String strTransScheme	  = (String)hshTrans.get("strTransScheme");
            String strTransAccno	 	  = (String)hshTrans.get("strTransAcctNo");
            long lngTransAccUID	  = ((Long)hshTrans.get("AccountISN")).longValue();
            String strRacExcptnTxn	    = (String)hshTrans.get("strExcptnTxn");
            String strRecExcptnCodes =(String)hshTrans.get("strExcptnCodes");
            double dblRecTxnAmt=((Double)hshTrans.get("dblTransTxnAmount")).doubleValue();
            String strTxnParticulars=(String)hshTrans.get("strParticulars");
            String strCurrency	  = (String)hshTrans.get("CurrencyID");
            long lngTransSerialno=((Long)hshTrans.get("lngSerialNo")).longValue();
            // Serials and the count are read again on every pass, after the previous leg has been
            // posted. Hoisting this call out of the loop would give every leg the same serial
            // numbers.
            DHash dhshSerialsIn = bhctlr.getRecordCount(strBank, strOtherBranch, lngRemoteBatchNo, dtCurrentDate);
            intCreditSrlno = dhshSerialsIn.getInt("CreditSrlNo");
            intDebitSrlno = dhshSerialsIn.getInt("DebitSrlNo");
            intNoOfTransactions = dhshSerialsIn.getInt("Count");
            ArrayList  alstTransferContColle = new ArrayList();
            DHash dhshCreditIn = new DHash();
            dhshCreditIn.putString("strRemoteBranch", strOtherBranch);
            dhshCreditIn.putString("strRemoteTxnId", strRemoteTxnId);
            dhshCreditIn.putLong("BatchNo", lngRemoteBatchNo);
            dhshCreditIn.putInt("CreditSr", intCreditSrlno);
            dhshCreditIn.putDate("CurrentDay", dtCurrentDate);
            String strTransCreditInd	= "TRCR";
            dhshCreditIn.putString("CrInd", strTransCreditInd);
            dhshCreditIn.putString("strTxnType", strTxnType);
            dhshCreditIn.putString("Bank", strBank);
            // Both legs are posted under the other branch and the remote batch number, not under
            // the caller's own branch or batch.
            dhshCreditIn.putString("Branch", strOtherBranch);
            dhshCreditIn.putString("CreditModule", strTransModule);
            dhshCreditIn.putString("CreditScheme", strTransScheme);
            dhshCreditIn.putString("CreditAccno", strTransAccno);
            dhshCreditIn.putLong("CreditAccountISN", lngTransAccUID);
            dhshCreditIn.putString("BaseCurrency", strBrnchBaseCurr);
            dhshCreditIn.putDouble("Amount", dblRecTxnAmt);
            dhshCreditIn.putString("InstrumentType", "");
            dhshCreditIn.putString("Particulars", strParticulars);
            // Every leg and the totals are posted with status "E", and the link update below
            // matches rows still in status 'E'.
            String strTxnStatus =  "E";
            dhshCreditIn.putString("TransStatus", strTxnStatus);
            dhshCreditIn.putString("ExceptionalTxn", strRacExcptnTxn);
            dhshCreditIn.putString("UserId", strUser);
            DHash dhshDebitIn	= new DHash();
            dhshDebitIn.putInt("DebitSr", intDebitSrlno);
            dhshDebitIn.putString("CrInd", "TRDR");
            dhshDebitIn.putString("strTxnType", strTxnType);
            dhshDebitIn.putString("DebitModule", strEntryGLModule);
            dhshDebitIn.putString("DebitScheme", strEntryGLScheme);
            dhshDebitIn.putString("DebitAccno", strEntryGLAccno);
            dhshDebitIn.putLong("DebitAccountISN", lngEntryGLAccisn);
            dhshDebitIn.putString("BaseCurrency", strBrnchBaseCurr);
            dhshDebitIn.putDouble("Amount", dblRecTxnAmt);
            dhshDebitIn.putString("InstrumentType", "");
            dhshDebitIn.putString("Particulars", strParticulars);
            dhshDebitIn.putString("TransStatus", strTxnStatus);
            dhshDebitIn.putString("ExceptionalTxn", strRacExcptnTxn);
            DHash dhshTransIn = new DHash();
            // Debit and credit totals are the same single amount, so each posted pair balances.
            dhshTransIn.putDouble("TotalDebitAmount", dblRecTxnAmt);
            dhshTransIn.putDouble("TotalCreditAmount",dblRecTxnAmt);
            dhshTransIn.putInt("DebitSrlNo", intDebitSrlno);
            dhshTransIn.putInt("CreditSrlNo", intCreditSrlno);
            dhshTransIn.putString("Status", strTxnStatus);
            dhshTransIn.putString("InstrumentType", "");
            dhshTransIn.putString("InstrumentCurr", "");
            dhshTransIn.putString("TxnType", strTxnType);
            // Built by explicit index, so the callee gets credit leg, debit leg, totals, then the
            // record count, in that order.
            alstTransferContColle.add(0, dhshCreditIn);
            alstTransferContColle.add(1,dhshDebitIn);
            alstTransferContColle.add(2,dhshTransIn);
            alstTransferContColle.add(3,new Integer(intNoOfTransactions));
            bhctlr.RmtBrnchcreateContraEntriesN(alstTransferContColle);
          }
        }
        else
        {
          for(int i=0;i<alstTransDet.size();i++)
          {
          
            Hashtable hshTrans = (Hashtable)alstTransDet.get(i);
            
            String strTransModule=(String)hshTrans.get("strTransModule");
            String strTransScheme	  = (String)hshTrans.get("strTransScheme");
            String strTransAccno	 	  = (String)hshTrans.get("strTransAcctNo");
            long lngTransAccUID	  = ((Long)hshTrans.get("AccountISN")).longValue();
            // the remote GL account is credited, the transaction account debited
            strEntryGLModule=strRemotetxnglmodule;
            strEntryGLScheme=strRemotetxnglscheme;
            strEntryGLAccno=strRemotetxnglaccno;
            lngEntryGLAccisn=lngRemotetxnglaccisn;
            String strRacExcptnTxn			 = (String)hshTrans.get("strExcptnTxn");
            String strRecExcptnCodes 	 	  =(String)hshTrans.get("strExcptnCodes");
            double dblRecTxnAmt=((Double)hshTrans.get("dblTransTxnAmount")).doubleValue();
            String strTxnParticulars=(String)hshTrans.get("strParticulars");
            String strCurrency=(String)hshTrans.get("CurrencyID");
            long lngTransSerialno=((Long)hshTrans.get("lngSerialNo")).longValue();
            long lngTransChqNo=0;
            // The year argument is an offset from 1900, so -1900 gives year zero in January. This
            // is the cheque date used when the leg carries no ChqDate.
            Date dtTransChqDate=new Date(-1900,0,1);
            if(hshTrans.get("ChqNo") !=null)
            {
              lngTransChqNo =((Long) hshTrans.get("ChqNo")).longValue();
            }
            if(hshTrans.get("ChqDate") !=null){
              dtTransChqDate=(Date)hshTrans.get("ChqDate");
            }
            // Re-read on each pass for the same reason as in the authorised-cash branch, so each
            // leg sees the batch after the leg before it.
            DHash dhashSerialsIn = bhctlr.getRecordCount(strBank, strOtherBranch, lngRemoteBatchNo, dtCurrentDate);
            intCreditSrlno = dhashSerialsIn.getInt("CreditSrlNo");
            intDebitSrlno = dhashSerialsIn.getInt("DebitSrlNo");
            intNoOfTransactions = dhashSerialsIn.getInt("Count");
            ArrayList  alstTransferContColle = new ArrayList();
            DHash dhashCreditIn = new DHash();
            dhashCreditIn.putString("strRemoteBranch", strOtherBranch);
            dhashCreditIn.putString("strRemoteTxnId", strRemoteTxnId);
            dhashCreditIn.putLong("BatchNo", lngRemoteBatchNo);
            dhashCreditIn.putInt("CreditSr", intCreditSrlno);
            dhashCreditIn.putDate("CurrentDay", dtCurrentDate);
            String strTransCreditInd	= "TRCR";
            dhashCreditIn.putString("CrInd", strTransCreditInd);
            dhashCreditIn.putString("strTxnType", strTxnType);
            dhashCreditIn.putString("Bank", strBank);
            dhashCreditIn.putString("Branch", strOtherBranch);
            dhashCreditIn.putString("CreditModule", strEntryGLModule);
            dhashCreditIn.putString("CreditScheme", strEntryGLScheme);
            dhashCreditIn.putString("CreditAccno", strEntryGLAccno);
            dhashCreditIn.putLong("CreditAccountISN", lngEntryGLAccisn);
            dhashCreditIn.putString("BaseCurrency", strBrnchBaseCurr);
            dhashCreditIn.putDouble("Amount", dblRecTxnAmt);
            dhashCreditIn.putString("InstrumentType", "");
            dhashCreditIn.putString("Particulars", strParticulars);
            String strTxnStatus =  "E";
            dhashCreditIn.putString("TransStatus", strTxnStatus);
            dhashCreditIn.putString("ExceptionalTxn", strRacExcptnTxn);
            dhashCreditIn.putString("UserId", strUser);
            DHash dhashDebitIn	= new DHash();
            dhashDebitIn.putInt("DebitSr", intDebitSrlno);
            dhashDebitIn.putString("CrInd", "TRDR");
            dhashDebitIn.putString("strTxnType", strTxnType);
            dhashDebitIn.putString("DebitModule", strTransModule);
            dhashDebitIn.putString("DebitScheme", strTransScheme);
            dhashDebitIn.putString("DebitAccno", strTransAccno);
            dhashDebitIn.putLong("DebitAccountISN", lngTransAccUID);
            dhashDebitIn.putString("BaseCurrency", strBrnchBaseCurr);
            dhashDebitIn.putDouble("Amount", dblRecTxnAmt);
            dhashDebitIn.putString("InstrumentType", "");
            dhashDebitIn.putString("Particulars", strParticulars);
            dhashDebitIn.putString("TransStatus", strTxnStatus);
            dhashDebitIn.putString("ExceptionalTxn", strRacExcptnTxn);
            // Cheque number and date go only on the debit leg, because in this branch the
            // transaction account is the one debited.
            dhashDebitIn.putLong("intInstrumentNo", lngTransChqNo);
            dhashDebitIn.put("dtInstrustrumentDate", dtTransChqDate);
            DHash dhashTransIn = new DHash();
            dhashTransIn.putDouble("TotalDebitAmount", dblRecTxnAmt);
            dhashTransIn.putDouble("TotalCreditAmount",dblRecTxnAmt);
            dhashTransIn.putInt("DebitSrlNo", intDebitSrlno);
            dhashTransIn.putInt("CreditSrlNo", intCreditSrlno);
            dhashTransIn.putString("Status", strTxnStatus);
            dhashTransIn.putString("InstrumentType", "");
            dhashTransIn.putString("InstrumentCurr", "");
            dhashTransIn.putString("TxnType", strTxnType);
            // Same fixed layout as the other branch: credit leg, debit leg, totals, then the
            // count.
            alstTransferContColle.add(0, dhashCreditIn);
            alstTransferContColle.add(1,dhashDebitIn);
            alstTransferContColle.add(2,dhashTransIn);
            alstTransferContColle.add(3,new Integer(intNoOfTransactions));
            bhctlr.RmtBrnchcreateContraEntriesN(alstTransferContColle);
     long lChqNo = lngTransChqNo;
            // A cheque leaf is marked only when the leg carries a non-zero cheque number. No
            // matching row aborts the whole call with an EJBException.
            if(lChqNo!=0)
                   {
                   if(datactlr.updateRecord("update ChqLeafDetails Set ChequeStatus='"+"P"+"' where AccountISN= "+lngTransAccUID+" AND ChequeNo = "+lChqNo+"")==0)
                  	throw new EJBException("failed to update chqleafdetails!!!");
                   }
          }
        }
      }
      ///////////////////////end for transfer transaction//////////////////////////////
      Hashtable hshTranCol = null;
      try
      {
        int lProc=9124;
        // Types and values are positional. Both vectors must hold eight entries in the same order,
        // or the procedure call is built wrongly.
        Vector vParamTypes=new Vector();
        vParamTypes.addElement("String");
        vParamTypes.addElement("String");
        vParamTypes.addElement("Date");
        vParamTypes.addElement("String");
        vParamTypes.addElement("String");
        vParamTypes.addElement("long");
        vParamTypes.addElement("String");
        vParamTypes.addElement("String");
        String strSysDate="T";
        Vector vParamValues=new Vector();
        vParamValues.addElement(strBank);
        vParamValues.addElement(strOtherBranch);
        vParamValues.addElement(dtCurrentDate);
        vParamValues.addElement(strAction);
        vParamValues.addElement(strUser);
        vParamValues.addElement(new Long(lngRemoteBatchNo));
        vParamValues.addElement(strSysDate);
        vParamValues.addElement(strExceptionCodes);
        hshTranCol=datactlr.callProcedure(lProc,vParamTypes,vParamValues);
      }
      catch(Exception e)
      {
        // Only the message is carried over; the original exception is not chained.
        throw new EJBException(e.getMessage());
      }
      String strCodeTemp="E";
      // On approval the link row still in status 'E' takes the officer, the action and the remote
      // batch number. Any other action deletes the link rows for that transaction and date
      // instead. Either way, touching zero rows fails the call.
      if(strAction.equalsIgnoreCase("A"))
     {
       int result=0;
	// txndate is compared with the upper-cased dd-MMM-yyyy text built from dtCurrentDate, so both
	// the format and the case must match what the table holds.
	result=datactlr.updateRecord("update remotetxnlink set officerid='"+sqlLiteral(strUser)+"', status= '"+sqlLiteral(strAction)+"', SOURCEBATCHNO= "+lngRemoteBatchNo+" where bank= '"+sqlLiteral(strBank)+"' and remotetxnid= '"+sqlLiteral(strRemoteTxnId)+"' and status= '"+strCodeTemp+"' AND txndate= '"+sqlLiteral(strCurrentDate)+"'");
       if(result==0)
            throw new Exception("Not Updated For Remote Batchno : "+lngRemoteBatchNo);
      }
      else
      {
	if(datactlr.deleteRecord("delete from remotetxnlink where bank= '"+sqlLiteral(strBank)+"' and remotetxnid= '"+sqlLiteral(strRemoteTxnId)+"' AND txndate= '"+sqlLiteral(strCurrentDate)+"' ")==0){
		throw new Exception("not deleted records from remotetxnlink for remote batchno : "+lngRemoteBatchNo);
		}
	}
      
      return hshTranCol;
    }
    catch(Exception sqle)
    {
      // Every failure, including an EJBException from inside, leaves here as a plain Exception
      // holding only the message.
      throw new Exception(sqle.getMessage());
    }
  }

  private static String sqlLiteral(String value)
  {
    // Doubles each single quote so the value can sit inside a '...' SQL literal, e.g. a'b becomes
    // a''b. Null gives null, which concatenation then writes as the text null.
    return value == null ? null : value.replaceAll("'", "''");
  }

  /**
   * Looks up an authorised CSDR cash batch header for the token and date, with TxnType other than
   * 'D'. Returns its BatchNo and XfrBatchNo.
   */
  private DHash fetchBatchHeader(String strBank, String strBranch, long lngTokenNo, Date dtTxnDate) throws Exception
  {
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String strTxnDate = sdf.format(dtTxnDate);
    String strQuery = null;

    ValidatorCtlrHome objValCtlrHome = null;
    DataCtlrHome objDataCtlrHome = null;
    ValidatorCtlr objValCtlr = null;
    DataCtlr objDataCtlr = null;

    objValCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
    objValCtlr = objValCtlrHome.create();

    objDataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    objDataCtlr = objDataCtlrHome.create();

    RowSet		rsBtchHdr	= null;

    try
    {
      strQuery = "Select * from CashTxnbatchHdr where Bank  = ? AND Branch  =  ?  AND TokenNo=? AND TxnStatus = 'A' AND TxnType <> 'D' "+
              " AND TxnIndicator = 'CSDR' AND TxnDate= ? ";

      Object[] params = {strBank, strBranch, new Long(lngTokenNo), dtTxnDate};
      rsBtchHdr = getDataMgr().getRowSet(strQuery, params);

       // Any failure of the row check is reported as not yet authorised, whatever its cause, since
       // only authorised headers are selected.
       try{
             objValCtlr.valCheckRowSet(rsBtchHdr);
          }
      catch(Exception e){
          throw new Exception("Transaction is not yet authorised. ");
              }
      // Only the first matching header is read; any further rows are ignored.
      rsBtchHdr.next();
      long lngBatchNo   = rsBtchHdr.getLong("BatchNo");
      long lngXfrBatchNo = rsBtchHdr.getLong("XfrBatchNo");

      rsBtchHdr = null;
      DHash dhash = new DHash();

      dhash.putLong("lngBatchNo", lngBatchNo);
      dhash.putLong("lngXfrBatchNo", lngXfrBatchNo);

      return dhash;

    }

    catch (Exception ae)
    {
      throw new Exception(ae.getMessage());
    }
  }

  /**
   * Lists the transfer legs of one transfer batch for the given bank, branch and day, each as a
   * Hashtable. Account details are added for non-"OT" products, and a currency description is
   * added when the currency is not the base currency.
   */
  private ArrayList getTransferDetails(DHash hshTransInput) throws Exception
  {
    String strBank="";
    String strBranch="";
    String strBaseCurrency="";


    Date dtCurrentDay = null;

    long lngXfrBatchNo=0;



    String strQuery = null;

    DataCtlr objDataCtlr=null;
    ValidatorCtlr objValCtlr=null;
    MainCtlr objMainCtlr=null;
    SearchCtlr objSearchCtlr=null;
    DataCtlrHome objDataCtlrHome=null;
    ValidatorCtlrHome objValCtlrHome=null;
    MainCtlrHome objMainCtlrHome = null;
    SearchCtlrHome objSearchCtlrHome = null;

    RowSet rstTransDet=null;
    ArrayList hshTransCollection=null;

    strBank = hshTransInput.getString("strBank");
    strBranch = hshTransInput.getString("strBranch");
    strBaseCurrency = hshTransInput.getString("strBrnchBaseCurr");
    dtCurrentDay = (Date)hshTransInput.get("dtCurrentDay");
    lngXfrBatchNo = hshTransInput.getLong("lngXfrBatchNo");

    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String strTxnDate = sdf.format(dtCurrentDay);

    objDataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    objDataCtlr = objDataCtlrHome.create();

    objValCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
    objValCtlr = objValCtlrHome.create();

    objMainCtlrHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
    objMainCtlr = objMainCtlrHome.create();

    objSearchCtlrHome = (SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr");
    objSearchCtlr = objSearchCtlrHome.create();

    try
    {
      strQuery = "Select * from transferdetail where Bank =? AND Branch = ? and batchno=? and BATCHCREATEDATE=? ";

      Object[] params = {strBank, strBranch, new Long(lngXfrBatchNo), dtCurrentDay};
      rstTransDet = getDataMgr().getRowSet(strQuery, params);

      try{
          objValCtlr.valCheckRowSet(rstTransDet);
          }
      catch(Exception e){
      	 throw new Exception(e.getMessage()+"in transfer detail...");
          }

      // Rewinds so the loop starts at the first row, whatever position the row check left the
      // cursor in.
      rstTransDet.beforeFirst();

      String strTransBank  ="";
      String strTransBranch=  "";
      String strTransModule= "";
      String strTransScheme=  "";
      String strTransAcctNo=  "";
      String strCurrencyCode= "";
      long lngInstrumentNo = 0;
      Date dtInstrumentDate = null;
      String strInstrumentType= "";
      String strTransParticulars= "";
      long lngTransLegSerialNo = 0;
      long lngTransTxnNo = 0;
      double dblTransTxnAmount = 0;
      double dblTransLCYEquivalent =0;
      String strRemoteBranch="";
      String strRemoteTxnId="";

      String description = "";
      String productType = "";
      String schName = "";
      String implemented = "";
      String deactivated = "";
      String schemeType = "";

      while (rstTransDet.next())
      {
        Hashtable hshTrans= new Hashtable();

        strTransBank                =rstTransDet.getString("Bank");
        strTransBranch              =rstTransDet.getString("Branch");
        strTransModule              =rstTransDet.getString("Module");
        strTransScheme              =rstTransDet.getString("Scheme");
        strTransAcctNo              =rstTransDet.getString("ACCOUNTNO");
        strCurrencyCode             =rstTransDet.getString("CurrencyCode");
        lngInstrumentNo             =rstTransDet.getLong("INSTRUMENTNO");
        dtInstrumentDate            =rstTransDet.getDate("INSTRUMENTDATE");
        strInstrumentType           =rstTransDet.getString("InstrumentType");
        strTransParticulars         =rstTransDet.getString("Particulars");
        lngTransLegSerialNo         =rstTransDet.getLong("SerialNo");
        lngTransTxnNo               =rstTransDet.getLong("TxnNo");
        dblTransTxnAmount           =rstTransDet.getDouble("TxnAmount");
        dblTransLCYEquivalent       =rstTransDet.getDouble("LCYequivalent");
        strRemoteBranch             =rstTransDet.getString("remotebranch");
        // Trimmed so a blank-padded id counts as empty. An empty id means the leg is local.
        strRemoteTxnId              =rstTransDet.getString("remotetxnid").trim();

        // remote transactions are looked up in their own branch
        String strChangeableBranch = strBranch;
        if(!strRemoteTxnId.equalsIgnoreCase(""))
        {
          strChangeableBranch =strRemoteBranch;
        }
        hshTrans.put("strTransBank",strTransBank);
        hshTrans.put("strTransBranch",strTransBranch);
        hshTrans.put("strTransModule",strTransModule);
        hshTrans.put("strTransScheme",strTransScheme);
        hshTrans.put("strTransAcctNo",strTransAcctNo);
        hshTrans.put("CurrencyID",strCurrencyCode);
        hshTrans.put("ChqNo",new Long(lngInstrumentNo));
        hshTrans.put("ChqDate",dtInstrumentDate);
        hshTrans.put("strTransInstrType",strInstrumentType);
        hshTrans.put("strParticulars",strTransParticulars);
        hshTrans.put("lngSrlNo",new Long(lngTransLegSerialNo));
        hshTrans.put("lngTransTxnNo",new Long(lngTransTxnNo));
        hshTrans.put("dblTransTxnAmount",new Double(dblTransTxnAmount));
        hshTrans.put("dblTransLCequi",new Double(dblTransLCYEquivalent));
        hshTrans.put("strRemotTxnId",strRemoteTxnId);
        hshTrans.put("strRemotBrnch",strRemoteBranch);

        // Module info is keyed by the leg's own bank. The scheme lookup below uses the input bank
        // and the branch chosen above.
        Hashtable   hshModuleInfo = objMainCtlr.getModuleInfo(strTransModule, strTransBank);
        description = (String) hshModuleInfo.get("Description");
        productType = (String) hshModuleInfo.get("ProductType");

        Hashtable hshSchemeInfo = objMainCtlr.getSchemeInfo(strBank, strChangeableBranch, strTransModule , strTransScheme);

        schName = (String) hshSchemeInfo.get("Name");
        implemented = (String) hshSchemeInfo.get("Implemented");
        deactivated = (String) hshSchemeInfo.get("SchemeDeactivated");
        schemeType  = (String) hshSchemeInfo.get("SchemeType");

        // account details are only fetched for non-"OT" product types
        if(!productType.equalsIgnoreCase("OT")){
          // Details are fetched in the remote branch when the leg has a remote transaction id.
          Hashtable hshTransAccountDetails =
          objSearchCtlr.getAccountDetails(strTransBank,strChangeableBranch,strTransModule,strTransScheme,strTransAcctNo);

          String strNameShort = "";
          String strAccStatus = "";
          double  dblLedgerBalance = 0;
          // The year argument is an offset from 1900, so this is year zero, and day 0 of month 1
          // rolls back to the last day of month 0. It is the OpenDate default when the account
          // details carry none.
          Date dtOpenDate = new Date( -1900,1,0);
          long lngAccountISN  = 0L;
          long lngCustomerISN = 0L;
          String strCustomerID = "";

          if(hshTransAccountDetails.get("NameShort")!=null)
          {
            strNameShort = (String)hshTransAccountDetails.get("NameShort");
          }
          if(hshTransAccountDetails.get("LocalLedgerBalance")!=null)
          {
            dblLedgerBalance =((Double)hshTransAccountDetails.get("LocalLedgerBalance")).doubleValue();
          }
          if(hshTransAccountDetails.get("AccountStatus")!=null)
          {
            strAccStatus = (String)hshTransAccountDetails.get("AccountStatus");
          }
          if(hshTransAccountDetails.get("OpenDate")!=null)
          {
            dtOpenDate = (Date)hshTransAccountDetails.get("OpenDate");
          }
          // AccountISN and CustomerISN stay 0 unless the lookup returns a non-zero value.
          if(((Long)hshTransAccountDetails.get("AccountISN")).longValue()!=0)
          {
            lngAccountISN =((Long)hshTransAccountDetails.get("AccountISN")).longValue();
          }
          if(((Long)hshTransAccountDetails.get("CustomerISN")).longValue()!=0)
          {
            lngCustomerISN =((Long)hshTransAccountDetails.get("CustomerISN")).longValue();
          }
          if(hshTransAccountDetails.get("CustomerID")!=null)
          {
            strCustomerID = (String)hshTransAccountDetails.get("CustomerID");
          }

          hshTrans.put("NameShort",strNameShort);
          hshTrans.put("LocalLedgerBalance",new Double(dblLedgerBalance));
          hshTrans.put("AccountStatus",strAccStatus);
          hshTrans.put("OpenDate",dtOpenDate);
          hshTrans.put("AccountISN",new Long(lngAccountISN));
          hshTrans.put("CustomerISN",new Long(lngCustomerISN));
          hshTrans.put("CustomerID",strCustomerID);

          String strCurrDescription = "";

          // Legs in the base currency get no CurrDescription key at all, so readers must allow for
          // its absence.
          if(!strCurrencyCode.equals(strBaseCurrency))
          {
            Object[] currencyParams = {strCurrencyCode, strTransBank};
            RowSet rstCurrency = getDataMgr().getRowSet("Select Description From Currencies where CurrencyCode = ? and bank= ?", currencyParams);
            try{
                objValCtlr.valCheckRowSet(rstCurrency);
                  }
            catch(Exception ae){

               }


            rstCurrency.next();
            strCurrDescription = rstCurrency.getString("Description");
            rstCurrency.beforeFirst();
            hshTrans.put("CurrDescription",strCurrDescription);
          }

        }
        // The list is created only on the first row. If no row is read, the method returns null
        // rather than an empty list.
        if(hshTransCollection == null)
        {
          hshTransCollection = new ArrayList();
        }
        hshTransCollection.add(hshTrans);
      }


    }

    catch (Exception ae)
    {
      throw new Exception(ae.getMessage());
    }
    return hshTransCollection;

  }


	private boolean postDenomTransaction(DHash dmCashTxnBatchHdr, DHash denomdetails, long batchNoDen)
			throws Exception {

		boolean boolsuccess = true;
		try {

			String strBank1 = dmCashTxnBatchHdr.getString("strBank");
			String strBranch1 = dmCashTxnBatchHdr.getString("strBranch");
			double dblTxnAmount1 = dmCashTxnBatchHdr.getDouble("dblTransAmt");
			String strCurrencyCode1 = dmCashTxnBatchHdr.getString("strCurrencyCode");
			String strUserCode1 = dmCashTxnBatchHdr.getString("strUserID");
			java.sql.Date dtCurrentDate1 = (java.sql.Date) dmCashTxnBatchHdr.get("dtCurrentDay");

			ArrayList alstCurrwiseDenomRef = null;
			alstCurrwiseDenomRef = (ArrayList) denomdetails.get("alstCurrwiseDenomRef");

			ArrayList alstUserwiseDenomRef = null;

			alstUserwiseDenomRef = (ArrayList) denomdetails.get("alstUserwiseDenomRef");

			ArrayList alstCurrwiseDenomDen = null;
			alstCurrwiseDenomDen = (ArrayList) denomdetails.get("alstCurrwiseDenomDen");

			Hashtable htblDenomNosRef = (Hashtable) denomdetails.get("htblDenomNosRef");

			Hashtable htblDenomNosDen = (Hashtable) denomdetails.get("htblDenomNosDen");

			Hashtable htblDenomCodesDen = (Hashtable) denomdetails.get("htblDenomCodesDen");
			Hashtable htblDenomValuesDen = (Hashtable) denomdetails.get("htblDenomValuesDen");

			double d = denomdetails.getDouble("dblTtlRefundAmt");
			double dblTtlDenomAmt = denomdetails.getDouble("dblTtlDenomAmt");

			Hashtable htblDenomCodesRef = null;
			Hashtable htblDenomNames = null;
			Hashtable htblDenomValuesRef = null;
			Hashtable htblDenomQtyRef = null;
			Hashtable htblDenomUserAsset = null;
			Hashtable htblDenomUserLiability = null;

			if (alstCurrwiseDenomRef != null) {
				htblDenomCodesRef = (Hashtable) alstCurrwiseDenomRef.get(0);

				htblDenomNames = (Hashtable) alstCurrwiseDenomRef.get(1);

				htblDenomValuesRef = (Hashtable) alstCurrwiseDenomRef.get(2);

				htblDenomQtyRef = (Hashtable) alstCurrwiseDenomRef.get(3);
			}
			if (alstUserwiseDenomRef != null) {
				htblDenomUserAsset = (Hashtable) alstUserwiseDenomRef.get(1);
			}
			String sCodeDen = "";
			String sNameDen = "";
			int nNoDen = 0;
			int nAssetNo = 0;
			int nLiabNo = 0;
			double nValueDen = 0;
			double nAssetVal = 0;
			double nLiabVal = 0;
			double nDenomValueDen = 0;

			if (htblDenomCodesRef != null) {
				for (int i = 1; i <= htblDenomCodesRef.size(); i++) {
					if (htblDenomValuesDen != null) {
						nDenomValueDen = ((Double) htblDenomValuesDen.get("DenomValue" + i)).doubleValue();
					}
					if (htblDenomNosDen != null) {
						nNoDen = ((Integer) htblDenomNosDen.get("DenomNo" + i)).intValue();
					}
					if (htblDenomCodesDen != null) {
						sCodeDen = (String) htblDenomCodesDen.get("DenomCode" + i);
					}

					double nDenomValueRef = ((Double) htblDenomValuesRef.get("DenomValue" + i)).doubleValue();
					int nFloatNo = ((Integer) htblDenomNosRef.get("DenomNo" + i)).intValue();
					double nFloatVal = nDenomValueRef * nFloatNo;
					nValueDen = nDenomValueDen * nNoDen;

					String sCode = (String) htblDenomCodesRef.get("DenomCode" + i);
					int nQty = ((Integer) htblDenomUserAsset.get("DenomQty" + i)).intValue();
					if (nNoDen > 0 || nFloatNo > 0) {
						updateUserDenomQty(nNoDen, nFloatNo, nValueDen, nFloatVal, strUserCode1,
								strCurrencyCode1, sCode);
					}

				}
			}

			addNewCashTxnDenom(strUserCode1, strBank1, strBranch1, dtCurrentDate1, batchNoDen, strCurrencyCode1,
					htblDenomCodesRef, htblDenomNosRef, "P");
			// the tendered denominations are recorded only when the refund exceeds the transaction amount
			if (dblTxnAmount1 < d) {
				addNewCashTxnDenom(strUserCode1, strBank1, strBranch1, dtCurrentDate1, batchNoDen, strCurrencyCode1,
						htblDenomCodesDen, htblDenomNosDen, "A");
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		return boolsuccess;
	}

	private boolean logRemoteCashTxn(String postAction, DHash dmRemoteCashTxnBatch, int rejectFlag, String channelFlag)
			throws Exception {
		String RESetradeBranch = "";
		String RESBranch = "";
		DataCtlr dcSel = null;
		String transDate = "";
		Vector queryParams = null;
		Vector paramValues = null;
		long BatchNo = 0;
		String RemoteBranch = "";
		String RemoteTxnID = "";
		String Txnnature = "";
		String Status = "";
		String Particulars = "";
		String User = "";
		String OfficerId = "";
		String date = "dd-MMM-yyyy";
		SimpleDateFormat formatter;
		Object pstmt = null;
		try {
			String bank = dmRemoteCashTxnBatch.getString("strBank");
			String branch = dmRemoteCashTxnBatch.getString("strBranch");
			java.sql.Date currentDate = (java.sql.Date) dmRemoteCashTxnBatch.get("dtCurrentDate");
			RemoteBranch = dmRemoteCashTxnBatch.getString("strRemoteBranch");
			BatchNo = dmRemoteCashTxnBatch.getLong("lngBatchNo");
			RemoteTxnID = dmRemoteCashTxnBatch.getString("strRemoteTxnId");
			Txnnature = dmRemoteCashTxnBatch.getString("strTxnnature");
			Particulars = dmRemoteCashTxnBatch.getString("strParticulars");
			Status = dmRemoteCashTxnBatch.getString("strStatus");
			User = dmRemoteCashTxnBatch.getString("strUserID");
			OfficerId = dmRemoteCashTxnBatch.getString("strOfficerID");
			formatter = new SimpleDateFormat(date);
			transDate = formatter.format(currentDate);
			if ((postAction.equalsIgnoreCase("Y")) && (rejectFlag == 0)) {
				try {
					int queryNo = 402;
					String action = "insert";
					Vector paramNames = new Vector();
					Vector paramValues1 = new Vector();

					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("date");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("long");

					paramNames.addElement("long");

					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					paramValues1.addElement(bank);
					paramValues1.addElement(branch);
					paramValues1.addElement(transDate);
					paramValues1.addElement(RemoteBranch);
					paramValues1.addElement(branch);
					paramValues1.addElement(RemoteBranch);
					paramValues1.addElement("");
					paramValues1.addElement(String.valueOf(BatchNo));
					paramValues1.addElement(String.valueOf(BatchNo));
					paramValues1.addElement(RemoteTxnID);
					paramValues1.addElement(Txnnature);
					paramValues1.addElement(Particulars);
					paramValues1.addElement(Status);
					paramValues1.addElement(User);
					paramValues1.addElement(OfficerId);

					insertUpdateAnyQuery(paramNames, paramValues1, queryNo, action);
				} catch (Exception e) {
					throw e;

				} finally {
					pstmt = null;
					dcSel = null;
				}

				try {
					int queryNo = 402;
					String action = "insert";
					Vector paramNames = new Vector();
					Vector paramValues1 = new Vector();
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("date");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("long");

					paramNames.addElement("long");

					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					paramValues1.addElement(bank);
					paramValues1.addElement(RemoteBranch);
					paramValues1.addElement(transDate);
					paramValues1.addElement(RemoteBranch);
					paramValues1.addElement(branch);
					paramValues1.addElement(RemoteBranch);
					paramValues1.addElement("");
					paramValues1.addElement(String.valueOf(BatchNo));
					paramValues1.addElement(String.valueOf(BatchNo));
					paramValues1.addElement(RemoteTxnID);
					paramValues1.addElement(Txnnature);
					paramValues1.addElement(Particulars);
					paramValues1.addElement(Status);
					paramValues1.addElement(User);
					paramValues1.addElement(OfficerId);
					insertUpdateAnyQuery(paramNames, paramValues1, queryNo, action);
				} catch (Exception e) {
					throw e;

				} finally {
					pstmt = null;
					dcSel = null;
				}
			}
			if (!channelFlag.equalsIgnoreCase("n")) {
				try {
					int queryNo = 403;
					String action = "update";
					Vector paramNames = new Vector();
					Vector paramValues1 = new Vector();
					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					if (postAction.equalsIgnoreCase("Y")) {

						paramValues1.addElement(RemoteBranch);
						paramValues1.addElement(RemoteTxnID);
						paramValues1.addElement(bank);
						paramValues1.addElement(branch);
						paramValues1.addElement(String.valueOf(BatchNo));
						paramValues1.addElement(transDate);
					} else {
						paramValues1.addElement(branch);
						paramValues1.addElement("");
						paramValues1.addElement(bank);
						paramValues1.addElement(branch);
						paramValues1.addElement(String.valueOf(BatchNo));
						paramValues1.addElement(transDate);
					}
					insertUpdateAnyQuery(paramNames, paramValues1, queryNo, action);
				} catch (Exception e) {
					throw e;

				} finally {
					pstmt = null;
					dcSel = null;
				}
				try {
					int queryNo = 404;
					String action = "update";
					Vector paramNames = new Vector();
					Vector paramValues1 = new Vector();

					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					if (postAction.equalsIgnoreCase("Y")) {
						paramValues1.addElement(RemoteBranch);
						paramValues1.addElement(RemoteTxnID);
						paramValues1.addElement(bank);
						paramValues1.addElement(branch);
						paramValues1.addElement(String.valueOf(BatchNo));
						paramValues1.addElement(transDate);
					} else {
						paramValues1.addElement(branch);
						paramValues1.addElement("");
						paramValues1.addElement(bank);
						paramValues1.addElement(branch);
						paramValues1.addElement(String.valueOf(BatchNo));
						paramValues1.addElement(transDate);
					}

					insertUpdateAnyQuery(paramNames, paramValues1, queryNo, action);
				} catch (Exception e) {
					throw e;

				} finally {
					pstmt = null;
					dcSel = null;
				}
			}
		} catch (Exception e) {
			throw new EJBException(e.getMessage());

		} finally {
			queryParams = null;
			paramValues = null;
			dcSel = null;
			RESetradeBranch = null;
			RESBranch = null;
			transDate = null;
			formatter = null;
			pstmt = null;
		}
		return true;
	}

	private boolean updateUserDenomQty(int nNoDen, int nFloatNo, double nValueDen, double nFloatVal, String strUserCode,
			String strCurrencyCode, String sCode) throws Exception {

		DataCtlr dcUpdate = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		int intUpCount1;

		boolean boolsuccess = true;
		try {

			intUpCount1 = dcUpdate.updateRecord("Update UserDenom set DenominationQty= nvl(DenominationQty, 0)"
					+ " + (" + nNoDen + "-" + nFloatNo + ")" + ", Value= nvl(Value, 0) + (" + nValueDen + "- "
					+ nFloatVal + ") where UserCode='" + escapeSql(strUserCode.trim()) + "' and CurrencyCode='"
					+ escapeSql(strCurrencyCode.trim()) + "'AND DenominationCode = '" + escapeSql(sCode.trim()) + "'");

			if (intUpCount1 == 0) {
				throw new EJBException("not updated for CurrencyCode=   " + strCurrencyCode + " AND intUpCount1= "
						+ intUpCount1);
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {

			dcUpdate = null;
		}
		return boolsuccess;
	}

	public void modifiyCashDepTrans(DHash modifyDetails, DHash dmModifiedCashTxnBatchLine, DHash dmCashTxnBatchFlds,
			DHash dmAssetLiabDenom) throws Exception {

		DataCtlr dcUpdate = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlr mainObj = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
		SimpleDateFormat formatter = null;
		String date = "dd-MMM-yyyy";
		RowSet modulerset;
		int intUpCount;

		try {
			formatter = new SimpleDateFormat(date);

			String strbranch = modifyDetails.getString("strBranch");
			String strModule = modifyDetails.getString("strModule");
			String strScheme = modifyDetails.getString("strScheme");
			String strAcctNo = modifyDetails.getString("strAccountNo");
			double dblTxnamount = modifyDetails.getDouble("dblTxnamount");
			double dblAcclcyequ = modifyDetails.getDouble("dblLCYEquivalent");
			String strDesc = modifyDetails.getString("strParticulars");
			String strAccccyCode = modifyDetails.getString("strCurrencyCode");
			long lngAcctISN = modifyDetails.getLong("lngAcctISN");

			String strModule1 = dmModifiedCashTxnBatchLine.getString("strModule");
			String strScheme1 = dmModifiedCashTxnBatchLine.getString("strScheme");
			String strAcctNo1 = dmModifiedCashTxnBatchLine.getString("strAccountNo");
			long lCashTxnAcctISN = dmModifiedCashTxnBatchLine.getLong("lngAcctISN");
			double dblTxnamount1 = dmModifiedCashTxnBatchLine.getDouble("dblTxnamount");
			double dblLCYEqui1 = dmModifiedCashTxnBatchLine.getDouble("dblLCYEqui");
			String strCurrencyCode1 = dmModifiedCashTxnBatchLine.getString("strCurrencyCode");
			String strParticulars = dmModifiedCashTxnBatchLine.getString("strParticulars");
			String strExceptions = dmModifiedCashTxnBatchLine.getString("strExceptions");
			long lngSrlNo = dmModifiedCashTxnBatchLine.getLong("lngSrlNo");

			String strBank = dmCashTxnBatchFlds.getString("strBank");
			java.sql.Date dtCurrentDate = (java.sql.Date) dmCashTxnBatchFlds.get("dtCurrentDate");
			String BaseCurrency = dmCashTxnBatchFlds.getString("strBaseCurrency");
			long lngBatchNo = dmCashTxnBatchFlds.getLong("lngBatchNo");
			String strDenomReq = dmCashTxnBatchFlds.getString("strDenomReq");
			String strUSerCode = dmCashTxnBatchFlds.getString("strUserCode");
			String strCshMdlimplmntd = dmCashTxnBatchFlds.getString("strCshMdlimplmntd");
			String strRemoteTxnId = "";
			String strbranchcode = strbranch;
			if (dmCashTxnBatchFlds.getString("strRemoteTxnID") != null) {
				strRemoteTxnId = dmCashTxnBatchFlds.getString("strRemoteTxnID");
				strbranchcode = dmCashTxnBatchFlds.getString("strBranchCode");
			}

			if (strModule.equalsIgnoreCase(strModule1) && strScheme.equalsIgnoreCase(strScheme1)
					&& strAcctNo.equalsIgnoreCase(strAcctNo1) && dblTxnamount == dblTxnamount1) {

			} else if (!strRemoteTxnId.equals("") || strRemoteTxnId != null) {
				modulerset = null;
				modulerset = mainObj.getModuleInformation(strModule, strBank);
				modulerset.next();
				String strModuleType = modulerset.getString("PRODUCTTYPE");
				modulerset = null;

				if (!strModuleType.equals("OT")) {
					intUpCount = dcUpdate.updateRecord("Update AccountMaster set  ShadowBalCredit="
							+ "nvl(ShadowBalCredit, 0) -" + dblTxnamount + " where " + " AccountISN="
							+ lngAcctISN);

					if (intUpCount == 0) {
						throw new EJBException("Could not update the ShadowBalCredit.");
					}
				}
				modulerset = mainObj.getModuleInformation(strModule1, strBank);
				modulerset.next();
				String strModuleType1 = modulerset.getString("PRODUCTTYPE");
				modulerset = null;

				if (!strModuleType1.equals("OT")) {
					intUpCount = dcUpdate.updateRecord("Update AccountMaster set  ShadowBalCredit="
							+ "nvl(ShadowBalCredit, 0) +" + dblTxnamount1 + " where " + " AccountISN="
							+ lCashTxnAcctISN);

					if (intUpCount == 0) {
						throw new EJBException(" Could not update the ShadowBalCredit.");
					}
				}

			}

			String strTxnBatchLineTableUpdateStmt = "";

			intUpCount = dcUpdate.updateRecord("Update CashTxnBatchLine set Module='" + escapeSql(strModule1)
					+ "', Scheme='" + escapeSql(strScheme1) + "', AccountNo='" + escapeSql(strAcctNo1) + "' "
					+ ", accountisn= " + lCashTxnAcctISN + ", TxnAmount=" + dblTxnamount1 + ", LCYequivalent="
					+ dblLCYEqui1 + " , Particulars='" + escapeSql(strParticulars) + "', ExceptionCode= '"
					+ escapeSql(strExceptions) + "' " + "where Bank='" + escapeSql(strBank) + "' and Branch='"
					+ escapeSql(strbranch) + "' and BatchNo=" + lngBatchNo + " and SerialNo=" + lngSrlNo + "");
			if (intUpCount == 0) {
				throw new EJBException("Could not update the the modified details in cashtxnbatchLine.");
			}
			if (dblTxnamount != dblTxnamount1) {
				intUpCount = dcUpdate
						.updateRecord("Update CashTxnBatchHdr set TxnAmount= nvl(TxnAmount, 0)+"
								+ (dblTxnamount1 - dblTxnamount) + ", LCYequivalent= nvl(LCYequivalent, 0)+"
								+ (dblLCYEqui1 - dblAcclcyequ) + " " + " where Bank='" + escapeSql(strBank)
								+ "' and Branch='" + escapeSql(strbranch) + "' and BatchNo=" + lngBatchNo + "");
				if (intUpCount == 0) {
					throw new EJBException("Could not update the the modified details in cashtxnbatchhdr.");
				}

			}

			if (strDenomReq.equalsIgnoreCase("Y")) {
				try {
					DHash dmCashTxnBatchHdr = new DHash();
					dmCashTxnBatchHdr.putString("strBank", strBank);
					dmCashTxnBatchHdr.putString("strBranch", strbranch);
					dmCashTxnBatchHdr.putDouble("dblTransAmt", dblTxnamount1);
					dmCashTxnBatchHdr.putString("strCurrencyCode", strCurrencyCode1);
					dmCashTxnBatchHdr.put("dtCurrentDay", dtCurrentDate);
					dmCashTxnBatchHdr.putString("strUserID", strUSerCode);
					updateUserDenomDep(dmCashTxnBatchHdr, dmAssetLiabDenom, lngBatchNo);
				} catch (Exception e) {
					throw new EJBException(e.getMessage());
				}
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {

			modulerset = null;
			dcUpdate = null;
		}
	}

	public Hashtable atmCashWithdraw(HashMap htFunctionData) throws Exception {

		Hashtable htResultData = new Hashtable();
		Hashtable htError = new Hashtable();
		String sAccountModulePosting = "";

		try {

			String sTxnFlag = (String) htFunctionData.get("Txn");

			if (sTxnFlag.equalsIgnoreCase("W"))// if it is Debit
				htResultData = createAtmDebitTransaction(htFunctionData);
			else
				htResultData = createAtmCreditTransaction(htFunctionData);

			if (htResultData.containsKey("ERRORCODE")) {

			} else {

			}

			return htResultData;
		}

		catch (Exception e) {
			e.printStackTrace();
			htError.put("ERRORCODE", "907");
			htError.put("LEDGERBAL", new Double(0));
			htError.put("AVAILBAL", new Double(0));
			htError.put("FLOATBAL", new Double(0));
			return htError;

		}
	}

/*
 * Posts ATM withdrawals and deposits as balanced contra batches and reports the customer account
 * balances. Every reply table carries LEDGERBAL, AVAILBAL and FLOATBAL, together with either
 * SUCCESSCODE or ERRORCODE.
 */

    /**
    * Posts an ATM withdrawal: debits the customer account, credits the ATM GL account
    * and returns the balances of the customer account.
    */
    public Hashtable createAtmDebitTransaction(HashMap hshRetVals)
                                               throws Exception{
        DataCtlrHome eDataCtlrHome = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr","localhost","1099","JBOSS");
        DataCtlr eDataCtlr = eDataCtlrHome.create();

        Hashtable hshReturn = new Hashtable();
        double dblAcctLedgerBal=0.0;
        double dblAcctAvailBal=0.0;
        double dblAcctFloatBal=0.0;
        long nTransNo=0;

        String strTranType="";
        long lngAcctIsn=0;
        String strNarration="";

        String strOtherModule="";
        String strOtherScheme="";
        String strOtherAccountNo="";
        String strOtherCurr="";
        String strOtherNarration="";

        BtchHdrCtlrHome eBtchHdrCtlrHome;
        BtchHdrCtlr eBtchHdrCtlr;

        // ACCOUNTISN must be a Long in the map. A missing value throws here, outside any try, so
        // the exception reaches the caller instead of an error code 907 reply.
        lngAcctIsn= ((Long)hshRetVals.get("ACCOUNTISN")).longValue();
        eBtchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
        eBtchHdrCtlr = eBtchHdrCtlrHome.create();

        String strBank=(String)hshRetVals.get("BANK");
        String strBranch=(String)hshRetVals.get("BRANCH");
        String strModule=(String)hshRetVals.get("MODULE");
        String strScheme=(String)hshRetVals.get("SCHEME");
        String strAccountNo=(String)hshRetVals.get("ACCOUNTNO");
        // dblAmt must be a Double. A missing or wrongly typed value escapes the same way.
        double dblAmt=((Double)hshRetVals.get("dblAmt")).doubleValue();
        String strTransCurr=(String)hshRetVals.get("TransCurr");
        String strAtmCode=(String)hshRetVals.get("AtmCode");

        strTranType = "T";
        String strSuperType = "SYS";
        String strPreTransUnAuth = "A";
        String strEndOfDayBatch = "";
        Date dtCurrentDay;
        String strCurrDay="";
        long lngGLIsn=0;
        RowSet eRowSet=null;
        Vector vecProcedureDataTypes=null;
        Vector vecProcedureValues=null;

        try{
            // The batch number must be taken before any entry is built. It is the batch number of
            // both legs, a parameter of 9002, and is returned as DRBATCH.
            nTransNo = eDataCtlr.getNextNo("B",strBank,strBranch);
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            // At this point all balances are still 0.0, so every error reply carries zero balances
            // along with ERRORCODE 907.
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        //SucessCode Variable.
        String strSuccessCode="";

        try
        {
            // CurrentDay must be a java.sql.Date. A null or wrongly typed value ends in a 907
            // reply before any entry is created.
            dtCurrentDay=(Date)hshRetVals.get("CurrentDay");

            // The MMM month abbreviation follows the JVM default locale. The formatted text is
            // passed to 9002 under the declared type "date".
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            strCurrDay=sdf.format(dtCurrentDay);
        }catch(Exception err) {
            err.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try
        {
            lngGLIsn=((Long)hshRetVals.get("ATMGLISN")).longValue();
            strOtherModule=(String)hshRetVals.get("ATMGLMODULE");
            strOtherScheme=(String)hshRetVals.get("ATMGLSCHEME");
            strOtherAccountNo=(String)hshRetVals.get("ATMGLACCOUNTNO");
            // String concatenation turns a null AtmCode into the text "null" in both narrations.
            strOtherNarration="By Credit For "+strAtmCode;
            strNarration="By Debit For "+strAtmCode;

            strOtherCurr=(String)hshRetVals.get("BASECURRENCY");
            // Credit side is the ATM GL account, debit side the customer account.
            ReportStyle reportStyle = new ReportStyle();
            reportStyle.sequenceNo=nTransNo;

            reportStyle.reportDate=dtCurrentDay;
            reportStyle.headerRecordCode="TRCR";
            reportStyle.currencyCode=strBank;
            reportStyle.branchCode=strBranch;
            reportStyle.referenceNo=strOtherModule;
            reportStyle.narrative=strOtherScheme;
            reportStyle.counterparty=strOtherAccountNo;
            reportStyle.purposeCode=strNarration;
            // The debit and credit amounts are the same value, so the pair balances.
            reportStyle.balanceAmount=dblAmt;
            // The product type keys follow the account, not the side: CreditProductType belongs to
            // the ATM GL account and DebitProductType to the customer account.
            reportStyle.tellerId=(String)hshRetVals.get("CreditProductType");
            reportStyle.accountCode="ATM";
            reportStyle.customerName=strSuperType;
            reportStyle.detailRecordCode="TRDR";
            reportStyle.payeeName=strModule;
            reportStyle.payerName=strScheme;
            reportStyle.bankName=strAccountNo;
            reportStyle.batchNo=lngAcctIsn;
            reportStyle.remarks=strOtherNarration;
            reportStyle.valueDate=lngGLIsn;
            // The credit currency is the base currency taken from the map.
            reportStyle.fileName=strOtherCurr;
            reportStyle.amount=dblAmt;
            reportStyle.terminalId=(String)hshRetVals.get("DebitProductType");
            // The contra pair must exist under batchNo before procedure 9002 is called with the
            // same number. If this throws, 9002 is never reached.
            eBtchHdrCtlr.createContraEntriesN(reportStyle);
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try{
            // Post the batch through stored procedure 9002.
            vecProcedureDataTypes =  new Vector();
            // The type list and the value list must have the same length and the same order as the
            // procedure parameters.
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("date");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("long");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");

            vecProcedureValues = new Vector();
            vecProcedureValues.addElement(strBank);
            vecProcedureValues.addElement(strBranch);
            vecProcedureValues.addElement(strCurrDay);
            vecProcedureValues.addElement(strPreTransUnAuth);
            vecProcedureValues.addElement(strSuperType);
            // The value of the "long" parameter is passed as its decimal string.
            vecProcedureValues.addElement(String.valueOf(nTransNo));
            vecProcedureValues.addElement(strTranType);
            vecProcedureValues.addElement(strEndOfDayBatch);

            eDataCtlr.callProcedure(9002, vecProcedureDataTypes, vecProcedureValues);
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try{
            // Query the account and retrieve its balance.
            vecProcedureDataTypes =  new Vector();
            vecProcedureDataTypes.addElement("long");
            vecProcedureValues = new Vector();
            vecProcedureValues.addElement(String.valueOf(lngAcctIsn));
            eRowSet = eDataCtlr.getRowSet(9902,vecProcedureDataTypes, vecProcedureValues);
            // The result of next() is not checked. If procedure 9902 returns no row, the reads
            // below throw and the caller gets 907 with zero balances, although procedure 9002 has
            // already run.
            eRowSet.next();
            dblAcctLedgerBal = eRowSet.getDouble("LOCALLEDGERBALANCE");
            dblAcctAvailBal = eRowSet.getDouble("LKLAVAILBAL");
            dblAcctFloatBal = eRowSet.getDouble("LOCALFLOAT");
            eRowSet=null;
            // Success replies carry SUCCESSCODE "000" and the balances read after posting. Callers
            // test for the ERRORCODE key.
            strSuccessCode="000";
            hshReturn.put("SUCCESSCODE",strSuccessCode);
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            hshReturn.put("DRBATCH",new Long(nTransNo));
            return hshReturn;
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            // Explicit zeros keep a partly read balance out of the reply if one getDouble
            // succeeded before another threw.
            hshReturn.put("LEDGERBAL",new Double(0.0));
            hshReturn.put("AVAILBAL",new Double(0.0));
            hshReturn.put("FLOATBAL",new Double(0.0));
            return hshReturn;
        }
    }

    /**
     * Posts an ATM deposit: credits the customer account, debits the ATM GL account
     * and returns the balances of the customer account.
     */
    public Hashtable createAtmCreditTransaction(HashMap hshRetVals)
                                               throws Exception{
        DataCtlrHome eDataCtlrHome = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr","localhost","1099","JBOSS");
        DataCtlr eDataCtlr = eDataCtlrHome.create();

        BtchHdrCtlrHome eBtchHdrCtlrHome;
        BtchHdrCtlr eBtchHdrCtlr;

        eBtchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
        eBtchHdrCtlr = eBtchHdrCtlrHome.create();

        Hashtable hshReturn = new Hashtable();
        double dblAcctLedgerBal=0.0;
        double dblAcctAvailBal=0.0;
        double dblAcctFloatBal=0.0;
        long nTransNo=0;

        String strTranType="";
        long lngAcctIsn=0;
        String strNarration="";

        String strOtherModule="";
        String strOtherScheme="";
        String strOtherAccountNo="";
        String strOtherCurr="";
        String strOtherNarration="";

        lngAcctIsn= ((Long)hshRetVals.get("ACCOUNTISN")).longValue();

        String strBank=(String)hshRetVals.get("BANK");
        String strBranch=(String)hshRetVals.get("BRANCH");
        String strModule=(String)hshRetVals.get("MODULE");
        String strScheme=(String)hshRetVals.get("SCHEME");
        String strAccountNo=(String)hshRetVals.get("ACCOUNTNO");
        double dblAmt=((Double)hshRetVals.get("dblAmt")).doubleValue();
        String strTransCurr=(String)hshRetVals.get("TransCurr");
        String strAtmCode=(String)hshRetVals.get("AtmCode");

        strTranType = "T";
        String strSuperType = "SYS";
        String strPreTransUnAuth = "A";
        String strEndOfDayBatch = "";
        Date dtCurrentDay;
        String strCurrDay="";
        long lngGLIsn=0;
        RowSet eRowSet=null;
        Vector vecProcedureDataTypes=null;
        Vector vecProcedureValues=null;

        try{
            nTransNo = eDataCtlr.getNextNo("B",strBank,strBranch);
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        //SucessCode Variable.
        String strSuccessCode="";

        try
        {
            dtCurrentDay=(Date)hshRetVals.get("CurrentDay");

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            strCurrDay=sdf.format(dtCurrentDay);
        }catch(Exception err) {
            err.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try
        {
            lngGLIsn=((Long)hshRetVals.get("ATMGLISN")).longValue();
            strOtherModule=(String)hshRetVals.get("ATMGLMODULE");
            strOtherScheme=(String)hshRetVals.get("ATMGLSCHEME");
            strOtherAccountNo=(String)hshRetVals.get("ATMGLACCOUNTNO");
            strOtherNarration="By Credit For "+strAtmCode;
            strNarration="By Debit For "+strAtmCode;

            strOtherCurr=(String)hshRetVals.get("BASECURRENCY");
            // Credit side is the customer account, debit side the ATM GL account.
            ReportStyle reportStyle = new ReportStyle();
            // Same flow as the withdrawal, with the customer and ATM GL accounts swapped between
            // the debit and credit sides.
            reportStyle.sequenceNo=nTransNo;

            reportStyle.reportDate=dtCurrentDay;
            reportStyle.headerRecordCode="TRCR";
            reportStyle.currencyCode=strBank;
            reportStyle.branchCode=strBranch;
            reportStyle.referenceNo=strModule;
            reportStyle.narrative=strScheme;
            reportStyle.counterparty=strAccountNo;
            reportStyle.purposeCode=strNarration;
            reportStyle.balanceAmount=dblAmt;
            // DebitProductType always goes with the customer account and CreditProductType with
            // the ATM GL account, in both methods, even though the customer is on the credit side
            // here.
            reportStyle.tellerId=(String)hshRetVals.get("DebitProductType");
            reportStyle.accountCode="ATM";
            reportStyle.customerName=strSuperType;
            reportStyle.detailRecordCode="TRDR";
            reportStyle.payeeName=strOtherModule;
            reportStyle.payerName=strOtherScheme;
            reportStyle.bankName=strOtherAccountNo;
            reportStyle.batchNo=lngGLIsn;
            reportStyle.remarks=strOtherNarration;
            reportStyle.valueDate=lngAcctIsn;
            reportStyle.fileName=strOtherCurr;
            reportStyle.amount=dblAmt;
            reportStyle.terminalId=(String)hshRetVals.get("CreditProductType");
            eBtchHdrCtlr.createContraEntriesN(reportStyle);
        } catch(Exception ex) {
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try{
            // Post the batch through stored procedure 9002.
            vecProcedureDataTypes =  new Vector();
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("date");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("long");
            vecProcedureDataTypes.addElement("String");
            vecProcedureDataTypes.addElement("String");

            vecProcedureValues = new Vector();
            vecProcedureValues.addElement(strBank);
            vecProcedureValues.addElement(strBranch);
            vecProcedureValues.addElement(strCurrDay);
            vecProcedureValues.addElement(strPreTransUnAuth);
            vecProcedureValues.addElement(strSuperType);
            vecProcedureValues.addElement(String.valueOf(nTransNo));
            vecProcedureValues.addElement(strTranType);
            vecProcedureValues.addElement(strEndOfDayBatch);

            eDataCtlr.callProcedure(9002, vecProcedureDataTypes, vecProcedureValues);
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            return hshReturn;
        }

        try{
            // Query the account and retrieve its balance.
            vecProcedureDataTypes =  new Vector();
            vecProcedureDataTypes.addElement("long");
            vecProcedureValues = new Vector();
            vecProcedureValues.addElement(String.valueOf(lngAcctIsn));
            eRowSet = eDataCtlr.getRowSet(9902,vecProcedureDataTypes, vecProcedureValues);
            eRowSet.next();
            dblAcctLedgerBal = eRowSet.getDouble("LOCALLEDGERBALANCE");
            dblAcctAvailBal = eRowSet.getDouble("LKLAVAILBAL");
            dblAcctFloatBal = eRowSet.getDouble("LOCALFLOAT");
            eRowSet=null;
            strSuccessCode="000";
            hshReturn.put("SUCCESSCODE",strSuccessCode);
            hshReturn.put("LEDGERBAL",new Double(dblAcctLedgerBal));
            hshReturn.put("AVAILBAL",new Double(dblAcctAvailBal));
            hshReturn.put("FLOATBAL",new Double(dblAcctFloatBal));
            // The batch number is returned under CRBATCH here and under DRBATCH for a withdrawal.
            hshReturn.put("CRBATCH",new Long(nTransNo));
            return hshReturn;
        }catch(Exception ex){
            ex.printStackTrace();
            hshReturn.put("ERRORCODE","907");
            hshReturn.put("LEDGERBAL",new Double(0.0));
            hshReturn.put("AVAILBAL",new Double(0.0));
            hshReturn.put("FLOATBAL",new Double(0.0));
            return hshReturn;
        }
    }


    /**
     * Validates the account, then posts a withdrawal or a deposit depending on strTransType, and
     * returns the reply of the posting step.
     */
    public Hashtable atmCashWithdraw(String strBank, String strBranch,

                                               String strModule,
                                               String strScheme,String strAccountNo,
                                               double dblAmt, String strTransCurr,String strAtmCode,String strTransType) throws Exception{
       Hashtable hshAccountDt=new Hashtable();
       Hashtable hshReturn=new Hashtable();
       try{
           hshAccountDt=validateAccountAmountForATM(strBank, strBranch,

                                               strModule,
                                               strScheme,strAccountNo,
                                               dblAmt, strTransCurr);
           // A validation error such as 114 is passed back to the caller unchanged.
           if(hshAccountDt.containsKey("ERRORCODE")){
               return hshAccountDt;
           }
           else if(hshAccountDt.containsKey("SUCCESSCODE")){
               // Only "W", in any case, posts a withdrawal. Every other value posts a deposit. A
               // null strTransType throws and ends in 907.
               if(strTransType.equalsIgnoreCase("W")){
                  //Call the function for Debit transaction
                  hshReturn=createAtmDebitTransaction(strBank, strBranch,

                                               strModule,
                                               strScheme,strAccountNo,
                                               dblAmt, strTransCurr,strAtmCode,hshAccountDt);
                  //After the above call check the error code.
                  if(hshReturn.containsKey("ERRORCODE")){
                      return hshReturn;
                  }else{
                      return hshReturn;
                  }
               }else{
                  //Call the function for Credit transaction
                  hshReturn=createAtmCreditTransaction(strBank, strBranch,

                                               strModule,
                                               strScheme,strAccountNo,
                                               dblAmt, strTransCurr,strAtmCode,hshAccountDt);
                  //After the above call check the error code.
                  if(hshReturn.containsKey("ERRORCODE")){
                      return hshReturn;
                  }else{
                      return hshReturn;
                  }
               }
           }
       }catch(Exception ex){
           // Any exception, including one rethrown by validation, becomes 907 with zero balances.
           ex.printStackTrace();
           hshReturn.put("ERRORCODE","907");
           hshReturn.put("LEDGERBAL",new Double(0));
           hshReturn.put("AVAILBAL",new Double(0));
           hshReturn.put("FLOATBAL",new Double(0));
           return hshReturn;
       }
       // Reached only when the validation reply holds neither ERRORCODE nor SUCCESSCODE, so an
       // empty table is returned.
       return hshReturn;
    }


   /**
   * Validates that the account exists, is live and not frozen, and that the
   * amount involved is less than the account's available balance.
   *
   * @param strAccountNo account number of the account to be debited
   * @param dblAmt transaction amount
   * @return the balances and account ISN, error code 114 if the account does not
   *         exist, or null if any other check fails
   */
    public Hashtable validateAccountAmountForATM(String strBank, String strBranch,

                                               String strModule,
                                               String strScheme,String strAccountNo,
                                               double dblAmt, String strTransCurr)
                                               throws Exception{
        Hashtable hshAccountDt=new Hashtable();
        RowSet eRowSet = null;
        String strAccountStatus="";
        String strFreezeCode="";
        double dblAvailBalLcy=0.0;
        double dblAvailBalFcy=0.0;
        double dblLedgerBal=0.0;
        double dblLocalFloat=0.0;
        long lngAcctIsn=0;

        DataCtlrHome eHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr eDataContr = eHome.create();

        try{
            // Each value is passed through quoteSql before being concatenated into the literal. A
            // null argument becomes the text null inside the quotes.
            eRowSet = eDataContr.getRowSet("SELECT accountstatus, freezecode, lklAvailbal,localfloat,localledgerbalance,AvlblBalFrgn,accountisn FROM AccountMaster WHERE Bank='"+quoteSql(strBank)+"' and Branch='"+quoteSql(strBranch)+"' and Module='"+quoteSql(strModule)+"' and Scheme='"+quoteSql(strScheme)+"' and AccountNo='"+quoteSql(strAccountNo)+"'");

            // Account not found.
            if (!eRowSet.next()){
                hshAccountDt.put("ERRORCODE","114");
                hshAccountDt.put("LEDGERBAL",new Double(0));
                hshAccountDt.put("AVAILBAL",new Double(0));
                hshAccountDt.put("FLOATBAL",new Double(0));
                return hshAccountDt;
            }
            try{
                // The existence probe above already consumed the first row, so the rowset is
                // rewound before reading. This needs a scrollable rowset. If several rows match,
                // the values of the last one win.
                eRowSet.beforeFirst();
                while(eRowSet.next()){
                    // A null status or freeze code makes trim() throw, and that ends in the
                    // rethrow below.
                    strAccountStatus=eRowSet.getString("accountstatus").trim();
                    strFreezeCode=eRowSet.getString("freezecode").trim();
                    dblAvailBalLcy=eRowSet.getDouble("lklAvailbal");
                    dblLocalFloat=eRowSet.getDouble("localfloat");
                    dblLedgerBal=eRowSet.getDouble("localledgerbalance");
                    dblAvailBalFcy=eRowSet.getDouble("AvlblBalFrgn");
                    lngAcctIsn=eRowSet.getLong("accountisn");
                }
                // The status check ignores case, but the freeze code must be exactly "N".
                if(strAccountStatus.equalsIgnoreCase("L"))
                {
                    if(strFreezeCode.equals("N"))
                    {
                        // Strict comparison: an amount equal to the available balance fails, so
                        // with 100.00 available a 100.00 withdrawal returns null. Only the
                        // local-currency available balance is compared, whatever strTransCurr is.
                        if(dblAmt<dblAvailBalLcy)
                        {
                            hshAccountDt.put("SUCCESSCODE","000");
                            hshAccountDt.put("LEDGERBAL",new Double(dblLedgerBal));
                            hshAccountDt.put("AVAILBAL",new Double(dblAvailBalLcy));
                            hshAccountDt.put("FLOATBAL",new Double(dblLocalFloat));
                            hshAccountDt.put("ACCOUNTISN", new Long(lngAcctIsn));
                            return hshAccountDt;
                        }
                    }
                }
                // Account not live, frozen, or amount not covered by the available balance.
                return null;
            }catch(Exception err){
                // Only the message is kept. The original exception type and stack trace are lost.
                throw new Exception (err.getMessage()) ;
            }
        }catch(Exception ex){
            throw new Exception (ex.getMessage()) ;
        }
        finally{
            eRowSet=null;
        }
    }

/*
 * Controller class for handling cash account transactions viz Deposit, withdrawl
 * and Transfer.
 */
    /**
     * Creates an ATM Debit transaction.
     * <p> Takes Bank, BranchCode, DebitModule,
     * DebitSchmeCode, DebitAccNo, DebitAmount, Particulars and Hashtable containing account information as input
     * @param strBank containing Bank code
     * @param strBranch containing Branch Code
     * @param strDebitModule
     * @param strDebitSchmeCode
     * @param strDebitAccNo, String object containing the account number
     * @param dTotalDebitAmount
     * @param strParticulars
     * @param htblAccInfo containing AccountISN, ledger, Available and Float Balances
     * @return Hashtable containing the balances of the account and error code
     */
    public Hashtable createAtmDebitTransaction(String strBank, String strBranch, String strDebitModule,
        String strDebitSchmeCode, String strDebitAccNo, double dTotalDebitAmount,
        String strCardNo, String strParticulars,Hashtable htblAccInfo) throws Exception {
        Hashtable htblResult = new Hashtable();
        RowSet rowSet = null;
        long lAccountISN = ((Long) (htblAccInfo.get("ACCOUNTISN"))).longValue();
        ReportStyle wtdInfo;
        CalculateCtlr objCalculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        MainCtlr objMainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        BtchHdrCtlr objBtchHdrCtlr = ((BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr")).create();

        Vector vProcedures = null;
        Vector vPV = null;

        String strCurrentDay = "";
        String strRecdStatus = "A";
        String strAuthUser = "SYS";
        String strSuccessCode = "000";
        long lBatchNo = 0;
        String strTxnType = "T";
        String strFlag = "";
        rowSet=null;

        double dLedgerBal = ((Double) (htblAccInfo.get("LEDGERBAL"))).doubleValue();
        double dAvailBal = ((Double) (htblAccInfo.get("AVAILBAL"))).doubleValue();
        double dFloatBal = ((Double) (htblAccInfo.get("FLOATBAL"))).doubleValue();

        try{
		try {
		    lBatchNo=0;
                    lBatchNo = objCalculateCtlr.getNextNo("B", strBank,strBranch);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
                }
		try{
                    Hashtable htblDates = objMainCtlr.getAtmBranchParameterInfo(strBank, strBranch);
                    Date dtCurrentDay = (Date) htblDates.get("CurrentDay");
                    SimpleDateFormat objSdfDate = new SimpleDateFormat("dd-MMM-yyyy");
                    strCurrentDay=objSdfDate.format(dtCurrentDay);
                    long lCreditAccountISN = ((Long)htblDates.get("ATMGLISN")).longValue();
            	    String strCreditModule = (String)htblDates.get("ATMGLMODULE");
            	    String strCreditSchemeCode = (String)htblDates.get("ATMGLSCHEME");
            	    String strCreditAccNo = (String)htblDates.get("ATMGLACCOUNTNO");
            	    String strBaseCurrency = (String)htblDates.get("BASECURRENCY");
                    wtdInfo = new ReportStyle();
                    wtdInfo.sequenceNo = lBatchNo;
                    wtdInfo.reportDate = dtCurrentDay;
                    wtdInfo.headerRecordCode = "TRCR";
                    wtdInfo.accountCode = "ATM";
                    wtdInfo.currencyCode = strBank;
                    wtdInfo.branchCode = strBranch;
                    wtdInfo.referenceNo = strCreditModule;
                    wtdInfo.narrative = strCreditSchemeCode;
                    wtdInfo.counterparty = strCreditAccNo;
                    wtdInfo.valueDate = lCreditAccountISN;
                    wtdInfo.fileName = strBaseCurrency;
                    wtdInfo.amount = dTotalDebitAmount;
                    wtdInfo.remarks = "By Credit For " + strParticulars;
                    wtdInfo.customerName = strAuthUser;
                    wtdInfo.detailRecordCode = "TRDR";
                    wtdInfo.payeeName = strDebitModule;
                    wtdInfo.payerName = strDebitSchmeCode;
                    wtdInfo.bankName = strDebitAccNo;
                    wtdInfo.batchNo = lAccountISN;
                    wtdInfo.purposeCode = "By Debit For " + strParticulars;
                    wtdInfo.balanceAmount = dTotalDebitAmount;
                    // product types of the credit (ATM head) and debit accounts, as the map form passes them
                    wtdInfo.tellerId = AppParams.getModule(strBank, strCreditModule).getProductType();
                    wtdInfo.terminalId = AppParams.getModule(strBank, strDebitModule).getProductType();
                    objBtchHdrCtlr.createContraEntriesN(wtdInfo);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
                }

                try{
                    vProcedures = new Vector();
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vProcedures.addElement("date");
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vProcedures.addElement("long");
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vPV = new Vector();
                    vPV.addElement(strBank);
                    vPV.addElement(strBranch);
                    vPV.addElement(strCurrentDay);
                    vPV.addElement(strRecdStatus);
                    vPV.addElement(strAuthUser);
                    vPV.addElement(String.valueOf(lBatchNo));
                    vPV.addElement(strTxnType);
                    vPV.addElement(strFlag);
                    objData.callProcedure(9002, vProcedures, vPV);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
		}
    			try{
	            		// values are quoted with single quotes doubled
	            		StringBuffer sbSql = new StringBuffer();
            		    	sbSql.append("Select * From AccountMaster where Bank='");
		    		    sbSql.append(String.valueOf(strBank).replace("'", "''"));
		    		    sbSql.append("' and Branch='");
		    		    sbSql.append(String.valueOf(strBranch).replace("'", "''"));
		    		    sbSql.append("' and Module='");
		    		    sbSql.append(String.valueOf(strDebitModule).replace("'", "''"));
		    		    sbSql.append("' and Scheme='");
		    		    sbSql.append(String.valueOf(strDebitSchmeCode).replace("'", "''"));
		    		    sbSql.append("' and AccountNo='");
		    		    sbSql.append(String.valueOf(strDebitAccNo).replace("'", "''"));
		    		    sbSql.append("'");
        			    rowSet = objData.getRowSet(sbSql.toString());
        			    rowSet.next();
        			    dLedgerBal=rowSet.getDouble("LOCALLEDGERBALANCE");
        			    dAvailBal=rowSet.getDouble("LKLAVAILBAL");
        			    dFloatBal=rowSet.getDouble("LOCALFLOAT");
        			    htblResult.put("SUCCESSCODE", strSuccessCode);
        			    htblResult.put("LEDGERBAL", new Double(dLedgerBal));
        			    htblResult.put("AVAILBAL", new Double(dAvailBal));
        			    htblResult.put("FLOATBAL", new Double(dFloatBal));
                    		    htblResult.put("DRBATCH", new Long(lBatchNo));
        			}
                		catch (Exception e) {
		                    e.printStackTrace();
	            		    htblResult.put("ERRORCODE", "907");
                    		    htblResult.put("LEDGERBAL", new Double(0.00));
                    		    htblResult.put("AVAILBAL", new Double(0.00));
                    		    htblResult.put("FLOATBAL", new Double(0.00));
		                    return htblResult;
                		}
           }
           catch (Exception e) {
                e.printStackTrace();
            }
            finally{
               vProcedures = null;
               vPV = null;
               rowSet=null;
            }
            return htblResult;
        }
    /**
     * Creates an ATM Credit transaction.
     * <p> Takes Bank, BranchCode, CreditModule,
     * CreditSchemeCode, CreditAccNo, CreditAmount, Particulars and Hashtable containing account information as input
     * @param strBank containing Bank code
     * @param strBranch containing Branch Code
     * @param strCreditModule
     * @param strCreditSchemeCode
     * @param strCreditAccNo, String object containing the account number
     * @param dTotalCreditAmount
     * @param strParticulars
     * @param htblAccInfo containing AccountISN, ledger, Available and Float Balances
     * @return Hashtable containing the balances of the account and error code
     */
    public Hashtable createAtmCreditTransaction(String strBank, String strBranch, String strCreditModule,
        String strCreditSchemeCode, String strCreditAccNo, double dTotalCreditAmount,
        String strCardNo, String strParticulars,Hashtable htblAccInfo) throws Exception {
        Hashtable htblResult = new Hashtable();
        RowSet rowSet = null;
        long lAccountISN = ((Long) (htblAccInfo.get("ACCOUNTISN"))).longValue();
        CalculateCtlr objCalculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        MainCtlr objMainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        BtchHdrCtlr objBtchHdrCtlr = ((BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr")).create();

        Hashtable htblBranchParameters = objMainCtlr.getBranchParameterInfo(strBank, strBranch);
        java.sql.Date dtCurrentDay = (java.sql.Date)htblBranchParameters.get("CurrentDay");
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM-yyyy");
        String strCurrentDay = sdfDate.format(dtCurrentDay);

        Vector vProcedures = null;
        Vector vPV = null;

        String strRecdStatus = "A";
        String strAuthUser = "SYS";
        String strSuccessCode = "000";
        long lBatchNo = 0;
        String strTxnType = "T";
        String strFlag = "";
        rowSet=null;

        double dLedgerBal = ((Double) (htblAccInfo.get("LEDGERBAL"))).doubleValue();
        double dAvailBal = ((Double) (htblAccInfo.get("AVAILBAL"))).doubleValue();
        double dFloatBal = ((Double) (htblAccInfo.get("FLOATBAL"))).doubleValue();
       try{
		try {
		    lBatchNo=0;
                    lBatchNo = objCalculateCtlr.getNextNo("B", strBank,strBranch);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
                }
		try{
                    int iBatchCrSrlNo = 0;
                    int iBatchDrSrlNo = 0;
                    int iCount = 0;
                    DHash dhashResult = objBtchHdrCtlr.getRecordCount(strBank, strBranch, lBatchNo, dtCurrentDay);
                    iBatchCrSrlNo = dhashResult.getInt("CreditSrlNo");
            	    iBatchDrSrlNo = dhashResult.getInt("DebitSrlNo");
                    iCount = dhashResult.getInt("Count");
                    Hashtable htblDates = objMainCtlr.getAtmBranchParameterInfo(strBank, strBranch);
                    long lDebitAccountISN = ((Long)htblDates.get("ATMGLISN")).longValue();
            	    String strDebitModule = (String)htblDates.get("ATMGLMODULE");
            	    String strDebitSchemeCode = (String)htblDates.get("ATMGLSCHEME");
            	    String strDebitAccNo = (String)htblDates.get("ATMGLACCOUNTNO");
            	    String strBaseCurrency = (String)htblDates.get("BASECURRENCY");

                    String strTxnType1 = null;
                    DHash dhashTransLocalN = null;
	            DHash dhashTransLocalThirdPartyN = null;
        	    DHash dhashBatchHdrN = null;
                    ArrayList alContraInfo = new ArrayList();
                    strTxnType1 = "ATM";
                    dhashTransLocalN = new DHash();
                    dhashTransLocalN.putLong("BatchNo", lBatchNo);
                    dhashTransLocalN.putInt("CreditSr",iBatchCrSrlNo);
                    dhashTransLocalN.putDate("CurrentDay", dtCurrentDay);
                    dhashTransLocalN.putString("CrInd", "TRCR");
                    dhashTransLocalN.putString("strTxnType", strTxnType1);
                    dhashTransLocalN.putString("Bank", strBank);
                    dhashTransLocalN.putString("Branch", strBranch);
                    dhashTransLocalN.putString("CreditModule", strCreditModule);
                    dhashTransLocalN.putString("CreditScheme", strCreditSchemeCode);
                    dhashTransLocalN.putString("CreditAccno", strCreditAccNo);
                    dhashTransLocalN.putLong("CreditAccountISN", lAccountISN);
                    dhashTransLocalN.putString("BaseCurrency", strBaseCurrency);
                    dhashTransLocalN.putDouble("Amount", dTotalCreditAmount);
                    dhashTransLocalN.putString("InstrumentType", " ");
                    dhashTransLocalN.putString("Particulars", "By Credit For " + strParticulars);
                    dhashTransLocalN.putString("TransStatus", "E");
                    dhashTransLocalN.putString("ExceptionalTxn", "N");      
                    dhashTransLocalN.putString("UserId", strAuthUser);
                    dhashTransLocalThirdPartyN = new DHash();
                    dhashTransLocalThirdPartyN.putInt("DebitSr", iBatchDrSrlNo);
                    dhashTransLocalThirdPartyN.putString("CrInd", "TRDR");
                    dhashTransLocalThirdPartyN.putString("strTxnType", strTxnType1);
                    dhashTransLocalThirdPartyN.putString("DebitModule", strDebitModule);
                    dhashTransLocalThirdPartyN.putString("DebitScheme", strDebitSchemeCode);
                    dhashTransLocalThirdPartyN.putString("DebitAccno", strDebitAccNo);
                    dhashTransLocalThirdPartyN.putLong("DebitAccountISN", lDebitAccountISN);
                    dhashTransLocalThirdPartyN.putString("BaseCurrency", strBaseCurrency);
                    dhashTransLocalThirdPartyN.putDouble("Amount", dTotalCreditAmount);
                    dhashTransLocalThirdPartyN.putString("InstrumentType", " ");
                    dhashTransLocalThirdPartyN.putString("Particulars", "By Debit For " + strParticulars);
                    dhashTransLocalThirdPartyN.putString("TransStatus", "E");
                    dhashTransLocalThirdPartyN.putString("ExceptionalTxn", "N");
                    dhashBatchHdrN=new DHash();
                    dhashBatchHdrN.putDouble("TotalDebitAmount", dTotalCreditAmount);
		    dhashBatchHdrN.putDouble("TotalCreditAmount", dTotalCreditAmount);
                    dhashBatchHdrN.putInt("DebitSrlNo", iBatchDrSrlNo);
                    dhashBatchHdrN.putInt("CreditSrlNo", iBatchCrSrlNo);
                    dhashBatchHdrN.putString("Status", "E");      
                    dhashBatchHdrN.putString("InstrumentType", " ");
                    dhashBatchHdrN.putString("InstrumentCurr", strBaseCurrency);
                    dhashBatchHdrN.putString("TxnType", strTxnType1);
                    alContraInfo.add(0, dhashTransLocalN);
                    alContraInfo.add(1, dhashTransLocalThirdPartyN);
                    alContraInfo.add(2, dhashBatchHdrN);
                    alContraInfo.add(3, new Integer(iCount));
                    objBtchHdrCtlr.createContraEntriesN(alContraInfo);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
                }
                try{
                    vProcedures = new Vector();
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vProcedures.addElement("date");
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vProcedures.addElement("long");
                    vProcedures.addElement("String");
                    vProcedures.addElement("String");
                    vPV = new Vector();
                    vPV.addElement(strBank);
                    vPV.addElement(strBranch);
                    vPV.addElement(strCurrentDay);
                    vPV.addElement(strRecdStatus);
                    vPV.addElement(strAuthUser);
                    vPV.addElement(String.valueOf(lBatchNo));
                    vPV.addElement(strTxnType);
                    vPV.addElement(strFlag);
                    objData.callProcedure(9002, vProcedures, vPV);
                }
		catch (Exception e) {
                    e.printStackTrace();
	            htblResult.put("ERRORCODE", "907");
                    htblResult.put("LEDGERBAL", new Double(0.00));
                    htblResult.put("AVAILBAL", new Double(0.00));
                    htblResult.put("FLOATBAL", new Double(0.00));
                    return htblResult;
                }
    			try{
	            		// values are quoted with single quotes doubled
	            		StringBuffer sbSql = new StringBuffer();
            		    	sbSql.append("Select * From AccountMaster where Bank='");
		    		    sbSql.append(String.valueOf(strBank).replace("'", "''"));
		    		    sbSql.append("' and Branch='");
		    		    sbSql.append(String.valueOf(strBranch).replace("'", "''"));
		    		    sbSql.append("' and Module='");
		    		    sbSql.append(String.valueOf(strCreditModule).replace("'", "''"));
		    		    sbSql.append("' and Scheme='");
		    		    sbSql.append(String.valueOf(strCreditSchemeCode).replace("'", "''"));
		    		    sbSql.append("' and AccountNo='");
		    		    sbSql.append(String.valueOf(strCreditAccNo).replace("'", "''"));
		    		    sbSql.append("'");
        			    rowSet = objData.getRowSet(sbSql.toString());
        			    rowSet.next();
        			    dLedgerBal=rowSet.getDouble("LOCALLEDGERBALANCE");
        			    dAvailBal=rowSet.getDouble("LKLAVAILBAL");
        			    dFloatBal=rowSet.getDouble("LOCALFLOAT");
        			    htblResult.put("SUCCESSCODE", strSuccessCode);
        			    htblResult.put("LEDGERBAL", new Double(dLedgerBal));
        			    htblResult.put("AVAILBAL", new Double(dAvailBal));
        			    htblResult.put("FLOATBAL", new Double(dFloatBal));
                    		    htblResult.put("CRBATCH", new Long(lBatchNo));
        			}
                		catch (Exception e) {
		                    e.printStackTrace();
	            		    htblResult.put("ERRORCODE", "907");
                    		    htblResult.put("LEDGERBAL", new Double(0.00));
                    		    htblResult.put("AVAILBAL", new Double(0.00));
                    		    htblResult.put("FLOATBAL", new Double(0.00));
		                    return htblResult;
                		}
           }
           catch(Exception e) {
             e.printStackTrace();
           }
           finally{
             vProcedures = null;
             vPV = null;
             rowSet=null;
           }
           return htblResult;
        }//end of method createAtmCreditTransaction

    public void checkInstrumentAmount(double dInstrAmount, double dTransAmount)
        throws Exception {

        ValidatorCtlr objValidatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
        try {
            boolean bValid = objValidatorCtlr.valCashRemitInstrAmount(dInstrAmount, dTransAmount);
            if (!bValid) {
            throw new Exception(" Instr Amount cannot exceed Trans amount");
            }
        }
        catch (Exception e) {
	    throw new Exception(e.getMessage());
        }
    }
    //end of Class

    public RowSet getInstrumentInformation(String p_bank, String p_branch, DHash p_hash) throws Exception {
        String v_instrCode = p_hash.getString("strInstrCode");
        p_hash.getString("strInstrCurrCode");
        String v_baseCurrCode = p_hash.getString("strBaseCurr");
        String v_strMultiCurrency = p_hash.getString("strMultiCurrency");
        String v_strUserMultiCurrency = p_hash.getString("strUserMultiCurrency");
        RowSet v_instrDetailRow = null;
        DataCtlr v_dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try {
            Object[] v_instrVal = {p_bank, v_instrCode};
            v_instrDetailRow = getDataMgr().getRowSet("Select *  from InstrumentTypes where Bank = ? AND InstrumentCode = ?", v_instrVal);
            v_instrDetailRow.beforeFirst();
            if (!v_instrDetailRow.next())
                throw new Exception(" No Records For This Instrument Type. ");
            v_instrDetailRow.beforeFirst();
            v_instrDetailRow.next();
            String v_cashRcptsAllowed = v_instrDetailRow.getString("CshRcptsAllowed");
            String v_owRemitAllowed = v_instrDetailRow.getString("OwRemitAllowed");
            String v_frgnCurrAllowed = v_instrDetailRow.getString("FrgnCurrAllowed");
            String v_instrCurrency = v_instrDetailRow.getString("CurrencyCode");
            if (v_instrCurrency.trim().equals(""))
                throw new Exception(new StringBuffer(" No Instrument Currency defined for Instrument  '").append(v_instrCode).append("'. ").toString());
            long v_instrGlISN = v_instrDetailRow.getLong("InstrmntGLiSN");
            if (!v_cashRcptsAllowed.equals("Y"))
                throw new Exception("Cash Reciept Not Allowed For This Instrument");
            if (!v_owRemitAllowed.equals("Y"))
                throw new Exception(" Outward Remittance Not Allowed For This Instrument");
            Object[] v_glVal = {v_instrDetailRow.getString("Instrmodule"), v_instrDetailRow.getString("Instrscheme"), v_instrDetailRow.getString("Instraccountno"), p_bank, p_branch};
            RowSet v_glrs2 = getDataMgr().getRowSet("Select TxnAllowed,AccountISN from GeneralLedger where Module = ? And Scheme = ? And Accountno = ? And Bank = ? And Branch = ? ", v_glVal);
            v_glrs2.beforeFirst();
            if (!v_glrs2.next())
                throw new Exception(" Gl Head Is Not Specified For This Instrument. ");
            v_glrs2.beforeFirst();
            v_glrs2.next();
            v_glrs2.getString("TxnAllowed");
            if (v_instrGlISN == 0L)
                v_instrDetailRow.updateLong("INSTRMNTGLISN", v_glrs2.getLong("AccountISN"));
            v_glrs2.beforeFirst();
            v_glrs2 = null;
            if (v_frgnCurrAllowed.equalsIgnoreCase("N") && !v_instrCurrency.trim().equalsIgnoreCase(v_baseCurrCode.trim()))
                throw new Exception(" Foreign Currency Is Not Allowed For This Instrument. ");
            try {
                if (v_strMultiCurrency.equalsIgnoreCase("N") && !v_instrCurrency.equals(v_baseCurrCode))
                    throw new Exception("Foreign Currency Instrument Not allowed for the Branch");
                if (v_strUserMultiCurrency.equalsIgnoreCase("N") && !v_instrCurrency.equals(v_baseCurrCode))
                    throw new Exception("User is not allowed to Handle Foreign Currency Instrument");
            }
            catch (Exception ex) {
                throw new Exception(ex.getMessage());
            }
        }
        catch (Exception e) {
            throw new Exception(e.getMessage());
        }
        finally {
            v_instrCode = null;
            v_dataCtlr = null;
        }
        v_instrDetailRow.beforeFirst();
        return v_instrDetailRow;
    }
    private RowSet loadBatchHeader(long p_batchNo, String p_bank, String p_branch, Date p_txnDate) throws Exception {
        RowSet v_instrDetailRow = null;
        SimpleDateFormat v_datFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String v_strCriteria = "";
        String v_sbAppCode = "";
        try {
            String v_sql = "Select * from CashTxnBatchHdr where BatchNo=? and BANK=? and Branch=? and TxnDate=?";
            Object[] v_objVal = {new Long(p_batchNo), p_bank, p_branch, p_txnDate};
            v_instrDetailRow = getDataMgr().getRowSet(v_sql, v_objVal);
            v_strCriteria = null;
            v_sbAppCode = null;
            v_objVal = null;
            p_bank = null;
            p_branch = null;
        }
        catch (Exception e) {
            throw new EJBException(new StringBuffer("").append(e.getMessage()).toString());
        }
        finally {
            v_strCriteria = null;
            v_sbAppCode = null;
            p_bank = null;
            p_branch = null;
            v_datFormat = null;
        }
        return v_instrDetailRow;
    }
    public Vector getAuthBatchInfo(String p_bank, String p_branch, String p_txnType, String p_txnIndicator, long p_batchNo, String p_userId) throws Exception {
        Vector v_retStk = null;
        DataCtlr v_dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        ValidatorCtlr v_valCtlrRemote = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
        RowSet v_rsCashBatch = null;
        try {
            Object[] v_batchVal = {p_bank, p_branch, p_txnType, p_txnIndicator, new Long(p_batchNo)};
            v_rsCashBatch = getDataMgr().getRowSet("Select * from CashTxnBatchHdr where Bank = ? AND Branch = ? AND TxnType = ? AND TxnIndicator = ? and BatchNo = ?", v_batchVal);
            v_rsCashBatch.beforeFirst();
            try {
                v_valCtlrRemote.valCheckRowSet(v_rsCashBatch);
            }
            catch (Exception e) {
                if (p_txnIndicator.equals("CSCR")) throw new Exception(" Not a Cash Deposit Transation .");
                else
                throw new Exception(" Not a Cash Payment Transation .");
            }
            v_retStk = new Vector();
            while (v_rsCashBatch.next()) {
                if (v_rsCashBatch.getString("TxnStatus").equalsIgnoreCase("A")) {
                    throw new Exception(new StringBuffer("Batch No. ").append(p_batchNo).append(" is  already authorised. ").toString());
                }
                if (v_rsCashBatch.getString("OPERATORID").equals(p_userId)) {
                    throw new Exception("Authorise user cannot be same as Entry user");
                }
                v_retStk.addElement(new Long(v_rsCashBatch.getLong("BatchNo")));
            }
        }
        catch (SQLException e) {
            throw new SQLException(e.getMessage());
        }
        catch (Exception e) {
            throw new Exception(e.getMessage());
        }
        finally {
            v_dataCtlrRemote = null;
            v_valCtlrRemote = null;
            v_rsCashBatch = null;
        }

        return v_retStk;
    }
    public boolean checkCashTxnDenomData(String p_bank, String p_branch, String p_cashier, long p_batchNo, String p_currencyCode, Date p_txnDate) throws Exception {
        DataCtlr v_dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

        int v_intCount = 0;
        boolean denomMatch = false;
        RowSet v_rset = null;
        String v_strTxnDate = null;
        SimpleDateFormat v_datFormat = new SimpleDateFormat("dd-MMM-yyyy");
        v_strTxnDate = v_datFormat.format(p_txnDate);

        Object[] v_denomVal = {p_bank, p_branch, p_cashier, new Long(p_batchNo), p_currencyCode, v_strTxnDate};
        v_rset = getDataMgr().getRowSet("Select count (*) From Cashtxndenom Where Bank = ? And Branch = ? And Cashierid = ? And Batchno = ? And Currencycode = ? And Txndate = ?", v_denomVal);
        v_rset.beforeFirst();
        if (v_rset.next()) {
            v_rset.beforeFirst();
            v_rset.next();
            if ((v_rset.getLong(1)) == 0) {
                denomMatch = false;
            }
            else
                denomMatch = true;
        }
        else
            denomMatch = false;
        v_strTxnDate = null;
        v_rset = null;
        v_datFormat = null;
        p_bank = null;
        p_branch = null;
        p_cashier = null;
        p_currencyCode = null;
        p_txnDate = null;

        return denomMatch;
    }
    public void checkTotalDenomInEntry(String p_strBank, String p_strBranch, long p_lngBatchNo, String p_strCurrencyCode, double p_dbTxnAmount) throws Exception {
        DataCtlr v_dataCtlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

        RowSet v_rsDenom = null;
        double v_dbTotalDenomination = 0.00;
        Object[] v_objVal = {p_strBank, p_strBranch, p_strCurrencyCode, new Long(p_lngBatchNo), p_strBank, p_strBranch, p_strCurrencyCode, new Long(p_lngBatchNo)};
        v_rsDenom = getDataMgr().getRowSet("SELECT SUM(a.casha) - SUM(a.cashp) diff FROM(SELECT DMSF_NVLDOUBLE(SUM(DMSF_NVLINT(CASHTXNDENOM.QUANTITY,0) * DMSF_NVLDOUBLE(DENOMINATIONS.DENOMINATIONVALUE,0)),0) casha," + "0 cashp " + " FROM CASHTXNDENOM,DENOMINATIONS WHERE CASHTXNDENOM.BANK= ? " + "AND CASHTXNDENOM.BRANCH= ? " + "AND CASHTXNDENOM.CURRENCYCODE= ?" + "AND CASHTXNDENOM.BATCHNO= ? "+" AND DENOMINATIONS.BANK= CASHTXNDENOM.BANK " + "AND " + " DENOMINATIONS.CURRENCYCODE = CASHTXNDENOM.CURRENCYCODE " + "AND DENOMINATIONS.DENOMINATIONCODE= CASHTXNDENOM.DENOMINATIONCODE " + "AND CASHTYPE ='A' UNION ALL SELECT 0 casha," + "DMSF_NVLDOUBLE(SUM(DMSF_NVLINT(CASHTXNDENOM.QUANTITY,0) * DMSF_NVLDOUBLE(DENOMINATIONS.DENOMINATIONVALUE,0)),0) cashp" + " FROM CASHTXNDENOM, DENOMINATIONS " + "WHERE CASHTXNDENOM.BANK= ? " + "AND CASHTXNDENOM.BRANCH= ?" + "AND CASHTXNDENOM.CURRENCYCODE= ? " + "AND CASHTXNDENOM.BATCHNO= ? " + "AND DENOMINATIONS.BANK= CASHTXNDENOM.BANK " + "AND DENOMINATIONS.CURRENCYCODE = CASHTXNDENOM.CURRENCYCODE " + "AND DENOMINATIONS.DENOMINATIONCODE = CASHTXNDENOM.DENOMINATIONCODE " + "AND CASHTYPE ='P') a", v_objVal);
        v_rsDenom.beforeFirst();
        if (v_rsDenom.next()) {
            v_dbTotalDenomination = Math.abs(v_rsDenom.getDouble(1));
            if (v_dbTotalDenomination != p_dbTxnAmount) {
                throw new Exception(new StringBuffer(" Entered Denoination Total  ").append(v_dbTotalDenomination).append(" Does Not Match With Cash Batch Total  ").append(p_dbTxnAmount).append(". ").toString());
            }
            v_objVal = null;
            v_rsDenom = null;
            p_strBank = null;
            p_strBranch = null;
            p_strCurrencyCode = null;

            p_lngBatchNo = 0;
        }
        else {
            throw new Exception(new StringBuffer(" Entered Denoination Total  0 ").append(",  Does Not Match With Cash Batch Total ").append(p_dbTxnAmount).append(". ").toString());
        }
    }
	
	 /**********************************************************************************************************************
	  ** Purpose               	: This function insert data into UploadDetail and AcctWiseCollDetails,
	  **                          or into AgentWiseCollDetails when mode is 1
	  **/

	  public void UploadTextFilePigMy(String bank, String branch, String txnDate, String module, String scheme, String accountNo, double amount, long batchNo, int serialNo, String entryUser, long accountISN, String agentCode, String receiptNo, int mode, String entryUser1, String book, String collBy, double collAmt, String status, String enteredDate) throws Exception
	  {
		  DataCtlr	v_dataller = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		  String v_remarks = entryUser;
		  String v_txnCurrency = "INR";
		  double v_exchangeRate=1;
		  String v_txnIndicator = "CSCR";
		  String v_txnStatus = "E";
		  String v_entryTerminal = "N";		  
		  String v_operatorId = "SYS";
		  String insertQuery = new StringBuffer().append("insert into UPLOADDETAIL (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,BATCHNO,SERIALNO,BATCHDATE,AMOUNT,TXNINDICATOR,ENTEREDBY)  values ").append(" ('").append(sqlLiteral(bank)).append("','").append(sqlLiteral(branch)).append("','").append(sqlLiteral(module)).append("','").append(sqlLiteral(scheme)).append("','").append(sqlLiteral(accountNo)).append("',").append(accountISN).append(",").append(batchNo).append(",").append(serialNo).append(",").toString();
		  insertQuery = new StringBuffer().append(insertQuery).append("TO_DATE(TO_CHAR(TO_DATE('").append(sqlLiteral(txnDate)).append("','yyyy/mm/dd'),'DD-MON-YYYY'),'DD-MON-YYYY'),").append(amount).append(",'").append(v_txnIndicator).append("'").append(",'").append(v_operatorId).append("')").toString();
		  String collAcctWise = new StringBuffer().append("insert into ACCTWISECOLLDETAILS").append("(BANK, BRANCH, AGENTCODE, COLLECTIONDATE, COLLBRANCH, COLLMODULE, COLLSCHEME, COLLACCOUNTNO, COLLACCOUNTISN, COLLECTIONAMT, RECEIPTNO, ENTEREDDATE, PROCESSED, BOOKNO)").append(" values").append("('").append(sqlLiteral(bank)).append("','").append(sqlLiteral(branch)).append("','").append(sqlLiteral(agentCode)).append("',").toString();
		  collAcctWise = new StringBuffer().append(collAcctWise).append("TO_DATE(TO_CHAR(TO_DATE('").append(sqlLiteral(txnDate)).append("','yyyy/mm/dd'),'DD-MON-YYYY'),'DD-MON-YYYY'),").append("'").append(sqlLiteral(branch)).append("','").append(sqlLiteral(module)).append("','").append(sqlLiteral(scheme)).append("','").append(sqlLiteral(accountNo)).append("',").append(accountISN).append(",").append(amount).append(",").append("'").append(sqlLiteral(receiptNo)).append("','").append(sqlLiteral(enteredDate)).append("','N',0)").toString();
		  try
		  {
			  if(mode==0)
			  {
				  if(v_dataller.addNewRecord(insertQuery)==0)
				  {
					  throw new Exception("Records not inserted in UPLOADDETAIL table");
				  }
				  if(v_dataller.addNewRecord(collAcctWise)==0)
				  {
					  throw new Exception("Records not inserted in ACCTWISECOLLDETAILS table");
				  }
			  }
			  else if(mode==1)
			  {
				  int insertAgentWise=0;
				  String agentWiseColl = new StringBuffer().append("insert into AGENTWISECOLLDETAILS").append("(BANK, BRANCH, AGENTCODE, ENTEREDDATE, COLLECTIONAMT, ENTRYUSER, PROCESSED, RECEIPTFROM, RECEIPTTO)").append(" values").append("('").append(sqlLiteral(bank)).append("','").append(sqlLiteral(branch)).append("','").append(sqlLiteral(agentCode)).append("','").append(sqlLiteral(enteredDate)).append("',").append(collAmt).append(",").toString();
				  agentWiseColl = new StringBuffer().append(agentWiseColl).append("'").append(sqlLiteral(entryUser1)).append("','").append(sqlLiteral(status)).append("','").append(sqlLiteral(book)).append("','").append(sqlLiteral(collBy)).append("')").toString();
				  try	
				  {
					  insertAgentWise=v_dataller.addNewRecord(agentWiseColl);
				  }
				  catch(Exception e)
				  {
					  throw new Exception("Records not inserted in AGENTWISECOLLDETAILS table");
				  }
				  
			  }
	   	  }
	   	  catch(Exception e)
	  	  {
	   		throw new Exception(e.getMessage());
	  	  }	
	  }
	  
	  /**********************************************************************************************************************
	  ** Purpose               	: This function insert data into CashTxnBatchHdr table 
	  **/

	  public void InsertCashBatchHdr(String bank, String branch, String txnDate, String module, String scheme, String accountNo, double amount, long batchNo, String remarks) throws Exception
	  {
		  DataCtlr	v_dataller = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		  String v_remarks = remarks;
		  String v_txnCurrency = "INR";
		  double v_exchangeRate=1;
		  String v_txnIndicator = "CSCR";
		  String v_txnStatus = "E";
		  String v_entryTerminal = "N";		  
		  String v_operatorId = "SYS";
		  String insertQuery = new StringBuffer().append("insert into CashTxnBatchHdr").append("(BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS,TxnType, OPERATORID)").append("  values ").append("('").append(sqlLiteral(bank)).append("','").append(sqlLiteral(branch)).append("',").append(batchNo).append(",TO_DATE(TO_CHAR(TO_DATE('").append(sqlLiteral(txnDate)).append("','yyyy/mm/dd'),'DD-MON-YYYY'),'DD-MON-YYYY')").append(",TO_DATE('").append(sqlLiteral(v_remarks)).append("','dd-MON-yyyy hh:mi:ss AM'),").append(amount).append(",").append(amount).append(",").append("'").append(v_txnIndicator).append("',").append("'").append(v_txnStatus).append("',").append("'").append("S").append("','").append(v_operatorId).append("')").toString();
		  try
		  {
			  if(v_dataller.addNewRecord(insertQuery)==0)
			  {
				  throw new Exception("Records not inserted in CashTxnBatchHdr table");
			  }
	   	  }
	   	  catch(Exception e)
	  	  {
	   		throw new Exception(e.getMessage());
	  	  }	
	  }
  public void doCashDeleteAction(DHash hash) throws Exception
  {
  	DataCtlr dtCtl = null;
    Vector criteria = null;
    Vector criteriaVal = null;
    Vector getLedgerCriteria = null;
    Vector getLedgerCriteriaVal = null;
    String bank= null;
    String branch=null;
    String module =null;
    String scheme = null;
    String accNo =null;
    double transAmt=0;
    double shadowDebit = 0.00;
    double shadowCredit = 0.00;
    long accountISN = 0;
    double newBalance = 0.00;
    int intOpCode = 0;
    RowSet rowSet = null;
    dtCtl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    short opCode = 9395;
    long batchNo=0;
    int serialNo=0;

    bank         = hash.getString("bank");
    branch       = hash.getString("branch");
    module     = hash.getString("module"); 
    scheme     = hash.getString("scheme"); 
    accNo      = hash.getString("accno");  
    transAmt   = hash.getDouble("transAmt");
    batchNo  = hash.getLong("lngBatchNo");  
    serialNo   = hash.getInt("SerialNo");    
    String transType = hash.getString("strTransType");

    System.out.println(" IN MY DELETE FUNCTION CASH CTLR EJB -------");

    criteria = new Vector();                           
    criteria.addElement("long");                           
    criteria.addElement("int");                              
    criteria.addElement("String");                         
    criteria.addElement("String");                         
    criteria.addElement("String");                         
    criteria.addElement("String");
    criteria.addElement("String");
    criteria.addElement("double");              

    criteriaVal = new Vector();                      
    criteriaVal.addElement(new Long(batchNo));               
    criteriaVal.addElement(new Integer(serialNo));            
    criteriaVal.addElement(bank);                   
    criteriaVal.addElement(branch);                   
    criteriaVal.addElement(module);                   
    criteriaVal.addElement(scheme);                   
    criteriaVal.addElement(accNo);  
    criteriaVal.addElement(new Double(transAmt));

    try {
      dtCtl.deleteRecord(opCode,criteria,criteriaVal);
    }
    catch(Exception e) { }

    // The account balances need to be decremented by the
    // amount of the Deposit made to it.

    Module moduleBean = AppParams.getModule(bank, module);

    getLedgerCriteria = new Vector();
    getLedgerCriteriaVal = new Vector();

    if (!moduleBean.getProductType().equalsIgnoreCase("OT"))
    {
      getLedgerCriteria.addElement("String");
      getLedgerCriteria.addElement("String");
      getLedgerCriteria.addElement("String");
      getLedgerCriteria.addElement("String");
      getLedgerCriteria.addElement("String");

      getLedgerCriteriaVal.addElement(bank);
      getLedgerCriteriaVal.addElement(branch);
      getLedgerCriteriaVal.addElement(module);
      getLedgerCriteriaVal.addElement(scheme);
      getLedgerCriteriaVal.addElement(accNo);

      rowSet = null;
      try
      {
        rowSet = dtCtl.getRowSet(153, getLedgerCriteria, getLedgerCriteriaVal);
      }
      catch (Exception e) { }
      if(rowSet.next())
      {
        accountISN = rowSet.getLong("ACCOUNTISN");
        shadowDebit = rowSet.getDouble("SHADOWBALDEBIT");
        shadowCredit = rowSet.getDouble("SHADOWBALCREDIT");
      }
      // Update the appropriate column
      newBalance = 0.00;
      intOpCode = 0;

      if (transType.equalsIgnoreCase(ISSUED_CODE))
      {
        newBalance = shadowCredit - transAmt;
        intOpCode = 1031;
      }
      else if ( transType.equalsIgnoreCase("W")  )
      {
        newBalance = shadowDebit - transAmt;
        intOpCode = 1032;
      }

      getLedgerCriteria.clear();
      getLedgerCriteriaVal.clear();
      getLedgerCriteria.addElement("double");
      getLedgerCriteria.addElement("String");
      getLedgerCriteria.addElement("long");

      getLedgerCriteriaVal.addElement(new Double(newBalance));
      getLedgerCriteriaVal.addElement(bank);
      getLedgerCriteriaVal.addElement(new Long(accountISN));

      dtCtl.updateRecord(intOpCode, getLedgerCriteria, getLedgerCriteriaVal);
    }

    // Update the header to reflect the deletion of this transaction.

    criteria.clear();
    criteria.addElement("double");
    criteria.addElement("double");
    criteria.addElement("String");
    criteria.addElement("String");
    criteria.addElement("long");

    criteriaVal.clear();
    criteriaVal.addElement(new Double(transAmt));
    criteriaVal.addElement(new Double(transAmt));
    criteriaVal.addElement(bank);
    criteriaVal.addElement(branch);
    criteriaVal.addElement(new Long(batchNo));

    dtCtl.updateRecord(9396,criteria,criteriaVal);

    // If this withdrawal referenced a cheque, reset the cheque's status.

    if ( transType.equalsIgnoreCase("W") )
    {
      long chequeNo = hash.getLong("ChequeNo");
      System.out.println("00000000000000000000000- LNGCHQNO ->"+chequeNo);
      if (chequeNo > 0)
      {
        String chequeStatus = "I";

        Date dateObj = (Date) hash.get("dtCurrentDay");
        SimpleDateFormat v_dtFmter = new SimpleDateFormat("dd-MMM-yyyy");
        String txnDate = v_dtFmter.format(dateObj);

        getLedgerCriteria.clear();
        getLedgerCriteriaVal.clear();

        getLedgerCriteria.addElement("String");
        getLedgerCriteria.addElement("String");
        getLedgerCriteria.addElement("long");
        getLedgerCriteria.addElement("long");

        getLedgerCriteriaVal.addElement(chequeStatus);
        getLedgerCriteriaVal.addElement(txnDate);
        getLedgerCriteriaVal.addElement(new Long(accountISN));
        getLedgerCriteriaVal.addElement(new Long(chequeNo));
        System.out.println("000000000000000- LNGCHQNO ->"+getLedgerCriteria+"=="+getLedgerCriteriaVal);
        dtCtl.updateRecord(332,getLedgerCriteria,getLedgerCriteriaVal);
      }
    }
    if (hash.containsKey("ReconcilationReqd") && hash.getString("ReconcilationReqd").equalsIgnoreCase("Y"))
    {
        long accountISN1     = hash.getLong("AccountISN");
        long headOfficeISN = AppParams.getBranchParam(bank, branch).getHeadOfficeAcctIsn();
        boolean found = false;
        if(headOfficeISN==accountISN1)
            found = true;
        if(found==true)
             deleteReconciliationRecord(hash);
    }
  }

  /**
   * Deletes the reconciliation record of this batch entry.
   * @param hash DHash
   * @throws Exception
   */
  private void deleteReconciliationRecord(DHash hash) throws Exception
  {
      DataCtlr dataCtl              = null;
      dataCtl   = ((DataCtlrHome)    EJBHomeCache.getHome("DataCtlr")).create();

      String bank             = hash.getString("bank");
      String branch           = hash.getString("branch");
      long batchNo	          = hash.getLong("lngBatchNo");
      long txnNo              = hash.getInt("SerialNo");

      Date currentDate      = AppParams.getBranchParam(bank, branch).getCurrentDay();

      Vector criteria = new Vector();
      Vector criteriaVals = new Vector();
      criteriaVals.add("String");
      criteriaVals.add("String");
      criteriaVals.add("String");
      criteriaVals.add("Long");
      criteriaVals.add("Long");
      criteriaVals.add("Date");

      criteria.add(bank);
      criteria.add(branch);
      criteria.add("C");
      criteria.add(new Long(batchNo));
      criteria.add(new Long(txnNo));
      criteria.add(currentDate);

      dataCtl.deleteRecord(10394, criteriaVals, criteria);
  }

/*
 * Controller for teller cash setup, denomination lookups and cancellation charge code queries.
 */

	public void validateUser(String bank,String usercode) throws Exception {
		String myQuery = " ";
		String myDate = " ";
		System.out.println("In Validation Method For User Currency ");
		DataCtlr dataCtl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlr mainsCtl = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
		Vector name = new Vector();
		Vector data = new Vector();
		name.addElement("String");
		data.addElement(bank);
		RowSet rs = null;
		try {
			rs = dataCtl.getRowSet(231,name,data);
			rs.beforeFirst();
			// When query 231 returns no row, the method ends without creating anything and without
			// throwing.
			if (rs.next()) {
				String teller   = rs.getString("TELLER");
				String cashier  = rs.getString("CASHIER");
				if ((teller.equalsIgnoreCase("Y")) || (cashier.equalsIgnoreCase("Y"))) {
					ArrayList retEleList = new ArrayList();
					ArrayList conEleList = new ArrayList();
					ArrayList dataTypeList = new ArrayList();
					ArrayList dataObjectList = new ArrayList();
					Object results = null;
					retEleList.add("CURRENCYCODE");
					// The bank argument is what gets matched against USERCODE here and written
					// into usercode below, while usercode goes into currencycode.
					conEleList.add("USERCODE");
					dataTypeList.add("String");
					dataObjectList.add(bank);
					results = mainsCtl.genericSelect("USERCURRENCY", retEleList, conEleList, dataTypeList, dataObjectList);
					// Inserts a zero-balance USERCURRENCY row only when the lookup finds no row,
					// so repeated calls never add a second row for the same key.
					if (!((RowSet) results).first()) {
						double balance = 0.0;
						myQuery = "Insert into usercurrency(usercode, currencycode, currencylimit, openingcash, totalwithdrawals, totaldeposits, closingcash) " + "Values ( '" + sqlText(bank) + "','" + sqlText(usercode) + "'," + balance + "," + balance + "," + balance + "," + balance + "," + balance + ")";
						dataCtl.addNewRecord(myQuery);
					}
					System.out.println("=========== = COMPLETE = ===========");
				} else {
					throw new Exception("User Must Be Teller / Cashier !");
				}
			}
		} catch (Exception ex) {
			throw ex;
		} finally {
			rs = null;
		}
		System.out.println("End Of  Validation Method For User Currency ");
	}

	public boolean deleteDenom(String subbranch, String bank, Date batchno, long denomcode, String usercode, Hashtable national, Hashtable local, String txntype) throws Exception {
		boolean success = false;
		SimpleDateFormat myDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String YMDDate = myDateFormat.format(batchno);
		MainCtlr mainsCtl = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
		Object results = null;
		Vector name = new Vector();
		Vector data = new Vector();
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		data.add(subbranch);
		data.add(bank);
		data.add(new Long(denomcode));
		data.add(usercode);
		data.add(txntype);
		// Any failure of the delete is only logged. The method returns false on every path, so the
		// result cannot tell a caller whether a row was removed.
		try {
			mainsCtl.addUpdateDeleteBalance(9934, name, data);
		} catch (Exception ex) {
			System.out.println("record not deleted");
		}
		results = null;
		name = null;
		data = null;
		return success;
	}

	public RowSet getCancelChargeCodes(String bank, String subBranch, String instCode) throws Exception {
		RowSet rs = null;
		DataCtlr dataCtl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		// Unlike getAllCancelChargeCodes, this keeps only charges with TXNTYPE 'X' and leaves row
		// order to the database.
		String sql = "Select Distinct r.ChargeCode  ChargeCode ,c.Description from RemCharges  r," + "Chargesmaster c where r.Bank = '" + sqlText(bank)  + "' and r.Branch = '" + sqlText(subBranch) + "'  and r.InstrumentCode = '"
		+ sqlText(instCode) + "'  and  r.Bank = c.Bank and      r.Branch = c.Branch and   r.ChargeCode = c.ChargeCode  AND r.TXNTYPE = 'X'  ";
		rs = dataCtl.getRowSet(sql);
		dataCtl = null;
		return rs;
	}

	public RowSet getAllCancelChargeCodes(String bank, String subBranch, String instCode) throws Exception {
		RowSet rs = null;
		DataCtlr dataCtl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		// Same join as getCancelChargeCodes, but with no transaction type filter and sorted by
		// charge code.
		String sql = "Select Distinct r.ChargeCode  ChargeCode ,c.Description from RemCharges  r," +
		             "Chargesmaster c where r.Bank = '" + sqlText(bank)  + "' and r.Branch = '" + sqlText(subBranch) + "'  " +
		             "and r.InstrumentCode = '"+ sqlText(instCode) + "'  " +
		             "and  r.Bank = c.Bank and      r.Branch = c.Branch and   " +
		             "r.ChargeCode = c.ChargeCode order by chargecode ";
		rs = dataCtl.getRowSet(sql);
		dataCtl = null;
		return rs;
	}


	private CashTxnDenom[] getTxnDenoms(String bank, String branch, long batchNo, Date tranDate) throws RemoteException {
		CashTxnDenom denom = null;
		QueryByExample qbe = new QueryByExample();
		// The class is resolved once and kept in the static field. Every field set on the example
		// below becomes a match condition.
		denom = (CashTxnDenom) qbe.makeExamplePO(cashTxnDenomClass == null ? (cashTxnDenomClass = loadClass("dm.persist.trans.CashTxnDenom")) : cashTxnDenomClass);
		denom.setBank(bank);
		denom.setBranch(branch);
		denom.setBatchNo(batchNo);
		denom.setTransactionDate(tranDate);
		try {
			return (CashTxnDenom[]) getDataMgr().getPOList(qbe);
		} catch (SQLException ex) {
			Object[] args = { "CASHTXNDENOM" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		}
	}

	private Denominations getDenominations(CashTxnDenom denom) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		// A denomination row is identified by bank, currency code and denomination code, all taken
		// from the given transaction denomination.
		Denominations deno = (Denominations) qbe.makeExamplePO(denominationsClass == null ? (denominationsClass = loadClass("dm.persist.trans.Denominations")) : denominationsClass);
		deno.setBank(denom.getBank());
		deno.setCurrencyCode(denom.getCurrencyCode());
		deno.setDenominationCode(denom.getDenominationCode());
		try {
			return (Denominations) getDataMgr().getPO(qbe);
		} catch (SQLException ex) {
			Object[] args = { "DENOMINATIONS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		}
	}

	// Resolves a class by name, rethrowing a missing class as NoClassDefFoundError
	public static Class loadClass(String pclass) {
		try {
			return Class.forName(pclass);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
 }// end of bean
