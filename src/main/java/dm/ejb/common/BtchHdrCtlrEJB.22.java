package dm.ejb.common;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.RemoteTxnLink;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;

import unnamed.ReportStyle;

/**
 * The BtchHdrCtlrEJB contains logic that use the Batch Header table.
 *
 */
public class BtchHdrCtlrEJB implements SessionBean {
    public String bankCode;
    public String branch;
    public String branchCode;
    public String module;
    public String accountNo;
    public long batchNo;
    public int serialNo;
    public Date batchCreateDate;
    /**
     * Used as InstrumentCurr when saveBatchHeader inserts a header with a positive currency flag.
     */
    public String currencyCode2;
    public String branchCode2;
    /**
     * Lazily filled caches for the persistent classes, shared by every instance of the bean.
     */
    public static Class transferDetailClass;
    public static Class transferHeaderClass;

    /*
     * Inserts a new TransferHeader record (status "I") or adds the batch
     * totals to the existing one, using the values of the transfer detail list.
     */
    private boolean saveBatchHeader(java.util.List pTransDetail,
								    String pStatus) throws Exception {

		String authorizerId = "";
		EJBHomeCache ejbHome = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = (DataCtlrHome)ejbHome.getHome("DataCtlr");
		DataCtlr dataCtlr = dataCtlrHome.create();
		String insertHeaderQuery = "";

		try {
			String bank = (String)pTransDetail.get(0);
			String branch = (String)pTransDetail.get(1);
			((Long)pTransDetail.get(6)).longValue();
			String batchCreateDate = (String)pTransDetail.get(8);
			((Double)pTransDetail.get(10)).doubleValue();
			((Double)pTransDetail.get(12)).doubleValue();
			long instrumentCurrFlag = ((Long)pTransDetail.get(13)).longValue();
			String instrType = (String)pTransDetail.get(14);
            String partMask = (String)pTransDetail.get(15);
			String status = (String)pTransDetail.get(17);
			((Long)pTransDetail.get(38)).longValue();
			String txnType = (String)pTransDetail.get(20);
			String operatorId = (String)pTransDetail.get(19);
			long batchNo = ((Long)pTransDetail.get(39)).longValue();
            String branchName = (String)pTransDetail.get(22);
			String otherBranch = (String)pTransDetail.get(30);
			// A null element throws here. An id of only blanks counts as empty after trim.
			String remoteTransactionId = ((String)pTransDetail.get(31)).trim();

			String remoteBranch;

			// without a remote transaction the batch stays in the own branch
			if (remoteTransactionId.equals(""))
			    remoteBranch = branch;
			else
			    remoteBranch = otherBranch;

            double totalDebitAmount = 0;
            double totalCreditAmount = 0;
            // Both totals are taken from indexes 41 and 42 and go straight into the insert or are
            // added by the update. Each list element must have the exact type cast here, or the
            // call fails.
            double multiTxnTotalDebitAmount = ((Double)pTransDetail.get(41)).doubleValue();
			double multiTxnTotalCreditAmount = ((Double)pTransDetail.get(42)).doubleValue();
			// 12-hour clock with an AM/PM marker, for example 03:07:09 PM, so batchDateTime
			// becomes the list's date text followed by that time.
			SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");
			String batchCreateTime = dateFormat.format(new java.util.Date());
			String batchDateTime = batchCreateDate + " " + batchCreateTime;
            DateUtil.getTimestamp(this.batchCreateDate);
            String updateQuery = "";

		    // Only "I" (any case) inserts. Any other status adds this call's totals to an existing
		    // header matched by batch number, bank, branch and create date; if no header matches,
		    // nothing is added.
		    if (pStatus.equalsIgnoreCase("I")) {
				// A positive flag adds the InstrumentCurr column, filled from the currencyCode2
				// field rather than from the list.
				if (instrumentCurrFlag > 0L) {
				    System.out.println("-----55------------------------------");
					insertHeaderQuery = "insert into TransferHeader (BANK, BRANCH, BATCHNO, " +
					"TotalDebitAmount, TotalCreditAmount, " +
					"BatchCreateDate, BatchCreateTime, Status, InstrumentType, " +
					"InstrumentCurr,  OPERATORID, TxnType, REMOTEBRANCH, REMOTETXNID) " +
					" values ('" + escapeLiteral(bank) + "','" + escapeLiteral(branch) + "', " + batchNo + "," + 
				    multiTxnTotalDebitAmount + "," + multiTxnTotalCreditAmount + ",'" + escapeLiteral(batchCreateDate) +
					"','" + escapeLiteral(batchDateTime) + "','" +	escapeLiteral(status) + "','" + escapeLiteral(instrType) + "','" + escapeLiteral(currencyCode2) +
					"','" + escapeLiteral(operatorId) + "','" + escapeLiteral(txnType) + "', '" + escapeLiteral(remoteBranch) + "', '" +
					escapeLiteral(remoteTransactionId) + "' )";
				} else {
				    System.out.println("-----56------------------------------");
					insertHeaderQuery = "insert into TransferHeader (BANK, BRANCH, BATCHNO, " +
					"TotalDebitAmount, TotalCreditAmount, " +
					"BatchCreateDate, BatchCreateTime, Status, InstrumentType, OPERATORID, " +
					"TxnType, REMOTEBRANCH, REMOTETXNID) " +
					" values ('" + escapeLiteral(bank) + "','" + escapeLiteral(branch) + "', " + batchNo + ","
				    + multiTxnTotalDebitAmount + "," + multiTxnTotalCreditAmount + ",'" + escapeLiteral(batchCreateDate) +
					"','" + escapeLiteral(batchDateTime) + "','" +	escapeLiteral(status) + "','" + escapeLiteral(instrType) + "','" + escapeLiteral(operatorId) +
					"','" + escapeLiteral(txnType) + "', '" + escapeLiteral(remoteBranch) + "', '" + escapeLiteral(remoteTransactionId) + "' )";
				}
				dataCtlr.addNewRecord(insertHeaderQuery);
			} else {
				String updateHeaderQuery = "update TransferHeader set " +
				"TotalCreditAmount= nvl(TotalCreditAmount, 0)+" + multiTxnTotalCreditAmount +
				", TotalDebitAmount= nvl(TotalDebitAmount, 0)+" + multiTxnTotalDebitAmount +
				"  Where BATCHNO=" + batchNo + " AND Bank='" + escapeLiteral(bank) + "' AND Branch='" +
				escapeLiteral(branch) + "' AND BatchCreateDate='" + escapeLiteral(batchCreateDate) + "'";

				dataCtlr.updateRecord(updateHeaderQuery);
			}
		} catch (Exception exception) {
			// Callers get a plain Exception carrying only the original message, not its type or
			// cause.
			throw new Exception(exception.getMessage());
		} finally {
			ejbHome = null;
			dataCtlrHome = null;
			dataCtlr = null;
		}

		// Always true; every failure surfaces as an exception instead.
		return true;
    }

