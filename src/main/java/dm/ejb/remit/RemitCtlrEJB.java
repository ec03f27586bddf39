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
import java.util.ArrayList;
import java.util.Hashtable;
import dm.ejb.utils.DataRowSet;
import java.rmi.RemoteException;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.remit.AdviceEntryInfo;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.common.SPInfo;
import dm.persist.remit.OutRemHistory;
import java.sql.Types;
import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.persist.common.BranchParam;
import dm.persist.common.MASBranchMaster;
import dm.persist.remit.GroupLimit;
import dm.persist.remit.OutRemAIMas;
import dm.persist.remit.OutRemRegister;
import java.util.List;
import dm.bean.common.IDataMgrHome;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.common.DMRuntimeException;
import dm.persist.accounts.AccountKey;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import javax.ejb.CreateException;
import dm.common.Utils;

/**
 * Stateless-style session bean for remittance work: issuing duplicate instruments and fetching
 * batch, inward and reject rows. It delegates each step to other session beans whose stubs are
 * created once in ejbCreate.
 */
public class RemitCtlrEJB implements SessionBean	{

    /**
     * Every business method dereferences dataCtlr, and most also use validatorCtlr, so both must
     * be set before any method is called.
     */
	/**
	 * Every lookup and update in this bean goes through dataCtlr with a numbered query and a pair
	 * of parallel type and value vectors.
	 */
  /**
   * Every business method uses these without a null check, so both must be set before any of them
   * runs.
   */
    /**
     *  reference to data controller
     */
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
    /**
     * Used to take the database locks before the authorisation procedures run.
     */
	private MainCtlr mainCtlr;
	private MainCtlrHome mainCtlrHome;
	private DebitTransCtlr debitTransCtlr;
	private DebitTransCtlrHome debitTransCtlrHome;
	private LockHandleCtlr lockHandleCtlr;

	private EJBHomeCache homeCache;

	/**
	 * Must be set before addSubmitIPEntry or setSubmitIPEntry runs, since both format their dates
	 * through it.
	 */
    /**
     * Used only by valInstrument, which needs it set before the call.
     */
	private SimpleDateFormat dateFormat;
	public SessionContext ctx = null;

	public static Class cachedClass1;	
	public static Class dataCtlrHomeClass;
	public static Class OutRemAIMasClass;
	public static Class beanClass;
	public static Class transferDetailClass;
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


    public static Class cachedClass;

    public boolean valRejCode(DHash dhash) throws Exception
    {
        String str = null;
        String str1 = null;
        String str3 = null;
        Vector vector = null;
        Vector vector1 = null;
        int i = 0;
        boolean flag = false;
        RowSet st2 = null;

        str = dhash.getString("strBank");
        str1 = dhash.getString("strRejectionCode");
        str3 = dhash.getString("strInwardOutward");
        i = 6084;
        vector = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");

        vector1 = new Vector();
        vector1.addElement(str);
        vector1.addElement(str1);
        vector1.addElement(str3);

        try
        {
            st2 = dataCtlr.getRowSet(i, vector, vector1);
            if (!st2.next())
                throw new SQLException("Record not Found");
            st2.beforeFirst();
        } catch (Exception e)
        {
            throw e;
        } finally
        {
            if (vector != null)
                vector = null;
            if (vector1 != null)
                vector1 = null;
        }

        return flag;
    }

    public boolean valLostInst(DHash dhash) throws Exception
    {
        int i = 0;
        Vector vector = null;
        Vector vector1 = null;
        String s = "";
        long l = 0L;
        long l1 = 0L;
        String s1 = "";
        String s2 = "";
        String s3 = "";
        boolean flag = false;

        RowSet st1 = null;

        s = dhash.getString("strBank");
        s3 = dhash.getString("strBranch");
        s1 = dhash.getString("strInstCode");
        s2 = dhash.getString("strInstSeries");
        l = dhash.getLong("lngInstFrom");
        l1 = dhash.getLong("lngInstTo");

        i = 2975;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("long");
        vector1.addElement(s);
        vector1.addElement(s3);
        vector1.addElement(s1);
        vector1.addElement(s2);
        vector1.addElement(String.valueOf(l));
        vector1.addElement(String.valueOf(l1));

        try
        {
            st1 = dataCtlr.getRowSet(i, vector, vector1);
            flag = st1.first();
        } catch (Exception e)
        {
            flag = false;
        }
        return flag;
    }

    public boolean valTranNo(long lngTxnNo, DHash dhGLValParam, DHash dhTxnValParam) throws Exception
    {
        boolean flag = false;
        String s = null;
        String s2 = "";
        String s3 = "";
        RowSet st = null;

        //COLLECT VALUES
        ArrayList alChgGL = new ArrayList();
        alChgGL = getChargeGLs(dhGLValParam);
        st = (RowSet)alChgGL.get(0);
        st.beforeFirst();
        while (st.next())
        {
            s = String.valueOf(st.getLong(1));
            s3 = (new StringBuffer(String.valueOf(s3))).append(s).append(",").toString();
        }
        s3 = s3.substring(0, s3.length() - 1);

        s2 = dhTxnValParam.getString("strBank");
        s = dhTxnValParam.getString("strBranch");
        Date dtEnteredDate = (Date)dhTxnValParam.get("dtEnteredDate");
        String strEnteredDate = dateFormat.format(dtEnteredDate);
        String s1 = dhTxnValParam.getString("strTxnStatusCharTxn");
        String s4 = dhTxnValParam.getString("strTxnIndicator");
        dhTxnValParam.getString("strDenomReqI");
        String s6 = dhTxnValParam.getString("strCurrCodeI");

        String strQry1_col_8 = "Select TxnNo,t.Module,t.Scheme,t.AccountNo,t.AccountISN,Description,TxnIndicator,TxnAmount,t.CurrencyCode,t.InstrumentType,t.ExchangeRate from Transactions t,GeneralLedger g ";
        String strQry_where = (new StringBuffer("Where t.Bank = '")).append(quoteLiteral(s2)).append("' AND t.Branch = '").append(quoteLiteral(s)).append("' AND t.EnteredDate = '").append(strEnteredDate).append("' AND t.AccountISN IN (").append(s3).append(") AND  t.CurrencyCode = '").append(quoteLiteral(s6)).append("' AND t.TxnStatus in ('").append(quoteLiteral(s1)).append("'").append(") AND substr(t.TxnIndicator,3,2) = '").append(quoteLiteral(s4.substring(2, 4))).toString();
        strQry_where = (new StringBuffer(String.valueOf(String.valueOf(strQry_where)))).append("'  AND TxnNo =").append(lngTxnNo).append(" AND t.AccountISN = g.AccountISN").toString();

        strQry1_col_8 = (new StringBuffer(String.valueOf(String.valueOf(strQry1_col_8)))).append(strQry_where).toString();
        try
        {
            st = dataCtlr.getRowSet(strQry1_col_8);
            if (!st.next())
                throw new EJBException("Invalid Transaction Number");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("Invalid Transaction Number");
        }

        return flag;
    }

    /**
     * Doubles each single quote so a value can sit inside a quoted SQL literal, so O'Neil becomes
     * O''Neil. A null input returns null, which string concatenation then writes as the text null.
     */
    private static String quoteLiteral(String strValue){
        if(strValue == null){
            return null;
        }
        return strValue.replaceAll("'", "''");
    }

    public boolean valTranNo(long lngTxnNo) throws Exception
    {
        int i = 0;
        Vector vector = null;
        Vector vector1 = null;
        boolean flag = false;
        RowSet st1 = null;

        i = 2967;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("long");
        vector1.addElement(String.valueOf(lngTxnNo));

        try
        {
            st1 = dataCtlr.getRowSet(i, vector, vector1);
            if (!st1.next())
                throw new EJBException("Invalid Transaction Number");
            st1.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("Invalid Transaction Number");
        }
        return flag;
    }

    public RowSet getInstrumentList(String bank, String branch, String instCode, String instSeries) throws Exception
    {
        int i = 0;
        Vector vector = null;
        Vector vector1 = null;

        RowSet st = null;

        i = 2978;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instCode);
        vector1.addElement(instSeries);

        try
        {
            st = dataCtlr.getRowSet(i, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("No Instrument Specified in Database::" + e.getMessage());
        }

        return st;
    }

    public RowSet getInstrumentList(String bank, String branch) throws Exception
    {
        int i = 0;
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        i = 2964;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        
        try
        {
            st = dataCtlr.getRowSet(i, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("No Instrument Specified in Database::" + e.getMessage());
        }
        return st;
    }

    public RowSet getInstrumentList(String bank, String branch, String instCode) throws Exception
    {
        int i = 0;
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        i = 10464;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instCode);

        try
        {
            st = dataCtlr.getRowSet(i, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("No Instrument Specified in Database::" + e.getMessage());
        }
        return st;
    }

    public RowSet getInRemRegister(String bank, String branch, String instCode, String instSeries) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;

        RowSet st = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instCode);
        vector1.addElement(instSeries);

        try
        {
            st = dataCtlr.getRowSet(320, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("InRemRegister details not found");
        }

        return st;
    }

    public RowSet getOutRemRegister(String bank, String branch, String instCode, String instSeries) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instCode);
        vector1.addElement(instSeries);

        try
        {
            st = dataCtlr.getRowSet(321, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("OutRemRegister details not found");
        }
        return st;
    }

    public RowSet getOutRemRegister(String bank, String branch, String instCode, String instSeries, String fourthKey, String fifthKey) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instCode);
        vector1.addElement(instSeries);
        vector1.addElement(fourthKey);
        vector1.addElement(fifthKey);

        try
        {
            st = dataCtlr.getRowSet(9397, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("OutRemRegister details not found");
        }
        return st;
    }

    public boolean valInstrumentType(String instType, String BankCode) throws Exception
    {
        boolean flag = true;
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(BankCode);
        vector1.addElement(instType);
        try
        {
            st = dataCtlr.getRowSet(125, vector, vector1);
            if (!st.next())
                flag = false;
            if (st.getString("DenomRequired") != null && st.getString("DenomRequired").equalsIgnoreCase("Y"))
                flag = false;
            if (st.getString("OwRemitAllowed") != null && !st.getString("OwRemitAllowed").equalsIgnoreCase("Y"))
                flag = false;
        } catch (Exception e)
        {
            System.out.println((new StringBuffer("Exception :")).append(e.getMessage()).toString());
            flag = false;
        }
        return flag;
    }

    public boolean valInstrumentStatus(String bank, String branch, String instType, String instNo) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instType);
        vector1.addElement(instNo);

        try
        {
            st = dataCtlr.getRowSet(321, vector, vector1);
            st.beforeFirst();
            if (!st.next())
                throw new EJBException("Record not found in OutRemRegister");
            if (st.getString("InstrumentStatus") != null && st.getString("InstrumentStatus").equalsIgnoreCase("C"))
                throw new EJBException("Instrument is marked Cancelled");
            if (st.getString("InstrumentStatus") != null && st.getString("InstrumentStatus").equalsIgnoreCase("P"))
                throw new EJBException("Instrument has been Paid");
        } catch (Exception e)
        {
            throw e;
        }

        return true;
    }

    public boolean valInstrMarked(String bank, String branch, String instType, String instNo) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;
        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instType);
        vector1.addElement(instNo);
        try
        {
            st = getInRemRegister(bank, branch, instType, instNo);
            st.beforeFirst();
            if (st.next())
                throw new EJBException("Instrument has bee marked for payment");
            return true;
        } catch (Exception e)
        {
            // getInRemRegister throws when the instrument has no InRemRegister row, leaving st
            // unset: not marked. A row found (marked) comes here with st set.
            return st == null;
        }
    }

    public boolean valInstrMarked(String bank, String branch, String instType, String instNo, String fourthKey, String fifthKey) throws Exception
    {
        RowSet st = null;
        try
        {
            st = getInRemRegister(bank, branch, instType, instNo, fourthKey, fifthKey);
            st.beforeFirst();
            if (st.next())
                throw new EJBException("Instrument has bee marked for payment");
            return true;
        } catch (Exception e)
        {
            // getInRemRegister throws when the instrument has no InRemRegister row, leaving st
            // unset: not marked. A row found (marked) comes here with st set.
            return st == null;
        }
    }

    public RowSet getInRemRegister(String bank, String branch, String instType, String instNo, String fourthKey, String fifthKey) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instType);
        vector1.addElement(instNo);
        vector1.addElement(fourthKey);
        vector1.addElement(fifthKey);

        try
        {
            st = dataCtlr.getRowSet(9453, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("InRemRegister details not found");
        }

        return st;
    }

    public RowSet getInRemRegister(String bank, String branch, String instType, String instNo, String fourthKey) throws Exception
    {
        Vector vector = null;
        Vector vector1 = null;
        RowSet st = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instType);
        vector1.addElement(instNo);
        vector1.addElement(fourthKey);
        try
        {
            st = dataCtlr.getRowSet(9503, vector, vector1);
            if (!st.next())
                throw new SQLException("Record not Found");
            st.beforeFirst();
        } catch (Exception e)
        {
            throw new EJBException("InRemRegister details not found");
        }

        return st;
    }

    public long getScheduleNumber(String sBnk, String sBnc) throws Exception
    {
        long schedNo = 0;
        Vector vector = null;
        Vector vector1 = null;
        RowSet st1 = null;

        vector = new Vector();
        vector1 = new Vector();
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(sBnk);
        vector1.addElement(sBnc);

        try
        {
            st1 = dataCtlr.getRowSet(2127, vector, vector1);
            if (!st1.next())
                throw new SQLException("Record not Found");
            st1.first();
            schedNo = st1.getLong(1);
        } catch (Exception e)
        {
            throw new EJBException(e.getMessage());
        }

        return schedNo;
    }

    public long createSchedules(DHash schedules) throws Exception
    {
        long schedNo = 0;
        long lastBatch = 0;
        String strSchedStatus = "O";
        Date dtSchedDate = null;
        Date dtGenDate = null;
        String agntCode = "";
        String strSchedMd = "";
        Vector vColNames = null;
        Vector vReams = null;
        DHash dhAgntValGls = null;
        String sBnk = schedules.getString("BANK");
        String sBnc = schedules.getString("BRANCH");
        dtSchedDate = (Date)schedules.getDate("SCHEDDATE");
        lastBatch = schedules.getLong("LASTBTHNO");
        dtGenDate = (Date)schedules.getDate("GENDATE");
        agntCode = schedules.getString("strAgentCode");
        strSchedMd = schedules.getString("strSchedmd");
        dateFormat.format(dtSchedDate);
        dateFormat.format(dtGenDate);

        dhAgntValGls = new DHash();
        dhAgntValGls.putString("strBank", sBnk);
        dhAgntValGls.putString("strBranch", sBnc);
        dhAgntValGls.putString("strCurrencyCode", "%");
        dhAgntValGls.putString("strAgentCode", agntCode);

        try
        {
            getForexAgentAuth(dhAgntValGls).next();
        } catch (Exception e)
        {
            throw e;
        }
        try
        {
            schedNo = getScheduleNumber(sBnk, sBnc);
        } catch (Exception e)
        {
            throw new Exception("Schedule No. not obtained");
        }

        vColNames = new Vector();
        vReams = new Vector();

        vColNames.addElement("String");
        vColNames.addElement("String");
        vReams.addElement(sBnk);
        vReams.addElement(sBnc);

        try
        {
            dataCtlr.updateRecord(3046, vColNames, vReams);
        } catch (Exception e)
        {
            throw new EJBException("Details Could Not Be Saved");
        }

        vColNames.clear();
        vReams.clear();

        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("Date");
        vColNames.addElement("long");
        vColNames.addElement("long");
        vColNames.addElement("String");
        vColNames.addElement("Date");
        vColNames.addElement("String");
        vColNames.addElement("String");
        vReams.addElement(sBnk);
        vReams.addElement(sBnc);
        vReams.addElement(dtSchedDate);
        vReams.addElement(String.valueOf(schedNo));
        vReams.addElement(String.valueOf(lastBatch));
        vReams.addElement(strSchedStatus);
        vReams.addElement(dtGenDate);
        vReams.addElement(agntCode);
        vReams.addElement(strSchedMd);
        try
        {
            dataCtlr.addNewRecord(2128, vColNames, vReams);
        } catch (Exception e)
        {
            throw new EJBException("Details Could Not Be Saved");
        }
        return schedNo;
    }

    public RowSet getScheduleInfo(String sBnk, String sBnc, long schedNo) throws Exception
    {
        Vector vColNames = null;
        Vector vReams = null;
        RowSet rs = null;

        vColNames = new Vector();
        vReams = new Vector();

        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("long");
        vReams.addElement(sBnk);
        vReams.addElement(sBnc);
        vReams.addElement(String.valueOf(schedNo));

        try
        {
            rs = dataCtlr.getRowSet(2129, vColNames, vReams);
            try
            {
                if (!rs.next())
                    throw new SQLException("Record Not Found");
                rs.beforeFirst();
            } catch (Exception e)
            {
                throw new EJBException("Could Not Find Schedule Details");
            }

        } catch (Exception e)
        {
            throw new EJBException("Could Not Find Schedule Details");
        }

        return rs;
    }

    public RowSet getBatchInfo(long schedNo, long batchNo) throws Exception
    {
        Vector vColNames = null;
        Vector vReams = null;
        RowSet rs = null;

        vColNames = new Vector();
        vReams = new Vector();

        vColNames.addElement("long");
        vColNames.addElement("long");
        vReams.addElement(String.valueOf(schedNo));
        vReams.addElement(String.valueOf(batchNo));

        try
        {
            rs = dataCtlr.getRowSet(2130, vColNames, vReams);
            try
            {
                if (!rs.next())
                    throw new SQLException("Record Not Found");
                rs.beforeFirst();
            } catch (Exception e)
            {
                throw new EJBException("Batch Number is not Valid");
            }
        } catch (Exception e)
        {
            throw new EJBException("Batch Number is not Valid");
        }

        return rs;
    }

    public ArrayList getAgentInfo(String sBnk, String sBnc, String schedAgntCode) throws Exception
    {
        RowSet rs2Ret = null;
        RowSet rs = null;
        int ret = 0;
        String strSerialNo = "";

        ArrayList vRetRs = new ArrayList();
        Vector vColNames = null;
        Vector vReams = null;

        vColNames = new Vector();
        vReams = new Vector();

        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("String");
        vReams.addElement(sBnk);
        vReams.addElement(sBnc);
        vReams.addElement(schedAgntCode);

        try
        {
            rs = dataCtlr.getRowSet(2131, vColNames, vReams);
            try
            {
                if (!rs.next())
                    throw new SQLException("Record Not Found");
                rs.beforeFirst();
            } catch (Exception e)
            {
                throw new EJBException("Agent Code not Present");
            }
        } catch (Exception e)
        {
            throw new EJBException("Agent Code not Present");
        }

        try
        {
            rs2Ret = dataCtlr.getRowSet(2154);
            try
            {
                if (!rs2Ret.next())
                    throw new SQLException("Record Not Found");
                rs2Ret.beforeFirst();
                ret = 1;
            } catch (Exception e)
            {
                throw new EJBException("Serial Number Not Present");
            }
            if (ret != 0)
            {
                rs2Ret.first();
                strSerialNo = rs2Ret.getString(1);
            }
        } catch (Exception e)
        {
            throw new EJBException("Serial Number Not Present");
        }
        vRetRs.add(0, rs);
        vRetRs.add(1, strSerialNo);
        return vRetRs;
    }

    public long updateRec(Vector vect) throws Exception
    {
        long errTyp = 1L;
        Vector vColNames = null;
        Vector vReams = null;
        boolean valRet = false;

        RowSet rs = null;
        try
        {

            vColNames = new Vector();
            vReams = new Vector();

            vColNames.addElement("String");
            vColNames.addElement("String");
            vColNames.addElement("String");
            vColNames.addElement("String");
            vColNames.addElement("String");
            vReams.addElement(vect.elementAt(0));
            vReams.addElement(vect.elementAt(1));
            vReams.addElement(vect.elementAt(2));
            vReams.addElement(vect.elementAt(3));
            vReams.addElement(vect.elementAt(4));
            try
            {
                rs = dataCtlr.getRowSet(2132, vColNames, vReams);
            } catch (Exception e)
            {
                throw new EJBException("Batch Number not Found");
            }
            try
            {
                valRet = validatorCtlr.valCheckRowSet(rs);
            } catch (Exception e)
            {
                throw new EJBException("Batch Number not Found");
            }
            if (valRet)
            {
                vColNames.clear();
                vReams.clear();

                vColNames.addElement("long");
                vColNames.addElement("String");
                vColNames.addElement("String");
                vColNames.addElement("String");
                vColNames.addElement("String");
                vColNames.addElement("String");
                vReams.addElement("1");
                vReams.addElement(vect.elementAt(0));
                vReams.addElement(vect.elementAt(1));
                vReams.addElement(vect.elementAt(2));
                vReams.addElement(vect.elementAt(3));
                vReams.addElement(vect.elementAt(4));
                try
                {
                    dataCtlr.updateRecord(2133, vColNames, vReams);
                } catch (Exception e)
                {
                    throw new EJBException("Details could not be updated");
                }
            }
        } catch (Exception e)
        {
            throw e;
        }
        return errTyp;
    }

    public RowSet getExhRate(DHash dhash) throws Exception
    {
        dhash.getString("BANK");
        dhash.getString("BRANCH");
        dhash.getString("TOCURR");
        dhash.getString("FRCURR");
        dhash.getString("RATETYPE");
        dhash.getString("ACTUALNOTIONAL");
        Vector vColNames = new Vector();
        Vector vReams = new Vector();
        RowSet rs2Ret = null;

        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("String");
        vColNames.addElement("String");
        vReams.addElement(dhash.getString("BANK"));
        vReams.addElement(dhash.getString("FRCURR"));
        vReams.addElement(dhash.getString("TOCURR"));
        vReams.addElement(dhash.getString("RATETYPE"));
        vReams.addElement(dhash.getString("ACTUALNOTIONAL"));
        try
        {
            rs2Ret = dataCtlr.getRowSet(2153, vColNames, vReams);
        } catch (Exception e)
        {
            throw new EJBException("Exchange Rate not found");
        }

        return rs2Ret;
    }

/*
 * Session bean whose methods bind positional parameters to numbered queries run through DataCtlr.
 * Most lookups replace any failure with an EJBException that carries a fixed message and drops the
 * cause.
 */


  public RowSet getInstruInfo(String strBankCode, String instrumentCode) throws Exception
  {
     RowSet rs = null;
     String strSQL = "";
     int queryId = 318; // check instrument code exists query
     String DNRflagCorr = "Y";
     String RVflagCorr = "Y";
 
     Vector paramType = new Vector();
     Vector paramValue  = new Vector();

    paramType.addElement("String");
    paramType.addElement("String");
    paramType.addElement("String");

    paramValue.addElement(strBankCode);
    // The second placeholder of query 318 receives the Y flag, and the instrument code comes
    // third. Keep this order in step with the query.
    paramValue.addElement(RVflagCorr);
    paramValue.addElement(instrumentCode);
    
    try {
    rs = dataCtlr.getRowSet(queryId,paramType,paramValue);
             
    if(!rs.next()){
        throw new SQLException("Record Not Found");
    }
    }
    catch(Exception e){
       throw new EJBException("Instrument Details not Found");
    }

     // The existence check above already moved the cursor onto the first row. Rewinding and
     // stepping once leaves it on row one, so the flag reads below work and the caller gets the
     // row set already positioned on the first row, not before it.
     rs.beforeFirst();

     rs.next();
     
     String strDNRFlag = rs.getString("DENOMREQUIRED");
     String strRVFlag = rs.getString("RVLDTNALLOWED");
     
     // DENOMREQUIRED equal to Y rejects the code, and RVLDTNALLOWED equal to N rejects it. Both
     // checks ignore case. These reads are outside the try, so a null flag column throws
     // NullPointerException instead of EJBException.
     if(strDNRFlag.equalsIgnoreCase(DNRflagCorr))
     {
         throw new EJBException("\n Revalidation is not allowed for this InstrumentCode. Please enter correct instrumentCode\n");
     }

     if(strRVFlag.equalsIgnoreCase("N"))
     {
         throw new EJBException("\n Entered Instrument Type is not allowed to be revalidated. Please enter correct instrument code.\n");
     }

     return rs;
  }

    
    public RowSet getTravInstruInfo(String strBankCode, String instrumentCode) throws Exception {

        RowSet rs = null;
        String strSQL = "";
        int queryId = 2057; // check instrument code exists query
        String crdFlag = "Y";
        String strFlag = "Y";
        Vector paramType = new Vector();
        Vector paramValue  = new Vector();

        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("String");

        paramValue.addElement(strBankCode);
        paramValue.addElement(strFlag);
        paramValue.addElement(instrumentCode);

        try {
            rs = dataCtlr.getRowSet(queryId,paramType,paramValue);

           rs = getFilterDataRowSet(rs,"DENOMREQUIRED",crdFlag);

            validatorCtlr.valCheckRowSet(rs);

        } catch(Exception e) {
            // Every failure in the try, whether from the query, the filter or validation, becomes
            // this one plain Exception message.
            throw new Exception("Invalid Instrument Code entered.");
        }

        return rs;
    }

  public RowSet getLookUpId(String srtLookUpID) throws Exception
  {
     RowSet rs = null;
     String strSQL = "";
     int queryId = 2134;
     String idType = "PASSPORT";
     Vector paramType = new Vector();
     Vector paramValue = new Vector();

     try
     {
        paramType.addElement("String");
        paramType.addElement("String");

        paramValue.addElement(srtLookUpID);
        paramValue.addElement(idType);

        rs = dataCtlr.getRowSet(queryId,paramType,paramValue);

        try
        {
            if(rs.next() == false)
            {
                throw new SQLException("Record not found");
            }
            // The existence check moved the cursor, so it is rewound and the caller starts before
            // the first row.
            rs.beforeFirst();
        }
        catch (Exception e)
        {
            throw new EJBException("Given Look up Identifier not found");
        }
     }

     catch (Exception e)
     {
        throw new EJBException("Given Look up Identifier not found");
     }

     return rs;
    }

  public RowSet getPassInfo(String srtLookUpID, long custNo, String strIdtype) throws Exception {
     RowSet rs = null;
     String strSQL = "";
     int queryId = 2135;
     Vector paramType = new Vector();
     Vector paramValue = new Vector();

     try
     {
        paramType.addElement("String");
        paramType.addElement("long");
        paramType.addElement("String");

        paramValue.addElement(srtLookUpID);
        // Long values travel as their decimal strings, and the matching entry in paramType says
        // how to bind them.
        paramValue.addElement(String.valueOf(custNo));
        paramValue.addElement(strIdtype);

        rs = dataCtlr.getRowSet(queryId,paramType,paramValue);

        try
        {
            validatorCtlr.valCheckRowSet(rs);
        }
        catch (Exception e)
        {
            throw new EJBException("Record not found for given details");
        }
     }
     catch (Exception e)
     {
        throw new EJBException("Record not found for given details");
     }

     return rs;
    }


  public RowSet getAddrInfo(DHash hshInParme) throws Exception
  {
     RowSet rs = null;
     String strSQL = "";

     int queryId = 7034; // get addr info API
     Vector paramType = new Vector();
     Vector paramValue = new Vector();
     long custNo = hshInParme.getLong("ACCTISN");
     String strBankCode = hshInParme.getString("BANK");

    try
    {

     paramType.addElement("String");
     paramType.addElement("long");

     paramValue.addElement(strBankCode);
     paramValue.addElement(String.valueOf(custNo));

     rs = dataCtlr.getRowSet(queryId,paramType,paramValue);

     validatorCtlr.valCheckRowSet(rs);

    }
    catch (Exception e)
    {
        throw new EJBException("Address not found for the Customer.");
    }

     return rs;
    }


  public long getNextBatchNo(long schedNo) throws Exception
  {
     RowSet rs = null;
     long  lngLastBatchNo = 0;
     String strSQL = "";

     int queryId = 2137; // get next batch no API
     Vector paramType = new Vector();
     Vector paramValue = new Vector();

    try 
    {
    paramType.addElement("long");

    paramValue.addElement(String.valueOf(schedNo));
  
    rs = dataCtlr.getRowSet(queryId,paramType,paramValue);
        
     boolean isResultSetNotNull = validatorCtlr.valCheckRowSet(rs);
    
     if (isResultSetNotNull)
     {
       rs.beforeFirst();
       // With several rows, the value kept is LASTBATCHNO from the last row read. When
       // valCheckRowSet returns false, the method returns 0. The value is returned as stored, with
       // nothing added.
       while (rs.next())
       {
         lngLastBatchNo = rs.getLong("LASTBATCHNO");

       }
     }

    }
    catch (Exception e)
    {
        throw new EJBException("Batch Number Not Found");
    }
    return lngLastBatchNo;
  }


    public int createRecord(DHash paramHash) throws Exception
    {

        int queryId = 2138; // insert record
        Vector paramType = new Vector();
        Vector paramValue = new Vector();
        // Every insert writes the record marker E and an empty parent agent.
        String strRecord  = "E" ;  
        String parentAgent = "";

        String strBankCode = paramHash.getString("BANK");
        String strBranchCode = paramHash.getString("BRANCH");
        long schedNo = paramHash.getLong("SCHEDNO");
        Date systemDate = (Date)paramHash.getDate("CURRENTDAY");
        long batchNo = paramHash.getLong("BATCHNO");
        String txnNo      = paramHash.getString("SERIALNO");
        String agentNo      = paramHash.getString("AGENTCODE");
        String series = paramHash.getString("INSTRSERIES");
        long lngTempFr = paramHash.getLong("TEMPFR");
        double dnm        = paramHash.getDouble("DENOM");

        String currCode   = paramHash.getString("CURRCODE");
        double amount        = paramHash.getDouble("EQAMOUNT");
        double rate        = paramHash.getDouble("RATE");

        long lngTempTo = paramHash.getLong("TEMPTO");
        long sr            = paramHash.getLong("sr");
        String strInstrCode      = paramHash.getString("strInstrCode");
      
 	// The month abbreviation in dd-MMM-yyyy follows the JVM default locale, so the GL date text
 	// can change with the server locale.
 	SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy");
	String strGlDate = sdf.format(systemDate);
        // Types and values are matched by position, 16 of each, in the order of the placeholders
        // in query 2138. The values list puts rate before amount, so the 12th type binds rate and
        // the 13th binds amount.
        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("long");
        paramType.addElement("String");
        paramType.addElement("long");
        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("long");
        paramType.addElement("double");
        paramType.addElement("String");
        paramType.addElement("double");
        paramType.addElement("double");
        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("String");



        paramValue.addElement(strBankCode);
        paramValue.addElement(strBranchCode);
        paramValue.addElement(String.valueOf(schedNo));
        paramValue.addElement(strGlDate);
        paramValue.addElement(String.valueOf(batchNo));
        paramValue.addElement(txnNo);
        paramValue.addElement(agentNo);
        paramValue.addElement(series);
        paramValue.addElement(String.valueOf(lngTempFr));
        paramValue.addElement(String.valueOf(dnm));
        paramValue.addElement(currCode);
        paramValue.addElement(String.valueOf(rate));
        paramValue.addElement(String.valueOf(amount));
        paramValue.addElement(strRecord);
        paramValue.addElement(parentAgent);
        paramValue.addElement(strInstrCode);


    try
    {

    return (dataCtlr.addNewRecord(queryId,paramType,paramValue));

    }
    catch(Exception e)
    {
	throw new EJBException("Could not save the Record");
    }

    }
    
   public int deleteRecords(long schedNo, long batchNo, long txNo) throws Exception {
      int queryId = 2139;           //delete Record queury
      int retValue = 0;

      Vector paramType = new Vector();
      Vector paramValue = new Vector();

      paramType.addElement("long");
      paramType.addElement("long");
      paramType.addElement("long");

      paramValue.addElement(String.valueOf(schedNo));
      paramValue.addElement(String.valueOf(batchNo));
      paramValue.addElement(String.valueOf(txNo));

      try {
         retValue = dataCtlr.deleteRecord(queryId,paramType,paramValue);
      } 
      catch (Exception e) {
          throw new EJBException("Record could not be deleted");
      }

      return (retValue);
}
/**
 * All six values, the date included, are passed through as strings without conversion.
 */
public int deleteRecords(String bankCode, String branchCode, String Date, String batchNo, String schdSlNo, String srnDMINo)  throws Exception{
        int queryId = 9219;           //delete Record queury
        int retValue = 0;

        Vector paramType = new Vector();
        Vector paramValue = new Vector();

        paramType.add("String");
        paramType.add("String");
        paramType.add("String");
        paramType.add("String");
        paramType.add("String");
        paramType.add("String");

        paramValue.add(bankCode);
        paramValue.add(branchCode);
        paramValue.add(Date);
        paramValue.add(batchNo);
        paramValue.add(schdSlNo);
        paramValue.add(srnDMINo);
        try {
            retValue = dataCtlr.deleteRecord(queryId,paramType,paramValue);
        }
        catch (Exception e) {
            throw new EJBException("Record could not be deleted" );
        }

return(retValue);
}

  public int deleteRec(long xSchedNo, long xBatchNo) throws Exception {
      int queryId = 2140;          //delete Record queury
      int retValue = 0;

      Vector paramType = new Vector();
      Vector paramValue = new Vector();

      paramType.addElement("long");
      paramType.addElement("long");
      paramType.addElement("long");

      paramValue.addElement(String.valueOf(xSchedNo));
      paramValue.addElement(String.valueOf(xBatchNo));

      try {
         retValue = dataCtlr.deleteRecord(queryId,paramType,paramValue);
      } 
      catch (Exception e) {
          throw new EJBException("Record could not be deleted");
      }
      return (retValue);
}
    
public int deleteRec(DHash dHash) throws Exception {
    int retValue = 0;
    long xSchedNo = dHash.getLong("lngSchedNo");
    long xBatchNo = dHash.getLong("lngBatchNo");
      
    Vector paramType = new Vector();
    Vector paramValue = new Vector();

    paramType.addElement("long");
    paramType.addElement("long");
    paramType.addElement("long");

    paramValue.addElement(String.valueOf(xSchedNo));
    paramValue.addElement(String.valueOf(xBatchNo));

      int queryId = 9215;
      RowSet rs=null;
      String strRemitNo = null;
      double dnm = 0;
      String strInstrCode = null;
      String series = null;
      
      try {
        rs = dataCtlr.getRowSet(queryId, paramType, paramValue);
        
        rs.beforeFirst();
        while(rs.next()) {
            series = rs.getString("SERIES");
            strRemitNo = Long.toString(rs.getLong("INSTRUMENTNUMBER"));
            dnm = rs.getDouble("DENOMINATION");
            strInstrCode = rs.getString("INSTRUMENTCODE");

            // release the instrument back to available status in the inventory
            StringBuffer str1 = new StringBuffer();

            str1.append("UPDATE TCGCINVENTORY SET INSTRUMENTSTATUS='A' ");
            str1.append("WHERE INSTRUMENTNO=");
            // strRemitNo comes from getLong, so it is always a plain run of digits and can go in
            // unquoted. The denomination is appended in Java's double format, for example 50.0.
            str1.append(strRemitNo);
            str1.append(" AND DENOMVALUE=");
            str1.append(dnm);
            str1.append(" and SERIES=");
            // Only the text columns go through quoteLiteral. The numeric ones are built from long
            // and double values.
            str1.append(quotedSqlLiteral(series));
            str1.append(" AND INSTRUMENTCODE=");
            str1.append(quotedSqlLiteral(strInstrCode));

            String updtInvent = str1.toString();
            
            dataCtlr.updateRecord(updtInvent);
                
            System.out.println("reached after update tcgcinventory");
        }

      } catch (Exception e) {
        System.out.println("Not able to update TCGCInventory");
      }
      // This delete runs even when reading or releasing the instruments failed, because that catch
      // only prints a message. Exceptions from the delete itself are not wrapped and reach the
      // caller as thrown.
      retValue = dataCtlr.deleteRecord(2140,paramType,paramValue);
    return retValue;
  }

  /**
   * Wraps the value in single quotes and doubles any quote inside, so AB'C becomes 'AB''C'. A null
   * value becomes the literal text 'null', because String.valueOf turns it into "null".
   */
  private static String quotedSqlLiteral(String value) {
      return "'" + String.valueOf(value).replace("'", "''") + "'";
  }
  
  public int deleteHeadRec(DHash dHash) throws Exception {
      int queryId = 9211;         //delete Record queury
      int retValue = 0;
      long xSchedNo = dHash.getLong("lngSchedNo");
      long xBatchNo = dHash.getLong("lngBatchNo");

      Vector paramType = new Vector();
      Vector paramValue = new Vector();

      paramType.addElement("long");
      paramType.addElement("long");

      paramValue.addElement(String.valueOf(xSchedNo));
      paramValue.addElement(String.valueOf(xBatchNo));

      // There is no catch here, so errors from the delete reach the caller unchanged.
      retValue = dataCtlr.deleteRecord(queryId,paramType,paramValue);

      return (retValue);
}

/*
* This Bean handles the functions related to the Remittances.<br>
*
*/

/**
*
* Following method is used for OutWard Remittances, in Cash Mode or by Transfer.
* @return int
* @param p_arrTrnDetail transaction details
* @param p_boolCashMode true for Cash Mode, false for Transfer
* @param p_blnTmp not used here
* @exception Exception
*/
public int getPublicCustInfo(ArrayList p_arrTrnDetail,boolean p_boolCashMode, boolean p_blnTmp)throws Exception
{

		ArrayList	arrTrnDetails 		= new ArrayList();

		Hashtable	htblCashHedParms		= new Hashtable();
		Hashtable 	htblCashMstParams		= new Hashtable();
		Hashtable   htblTxtDtlisilDetail	= new Hashtable();
		Hashtable   htblTxfHeader			= new Hashtable();
		Hashtable	htblTrnLnParms			= new Hashtable();
		Hashtable	htblTrnQueParams		= new Hashtable();
		Hashtable   htblBtchHdrParams		= new Hashtable();
		Hashtable	htblAcctParams			= new Hashtable();		
	
		DHash		dhshRec					= new DHash();
		DHash		dhshBalance 			= new DHash();
		DHash dhshLedgBalance	= new DHash();
		DHash dhshAccountppt	= new DHash();
		
	
		long lngSchedNo				= 0;
		int intDRSrNo				= 0;
		int intTVPSrno				= 0;
		int intNoRecs				= 0;
		int inACBRSrNo	 			= 0;
		int intTrfrSrNo 			= 0;
		long lngTokenNo  			= 0;

		Vector vecKey				= new Vector();
		Vector vecVal				= new Vector();
		
		String strGlAcctNo			= "";
		String strModule			= "";
		String strBranch			= "";
		String strMainGL			= "";
		String strSubGL 			= "";
		String strCSDrGL 			= "";
		String strTrnDrGL 			= "";
		String strFrmCurr 			= "";
		String strTrnCurrCode 	 	= "";
		String strTOCurr 			= "";
		String strAccCurr			= "";
		String strBaseCurr			= "";
		String strCrAccCurr		    = "";
		String strAcName			= "";
		String strStartDt 			= null;
		String strEndDt				= null;
		String strPayIsuchrg 		= "E";
		String strDeliOrPickMode 	= "A";
		String strCourCharge		= "C";
		String strChqType			= "T";
		String strCrAccountNo  		= "";


		String strparticulars		= "";
		String strCashDtlParticulars = "";
		String strCSDrAcctNo		= "";
		String strCSDrAcctISN		= "";
		String strTrnDrAcctNo		= "";
		String strTrnDrAcctISN		= "";
		String strtempCashinHandCr	= "";
		String strScheme			= "";
		String strTrfrUpdtStatus    = "";
		String strCurrencyMode		= "";
		String strCustid			= "";
		String strBTxnIndicater		= "CSDR";
		String strTxnIndContra		= "TRDR";
		String strTxnIndContrater	= "TRCR";
		String strPartls			= "TO TC DEBIT";
		String strPartlsCr			= "BY TC CREDIT";
		String strBTxnType			= "S";
		String strInstype			= "C";
		String strChqStatus			= "E";
		String strBatchMode			= "";
		String strTranStatus       	= "E";

		String strCSDrtxnindct      = "CSDR";
		String strTrnCrIndct        = "TRCR";
		String strTrnDrIndct        =  "TRDR";

		String strCSDrtxnparti      = "TO TC DEBIT";
		String strReCur				= "";
		String strExTran			= "NO";

		long lngCSDrISN				= 0;
		long lngTrnDrISN			= 0;
		long lngAcBrAcISN			= 0;

		long lngHOAccountISN		= 0;
		long llngMainAcctIsn		= 0;
		long llngRefGLInd			= 0;
		long llngTrnDrGlInd			= 0;

		long llngProductCode		= 0;
		long llngTrfrBatchNo		= 0;
		long llngTxnBatchNo 		= 0;
		long lnCashBatchNo			= 0;
		long rnghdrBathcno			= 0;
		long lnUserBatchNo			= 0;
		long lnTokenBatchNo			= 0;
		long lngChqNo				= 0;
		long lngGlBatchNo			= 0;
		long lngNostroAcctNo		= 0;
	
		double dblLCYAmount			= 0.00;
		double dblTrnAmount 	   	= 0.00; 
		double dblTxnAmt 	   	= 0.00;
		double dblLocalLedgerBal= 0.00;
		double dblTxfAmount			= 0.00;
		double dblLocdobBal			= 0.00;
	
		double dblDRSundryBal		= 0.00;
		double dblItmChrages		= 0.00;
		double dblItmAmt			= 0.00;
		double dblPostageAmt		= 0.00;
		double dblParkAccbal		= 0.00;
		double dblTotCharges        = 0.00;
	    double dblIntrAmount		= 0.00;
	
	
		double dblTransAmt 			= 0.00;
		double dblColAmt			= 0.00;
		double dblLKLAvailBal		= 0.00;
		double dblLastLedgerBal     = 0.00;
		double dblLastAvailBal      = 0.00;
		double dblLastAvailForex    = 0.00;
		double dblLastLjrBalForex   = 0.00;
		double dblLjrBalForex		= 0.00;
		double dblAvlBalForex		= 0.00;
	
	
		// p_arrTrnDetail is read by position: 0-2 RowSets, 3 Long, 4 String, 5-7 Double, 8-10
		// String, 11 Double, 12 Long, 13-14 RowSets, 15 Long, 16 java.sql.Date, 17 String, 18
		// Long. A short list throws IndexOutOfBoundsException, a wrong type throws
		// ClassCastException, and a null in a Long or Double slot throws NullPointerException when
		// unboxed.
		RowSet rsetAccntDetails	    =	(RowSet) p_arrTrnDetail.get(0);		
		RowSet rsetNostroDetails	=	(RowSet) p_arrTrnDetail.get(1);
		RowSet rsetBranchDetails	=	(RowSet) p_arrTrnDetail.get(2);

		lnUserBatchNo	= ((Long)p_arrTrnDetail.get(3)).longValue();

		strTrnCurrCode	= (String) p_arrTrnDetail.get(4);

		dblTxnAmt		= ((Double)p_arrTrnDetail.get(5)).doubleValue();
		dblTxfAmount	= ((Double)p_arrTrnDetail.get(6)).doubleValue();
		dblColAmt		= ((Double)p_arrTrnDetail.get(7)).doubleValue();

		// The instrument mode is used both to look up the instrument account and as the instrument
		// type on the batch header and line entries.
		String strInstrMode	= (String) p_arrTrnDetail.get(8);
		String strUserID		= (String) p_arrTrnDetail.get(9);
		String strOffrID		= (String) p_arrTrnDetail.get(10);

		double dblNotnlRate	= ((Double)p_arrTrnDetail.get(11)).doubleValue();
		lngTokenNo		= ((Long)p_arrTrnDetail.get(12)).longValue();

		RowSet rsCustomerDtls	=  (RowSet) p_arrTrnDetail.get(13);
		RowSet rsDocDtls	=  (RowSet) p_arrTrnDetail.get(14);

		lngSchedNo		= ((Long)p_arrTrnDetail.get(15)).longValue();
		Date dtSchedDt		=(Date)p_arrTrnDetail.get(16);
		String strNatio 		= (String) p_arrTrnDetail.get(17);
		long lngAgentNo 		= ((Long)p_arrTrnDetail.get(18)).longValue();
		// Only the first row of each RowSet is read. If a set is empty, first() returns false and
		// the getters below fail because the cursor is not on a row.
		rsCustomerDtls.first();
		rsetBranchDetails.first();
		rsDocDtls.first();
		rsetAccntDetails.first();
		rsetNostroDetails.first();

	
	
		String strAdd1		 		=	rsCustomerDtls.getString("ADDRESS1");
		String strAdd2				=	rsCustomerDtls.getString("ADDRESS2");
		String strAdd3				=	rsCustomerDtls.getString("ADDRESS3");
		String strPassNo			=	rsDocDtls.getString("DOCNO");
		Date dtPassDt			= 	rsDocDtls.getDate("ISSUEDATE");
		 
		String strCity 			=	rsCustomerDtls.getString("CITY");	
		String strCountry			=	rsCustomerDtls.getString("COUNTRYCODE");
	
		strCustid 			=   rsCustomerDtls.getString("CUSTOMERID");
		
		String strCurr	 			=	rsetAccntDetails.getString("CURRENCYCODE");
		String strBank				=	rsetAccntDetails.getString("BANK");
		strBranch			=	rsetAccntDetails.getString("BRANCH");
		String strAcctModule   	=	rsetAccntDetails.getString("MODULE");
		String strAcctScheme   	=	rsetAccntDetails.getString("SCHEME");
		String strAcctNo 			=	rsetAccntDetails.getString("ACCOUNTNO");
		long lngTrnAcctISN  		=	rsetAccntDetails.getLong("ACCOUNTISN");
		dblLocalLedgerBal   = 	rsetAccntDetails.getDouble("LOCALLEDGERBALANCE");
		dblLKLAvailBal  	= 	rsetAccntDetails.getDouble("LKLAVAILBAL");
		dblLastLedgerBal    = 	rsetAccntDetails.getDouble("LASTLEDGERBAL");
		dblLastAvailBal     = 	rsetAccntDetails.getDouble("LASTAVAILBAL");
		dblLastAvailForex   = 	rsetAccntDetails.getDouble("LASTAVAILFOREIGN");
		dblLastLjrBalForex  = 	rsetAccntDetails.getDouble("LASTLJRBALFOREIGN");
		dblLjrBalForex      = 	rsetAccntDetails.getDouble("LJRBALFOREIGN");
		dblAvlBalForex      = 	rsetAccntDetails.getDouble("AVLBLBALFRGN");
		strCrAccCurr        = 	rsetAccntDetails.getString("CURRENCYCODE");
		String strCompBank        	=	rsetBranchDetails.getString("BANK");	
		String strCompBranch		=	rsetBranchDetails.getString("BRANCH");
		strBaseCurr     	=	rsetBranchDetails.getString("BASECURRENCY");
		// CURRENTDAY from the branch row dates every header, detail, cheque and value date written
		// below.
		Date dtCurDate       	=	rsetBranchDetails.getDate("CURRENTDAY");
		lngHOAccountISN     = 	rsetNostroDetails.getLong("NOSTROACCTISN");
	
		// Each entry in vecKey names the type of the value at the same position in vecVal. The two
		// vectors must stay the same length and keep this order: bank, then instrument mode.
		vecKey.addElement("String");
		vecKey.addElement("String");
		vecVal.addElement(strCompBank);
		vecVal.addElement(strInstrMode);

		RowSet rsInstruDetails;
		// Any failure in this block, including the message rethrown by the inner catch, reaches
		// the caller only as "Instrument Details not found", because the outer catch replaces it.
		try
		{  
			rsInstruDetails = dataCtlr.getRowSet(185, vecKey, vecVal);
			try
			{
				validatorCtlr.valCheckRowSet(rsInstruDetails);
			}
			catch (Exception ex)
			{
				throw new EJBException(ex.getMessage()); 
			}
		}
		catch (Exception ex)
		{
			throw new EJBException("Instrument Details not found");
		}
		// Rewinds explicitly so the reads below take the first row, whatever position the
		// validator left the cursor in.
		rsInstruDetails.beforeFirst();
		rsInstruDetails.next();
	
	    String strInstrBank 		 = rsInstruDetails.getString("INSTRBANK");
		String strInstrBranch 		 = rsInstruDetails.getString("INSTRBRANCH");
		String strInstrAcctNo	     = rsInstruDetails.getString("INSTRACCOUNTNO");
		String strInstrAcctModule	 = rsInstruDetails.getString("INSTRMODULE");
		String strInstrAcctScheme	 = rsInstruDetails.getString("INSTRSCHEME");

	
		/* CASH Update  ***********************************/ 
		if(p_boolCashMode)
		{	
			htblAcctParams.put("Bank",strCompBank);
			htblAcctParams.put("Branch",strCompBranch);
			htblAcctParams.put("Module",strInstrAcctModule);
			htblAcctParams.put("Scheme",strInstrAcctScheme);
			htblAcctParams.put("AcctNo",strInstrAcctNo);
			htblAcctParams.put("AcctISN", new Long(lngCSDrISN));
			htblAcctParams.put("AcctISN", new Long(lngTrnAcctISN));

			try
			{
              	lnCashBatchNo = calculateCtlr.getNextNo("T",strCompBank,strCompBranch);
			}catch(Exception ex){throw new EJBException("Could not Generate batchno in Cash Detail");}
			htblCashHedParms.put("BatchNo", new Long(lnCashBatchNo));
			htblCashHedParms.put("TokenNo", new Long(lngTokenNo));
			htblCashHedParms.put("TxnInd", strBTxnIndicater);
			htblCashHedParms.put("OperId", strUserID);
			htblCashHedParms.put("TxnType", strBTxnType);
			htblCashHedParms.put("TxnDate", dtCurDate);
				
			try
			{				        	
				createCashCtlr.addCashHeader(htblAcctParams, htblCashHedParms);       
			} 
			catch (Exception e){throw new EJBException(e.getMessage());}

			htblCashMstParams.put("BatchNo", new Long(lnCashBatchNo));
    		htblCashMstParams.put("TxnDate", dtCurDate);
    		htblCashMstParams.put("CheqDate", dtCurDate);
    		htblCashMstParams.put("ValueDate", dtCurDate);
    		htblCashMstParams.put("CurrCode", strCurr);
    		htblCashMstParams.put("InstruType", strInstype);
    		htblCashMstParams.put("TxnInd", strBTxnIndicater);
    		htblCashMstParams.put("Particulars", strCashDtlParticulars);
    		htblCashMstParams.put("TxnAmt", new Double(dblTxnAmt));
    		// Input index 6 is passed as the exchange rate and index 7 as the local-currency
    		// equivalent. The transfer lines below use the same mapping.
    		htblCashMstParams.put("ExchRate", new Double(dblTxfAmount));
    		htblCashMstParams.put("LCYEqui", new Double(dblColAmt));
    		htblCashMstParams.put("CheqNo", new Long(lngChqNo));
			
	        try
	        {
	           createCashCtlr.addCashDetails(htblAcctParams, htblCashMstParams,strUserID);
	        }
	        catch (Exception e){throw new EJBException(e.getMessage());}
	        
	        try
	        {
				createCashCtlr.updateCashHeader(htblAcctParams, lnCashBatchNo, dblTxnAmt);
	        }
	        catch(Exception ex){throw new EJBException("Record not Added in Cash Header");}
				/* Update the Shadow Balance   */

			try
			{
            	createCashCtlr.updateShadowBal(htblAcctParams,strBTxnIndicater, dblTxnAmt);
			}catch(Exception ex){throw new EJBException(ex.getMessage());}

           	 // This method never clears dhshRec, so the BATCHNO and CASHBATCHNO entries put here
           	 // are still present when createRec runs at the end.
           	 dhshRec.putString("BANK",strCompBank);
           	 dhshRec.putString("BRANCH",strCompBranch);
			 dhshRec.putLong("BATCHNO",lnUserBatchNo);
			 dhshRec.putLong("CASHBATCHNO",lnCashBatchNo); 
			TmpCreateRec(dhshRec);
				
		}	
		/* T F R  Update  ***********************************/
		else
		{
						//Updation for TxfHeader
			llngTrfrBatchNo = calculateCtlr.getNextNo("T",strCompBank,strCompBranch);
			// The number from getNextNo goes only into the transfer header. The batch header and
			// line entries below use the caller's lnUserBatchNo.
			htblTxfHeader.put("BatchNo", new Long(llngTrfrBatchNo));
			htblTxfHeader.put("BatchDate", dtCurDate);
			htblTxfHeader.put("TxnType", strBTxnType);
			htblTxfHeader.put("OperId", strUserID);

    		try
    		{				        	

           		createTxfCtlr.addTxfHeader(htblAcctParams, htblTxfHeader);	         
    		} 
			catch(Exception ex){throw new EJBException("Record not Updated  in Transfer header ");}

			/* Updation for Batch Header */
			// Checking in the userbatch header which is to be updated.
			// based on the Txnstatus , if I means insert the new entry 
			//else retrive date and update
			
			strTrfrUpdtStatus	=	(String)batchHeaderCtlr.getBatchDetails (lnUserBatchNo, strCompBank, strCompBranch, dtCurDate).get("strInUpdt");
								
			// The batch mode is "Normal" only when the account currency, the transaction currency
			// and the base currency are all equal, ignoring case. For example, USD/USD/USD gives
			// "Normal", but a USD account in a branch with an INR base gives " ". The single &
			// evaluates both comparisons, and a null strCurr throws NullPointerException.
			if(strCurr.equalsIgnoreCase(strTrnCurrCode)&(strCurr.equalsIgnoreCase(strBaseCurr)))
		   {
				strBatchMode = "Normal";
			}
			else
			{
				strBatchMode = " ";
			}
			
			strCurrencyMode =  batchHeaderCtlr.checkBatchCurrency(strCurr, strBaseCurr, strTrnCurrCode, strBatchMode);

			htblBtchHdrParams.put("strAccBank", strBank);
			htblBtchHdrParams.put("strAccBranch", strBranch);
			htblBtchHdrParams.put("strTxnIndicator",strTxnIndContra);
			// lnUserBatchNo fills both lngBatchNo and lngTrfrBatchNo, here and in both line
			// entries.
			htblBtchHdrParams.put("lngBatchNo", new Long(lnUserBatchNo));
			htblBtchHdrParams.put("lngTrfrBatchNo", new Long(lnUserBatchNo));
			htblBtchHdrParams.put("dblTxnAmt", new Double(dblTxnAmt));
			htblBtchHdrParams.put("strTxnType", strBTxnType);
			htblBtchHdrParams.put("dtCurrentday", dtCurDate);
			htblBtchHdrParams.put("dblLCYEqv", new Double(dblColAmt));
			htblBtchHdrParams.put("strInstrType", strInstrMode);
			htblBtchHdrParams.put("strCurrCode", strTrnCurrCode);
						
			// Status, token, user and officer are supplied only when a new header row is inserted.
			// For an update, the parent bank and branch are passed instead. A null status from
			// getBatchDetails throws NullPointerException here.
			if (strTrfrUpdtStatus.equals("I"))
			{
				htblBtchHdrParams.put("strTranStatus", "E");
				htblBtchHdrParams.put("lngTokenNo", new Long(lngTokenNo));
				htblBtchHdrParams.put("strUserID", strUserID);
				htblBtchHdrParams.put("strOffrID", strOffrID);
			}
			else
			{
				htblBtchHdrParams.put("strPrntBank", strCompBank);
				htblBtchHdrParams.put("strPrntBranch", strCompBranch);
			}

            // The serial numbers come back under crossed names: "intCRSrNo" is stored in intDRSrNo
            // and "intDRSrNo" in intTVPSrno. Both line entries write them back under their
            // original keys, so each number returns to the key it came from.
            Hashtable hashMainTable  =    batchHeaderCtlr.addCshTransBtchHdrNew(htblBtchHdrParams, strTrfrUpdtStatus, false);

		  intDRSrNo = ((Integer)hashMainTable.get("intCRSrNo")).intValue();
		  intTVPSrno = ((Integer)hashMainTable.get("intDRSrNo")).intValue();
		  intTrfrSrNo = ((Integer)hashMainTable.get("intSrNo")).intValue();



			// For Updation of Header in line Table 
			htblTrnLnParms.put("strAccBank", strBank);
			htblTrnLnParms.put("strAccBranch", strBranch);
			htblTrnLnParms.put("strAccModule", strAcctModule);
			htblTrnLnParms.put("strAccScheme", strAcctScheme);
			htblTrnLnParms.put("strAccAcctNo", strAcctNo);
			htblTrnLnParms.put("strPrntBank", strCompBank);
			htblTrnLnParms.put("strPrntBranch", strCompBranch);
			htblTrnLnParms.put("lngAccAcctISN", new Long(lngTrnAcctISN));
			htblTrnLnParms.put("lngBatchNo", new Long(lnUserBatchNo));
			htblTrnLnParms.put("lngTrfrBatchNo", new Long(lnUserBatchNo));
			htblTrnLnParms.put("dtCurrentDay", dtCurDate);
			htblTrnLnParms.put("strCurrCode", strTrnCurrCode);
			htblTrnLnParms.put("dblTxnAmt", new Double(dblTxnAmt));
			htblTrnLnParms.put("dblExRate", new Double(dblTxfAmount));
			htblTrnLnParms.put("dblLCYEqv", new Double(dblColAmt));
			htblTrnLnParms.put("strInstrType", strInstrMode);
			htblTrnLnParms.put("strTxnIndicator", strTrnDrIndct);
			htblTrnLnParms.put("strPartls", strCSDrtxnparti);

			htblTrnLnParms.put("strTranStatus", strTranStatus);
			htblTrnLnParms.put("strExTran", strExTran);
			htblTrnLnParms.put("strUserID", strUserID);
			htblTrnLnParms.put("strOffrID", strOffrID);
			htblTrnLnParms.put("strTxnType", strBTxnType);
			htblTrnLnParms.put("dblNotnlRate", new Double(dblNotnlRate));
			htblTrnLnParms.put("intCRSrNo", new Integer(intDRSrNo));
			htblTrnLnParms.put("intDRSrNo", new Integer(intTVPSrno));			
			htblTrnLnParms.put("intSrNo", new Integer(intTrfrSrNo));	
			htblTrnLnParms.put("lngInstrNo", new Long(lngChqNo));
			htblTrnLnParms.put("dtChqDate", dtCurDate);
			// Debit leg (TRDR, "TO TC DEBIT"). It carries the same amount, rates, batch numbers
			// and serials as the credit leg below, so the two legs balance.
			batchHeaderCtlr.addCshTransBtchLnNew(htblTrnLnParms, strCurrencyMode, false, strCurr , strBaseCurr, strTrnCurrCode, lngHOAccountISN);

			// The same Hashtable is reused for the credit leg. Every key is overwritten here
			// except lngNostroAcctISN, which is added only now, so the debit call above never
			// receives it.
			htblTrnLnParms.put("strAccBank", strBank);
			htblTrnLnParms.put("strAccBranch", strBranch);
			htblTrnLnParms.put("strAccModule", strAcctModule);
			htblTrnLnParms.put("strAccScheme", strAcctScheme);
			htblTrnLnParms.put("strAccAcctNo", strAcctNo);
			htblTrnLnParms.put("strPrntBank", strCompBank);
			htblTrnLnParms.put("strPrntBranch", strCompBranch);
			htblTrnLnParms.put("lngAccAcctISN", new Long(lngTrnAcctISN));
			htblTrnLnParms.put("lngNostroAcctISN", new Long(lngHOAccountISN));
			htblTrnLnParms.put("lngBatchNo", new Long(lnUserBatchNo));
			htblTrnLnParms.put("lngTrfrBatchNo", new Long(lnUserBatchNo));
			htblTrnLnParms.put("dtCurrentDay", dtCurDate);
			htblTrnLnParms.put("strCurrCode", strTrnCurrCode);
			htblTrnLnParms.put("dblTxnAmt", new Double(dblTxnAmt));
			htblTrnLnParms.put("dblExRate", new Double(dblTxfAmount));
			htblTrnLnParms.put("dblLCYEqv", new Double(dblColAmt));
			htblTrnLnParms.put("strInstrType", strInstrMode);
			htblTrnLnParms.put("strTxnIndicator", strTrnCrIndct);
			htblTrnLnParms.put("strPartls", strPartlsCr);

			htblTrnLnParms.put("strTranStatus", strTranStatus);
			htblTrnLnParms.put("strExTran", strExTran);
			htblTrnLnParms.put("strUserID", strUserID);
			htblTrnLnParms.put("strOffrID", strOffrID);
			htblTrnLnParms.put("strTxnType", strBTxnType);
			htblTrnLnParms.put("dblNotnlRate", new Double(dblNotnlRate));
			htblTrnLnParms.put("intCRSrNo", new Integer(intDRSrNo));
			htblTrnLnParms.put("intDRSrNo", new Integer(intTVPSrno));
			htblTrnLnParms.put("intSrNo", new Integer(intTrfrSrNo));	
			htblTrnLnParms.put("lngInstrNo", new Long(lngChqNo));	
			htblTrnLnParms.put("dtChqDate", dtCurDate);


			batchHeaderCtlr.addCshTransBtchLnNew(htblTrnLnParms, strCurrencyMode, false, strCurr , strBaseCurr, strTrnCurrCode, lngHOAccountISN);

			try
			{  
				// The returned value is not used. The call only checks that the account module has
				// codes, and any failure is reported as missing module codes.
				batchHeaderCtlr.getModuleCode(strCompBank,strAcctModule);
			}
			catch(Exception sqlEx)
			{
				throw new EJBException ("Module Codes Not Found For Given "+strAcctModule);
			}

            dhshBalance.putDouble("LOCALLEDGBAL", dblLocalLedgerBal);
			dhshBalance.putDouble("LOCALAVAILBAL", dblLKLAvailBal);
			dhshBalance.putDouble("LASTLEDGBAL", dblLastLedgerBal);
		    dhshBalance.putDouble("LASTAVAILBAL", dblLastAvailBal);
			dhshBalance.putDouble("LASTLEDGBALFRGN", dblLastAvailForex);
			dhshLedgBalance.putDouble("LASTLJRBALFRGN", dblLastLjrBalForex);
			dhshBalance.putDouble("LJRBALFRGN ", dblLjrBalForex);
			dhshBalance.putDouble("AVAILBALFRGN", dblAvlBalForex);

			dhshBalance.putDouble("TRANSAMOUNT", dblTxnAmt);
			dhshBalance.putDouble("LCYEQUIVALENT", dblColAmt);         
            dhshBalance.putLong("ACCOUNTISN",lngTrnAcctISN);
			dhshBalance.putDate("CURRDAY",dtCurDate);
			dhshBalance.putString("BASECURR", strBaseCurr);
			dhshBalance.putString("TRANSCURRCODE", strTrnCurrCode);
			dhshRec.putString("BANK",strCompBank);
           	dhshRec.putString("BRANCH",strCompBranch);
			dhshRec.putLong("BATCHNO",lnUserBatchNo);
			dhshRec.putLong("CASHBATCHNO",lnCashBatchNo); 
			TmpCreateRec(dhshRec);
		}
		// Shared by both modes: adds schedule, account and customer fields to the record built
		// above. CUSTNAME receives the customer ID, not a name.
		dhshRec.putString("BANK",strCompBank);
        dhshRec.putString("BRANCH",strCompBranch);
		dhshRec.putLong("AGENTCODE",lngAgentNo);
		dhshRec.putLong("SCHEDNO",lngSchedNo);
		dhshRec.putDate("SCHEDDATE",dtSchedDt);
		dhshRec.putString("MODULE",strAcctModule);
		dhshRec.putString("SCHEME",strAcctScheme);
		dhshRec.putString("ACCOUNTNO",strAcctNo);
		dhshRec.putString("CUSTNAME",strCustid);
		dhshRec.putString("ADDR1",strAdd1);
		dhshRec.putString("ADDR2",strAdd2);
		dhshRec.putString("ADDR3",strAdd3);
		dhshRec.putString("CITY",strCity);
		dhshRec.putString("COUNT",strCountry);
		dhshRec.putString("strPassNo",strPassNo);
		dhshRec.putDate("PASSDT",dtPassDt);
		dhshRec.putString("NATIONALITY",strNatio);
		try
        {
			// The method returns createRec's result. Failures keep only their message and are
			// rethrown as EJBException.
			return createRec(dhshRec);
		}
		catch ( Exception e ){throw new EJBException( e.getMessage() );}
}



	public long getPublicCustInfo(ArrayList arraytable,ArrayList arrayColValues,boolean blnCust,boolean blnAcct)throws Exception
			{
				String strOfferId = "";
				String strDefaultCurrencyId = " ";
				String strAcctBank = "", strAcctBranch = "", strAcctModule = "", strAcctScheme = "", strAcctNo = "", strAcctCurrencyCode = "";
				long lngAcctISN = 0, lngNostroAcctIsn = 0, lngTokenNo = 0, lngInstrumentNo = 0;
				double dblEquiAmount = 0.0;

				String strCode = "TCGC";
				String strTxnInd = "CSDR";
				String strDebitTrfrInd = "TRDR";
				String strCreditTrfrInd = "TRCR";
				String strTxnPartlsRecP = "TO TC DEBIT";
				String strTxnPartlsIncP = "BY TC CREDIT";
				String strTranStatus = "E";
				String strExBatch = "N";

				Hashtable hshAccountDetails = new Hashtable();
				Hashtable hshCashHeader = new Hashtable();
				Hashtable hshCashDetail = new Hashtable();
				Hashtable hshTransferHeader = new Hashtable();
				Hashtable hshTransferLine = new Hashtable();
				Hashtable hshPaymentDetails = new Hashtable();
				DHash dhshRecord = new DHash();
				DHash dhshShadowAmtDetails = new DHash();
				DHash dhshInstrumentHeader = new DHash();

				Vector vecColTypes = new Vector();
				Vector vecColValues = new Vector();

				RowSet rsBankDetails = (RowSet)arrayColValues.get(0);

				long lngBatchNo1 =(Long) arrayColValues.get(1);

				String Instrumnttype = (String)arrayColValues.get(2);

				String OperatorId1 = (String)arrayColValues.get(3);
				double dblrate = (Double)arrayColValues.get(4);

				long lngscd1 = (Long)arrayColValues.get(5);
				Date dtscdDate = (Date)arrayColValues.get(6);
				String strBenResi = (String)arrayColValues.get(7);

				String strAgentCode2 = (String)arrayColValues.get(8);
				String strPaymentType = (String)arrayColValues.get(9);

				String strCurrCode1 = (String)arrayColValues.get(10);

				Date dtTransdt = (Date)arrayColValues.get(11);
				String strparticulars = (String)arrayColValues.get(12);
				((Long)arrayColValues.get(13)).longValue();
				double dblAmounts = (Double)arrayColValues.get(14);
				String strPassDate = (String)arrayColValues.get(15);
				String strPassNo = (String)arrayColValues.get(16);

				rsBankDetails.first();

				String strTrxnFlag;
				String strCustAdd1;
				String strCustAdd2;
				String strCustAdd3;
				String strCity;
				String strCountryCode;
				String strCountryCode1;
				String strStateCode;
				String strNameShort;
				if(blnAcct)
				{
					RowSet rsPDetails = (RowSet)arrayColValues.get(17);
					RowSet rsPmtDetails1 = (RowSet)arrayColValues.get(18);
					RowSet rsAddrDetails = (RowSet)arrayColValues.get(19);
					RowSet rsTranDetails = (RowSet)arrayColValues.get(20);
					strTrxnFlag = (String)arrayColValues.get(21);
					rsAddrDetails.beforeFirst();
					if(!rsAddrDetails.next())
						throw new EJBException("Details not found in Addresses");

					rsPDetails.first();
					rsPmtDetails1.first();
					rsAddrDetails.first();
					strDefaultCurrencyId = rsPmtDetails1.getString("DEFAULTCURRENCYID");
					strCustAdd1 = rsAddrDetails.getString("ADDRESS1");
					strCustAdd2 = rsAddrDetails.getString("ADDRESS2");
					strCustAdd3 = rsAddrDetails.getString("ADDRESS3");
					strCity = rsAddrDetails.getString("CITY");
					strCountryCode = rsAddrDetails.getString("COUNTRYCODE");
					strCountryCode1 = rsAddrDetails.getString("PINCODE");
					strStateCode = rsAddrDetails.getString("STATECODE");
					rsPDetails.getString("CURRENCYCODE");
					strAcctBank = rsPDetails.getString("BANK");
					strAcctBranch = rsPDetails.getString("BRANCH");
					strAcctModule = rsPDetails.getString("MODULE");
					strAcctScheme = rsPDetails.getString("SCHEME");
					strAcctNo = rsPDetails.getString("ACCOUNTNO");
					strAcctCurrencyCode = rsPDetails.getString("CURRENCYCODE");
					strNameShort = rsPDetails.getString("NAMELONG");
					lngNostroAcctIsn = rsPmtDetails1.getLong("NOSTROACCTISN");
					lngAcctISN = rsPDetails.getLong("ACCOUNTISN");
					rsPDetails.getDouble("LOCALLEDGERBALANCE");
					rsPDetails.getDouble("LKLAVAILBAL");
					rsPDetails.getDouble("LASTLEDGERBAL");
					rsPDetails.getDouble("LASTAVAILBAL");
					rsPDetails.getDouble("LASTAVAILFOREIGN");
					rsPDetails.getDouble("LASTLJRBALFOREIGN");
					rsPDetails.getDouble("LJRBALFOREIGN");
					rsPDetails.getDouble("AVLBLBALFRGN");
					rsPDetails.getDouble("SHADOWBALCREDIT");
				}
				else
				{
					lngTokenNo = (Long) arrayColValues.get(17);
					strNameShort = (String) arrayColValues.get(18);
					strCustAdd1 = (String) arrayColValues.get(19);
					strCustAdd2 = (String) arrayColValues.get(20);
					strCustAdd3 = (String) arrayColValues.get(21);
					strCity = (String) arrayColValues.get(22);
					strCountryCode = (String) arrayColValues.get(23);
					strStateCode = (String) arrayColValues.get(24);
					strCountryCode1 = (String) arrayColValues.get(25);
					strTrxnFlag = (String) arrayColValues.get(26);
				}

				Hashtable hshInstrumentSer     = (Hashtable) arraytable.get(0);
				Hashtable hshInstrumentNoFrom  = (Hashtable) arraytable.get(1);
				Hashtable hshInstrumentNoTo    = (Hashtable) arraytable.get(2);
				Hashtable hshDenomFullSet	 = (Hashtable) arraytable.get(3);
				Hashtable hshAmtForCurrFullSet = (Hashtable) arraytable.get(4);

				String strBank = rsBankDetails.getString("BANK");
				String strBranch = rsBankDetails.getString("BRANCH");
				String strBaseCurr = rsBankDetails.getString("BASECURRENCY");
				Date dtSchedDate = rsBankDetails.getDate("CURRENTDAY");

				vecColTypes.addElement("String");
				vecColTypes.addElement("String");
				vecColValues.addElement(strBank);
				vecColValues.addElement(Instrumnttype);
				RowSet rsInstrumentDetails;
				try
				{
					rsInstrumentDetails = dataCtlr.getRowSet(185,vecColTypes,vecColValues);

					try
					{
						validatorCtlr.valCheckRowSet(rsInstrumentDetails);
					}
					catch(Exception excValidation)
					{
						throw new EJBException(excValidation.getMessage());
					}

				}
				catch(Exception exce)
				{
					throw new EJBException("Instrument Details not found");
				}
				rsInstrumentDetails.beforeFirst();
				rsInstrumentDetails.next();

				String strDebitInstrGlBank;
				String strDebitInstrGlBranch;
				String strDebitInstrGlAccNo;
				String strDebitInstrGlModule;
				String strDebitInstrGlScheme;
				long lngDebitInstruGl;
				if(strTrxnFlag != null && strTrxnFlag.equals("Y"))
				{
					strDebitInstrGlBank = rsInstrumentDetails.getString("INSTRBANK");
					strDebitInstrGlBranch = rsInstrumentDetails.getString("INSTRBRANCH");
					strDebitInstrGlAccNo = rsInstrumentDetails.getString("INSTRACCOUNTNO");
					strDebitInstrGlModule = rsInstrumentDetails.getString("INSTRMODULE");
					strDebitInstrGlScheme = rsInstrumentDetails.getString("INSTRSCHEME");
					lngDebitInstruGl = rsInstrumentDetails.getLong("INSTRMNTGLISN");


					if(strDebitInstrGlBank == null || strDebitInstrGlBranch == null || strDebitInstrGlAccNo == null || strDebitInstrGlModule == null || strDebitInstrGlScheme == null || lngDebitInstruGl == 0)
						throw new Exception("Instrument GL Heads Not defined");
					else if(strDebitInstrGlBank.equals(" ") || strDebitInstrGlBranch.equals(" ") || strDebitInstrGlAccNo.equals(" ") || strDebitInstrGlModule.equals(" ") || strDebitInstrGlScheme.equals(" ") || lngDebitInstruGl == 0)
						throw new Exception("Instrument GL Heads Not defined");
				}
				else
				{
					strDebitInstrGlBank = rsInstrumentDetails.getString("DRGLBANK");
					strDebitInstrGlBranch = rsInstrumentDetails.getString("DRGLBRANCH");
					strDebitInstrGlAccNo = rsInstrumentDetails.getString("DRGLACCOUNTNO");
					strDebitInstrGlModule = rsInstrumentDetails.getString("DRGLMODULE");
					strDebitInstrGlScheme = rsInstrumentDetails.getString("DRGLSCHEME");
					lngDebitInstruGl = rsInstrumentDetails.getLong("DEBITGL");


					if(strDebitInstrGlBank == null || strDebitInstrGlBranch == null || strDebitInstrGlAccNo == null || strDebitInstrGlModule == null || strDebitInstrGlScheme == null || lngDebitInstruGl == 0)
						throw new Exception("Debit GL Heads Not defined");
					else if(strDebitInstrGlBank.equals(" ") || strDebitInstrGlBranch.equals(" ") || strDebitInstrGlAccNo.equals(" ") || strDebitInstrGlModule.equals(" ") || strDebitInstrGlScheme.equals(" ") || lngDebitInstruGl == 0)
						throw new Exception("Debit GL Heads Not defined");


				}

				// one record per instrument number in each series range
				for(int instrIdx = 1 ; instrIdx <= hshInstrumentSer.size() ;instrIdx++)
				{
					String serialno = (String)hshInstrumentSer.get("InstruSer"+instrIdx);
					String fromno = (String)hshInstrumentNoFrom.get("InstruNoFr"+instrIdx);
					if(strCurrCode1.equalsIgnoreCase("INR"))
					{
						dblrate = 1;
					}
					String f = (String)hshInstrumentNoFrom.get("InstruNoFr"+instrIdx);
					long tno= Long.parseLong((String)hshInstrumentNoTo.get("InstruNoTo"+instrIdx));
					long f1 = Long.parseLong(f);

					long srno = 1;

					while(f1<=tno)
					{
						String strInstrumentSer = (String)hshInstrumentSer.get("InstruSer"+instrIdx);
						String strInstrumentNoFr = (String)hshInstrumentNoFrom.get("InstruNoFr"+instrIdx);
						String strInstrumentNoTo = (String)hshInstrumentNoTo.get("InstruNoTo"+instrIdx);
						String strDenom = (String)hshDenomFullSet.get("Denom"+instrIdx);
						String strAmountForCurr = (String)hshAmtForCurrFullSet.get("AmtForCurr"+instrIdx);
						try
						{
							Double.parseDouble(strAmountForCurr);
						}
						catch(Exception e)
						{
							// a missing or malformed amount for currency is ignored
						}

						double dblDenom = Double.parseDouble(strDenom);

						dblEquiAmount = dblDenom * dblrate;

						dhshInstrumentHeader.putString("BANK", strBank);
						dhshInstrumentHeader.putString("BRANCH", strBranch);
						dhshInstrumentHeader.putLong("SCHEDNO", lngscd1);
						dhshInstrumentHeader.putDate("CURRENTDAY", dtscdDate);
						dhshInstrumentHeader.putLong("BATCHNO", lngBatchNo1);
						dhshInstrumentHeader.putString("SERIALNO", String.valueOf(srno));
						dhshInstrumentHeader.putString("AGENTCODE", strAgentCode2);
						dhshInstrumentHeader.putString("INSTRSERIES", strInstrumentSer);

						dhshInstrumentHeader.putLong("TEMPFR", f1);

						dhshInstrumentHeader.putDouble("DENOM", dblDenom);

						dhshInstrumentHeader.putString("CURRCODE", strCurrCode1);

						dhshInstrumentHeader.putDouble("EQAMOUNT", dblEquiAmount);
						dhshInstrumentHeader.putDouble("RATE", dblrate);
						dhshInstrumentHeader.putLong("TEMPTO", tno);
						dhshInstrumentHeader.putString("strInstrCode", Instrumnttype);
						dhshInstrumentHeader.putString("strParticulars", strparticulars);
						srno = srno+1;
						dhshInstrumentHeader.putLong("sr",srno);
						try
						{
							createRecord(dhshInstrumentHeader);
							f1 = f1+1;
						}
						catch(Exception ex )
						{
							throw new EJBException("Failed To Insert Record In TCGCPmtDetails");
						}
					}


				}

				long lngPmtBatchNo;
				if(blnCust)
				{

					hshAccountDetails.put("Bank",strBank);
					hshAccountDetails.put("Branch",strBranch);
					hshAccountDetails.put("Module",strDebitInstrGlModule);
					hshAccountDetails.put("Scheme",strDebitInstrGlScheme);
					hshAccountDetails.put("AcctNo",strDebitInstrGlAccNo);
					hshAccountDetails.put("AcctISN",new Long(lngDebitInstruGl));
					try
					{
						lngPmtBatchNo = calculateCtlr.getNextNo("C",strBank, strBranch);
					}
					catch(Exception e)
					{
						throw new EJBException("Could not Generate batchno in Cash Header");
					}

					try
					{
						calculateCtlr.getNextNo("B",strBank, strBranch);
					}
					catch(Exception ex)
					{
						throw new EJBException("Could not Generate batchno in Cash Detail");
					}




					hshCashHeader.put("BatchNo",new Long(lngPmtBatchNo));
					hshCashHeader.put("TokenNo",new Long(lngTokenNo));
					hshCashHeader.put("TxnInd",strTxnInd);
					hshCashHeader.put("OperId",OperatorId1);
					hshCashHeader.put("TxnType",strCode);
					hshCashHeader.put("TxnDate",dtSchedDate);
					hshCashHeader.put("CurrCode",strCurrCode1);
					hshCashHeader.put("LCYEqui",new Double(dblEquiAmount));
					try{
						createCashCtlr.addCashHeader(hshAccountDetails,hshCashHeader);

					}
					catch(Exception excCrHdr)
					{
						throw new EJBException(excCrHdr.getMessage());
					}

					hshCashDetail.put("BatchNo", new Long(lngPmtBatchNo));
					hshCashDetail.put("TxnDate",dtSchedDate);
					hshCashDetail.put("CheqDate",dtSchedDate);
					hshCashDetail.put("ValueDate",dtSchedDate);
					hshCashDetail.put("CurrCode",strCurrCode1);
					hshCashDetail.put("InstruType",Instrumnttype);
					hshCashDetail.put("TxnInd",strTxnInd);
					hshCashDetail.put("Particulars",strparticulars);
					hshCashDetail.put("TxnAmt",new Double(dblAmounts));
					hshCashDetail.put("ExchRate",new Double(dblrate));
					hshCashDetail.put("LCYEqui",new Double(dblEquiAmount));
					hshCashDetail.put("CheqNo",new Long(lngInstrumentNo));

					try{
						createCashCtlr.addCashDetails(hshAccountDetails,hshCashDetail,OperatorId1);
						String strUpdTT="Update CASHTXNBATCHLINE set TxnType='"+strCode+"'  where BatchNo="+lngPmtBatchNo+" ";
						if(dataCtlr.addNewRecord(strUpdTT)== 0)
							throw new EJBException("Error during insertion");

					}
					catch(Exception excCrPmt)
					{
						throw new EJBException(excCrPmt.getMessage());
					}

					try{
						createCashCtlr.updateCashHeader(hshAccountDetails,lngPmtBatchNo,dblAmounts);
					}
					catch(Exception e)
					{
						throw new EJBException("Record not Added in Cash Header");
					}
					String strProductType = (String)mainCtlr.getModuleInfo(strDebitInstrGlModule , strBank).get("ProductType");
					if(!strProductType.equalsIgnoreCase("OT"))
					{
						try{
							createCashCtlr.updateShadowBal(hshAccountDetails,strTxnInd,dblAmounts);
						}
						catch(Exception excCr)
						{
							throw new EJBException(excCr.getMessage());
						}
					}

					dhshRecord.putString("BANK",strBank);
					dhshRecord.putString("BRANCH",strBranch);
					dhshRecord.putLong("BATCHNO",lngBatchNo1);
					dhshRecord.putLong("PMTBATCHNO",lngPmtBatchNo);
				}
				else
				{
					lngPmtBatchNo = calculateCtlr.getNextNo("B",strBank, strBranch);

					hshAccountDetails.put("Bank",strBank);
					hshAccountDetails.put("Branch",strBranch);


					hshTransferHeader.put("BatchNo",new Long(lngBatchNo1));
					hshTransferHeader.put("BatchDate",dtSchedDate);
					hshTransferHeader.put("TxnType","R");
					hshTransferHeader.put("OperId",OperatorId1);

					hshAccountDetails.put("AcctISN",new Long(lngAcctISN));

					String strBatchStat = (String)batchHeaderCtlr.getBatchDetails(lngPmtBatchNo, strBank, strBranch, dtSchedDate).get("strInUpdt");
					String strCurrencyStatus;
					if(strAcctCurrencyCode.equalsIgnoreCase(strDefaultCurrencyId)&strAcctCurrencyCode.equalsIgnoreCase(strBaseCurr))
						strCurrencyStatus = "Normal";
					else
						strCurrencyStatus = " ";
					batchHeaderCtlr.checkBatchCurrency(strAcctCurrencyCode,strBaseCurr,strDefaultCurrencyId,strCurrencyStatus);

					hshPaymentDetails.put("strAccBank", strAcctBank);
					hshPaymentDetails.put("strAccBranch", strAcctBranch);

					hshPaymentDetails.put("strTxnIndicator",strDebitTrfrInd);

					hshPaymentDetails.put("lngBatchNo",new Long(lngPmtBatchNo));
					hshPaymentDetails.put("lngTrfrBatchNo",new Long(lngPmtBatchNo));

					hshPaymentDetails.put("dblTxnAmt",new Double(dblAmounts));

					hshPaymentDetails.put("strTxnType",strCode);
					hshPaymentDetails.put("dtCurrentday", dtSchedDate);
					double dblLCYEqv = dblAmounts * dblrate;
					hshPaymentDetails.put("dblLCYEqv",new Double(dblLCYEqv));
					hshPaymentDetails.put("strInstrType", Instrumnttype);
					hshPaymentDetails.put("strCurrCode",  strDefaultCurrencyId);


					if (strBatchStat.equals("I"))
					{
						hshPaymentDetails.put("strTranStatus",strTranStatus);
						hshPaymentDetails.put("lngTokenNo",new Long(lngTokenNo));
						hshPaymentDetails.put("strUserID",OperatorId1);
						hshPaymentDetails.put("strOffrID",strOfferId);
					}
					else
					{
						hshPaymentDetails.put("strPrntBank",strBank);
						hshPaymentDetails.put("strPrntBranch",strBranch);
					}

					String strBatchStatBeforeUpdation = (String)batchHeaderCtlr.getTrfrHdrBatchDetails(lngPmtBatchNo, strBank, strBranch, dtSchedDate).get("strInUpdt");
					String strTrfrCurrencyStatus;
					if(strAcctCurrencyCode.equalsIgnoreCase(strDefaultCurrencyId)&strAcctCurrencyCode.equalsIgnoreCase(strBaseCurr))
						strTrfrCurrencyStatus = "Normal";
					else
						strTrfrCurrencyStatus = " ";
					String strAcctCheckPayable = batchHeaderCtlr.checkBatchCurrency(strAcctCurrencyCode, strBaseCurr, strDefaultCurrencyId, strTrfrCurrencyStatus);

					hshPaymentDetails.put("strAccBank", strAcctBank);
					hshPaymentDetails.put("strAccBranch", strAcctBranch);

					hshPaymentDetails.put("strTxnIndicator",strDebitTrfrInd);

					hshPaymentDetails.put("lngBatchNo",new Long(lngPmtBatchNo));
					hshPaymentDetails.put("lngTrfrBatchNo",new Long(lngPmtBatchNo));

					hshPaymentDetails.put("dblTxnAmt",new Double(dblAmounts));

					hshPaymentDetails.put("strTxnType",strCode);
					hshPaymentDetails.put("dtCurrentday", dtSchedDate);
					hshPaymentDetails.put("dblLCYEqv",new Double(dblLCYEqv));
					hshPaymentDetails.put("strInstrType", Instrumnttype);
					hshPaymentDetails.put("strCurrCode",  strDefaultCurrencyId);

					if (strBatchStatBeforeUpdation.equals("I"))
					{
						hshPaymentDetails.put("strTranStatus",strTranStatus);
						hshPaymentDetails.put("lngTokenNo",new Long(lngTokenNo));
						hshPaymentDetails.put("strUserID",OperatorId1);
						hshPaymentDetails.put("strOffrID",strOfferId);
					}
					else
					{
						hshPaymentDetails.put("strPrntBank",strBank);
						hshPaymentDetails.put("strPrntBranch",strBranch);
					}


					Hashtable hshCrHdrAttribDets	 = batchHeaderCtlr.addCshTransBtchHdrNew(hshPaymentDetails , strBatchStatBeforeUpdation,false);

					int intCrHdrAttribSerNo	= ((Integer)hshCrHdrAttribDets.get("intCRSrNo")).intValue();
					int intDrHdrAttribSerNo	= ((Integer)hshCrHdrAttribDets.get("intDRSrNo")).intValue();
					int intHdrSerNo	=   ((Integer)hshCrHdrAttribDets.get("intSrNo")).intValue();


					hshTransferLine.put("strAccBank",strDebitInstrGlBank);
					hshTransferLine.put("strAccBranch",strDebitInstrGlBranch);
					hshTransferLine.put("strAccModule",strDebitInstrGlModule);
					hshTransferLine.put("strAccScheme",strDebitInstrGlScheme);
					hshTransferLine.put("strAccAcctNo",strDebitInstrGlAccNo);
					hshTransferLine.put("strPrntBank",strBank);
					hshTransferLine.put("strPrntBranch",strBranch);
					hshTransferLine.put("lngAccAcctISN",new Long(lngDebitInstruGl));
					hshTransferLine.put("lngNostroAcctISN",new Long(lngNostroAcctIsn));
					hshTransferLine.put("lngBatchNo",new Long(lngPmtBatchNo));
					hshTransferLine.put("lngTrfrBatchNo",new Long(lngPmtBatchNo));
					hshTransferLine.put("dtCurrentDay",dtSchedDate);
					hshTransferLine.put("strCurrCode",strDefaultCurrencyId);
					hshTransferLine.put("dblTxnAmt",new Double(dblAmounts));
					hshTransferLine.put("dblExRate",new Double(dblrate));
					hshTransferLine.put("dblLCYEqv",new Double(dblLCYEqv));
					hshTransferLine.put("strInstrType",Instrumnttype);
					hshTransferLine.put("strTxnIndicator",strDebitTrfrInd);
					hshTransferLine.put("strPartls",strTxnPartlsRecP);
					hshTransferLine.put("strTranStatus",strTranStatus);
					hshTransferLine.put("strExTran",strExBatch);
					hshTransferLine.put("strUserID",OperatorId1);
					hshTransferLine.put("strOffrID",strOfferId);
					hshTransferLine.put("strTxnType",strCode);
					hshTransferLine.put("dblNotnlRate",new Double(dblrate));
					hshTransferLine.put("intCRSrNo",new Integer(intCrHdrAttribSerNo));
					hshTransferLine.put("intDRSrNo",new Integer(intDrHdrAttribSerNo));
					hshTransferLine.put("intSrNo",new Integer(intHdrSerNo));
					hshTransferLine.put("lngInstrNo",new Long(lngInstrumentNo));
					hshTransferLine.put("dtChqDate",dtSchedDate);


					batchHeaderCtlr.addCshTransBtchLnNew(hshTransferLine ,strAcctCheckPayable ,false,strAcctCurrencyCode , strBaseCurr , strDefaultCurrencyId , lngNostroAcctIsn);
					strBatchStatBeforeUpdation = (String)batchHeaderCtlr.getTrfrHdrBatchDetails(lngPmtBatchNo, strBank, strBranch, dtSchedDate).get("strInUpdt");
					strAcctCheckPayable = batchHeaderCtlr.checkBatchCurrency(strAcctCurrencyCode, strBaseCurr, strDefaultCurrencyId, strTrfrCurrencyStatus);


					hshPaymentDetails.put("strAccBank", strAcctBank);
					hshPaymentDetails.put("strAccBranch", strAcctBranch);

					hshPaymentDetails.put("strTxnIndicator",strCreditTrfrInd);

					hshPaymentDetails.put("lngBatchNo",new Long(lngPmtBatchNo));
					hshPaymentDetails.put("lngTrfrBatchNo",new Long(lngPmtBatchNo));

					hshPaymentDetails.put("dblTxnAmt",new Double(dblAmounts));

					hshPaymentDetails.put("strTxnType",strCode);
					hshPaymentDetails.put("dtCurrentday", dtSchedDate);
					hshPaymentDetails.put("dblLCYEqv",new Double(dblLCYEqv));
					hshPaymentDetails.put("strInstrType", Instrumnttype);
					hshPaymentDetails.put("strCurrCode",  strDefaultCurrencyId);

					if (strBatchStatBeforeUpdation.equals("I"))
					{
						hshPaymentDetails.put("strTranStatus",strTranStatus);
						hshPaymentDetails.put("lngTokenNo",new Long(lngTokenNo));
						hshPaymentDetails.put("strUserID",OperatorId1);
						hshPaymentDetails.put("strOffrID",strOfferId);
					}
					else
					{
						hshPaymentDetails.put("strPrntBank",strBank);
						hshPaymentDetails.put("strPrntBranch",strBranch);
					}



					hshCrHdrAttribDets	 = batchHeaderCtlr.addCshTransBtchHdrNew(hshPaymentDetails , strBatchStatBeforeUpdation,false);

					intCrHdrAttribSerNo	= ((Integer)hshCrHdrAttribDets.get("intCRSrNo")).intValue();
					intDrHdrAttribSerNo	= ((Integer)hshCrHdrAttribDets.get("intDRSrNo")).intValue();
					intHdrSerNo	=   ((Integer)hshCrHdrAttribDets.get("intSrNo")).intValue();


					hshTransferLine.put("strAccBank",strAcctBank);
					hshTransferLine.put("strAccBranch",strAcctBranch);
					hshTransferLine.put("strAccModule",strAcctModule);
					hshTransferLine.put("strAccScheme",strAcctScheme);
					hshTransferLine.put("strAccAcctNo",strAcctNo);
					hshTransferLine.put("strPrntBank",strBank);
					hshTransferLine.put("strPrntBranch",strBranch);
					hshTransferLine.put("lngAccAcctISN",new Long(lngAcctISN));
					hshTransferLine.put("lngNostroAcctISN",new Long(lngNostroAcctIsn));
					hshTransferLine.put("lngBatchNo",new Long(lngPmtBatchNo));
					hshTransferLine.put("lngTrfrBatchNo",new Long(lngPmtBatchNo));
					hshTransferLine.put("dtCurrentDay",dtSchedDate);
					hshTransferLine.put("strCurrCode",strDefaultCurrencyId);
					hshTransferLine.put("dblTxnAmt",new Double(dblAmounts));
					hshTransferLine.put("dblExRate",new Double(dblrate));
					hshTransferLine.put("dblLCYEqv",new Double(dblLCYEqv));
					hshTransferLine.put("strInstrType",Instrumnttype);
					hshTransferLine.put("strTxnIndicator",strCreditTrfrInd);
					hshTransferLine.put("strPartls",strTxnPartlsIncP);
					hshTransferLine.put("strTranStatus",strTranStatus);
					hshTransferLine.put("strExTran",strExBatch);
					hshTransferLine.put("strUserID",OperatorId1);
					hshTransferLine.put("strOffrID",strOfferId);
					hshTransferLine.put("strTxnType",strCode);
					hshTransferLine.put("dblNotnlRate",new Double(dblrate));
					hshTransferLine.put("intCRSrNo",new Integer(intCrHdrAttribSerNo));
					hshTransferLine.put("intDRSrNo",new Integer(intDrHdrAttribSerNo));
					hshTransferLine.put("intSrNo",new Integer(intHdrSerNo));
					hshTransferLine.put("lngInstrNo",new Long(lngInstrumentNo));
					hshTransferLine.put("dtChqDate",dtSchedDate);

					batchHeaderCtlr.addCshTransBtchLnNew(hshTransferLine , strAcctCheckPayable , false ,strAcctCurrencyCode , strBaseCurr , strDefaultCurrencyId , lngNostroAcctIsn);

					try
					{
						String strSumLCeq="select Sum(LCYEQUIVALENT)  TotalCredit,max(serialno)  from TransferDetail where batchno="+lngPmtBatchNo+" and bank='"+strAcctBank+"' and branch='"+strAcctBranch+"' and TXNINDICATOR='TRCR'";
						RowSet rsCreditSum=dataCtlr.getRowSet(strSumLCeq);
						rsCreditSum.next();
						double  totCreditAmt = rsCreditSum.getDouble("TotalCredit");
						int mxdsn = rsCreditSum.getInt(2);

						String strSumLCeq1="select Sum(LCYEQUIVALENT)  TotalDebit,max(serialno)  from TransferDetail where batchno="+lngPmtBatchNo+" and bank='"+strAcctBank+"' and branch='"+strAcctBranch+"' and TXNINDICATOR='TRDR'";
						RowSet rsDebitSum=dataCtlr.getRowSet(strSumLCeq1);
						rsDebitSum.next();
						double totDebitAmt = rsDebitSum.getDouble("TotalDebit");
						int mxcsn = rsDebitSum.getInt(2);


						String strUpdTranHdr = "Update TRANSFERHEADER Set TOTALDEBITAMOUNT = "+totDebitAmt+" ,  TOTALCREDITAMOUNT = "+totCreditAmt+" ,LASTSRLNODEBIT="+mxcsn+" ,LASTSRLNOCREDIT= "+mxdsn+" where BANK = '"+strAcctBank+"'  and BRANCH = '"+strAcctBranch+"' and BATCHNO = "+lngPmtBatchNo;
						dataCtlr.updateRecord(strUpdTranHdr);
					}
					catch(Exception exeCustISN)
					{
						System.out.println("exc in new added block - exc :"+exeCustISN);
					}


					// Shadow credit balance update
					RowSet rsproductCode;

					try
					{
						rsproductCode = batchHeaderCtlr.getModuleCode(strBank, strAcctModule);
						try
						{
							validatorCtlr.valCheckRowSet(rsproductCode);
						}
						catch(Exception err)
						{
							throw new EJBException("Module Codes Not Found For Given Module -"+strAcctModule);
						}
					}
					catch(Exception excrsproductCode)
					{
						throw new EJBException("Module Codes Not Found For Given "+strAcctModule);
					}
					rsproductCode.first();
					String strrProductTypeCode = rsproductCode.getString("PRODUCTTYPE");
					if(!strrProductTypeCode.equalsIgnoreCase("OT"))
					{
						dhshShadowAmtDetails.putDouble("SHADOWBALCREDIT",dblAmounts);
						dhshShadowAmtDetails.putLong("ACCOUNTISN", lngAcctISN);
						try
						{
							batchHeaderCtlr.updateAccMasterForTC(dhshShadowAmtDetails);
						}catch(Exception excCust)
						{
							throw new EJBException("Details Could Not Be Saved in AccountMaster");
						}
					}
					dhshRecord.putString("BANK",strBank);
					dhshRecord.putString("BRANCH",strBranch);
					dhshRecord.putLong("BATCHNO",lngBatchNo1);
					dhshRecord.putLong("PMTBATCHNO",lngPmtBatchNo);
				}

				dhshRecord.putBoolean("blnCust",blnAcct);
				dhshRecord.putString("BANK",strBank);
				dhshRecord.putString("BRANCH",strBranch);
				dhshRecord.putString("AGENTCODE",strAgentCode2);
				dhshRecord.putLong("SCHEDNO",lngscd1);
				dhshRecord.putLong("BATCHNO",lngBatchNo1);
				dhshRecord.putDate("SCHEDDATE", dtscdDate);
				dhshRecord.putString("MODULE",strAcctModule);
				dhshRecord.putString("SCHEME",strAcctScheme);
				dhshRecord.putString("ACCOUNTNO",strAcctNo);
				dhshRecord.putString("lngAcctISN",lngAcctISN+"");

				dhshRecord.putString("CUSTNAME",strNameShort);
				dhshRecord.putString("ADDR1",strCustAdd1);
				dhshRecord.putString("ADDR2",strCustAdd2);
				dhshRecord.putString("ADDR3",strCustAdd3);
				dhshRecord.putString("CITY",strCity);
				dhshRecord.putString("COUNT",strCountryCode);
				dhshRecord.putString("PIN",strCountryCode1);
				dhshRecord.putString("STATE",strStateCode);

				dhshRecord.putString("strPassNo", strPassNo);
				dhshRecord.putDouble("Amount",dblAmounts);
				dhshRecord.putDouble("dblExchangeRate",dblrate);
				dhshRecord.putDouble("dblLcyAmount",dblAmounts*dblrate);

				SimpleDateFormat ddMMyyyy=new SimpleDateFormat("dd-MMM-yyyy");
				String strTrgxDate=ddMMyyyy.format(dtTransdt);

				dhshRecord.putString("strInstrCode", Instrumnttype);
				dhshRecord.putString("strParticulars", strparticulars);
				dhshRecord.putString("strTxnDt", strTrgxDate);
				if(blnAcct)
				{
					dhshRecord.putString("PASSDT",strPassDate);
					dhshRecord.putString("PAYMODE","T");
				}
				else
				{
					dhshRecord.putString("PAYMODE","C");
					dhshRecord.putString("PASSDT",strPassDate);
				}
				dhshRecord.putString("NATIONALITY",strBenResi);
				try
				{
					createRec(dhshRecord);
					return lngPmtBatchNo;
				}
				catch(Exception excRec)
				{
					throw new EJBException(excRec.getMessage());
				}
			}

/*
 * Implementation of the EJB for the Remittance functionality
 */
    public static Class classRef;

    /**
     * Saves a temporary voucher header record for the batch.
     *
     * @param CurrHash  a <code>DHash</code> value
     * @return          an <code>int</code> value
     * @exception       Exception if an error occurs
     */
    public int TmpCreateRec(final DHash CurrHash) throws Exception {
       // Only BANK, BRANCH, BATCHNO and PMTBATCHNO come from the hash. Every other column is a
       // fixed blank, a zero, or the transaction type "TC".
       int returnStatus    = 0;
       final String strTransactionType   = "TC"; /**@todo Hard Code*/

       long lngLReport     = 0;
       double dblAmt       = 0.0; /**@todo Hard Code*/
       double dblExRate    = 0.0; /**@todo Hard Code*/
       double dblLcyAmount = 0.0; /**@todo Hard Code*/

       final String strBank        = CurrHash.getString("BANK");
       final String strBranch      = CurrHash.getString("BRANCH");
       final String strAgentCode   = ""; /**@todo Hard Code*/
       final String strAccModule   = ""; /**@todo Hard Code*/
       final String strScheme      = ""; /**@todo Hard Code*/
       final String strAccountNo   = "";  /**@todo Hard Code*/
       final String strschedDate   = ""; /**@todo Hard Code*/
       final long   lngBatchNo     = CurrHash.getLong("BATCHNO");
       final String strModeOfPmt   = ""; /**@todo Hard Code*/
       final long   lngPmtBatchNo  = CurrHash.getLong("PMTBATCHNO");
       final String strPayableAt   = ""; /**@todo Hard Code*/
       final String strPayableLine1  = "";  /**@todo Hard Code*/
       final String strPayableLine2  = "";  /**@todo Hard Code*/
       final String strPayableLine3  = "";  /**@todo Hard Code*/
       final String strTypeOfRem   = "";    /**@todo Hard Code*/
       final String strComments    = "";    /**@todo Hard Code*/

       // The two vectors are positional pairs: the i-th type name describes the i-th value. Both
       // hold 29 entries here, and any insert or removal must be made at the same position in
       // both.
       Vector vecParameterDataTypes = new Vector();
       Vector vecDataValues = new Vector();

       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");

       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");

       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");

       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");

       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");

       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");

       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("long");

       vecDataValues.addElement(strBank);
       vecDataValues.addElement(strBranch);
       vecDataValues.addElement(strAccModule);
       vecDataValues.addElement(strAccountNo);
       vecDataValues.addElement(strScheme);
       // lngLReport is sent twice, in slots 6 and 13, and both are declared long. As the value is
       // 0, each is sent as the text "0".
       vecDataValues.addElement(String.valueOf(lngLReport));
       vecDataValues.addElement(strschedDate);
       vecDataValues.addElement(strAgentCode);
       vecDataValues.addElement(strTypeOfRem);
       vecDataValues.addElement(strModeOfPmt);
       vecDataValues.addElement(strPayableAt);
       vecDataValues.addElement(strPayableLine1);
       vecDataValues.addElement(String.valueOf(lngLReport));
       vecDataValues.addElement(strPayableLine2);
       vecDataValues.addElement(String.valueOf(lngBatchNo));
       // Numbers travel as text. A double 0.0 becomes "0.0" and a long 0 becomes "0", while the
       // type vector says how each slot is declared.
       vecDataValues.addElement(String.valueOf(dblAmt));
       vecDataValues.addElement(String.valueOf(dblAmt));
       vecDataValues.addElement(String.valueOf(dblExRate));
       vecDataValues.addElement(String.valueOf(dblLcyAmount));
       vecDataValues.addElement(String.valueOf(dblLcyAmount));
       vecDataValues.addElement(strComments);
       vecDataValues.addElement(String.valueOf(dblAmt));
       vecDataValues.addElement(String.valueOf(dblExRate));
       vecDataValues.addElement(strPayableLine3);
       vecDataValues.addElement(strTransactionType);
       // The last four slots are two blank strings followed by the payment batch number and a
       // literal "0", declared String, String, long, long.
       vecDataValues.addElement("");
       vecDataValues.addElement("");
       vecDataValues.addElement(String.valueOf(lngPmtBatchNo));
       vecDataValues.addElement(String.valueOf(0));
       try{
          // Any exception from addNewRecord is rethrown as an EJBException that carries only its
          // message. A return of 0 is treated as failure, and any other value is returned to the
          // caller.
          returnStatus = dataCtlr.addNewRecord(2142, vecParameterDataTypes,vecDataValues);
       }catch(Exception objExp){
          throw new EJBException(objExp.getMessage());
       }
       if(returnStatus==0)
          throw new EJBException("Details could not be Saved in VoucherHeader");
       return returnStatus;
    }

    /**
     * Saves a remittance record built from the given values.
     *
     * @param CurrHash a <code>DHash</code> value
     * @return         an <code>int</code> value
     * @exception      Exception if an error occurs
     */
    public int createRec(final DHash CurrHash) throws Exception {
       int returnStatus   = 0;

       boolean isCustomer  = false;
       final String strDate       = "";
       final String strPaymentFlag = "P";
       final String strRecoveryFlag ="E";

       long lngAcctISN = 0;
       long lngLReport = 0;

       double dblAmt        = 0.0;
       double dblExRate     = 0.0;
       double dblLcyAmount  = 0.0;


       final boolean isCust = CurrHash.getBoolean("blnCust");

       // Gives a two-digit day, the month abbreviation in the default locale, and a four-digit
       // year, separated by hyphens.
       final SimpleDateFormat dateFormatter = new SimpleDateFormat ("dd-MMM-yyyy");

       final String strBank        = CurrHash.getString("BANK");
       final String strBranch      = CurrHash.getString("BRANCH");
       final String strAgentCode   = CurrHash.getString("AGENTCODE");
       String strScheduleNo        = CurrHash.getString("strParticulars");
       final String strInstrCode   = CurrHash.getString("strInstrCode");
       final String strTxnDt       = CurrHash.getString("strTxnDt");
       final long   lngSchedNo     = CurrHash.getLong("SCHEDNO");
       final long   lngBatchNo     = CurrHash.getLong("BATCHNO");

       // SCHEDDATE must hold a non-null java.sql.Date. The cast fails on any other type, and
       // format needs a date to work on.
       final Date strschedDate     = (Date) CurrHash.getDate("SCHEDDATE");
       final String strAccModule   = CurrHash.getString("MODULE");
       final String strScheme      = CurrHash.getString("SCHEME");
       final String strAccountNo   = CurrHash.getString("ACCOUNTNO");


       // When "Amount" is present, "dblExchangeRate" and "dblLcyAmount" are read as well. Without
       // it, all three amounts go out as "0.0".
       if( CurrHash.containsKey("Amount")){
          dblAmt       = CurrHash.getDouble("Amount");
          dblExRate    = CurrHash.getDouble("dblExchangeRate");
          dblLcyAmount = CurrHash.getDouble("dblLcyAmount");
       }else{
          dblAmt       = 0.0;
          dblExRate    = 0.0;
          dblLcyAmount = 0.0;
       }
       final long lngAccDivisionNo = 0;

       try{
          // A missing or non-numeric lngAcctISN does not fail the save. For example "12a" prints
          // the exception and is stored as 0.
          lngAcctISN  = Long.parseLong(CurrHash.getString("lngAcctISN"));
       }catch(Exception objExp){
          System.out.println("Exc ================ :"+objExp);
          lngAcctISN = 0;
       }

       String strPayableTo             = CurrHash.getString("CUSTNAME");
       final String strPayableLine1    = CurrHash.getString("ADDR1");
       String strPayableLine2          = CurrHash.getString("ADDR2");
       String strPayableLine3          = CurrHash.getString("ADDR3");
       final String strPayableAt       = CurrHash.getString("CITY");
       final String strCountryCode     = CurrHash.getString("COUNT");
       final String strStateCode       = CurrHash.getString("STATE");
       final String strPinCode         = CurrHash.getString("PIN");
       final String strELectronicAdd   = "";
       String strLngCode               = CurrHash.getString("NATIONALITY");
       final String strModeOfPmt       = CurrHash.getString("PAYMODE");
       final long lngPmtBatchNo        = CurrHash.getLong("PMTBATCHNO");
       String strPassdt                = CurrHash.getString("PASSDT");
       String strPassNo                = CurrHash.getString("strPassNo");

       String strScheduleDate = dateFormatter.format(strschedDate);
       String strApprovedAt   = "";

       // This is a 30-slot layout. The values added below follow the same order, one for one.
       Vector vecParameterDataTypes = new Vector();
       Vector vecDataValues         = new Vector();

       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");

       if((strAgentCode==null)||strAgentCode.equals("null"))
          strApprovedAt ="";

       // Both a Java null and the literal text "null" are turned into an empty string, but only
       // for these eight fields. All other fields are passed exactly as read.
       if((strScheduleDate==null)||strScheduleDate.equals("null"))
          strScheduleDate ="";
       if((strPayableTo==null)||strPayableTo.equals("null"))
          strPayableTo ="";
       if((strPayableLine2==null)||strPayableLine2.equals("null"))
          strPayableLine2 ="";
       if((strPayableLine3==null)||strPayableLine3.equals("null"))
          strPayableLine3 ="";
       if((strPassNo==null)||strPassNo.equals("null"))
          strPassNo ="";
       if((strPassdt==null)||strPassdt.equals("null"))
          strPassdt ="";
       if((strLngCode==null)||strLngCode.equals("null"))
          strLngCode ="";
       if((strScheduleNo==null)||strScheduleNo.equals("null"))
          strScheduleNo ="";

       vecDataValues.addElement(strBank);
       vecDataValues.addElement(strBranch);
       vecDataValues.addElement(String.valueOf(lngSchedNo));
       vecDataValues.addElement(strScheduleDate);
       vecDataValues.addElement(String.valueOf(lngBatchNo));
       vecDataValues.addElement(strAccModule);
       vecDataValues.addElement(strScheme);
       vecDataValues.addElement(strAccountNo);
       vecDataValues.addElement(strPayableTo);
       vecDataValues.addElement(strPayableLine1);
       vecDataValues.addElement(strPayableLine2);
       vecDataValues.addElement(strPayableLine3);
       vecDataValues.addElement(strPayableAt);
       vecDataValues.addElement(strPinCode);
       vecDataValues.addElement(strStateCode);
       vecDataValues.addElement(strCountryCode);
       vecDataValues.addElement(strPassNo);
       vecDataValues.addElement(strPassdt);
       vecDataValues.addElement(strLngCode);
       vecDataValues.addElement(strModeOfPmt);
       vecDataValues.addElement(String.valueOf(lngPmtBatchNo));
       // Slots 22 and 23 get the fixed flags "E" and "P". insertTCGCPurHeader sends "E" and its
       // TC/GC type in the same two slots.
       vecDataValues.addElement(strRecoveryFlag);
       vecDataValues.addElement(strPaymentFlag);
       vecDataValues.addElement(strInstrCode);
       vecDataValues.addElement(String.valueOf(dblAmt));
       vecDataValues.addElement(String.valueOf(dblExRate));
       vecDataValues.addElement(String.valueOf(dblLcyAmount));
       vecDataValues.addElement(strTxnDt);
       vecDataValues.addElement(strScheduleNo);
       vecDataValues.addElement(lngAcctISN+"");

       try{
          // insertTCGCPurHeader uses the same statement id with the same column order, so both
          // value lists must stay aligned with each other.
          returnStatus = dataCtlr.addNewRecord(3019, vecParameterDataTypes,vecDataValues);
       }catch(Exception objExp){
         throw new EJBException(objExp.getMessage());
       }
       if(returnStatus==0)
          throw new EJBException("Details could not be Saved");
       return returnStatus;
    }

    /**
     * Saves a TC/GC purchase header record built from the given values.
     *
     * @param CurrHash a <code>DHash</code> value
     * @return         an <code>int</code> value
     * @exception      Exception if an error occurs
     */
    public int insertTCGCPurHeader(final DHash CurrHash) throws Exception {
       // Unlike createRec, this method does no null or "null" replacement. Amounts, rate, date and
       // account ISN are passed as the strings read from the hash, without being parsed here.
       int returnStatus        = 0;
       final String strBank              = CurrHash.getString("strBank");
       final String strBranch            = CurrHash.getString("strBranch");
       CurrHash.getString("strAgentCode");
       final String strRecoveryFlag      = "E";
       final long   lngScheduleNo        = CurrHash.getLong("lngScheduleNo");
       final long   lngBatchNo           = CurrHash.getLong("lngBatchNo");
       final String strScheduleDate      = CurrHash.getString("strScheduleDate");
       final String strModule            = CurrHash.getString("strModule");
       final String strScheme            = CurrHash.getString("strScheme");
       final String strAccountNo         = CurrHash.getString("strAccountNo");
       final String strPurchaser         = CurrHash.getString("strPurchaser");
       final String strAddress1          = CurrHash.getString("strAddress1");
       final String strAddress2          = CurrHash.getString("strAddress2");
       final String strAddress3          = CurrHash.getString("strAddress3");
       final String strCity              = CurrHash.getString("strCity");
       final String strCountryCode       = CurrHash.getString("strCountryCode");
       final String strStateCode         = CurrHash.getString("strStateCode");
       final String strPinCode           = CurrHash.getString("strPinCode");
       final String strPassNo            = CurrHash.getString("strPassNo");
       final String strNationality       = CurrHash.getString("strNationality");
       final String strModeOfPmt         = CurrHash.getString("strModeOfPmt");
       // The payment batch number is read with getLong under the key "strPmtBatchNo".
       final long   lngPmtBatchNo        = CurrHash.getLong("strPmtBatchNo");
       final String strPassDt            = CurrHash.getString("strPassDt");
       final String strTCGCType          = CurrHash.getString("strTCGCType");
       final String strInstrumentCode    = CurrHash.getString("strInstrumentCode");
       final String strTxnAmount         = CurrHash.getString("dblTxnAmount");
       final String strExchangeRate      = CurrHash.getString("dblExchangeRate");
       final String strLCYEquivalent     = CurrHash.getString("dblLCYEquivalent");
       final String strTxnDate           = CurrHash.getString("dtTxnDate");
       final String strRemarks           = CurrHash.getString("strRemarks");
       final String strAccountISN        = CurrHash.getString("lngAccountISN");

       Vector vecParameterDataTypes = new Vector();
       Vector vecDataValues         = new Vector();

       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("long");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("double");
       vecParameterDataTypes.addElement("String");
       vecParameterDataTypes.addElement("String");
       // The last slot is declared String here, whereas createRec declares the same slot long.
       vecParameterDataTypes.addElement("String");

       vecDataValues.addElement(strBank);
       vecDataValues.addElement(strBranch);
       vecDataValues.addElement(String.valueOf(lngScheduleNo));
       vecDataValues.addElement(strScheduleDate);
       vecDataValues.addElement(String.valueOf(lngBatchNo));
       vecDataValues.addElement(strModule);
       vecDataValues.addElement(strScheme);
       vecDataValues.addElement(strAccountNo);
       vecDataValues.addElement(strPurchaser);
       vecDataValues.addElement(strAddress1);
       vecDataValues.addElement(strAddress2);
       vecDataValues.addElement(strAddress3);
       vecDataValues.addElement(strCity);
       vecDataValues.addElement(strPinCode);
       vecDataValues.addElement(strStateCode);
       vecDataValues.addElement(strCountryCode);
       vecDataValues.addElement(strPassNo);
       vecDataValues.addElement(strPassDt);
       vecDataValues.addElement(strNationality);
       vecDataValues.addElement(strModeOfPmt);
       vecDataValues.addElement(String.valueOf(lngPmtBatchNo));
       vecDataValues.addElement(strRecoveryFlag);
       vecDataValues.addElement(strTCGCType);
       vecDataValues.addElement(strInstrumentCode);
       vecDataValues.addElement(strTxnAmount);
       vecDataValues.addElement(strExchangeRate);
       vecDataValues.addElement(strLCYEquivalent);
       vecDataValues.addElement(strTxnDate);
       vecDataValues.addElement(strRemarks);
       // Appending "" to a null ISN produces the four-character text "null".
       vecDataValues.addElement(strAccountISN+"");

       try{
          returnStatus = dataCtlr.addNewRecord(3019, vecParameterDataTypes,vecDataValues);
       }catch(Exception objExp){
         throw new EJBException(objExp.getMessage());
       }
       if(returnStatus==0)
          throw new EJBException("Details could not be Saved");
      return returnStatus;
    }

   /**
    * Returns the instrument details after checking that the instrument
    * is not stale and that its account details are entered.
    *
    * @param CurrHash a <code>dhash</code> value
    * @return         a <code>RowSet</code> value
    * @exception      Exception if an error occurs
    */
   public RowSet getInstrInfo(final DHash CurrHash) throws Exception
   {
      RowSet rowSet              = null;
      final int returnStatus           = 0;
      final String strBank             = CurrHash.getString("BANK");
      final String strInstrumentCode   = CurrHash.getString("INSTRUMENTCODE");
      // Both dates must be non-null java.sql.Date values. Their months are read before any query,
      // so a missing date fails before the lookup runs.
      final Date curDate               = (Date) CurrHash.getDate("CURRENTDAY");
      final Date dateOfIssue           = (Date) CurrHash.getDate("DOFISSUE");

      // Date.getMonth gives the month of the year as 0 to 11.
      final int month                  = dateOfIssue.getMonth();
      final int currentMonth           = curDate.getMonth();

      int intStalePeriod = 0;
      int intDoIMn       = 0;

      final String strInstrModule      = " ";
      final String strInstrScheme      = " ";
      final String strInstrAccountNo   = " " ;

      Vector vecParameterDataTypes = new Vector();
      Vector vecDataValues         = new Vector();

      boolean blnValid;
      try{
          String strSelectionType = "";
          // Without MODEOFPAYMENT the selection stays empty, and the lookup runs by bank and
          // instrument code only.
          if(CurrHash.containsKey("MODEOFPAYMENT")){
              strSelectionType = CurrHash.getString("MODEOFPAYMENT");
          }
         // The comparison ignores case. Only the CLEARING path adds the branch as a third
         // parameter.
         if(strSelectionType.equalsIgnoreCase("CLEARING"))
         {
            final String strBranch = CurrHash.getString("BRANCH");

            vecParameterDataTypes.addElement("String");
            vecParameterDataTypes.addElement("String");
            vecParameterDataTypes.addElement("String");

            vecDataValues.addElement(strBank);
            vecDataValues.addElement(strInstrumentCode);
            vecDataValues.addElement(strBranch);

            rowSet=dataCtlr.getRowSet(9513, vecParameterDataTypes,vecDataValues);
         }
         else
         {
            vecParameterDataTypes.addElement("String");
            vecParameterDataTypes.addElement("String");
            vecDataValues.addElement(strBank);
            vecDataValues.addElement(strInstrumentCode);
            rowSet=dataCtlr.getRowSet(185, vecParameterDataTypes,vecDataValues);
         }
         blnValid = validatorCtlr.valCheckRowSet(rowSet);
      }
      catch(Exception objExp)
      {
         // Every failure in the lookup or the validation, including a query error, surfaces as
         // this single message. The original exception text is not kept.
         throw new EJBException("Instrument GL Head not defined properly");
      }
      finally
      {
         vecParameterDataTypes = null;
         vecDataValues = null;
      }
      // If the rowset fails the validator check, the call ends with "Record not found".
      if(blnValid)
      {
        // Rewinds so the loop starts from the first row, whatever cursor position the validator
        // left.
        rowSet.beforeFirst();
        while(rowSet.next())
         {
            intStalePeriod = rowSet.getInt("STALEPERIOD");
            System.out.println(" Stale Period........++++"+rowSet.getInt("STALEPERIOD"));

            final String strInstrModule_l      = rowSet.getString("INSTRMODULE");
            final String strInstrScheme_l      = rowSet.getString("INSTRSCHEME");
            final String strInstrAccountNo_l   = rowSet.getString("INSTRACCOUNTNO");
            // The stale rule compares only month-of-year numbers: a row is stale when issue month
            // plus STALEPERIOD is below the current month. For example, issue month 3 plus a
            // period of 6 gives 9, and with a current month of 10 the instrument is stale. A sum
            // equal to the current month still passes.
            intDoIMn = month ;
            final int intadd = intStalePeriod + intDoIMn;
            System.out.println(" intDoIMn "+intDoIMn);
            System.out.println(" intadd  "+intadd);
            if(intadd<currentMonth)
                throw new EJBException("Instrument Date is Stale");
            // Only nulls are rejected here, so empty account strings pass. Each row is checked in
            // turn, and the first bad row aborts the whole call.
            if(strInstrModule_l==null || strInstrScheme_l==null || strInstrAccountNo_l==null)
                throw new EJBException("Instrument Account Details not Entered ");
         }
      }
      else
         throw new EJBException("Record not found");
      // When all rows pass, the rowset comes back with its cursor after the last row, so a caller
      // must rewind before reading.
      return rowSet;
   }

   /**
    * Returns the instrument GL details for module OT,
    * or null for any other module.
    *
    * @param CurrHash a <code>dhash</code> value
    * @return         a <code>RowSet</code> value
    * @exception      Exception if an error occurs
    */
   public RowSet getInstruGLInfo(final DHash CurrHash) throws Exception
  {
       final String strAllowed = "N";
       final String strBank        = CurrHash.getString("BANK");
       final String strBranch      = CurrHash.getString("BRANCH");
       final String strModule      = CurrHash.getString("MODULE");
       final String strBillScheme  = CurrHash.getString("BILLSCHEME");
       final String strAccountNo   = CurrHash.getString("ACCOUNTNO");
       final String strRemAllowed  = CurrHash.getString("REMALLOWED");
       if(strModule == "OT"){
          RowSet rowSet = null;
          final int returnStatus = 0;
          Vector vecParameterDataTypes = new Vector();
          Vector vecDataValues         = new Vector();
          vecParameterDataTypes.addElement("String");
          vecParameterDataTypes.addElement("String");
          vecParameterDataTypes.addElement("String");
          vecParameterDataTypes.addElement("String");
          vecParameterDataTypes.addElement("String");

          vecDataValues.addElement(strBank);
          vecDataValues.addElement(strBranch);
          vecDataValues.addElement(strModule);
          vecDataValues.addElement(strBillScheme);
          vecDataValues.addElement(strAccountNo);

          try{
            rowSet=dataCtlr.getRowSet(2060, vecParameterDataTypes,vecDataValues);
             // An empty result raises a SQLException that reaches the caller unchanged. A
             // non-empty result is rewound so the caller starts at the first row.
             if(!rowSet.next()){
                throw new SQLException("Record not found");
             } else {
                rowSet.beforeFirst();
             }

          }catch(Exception objExp){
             // Exceptions are rethrown as they are, not wrapped in an EJBException.
             throw objExp;
          }finally {
             vecParameterDataTypes = null;
             vecDataValues = null;
          }

          // REMALLOWED must be present. It is checked only after the record is found, so a missing
          // record reports "Record not found" first. "N" in any case rejects the instrument.
          if(strRemAllowed.equalsIgnoreCase(strAllowed))
              throw new EJBException("Usage of this instrument not allowed");
          return rowSet;
       }
       // Any module not matched above gets null, and no query runs.
       return null;
    }

    /**
     * Returns the inward remittance rows for the instrument if found.
     *
     * @param CurrHash a <code>dhash</code> value
     * @return a Rowset on success
     * @exception Exception if an error occurs
     */
    public RowSet getInwrdInfo(final DHash CurrHash) throws Exception
    {
        RowSet rowSet              = null;
        int returnStatus           = 1;
        final int intRetVal              = 0;
        final String strNo               = " ";
        final String strYes              = "Y";
        final String strEntered          = "E"; // InstrumentStatus
        final String strAuthorized       = "A"; // InstrumentStatus

        Vector vecParameterDataTypes = new Vector();
        Vector vecDataValues         = new Vector();

        // The bank is read under the key "strBank", while the other keys here are upper case.
        final String strBank = CurrHash.getString("strBank");
        final String strBranch = CurrHash.getString("BRANCH");
        final String strInstrumentCode = CurrHash.getString("INSTRUMENTCODE");
        final String strInstrumentSeries = CurrHash.getString("INSTRUMENTSERIES");
        final String strInstrumentNo = CurrHash.getString("INSTRUMENTNO");

        vecParameterDataTypes.addElement("String");
        vecParameterDataTypes.addElement("String");
        vecParameterDataTypes.addElement("String");
        vecParameterDataTypes.addElement("String");
        vecParameterDataTypes.addElement("String");

        vecDataValues.addElement(strBank);
        vecDataValues.addElement(strBranch);
        vecDataValues.addElement(strInstrumentCode);
        vecDataValues.addElement(strInstrumentSeries);
        vecDataValues.addElement(strInstrumentNo);

        try {
            rowSet = dataCtlr.getRowSet(2061,
                                        vecParameterDataTypes,
                                        vecDataValues);

            if (!rowSet.next()) {
                throw new SQLException("Record not found");
            } else {
                rowSet.beforeFirst();
            }
        } catch (final Exception objExp) {
            // Every failure, including a query error and an empty result, is swallowed. The status
            // checks are then skipped, and the rowset is returned as it stands, which may be null
            // or empty.
            returnStatus = 0;
        } finally {
            vecParameterDataTypes = null;
            vecDataValues = null;
        }

        if (returnStatus != 0) {
            String strInstrStatus;

            // Any row with status "E" or "A", in any case, aborts the call. Rows with other
            // statuses pass. A null status would throw on the comparison.
            while (rowSet.next()) {
                strInstrStatus = rowSet.getString("INSTRUMENTSTATUS");

                if (strInstrStatus.equalsIgnoreCase(strEntered)) {
                    throw new EJBException("Instrument has been entered but not authorized");
                } else if (strInstrStatus.equalsIgnoreCase(strAuthorized)) {
                    throw new EJBException("Instrument has been entered and already authorized");
                }
            }
        }

        // After the status loop, the cursor sits past the last row.
        return rowSet;
    }

    /**
     * Returns the inward remittance rows for the instrument if found,
     * together with a flag telling whether any were found.
     *
     * @param CurrHash a <code>dhash</code> value
     * @return    a Rowset and boolean on success
     * @exception Exception if an error occurs
     */
   public DHash getInwrdInfo(final DHash CurrHash, final boolean isRecovery) throws Exception
   {
      RowSet rowSet                    = null;
      boolean blnFlag                  = false;
      final int intRetVal              = 0;
      final String strNo               = " ";
      final String strYes              = "Y";
      final String strEntered          = "E"; // InstrumentStatus
      final String strAuthorized       = "A"; // InstrumentStatus

      Vector vecParameterDataTypes = new Vector();
      Vector vecDataValues         = new Vector();

      final String strBank             = CurrHash.getString("strBank");
      final String strBranch           = CurrHash.getString("BRANCH");
      final String strInstrumentCode   = CurrHash.getString("INSTRUMENTCODE");
      final String strInstrumentSeries = CurrHash.getString("INSTRUMENTSERIES");
      final String strInstrumentNo     = CurrHash.getString("INSTRUMENTNO");

      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");

      vecDataValues.addElement(strBank);
      vecDataValues.addElement(strBranch);
      vecDataValues.addElement(strInstrumentCode);
      vecDataValues.addElement(strInstrumentSeries);
      vecDataValues.addElement(strInstrumentNo);

      try{
         rowSet=dataCtlr.getRowSet(2061, vecParameterDataTypes,vecDataValues);
         // The flag is false when the validator rejects the rowset or when any step throws,
         // including the rewind on a null rowset.
         blnFlag = validatorCtlr.valCheckRowSet(rowSet);
         rowSet.beforeFirst();
      }catch(Exception objExp){
         blnFlag = false;
      }finally{
         vecParameterDataTypes = null;
         vecDataValues = null;
      }
      // The status rules match the single-argument getInwrdInfo: "E" or "A" in any row throws.
      if(blnFlag){
         String strInstrStatus = null;
         while(rowSet.next()){
            strInstrStatus = rowSet.getString("INSTRUMENTSTATUS") ;
            if(strInstrStatus.equalsIgnoreCase(strEntered)){
               throw new EJBException("Instrument has been entered but not authorized");
            }else if(strInstrStatus.equalsIgnoreCase(strAuthorized)){
               throw new EJBException("Instrument has been entered and already authorized");
            }
         }
      }
      // The result holds "blnFlag" and "rsInRemRegister". The rowset is stored even when the flag
      // is false, and may then be null or unchecked.
      final DHash objDHash = new DHash();
      objDHash.putBoolean("blnFlag",blnFlag);
      objDHash.put("rsInRemRegister",rowSet);

      return objDHash;
   }

   /**
    * <p>
    * Verifies if the Instrument Status returned is a status
    * not allowed during the tansixtion of the instrument.
    * If the status is ok and Instrument exists for the reqested
    * nunber then returns the result with boolean
    * </p>
    *
    * @param CurrHash a <code>dhash</code> value
    * @return         a <code>Rowset and boolean</code> on success
    * @exception      Exception if an error occurs
    */
   public DHash getInstrStat(final DHash CurrHash,final boolean strMode) throws Exception
   {
      RowSet rowSet                    = null;
      boolean blnflag                  = true;
      final int intRetVal              = 0;
      final String strNo               = " ";
      final String strStopped          = "S"; // InstrumentStatus
      final String strStopAuth         = "SA";// InstrumentStatus
      final String strCancelled        = "C"; // InstrumentStatus
      final String strCancelledAuth    = "CA";// InstrumentStatus
      final String strLost             = "L"; // InstrumentStatus
      final String strLostAuth         = "LA";// InstrumentStatus

      Vector vecParameterDataTypes = new Vector();
      Vector vecDataValues         = new Vector();

      final String strBank               = CurrHash.getString("BANK");
      final String strBranch             = CurrHash.getString("BRANCH");
      final String strInstrumentCode     = CurrHash.getString("INSTRUMENTCODE");
      final String strInstrumentSeries   = CurrHash.getString("INSTRUMENTSERIES");
      final long lngInstrumentNo         = CurrHash.getLong("INSTRUMENTNO");
      // When ISWARNINGREQ is absent, warnings are not allowed, and a stop-payment status throws.
      final boolean isWarningReq         = (Boolean) (CurrHash.containsKey("ISWARNINGREQ") ? CurrHash.getBoolean("ISWARNINGREQ") : false); /** HArd Code*/
      String strWarningMessage     = "";
      String strPaymentMode = "";
      // A missing or null STRPAYMENTMODE becomes an empty string, which counts as non-CLEARING.
      if(CurrHash.containsKey("STRPAYMENTMODE") && CurrHash.getString("STRPAYMENTMODE") != null){
         strPaymentMode = CurrHash.getString("STRPAYMENTMODE");
      }

      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("String");
      vecParameterDataTypes.addElement("long");

      vecDataValues.addElement(strBank);
      vecDataValues.addElement(strBranch);
      vecDataValues.addElement(strInstrumentCode);
      vecDataValues.addElement(strInstrumentSeries);
      vecDataValues.addElement(String.valueOf(lngInstrumentNo));

      try{
         rowSet=dataCtlr.getRowSet(2062, vecParameterDataTypes,vecDataValues);

         if(!rowSet.next()){
            throw new SQLException("Record not found");
         }
      }catch(Exception objExp){
         // A missing record or any query error clears the flag. No status rule is applied then,
         // and the rowset is returned as it is.
         blnflag = false;
      }finally{
         vecParameterDataTypes = null;
         vecDataValues = null;
      }

      if(blnflag){
          String strInstrStatus = null;
          // Only the first row's status is examined.
          rowSet.beforeFirst();
          rowSet.next();
          strInstrStatus = rowSet.getString("INSTRUMENTSTATUS") ;

          // "S" is rejected only outside CLEARING mode. With ISWARNINGREQ true, the call continues
          // and returns the warning text instead of throwing.
          if(strInstrStatus.equalsIgnoreCase(strStopped)&&(strPaymentMode != null && !strPaymentMode.equalsIgnoreCase("CLEARING"))){
            if(!isWarningReq)
               throw new EJBException("Instrument has been selected for stop payment");
            else
               strWarningMessage = "Warning : Instrument has been selected for stop payment";
          }
          // Each status is matched as a whole string, ignoring case, so "S" and "SA" never match
          // each other. "SA", "C", "CA", "L" and "LA" always throw, whatever the payment mode or
          // warning setting.
          if(strInstrStatus.equalsIgnoreCase(strStopAuth)){
             throw new EJBException("'Instrument has been stopped on RSInstrStat.EnteredDate'");
          }else if(strInstrStatus.equalsIgnoreCase(strCancelled)){
             throw new EJBException("Instrument has been selected for cancellation");
          }else if(strInstrStatus.equalsIgnoreCase(strCancelledAuth)){
             throw new EJBException("Instrument has been cancelled on RSInstrStat.EnteredDate");
          }else if(strInstrStatus.equalsIgnoreCase(strLost)){
             throw new EJBException(" Instrument has been Marked for Lost");
          }else if(strInstrStatus.equalsIgnoreCase(strLostAuth)){
             throw new EJBException("Instrument has been Marked Lost on RSInstrStat.EnteredDate");
          }
      }
      // The result holds "blnFlag", "rsLostInstruments" and "strWarningMessage". The warning is
      // empty unless the stop-payment warning path ran. When the record was found, the rowset's
      // cursor is on its first row.
      final DHash objDHash = new DHash();
      objDHash.putBoolean("blnFlag",blnflag);
      objDHash.put("rsLostInstruments",rowSet);
      objDHash.putString("strWarningMessage", strWarningMessage);
      return objDHash;
   }

/*
 * Stateless session bean for managing Remittance.
 */

	/**
	 * This method is used to check if the instrument is selected for stop payment or not
	 */
	public boolean isInstrumentSelectedForStopPayment(DHash attr) throws Exception {
		RowSet rs = null;
		boolean success = false;
		int intReturn = 1;

		// Constant Values
		String strSlashA = " ";
		String strS = "S";

		Vector vtVal = new Vector();         // Used for passing values - query purpose
		Vector vtDtTyp = new Vector();       // Used for passing values - query purpose
		// Declare variables to store key values
		String bank = attr.getString("BANK");
		String loginBranch = attr.getString("BRANCH");
		String instCode = attr.getString("INSTRUMENTCODE");
		String instSerial = attr.getString("INSTRUMENTSERIES");
		long instNo = attr.getLong("INSTRUMENTNO");
		String status = "";

		/**
		 * Check if the status of the instrument is marked for stop payment or cancellation
		 */
		try {
			// The type and value vectors are matched by position, so they must stay the same
			// length and in the same order as the parameters of query 2062.
			vtDtTyp.addElement("String");    // For bank
			vtDtTyp.addElement("String");    // For login branch
			vtDtTyp.addElement("String");    // For instr code
			vtDtTyp.addElement("String");    // For instr serial
			vtDtTyp.addElement("long");      // For instr number

			vtVal.addElement(bank);
			vtVal.addElement(loginBranch);
			vtVal.addElement(instCode);
			vtVal.addElement(instSerial);
			// The number is declared as "long" in the type vector but is bound as its String form.
			vtVal.addElement(String.valueOf(instNo));

			rs = dataCtlr.getRowSet(2062, vtDtTyp, vtVal);
	    	// Any failure here, including an empty result or an error from the lookup, is caught
	    	// below and makes the method return false instead of throwing.
	    	if( !rs.next() ) throw new SQLException("Record not found");
		} catch (Exception e) {
			intReturn = 0;
		} finally {
			if ( vtDtTyp != null ) vtDtTyp = null;
			if ( vtVal != null ) vtVal = null;
		} // end finally
		if( intReturn != 0) {
		// compare the return row set ....
			rs.beforeFirst();
			rs.next();
			// Only an INSTRUMENTSTATUS of "S", in any letter case, can make the result true.
			if( (rs.getString("INSTRUMENTSTATUS").equalsIgnoreCase(strS) && (status != null && !status.equalsIgnoreCase("CLEARING"))) ) {
				success = true;
			}
		}
	return success;
	}



	/* This method is used to get Instrument Status of the Given Instrument
	it returns a row set object to the caller */

	public RowSet getInstrStat(DHash attr) throws Exception {
		RowSet rs = null;
		int intReturn = 0;

		// Constant Values
		String strSlashA = " ";
		String strS = "S";
		String strSA = "SA";
		String strC = "C";
		String strCA = "CA";
		String strL = "L";
		String strLA = "LA";

		Vector vtVal = new Vector();         // Used for passing values - query purpose
		Vector vtDtTyp = new Vector();       // Used for passing values - query purpose
		// Declare variables to store key values
		String bank = attr.getString("BANK");
		String loginBranch = attr.getString("BRANCH");
		String instCode = attr.getString("INSTRUMENTCODE");
		String instSerial = attr.getString("INSTRUMENTSERIES");
		long instNo = attr.getLong("INSTRUMENTNO");

		/**
		 * Check if the status of the instrument is marked for stop payment or cancellation
		 */
		try {
			// Same positional binding as in isInstrumentSelectedForStopPayment. Query 2062 takes
			// bank, branch, code, series and number in this order.
			vtDtTyp.addElement("String");    // For bank
			vtDtTyp.addElement("String");    // For login branch
			vtDtTyp.addElement("String");    // For instr code
			vtDtTyp.addElement("String");    // For instr serial
			vtDtTyp.addElement("long");      // For instr number

			vtVal.addElement(bank);
			vtVal.addElement(loginBranch);
			vtVal.addElement(instCode);
			vtVal.addElement(instSerial);
			vtVal.addElement(String.valueOf(instNo));

			rs = dataCtlr.getRowSet(2062, vtDtTyp, vtVal);
			if( validatorCtlr.valCheckRowSet(rs) == false) {
				intReturn = 0;
			} else {
				intReturn = 1;
			}
		} catch (Exception e) {
			intReturn = 0;
		} finally {
			if ( vtDtTyp != null ) vtDtTyp = null;
			if ( vtVal != null ) vtVal = null;
		} // end finally

		// When a row exists, each listed status below aborts with its own message. The first row
		// is read, so only that row decides.
		if ( intReturn != 0) {
			// compare the return row set ....
					rs.beforeFirst();
					rs.next();
					String instStat = rs.getString("INSTRUMENTSTATUS");
					if (instStat.equalsIgnoreCase(strS)) {
							throw new EJBException("Instrument has been selected for stop payment");
					}

					if (instStat.equalsIgnoreCase(strSA) ) {
						throw new EJBException("'Instrument has been stopped on RSInstrStat.EnteredDate'");
					}

					if (instStat.equalsIgnoreCase(strC) ) {
						throw new EJBException("Instrument has been selected for cancellation");
					}

					if (instStat.equalsIgnoreCase(strCA)) {
						throw new EJBException("Instrument has been cancelled on RSInstrStat.EnteredDate");
					}

					if (instStat.equalsIgnoreCase(strL)) {
						throw new EJBException(" Instrument has been Marked for Lost");
					}
					if  (instStat.equalsIgnoreCase(strLA)) {
						throw new EJBException("Instrument has been Marked Lost on RSInstrStat.EnteredDate");
					}
					// The row set is returned still positioned on the first row, not before it as
					// in most other lookups here.
					return rs;
		}
		else
			throw new EJBException("Match for Instrument Status not found");

	}

	/**
	 * This method returns a row set object thats contains particular Outward
	 * Remittance Info
	 */
	public RowSet getOutRemInfo(String bank, String branch, String serialNo)throws Exception {
		RowSet rs = null;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		vt.addElement("String");     vt1.addElement(bank);
		vt.addElement("String");     vt1.addElement(branch);
		vt.addElement("String");     vt1.addElement(serialNo);

		try {
			rs = dataCtlr.getRowSet(2063, vt, vt1);
			// The probe row is undone with beforeFirst so the caller can iterate from the start.
			if( !rs.next() ) {
				throw new SQLException("Record not found");
			} else {
				rs.beforeFirst();
			}
		} catch (Exception e) {
			// Every failure, whatever its cause, is reported as an invalid serial number, and the
			// original exception is dropped.
			throw new EJBException("Invalid Register Serial Number "+serialNo );
		} finally {
			if (vt != null ) vt = null;
			if (vt1 != null ) vt1 = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular Currency
	 * information
	 */
	public RowSet getCurrInfo(String bank, String currCode)throws Exception {
		RowSet rs = null;
		int qryId = 2072;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		vt.addElement("String");     vt1.addElement(bank);
		vt.addElement("String");     vt1.addElement(currCode);

		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			// An empty result is turned into an SQLException. Unlike getOutRemInfo, the exception
			// is rethrown unchanged.
			if( !rs.next() ) throw new SQLException("Record not found");
			rs.beforeFirst();
		} catch (Exception e) {
			throw e;
		} finally {
			if ( vt != null ) vt  = null;
			if ( vt1 != null ) vt1 = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object containing Advise details
	 */
	public RowSet getAdvInfo(String bank, String branch, String adviceNo)throws Exception {
		RowSet rs = null;
		int qryId = 2073;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		boolean success = true;

		vt.addElement("String");    vt1.addElement(bank);
		vt.addElement("String");    vt1.addElement(branch);
		vt.addElement("String");    vt1.addElement(adviceNo);

		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			success = validatorCtlr.valCheckRowSet(rs);
		} catch (Exception e) {
			// Only an exception from the lookup or the row-set check becomes this message.
			// Otherwise the row set is returned as it is.
			throw new EJBException("'Advice Number Is Not valid'");
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular Country information
	 */

	public RowSet getCountry(String countryCode)throws Exception {
		RowSet rs = null;
		int qryId = 2064;
		Vector vt = new Vector();
		Vector vt1 = new Vector();

		vt.addElement("String");
		vt1.addElement(countryCode);
		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			if( !rs.next() ) throw new SQLException("Record not found");
			rs.beforeFirst();
		} catch (Exception e) {
			throw e;
		} finally {
			if ( vt != null ) vt  = null;
			if ( vt1 != null ) vt1 = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular
	 * Purpose Code information
	 */
	public RowSet getPurposeCdInfo(String bank, String purposeCode)throws Exception {
		RowSet rs = null;
		int qryId = 2074;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		vt.addElement("String");     vt1.addElement(bank);
		vt.addElement("String");     vt1.addElement(purposeCode);

		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			if( !rs.next() ) throw new SQLException("Record not found");
			rs.beforeFirst();
		} catch (Exception e) {
			throw e;
		} finally {
			if ( vt != null ) vt    = null;
			if ( vt1 != null ) vt1   = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular
	 * Inward Remittance Agent information
	 */
	public RowSet getInwrdAgentInfo(String bank, String branch, String agentCode)throws Exception {
		RowSet rs = null;
		int qryId = 2075;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		vt.addElement("String");     vt1.addElement(bank);
		vt.addElement("String");     vt1.addElement(branch);
		vt.addElement("String");     vt1.addElement(agentCode);
		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			if( !rs.next() ) throw new SQLException("Record not found");
			rs.beforeFirst();
		} catch (Exception e) {
			throw e;
		} finally {
			if ( vt1 != null ) vt1   = null;
			if ( vt != null ) vt = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular Exchange Rate information
	 */
	public RowSet getExchRate(String bank, String currCode, String branch)throws Exception {
		RowSet rs = null;
		int qryId = 2905;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		vt.addElement("String");     vt1.addElement(bank);
		vt.addElement("String");     vt1.addElement(currCode);
		vt.addElement("String");     vt1.addElement(branch);

		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			if( !rs.next() ) throw new SQLException("Record not found");
			rs.beforeFirst();
		} catch (Exception e) {
			// Any failure, including an empty result, is reported as a missing conversion rate.
			throw new EJBException("Conversion Rate not specified");
		} finally {
			if ( vt != null ) vt    = null;
			if ( vt1 != null ) vt1   = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular Exchange Rate information
	 */
	public RowSet getExchRate(String bank, String branch, String currCode, String rateCode) throws Exception {
		RowSet rs = null;
		boolean success = true;
		int qryVal = 2076;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		String tcs = "TCs";

		vt.addElement("String");    vt1.addElement(bank);
		vt.addElement("String");    vt1.addElement(branch);
		vt.addElement("String");    vt1.addElement(currCode);
		vt.addElement("String");    vt1.addElement(rateCode);
		// The fifth parameter of query 2076 is always the fixed value "TCs".
		vt.addElement("String");    vt1.addElement(tcs);

		try {
			rs = dataCtlr.getRowSet(qryVal,vt,vt1);
			success = validatorCtlr.valCheckRowSet(rs);
		} catch (Exception e) {
			throw new EJBException("Record not found");
		}
		return rs;
	}


	public RowSet getInstTypeDtls(DHash attr) throws Exception{
		int qryId  = 185;
		RowSet rsDup = null;
		try{
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");

			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strInstrCode"  ));
			vtVal.addElement(attr.getString("strInstrNo"));

			rsDup = dataCtlr.getRowSet(qryId, vtDType,vtVal);
			try{
				validatorCtlr.valCheckRowSet(rsDup);
			}catch(Exception _ex){
				// This EJBException is caught by the outer handler and rethrown with the same
				// message, so callers see only this text.
				throw new EJBException("Instrument Code is not Valid");
			}

		}catch( Exception ex ){
			throw new EJBException( ex.getMessage() );
		}
	return rsDup;

	}

	// This method is used to get the IBRMaster details for the given Bank and IBRNumeric code
	public RowSet getIBRMasterDtls(DHash attr) throws Exception{
		int qryId  = 2066;
		RowSet rsDup = null;
		boolean rtn = false;
		try{
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			// The second parameter is declared "long" but is bound with the String from attr.
			vtDType.addElement("long");
			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strIBRNumeric" ));

			rsDup = dataCtlr.getRowSet(qryId, vtDType,vtVal);
			// A null row set or one with no first row is rejected before the validator runs.
			if ( rsDup==null || !rsDup.first() ){
				throw new EJBException("Invalid IBR Number");
			}
			// first() moved the cursor, so the row set is rewound before it is validated and
			// returned.
			rsDup.beforeFirst();
			try{
				rtn = validatorCtlr.valCheckRowSet(rsDup);
			}catch(Exception _ex){
				throw new EJBException("Entered Bank/Branch not present in IBRMaster");
			}
			return rsDup;
		}catch( Exception ex ){
		// Exceptions pass through unchanged, including the two EJBExceptions above.
		throw ex;
		}
	}


	/**
	 * Checks whether the instrument is already marked as Lost or Stopped.
	 * @return rsMaster ,object of RowSet
	 */
	public RowSet getStopinstDtls(DHash attr)throws Exception{

		int qryId = 2067;
		RowSet rsMaster = null;
		boolean authorized=true;
		try{
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("Date");
			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strBranch" ));
			vtVal.addElement(attr.getString( "strInstrCode"  ));
			vtVal.addElement(attr.getString("strInstrNo"));
			vtVal.addElement(attr.getString("strInstrSeries"));
			vtVal.addElement(attr.getDate("strInstrDate"));

			rsMaster = dataCtlr.getRowSet(qryId, vtDType, vtVal);
			try{
				// If the validator throws, the status check is skipped and the row set is returned
				// without it.
				authorized = validatorCtlr.valCheckRowSet(rsMaster);
			}catch(Exception _ex){
				authorized=false;
			}
			// compare the return row set ....

			if (authorized) {
				rsMaster.beforeFirst();
				rsMaster.next();
				String instStat = rsMaster.getString("InstrumentStatus");
				// Status matching here is case-sensitive, unlike getInstrStat, which ignores case.
				if (instStat.equals("L")) {
					throw new Exception("Instrument is already marked as Lost");
				}
				if (instStat.equals("S")) {
					throw new Exception("Instrument is already marked as Stopped");
				}
				// For any other cases, return the RowSet
			}
		}catch(Exception e){
			// Whatever was thrown is replaced by a plain Exception that keeps only the message.
			throw new Exception(e.getMessage());
		}

		return rsMaster;
	}

	/**
	 * Checks whether payment for the instrument is already done or entered.
	 * @return rsMaster ,object of RowSet
	 */
	public RowSet getInRemRegDtls(DHash attr)throws Exception{

		int qryId = 2068;
		RowSet rsMaster = null;
		boolean authorized=true;
		try{
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("Date");

			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strBranch" ));
			vtVal.addElement(attr.getString( "strInstrCode"  ));
			vtVal.addElement(attr.getString("strInstrNo"));
			vtVal.addElement(attr.getString("strInstrSeries"));
			vtVal.addElement(attr.getDate("strInstrDate"));

			rsMaster = dataCtlr.getRowSet(qryId, vtDType, vtVal);

			try{
				authorized = validatorCtlr.valCheckRowSet(rsMaster);
			}catch(Exception _ex){
				authorized=false;
			}

			// compare the return row set ....
			if (authorized) {
				rsMaster.beforeFirst();
				rsMaster.next();
				String instStat = rsMaster.getString("InstrumentStatus");
				// "A" and "E" are rejected. Any other status, or a failed validation, returns the
				// row set, positioned on its first row when validation passed.
				if (instStat.equals("A")) {
					throw new Exception("Payment already done for this Instrument");
				}
				else if (instStat.equals("E")) {
					throw new Exception("Instrument is entered for Payment, but Not Authorized");
				}
			}
		} catch(Exception e) {
			throw new Exception( e.getMessage() );
		}
		return rsMaster;
	}

	/**
	 * Inserts a stop payment record for the instrument.
	 * @return true if the record was inserted
	 */
	public boolean InsStopPayment(DHash attr)throws Exception{

		int qryId = 2069;
		try{
			// Both values must already be java.sql.Date, or the cast throws ClassCastException,
			// which surfaces as an EJBException carrying its message.
			Date currentDt = (Date) attr.getDate("strCurrentDt");
			Date instrDate = (Date) attr.getDate("strInstrDate");
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			// The instrument number is declared as "long" but is bound as the String from attr.
			vtDType.addElement("long");
			vtDType.addElement("Date");
			vtDType.addElement("String");
			vtDType.addElement("Date");
			vtDType.addElement("String");


			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strIBRBranch"));
			vtVal.addElement(attr.getString( "strInstrCode"  ));
			vtVal.addElement(attr.getString("strInstrSeries"));
			vtVal.addElement(attr.getString("strInstrNo"));
			vtVal.addElement(instrDate);
			vtVal.addElement(attr.getString("strUserId"));
			vtVal.addElement(currentDt);
			vtVal.addElement(attr.getString("strReason"));

			int temp = dataCtlr.addNewRecord(qryId, vtDType, vtVal);
			// A zero count from addNewRecord counts as a failed insert.
			if ( temp != 0 ) {
				return true;
			} else {
				throw new EJBException( "Unable to Insert Record in table LostInstruments" );
			}
		}catch(Exception e){
		// This catch also catches the EJBException above, so only its message survives.
		throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Records the stop payment of the instrument.
	 */
	public void updateStopPayment(DHash attr,String InstrumentNo,String IBRBranch,
																String userId,String strReason)throws Exception{

		int qryId = 10437;
		Vector vtDType = new Vector();
		Vector vtVal = new Vector();
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");

		// Query 10437 expects the IBR branch first, ahead of bank and branch.
		vtVal.addElement(IBRBranch);
		vtVal.addElement(attr.getString( "strBank" ));
		vtVal.addElement(attr.getString( "strBranch" ));
		vtVal.addElement(InstrumentNo);
		vtVal.addElement(attr.getString( "strInstrCode"  ));
		vtVal.addElement(userId);
		vtVal.addElement(strReason);
		try{
			// The count returned by addNewRecord is not examined. Only an exception signals
			// failure.
			dataCtlr.addNewRecord(qryId, vtDType, vtVal);
		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}
	}

		/**
		 * Records the revoke of the stop payment of the instrument.
		 */
		public void updateRevokeStopPayment(DHash attr,String InstrNo,String userId)throws Exception{

			int qryId = 7038;
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");

			// Query 7038 takes the user id first, then the instrument keys.
			vtVal.addElement(userId);
			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strBranch" ));
			vtVal.addElement(InstrNo);
			vtVal.addElement(attr.getString( "strInstrCode"  ));

			try{
				dataCtlr.addNewRecord(qryId, vtDType, vtVal);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
	}

	public RowSet getLostInstrList(String BankCode,String ibrBranch,String InstrumentCode)throws Exception{

		int qryId  = 193;
		RowSet rsLostInstr = null;

		try{
			Vector vValue = new Vector();
			Vector dataType = new Vector();

			dataType.addElement("String");
			dataType.addElement("String");
			dataType.addElement("String");

			vValue.addElement(BankCode);
			vValue.addElement(ibrBranch);
			vValue.addElement(InstrumentCode);

			rsLostInstr = dataCtlr.getRowSet( qryId,dataType,vValue );
			try{
				validatorCtlr.valCheckRowSet( rsLostInstr);
			}catch(Exception ex){
				// This message is rewrapped by the outer catch with the same text.
				throw new EJBException("No Lost Instrument Records found.");
			}

		}catch( Exception ex ){
			throw new EJBException( ex.getMessage() );
		}
		return rsLostInstr;

	}

	public RowSet getRevokeInstDtls(DHash attr)throws Exception{

		int qryId = 2070;

		RowSet rsDup = null;
		try{
			Vector vDataType  = new Vector();
			Vector vTobeUsed  = new Vector();

			vDataType.addElement("String");
			vDataType.addElement("String");
			vDataType.addElement("String");
			vDataType.addElement("String");

			vTobeUsed.addElement(attr.getString( "strBank" ));
			vTobeUsed.addElement(attr.getString( "strInstrCode" ));
			vTobeUsed.addElement(attr.getString( "strInstrSeries" ));
			vTobeUsed.addElement(attr.getString("strInstrNo"));

			rsDup = dataCtlr.getRowSet( qryId,vDataType,vTobeUsed );
			try{
				validatorCtlr.valCheckRowSet( rsDup );
			}catch( Exception _ex ){
				throw new EJBException("Instrumentno entered is invalid");
			}
			// The first row is read for its officer columns and then rewound, so the caller starts
			// before the first row.
			rsDup.next();
			String officerId = rsDup.getString("OFFICERID");
			String revokeUserId = rsDup.getString("REVOKEUSERID");
			String revokeOfficerId = rsDup.getString("REVOKEOFFICERID");
			rsDup.beforeFirst();
			String strNull = "";
			// The row is accepted only when OFFICERID passes valCheckRemote and neither revoke
			// column does. The checks run in this order, so the first failing one decides the
			// message.
			if (!validatorCtlr.valCheckRemote( officerId.trim(),strNull)) {
				throw new EJBException("Instrument Entered for Stop Payment But not Authorized");
			}
			if (validatorCtlr.valCheckRemote(revokeUserId.trim(),strNull)) {
				throw new EJBException("This Instrument is Already marked for Revoke");
			}
			if (validatorCtlr.valCheckRemote(revokeOfficerId.trim(),strNull)) {
				throw new EJBException("This Instrument is Already Authorized");
			}
		}catch( Exception ex ){
			throw new EJBException(ex.getMessage());
		}
		return rsDup;

	}

		public boolean updateStopInstDtls(DHash attr)throws Exception{

			int qryId = 2071;

			try{
				Vector vDataType  = new Vector();
				Vector vTobeUsed  = new Vector();

				vDataType.addElement("String");
				vDataType.addElement("String");
				vDataType.addElement("String");
				vDataType.addElement("String");
				vDataType.addElement("String");

				// Query 2071 takes the user id first. A zero update count is treated as failure.
				vTobeUsed.addElement(attr.getString( "strUserId" ));
				vTobeUsed.addElement(attr.getString( "strBank" ));
				vTobeUsed.addElement(attr.getString( "strInstrCode" ));
				vTobeUsed.addElement(attr.getString("strInstrSeries"));
				vTobeUsed.addElement(attr.getString("strInstrNo"));

				int temp = dataCtlr.updateRecord( qryId,vDataType,vTobeUsed );
				if ( temp != 0 ) {
					return true;
				} else {
					throw new EJBException( "Records not updated" );
				}
			}catch( Exception ex ){
				throw new EJBException(ex.getMessage() );
			}
	}

	public boolean delRevokeInstDtls(DHash attr)throws Exception{

		int qryId = 192;
		Vector vtDType = new Vector();
		Vector vtVal = new Vector();
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");

		vtVal.addElement(attr.getString("USERID"));
		// The second parameter of query 192 is always the fixed status "S".
		vtVal.addElement("S");
		// The attr keys are read exactly as spelled here, so callers must store the values under
		// these names.
		vtVal.addElement(attr.getString("strstrInstrSeries"));
		vtVal.addElement(attr.getString("strstrInstrNo"));
		vtVal.addElement(attr.getString("strstrBank"));
		vtVal.addElement(attr.getString("strBranch"));
		// There is no try block, so lookup errors reach the caller unwrapped. Only a zero update
		// count becomes an EJBException.
		int temp = dataCtlr.updateRecord(qryId, vtDType, vtVal);
		if ( temp != 0 ) {
			return true;
		} else {
			throw new EJBException( "Records not updated" );
		}

	}


	/**
	 * This method returns Instrument details
	*/
	public RowSet getInstrumentTypesInfo(String bank, String instCode) throws Exception {
		RowSet rs = null;
		String flag = "Y";
		Vector vDataType = new Vector();
		Vector vTobeUsed = new Vector();
		vDataType.add("String");
		vDataType.add("String");
		vDataType.add("String");

		vTobeUsed.add(bank);
		// The second parameter of query 2057 is always the fixed flag "Y".
		vTobeUsed.add(flag);
		vTobeUsed.add(instCode);

		rs = dataCtlr.getRowSet( 2057,vDataType,vTobeUsed );
		try {
			validatorCtlr.valCheckRowSet(rs);
		} catch(Exception ex) {
			throw new EJBException ("\nNo Records for Instrument code\n"+instCode);
		}
		// The row set is rewound after validation so the caller reads from the first row.
		rs.beforeFirst();
		return rs;
	}

	/**
	 * This method returns Instrument details
	*/
	public RowSet getOutRemRgstrInfo(String bank, String branch, String instCode)
	throws Exception {
		RowSet rs = null;
		String flag = "Y";

		Vector vDataType = new Vector();
		Vector vTobeUsed = new Vector();
		vDataType.add("String");
		vDataType.add("String");
		vDataType.add("String");

		vTobeUsed.add(bank);
		vTobeUsed.add(branch);
		vTobeUsed.add(instCode);

		// Query 2058 is bound with bank, branch and instrument code, in this order.
		rs = dataCtlr.getRowSet( 2058,vDataType,vTobeUsed );
		try {
			validatorCtlr.valCheckRowSet(rs);
		} catch(Exception ex) {
			throw new EJBException ("\nNo Records for Instrument code\n"+instCode);
		}
		// The row set is rewound after validation, as in getInstrumentTypesInfo.
		rs.beforeFirst();
		return rs;
	}

// Remittance controller session bean: instrument lookups, short-description and
// bank validation, and the creation of submitted instrument-entry records.

	/** Method to return the List of Instrument Types
	 *	@return RowSet	Returns the RowSet
	 *	@exception	Exception
	 */
	public RowSet getShortDescriptionList() throws Exception
	{
		Vector vecTypes,vecValues;
		vecTypes = new Vector();
		vecValues = new Vector();
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add("INSTRUMENTTYPES");
		vecValues.add("SHORTDESCRIPTION");

		// valCheckRowSet decides whether the result counts as empty. Any exception it throws is
		// replaced by the short-description error.
		RowSet rowSet = dataCtlr.getRowSet(7013,vecTypes,vecValues);

		try
		{
			validatorCtlr.valCheckRowSet(rowSet);
		}
		catch(Exception exp)
		{
			throw new EJBException("\nNo Records for Short Description\n");
		}

		rowSet.beforeFirst();

		return rowSet;
	}

	public RowSet getShortDescNonCH() throws Exception
	{
		Vector vecTypes,vecValues;
		vecTypes = new Vector();
		vecValues = new Vector();
		RowSet rowSet;
		String dbString = null;
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add("INSTRUMENTTYPES");
		vecValues.add("SHORTDESCRIPTION");
		vecValues.add("CH");
		vecValues.add("REC");

		try
		{
			rowSet = dataCtlr.getRowSet(3024,vecTypes,vecValues);
			// next() is used only to prove the RowSet has a row. beforeFirst then rewinds it for
			// the caller.
			if(rowSet.next() == false)
			{
				throw new SQLException("Record not found");
			}
			rowSet.beforeFirst();
			return rowSet;
		}
		catch(Exception exp)
		{
			throw new EJBException("No Records for Short Description");
		}
	}

	public RowSet getShortDescNonCH(String strBank,int intAcType[],Vector vecInstrCodes) throws Exception
	{
		Vector vecTypes,vecValues;
		vecTypes = new Vector();
		vecValues = new Vector();
		RowSet rowSet = null;
		String dbString = null;


		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");

		// The bank is bound first, ahead of the same four values that the no-argument overload
		// uses.
		vecValues.add(strBank);
		vecValues.add("INSTRUMENTTYPES");
		vecValues.add("SHORTDESCRIPTION");
		vecValues.add("CH");
		vecValues.add("REC");

		try
		{
			// Any failure, including an empty result or a null RowSet, is reported as no
			// instrument types available. Clearing the vectors in finally does not affect the
			// returned RowSet.
			rowSet = mainCtlr.buildAndFire(3063,intAcType,vecInstrCodes,vecTypes,vecValues,false);
			rowSet.beforeFirst();
		}
		catch(Exception exp)
		{
			throw new EJBException("No appropriate Instrument Types available");
		} finally {
			vecTypes = null;
			vecValues = null;
		}

		return rowSet;
	}

	/** Method to return the Instrument Code RowSet
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet chkShortDescription(String strShortDesc) throws Exception
	{
		Vector vecTypes,vecValues;

		vecTypes = new Vector();
		vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add("INSTRUMENTTYPES");
		vecValues.add("SHORTDESCRIPTION");
		vecValues.add(strShortDesc);

		RowSet rowSet = dataCtlr.getRowSet(7078,vecTypes,vecValues);
		try
		{
			// An empty result is reported as an invalid short description. Otherwise the RowSet is
			// rewound before it is returned.
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nNot a valid Short Description\n");
		}
		rowSet.beforeFirst();

		return rowSet;
	}

	/** Method to return the Instrument Code RowSet
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet chkShortDescription(String strInstrCode,String strInstr,String strShortDesc) throws Exception
	{
		Vector vecTypes,vecValues;
		Vector instrTypes,instrValues;

		vecTypes = new Vector();
		vecValues = new Vector();

		instrTypes = new Vector();
		instrValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add("INSTRUMENTTYPES");
		vecValues.add("SHORTDESCRIPTION");
		vecValues.add(strInstr);

		RowSet rowSet = dataCtlr.getRowSet(7078,vecTypes,vecValues);
		try
		{
			// Checks that strInstr is a known short description. Only this first RowSet is
			// returned; the second query only validates.
			validatorCtlr.valCheckRowSet(rowSet);
		}
		catch(Exception exp)
		{
			throw new Exception("Not a valid Short Description");
		}

		// Check that the instrument code belongs to the instrument type
		instrValues.add(strInstrCode);
		// The three values are bound in this order: instrument code, short description, instrument
		// type.
		instrTypes.add("String");
		instrValues.add(strShortDesc);
		instrTypes.add("String");
		instrValues.add(strInstr);
		instrTypes.add("String");
		try
		{
			RowSet rs = dataCtlr.getRowSet(7077,instrTypes,instrValues);
			validatorCtlr.valCheckRowSet(rs);
		}

		catch(Exception exp)
		{
			// Both failures here are thrown as plain Exception, not EJBException.
			throw new Exception("InstrumentCode and InstrumentType does not match");
		}
		rowSet.beforeFirst();
		return rowSet;
	}

	/* Checks the status of the first instrument in the given RowSet.
		If the instrument status is Cancelled, Paid or Lost it throws
		an exception, otherwise it returns true.
	*/
	public boolean getInstrumentDtls(RowSet rsInstrument, String strBank, String
			strBranch, String strInstrRegSrlNo, String strDenomReq) throws Exception
	{
		DHash dhRecord = new DHash();

		dhRecord.putString("strBank", strBank);
		dhRecord.putString("strBranch", strBranch);
		dhRecord.putString("strInstrRegSrlNo", strInstrRegSrlNo);
		dhRecord.putString("strDenomReq", strDenomReq);

		// Only the first row is inspected, and the RowSet must hold at least one row. The status
		// letters are compared case-insensitively, and any status other than C, P or L passes.
		rsInstrument.beforeFirst();
		rsInstrument.next();

		String strInstrumentstatus = rsInstrument.getString("INSTRUMENTSTATUS");
		if (strInstrumentstatus.equalsIgnoreCase("C"))
		{
			throw new EJBException("This Instrument Entry Already Cancelled");
		}
		if (strInstrumentstatus.equalsIgnoreCase("P"))
		{
			throw new EJBException("This Instrument Entry Already Paid");
		}
		if (strInstrumentstatus.equalsIgnoreCase("L"))
		{
			throw new EJBException(" This Instrument Entry is marked Lost");
		}
		return true;
	}

	/** Method to filter the RowSet on a column equal to the given value
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getFilterDataRowSet(RowSet rsInstr,String strShortDesc,String strEntShortDesc) throws Exception
	{
		System.out.println("\nEntered into the getFilterDataRowSet\n");
		System.out.println("\nRemitCtlrEJb, strShortDesc : "+strShortDesc);
		System.out.println("RemitCtlrEJb, strEntShortDesc : "+strEntShortDesc);
		DataRowSet filterDrs = new DataRowSet();
		filterDrs.populate(rsInstr);
		// Keeps only the rows whose column named by strShortDesc equals strEntShortDesc. next()
		// checks that at least one row matched, and beforeFirst rewinds so the caller starts at
		// the first row.
		filterDrs.whereEquals(strShortDesc,strEntShortDesc);
		if (filterDrs.next()==false)
		{
			throw new Exception("\nNo Instrument code for selected Short description\n");
		}
		else
			filterDrs.beforeFirst();
		System.out.println("\n got the filtered drsInstr\n");
		return (RowSet)filterDrs;
	}

	/** Method to filter the RowSet on a column equal to the given number
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getFilterDataRowSet(RowSet rsInstr,String strEntRegSrlNo,long lngEntSrlNo) throws Exception
	{
		DataRowSet filterDrs = new DataRowSet();
		filterDrs.populate(rsInstr);
		// Keeps only the rows whose column named by strEntRegSrlNo equals lngEntSrlNo. It then
		// checks for at least one row and rewinds, as in the String overload.
		filterDrs.whereEquals(strEntRegSrlNo,lngEntSrlNo);
		if (filterDrs.next()==false)
		{
			throw new EJBException("\nNo Instrument code for selected Instrument Number\n");
		}
		else
			filterDrs.beforeFirst();

		return (RowSet)filterDrs;
	}

	/** Method to return the Mode of Payment based on Prefs.
	 *	@return String
	 *	@exception	Exception
	 */
	public String setModeOfPay(RowSet rsPrefs) throws Exception
	{
		rsPrefs.beforeFirst();
		String strCashPayAllowed = "";
		String strTransferAllowed = "";
		String strClrngAllwd = "";

		// Every row overwrites the three flags, so only the last preference row decides the
		// result. With no rows all three stay empty.
		while(rsPrefs.next())
		{
			strCashPayAllowed = rsPrefs.getString("CAHPAYALLOWED");
			strTransferAllowed = rsPrefs.getString("TRNSFRCRALLOWED");

			strClrngAllwd = rsPrefs.getString("CLRNGCRDALLOWED");
		}

		String strReturn = "";
		// The checks run in order and each later match overwrites the earlier one, so Clearing
		// wins over Transfer and Transfer wins over Cash. When no flag is Y the result is the
		// empty string.
		if (strCashPayAllowed.equalsIgnoreCase("Y"))
		{
			strReturn = "Cash";
		}
		if (strTransferAllowed.equalsIgnoreCase("Y"))
		{
			strReturn = "Transfer";
		}
		if (strClrngAllwd.equalsIgnoreCase("Y"))
		{
			strReturn = "Clearing";
		}
		if (strReturn == null)
		{
			throw new EJBException("\nNo Transaction allowed on this Instrument\n");
		}

		return strReturn;
	}

	/** Method to return the Clearing Information
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getClearingInfo(String strBank,String strClearingType) throws Exception
	{
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecValues.add(strBank);
		vecValues.add(strClearingType);

		// Takes bank and clearing type in this order. An empty result names the rejected clearing
		// type in the error.
		RowSet rowSet = dataCtlr.getRowSet(150,vecTypes,vecValues);
		try
		{
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nInvalid Clearing Type\n"+strClearingType);
		}

		finally
		{
			vecTypes = null;
			vecValues = null;
		}

		rowSet.beforeFirst();
		return rowSet;
	}

	/** Method to return the Batch Info
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getIwrdDetInfo(String strBank,String strBranch,String strClearingType,long lngBatchNo) throws Exception
	{
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecValues.add(strBank);
		vecValues.add(strBranch);
		vecValues.add(strClearingType);
		// The batch number is passed as its decimal string but tagged "long". The same tagging is
		// used in all three overloads.
		vecValues.add(String.valueOf(lngBatchNo));

		RowSet rowSet = dataCtlr.getRowSet(2048,vecTypes,vecValues);
		try
		{
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nInvalid Batch Number\n"+lngBatchNo);
		}

		finally
		{
			vecTypes = null;
			vecValues = null;
		}

		rowSet.beforeFirst();

		return rowSet;
	}

	/** Method to return the Batch Info
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getIwrdDetInfo(String strBank,String strBranch,String strClearingType,long lngBatchNo,String strInstrType) throws Exception
	{
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("String");

		vecValues.add(strBank);
		vecValues.add(strBranch);
		vecValues.add(strClearingType);
		vecValues.add(String.valueOf(lngBatchNo));
		vecValues.add(strInstrType);

		// Same lookup as the four-argument form, with the instrument type bound fifth.
		RowSet rowSet = dataCtlr.getRowSet(151,vecTypes,vecValues);
		try
		{
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nInvalid Batch Number\n"+lngBatchNo);
		}

		finally
		{
			vecTypes = null;
			vecValues = null;
		}

		rowSet.beforeFirst();

		return rowSet;
	}

	/** Method to return the Batch Info
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getIwrdDetInfo(String strBank,String strBranch,String strClearingType,long lngBatchNo,String strInstrType,String strSrc) throws Exception
	{
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add(strBank);
		vecValues.add(strBranch);
		vecValues.add(strClearingType);
		vecValues.add(String.valueOf(lngBatchNo));
		vecValues.add(strInstrType);
		vecValues.add(strSrc);

		// Same as the five-argument form, with strSrc bound sixth.
		RowSet rowSet = dataCtlr.getRowSet(9504,vecTypes,vecValues);
		try
		{
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nInvalid Batch Number\n"+lngBatchNo);
		}

		finally
		{
			vecTypes = null;
			vecValues = null;
		}

		rowSet.beforeFirst();

		return rowSet;
	}

	/** Method to return the Instrument Bank Information
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getInstrBankInfo(String strBankCode) throws Exception
	{
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecValues.add(strBankCode);

		// An empty result for the bank code is reported as an invalid instrument bank.
		RowSet rowSet = dataCtlr.getRowSet(2049,vecTypes,vecValues);
		try
		{
			if (rowSet.next()==false)
				throw new SQLException("Record not found");
		}
		catch(Exception exp)
		{
			throw new EJBException("\nInstrument Bank is not Valid\n");
		}

		finally
		{
			vecTypes = null;
			vecValues = null;
		}

		rowSet.beforeFirst();

		return rowSet;
	}

	/** Method to return the Remit Advice Reference Number
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getAdvRefNo(String strBank,String strBranch) throws Exception
	{
		// fields, types and data are parallel lists matched by position. outParams is passed
		// empty, and no emptiness check is made, so the caller gets whatever genericSelect
		// returns.
		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");
		fields.add("Branch");

		types.add("String");
		types.add("String");

		data.add(strBank);
		data.add(strBranch);
		return mainCtlr.genericSelect("RemAdviseHeader",outParams,fields,types,data);
	}

	/** Method to return the Purpose Code
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getPurposeCode(String strBank) throws Exception
	{
		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");

		types.add("String");

		data.add(strBank);
		return mainCtlr.genericSelect("FxPurposeCodes",outParams,fields,types,data);
	}

	/** Method to return the Token NUmbers for a Teller
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getTokenNos(String strBank,String strBranch,String strCashier) throws Exception
	{
		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");
		fields.add("Branch");
		fields.add("CASHIERID");

		types.add("String");
		types.add("String");
		types.add("String");

		// Bank, branch and cashier are upper-cased before the lookup, so lower-case input still
		// matches. A null is passed through unchanged.
		if (strBank != null)
			strBank = strBank.toUpperCase();
		if (strBranch != null)
			strBranch = strBranch.toUpperCase();
		if (strCashier != null)
			strCashier = strCashier.toUpperCase();

		data.add(strBank);
		data.add(strBranch);
		data.add(strCashier);

		return mainCtlr.genericSelect("USERWISETOKENS",outParams,fields,types,data);
	}

	/** Method to return the Forex Agent Code
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getAgentCode(String strBank,String strBranch) throws Exception
	{

		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");
		fields.add("Branch");

		types.add("String");
		types.add("String");

		data.add(strBank);
		data.add(strBranch);
		return mainCtlr.genericSelect("ForexAgents",outParams,fields,types,data);
	}

	/** Method to return the Batch Number
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getBatchNo(String strBank,String strBranch) throws Exception
	{
		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");
		fields.add("Branch");

		types.add("String");
		types.add("String");

		data.add(strBank);
		data.add(strBranch);
		return mainCtlr.genericSelect("INWARDBATCHHEADER",outParams,fields,types,data);
	}

	/** Method to return the Batch Number for a specific Clearing Type
	 *	@return RowSet
	 *	@exception	Exception
	 */
	public RowSet getBatchNo(String strBank,String strBranch,String strClearingType) throws Exception
	{
		// Same as the two-argument getBatchNo, with CLEARINGTYPE added as a third filter.
		ArrayList outParams = new ArrayList();
		ArrayList fields = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList data = new ArrayList();

		fields.add("Bank");
		fields.add("Branch");
		fields.add("CLEARINGTYPE");

		types.add("String");
		types.add("String");
		types.add("String");

		data.add(strBank);
		data.add(strBranch);
		data.add(strClearingType);
		return mainCtlr.genericSelect("INWARDBATCHHEADER",outParams,fields,types,data);
	}

	/** Method to Add the instrument Entry for Submitted instruments
	 *	@return String	the generated entry serial number
	 *	@exception	Exception
	 */
	public String addSubmitIPEntry(ArrayList pstTypes,String strBank,String strBranch, String strIntermediateBank)
	throws Exception
	{
		// Reads the entry fields from pstTypes by fixed position, so callers must keep this exact
		// layout and element types (Long, Double, java.sql.Date or String). Positions 15, 16 and
		// 34 are never read here.
		String strInOutFlag = (String) pstTypes.get(0);
		String strReference = (String) pstTypes.get(1);
		String strInstrCode = (String) pstTypes.get(2);
		String strInstrumentRegSrlNo = (String) pstTypes.get(3);
		long lngInstrumentSrlNo = ((Long) pstTypes.get(4)).longValue();
		Date dtIssueDt = (Date) pstTypes.get(5);
		Date dtMatureDt = (Date) pstTypes.get(6);
		Date dtValueDt = (Date) pstTypes.get(7);
		Date dtExpiryDt =(Date) pstTypes.get(8);
		String strCurrType = (String) pstTypes.get(9);
		String strPayTo = (String) pstTypes.get(10);
		String strAccountPresent = (String) pstTypes.get(11);
		String strPayingBank = (String) pstTypes.get(12);


		String strPayingBranch = (String) pstTypes.get(13);
		double dblExchRate = ((Double) pstTypes.get(14)).doubleValue();
		// The amount comes from position 17, not 15, so values placed at 15 or 16 have no effect.
		double dblAmount = ((Double) pstTypes.get(17)).doubleValue();

		String strNotes1 = (String)pstTypes.get(18);
		String strNotes2 = (String)pstTypes.get(19);
		String strNotes3 = (String)pstTypes.get(20);
		String strNotes4 = (String)pstTypes.get(21);
		String strNotes5 = (String)pstTypes.get(22);
		long lngNotesQty1 = ((Long) pstTypes.get(23)).longValue();
		String strNotesQty2 = (String) pstTypes.get(24);
		String strNotesQty3 = (String) pstTypes.get(25);
		String strNotesQty4 = (String) pstTypes.get(26);
		String strNotesQty5 = (String) pstTypes.get(27);
		String strNotesQty6 = (String) pstTypes.get(28);
		long lngNotesQty7 = ((Long) pstTypes.get(29)).longValue();
		String strNotesQty8 = (String) pstTypes.get(30);


		long lngBatchNo = ((Long) pstTypes.get(31)).longValue();
		String strUpdTime = (String) pstTypes.get(32);
		String strClearingType = (String) pstTypes.get(33);
		String strModeOfPay = (String) pstTypes.get(35);
		// Instrument Batch Number from which this Instr. came
		String strIbrNo = "";
		// The batch number at position 36 is only read when the list has more than 37 elements.
		// With 37 or fewer it stays empty, and a null there also becomes empty.
		if(pstTypes.size() > 37)
		{	strIbrNo = (pstTypes.get(36)==null) ? "" : (String) pstTypes.get(36);

		}
		String strPreCashToken = "";
		// Position 37 is only read when the list has more than 38 elements. A null there becomes
		// an empty token.
		if(pstTypes.size() > 38)
		{	strPreCashToken = (pstTypes.get(37) == null) ? "" : (String)pstTypes.get(37);
		}
		long lngLossOfClrng = 0L;
		// The loss serial number is always the last element, whatever the list size, so that
		// element must be a Long.
		long lngLossSerialNo = ((Long)pstTypes.get(pstTypes.size()-1)).longValue();

		String strModePayFlag = "";
		// The mode name is matched case-insensitively to a one-letter flag: Transfer gives T,
		// Clearing gives L, Cash gives C. Any other name leaves the flag empty. A null mode fails
		// here.
		if (strModeOfPay.equalsIgnoreCase("Transfer"))
		{
			strModePayFlag = "T";
		}
		else if(strModeOfPay.equalsIgnoreCase("Clearing"))
		{
			strModePayFlag = "L";
		}
		else if(strModeOfPay.equalsIgnoreCase("Cash"))
		{
			strModePayFlag = "C";
		}

		String tmpMatureDt = dateFormat.format(dtMatureDt);
		String voucherDt	= dateFormat.format(dtValueDt);
		String tmpIssueDt	= dateFormat.format(dtIssueDt);
		String tmpExpiryDt = "";
		System.out.println("ibr number"+strIbrNo);

		DHash dhRecord = new DHash();

		dhRecord.putString("strBank", strBank);
		dhRecord.putString("strBranch", strBranch);
		dhRecord.putString("strInstrCode", strInstrCode);
		dhRecord.putString("strInOutFlag", strInOutFlag);

		String strEntSlNo = "";

		// The entry serial number is generated before the insert, and it is the value this method
		// returns. Any failure while generating it is reported as the same serial-number error.
		try
		{
			strEntSlNo = createInstrEntry(dhRecord,strIbrNo);
		}
		catch (Exception exception)
		{
			throw new EJBException("Problem in generating Serial Number Record not found in REMSRLNOBRWISE Table");
		}

		// The local-currency amount is the entered amount times the exchange rate. For example,
		// 250.0 at a rate of 82.5 gives 20625.0.
		double dbAmtLcy = dblAmount*dblExchRate;

		String strAcPres = "E";

		// vecTypes and vecValues are parallel, with 41 entries each, and are matched by position.
		// A new column must be added to both at the same index. Numbers go in as strings tagged
		// "long" or "double", and dates go in as Date objects.
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();

		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("String");
		vecTypes.add("Date");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("Date");
		vecTypes.add("String");
		vecTypes.add("double");
		vecTypes.add("double");
		vecTypes.add("Date");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("double");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("Date");
		vecTypes.add("long");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("long");
		vecTypes.add("String");
		String cashierId = "";

		vecValues.add(strBank);
		vecValues.add(strBranch);
		vecValues.add(strInstrCode);
		vecValues.add(strInstrumentRegSrlNo);
		vecValues.add(String.valueOf(lngInstrumentSrlNo));
		vecValues.add(strEntSlNo);
		vecValues.add(dtMatureDt);
		vecValues.add(strPreCashToken);
		vecValues.add(strIntermediateBank);
		vecValues.add(strNotes1);
		vecValues.add(strNotes2);
		vecValues.add(strNotes3);
		vecValues.add(strNotes4);
		vecValues.add(strNotes5);
		vecValues.add(String.valueOf(lngNotesQty1));
		vecValues.add(strNotesQty2);
		vecValues.add(strNotesQty3);
		vecValues.add(strNotesQty4);
		vecValues.add(strNotesQty5);
		vecValues.add(strNotesQty6);
		vecValues.add(String.valueOf(lngNotesQty7));
		vecValues.add(dtValueDt);
		vecValues.add(strCurrType);
		vecValues.add(String.valueOf(dblAmount));
		vecValues.add(String.valueOf(dblExchRate));
		vecValues.add(dtIssueDt);
		vecValues.add(strPayTo);
		vecValues.add(strUpdTime);
		vecValues.add(String.valueOf(dbAmtLcy));
		vecValues.add(strAccountPresent);
		vecValues.add(strClearingType);
		vecValues.add(cashierId);
		vecValues.add(strPayingBank);
		vecValues.add(strPayingBranch);
		vecValues.add(strReference);
		vecValues.add(dtExpiryDt);
		vecValues.add(String.valueOf(lngBatchNo));
		vecValues.add(strNotesQty8);
		vecValues.add(strAcPres);
		vecValues.add(String.valueOf(lngLossSerialNo));
		vecValues.add(strModePayFlag);


		// A return of 0 from addNewRecord is treated as nothing inserted.
		int intSrlNoInserted = dataCtlr.addNewRecord(2186,vecTypes,vecValues);

		if (intSrlNoInserted == 0)
		{
			throw new EJBException("Record not Inserted");
		}
		return strEntSlNo;
	}// end of addSubmitIPEntry();

/*
 * Bean implementation class for Enterprise Bean: RemitCtlr
 */
	
	/**
	 * Reads a positional list: each slot is cast to a fixed type, so a wrong type fails with
	 * ClassCastException and a list shorter than 35 entries fails on the highest index read.
	 * Returns the account serial number that was stored with the record.
	 */
	public String addSubmitIPEntry (ArrayList vArr) throws Exception
	{
		RowSet rsInstr 		= (RowSet) vArr.get(0);
		RowSet rsGenBankBr	= (RowSet) vArr.get(1);
		RowSet rsCurrency	= (RowSet) vArr.get(2);
		RowSet rsAcctMain	= (RowSet) vArr.get(3);
		String strAcctNo	= (String)vArr.get(4);
		String strInstrType	= (String)vArr.get(5);
		String strCustCode	= (String)vArr.get(6);
		String strCustOwnerCode	= (String)vArr.get(7);
		long lngInstrNo		= ((Long)vArr.get(8)).longValue();
		Date dtValueDate	= (Date)vArr.get(9);
		Date dtIssueDate	= (Date)vArr.get(9);
		Date dtSysDate	= (Date)vArr.get(10);
		Date dtDueDate	= (Date)vArr.get(11);
		String strInstrTypeCode		= (String)vArr.get(11);
		String strInstrBankCode		= (String)vArr.get(12);
		String strRemSrNo			= (String)vArr.get(13);
		String strCurrCode			= (String)vArr.get(14);
		String strTokenRef			= (String)vArr.get(15);
		double dblAmount			= ((Double)vArr.get(16)).doubleValue();
		double dblRate				= ((Double)vArr.get(19)).doubleValue();
		String strAcctModule		= (String)vArr.get(17);
		String strAcctScheme		= (String)vArr.get(18);
        String strAcctNo2			= (String)vArr.get(19);
		String strIPAcctModule		= (String)vArr.get(20);
		String strIPAcctScheme		= (String)vArr.get(21);
		long lngAcctISN				= ((Long)vArr.get(22)).longValue();
		String strIPModule			= (String)vArr.get(23);//IP Module
		String strIPScheme			= (String)vArr.get(24);//IP Scheme
		String strRNavs				= (String)vArr.get(25);
		String strRealise			= (String)vArr.get(26);
		String strAdviceIssued		= (String)vArr.get(27);
		String strRemarks			= (String)vArr.get(29);
		long lngBatchNo				= ((Long)vArr.get(30)).longValue();
		long lngNoOfVouchers		= ((Long)vArr.get(28)).longValue();
		String strOwnerCode			= (String)vArr.get(29);
		String strLoginId			= (String)vArr.get(30);
		long lngTokenNo				= ((Long)vArr.get(31)).longValue();
		String strChargesAcctNo		= (String)vArr.get(32);
		String strClearingType		= (String)vArr.get(33);
		String strReimbAcctNo		= (String)vArr.get(34);
		// A null date in any of these slots fails here, before anything is written.
		String strRCIssueDate		= dateFormat.format(dtIssueDate);
		String strSysDate = dateFormat.format(dtSysDate);
		String strValueDate		= dateFormat.format(dtValueDate);
		String strDueDate		= dateFormat.format(dtDueDate);
		// Rewinds so the loop sees every row whatever cursor position the caller left. With an
		// empty rowset, bank, branch and branch code stay empty strings and go to getLastSrNo as
		// such.
		rsInstr.beforeFirst();
		String strAcctBank = "";
		String strAcctBranch = "";
		String strAcctBranchCode = "";
		// the last row of the instrument rowset supplies the account bank and branch
		while(rsInstr.next()){
			strAcctBank = rsInstr.getString("Bank");
			strAcctBranch = rsInstr.getString("Branch");
			strAcctBranchCode = rsInstr.getString("BranchCode");
		}
		String strAcctSrNo = calculateCtlr.getLastSrNo(strAcctBank, strAcctBranch, strCustCode, strAcctNo, "");	
		// Local-currency equivalent, e.g. amount 1000.0 at rate 1.5 gives 1500.0, stored as the
		// text "1500.0".
		double dblLcyEqv			= dblAmount * dblRate;
		String strRecdSrNoFlag 		= "E";
		Vector vTableName 		= new Vector();
		Vector vParameterList 	= new Vector();

		
		//Transaction Info
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("long");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("long");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("long");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("double");
		vTableName.add("double");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("double");
		vTableName.add("String");
		vTableName.add("double");
		vTableName.add("String");
		vTableName.add("double");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("long");
		vTableName.add("String");
		vTableName.add("String");
		//Forming Transaction Info
		vParameterList.add(strAcctBank);
		vParameterList.add(strAcctBranch);
		vParameterList.add(strCustCode);
		vParameterList.add(strCustOwnerCode);
		// Numeric values are passed as text even where the type entry says long or double.
		vParameterList.add(String.valueOf(lngInstrNo));
		vParameterList.add(strAcctSrNo);
		vParameterList.add(strRCIssueDate);
		vParameterList.add(strAcctBank);
		vParameterList.add(strAcctBranchCode);
		vParameterList.add(strAcctModule);
		vParameterList.add(strAcctScheme);
		vParameterList.add(strAcctNo2);
		vParameterList.add(strIPAcctModule);
		vParameterList.add(strIPAcctScheme);
		vParameterList.add(String.valueOf(lngAcctISN));
		vParameterList.add(strIPModule);
		vParameterList.add(strIPScheme);
		vParameterList.add(strRealise);
		vParameterList.add(strAdviceIssued);
		vParameterList.add(strRemarks);
		vParameterList.add(String.valueOf(lngBatchNo));
		vParameterList.add(strSysDate);
		vParameterList.add(strInstrTypeCode);
		vParameterList.add(String.valueOf(dblRate));
		vParameterList.add(String.valueOf(dblAmount));
		vParameterList.add(strValueDate);
		vParameterList.add(strInstrBankCode);
		vParameterList.add(strClearingType);
		vParameterList.add(String.valueOf(dblLcyEqv));
		vParameterList.add(strRemSrNo);
		vParameterList.add(strReimbAcctNo);
		vParameterList.add(strCurrCode);
		vParameterList.add(strTokenRef);
		vParameterList.add(strInstrType);
		vParameterList.add(strDueDate);
		vParameterList.add(String.valueOf(lngTokenNo));
		vParameterList.add(strLoginId);
		vParameterList.add(strRecdSrNoFlag);
		//Inserting Instrument Detail in Transaction Info
		if(dataCtlr.addNewRecord(2051,vTableName,vParameterList)==0){
			throw new EJBException("\n Record not Inserted\n");
		}	


		return strAcctSrNo;
	}

	/**
	 * Reads a positional list, posts according to the transaction mode in slot 30, and returns
	 * RegSrNo, taken from slot 8, together with the batch number that mode produced.
	 */
	public DHash setSubmitIPEntry (ArrayList vArr) throws Exception
	{
		
		// Dumps every slot to standard output on each call.
		for(int i=0; i<vArr.size(); i++)
		   System.out.println("i :"+i+" val :"+vArr.get(i));
		
		RowSet rsInstr 		= (RowSet) vArr.get(0);
		String strBank		= (String)vArr.get(1);
		String  strBranch	= (String)vArr.get(2);
		String strAccBankCode=(String)vArr.get(3);
		String strClrngType	= (String)vArr.get(4);
		String strInstrType	= (String)vArr.get(5);
		String strRegSerialNo	= (String)vArr.get(6);
		long lngInstrNo		= ((Long)vArr.get(7)).longValue();
		String strCustCode		=(String)vArr.get(8);
		Date curDay	= (Date)vArr.get(9);
		Date valueDate	= (Date)vArr.get(10);
		Date issueDate	= (Date)vArr.get(11);
		Date lngDueDate	= (Date)vArr.get(11);
		String	strCurrencyCode	= (String)vArr.get(13);
		String	strTokenRef		= (String)vArr.get(14);

		String strInstrBillBank= (String)vArr.get(15);
		String strInstrBillBranch= (String)vArr.get(16);
		String strInstrBillAccNo = (String)vArr.get(17);
		double dblAmount			= ((Double)vArr.get(18)).doubleValue();
		double dblRate				= ((Double)vArr.get(21)).doubleValue();
		String strAcctModule		= (String)vArr.get(22);
		String strAcctScheme		= (String)vArr.get(23);
		String strInstrModule=(String)vArr.get(24);
		String strInstrScheme=(String)vArr.get(25);

        String strRNavs	= (String)vArr.get(26);
		String strRealise			= (String)vArr.get(27);
		String strAdviceIssued		= (String)vArr.get(28);
		String strSct =(String)vArr.get(29);
		String strTrnscnMode =(String)vArr.get(30);
		String strOwnerModule =(String)vArr.get(31);
	    String strOwnerScheme = (String)vArr.get(32);
		String strOwnerAccNo =(String)vArr.get(33);
		long lngOwnerAccIsn	= ((Long)vArr.get(34)).longValue();
        String strClearingType = (String)vArr.get(35);
		long lngBatchNo	= ((Long)vArr.get(36)).longValue();
	    String strInstrBankCode	= (String)vArr.get(37);

		// Unlike slots 9 to 11, slots 38 and 40 are cast to String, not Date.
		String strValueDate	= (String)vArr.get(38);
		String strLoginId			= (String)vArr.get(39);
		String strDueDate = (String)vArr.get(40);
		long lngTokenNo	= ((Long)vArr.get(41)).longValue();	
		String strPOTRCurrCode  = (String)vArr.get(42);
		String strPOBillCurrCode	= (String)vArr.get(43);
		String strAcctBank = "";
        String strAcctBranch = "";
        String strAcctNo2 ="";

		String strTxnInd;
		long lngXfrBatchNo=0;
		String strNarration="By Inward Payment";
		Vector vTableName 		= new Vector();
		Vector vParameterList 	= new Vector();
		
		// the formatted dates are not used further
		dateFormat.format(valueDate);
		dateFormat.format(issueDate);
		dateFormat.format(curDay);
		dateFormat.format(lngDueDate);
		
		DHash hash=new DHash();
		
		// e.g. amount 200.0 at rate 3.0 gives 600.0.
		double lcyEqv = dblAmount * dblRate;		
		String strGLBank="";
		String strGLBranch="";
		String strGLModule="";
		String strGLScheme="";
		String strGLAcctNo="";
		long lngGLAcctIsn=0;
		// Only the first row is used. With an empty rowset, next returns false and the getString
		// calls below fail.
		rsInstr.beforeFirst();
		rsInstr.next();


		// A "PO" instrument posts to the instrument account columns. Otherwise a non-blank
		// clearing type from slot 4 selects the credit GL columns and a blank one the debit GL
		// columns. A null description or clearing type fails on trim.
		if(!rsInstr.getString("SHORTDESCRIPTION").trim().equalsIgnoreCase("PO")){

				if(!strClrngType.trim().equals("")){
					strGLBank					= rsInstr.getString("CRGLBANK");
					strGLBranch					= rsInstr.getString("CRGLBRANCH");				
					strGLModule					= rsInstr.getString("CRGLMODULE");
					strGLScheme					= rsInstr.getString("CRGLSCHEME");
					strGLAcctNo					= rsInstr.getString("CRGLACCOUNTNO");
					lngGLAcctIsn				= rsInstr.getLong("CREDITGLISN");
				}else{
					strGLBank					= rsInstr.getString("DRGLBANK");
					strGLBranch					= rsInstr.getString("DRGLBRANCH");				
					strGLModule					= rsInstr.getString("DRGLMODULE");
					strGLScheme					= rsInstr.getString("DRGLSCHEME");
					strGLAcctNo					= rsInstr.getString("DRGLACCOUNTNO");
					lngGLAcctIsn				= rsInstr.getLong("DEBITGL");
				}	
			}else{
					strGLBank					= rsInstr.getString("INSTRBANK");
					strGLBranch					= rsInstr.getString("INSTRBRANCH");				
					strGLModule					= rsInstr.getString("INSTRMODULE");
					strGLScheme					= rsInstr.getString("INSTRSCHEME");
					strGLAcctNo					= rsInstr.getString("INSTRACCOUNTNO");
					lngGLAcctIsn				= rsInstr.getLong("INSTRMNTGLISN");
			}

		
		// The mode match ignores case. A mode matching none of the three branches posts nothing
		// and returns batch number 0. A null mode fails here.
		if(strTrnscnMode.equalsIgnoreCase("Clearing") ){
			String strXferType="I";
			try{
			// Any failure from getNextNo is replaced by an EJBException with a fixed message, so
			// the original cause is not kept.
			lngXfrBatchNo=calculateCtlr.getNextNo(strXferType,strBank,strBranch);
			}catch(Exception e){ throw new EJBException("Record not found in RemSerialNoWise Table");}
			
			double dblInstrAmt=dblAmount;				
			hash.putString("strBank",strBank);
			hash.putString("strBranch",strBranch);
			hash.putString("strClearingType",strClearingType);
			hash.putLong("lngBatchNo",lngBatchNo);
			hash.putDate("dtBatchDate",curDay);
			hash.putLong("lngXfrBatchNo",lngXfrBatchNo);
			hash.putString("strGLModule",strGLModule);
			hash.putString("strGLScheme",strGLScheme);
			hash.putString("strGLAcctNo",strGLAcctNo);
			hash.putLong("lngGLAcctISN",lngGLAcctIsn);
			hash.putString("strInstrType",strInstrType);
			// Same key and value as above, so this put leaves the hash unchanged.
			hash.putString("strBank",strBank);
			hash.putString("strInstrBankCode",strInstrBankCode);
			hash.putLong("lngInstrNo",lngInstrNo);
			hash.putDate("dtDateOfIssue",valueDate);
			hash.putDouble("dblInstrAmt",dblInstrAmt);
			hash.putString("strLoginID",strLoginId);
			
			addInBtchDetail(hash);
			System.out.println("Record Insterted successfully");

		}else if(strTrnscnMode.equalsIgnoreCase("Transfer") ){
			
			// Transfer batches draw from sequence "B". The batch number is reset to 0 for the legs
			// posted below.
			lngXfrBatchNo=calculateCtlr.getNextNo("B",strBank,strBranch);
			
			lngBatchNo=0;

			// Debit leg against the GL account chosen above. The credit leg below goes to the
			// owner account from slots 31 to 34, and both legs share lngXfrBatchNo.
			strTxnInd="TRDR";
			// A fresh hash per leg, so no key from the clearing path or the other leg carries
			// over.
			hash=new DHash();
			hash.putString("Bank",strBank);
			hash.putString("Branch",strBranch);	
			hash.putLong("lngXfrBatchNo",lngXfrBatchNo);
			hash.putLong("lngBatchNo",lngBatchNo);
			hash.putString("strInstrType",strInstrType);
			hash.putDate("dtDateOfIssue",valueDate);
			hash.putLong("lngInstrNo",lngInstrNo);
			hash.putDate("dtCurrDay",curDay);
			hash.putString("strCurrCode",strCurrencyCode);
			hash.putDouble("dblAmount",dblAmount);
			hash.putDouble("dblRate",dblRate);
			hash.putDouble("dblLCYEqv",lcyEqv);

			hash.putString("strModule",strGLModule);
			hash.putString("strScheme",strGLScheme);
			hash.putString("strAcctNo",strGLAcctNo);
			hash.putLong("lngAcctISN",lngGLAcctIsn);
			hash.putString("strLoginID",strLoginId);
			hash.putLong("intTokenNo",lngTokenNo);
			
			// Transaction and account currencies come from slots 42 and 43 here, while the cash
			// path uses slot 13 for both.
			hash.putString("strTransCurrCode",strPOTRCurrCode);
			hash.putString("strAccCurrCode",strPOBillCurrCode);
			hash.putString("strTxnInd",strTxnInd);
			hash.putDouble("dblNotnlRate",dblRate);
		
			hash.putString("strTxnType","");
			hash.putBoolean("blnCashBatch",false);
		
			performTrfrBtchHdr(hash);

			strTxnInd="TRCR";
			hash=new DHash();
			hash.putString("Bank",strBank);
			hash.putString("Branch",strBranch);	
			hash.putLong("lngXfrBatchNo",lngXfrBatchNo);
			hash.putLong("lngBatchNo",lngBatchNo);
			hash.putString("strInstrType",strInstrType);
			hash.putDate("dtDateOfIssue",valueDate);
			hash.putLong("lngInstrNo",lngInstrNo);
			hash.putDate("dtCurrDay",curDay);
			hash.putString("strCurrCode",strCurrencyCode);
			hash.putDouble("dblAmount",dblAmount);
			hash.putDouble("dblRate",dblRate);
			hash.putDouble("dblLCYEqv",lcyEqv);
			hash.putString("strModule",strOwnerModule);
			hash.putString("strScheme",strOwnerScheme);
			hash.putString("strAcctNo",strOwnerAccNo);
			hash.putLong("lngAcctISN",lngOwnerAccIsn);
			hash.putString("strLoginID",strLoginId);
			hash.putLong("intTokenNo",lngTokenNo);
		

			hash.putString("strTransCurrCode",strPOTRCurrCode);
			hash.putString("strAccCurrCode",strPOBillCurrCode);
			hash.putString("strTxnInd",strTxnInd);
			hash.putDouble("dblNotnlRate",dblRate);
		
			hash.putString("strTxnType","");
			hash.putBoolean("blnCashBatch",false);
		
			performTrfrBtchHdr(hash);

		}else if(strTrnscnMode.equalsIgnoreCase("Cash") ){		
				strTxnInd="CSCR";
			String strPOCSTxnCode="To Inward Payment Cash";
			String strPOCSTxnType="R";
			// This reassignment replaces "CSCR", so only "CSDR" reaches the hash.
			strTxnInd="CSDR";


			String strCSSeqType="C";//Cash Batch
			boolean blnCashBatch=true;
			
			// Cash batches draw from sequence "C", separate from the "I" and "B" sequences of the
			// other modes.
			lngXfrBatchNo=calculateCtlr.getNextNo(strCSSeqType,strBank,strBranch);
	
			lngBatchNo=0;

			hash=new DHash();
			hash.putString("Bank",strBank);
			hash.putString("Branch",strBranch);	
			hash.putLong("lngXfrBatchNo",lngXfrBatchNo);
			hash.putLong("lngBatchNo",lngBatchNo);
			hash.putString("strInstrType",strInstrType);
			hash.putDate("dtDateOfIssue",valueDate);
			hash.putLong("lngInstrNo",lngInstrNo);
			hash.putDate("dtCurrDay",curDay);
			hash.putString("strCurrCode",strCurrencyCode);
			hash.putDouble("dblAmount",dblAmount);
			hash.putDouble("dblRate",dblRate);
			hash.putDouble("dblLCYEqv",lcyEqv);
			
			hash.putString("strModule",strGLModule);
			hash.putString("strScheme",strGLScheme);
			hash.putString("strAcctNo",strGLAcctNo);
			hash.putLong("lngAcctISN",lngGLAcctIsn);
			hash.putString("strLoginID",strLoginId);
			hash.putLong("intTokenNo",lngTokenNo);
			
			hash.putString("strTransCurrCode",strCurrencyCode);
			hash.putString("strAccCurrCode",strCurrencyCode);
			hash.putString("strTxnInd",strTxnInd);
			hash.putDouble("dblNotnlRate",dblRate);
		
			// Only the cash path sets a transaction type and marks the hash as a cash batch.
			hash.putString("strTxnType",strPOCSTxnType);
			hash.putBoolean("blnCashBatch",blnCashBatch);

			performTrfrBtchHdr(hash);
			
		}	

		// A new hash, not the posting hash, so the caller sees only these two keys.
		DHash hashMain=new DHash();
		
		hashMain.putString("RegSrNo",strCustCode);
		hashMain.putLong("BatchNo",lngXfrBatchNo);
		return hashMain;
	}
    



	/**
	 * Builds one batch detail record (id 2052) from the keys of value. Every key read here must be
	 * present except strInstrBankCode.
	 */
	public void addInBtchDetail  (DHash value) throws Exception
	{

		Vector vTableName 		= new Vector();
        Vector vParameterList 	= new Vector();
			vTableName.add("String");	
			vTableName.add("String");
			vTableName.add("String");	
			vTableName.add("long");
			vTableName.add("Date");
			vTableName.add("long");
			vTableName.add("String");
			vTableName.add("String");
			vTableName.add("String");
			vTableName.add("long");
			vTableName.add("String");
			vTableName.add("String");
			vTableName.add("long");
			vTableName.add("Date");
			vTableName.add("double");
			vTableName.add("String");
			vTableName.add("String");
			vTableName.add("String");

			vParameterList.add(value.getString("strBank"));	
			vParameterList.add(value.getString("strBranch"));
			vParameterList.add(value.getString("strClearingType"));	
			vParameterList.add(String.valueOf(value.getLong("lngBatchNo")));
			vParameterList.add(value.getDate("dtBatchDate"));
			vParameterList.add(String.valueOf(value.getLong("lngXfrBatchNo")));
			vParameterList.add(value.getString("strGLModule"));
			vParameterList.add(value.getString("strGLScheme"));
			vParameterList.add(value.getString("strGLAcctNo"));
			vParameterList.add(String.valueOf(value.getLong("lngGLAcctISN")));
			vParameterList.add(value.getString("strInstrType"));
			// Without an instrument bank code, the batch bank stands in for it.
			if(value.containsKey("strInstrBankCode")){
				vParameterList.add(value.getString("strInstrBankCode"));
			}else{
				vParameterList.add(value.getString("strBank"));
			}
			vParameterList.add(String.valueOf(value.getLong("lngInstrNo")));
			vParameterList.add(value.getDate("dtDateofIssue"));
			vParameterList.add(String.valueOf(value.getDouble("dblInstrAmt")));
			// Two fixed "Y" flags sit at these positions, on either side of the login id.
			vParameterList.add("Y");
			vParameterList.add(value.getString("strLoginID"));			
			vParameterList.add("Y");
    
			// A zero return means nothing was inserted and is raised as an EJBException.
			if (dataCtlr.addNewRecord(2052,vTableName, vParameterList) == 0)
			{
            throw new EJBException ("\n record not inserted\n");    
			}

    }	
	
	
		
	/**
    * Calls the method from DataCtlr
    */
	public void addVoucherDetail(DHash beanObj) throws Exception {

		Vector vTableName			= new Vector();
		Vector 	vParameterList		= new Vector();

		vTableName.removeAllElements();
		vParameterList.removeAllElements();
     
    	vTableName.add("String");
    	vTableName.add("String");
    	vTableName.add("String");
    	vTableName.add("String");
    	vTableName.add("String");
   		vTableName.add("long");
		vTableName.add("String");
		vTableName.add("long");
		// Record id passed to addNewRecord for the voucher detail.
		int i=2054;

		vParameterList.add(beanObj.getString("strGLBank"));	 
		vParameterList.add(beanObj.getString("strGLBranch"));
		vParameterList.add(beanObj.getString("strGLModule"));
		vParameterList.add(beanObj.getString("strGLScheme"));
		vParameterList.add(beanObj.getString("strGLAcctNo"));
	    // The ISN and batch number are sent as text although typed long.
	    vParameterList.add(String.valueOf(beanObj.getLong("lngGLAcctISN")));
		vParameterList.add(beanObj.getString("strRegSrNo"));
		vParameterList.add(String.valueOf(beanObj.getLong("lngXfrBatchNo")));

		if (dataCtlr.addNewRecord(i,vTableName, vParameterList) ==0) 
		{
				throw new EJBException("\nrecord not Inserted\n");		
		}
	
	}


    /**
     * Posts one entry to a cash or transfer batch in three steps. It loads the batch header to
     * learn the insert or update mode, writes the header, then writes the line using the serial
     * numbers the header step returns.
     */
    public void performTrfrBtchHdr ( DHash hash ) throws java.lang.Exception {
        long         xfrBatchNo      = hash.getLong     ( "lngXfrBatchNo"    );
        String       bank            = hash.getString   ( "Bank"             );
        String       branch          = hash.getString   ( "Branch"           );
        long         batchNo         = hash.getLong     ( "lngBatchNo"       );
        String       instrType       = hash.getString   ( "strInstrType"     );
        Date         dateOfIssue     = (Date) hash.getDate ( "dtDateOfIssue" );
        long         instrNo         = hash.getLong     ( "lngInstrNo"       );
        Date         currDay         = (Date) hash.getDate ( "dtCurrDay"     );
        String       currCode        = hash.getString   ( "strCurrCode"      );
        double       amount          = hash.getDouble   ( "dblAmount"        );
        double       rate            = hash.getDouble   ( "dblRate"          );
        double       lcyEqv          = hash.getDouble   ( "dblLCYEqv"        );
        String       module          = hash.getString   ( "strModule"        );
        String       scheme          = hash.getString   ( "strScheme"        );
        String       acctNo          = hash.getString   ( "strAcctNo"        );
        long         acctIsn         = hash.getLong     ( "lngAcctISN"       );
        String       loginId         = hash.getString   ( "strLoginID"       );
        long         tokenNo         = hash.getLong     ( "intTokenNo"       );
        String       transCurrCode   = hash.getString   ( "strTransCurrCode" );
        String       accCurrCode     = hash.getString   ( "strAccCurrCode"   );
        // This reads the same key, "strCurrCode", as currCode, so both hold the same value. The
        // currency comparisons below use this copy.
        String       currCodeDup     = hash.getString   ( "strCurrCode"      );
        String       txnInd          = hash.getString   ( "strTxnInd"        );
        double       notnlRate       = hash.getDouble   ( "dblNotnlRate"     );
        String       txnType         = hash.getString   ( "strTxnType"       );
        boolean      cashBatch       = hash.getBoolean  ( "blnCashBatch"     );
        // These fixed values go into every header and line written here: exTranFlag "N",
        // tranStatus "E" and an empty officer id.
        String       particulars     = "";
        String       exTranFlag      = "N";
        String       tranStatus      = "E";
        String       offrId          = "";

        Hashtable    parameters      = new Hashtable();
        Hashtable    mainTranHash    = null;
        RowSet       batchRS         = null;
        String       inUpdt          = "";

        // Cash batches read their header under "rsCshTxnBtchHdr" and always use the fixed
        // particulars text. Any PARTICULARS entry in the hash is ignored.
        if ( cashBatch ) {
            mainTranHash    = batchHeaderCtlr.getBatchDetails ( xfrBatchNo, bank, branch, currDay );
            batchRS         = (RowSet) mainTranHash.get ( "rsCshTxnBtchHdr" );
            particulars     = "By Inward Payment Cash";
        }
        else {
            mainTranHash    = batchHeaderCtlr.getTrfrHdrBatchDetails ( xfrBatchNo, bank, branch, currDay );
            batchRS         = (RowSet) mainTranHash.get ( "rsTxnHdr" );

            // On the transfer path txnInd must not be null. "TRDR" gets the "To" prefix, and every
            // other indicator gets "By". For example, PARTICULARS "Salary" with "TRDR" gives "To
            // Salary".
            if ( txnInd.equals ( "TRDR" ) ) {
                particulars = "To Rem Adivce Entry";
                // Both checks are needed: an absent key or a null value keeps the default text.
                if ( hash.containsKey ( "PARTICULARS" ) && hash.getString ( "PARTICULARS" ) != null ) {
                    particulars = "To " + hash.getString ( "PARTICULARS" );
                }
            }
            else {
                particulars = "By Rem Advice Entry";
                if ( hash.containsKey ( "PARTICULARS" ) && hash.getString ( "PARTICULARS" ) != null ) {
                    particulars = "By " + hash.getString ( "PARTICULARS" );
                }
            }
        }

        // inUpdt chooses the header parameters and must not be null, since equals is called on it
        // below. With "I", the header gets status, token, user and officer. With any other value,
        // it gets parent bank and branch instead.
        inUpdt = (String) mainTranHash.get ( "strInUpdt" );

        String batchCurrency = null;
        String currType      = "";

        // currType is "Normal" only when the account, transaction and input currencies all match,
        // ignoring case; otherwise it stays empty. The single & always evaluates both comparisons,
        // so accCurrCode and currCodeDup must both be non-null. For example, "INR", "INR", "INR"
        // gives "Normal", while account "INR" with transaction "USD" gives "".
        if ( accCurrCode.equalsIgnoreCase ( transCurrCode ) & currCodeDup.equalsIgnoreCase ( accCurrCode ) )
            currType = "Normal";

        // batchCurrency is passed on to the line writer.
        batchCurrency = batchHeaderCtlr.checkBatchCurrency ( accCurrCode, currCodeDup, transCurrCode, currType );

        Hashtable cshOrBtchParams = null;

        if ( cashBatch ) {
            cshOrBtchParams = new Hashtable();

            cshOrBtchParams.put ( "strAccBank"           , bank         );
            cshOrBtchParams.put ( "strAccBranch"         , branch       );
            cshOrBtchParams.put ( "strTxnIndicator"      , txnInd       );
            cshOrBtchParams.put ( "lngBatchNo"           , new Long ( xfrBatchNo ) );
            cshOrBtchParams.put ( "lngTrfrBatchNo"       , new Long ( batchNo ) );
            cshOrBtchParams.put ( "dblTxnAmt"            , new Double ( amount ) );
            cshOrBtchParams.put ( "strTxnType"           , txnType );
            cshOrBtchParams.put ( "dtCurrentday"         , currDay );
            cshOrBtchParams.put ( "dblLCYEqv"            , new Double (  lcyEqv ) );

            if ( inUpdt.equals ( "I" ) ) {
                cshOrBtchParams.put ( "strTranStatus"    , tranStatus );
                cshOrBtchParams.put ( "lngTokenNo"       , new Long ( tokenNo ) );
                cshOrBtchParams.put ( "strUserID"        , loginId );
                cshOrBtchParams.put ( "strOffrID"        , offrId );
            }
            else {
                cshOrBtchParams.put ( "strPrntBank"   , bank );
                cshOrBtchParams.put ( "strPrntBranch" , branch );
            }
        }
        else {
            // Transfer headers carry strInstrType and strCurrCode in addition to the keys used for
            // cash headers.
            cshOrBtchParams = new Hashtable();

            cshOrBtchParams.put ( "strAccBank"           , bank         );
            cshOrBtchParams.put ( "strAccBranch"         , branch       );
            cshOrBtchParams.put ( "strTxnIndicator"      , txnInd       );
            cshOrBtchParams.put ( "lngBatchNo"           , new Long     ( xfrBatchNo ) );
            cshOrBtchParams.put ( "lngTrfrBatchNo"       , new Long     ( batchNo    ) );
            cshOrBtchParams.put ( "dblTxnAmt"            , new Double   ( amount     ) );
            cshOrBtchParams.put ( "strTxnType"           , txnType );
            cshOrBtchParams.put ( "dtCurrentday"         , currDay );
            cshOrBtchParams.put ( "dblLCYEqv"            , new Double (  lcyEqv ) );
            cshOrBtchParams.put ( "strInstrType"         , instrType );
            cshOrBtchParams.put ( "strCurrCode"        , currCode );

            if ( inUpdt.equals ( "I" ) ) {
                cshOrBtchParams.put ( "strTranStatus"    , tranStatus );
                cshOrBtchParams.put ( "lngTokenNo"       , new Long ( tokenNo ) );
                cshOrBtchParams.put ( "strUserID"        , loginId );
                cshOrBtchParams.put ( "strOffrID"        , offrId );
            }
            else {
                cshOrBtchParams.put ( "strPrntBank"   , bank );
                cshOrBtchParams.put ( "strPrntBranch" , branch );
            }
        }

        // The header step runs before the line because it returns the serial numbers the line must
        // carry. intCRSrNo, intDRSrNo and intSrNo must each be present as an Integer, or the
        // unboxing below throws.
        Hashtable indiHash = batchHeaderCtlr.addCshTransBtchHdrNew ( cshOrBtchParams, inUpdt, cashBatch );

        int crSrNo = ( (Integer) indiHash.get ( "intCRSrNo" ) ).intValue();
        int drSrNo = ( (Integer) indiHash.get ( "intDRSrNo" ) ).intValue();
        int srNo   = ( (Integer) indiHash.get ( "intSrNo"   ) ).intValue();


        // The line record always carries parent bank and branch, whatever inUpdt is.
        Hashtable h = new Hashtable();

        h.put ( "strAccBank"         , bank );
        h.put ( "strAccBranch"       , branch );
        h.put ( "strAccModule"       , module );
        h.put ( "strAccScheme"       , scheme );
        h.put ( "strAccAcctNo"       , acctNo );
        h.put ( "lngAccAcctISN"      , new Long ( acctIsn ) );
        h.put ( "lngBatchNo"         , new Long ( xfrBatchNo ) );
        h.put ( "dtCurrentDay"       , currDay );
        h.put ( "strCurrCode"        , currCode );
        h.put ( "dblTxnAmt"          , new Double ( amount ) );
        h.put ( "dblExRate"          , new Double ( rate ) );
        h.put ( "dblLCYEqv"          , new Double ( lcyEqv ) );
        h.put ( "lngInstrNo"         , new Long ( instrNo ) );
        h.put ( "dtChqDate"          , dateOfIssue );
        h.put ( "strInstrType"       , instrType );
        h.put ( "strTxnIndicator"    , txnInd );
        h.put ( "strPartls"          , particulars );
        h.put ( "strTranStatus"      , tranStatus );
        h.put ( "strExTran"          , exTranFlag );
        h.put ( "strUserID"          , loginId );
        h.put ( "strOffrID"          , offrId );
        h.put ( "strTxnType"         , txnType );
        h.put ( "intCRSrNo"          , new Integer ( crSrNo ) );
        h.put ( "intDRSrNo"          , new Integer ( drSrNo ) );
        h.put ( "intSrNo"            , new Integer ( srNo ) );
        h.put ( "strPrntBank"        , bank );
        h.put ( "strPrntBranch"      , branch );
        h.put ( "lngTrfrBatchNo"     , new Long ( batchNo ) );
        h.put ( "dblNotnlRate"       , new Double ( rate ) );

        // The line is written last because it needs batchCurrency and the serial numbers obtained
        // above.
        batchHeaderCtlr.addCshTransBtchLnNew ( h, batchCurrency, cashBatch, accCurrCode, currCodeDup, transCurrCode, acctIsn );
    }

    /**
 * updateAccountMaster
 * Updates the account master record of the given account with the given amount.
 * @param lngAcctISN long
 * @param addAmt double
 * @return int the number of updated records
 * @exception Exception
 */
    public int updateAccountMaster ( long lngAcctISN, double addAmt ) throws Exception {
        // Types and values are paired by position and must follow statement 7010: amount first,
        // then account ISN, both passed as strings.
        Vector    pClass = new Vector();
        Vector    pVal   = new Vector();
        int       stmt   = 7010;

        pClass.addElement ( "double" );
        pClass.addElement ( "long"   );

        pVal.addElement   ( String.valueOf ( addAmt ) );
        pVal.addElement   ( String.valueOf ( lngAcctISN ) );

        int update = dataCtlr.updateRecord ( stmt, pClass, pVal );
        int status = 0;

        if ( update == 0 )
            status = 0;
        else
            status = update;

        // Returns the updated row count unchanged, which is zero when no row matched.
        return status;
    }

/**
 * getInstrumentList
 * Gets the list of instruments.
 * @param dbId String
 * @return javax.sql.RowSet
 * @exception Exception
 */

    public javax.sql.RowSet getInstrumentList ( String dbId ) throws Exception {
        int                  stmt   = 2964;
        RowSet               rs     = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();

                pClass.addElement ( "String" );

                pVal.addElement( dbId );

                // Any failure, including an empty result reported by valCheckRowSet, becomes an
                // EJBException with the cause message appended.
                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "No Instrument Specified in Database::" + e.getMessage() );
                }

        return rs;
    }

    /**
 * getInstrumentCodes
 * Gets the list of instrument codes.
 * @param dbId String
 * @return javax.sql.RowSet
 * @exception Exception
 */

    public javax.sql.RowSet getInstrumentCodes ( String dbId ) throws Exception {
        int                  stmt   = 7027;
        RowSet               rs     = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();

                pClass.addElement ( "String" );

                pVal.addElement( dbId );

                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "No Instrument Specified in Database::" + e.getMessage() );
                }

        return rs;
    }

    /**
 * getInstrumentForDisbursement
 * Gets the instruments of the given bank, branch, code and series.
 * @param bank String
 * @param branch String
 * @param insCode String
 * @param insSeries String
 * @return javax.sql.RowSet
 * @exception Exception
 */
    public RowSet getInstrumentForDisbursement ( String bank, String branch, String insCode, String insSeries ) throws Exception {

        int                  stmt   = 9139;
        RowSet               rs     = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();

                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement( bank );
                pVal.addElement( branch );
                pVal.addElement( insCode );
                pVal.addElement( insSeries );
                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "No Instrument Specified in Database::" + e.getMessage() );
                }

        return rs;
    }


  public javax.sql.RowSet getInstrumentListNew ( String dbId ) throws Exception {
        int                  stmt   = 7082;
        RowSet               rs     = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();

                pClass.addElement ( "String" );

                pVal.addElement( dbId );
                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "Error Occoured::No Instrument Specified in Database::" + e.getMessage() );
                }

        return rs;
    }



/**
 * filterDataRowSet
 * Copies the rows of the given RowSet and keeps those whose column has the given value.
 * @param rs RowSet
 * @param whereColName String
 * @param whereColVal String
 * @return javax.sql.RowSet
 * @exception Exception
 */
 public RowSet filterDataRowSet ( RowSet rs, String whereColName, String whereColVal ) throws Exception {

    DataRowSet drs = null;
    drs = new DataRowSet();
    // Rewinding first makes populate copy every row of the source, wherever its cursor stood.
    rs.beforeFirst();
    drs.populate ( rs );
    drs.whereEquals ( whereColName, whereColVal );
    return drs;
 }


    /**
     * Any failure while filtering becomes an EJBException with the cause message appended.
     */
    public javax.sql.RowSet getFilteredList ( RowSet rs, String whereClause, String whereCondition ) throws Exception {
        RowSet               rsFiltered = null;

                try {
                    rsFiltered = filterDataRowSet ( rs, whereClause, whereCondition );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "No Instrument Specified in Database For Outward Remittance:" + e.getMessage() );
                }

       return rsFiltered;
    }





/**
 * getInstrumentInfo
 * Gets the Info of the Instrument selected by the User,
 * restricted to instruments allowed for outward remittance.
 * @param instrCode String
 * @param bank String
 * @param branchCurr String
 * @param multiCurrency String
 * @return javax.sql.RowSet
 * @exception Exception
 */
    public RowSet getInstrumentInfo ( String instrCode, String bank, String branchCurr, String multiCurrency ) throws Exception {
        int                  stmt   = 125;
        RowSet               rs     = null;
        RowSet               rsFiltered = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();
        String               owRemitCurr = "";
        String               owCurrisngCode = "";
        String               owRemitCurrDesc = "";
        try{

                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement( instrCode );
                pVal.addElement( bank );

                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );

                    // Checking next() explicitly gives a specific message when statement 125 finds
                    // nothing. beforeFirst then rewinds for the filter.
                    boolean keepReading = rs.next();
                    if ( ! keepReading )
                        throw new SQLException ( "Record not found" );

                    rs.beforeFirst();
                }
                catch(Exception e) {

                    // This message replaces the cause, so the caller sees only the invalid-code
                    // text.
                    throw new  EJBException ( "No Such Instrument  in Database. Please enter/Select valid InstrumentCode" );
                }

                // Keeps only instruments whose OwRemitAllowed column is "Y".
                rsFiltered = filterDataRowSet ( rs, "OwRemitAllowed", "Y" );

                try {
                    // A second check separates an instrument that exists but is not allowed for
                    // outward remittance from one that does not exist.
                    boolean keepRead = rsFiltered.next();
                    if ( ! keepRead )
                        throw new SQLException ( "Record not found" );

                    rsFiltered.beforeFirst();
                }
                catch(Exception e) {
                 throw new  EJBException ( "no records available in InstrumentTypes" );
                }

                // When several rows pass the filter, only the values of the last row survive the
                // loop. The check above ensures the loop runs at least once.
                while ( rsFiltered.next() ) {
                    owCurrisngCode     = rsFiltered.getString ( "CurrencyCode" );
                    owRemitCurr        = rsFiltered.getString ( "DenomRequired" );
                    owRemitCurrDesc    = "";
                    owRemitCurrDesc    = rsFiltered.getString ( "ShortDescription" );
                }

                int validatorCtlrStatus = 0;

                // An instrument in the branch currency always passes. A foreign one is rejected
                // outright when multiCurrency is "N", and otherwise valUserMultiCurrency decides.
                // A null CurrencyCode makes equals throw, which the outer catch turns into an
                // EJBException.
                if ( ! owCurrisngCode.equals ( branchCurr ) ) {
                    validatorCtlrStatus = 1;
                    if( multiCurrency.equals ( "N" ) ) {
                        throw new  EJBException ( "Foreign Currency Instrument is not allowed for this Branch" );
                    }
                    else {
                        boolean valUsrMultCurr = validatorCtlr.valUserMultiCurrency ( multiCurrency, branchCurr, owCurrisngCode );

                        if ( ! valUsrMultCurr )
                                    throw new  EJBException ( "Foreign Currency Instrument is not allowed for this User" );
                    }
                }



                // Rewinds the cursor so the caller reads from the first row.
                rsFiltered.beforeFirst();
        }
        catch ( Exception e ) {
            throw new EJBException ( e.getMessage() );
        }
        return rsFiltered;
    }

    /**
 * getInstrumentInfo
 * Gets the Info of the Instrument given in the hash, with its general ledger ISN,
 * restricted to instruments allowed for outward remittance.
 * @param hash DHash
 * @return javax.sql.RowSet
 * @exception Exception
 */
    public RowSet getInstrumentInfo ( DHash hash ) throws Exception {
        int                  stmt   = 125;
        RowSet               rs     = null;
        RowSet               rsFiltered = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();
        String               owRemitCurr = "";
        String               owCurrisngCode = "";
        String               owRemitCurrDesc = "";
        try{
                String  instrCode           = hash.getString ( "strInsCode"         );
                String  bank                = hash.getString ( "strBank"            );
                String  bankLog             = hash.getString ( "strBankLog"         );
                String  branchCurr          = hash.getString ( "strBranch"          );
                String  multiCurrency       = hash.getString ( "strMultiCurrency"   );
                String  userMultiCurrencyI  = hash.getString ( "strUserMultiCurrency" );

                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement( instrCode );
                pVal.addElement( bank );

                // There is no empty check here. If statement 125 returns no row, the column reads
                // below fail, and that exception propagates unchanged.
                rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                rs.first();

                // look up the general ledger ISN of the instrument account

                stmt = 2060;

                // The vectors are reused, so they must be cleared first; otherwise the two earlier
                // values would precede the five new ones.
                pClass.clear();
                pVal.clear();

                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement ( bank   );
                pVal.addElement ( bankLog  );
                pVal.addElement ( rs.getString ( "INSTRMODULE" )  );
                pVal.addElement ( rs.getString ( "INSTRSCHEME" ) );
                pVal.addElement ( rs.getString ( "INSTRACCOUNTNO" ) );

                try {
                    RowSet glRs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    glRs.first();
                    // The general ledger ISN is written into the current row of rs before
                    // filtering, so the filtered copy carries it. Any failure in this lookup is
                    // replaced by a single generic message.
                    rs.updateLong ( "INSTRMNTGLISN", glRs.getLong ( "ACCOUNTISN" ) );
                }
                catch ( Exception e ) {
                    throw new Exception ( "No Records found in General Ledger for the Given Bank Or Branch " );
                }


                rsFiltered = filterDataRowSet ( rs, "OwRemitAllowed", "Y" );

                try {
                    validatorCtlr.valCheckRowSet ( rsFiltered );
                }
                catch(Exception e) {
                    throw new  Exception ( "no records available in InstrumentTypes" );
                }
                rsFiltered.beforeFirst();

                rsFiltered.next();
                // CurrencyCode goes into owRemitCurr and DENOMREQUIRED into owCurrisngCode, the
                // reverse of the four-argument overload.
                owRemitCurr     = rsFiltered.getString ( "CurrencyCode" );
                owCurrisngCode  = rsFiltered.getString ( "DENOMREQUIRED" );

                // Here the comparison is against the first filtered row only. If DENOMREQUIRED is
                // "Y" and the branch flag is not "Y", the branch error is raised. Otherwise the
                // user flag "N" raises the user error. When DENOMREQUIRED is not "Y", the branch
                // flag is never checked.
                if ( ! owRemitCurr.equals ( branchCurr ) ) {
                    if ( ( owCurrisngCode.equalsIgnoreCase ( "Y" ) ) && ! ( multiCurrency.equalsIgnoreCase ( "Y" ) ) ) {
                        throw new  Exception ( "Multi Currency tranasaction not allowed to the Branch" );
                    }
                    else if ( userMultiCurrencyI.equalsIgnoreCase ( "N" ) ) {
                        throw new  Exception ( "Multi Currency tranasaction not allowed to this User" );
                    }
                }
        }
        catch ( Exception e ) {
            throw e;
        }
        return rsFiltered;
    }


    /**
     * This overload always returns null.
     */
    public javax.sql.RowSet getTransactionList ( DHash hash ) throws Exception {

        return null;
    }




/*
 * getTransactionList
 * Gets the credit Transactions of the account given in the hash
 * @param hash DHash
 * @param sysDate Date
 * @return rs RowSet

 * @exception Exception
 */
    public javax.sql.RowSet getTransactionList ( DHash hash, Date sysDate ) throws Exception {
        int                  stmt   = 7028;
        RowSet               rs     = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();
        try
        {
            Date           dtCurrDay      = sysDate;
            String         bank           = hash.getString    ( "strBank" );
            String         branch         = hash.getString    ( "strBranch" );
            long           accountISN     = hash.getLong      ( "lngAccountISN" );
            String         strTxnStaus    = hash.getString    ( "strTxnStatus" );
            // The indicator is fixed to "CR", so only credit transactions are listed.
            String         strTxnInd      = "CR";

            String         strInstrCode   = hash.getString    ( "strInstrumentCode" );
            String         strInsStaus    = hash.getString    ( "strInstrumentStatus" );
            String         fmtCurrDay     = dateFormat.format ( dtCurrDay );

            String         denomReq       = hash.getString    ( "strDenomReqI" );
            String         currCode       = hash.getString    ( "strCurrCodeI" );

            // The order must match statement 7028: bank, branch, date, account ISN, status,
            // indicator. The date is passed as a Date object, while the ISN is passed as text.
            pClass.addElement ( "String" );
            pClass.addElement ( "String" );
            pClass.addElement ( "Date" );
            pClass.addElement ( "long" );
            pClass.addElement ( "String" );
            pClass.addElement ( "String" );

            pVal.addElement ( bank );
            pVal.addElement ( branch );
            pVal.addElement ( dtCurrDay );
            pVal.addElement ( String.valueOf ( accountISN   ) );
            pVal.addElement ( strTxnStaus   );
            pVal.addElement ( strTxnInd );

            try {
                rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                validatorCtlr.valCheckRowSet( rs );
            }
            catch ( Exception e ) {
                throw new  EJBException ( "No Credit Transactions Found For Selected Instrument Type or Instrument may be already Issued:" );
            }
        }


        catch ( Exception e ) {
            throw e;
        }
        return rs;
    }





/**
 * getRegisterSrNo
 * Gets the register entries of the instrument, currency and status given in the hash.
 * @param hash DHash
 * @return javax.sql.RowSet
 * @exception Exception
 */
    public javax.sql.RowSet getRegisterSrNo ( DHash hash ) throws Exception {
        int                  stmt   = 7029;
        RowSet               rs     = null;
        int                  clStatus = 1;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();

                String         bank           = hash.getString ( "strBank" );
                String         branch         = hash.getString ( "strBranch" );
                String         strInstrCode   = hash.getString ( "strInstrumentCode" );
                String         strInsStaus    = hash.getString ( "strInstrumentStatus" );
                String         currCode       = hash.getString ( "strCurrCodeI" );
                String         denomReq       = hash.getString ( "strDenomReqI" );

                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement ( bank );
                pVal.addElement ( branch );
                pVal.addElement ( strInstrCode );
                pVal.addElement ( currCode );
                // String.valueOf on a null status yields the four-letter text "null", which is
                // then sent as the parameter value.
                pVal.addElement ( String.valueOf ( strInsStaus ) );

                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "Record Not Found::" + e.getMessage() );
                }

        return rs;
    }





    public javax.sql.RowSet getRegSrNo ( DHash hash ) throws Exception {
        int                  stmt   = 3027;
        RowSet               rs     = null;
        int                  clStatus = 1;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();


                String         bank           = hash.getString ( "strBank" );
                String         branch         = hash.getString ( "strBranch" );
                String         strInstrCode   = hash.getString ( "strInstrumentCode" );
                String         currCode       = hash.getString ( "strCurrCodeI" );


                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement ( bank );
                pVal.addElement ( branch );
                pVal.addElement ( strInstrCode );
                pVal.addElement ( currCode );

                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "Record Not Found::" + e.getMessage() );
                }
                finally {
                    pClass = null;
                    pVal = null;
                }


        return rs;


    }



 /**
  * Takes the same four parameters as the one-argument form, run against statement 7083.
  */
 public javax.sql.RowSet getRegSrNo ( DHash hash, boolean flag ) throws Exception {
        int                  stmt   = 7083;
        RowSet               rs     = null;
        int                  clStatus = 1;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();


                String         bank           = hash.getString ( "strBank" );
                String         branch         = hash.getString ( "strBranch" );
                String         strInstrCode   = hash.getString ( "strInstrumentCode" );
                String         strInstStaus   = hash.getString ( "strInstrumentStatus" );
                String         currCode       = hash.getString ( "strCurrCodeI" );


                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement ( bank );
                pVal.addElement ( branch );
                pVal.addElement ( strInstrCode );
                pVal.addElement ( currCode );

                try {
                   rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                   validatorCtlr.valCheckRowSet( rs );

                }
                catch(Exception e) {
                    throw new  EJBException ( "Record Not Found::" + e.getMessage() );
                }

                finally {
                  pClass = null;
                  pVal = null;

               }

        return rs;


    }





 public javax.sql.RowSet getRegSrNoForRemit ( DHash hash ) throws Exception {
        int                  stmt   = 7051;
        RowSet               rs     = null;
        int                  clStatus = 1;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();


                 String   bank                = hash.getString ( "strBank" );
                 String   branch              = hash.getString ( "strBranch" );
                 String   instrCode           = hash.getString ( "strInstrumentCode" );
                 String   instrSeries         = hash.getString ( "strInstrumentSeries" );
                 long     instrNo             = hash.getLong   ( "lngInstrumentNo" );


                 pClass.addElement ( "String" );
                 pClass.addElement ( "String" );
                 pClass.addElement ( "String" );
                 pClass.addElement ( "String" );
                 // The instrument number is declared as long but sent as its decimal text.
                 pClass.addElement ( "long" );


                 pVal.addElement ( bank );
                 pVal.addElement ( branch );
                 pVal.addElement ( instrCode );
                 pVal.addElement ( instrSeries );
                 pVal.addElement ( String.valueOf ( instrNo ) );


                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );

                }
                catch(Exception e) {
                    // The cause is dropped, and only this fixed message reaches the caller.
                    throw new  EJBException ( "No record available for entered Instrument Info." );
                }

                finally{
                  if ( pVal != null )
                       pVal = null;
                  if ( pClass != null )
                       pClass = null;

                }

        return rs;


    }


   /**
    * Returns null when the register lookup has no row; otherwise returns FORM4SEND of the first
    * row.
    */
   public java.lang.String getForm4SendFrmOutRemAIMS ( DHash hash) throws java.lang.Exception {
          RowSet rs = getRegisterInstrumentSet(hash);
          if (rs != null && rs.first() == false)
             return null;
          else
             return rs.getString("FORM4SEND");
   }


   /**
    * This query has no valCheckRowSet call, so an empty result reaches the caller as an empty
    * RowSet rather than an exception.
    */
   private RowSet getRegisterInstrumentSet(DHash hash ) throws Exception {
        int                  stmt           = 10456;
        RowSet               rs             = null;
        int                  clStatus       = 1;
        Vector               pClass         = new Vector();
        Vector               pVal           = new Vector();


                 String   bank                = hash.getString ( "strBank" );
                 String   branch              = hash.getString ( "strBranch" );
                 String   instrCode           = hash.getString ( "strInstrumentCode" );
                 long     instrNo             = hash.getLong   ( "lngInstrumentNo" );
                 String   registerNo          = hash.getString   ( "strRegisterNo" );


                 pClass.addElement ( "String" );
                 pClass.addElement ( "String" );
                 pClass.addElement ( "String" );
                 pClass.addElement ( "long" );
                 pClass.addElement ( "String" );


                 pVal.addElement ( bank );
                 pVal.addElement ( branch );
                 pVal.addElement ( instrCode );
                 pVal.addElement ( String.valueOf ( instrNo ) );
                 pVal.addElement ( registerNo );


                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    return rs;
                }
                catch(Exception e) {
                    throw new  EJBException ( "No record available for entered Instrument Info." );
                }

                finally{
                  if ( pVal != null )
                       pVal = null;
                  if ( pClass != null )
                       pClass = null;

                }
}

/*
 * Session bean that runs numbered queries through DataCtlr and MainCtlr. Each call builds a
 * type-name vector and a value vector that pair up by position, so adding or moving a value means
 * the same change in both.
 */

   /** Resolves the register serial number for bank, branch and instrument code. */
    public RowSet getRegSrNoResolve(DHash dHash,Vector pKeyVec)throws Exception{
                      
              int queryId =3051;
               RowSet rs=null;
              Vector exp=new Vector();
               Vector vecVal = new Vector();
               String strBank = dHash.getString("strBank");
               String strBranch = dHash.getString("strBranch");
               String strInstrumentCode=dHash.getString("strInstrumentCode");
               exp.addElement("String");
               exp.addElement("String") ;
               exp.addElement("String") ;
               vecVal.addElement(strBank);
               vecVal.addElement(strBranch);
               vecVal.addElement(strInstrumentCode);
               int PKeyLength[]={3};
                
              try{
                   //buildAndFire is given the caller's primary-key vector
                  rs = mainCtlr.buildAndFire(queryId,PKeyLength,pKeyVec,exp,vecVal,true);
                validatorCtlr.valCheckRowSet(rs);
                return rs;
              }catch(Exception e){
                  // Any failure, including a rejection by valCheckRowSet, is reported with this
                  // one message, and the original exception is not attached.
                  throw new  EJBException("No Record found for the available data");
              }finally{
                  // Nulling the local here does not change the value already chosen for return.
                  rs=null;
              }
          }


    /**
     * There is no emptiness check here, so the result comes back rewound even when it has no rows.
     */
    public RowSet getRegSrNoResolveNew(int queryId, Vector pKeyVec, Vector vecVal) throws Exception
      {
              RowSet rs=null;
              rs = dataCtlr.getRowSet(queryId,pKeyVec,vecVal);
              rs.beforeFirst();
              return rs;
          }

    public RowSet getOutRemRegstDtl(DHash dHash)throws Exception{

                       int queryId =177;
               RowSet rs=null;
              Vector exp=new Vector();
               Vector vecVal = new Vector();
                       String strOfficerId ="";
                       String strInstrStatus ="";
               String strBank = dHash.getString("strBank");
                String strBranch = dHash.getString("strBranch");
               String strInstrRegSrlNo = dHash.getString("strInstrRegSrlNo");
                String strInstrumentCode=dHash.getString("strInstrumentCode");
                String strDenomVal=dHash.getString("strDenomReqI");
                exp.addElement("String");
                exp.addElement("String");
                exp.addElement("String");
                exp.addElement("String") ;
               
                vecVal.addElement(strBank);
                vecVal.addElement(strBranch);
                vecVal.addElement(strInstrRegSrlNo);
                vecVal.addElement(strInstrumentCode);
                
                try {
                    rs = dataCtlr.getRowSet(queryId,exp,vecVal);
                    // This next() consumes the first row to detect an empty result, and the
                    // beforeFirst below restores it for the loop.
                    if (rs.next() == false)
                        throw new java.sql.SQLException("Record not found");
                }
                catch(Exception e) {
                    throw new EJBException("No records found::"+e.getMessage());
                }
                rs.beforeFirst();
                // Only the last row's OFFICERID and INSTRUMENTSTATUS are kept.
                while(rs.next()){
                    strOfficerId = rs.getString("OFFICERID");
                  strInstrStatus=rs.getString("INSTRUMENTSTATUS");
                }
                //an officer id on the entry means it is already authorised
                if(strOfficerId.length()>1){
                    throw new EJBException("This Instrument Entry Already Authorised");
                }
                vecVal = null;
                exp = null;
                // The loop leaves the rowset after its last row.
                return rs;
    }

    public RowSet getTransInfo(DHash dHash)throws Exception{

     
        int queryId =7031;
        RowSet rs=null;
        Vector exp=new Vector();
        Vector vecVal = new Vector();

        String strBank = dHash.getString("strBank");
        String strBranch = dHash.getString("strBranch");
        long strTxnNo = dHash.getLong("lngTxnNo");
         long strTransNo = dHash.getLong("lngTransNo");
        String strTxnStatus =dHash.getString("strTxnStatus");
        String crType="CR";
        String strDenomVal=dHash.getString("strDenomReqI");
         Date dEnteredDate=(Date)dHash.getDate("dtEnteredDate");
        dateFormat.format(dEnteredDate);
       
        // Parameter order is bank, branch, transaction number, status, the fixed "CR" type and
        // entered date, with types pairing with values by position.
        exp.addElement("String");
        exp.addElement("String");
        exp.addElement("long");
        exp.addElement("String") ;
        exp.addElement("String") ;
        exp.addElement("Date") ;
        vecVal.addElement(strBank);
        vecVal.addElement(strBranch);
        // The long goes in as its decimal text, for example 12345 becomes "12345", while its type
        // is marked long.
        vecVal.addElement( String.valueOf(strTxnNo));
        vecVal.addElement(strTxnStatus);
        vecVal.addElement(crType);
        vecVal.addElement(dEnteredDate);
        
        // The lookup runs only for a nonzero lngTransNo, although the query itself is keyed by
        // lngTxnNo.
        if(strTransNo!=0){
                try {
                    rs = dataCtlr.getRowSet(queryId,exp,vecVal);
                    if (rs.next() == false)
                        throw new java.sql.SQLException("Record not found");
                }
                catch(Exception e) {
                    throw new EJBException("No Such Credit Transactions Found For Selected Instrument Type or Instrument may be already Issued");
                }
        }
                rs.beforeFirst();
                vecVal = null;
                exp = null;
                return rs;
               
    }// end of getTransInfo()



    public RowSet getChrgDtls(DHash dHash)throws Exception{
                       

        int queryId =2206;
        RowSet rs=null;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        try{
        String strBank = dHash.getString("strBank");
        String strBranch = dHash.getString("strBranch");
        long strTxnNo = dHash.getLong("lngTxnNo");
        exp.addElement("String");
        exp.addElement("String");
        exp.addElement("String");
        exp.addElement("long") ;
        // Bank is supplied twice, matching the four-entry type list: bank, bank, branch,
        // transaction number.
        vecVal.addElement(strBank);
        vecVal.addElement(strBank);
        vecVal.addElement(strBranch);
        vecVal.addElement( String.valueOf(strTxnNo));
        rs = dataCtlr.getRowSet(queryId,exp,vecVal);
        try{
                if(rs.next()==false)
                    throw new java.sql.SQLException("Record not found");
            }catch(Exception ex){
                    throw new EJBException("No Such Transactions Found For Selected Transaction Number");
           }
            rs.beforeFirst();
            vecVal = null;
            exp = null;
            return rs;
             }catch(Exception e){
                        // The inner EJBException is rewrapped with only its message, so its text
                        // reaches the caller unchanged.
                        throw new EJBException(e.getMessage());
             }
    }

    public RowSet getChrgCodeDtls(DHash dHash)throws Exception{
                       

            int queryId =2203;
          RowSet rs=null;
          Vector exp=new Vector();
          Vector vecVal = new Vector();
          String strBank = dHash.getString("strBank");
          String strBranch = dHash.getString("strBranch");
          long strTxnNo = dHash.getLong("lngTxnNo");
          exp.addElement("String");
          exp.addElement("String");
          exp.addElement("String");
          exp.addElement("String");
          exp.addElement("long") ;
          // Bank and branch appear twice, in that order, before the transaction number, giving
          // five values for five types.
          vecVal.addElement(strBank);
          vecVal.addElement(strBranch);
          vecVal.addElement(strBank);
          vecVal.addElement(strBranch);
          vecVal.addElement( String.valueOf(strTxnNo));
          
          try {
                    rs = dataCtlr.getRowSet(queryId,exp,vecVal);
            if (rs.next() == false)
                        throw new java.sql.SQLException("Record not found");
                }catch(Exception e) {
            throw new EJBException("No Such Transactions Found For Selected Transaction Number");
                }
                rs.beforeFirst();
                vecVal = null;
                exp = null;
                return rs;
               
    }

    // looks up the PAN code entries for the bank
    public RowSet getCodeLookUpDtls(DHash dHash)throws Exception{    

        int queryId =2204;
        RowSet rs=null;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        String strBank = dHash.getString("strBank");
        String strKey = "PAN";
        exp.addElement("String");
        exp.addElement("String");
        vecVal.addElement(strBank);
        vecVal.addElement(strKey);
        // getRowSet sits outside the try, so its own exceptions reach the caller unwrapped. Only
        // an empty result becomes the EJBException.
        rs = dataCtlr.getRowSet(queryId,exp,vecVal);
        try{
            if(rs.next()==false)
                throw new java.sql.SQLException("Record not found");
        }
        catch(Exception e) {
            throw new EJBException("No Such Transactions Found For Selected Transaction Number");
        }
        rs.beforeFirst();
        vecVal = null;
        exp = null;
        return rs;
        }

    // reads the customer's PAN documents
    public RowSet getDocDtls(DHash dHash)throws Exception{

            int queryId =2205;
            RowSet rs=null;
            Vector exp=new Vector();
            Vector vecVal = new Vector();
            String strBank = dHash.getString("strBank");
            // The ISN is read from the lngCustomerISN entry.
            long strACDocumentISN = dHash.getLong("lngCustomerISN");
            String strKey = "PAN";
            exp.addElement("String");
            exp.addElement("long");
            exp.addElement("String");
            exp.addElement("String");
            // Order is bank, customer ISN, bank again, then the PAN key.
            vecVal.addElement(strBank);
            vecVal.addElement(String.valueOf(strACDocumentISN));
            vecVal.addElement(strBank);
            vecVal.addElement(strKey);
            // As in getCodeLookUpDtls, only an empty result is turned into the EJBException below.
            rs = dataCtlr.getRowSet(queryId,exp,vecVal);
            try{
                if(rs.next()==false)
                    throw new java.sql.SQLException("Record not found");
            }catch(Exception e) {
                throw new EJBException("No Such Transactions Found For Selected Transaction Number");
            }
            rs.beforeFirst();
            vecVal = null;
            exp = null;
            return rs;
           
    }

	// returns the charge rows and the default charge amount less the charged amount
    public ArrayList getInstrChargeInfo(DHash dHash)throws Exception{
                        
                 int queryId =2202;
                String strBank = dHash.getString("strBank");
                String strBranch = dHash.getString("strBranch");
                long strTxnNo = dHash.getLong("lngTxnNo");
                String strDenomVal=dHash.getString("strDenomReqI");
                RowSet rs=null;;
                ArrayList chargeVals=null;;
               
                double dblDefaultChrgAmt=0.00,sumDefaultChrgAmt=0.00,sumChargeAmt=0.00;
                Vector exp=new Vector();
                Vector vecVal = new Vector();
                    
                exp.addElement("String");
                exp.addElement("String");
                exp.addElement("long");
                    
                vecVal.addElement(strBank);
                vecVal.addElement(strBranch);
                vecVal.addElement( String.valueOf(strTxnNo));
      
                try{
                    rs = dataCtlr.getRowSet(queryId,exp,vecVal);
                            
                    // This next() moves onto the first row to test for an empty result. The
                    // beforeFirst below is required, or the first row would be left out of the
                    // sums.
                    if(rs.next()==false)
                         throw new SQLException("Record not found");
                    else
                        System.out.println("\n... records found ...");
                
                    System.out.println("\n... Rowset beforeFirst ...");
                    rs.beforeFirst();
                
                    while(rs.next()){
                        sumDefaultChrgAmt=sumDefaultChrgAmt+rs.getDouble("DEFAULTCHARGEAMT");
                        sumChargeAmt=sumChargeAmt+rs.getDouble("CHARGEAMOUNT");
                    }
                }catch(Exception e){
                    throw new EJBException(" No Charge Entries Found For Selected Transaction::"+e.getMessage());
                }
                // Example: default amounts 100 and 50 with charge amounts 80 and 50 give 150 - 130
                // = 20. The value is negative when charges exceed the defaults.
                dblDefaultChrgAmt=sumDefaultChrgAmt-sumChargeAmt;
                vecVal = null;
                exp = null;
                // Index 0 holds the rowset and index 1 the Double balance.
                chargeVals = new ArrayList();
                // The rowset goes back positioned after its last row, so callers must call
                // beforeFirst before reading it.
                chargeVals.add(rs);
                chargeVals.add(new Double(dblDefaultChrgAmt));
                return chargeVals;
}

	// returns the charge rows and the default charge amount less the charged amount
    public ArrayList getInstrumentChargeInfo(DHash dHash)throws Exception{
                      
        int queryId =7030;
        String strBank = dHash.getString("strBank");
        String strBranch = dHash.getString("strBranch");
        long strTxnNo = dHash.getLong("lngTxnNo");
        String strDenomVal=dHash.getString("strDenomReqI");
        RowSet rs=null;;
        ArrayList chargeVals=null;;
        
        double dblDefaultChrgAmt=0.00,sumDefaultChrgAmt=0.00,sumChargeAmt=0.00;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        exp.addElement("String");
        exp.addElement("String");
        exp.addElement("long");
        vecVal.addElement(strBank);
        vecVal.addElement(strBranch);
        vecVal.addElement( String.valueOf(strTxnNo));
        
        try{
                rs = dataCtlr.getRowSet(queryId,exp,vecVal);      
                if(rs.next()==false)
                    throw new SQLException("Record not found");
                rs.beforeFirst();
                while(rs.next()){
                    sumDefaultChrgAmt=sumDefaultChrgAmt+rs.getDouble("DEFAULTCHARGEAMT");
                    sumChargeAmt=sumChargeAmt+rs.getDouble("CHARGEAMOUNT");
                }
                dblDefaultChrgAmt=sumDefaultChrgAmt-sumChargeAmt;
                // Rewinding after the sums hands the caller a rowset that reads from the first
                // row, unlike getInstrChargeInfo.
                rs.beforeFirst();
         }catch(Exception e) {
                   throw new EJBException(" No Charge Entries Found For Selected Transaction::"+e.getMessage());
          }
             vecVal = null;
             exp = null;
             chargeVals = new ArrayList();
             chargeVals.add(rs);
             chargeVals.add(new Double(dblDefaultChrgAmt));
            return chargeVals;
        }

	// checks the remittance transaction by status TR, CS or CL and returns the matching rowsets
    public ArrayList checkRemitTrans(DHash dHash)throws Exception{
   
        String strTransNo="";
        RowSet rs=null;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        ArrayList chargeVals=null;
        long accISN=0;
        Vector exp1 = new Vector();
        Vector vecVal1 = new Vector();
       int queryId =2207;
        int queryId1 =7034;
        String denominationStatus="";
       
        String strTxnStatus=dHash.getString("TxnStatusI");
        String strTranIndicator=dHash.getString("TxnIndicator");
        String strDenomVal=dHash.getString("strDenomReqI");
        // A status other than TR, CS or CL skips every branch, and the method returns null.
        if(strTxnStatus.equals("TR")){
             String strBank = dHash.getString("strBank");
             String strBranch = dHash.getString("strBranch");
             long strTxnNo = dHash.getLong("lngTxnNo");
             String strTxnStatus1= dHash.getString("strTxnStatus");
             Date dCurrDate = (Date) dHash.getDate("strCurrDate");
             exp.addElement("String");
             exp.addElement("String");
             exp.addElement("String");
             exp.addElement("Date") ;
             exp.addElement("String");
            exp.addElement("String");
            exp.addElement("long");
            exp.addElement("Date");
           
            // Eight values for eight types: bank, branch, indicator and current date, then bank,
            // branch, transaction number and current date again.
            vecVal.addElement(strBank);
             vecVal.addElement(strBranch);
             vecVal.addElement(strTranIndicator);
              vecVal.addElement(dCurrDate);
              vecVal.addElement(strBank);
             vecVal.addElement(strBranch);
             vecVal.addElement( String.valueOf(strTxnNo));
            
              vecVal.addElement(dCurrDate);
             try{
                  chargeVals=new ArrayList();
                 rs = dataCtlr.getRowSet(queryId,exp,vecVal);
                  rs.beforeFirst();
                  if(rs.next()==false){
                        throw new Exception("Record not found");
                  }  
                    rs.beforeFirst();
                
                        // Only the last row's TxnType and AccountISN survive the loop, and accISN
                        // keys the second query.
                        while(rs.next()){
                        strTransNo=rs.getString("TxnType");
                        accISN=rs.getLong("AccountISN");
                        }
                        validatorCtlr.valRemitTrans(strTransNo);
                        // Index 0 holds the transaction rowset, left after its last row. Index 1
                        // below holds the query 7034 result, which is not checked for rows.
                        chargeVals.add(0,rs);
             }catch(Exception e){
                        // Every failure in this block becomes the same plain Exception with the
                        // cause dropped. That includes an empty result and anything thrown by
                        // valRemitTrans.
                        throw new Exception("Invalid Transaction No. entered");
             }
                
                //query by bank and the account ISN of the transaction
                         exp1.addElement("String");
                         exp1.addElement("long");
                         vecVal1.addElement(strBank);
                        vecVal1.addElement(String.valueOf(accISN));
                        rs=dataCtlr.getRowSet(queryId1,exp1,vecVal1);
                        rs.beforeFirst();
                        chargeVals.add(1,rs);
        }else if(strTxnStatus.equals("CS")){
                 Vector vecValden = new Vector();
                        Vector expDen = new Vector();
                        queryId =7033;
                        String strBank = dHash.getString("strBank");
                        String strBranch = dHash.getString("strBranch");
                        long strTxnNo = dHash.getLong("lngTxnNo");
                        String strTxnStatus1= dHash.getString("strTxnStatus");
           
                         expDen.addElement("String");
                        expDen.addElement("String");
                        expDen.addElement("long");
                        expDen.addElement("String") ;
                        vecValden.addElement(strBank);
                        vecValden.addElement(strBranch);
                        vecValden.addElement( String.valueOf(strTxnNo));
                        vecValden.addElement(strTxnStatus1);
                   
          
                   try{
                    chargeVals=new ArrayList();
                    rs = dataCtlr.getRowSet(queryId,expDen,vecValden);
         
                    rs.beforeFirst();
                   
                    if(rs.next()==false)
                         throw new SQLException("Record not found");
                    rs.beforeFirst();
                    while(rs.next()){
                         denominationStatus=rs.getString("TxnType");
                    }
           
                    // The CS result holds one entry, the rowset positioned after its last row.
                    chargeVals.add(rs);
                 
                     }catch(Exception e){
                        throw new EJBException("No Cash Transaction Entry Found For selected Transaction No.");
                     }finally{
                      // Nulling rs here does not empty the list, which already holds the rowset.
                      rs=null;
                         vecValden = null;
                        expDen = null;
                     }
      
        }else if(strTxnStatus.equals("CL")){
                     String strBank = dHash.getString("strBank");
                     String strBranch = dHash.getString("strBranch");
                     String strTxnStatus1= dHash.getString("strTxnStatus");
                     long strTxnNo = dHash.getLong("lngTxnNo");
                      String strCurrDate= dHash.getString("strCurrDate");
                     chargeVals=new ArrayList();
                     // Query 7031 is shared with getTransInfo, but here the last value is the
                     // current date as a String rather than a Date.
                     queryId =7031;
                     exp.addElement("String");
                     exp.addElement("String");
                     exp.addElement("long");
                     exp.addElement("String") ;
                     exp.addElement("String");
                    exp.addElement("String");

                     vecVal.addElement(strBank);
                     vecVal.addElement(strBranch);
                     vecVal.addElement(String.valueOf(strTxnNo));
                     vecVal.addElement(strTxnStatus1);
                     vecVal.addElement("CR");
                    vecVal.addElement(strCurrDate);

                try{
                    rs = dataCtlr.getRowSet(queryId,exp,vecVal);
                }catch(Exception e){
                         throw new Exception("Record not found");
                } // end of inner try-catch
                // In the CL result both rowsets are left on their first row rather than before it,
                // so callers read the current row before calling next.
                rs.first();
         
                chargeVals.add(rs);
                System.out.println("111111");
                //query by the bank and account ISN of the first transaction row
                exp1.addElement("String");
                System.out.println("111111");
                exp1.addElement("long");
                System.out.println("111111"+exp1);
                // The second query takes its bank and account ISN from the first transaction row.
                vecVal1.addElement(rs.getString("BANK"));
                vecVal1.addElement(String.valueOf(rs.getLong("ACCOUNTISN")));
                System.out.println("111111"+vecVal1);
                RowSet docRs=null;
                try{
                       docRs=dataCtlr.getRowSet(queryId1,exp1,vecVal1);
                }catch(Exception e){
                       System.out.println("11111");
                     }
                docRs.first();
         
                  chargeVals.add(docRs);
            } // end of else if strTxnStatus.equals...
            return chargeVals;            
    }//ends of checkRemitTrans

    // purpose codes are only read when the flag is not "N"
    public RowSet getPurposeList(String bankId,String remFlag)throws Exception{
                       
        int queryId =7035;
        RowSet rs=null;
        String remmitFlag=remFlag;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        String strBank = bankId;
        exp.addElement("String");
        vecVal.addElement(strBank);
        try{
         
              if(!remmitFlag.equals("N")){
                          rs = dataCtlr.getRowSet(queryId,exp,vecVal);
         
                          if(rs.next()==false)
                             throw new java.sql.SQLException("Record not found");
                          // Rewinding after the emptiness check lets callers see every code from
                          // the first row.
                          rs.beforeFirst();
             }
        }catch(Exception e){
                    throw new EJBException("No  Purpose Codes Defined for the Bank...");
        }finally{
           
                vecVal = null;
                exp = null;
        }
  // For flag "N" this returns null without running the query.
  return rs;
}

    public void updateOutRemRegister(DHash dHash,Date dtSysDate,String strMsgCode,String strEffDate)throws Exception{

                       
        int queryId =9204;
        Vector vecVal = null;
        try{
                    String strSysDate = dateFormat.format(dtSysDate);
                    // Each of these three hash entries must hold a non-null Double. Otherwise the
                    // cast or the unboxing throws before any value is collected.
                    double dInstrAmt=(Double)dHash.get("dblInstrumentAmt");
                    double dblCommission=(Double)dHash.get("dblCommission");
                    double dblWaiverAmount=(Double)dHash.get("dblWaiverAmount");
         
                    vecVal = new Vector();
                    vecVal.addElement(strSysDate);
                    vecVal.addElement(dHash.get("strPurchaser"));
                    vecVal.addElement(dHash.get("strModule"));
                    vecVal.addElement(dHash.get("strScheme"));
                    vecVal.addElement(dHash.get("strAccountNo"));
                    vecVal.addElement(dHash.get("strModeOfPmt"));
                    vecVal.addElement(dHash.get("strAddress1"));
                    vecVal.addElement(dHash.get("strAddress2"));
                    vecVal.addElement(dHash.get("strAddress3"));
                    vecVal.addElement(dHash.get("strCity"));
                    vecVal.addElement(dHash.get("strPinCode"));
                    vecVal.addElement(dHash.get("strCountryCode"));
         
                    vecVal.addElement(dHash.get("strStateCode"));
                    vecVal.addElement(dHash.get("strIncomeTaxPAN"));
         
                    vecVal.addElement(dHash.get("strPayeeName"));
                    vecVal.addElement(dHash.get("strDraweeBank"));
                    vecVal.addElement(dHash.get("strDrawBranch"));
                    // The amounts go in as their String.valueOf text, for example 1500 becomes
                    // "1500.0", while the type list marks them double.
                    vecVal.addElement(String.valueOf(dInstrAmt));
                    vecVal.addElement(dHash.get("strCurrencyCode"));
                    vecVal.addElement(dHash.get("strPurposeCode"));
                    vecVal.addElement(dHash.get("strRemarks"));
                    vecVal.addElement(String.valueOf(dblCommission));
                    vecVal.addElement(String.valueOf(dblWaiverAmount));
                    vecVal.addElement(dHash.get("strCommWaiveReason"));
         
           
               // an empty beneficiary module switches to query 9205 with the beneficiary fields
                if((dHash.getString("strBenModule")).trim().equals("")){
                     queryId=9205;
                     // These three values sit between the waive reason and the message code,
                     // matching the three extra types added below.
                     vecVal.addElement(dHash.getString("strBenModule"));
                     vecVal.addElement(dHash.getString("strBenScheme"));
                     vecVal.addElement(dHash.getString("strBenAccountNo"));
                }
           
                vecVal.addElement(strMsgCode);
                vecVal.addElement(strEffDate);
                vecVal.addElement(dHash.getString("strBank"));
                vecVal.addElement(dHash.getString("strBranch"));
         
                // Types pair with vecVal by position. There are 24 fixed entries, with double at
                // the 18th, 22nd and 23rd places for instrument amount, commission and waiver. The
                // three beneficiary entries follow only for query 9205, and then come message
                // code, effective date, bank and branch. That gives 28 parameters for 9204 and 31
                // for 9205.
                Vector pkeyVec = new Vector();
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("double");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("double");
                pkeyVec.addElement("double");
                pkeyVec.addElement("String");
               
               // This repeats the test that switches to query 9205. Both tests must agree, or the
               // type list and the value list will differ in length by three.
               if((dHash.getString("strBenModule")).trim().equals("")){
                          pkeyVec.addElement("String");
                          pkeyVec.addElement("String");
                          pkeyVec.addElement("String");
               }
               pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                pkeyVec.addElement("String");
                // An update count of zero raises an EJBException; any positive count is accepted.
                if((dataCtlr.updateRecord(queryId,pkeyVec,vecVal))==0){
                    throw new EJBException("Details could not be updated");
                }
            }catch(Exception oe){
                         // Rethrowing the caught exception unchanged keeps its type, so the
                         // zero-count EJBException reaches the caller as is.
                         throw oe;
            } finally{
                         vecVal=null;
            }
    }

    public RowSet getValModule(String bankId,String branchId)throws Exception{
                     

        int queryId =7012;
        RowSet rs=null;
        Vector exp=new Vector();
        Vector vecVal = new Vector();
        exp.addElement("String");
        exp.addElement("String");
        vecVal.addElement(bankId);
        vecVal.addElement(branchId);
        rs = dataCtlr.getRowSet(queryId,exp,vecVal);
        // The method throws only when valCheckRowSet returns false; a getRowSet exception
        // propagates as thrown.
        if(!validatorCtlr.valCheckRowSet(rs)){
            throw new EJBException("Module for Selected Transaction not exist in Module Master");
        }
        vecVal = null;
        exp = null;
        return rs;
    }

    public static Class AUTHORISED_CODE;

    public RowSet getChargeTxnList(DHash dh, ArrayList accRows) throws Exception {

        String queryStr = "";
        String query = null;
        Vector type = new Vector();
        Vector value = new Vector();
        String accountISNs = "";
        String txnStatus = "";
        String txnInd = "";
        RowSet rs = null;
        String strInstCode = "";

        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        strInstCode = dh.getString("strInstrumentCode");
        Date dtCurrentDate = (java.sql.Date) dh.get("dtEnteredDate");
        String strCurrentDate = dateFormat.format(dtCurrentDate);
        // only the first row set carries the account ISNs
        rs = (RowSet) accRows.get(0);
        rs.beforeFirst();
        while (rs.next()) {
            long isn = rs.getLong(1);
            accountISNs += isn + ",";
        }
        accountISNs = accountISNs.substring(0, accountISNs.length() - 1);
        txnStatus = dh.getString("strTxnStatusCharTxn");
        txnInd = dh.getString("strTxnIndicator");
        String instrCode = dh.getString("strDenomReqI");
        String strCurrCode = dh.getString("strCurrCodeI");
        queryStr = "Select TxnNo,t.Module,t.Scheme,t.AccountNo,t.AccountISN,Description,TxnIndicator,TxnAmount,t.CurrencyCode,t.InstrumentType,t.ExchangeRate from Transactions t,GeneralLedger g Where t.Bank = ? AND t.Branch = ? AND t.EnteredDate = '" + strCurrentDate + "' AND t.AccountISN IN (" + accountISNs + ") AND  t.CurrencyCode = ? AND t.TxnStatus in (?) " + "AND substr(t.TxnIndicator,3,2) = ?  AND t.AccountISN = g.AccountISN";
        ArrayList params = Utils.convertToArrayList(new Object[] {bank, branch, strCurrCode, txnStatus, txnInd.substring(2, 4)});
        try {
            rs = dataCtlr.getRowSet(queryStr, params);
            validatorCtlr.valCheckRowSet(rs);
        } catch (Exception ex) {
            throw new javax.ejb.EJBException("No Credit Transactions Found For Selected Instrument Type or Instrument may be already Issued:");
        }
        return rs;
    }

    public ArrayList getChargeGLs(DHash dh) throws Exception {
        int query = 7039;
        Vector type = new Vector();
        Vector value = new Vector();
        ArrayList codes = new ArrayList();
        RowSet rs = null;
        String strBank = dh.getString("strBank");
        String strBranch = dh.getString("strBranch");
        String strInstrumentCode = dh.getString("strInstrumentCode");

        type.addElement("String");
        type.addElement("String");
        type.addElement("String");

        value.addElement(strBank);
        value.addElement(strBranch);
        value.addElement(strInstrumentCode);

        try {
            rs = dataCtlr.getRowSet(query, type, value);
            validatorCtlr.valCheckRowSet(rs);
            rs.beforeFirst();
            while (rs.next()) {
                long GLaccountISN = rs.getLong("GLaccountISN");
                codes.add(rs);
            }
        } catch (Exception e) {
            throw new EJBException(" No GL Head  Found For Selected Instruments Charge Codes in Rem Charges" + e.getMessage());
        }
        return codes;
    }

    public RowSet getRemHistoryList(DHash dh) throws Exception {
        int query = 7048;
        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        String instCode = dh.getString("strInstrumentCode");
        Date curDate = (Date) dh.get("dtCurrentDate");
        String currDate = dateFormat.format(curDate);
        String action = dh.getString("strAction");
        RowSet rs = null;
        boolean found = false;
        int size = 0;
        Vector type = new Vector();
        Vector value = new Vector();
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        value.addElement(bank);
        value.addElement(branch);
        value.addElement(instCode);
        value.addElement(currDate);
        value.addElement(action);
        try {
            rs = dataCtlr.getRowSet(query, type, value);
            if (validatorCtlr.valCheckRowSet(rs)) {
                found = true;
            }
        } catch (Exception ex) {
            throw new javax.ejb.EJBException("Data is not available in OutRemHistory");
        }
        return rs;
    }

    public int checkMarkedforPayment(DHash dh) throws Exception {
        int query = 7040;
        RowSet rs = null;
        int status = 0;
        Vector type = new Vector();
        Vector value = new Vector();
        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        String RegisterSrNo = dh.getString("strRegisterSrNo");
        String instCode = dh.getString("strInstrumentCode");
        long instno = dh.getLong("lngInstNo");
        String instSrno = dh.getString("strInstSeries");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("Long");
        type.addElement("String");
        value.addElement(bank);
        value.addElement(branch);
        value.addElement(RegisterSrNo);
        value.addElement(instCode);
        value.addElement(new Long(instno));
        value.addElement(instSrno);


        try {
            rs = dataCtlr.getRowSet(query, type, value);

            try {
                validatorCtlr.valCheckRowSet(rs);
            } catch (Exception e) {
                throw new javax.ejb.EJBException(e.getMessage());
            }
            rs.beforeFirst();
            while (rs.next()) {
                status = rs.getInt(1);
            }
            if (status > 0) {
                throw new EJBException("Instrument has been Marked for Payment");
            }
        } catch (Exception e) {
        }
        return status;
    }

    public int addNewRemHistory(DHash dh) throws Exception {

        int query = 7041;
        int status = 0;


        Vector type = new Vector();
        Vector value = new Vector();
        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        String InstCode = dh.getString("strInstrumentCode");
        String shortDesc = dh.getString("strShortDescription");
        String ModeofPayment = dh.getString("strModeOfPayment");
        String action = dh.getString("strAction");
        String regSrNo = dh.getString("strRegisterSrNo");
        String oldRegSrNo = dh.getString("strOldRegisterSrNo");
        Date currDate = (Date) dh.get("dtCurrentDate");
        String strCurrDate = dateFormat.format(currDate);
        java.util.Date d = new java.util.Date();
        SimpleDateFormat d1 = new SimpleDateFormat("hh:mm a");
        String xStr = strCurrDate + " " + d1.format(d);
        String actionRes = dh.getString("strActionReason");
        String sanctionBy = dh.getString("strSactionBy");
        Date sanctionDate = (Date) dh.get("dtSanctionDate");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
        String strSanctionDate = dateFormatter.format(sanctionDate);
        String indemnityBond = dh.getString("strIndemnityBond");
        long actionTxnNo = dh.getLong("lngActionTxnNo");
        String userid = dh.getString("strUserID");
        double commission = dh.getDouble("dbCommission");
        double actionOthers = dh.getDouble("dbActionOthChges");
        String instSrno = dh.getString("strInstrumentSeries");
        long instNo = dh.getLong("lngInstrumentNo");
        String commReason = dh.getString("strCommWaiveReason");
        String chargeCode = dh.getString("strChargeCode");
        double waivAmount = dh.getDouble("dbWaiverAmount");
        java.util.Date dateofIssue = (Date) dh.get("dtDateofIssue");
        String strDateofIssue = dateFormatter.format(dateofIssue);
        long xfrBatchNo = 0;
        if (dh.containsKey("lngXfrBatchNo")) {
            xfrBatchNo = dh.getLong("lngXfrBatchNo");
        }
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("Date");
        type.addElement("String");
        type.addElement("String");
        type.addElement("Date");
        type.addElement("String");
        type.addElement("long");
        type.addElement("String");
        type.addElement("double");
        type.addElement("double");
        type.addElement("String");
        type.addElement("long");
        type.addElement("String");
        type.addElement("String");
        type.addElement("double");
        type.addElement("Date");
        type.addElement("String");
        type.addElement("long");

        value.addElement(bank);
        value.addElement(branch);
        value.addElement(InstCode);
        value.addElement(shortDesc);
        value.addElement(regSrNo);
        value.addElement(oldRegSrNo);
        value.addElement(action);
        value.addElement(currDate);
        value.addElement(actionRes);
        value.addElement(sanctionBy);
        value.addElement(sanctionDate);
        value.addElement(indemnityBond);
        value.addElement(new Long(actionTxnNo));
        value.addElement(userid);
        value.addElement(new Double(commission));
        value.addElement(new Double(actionOthers));
        value.addElement(instSrno);
        value.addElement(new Long(instNo));
        value.addElement(commReason);
        value.addElement(chargeCode);
        value.addElement(new Double(waivAmount));
        value.addElement(dateofIssue);
        value.addElement(ModeofPayment);
        value.addElement(String.valueOf(xfrBatchNo));

        try {
            status = dataCtlr.addNewRecord(query, type, value);
            if (status == 0) {
                throw new EJBException(" Failed to Insert Record in Out Rem History");
            }
        } catch (Exception ex) {
            throw new EJBException("Cannot insert records::" + ex.getMessage());
        }
        return status;
    }

    public int addOutRemHistory(DHash dh) throws Exception {

        int query = 7084;
        int status = 0;


        Vector type = new Vector();
        Vector value = new Vector();
        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        String InstCode = dh.getString("strInstrumentCode");
        String ModeofPayment = dh.getString("strModeOfPayment");
        String action = dh.getString("strAction");
        String regSrNo = dh.getString("strRegisterSrNo");
        java.util.Date currDate = (Date) dh.get("dtCurrentDate");
        java.util.Date d = new java.util.Date();
        SimpleDateFormat d1 = new SimpleDateFormat("hh:mm a");
        String actionRes = dh.getString("strActionReason");
        String userid = dh.getString("strUserID");

        String instSrno = dh.getString("strInstrumentSeries");
        long instNo = dh.getLong("lngInstrumentNo");
        String shortDesc = dh.getString("strShortDescription");



        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("Date");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");
        type.addElement("String");

        value.addElement(bank);
        value.addElement(branch);
        value.addElement(InstCode);
        value.addElement(regSrNo);
        value.addElement(action);
        value.addElement(currDate);
        value.addElement(actionRes);
        value.addElement(userid);
        value.addElement(instSrno);
        value.addElement(String.valueOf(instNo));
        value.addElement(shortDesc);

        try {

            status = dataCtlr.addNewRecord(query, type, value);
            if (status == 0) {
                throw new EJBException(" Failed to Insert Record in Out Rem History");
            }
        } catch (Exception ex) {
            throw new EJBException("Cannot insert records::" + ex.getMessage());
        }
        return status;
    }

    public void getInstrumentDtls(DHash dh) throws Exception {
        String bank = dh.getString("strBank");
        String branch = dh.getString("strBranch");
        String instrRegSrNo = dh.getString("strInstrRegSrlNo");

        RowSet rs = getOutRemRegstDtl(dh);
        rs.beforeFirst();
        rs.next();
        String instrStatus = rs.getString("INSTRUMENTSTATUS");
        if (instrStatus.equalsIgnoreCase("C")) {
            throw new EJBException("This Instrument Entry Already Cancelled");
        }
        if (instrStatus.equalsIgnoreCase("P")) {
            throw new EJBException("This Instrument Entry Already Paid");
        }
        if (instrStatus.equalsIgnoreCase("L")) {
            throw new EJBException(" This Instrument Entry is marked Lost");
        }
    }

    public RowSet getSanctionAuth(DHash dh) throws Exception {
        int query = 7013;
        RowSet rs = null;
        Vector type = new Vector();
        Vector value = new Vector();
        String tableName = dh.getString("strTableName");
        String columnName = dh.getString("strColumnName");
        type.addElement("String");
        type.addElement("String");
        value.addElement(tableName);
        value.addElement(columnName);
        rs = dataCtlr.getRowSet(query, type, value);
        try {
            if (!rs.next()) {
                throw new SQLException("Record not found");
            }
            rs.beforeFirst();
            return rs;
        } catch (Exception e) {
            throw new EJBException("Records not found:::" + e.getMessage());
        } finally {
            rs = null;
            type = null;
        }
    }

    public int addNewDupRec(DHash regHash, DHash dh) throws Exception {

        Vector type = new Vector();
        Vector value = new Vector();
        int query = 7036;
        int n = 0;
        int status = 0;
        String bank = "";
        String branch = "";

        String instSrno = regHash.getString("strInstSeries");
        long instNo = regHash.getLong("lngInstNo");

        bank = regHash.getString("strBank");
        branch = regHash.getString("strBranch");

        String InstCode = regHash.getString("strInstrumentCode");
        String genRegSrNo = regHash.getString("strGenRegisterSrNo");
        java.util.Date currDate1 = (Date) regHash.get("dtCurrentDate");
        String strCurrDate1 = dateFormat.format(currDate1);
        String purchasedBy = regHash.getString("strRegPurchaser");
        String module = regHash.getString("strRegModule");
        String scheme = regHash.getString("strRegScheme");
        String account = regHash.getString("strRegAccountNo");
        long modeofPayment = regHash.getLong("lngRegModeOfPmt");
        String instmodeTxnType = regHash.getString("strInstrModeOfPmtxnType");
        String txnType = "";
        if (!instmodeTxnType.equals("")) {
            txnType = instmodeTxnType;
        } else {
            txnType = "L";
        }
        String instAdd1 = regHash.getString("strInstrAddress1");
        String instAdd2 = regHash.getString("strInstrAddress2");
        String instAdd3 = regHash.getString("strInstrAddress3");
        String instCity = regHash.getString("strInstrCity");
        String instPinCode = regHash.getString("strInstrPinCode");
        String instCountryCode = regHash.getString("strInstrCountryCode");
        String instStateCode = regHash.getString("strInstrStateCode");
        String incmeTaxPan = regHash.getString("strInstrIncomeTaxPAN");
        String payeeName = regHash.getString("strInstrPayeeName");
        String drawBank = regHash.getString("strInstrDraweeBank");
        String drawBranch = regHash.getString("strInstrDrawBranch");
        double instrAmount = regHash.getDouble("dbInstrInstrumentAmt");
        String currCode = regHash.getString("strInstrCurrencyCode");

        double ExchRate = regHash.getDouble("dbInstrExchangeRate");
        String purposeCode = regHash.getString("strInstrPurposeCode");
        String benefModule = regHash.getString("strBenefModule");
        String benefScheme = regHash.getString("strBenefScheme");
        String benefAcctNo = regHash.getString("strBenefAcctNo");
        String instrRemarks = regHash.getString("strInstrRemarks");
        double Lcyequivalent = regHash.getDouble("dbInstrLCYequivalent");
        double InstrCommission = regHash.getDouble("dbInstrCommission");
        double InstrOthercharges = regHash.getDouble("dbInstrOtherCharges");
        double InstrWaiverAmt = regHash.getDouble("dbInstrWaiverAmount");
        String InstrUserId = regHash.getString("strUserID");
        Date InstrMarkedOn = (java.sql.Date) regHash.get("dtCurrentDate");
        SimpleDateFormat InstrMarkedOnStr = new SimpleDateFormat("dd-MMM-yyyy");
        String strInstrMarkedOnStr = InstrMarkedOnStr.format(InstrMarkedOn);
        String InstrWaiverReason = "";
        if (InstrWaiverAmt > 0) {
            InstrWaiverReason = "";
        } else {
            InstrWaiverReason = "";
        }

        long batchNo = regHash.getLong("lngBatchNo");
        long txnNo = regHash.getLong("lngTxnNo");
        long otherChargesTxnNo = regHash.getLong("lngOtherChargesTxnNo");
        String txnTypeCode = "D";
        long acclsn = regHash.getLong("lngInstrAccountISN");
        String payableAtPar = regHash.getString("strPayableAtPar");
        // bank					1
        type.addElement("String");
        value.addElement(bank);
        // branch				2
        type.addElement("String");
        value.addElement(branch);
        //type					3
        type.addElement("String");
        value.addElement(InstCode);
        //  regno					4
        type.addElement("String");
        value.addElement(genRegSrNo);
        //  regdate				5
        type.addElement("Date");
        value.addElement(currDate1);
        // purch				6
        type.addElement("String");
        value.addElement(purchasedBy);
        // module				7
        type.addElement("String");
        value.addElement(module);
        //  scheme				8
        type.addElement("String");
        value.addElement(scheme);
        //  account				9
        type.addElement("String");
        value.addElement(account);
        //  mopid -- TXNTYPE  10
        type.addElement("String");
        value.addElement(txnType);

        //add1	11
        type.addElement("String");
        value.addElement(instAdd1);
        //add2  12
        type.addElement("String");
        value.addElement(instAdd2);
        // add3 13
        type.addElement("String");
        value.addElement(instAdd3);
        // city  14
        type.addElement("String");
        value.addElement(instCity);
        //pin	15
        type.addElement("String");
        value.addElement(instPinCode);
        //country  16
        type.addElement("String");
        value.addElement(instCountryCode);
        //state  17
        type.addElement("String");
        value.addElement(instStateCode);
        // pan no  18
        type.addElement("String");
        value.addElement(incmeTaxPan);
        //payee	  19
        type.addElement("String");
        value.addElement(payeeName);
        //drawee bank 20
        type.addElement("String");
        value.addElement(drawBank);
        // draw branch 21
        type.addElement("String");
        value.addElement(drawBranch);
        // amount  22
        type.addElement("Double");
        value.addElement(String.valueOf(instrAmount));
        //currency 23
        type.addElement("String");
        value.addElement(currCode);
        //Exchange rate 24
        type.addElement("Double");
        value.addElement(String.valueOf(ExchRate));
        // purpose code 25
        type.addElement("String");
        value.addElement(purposeCode);
        // rem 26
        type.addElement("String");
        value.addElement(instrRemarks);
        // lcy 27
        type.addElement("Double");
        value.addElement(String.valueOf(Lcyequivalent));
        //comm 28
        type.addElement("Double");
        value.addElement(String.valueOf(InstrCommission));
        //other Amount 29
        type.addElement("Double");
        value.addElement(String.valueOf(InstrOthercharges));
        //waiver 30
        type.addElement("Double");
        value.addElement(String.valueOf(InstrWaiverAmt));
        //user id 31
        type.addElement("String");
        value.addElement(InstrUserId);
        //Marked on 32
        type.addElement("Date");
        value.addElement(InstrMarkedOn);
        // Waiver reason 33
        type.addElement("String");
        value.addElement(InstrWaiverReason);
        // batch no 34
        type.addElement("Long");
        value.addElement(String.valueOf(batchNo));
        // txnno -- 35
        type.addElement("Long");
        value.addElement(String.valueOf(txnNo));
        //other txn no -- 36
        type.addElement("Long");
        value.addElement(String.valueOf(otherChargesTxnNo));
        // txn code -- 37
        type.addElement("String");
        value.addElement(txnTypeCode);
        // accisn -- 38
        type.addElement("Long");
        value.addElement(String.valueOf(acclsn));
        // instrument series
        type.addElement("String");
        value.addElement(instSrno);
        // instrument number
        type.addElement("Long");
        value.addElement(String.valueOf(instNo));
        type.addElement("String");
        value.addElement(benefModule);
        type.addElement("String");
        value.addElement(benefScheme);
        type.addElement("String");
        value.addElement(benefAcctNo);
        type.addElement("String");
        value.addElement(payableAtPar);

        status = dataCtlr.addNewRecord(query, type, value);
        if (status == 0) {
            throw new EJBException(" Failed to Insert Record in Out Rem Register");
        } else {
            System.out.println("reached in method" + dh);
            int addNewRemHistory = addNewRemHistory(dh);
            if (addNewRemHistory == 0) {
                throw new EJBException(" Failed to Insert Record in Out Rem History");
            }
            return addNewRemHistory;
        }
    }

    public long getNextNo(String strBank, String strBranch, String strCounterName) throws Exception {
        return calculateCtlr.getNextNo(strCounterName, strBank, strBranch);
    }

/*
 * Session bean that posts paired contra entries and writes status, lost-instrument and
 * batch-number records through the data controller.
 */
    public static Class			classCache;
	
	
	/**
	 * Posts two contra entries into one batch. Each entry gets serial numbers from a fresh record
	 * count taken just before it is posted.
	 */
	public void callToDebitAndCredit(DHash contraEntriesHash) throws Exception
	{
		int intCREDSR;
		int intDEBITSR;
		long intTotalEntries;
		
		String	strBank						= contraEntriesHash.getString("strBank");
		String	strBranch					= contraEntriesHash.getString("strBranch");
		String	strSeqType					= contraEntriesHash.getString("strSeqType");
		String	strEntryType				= contraEntriesHash.getString("strEntryType");
		Date	dtCurrentDate				= (Date)contraEntriesHash.get("dtCurrentDate");
		
		//Credit Contra Entries
		String	strConCTxnIndicator			= contraEntriesHash.getString("strTxnIndicator");
		String	strConCTxnType				= contraEntriesHash.getString("strTxnType");		
		// One batch number is drawn here and shared by both contra entries, so the pair lands in
		// the same batch.
		long 	lngBatchNo					= calculateCtlr.getNextNo(strSeqType,strBank,strBranch);
		String	strCConInstrModule			= contraEntriesHash.getString("strInstrModule");
		String	strCConInstrScheme			= contraEntriesHash.getString("strInstrScheme");
		String	strCConInstrAccNo			= contraEntriesHash.getString("strInstrAccountNo");
		long	lngCConInstrmntGLISN		= contraEntriesHash.getLong("lngInstrmntGLISN");
		String	strConInstrumentCode		= contraEntriesHash.getString("strInstrumentCode");
		double	dbConAmount  				= contraEntriesHash.getDouble("lngTxnAmtInstTransInfo");
		double	dbConExchangeRate			= contraEntriesHash.getDouble("dbExchangeRateIns");
		String strInstrumentCodeCCon = contraEntriesHash.getString("strInstrCode");
		String	strCConParts		= contraEntriesHash.getString("strParts");
		String	strConTransStatus	= contraEntriesHash.getString("strTxnStatus");
		String	strConExceptionalTxn = contraEntriesHash.getString("strExcpTxn");
		String	strConUserID		= contraEntriesHash.getString("strUserID");
		
		
		//Debit Contra Entries
		String	strDConInstrModule		= contraEntriesHash.getString("strInstrModule");
		String	strDConInstrScheme		= contraEntriesHash.getString("strInstrScheme");
		String	strDConInstrAccNo		= contraEntriesHash.getString("strInstrAccountNo");
		long	lngDConInstrmntGLISN	= contraEntriesHash.getLong("lngInstrmntGLISN");
		
	
		
		DHash whereHash				= new DHash();
		
		
			try
			{
					//Getting The debit and credit  serial no.
					whereHash	=	 batchHeaderCtlr.getRecordCount(strBank,strBranch,lngBatchNo,dtCurrentDate);
		
			}
			catch(Exception e)
			{
					// Only the message text of the cause is kept. The second getRecordCount call
					// below is not wrapped, so its exceptions propagate unchanged.
					throw new EJBException("\n Error in getRecordCount\n" +e.getMessage());
			}
			intCREDSR          =   whereHash.getInt("CreditSrlNo");
			intDEBITSR         =   whereHash.getInt("DebitSrlNo");		
			intTotalEntries    =	whereHash.getInt("Count");
				
			//Credit Contra Entry	
			if ((strEntryType.equalsIgnoreCase("C")) || (strEntryType.equalsIgnoreCase("D")))
			{
				ArrayList queryHashArrayList = new ArrayList();
				DHash		ccontraEntriesCTransInfoHash = new DHash();
				
				ccontraEntriesCTransInfoHash.putLong("BatchNo",lngBatchNo);
				ccontraEntriesCTransInfoHash.putInt("CrSr",intCREDSR);
				ccontraEntriesCTransInfoHash.putInt("DrSr",intDEBITSR);
				ccontraEntriesCTransInfoHash.putDate("CurrentDay",dtCurrentDate);
				ccontraEntriesCTransInfoHash.putString("Ind",strConCTxnIndicator);
				ccontraEntriesCTransInfoHash.putString("TxnType",strConCTxnType);
				ccontraEntriesCTransInfoHash.putString("Bank",strBank);
				ccontraEntriesCTransInfoHash.putString("Branch",strBranch);
				ccontraEntriesCTransInfoHash.putString("Module",strCConInstrModule);
				ccontraEntriesCTransInfoHash.putString("Scheme",strCConInstrScheme);
				ccontraEntriesCTransInfoHash.putString("Accno",strCConInstrAccNo);
				ccontraEntriesCTransInfoHash.putLong("AccountISN",lngCConInstrmntGLISN);
				ccontraEntriesCTransInfoHash.putString("BaseCurrency",strConInstrumentCode);
				ccontraEntriesCTransInfoHash.putDouble("Amount",dbConAmount);
				ccontraEntriesCTransInfoHash.putDouble("ExchRate",dbConExchangeRate);
				ccontraEntriesCTransInfoHash.putString("InstrumentType"," ");
				ccontraEntriesCTransInfoHash.putString("Particulars",strCConParts);
				ccontraEntriesCTransInfoHash.putString("TransStatus",strConTransStatus);
				ccontraEntriesCTransInfoHash.putString("ExceptionalTxn",strConExceptionalTxn);
				ccontraEntriesCTransInfoHash.putString("UserId",strConUserID);
				DHash ccontraEntriesCCurInfoHash = new DHash();
				ccontraEntriesCCurInfoHash.putString("InstrumentCurr",strConInstrumentCode);
				// The list is built in a fixed order: transaction info, currency info, entry type,
				// entry count.
				queryHashArrayList.add(0,ccontraEntriesCTransInfoHash);
				queryHashArrayList.add(1,ccontraEntriesCCurInfoHash);
				queryHashArrayList.add(2,strEntryType);
				// Count is held as a long but narrowed back to int for the list.
				queryHashArrayList.add(3,new Integer((int)intTotalEntries));
				
				batchHeaderCtlr.createContraEntriesCorD(queryHashArrayList);
	
			}
			
			//The second contra entry is always posted as a credit
			String strDebitEntryType = "C";
			
			//Getting The debit and credit  serial no.
			whereHash = batchHeaderCtlr.getRecordCount(strBank,strBranch,lngBatchNo,
														dtCurrentDate
													  );		
			
			// Serial numbers and the entry count are read again after the first posting, so the
			// second entry is numbered from the batch as it stands now. Reusing the values from
			// the first read would give both entries the same serials.
			intCREDSR	=	whereHash.getInt("CreditSrlNo");
			intDEBITSR	=	whereHash.getInt("DebitSrlNo");		
			intTotalEntries	=	whereHash.getInt("Count");
				
			//Debit Contra Entry
			if ((strDebitEntryType.equalsIgnoreCase("C")) || (strDebitEntryType.equalsIgnoreCase("D")))
			{
				ArrayList queryHashArrayList = new ArrayList();
				DHash		dcontraEntries2DebitTransactionInformationHash = new DHash();
				
				
				dcontraEntries2DebitTransactionInformationHash.putLong("BatchNo",lngBatchNo);
				dcontraEntries2DebitTransactionInformationHash.putInt("CrSr",intCREDSR);
				dcontraEntries2DebitTransactionInformationHash.putInt("DrSr",intDEBITSR);
				dcontraEntries2DebitTransactionInformationHash.putDate("CurrentDay",dtCurrentDate);
				dcontraEntries2DebitTransactionInformationHash.putString("Ind",strConCTxnIndicator);
				dcontraEntries2DebitTransactionInformationHash.putString("TxnType",strConCTxnType);
				dcontraEntries2DebitTransactionInformationHash.putString("Bank",strBank);
				dcontraEntries2DebitTransactionInformationHash.putString("Branch",strBranch);
				dcontraEntries2DebitTransactionInformationHash.putString("Module",strDConInstrModule);
				dcontraEntries2DebitTransactionInformationHash.putString("Scheme",strDConInstrScheme);
				dcontraEntries2DebitTransactionInformationHash.putString("Accno",strDConInstrAccNo);
				dcontraEntries2DebitTransactionInformationHash.putLong("AccountISN",lngDConInstrmntGLISN);
				dcontraEntries2DebitTransactionInformationHash.putString("BaseCurrency",strConInstrumentCode);
				dcontraEntries2DebitTransactionInformationHash.putDouble("Amount",dbConAmount);
				// The second entry is always sent with an exchange rate of 1.0 and the instrument
				// code as its instrument type. The first entry uses the caller's rate and a blank
				// type.
				dcontraEntries2DebitTransactionInformationHash.putDouble("ExchRate",1.0);
				dcontraEntries2DebitTransactionInformationHash.putString("InstrumentType",strInstrumentCodeCCon);
				dcontraEntries2DebitTransactionInformationHash.putString("Particulars",strCConParts);
				dcontraEntries2DebitTransactionInformationHash.putString("TransStatus",strConTransStatus);
				dcontraEntries2DebitTransactionInformationHash.putString("ExceptionalTxn",strConExceptionalTxn);
				dcontraEntries2DebitTransactionInformationHash.putString("UserId",strConUserID);
				DHash CurrTran4dDebitTransactionHash = new DHash();
				CurrTran4dDebitTransactionHash.putString("InstrumentCurr",strConInstrumentCode);
				queryHashArrayList.add(0,dcontraEntries2DebitTransactionInformationHash);
				queryHashArrayList.add(1,CurrTran4dDebitTransactionHash);
				queryHashArrayList.add(2,strDebitEntryType);
				queryHashArrayList.add(3,new Integer((int)intTotalEntries));
				
				batchHeaderCtlr.createContraEntriesCorD(queryHashArrayList);
				
				}
		}
		
		/**
		 * Updates an instrument's status, and its duplicate date when one is given. Returns the
		 * update count, or throws when it is 0.
		 */
		public int updateRemStatus(DHash updateHash) throws Exception
		{
			int 		intSuccess 						= 7038;
			int 		tableID							= 0;
			String		strInstInstitution				= "";
			String		strStatusModeDateChqFileu		= "";
			Date		dtDupDate						= null;
			
			
			if(updateHash.get("dtDupDate")!=null)
			{
				System.out.println("reached in updateRemStatus if 1");
				dtDupDate = (Date)updateHash.get("dtDupDate");
				strStatusModeDateChqFileu = dateFormat.format(dtDupDate);
				 
				strStatusModeDateChqFileu = dateFormat.format(dtDupDate);
				
		
			}
			
			String		strInstrumentStatus				= updateHash.getString("strInstrumentStatus");
			String		strBank							= updateHash.getString("strBank");
			String		strBranch						= updateHash.getString("strBranch");
			String		strRegisterSrNo					= updateHash.getString("strRegisterSrNo");
			String	 	strInstrumentCode				= updateHash.getString("strInstrumentCode");
		
			Vector tableFieldVector=new Vector();
			Vector tableValueVector=new Vector();
				
				// The field-type and value vectors must stay parallel. Date is inserted second in
				// both only when dtDupDate is present, so every later type still lines up with its
				// value.
				tableFieldVector.addElement("String");
				if(updateHash.get("dtDupDate")!=null)
				{
					System.out.println("reached in updateRemStatus if 1");
					tableFieldVector.addElement("Date");
				}
				
				
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				
				tableValueVector.addElement(strInstrumentStatus);
				if(updateHash.get("dtDupDate")!=null)
				{
					System.out.println("reached in updateRemStatus if 1");
					tableValueVector.addElement(dtDupDate);
				}
				tableValueVector.addElement(strBank);
				tableValueVector.addElement(strBranch);
				tableValueVector.addElement(strRegisterSrNo);
				tableValueVector.addElement(strInstrumentCode);
				
				// With a duplicate date the update runs 9228, without one 9229.
				if(updateHash.get("dtDupDate")!=null)
				{
					System.out.println("reached in updateRemStatus if 1");
					intSuccess=dataCtlr.updateRecord(9228,tableFieldVector,tableValueVector);
				}
				else
				{
					System.out.println("reached in updateRemStatus else");
					intSuccess=dataCtlr.updateRecord(9229,tableFieldVector,tableValueVector);
				}
			
			// Any nonzero count is returned unchanged. Only 0 is treated as failure.
			if(intSuccess==0)
			{
					
					throw new EJBException("Failed to Update Record in Out Rem Register");	
					
			}
			else
			{
													
				return intSuccess;
	    	}
	}
	
	
	
	/**
	 * Same as updateRemStatus, but with instrument series and number added as two trailing fields.
	 * The instrument number is passed as a Long object here.
	 */
	private int updateRemStatusWithSeries(DHash updateHash) throws Exception
		{
			
			
			int 		intSuccess 						= 7038;
			int 		tableID							= 0;
			String		strInstInstitution				= "";
			String		strStatusModeDateChqFileu		= "";
			Date		dtDupDate						= null;
			
			
			if(updateHash.get("dtDupDate")!=null)
			{
				
				System.out.println("reached in updateRemStatus if 1");
				dtDupDate = (Date)updateHash.get("dtDupDate");
				strStatusModeDateChqFileu = dateFormat.format(dtDupDate);
				 
				strStatusModeDateChqFileu = dateFormat.format(dtDupDate);
				
		
			}
			
			String		strInstrumentStatus				= updateHash.getString("strInstrumentStatus");
			String		strBank							= updateHash.getString("strBank");
			String		strBranch						= updateHash.getString("strBranch");
			String		strRegisterSrNo					= updateHash.getString("strRegisterSrNo");
			String	 	strInstrumentCode				= updateHash.getString("strInstrumentCode");
			String	 	strInstrumentSeries				= updateHash.getString("strInstrumentSeries");
			long	 	lngInstNo				= updateHash.getLong("lngInstNo");
			
			
		
			Vector tableFieldVector=new Vector();
			Vector tableValueVector=new Vector();
				
				tableFieldVector.addElement("String");
				if(updateHash.get("dtDupDate")!=null)
				{
					System.out.println("reached in updateRemStatus if 1");
					tableFieldVector.addElement("Date");
				}
				
				
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("String");
				//For series Checking 
				tableFieldVector.addElement("String");
				tableFieldVector.addElement("long");
				
				tableValueVector.addElement(strInstrumentStatus);
				if(updateHash.get("dtDupDate")!=null)
				{
					System.out.println("reached in updateRemStatus if 1");
					tableValueVector.addElement(dtDupDate);
				}
				tableValueVector.addElement(strBank);
				tableValueVector.addElement(strBranch);
				tableValueVector.addElement(strRegisterSrNo);
				tableValueVector.addElement(strInstrumentCode);
				//For Series Checking
				tableValueVector.addElement(strInstrumentSeries);
				tableValueVector.addElement(new Long(lngInstNo));
				
				
				
				if(updateHash.get("dtDupDate")!=null)
				{
					
					intSuccess=dataCtlr.updateRecord(9228,tableFieldVector,tableValueVector);
				}
				else
				{
					System.out.println("reached in updateRemStatus else");
					intSuccess=dataCtlr.updateRecord(9231,tableFieldVector,tableValueVector);
				}
			
			if(intSuccess==0)
			{
					
					throw new EJBException("Failed to Update Record in Out Rem Register");	
					
			}
			else
			{
													
				return intSuccess;
	    	}
	}
	
	public boolean  checkValRevalAllowed(DHash hashO) throws Exception
	{
		//Not Yet Implemented.
			return false;
		
	}
	
	
	/**
	 * Records a lost instrument, then updates its status in the register. History is written
	 * first, so it is already added if the insert or the status update fails.
	 */
	public int addNewLostRecs(DHash hashNewInsTransSum,DHash updateHash) throws Exception
	{
		int 		intCount 	= 0;
			addOutRemHistory(hashNewInsTransSum);
		int 		tableID		= 2977;
		String		strBank 					= hashNewInsTransSum.getString("strBank");		
		String		strBranch					= hashNewInsTransSum.getString("strBranch");	
		String		strInstrumentCode			= hashNewInsTransSum.getString("strInstrumentCode");
		
		String		strInstrumentSeries			= hashNewInsTransSum.getString("strInstrumentSeries");	
		long		lngInstrumentNo				= hashNewInsTransSum.getLong("lngInstrumentNo");		
		String		strReason					= hashNewInsTransSum.getString("strReason");	
		
		Date		dtInstDate					= (Date)hashNewInsTransSum.getDate("dtInstDate");
		Date		dtEnteredDate				= (Date)hashNewInsTransSum.get("dtEnteredDate");	
		
		// Both dates must be non-null; formatting a null date fails here, after the history call
		// but before the insert.
		String	strdtEnteredDate	= dateFormat.format(dtEnteredDate);
		String	strInstDate  		= dateFormat.format(dtInstDate);
		System.out.println("val of strdtEnteredDate         -:" + strdtEnteredDate);
		
		String		strInstrumentStatus			= hashNewInsTransSum.getString("strInstrumentStatus");	
		String		strUserId 					= hashNewInsTransSum.getString("strUserID");	
		int 	intRet 						= 0;
			
		Vector    tableFieldVector=new Vector();
		Vector    tableValueVector=new Vector();
		
			
			// Ten types for ten values, in the same order. The instrument number is declared long
			// but passed as its String form.
			tableFieldVector.addElement("String");	
			tableFieldVector.addElement("String");		
			tableFieldVector.addElement("String");			
			tableFieldVector.addElement("String");		
			tableFieldVector.addElement("long");			
			tableFieldVector.addElement("String");		
			tableFieldVector.addElement("Date");
			tableFieldVector.addElement("String");
			tableFieldVector.addElement("String");
			tableFieldVector.addElement("Date");
			
			
			tableValueVector.addElement(strBank);		
			tableValueVector.addElement(strBranch);
			tableValueVector.addElement(strInstrumentCode);
			
			tableValueVector.addElement(strInstrumentSeries);
			tableValueVector.addElement(String.valueOf(lngInstrumentNo));
			tableValueVector.addElement(strReason);
			tableValueVector.addElement(dtEnteredDate);
			tableValueVector.addElement(strInstrumentStatus);
			tableValueVector.addElement(strUserId);
			tableValueVector.addElement(dtInstDate);
			
		    intCount=dataCtlr.addNewRecord(tableID,tableFieldVector,tableValueVector);
		if(intCount==0)
		{
				
				throw new EJBException("Failed to Insert Record in Lost Instruments");	
				
		}
		else
		{
				// updateRemStatus throws on a zero count itself, so reaching the return means both
				// the insert and the status update succeeded. The insert count is returned, not
				// the update result.
				intRet=updateRemStatus(updateHash);  //For Updating Status in OUT Rem Register
		}
	    return intCount;
	}
	
	/**
	 * Updates a register row in table 7049 and returns the update count, throwing when it is 0.
	 */
	public int updateBatchNo(DHash dcRegUpdateHash)throws Exception
	{
		int 		tableID			= 7049;
		int 		intSuccess=0;
		Vector tableFieldVector=new Vector();
		Vector tableValueVector=new Vector();
		
		
		
		String	strSeqType				= dcRegUpdateHash.getString("strSeqType");
		String	strBank					= dcRegUpdateHash.getString("strBank");
		String	strBranch				= dcRegUpdateHash.getString("strBranch");
		long 	lngTxnNo				= dcRegUpdateHash.getLong("lngTxnNo");
		long	lngRegisterSrNo			= dcRegUpdateHash.getLong("lngRegisterSrNo");	
		String	strInstrumentCode		= dcRegUpdateHash.getString("strInstrumentCode");	
	    // The number drawn here is only printed. It is not added to the values written below.
	    long lngInstrGenBatchNo = calculateCtlr.getNextNo(strSeqType,strBank, strBranch);
		System.out.println("val of lngInstrGenBatchNo                 -:" + lngInstrGenBatchNo);
		
		tableFieldVector.addElement("long");
		tableFieldVector.addElement("String");
		tableFieldVector.addElement("String");
		tableFieldVector.addElement("long");
		tableFieldVector.addElement("String");
		
		
		
		// Long fields are passed as their String form, matching the "long" type entries above by
		// position.
		tableValueVector.addElement(String.valueOf(lngTxnNo));
		tableValueVector.addElement(strBank);
		tableValueVector.addElement(strBranch);
		tableValueVector.addElement(String.valueOf(lngRegisterSrNo));
		tableValueVector.addElement(strInstrumentCode);


        intSuccess = dataCtlr.updateRecord(tableID,tableFieldVector,tableValueVector);
        
        System.out.println("val of intSuccess :        " + intSuccess);
       
        if(intSuccess==0)
		{
				
				throw new EJBException(" Failed to Update Record in Out Rem Register");	
				
		}
		else
		{			
			return intSuccess;
		}
		
	}

/*
 * Session bean that posts remittance transactions into a batch through batchHeaderCtlr, using
 * mainCtlr only to read scheme data.
 */
    
    /**
     * Reads every input from dhsValues, takes the batch's serial numbers and count, then posts by
     * entry type: "E" posts full entries chosen by the Complex type, "D" a single debit contra
     * entry, "C" a single credit contra entry. Any other entry type reads inputs and the record
     * count but posts nothing. strTxnIndicator and strEntryType must not be null, since
     * equalsIgnoreCase is called on them.
     */
    public void performCreateTrans(DHash dhsValues, long lngBatchNo) throws Exception {

        System.out.println("\nEntered into the perform CreateTrans\n");

        String strBank = dhsValues.getString("strBank");
        String strBranch = dhsValues.getString("strBranch");
        String strSeqType = dhsValues.getString("strSeqType");

        System.out.println("val of lngBatchNo                 -:" + lngBatchNo);

        // The stored value must be a java.sql.Date; any other type fails this cast with
        // ClassCastException.
        Date dtCurrDay = (Date) dhsValues.get("dtCurrentDate");
        System.out.println("\n*************dtCurrDay**********************\n");

        String strEntryType = dhsValues.getString("strEntryType");
        double dblLcyAmount = dhsValues.getDouble("dblLcyAmount");
        double dblAmount = dhsValues.getDouble("dblAmount");
        System.out.println("\n*************dblAmount**********************\n");
        String strAcctCurrency = dhsValues.getString("strAcctCurrency");
        String strBaseCurrency = dhsValues.getString("strBaseCurrency");
        System.out.println("\n*************strBaseCurrency**********************\n");
        String strCurrency = dhsValues.getString("strCurrency");
        String strTransCurrency = dhsValues.getString("strTransCurrency");
        System.out.println("\n*************strTransCurrency**********************\n");
        String strTxnIndicator = dhsValues.getString("strTxnIndicator");

        String strSchemeModule = "";
        String strSchemeNo = "";
        String strSchemeLiabAccNo = "";
        long lngSchemeLiabAccISN = 0;
        
        String strDebitModule = "";
        String strDebitScheme = "";
        String strDebitAccno = "";
        long lngDebitAccnoISN = 0;
        String strCreditModule = "";
        String strCreditScheme = "";
        String strCreditAccno = "";
        long lngCreditAccnoISN = 0;

        System.out.println ("\n*************DebitAccountISN**********************\n");
        // TRCR reverses the roles of the TRDR case: the Credit* inputs fill the scheme account and
        // the debit side, and the Debit* inputs fill the credit side. Any other indicator leaves
        // all these accounts empty and their ISNs at 0.
        if (strTxnIndicator.equalsIgnoreCase("TRDR")) {
            System.out.println ("\n***********into the         if(strTxnIndicator.equalsIgnoreCase(TRDR))****************\n");
            strSchemeModule = dhsValues.getString("strModule");
            strSchemeNo = dhsValues.getString("strScheme");
            strSchemeLiabAccNo = dhsValues.getString("strAccountNo");
            lngSchemeLiabAccISN = dhsValues.getLong("lngAccountISN"); 
            System.out.println ("\n*************lngAccountISN**********************\n");
            strCreditModule = dhsValues.getString("CreditModule");
            System.out.println ("\n*************CreditModule**********************\n");   
            strCreditScheme = dhsValues.getString("CreditScheme");
            strCreditAccno = dhsValues.getString("CreditAccountNo");
            lngCreditAccnoISN = dhsValues.getLong("CreditAccountISN");
            strDebitModule = dhsValues.getString("DebitModule");
            strDebitScheme = dhsValues.getString("DebitScheme");
            strDebitAccno = dhsValues.getString("DebitAccountNo");
            lngDebitAccnoISN = dhsValues.getLong("DebitAccountISN");
            System.out.println ("\n*************DebitAccountISN**********************\n");
        } else if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
            System.out.println ("\n***********into the         if(strTxnIndicator.equalsIgnoreCase(TRCR))****************\n");
            strSchemeModule = dhsValues.getString("CreditModule");
            strSchemeNo = dhsValues.getString("CreditScheme");
            strSchemeLiabAccNo = dhsValues.getString("CreditAccountNo");
            lngSchemeLiabAccISN = dhsValues.getLong("CreditAccountISN"); 
            System.out.println ("\n*************lngAccountISN**********************\n");
            strCreditModule = dhsValues.getString("DebitModule");
            System.out.println ("\n*************CreditModule**********************\n");   
            strCreditScheme = dhsValues.getString("DebitScheme");
            strCreditAccno = dhsValues.getString("DebitAccountNo");
            lngCreditAccnoISN = dhsValues.getLong("DebitAccountISN");
            strDebitModule = dhsValues.getString("CreditModule");
            strDebitScheme = dhsValues.getString("CreditScheme");
            strDebitAccno = dhsValues.getString("CreditAccountNo");
            lngDebitAccnoISN = dhsValues.getLong("CreditAccountISN");
            System.out.println ("\n*************CREDITAccountISN**********************\n");
        }

        // The suspense asset account is always read from the "1"-suffixed credit keys. Complex3
        // below replaces it with a mirror account.
        String strSchemeModuleSuspAsset = dhsValues.getString("CreditModule1");
        String strSchemeNoSuspAsset = dhsValues.getString("CreditScheme1");
        String strSchemeLiabAccNoSuspAsset = dhsValues.getString("CreditAccountNo1");
        long lngSchemeLiabAccISNSuspAsset = dhsValues.getLong("CreditAccountISN1");

        String strSchemeModuleSuspLiab = "";
        String strSchemeNoSuspLiab = "";
        String strSchemeLiabAccNoSuspLiab = "";
        long lngSchemeLiabAccISNSuspLiab = 0;
        // With sequence type "C" the suspense liability account stays empty with ISN 0. A "D"
        // entry then posts against that empty account.
        if (!dhsValues.getString("strSeqType").equalsIgnoreCase("C")) {
            strSchemeModuleSuspLiab = dhsValues.getString("DebitModule1");
            strSchemeNoSuspLiab = dhsValues.getString("DebitScheme1");
            strSchemeLiabAccNoSuspLiab = dhsValues.getString("DebitAccountNo1");
            lngSchemeLiabAccISNSuspLiab = dhsValues.getLong("DebitAccountISN1"); 
            System.out.println ("\n*************DebitAccountISN1**********************\n");
        }
        String strCurrencyCode = dhsValues.getString("strCrCurrencyCode");
        System.out.println ("\n*************strCrCurrencyCode**********************\n");
        double dblAmount1 = dhsValues.getDouble("dblCrAmount");
        double dblBillToBaseNotionalRate1 = dhsValues.getDouble("dblCrExchangeRate");
        String strInstrumentType1 = dhsValues.getString("strCrInstrumentType");
        String strParticulars1 = dhsValues.getString("strCrParticulars");
        String strTransStatus1 = dhsValues.getString("strCrTransStatus");
        String strExceptionalTxn1 = dhsValues.getString("strCrExceptionalTxn"); 
        System.out.println ("\n*************strCrExceptionalTxn**********************\n");
        String strUserId = dhsValues.getString("strUserId");
        // Records are stamped with this batch date, not dtCurrDay, which is only used to look up
        // the record count.
        Date dtBatchDate = (Date) dhsValues.getDate("dtBatchDate");
        System.out.println ("\n*************dtBatchDate**********************\n"); 
        String strCurrencyCode11 = dhsValues.getString("strDrCurrencyCode");
        double dblAmount11 = dhsValues.getDouble("dblDrAmount");
        System.out.println ("\n*************dblDrAmount**********************\n");
        String strParticulars11 = dhsValues.getString("strDrParticulars");
        String strTxnType = dhsValues.getString("strTxnType");
        System.out.println("\n*************strTxnType**********************\n");
        // The keys read here differ from the local names they fill, for example
        // "strCurrencyCode11" into strDrCurrencyCode1. Keep the keys as the caller supplies them.
        String strDrCurrencyCode1 = dhsValues.getString("strCurrencyCode11");
        // dblDrAmount1 becomes the amount of the debit, credit and suspense liability legs in
        // Complex2 and Complex3.
        double dblDrAmount1 = dhsValues.getDouble("dblAmount1");
        double dblDrBillToBaseNotionalRate1 = dhsValues.getDouble("dblBillToBaseNotionalRate1");
        System.out.println ("\n*************dblBillToBaseNotionalRate1**********************\n");
        String strDrInstrumentType1 = dhsValues.getString("strInstrumentType1");
        String strDrParticulars1 = dhsValues.getString("strParticulars1");
        String strDrTransStatus1 = dhsValues.getString("strTransStatus1");
        String strDrExceptionalTxn1 = dhsValues.getString("strExceptionalTxn1");
        System.out.println("\n*************strExceptionalTxn1**********************\n");
        String strDrCurrencyCode2 = dhsValues.getString("strCurrencyCode21");
        System.out.println("\n*************strCurrencyCode21**********************\n");
        double dblDrBillToBaseNotionalRate2 = dhsValues.getDouble("dblBillToBaseNotionalRate2");
        System.out.println("\n*************dblBillToBaseNotionalRate2**********************\n");
        String strDrInstrumentType2 = dhsValues.getString("strInstrumentType2");
        String strDrParticulars2 = dhsValues.getString("strParticulars2");
        System.out.println ("\n*************strParticulars2**********************\n");
        String strCurrencyCode13 = dhsValues.getString("strCurrencyCode3");
        String strParticulars13 = dhsValues.getString("strParticulars3");
        String strCrCurrencyCode4 = dhsValues.getString("strCurrencyCode4");
        System.out.println("\n*************strCurrencyCode4**********************\n");
        double dblAmount14 = dhsValues.getDouble("dblAmount4");
        double dblBillToBaseNotionalRate4 = dhsValues.getDouble("dblBillToBaseNotionalRate4");
        String strInstrumentType4 = dhsValues.getString("strInstrumentType4");
        String strParticulars14 = dhsValues.getString("strParticulars4");
        System.out.println("\n*************strParticulars4**********************\n");
        String strStatusHdr = dhsValues.getString("strStatusHdr");
        String strInstrumentTypeHdr = dhsValues.getString("strInstrumentTypeHdr");
        String strInstrumentCurrencyHdr = dhsValues.getString("strInstrumentCurrHdr");
        System.out.println ("\n*************strInstrumentCurrHdr**********************\n");
        double dblBillToBaseNotionalRateHDR = dhsValues.getDouble("dblBillToBaseNotionalRate");
        String strCurrencyCodeHDR = dhsValues.getString("strCurrencyCode");
        double dblAcctToBaseCyNotionalRate = dhsValues.getDouble("AcctToBaseCyNotionalRate");
        String strAcctCurrency1 = dhsValues.getString("AcctCurrency");
        double dblAcctToBaseCyExchRate = dhsValues.getDouble("AcctToBaseCyExchRate");
        System.out.println ("\n*************AcctToBaseCyExchRate**********************\n");
        
        int intCreditSr = 0;
        int intDebitSr = 0;
        int intCount = 0;
        // This empty hash is replaced by the getRecordCount result.
        DHash dhValues = new DHash();
        try {
            // Any failure here aborts the method as an EJBException carrying the message text,
            // before anything is posted.
            dhValues = batchHeaderCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtCurrDay);
            System.out.println("\n called getRecordCount successfully and got the dhValues \n"+dhValues);
        } catch (Exception e) {
            throw new EJBException("\n Error in getRecordCount\n"+e.getMessage());
        }

        // These serial numbers and the count feed every branch. Only the "E" branch passes them
        // through checkCurrency first.
        intCreditSr = dhValues.getInt("CreditSrlNo");
        intDebitSr= dhValues.getInt("DebitSrlNo");
        intCount = dhValues.getInt("Count");
        System.out.println("\n got the values \n intCreditSr="+intCreditSr+"\n intDebitSr="+intDebitSr+"\n intCount="+intCount);

        if (strEntryType.equalsIgnoreCase("E")) {
            //CheckCurrencyCode
            DHash dhValuesCC = new DHash();
            dhValuesCC.putDouble("LcyAmount", dblLcyAmount);
            // TRCR swaps the credit and debit serial numbers, matching the account swap made for
            // TRCR above. Any other indicator sends no serial numbers to checkCurrency.
            if (strTxnIndicator.equalsIgnoreCase("TRDR")) {
                dhValuesCC.putInt("CreditSr", intCreditSr);
                dhValuesCC.putInt("DebitSr", intDebitSr);
            } else if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
                dhValuesCC.putInt("CreditSr", intDebitSr);
                dhValuesCC.putInt("DebitSr", intCreditSr);
            }
            dhValuesCC.putString("AcctCurrency", strAcctCurrency);
            dhValuesCC.putString("BaseCurrency", strBaseCurrency);
            dhValuesCC.putString("Currency", strCurrency);
            System.out.println ("\n*********b4 checkCurrency: 8430***********\n"+dhValuesCC);
            DHash dhValuesCCC = batchHeaderCtlr.checkCurrency(dhValuesCC);
            System.out.println ("\n***********after checkCurrency: 8433***\n"+dhValuesCCC);

            // Complex must not be null. A value other than Complex1, Complex2 or Complex3 posts no
            // records, but the account master update below still runs.
            String strComplex = dhValuesCCC.getString("Complex");
            double dblLcyAmount1 = dhValuesCCC.getDouble("LcyAmount");
            // From here the serial numbers are whatever checkCurrency returns, so for TRCR
            // intCreditSr holds the value returned under "CreditSr", which started from the debit
            // serial number.
            intCreditSr = dhValuesCCC.getInt("CreditSr");
            intDebitSr = dhValuesCCC.getInt("DebitSr");

            // The checkCurrency result is reused as the getTransParam request, so it carries its
            // own output plus these keys.
            dhValuesCCC.putString("Bank", strBank);
            dhValuesCCC.putString("Module", strSchemeModule);
            dhValuesCCC.putString("TransCurrency", strTransCurrency);
            dhValuesCCC.putString("AcctCurrency", strAcctCurrency);

            ArrayList alstValues = batchHeaderCtlr.getTransParam(dhValuesCCC);
            System.out.println("\n********************8452***************\n"+alstValues);
            RowSet rsTransParam = null;
            RowSet rsTransParamSusp = null;
            RowSet rsAcctCurrency = null;
            RowSet rsScheme = null;
            // getTransParam returns rows by position: 0 transaction parameters, 1 suspense
            // transaction parameters, 2 account currency.
            rsTransParam = (RowSet) alstValues.get(0);
            rsTransParamSusp = (RowSet) alstValues.get(1);
            rsAcctCurrency = (RowSet) alstValues.get(2);
            rsScheme = mainCtlr.getRsScheme(strBank, strBranch, strSchemeModule, strSchemeNo);

            System.out.println ("  b4 getRecordCount lngBatchNo  : " + lngBatchNo);

            // Only the first row of each set is used. The results of next() are not checked, so
            // each set must hold at least one row; otherwise the reads below have no current row
            // and fail with SQLException. rsAcctCurrency is positioned later with first().
            rsTransParam.beforeFirst();
            rsTransParamSusp.beforeFirst();
            rsAcctCurrency.beforeFirst();
            rsScheme.beforeFirst();
            rsTransParam.next();
            rsTransParamSusp.next();
            rsScheme.next();
            System.out.println("\n********************8452***************\n");
            // For Complex1 and Complex2, the scheme account goes on one side and the mirror
            // account from the transaction parameters on the other. TRCR puts the scheme account
            // on the credit side; every other indicator puts it on the debit side. This overrides
            // the accounts read from the inputs.
            if ((strComplex.equalsIgnoreCase("Complex1")) || (strComplex.equalsIgnoreCase("Complex2"))) {
                System.out.println("\n********************8492***************\n");
                if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
                    System.out.println("\n********************8495***************\n");

                    strCreditModule = strSchemeModule;
                    strCreditScheme = strSchemeNo;
                    strCreditAccno =  strSchemeLiabAccNo;
                    lngCreditAccnoISN = lngSchemeLiabAccISN;
                    strDebitModule = rsTransParam.getString("MirrorModule");
                    strDebitScheme = rsTransParam.getString("MirrorScheme");
                    strDebitAccno = rsTransParam.getString("MirrorAccountNo");
                    lngDebitAccnoISN = rsTransParam.getLong("MirrorGLisn");
                } else {
                    System.out.println("\n********************8507***************\n");

                    strCreditModule = rsTransParam.getString("MirrorModule");
                    strCreditScheme = rsTransParam.getString("MirrorScheme");
                    strCreditAccno =  rsTransParam.getString("MirrorAccountNo");
                    lngCreditAccnoISN = rsTransParam.getLong("MirrorGLisn");
                    strDebitModule = strSchemeModule;
                    strDebitScheme = strSchemeNo;
                    strDebitAccno =  strSchemeLiabAccNo;
                    lngDebitAccnoISN = lngSchemeLiabAccISN;
                }
            } else if (strComplex.equalsIgnoreCase("Complex3")) {
                System.out.println("\n********************8520***************\n");
                if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
                    System.out.println("\n********************8522***************\n");

                    strCreditModule = strSchemeModule;
                    strCreditScheme = strSchemeNo;
                    strCreditAccno =  strSchemeLiabAccNo;
                    lngCreditAccnoISN = lngSchemeLiabAccISN;
                    strDebitModule = rsScheme.getString("NostroAcctModule");
                    strDebitScheme = rsScheme.getString("NostroAcctScheme");
                    strDebitAccno = rsScheme.getString("NostroAcctNo");
                    lngDebitAccnoISN = rsScheme.getLong("NostroAcctISN");

                    strSchemeModuleSuspAsset = rsTransParamSusp.getString("MirrorModule");
                    strSchemeNoSuspAsset = rsTransParamSusp.getString("MirrorScheme");
                    strSchemeLiabAccNoSuspAsset = rsTransParamSusp.getString("MirrorAccountNo");
                    lngSchemeLiabAccISNSuspAsset = rsTransParamSusp.getLong("MirrorGLisn");
                    strSchemeModuleSuspLiab = rsTransParam.getString("MirrorModule");
                    strSchemeNoSuspLiab = rsTransParam.getString("MirrorScheme");
                    strSchemeLiabAccNoSuspLiab = rsTransParam.getString("MirrorAccountNo");
                    lngSchemeLiabAccISNSuspLiab = rsTransParam.getLong("MirrorGLisn");
                } else {
                    System.out.println("\n********************8548***************\n");

                    strCreditModule = rsScheme.getString("NostroAcctModule");
                    strCreditScheme = rsScheme.getString("NostroAcctScheme");
                    strCreditAccno =  rsScheme.getString("NostroAcctNo");
                    lngCreditAccnoISN = rsScheme.getLong("NostroAcctISN");
                    strDebitModule = strSchemeModule;
                    strDebitScheme = strSchemeNo;
                    strDebitAccno =  strSchemeLiabAccNo;
                    lngDebitAccnoISN = lngSchemeLiabAccISN;
                    strSchemeModuleSuspAsset = rsTransParam.getString("MirrorModule");
                    strSchemeNoSuspAsset = rsTransParam.getString("MirrorScheme");
                    strSchemeLiabAccNoSuspAsset = rsTransParam.getString("MirrorAccountNo");
                    lngSchemeLiabAccISNSuspAsset = rsTransParam.getLong("MirrorGLisn");
                    strSchemeModuleSuspLiab = rsTransParamSusp.getString("MirrorModule");
                    strSchemeNoSuspLiab = rsTransParamSusp.getString("MirrorScheme");
                    strSchemeLiabAccNoSuspLiab = rsTransParamSusp.getString("MirrorAccountNo");
                    lngSchemeLiabAccISNSuspLiab = rsTransParamSusp.getLong("MirrorGLisn");
                }
            }

            String strCrDrIndicator = "";
            // The product type from the first account-currency row decides whether the account
            // master is updated below.
            rsAcctCurrency.first();
            String strProductType = rsAcctCurrency.getString("ProductType");
            DHash dhDErecord = new DHash();
            DHash dhCRecord = new DHash();

            // Complex1 posts one credit and one debit record. Both use dblLcyAmount1 as the local
            // amount and the credit-side rate dblBillToBaseNotionalRate1. The key names, including
            // "intDebitSr" on the debit side and "CreditSr" on the credit side, must match what
            // createTransCmplx1 reads.
            if (strComplex.equalsIgnoreCase("Complex1")) {
                System.out.println("\n********************8579***************\n");
                dhCRecord.putLong("BatchNo", lngBatchNo);
                dhCRecord.putInt("CreditSr", intCreditSr);
                dhCRecord.putDate("CurrentDay", dtBatchDate);
                dhCRecord.putString("TxnType", strTxnType);
                dhCRecord.putString("Bank", strBank);
                dhCRecord.putString("Branch", strBranch);
                dhCRecord.putString("CreditModule", strCreditModule);
                dhCRecord.putString("CreditScheme", strCreditScheme);
                dhCRecord.putString("CreditAccno", strCreditAccno);
                dhCRecord.putLong("CreditAccountISN", lngCreditAccnoISN);
                dhCRecord.putString("CurrencyCode", strCurrencyCode);
                dhCRecord.putDouble("Amount", dblAmount1);
                dhCRecord.putDouble("ExchangeRate", dblBillToBaseNotionalRate1);
                dhCRecord.putDouble("LCYAmount", dblLcyAmount1);
                dhCRecord.putString("InstrumentType", strInstrumentType1);
                dhCRecord.putString("Particulars", strParticulars1);
                dhCRecord.putString("TransStatus", strTransStatus1);
                dhCRecord.putString("ExceptionalTxn", strExceptionalTxn1);
                dhCRecord.putString("UserId", strUserId);

                dhDErecord.putLong("BatchNo", lngBatchNo);
                dhDErecord.putInt("intDebitSr", intDebitSr);
                dhDErecord.putDate("CurrentDay", dtBatchDate);
                dhDErecord.putString("TxnType", strTxnType);
                dhDErecord.putString("Bank", strBank);
                dhDErecord.putString("Branch", strBranch);
                dhDErecord.putString("DebitModule", strDebitModule);
                dhDErecord.putString("DebitScheme", strDebitScheme);
                dhDErecord.putString("DebitAccno", strDebitAccno);
                dhDErecord.putLong("DebitAccountISN", lngDebitAccnoISN);
                dhDErecord.putString("CurrencyCode", strCurrencyCode11);
                dhDErecord.putDouble("Amount", dblAmount11);
                dhDErecord.putDouble("ExchangeRate", dblBillToBaseNotionalRate1);
                dhDErecord.putDouble("LCYAmount", dblLcyAmount1);
                dhDErecord.putString("InstrumentType", strInstrumentType1);
                dhDErecord.putString("Particulars", strParticulars11);
                dhDErecord.putString("TransStatus", strTransStatus1);
                dhDErecord.putString("ExceptionalTxn", strExceptionalTxn1);
                dhDErecord.putString("UserId", strUserId);
                batchHeaderCtlr.createTransCmplx1(dhCRecord, dhDErecord, intCount);
            }

            // Complex2 and Complex3 post a header and four legs: debit, credit, suspense liability
            // debit and suspense asset credit. The first three use dblDrAmount1; the suspense
            // asset leg uses dblAmount14.
            if ((strComplex.equalsIgnoreCase("Complex2")) || ((strComplex.equalsIgnoreCase("Complex3")))) {
                ArrayList alstValues1 = new ArrayList();

                DHash dhHdrRecord = new DHash();
                dhHdrRecord.putString("Complex", strComplex);
                dhHdrRecord.putString("Bank", strBank);
                dhHdrRecord.putString("Branch", strBranch);
                dhHdrRecord.putDate("CurrentDay", dtBatchDate);
                dhHdrRecord.putLong("BatchNo", lngBatchNo);
                dhHdrRecord.putString("UserId", strUserId);


                DHash dhDErecord1 = new DHash();
                dhDErecord1.putString("TxnType", strTxnType);
                dhDErecord1.putString("DebitModule", strDebitModule);
                dhDErecord1.putString("DebitScheme", strDebitScheme);
                dhDErecord1.putString("DebitAccno", strDebitAccno);
                dhDErecord1.putLong("DebitAccountISN", lngDebitAccnoISN);
                dhDErecord1.putString("CurrencyCode", strDrCurrencyCode1);
                dhDErecord1.putDouble("Amount", dblDrAmount1);
                dhDErecord1.putDouble("BillToBaseNotionalRate", dblDrBillToBaseNotionalRate1);
                dhDErecord1.putString("InstrumentType", strDrInstrumentType1);
                dhDErecord1.putString("Particulars", strDrParticulars1);
                dhDErecord1.putString("TransStatus", strDrTransStatus1);
                dhDErecord1.putString("ExceptionalTxn", strDrExceptionalTxn1);
                System.out.println("\n********************8673***************\n");
                DHash dhCRecord2 = new DHash();
                dhCRecord2.putString("TxnType", strTxnType);
                dhCRecord2.putString("CreditModule", strCreditModule);
                dhCRecord2.putString("CreditScheme", strCreditScheme);
                dhCRecord2.putString("CreditAccno", strCreditAccno);
                dhCRecord2.putLong("CreditAccountISN", lngCreditAccnoISN);
                dhCRecord2.putString("CurrencyCode", strDrCurrencyCode2);
                dhCRecord2.putDouble("Amount", dblDrAmount1);
                dhCRecord2.putDouble("BillToBaseNotionalRate", dblDrBillToBaseNotionalRate2);
                dhCRecord2.putString("InstrumentType", strDrInstrumentType2);
                dhCRecord2.putString("Particulars", strDrParticulars2);
                dhCRecord2.putString("TransStatus", strDrTransStatus1);
                dhCRecord2.putString("ExceptionalTxn", strDrExceptionalTxn1);

                DHash dhCRecord4 = new DHash();
                dhCRecord4.putString("TxnType", strTxnType);
                dhCRecord4.putString("DebitModule", strSchemeModuleSuspLiab);
                dhCRecord4.putString("DebitScheme", strSchemeNoSuspLiab);
                dhCRecord4.putString("DebitAccno", strSchemeLiabAccNoSuspLiab);
                dhCRecord4.putLong("DebitAccountISN", lngSchemeLiabAccISNSuspLiab);
                dhCRecord4.putString("CurrencyCode", strCurrencyCode13);
                dhCRecord4.putDouble("Amount", dblDrAmount1);
                dhCRecord4.putDouble("BillToBaseNotionalRate", dblDrBillToBaseNotionalRate2);
                dhCRecord4.putString("InstrumentType", strDrInstrumentType2);
                dhCRecord4.putString("Particulars", strParticulars13);
                dhCRecord4.putString("TransStatus", strDrTransStatus1);
                dhCRecord4.putString("ExceptionalTxn", strDrExceptionalTxn1);

                DHash dhCRecord5 = new DHash();
                dhCRecord5.putString("TxnType", strTxnType);
                dhCRecord5.putString("CreditModule", strSchemeModuleSuspAsset);
                dhCRecord5.putString("CreditScheme", strSchemeNoSuspAsset);
                dhCRecord5.putString("CreditAccno", strSchemeLiabAccNoSuspAsset);
                // The suspense asset account is stored twice, under plain and "1"-suffixed keys.
                dhCRecord5.putLong("CreditAccountISN", lngSchemeLiabAccISNSuspAsset);
                dhCRecord5.putString("CreditModule1", strSchemeModuleSuspAsset);
                dhCRecord5.putString("CreditScheme1", strSchemeNoSuspAsset);
                dhCRecord5.putString("CreditAccno1", strSchemeLiabAccNoSuspAsset);
                dhCRecord5.putLong("CreditAccountISN1", lngSchemeLiabAccISNSuspAsset);
                dhCRecord5.putString("CurrencyCode", strCrCurrencyCode4);
                dhCRecord5.putDouble("Amount", dblAmount14);
                dhCRecord5.putDouble("BillToBaseNotionalRate", dblBillToBaseNotionalRate4);
                dhCRecord5.putString("InstrumentType", strInstrumentType4);
                dhCRecord5.putString("Particulars", strParticulars14);
                dhCRecord5.putString("TransStatus", strDrTransStatus1);
                dhCRecord5.putString("ExceptionalTxn", strDrExceptionalTxn1);

                // Complex2 replaces the currency and rate of all four legs with the header values.
                // Complex3 sets the currency to AcctCurrency and adds an account-to-base rate: the
                // notional rate on the first two legs and the exchange rate on the suspense legs.
                // The BillToBaseNotionalRate set earlier stays on each leg alongside it.
                if (strComplex.equalsIgnoreCase("Complex2")) {
                    System.out.println("\n********************8747 if ***************\n");

                    dhDErecord1.putDouble("BillToBaseNotionalRate", dblBillToBaseNotionalRateHDR);
                    dhDErecord1.putString("CurrencyCode", strCurrencyCodeHDR);

                    dhCRecord2.putString("CurrencyCode", strCurrencyCodeHDR);
                    dhCRecord2.putDouble("BillToBaseNotionalRate", dblBillToBaseNotionalRateHDR);

                    dhCRecord4.putString("CurrencyCode", strCurrencyCodeHDR);
                    dhCRecord4.putDouble("BillToBaseNotionalRate", dblBillToBaseNotionalRateHDR);

                    dhCRecord5.putString("CurrencyCode", strCurrencyCodeHDR);
                    dhCRecord5.putDouble("BillToBaseNotionalRate", dblBillToBaseNotionalRateHDR);
                } else  {
                    System.out.println("\n********************8762 else *************** ");

                    dhDErecord1.putDouble("AcctToBaseCyNotionalRate", dblAcctToBaseCyNotionalRate);
                    dhDErecord1.putString("CurrencyCode", strAcctCurrency1);

                    dhCRecord2.putString("CurrencyCode", strAcctCurrency1);
                    dhCRecord2.putDouble("AcctToBaseCyNotionalRate", dblAcctToBaseCyNotionalRate);

                    dhCRecord4.putString("CurrencyCode", strAcctCurrency1);
                    dhCRecord4.putDouble("AcctToBaseCyExchRate", dblAcctToBaseCyExchRate);

                    dhCRecord5.putString("CurrencyCode", strAcctCurrency1);
                    dhCRecord5.putDouble("AcctToBaseCyExchRate", dblAcctToBaseCyExchRate);
                }

                // Both totals take the same local amount, so the header always balances. For
                // example, a local amount of 250.00 gives 250.00 debit and 250.00 credit.
                DHash dhHdrTotals = new DHash();
                dhHdrTotals.putDouble("TotalDebitAmount", dblLcyAmount1);
                dhHdrTotals.putDouble("TotalCreditAmount", dblLcyAmount1);

                dhHdrTotals.putString("Status", strStatusHdr);
                dhHdrTotals.putString("InstrumentType", strInstrumentTypeHdr);
                dhHdrTotals.putString("InstrumentCurr", strInstrumentCurrencyHdr);
                dhHdrTotals.putString("OperatorId", strUserId);
                dhHdrTotals.putString("TxnType", strTxnType);

                DHash dhValues1 = new DHash();
                dhValues1.putDouble("LCYAmount", dblLcyAmount1);
                dhValues1.putInt("DebitSrlNo", intDebitSr);
                dhValues1.putInt("CreditSrlNo", intCreditSr);

                // createTransCmplx23 receives these items by position, so inserting or reordering
                // one shifts every later index. Index 8 holds the count as an Integer.
                alstValues1.add(0, rsScheme);
                alstValues1.add(1, dhHdrRecord);
                alstValues1.add(2, dhDErecord1);
                alstValues1.add(3, dhCRecord2);
                alstValues1.add(4, dhCRecord4);
                alstValues1.add(5, dhCRecord5);
                alstValues1.add(6, dhHdrTotals);
                alstValues1.add(7, dhValues1);
                alstValues1.add(8, new Integer(intCount));

                batchHeaderCtlr.createTransCmplx23(alstValues1);
            }
            // The account master is updated for every product type except "OT", using the original
            // dblAmount rather than the local amount and the scheme account ISN. This runs after
            // posting and only for entry type "E".
            if (!strProductType.equalsIgnoreCase("OT")) {
                batchHeaderCtlr.updateAccountMaster(strTxnIndicator, dblAmount, lngSchemeLiabAccISN);
            }
        }

        // A "D" entry posts one debit on the suspense liability account in base currency at rate
        // 1.00, with status "E" and a blank instrument type. "Ind" is always "TRDR" whatever
        // strTxnIndicator holds. The serial numbers are used as getRecordCount returned them.
        if (strEntryType.equalsIgnoreCase("D")) {
            System.out.println("\n IN D into the if(strEntryType.equalsIgnoreCase(C) || strEntryType.equalsIgnoreCase(D))\n");
            ArrayList alstValues = new ArrayList();
            DHash dhDErecord1 = new DHash();
            dhDErecord1.putLong("BatchNo", lngBatchNo);
            dhDErecord1.putInt("CrSr", intCreditSr);
            dhDErecord1.putInt("DrSr", intDebitSr);
            dhDErecord1.putDate("CurrentDay", dtBatchDate);
            dhDErecord1.putString("Ind", "TRDR");
            dhDErecord1.putString("TxnType", strTxnType);
            dhDErecord1.putString("Bank", strBank);
            dhDErecord1.putString("Branch", strBranch);
            dhDErecord1.putString("Module", strSchemeModuleSuspLiab);
            dhDErecord1.putString("Scheme", strSchemeNoSuspLiab);
            dhDErecord1.putString("Accno", strSchemeLiabAccNoSuspLiab);
            dhDErecord1.putLong("AccountISN", lngSchemeLiabAccISNSuspLiab);
            dhDErecord1.putString("BaseCurrency", strBaseCurrency);
            dhDErecord1.putDouble("Amount", dblAmount);
            dhDErecord1.putDouble("ExchRate", 1.00);
            dhDErecord1.putString("InstrumentType", " ");
            dhDErecord1.putString("Particulars", strParticulars1);
            dhDErecord1.putString("TransStatus", "E");
            dhDErecord1.putString("ExceptionalTxn", strDrExceptionalTxn1);
            dhDErecord1.putString("UserId", strUserId);
            DHash dhValues1 = new DHash();
            dhValues1.putString("InstrumentCurr", strBaseCurrency);
            dhValues1.putString("Status", "T");

            // The contra-entry list is positional: 0 the record, 1 the header values, 2 the entry
            // type, 3 the count as an Integer.
            alstValues.add(0, dhDErecord1);
            alstValues.add(1, dhValues1);
            alstValues.add(2, strEntryType);
            alstValues.add(3, new Integer(intCount));
            System.out.println("111111111Before call to createContraEntriesCorD  for debit(ArrayList alstValues) in strEntry type =D");
            batchHeaderCtlr.createContraEntriesCorD(alstValues);
            System.out.println("11111111After call to createContraEntriesCorD(ArrayList alstValues) ");
        }

        // A "C" entry mirrors the "D" entry on the suspense asset account, with "Ind" always
        // "TRCR". The particulars and exceptional flag come from the same inputs as the "D" entry.
        if (strEntryType.equalsIgnoreCase("C")) {
            System.out.println("\n IN C into the if(strEntryType.equalsIgnoreCase(C) || strEntryType.equalsIgnoreCase(D))\n");
            ArrayList alstValues = new ArrayList();

            DHash dhCRecord = new DHash();
            dhCRecord.putLong("BatchNo", lngBatchNo);
            dhCRecord.putInt("CrSr", intCreditSr);
            dhCRecord.putInt("DrSr", intDebitSr);
            dhCRecord.putDate("CurrentDay", dtBatchDate);
            dhCRecord.putString("Ind", "TRCR");
            dhCRecord.putString("TxnType", strTxnType);
            dhCRecord.putString("Bank", strBank);
            dhCRecord.putString("Branch", strBranch);
            dhCRecord.putString("Module", strSchemeModuleSuspAsset);
            dhCRecord.putString("Scheme", strSchemeNoSuspAsset);
            dhCRecord.putString("Accno", strSchemeLiabAccNoSuspAsset);
            dhCRecord.putLong("AccountISN", lngSchemeLiabAccISNSuspAsset);
            dhCRecord.putString("BaseCurrency", strBaseCurrency);
            dhCRecord.putDouble("Amount", dblAmount);
            dhCRecord.putDouble("ExchRate", 1.0);
            dhCRecord.putString("InstrumentType", " ");
            dhCRecord.putString("Particulars", strParticulars1);
            dhCRecord.putString("TransStatus", "E");
            dhCRecord.putString("ExceptionalTxn", strDrExceptionalTxn1);
            dhCRecord.putString("UserId", strUserId);

            DHash dhValues1 = new DHash();
            dhValues1.putString("InstrumentCurr", strBaseCurrency);
            dhValues1.putString("Status", "T");

            alstValues.add(0, dhCRecord);
            alstValues.add(1, dhValues1);
            alstValues.add(2, strEntryType);
            alstValues.add(3, new Integer(intCount));
            System.out.println("2222222Before call to createContraEntriesCorD  for debit(ArrayList alstValues) in strEntryType =c ");
            batchHeaderCtlr.createContraEntriesCorD(alstValues);
            System.out.println("33333333After call to createContraEntriesCorD(ArrayList alstValues) ");
        }

    }

/*
 * Remittance session bean. Every query here is called by number, with two parallel vectors: one
 * holds the type names and the other holds the values in the same positional order. Long values
 * are passed as strings and typed by the matching type entry.
 */


    /**
     * Posts the other-charges entries and the history row, and returns the transfer batch number,
     * which is 0 when no entry is posted. The caller's hashes are changed: transHash keeps the
     * last entry type and indicator set here, and remHash gets lngXfrBatchNo and possibly
     * lngActionTxnNo.
     */
    public long addNewRevalRecord(DHash remHash, DHash transHash) throws Exception {
        long batchNo = 0L;
        // A zero lngActionTxnNo takes the two-leg path. One batch number covers both a debit and a
        // credit, and it is then stored as lngActionTxnNo.
        if (remHash.getLong("lngActionTxnNo") == 0L) {
            if (remHash.getDouble("dbActionOthChges") > 0.0D) {
                String bank = transHash.getString("strBank");
                String branch = transHash.getString("strBranch");
                String seqType = transHash.getString("strSeqType");
                batchNo = calculateCtlr.getNextNo(seqType, bank, branch);
                System.out.println((new StringBuilder()).append("val of lngBatchNo                 -:").append(batchNo).toString());
                System.out.println("\n***********performing performCreateTrans for Debit***************\n");
                transHash.putString("strEntryType", "D");
                performCreateTrans(transHash, batchNo);
                System.out.println("\n***********After performing CreateTransaction for Debit***************\n");
                // Only the credit leg is tagged TRCR here. The debit leg above uses whatever
                // strTxnIndicator transHash already carried.
                transHash.putString("strTxnIndicator", "TRCR");
                transHash.putString("strEntryType", "C");
                System.out.println("\n***********performing CreateTransaction for Debit***************\n");
                performCreateTrans(transHash, batchNo);
                System.out.println("\n***********After performing CreateTransaction for Debit***************\n");
                remHash.putLong("lngActionTxnNo", batchNo);
            }
            remHash.putLong("lngXfrBatchNo", batchNo);
        } else {
            if (remHash.getDouble("dbActionOthChges") > 0.0D) {
                String bank = transHash.getString("strBank");
                String branch = transHash.getString("strBranch");
                String seqType = transHash.getString("strSeqType");
                String modeOfPayment = remHash.getString("strModeOfPayment");
                System.out.println((new StringBuilder()).append("/******************* strModeOfPay**********/").append(modeOfPayment).toString());
                System.out.println((new StringBuilder()).append("val of lngBatchNo   -:").append(batchNo).toString());
                transHash.putString("strTxnIndicator", "CSCR");
                transHash.putString("strEntryType", "C");
                System.out.println("\n***********performing CreateTransaction for Debit***************\n");
                // In this path only mode T draws a batch number and posts a single CSCR credit.
                // Any other mode leaves the batch at 0. A null strModeOfPayment throws here, but
                // only when other charges are positive.
                if (modeOfPayment.equalsIgnoreCase("T")) {
                    batchNo = calculateCtlr.getNextNo(seqType, bank, branch);
                    performCreateTrans(transHash, batchNo);
                } else {
                    batchNo = 0L;
                }
                System.out.println("\n***********After performing CreateTransaction for Debit***************\n");
            }
            remHash.putLong("lngXfrBatchNo", batchNo);
        }
        // The history row is written on every path, after any postings, so it always sees the
        // lngXfrBatchNo set above.
        addNewRemHistory(remHash);
        return batchNo;
    }

    /**
     * Returns the number of rows that query 7080 updated. A count of 0 is returned rather than
     * thrown, so the caller must check it.
     */
    public int updateTransNo(DHash dhash) throws Exception {
        int queryNo = 7080;
        Vector vector = new Vector();
        Vector vector1 = new Vector();
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        String instrumentCode = dhash.getString("strInstrumentCode");
        String instrumentSeries = dhash.getString("strInstrumentSeries");
        long instrumentNo = dhash.getLong("lngInstrumentNo");
        String regSrNo = dhash.getString("strRegSrNo");
        long batchNo = dhash.getLong("lngBatchNo");
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("String");
        vector1.addElement(String.valueOf(batchNo));
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instrumentCode);
        vector1.addElement(instrumentSeries);
        vector1.addElement(String.valueOf(instrumentNo));
        vector1.addElement(regSrNo);
        int updated = dataCtlr.updateRecord(queryNo, vector, vector1);
        if (updated == 0) {
            return 0;
        }
        return updated;
    }

    /**
     * Updates the transaction status in two steps. Query 7037 binds the Date object, and query
     * 3064 binds the date as formatted text with bank and branch repeated. Only a zero count from
     * the first update throws; the second update's count is returned as is, even when it is 0.
     */
    public int updateTransStatus(DHash dhash) throws Exception {
        int updated = 0;
        Vector vector = new Vector();
        Vector vector1 = new Vector();
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        Date date = (Date) dhash.get("dtCurrentDate");
        String txnStatus = dhash.getString("strTxnStatus");
        long txnNo = dhash.getLong("lngTxnNo");
        dhash.getString("strDenomReqI");
        // This formats dtCurrentDate before either update runs, so a missing date fails before
        // anything is written.
        String formattedDate = dateFormat.format(date);
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("Date");
        vector1.addElement(txnStatus);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(date);
        updated = dataCtlr.updateRecord(7037, vector, vector1);
        if (updated == 0) {
            throw new EJBException("Failed to Update Record in Transaction.");
        }
        vector.clear();
        vector1.clear();
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("String");
        vector1.addElement(txnStatus);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(formattedDate);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(formattedDate);
        updated = dataCtlr.updateRecord(3064, vector, vector1);
        return updated;
    }

    /**
     * This follows the same two-step pattern as updateTransStatus, with the instrument number
     * bound first in both queries. Only a zero count from query 10450 throws.
     */
    private int updateInstrumentTxnStatus(DHash dhash) throws Exception {
        int updated = 0;

        Vector vector = new Vector();
        Vector vector1 = new Vector();
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        Date date = (Date) dhash.get("dtCurrentDate");
        String txnStatus = dhash.getString("strTxnStatus");
        long txnNo = dhash.getLong("lngTxnNo");
        long instrNo = dhash.getLong("lngInstrNo");
        String formattedDate = dateFormat.format(date);
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("Date");
        vector1.addElement(String.valueOf(instrNo));
        vector1.addElement(txnStatus);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(date);
        try {
            updated = dataCtlr.updateRecord(10450, vector, vector1);
        } catch (Exception e) {
            throw e;
        }
        if (updated == 0) {
            throw new EJBException("Failed to Update Record in Transaction.");
        }
        vector.clear();
        vector1.clear();
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("String");
        vector1.addElement(String.valueOf(instrNo));
        vector1.addElement(txnStatus);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(formattedDate);
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(formattedDate);
        try {
            updated = dataCtlr.updateRecord(10451, vector, vector1);
        } catch (Exception e) {
            throw e;
        }
        return updated;
    }

    /**
     * The row count from query 10452 is not checked, so an update that matches no rows passes
     * silently.
     */
    private void updateInstrumentTxnDate(DHash dhash) throws Exception {
        Vector vector = new Vector();
        Vector vector1 = new Vector();
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        Date date = (Date) dhash.get("dtCurrentDate");
        long txnNo = dhash.getLong("lngTxnNo");
        long instrNo = dhash.getLong("lngInstrNo");
        dateFormat.format(date);
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("Date");
        vector1.addElement(String.valueOf(instrNo));
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(date);
        try {
            dataCtlr.updateRecord(10452, vector, vector1);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The order of the checks decides the message. The cancelled and paid checks apply only to a
     * non-zero entry, and an entry of 0 always reports "no such entry" whatever the status. The
     * method never returns false. A null status throws before any check.
     */
    public boolean checkValidIssue(String status, long entryNo)
        throws Exception {
        if (status.equals("C") && entryNo != 0L) {
            throw new EJBException("This Instrument Entry Already Cancelled");
        }
        if (status.equals("P") && entryNo != 0L) {
            throw new EJBException("This Instrument Entry Already Paid");
        }
        if (entryNo == 0L) {
            throw new EJBException("No Such  Entry in Register. please Enter/Select Valid No:");
        } else {
            return true;
        }
    }

    /**
     * Inserts one outward remittance register row through query 7036. The type vector and the
     * value vector each hold 44 entries, and the two must stay in the same order. Adding, removing
     * or reordering one of them shifts every later parameter.
     */
    public int addOutRemInstrEntry(DHash dhash)
        throws Exception {
        int queryNo = 7036;
        Vector vector = new Vector();
        Vector vector1 = new Vector();
        String emptyStr = "";
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        String instrumentCode = dhash.getString("strInstrumentCode");
        String emptyStr1 = "";
        Object srNoObj = null;
        Object registerSrNoObj = dhash.get("lngRegisterSrNo");
        // Appending the raw object means a missing or null lngRegisterSrNo is bound as the text
        // "null", not as an empty value.
        String registerSrNo = (new StringBuilder()).append(registerSrNoObj).append("").toString().trim();
        String instrSeries = dhash.getString("strInstrSeries");
        long instrNo = dhash.getLong("lngInstrNo");
        Date issueDate = (Date) dhash.get("dtDateofIssue");
        new SimpleDateFormat("dd-MMM-yyyy").format(issueDate);
        String purchaser = dhash.getString("strPurchaser");
        String module = dhash.getString("strModule");
        String scheme = dhash.getString("strScheme");
        String accountNo = dhash.getString("strAccountNo");
        long accountIsn = dhash.getLong("lngAccountISN");
        String benModule = dhash.getString("strBenModule");
        String benScheme = dhash.getString("strBenScheme");
        String benAccountNo = dhash.getString("strBenAccountNo");
        String modeOfPmt = dhash.getString("strModeOfPmt");
        String address1 = dhash.getString("strAddress1");
        String address2 = dhash.getString("strAddress2");
        String address3 = dhash.getString("strAddress3");
        String city = dhash.getString("strCity");
        String pinCode = dhash.getString("strPinCode");
        String countryCode = dhash.getString("strCountryCode");
        String stateCode = dhash.getString("strStateCode");
        String incomeTaxPan = dhash.getString("strIncomeTaxPAN");
        String payeeInstType = dhash.getString("strShortDesPayeeInstInfo");
        String payeeName = "";
        String emptyStr2 = "";
        // Drafts and pay orders carry a payee name, other instruments a beneficiary name
        if (payeeInstType.equals("DD") || payeeInstType.equals("PO")) {
            payeeName = dhash.getString("strPayeeName");
        } else {
            payeeName = dhash.getString("strBeneficiaryName");
        }
        String draweeBank = dhash.getString("strDraweeBank");
        String draweeBranch = dhash.getString("strDraweeBranch");
        double txnAmt = dhash.getDouble("lngTxnAmtInstTransInfo");
        String currCode = dhash.getString("strCurrCodeInst");
        double exchangeRate = dhash.getDouble("dbExchangeRateIns");
        String purposeCode = dhash.getString("strPurposeCode");
        String remarks = dhash.getString("strRemarks");
        double zeroAmt = 0.0D;
        double lcyEquivalent = dhash.getDouble("dbLCYEquivalentIns");
        double zeroAmt1 = 0.0D;
        double commission = dhash.getDouble("dbCommissionInst");
        double zeroAmt2 = 0.0D;
        double otherCharges = dhash.getDouble("dbOtherChargesInst");
        double waiverAmount = dhash.getDouble("dbWaiverAmount");
        String userId = dhash.getString("strUserID");
        dhash.getString("dtDuplicateIssueDt");
        String commWaiveReason = dhash.getString("strCommWaiveReason");
        dhash.getString("strCommWaiveReason");
        long txnNo = dhash.getLong("lngTxnNoIns");
        long zeroTxnNo = 0L;
        long commTxnNo = dhash.getLong("lngCommTxnNoInst");
        long zeroTxnNo1 = 0L;
        long otherChargesTxnNo = dhash.getLong("lngOtherChargesTxnNoInst");
        String instrumentStatus = dhash.getString("strInstrumentStatus");
        String payableAtPar = "";
        // payableAtPar stays "" when the key is absent, so the last parameter is never null.
        if (dhash.containsKey("strPayableAtPar")) {
            payableAtPar = dhash.getString("strPayableAtPar");
        }
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("Date");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("double");
        vector.addElement("String");
        vector.addElement("double");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("double");
        vector.addElement("double");
        vector.addElement("double");
        vector.addElement("double");
        vector.addElement("String");
        vector.addElement("Date");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("long");
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("long");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector.addElement("String");
        vector1.addElement(bank);
        vector1.addElement(branch);
        vector1.addElement(instrumentCode);
        vector1.addElement(registerSrNo);
        vector1.addElement(issueDate);
        vector1.addElement(purchaser);
        vector1.addElement(module);
        vector1.addElement(scheme);
        vector1.addElement(accountNo);
        vector1.addElement(modeOfPmt);
        vector1.addElement(address1);
        vector1.addElement(address2);
        vector1.addElement(address3);
        vector1.addElement(city);
        vector1.addElement(pinCode);
        vector1.addElement(countryCode);
        vector1.addElement(stateCode);
        vector1.addElement(incomeTaxPan);
        vector1.addElement(payeeName);
        vector1.addElement(draweeBank);
        vector1.addElement(draweeBranch);
        // Doubles go in as Java text, for example 1500.0 becomes "1500.0". The matching "double"
        // type entry tells the data layer how to bind it.
        vector1.addElement(String.valueOf(txnAmt));
        vector1.addElement(currCode);
        vector1.addElement(String.valueOf(exchangeRate));
        vector1.addElement(purposeCode);
        vector1.addElement(remarks);
        vector1.addElement(String.valueOf(lcyEquivalent));
        vector1.addElement(String.valueOf(commission));
        vector1.addElement(String.valueOf(otherCharges));
        vector1.addElement(String.valueOf(waiverAmount));
        vector1.addElement(userId);
        // Slot 32, declared as Date, is always bound to null.
        vector1.addElement(null);
        vector1.addElement(commWaiveReason);
        vector1.addElement(String.valueOf(txnNo));
        vector1.addElement(String.valueOf(commTxnNo));
        vector1.addElement(String.valueOf(otherChargesTxnNo));
        vector1.addElement(instrumentStatus);
        vector1.addElement(String.valueOf(accountIsn));
        vector1.addElement(instrSeries);
        vector1.addElement(String.valueOf(instrNo));
        vector1.addElement(benModule);
        vector1.addElement(benScheme);
        vector1.addElement(benAccountNo);
        vector1.addElement(payableAtPar);
        int inserted = 0;
        // Any failure from addNewRecord leaves inserted at 0, so every insert failure surfaces as
        // the same EJBException below, carrying only that message.
        try {
            inserted = dataCtlr.addNewRecord(queryNo, vector, vector1);
        } catch (Exception e) {
        }
        if (inserted == 0) {
            throw new EJBException(" Failed to Insert Record in Out Rem Register");
        }
        return inserted;
    }

    /**
     * This passes "" as the series key. Any failure from getLastSrNo becomes the same fixed
     * message, and the original cause is dropped.
     */
    public String createInstrEntry(DHash dhash)
        throws Exception {
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        String instrCode = dhash.getString("strInstrCode");
        String inOutFlag = dhash.getString("strInOutFlag");
        String lastSrNo = "";
        try {
            lastSrNo = calculateCtlr.getLastSrNo(bank, branch, instrCode, inOutFlag, "");
            System.out.println((new StringBuilder()).append("----strLastSrNo-------------------------------").append(lastSrNo).toString());
        } catch (Exception e) {
            throw new EJBException("Problem in generating Serial Number Record not found in REMSRLNOBRWISE Table");
        }
        return lastSrNo;
    }

    public String createInstrEntry(DHash dhash, String seriesKey)
        throws Exception {
        String bank = dhash.getString("strBank");
        String branch = dhash.getString("strBranch");
        String instrCode = dhash.getString("strInstrCode");
        String inOutFlag = dhash.getString("strInOutFlag");
        String lastSrNo = "";
        try {
            // The drawee-specific serial lookup is used only when both drawee keys are present.
            // Otherwise it falls back to the bank and branch lookup.
            if (dhash.containsKey("strDraweeBank") && dhash.containsKey("strDraweeBranch")) {
                String draweeBank = dhash.getString("strDraweeBank");
                String draweeBranch = dhash.getString("strDraweeBranch");
                lastSrNo = calculateCtlr.getLastSrNo(bank, branch, draweeBank, draweeBranch, instrCode, inOutFlag, seriesKey);
            } else {
                lastSrNo = calculateCtlr.getLastSrNo(bank, branch, instrCode, inOutFlag, seriesKey);
            }
        } catch (Exception e) {
            throw new EJBException("Problem in generating Serial Number. Record not found in REMSRLNOBRWISE Table");
        }
        return lastSrNo;
    }

    /**
     * Returns the lost-instrument row followed by the register row, in that order. Each result is
     * validated before it is added. Both queries share the same parameter vectors. Every failure
     * is rewrapped, keeping only its message.
     */
    public ArrayList getLostInstrument(DHash dhash)
        throws Exception {
        int queryNo = 2062;
        Object lostRec = null;
        Object registerRec = null;
        Object resultObj = null;
        ArrayList arraylist = null;

        try {
            String bank = dhash.getString("strBank");
            String branch = dhash.getString("strBranch");
            String instrumentCode = dhash.getString("strInstrumentCode");
            String instrumentSeries = dhash.getString("strInstrumentSeries");
            long instrumentNo = dhash.getLong("lngInstrumnetNo");
            Vector vector = new Vector();
            Vector vector1 = new Vector();
            vector1.addElement(bank);
            vector1.addElement(branch);
            vector1.addElement(instrumentCode);
            vector1.addElement(instrumentSeries);
            vector1.addElement((new StringBuilder()).append("").append(instrumentNo).toString());
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("long");
            RowSet rowset = dataCtlr.getRowSet(queryNo, vector, vector1);
            try {
                validatorCtlr.valCheckRowSet(rowset);
            } catch (Exception e) {
                throw new EJBException("No Such Instrument Entry In Lost Instrument");
            }
            // Only the first row of the lost-instrument result is examined.
            rowset.next();
            String officerId = rowset.getString("OfficerID");
            String lostStatus = rowset.getString("InstrumentStatus");
            String revokeOfficerId = rowset.getString("RevokeOfficerID");
            try {
                validatorCtlr.valLostInstr(officerId, lostStatus, revokeOfficerId);
            } catch (Exception e) {
                throw new EJBException(e.getMessage());
            }
            arraylist = new ArrayList();
            arraylist.add(rowset);
            RowSet rowset1 = dataCtlr.getRowSet(7051, vector, vector1);
            try {
                validatorCtlr.valCheckRowSet(rowset1);
            } catch (Exception e) {
                throw new EJBException("No Such Instrument Series or InstrumnetNo in OutRemRegister");
            }
            // This rewinds the cursor so that next() lands on the first register row, whatever
            // position the check left it in.
            rowset1.beforeFirst();
            rowset1.next();
            String registerStatus = rowset1.getString("InstrumentStatus");
            try {
                validatorCtlr.valLostInstrStatus(registerStatus);
            } catch (Exception e) {
                throw new EJBException(e.getMessage());
            }
            arraylist.add(rowset1);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return arraylist;
    }

    /**
     * The history row is added before the revoke update. If that update matches no rows, the
     * exception is raised after the history insert has already run.
     */
    public void addNewLostRevokeRec(DHash dhash)
        throws Exception {
        Object revokeRec = null;
        Object revokeRec1 = null;
        try {
            addNewRemHistory(dhash);
            int queryNo = 7052;
            String revokedStatus = "R";
            Vector vector = new Vector();
            Vector vector1 = new Vector();
            // The parameter order must match query 7052: the status R and the user come first,
            // then the key columns.
            vector1.addElement(revokedStatus);
            vector1.addElement(dhash.getString("strUserID"));
            vector1.addElement(dhash.getString("strBank"));
            vector1.addElement(dhash.getString("strBranch"));
            vector1.addElement(dhash.getString("strInstrumentCode"));
            vector1.addElement(dhash.getString("strInstrumentSeries"));
            vector1.addElement((new StringBuilder()).append("").append(dhash.getLong("lngInstrumentNo")).toString());
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("long");
            int updated = dataCtlr.updateRecord(queryNo, vector, vector1);
            if (updated == 0) {
                throw new EJBException("Failed to Update Record in Lost Instruments");
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * The rowset is returned only when valCheckRowSet accepts it. Any failure, including one from
     * the query itself, yields the same message.
     */
    public RowSet getInstrumentTypesDtls(DHash dhash)
        throws Exception {
        int queryNo = 7077;
        Object typeRec = null;
        Object typeRec1 = null;
        Object typeRec2 = null;

        RowSet rowset = null;
        try {
            String bank = "";
            String instrumentCode = "";
            String shortDescription = "";
            bank = dhash.getString("strBank");
            instrumentCode = dhash.getString("strInstrumentCode");
            shortDescription = dhash.getString("strShortDescription");
            Vector vector = new Vector();
            Vector vector1 = new Vector();
            vector1.addElement(bank);
            vector1.addElement(instrumentCode);
            vector1.addElement(shortDescription);
            vector.addElement("String");
            vector.addElement("String");
            vector.addElement("String");
            rowset = dataCtlr.getRowSet(queryNo, vector, vector1);
            try {
                validatorCtlr.valCheckRowSet(rowset);
                return rowset;
            } catch (Exception e) {
                throw new EJBException("No Such Instrument Entry In Instrument Types");
            }
        } catch (Exception e) {
            throw new EJBException("No Such Instrument Entry In Instrument Types");
        }
    }


  // Lost instruments of an instrument code, then the lost items of the requested series
 public ArrayList getOutRemitInstrInfo(DHash inputHash) throws Exception 
 {
  int rsCode = 0;
  RowSet rowSet = null;
  ArrayList dataList = new ArrayList();

  Vector types = new Vector();
  Vector values= new Vector();

  try 
  {
	String strBank2 = inputHash.getString("strBank");
	String strInstrumentCode = inputHash.getString("strEntInstrumentCode");
	String strBranch2 = inputHash.getString("strEntBranch");
	String strSeries = inputHash.getString("strEntInstrumentSeries");
	long lngFromNo = inputHash.getLong("lngEntInstrumentFromNo");
	long lngToNo = inputHash.getLong("lngEntInstrumentToNo");
	String strStatus = inputHash.getString("strEntInstrumentStatus");
	String strDisplayAllItems = inputHash.getString("displayAllItems"); 

	rsCode = 187;                          //For LostInstruments
	
	types.addElement("String");
	types.addElement("String");
	types.addElement("String");
	
	strInstrumentCode = strInstrumentCode.toUpperCase();
	strBank2 = strBank2.toUpperCase();
	strBranch2 = strBranch2.toUpperCase();

	values.addElement(strInstrumentCode);
	values.addElement(strBank2);
	values.addElement(strBranch2);
	
	rowSet = dataCtlr.getRowSet(rsCode,types,values);
	try 
	{
	  validatorCtlr.valCheckRowSet(rowSet);   // You Can use Rowset if record count greater than Zero
    } 
	catch(Exception e) 
	{
	  // The validator's own message is dropped, and the caller sees only this text.
	  throw new EJBException("Record not found in Lost Instruments");
    }
      
	// The first result is rewound before it is stored, so the caller reads it from its first row.
	// It is element 0 of the list, and the series rows are element 1.
	rowSet.beforeFirst();
    dataList.add(rowSet);
	if (strDisplayAllItems.equalsIgnoreCase("Y"))  //To get All Items of a Series
	{ 
      rsCode = 188;
			
      types = new Vector();
      values = new Vector();
		
  	  types.addElement("String");
	  types.addElement("String");
	  types.addElement("String");
  	  types.addElement("String");
	  types.addElement("String");
		
	  strInstrumentCode = strInstrumentCode.toUpperCase();
      strStatus = strStatus.toUpperCase();
	  strBank2 = strBank2.toUpperCase();
	  strBranch2 = strBranch2.toUpperCase();

      values.addElement(strInstrumentCode);
	  values.addElement(strStatus);
	  // The series is passed as entered here. The range query below uppercases it.
	  values.addElement(strSeries);
	  values.addElement(strBank2);
	  values.addElement(strBranch2);

	  rowSet = dataCtlr.getRowSet(rsCode,types,values);  
	  try 
	  {
        validatorCtlr.valCheckRowSet(rowSet);
      } 
	  catch (Exception e) 
	  {
        throw new EJBException("Record not found in Lost Instruments for a given series");
      }
    } 
	else 
	{
      rsCode = 189;
			
      types = new Vector();
      values = new Vector();
		
      types.addElement("String");
      types.addElement("String");
      types.addElement("long");
      types.addElement("long");
      types.addElement("String");
      types.addElement("String");
	  types.addElement("String");

	  strInstrumentCode = strInstrumentCode.toUpperCase();
      strStatus = strStatus.toUpperCase();
	  strSeries = strSeries.toUpperCase();
	  strBank2 = strBank2.toUpperCase();
	  strBranch2 = strBranch2.toUpperCase();

      values.addElement(strInstrumentCode);
      values.addElement(strStatus);
      // The range bounds go in as strings but are tagged long, matching the placeholders of query
      // 189.
      values.addElement(String.valueOf(lngFromNo));
      values.addElement(String.valueOf(lngToNo));
	  values.addElement(strSeries);
	  values.addElement(strBank2);
	  values.addElement(strBranch2);
	  
	  rowSet = dataCtlr.getRowSet(rsCode,types,values);  
	  try 
	  {
        validatorCtlr.valCheckRowSet(rowSet);
      } 
	  catch (Exception e) 
	  {
        throw new EJBException("Record not found in Lost Instruments for a given series");
      }
    }
	dataList.add(rowSet);
	return (dataList);
   } 
   catch (Exception e) 
   {
    // Any failure above, including the EJBExceptions thrown inside, is rewrapped, and only its
    // message is kept.
    throw new EJBException(e.getMessage());
   }
  }

  // ********* Update Lost Instrument Series *************************

  public int  updateLostInstruments(DHash inputHash) throws Exception 
  {
   int rsCode = 0,rc = 0, i = 0;
   String strBank2 = null,userId = null,strBranch2 = null,strSeries = null,strInstrumentCode = null,strStatus = null;
   long lngFromNo = 0,lngToNo = 0;
   Vector types = new Vector();
   Vector values= new Vector();
   RowSet rem = null;
      
   try 
   {
	strBank2 = inputHash.getString("strBank");   
    strBranch2 = inputHash.getString("strEntBranch");
    strSeries = inputHash.getString("strEntInstrumentSeries");
    strInstrumentCode= inputHash.getString("strEntInstrumentCode");
    lngFromNo = inputHash.getLong("lngEntInstrumentFromNo");
    lngToNo = inputHash.getLong("lngEntInstrumentToNo");
    strStatus = inputHash.getString("strEntInstrumentStatus");
    userId = inputHash.getString("strUserId");


	if (inputHash.containsKey("rsRem")) 
	{
          rem = (RowSet) inputHash.get("rsRem");
          rem.beforeFirst();
    }
		
    // A nonzero From number means rows were picked from a listing. rsRem must then be present, or
    // rem.next() fails on null.
    if (lngFromNo != 0) 
	{
	   rsCode = 2963;
	   types.addElement("String");
	   types.addElement("String");
	   types.addElement("String");
	   types.addElement("long");
	   types.addElement("String");
	   types.addElement("String");
	   	   	   
	   i = 0;
	   while (rem.next()) 
	   {
		// Rows are counted from 1, so intSelected1 refers to the first row of rsRem.
		i++;
	    if (inputHash.containsKey("intSelected" + i)) 
		{
         values.add(0,userId);
         values.add(1,strInstrumentCode);
	     values.add(2,strSeries);
	     // Column 5 of rsRem supplies the instrument number that is updated.
	     values.add(3,String.valueOf(rem.getLong(5)));	
		 values.add(4,strBank2);
	     values.add(5,strBranch2);
	
	     // Only the result of the last update is kept. If nothing is selected, 0 is returned.
	     rc = dataCtlr.updateRecord(rsCode,types,values);
	   }
	  }
     } 
	 else 
	 {
       rsCode = 2963;
       types.addElement("String");
       types.addElement("String");
       types.addElement("String");
       types.addElement("long");
       types.addElement("String");
	   types.addElement("String");
	
	  values.addElement(userId);
	  values.addElement(strInstrumentCode);
      values.addElement(strSeries);
	  // Single-instrument path: the number comes from lngInstrNo, not from the From/To range.
	  values.add(String.valueOf(inputHash.getLong("lngInstrNo")));
	  values.addElement(strBank2);
	  values.addElement(strBranch2);
           
	  rc = dataCtlr.updateRecord(rsCode,types,values);
     }
	 return (rc);
    } 
	catch (Exception e) 
	{
      throw new EJBException(e.getMessage());
    }
  }

  // ********* External Transfer of Lost Instruments *************************

  public ArrayList getLostInstrInfo(DHash inputHash) throws Exception 
  {
   int rsCode = 0,rc = 0;
   String strBank2 = null,strReason = null,userId = null,strBranch2 = null,strSeries = null,strInstrumentCode = null,strStatus = null;
   long lngFromNo = 0,lngToNo = 0;
   Vector types = new Vector();
   Vector values= new Vector();
   Vector types1 = new Vector();
   Vector values1= new Vector();
   RowSet rowSet = null;
   ArrayList dataList = new ArrayList();
   Date dt = null;
   String strEnteredDate = null;
   long range = 0;
      
   try 
   {
	strBank2 = inputHash.getString("strBank");   
    strBranch2 = inputHash.getString("strEntBranch");
    strSeries = inputHash.getString("strEntInstrumentSeries");
    strInstrumentCode= inputHash.getString("strEntInstrumentCode");
    lngFromNo = inputHash.getLong("lngEntInstrumentFromNo");
    lngToNo = inputHash.getLong("lngEntInstrumentToNo");
    strReason = inputHash.getString("strEntReason");
    strStatus = inputHash.getString("strEntInstrumentStatus");
    userId = inputHash.getString("strUserId");
    dt = (Date) inputHash.get("dtEnteredDate");
    // dtEnteredDate must be present. A null date fails in format before any query runs.
    strEnteredDate = dateFormat.format(dt);
	rsCode = 185;                           //External Transfer Of Lost Instruments
	
	range = lngToNo-lngFromNo;
		
	types.addElement("String");
	types.addElement("String");
		
	values.addElement(strBank2);
	values.addElement(strInstrumentCode);
		
	rowSet = dataCtlr.getRowSet(rsCode,types,values);
	try 
	{
       validatorCtlr.valCheckRowSet(rowSet);
    } 
	catch (Exception e) 
	{
	   throw new EJBException("Record not found - "+e.getMessage());
	}
		
	dataList.add(rowSet);
	try 
	{
	  // for inserting
       rsCode = 186;                           //External Transfer Of Lost Instruments

	   types1.addElement("String");
	   types1.addElement("String");
	   types1.addElement("String");
	   types1.addElement("String");
	   types1.addElement("long");
	   types1.addElement("String");
	   types1.addElement("String");
	   types1.addElement("String");
	   types1.addElement("String");

	   // One row is inserted per number, both ends included. 100 to 103 inserts 4 rows, and From
	   // greater than To inserts none.
	   while (lngFromNo<=lngToNo) 
	   {
	      // Index positions must line up with the types1 order: the number goes fifth, as the only
	      // long.
	      values1.add(0,strBank2);
   	      values1.add(1,strBranch2);
   	      values1.add(2,strInstrumentCode);
		  values1.add(3,strSeries);
   	   	  values1.add(4,String.valueOf(lngFromNo));
   	      values1.add(5,strReason);
   	      values1.add(6,strEnteredDate);
   	      values1.add(7,strStatus);
   	      values1.add(8,userId);	
		  	 
	      dataCtlr.addNewRecord(rsCode,types1,values1);
	      lngFromNo++;
     }
	 return (dataList);
   } 
   catch (Exception e) 
   {
     throw new EJBException("Record not found for given:::ln 293 OutRemitCtlrEJB:"+e.getMessage());
   }
    } 
	catch (Exception e) 
	{
      throw new EJBException(e.getMessage());
    }
  }

  public RowSet getForexAgent(String bank, String branch, String reqCurrencyCode) throws Exception
  {
	RowSet rs = null;
	int rsCode = 5092;
	Vector types = new Vector();
	Vector values= new Vector();

    types.add("String");
	values.add(bank);
	types.add("String");
	values.add(branch);
	types.add("String");
	values.add(reqCurrencyCode);

	try
	{ 
		rs = dataCtlr.getRowSet(rsCode,types,values);
	}
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	}

	try
	{ 
	   validatorCtlr.valCheckRowSet(rs);
	   return rs;
	}
    catch(Exception e)
	{ 
		// Any failure of the check, including an empty result, is reported as no agent for the
		// currency.
		throw new EJBException(" No Agents Available for the required TC Currency");
	}
 }

	//Get the Total in TC Denomination
  public DHash getTCDenomAvailable(DHash inputHash) throws Exception
  {
	RowSet rs 	= null;
	int rsCode 	= 5093;
	DHash outputHash = new DHash();
	Vector types = new Vector();
	Vector values= new Vector();

  	String bank,branch,agentCode,tcCurrencyCode,instCode,series,status;
  	double dblDenomValues,dblAvailQty,dblTcCurrencyAmt=0;
  	double dblDenomAvail = 0;

   	bank = inputHash.getString("strBank");
   	branch = inputHash.getString("strBranch");
   	agentCode = inputHash.getString("strAgentCode");
   	tcCurrencyCode = inputHash.getString("strCurrencyCode");
   	instCode = inputHash.getString("strInstrumentCode");
   	series   = inputHash.getString("strSeries");
    // Only denominations with status A are summed.
    status = "A";

	types.add("String");
	values.add(bank);
	types.add("String");
	values.add(branch);
	types.add("String");
	values.add(agentCode);
	types.add("String");
	values.add(instCode);
	types.add("String");
	values.add(status);
	types.add("String");
	values.add(series);
			
	try
	{ 
		rs = dataCtlr.getRowSet(rsCode,types,values);
    }
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	}

	try
	{ 
		validatorCtlr.valCheckRowSet(rs);
	 }
	 catch(Exception e)
	 { throw new EJBException(" No Denominations available For this Agent For this Currency");}

	 rs.beforeFirst();
   
	 // Total value is the sum of value times quantity. For example, 50 x 10 + 100 x 5 = 1000.
	 while(rs.next())
	 {
		  dblDenomValues = rs.getDouble("DenomValue");
		  dblAvailQty    = rs.getLong("AvailableQty");

		  dblDenomAvail +=  dblDenomValues * dblAvailQty ;
	  }

	  if(dblDenomAvail  < dblTcCurrencyAmt) 
	  {
	  	throw new EJBException("This Agent Does not have Required Total Denomination you have to accept Denomination of Multiple Agents");
	  }
          	
	  outputHash.putDouble("dblDenomAvl",dblDenomAvail);
	  // The rowset is returned positioned after its last row, so readers must rewind it first.
	  outputHash.put("rsTCHdr",rs);

	  return outputHash;
  }

// Denomination Issue of TC

  public long addNewTCGCDetails(DHash ostDet,RowSet RowSet,ArrayList  ResultSetColl) throws Exception
  {
	 long lngBatchNo = 0,lngXfrBatchNo = 0;
   	 String  regSrNo = null;
   	 String  bank = null,branch = null,instCode = null,statusO = null;
   	 String  mirrorBank = "",mirrorBranch = "",mirrorModule = "",mirrorScheme = "",mirrorAccountNo = "";
   	 long mGLISN=0,lngDrCount,lngCrCount;
  	 DHash ostdet = null;


 	bank = ostDet.getString("strBank");
 	branch= ostDet.getString("strBranch"); 
	instCode = ostDet.getString("strInstrCode");  
	statusO = "O";
        
     try
	 {
	    // "M" numbers the issue batch and "B" the transfer batch. The two are drawn separately,
	    // and only the transfer number is returned.
	    lngBatchNo = calculateCtlr.getNextNo("M",bank,branch);
	 }
 	 catch(Exception e) 
 	 {
	    throw new EJBException("ln no 820 OutRemitCtlrEJB "+e.getMessage());
	 }
                              
     try
	 {
	    regSrNo =  calculateCtlr.getLastSrNo(bank,branch,instCode,statusO,"");
	 }
 	 catch(Exception e) 
 	 {
	    throw new EJBException("ln no 835 OutRemitCtlrEJB "+e.getMessage());
	 }
	 ostDet.putLong("lngBatchNo",lngBatchNo);
	 String  accTypeB = null;
  	 accTypeB = "B";
  	 try
  	 { lngXfrBatchNo = calculateCtlr.getNextNo(accTypeB,bank,branch); }
  	 catch(Exception e) 
  	 {	 throw new EJBException("ln no 820 OutRemitCtlrEJB "+e.getMessage());}
 
	 ostDet.putLong("lngXfrBatchNo",lngXfrBatchNo);   
 
	 ostDet.putString("strRegSrNo",regSrNo);  
            
	DHash hs = new DHash();

	// hri, DH and ostdet below are this same object, so every put overwrites earlier keys. From
	// the first contra row on, strBank and strBranch in ostDet hold the contra account, not the
	// issuing branch.
	hs = ostDet;

	for(int i=0;i<ResultSetColl.size();i++)
	{
	  hs = (DHash)ResultSetColl.get(i); 

	  ostDet.putString("strAgentCode",hs.getString("strAgentCode"));
	  ostDet.putLong("lngScheduleNo",hs.getLong("lngScheduleNo"));
      ostDet.putLong("lngBatchNo",lngBatchNo);
	
	  int cnt=hs.getInt("intCount");
	  for(int j=0;j<cnt;j++)
	  {
		double dblDenomVal;
		double dblReqQty;

	  // Keys are read with the agent index i as suffix, so every pass of the inner loop reads the
	  // same pair.
	  dblDenomVal = hs.getDouble("dblCurrDenomValue"+i);
	  dblReqQty   = hs.getDouble("dblReqQuantity"+i);

	  ostDet.putDouble("dblCurrDenomValue",dblDenomVal);
	  ostDet.putDouble("dblDenomValues",dblDenomVal);
	  ostDet.putDouble("dblReqQuantity",dblReqQty);
	
	  addNewTCGCIssueDetails(ostDet);

	 }
    }
	ostDet.putString("strInstrumentStatus","A");
	     
	for(int i=0;i<ResultSetColl.size();i++)
	{
	  hs = (DHash)ResultSetColl.get(i);

	  int cnt1=hs.getInt("intCount");
	  for(int k=0;k<cnt1;k++)
	  {
		double dblDenomVal;
		double dblReqQty;
		double dblAvailQty;

		dblDenomVal = hs.getDouble("dblCurrDenomValue"+i);
		dblReqQty   = hs.getDouble("dblReqQuantity"+i);
		dblAvailQty = hs.getDouble("dblAvailableQty"+i);

		ostDet.putDouble("dblCurrDenomValue",dblDenomVal);
		ostDet.putDouble("dblDenomValues",dblDenomVal);
		ostDet.putDouble("dblReqQuantity",dblReqQty);
		ostDet.putDouble("dblAvailableQty",dblAvailQty);

		updateTCGCHeader(ostDet);
	  }
	}

       RowSet rsCA = null,rsC=null;
         
       rsCA = getInstrDetails(bank,instCode);
         
       // hri is ostDet under another name. Batch, exchange rate, amount and dtBatchCreateDt keep
       // being read from the same map the posting keys are written into.
       DHash hri = ostDet;
	   int lngSerialNo;
	   lngDrCount=0;
	   lngCrCount=0;
       lngSerialNo = 0;
       double totalbillamount = 0;
       rsC = rsCA;
       rsC.beforeFirst();
         
	 // Each contra row posts a pair: serial 1 debits (TRDR) the asset head and serial 2 credits
	 // (TRCR) the liability head. Both counters rise by one per pair, so 3 rows give 3 debits and
	 // 3 credits.
	 while(rsC.next())
	 {
	   hri.putLong("lngBatchNo",lngXfrBatchNo);
	   hri.putInt("intSerialNo",1);
	  
	    hri.putString("strBank",rsC.getString("CAbank"));

	    hri.putString("strBranch",rsC.getString("CAbranch"));
	    hri.putString("strModule",rsC.getString("CAmodule"));
	    hri.putString("strScheme",rsC.getString("CAscheme"));
	    hri.putString("strAccountNo",rsC.getString("CAaccountNo"));
	    hri.putLong("lngAccountISN",rsC.getLong("ContraGLAssetHeadISN"));
	    hri.putString("strTxnIndicator","TRDR");

	    hri.putString("strTxnStatus","E");
	    hri.putString("strParticulars", " By Issue Of TC ");					

	    double dblExcRate = ostDet.getDouble("dblExchangeRate");
	    double dueamount = ostDet.getDouble("dblInstrumentAmount");
	    // Every contra row adds the full instrument amount at the exchange rate. For example, 500
	    // at 82.5 adds 41250 per row, and that sum becomes both header totals.
	    totalbillamount = totalbillamount + (dueamount * dblExcRate);

	    createContraDetails(hri);
	    
	    /**********************************************************************************************************************/
	    
	    lngSerialNo = 2;
	    hri.putInt("intSerialNo",lngSerialNo);
	    hri.putString("strBank",rsC.getString("CLbank"));
	    hri.putString("strBranch",rsC.getString("CLbranch"));
	    hri.putString("strModule",rsC.getString("CLmodule")); 
	    hri.putString("strScheme",rsC.getString("CLscheme"));
	    hri.putString("strAccountNo",rsC.getString("CLaccountNo"));
	    hri.putLong("lngAccountISN",rsC.getLong("ContraGLliabilityHead"));    
	    hri.putString("strTxnIndicator","TRCR");

	    hri.putString("strTxnStatus","E");
	    hri.putString("strParticulars", "To Issue Of TC "); 

	    createContraDetails(hri);
            
	    lngDrCount++;
	    lngCrCount++;
	}	
	
   RowSet rowSet = null;

   // The whole mirror RowSet is rescanned for every agent, so every agent is credited to the
   // mirror account of its last row.
   for(int k=0;k<ResultSetColl.size();k++) 
   {
	  rowSet = RowSet;
	  rowSet.beforeFirst();	  

	  // the last mirror row gives the account credited for this agent
	  while( rowSet.next())
	  { 
		mirrorBank = rowSet.getString("MirrorBank");
		mirrorBranch = rowSet.getString("MirrorBranch");
		mirrorModule = rowSet.getString("MirrorModule");
		mirrorScheme = rowSet.getString("MirrorScheme");
		mirrorAccountNo = rowSet.getString("MirrorAccountNo");
		mGLISN = rowSet.getLong("MirrorGLisn");
	  }

		hri.putString("strBank",mirrorBank);
		hri.putString("strBranch",mirrorBranch);
		hri.putString("strModule",mirrorModule);
		hri.putString("strScheme",mirrorScheme); 
		hri.putString("strAccountNo",mirrorAccountNo);
		hri.putLong("lngAccountISN",mGLISN);
		hri.putString("strTxnIndicator","TRCR");

		hri.putString("strTxnStatus","E");
		hri.putString("strParticulars", "By Issue Of TC "); 

		hs = (DHash)ResultSetColl.get(k);

		hri.putDouble("dblCurrDenomValue",hs.getDouble("dblDenomAvl"));
     
	// Agent credit serials continue after the contra pairs. With any contra row the first agent
	// gets 3. With none it gets 1.
	lngSerialNo++;  

    hri.putInt("intCSerialNo",lngSerialNo);
	createAgentCredit(hri);
    }
  	
    // These counts cover only the contra pairs. Agent credits and the instrument debit are not
    // counted.
    hri.putLong("lngDrCount",lngDrCount);
    hri.putLong("lngCrCount",lngCrCount);  

       DHash DH=new DHash();
       DH=hri ;
               
	   rsCA.beforeFirst();
               
	   // Only the first instrument row is debited, at fixed serial 100 with status T. An empty
	   // rsCA posts no instrument debit, but the header is still written.
	   if(rsCA.next())
	   {
	    DH.putString("strBank",rsCA.getString("InstrBank"));
	    DH.putString("strBranch",rsCA.getString("InstrBranch"));
	    DH.putString("strModule",rsCA.getString("InstrModule"));
	    DH.putString("strScheme",rsCA.getString("InstrScheme"));
                         
	    DH.putString("strAccountNo",rsCA.getString("InstrAccountNo"));
	    DH.putLong("lngAccountISN",rsCA.getLong("InstrmntGLiSN"));
                                
	    DH.putLong("lngBatchNo",lngXfrBatchNo);
	    DH.putLong("lngSerialNo",100);
	    DH.putString("strTxnIndicator","TRDR");
	    DH.putString("strTxnStatus","T");
	    DH.putString("strParticulars", "To Issue Of TC ");
	                
	    addInstrDebit(DH);
	   }

	 ostdet = new DHash();
	 ostdet = DH;
	 ostdet.putLong("lngBatchNo",lngXfrBatchNo);
	 // Debit and credit totals are set to the same figure, so the header balances by construction.
	 ostdet.putDouble("dblTotalDebitAmt",totalbillamount);
	 ostdet.putDouble("dblTotalCreditAmt",totalbillamount);
	 java.util.Date dt=ostDet.getDate("dtBatchCreateDt");
     SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
     String strTime = sdf.format(dt);
	 ostdet.putString("strBatchCreateTime",strTime);
	 ostdet.putLong("lngLastSrlNoDebit",lngDrCount);
	 ostdet.putLong("lngLastSrlNoCredit",lngCrCount);
	 ostdet.putString("strStatus","T");
	 ostdet.putString("strTxnType","R");
     addTransferHeader(ostdet);

	 return lngXfrBatchNo;
  }

/*
 * Session bean that posts TC/GC issues. It writes issue details, header and inventory quantities,
 * contra and agent entries, the instrument debit and a transfer header. Most steps share one
 * mutable DHash, so each step sees the keys that earlier steps overwrote.
 */
	
	///////////////////////////////// NewTC,GC Data Operations For Debit/Credit Contra ////////////////////////////////////////////////////////
	/**@method addNewTCGCDetails.
  * This method takes the existing Instrument Data and new Data regarding Issues of TC/GCs 
  * and posts the issue details, contra entries, agent credits and the transfer header.
  * @param DHash, ArrayList.
  * @return DHash with the transfer batch number and the first schedule, batch and agent.
  */
	public DHash addNewTCGCDetails(DHash dataBuffer,ArrayList instrNoDetails)throws Exception
	{
		String  strBank = dataBuffer.getString("strBank");
		String  strBranch = dataBuffer.getString("strBranch");
		String  strInstrCode = dataBuffer.getString("strInstrCode");
		String  strAuthStatus = "O";
		String  strAgentCode= "";
		String  strCurrencyCode = "";
		String  strSeries = "";
		String strUserId ="";
		String strType="B";
		long lngCommby=0l;

		//Setting Batch Number For the Particular Schedule And BatchDate...
		String strParticulars="";
		long lngBatchNo=0l;
		try{
			lngBatchNo = calculateCtlr.getNextNo(strType,strBank,strBranch); 
		}catch(Exception Ex){
			throw new EJBException(Ex.getMessage());
		}
		dataBuffer.putLong("lngXfrBatchNo",lngBatchNo);
		
		DHash data = new DHash();
		// the issue details are written from the same buffer
		DHash batchData = dataBuffer;
		String strFirstSchNo="";
		String strFirstBatchNo="";
		String strFirstAgentCode="";
		for(int i=0;i<instrNoDetails.size();i++){
			DHash instData=(DHash)instrNoDetails.get(i);
			DHash custData=new DHash();
			custData.putString("strBank",strBank);
			custData.putString("strBranch",strBranch);
			custData.putString("strAgentCode", instData.getString("strAgentCode"));
			custData.putLong("lngScheduleNo", instData.getLong("lngScheduleNo"));
			// Every instrument row takes its own batch number from its agent and schedule.
			// Fetching it also advances the stored counter, even if a later step fails.
			long lngLastBatchNo = getLastBatchNo(custData);
			
			// The first row's schedule, batch and agent are returned to the caller. They stay
			// empty strings when instrNoDetails is empty.
			if(i==0){
				strFirstSchNo= instData.getLong("lngScheduleNo")+"";
				strFirstBatchNo= lngLastBatchNo+"";
				strFirstAgentCode = instData.getString("strAgentCode");
			}
			batchData.putString("strAgentCode",instData.getString("strAgentCode"));
			batchData.putLong("lngScheduleNo", instData.getLong("lngScheduleNo"));
			batchData.putLong("lngBatchNo",lngLastBatchNo);	
			batchData.putLong("lngXfrBatchNo",lngBatchNo);
			dataBuffer.putString("strSeries", instData.getString("strSeries"));
			dataBuffer.putString("strAgentCode",instData.getString("strAgentCode"));
			dataBuffer.putLong("lngScheduleNo", instData.getLong("lngScheduleNo"));		
			dataBuffer.putLong("lngBatchNo",lngLastBatchNo);		
			dataBuffer.putLong("lngXfrBatchNo",lngBatchNo);	
			
			int instrCount=0;
			instrCount = instData.getInt("intCount");
			dataBuffer.putString("strInstrumentStatus","A");
			long count=1;
			double dVal=0.0d;
			long reqQty=0l;
			long availableQty=0l;
			// The denomination rows of one instrument are flat keys suffixed with the index:
			// dblCurrDenomValue0, dblReqQuantity0, dblAvailableQty0 and so on. intCount says how
			// many there are.
			for(int j=0;j<instrCount;j++){
				dVal=instData.getDouble("dblCurrDenomValue"+j);
				reqQty=instData.getLong("dblReqQuantity"+j);
				if(reqQty!=0){
				availableQty=instData.getLong("dblAvailableQty"+j);
				batchData.putDouble("dblCurrDenomValue",dVal);
				batchData.putDouble("dblDenomValues",dVal);
				batchData.putLong("dblReqQuantity",reqQty);
				// Only denominations with a non-zero requested quantity use up a serial.
				// Quantities 5, 0 and 3 give issue rows with serials 1 and 2.
				batchData.putLong("lngSrlNo",count);
				addNewTCGCIssueDetails(batchData);
				count++;
				dataBuffer.putDouble("dblCurrDenomValue",dVal);
				dataBuffer.putDouble("dblDenomValues",dVal);
				dataBuffer.putLong("dblReqQuantity",reqQty);
				dataBuffer.putLong("dblAvailableQty",availableQty);

				// This header update runs while strInstrumentStatus is still "A". The next line
				// switches it to "I" before the inventory update, so these two calls must keep
				// this order.
				updateTCGCHeader(dataBuffer);
				dataBuffer.putString("strInstrumentStatus","I");
				updateTCGCInventory(dataBuffer);
				}
			}
		}
	//Posting to ContraGLLegAssAndLib Table while AddingNewTC/GCdetails
	RowSet postingRset=getInstrDetails(strBank,strInstrCode);
	
	int intSerialNo=0;
	int intCreditCount=0;
	int intDebitCount=0;
	double dblAmount=0.0d;
	intSerialNo=1;
	postingRset.beforeFirst();
	while(postingRset.next()){
		long lngAcntIsn=0l;
		dataBuffer.putLong("lngBatchNo",lngBatchNo);
		dataBuffer.putInt("intSerialNo",intSerialNo);
		dataBuffer.putString("strBank",postingRset.getString("CAbank"));
		dataBuffer.putString("strBranch",postingRset.getString("CAbranch"));
		dataBuffer.putString("strModule",postingRset.getString("CAmodule"));
		dataBuffer.putString("strScheme",postingRset.getString("CAscheme"));
		dataBuffer.putString("strAccountNo",postingRset.getString("CAaccountNo"));
		dataBuffer.putLong("lngAccountISN",(postingRset.getLong("CONTRAGLASSETHEADISN")));
		dataBuffer.putString("strTxnIndicator","TRCR");
		dataBuffer.putString("strTxnStatus","E");
		dataBuffer.putString("strParticulars","To Issue Of TC Contra");
		double exchRate=0.0d;
		exchRate=dataBuffer.getDouble("dblExchangeRate");
		// This adds dblInstrumentAmount times dblExchangeRate, as the caller passed them, once for
		// each posting row. An amount of 500 at rate 2.0 over one row gives 1000. The mirror loop
		// below overwrites both keys, so this loop must run first.
		dblAmount+=dataBuffer.getDouble("dblInstrumentAmount")*exchRate;
		createContraDetails(dataBuffer);
		// Each posting row takes two serials, the asset leg and then the liability leg. With one
		// posting row these are 1 and 2.
		intSerialNo++;
		dataBuffer.putInt("intSerialNo",intSerialNo);
		dataBuffer.putString("strBank",postingRset.getString("CLbank"));
		dataBuffer.putString("strBranch",postingRset.getString("CLbranch"));
		dataBuffer.putString("strModule",postingRset.getString("CLmodule"));
		dataBuffer.putString("strScheme",postingRset.getString("CLscheme"));
		dataBuffer.putString("strAccountNo",postingRset.getString("CLaccountNo"));
		dataBuffer.putLong("lngAccountISN",(postingRset.getLong("CONTRAGLLIABILITYHEAD")));
		dataBuffer.putString("strTxnIndicator","TRDR");
		dataBuffer.putString("strTxnStatus","E");
		dataBuffer.putString("strParticulars","By Issue Of TC Contra");
		createContraDetails(dataBuffer);
		intSerialNo++;
	}
	
	// Agent credits go on numbering from the contra serials. One posting row and two agents give
	// credits 3 and 4.
	for(int j=0;j<instrNoDetails.size();j++){
		DHash instData=(DHash)instrNoDetails.get(j);	
		String strMirrorBank = instData.getString("MirrorBank");
		String strMirrorBranch = instData.getString("MirrorBranch");
		String strMirrorModule = instData.getString("MirrorModule");
		String strMirrorScheme = instData.getString("MirrorScheme");
		String strMirrorAccountNo = instData.getString("MirrorAccountNo");
		long lngMirrorGLiSN = instData.getLong("MirrorGLisn");
		double dMirrorExchRate = instData.getDouble("dblExchRate");
		double dMirrorMarkedAmount = instData.getDouble("dblMarkedAmount");
		
		dataBuffer.putString("strBank",strMirrorBank);
		dataBuffer.putString("strBranch",strMirrorBranch);
		dataBuffer.putString("strModule",strMirrorModule);
		dataBuffer.putString("strScheme",strMirrorScheme);
		dataBuffer.putString("strAccountNo",strMirrorAccountNo);
		dataBuffer.putLong("lngAccountISN",lngMirrorGLiSN);
		dataBuffer.putDouble("dblExchangeRate",dMirrorExchRate);
		dataBuffer.putDouble("dblInstrumentAmount",dMirrorMarkedAmount);
		dataBuffer.putString("strTxnIndicator","TRCR");
		dataBuffer.putString("strTxnStatus","E");
		dataBuffer.putString("strParticulars","By Issue Of TC ");
		dataBuffer.putInt("intCSerialNo",intSerialNo);
		createAgentCredit(dataBuffer);
		intSerialNo++;
	}
	
	// lngDrCount gets the next unused serial and lngCrCount one more. In the example above these
	// are 5 and 6.
	dataBuffer.putLong("lngDrCount",intSerialNo);
	intSerialNo++;
	dataBuffer.putLong("lngCrCount",intSerialNo);
	
	DHash data1 = new DHash();
	// the instrument debit and the transfer header are written from the same buffer
	DHash batchData1 = dataBuffer;
	long lngSerialNo=0l;
	postingRset.beforeFirst();
	// Only the first posting row supplies the instrument debit account. The rowset is rewound here
	// after the loop above, so it has to be scrollable.
	if(postingRset.next()){
		batchData1.putString("strBank",postingRset.getString("InstrBank"));
		batchData1.putString("strBranch",postingRset.getString("InstrBranch"));
		batchData1.putString("strModule",postingRset.getString("InstrModule"));
		batchData1.putString("strScheme",postingRset.getString("InstrScheme"));
		batchData1.putString("strAccountNo",postingRset.getString("InstrAccountNo"));
		
		batchData1.putLong("lngAccountISN",(postingRset.getLong("InstrmntGLiSN")));
		
		batchData1.putLong("lngBatchNo",lngBatchNo);
		batchData1.putLong("lngSerialNo",intDebitCount);
		batchData1.putString("strTxnIndicator","TRDR");
		batchData1.putString("strTxnStatus","E");
		
		batchData1.putString("strParticulars","To Issue Of TC ");
	
		addInstrDebit(batchData1);
		intSerialNo++;
	}
	
	batchData1.putLong("lngBatchNo",lngBatchNo);
	// Debit and credit totals come from the same sum, so the transfer header is always recorded as
	// balanced.
	batchData1.putDouble("dblTotalDebitAmt",dblAmount);
	batchData1.putDouble("dblTotalCreditAmt",dblAmount);

	java.util.Date dt = dataBuffer.getDate("dtBatchCreateDt");
	// A null dtBatchCreateDt makes format throw a NullPointerException. The month abbreviation
	// follows the default locale.
	SimpleDateFormat sDF=new SimpleDateFormat("dd-MMM-yyyy");
	String strBatchCreateTime=sDF.format(dt);
	batchData1.putString("strBatchCreateTime",strBatchCreateTime);
	batchData1.putLong("lngLastSrlNoDebit",intDebitCount);
	batchData1.putLong("lngLastSrlNoCredit",intCreditCount);

	batchData1.putString("strStatus","T");
	batchData1.putString("strTxnType","R");
	addTransferHeader(batchData1);
	
	DHash osResultSet=new DHash();
	osResultSet.putLong("lngXfrBatchNo",lngBatchNo);
	osResultSet.putString("strFirstSchNo",strFirstSchNo);
	osResultSet.putString("strFirstBatchNo",strFirstBatchNo);
	osResultSet.putString("strFirstAgentCode",strFirstAgentCode);
	
	return osResultSet;
	}

	
//	/////////////////////////// Getting Last Batch Number From RegularSechedule And Updating By (+1) ////////////////////////////////////////
	public long getLastBatchNo(DHash batchNo) throws Exception{
		
		int intLastBatch=2199;
		int intBatchNoUpdate=2200;
		long lngLastSrlNo=0l;
		RowSet rs1;
		
		
		//////////////// Getting Last Batch No..
		Vector vParameter=new Vector();
		Vector vData = new Vector();

		vParameter.add("String");//BANK
		vParameter.add("String");//BRANCH
		vParameter.add("String");//AGENTCODE
		vParameter.add("long");//SCHEDULENO
		vParameter.add("String");//OPERATIONFLAG
		
		vData.add(batchNo.getString("strBank"));
		vData.add(batchNo.getString("strBranch"));
		vData.add(batchNo.getString("strAgentCode"));
		vData.add(String.valueOf(batchNo.getLong("lngScheduleNo")));
		vData.add("O");
		
		rs1=dataCtlr.getRowSet(intLastBatch,vParameter,vData);
		try{
		    	// An empty result becomes an EJBException with a fixed message, and the
		    	// validator's own message is dropped.
		    	validatorCtlr.valCheckRowSet(rs1);
		}catch(Exception Ex){
		    	throw new EJBException("no Last Batch Number Found");
		}
		rs1.beforeFirst();
		rs1.next();
		   lngLastSrlNo=rs1.getLong("LastBatchNo");
		   lngLastSrlNo++;
		
		/////////////////Updating Last Batch No...
		int intRecordStatus = 0;
		// The update gets the same five values as the read. The increment in storage is therefore
		// left to the update, and the returned value is only computed here. Zero affected rows
		// throws.
		intRecordStatus=dataCtlr.updateRecord(intBatchNoUpdate,vParameter,vData);
		if( intRecordStatus <= 0 ){
		  throw new EJBException("Could not Update Last Batch Number in TCGCSchedule");
		}
	return lngLastSrlNo;
	
}		

////////////////////////////////////////Normal New TC Creation....getting Series N Agent From Inventory
	/**@method addNewTCGCDetails.
  * This method takes the existing Instrument Data and new Data regarding Issues of TC/GCs 
  * and posts the issue details, contra entries, agent credits and the transfer header.
  * @param DHash, RowSet, ArrayList, boolean
  * @return DHash with the transfer batch number, the generated number and the register serial number.
  */
	public DHash addNewTCGCDetails(DHash dataBuffer,RowSet allData, ArrayList additionalData, boolean reload)throws Exception
	{
		String  strBank = dataBuffer.getString("strBank");
		String  strBranch = dataBuffer.getString("strBranch");
		String  strInstrCode = dataBuffer.getString("strInstrCode");
		String  strAuthStatus = "O";
		String  strAgentCode= "";
		String  strInstrumentCode= "";
		String  strCurrencyCode = "";
		String  strSeries = "";
		String strUserId ="";
		// Two separate numbers are drawn. Type "M" becomes lngBatchNo for the issue rows and is
		// returned as lngGenNextNo. Type "B" becomes the transfer batch used for every posting.
		String strType="M";
		long lngCommby=0l;

		//Setting Batch Number For the Particular Schedule And BatchDate...
		String strParticulars="";
		long lngBatchNo;

		 try{
			lngBatchNo = calculateCtlr.getNextNo(strType,strBank,strBranch); 
		 }catch(Exception Ex){
			throw new EJBException("ln no 820 OutRemitCtlrEJB " +Ex.getMessage());
		 }
		 String strRegSrNo;
		 try{
			// The register serial number is stored in the buffer and also returned to the caller.
			strRegSrNo = calculateCtlr.getLastSrNo(strBank,strBranch,strInstrCode,strAuthStatus,"");
		 }catch(Exception Ex){
			throw new EJBException("ln no 835 OutRemitCtlrEJB " +Ex.getMessage());
		 }

		 dataBuffer.putLong("lngBatchNo",lngBatchNo);
		
		String strType2 = "B";
		long lngBatchNo1 = 0l;
		try{
			lngBatchNo1 = calculateCtlr.getNextNo(strType2,strBank,strBranch); 
			}catch(Exception Ex){
				throw new EJBException("ln no 820 OutRemitCtlrEJB " +Ex.getMessage());
			}
		
			dataBuffer.putLong("lngXfrBatchNo",lngBatchNo1);

			dataBuffer.putString("strRegSrNo",strRegSrNo);
			// the issue details are written from the same buffer
			DHash batchData=dataBuffer;
			for(int k=0;k<additionalData.size();k++){	
				DHash addData=(DHash)additionalData.get(k);
				double denomVal=addData.getDouble("dblDenomAvl");
				// Requested and available quantities come from the buffer, so every additional row
				// is issued with the same quantity. Only the agent and the denomination change
				// from row to row.
				double reqQty=dataBuffer.getDouble("dblReqQuantity");
				double availableQty=dataBuffer.getDouble("dblAvailableQty");
				batchData.putString("strAgentCode",addData.getString("strAgentCode"));
				batchData.putDouble("dblCurrDenomValue",denomVal);
				batchData.putDouble("dblDenomValues",denomVal);
				batchData.putLong("lngBatchNo",lngBatchNo);
				batchData.putDouble("dblReqQuantity",reqQty);
				addNewTCGCIssueDetails(batchData);
			 }
			 // Header updates run once for each additional row, all with status "A". No inventory
			 // update happens on this path.
			 dataBuffer.putString("strInstrumentStatus","A");
			 for(int k=0;k<additionalData.size();k++){	
				DHash addData=(DHash)additionalData.get(k);
				dataBuffer.putDouble("dblCurrDenomValue",addData.getDouble("dblDenomAvl"));
				updateTCGCHeader(dataBuffer);
			 }
		
		RowSet postingRset=getInstrDetails(strBank,strInstrCode);
		
		int lngSerialNo=0;
		int lngCrCount=0;
		int lngDrCount=0;
		long lngAccountISN =0l;
		double dblAmount=0.0d;
		postingRset.beforeFirst();
		while(postingRset.next()){
			lngAccountISN =0l;
			dataBuffer.putLong("lngBatchNo",lngBatchNo1);
			// Every posting row reuses serials 1 and 2 here, and lngDrCount and lngCrCount count
			// rows rather than serials.
			dataBuffer.putInt("intSerialNo",1);
			dataBuffer.putString("strBank",postingRset.getString("CAbank"));
			dataBuffer.putString("strBranch",postingRset.getString("CAbranch"));
			dataBuffer.putString("strModule",postingRset.getString("CAmodule"));
			dataBuffer.putString("strScheme",postingRset.getString("CAscheme"));
			dataBuffer.putString("strAccountNo",postingRset.getString("CAaccountNo"));
			
			lngAccountISN =(postingRset.getLong("ContraGLAssetHeadISN"));
			
			dataBuffer.putLong("lngAccountISN",lngAccountISN);
			dataBuffer.putString("strTxnIndicator","TRDR");
			dataBuffer.putString("strTxnStatus","E");
			dataBuffer.putString("strParticulars","By Issue Of TC ");
	
			double exchRate=0.0d;
			exchRate=dataBuffer.getDouble("dblExchangeRate");
			dblAmount+=dataBuffer.getDouble("dblInstrumentAmount")*exchRate;
			createContraDetails(dataBuffer);
			lngSerialNo=2;
			dataBuffer.putInt("intSerialNo",lngSerialNo);
			dataBuffer.putString("strBank",postingRset.getString("CLbank"));
			dataBuffer.putString("strBranch",postingRset.getString("CLbranch"));
			dataBuffer.putString("strModule",postingRset.getString("CLmodule"));
			dataBuffer.putString("strScheme",postingRset.getString("CLscheme"));
			dataBuffer.putString("strAccountNo",postingRset.getString("CLaccountNo"));
			
			lngAccountISN =(postingRset.getLong("ContraGLliabilityHead"));
			dataBuffer.putLong("lngAccountISN",lngAccountISN);
			dataBuffer.putString("strTxnIndicator","TRCR");
			dataBuffer.putString("strTxnStatus","E");
			dataBuffer.putString("strParticulars","To Issue Of TC ");
			createContraDetails(dataBuffer);
			lngDrCount++;
			lngCrCount++;
		}
		for(int j=0;j<additionalData.size();j++){
			String strMirrorBank = "";
			String strMirrorBranch = "";
			String strMirrorModule = "";
			String strMirrorScheme = "";
			String strMirrorAccountNo = "";
			long lngMirrorGLiSN = 0l;
			// the last row of the mirror data wins
			allData.beforeFirst();
			while(allData.next()){
				
			strMirrorBank = allData.getString("MirrorBank");
			strMirrorBranch = allData.getString("MirrorBranch");
			strMirrorModule = allData.getString("MirrorModule");
			strMirrorScheme = allData.getString("MirrorScheme");
			strMirrorAccountNo = allData.getString("MirrorAccountNo");
			lngMirrorGLiSN = allData.getLong("MirrorGLisn");
			}
			// The mirror account is the same for every additional row, and only dblCurrDenomValue
			// differs between credits.
			dataBuffer.putString("strBank",strMirrorBank);
			dataBuffer.putString("strBranch",strMirrorBranch);
			dataBuffer.putString("strModule",strMirrorModule);
			dataBuffer.putString("strScheme",strMirrorScheme);
			dataBuffer.putString("strAccountNo",strMirrorAccountNo);
			dataBuffer.putLong("lngAccountISN",lngMirrorGLiSN);
			dataBuffer.putString("strTxnIndicator","TRCR");
			dataBuffer.putString("strTxnStatus","E");
			dataBuffer.putString("strParticulars","By Issue Of TC ");
			
			DHash addData=(DHash)additionalData.get(j);
			dataBuffer.putDouble("dblCurrDenomValue",addData.getDouble("dblDenomAvl"));
			// When postingRset had at least one row, credits go on from 2, so two additional rows
			// give serials 3 and 4. With no posting rows they start at 1.
			lngSerialNo++;
			dataBuffer.putInt("intCSerialNo",lngSerialNo);
			createAgentCredit(dataBuffer);
		
		}
		
		dataBuffer.putLong("lngDrCount",lngDrCount);
		dataBuffer.putLong("lngCrCount",lngCrCount);
	
		DHash data = new DHash();
		// the instrument debit and the transfer header are written from the same buffer
		DHash batchData1 = dataBuffer;
		postingRset.beforeFirst();
		if(postingRset.next()){
			batchData1.putString("strBank",postingRset.getString("InstrBank"));
			batchData1.putString("strBranch",postingRset.getString("InstrBranch"));
			batchData1.putString("strModule",postingRset.getString("InstrModule"));
			batchData1.putString("strScheme",postingRset.getString("InstrScheme"));
			batchData1.putString("strAccountNo",postingRset.getString("InstrAccountNo"));
			batchData1.putLong("lngAccountISN",postingRset.getLong("InstrmntGLiSN"));
			
			batchData1.putLong("lngBatchNo",lngBatchNo1);
			// On this path the instrument debit always has serial 100 and status "T".
			batchData1.putLong("lngSerialNo",100);
			batchData1.putString("strTxnIndicator","TRDR");
			batchData1.putString("strTxnStatus","T");
			batchData1.putString("strParticulars","To Issue Of TC ");
			addInstrDebit(batchData1);
		}
		batchData1.putLong("lngBatchNo",lngBatchNo1);	
		batchData1.putDouble("dblTotalDebitAmt",dblAmount);
		batchData1.putDouble("dblTotalCreditAmt",dblAmount);
		java.util.Date dt = dataBuffer.getDate("dtBatchCreateDt");
		SimpleDateFormat sDF=new SimpleDateFormat("dd-MMM-yyyy");
		String strBatchCreateTime=sDF.format(dt);

		batchData1.putString("strBatchCreateTime",strBatchCreateTime);
		batchData1.putLong("lngLastSrlNoDebit",lngDrCount);
		batchData1.putLong("lngLastSrlNoCredit",lngCrCount);
		batchData1.putString("strStatus","T");
		batchData1.putString("strTxnType","R");
		addTransferHeader(batchData1);
		DHash osResultSet=new DHash();
		osResultSet.putLong("lngXfrBatchNo",lngBatchNo1);
		osResultSet.putLong("lngGenNextNo",lngBatchNo);
		osResultSet.putString("strRegSrNo",strRegSrNo);
		return osResultSet;
	}

	/**@method addNewTCGCIssueDetails.
  * This method inserts the issue details of TC/GCs 
  * and then Returns Boolean Value...
  * @param DHash.
  * @return boolean.
  */
	public boolean addNewTCGCIssueDetails(DHash dataBuffer)throws Exception
	{
	Vector vParameter =new Vector();
	int  intTxnSrNo=5094;
	Vector vData = new Vector();
    	int intRecordStatus=0;
	
	// This reads "Bank" and "Branch", not the strBank and strBranch keys used elsewhere. The
	// exchange rate comes from "dblExchRate", not "dblExchangeRate".
	String strBank =dataBuffer.getString("Bank");
	String strBranch = dataBuffer.getString("Branch");
	long    lngBatchNo = dataBuffer.getLong("lngBatchNo");
	String  strInstrumentCode = dataBuffer.getString("strInstrumentCode");
	String  strAgentCode = dataBuffer.getString("strAgentCode");
	String  strCurrencyCode = dataBuffer.getString("strCurrencyCode");
	double  strDenomValues = dataBuffer.getDouble("dblDenomValues");
	long strRequestedQuantity = dataBuffer.getLong("dblReqQuantity");
	double  exchRate  = dataBuffer.getDouble("dblExchRate");
	String  strUserId = dataBuffer.getString("strUserId");
	long	xfrBatchNo = dataBuffer.getLong("lngXfrBatchNo");
    long    lngScheduleNo = dataBuffer.getLong("lngScheduleNo");
	long	lngSrlNo = dataBuffer.getLong("lngSrlNo");

	vParameter.add("String");	//strBank
	vParameter.add("String");	//strBranch
	vParameter.add("long");		//lngBatchNo
	vParameter.add("long");		//lngScheduleNo
	vParameter.add("String");	//strInstrumentCode
	vParameter.add("String");	//strAgentCode
	vParameter.add("String");	//strCurrencyCode
	vParameter.add("double");	//strDenomValues
	vParameter.add("double");	//strRequestedQuantity
	vParameter.add("double");	//strExchRate
	vParameter.add("String");	//strUserId
	vParameter.add("long");	//XfrBatch
	vParameter.add("long");	//SrlNo

	vData.add(strBank) ;
	vData.add(strBranch) ;
	vData.add(String.valueOf(lngBatchNo));
	vData.add(String.valueOf(lngScheduleNo));
	vData.add(strInstrumentCode);
	vData.add(strAgentCode) ;
	vData.add(strCurrencyCode) ;
	vData.add(String.valueOf(strDenomValues)) ;
	vData.add(String.valueOf(strRequestedQuantity));
	vData.add(String.valueOf(exchRate));
	vData.add(strUserId);
	vData.add(String.valueOf(xfrBatchNo));
	vData.add(String.valueOf(lngSrlNo));
	try{
		// A result of zero is treated as failure. Every failure, including this one, is rethrown
		// as an EJBException that keeps only the message.
		if(((intRecordStatus=dataCtlr.addNewRecord(intTxnSrNo,vParameter,vData))!=0))
		{
			return(true);
		}
		else{
			throw new EJBException("Records not inserted");
		}
	}
	catch(Exception ex){
		throw new EJBException(ex.getMessage());
	}
}

/**@method updateTCGCHeader.
  * This method Updates the TC/GC Header quantities
  * @param DHash.
  * @return boolean.
  */
	public boolean updateTCGCHeader(DHash dataBuffer)throws Exception{
		int intTxnSrNo=5095;
		Vector vParameter=new Vector();
		Vector vData=new Vector();

		long strAvailableQuantity = dataBuffer.getLong("dblAvailableQty");
		long strRequestedQuantity = dataBuffer.getLong("dblReqQuantity");
		

		String strBank=dataBuffer.getString("strBank");
		String strBranch=dataBuffer.getString("strBranch");
		String strSeries=dataBuffer.getString("strSeries");
		String strAgentCode=dataBuffer.getString("strAgentCode");
		String strCurrencyCode = dataBuffer.getString("strCurrencyCode");
		String strInstrumentCode = dataBuffer.getString("strInstrumentCode");
		String strInstrumentStatus = dataBuffer.getString("strInstrumentStatus");
		double dCurrDenomValue = dataBuffer.getDouble("dblCurrDenomValue");
		
		// The first two values are the available and requested quantities. The seven key values
		// follow them in the same order as vData.
		vParameter.add("long");//AvailableQuantity
		vParameter.add("long");//IssuedQty
		vParameter.add("String");
		vParameter.add("String");
		vParameter.add("String");
		vParameter.add("String");
		vParameter.add("String");
		vParameter.add("String");
		vParameter.add("double");
		
		vData.add(String.valueOf(strAvailableQuantity));
		vData.add(String.valueOf(strRequestedQuantity));
		vData.add(strBank);
		vData.add(strBranch);
		vData.add(strAgentCode);
		vData.add(strCurrencyCode);
		vData.add(strInstrumentCode);
		vData.add(strSeries);
		vData.add(String.valueOf(dCurrDenomValue));
		
		try{
	// An update that touches no row throws instead of returning false.
	if((dataCtlr.updateRecord(intTxnSrNo,vParameter,vData))!=0)
	return true;
	else			
		throw new EJBException("Records not updated");
		}catch(Exception Ex){
			throw new EJBException(Ex.getMessage());
		
		}

	}

/*
 * Session bean whose methods each build a vector of type tags and a matching vector of values and
 * pass them to dataCtlr under a numeric domain id. Failures mostly surface as EJBException.
 */

	/**
	 * Reads the instrument number from the first matching row of the inventory lookup. It then
	 * runs one update carrying the caller's status, schedule and batch numbers, the matching keys,
	 * and the instrument range starting at that number. Returns true only when at least one row
	 * changed; otherwise it throws EJBException.
	 */
	public boolean updateTCGCInventory (DHash dhash) throws Exception
	{
		int domainId = 3041;
		Vector allowedValues = new Vector();
		Vector entriesVal = new Vector();
		String strBank = dhash.getString("strBank");
		String strBranch = dhash.getString("strBranch");
		String strAgentCode = dhash.getString("strAgentCode");
		long lngScheduleNo = dhash.getLong("lngScheduleNo");
		long lngBatchNo = dhash.getLong("lngBatchNo");
		String strSeries = dhash.getString("strSeries");
		String strInstrumentCode = dhash.getString("strInstrumentCode");
		String strInstrumentStatus = dhash.getString("strInstrumentStatus");
		double dblCurrDenomValue = dhash.getDouble("dblCurrDenomValue");
		long dblReqQuantity = dhash.getLong("dblReqQuantity");
		long instrumentNo = 0;
		// Type tags and values are positional pairs. Both vectors must have the same length and
		// order, here seven entries, or values are bound against the wrong types.
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("double");
		allowedValues.add("String");

		entriesVal.add(strBank);
		entriesVal.add(strBranch);
		entriesVal.add(strAgentCode);
		entriesVal.add(strInstrumentCode);
		// The fifth lookup value is always the literal "A", not the caller's strInstrumentStatus,
		// which is used only by the update below.
		entriesVal.add("A");
		entriesVal.add(""+dblCurrDenomValue);
		entriesVal.add(strSeries);

		RowSet fillRowSet = null;
		try 
		{
			fillRowSet = dataCtlr.getRowSet (domainId, allowedValues, entriesVal);
      		// Only the first row's INSTRUMENTNO is used. Any failure here, including an empty
      		// result or a null row set, is replaced by the message below, and the original cause
      		// is dropped.
      		fillRowSet.beforeFirst();
      		fillRowSet.next();
      		instrumentNo = fillRowSet.getLong("INSTRUMENTNO");
		}
    	catch(Exception e)
    	{
      		throw new EJBException ("No TC Denom Available inside Inventory for Issue");
    	}
		// Both vectors are reused for the second call, so they must be emptied first or the update
		// would receive eighteen entries.
		allowedValues.clear();
		entriesVal.clear();

		domainId = 2193;
		allowedValues.add("String");
		allowedValues.add("long");
		allowedValues.add("long");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("String");
		allowedValues.add("double");
		allowedValues.add("long");
		allowedValues.add("long");

		entriesVal.add( strInstrumentStatus);
		entriesVal.add( String.valueOf(lngScheduleNo) );
		entriesVal.add( String.valueOf(lngBatchNo));
		entriesVal.add( strBank);
		entriesVal.add( strBranch);
		entriesVal.add( strAgentCode);
		entriesVal.add( strInstrumentCode);
		entriesVal.add( strSeries);
		entriesVal.add( String.valueOf(dblCurrDenomValue));
		entriesVal.add( ""+instrumentNo );
		// The range end is inclusive: start 1001 with a requested quantity of 5 gives 1005, so
		// five instrument numbers are covered. A quantity of 0 gives an end one below the start.
		entriesVal.add( ""+((instrumentNo+dblReqQuantity)-1));

		try
		{
			// A count of zero is treated as failure even when no exception occurred.
			int recCount = dataCtlr.updateRecord (domainId, allowedValues, entriesVal);
			if (recCount ==0)
			throw new EJBException("Records in Inventory not updated");
			return true;

		}
		catch (Exception e)
		{
			// This also catches the EJBException thrown for a zero row count, so the caller sees
			// that message rewrapped, not lost.
			throw new EJBException( e.getMessage() );
		}

	}

	public boolean addOutRemitance (DHash dhash) throws Exception
	{
		int domainId = 5096;
		Vector allowedValues = new Vector();
		Vector entriesVal = new Vector();

		String strBank = dhash.getString("strBank");
		String strBranch = dhash.getString("strBranch");
		String strInstrumentCode = dhash.getString("strInstrumentCode");
		String strRegSrNo = dhash.getString("strRegSrNo");
		java.util.Date dtOfIssue = dhash.getDate("dtOfIssue");
		String strPurchaser = dhash.getString("strPurchaser");
		String strModeOfPmt = dhash.getString("strModeOfPmt");
		String strAddress1 = dhash.getString("strAddress1");
		String strAddress2 = dhash.getString("strAddress2");
		String strAddress3 = dhash.getString("strAddress3");
		String strCity = dhash.getString("strCity");
		String strPinCode = dhash.getString("strPinCode");
		String strIncomeTaxPAN = dhash.getString("strIncomeTaxPAN");
		String strPayeeName = dhash.getString("strPayeeName");
		double dblInstrumentAmt = dhash.getDouble("dblInstrumentAmt");
		String strCurrencyCode = dhash.getString("strCurrencyCode");
		String strUserID = dhash.getString("strUserID");
		long lngTxnNo = dhash.getLong("lngTxnNo");

		// Uses the default locale, so the month abbreviation follows that locale. A null issue
		// date fails here, before any insert is attempted.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate = sdf.format(dtOfIssue);

		// Each value is added next to its type tag so the two vectors cannot drift out of step.
		entriesVal.add(strBank);
		allowedValues.add("String");
		entriesVal.add(strBranch);
		allowedValues.add("String");
		entriesVal.add(strInstrumentCode);
		allowedValues.add("String");
		// String.valueOf on a String turns null into the text "null" instead of passing null
		// through.
		entriesVal.add( String.valueOf(strRegSrNo) );
                allowedValues.add("String");
		entriesVal.add(strDate);
		allowedValues.add("String");
		entriesVal.add(strPurchaser);
		allowedValues.add("String");
		entriesVal.add(strModeOfPmt);
		allowedValues.add("String");
		entriesVal.add(strAddress1);
		allowedValues.add("String");
		entriesVal.add(strAddress2);
		allowedValues.add("String");
		entriesVal.add(strAddress3);
		allowedValues.add("String");
		entriesVal.add(strCity);
		allowedValues.add("String");
		entriesVal.add(strPinCode);
		allowedValues.add("String");
		entriesVal.add(strIncomeTaxPAN);
		allowedValues.add("String");
		entriesVal.add(strPayeeName);
		allowedValues.add("String");
		entriesVal.add( String.valueOf(dblInstrumentAmt) );
		allowedValues.add("double");
		entriesVal.add(strCurrencyCode);
		allowedValues.add("String");
		entriesVal.add(strUserID);
		allowedValues.add("String");
		entriesVal.add( String.valueOf(lngTxnNo) );
		allowedValues.add("long");

		try
		{
			// A count of zero is treated as failure, so true means at least one row was inserted.
			int recordCount = dataCtlr.addNewRecord(domainId,allowedValues,entriesVal);
			if (recordCount == 0)
			throw new EJBException("Records not inserted");
			return true;
		}
		catch (Exception e)
		{
			throw new EJBException( e.getMessage() );
		}

	}



 	public RowSet getInstrDetails (String strBank, String strBranch) throws Exception
 	{
    	int domainId = 185;

        Vector allowedValues = new Vector();
	    Vector entriesVal = new Vector();

        allowedValues.add("String");
	    entriesVal.add(strBank);
	    allowedValues.add("String");
	    entriesVal.add(strBranch);

	    RowSet RstOutInstr=null;

	    try {
		    RstOutInstr = dataCtlr.getRowSet(domainId,allowedValues,entriesVal);
		    // A failed row set check gets a prefixed message, and the outer catch rewraps it
		    // keeping only the message.
		    try
		    {
		        validatorCtlr.valCheckRowSet(RstOutInstr);
		    }
		    catch(Exception e)
		    {
		        throw new EJBException("ln 1145 OutRemitCtlrEJB"+e.getMessage());
		    }
	    }
	    catch(Exception e)
	    {
	      throw new EJBException(e.getMessage());
	    }
    		return RstOutInstr;
 	}

///////////////////////////////////Get TC/GC Inventory details

	public RowSet getTCGCInvDtls (DHash dhash) throws Exception
 	{
    		int domainId = 2196;
			Vector allowedValues = new Vector();
			Vector opFileds = new Vector();
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			opFileds.add(dhash.getString("strBank"));
			opFileds.add(dhash.getString("strBranch"));
			opFileds.add(dhash.getString("strAgentCode"));
			opFileds.add(dhash.getString("strInstrumentCode"));
			opFileds.add(dhash.getString("strStatus"));
			opFileds.add(dhash.getString("strSeries"));
			RowSet RstInstDtls=null;

	try
	{
		// The inner catch replaces the validator's message with a fixed one, and the outer catch
		// rewraps every failure, keeping only its message.
		RstInstDtls = dataCtlr.getRowSet (domainId, allowedValues, opFileds);
		try
		{
			validatorCtlr.valCheckRowSet (RstInstDtls);

		}
		catch(Exception e)
		{
			throw new EJBException("No TC Denom Available for Issue");
		}

	}
	catch(Exception e)
	{
		throw new EJBException (e.getMessage());
	}
    		return RstInstDtls;
 	}

////////////////////////////////Get TC/GC Inventory details by currency

	public RowSet getTCGCInvDetails (DHash dhash) throws Exception
 	{
    		int domainId = 2195;
			Vector allowedValues = new Vector();
			Vector opFields = new Vector();
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			// Eleven values in the order the domain's parameters expect. Bank, branch, agent,
			// instrument and status appear twice; the second group also carries the currency code.
			opFields.add(dhash.getString("strBank"));
			opFields.add(dhash.getString("strBranch"));
			opFields.add(dhash.getString("strAgentCode"));
			opFields.add(dhash.getString("strInstrumentCode"));
			opFields.add(dhash.getString("strStatus"));
			opFields.add(dhash.getString("strBank"));
			opFields.add(dhash.getString("strBranch"));
			opFields.add(dhash.getString("strAgentCode"));
			opFields.add(dhash.getString("strCurrencyCode"));
			opFields.add(dhash.getString("strInstrumentCode"));
			opFields.add(dhash.getString("strStatus"));
			RowSet RstInst = null;
			try
			{
			RstInst = dataCtlr.getRowSet (domainId, allowedValues, opFields);
			try
			{
					validatorCtlr.valCheckRowSet (RstInst);
			}
			catch(Exception e)
			{
				throw new EJBException ("No TC Denom Available for Issue");
			}

			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}

			return RstInst;
 	}

////////////////////////////////////Check Inventory availability details

	public RowSet chkTCGCInvDetails (DHash dhash) throws Exception
 	{
    		int domainId = 2196;
			Vector allowedValues = new Vector();
			Vector opFileds = new Vector();
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			opFileds.add(dhash.getString("strBank"));
			opFileds.add(dhash.getString("strBranch"));
			opFileds.add(dhash.getString("strAgentCode"));
			opFileds.add(dhash.getString("strInstrumentCode"));
			opFileds.add(dhash.getString("strStatus"));
			opFileds.add(dhash.getString("strSeries"));
			RowSet RstInstDtls=null;

	try
	{
		RstInstDtls = dataCtlr.getRowSet (domainId, allowedValues, opFileds);
		try
		{
			validatorCtlr.valCheckRowSet (RstInstDtls);

		}
		catch(Exception e)
		{
			throw new EJBException("No TC Denom Available for Issue");
		}

	}
	catch(Exception e)
	{
		throw new EJBException (e.getMessage());
	}
    		return RstInstDtls;
 	}

///////////////////////////////////////Get Schedule number from Correspondent

 	public RowSet getScheduleNos (DHash dhash) throws Exception
 	{
    		int domainId = 2197;
			Vector allowedValues = new Vector();
			Vector opFileds = new Vector();
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			opFileds.add( dhash.getString("strBank") );
			opFileds.add( dhash.getString("strBranch") );
			opFileds.add( dhash.getString("strAgentCode") );
			opFileds.add( dhash.getString("strStatus") );
            opFileds.add( dhash.getString("strScheduleFor") );
			RowSet RstInstDtls=null;

		try
		{
			RstInstDtls = dataCtlr.getRowSet (domainId, allowedValues, opFileds);
			try
			{
					validatorCtlr.valCheckRowSet (RstInstDtls);
			}
			catch(Exception e)
			{
					throw new EJBException ("No Schedules Open for the Correspondant.");
			}

		}
		catch(Exception e)
		{
			throw new EJBException (e.getMessage());
		}
			return RstInstDtls;
	}
//////////////////////////////////////////////Check Schedule number

	public RowSet chkScheduleNos (DHash dhash) throws Exception
 	{
    		int domainId = 2192;
			Vector allowedValues = new Vector();
			Vector opFileds = new Vector();
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("long");
			opFileds.add( dhash.getString("strBank") );
			opFileds.add( dhash.getString("strBranch") );
			opFileds.add( dhash.getString("strAgentCode") );
			opFileds.add( dhash.getString("strStatus") );
            opFileds.add( dhash.getString("strScheduleFor") );
			opFileds.add( String.valueOf(dhash.getLong("lngScheduleNo"))  );
			RowSet RstInstDtls=null;
		try
		{
			RstInstDtls = dataCtlr.getRowSet (domainId, allowedValues, opFileds);
			try
			{
				validatorCtlr.valCheckRowSet (RstInstDtls);
			}
			catch(Exception e)
			{
				throw new EJBException ("No Schedules Open for Any Correspondant"+e.getMessage());
			}

		}
		catch(Exception e)
		{
			throw new EJBException (e.getMessage());
		}
			return RstInstDtls;
	}//END OF METHOD chkScheduleNos




	// Contra Details
	public boolean createContraDetails (DHash dhash) throws Exception
	{
			int domainId = 5098;
			Vector allowedValues = new Vector ();
			Vector opFileds = new Vector ();

			long lngBatchNo = dhash.getLong("lngBatchNo");
			int intSerialNo = dhash.getInt("intSerialNo");
			java.util.Date dtBatchCreateDate = dhash.getDate("dtBatchCreateDate");
			String strBank = dhash.getString("strBank");
			String strBranch = dhash.getString("strBranch");
			String strModule = dhash.getString("strModule");
			String strScheme = dhash.getString("strScheme");
			String strAccountNo = dhash.getString("strAccountNo");
			long lngAccountISN = dhash.getLong("lngAccountISN");
			String strCurrencyCode = dhash.getString("strCurrencyCode");
			double dblExchangeRate = dhash.getDouble("dblExchangeRate");
			double dblInstrumentAmount = dhash.getDouble("dblInstrumentAmount");
			// The equivalent amount is a plain double product with no rounding: 100 at rate 82.5
			// gives 8250.0. It is sent after the amount and the rate, in that order.
			double dblPmtAmount =  dblInstrumentAmount * dblExchangeRate ;//Equivallant Amount
			String strInstrumentType = dhash.getString("strInstrumentType");
			String strTxnIndicator =  dhash.getString("strTxnIndicator");
			String strTxnStatus = dhash.getString("strTxnStatus");
			// The transaction code is fixed here and never taken from the input hash.
			String strTxnCode = "TCGC";
			String strParticulars = dhash.getString("strParticulars");
			String strUserId = dhash.getString("strUserId");


			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			String strBatchCreateDate = sdf.format( dtBatchCreateDate );


			// Twenty type tags matching the twenty values below. The batch date goes as formatted
			// text, so its tag is String.
			allowedValues.add("long");
			allowedValues.add("int");

			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("long");
			allowedValues.add("String");
			allowedValues.add("double");
			allowedValues.add("double");
			allowedValues.add("double");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");

			opFileds.add(String.valueOf(lngBatchNo));
			opFileds.add(String.valueOf(intSerialNo));
			opFileds.add(strBatchCreateDate);
			opFileds.add(strBank);
			opFileds.add(strBranch);
			opFileds.add(strModule);
			opFileds.add(strScheme);
			opFileds.add(strAccountNo);
			opFileds.add(String.valueOf(lngAccountISN));
			opFileds.add(strCurrencyCode);
			opFileds.add( String.valueOf(dblInstrumentAmount) );
			opFileds.add( String.valueOf(dblExchangeRate) );
			opFileds.add( String.valueOf(dblPmtAmount) );
			opFileds.add(strInstrumentType);
			opFileds.add(strTxnIndicator);
			opFileds.add(strTxnStatus);
			opFileds.add(strTxnCode);

			opFileds.add(strParticulars);
			opFileds.add(strUserId);
			opFileds.add(getCurrentTime(strBatchCreateDate));


			try
			{
				int recCount = dataCtlr.addNewRecord (domainId, allowedValues, opFileds);
				if (recCount == 0)
				throw new EJBException ("Records not inserted in TransferDetail");
				return true;
			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}
	}//END OF METHOD  CREATE CONTRA


	/**
	 * Same twenty-value layout and derived equivalent amount as createContraDetails, inserted
	 * under a different domain id.
	 */
	public boolean createAgentCredit (DHash dhash) throws Exception
	{
			int domainId = 5113;
			Vector allowedValues = new Vector ();
			Vector opFileds = new Vector ();

			long lngBatchNo = dhash.getLong("lngBatchNo");
			java.util.Date dtBatchCreateDate = dhash.getDate("dtBatchCreateDate");
			String strBank = dhash.getString("strBank");
			String strBranch = dhash.getString("strBranch");
			String strModule = dhash.getString("strModule");
			String strScheme = dhash.getString("strScheme");
			String strAccountNo = dhash.getString("strAccountNo");
			long lngAccountISN = dhash.getLong("lngAccountISN");
			String strCurrencyCode = dhash.getString("strCurrencyCode");
			double dblExchangeRate = dhash.getDouble("dblExchangeRate");
			double dblInstrumentAmount = dhash.getDouble("dblInstrumentAmount");
			double dblPmtAmount =  dblInstrumentAmount * dblExchangeRate ;//Equivallant Amount
			String strInstrumentType = dhash.getString("strInstrumentType");
			String strTxnIndicator =  dhash.getString("strTxnIndicator");
			String strTxnStatus = dhash.getString("strTxnStatus");
			String strTxnCode = "TCGC";
			String strParticulars = dhash.getString("strParticulars");
			String strUserId = dhash.getString("strUserId");


			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			String strBatchCreateDate = sdf.format( dtBatchCreateDate );


			allowedValues.add("long");
			allowedValues.add("int");

			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("long");
			allowedValues.add("String");
			allowedValues.add("double");
			allowedValues.add("double");
			allowedValues.add("double");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");
			allowedValues.add("String");

			opFileds.add(String.valueOf(lngBatchNo));
                        // The serial number comes from the key "intCSerialNo", not "intSerialNo"
                        // as in createContraDetails. Callers must set this key.
                        opFileds.add(String.valueOf(dhash.getInt("intCSerialNo")));
			opFileds.add(strBatchCreateDate);
			opFileds.add(strBank);
			opFileds.add(strBranch);
			opFileds.add(strModule);
			opFileds.add(strScheme);
			opFileds.add(strAccountNo);
			opFileds.add(String.valueOf(lngAccountISN));
			opFileds.add(strCurrencyCode);
			opFileds.add( String.valueOf(dblInstrumentAmount) );
			opFileds.add( String.valueOf(dblExchangeRate) );
			opFileds.add( String.valueOf(dblPmtAmount) );
			opFileds.add(strInstrumentType);
			opFileds.add(strTxnIndicator);
			opFileds.add(strTxnStatus);
			opFileds.add(strTxnCode);

			opFileds.add(strParticulars);
			opFileds.add(strUserId);
			opFileds.add(getCurrentTime(strBatchCreateDate));


			try
			{
				int recCount = dataCtlr.addNewRecord (domainId, allowedValues, opFileds);
				if (recCount == 0)
				throw new EJBException ("Records not inserted in TransferDetail");
				return true;
			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}
	}//END OF METHOD  CREATE Agent credit



	// method forUpdate Contra Details Header
	public boolean updateContraHdr (DHash dhash) throws Exception
	{
			int domainId = 5099;
			Vector allowedValues = new Vector ();
			Vector opFileds = new Vector ();

			long lngDrCount = dhash.getLong("lngDrCount");
			long lngCrCount = dhash.getLong("lngCrCount");
			long lngBatchNo = dhash.getLong("lngBatchNo");
			String strBank = dhash.getString("strBank");
			String strBranch = dhash.getString("strBranch");

			allowedValues.add("long");
			allowedValues.add("long");
			allowedValues.add("long");
			allowedValues.add("String");
			allowedValues.add("String");

			opFileds.add( String.valueOf(lngDrCount) );
			opFileds.add( String.valueOf(lngCrCount) );
			opFileds.add( String.valueOf(lngBatchNo) );
			opFileds.add( strBank );
			opFileds.add( strBranch );

			try
			{
				// The return below is reached only if at least one header row was updated.
				int recCount = dataCtlr.updateRecord (domainId, allowedValues, opFileds);
				if (recCount == 0)
				throw new EJBException ("Records not updated");

			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}
			return true;

	}//END OF METHOD updateContraHdr


	//Method to Get account Details
	public RowSet getAccounts (long lngAccountISN) throws Exception
	{
		Vector allowedValues = new Vector();
		Vector opFileds = new Vector();
		int domainId = 313;

		RowSet rstAccount=null;
		allowedValues.addElement("long");
		opFileds.addElement(String.valueOf(lngAccountISN));
		// This call sits outside any try block, so its exceptions reach the caller as thrown, not
		// as EJBException.
		rstAccount = dataCtlr.getRowSet (domainId, allowedValues, opFileds);
		try
		{
			validatorCtlr.valCheckRowSet(rstAccount);
		}
		catch(Exception e)
		{
			throw new EJBException ("Record not found for given data");
		}
			return rstAccount;
	}//END OF METHOD getAccounts


 	//Method to get ShortDescription
	public RowSet getShortDescription() throws RemoteException,Exception
	{
		 Vector allowedValues = new Vector();
		 Vector opFileds = new Vector();
		 RowSet RstInstrument = null;
		 int domainId = 175;
		 String strShortDesc = "SHORTDESCRIPTION";
		 allowedValues.addElement("String");
		 // The single parameter is the fixed text "SHORTDESCRIPTION", not a caller value.
		 opFileds.addElement(strShortDesc);
		 RstInstrument = dataCtlr.getRowSet(domainId,allowedValues,opFileds);
		 try{
		 validatorCtlr.valCheckRowSet(RstInstrument);
		 }
		 catch(Exception e)
		 {
		 throw new EJBException("Record not found for given data"+e.getMessage());
		 }
		 return RstInstrument;
	}//end getShortDescription(method)

/**
* Fetches the instrument code and description for the given Bank, Branch and Short Description.
*/
	public RowSet getRegInstrDetails(DHash dhash) throws RemoteException,Exception
	{
		 Vector allowedValues = new Vector();
		 Vector opFileds = new Vector();
		 RowSet RstInstrDesc = null;
		 int domainId = 176;
		 // Raw get with a cast, so a non-String value under any of these keys throws
		 // ClassCastException.
		 String strBank = (String)dhash.get("strBank");
		 String strBranch = (String)dhash.get("strBranch");
		 String strShortDesc = (String)dhash.get("strShortDesc");

		 allowedValues.addElement("String");
		 allowedValues.addElement("String");
		 allowedValues.addElement("String");
		 opFileds.addElement(strBank);
		 opFileds.addElement(strBranch);
		 opFileds.addElement(strShortDesc);
		 RstInstrDesc = dataCtlr.getRowSet(domainId,allowedValues,opFileds);
		 try{
		 validatorCtlr.valCheckRowSet(RstInstrDesc);
		 }catch(Exception e)
		 {
		 throw new EJBException("No records available for cancelation For This Instrumnet Type");
		 }
		 return RstInstrDesc;
	}//end getRegInstrDetails


/**
* Fetches the instrument for a register number and its stale period.
* Checks whether the Instrument is authorised, and whether the stale period has passed between
* the Issue of the Instrument and the current day.
*/
	public ArrayList checkAuthInstrRegNo(DHash dhash)throws Exception, RemoteException
	{
		ArrayList alist = null;
		RowSet rstHdr = null;
		RowSet rstInstPeriod = null;
		ArrayList arlInstrStalePeriod = new ArrayList();
		Vector allowedValues = new Vector();
		Vector opFileds = new Vector();
		Date dtOfIssue =null;
		Date currentDay = null;
		long lngStalePeriod =0;
		long lngScheduleNo =0;
		long lngBatchNo =0;
		String strInstrumentDescription ="";
		String strInstrumentStatus = "";
		String strBank = dhash.getString("strBank");
		String strBranch = dhash.getString("strBranch");
		String strRegisterNo = dhash.getString("strRegisterNo");
		String strInstrumentCode = dhash.getString("strInstrumentCode");
		// The hash value must be a java.sql.Date; any other type fails this cast with
		// ClassCastException.
		currentDay = (Date)dhash.get("dtCurrentDay");
		int domainId = 177;

		allowedValues.addElement("String");
		allowedValues.addElement("String");
		allowedValues.addElement("String");
		allowedValues.addElement("String");
		opFileds.addElement(strBank);
		opFileds.addElement(strBranch);
		opFileds.addElement(strRegisterNo);
		opFileds.addElement(strInstrumentCode);

		rstHdr = dataCtlr.getRowSet(domainId,allowedValues,opFileds);
		try
		{
			validatorCtlr.valCheckRowSet(rstHdr);
		}catch(Exception e) { throw new EJBException("Record not found for given data"+e.getMessage()); }
		// The header row set is returned at index 0 and the stale period row set at index 1. Both
		// are returned after next() has been called on them, so the cursor has already moved past
		// the first row.
		arlInstrStalePeriod.add(rstHdr);


		// With no row, status stays "" and the issue date stays null when they are passed to the
		// checks below.
		if(rstHdr.next()) //reading the details of this Register No.
		{
			// The instrument code from the row replaces the caller's value, and this stored code
			// is the one used for the stale period lookup.
			strInstrumentCode = rstHdr.getString("INSTRUMENTCODE");
			strInstrumentStatus = rstHdr.getString("INSTRUMENTSTATUS");
			dtOfIssue = rstHdr.getDate("DTOFISSUE");
		}
		// The authorisation check runs before the stale period query, so an unauthorised
		// instrument fails without a second lookup.
		validatorCtlr.valSelOutInstrumentAuth(strInstrumentStatus);

		Vector allowedVal = new Vector();
		Vector opFileds1_1 = new Vector();
		domainId = 178;
		allowedVal.addElement("String");
		opFileds1_1.addElement(strBank);
		allowedVal.addElement("String");
		opFileds1_1.addElement(strInstrumentCode);


		rstInstPeriod = dataCtlr.getRowSet(domainId,allowedVal,opFileds1_1);
		try
		{
			validatorCtlr.valCheckRowSet(rstInstPeriod);
		}
		catch(Exception e)
		{
			throw new EJBException("Record not found for given data"+e.getMessage());
		}
		arlInstrStalePeriod.add(rstInstPeriod);

		// With no row, the stale period stays 0.
		if(rstInstPeriod.next())
		{
			lngStalePeriod = rstInstPeriod.getLong("STALEPERIOD");
		}
		try
		{
			// Exceptions from the stale check propagate unchanged, without being wrapped in
			// EJBException.
			validatorCtlr.valRemitInstrStale(dtOfIssue,currentDay,lngStalePeriod); //checking the stale period
		}catch(Exception e){
		throw e;
		}

		return arlInstrStalePeriod;

	}//end checkAuthInstrRegNo

/*
 * Session Bean implementaion class for Enterprise Bean: RemitCtlr
 */

		
      /**
       * Looks up a remittance instrument by register number, checks its status, then checks that
       * it is not stale on the processing date. Returns the register row set and then the
       * instrument row set, each with its cursor already on the first row.
       */
      public ArrayList checkInstrRegNo(DHash propDHash)throws Exception, java.rmi.RemoteException{

          RowSet instrumentRegRS = null;
          RowSet instrumentRS = null;
	  ArrayList outputResultList = new ArrayList();
          
          Vector inputParmList = new Vector();
          Vector inputValueList = new Vector();
          String outInstrCode = "";
          java.sql.Date dateofIssue = null;
          String outInstrStatus = "";
          long stalePeriod = 0;
	  long cBatchno = 0;
          long cSrno = 0;
          String mainCode = "";
	  int queryId = 0;
          
          String bank = propDHash.getString("strBank");
          String branch = propDHash.getString("strBranch");
          
          String instrRegNo = propDHash.getString("strRegisterNo");
          java.sql.Date procsDate = (java.sql.Date)propDHash.get("dtCurrentDay");
          String instrCode = propDHash.getString("strInstrumentCode");
          
          queryId = 321;
          
          inputParmList.addElement("String");
          inputParmList.addElement("String");
          inputParmList.addElement("String");
          inputParmList.addElement("String");
          inputValueList.addElement(bank);
          inputValueList.addElement(branch);
          inputValueList.addElement(instrCode);
          inputValueList.addElement(instrRegNo);  

	 // Types and values are matched by position: bank, branch, instrument code, register number.
	 instrumentRegRS = dataCtlr.getRowSet(queryId, inputParmList, inputValueList);
          // Any validation failure is reported as a missing serial number, and the original
          // message is dropped.
          try{
	    validatorCtlr.valCheckRowSet(instrumentRegRS);
          }catch(Exception ex){
            throw new EJBException("Record not found for given Serial No.");
          }

	  // The row set is added before next() is called, so callers get it with the cursor already
	  // moved.
	  outputResultList.add(instrumentRegRS);
          if(instrumentRegRS.next()){
               outInstrCode = instrumentRegRS.getString("INSTRUMENTCODE");
		outInstrStatus =instrumentRegRS.getString("INSTRUMENTSTATUS");
		dateofIssue = instrumentRegRS.getDate("DTOFISSUE");
		
          }

	// If the register row set has no row, the status stays "" and is validated as that value.
	try{
		validatorCtlr.valSelOutInstrument(outInstrStatus);
	}catch(Exception ex){
		throw ex;
	}
	

          Vector inputParmList1 = new Vector();
          Vector inputValueList1 = new Vector();
          int queryId1 = 178;

//get the stale period for the instrument

          inputParmList1.addElement("String");
          inputValueList1.addElement(bank);

	  inputParmList1.addElement("String");
          inputValueList1.addElement(outInstrCode);

		// The stale period is looked up with the instrument code read from the register row, not
		// with the code the caller passed in.
		instrumentRS = dataCtlr.getRowSet(queryId1, inputParmList1, inputValueList1);

          	try{
               		validatorCtlr.valCheckRowSet(instrumentRS);
          	}catch(Exception ex){
                         throw new EJBException("Record not found for given data" + ex.getMessage());
          	}


         	outputResultList.add(instrumentRS);
          
	  if(instrumentRS.next()){
               stalePeriod = instrumentRS.getLong("STALEPERIOD");
          }	

	  try{
		// If the instrument row set has no row, the stale period stays 0.
		validatorCtlr.valRemitInstrStale(dateofIssue,
											procsDate,
													stalePeriod);	
	
	
	  }catch(Exception ex){
		throw ex;
	
	}

	  


          return outputResultList;
      }//checkInstrRegNo()


	
	/**
	 * Resolves the lookup identifier to a main code, then fetches details by bank and main code.
	 * Returns both row sets in that order, and the first is already on its first row.
	 */
	public java.util.ArrayList getLCAuthorityDetails(DHash lcAuthorityDHash)throws java.rmi.RemoteException ,Exception{
		
		RowSet LCAuthRS = null;
		RowSet lcAuthRS = null;

		String mainCode = "";
                String subCode = "";

		ArrayList lcAuthArrList = new ArrayList();
		Vector inputParmList = new Vector();
          	Vector inputValueList = new Vector();

		String bank = lcAuthorityDHash.getString("strBank");
		String longDesc = lcAuthorityDHash.getString("strLookUpIdentifier");
		
		

		int queryId = 180;

		 inputParmList.addElement("String");
          	 inputParmList.addElement("String");
          	 inputValueList.addElement(bank);
          	 inputValueList.addElement(longDesc);
		

		 LCAuthRS = dataCtlr.getRowSet(queryId, inputParmList, inputValueList);

		  try{
               		validatorCtlr.valCheckRowSet(LCAuthRS);
          	  }catch(Exception ex){
                         throw new EJBException("Record not found for given data" + ex.getMessage());
          	  }

		 
         	  lcAuthArrList.add(LCAuthRS);

		  if(LCAuthRS.next()){
			mainCode = LCAuthRS.getString("MAINCODE");
			subCode = LCAuthRS.getString("SUBCODE");
		  }


		  Vector inputParmList1 = new Vector();
          	  Vector inputValueList1 = new Vector();

		  int queryId1 = 10034;


		  inputParmList1.addElement("String");
          	  inputParmList1.addElement("String");
          	  inputValueList1.addElement(bank);
          	  inputValueList1.addElement(mainCode);
		  
		  lcAuthRS = dataCtlr.getRowSet(queryId1, inputParmList1, inputValueList1);
		  
		  try{
               		validatorCtlr.valCheckRowSet(lcAuthRS);
          	  }catch(Exception ex){
                         throw new EJBException("Record not found for given data" + ex.getMessage());
          	  }

         	  lcAuthArrList.add(lcAuthRS);

		
		  return lcAuthArrList;

          	
	}//getLCAuthorityDetails()
	
	
	
	
	/**
	 * Matches on a prefix: for data "AB" the value sent is "AB%". Returns LONGDESC from the first
	 * row, or null when the row set is null or empty. Any failure becomes a fixed EJBException
	 * message, and the cause is lost.
	 */
	public String fetchLongDescFromRangeConstraint(String bank,String codeType,String data)throws Exception{
		
		Vector inputParmList = new Vector();
          	Vector inputValueList = new Vector();
		
		inputParmList.add("String");
          	inputParmList.add("String");
		inputParmList.add("String");

          	inputValueList.add(bank);
          	inputValueList.add(codeType);
		inputValueList.add((data) + "%");
		
		int queryId = 10458;
		
		RowSet rangeConstraintRS = null;
		String longDesc			= null;

		try{

			rangeConstraintRS = dataCtlr.getRowSet(queryId, inputParmList, inputValueList);
			if( rangeConstraintRS != null ){
				if(rangeConstraintRS.first()){
					rangeConstraintRS.first();
					longDesc = rangeConstraintRS.getString("LONGDESC");
				}
			}
		}catch(Exception excep){
				throw new EJBException("\nNot a valid Short Description\n");

		}
		return longDesc;
	}
	
	/**
	 * The account is sent as its decimal string under type "long", so 1001 becomes "1001".
	 */
	public java.util.ArrayList getPurchaseAccDetails(long purchaseAcc)throws java.rmi.RemoteException ,Exception{

		RowSet purchaseAccDetailsRS = null;
		ArrayList purchaseArrListData = new ArrayList();
		Vector inputParmList = new Vector();
          	Vector inputValueList = new Vector();
		
		long tempPurchaseAcc = purchaseAcc;
		long purposeCode = 0;

		String temptempPurchaseAcc = new Long(tempPurchaseAcc).toString();
		String tempPurposecode = new Long(purposeCode).toString();

		int queryId = 190;


		inputParmList.addElement("long");
          	inputValueList.addElement(temptempPurchaseAcc);



		purchaseAccDetailsRS = dataCtlr.getRowSet(queryId, inputParmList, inputValueList);

		try{
               	   validatorCtlr.valCheckRowSet(purchaseAccDetailsRS);
          	}catch(Exception ex){
                   throw new EJBException("Record not found for given data" + ex.getMessage());
          	}

		 purchaseArrListData.add(purchaseAccDetailsRS);

        	 if(purchaseAccDetailsRS.next()){
               		purchaseAccDetailsRS.getLong("BatchNo");
		}

		return purchaseArrListData;
		
	}//getPurchaseAccDetails()
	
	
	/**
	 * The row set is returned without an emptiness check, so callers must handle no rows. Query
	 * failures are wrapped in EJBException.
	 */
	public RowSet getTokenStatus(String temptokenName,String authTokenCol,long seqNo)throws Exception{
		
		RowSet authTokenNoRS = null;
		Vector inputParmList = new Vector();
          	Vector inputValueList = new Vector();

		int queryId = 316;

		inputParmList.addElement("String");
		inputParmList.addElement("String");
          	inputParmList.addElement("long");
          	
                inputValueList.addElement(temptokenName);
		inputValueList.addElement(authTokenCol);
		// For example, seqNo 42 is sent as "42" under type "long".
		inputValueList.addElement(String.valueOf(seqNo));
		
		try{

			authTokenNoRS = dataCtlr.getRowSet(queryId, inputParmList, inputValueList);

		}catch(Exception ex){
			
			throw new EJBException("Record not found for given data" + ex.getMessage());
		
		}

		
		return authTokenNoRS;

	}//getTokenStatus() 

// Remittance controller bean: builds the cash and transfer batch entries for a cancelled
// transaction, then records the register and instrument changes.
	public static Class classLiteral;
	public static Class otherClassLiteral;
	/**
	 * Compared with txnCode to choose the cash handling in addCancelTransactions.
	 */
	static final private String  cashConstant = "C";
	/**
	 * The Complex constants are matched against the result of checkBatchCurrency to choose which
	 * extra fields a batch line carries.
	 */
	static final private String complex1Constant= "Complex1";
	static final private String complex2Constant = "Complex2";	
	static final private String complex3Constant = "Complex3";
	static final private String complex4Constant = "Complex4";
	/**
	 * Passed as the currency arguments of addCshTransBtchLn on the cash path.
	 */
	static final private String baseCurrencyConstant = "AUD";
	static final private String intCurrencyConstant = "INR";	


	/**
	 * Records the cancellation of one transaction: checks that register rows exist, draws a batch
	 * number, writes the batch header and line entries, updates the token register and adds an
	 * instrument detail record, in that order. The returned list always has two elements: the
	 * register row set at index 0 and the batch number as a Long at index 1. Nothing after the
	 * register check is caught, so any later failure propagates after the earlier writes have been
	 * requested.
	 */
	public ArrayList addCancelTransactions(DHash transParams) throws RemoteException, Exception
	{ 
		RowSet regsRs = null;
		Hashtable hdrDetails = null;
  		ArrayList vector = new ArrayList();
		// The register lookup uses this key. The batch lines below use the separate key
		// lngAcctISN, so the two may differ.
		long accountdhash = transParams.getLong("lngAccIsn"); 
		long BatchNo,TrfrBatchNo=0; 
		String Bank = transParams.getString("strBank"); 
		String Branch = transParams.getString("strBranch"); 
		// The value vectors carry every value as text, even where the declared type is long. For
		// example, 1234 becomes "1234".
		String accountISN = new Long(accountdhash).toString();
		String cashFlag=""; 
		String inUpdt=""; 
		String inUpdt1=""; 
		String inUpdt2=""; 
		String inUpdt3=""; 
		// Besides choosing the branch below, this value becomes the status of the instrument
		// record added at the end.
		String txnCode = "C";
		int tokNo=0; 
		String TxnCurrcode = transParams.getString("strTransferCurrencyCode"); 
		String BaseCurrcode = transParams.getString("strBaseCurrency"); 
		String seqType = transParams.getString("strSeqType"); 
		long glACCISN = transParams.getLong("lngGlAccIsn");
		// Retrieve all the transactions given an account ISN 
		Vector key = new Vector();
		Vector value = new Vector();
		// Each data call takes two parallel vectors: key lists the type of each bind value and
		// value lists the values in the same order. Adding to one without the other misaligns
		// every later value.
		int idNo = 124;
		key.addElement("long");
		key.addElement("String");
		key.addElement("String");
		value.addElement(accountISN);
		value.addElement(Bank);
		value.addElement(Branch);
		regsRs = dataCtlr.getRowSet(idNo,key,value);
		try {
			// This runs before any sequence number is requested, so a missing register stops the
			// call before a batch number is drawn.
			validatorCtlr.valCheckRowSet(regsRs);
		} catch(Exception valExcp) {
			// A validation failure surfaces as an EJBException, which an EJB container treats as a
			// system exception and rolls back. The validator's message is appended directly after
			// this text.
			throw new EJBException("Record not found for given data" +valExcp.getMessage());
		}
		// The row set and the batch number are added in this order; callers read them by position.
		vector.add(regsRs);
		// The batch number comes from the sequence named by strSeqType and is kept per bank and
		// branch. Every header and line below, and the instrument record, carries this number.
		BatchNo = calculateCtlr.getNextNo(seqType, Bank, Branch);
		vector.add(new Long(BatchNo));
		// Check for transaction products either cash or transfer
		if (txnCode.equals(cashConstant))
		{
			String category ="C";		
			cashFlag = "C";    

			// A second number from sequence "B" is drawn only when the transfer currency differs
			// from the base currency. Otherwise TrfrBatchNo stays 0, and 0 is what the header and
			// the Complex2 or Complex3 lines receive. A null transfer currency code throws here.
			if(!TxnCurrcode.equals(BaseCurrcode))
			{
				TrfrBatchNo = calculateCtlr.getNextNo("B", Bank, Branch);
			} 
			String ParentBank = Bank;
			String ParentBranch = Branch;
			double dblTxnAmt = transParams.getDouble("dblTxnAmt"); 
			double ExRate = transParams.getDouble("dblExRate"); 
			double LCYEqv = transParams.getDouble("dblLCYEqv"); 
			String TxnInd = transParams.getString("strTranInd"); 
			long InstrNo=0; 
			// The deprecated Date constructor counts years from 1900, so -1900 gives year 0,
			// January 1. It is sent alongside instrument number 0.
			Date ChqDate= new Date(-1900, 0, 1);;
			String InstrCode = transParams.getString("strInstrCode"); 
			String particulars = transParams.getString("strParticulars"); 
			String ExTran = transParams.getString("strExTran"); 
			String TxnStat = transParams.getString("strTxnStatus"); 
			String userId = transParams.getString("strUserID"); 
			String officerID = transParams.getString("strOfficerID"); 
			String txnCodeType = transParams.getString("strTxnType");
			long TokenNo = transParams.getLong("intTokenNo");
			double notionalRate = transParams.getDouble("dblNotnlRate");
			long txnqueNo = transParams.getLong("lngTxnNo");
			String acc_cur_code = transParams.getString("strAccCurCode"); 
			String brnch_base_currency =transParams.getString("strBrnchBaseCurr"); 
			String trans_curr_code = transParams.getString("strTransCurrCode"); 

			String accBank = transParams.getString("strAccBank");
			String accBranch = transParams.getString("strAccBranch" );
			String accModule = transParams.getString("strAccModule");
			String accScheme = transParams.getString("strAccScheme"); 
			String accAcctNo = transParams.getString("strAccAcctNo"); 
			long   accnt_isn = transParams.getLong("lngAcctISN");
			Date currentDay = (Date)transParams.getDate("dtCurrentDay");

                   	// The details of the batch just numbered decide how the header is written.
                   	// strInUpdt must be a non-null String, or the equals test below throws.
                   	hdrDetails = batchHeaderCtlr.getBatchDetails(BatchNo,Bank,Branch);
       	           	inUpdt = ( String) hdrDetails.get("strInUpdt"); 
			// The result is matched against the Complex constants. It picks the extra fields the
			// line gets and is passed on to addCshTransBtchLn. A null result throws at the first
			// match.
			String Type = batchHeaderCtlr.checkBatchCurrency(acc_cur_code,brnch_base_currency,trans_curr_code );
		// Add cash Batch Header transaction 
			Hashtable cashTrfrParams=null;
			String  I_U = inUpdt;
			boolean  cashOrTrf=true;
			long cashToken = TokenNo;

			if(cashOrTrf==true)
			{
				 cashTrfrParams = new Hashtable();
				 cashTrfrParams.put("strAccBank",Bank);
				 cashTrfrParams.put("strAccBranch",Branch);	
				 cashTrfrParams.put("strTxnIndicator",TxnInd);	
				 cashTrfrParams.put("lngBatchNo",new Long(BatchNo));	
				 cashTrfrParams.put("lngTrfrBatchNo",new Long(TrfrBatchNo));						
				 cashTrfrParams.put("dblTxnAmt",new Double(dblTxnAmt));				
				 cashTrfrParams.put("strTxnType",txnCodeType);

				 // With flag "I", the header gets the date, local equivalent, status, token and
				 // user fields. With any other value, it gets only the parent bank and branch in
				 // addition to the common fields.
				 if(I_U.equals("I"))
				 {
					// The key here is spelled dtCurrentday, while the batch line uses
					// dtCurrentDay. Each must match what its consumer reads.
					cashTrfrParams.put("dtCurrentday",currentDay);					
					cashTrfrParams.put("dblLCYEqv",new Double(LCYEqv));
   		                        	cashTrfrParams.put("strTranStatus",TxnStat);
					cashTrfrParams.put("lngTokenNo",new Long(TokenNo));		
				 	cashTrfrParams.put("strUserID",userId);	
				 	cashTrfrParams.put("strOffrID",officerID);	
											
				 }
				 else
				 {

					cashTrfrParams.put("strPrntBank",Bank);
					cashTrfrParams.put("strPrntBranch",Branch);	
				 }
			} 
		
			// The header is added before the line because the line needs the serial counters this
			// call returns.
			Hashtable counters = batchHeaderCtlr.addCshTransBtchHdr(cashTrfrParams,I_U,cashOrTrf);
		
			// The returned table must hold Integer values under all three counter keys. A missing
			// key throws NullPointerException and another type throws ClassCastException.
			int cashCRCtr = ((Integer) counters.get("intCRSrNo")).intValue(); 
			int cashDRCtr = ((Integer)counters.get("intDRSrNo")).intValue();	
			int cashSrNo = ((Integer)counters.get("intSrNo")).intValue(); 
				long  SrNo=2;
			// Add BatchLine Details ..
			Hashtable cashTrfrBatchLine = new Hashtable();
			
					// Hashtable rejects null values, so each field read from transParams for this
					// line must be present. A null throws NullPointerException here, before
					// anything is posted for the line.
					cashTrfrBatchLine.put("strAccBank",accBank);
					cashTrfrBatchLine.put("strAccBranch",accBranch);
					cashTrfrBatchLine.put("strAccModule",accModule);
					cashTrfrBatchLine.put("strAccScheme",accScheme);
					cashTrfrBatchLine.put("strAccAcctNo",accAcctNo);
					cashTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));
					cashTrfrBatchLine.put("lngBatchNo",new Long(BatchNo));
					cashTrfrBatchLine.put("dtCurrentDay", currentDay);
					cashTrfrBatchLine.put("strCurrCode",  trans_curr_code)  ;
					cashTrfrBatchLine.put("dblTxnAmt",new Double(dblTxnAmt));
					cashTrfrBatchLine.put("dblExRate",new Double(ExRate));
					cashTrfrBatchLine.put("dblLCYEqv",new Double(LCYEqv));
					cashTrfrBatchLine.put("lngInstrNo",new Long(InstrNo));
					cashTrfrBatchLine.put("dtChqDate",ChqDate);
					cashTrfrBatchLine.put("strInstrType",InstrCode);
					cashTrfrBatchLine.put("strTxnIndicator",TxnInd);
					cashTrfrBatchLine.put("strPartls",particulars);
					cashTrfrBatchLine.put("strTranStatus",TxnStat);
					cashTrfrBatchLine.put("strExTran",ExTran);
					cashTrfrBatchLine.put("strUserID",userId);	
				 	cashTrfrBatchLine.put("strOffrID",officerID);	
					cashTrfrBatchLine.put("strTxnType",txnCodeType);
					
					// The three counters are copied from the header result, so the line is
					// numbered against the header just written.
					cashTrfrBatchLine.put("intCRSrNo",new Integer(cashCRCtr));
					cashTrfrBatchLine.put("intDRSrNo",new Integer(cashDRCtr));
					cashTrfrBatchLine.put("intSrNo",new Integer(cashSrNo));
					cashTrfrBatchLine.put("strPrntBank",Bank);
					cashTrfrBatchLine.put("strPrntBranch",Branch);						
				
			// If Type matches none of the four constants, the line goes out with only the common
			// fields above.
			if(Type.equals(complex1Constant))
			{	
					cashTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));	
					
			}
			
			else if (Type.equals(complex2Constant))
			{	
					// Complex2 and Complex3 add the transfer batch number and the notional rate.
					// The transfer batch number is 0 when no transfer number was drawn.
					cashTrfrBatchLine.put("lngTrfrBatchNo",new Long(TrfrBatchNo));	
					cashTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
					cashTrfrBatchLine.put("strTxnIndicator",TxnInd);
						
			}	
			else if (Type.equals(complex3Constant))
			{	
					cashTrfrBatchLine.put("lngTrfrBatchNo",new Long(TrfrBatchNo));	
					cashTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
					cashTrfrBatchLine.put("strTxnIndicator",TxnInd);

							
			}
			else 	if (Type.equals(complex4Constant))			
			{	
					// Complex4 adds the notional rate but no transfer batch number.
					cashTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
					cashTrfrBatchLine.put("strTxnIndicator",TxnInd);
						
			}	
				
			// On this path, the two currency arguments are the fixed class constants. acc_cur_code
			// is the only per-transaction currency passed.
			batchHeaderCtlr.addCshTransBtchLn(cashTrfrBatchLine,Type,cashOrTrf, acc_cur_code,  baseCurrencyConstant,   intCurrencyConstant, glACCISN);
		}
		else
		{
			String category ="T";		
			cashFlag = "T";    	
			String ParentBank = Bank;
			String ParentBranch = Branch;
			double dblTxnAmt = transParams.getDouble("dblTxnAmt"); 
			double ExRate = transParams.getDouble("dblExRate"); 
			double LCYEqv = transParams.getDouble("dblLCYEqv"); 
			String TxnInd = transParams.getString("strTranInd"); 
			long InstrNo=0; 
			Date ChqDate= new Date(-1900, 0, 1);;
			String InstrCode = transParams.getString("strInstrCode"); 
			String particulars = transParams.getString("strParticulars"); 
			String ExTran = transParams.getString("strExTran"); 
			String TxnStat = transParams.getString("strTxnStatus"); 
			String userId = transParams.getString("strUserID"); 
			String officerID = transParams.getString("strOfficerID"); 
			String txnCodeType = transParams.getString("strTxnType");
			long TokenNo = transParams.getLong("intTokenNo");
			double notionalRate = transParams.getDouble("dblNotnlRate");

			long txnqueNo = transParams.getLong("lngTxnNo");
			String acc_cur_code = transParams.getString("strAccCurCode"); 
			String brnch_base_currency =transParams.getString("strBrnchBaseCurr"); 
			String trans_curr_code = transParams.getString("strTransCurrCode"); 

			String accBank = transParams.getString("strAccBank");
			String accBranch = transParams.getString("strAccBranch" );
			String accModule = transParams.getString("strAccModule");
			String accScheme = transParams.getString("strAccScheme"); 
			String accAcctNo = transParams.getString("strAccAcctNo"); 
			long   accnt_isn = transParams.getLong("lngAcctISN");
			Date currentDay = (Date)transParams.getDate("dtCurrentDay");
			String instCurrCode = transParams.getString("strInstrCurr");
			String GrpAcctBank = null;
			String GrpAcctBranch = null;
			Hashtable getDetails = null;		
			getDetails = batchHeaderCtlr.getTrfrHdrBatchDetails(TrfrBatchNo,Bank,Branch);
			inUpdt = ( String) getDetails.get("strInUpdt"); 
			RowSet rstxnhdr = (RowSet)getDetails.get("rsTxnHdr");		
			String Type = batchHeaderCtlr.checkBatchCurrency(acc_cur_code,brnch_base_currency,trans_curr_code );
			
		// Add transfer Batch Header transaction 
			Hashtable cashTrfrParams=null;
			String  I_U = inUpdt;
			boolean  cashOrTrf=false;

			if(cashOrTrf==false)
			{
				 cashTrfrParams = new Hashtable();

				 if(inUpdt.equals("I"))
				 {
					cashTrfrParams.put("strAccBank",accBank);
					cashTrfrParams.put("strAccBranch",accBranch);
					cashTrfrParams.put("strTxnType",txnCodeType);	
					cashTrfrParams.put("strTxnIndicator",TxnInd);
					cashTrfrParams.put("strTranStatus",TxnStat);
				 	cashTrfrParams.put("strUserID",userId);	
				 	cashTrfrParams.put("strOffrID",officerID);		
					cashTrfrParams.put("lngBatchNo",new Long(BatchNo));	
					cashTrfrParams.put("dblTxnAmt",new Double(dblTxnAmt));	
					cashTrfrParams.put("strInstrCurr",instCurrCode);	
					cashTrfrParams.put("strCurrCode",trans_curr_code);					
					cashTrfrParams.put("strInstrType",InstrCode);	
					cashTrfrParams.put("strTxnIndicator",TxnInd);					
					cashTrfrParams.put("dtCurrentday", currentDay);

				 }
				 else
				 {
					cashTrfrParams.put("strAccBank",accBank);
					cashTrfrParams.put("strAccBranch",accBranch);	
					cashTrfrParams.put("dblTxnAmt",new Double(dblTxnAmt));
					cashTrfrParams.put("lngBatchNo",new Long(BatchNo));
					cashTrfrParams.put("strTxnIndicator",TxnInd);	
					cashTrfrParams.put("strPrntBank",Bank);
					cashTrfrParams.put("strPrntBranch",Branch);	
				 }
			} 
		
			Hashtable counters = batchHeaderCtlr.addCshTransBtchHdr(cashTrfrParams,I_U,cashOrTrf);
		
			int cashCRCtr = ((Integer) counters.get("intCRSrNo")).intValue(); 
			int cashDRCtr = ((Integer)counters.get("intDRSrNo")).intValue();	
			int cashSrNo = ((Integer)counters.get("intSrNo")).intValue(); 
			// Add BatchLine Details ..
			Hashtable cashTrfrBatchLine = new Hashtable();
			

					cashTrfrBatchLine.put("strAccBank",accBank);
					cashTrfrBatchLine.put("strAccBranch",accBranch);
					cashTrfrBatchLine.put("strAccModule",accModule);
					cashTrfrBatchLine.put("strAccScheme",accScheme);
					cashTrfrBatchLine.put("strAccAcctNo",accAcctNo);
					cashTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));
					cashTrfrBatchLine.put("lngBatchNo",new Long(BatchNo));
					cashTrfrBatchLine.put("strCurrCode",  trans_curr_code)  ;
					cashTrfrBatchLine.put("dtCurrentDay", currentDay);
					cashTrfrBatchLine.put("strInstrCurr",instCurrCode);
					cashTrfrBatchLine.put("dblTxnAmt",new Double(dblTxnAmt));
					cashTrfrBatchLine.put("dblExRate",new Double(ExRate));
					cashTrfrBatchLine.put("dblLCYEqv",new Double(LCYEqv));
					cashTrfrBatchLine.put("intSrNo",new Integer(cashSrNo));


					cashTrfrBatchLine.put("lngInstrNo",new Long(InstrNo));
					cashTrfrBatchLine.put("dtChqDate",ChqDate);
					cashTrfrBatchLine.put("strTxnIndicator",TxnInd);
					cashTrfrBatchLine.put("strPartls",particulars);
					cashTrfrBatchLine.put("strTranStatus",TxnStat);
					cashTrfrBatchLine.put("strExTran",ExTran);
					cashTrfrBatchLine.put("strUserID",userId);	
				 	cashTrfrBatchLine.put("strOffrID",officerID);	
					cashTrfrBatchLine.put("strTxnType",txnCodeType);

					cashTrfrBatchLine.put("intCRSrNo",new Integer(cashCRCtr));
					cashTrfrBatchLine.put("intDRSrNo",new Integer(cashDRCtr));
					cashTrfrBatchLine.put("intSrNo",new Integer(cashSrNo));
					cashTrfrBatchLine.put("strPrntBank",ParentBank);
					cashTrfrBatchLine.put("strPrntBranch",ParentBranch);
					cashTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
					
				
			if(Type.equals(complex1Constant))
			{	

					cashTrfrBatchLine.put("strInstrType",InstrCode);
					
			}
			
			else if (Type.equals(complex2Constant))
			{	

					cashTrfrBatchLine.put("strInstrType",InstrCode);
						
			}	
			else if (Type.equals(complex3Constant))
			{	
					cashTrfrBatchLine.put("strInstrType",InstrCode);
					
			}
			else 	if (Type.equals(complex4Constant))			
			{	

					cashTrfrBatchLine.put("strInstrType",InstrCode);
						
			}			
			batchHeaderCtlr.addCshTransBtchLn(cashTrfrBatchLine,Type,cashOrTrf, acc_cur_code,  brnch_base_currency,   trans_curr_code, glACCISN);		
			double dblTxnAmtcdt1 = transParams.getDouble("dblTxnAmtcdt1"); 
			double LCYEqvcdt1 = transParams.getDouble("dblLCYEqvcdt1"); 
			String TxnIndcdt1 = transParams.getString("strTranIndcdt1"); 
			String InstrCodecdt1 = transParams.getString("strInstrCodecdt1");
			String particularsdt1 =   transParams.getString("strParticularscdt1");

			brnch_base_currency =transParams.getString("strBrnchBaseCurrcdt1"); 
			hdrDetails = batchHeaderCtlr.getTrfrHdrBatchDetails(TrfrBatchNo,Bank,Branch);

					 InstrCode =InstrCodecdt1;

                   
          	inUpdt1 = ( String) hdrDetails.get("strInUpdtcdt1"); 
			rstxnhdr = (RowSet)hdrDetails.get("rsTxnHdr");
			Type = batchHeaderCtlr.checkBatchCurrency(acc_cur_code,brnch_base_currency,trans_curr_code );
		// Add Group account Batch Header transaction 
			Hashtable GrpAccTrfrParams=null;
			I_U = inUpdt1;

			boolean  isCashFlag=false;
		        GrpAcctBank = Bank;
			GrpAcctBranch = Branch;
			if(isCashFlag==false)
			{
				 GrpAccTrfrParams = new Hashtable();
				 if(inUpdt1.equals("I"))
				 {
					GrpAccTrfrParams.put("strAccBank",accBank);
					GrpAccTrfrParams.put("strAccBranch",accBranch);	
					GrpAccTrfrParams.put("strTxnType",txnCodeType);	
					GrpAccTrfrParams.put("strTxnIndicator",TxnIndcdt1);	
					GrpAccTrfrParams.put("strTranStatus",TxnStat);		
					GrpAccTrfrParams.put("strUserID",userId);	
					GrpAccTrfrParams.put("strOffrID",officerID);
						
					GrpAccTrfrParams.put("lngBatchNo",new Long(BatchNo));	
					GrpAccTrfrParams.put("dblTxnAmtcdt1",new Double(dblTxnAmtcdt1));	
					GrpAccTrfrParams.put("strInstrCurr",instCurrCode);	
					GrpAccTrfrParams.put("strCurrCode",trans_curr_code);	
	
					GrpAccTrfrParams.put("strInstrType",InstrCode);	
					GrpAccTrfrParams.put("strTxnIndicator",TxnIndcdt1);	
					GrpAccTrfrParams.put("dtCurrentday", currentDay);






				 }
				 else
				 {
					GrpAccTrfrParams.put("strAccBank",accBank);
					GrpAccTrfrParams.put("strAccBranch",accBranch);
					GrpAccTrfrParams.put("dblTxnAmtcdt1",new Double(dblTxnAmtcdt1));
					GrpAccTrfrParams.put("lngBatchNo",new Long(BatchNo));	
					GrpAccTrfrParams.put("strTxnIndicator",TxnIndcdt1);	
					GrpAccTrfrParams.put("strPrntBank",ParentBank);
					GrpAccTrfrParams.put("strPrntBranch",ParentBranch);	
				 }
			} 
		
			Hashtable counters1 = batchHeaderCtlr.addCshTransBtchHdr(GrpAccTrfrParams,I_U,isCashFlag);
		
			int GrpAccCRCtr = ((Integer) counters1.get("intCRSrNo")).intValue(); 
			int GrpAccDRCtr = ((Integer)counters1.get("intDRSrNo")).intValue();	
			int GrpAccSrNo = ((Integer)counters1.get("intSrNo")).intValue();
			// Add BatchLine Details ..
			Hashtable GrpAccTrfrBatchLine = new Hashtable();

					GrpAccTrfrBatchLine.put("strAccBank",accBank);
					GrpAccTrfrBatchLine.put("strAccBranch",accBranch);
					GrpAccTrfrBatchLine.put("strAccModule",accModule);
					GrpAccTrfrBatchLine.put("strAccScheme",accScheme);
					GrpAccTrfrBatchLine.put("strAccAcctNo",accAcctNo);
					GrpAccTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));
					GrpAccTrfrBatchLine.put("lngBatchNo",new Long(BatchNo));
					GrpAccTrfrBatchLine.put("strCurrCode",  trans_curr_code)  ;
					GrpAccTrfrBatchLine.put("dtCurrentDay", currentDay);
					GrpAccTrfrBatchLine.put("strInstrCurr",instCurrCode);
					GrpAccTrfrBatchLine.put("dblTxnAmtcdt1",new Double(dblTxnAmtcdt1));
					GrpAccTrfrBatchLine.put("dblExRate",new Double(ExRate));
					GrpAccTrfrBatchLine.put("dblLCYEqvcdt1",new Double(LCYEqvcdt1));
					GrpAccTrfrBatchLine.put("intSrNo",new Integer(GrpAccSrNo));
					GrpAccTrfrBatchLine.put("lngInstrNo",new Long(InstrNo));
					GrpAccTrfrBatchLine.put("dtChqDate",ChqDate);
					GrpAccTrfrBatchLine.put("strTxnIndicator",TxnIndcdt1);
					GrpAccTrfrBatchLine.put("strPartls",particularsdt1);
					GrpAccTrfrBatchLine.put("strTranStatus",TxnStat);
					GrpAccTrfrBatchLine.put("strExTran",ExTran);
					GrpAccTrfrBatchLine.put("strUserID",userId);	
				 	GrpAccTrfrBatchLine.put("strOffrID",officerID);	
					GrpAccTrfrBatchLine.put("strTxnType",txnCodeType);

					GrpAccTrfrBatchLine.put("intCRSrNo",new Integer(GrpAccCRCtr));
					GrpAccTrfrBatchLine.put("intDRSrNo",new Integer(GrpAccDRCtr));
					GrpAccTrfrBatchLine.put("intSrNo",new Integer(GrpAccSrNo));
					GrpAccTrfrBatchLine.put("strPrntBank",ParentBank);
					GrpAccTrfrBatchLine.put("strPrntBranch",ParentBranch);
					GrpAccTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));




		
			if(Type.equals(complex1Constant))
			{	
					GrpAccTrfrBatchLine.put("strInstrType",InstrCode);
					
						
			}
		
			else if (Type.equals(complex2Constant))
			{	
					GrpAccTrfrBatchLine.put("strInstrType",InstrCode);
							
			}	
			else if (Type.equals(complex3Constant))
			{	
					GrpAccTrfrBatchLine.put("strInstrType",InstrCode);
						
			}
			else 	if (Type.equals(complex4Constant))
					
			{	
					GrpAccTrfrBatchLine.put("strInstrType",InstrCode);
							
			}	
						
			// Add transaction For Group Account BatchLine
	
	batchHeaderCtlr.addCshTransBtchLn(GrpAccTrfrBatchLine,Type,isCashFlag, acc_cur_code,  brnch_base_currency,   trans_curr_code, glACCISN);
	// AccountBatchHeaderDetails 
		double  dblTxnAmtcdt2 = transParams.getDouble("dblTxnAmtcdt2"); 
		double LCYEqvcdt2 = transParams.getDouble("dblLCYEqvcdt2"); 
		String TxnIndcdt2 = transParams.getString("strTranIndcdt2"); 
		String InstrCodecdt2 = transParams.getString("strInstrCodecdt2");
		String particularsdt2 =   transParams.getString("strParticularscdt2");
		 brnch_base_currency =transParams.getString("strBrnchBaseCurrcdt2"); 
		getDetails = batchHeaderCtlr.getTrfrHdrBatchDetails(TrfrBatchNo,Bank,Branch);

					 InstrCode =InstrCodecdt2 ;
		 inUpdt2 = ( String) getDetails.get("strInUpdtcdt2"); 
		rstxnhdr = (RowSet)getDetails.get("rsTxnHdr");		
		 Type = batchHeaderCtlr.checkBatchCurrency(acc_cur_code,brnch_base_currency,trans_curr_code );
// Add Account Batch Header transaction 
	Hashtable Accountparams=null;
	Hashtable counters2=null;
	I_U = inUpdt2;
	boolean  accountCashOrTrf=false;

	if(accountCashOrTrf==false)
	{
		 Accountparams = new Hashtable();
		 if(I_U.equals("I"))
		 {
			Accountparams.put("strAccBank",accBank);
			Accountparams.put("strAccBranch",accBranch);	
			Accountparams.put("strTxnType",txnCodeType);	
			Accountparams.put("strTxnIndicator",TxnIndcdt2);	
			Accountparams.put("strTranStatus",TxnStat);		
			Accountparams.put("strUserID",userId);	
		 	Accountparams.put("strOffrID",officerID);
				
			Accountparams.put("lngBatchNo",new Long(BatchNo));	
			Accountparams.put("dblTxnAmtcdt2",new Double(dblTxnAmtcdt2));	
			Accountparams.put("strInstrCurr",instCurrCode);	
			Accountparams.put("strCurrCode",trans_curr_code);	
	
			Accountparams.put("strInstrType",InstrCode);	
			Accountparams.put("strTxnIndicator",TxnIndcdt2);	
			Accountparams.put("dtCurrentday", currentDay);


		 }
		 else
		 {
			 Accountparams.put("strAccBank",accBank);
			Accountparams.put("strAccBranch",accBranch);			
			Accountparams.put("dblTxnAmtcdt2",new Double(dblTxnAmtcdt2));
			Accountparams.put("lngBatchNo",new Long(BatchNo));
			Accountparams.put("strTxnIndicator",TxnIndcdt2);	
			Accountparams.put("strPrntBank",ParentBank);
			Accountparams.put("strPrntBranch",ParentBranch);				
		 }
	} 

	counters2 = batchHeaderCtlr.addCshTransBtchHdr(Accountparams,I_U,accountCashOrTrf);

		int AccountCRCtr = ((Integer) counters2.get("intCRSrNo")).intValue(); 
		int AccountDRCtr = ((Integer)counters2.get("intDRSrNo")).intValue();	
		int AccountSrNo  = ((Integer)counters2.get("intSrNo")).intValue(); 	
	//	 Add BatchLine Details ..
		Hashtable AccountTrfrBatchLine = new Hashtable();
			
		AccountTrfrBatchLine.put("strAccBank",accBank);
		AccountTrfrBatchLine.put("strAccBranch",accBranch);
		AccountTrfrBatchLine.put("strAccModule",accModule);
		AccountTrfrBatchLine.put("strAccScheme",accScheme);
		AccountTrfrBatchLine.put("strAccAcctNo",accAcctNo);
		AccountTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));
		AccountTrfrBatchLine.put("lngBatchNo",new Long(BatchNo));
		AccountTrfrBatchLine.put("strCurrCode",  trans_curr_code)  ;
		AccountTrfrBatchLine.put("dtCurrentDay", currentDay);
		AccountTrfrBatchLine.put("strInstrCurr",instCurrCode);
		AccountTrfrBatchLine.put("dblTxnAmtcdt2",new Double(dblTxnAmtcdt2));
		AccountTrfrBatchLine.put("dblExRate",new Double(ExRate));
		AccountTrfrBatchLine.put("dblLCYEqvcdt2",new Double(LCYEqvcdt2));
		AccountTrfrBatchLine.put("intSrNo",new Integer(AccountSrNo));
		AccountTrfrBatchLine.put("lngInstrNo",new Long(InstrNo));
		AccountTrfrBatchLine.put("dtChqDate",ChqDate);
		AccountTrfrBatchLine.put("strTxnIndicator",TxnIndcdt2);
		AccountTrfrBatchLine.put("strPartls",particularsdt2);
		AccountTrfrBatchLine.put("strTranStatus",TxnStat);
		AccountTrfrBatchLine.put("strExTran",ExTran);
		AccountTrfrBatchLine.put("strUserID",userId);	
		AccountTrfrBatchLine.put("strOffrID",officerID);	
		AccountTrfrBatchLine.put("strTxnType",txnCodeType);

		AccountTrfrBatchLine.put("intCRSrNo",new Integer(AccountCRCtr));
		AccountTrfrBatchLine.put("intDRSrNo",new Integer(AccountDRCtr));
		AccountTrfrBatchLine.put("intSrNo",new Integer(AccountSrNo));
		AccountTrfrBatchLine.put("strPrntBank",ParentBank);
		AccountTrfrBatchLine.put("strPrntBranch",ParentBranch);
		AccountTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
	
		
				
		if(Type.equals(complex1Constant))
		{	
				AccountTrfrBatchLine.put("strInstrType",InstrCode);
			
				
		}
		
		else if (Type.equals(complex2Constant))
		{	
				AccountTrfrBatchLine.put("strInstrType",InstrCode);
					
		}	
		else if (Type.equals(complex3Constant))
		{	
				AccountTrfrBatchLine.put("strInstrType",InstrCode);
			
		}
		else 	if (Type.equals(complex4Constant))
				
		{	
				AccountTrfrBatchLine.put("strInstrType",InstrCode);
					
		}	
				
		// Add transaction For Account BatchLine
	batchHeaderCtlr.addCshTransBtchLn(AccountTrfrBatchLine,Type,accountCashOrTrf, acc_cur_code,  brnch_base_currency,   trans_curr_code, glACCISN);
			double dblTxnAmtcdt3 = transParams.getDouble("dblTxnAmtcdt3"); 
			double LCYEqvcdt3 = transParams.getDouble("dblLCYEqvcdt3"); 
			String TxnIndcdt3 = transParams.getString("strTranIndcdt3"); 
			String InstrCodecdt3 = transParams.getString("strInstrCodecdt3");
			String particularsdt3 =   transParams.getString("strParticularscdt3");
			brnch_base_currency =transParams.getString("strBrnchBaseCurrcdt3"); 
			hdrDetails = batchHeaderCtlr.getTrfrHdrBatchDetails(TrfrBatchNo,Bank,Branch);

				 InstrCode =InstrCodecdt3 ;

                   
          	inUpdt3 = ( String) hdrDetails.get("strInUpdtcdt3"); 
			rstxnhdr = (RowSet)hdrDetails.get("rsTxnHdr");					 
			Type = batchHeaderCtlr.checkBatchCurrency(acc_cur_code, brnch_base_currency,trans_curr_code );
		// Add Group account Batch Header transaction 
			Hashtable StaffAcctTrfrParams=null;
			I_U = inUpdt3;
			boolean  isCashFlag3=false;
			if(isCashFlag3==false)
			{
				 StaffAcctTrfrParams = new Hashtable();
				 if(inUpdt3.equals("I"))
				 {
				 	
					StaffAcctTrfrParams.put("strAccBank",accBank);
					StaffAcctTrfrParams.put("strAccBranch",accBranch);
					StaffAcctTrfrParams.put("strTxnType",txnCodeType);	
					StaffAcctTrfrParams.put("strTxnIndicator",TxnIndcdt3);	
					StaffAcctTrfrParams.put("strTranStatus",TxnStat);		
					StaffAcctTrfrParams.put("strUserID",userId);	
					StaffAcctTrfrParams.put("strOffrID",officerID);
						
					StaffAcctTrfrParams.put("lngBatchNo",new Long(BatchNo));	
					StaffAcctTrfrParams.put("dblTxnAmtcdt3",new Double(dblTxnAmtcdt3));	
					StaffAcctTrfrParams.put("strInstrCurr",instCurrCode);	
					StaffAcctTrfrParams.put("strCurrCode",trans_curr_code);	
	
					StaffAcctTrfrParams.put("strInstrType",InstrCode);	
					StaffAcctTrfrParams.put("strTxnIndicator",TxnIndcdt3);	
					StaffAcctTrfrParams.put("dtCurrentday", currentDay);

				 }
				 else
				 {
					 StaffAcctTrfrParams.put("strAccBank",accBank);
					StaffAcctTrfrParams.put("strAccBranch",accBranch);			
					StaffAcctTrfrParams.put("dblTxnAmtcdt3",new Double(dblTxnAmtcdt3));
					StaffAcctTrfrParams.put("lngBatchNo",new Long(BatchNo));
					StaffAcctTrfrParams.put("strTxnIndicator",TxnIndcdt3);	
					StaffAcctTrfrParams.put("strPrntBank",ParentBank);
					StaffAcctTrfrParams.put("strPrntBranch",ParentBranch);
				}
			} 
			Hashtable counters3 = batchHeaderCtlr.addCshTransBtchHdr(StaffAcctTrfrParams,I_U,isCashFlag3);
			int StaffAcctCRCtr = ((Integer) counters3.get("intCRSrNo")).intValue(); 
			int StaffAcctDRCtr = ((Integer)counters3.get("intDRSrNo")).intValue();	
			int StaffAcctSrNo = ((Integer)counters3.get("intSrNo")).intValue();
		// Add BatchLine Details ..
			Hashtable StaffAcctTrfrBatchLine = new Hashtable();
		
					StaffAcctTrfrBatchLine.put("strAccBank",accBank);
					StaffAcctTrfrBatchLine.put("strAccBranch",accBranch);
					StaffAcctTrfrBatchLine.put("strAccModule",accModule);
					StaffAcctTrfrBatchLine.put("strAccScheme",accScheme);
					StaffAcctTrfrBatchLine.put("strAccAcctNo",accAcctNo);
					StaffAcctTrfrBatchLine.put("lngAccAcctISN",new Long(accnt_isn));
					StaffAcctTrfrBatchLine.put("lngBatchNo",new Long(BatchNo));
					StaffAcctTrfrBatchLine.put("strCurrCode",  trans_curr_code)  ;
					StaffAcctTrfrBatchLine.put("dtCurrentDay", currentDay);
					StaffAcctTrfrBatchLine.put("strInstrCurr",instCurrCode);
					StaffAcctTrfrBatchLine.put("dblTxnAmtcdt3",new Double(dblTxnAmtcdt3));
					StaffAcctTrfrBatchLine.put("dblExRate",new Double(ExRate));
					StaffAcctTrfrBatchLine.put("dblLCYEqvcdt3",new Double(LCYEqvcdt3));
					StaffAcctTrfrBatchLine.put("intSrNo",new Integer(StaffAcctSrNo));
					StaffAcctTrfrBatchLine.put("lngInstrNo",new Long(InstrNo));
					StaffAcctTrfrBatchLine.put("dtChqDate",ChqDate);
					StaffAcctTrfrBatchLine.put("strTxnIndicator",TxnIndcdt3);
					StaffAcctTrfrBatchLine.put("strPartls",particularsdt3);
					StaffAcctTrfrBatchLine.put("strTranStatus",TxnStat);
					StaffAcctTrfrBatchLine.put("strExTran",ExTran);
					StaffAcctTrfrBatchLine.put("strUserID",userId);	
					StaffAcctTrfrBatchLine.put("strOffrID",officerID);	
					StaffAcctTrfrBatchLine.put("strTxnType",txnCodeType);

					StaffAcctTrfrBatchLine.put("intCRSrNo",new Integer(StaffAcctCRCtr));
					StaffAcctTrfrBatchLine.put("intDRSrNo",new Integer(StaffAcctDRCtr));
					StaffAcctTrfrBatchLine.put("intSrNo",new Integer(StaffAcctSrNo));
					StaffAcctTrfrBatchLine.put("strPrntBank",ParentBank);
					StaffAcctTrfrBatchLine.put("strPrntBranch",ParentBranch);
					StaffAcctTrfrBatchLine.put("dblNotnlRate",new Double(notionalRate));
					
			
			if(Type.equals(complex1Constant))
			{	
					StaffAcctTrfrBatchLine.put("strInstrType",InstrCode);
						
			}	

			else if (Type.equals(complex2Constant))
			{	
					StaffAcctTrfrBatchLine.put("strInstrType",InstrCode);
						

			}

			else if (Type.equals(complex3Constant))
			{	
					StaffAcctTrfrBatchLine.put("strInstrType",InstrCode);
					
			}
		else 	if (Type.equals(complex4Constant))
				
			{	
					StaffAcctTrfrBatchLine.put("strInstrType",InstrCode);
						
			}	
					
		// Add transaction For Group Account BatchLine


			batchHeaderCtlr.addCshTransBtchLn(StaffAcctTrfrBatchLine,Type,isCashFlag3, acc_cur_code,  brnch_base_currency,   trans_curr_code, glACCISN);
			}

			
		/*UPDATE TOKEN REGISTER*/
		long registerNo = transParams.getLong("lngRegNo");						
		// The token register is keyed by bank, branch and this number. It is read from lngRegNo,
		// which is separate from the lngRegisterNo used for the instrument record.
		String strRegNo = new Long(registerNo).toString();
					
		// The three String types match the three values added below, in order.
		idNo = 314;
		key = new Vector();
		value = new Vector();
		key.addElement("String");
		key.addElement("String");
		key.addElement("String");
		value.addElement(Bank);
		value.addElement(Branch);
		value.addElement(strRegNo);

		// This runs only after every batch header and line call has returned. If it fails, those
		// calls have already been made.
		dataCtlr.updateRecord(idNo,key,value);

		/* Add a new instrument detail record */
		
		idNo = 315;
		// The instrument record is built in three groups of types and values. Each group has as
		// many types as values, 19 in total, and the groups must keep this order.
		key = new Vector();
		value = new Vector();	

		// The value is read as a Date despite the str prefix of its key. It is passed on as a Date
		// object, not as text.
		Date sanctionDt = (Date)transParams.getDate("strSanctionDt");
		String strInstrumentCode = transParams.getString("strInstrumentCode");
		String strShortDescription = transParams.getString("strShortDescription");
		String strInstrumentSeries = transParams.getString("strInstrumentSeries");
		long instrumentNo = transParams.getLong("lngInstrumentNo");
		String strInstrumentNo = new Long(instrumentNo).toString();
		long instrRegisterNo = transParams.getLong("lngRegisterNo");						
		String strRegisterNo = new Long(instrRegisterNo).toString();
				
		key.addElement("String");
		key.addElement("String");
		key.addElement("String");
		key.addElement("String");
		key.addElement("String");
		key.addElement("long");
		key.addElement("long");
		
		value.addElement(Bank);
		value.addElement(Branch);
		value.addElement(strInstrumentCode);
		value.addElement(strShortDescription);
		value.addElement(strInstrumentSeries);
		// The instrument and register numbers are declared long but sent as decimal text.
		value.addElement(strInstrumentNo);
		value.addElement(strRegisterNo);
					
			
		String strActionReason = transParams.getString("strActionReason");
		String strSanctionBy = transParams.getString("strSanctionBy");
		String strIndemnityBond = transParams.getString("strIndemnityBond");
		String strBatchNo = String.valueOf(BatchNo );

							
		// The five types below pair with reason, sanctioning user, sanction date, indemnity bond
		// and batch number.
		key.addElement("String");
		key.addElement("String");
		key.addElement("Date");
		key.addElement("String");
		key.addElement("long");

		value.addElement(strActionReason);
		value.addElement(strSanctionBy);
		value.addElement(sanctionDt);
		value.addElement(strIndemnityBond);
		// This batch number is the one drawn at the start, which ties the instrument record to the
		// batch entries.
		value.addElement(strBatchNo);

		String strUserID = transParams.getString("strUserID");
		String strOfficerID = transParams.getString("strOfficerID");
		double actionComm = transParams.getDouble("dblActionComm");
		double actionOtherChrgs = transParams.getDouble("dblActionOtherChrgs");
		String waiverReason = transParams.getString("strWaiverReason");
		double waiverAmt = transParams.getDouble("dblwaiverAmt");
		// The status is always "C", because txnCode is never reassigned.
		String status = txnCode;
					
		key.addElement("String");
		key.addElement("String");
		key.addElement("double");
		key.addElement("double");
		key.addElement("String");
		key.addElement("double");
		key.addElement("String");

		value.addElement(strUserID);
		value.addElement(strOfficerID);
		// String.valueOf switches to exponent form from 10^7 upward. For example, 12.5 becomes
		// "12.5" but 10000000.0 becomes "1.0E7", so the consumer must parse both forms.
		value.addElement(String.valueOf(actionComm));
		value.addElement(String.valueOf(actionOtherChrgs));
		value.addElement(waiverReason);
		value.addElement( String.valueOf(waiverAmt));
		value.addElement(status);

		// This is the last write. The result list was filled before any writes and is returned
		// unchanged.
		dataCtlr.addNewRecord(idNo,key,value);
		
  		return vector ;		
	}	

/*
 * Session bean that writes the ledger batches and the records for cancelling a remittance
 * instrument, working through the data, validator, calculate and batch header controllers.
 */
    public static Class outRemAIMasClass;
    public static Class validatorCtlrHomeClass;
    public static Class calculateCtlrHomeClass;
    public static Class btchHdrCtlrHomeClass;

    /**
     * Cancels one instrument. It also writes into rsCancelHash the GL details, lngBatchNo and
     * lngTransferBatchNo that the helper methods read back, so those puts must come before the
     * helper calls. Returns the GL row set first, then the main batch number, and then a transfer
     * batch number only for mode "C" with charges.
     */
    public ArrayList addCancelTransactionsNew(DHash rsCancelHash, ArrayList chargeList,ArrayList alstNewInstrChrgs,boolean blnNewInstr) 
      throws 
          RemoteException, Exception{
        RowSet rsch = null;
        
        String strModule      =null;
        String strScheme      =null;
        String strAccountNo   =null;
        ArrayList arrList     = new ArrayList();
        try{
            long lngAccIsn = rsCancelHash.getLong("lngAccIsn");
            String strBank = rsCancelHash.getString("strBank");
            String strBranch =rsCancelHash.getString("strBranch");
            String strAccIsn=(new Long(lngAccIsn)).toString();
            String strModeOfPmt = rsCancelHash.getString("strModeOfPmt");
            String strDraweeBank	= rsCancelHash.getString("strDraweeBank");
            String strDrawBranch    = rsCancelHash.getString("strDrawBranch");
            String strTransFlag = rsCancelHash.getString("strTransferCurrencyCode");
            String strBaseCur = rsCancelHash.getString("strBaseCurrency");
            String strSeqType = rsCancelHash.getString("strSeqType");
            long lngGlAcctIsn=rsCancelHash.getLong("lngGlAccIsn");
        
            String lngRegNo       =rsCancelHash.getString("lngRegNo");
            String strInstrumentSeries = rsCancelHash.getString("strInstrumentSeries");
            long lngInstrumentNo = rsCancelHash.getLong("lngInstrumentNo");
        	String strInstrumentCode = rsCancelHash.getString("strInstrumentCode");
            
              String strPrevDateInd   ="";
            if (rsCancelHash.containsKey("form4Send")){
                String form4Send=rsCancelHash.getString("form4Send");            
            	if(form4Send!=null && form4Send.length()>0){
//                    If the instrument is marked lost
		    		if (form4Send.equalsIgnoreCase("Y")){
			    		long countForForm4Send=0;
			    		countForForm4Send = rsCancelHash.getLong("countForForm4Send");
			    		boolean existInOutRemAI= false;
			    		// to check record exists in outRemAIMas or not
			    		if (countForForm4Send>0){
			    			// The second check, with "U", runs only when the first finds nothing.
			    			existInOutRemAI =  isExistInOutRemAIMas(strBank,strBranch,strInstrumentCode, lngInstrumentNo,lngRegNo);
			    			if (!existInOutRemAI)
			    				existInOutRemAI = checkExistInOutRemAIMas(strBank,strBranch,strInstrumentCode, lngInstrumentNo,lngRegNo,"U");
			    		} 
			    		// Lost-marked instruments are cancelled against debitGLIsnForm4Send in two
			    		// cases: when there is no count, or when a count exists and the
			    		// outRemAIMas check found a record. A positive count with no record stops
			    		// the whole cancellation.
			    		if ((countForForm4Send>0 && existInOutRemAI) || (countForForm4Send==0)){
			    			lngGlAcctIsn	=rsCancelHash.getLong("debitGLIsnForm4Send");
			    		}else{
		    				throw new Exception("Entry Can not be cancelled, Plz revoke Lost marking and do Form 7 entry OR Instrument is Paid");
		    			}
                    }    
                    // Runs for any non-empty form4Send value, not only "Y".
                    updateForm4Send(strBank,strBranch,strInstrumentCode, lngInstrumentNo,lngRegNo,form4Send,strDrawBranch);
            	} 
            }
          
        //getting accountisn, module, scheme and account from general ledger master
            Vector vecParams=new Vector();
            Vector vecObjects=new Vector();
        //To Get Module,Scheme,AccountNo,AccountIsn from generalLedgerMaster
            int generalledgerdata	=124;
            vecParams.addElement ("long");
            vecParams.addElement("String");
            vecParams.addElement("String");
            vecObjects.add(String.valueOf(lngGlAcctIsn));
            vecObjects.add(strBank);
            vecObjects.add(strBranch);
            // Uses lngGlAcctIsn as it stands after the lost-marking step, so it may be the Form 4
            // debit GL rather than the hash's lngGlAccIsn.
            rsch=dataCtlr.getRowSet(generalledgerdata,vecParams,vecObjects);
//            If accountisn is not found in general ledger master
            try{
                validatorCtlr.valCheckRowSet(rsch);
            }catch(Exception ex){
                throw new EJBException("Record not found for given GL "+
                lngGlAcctIsn+" in general ledger "+ex.getMessage());
            }   
                
            // Relies on valCheckRowSet having rejected an empty row set; only the first row is
            // read.
            rsch.next();
            strModule=rsch.getString("module");
            strScheme=rsch.getString("scheme");
            strAccountNo=rsch.getString("accountno");
            long lngAccountIsn=rsch.getLong("accountisn");
            // Rewinds the cursor because the same row set is returned in arrList.
            rsch.beforeFirst();
            rsCancelHash.putString("strGlModule",strModule);
            rsCancelHash.putString("strGlScheme",strScheme);
            rsCancelHash.putString("strGlActNo",strAccountNo);
            rsCancelHash.putLong("lngGlIsn",lngAccountIsn);  
            rsCancelHash.putLong("lngAcctISN",Long.parseLong(strAccIsn));
            
            arrList.add(rsch);   
            long lngBatchNo = 0;
            // Cash mode takes its batch number from the "C" series; every other mode, "T"
            // included, takes it from "B".
            if(strModeOfPmt.equals("C")){                
             //getting batchno into arrlist             
                lngBatchNo= calculateCtlr.getNextNo("C",strBank,strBranch);
            }else{
                lngBatchNo= calculateCtlr.getNextNo("B",strBank,strBranch);
            }
            arrList.add(new Long(lngBatchNo));
              
            long lngTransferBatchNo = 0;
            rsCancelHash.putLong("lngBatchNo",lngBatchNo);
              
            Hashtable htChargList  = new Hashtable(); 
            double dblTotalActCharges=0;
            // Only the first charge entry sets the charge total. Its "dblActCharges" must be a
            // Double. An empty list leaves the total at 0.
            if(chargeList.size()>0){
                htChargList = (Hashtable)chargeList.get(0);
                dblTotalActCharges = ((Double)htChargList.get("dblActCharges")).doubleValue();
            }
            if(strModeOfPmt.equals("C")){
                // A separate transfer batch from the "B" series is opened only when there are
                // charges. Both currency branches draw it the same way.
                if(dblTotalActCharges > 0){
                    System.out.println("reached in 1");
                    if(!strTransFlag.equals(strBaseCur)){
                        System.out.println("reached in 2");
                        lngTransferBatchNo =  calculateCtlr.getNextNo("B",strBank,strBranch);
                        arrList.add(new Long(lngTransferBatchNo));
                    }else{
                        System.out.println("reached in 3");
                        lngTransferBatchNo =  calculateCtlr.getNextNo("B",strBank,strBranch);
                        arrList.add(new Long(lngTransferBatchNo));
                    }
                }
                System.out.println("reached in 4");
                // Stays 0 when there are no charges; the cash batch helper reads it either way.
                rsCancelHash.putLong("lngTransferBatchNo",lngTransferBatchNo);
            //adding the cash batch for the customer amount
                addCashTransactionBatch(rsCancelHash);
                System.out.println("reached in 5");
                String strParticulars=rsCancelHash.getString("strParticulars");   
            //transfer batch lines for the charges
                if(dblTotalActCharges > 0){
                    addTransferChargeLines(rsCancelHash,chargeList);
                }
            }else{
                System.out.println("reached in 6");  
                addRemitDebitBatch(rsCancelHash,chargeList);
                System.out.println("reached in 7"); 
                double dblTransferAmt = 0.00;
             //Remit Charges
                if(strModeOfPmt.equals("T") && dblTotalActCharges !=0 ){
                    String strTransParticulars=rsCancelHash.getString("strParticulars");
                    dblTransferAmt = rsCancelHash.getDouble("dblDebitTxnAmt");
                    // The remit transfer line is skipped when the amount is zero.
                    if(dblTransferAmt!=0){
                        addRemitTransferBatch(rsCancelHash);
                    }
                    String strRemitParticulars=rsCancelHash.getString("strParticulars"); 
                    addTransferDebitBatch(rsCancelHash,chargeList);
                }else{   
                    // Without charges, or when the mode is not "T", the credit-account amount
                    // decides whether the transfer line is written.
                    dblTransferAmt = rsCancelHash.getDouble("dblCreditAcctTxnAmt");
                    if(dblTransferAmt!=0){
                    //putting second line for transfer amount
                        String strInPrtculars=rsCancelHash.getString("strParticulars");
                        addRemitTransferBatch(rsCancelHash);
                    }
                }
            }    
           System.out.println("reached in dblTotalActCharges > 0"+dblTotalActCharges);
 //Charges added in credit batch
           addChargeCreditBatches(rsCancelHash,chargeList);
           // New-instrument charges get both credit batches and actual charge entries, but only
           // when that list has entries.
           if (alstNewInstrChrgs.size()>0){
      //Charges for the new instrument
               addChargeCreditBatches(rsCancelHash,alstNewInstrChrgs);
               addActualChargeEntries(rsCancelHash,alstNewInstrChrgs,blnNewInstr);
               System.out.println("reached in alstNewInstrChrgs"+alstNewInstrChrgs);
            }     
          //mark the instrument record cancelled ('C')
          vecParams = new Vector();  
          vecObjects = new Vector();
          int criti_outins = 10436;
          String strCancelInd ="C";
          String strRemarks		= rsCancelHash.getString("strParticulars");
          
          // The nine type names pair with the nine values by position, so a field must be added to
          // both vectors at the same index.
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("long");

          vecObjects.add(strCancelInd);
          vecObjects.add(strRemarks);
          vecObjects.add(strBank); 
          vecObjects.add(strBranch);
          // The registration number is passed as a String even though its name begins with lng.
          vecObjects.add(lngRegNo);
          vecObjects.add(strDraweeBank);
          vecObjects.add(strDrawBranch);
          vecObjects.add(strInstrumentSeries);
          vecObjects.add(new Long(lngInstrumentNo));
                                            
          dataCtlr.updateRecord(criti_outins,vecParams,vecObjects); 
                 
          vecParams = new Vector();  
          vecObjects = new Vector();
          int addCancelCriteriaNo = 315;
          String promouActionPerformed = rsCancelHash.getString("strShortDescription");
          String strPromINo = new Long(lngInstrumentNo).toString();
          String strPromRegNo = lngRegNo; 
          Date dtTxnDate=(Date)rsCancelHash.getDate("dtCurrentDay");
          Date PromdtEndDt=(Date)rsCancelHash.getDate("strSanctionDt");
		  String strTxnType="C";
		  // Record 315 is built in three blocks of 9, 5 and 8 entries. That gives 22 types and 22
		  // values, which must stay aligned by position.
		  vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("long");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("Date");
          
          vecObjects.add(strBank);
          vecObjects.add(strBranch); 
          vecObjects.add(strInstrumentCode);
          vecObjects.add(promouActionPerformed);
          vecObjects.add(strInstrumentSeries);
          // The instrument number goes into the "long" slot as text, for example 1234 becomes
          // "1234".
          vecObjects.add(strPromINo);
          vecObjects.add(strPromRegNo);
          vecObjects.add(strTxnType);
          vecObjects.add(dtTxnDate);
                  
          String strPromAuthBy  = rsCancelHash.getString("strActionReason");
          String strPromChkdBy  = rsCancelHash.getString("strSanctionBy");
          String strBondNo    =rsCancelHash.getString("strIndemnityBond");
          // The run number recorded is the main batch number.
          long lngPromRunNo    = lngBatchNo;
          String strPromo		  = String.valueOf(lngPromRunNo);
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("Date");
          vecParams.addElement("String");
          vecParams.addElement("long");

          vecObjects.add(strPromAuthBy); 
          vecObjects.add(strPromChkdBy);
          vecObjects.add(PromdtEndDt);
          vecObjects.add(strBondNo);
          vecObjects.add(new Long(lngPromRunNo));
                  
          String strPmntAuthBy  = rsCancelHash.getString("strUserID");
          String strChkdBy  	= rsCancelHash.getString("strOfficerID");
                  
          double Int   =0.00;
          Int=rsCancelHash.getDouble("dblActionComm");
          double c   =0.00;
          c=rsCancelHash.getDouble("dblActionOtherChrgs");
          String strReason=rsCancelHash.getString("strWaiverReason");
          double dForState=0.00;
          dForState=rsCancelHash.getDouble("dblwaiverAmt");
                  
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("double");
          vecParams.addElement("double");
          vecParams.addElement("String");
          vecParams.addElement("double");
          vecParams.addElement("String");
          vecParams.addElement("String");

          vecObjects.add(strPmntAuthBy);
          vecObjects.add(strChkdBy);
          // The double slots receive text from String.valueOf, for example 12.5 becomes "12.5" and
          // 0 becomes "0.0".
          vecObjects.add(String.valueOf(Int));
          vecObjects.add(String.valueOf(c));
          vecObjects.add(strReason);
          vecObjects.add(String.valueOf(dForState));
          vecObjects.add(strModeOfPmt);
          vecObjects.add(strRemarks);
              
          dataCtlr.addNewRecord(addCancelCriteriaNo,vecParams,vecObjects);
          
          int outBit    = 9143;
          vecParams.clear();
          vecObjects.clear();
          String	strIBRCode 	= "";
          // Defaults to an empty code when no new instrument code is supplied.
          if (rsCancelHash.getString("strNewInstrumentCode")!=null){
          	strIBRCode		= rsCancelHash.getString("strNewInstrumentCode");
          }      
          // The sequence type is overwritten with "1" here and passed as text in a "long" slot.
          strSeqType				= "1";
          String strFavourCode 	= rsCancelHash.getString("strFavourCode");
          String strInstrumentCode2= rsCancelHash.getString("strIBRCode");
          
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("String");
          vecParams.addElement("long");
          vecParams.addElement("Date");
          vecParams.addElement("long");
          vecParams.addElement("String");
          vecParams.addElement("long");
          vecParams.addElement("String");

          vecObjects.add(strBank);
          vecObjects.add(strBranch); 
          vecObjects.add(strIBRCode);
          vecObjects.add(new Long(lngBatchNo));
          vecObjects.add(dtTxnDate);
          vecObjects.add(strSeqType);
          vecObjects.add("T");
          // lngIbrNumeric is sent as text in a "long" slot.
          vecObjects.add(String.valueOf(rsCancelHash.getLong("lngIbrNumeric")));
          vecObjects.add(strFavourCode);
                        
          dataCtlr.addNewRecord(outBit,vecParams,vecObjects);
          
        }catch(Exception e){
            // Any failure in the block, including the GL-not-found EJBException, is rethrown as a
            // new EJBException that carries only the message text; the original exception type and
            // stack are not kept.
            throw new EJBException(e.getMessage());  
        }
        return arrList;
    }
    
    /**
     * Writes the cash batch header and one line for the customer amount, using the GL details and
     * batch numbers already put in the hash.
     */
    private void addCashTransactionBatch(DHash inputHash)
    throws
        Exception{
    
    long lngAcctISN = inputHash.getLong("lngAccIsn");
    String strBank = inputHash.getString("strBank");
    String strBranch = inputHash.getString("strBranch");
    String strAcctISN= new Long(lngAcctISN).toString();
    String strTxnIndicator ="CSDR"; 
    String strTransFlag = inputHash.getString("strTransferCurrencyCode");
    String strBaseCur = inputHash.getString("strBaseCurrency");
    String strSeqType = inputHash.getString("strSeqType");
    long lngGlIsn=inputHash.getLong("lngGlAccIsn");
    String strGlModule = inputHash.getString("strGlModule");
    String strGlScheme = inputHash.getString("strGlScheme");
    String strGlAccNo =inputHash.getString("strGlActNo");
    long lngNostroAcctISN = inputHash.getLong("lngGlAccIsn");
    String strPrntBank = strBank;
    String strPrntBranch = strBranch;

    long lngBatchNo =inputHash.getLong("lngBatchNo");  
    long lngTransferBatchNo =inputHash.getLong("lngTransferBatchNo");
   
    
    double dblRefundTxnAmt =inputHash.getDouble("dblCustomerTxnAmt");
    double dblRefundRate =inputHash.getDouble("dblCurrencyExRate");
    // Local currency equivalent equals amount times rate, for example 100 × 1.5 = 150.
    final double dblRefundLCYEqv = dblRefundTxnAmt*dblRefundRate;
    final long lngInstrNo = 0;
    // The deprecated constructor counts years from 1900, so -1900 gives year 0. This serves as the
    // cheque date for a line with no instrument (number 0).
    Date dtChqDate = new Date(-1900, 0, 1);
    String strInstrType = inputHash.getString("strRSOutInstrCode");      
    String strDrPartls =inputHash.getString("strParticulars");
    String strExTran ="N";
    String strTranStatus ="E";
    String strPmntAuthBy = inputHash.getString("strUserID");
    String strPmntOffrID = inputHash.getString("strOfficerID");
    String strTxnType ="R";
    long lngTokenNo =inputHash.getLong("intTokenNo");
    double dblNotnlRate =inputHash.getDouble("dblNotnlRate");
    long lngNewBatchNo = inputHash.getLong("lngBatchNo");
    
    String strAccCurCode = inputHash.getString("strAccCurCode");
    String strBrnchBaseCurr  = inputHash.getString("strBrnchBaseCurr");
    String strTransCurrCode = inputHash.getString("strTransCurrCode");
    String strAccBank = inputHash.getString("strAccBank");
    String strAccBranch = inputHash.getString("strAccBranch");
    String strAccModule =inputHash.getString("strAccModule");
    String strAccScheme =inputHash.getString("strAccScheme");
    String strAccAcctNo =inputHash.getString("strAccAcctNo");
    long lngAccAcctISN  =inputHash.getLong("lngAcctISN");
    
    java.sql.Date  current = (java.sql.Date)inputHash.getDate("dtCurrentDay");
      
    String batchType = ""; 
    // "Normal" only when the account, transaction and branch base currencies all match, ignoring
    // case. Because & evaluates both sides, strAccCurCode and strBrnchBaseCurr must both be
    // non-null.
    if(strAccCurCode.equalsIgnoreCase(strTransCurrCode) & strBrnchBaseCurr.equalsIgnoreCase(strAccCurCode)){
        batchType = "Normal";
    }
    boolean newDatabaseFlag = true;
    Hashtable prevHdr=null;
    long lngTrfrBatchNo=lngTransferBatchNo;
    long  lngGrtrGLIsn =lngNostroAcctISN;

//  Header insert/update indicator (I = insert)
    prevHdr = batchHeaderCtlr.getBatchDetails(lngNewBatchNo,strBank,strBranch,current);
    // Must be non-null. "I" makes the header carry status, token and user IDs; any other value
    // makes it carry the parent bank and branch instead.
    String strInUpdt = (String)prevHdr.get("strInUpdt");
    String checkBatchCurrency = batchHeaderCtlr.checkBatchCurrency(strAccCurCode,strBrnchBaseCurr, strTransCurrCode,batchType);
    Hashtable returnHashtable=null;
    Hashtable hdrAttr = null;

    if(newDatabaseFlag){
        hdrAttr = new Hashtable();
        hdrAttr.put("strAccBank",strBank);
        hdrAttr.put("strAccBranch",strBranch);
        hdrAttr.put("strTxnIndicator",strTxnIndicator);
        hdrAttr.put("lngBatchNo",new Long(lngNewBatchNo));
        hdrAttr.put("lngTrfrBatchNo",new Long(lngTrfrBatchNo));
        hdrAttr.put("dblTxnAmt", new Double(dblRefundTxnAmt));
        hdrAttr.put("strTxnType",strTxnType);
        hdrAttr.put("dtCurrentday",current);
        hdrAttr.put("dblLCYEqv", new Double(dblRefundLCYEqv));
        if(strInUpdt.equals("I")){
            hdrAttr.put("strTranStatus",strTranStatus);
            hdrAttr.put("lngTokenNo",new Long(lngTokenNo));
            hdrAttr.put("strUserID",strPmntAuthBy);
            hdrAttr.put("strOffrID",strPmntOffrID);
        }else{
            hdrAttr.put("strPrntBank",strPrntBank);
            hdrAttr.put("strPrntBranch",strPrntBranch);
        }
    }
    // The header must be written first because it returns the credit, debit and line serial
    // numbers that the line below needs.
    returnHashtable = batchHeaderCtlr.addCshTransBtchHdrNew(hdrAttr,strInUpdt,newDatabaseFlag);
    int intCRSrNo = ((Integer)returnHashtable.get("intCRSrNo")).intValue();
    int intDRSrNo = ((Integer)returnHashtable.get("intDRSrNo")).intValue();
    int intSrNo = ((Integer)returnHashtable.get("intSrNo")).intValue();

    Hashtable txnAttr= new Hashtable();
    txnAttr.put("strAccBank",strAccBank);
    txnAttr.put("strAccBranch",strAccBranch);
    // The line posts to the GL account from the lookup, but takes its bank and branch from
    // strAccBank and strAccBranch.
    txnAttr.put("strAccModule",strGlModule);
    txnAttr.put("strAccScheme",strGlScheme);
    txnAttr.put("strAccAcctNo",strGlAccNo);
    txnAttr.put("lngAccAcctISN", new Long(lngNostroAcctISN));
    txnAttr.put("lngBatchNo",new Long(lngNewBatchNo));
    txnAttr.put("dtCurrentDay",current);
    txnAttr.put("strCurrCode",strTransCurrCode);
    txnAttr.put("dblTxnAmt", new Double(dblRefundTxnAmt));
    txnAttr.put("dblExRate", new Double(dblRefundRate));
    txnAttr.put("dblLCYEqv", new Double(dblRefundLCYEqv));
    txnAttr.put("lngNostroAcctISN",new Long(lngGrtrGLIsn));
    txnAttr.put("lngInstrNo", new Long(lngInstrNo));
    txnAttr.put("dtChqDate",dtChqDate);
    txnAttr.put("strInstrType",strInstrType);
    txnAttr.put("strTxnIndicator",strTxnIndicator);
    txnAttr.put("strPartls",strDrPartls);
    txnAttr.put("strTranStatus",strTranStatus);
    txnAttr.put("strExTran",strExTran);
    txnAttr.put("strUserID",strPmntAuthBy);
    txnAttr.put("strOffrID",strPmntOffrID);
    txnAttr.put("strTxnType",strTxnType);
    txnAttr.put("intCRSrNo",new Integer(intCRSrNo));
    txnAttr.put("intDRSrNo",new Integer(intDRSrNo));
    txnAttr.put("intSrNo",new Integer(intSrNo));
    txnAttr.put("strPrntBank",strPrntBank);
    txnAttr.put("strPrntBranch",strPrntBranch);
    txnAttr.put("lngTrfrBatchNo",new Long(lngTrfrBatchNo));
    txnAttr.put("dblNotnlRate",new Double(dblNotnlRate));
    txnAttr.put("strTranInd",strTxnIndicator);
        
    batchHeaderCtlr.addCshTransBtchLnNew(txnAttr,checkBatchCurrency,newDatabaseFlag,strAccCurCode,strBrnchBaseCurr,strTransCurrCode,lngGlIsn);

    }
    
    /**
     * Writes one transfer debit line per charge into the transfer batch, with newDatabaseFlag
     * false, unlike the cash batch.
     */
    private void addTransferChargeLines(DHash rsCancelHashLine,ArrayList chargeList)
    throws
        
        Exception{
    long lngAccIsn = rsCancelHashLine.getLong("lngAccIsn");
    String strBank = rsCancelHashLine.getString("strBank");
    String strBranch =rsCancelHashLine.getString("strBranch");
    String strAccIsn=new Long(lngAccIsn).toString();
    String strTxnIndicator ="TRDR";
    String strTransFlag = rsCancelHashLine.getString("strTransferCurrencyCode");
    String strBaseCur = rsCancelHashLine.getString("strBaseCurrency");
    String strSeqType = rsCancelHashLine.getString("strSeqType");
    long lngGlIsn=rsCancelHashLine.getLong("lngGlAccIsn");
    String strPrntBank =strBank;
    String strPrntBranch =strBranch;
    long lngTransferBatchNo =0;
   
    lngTransferBatchNo =rsCancelHashLine.getLong("lngTransferBatchNo");
    String strGlModule = rsCancelHashLine.getString("strGlModule");
    String strGlScheme = rsCancelHashLine.getString("strGlScheme");
    String strGlAccNo =rsCancelHashLine.getString("strGlActNo");
    long lngNostroAcctISN = rsCancelHashLine.getLong("lngGlAccIsn");
    
    double dblRefundTxnAmt =rsCancelHashLine.getDouble("dblAcutalTxnAmt");
    double dblRefundRate =rsCancelHashLine.getDouble("dblCurrencyExRate");
    final double dblRefundLCYEqv = dblRefundTxnAmt*dblRefundRate;
    final long lngInstrNo = 0;
    Date dtChqDate = new Date(-1900, 0, 1);
    String strInstrType = rsCancelHashLine.getString("strRSOutInstrCode");      
    String strExTran ="N";
    String strTranStatus ="E";
    String strPmntAuthBy = rsCancelHashLine.getString("strUserID");
    String strPmntOffrID = rsCancelHashLine.getString("strOfficerID");
    String strTxnType ="R";
    long lngTokenNo =rsCancelHashLine.getLong("intTokenNo");
    double dblNotnlRate =rsCancelHashLine.getDouble("dblNotnlRate");
    long lngNewBatchNo = rsCancelHashLine.getLong("lngBatchNo");
    
    String strAccCurCode = rsCancelHashLine.getString("strAccCurCode");
    String strBrnchBaseCurr  = rsCancelHashLine.getString("strBrnchBaseCurr");
    String strTransCurrCode = rsCancelHashLine.getString("strTransCurrCode");
    String strAccBank = rsCancelHashLine.getString("strAccBank");
    String strAccBranch = rsCancelHashLine.getString("strAccBranch");
    String strAccModule =rsCancelHashLine.getString("strAccModule");
    String strAccScheme =rsCancelHashLine.getString("strAccScheme");
    String strAccAcctNo =rsCancelHashLine.getString("strAccAcctNo");
    long lngAccAcctISN  =rsCancelHashLine.getLong("lngAcctISN");
    
    java.sql.Date  current = (java.sql.Date)rsCancelHashLine.getDate("dtCurrentDay");
     
    String batchType = ""; 
    if(strAccCurCode.equalsIgnoreCase(strTransCurrCode) & strBrnchBaseCurr.equalsIgnoreCase(strAccCurCode)){
        batchType = "Normal";
    }
    boolean newDatabaseFlag = false;
    Hashtable prevHdr=null;
    long lngTrfrBatchNo=lngTransferBatchNo;
    long  lngGrtrGLIsn =lngNostroAcctISN;

//  Header insert/update indicator (I = insert)
    prevHdr = batchHeaderCtlr.getTrfrHdrBatchDetails(lngTransferBatchNo,strBank,strBranch,current);
    String strInUpdt = (String)prevHdr.get("strInUpdt");
    
    String checkBatchCurrency = batchHeaderCtlr.checkBatchCurrency(strAccCurCode,strBrnchBaseCurr, strTransCurrCode,batchType); 
    Hashtable returnHashtable=null;
    Hashtable htChargeList = null;
    
    // An empty list writes nothing.
    for(int chargeLoop = 0;chargeLoop <= chargeList.size()-1;chargeLoop++){
        htChargeList = (Hashtable)chargeList.get(chargeLoop);
        double dblChargeTxnAmt = ((Double)htChargeList.get("dblActCharges")).doubleValue();
        // Each charge is converted at the instrument's exchange rate, for example a charge of 10
        // at rate 1.5 gives 15.
        final double dblRefundLCYEq = dblChargeTxnAmt*dblRefundRate;
        
        Hashtable hdrAttr = null;
       
        hdrAttr = new Hashtable();
        hdrAttr.put("strAccBank",strBank);
        hdrAttr.put("strAccBranch",strBranch);
        hdrAttr.put("strTxnIndicator",strTxnIndicator);
        hdrAttr.put("lngBatchNo",new Long(lngTransferBatchNo));
        hdrAttr.put("lngTrfrBatchNo",new Long(lngTrfrBatchNo));
        hdrAttr.put("dblTxnAmt", new Double(dblChargeTxnAmt));
        hdrAttr.put("strTxnType",strTxnType);
        hdrAttr.put("dtCurrentday",current);
        hdrAttr.put("dblLCYEqv", new Double(dblRefundLCYEq));
        if(strInUpdt.equals("I")){
            hdrAttr.put("strTranStatus",strTranStatus);
            hdrAttr.put("lngTokenNo",new Long(lngTokenNo));
            hdrAttr.put("strUserID",strPmntAuthBy);
            hdrAttr.put("strOffrID",strPmntOffrID);
        }else{
            hdrAttr.put("strPrntBank",strPrntBank);
            hdrAttr.put("strPrntBranch",strPrntBranch);
        }
        hdrAttr.put("strInstrType",strInstrType);
        hdrAttr.put("strCurrCode",strTransCurrCode);
            
        // Particulars name the charge account, for example "To Trf:Charge Amount-M/S/A". A missing
        // key appears as "null".
        String prgm="To Trf:Charge Amount-"+((String)htChargeList.get("Module")+"/"+(String)htChargeList.get("Scheme")+"/"+(String)htChargeList.get("AccountNo"));
        // The header call happens for every charge, including zero or negative ones.
        returnHashtable = batchHeaderCtlr.addCshTransBtchHdrNew(hdrAttr,strInUpdt,newDatabaseFlag);
        int intCRSrNo = ((Integer)returnHashtable.get("intCRSrNo")).intValue();
        int intDRSrNo = ((Integer)returnHashtable.get("intDRSrNo")).intValue();
        int intSrNo = ((Integer)returnHashtable.get("intSrNo")).intValue();
        Hashtable txnAttr= new Hashtable();
            
        txnAttr.put("strAccBank",strAccBank);
        txnAttr.put("strAccBranch",strAccBranch);
        txnAttr.put("strAccModule",strGlModule);
        txnAttr.put("strAccScheme",strGlScheme);
        txnAttr.put("strAccAcctNo",strGlAccNo);
        txnAttr.put("lngAccAcctISN", new Long(lngNostroAcctISN));
        txnAttr.put("lngBatchNo",new Long(lngTransferBatchNo));
        txnAttr.put("dtCurrentDay",current);
        txnAttr.put("strCurrCode",strTransCurrCode);
        txnAttr.put("dblTxnAmt", new Double(dblChargeTxnAmt));
        txnAttr.put("dblExRate", new Double(dblRefundRate));
        txnAttr.put("dblLCYEqv", new Double(dblRefundLCYEq));
        txnAttr.put("lngNostroAcctISN",new Long(lngGrtrGLIsn));
        txnAttr.put("lngInstrNo", new Long(lngInstrNo));
        txnAttr.put("dtChqDate",dtChqDate);
        txnAttr.put("strInstrType",strInstrType);
        txnAttr.put("strTxnIndicator",strTxnIndicator);
        txnAttr.put("strPartls",prgm);
        txnAttr.put("strTranStatus",strTranStatus);
        txnAttr.put("strExTran",strExTran);
        txnAttr.put("strUserID",strPmntAuthBy);
        txnAttr.put("strOffrID",strPmntOffrID);
        txnAttr.put("strTxnType",strTxnType);
        txnAttr.put("intCRSrNo",new Integer(intCRSrNo));
        txnAttr.put("intDRSrNo",new Integer(intDRSrNo));
        txnAttr.put("intSrNo",new Integer(intSrNo));
        txnAttr.put("strPrntBank",strPrntBank);
        txnAttr.put("strPrntBranch",strPrntBranch);
        txnAttr.put("lngTrfrBatchNo",new Long(lngTrfrBatchNo));
        txnAttr.put("dblNotnlRate",new Double(dblNotnlRate));
        txnAttr.put("strTranInd",strTxnIndicator);
            
        // Only positive charges get a line.
        if(dblChargeTxnAmt>0){
            
            batchHeaderCtlr.addCshTransBtchLnNew(txnAttr,checkBatchCurrency,newDatabaseFlag,strAccCurCode,strBrnchBaseCurr,strTransCurrCode,lngGlIsn);
            }
         }
    }

/*
 * Session bean that posts remittance and transfer entries as transfer batch lines through
 * DebitTransCtlr. It also records charge links and looks up instrument and branch data. Every
 * posting method reads its inputs by key from a DHash, and the keys must be present with the
 * expected types.
 */

    private void addRemitTransferBatch(DHash hashObj)throws Exception{

        long   lngAccIsn             = hashObj.getLong("lngAccIsn");
        String strBank               = hashObj.getString("strBank");
        String strBranch             = hashObj.getString("strBranch");
        new Long(lngAccIsn).toString();
        String strModeOfPmt          = hashObj.getString("strModeOfPmt");
        String strTransferCurrencyCode = hashObj.getString("strTransferCurrencyCode");
        String strBaseCurrency       =  hashObj.getString("strBaseCurrency");
        String strSeqType            =  hashObj.getString("strSeqType");
        long   lngGlAccIsn           =  hashObj.getLong("lngGlAccIsn");
        String strBankGlCode         =  strBank;
        String strBranchGlCode      =  strBranch;
        long   intTrfSerialNo        =  hashObj.getLong("lngBatchNo");
        double dblTxnAmount          =  0;
        double dblDebitTxnAmount     =  hashObj.getDouble("dblCreateChargeDebitTxnAmt");

        // In mode "T" with a non-zero charge debit amount, the debit amount is posted. Otherwise
        // the credit account amount is posted. The sign of the chosen amount decides the direction
        // below.
        if (strModeOfPmt.equals("T") && dblDebitTxnAmount != 0.0) {
            dblTxnAmount =  hashObj.getDouble("dblDebitTxnAmt");
        }
        else {
            dblTxnAmount =  hashObj.getDouble("dblCreditAcctTxnAmt");
        }
        double dblCurrencyExRate     =  hashObj.getDouble("dblCurrencyExRate");
        // The batch always gets the absolute amount, with direction carried by the indicator. For
        // example, -100 at rate 3.5 posts 100 as TRDR with an equivalent of 350.
        double dblPositiveAmount     =  Math.abs(dblTxnAmount);
        double dblLCYAmount          =  dblPositiveAmount *  dblCurrencyExRate;
        String strTxnIndictor        = "TRCR";
        if(dblTxnAmount < 0){
            strTxnIndictor        = "TRDR";
        }
        long intChequeNo            = 0;
        // The deprecated Date constructor adds 1900 to the year, so -1900 gives year 0. It goes
        // out as the cheque date together with cheque number 0.
        Date dtChequeDate               = new Date(-1900,0,1);
        String strChequeDisbNo          = "";
        String strPayeeName             ="";
        System.out.println("strNewInstrumentCode "+hashObj.getString("strNewInstrumentCode") );

        String strTrfInstrumentCode     = "";
        String strParticulars           = "";
        // A null, blank or literal "null" new instrument code counts as absent, and the outgoing
        // instrument code is used instead.
        if(hashObj.getString("strNewInstrumentCode") == null ||
            hashObj.getString("strNewInstrumentCode").trim().equals("") ||
                   hashObj.getString("strNewInstrumentCode").trim().equals("null")  ) {
            strTrfInstrumentCode        = hashObj.getString("strRSOutInstrCode");
            strParticulars              = hashObj.getString("strParticulars");
        }
        else {
            strTrfInstrumentCode        = hashObj.getString("strNewInstrumentCode");
            strParticulars              = hashObj.getString("strParticulars");
        }
        if(dblTxnAmount<0){
            strParticulars              = hashObj.getString("strParticulars");

        }
        String strExcptnlTxn        = "N";
        String strTxnStatus         = "E";
        String strUserID            = hashObj.getString("strUserID");
        String strOfficerID         = hashObj.getString("strOfficerID");

        String strTxnType = "R";

        long intTokenNo             = hashObj.getLong("intTokenNo");
        double dblNotional          = hashObj.getDouble("dblNotnlRate");
        long intBatchNo             = hashObj.getLong("lngBatchNo");
        String strAcctCurrCode      =  hashObj.getString("strAccCurCode");
        String strBaseCurrCode      =  hashObj.getString("strBrnchBaseCurr");
        String strTransCurrCode     =  hashObj.getString("strTransCurrCode");
        String strIBRBank           =  hashObj.getString("strAccBank");
        String strIBRBranch         =  hashObj.getString("strAccBranch");
        String strIBRModule         =  hashObj.getString("strAccModule");
        String strIBRScheme         =  hashObj.getString("strAccScheme");
        String strIBRAcNo           =  hashObj.getString("strAccAcctNo");
        long lngBankBranchAcIsn     =  hashObj.getLong("lngAcctISN");
        Date dtCurrentDate          =  (Date)hashObj.getDate("dtCurrentDay");

        String strModule             = hashObj.getString("strModule");
        String strScheme             = hashObj.getString("strScheme");
        String strAccountNo          = hashObj.getString("strAccountNo");


        Hashtable hshDebitData = new Hashtable();

        hshDebitData.put("Bank",strBank);
        hshDebitData.put("Branch",strBranch);
        hshDebitData.put("Module",strModule);
        hshDebitData.put("Scheme",strScheme);
        hshDebitData.put("AccountNo",strAccountNo);

        hshDebitData.put("strUserID",strUserID);
        hshDebitData.put("strExcptnlTxn",strExcptnlTxn);
        hshDebitData.put("iExpCntAcct",new Long(0));
        hshDebitData.put("iExpCntAmt",new Long(0));
        hshDebitData.put("lngChequeNo",new Long(intChequeNo));
        hshDebitData.put("strCurrencyCode",strBaseCurrCode);
        hshDebitData.put("dblTxnAmount",new Double(dblPositiveAmount));
        hshDebitData.put("dblExchRate",new Double(dblCurrencyExRate));
        hshDebitData.put("dblEquiAmount",new Double(dblLCYAmount));
        hshDebitData.put("strTxnIndicator",strTxnIndictor);
        hshDebitData.put("dtChequeDate",dtChequeDate);
        hshDebitData.put("strInstrCode",strTrfInstrumentCode);

        hshDebitData.put("strParticulars",strParticulars);
        hshDebitData.put("strTxnStatus",strTxnStatus);
        hshDebitData.put("strOfficerID",strOfficerID);
        hshDebitData.put("dblNotionalRate",new Double(dblNotional));
        hshDebitData.put("strTxnType",strTxnType);


        // The batch key defaults to "acct" unless the caller supplies "strKey".
        String strAdd = "acct";

        if(hashObj.containsKey("strKey")){

            strAdd = hashObj.getString("strKey");
        }
        debitTransCtlr.addTransferBatchHeader(  strBank,
                                                strBranch,
                                                strScheme,
                                                lngBankBranchAcIsn,
                                                hshDebitData,
                                                intBatchNo,
                                                strBankGlCode,
                                                strBranchGlCode,
                                                strAdd);


      // The shadow balance moves only in mode "T", and only after the batch line has been added.
      // If the header call throws, no balance is touched.
      if(strModeOfPmt.equals("T")){
            // The returned SQL ends in "+", so the positive amount and the where clause must be
            // appended right after it.
            String strSQL = shadowBalanceUpdateSql(dblTxnAmount);
            String strNewSQL = strSQL+""+dblPositiveAmount + " where Bank='"+quoteLiteral(strBank)+"' and Branch='"+quoteLiteral(strBranch)+"' and Module='"+quoteLiteral(strModule)+"' and Scheme='"+quoteLiteral(strScheme)+"' and AccountNo='"+quoteLiteral(strAccountNo)+"'";


            String str = "Select producttype from ModuleTypes where Bank='"+quoteLiteral(strBank)+"' and Module='"+quoteLiteral(strModule)+"'" ;
            RowSet rsRset = dataCtlr.getRowSet(str);
            // Only the first row's product type is read. Modules of product type "OT" get no
            // shadow balance update.
            rsRset.first();
            String strProductType = rsRset.getString("ProductType");
            if(!strProductType.equals("OT")){
                dataCtlr.updateRecord(strNewSQL);
            }
        }

    }

    /**
     * Builds one TRDR line for the charges, always in transfer mode and the transaction currency.
     * Only the first entry of the charge list is used. With an empty list the amount is 0 and the
     * particulars are empty.
     */
    private void addTransferDebitBatch(DHash hashObj, ArrayList alstActCharges)throws Exception{

        long   lngAccIsn             = hashObj.getLong("lngAccIsn");
        String strBank               = hashObj.getString("strBank");
        String strBranch             = hashObj.getString("strBranch");
        new Long(lngAccIsn).toString();
        String strModeOfPmt          = "T";
        String strTransferCurrencyCode = hashObj.getString("strTransferCurrencyCode");
        String strBaseCurrency       =  hashObj.getString("strBaseCurrency");
        String strSeqType            =  hashObj.getString("strSeqType");
        long   lngGlAccIsn           =  hashObj.getLong("lngGlAccIsn");
        String strBankGlCode         =  strBank;
        String strBranchGlCode      =  strBranch;
        long   intTrfSerialNo        =  hashObj.getLong("lngBatchNo");
        Hashtable hshActCharges      =  new Hashtable();
        double dblActCharges         = 0;
        String strParticulars        = "";
        if(alstActCharges.size() > 0 ){
            hshActCharges = (Hashtable)alstActCharges.get(0);
            dblActCharges = ((Double)hshActCharges.get("dblActCharges")).doubleValue();
            // Particulars take the form "To TRF:module/scheme/account" of that first charge entry.
            strParticulars = "To TRF:"+(String)hshActCharges.get("Module")+"/"+
                                   (String)hshActCharges.get("Scheme")+"/"+
                                   (String)hshActCharges.get("AccountNo");

        }
        double dblCurrencyExRate     =  hashObj.getDouble("dblCurrencyExRate");
        double dblCurrencyLCYEqv     =  hashObj.getDouble("dblCurrencyLCYEqv");

        String strTxnIndictor        = "TRDR";
        long intChequeNo            = 0;
        Date dtChequeDate               = new Date(-1900,0,1);

        String strTrfInstrumentCode     = hashObj.getString("strRSOutInstrCode");
        String strExcptnlTxn        = "N";
        String strTxnStatus         = "E";
        String strUserID            = hashObj.getString("strUserID");
        String strOfficerID         = hashObj.getString("strOfficerID");

        String strTxnType = "R";

        long intTokenNo             = hashObj.getLong("intTokenNo");
        double dblNotional          = hashObj.getDouble("dblNotnlRate");
        long intBatchNo             = hashObj.getLong("lngBatchNo");
        String strAcctCurrCode      =  hashObj.getString("strAccCurCode");
        String strBaseCurrCode      =  hashObj.getString("strBrnchBaseCurr");
        String strTransCurrCode     =  hashObj.getString("strTransCurrCode");
        long lngBankBranchAcIsn     =  hashObj.getLong("lngAcctISN");
        Date dtCurrentDate          =  (Date)hashObj.getDate("dtCurrentDay");

        String strModule             = hashObj.getString("strModule");
        String strScheme             = hashObj.getString("strScheme");
        String strAccountNo          = hashObj.getString("strAccountNo");

        Hashtable hshData = new Hashtable();

        hshData.put("Bank",strBank);
        hshData.put("Branch",strBranch);
        hshData.put("Module",strModule);
        hshData.put("Scheme",strScheme);
        hshData.put("AccountNo",strAccountNo);

        hshData.put("strUserID",strUserID);
        hshData.put("strExcptnlTxn",strExcptnlTxn);
        hshData.put("iExpCntAcct",new Long(0));
        hshData.put("iExpCntAmt",new Long(0));
        hshData.put("lngChequeNo",new Long(intChequeNo));
        hshData.put("strCurrencyCode",strTransCurrCode);
        hshData.put("dblTxnAmount",new Double(dblActCharges));
        hshData.put("dblExchRate",new Double(dblCurrencyExRate));
        // The equivalent amount is charge times rate, for example 20 × 3.5 = 70.
        hshData.put("dblEquiAmount",new Double(dblActCharges*dblCurrencyExRate));
        hshData.put("strTxnIndicator",strTxnIndictor);
        hshData.put("dtChequeDate",dtChequeDate);
        hshData.put("strInstrCode",strTrfInstrumentCode);

        hshData.put("strParticulars",strParticulars);
        hshData.put("strTxnStatus",strTxnStatus);
        hshData.put("strOfficerID",strOfficerID);
        hshData.put("dblNotionalRate",new Double(dblNotional));
        hshData.put("strTxnType",strTxnType);

        debitTransCtlr.addTransferBatchHeader(  strBank,
                                                strBranch,
                                                strScheme,
                                                lngBankBranchAcIsn,
                                                hshData,
                                                intBatchNo,
                                                strBankGlCode,
                                                strBranchGlCode,
                                                "instr");

    }

    /**
     * A negative amount selects the debit shadow column, and zero or positive selects the credit
     * column. nvl makes an empty column count as 0 before the amount is added.
     */
    private String shadowBalanceUpdateSql(double dblAmt){
        String strSQL = "Update AccountMaster set SHADOWBALCREDIT=nvl(SHADOWBALCREDIT,0)+";
        if(dblAmt<0){
            strSQL = "Update AccountMaster set SHADOWBALDEBIT=nvl(SHADOWBALDEBIT,0)+";
        }
        return strSQL;
    }

    /**
     * Posts a TRDR line of the debit amount against the GL account named by strGlModule,
     * strGlScheme and strGlActNo under lngGlIsn, with batch key "instr".
     */
    private void addRemitDebitBatch(DHash hashObj, ArrayList alstActCharges)throws Exception{

        long   lngAccIsn             = hashObj.getLong("lngAccIsn");
        String strBank               = hashObj.getString("strBank");
        String strBranch             = hashObj.getString("strBranch");
        String strModule             = new Long(lngAccIsn).toString();
        String strModeOfPmt          = hashObj.getString("strModeOfPmt");
        String strTransferCurrencyCode = hashObj.getString("strTransferCurrencyCode");
        String strBaseCurrency       =  hashObj.getString("strBaseCurrency");
        String strSeqType            =  hashObj.getString("strSeqType");
        long   lngGlAccIsn           =  hashObj.getLong("lngGlAccIsn");
        String strBankGlCode         =  strBank;
        String strBranchGlCode      =  strBranch;
        long   intTrfSerialNo        =  hashObj.getLong("lngBatchNo");
        double dblDebitTxnAmount     =  hashObj.getDouble("dblDebitTxnAmt");

        double dblCurrencyExRate     =  hashObj.getDouble("dblCurrencyExRate");
        double dblCurrencyLCYEqv     =  hashObj.getDouble("dblCurrencyLCYEqv");

        String strTxnIndictor        = "TRDR";
        long intChequeNo            = 0;
        Date dtChequeDate               = new Date(-1900,0,1);

        String strTrfInstrumentCode     = hashObj.getString("strRSOutInstrCode");
        String strParticulars           = "";

        // In transfer mode a leading "By Trf" is turned into "To Trf", and any other text is kept
        // as given. For example, "By Trf:X/Y/Z" becomes "To Trf:X/Y/Z". Text that splits into more
        // than two parts stays unchanged.
        if(strModeOfPmt.equalsIgnoreCase("T")){
            String strTmpParticulars = "";
            strParticulars   = "";
            strTmpParticulars = hashObj.getString("strParticulars") ;

            String str[] = new String[2];
            if(strTmpParticulars!=null&&!strTmpParticulars.equals("")){
                strParticulars   = hashObj.getString("strParticulars");
                // split drops trailing empty strings, so "By Trf:" gives one part and becomes "To
                // Trf:".
                str = strTmpParticulars.split(":");
                if(str.length==2){
                    if(str[0].equalsIgnoreCase("By Trf")){
                        strParticulars   = "To Trf:"+str[1];
                    }
                    else{
                        strParticulars   = strTmpParticulars;
                    }
                }
                if(str.length==1){
                    if(str[0].equalsIgnoreCase("By Trf")){
                    strParticulars   = "To Trf:";
                    }
                    else{
                        strParticulars   = strTmpParticulars;
                    }
                }
            }


            // Empty or missing particulars become "To Transfer".
            if(strTmpParticulars==null||strTmpParticulars.equals("")){
                strParticulars   = "To Transfer";
            }
        }
        else{
            Hashtable hshActCharges      =  new Hashtable();

            // Outside transfer mode, particulars are only built when the charge list is non-empty.
            // With an empty list they stay empty. The "By Remit" to "To Remit" rewrite mirrors the
            // transfer branch, with "To Remit Transfer" for empty text.
            if(alstActCharges.size() > 0 ){

                hshActCharges = (Hashtable)alstActCharges.get(0);
                strParticulars = "";
                String strTmpParticulars = hashObj.getString("strParticulars") ;
                String str[] = new String[2];
                if(strTmpParticulars!=null&&!strTmpParticulars.equals("")){
                    strParticulars   = hashObj.getString("strParticulars");
                    str = strTmpParticulars.split(":");
                    if(str.length==2){
                        if(str[0].equalsIgnoreCase("By Remit")){
                            strParticulars   = "To Remit:"+str[1];
                        }
                        else{
                            strParticulars   = strTmpParticulars;
                        }
                    }
                    if(str.length==1){
                        if(str[0].equalsIgnoreCase("By Remit")){
                            strParticulars   = "To Remit:";
                        }
                        else{
                            strParticulars   = strTmpParticulars;

                        }
                    }
                }
                    if(strTmpParticulars==null||strTmpParticulars.equals("")){
                        strParticulars   = "To Remit Transfer";

                    }

            }

        }
        String strExcptnlTxn        = "N";
        String strTxnStatus         = "E";
        String strUserID            = hashObj.getString("strUserID");
        String strOfficerID         = hashObj.getString("strOfficerID");

        String strTxnType = "R";

        long intTokenNo             = hashObj.getLong("intTokenNo");
        double dblNotional          = hashObj.getDouble("dblNotnlRate");
        long intBatchNo             = hashObj.getLong("lngBatchNo");
        String strAcctCurrCode      =  hashObj.getString("strAccCurCode");
        String strBaseCurrCode      =  hashObj.getString("strBrnchBaseCurr");
        String strTransCurrCode     =  hashObj.getString("strTransCurrCode");
        long lngGlIsn     =  hashObj.getLong("lngGlIsn");
        Date dtCurrentDate          =  (Date)hashObj.getDate("dtCurrentDay");
        String strGlModule             = hashObj.getString("strGlModule");
        String strGlScheme             = hashObj.getString("strGlScheme");
        String strGlActNo              = hashObj.getString("strGlActNo");

        Hashtable hshData = new Hashtable();

        hshData.put("Bank",strBank);
        hshData.put("Branch",strBranch);
        hshData.put("Module",strGlModule);
        hshData.put("Scheme",strGlScheme);
        hshData.put("AccountNo",strGlActNo);

        hshData.put("strUserID",strUserID);
        hshData.put("strExcptnlTxn",strExcptnlTxn);
        hshData.put("iExpCntAcct",new Long(0));
        hshData.put("iExpCntAmt",new Long(0));
        hshData.put("lngChequeNo",new Long(intChequeNo));
        hshData.put("strCurrencyCode",strTransCurrCode);
        hshData.put("dblTxnAmount",new Double(dblDebitTxnAmount));
        hshData.put("dblExchRate",new Double(dblCurrencyExRate));
        hshData.put("dblEquiAmount",new Double(dblDebitTxnAmount*dblCurrencyExRate));
        hshData.put("strTxnIndicator",strTxnIndictor);
        hshData.put("dtChequeDate",dtChequeDate);
        hshData.put("strInstrCode",strTrfInstrumentCode);

        hshData.put("strParticulars",strParticulars);
        hshData.put("strTxnStatus",strTxnStatus);
        hshData.put("strOfficerID",strOfficerID);
        hshData.put("dblNotionalRate",new Double(dblNotional));
        hshData.put("strTxnType",strTxnType);

        debitTransCtlr.addTransferBatchHeader(  strBank,
                                                strBranch,
                                                strGlScheme,
                                                lngGlIsn,
                                                hshData,
                                                intBatchNo,
                                                strBankGlCode,
                                                strBranchGlCode,
                                                "instr");
    }
    /**
     * Adds one TRCR line per charge entry with a positive amount. Entries with zero or negative
     * charges are skipped. All the lines share the particulars and instrument code worked out once
     * before the loop.
     */
    private void addChargeCreditBatches(DHash hashObj, ArrayList alstActCharges)throws Exception{

        long   lngAccIsn             = hashObj.getLong("lngAccIsn");
        String strBank               = hashObj.getString("strBank");
        String strBranch             = hashObj.getString("strBranch");
        new Long(lngAccIsn).toString();
        String strModeOfPmt          = hashObj.getString("strModeOfPmt");
        String strTransferCurrencyCode = hashObj.getString("strTransferCurrencyCode");
        String strBaseCurrency       =  hashObj.getString("strBaseCurrency");
        String strSeqType            =  hashObj.getString("strSeqType");
        long   lngGlAccIsn           =  hashObj.getLong("lngGlAccIsn");
        String strBankGlCode         =  strBank;
        String strBranchGlCode      =  strBranch;
        long   intTrfSerialNo        =  0;
        // Mode "C" posts into the transfer batch number. Every other mode uses the main batch
        // number.
        if(strModeOfPmt.equals("C")){
            intTrfSerialNo        =  hashObj.getLong("lngTransferBatchNo");
        }
        else{
            intTrfSerialNo        =  hashObj.getLong("lngBatchNo");
        }

        double dblCreditTxnAmount     =  hashObj.getDouble("dblCreateChargeHeadCreditTxnAmt");


        double dblCurrencyExRate     =  hashObj.getDouble("dblCurrencyExRate");
        double dblLCYEqv     =  dblCreditTxnAmount*dblCurrencyExRate;

        String strTxnIndictor        = "TRCR";
        long intChequeNo            = 0;
        Date dtChequeDate               = new Date(-1900,0,1);

        String strTrfInstrumentCode     = "";
        String strParticulars           = "";

        System.out.println("strNewInstrumentCode IN CHARGES "+hashObj.getString("strNewInstrumentCode"));
        // Without a new instrument code, particulars read "By Trf:". In mode "C" they name the GL
        // account, otherwise the customer account. With a new code they always name the GL
        // account.
        if(hashObj.getString("strNewInstrumentCode") == null ||
            hashObj.getString("strNewInstrumentCode").trim().equals("") ||
                   hashObj.getString("strNewInstrumentCode").trim().equals("null")  ) {
            System.out.println("reached in else of strNewInstrumentCode");
            strTrfInstrumentCode        = hashObj.getString("strRSOutInstrCode");

            if(strModeOfPmt.equals("C")){
                strParticulars =   "By Trf:"+  hashObj.getString("strGlModule")+"/"+hashObj.getString("strGlScheme")+"/"+  hashObj.getString("strGlActNo");
           }
           else{
               strParticulars =   "By Trf:"+  hashObj.getString("strModule")+"/"+hashObj.getString("strScheme")+"/"+  hashObj.getString("strAccountNo");
           }
        }
        else {
            strTrfInstrumentCode        = hashObj.getString("strNewInstrumentCode");
            strParticulars =   "By Remitance TRF:"+hashObj.getString("strGlModule")+"/"+hashObj.getString("strGlScheme")+"/"+  hashObj.getString("strGlActNo");
             System.out.println("reached in if of strNewInstrumentCode"+strTrfInstrumentCode );
        }

        String strExcptnlTxn        = "N";
        String strTxnStatus         = "E";
        String strUserID            = hashObj.getString("strUserID");
        String strOfficerID         = hashObj.getString("strOfficerID");

        String strTxnType = "R";

        long intTokenNo             = hashObj.getLong("intTokenNo");
        double dblNotional          = hashObj.getDouble("dblNotnlRate");
        long intBatchNo             = hashObj.getLong("lngBatchNo");
        String strAcctCurrCode      =  hashObj.getString("strAccCurCode");
        String strBaseCurrCode      =  hashObj.getString("strBrnchBaseCurr");
        String strTransCurrCode     =  hashObj.getString("strTransCurrCode");
        Date dtCurrentDate          =  (Date)hashObj.getDate("dtCurrentDay");

        String strModule             = hashObj.getString("strGlModule");
        String strScheme             = hashObj.getString("strGlScheme");
        String strAccountNo          = hashObj.getString("strGlActNo");

        for(int i=0;i<=alstActCharges.size()-1;i++){
            Hashtable hshData = new Hashtable();
            hshData = (Hashtable)alstActCharges.get(i);
            double dblCrHeadCharges         = ((Double)hshData.get("dblActCharges")).doubleValue();
            // The local names are shifted against the keys. "Scheme" is what goes out as the
            // scheme argument, and "AccountNo" fills the account number.
            String strCreditHead         = (String)hshData.get("Module");
            String strCreditModule         = (String)hshData.get("Scheme");
            String strCreditScheme         = (String)hshData.get("AccountNo");
            // AccountISN is converted through its string form, so a missing value parses "null"
            // and throws NumberFormatException.
            long lngCreditBankBranchAcIsn  = Long.parseLong((hshData.get("AccountISN")+""));

            Hashtable hshDebitData = new Hashtable();

            hshDebitData.put("Bank",strBank);
            hshDebitData.put("Branch",strBranch);
            hshDebitData.put("Module",strCreditHead);
            hshDebitData.put("Scheme",strCreditModule);
            hshDebitData.put("AccountNo",strCreditScheme);

            hshDebitData.put("strUserID",strUserID);
            hshDebitData.put("strExcptnlTxn",strExcptnlTxn);
            hshDebitData.put("iExpCntAcct",new Long(0));
            hshDebitData.put("iExpCntAmt",new Long(0));
            hshDebitData.put("lngChequeNo",new Long(intChequeNo));
            hshDebitData.put("strCurrencyCode",strBaseCurrCode);
            hshDebitData.put("dblTxnAmount",new Double(dblCrHeadCharges));
            hshDebitData.put("dblExchRate",new Double(dblCurrencyExRate));
            hshDebitData.put("dblEquiAmount",new Double(dblCrHeadCharges*dblCurrencyExRate));
            hshDebitData.put("strTxnIndicator",strTxnIndictor);
            hshDebitData.put("dtChequeDate",dtChequeDate);
            hshDebitData.put("strInstrCode",strTrfInstrumentCode);

            hshDebitData.put("strParticulars",strParticulars);
            hshDebitData.put("strTxnStatus",strTxnStatus);
            hshDebitData.put("strOfficerID",strOfficerID);
            hshDebitData.put("dblNotionalRate",new Double(dblNotional));
            hshDebitData.put("strTxnType",strTxnType);

            String strKey = "";


            if(dblCrHeadCharges > 0){
                debitTransCtlr.addTransferBatchHeader(  strBank,
                                                    strBranch,
                                                    strCreditModule,
                                                    lngCreditBankBranchAcIsn,
                                                    hshDebitData,
                                                    intTrfSerialNo,
                                                    strBankGlCode,
                                                    strBranchGlCode,
                                                    strKey);
            }
        }

    }
    /**
     * Writes one InstrChrgTxnLnk row per charge entry, and only when blnCharges is true.
     * Transaction type "T", instrument serial 1, transaction number 0 and charge transaction
     * number 4 go in as fixed values for every row.
     */
    private void addActualChargeEntries(DHash hashObj, ArrayList alstActCharges, boolean blnCharges)throws Exception{

        long   lngAccIsn             = hashObj.getLong("lngAccIsn");
        String strBank               = hashObj.getString("strBank");
        String strBranch             = hashObj.getString("strBranch");
        new Long(lngAccIsn).toString();
        String strModeOfPmt          = hashObj.getString("strModeOfPmt");
        String strTransferCurrencyCode = hashObj.getString("strTransferCurrencyCode");
        String strBaseCurrency       =  hashObj.getString("strBaseCurrency");
        String strSeqType            =  hashObj.getString("strSeqType");
        long   lngGlAccIsn           =  hashObj.getLong("lngGlAccIsn");
        long   lngGlAcMastISN    	 = 0;
        long   intBatchNo             =  hashObj.getLong("lngBatchNo");
        if(blnCharges) {
            for(int i=0;i <alstActCharges.size();i++){
                System.out.println("reached in alstActCharg for");
                Hashtable hshActCharges      =  new Hashtable();
                hshActCharges = (Hashtable)alstActCharges.get(i);
                String strAs                    = "T";
                String  strChargeCode     		= (String)hshActCharges.get("ChargeCode");
                String strModule                = (String)hshActCharges.get("Module");
                double dblDefaultCharges        = ((Double)hshActCharges.get("Charges")).doubleValue();
                String strScheme                = (String)hshActCharges.get("Scheme");
                String strAccountNo             = (String)hshActCharges.get("AccountNo");
                String strInstrCode             = (String)hshActCharges.get("InstrumentCode");
                // AccountISN is converted through its string form, so any numeric type works. A
                // missing value throws NumberFormatException.
                long   lngBankBranchAcIsn       = Long.parseLong(((hshActCharges.get("AccountISN")+""))) ;
                double dbltotalChargeAmount     = ((Double)hshActCharges.get("lngTotalChargeAmountAct")).doubleValue();
                int intInd = 0;
                long intInstrSrlNo 				= 1;
                long intInstrTxnNo 				= 0;
                long intGlAcMastISN 				= 4;
                  addEntries(strBank, strBranch, strAs, lngBankBranchAcIsn, strBank,strBranch,
                                  strModule, strScheme, strAccountNo,intBatchNo, intInstrSrlNo, intInstrTxnNo,
                                  intGlAcMastISN, strChargeCode, dblDefaultCharges,dbltotalChargeAmount,strInstrCode);

            }

        }
    }

    /**
     * Inserts one charge link row and returns true when addNewRecord reports a non-zero count. Any
     * failure is rethrown as an EJBException that carries only the message.
     */
    public boolean addEntries(String strBank,String strBranch,String strAs,long lngBankBranchAcIsn,
                              String strBnk, String strBrnch,
                              String strModule,String strScheme,String strAccountNo,
                              long intBatchNo,long intInstrSrlNo,long intInstrTxnNo,long intGlAcMastISN,
                              String strChargeCode,double dblDefaultCharges,double dbltotalChargeAmount,
                              String strInstrCode)throws Exception{

        // This method uses its own DataCtlr from the home cache rather than the bean's field.
        DataCtlr  dataCtlr =((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
        System.out.println("reached in addEntries");
            // Strings go through quoteLiteral, while numbers are concatenated as Java prints them.
            // A double of 10,000,000 or more is written in exponent form, for example 1.0E7.
            String strSQL = "insert into  InstrChrgTxnLnk (bank,branch,TxnType,GLiSN,module,scheme,accountno,batchno,instrumentsrlno,instrtxnno,chargetransno,chargecode,defaultchargeamt,chargeamount,INSTRUMENTCODE)  values('"+quoteLiteral(strBank)+"','"+quoteLiteral(strBranch)+"','"+quoteLiteral(strAs)+"',"+lngBankBranchAcIsn+",'"+quoteLiteral(strModule)+"','"+quoteLiteral(strScheme)+"','"+quoteLiteral(strAccountNo)+"',"+intBatchNo+","+intInstrSrlNo+","+intInstrTxnNo+","+intGlAcMastISN+",'"+quoteLiteral(strChargeCode)+"',"+dblDefaultCharges+","+dbltotalChargeAmount+",'"+quoteLiteral(strInstrCode)+"')";
System.out.println(strSQL);
            if(dataCtlr.addNewRecord(strSQL) != 0)
                return true;
            else
                return false;
        }catch(Exception E){

            throw new EJBException(E.getMessage());
        }finally{
            dataCtlr = null;
        }

    }

  /**
   * Returns true when query 7077 finds a row for the code, bank and type. It never returns false.
   * A missing row and any query failure both surface as the same mismatch exception.
   */
  public boolean chkInstrumentCode(String strInstrumentCode,String strinstType ,
                            String strBankCode) throws Exception{
    int intQueryId = 7077;

    int intParamCnt=0;
    RowSet rsRst=null;

    Vector vtrParamValues1 = new Vector();
    Vector vtrParamNames  = new Vector();
    vtrParamNames.addElement("String");
    vtrParamNames.addElement("String");
    vtrParamNames.addElement("String");
    // Values are added in the order code, bank, type, which must match the parameter order of
    // query 7077.
    vtrParamValues1.addElement(strInstrumentCode);
    vtrParamValues1.addElement(strBankCode);
    vtrParamValues1.addElement(strinstType);

    try
    {
    rsRst=dataCtlr.getRowSet(intQueryId, vtrParamNames, vtrParamValues1);
    validatorCtlr.valCheckRowSet(rsRst);
    return true;
    }
    catch(Exception E)
    {
      throw new Exception("Instrument code and Instrument Type does not match");
    }
  }


  /**
   * Returns the branch row from query 2918 for the given bank and branch codes.
   */
  public RowSet getBranch(String strBankCode, String strBranchCode) throws Exception
  {
    RowSet rsRst=null;
    Vector  vtrParamName = new Vector();
    Vector  vtrParamValue = new Vector();
    int intQueryId = 2918;

    vtrParamName.addElement("String");
    vtrParamName.addElement("String");


    vtrParamValue.addElement(strBankCode);
    vtrParamValue.addElement(strBranchCode);

    try
    {
      rsRst=dataCtlr.getRowSet(intQueryId,vtrParamName ,vtrParamValue);
    try
    {
      validatorCtlr.valCheckRowSet(rsRst);
      return rsRst;
    }
    catch(Exception E)
    {
      // EJBException is unchecked, so the outer catch also catches this one. Callers therefore see
      // only the "Bank & Branch details not found" message, whether the row is missing or the
      // query fails.
      throw new EJBException("No record found in IBRMaster");
    }
    }
    catch(Exception E)
    {
      throw new EJBException("Bank & Branch details not found in IBRMaster");
    }
  }

/*
 * Session bean for remittance advices. Every query takes two parallel vectors: type names
 * ("String", "long", "Date") and values. They must stay the same length and in the order of the
 * query's placeholders. Long values are passed as their String form with the type name "long".
 */

	public RowSet getBranchInfo(String Bank, String Branch) throws Exception {
		
		Object[] params = null;
		RowSet rs = null;
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo=2919;
		colnames.addElement("String");
		colnames.addElement("String");
		colvalues.addElement(Bank);
		colvalues.addElement(Branch);
		
		// The outer catch also catches the EJBException thrown inside it, so callers always get
		// the generic "Record Not Found" message.
		try {
			rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
			try{
				validatorCtlr.valCheckRowSet(rs);
			}catch(Exception ex){
				throw new EJBException( "Branch Information not found in BranchMaster" );
			}
		} catch (Exception ex) {
			throw new EJBException( "Datamate:- Record Not Found" );
		}
		return rs;
	}
	
	public RowSet getAdvDet(String InstruCode, String InstruSeries) throws Exception {
		
		Object[] params = null;
		RowSet rs = null;
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo=185;
		colnames.addElement("String");
		colnames.addElement("String");
		colvalues.addElement(InstruCode);
		colvalues.addElement(InstruSeries);
		
		// As in getBranchInfo, the outer catch replaces the specific message with the generic one.
		try {
			rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
			try{
				validatorCtlr.valCheckRowSet(rs);
			}catch(Exception ex){
				throw new EJBException( "No record found for Instrument Code" );
			}
		} catch (Exception ex) {
			throw new EJBException( "Datamate:- Record Not Found" );
		}
		return rs;
	}
	
	public RowSet getCurrency(String currencyCode) throws Exception {
		
		Object[] params = null;
		RowSet rs = null;
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo=2921;
		colnames.addElement("String");
		colvalues.addElement(currencyCode);
		
		// Here the outer catch rethrows unchanged, so the "Currency code" message reaches the
		// caller.
		try {
			rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
			try{
				validatorCtlr.valCheckRowSet(rs);
			}catch(Exception ex){
				throw new EJBException( "No record found for Currency code" );
			}
		} catch (Exception ex) {
			throw ex;
		}
		return rs;
	}

	/**
	 * Looks up four GL heads for the branch with the same query. Each key comes from the first row
	 * of rsAdv. The list order is fixed: credit, debit, instrument, excess advice. Callers read
	 * the entries by position. Any missing head stops the lookup with that head's message.
	 */
	public ArrayList getGL(RowSet rsAdv, String bank, String branch) throws RemoteException, Exception
	{
	   int queryNo;
	   ArrayList arrGL = new ArrayList();
	   Object[] params = null;
	   RowSet rs = null;
	   Vector colnames = new Vector();
	   Vector colvalues = new Vector();
		
	   String CRModule,CRScheme,CRAcctNo,DRModule,DRScheme,DRAcctNo,InstrModule,
			  InstrScheme,InstrAcctNo,ExAdvModule,ExAdvScheme,ExAdvAcct;

	   rsAdv.beforeFirst();
	   rsAdv.next();
		
	   queryNo=2060;
		
	   CRModule = rsAdv.getString("CrGLModule");
	   CRScheme = rsAdv.getString("CrGLSCheme");
	   CRAcctNo = rsAdv.getString("CrGLAccountNo");
	   DRModule = rsAdv.getString("DrGLModule");
	   DRScheme = rsAdv.getString("DrGLSCheme");
	   DRAcctNo = rsAdv.getString("DrGLAccountNo");
	   InstrModule = rsAdv.getString("InstrModule");
	   InstrScheme = rsAdv.getString("InstrSCheme");
	   InstrAcctNo = rsAdv.getString("InstrAccountNo");
	   ExAdvModule = rsAdv.getString("EXADVGLMODULE");
	   ExAdvScheme = rsAdv.getString("EXADVGLSCHEME");
	   ExAdvAcct = rsAdv.getString("EXADVGLACCT");
	   
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   
	   colvalues.addElement(bank);
	   colvalues.addElement(branch);
	   colvalues.addElement(CRModule);
	   colvalues.addElement(CRScheme);
	   colvalues.addElement(CRAcctNo);
		
	   try {
		  rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
		  try {
			 validatorCtlr.valCheckRowSet(rs);
		  } catch(Exception ex) {
			 throw new EJBException("Advice Head not defined for the Entered Instrument.");
		  }
	   } catch (Exception ex) {
			 throw ex;
	   }
	   arrGL.add(rs);
	
	   // The vectors are cleared and refilled so the next lookup does not inherit the previous key
	   // values.
	   colnames.clear();
	   colvalues.clear();

	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");

	   colvalues.addElement(bank);
	   colvalues.addElement(branch);
	   colvalues.addElement(DRModule);
	   colvalues.addElement(DRScheme);
	   colvalues.addElement(DRAcctNo);

	   try {
		  rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
		  try {
			 validatorCtlr.valCheckRowSet(rs);
		  } catch(Exception ex) {
			 throw new EJBException("Ex Advice Head not defined for the Entered Instrument.");
		  }
	   } catch(Exception ex) {
		  throw ex;
	   }
	   arrGL.add(rs);

	   colnames.clear();
	   colvalues.clear();

	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");

	   colvalues.addElement(bank);
	   colvalues.addElement(branch);
	   colvalues.addElement(InstrModule);
	   colvalues.addElement(InstrScheme);
	   colvalues.addElement(InstrAcctNo);

	   try {
		  rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
      try {
	 	     validatorCtlr.valCheckRowSet(rs);
	     } catch(Exception ex) {
	 	      throw new EJBException("Record not found for the given Instrument Bank.");
	     }    
	   } catch (Exception ex) {
			 throw ex;
	   }
	   arrGL.add(rs);

	   colnames.clear();
	   colvalues.clear();

	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");
	   colnames.addElement("String");

	   colvalues.addElement(bank);
	   colvalues.addElement(branch);
	   colvalues.addElement(ExAdvModule);
	   colvalues.addElement(ExAdvScheme);
	   colvalues.addElement(ExAdvAcct);

	   try {
		  rs = dataCtlr.getRowSet(queryNo, colnames, colvalues);
		  try {
			 validatorCtlr.valCheckRowSet(rs);
		  }catch(Exception ex) {
			 throw new EJBException("Record not found for the given Excess GL Account");
		  }
	   } catch (Exception ex) {
		     throw ex;		  
	   }
       arrGL.add(rs);
	   return arrGL;
	}
	  
	/**
	 * Records one advice batch: transfer postings, the advice header, one detail row per entry in
	 * getArrParam(), and a voucher header when the flag is "A". A single DHash carries every value
	 * and is overwritten step by step, so each call sees only the keys set before it. A zero batch
	 * number means a new batch; any other value re-enters that batch.
	 */
	public long addNewAdvice(ArrayList arrAdviceDet, AdviceEntryInfo adviceEntryInfo)throws Exception {
		long lngPayBatchNo=0;
		try{
		   ArrayList arr = adviceEntryInfo.getArrParam();
		   String afterBefore = "B";
		   DHash dhash = (DHash)arrAdviceDet.get(0);	
		   Hashtable hsh = (Hashtable)arrAdviceDet.get(1);
		   String strBank = adviceEntryInfo.getHomeBank();
		   String strBranch = adviceEntryInfo.gethomeBranch();
		   String strAcctCurrCode = dhash.getString("strAcctCurrency");
		   String strBaseCurrCode = adviceEntryInfo.getBaseCurrency();
		   String strTransCurrCode = dhash.getString("strTransCurrCode");
		   String strModule = dhash.getString("strModule");
		   long lngBatchNo = adviceEntryInfo.getBatchNo();
		   Date enteredDate = (Date)dhash.getDate("CurrentDate");
		   afterBefore = dhash.getString("afterBefore");
		   Date advtDate = (Date)dhash.getDate("dtAdvice");
		   Date formDate = adviceEntryInfo.getForm4Date();
		   

		   System.out.println("-------in EJB AfterBefore flag--------:"+afterBefore);		   
		   // A null flag becomes "X" so the equalsIgnoreCase checks below cannot throw. With "X"
		   // the transfer postings are made, but neither status branch runs.
		   if(afterBefore==null){
			  afterBefore="X";
		   }

		   if (lngBatchNo == 0) {
			   lngPayBatchNo = calculateCtlr.getNextNo("B",strBank,strBranch);
		   } else {
		       // Re-entry of an existing batch: clear what was posted for it before
		       lngPayBatchNo = lngBatchNo;
		       deleteTransferDetail(strBank,strBranch,lngPayBatchNo);
		       deleteTransferHeader(strBank,strBranch,lngPayBatchNo);
		       // The advice date has to be read before the header row is deleted, because the
		       // detail rows are matched on ADVBATCHDT (the advice date) while the header is
		       // matched on entereddate.
		       Date dtAdv = fetchAdvDate(strBank, strBranch, lngPayBatchNo, enteredDate);
		       deleteRemAdviseHeader(strBank, strBranch, lngPayBatchNo, enteredDate);
		       deleteRemAdviseDetail(strBank, strBranch, lngPayBatchNo, dtAdv);
		       deleteVoucherHdr(strBank, strBranch, lngPayBatchNo, enteredDate);            
		   }
		   dhash.putLong("lngXfrBatchNo",lngPayBatchNo);
		   String strInstrType = dhash.getString("instrumentOfType");  
		   String shortDesc=dhash.getString("shortDesc");
		   String advVoucherReqrd=dhash.getString("adviceVoucherRequired");
		   
			// Transfer postings happen only when the flag is not "A". For short description "DD"
			// they also require adviceVoucherRequired "Y". A null shortDesc or advVoucherReqrd
			// throws here and rolls the batch back.
			if(!afterBefore.equalsIgnoreCase("A")){
				if(shortDesc.equalsIgnoreCase("DD")) { 
					if(advVoucherReqrd.equalsIgnoreCase("Y")) {
						addNewTransferHeader(dhash);
					}
				} else {
					addNewTransferHeader(dhash);
				}
			}
		   	   
		   dhash.putString("Bank",adviceEntryInfo.getHomeBank());
		   dhash.putString("Branch",adviceEntryInfo.gethomeBranch());
		   dhash.putLong("lngBatchNo",lngPayBatchNo);
		   dhash.putString("strInstrType",adviceEntryInfo.getInstruCode());
		   dhash.putDate("dtDateOfIssue",dhash.getDate("CurrentDate"));
		   dhash.putLong("lngInstrNo",1);
		   dhash.putDate("dtCurrDay",dhash.getDate("CurrentDate"));
		   dhash.putString("strCurrCode", dhash.getString("strInstrCurrencyCode"));
		   dhash.putDouble("dblAmount", adviceEntryInfo.getAdviceAmt());
		   dhash.putDouble("dblRate", dhash.getDouble("dblExRate"));
		   dhash.putDouble("dblLCYEqv", dhash.getDouble("dblAdvEquivalAmount"));
		   //First Set of GLs for the credit entry
		   RowSet rsAdvGL = (RowSet)dhash.get("rsAdvGL");
		   // Only the first row of each GL row set is used.
		   rsAdvGL.beforeFirst();
		   rsAdvGL.next();		   
		   dhash.putString("strModule", rsAdvGL.getString("MODULE"));
		   dhash.putString("strScheme", rsAdvGL.getString("SCHEME"));
		   dhash.putString("strAcctNo", rsAdvGL.getString("ACCOUNTNO"));
		   dhash.putLong("lngAcctISN", rsAdvGL.getLong("ACCOUNTISN"));
			   dhash.putString("strLoginID", dhash.getString("strUserId"));
			   dhash.putLong("intTokenNo",0);	
			   dhash.putString("strTransCurrCode", dhash.getString("strInstrCurrencyCode"));			
			   dhash.putString("strAccCurrCode", dhash.getString("strInstrCurrencyCode"));
			   dhash.putString("strTxnInd", "TRCR");	
			   dhash.putDouble("dblNotnlRate", dhash.getDouble("dblExRate"));
			   dhash.putBoolean("blnCashBatch",false);
			   dhash.putString("strTxnType", "R");
			   if(adviceEntryInfo.getParticulars()!= null && adviceEntryInfo.getParticulars().trim().length()>0)				   
				   dhash.putString("PARTICULARS",adviceEntryInfo.getParticulars());
			   if(!afterBefore.equalsIgnoreCase("A")){
					if(shortDesc.equalsIgnoreCase("DD")) {  // Shortdesc DD: post only if a voucher is required
						if(advVoucherReqrd.equalsIgnoreCase("Y")){
							performTrfrBtchHdr(dhash);
						}
					} else {
						performTrfrBtchHdr(dhash);	
					}
			   }
			   RowSet rsMod = batchHeaderCtlr.getModuleCode(strBank, rsAdvGL.getString("MODULE"));
			   rsMod.beforeFirst();
			   rsMod.next();

			   rsMod.getString("PRODUCTTYPE");
		   //Second Set of GLs for the debit entry //
			dhash.putLong("lngInstrNo",2);
			RowSet rsInstrGL = (RowSet)dhash.get("rsInstrGL");
			rsInstrGL.beforeFirst();
			rsInstrGL.next();
			dhash.putString("strModule", rsInstrGL.getString("MODULE"));
			dhash.putString("strScheme", rsInstrGL.getString("SCHEME"));
			dhash.putString("strAcctNo", rsInstrGL.getString("ACCOUNTNO"));
			dhash.putLong("lngAcctISN", rsInstrGL.getLong("ACCOUNTISN"));			
			dhash.putDouble("dblAmount",dhash.getDouble("dblAdviceAmt"));
			dhash.putDouble("dblRate",dhash.getDouble("dblExRate1"));
			dhash.putDouble("dblLCYEqv",dhash.getDouble("dblInstrEquivalAmount"));
			dhash.putString("strLoginID",dhash.getString("strUserId"));
		    dhash.putLong("intTokenNo",0);
			dhash.putDouble("dblNotnlRate",dhash.getDouble("dblExRate1"));
			dhash.putString("strTransCurrCode", dhash.getString("strInstrCurrencyCode"));			
			dhash.putString("strAccCurrCode", dhash.getString("strInstrCurrencyCode"));
			dhash.putString("strTxnInd","TRDR");	
			dhash.putString("strFromBranch",adviceEntryInfo.getFromBranch());
			dhash.putString("strAdviceNo",adviceEntryInfo.getAdviceNo());
			dhash.putString("strNoAdvice",adviceEntryInfo.getNoAdvice());
			System.out.println("------adviceEntryInfo.getAdviceNo()-----:"+adviceEntryInfo.getAdviceNo());
			
			if(!afterBefore.equalsIgnoreCase("A")){
				   if(shortDesc.equalsIgnoreCase("DD")) {  // Shortdesc DD: post only if a voucher is required
					  if(advVoucherReqrd.equalsIgnoreCase("Y")){
					     performTrfrBtchHdr(dhash);
					  }
				   } else {
				 	  performTrfrBtchHdr(dhash);	
				   }
			}
			System.out.println("------111111111111111111-----:"+dhash);
		   
			rsMod = batchHeaderCtlr.getModuleCode(strBank,rsInstrGL.getString("MODULE"));
			rsMod.beforeFirst();
			rsMod.next();
		   if (!(rsMod.getString("PRODUCTTYPE").equals("OT"))) {
		   }
		   //second Entry Ends here//
		   System.out.println("----afterBefore-----:"+afterBefore);
		   System.out.println("----22222222222222222-------:"+dhash);
			// A new advice number is drawn only for a new batch. On re-entry the strAdviceNo taken
			// from adviceEntryInfo is kept.
			if((afterBefore.equalsIgnoreCase("A")||afterBefore.equalsIgnoreCase("B")) && lngBatchNo == 0) {
				long lngadviceno = calculateCtlr.getNextNo("A",strBank,strBranch);
				dhash.putLong("lngBatchNo",lngPayBatchNo);
				dhash.putString("strAdviceNo", String.valueOf(lngadviceno));
			}
			System.out.println("----33333333333333333-------:"+dhash);
			addNewRemAdviseHeader(dhash);
			if(afterBefore.equalsIgnoreCase("A")) {
		       updateAdviseStatus(strBank, strBranch, lngPayBatchNo, advtDate,true,"A",formDate);		
		       updateRegisterAdviceRef(strBank, strBranch,adviceEntryInfo.getInstruCode(), adviceEntryInfo.getInstruSeries(),
		    		   adviceEntryInfo.getInstrumentNo(), adviceEntryInfo.getSrlNo(),lngPayBatchNo,advtDate);
			}else if(afterBefore.equalsIgnoreCase("B")){
			    updateAdviseStatus(strBank, strBranch, lngPayBatchNo, advtDate,false,"B",formDate);
			 }
		   dhash.getInt("intCount");
		   // The loop variable replaces adviceEntryInfo. Each detail row reuses every header value
		   // still in dhash and overrides only the serial, series, instrument number, beneficiary
		   // and amount.
		   for (int k=0; k<arr.size();k++) {
			   adviceEntryInfo =(AdviceEntryInfo)arr.get(k);
			   dhash.putString("strSrlNo",adviceEntryInfo.getSrlNo());
			   dhash.putString("strInstrSeries",adviceEntryInfo.getInstruSeries());
			   dhash.putString("strInstrNo",adviceEntryInfo.getInstrumentNo());
			   dhash.putString("strBeneficiary",adviceEntryInfo.getBeneficiary());
			   dhash.putDouble("dblAmount", adviceEntryInfo.getAmount());
			   addNewRemAdviseDetail(dhash);						   
		   }
		   
		   RowSet rsData = (RowSet)dhash.get("rsInstr");
		   rsData.beforeFirst();
		   rsData.next();
		   // These credit GL values from rsInstr go only into the voucher header, which is written
		   // for flag "A" alone.
		   dhash.putString("strBank",rsData.getString("CRGLBANK"));
		   dhash.putString("strBranch",rsData.getString("CRGLBRANCH"));
		   dhash.putString("strModule",rsData.getString("CRGLMODULE"));
		   dhash.putString("strScheme",rsData.getString("CRGLSCHEME"));
		   dhash.putString("strAccountNo",rsData.getString("CRGLACCOUNTNO"));
		   dhash.putLong("lngAccountISN",rsData.getLong("CREDITGLISN"));
		   if(afterBefore.equalsIgnoreCase("A")) { 
		  addNewVoucherHeader(dhash);
		   }
		} catch(Exception e) {
				// Any failure marks the container transaction rollback-only, so the re-entry
				// deletes above are undone along with any partial postings. Only the message text
				// is kept in the rethrown exception.
				ctx.setRollbackOnly();
				throw new EJBException(e.getMessage());
		}
		return lngPayBatchNo;
	}

	/**
	 * Sets the advice reference and received date on one register row. A failure is only printed
	 * and not rethrown, so addNewAdvice carries on and the transaction is not marked for rollback
	 * by it.
	 */
	private void updateRegisterAdviceRef(String strBank, String strBranch, String strInstrCode, String strInstrSeries, String strInstrNo, String strSrlNo, long lngPayBatchNo, Date dtAdv)throws Exception{
		// Dates are sent as text with a two-digit day, the month abbreviation in the JVM's default
		// locale, and a four-digit year. The same pattern is used by every delete and update in
		// this class.
		SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy");
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		colnames.add("long");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colvalues.add(String.valueOf(lngPayBatchNo));
		colvalues.add(sdf.format(dtAdv));
		colvalues.add(strBank);
		colvalues.add(strBranch);
		colvalues.add(strInstrCode);
		colvalues.add(strInstrSeries);
		colvalues.add(strInstrNo);
		colvalues.add(strSrlNo);
		String sql = "UPDATE INREMREGISTER set ADVREFNO=?, " +
					"ADVICERECDDATE=? " +
					"WHERE BANK=? " +
					"AND BRANCH=? " +
					"AND INSTRUMENTCODE=? " +
					"AND INSTRUMENTSERIES=? " +
					"AND INSTRUMENTNO=? " +
					"AND REGISTERSRNO=?";
		try{
			dataCtlr.addupdatedeleteRecord(sql, colnames, colvalues);
		} catch (Exception Ex){
			System.out.println("---Error updating ADVREFNO in INREMRERISTER----" +Ex.getMessage());
		}
	}
	
	/**
	 * ADVICESTATUS always becomes 'E'. When blnUncustomer is true, INSTAUTH is set to 'E' and
	 * INSTSTATUS to 'P'. When it is false, both are written as empty strings. Update failures are
	 * only printed.
	 */
	private void updateAdviseStatus(String strBank, String strBranch, long lngBatchNo, Date dtAdv, boolean blnUncustomer, String strBeforeAfterFlag, Date dtFormDate) throws Exception{
		SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy");
		String strInstValue="P";
		String strAuthFlag="E";
		// This formatting sits outside the try, so a failure on the form date does propagate to
		// the caller.
		String strFormDate = sdf.format(dtFormDate);
		if (!blnUncustomer) {
			strInstValue="";
			strAuthFlag="";
		}
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("String");
		colnames.add("long");
		colnames.add("String");
		colvalues.add(strAuthFlag);
		colvalues.add(strBeforeAfterFlag);
		colvalues.add(strInstValue);
		colvalues.add(strFormDate);
		colvalues.add(strBank);
		colvalues.add(strBranch);
		colvalues.add(String.valueOf(lngBatchNo));
		colvalues.add(sdf.format(dtAdv));
		String sql = "UPDATE REMADVISEHEADER set ADVICESTATUS='E', INSTAUTH=?, " +
			"ADVBEFOREAFTER=?, " +
			"INSTSTATUS=?, " +
			"FORM4DATE=? " +
			"WHERE BANK=? " +
			"AND BRANCH=? " +
			"AND ADVBATCHNO=?" +
			" AND ADVDATE=?";
		try{
			dataCtlr.addupdatedeleteRecord(sql, colnames, colvalues);
		} catch (Exception Ex){
			System.out.println("---Error updating instStatus----" +Ex.getMessage());
		}
		return;
	}
	
	/**
	 * Removes all transfer detail rows of the batch for the bank and branch. Deleting zero rows is
	 * not treated as an error.
	 */
	public boolean deleteTransferDetail(String Bank, String Branch, long xfrBatchNo) throws Exception {
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo = 290;
		colnames.add("String");
		colnames.add("String");
		colnames.add("long");
		colvalues.add(Bank);
		colvalues.add(Branch);
		colvalues.add(String.valueOf(xfrBatchNo));
		try {
			dataCtlr.deleteRecord(queryNo, colnames, colvalues);
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());			
		}
		return true;
	}

public boolean deleteTransferHeader(String Bank, String Branch, long XfrBatchNo)throws Exception {
		
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo=6106;


		colnames.add("String");
		colnames.add("String");
		colnames.add("long");

		colvalues.add(Bank);
		colvalues.add(Branch);
		colvalues.add(String.valueOf(XfrBatchNo));

		try {
			dataCtlr.deleteRecord(queryNo, colnames, colvalues);
		} catch (Exception ex) {
			throw new EJBException( ex.getMessage() );			
		}
		return true;
	}
	
	public boolean deleteRemAdviseDetail(String strBank, String strBranch, long lngBatchNo, Date dtAdv) throws Exception {
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo = 3074;
		colnames.add("String");
		colnames.add("String");
		colnames.add("long");
		colnames.add("String");
		colvalues.add(strBank);
		colvalues.add(strBranch);
		colvalues.add(String.valueOf(lngBatchNo));
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		colvalues.add(sdf.format(dtAdv));
		String strSql = "Delete from RemAdviseDetail where Bank=? and Branch=? " +
						"and AdvBatchNo=? and ADVBATCHDT=?";
		try {
			dataCtlr.addupdatedeleteRecord(strSql, colnames, colvalues);
			return true;
		} catch (Exception Ex) {
			throw new EJBException(Ex.getMessage());		
		}
	}

	/**
	 * Returns the advice date of the header identified by bank, branch, batch number and entered
	 * date. An SQLException is reported as a fetch error naming REMADVISEHEADER.
	 */
	private Date fetchAdvDate(String strBank,	String strBranch, long lngBatchNo, Date dtAdv) throws Exception {
		
		QueryByExample qbe = new QueryByExample();
		RemAdviseHeader remaddhdr = null;
		remaddhdr = (RemAdviseHeader) qbe.makeExamplePO(RemAdviseHeader.class);
		remaddhdr.setBank(strBank);
		remaddhdr.setBranch(strBranch);
		remaddhdr.setAdvBatchNo(lngBatchNo);
		remaddhdr.setEnteredDate(dtAdv);
		
		try {
			remaddhdr = (RemAdviseHeader)getDataMgr().getPO(qbe);
		} catch (SQLException e) {
			Object[] args = {"REMADVISEHEADER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return remaddhdr.getAdvDate();
	}

	/**
	 * Rows are matched on entered date, not advice date.
	 */
	public boolean deleteRemAdviseHeader(String strBank, String strBranch, long lngBatchNo, Date dtAdv) throws Exception {
		Vector colnames = new Vector();
		Vector colvalues = new Vector();

		colnames.add("String");
		colnames.add("String");
		colnames.add("long");
		colnames.add("String");
		colvalues.add(strBank);
		colvalues.add(strBranch);
		colvalues.add(String.valueOf(lngBatchNo));
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		colvalues.add(sdf.format(dtAdv));
		String strSql="Delete from RemAdviseHeader where Bank=? and Branch=? and AdvBatchNo=? and entereddate=?";
		try {
			dataCtlr.addupdatedeleteRecord(strSql,colnames,colvalues);
			return true;
		} catch (Exception Ex) {
			throw new EJBException(Ex.getMessage());		
		}
	}

	/**
	 * The voucher header is matched on XfrBatchNo and an effective date. addNewAdvice passes the
	 * entered date for it.
	 */
	public boolean deleteVoucherHdr(String strBank, String strBranch, long lngBatchNo, Date dtEffect) throws Exception {
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		int queryNo=3076;
		colnames.add("String");
		colnames.add("String");
		colnames.add("long");
		colnames.add("String");
		colvalues.add(strBank);
		colvalues.add(strBranch);
		colvalues.add(String.valueOf(lngBatchNo));
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		colvalues.add(sdf.format(dtEffect));
		String strSql="Delete from VoucherHeader where Bank=? and Branch=? " +
						"and XfrBatchNo=? and EFFECTIVEDATE=?";
		try {
			dataCtlr.addupdatedeleteRecord(strSql, colnames, colvalues);
			return true;
		} catch (Exception Ex) {
			throw new EJBException(Ex.getMessage());		
		}
	}

	/**
	 * Reads strBank and strBranch from dhash. They must already be set by the caller, because
	 * addNewAdvice writes only "Bank" and "Branch" before this point. CurrentDate is stored twice:
	 * once as a date and once as a timestamp. Any insert failure is reported with a fixed message.
	 */
	public boolean addNewTransferHeader(DHash dhash) throws Exception {
		int queryNo = 2927;
		Vector colnames = new Vector();
		Vector colvalues = new Vector();
		colnames.addElement("String");
		colnames.addElement("String");
		colnames.addElement("long");
		colnames.addElement("Date");
		colnames.addElement("Date");
		colnames.addElement("String");
		colnames.addElement("String");
		colnames.addElement("String");
		colnames.addElement("String");

		colvalues.addElement(dhash.getString("strBank"));
		colvalues.addElement(dhash.getString("strBranch"));
		colvalues.addElement(String.valueOf(dhash.getLong("lngXfrBatchNo")));
		
		colvalues.addElement(dhash.getDate("CurrentDate"));
		
		colvalues.addElement(DateUtil.getTimestamp(dhash.getDate("CurrentDate")));
		
		colvalues.addElement(dhash.getString("strUserId"));
		colvalues.addElement("R");
		colvalues.addElement(dhash.getString("strInstrumentCode"));
		colvalues.addElement(dhash.getString("strInstrCurrencyCode"));


		try {
			dataCtlr.addNewRecord(queryNo,colnames,colvalues);
			return true;
		} catch (Exception ex) {
			throw new EJBException("Datamate:- Unable to Insert Record" );			
		}
	}

/*
 * Remittance controller session bean: inserts and reads advice, voucher,
 * instrument and transfer records.
 */
//____________________________________________________ Insertion ___________________________________________________

  public boolean addNewRemAdviseHeader(DHash placeHolders) throws Exception
  {

    int tableId = 2923;
    // A new formatter per call, because SimpleDateFormat is not thread-safe and must not be shared
    // across concurrent calls. Month abbreviations follow the JVM default locale.
    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");

    Date currDate = (Date) placeHolders.getDate("dtAdvice");

    String currDateStr = formatDate.format((Date) placeHolders.getDate("CurrentDate"));

        String sampDate = formatDate.format(currDate);

    // The two vectors pair element by element, so adding a type without its value shifts every
    // later column. Numbers go in as decimal text under a "long" or "double" tag.
    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String" );//strBank
    dataTypes.addElement("String" );//strBranch
    dataTypes.addElement("long");//lngBatchNo
    dataTypes.addElement("String" );//dtAdvice
    dataTypes.addElement("String" );//strFromBank
    dataTypes.addElement("String" );//strFromBranch
    dataTypes.addElement("String" );//strAdviceNo
    dataTypes.addElement("double");//dblAdviceAmt
    dataTypes.addElement("String" );//strInstrCode
    dataTypes.addElement("String" );//strInstrCurrencyCode
    dataTypes.addElement("String" );//dtEntryDate
    dataTypes.addElement("String" );//strEntryOperId
    dataTypes.addElement("String" );//strNoAdvice
    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));
    dataValues.addElement(String.valueOf(placeHolders.getLong("lngBatchNo")));
    // The advice-date column gets dtAdvice, while the entry-date column below gets CurrentDate.
    dataValues.addElement(sampDate);
    dataValues.addElement(placeHolders.getString("strFromBank"));
    dataValues.addElement(placeHolders.getString("strFromBranch"));
    dataValues.addElement(placeHolders.getString("strAdviceNo"));
    dataValues.addElement(String.valueOf(placeHolders.getDouble("dblAdviceAmt")));
    dataValues.addElement(placeHolders.getString("strInstrCode"));
    dataValues.addElement(placeHolders.getString("strInstrCurrencyCode"));
    dataValues.addElement(currDateStr);
    // The entry operator column is filled from strUserId.
    dataValues.addElement(placeHolders.getString("strUserId"));
    dataValues.addElement(placeHolders.getString("strNoAdvice"));

    try
    {
      dataCtlr.addNewRecord(tableId, dataTypes, dataValues);
    }
    catch(Exception ex)
    {
      // Any insert failure becomes this EJBException, and the cause is not attached, so only the
      // fixed message reaches the caller.
      throw new EJBException("Datamate:- Unable to Insert Record");

    }

    return true;
  }

  /**
   * Inserts one advice detail row into table 2924. Returns true or throws, never false.
   */
  public boolean addNewRemAdviseDetail(DHash placeHolders) throws Exception
  {

    int tableId = 2924;
    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");

    Date currDate = (Date) placeHolders.getDate("dtAdvice");

    String sampDate = formatDate.format(currDate);

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");//strBank
    dataTypes.addElement("String");//strBranch
    dataTypes.addElement("long");//lngBatchNo
    dataTypes.addElement("String");//strSrlNo
    dataTypes.addElement("String");//strInstrCode
    dataTypes.addElement("String");//strInstrSeries
    dataTypes.addElement("String");//strInstrNo
    dataTypes.addElement("String");//strBeneficiary
    dataTypes.addElement("double");//dblAmount
    dataTypes.addElement("String");//dtAdvice

    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));
    dataValues.addElement(String.valueOf(placeHolders.getLong("lngBatchNo")));
    dataValues.addElement(placeHolders.getString("strSrlNo"));
    dataValues.addElement(placeHolders.getString("strInstrCode"));
    dataValues.addElement(placeHolders.getString("strInstrSeries"));
    dataValues.addElement(placeHolders.getString("strInstrNo"));
    dataValues.addElement(placeHolders.getString("strBeneficiary"));
    dataValues.addElement(String.valueOf(placeHolders.getDouble("dblAmount")));
    dataValues.addElement(sampDate);

    try
    {
      dataCtlr.addNewRecord(tableId, dataTypes, dataValues);
    }
    catch(Exception ex)
    {
      // This insert prints the cause before the cause is replaced by the EJBException.
      System.out.println("exc :"+ex);
      throw new EJBException("Unable to Insert Record");


    }

    return true;

  }

  /**
   * Inserts a voucher header into table 2925. Returns true or throws, never false.
   */
  public boolean addNewVoucherHeader(DHash placeHolders) throws Exception
  {
    int tableId = 2925;
    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");

      String currDateStr = formatDate.format((Date) placeHolders.getDate("CurrentDate"));



    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");//strBank
    dataTypes.addElement("String");//strBranch
    dataTypes.addElement("String");//strModule
    dataTypes.addElement("String");//strScheme
    dataTypes.addElement("String");//strAccountNo
    dataTypes.addElement("long");//lngAccountISN
    dataTypes.addElement("String");//dtVoucherDate
    dataTypes.addElement("String");//strOperatorId
    dataTypes.addElement("String" );//strEnteredBy
    dataTypes.addElement("long");//lngXfrBatchNo

    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));
    dataValues.addElement(placeHolders.getString("strModule"));
    dataValues.addElement(placeHolders.getString("strScheme"));
    dataValues.addElement(placeHolders.getString("strAccountNo"));
    dataValues.addElement(String.valueOf(placeHolders.getLong("lngAccountISN")));
    // The voucher date is taken from CurrentDate, not from an advice date.
    dataValues.addElement(currDateStr);
    dataValues.addElement(placeHolders.getString("strUserId"));
    // strEnteredBy is always "R" for vouchers created here.
    dataValues.addElement("R");
    dataValues.addElement(String.valueOf(placeHolders.getLong("lngXfrBatchNo")));


    try
    {
      dataCtlr.addNewRecord(tableId, dataTypes, dataValues);
    }
    catch(Exception ex)
    {
      throw new EJBException("Datamate:- Unable to Insert Record");

    }

    return true;

  }

//********************************************************* getting values  ********************************************

  public RowSet getRemAdviseHeader(DHash placeHolders) throws Exception
  {
    Date date = (Date) placeHolders.getDate("currentDate");


    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
    String strDate = formatter.format(date);

    RowSet rs = null;

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    dataTypes.addElement("String");


    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));
    dataValues.addElement(String.valueOf(placeHolders.getLong("lngAdvBatchNo")));
    dataValues.addElement(strDate);

    try
    {
      rs = dataCtlr.getRowSet(2936, dataTypes, dataValues);

      try
      {
        validatorCtlr.valCheckRowSet(rs);
      }

      catch(Exception e)
      {
        throw new EJBException("Record not found");
      }

    }
    catch (Exception e)
    {
      // This catch also takes the inner EJBException, so callers only ever see this message, never
      // the inner "Record not found".
      throw new EJBException("Datamate:- Record not found");
    }
    return rs;
  }

  public RowSet getRemAdviceDet(DHash placeHolders) throws Exception
  {
    Date date = (Date) placeHolders.getDate("currentDate");


    SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
    String strDate = formatter.format(date);

    RowSet rs = null;

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    dataTypes.addElement("String");


    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));
    // String.valueOf on a null string gives the text "null", which would then be sent under the
    // "long" tag.
    dataValues.addElement(String.valueOf(placeHolders.getString("lngAdvBatchNo")));
    dataValues.addElement(strDate);

    try
    {
      rs = dataCtlr.getRowSet(2937, dataTypes, dataValues);

      try
      {
        validatorCtlr.valCheckRowSet(rs);
      }

      catch(Exception e)
      {
        throw new EJBException("Record not found");
      }

    }
    catch (Exception e)
    {
      // As in getRemAdviseHeader, the inner not-found message is replaced by this one.
      throw new EJBException("Datamate:- Record not found");
    }
    return rs;
  }

  public RowSet getVoucher(DHash placeHolders) throws Exception
  {

    RowSet rs = null;

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("String");


    // The batch number comes first here, ahead of bank and branch, unlike the other lookups.
    dataValues.addElement(String.valueOf(placeHolders.getString("lngAdvBatchNo")));
    dataValues.addElement(placeHolders.getString("strBank"));
    dataValues.addElement(placeHolders.getString("strBranch"));

    try
    {
      rs = dataCtlr.getRowSet(2938, dataTypes, dataValues);

      try
      {
        validatorCtlr.valCheckRowSet(rs);
      }

      catch(Exception e)
      {
        throw new EJBException("Record not found");
      }

    }
    catch (Exception e)
    {
      throw new EJBException("Datamate:- Record not found");
    }
    return rs;
  }

  /**
   * Inserts one debit row into table 2201 for a transfer batch and returns the record number
   * reported for it.
   */
  public int addInstrDebit(DHash placeHolders) throws Exception
  {
    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");

    long   lngBatchNo    = (placeHolders.getLong("lngBatchNo"));
    long   lngSerialNo 		= (placeHolders.getLong("lngSerialNo"));

    String batchCreateDt = formatDate.format((Date) placeHolders.getDate("dtBatchCreateDt"));
    String strBank 			 = placeHolders.getString("strBank");
    String strBranch 		 = placeHolders.getString("strBranch");
    String strModule 		 = placeHolders.getString("strModule");
    String strScheme 		 = placeHolders.getString("strScheme");
    String strAccountNo  = placeHolders.getString("strAccountNo");
    long lngAccountISN = (placeHolders.getLong("lngAccountISN"));
    String strCurCode 	 = placeHolders.getString("strCurrencyCode");
    double dblTranAmt        = (placeHolders.getDouble("dblTxnAmount"));
    double dblXchRate        	= (placeHolders.getDouble("dblExchRate"));
    double dblBaseCurrAmt    = (placeHolders.getDouble("dblLCYEquivalent"));
    String strInstrType  		 = placeHolders.getString("strInstrumentType");
    String strTranIndicator  = placeHolders.getString("strTxnIndicator");
    String strTranStat       = placeHolders.getString("strTxnStatus");
    String strNarr           = placeHolders.getString("strParticulars");
    String oprId          	 = placeHolders.getString("strOperatorID");
    formatDate.format(placeHolders.getDate("dtEnteredTime"));
    String batchCreateTime = getCurrentTime(batchCreateDt);
    // Every debit added here carries this source code.
    String sourceCode    = "TCGC";

    int tableId						= 2201;
    int noOfRep						= 0;

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();

    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    // The 22 types here pair by position with the 22 values below. Positions 3 and 11 are long,
    // and 13 to 15 are double, matching the batch number, the account ISN and the three amounts.
    dataTypes.addElement("String");dataTypes.addElement("String"); dataTypes.addElement("String");
    dataTypes.addElement("String"); dataTypes.addElement("String"); dataTypes.addElement("long");
    dataTypes.addElement("String");dataTypes.addElement("double");dataTypes.addElement("double");
    dataTypes.addElement("double"); dataTypes.addElement("String");
    dataTypes.addElement("String"); dataTypes.addElement("String"); dataTypes.addElement("String");
    dataTypes.addElement("String"); dataTypes.addElement("String"); dataTypes.addElement("String");

    dataValues.addElement(String.valueOf(lngBatchNo));
    // The batch number is sent twice with "%" between, and the batch date is sent twice. Each copy
    // holds its own slot, so removing one misaligns every later value.
    dataValues.addElement("%");
    dataValues.addElement(String.valueOf(lngBatchNo));
    dataValues.addElement(batchCreateDt);
    dataValues.addElement(batchCreateDt);
    dataValues.addElement(strBank);
    dataValues.addElement(strBranch);
    dataValues.addElement(strModule);
    dataValues.addElement(strScheme);
    dataValues.addElement(strAccountNo);
    dataValues.addElement(String.valueOf(lngAccountISN));
    dataValues.addElement(strCurCode);

    dataValues.addElement(String.valueOf(dblTranAmt));//dblTranAmt
    dataValues.addElement(String.valueOf(dblXchRate));//dblXchRate
    dataValues.addElement(String.valueOf(dblBaseCurrAmt));//dblBaseCurrAmt
    dataValues.addElement(strInstrType);
    dataValues.addElement(placeHolders.getString("strTxnIndicator"));//strTranIndicator
    dataValues.addElement(strTranStat);
    dataValues.addElement(sourceCode);
    dataValues.addElement(strNarr);
    dataValues.addElement(oprId);
    dataValues.addElement(batchCreateTime);

    int recNo;

    try
    {

      recNo	= dataCtlr.addNewRecord(tableId,dataTypes, dataValues);

    }
    catch(Exception ex)
    {
      throw new EJBException("Unable to Insert Record in Table");
    }

    // Returns the record number reported by addNewRecord; a failed insert throws instead of
    // returning.
    return recNo;
  }

  /**
   * Inserts a transfer batch header into table 302. The debit and credit totals and last serial
   * numbers come from the batch's TRDR and TRCR rows where those can be read.
   */
  public int addTransferHeader(DHash placeHolders) throws Exception
  {

    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");


    String strBank      = placeHolders.getString("strBank");
    String strBranch    = placeHolders.getString("strBranch");
    String strInstType  = placeHolders.getString("strInstrumentType");
    long   lngBatchNo     = placeHolders.getLong("lngBatchNo");

    // The totals read here are kept only when the matching lookup below fails. The last serial
    // numbers read below are always replaced, either by the lookup or by 1.
    double dblTotDrAmt      = placeHolders.getDouble("dblTotalDebitAmt");
    double dblTotCrAmt      = placeHolders.getDouble("dblTotalCreditAmt");
    String gmtBatchCreateDt = formatDate.format((Date) placeHolders.getDate("dtBatchCreateDate"));
    String dtBatchCreateTm  = "";
    String gmtBatchCreateTm = getCurrentTime(gmtBatchCreateDt);

    long   lngLastSrlNoDr = placeHolders.getLong("lngLastSrlNoDebit");
    long   lngLastSrlNoCr = placeHolders.getLong("lngLastSrlNoCredit");
    String status       = placeHolders.getString("strStatus");
    String strInstrCurr = placeHolders.getString("strInstrumentCurr");
    String oprId        = placeHolders.getString("strOperatorID");
    String strTxnType   = placeHolders.getString("strTxnType");


    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();

    // last debit serial number and debit total of the batch
    try
    {
      dataTypes.addElement("long");
      dataTypes.addElement("String");
      dataValues.addElement(String.valueOf(lngBatchNo));
      dataValues.addElement("TRDR");

      RowSet rs = dataCtlr.getRowSet(156,dataTypes,dataValues);
      rs.next();
      // The first column minus one becomes the last debit serial, so a returned 5 is stored as 4.
      // Any failure here, including a row that cannot be read, sets it to 1 and keeps the caller's
      // debit total.
      lngLastSrlNoDr = rs.getInt(1) - 1L;
      dblTotDrAmt = rs.getDouble(2);

    }
    catch(Exception e1)
    {
      lngLastSrlNoDr = 1;
    }

    // Both vectors are reused for the credit lookup, so they are cleared here even if the debit
    // lookup failed part way. Leftover entries would shift every parameter of the next query.
    dataTypes.clear();
    dataValues.clear();

    // last credit serial number and credit total of the batch
    try
    {
      dataTypes.addElement("long");
      dataTypes.addElement("String");
      dataValues.addElement(String.valueOf(lngBatchNo));
      dataValues.addElement("TRCR");

      RowSet rs = dataCtlr.getRowSet(156,dataTypes,dataValues);
      rs.next();
      // Same rule as the debit side: the first column minus one, or 1 on any failure, and the
      // caller's credit total is kept when the lookup fails.
      lngLastSrlNoCr = rs.getInt(1) - 1L;
      dblTotCrAmt = rs.getDouble(2);
    }
    catch(Exception e2)
    {
      System.out.println(" lngLastSrlNoCredit ========= exc :"+e2);
      lngLastSrlNoCr = 1;
    }
    dataTypes.clear();
    dataValues.clear();
    int recNo;
    int noOfRec = 0;
    int tableId				  = 302;


    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");

    dataValues.addElement(strBank);
    dataValues.addElement(strBranch);
    dataValues.addElement(String.valueOf(lngBatchNo));
    dataValues.addElement(String.valueOf(dblTotDrAmt));
    dataValues.addElement(String.valueOf(dblTotCrAmt));
    dataValues.addElement(gmtBatchCreateDt);
    dataValues.addElement(gmtBatchCreateTm);
    dataValues.addElement(String.valueOf(lngLastSrlNoDr));
    dataValues.addElement(String.valueOf(lngLastSrlNoCr));
    dataValues.addElement(status);
    dataValues.addElement(strInstrCurr);
    dataValues.addElement(oprId);
    dataValues.addElement(strTxnType);
    dataValues.addElement(strInstType);


    try
    {
      recNo			= dataCtlr.addNewRecord(tableId, dataTypes, dataValues);

    }
    catch(Exception ex)
    {
      throw new EJBException("Unable to Insert Record in Table");
    }

    return recNo;

  }

  public RowSet getInstrumentType(String strBank,String strBranch) throws Exception
  {
    RowSet instRs = null;
    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    int tableId = 317;

    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataValues.addElement(strBank);
    dataValues.addElement(strBranch);

    try
    {
      instRs = dataCtlr.getRowSet(tableId,dataTypes,dataValues);
      try
      {
        validatorCtlr.valCheckRowSet(instRs);


      }
      catch(Exception e1)
      {
        throw new EJBException("Record not found");
      }
    }//end try
    catch(Exception e)
    {
        throw new EJBException("Record not found");
    }
    return instRs;
  }

  public RowSet getRegSerialNo(DHash placeHolders) throws Exception
  {
    RowSet regNo 							= null;
    int tableId									= 323;


    String strBank   				= placeHolders.getString("strBank");
    String strStatus         = placeHolders.getString("strInstrumentStatus");



    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");
    dataTypes.addElement("String" );

    dataValues.addElement(strBank);
    dataValues.addElement(strStatus);


    try
    {

      regNo	= dataCtlr.getRowSet(tableId,dataTypes, dataValues);

      try
      {
        validatorCtlr.valCheckRowSet(regNo);

      }

      catch (Exception e)
      {
        throw new EJBException("Record not found");

      }

    }
    catch(Exception e)
    {
        throw new EJBException("Datamate:- Record not found");
    }


    return regNo;


  }

   /**
    * Looks up instrument details by code, currency and series. An empty result raises an
    * EJBException asking for a correct instrument code.
    */
   public RowSet getSelectedInstDetls(String strInstrCode,String strInstrCurrCode,String strInstrSeries) throws Exception
  {
    RowSet instDetls = null;
    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    int tableId = 318;
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");

    dataValues.addElement(strInstrCode);
    dataValues.addElement(strInstrCurrCode);
    dataValues.addElement(strInstrSeries);

    try
    {
      instDetls = dataCtlr.getRowSet(318,dataTypes,dataValues);
      try
      {
      // Reads one row to reject an empty result, then rewinds so the caller starts at the first
      // row. The rewind needs a scrollable rowset; if it fails, that also surfaces as the
      // not-found message below.
      if(!(instDetls.next()))
        {
          throw new SQLException("Record not found");
        }
        else
          instDetls.beforeFirst();

      }
        catch(Exception e1)
        {
          throw new EJBException("Record not found. Please enter Correct Instrument Code");
        }
    }

      catch(Exception e)
      {
          // Rethrown unchanged, so the instrument-code message from the inner catch reaches the
          // caller, unlike the getters that wrap every exception.
          throw e;
      }

      finally
      {
        dataTypes = null;
        dataValues = null;
      }
    return instDetls;
  }

  public RowSet getSelinstRegDetails(DHash placeHolders) throws Exception
  {

    RowSet recs = null;
    int tableId					= 319;

    String strBank 		= placeHolders.getString("strBank");
    String strBranch 		= placeHolders.getString("strBranch");
    String strInstrCode = placeHolders.getString("strInstrCode");
    // The register serial number fills the series slot of this lookup.
    String strInstrSeri = placeHolders.getString("strRegSrlNo");
    Date   dItime = (Date) placeHolders.getDate("dtOfIssue");
    String strInstrStatus= placeHolders.getString("strInstrStatus");
    String strOprId			= placeHolders.getString("strOfficerID");

    SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy");

  //add issuer details
    String strIBank= placeHolders.getString("strDrawBank");
    String strIBranch= placeHolders.getString("strDrawBranch");
    String strDt = formatDate.format(dItime);


    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    dataTypes.addElement("String");
    dataTypes.addElement("String" );
    dataTypes.addElement("String");
    dataTypes.addElement("Date");
    dataTypes.addElement("String" );
    dataTypes.addElement("String");
    dataTypes.addElement("String" );
    dataTypes.addElement("String" );

    dataValues.addElement(strBank);
    dataValues.addElement(strInstrCode);
    dataValues.addElement(strInstrSeri);
    // The date object itself is sent under the "Date" tag, not formatted text. The branch goes
    // last, after the drawee bank and branch.
    dataValues.addElement(dItime);
    dataValues.addElement(strInstrStatus);
    dataValues.addElement(strIBank);
    dataValues.addElement(strIBranch);
    dataValues.addElement(strBranch);

    try
    {
      recs = dataCtlr.getRowSet(319, dataTypes, dataValues);

      try
      {
        if(!(recs.next()))
          throw new SQLException("Record not found");
        else
          recs.beforeFirst();
      }
      catch(Exception e)
      {
        throw new EJBException("No such Instrument Pending for Authorization");
      }

    }
    catch (Exception e)
    {
      // Rethrown unchanged, so the pending-authorisation message reaches the caller.
      throw e;
    }
    finally
    {
      dataTypes = null;
      dataValues = null;
    }
    return recs;
  }

  public RowSet getTrans(String batchNo,long serialNo) throws Exception
  {
    RowSet rs = null;

    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    int tableId = 324;
    dataTypes.addElement("String");
    dataTypes.addElement("long" );



    dataValues.addElement(batchNo);
    dataValues.addElement(String.valueOf(serialNo));

    try
    {
      rs = dataCtlr.getRowSet(tableId,dataTypes,dataValues);
      try
      {
        validatorCtlr.valCheckRowSet(rs);
      }
      catch(Exception e1)
      {
        throw new EJBException("Record not found");
      }
    }
    catch(Exception e)
    {
        // Replaces the inner message, so callers see this text for any failure in the lookup or
        // its check.
        throw new EJBException("Entred Transaction no does not exist");
    }

    return rs;
  }

  /**
   * Calls procedure 9048 to authorise an instrument issue and returns the procedure's result
   * table.
   */
  public Hashtable authIntrumentIssue(DHash placeHolders, LockHandleCtlr lockHandle) throws Exception
  {

    Vector procInputParams = new Vector();
    procInputParams.addElement("String");
    procInputParams.addElement("String");
    procInputParams.addElement("Date");
    procInputParams.addElement("String");
    procInputParams.addElement("String");
    procInputParams.addElement("String");
    procInputParams.addElement("String");
    procInputParams.addElement("long");
    procInputParams.addElement("String");
    procInputParams.addElement("String");
    procInputParams.addElement("String");

    String strDenomination = placeHolders.getString("strDenominationReq");
    Vector procInputValues = new Vector();
    procInputValues.addElement(placeHolders.getString("strBank"));
    procInputValues.addElement(placeHolders.getString("strBranch"));
    procInputValues.addElement(placeHolders.getDate("dtCurrDate"));
    procInputValues.addElement(placeHolders.getString("strAction"));
    procInputValues.addElement(placeHolders.getString("strUserId"));
    procInputValues.addElement(placeHolders.getString("strInstrCode"));
    procInputValues.addElement(strDenomination);

    // A null or any value other than "Y" takes the else branch. Positions 8 and 9 stay batch
    // number then register serial. With denomination the serial slot carries two single-quote
    // characters; without it the batch slot carries "0".
    if (strDenomination!=null && strDenomination.equals("Y"))
    {
      procInputValues.addElement(placeHolders.getString("strXfrBatchNo"));
      procInputValues.addElement("''");
    }
    else
    {
      procInputValues.addElement("0");
      procInputValues.addElement(placeHolders.getString("strRegSrlNo"));
    }

    procInputValues.addElement(placeHolders.getString("strDrawBank"));
    procInputValues.addElement(placeHolders.getString("strDrawBranch"));

    Hashtable result = new Hashtable();

    try
    {
      // Eleven types above pair by position with eleven values. Each branch adds exactly two,
      // which keeps the counts equal.
      result = dataCtlr.callProcedure(9048, procInputParams, procInputValues);
    }

    catch (Exception e)
    {
      // The cause's text is appended to the message, but the cause is not chained to the new
      // exception.
      throw new EJBException("Authorisation Failed. Error :"+e);
    }

    finally
    {
      procInputParams = null;
      procInputValues = null;
    }

    return result;
  }

  public RowSet getInstChrgdetail(String strBank,String strBranch,long lngTablePrimaryKey) throws Exception
  {
    RowSet rs=null;
    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    int tableId = 325;
    dataTypes.addElement("String");
    dataTypes.addElement("String" );
    dataTypes.addElement("long");

    dataValues.addElement(strBank);
    dataValues.addElement(strBranch);
    dataValues.addElement(String.valueOf(lngTablePrimaryKey));



    try{
      rs = dataCtlr.getRowSet(tableId,dataTypes,dataValues);
      // Same probe and rewind as getSelectedInstDetls; the rewind needs a scrollable rowset.
      if(!(rs.next()))
        throw new Exception("Record not found");
      else
        rs.beforeFirst();

    }
    catch (Exception e)
    {
      // This method throws a plain Exception rather than EJBException, so a caller catching only
      // EJBException will not see a missing charge record.
      throw new Exception("Datamate:- Record not found");
    }
     finally{
      dataTypes = null;
      dataValues = null;

    }
    return rs;

  }

  public RowSet getInwardPaymentDetl(DHash placeHolders) throws Exception
  {
    RowSet paymentDet = null;
    int tableId								= 326;
    Vector dataTypes = new Vector();
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String");
    dataTypes.addElement("String") ;


    Vector dataValues = new Vector();
    String strBank   				= placeHolders.getString("strBank");
    String strBranch         = placeHolders.getString("strBranch");
    String strInstType   		= placeHolders.getString("strInstrumentCode");
    String strInstSeries     = placeHolders.getString("strInstrumentSeries");
    String strInstrNo   		= placeHolders.getString("strInstrumentNo");
    String strRegSrlNo    	= placeHolders.getString("strRegSrlNo");



    dataValues.addElement(strBank);
    dataValues.addElement(strBranch);
    dataValues.addElement(strInstType);
    dataValues.addElement(strInstSeries);
    dataValues.addElement(strInstrNo);
    dataValues.addElement(strRegSrlNo);


    try
    {
      paymentDet = dataCtlr.getRowSet(tableId, dataTypes, dataValues);

      try
      {
        validatorCtlr.valCheckRowSet(paymentDet);

      }
      catch (Exception e)
      {
        throw new EJBException("Record not found");
      }
    }
    catch (Exception e)
    {
        throw new EJBException("Datamate:- Record not found");
    }
    finally
    {
      dataTypes = null;
      dataValues = null;
    }


    return paymentDet;


  }

/*
 * Session bean for remittance authorisation. Each query builds two parallel vectors, one of type
 * tags and one of values. They are matched by position, so the order of addElement calls must
 * follow the parameter order of the query or procedure id.
 */

	/**
	* <pre>
	* Gets the settlement rows of the selected batch
	* @param strBank Bank
	* @param strBranch Branch
	* @param lngBatchNo Batch No
	* @return rowset
	* @exception throws Exception
	* </pre>
	*/

	public RowSet getTranSetl(String strBank, String strBranch, long lngBatchNo) 
throws Exception{

	RowSet crowset1 = null;

	int iQueryId = 327;
	Vector vValTypes = new Vector();
	Vector vValues = new Vector();
	vValTypes.addElement("String");
	vValTypes.addElement("String");
	vValTypes.addElement("long");
	vValues.addElement(strBank);
	vValues.addElement(strBranch);
	// A long is passed as its decimal text under the "long" tag. Other methods here pass numbers
	// the same way.
	vValues.addElement(String.valueOf(lngBatchNo));
	try{
		crowset1 = dataCtlr.getRowSet(iQueryId ,vValTypes, vValues);
		try{
		    // This checks that at least one row exists. An empty result is turned into an
		    // SQLException, so it goes through the same path as a real database error.
		    if ( crowset1.next() == true){
            }
				else {
					throw new SQLException("Record not found");
					}
			// Calling next() moved the cursor onto the first row. Without this rewind, a caller
			// looping with next() would skip row one.
			crowset1.beforeFirst();

    	}
		catch(Exception sEx){
			throw  sEx ;
		}
	}
	catch(Exception ex){
			// Every failure, empty or otherwise, reaches the caller as "Record not found". The
			// underlying cause is not attached.
			throw new EJBException("Datamate:- "+"Record not found");
	}
	finally{
		vValTypes = null;
		vValues = null;
	}
  return crowset1;
 }
	
	/**
	* <pre>
	* Gets the inward batch details for selected batch
	* @param strBank Bank
	* @param strBranch Branch
	* @param lngBatchNo Batch No
	* @return rowset
	* @exception throws Exception
	* </pre>
	*/

	public RowSet getInwardBatchDetl(String strBank, String strBranch, long lngBatchNo) 
throws Exception{

	RowSet crowset2 = null;

	int iQueryId = 328;
	Vector vValTypes = new Vector();
	Vector vValues = new Vector();
	vValTypes.addElement("String");
	vValTypes.addElement("String");
	vValTypes.addElement("long");
	vValues.addElement(strBank);
	vValues.addElement(strBranch);
	vValues.addElement(String.valueOf(lngBatchNo));
	try{
		crowset2 = dataCtlr.getRowSet(iQueryId ,vValTypes, vValues);
		try{
			// An empty rowset and a failed query both end in the same EJBException message.
			validatorCtlr.valCheckRowSet(crowset2);
    		}
		catch(Exception sEx){
			throw new EJBException("Record not found"); 
		}
	}
	catch(Exception ex){
			throw new EJBException("Datamate:- "+"Record not found");
	}

  return crowset2;
 }
	
	/**
	* <pre>
	* Gets the Clearing Bank Description
	* @param strBankCode bank code
	* @param strBrcode branch code
	* @return rowset
	* @exception throws Exception
	* </pre>
	*/

	 public RowSet getClearingDesc(String strBankCode,String strBrcode)
	throws Exception{

	RowSet crowset = null;

	int iQueryId = 150;
	Vector vValTypes = new Vector();
	Vector vValues = new Vector();
	vValTypes.addElement("String");
	vValTypes.addElement("String");
	vValues.addElement(strBankCode);
	vValues.addElement(strBrcode);
	try{
		crowset = dataCtlr.getRowSet(iQueryId ,vValTypes, vValues);
		try{
			validatorCtlr.valCheckRowSet(crowset);
    		}
		catch(Exception sEx){
			throw new EJBException("Record not found"); 
		}
	}
	catch(Exception ex){
			throw new EJBException("Datamate:- "+"Record not found");
	}

  return crowset;
 }

	/**
	* <pre>
	* Authorises Payment entries for selected instruments
	* @param hshBatch batch details
	* @param entryList batch info, cheque returns, transaction group and batch update
	* @return values returned by the authorisation procedure
	* @exception throws Exception
	* </pre>
	*/
	
	public Hashtable authInwardPaymentEntry(DHash hshBatch,ArrayList entryList)
	    throws Exception{
	
	// Lock the database for the batch before authorising
	DHash hshPostBatchInfo =	(DHash) entryList.get(0);
	DHash hshPostChequeReturns = (DHash) entryList.get(1);
	Vector vecTrnGroup = (Vector) entryList.get(2);
	Vector vecBatchUpdate = (Vector)entryList.get(3);
	// The lock is taken before the procedure runs. If the procedure then fails, nothing in this
	// method undoes the lock.
	mainCtlr.dolockDatabase(hshPostBatchInfo,hshPostChequeReturns,vecTrnGroup,vecBatchUpdate);
	
	// This is the procedure id handed to callProcedure, despite the lng prefix.
	int lngproSize = 9052;
	
	Vector valtype = new Vector();
	
	// There are 14 type tags for the 14 values below. The third is a Date and the eighth is the
	// instrument number sent as text.
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("Date");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("long");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");

	Vector value = new Vector();

		value.addElement(hshBatch.getString("strBank"));
		value.addElement(hshBatch.getString("strBranch"));
		value.addElement(hshBatch.getDate("dtCurrDt"));
		value.addElement(hshBatch.getString("strAction"));
		value.addElement(hshBatch.getString("strUserId"));
		value.addElement(hshBatch.getString("strInstrCode"));
		value.addElement(hshBatch.getString("strInstrSeries"));
		value.addElement(String.valueOf(hshBatch.getLong("lngInstrNo")));
		value.addElement(hshBatch.getString("strRegSrlNo"));
		value.addElement(hshBatch.getString("strRejectionCode"));
		value.addElement(hshBatch.getString("strExceptionCode"));
		value.addElement(hshBatch.getString("strShortDesc"));
		value.addElement(hshBatch.getString("strRejBank"));
		value.addElement(hshBatch.getString("strRejBranch"));
		
	    Hashtable hshAuthRetValues = new Hashtable();
		
		try  {
			hshAuthRetValues = dataCtlr.callProcedure(lngproSize,valtype,value);
		}
		catch(Exception e){
		  // The original exception's text is appended to the message, but the exception itself is
		  // not chained.
		  throw  new EJBException("Authorisation Failed  : "+e);
		}
		finally{
			valtype = null;
			value = null;
		}	

		return  hshAuthRetValues;
	  }
	/**
	* <pre>
	* Gets the outward remittance history for the given bank, branch,
	* instrument code and register serial number.
	* @return rowset
	* @exception Exception if any error
	* </pre>
	*/
	public RowSet getRemHistory(DHash obj) throws Exception {
		
	
		obj.getString("strInstNo");
		obj.getString("strInstSeries");
		String strInstCode = obj.getString("strInstCode");
		String strRegSrNo=obj.getString("strRegSrNo");
		String strBank = obj.getString("strBank");
		String strBranch = obj.getString("strBranch");
		
		
		RowSet cachedRowSet = null;
		
		Vector valtype = new Vector();
		Vector value = new Vector();
		
		// Only bank, branch, instrument code and register serial number filter this query.
		int iQueryId = 3077;
		/*
		* getting the Outward Remittance History details
		*/		
		
		
		//	Bank
		valtype.addElement("String");
		//	Branch
		valtype.addElement("String");
		//	Instrument Code
		valtype.addElement("String");
		//	Register no
		valtype.addElement("String");
		
		
		value.addElement(strBank);
		value.addElement(strBranch);
		value.addElement(strInstCode);
		value.addElement(strRegSrNo);
		

		try {
			cachedRowSet = dataCtlr.getRowSet(iQueryId, valtype, value);
			try {
				validatorCtlr.valCheckRowSet(cachedRowSet);
			}
			catch(Exception e) {
				throw new EJBException("Record not found");
			}
			return cachedRowSet;
		} 
			
			catch (Exception e) {
				throw new EJBException("Datamate:- "+"Record not found");
		}
		
	}

			
	
	public String authDupIntrumentIssue(DHash dohash ) throws Exception {
		String strReturnCode="";
		getDataMgr();
		// The current date is read from the key "strCurrDt" as a Date, not as a string.
		Date dtCurrDt = (Date) dohash.getDate("strCurrDt");
		long lngBatchNo = dohash.getLong("lngBatchNo");
		String strBank = dohash.getString("strBank");
		String strBranch = dohash.getString("strBranch");
		String strAction = dohash.getString("strAction");
		String strUser = dohash.getString("strUser");
		String strInstCode = dohash.getString("strInstCode");
		String strRegSrNo = dohash.getString("strRegSrNo");
		String strDrawBank = dohash.getString("strDrawBank");
		String strDrawBranch = dohash.getString("strDrawBranch");
		String strInstrSeries = dohash.getString("strInstSeries");
		String strInstrNo= dohash.getString("strInstNo");
		String strIssueInstrSeries = null;
		String strIssueInstrNo = null;
		// This looks for a history row with action "D" for the same register serial number. When
		// none is found, the issue series and number are sent to the procedure as null.
		OutRemHistory objOutRemHistory = findOutRemHistory(strBank,strBranch,strRegSrNo);
		if(objOutRemHistory != null){
			strIssueInstrSeries =objOutRemHistory.getInstrumentSeries();
			strIssueInstrNo =String.valueOf(objOutRemHistory.getInstrumentNo());
		}
		// These are 14 inputs. With the two output types below they fill the 16 placeholders: 14 +
		// 2 = 16. Adding an input means adding a "?" as well.
		Object[] arrPara = { strBank, strBranch, dtCurrDt, strAction, strUser
							, new Long(lngBatchNo)
							, strInstCode, strRegSrNo,strDrawBank,strDrawBranch,strInstrSeries,strInstrNo,
							strIssueInstrSeries,strIssueInstrNo	};
		// The two output parameters are an integer followed by a varchar. SPInfo exposes the
		// return code from them.
		int[] iComandType =	{Types.INTEGER,Types.VARCHAR};
		SPInfo spOutput = null;
		try{
			spOutput = getDataMgr().callProcedure(
		        "{call DMSP_AuthDupInstrumentIssue(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", arrPara, iComandType);
		}catch (SQLException sqlExp){
			Object[] oParam = {sqlExp.getMessage()};
			// The SQLException message becomes the ExCode parameter, and the exception is kept as
			// the cause.
			throw new DMEjbException(new ExCode("proc.failed.with.reason", oParam), sqlExp);
		}
		strReturnCode = spOutput.getReturnCode();
		return strReturnCode;
	}

	/**
	 * This is a query by example. Only the fields set on the example restrict the match, and
	 * action is fixed to "D".
	 */
	private OutRemHistory findOutRemHistory(String strBank,String strBranch,
	String strRegSrNo) throws RemoteException
	{
		OutRemHistory objOutRemHistory = null;
		QueryByExample pQueryByExample = new QueryByExample();
		Class clsOutRemHistory = (OutRemHistory.class);
		
		objOutRemHistory = (OutRemHistory)pQueryByExample.makeExamplePO(clsOutRemHistory);
		objOutRemHistory.setBank(strBank);
		objOutRemHistory.setBranch(strBranch);
		objOutRemHistory.setRegisterSerialNo(strRegSrNo);
		objOutRemHistory.setAction("D");
		
		try
		{
			// The result may be null. authDupIntrumentIssue checks for that before reading from
			// it.
			objOutRemHistory = (OutRemHistory)getDataMgr().getPO(pQueryByExample);
		}
		catch (SQLException sqlExp)
		{
			Object[] oParam = {"REJECTIONCODES"};
			throw new DMEjbException(new ExCode("error.fetch.table", oParam), sqlExp);
		}
		return objOutRemHistory;
	}
	
	/**
	* <pre>
	* Gets the remittance history record for the given bank, branch,
	* register no, action and current working day.
	* @return rowset
	* @exception Exception if any error
	* </pre>
	*/
	
	public RowSet getHistoryRec(DHash dhash) throws Exception {
	
	
		String strBank = dhash.getString("strBank");
		String strBranch = dhash.getString("strBranch");
		String strRegisterNo = dhash.getString("strRegisterNo");
		String strAction = dhash.getString("strAction");
		Date dtCurrentDay = (Date) dhash.getDate("dtCurrentDay");


		RowSet cachedRowSet = null;

		int iQueryId = 337;
			
		Vector vParamName = new Vector();
		Vector vValues = new Vector();
				
				// BANK
		vParamName.addElement("String");
				// BRANCH
		vParamName.addElement("String");
				// REGISTER NO
		vParamName.addElement("String");
				// ACTION
		vParamName.addElement("String");
				// CURRENT WORKING DAY
		vParamName.addElement("Date");
							
		
			//	BANK
		vValues.addElement(strBank);
			//	BRANCH
		vValues.addElement(strBranch);
			//	REGISTER NO
		vValues.addElement(strRegisterNo);
			//	ACTION
		vValues.addElement(strAction);
			//	CURRENT WORKING DAY 
		vValues.addElement(dtCurrentDay);
			
			
		// This call is outside any try, so a query failure reaches the caller unwrapped. Only an
		// empty result becomes "No Instrumnet Record found".
		cachedRowSet = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
					
			try 
		{
		validatorCtlr.valCheckRowSet(cachedRowSet);
		}
			
		catch(Exception einfo) 
		{
		throw new EJBException("No Instrumnet Record found ");
		}
		return cachedRowSet;
			
	}
	
			/**
	* <pre>
	* Gets the details of cheque for selected Register no
	* @return rowset
	* @exception throws Exception
	* </pre>
	*/
	public RowSet getRegNo(DHash hshco)
	throws RemoteException,Exception { 

	RowSet crowset = null;
	Vector vValues = new Vector();
	Vector vValTypes = new Vector();

	String strBankCode = (String)hshco.get("strBank");
	String strBrcode = (String)hshco.get("strBranch");
	// The register serial number is taken from the "strShortDesc" entry of the hash.
	String strRegSrNo = (String)hshco.get("strShortDesc");

	int iQueryId = 336;

    vValTypes.addElement("String");
	vValTypes.addElement("String");
	vValTypes.addElement("String");
	
	vValues.addElement(strBankCode);
	vValues.addElement(strBrcode);
	vValues.addElement(strRegSrNo);
	// As in getHistoryRec, a query failure propagates as thrown. Only an empty result is replaced.
	crowset = dataCtlr.getRowSet(iQueryId ,vValTypes, vValues);
	try{
		validatorCtlr.valCheckRowSet(crowset);
   		}
	catch(Exception sEx){
		throw new EJBException("No records available "); 
	}

  return crowset;
 }	
	
	
	  	/**
	* <pre>
	* Gets the cashtxnBatchLine details for selected instruments
	* @param strBank Bank
	* @param strBranch Branch
	* @param lngBatchNo Batch No
	* @return rowset
	* @exception throws Exception
	* </pre>
	*/

	public  RowSet  getCashTxnBatchLine (String strBank,String strBranch,long lngBatchNo)
	throws Exception{

	RowSet crowset = null;

	int iQueryId = 338;
	Vector vValTypes = new Vector();
	Vector vValues = new Vector();
	vValTypes.addElement("String");
	vValTypes.addElement("String");
	vValTypes.addElement("long");
	vValues.addElement(strBank);
	vValues.addElement(strBranch);
	vValues.addElement(String.valueOf(lngBatchNo));
	try{
		crowset = dataCtlr.getRowSet(iQueryId ,vValTypes, vValues);
		try{
		    if ( crowset.next() == true){
            }
				else {
					throw new SQLException("Record not found");
					}
			crowset.beforeFirst();
    	}
		catch(Exception sEx){
			throw  sEx ;
		}
	}
	catch(Exception ex){
			throw new EJBException("Datamate:- "+"Record not found");
	}
	finally{
		vValTypes = null;
		vValues = null;
	}
  return crowset;
 }
	

	
	/**
	*  Authorises the remittance advice batch
	*  @param remAdvice bank, branch, current date, action, user and advice batch no
	*  @return Hashtable
	 */
	
	public Hashtable authRemAdvice(DHash remAdvice) throws Exception	{
	        Hashtable hshReturn = new Hashtable();
		    // The procedure receives the date as text in dd-MMM-yyyy form. Its type tag is
		    // therefore "String", not "Date". The month abbreviation comes from the JVM default
		    // locale.
		    String strCurrDt = new SimpleDateFormat("dd-MMM-yyyy").format((Date) remAdvice.getDate("currentDate"));
			Vector vecField = new Vector();
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			// The sixth tag is "long" because the advice batch number is sent as decimal text.
			vecField.addElement("long");

			Vector vecValues = new Vector();
			vecValues.addElement(remAdvice.getString("strBank"));
			vecValues.addElement(remAdvice.getString("strBranch"));
			vecValues.addElement(strCurrDt);
			vecValues.addElement(remAdvice.getString("strAction"));
			vecValues.addElement(remAdvice.getString("strUser"));
			vecValues.addElement(String.valueOf(remAdvice.getLong("lngAdvBatchNo")));
			try{
				hshReturn = dataCtlr.callProcedure(9060,vecField, vecValues);
			}
			catch(Exception ex)	{
				// Any failure, including a bad input hash, is reported only as "Authorisation
				// Failed", without the cause.
				throw new EJBException("Authorisation Failed");
			}
			return hshReturn;
	}
	
	
        /**
	 * <pre>
	 * Gets the LostInstruments details for authorisation
	 * @param strBank Bank
	 * @param strInstrNo Instrument No
	 * @return rowset
	 * @exception throws Exception
	 * </pre>
	 */
	public RowSet getLostInstrInfo(String strBank,String strInstrNo) throws Exception{
		int iQueryId = 339;
		RowSet crowset = null;
		try	{
			Vector vParamName = new Vector();
			Vector vValues = new Vector();
			vParamName.addElement("String");
			vParamName.addElement("String");
			vValues.addElement(strBank);
			vValues.addElement(strInstrNo);
		try {
			crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
		try{
			validatorCtlr.valCheckRowSet(crowset);
    		}
		catch(Exception ex){
				// An empty result gets this message. The outer catch then rebuilds it.
				throw new Exception("Records not found in table Lost Instruments "); 
		}
	}		
	catch(Exception e) {
		   // Callers get a plain Exception carrying only the message. The original type and stack
		   // trace are not kept.
		   throw new Exception(e.getMessage());
		   
		}
	}	
	catch(Exception e) {
		   throw e;
		   
	}
return  crowset;
 }

    /**
     *  @param dhshRemAdvice bank, instrument code, instrument series and instrument no
     *
     *	Gets the already Entered Revoke instument List to Authorisation
     *	@return RowSet
    */
    public RowSet getRevokeInstDtlsForAuth(DHash dhshRemAdvice)
	throws Exception {
	RowSet rstSetl = null;
	int iQueryId = 389;

	try {
			Vector vParamName = new Vector();
			Vector  vValues = new Vector();
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			vValues.addElement(dhshRemAdvice.getString("strBank"));
			vValues.addElement(dhshRemAdvice.getString("strInstrCode"));
			vValues.addElement(dhshRemAdvice.getString("strInstrSeries"));
			vValues.addElement(dhshRemAdvice.getString("strInstrNo"));
      		rstSetl = dataCtlr.getRowSet(iQueryId,vParamName,vValues);

		try{
			validatorCtlr.valCheckRowSet(rstSetl);
		}catch(Exception ex){
		throw new Exception("Instrumentno entered is invalid ");     
		}
			// Only the first row is examined. The officer columns below are read from it.
			rstSetl.next();
			String strOffID = (rstSetl.getString("OFFICERID")); 
			rstSetl.getString("REVOKEUSERID"); 
			String strRemitOffID = (rstSetl.getString("REVOKEOFFICERID"));
			rstSetl.beforeFirst();
			String strRemOffId = ""; 
			// The row must already carry an officer id, meaning the stop payment was authorised.
			// If valCheckRemote against an empty string returns false, the row is rejected. A null
			// OFFICERID fails at trim().
			if(validatorCtlr.valCheckRemote(strOffID.trim(), strRemOffId) == false){
				throw new EJBException("Instrument Entered for Stop Payment But not Authorized");
			}
			// A REVOKEOFFICERID that passes the same check means the revocation was already
			// authorised.
			if(validatorCtlr.valCheckRemote(strRemitOffID.trim(), strRemOffId) == true){
				throw new Exception("This Instrument is Already Authorized");
			}
   	
		}catch(Exception expsql){
			throw  expsql ;
		}	
	// The cursor was rewound at the step before the checks, so the caller reads from the first
	// row.
	return rstSetl;
}
    /**
	*  Authorises the revocation of a stop payment
	*  @param hshBatch
	*			strBank
	*			strBranch
	*			strAction
	*			strUser
	*			strInstrCode
	*			strInstrSeries
	*			strInstrNo
	*   @return HashTable authorisation return 
	*   @exception Throws Exception
	 */
	
	
	public Hashtable authIRemrevokeStopPay(DHash hshBatch)  throws Exception	{
			Vector vecField = new Vector();
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			// The instrument number is tagged "long" but passed as the string read from the hash.
			vecField.addElement("long");

			Vector vecValues = new Vector();
			vecValues.addElement(hshBatch.getString("strBank"));
			vecValues.addElement(hshBatch.getString("strBranch"));
			vecValues.addElement(hshBatch.getString("strAction"));
			vecValues.addElement(hshBatch.getString("strUser"));
			vecValues.addElement(hshBatch.getString("strInstrCode"));
			vecValues.addElement(hshBatch.getString("strInstrSeries"));
			vecValues.addElement(hshBatch.getString("strInstrNo"));
			Hashtable hshAuthRetValues = new Hashtable();
			try{
				// This has the same parameter shape as authIRemStopPay. Only the procedure id
				// differs.
				hshAuthRetValues = dataCtlr.callProcedure(9056,vecField, vecValues);
			}
			catch(Exception ex)	{
				throw new EJBException("Authorisation Failed");
			}
			return hshAuthRetValues;
		}
		
		
		
			 public RowSet  getStopInstrInfo(String strBank,String strInstrNo)
	throws Exception{
	 int iQueryId = 342;
	 RowSet crowset = null;

	try	{
	 			Vector vParamName = new Vector();
				Vector vValues = new Vector();
				vParamName.addElement("String");
				vParamName.addElement("String");
				vValues.addElement(strBank);
				vValues.addElement(strInstrNo);
		try {
			crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
              try{
				validatorCtlr.valCheckRowSet(crowset);
    		 }
		   catch(Exception ex){
				throw new Exception("Records not found in table Lost Instruments "); 
				}
}		
   catch(Exception e) {
		   throw e;
		   
		}
}	
		   catch(Exception e) {
		   throw e;
		}
		return  crowset;
 	}
    /**
     * 	Gets the stop payment details for authorisation screen
     * 	@param strBank
     * 	@param strBranch
     * 	@param strinstrno
     * 	@return rowset
     * 	@exception Exception if no records are found
     */
    public RowSet  getStopInstrInfoForAuth(String strBank,String strBranch,String strinstrno)
    throws Exception{
   
   	
   		   int iQueryId = 3015;
   		     
   		   RowSet crowset = null;
  	
  	try	{
   		   		   Vector vParamName = new Vector();
   				   Vector vValues = new Vector();
   				   vParamName.addElement("String");
   				   vParamName.addElement("String");
   				   vParamName.addElement("String");

   				   // The value order is bank, instrument number, branch, which is not the method's
   				   // parameter order. The query expects this order, so don't reorder these to
   				   // match the signature.
   				   vValues.addElement(strBank);
   				   vValues.addElement(strinstrno);
   				   vValues.addElement(strBranch);
   				
   		   try {
   				crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
  
                 try{
   				validatorCtlr.valCheckRowSet(crowset);
       		     }
   			   catch(Exception ex){
   					throw new Exception("Records not found in table Lost Instruments "); 
   					}
   }		
      catch(Exception e) {
   		   throw e;
   		   
   		}
   }	
   		   catch(Exception e) {
   		   throw e;
   		}
   		return  crowset;
    	}
		public RowSet  getStopInstrInfoAuth(String strBank,String strBranch,String strinstrno)
		throws Exception{
	  
	  	
	  		   int iQueryId = 374;
	  		     
	  		   RowSet crowset = null;
	 	
	 	try	{
	  		   		   Vector vParamName = new Vector();
	  				   Vector vValues = new Vector();
	  				   vParamName.addElement("String");
	  				   vParamName.addElement("String");
	  				   vParamName.addElement("String");

	  				   // As in getStopInstrInfoForAuth, the value order is bank, instrument
	  				   // number, branch.
	  				   vValues.addElement(strBank);
	  				   vValues.addElement(strinstrno);
	  				   vValues.addElement(strBranch);
	  				
	  		   try {
	  				crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
	 
	                try{
	  				validatorCtlr.valCheckRowSet(crowset);
	      		     }
	  			   catch(Exception ex){
	  					throw new Exception("Records not found in table Lost Instruments "); 
	  					}
	  }		
	     catch(Exception e) {
	  		   throw e;
	  		   
	  		}
	  }	
	  		   catch(Exception e) {
	  		   throw e;
	  		}
	  		return  crowset;
	   	}
		 /**
		  * This fetches the stop payment entry for an instrument. It refuses the entry when
		  * OFFICERID already shows an authorisation.
		  */
		 public RowSet getStopInstDtls(DHash dhshRemAdvice)
		throws Exception {
		RowSet rstSetl = null;
		int iQueryId = 2070;

		try {
		Vector vParamName = new Vector();
		Vector  vValues = new Vector();
		vParamName.addElement("String");
		vParamName.addElement("String");
		vParamName.addElement("String");
		vParamName.addElement("String");
		vValues.addElement(dhshRemAdvice.getString("strBank"));
		vValues.addElement(dhshRemAdvice.getString("strInstrCode"));
		vValues.addElement(dhshRemAdvice.getString("strInstrSeries"));
		vValues.addElement(dhshRemAdvice.getString("strInstrNo"));
		rstSetl = dataCtlr.getRowSet(iQueryId,vParamName,vValues);

		try{
		validatorCtlr.valCheckRowSet(rstSetl);
		}catch(Exception ex){
		throw new Exception("Instrumentno entered is invalid");
		}
		rstSetl.next();
		String strOffID = (rstSetl.getString("OFFICERID"));
		rstSetl.getString("REVOKEUSERID");
		rstSetl.getString("REVOKEOFFICERID");
		rstSetl.beforeFirst();
		// A null OFFICERID fails at trim() and is rethrown as is.
		if(validatorCtlr.valCheckRemote(strOffID.trim(), "") == true){
		throw new Exception("The Entered Instrument Already Authorized ");
		}
		}catch(Exception expsql){
		throw  expsql ;
		}
		return rstSetl;
		}
		/**
		 * This uses the same seven parameters and order as authIRemrevokeStopPay, with a different
		 * procedure id.
		 */
		public Hashtable authIRemStopPay(DHash hshBatch)  throws Exception	{
		Vector vecField = new Vector();
		vecField.addElement("String");
		vecField.addElement("String");
		vecField.addElement("String");
		vecField.addElement("String");
		vecField.addElement("String");
		vecField.addElement("String");
		vecField.addElement("long");

		Vector vecValues = new Vector();
		vecValues.addElement(hshBatch.getString("strBank"));
		vecValues.addElement(hshBatch.getString("strBranch"));
		vecValues.addElement(hshBatch.getString("strAction"));
		vecValues.addElement(hshBatch.getString("strUser"));
		vecValues.addElement(hshBatch.getString("strInstrCode"));
		vecValues.addElement(hshBatch.getString("strInstrSeries"));
		vecValues.addElement(hshBatch.getString("strInstrNo"));
		Hashtable hshAuthRetValues = new Hashtable();
		try{
		hshAuthRetValues = dataCtlr.callProcedure(9057,vecField, vecValues);
		}
		catch(Exception ex)	{
		throw new EJBException("Authorisation Failed");
		}
		return hshAuthRetValues;
		}

		/**
		 * Get the Revalidate values for authorisation
		 * @param dhshRemAdvice
		 * @return rowset
		 * @throws Exception
		 */
		public RowSet  getRevalidateInstrInfo(DHash dhshRemAdvice)
		throws Exception{
		 int iQueryId = 343;
		 RowSet crowset = null;

		try	{
			Vector vParamName = new Vector();
			Vector vValues = new Vector();
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			// The fifth value is tagged "long" but is the instrument number string taken unchanged
			// from the hash.
			vParamName.addElement("long");
			vValues.addElement(dhshRemAdvice.getString("strBank"));
			vValues.addElement(dhshRemAdvice.getString("strBranch"));
			vValues.addElement(dhshRemAdvice.getString("strInstrumentCode"));
			vValues.addElement(dhshRemAdvice.getString("strInstrumentSeries"));
			vValues.addElement(dhshRemAdvice.getString("strInstrNo"));

		try {
			crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
			try{
			validatorCtlr.valCheckRowSet(crowset);
			}
			catch(Exception ex){
			throw new EJBException("Records not found in table  ");
			}
			}
			catch(Exception e) {
			throw e;
			}
		}
		catch(Exception e) {
		throw e;
		}

		return  crowset;
		}
		
		
		
		/**
		 * This uses the same five parameters as getRevalidateInstrInfo, against a different query
		 * id. An empty result means there is no revalidation pending authorisation.
		 */
		public RowSet  getRevalidateInstrHistInfo(DHash dhshRemAdvice)
		throws Exception{
		 int iQueryId = 9214;
		 RowSet crowset = null;

		try	{
			Vector vParamName = new Vector();
			Vector vValues = new Vector();
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("long");
			vValues.addElement(dhshRemAdvice.getString("strBank"));
			vValues.addElement(dhshRemAdvice.getString("strBranch"));
			vValues.addElement(dhshRemAdvice.getString("strInstrumentCode"));
			vValues.addElement(dhshRemAdvice.getString("strInstrumentSeries"));
			vValues.addElement(dhshRemAdvice.getString("strInstrNo"));

		try {
			crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
			
			
			try{
			validatorCtlr.valCheckRowSet(crowset);
			}
			catch(Exception ex){
			throw new Exception("This Instrumnet is Already Revalidated and Authorised OR not entered for Revalidation");
			}
			}
			catch(Exception e) 
			{
				throw e;
			}
		}
		catch(Exception e){
			throw e;
		}

		return  crowset;
		}
		
		
		
		/**
	* <pre>
	* Authorises the Revalidation of outward remittance Instruments
	* @param hashOutRemAuthorisation to hashOutRemAuthorisation pass all required
	* values for authorising the Outward Remittance Revalidations
	* @return java.lang.String returnCode
	* @exception DMEjbException if any error
	* <pre>	*/
	
	public String authRevalOutRemIntsr(DHash hashOutRemAuthorisation) throws Exception{
		
		String strReturn = "";
		
		getDataMgr();
		// The date key is "strCurrDt", the same as in authDupIntrumentIssue.
		Date dtCurrDt = (Date) hashOutRemAuthorisation.getDate("strCurrDt");
		
		// The batch number comes from "lngChargeBatchNo", not "lngBatchNo".
		long lngBatchNo = hashOutRemAuthorisation.getLong("lngChargeBatchNo");
		String strBank = hashOutRemAuthorisation.getString("strBank");
		String strBranch = hashOutRemAuthorisation.getString("strBranch");
		String strAction = hashOutRemAuthorisation.getString("strAction");
		String strUser = hashOutRemAuthorisation.getString("strUser");
		String strInstrumentCode = hashOutRemAuthorisation.getString("strInstrumentCode");
		String strInstrumentSeries = hashOutRemAuthorisation.getString("strInstrumentSeries");
		String strInstrNo = hashOutRemAuthorisation.getString("strInstrNo");
		String strRegSrlNo = hashOutRemAuthorisation.getString("strRegSrlNo");
		hashOutRemAuthorisation.getString("strWaiverReason");
		hashOutRemAuthorisation.getString("strChargeCode");
		 
		
		// These are 10 inputs. With the two outputs below they fill the 12 placeholders: 10 + 2 =
		// 12.
		Object[] arrPara = { strBank, strBranch, dtCurrDt, strAction, strUser
							, strInstrumentCode, strInstrumentSeries, strInstrNo
							,strRegSrlNo,new Long(lngBatchNo)};
		int[] iComandType =	{Types.INTEGER,Types.VARCHAR};
		SPInfo spOutput = null;
		try{
			spOutput = getDataMgr().callProcedure(
		        "{call DMSP_AuthRevalOutRemInstrument(?,?,?,?,?,?,?,?,?,?,?,?)}", arrPara, iComandType);
		}catch (SQLException sqlExp){
			Object[] oParam = {sqlExp.getMessage()};
			// Only the SQLException message is kept as the ExCode parameter. The exception is not
			// passed as the cause here.
			throw new DMEjbException(new ExCode("proc.failed.with.reason", oParam));
		}
		// The return code from the procedure is returned unchanged. Callers interpret it.
		strReturn = spOutput.getReturnCode();
		return strReturn;
	}

/*
 *  This is the Session Bean that acts as Controller for Remittance
 *  Maintenance and Transaction.
 */


    public ArrayList getLostInstrInfoAuth(DHash inputs) throws Exception {

        try{
            String strBank = inputs.getString("strBank");
            String strBranch = inputs.getString("strEntBranch");

            String strInstrumentCd = inputs.getString("strEntInstrumentCode");
            String strInstrumentSrs = inputs.getString("strEntInstrumentSeries");
            String strAllInstruments = inputs.getString("strAllInstrument");
            long lngInstrumentFrom = inputs.getLong("lngEntInstrumentFromNo");
            long lngInstrumentTo = inputs.getLong("lngEntInstrumentToNo");
            String strInstrumentStatus = inputs.getString("strEntInstrumentStatus");
            String strAction = inputs.getString("strUserId");

            ArrayList listCountriesTypes = new ArrayList();

            RowSet rset0 = null;

            int query_COMMONSELECT = 185;


            // look up the instrument type
            Vector types0 = new Vector();
            Vector values0 = new Vector(2, 2);


            // types0 and values0 are parallel: entry i of types names the type of value i, in the
            // order the query expects. This holds for every types/values pair in this class.
            types0.addElement("String");
            types0.addElement("String");

            values0.addElement(strBank);

            values0.addElement(strInstrumentCd);

            rset0 = dataCtlr.getRowSet(query_COMMONSELECT, types0, values0);

            try{
                validatorCtlr.valCheckRowSet(rset0);
            }
            catch(Exception exception0){
                throw new Exception("Entered Instrument Code is Not presnet in InstrumentTypes");
            }

            // The returned list always has the instrument type rowset at index 0 and the lost
            // instrument rowset at index 1.
            listCountriesTypes.add(rset0);  //add the rowset to arraylist
            rset0 = null;


              RowSet rset1 = null;

              int query_RECORDSELECT = 0;

              // strAllInstrument must not be null. "Y" selects every matching record without a
              // number range. Any other value adds the From and To instrument numbers as two extra
              // long parameters.
              if(strAllInstruments.equals("Y")){

                query_RECORDSELECT = 362;

                Vector types1 = new Vector();
                Vector values1 = new Vector(2, 2);

                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");

                values1.addElement(strBank);
                values1.addElement(strBranch);
                values1.addElement(strInstrumentCd);
                values1.addElement(strInstrumentSrs);
                values1.addElement(strInstrumentStatus);


                   rset1 = dataCtlr.getRowSet(query_RECORDSELECT, types1, values1);

                   try
                {
                      validatorCtlr.valCheckRowSet(rset1);
                }
                catch(Exception e)
                {
                    throw new Exception("Record not found in LOSTINSTRUMENTS ");
                }

                listCountriesTypes.add(rset1);  //add the rowset to arraylist
                rset1 = null;
                types1 = null; values1 = null;

              }
              else {

                  query_RECORDSELECT = 363;

                  Vector types1 = new Vector();
                  Vector values1 = new Vector(2, 2);

                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("long");
                    types1.addElement("long");

                    values1.addElement(strBank);
                    values1.addElement(strBranch);

                    values1.addElement(strInstrumentCd);
                    values1.addElement(strInstrumentSrs);
                    values1.addElement(strInstrumentStatus);

                    // Long values are passed as their decimal string, with "long" in the matching
                    // types slot.
                    values1.addElement(String.valueOf(lngInstrumentFrom));
                    values1.addElement(String.valueOf(lngInstrumentTo));

                  rset1 = dataCtlr.getRowSet(query_RECORDSELECT, types1, values1);

                  try
                  {
                      validatorCtlr.valCheckRowSet(rset1);
                  }
                  catch(Exception e)
                  {
                      throw new Exception("Record not found in LOSTINSTRUMENTS ");
                  }

                  listCountriesTypes.add(rset1);
                  rset1 = null;
                  types1 = null;
                  values1 = null;


              }

              return listCountriesTypes;

        }
        catch (Exception e) {
            // Every failure leaves as a plain Exception carrying only the message. Callers see the
            // texts above, not the original exception type or its cause.
            throw new Exception(e.getMessage());
        }
    }




    public ArrayList getLostInstrInfoAuthRevoke(DHash inputs) throws Exception {

        try{
            String strBank = inputs.getString("strBank");
            String strBranch = inputs.getString("strEntBranch");

            String strInstrumentCd = inputs.getString("strEntInstrumentCode");
            String strInstrumentSrs = inputs.getString("strEntInstrumentSeries");
            String strAllInstruments = inputs.getString("strAllInstrument");
            long lngInstrumentFrom = inputs.getLong("lngEntInstrumentFromNo");
            long lngInstrumentTo = inputs.getLong("lngEntInstrumentToNo");
            String strInstrumentStatus = inputs.getString("strEntInstrumentStatus");

            String strAction = inputs.getString("strUserId");

            ArrayList listCountriesTypes = new ArrayList();

            RowSet rset0 = null;

            int query_COMMONSELECT = 185;


            // look up the instrument type
            Vector types0 = new Vector();
            Vector values0 = new Vector(2, 2);


            //  add a pair of data type and corresponding value for each parameter.
            types0.addElement("String");
            types0.addElement("String");

            values0.addElement(strBank);

            values0.addElement(strInstrumentCd);

            //  pass the query id, datatypes and actual params
            //  returns a RowSet
            rset0 = dataCtlr.getRowSet(query_COMMONSELECT, types0, values0);

            try{
                validatorCtlr.valCheckRowSet(rset0);
            }
            catch(Exception exception0){
                throw new Exception("Entered Instrument Code is Not presnet in InstrumentTypes");
            }
            listCountriesTypes.add(rset0);
            rset0 = null;



              RowSet rset1 = null;

              int query_RECORDSELECT = 0;

              // Same two-rowset result as getLostInstrInfoAuth, but using the revoke queries 364
              // and 365.
              if(strAllInstruments.equals("Y")){

                query_RECORDSELECT = 364;

                Vector types1 = new Vector();
                Vector values1 = new Vector(2, 2);

                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");
                types1.addElement("String");

                values1.addElement(strBank);
                values1.addElement(strBranch);
                values1.addElement(strInstrumentCd);
                values1.addElement(strInstrumentSrs);
                values1.addElement(strInstrumentStatus);


                   rset1 = dataCtlr.getRowSet(query_RECORDSELECT, types1, values1);

                   try
                {
                      validatorCtlr.valCheckRowSet(rset1);
                }
                catch(Exception e)
                {
                    throw new Exception("Record not found in LostInstruments ");
                }
                    listCountriesTypes.add(rset1);
                rset1 = null;
                types1 = null; values1 = null;

              }
              else {

                  query_RECORDSELECT = 365;


                  Vector types1 = new Vector();
                  Vector values1 = new Vector(2, 2);


                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("String");
                    types1.addElement("long");
                    types1.addElement("long");

                    values1.addElement(strBank);
                    values1.addElement(strBranch);

                    values1.addElement(strInstrumentCd);
                    values1.addElement(strInstrumentSrs);
                    values1.addElement(strInstrumentStatus);

                    values1.addElement(String.valueOf(lngInstrumentFrom));
                    values1.addElement(String.valueOf(lngInstrumentTo));


                  rset1 = dataCtlr.getRowSet(query_RECORDSELECT, types1, values1);

                  try
                  {
                      validatorCtlr.valCheckRowSet(rset1);
                  }
                  catch(Exception e)
                  {
                      // Unlike the other branch, this message carries the validator's own message.
                      throw new Exception("Record not found - "+e.getMessage());
                  }

                  listCountriesTypes.add(rset1);  //add the rowset to arraylist
                  rset1 = null;
                  types1 = null;
                  values1 = null;


              }


            return listCountriesTypes;

        }
        catch (Exception e) {
            // Rethrown unchanged, so the original exception type reaches the caller.
            throw e;
        }
    }




    public Hashtable authNNLostInstrMarkOrRevoke(DHash inputs) throws Exception{

        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        String strAction= inputs.getString("strAction");
        String strUserId = inputs.getString("strUserId");
        // The keys here are the "strEnt..." ones. authLostInstrMarkOrRevoke reads the same fields
        // from "strInstrumentCode", "strInstrumentSeries" and "strInstrumentStatus".
        String strInstrumentCode= inputs.getString("strEntInstrumentCode");
        String strInstrumentSeries = inputs.getString("strEntInstrumentSeries");
        String strInstrument= inputs.getString("strInstrNo");
        String strInstrumentStatus = inputs.getString("strEntInstrumentStatus");

        Vector types = new  Vector();
        Vector values = new Vector();
        Hashtable result= new Hashtable();

        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        // The instrument number is passed as the string read from "strInstrNo", so it must hold a
        // plain number.
        types.addElement("long");
        types.addElement("String");

        values.addElement(strBank);
        values.addElement(strBranch);
        values.addElement(strAction);
        values.addElement(strUserId);
        values.addElement(strInstrumentCode);
        values.addElement(strInstrumentSeries);
        values.addElement(strInstrument);
        values.addElement(strInstrumentStatus);


        int id = 9061;

        try{

            return dataCtlr.callProcedure(id,types,values);
        }catch(Exception dmdme){
            // Any procedure failure is reported only as "Authorisation Failed"; the cause is not
            // kept.
            throw new EJBException("Authorisation Failed");
        }
    }





    public ArrayList getTCGCInfoAuth(DHash inputs) throws Exception {

        String strBank = null;
        String strBranch = null;
        long lngScheduleNumber = 0;
        long lngBatchNo = 0;
        String strStatus = null;
        String strCurrentDate = null;

        try{
            strBank = inputs.getString("strBank");
            strBranch = inputs.getString("strBranch");
            lngScheduleNumber = inputs.getLong("lngScheduleNumber");
            lngBatchNo = inputs.getLong("lngBatchNo");
            strStatus = inputs.getString("strStatus");
            strCurrentDate = inputs.getString("dtCurrentDate");

            ArrayList listCountriesTypes = new ArrayList();
            RowSet rset0 = null;

            int query_COMMONSELECT = 367;

            Vector types0 = new Vector();
            Vector values0 = new Vector(2, 2);

            types0.addElement("String");
            types0.addElement("String");
            types0.addElement("long");
            types0.addElement("long");
            types0.addElement("String");

            values0.addElement(strBank);
            values0.addElement(strBranch);
            values0.addElement(String.valueOf(lngScheduleNumber));
            values0.addElement(String.valueOf(lngBatchNo));
            // The current date is passed as the raw string from the inputs, in whatever format the
            // caller supplied.
            values0.addElement(strCurrentDate);

            rset0 = dataCtlr.getRowSet(query_COMMONSELECT, types0, values0);

            try{
                validatorCtlr.valCheckRowSet(rset0);

            }
            catch(Exception exception0){
                throw new Exception("'Schedule Number Is Not Valid");
            }

            listCountriesTypes.add(rset0);
            rset0 = null;
            types0 = null; values0 = null;


            RowSet rset1 = null;

            int query_RECORDSELECT = 368;

            Vector types1 = new Vector();
            Vector values1 = new Vector(2, 2);

            // The parameter order differs from the first query: status comes before batch number
            // here. The types must stay aligned index by index with values1.
            types1.addElement("String");
            types1.addElement("String");
            types1.addElement("long");
            types1.addElement("String");
            types1.addElement("long");

            values1.addElement(strBank);
            values1.addElement(strBranch);
            values1.addElement(String.valueOf(lngScheduleNumber));
            values1.addElement(strStatus);
            values1.addElement(String.valueOf(lngBatchNo));

            rset1 = dataCtlr.getRowSet(query_RECORDSELECT, types1, values1);

            try{
                validatorCtlr.valCheckRowSet(rset1);
            }
            catch(Exception exception1){
                // This query must return a row for the schedule to count as not yet authorised. An
                // empty result is reported as already authorised.
                throw new Exception("'This Schedule is already authorised");
            }
            listCountriesTypes.add(rset1);
            rset1 = null;
            types1 = null; values1 = null;

            return listCountriesTypes;

        }
        catch (Exception e) {
            throw e;

        }
    }



    public Hashtable authLostInstrMarkOrRevoke(DHash inputs) throws Exception{

        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        String strAction= inputs.getString("strAction");
        String strUserId = inputs.getString("strUserId");
        String strInstrumentCode= inputs.getString("strInstrumentCode");
        String strInstrumentSeries = inputs.getString("strInstrumentSeries");
        String strInstrument= inputs.getString("strInstrNo");
        String strInstrumentStatus = inputs.getString("strInstrumentStatus");

        Vector types = new  Vector();
        Vector values = new Vector();
        Hashtable result= new Hashtable();

        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("long");
        types.addElement("String");

        values.addElement(strBank);
        values.addElement(strBranch);
        values.addElement(strAction);
        values.addElement(strUserId);
        values.addElement(strInstrumentCode);
        values.addElement(strInstrumentSeries);
        values.addElement(strInstrument);
        values.addElement(strInstrumentStatus);


        int id = 9062;

        try{

            return dataCtlr.callProcedure(id,types,values);
        }catch(Exception dmdme){
            // Any procedure failure is reported only as "Authorisation Failed"; the cause is not
            // kept.
            throw new EJBException("Authorisation Failed");
        }
    }


    public RowSet getInstrumentTypes(DHash inputs)throws Exception{
        RowSet rs = null;
        String strBank = inputs.getString("strBank");
        String strOwRemitAllowed = inputs.getString("strOwRemitAllowed");
        int getInstrumentTypes = 393;
        Vector types = new Vector();
        Vector values = new Vector(2,2);
        types.add("String");
        types.add("String");
        values.add(strBank);
        values.add(strOwRemitAllowed);

        try{
            rs = dataCtlr.getRowSet(getInstrumentTypes,types,values);
            try{
                validatorCtlr.valCheckRowSet(rs);
            }catch(Exception d){
                // EJBException is itself an Exception, so the outer catch replaces this message.
                // Callers only ever see "Record Not Found".
                throw new EJBException("No Record found");
            }
        }catch(Exception dme){
            throw new EJBException("Record Not Found");
        }
        return rs;
    }

    public RowSet getRegSrlNoInst(DHash inputs)throws Exception{
        RowSet rs = null;
        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        String strInstrumentType = inputs.getString("strInstrumentType");
        int getRegSrlNoInst = 394;
        Vector types = new Vector();
        Vector values = new Vector(2,2);
        types.add("String");
        types.add("String");
        types.add("String");
        values.add(strBank);
        values.add(strBranch);
        values.add(strInstrumentType);

        try{
            rs = dataCtlr.getRowSet(getRegSrlNoInst,types,values);
            try{
                validatorCtlr.valCheckRowSet(rs);
            }catch(Exception d){
                // Caught again by the outer handler, so callers only see "Record Not Found".
                throw new EJBException("No Record found");
            }
        }catch(Exception dme){
            throw new EJBException("Record Not Found");
        }
        return rs;
    }

    public RowSet getRegSrlNoInstCancel(DHash inputs)throws Exception{
        RowSet rs = null;
        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        String strShortDescription = inputs.getString("strShortDescription");
        int getRegSrlNoInstCancel = 395;
        Vector types = new Vector();
        Vector values = new Vector(2,2);
        types.add("String");
        types.add("String");
        types.add("String");
        values.add(strBank);
        values.add(strBranch);
        values.add(strShortDescription);

        try{
            rs = dataCtlr.getRowSet(getRegSrlNoInstCancel,types,values);
            try{
                validatorCtlr.valCheckRowSet(rs);
            }catch(Exception d){
                // Caught again by the outer handler, so callers only see "Record Not Found".
                throw new EJBException("No Record found");
            }
        }catch(Exception dme){
            throw new EJBException("Record Not Found");
        }
        return rs;
    }

    public String authCancelOutInst(DHash drawerBalanceParams, ArrayList balanceLock, LockHandleCtlr lockHandle)throws Exception{
        //lock records
        DHash lockParams     = (DHash)balanceLock.get(0);
        DHash recLockParams = (DHash)balanceLock.get(1);
        Vector token         = (Vector)balanceLock.get(2);
        Vector lockTokens     = (Vector)balanceLock.get(3);
        mainCtlr.dolockDatabase(lockParams,recLockParams,token,lockTokens);

        SPInfo spInfo = null;
        String returnCode = "";
        getDataMgr();

        Date strCurrDt = (Date)drawerBalanceParams.getDate("strCurrDt");
        String strBank = drawerBalanceParams.getString("strBank");
        String strBranch = drawerBalanceParams.getString("strBranch");
        String strRegSrlNo = drawerBalanceParams.getString("strAction");
        String strUserId = drawerBalanceParams.getString("strUser");

        String strRegisterNo = drawerBalanceParams.getString("strRegisterNo");
        String strExceptionCode = drawerBalanceParams.getString("strExceptionCode");
        String strDrwaeeBank = drawerBalanceParams.getString("strDrwaeeBank");
        String strDrwaeeBranch = drawerBalanceParams.getString("strDrwaeeBranch");

        String strInstrumentCode = drawerBalanceParams.getString("strInstrumentCode");
        String strInstrumentSeries = drawerBalanceParams.getString("strInstrumentSeries");
        String lngBatchNo = drawerBalanceParams.getString("lngInstrumentNo");

        Object[] procParams = {strBank, strBranch, strCurrDt, strRegSrlNo, strUserId, strRegisterNo, strExceptionCode, strDrwaeeBank, strDrwaeeBranch, strInstrumentCode, strInstrumentSeries, lngBatchNo};
        // output parameter types
        int[] out = {Types.INTEGER, Types.VARCHAR};

        try{
            // The call string has 14 placeholders: the 12 procParams plus the 2 output types in
            // out, in that order. Adding an input means changing both the array and the
            // placeholder count.
            spInfo = getDataMgr().callProcedure("{call DMSP_CancelAuthOutInst(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", procParams, out);

            // Only an action of "R" (any case) whose instrument type passes isAuthInstrumentType
            // also updates the master row. The action is read into strRegSrlNo from the
            // "strAction" key.
            if(strRegSrlNo != null && strRegSrlNo.equalsIgnoreCase("R") && isAuthInstrumentType(strBank,strInstrumentCode))
            {
                // lngBatchNo comes from the "lngInstrumentNo" key as a String and must hold a
                // plain number. Otherwise new Long throws, and the catch below reports it as a
                // failed procedure.
                updateOutRemAIMas(strBank,strBranch,strInstrumentCode,new Long(lngBatchNo).longValue(),strRegisterNo,strDrwaeeBranch);
            }

        }catch(Exception dmdme){
            // spInfo is still null when the procedure call itself throws, so the exception's own
            // message is used. If the procedure returned and a later step failed, the procedure's
            // display message is reported instead.
            Object[] dynaParams = { spInfo != null ? spInfo.getDisplayMessage() : dmdme.getMessage() };
            throw new DMEjbException(new ExCode("proc.failed.with.reason", dynaParams), dmdme);
        }
        returnCode = spInfo.getReturnCode();

        return returnCode;
    }


    public Hashtable authTravellerChq(DHash drawerBalanceParams, ArrayList balanceLock)throws Exception{
        //lock records
        DHash lockParams     = (DHash)balanceLock.get(0);
        DHash recLockParams = (DHash)balanceLock.get(1);
        Vector token         = (Vector)balanceLock.get(2);
        Vector lockTokens     = (Vector)balanceLock.get(3);
        mainCtlr.dolockDatabase(lockParams,recLockParams,token,lockTokens);
        // This local format hides the dateFormat field, so this method does not depend on whether
        // the field was set. The month name follows the default locale.
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        String strCurrDate = dateFormat.format((Date)drawerBalanceParams.getDate("dtCurrDate"));
        Vector types = new  Vector();
        Vector values = new Vector();

        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("long");
        types.addElement("String");

        values.addElement(drawerBalanceParams.getString("strBank"));
        values.addElement(drawerBalanceParams.getString("strBranch"));
        // The date goes in third, as a day, three-letter month name and four-digit year joined by
        // hyphens.
        values.addElement(strCurrDate);
        values.addElement(drawerBalanceParams.getString("strAction"));
        values.addElement(drawerBalanceParams.getString("strUserId"));
        values.addElement(drawerBalanceParams.getString("strScheduleNo"));
        values.addElement(String.valueOf(drawerBalanceParams.getLong("lngBatchNo")));
        values.addElement(drawerBalanceParams.getString("strExptnCode"));

        int id = 9069;

        try{
            return dataCtlr.callProcedure(id,types,values);
        }catch(Exception dmdme){
            throw new EJBException("Authorisation Failed");
        }
    }


    public RowSet getTCGCRs(DHash inputs)throws Exception{
        RowSet rs = null;
        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        // The batch number is read as a String but declared "long", so it must hold a plain
        // number.
        String lngBatchNo = inputs.getString("lngBatchNo");
        inputs.getString("strSchNo");
        String strInstrCode = inputs.getString("strInstrCode");

        Vector types = new Vector();
        Vector values = new Vector();
        types.add("String");
        types.add("String");
        types.add("long");
        types.add("String");
        values.add(strBank);
        values.add(strBranch);
        values.add(lngBatchNo);
        values.add(strInstrCode);
        try{
            rs = dataCtlr.getRowSet(6148,types,values);
            validatorCtlr.valCheckRowSet(rs);
        }catch(Exception dme){
            // Both a query failure and an empty result produce this same message.
            throw new EJBException(" No TCGC Entry is Pending for authorisation ");
        }
        return rs;
    }

    public RowSet getTransactionDetail(DHash inputs)throws Exception{
        RowSet rs = null;
        String txnType = "";
        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        long accountIsn = inputs.getLong("AccountISN");
        // Only transactions of type "CSCR" are looked up.
        txnType ="CSCR";

        Vector types = new Vector();
        Vector values = new Vector();
        types.add("String");
        types.add("String");
        types.add("long");
        types.add("String");
        values.add(strBank);
        values.add(strBranch);
        values.add(String.valueOf(accountIsn));
        values.add(txnType);
        try{
            rs = dataCtlr.getRowSet(2220,types,values);
            validatorCtlr.valCheckRowSet(rs);
        }catch(Exception dme){
            throw new EJBException(" No  TXN NO IS PRESENT INTRANSACTION ");
        }
        return rs;
    }


    public RowSet getForexAgentAuth(DHash inputs)throws Exception{

        RowSet rs = null;
        String strBank = inputs.getString("strBank");
        String strBranch = inputs.getString("strBranch");
        String strCurrencyCode = inputs.getString("strCurrencyCode");
        String strAgentCode = inputs.getString("strAgentCode");

        Vector types = new Vector();
        Vector values = new Vector();
        types.add("String");
        values.add(strBank);

        types.add("String");
        values.add(strBranch);

        types.add("String");
        values.add(strCurrencyCode);

        types.add("String");
        values.add(strAgentCode);

        try{
            rs = dataCtlr.getRowSet(6149,types,values);
            validatorCtlr.valCheckRowSet(rs);
        }catch(Exception dme){
            throw new EJBException(" Agent Record Is not found");
        }
        return rs;
    }




        /**
     * valInstrument validates an instrument and throws
     * exceptions if necessary to the JSP error pages
     *
     * @param inputParams contains all input parameters
     * @throws Exception if a failure occurs
     */


    public void valInstrument(DHash inputParams)
            throws Exception
    {
        RowSet rowSet = null;
        RowSet issuedNotAuth = null;
        boolean validated = false;

        String strBank =  inputParams.getString("strBank") ;
        String strBranch = inputParams.getString("strBranch") ;
        String strInstrType = inputParams.getString("strInstrType");
        String strInstrSeries = inputParams.getString("strInstrSeries");
        long lngInstNo = inputParams.getLong("lngInstNo");
        Date dtCurrent = (Date)inputParams.getDate("CurrentDate");
        // Relies on the dateFormat field being non-null before this is called.
        String sCurrentDate = dateFormat.format(dtCurrent);

        int exNo = 0;
        int url = 10449;

        Vector types = new Vector();
        Vector values = new Vector(2,2);

        types.add("String");
        values.add(strBank);

        types.add("String");
        values.add(strBranch);

        types.add("String");
        values.add(strInstrType);

        types.add("String");
        values.add(strInstrSeries);

        types.add("Long");
        values.add(String.valueOf(lngInstNo));

        try{
            rowSet = dataCtlr.getRowSet(url,types,values);
            validatorCtlr.valCheckRowSet(rowSet);
        }
        catch(Exception exception){
            throw new EJBException("Enter valid Instrument");
        }
        // Only the first row's BOOKSTATUS is checked. "I" (issued) and "L" (lost) are rejected in
        // any case; every other status passes on to the next check.
        rowSet.first();
        String sBookStatus = rowSet.getString("BOOKSTATUS");
        if(sBookStatus.equalsIgnoreCase("I")){
            throw new EJBException("Instrument is already issued");
        }
        else if(sBookStatus.equalsIgnoreCase("L")){
            throw new EJBException("Instrument is marked Lost");
        }

        url = 9135;

        // The vectors are reused. The second parameter is now the formatted current date rather
        // than the branch.
        types.clear();
        values.clear();

        types.add("String");
        values.add(strBank);

        types.add("String");
        values.add(sCurrentDate);

        types.add("String");
        values.add(strInstrType);

        types.add("String");
        values.add(strInstrSeries);

        types.add("Long");
        values.add(String.valueOf(lngInstNo));

        validated = false;
        try{
            issuedNotAuth = dataCtlr.getRowSet(url,types,values);
            // The sense is inverted here. A row found by this query means an issue is still
            // awaiting authorisation, so the instrument is rejected. No row, or a query failure,
            // lets validation pass.
            validated = validatorCtlr.valCheckRowSet(issuedNotAuth);
        }
        catch(Exception exception){
            validated = false;

        }
        if(validated){

            throw new EJBException("Instrument issued yet to be authorised");
        }
    }




  public RowSet getScheduleNoDetails(Hashtable params) throws Exception {
        String strBank = (String)params.get("strBank");
        String strBranch = (String)params.get("strBranch");
        // lngScheduleNo must be stored as a Long. A missing entry throws NullPointerException and
        // another type throws ClassCastException.
        long lngScheduleNo = ((Long)params.get("lngScheduleNo")).longValue();

        Date dtScheduleDate = (Date)params.get("dtScheduleDate");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        Vector typeVect = new Vector();
        Vector valueVect = new Vector();

        int url = 9141;
        typeVect.addElement("String");
        typeVect.addElement("String");
        typeVect.addElement("long");
        typeVect.addElement("String");
        valueVect.addElement(strBank);
        valueVect.addElement(strBranch);

        valueVect.addElement(String.valueOf(lngScheduleNo));
        // Only schedules still in status "O" are returned.
        valueVect.addElement("O");

        RowSet rowSet = null;
        try{
            rowSet = dataCtlr.getRowSet(url,typeVect,valueVect);
            validatorCtlr.valCheckRowSet(rowSet);
        }
        catch(Exception de){
            throw new EJBException("No Such Schedule with Open Status ");
        }
        return rowSet;
    }




    public int updateScheduleStatus(Hashtable params) throws Exception {
        String strBank = (String)params.get("strBank");
        String strBranch = (String)params.get("strBranch");
        long lngScheduleNo = ((Long)params.get("lngScheduleNo")).longValue();

        // set the open schedule's status to "C"


        int nRecord = 0;
        int  url = 9142;

        Vector typeVect = new Vector();
        Vector valueVect = new Vector();

        typeVect.addElement("String");
        typeVect.addElement("String");
        typeVect.addElement("String");
        typeVect.addElement("long");
        typeVect.addElement("String");


        // The new status "C" is the first parameter; bank, branch and schedule number follow as
        // the match keys.
        valueVect.addElement("C");
        valueVect.addElement(strBank);
        valueVect.addElement(strBranch);

        valueVect.addElement(String.valueOf(lngScheduleNo));
        // The trailing "O" limits the update to open schedules. A schedule that is already closed
        // or missing yields 0 updated records.
        valueVect.addElement("O");
        nRecord = dataCtlr.updateRecord(url,typeVect,valueVect);

        return nRecord ;

}




    public void newInstrumentIssue(DHash pendingIssueParams,DHash params)
            throws Exception
    {
        try{

            // The entry is added before any status update, so a failure here leaves the statuses
            // untouched.
            addOutRemInstrEntry(pendingIssueParams);
            // strInstrInventory must not be null. Only "Y" takes the inventory path; any other
            // value updates the transaction status instead.
            if(pendingIssueParams.getString("strInstrInventory").equals("Y"))
            {
                // The instrument number is copied into params first because both update calls read
                // it from there.
                params.putLong("lngInstrNo",pendingIssueParams.getLong("lngInstrNo"));
                updateInstrumentTxnStatus(params);
                updateInstrumentTxnDate(params);
            }
            else
                updateTransStatus(params);


        }
        catch(Exception exception8){
            throw exception8;
        }

    }

/*
 * Session bean for remittance work: tokens, inward payments, TCGC issue, FRC audit, group limits
 * and remittance advices. The controller fields and dateFormat are used here but never assigned in
 * this class.
 */

	/**
	 * Marks the transfer first, then adds the TCGC details, then writes the purchase header using
	 * the first schedule, batch and agent that the add returned. The schedule and batch numbers
	 * must be numeric text, or Long.parseLong throws.
	 */
	public DHash newTcgcIssue(DHash odata, RowSet rsInst, DHash hshTrans,
			DHash tcgcMain, ArrayList arTcgcInstr) throws Exception {
		try {
			String strInwSchedFor = "I";
			String strStatus = "O";

			DHash retVal = new DHash();
			updateTransStatus(hshTrans);

			// add the tcgc details
			DHash res1 = addNewTCGCDetails(tcgcMain, arTcgcInstr);
			long lngTransNo = res1.getLong("lngXfrBatchNo");
			String strBatchNo = res1.getString("strFirstBatchNo");
			retVal.putString("lngXfrNO", lngTransNo + "");
			retVal.putString("strFirstBatchNo", strBatchNo);

			// The transfer batch number is stored as a long even though the key name starts with
			// "str".
			tcgcMain.putLong("strPmtBatchNo", lngTransNo);
			// add TCGCPMTHeader
			tcgcMain.putLong("lngScheduleNo", Long.parseLong(res1
					.getString("strFirstSchNo")));
			tcgcMain.putLong("lngBatchNo", Long.parseLong(res1
					.getString("strFirstBatchNo")));

			odata.putString("strAgentCode", res1
					.getString("strFirstAgentCode"));
			odata.putString("strStatus", strStatus);
			odata.putString("strScheduleFor", strInwSchedFor);
			odata.putLong("lngScheduleNo", Long.parseLong(res1
					.getString("strFirstSchNo")));

			SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
			// Only the first schedule row is read, for its ScheduleDate, which is written into the
			// header as dd-MMM-yyyy text.
			RowSet rsTcgcSched = chkScheduleNos(odata);

			rsTcgcSched.beforeFirst();
			rsTcgcSched.next();

			tcgcMain.putString("strScheduleDate", formatter.format(rsTcgcSched
					.getDate("ScheduleDate")));
			tcgcMain.putString("strNationality", "");
			tcgcMain.putString("strTCGCType", "I");
			insertTCGCPurHeader(tcgcMain);

			return retVal;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Any failure is rethrown as an EJBException that keeps only the message, not the original
	 * exception type.
	 */
	public long newTcEntry(Vector vecDet, ArrayList vecProd,
			ArrayList vecRD, boolean blnGenRIA, boolean blnGenInw)
			throws Exception {
		try {
			updateRec(vecDet);
			return getPublicCustInfo(vecProd, vecRD, blnGenRIA, blnGenInw);
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * The pay mode and product are compared without regard to case, and a null pay mode throws.
	 * Cash payments also update the token. Transfers update the account balance unless the product
	 * is OT.
	 */
	public DHash newIWPaymentEntry(DHash hshValues, Hashtable vecTokenNos,
			ArrayList alstParam, ArrayList alstIW) throws Exception {
		try {

			DHash retVal = new DHash();
			int intTokenNo = hshValues.getInt("intTokenNo");
			boolean blnModule = hshValues.getBoolean("blnModuleReq");
			long lngAccountNo = hshValues.getLong("lngAccountISN");
			double dblAmount = hshValues.getDouble("dblAmount");
			
			String strBank = hshValues.getString("strBank");
			String strBranch = hshValues.getString("strBranch");
			String strBranchCode = hshValues.getString("strBranchCode");
			
			String strPayMode = hshValues.getString("strPayMode");
			String strProduct = hshValues.getString("strProduct");

			if (strPayMode.equalsIgnoreCase("Cash"))
				tokenCtlr.updateTokenForTokenEntry(intTokenNo, vecTokenNos,
						blnModule);

			System.out.println("-------alstParam-----------:" + alstParam.size());
			DHash hshBatchNo = setSubmitIPEntry(alstParam);
			System.out.println("---------------After calling setSubmitIPEntry-------------");
			// for others no need to update account balance
			if (strPayMode.equalsIgnoreCase("Transfer")
					&& !strProduct.equalsIgnoreCase("OT")) {
				updateAccountMaster(lngAccountNo, dblAmount);
			}

			long lngBatchNo = hshBatchNo.getLong("BatchNo");

			// get submit inward remittance entry parameters
			alstIW.add(new Long(lngBatchNo));
			String strGenRegSrNo = addSubmitIPEntry(alstIW, strBank, strBranch,
					strBranchCode);
			String strInstrStatus = "P";
			// function code
			int intFunctionCode = 9230;

			String strInstrSeries = (String) alstIW.get(2);
			String strInstrNo = (String) alstIW.get(3);
			long lngFRCNo = ((Long) (alstIW.get(4))).longValue();
			java.sql.Date dtFRCDate = (java.sql.Date) alstIW.get(5);
			dateFormat.format(dtFRCDate);

			// The type list and the value list are parallel, one type per value in the same order.
			// The "long" entry pairs with the FRC number, which is passed as text.
			Vector vecCol = new Vector(), vecValue = new Vector();
			vecCol.addElement("String");
			vecCol.addElement("Date");
			vecCol.addElement("String");
			vecCol.addElement("String");
			vecCol.addElement("String");
			vecCol.addElement("String");
			vecCol.addElement("long");

			vecValue.addElement(strInstrStatus);
			vecValue.addElement(dtFRCDate);
			vecValue.addElement(strBank);
			vecValue.addElement(strBranch);
			vecValue.addElement(strInstrSeries);
			vecValue.addElement(strInstrNo);
			vecValue.addElement(String.valueOf(lngFRCNo));

			// update final IW status
			System.out.println("reached in updateRemStatus if 1");
			dataCtlr.updateRecord(intFunctionCode, vecCol, vecValue);
			retVal.putString("strGenRegSrNo", strGenRegSrNo);
			retVal.putLong("BatchNo", lngBatchNo);
			return retVal;
		} catch (Exception e) {
			throw e;
		}
	}

	// appends the current system time to the given date text
	public String getCurrentTime(String date) {
		java.util.Date dt = new java.util.Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");
		String currentTime = dateFormat.format(dt);
		currentTime = date + " " + currentTime;
		return currentTime;
	}

	public RowSet getExistingFRC(long lngAccNo) throws Exception {
		// Declare variables
		int intRowAff = 0;
		Vector vecCol = null, vecVal = null;
		RowSet rs = null;
		try {
			int intFunctionCode = 423;
			vecCol = new Vector();
			vecVal = new Vector();
			vecCol.addElement("long");
			vecVal.addElement(lngAccNo + "");
			// Check Foreign Inward remittance account
			rs = dataCtlr.getRowSet(intFunctionCode, vecCol, vecVal);
			// The first next() only tests for an empty result. beforeFirst rewinds so the caller
			// reads from the first row.
			if (!rs.next()) {
				throw new Exception(
						"No Foreign Inward Remittance Recieved for the entered Account! Please Check again!");
			} else
				rs.beforeFirst();
		} catch (Exception e) {
			// The exception is rewrapped as a plain Exception carrying only the message.
			throw new Exception(e.getMessage());
		} finally {
			vecCol = null;
			vecVal = null;
		}
		return rs;
	}

	/**
	 * List layout: 0 old FRC no, 1 new FRC no, 2 old FRC date, 3 new FRC date, 4 account (Long), 5
	 * column types, 6 values. Both vectors need at least 9 entries already, and the caller's
	 * vectors are changed in place. Returns true whenever nothing throws, including when nothing
	 * changed.
	 */
	public boolean updateFRCDetails(List lst) throws Exception {
		// Declare variables
		int intRowAff = 0;
		int intFunctionCode = 0;
		Vector vecCol = null, vecVal = null;
		String strOldFRCNo = "";
		String strNewFRCNo = "";
		Date dtOldFRCDate = null;
		Date dtNewFRCDate = null;
		try {
			strOldFRCNo = (String) lst.get(0);
			strNewFRCNo = (String) lst.get(1);
			dtOldFRCDate = (Date) lst.get(2);
			dtNewFRCDate = (Date) lst.get(3);
			long lngAccNo = ((Long) lst.get(4)).longValue();
			// function code of the audit trail entry
			intFunctionCode = 424;
			vecCol = (Vector) lst.get(5);
			vecVal = (Vector) lst.get(6);

			boolean blnFlag = false;
			if (!strOldFRCNo.equals(strNewFRCNo)) {
				vecVal.insertElementAt("FRCNO", 9);
				vecVal.insertElementAt(strOldFRCNo, 10);
				vecVal.insertElementAt(strNewFRCNo, 11);
				vecCol.insertElementAt("String", 9);
				vecCol.insertElementAt("String", 10);
				vecCol.insertElementAt("String", 11);
				intRowAff = dataCtlr.addNewRecord(intFunctionCode, vecCol,
						vecVal);
				if (intRowAff == 0)
					throw new Exception(
							"no records inserted in audittrail for the changed FRCNO : "
									+ strNewFRCNo);
			}

			// If the FRC number also changed, this insert at 9 pushes the FRCNO triple to 12–14.
			// The vectors grow from 9 to 12 to 15, so the date audit row also carries the number
			// triple after it.
			if (!dtOldFRCDate.equals(dtNewFRCDate)) {
				String strOldDt = dateFormat.format(dtOldFRCDate);
				String strNewDt = dateFormat.format(dtNewFRCDate);
				vecVal.insertElementAt("FRCDATE", 9);
				vecVal.insertElementAt(strOldDt, 10);
				vecVal.insertElementAt(strNewDt, 11);
				vecCol.insertElementAt("String", 9);
				vecCol.insertElementAt("date", 10);
				vecCol.insertElementAt("date", 11);
				intRowAff = dataCtlr.addNewRecord(intFunctionCode, vecCol,
						vecVal);
				if (intRowAff == 0)
					throw new Exception(
							"no records inserted in audittrail for the changed FRCDate : "
									+ dtNewFRCDate);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			vecCol = null;
			vecVal = null;
		}
		return true;
	}

	public void updateTCGCInv(DHash dhInw, String strUseType) throws Exception {
		// Bank, branch, series, agent and instrument code come from the first row only and are
		// applied to every row updated below. An empty rowset fails at the first getString.
		RowSet rsInstr = (RowSet) dhInw.get("rsInstr");
		rsInstr.beforeFirst();
		rsInstr.next();
		String strBank = rsInstr.getString("Bank");
		String strBranch = rsInstr.getString("Branch");
		String strSeries = rsInstr.getString("Series");
		String strAgentCode = rsInstr.getString("AgentCode");
		String strInstrType = rsInstr.getString("InstrumentCode");
		long lngNoOfInstr = dhInw.getLong("lngEnteredQ");

		Vector vecCol = new Vector();
		Vector vecVal = new Vector();
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecVal.add(strUseType);
		vecVal.add(strBank);
		vecVal.add(strBranch);
		vecVal.add(strInstrType);
		vecVal.add(strAgentCode);
		vecVal.add(strSeries);

		rsInstr.beforeFirst();
		long k = 0;
		// Updates at most lngEnteredQ rows, one statement per instrument. A quantity of 0 updates
		// nothing.
		while (rsInstr.next() && k < lngNoOfInstr) {

			long lngInstrNo = rsInstr.getLong("InstrumentNo");
			String strSql = "Update TCGCInventory"
					+ " set InstrumentStatus=? where Bank=?"
					+ " and Branch=?"
					+ " and InstrumentCode=?"
					+ " and AgentCode=? and Series=?"
					+ " and InstrumentNo=" + lngInstrNo + "";
			dataCtlr.addupdatedeleteRecord(strSql, vecCol, vecVal);
			k++;
		}

		return;
	}
	

	/**
	 * To get Instrument Code Description by Instrument Code
	 */

	public String getInstrumentTypeByCode(String instrumentCode,
			String schemeCode) throws Exception {
		RowSet rs = null;
		String strSQL="";
		String InstrumentSDesc = "";
		Vector vecCol = new Vector();
		Vector vecVal = new Vector();
		vecCol.addElement("String");
		vecCol.addElement("String");
		vecVal.addElement(instrumentCode);
		vecVal.addElement(schemeCode);

		try {
			rs = dataCtlr.getRowSet(9206, vecCol, vecVal);
			// A missing code becomes an SQLException, which is rethrown as an EJBException with
			// the message "Record not Found".
			if (!rs.next())
				throw new SQLException("Record not Found");
			rs.first();
			InstrumentSDesc = rs.getString("SHORTDESCRIPTION");
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		return InstrumentSDesc;
	}

	public RowSet getTcgcPmtDetails(DHash hshUser) throws Exception {
		// declare variables
		int intFunCode = 0;
		RowSet rs = null;
		Vector vecCol = null, vecVal = null;
		long lngScheduleNo = hshUser.getLong("lngSchedNo");
		long lngBatchNo = hshUser.getLong("lngBatchNo");
		intFunCode = 9210;
		vecCol = new Vector();
		vecCol.addElement("long");
		vecCol.addElement("long");
		vecVal = new Vector();
		vecVal.addElement(String.valueOf(lngScheduleNo));
		vecVal.addElement(String.valueOf(lngBatchNo));
		try {
			// get rowset
			rs = dataCtlr.getRowSet(intFunCode, vecCol, vecVal);
			// An empty result raises "Record not Found". Otherwise the rowset is rewound so the
			// caller reads from the first row.
			if (!rs.next())
				throw new SQLException("Record not Found");
			else
				rs.beforeFirst();
		} catch (Exception e) {
			throw e;
		} finally {
			vecCol = null;
			vecVal = null;
		}
		return rs;
	}

	public int countOutRemHistory(String bank, String branch,
			String instrCode, String instrSeries, long instrument, String regNo) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		OutRemHistory poAccount = (OutRemHistory) qbe.makeExamplePO(OutRemHistory.class);

		poAccount.setBank(bank);
		poAccount.setBranch(branch);
		poAccount.setInstrumentCode(instrCode);
		poAccount.setInstrumentNo(instrument);
		poAccount.setInstrumentSeries(instrSeries);
		poAccount.setRegisterSerialNo(regNo);
		// The action is fixed to "L", so only history rows with that action count toward the
		// total.
		poAccount.setAction("L");
		
		int count = 0;
		try {
			count = getDataMgr().getCountRows(qbe);
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}
		return count;
	}

	public boolean checkExistInOutRemAIMas(String bank, String branch,
			String instrCode, long instrument, String regNo, String paidUnpaid)
			throws RemoteException {
		boolean isExist = false;
		QueryByExample qbe = new QueryByExample();
		OutRemAIMas poAccount = (OutRemAIMas) qbe.makeExamplePO(OutRemAIMas.class);

		poAccount.setBank(bank);
		poAccount.setBranch(branch);
		poAccount.setInstrumentCode(instrCode);
		poAccount.setInstrumentNo(instrument);
		poAccount.setRegisterSerialNo(regNo);
		poAccount.setPaidUnpaid(paidUnpaid);
		int count = 0;
		try {
			count = getDataMgr().getCountRows(qbe);
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}
		// True as soon as one row matches, whatever the count.
		if(count>0)
			isExist = true;
		return isExist;
	}

	private void updateForm4Send(String bankCode, String branchCode,
			String instrumentcode, long instrumentNo, String regIssue,
			String form4Send, String draweeBranch) throws RemoteException {
		Vector vecCol = new Vector();
		Vector vecVal = new Vector();
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		// Values follow the placeholder order: FORM4SEND, BANK, BRANCH, INSTRUMENTCODE,
		// REGISTERSRNO, DRAWBRANCH. The instrument number is written into the SQL text instead.
		vecVal.add(form4Send);
		vecVal.add(bankCode);
		vecVal.add(branchCode);
		vecVal.add(instrumentcode);
		vecVal.add(regIssue);
		vecVal.add(draweeBranch);
		String query = "UPDATE OUTREMAIMAS"
				+ " SET FORM4SEND =" + "?" + " WHERE BANK= "
				+ "?" + " AND BRANCH= " + "?"
				+ " AND INSTRUMENTCODE = " + "?"
				+ " AND INSTRUMENTNO = " + instrumentNo + " AND REGISTERSRNO  = "
				+ "?" + " AND DRAWBRANCH =" + "?";
		try {
			dataCtlr.addupdatedeleteRecord(query, vecCol, vecVal);
		} catch (Exception e) {
			throw new EJBException("Record not updated in outward remit AIMAS ");
		}
	}

	/**
	 * Group Limit Validation
	 */
	public void validateGroupLimit(String bankCode, String branchCode,
			String accountNo, String groupCode, String draweeBank,
			String draweeBranch, Date date, double instrAmount)
			throws Exception, RemoteException {
		double currentInstrAmount, groupLimit;	
		double dblInstrAmount = getTotalInstrumentAmount(bankCode, branchCode,
															draweeBank, draweeBranch, date);
		currentInstrAmount = dblInstrAmount + instrAmount; 
		groupLimit = getGroupLimitAmount(groupCode);

		// A limit of 0 or less, including a group with no GroupLimit row, means no check. The test
		// is strict, so reaching the limit exactly passes. Example: 40000 already issued plus
		// 15000 new gives 55000, which fails against a limit of 50000 and passes against 55000.
		if (groupLimit > 0) {
			if (currentInstrAmount > groupLimit)
				throw new Exception(
						"Sum of Instrument Amount for entered Drawee branch is Exceeds Group Limit");
		}
	}

	private double getTotalInstrumentAmount(String bankCode,
			String branchCode, String draweeBank, String draweeBranch, Date date) throws RemoteException {
		double totInstrAmt = 0d;
		OutRemRegister poOutRemRegister = null;
		QueryByExample qbe = new QueryByExample();
		poOutRemRegister = (OutRemRegister) qbe.makeExamplePO(OutRemRegister.class);
		// The sum is aliased as INSTRUMENTAMT so it maps onto the instrument amount of the fetched
		// OutRemRegister. When no object comes back, the total stays 0.
		qbe.setSelectFields(new String[]{"SUM(INSTRUMENTAMT) INSTRUMENTAMT"});

		poOutRemRegister.setBank(bankCode);
		poOutRemRegister.setBranch(branchCode);
		poOutRemRegister.setDateOfIssue(date);
		poOutRemRegister.setDraweeBank(draweeBank);
		poOutRemRegister.setDraweeBranch(draweeBranch);
		try {
			poOutRemRegister = (OutRemRegister) getDataMgr().getPO(qbe);
		} catch (SQLException sqe) {
			Object objMsg[] = new Object[]{"OUTREMREGISTER"}; 
			throw new DMEjbException(new ExCode("error.fetch.table",objMsg),sqe);
		}
		if (poOutRemRegister != null)
			totInstrAmt = poOutRemRegister.getInstrumentAmount();
		return totInstrAmt;
	}

	private double getGroupLimitAmount(String groupCode) throws RemoteException {
		double grouplimit = 0d;
		GroupLimit poGroupLimit = null;
		QueryByExample qbe = new QueryByExample();
		poGroupLimit = (GroupLimit) qbe.makeExamplePO(GroupLimit.class);

		poGroupLimit.setGroupCode(groupCode);
		try {
			poGroupLimit = (GroupLimit) getDataMgr().getPO(qbe);
		} catch (SQLException sqe) {
			Object objMsg[] = new Object[]{"GROUPLIMIT"}; 
			throw new DMEjbException(new ExCode("error.fetch.table",objMsg),sqe);
		}
		if (poGroupLimit != null)
			grouplimit = poGroupLimit.getGroupLimit();
		return grouplimit;
	}


	/**
	 * fetches the details from remadviseheader and remadvisedetail
	 */
	public Hashtable getRemittanceAdviceDetails(String bankCode,
			String branch, String adviceRefNo) throws RemoteException, Exception {

		Hashtable hash = new Hashtable();
		String strSQl = "SELECT A.ADVDATE , A.ADVBATCHNO , A.FROMBANK, A.FROMBRANCH , A.ADVAMOUNT , A.INSTSTATUS , D.INSTRSERIES , D.INSTRNO , D.BENEFICIARY , A.INSTRUMENTCODE FROM REMADVISEHEADER A , REMADVISEDETAIL D WHERE A.BANK = ? AND A.BRANCH = ? AND A.ADVREFNO = ? AND A.BANK = D.BANK AND A.BRANCH = D.BRANCH AND A.ADVBATCHNO = D.ADVBATCHNO AND A.ADVDATE = D.ADVBATCHDT ";
		Object[] param = { bankCode, branch, adviceRefNo };
		RowSet rs = null;
			rs = getDataMgr().getRowSet(strSQl, param);
			// Only the first joined row is used, both for the status checks and for the values.
			// Advices that are cancelled (C), stopped (S) or already paid (P) are rejected before
			// anything is put in the table.
			if(rs!=null && rs.first()){
				if("C".equalsIgnoreCase(rs.getString("INSTSTATUS")))
					throw new Exception("Advice marked Cancelled can not proceed");
				else if("S".equalsIgnoreCase(rs.getString("INSTSTATUS")))
					throw new Exception("Advice marked Stop Payment can not proceed");
				else if("P".equalsIgnoreCase(rs.getString("INSTSTATUS")))
					throw new Exception("Payment was done for entered Advice");							
				hash.put("fromBank", rs.getString("FROMBANK"));
				hash.put("fromBranch", rs.getString("FROMBRANCH"));
				hash.put("adviceAmt", new Double(rs.getDouble("ADVAMOUNT")));
				hash.put("instrumentSeries", rs.getString("INSTRSERIES"));
				hash.put("instrumentNo", new Long(rs.getLong("INSTRNO")));
				hash.put("beneficiary", rs.getString("BENEFICIARY"));
				hash.put("instrumentCode", rs.getString("INSTRUMENTCODE"));
				hash.put("adviceDate", rs.getDate("ADVDATE"));
				hash.put("adviceBatchNo", new Long(rs.getLong("ADVBATCHNO")));
			}else{
				throw new Exception("No records found in advice details for "+adviceRefNo);
			}
			rs.close();
		return hash;
	}

	public RowSet getAdviceReferanceNo(String bank, String branch)
			throws Exception {

		RowSet rs = null;

		String adviceStatus = "A";
		// Lists only advices whose ADVICESTATUS is A and whose INSTSTATUS is still empty, with the
		// highest reference number first. updateRemAdviceStatus sets the A, and
		// updateRemAdviceHeader sets the P that removes an advice from this list.
		String strSQl = "SELECT ADVREFNO ,ADVAMOUNT, ADVDATE FROM REMADVISEHEADER WHERE BANK = ? AND BRANCH = ? AND ADVICESTATUS = ? AND INSTSTATUS IS NULL order by ADVREFNO desc";

		Object[] param = { bank, branch, adviceStatus };

		try {
			rs = getDataMgr().getRowSet(strSQl, param);
			// Only a null result raises; an empty rowset is returned to the caller.
			if(rs==null)
			    throw new Exception("No records found in advice details for ");
		} catch (Exception e) {

			throw new Exception("No records found in advice details for "+e);

		}

		return rs;
	}
	/*
	 * update instr status in remadviseheader
	 */
	public void updateRemAdviceHeader(String bankCode, String branchCode,
			String adviceRefNo, int cypherCode, Date date, String instrumentcode,
			String instrumentSeries, long instrumentNo, String registerNo, Date formDate) throws RemoteException {

		Vector vecCol = new Vector();
		Vector vecVal = new Vector();
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("Date");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("Date");
		// INSTSTATUS is set to P, so getRemittanceAdviceDetails will later refuse this advice as
		// paid. The values follow the placeholder order of the query.
		vecVal.add("P");
		vecVal.add("E");
		vecVal.add(date);
		vecVal.add(bankCode);
		vecVal.add(branchCode);
		vecVal.add(adviceRefNo);
		vecVal.add(formDate);
		String query = "UPDATE REMADVISEHEADER SET INSTSTATUS ="
				+ "?"
				+ " , INSTAUTH = " + "?"
				+ " , FORM4DATE = " + "?"
				+ " WHERE BANK= " + "?" + " AND BRANCH= " + "?" 				
				+ " AND ADVBATCHNO=" + "?" + " AND ADVDATE=" + "?";
		
		
		Vector vecColIw = new Vector();
		Vector vecValIw = new Vector();
		vecColIw.add("String");
		vecColIw.add("String");
		vecColIw.add("String");
		vecColIw.add("String");
		vecColIw.add("String");
		vecValIw.add(bankCode);
		vecValIw.add(branchCode);
		vecValIw.add(instrumentcode);
		vecValIw.add(instrumentSeries);
		vecValIw.add(registerNo);
		// The cypher code and the instrument number are written into the SQL text. The other five
		// conditions are bound from vecValIw in order.
		String queryIw = "UPDATE INREMREGISTER SET CYPHERCODE " + " ="
				+ cypherCode +" WHERE BANK= "+"?"+" AND BRANCH= " + "?" +" AND " +
					"INSTRUMENTCODE"+"="+"?" + 
					" AND INSTRUMENTSERIES = " + "?" +
					" AND INSTRUMENTNO = " + instrumentNo
					+ " AND REGISTERSRNO = " + "?";				

		try {
			dataCtlr.addupdatedeleteRecord(query, vecCol, vecVal);
		} catch (Exception e) {

			throw new EJBException(
					"Record not updated in remittance advice header for adv referance no "
							+ adviceRefNo);
		}
		// The header update runs first. A failure here still throws an EJBException after the
		// header statement has already been sent.
		try {
			dataCtlr.addupdatedeleteRecord(queryIw, vecColIw, vecValIw);
		} catch (Exception e) {
			throw new EJBException(
			"cypher code not updated in inward remittance register");

		}
	}
	

	/**
	 * get cypher code
	 */
	public long getCypherCodeFromFunction(String bankCode, String branchCode,
			double xferAmount, Date openingDate, Date maturityDate) throws RemoteException {

		long cypherCode = 0;
		Object[] param = { new Double(xferAmount), openingDate, maturityDate };
		
		int[] paramTypes = new int[0];
		// SQL type of the function's return value
		int returnType = Types.INTEGER;
		// The database function takes the amount, the opening date and the maturity date, in the
		// order of param.
		String functionName = "{? = call DMSF_GENCYPHERCODE(?,?,?)}", functionCall = functionName;
		IDataMgr dataMgr = getDataMgr();
		BranchParam branchPram = null;
		try {
			cypherCode = dataMgr.callFunction(functionCall, param,
					returnType, paramTypes).getLong();
		} catch (SQLException ex) {
			Object objMsg[] = new Object[]{functionCall};
			throw new DMEjbException(new ExCode("func.call.exception",
					objMsg), ex);
		}

		branchPram = AppParams.getBranchParam(bankCode, branchCode);
		
		MASBranchMaster master = getMasterBranchMaster(branchPram.getMasterBank(), branchPram.getMasterBranch());

		// Adds the master branch's cypher key to the function result. For example, a result of
		// 1200 with a key of 35 returns 1235. This needs branch parameters for the bank and
		// branch, and a matching master branch row.
		return (cypherCode + master.getCypherKey());
	}

	private MASBranchMaster getMasterBranchMaster(String masBank, String masBranch) throws RemoteException{
		MASBranchMaster masPo = null;
		QueryByExample qbe = new QueryByExample();
		masPo = (MASBranchMaster)qbe.makeExamplePO(MASBranchMaster.class);
		// The master bank and branch codes must be numeric text, or Integer.parseInt throws
		// NumberFormatException.
		masPo.setMasterBank(Integer.parseInt(masBank));
		masPo.setMasterBranch(Integer.parseInt(masBranch));
		try {
			masPo = (MASBranchMaster)getDataMgr().getPO(qbe);
		}
		catch (SQLException ex) {
		    Object objMsg[] = new Object[]{"MASBRANCHMASTER"};    
		    throw new DMEjbException(new ExCode("error.fetch.table",objMsg),ex);
		}
		return masPo;
	}
	
	

	// update advice status in remadviseheader

	public void updateRemAdviceStatus(String bankCode, String branchCode,
			String adviceRefNo, Date adviceDate) throws RemoteException {

		Vector vecCol = new Vector();
		Vector vecVal = new Vector();
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("Date");
		vecCol.add("String");
		vecVal.add("A");
		vecVal.add(bankCode);
		vecVal.add(branchCode);
		vecVal.add(adviceDate);
		vecVal.add(adviceRefNo);
		// ADVICESTATUS A is the value that getAdviceReferanceNo filters on.
		String query = "UPDATE REMADVISEHEADER SET ADVICESTATUS "
				+ " =" + "?" + " WHERE BANK= " + "?" + " AND BRANCH= "
				+ "?" + " AND ADVDATE = " + "?" + " AND ADVREFNO=" + "?"
				+ " ";

		try {
			dataCtlr.addupdatedeleteRecord(query, vecCol, vecVal);
		} catch (Exception e) {

			throw new EJBException(
					"Advice status not updated in remittance advice header");
		}
	}


	// Cached persistence classes, loaded on first use
	public static Class remAdviseHeaderClass;
	public static Class poClass;
	public static Class instrumentTypeClass;
	public static Class transactionClass;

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
		qberemaimas.addRestriction("PaidUnpaid",RestrictionConstants.IS_NULL_CONDITION);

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
        qbeTransaction.addRestriction("TransactionIndicator",RestrictionConstants.LIKE);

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
		TransferDetail myTransferDetail = (TransferDetail)qbeTransferDetail.makeExamplePO(transferDetailClass == null ? transferDetailClass = loadClass("dm.persist.trans."+"TransferDetail") : transferDetailClass);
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
