package dm.ejb.remit;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.trans.CreateCashCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockHandleCtlr;
import dm.persist.accounts.AccountKey;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.OutRemAIMas;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class RemitCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr ;
	private ValidatorCtlr  validatorCtlr ;
	private ValidatorCtlrHome validatorCtlrHome ;
	private CreateCashCtlr createCashCtlr ;
	private CreateCashCtlrHome createCashCtlrHome ;
	private CalculateCtlr calculateCtlr ;
	private LockHandleCtlr lockHandleCtlr;

	// Cached persistence classes, loaded on first use
	public static Class remAdviseHeaderClass;
	public static Class poClass;
	public static Class outRemAIMasClass;
	public static Class beanClass;
	public static Class instrumentTypeClass;
	public static Class transactionClass;
	public static Class beanClass2;

	/**
	 * True only when a matching type row exists and its InstrumentOfType is A or M, in any case. A
	 * missing row or a null type gives false.
	 */
	private boolean isAuthInstrumentType(String bank, String instrumentCode) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();

		InstrumentType instrumentType = (InstrumentType) qbe.makeExamplePO(instrumentTypeClass == null ? instrumentTypeClass = loadClass("dm.persist.remit."+"InstrumentType") : instrumentTypeClass);
		instrumentType.setBank(bank);
		instrumentType.setInstrumentCode(instrumentCode);
		// Only InstrumentOfType is selected, so other fields of the returned object are not
		// filled.
		qbe.setSelectFields(new String[]{instrumentType.getDbColumnFor("InstrumentOfType")});
		String instrumentOfType;

		try{
			InstrumentType returnedType = (InstrumentType)getDataMgr().getPO(qbe);
			if(returnedType!=null && returnedType.getInstrumentOfType()!=null)
			{
				instrumentOfType = returnedType.getInstrumentOfType();
				return (instrumentOfType.equalsIgnoreCase("A") ||instrumentOfType.equalsIgnoreCase("M")) ? true: false;
			}
			else
				return false;
		}catch(SQLException se)
		{
			Object args [] = new Object[]{"INSTRUMENTTYPES"};
            ExCode exCode = new ExCode("error.upd.table",args);
            throw new DMEjbException(exCode,se);
		}
	}

	/**
	 * vTypes and vValues are parallel and must stay in the bind order of query 10429. The number
	 * is boxed as Long to match its "long" tag.
	 */
	private void updateOutRemAIMas(String inBank, String inBranch, String inInstrumentCode, long inInstrumentNumber, String inRegisterSerialNum, String inInstrumentStatus) throws RemoteException
	{
		try{
			//dataCtlr update...
			int qId = 10429;
			Vector vTypes = new Vector();
			Vector vValues = new Vector();
			vTypes.addElement("String");    
			vTypes.addElement("String");   
			vTypes.addElement("String"); 
			vTypes.addElement("long");
			vTypes.addElement("String"); 
			vTypes.addElement("String");
			vValues.addElement(inBank);
			vValues.addElement(inBranch);
			vValues.addElement(inInstrumentCode);
			vValues.addElement(new Long(inInstrumentNumber));
			vValues.addElement(inRegisterSerialNum);
			vValues.addElement(inInstrumentStatus);
			dataCtlr.updateRecord(qId,vTypes,vValues);
		}catch(SQLException se)
		{
			Object args [] = new Object[]{"OUTREMAIMAS"};
			ExCode exCode = new ExCode("error.upd.table",args);
			throw new DMEjbException(exCode,se);
		}
	}


	/**
	* Updates the remittance advice header only for instruments of type A or M
	*/
	public void modifyRemittanceAdviceHeader(String inBank, String inBranch, Date inAdvDate, long inBatchNo, String inInstrumentAuth, String inInstrCode) throws RemoteException
	{
		// No update happens unless the instrument's type is A or M. A missing type row gives an
		// empty string, so the header is left as is.
		String instrumentOfType = getInstrumentOfType(inBank, inInstrCode);

		if(instrumentOfType.equalsIgnoreCase("A") || instrumentOfType.equalsIgnoreCase("M"))
			updateRemAdviseHeader(inBank, inBranch, inAdvDate, inBatchNo, inInstrumentAuth);
	}


	/**
	 * Returns an empty string when no row matches.
	 */
	private String getInstrumentOfType(String inBank, String inInstrCode) throws RemoteException
	{
		InstrumentType remAdviseHeader = null;
		QueryByExample qbe = new QueryByExample();
		InstrumentType instrType = (InstrumentType)qbe.makeExamplePO(instrumentTypeClass == null ? instrumentTypeClass = loadClass("dm.persist.remit."+"InstrumentType") : instrumentTypeClass);
		instrType.setBank(inBank);
		instrType.setInstrumentCode(inInstrCode);

		String instrumentOfType = "";

		try
		{
			InstrumentType returnedType = (InstrumentType)getDataMgr().getPO(qbe);
			
			if(returnedType!=null)
				instrumentOfType = returnedType.getInstrumentOfType();
		}
		catch (SQLException se)
		{
			Object args [] = new Object[]{"INSTRUMENTTYPES"};
			ExCode exCode = new ExCode("error.fetch.table",args);
			throw new DMEjbException(exCode,se);
		}
		
		return instrumentOfType;
	}

	/**
	 * Primitives of the update object start as null, so it carries only the auth and status values
	 * set below. The example object picks the headers by bank, branch, advice date and batch
	 * number.
	 */
	private void updateRemAdviseHeader(String inBank, String inBranch, Date inAdvDate, long inBatchNo, String inInstrumentAuth) throws RemoteException
	{
		RemAdviseHeader remAdviseHeader = new RemAdviseHeader();
		remAdviseHeader.initPrimitivesAsNull();

		// Only an auth value of "A" (any case) sets auth to "A", and then status is not set. Null
		// or any other value clears both auth and status to empty strings.
		if(inInstrumentAuth!=null && inInstrumentAuth.equalsIgnoreCase("A"))
			remAdviseHeader.setInstrumentAuth("A");
		else
		{
			remAdviseHeader.setInstrumentAuth("");
			remAdviseHeader.setInstrumentStatus("");
		}

		QueryByExample qbe = new QueryByExample();
		RemAdviseHeader qbeRemAdviseHeader = (RemAdviseHeader)qbe.makeExamplePO(remAdviseHeaderClass == null ? remAdviseHeaderClass = loadClass("dm.persist.remit."+"RemAdviseHeader") : remAdviseHeaderClass);
		qbeRemAdviseHeader.setBank(inBank);
		qbeRemAdviseHeader.setBranch(inBranch);
		qbeRemAdviseHeader.setAdvDate(inAdvDate);
		qbeRemAdviseHeader.setAdvBatchNo(inBatchNo);

		try
		{
			getDataMgr().updatePO(remAdviseHeader,qbe);
		}
		catch(SQLException se)
		{
			Object args [] = new Object[]{"REMADVISEHEADER"};
            ExCode exCode = new ExCode("error.upd.table",args);
            throw new DMEjbException(exCode);
		}
	}

	/**
	 * Looks up the home and creates a new manager on every call. RemoteException maps to
	 * remote.call.failed and CreateException maps to no.data.ctrl.
	 */
	private IDataMgr getDataMgr()
	{
			IDataMgr dataMgr = null ;

			try
			{
					EJBHomeCache homeCache = new EJBHomeCache () ;
					IDataMgrHome iDataMgrHome = (IDataMgrHome)homeCache.getHome("dm.bean.common.IDataMgrHome","IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
					dataMgr = iDataMgrHome.create () ;
			}
			catch( RemoteException re )
			{
				ExCode exCode = new ExCode ("remote.call.failed") ;
				throw new DMEjbException (exCode,re) ;
			}
			catch ( CreateException ce )
			{
				ExCode exCode = new ExCode ("no.data.ctrl") ;
				throw new DMEjbException (exCode,ce) ;
			}

			return dataMgr ;
	}

	// Counts the transfer headers of a batch with the given status and transaction type
	public int authBatchNo(String inBank, String inBranch, String inTransactionStatus, String inTxnIndicatorType, Date inBatchCreateDate, long inBatchNo) throws RemoteException
	{
		RowSet resultSet = null;
		int noOfRows = 0;
		Long newLongBatchNo = new Long (inBatchNo);
		// For Getting the Result Count.
        SimpleDateFormat sdf = new SimpleDateFormat(("dd-MMM-yyyy"));
        String batchCreateDateStr = sdf.format(inBatchCreateDate);
        // Element order must match the six placeholders in the query below.
        Object[] data = new Object[]{inBank,inBranch,inTransactionStatus,inTxnIndicatorType,batchCreateDateStr,newLongBatchNo};
        try
        {
			// The join to INSTRUMENTTYPES means headers whose instrument type has no matching row
			// are not counted. The result is 0 when the result set is empty.
			resultSet = getDataMgr().getRowSet(
            "SELECT COUNT(1) AS rows_count FROM TRANSFERHEADER T , INSTRUMENTTYPES I  WHERE T.BANK = I.BANK AND T.INSTRUMENTTYPE = I.INSTRUMENTCODE  AND T.BANK= ? AND T.BRANCH = ? AND T.STATUS = ?  AND T.TXNTYPE =? AND T.BATCHCREATEDATE=? AND T.BATCHNO = ?"
            ,data);
            resultSet.beforeFirst();
           	if(resultSet.next()) 
            {
				noOfRows = resultSet.getInt("rows_count");
            }
            resultSet.close();
        }
        catch(SQLException se)
		{
			throw new DMEjbException(new ExCode("error.fetch.count.rows"),se);
		}
        return noOfRows;
	}


	/**
	 * True when at least one register row matches the given keys and the PaidUnpaid restriction.
	 */
	public boolean isExistInOutRemAIMas(String inBank, String inBranch, String inInstrumentCode, long inInstrumentNo, String inRegisterSerialNo) throws RemoteException
	{
		int getCountRows = 0;
		QueryByExample qberemaimas = new QueryByExample();
		OutRemAIMas outRemAIMas = (OutRemAIMas)qberemaimas.makeExamplePO(outRemAIMasClass == null ? outRemAIMasClass = loadClass("dm.persist.remit."+"OutRemAIMas") : outRemAIMasClass);
		outRemAIMas.setBank(inBank);
		outRemAIMas.setBranch(inBranch);
		outRemAIMas.setInstrumentCode(inInstrumentCode);
		outRemAIMas.setRegisterSerialNo(inRegisterSerialNo);
		outRemAIMas.setInstrumentNo(inInstrumentNo);
		qberemaimas.addRestriction("PaidUnpaid",10);

		try
		{
			getCountRows = getDataMgr().getCountRows(qberemaimas);
		}
		catch(SQLException se)
		{
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if(getCountRows>0)
			return true;
		else
			return false;
	}


	/**
	 * Validates all transactions through the remit manager first. Registers are written only if no
	 * transaction carries an instrument exception, or, for DD, a bank or branch exception. One
	 * flagged transaction stops the whole set. The validated array is returned so callers can read
	 * the flags. A null or empty register array returns the input unchanged.
	 */
	public Transaction[] multipleInstrumentIssue(Transaction[] transactions, DHash dhash, DHash dinstr, OutRemRegister[] outRemRegister, LockHandleCtlr lockHandleCtlr) throws RemoteException, Exception
	{
		long lIssuedAmount = dinstr.getLong("lngInstrNo");
		long txnNo = dhash.getLong("lngTxnNo");
		String strInstrCode = dhash.getString("strInstrCode");
		String strShortDescription = dhash.getString("strShortDes");
		String strCommRate = "";
		double dCommAmt = 0;

		boolean bInstException = false;
		boolean bBankException = false;
		boolean bBranchException = false;

		try
		{
			if(outRemRegister!=null && outRemRegister.length>0)
			{
				transactions = validateTransactions(transactions, outRemRegister, dhash);	

				for(int i=0; i<transactions.length; i++)
				{
					if(transactions[i].isInstException())
						bInstException = true;

					// Bank and branch exceptions block issue only for DD instruments. For other
					// types only the instrument exception counts.
					if(strShortDescription.equalsIgnoreCase("DD"))
					{
						if(transactions[i].isBankException())
							bBankException = true;
						if(transactions[i].isBranchException())
							bBranchException = true;
					}
				}

				if(!bInstException && !bBankException && !bBranchException)
					processRegisters(outRemRegister, dhash, dinstr);
				
			}

		}
		catch (Exception ex)
		{
			throw ex;
		}
			
		return transactions;
	}

	private void insertOutRemRegister(OutRemRegister outRemRegister) throws Exception
	{
		try
		{
			getDataMgr().insertPO(outRemRegister);
		}
		catch(SQLException se)
		{
			Object[] args = new Object[]{"OUTREMREGISTER"};
			ExCode exCode = new ExCode("error.ins.table", args);
			throw new DMEjbException(exCode, se);
		}
	}



	/**
	 * Matches only status A transactions of the account entered on the branch's current date. The
	 * indicator is given as the pattern "%CR" together with a restriction on that field.
	 */
	public Transaction[] getTxnListForBatchNo(AccountKey key, long batchNo, String instrumentType) throws RemoteException, Exception
	{
		Transaction[] batchTxnHash = null;
		QueryByExample qbeTransaction = new QueryByExample();
		Transaction myTransaction = (Transaction)qbeTransaction.makeExamplePO(transactionClass == null ? transactionClass = loadClass("dm.persist.trans."+"Transaction") : transactionClass);
		myTransaction.setBank(key.getBank());
		myTransaction.setBranch(key.getBranch());
		myTransaction.setEnteredDate(key.getBranchCurrDate());
		myTransaction.setBatchNo(batchNo);
		myTransaction.setInstrumentType(instrumentType);
		myTransaction.setTransactionStatus("A");
		myTransaction.setAcctIsn(key.getAcctISN());
        myTransaction.setTransactionIndicator("%CR");
        qbeTransaction.addRestriction("TransactionIndicator",5);

		try
		{
			batchTxnHash = (Transaction[])getDataMgr().getPOList(qbeTransaction);
		}
		catch(SQLException se)
		{
			throw new DMEjbException(new ExCode("error.fetch.table"), se);
		}

		return batchTxnHash;
	} // method end


	/**
	 * Always sets the status to I. The instrument number is written only when fillInstrument is Y,
	 * in any case. Rows are picked by bank, branch, transaction number and entered date.
	 */
	private void updateTransactionStatus(AccountKey key, long batchNo, long transactionNo, long instrumentNo, String fillInstrument) throws RemoteException
	{
		QueryByExample qbeTransaction = new QueryByExample();
		Transaction myTransaction = (Transaction)qbeTransaction.makeExamplePO(transactionClass == null ? transactionClass = loadClass("dm.persist.trans."+"Transaction") : transactionClass);
		Transaction transactionUpdated = new Transaction();
		myTransaction.setBank(key.getBank());
		myTransaction.setBranch(key.getBranch());
		myTransaction.setTransactionNo(transactionNo);
		myTransaction.setEnteredDate(key.getBranchCurrDate());
		transactionUpdated.initPrimitivesAsNull();
		if(fillInstrument.equalsIgnoreCase("Y"))
			transactionUpdated.setInstrumentNo(instrumentNo);
		transactionUpdated.setTransactionStatus("I");
			
		try
		{
			getDataMgr().updatePO(transactionUpdated,qbeTransaction);
		}
		catch(SQLException se)
		{
			Object[] args = new Object[]{"TRANSACTIONS"};
			ExCode exCode = new ExCode("error.upd.table", args);
			throw new DMEjbException(exCode, se);
		}
	} // method end
		

	/**
	 * Picks transfer detail rows by bank, branch, transaction number and a batch create date equal
	 * to the branch current date.
	 */
	private void updateTransferDetail(AccountKey key, long batchNo, long transactionNo, long instrumentNo) throws RemoteException
	{
		QueryByExample qbeTransferDetail = new QueryByExample();
		TransferDetail myTransferDetail = (TransferDetail)qbeTransferDetail.makeExamplePO(beanClass2 == null ? beanClass2 = loadClass("dm.persist.trans."+"TransferDetail") : beanClass2);
		TransferDetail transferDetailUpdated = new TransferDetail();
		myTransferDetail.setBank(key.getBank());
		myTransferDetail.setBranch(key.getBranch());
		myTransferDetail.setTransactionNo(transactionNo);
		myTransferDetail.setBatchCreateDate(key.getBranchCurrDate());
		transferDetailUpdated.initPrimitivesAsNull();
		transferDetailUpdated.setInstrumentNo(instrumentNo);
		
		try
		{
			getDataMgr().updatePO(transferDetailUpdated,qbeTransferDetail);
		}
		catch(SQLException se)
		{
			Object[] args = new Object[]{"TRANSFERDETAIL"};
			ExCode exCode = new ExCode("error.upd.table", args);
			throw new DMEjbException(exCode, se);
		}
	} // method end


	public Transaction[] getTxnListForBatchNo(AccountKey key, String instrumentType) throws RemoteException, Exception
	{
		Transaction[] batchTxnHash = null;
		RowSet rs = null;
		try
		{
			rs = getBatchTxnRowSet(key, instrumentType);
			// first() tests for at least one row. last() and getRow() then give the array size,
			// e.g. 3 rows give an array of 3, before rewinding to fill it. No rows leaves the
			// result null.
			if(rs!=null && rs.first()) // Has List
			{
				rs.beforeFirst();
				rs.last();
				batchTxnHash = new Transaction[rs.getRow()];
				rs.beforeFirst();
				int idx=0;
				while( rs.next())
				{
					batchTxnHash[idx] = new Transaction(rs);
					idx ++ ;
				}
			}
		}
		finally
		{
			rs.close();
		}

		return batchTxnHash;
	}

	/**
	 * equals("Y") here is case-sensitive. Only an exact "Y" writes the instrument number into both
	 * the transaction and the transfer detail. Any other value, including "y", goes to the else
	 * branch and sets only the status to I.
	 */
	private void updateTransactionEntries(AccountKey key, long batchNo, long transactionNo, long instrumentNo, String fillInstrument) throws RemoteException, Exception
	{
		try
		{
			if(fillInstrument.equals("Y"))
			{
				updateTransactionStatus(key, batchNo, transactionNo, instrumentNo, fillInstrument);
				updateTransferDetail(key, batchNo, transactionNo, instrumentNo);
			}
			else
				updateTransactionStatus(key, batchNo, transactionNo, instrumentNo, fillInstrument);
		}
		catch (Exception ex)
		{
			throw ex ;
		}
	} // method end


	/**
	 * Fills the register row from the shared dhash and inserts it, then updates the transaction
	 * entries and runs the issue authorisation, in that order. The new serial number is stored in
	 * dhash as strRegSrlNo before those calls. Each register processed overwrites that value.
	 */
	private void generateEntries(OutRemRegister outRemRegister, long lInstrumentNo, AccountKey key, DHash dhash) throws RemoteException, Exception
	{
		long txnNo = outRemRegister.getTransactionNo();
		outRemRegister.setBank(key.getBank());
		outRemRegister.setBranch(key.getBranch());
		outRemRegister.setCurrencyCode(dhash.getString("baseCurrency"));
		outRemRegister.setDateOfIssue((Date)dhash.get("dtCurrDate"));
		outRemRegister.setInstrumentCode(dhash.getString("strInstrCode"));
		outRemRegister.setInstrumentSeries(dhash.getString("strInstrumentSeries"));
		outRemRegister.setUserId(dhash.getString("strUserId"));
		outRemRegister.setDraweeBank(dhash.getString("strDrawBank"));
		String strRegSrlNo = createInstrEntry(dhash, "");
		outRemRegister.setRegisterSerialNo(strRegSrlNo);
		outRemRegister.setInstrumentStatus("I");
		
		dhash.putString("strRegSrlNo",strRegSrlNo); 

		try
		{
			insertOutRemRegister(outRemRegister);
			updateTransactionEntries(key, txnNo, outRemRegister.getTransactionNo(), lInstrumentNo, dhash.getString("strInstrInventory"));
			authIntrumentIssue( dhash, lockHandleCtlr) ;
		}
		catch(Exception ex)
		{
			throw ex;
		}
	} // method end



	public Transaction getTransactionDetails(String inBank, String inBranch, Date inEnteredDate, long inTxno) throws RemoteException
	{
		Transaction txnHash = null;
		QueryByExample qbeTransaction = new QueryByExample();
		Transaction myTransaction = (Transaction)qbeTransaction.makeExamplePO(transactionClass == null ? transactionClass = loadClass("dm.persist.trans."+"Transaction") : transactionClass);
		myTransaction.setBank(inBank);
		myTransaction.setBranch(inBranch);
		myTransaction.setTransactionNo(inTxno);
		myTransaction.setEnteredDate(inEnteredDate);
	
		try
		{
			txnHash = (Transaction)getDataMgr().getPO(qbeTransaction);
		}
		catch(SQLException se)
		{
			Object[] args = new Object[]{"TRANSACTIONS"};
			ExCode exCode = new ExCode("no.recs.in.table", args);
			throw new DMEjbException(exCode, se);
		}

		return txnHash;
	}

	private RowSet getChargeRowSet(DHash inputData) throws RemoteException
	{
		RowSet rowSet = null;
		int queryNum = 2202;
		String[] selectedColumns = null;
		String queryClause = null;

		String bank = inputData.getString("strBank");
		String branch = inputData.getString("strBranch");
		long txnNo = inputData.getLong("lngTxnNo");
		Vector vTypes = new Vector();
		Vector vValues = new Vector();
		
		vTypes.addElement("String");    
		vTypes.addElement("String");   
		vTypes.addElement("long"); 
		vValues.addElement(bank);
		vValues.addElement(branch);
		vValues.addElement(String.valueOf(txnNo));

		try
		{
			rowSet = dataCtlr.getRowSet(queryNum, vTypes, vValues);
			selectedColumns = null;
			queryClause = null;
		}
		catch(SQLException exp)
		{
			throw new DMEjbException(new ExCode("error.fetch.table")) ;
		}
		finally
		{
			selectedColumns = null;
			queryClause = null;
		}
		
		return rowSet;
	}


	/**
	 * The inventory book key is bank, branch, instrument code and series from dhash.
	 */
	private Transaction[] validateTransactions(Transaction[] transactions, OutRemRegister[] outRemRegister, DHash dhash) throws RemoteException
	{
		InventoryBook inventoryBook = new InventoryBook();
	
		inventoryBook.setBank(dhash.getString("strBank"));
		inventoryBook.setBranch(dhash.getString("strBranch"));
		inventoryBook.setInstrumentType(dhash.getString("strInstrCode"));
		inventoryBook.setSeries(dhash.getString("strInstrumentSeries"));
		String strShortDescription = dhash.getString("strShortDes");
		
		return this.getRemitMgr().doValidation(transactions, outRemRegister, inventoryBook, strShortDescription);
	}

	
	/**
	 * CreateException becomes a DMRuntimeException. RemoteException propagates as is.
	 */
	private IRemitMgr getRemitMgr()  throws RemoteException
	{
		IRemitMgr remitMgr = null;
		try
		{
		    EJBHomeCache  homeCache = new EJBHomeCache();
		    IRemitMgrHome remitMgrHome = (IRemitMgrHome)homeCache.getHome("dm.bean.remit.IRemitMgrHome","IRemitMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			remitMgr = remitMgrHome.create();
		}
		catch(CreateException ce)
		{
			throw new DMRuntimeException(new ExCode("home.create.failed")) ;
		} // catch end
		return remitMgr;
	}

	/**
	 * The instrument number comes from the register only when strInstrInventory is Y (any case).
	 * Otherwise 0 is passed on. Any failure in generating entries is rethrown as an EJBException
	 * with a fixed message.
	 */
	private void prepareRegisterEntry(OutRemRegister outRemRegister, AccountKey key, DHash dhash, DHash dissuedInstr) throws RemoteException
	{
		long lInstrumentNo = 0L;
		if(dhash.getString("strInstrInventory").equalsIgnoreCase("Y"))
		{
			lInstrumentNo = outRemRegister.getInstrumentNo();
		}

		// Transfer transactions are paid by transfer, all others in cash
		Transaction txn = getTransactionDetails(key.getBank(), key.getBranch(), (Date)dhash.get("dtCurrDate"), outRemRegister.getTransactionNo());
		if(txn.getTransactionIndicator().equalsIgnoreCase("TR"))
			outRemRegister.setModeOfPayment("T");
		else
			outRemRegister.setModeOfPayment("C");


		// Generate the Register Bunch Parameters as Instrument Details and others
		try
		{
			generateEntries(outRemRegister, lInstrumentNo, key, dhash);
		}
		catch (Exception exp)
		{
			throw new EJBException("Problem in generating Entries");
		} // catch end
	} // method end

	/**
	 * For each register: it fetches the commission and sets the drawee branch, then writes the
	 * register entry. For DD the drawee branch is resolved through lookupBranch from the
	 * register's own drawee bank and branch. For other types every register gets dhash's
	 * strDrawBranch. The first failure stops the loop.
	 */
	private void processRegisters(OutRemRegister[] outRemRegisters, DHash dhash, DHash dissuedInstr) throws RemoteException
	{
		RowSet ChargeRowSet = null;
		String strCommRate = "";
		double dCommAmt = 0.00;

		String strShortDescription = dhash.getString("strShortDes");
		AccountKey key = new AccountKey();
		key.setBank(dhash.getString("strBank"));
		key.setBranch(dhash.getString("strBranch"));
		key.setBranchCurrDate((Date)dhash.get("dtCurrDate"));

		try
		{
			for(int i=0 ; i < outRemRegisters.length; i++)
			{
				ChargeRowSet = getChargeRowSet(dhash);
				if (ChargeRowSet!=null)
				{
					// Only the ChargeAmount of the last row is kept. If no rows come back,
					// dCommAmt keeps the value from the previous register, which is 0 for the
					// first one. The query is keyed on dhash's lngTxnNo, which is the same for
					// every register in the loop.
					ChargeRowSet.beforeFirst();
					while(ChargeRowSet.next())
						dCommAmt = ChargeRowSet.getDouble("ChargeAmount");
				}

				if(strShortDescription.equalsIgnoreCase("DD"))
				{
					String strLongBranchCode = lookupBranch(outRemRegisters[i].getDraweeBank(), outRemRegisters[i].getDraweeBranch());
					outRemRegisters[i].setDraweeBranch(strLongBranchCode);
				}
				else
					outRemRegisters[i].setDraweeBranch(dhash.getString("strDrawBranch"));

				outRemRegisters[i].setCommission(dCommAmt);
				prepareRegisterEntry(outRemRegisters[i], key, dhash, dissuedInstr);
			} // for end
		}
		catch(SQLException exp)
		{
			throw new DMEjbException(new ExCode("error.fetch.table")) ;
		}
	} // method end

	/**
	 * Accepts the instrument only if query 125 finds it, no row has DENOMREQUIRED Y, and at least
	 * one row has OwRemitAllowed Y. A currency other than the base currency must then pass the
	 * branch and user checks. Every failure surfaces as an EJBException carrying only the message.
	 * The returned row set is rewound to before the first row.
	 */
	public RowSet getInstrumentTypeInfo(String bank, String instrumentCode, String currencyCode,String foreignOperationsFlag) throws Exception
	{
		int qID = 125;
		String strQueryCondition1 = null;
		String[] strQueryCondition = null;
		Vector vTypes = null;
		Vector vValues = null;
		RowSet rs = null;
		String InstrumentCode = "";
		String CurrencyCode = "";
		String DenomRequired = "";
		String ShortDescription = "";
		String baseCurrency = currencyCode;
		try {
			 vTypes = new Vector();
			 vValues = new Vector();
			vTypes.addElement("String");
			vTypes.addElement("String");
			vValues.addElement(bank);
			vValues.addElement(instrumentCode);
			try
			 {
				 rs = dataCtlr.getRowSet(qID, vTypes, vValues);
				 // next() followed by beforeFirst() checks for emptiness without consuming a row.
				 // A null row set also ends up in the catch and gets the same message.
				 if(!rs.next()) throw new SQLException("Record not found") ;
				  rs.beforeFirst();
			 }
			catch(Exception e)
			{
				 throw new EJBException("No Such Instrument  in Database. Please enter/Select valid InstrumentCode");
			}

			while(rs.next()) 
			{	
				 InstrumentCode = rs.getString("INSTRUMENTCODE");
				 if(rs.getString("DENOMREQUIRED").equalsIgnoreCase("Y"))
				 {
					throw new EJBException("Multiple Instrument Issue not applicable for the Instruments with Denomination required 'Y'");
				 }
			}
			rs = filterDataRowSet(rs,"OwRemitAllowed","Y");
			try
			 {
				 if(!rs.next()) throw new SQLException("Record not found") ;
				  rs.beforeFirst();
			 }
			catch(Exception e)
			{
                throw new EJBException("no records available in InstrumentTypes");
            }
			// CurrencyCode and ShortDescription come from the last filtered row.
			while(rs.next())
            {
				CurrencyCode = rs.getString("CurrencyCode");
				DenomRequired = rs.getString("DenomRequired");
				DenomRequired = "";
				ShortDescription = rs.getString("ShortDescription");
			}
			boolean multiCurrencyFlag = false;
			// Exact, case-sensitive comparison with the currency passed in as the base currency. A
			// branch flag of "N" rejects the instrument before any user check.
			if(!(CurrencyCode.equals(baseCurrency)))
			{
				multiCurrencyFlag = true;
				if(foreignOperationsFlag.equals("N"))
				{
					throw new EJBException( "Foreign Currency Instrument is not allowed for this Branch");
				}
				else if( !(validatorCtlr.valUserMultiCurrency(foreignOperationsFlag,baseCurrency,CurrencyCode)) )
					throw new EJBException( "Foreign Currency Instrument is not allowed for this User");
			}
			rs.beforeFirst();
		 }
	   catch(Exception e)
	   {
			throw new EJBException(e.getMessage());		   
	   }
		return rs;
	}	

	/**
	 * Returns the BRANCH of the first matching row, or an empty string when there is none.
	 */
	private String lookupBranch(String inBank, String inBranch) throws RemoteException, SQLException
	{
		int queryNo = 10431;
		RowSet resultRowSet	= null;
		Vector vTypes = new Vector();
		Vector vValues = new Vector();
		String branchNumber = "";

		vTypes.add("String");
		vTypes.add("String");
		vValues.add(inBank);
		vValues.add(inBranch);
		try
		{
			resultRowSet = dataCtlr.getRowSet(queryNo, vTypes, vValues);
			if( resultRowSet != null)
			{
				resultRowSet.beforeFirst();
				if(resultRowSet.next())
				{
					branchNumber = resultRowSet.getString("BRANCH");
				}
			}
		}
		catch(SQLException se)
		{
			throw new DMEjbException(new ExCode("error.fetch.table")) ;
		}
		finally
		{
			vTypes = null;
			vValues = null;
			resultRowSet.close();
		}
		return branchNumber;
	}
	
	/**
	 * SUBSTR(T.TXNINDICATOR,3,2) = 'CR' keeps indicators whose third and fourth characters are CR,
	 * such as a four-character code ending in CR. The join to GENERALLEDGER drops transactions
	 * whose account has no ledger row. Bind order in data must match the five placeholders.
	 */
	private RowSet getBatchTxnRowSet(AccountKey key, String instrumentType) throws RemoteException
	{
		Object[] data = new Object[]{key.getBank(),key.getBranch(),key.getBranchCurrDate(),new Long(key.getAcctISN()), instrumentType};
		try
		{
			return getDataMgr().getRowSet("SELECT T.* FROM TRANSACTIONS T, GENERALLEDGER G WHERE T.BANK = ? AND T.BRANCH = ? "+" AND T.ENTEREDDATE = ? AND T.ACCOUNTISN = ? AND T.TXNSTATUS IN ('A') AND "+" SUBSTR(T.TXNINDICATOR,3,2) = 'CR' AND T.INSTRUMENTTYPE = ? AND T.ACCOUNTISN = G.ACCOUNTISN "+" AND T.BANK = G.BANK AND T.BRANCH = G.BRANCH ORDER BY TXNNO",data);
		} // try end
		catch(SQLException se)
		{
			Object args[] = new Object[]{"TRANSACTIONS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lazy field
	 * initialisers can call this inline without a try block.
	 */
	public static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
