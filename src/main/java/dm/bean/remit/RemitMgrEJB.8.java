package dm.bean.remit;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.BranchParam;
import dm.persist.common.ExchangeRate;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.RemAdviseDetail;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.reports.FormResultItem;
import dm.persist.reports.ReportFormInfo;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import javax.sql.RowSet;

/******************************************************************************
 *
 *  Ejb Source File for Remittance Manager
 *
 *  Extends class DMBean.
 *
 ******************************************************************************/
@SuppressWarnings({"unchecked","rawtypes"})
public class RemitMgrEJB extends DMBean 
{
    public static Class instrumentTypeClass  = null;
    public static Class outRemRegisterClass  = null;
    public static Class instrumentTypeClass2  =null;
    public static Class outRemAIMasClass = null;
    public static Class cachedClassI = null;
    // remAdviseHeaderClass and remAdviseDetailClass are filled on first use and shared by all
    // instances.
    public static Class remAdviseHeaderClass = null;
    public static Class remAdviseDetailClass = null;
    public static Class cachedClassS = null;
    
    /*
     ** Method to fetch RemAdviseHeader for the selection criteria
     */
    private RemAdviseHeader[] fetchRemAdviseHeadersForCancel(RemAdviseHeader header, String oper)
    throws RemoteException
    {
        String query = null;
        String tableNames[] = {"REMADVISEHEADER"}; 
        
        String queryfirst = "SELECT I.SHORTDESCRIPTION, I.DESCRIPTION, R.* FROM " +
                                 "REMADVISEHEADER R, INSTRUMENTTYPES I ";
        
        String condition = "WHERE R.BANK = ? AND R.BRANCH = ? " +
                           "AND R.INSTRUMENTCODE = ? AND R.ADVREFNO = ?";
        Object[] sqlParams = {header.getBank(), header.getBranch(),
                              header.getInstrumentCode(), header.getAdvReferenceNo()};
        
        String querysecond;
        
        query = queryfirst + condition;

        // The join on bank and instrument code ties each header to its instrument type; only
        // advices with status A are returned.
        querysecond = " AND R.ADVICESTATUS = 'A' AND R.BANK = I.BANK " +
                     "AND R.INSTRUMENTCODE = I.INSTRUMENTCODE";
        
        query += querysecond;
        
        Object[] queryParams = null;
        
        // A trimmed "C" selects cancellation; null or any other value takes the else branch. For
        // cancellation the header must have no status or S, and no auth flag or A.
        if (oper != null && oper.trim().equals("C"))
        {
            query += " AND (R.INSTSTATUS IS NULL OR R.INSTSTATUS = 'S') " +
                       "AND (R.INSTAUTH IS NULL OR R.INSTAUTH = 'A')";
            
            // These fill the message shown when no row qualifies; their order is swapped between
            // the two branches.
            queryParams = new Object[2];
            queryParams[0] = "Lost";
            queryParams[1] = "Cancelled";
        }
        else
        {
            // Otherwise only headers with neither a status nor an auth flag qualify.
            query += " AND (R.INSTSTATUS IS NULL OR R.INSTSTATUS IS NULL) " +
                       "AND (R.INSTAUTH IS NULL)";
            
            queryParams = new Object[2];
            queryParams[0] = "Cancelled";
            queryParams[1] = "Lost";
        }
        
        RowSet rs = null;
        
        try
        {
            // sqlParams bind the four placeholders of condition in order; the clauses appended
            // after it use literals only.
            rs = getDataMgr().getRowSet(query, sqlParams);
            // No qualifying row raises an error instead of returning an empty array, so callers
            // always get at least one header.
            if (rs == null || (!rs.first()))
                throw new DMEjbException(new ExCode("entry.already.marked.as.canceled.lost",queryParams));
            // The array is sized by jumping to the last row and reading its number, which needs a
            // scrollable row set. beforeFirst rewinds so the loop starts at row one.
            rs.last();
            
            RemAdviseHeader[] headers = new RemAdviseHeader[rs.getRow()];
            rs.beforeFirst();
            
            int i = 0;
            
            while (rs.next())
            {
                headers[i] = new RemAdviseHeader(rs);
                headers[i].setShortDesc(rs.getString("SHORTDESCRIPTION"));
                headers[i].setDescription(rs.getString("DESCRIPTION"));
                i++;
            }
            rs.close();
            
            return headers;
            
        }
        
        catch(SQLException e)
        {
            // Only the table name is reported; the SQLException is not attached as cause.
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames));
        }
    }
    
    /*
     ** Method to fetch RemAdviseHeader entered for authorisation
     */
    private RemAdviseHeader[] fetchRemAdviseHeadersForAuth(RemAdviseHeader header, String oper)
    throws RemoteException
    {
        String tableNames[] = {"REMADVISEHEADER"}; 
        String queryfirst = "SELECT I.SHORTDESCRIPTION, I.DESCRIPTION, R.* FROM " +
                                 "REMADVISEHEADER R, INSTRUMENTTYPES I ";
        
        String condition = "WHERE R.BANK = ? AND R.BRANCH = ? " +
                           "AND R.INSTRUMENTCODE = ? AND R.ADVREFNO = ?";
        Object[] sqlParams = {header.getBank(), header.getBranch(),
                              header.getInstrumentCode(), header.getAdvReferenceNo()};
        
        String query2 = queryfirst + condition;
        // Only entries with auth flag E, as written by updateRemAdviseHeader, are offered for
        // authorisation.
        String queryS = " AND R.ADVICESTATUS = 'A' AND R.INSTAUTH = 'E' " +
                          " AND R.BANK = I.BANK AND R.INSTRUMENTCODE = I.INSTRUMENTCODE ";
        
        query2 += queryS;
        Object[] queryParams = null;
        
        // Cancel requests are matched on status C and stop-payment requests on S, the two statuses
        // updateRemAdviseHeader writes.
        if (oper != null && oper.trim().equals("C"))
        {
            String queryC = " AND R.INSTSTATUS = 'C' ";
            
            query2 += queryC;
            
            queryParams = new Object[2];
            queryParams[0] = "Lost";
            queryParams[1] = "Cancelled";
        }
        else
        {
            String queryS1 = " AND R.INSTSTATUS = 'S' ";
            query2 += queryS1;
            
            queryParams = new Object[2];
            queryParams[0] = "Cancelled";
            queryParams[1] = "Lost";
        }
        
        RowSet rs = null; 
        
        try
        {
            rs = getDataMgr().getRowSet(query2, sqlParams);
            if (rs == null || (!rs.first()))
                throw new DMEjbException(new ExCode("entry.already.marked.as.canceled.lost",queryParams));
            rs.last();
            RemAdviseHeader[] headers = new RemAdviseHeader[rs.getRow()];
            rs.beforeFirst();
            
            int i = 0;
            
            while (rs.next())
            {
                headers[i] = new RemAdviseHeader(rs);
                headers[i].setShortDesc(rs.getString("SHORTDESCRIPTION"));
                headers[i].setDescription(rs.getString("DESCRIPTION"));
                i++;
            }
            rs.close();
            
            return headers;
            
        }
        
        catch(SQLException e) 
        { 
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames));
        }        
    }
    
    /*
     ** Method to update Remittance Advice Header
     */    
    public long updateRemAdviseHeader(RemAdviseHeader header, String oper, String operatorId, boolean value)
    throws RemoteException
    {
        long batchNo=0;
        String status = "S";
        // Here oper is compared without a null check or trim, so callers must pass exactly "C" to
        // cancel. Any other value writes status S and returns batch number 0.
        if (oper.equals("C")) 
        {
            status = "C";
            // When value is true a new transfer batch is posted and its number returned; otherwise
            // the batch comes from the existing cancel history for the instrument number and Form
            // 4 date.
            if ( value == true)
                batchNo =  postCancellationTransfers(header, operatorId);
            else
            {
                RemAdviseDetail detail = fetchRemAdviseDetail(header);
                batchNo = findCancelRequestHistory(header.getBank(),header.getBranch(),header.getInstrumentCode(),detail.getInstrumentNo()
                        ,header.getForm4Date());
            }
        }
        // Rows are selected by bank, branch, advice batch number and advice date, so every header
        // in that batch is updated.
        QueryByExample query = new QueryByExample();
        // The Class is loaded on first use and cached in the static field for later calls.
        RemAdviseHeader masBankselect = (RemAdviseHeader)query.makeExamplePO(remAdviseHeaderClass == null ? remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader") : remAdviseHeaderClass);
        RemAdviseHeader masPObank = new RemAdviseHeader();
        
        masBankselect.setBank(header.getBank());
        masBankselect.setBranch(header.getBranch());
        masBankselect.setAdvBatchNo(header.getAdvBatchNo());
        masBankselect.setAdvDate(header.getAdvDate());
        
        // Primitive fields are initialised as null first, so the PO carries only the dates,
        // reason, status and auth flag set below.
        masPObank.initPrimitivesAsNull();
        masPObank.setForm5Date(header.getForm5Date());
        masPObank.setCancelDate(header.getCancelDate());
        masPObank.setForm6Date(header.getForm6Date());
        masPObank.setReason(header.getReason());
        masPObank.setInstrumentStatus(status);
        
        // Setting Auth flag as E on Updating
        masPObank.setInstrumentAuth("E");
        try
        {
            getDataMgr().updatePO(masPObank,query);
            return batchNo;
        }
        catch(SQLException s)
        {
            Object args[] = {"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table",args),s);
        }
    }
    
    /*
     ** Method to Post Transfers while cancelling Requests
     */
    private long postCancellationTransfers(RemAdviseHeader header, String operatorId)
    throws RemoteException
    {
        // The batch number is drawn first because both legs and the transfer header carry it. Each
        // call consumes a new number from sequence B for the bank and branch.
        long batchNo = getMainMgr().getNextSequenceNumber("B", header.getBank(), header.getBranch());
        RemAdviseDetail detail = fetchRemAdviseDetail(header);
        InstrumentType instType = fetchInstrumentType(header.getBank(), header.getInstrumentCode());
        TransferDetail transferDetails[] = new TransferDetail[2];

        // Both legs post the same instrument amount, the debit to the instrument type's instrument
        // account and the credit to its debit GL account, so the batch balances.
        transferDetails[0] = createDebitTransferDetail(operatorId, batchNo, instType, detail, header.getForm4Date());
        transferDetails[1] = createCreditTransferDetail(operatorId, batchNo, instType, detail, header.getForm4Date());
        
        // create transfer header & detail
        getTransferMgr().addTransferVouchersInTransferDetail(transferDetails);
        // Detail vouchers are added before the header. The header amount is the instrument amount,
        // equal to each leg.
        getTransferMgr().addTransferVoucherInTransferHeader(buildTransferHeader(detail.getBank(), detail.getBranch(), operatorId, batchNo,detail.getInstrumentAmount()));
        return batchNo;
    }
    
    /*
     ** Method to fetch an RemAdviseDetail for the details
     */
    private RemAdviseDetail fetchRemAdviseDetail(RemAdviseHeader header)
    throws RemoteException
    {
        String tableNames[] = {"REMADVISEDETAIL"};
        RemAdviseDetail detail = null;
        
        QueryByExample select = new QueryByExample();
        detail = (RemAdviseDetail) select.makeExamplePO(remAdviseDetailClass == null ? remAdviseDetailClass = classForName("dm.persist.remit.RemAdviseDetail") : remAdviseDetailClass);
        
        detail.setBank(header.getBank());
        detail.setBranch(header.getBranch());
        detail.setAdvBatchNo(header.getAdvBatchNo());
        // The detail's batch date is taken from the header's advice date.
        detail.setAdvBatchDate(header.getAdvDate());

        try
        {
            detail = (RemAdviseDetail) getDataMgr().getPO(select);
        }
        catch(SQLException e)
        {
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames), e);
        }
        // A missing detail raises an error, so callers never receive null.
        if (detail == null)
        {
            throw new DMEjbException (new ExCode("no.recs.in.table", tableNames));
        }
        
        return detail;
    }
    
    /*
     ** Method to create a debit transfer
     */
    private TransferDetail createDebitTransferDetail(String operatorId, long batchNo,
                                                     InstrumentType instType,
                                                     RemAdviseDetail detail, Date instrumentDate)
    throws RemoteException
    {
        AccountKey acctKey;
        GeneralLedger acct = null;
        boolean fetchRelatedAccount = true;
        TransferDetail transferDetail = null;
        BranchParam param = null;
        Date transactionDate = null;
        double exchangeRate;
        
        // Batch create date and value date are both the branch's current day, not the instrument
        // date.
        param = AppParams.getBranchParam(detail.getBank(), detail.getBranch());
        transactionDate = param.getCurrentDay();
        
        acctKey =    new AccountKey(instType.getInstrumentBank(),
                                    instType.getInstrumentBranch(),
                                    instType.getInstrumentModule(),
                                    instType.getInstrumentScheme(),
                                    instType.getInstrumentAcctNo());
        
        acct = getAccountMgr().getGLAcctDetails(acctKey,fetchRelatedAccount);
        
        exchangeRate = fetchExchangeRate(detail.getBank(), detail.getBranch(), acct.getCurrencyCode(),param.getBaseCurrency());
        transferDetail = new TransferDetail();
        transferDetail.setBatchNo(batchNo);
        transferDetail.setBatchCreateDate(transactionDate);
        transferDetail.setTransactionIndicator("TRDR");
        transferDetail.setBank(detail.getBank());
        transferDetail.setBranch(detail.getBranch());
        transferDetail.setModule(acct.getModule());
        transferDetail.setScheme(acct.getScheme());
        transferDetail.setAcctNo(acct.getAcctNo());
        transferDetail.setAcctIsn(acct.getAcctIsn());
        transferDetail.setCurrencyCode(param.getBaseCurrency());
        transferDetail.setTransactionAmount(detail.getInstrumentAmount());
        transferDetail.setExchangeRate(exchangeRate);
        // The local equivalent is amount times rate: an amount of 500 at rate 2.5 gives 1250.
        transferDetail.setLocalCurrencyEquivalent(detail.getInstrumentAmount() * exchangeRate);
        transferDetail.setInstrumentType(detail.getInstrumentCode());
        transferDetail.setInstrumentNo(detail.getInstrumentNo());
        transferDetail.setInstrumentDate(instrumentDate);
        transferDetail.setParticulars("TO TRANSFER");
        // Status E leaves the voucher entered but not yet authorised.
        transferDetail.setTransactionStatus("E");
        transferDetail.setValueDatingDate(transactionDate);
        transferDetail.setIsExceptionalTransaction(false);
        transferDetail.setIsReversal(false);
        transferDetail.setOperatorId(operatorId);
        transferDetail.setTransactionType("T");
        return transferDetail;
    }
    
    /*
     ** Method to create a credit transfer
     */
    private TransferDetail createCreditTransferDetail(String operatorId, long batchNo,
                                                      InstrumentType instType,
                                                      RemAdviseDetail detail, Date instrumentDate)
    throws RemoteException
    {
        
        AccountKey acctKey;
        GeneralLedger acct=null;
        boolean fetchRelatedAccount=true;
        TransferDetail transferDetail = null;
        BranchParam param = null;
        Date transactionDate = null;
        double exchangeRate;
        
        param = AppParams.getBranchParam(detail.getBank(), detail.getBranch());
        transactionDate = param.getCurrentDay();
        
        // This leg mirrors the debit leg except for the account, taken from the debit GL fields,
        // the TRCR indicator and the particulars.
        acctKey = new AccountKey(instType.getDebitGlBank(),
                                 instType.getDebitGlBranch(),
                                 instType.getDebitGlModule(),
                                 instType.getDebitGlScheme(),
                                 instType.getDebitGlAcctNo());
        
        acct = getAccountMgr().getGLAcctDetails(acctKey,fetchRelatedAccount);
        
        exchangeRate = fetchExchangeRate(detail.getBank(), detail.getBranch(), acct.getCurrencyCode(),param.getBaseCurrency());
        transferDetail = new TransferDetail();
        transferDetail.setBatchNo(batchNo);
        transferDetail.setBatchCreateDate(transactionDate);
        transferDetail.setTransactionIndicator("TRCR");
        transferDetail.setBank(detail.getBank());
        transferDetail.setBranch(detail.getBranch());
        transferDetail.setModule(acct.getModule());
        transferDetail.setScheme(acct.getScheme());
        transferDetail.setAcctNo(acct.getAcctNo());
        transferDetail.setAcctIsn(acct.getAcctIsn());
        transferDetail.setCurrencyCode(param.getBaseCurrency());
        transferDetail.setTransactionAmount(detail.getInstrumentAmount());
        transferDetail.setExchangeRate(exchangeRate);
        transferDetail.setLocalCurrencyEquivalent(detail.getInstrumentAmount() * exchangeRate);
        transferDetail.setInstrumentType(detail.getInstrumentCode());
        transferDetail.setInstrumentNo(detail.getInstrumentNo());
        transferDetail.setInstrumentDate(instrumentDate);
        transferDetail.setParticulars("BY TRANSFER");
        transferDetail.setTransactionStatus("E");
        transferDetail.setValueDatingDate(transactionDate);
        transferDetail.setIsExceptionalTransaction(false);
        transferDetail.setIsReversal(false);
        transferDetail.setOperatorId(operatorId);
        transferDetail.setTransactionType("T");
        return transferDetail;
    }
    
    /*
     ** Method to fetch Remittance Advice for the selection criteria
     */
    public RemAdviseHeader[] getRemAdviseHeadersForAuth(RemAdviseHeader query, String operation)
    throws RemoteException
    {
        validateInstrumentType(query.getBank(), query.getInstrumentCode());
        // The instrument type and existence checks run before the fetch, so their errors are
        // raised first.
        checkAdviseHeadersExist(query.getBank(), query.getBranch(), query.getShortDesc(), query.getInstrumentCode(),true);
        RemAdviseHeader headers[] = fetchRemAdviseHeadersForAuth(query, operation);
        
        for ( int i=0; i < headers.length;i++)
        {
            // Every header must have a detail row or the whole call fails. operation must be
            // non-null here.
            RemAdviseDetail detail = fetchRemAdviseDetail(headers[i]);
            // For cancellation each header gets its transfer batch from cancel history, which
            // authoriseOrRejectCancelStopPayment later passes to the procedure.
            if (operation.equals("C"))
                headers[i].setTransferBatchNo(findCancelRequestHistory(headers[i].getBank(),headers[i].getBranch(),headers[i].getInstrumentCode(),detail.getInstrumentNo()
                        ,headers[i].getForm4Date()));
        }
        return headers;
    }
    
    /**
     * This Method Authorise or Reject the Header
     *
     * @param header
     * @param oper
     * @param operatorId
     * @param Auth
     * @throws RemoteException
     */
    public void authoriseOrRejectCancelStopPayment(RemAdviseHeader header, String oper, String operatorId,
                                                   String Auth)
    throws RemoteException
    {
        // For cancellation the transfer batch is authorised or rejected through the procedure
        // before the header is updated; if that call throws, the header is left unchanged.
        if (oper.equals("C"))
            getTxnMgr().callProcedureForAuthOrReject(header.getBank(), header.getBranch(),
                                                     operatorId, Auth, header.getTransferBatchNo(),
                                                     "T", false);

        String[] UpdateWhenReject = {"Form5Date", "CancelDate", "Form6Date"};
        QueryByExample example = new QueryByExample();
        RemAdviseHeader masBankselect = (RemAdviseHeader)example.makeExamplePO(remAdviseHeaderClass == null ? remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader") : remAdviseHeaderClass);
        RemAdviseHeader masPObank = new RemAdviseHeader();
        
        masBankselect.setBank(header.getBank());
        masBankselect.setBranch(header.getBranch());
        masBankselect.setAdvBatchNo(header.getAdvBatchNo());
        masBankselect.setAdvDate(header.getAdvDate());
        
        masPObank.initPrimitivesAsNull();
        // Only "A" authorises; null or any other value rejects.
        if (Auth != null && Auth.equals("A"))
        {
            // On authorise only the auth flag is set and no column list is passed.
            UpdateWhenReject = null;
            masPObank.setInstrumentAuth("A");
        }
        else
        {
            // On reject, reason, status and auth flag are set to empty strings, and the Form 5,
            // cancel and Form 6 date columns are passed as the column list.
            masPObank.setReason("");
            masPObank.setInstrumentStatus("");
            masPObank.setInstrumentAuth("");
        }
        try
        {
            getDataMgr().updatePO(masPObank, example, UpdateWhenReject);
        }
        catch(SQLException s)
        {
            Object args[] = {"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", args), s);
        }
    }
    
    /**
     *  method to Fetch Exchange Rate
     *
     */
    private double fetchExchangeRate(String bank, String branch, String currency_code, String baseCurrency_code)
    throws RemoteException
    {
        double exchRate = 0;
        ExchangeRate exchangerate;
        BranchParam param = null;
        Date transactionDate = null;
        
        param    = AppParams.getBranchParam(bank, branch);
        transactionDate = param.getCurrentDay();
        exchangerate = new ExchangeRate();
        exchangerate.setBank(bank);
        exchangerate.setRateDate(transactionDate);
        exchangerate.setFromCurrency(currency_code);
        exchangerate.setToCurrencyCode(baseCurrency_code);
        // Rate type CNB with flag A, dated the branch's current day.
        exchangerate.setRateType("CNB");
        exchangerate.setActualNotional("A");
        
        exchRate = getMainMgr().getExchangeRate(exchangerate,branch);
        return exchRate;
    }
    
    /*
     ** Method to fetch Remittance Advice details for the report's instrument range
     */
    public ReportFormInfo fetchRemAdviceDetails(ReportFormInfo reportFormInfo)
    throws RemoteException
    {
        // The branch address columns are aliased ADDR1, ADDR2, ADDR3, CTY and PIN because
        // MASBANKMASTER and MASBRANCHMASTER share column names. The unaliased ADDRESS1 to PINCODE
        // are read as the bank's address. Only statuses C, P and S are listed, and BETWEEN makes
        // both instrument number bounds inclusive.
        String fetchOutwardInstr = "SELECT A.BANK,A.BRANCH,A.ADVBATCHNO,A.INSTSTATUS,B.PAIDDATE," +
                                     "B.INSTRNO,B.BENEFICIARY,B.INSTRSERIES,A.FORM6DATE,"+
                                     "A.FORM5DATE,A.ADVDATE,A.ADVAMOUNT,C.MASBANKNAME,"+
                                     "C.ADDRESS1,C.ADDRESS2,C.ADDRESS3,C.CITY,C.PINCODE,"+
                                     "D.MASBRANCHNAME,D.ADDRESS1 ADDR1,D.ADDRESS2 ADDR2,"+
                                     "D.ADDRESS3 ADDR3,D.CITY CTY,D.PINCODE PIN,"+
                                     "E.DESCRIPTION "+
                                     "FROM REMADVISEHEADER A,REMADVISEDETAIL B,"+
                                     "MASBANKMASTER C,MASBRANCHMASTER D,"+
                                     "STATES E "+
                                     "WHERE A.BANK= B.BANK AND "+
                                     "A.BRANCH=B.BRANCH AND "+
                                     "A.ADVBATCHNO=B.ADVBATCHNO AND "+
                                     "A.FROMBANK=C.MASBANK AND "+
                                     "A.FROMBANK=D.MASBANK AND "+
                                     "A.FROMBRANCH=D.MASBRANCH AND "+
                                     "E.COUNTRYCODE=C.COUNTRYCODE AND "+
                                     "E.STATECODE=C.STATECODE AND "+
                                     "A.BANK= ? AND "+
                                     "A.BRANCH= ? AND "+
                                     "A.INSTRUMENTCODE= ? " +
                                     "AND A.INSTSTATUS IN ('C','P','S') "+
                                     " AND B.INSTRSERIES= ?"+
                                     " AND B.INSTRNO BETWEEN ? AND ?";
        Object[] params = {reportFormInfo.getBankCode(),
                           reportFormInfo.getBranchCode(),
                           reportFormInfo.getInstrumentCode(),
                           reportFormInfo.getInstrumentSeries(),
                           reportFormInfo.getFromInstrumentNo(),
                           reportFormInfo.getToInstrumentNo()};

        String tableNames[] = {"REMADVISEDETAIL"};
        
        RowSet rs = null;
        try
        {
            rs = getDataMgr().getRowSet(fetchOutwardInstr, params);
            
            // An empty result raises an error rather than giving a report with no items.
            if (rs == null || (!rs.first()))
                throw new DMEjbException(new ExCode("no.recs.in.table", tableNames));
            
            reportFormInfo.setFromResultItems(buildFormResultItems(rs));
            
            return reportFormInfo;
        }
        catch(SQLException e)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",tableNames));
        }
    }

    /*
     ** Builds one report item per row, adding the issue date from the inward register
     */
    private FormResultItem[] buildFormResultItems(RowSet rs)
    throws SQLException, RemoteException
    {
        // Sized from the row count as in the header fetches, which needs a scrollable row set.
        rs.last();
        FormResultItem[] resultItems = new FormResultItem[rs.getRow()];
        rs.beforeFirst();
        int i = 0;
                        
        while (rs.next())
        {
            FormResultItem resultItem = new FormResultItem();
            resultItem.setInstrumentNo(rs.getString("INSTRNO"));
            resultItem.setInstrumentAmt(rs.getDouble("ADVAMOUNT"));
            resultItem.setPayeeNameFVG(rs.getString("BENEFICIARY"));
            resultItem.setInstrumentSeries(rs.getString("INSTRSERIES"));
                            
            resultItem.setDraweeBankName(rs.getString("MASBANKNAME"));
            resultItem.setDraweeBranchName(rs.getString("MASBRANCHNAME"));
            resultItem.setDraweeBranchName(rs.getString("MASBRANCHNAME"));
            resultItem.setDraweeBankAdd1(rs.getString("ADDRESS1"));
            resultItem.setDraweeBankAdd2(rs.getString("ADDRESS2"));
            resultItem.setDraweeBankAdd3(rs.getString("ADDRESS3"));
            resultItem.setDraweeBankCity(rs.getString("CITY"));
            resultItem.setDraweeBankPincode(rs.getString("PINCODE"));
            resultItem.setDraweeBankState(rs.getString("DESCRIPTION"));
                            
            resultItem.setApexBranchAdd1(rs.getString("ADDR1"));
            resultItem.setApexBranchAdd2(rs.getString("ADDR2"));
            resultItem.setApexBranchAdd3(rs.getString("ADDR3"));
            resultItem.setApexBranchCity(rs.getString("CTY"));
            resultItem.setApexBranchPincode(rs.getString("PIN"));
                            
            resultItem.setInstrumentStatus(rs.getString("INSTSTATUS"));
            resultItem.setPaidDate(rs.getDate("PAIDDATE"));

            Date formSixDate   = rs.getDate( "FORM6DATE");
            String strFormSixDate   = rs.getString("FORM6DATE");
                            
            // The Form 6 date is copied only when the column reads as a non-null date and its text
            // form is non-blank; otherwise it stays unset on the item.
            if(formSixDate != null && (strFormSixDate != null &&
                                       strFormSixDate.trim().length() > 0))
                resultItem.setDtForm6(formSixDate);
                            
            // One extra query runs per result row to pick up the issue date.
            RowSet rset = fetchIssueDateRowSet(rs.getString("BANK"),
                                               rs.getString("BRANCH"), rs.getDate("ADVDATE"),
                                               rs.getString("ADVBATCHNO"));
            if ( rset != null && rset.first())
                resultItem.setDateOfIssue(rset.getDate("DTOFISSUE"));
                            
            rset.close();
            resultItems[i++] = resultItem;
        }
        rs.close();
        return resultItems;
    }
        
    /*
     ** Fetches the issue date of a paid instrument from the inward remittance register
     */
    private RowSet fetchIssueDateRowSet(String bank, String branch, Date advDate, String instrRefNo)
    throws RemoteException
    {
        RowSet rs = null;
        
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        
        // Only headers with status P join, so for any other status no issue date is found.
        String fetchIssueDate = "SELECT A.DTOFISSUE FROM INREMREGISTER A,REMADVISEHEADER B "+
                                   "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND "+
                                   "A.ADVREFNO = B.ADVBATCHNO AND B.ADVDATE = A.ADVICERECDDATE  AND "+
                                   "A.BANK = ? AND A.BRANCH = ? AND "+
                                   "A.ADVICERECDDATE = ? AND "+
                                   "A.ADVREFNO = ? AND "+
                                   "B.INSTSTATUS IN ('P') ";
        // The advice date is bound as text in dd-MMM-yyyy form, with the month abbreviation taken
        // from the default locale, so ADVICERECDDATE is compared against that text form. The
        // advice reference is matched against the header's ADVBATCHNO.
        Object[] params = {bank, branch, formatter.format(advDate), instrRefNo};
        String tableNames[] = {"INREMREGISTER"};
        
        try
        {
            rs = getDataMgr().getRowSet(fetchIssueDate, params);
            if (rs == null && (!rs.first()))
                throw new DMEjbException(new ExCode("no.recs.in.table", tableNames));
        }
        catch(SQLException e)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",tableNames));
        }

        // The row set is returned open; the caller reads its first row and closes it.
        return rs;
    }

    /*
     ** Runs the query and returns the integer in the first column of the first row
     */
    private int queryIntValue(String tablename, Object params[], String query, String errCode)
    throws RemoteException
    {
        RowSet rs;
        int queryValue = 0;
        try
        {
            rs = getDataMgr().getRowSet(query, params);
            // An empty result raises errCode without arguments. A SQL NULL in the first column
            // reads as 0.
            if ((rs == null) || (!rs.first()))
                throw new DMEjbException(new ExCode(errCode));
            
            queryValue = rs.getInt(1);
            rs.close();
            return queryValue;

        }
        catch(SQLException e)
        {
            Object[] args = {tablename};
            // The table name goes into the fetch error message and the SQLException is kept as
            // cause.
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

}
