package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.ejb.utils.LockHandleCtlrHome;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * Session bean logic for cash token issue transactions. It writes batch header and line, GL,
 * account and cheque records, plus the inter-branch entries.
 */
public class CashCtlrEJB extends DMBean  
{
	private final String debitIndicator = "D";
	public static Class homeClass;
	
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
}
