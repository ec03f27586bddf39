package dm.ejb.bills;

import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.persist.trans.OWInstrument;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;
	private MainCtlr mainCtlr;
	private MainCtlrHome mainCtlrHome;
	private CalculateCtlr calculateCtlr;
    private String billTypeCode = "C";
    private SimpleDateFormat dateFormat;	
	public static Class beanClass;
	
	public int updateOWInst(DHash args) throws Exception
	{
		OWInstrument owinstPK;
		OWInstrument owinstExample;
		String strOBCSerialno = (String)args.get("strOBCSerialno");
		String strBank = args.getString("strBank");
		String strBranch = args.getString("strBranch");
		long lngScheduleNo = args.getLong("lngScheduleNo");
		long lngClgBatchNo = args.getLong("lngClgBatchNo");
		String strClgType = args.getString("strClgType");
		String strClgScheduleDt = args.getString("strClgScheduleDt");
		long lngClgSrlNo = args.getLong("lngClgSrlNo");
		owinstPK=new OWInstrument();
		owinstPK.setBank(strBank);
		owinstPK.setBranch(strBranch);
		owinstPK.setScheduleNo(lngScheduleNo);
		owinstPK.setBatchNo(lngClgBatchNo);
		owinstPK.setClearingType(strClgType);
		// The date string must match dateFormat's pattern; a ParseException propagates unwrapped,
		// as only SQLException is converted below.
		owinstPK.setScheduleDate(DateUtil.parseSqlDate(dateFormat.parse(strClgScheduleDt)));
		owinstPK.setClearingSerialNo(lngClgSrlNo);
		// The stored row is looked up first and only its OBC serial number is changed, so other
		// columns keep their current values.
		owinstPK = (OWInstrument)findOWInstrument(owinstPK);
		QueryByExample example = new QueryByExample();
		// The persistent class is loaded once and cached in the static field for later calls.
		owinstExample= (OWInstrument) example.makeExamplePO(beanClass != null ? beanClass : (beanClass = loadClass("dm.persist.trans.OWInstrument")));
		owinstExample.setBank(strBank);
		owinstExample.setBranch(strBranch);
		owinstExample.setScheduleNo(lngScheduleNo);
		owinstExample.setBatchNo(lngClgBatchNo);
		owinstExample.setClearingType(strClgType);
		owinstExample.setScheduleDate(DateUtil.parseSqlDate(dateFormat.parse(strClgScheduleDt)));
		owinstExample.setClearingSerialNo(lngClgSrlNo);
		int affectedRows = 0;
		owinstPK.setObcSerialNo(strOBCSerialno);
		try
		{
			// The example carries the same key fields as the lookup, so the update targets that
			// instrument's row.
			affectedRows = getDataMgr().updatePO(owinstPK,example);
		}
		catch (SQLException e)
		{
			Object msg[] = {owinstPK.getTableName()};
			throw new DMEjbException(new ExCode("error.upd.table",msg),e);
		}
		return affectedRows;
	}
		
	
	
	/**
	 * List layout: 0 main args, 1 credit instructions, 2 GR details, 3 realisation charges, 4
	 * exception codes keyed by account ISN, 5 optional entry charges.
	 */
	public DHash addNewRealisationBatchFOBCREALISE(ArrayList list) throws Exception
	{
		DHash args =(DHash)list.get(0);
		DHash argSIs =(DHash)list.get(1);
		DHash argGRs =(DHash)list.get(2);
		ArrayList rlsnChargesPL = (ArrayList)list.get(3); 
		ArrayList entryChargesPL = new ArrayList();
		DHash argExcepConf = (DHash)list.get(4);
		if (list.size() >5){
			// Without a sixth element the entry charges list stays empty, so the entry-charge
			// loops post nothing.
			entryChargesPL = (ArrayList)list.get(5);}
		long lngRlsnBatchNo = args.getLong("lngRlsnBatchNo");
		long lngBatchNo= 0;
		String strBank =args.getString("strBank");
		String strBranch =args.getString("strBranch");
		String strReversePartLiab =args.getString("strReversePartLiab");
		String strShortRealisation =args.getString("strShortRealisation");
		String strFullRealised =args.getString("strFullRealised");
		String strCOMMUPFRONT = args.getString("strCOMMUPFRONT");
		String strChargesFrom = args.getString("strChargesFrom");
		int intCount = args.getInt("intCount");
		double dblBillRealiseAmount = args.getDouble("dblBillRealiseAmount");
		double dblTotalFc = args.getDouble("dblTotalFc");
		double dblContractAmtUtilised = args.getDouble("dblContractAmtUtilised");
		double dblBaseCreditAmount = args.getDouble("dblBaseCreditAmount");
		double dblEEFCAmount = args.getDouble("dblEEFCAmount");
		double Sub_LimAmt = 0.0; 
		double RlsnAmt = 0.0; 
		double CollAmt = 0.0; 
		double dblActTotalRealise = args.getDouble("dblActTotalRealise");
		String strBatchCreatedDate = "";
		Date dtBatchDate = (Date)args.getDate("dtBatchDate");

		// "MMM" takes the month abbreviation from the default locale.
		SimpleDateFormat OBCSerialNo = new SimpleDateFormat("dd-MMM-yyyy");
		strBatchCreatedDate = OBCSerialNo.format(dtBatchDate);

			ArrayList RealiseChargesPL = null;
			RowSet rsChargesRealise = (RowSet)args.get("rsChargesRealise");
			// Rewound so the charges loop below starts at the first row; the rowset must be
			// present in args.
			rsChargesRealise.beforeFirst();
			RowSet rsAccountHolders = null;
			try
			{
				long lngXfrBatchNo = 0;
				//to check whether request is sent from update or save
				if (lngRlsnBatchNo == 0){
					lngRlsnBatchNo = calculateCtlr.getNextNo("R",strBank,strBranch);
					lngBatchNo = calculateCtlr.getNextNo("B",strBank,strBranch);
				}
				else{
					lngBatchNo = args.getLong("lngXfrBatchNo");}
				args.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
				lngXfrBatchNo = lngBatchNo;
				args.putLong("lngXfrBatchNo",lngXfrBatchNo);
				args.putLong("lngBatchNo",lngBatchNo);
				//Check whether first record or updations 
				if (intCount ==1){
					//call to create Header Record
					createRlsnBatchHeader(args);}
				else{
						lngBatchNo = args.getLong("lngXfrBatchNo");
						//init total Realisation Amount
						setTotalRslnAmt(dblBillRealiseAmount,lngRlsnBatchNo);}
					//credit base account with base currency amount
					args.putString("strModule",args.getString("strCreditBaseModule"));
					args.putString("strScheme",args.getString("strCreditBaseScheme"));
					args.putString("strAccountNo",args.getString("strCreditBaseAccountNo"));
					args.putLong("lngAccountISN",args.getLong("lngCreditBaseAccountISN"));
					args.putDouble("dblAcctCurrExRate",1);
					args.putString("strFCrateUsed","N");
					args.putString("strTxnType","FOBC");
					if (dblTotalFc > 0 && dblContractAmtUtilised > 0){
						RowSet rsContract = (RowSet)args.get("rsContract");
						rsContract.beforeFirst();
						RowSet rsFC = (RowSet)args.get("rsFC");
						rsFC.beforeFirst();
						double dblRealisedAmt=0.0;
						// Walks the contract and FC rowsets in step, so it stops at the end of the
						// shorter one. Each row realises the smaller of the FC balance left
						// (TAGAMOUNT - UTILISEDAMOUNT) and the whole dblContractAmtUtilised, not a
						// running remainder: TAG 1000, UTIL 400, utilised 500 gives 500; utilised
						// 800 gives 600.
						while (rsContract.next() && rsFC.next())
						{
							if ((rsFC.getDouble("TAGAMOUNT")-rsFC.getDouble("UTILISEDAMOUNT")) > dblContractAmtUtilised){
								dblRealisedAmt = dblContractAmtUtilised;}
							else{
								dblRealisedAmt = rsFC.getDouble("TAGAMOUNT")-rsFC.getDouble("UTILISEDAMOUNT");}
							args.putDouble("dblRealisedAmt",dblRealisedAmt);
							args.putDouble("dblBaseCurrExRate",rsContract.getDouble("ExchangeRate"));
							args.putString("strFCrateUsed","Y");
							addRealisationBatchDetails(args);
						}
					}
					// The base account gets what is left after the contract portion: 10000 - 2500
					// credits 7500 at the bill rate.
					args.putDouble("dblRealisedAmt",dblBaseCreditAmount-dblContractAmtUtilised);
					args.putDouble("dblBaseCurrExRate",args.getDouble("dblBillExchangeRate"));
					args.putDouble("dblAcctCurrExRate",1);
					args.putString("strFCrateUsed","N");
					addRealisationBatchDetails(args);
					//credit EEFC account
					if (dblEEFCAmount > 0){
						args.putString("strModule",args.getString("strEEFCModule"));
						args.putString("strScheme",args.getString("strEEFCScheme"));
						args.putString("strAccountNo",args.getString("strEEFCAccountNo"));
						args.putLong("lngAccountISN",args.getLong("lngEEFCAccountISN"));
						args.putDouble("dblRealisedAmt",args.getDouble("dblEEFCAmount"));
						args.putDouble("dblBaseCurrExRate",args.getDouble("dblBillExchangeRate"));
						args.putDouble("dblAcctCurrExRate",args.getDouble("dblEEFCExRate"));
						addRealisationBatchDetails(args);
					}
					if (argSIs.size() > 0){
						// Each credit instruction uses eight keys suffixed with its index
						// (strCreditModule0 .. strCreditCurrencyCode0), so size/8 is the entry
						// count and a partial set of keys is dropped.
						for (int i = 0; i<(argSIs.size()/8);i++){
						args.putString("strModule",argSIs.getString("strCreditModule"+ i));
						args.putString("strScheme",argSIs.getString("strCreditScheme"+ i));
						args.putString("strAccountNo",argSIs.getString("strCreditAcctNo"+ i));
						args.putLong("lngAccountISN",argSIs.getLong("lngAccountISN"+ i));
						args.putDouble("dblRealisedAmt",argSIs.getDouble("dblCreditAmount"+ i));
						args.putDouble("dblBaseCurrExRate",args.getDouble("dblBillExchangeRate"));
						args.putDouble("dblAcctCurrExRate",argSIs.getDouble("dblCreditExRate"+ i));
						addRealisationBatchDetails(args);}
					}
					
					//Add entry to status history
					addRecordToStatusHistoryFibc(args);
					// These two conditions exclude each other, so at most one reversal runs. A
					// partial realisation reverses the realised amount; a short or full
					// realisation reverses the whole bill amount.
					if (strReversePartLiab.equals("Y") && strShortRealisation.equals("N") && strFullRealised.equals("N")){
						args.putDouble("dblTxnAmount",dblBillRealiseAmount);
						reverseFullContraFOBCRealise(args);}
					
					if (strShortRealisation.equals("Y") || strFullRealised.equals("Y")){
						args.putDouble("dblTxnAmount",args.getDouble("dblBillAmount"));
						reverseFullContraFOBCRealise(args);}
					
					//pass the realised amounts from contract to FC accounts
					if (dblTotalFc > 0 && dblContractAmtUtilised > 0){
						RowSet rsContract = (RowSet)args.get("rsContract");
						rsContract.beforeFirst();
						RowSet rsFC = (RowSet)args.get("rsFC");
						rsFC.beforeFirst();
						double dblRealisedAmt=0.0;
						while (rsContract.next() && rsFC.next())
						{
							if ((rsFC.getDouble("TAGAMOUNT")-rsFC.getDouble("UTILISEDAMOUNT")) > dblContractAmtUtilised){
								dblRealisedAmt = dblContractAmtUtilised;}
							else{
								dblRealisedAmt = rsFC.getDouble("TAGAMOUNT")-rsFC.getDouble("UTILISEDAMOUNT");}
							args.putDouble("dblTxnAmount",dblRealisedAmt);
							args.putDouble("dblContractExRate",rsContract.getDouble("ExchangeRate"));
							args.putString("strExceptionCode",argExcepConf.getString(String.valueOf(args.getLong("lngCreditBaseAccountISN"))));
							createRealEntryVouchers(args);
						}
					}
			
					args.putDouble("dblTxnAmount",dblBaseCreditAmount-dblContractAmtUtilised);
					args.putDouble("dblContractExRate",args.getDouble("dblBillExchangeRate"));
					args.putString("strExceptionCode",argExcepConf.getString(String.valueOf(args.getLong("lngCreditBaseAccountISN"))));
					createRealEntryVouchers(args);
				
					double dblDebitCharges = 0.0;
					//initialise the charges to be debited
					if (strCOMMUPFRONT.equals("Y")){
						dblDebitCharges = dblActTotalRealise;}
					else{
						dblDebitCharges = dblActTotalRealise+args.getDouble("dblActTotalEntry");}


				   //charges debited from realised proceeds
					if (strChargesFrom.equals("D") && dblActTotalRealise > 0){
						dblDebitCharges = dblActTotalRealise;}
				   
					args.putDouble("dblDebitCharges",dblDebitCharges);
					//create voucher to debit the charges
					if (dblDebitCharges > 0){
						// Charges go to the base account for "P" or when there are realisation
						// charges. Otherwise they go to the mirror account of the bill currency,
						// read from the first row of the lookup keyed on bank and currency.
						if (strChargesFrom.equals("P") || dblActTotalRealise > 0){
							//debit charges from the base currency account
							args.putString("strDebitModule",args.getString("strCreditBaseModule"));
							args.putString("strDebitScheme",args.getString("strCreditBaseScheme"));
							args.putString("strDebitAccountNo",args.getString("strCreditBaseAccountNo"));
							args.putLong("lngDebitAccountISN",args.getLong("lngCreditBaseAccountISN"));
							args.putString("strExceptionCode",argExcepConf.getString(String.valueOf(args.getLong("lngCreditBaseAccountISN"))));
							createChargesDebit(args);
						}
						else{
							//debit charges from the mirror account of the bill currency
							Vector vTypes = new Vector();
							Vector vParams = new Vector();
							vTypes.addElement("String");
							vTypes.addElement("String");
							vParams.addElement(strBank);
							vParams.addElement(args.getString("strBillCurrencyCode"));
							RowSet mirrorInfo = mainCtlr.getGenericRowSet(2072, vTypes, vParams);
							mirrorInfo.beforeFirst(); 
							mirrorInfo.next();
							args.putString("strDebitModule",mirrorInfo.getString("MIRRORMODULE"));
							args.putString("strDebitScheme",mirrorInfo.getString("MIRRORSCHEME"));
							args.putString("strDebitAccountNo",mirrorInfo.getString("MIRRORACCOUNTNO"));
							args.putLong("lngDebitAccountISN",mirrorInfo.getLong("MIRRORGLISN"));
							createChargesDebit(args);
						}
					}
					//pass the EEFC entry
					if (dblEEFCAmount > 0){
						args.putString("strExceptionCode",argExcepConf.getString(String.valueOf(args.getLong("lngEEFCAccountISN"))));
						createEEFCForFOBCRealise(args);}
					
					//Pass entries to the other credit accounts
					if (argSIs.size() > 0){
						for (int i = 0; i<(argSIs.size()/8);i++){
							args.putString("strModule",argSIs.getString("strCreditModule"+ i));
							args.putString("strScheme",argSIs.getString("strCreditScheme"+ i));
							args.putString("strAccountNo",argSIs.getString("strCreditAcctNo"+ i));
							args.putLong("lngAccountISN",argSIs.getLong("lngAccountISN"+ i));
							args.putDouble("dblCrAmount",argSIs.getDouble("dblCreditAmount"+ i));
							args.putDouble("dblCrExRate",argSIs.getDouble("dblCreditExRate"+ i));
							args.putDouble("dblCrNotRate",argSIs.getDouble("dblCreditNotRate"+ i));
							args.putString("strCreditCurrencyCode",argSIs.getString("strCreditCurrencyCode"+ i));
							args.putString("strExceptionCode",argExcepConf.getString(String.valueOf(argSIs.getLong("lngAccountISN"+ i))));
							createOtherAccountForFOBCRealise(args);
						}
					}
					//Pass Entry To ProfitLoss Account(s) with the Charges both actual and Entered
					int i=3;
					// The first three entries of the charges list are skipped, so rowset rows pair
					// with list entries from index 3 on. The loop stops at whichever runs out
					// first.
					while ((rsChargesRealise.next()) && (i < rlsnChargesPL.size()))
					{
						DHash PLargSIs=(DHash)rlsnChargesPL.get(i);
						args.putString("GLACCOUNTMODULE",rsChargesRealise.getString("GLACCOUNTMODULE"));
						args.putString("GLACCOUNTSCHEME",rsChargesRealise.getString("GLACCOUNTSCHEME"));
						args.putString("GLACCOUNTNO",rsChargesRealise.getString("GLACCOUNTNO"));
						args.putLong("GLACCOUNTISN",rsChargesRealise.getLong("GLACCOUNTISN"));
						args.putDouble("dblActTotal",PLargSIs.getDouble("dblActAmount"));
						createChargesPLEntry(args);
						i++;}
					
					int j=3;
					if (strCOMMUPFRONT.equals("N")){
					  RowSet rsChargesEntry = (RowSet)args.get("rsChargesEntry");
					  rsChargesEntry.beforeFirst();
					  while ((rsChargesEntry.next()) && (j < entryChargesPL.size()))
					  {
						DHash PLargSIs=(DHash)entryChargesPL.get(j);
						args.putString("GLACCOUNTMODULE",rsChargesEntry.getString("GLACCOUNTMODULE"));
						args.putString("GLACCOUNTSCHEME",rsChargesEntry.getString("GLACCOUNTSCHEME"));
						args.putString("GLACCOUNTNO",rsChargesEntry.getString("GLACCOUNTNO"));
						args.putLong("GLACCOUNTISN",rsChargesEntry.getLong("GLACCOUNTISN"));
						args.putDouble("dblActTotal",PLargSIs.getDouble("dblActAmount"));
						createChargesPLEntry(args);
						j++;}
						}
				
					//prepare charges array to be inserted
					int n = rlsnChargesPL.size();
					// Stamps the realisation batch number on each charge entry from index 3 on,
					// matching the entries the loops above posted.
					for (int m =3;m<n;m++)
					{
						DHash tempmap = (DHash)rlsnChargesPL.get(m);
						tempmap.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
						rlsnChargesPL.set(m,tempmap);
					}
					setTotalChargesNew(rlsnChargesPL);
					if (strCOMMUPFRONT.equals("N"))
					{
					
					  int p = entryChargesPL.size();
					  for (int m =3;m<p;m++)
					  {
						DHash tempmap = (DHash)entryChargesPL.get(m);
						tempmap.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
						entryChargesPL.set(m,tempmap);
					  }
					  setTotalChargesNew(entryChargesPL);}
					  
				   //Update the bills register
				   updateBillsRegisterFOBCRealise(args);
				   //update GR Details
					if (argGRs.size() > 0){
						// Each GR entry is expected to take three indexed keys; only dblGrRealised
						// and lngDocumentNo are read here.
						for (int k = 0; k<(argGRs.size()/3);k++){
							args.putDouble("dblGrRealised",argGRs.getDouble("dblGrRealised"+ k));
							args.putLong("lngDocumentNo",argGRs.getLong("lngDocumentNo"+ k));
							updateGrDetails(args);}
				   }
				   // EnteredTotalDebitCredit reads the transfer batch number under the realisation
				   // key, so it is swapped in here and put back afterwards; the caller gets the
				   // realisation batch number.
				   args.putLong("lngRlsnBatchNo",lngBatchNo);
				   args.putString("strBatchCreatedDate",strBatchCreatedDate);
				   EnteredTotalDebitCredit(args);
				   args.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
				   return args;
					
			}
			catch(Exception e)
			{
				// Every failure, whatever its type, reaches the caller as an EJBException with
				// this fixed message.
				throw new EJBException(" Transaction Failed .......................................");
			}
				
	}

	
	
}
