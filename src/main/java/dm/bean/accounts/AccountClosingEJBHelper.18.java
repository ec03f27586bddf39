package dm.bean.accounts;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustAcctInfo;
import dm.persist.accounts.CustCloseRgstr;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.TdTlAccloseDtls;
import dm.persist.common.SPInfo;
import dm.persist.trans.TempXfrTxn;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Account-closing helper that builds the closing queries and reads or writes the customer close
 * register, transfer headers and voucher data through the DMBean data manager.
 */
public class AccountClosingEJBHelper extends DMBean
{

    /**
     * These hold the class objects for query-by-example lookups. The methods below fill them
     * lazily on first use.
     */
    public static Class customerAccountClass;
    public static Class tdAccountClass;
    public static Class schemeClass;
    public static Class DDAccountClass;
    public static Class voucherHeaderClass;
    public static Class custCloseRgstrClass;
    public static Class TransferHeaderClass;
    public static Class tdTlAccloseDtlsClass;
    public static Class tempXfrTxnClass;

    /**
     * Recomputes the header totals for one transfer batch from its TRANSFERDETAIL rows and returns
     * closingInfo as it was passed in.
     */
    public AccountClosingInfo updateTransferHeader(AccountClosingInfo closingInfo, TempXfrTxn txn)
            throws RemoteException
    {
        System.out.println("*********INSIDE -***updateAccount******** ");
        EJBHomeCache cache = new EJBHomeCache();

        String closedBank = txn.getClosedBank();
        String closedBranch = txn.getClosedBranch();
        long transferBatchNo = (new Long(closingInfo.getTransferBatchNo())).longValue();
        String sBatchCreateDate = closingInfo.getBatchCreatedDate();

        // There are two bank, branch and date triples: the first fills the detail subquery, the
        // second the outer WHERE. The batch number is embedded as a literal in both places.
        Object[] objectArray = {
            closedBank, closedBranch, sBatchCreateDate, closedBank, closedBranch, sBatchCreateDate
        };

        StringBuffer stringbuffer = new StringBuffer();
        // The two SET columns pair by position with the subquery's select list. Reordering either
        // side moves the totals between columns.
        stringbuffer.append("UPDATE TRANSFERHEADER A SET (A.TOTALDEBITAMOUNT, A.TOTALCREDITAMOUNT) ");
        stringbuffer.append("=(SELECT MAX(CRAMT) TOTCRAMT ,MAX(DRAMT) TOTDRAMT FROM");
        // The inner query sums TXNAMOUNT per TXNINDICATOR. DECODE keeps that sum only on rows
        // whose indicator, read from the third character on and trimmed, is CR (or DR); other rows
        // give null. The outer MAX then folds these into one row per batch, so each total is the
        // largest per-indicator sum with that suffix. With no detail rows the subquery is empty
        // and both header totals become null.
        stringbuffer.append("(SELECT BANK,BRANCH,BATCHCREATEDATE,BATCHNO,DECODE(TRIM(SUBSTR(TXNINDICATOR,3)),");
        stringbuffer.append("'CR',NVL(SUM(TXNAMOUNT),0)) CRAMT,  DECODE(TRIM(SUBSTR(TXNINDICATOR,3)),'DR',NVL(SUM(");
        stringbuffer.append("TXNAMOUNT),0)) DRAMT  FROM TRANSFERDETAIL A WHERE A.BANK=?");
        stringbuffer.append(" AND A.BRANCH=?");
        stringbuffer.append(" AND A.BATCHNO=");
        stringbuffer.append(transferBatchNo);
        stringbuffer.append(" AND A.BATCHCREATEDATE=?");
        stringbuffer.append(" GROUP BY BANK,BRANCH,BATCHCREATEDATE,BATCHNO,TXNINDICATOR)");
        stringbuffer.append(" GROUP BY BANK,BRANCH,BATCHCREATEDATE,BATCHNO)");
        stringbuffer.append(" WHERE A.BANK=?");
        stringbuffer.append(" AND A.BRANCH=?");
        stringbuffer.append(" AND A.BATCHNO=");
        stringbuffer.append(transferBatchNo);
        stringbuffer.append(" AND A.BATCHCREATEDATE=?");
        String s = stringbuffer.toString();

        try
        {
            getDataMgr().updateRecord(s, objectArray);
        } catch(SQLException e)
        {
            // the failure is ignored and the info is returned unchanged
            e.getMessage();
        }
        return closingInfo;

    }

