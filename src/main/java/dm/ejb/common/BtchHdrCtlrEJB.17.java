package dm.ejb.common;
import dm.bean.common.IDataMgr;
import dm.common.DateUtil;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
**
** sessionBean for BtchHdrCtlr
*/
public class BtchHdrCtlrEJB implements SessionBean
{
	public String bankCode;
	public String branchCode;
	public String branchCode2;
	public String exceptionalTxn;
	public String glBank;
	public String currencyCode3;

		/**
		 * Posts one transfer entry. It writes a TransferDetail row, then either creates the
		 * batch's TransferHeader or adds to it, and for product types other than "OT" it also
		 * updates AccountMaster. objEntriesList must hold the param map at 0, the result map at 1,
		 * the head flag at 2 and the header count as an Integer at 3. Any failure is thrown as an
		 * exception, so a normal return is always true.
		 */
		public boolean createContraEntriesCorD(ArrayList objEntriesList) throws Exception	{
		final String  credit			= "TRCR";
		final String  debit				= "TRDR";
		EJBHomeCache  cache				= new EJBHomeCache();
		DataCtlr	  dataCtlr  		= ((DataCtlrHome) cache.getHome("DataCtlr")).create();
		ValidatorCtlr validatorCtlr	= ((ValidatorCtlrHome)cache.getHome("ValidatorCtlr")).create();
		String 		strExcpCode 	="";
		int			intInstrNo		=	0;
		String		strInstrDate	="";
		String 		strUserId	= "";
		TransferHeader		transferHeader	= null;
		String fromTime="";
		java.util.Date now = new java.util.Date();
		SimpleDateFormat format=  new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat formathhmm=  new SimpleDateFormat("hh:mm a");
		String	Series="";
		DHash paramMap			=  (DHash)objEntriesList.get(0);
		DHash resultMap		=  (DHash)objEntriesList.get(1);
		String  headFlag			= (String)objEntriesList.get(2);
		Integer  ihead			= (Integer)objEntriesList.get(3);
		int headCount			= ihead.intValue();
		long batchNo			= paramMap.getLong("BatchNo");
		String transactionIndicator	= paramMap.getString("Ind");
		int serialNo			= 0;
		// This match is case-sensitive, and any indicator other than exactly "TRCR" takes the
		// debit serial "DrSr".
		if (transactionIndicator.equals(credit))
		{
			serialNo				= paramMap.getInt("CrSr");
		}
		else
		{
			serialNo				= paramMap.getInt("DrSr");
		}				
		if(paramMap.containsKey("Series"))
			Series			= paramMap.getString("Series");
		System.out.println("%%%%%%%%%Series=======" +  Series);
		if(paramMap.containsKey("strExcpCode"))
			strExcpCode		=	(String)paramMap.get("strExcpCode");
		long l_InstNt			= 0;
		if(paramMap.containsKey("lngInstrNo"))
			l_InstNt				=	((Long)paramMap.get("lngInstrNo")).longValue();
		if(paramMap.containsKey("strInstrDate"))
			strInstrDate			=	(String)paramMap.get("strInstrDate");
			
		String TransactionType		= paramMap.getString("TxnType");
		String Bank                  = paramMap.getString("Bank");
		String Branch                = paramMap.getString("Branch");
		String Module                = paramMap.getString("Module");
		String Scheme                = paramMap.getString("Scheme");
		String AccountNo             = paramMap.getString("Accno");
		long AccountISN =  paramMap.getLong("AccountISN");
		String BaseCurrency                       = paramMap.getString("BaseCurrency");
		double TransactionAmount                  = paramMap.getDouble("Amount");
		double ExchangeRate                       = paramMap.getDouble("ExchRate");
		// The local amount is the amount times the rate, e.g. 100.0 at rate 1.5 gives 150.0. This
		// local figure is what the header totals receive.
		double LocalCurrencyEquivalent            = TransactionAmount * ExchangeRate;
		String  instrType			= paramMap.getString("InstrumentType");
		String	particulars			= paramMap.getString("Particulars");
		String	transStatus			=	paramMap.getString("TransStatus");
		String	exceptionalTxn		= paramMap.getString("ExceptionalTxn");
		strUserId					= paramMap.getString("UserId");
		Date	currentday			=   (Date)paramMap.getDate("CurrentDay");
		String strCurrentday		=	format.format((Date)currentday);
		String strRemoteBranch		="";
		String strRemoteTxnId		="";
		if(paramMap.containsKey("bgLcRemoteTrans")){
			strRemoteBranch	=	paramMap.getString("remoteBranch");
			strRemoteTxnId	=	paramMap.getString("remoteTxnId");
			
		}
		fromTime	=	formathhmm.format(now);
		String masterKey = strCurrentday+fromTime;
		appendTimestamp(strCurrentday);
		Vector vecParamType=new Vector();
		Vector vecParamValue=new Vector();
		String	strInstrCurr	="";
		strInstrCurr		= resultMap.getString("InstrumentCurr");		
		if(resultMap.containsKey("Status"))
			transStatus	=	(String)resultMap.get("Status");		
		
		// Types and values are paired by position, and queries 7008/7009 take them in this order:
		// local amount, serial, bank, branch, batch number, date. Numbers are passed as strings.
		vecParamType.addElement("double");				
		vecParamType.addElement("int");
		vecParamType.addElement("String");
		vecParamType.addElement("String");
		vecParamType.addElement("long");
		vecParamType.addElement("Date");
			
		vecParamValue.addElement(String.valueOf(LocalCurrencyEquivalent));
		vecParamValue.addElement(String.valueOf(serialNo));
		vecParamValue.addElement(Bank);
		vecParamValue.addElement(Branch);
		vecParamValue.addElement(String.valueOf(batchNo));
		vecParamValue.addElement(currentday);
		// When the amount is zero or negative, nothing is written, yet the method still returns
		// true.
		if(TransactionAmount > 0.0){
			int res=0;
			String	curr			="";
			String	strQuery		="";
			String	strFlag			="";
			boolean	bExceptional	=	false;
			TransferDetail objTransDetail = new TransferDetail();
			IDataMgr dataMgr = getDataMgr();
			Timestamp timestamp =  DateUtil.getTimestamp((java.sql.Date)currentday);
			// The instrument date is set only when one is given, and it must be in dd-MMM-yyyy
			// form; a parse failure propagates before anything is inserted.
			if(!strInstrDate.trim().equals("")){
				SimpleDateFormat formt=new SimpleDateFormat("dd-MMM-yyyy");
				java.util.Date instrDate = formt.parse(strInstrDate);
				java.sql.Date instrdt = DateUtil.parseSqlDate(instrDate);
				objTransDetail.setInstrumentDate(instrdt);
			}
			if(exceptionalTxn.equalsIgnoreCase("Y"))
				bExceptional	= true;
			objTransDetail.setBatchNo(batchNo);
			objTransDetail.setSerialNo(serialNo);
			objTransDetail.setBatchCreateDate(currentday);
			objTransDetail.setTransactionIndicator(transactionIndicator);
			objTransDetail.setTransactionType(TransactionType);
			objTransDetail.setBank(Bank);
			objTransDetail.setBranch(Branch);
			objTransDetail.setModule(Module);
			objTransDetail.setScheme(Scheme);
			objTransDetail.setAcctNo(AccountNo);
			objTransDetail.setAcctIsn(AccountISN);
			objTransDetail.setCurrencyCode(BaseCurrency);
			objTransDetail.setTransactionAmount(TransactionAmount);
			objTransDetail.setExchangeRate(ExchangeRate);
			objTransDetail.setLocalCurrencyEquivalent(LocalCurrencyEquivalent);
			objTransDetail.setInstrumentType(instrType);
			objTransDetail.setParticulars(particulars);
			objTransDetail.setTransactionStatus(transStatus);
			objTransDetail.setValueDatingDate(currentday);
			objTransDetail.setIsExceptionalTransaction(bExceptional);
			objTransDetail.setOperatorId(strUserId);
			objTransDetail.setEnteredTime(timestamp);
			objTransDetail.forceUpdate("isReversal");
			objTransDetail.setIsReversal(false);
			objTransDetail.setExceptionCode(strExcpCode);
			objTransDetail.setInstrumentNo(l_InstNt);
			objTransDetail.setSeries(Series);
			if(paramMap.containsKey("bgLcRemoteTrans")){
				objTransDetail.setRemoteBranch(strRemoteBranch);
				objTransDetail.setRemoteTransactionId(strRemoteTxnId);
			}
			// An insert count of zero is treated as a failure.
			res	=	dataMgr.insertPO(objTransDetail);
			if(res	==	0)
				throw new javax.ejb.EJBException(" Failed to Insert Record In Transfer Detail ");
			// A header count of zero means this batch has no header yet. The new header puts the
			// local amount and serial on the credit side only when the flag is "C"; every other
			// flag goes to the debit side.
			if(headCount == 0){
				transferHeader = new TransferHeader();
				transferHeader.setBank(Bank);
				transferHeader.setBranch(Branch);
				transferHeader.setBatchNo(batchNo);
				if(headFlag.equalsIgnoreCase("C"))
				{
					transferHeader.setTotalDebitAmount(0.0);
					transferHeader.setTotalCreditAmount(LocalCurrencyEquivalent);
					transferHeader.setLastSerialNoDebit(0L);
					transferHeader.setLastSerialNoCredit(serialNo);
				}else{
					transferHeader.setTotalDebitAmount(LocalCurrencyEquivalent);
					transferHeader.setTotalCreditAmount(0.0);
					transferHeader.setLastSerialNoDebit(serialNo);
					transferHeader.setLastSerialNoCredit(0L);
				}
				transferHeader.setBatchCreateDate(currentday);
				transferHeader.setBatchCreateTime(timestamp);
				transferHeader.setStatus(transStatus);
				transferHeader.setInstrumentType(instrType);
				transferHeader.setInstrumentCurrency(strInstrCurr);
				transferHeader.setOperatorId(strUserId);
				transferHeader.setTransactionType(TransactionType);
				if(dataMgr.insertPO(transferHeader)	==0)
					throw new javax.ejb.EJBException(" Failed to Insert Record In Transfer Header");
			}else{
				// When the header already exists, query 7008 is used only for flag "D" and 7009
				// for any other flag. This split is not the same as the "C" test used on insert.
				int qryIdHead	=	7008;
				if(!headFlag.equalsIgnoreCase("D"))
					qryIdHead	=	7009;
				if ( (res = dataCtlr.updateRecord( qryIdHead, vecParamType, vecParamValue ) ) == 0 )
					throw new javax.ejb.EJBException(" Failed to Insert Record In Transfer Header");
					}
			// The product type for the bank and module decides whether the account balance is
			// touched. An empty or failed lookup aborts the call after the detail and header
			// writes have already been issued.
			RowSet rsGl=null;
			// single quotes are doubled so the values stay inside the SQL literals
			strQuery	=	"select producttype from ModuleTypes where bank='"+String.valueOf(Bank).replace("'", "''")+"' and module='"+String.valueOf(Module).replace("'", "''")+"'";
			try{
				rsGl	= dataCtlr.getRowSet(strQuery);
				validatorCtlr.valCheckRowSet(rsGl);
			}catch(Exception e){
				throw new javax.ejb.EJBException("Record not found in "+"ModuleTypes");
			}
			// Only the first matching row is read.
			rsGl.first();
			strFlag		= rsGl.getString("ProductType");
			// Products of type "OT" are never posted to AccountMaster.
			if(!strFlag.equalsIgnoreCase("OT")){			
				strQuery	=	"select CurrencyCode from AccountMaster where AccountISN="+AccountISN;
				rsGl=null;
				try{
					rsGl	= dataCtlr.getRowSet(strQuery);
					validatorCtlr.valCheckRowSet(rsGl);
				}catch(Exception e){
					throw new javax.ejb.EJBException(e.getMessage());
				}
				rsGl.first();
				curr			=	rsGl.getString(1);
				// If the account's currency differs from the entry currency (case-insensitive),
				// the local equivalent is posted instead. For example, 100.0 at rate 1.5 posts
				// 150.0.
				if(!curr.equalsIgnoreCase(BaseCurrency))
					TransactionAmount	=	LocalCurrencyEquivalent;
				DHash  objForupdateAct		= new DHash();
				objForupdateAct.putString("strBank",Bank);
				objForupdateAct.putDouble("dblAmount",TransactionAmount);
				objForupdateAct.putString("Module",Module);
				objForupdateAct.putLong("AccountISN",AccountISN);
				objForupdateAct.putString("TxnIndicator",transactionIndicator);
				updateAccountMaster(objForupdateAct);
			}
		}
		return true;
	}

