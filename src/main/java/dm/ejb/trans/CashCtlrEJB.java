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

/**
 *  Controller class for Cash Deposit, Remittance and Cash Transfer
 */

public class CashCtlrEJB extends DMBean {

       private final String debitIndicator="D";
       public static Class auxClassA;
       public static Class auxClassB;
       public static Class cashTxnDenomClass;
       public static Class auxClassD;
       public static Class homeClass;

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
 }// end of bean
