package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * Bean implementation class for Enterprise Bean: DDAccountClosingCtlr
 */

@SuppressWarnings({"unused","serial"})
public class DDAccountClosingCtlrEJB implements SessionBean
{
	private SessionContext sessionContext;
	public static Class remoteClass2;
	public static Class homeClass2;

	// Posts every ledger entry for closing one account: charges, interest, uncharged interest, OIR
	// adjustments and charge balances, then the payout in transfer or cash mode. It records the
	// closure and, unless authorisation is required, authorises it at once. arlParam is
	// positional: 0 account hash, 1 interest list, 2 charge records, 3 closing values, 4 interest
	// account data, 5 uncharged interest rows, 6 exception DHash, 7 OIR parameters, 8 optional GL
	// details. Returns the cash batch under "lngCash" and the transfer batch under "lngTrans",
	// zero for a batch never opened.
	public Hashtable addTransactionTLIntRec(ArrayList arlParam) throws RemoteException, Exception
	{
		System.out.println("inside addTransactionTL Int Rec");
		// Zero means no header exists yet. Every step that posts opens the header on first need
		// and later steps reuse it, so all transfer legs of one closing share a single batch, and
		// the same holds for the cash batch.
		long a_lngBatchNo=0;
		long a_lngcshBatchNo = 0;
		Hashtable a_hash = (Hashtable)arlParam.get(0);
		ArrayList arlInterestList = (ArrayList)arlParam.get(1);
		ArrayList arlIntRecList=(ArrayList)arlParam.get(2);
		Hashtable a_hashVector = (Hashtable)arlParam.get(3);
		ArrayList intAccData=(ArrayList)arlParam.get(4);
		ArrayList UnchargedIntDetailsValues=(ArrayList)arlParam.get(5);
		DHash a_dhParam=(DHash)arlParam.get(6);
		MainCtlr mainejb = null;
		SearchCtlr searchCtlr=null;
		EJBHomeCache oEJBHomeCache = null;
		SearchCtlrHome searchCtlrHome = null;
		MainCtlrHome mainejbHome = null;
		GenerateTransferFromClosingCtlr transferCtlr = null;
		TransactionGenerator tranGeneAccSttus = null;
		GenerateTransferFromClosingCtlrHome transferCtlrHome=null;
		Hashtable returnHash = new Hashtable();
		try
		{
			System.out.println("inside addTransactionTL try ");
			System.out.println("inside addTransactionTL");
			// All three remote beans are created before anything is posted, so a failed lookup
			// aborts the closing with no entries written.
			oEJBHomeCache = new EJBHomeCache();
			mainejbHome = (MainCtlrHome)oEJBHomeCache.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			mainejb = mainejbHome.create();
			tranGeneAccSttus=new TransactionGenerator();
			transferCtlrHome=(GenerateTransferFromClosingCtlrHome)oEJBHomeCache.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome", "GenerateTransferFromClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			transferCtlr = transferCtlrHome.create();
			searchCtlrHome = (SearchCtlrHome)oEJBHomeCache.getHome("dm.ejb.common.SearchCtlrHome", "SearchCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			searchCtlr=searchCtlrHome.create();
			String strBankPost = (String)a_hash.get("Bank");
			String strBranchPost = (String)a_hash.get("Branch");
			String strAccountModule = (String)a_hash.get("Module");
			String strAccountScheme = (String)a_hash.get("Scheme");
			String strAccountNo = (String)a_hash.get("AccountNo");
			// The trimmed number is used only in particulars; the raw value goes into the detail
			// and token maps.
			String a_strAcctNo=strAccountNo.trim();
			long a_lngAcctISN=((Long)a_hash.get("AccountISN")).longValue();
			String strUserCode = (String)a_hash.get("UserCode");
			String a_strMode = (String)a_hashVector.get("strMode");
			String strCurrCode= (String)a_hashVector.get("strCurrCode");
			double a_dblPayAmt=((Double)a_hashVector.get("PayableAmount")).doubleValue();
			double a_dblExRate=((Double)a_hashVector.get("dblExRate")).doubleValue();
			String a_strIntCheck=(String)a_hashVector.get("strCheckInterest");
			String a_strCheckUnchIt=(String)a_hashVector.get("strUnch");
			RowSet a_rsSchemeValues=(RowSet)a_hashVector.get("rsSch");
			// Defaults to a single space when the caller sends no waiver reason.
			String CWaiverReason=" ";
			if(a_hash.containsKey("WaiverReason"))
			{
				CWaiverReason=(String)a_hash.get("WaiverReason");
			}
			String strIntAcc=(String)a_hashVector.get("IntAcc");
			RowSet rsIntAcc=null;
			// IntAcc must be present. rsIntAcc is loaded only for "Y", and every branch that reads
			// it first checks SprtIntrstScheme on the scheme row, so that flag must be "y" only
			// when IntAcc is "Y".
			if(strIntAcc.equalsIgnoreCase("Y"))
			{
				rsIntAcc=(RowSet)a_hashVector.get("rsIntAcc");
			}
			double a_dblSeperate=((Double)a_hashVector.get("dblSeperate")).doubleValue();

			double a_dblTotalCreditAmount=((Double)a_hashVector.get("dblTotalCreditAmount")).doubleValue();
			double a_dblTotalDebitAmount=((Double)a_hashVector.get("dblTotalDebitAmount")).doubleValue();
			// interest handling and OIR / NPA adjustment details
			Hashtable a_hshOIRParams = (Hashtable)arlParam.get(7);

			// Optional closing values default here: OIR off, AsAndWhen "N", token 0, as-and-when
			// payable 0 and no charge balance.
			String strOIRIntApply="N";
			if(a_hashVector.containsKey("OIRIntApply"))
			{
				strOIRIntApply=(String)a_hashVector.get("OIRIntApply");
			}
			String OIRFlagEntersToTransfer ="N";
			if(a_hashVector.containsKey("AsAndWhen"))
			{
				OIRFlagEntersToTransfer=(String)a_hashVector.get("AsAndWhen");
			}
			long TokenNo=0;
			if(a_hashVector.containsKey("TokenNo"))
			{
				TokenNo=((Long)a_hashVector.get("TokenNo")).longValue();
			}
			double a_dblPayableAmountOIR=0;
			if(a_hashVector.containsKey("PayableAmountForAsAndWhen"))
			{
				a_dblPayableAmountOIR=((Double)a_hashVector.get("PayableAmountForAsAndWhen")).doubleValue();
			}
			double a_dblFinalChargeBalance=0;
			if(a_hashVector.containsKey("ChargeBalance"))
			{
				a_dblFinalChargeBalance=((Double)a_hashVector.get("ChargeBalance")).doubleValue();
			}
			// Stays "F" unless one of the three record loops below runs at least once. That
			// decides whether the transfer batch is reported at the end in cash mode, even if the
			// loop posted nothing.
			String a_strFlagForTransPosting="F";
			if(arlInterestList.size()>0)
			{
				for(int intpointer=0;intpointer<arlInterestList.size();intpointer++)
				{
					a_strFlagForTransPosting="TRUE";
					// arlIntRecList is indexed by the position in arlInterestList, so it must hold
					// at least as many entries.
					HashMap a_hshVector=(HashMap)arlIntRecList.get(intpointer);
					double dblChargeAmount=((Double)a_hshVector.get("ChargeAmountNew")).doubleValue();
					String strproAcctBank=(String)a_hshVector.get("GLModule");
					String strproAcctBranch=(String)a_hshVector.get("GLScheme");
					String strproAcctType=(String)a_hshVector.get("GLAccountNo");
					String strChargeCode=(String)a_hshVector.get("ChargeCode");
					String strDescription=(String)a_hshVector.get("Description");
					// Only a positive net charge is posted: the account is debited and the charge
					// GL credited for the same amount in the same batch.
					if(dblChargeAmount>0)
					{
						DHash hshGLReq = null;
						hshGLReq = new DHash();
						hshGLReq.putString("strBank",strBankPost);
						hshGLReq.putString("strBranch",strBranchPost);
						hshGLReq.putString("strModule",strproAcctBank);
						hshGLReq.putString("strScheme",strproAcctBranch);
						hshGLReq.putString("strAccountNo",strproAcctType);
						RowSet glAccDetails;
						try
						{
							glAccDetails=searchCtlr.getGLInfo(hshGLReq);
						}
						catch(Exception e)
						{
							// Any failure of the lookup, including a missing GL, is replaced by
							// this message, and the catch at the end turns it into an
							// EJBException.
							throw new Exception("No general Ledger Details found for Charges AT "+strBankPost+" and "+strBranchPost);
						}
						if(a_lngBatchNo==0)
						{
							a_lngBatchNo=createTransferHeader(a_hash,strUserCode);
						}
						// Reads the first row only. next() is not checked, so an empty result
						// fails on getLong.
						glAccDetails.beforeFirst();
						glAccDetails.next();
						long a_lngGlAcctISN=glAccDetails.getLong("AccountISN");
						String a_strParticularFortoChAcct="By:"+strChargeCode+"/"+strDescription;
						String a_strParticularFortoPayAcct="To:"+strChargeCode+"/"+strDescription;
						Hashtable GLAcct = new Hashtable();
						GLAcct.put("Bank",strBankPost);
						GLAcct.put("Branch",strBranchPost);
						GLAcct.put("Module",strproAcctBank);
						GLAcct.put("Scheme",strproAcctBranch);
						GLAcct.put("AccountNo",strproAcctType);
						GLAcct.put("AccountISN", new Long(a_lngGlAcctISN));
						Hashtable transParams = new Hashtable();
						transParams.put("TransBatchNo",new Long(a_lngBatchNo));
						transParams.put("InterestAmount",new Double(dblChargeAmount));
						transParams.put("ExRate",new Double(a_dblExRate));
						transParams.put("dhExep",a_dhParam);
						// The same map serves both legs and only Particulars changes, so the debit
						// carries the "To:" text and the credit the "By:" text.
						transParams.put("Particulars",a_strParticularFortoPayAcct);
						tranGeneAccSttus.postAccountDebit(a_hash,a_hash,transParams,strUserCode);
						transParams.put("Particulars",a_strParticularFortoChAcct);
						tranGeneAccSttus.postGLCredit(a_hash,GLAcct,transParams,strUserCode);
					}
				}
				// Runs after every charge is posted and records a detail row whenever either
				// amount is positive. Example: ChargeAmount 100 with ChargeAmountNew 0 posts
				// nothing above but still records CalAmount 100 and ChargesAmount 0 with the
				// waiver reason.
				for(int intpointer=0;intpointer<arlInterestList.size();intpointer++)
				{
					a_strFlagForTransPosting="TRUE";
					HashMap a_hshVector=(HashMap)arlIntRecList.get(intpointer);
					double dblChargeAmount=((Double)a_hshVector.get("ChargeAmountNew")).doubleValue();
					double dblTranChargeAmount=((Double)a_hshVector.get("ChargeAmount")).doubleValue();
					String strDescription=(String)a_hshVector.get("Description");
					String strChargeCode=(String)a_hshVector.get("ChargeCode");
					if(dblChargeAmount>0 || dblTranChargeAmount>0)
					{
						Hashtable Chargesdetails = new Hashtable();
						Chargesdetails.put("Bank",strBankPost);
						Chargesdetails.put("Branch",strBranchPost);
						Chargesdetails.put("Module",strAccountModule);
						Chargesdetails.put("Scheme",strAccountScheme);
						Chargesdetails.put("AccountNo",strAccountNo);
						Chargesdetails.put("AccountISN", new Long(a_lngAcctISN));
						Chargesdetails.put("ChargeDesc",strDescription);
						Chargesdetails.put("ChargeCode",strChargeCode);
						Chargesdetails.put("CalAmount",new Double(dblTranChargeAmount));
						Chargesdetails.put("ChargesAmount",new Double(dblChargeAmount));
						Chargesdetails.put("WaiverReason",CWaiverReason);
						insertEarlyClosureDetails(Chargesdetails);
					}
				}
			}
			if(a_strIntCheck.equalsIgnoreCase("true"))
			{
				for(int intpointerInt=0;intpointerInt<intAccData.size();intpointerInt++)
				{
					a_strFlagForTransPosting="TRUE";
					Hashtable a_hshVector=(Hashtable)intAccData.get(intpointerInt);
					String strIntCalBasis=(String)a_hshVector.get("strProductCodeProd");
					String strInterestHandleMethod=(String)a_hshOIRParams.get("InterestHandleMethod");
					// Read without a default here, so OIRIntApply must be present whenever
					// strCheckInterest is "true".
					String strOIR = (String)a_hashVector.get("OIRIntApply");
					String a_strGLModule;
					String a_strGLScheme;
					String a_strGLAccountNo;
					long a_lngGLISN;
					// With OIR applied and handle method "07", interest for product codes "015"
					// and "016" is booked against the NPA adjustment GL taken from the OIR
					// parameters. Every other case uses the interest GL carried on the record.
					if(strOIR.equalsIgnoreCase("Y") && strInterestHandleMethod.equalsIgnoreCase("07"))
					{
						if(!strIntCalBasis.equalsIgnoreCase("015") && !strIntCalBasis.equalsIgnoreCase("016"))
						{
							a_lngGLISN=((Long)a_hshVector.get("lngIntGLISN")).longValue();
							a_strGLModule=(String)a_hshVector.get("strIntGLModule");
							a_strGLScheme=(String)a_hshVector.get("strIntGLScheme");
							a_strGLAccountNo=(String)a_hshVector.get("strIntGLAccountNo");
						}
						else
						{
							a_strGLModule=(String)a_hshOIRParams.get("NPAADJMODULE1");
							a_strGLScheme=(String)a_hshOIRParams.get("NPAADJSCHEME1");
							a_strGLAccountNo=(String)a_hshOIRParams.get("NPAADJACCNO1");
							a_lngGLISN=((Long)a_hshOIRParams.get("NPAADJGLISN1")).longValue();
						}
					}
					else
					{
						a_lngGLISN=((Long)a_hshVector.get("lngIntGLISN")).longValue();
						a_strGLModule=(String)a_hshVector.get("strIntGLModule");
						a_strGLScheme=(String)a_hshVector.get("strIntGLScheme");
						a_strGLAccountNo=(String)a_hshVector.get("strIntGLAccountNo");
					}

					String a_strGLBookingStatus=(String)a_hshVector.get("strDebitCredit");
					double a_dblInterestAmount=((Double)a_hshVector.get("dblTotalInterestAmount")).doubleValue();
					if(a_dblInterestAmount>0)
					{
						// With AsAndWhen "A" the batch follows the mode: transfer opens the
						// transfer header and cash the cash header. Otherwise a transfer header is
						// always used, whatever the mode.
						if(OIRFlagEntersToTransfer.equalsIgnoreCase("A"))
						{
							if(a_strMode.equalsIgnoreCase("transfer") && a_lngBatchNo==0)
							{
								a_lngBatchNo=createTransferHeader(a_hash,strUserCode);
							}
							else if(a_strMode.equalsIgnoreCase("cash") && a_lngcshBatchNo==0)
							{
								a_lngcshBatchNo=createCashHeader(a_hash,strUserCode,TokenNo);
							}
						}
						else
						{
							if(a_lngBatchNo==0)
							{
								a_lngBatchNo=createTransferHeader(a_hash,strUserCode);
							}
						}
						Hashtable a_hshForInterest = new Hashtable();
						a_hshForInterest.put("TransBatchNo",new Long(a_lngBatchNo));
						a_hshForInterest.put("InterestAmount",new Double(a_dblInterestAmount));
						a_hshForInterest.put("Particulars","By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo);
						a_hshForInterest.put("ExRate",new Double(a_dblExRate));
						a_hshForInterest.put("dhExep",a_dhParam);
						try
						{
							// Called only to prove the GL exists; its result is not used.
							getGL(a_hash,a_lngGLISN);
						}
						catch(Exception e)
						{
							throw new Exception("No general Ledger Details found for Interest AT "+strBankPost+" and "+strBranchPost);
						}
						Hashtable Accounts=new Hashtable();
						Accounts.put("Bank",strBankPost);
						Accounts.put("Branch",strBranchPost);
						Accounts.put("Module",a_strGLModule);
						Accounts.put("Scheme",a_strGLScheme);
						Accounts.put("AccountNo",a_strGLAccountNo);
						Accounts.put("AccountISN", new Long(a_lngGLISN));
						// "D" credits the GL and debits the closing account, or the separate
						// interest account when the scheme keeps one. "C" posts the reverse. Any
						// other flag posts nothing for this record.
						if(a_strGLBookingStatus.equals("D"))
						{
							// Under AsAndWhen "A" only the GL side is posted here: a GL credit in
							// transfer mode, otherwise a cash transaction in the cash batch.
							if(OIRFlagEntersToTransfer.equalsIgnoreCase("A"))
							{
								if(a_strMode.equalsIgnoreCase("transfer"))
								{
									a_hshForInterest.put("Particulars","By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo);
									tranGeneAccSttus.postGLCredit(a_hash,Accounts,a_hshForInterest,strUserCode);
								}
								else
								{
									Hashtable hashcashTrans = new Hashtable();
									hashcashTrans.put("TransBatchNo",new Long(a_lngBatchNo));
									hashcashTrans.put("BatchNo",new Long(a_lngcshBatchNo));
									hashcashTrans.put("PayableAmount",new Double(a_dblInterestAmount));
									hashcashTrans.put("InstrumentCode","C");
									hashcashTrans.put("TokenNo",new Long(TokenNo));
									hashcashTrans.put("ExRate",new Double(a_dblExRate));
									hashcashTrans.put("dhExep",a_dhParam);
									hashcashTrans.put("ParticularsForLoanSettle","By Cash:Int-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo);
									tranGeneAccSttus.postCashTransaction(a_hash,Accounts,hashcashTrans,strUserCode);
								}
							}
							else
							{
								a_hshForInterest.put("Particulars","By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo);
								tranGeneAccSttus.postGLCredit(a_hash,Accounts,a_hshForInterest,strUserCode);
								// The scheme rowset and rsIntAcc are rewound to their first row
								// before each read, because other steps move their cursors.
								a_rsSchemeValues.first();
								if(a_rsSchemeValues.getString("SprtIntrstScheme").equalsIgnoreCase("y"))
								{
									rsIntAcc.first();
									Hashtable SubSchemes = new Hashtable();
									SubSchemes.put("Bank",strBankPost);
									SubSchemes.put("Branch",strBranchPost);
									SubSchemes.put("Module",rsIntAcc.getString("Module"));
									SubSchemes.put("Scheme",rsIntAcc.getString("Scheme"));
									SubSchemes.put("AccountNo",rsIntAcc.getString("AccountNo"));
									SubSchemes.put("AccountISN", new Long(rsIntAcc.getLong("AccountISN")));
									a_hshForInterest.put("Particulars","To Trf:Int-"+strAccountScheme+"/"+a_strAcctNo);
									tranGeneAccSttus.postAccountDebit(a_hash,SubSchemes,a_hshForInterest,strUserCode);
								}
								else
								{
									a_hshForInterest.put("Particulars","To Trf:Int-"+strAccountScheme+"/"+a_strAcctNo);
									tranGeneAccSttus.postAccountDebit(a_hash,a_hash,a_hshForInterest,strUserCode);
								}
							}
						}
						if(a_strGLBookingStatus.equals("C"))
						{
							a_hshForInterest.put("Particulars","To Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo);
							tranGeneAccSttus.postGLDebit(a_hash,Accounts,a_hshForInterest,strUserCode);
							a_rsSchemeValues.first();
							if(a_rsSchemeValues.getString("SprtIntrstScheme").equalsIgnoreCase("y"))
							{
								rsIntAcc.first();
								Hashtable SubSchemes = new Hashtable();
								SubSchemes.put("Bank",strBankPost);
								SubSchemes.put("Branch",strBranchPost);
								SubSchemes.put("Module",rsIntAcc.getString("Module"));
								SubSchemes.put("Scheme",rsIntAcc.getString("Scheme"));
								SubSchemes.put("AccountNo",rsIntAcc.getString("AccountNo"));
								SubSchemes.put("AccountISN", new Long(rsIntAcc.getLong("AccountISN")));
								a_hshForInterest.put("Particulars","By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo);
								tranGeneAccSttus.postAccountCredit(a_hash,SubSchemes,a_hshForInterest,strUserCode);
							}
							else
							{
								a_hshForInterest.put("Particulars","By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo);
								tranGeneAccSttus.postAccountCredit(a_hash,a_hash,a_hshForInterest,strUserCode);
							}
						}
					}
				}
			}
			if(a_strCheckUnchIt.equalsIgnoreCase("true"))
			{
				// Same posting rules as the interest loop above, with the GL taken directly from
				// each uncharged interest row and fixed "UnchIntOn" particulars.
				for(int intpointerInt=0;intpointerInt<UnchargedIntDetailsValues.size();intpointerInt++)
				{
					a_strFlagForTransPosting="TRUE";
					Hashtable a_hshVector=(Hashtable)UnchargedIntDetailsValues.get(intpointerInt);
					String strProductCode=(String)a_hshVector.get("ProductCode");
					long a_lngGlIsn=((Long)a_hshVector.get("GLISN")).longValue();
					String a_strGLModule=(String)a_hshVector.get("Module");
					String a_strGLScheme=(String)a_hshVector.get("Scheme");
					String a_strGLAccountNo=(String)a_hshVector.get("AccountNo");
					String a_strGLBookingStatus=(String)a_hshVector.get("DRCRFLAG");
					double a_dblInterestAmount=((Double)a_hshVector.get("InterestAmount")).doubleValue();
					if(a_dblInterestAmount>0)
					{
						if(OIRFlagEntersToTransfer.equalsIgnoreCase("A"))
						{
							if(a_strMode.equalsIgnoreCase("transfer") && a_lngBatchNo==0)
							{
								a_lngBatchNo=createTransferHeader(a_hash,strUserCode);
							}
							else if(a_strMode.equalsIgnoreCase("cash") && a_lngcshBatchNo==0)
							{
								a_lngcshBatchNo=createCashHeader(a_hash,strUserCode,TokenNo);
							}
						}
						else
						{
							if(a_lngBatchNo==0)
							{
								a_lngBatchNo=createTransferHeader(a_hash,strUserCode);
							}
						}
						Hashtable a_hshForUnchargedInterest = new Hashtable();
						a_hshForUnchargedInterest.put("TransBatchNo",new Long(a_lngBatchNo));
						a_hshForUnchargedInterest.put("InterestAmount",new Double(a_dblInterestAmount));
						a_hshForUnchargedInterest.put("ExRate",new Double(a_dblExRate));
						a_hshForUnchargedInterest.put("dhExep",a_dhParam);
						try
						{
							getGL(a_hash,a_lngGlIsn);
						}
						catch(Exception e)
						{
							throw new Exception("No general Ledger Details found for Uncharge Interest AT "+strBankPost+" and "+strBranchPost);
						}
						Hashtable Accounts=new Hashtable();
						Accounts.put("Bank",strBankPost);
						Accounts.put("Branch",strBranchPost);
						Accounts.put("Module",a_strGLModule);
						Accounts.put("Scheme",a_strGLScheme);
						Accounts.put("AccountNo",a_strGLAccountNo);
						Accounts.put("AccountISN",new Long(a_lngGlIsn));
						if(a_strGLBookingStatus.equals("D"))
						{
							if(OIRFlagEntersToTransfer.equalsIgnoreCase("A"))
							{
								if(a_strMode.equalsIgnoreCase("transfer"))
								{
									a_hshForUnchargedInterest.put("Particulars","By Trf:UnchIntOn");
									tranGeneAccSttus.postGLCredit(a_hash,Accounts,a_hshForUnchargedInterest,strUserCode);
								}
								else
								{
									Hashtable hashcashTrans=new Hashtable();
									hashcashTrans.put("TransBatchNo",new Long(a_lngBatchNo));
									hashcashTrans.put("BatchNo",new Long(a_lngcshBatchNo));
									hashcashTrans.put("PayableAmount",new Double(a_dblInterestAmount));
									hashcashTrans.put("InstrumentCode","C");
									hashcashTrans.put("TokenNo",new Long(TokenNo));
									hashcashTrans.put("ExRate",new Double(a_dblExRate));
									hashcashTrans.put("dhExep",a_dhParam);
									hashcashTrans.put("ParticularsForLoanSettle","By Cash:Int-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo);
									tranGeneAccSttus.postCashTransaction(a_hash,Accounts,hashcashTrans,strUserCode);
								}
							}
							else
							{
								a_hshForUnchargedInterest.put("Particulars","By Trf:UnchIntOn");
								tranGeneAccSttus.postGLCredit(a_hash,Accounts,a_hshForUnchargedInterest,strUserCode);
								a_rsSchemeValues.first();
								if(a_rsSchemeValues.getString("SprtIntrstScheme").equalsIgnoreCase("y"))
								{
									rsIntAcc.first();
									Hashtable SubSchemes = new Hashtable();
									SubSchemes.put("Bank",strBankPost);
									SubSchemes.put("Branch",strBranchPost);
									SubSchemes.put("Module",rsIntAcc.getString("Module"));
									SubSchemes.put("Scheme",rsIntAcc.getString("Scheme"));
									SubSchemes.put("AccountNo",rsIntAcc.getString("AccountNo"));
									SubSchemes.put("AccountISN",new Long(rsIntAcc.getLong("AccountISN")));
									a_hshForUnchargedInterest.put("Particulars","To Trf:UnchIntOn");
									tranGeneAccSttus.postAccountDebit(a_hash,SubSchemes,a_hshForUnchargedInterest,strUserCode);
								}
								else
								{
									a_hshForUnchargedInterest.put("Particulars","ToTrf:UnchIntOn");
									tranGeneAccSttus.postAccountDebit(a_hash,a_hash,a_hshForUnchargedInterest,strUserCode);
								}
							}
						}
						if(a_strGLBookingStatus.equals("C"))
						{
							a_hshForUnchargedInterest.put("Particulars","To Trf:UnchIntOn");
							tranGeneAccSttus.postGLDebit(a_hash,Accounts,a_hshForUnchargedInterest,strUserCode);
							a_rsSchemeValues.first();
							if(a_rsSchemeValues.getString("SprtIntrstScheme").equalsIgnoreCase("y"))
							{
								rsIntAcc.first();
								Hashtable SubSchemes = new Hashtable();
								SubSchemes.put("Bank",strBankPost);
								SubSchemes.put("Branch",strBranchPost);
								SubSchemes.put("Module",rsIntAcc.getString("Module"));
								SubSchemes.put("Scheme",rsIntAcc.getString("Scheme"));
								SubSchemes.put("AccountNo",rsIntAcc.getString("AccountNo"));
								SubSchemes.put("AccountISN",new Long(rsIntAcc.getLong("AccountISN")));
								a_hshForUnchargedInterest.put("Particulars","By Trf:UnchIntOn");
								tranGeneAccSttus.postAccountCredit(a_hash,SubSchemes,a_hshForUnchargedInterest,strUserCode);
							}
							else
							{
								a_hshForUnchargedInterest.put("Particulars","By Trf:UnchIntOn");
								tranGeneAccSttus.postAccountCredit(a_hash,a_hash,a_hshForUnchargedInterest,strUserCode);
							}
						}
					}
				}
			}
			a_rsSchemeValues.first();
			// When interest runs through a separate account, whatever is left on it after this
			// closing is moved to the closing account. Example: ledger balance 1500 and total
			// debit 1200 leave 300. A result of -300 also posts 300, because the amount is taken
			// as absolute and the legs are always a credit to the interest account and a debit to
			// the closing account. rsIntAcc must already sit on its row, since getDouble reads the
			// current cursor.
			if(a_rsSchemeValues.getString("SprtIntrstScheme").equalsIgnoreCase("y"))
			{
				// balance left on the separate interest account after this closing
				double dblAmountPayableForIntAcct = rsIntAcc.getDouble("localledgerbalance")-a_dblTotalDebitAmount;
				if(dblAmountPayableForIntAcct!=0)
				{
					if(a_lngBatchNo==0)
					{
						a_lngBatchNo=createTransferHeader(a_hash,strUserCode);
					}
					Hashtable a_hshForAccountStatus = new Hashtable();
					a_hshForAccountStatus.put("TransBatchNo",new Long(a_lngBatchNo));
					a_hshForAccountStatus.put("InterestAmount",new Double(Math.abs(dblAmountPayableForIntAcct)));
					a_hshForAccountStatus.put("Particulars","By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo);
					a_hshForAccountStatus.put("ExRate",new Double(a_dblExRate));
					a_hshForAccountStatus.put("dhExep",a_dhParam);
					rsIntAcc.first();
					Hashtable SubSchemes = new Hashtable();
					SubSchemes.put("Bank",strBankPost);
					SubSchemes.put("Branch",strBranchPost);
					SubSchemes.put("Module",rsIntAcc.getString("Module"));
					SubSchemes.put("Scheme",rsIntAcc.getString("Scheme"));
					SubSchemes.put("AccountNo",rsIntAcc.getString("AccountNo"));
					SubSchemes.put("AccountISN",new Long(rsIntAcc.getLong("AccountISN")));
					tranGeneAccSttus.postAccountCredit(a_hash,SubSchemes,a_hshForAccountStatus,strUserCode);
					a_hshForAccountStatus.put("Particulars","To Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo);
					tranGeneAccSttus.postAccountDebit(a_hash,a_hash,a_hshForAccountStatus,strUserCode);
				}
			}

			// OIR is settled by handle method. "04" moves the OIR balance, "06" moves the current
			// interest amount the other way, and every other method moves the balance, with "07"
			// first splitting off a penal part that is posted on its own.
			if(strOIRIntApply.equals("Y"))
			{
				double dblOIRBalance=((Double)a_hashVector.get("dblOIRIntBal")).doubleValue();
				String strInterestHandleMethod=(String)a_hshOIRParams.get("InterestHandleMethod");
				int NPAClassCode=((Integer)a_hshOIRParams.get("NPAClassCode")).intValue();
				double dblCurrentIntAmount=((Double)a_hshOIRParams.get("CurrentIntAmtForOIR")).doubleValue();
				if(strInterestHandleMethod.equalsIgnoreCase("04"))
				{
					// Classes above 1 add the NPA adjustment debit and the GL head credit to the
					// two legs posted for lower classes.
					if(NPAClassCode>1)
					{
						if(dblOIRBalance>0)
						{
							if(a_lngBatchNo==0)
							{
								a_lngBatchNo= createTransferHeader(a_hash,strUserCode);
							}
							Hashtable a_hshForOIR = new Hashtable();
							a_hshForOIR.put("TransBatchNo",new Long(a_lngBatchNo));
							a_hshForOIR.put("InterestAmount",new Double(dblOIRBalance));
							a_hshForOIR.put("ExRate",new Double(a_dblExRate));
							a_hshForOIR.put("dhExep",a_dhParam);
							Hashtable Accounts=new Hashtable();
							Accounts.put("Bank",strBankPost);
							Accounts.put("Branch",strBranchPost);
							Accounts.put("Module",a_hshOIRParams.get("OIRMODULE"));
							Accounts.put("Scheme",a_hshOIRParams.get("OIRSCHEME"));
							Accounts.put("AccountNo",a_hshOIRParams.get("OIRACCOUNTNO"));
							Accounts.put("AccountISN",a_hshOIRParams.get("OIRACCOUNTISN"));
							String a_strParticular="By Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo+"/"+a_lngAcctISN;
							// Particulars are capped at 45 characters. Example: "By Party's A/c
							// No-" is 18 characters, so module "SB", scheme "101", account
							// "000123456789" and ISN "9876543210" make 48, and the last three ISN
							// digits are cut.
							if(a_strParticular.length()>=45)
							{
								a_strParticular=a_strParticular.substring(0,45);
							}
							a_hshForOIR.put("Particulars",a_strParticular);
							tranGeneAccSttus.postGLCredit(a_hash,Accounts,a_hshForOIR,strUserCode);
							Hashtable GLAcctA=new Hashtable();
							GLAcctA.put("Bank",strBankPost);
							GLAcctA.put("Branch",strBranchPost);
							GLAcctA.put("Module",a_hshOIRParams.get("NPAADJMODULE"));
							GLAcctA.put("Scheme",a_hshOIRParams.get("NPAADJSCHEME"));
							GLAcctA.put("AccountNo",a_hshOIRParams.get("NPAADJACCNO"));
							GLAcctA.put("AccountISN",a_hshOIRParams.get("NPAADJGLISN"));
							String a_strParticularTo="To Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo+"/"+a_lngAcctISN;
							if(a_strParticularTo.length()>=45)
							{
								a_strParticularTo=a_strParticularTo.substring(0,45);
							}
							a_hshForOIR.put("Particulars",a_strParticularTo);
							tranGeneAccSttus.postGLDebit(a_hash,GLAcctA,a_hshForOIR,strUserCode);
							// a_hshForOIR is reused for every leg, so keys set for one leg carry
							// into the next. TL is absent for the first two legs, "OIR" for the
							// account debit and "C" for the GL head credit.
							a_hshForOIR.put("Particulars","To Interest");
							a_hshForOIR.put("TL","OIR");
							tranGeneAccSttus.postAccountDebit(a_hash,a_hash,a_hshForOIR,strUserCode);
							Hashtable Account=new Hashtable();
							Account.put("Bank",a_hshOIRParams.get("GLHeadBank"));
							Account.put("Branch",a_hshOIRParams.get("GLHeadBranch"));
							Account.put("Module",a_hshOIRParams.get("GLHeadModule"));
							Account.put("Scheme",a_hshOIRParams.get("GLHeadScheme"));
							Account.put("AccountNo",a_hshOIRParams.get("GLHeadAcctNo"));
							Account.put("AccountISN",a_hshOIRParams.get("GLHeadAcctISN"));
							// Puts the "By" text back, since the account debit overwrote it.
							a_hshForOIR.put("Particulars",a_strParticular);
							a_hshForOIR.put("TL","C");
							tranGeneAccSttus.postGLCredit(a_hash, Account, a_hshForOIR, strUserCode);
						}
					}
					else if(dblOIRBalance>0)
					{
						if(a_lngBatchNo==0)
						{
							a_lngBatchNo= createTransferHeader(a_hash,strUserCode);
						}
						Hashtable a_hshForOIR = new Hashtable();
						a_hshForOIR.put("TransBatchNo",new Long(a_lngBatchNo));
						a_hshForOIR.put("InterestAmount",new Double(dblOIRBalance));
						a_hshForOIR.put("ExRate",new Double(a_dblExRate));
						a_hshForOIR.put("dhExep",a_dhParam);
						Hashtable Accounts=new Hashtable();
						Accounts.put("Bank",strBankPost);
						Accounts.put("Branch",strBranchPost);
						Accounts.put("Module",a_hshOIRParams.get("OIRMODULE"));
						Accounts.put("Scheme",a_hshOIRParams.get("OIRSCHEME"));
						Accounts.put("AccountNo",a_hshOIRParams.get("OIRACCOUNTNO"));
						Accounts.put("AccountISN",a_hshOIRParams.get("OIRACCOUNTISN"));
						String a_strParticular="By Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo+"/"+a_lngAcctISN;
						if(a_strParticular.length()>=45)
						{
							a_strParticular=a_strParticular.substring(0,45);
						}
						a_hshForOIR.put("Particulars",a_strParticular);
						tranGeneAccSttus.postGLCredit(a_hash,Accounts,a_hshForOIR,strUserCode);
						a_hshForOIR.put("Particulars","To Interest");
						a_hshForOIR.put("TL","OIR");
						tranGeneAccSttus.postAccountDebit(a_hash,a_hash,a_hshForOIR,strUserCode);
					}
				}
				else if(strInterestHandleMethod.equalsIgnoreCase("06"))
				{
					// Uses CurrentIntAmtForOIR rather than the OIR balance, and debits the OIR GL
					// while crediting the NPA adjustment GL.
					if(dblCurrentIntAmount>0)
					{
						if(a_lngBatchNo==0)
						{
							a_lngBatchNo= createTransferHeader(a_hash,strUserCode);
						}
						Hashtable a_hshForOIR = new Hashtable();
						a_hshForOIR.put("TransBatchNo",new Long(a_lngBatchNo));
						a_hshForOIR.put("InterestAmount",new Double(dblCurrentIntAmount));
						a_hshForOIR.put("ExRate",new Double(a_dblExRate));
						a_hshForOIR.put("dhExep",a_dhParam);
						Hashtable Accounts=new Hashtable();
						Accounts.put("Bank",strBankPost);
						Accounts.put("Branch",strBranchPost);
						Accounts.put("Module",a_hshOIRParams.get("OIRMODULE"));
						Accounts.put("Scheme",a_hshOIRParams.get("OIRSCHEME"));
						Accounts.put("AccountNo",a_hshOIRParams.get("OIRACCOUNTNO"));
						Accounts.put("AccountISN",a_hshOIRParams.get("OIRACCOUNTISN"));
						String a_strParticular="To Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo+"/"+a_lngAcctISN;
						if(a_strParticular.length()>=45)
						{
							a_strParticular=a_strParticular.substring(0,45);
						}
						a_hshForOIR.put("Particulars",a_strParticular);
						tranGeneAccSttus.postGLDebit(a_hash,Accounts,a_hshForOIR,strUserCode);
						Hashtable GLAcctA=new Hashtable();
						GLAcctA.put("Bank",strBankPost);
						GLAcctA.put("Branch",strBranchPost);
						GLAcctA.put("Module",a_hshOIRParams.get("NPAADJMODULE"));
						GLAcctA.put("Scheme",a_hshOIRParams.get("NPAADJSCHEME"));
						GLAcctA.put("AccountNo",a_hshOIRParams.get("NPAADJACCNO"));
						GLAcctA.put("AccountISN",a_hshOIRParams.get("NPAADJGLISN"));
						a_strParticular="By Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo+"/"+a_lngAcctISN;
						if(a_strParticular.length()>=45)
						{
							a_strParticular=a_strParticular.substring(0,45);
						}
						a_hshForOIR.put("Particulars",a_strParticular);
						tranGeneAccSttus.postGLCredit(a_hash,GLAcctA,a_hshForOIR,strUserCode);
					}
				}
				else
				{
					double OIRForPenalCharges=0;
					if(strInterestHandleMethod.equalsIgnoreCase("07"))
					{
						// The split replaces dblOIRBalance with its normal part, so the block
						// below posts only that, and the penal part goes to the penal OIR
						// accounts.
						Hashtable htRes = calculateInterestSplit(a_hash,dblOIRBalance);
						OIRForPenalCharges = ((Double)htRes.get("PenalInterestAmount")).doubleValue();
						dblOIRBalance = ((Double)htRes.get("NormalInterestAmount")).doubleValue();
					}
					if(dblOIRBalance>0)
					{
						if(a_lngBatchNo==0)
						{
							a_lngBatchNo= createTransferHeader(a_hash,strUserCode);
						}
						Hashtable a_hshForOIR = new Hashtable();
						a_hshForOIR.put("TransBatchNo",new Long(a_lngBatchNo));
						a_hshForOIR.put("InterestAmount",new Double(dblOIRBalance));
						a_hshForOIR.put("ExRate",new Double(a_dblExRate));
						a_hshForOIR.put("dhExep",a_dhParam);
						Hashtable Accounts=new Hashtable();
						Accounts.put("Bank",strBankPost);
						Accounts.put("Branch",strBranchPost);
						Accounts.put("Module",a_hshOIRParams.get("OIRMODULE"));
						Accounts.put("Scheme",a_hshOIRParams.get("OIRSCHEME"));
						Accounts.put("AccountNo",a_hshOIRParams.get("OIRACCOUNTNO"));
						Accounts.put("AccountISN",a_hshOIRParams.get("OIRACCOUNTISN"));
						String a_strParticular="By Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo+"/"+a_lngAcctISN;
						if(a_strParticular.length()>=45)
						{
							a_strParticular=a_strParticular.substring(0,45);
						}
						a_hshForOIR.put("Particulars",a_strParticular);
						tranGeneAccSttus.postGLCredit(a_hash,Accounts,a_hshForOIR,strUserCode);
						Hashtable GLAcctA=new Hashtable();
						GLAcctA.put("Bank",strBankPost);
						GLAcctA.put("Branch",strBranchPost);
						GLAcctA.put("Module",a_hshOIRParams.get("NPAADJMODULE"));
						GLAcctA.put("Scheme",a_hshOIRParams.get("NPAADJSCHEME"));
						GLAcctA.put("AccountNo",a_hshOIRParams.get("NPAADJACCNO"));
						GLAcctA.put("AccountISN",a_hshOIRParams.get("NPAADJGLISN"));
						String a_strParticularTo="To Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo+"/"+a_lngAcctISN;
						if(a_strParticularTo.length()>=45)
						{
							a_strParticularTo=a_strParticularTo.substring(0,45);
						}
						a_hshForOIR.put("Particulars",a_strParticularTo);
						tranGeneAccSttus.postGLDebit(a_hash,GLAcctA,a_hshForOIR,strUserCode);
						a_hshForOIR.put("Particulars","To Interest");
						a_hshForOIR.put("TL","OIR");
						tranGeneAccSttus.postAccountDebit(a_hash,a_hash,a_hshForOIR,strUserCode);
						Hashtable Account=new Hashtable();
						Account.put("Bank",a_hshOIRParams.get("GLHeadBank"));
						Account.put("Branch",a_hshOIRParams.get("GLHeadBranch"));
						Account.put("Module",a_hshOIRParams.get("GLHeadModule"));
						Account.put("Scheme",a_hshOIRParams.get("GLHeadScheme"));
						Account.put("AccountNo",a_hshOIRParams.get("GLHeadAcctNo"));
						Account.put("AccountISN",a_hshOIRParams.get("GLHeadAcctISN"));
						a_hshForOIR.put("Particulars",a_strParticular);
						a_hshForOIR.put("TL","C");
						tranGeneAccSttus.postGLCredit(a_hash, Account, a_hshForOIR, strUserCode);
					}
					if(OIRForPenalCharges>0)
					{
						if(a_lngBatchNo==0)
						{
							a_lngBatchNo= createTransferHeader(a_hash,strUserCode);
						}
						Hashtable a_hshForOIR = new Hashtable();
						a_hshForOIR.put("TransBatchNo",new Long(a_lngBatchNo));
						a_hshForOIR.put("InterestAmount",new Double(OIRForPenalCharges));
						a_hshForOIR.put("ExRate",new Double(a_dblExRate));
						a_hshForOIR.put("dhExep",a_dhParam);
						String a_strParticular="TO PENAL INT DEBIT:OIR";
						a_hshForOIR.put("Particulars",a_strParticular);
						a_hshForOIR.put("TL","OIR");
						tranGeneAccSttus.postAccountDebit(a_hash,a_hash,a_hshForOIR,strUserCode);
						Hashtable Account=new Hashtable();
						Account.put("Bank",strBankPost);
						Account.put("Branch",strBranchPost);
						Account.put("Module",a_hshOIRParams.get("OIRMODULEFORPENAL"));
						Account.put("Scheme",a_hshOIRParams.get("OIRSCHEMEFORPENAL"));
						Account.put("AccountNo",a_hshOIRParams.get("OIRACCOUNTNOFORPENAL"));
						Account.put("AccountISN",a_hshOIRParams.get("OIRACCOUNTISNFORPENAL"));
						a_strParticular="BY PENAL INT CREDIT "+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo;
						if(a_strParticular.length()>=45)
						{
							a_strParticular=a_strParticular.substring(0,45);
						}
						a_hshForOIR.put("Particulars",a_strParticular);
						a_hshForOIR.put("TL","C");
						tranGeneAccSttus.postGLCredit(a_hash, Account, a_hshForOIR, strUserCode);
					}
				}
			}
			// Each charge history entry posts entered minus transacted. Example: entered 500 and
			// transacted 350 post 150. The difference is posted without a sign or zero check.
			if(a_dblFinalChargeBalance>0)
			{
				ArrayList chrgBalHist=(ArrayList)a_hashVector.get("ChargeBalanceList");
				for(int hisPointer=0;hisPointer<chrgBalHist.size();hisPointer++)
				{
					Hashtable hshDetails=(Hashtable)chrgBalHist.get(hisPointer);
					double a_dblEnterAmt=((Double)hshDetails.get("EnteredAmount")).doubleValue();
					double a_dblActualAmt=((Double)hshDetails.get("TransactedAmount")).doubleValue();
					double a_dblRecieveId=((Double)hshDetails.get("RecievableSequence")).doubleValue();
					String a_strChargeCode=(String)hshDetails.get("ChargeCode");
					double a_dblBalanceToPost=a_dblEnterAmt-a_dblActualAmt;
					// The header is opened before the receivable flag is checked, so an entry that
					// matches neither branch still leaves a transfer batch open.
					if(a_lngBatchNo==0)
					{
						a_lngBatchNo=createTransferHeader(a_hash,strUserCode);
					}
					Hashtable a_hshForToChAcct = new Hashtable();
					a_hshForToChAcct.put("TransBatchNo",new Long(a_lngBatchNo));
					a_hshForToChAcct.put("InterestAmount",new Double(a_dblBalanceToPost));
					a_hshForToChAcct.put("ExRate",new Double(a_dblExRate));
					a_hshForToChAcct.put("dhExep",a_dhParam);
					Hashtable Accounts=new Hashtable();
					String a_strAppForRecv=((String)hshDetails.get("APPLFORRECV"));
					String a_strCHStatus=((String)hshDetails.get("STATUS"));
					// "Y" moves the amount from the payable GL to the receivable GL, and unless
					// RecievableSequence is 998 the account is also debited and the charge GL
					// credited. "N" posts only the account debit and GL credit, and only for
					// STATUS "I". A null flag posts nothing.
					if(a_strAppForRecv!=null && a_strAppForRecv.equalsIgnoreCase("Y"))
					{
						Accounts.put("Bank",strBankPost);
						Accounts.put("Branch",strBranchPost);
						Accounts.put("Module",hshDetails.get("RCBLGLModule"));
						Accounts.put("Scheme",hshDetails.get("RCBLGLScheme"));
						Accounts.put("AccountNo",hshDetails.get("RCBLGLAccountNo"));
						Accounts.put("AccountISN",hshDetails.get("RCBLGLAccountISN"));
						String a_strParticularForAcct="BY CHARGES CREDIT:FROM A/C - "+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo;
						a_hshForToChAcct.put("Particulars",a_strParticularForAcct);
						tranGeneAccSttus.postGLCredit(a_hash,Accounts,a_hshForToChAcct,strUserCode);

						Hashtable Accounts1=new Hashtable();
						Accounts1.put("Bank",strBankPost);
						Accounts1.put("Branch",strBranchPost);
						Accounts1.put("Module",hshDetails.get("PYBLGLModule"));
						Accounts1.put("Scheme",hshDetails.get("PYBLGLScheme"));
						Accounts1.put("AccountNo",hshDetails.get("PYBLGLAccountNo"));
						Accounts1.put("AccountISN",hshDetails.get("PYBLGLAccountISN"));
						a_strParticularForAcct="TO CHARGES DEBIT:FROM A/C - "+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo;
						a_hshForToChAcct.put("Particulars",a_strParticularForAcct);
						tranGeneAccSttus.postGLDebit(a_hash,Accounts1,a_hshForToChAcct,strUserCode);

						if(a_dblRecieveId!=998)
						{
							String a_strParticularForGl="TO CHARGES DEBIT:FOR CHARGE CODE-"+a_strChargeCode;
							a_hshForToChAcct.put("Particulars",a_strParticularForGl);
							a_hshForToChAcct.put("TL","OCR");
							tranGeneAccSttus.postAccountDebit(a_hash,a_hash,a_hshForToChAcct,strUserCode);
							// TL is removed so the GL credit that follows does not carry the
							// account-level tag.
							a_hshForToChAcct.remove("TL");
							Hashtable Accounts11=new Hashtable();
							Accounts11.put("Bank",strBankPost);
							Accounts11.put("Branch",strBranchPost);
							Accounts11.put("Module",hshDetails.get("GLModule"));
							Accounts11.put("Scheme",hshDetails.get("GLScheme"));
							Accounts11.put("AccountNo",hshDetails.get("GLAccountNo"));
							Accounts11.put("AccountISN",hshDetails.get("GLAccountISN"));
							a_strParticularForAcct="BY CHARGES CREDIT:FROM A/C - "+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo;
							a_hshForToChAcct.put("Particulars",a_strParticularForAcct);
							tranGeneAccSttus.postGLCredit(a_hash,Accounts11,a_hshForToChAcct,strUserCode);
						}
					}
					else if(a_strAppForRecv!=null && a_strAppForRecv.equalsIgnoreCase("N"))
					{
						if(a_strCHStatus!=null && a_strCHStatus.equalsIgnoreCase("I"))
						{
							String a_strParticularForGl="TO CHARGE CODE-"+a_strChargeCode+"A/C-"+hshDetails.get("GLModule")+"/"+hshDetails.get("GLScheme")+"/"+hshDetails.get("GLAccountNo");
							a_hshForToChAcct.put("Particulars",a_strParticularForGl);
							a_hshForToChAcct.put("TL","C");
							tranGeneAccSttus.postAccountDebit(a_hash,a_hash,a_hshForToChAcct,strUserCode);
							a_hshForToChAcct.remove("TL");
							Hashtable Accounts11=new Hashtable();
							Accounts11.put("Bank",strBankPost);
							Accounts11.put("Branch",strBranchPost);
							Accounts11.put("Module",hshDetails.get("GLModule"));
							Accounts11.put("Scheme",hshDetails.get("GLScheme"));
							Accounts11.put("AccountNo",hshDetails.get("GLAccountNo"));
							Accounts11.put("AccountISN",hshDetails.get("GLAccountISN"));
							String a_strParticularForAcct="BY CHARGES CREDIT:FROM A/C - "+strAccountModule+"/"+strAccountScheme+"/"+a_strAcctNo;
							a_hshForToChAcct.put("Particulars",a_strParticularForAcct);
							tranGeneAccSttus.postGLCredit(a_hash,Accounts11,a_hshForToChAcct,strUserCode);
						}
					}
				}
			}
			String TransferModule = "";
			String TransferScheme = "";
			String TransferAccountNo = "";
			// With no row, the transfer details stay empty and the particulars read "-//".
			RowSet rsClosureTemp = transferCtlr.getClosingTemp(strBankPost,strBranchPost,a_lngAcctISN);
			if(rsClosureTemp!= null)
			{
				rsClosureTemp.beforeFirst();
				if(rsClosureTemp.next())
				{
					TransferModule = rsClosureTemp.getString("TransferModule");
					TransferScheme = rsClosureTemp.getString("TransferScheme");
					TransferAccountNo = rsClosureTemp.getString("TRANSFERACCOUNTNO").trim();
				}
			}
			String a_strClosureTrfAcctDet =  "-"+TransferModule+"/"+TransferScheme+"/"+TransferAccountNo;
			if(a_strMode.equalsIgnoreCase("transfer"))
			{
				if(a_lngBatchNo==0)
				{
					a_lngBatchNo=createTransferHeader(a_hash,strUserCode);
				}
				System.out.println("%%%%%%%%%%%%%%%======dblPayableAmount========>"+a_dblPayAmt);
				Hashtable a_hshForIntrestAcct = new Hashtable();
				a_hshForIntrestAcct.put("TransBatchNo",new Long(a_lngBatchNo));
				a_hshForIntrestAcct.put("ExRate",new Double(a_dblExRate));
				a_hshForIntrestAcct.put("dhExep",a_dhParam);
				// The amount comes from the as-and-when payable under "A", but the direction comes
				// from a_dblPayAmt. A positive value debits the account, a negative one credits
				// it, and zero posts no payout leg.
				double dblpayAmount=a_dblPayAmt;
				if(OIRFlagEntersToTransfer.equalsIgnoreCase("A"))
				{
					dblpayAmount=a_dblPayableAmountOIR;
				}
				a_hshForIntrestAcct.put("InterestAmount",new Double(Math.abs(dblpayAmount)));
				if(a_dblPayAmt>0)
				{
					a_hshForIntrestAcct.put("Particulars","To Cl:"+a_strClosureTrfAcctDet);
					tranGeneAccSttus.postAccountDebit(a_hash,a_hash,a_hshForIntrestAcct,strUserCode);
				}
				else if(a_dblPayAmt < 0)
				{
					a_hshForIntrestAcct.put("Particulars","By Cl:"+a_strClosureTrfAcctDet);
					tranGeneAccSttus.postAccountCredit(a_hash,a_hash,a_hshForIntrestAcct,strUserCode);
				}
				a_hshForIntrestAcct.put("InterestAmount",new Double(Math.abs(a_dblPayAmt)));
				// generateClosing reads the exception details from a_hash, so they are stored
				// there first.
				a_hash.put("dhExep",a_dhParam);
				// generateClosing method is used to generate transfer entries for the closing transactions
				generateClosing(a_lngBatchNo, a_hash, strUserCode);
			}
			else
			{
				double dblpayAmount=a_dblPayAmt;
				if(OIRFlagEntersToTransfer.equalsIgnoreCase("A"))
				{
					dblpayAmount=a_dblPayableAmountOIR;
				}
				// Tokens are taken only when money is paid out.
				if(dblpayAmount>0)
				{
					Hashtable a_hash2=new Hashtable();
					a_hash2.put("Bank",strBankPost);
					a_hash2.put("Branch",strBranchPost);
					a_hash2.put("Module","ALL");
					a_hash2.put("Scheme",strAccountScheme);
					a_hash2.put("AccountNo",strAccountNo);
					a_hash2.put("AccountISN",new Long(a_lngAcctISN));
					a_hash2.put("UserCode",strUserCode);
					getTokens(TokenNo,a_hash2,true);
				}
				// Set before the cash header is created, so a header opened here sees the payable
				// amount. A header opened earlier by the interest loops does not.
				a_hash.put("PayableAmtForIndicator",new Double(dblpayAmount));
				if(a_lngcshBatchNo==0)
				{
					a_lngcshBatchNo=createCashHeader(a_hash,strUserCode,TokenNo);
				}
				Hashtable hashcashTrans = new Hashtable();
				// TransBatchNo is zero here when no transfer entries were made.
				hashcashTrans.put("TransBatchNo",new Long(a_lngBatchNo));
				hashcashTrans.put("BatchNo",new Long(a_lngcshBatchNo));
				hashcashTrans.put("PayableAmount",new Double(dblpayAmount));
				hashcashTrans.put("InstrumentCode","C");
				hashcashTrans.put("TokenNo",new Long(TokenNo));
				hashcashTrans.put("ExRate",new Double(a_dblExRate));
				hashcashTrans.put("dhExep",a_dhParam);
				tranGeneAccSttus.postCashTransaction(a_hash,a_hash,hashcashTrans,strUserCode);
				if(OIRFlagEntersToTransfer.equalsIgnoreCase("A"))
				{
					String a_strAccntEvnt="";
					// A zero payable counts as a credit event.
					if(dblpayAmount>0)
					{
						a_strAccntEvnt="CSDR";
					}
					else
					{
						a_strAccntEvnt="CSCR";
					}
					insertAccountEvent(strBankPost,strBranchPost,a_lngcshBatchNo,a_strAccntEvnt);
				}
			}
			String PolAcctCustomerApp = (String)a_hashVector.get("strCustId");
			String a_strReason = (String)a_hashVector.get("strReason");
			long a_lngCustISN=((Long)a_hashVector.get("CustomerISN")).longValue();
			double dblPenaltyCharge=((Double)a_hashVector.get("dblTotalCharges")).doubleValue();
			// Example: total credit 800 and total debit 200 record 600 as interest.
			double dblNetInterestToPost=a_dblTotalCreditAmount-a_dblTotalDebitAmount;
			Hashtable custDetails = new Hashtable();
			custDetails.put("CustomerID",PolAcctCustomerApp);
			custDetails.put("CustomerISN",new Long(a_lngCustISN));
			Hashtable reasonDetails = new Hashtable();
			reasonDetails.put("UserID",strUserCode);
			reasonDetails.put("Reason",a_strReason);
			Hashtable addVector = new Hashtable();
			addVector.put("InterestAmount",new Double(dblNetInterestToPost));
			addVector.put("PenalInterest",new Double(dblPenaltyCharge));

			if(OIRFlagEntersToTransfer.equalsIgnoreCase("A"))
			{
				addVector.put("PayableAmount",new Double(a_dblPayableAmountOIR));
			}
			else
			{
				addVector.put("PayableAmount",new Double(a_dblPayAmt));
			}
			addVector.put("CashBatchNo",new Long(a_lngcshBatchNo));

			// Payment mode is cash whenever any cash batch was opened, including one opened only
			// for interest.
			if(a_lngcshBatchNo==0)
			{
				addVector.put("PaymentMode","T");
			}
			else
			{
				addVector.put("PaymentMode","C");
			}
			// In cash mode the transfer batch is reported only if one of the three record loops
			// ran, since only they set the flag.
			if(a_strFlagForTransPosting.equalsIgnoreCase("TRUE") || a_strMode.equalsIgnoreCase("transfer"))
			{
				addVector.put("TransBatchNo",new Long(a_lngBatchNo));
			}
			else
			{
				addVector.put("TransBatchNo",new Long(0));
			}
			actualAdditionIntRec(a_hash,custDetails,reasonDetails,addVector);
			String strCloseAuthReqd=(String)a_hashVector.get("strCloseAuthReqd");
			Date a_dtDate=(Date)a_hashVector.get("dtCurrentDate");
			// Without a required authorisation the closing is authorised here. The rows of each
			// opened batch are locked, authClose runs with "A", and the account close details are
			// updated.
			if(!(strCloseAuthReqd.equalsIgnoreCase("Y")))
			{
				String a_strAcctStatus=(String)a_hashVector.get("strAccountStatus");
				String strLockHandleID="erer";
				DHash a_dhForRowsTobeLocked=new DHash();
				// Only batches that exist are added to the lock request.
				if(a_lngBatchNo != 0)
				{
					a_dhForRowsTobeLocked.putLong("TrBtchNo",a_lngBatchNo);
				}
				if(a_lngcshBatchNo != 0)
				{
					a_dhForRowsTobeLocked.putLong("CshBtchNo",a_lngcshBatchNo);
				}
				a_dhForRowsTobeLocked.putString("strBank",strBankPost);
				a_dhForRowsTobeLocked.putString("strBranch",strBranchPost);
				a_dhForRowsTobeLocked.putDate("dtCurrentDate",a_dtDate);
				a_dhForRowsTobeLocked.putString("strLockHandleID",strLockHandleID);
				ArrayList aslLockParameters = mainejb.getToBeLockedRows(a_dhForRowsTobeLocked);
				DHash dhHeaderLocked=null;
				DHash dhDetailLocked=null;
				// getToBeLockedRows returns the header rows at index 0 and the detail rows at
				// index 1.
				dhHeaderLocked = (DHash)aslLockParameters.get(0);
				dhDetailLocked = (DHash)aslLockParameters.get(1);
				Vector vtParamNamesLock = new Vector();
				Vector vtParamTypesLock = new Vector();
				vtParamNamesLock.addElement(strLockHandleID);
				vtParamNamesLock.addElement("lockrows");
				vtParamTypesLock.addElement("String");
				vtParamTypesLock.addElement("String");
				ArrayList aslAuthParameters = new ArrayList();
				aslAuthParameters.add(dhHeaderLocked);
				aslAuthParameters.add(dhDetailLocked);
				aslAuthParameters.add(vtParamNamesLock);
				aslAuthParameters.add(vtParamTypesLock);
				DHash dhAuthParameters= new DHash();
				dhAuthParameters.putString("strBank",strBankPost);
				dhAuthParameters.putString("strBranch",strBranchPost);
				dhAuthParameters.putDate("dtCurrentDate",a_dtDate);
				dhAuthParameters.putString("strAuthCan","A");
				dhAuthParameters.putString("strUserID",strUserCode);
				dhAuthParameters.putLong("lngAcctISN",a_lngAcctISN);
				dhAuthParameters.putString("strPrevious",a_strAcctStatus);
				// A "-1" code aborts the whole closing through the catch below.
				if(((String)authClose(dhAuthParameters,aslAuthParameters).get("Code")).equals("-1"))
				{
					throw new Exception("Authorisation / Rejection Process failed");
				}
				updateACCloseDetails(strBankPost,strUserCode,a_lngAcctISN);
				DHash dhAddAdvInstlParams = new DHash();
				dhAddAdvInstlParams.putString("strBank",strBankPost);
				dhAddAdvInstlParams.putDate("dtCurrDate",a_dtDate);
				dhAddAdvInstlParams.putLong("lngAccountISN",a_lngAcctISN);
				updateACCloseDetails(dhAddAdvInstlParams);
			}
			returnHash.put("lngCash",new Long(a_lngcshBatchNo));
			returnHash.put("lngTrans",new Long(a_lngBatchNo));
			// Index 8 is optional; null or empty skips the GL record. The record is tied to the
			// transfer batch when one exists, otherwise to the cash batch.
			DHash hshGLDetails=(DHash)arlParam.get(8);
			if(hshGLDetails!=null && hshGLDetails.size()>0)
			{
				DHash dhParam = new DHash();
				dhParam.putString("Bank",strBankPost);
				dhParam.putString("Branch",strBranchPost);
				dhParam.putString("TxnType","T");
				if(a_lngBatchNo>0)
				{
					dhParam.putLong("BatchNo",a_lngBatchNo);
				}
				else
				{
					dhParam.putLong("BatchNo",a_lngcshBatchNo);
				}
				dhParam.putString("Status","E");
				dhParam.putString("action","I");
				hshGLDetails.putString("Bank",strBankPost);
				hshGLDetails.putString("Branch",strBranchPost);
				// The serial number is taken against the transfer batch even when the record is
				// tied to the cash batch.
				dhParam.putLong("IwTxnNo",getSerialNo(hshGLDetails,a_lngBatchNo));
				ArrayList arrTransData=new ArrayList();
				arrTransData.add(hshGLDetails);
				mainejb.insertGLRec(arrTransData, dhParam);
			}
			// With a separate interest scheme, the interest account's status is cleared after the
			// closing. The update targets the row rsIntAcc is on.
			a_rsSchemeValues.first();
			if(a_rsSchemeValues.getString("SprtIntrstScheme").equalsIgnoreCase("y"))
			{
				DataCtlr dtCtlr = null;
				DataCtlrHome dtCtlrHome = null;
				dtCtlrHome = (DataCtlrHome)oEJBHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
				dtCtlr = dtCtlrHome.create();
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
				String strFormattedDate = dateFormat.format(a_dtDate);
				String strIntAccBank = rsIntAcc.getString("bank");
				String strIntAccBranch = rsIntAcc.getString("branch");
				long intAccISN = rsIntAcc.getLong("AccountISN");
				// Bank and branch go through quoteLiteral; the ISN is a long and goes in as
				// digits.
				String strExecStmt = "update AccountMaster Set AccountStatus='' " +
						"where Bank='" + quoteLiteral(strIntAccBank) + "' and Branch='" +
						quoteLiteral(strIntAccBranch) + "' and AccountISN=" + intAccISN;
				dtCtlr.updateRecord(strExecStmt);
			}

		} // end of try block
		catch(Exception exp)
		{
			// Every failure, including the GL lookup and authorisation messages, leaves as an
			// EJBException carrying only the message. Under EJB rules this system exception marks
			// a container-managed transaction for rollback.
			String s= exp.getMessage();
			throw new EJBException(s);
		} // end of catch block
		return returnHash;
		//returning hashtable which contains cash batch no and transfer batch no
	}

	// Doubles each single quote so the value stays inside one SQL string literal. Example: A'B
	// becomes A''B. Null is returned as null, which string concatenation writes as the text null.
	private static String quoteLiteral(String value)
	{
		if(value == null)
		{
			return null;
		}
		return value.replace("'", "''");
	}
}
