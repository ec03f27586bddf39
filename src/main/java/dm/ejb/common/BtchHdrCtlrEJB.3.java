package dm.ejb.common;
import dm.common.DateUtil;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BtchHdrCtlrEJB implements SessionBean
{
	/**
	 * These fields are overwritten on each call and keep the values of the last call on this bean
	 * instance.
	 */
	public  String bankCode, branch, branchCode2, txnType, instrumentType;
	public  String currencyCode2, tranStatus; 
	public  double     lcyEquivalent;   
	public  int serialNo;    
	public  Date batchCreateDate;
	
	/**
	 * Writes the header of a cash batch when consolidation is true and of a transfer batch
	 * otherwise. strMode "I", in any case, inserts a new header; any other value updates an
	 * existing one. The result is a new Hashtable holding only intCRSrNo, intDRSrNo and intSrNo,
	 * and the caller's hshValues is left as it was.
	 */
	public Hashtable addCshTransBtchHdrNew(Hashtable hshValues, String strMode, boolean consolidation,Hashtable hshCurrInfo) throws Exception 	
	{
		System.out.println("\n DATA 11" +" "+" entered into the addCshTransBtchHdrNew "+"\n"+hshValues+"\n"+strMode+"\n"+consolidation);
		EJBHomeCache lookup = new EJBHomeCache();    
		DataCtlr dataCtlr = ((DataCtlrHome) lookup.getHome("DataCtlr")).create();
		ValidatorCtlr validator = ((ValidatorCtlrHome) lookup.getHome("ValidatorCtlr")).create();
		
		String statement = "", sqlString = "";
		int drSrNo = 0;
		int crSrNo = 0;
		int insertQueryId = 0, updateQueryId = 0;
		RowSet objRowSet = null;    
		Vector vecDataTypes = null, vecValues = null;
		Vector vecUpdDataTypes = null, vecUpdValues = null;
		long batchNo=0,trfrBatchNo=0,tokenNo=0;
		double drLcy=0,crLcy=0;
		
		try 
		{
			// dtCurrentday must hold a java.sql.Date; a null date fails in format.
			batchCreateDate = (Date)hshValues.get("dtCurrentday");            
			SimpleDateFormat fmt = new SimpleDateFormat("dd-MMM-yyyy"); 
			String strBatchCreateDate  = fmt.format(batchCreateDate);

			bankCode 											= (String)hshValues.get("strAccBank");
			branch 												= (String)hshValues.get("strAccBranch");
			txnType    											= (String)hshValues.get("strTxnType");
			String	strTxnIndicator 							= (String)hshValues.get("strTxnIndicator");
			// A missing or non-Double value throws here, outside the inner try, so the exception
			// reaches the caller unwrapped.
			double txnAmount									= ((Double)hshValues.get("dblTxnAmt")).doubleValue();
			lcyEquivalent 										= ((Double)hshValues.get("dblLCYEqv")).doubleValue(); 
			String strTransCurrCode								= (String)hshCurrInfo.get("strTransCurrCode");
			String strBrnchBaseCurr								= (String)hshCurrInfo.get("strBrnchBaseCurr");
			String strAcctCurCode								= (String)hshCurrInfo.get("strAcctCurCode");
			
			// Transaction in branch base currency on a foreign-currency account: amount and LCY equivalent trade places
			if((strTransCurrCode.equalsIgnoreCase(strBrnchBaseCurr)) && !(strTransCurrCode.equalsIgnoreCase(strAcctCurCode)))   
			{ 
				// Example: txnAmount 1000 and lcyEquivalent 12.5 become 12.5 and 1000.
				double tmp		= lcyEquivalent;
				lcyEquivalent	= txnAmount;
				txnAmount		= tmp;
			}
			try 
			{
				if(consolidation) 
				{
					// Both modes of the cash path need Long values for lngBatchNo and
					// lngTrfrBatchNo.
					batchNo  										= ((Long)hshValues.get("lngBatchNo")).longValue(); 
					trfrBatchNo 									= ((Long)hshValues.get("lngTrfrBatchNo")).longValue();
					
					if(strMode.equalsIgnoreCase("I"))  
					{
						tranStatus       							= (String)hshValues.get("strTranStatus");
						String	strOper   							= (String)hshValues.get("strUserID");
						String strOffr   							= (String)hshValues.get("strOffrID");		
						tokenNo      								= ((Long)hshValues.get("lngTokenNo")).longValue(); 
					
						String strReversal							= "N";       							//Set the Reversal flag inserting the cash transaction with the unreversal.
						
						SimpleDateFormat sdf=new SimpleDateFormat("hh:mm:ss a");
						java.util.Date date=new java.util.Date();
						sdf.format(date);

						appendTimestamp(strBatchCreateDate);
						Timestamp tmsEnteredTime					= DateUtil.getTimestamp(batchCreateDate);

						System.out.println("-----15------------------------------");
						sqlString = "insert into CashTxnBatchHdr"
									+"(BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR,"
									+" TXNSTATUS, TOKENNO, TxnType, OPERATORID, AUTHORISERID, XfrBatchNo, Reversal) "
									+" values ('"+bankCode+"','"+branch+"',"+batchNo +",'"+batchCreateDate
									+"','"+tmsEnteredTime+"',"+txnAmount+","+lcyEquivalent+",'"
									+strTxnIndicator+"','"+tranStatus+"',"+tokenNo+",'"+txnType+"','"
									+strOper+"','"+strOffr+"',"+trfrBatchNo+", '"+strReversal+"')";

						// The query id picks the statement in DataCtlr. vecValues must match
						// vecDataTypes entry for entry, in column order.
						insertQueryId 								= 10091;

						vecDataTypes 								= new Vector();
						vecValues									= new Vector();
						
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("long");
						vecDataTypes.add("Date");
						vecDataTypes.add("Timestamp");
						vecDataTypes.add("Double");
						vecDataTypes.add("Double");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("long");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("long");
						vecDataTypes.add("String");	
						
						vecValues.add(bankCode);
						vecValues.add(branch);
						vecValues.add(new Long(batchNo));
						vecValues.add(batchCreateDate);
						vecValues.add(tmsEnteredTime);
						vecValues.add(new Double(txnAmount));    
						vecValues.add(new Double(lcyEquivalent));   
						vecValues.add(strTxnIndicator);
						vecValues.add(tranStatus);
						vecValues.add(new Long(tokenNo));
						vecValues.add(txnType);
						vecValues.add(strOper);
						vecValues.add(strOffr);
						vecValues.add(new Long(trfrBatchNo));
						vecValues.add(strReversal);
						// A new cash batch starts at line 1, with debit serial 1 and credit serial
						// 0.
						serialNo									= 1; 
						crSrNo										= 0;
						drSrNo										= 1;
					}
					else
					{
						String strPrntBank      					= (String)hshValues.get("strPrntBank");
						String strPrntBranch	 					= (String)hshValues.get("strPrntBranch");

						StringBuffer sbCash							=  new StringBuffer("update CashTxnBatchHdr set ");
						sbCash.append("TxnAmount=nvl(TxnAmount, 0)+");
						sbCash.append(txnAmount);
						sbCash.append(", LCYequivalent = nvl(LCYequivalent, 0) +").append(lcyEquivalent);
						sbCash.append(" where Bank='").append(strPrntBank.trim());
						sbCash.append("' AND Branch='").append(strPrntBranch.trim());
						sbCash.append("' AND BATCHNO=").append(batchNo);
						sbCash.append(" AND TxnDate='").append(batchCreateDate);
						sbCash.append("'");
						statement 			= sbCash.toString();

						vecUpdDataTypes 							= new Vector();
						vecUpdValues								= new Vector();
						
						// The amounts are added to the stored totals, with nvl counting a null
						// total as 0. Values go amounts first, then bank, branch, batch number and
						// date.
						updateQueryId 								= 10102;
						vecUpdDataTypes.add("Double");
						vecUpdDataTypes.add("Double");
						vecUpdDataTypes.add("String");
						vecUpdDataTypes.add("String");
						vecUpdDataTypes.add("long");
						vecUpdDataTypes.add("Date");

						vecUpdValues.add(new Double(txnAmount));
						vecUpdValues.add(new Double(lcyEquivalent));
						
						vecUpdValues.add(strPrntBank.trim());    		
						vecUpdValues.add(strPrntBranch.trim());
						vecUpdValues.add(new Long(batchNo));  		
						vecUpdValues.add(batchCreateDate);
	
						sqlString=statement.trim();
						
						sqlString = "select max(serialno) from CashTxnBatchLine where batchno="+batchNo+" "
									+"and bank='"+strPrntBank+"' and branch='"+strPrntBranch+"' and "
									+"TxnDate='"+batchCreateDate+"'"; 						
						Vector vecSelDataTypes = new Vector();
						Vector vecSelValues = new Vector();
						vecSelDataTypes.add("long");
						vecSelDataTypes.add("String");
						vecSelDataTypes.add("String");
						vecSelDataTypes.add("Date");
						
						vecSelValues.add(new Long(batchNo));
						vecSelValues.add(strPrntBank);
						vecSelValues.add(strPrntBranch);
						vecSelValues.add(batchCreateDate);
  
						objRowSet = dataCtlr.getRowSet(10098, vecSelDataTypes, vecSelValues);
						int rowcount=0;

						try
						{
							// Any failure of the check is rethrown as an EJBException that carries
							// only its message.
							validator.valCheckRowSet(objRowSet);    								
						} 
						catch(Exception valExec) 
						{    								
							throw new EJBException(valExec.getMessage());    								
						}

						// max() gives one row even when the batch has no lines, and getInt returns
						// 0 for SQL NULL, so an empty batch yields serialNo 1; a maximum of 4
						// yields 5.
						objRowSet.beforeFirst();
						objRowSet.next();
					
						// Next line number of the cash batch
						serialNo 									= objRowSet.getInt(1);
						serialNo 									= serialNo 	+ 1;
						sqlString									= "";	
						statement									= "";
					
						sqlString = "select max(serialno) from TransferDetail where batchno="+trfrBatchNo+" "
									+"and bank='"+strPrntBank+"' and branch='"+strPrntBranch+"' and "
									+"BATCHCREATEDATE='"+batchCreateDate+"'";
						Vector vecTrfDataTypes = new Vector();
						Vector vecTrfValues = new Vector();
						vecTrfDataTypes.add("long");
						vecTrfDataTypes.add("String");
						vecTrfDataTypes.add("String");
						vecTrfDataTypes.add("Date");
						vecTrfValues.add(new Long(trfrBatchNo));
						vecTrfValues.add(strPrntBank);
						vecTrfValues.add(strPrntBranch);
						vecTrfValues.add(batchCreateDate);
						// Reads the highest serial in the transfer batch linked to this cash
						// batch, keyed by the parent bank and branch.
						objRowSet = dataCtlr.getRowSet(10099, vecTrfDataTypes, vecTrfValues);
						rowcount=0;

						try
						{    								
							validator.valCheckRowSet(objRowSet); 				
						} 
						catch(Exception valExec) 
						{    								
							throw new EJBException(valExec.getMessage());    								
						}

						objRowSet.beforeFirst();
						objRowSet.next();
						// The transfer batch's last serial number is the credit line, the one before it the debit line
						crSrNo = objRowSet.getInt(1);
						sqlString = "";	
						// A maximum of 8 gives credit 8 and debit 7. With no detail rows getInt
						// returns 0 and drSrNo becomes -1.
						drSrNo = crSrNo - 1;
					} 
				}	
				else
				{	
					batchNo  										= ((Long)hshValues.get("lngBatchNo")).longValue();
					
					if(strMode.equalsIgnoreCase("I")) 
					{
						String strpstdFlag								= (String)hshValues.get("RemoteId");
						String strRemoteBranch							= (String)hshValues.get("RemoteTransBranch");
						txnType											= (String)hshValues.get("strTxnType");
						tranStatus										= (String)hshValues.get("strTranStatus");
						String	strOperator    							= (String)hshValues.get("strUserID");
						String strOffrID  		   	 					= (String)hshValues.get("strOffrID");		
						instrumentType     					 			= (String)hshValues.get("strInstrType");
						currencyCode2        							= (String)hshValues.get("strCurrCode"); 
						batchCreateDate									= (Date)hshValues.get("dtCurrentday");
						String strLocBatchCreateDate  					= fmt.format(batchCreateDate);
		     				
						// TRDR puts the LCY amount in the debit total and TRCR puts it in the
						// credit total. Any other indicator leaves both at 0.
						if(strTxnIndicator.equalsIgnoreCase("TRDR") ) 
						{
							drLcy 									= lcyEquivalent;
							crLcy									= 0.0;
						}
						else if(strTxnIndicator.equalsIgnoreCase("TRCR") ) 
						{
							crLcy 									= lcyEquivalent;
							drLcy 									= 0.0;      
						}     

						appendTimestamp(strLocBatchCreateDate);
						Timestamp tmsTimeStamp						= DateUtil.getTimestamp(batchCreateDate);

						System.out.println("-----16------------------------------");
						sqlString 									= "insert into TransferHeader (";
						sqlString 									= sqlString +"BANK, BRANCH, BATCHNO, TotalDebitAmount, TotalCreditAmount, "		
																	+" BatchCreateDate, BatchCreateTime,Status, InstrumentType, InstrumentCurr, "
																	+" OPERATORID, TxnType) " +" values ('";		
 							
						sqlString 									= sqlString +bankCode+"','"+branch+"', "+ batchNo +","+
																	+ drLcy+","+crLcy+",'"+batchCreateDate+ "','"+tmsTimeStamp
																	+"','"+tranStatus  + "','"+instrumentType +"','"+currencyCode2 +"','"
																	+strOperator+"','"+txnType +"')";

						insertQueryId 								= 10090;
						vecDataTypes 								= new Vector();
						vecValues									= new Vector();
		
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("long");
						vecDataTypes.add("Double");
						vecDataTypes.add("Double");
						vecDataTypes.add("Date");
						vecDataTypes.add("Timestamp");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");

						vecValues.add(bankCode);
						vecValues.add(branch);
						vecValues.add(new Long(batchNo));
						vecValues.add(new Double(drLcy));
						vecValues.add(new Double(crLcy)); 
						vecValues.add(batchCreateDate); 
						vecValues.add(tmsTimeStamp);
						vecValues.add(tranStatus);
						vecValues.add(instrumentType);
						vecValues.add(currencyCode2); 
						vecValues.add(strOperator);
						vecValues.add(txnType);
						// A null or empty remote id and remote branch are each sent as an empty
						// string.
						if((strpstdFlag!=null) && (!strpstdFlag.equalsIgnoreCase("")))
						{
							vecValues.add(strpstdFlag);
						}
						else 
						{
							vecValues.add("");					
						}
						if((strRemoteBranch!=null) && (!strRemoteBranch.equalsIgnoreCase("")))
						{
							vecValues.add(strRemoteBranch);
						}
						else 
						{
							vecValues.add("");					
						}
						// A new transfer batch starts with debit serial 1, credit serial 0 and
						// line 1.
						crSrNo		= 0;
						drSrNo		= 1;
						serialNo	= 1;
					}
					else
					{
						String strPrntBank 							= (String)hshValues.get("strPrntBank");
						String strPrntBranch 						= (String)hshValues.get("strPrntBranch");
						instrumentType     							= (String)hshValues.get("strInstrType");
		
						// Unlike the cash update, this replaces the total with the current LCY
						// amount instead of adding to it. An indicator other than TRDR or TRCR
						// leaves updateQueryId at 0 and the update vectors null when updateRecord
						// is called.
						if(strTxnIndicator.equalsIgnoreCase("TRDR")) 
						{
							drLcy 									= lcyEquivalent;
							StringBuffer sbTransfer					= new StringBuffer("update TransferHeader set ");
							sbTransfer.append("TotalDebitAmount=");
							sbTransfer.append(drLcy);
							sbTransfer.append(" Where BATCHNO=");
							sbTransfer.append(batchNo);
							sbTransfer.append(" AND Bank='").append(strPrntBank.trim());
							sbTransfer.append("' AND Branch='").append(strPrntBranch.trim());
							sbTransfer.append("' AND BatchCreateDate='");
							sbTransfer.append(batchCreateDate);
							sbTransfer.append("'");
							statement = sbTransfer.toString();

							vecUpdDataTypes 						= new Vector();
							vecUpdValues							= new Vector();

							// Values follow the order amount, batch number, bank, branch, date.
							// The cash update puts bank and branch before the batch number.
							updateQueryId 							= 10103;
							vecUpdDataTypes.add("Double");
							vecUpdDataTypes.add("long");
							vecUpdDataTypes.add("String");
							vecUpdDataTypes.add("String");
							vecUpdDataTypes.add("Date");
			
							vecUpdValues.add(new Double(drLcy));	
							vecUpdValues.add(new Long(batchNo));  
							vecUpdValues.add(strPrntBank.trim());    		
							vecUpdValues.add(strPrntBranch.trim());
							vecUpdValues.add(batchCreateDate);
						}
						else if(strTxnIndicator.equalsIgnoreCase("TRCR")) 
						{
							crLcy 									= lcyEquivalent;
							StringBuffer sbTransfer					= new StringBuffer("update TransferHeader set ");
							sbTransfer.append("TotalCreditAmount=");
							sbTransfer.append(crLcy);                                    
							sbTransfer.append(" Where BATCHNO=");
							sbTransfer.append(batchNo);
							sbTransfer.append(" AND Bank='").append(strPrntBank.trim());
							sbTransfer.append("' AND Branch='").append(strPrntBranch.trim());
							sbTransfer.append("' AND BatchCreateDate='");
							sbTransfer.append(batchCreateDate);
							sbTransfer.append("'");
							statement = sbTransfer.toString();
								
							vecUpdDataTypes 						= new Vector();
							vecUpdValues							= new Vector();

							updateQueryId 							= 10104;
							vecUpdDataTypes.add("Double");
							vecUpdDataTypes.add("long");
							vecUpdDataTypes.add("String");
							vecUpdDataTypes.add("String");
							vecUpdDataTypes.add("Date");
			
							vecUpdValues.add(new Double(crLcy));
							vecUpdValues.add(new Long(batchNo));  
							vecUpdValues.add(strPrntBank.trim());    		
							vecUpdValues.add(strPrntBranch.trim());
							vecUpdValues.add(batchCreateDate);
						}
							
						sqlString=statement.trim();
						statement = "";
								
						sqlString = "select max(serialno)  from TransferDetail where batchno="+batchNo+" "
									+"and bank='"+strPrntBank+"' and branch='"+strPrntBranch+"' AND BatchCreateDate='"+batchCreateDate+"'";
						Vector vecSelDataTypes = new Vector();
						Vector vecSelValues = new Vector();
						vecSelDataTypes.add("long");
						vecSelDataTypes.add("String");
						vecSelDataTypes.add("String");
						vecSelDataTypes.add("Date");
						vecSelValues.add(new Long(batchNo));
						vecSelValues.add(strPrntBank);
						vecSelValues.add(strPrntBranch);
						vecSelValues.add(batchCreateDate);
						objRowSet = dataCtlr.getRowSet(10099, vecSelDataTypes, vecSelValues);
						int rowcount=0;
	
						try
						{    								
							validator.valCheckRowSet(objRowSet);     								
						}    
						catch(Exception valExec) 
						{    								
							throw new EJBException(valExec.getMessage());    								
						} 

						objRowSet.beforeFirst();
						objRowSet.next();
						// New debit line follows the batch's last serial number, the credit line follows it
						drSrNo = (int)((objRowSet.getInt(1)))+1;
						sqlString = "";	
 									
						// A maximum of 6 gives debit 7, credit 8 and serialNo 7; an empty batch
						// gives debit 1 and credit 2.
						crSrNo 								= drSrNo + 1;
						serialNo 							= drSrNo;
					}
				}  	
		 	 
				// The single write happens only after every lookup has succeeded, chosen by the
				// same strMode test as above.
				if(strMode.equalsIgnoreCase("I"))
				{
					dataCtlr.addNewRecord(insertQueryId, vecDataTypes, vecValues);
				}	
				else
				{
					dataCtlr.updateRecord(updateQueryId, vecUpdDataTypes, vecUpdValues);
				}
		 
				hshValues = new Hashtable();

				hshValues.put("intCRSrNo", new Integer(crSrNo));
				hshValues.put("intDRSrNo", new Integer(drSrNo));
				hshValues.put("intSrNo", new Integer(serialNo));

				objRowSet = null;
				vecDataTypes = null;
				vecValues = null;
				sqlString = null;
			}
			catch(SQLException se)
			{
				// Only the message is kept. Any other exception in this block, such as a missing
				// map key, becomes an EJBException.
				throw new SQLException(se.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			return hshValues;
		}
		finally
		{
			objRowSet				= null;
		}
	}
}
