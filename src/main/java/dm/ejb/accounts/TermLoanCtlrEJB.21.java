package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.loans.LoanCtlr;
import dm.ejb.loans.LoanCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that reverses transfer batch entries for term loans and works out overdue amounts
 * from ledger and arrears data.
 */
public class TermLoanCtlrEJB implements SessionBean {

	private MainCtlr mainCtlr=null;	

	private final String creditCode = "C";	

	/**
	 * Removes one transfer detail row and reverses its effect on the account, the batch header
	 * and, for credits, the interest lines and arrears history. It then recomputes the header
	 * status.
	 */
	public boolean deleteTransferRec(DHash dhDel) throws Exception
    {
        boolean  boolReturn=true;
        LoanCtlr lnCtlrRef = ((LoanCtlrHome) EJBHomeCache.getHome("LoanCtlr")).create();
        double dblNormalIntr=0.0,dblPenalIntr=0.0,dblOverdueIntr=0.0,dblMoratoriumIntr=0.0;
        double dblNormalArreas=0.0,dblPenalArreas=0.0,dblOverdueArreas=0.0,dbeMoratoriumArreas=0.0;
        double dblPrincipal=0.0,dblDepositAmount=0.0;
        ArrayList arUpdateBatch = new ArrayList();
        long lngAccountISN=0,lngSrlNo = 0;
        double dblTxnAmount = 0;
        String strInstrumentNo ="0", strTxnIndicator="";
        String strBankName = dhDel.getString("strBank");
        String strBranchName = dhDel.getString("strBranch");
        Date dtCurrentDate= (Date)dhDel.getDate("BatchCreateDate");
        System.out.println("dtCurrentDate--->"+dtCurrentDate);
		String strSrlNo= dhDel.getString("strSrlNo");
		
		try
		{
			// If lngSrlNo cannot be read, the error is only printed and the serial number stays 0.
			// The detail delete then matches SerialNo 0.
			lngSrlNo= dhDel.getLong("lngSrlNo");
			System.out.println("lngSrlNo--->"+lngSrlNo);
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}
		
        // The value under lngBatchNo is used as BatchNo in every statement below.
        long lngLedgerDate= dhDel.getLong("lngBatchNo");
        String strTxnType = dhDel.getString("strTxnType");
		System.out.println("-----dhDel---->"+dhDel);
		
		RowSet rsArrs = null;
		
		
        // Creating the DataCtlr outside the try means a failure here propagates unchanged instead
        // of as "deletion failed".
        DataCtlr DataCtlrRef = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			System.out.println("inside try block");
			 DHash dhParam= new DHash();
		     System.out.println("---B4 dhParam--->"+dhParam);

		     dhParam.putLong("lngSrlNo",lngSrlNo);
		    System.out.println("11111111111---"+lngSrlNo);
            dhParam.putLong("lngBatchNo",lngLedgerDate);
            dhParam.putString("strBank",strBankName);
		    System.out.println("22222222");
            dhParam.putString("strBranch",strBranchName);
		    dhParam.putDate("BatchCreateDate",dtCurrentDate);
		    System.out.println("5555555--"+dtCurrentDate);
            dhParam.putString("strTxnType",strTxnType);
		    System.out.println("--After-dhParam--->"+dhParam);
           
            RowSet rsTransDtl = lnCtlrRef.getTransRec(dhParam);
	
			System.out.println("After getTransRec");
			if(rsTransDtl != null)
			{
					System.out.println("inside rsTransDtl not null");

					// Only the first transfer row is read. If getTransRec returns null, the
					// indicator stays empty, the account ISN stays 0 and the amount stays 0.
					rsTransDtl.first();
					strTxnIndicator=rsTransDtl.getString("TxnIndicator");
					lngAccountISN=rsTransDtl.getLong("AccountISN") ;
					dblTxnAmount=rsTransDtl.getDouble("TxnAmount") ;
					if(rsTransDtl.getString("INSTRUMENTNO")!=null)
					strInstrumentNo=rsTransDtl.getString("INSTRUMENTNO") ;

			}
		
					String strUpdateTransHeader="";
					String strUpdateAccountMaster="";
					String strUpdateChqStatus ="";
					
					
					String strUpDateTransDtlNormal="";
					String strUpDateTransDtlPenal="";
					String strUpDateTransDtlOD="";
					String strUpDateTransDtlMorat="";
					
					String strArrsCalHist="";
					
					String strDateFormat="dd-MMM-yyyy";
					
					 // Dates are passed to SQL as text in day, abbreviated month, four-digit year
					 // form. The month abbreviation comes from the JVM default locale.
					 SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
						String strDate = sdf.format(dtCurrentDate);
						// Single quotes are doubled so that bank, branch and cheque values can sit
						// inside quoted SQL literals. For example, ab'c becomes ab''c. A null
						// stays null and prints as the text null.
						String strBankLit = toSqlLiteral(strBankName);
						String strBranchLit = toSqlLiteral(strBranchName);
					
					
							System.out.println("before indicator--->"+strTxnIndicator);
							if(strTxnIndicator.equalsIgnoreCase("TRDR"))
							 {
								System.out.println("inside indicator TRDR");

									 // A debit reversal lowers both the account's shadow debit and
									 // the batch's debit total by the same amount. NVL makes a
									 // null column count as 0.
									 strUpdateAccountMaster = "update AccountMaster set ShadowBalDebit =NVL(ShadowBalDebit,0)-"+dblTxnAmount+" where AccountISN = "+lngAccountISN;
																	strUpdateTransHeader = "update TransferHeader set STATUS='U',TotalDebitAmount = NVL(TotalDebitAmount,0) - "+dblTxnAmount+" where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"'";
									  arUpdateBatch.add(strUpdateAccountMaster);
									  arUpdateBatch.add(strUpdateTransHeader);
									  // Only a non-blank instrument number marks the cheque leaf.
									  // The default "0" also passes this check, so the update runs
									  // with ChequeNo '0' when no instrument was stored.
									  if( !strInstrumentNo.equalsIgnoreCase("") && !strInstrumentNo.equalsIgnoreCase(" ") && strInstrumentNo!=null)
										{
										  strUpdateChqStatus = "update ChqLeafDetails set ChequeStatus = 'I' where AccountISN ="+lngAccountISN+" and ChequeNo='"+toSqlLiteral(strInstrumentNo)+"'";
										  System.out.println("\n\n $$$$$$$$$$ strUpdateChqStatus :" + strUpdateChqStatus);
										  arUpdateBatch.add(strUpdateChqStatus);
										}
							}
							else if(strTxnIndicator.equalsIgnoreCase("TRCR"))
							{
								System.out.println("inside indicator TRCR");

									    strUpdateAccountMaster = "update AccountMaster set ShadowBalCredit =NVL(ShadowBalCredit,0)-"+dblTxnAmount+" where AccountISN = "+lngAccountISN;
									    strUpdateTransHeader = "update TransferHeader set STATUS='U',TotalCreditAmount = NVL(TotalCreditAmount,0) - "+dblTxnAmount+" where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"'";
									    arUpdateBatch.add(strUpdateAccountMaster);
									    arUpdateBatch.add(strUpdateTransHeader);
									  // Get the required values from ArrearsCalHist
									  System.out.println("From arrearsCalchist");
									    // Only the first arrears history row in status 'E' for
									    // this account, batch and date is used. The same row is
									    // deleted at the end of this branch.
									    strArrsCalHist="Select * from ARREARSCALCHIST where BANK = '"+strBankLit+"' and Branch = '"+strBranchLit+"' and BatchNo="+lngLedgerDate+" and TXNDATE = '"+strDate+"' and TXNSTATUS = 'E' and  AccountISN = "+lngAccountISN;
									    try
										{
									   		System.out.println("inside try block of arrears");
										     rsArrs = DataCtlrRef.getRowSet(strArrsCalHist);
										} catch (Exception e)
										{
										    int k = 0;
											e.printStackTrace();
											throw new Exception(e.getMessage());
										}
												System.out.println("out side arrears");

										if(rsArrs !=null)
										{
												// With no arrears row, every component stays 0. No
												// interest line is adjusted, but the history delete
												// below is still queued.
												if(rsArrs.first())
												{
												System.out.println("rsArrs is not null");

												rsArrs.beforeFirst();
												rsArrs.first();

												dblNormalIntr = rsArrs.getDouble("NORMALINT");
												dblPenalIntr = rsArrs.getDouble("PENALINT");
												dblOverdueIntr = rsArrs.getDouble("OVERDUEINT");
												dblMoratoriumIntr = rsArrs.getDouble("MORATORIUMINT");
												dblNormalArreas = rsArrs.getDouble("NORMALARR");
												dblPenalArreas = rsArrs.getDouble("PENALARR");
												dblOverdueArreas = rsArrs.getDouble("OVERDUEARR");
												dbeMoratoriumArreas = rsArrs.getDouble("MORATORIUMARR");
												dblPrincipal = rsArrs.getDouble("PRINCIPAL");
												dblDepositAmount = rsArrs.getDouble("DEPOSITAMT");
												
									}
								 }

								  // All four statements are built every time, but each one is
								  // queued only when its component is above zero. For example, a
								  // normal interest of 12.5 takes 12.5 off the matching NORMAL
								  // detail line and off the header's credit total.
								  strUpDateTransDtlNormal=" UPDATE TransferDetail SET TXNAMOUNT = NVL(TXNAMOUNT,0) - "+dblNormalIntr+" , LCYEQUIVALENT = NVL(LCYEQUIVALENT,0) - "+dblNormalIntr+" WHERE BatchNo="+lngLedgerDate+" and bank='"+strBankLit+"' and branch ='"+strBranchLit+"' and  BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%NORMAL%' OR PARTICULARS like '%normal%') ";
                                  System.out.println("strUpDateTransDtlNormal===="+strUpDateTransDtlNormal);
								  if(dblNormalIntr>0)
								  {
								  	 arUpdateBatch.add(strUpDateTransDtlNormal);
								     arUpdateBatch.add("update TransferHeader set STATUS='U',TotalCreditAmount = NVL(TotalCreditAmount,0) - "+dblNormalIntr+" where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"'");

								  }

								     strUpDateTransDtlPenal=" UPDATE TransferDetail SET TXNAMOUNT = NVL(TXNAMOUNT,0) - "+dblPenalIntr+" , LCYEQUIVALENT = NVL(LCYEQUIVALENT,0) - "+dblPenalIntr+" WHERE BatchNo="+lngLedgerDate+" and bank='"+strBankLit+"' and branch ='"+strBranchLit+"' and BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%PENAL%' OR PARTICULARS like '%penal%')";
                                     System.out.println("strUpDateTransDtlPenal===="+strUpDateTransDtlPenal);
								   if(dblPenalIntr>0)
								   {
								   	 arUpdateBatch.add(strUpDateTransDtlPenal);
								     arUpdateBatch.add("update TransferHeader set STATUS='U',TotalCreditAmount = NVL(TotalCreditAmount,0) - "+dblPenalIntr+" where BatchNo="+lngLedgerDate +" and bank='"+strBankLit+"' and branch ='" +strBranchLit+"'");

								   }

								     strUpDateTransDtlOD=" UPDATE TransferDetail SET TXNAMOUNT = NVL(TXNAMOUNT,0) - "+dblOverdueIntr+" , LCYEQUIVALENT = NVL(LCYEQUIVALENT,0) - "+dblOverdueIntr+" WHERE BatchNo="+lngLedgerDate +" and bank='"+strBankLit+"' and branch ='"+strBranchLit+"'"+" and BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%OVERDUE%' OR PARTICULARS like '%overdue%') ";
                                     System.out.println("strUpDateTransDtlOD===="+strUpDateTransDtlOD);
								  if(dblOverdueIntr>0)
								  {
								     arUpdateBatch.add(strUpDateTransDtlOD);
								     arUpdateBatch.add("update TransferHeader set STATUS='U',TotalCreditAmount = NVL(TotalCreditAmount,0) - "+dblOverdueIntr+" where BatchNo="+lngLedgerDate +" and bank='"+strBankLit+"' and branch ='" +strBranchLit+"'");

								  }

								     strUpDateTransDtlMorat=" UPDATE TransferDetail SET TXNAMOUNT = NVL(TXNAMOUNT,0) - "+dblMoratoriumIntr+" , LCYEQUIVALENT = NVL(LCYEQUIVALENT,0) - "+dblMoratoriumIntr+" WHERE BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"'"+" and  BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%MORAT%' OR PARTICULARS like '%morat%')";
								     System.out.println("strUpDateTransDtlMorat===="+strUpDateTransDtlMorat);
								  if(dblMoratoriumIntr>0)
								  {
								  	 arUpdateBatch.add(strUpDateTransDtlMorat);
								     arUpdateBatch.add("update TransferHeader set STATUS='U',TotalCreditAmount = NVL(TotalCreditAmount,0) - "+dblMoratoriumIntr+" where BatchNo="+lngLedgerDate +" and bank='"+strBankLit+"' and branch ='" +strBranchLit+"'");

								  }
                                    strArrsCalHist= "delete from ARREARSCALCHIST where BANK = '"+strBankLit+"' and Branch = '"+strBranchLit+"' and BatchNo="+lngLedgerDate+" and TXNDATE = '"+strDate+"' and TXNSTATUS = 'E' and  AccountISN = "+lngAccountISN;
 								    arUpdateBatch.add(strArrsCalHist);
							}

							// This delete is queued for every indicator. With an empty or unknown
							// indicator, it is the only statement in the first batch.
							String strUpdateTransferDtl="delete from TransferDetail where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"' and SerialNo="+lngSrlNo+" and BATCHCREATEDATE=  '"+strDate+"'";
							  arUpdateBatch.add(strUpdateTransferDtl);

							System.out.println("strUpdateTransHeader"+strUpdateTransHeader);
							System.out.println("strUpdateAccountMaster"+strUpdateAccountMaster);
							System.out.println("strUpdateTransferDtl"+strUpdateTransferDtl);
							System.out.println("strArrsCalHist"+strArrsCalHist)		;

							System.out.println("ArrayList-->"+arUpdateBatch.size());
							try
							{

							  // The first batch applies the reversal. It must run before the
							  // second pass, whose zero checks read the amounts this batch has
							  // just reduced.
							  DataCtlrRef.executeBatch(arUpdateBatch);
						
							}
							 catch(Exception e)
							 {
							   throw new EJBException(e.getMessage());
							 }
							System.out.println("end of method ");
							// boolReturn is always true here. It only becomes false when one of
							// the selects below fails, and in that case the method still carries
							// on and returns false.
							if(boolReturn==true)
							{
							    arUpdateBatch = new ArrayList();

								// This second pass runs only after the first batch has been
								// applied. It rereads each interest line's remaining TXNAMOUNT and
								// queues a delete for every line that has reached zero or below.
								// If a select fails or finds no row, the value left over from the
								// arrears history is used instead, so a component of 0 there still
								// queues the delete.
								String strSelectTransN="Select * from TransferDetail WHERE BatchNo="+lngLedgerDate +" and BATCHCREATEDATE='"+strDate+"' and  (PARTICULARS like '%NORMAL%' OR PARTICULARS like '%normal%')";
								System.out.println("strSelectTransN-->"+strSelectTransN);

								RowSet rsTrans= null;

								try{
									System.out.println("inside try block of arrears");
									rsTrans= DataCtlrRef.getRowSet(strSelectTransN);
								} catch (Exception e)
									{
									  boolReturn=false;
									  e.printStackTrace();
									}

								if(rsTrans!=null)
								{
									if(rsTrans.first())
									{
									dblNormalIntr = rsTrans.getDouble("TXNAMOUNT");
									}
								}
								System.out.println("After select dblnormalIntr-->"+dblNormalIntr);

								if(dblNormalIntr<=0)
								{
									 arUpdateBatch.add("Delete from TransferDetail where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"' and (PARTICULARS like '%NORMAL%' OR PARTICULARS like '%normal%')");
								}

								String strSelectTransP="Select * from TransferDetail WHERE BatchNo="+lngLedgerDate +" and BATCHCREATEDATE='"+strDate+"' and  (PARTICULARS like '%PENAL%' OR PARTICULARS like '%penal%')";
								System.out.println("strSelectTransP-->"+strSelectTransP);

									RowSet rsTransP=null;

									try
									{
										System.out.println("inside try block of arrears");
										rsTransP = DataCtlrRef.getRowSet(strSelectTransP);
									}
									catch (Exception e)
								     {
										boolReturn=false;
										e.printStackTrace();
								 	 }

								if(rsTransP!=null)
								{
								if(rsTransP.first())
								{
								dblPenalIntr = rsTransP.getDouble("TXNAMOUNT");
								}
								}
							System.out.println("After select dblnormalIntr-->"+dblNormalIntr);

								if(dblPenalIntr<=0)
								{
								arUpdateBatch.add("Delete from TransferDetail where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"' and  (PARTICULARS like '%PENAL%' OR PARTICULARS like '%penal%')");
								}

								String strSelectTransO="Select * from TransferDetail WHERE BatchNo="+lngLedgerDate +" and BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%OVERDUE%' OR PARTICULARS like '%overdue%')";
								System.out.println("strSelectTransO-->"+strSelectTransO);

								RowSet rsTransO=null;
								try{
										System.out.println("inside try block of arrears");
										rsTransO = DataCtlrRef.getRowSet(strSelectTransO);
								 }catch (Exception e)
								 {
									boolReturn=false;
									e.printStackTrace();
								 }

							 	if(rsTransO!=null)
							 	{
								if(rsTransO.first())
								{
								dblOverdueIntr = rsTransO.getDouble("TXNAMOUNT");
								 }
								}
								System.out.println("After select dblnormalIntr-->"+dblNormalIntr);

								if(dblOverdueIntr<=0)
								{
								arUpdateBatch.add("Delete from TransferDetail where BatchNo="+lngLedgerDate +"and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"' and  (PARTICULARS like '%OVERDUE%' OR PARTICULARS like '%overdue%')");
								}

								String strSelectTransM="Select * from TransferDetail WHERE BatchNo="+lngLedgerDate +" and  BATCHCREATEDATE='"+strDate+"' and (PARTICULARS like '%MORAT%' OR PARTICULARS like '%morat%')";
								System.out.println("strSelectTransM-->"+strSelectTransM);

								RowSet rsTransM=null;
								try{
								System.out.println("inside try block of arrears");
								rsTransM = DataCtlrRef.getRowSet(strSelectTransM);
								 }catch (Exception e)
								 {
									boolReturn=false;
								   	e.printStackTrace();
								 }
								if(rsTransM!=null)
								{
								if(rsTransM.first())
								{
								dblMoratoriumIntr = rsTransM.getDouble("TXNAMOUNT");
								}
								}
								System.out.println("After select dblnormalIntr-->"+dblNormalIntr);

								if(dblMoratoriumIntr<=0)
								{
								arUpdateBatch.add("Delete from TransferDetail where BatchNo="+lngLedgerDate +" and bank ='"+strBankLit+"' and branch ='" +strBranchLit+"' and  (PARTICULARS like '%MORAT%' OR PARTICULARS like '%morat%')");
								}

								 try{
								   DataCtlrRef.executeBatch(arUpdateBatch);

								   }
								 catch(Exception e)
								   {
								   throw new EJBException(e.getMessage());
								   }

								String strSelectTransHead="Select * from Transferheader where bank = '"+strBankLit+"' and branch = '"+strBranchLit+"' and batchno = "+lngLedgerDate+"and BATCHCREATEDATE=  '"+strDate+"'";
								RowSet rsTransHead=null;
								try
								{
								rsTransHead = DataCtlrRef.getRowSet(strSelectTransHead);
								}
								catch(Exception e)
								{
									 e.printStackTrace();
								}
								double dblTotalDebit =0;
								double dblTotalCredit=0;

								// the batch is balanced ("T") when debits equal credits, else unbalanced ("U")
								String strTransferHeadStatus ="";
								// If no header row is found, the status stays empty and the update
								// below writes an empty Status.
								if (rsTransHead!=null)
								{
								 if(rsTransHead.first())
								 {
								  dblTotalDebit  = rsTransHead.getDouble("TOTALDEBITAMOUNT");
								  dblTotalCredit = rsTransHead.getDouble("TOTALCREDITAMOUNT");
								       if(dblTotalDebit==dblTotalCredit)
									    strTransferHeadStatus ="T";
									else
										strTransferHeadStatus ="U";
								}
								}

									String strUpdateTransfHead = "Update Transferheader set Status = '"+strTransferHeadStatus+"' where bank = '"+strBankLit+"' and branch = '"+strBranchLit+"' and batchno = "+lngLedgerDate +" and BATCHCREATEDATE=  '"+strDate+"'";
									DataCtlrRef.updateRecord(strUpdateTransfHead);

				}
		}
		catch (Exception e)
		{
		    // Every failure inside the try, including the EJBExceptions thrown by the batches, is
		    // rethrown here with the message "deletion failed". Statements from a batch that
		    // already ran are not undone by this method.
		    int k = 0;
			e.printStackTrace();
			throw new EJBException("deletion failed");

		}
		finally
		{
			rsArrs = null;
		}
	 return boolReturn;
	}

	private static String toSqlLiteral(String strValue)
	{
		return strValue == null ? null : strValue.replaceAll("'", "''");
	}

	/**
	 * Returns the overdue amount for an account. htInput must hold a Double under
	 * dblLocalLedgerBalance and a Long under lngAcctISN, and ProductType must not be null.
	 */
	public double getOverDueAmount(Hashtable htInput) throws Exception
	{

		System.out.println("-------In getOverDueAmount-----------"+htInput);

     	Vector vcInput = new Vector();
     	Vector vcDataTypes = new Vector();

     	double dblReturn = 0;
     	double dblArrearsPnlInt = 0;
		double dblArrearsODInt = 0;
		double dblArrearsNormalInt = 0;
		double dblArrearsPrinc = 0;
		RowSet rsTermLoans=null;
		double dblLocalBalance =((Double)htInput.get("dblLocalLedgerBalance")).doubleValue();

     	long lngAccountISN =  ((Long)htInput.get("lngAcctISN")).longValue();

     	String strPnlIntOn= (String)htInput.get("strPnlIntOn");
     	String strProductType = (String)htInput.get("ProductType");
     	java.sql.Date dtCurrentDate = (java.sql.Date)htInput.get("currDate");
     	java.sql.Date dtDisbursementDate = (java.sql.Date)htInput.get("disbDate");
     	java.sql.Date dtReviewDate = (java.sql.Date)htInput.get("revwDate");

     	// A TL product without a disbursement date falls through to the DL check and returns 0.
     	// When this branch is taken, revwDate must not be null.
     	if(dtDisbursementDate!=null && strProductType.equalsIgnoreCase("TL"))
     	{
     		// Once the review date has passed, the whole local ledger balance counts as overdue.
     		if(dtReviewDate.before(dtCurrentDate))
     		{
     			dblReturn  = dblLocalBalance;
     		}
     		else
     		{
     			// get arrears principal and arrears penal interest.
			    vcInput.add(new Long(lngAccountISN));

			    vcDataTypes.add("long");

			    try
			    {
			    	// 9551 is the generic query id of the term loans data
			    	rsTermLoans = mainCtlr.getGenericRowSet(9551,vcDataTypes,vcInput);
			    }
			    catch(Exception e)
			    {
			    	throw new Exception("TermLoans data has to be present if loan has been disbursed");
			    }

			    // A query that returns no row is treated the same as a failed query and raises an
			    // exception.
			    if(rsTermLoans.first())
			    {
			    	dblArrearsPrinc = rsTermLoans.getDouble("ARREARSPRINC");

			    	dblArrearsPnlInt = rsTermLoans.getDouble("ARREARSPNLINT");

			    	dblArrearsODInt = rsTermLoans.getDouble("ARREARSODINT");

			    	dblArrearsNormalInt = rsTermLoans.getDouble("ARREARSNORMALINT");

			    	if(strPnlIntOn.equalsIgnoreCase("P"))
			    	{
			    		dblReturn  = dblArrearsPrinc;
			    	}
			    	else if(strPnlIntOn.equalsIgnoreCase("I"))
			    	{
			    		dblReturn  = dblArrearsNormalInt+dblArrearsPnlInt;
			    	}
			    	else if(strPnlIntOn.equalsIgnoreCase("B"))
			    	{
			    		dblReturn  = dblArrearsNormalInt+dblArrearsPnlInt+dblArrearsPrinc;
			    	}


			    }
			    else
			    {
			    	throw new Exception("TermLoans data has to be present if loan has been disbursed");
			    }

     		}
     	}
     	else if(strProductType.equalsIgnoreCase("DL"))
     	{
     		if(dtReviewDate.before(dtCurrentDate))
     		{
     			dblReturn  = dblLocalBalance;
     		}
     	}

	    return dblReturn;
	}
}