	/*
	 * Creates the credit and debit contra entries in TransferDetail, inserts or
	 * updates the batch header and updates the shadow balances in one batch.
	 */
	public boolean createContraEntriesN(ReportStyle tData) throws Exception {
		// These codes are written into the caller's object, so the caller sees TRCR and TRDR after
		// the call. They fill TxnIndicator of the two detail rows.
		tData.headerRecordCode="TRCR";
		tData.detailRecordCode="TRDR";
		double exchangeRate = 1.0;
		ArrayList queryList = new ArrayList();

		EJBHomeCache ejbHome = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = (DataCtlrHome)ejbHome.getHome("DataCtlr");
		DataCtlr dataCtlr = dataCtlrHome.create();

		StringBuffer query;
		query = new StringBuffer();
		query.append("insert into TransferDetail");
		query.append("(");
		query.append("BatchNo");
		query.append(",");
		query.append("SerialNo");
		query.append(",");
		query.append("BatchCreateDate");
		query.append(",");
		query.append("TxnIndicator");
		query.append(",");
		query.append("TxnType");
		query.append(",");
		query.append("Bank");
		query.append(",");
		query.append("Branch");
		query.append(",");
		query.append("Module");
		query.append(",");
		query.append("Scheme");
		query.append(",");
		query.append("AccountNo");
		query.append(",");
		query.append("AccountISN");
		query.append(",");
		query.append("CurrencyCode");
		query.append(",");
		query.append("TxnAmount");
		query.append(",");
		query.append("ExchangeRate");
		query.append(",");
		query.append("LCYequivalent");
		query.append(",");	
		query.append("InstrumentType");
		query.append(",");
		query.append("Particulars");
		query.append(",");
		query.append("TxnStatus");
		query.append(",");
		query.append("ValueDatingDate");
		query.append(",");
		query.append("ExceptionalTxn");
		query.append(",");	
		query.append("OperatorId");
		query.append(",");	
		query.append("EnteredTime");
		query.append(")");
		
		query.append(" Values");
		query.append("( ");	
		query.append(tData.sequenceNo);
		query.append(" , ");		
		// The credit row takes serial pageNo+1 and the debit row lineCount+2. With itemCount 0 the
		// header stores the same two numbers as its last serials.
		query.append(tData.pageNo+1);
		query.append(" , ");
		// The month name comes from the JVM default locale, and the same string is compared
		// against BatchCreateDate in the header update.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String batchDate=null;
		batchDate = dateFormat.format(tData.reportDate);
		query.append("'");
		query.append(batchDate);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(tData.headerRecordCode);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.accountCode));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.currencyCode));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.branchCode));
		query.append("'");
		query.append(",");
		query.append("'"); 
		query.append(escapeLiteral(tData.referenceNo));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.narrative));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.counterparty));
		query.append("'");
		query.append(",");
		// Column order matters: this unquoted value lands in AccountISN, the same key the
		// ShadowBalCredit update matches on, so the credit row and that update refer to one
		// account.
		query.append(tData.valueDate);
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.fileName));
		query.append("'");
		query.append(",");
		query.append(tData.amount);
		query.append(",");
		query.append(exchangeRate);
		query.append(",");
		query.append(tData.balanceAmount);
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.fieldSeparator));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.remarks));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.entryTypeCredit));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(batchDate);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.entryTypeNormal));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.customerName));
		query.append("'");
		query.append(",");
		java.util.Date now = new java.util.Date();
		// One timestamp string is reused for EnteredTime of both detail rows and for
		// BatchCreateTime of a new header, so the rows of one call share a single entered time.
		dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
		String curDateStr = dateFormat.format(now);
		query.append("to_Date( ");
		query.append("'");
		query.append(curDateStr);
		query.append("'");
		query.append(", ");
		query.append("'dd-mm-yyyy hh:mi am') ");
		query.append(")");
		queryList.add(query.toString());
		query = new StringBuffer();
		query.append("insert into TransferDetail");
		query.append("(");
		query.append("BatchNo");
		query.append(",");
		query.append("SerialNo");
		query.append(",");
		query.append("BatchCreateDate");
		query.append(",");
		query.append("TxnIndicator");
		query.append(",");
		query.append("TxnType");
		query.append(",");
		query.append("Bank");
		query.append(",");
		query.append("Branch");
		query.append(",");
		query.append("Module");
		query.append(",");
		query.append("Scheme");
		query.append(",");
		query.append("AccountNo");
		query.append(",");
		query.append("AccountISN");
		query.append(",");
		query.append("CurrencyCode");
		query.append(",");
		query.append("TxnAmount");
		query.append(",");
		query.append("ExchangeRate");
		query.append(",");
		query.append("LCYequivalent");
		query.append(",");	
		query.append("InstrumentType");
		query.append(",");
		query.append("Particulars");
		query.append(",");
		query.append("TxnStatus");
		query.append(",");
		query.append("ValueDatingDate");
		query.append(",");
		query.append("ExceptionalTxn");
		query.append(",");	
		query.append("OperatorId");
		query.append(",");	
		query.append("EnteredTime");
		query.append(")");
		
		query.append(" Values");
		query.append("( ");	
		query.append(tData.sequenceNo);
		query.append(" , ");		
		query.append(tData.lineCount+2);
		query.append(" , ");
		query.append("'");
		query.append(batchDate);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(tData.detailRecordCode);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.accountCode));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.currencyCode));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.branchCode));
		query.append("'");
		query.append(",");
		query.append("'"); 
		query.append(escapeLiteral(tData.payeeName));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.payerName));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.bankName));
		query.append("'");
		query.append(",");
		// This value lands in AccountISN of the debit row, the same key the ShadowBalDebit update
		// matches on.
		query.append(tData.batchNo);
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.fileName));
		query.append("'");
		query.append(",");
		query.append(tData.amount);
		query.append(",");
		query.append(exchangeRate);
		query.append(",");
		query.append(tData.balanceAmount);
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.fieldSeparator));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.purposeCode));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.entryTypeCredit));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(batchDate);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.entryTypeNormal));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.customerName));
		query.append("'");
		query.append(",");
		query.append("to_Date( ");
		query.append("'");
		query.append(curDateStr);
		query.append("'");
		query.append(", ");
		query.append("'dd-mm-yyyy hh:mi am') ");
		query.append(")");
		queryList.add(query.toString());

			// the first item of a batch creates the header, later ones add to its totals
			if (tData.itemCount == 0) {
			    query = new StringBuffer();
				query.append("insert into TransferHeader");
				query.append("(");
				query.append("Bank");
				query.append(",");
				query.append("Branch"); 
				query.append(",");
				query.append("BatchNo");
				query.append(",");
				query.append("TotalDebitAmount");
				query.append(",");
				query.append("TotalCreditAmount");
				query.append(",");
				query.append("BatchCreateDate ");
				query.append(",");
				query.append("BatchCreateTime ");
				query.append(",");
				query.append("LastSrlNoDebit ");
				query.append(",");
				query.append("LastSrlNoCredit ");
				query.append(",");
				query.append("Status ");
				query.append(",");
				query.append("InstrumentType");
				query.append(",");
				query.append("InstrumentCurr ");
				query.append(",");
				query.append("OperatorId ");
				query.append(",");
				query.append("TxnType "); 				
				query.append(")");
				query.append("Values");
				query.append("( ");	
				query.append("'");
				query.append(escapeLiteral(tData.currencyCode));
				query.append("'");
				query.append(",");
				query.append("'");
				query.append(escapeLiteral(tData.branchCode));
				query.append("'");
				query.append(",");
				query.append(tData.sequenceNo);
				query.append(" , ");	
				query.append(tData.amount);
				query.append(",");		
				query.append(tData.amount);
				query.append(",");
				query.append("'");
				query.append(batchDate);
				query.append("'");
				query.append(",");
				query.append("to_Date( ");
				query.append("'");
				query.append(curDateStr);
				query.append("'");
				query.append(", ");
				query.append("'dd-mm-yyyy hh:mi am')");
				query.append(" , ");
				query.append(tData.pageNo+1);
				query.append(" , ");
				query.append(tData.lineCount+2);
				query.append(" , ");
				query.append("'");
				query.append(escapeLiteral(tData.entryTypeCredit));
				query.append("'");
				query.append(",");
				query.append("'");
				query.append(escapeLiteral(tData.fieldSeparator));
				query.append("'");
				query.append(",");
				query.append("'");
				query.append(escapeLiteral(tData.fileName));
				query.append("'");
				query.append(",");
				query.append("'");
				query.append(escapeLiteral(tData.customerName));
				query.append("'");
				query.append(",");
				query.append("'");
				query.append(escapeLiteral(tData.accountCode));
				query.append("'");
				query.append(")");
				queryList.add(query.toString());
			}
			else {
				query = new StringBuffer();
				query.append("Update TransferHeader Set");
				query.append(" TotalDebitAmount = nvl(TotalDebitAmount,0)+");
				query.append(tData.amount);
				query.append(",");
				query.append("TotalCreditAmount = nvl(TotalCreditAmount,0)+");
				query.append(tData.amount);
				query.append(",");
				query.append("LastSrlNoDebit =");
				query.append(tData.lineCount);
				query.append(",");
				query.append("LastSrlNoCredit = ");
				query.append(tData.pageNo);
				query.append("  where  ");
				query.append("bank=");
				query.append("'");
				query.append(escapeLiteral(tData.currencyCode));
				query.append("'");
				query.append(" and  ");
				query.append("branch=");
				query.append("'");
				query.append(escapeLiteral(tData.branchCode));
				query.append("'");		
				query.append(" and  ");
				query.append("BatchCreateDate=");
				query.append("'");
				query.append(batchDate);
				query.append("'");
				queryList.add(query.toString());
			}
		// Teller id "OT" (any case) skips the shadow credit update. A null tellerId throws here
		// before anything is executed.
		if (tData.tellerId.equalsIgnoreCase("OT")) {
		}
		else {
			query = new StringBuffer();
			query.append("update AccountMaster");   
			// The amount is written as a numeric literal, so the shadow balance is set to this
			// amount, not added to it.
			query.append(" set ShadowBalCredit=nvl(");
			query.append(tData.amount);
			query.append(",0) ");	 
			query.append(" where AccountISN=");
			query.append(tData.valueDate);
			query.append("");  
			queryList.add(query.toString());  
		} 
		// Terminal id "OT" (any case) skips the shadow debit update. A null terminalId throws
		// before the batch runs.
		if (tData.terminalId.equalsIgnoreCase("OT")) {
		}
		else {
			query = new StringBuffer();
			query.append("update AccountMaster");   
			query.append(" set ShadowBalDebit=nvl(");
			query.append(tData.amount);
			query.append(",0) ");	 
			query.append(" where AccountISN=");
			query.append(tData.batchNo);
			query.append("");  
			queryList.add(query.toString());  
		} 
		// All statements go in a single call, in this order: credit detail, debit detail, header
		// insert or update, then up to two shadow balance updates. Nothing reaches the database
		// before this line.
		dataCtlr.executeBatch(queryList);
		ejbHome = null;
		dataCtlrHome = null;
		dataCtlr = null;			
		return true;
	}

	/*
	 * Updates the shadow credit balance of the account through the prepared
	 * statement 7010.
	 */
	public int updateAccMasterForTC(DHash hash) throws Exception {
		int i=0;
		EJBHomeCache ejbHome = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = (DataCtlrHome)ejbHome.getHome("DataCtlr");
		DataCtlr dataCtlr = dataCtlrHome.create();
		String query = null;
		int rows = 0, rowsAffected = 0,k=0;
		long accAcctNo=1;
		Vector parameterList = new Vector();
		Vector valueList = new Vector();
		// Both values are read from the hash under these upper-case keys.
		double shadowBalCredit=hash.getDouble("SHADOWBALCREDIT");
		accAcctNo=hash.getLong("ACCOUNTISN");
		parameterList.addElement("double");
		parameterList.addElement("long");
		valueList.addElement(""+shadowBalCredit);
		valueList.addElement(""+accAcctNo);		
		try{
			// Statement 7010 takes a double and a long, in that order, both passed as strings.
			rowsAffected=dataCtlr.updateRecord(7010,parameterList,valueList);
			return rowsAffected;
		}
		catch( Exception updateException ) {
			// Any failure, whatever its cause, becomes an EJBException with this fixed message.
			throw new EJBException("Details For Credit Could Not Be Updated");
		}finally {
			ejbHome = null;
			dataCtlrHome = null;
			dataCtlr = null;
		} 		
	}

	/*
	 * Sets the remote transaction of the batch in its details and header and
	 * links the transfer in REMOTETXNLINK.
	 */
	private void updateAndLinkTransfer(TransferDetail pDetail) throws Exception {

	    dm.bean.common.QueryByExample qbe = new dm.bean.common.QueryByExample();


		// The class is cached lazily in a static field. Concurrent first calls may both load it,
		// and both get the same Class from the same loader.
		TransferDetail example = (TransferDetail)qbe.makeExamplePO((transferDetailClass == null)?(transferDetailClass = loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
		// Bank, branch, batch number and create date are the match keys for the rows updated
		// through qbe.
		example.setBank(pDetail.getBank());
		example.setBranch(pDetail.getBranch());
		example.setBatchNo(pDetail.getBatchNo());
		example.setBatchCreateDate(pDetail.getBatchCreateDate());

		dm.persist.trans.TransferDetail tfrDetail = new TransferDetail();
		tfrDetail.initPrimitivesAsNull();

		// Only the remote transaction id is set on the value object. The rest of it starts from
		// initPrimitivesAsNull.
		tfrDetail.setRemoteTransactionId(pDetail.getRemoteTransactionId());

		IDataMgr dataMgr = getDataMgr();
		try {
			dataMgr.updatePO(tfrDetail, qbe);
		}
		catch(Exception e) {
			throw new Exception("Error while updating TRANSFERDETAIL "+e);
		}

		dm.bean.common.QueryByExample qbe2 = new dm.bean.common.QueryByExample();

		TransferHeader example2 = (TransferHeader)qbe2.makeExamplePO((transferHeaderClass == null)?(transferHeaderClass = loadClass("dm.persist.trans.TransferHeader")): transferHeaderClass);
		example2.setBank(pDetail.getBank());
		example2.setBranch(pDetail.getBranch());
		example2.setBatchNo(pDetail.getBatchNo());
		example2.setBatchCreateDate(pDetail.getBatchCreateDate());

		TransferHeader tfrHeader = new TransferHeader();

		tfrHeader.initPrimitivesAsNull();
        if (pDetail.getRemoteBranch() != null) {
			tfrHeader.setRemoteBranch(pDetail.getBranch());
        } else {
			tfrHeader.setRemoteBranch(pDetail.getRemoteBranch());
		}
		tfrHeader.setRemoteTransactionId(pDetail.getRemoteTransactionId());
		try {
			dataMgr.updatePO(tfrHeader, qbe2);
		}
		catch(Exception e) {
			throw new Exception("Error while updating TRANSFERHEADER "+e);
		}
		// The link row is written only after both the detail and header updates succeed, because
		// either failure throws first.
		insertRemoteTxnLink(pDetail) ;

	}


	private void insertRemoteTxnLink(TransferDetail pDetail) throws Exception {

	    dm.persist.common.RemoteTxnLink rLink = new dm.persist.common.RemoteTxnLink() ;

		rLink.setBank(pDetail.getBank()) ;
		rLink.setTransactionDate(pDetail.getBatchCreateDate()) ;
		rLink.setTransferBranch(pDetail.getBranch()) ;
		// Source and transfer batch numbers both come from the same detail batch.
		rLink.setSourceBatchNo(pDetail.getBatchNo()) ;
		rLink.setTransferBatchNo(pDetail.getBatchNo());
		rLink.setRemoteTransactionId(pDetail.getRemoteTransactionId());
		rLink.setTransactionNature("TR");
		rLink.setParticulars("BY IBR TRANSFER");
		rLink.setStatus("E");
		rLink.setUserId(pDetail.getOperatorId());
		// Branch and destination branch both take the detail's remote branch, and the source
		// branch takes its own branch.
		rLink.setBranch(pDetail.getRemoteBranch());
		rLink.setSourcebranch(pDetail.getBranch());
		rLink.setDestinationBranch(pDetail.getRemoteBranch());
		rLink.setSerialNo(pDetail.getSerialNo());

		try {
			getDataMgr().insertPO(rLink);
		}
		catch(Exception e) {
			throw new Exception("Error while inserting REMOTETXNLINK "+e);
		}

	}

	private IDataMgr getDataMgr() {
		try {
			EJBHomeCache ejbHome = new EJBHomeCache();
			// A fresh home lookup and create happens on every call. RemoteException and
			// CreateException map to different error codes.
			IDataMgrHome dataMgrHome = (IDataMgrHome)ejbHome.getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			IDataMgr dataMgr = dataMgrHome.create();
			return dataMgr;
		}
		catch(RemoteException e) {
			throw new DMEjbException(new ExCode("remote.call.failed"), e);
		}
		catch(CreateException e) {
			throw new DMEjbException(new ExCode("no.data.ctrl"), e);
		}
	}

    /*
     * Dynamically loads a class. Used to load class objects needed for
     * specifying query conditions
     */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException becomes an Error, so callers need no throws
			// clause but can still fail at runtime.
			throw new NoClassDefFoundError(e.getMessage());
		}
    }

	/*
	 * Returns the text of a value for use inside a quoted SQL string literal.
	 */
	private static String escapeLiteral(Object value) {
		// Doubles each single quote, so it's becomes it''s. A null value becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}

private IMainMgr getMainMgr()
    {
		IMainMgr mainMgr = null;
		try {
				EJBHomeCache ejbHome = new EJBHomeCache();
				IMainMgrHome mainMgrHome = (IMainMgrHome)ejbHome.getHome("dm.bean.common.IMainMgrHome", "IMainMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
				mainMgr = mainMgrHome.create();
		}
		catch(Exception e) {
			// Every failure, including a create failure, is reported with the remote.call.failed
			// code.
			throw new DMEjbException(new ExCode("remote.call.failed",new Object[] { "mainCtlr", "fetch bank params" }), e);
		}
		return mainMgr;
	}

	/*
	 * Sets the remote branch in the transfer details of the batch.
	 */
	private void updateDetailRemoteBranch(TransferDetail pDetail) throws Exception {
	    dm.bean.common.QueryByExample qbe = new dm.bean.common.QueryByExample();

		TransferDetail example = (TransferDetail)qbe.makeExamplePO((transferDetailClass == null)?(transferDetailClass = loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
		example.setBank(pDetail.getBank());
		example.setBranch(pDetail.getBranch());
		example.setBatchNo(pDetail.getBatchNo());
		example.setBatchCreateDate(pDetail.getBatchCreateDate());

		dm.persist.trans.TransferDetail tfrDetail = new TransferDetail();
		tfrDetail.initPrimitivesAsNull();

		// Only the remote branch is set on the value object. The rows are matched by the four keys
		// set on example.
		tfrDetail.setRemoteBranch(pDetail.getRemoteBranch());

		IDataMgr dataMgr = getDataMgr();
		try {
			dataMgr.updatePO(tfrDetail, qbe);
		}
		catch(Exception e) {
			throw new Exception("Error while updating TRANSFERDETAIL "+e);
		}
	}

	/*
	 * Sets the remote transaction of the batch in its details and header.
	 */
        private void updateTransferRecords(TransferDetail pDetail) throws Exception{
	    dm.bean.common.QueryByExample qbe = new dm.bean.common.QueryByExample();

		TransferDetail example = (TransferDetail)qbe.makeExamplePO((transferDetailClass == null)?(transferDetailClass = loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
		example.setBank(pDetail.getBank());
		example.setBranch(pDetail.getBranch());
		example.setBatchNo(pDetail.getBatchNo());
		example.setBatchCreateDate(pDetail.getBatchCreateDate());

		dm.persist.trans.TransferDetail tfrDetail = new TransferDetail();
		tfrDetail.initPrimitivesAsNull();

		// Same detail and header update as updateAndLinkTransfer, but no REMOTETXNLINK row is
		// inserted.
		tfrDetail.setRemoteTransactionId(pDetail.getRemoteTransactionId());

		IDataMgr dataMgr = getDataMgr();
		try {
			dataMgr.updatePO(tfrDetail, qbe);
		}
		catch(Exception e) {
			throw new Exception("Error while updating TRANSFERDETAIL "+e);
		}

		dm.bean.common.QueryByExample qbe2 = new dm.bean.common.QueryByExample();

		TransferHeader example2 = (TransferHeader)qbe2.makeExamplePO((transferHeaderClass == null)?(transferHeaderClass=loadClass("dm.persist.trans.TransferHeader")): transferHeaderClass);
		example2.setBank(pDetail.getBank());
		example2.setBranch(pDetail.getBranch());
		example2.setBatchNo(pDetail.getBatchNo());
		example2.setBatchCreateDate(pDetail.getBatchCreateDate());

		TransferHeader tfrHeader = new TransferHeader();
		tfrHeader.initPrimitivesAsNull();
        if (pDetail.getRemoteBranch() != null) {
			tfrHeader.setRemoteBranch(pDetail.getBranch());
        } else {
			tfrHeader.setRemoteBranch(pDetail.getRemoteBranch());
		}
		tfrHeader.setRemoteTransactionId(pDetail.getRemoteTransactionId());
		try {
			dataMgr.updatePO(tfrHeader, qbe2);
		}
		catch(Exception e) {
			throw new Exception("Error while updating TRANSFERHEADER "+e);
		}
	}
}
