package dm.ejb.remit;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.trans.CreateCashCtlrHome;
import dm.ejb.trans.CreateTxfCtlr;
import dm.ejb.trans.CreateTxfCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockHandleCtlr;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Stateless-style session bean for remittance work: issuing duplicate instruments and fetching
 * batch, inward and reject rows. It delegates each step to other session beans whose stubs are
 * created once in ejbCreate.
 */
public class RemitCtlrEJB implements SessionBean	{

	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private DataCtlrHome dataCtlrHome;
	private ValidatorCtlrHome validatorCtlrHome;
	private CreateCashCtlr createCashCtlr;
	private CreateCashCtlrHome createCashCtlrHome;
	private CalculateCtlr calculateCtlr;
	private CalculateCtlrHome calculateCtlrHome;
	private CreateTxfCtlr createTxfCtlr;
	private CreateTxfCtlrHome createTxfCtlrHome;
	private TokenCtlrHome tokenCtlrHome;
	private TokenCtlr tokenCtlr;
	private BtchHdrCtlr batchHeaderCtlr;
	private BtchHdrCtlrHome batchHeaderCtlrHome;
	private MainCtlr mainCtlr;
	private MainCtlrHome mainCtlrHome;
	private DebitTransCtlr debitTransCtlr;
	private DebitTransCtlrHome debitTransCtlrHome;
	private LockHandleCtlr lockHandleCtlr;

	private EJBHomeCache homeCache;

	private SimpleDateFormat dateFormat;
	public SessionContext ctx = null;

	public static Class cachedClass1;	
	public static Class dataCtlrHomeClass;
	public static Class OutRemAIMasClass;
	public static Class beanClass;
	public static Class beanClass2;
	public static Class cachedClass6;

	public static Class cachedClass7;
	public static Class cachedClass8;

	public static Class arrayListClass;

