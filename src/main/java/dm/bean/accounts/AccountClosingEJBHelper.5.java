package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.common.DateUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Module;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.Voucher;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Private helpers that build parallel per-leg arrays (indicators, serial numbers, amounts, local
 * equivalents), turn them into cash or transfer vouchers, and post transfer details, cash batch
 * lines and transfer headers. The builders share one layout: index 0 is the main leg, followed by
 * 4 extra entries for 2 legs or 6 for 3 legs. Any other leg count yields only index 0. Arrays
 * meant to be used together must be built with the same indicator and leg count so their lengths
 * match.
 */
public class AccountClosingEJBHelper extends DMBean{
	
    public static Class customerAccountClass;
    public static Class tdAccountClass;
    public static Class branchParamClass;

    /**
     * Finds the nostro account from the customer account's implemented scheme, then picks that
     * nostro GL account in the purchase currency. The ISN is copied with a separate call because
     * the AccountKey constructor does not take it.
     */
    private AccountKey findNostroAccountKey(AccountKey customerAccountKey,String purchaseCurrency
										) throws RemoteException{
		String bankCode = customerAccountKey.getBank();
	    long nostroISN = AppParams.getImplementedScheme(bankCode , customerAccountKey.getBranch() , 
	    		customerAccountKey.getModule() , customerAccountKey.getScheme() ).getNostroAcctIsn();
	    GeneralLedger gl = getAccountMgr().fetchGLAcctOnCurrency(nostroISN  , bankCode , purchaseCurrency);
	    AccountKey nostroAcKey = new AccountKey(gl.getBank() , gl.getBranch() , gl.getModule() , 
	    						gl.getScheme() , gl.getAcctNo());
	    nostroAcKey.setAcctISN(gl.getAcctIsn());
	    return nostroAcKey;
}

	/**
	 * The first entry is the given indicator. For "TRCR" with 2 legs the result is [TRCR, TRDR,
	 * TRDR, TRCR, TRCR]: the opposite side comes first, then the same side again. An indicator
	 * other than TRCR or TRDR gets nothing appended, so the array has length 1.
	 */
	private String[] buildTxnIndicators(String txnIndicator, int transactionLegs) {
		List txnIndicatorList = new ArrayList();
		txnIndicatorList.add(txnIndicator);
		if (transactionLegs == 2 ){
			if (txnIndicator.equalsIgnoreCase("TRCR")){
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
				}
			else if (txnIndicator.equalsIgnoreCase("TRDR")){
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				}
			}
		else if (transactionLegs == 3){
			if (txnIndicator.equalsIgnoreCase("TRCR")){
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
			}else if (txnIndicator.equalsIgnoreCase("TRDR")){
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRCR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				txnIndicatorList.add("TRDR");
				}
			}
		return (String[])txnIndicatorList.toArray(new String[0]);
	}

	/**
	 * The layout follows buildTxnIndicators. Without twoNostroLeg the local legs get 0 and the
	 * nostro legs get 1. With it, local legs reuse serialNo and nostro legs get serialNo + 1.
	 * Example: serialNo 7, 2 legs, TRCR, twoNostroLeg gives [7, 7, 7, 8, 8]; without twoNostroLeg
	 * it gives [7, 0, 0, 1, 1].
	 */
	private long[] buildSerialNos(String txnIndicator, long serialNo ,
									int transactionLegs, boolean twoNostroLeg) {
		ArrayList serialNoList = new ArrayList();
		long nostroSerialNo = 1;
		long localSerialNo = 0;
		
		if (twoNostroLeg){
			localSerialNo = serialNo;
			nostroSerialNo = serialNo + 1;
			}
		
		serialNoList.add(new Long(serialNo));
		
		if (transactionLegs == 2 ){
			appendSerialNos(serialNoList , txnIndicator , localSerialNo , nostroSerialNo);
		}
		else if (transactionLegs ==3){
			appendSerialNosTriple(serialNoList , txnIndicator , localSerialNo , nostroSerialNo);
		}
		
		Long arrayRef[] = (Long[])serialNoList.toArray(new Long[0]);
		long ret[] = new long[arrayRef.length];
							
		for (int i = 0; i < arrayRef.length ; i ++){
			ret[i] = arrayRef[i].longValue();
		}
		
		return ret;
	}
	/**
	 * TRCR puts local serials before nostro serials and TRDR reverses that, matching the TRDR/TRCR
	 * order in buildTxnIndicators. Any other indicator appends nothing, which leaves the result
	 * shorter than an indicator array built for 2 legs.
	 */
	private List appendSerialNos(List serialNoList , String txnIndicator, long localSerialNo , 
														long nostroSerialNo){
		
		if (txnIndicator.equalsIgnoreCase("TRCR")){
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
		}
		
		else if (txnIndicator.equalsIgnoreCase("TRDR")){
									
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
										
									}
		
		return serialNoList;
		}
	