	/**
	 * Posts an amount to one account. Query 7012 re-reads the product type by bank and module. For
	 * types other than "OT", query 6131 credits when the indicator is "TRCR" (case-insensitive)
	 * and 6132 handles every other indicator. Both take the amount, bank and AccountISN in that
	 * order.
	 */
	public boolean updateAccountMaster(DHash objForupdateAct) throws Exception
	{
		EJBHomeCache cache = new EJBHomeCache();
		DataCtlr dataCtlr =  ( (DataCtlrHome) cache.getHome( "DataCtlr" )).create();
		ValidatorCtlr validatorCtlr =  ((ValidatorCtlrHome)cache.getHome("ValidatorCtlr")).create();
		int qryId	= 	7012;
		String strBank	="";
		double dblAmount	=	0;
		String Module =" ";
		long	lngAcctIsn	=0;
		String txnIndicator		="";
		int res= 0;
		String 	strFlag="";
		RowSet rsGl=null;
		Vector vec_ParamType	=	new Vector() ;
		Vector vec_ParamValue	=	new Vector() ;
		strBank	=	objForupdateAct.getString("strBank");
		dblAmount	=	objForupdateAct.getDouble("dblAmount");
		Module = objForupdateAct.getString("Module");
		lngAcctIsn	=	objForupdateAct.getLong("AccountISN");
		txnIndicator	=	objForupdateAct.getString("TxnIndicator");
		vec_ParamType.add("String");	
		vec_ParamValue.add(strBank);
		vec_ParamType.add("String");	
		vec_ParamValue.add(Module);
		try{
			rsGl = dataCtlr.getRowSet(qryId, vec_ParamType, vec_ParamValue);
			// The outer catch also catches this inner exception, so any failure here surfaces as
			// the "Product Type" message.
			try{
				validatorCtlr.valCheckRowSet(rsGl);
			}catch( Exception e ){
				throw new javax.ejb.EJBException("Record not found");
			}
		}catch(Exception e){
			throw new javax.ejb.EJBException("Product Type does'nt exist for bank and Module");
		}
		rsGl.first();
		strFlag		= rsGl.getString("ProductType");
		vec_ParamType.clear();
		vec_ParamValue.clear();
		vec_ParamType.add("double");
		vec_ParamValue.add(String.valueOf(dblAmount));
		vec_ParamType.add("String");	
		vec_ParamValue.add(strBank);
		vec_ParamType.add("long");
		vec_ParamValue.add(String.valueOf(lngAcctIsn));
		
		if(!strFlag.equalsIgnoreCase("OT")){
			int qryIdAcc	=	6131;
			if(!txnIndicator.equalsIgnoreCase("TRCR"))
				qryIdAcc	=	6132;
			try	{
				// An update count of zero is an error; the catch rethrows it with the same
				// message.
				if (( res = dataCtlr.updateRecord(qryIdAcc, vec_ParamType, vec_ParamValue)) == 0){
					throw new javax.ejb.EJBException("Could not update AccountMaster table");
				}
			}catch(Exception e){
					throw new javax.ejb.EJBException(e.getMessage());
			}
		}
		vec_ParamType = null;
		vec_ParamValue = null;
		strBank = null;
		Module = null;
		cache = null;
		dataCtlr = null;
		return true;
	}