	/**
	 * Looks up each home through the cache and creates its remote bean in a fixed order. If any
	 * lookup or create throws, the exception leaves ejbCreate and the bean is not created, so
	 * every controller field is set on a live instance.
	 */
	public void ejbCreate() throws Exception {	


		homeCache = new EJBHomeCache();

		dataCtlrHome = (DataCtlrHome)homeCache.getHome("dm.ejb.common.DataCtlrHome",
				"DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		dataCtlr=dataCtlrHome.create();

		validatorCtlrHome=(ValidatorCtlrHome)homeCache.getHome("dm.ejb.common.ValidatorCtlrHome",
				"ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		validatorCtlr=validatorCtlrHome.create();

		createCashCtlrHome=(CreateCashCtlrHome)homeCache.getHome("dm.ejb.trans.CreateCashCtlrHome",
				"CreateCashCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		createCashCtlr=createCashCtlrHome.create();

		calculateCtlrHome=(CalculateCtlrHome)homeCache.getHome("dm.ejb.common.CalculateCtlrHome",
				"CalculateCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		calculateCtlr=calculateCtlrHome.create();

		createTxfCtlrHome=(CreateTxfCtlrHome)homeCache.getHome("dm.ejb.trans.CreateTxfCtlrHome",
				"CreateTxfCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		createTxfCtlr=createTxfCtlrHome.create();

		tokenCtlrHome=(TokenCtlrHome)homeCache.getHome("dm.ejb.common.TokenCtlrHome",
				"TokenCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		tokenCtlr=tokenCtlrHome.create();

		batchHeaderCtlrHome=(BtchHdrCtlrHome)homeCache.getHome("dm.ejb.common.BtchHdrCtlrHome",
				"BtchHdrCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		batchHeaderCtlr=batchHeaderCtlrHome.create();

		mainCtlrHome=(MainCtlrHome)homeCache.getHome("dm.ejb.common.MainCtlrHome",
				"MainCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		mainCtlr=mainCtlrHome.create();
		
		debitTransCtlrHome=(DebitTransCtlrHome)homeCache.getHome("dm.ejb.trans.DebitTransCtlrHome",
				"DebitTransCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		debitTransCtlr=debitTransCtlrHome.create();
		
		dateFormat=new SimpleDateFormat("dd-MMM-yyyy");
	}

	public void ejbRemove() {}
	public void ejbActivate() {}
	public void ejbPassivate() {}
	public void setSessionContext(SessionContext ctx) {this.ctx = ctx;}

	// Issues a duplicate instrument: new register serial number, batch number, the new
	// remittance record, and the old instrument marked as cancelled.
	public DHash creatTranForDupInstIssue(DHash dhParam)throws Exception	{
		DHash dhResult = new DHash();

		String strBank = dhParam.getString("strBank");
		String strDrawBank = dhParam.getString("strDrawBank");
		String strDrawBranch = dhParam.getString("strDrawBranch");
		String strBranch = dhParam.getString("strBranch");
		String strInstrCode = dhParam.getString("strInstCode");
		RowSet rsOutRemReg = (RowSet)dhParam.get("rsOutRemReg");
		RowSet rsInstrDtls = (RowSet)dhParam.get("rsInstDtls");
		java.sql.Date dtCurrentDate = (java.sql.Date)dhParam.get("dtCurrentDate");
		String strUserId=dhParam.getString("strUserId");
		String strInstSeries = dhParam.getString("strInstSeries");
		long lngInstNo=dhParam.getLong("lngInstNo");
		long lngTxnNo = dhParam.getLong("lngChargeTranNo");
		String strInstType=dhParam.getString("strTypeOfInst");
		String strRegSrNo = dhParam.getString("strRegSrNo");
		String strActionReason = dhParam.getString("strActionReason");
		java.sql.Date dtSanctionDate = (java.sql.Date)dhParam.get("dtSanctionDate");
		String strIndemnityBond = dhParam.getString("strChkIndemintyBond");
		String strSelSanctionAuth = dhParam.getString("strSelSanctionAuth");
		String strNewSeries = dhParam.getString("strNewInstSeries");
		long lngNewInstrNo = dhParam.getLong("lngNewInstNo");

		try {

			String strOutInwardIndicator="O";			

			DHash dhRegSerialNoParam = new DHash();

			dhRegSerialNoParam.putString("strBank",strBank);
			dhRegSerialNoParam.putString("strBranch",strBranch);
			dhRegSerialNoParam.putString("strDraweeBranch",strDrawBranch);
			dhRegSerialNoParam.putString("strDraweeBank",strDrawBank);
			dhRegSerialNoParam.putString("strInstrCode",strInstrCode);
			dhRegSerialNoParam.putString("strInOutFlag",strOutInwardIndicator);

			String strSerialNo="";
			// Any failure in serial-number generation becomes this fixed message. The outer catch
			// then replaces it again with its own message.
			try
			{
				strSerialNo = createInstrEntry(dhRegSerialNoParam,strDrawBranch);

			}
			catch(Exception e)
			{
				throw new EJBException("Problem in generating Serial Number Record not found in REMSRLNOBRWISE Table");
			}

			dhResult.putString("strNewRegSrNo",strSerialNo);

			long lngBatchNo=0;
			// The "B" argument asks getNextNo for a batch number scoped to this bank and branch.
			lngBatchNo = getNextNo(strBank,strBranch,"B");
			
			dhResult.putLong("lngBatchNo",lngBatchNo);
			
			// Both row sets are positioned on their first row. Every later getXxx call reads that
			// row, so extra rows are ignored.
			rsOutRemReg.first();
			rsInstrDtls.first();

			//Instrument details

			double dblInstrumentAmount = rsOutRemReg.getDouble("INSTRUMENTAMT");
			double dblInstrumentCurrencyRate =rsOutRemReg.getDouble("EXCHANGERATE");

			String strTransactionDescription1="";      //define tran descn    
			String strTransactionDescription2="";
			String strTransactionDescription3="";
			Object rsBatchResult=null;

			// look up the GL account ISN of the instrument account
			String strGlInstrModule = rsInstrDtls.getString("InstrModule");
			String strGlInstrScheme = rsInstrDtls.getString("InstrScheme");
			String strGlInstrAcctNo = rsInstrDtls.getString("InstrAccountNo");
			long lngGlInstrumentISN=0;

			// Query 9223 is keyed by bank, branch, module, scheme and account number. The two
			// vectors are parallel: the types must match the values one for one, in placeholder
			// order.
			int iQryIdGl=9223;
			Vector vValsGl=new Vector();
			Vector vTypGl=new Vector();

			vValsGl.addElement(strBank);
			vValsGl.addElement(strBranch);
			vValsGl.addElement(strGlInstrModule);
			vValsGl.addElement(strGlInstrScheme);
			vValsGl.addElement(strGlInstrAcctNo);

			vTypGl.addElement("String");
			vTypGl.addElement("String");
			vTypGl.addElement("String");
			vTypGl.addElement("String");
			vTypGl.addElement("String");
			try
			{
				System.out.println("BLOCK1, ::b4:: GL");
				RowSet rsGLRowset=mainCtlr.getGenericRowSet(iQryIdGl,vTypGl,vValsGl);
				rsGLRowset.beforeFirst();

				// If several rows come back, the ISN of the last row wins.
				while(rsGLRowset.next())
				{
					lngGlInstrumentISN =rsGLRowset.getLong("ACCOUNTISN");
				}

			}
			catch(Exception e)
			{
				System.out.println("Record no found in General Ledger");
			}
			


            DHash dhDebt = new DHash();  // debt entry
			dhDebt.putLong("lngBatchNo",lngBatchNo);        
			dhDebt.put("strBank",strBank);
			dhDebt.put("strBranch",strBranch);
			dhDebt.put("strEntryType","D");
			dhDebt.put("dtCurrentDate",dtCurrentDate);
			dhDebt.put("strTxnIndicator","TRDR");
			dhDebt.put("strTxnType","R");
			dhDebt.put("strInstrModule",strGlInstrModule);
			dhDebt.put("strInstrScheme",strGlInstrScheme);
			dhDebt.put("strInstrAccountNo",strGlInstrAcctNo);
			dhDebt.putLong("lngInstrmntGLISN",lngGlInstrumentISN);
			dhDebt.put("strInstrumentCode",rsInstrDtls.getString("CurrencyCode"));
			dhDebt.putDouble("lngTxnAmtInstTransInfo",dblInstrumentAmount);
			dhDebt.putDouble("dbExchangeRateIns",dblInstrumentCurrencyRate);
			dhDebt.putString("strInstrCode",strInstrCode);
			dhDebt.put("strParts","TO Duplicate Instrument Issue");
			dhDebt.put("strTxnStatus","E");
			dhDebt.put("strExcpTxn","N");
			dhDebt.put("strUserID",strUserId);
			dhDebt.putString("strInstCode",strInstrCode);             

			DHash dhCred= new DHash();//credit entry   

			dhCred.putLong("lngBatchNo",lngBatchNo);            
			dhCred.put("strBank",strBank);
			dhCred.put("strBranch",strBranch);
			dhCred.put("strEntryType","C");
			dhCred.put("dtCurrentDate",dtCurrentDate);
			dhCred.put("strTxnIndicator","TRCR");
			dhCred.put("strTxnType","R");
			dhCred.put("strInstrModule",strGlInstrModule);
			dhCred.put("strInstrScheme",strGlInstrScheme);
			dhCred.put("strInstrAccountNo",strGlInstrAcctNo);
			dhCred.putLong("lngInstrmntGLISN",lngGlInstrumentISN);
			dhCred.put("strInstrumentCode",rsInstrDtls.getString("CurrencyCode"));
			dhCred.putDouble("lngTxnAmtInstTransInfo",dblInstrumentAmount);
			dhCred.putDouble("dbExchangeRateIns",dblInstrumentCurrencyRate);
			dhCred.putString("strInstrCode",strInstrCode);
			dhCred.put("strParts","BY Dupliucate Instrument Issue");
			dhCred.put("strTxnStatus","E");
			dhCred.put("strExcpTxn","N");
			dhCred.put("strUserID",strUserId);
			dhCred.putString("strInstCode",strInstrCode);         



			// The new remittance record gets the new series and instrument number and the freshly
			// generated register serial number. Almost every other field is copied from the old
			// register row, and the batch number ties it to this run.
			DHash dhRemitMaster = new DHash();               
			dhRemitMaster.putString("strBank",strBank);
			dhRemitMaster.putString("strBranch",strBranch);
			dhRemitMaster.putString("strInstSeries",strNewSeries);
			dhRemitMaster.putLong("lngInstNo",lngNewInstrNo);
			dhRemitMaster.putString("strInstrumentCode",strInstrCode);
			dhRemitMaster.putString("strGenRegisterSrNo",strSerialNo);//regsrno             
			dhRemitMaster.putDate("dtCurrentDate",dtCurrentDate);
			dhRemitMaster.putString("strRegPurchaser",rsOutRemReg.getString("Purchaser"));
			dhRemitMaster.putString("strRegModule",rsOutRemReg.getString("Module"));
			dhRemitMaster.putString("strRegScheme",rsOutRemReg.getString("Scheme"));
			dhRemitMaster.putString("strRegAccountNo",rsOutRemReg.getString("AccountNo"));
			dhRemitMaster.putLong("lngRegModeOfPmt",0);
			dhRemitMaster.putString("strInstrModeOfPmtxnType",rsOutRemReg.getString("ModeOfPmt"));
			dhRemitMaster.putString("strInstrAddress1",rsOutRemReg.getString("Address1"));
			dhRemitMaster.putString("strInstrAddress2",rsOutRemReg.getString("Address2"));
			dhRemitMaster.putString("strInstrAddress3",rsOutRemReg.getString("Address3"));
			dhRemitMaster.putString("strInstrCity",rsOutRemReg.getString("City"));
			dhRemitMaster.putString("strInstrPinCode",rsOutRemReg.getString("PinCode"));
			dhRemitMaster.putString("strInstrCountryCode",rsOutRemReg.getString("CountryCode"));
			dhRemitMaster.putString("strInstrStateCode",rsOutRemReg.getString("StateCode"));
			dhRemitMaster.putString("strInstrIncomeTaxPAN",rsOutRemReg.getString("IncomeTaxPAN"));
			dhRemitMaster.putString("strInstrPayeeName",rsOutRemReg.getString("PayeeName"));
			dhRemitMaster.putString("strInstrDraweeBank",rsOutRemReg.getString("DraweeBank"));
			dhRemitMaster.putString("strInstrDrawBranch",rsOutRemReg.getString("DrawBranch"));
			dhRemitMaster.putDouble("dbInstrInstrumentAmt",rsOutRemReg.getDouble("InstrumentAmt"));
			dhRemitMaster.putString("strInstrCurrencyCode",rsOutRemReg.getString("CurrencyCode"));
			dhRemitMaster.putDouble("dbInstrExchangeRate",rsOutRemReg.getDouble("ExchangeRate"));
			dhRemitMaster.putString("strInstrPurposeCode",rsOutRemReg.getString("PurposeCode"));
			dhRemitMaster.putString("strInstrRemarks",rsOutRemReg.getString("Remarks"));
			dhRemitMaster.putDouble("dbInstrLCYequivalent",rsOutRemReg.getDouble("LCYequivalent"));
			dhRemitMaster.putDouble("dbInstrCommission",rsOutRemReg.getDouble("Commission"));
			dhRemitMaster.putDouble("dbInstrOtherCharges",rsOutRemReg.getDouble("OtherCharges"));
			dhRemitMaster.putDouble("dbInstrWaiverAmount",rsOutRemReg.getDouble("WaiverAmount"));
			dhRemitMaster.put("strUserID",strUserId);
			dhRemitMaster.putDate("dtInstrDuplicateIssueDt",rsOutRemReg.getDate("DuplicateIssueDt"));
			dhRemitMaster.putLong("lngTxnNo",lngTxnNo);
			dhRemitMaster.putLong("lngOtherChargesTxnNo",rsOutRemReg.getLong("OthChgesTxnNo"));
			dhRemitMaster.putLong("lngInstrAccountISN",rsOutRemReg.getLong("AccountISN"));
			dhRemitMaster.putString("strBenefModule",rsOutRemReg.getString("BenefModule"));
			dhRemitMaster.putString("strBenefScheme",rsOutRemReg.getString("BenefScheme"));
			dhRemitMaster.putString("strBenefAcctNo",rsOutRemReg.getString("BenefAccoutNo"));
			dhRemitMaster.putLong("lngBatchNo",lngBatchNo);
			dhRemitMaster.putString("strPayableAtPar",rsOutRemReg.getString("Payableatpar"));
			//New DHash entries

			DHash dhRemitDuplIssue = new DHash(); 	
			dhRemitDuplIssue.putString("strBank",strBank);
			dhRemitDuplIssue.putString("strBranch",strBranch);
			dhRemitDuplIssue.putString("strInstrumentCode",strInstrCode);
			dhRemitDuplIssue.putString("strShortDescription",strInstType);
			dhRemitDuplIssue.putString("strRegisterSrNo",strSerialNo);
			dhRemitDuplIssue.putString("strOldRegisterSrNo",strRegSrNo);
			dhRemitDuplIssue.putString("strAction","D");

			dhRemitDuplIssue.putDate("dtCurrentDate",dtCurrentDate);
			dhRemitDuplIssue.putString("strActionReason",strActionReason);
			dhRemitDuplIssue.putString("strSactionBy",strSelSanctionAuth);
			dhRemitDuplIssue.putDate("dtSanctionDate",dtSanctionDate);
			dhRemitDuplIssue.putString("strIndemnityBond",strIndemnityBond);

			dhRemitDuplIssue.putLong("lngActionTxnNo",0);
			dhRemitDuplIssue.put("strUserID",strUserId);
			dhRemitDuplIssue.putDouble("dbCommission",0);
			dhRemitDuplIssue.putDouble("dbActionOthChges",0);
			dhRemitDuplIssue.putString("strInstrumentSeries",strInstSeries);
			dhRemitDuplIssue.putLong("lngInstrumentNo",lngInstNo);
			dhRemitDuplIssue.putString("strCommWaiveReason"," ");
			dhRemitDuplIssue.putString("strChargeCode"," ");
			dhRemitDuplIssue.putDouble("dbWaiverAmount",rsOutRemReg.getDouble("WaiverAmount"));
			dhRemitDuplIssue.putDate("dtDateofIssue",dtCurrentDate);
			dhRemitDuplIssue.putString("strModeOfPayment",rsOutRemReg.getString("ModeOfPmt"));

			System.out.println("\n\n "+"########### dhParam2 :"+dhRemitDuplIssue );

			// The new records are written before the old instrument is changed. If the status
			// update below throws, these inserts have already been issued.
			int iRemDupliIssue=addNewDupRec(dhRemitMaster,dhRemitDuplIssue);

			System.out.println("\n\n "+"########### iAdded :"+iRemDupliIssue );


			// The old instrument is found by its old register serial number, series and number,
			// and set to status "C" with today as its duplicate date.
			DHash dhUpdateParam = new DHash();

			dhUpdateParam.putString("strInstrumentStatus","C");
			dhUpdateParam.putDate("dtDupDate",dtCurrentDate);
			dhUpdateParam.putString("strBank",strBank);
			dhUpdateParam.putString("strBranch",strBranch);
			dhUpdateParam.putString("strRegisterSrNo",strRegSrNo);
			dhUpdateParam.putString("strInstrumentCode",strInstrCode);

			dhUpdateParam.putString("strInstrumentCode",strInstrCode);
			dhUpdateParam.putString("strInstrumentSeries",strInstSeries);
			dhUpdateParam.putLong("lngInstNo",lngInstNo);

			System.out.println("\n\n "+"########### dhUpdate:"+dhUpdateParam );

			int iUpdateStatus = updateRemStatusWithSeries(dhUpdateParam);
			
			System.out.println("\n\n "+"########### iUpdate :"+iUpdateStatus );

			return dhResult;	

		}catch(Exception e){
			System.out.println("\n $$$$$$$$$$$ Duplicate Instrument Issue transaction failed :"+e);
			throw new Exception("Duplicate Instrument Issue transaction failed");
		}
	}

	/**
	 * Returns the cash-transaction batch lines for bank, branch, batch number and transaction date
	 * (query 108). The cursor is rewound to before the first row. An empty result throws
	 * SQLException("Record not Found").
	 */
	public RowSet getCashTxnBatchLine(DHash dhParamValues) throws  Exception {		

		int iQuryId =108;
		String strBank = dhParamValues.getString("strBank");
		String strBranch = dhParamValues.getString("strBranch");
		long lngBatchNo = dhParamValues.getLong("lngBatchNo");
		java.sql.Date dtTransactionDate = (java.sql.Date)dhParamValues.getDate("dtTxnDate");
		// If the date is null, this throws before any query runs.
		new SimpleDateFormat("dd-MMM-yyyy").format(dtTransactionDate);

		Vector vTypes = new Vector();
		vTypes.addElement("String");
		vTypes.addElement("String");
		vTypes.addElement("long");
		vTypes.addElement("Date");
		Vector vValues = new Vector();
		vValues.addElement(strBank);
		vValues.addElement(strBranch);
		// The batch number goes in as a String even though its type entry is "long". The type
		// vector, not the Java type, tells the query how to bind it.
		vValues.addElement(String.valueOf(lngBatchNo));
		vValues.addElement(dtTransactionDate);
		Object rs =null;
		try{
			RowSet rsBatchLine = dataCtlr.getRowSet(iQuryId, vTypes, vValues);
			// next() is the emptiness check. beforeFirst() then undoes that move so the caller's
			// own next() loop still sees the first row.
			if (rsBatchLine.next()){
				rsBatchLine.beforeFirst();
				return rsBatchLine;
			}else{
				throw new SQLException("Record not Found");
			}
		}catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Same contract as getCashTxnBatchLine, but for transfer details (query 109), keyed on the
	 * batch creation date.
	 */
	public RowSet getTransferDetail(DHash dhParamValues) throws Exception {
		long lngBatchNo=0;
		Date dtBatchDate;
		String strBank = null;
		String strBranch = null;
		int iQuryId = 109;
		strBank = dhParamValues.getString("strBank");
		strBranch = dhParamValues.getString("strBranch");
		lngBatchNo = dhParamValues.getLong("lngBatchNo");
		dtBatchDate = (java.sql.Date)dhParamValues.getDate("dtBatchCreateDate");

		// If the batch date is null, this throws before any query runs.
		new SimpleDateFormat("dd-MMM-yyyy").format(dtBatchDate);
		Vector vTypes = new Vector();
		vTypes.addElement("String");
		vTypes.addElement("String");
		vTypes.addElement("long");
		vTypes.addElement("Date");
		Vector vValues = new Vector();
		vValues.addElement(strBank);
		vValues.addElement(strBranch);
		vValues.addElement(String.valueOf(lngBatchNo));
		vValues.addElement(dtBatchDate);
		Object rs =null;
		try{
			RowSet rsBatchLine = dataCtlr.getRowSet(iQuryId, vTypes, vValues);
			if (rsBatchLine.next()){
				rsBatchLine.beforeFirst();
				return rsBatchLine;
			}else{
				throw new SQLException("Record not Found");
			}
		}catch (Exception e) {
			throw e;
		}
	}


	/**
	 * Returns inward batch lines for bank, branch, clearing type, batch number, batch date and
	 * inward transaction number (query 152). An empty result throws SQLException. The cursor is
	 * rewound for the caller.
	 */
	public RowSet getInwardBatchdetail(DHash dhParamValues) throws Exception {
		long lngBatchNo=0;
		Date dtBatchDate;		
		long lngTxnNo =0;
		String strBank = null;
		String strBranch = null;
		int iQuryId =152;
		strBank = dhParamValues.getString("strBank");
		strBranch = dhParamValues.getString("strBranch");
		String strClgType = dhParamValues.getString("strClearingType");
		lngBatchNo = dhParamValues.getLong("lngBatchNo");
		dtBatchDate = (java.sql.Date)dhParamValues.getDate("dtBatchDate");
		// If the batch date is null, this throws before the query.
		new SimpleDateFormat("dd-MMM-yyyy").format(dtBatchDate);
		lngTxnNo = dhParamValues.getLong("lngInwardTxnNo");
		
		Vector vTypes = new Vector();
		vTypes.addElement("String");
		vTypes.addElement("String");
		vTypes.addElement("String");
		vTypes.addElement("long");             
		vTypes.addElement("Date");
		vTypes.addElement("long");	
		Vector vValues = new Vector();
		vValues.addElement(strBank);
		vValues.addElement(strBranch);
		vValues.addElement(strClgType);
		vValues.addElement(String.valueOf(lngBatchNo));
		vValues.addElement(dtBatchDate);
		vValues.addElement(String.valueOf(lngTxnNo));
		Object rs =null;
		
		try{
			RowSet rsBatchLine = dataCtlr.getRowSet(iQuryId, vTypes, vValues);
			if (rsBatchLine.next()){
				rsBatchLine.beforeFirst();
				return rsBatchLine;
			}else{
				throw new SQLException("Record not Found");
			}
		}catch (Exception e) {
			throw e;
		}finally{vTypes=null; vValues=null;rs=null;} 
	}


	/**
	 * Reads the inward batch header with query 2980. An empty result becomes EJBException("Invalid
	 * Batch Number") carrying the batch number. A failure inside getRowSet itself is not caught
	 * here and propagates unchanged.
	 */
	public RowSet getIwrdheadertInfo(String strBank,String strBranch,
			String strClearingType,long lngBatchNo)
	throws Exception
	{

		Vector vTypes = new Vector();
		Vector vValues= new Vector();
		vTypes.add("String");
		vTypes.add("String");
		vTypes.add("String");
		vTypes.add("long");
		vValues.add(strBank);
		vValues.add(strBranch);
		vValues.add(strClearingType);
		vValues.add(String.valueOf(lngBatchNo));
		RowSet rsList=null;
		rsList = dataCtlr.getRowSet(2980,vTypes,vValues);
		try{
			if(rsList.next()){

			}else{
				throw new SQLException("Record not found");
			}
		}catch(Exception ee){
			throw new EJBException("\nInvalid Batch Number\n"+lngBatchNo);
		}
		finally{vTypes=null; vValues=null;} 
		// Rewinds past the row consumed by the emptiness check.
		rsList.beforeFirst();
		return rsList;	
	}

	/**
	 * Same query as getIwrdheadertInfo (2980), but takes its keys from a DHash. An empty result
	 * throws SQLException instead of EJBException.
	 */
	public RowSet getInwardInfo(DHash dhParamValues) throws Exception {

		long lngBatchNo=0;		
		String strBank = null;
		String strBranch = null;
		int iQuryId =2980;
		strBank = dhParamValues.getString("strBank");
		strBranch = dhParamValues.getString("strBranch");
		String strClgType = dhParamValues.getString("strClearingType");
		lngBatchNo = dhParamValues.getLong("lngBatchNo");

		Vector vTypes = new Vector();
		vTypes.addElement("String");
		vTypes.addElement("String");
		vTypes.addElement("String");
		vTypes.addElement("long");  

		Vector vValues = new Vector();
		vValues.addElement(strBank);
		vValues.addElement(strBranch);
		vValues.addElement(strClgType);
		vValues.addElement(String.valueOf(lngBatchNo));
		Object rs =null;

		try{
			RowSet rsBatchLine = dataCtlr.getRowSet(iQuryId, vTypes, vValues);
			if (rsBatchLine.next()){
				rsBatchLine.beforeFirst();
				return rsBatchLine;
			}else{
				throw new SQLException("Record not Found");
			}
		}catch (Exception e) {
			throw e;
		}finally{vTypes=null; vValues=null;rs=null;} 
	}

	/**
	 * Checks only the first header row. "T" in any case counts as tallied, and so does a null
	 * status. Any other value throws EJBException. An empty row set returns false without
	 * throwing. The cursor is left on the first row, not rewound.
	 */
	public boolean valInwardStatus(RowSet rsIwrdHdr)
	throws Exception
	{
		boolean bisTallied = false;
		rsIwrdHdr.beforeFirst();
		if(rsIwrdHdr.next()){
			String strTxnStatus = rsIwrdHdr.getString("Status");
			if(strTxnStatus!=null && !strTxnStatus.equalsIgnoreCase("T"))
				throw new EJBException("Batch is Not Tallied");
			else
				bisTallied = true;
		}
		return bisTallied;
	}

	/**
	 * Returns reject reasons for a bank and inward/outward flag (query 2981). The cursor is
	 * rewound. An empty result throws SQLException("Record not Found").
	 */
	public RowSet getRejectInfo(DHash dhParamValues) throws Exception {

		String strBank = null;
		String strInwardOutward=null;
		int iQuryId =2981;
		strBank = dhParamValues.getString("strBank");
		strInwardOutward = dhParamValues.getString("strInwardOutward");

		Vector vTypes = new Vector();
		vTypes.addElement("String");
		vTypes.addElement("String");

		Vector vValues = new Vector();
		vValues.addElement(strBank);
		vValues.addElement(strInwardOutward);
		Object rs =null;

		try{
			RowSet rsBatchLine = dataCtlr.getRowSet(iQuryId, vTypes, vValues);
			if (rsBatchLine.next()){
				rsBatchLine.beforeFirst();
				return rsBatchLine;
			}else{
				throw new SQLException("Record not Found");
			}
		}catch (Exception e) {
			throw e;
		}
	}


}
