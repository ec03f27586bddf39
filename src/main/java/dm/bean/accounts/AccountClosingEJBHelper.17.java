package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.ISearchMgr;
import dm.bean.common.ISearchMgrHome;
import dm.bean.common.QueryByExample;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.daily.IDailyMgr;
import dm.bean.daily.IDailyMgrHome;
import dm.bean.dailydep.IPygmyMgr;
import dm.bean.dailydep.IPygmyMgrHome;
import dm.bean.loans.ILoanMgr;
import dm.bean.loans.ILoanMgrHome;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.bean.trans.IClearingMgr;
import dm.bean.trans.IClearingMgrHome;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.ccodProducts;
import dm.persist.common.BankParam;
import dm.persist.common.RemoteTxnLink;
import dm.persist.trans.TempXfrTxn;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.TransferInfo;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class AccountClosingEJBHelper extends DMBean {
	
	public static Class customerAccountClass;
	public static Class tdAccountClass;
	public static Class schemeClass;
	public static Class voucherHeaderClass;
	public static Class ccodProductsClass;
	
    private void updateVoucherTransfer(Voucher voucher, long Serialno) throws RemoteException {
        TransferDetail transDetail = toTransferDetail(voucher);
        transDetail.setSerialNo(Serialno);
        updateTransferDetail(transDetail);
        TransferHeader trsnHeader = new TransferHeader();
        trsnHeader.initPrimitivesAsNull();
        trsnHeader.setBank(transDetail.getBank());
        trsnHeader.setBranch(transDetail.getBranch());
        trsnHeader.setBatchNo(transDetail.getBatchNo());
        trsnHeader.setBatchCreateDate(transDetail.getBatchCreateDate());
        trsnHeader.setRemoteBranch(transDetail.getRemoteBranch());
        trsnHeader.setRemoteTransactionId(transDetail.getRemoteTransactionId());
        getTransferMgr().updateTransferHeader(trsnHeader,true);
        insertRemoteTxnLink(transDetail);
    }
    private TransferDetail toTransferDetail(Voucher voucher) {
        TransferDetail transDetail = new TransferDetail();
        long batchNo = Long.parseLong(voucher.getBatchNo());
        transDetail.setBank(voucher.getBankCode());
        transDetail.setBranch(voucher.getBranchCode());
        transDetail.setBatchNo(batchNo);
        transDetail.setBatchCreateDate(voucher.getBranchCurrDate());
        transDetail.setRemoteTransactionId(voucher.getRemoteTxnId());
        transDetail.setRemoteBranch(voucher.getRemoteBranch());
        transDetail.setOperatorId(voucher.getOperatorId());
        transDetail.setSerialNo(voucher.getSerialNo());
        return transDetail;
    }

    private int insertRemoteTxnLink(TransferDetail transDetail) throws RemoteException {
        RemoteTxnLink remoteTxnLink = new RemoteTxnLink();
        remoteTxnLink.setBank(transDetail.getBank());
        remoteTxnLink.setTransactionDate(transDetail.getBatchCreateDate());
        remoteTxnLink.setTransferBranch(transDetail.getBranch());
        remoteTxnLink.setSourceBatchNo(transDetail.getBatchNo());
        remoteTxnLink.setTransferBatchNo(transDetail.getBatchNo());
        remoteTxnLink.setRemoteTransactionId(transDetail.getRemoteTransactionId());
        remoteTxnLink.setTransactionNature("TR");
        remoteTxnLink.setParticulars("BY IBR TRANSFER");
        remoteTxnLink.setStatus("E");
        remoteTxnLink.setUserId(transDetail.getOperatorId());
        remoteTxnLink.setBranch(transDetail.getRemoteBranch());
        remoteTxnLink.setSourcebranch(transDetail.getBranch());
        remoteTxnLink.setDestinationBranch(transDetail.getRemoteBranch());
        remoteTxnLink.setSerialNo(transDetail.getSerialNo());

        try {
            return getDataMgr().insertPO(remoteTxnLink);
        } catch (SQLException sqle) {
            Object[] args = new Object[] { "REMOTETXNLINK" };
            throw new DMEjbException(new ExCode("error.ins.table", args), sqle);
        }
    }

    private void authoriseRemoteTransfer(AccountClosingInfo closingInfo, int auth) throws RemoteException {
        AccountKey key = closingInfo.getAcctKey();
        String bankCode = key.getBank();
		String branchCode = key.getBranch();
		String authInd = "A";		//default is for authorising
		if (auth == 11) 
			authInd = "R";				//for reversal
		
		String userCode = closingInfo.getOfficerId();
		long batchNo = closingInfo.getTransferBatchNo();
		boolean isRemoteBankOperatnAllowed = closingInfo.isOperateOtherBranches();
		BankParam bankParam = AppParams.getBankParam(bankCode);
		long remoteAcctIsn = bankParam.getRemoteTxnGlAcctIsn();
		String remoteModule = bankParam.getRemoteTxnGlModule();
		String remoteScheme = bankParam.getRemoteTxnGlScheme();
		String remoteAcctNo = bankParam.getRemoteTxnGlAcctNo();
		TransferInfo tInfo = new TransferInfo();
		tInfo.setBankCode(bankCode);
		tInfo.setBranchCode(branchCode);
		tInfo.setUserCode(userCode);
		tInfo.setBatchNo(batchNo);
		tInfo.setOprtOnOtherBranch(isRemoteBankOperatnAllowed);
		tInfo.setRemoteGlAcctISN(remoteAcctIsn);
		tInfo.setRemoteGlModule(remoteModule);
		tInfo.setRemoteGlScheme(remoteScheme);
		tInfo.setRemoteGlAcctNo(remoteAcctNo);
		
		getTransferMgr().authoriseRemoteTxn(tInfo, authInd, userCode);
	}

    private static IRemitMgr getRemitMgr() throws RemoteException {
        IRemitMgrHome iRemitMgrHome = null;
        EJBHomeCache ejbHomeCache = null;

        try {
            ejbHomeCache = new EJBHomeCache();
            iRemitMgrHome = (IRemitMgrHome) ejbHomeCache.getHome("dm.bean.remit.IRemitMgrHome","IRemitMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);

            return (IRemitMgr) iRemitMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private IDailyMgr getDailyMgr() throws RemoteException {
        IDailyMgrHome iDailyMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        try {
            ejbHomeCache = new EJBHomeCache();
            iDailyMgrHome = (IDailyMgrHome) ejbHomeCache.getHome("dm.bean.daily.IDailyMgrHome","IDailyMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
            return (IDailyMgr) iDailyMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private ICustMgr getCustMgr() throws RemoteException {
        ICustMgrHome iCustHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        iCustHome = (ICustMgrHome)ejbHomeCache.getHome("dm.bean.cust.ICustMgrHome","ICustMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return (ICustMgr)iCustHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private IAccountMgr getAccountMgr() throws RemoteException {
        IAccountMgrHome accountMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        accountMgrHome = (IAccountMgrHome) ejbHomeCache.getHome("dm.bean.accounts.IAccountMgrHome","IAccountMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return (IAccountMgr)accountMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private IInstrumentMgr getInstrumentMgr() throws RemoteException {
        IInstrumentMgrHome instHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        instHome = (IInstrumentMgrHome)ejbHomeCache.getHome("dm.bean.trans.IInstrumentMgrHome","IInstrumentMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return (IInstrumentMgr)instHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private ISearchMgr getSearchMgr() throws RemoteException {
        ISearchMgrHome searchHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        searchHome = (ISearchMgrHome)ejbHomeCache.getHome("dm.bean.common.ISearchMgrHome","ISearchMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return (ISearchMgr)searchHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private IPygmyMgr getPygmyMgr() throws RemoteException {
        IPygmyMgrHome pygmyMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        pygmyMgrHome = (IPygmyMgrHome)ejbHomeCache.getHome("dm.bean.dailydep.IPygmyMgrHome","IPygmyMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return (IPygmyMgr)pygmyMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private IClearingMgr getClearingMgr() throws RemoteException {
        IClearingMgrHome clearingHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        clearingHome = (IClearingMgrHome)ejbHomeCache.getHome("dm.bean.trans.IClearingMgrHome","IClearingMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return (IClearingMgr)clearingHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private ITxnMgr getTxnMgr() throws RemoteException {
        ITxnMgrHome txnMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        txnMgrHome = (ITxnMgrHome)ejbHomeCache.getHome("dm.bean.trans.ITxnMgrHome","ITxnMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return (ITxnMgr)txnMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private ICashMgr getCashMgr() throws RemoteException {
        ICashMgrHome cashMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        cashMgrHome = (ICashMgrHome)ejbHomeCache .getHome("dm.bean.trans.ICashMgrHome","ICashMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return (ICashMgr)cashMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    private ITransferMgr getTransferMgr() throws RemoteException {
        ITransferMgrHome transMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        transMgrHome = (ITransferMgrHome)ejbHomeCache .getHome("dm.bean.trans.ITransferMgrHome","ITransferMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return (ITransferMgr)transMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("remote.call.failed"));
        }
    }

    private ILoanMgr getLoanMgr() throws RemoteException {
        ILoanMgrHome loanMgrHome = null;
        EJBHomeCache ejbHomeCache = null;
        ejbHomeCache = new EJBHomeCache();
        loanMgrHome = (ILoanMgrHome)ejbHomeCache .getHome("dm.bean.loans.ILoanMgrHome","ILoanMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
        try {
            return (ILoanMgr)loanMgrHome.create();
        } catch (CreateException ce) {
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    /** Removes the CCODPRODUCTS entry of the given account for the given product date.
     */
	public void rejectProducts(AccountKey acctKey, Date docDate) throws RemoteException {
		
		QueryByExample queryByExample =  new QueryByExample(); 
		new ccodProducts();
		ccodProducts ccodproducts = (ccodProducts)queryByExample.makeExamplePO(ccodProducts.class);
		ccodproducts.setBank(acctKey.getBank());
		ccodproducts.setBranch(acctKey.getBranch());
		ccodproducts.setModule(acctKey.getModule());
		ccodproducts.setScheme(acctKey.getScheme());
		ccodproducts.setAcctNo(acctKey.getAcctNo());
		ccodproducts.setProductDate(docDate);
		try{
			getDataMgr().deletePO(queryByExample);
			}
		catch (SQLException sqle) {
		Object[] args = { "CCODPRODUCTS" }; 
		throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
}

 /**
     * fetchs the VH for Closing Details
     * @param bank, branch, acctIsn, transtype
     * @return VoucherHeader 
     */
    public VoucherHeader fetchVoucherHdr(String bank, String branch,long acctIsn,int transtype) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        VoucherHeader vHdr =  (VoucherHeader) queryByExample.makeExamplePO(VoucherHeader.class);
        String tranType = ""+transtype;
		vHdr.setBank(bank);
		vHdr.setBranch(branch);
		vHdr.setAcctIsn(acctIsn);
		vHdr.setTransactionType(tranType);

        try {
            return (VoucherHeader) getDataMgr().getPO(queryByExample);
        } catch (SQLException sqle) {
            Object[] args = { "VOUCHERHEADER" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }
    }

    public void authOrRejectTDPrematAccountOrRenAcct(AccountClosingInfo accountClosingInfo, String authStatus, String remarks) throws RemoteException {

        TDAccount tdAccount = (TDAccount)accountClosingInfo.getCustAccount();
		AccountKey acctKey = tdAccount.getAcctKey();
   		String bank = acctKey.getBank();
   		String branch = acctKey.getBranch();
   		long lngCustISN = accountClosingInfo.getCustIsn();
   		String prevStatus = accountClosingInfo.getPrevAcctStatus();
        Date docDate = acctKey.getBranchCurrDate();
        long lngAccIsn = accountClosingInfo.getAccountIsn();
        int transtype = 63;
        VoucherHeader vhdr = fetchVoucherHdr(bank,branch,lngAccIsn,transtype);

		String userCode = acctKey.getUserCode();

		AccountClosingInfo acctClosingInfo = new AccountClosingInfo();
		acctClosingInfo.setAcctKey(acctKey);
		acctClosingInfo.setBranchCurrDate(docDate);
		acctClosingInfo.setTransferBatchNo(accountClosingInfo.getTransferBatchNo());
		acctClosingInfo.setCashBatchNo(accountClosingInfo.getCashBatchNo());

        /** Lock the closing batch before authorising */
        lockClosingBatch(acctClosingInfo);

        if (accountClosingInfo.isCustClose())
        	callAuthCustAcClose (acctKey,userCode,prevStatus,docDate,lngCustISN,authStatus);
		else
        	callAuthTDPrematureClose (bank,branch,userCode,acctKey.getAcctISN(),authStatus);

		long transferBatchNo = accountClosingInfo.getTransferBatchNo();

		if ("A".equals(authStatus)) {
 			postClosingEntries(tdAccount,vhdr,transtype,transferBatchNo);
 		} else {
 			rejectCashEntries(tdAccount,transferBatchNo,accountClosingInfo.getCashBatchNo());
 		}
    }

    /** 
     * @param accountClosingInfo, tempXfrTxn
     * @return                    
     */
    public AccountClosingInfo insertTransferDetail(AccountClosingInfo accountClosingInfo, TempXfrTxn tempXfrTxn) throws RemoteException {

		CustomerAccount account = accountClosingInfo.getCustAccount();
 		TempXfrTxn xferTxn = tempXfrTxn;
 		tempXfrTxn = applyInstrumentType(xferTxn,account.getBank(),account.getCurrencyCode());
	
		EJBHomeCache ejbCache = new EJBHomeCache();
		TransferDetail tranDetail = null;
		long serialNo=0;
		System.out.println("addTransferDetail in"+accountClosingInfo);
		accountClosingInfo.getTempXfrTxns();	
		String transType = "T";
 		String txnStatus = "E";
		accountClosingInfo.setTransactionType(transType);
		accountClosingInfo.setTransactionStatus(txnStatus);
		String strBank = tempXfrTxn.getTransferBank();
		String strBranch = tempXfrTxn.getTransferBranch();
		String strModule = tempXfrTxn.getTransferModule();
		String strScheme = tempXfrTxn.getTransferScheme();
		String strAcctNo = tempXfrTxn.getTransferAcctNo();
		
		long lngBatchNo = new Long(accountClosingInfo.getTransferBatchNo());
		Date docDate = accountClosingInfo.getBranchCurrDate();
 		String currency = accountClosingInfo.getAcctCurrencyCode();
 		long lngInstrno = new Long(tempXfrTxn.getInstrumentNo());		
 		Date instdate = tempXfrTxn.getInstrumentDate();		
 		String strTranType =  accountClosingInfo.getTransactionType();				
		String strTranStatus = accountClosingInfo.getTransactionStatus();
		String userCode = accountClosingInfo.getUserCode();
		double dblAmount = new Double(tempXfrTxn.getTransferAmount());
		double dblExchangRate = new Double(tempXfrTxn.getExchangeRate());
		double dblLocalCurrencyEq = dblExchangRate * dblAmount;
		accountClosingInfo.setLocalCurrencyEquivalent(dblLocalCurrencyEq);
		dblLocalCurrencyEq = new Double(accountClosingInfo.getLocalCurrencyEquivalent());
		String strtranInd = tempXfrTxn.getTransferInd();
		long lngAcctIsn  = 0;
		long lngMaxSerialNo = -1;
		
		try {
			if(strtranInd!= null && strtranInd.equalsIgnoreCase("TRCR"))
				serialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(strBank,strBranch,lngBatchNo,strtranInd)+1+1;
			else
				serialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(strBank,strBranch,lngBatchNo,strtranInd)+1+1;
			System.out.println("getserialNo in***"+serialNo);
		}catch(Exception e) {}
 		
 		lngAcctIsn = (new Long(tempXfrTxn.getTransferAcctIsn())).longValue();
 		System.out.println("***********strTranInd in***"+strtranInd);
 		if(strtranInd.equalsIgnoreCase("TRCR"))
 			accountClosingInfo.setParticulars("By Closing");
		else 
			accountClosingInfo.setParticulars("To Closing");		
		String strPartls = accountClosingInfo.getParticulars();
		System.out.println("***********strPartls in***"+strPartls);
		String strRemoteBranch = strBranch;
		String strRemoteBatchNo = "";
		String strReversal = "N";
		String strRemarks ="";
		Date valueDate = docDate;
		TransferDetail transDetail = new TransferDetail();
 		if(lngInstrno != 0){
			System.out.println("-----23------------------------------");
 			//Save Instrument Number & Date for non zero instrument Number.
 			//Else save only null values.
 			transDetail.setBatchNo(lngBatchNo);
			transDetail.setSerialNo(serialNo);
			transDetail.setBatchCreateDate(docDate);
			transDetail.setEnteredTime(DateUtil.getTimestamp(docDate));
			transDetail.setBank(strBank);
			transDetail.setBranch(strBranch);
			transDetail.setModule(strModule);
			transDetail.setScheme(strScheme);
			transDetail.setAcctNo(strAcctNo);
			transDetail.setAcctIsn(lngAcctIsn);
			transDetail.setCurrencyCode(currency);
			transDetail.setTransactionAmount(dblAmount);
			transDetail.setExchangeRate(dblExchangRate);
			transDetail.setLocalCurrencyEquivalent(dblLocalCurrencyEq);
			transDetail.setInstrumentNo(lngInstrno);
			transDetail.setInstrumentDate(instdate);
			transDetail.setTransactionIndicator(strtranInd);  
 			transDetail.setParticulars(strPartls);
			transDetail.setTransactionStatus(strTranStatus);
			transDetail.setTransactionType(strTranType);
 			transDetail.forceUpdate("isExceptionalTransaction");	
 			transDetail.setOperatorId(userCode);
			transDetail.setIsReversal(strReversal.equalsIgnoreCase("Y")?true:false);
			transDetail.forceUpdate("isReversal");
			transDetail.setValueDatingDate(valueDate);
			
			System.out.println("******* lngInstrno!=0     **************");
		 }
		else {					//handle instrument no. = 0
		
			transDetail.setBatchNo(lngBatchNo);
			transDetail.setSerialNo(serialNo);
			transDetail.setBatchCreateDate(docDate);
			transDetail.setEnteredTime(DateUtil.getTimestamp(docDate));
			transDetail.setBank(strBank);
			transDetail.setBranch(strBranch);
			transDetail.setModule(strModule);
			transDetail.setScheme(strScheme);
			transDetail.setAcctNo(strAcctNo);
			transDetail.setAcctIsn(lngAcctIsn);
			transDetail.setCurrencyCode(currency);
			transDetail.setTransactionAmount(dblAmount);
			transDetail.setExchangeRate(dblExchangRate);
			transDetail.setLocalCurrencyEquivalent(dblLocalCurrencyEq);
			transDetail.setTransactionIndicator(strtranInd); //transfer txn indicator  
 			transDetail.setParticulars(strPartls);			
			transDetail.setTransactionStatus(strTranStatus);
			transDetail.setTransactionType(strTranType);
 			transDetail.forceUpdate("isExceptionalTransaction");	
 			transDetail.setOperatorId(userCode);
			transDetail.setIsReversal(strReversal.equalsIgnoreCase("Y")?true:false);
			transDetail.forceUpdate("isReversal");
			transDetail.setValueDatingDate(valueDate);
		}
			 	
			 	try{
				 	getDataMgr().insertPO(transDetail);
			 	}
			 	catch (SQLException sqle) {
				 	Object[] args = { "TRANSFERDETAIL" };
				 	throw new DMEjbException(new ExCode("error.ins.table", args), sqle);
			 	}
			 	return getVouchersOfCashAndTransfer(accountClosingInfo);
	}
	
	public String getDescription(String bank, String branch,
			String module, String scheme, String acctno) throws Exception,
			RemoteException {

		String acctdesc   ="";
		String query1 = "select namelong from ACCOUNTMASTER where "+
									  "bank='"+escapeSqlLiteral(bank)+"' and branch='"+escapeSqlLiteral(branch)+"' and "+
									  "module='"+escapeSqlLiteral(module)+"' and scheme='"+escapeSqlLiteral(scheme)+"' and "+
									  "accountno='"+escapeSqlLiteral(acctno)+"'";
		String query2 = "select DESCRIPTION from GENERALLEDGER where "+
									  "bank='"+escapeSqlLiteral(bank)+"' and branch='"+escapeSqlLiteral(branch)+"' and "+
									  "module='"+escapeSqlLiteral(module)+"' and scheme='"+escapeSqlLiteral(scheme)+"' and "+
									  "accountno='"+escapeSqlLiteral(acctno)+"'";
										 
		RowSet rs = null;								 
		try {
			rs= getDataMgr().getRowSet(query1,null);
			if (rs!=null && rs.first()) 
			     acctdesc= rs.getString("namelong");
			else {
				rs= getDataMgr().getRowSet(query2,null);
				if (rs!=null && rs.first()) 
				     acctdesc= rs.getString("DESCRIPTION");
			}
			
			return acctdesc;
		}catch (Exception sqle) {
			throw new Exception("Exception while getting Description for the account.");
		} 								 


 	}

	/** Doubles single quotes so a value can sit inside a quoted SQL literal; null stays "null". */
	private static String escapeSqlLiteral(String value) {
		if (value == null)
			return "null";
		return value.replace("'", "''");
	}
	
}
