package dm.bean.bills;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.NumberUtil;
import dm.persist.bills.BillsCharge;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.OBCInfo;
import dm.persist.bills.RealisationBatch;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.BankMaster;
import dm.persist.common.BankParam;
import dm.persist.common.BranchMaster;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeInterestRates;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.ClearingTypeCode;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.OWPayInSlip;
import dm.persist.trans.OWSchedule;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

/**
 * Bean for bill realisation: loads a realisation batch for authorisation, checks its totals, and
 * authorises or rejects it. It also validates outward clearing details and works out bill
 * interest. The static Class fields cache persistence classes loaded by name on first use and are
 * shared by all instances.
 */
public class BillMgrEJB extends DMBean {
    public static Class billsRegisterClass =  null;
    public static Class billsParameterClass =  null;
    public static Class billInfoClass = null;
    public static Class owPayInSlipClass = null;
    public static Class owInstrumentClass = null;
    public static Class realisationBatchClass = null;

    /**
     * Loads a realisation batch with status E for the current date and the given batch number. It
     * checks the creator against the authorising user and attaches the realised bills, the TRDR
     * transfer details and two mismatch flags.
     */
    public OBCInfo getOBCRealizationDetail(OBCInfo obcInfo) throws RemoteException {
        BillsRegister billsRegister = obcInfo.getBillsRegister();

        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();

        fetchBillsSchemeParam(billsRegister);

        RealisationBatchHeader realizationBatchHeader = fetchRealisationBatchHeader(billsRegister, "E",obcInfo.getCurrentDate(),rlsnBatchHdr.getRlsnBatchNo());

        getMainMgr().isCreatorAuthoriserSame(billsRegister.getBank(), billsRegister.getBranch(), obcInfo.getUserCode(), realizationBatchHeader.getUserId());

        BillsRegister billsRegisterArr[] = fetchRealisationRegisters(billsRegister, realizationBatchHeader.getRlsnBatchNo(),obcInfo.getCurrentDate());

        if(billsRegisterArr!=null) {
            // Only the first register gets an instrument description. Code 00001 is not looked up,
            // and an unknown type gives an empty description.
            if (!billsRegisterArr[0].getInstrumentCode().equalsIgnoreCase("00001")) {
                InstrumentType instrType = getRemitMgr().fetchInstType(billsRegister.getBank(), billsRegisterArr[0].getInstrumentCode());
                if (instrType != null)
                    billsRegisterArr[0].setInstrumentShortDesc(instrType.getDesc());
                else
                    billsRegisterArr[0].setInstrumentShortDesc("");
            }
        }
        obcInfo.setTransferDetails(getTransferMgr().fetchTransferDetails(billsRegister.getBank(), billsRegister.getBranch(),billsRegisterArr[0].getTempBatchNo(), "TRDR"));

        // A true flag means the summed realised amount differs from the header total. This call
        // also writes the batch number and date into the caller's register.
        obcInfo.setTallyRlsnAmt(hasRealisedAmountChanged(billsRegister, realizationBatchHeader.getRlsnBatchNo(),obcInfo.getCurrentDate(), realizationBatchHeader.getTotalRlsnAmount()));

        // The pay-in slip check runs only for mode L. Otherwise the flag keeps whatever value
        // obcInfo already had.
        if(realizationBatchHeader.getModeOfTransaction().equalsIgnoreCase("L")) {
            obcInfo.setTallyOWAmt(isPayInSlipAmountMismatched(billsRegister, realizationBatchHeader));
        }

        obcInfo.setBillsRegisters(billsRegisterArr);

        obcInfo.setRlsnBatchHdr(realizationBatchHeader);

        return obcInfo;
    }