	/**
	 * Three-leg variant of appendSerialNos, with three local and three nostro entries in the same
	 * indicator-dependent order.
	 */
	private List appendSerialNosTriple(List serialNoList , String txnIndicator, long localSerialNo , 
										long nostroSerialNo){
		
		if (txnIndicator.equalsIgnoreCase("TRCR")){
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
		}
		
		else if (txnIndicator.equalsIgnoreCase("TRDR")){
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(nostroSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
										serialNoList.add(new Long(localSerialNo));
		}
		return serialNoList;
	}
	
	

	/**
	 * Index 0 is localEquivalent * exRate. With 2 legs all 5 entries use exRate. With 3 legs,
	 * positions 1 and 4 use exRate and the rest use altExRate. Example: 100, exRate 2, altExRate
	 * 3, 3 legs gives [200, 200, 300, 300, 200, 300, 300].
	 */
	private double[] buildLocalEquivalents(double localEquivalent, 
										   double exRate,
										   double altExRate, 
										   int transactionLegs) {
		double nostroLocalEq = localEquivalent * exRate;
		List laEquivalentList = new ArrayList();
		
		laEquivalentList.add(new Double(nostroLocalEq));
		
		if (transactionLegs == 2 ){
			laEquivalentList.add(new Double(nostroLocalEq));
			laEquivalentList.add(new Double(nostroLocalEq));
			laEquivalentList.add(new Double(nostroLocalEq));
			laEquivalentList.add(new Double(nostroLocalEq));
		}
		else if (transactionLegs == 3 ){
			laEquivalentList.add((new Double(localEquivalent * exRate)));
			laEquivalentList.add((new Double(localEquivalent * altExRate)));
			laEquivalentList.add((new Double(localEquivalent * altExRate)));
			laEquivalentList.add((new Double(localEquivalent * exRate)));
			laEquivalentList.add((new Double(localEquivalent * altExRate)));
			laEquivalentList.add((new Double(localEquivalent * altExRate)));
		}
		
		Double arrayRef[] = (Double[])laEquivalentList.toArray(new Double[0]);
		double ret[] = new double[arrayRef.length];
		for (int i = 0 ; i < arrayRef.length ; i ++){
			ret[i] = arrayRef[i].longValue();
			}
		
		return ret;
	}

	/**
	 * With 2 legs the layout is [local, nostro x4]. With 3 legs it is [local, local, nostro,
	 * nostro, local, nostro, nostro], so the local amount sits at the same positions where
	 * buildLocalEquivalents uses exRate.
	 */
	private double[] buildAmounts(double lastLocalAmount, 
								    double lastNostroAmount , 
								    int transactionLegs) {
		List amountList = new ArrayList();
		amountList.add(new Double(lastLocalAmount));
		
		if (transactionLegs == 2){
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastNostroAmount));
		}
		else if(transactionLegs==3){
			amountList.add(new Double(lastLocalAmount));
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastLocalAmount));
			amountList.add(new Double(lastNostroAmount));
			amountList.add(new Double(lastNostroAmount));
		}
		
		Double arrayRef[] = (Double[])amountList.toArray(new Double[0]);
		double ret[] = new double[arrayRef.length];
							
		for (int i=0 ; i < arrayRef.length ; i ++){
			ret[i] = arrayRef[i].longValue();
		}
		
		return ret;	
	}

	/**
	 * keys drives the loop, so txnIndicators, equivalents, exRates and serialNos must each be at
	 * least keys.length long. Indicators starting with neither "CS" nor "TR" produce no voucher,
	 * so the result can be shorter than keys. An indicator under 2 characters makes substring
	 * throw.
	 */
	private Voucher[] createVouchers(Voucher mainRefVoucher,
								  	AccountKey[] keys , 
								  	String[] txnIndicators,
								  	double[] equivalents , double[] exRates, 
								  	long[] serialNos) throws RemoteException{
		
		Voucher vouchers[];
		
		List voucherList = new ArrayList();
		
		for (int i = 0 ; i < keys.length ; i ++){
			// "CS" marks cash legs, "TR" marks transfer legs
			if (txnIndicators[i].substring(0,2).equalsIgnoreCase("CS")){
				voucherList.add(createCashVoucher(mainRefVoucher , 
										keys[i] , txnIndicators[i],
										equivalents[i] , exRates[i],
										serialNos[i]));
			}
			else if (txnIndicators[i].substring(0,2).equalsIgnoreCase("TR")){
				voucherList.add(createTransferVoucher(mainRefVoucher , 
													keys[i] , 
													txnIndicators[i],
													equivalents[i], 
													exRates[i],
													serialNos[i]));
			}
					
		}
		
		vouchers = (Voucher[])voucherList.toArray(new Voucher[0]);
		return vouchers;
		
	}

	/**
	 * Builds one cash leg. It takes account fields from key, and takes batch, date, currency,
	 * amount, particulars, status, type and reversal flag from the main voucher. The voucher's
	 * user code becomes the operator.
	 */
	private Voucher createCashVoucher(Voucher mainRefVoucher ,
									  AccountKey key , 
									  String txnIndicator,double localEquivalent, 
									  double exRate, long serialNo) throws RemoteException{
		WarningInfo info = getMainMgr().validateAccount(key , "");
		boolean isExceptionalTxn = false;
		String exceptionCode = "";
		if (info != null){
			exceptionCode = info.getExceptionCodes();
			if ((exceptionCode !=null) && (exceptionCode.equalsIgnoreCase(""))){
				isExceptionalTxn = true;
				}
			}
		CashTxnBatchLine cashLine = new CashTxnBatchLine();
		cashLine.setBank(key.getBankCode());
		cashLine.setBranch(key.getBranchCode());
		cashLine.setModule(key.getModule());
		cashLine.setScheme(key.getScheme());
		cashLine.setAcctNo(key.getAcctNo());
		cashLine.setAcctIsn(key.getAcctISN());
		
		// The batch number is stored as a string on the voucher. A non-numeric value throws
		// NumberFormatException here.
		cashLine.setBatchNo(Long.parseLong(mainRefVoucher.getBatchNo()));
		cashLine.setSerialNo(serialNo);
		
		cashLine.setTransactionDate(mainRefVoucher.getBranchCurrDate());
		cashLine.setEnteredTime(DateUtil.getTimestamp (mainRefVoucher.getBranchCurrDate()));
		
		cashLine.setCurrencyCode(mainRefVoucher.getCurrencyCode());
		cashLine.setTransactionAmount(mainRefVoucher.getTxnAmount());
		cashLine.setExchangeRate(exRate);
		cashLine.setLocalCurrencyEquivalent(localEquivalent);
		
		cashLine.setTransactionIndicator(txnIndicator);
		
		cashLine.setParticulars(mainRefVoucher.getParticulars());
		cashLine.setTransactionStatus(mainRefVoucher.getTxnStatus());
		
		cashLine.setExceptionCode(exceptionCode);
		cashLine.setIsExceptionalTransaction(isExceptionalTxn);
		
		cashLine.setOperatorId(mainRefVoucher.getUserCode());
		cashLine.setTransactionType(mainRefVoucher.getTxnType());
		cashLine.setValueDatingDate(mainRefVoucher.getBranchCurrDate());
		
		cashLine.setIsReversal(mainRefVoucher.isReversal());
		
		Voucher voucher = new Voucher(cashLine);
		
		return voucher;
	}

	/**
	 * Transfer counterpart of createCashVoucher. It takes the account from key, uses
	 * getBank/getBranch rather than the code getters, and uses the voucher's operator id instead
	 * of its user code.
	 */
	private Voucher createTransferVoucher(Voucher mainRefVoucher,
										  AccountKey key  , 
										  String txnIndicator,
										  double localEquivalent , 
										  double exRate,
										  long serialNo) throws RemoteException{
		WarningInfo info = getMainMgr().validateAccount(key,"");
		boolean isExceptionalTxn = false;
		String exceptionCode = "";
		if (info != null){
			exceptionCode = info.getExceptionCodes();
			if ((exceptionCode !=null) && (exceptionCode.equalsIgnoreCase(""))){
				isExceptionalTxn = true;
				}
			}

		TransferDetail transferDetail = new TransferDetail();
		transferDetail.setBatchNo(Long.parseLong(mainRefVoucher.getBatchNo()));
		transferDetail.setSerialNo(serialNo);
		transferDetail.setBatchCreateDate(mainRefVoucher.getBranchCurrDate());
		transferDetail.setEnteredTime(DateUtil.getTimestamp (mainRefVoucher.getBranchCurrDate()));
		transferDetail.setBank(key.getBank());
		transferDetail.setBranch(key.getBranch());
		transferDetail.setModule(key.getModule());
		transferDetail.setScheme(key.getScheme());
		transferDetail.setAcctNo(key.getAcctNo());
		transferDetail.setAcctIsn(key.getAcctISN());
		transferDetail.setCurrencyCode(mainRefVoucher.getCurrencyCode());
		transferDetail.setTransactionAmount(mainRefVoucher.getTxnAmount());
		transferDetail.setExchangeRate(exRate);
		transferDetail.setLocalCurrencyEquivalent(localEquivalent);
		transferDetail.setTransactionIndicator(txnIndicator);
		transferDetail.setParticulars(mainRefVoucher.getParticulars());
		transferDetail.setTransactionStatus(mainRefVoucher.getTxnStatus());
		
		transferDetail.setExceptionCode(exceptionCode);
		transferDetail.setIsExceptionalTransaction(isExceptionalTxn);
		transferDetail.setOperatorId(mainRefVoucher.getOperatorId());
		transferDetail.setTransactionType(mainRefVoucher.getTxnType());
		
		transferDetail.setValueDatingDate(mainRefVoucher.getBranchCurrDate());
			
		transferDetail.setIsReversal(mainRefVoucher.isReversal());
		
		Voucher voucher = new Voucher(transferDetail);
		return voucher;
	}
	
	/**
	 * Writes one transfer detail straight from the main voucher's own account. The local
	 * equivalent is txnAmount * exRate, e.g. 250 * 1.5 = 375.
	 */
	private void addTransferDetail2(Voucher mainReferenceVoucher,double exRate,long serialNo ) throws RemoteException{
        TransferDetail transferDetail = new TransferDetail();
        
        transferDetail.setBatchNo(Long.parseLong(mainReferenceVoucher.getBatchNo()));
        transferDetail.setSerialNo(serialNo);
        transferDetail.setBatchCreateDate(mainReferenceVoucher.getBranchCurrDate());
        transferDetail.setEnteredTime(DateUtil.getTimestamp (mainReferenceVoucher.getBranchCurrDate()));
        transferDetail.setBank(mainReferenceVoucher.getBankCode());
        transferDetail.setBranch(mainReferenceVoucher.getBranchCode());
        transferDetail.setModule(mainReferenceVoucher.getModule());
        transferDetail.setScheme(mainReferenceVoucher.getScheme());
        transferDetail.setAcctNo(mainReferenceVoucher.getAcctNo());
        transferDetail.setAcctIsn(mainReferenceVoucher.getAcctIsn());
        
        transferDetail.setCurrencyCode(mainReferenceVoucher.getCurrencyCode());
        transferDetail.setTransactionAmount(mainReferenceVoucher.getTxnAmount());
        transferDetail.setExchangeRate(exRate);
        transferDetail.setLocalCurrencyEquivalent(mainReferenceVoucher.getTxnAmount() * exRate);
        transferDetail.setInstrumentType(mainReferenceVoucher.getInstrumentType());
        transferDetail.setTransactionIndicator(mainReferenceVoucher.getTxnIndicatorString());
        String particulars = mainReferenceVoucher.getParticulars();
        if(particulars.length() > 45){
        	particulars = particulars.substring(0,44);
        }
        transferDetail.setParticulars(particulars);
        transferDetail.setTransactionStatus(mainReferenceVoucher.getTxnStatus());
        
        transferDetail.setExceptionCode(mainReferenceVoucher.getExceptionCode());
        transferDetail.forceUpdate("isExceptionalTransaction");
        transferDetail.setIsExceptionalTransaction(mainReferenceVoucher.isExceptionalTransaction());
        
        transferDetail.forceUpdate("isReversal");
        transferDetail.setIsReversal(mainReferenceVoucher.isReversal());
        transferDetail.setOperatorId(mainReferenceVoucher.getOperatorId());
        transferDetail.setTransactionType(mainReferenceVoucher.getTxnType());
        
        
        // When the voucher carries no value date, the branch current date is used instead.
        Date valueDate = mainReferenceVoucher.getBranchCurrDate();
        if (mainReferenceVoucher.getValueDatingDate() != null){
            valueDate = mainReferenceVoucher.getValueDatingDate();
        }
        transferDetail.setValueDatingDate(valueDate);
        
        // Instrument number, date and series are copied only together, and only when the
        // instrument number is positive.
        if (mainReferenceVoucher.getInstrumentNo() > 0) {
            transferDetail.setInstrumentNo(mainReferenceVoucher.getInstrumentNo());
            transferDetail.setInstrumentDate(mainReferenceVoucher.getInstrumentDate());
            transferDetail.setSeries(mainReferenceVoucher.getSeries());
        }
        
        transferDetail.setRemoteBranch(mainReferenceVoucher.getRemoteBranch());
        transferDetail.setRemoteTransactionId(mainReferenceVoucher.getRemoteTxnId());
        
        transferDetail.setAuthorisedExceptionCode(mainReferenceVoucher.getAuthorisedExceptionCode());
        // A non-positive as-and-when ISN is left unset on the detail.
        if(mainReferenceVoucher.getAsAndWhenAcctIsn()>0){
            transferDetail.setAsAndWhenAcctIsn(mainReferenceVoucher.getAsAndWhenAcctIsn());
        }
        getTransferMgr().addTransferDetail(transferDetail);
        
    }
	
	/**
	 * Index i of the posted array matches voucher i. Slots for vouchers whose indicator does not
	 * start with "TR" stay null in the array passed to addVouchersInTransferDetail.
	 */
	private void addTransferDetails(Voucher vouchers[]) throws RemoteException{
		TransferDetail transferDetails[] = new TransferDetail[vouchers.length];
										
		for (int i = 0; i < vouchers.length ; i ++){
			if (vouchers[i].getTxnIndicatorString().substring(0,2).equalsIgnoreCase("TR")){
				TransferDetail transferDetail = new TransferDetail();
			
				transferDetail.setBatchNo(Long.parseLong(vouchers[i].getBatchNo()));
				transferDetail.setSerialNo(vouchers[i].getSerialNo());
				transferDetail.setBatchCreateDate(vouchers[i].getBranchCurrDate());
				transferDetail.setEnteredTime(DateUtil.getTimestamp (vouchers[i].getBranchCurrDate()));
				transferDetail.setBank(vouchers[i].getBankCode());
				transferDetail.setBranch(vouchers[i].getBranchCode());
				transferDetail.setModule(vouchers[i].getModule());
				transferDetail.setScheme(vouchers[i].getScheme());
				transferDetail.setAcctNo(vouchers[i].getAcctNo());
				transferDetail.setAcctIsn(vouchers[i].getAcctIsn());
				
				transferDetail.setCurrencyCode(vouchers[i].getCurrencyCode());
				transferDetail.setTransactionAmount(vouchers[i].getTxnAmount());
				transferDetail.setExchangeRate(vouchers[i].getExRate());
				transferDetail.setLocalCurrencyEquivalent(vouchers[i].getLcyAmount());
				transferDetail.setTransactionIndicator(vouchers[i].getTxnIndicatorString());
				transferDetail.setParticulars(vouchers[i].getParticulars());
				transferDetail.setTransactionStatus(vouchers[i].getTxnStatus());
				
				transferDetail.setExceptionCode(vouchers[i].getExceptionCode());
				transferDetail.forceUpdate("isExceptionalTransaction");
				transferDetail.setIsExceptionalTransaction(vouchers[i].isExceptionalTransaction());
				transferDetail.forceUpdate("isReversal");
				transferDetail.setIsReversal(vouchers[i].isReversal());
				transferDetail.setOperatorId(vouchers[i].getOperatorId());
				transferDetail.setTransactionType(vouchers[i].getTxnType());
			
				Date valueDate = vouchers[i].getBranchCurrDate();
				if (vouchers[i].getValueDatingDate() != null){
					valueDate = vouchers[i].getValueDatingDate();
				}
				transferDetail.setValueDatingDate(valueDate);
					
				transferDetail.setAuthorisedExceptionCode(vouchers[i].getAuthorisedExceptionCode());
				
				transferDetail.setInstrumentNo(vouchers[i].getInstrumentNo());
				transferDetail.setInstrumentDate(vouchers[i].getInstrumentDate());
				transferDetail.setSeries(vouchers[i].getSeries());
				
				if (vouchers[i].getAsAndWhenAcctIsn()>0){
					transferDetail.setAsAndWhenAcctIsn(vouchers[i].getAsAndWhenAcctIsn());
				}
				transferDetails[i] = transferDetail;
			}//end of if 
		}//end of for
		getTransferMgr().addVouchersInTransferDetail(transferDetails);
	}
	
	/**
	 * Same positional layout as addTransferDetails: only "CS" vouchers fill their slot, and the
	 * others stay null. The local equivalent is recomputed as txnAmount * exRate rather than read
	 * from the voucher.
	 */
	private void addCashBatchLines(Voucher vouchers[]) throws RemoteException{
		
		CashTxnBatchLine[] cashVouchers = new CashTxnBatchLine[vouchers.length];
		
		for (int i = 0; i < vouchers.length ; i ++){
			if (vouchers[i].getTxnIndicatorString().substring(0,2).equalsIgnoreCase("CS")){
				CashTxnBatchLine cashVoucher = new CashTxnBatchLine();
				Date tempVoucherDate = vouchers[i].getBranchCurrDate();
			
				cashVoucher.setBank(vouchers[i].getBankCode());
				cashVoucher.setBranch(vouchers[i].getBranchCode());
				cashVoucher.setModule(vouchers[i].getModule());
				cashVoucher.setScheme(vouchers[i].getScheme());
				cashVoucher.setAcctNo(vouchers[i].getAcctNo());
				cashVoucher.setAcctIsn(vouchers[i].getAcctIsn());
				
				cashVoucher.setBatchNo(Long.parseLong(vouchers[i].getBatchNo()));
				cashVoucher.setSerialNo(vouchers[i].getSerialNo());
				
				cashVoucher.setTransactionDate(tempVoucherDate);
				cashVoucher.setEnteredTime(DateUtil.getTimestamp (tempVoucherDate));
				cashVoucher.setCurrencyCode(vouchers[i].getCurrencyCode());
				cashVoucher.setTransactionAmount(vouchers[i].getTxnAmount());
				cashVoucher.setExchangeRate(vouchers[i].getExRate());
				cashVoucher.setLocalCurrencyEquivalent(vouchers[i].getTxnAmount() * vouchers[i].getExRate());
				
				cashVoucher.setTransactionIndicator(vouchers[i].getTxnIndicatorString());
				
				cashVoucher.setParticulars(vouchers[i].getParticulars());
				cashVoucher.setTransactionStatus(vouchers[i].getTxnStatus());
				
				cashVoucher.setExceptionCode(vouchers[i].getExceptionCode());
				cashVoucher.forceUpdate("isExceptionalTransaction");
				cashVoucher.setIsExceptionalTransaction(vouchers[i].isExceptionalTransaction());
				
				// Cash lines take the operator from the user code, while transfer details use the
				// operator id.
				cashVoucher.setOperatorId(vouchers[i].getUserCode());
				cashVoucher.setTransactionType(vouchers[i].getTxnType());
					
				cashVoucher.forceUpdate("isReversal");
				cashVoucher.setIsReversal(vouchers[i].isReversal());
				
				cashVoucher.setChequeNo(vouchers[i].getInstrumentNo());
				cashVoucher.setChequeDate(vouchers[i].getInstrumentDate());
				cashVoucher.setSeries(vouchers[i].getSeries());
				
				// Instrument type and PAN/GIR number are set only when present, so a null never
				// overwrites the line's default.
				if(vouchers[i].getInstrumentType()!=null){
				 cashVoucher.setInstrumentType(vouchers[i].getInstrumentType());
				}
				if(vouchers[i].getPanGirNo()!= null){
					cashVoucher.setPanGirNo(vouchers[i].getPanGirNo());
				}
				
				Date valueDate = tempVoucherDate;
				if (vouchers[i].getValueDatingDate() != null){
					valueDate = vouchers[i].getValueDatingDate();
				}
				cashVoucher.setValueDatingDate(valueDate);
				
				if(vouchers[i].getAsAndWhenAcctIsn()>0){
					cashVoucher.setAsAndWhenAcctIsn(vouchers[i].getAsAndWhenAcctIsn());
				}
				
				cashVouchers[i] = cashVoucher;
			}
		}
		getCashMgr().addVouchersInCashTxnBatchLine(cashVouchers);
	}
	
	/**
	 * Without settle, a new header is added whose debit or credit total is this voucher's amount.
	 * With settle, the existing header for the same bank, branch, batch number and create date is
	 * updated. An indicator that is neither TRDR nor TRCR leaves both totals unset.
	 */
	private void postTransferHeader(Voucher mainReferenceVoucher,String instrumentCurrency, 
									boolean settle) throws RemoteException{
		
			TransferHeader transferHeader = new TransferHeader();
			String txnIndicator = mainReferenceVoucher.getTxnIndicatorString();
			//first settlement adds the header, later ones update it
		if (!settle){		
			
			transferHeader.setBank(mainReferenceVoucher.getBankCode());
			transferHeader.setBranch(mainReferenceVoucher.getBranchCode());
			transferHeader.setBatchNo(Long.parseLong(mainReferenceVoucher.getBatchNo()));
			transferHeader.setBatchCreateDate(mainReferenceVoucher.getBranchCurrDate());
			
			if (txnIndicator.equalsIgnoreCase("TRDR")){
				transferHeader.setTotalDebitAmount(mainReferenceVoucher.getTxnAmount());
				transferHeader.setTotalCreditAmount(0);
			}
			else if (txnIndicator.equalsIgnoreCase("TRCR")){
				transferHeader.setTotalDebitAmount(0);
				transferHeader.setTotalCreditAmount(mainReferenceVoucher.getTxnAmount());
			}
		
			transferHeader.setBatchCreateTime(DateUtil.getTimestamp (mainReferenceVoucher.getBranchCurrDate()));
			transferHeader.setStatus(mainReferenceVoucher.getTxnStatus());
		
			transferHeader.setInstrumentCurrency(instrumentCurrency);
		
			transferHeader.setOperatorId(mainReferenceVoucher.getUserCode());
			transferHeader.setTransactionType(mainReferenceVoucher.getTxnType());
			
			transferHeader.setRemoteBranch(mainReferenceVoucher.getRemoteBranch());
			transferHeader.setRemoteTransactionId(mainReferenceVoucher.getRemoteTxnId());
			
		if(mainReferenceVoucher.getInstrumentType()!=null){
		 transferHeader.setInstrumentType(mainReferenceVoucher.getInstrumentType());
		}
		 
			getTransferMgr().addTransferHeader(transferHeader);
			
		}//closing if (!settle)
		
		else if( settle ){
			
			transferHeader.initPrimitivesAsNull();
			transferHeader.setBank(mainReferenceVoucher.getBankCode());
			transferHeader.setBranch(mainReferenceVoucher.getBranchCode());
			transferHeader.setBatchNo(Long.parseLong(mainReferenceVoucher.getBatchNo()));
			transferHeader.setBatchCreateDate(mainReferenceVoucher.getBranchCurrDate());  
				
			if (txnIndicator.equalsIgnoreCase("TRCR")){
				transferHeader.setSelfIncrement("TotalCreditAmount");
				transferHeader.setTotalCreditAmount(mainReferenceVoucher.getTxnAmount());
			}
			else if (txnIndicator.equalsIgnoreCase("TRDR")){
				// A debit settlement also sets the header status to "E". A credit settlement
				// leaves the status untouched.
				transferHeader.setStatus("E");
				transferHeader.setSelfIncrement("TotalDebitAmount");
				transferHeader.setTotalDebitAmount(mainReferenceVoucher.getTxnAmount());
			}
		
			// Last credit and debit serial numbers are read back from transfer details already
			// stored for this batch. Details must therefore be added before this call, or they are
			// not reflected in the header.
			long lastDulSerialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(
													transferHeader.getBank() , 
													transferHeader.getBranch() ,
													transferHeader.getBatchNo() , 
													"TRCR");
			transferHeader.setLastSerialNoCredit(lastDulSerialNo);
			lastDulSerialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(
													transferHeader.getBank() , 
													transferHeader.getBranch() ,
													transferHeader.getBatchNo() , 
													"TRDR");
			transferHeader.setLastSerialNoDebit(lastDulSerialNo);
			
			if(mainReferenceVoucher.getInstrumentType()!=null){
	         transferHeader.setInstrumentType(mainReferenceVoucher.getInstrumentType());
	        }
			
			getTransferMgr().updateTransferHeader(transferHeader,true);
		}//closing if(settle)
	}
	/* Args 
	1.bankCode - bank code of the account on which the txn is happening
	2. BranchCode of the account on which, the shadow balance is to be changed
	3. module code of the account on which the shadow balance is to be changed
	4. amount of the shadow balance to be changed
	5. ISN of the account no , for which the shadow balance is to be changed 
	
	*/
	private void updateShadowBalance(String bankCode ,String branchcode,String moduleCode, 
									double amount, long isnOfAcctNo) throws RemoteException {
		
		// Accounts whose module product type matches 0 under Module.compareProductType get no
		// shadow-balance update.
		String productTypeCode = AppParams.getModule(bankCode,moduleCode).getProductType();
		if (!Module.compareProductType(productTypeCode,0))	{
			getAccountMgr().updateAccountShadowBalance(isnOfAcctNo,branchcode,productTypeCode , amount);
		}
	}
}
