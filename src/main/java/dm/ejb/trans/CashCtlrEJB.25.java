package dm.ejb.trans;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.Module;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean {
    private final String ISSUED_CODE = "D";
    public static Class cachedClass = null;
    public static Class homeClass = null;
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

  private static String sqlLiteral(String p_value)
  {
      if (p_value == null)
          return null;
      StringBuffer v_sb = new StringBuffer(p_value.length());
      for (int i = 0; i < p_value.length(); i++) {
          char c = p_value.charAt(i);
          if (c == '\'')
              v_sb.append("''");
          else
              v_sb.append(c);
      }
      return v_sb.toString();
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
}
