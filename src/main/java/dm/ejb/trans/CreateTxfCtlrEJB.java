/*
 * Session bean that records transfer batches: it inserts batch header rows into TransferHeader and
 * transfer detail rows into TransferDetail, and adds amounts to the header totals and to account
 * shadow balances in AccountMaster. ejbCreate must run first, because it obtains the remote
 * controllers, including dataCtlr, that every write method uses. Each write method either builds
 * SQL text by concatenation, with string values passed through escapeSql, or hands typed value
 * lists to dataCtlr. Each returns true when at least one row is affected and throws SQLException
 * when none is, and no method calls another, so callers sequence header, detail and balance
 * updates themselves.
 */
package dm.ejb.trans;

import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.loans.LoanCtlr;
import dm.ejb.loans.LoanCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class CreateTxfCtlrEJB implements SessionBean {

	public javax.ejb.SessionContext EJB_Context = null;

	/**
	 * Status code written as TxnStatus into each TransferDetail row by addTxfDetails, and placed
	 * in the value list by the Hashtable form of addTxfHeader.
	 */
	private final String enteredStatus = "E";
	/**
	 * Transaction type codes that updateTxfHeader and updateShadowBal compare against to choose
	 * between the credit and debit columns; any other value is rejected there.
	 */
	private final String creditTypeCode = "TRCR";
	private final String debitTypeCode = "TRDR";
	
	/**
	 * Formats batch, instrument and value dates as day, three-letter month and four-digit year,
	 * the text form carried in the SQL statements and expected by the DD-MON-YYYY part of the
	 * TO_DATE mask.
	 */
	private SimpleDateFormat dateFormat;

	private DataCtlrHome dataCtlrHome;
	private DataCtlr dataCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	private ValidatorCtlr validatorCtlr;
	private MainCtlrHome mainCtlrHome;
	private MainCtlr mainCtlr;
	private SearchCtlrHome searchCtlrHome;
	private SearchCtlr searchCtlr;
	private DebitTransCtlrHome debitTransCtlrHome;
	private DebitTransCtlr debitTransCtlr;
	private CreditTransCtlrHome creditTransCtlrHome;
	private CreditTransCtlr creditTransCtlr;
	private LoanCtlr loanCtlr;
	private LoanCtlrHome loanCtlrHome;

    public CreateTxfCtlrEJB() throws Exception {}
	
	/**
	 * Looks up each remote home through EJBHomeCache at the server given by DMServers and creates
	 * one bean from it, keeping both. Any failure in a lookup or create is replaced by an
	 * EJBException with a fixed message, so the bean itself is not created.
	 */
	public void ejbCreate() throws javax.ejb.CreateException, Exception {
		try{
			EJBHomeCache ejbCache = new EJBHomeCache();
			
			this.dataCtlrHome = (DataCtlrHome)ejbCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			this.dataCtlr = dataCtlrHome.create();
			this.validatorCtlrHome = (ValidatorCtlrHome)ejbCache.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			this.validatorCtlr = validatorCtlrHome.create();
			this.mainCtlrHome = (MainCtlrHome)ejbCache.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			this.mainCtlr = mainCtlrHome.create();
			this.searchCtlrHome = (SearchCtlrHome)ejbCache.getHome("dm.ejb.common.SearchCtlrHome", "SearchCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			this.searchCtlr = searchCtlrHome.create();
			this.debitTransCtlrHome = (DebitTransCtlrHome)ejbCache.getHome("dm.ejb.trans.DebitTransCtlrHome", "DebitTransCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			this.debitTransCtlr = debitTransCtlrHome.create();
			this.creditTransCtlrHome = (CreditTransCtlrHome)ejbCache.getHome("dm.ejb.trans.CreditTransCtlrHome", "CreditTransCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			this.creditTransCtlr = creditTransCtlrHome.create();
			this.loanCtlrHome = (LoanCtlrHome)ejbCache.getHome("dm.ejb.loans.LoanCtlrHome", "LoanCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			this.loanCtlr = loanCtlrHome.create();
			this.dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		}catch(Exception e){
			throw new EJBException("Error occured in ejbCreate");
		}
	}

	public void ejbRemove() {}
	public void ejbActivate() {}
	public void ejbPassivate(){}
	public void setSessionContext(SessionContext aSessionContext){}

	// Doubles single quotes so a value can be embedded in a SQL string literal.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Inserts one TransferDetail row built from the account entries and transaction entries.
	 * AcctISN, BatchNo, TxnAmt and InstruNo must be present with their wrapper types or the cast
	 * or unboxing throws; the three dates may be absent and then go into the SQL as empty strings.
	 * Returns true on a successful insert; an insert affecting zero rows throws SQLException.
	 */
	public boolean addTxfDetails(Hashtable accountDetails, Hashtable txnDetails, String operatorId) throws SQLException, Exception {
		String bank = "", branch = "", module = "", scheme = "", acctNo = "";
		long acctISN = 0, batchNo = 0, instruNo = 0;
		String instruType = null, txnInd = null, particulars = null;
		double txnAmt = 0, exchangeRate = 0.0;
		Date batchDate = null;
		Date instruDate = null;
		Date valueDate = null;
		String batchDateStr = "", instruDateStr = "", valueDateStr = "", timeStr = "";

		String sql = "";
		boolean valFlag = false;
		long serialNo = 0;
		Date enteredDate = null;
		java.util.Date dt = null;

		RowSet rs = null;
		boolean ret = false;
		try {
			bank = (String)accountDetails.get("Bank");
			branch = (String)accountDetails.get("Branch");
			module = (String)accountDetails.get("Module");
			scheme = (String)accountDetails.get("Scheme");
			acctNo = (String)accountDetails.get("AcctNo");
			acctISN = ((Long)accountDetails.get("AcctISN")).longValue();

			batchNo = ((Long)txnDetails.get("BatchNo")).longValue();
			batchDate =(Date)txnDetails.get("BatchDate");
			instruDate = (Date)txnDetails.get("InstruDate");
			valueDate =(Date)txnDetails.get("ValueDate");
			instruType = (String)txnDetails.get("InstruType");
			txnInd = (String)txnDetails.get("TxnInd");
			particulars = (String)txnDetails.get("Particulars");
			txnAmt = ((Double)txnDetails.get("TxnAmt")).doubleValue();
			instruNo = ((Long)txnDetails.get("InstruNo")).longValue();			

			if(batchDate != null) {
				batchDateStr = this.dateFormat.format(batchDate);
			}
			if(instruDate != null) {
				instruDateStr = this.dateFormat.format(instruDate);
			}

			if(valueDate != null) {
				valueDateStr = this.dateFormat.format(valueDate);
			}
			
			String TxnStatus = enteredStatus;

			// The next serial number is the highest SerialNo in the batch plus one, scoped by
			// bank, branch and batch number; a batch whose maximum is 4 gets serial 5.
			sql = "SELECT max(SerialNo) FROM TransferDetail WHERE Bank='"+escapeSql(bank)+"' and Branch='"+escapeSql(branch)+"' and BatchNo="+ batchNo;

			rs = this.dataCtlr.getRowSet(sql);
			// If the validator throws on the row set, numbering falls back to 1 instead of failing
			// the insert.
			try {
				valFlag = this.validatorCtlr.valCheckRowSet(rs);
			}catch(Exception ex1){
				serialNo = 1;
			}
			if(valFlag) {
				rs.first();
				// For a batch with no rows, max() yields one NULL row and getLong returns 0 for
				// SQL NULL, giving serial 1 when that row passes the check.
				serialNo = rs.getLong(1) + 1;
			}
			//for time stamp
			  dt = new java.util.Date();
			  // Twelve-hour clock time with an AM/PM marker, appended after the formatted batch
			  // date so the TO_DATE mask in the insert reads the batch date plus the current time
			  // into EnteredTime.
			  SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a");
			  timeStr   = sdf.format(dt);
			  timeStr=new StringBuffer().append(batchDateStr).append(timeStr).toString();

			// Exchange rate is written as 1 and the local-currency equivalent as txnAmt itself, so
			// an amount of 250.0 stores 250.0 in both TxnAmount and LCYEQUIVALENT. Numbers go in
			// unquoted, dates in the format produced above, and text values through escapeSql.
			sql = "INSERT INTO TransferDetail(BatchNo, SerialNo, BatchCreateDate, TxnIndicator, Bank, Branch, Module, "+
					"Scheme, AccountNo, AccountISN, TxnAmount, InstrumentType, InstrumentNo, InstrumentDate, "+
					"Particulars, TxnStatus, ValueDatingDate, OperatorId,EnteredTime,EXCHANGERATE,LCYEQUIVALENT) "+
					"VALUES("+
					batchNo +","+
					serialNo +",'"+
					batchDateStr +"','"+
					escapeSql(txnInd) +"','"+
					escapeSql(bank) +"','"+
					escapeSql(branch) +"','"+
					escapeSql(module) +"','"+
					escapeSql(scheme) +"','"+
					escapeSql(acctNo) +"',"+
					acctISN+","+
					txnAmt +",'"+
					escapeSql(instruType) +"',"+
					instruNo +",'"+
					instruDateStr +"','"+
					escapeSql(particulars) +"','"+
					TxnStatus +"','"+
					valueDateStr +"','"+
					escapeSql(operatorId) + "',TO_DATE('"+
					timeStr + "','DD-MON-YYYY HH:MI:SS AM'),1,"+txnAmt+")";

			if(this.dataCtlr.addNewRecord(sql) != 0){
				ret = true;
			}else{
				throw new SQLException("Error during insertion");
			}
		} catch(SQLException eSQL) {
			throw new SQLException(eSQL.getMessage());
		}finally{
			rs=null;
		}
		return ret;
	}

	/**
	 * Adds txnAmt to the debit or credit running total of one TransferHeader row, keyed by Bank
	 * and Branch from batchInfo plus batchNo. NVL counts a null total as zero, so a first debit of
	 * 100.0 leaves TotalDebitAmount at 100.0. A txnType other than TRDR or TRCR throws
	 * EJBException, which the SQLException catch does not intercept, and a null txnType throws
	 * NullPointerException. Zero rows updated, as when no header exists, throws SQLException.
	 */
	public boolean updateTxfHeader(Hashtable batchInfo, long batchNo, double txnAmt, String txnType)
					throws SQLException, Exception {
		String bank = "", branch = "", sql = "";
		boolean success = false;

		try {
			bank = (String)batchInfo.get("Bank");
			branch = (String)batchInfo.get("Branch");

			if(txnType.equals(debitTypeCode)) {
				sql = "UPDATE TransferHeader SET TotalDebitAmount = NVL(TotalDebitAmount,0)+"+txnAmt+" WHERE Bank='"+escapeSql(bank)+"' AND Branch='"+escapeSql(branch)+"' AND BatchNo="+batchNo;
			}else if(txnType.equals(creditTypeCode)) {
				sql = "UPDATE TransferHeader SET TotalCreditAmount = NVL(TotalCreditAmount,0)+"+txnAmt+" WHERE Bank='"+escapeSql(bank)+"' AND Branch='"+escapeSql(branch)+"' AND BatchNo="+batchNo;
			}else{
				throw new EJBException("Transaction Type Invalid");
			}

			if(this.dataCtlr.updateRecord(sql) != 0){
				success = true;
			} else {
				throw new SQLException("Error during updation");
			}

		} catch(SQLException eSQL) {
			throw new SQLException(eSQL.getMessage());
		}
		return success;
	}

	/**
	 * Adds txnAmt to the account's debit or credit shadow balance in AccountMaster, with the
	 * column chosen by txnType exactly as in updateTxfHeader. The row is matched by Bank, Branch
	 * and AccountISN, so AcctISN must be present as a Long. Zero rows updated throws SQLException.
	 */
	public boolean updateShadowBal(Hashtable acctInfo, double txnAmt, String txnType)
					throws SQLException, Exception {
		String bank = "", branch = "", module = "", scheme = "", acctNo = "", sql = "";
		long acctISN = 0;
		boolean success = false;
		try {
			bank = (String)acctInfo.get("Bank");
			branch = (String)acctInfo.get("Branch");
			module = (String)acctInfo.get("Module");
			scheme = (String)acctInfo.get("Scheme");
			acctNo = (String)acctInfo.get("AcctNo");
			acctISN = ((Long)acctInfo.get("AcctISN")).longValue();

			if(txnType.equals(debitTypeCode)) {
				sql = "UPDATE AccountMaster SET ShadowBalDebit = NVL(ShadowBalDebit,0)+"+ txnAmt +" WHERE Bank='"+escapeSql(bank)+"' AND Branch='"+escapeSql(branch)+"' AND AccountISN="+acctISN;
			}else if(txnType.equals(creditTypeCode)) {
				sql = "UPDATE AccountMaster SET ShadowBalCredit = NVL(ShadowBalCredit,0)+"+ txnAmt +" WHERE Bank='"+escapeSql(bank)+"' AND Branch='"+escapeSql(branch)+"' AND AccountISN="+acctISN;
			}else{
				throw new EJBException("Transaction Type Invalid");
			}

			if(this.dataCtlr.updateRecord(sql) != 0) {
				success = true;
			} else {
				throw new SQLException("Error during updation");
			}

		} catch(SQLException eSQL) {
			throw new SQLException(eSQL.getMessage());
		}
		return success;
	}

	/**
	 * Inserts a TransferHeader row from plain arguments. batchDate must not be null, because it is
	 * formatted without a check. BatchCreateTime comes from the database clock: sysdate is reduced
	 * to its time of day and parsed back as a time value.
	 */
	public boolean addTxfHeader(String bank, String branch, long batchNo, Date batchDate, String operatorId, String txnType)
						throws SQLException, Exception {
		String batchDateStr = "", sql = "", TxnType = "";
		boolean success = false;
		try {
			 batchDateStr = this.dateFormat.format(batchDate);
			 String TxnStatus = enteredStatus;

			sql = "INSERT INTO TransferHeader(Bank, Branch, BatchNo, BatchCreateDate, BatchCreateTime, TxnType, OperatorId)"+
				" VALUES('"+escapeSql(bank)+"','"+escapeSql(branch)+"',"+batchNo+",'"+batchDateStr+"',"+
				" to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),  '"+escapeSql(txnType)+"','"+escapeSql(operatorId)+"')";
			 if(this.dataCtlr.addNewRecord(sql) != 0)
				success = true;
			else
				throw new SQLException("Error during insertion");

		} catch(SQLException eSQL) {
			throw new SQLException(eSQL.getMessage());
		}
		return success;
	}

	/**
	 * Inserts a TransferHeader row through the typed insert of dataCtlr rather than SQL text. Bank
	 * and Branch come from batchInfo; BatchNo, BatchDate, TxnType and OperId come from
	 * batchDetails, and BatchNo must be present as a Long. The value in txnHdrTypeId is passed
	 * through as the first argument of that insert.
	 */
	public boolean addTxfHeader(Hashtable batchInfo, Hashtable batchDetails)
						throws SQLException, Exception {
		String bank = "", branch = "", operId = "", batchDateStr = "", txnType = "";
		long batchNo = 0;
		Date batchDate = null;
		Timestamp timeStamp;
		boolean success = false;
		try {
			 bank = (String)batchInfo.get("Bank");
			 branch = (String)batchInfo.get("Branch");
			 
			 batchNo = ((Long)batchDetails.get("BatchNo")).longValue();
			 batchDate = (Date)batchDetails.get("BatchDate");
			 txnType = (String)batchDetails.get("TxnType");
			 operId = (String)batchDetails.get("OperId");

			if(batchDate != null) {
				batchDateStr = this.dateFormat.format(batchDate);
			}

			  java.util.Date dt = new java.util.Date();
			  SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a");
			  String timeStr = sdf.format(dt);
			  timeStr=new StringBuffer().append(batchDateStr).append(timeStr).toString();
			  // Timestamp built by DateUtil from the batch date; it fills the fifth slot of
			  // valueList.
			  timeStamp = DateUtil.getTimestamp(batchDate);

			String TxnStatus = enteredStatus;

			int txnHdrTypeId = 10284;
			Vector typeList = new Vector();
			Vector valueList = new Vector();

			// typeList and valueList are parallel: entry i of typeList names the type of entry i
			// of valueList, eight entries each in the same order, so adding a column means adding
			// an entry to both at the same position.
			typeList.add("String");
			typeList.add("String");
			typeList.add("long");
			typeList.add("Date");
			typeList.add("Timestamp");
			typeList.add("String");
			typeList.add("String");
			typeList.add("String");

			valueList.add(bank);
			valueList.add(branch);
			valueList.add(new Long(batchNo));
			valueList.add(batchDate);
			valueList.add(timeStamp);
			valueList.add(txnType);
			valueList.add(TxnStatus);
			valueList.add(operId);

			// A zero result is reported as an insert failure, the same as in the SQL text methods.
			if(this.dataCtlr.addNewRecord(txnHdrTypeId, typeList, valueList) != 0){
				success = true;
			} else {
				throw new SQLException("Error during insertion");
			}
		} catch(SQLException eSQL) {
			throw new SQLException(eSQL.getMessage());
		}
		return success;
	}
}