	/**
	 * Reads the TransferDetail rows of one batch by bank, branch, batch number and create date
	 * using query 341. An empty or failed result is always reported as "Record not found in
	 * TransferDetail".
	 */
	public RowSet selectBatchRec(DHash lenderMaster) throws Exception
	{
		EJBHomeCache cache = new EJBHomeCache();
		DataCtlr dataCtlr   =  ( (DataCtlrHome) cache.getHome( "DataCtlr" )).create();
		ValidatorCtlr validatorCtlr =  ((ValidatorCtlrHome)cache.getHome("ValidatorCtlr")).create();
		String strQuery = null;
		int qryId	= 	341;
		String strBank	="";
		String strBranch	=	"";
		long lngBatchNo	=0;
		Date	dtBatchCreateDate	=  null;
		try
		{
			strBank	=	lenderMaster.getString("strBank");
			strBranch=	lenderMaster.getString("strBranch");
			lngBatchNo	=	lenderMaster.getLong("lngBatchNo");
			dtBatchCreateDate =   (Date)lenderMaster.getDate("dtBatchCreateDate");
			SimpleDateFormat dtformat=new SimpleDateFormat("dd-MMM-yyyy");
			String strDate=dtformat.format((java.sql.Date)dtBatchCreateDate);
			RowSet rsGl = null;
			Vector vec_ParamType	=	new Vector() ;
			Vector vec_ParamValue	=	new Vector() ;
			vec_ParamType.add("String");
			vec_ParamValue.add(strBank);
			vec_ParamType.add("String");
			vec_ParamValue.add(strBranch);
			vec_ParamType.add("long");
			vec_ParamValue.add(String.valueOf(lngBatchNo));
			vec_ParamType.add("Date");
			vec_ParamValue.add(dtBatchCreateDate);
			try
			{
				rsGl = dataCtlr.getRowSet(qryId, vec_ParamType, vec_ParamValue);
				validatorCtlr.valCheckRowSet(rsGl);
				return rsGl;
			}
			catch(Exception e)
			{
				throw new javax.ejb.EJBException("Record not found in "+"TransferDetail");
			}
		}finally{
			strQuery = null;  
			cache = null;
			dataCtlr = null;
			validatorCtlr = null;
		}
	}

