package dm.bean.bills;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.GeneralLedger;
import dm.persist.bills.BillsCharge;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.OBCInfo;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeCharge;
import dm.persist.remit.IncomeSeepage;
import dm.persist.tradefin.BgLcParam;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class BillMgrEJB extends DMBean
	{
	// Cached persistence classes, loaded lazily through loadClass
	public static Class billsRegisterClass;
	public static Class entityClass2;
	public static Class billsSchemeParamClass;
	public static Class entityClass4;
	public static Class entityClass5;
	public static Class entityClass6;
	public static Class transferDetailClass;
	public static Class transferHeaderClass;
	public static Class changesTxnEntityClass;
	public static Class incomeSeepageClass;
	public static Class bgLcParamClass;

	/**
	 * A null list does nothing. For each register the realisation is reset before its charges are
	 * deleted.
	 */
	private void processRegisterList(ArrayList rsarr) throws RemoteException
		{
		for (int i=0;rsarr!=null && i<rsarr.size();i++)
            {

			BillsRegister billsRegisterPOList = (BillsRegister)rsarr.get(i);

			resetBillRealisation(billsRegisterPOList);

            // Set before deleteBillCharges runs, so that call sees option R on this register.
            billsRegisterPOList.setBillChargesOption("R");

			deleteBillCharges(billsRegisterPOList);
            }
		}

    private BillsRegister fetchAccountRegister(String bank,String branch,long isn) throws RemoteException

    {
	Object[] params =
	  { bank, branch, new Long(isn),bank, branch, new Long(isn) };
	BillsRegister billsRegisterPOList = new BillsRegister();
	try
	{
	  // Each half of the UNION ALL takes bank, branch and ISN, so the parameter array repeats them
	  // in that order. Only the first joined row is used.
	  RowSet rs = getDataMgr().getRowSet("SELECT A.MODULE, B.DESCRIPTION MODULEDESC, A.SCHEME, C.NAME SCHEMEDESC, A.ACCOUNTNO, A.ACCTDESC FROM (SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, NAMELONG ACCTDESC FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? UNION ALL SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, DESCRIPTION ACCTDESC FROM GENERALLEDGER WHERE BANK = ? AND BRANCH = ? AND  ACCOUNTISN = ?) A, MODULETYPES B, SCHEMEDEFINITIONS C WHERE B.BANK = A.BANK AND B.MODULE = A.MODULE AND C.BANK = A.BANK AND C.BRANCH = A.BRANCH AND C.MODULE = A.MODULE AND C.SCHEME = A.SCHEME",params);
	  // first() only tests for a non-empty result. beforeFirst() rewinds so next() lands on that
	  // same first row. An empty result raises no.recs.in.table rather than returning an empty
	  // register.
	  if (rs != null && rs.first())
	  {
		rs.beforeFirst();
		if (rs.next())
		{
		  billsRegisterPOList.setCustModule(rs.getString("MODULE"));
		  billsRegisterPOList.setCustScheme(rs.getString("SCHEME"));
		  billsRegisterPOList.setCustAcctNo(rs.getString("ACCOUNTNO"));
		  billsRegisterPOList.setCustModuleDesc(rs.getString("MODULEDESC"));
		  billsRegisterPOList.setCustSchemeDesc(rs.getString("SCHEMEDESC"));
		  billsRegisterPOList.setCustAcctNoDesc(rs.getString("ACCTDESC"));
		}
	  }
	  else
	  {
		Object[] args =
			{
		  "ACCOUNTMASTER AND GENERALLEDGER"
			};
		throw new DMEjbException(new ExCode("no.recs.in.table", args));
	  }
	  rs.close();
	}
	catch (SQLException ex)
	{
	  Object[] args = {"ACCOUNTMASTER AND GENERALLEDGER"};
	  throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
	}
	return billsRegisterPOList;
  }

	private ICashMgr createCashMgr() throws RemoteException
		{
		Object result = null;
		try
			{
			// The home is looked up from the configured server. A CreateException is rethrown
			// unchecked as no.main.ctrl.
			result = new EJBHomeCache().getHome("dm.bean.trans.ICashMgrHome", "ICashMgr", DMServers.SERVERIP,
				DMServers.PORTNO, DMServers.SERVERNAME);
			return ((ICashMgrHome)result).create();
			}
		catch (CreateException iie)
			{
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
			}
		}

	/**
	 * Sums calculated minus entered amounts over all charges, e.g. calculated 100 and 50 against
	 * entered 80 and 50 gives 20. Returns 0.0 when no CHANGESTXN row matches the register and
	 * batch, and the charges are then not read.
	 */
	private double calculateModifiedCharges(BillsCharge[] billsChargePOList,BillsRegister billsRegisterPO,long batchNo) throws RemoteException
		{
		double retvalue=0.0;
		double totaltChargeAmt=0.0;
		double enteredAmt=0.0;
		double differenceAmt=0.0;

		ChangesTxn changesTxn=null;

		changesTxn=fetchChangesTxn(billsRegisterPO,batchNo);
		if (changesTxn!=null)
			{
			for (int i=0;i<billsChargePOList.length;i++)
				{
				totaltChargeAmt=totaltChargeAmt+billsChargePOList[i].getCalculatedAmt();
				enteredAmt=enteredAmt+billsChargePOList[i].getChargeAmt();
				differenceAmt=totaltChargeAmt-enteredAmt;
				}
			double modifiedAmt=0.0;
			modifiedAmt=changesTxn.getModifiedAmount();
			retvalue=retvalue+differenceAmt;
			retvalue=retvalue-modifiedAmt;
			retvalue=retvalue+modifiedAmt;
			}

		return retvalue;
		}

	/**
	 * Needs a non-empty charge array, since bank and branch are taken from the first charge.
	 * Entered amount, modified amount and calculated modified charges all get the same difference.
	 */
	private ChangesTxn calculateChangesTxn(BillsCharge[] billsChargePOList,BillsRegister billsRegisterPO,long batchNo) throws RemoteException
		{
		int noofrecds=countIncomeSeepage(billsRegisterPO,batchNo);
		double differenceAmt=calculateModifiedCharges(billsChargePOList,billsRegisterPO,batchNo);

		ChangesTxn changesTxn=new ChangesTxn();
		changesTxn.setBank(billsChargePOList[0].getBank());
		changesTxn.setBranch(billsChargePOList[0].getBranch());
		changesTxn.setEnteredDate(billsRegisterPO.getBillDate());
		changesTxn.setBatchNo(batchNo);
		changesTxn.setAcctIsn(billsRegisterPO.getCustAcctIsn());
		changesTxn.setEnteredAmount(differenceAmt);
		changesTxn.setModifiedAmount(differenceAmt);
		changesTxn.setCalculateModifiedCharges(differenceAmt);

		return changesTxn;
		}

	/**
	 * Only the entered and modified amounts are written. The row is matched on bank, branch,
	 * account ISN, entered date and batch number.
	 */
	private void updateChangesTxn(ChangesTxn changesTxn) throws RemoteException
		{
		IDataMgr remoteDataMgr=getDataMgr();
		QueryByExample qbe=null;
		ChangesTxn qbeAcct=null;
		qbe = new QueryByExample();
		qbeAcct = (ChangesTxn)qbe.makeExamplePO(changesTxnEntityClass==null?(changesTxnEntityClass=loadClass("dm.persist.accounts.ChangesTxn")):changesTxnEntityClass);

		ChangesTxn changesTxnPO=null;
		changesTxnPO=new ChangesTxn();
		// Unset primitives are nulled so that their defaults are not written over the stored
		// columns.
		changesTxnPO.initPrimitivesAsNull();
		changesTxnPO.setEnteredAmount(changesTxn.getEnteredAmount());
		changesTxnPO.setModifiedAmount(changesTxn.getModifiedAmount());
		qbeAcct.setBank(changesTxn.getBank());
		qbeAcct.setBranch(changesTxn.getBranch());
		qbeAcct.setAcctIsn(changesTxn.getAcctIsn());
		qbeAcct.setEnteredDate(changesTxn.getEnteredDate());
		qbeAcct.setBatchNo(changesTxn.getBatchNo());
		try
			{
			remoteDataMgr.updatePO(changesTxnPO,qbe);
			}
		catch (SQLException ex)
			{
			Object args[]= {qbeAcct.getTableName()};
			throw new DMEjbException(new ExCode("error.upd.table",args),ex);
			}
		}

	/**
	 * Matches on the customer account, bill date and batch. Callers treat a null result as no row.
	 */
	private ChangesTxn fetchChangesTxn(BillsRegister billsRegisterPO,long batchNo) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		ChangesTxn changesTxnPO=null;
		QueryByExample qbe=new QueryByExample();
		ChangesTxn qbeChgTxnPO = (ChangesTxn)qbe.makeExamplePO(changesTxnEntityClass==null?(changesTxnEntityClass=loadClass("dm.persist.accounts.ChangesTxn")):changesTxnEntityClass);

		qbeChgTxnPO.setBank(billsRegisterPO.getBank());
		qbeChgTxnPO.setBranch(billsRegisterPO.getBranch());
		qbeChgTxnPO.setModule(billsRegisterPO.getCustModule());
		qbeChgTxnPO.setScheme(billsRegisterPO.getCustScheme());
		qbeChgTxnPO.setAcctNo(billsRegisterPO.getCustAcctNo());
		qbeChgTxnPO.setAcctIsn(billsRegisterPO.getCustAcctIsn());
		qbeChgTxnPO.setEnteredDate(billsRegisterPO.getBillDate());
		qbeChgTxnPO.setBatchNo(batchNo);
		changesTxnPO  = null;
		remoteDataMgr = getDataMgr();

		try
			{
			changesTxnPO = (ChangesTxn)remoteDataMgr.getPO(qbe);
			}
		catch (SQLException e)
			{
			Object[] args ={"CHANGESTXN"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),e);
			}

		return changesTxnPO;
		}

	private int countIncomeSeepage(BillsRegister billsRegisterPO,long batchNo) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		IncomeSeepage qbeIncomeSeepage=null;
		qbe = new QueryByExample();
		qbeIncomeSeepage=(IncomeSeepage )qbe.makeExamplePO(incomeSeepageClass==null?(incomeSeepageClass=loadClass("dm.persist.remit.IncomeSeepage")):incomeSeepageClass);

		qbeIncomeSeepage.setBank(billsRegisterPO.getBank());
		qbeIncomeSeepage.setBranch(billsRegisterPO.getBranch());
		qbeIncomeSeepage.setModule(billsRegisterPO.getCustModule());
		qbeIncomeSeepage.setScheme(billsRegisterPO.getCustScheme());
		qbeIncomeSeepage.setAcctNo(billsRegisterPO.getCustAcctNo());
		qbeIncomeSeepage.setEnteredDate(billsRegisterPO.getBillDate());
		qbeIncomeSeepage.setTransactionNo(batchNo);
		int noOfRecords=0;
		remoteDataMgr=getDataMgr();
		try
			{
			noOfRecords=remoteDataMgr.getCountRows(qbe);
			}
		catch (SQLException ex)
			{
			Object[] args={"INCOMESEEPAGE"};
			throw new DMEjbException(new ExCode("error.fetch.table",args));
			}

		return noOfRecords;
		}

	/**
	 * Builds the customer account key at the bill date, then works out the recovery flag from the
	 * scheme charge set-up.
	 */
	private void recordChargeRecovery(BillsRegister billsRegisterPO, BillsCharge billsChargePOList[], long batchNo, String userCode) throws RemoteException
		{

		AccountKey accountKey = null;
		accountKey = new AccountKey();
		accountKey.setBank(billsRegisterPO.getBank());
		accountKey.setBranch(billsRegisterPO.getBranch());
		accountKey.setModule(billsRegisterPO.getCustModule());
		accountKey.setScheme(billsRegisterPO.getCustScheme());
		accountKey.setAcctNo(billsRegisterPO.getCustAcctNo());
		accountKey.setAcctISN(billsRegisterPO.getCustAcctIsn());
		accountKey.setBranchCurrDate(billsRegisterPO.getBillDate());
		accountKey.setUserCode(userCode);

		boolean recoveryFlag = false;
		SchemeCharge schemeCharge = null;

		if (billsChargePOList != null && billsChargePOList.length > 0)
			{
			for (int i = 0; i < billsChargePOList.length; i++)
				{
				schemeCharge = null;
				// The flag ends as the value for the last charge whose scheme charge is found.
				// Charges with no scheme charge leave it unchanged.
				schemeCharge = getRemitMgr().fetchSchemeCharge(billsRegisterPO.getBank(),billsRegisterPO.getBranch(), billsRegisterPO.getCustModule(), billsRegisterPO.getCustScheme(), billsChargePOList[i].getChargeCode());
				if (schemeCharge != null)
					recoveryFlag = schemeCharge.appForRec();
				}
			}

		insertRecoveredCharges(recoveryFlag, batchNo, accountKey, billsRegisterPO, billsChargePOList);
		}

	/**
	 * Only acts when recoveryFlag is false. A charge is posted only when RecoverCharges is M or A
	 * and the calculated amount exceeds the entered one. Calculated 250 against entered 200 posts
	 * 50.
	 */
	private void insertRecoveredCharges(boolean recoveryFlag, long batchNo, AccountKey accountKey, BillsRegister billsRegisterPO, BillsCharge billsChargePOList[]) throws RemoteException
		{
		String message = "";
		String ibcDis = "";

		// Needs a non-null cheque type. Types other than IBC and OBC leave the tag empty.
		if (billsRegisterPO.getBillChequeType().equalsIgnoreCase("IBC"))
			ibcDis = "IBCDIS";
		else
			{
			if (billsRegisterPO.getBillChequeType().equalsIgnoreCase("OBC"))
				ibcDis = "OBCDIS";
			}

		if (recoveryFlag == false)
			{
			for (int i=0;i<billsChargePOList.length;i++)
				{
				double totaltChargeAmt=billsChargePOList[i].getCalculatedAmt();
				double enteredAmt=billsChargePOList[i].getChargeAmt();

				double differenceAmt=totaltChargeAmt-enteredAmt;

				String chargeCode=billsChargePOList[i].getChargeCode();

				if ((billsRegisterPO.getRecoverCharges()!=null) && (billsRegisterPO.getRecoverCharges().equalsIgnoreCase("M") || (billsRegisterPO.getRecoverCharges().equalsIgnoreCase("A"))) && (totaltChargeAmt > enteredAmt))
					{
					// Recover-later bills are posted to CHANGESTXN. Other bills are posted
					// straight to INCOMESEEPAGE.
					if (billsRegisterPO.isRecoverLater())
						{
						try
							{
							getRemitMgr().insertIntoChangestxn(accountKey,batchNo,chargeCode,differenceAmt,ibcDis);
							}
						catch (Exception ex)
							{
							Object[] args ={"CHANGESTXN"};
							throw new DMEjbException(new ExCode("error.ins.table",args),ex);
							}
						}
					else
						{
						try
							{
							getRemitMgr().insertIntoIncomeseepage(accountKey,differenceAmt,chargeCode,batchNo);
							}
						catch (Exception ex)
							{
							Object[] args ={"INCOMESEEPAGE"};
							throw new DMEjbException(new ExCode("error.ins.table",args),ex);
							}
						}
					}
				}
			}
		}

	/**
	 * Fails with cheque.no.already.exist when any register row has the same cheque type, scheme,
	 * bill number, series and customer account.
	 */
	public void countNoOfChequeForIBCEntry(BillsRegister billsRegisterPO) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		BillsRegister qbeBillsRegisterPO=null;
		qbe = new QueryByExample();
		qbeBillsRegisterPO=(BillsRegister )qbe.makeExamplePO(billsRegisterClass==null?(billsRegisterClass=loadClass("dm.persist.bills.BillsRegister")):billsRegisterClass);

		qbeBillsRegisterPO.setBank(billsRegisterPO.getBank());
		qbeBillsRegisterPO.setBranch(billsRegisterPO.getBranch());
		qbeBillsRegisterPO.setBillChequeType(billsRegisterPO.getBillChequeType());
		qbeBillsRegisterPO.setBillScheme(billsRegisterPO.getBillScheme());
		qbeBillsRegisterPO.setBillNo(billsRegisterPO.getBillNo());
		qbeBillsRegisterPO.setSeries(billsRegisterPO.getSeries());
		qbeBillsRegisterPO.setCustModule(billsRegisterPO.getCustModule());
		qbeBillsRegisterPO.setCustScheme(billsRegisterPO.getCustScheme());
		qbeBillsRegisterPO.setCustAcctNo(billsRegisterPO.getCustAcctNo());

		int noOfRecords=0;
		remoteDataMgr=getDataMgr();
		try
			{
			noOfRecords=remoteDataMgr.getCountRows(qbe);
			if (noOfRecords>0)
				throw new DMEjbException(new ExCode("cheque.no.already.exist"));
			}
		catch (SQLException ex)
			{
			Object[] args={qbeBillsRegisterPO.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
			}
		}

	/**
	 * Same duplicate check as on entry, but also constrained on the bill serial number and on
	 * status DA through the added restrictions.
	 */
	public void countNoOfChequeForIBCEntryModify(BillsRegister billsRegisterPO) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		BillsRegister qbeBillsRegisterPO=null;
		qbe = new QueryByExample();
		qbeBillsRegisterPO=(BillsRegister )qbe.makeExamplePO(billsRegisterClass==null?(billsRegisterClass=loadClass("dm.persist.bills.BillsRegister")):billsRegisterClass);

		qbeBillsRegisterPO.setBank(billsRegisterPO.getBank());
		qbeBillsRegisterPO.setBranch(billsRegisterPO.getBranch());
		qbeBillsRegisterPO.setBillChequeType(billsRegisterPO.getBillChequeType());
		qbeBillsRegisterPO.setBillScheme(billsRegisterPO.getBillScheme());
		qbeBillsRegisterPO.setBillNo(billsRegisterPO.getBillNo());
		qbeBillsRegisterPO.setSeries(billsRegisterPO.getSeries());
		qbeBillsRegisterPO.setCustModule(billsRegisterPO.getCustModule());
		qbeBillsRegisterPO.setCustScheme(billsRegisterPO.getCustScheme());
		qbeBillsRegisterPO.setCustAcctNo(billsRegisterPO.getCustAcctNo());
		qbe.addRestriction("BillSerialNo",3);
		qbeBillsRegisterPO.setBillSerialNo(billsRegisterPO.getBillSerialNo());
		qbe.addRestriction("BillStatus",3);
		qbeBillsRegisterPO.setBillStatus("DA");

		int noOfRecords=0;
		remoteDataMgr=getDataMgr();
		try
			{
			noOfRecords=remoteDataMgr.getCountRows(qbe);
			if (noOfRecords>0)
				throw new DMEjbException(new ExCode("cheque.no.already.exist"));
			}
		catch (SQLException ex)
			{
			Object[] args={qbeBillsRegisterPO.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
			}
		}

	/**
	 * Returns null when no bill matches, otherwise one status per matching row in list order.
	 */
	public String[] checkBillStatus(BillsRegister billsRegisterPO) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		BillsRegister qbeBillsRegisterPO=null;
		qbe = new QueryByExample();
		qbeBillsRegisterPO=(BillsRegister )qbe.makeExamplePO(billsRegisterClass==null?(billsRegisterClass=loadClass("dm.persist.bills.BillsRegister")):billsRegisterClass);

		qbeBillsRegisterPO.setBank(billsRegisterPO.getBank());
		qbeBillsRegisterPO.setBranch(billsRegisterPO.getBranch());
		qbeBillsRegisterPO.setBillNo(billsRegisterPO.getBillNo());
		qbeBillsRegisterPO.setSeries(billsRegisterPO.getSeries());
		qbeBillsRegisterPO.setBillCheque(billsRegisterPO.getBillCheque());

		BillsRegister[] billsRegisterPONEW=null;
		String NEWOUT[]=null;
		remoteDataMgr=getDataMgr();

		try
			{
			billsRegisterPONEW=(BillsRegister[])remoteDataMgr.getPOList(qbe);
			if(billsRegisterPONEW !=null && billsRegisterPONEW.length >0)
				{
				NEWOUT = new String[billsRegisterPONEW.length];
				for(int i=0;i<billsRegisterPONEW.length;i++)
					NEWOUT[i]=billsRegisterPONEW[i].getBillStatus();
				}
			}
		catch (SQLException ex)
			{
			Object[] args = { "BILLSREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table",args), ex);
			}

		return NEWOUT;
		}

	/**
	 * Stamps the remote branch and remote transaction id onto the header of the realisation batch
	 * created on branchCurrDate.
	 */
	private void updateTransferHeader3(BillsRegister billsRegisterPO,OBCInfo obcInfoPO,java.sql.Date branchCurrDate) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		TransferHeader qbeTransferHeaderPO=null;
		qbe = new QueryByExample();
		qbeTransferHeaderPO = (TransferHeader)qbe.makeExamplePO(transferHeaderClass==null?(transferHeaderClass=loadClass("dm.persist.trans.TransferHeader")):transferHeaderClass);
		TransferHeader transferHeaderPO=null;
		transferHeaderPO=new TransferHeader();
		transferHeaderPO.initPrimitivesAsNull();
		qbeTransferHeaderPO.setBank(billsRegisterPO.getBank());
		qbeTransferHeaderPO.setBranch(billsRegisterPO.getBranch());
		qbeTransferHeaderPO.setBatchNo(billsRegisterPO.getRlsnBatchNo());
		qbeTransferHeaderPO.setBatchCreateDate(branchCurrDate);
		transferHeaderPO.setRemoteBranch(obcInfoPO.getRemoteBranch());
		transferHeaderPO.setRemoteTransactionId(obcInfoPO.getRemoteTxnId());
		try
			{
			remoteDataMgr=getDataMgr();
			remoteDataMgr.updatePO(transferHeaderPO,qbe);
			}
		catch (SQLException ex)
			{
			Object args[]= {"TRANSFERHEADER"};
			throw new DMEjbException(new ExCode("error.upd.table",args),ex);
			}
		}

	/**
	 * Restricted to the customer account legs of the realisation batch, so other legs keep their
	 * remote branch.
	 */
	private void updateTransferDetailBranch(BillsRegister billsRegisterPO,String remoteBranch,java.sql.Date branchCurrDate) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		TransferDetail qbeTransferDetailPO=null;
		qbe = new QueryByExample();
		qbeTransferDetailPO = (TransferDetail)qbe.makeExamplePO(transferDetailClass==null?(transferDetailClass=loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);

		TransferDetail transferDetailPO=null;
		transferDetailPO=new TransferDetail();
		transferDetailPO.initPrimitivesAsNull();
		transferDetailPO.setRemoteBranch(remoteBranch);
		qbeTransferDetailPO.setBank(billsRegisterPO.getBank());
		qbeTransferDetailPO.setBranch(billsRegisterPO.getBranch());
		qbeTransferDetailPO.setBatchNo(billsRegisterPO.getRlsnBatchNo());
		qbeTransferDetailPO.setBatchCreateDate(branchCurrDate);
		qbeTransferDetailPO.setModule(billsRegisterPO.getCustModule());
		qbeTransferDetailPO.setScheme(billsRegisterPO.getCustScheme());
		qbeTransferDetailPO.setAcctNo(billsRegisterPO.getCustAcctNo());

		try
			{
			remoteDataMgr=getDataMgr();
			remoteDataMgr.updatePO(transferDetailPO,qbe);
			}
		catch (SQLException ex)
			{
			Object args[]= {"TRANSFERDETAIL"};
			throw new DMEjbException(new ExCode("error.upd.table",args),ex);
			}
		}

	/**
	 * Unlike the branch update, this sets the remote transaction id on every detail of the batch.
	 */
	private void updateTransferDetailTxnId(BillsRegister billsRegisterPO,String remoteTxnId,java.sql.Date branchCurrDate) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		TransferDetail qbeTransferDetailPO=null;
		qbe = new QueryByExample();
		qbeTransferDetailPO = (TransferDetail)qbe.makeExamplePO(transferDetailClass==null?(transferDetailClass=loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
		TransferDetail transferDetailPO=null;
		transferDetailPO=new TransferDetail();
		transferDetailPO.initPrimitivesAsNull();
		transferDetailPO.setRemoteTransactionId(remoteTxnId);
		qbeTransferDetailPO.setBank(billsRegisterPO.getBank());
		qbeTransferDetailPO.setBranch(billsRegisterPO.getBranch());
		qbeTransferDetailPO.setBatchNo(billsRegisterPO.getRlsnBatchNo());
		qbeTransferDetailPO.setBatchCreateDate(branchCurrDate);
		try
			{
			remoteDataMgr=getDataMgr();
			remoteDataMgr.updatePO(transferDetailPO,qbe);
			}
		catch (SQLException ex)
			{
			Object args[]= {"TRANSFERDETAIL"};
			throw new DMEjbException(new ExCode("error.upd.table",args),ex);
			}
		}

	/**
	 * The batch number is read from the register's realisation batch before the procedure runs.
	 */
	private TransferDetail[] authorizeDishonour(String userCode,String module,java.sql.Date branchCurrDate, BillsKey billsKey,BillsRegister billsRegisterPO) throws RemoteException
		{

		TransferDetail remittOutPO[]=null;
		long batchNo=billsRegisterPO.getRlsnBatchNo();
		int[]  out_parms = { Types.INTEGER, Types.VARCHAR };
		String remoteBranch = billsKey.getBranch();

		// Account names are later looked up in the customer's branch when it differs from the bill
		// branch.
		if (!billsRegisterPO.getCustomerBranch().equalsIgnoreCase(billsRegisterPO.getBranch()))
			remoteBranch = billsRegisterPO.getCustomerBranch();

		Object[] params = {billsKey.getBank(), billsKey.getBranch(), branchCurrDate, module, userCode,billsKey.getBillScheme(),billsKey.getBillSerialNo(), billsKey.getBillChequeType() };
		try
			{
			// Eight inputs plus the INTEGER and VARCHAR outputs fill the ten placeholders.
			getDataMgr().callProcedure("{call DMSP_AuthBillDishonour(?,?,?,?,?,?,?,?,?,?)}",params,out_parms);

			// Transfer details are only fetched for module A. For other modules the result is
			// null.
			if (module.equalsIgnoreCase("A"))
				remittOutPO = fetchTransferDetails6(billsKey.getBank(), billsKey.getBranch(), batchNo, branchCurrDate, remoteBranch);
			}
		catch (SQLException ex)
			{
			Object[] args  = {"DMSP_AUTHBILLDISHONOUR"};
			throw new DMEjbException(new ExCode("proc.call.exception",args),ex);
			}

		return remittOutPO;
		}

	/**
	 * Names are resolved in itBranch, not in each detail's own branch. One key is reused for every
	 * row.
	 */
	private TransferDetail[] fetchTransferDetails6(String bank,String branch,long batchNo,java.sql.Date batchCreateDate,String itBranch) throws RemoteException
	{
	TransferDetail transferDetailPO[]=null;
	TransferDetail qbeTransferDetailPO=null;

	QueryByExample qbe=new QueryByExample();
	qbeTransferDetailPO = (TransferDetail)qbe.makeExamplePO(transferDetailClass==null?(transferDetailClass=loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
	qbeTransferDetailPO.setBank(bank);
	qbeTransferDetailPO.setBranch(branch);
	qbeTransferDetailPO.setBatchNo(batchNo);
	qbeTransferDetailPO.setBatchCreateDate(batchCreateDate);

	try
		 {
		 transferDetailPO=(TransferDetail[])getDataMgr().getPOList(qbe);
		 }
	catch (SQLException ex)
		 {
		 Object args[]={"TRANSFERDETAIL"};
		 throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
		 }
    // A null list is returned unchanged.
    if(transferDetailPO!=null) {
      AccountKey accountKey=new AccountKey();
      String accountName = "";
      for(int i=0;i<transferDetailPO.length;i++) {
        accountKey.setBank(transferDetailPO[i].getBank());
        accountKey.setBranch(itBranch);
        accountKey.setModule(transferDetailPO[i].getModule());
        accountKey.setScheme(transferDetailPO[i].getScheme());
        accountKey.setAcctNo(transferDetailPO[i].getAcctNo());
        accountName=getAccountMgr().getAccountName(accountKey,false,false);
        transferDetailPO[i].setAccountDesc(accountName);
      }
    }
    return transferDetailPO;
  }

    /**
     * With restrict_manual_txn set, a GL that does not allow transactions is rejected with
     * no.direct.txn.on.gl.
     */
    public GeneralLedger getGLAccount(AccountKey accountKey,boolean restrict_manual_txn) throws RemoteException
    {
	GeneralLedger glPO=getAccountMgr().getGLAcctDetails(accountKey,true);
	if (restrict_manual_txn && !glPO.isTransactionAllowed())
		throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));
	return glPO;
    }

	public BillsSchemeParam[] fetchBillSchemeParamDetails(String bank,String branch) throws RemoteException
		{
		QueryByExample qbe=new QueryByExample();
		BillsSchemeParam qbeSchemeParamPO=(BillsSchemeParam)qbe.makeExamplePO(billsSchemeParamClass==null?(billsSchemeParamClass=loadClass("dm.persist.bills.BillsSchemeParam")):billsSchemeParamClass);
		qbeSchemeParamPO.setBank(bank);
		qbeSchemeParamPO.setBranch(branch);
		// Only the distinct cheque type column is selected, so other fields of the returned
		// objects are not loaded.
		qbe.setSelectFields(new String[]{new StringBuffer().append("DISTINCT ").append(qbeSchemeParamPO.getDbColumnFor("BillChequeType")).toString()});
		try
			{
			return (BillsSchemeParam[])getDataMgr().getPOList(qbe);
			}
		catch (SQLException ex)
			{
			Object[] args={"BILLSSCHEMEPARA"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
			}
		}

	public BgLcParam[] fetchBgLcParamDetails(String bank,String branch) throws RemoteException
		{
		QueryByExample qbe=new QueryByExample();
		BgLcParam qbeBgLcParamPO=(BgLcParam)qbe.makeExamplePO(bgLcParamClass==null?(bgLcParamClass=loadClass("dm.persist.tradefin.BgLcParam")):bgLcParamClass);
		qbeBgLcParamPO.setBank(bank);
		qbeBgLcParamPO.setBranch(branch);
		// Only the distinct guarantee or credit type column is selected.
		qbe.setSelectFields(new String[]{new StringBuffer().append("DISTINCT ").append(qbeBgLcParamPO.getDbColumnFor("BankGuaranteeLetterOfCreditType")).toString()});
		try
			{
			return (BgLcParam[])getDataMgr().getPOList(qbe);
			}
		catch (SQLException ex)
			{
			Object[] args={"BGLCPARA"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
			}
		}

  /**
   * Only customer accounts (C) are checked. The account ISN is written into the caller's key as a
   * side effect.
   */
  private void checkChequeStopped(AccountKey accountKey,String acctType,String chequeNo,String chequeSerNo) throws RemoteException
  {
	 if(acctType.equalsIgnoreCase("C") ){
	   accountKey.setAcctISN(getAccountMgr().getCustomerAccount(accountKey,true).getAcctIsn());
      // chequeNo must parse as a long. Status S raises the immediate-dishonour error.
      if(getInstrumentMgr().getChequeLeaf(accountKey.getAcctISN(),new Long(chequeNo).longValue(),chequeSerNo).getChequeStatus().equalsIgnoreCase("S")==true){
		  Object[] args={chequeNo};
	      throw new DMEjbException(new ExCode("associated.chq.stopped.immediate.dishonor",args));
			}
	 }
  }

  /**
   * The function returns a reason text. A null or empty return means the amount passes, and
   * anything else is raised as the failure reason.
   */
  private void checkAmountValidation(AccountKey accountKey,double amount) throws RemoteException
	{
	  SPInfo spinfo = null;
	  Object[] params = { accountKey.getBank(),accountKey.getBranch(),accountKey.getModule(),accountKey.getScheme(),accountKey.getAcctNo(),new Double(amount),"TRDR",accountKey.getUserCode() };
	  try
	  {
		spinfo = getDataMgr().callFunction("{? = call DMSF_CHECKAMTVALIDATION(?,?,?,?,?,?,?,?)}", params, Types.VARCHAR, new int[0]);
	  }
	  catch (SQLException ex)
	  {
		Object[] args =
			{
			"DMSF_CHECKAMTVALIDATION"};
		throw new DMEjbException(new ExCode("proc.call.exception", args), ex);
	  }
	  if (spinfo.getReturnValue() != null && !spinfo.getReturnValue().equals(""))
	  {
		Object[] args =
			{
			spinfo.getReturnValue()};
		throw new DMEjbException(new ExCode("proc.failed.with.reason", args));
	  }
	}

	// Resolves a persistence class by its fully qualified name
	public static Class loadClass(String className)
		{
		try
			{
			return Class.forName(className);
			}
		catch (ClassNotFoundException e)
			{
			throw new NoClassDefFoundError(e.getMessage());
			}
		}
}