    public CustAcctInfo[] getModSchAcctNum(String customerId, String sysDateStr, String accountStatus, AccountKey accountKey, long batchNo)
            throws RemoteException
    {
        CustAcctInfo customerAcctInfoArray[] = null;
        String sQry = null;
        // The result is discarded, so this call counts only for what it checks or throws before
        // the query runs.
        getCustMgr().getActiveCustomer(accountKey.getBank(), customerId);
        sQry = buildModSchAcctQuery(sysDateStr, accountKey, customerId, accountStatus, batchNo);
        // The order matches the placeholders in buildModSchAcctQuery: bank, branch, customer id,
        // status, then the closing date.
        Object[] qryParams = {
            accountKey.getBank(), accountKey.getBranch(), customerId, accountStatus, sysDateStr
        };
        RowSet rs = null;
        try
        {
            rs = getDataMgr().getRowSet(sQry, qryParams);
            // An empty result is raised as "no account for the customer" rather than returned as
            // an empty array.
            if(rs == null || !rs.first())
            {
                Object args[] = {
                    customerId
                };
                throw new DMEjbException(new ExCode("no.rec.for.acct.found.for.entered.custid", args));
            }
            customerAcctInfoArray = buildAccountInfos(rs, accountKey);
        } catch(SQLException sqlexception)
        {
            Object args[] = {
                "ACCOUNTMASTER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return customerAcctInfoArray;

    }

    public CustAcctInfo[] getAuthModSchAcctNum(String customerId, String sysDateStr, String accountStatus, AccountKey accountKey, long batchNo)
            throws RemoteException
    {
        CustAcctInfo customerAcctInfoArray[] = null;
        String sQry = null;

        getCustMgr().getActiveCustomer(accountKey.getBank(), customerId);
        sQry = buildAuthModSchAcctQuery(sysDateStr, accountKey, customerId, accountStatus, batchNo);
        // There is no branch here, matching the four placeholders of buildAuthModSchAcctQuery.
        Object[] qryParams = {
            accountKey.getBank(), customerId, accountStatus, sysDateStr
        };
        RowSet rs = null;
        try
        {
            rs = getDataMgr().getRowSet(sQry, qryParams);
            if(rs == null || !rs.first())
            {
                Object args[] = {
                    customerId
                };
                throw new DMEjbException(new ExCode("no.rec.for.acct.found.for.entered.custid", args));
            }
            customerAcctInfoArray = buildAccountInfos(rs, accountKey);
        } catch(SQLException e)
        {
            Object args[] = {
                "ACCOUNTMASTER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return customerAcctInfoArray;

    }

    /**
     * Maps each row to a CustAcctInfo, keeping the query's ACCOUNTNO order, and closes the RowSet
     * once every row is read.
     */
    private CustAcctInfo[] buildAccountInfos(RowSet rs, AccountKey accountKey)
            throws SQLException
    {
        CustAcctInfo ci[] = null;
        int index = 0;
        // The RowSet must be scrollable. last() and getRow() give the row count that sizes the
        // array, then beforeFirst() rewinds so next() visits every row.
        rs.last();
        ci = new CustAcctInfo[rs.getRow()];
        rs.beforeFirst();
        while(rs.next())
        {
            AccountKey accountKeyinfo = new AccountKey();
            ci[index] = new CustAcctInfo();
            // The select list has no bank column, so every entry takes the caller's bank.
            accountKeyinfo.setBank(accountKey.getBank());
            accountKeyinfo.setBranch(rs.getString("BRANCH"));
            accountKeyinfo.setModule(rs.getString("MODULE"));
            accountKeyinfo.setScheme(rs.getString("SCHEME"));
            accountKeyinfo.setAcctNo(rs.getString("ACCOUNTNO"));
            accountKeyinfo.setAcctISN(rs.getLong("ACCOUNTISN"));
            ci[index].setAcctKey(accountKeyinfo);
            ci[index].setAccountStatus(rs.getString("ACCOUNTSTATUS"));
            ci[index].setModuleDesc(rs.getString("DESCRIPTION"));
            ci[index].setSchemeDesc(rs.getString("NAME"));
            ci[index].setAccountDesc(rs.getString("NAMELONG"));
            ci[index].setProductType(rs.getString("PRODUCTTYPE"));
            ci[index].setMaturitydate(rs.getDate("MATURITYDATE"));
            ci[index].setCustIsn(rs.getLong("CUSTOMERISN"));
            index++;

        }
        rs.close();
        return ci;

    }

    private String buildModSchAcctQuery(String sysDateStr, AccountKey accountKey, String customerId, String accountStatus, long batchNo)
    {
        StringBuffer stringbuffer;
        String sQry = null;
        String sBank = accountKey.getBank();
        String sBranch = accountKey.getBranch();
        stringbuffer = new StringBuffer();

        stringbuffer.append("SELECT DISTINCT A.BRANCH ,A.ACCOUNTNO,A.MODULE,A.SCHEME,M.DESCRIPTION,M.PRODUCTTYPE, S.NAME,A.NAMELONG ,A.ACCOUNTSTATUS ,A.ACCOUNTISN,A.MATURITYDATE ,A.PRCSSDFRMTRTY,A.CUSTOMERISN FROM ACCOUNTMASTER A,MODULETYPES M,SCHEMEDEFINITIONS S,TRANSFERDETAIL T ");

        stringbuffer.append(" WHERE A.BANK=?");
        stringbuffer.append(" AND A.BRANCH=?");
        stringbuffer.append(" AND A.CUSTOMERID=?");
        stringbuffer.append(" AND ");
        stringbuffer.append("A.BANK=M.BANK AND A.MODULE=M.MODULE AND A.BANK=S.BANK ");
        stringbuffer.append("AND  A.MODULE=S.MODULE AND A.SCHEME=S.SCHEME ");
        // The outer joins keep accounts that have no transfer detail. The batch filter applies
        // only to the closed branch of the OR, so accounts in the requested status appear whatever
        // their transfer rows. Closed accounts appear only when closed on sysDateStr within
        // batchNo. DISTINCT collapses the repeats produced when an account has several detail
        // rows.
        stringbuffer.append(" AND a.bank = T.bank(+) ");
        stringbuffer.append(" AND a.branch = T.branch(+) ");
        stringbuffer.append(" AND a.ACCOUNTISN = T.ACCOUNTISN(+) ");
        stringbuffer.append("AND (A.ACCOUNTSTATUS = ?");
        stringbuffer.append(" OR (A.ACCOUNTSTATUS = 'C' AND A.CLOSINGDATE = ?");
        stringbuffer.append(" AND T.BATCHNO = ");
        stringbuffer.append(batchNo);
        stringbuffer.append(" )) ORDER BY A.ACCOUNTNO");
        sQry = stringbuffer.toString();
        return sQry;

    }

    private String buildAuthModSchAcctQuery(String sysDateStr, AccountKey accountKey, String customerId, String accountStatus, long batchNo)
    {
        StringBuffer stringbuffer;

        String sQry = null;

        String sBank = accountKey.getBank();
        String sBranch = accountKey.getBranch();
        stringbuffer = new StringBuffer();

        stringbuffer.append("SELECT DISTINCT A.BRANCH ,A.ACCOUNTNO,A.MODULE,A.SCHEME,M.DESCRIPTION,M.PRODUCTTYPE, S.NAME,A.NAMELONG ,A.ACCOUNTSTATUS ,A.ACCOUNTISN,A.MATURITYDATE ,A.PRCSSDFRMTRTY,A.CUSTOMERISN FROM ACCOUNTMASTER A,MODULETYPES M,SCHEMEDEFINITIONS S,TRANSFERDETAIL T ");

        stringbuffer.append(" WHERE A.BANK=?");
        stringbuffer.append(" AND A.CUSTOMERID=?");
        stringbuffer.append(" AND ");
        stringbuffer.append("A.BANK=M.BANK AND A.MODULE=M.MODULE AND A.BANK=S.BANK ");
        stringbuffer.append(" AND A.MODULE=S.MODULE AND A.SCHEME=S.SCHEME ");
        // This is an inner join on ACCOUNTISN alone with no branch filter. Only accounts with at
        // least one detail row appear, and they can come from any branch of the bank.
        stringbuffer.append(" AND A.ACCOUNTISN=T.ACCOUNTISN ");
        stringbuffer.append("AND (A.ACCOUNTSTATUS = ?");
        stringbuffer.append(" OR (A.ACCOUNTSTATUS = 'C' AND A.CLOSINGDATE = ?");
        stringbuffer.append(" AND T.BATCHNO = ");
        stringbuffer.append(batchNo);
        stringbuffer.append(" )) ORDER BY A.ACCOUNTNO");
        sQry = stringbuffer.toString();
        return sQry;

    }

    public long createTransferHeader(String s, AccountKey accountKey)
            throws RemoteException, Exception
    {
        DataCtlrHome dataCtlrHome = null;
        EJBHomeCache cache = null;
        long useDocIsn = 0L;
        long tempIsn = 0L;
        String bank = accountKey.getBank();
        String branch = accountKey.getBranch();
        try
        {
            cache = new EJBHomeCache();
            dataCtlrHome = (DataCtlrHome)cache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            // This only draws the next number from DataCtlr for this bank and branch. No header
            // row is written here.
            useDocIsn = dataCtlrHome.create().getNextNo("B", bank, branch);
        } finally
        {
            cache = null;
            dataCtlrHome = null;
        }
        return useDocIsn ;

    }

    /**
     * Returns null when no account matches bank, branch, module, scheme and account number.
     */
    public String getCustomerId(AccountKey accountKey)
            throws RemoteException, Exception
    {
        QueryByExample queryByExample = null;
        DDAccount ddAccount = null;
        queryByExample = new QueryByExample();
        // The class object is loaded on first use and kept in the static field for later calls.
        ddAccount = (DDAccount)queryByExample.makeExamplePO(DDAccountClass != null ? DDAccountClass : (DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount")));
        String custId = null;
        ddAccount.setBank(accountKey.getBank());
        ddAccount.setBranch(accountKey.getBranch());
        ddAccount.setModule(accountKey.getModule());
        ddAccount.setScheme(accountKey.getScheme());
        ddAccount.setAcctNo(accountKey.getAcctNo());
        try
        {
            ddAccount = (DDAccount)getDataMgr().getPO(queryByExample);
            if(ddAccount != null)
            {
                custId = ddAccount.getCustId();
                System.out.println((new StringBuffer("CUSTOMERId :")).append(custId).toString());
            }
        } catch(SQLException e)
        {
            Object args[] = {
                "ACCOUNTMASTER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return custId;
    }
    /**
     * Returns 0 when no account in the bank and branch carries this customer id.
     */
    private long findCustIsnByCustId(AccountKey key, String s)
    throws RemoteException, Exception
{
  QueryByExample querybyexample = null;
  DDAccount ddAccount = null;
  querybyexample = new QueryByExample();
  ddAccount = (DDAccount)querybyexample.makeExamplePO(DDAccountClass != null ? DDAccountClass : (DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount")));
  long customerISN = 0;
  ddAccount.setBank(key.getBank());
  ddAccount.setBranch(key.getBranch());
  ddAccount.setCustId(s);
  try
  {
	  ddAccount = (DDAccount)getDataMgr().getPO(querybyexample);
      if(ddAccount != null)
      {
          customerISN = ddAccount.getCustIsn();
          System.out.println((new StringBuffer("CUSTOMERISN :")).append(customerISN).toString());
      }
  } catch(SQLException e)
  {
      Object args[] = {
          "ACCOUNTMASTER"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
  }
  return customerISN;
}
    public void insertDetail(AccountKey accountKey,long xfrBatchNo, long batchNo,String sCustomerId, Date closingDate)
            throws RemoteException, Exception
    {
        long customerIsn = 0;
         // A customer id with no account in this bank and branch yields 0, and the register row is
         // then written with customer ISN 0.
         customerIsn = findCustIsnByCustId(accountKey, sCustomerId);
        CustCloseRgstr custCloseRgstr = null;
        custCloseRgstr = new  CustCloseRgstr();
        custCloseRgstr.setBank(accountKey.getBank());
        custCloseRgstr.setBranch(accountKey.getBranch());
        custCloseRgstr.setCashbatch(batchNo);
        custCloseRgstr.setXfrbatch(xfrBatchNo);
        custCloseRgstr.setCustIsn(customerIsn);
        custCloseRgstr.setClosingDate(closingDate);
             
            try {
            	  getDataMgr().insertPO(custCloseRgstr);
            	}
            	catch(SQLException e) {
            	  Object argsArray[] = {"CUSTCLOSERGSTR"};
            	  throw new DMEjbException(new ExCode("error.fetch.table", argsArray), e);
            	}
    }
    
    /**
     * Looks up the close register by bank, branch, closing date and customer ISN.
     */
    public CustCloseRgstr getDetail(AccountKey accountKey,long xfrBatchNo, long batchNo,Date closingDate, long cusIsn)
            throws RemoteException, Exception
    {
        QueryByExample queryByExample = null;
        CustCloseRgstr custCloseRgstr = null;
        queryByExample = new QueryByExample();
        custCloseRgstr = (CustCloseRgstr)queryByExample.makeExamplePO
					(custCloseRgstrClass != null ? custCloseRgstrClass : (custCloseRgstrClass = loadClassByName("dm.persist.accounts.CustCloseRgstr")));
        custCloseRgstr.setBank(accountKey.getBank());
        custCloseRgstr.setBranch(accountKey.getBranch());
        custCloseRgstr.setClosingDate(closingDate);
        custCloseRgstr.setCustIsn(cusIsn);
        try
        {
            custCloseRgstr = (CustCloseRgstr)getDataMgr().getPO(queryByExample);
            // A register row for this customer and closing date that is tied to another transfer
            // batch is rejected with the pending-authorization error. A row with the same batch is
            // returned, and null is returned when none exists.
            if(custCloseRgstr != null && custCloseRgstr.getXfrbatch() != xfrBatchNo)
            {
                Object args[] = {
                    "ACCOUNTMASTER"
                };
                throw new DMEjbException(new ExCode("customerisn.pending.for.authorization", args));
            }
        } catch(SQLException e)
        {
            Object args[] = {
                "ACCOUNTMASTER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return custCloseRgstr;
    }
    /**
     * Returns 0 when no register row exists for the transfer batch.
     */
    private long findCustIsnByXfrBatch(AccountKey key, long s)
    throws RemoteException, Exception
{
  QueryByExample querybyexample = null;
  CustCloseRgstr custCloseRgstr = null;
  querybyexample = new QueryByExample();
  custCloseRgstr = (CustCloseRgstr)querybyexample.makeExamplePO(custCloseRgstrClass != null ? custCloseRgstrClass : (custCloseRgstrClass = loadClassByName("dm.persist.accounts.CustCloseRgstr")));
  long customerISN = 0;
  custCloseRgstr.setBank(key.getBank());
  custCloseRgstr.setBranch(key.getBranch());
  custCloseRgstr.setXfrbatch(s);
  try
  {
	  custCloseRgstr = (CustCloseRgstr)getDataMgr().getPO(querybyexample);
      if(custCloseRgstr != null)
      {
    	  customerISN = custCloseRgstr.getCustIsn();
          System.out.println((new StringBuffer("CUSTOMERISN :")).append(customerISN).toString());
      }
  } catch(SQLException e)
  {
      Object args[] = {
          "CUSTCLOSERGSTR"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
  }
  return customerISN;
}
/**
 * Returns null when no account in the bank and branch has this customer ISN.
 */
private String findCustIdByCustIsn(AccountKey key, long s)
throws RemoteException, Exception
{
  QueryByExample querybyexample = null;
  DDAccount ddAccount = null;
  querybyexample = new QueryByExample();
  ddAccount = (DDAccount)querybyexample.makeExamplePO(DDAccountClass != null ? DDAccountClass : (DDAccountClass = loadClassByName("dm.persist.accounts.DDAccount")));
  String customerId = null;
  ddAccount.setBank(key.getBank());
  ddAccount.setBranch(key.getBranch());
  ddAccount.setCustIsn(s);
  try
  {
	  ddAccount = (DDAccount)getDataMgr().getPO(querybyexample);
      if(ddAccount != null)
      {
    	  customerId = ddAccount.getCustId();
          System.out.println((new StringBuffer("CUSTOMERID :")).append(customerId).toString());
      }
  } catch(SQLException e)
  {
      Object args[] = {
          "ACCOUNTMASTER"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
  }
  return customerId;
}
    /**
     * Returns an empty string, not null, when no voucher header matches the account and transfer
     * batch.
     */
    public String getTxnType(AccountKey accountKey,long s)
            throws RemoteException, Exception
    {
        QueryByExample queryByExample = null;
        VoucherHeader voucherHeader = null;
        queryByExample = new QueryByExample();
        voucherHeader = (VoucherHeader)queryByExample.makeExamplePO
        				   (voucherHeaderClass != null ? voucherHeaderClass : (voucherHeaderClass = loadClassByName("dm.persist.trans.VoucherHeader")));
        String TxnType = "";
        voucherHeader.setBank(accountKey.getBank());
        voucherHeader.setBranch(accountKey.getBranch());
        voucherHeader.setModule(accountKey.getModule());
        voucherHeader.setScheme(accountKey.getScheme());
        voucherHeader.setAcctNo(accountKey.getAcctNo());
        voucherHeader.setTransferBatchNo(s);
        try
        {
        	voucherHeader = (VoucherHeader)getDataMgr().getPO(queryByExample);
            if(voucherHeader != null)
            {
            	TxnType = voucherHeader.getTransactionType();
                System.out.println((new StringBuffer("TXNTYPE :")).append(TxnType).toString());
            }
        } catch(SQLException e)
        {
            Object args[] = {
                "VOUCHERHEADER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return TxnType;
    }

    public CustAcctInfo getAmount(AccountKey accountKey,long s)
            throws RemoteException, Exception
    {
        QueryByExample queryByExample = null;
        TransferHeader transferHeader = null;
        queryByExample = new QueryByExample();
        transferHeader = (TransferHeader)queryByExample.makeExamplePO(TransferHeaderClass != null ? TransferHeaderClass : (TransferHeaderClass = loadClassByName("dm.persist.trans.TransferHeader")));
        long customerIsn = 0;
        String custId="";
       
        transferHeader.setBank(accountKey.getBank());
        transferHeader.setBranch(accountKey.getBranch());
        transferHeader.setBatchNo(s);
        CustAcctInfo custAcctInfo = new CustAcctInfo();
        // Three separate queries run in turn: the register gives the customer ISN for the batch,
        // that ISN gives the customer id, then the voucher gives the transaction type.
        customerIsn = findCustIsnByXfrBatch(accountKey, s);
        custId = findCustIdByCustIsn(accountKey, customerIsn);
        String TxnType = getTxnType(accountKey,s);
        // The customer fields are filled only when all three lookups succeed. getTxnType gives ""
        // rather than null for a missing voucher, so a missing voucher alone does not block this.
        if(customerIsn != 0 && custId != null &&  TxnType != null){
        	custAcctInfo.setCustId(custId);
        	custAcctInfo.setCustIsn(customerIsn);
        	custAcctInfo.setTxnType(TxnType);
        }
        try
        {
            transferHeader = (TransferHeader)getDataMgr().getPO(queryByExample);
        } catch(SQLException e)
        {
            Object args[] = {
                "TRANSFERHEADER"
            };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        // Without a transfer header the totals and key stay unset, but the returned object is
        // never null. The key set here is a new empty AccountKey, not the caller's.
        if(transferHeader != null)
        {
        	custAcctInfo.setAcctKey(new AccountKey());
	        custAcctInfo.setTotalcreditamount(transferHeader.getTotalCreditAmount());
	    	custAcctInfo.setTotaldebitamount(transferHeader.getTotalDebitAmount());
        }
        return custAcctInfo;
    }
    /**
     * Removes every register row for the transfer batch in this bank and branch.
     */
    public void deleteBatchNo(AccountKey accountKey,long xfrBatchNo)
            throws RemoteException, Exception
    {
        QueryByExample queryByExample = null;
        CustCloseRgstr custCloseRgstr = null;
        queryByExample = new QueryByExample();
        custCloseRgstr = (CustCloseRgstr)queryByExample.makeExamplePO
		(custCloseRgstrClass != null ? custCloseRgstrClass : (custCloseRgstrClass = loadClassByName("dm.persist.accounts.CustCloseRgstr")));
        custCloseRgstr.setBank(accountKey.getBank());
        custCloseRgstr.setBranch(accountKey.getBranch());
        custCloseRgstr.setXfrbatch(xfrBatchNo);
        try
        {
			  getDataMgr().deletePO(queryByExample);
			}
			catch(SQLException e) {
			  Object argsArray[] = {"CUSTCLOSERGSTR"};
			  throw new DMEjbException(new ExCode("error.fetch.table", argsArray), e);
			}
    }
    
    public SPInfo callAuthCustAcClose(AccountKey accountKey,String AuthCustISN, String rowStatus, Date sysDate, long logManager, String sInitiateBatch)
            throws RemoteException
    {
        SPInfo sp = null;
        Object[] objectArray = {
            accountKey.getBank(), accountKey.getBranch(), sysDate, sInitiateBatch, AuthCustISN, new Long(logManager), rowStatus 
        };
        int inArray[] = {
            4, 12
        };
        try
        {        	
                // Seven values bind to a nine-placeholder call. The values must stay in the
                // procedure's parameter order, and inArray is passed to callProcedure as given.
                sp = getDataMgr().callProcedure("{call DMSP_AUTHCUSTACCLOSE (?,?,?,?,?,?,?,?,?)}", objectArray, inArray);
               
        } catch (SQLException sqlexception) {
            // If callProcedure throws, sp keeps its initial null, so this message is always the
            // exception's own.
            Object args[] = {
                    sp != null ? sp.getDisplayMessage() : sqlexception.getMessage()
                };
                throw new DMEjbException(new ExCode("proc.failed.with.reason", args), sqlexception);
        } catch (Exception exception) {
            Object args[] = {
                    exception.getMessage()
                };
                throw new DMEjbException(new ExCode("proc.failed.with.reason", args), exception);
        }
        return sp;
    }
    
    public RowSet getMaxMonthDays(Date fromDate, Date toDate)
            throws RemoteException
    {

        int mnthDiff = 0 ;
        int dytDiff = 0;
        RowSet rs = null;
        // The order follows the placeholders: toDate for the day difference, then fromDate three
        // times, then toDate as the upper bound.
        Object[] objectArray = {toDate, fromDate, fromDate, fromDate, toDate };
        // Lists the month anniversaries of fromDate, from fromDate up to toDate. ROWNUM grows only
        // on accepted rows, so the first anniversary past toDate ends the series, and the row
        // count of TAB caps it. NDIFFOFMONTHS is that count minus one. NDIFFOFDAYS is the days
        // from the last anniversary to toDate. Example: 15 Jan to 20 Mar gives 15 Jan, 15 Feb and
        // 15 Mar, so 2 months and 5 days. When fromDate is after toDate nothing matches, months is
        // 0 and days is null.
        String query = " SELECT CASE WHEN COUNT (*) >= 1 THEN COUNT (*) - 1 " +
                       "ELSE COUNT (*)"+
                       "END NDIFFOFMONTHS"+
                  ", ABS (TO_DATE (?) - MAX (MAX_DATE)) NDIFFOFDAYS "+
                  "FROM (SELECT ADD_MONTHS (TO_DATE (?), ROWNUM - 1) MAX_DATE "+
                   "FROM TAB  "+
                   "WHERE ADD_MONTHS (TO_DATE (?), ROWNUM - 1) BETWEEN "+
                   "TO_DATE (?) AND TO_DATE (?)) ";
       	try {
      		  rs = getDataMgr().getRowSet(query,objectArray);
      		}
      		catch(SQLException e) {
      		  Object argsArray[] = {"ACCOUNTMASTER"};
      		  throw new DMEjbException(new ExCode("error.fetch.table", argsArray), e);
      		}
        return rs;
    }


	/**
	 * Returns all closing detail rows for the batch and transaction date.
	 */
	public TdTlAccloseDtls[] getTdTlRecoveryDetails(
		String pBankId,
		String pBranchId,
		long pBatchNo,
		Date pTxnDate)
		throws RemoteException {
		QueryByExample queryByExample = null;
		TdTlAccloseDtls accCloseDtlsObj = null;
		queryByExample = new QueryByExample();
		accCloseDtlsObj = (TdTlAccloseDtls)queryByExample.makeExamplePO
						   (tdTlAccloseDtlsClass != null ? tdTlAccloseDtlsClass : (tdTlAccloseDtlsClass = loadClassByName("dm.persist.accounts.TdTlAccloseDtls")));

		accCloseDtlsObj.setBank(pBankId);
		accCloseDtlsObj.setBranch(pBranchId);
		accCloseDtlsObj.setBatchNo(pBatchNo);
		accCloseDtlsObj.setTransactionDate(pTxnDate);
		try {
			return (TdTlAccloseDtls[])getDataMgr().getPOList(queryByExample);
		} catch (SQLException e) {
			Object args[] = { "TDTLACCLOSEDTLS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
	}
	
	public void updateCharges(AccountKey accKey) throws RemoteException {

		Object[] qryParam = {
			accKey.getBank(),
			accKey.getBranch(),
			new Long(accKey.getAcctISN())};
		int totRows = 0;

		try {

			// Moves ACTUALPRODAMT into PRODUCTAMOUNT and zeroes it for that product code. The
			// non-zero filter skips rows already moved, so running it again changes nothing.
			String sQry =
				" UPDATE PRODUCTS SET PRODUCTAMOUNT=ACTUALPRODAMT, ACTUALPRODAMT=0 "
					+ "WHERE BANK= ? AND BRANCH= ? AND ACCOUNTISN= ? "
					+ "AND PRODUCTCODE='018' AND ACTUALPRODAMT<>0 ";
			getDataMgr().updateRecord(sQry, qryParam);
		} catch (SQLException e) {
			Object argsArray[] = { "PRODUCTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", argsArray), e);
		}
	}

	/**
	 * Returns all temporary transfer transactions recorded against the closed account's bank,
	 * branch and ISN.
	 */
	public TempXfrTxn[] getTempTxnDtls(AccountKey accKey) throws RemoteException {
		QueryByExample queryByExample = null;
		TempXfrTxn txnObj = null;
		queryByExample = new QueryByExample();
		txnObj = (TempXfrTxn)queryByExample.makeExamplePO(tempXfrTxnClass != null ? tempXfrTxnClass : (tempXfrTxnClass = loadClassByName("dm.persist.trans.TempXfrTxn")));
		txnObj.setClosedBank(accKey.getBank());
		txnObj.setClosedBranch(accKey.getBranch());
		txnObj.setClosedAcctIsn(accKey.getAcctISN());
		try {
			return (TempXfrTxn[])getDataMgr().getPOList(queryByExample);
		} catch (SQLException e) {
			Object args[] = { "TEMPXFRTXN" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
	}

	
}
