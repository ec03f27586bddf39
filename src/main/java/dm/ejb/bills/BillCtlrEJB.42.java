package dm.ejb.bills;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This class contains methods to manage bills.
 */
public class BillCtlrEJB  implements SessionBean{

	private DataCtlr dataCtlr;
	private BtchHdrCtlr batchHdrCtlr;
	private CalculateCtlr calculateCtlr;
	
	private String billTypeCode      = "C";
	
	public static Class billStatusHistClass;
	/**
	 * This method inserts the realisation batch and its header for an IBC,
	 * depending on the realisation mode.
	 */
	public boolean addRealisationBatchHeaderIBCHdr(DHash inBillDtls)
		throws Exception
	{
			int noToAdd = 0;
			String strRlsnMode = inBillDtls.getString("strRlsnMode");
			
			// A null strRlsnMode throws NullPointerException here. "TR" inserts both a batch row
			// and a header row, and "CLG" inserts only a header. Any other mode, "CH" included,
			// inserts nothing and still returns true.
			if( strRlsnMode.equals("TR"))
			{
				int LOCAL_TRAD_CODE = 5140;
				int EXTRA_CODE = 5052;

				dm.persist.bills.RealisationBatch realisationBatch = new dm.persist.bills.RealisationBatch();
				//Bank
				realisationBatch.setBank( inBillDtls.getString("strBank") );
				//Branch
				realisationBatch.setBranch( inBillDtls.getString("strBranch") );
				//BatchNo
				realisationBatch.setRlsnBatchNo( inBillDtls.getLong("lngBatchNo") );
				//Date
				if (inBillDtls.getDate("dtBatchDt") != null)
					realisationBatch.setRlsnBatchDate( DateUtil.parseSqlDate(inBillDtls.getDate("dtBatchDt") ) );
				//BillChequeType
				realisationBatch.setBillChequeType( inBillDtls.getString("strBillChequeType") );
				//BillScheme
				realisationBatch.setBillScheme( inBillDtls.getString("strBillScheme") );
				//BillSrlNo
				realisationBatch.setBillSerialNo( inBillDtls.getString("lngSrlNo") );
				//Module
				realisationBatch.setModule( inBillDtls.getString("strModule") );
				//Scheme
				realisationBatch.setScheme( inBillDtls.getString("strScheme") );
				//BillAcctNo
				realisationBatch.setAcctNo( inBillDtls.getString("strAccountNo") );
				//AccountIsn
				realisationBatch.setAcctIsn( inBillDtls.getLong("lngAccountISN") );
				//RealisedAmount
				realisationBatch.setRealisedAmount( inBillDtls.getDouble("dblRealisedAmt") );
				realisationBatch.setBaseCurrencyExRate( inBillDtls.getLong("lngBaseCurExRate") );
				realisationBatch.setAcctCurrencyExRate( inBillDtls.getLong("lndAcctCurExRate") );	
				realisationBatch.setFcRateUsed( inBillDtls.getString("strFcRateUsed") );	
				
			
				try
				{
					// The batch row is inserted before the header. A failure in either insert is
					// wrapped with the name of the table that failed.
					getDataMgr().insertPO( realisationBatch );
				}
				catch (SQLException e)
				{
					Object[] setValues = { realisationBatch.getTableName() };
					throw new DMEjbException(new ExCode("error.ins.table",setValues),e);
				}
				
			
				//Insert the realisation batch header.
				dm.persist.bills.RealisationBatchHeader realisationBatchHeader = new dm.persist.bills.RealisationBatchHeader();
				//Bank
				realisationBatchHeader.setBank( inBillDtls.getString("strBank") );
				//Branch
				realisationBatchHeader.setBranch( inBillDtls.getString("strBranch") );
				//BatchNo
				realisationBatchHeader.setRlsnBatchNo( inBillDtls.getLong("lngBatchNo") );
				//BatchDt
				if (inBillDtls.getDate("dtBatchDt") != null)
					realisationBatchHeader.setRlsnBatchDate( DateUtil.parseSqlDate(inBillDtls.getDate("dtBatchDt") ) );
				
				//BillChequeType
				realisationBatchHeader.setBillChequeType( inBillDtls.getString("strBillChequeType") );
				//ModeOfTransaction
				if (strRlsnMode.equals("TR") )
				{
					realisationBatchHeader.setModeOfTransaction("T");
				}
				if (strRlsnMode.equals("CLG") ) 
				{ 
					realisationBatchHeader.setModeOfTransaction("L");
				}
				if (strRlsnMode.equals( "CH" )) 
				{ 
					realisationBatchHeader.setModeOfTransaction("C");
				}
				//TotalRlsnAmount
				realisationBatchHeader.setTotalRlsnAmount ( inBillDtls.getDouble("dblAdviceAmt") );
				//TransactionBatchNo
				realisationBatchHeader.setTransactionBatchNo( inBillDtls.getLong("lngXfrBatchNo") );
				//ClearingType
				realisationBatchHeader.setClearingType( inBillDtls.getString("strClearingType") );
				//BatchStatus
				realisationBatchHeader.setBatchStatus("E");
				//UserId
				realisationBatchHeader.setUserId( inBillDtls.getString("strUserId") );
				
				try
				{
					getDataMgr().insertPO( realisationBatchHeader );
				}
				catch (SQLException e)
				{
					Object[] setValues = { realisationBatchHeader.getTableName() };
					throw new DMEjbException(new ExCode("error.ins.table",setValues),e);
				}

			}
			else if(strRlsnMode.equals("CLG") )
			{
				int CLG_CODE = 5142;
				//First add the record in RealisationBatchHeader	
				
				dm.persist.bills.RealisationBatchHeader realisationBatchHeader = new dm.persist.bills.RealisationBatchHeader();
				//Bank
				realisationBatchHeader.setBank( inBillDtls.getString("strBank") );
				//Branch
				realisationBatchHeader.setBranch( inBillDtls.getString("strBranch") );
				//BatchNo
				realisationBatchHeader.setRlsnBatchNo( inBillDtls.getLong("lngBatchNo") );
				//BatchDt
				if (inBillDtls.getDate("dtBatchDt") != null)
					realisationBatchHeader.setRlsnBatchDate( DateUtil.parseSqlDate( inBillDtls.getDate("dtBatchDt") ) );
				//BillChequeType
				realisationBatchHeader.setBillChequeType( inBillDtls.getString("strBillChequeType") );
				//ModeOfTransaction
				if (strRlsnMode.equals("TR") )
				{
					realisationBatchHeader.setModeOfTransaction("T");
				}
				if (strRlsnMode.equals("CLG") ) 
				{ 
					realisationBatchHeader.setModeOfTransaction("L"); 
				}
				if (strRlsnMode.equals( "CH" )) 
				{ 
					realisationBatchHeader.setModeOfTransaction("C"); 
				}
				//TotalRlsnAmount
				realisationBatchHeader.setTotalRlsnAmount ( inBillDtls.getDouble("dblAdviceAmt") );
				//TransationBatchNo
				realisationBatchHeader.setTransactionBatchNo( inBillDtls.getLong("lngXfrBatchNo") );
				//ClearingType
				realisationBatchHeader.setClearingType( inBillDtls.getString("strClearingType") );
				//clgScheduleNo
				//clgScheduleDate
				if (strRlsnMode.equals("CLG") )
				{
					realisationBatchHeader.setClgScheduleNo( inBillDtls.getLong("lngSchNo") );
					if (inBillDtls.getDate("dtSchDate") != null)
					{
						realisationBatchHeader.setClgScheduleDate( DateUtil.parseSqlDate(inBillDtls.getDate("dtSchDate") ) );
					}
				}
				//BatchStatus
				realisationBatchHeader.setBatchStatus("E");
				//UserId
				realisationBatchHeader.setUserId( inBillDtls.getString("strUserId") );

				try
				{
					getDataMgr().insertPO( realisationBatchHeader );
				}
				catch (SQLException e)
				{
					Object[] setValues = { realisationBatchHeader.getTableName() };
					throw new DMEjbException(new ExCode("error.ins.table",setValues),e);
				}
			}
		return true;
	}

