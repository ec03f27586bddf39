package dm.ejb.accounts;

import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * Session bean whose addTransactionTDPreMat posts the ledger entries that close an account, can
 * renew it into a new account, and authorises the batches itself when no close authorisation is
 * required.
 */
public class DDAccountClosingCtlrEJB implements SessionBean{
    public static Class homeClass2;
    public static Class remoteClass2;

    /**
     * Expects, in order: account info (index 0), close details (1), a list of charge entries (2),
     * the deposit hash (3), the voucher hash (4) and the exception DHash (5). Returns lngTrans and
     * lngCash. lngCash stays 0 unless the payment mode is "C". Any failure is rethrown as an
     * EJBException.
     */
    public Hashtable addTransactionTDPreMat(ArrayList totalTxnArrayList) throws Exception{
        RowSet rs,ggl;
        long trans_BatchNo = 0,cash_BatchNo = 0;
        Hashtable mainHt1 = (Hashtable)totalTxnArrayList.get(0); //accountInfoHashtable
        Hashtable authHash = (Hashtable)totalTxnArrayList.get(1);//accCloseDetailsHashtable
        // Each entry must hold a Long "GLAccountISN" and a Double "Charges". Entries whose charge
        // is not above zero are skipped.
        ArrayList ArrLst1 = (ArrayList)totalTxnArrayList.get(2); //get charges for multiple charid
        Hashtable mainDepHt = (Hashtable)totalTxnArrayList.get(3);//depositHash
        Hashtable mainVouHt = (Hashtable)totalTxnArrayList.get(4);//VoucherHash

        DHash exceptionHash = (DHash)totalTxnArrayList.get(5);

        String bank,branch,	module,mode,newnbr;
        String scheme,accNbr,xferGLScheme,xferGLModule;
        String xferGLAcctNbr,currCode,userCode,instrumentCode = " ";
        String particulars,remarks,narration;
        long accountISN,xferGLISN=0,newAcctISN;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        long tokenNo = 0;
        double intPayable = 0,totalntrst=0;
        double exgRate,nominalRate;

        double payableAmount = 0,tdAmount = 0,totalcharg=0,tempamt=0;
        double tmpAmt;

        Hashtable mainTransHashtable = new Hashtable();

        try{
			EJBHomeCache ejbHomeCache = new EJBHomeCache();
			MainCtlrHome maindm=(MainCtlrHome)ejbHomeCache.getHome("dm.ejb.common.MainCtlrHome","MainCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			MainCtlr mainCtlr=maindm.create();


            TDAccountRenewalCtlr renewalCtlr;
            TDAccountRenewalCtlrHome renewalHome=(TDAccountRenewalCtlrHome)ejbHomeCache.getHome("dm.ejb.accounts.TDAccountRenewalCtlrHome","TDAccountRenewalCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
            renewalCtlr=renewalHome.create();

            TransactionGenerator transObj = new TransactionGenerator();

            //info from accountInfoHashtable

            bank = (String)mainHt1.get("Bank");
            branch = (String)mainHt1.get("Branch");
            module = (String)mainHt1.get("Module");
            scheme = (String)mainHt1.get("Scheme");
            accountISN = ((Long)mainHt1.get("AccountISN")).longValue();
            accNbr = (String)mainHt1.get("AccountNo");
            userCode = (String)mainHt1.get("UserCode");

            mode   = (String)authHash.get("strModePayment");
            currCode   = (String)authHash.get("strCurrCode");
            exgRate	= ((Double)authHash.get("dblExchRate")).doubleValue();
            totalntrst = ((Double)authHash.get("dblTotalInterest")).doubleValue(); //totalinterest
            payableAmount=((Double)authHash.get("dblPayableAmount")).doubleValue();
            totalcharg=((Double)authHash.get("dblTotalCharges")).doubleValue();
            tdAmount = ((Double)authHash.get("dblTDAmountPayable")).doubleValue();
            // The notional rate is always the exchange rate here, so every "dblNotnlRate" or
            // "NotnlRate" value posted below equals exgRate, or 1 in the same-currency branches.
            nominalRate = exgRate;
            newAcctISN = ((Long)authHash.get("NewAccountISN")).longValue();
            newnbr = (String)authHash.get("NewAccountNo");


            // The transfer header is created before any posting, so every transfer entry below
            // shares this batch number. The header exists even if no entry is posted.
            trans_BatchNo = createTransferHeader(mainHt1,userCode);

            // get the interest payable in local currency

			rs = getAcctRs(mainHt1);
			// If the account has no row, intPayable stays 0, which sends positive interest down
			// the full-amount branch below.
			rs.beforeFirst();
			if(rs.next())
			{
				intPayable = rs.getDouble("IntPayableLocal");
				}


            RowSet rs1 = getSchemeRs(bank,branch,module,scheme);
            // first() is not checked. With no scheme row, the getLong below throws SQLException,
            // which surfaces as an EJBException.
            rs1.first();
            long intPrvdISN = rs1.getLong("InterestAcISN");
			long intProvISN = rs1.getLong("IntPrvnAcISN");
            long maturityISN = rs1.getLong("MatDepAccountISN");
            String currId   = rs1.getString("DEFAULTCURRENCYID");


            particulars = "";
            remarks = "";
            narration = "";
            long accountNbr = 0;
			String chargeId = "";
			// This hash is reused for every GL counter-account, and each step overwrites all six
			// keys before posting.
			Hashtable mainHashtable = new Hashtable();
	        // xferHash is shared by every posting in this method. Keys set by an earlier step
	        // (cash-only keys such as BatchNo, TokenNo and TxnIndicator, for example) stay present
	        // for all later postings unless overwritten.
	        Hashtable xferHash = new Hashtable();


			if (totalntrst>0)
			{

				// This is an exact comparison. It holds when the account row reports no payable
				// interest or when no row was found.
				if (intPayable==0.0){

						ggl	= getGL(mainHt1,intPrvdISN);
						ggl.beforeFirst();
						if(ggl.next())
						{
							xferGLModule = ggl.getString("Module");
							xferGLScheme = ggl.getString("Scheme");
							xferGLAcctNbr = ggl.getString("AccountNo");
							xferGLISN = ggl.getLong("AccountISN");


							mainHashtable.put("Bank",bank);
								mainHashtable.put("Branch",branch);
								mainHashtable.put("Module",xferGLModule);
								mainHashtable.put("Scheme",xferGLScheme);
								mainHashtable.put("AccountNo",xferGLAcctNbr);
								mainHashtable.put("AccountISN",new Long(xferGLISN));

								xferHash.put("TransBatchNo",new Long(trans_BatchNo));
								xferHash.put("Particulars","ToTransfer:InterestOn");

									// An exchange rate applies only when the close currency
									// differs from the scheme's default currency. Otherwise rate 1
									// is posted.
									if (!currCode.equals(currId))
									{
										xferHash.put("ExRate",new Double(exgRate));

										xferHash.put("dblNotnlRate",new Double(nominalRate));
										xferHash.put("InterestAmount",new Double(totalntrst));
									}

									else
									{
										xferHash.put("ExRate",new Double(1));
											xferHash.put("dblNotnlRate",new Double(1));
											xferHash.put("InterestAmount",new Double(totalntrst));
									}
							xferHash.put("dhExep",exceptionHash);
						    transObj.generateTransferDebit(mainHt1,mainHashtable,xferHash,userCode);

						}
						else
						{
							throw new Exception("No general ledger details found for Interest GLISN : "+intPrvdISN);
						}

                } else if(totalntrst>intPayable){
								ggl	= getGL(mainHt1,intPrvdISN);
								ggl.beforeFirst();
								if(ggl.next())
								{
									xferGLModule = ggl.getString("Module");
									xferGLScheme = ggl.getString("Scheme");
									xferGLAcctNbr = ggl.getString("AccountNo");
									xferGLISN = ggl.getLong("AccountISN");

                                   // Only the excess over what was already provided is taken from
                                   // the interest GL. For example, with total interest 1000 and
                                   // intPayable 600, the interest GL is debited 400 and the
                                   // provision GL 600, which together match the 1000 credited to
                                   // the account below.
                                   tempamt = (totalntrst)-intPayable;
									mainHashtable.put("Bank",bank);
									mainHashtable.put("Branch",branch);
									mainHashtable.put("Module",xferGLModule);
									mainHashtable.put("Scheme",xferGLScheme);
									mainHashtable.put("AccountNo",xferGLAcctNbr);
									mainHashtable.put("AccountISN",new Long(xferGLISN));

									xferHash.put("TransBatchNo",new Long(trans_BatchNo));
									xferHash.put("Particulars","ToTransfer:InterestOn");

										if (!currCode.equals(currId))
										{
											xferHash.put("ExRate",new Double(exgRate));

											xferHash.put("dblNotnlRate",new Double(nominalRate));
											xferHash.put("InterestAmount",new Double(tempamt));
										}

										else
										{
											xferHash.put("ExRate",new Double(1));
											xferHash.put("dblNotnlRate",new Double(1));

											xferHash.put("InterestAmount",new Double(tempamt));
										}
								xferHash.put("dhExep",exceptionHash);
                                transObj.generateTransferDebit(mainHt1,mainHashtable,xferHash,userCode);
                                     // Provisional General ledger entry

										ggl	= getGL(mainHt1,intProvISN);
										ggl.beforeFirst();
										if(ggl.next())
										{
											xferGLModule = ggl.getString("Module");
											xferGLScheme = ggl.getString("Scheme");
											xferGLAcctNbr = ggl.getString("AccountNo");
											xferGLISN = ggl.getLong("AccountISN");


											mainHashtable.put("Bank",bank);
											mainHashtable.put("Branch",branch);
											mainHashtable.put("Module",xferGLModule);
											mainHashtable.put("Scheme",xferGLScheme);
											mainHashtable.put("AccountNo",xferGLAcctNbr);
											mainHashtable.put("AccountISN",new Long(xferGLISN));

											xferHash.put("TransBatchNo",new Long(trans_BatchNo));
											xferHash.put("Particulars","ToTransfer:InterestOn");

												if (!currCode.equals(currId))
												{
													xferHash.put("ExRate",new Double(exgRate));

													xferHash.put("dblNotnlRate",new Double(nominalRate));
													xferHash.put("InterestAmount",new Double(intPayable));
												}

												else
												{
													xferHash.put("ExRate",new Double(1));
														xferHash.put("dblNotnlRate",new Double(1));
														xferHash.put("InterestAmount",new Double(intPayable));
												}
										xferHash.put("dhExep",exceptionHash);
									    transObj.generateTransferDebit(mainHt1,mainHashtable,xferHash,userCode);

									}
									else
									{
										throw new Exception("No general ledger details found for Provisional GLISN : "+xferGLISN);

									}

							}
							else
							{
								throw new Exception("No general ledger details found for Interest GLISN : "+xferGLISN);

							}


				}

				// The account is credited the full total interest at exgRate, with no
				// same-currency check, whichever debit branch ran above.
				xferHash.put("TransBatchNo",new Long(trans_BatchNo));
					xferHash.put("InterestAmount",new Double(totalntrst));

					xferHash.put("Particulars","By Transfer:InterestOn");
						xferHash.put("ExRate",new Double(exgRate));
						xferHash.put("dblNotnlRate",new Double(nominalRate));
					xferHash.put("dhExep",exceptionHash);
					transObj.postInterestCredit(mainHt1,mainHt1,xferHash,userCode);


							}

			// Charge postings and the final payout (cash or transfer) happen only when the payable
			// amount exceeds total charges.
			if(payableAmount-totalcharg>0){
							for(int i=0; i < ArrLst1.size();i++)
							 {
								Hashtable hashLsts = (Hashtable)ArrLst1.get(i);
							    long chrgsISN = ((Long)hashLsts.get("GLAccountISN")).longValue();
                                double chrgamount = ((Double)hashLsts.get("Charges")).doubleValue();

								if(chrgamount>0)
								{
										ggl	= getGL(mainHt1,chrgsISN);
										ggl.beforeFirst();
										if(ggl.next())
										{
											xferGLModule = ggl.getString("Module");
											xferGLScheme = ggl.getString("Scheme");
											xferGLAcctNbr = ggl.getString("AccountNo");
											xferGLISN = ggl.getLong("AccountISN");


											mainHashtable.put("Bank",bank);
											mainHashtable.put("Branch",branch);
											mainHashtable.put("Module",xferGLModule);
											mainHashtable.put("Scheme",xferGLScheme);
											mainHashtable.put("AccountNo",xferGLAcctNbr);
											mainHashtable.put("AccountISN",new Long(xferGLISN));

											xferHash.put("TransBatchNo",new Long(trans_BatchNo));
											xferHash.put("InterestAmount",new Double(chrgamount));

											xferHash.put("Particulars","ToTransfer:ChargesOn");
											xferHash.put("ExRate",new Double(1));
											xferHash.put("dblNotnlRate",new Double(nominalRate));
										xferHash.put("dhExep",exceptionHash);
											// Each charge is debited from the closing account at
											// rate 1 before the matching credit to the charge GL.
											transObj.postInterestDebit(mainHt1,mainHt1,xferHash,userCode);

											xferHash.put("Particulars","ByTransfer:ChargeOn");
												xferHash.put("TransBatchNo",new Long(trans_BatchNo));

											if (!currCode.equals(currId))
												{
												 xferHash.put("ExRate",new Double(exgRate));
												 xferHash.put("NotnlRate",new Double(nominalRate));
												 xferHash.put("InterestAmount",new Double(totalcharg));
												}
											else
												{
												 xferHash.put("ExRate",new Double(1));
												 xferHash.put("NotnlRate",new Double(1));
												 xferHash.put("InterestAmount",new Double(chrgamount));
												}
										xferHash.put("dhExep",exceptionHash);
											transObj.generateTransferCredit(mainHt1,mainHashtable,xferHash,userCode);


										}
										else
										{
											throw new Exception("No general ledger details found for Charge GLISN : "+xferGLISN);

										}

								}
							}

				// The matured amount is moved from the maturity GL to the account: debit the GL,
				// then credit the account, both for tdAmount at exgRate.
				if(tdAmount>0){

											ggl	= getGL(mainHt1,maturityISN);
											ggl.beforeFirst();
											if(ggl.next())
											{
												xferGLModule = ggl.getString("Module");
												xferGLScheme = ggl.getString("Scheme");
												xferGLAcctNbr = ggl.getString("AccountNo");
												xferGLISN = ggl.getLong("AccountISN");

                                                mainHashtable.put("Bank",bank);
													mainHashtable.put("Branch",branch);
													mainHashtable.put("Module",xferGLModule);
													mainHashtable.put("Scheme",xferGLScheme);
													mainHashtable.put("AccountNo",xferGLAcctNbr);
													mainHashtable.put("AccountISN",new Long(xferGLISN));

													xferHash.put("Particulars","ToTransfer:AccountClosedOn");
													xferHash.put("TransBatchNo",new Long(trans_BatchNo));
													xferHash.put("ExRate",new Double(exgRate));

													xferHash.put("dblNotnlRate",new Double(nominalRate));
													xferHash.put("InterestAmount",new Double(tdAmount));
												xferHash.put("dhExep",exceptionHash);
													transObj.generateTransferDebit(mainHt1,mainHashtable,xferHash,userCode);

													 xferHash.put("Particulars","ByTransfer:AccountClosedOn");
													 xferHash.put("TransBatchNo",new Long(trans_BatchNo));
													 xferHash.put("ExRate",new Double(exgRate));

													 xferHash.put("dblNotnlRate",new Double(nominalRate));
														xferHash.put("InterestAmount",new Double(tdAmount));
													xferHash.put("dhExep",exceptionHash);
														transObj.postInterestCredit(mainHt1,mainHt1,xferHash,userCode);



											}
											else
											{
												throw new Exception("No general ledger details found for Maturiy HeadGLISN : "+xferGLISN);

											}

							}


								if(mode.equals("C")){

										// The token is read only in cash mode. A missing
										// "intTokenNo" fails the close here.
										tokenNo = ((Long)authHash.get("intTokenNo")).longValue();

										// The cash batch is created only in cash mode. Otherwise
										// cash_BatchNo stays 0 and is left out of the lock hash
										// below.
										cash_BatchNo = createCashHeader(mainHt1,userCode,tokenNo);



										xferHash.put("TransBatchNo",new Long(trans_BatchNo));
										xferHash.put("PayableAmount",new Double(payableAmount));

											xferHash.put("BatchNo",new Long(cash_BatchNo));
											xferHash.put("TokenNo",new Long(tokenNo));
											particulars = "BYCash:AccountClosedOn";
											xferHash.put("InstrumentCode",instrumentCode);
												xferHash.put("Particulars",particulars);
												xferHash.put("NotnlRate",new Double(nominalRate));
												xferHash.put("TxnIndicator","CSDR");
											xferHash.put("dhExep",exceptionHash);
												if (currCode.equals(currId))
												{
													xferHash.put("ExRate",new Double(1));
												}
												else
												{
													xferHash.put("ExRate",new Double(exgRate));

												}


												transObj.postCashClosure(mainHt1,mainHt1,xferHash,userCode);




								}

							// Transfer entries

							if(mode.equals("T")){


										xferHash.put("TransBatchNo",new Long(trans_BatchNo));
										xferHash.put("InterestAmount",new Double(payableAmount));
										xferHash.put("Particulars","ToTransfer:AccountClosedOn");
										xferHash.put("dblNotnlRate",new Double(nominalRate));
									xferHash.put("dhExep",exceptionHash);

											if (!currCode.equals(currId))
												{
												xferHash.put("ExRate",new Double(exgRate));

												}
											else
												{
												xferHash.put("ExRate",new Double(1));

												}
										// The exception hash is also placed on the account hash
										// itself, which is passed as both arguments of the debit
										// below.
										mainHt1.put("dhExep",exceptionHash);

										transObj.postInterestDebit(mainHt1,mainHt1,xferHash,userCode);

									// generateClosing runs only for transfer payouts, after the
									// payable amount has been debited from the account.
									generateClosing(trans_BatchNo,mainHt1,userCode);


								}
				}
							// GL entries and Transfer entries
							if(totalntrst==0 && intPayable>0){

									ggl	= getGL(mainHt1,intPrvdISN);
									ggl.beforeFirst();
									if(ggl.next())
									{
										xferGLModule = ggl.getString("Module");
										xferGLScheme = ggl.getString("Scheme");
										xferGLAcctNbr = ggl.getString("AccountNo");
										xferGLISN = ggl.getLong("AccountISN");


										mainHashtable.put("Bank",bank);
										mainHashtable.put("Branch",branch);
										mainHashtable.put("Module",xferGLModule);
										mainHashtable.put("Scheme",xferGLScheme);
										mainHashtable.put("AccountNo",xferGLAcctNbr);
										mainHashtable.put("AccountISN",new Long(xferGLISN));

										xferHash.put("TransBatchNo",new Long(trans_BatchNo));
										xferHash.put("InterestAmount",new Double(intPayable));
										xferHash.put("Particulars","ToTransfer:Intereston");
										xferHash.put("dblNotnlRate",new Double(nominalRate));
									xferHash.put("dhExep",exceptionHash);
										if (!currCode.equals(currId))
										{
											xferHash.put("ExRate",new Double(exgRate));

										}

										else
										{
											xferHash.put("ExRate",new Double(1));

										}

									transObj.generateTransferDebit(mainHt1,mainHashtable,xferHash,userCode);

										ggl	= getGL(mainHt1,intProvISN);
										ggl.beforeFirst();
										if(ggl.next())
										{
											xferGLModule = ggl.getString("Module");
											xferGLScheme = ggl.getString("Scheme");
											xferGLAcctNbr = ggl.getString("AccountNo");
											xferGLISN = ggl.getLong("AccountISN");


											mainHashtable.put("Bank",bank);
											mainHashtable.put("Branch",branch);
											mainHashtable.put("Module",xferGLModule);
											mainHashtable.put("Scheme",xferGLScheme);
											mainHashtable.put("AccountNo",xferGLAcctNbr);
											mainHashtable.put("AccountISN",new Long(xferGLISN));

											xferHash.put("Particulars","ByTransfer:Intereston");
												xferHash.put("TransBatchNo",new Long(trans_BatchNo));
												xferHash.put("dblNotnlRate",new Double(nominalRate));
												xferHash.put("InterestAmount",new Double(intPayable));
											xferHash.put("dhExep",exceptionHash);
											if (!currCode.equals(currId))
											{
												xferHash.put("ExRate",new Double(exgRate));

											}

											else
											{
												xferHash.put("ExRate",new Double(1));

											}

										transObj.generateTransferCredit(mainHt1,mainHashtable,xferHash,userCode);

									}
									else
									{
										throw new Exception("No general ledger details found for Provisional GLISN : "+xferGLISN);

									}

								}

								else
								{
									throw new Exception("No general ledger details found for Interest GLISN : "+xferGLISN);

								}

							}


												/******************** Renewal Process **********************/
							if(((String)authHash.get("strRenewal")).equalsIgnoreCase("Yes"))
							{


										Hashtable mainHt = new Hashtable();
										mainHt.put("Bank",bank);
										mainHt.put("lngAccountISN",new Long(newAcctISN));


										rs = getNewAcct(mainHt);

										rs = getSchemeRs(bank,branch,module,scheme);
												mainHashtable.put("Bank",bank);
												mainHashtable.put("Branch",branch);
												mainHashtable.put("Module",module);

												mainHashtable.put("Scheme",scheme);
												mainHashtable.put("AccountNo",newnbr);
												mainHashtable.put("AccountISN",new Long(newAcctISN));

												xferHash.put("Particulars","ByRenewal:AccountOn");
												xferHash.put("TransBatchNo",new Long(trans_BatchNo));
												xferHash.put("dblNotnlRate",new Double(nominalRate));
											xferHash.put("dhExep",exceptionHash);
													// "dblTemp" must be present whenever renewal is
													// "Yes". Nothing is moved when it is zero or
													// negative.
													tempamt=((Double)authHash.get("dblTemp")).doubleValue();
													xferHash.put("InterestAmount",new Double(tempamt));
													if(tempamt>0)
													{

														if (!currCode.equals(currId))
														{
														xferHash.put("ExRate",new Double(exgRate));
														}


														else
														{
														xferHash.put("ExRate",new Double(1));
														}

														// The renewed account is credited first, then the
														// closing account is debited the same amount in the
														// same batch.
														transObj.postInterestCredit(mainHt1,mainHashtable,xferHash,userCode);
														transObj.postInterestDebit(mainHt1,mainHt1,xferHash,userCode);
													}

							}
												/*Tax Details*/
							 tmpAmt = ((Double)authHash.get("dblTDSAmount")).doubleValue();

							 if(tmpAmt>0){
								 xferHash.put("Particulars","BY TDS");
									xferHash.put("TransBatchNo",new Long(trans_BatchNo));
									xferHash.put("dblNotnlRate",new Double(nominalRate));
									xferHash.put("InterestAmount",new Double(tmpAmt));
								 xferHash.put("dhExep",exceptionHash);
										if (!currCode.equals(currId))
										{
										xferHash.put("ExRate",new Double(exgRate));
										}


										else
										{
										xferHash.put("ExRate",new Double(1));
										}
											// htbb targets the branch's TDS payable GL. It is used
											// only for the credit, after the account debit.
											Hashtable htbb = new Hashtable();

									rs = getBranchRs(bank,branch);
									// The branch row is assumed to exist. Without one, the
									// getString calls throw SQLException.
									rs.first();
										htbb.put("Bank",bank);
										htbb.put("Branch",branch);
										htbb.put("Module",rs.getString("TDSPAYGLMODULE"));
										htbb.put("Scheme",rs.getString("TDSPAYGLSCHEME"));
										htbb.put("AccountNo",rs.getString("TDSPAYGLACCTNO"));
										htbb.put("AccountISN",new Long(rs.getLong("TDSPAYGLISN")));
							 transObj.postInterestDebit(mainHt1,mainHt1,xferHash,userCode);

									// Particulars are switched between the two TDS legs, so the
									// debit carries "BY TDS" and the credit "To TDS".
									xferHash.put("Particulars","To TDS");
						 transObj.generateTransferCredit(mainHt1,htbb,xferHash,userCode);
						 }
			 // The value must be a java.sql.Date, or this cast fails after all postings have been
			 // made.
			 Date currentDate = (Date)authHash.get("dtCurrentDate");

			 // The closed account is recorded and closed only after every posting above has
			 // succeeded, and before the voucher header is built.
			 renewalCtlr.addNewClosedAccount(mainDepHt);

			 renewalCtlr.closeAccount(bank,branch,currentDate,accountISN);



			 // Batch numbers are narrowed to int for the voucher header, so they must stay within
			 // int range to be carried over unchanged.
			 mainVouHt.put("intCashBatchNo",new Integer((int)cash_BatchNo));
			 mainVouHt.put("intXferBatchNo",new Integer((int)trans_BatchNo));
			 mainVouHt.put("dblInterestPayable",new Double(intPayable));


			 renewalCtlr.createVoucherHeader(mainVouHt);



														//authorisation

														if(!((String)authHash.get("strCloseAuthReqd")).equalsIgnoreCase("Y")){
															// The auto-authorisation block runs only when
															// "strCloseAuthReqd" is anything other than "Y",
															// compared ignoring case.
															String accountStatus = (String)authHash.get("strAccountStatus");
															String operationCode1="A";

															String tempLockRowID = "erer";
															DHash lockHash = new DHash();
															// Only nonzero batches are locked. In transfer mode
															// the lock hash holds no cash batch.
															if(trans_BatchNo!=0)
																lockHash.putLong("TrBtchNo",trans_BatchNo);
															if(cash_BatchNo!=0)
																lockHash.putLong("CshBtchNo",cash_BatchNo);
															lockHash.putString("strBank",bank);
															lockHash.putString("strBranch",branch);
															lockHash.putDate("dtCurrentDate",currentDate);
															// The same handle string is also the first lock
															// argument name below, so both must stay equal.
															lockHash.putString("strLockHandleID",tempLockRowID);

															ArrayList arrobj = mainCtlr.getToBeLockedRows(lockHash);
															// getToBeLockedRows must return at least two
															// entries. Both go into the lock objects in this
															// order, followed by the two name and type vectors.
															DHash tempobj = (DHash)arrobj.get(0);
															DHash tempobj1 = (DHash)arrobj.get(1);

															Vector lockargNames = new Vector();// contains the arg names
															Vector lockargTypes = new Vector();
															lockargNames.addElement(tempLockRowID);
															lockargNames.addElement("lockrows");
															lockargTypes.addElement("String");
															lockargTypes.addElement("String");

															ArrayList lockobjects1 = new ArrayList();
															lockobjects1.add(tempobj);
															lockobjects1.add(tempobj1);
															lockobjects1.add(lockargNames);
															lockobjects1.add(lockargTypes);
															// The date is formatted as day, abbreviated month
															// and four-digit year. The month text follows the
															// default locale.
															String currDate =  sdf.format(currentDate);

															// Types and values pair by position, six of each, in
															// the order bank, branch, date, operation code,
															// user, account ISN.
															Vector procedureArgTypes = new Vector();
															Vector procedureArgValues = new Vector();
															procedureArgTypes.add("String");
															procedureArgTypes.add("String");
															procedureArgTypes.add("String");
															procedureArgTypes.add("String");
															procedureArgTypes.add("String");
															procedureArgTypes.add("long");
															procedureArgValues.add(bank);
															procedureArgValues.add(branch);
															procedureArgValues.add(currDate);
															procedureArgValues.add(operationCode1);
															procedureArgValues.add(userCode);
															procedureArgValues.add(String.valueOf(accountISN));

															// A "Code" of "-1" is the only result treated as
															// failure. Any other code counts as success, and a
															// missing "Code" fails with an exception.
															Hashtable hashTab = mainCtlr.callProcedureLock(9098,procedureArgTypes,procedureArgValues,lockobjects1);
															   if(((String)hashTab.get("Code")).equals("-1"))
																  throw new Exception("Authorisation Process failed");
														}

							mainTransHashtable.put("lngCash",new Long(cash_BatchNo));
							mainTransHashtable.put("lngTrans",new Long(trans_BatchNo));
			return mainTransHashtable;


        }catch(Exception e){
            // Only the message survives. The original exception type and its stack trace are not
            // passed on.
            throw new EJBException(e.getMessage());
                    }
				finally{
                rs = null;                            ggl = null;
                bank = null;                          branch = null;
                module = null;                        mode = null;
                newnbr = null;                        scheme = null;
                accNbr = null;
                xferGLScheme = null;                  xferGLModule = null;
                xferGLAcctNbr = null;                 xferGLISN = 0;
                currCode = null;                      userCode = null;
                instrumentCode = null;                particulars = null;
                remarks = null;                       narration = null;
                trans_BatchNo = 0;                    cash_BatchNo = 0;
                accountISN = 0;                       newAcctISN = 0;
                exgRate = 0;                          nominalRate = 0;


            } // End of finally

    }

}
