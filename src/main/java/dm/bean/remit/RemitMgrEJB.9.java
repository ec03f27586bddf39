package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.BranchParam;
import dm.persist.common.GlobalCharge;
import dm.persist.common.RangeConstraints;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.reports.ReportFormInfo;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class RemitMgrEJB extends DMBean {
	
    /**
     * No rows, or a null row set, raises an error instead of returning an empty array.
     */
    private OutRemRegister[] fetchRegistersInRange(Object[] criteria, int fromLimit,
			int toLimit, String queryId) throws RemoteException{		
		OutRemRegister registers[]=null;
    	RowSet rset = null;
    	Object tableName[];
		
    	try
    	{
			rset = getDataMgr().getRowsInRange(queryId, criteria, fromLimit, toLimit);
			 
			if(rset ==null || !rset.first())
			{
			   throw new DMEjbException(new ExCode("records.not.available.for.paid.marking"));
			}
			
			// Sizing the array needs a scrollable row set: last() gives the row count, then
			// beforeFirst() rewinds so the loop starts at row one. For example, 3 rows give an
			// array of length 3.
			rset.last();
			registers = new OutRemRegister[rset.getRow()];			
			rset.beforeFirst();
			for(int i=0;rset.next();i++){
				registers[i] = new OutRemRegister(rset);			
			}	
			rset.close();
		}catch(SQLException sqle){
			tableName = new Object[] {"OUTREMREGISTER"};	
	    	throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);	
		}
		return registers;
    }
	
    /**
     * Rejects a stop request (S) on an instrument already authorised as stopped. Rejects cancel
     * (C) or stop requests on one already authorised as cancelled. Rejects any request once the
     * status is "P", whether authorised or not. Returns true when no rule applies.
     */
    private boolean checkInstrumentNotMarked(String bankCode,String branchCode,String instrumentCode,
	String advReferenceNo,String authStatus)throws RemoteException{
	   	
     	QueryByExample qbe = new QueryByExample();
     	
    	RemAdviseHeader remAdviseHeader = null;
    	Object tableName[] = null;
    	
     	remAdviseHeader = (RemAdviseHeader)qbe.makeExamplePO(RemAdviseHeader.class);
	
    	remAdviseHeader.setBank(bankCode);
		remAdviseHeader.setBranch(branchCode);	
		remAdviseHeader.setInstrumentCode(instrumentCode);
		remAdviseHeader.setAdvReferenceNo(advReferenceNo);
	
		try{
	    	remAdviseHeader = (RemAdviseHeader)getDataMgr().getPO(qbe);
	    	
	    	if(remAdviseHeader.getInstrumentAuth().equalsIgnoreCase("A") &&
			remAdviseHeader.getInstrumentStatus().equalsIgnoreCase("S")){
				if(authStatus!=null && authStatus.trim().equals("S")){
					throw new DMEjbException(new ExCode("instrument.is.already.marked.for.stop.payment"));
				}
			}
			if(remAdviseHeader.getInstrumentAuth().equalsIgnoreCase("A") &&
				remAdviseHeader.getInstrumentStatus().equalsIgnoreCase("C")){
				if(authStatus!=null && (authStatus.trim().equals("C") || authStatus.trim().equals("S"))){	
					throw new DMEjbException(new ExCode("instrument.is.already.cancelled"));
				}
			}
		
			if(remAdviseHeader.getInstrumentStatus().equalsIgnoreCase("P")){
				throw new DMEjbException(new ExCode("instrument.is.already.paid"));
			}	
					
		}catch(SQLException sqle){
	  		tableName = new Object[] {"REMADVISEHEADER"};	
	    	throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
	   	}		
	    return true;
    }
   	
    /**
     *This method called in Remit Instrumet Revalidation.This method fetches RangeConstraints for 
     *InstrumentTypes having a particular instrumenttype(instrumentCode),bank(bankCode)
     *and branch(branchCode), for which the Revlidationallowed field is 'Y'.
     *Returns a collection of RangeConstraints whose parent is the above mentioned bankCode,branchCode,instrumentCode
     */
     public RangeConstraints[] fetchInstrumentTypesForRevalidation(String bankCode, String branchCode,String instrumentCode) throws RemoteException{
   		String query="SELECT DISTINCT A.SHORTDESC,A.LONGDESC FROM RANGECONSTRAINTS  A, INSTRUMENTTYPES B ";
    	   WhereCondition joinCondition =buildInstrumentTypeCondition(bankCode,branchCode,instrumentCode,true);
    	   joinCondition.addAndClause("RVLDTNALLOWED","'Y'");//Revlidationallowed,'Y' added for revalidation.
    	   query=query+joinCondition.toString();
    	   return fetchRangeConstraints(query,null); 
    }

		/**
	 * The first and foremost validation  is whether  entered selected  Instrument type allows revalidation or not.
	 It is done by taking vaalue for INSTRUMENTCODE &  SHORTDESC from OUTREMHISTORY VIEW of the ENTERED  9 digit number 

	 */
	public RemitInstrumentInfo doValidationsForRvldInstruType(OutRemHistory outRemHist)throws RemoteException{

		InstrumentType instrType =null;
		String shortDesc = outRemHist.getShortDesc();
		String bankCode=outRemHist.getBank();
		instrType = fetchInstrumentType2(bankCode,outRemHist.getInstrumentCode(),shortDesc);
		
		boolean denomReq =instrType.isDenomRequired();
		String instrTypeCode=instrType.getInstrumentCode();
		boolean revalAllowed = instrType.isRevalidationAllowed();
		
	//Validation whether revalidation allowed
		checkRevalidationAllowed(denomReq,revalAllowed,instrTypeCode);
	   
		//Check whether exists in outremregister table or not, as well as the 9 digits should not
		//be pending authorization
		OutRemRegister outRemReg=null;
		outRemReg =fetchRegisterForRevalidation(outRemHist,instrType.getStalePeriod());
		
		outRemReg.setStalePeriod(instrType.getStalePeriod());
		outRemReg.setShortDesc(instrType.getShortDesc());
		
		checkRevalidationNotPending(bankCode,outRemHist.getBranch(),outRemHist.getInstrumentSeries(),outRemHist.getInstrumentCode(),outRemHist.getInstrumentNo());
		//Check for revalidation charges
		GlobalCharge[] glCharges=fetchGlobalCharges(bankCode,outRemHist.getBranch());
   		RemitInstrumentInfo remitInfo = new RemitInstrumentInfo();
   		remitInfo.setOutRemRegister(outRemReg);
   		remitInfo.setGlobalCharges(glCharges);
   		return remitInfo;
	}
	
		private GlobalCharge[] fetchGlobalCharges(String bankCode,String branchCode)throws RemoteException{
				RowSet rset = null;
	   			String query="SELECT B.CHARGECODE,A.DESCRIPTION "+
	   			" FROM CHARGESMASTER A,GLOBALCHARGES B WHERE A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.CHARGECODE=B.CHARGECODE AND "+
				" B.BANK=?  AND   B.BRANCH=?  AND   B.EFFECTIVEDATE=(SELECT MAX(EFFECTIVEDATE) FROM GLOBALCHARGES C WHERE"+
				" C.BANK=B.BANK AND  C.BRANCH=B.BRANCH AND   C.CHARGECODE=B.CHARGECODE AND  B.BANK=? AND  B.BRANCH=?)";
				// The bank and branch are passed twice because the query has four placeholders:
				// two in the outer WHERE and two inside the MAX(EFFECTIVEDATE) subquery. The
				// subquery keeps only the latest effective date for each charge code.
				Object[] criteria=new Object[]{bankCode,branchCode,bankCode,branchCode};
				GlobalCharge[] globalCharges =null;
				GlobalCharge globalCharge =null;
				Object[] tableName =null;
				try{
					rset = getDataMgr().getRowSet(query,criteria);
					// This call moves the cursor onto the first row, but the last() and
					// beforeFirst() calls below rewind it, so the loop still copies every row.
					if(rset !=null && !rset.next()){
						throw new DMEjbException(new ExCode("no.charges.information.found"));
					}
					rset.last();
					globalCharges =new GlobalCharge[rset.getRow()];
					rset.beforeFirst();
					for(int i=0;rset.next();i++){	
						globalCharge = new GlobalCharge();	
						globalCharge.setChargeCode(rset.getString("CHARGECODE"));
						globalCharge.setChargeCodeDesc(rset.getString("DESCRIPTION"));
						globalCharges[i]=globalCharge;
						globalCharge =null;
					}	
					rset.close();
					return globalCharges;			
				}catch(SQLException sqle){
					tableName = new Object[] {"GLOBALCHARGES"};
        			throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
				}
		}//method ends fetchGlobalCharges


   /**
    * Only a "CSCR" transaction on the charge GL account with the given number is accepted. Zero
    * matching rows is an error.
    */
   public void validateTransactionNo(String bankCode,String branchCode,long chargeGLISN,long moPTTransactionNo)throws RemoteException{
		String transType = "CSCR";
		QueryByExample qbe = new QueryByExample();
		Transaction trans= null;
		Object[] tableName = null;
		trans = (Transaction)qbe.makeExamplePO(Transaction.class);
		trans.setBank(bankCode);
		trans.setBranch(branchCode);
		trans.setAcctIsn(chargeGLISN);
		trans.setTransactionIndicator(transType);
		trans.setTransactionNo(moPTTransactionNo);
		int rowsSelected = 0;
		try{
			rowsSelected = getDataMgr().getCountRows(qbe);	
			if(rowsSelected == 0){			
				throw new DMEjbException(new ExCode("invalid.transaction.no",new Object[] {new Long(moPTTransactionNo)}));
			}
		}catch(SQLException sqle){
				tableName = new Object[] {"TRANSACTIONS"};
   				throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
		}	
	}
	/**
	 * A type that needs denominations is never revalidated, even when its revalidation flag is on.
	 * Both cases use the same error code.
	 */
	private boolean checkRevalidationAllowed(boolean denomReq,boolean revalAllowed,String instrTypeCode){
	   if(denomReq)
		   throw new DMEjbException(new ExCode("revalidation.is.not.allowed",new Object[]{instrTypeCode}));

	  //True indicates revalidation allowed,
		if(!revalAllowed)
	   		throw new DMEjbException(new ExCode("revalidation.is.not.allowed",new Object[]{instrTypeCode}));

		return true;

	}
	/**
	 * The sanction authority is validated before anything is posted. The batch number is stored on
	 * the history row before it is inserted, so the saved row points to its charge batch. The
	 * method returns 0 when no charge was posted.
	 */
	public long addInOutRemHistory(OutRemHistory outRemHist,GlobalCharge glCharge,AccountKey accountKey)throws RemoteException{
		validateRevalidationAuthority(outRemHist);
		long transferBatchNo =postChargeTransfer(outRemHist,glCharge,accountKey);
		//Create Batchno for posting CREDIT/DEBIT Accounts with charge amt
		//this saving of 9 digit no data also incldes occurance of charges in confo note
   		outRemHist.setTransferBatchNo(transferBatchNo);
   		saveChargeHistory(outRemHist,glCharge);
   		return transferBatchNo;
	}

	/**
	 * The sanctioning authority must appear in RangeConstraints under the history's table name and
	 * the SANCTIONBY column. No match is an error.
	 */
	private boolean validateRevalidationAuthority(OutRemHistory outRemHist)throws RemoteException{
		QueryByExample qbe = null;
		RangeConstraints  rColns = null;
		int rowsSelected = 0;
	   	qbe = new QueryByExample();
	   	rColns = (RangeConstraints)qbe.makeExamplePO(RangeConstraints.class);
	   	rColns.setRConsTableName(outRemHist.getTableName());
	   	rColns.setColumnName(("SanctionBy".toUpperCase()));//Column Name Made upper case to match the table specifications
	   	rColns.setShortDesc(outRemHist.getSanctionBy());
	   	try{
		   	rowsSelected = getDataMgr().getCountRows(qbe);
		   	if(rowsSelected ==0)
		   	throw new DMEjbException(new ExCode("invalid.revalidation.authority",new Object[] {outRemHist.getSanctionBy()}));
	   	}catch(SQLException sqle){
	   		throw new DMEjbException(new ExCode("error.fetch.count.rows"));
	   	}
		return true;
	}

		private long postChargeTransfer(OutRemHistory outRemHist,GlobalCharge glCharge,AccountKey accountKey)throws RemoteException{
			//charge caculation and postingCharges
		long batchNo =0;
		// Charges are posted only for mode of payment "T" with a charge above zero. Otherwise 0 is
		// returned and no batch, voucher or header is created.
		if(!outRemHist.getModeOfPayment().equalsIgnoreCase("T") ||
		!(glCharge.getChargeAmount() > 0))
	   		return batchNo;
		batchNo =getMainMgr().getNextSequenceNumber("B",outRemHist.getBank(),outRemHist.getBranch());
		// The user code must be set before postChargeDetails, which copies it into the operator
		// and officer ids of both legs.
		accountKey.setUserCode(outRemHist.getUserId());

	   	postChargeDetails(batchNo,accountKey,glCharge,AppParams.getModule(outRemHist.getBank(),accountKey.getModule()).getProductType());
	   	addChargeTransferHeader(batchNo,outRemHist,glCharge.getChargeAmount());
   		// The batch number doubles as the action transaction number on the history row.
   		outRemHist.setActionTransactionNo(batchNo);//Setting "batchNo" to  actionTransactionNo is getting treated as transaction number
	   	return batchNo;
	}
	private void postChargeDetails(long batchNo,AccountKey accountKey,GlobalCharge glCharge,String productType)throws RemoteException{
		BranchParam brParam = AppParams.getBranchParam(accountKey.getBank(),accountKey.getBranch());
		GeneralLedger gl = getAccountMgr().getGLAcctDetails(glCharge.getGlAcctIsn());

		// Index 0 is the debit leg (serial 1) and index 1 is the credit leg (serial 2). Both carry
		// the same charge amount, so the batch balances.
		TransferDetail[] transDetails = new TransferDetail[2];
		double exchangRate =fetchExchangeRate(accountKey.getBank(),accountKey.getBranch(),accountKey.getBaseCurrency(),brParam.getBaseCurrency());
		for(int i=0;i<transDetails.length;i++){
	   		transDetails[i]=new TransferDetail();
	   		transDetails[i].setBatchNo(batchNo);
	   		transDetails[i].setTransactionAmount(glCharge.getChargeAmount());
	   		transDetails[i].setOperatorId(accountKey.getUserCode());
	   		transDetails[i].setExchangeRate(exchangRate);
	   		// The local equivalent is the rate times the charge. For example, a rate of 2.0 on a
	   		// charge of 25 gives 50.
	   		transDetails[i].setLocalCurrencyEquivalent(exchangRate*glCharge.getChargeAmount());
	   		transDetails[i].setOfficerId(accountKey.getUserCode());
	   		transDetails[i].setTransactionType("R");
	   		transDetails[i].setTransactionStatus("T");

	  		transDetails[i].setBatchCreateDate(brParam.getCurrentDay());
	   		transDetails[i].setBank(accountKey.getBank());
	   		transDetails[i].setBranch(accountKey.getBranch());
	   		transDetails[i].setEnteredTime(DateUtil.getTimestamp(brParam.getCurrentDay()));
		}

		setDebitTransferDetail(accountKey,transDetails[0],glCharge,productType);
		setCreditTransferDetail(transDetails[1],glCharge,gl.getCurrencyCode());

		getTransferMgr().addVouchersInTransferDetail(transDetails);
	}

	private void setDebitTransferDetail(AccountKey accountKey,TransferDetail debitTransferDetail,GlobalCharge glCharge,String productType)throws RemoteException{
		debitTransferDetail.setModule(accountKey.getModule());
		debitTransferDetail.setScheme(accountKey.getScheme());
		debitTransferDetail.setAcctNo(accountKey.getAcctNo());
		debitTransferDetail.setAcctIsn(accountKey.getAcctISN());

	   	debitTransferDetail.setSerialNo(1L);
	   	debitTransferDetail.setParticulars(TextUtil.getLocalizedLabel("to.debit.charges.of.reval.instrument"));
	   	debitTransferDetail.setTransactionIndicator("TRDR");
	   	debitTransferDetail.setCurrencyCode(accountKey.getBaseCurrency());
	   	// The debited account's shadow balance is updated here, before the vouchers are added in
	   	// postChargeDetails.
	   	getAccountMgr().updateAccountShadowBalance(accountKey.getAcctISN(),"TRDR",productType,glCharge.getChargeAmount());
	}

	private void setCreditTransferDetail(TransferDetail  creditTransferDetail,GlobalCharge glCharge,String accountCurrency){
		creditTransferDetail.setTransactionIndicator("TRCR");
		creditTransferDetail.setModule(glCharge.getGlAcctModule());
		creditTransferDetail.setScheme(glCharge.getGlAcctScheme());
		creditTransferDetail.setAcctNo(glCharge.getGlAcctNo());
		creditTransferDetail.setAcctIsn(glCharge.getGlAcctIsn());
		creditTransferDetail.setParticulars(TextUtil.getLocalizedLabel("by.credit.amount.of.reval.instrument"));

		creditTransferDetail.setSerialNo(2L);
		creditTransferDetail.setCurrencyCode(accountCurrency);
	}

	private void addChargeTransferHeader(long batchNo,OutRemHistory outRemHist,double chargeAmount)throws RemoteException{
	   	TransferHeader  transferHeader = new TransferHeader();
	   	transferHeader.setBatchNo(batchNo);
	   	transferHeader.setBank(outRemHist.getBank());
	   	transferHeader.setTransactionType("R");
	   	transferHeader.setStatus("T");
	   	transferHeader.setBranch(outRemHist.getBranch());

		transferHeader.setInstrumentType(outRemHist.getInstrumentCode());
	   	// Credit and debit totals are both the charge amount, matching the two equal legs posted
	   	// in postChargeDetails.
	   	transferHeader.setTotalCreditAmount(chargeAmount);
	   	transferHeader.setTotalDebitAmount(chargeAmount);
	   	// The header takes its date from the history action date, while the detail rows use the
	   	// branch current day.
	   	transferHeader.setBatchCreateDate(outRemHist.getActionDate());

	   	getTransferMgr().addTransferHeader(transferHeader);
	}
	private void saveChargeHistory(OutRemHistory outRemHist,GlobalCharge glCharge)throws RemoteException{
	   	Object[] tableName = null;
		// Action "V" marks a revalidation. checkRevalidationNotPending looks up history rows by
		// this same action.
		outRemHist.setAction("V");
		outRemHist.setChargeCode(glCharge.getChargeCode());
		outRemHist.setActionOtherChanges(glCharge.getChargeAmount());
		try{
			getDataMgr().insertPO(outRemHist);
		}catch(SQLException sqle){
	   		tableName = new Object[] {"OUTREMHISTORY"};
   			throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
		}
	}

	private InstrumentType fetchInstrumentType2(String bankCode, String instrumentCode,String shortDesc) throws RemoteException{
	   	InstrumentType instrumentType = null;
	   	Object[] tableName = null;
        QueryByExample qbe = new QueryByExample();
        instrumentType = (InstrumentType)qbe.makeExamplePO(InstrumentType.class);
	   	instrumentType.setBank(bankCode);
	   	instrumentType.setInstrumentCode(instrumentCode);
	  	instrumentType.setShortDesc(shortDesc);
	   	qbe.addRestriction("ShortDesc",2,new Object[] {"CH","REC"});
	   	try{
		   	instrumentType = (InstrumentType)getDataMgr().getPO(qbe);
		}catch(SQLException sqle){
			tableName = new Object[] {"INSTRUMENTTYPES"};
   			throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
	   	}

		// A lookup that finds no instrument type is reported as missing records rather than
		// returned as null.
		if(instrumentType == null){
	   		tableName = new Object[] {"INSTRUMENTTYPES"};
	   		throw new DMEjbException(new ExCode("no.recs.in.table",tableName));
	   	}
		return instrumentType;
	}

	private OutRemRegister fetchRegisterForRevalidation(OutRemHistory outRHist,int sPeriod)throws RemoteException{
	   	OutRemRegister outRemReg=null;
	   	RowSet rset = null;
    	Object[] tableName = null;
    
	   	Object[] criteria1={outRHist.getBank(),outRHist.getBranch(),outRHist.getInstrumentCode(),
	   	outRHist.getInstrumentSeries(),new Long(outRHist.getInstrumentNo())};
	   	// A register row matches when its series equals the entered series or is NULL.
	   	String sqlStatement ="SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND "+
   			" INSTRUMENTCODE = ? AND  (INSTRUMENTSERIES= ? OR INSTRUMENTSERIES IS NULL)"+
   			"AND INSTRUMENTNO = ?";					
		
		BranchParam p=null;
	   	try{
			rset = getDataMgr().getRowSet(sqlStatement,criteria1);
			if(rset == null || !rset.first()){
		    	tableName = new Object[] {outRHist.getInstrumentSeries(),String.valueOf(outRHist.getInstrumentNo()),"OUTREMREGISTER"};
					throw new DMEjbException(new ExCode("no.recs.found.for.entered.series.and.no",tableName));
			}
	  		rset.first();
		   	outRemReg = new OutRemRegister(rset);
		   	rset.close();
		   	rset = null;
		}catch(SQLException sqle){
	  		tableName = new Object[] {"OUTREMREGISTER"};
   			throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
   		}
   		// The stale date is the issue date plus the stale period in months. For example, an
   		// instrument issued in month 1 with a period of 6 goes stale after the same day of month
   		// 7. The comparison uses after(), so the stale date itself still counts as not yet stale.
   		Date date = DateUtil.addMonth(outRemReg.getDateOfIssue(),sPeriod);
		p = AppParams.getBranchParam(outRHist.getBank(),outRHist.getBranch());
   		String msg = TextUtil.getLocalizedMessage("instrument.is.not.yet.stale");
   		if(p.getCurrentDay().after(date)){
   			msg = TextUtil.getLocalizedMessage("instrument.is.stale");
   		}
  		// Staleness only adds a warning and never blocks revalidation. One of the two messages is
  		// always added.
  		outRemReg.getWarningContainer().addWarning(msg);
   		// Status checks run before the officer check, so a lost or paid instrument is reported
   		// even when it is unauthorised.
   		validateInstrumentStatus(outRemReg.getInstrumentStatus());
	  	validateAuthorizedOfficer(outRemReg.getOfficerId());
	   	return outRemReg;
   	}

   	private void checkRevalidationNotPending(String bankCode,String branchCode,String instrumentSeries,String instrumentCode,long instrumentNo) throws RemoteException{
   		//During revalidation process who  posted officerId updated with some value checking point
   		//here Action = "V"
	   	OutRemHistory outRemHistory = null;
	  	QueryByExample qbe = new QueryByExample();
	  	Object[] tableName =null;
	   	outRemHistory = (OutRemHistory)qbe.makeExamplePO(OutRemHistory.class);
	   	outRemHistory.setBank(bankCode);
	   	outRemHistory.setBranch(branchCode);
	   	outRemHistory.setInstrumentNo(instrumentNo);
	   	outRemHistory.setInstrumentCode(instrumentCode);
	   	outRemHistory.setInstrumentSeries(instrumentSeries);
	   	outRemHistory.setAction("V");
	   	qbe.addRestriction("OfficerId",10);
	   	qbe.setSelectFields(new String[] {"OfficerId"});
	   	try{
			outRemHistory = (OutRemHistory)getDataMgr().getPO(qbe);
	   	}catch(SQLException sqle){
   			tableName = new Object[] {"OUTREMHISTORY"};
   			throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
	   	}
	   	// A revalidation ("V") history row is pending only when its officer id is present but
	   	// blank. A missing row or a null officer id passes.
	   	if(outRemHistory!=null && outRemHistory.getOfficerId()!=null && outRemHistory.getOfficerId().trim().equals("")){
   			throw new DMEjbException(new ExCode("revalidation.is.pending.for.authorization",new Object[] {String.valueOf(instrumentNo)}));
  		}
	}


    /**
     *Checks the from and to instrument numbers of the report form.
     */
    public void validateInstrumentNo(ReportFormInfo reportFormInfo, boolean checkNotPendingCancel)throws RemoteException{
    	// Only the two ends of the range are checked. Numbers in between are not.
    	long fromInstrumentNo = reportFormInfo.getFromInstrumentNo();
    	long toInstrumentNo = reportFormInfo.getToInstrumentNo();
        	
    	checkInstrumentNotPendingCancel(reportFormInfo,fromInstrumentNo,checkNotPendingCancel);	
    	checkInstrumentNotPendingCancel(reportFormInfo,toInstrumentNo,checkNotPendingCancel);	   
    	
    }

	/**
	 * When checkNotPendingCancel is true, the register row must have an authorised 'L' history row
	 * (IN). When it is false, it must have none (NOT IN). In both modes, a register with any
	 * history row that has a null officer id is left out. An empty result is rejected with the
	 * pending-cancel message in either mode.
	 */
	private boolean checkInstrumentNotPendingCancel(ReportFormInfo reportFormInfo,long instrumentNo,boolean checkNotPendingCancel)throws RemoteException{
    	String ins="";
    	if (checkNotPendingCancel)
    	{
    		ins=" IN ";
    	}
    	else{
    		ins=" NOT IN ";
    	}
    	RowSet rs = null;
    	// bank, branch and instrument code are bound as parameters
		WhereCondition   jc = new WhereCondition("A.BANK","?");
	jc.addAndClause("A.BRANCH","?");
    	jc.addAndClause("OFFICERID",11,"");
    	jc.addAndClause("A.INSTRUMENTCODE","?");
    	jc.addAndClause("A.INSTRUMENTNO","'"+instrumentNo+"'");
    	jc.addAndClause("A.INSTRUMENTSTATUS",0,"('C')");
    	jc.addAndClause("A.BANK","B.BANK");
    	jc.addAndClause("A.INSTRUMENTCODE","B.INSTRUMENTCODE");
    	jc.addAndClause("A.CURRENCYCODE","B.CURRENCYCODE");
    	// The order of the bound values must match the order of the "?" clauses above: bank,
    	// branch, then instrument code. The instrument number is written into the SQL text as a
    	// quoted literal, not bound.
    	Object[] criteria = {reportFormInfo.getBankCode(),reportFormInfo.getBranchCode(),reportFormInfo.getInstrumentCode()};
		
    	String sqlStatement="SELECT A.INSTRUMENTSERIES, A.INSTRUMENTNO, A.PURCHASER, "+
	 " A.REGISTERSRNO, A.CURRENCYCODE, A.DTOFISSUE, RVLDTNALLOWED, IWREMITALLOWED, OWREMITALLOWED, "+
	 " DENOMREQUIRED FROM OUTREMREGISTER A, INSTRUMENTTYPES B "+
	 jc.toString()+
	 " AND A.REGISTERSRNO NOT IN (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH "+
	 " WHERE A.BANK = OH.BANK AND A.BRANCH = OH.BRANCH AND A.REGISTERSRNO = OH.REGISTERSRNO "+
	 " AND OH.OFFICERID IS NULL) AND A.REGISTERSRNO "+ins+" ( SELECT OH1.REGISTERSRNO "+
	 " FROM OUTREMHISTORY OH1 WHERE A.BANK = OH1.BANK AND A.BRANCH = OH1.BRANCH AND "+
	 " A.REGISTERSRNO = OH1.REGISTERSRNO AND OH1.OFFICERID IS NOT NULL AND OH1.ACTION = 'L')";

    	try{
    		rs = getDataMgr().getRowSet(sqlStatement,criteria);
    		if(rs == null || !rs.first()){
    			throw new DMEjbException(new ExCode("instrument.marked.cancel.is.pending.for.auth",new Object[]{new Long(instrumentNo)}));    		
    		}
    	}
    	catch(SQLException sqle)    {    	  	
	     Object[] tableName = { "OUTREMREGISTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table",tableName), sqle);
    	}
    	return true;  
    }
	/**
     * Validates the instrument status; an instrument marked lost is rejected.
     */
     private boolean validateInstrumentStatus(String instrumentInstruction)
     {
       checkKeyExists(instrumentInstruction);
       checkNotPaid(instrumentInstruction);
	   // Lost ("L") is checked only after the key-exists and not-paid checks have passed.
	   if(instrumentInstruction.equalsIgnoreCase("L"))
	   {
        String errMessge = "instrument.entry.is.marked.lost";
        throw new DMEjbException(new ExCode(errMessge));
       }
	   return true;
     }
    private boolean validateAuthorizedOfficer(String officerId)
    {
      // A null or blank officer id means the instrument is not yet authorised.
      if(officerId==null || officerId.trim().equals(""))
     //The instrument is not yet authorized.
        throw new DMEjbException(new ExCode("instrument.is.not.authorized"));

      return true;
    }
   	
	
	public RangeConstraints[] fetchInstrumentTypesDetails(String bankCode,String branchCode,String instrumentCode)   throws RemoteException{
   		
   		String query="SELECT DISTINCT A.SHORTDESC,A.LONGDESC FROM RANGECONSTRAINTS  A, INSTRUMENTTYPES B ";
    	// Same lookup as fetchInstrumentTypesForRevalidation but with the flag false and without
    	// the RVLDTNALLOWED filter.
    	WhereCondition joinCondition =buildInstrumentTypeCondition(bankCode,branchCode,instrumentCode,false);
    	query=query+joinCondition.toString();
    	return fetchRangeConstraints(query,null);
    }
	
	public RemitInstrumentInfo fetchInstrumentDetails(RemitInstrumentInfo remitInstrumentInfo)throws RemoteException{
		OutRemRegister remRegister = remitInstrumentInfo.getOutRemRegister();
        // validate Issue Authorization - Instrument Issue Authorisation   
		validateInstrumentCode2(remitInstrumentInfo.getBankCode(), remRegister.getInstrumentCode());
		InstrumentType instrumentType = fetchInstrumentTypeDetails(remRegister.getBank(),remRegister.getInstrumentCode());
        if(instrumentType == null)
        {
          Object []tableName = new Object[] {"INSTRUMENTTYPES"};
          throw new DMEjbException(new ExCode("no.recs.in.table",tableName));
        }
	
		if(instrumentType != null)
        	checkModeOfPaymentAllowed(instrumentType,remRegister);		
		
		remitInstrumentInfo.setInstrumentType(instrumentType);
		OutRemRegister rO = null;
		RemitInstrumentInfo remitInfo = null;
		// "DD" instruments use their own register lookup and copy routine. All other short
		// descriptions share the general path.
		if(!remitInstrumentInfo.getShortDesc().equalsIgnoreCase("DD")){
			rO = findOutRemRegister(remitInstrumentInfo);
			remitInfo = copyRegisterToInstrument(remitInstrumentInfo, rO);  
		}
		else{
			rO = findOutRemRegisterDD(remitInstrumentInfo);
			remitInfo = copyDdRegisterToInstrument(remitInstrumentInfo, rO);  		
		}	
		// A register counts as pending issue authorisation when its officer id is null, or when it
		// is blank and the status is "I".
		if(rO!=null && (rO.getOfficerId()==null || (rO.getOfficerId().trim().equals("") && rO.getInstrumentStatus().equals("I")))){
			throw new DMEjbException(new ExCode("instrument.issue.for.this.instrument.has.been.pending.for.auth"));
		}
		
		// The duplicate and multicurrency checks run only after the pending-authorisation check
		// has passed.
		this.checkNoDuplicateInRemRegister(remitInfo);
		this.checkMulticurrencyNotAllowed(instrumentType.isForeignCurrencyAllowed());
		return remitInfo;
	}
}//end of class
