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

/**
 * Session bean that writes batch headers, CashTxnBatchHdr for cash batches and TransferHeader for
 * transfer batches. Each call overwrites the public fields below, so they only hold the values
 * from the most recent call.
 */
public class BtchHdrCtlrEJB implements SessionBean {
    public String bankCode;
    public String branchCode;
    public String currencyCode;
    public int serialNo;
    public Date batchCreateDate;
    public String currencyCode2;
    public double lcyEquivalent;
    public String instrumentType;
    public String tranStatus;
    public String txnType;

    /**
     * With blnIsNewTrfrBatch true this works on CashTxnBatchHdr, otherwise on TransferHeader. With
     * strAction "I" (any case) it inserts a header; any other action adds the amount to the header
     * found by strPrntBank, strPrntBranch, batch number and date. It returns intCRSrNo, intDRSrNo
     * and intSrNo, plus tlDisbursement only when that value is "true".
     */
    public Hashtable addCshTransBtchHdrNew(Hashtable hshValues, String strAction, boolean blnIsNewTrfrBatch)
    throws Exception {
		System.out.println("====inside addCshTransBtchHdrNew================");
		new EJBHomeCache();
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		String strInsert               = "" ;
		String strUpdate               = "" ;
		batchCreateDate                = ((Date)hshValues.get("dtCurrentday")) ;
		// The dd-MMM-yyyy string is used only for validateTxnDate. The SQL uses batchCreateDate
		// directly.
		SimpleDateFormat marketDateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate                 = marketDateFormatter.format(batchCreateDate);
		bankCode                       = ((String)hshValues.get("strAccBank")) ;
		branchCode                     = ((String)hshValues.get("strAccBranch")) ;
		txnType                        = ((String)hshValues.get("strTxnType")) ;
		String strTxnIndicator         = ((String)hshValues.get("strTxnIndicator")) ;
		// These reads happen outside the try block. A missing dtCurrentday or dblTxnAmt therefore
		// throws a NullPointerException that is not wrapped in EJBException.
		double dblTxnAmount            = ((Double)hshValues.get("dblTxnAmt")).doubleValue();
		String tlDisbursement = (String)hshValues.get("tlDisbursement");
		if(hshValues.containsKey("tlDisbursement"))
		{
			tlDisbursement  = (String)hshValues.get("tlDisbursement");
		}

		int intInsertQryId = 0;
		int intUpdateQryId = 0;
		Vector vecFields = null;
		Vector vecValues = null;
		Vector vecUpdFields = null;
		Vector vecUpdValues = null;
		int intCRSrNo = 0;
		int intDRSrNo = 0;
		// One timestamp, derived from batchCreateDate, fills both ENTEREDTIME and BatchCreateTime.
		Timestamp tsCurrentDt = DateUtil.getTimestamp(batchCreateDate);

		// The SQL text built below is only logged; the statements run by query id with the bound values.
		try
		{
		    if(blnIsNewTrfrBatch == true)
		    {
				// Both batch numbers and dblLCYEqv must be present as Long/Double objects, or the
				// unboxing fails.
				long lngBatchNo = ((Long)hshValues.get("lngBatchNo")).longValue() ;
				long lngTrfrBatchNo = ((Long)hshValues.get("lngTrfrBatchNo")).longValue() ;
			    lcyEquivalent = ((Double)(hshValues.get("dblLCYEqv"))).doubleValue() ;

				if (strAction.equalsIgnoreCase("I"))
				{
					tranStatus                       = ((String)hshValues.get("strTranStatus")) ;
					String operatorId                = ((String)hshValues.get("strUserID")) ;
					String authoriserId              = ((String)hshValues.get("strOffrID")) ;
					long lngTokenNo                  = ((Long)hshValues.get("lngTokenNo")).longValue() ;
					String tLReversal                = "N";
					new SimpleDateFormat("hh:mm:ss a").format(new java.util.Date());
					validateTxnDate(strDate);
					// A transfer batch number of 0 means there is no linked transfer batch.
					if (lngTrfrBatchNo == 0)
					{
						System.out.println("-----13------------------------------");
						strInsert  = new StringBuffer("insert into CashTxnBatchHdr").append("(BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, ").append
						("TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS, TOKENNO, TxnType, OPERATORID, AUTHORISERID, "). append("XfrBatchNo, Reversal)  values (").append("'").append(bankCode)
						.append("',").append("'").append(branchCode).append("',").append(lngBatchNo).append(",'").append(batchCreateDate).append("',").append("'").append(tsCurrentDt)
						.append("',").append(dblTxnAmount).append(",").append(lcyEquivalent).append(",").append("'").append(strTxnIndicator).append("',").append("'")
						.append(tranStatus).append("',").append(lngTokenNo).append(",").append("'").append(txnType).append( "',").append("'").append(operatorId).append( "',").append("'")
						.append(authoriserId).append( "',").append("null").append( ",").append("'").append(tLReversal).append("')").toString();
						// Query 10126 binds 14 values and writes XfrBatchNo as null. Query 10091
						// below binds 15 values. The type list and the value list must keep the
						// same length and order.
						intInsertQryId = 10126;
						vecFields=new Vector();
						vecValues=new Vector();
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("long");
						vecFields.add("Date");
						vecFields.add("Timestamp");
						vecFields.add("Double");
						vecFields.add("Double");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("long");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("String");

						vecValues.add(bankCode);
						vecValues.add(branchCode);
						vecValues.add(new Long(lngBatchNo));
						vecValues.add(batchCreateDate);
						vecValues.add(tsCurrentDt);
						vecValues.add(new Double(dblTxnAmount));
						vecValues.add(new Double(lcyEquivalent));
						vecValues.add(strTxnIndicator);
						vecValues.add(tranStatus);
						vecValues.add(new Long(lngTokenNo));
						vecValues.add(txnType);
						vecValues.add(operatorId);
						vecValues.add(authoriserId);
						vecValues.add(tLReversal);

						System.out.println("==in if =strInsert addCshTransBtchHdrNew================"+strInsert);
					}
					else
					{
						System.out.println("-----14------------------------------");
						strInsert  = new StringBuffer("insert into CashTxnBatchHdr").append("(BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, ").append
						("TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS, TOKENNO, TxnType, OPERATORID, AUTHORISERID, "). append("XfrBatchNo, Reversal)  values (").append("'").append(bankCode)
						.append("',").append("'").append(branchCode).append("',").append(lngBatchNo).append(",'").append(batchCreateDate).append("',").append("'").append(tsCurrentDt)
						.append("'").append(" ,").append(dblTxnAmount).append(",").append(lcyEquivalent).append(",").append("'").append(strTxnIndicator).append("',").append("'")
						.append(tranStatus).append("',").append(lngTokenNo).append(",").append("'").append(txnType).append( "',").append("'").append(operatorId).append( "',").append("'")
						.append(authoriserId).append( "',").append(lngTrfrBatchNo).append(", '").append(tLReversal).append("')").toString();
						intInsertQryId = 10091;
						vecFields=new Vector();
						vecValues=new Vector();
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("long");
						vecFields.add("Date");
						vecFields.add("Timestamp");
						vecFields.add("Double");
						vecFields.add("Double");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("long");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("long");
						vecFields.add("String");

						vecValues.add(bankCode);
						vecValues.add(branchCode);
						vecValues.add(new Long(lngBatchNo));
						vecValues.add(batchCreateDate);
						vecValues.add(tsCurrentDt);
						vecValues.add(new Double(dblTxnAmount));
						vecValues.add(new Double(lcyEquivalent));
						vecValues.add(strTxnIndicator);
						vecValues.add(tranStatus);
						vecValues.add(new Long(lngTokenNo));
						vecValues.add(txnType);
						vecValues.add(operatorId);
						vecValues.add(authoriserId);
						vecValues.add(new Long(lngTrfrBatchNo));
						vecValues.add(tLReversal);
						System.out.println("==in else =strInsert addCshTransBtchHdrNew================"+strInsert);
					}

					// A new header starts its line numbering at 1, with credit serial 0 and debit
					// serial 1.
					serialNo  = 1;
					intCRSrNo = 0;
					intDRSrNo = 1;
				}
				else
				{
					String strPrntBank = (String)hshValues.get("strPrntBank");
					String strPrntBranch = (String)hshValues.get("strPrntBranch");
					// The amounts are added to the existing totals. nvl treats a null total as 0,
					// so the first addition does not produce null.
					strUpdate = new StringBuffer("update CashTxnBatchHdr set TxnAmount=nvl(TxnAmount, 0)+").append(dblTxnAmount)
						.append(", LCYequivalent = nvl(LCYequivalent, 0) +").append(lcyEquivalent)
						.append(" where Bank='").append(strPrntBank.trim()).append("' AND Branch='").append(strPrntBranch.trim())
						.append("' AND BATCHNO=").append(lngBatchNo).append(" AND TxnDate='").append(batchCreateDate).append("'").toString().trim();

					intUpdateQryId = 10097;
					vecUpdFields=new Vector();
					vecUpdValues=new Vector();

					vecUpdFields.add("Double");
					vecUpdFields.add("Double");
					vecUpdFields.add("String");
					vecUpdFields.add("String");
					vecUpdFields.add("long");
					vecUpdFields.add("Date");
					vecUpdValues.add(new Double(dblTxnAmount));
					vecUpdValues.add(new Double(lcyEquivalent));
					vecUpdValues.add(strPrntBank.trim());
					vecUpdValues.add(strPrntBranch.trim());
					vecUpdValues.add(new Long(lngBatchNo));
					vecUpdValues.add(batchCreateDate);

					String strSrNo = new StringBuffer("select max(serialno) from CashTxnBatchLine").append(" where batchno=").append(lngBatchNo)
					.append(" and bank='").append(strPrntBank).append("' and branch='").append(strPrntBranch).append("' and TxnDate='")
					.append(batchCreateDate).append("'").toString();

					Vector vecFld=new Vector();
					Vector vecVal=new Vector();
					vecFld.add("long");
					vecFld.add("String");
					vecFld.add("String");
					vecFld.add("Date");
					vecVal.add(new Long(lngBatchNo));
					vecVal.add(strPrntBank);
					vecVal.add(strPrntBranch);
					vecVal.add(batchCreateDate);
					System.out.println(" DATA 3 strSrNo : "+strSrNo);
					// Query 10098 reads max(serialno) for the parent batch. The RowSet must pass
					// valCheckRowSet before it is read.
					RowSet rs = dataCtlr.getRowSet(10098, vecFld, vecVal);
					try
					{
						// Any validation failure becomes an EJBException carrying only the
						// message.
						validatorCtlr.valCheckRowSet(rs);
						System.out.println("\n checked for the rsSrNo\n");
					}catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}

					// Example: if the highest serial number is 4, the next one is 5. If the batch
					// has no lines, max() yields SQL NULL, getInt returns 0, and the next serial
					// number is 1.
					rs.beforeFirst();
					rs.next();
					serialNo = rs.getInt(1);
					serialNo ++ ;
					// This lookup uses lngTrfrBatchNo on TransferDetail, while the previous one
					// uses lngBatchNo on CashTxnBatchLine.
					String strTemp = new StringBuffer("select max(serialno) from TransferDetail").append(" where batchno=").append(lngTrfrBatchNo)
					.append(" and bank='").append(strPrntBank).append("' and branch='").append(strPrntBranch).append("' and BATCHCREATEDATE='")
					.append(batchCreateDate).append("'").toString();

					System.out.println(" DATA 4 strTemp : " +strTemp);

					vecFld=new Vector();
					vecVal=new Vector();

					vecFld.add("long");
					vecFld.add("String");
					vecFld.add("String");
					vecFld.add("Date");
					vecVal.add(new Long(lngTrfrBatchNo));
					vecVal.add(strPrntBank);
					vecVal.add(strPrntBranch);
					vecVal.add(batchCreateDate);

					rs = dataCtlr.getRowSet(10099, vecFld, vecVal);
					try
					{
						validatorCtlr.valCheckRowSet(rs);
					}catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}

					rs.beforeFirst();
					rs.next();

					int intTemp = rs.getInt(1);
					System.out.println(" DATA 5 update, intTemp    -   "+intTemp);

					// Example: if the transfer detail maximum is 6, the credit serial number is 6
					// and the debit serial number is 5.
					intCRSrNo = intTemp ;
					System.out.println("DATA 6 update, intCRSrNo   -   "+intCRSrNo);

					intDRSrNo = intTemp - 1;
					System.out.println("DATA 7 update, intDRSrNo   -   "+intDRSrNo);
				}
			}
			else
			{
				long lngBatchNo = ((Long)hshValues.get("lngBatchNo")).longValue() ;
				if(hshValues.containsKey("tlDisbursement"))
				{
					tlDisbursement = (String)hshValues.get("tlDisbursement");
				}

				if (strAction.equalsIgnoreCase("I"))
				{
					txnType                          = ((String)hshValues.get("strTxnType")) ;
					tranStatus                       = ((String)hshValues.get("strTranStatus")) ;
					String strOperatorID             = ((String)hshValues.get("strUserID")) ;
					String strAuthOperatorID         = ((String)hshValues.get("strOffrID")) ;
					tlDisbursement                   = ((String)hshValues.get("tlDisbursement")) ;
					instrumentType                   = ((String)hshValues.get("strInstrType")) ;
					currencyCode2                    = ((String)hshValues.get("strCurrCode")) ;
					batchCreateDate                  = ((Date)hshValues.get("dtCurrentday")) ;
					String pygmyClosing              = (String)hshValues.get("pygmyClosing");
					String strRemoteId               = (String)hshValues.get("RemoteId");
					String strRemoteTransBranch      = (String)hshValues.get("RemoteTransBranch");
					String DLBLClosing               = (String)hshValues.get("DLBLClosing");
					// When present, RemoteTransBranchDL takes precedence over RemoteTransBranch.
					if(hshValues.containsKey("RemoteTransBranchDL"))
					{
						strRemoteTransBranch    = (String)hshValues.get("RemoteTransBranchDL") ;
					}
					// strDate is recomputed because dtCurrentday is read again just above.
					strDate = marketDateFormatter.format(batchCreateDate);

					double DRAmount = 0.00;
					double CRAmount = 0.00;
					// Only TRDR fills the debit total and only TRCR fills the credit total. Any
					// other indicator inserts both totals as 0.
					if(strTxnIndicator.equalsIgnoreCase("TRDR"))
					{
						DRAmount = dblTxnAmount ;
					}
					if(strTxnIndicator.equalsIgnoreCase("TRCR"))
					{
						CRAmount = dblTxnAmount ;
					}

					validateTxnDate(strDate);

					System.out.println("-----14------------------------------");
					strInsert  = new StringBuffer("insert into TransferHeader ").append("(BANK, BRANCH, BATCHNO, TotalDebitAmount, TotalCreditAmount, ")
					.append(" BatchCreateDate, BatchCreateTime, Status,InstrumentType, InstrumentCurr, "). append (" OPERATORID, TxnType)  values (").append("'").append(bankCode )
					.append("','").append(branchCode).append("', ").append(lngBatchNo).append(",").append(DRAmount).append(",").append(CRAmount).append(",'")
					.append(batchCreateDate).append("','").append(tsCurrentDt).append("','").append(tranStatus).append("','").append(instrumentType).append("','")
					.append(currencyCode2 ).append( "','").append(strOperatorID).append( "','").append(txnType).append("')").toString();
					vecFields=new Vector();
					vecValues=new Vector();
					intInsertQryId = 10090;
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("long");
					vecFields.add("Double");
					vecFields.add("Double");
					vecFields.add("Date");
					vecFields.add("Timestamp");
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("String");

					vecValues.add(bankCode);
					vecValues.add(branchCode);
					vecValues.add(new Long(lngBatchNo));
					vecValues.add(new Double(DRAmount));
					vecValues.add(new Double(CRAmount));
					vecValues.add(batchCreateDate);
					vecValues.add(tsCurrentDt);
					vecValues.add(tranStatus);
					vecValues.add(instrumentType);
					vecValues.add(currencyCode2 );
					vecValues.add(strOperatorID);
					vecValues.add(txnType);
					// The remote id and remote branch are always bound, as an empty string when
					// absent. This makes 14 values to match the 14 declared types.
					if (strRemoteId != null && !strRemoteId.equalsIgnoreCase(""))
					{
						vecValues.add(strRemoteId);
					}
					else
					{
						vecValues.add("");
					}
					if (strRemoteTransBranch != null && !strRemoteTransBranch.equalsIgnoreCase(""))
					{
						vecValues.add(strRemoteTransBranch);
					}
					else
					{
						vecValues.add("");
					}

					System.out.println("strInsert  -   "+strInsert);
					// A new transfer header uses the same starting serial numbers as a new cash
					// header.
					intCRSrNo = 0;
					intDRSrNo = 1;
					serialNo = 1 ;
				}
				else
				{
					String strPrntBank = (String)hshValues.get("strPrntBank");
					String strPrntBranch = (String)hshValues.get("strPrntBranch");
					instrumentType              = ((String)hshValues.get("strInstrType")) ;
					tlDisbursement              = ((String)hshValues.get("tlDisbursement")) ;
					// A debit also sets the header status to 'T'. A credit leaves the status
					// unchanged.
					if (strTxnIndicator.equalsIgnoreCase("TRDR"))
					{
						double DRAmount = dblTxnAmount ;
						strUpdate = new StringBuffer("update TransferHeader set TotalDebitAmount=nvl(TotalDebitAmount,0)+").append(DRAmount)
						.append(" ,status='T'  Where BATCHNO=").append(lngBatchNo)
						.append(" AND Bank='").append(strPrntBank.trim()).append("' AND Branch='").append(strPrntBranch.trim())
						.append("' AND BatchCreateDate='").append(batchCreateDate).append("'").toString();
						intUpdateQryId = 10100;
						vecUpdFields=new Vector();
						vecUpdValues=new Vector();

						vecUpdFields.add("Double");
						vecUpdFields.add("long");
						vecUpdFields.add("String");
						vecUpdFields.add("String");
						vecUpdFields.add("Date");
						vecUpdValues.add(new Double(DRAmount));
						vecUpdValues.add(new Long(lngBatchNo));
						vecUpdValues.add(strPrntBank.trim());
						vecUpdValues.add(strPrntBranch.trim());
						vecUpdValues.add(batchCreateDate);
					}
					else if (strTxnIndicator.equalsIgnoreCase("TRCR"))
					{
						double CRAmount = dblTxnAmount ;
						strUpdate = new StringBuffer("update TransferHeader set TotalCreditAmount=nvl(TotalCreditAmount,0)+").append(CRAmount)
						.append(" Where BATCHNO=").append(lngBatchNo)
						.append(" AND Bank='").append(strPrntBank.trim()).append("' AND Branch='").append(strPrntBranch.trim())
						.append("' AND BatchCreateDate='").append(batchCreateDate).append("'").toString();
						intUpdateQryId = 10101;
						vecUpdFields=new Vector();
						vecUpdValues=new Vector();
						vecUpdFields.add("Double");
						vecUpdFields.add("long");
						vecUpdFields.add("String");
						vecUpdFields.add("String");
						vecUpdFields.add("Date");
						vecUpdValues.add(new Double(CRAmount ));
						vecUpdValues.add(new Long(lngBatchNo));
						vecUpdValues.add(strPrntBank.trim());
						vecUpdValues.add(strPrntBranch.trim());
						vecUpdValues.add(batchCreateDate);
					}
					strUpdate.trim();
					String strSrNo = new StringBuffer("select max(serialno)  from TransferDetail where batchno=").append(lngBatchNo).append(" and bank='").append(strPrntBank)
					.append("' and branch='").append(strPrntBranch).append("' AND BatchCreateDate='").append(batchCreateDate).append("'").toString();

					System.out.println(" DATA 10 strSrNo    : "+strSrNo);
					Vector vecFld=new Vector();
					Vector vecVal=new Vector();
					vecFld.add("long");
					vecFld.add("String");
					vecFld.add("String");
					vecFld.add("Date");
					vecVal.add(new Long(lngBatchNo));
					vecVal.add(strPrntBank);
					vecVal.add(strPrntBranch);
					vecVal.add(batchCreateDate);
					RowSet rs = dataCtlr.getRowSet(10099, vecFld, vecVal);
					try
					{
						validatorCtlr.valCheckRowSet(rs);
					}catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}
					rs.beforeFirst();
					rs.next();
					// Example: if the maximum is 6, serialNo is 7, the debit serial number is 7
					// and the credit serial number is 8.
					serialNo = rs.getInt(1) +1;

					intCRSrNo = serialNo +1;
					intDRSrNo = serialNo;
				}
			}

			// Exactly one statement runs, chosen by the same strAction test as above, with the
			// query id and parallel type/value vectors prepared in the matching branch.
			if (strAction.equalsIgnoreCase("I"))
			{
				dataCtlr.addNewRecord(intInsertQryId, vecFields, vecValues);
			}
			else
			{
				dataCtlr.updateRecord(intUpdateQryId, vecUpdFields, vecUpdValues);
			}

			Hashtable hshResults = new Hashtable();

			hshResults.put("intCRSrNo" , new Integer(intCRSrNo)) ;
			hshResults.put("intDRSrNo",  new Integer(intDRSrNo));
			hshResults.put("intSrNo"   , new Integer(serialNo)) ;
			// tlDisbursement is returned only for the exact value "true", ignoring case.
			if(tlDisbursement != null && tlDisbursement.equalsIgnoreCase("true"))
			{
				hshResults.put("tlDisbursement"   , tlDisbursement) ;
			}

			System.out.println("\n exiting from addCshTransBtchHdrNew\n"+hshResults);
			return hshResults;
		}catch(SQLException e){
			throw new SQLException(e.getMessage());
		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}
	}

}