    /**
         This private method fetches the RealisationBatchHeader
    */
    private RealisationBatchHeader fetchRealisationBatchHeader(BillsRegister billsRegister, String authCode, Date currDate, long rlsnBatchNo) throws RemoteException{
        RowSet rs=null;
        RealisationBatchHeader realisationBatchHeader =  null;
        // The parameter order must match the placeholders: bank, branch, cheque type, scheme,
        // batch status, batch date, batch number.
        Object [] params = { billsRegister.getBank(), billsRegister.getBranch(), billsRegister.getBillChequeType(), billsRegister.getBillScheme(),
        		              authCode, currDate, new Long(rlsnBatchNo) };
        try {
            // DISTINCT folds the one row per joined bill back to the header. Bills with status D
            // or DA are left out of the join. If every bill in the batch is excluded, the batch is
            // reported as not valid.
            rs = getDataMgr().getRowSet("SELECT DISTINCT A.BANK,A.BRANCH,A.USERID, A.RLSNBATCHNO, A.TXNBATCHNO,A.MODEOFTXN,TOTALRLSNAMT,CLEARINGTYPE, " +
                    		"CLGSCHEDULENO, CLGSCHEDULEDT FROM RLSNBATCHHEADER A, RLSNBATCHDETAIL B,  BILLSREGISTER C "+
                    		"WHERE A.BANK = ? " +
                    		"AND A.BRANCH = ? " +
                    		"AND A.BILLCHEQUETYPE = ? "+
                    		"AND B.BILLSCHEME = ?  " +
                    		"AND A.BILLCHEQUETYPE = B.BILLCHEQUETYPE " +
                    		"AND A.RLSNBATCHNO = B.RLSNBATCHNO " +
                    		"AND  A.RLSNBATCHDT = B.RLSNBATCHDT "+
                    		"AND A.BATCHSTATUS = ? "+
                    		"AND A.RLSNBATCHDT = ? " +
                    		"AND  C.RLSNBATCHNO = A.RLSNBATCHNO "+
                    		"AND C.RLSNBATCHDT = B.RLSNBATCHDT " +
                    		"AND A.BANK = C.BANK "+
                    		"AND A.BRANCH = C.BRANCH AND (c.BILLSTATUS <> 'D' AND c.BILLSTATUS <> 'DA')"+
                    		" AND A.RLSNBATCHNO=? ",params);
            if(rs != null && rs.first()) {
                realisationBatchHeader = new RealisationBatchHeader(rs);
            }else{
                throw new DMEjbException( new ExCode("not.valid.rlsn.batch.no"));
            }
            rs.close();
        }catch(SQLException e){
            Object [] tablesArr ={"RLSNBATCHHEADER"};
            throw  new DMEjbException(new ExCode("error.fetch.table", (Object[])tablesArr) ,e);
        }
        return realisationBatchHeader;
    }