	/**
	 * This method creates the Contra entry on the Integral Account when 
	 * an IBC is generated.
	 */
	public void generateCashDebitIBCHdr(	Hashtable accountHt,
										Hashtable intAcctHt,
										Hashtable chrgAcctHt,
										String strParticulars) 
	throws Exception
	{
		String strIntBank = (String)intAcctHt.get( "Bank" );
		String strIntBranch = (String)intAcctHt.get( "Branch" );
		String strIntModule = (String)intAcctHt.get( "Module" );
		String strIntScheme = (String)intAcctHt.get( "Scheme" );
		String strIntAcctNo = (String)intAcctHt.get( "AccountNo" );
		// The ISN values and the numbers from chrgAcctHt are unboxed directly. A missing key
		// throws NullPointerException.
		long   lngIntAcctISN = ((Long)intAcctHt.get( "AccountISN" )).longValue();
		
		String strAcctBank = (String)accountHt.get( "Bank" );
		String strAcctBranch = (String)accountHt.get( "Branch" );
		String strAcctModule = (String)accountHt.get( "Module" );
		String strAcctScheme = (String)accountHt.get( "Scheme" );
		String strAcctAcctNo = (String)accountHt.get( "AccountNo" );
		long   lngAcctAcctISN = ((Long)accountHt.get( "AccountISN" )).longValue();
			
		RowSet schemeRs = getSchemeRs( strAcctBank , strAcctBranch,
													 strAcctModule, strAcctScheme );
		
		RowSet acctRs = getAcctRs( accountHt );
		
		RowSet branchRs = getBranchRs(strAcctBank,strAcctBranch);
		
		// The currency code comes from the first account row. The cursor is rewound afterwards and
		// again at the next reset.
		acctRs.beforeFirst();
		acctRs.next();
		
		String strCurrencyCode = acctRs.getString("CurrencyCode");
				
		long	lngTransBatchNo = ((Long)chrgAcctHt.get("TransBatchNo")).longValue();
		long	lngBatchNo= ((Long)chrgAcctHt.get("BatchNo")).longValue();
		double	dblAmount= ((Double)chrgAcctHt.get("PayableAmount")).doubleValue();
		String	instrCode = (String)chrgAcctHt.get("InstrumentCode");
			
		double	 dblExRate = 0.00;
		
		String	strParticular  =  "To Advice :' Bill Cheque Type + : Bill Scheme + Bill Srl No";
		double	dblNotnlRate   =  0.00;
		// dblExRate is fixed at 0.00, so the local-currency equivalent is always 0, e.g. 1500.00 *
		// 0.00 = 0.
		double	dblLCYEqv      =    dblAmount*dblExRate;
		String	strTranInd     =  "CSDR";
		// year -1900 + 1900 = 0, i.e. 1 January of year 0
		Date	dtChqDate      =   new Date(-1900, 0, 1);
		long	lngInstrNo     =   0;
		String	strExTran      =  "E";
		String	strTranStatus  =  "";
		String	strUserId      =  "";
		String	strOffrId      =  "";
		String	strTxnType     =  "D";
		String	strInUpdt	   =  "";


		acctRs.beforeFirst();
				
		branchRs.beforeFirst();
		branchRs.next();
			String	strBaseCurr = branchRs.getString("BaseCurrency");
			String  strInstrCurr = strCurrencyCode;
			Date	dtCurrentDay = branchRs.getDate("CURRENTDAY");
		// branchRs is rewound after its first row is read, leaving the cursor where other readers
		// would expect it.
		branchRs.beforeFirst();
		
		// The parent bank and branch are always the integral account's own bank and branch.
		String strPrntBank = strIntBank;
		String strPrntBranch = strIntBranch;
				
		Hashtable htCshTran = batchHdrCtlr.getBatchDetails( lngTransBatchNo, strIntBank, strIntBranch );
			strInUpdt = (String)htCshTran.get("strInUpdt");
		RowSet rs_csh_txn_btch_hdr = (RowSet)htCshTran.get("rsCshTxnBtchHdr");
			
		String  strBtchCurrencyFlag = batchHdrCtlr.checkBatchCurrency(strCurrencyCode,strBaseCurr,strInstrCurr);

		Hashtable htBatch = null;
		
		
		String strInUpdt1 = strInUpdt;
		// The token number must be an Integer in chrgAcctHt. It is widened to long for the batch
		// header.
		int intTokenNo = (Integer) chrgAcctHt.get( "TokenNo" );
		long lngForTokenNo = intTokenNo;
		int intCRSrNo = 0;
		int intDRSrNo = 0;
		int intSrNo = 0;
		
		// genBatchHdr is always true, so the batch-header hashtable is always built.
		boolean genBatchHdr = true;
		
		if( genBatchHdr )
		{
			htBatch = new Hashtable();			
			htBatch.put( "strAccBank", strIntBank );
			htBatch.put( "strAccBranch", strIntBranch );
			htBatch.put( "strTxnType", strTxnType );
			htBatch.put( "strTxnIndicator",strTranInd );
			htBatch.put( "lngBatchNo", new Long(lngBatchNo) );
			htBatch.put( "dblTxnAmt", new Double(dblAmount) );
			htBatch.put( "lngTrfrBatchNo", new Long(lngTransBatchNo) );
			// When strInUpdt is "I", the header gets the day, amounts, token and user fields.
			// Otherwise it gets only the parent bank and branch.
			if( strInUpdt.equals("I") )
			{
				htBatch.put( "dtCurrentday", dtCurrentDay );
				htBatch.put( "dblLCYEqv", new Double(dblLCYEqv) );
				htBatch.put( "strTranStatus", strTranStatus );
				htBatch.put( "lngTokenNo", new Long(lngForTokenNo) );			
				htBatch.put( "strUserID", strUserId );
				htBatch.put( "strOffrID", strOffrId );
			}
			else
			{
				htBatch.put( "strPrntBank", strPrntBank );
				htBatch.put( "strPrntBranch", strPrntBranch );
			}
		}
		
		// The serial numbers returned for the new header are copied into the queued line so that
		// both stay in step.
		Hashtable htBatch1 = batchHdrCtlr.addCshTransBtchHdr( htBatch, strInUpdt1, genBatchHdr );
		intCRSrNo = ((Integer)htBatch1.get( "intCRSrNo" )).intValue();				
		intDRSrNo = ((Integer)htBatch1.get( "intDRSrNo" )).intValue();
		intSrNo = ((Integer)htBatch1.get( "intSrNo" )).intValue();
				
		Hashtable htQueueTxn = new Hashtable();
			htQueueTxn.put( "strAccBank", strIntBank );
			htQueueTxn.put( "strAccBranch", strIntBranch );
			htQueueTxn.put( "strAccModule", strIntModule );
			htQueueTxn.put( "strAccScheme", strIntScheme );
			htQueueTxn.put( "strAccAcctNo", strIntAcctNo );
			htQueueTxn.put( "lngAccAcctISN", new Long( lngIntAcctISN ) );
			htQueueTxn.put( "lngBatchNo", new Long(lngTransBatchNo) );
			htQueueTxn.put( "strCurrCode", strInstrCurr );
			htQueueTxn.put( "dtCurrentDay", dtCurrentDay );
			htQueueTxn.put( "strInstrCurr", strInstrCurr );
			htQueueTxn.put( "dblTxnAmt", new Double(dblAmount) );
			htQueueTxn.put( "dblExRate", new Double(dblExRate) );
			htQueueTxn.put( "dblLCYEqv", new Double(dblLCYEqv) );
			htQueueTxn.put( "lngInstrNo", new Long(lngInstrNo) );
			htQueueTxn.put( "dtChqDate", dtChqDate );
			htQueueTxn.put( "strInstrType", instrCode );
			htQueueTxn.put( "strTxnIndicator", strTranInd );
			htQueueTxn.put( "strPartls", strParticular );
			htQueueTxn.put( "strTranStatus", strTranStatus );
			htQueueTxn.put( "strExTran", strExTran );
			htQueueTxn.put( "strUserID", strUserId );
			htQueueTxn.put( "strOffrID", strOffrId );
			htQueueTxn.put( "strTxnType", strTxnType );
			htQueueTxn.put( "intCRSrNo", new Integer(intCRSrNo) );
			htQueueTxn.put( "intDRSrNo", new Integer(intDRSrNo) );
			htQueueTxn.put( "intSrNo", new Integer(intSrNo) );

		htQueueTxn.put( "strPrntBank", strPrntBank );
		htQueueTxn.put( "strPrntBranch", strPrntBranch );
				
		// Complex2 and Complex3 add the same keys. Complex4 adds the same keys except the transfer
		// batch number. Any other flag adds nothing beyond the common entries.
		if( strBtchCurrencyFlag.equals( "Complex1" ) )
		{
			htQueueTxn.put( "lngAccAcctISN", new Long( lngIntAcctISN ) );
		}		
		else if( strBtchCurrencyFlag.equals( "Complex2" ) )
		{
			htQueueTxn.put( "lngTrfrBatchNo", new Long(lngTransBatchNo) );
			htQueueTxn.put( "dblNotnlRate", new Double(dblNotnlRate) );
			htQueueTxn.put( "strTranInd", strTranInd );
		}
		else if( strBtchCurrencyFlag.equals( "Complex3" ) )
		{
			htQueueTxn.put( "lngTrfrBatchNo", new Long(lngTransBatchNo) );
			htQueueTxn.put( "dblNotnlRate", new Double(dblNotnlRate) );
			htQueueTxn.put( "strTranInd", strTranInd );
		}
		else if( strBtchCurrencyFlag.equals( "Complex4" ) )
		{
			htQueueTxn.put( "dblNotnlRate", new Double(dblNotnlRate) );
			htQueueTxn.put( "strTranInd", strTranInd );
		}
		
		// The GL account ISN is taken from the first scheme row.
		schemeRs.first();

		long lngSchAcctIsn = schemeRs.getLong("GLACCOUNTISN");
		System.out.println("1000");
		batchHdrCtlr.addCshTransBtchLn( htQueueTxn, strBtchCurrencyFlag, genBatchHdr, strCurrencyCode, 
								strBaseCurr, strInstrCurr, lngSchAcctIsn );
	}

	
	/**
	 * This method generates the contra credit transaction for an IBC
	 * in the given transfer batch.
	 */
	public void creditTransactionIBCHdr(Hashtable billDetails) throws Exception
	{
		// The formatter is created per call because SimpleDateFormat keeps state and is not shared
		// across threads.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

		String strBank = (String)billDetails.get("strBank");
		String strBranch = (String)billDetails.get("strBranch");
		
		long lngXfrBatchNo=((Long)billDetails.get("XfrBatchNo")).longValue();
			
		Date  dtBatchDate = (Date)billDetails.get("dtBatchDt");
		// A null batch date throws NullPointerException here.
		String strBatchDate = sdf.format(dtBatchDate);

		// The credit and debit serial numbers and the count come from the rows already in the
		// transfer batch, so the new contra line continues that numbering.
		DHash resultHash = batchHdrCtlr.getRecordCount(strBank,strBranch,lngXfrBatchNo,dtBatchDate);
		int intCrSrNo = resultHash.getInt("CreditSrlNo");
		int intDrSrNo = resultHash.getInt("DebitSrlNo");
		int intCount = resultHash.getInt("Count");
		
		String strEntryType= (String)billDetails.get("strEntryType");

		ArrayList arrl_in_para = new ArrayList();
		DHash txnDetails_DH = new DHash();
		
		txnDetails_DH.putLong("BatchNo", lngXfrBatchNo);
		txnDetails_DH.putInt("CrSr", intCrSrNo );
		txnDetails_DH.putInt("DrSr", intDrSrNo );
		txnDetails_DH.putDate("CurrentDay", dtBatchDate );
		txnDetails_DH.putString("Ind","TRCR");
		txnDetails_DH.putString("TxnType", "R");
		txnDetails_DH.putString("Bank", strBank);
		txnDetails_DH.putString("Branch", strBranch);
		txnDetails_DH.putString("Module", (String)billDetails.get("strModule"));
		txnDetails_DH.putString("Scheme", (String)billDetails.get("strBillScheme"));
		txnDetails_DH.putString("Accno", (String)billDetails.get("strAcctNo"));
		txnDetails_DH.putLong("AccountISN", (((Long)(billDetails.get("lngAcctISN"))).longValue()));
		txnDetails_DH.putString("BaseCurrency", (String)billDetails.get("strBaseCurrency"));
		txnDetails_DH.putDouble("Amount", (((Double)(billDetails.get("dblRealisedAmt"))).doubleValue()));
		// The rate is fixed at 1.0, so the amount is posted unchanged.
		txnDetails_DH.putDouble("ExchRate", 1.0);
		txnDetails_DH.putString("InstrumentType", (String)billDetails.get("strInstrumentType"));

		String strParticulars = "";
		// Without supplied particulars, a fixed default text is used.
		if ((String)billDetails.get("strParticulars") == null)
			 {	strParticulars = "";
					strParticulars = "By Bill Purchase less Margin, Charges,IntAmt";
			 }
			 else { strParticulars = (String)billDetails.get("strParticulars");}
			 	
		txnDetails_DH.putString("Particulars", strParticulars);
		txnDetails_DH.putString ("TransStatus", "E");
		txnDetails_DH.putString("ExceptionalTxn", "N");
		txnDetails_DH.putString("UserId", (String)billDetails.get("strUserId"));

		DHash id_hash = new DHash();
		id_hash.putString("InstrumentCurr", (String)billDetails.get("strCurrencyCode"));

		// The list is positional: transaction details, then instrument-currency hash, then entry
		// type, then record count.
		arrl_in_para.add(0,txnDetails_DH);	
	arrl_in_para.add(1,id_hash);	
		arrl_in_para.add(2,strEntryType);	
		arrl_in_para.add(3,new Integer(intCount));	
				
		batchHdrCtlr.createContraEntriesCorD(arrl_in_para);
		
	}
	/* 
	* This method is used to add the Dishonour information of an IBC.
	* An existing realisation batch is deleted and recreated.
	*/ 
	public long addIBCDishonour( DHash aeValues ) throws Exception
	{
			String bank = aeValues.getString("strBank");
			String branch = aeValues.getString("strBranch");
					
			String strBillChequeType = aeValues.getString("strBillChequeType");
			
			String strBillSrlNo = aeValues.getString("strBillSrlNo");
			String strBillSrlNoOld = aeValues.getString("strBillSrlNoOld");
			String strBillScheme = aeValues.getString("strBillScheme");
			String strBillSchemeOld = aeValues.getString("strBillSchemeOld");
			
			String strIdentifier = "B";
			
			long lngRlsnBatchNo = aeValues.getLong("lngRlsnBatchNo");
		try
		{
				
			// A batch number of 0 means no realisation batch exists yet, so a new number is drawn
			// under identifier "B" and none of the deletions run. Any other number is treated as
			// an existing batch that is removed and then rebuilt under the same number.
			if(lngRlsnBatchNo == 0) 
			{
				lngRlsnBatchNo = calculateCtlr.getNextNo(strIdentifier, bank, branch );
			}
			else
			{
	// deleting the Transfer Details from Transfer information
				delTransferDetailsInfo( lngRlsnBatchNo, bank, branch );
	// deleting the Transfer Header from Transfer information
				delTransHeaderInfo( lngRlsnBatchNo );
	// deleting the Realsation Batch Details 
			if(strBillSrlNoOld.equals(strBillSrlNo) && strBillSchemeOld.equals(strBillScheme))	
			{
				delFIBCRlsnBatchDetailInfo( aeValues );
			}
			else
			{
				aeValues.putString("strBillSrlNo",strBillSrlNoOld);
				aeValues.putString("strBillScheme",strBillSchemeOld);
				delFIBCRlsnBatchDetailInfo( aeValues );
			}

	// delete the Realisation Batch header 		
				delFIBCRlsnBatchHeaderInfo( strBillChequeType, lngRlsnBatchNo );
	// Delete Bills Status History Info
			if(strBillSrlNoOld.equals(strBillSrlNo) && strBillSchemeOld.equals(strBillScheme))	
			{
				delFIBCBillStatusHistInfo( aeValues );
			}
			else
			{
				aeValues.putString("strBillSrlNo",strBillSrlNoOld);
				aeValues.putString("strBillScheme",strBillSchemeOld);
				delFIBCBillStatusHistInfo( aeValues );

				DHash obcHash = new DHash();
				obcHash.putString("strBank", aeValues.getString("strBank") );
				obcHash.putString("strBranch", aeValues.getString("strBranch") );
				obcHash.putString("strBillScheme", strBillSchemeOld );
				obcHash.putString("strBillSrlNo", strBillSrlNoOld );
				obcHash.putString("strBillChequeType", "IBC" );
				updateBillsRegisterOBCDishonour(obcHash);
			}
	// Delete the realisation cheque 
			if(strBillSrlNoOld.equals(strBillSrlNo) && strBillSchemeOld.equals(strBillScheme))	
			{
				deleteReleasedCheque( aeValues );
			}
			else
			{
				aeValues.putString("strBillSrlNo",strBillSrlNoOld);
				aeValues.putString("strBillScheme",strBillSchemeOld);
				deleteReleasedCheque( aeValues );
			}
				// Puts back the new serial number and scheme, which the deletes above may have
				// overwritten. Every later step must write rows under the new values.
				aeValues.putString("strBillSrlNo",strBillSrlNo);
				aeValues.putString("strBillScheme",strBillScheme);			
			}

			// Later steps read the batch number from "lngBatchNo". It holds either the newly drawn
			// number or the existing one.
			aeValues.putLong("lngBatchNo", lngRlsnBatchNo );
			reverseContraForOBCDisHonour(aeValues);
			// Update the Bills Charge History
			createChargeHist( aeValues );
			// Add the status history with the Action.
			aeValues.putString("strAction", "D" );
			addBillStatusHistOBCDishonour( aeValues );
			// Update the realisation batch header with its status.
			addrlsnBatchhdr(aeValues);
			addrlsnBatchDet(aeValues);			
			// Update the records in BillRegister.	
			aeValues.putString("strStatus", "D" );
			updateBillRegister( aeValues );
			return lngRlsnBatchNo;
		}
		catch(Exception e)
		{
			// Any failure, including the DMEjbException from a delete or insert, is rethrown as an
			// EJBException that carries only the message text.
			throw new EJBException(new StringBuffer()
					.append(" Message from addIbcDishonourTrans ")
					.append(e.getMessage()).toString());
		}
	}
}