	/**
	 * Posts every row of vecCurrent to AccountMaster. The bank comes from the hash, while module,
	 * account, indicator, amounts and currency come from each row. The first failing row stops the
	 * loop with an exception, after the updates for earlier rows have already been issued.
	 */
	public boolean updateAccountMaster(DHash objForupdateAct,RowSet vecCurrent) throws Exception
	{
		int qryId	= 	7012;
		String strBank	="";
		String Module =" ";
		long	lngAcctIsn	=0;
		String txnIndicator		="";
		double	dblAmount	=	0;
		double	loclCurr	=	0;
		int res= 0;
		String 			strFlag	=""; 
		EJBHomeCache cache 		= 	new EJBHomeCache();
		DataCtlr dataCtlr		= 	((DataCtlrHome) cache.getHome("DataCtlr")).create();
		ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)cache.getHome("ValidatorCtlr")).create();
		String strCurr			=	"";
		strBank		=	objForupdateAct.getString("strBank");
		Vector vec_ParamType	=	new Vector() ;
		Vector vec_ParamValue	=	new Vector() ;
		// Rewinding the cursor ensures every row is posted, even if the caller has already moved
		// it.
		vecCurrent.beforeFirst();
		while (vecCurrent.next()){
			Module	= vecCurrent.getString("Module");
			lngAcctIsn	= vecCurrent.getLong("AccountISN");
			txnIndicator	= vecCurrent.getString("TxnIndicator");
			dblAmount	=	vecCurrent.getDouble("TXNAMOUNT");
			loclCurr	=	vecCurrent.getDouble("LCYequivalent");
			strCurr		=	vecCurrent.getString("CurrencyCode");
			vec_ParamType.add("String");	
			vec_ParamValue.add(strBank);
			vec_ParamType.add("String");	
			vec_ParamValue.add(Module);
			// single quotes are doubled so the values stay inside the SQL literals
			String strModule = "select producttype from ModuleTypes where bank='"+String.valueOf(strBank).replace("'", "''")+"' and module='"+String.valueOf(Module).replace("'", "''")+"'";
			RowSet rsGl=null;
			try{
				rsGl  =  dataCtlr.getRowSet(strModule);
				validatorCtlr.valCheckRowSet(rsGl);
			}catch(Exception e){
				throw new javax.ejb.EJBException("Record not found in "+"ModuleTypes");
			}
			rsGl.first();
			strFlag		= rsGl.getString("ProductType");
			if(!strFlag.equalsIgnoreCase("OT")){
				strModule	=	"select CurrencyCode from AccountMaster where AccountISN="+lngAcctIsn;
				rsGl=null;
				try{
					rsGl  =  dataCtlr.getRowSet(strModule);
					validatorCtlr.valCheckRowSet(rsGl);
				}catch(Exception e){
					throw new javax.ejb.EJBException(e.getMessage());
				}
				rsGl.first();
				String strCurr2			=	rsGl.getString(1);
				// If the account's currency differs from the row's CurrencyCode, the row's
				// LCYequivalent replaces TXNAMOUNT.
				if(!strCurr2.equalsIgnoreCase(strCurr))
					dblAmount	=	loclCurr;
				// New vectors are built for each row, so each update receives exactly its three
				// parameters.
				Vector vec_UpdType	=	new Vector() ;
				Vector vec_UpdValue	=	new Vector() ;
				vec_UpdType.add("double");	
				vec_UpdValue.add(String.valueOf(dblAmount));
				vec_UpdType.add("String");	
				vec_UpdValue.add(strBank);
				vec_UpdType.add("long");
				vec_UpdValue.add(String.valueOf(lngAcctIsn));
				int qryIdAcc	=	6131;
				if(!txnIndicator.equalsIgnoreCase("TRCR"))
					qryIdAcc	=	6132;
				try	{
					if (( res = dataCtlr.updateRecord(qryIdAcc, vec_UpdType, vec_UpdValue)) == 0){
						throw new javax.ejb.EJBException("Could not update AccountMaster table");
					}
				}catch(Exception e){
					throw new javax.ejb.EJBException(e.getMessage());
				}
			}
		}
		cache = null;
		dataCtlr = null;
		return true;
	}

}