    /**
         This private method fetches the realised BillsRegister Array
    */
    private BillsRegister[] fetchRealisationRegisters(BillsRegister billsRegister, long rlsnBatchNo, Date currDate) throws RemoteException{

		BillsRegister billsRegisterObj;
		QueryByExample billsRegisterQuery = new QueryByExample();

		Class aClass;
		// The class is loaded by name once and then reused from the static field.
		if (billsRegisterClass == null)
		aClass = billsRegisterClass = loadClass("dm.persist.bills.BillsRegister");
		else
		aClass = billsRegisterClass;
		billsRegisterObj=(BillsRegister)billsRegisterQuery.makeExamplePO(aClass);

		billsRegisterObj.setBank(billsRegister.getBank());
		billsRegisterObj.setBranch(billsRegister.getBranch());
		billsRegisterObj.setBillChequeType(billsRegister.getBillChequeType());
		billsRegisterObj.setBillScheme(billsRegister.getBillScheme());
		billsRegisterObj.setRlsnBatchNo(rlsnBatchNo);
		billsRegisterObj.setRlsnBatchDate(currDate);
		// Only registers with bill status R in the given batch and date are returned. The result
		// is passed back as received and may be null.
		billsRegisterObj.setBillStatus("R");

		BillsRegister billsRegisterArr[] = null ;
        try {
			billsRegisterArr = (BillsRegister[]) getDataMgr().getPOList(billsRegisterQuery);
        }
        catch(SQLException ex)
        {
			Object[] tables = { "BILLSREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", tables), ex);

		}
        return billsRegisterArr;
    }

    /** This private method checks whether the realised amount differs from the header amount **/
    private boolean hasRealisedAmountChanged(BillsRegister billsRegister, long rlsnBatchNo, Date currDate, double headerRealisedAmt) throws RemoteException{
        boolean isChange = false;
        // The batch number and date are set on the caller's object so the sum query picks them up.
        billsRegister.setRlsnBatchNo(rlsnBatchNo);
        billsRegister.setRlsnBatchDate(currDate);
        RealisationBatch realisationBatch = fetchRealisedAmountBatch(billsRegister);
        if(realisationBatch.getRealisedAmount() != headerRealisedAmt){
            isChange = true;
        }
        return isChange;
    }

    /**
     * returns RealisationBatch  with SUM(REALISEDAMT) data.
     */
    private RealisationBatch fetchRealisedAmountBatch(BillsRegister billsRegister) throws RemoteException {

        QueryByExample  realisationBatchQuery = new QueryByExample();
        RealisationBatch realisationBatch = null;
        Class aClass;
        if (realisationBatchClass == null) {
            aClass = realisationBatchClass = loadClass("dm.persist.bills.RealisationBatch");
        }else {
            aClass = realisationBatchClass;
        }
        realisationBatch =(RealisationBatch)realisationBatchQuery.makeExamplePO(aClass);
        String[] selRealFields = new String[1];
        // The aggregate is aliased to REALISEDAMT so the result comes back under the same column
        // name as a plain detail row.
        selRealFields[0] = "SUM (REALISEDAMT) AS REALISEDAMT ";
        realisationBatchQuery.setSelectFields(selRealFields);

        realisationBatch.setBank(billsRegister.getBank());
        realisationBatch.setBranch(billsRegister.getBranch());
        realisationBatch.setBillChequeType(billsRegister.getBillChequeType());
        realisationBatch.setBillScheme(billsRegister.getBillScheme());
        realisationBatch.setBillSerialNo(billsRegister.getBillSerialNo());
        realisationBatch.setRlsnBatchNo(billsRegister.getRlsnBatchNo());
        realisationBatch.setRlsnBatchDate(billsRegister.getRlsnBatchDate());

        RealisationBatch rlsnBatch = new RealisationBatch();
        try {
             rlsnBatch = (RealisationBatch)getDataMgr().getPO(realisationBatchQuery);
        } catch(SQLException ex) {
            Object[] tables = { "OWPAYINSLIPS" };
            throw new DMEjbException( new ExCode("error.fetch.table", tables), ex );
        }

        Object[] tables = { "RLSNBATCHDETAIL" };
        // A null result is reported as no records in RLSNBATCHDETAIL.
        if (rlsnBatch == null) {
            throw new DMEjbException( new ExCode ("no.recs.in.table", tables) );
        }
        return rlsnBatch;
    }
    /** This private method checks whether the pay-in slip amount differs from the instrument amount **/
    private boolean isPayInSlipAmountMismatched(BillsRegister billsRegister, RealisationBatchHeader realisationBatchHeader) throws RemoteException{
        boolean isChange = false;
        OWPayInSlip owPayInSlip= fetchOWPayInSlipTotal(billsRegister, realisationBatchHeader.getRlsnBatchNo());
        OWInstrument owInstrument =  fetchOWInstrumentForClearing(billsRegister,realisationBatchHeader.getClearingType(), realisationBatchHeader.getClgScheduleNo(), realisationBatchHeader.getClgScheduleDate(),realisationBatchHeader.getTransactionBatchNo());
        if(owPayInSlip.getPayinSlipAmount() != owInstrument.getInstrumentAmount()){
            isChange = true;
        }
        return isChange;
    }
    /**
     * returns OWPayInSlip  with SUM(PAYINSLIPAMOUNT) data.
     */
    private OWPayInSlip fetchOWPayInSlipTotal(BillsRegister billsRegister, long rlsnBatchNo) throws RemoteException {
        QueryByExample  owPayInSlipQuery = new QueryByExample();
        OWPayInSlip owPayInSlipItem  = null;
        Class aClass;
        if (owPayInSlipClass == null) {
            aClass = owPayInSlipClass = loadClass("dm.persist.trans.OWPayInSlip");
        }else {
            aClass = owPayInSlipClass;
        }
        owPayInSlipItem =(OWPayInSlip)owPayInSlipQuery.makeExamplePO(aClass);
        String[] selRealFields = new String[1];
        // The alias keeps the summed value under the PAYINSLIPAMOUNT column.
        selRealFields[0] = "SUM (PAYINSLIPAMOUNT) AS PAYINSLIPAMOUNT";
        owPayInSlipQuery.setSelectFields(selRealFields);
        owPayInSlipItem.setBank(billsRegister.getBank());
        owPayInSlipItem.setBranch(billsRegister.getBranch());
        owPayInSlipItem.setBillChequeType(billsRegister.getBillChequeType());
        owPayInSlipItem.setBillScheme(billsRegister.getBillScheme());
        owPayInSlipItem.setBillSerialNo(billsRegister.getBillSerialNo());
        owPayInSlipItem.setRlsnBatchNo(rlsnBatchNo);
        // Only slips with outward clearing status E are summed.
        owPayInSlipItem.setOutwardClearingStatus("E");
        OWPayInSlip owPayInSlip = new OWPayInSlip();
        try {
             owPayInSlip = (OWPayInSlip)getDataMgr().getPO(owPayInSlipQuery);
        } catch(SQLException ex) {
            Object[] tables = { "OWPAYINSLIPS" };
            throw new DMEjbException( new ExCode("error.fetch.table", tables), ex );
        }

        Object[] tables = { "OWPAYINSLIPS" };
        if (owPayInSlip == null) {
            throw new DMEjbException( new ExCode ("no.recs.in.table", tables) );
        }

        return owPayInSlip;
    }

	/**
	 * @param billsRegister
	 * @param pClearingType
	 * @param pScheduleNo
	 * @param pSheduleDate
	 * @param batchNo
	 * @return OWInstrument
	 * @throws RemoteException
	 */
	private OWInstrument fetchOWInstrumentForClearing(BillsRegister billsRegister, String pClearingType, long pScheduleNo, Date pSheduleDate, long batchNo) throws RemoteException
	 {
		 QueryByExample owInstrumentQuery = new QueryByExample();
		 OWInstrument owInstrument = null;
	     owInstrument = (OWInstrument) owInstrumentQuery.makeExamplePO((owInstrumentClass == null) ?
								 (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass);
	     owInstrument.setBank(billsRegister.getBank());
	     owInstrument.setBranch(billsRegister.getBranch());
	     owInstrument.setClearingType(pClearingType);
	     owInstrument.setScheduleNo(pScheduleNo);
	     owInstrument.setScheduleDate(pSheduleDate);
	     // Only instruments with outward clearing status E are matched, and exactly one is read.
	     // fetchOWInstrumentDetail below applies no status filter and returns all matches.
	     owInstrument.setOutwardClearingStatus("E");
	     owInstrument.setBatchNo(batchNo);
	 	 OWInstrument owInstrumentArr= new OWInstrument();
		 try {
			 owInstrumentArr = (OWInstrument) getDataMgr().getPO(owInstrumentQuery);
		 } catch(SQLException ex) {
			 Object[] tables = { "OWINSTRUMENTS" };
			 throw new DMEjbException( new ExCode("error.fetch.table", tables), ex );
		 }

		Object[] tables = { "OWINSTRUMENTS" };
		if(owInstrumentArr == null) {
			throw new DMEjbException( new ExCode ("no.recs.in.table", tables) );
		 }
		 return owInstrumentArr;
	}

	/**
	 * Returns every detail row matching the register's keys, batch number and batch date, passed
	 * back as received.
	 */
	public RealisationBatch[] fetchRealisationBatchDetailsForRlsnAuth(BillsRegister billsRegister) throws RemoteException {

	    QueryByExample  realisationBatchQuery = new QueryByExample();
	    RealisationBatch realisationBatch = null;
	    Class aClass;
	    if (realisationBatchClass == null) {
	        aClass = realisationBatchClass = loadClass("dm.persist.bills.RealisationBatch");
	    }else {
	        aClass = realisationBatchClass;
	    }
	    realisationBatch =(RealisationBatch)realisationBatchQuery.makeExamplePO(aClass);
	    realisationBatch.setBank(billsRegister.getBank());
	    realisationBatch.setBranch(billsRegister.getBranch());
	    realisationBatch.setBillChequeType(billsRegister.getBillChequeType());
	    realisationBatch.setBillScheme(billsRegister.getBillScheme());
	    realisationBatch.setBillSerialNo(billsRegister.getBillSerialNo());
	    realisationBatch.setRlsnBatchNo(billsRegister.getRlsnBatchNo());
	    realisationBatch.setRlsnBatchDate(billsRegister.getRlsnBatchDate());

	    RealisationBatch realisationBatchArr[] = null;

	    try {
	        realisationBatchArr = (RealisationBatch[]) getDataMgr().getPOList(realisationBatchQuery);
	    } catch(SQLException ex) {
	        Object[] tables = { "RLSNBATCHDETAIL" };
	        throw new DMEjbException( new ExCode("error.fetch.table", tables), ex );
	    }

	    return realisationBatchArr;
	}

    /**
     * 
     * This public method fetches the charge details of a bill for realisation.
     * @param billsRegister
     * @param entryOption
     * @return BillsCharge []
     * @throws RemoteException.
     */

    public BillsCharge[] fetchRealisationChargesDetailForRlsn(BillsRegister billsRegister ,boolean entryOption) throws RemoteException{

        String options = null;
        options = "R";
        RowSet rs = null;
        BillsCharge billsChargesArr[] = null;


        // Both query texts take the same nine parameters in the same order. In the entry variant,
        // the OPTIONS join between history and charge definitions is dropped. This lets history
        // rows saved under E still match charge definitions that are always filtered on R, the
        // last parameter.
        String querystring = "SELECT A.CALCULATEDAMOUNT,A.CHARGEDAMOUNT,B.GLACCOUNTMODULE,B.GLACCOUNTSCHEME,B.GLACCOUNTNO,B."
                        +"CHARGECODE,B.DESCRIPTION FROM (SELECT * FROM BILLCHARGEHIST "
                        +"WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND OPTIONS = ? ) A,"
                        +"(SELECT BC.GLACCOUNTMODULE, BC.GLACCOUNTSCHEME, BC.GLACCOUNTNO,BC.CHARGECODE,CM.DESCRIPTION,"
                        +"OPTIONS, BILLSCHEME,BILLCHEQUETYPE, BC.BRANCH BRANCH, BC.BANK BANK "
                        +"FROM BILLSCHARGES BC,CHARGESMASTER CM "
                        +"WHERE BC.BANK = CM.BANK AND BC.BRANCH = CM.BRANCH AND BC.CHARGECODE = CM.CHARGECODE "
                        +"AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND OPTIONS = ? ) B "
                        +"WHERE A.BANK = B.BANK AND A.BRANCH= B.BRANCH AND A.BILLCHEQUETYPE = B.BILLCHEQUETYPE "
                        +" AND A.BILLSCHEME = B.BILLSCHEME AND A.OPTIONS = B.OPTIONS AND A.CHARGECODE = B.CHARGECODE";
        // Options becomes E only when the caller asks for the entry variant and the register is
        // flagged as entry. Otherwise the history is read under R.
        if(entryOption){
	        if(billsRegister.getIsEntryOption()) options = "E";
            querystring = "SELECT A.CALCULATEDAMOUNT,A.CHARGEDAMOUNT,B.* FROM (SELECT * FROM BILLCHARGEHIST "
                        +"WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND OPTIONS = ? ) A,"
                        +"(SELECT BC.*,CM.DESCRIPTION  FROM BILLSCHARGES BC,CHARGESMASTER CM "
                        +"WHERE BC.BANK = CM.BANK AND BC.BRANCH = CM.BRANCH AND BC.CHARGECODE = CM.CHARGECODE "
                        +"AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND OPTIONS = ? ) B "
                        +"WHERE A.BANK = B.BANK AND A.BRANCH= B.BRANCH AND A.BILLCHEQUETYPE = B.BILLCHEQUETYPE "
                        +" AND A.BILLSCHEME = B.BILLSCHEME AND  A.CHARGECODE = B.CHARGECODE";
        }

        Object []params = {billsRegister.getBank(),billsRegister.getBranch(),
                            billsRegister.getBillChequeType(),billsRegister.getBillScheme(),
                            billsRegister.getBillSerialNo(), options,billsRegister.getBillChequeType(),
                            billsRegister.getBillScheme(), "R" };

        try {
            rs = getDataMgr().getRowSet(querystring,params);
            if(rs != null && rs.first()) {
		        // The rows are counted by moving to the last row and reading its number, then
		        // rewound. For example, three charge rows give an array of length 3. This needs a
		        // scrollable RowSet.
		        rs.last();
		        billsChargesArr = new BillsCharge[rs.getRow()];
		        rs.beforeFirst();
		        int i =0;
		        while(rs.next()) {
		            billsChargesArr[i] = new BillsCharge(rs);
		            billsChargesArr[i].setDesc(rs.getString("DESCRIPTION") );
		            billsChargesArr[i].setCalculatedAmt(rs.getDouble("CALCULATEDAMOUNT"));
		            billsChargesArr[i].setChargeAmt(rs.getDouble("CHARGEDAMOUNT"));
		            ++i;
		        }
		        rs.close();
            }
            else {
                // With no history rows an exception is thrown, so a normal return never gives a
                // null or empty array.
                Object [] principalTable = { "BILLCHARGEHIST" };
                throw new DMEjbException(new ExCode("no.recs.in.table",(Object[]) principalTable ));
            }
        }catch(SQLException e){
                Object [] interestTable = { "BILLCHARGEHIST" };
                throw  new DMEjbException(new ExCode("error.fetch.table", (Object[]) interestTable ) ,e);
        }

	    return billsChargesArr;
	}

	/**
	 * @param billsRegister
	 * @param pClearingType
	 * @param pScheduleNo
	 * @param pSheduleDate
	 * @param batchNo
	 * @return OWInstrument[]
	 * @throws RemoteException
	 */
	public OWInstrument[] fetchOWInstrumentDetail(BillsRegister billsRegister, String pClearingType, long pScheduleNo, Date pSheduleDate, long batchNo) throws RemoteException
	 {
		 QueryByExample owInstrumentQuery = new QueryByExample();
		 OWInstrument owInstrument = null;

		 owInstrument = (OWInstrument) owInstrumentQuery.makeExamplePO((owInstrumentClass == null) ?
								 (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass);
		 owInstrument.setBank(billsRegister.getBank());
		 owInstrument.setBranch(billsRegister.getBranch());
		  owInstrument.setClearingType(pClearingType);
		  owInstrument.setScheduleNo(pScheduleNo);
		  owInstrument.setScheduleDate(pSheduleDate);
		  owInstrument.setBatchNo(batchNo);

		 OWInstrument owInstrumentArr[] = null;
		 try {
			 owInstrumentArr = (OWInstrument[]) getDataMgr().getPOList(owInstrumentQuery);
		 } catch(SQLException ex) {
			 Object[] tables = { "OWINSTRUMENTS" };
			 throw new DMEjbException( new ExCode("error.fetch.table", tables), ex );
		 }

		return owInstrumentArr;
	 }
	/**
		This public method authorises or rejects a realisation batch through a stored procedure.
		On rejection of an IBC batch not in mode L, the cheque leaves of the transfer
		batch lines are set back to status I.
		ParamCode = A   Autorization
		ParamCode = R   Rejection
		return SPInfo.
	*/

	public SPInfo authRejectOBCOrIBCRlsnAuth(BillsRegister billsRegister, RealisationBatchHeader realisationBatchHeader,String paramCode,String userId, String authRemarks  ) throws RemoteException{
		SPInfo spInfo =null;
		Date currDate = AppParams.getBranchParam(billsRegister.getBank(),billsRegister.getBranch()).getCurrentDay();
		TransferDetail transferDetailsArr[]= null;
	    String bank = billsRegister.getBank();
	    String chequeType = billsRegister.getBillChequeType();
	    String modeOfTransaction = realisationBatchHeader.getModeOfTransaction();
	    long batchNo = realisationBatchHeader.getTransactionBatchNo();
		// Transfer lines are read before the procedure call, so they are the lines as they stand
		// before authorisation runs. chequeType, paramCode and modeOfTransaction must be non-null
		// here.
		if(chequeType.equalsIgnoreCase("IBC") &&
		   paramCode.equalsIgnoreCase("R") && !modeOfTransaction.equalsIgnoreCase("L")){
		   transferDetailsArr = getTransferMgr().getTransferBatchLines(bank, billsRegister.getBranch(),batchNo,currDate);
		}
		spInfo = callRlsnAuthProcedure(billsRegister,paramCode,userId,authRemarks, currDate);
		if(transferDetailsArr!=null){ //update the cheque leaf status of each transfer line
		    for(int  i = 0; i < transferDetailsArr.length; ++i) {
		        String productType = AppParams.getModule(bank,transferDetailsArr[i].getModule()).getProductType();
                long instrumentNo = transferDetailsArr[i].getInstrumentNo();
                // Lines with product type OT, or with no instrument number (zero or less), keep
                // their cheque leaf status. Every other line's leaf is set back to I.
                if( !(productType.equalsIgnoreCase("OT"))&& instrumentNo >0){
                    long acctlsn = transferDetailsArr[i].getAcctIsn();
                    getInstrumentMgr().updateChequeLeafStatus(acctlsn,instrumentNo,null,"I");
               }
		    }
		}
		// This runs for both authorisation and rejection, after the procedure call.
		updateBranchRecon( billsRegister, userId, paramCode, modeOfTransaction, batchNo );
		return spInfo;
	}

	/**
	 * This does nothing when the mode is L or the bank does not require reconciliation. Param code
	 * A writes a type T recon row with status A for the batch. Any other code deletes the type T
	 * recon rows for the batch.
	 */
	private void updateBranchRecon( BillsRegister billsRegister, String userId, String paramCode, String modeOfTransaction, long batchNo ) throws RemoteException{

		BankParam bankParam = AppParams.getBankParam( billsRegister.getBank() );
		Date currDate = AppParams.getBranchParam( billsRegister.getBank(), billsRegister.getBranch() ).getCurrentDay();
		boolean bankReconRequired =  bankParam.isReconRequired();

		if( !modeOfTransaction.equalsIgnoreCase( "L" ) && bankReconRequired ) {
			if( paramCode.equalsIgnoreCase("A") ) {
				BranchRecon branchRecon = new BranchRecon();

				branchRecon.setBank( billsRegister.getBank() );
				branchRecon.setBranch( billsRegister.getBranch() );
				branchRecon.setTransactionType( "T" );
				branchRecon.setBatchNo( batchNo );
				branchRecon.setEnteredDate( currDate );
				branchRecon.setStatus( "A" );
				branchRecon.setOfficerId( userId );

				getTxnMgr().updateBranchReconDetails( branchRecon );
			}else {
				getTxnMgr().deleteBranchReconDetails( billsRegister.getBank(), billsRegister.getBranch(), "T", batchNo, -1 );
			}
		}
	}


		/*
		*    Here we call Stored Procedure to Auth or Reject Transaction.
		*/
	private SPInfo callRlsnAuthProcedure(BillsRegister billsRegister,String paramCode,String userId, String authRemarks, Date currDate) throws RemoteException{
		// The ten inputs plus the two output types make the twelve placeholders of the call.
		// Position nine is passed as null. Keep the array order in step with the procedure's
		// parameter list.
		Object []params = 	{	billsRegister.getBank(),billsRegister.getBranch(),currDate,paramCode,userId,
								new Long(billsRegister.getRlsnBatchNo()),billsRegister.getBillChequeType(),
								billsRegister.getBillCheque(), null, authRemarks
							};
		// Output parameters come after the inputs, first an INTEGER and then a VARCHAR. They are
		// returned in the SPInfo.
		int [] types = { Types.INTEGER, Types.VARCHAR	};
        SPInfo spInfo = null;
		try {
			spInfo = getDataMgr().callProcedure("{call Dmsp_Localbillschequerlsnauth(?,?,?,?,?,?,?,?,?,?,?,?)}", (Object[]) params, types);
		} catch(SQLException ex) {
			throw new DMEjbException( new ExCode("proc.call.exception"), ex );
		}
		return spInfo;
 	}

	/**
	 * Throws when the outward schedule is not open (status O). On success, the header's schedule
	 * date is replaced with the date stored for that schedule.
	 */
	public RealisationBatchHeader fetchClearingRealisaton(RealisationBatchHeader realisationBatchHeader) throws RemoteException {
	    /* Validates that the outward clearing schedule is open and sets the clearing type and schedule date on the header */ 
		String bank = realisationBatchHeader.getBank();
		String branch = realisationBatchHeader.getBranch();
		String clearingType = realisationBatchHeader.getClearingType();
		long scheduleNo = realisationBatchHeader.getClgScheduleNo();
		Date scheduleDate = realisationBatchHeader.getClgScheduleDate();
		ClearingTypeCode clearingTypeCode =	getClearingMgr().fetchClearingType(bank, branch, clearingType);
		OWSchedule owSchedule = new OWSchedule();
		owSchedule.setBank(bank);
		owSchedule.setBranch(branch);
		owSchedule.setClearingType(clearingType);
		owSchedule.setScheduleNo(scheduleNo);
		owSchedule.setScheduleDate(scheduleDate);
		OWSchedule owScheduleForSno = getClearingMgr().fetchClearingSerialNo(owSchedule);
		if(!owScheduleForSno.getScheduleStatus().equalsIgnoreCase("O")){
			throw new DMEjbException( new ExCode("schedule.is.other.than.open"));
		}
		realisationBatchHeader.setClearingTypeCode(clearingTypeCode);
		realisationBatchHeader.setClgScheduleDate(owScheduleForSno.getScheduleDate());
		return realisationBatchHeader;
	}
	/* This public method fetches the instrument Details and updates instrumentType within owInstrument Object.
	*/
	public RealisationBatchHeader fetchInstrumentDetails(RealisationBatchHeader realisationBatchHeader,Date valueDate) throws RemoteException{
	    OWInstrument owInstrument = realisationBatchHeader.getOWInstrument();
		Date instrumentDate = owInstrument.getInstrumentDate();
		InstrumentType instrumentType = getClearingMgr().getInstrumentType(owInstrument);
		// Instrument types that do not allow clearing debit are rejected before the stale check
		// and the bank and branch lookups.
		if(!instrumentType.isClearingDebitAllowed()){
			throw new DMEjbException( new ExCode("clearing.debit.not.allow.for.instrument.code", new Object[]{owInstrument.getInstrumentType()}));
		}
		getInstrumentMgr().isInstrStale(instrumentDate, valueDate, instrumentType.getStalePeriod());
		BankMaster bankMaster= getMainMgr().fetchBankMaster(owInstrument.getInstrumentBank());
		BranchMaster branchMaster = getMainMgr().fetchBranchMaster(owInstrument.getInstrumentBank(),owInstrument.getInstrumentBranch());
		owInstrument.setInstrumentTypeDesc(instrumentType.getDesc());
		owInstrument.setInstrumentBankName(bankMaster.getBankName());
		owInstrument.setInstrumentBranchName(branchMaster.getBranchName());
		realisationBatchHeader.setOWInstrument(owInstrument);
		realisationBatchHeader.setInstrumentType(instrumentType);
		return realisationBatchHeader;
	}

	 /**
	  * Interest is amount × days × rate / 36500, which is the rate as a yearly percentage over 365
	  * days. Only the differential of the bill interest rate is used for normal interest.
	  */
	 public BillsRegister calculateInterest(BillsRegister billsRegister,BillsSchemeParam billsSchemeParam, Date currDate ) throws RemoteException {
	        boolean chkIntrUpfront = billsSchemeParam.isInterestUpFront();
	        int minInterestDays = billsSchemeParam.getMinDaysForInt();
	        SchemeInterestRates billSchemeRates = fetchSchemeInterestRate(billsRegister.getBank(), billsRegister.getBranch(),billsRegister.getCustModule(), billsRegister.getCustScheme(),SchemeInterestRates.BILL_INTEREST_CODE );
	        double intRate =  billSchemeRates.getDifferential() ;
	        Date dueDt = billsRegister.getDueDate();
	        Date purchDt = billsRegister.getBillDate();
	        double billAmt = billsRegister.getBillAmount();
	        double normalInterest = 0,overdueInterest =0 ;
	        int days = DateUtil.diffDays(dueDt, purchDt);
	        // Upfront interest charges only the days beyond the minimum and stays 0 at or below
	        // it. For example, 100000 for 90 days at 12% with a 15-day minimum gives 100000 × 75 ×
	        // 12 / 36500 = 2465.75.
	        if (chkIntrUpfront == true){
	            if( days > minInterestDays){
	                normalInterest = (( billAmt * (long)(days - minInterestDays) * intRate) / 36500.00D);
	            }
	        }else {
	            // Without upfront interest, all days count. The same bill gives 100000 × 90 × 12 /
	            // 36500 = 2958.90.
	            normalInterest = ((billAmt * days * intRate) / 36500.00D);
	        }
	        int decimals= AppParams.getDecimalPlace(billsRegister.getBank());
	        // Only positive results are rounded to the bank's decimal places. A negative day count
	        // leaves an unrounded negative value.
	        if( normalInterest > 0 ) {
	            normalInterest  = NumberUtil.getRoundedAmount(normalInterest, decimals);
	        }
	        billsRegister.setNormalInterest(normalInterest);
	        // The Calculation of eachDay of OverDraft Interest
	        if (dueDt.before(currDate)){
	            days = DateUtil.diffDays(currDate, dueDt);
	            overdueInterest = ((double) billAmt * (double)days * billsSchemeParam.getOverDrawnInterestRate()) / 36500.00D;
	        }
	        if( overdueInterest > 0 ) {
	            overdueInterest = NumberUtil.getRoundedAmount(overdueInterest, decimals);
	        }
	        billsRegister.setOverdueInterest(overdueInterest);
	        return billsRegister;
	    }

}
