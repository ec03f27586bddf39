package dm.ejb.bills;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillStatusHist;
import dm.persist.common.SPInfo;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB  implements SessionBean
{
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private ValidatorCtlrHome validatorCtlrHome; 
	private EJBHomeCache homeCache;
	private MainCtlr mainCtlr;
	private MainCtlrHome mainCtlrHome;
	
	private BtchHdrCtlr batchHdrCtlr;
	
	private String pendingCode	 = "P";
	private String surrenderedStatus = "U";
	private String billTypeCode = "C";
	private SimpleDateFormat dateFormat;
	
	public static Class billStatusHistClass;
	public static Class billChargeHistClass;
	
	/**
	 * Method addObcEntryTrans	
	 * @param  : DHash
	 * @return : void
	 * @throws : Exception
	 */
	private void addObcEntryTrans ( DHash hash  ) throws Exception
	{	
		String strBank = hash.getString ("strBank");
		String strBranch = hash.getString ("strBranch");
		String strSeqType = hash.getString ("strSeqType");
	    
		String strBillChequeType = hash.getString ("strBillChequeType");
		String strBillScheme = hash.getString ("strBillScheme");
		String strBillSrlNo = hash.getString ("strBillSrlNo");
		String strCurrentDay = hash.getString ("strCurrentDay");
		String strChargeCode = hash.getString ("strChargeCode");
		double dblCalculatedAmt = hash.getDouble ("dblCalculatedAmt");
		double dblActualCharge = hash.getDouble("dblActAmount");
		String strUserId = hash.getString("strUserId");
		double dblAmount 			= hash.getDouble ("dblAmount");
		double dblAdvAmount = hash.getDouble ("dblAdvAmt");
		String strRemark 			= hash.getString ("strRemark");
		String strInstantCredit 	= hash.getString ("strInstantCredit");
		String strInstrScheme 		= hash.getString ("strInstrScheme");		
		String strInstrModule 		= hash.getString ("strInstrModule");
		String strInstrAccountNo 	= hash.getString ("strInstrAccountNo");
		long lngInstrAccountISN = hash.getLong ("lngInstrAccountISN");
		
		double dblMarginPC = 0.0;
		
		// Quotes in the values are doubled so they cannot end the SQL literal
		String strQuery = "Select BASEMODULE, BASESCHEME, BASEACCOUNTNO, BASEACCOUNTISN, MARGINPC from ACCOUNTMASTER" +
						" where Bank = '"+String.valueOf(strBank).replace("'", "''")+"' and BRANCH = '"+String.valueOf(strBranch).replace("'", "''")+"' and MODULE = '"+String.valueOf(strInstrModule).replace("'", "''")+"' and SCHEME = '"+String.valueOf(strInstrScheme).replace("'", "''")+"'" +
						" and ACCOUNTNO = '"+String.valueOf(strInstrAccountNo).replace("'", "''")+"'";
		RowSet rowSet = dataCtlr.getRowSet(strQuery);
		rowSet.first();
		
		hash.putString ("strCreditModule", rowSet.getString("BASEMODULE"));
		hash.putString ("strCreditScheme", rowSet.getString("BASESCHEME"));
		hash.putString ("strCreditAccountNo", rowSet.getString("BASEACCOUNTNO"));
		hash.putLong ("lngCreditAccountISN", rowSet.getLong("BASEACCOUNTISN"));
		dblMarginPC = rowSet.getDouble("MARGINPC");
		
		double dblMargin 			= 0.00d;
		
		try
		{
						
			System.out.println("  50660 : addOBCEntryTrans :strInstantCredit="+strInstantCredit);
			int intIndex = 0;
			
			if ( dblAmount - dblAdvAmount > 0.0 )			
			{							
				// Contra Entry
				System.out.println(" addOBCEntryTrans :createContraForOBCEntry("+hash);
				createContraForObnEntry(hash);			
				System.out.println ("createContraForOBCEntry Transaction has been completed");
				
			}
			double dblCharges = 0.00d;
			// Debit the advance and credit it back, net of any margin
			if ( dblAdvAmount != 0.0 && dblAdvAmount <= dblAmount )			
			{							
				System.out.println(" addOBNEntryTrans :debitOBNAcc ("+hash);
				
				debitBNAccount(hash);
				
				dblMargin = hash.getDouble("dblMarginAmount");
				
				if(dblMargin > 0){
				hash.putDouble("dblNetCreditAmount", dblAdvAmount - dblMargin);	
				hash.putDouble("dblMargin", dblMargin);

				creditOBNBaseAccount(hash);
				creditMarginAccountFromBatch(hash);
				}
				else{
					hash.putDouble("dblNetCreditAmount", dblAdvAmount);	
					creditOBNBaseAccount(hash);
				}
						
				System.out.println ("createContraForOBCEntry Transaction has been completed");
				
				
			}			
			
			
			String strCommUpFront = hash.getString("strCommUpFront");
			String strChargesFrom=hash.getString("strChargesFrom");
			String customerOf=hash.getString("strCustomerOf");
			
			if (( strCommUpFront.equals("Y") && strChargesFrom.equals("P") && customerOf.equalsIgnoreCase("OurBranch")) || ( strInstantCredit.equals("Y") ) )
			{
				hash.putString ("strParticulars", "ToChargesForOBN "+strBillSrlNo);
				hash.putString("strCustModule", hash.getString("strInstrModule")); 
				hash.putString("strCustScheme", hash.getString("strInstrScheme"));
				hash.putString("strCustAcctNo", hash.getString("strInstrAccountNo"));
				hash.putLong ("lngCustAcctISN", hash.getLong("lngInstrAccountISN"));
				
				if(hash.getLong ("lngInstrAccountISN") !=0){
					System.out.println(" 50714 : addOBCEntryTrans :createDebitChargesForOBCDisHonour("+hash);
					createDebitChargesForOBCDisHonour(hash);
				}
				hash.putString ("strParticulars", "ByChargeDescToOBN ");
				
				RowSet rsBillCharges= ( RowSet ) hash.get ( "rsBillCharges" );
				rsBillCharges.beforeFirst();
				ArrayList alstCharges = (ArrayList)hash.get("alstCharges");
				for (int i=3;rsBillCharges.next() && i <alstCharges.size();++i){
					DHash hashTemp = (DHash ) alstCharges.get( i );
					System.out.println(" 50729 : charge amount being passed :"+hashTemp.getDouble("dblActAmount"));
					hash.putDouble("dblActualCharge",hashTemp.getDouble("dblActAmount"));
					creditChargeGLPLForOBCDisHonour(hash);
					}	
					
			}	
			
		}
		catch ( Exception exp )
		{
			throw exp;
		}
		
	}	
	public  void createContraForOBCEntry (DHash hash) throws Exception {
		String strBillChequeType = hash.getString ( "strBillChequeType" );
			String strBillScheme = hash.getString ( "strBillScheme" );
			double dblAmount = hash.getDouble("dblAmount");
		
			double dblExchangeRate = hash.getDouble("dblExchangeRate");
			double dblLCYAmount =  dblAmount * dblExchangeRate  ;
			String strCE = "CE" ;
			String strExec = "E";
			long lngBatchNo = hash.getLong ( "lngBatchNo" );
			String strCurrencyCode = hash.getString ( "strCurrencyCode" );
			String strBank = hash.getString ( "strBank" );
			String strBranch = hash.getString ( "strBranch" );
			String strInstrModule = "";
			String strInstrScheme = "";
			String strTxnType = "OBC";
			String strInstCode = hash.getString ( "strInstCode" );
			String strParticulars = "";
			String strExceptionalTxn = "N";
			
			String strUserId = hash.getString("strUserId");
			boolean boo_BGLC = false;
			String strCC = "C";
			
			Date dtBatchDate = ( Date ) hash.getDate ( "dtBatchDate" );
			
			DHash hashCreditDebit = batchHdrCtlr.getRecordCount(strBank,strBranch,lngBatchNo,dtBatchDate);
		
			int intCreditSrlNo = hashCreditDebit.getInt("CreditSrlNo") ;
			int intDebitSrlNo = hashCreditDebit.getInt("DebitSrlNo") ;
			
			int intCount = hashCreditDebit.getInt("Count") ; 
			
	       	mainCtlrHome =
			( MainCtlrHome ) homeCache.getHome
			( "dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP
				, DMServers.PORTNO, DMServers.SERVERNAME );
		mainCtlr = mainCtlrHome.create ( );
       	RowSet rsBillsSchemePara = mainCtlr.getRsBillsSchemePara(strBank,strBranch,strBillChequeType,strBillScheme); 
       	
       
       	rsBillsSchemePara.beforeFirst();
       
		rsBillsSchemePara.next();// Moving to first Row
       	
       	String strContraLiabScheme = rsBillsSchemePara.getString ("CONTRALIABSCHEME");
					    
		String strContraLiabModule = rsBillsSchemePara.getString ("CONTRALIABMODULE");
		
		String strContraLiabAccNo = rsBillsSchemePara.getString ("CONTRALIABACCNO");
		
		long lngContraLiabGlIsn = rsBillsSchemePara.getLong ("CONTRALIABGLISN");
		
		
		rsBillsSchemePara.beforeFirst();
		
		ArrayList vecColValues = new ArrayList();
			
			
		DHash hashContraInfo = new DHash();
		hashContraInfo.putString("ContraOrReverseContra", strCC);
		hashContraInfo.putBoolean("BgLc", boo_BGLC);
		hashContraInfo.putInt("Count", intCount);
		hashContraInfo.putLong("BatchNo", lngBatchNo);
		hashContraInfo.putDate("CurrentDate",dtBatchDate);
		hashContraInfo.putString("Bank", strBank);
		hashContraInfo.putString("Branch", strBranch);
		hashContraInfo.putString("strUserId", strUserId);
		
		vecColValues.add(0,rsBillsSchemePara);
		
		DHash hashLiability = new DHash();
		if(boo_BGLC){
			hashLiability.putString("LiabModule",strContraLiabModule); 
			hashLiability.putString("LiabScheme",strContraLiabScheme);
			hashLiability.putString("LiabAccountNo",strContraLiabAccNo);
			hashLiability.putLong("LiabAccountISN",lngContraLiabGlIsn);
			hashLiability.putLong("LiabGLISN",lngContraLiabGlIsn);
			}else{
			hashLiability.putString("LiabModule",""); 
			hashLiability.putString("LiabScheme","");
			hashLiability.putString("LiabAccountNo","");
			hashLiability.putLong("LiabAccountISN",0L); 
			hashLiability.putLong("LiabGLISN",0L);
			}
		
		vecColValues.add(1,hashLiability);
			
		DHash hashCreditData = new DHash();
		hashCreditData.putInt("CreditSrlNo",intCreditSrlNo);
		hashCreditData.putString("TxnType",strTxnType);
		hashCreditData.putString("CurrencyCode", strCurrencyCode);
		hashCreditData.putDouble("Amount",dblAmount);
		hashCreditData.putDouble("ExchangeRate",dblExchangeRate); 
		hashCreditData.putDouble("LCYAmount",dblLCYAmount);
		hashCreditData.putString("InstrumentType",strInstCode); 
		hashCreditData.putString("TransStatus",strExec);
		hashCreditData.putString("ExceptionalTxn", strExceptionalTxn);
		String strBillSrlNo=hash.getString ("strBillSrlNo" );
		hashCreditData.putString("ObcParticularsCR","BY OBC / "+strBillSrlNo);
		hashCreditData.putString("ObcParticularsDR","TO OBC / "+strBillSrlNo);
		
		vecColValues.add(2,hashCreditData);
		
		DHash hashDebitData = new DHash();
		hashDebitData.putInt("DebitSrlNo",intDebitSrlNo);
		hashDebitData.putString("TxnType",strTxnType);
		hashDebitData.putString("CurrencyCode", strCurrencyCode);
		hashDebitData.putDouble("Amount",dblAmount);
		hashDebitData.putDouble("ExchangeRate",dblExchangeRate) ;
		hashDebitData.putDouble("LCYAmount",dblLCYAmount);
		hashDebitData.putString("InstrumentType",strInstCode); 
		hashDebitData.putString("TransStatus",strExec);
		hashDebitData.putString("ExceptionalTxn", strExceptionalTxn);
		
		vecColValues.add(3,hashDebitData);
		
		DHash	hashPPData = new DHash();
				hashPPData.putInt("DebitSrlNo",intDebitSrlNo);
				hashPPData.putInt("CreditSrlNo",intCreditSrlNo);
				hashPPData.putDate("BatchCreateDate", dtBatchDate);
				hashPPData.putString("TxnType",strTxnType);
				hashPPData.putDouble("LCYAmount",dblLCYAmount); 
				hashPPData.putString("InstrumentType",strInstCode);
				hashPPData.putString("Status",strExec);
				hashPPData.putString("InstrumentCurr", strCurrencyCode);
				hashPPData.putString("OperatorId", strUserId);
				
		vecColValues.add(4,hashPPData);
		
		DHash hashPreSattl = new DHash();
		
		hashPreSattl.putDouble("LCYAmount",dblLCYAmount);
		hashPreSattl.putInt("DebitSrlNo",intDebitSrlNo);
		hashPreSattl.putInt("CreditSrlNo",intCreditSrlNo);
		hashPreSattl.putDate("BatchCreateDate", dtBatchDate);
		hashPreSattl.putString("TxnType",strTxnType);
		
	vecColValues.add(5,hashPreSattl);
		
		vecColValues.add(6,hashContraInfo);
		
		System.out.println("Before call to batchRemote.createContraEntries("+vecColValues);
		
		batchHdrCtlr.createContraEntries(vecColValues);
											 
	}	



private boolean createContraForObnEntry (DHash hash) throws Exception {
       System.out.println("Inside createContraForOBNEntry 111");       
	          
		String strBillChequeType = hash.getString ( "strBillChequeType" );
			String strBillScheme = hash.getString ( "strBillScheme" );
			System.out.println("Inside createContraForOBNEntry 222");       
	          
			double dblAmount = hash.getDouble("dblAmount");
		
			double dblAdvAmount = hash.getDouble("dblAdvAmount");
            
			double dblExchangeRate = hash.getDouble("dblExchangeRate");
			System.out.println("Inside createContraForOBNEntry 333");
			
			double dblNetAmt = dblAmount - dblAdvAmount;
			double dblLCYAmount =  dblNetAmt * dblExchangeRate  ;
			String strCE = "CE" ;
			String strExec = "E";
			long lngBatchNo = hash.getLong ( "lngBatchNo" );
			String strCurrencyCode = hash.getString ( "strCurrencyCode" );
			System.out.println("Inside createContraForOBNEntry 444");
			String strBank = hash.getString ( "strBank" );
			String strBranch = hash.getString ( "strBranch" );
			String strInstrModule = "";
			String strInstrScheme = "";
			System.out.println("Inside createContraForOBNEntry 555");
			String strTxnType = hash.getString("strTxnType");
			System.out.println("Inside createContraForOBNEntry 666");
			String strInstCode = hash.getString ( "strInstCode" );
			System.out.println("Inside createContraForOBNEntry 777");
			String strParticulars = hash.getString("strParticulars");

			String strExceptionalTxn = "N";
			System.out.println("Inside createContraForOBNEntry 888");
			String strUserId = hash.getString("strEnterUserID");
			
			
			boolean boo_BGLC = false;
			String strCC = "C";
			System.out.println("Inside createContraForOBNEntry 999");
			
			Date dtBatchDate = ( Date ) hash.getDate ( "dtBatchDate" );
				
			System.out.println("Current Date: "+dtBatchDate);
	
			DHash hashCreditDebit = this.batchHdrCtlr.getRecordCount(strBank,strBranch,lngBatchNo,dtBatchDate);
			// Get the record count
			int intCreditSrlNo = hashCreditDebit.getInt("CreditSrlNo") ;
			int intDebitSrlNo = hashCreditDebit.getInt("DebitSrlNo") ;
			int intCount = hashCreditDebit.getInt("Count") ; 
			
	       	mainCtlrHome =
										( MainCtlrHome ) homeCache.getHome
			( "dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP
				, DMServers.PORTNO, DMServers.SERVERNAME );
					
			this.mainCtlr = mainCtlrHome.create ( );
			
       	RowSet rsBillsSchemePara =  mainCtlr.getRsBillsSchemePara(strBank,strBranch,strBillChequeType,strBillScheme);
       	
       
       	rsBillsSchemePara.beforeFirst();
       
		rsBillsSchemePara.next();// Moving to first Row
		
		strInstrScheme = hash.getString ( "strInstrScheme" );
		strInstrModule = hash.getString ( "strInstrModule" );	
		
		String strInstrAcctNo = hash.getString ( "strInstrAccountNo" );
					
		long lngInstrAcctISN = hash.getLong ( "lngInstrAccountISN" );
		
		ArrayList vecColValues = new ArrayList();
			
			
		DHash hashContraInfo = new DHash();
		hashContraInfo.putString("ContraOrReverseContra", strCC);
		hashContraInfo.putInt("Count", intCount);
		hashContraInfo.putLong("BatchNo", lngBatchNo);
		hashContraInfo.putDate("CurrentDate",dtBatchDate);
		hashContraInfo.putString("Bank", strBank);
		hashContraInfo.putString("Branch", strBranch);
		hashContraInfo.putString("strUserId", strUserId);
		hashContraInfo.putBoolean("BgLc",boo_BGLC);
		
		vecColValues.add(0,rsBillsSchemePara);
		
		DHash hashLiability = new DHash();
		
		hashLiability.putString("LiabModule",strInstrModule); 
		hashLiability.putString("LiabScheme",strInstrScheme);
		hashLiability.putString("LiabAccountNo",strInstrAcctNo);
		hashLiability.putLong("LiabAccountISN",lngInstrAcctISN);
		hashLiability.putLong("LiabGLISN",lngInstrAcctISN);
		
		vecColValues.add(1,hashLiability);
		
			
		DHash hashCreditData = new DHash();
		hashCreditData.putInt("CreditSrlNo",intCreditSrlNo);
		hashCreditData.putString("TxnType",strTxnType);
		hashCreditData.putString("CurrencyCode", strCurrencyCode);
		hashCreditData.putString("InstrumentType",strInstCode); 
		hashCreditData.putString("TransStatus",strExec);
		hashCreditData.putDouble("Amount",dblNetAmt);
		hashCreditData.putDouble("ExchangeRate",dblExchangeRate); 
		hashCreditData.putDouble("LCYAmount",dblLCYAmount);
		
		hashCreditData.putString("ExceptionalTxn", strExceptionalTxn);
		
		vecColValues.add(2,hashCreditData);
		
		DHash hashDebitData = new DHash();
		hashDebitData.putInt("DebitSrlNo",intDebitSrlNo);
		hashDebitData.putString("TxnType",strTxnType);
		hashDebitData.putString("CurrencyCode", strCurrencyCode);
		hashDebitData.putString("InstrumentType",strInstCode); 
		hashDebitData.putString("TransStatus",strExec);
		hashDebitData.putString("ExceptionalTxn", strExceptionalTxn);
		hashDebitData.putDouble("Amount",dblNetAmt);
		hashDebitData.putDouble("ExchangeRate",dblExchangeRate) ;
		hashDebitData.putDouble("LCYAmount",dblLCYAmount);
		
		
		vecColValues.add(3,hashDebitData);
		
		DHash	hashPPData = new DHash();
		
		hashPPData.putInt("DebitSrlNo",intDebitSrlNo);
		hashPPData.putInt("CreditSrlNo",intCreditSrlNo);
		hashPPData.putDate("BatchCreateDate", dtBatchDate);
		hashPPData.putString("TxnType",strTxnType);
		hashPPData.putDouble("LCYAmount",dblLCYAmount); 
		hashPPData.putString("InstrumentType",strInstCode);
		hashPPData.putString("Status",strExec);
		hashPPData.putString("InstrumentCurr", strCurrencyCode);
		hashPPData.putString("OperatorId", strUserId);
		
		vecColValues.add(4,hashPPData);
		
		DHash hashPreSattl = new DHash();
		
		hashPreSattl.putInt("DebitSrlNo",intDebitSrlNo);
		hashPreSattl.putInt("CreditSrlNo",intCreditSrlNo);
		hashPreSattl.putDate("BatchCreateDate", dtBatchDate);
		hashPreSattl.putString("TxnType",strTxnType);
		hashPreSattl.putDouble("LCYAmount",dblLCYAmount);
		
		
		
	vecColValues.add(5,hashPreSattl);
		
		vecColValues.add(6,hashContraInfo);
		
		System.out.println("Before call to batchRemote.createContraEntries("+vecColValues);
		
		return this.batchHdrCtlr.createContraEntries(vecColValues);
											 
	}	



	
	public RowSet getForexAgent ( String strForexCode1, String strForexCode2, String strTFCCurrency )
		throws Exception
	{
		int intQueryId = 5092;
		Vector vecValues;
		Vector vecDataTypes;
		vecValues = new Vector ( );
		vecDataTypes = new Vector ( );
		vecDataTypes.add ( "String" );
		vecValues.add ( strForexCode1 );
		vecDataTypes.add ( "String" );
		vecValues.add ( strForexCode2 );
		vecDataTypes.add ( "String" );
		vecValues.add ( strTFCCurrency );
		RowSet rsetParty = null;
		try
		{
			rsetParty = dataCtlr.getRowSet ( intQueryId, vecDataTypes, vecValues );
		}
		catch ( Exception exp )
		{
			throw new Exception ( exp.getMessage ( ) );
		}
		try
		{
			validatorCtlr.valCheckRowSet ( rsetParty );
		}
		catch (Exception exp)
		{
			throw new Exception (" No Agents Available for the required TC Currency");
		}
		return rsetParty;
	}
	
	public SPInfo authOBCInstrCr(DHash hashLocalEnvInfo) throws Exception
	{
		Hashtable hashtable = new Hashtable();
		
		Object arrAuthobcinstcr [] = 
			{
				(String) hashLocalEnvInfo.getString ( "strBank" ),
				( String ) hashLocalEnvInfo.getString ("strBranch"),
				DateUtil.parseSqlDate ( dateFormat.parse ( ( String ) hashLocalEnvInfo.getString ( "strCurrentDate" ) ) ),
				( String ) hashLocalEnvInfo.getString ( "strAction" ),
				( String ) hashLocalEnvInfo.getString ( "strUserId" ),
				( Long ) new Long ( hashLocalEnvInfo.getLong ( "lngBatchNo" ) ),
			};
			
		int arrAuthobcinstcrDataTypes [] = {4,12};
		SPInfo spInfo = null;
		try
		{
			spInfo = getDataMgr().callProcedure ( "{call DMSP_Authobcinstcr(?,?,?,?,?,?,?,?)}"
				, arrAuthobcinstcr, arrAuthobcinstcrDataTypes );
		}
		catch (Exception exp)
		{
			if (spInfo != null)
			{
				throw new DMEjbException (new ExCode ("proc.failed.with.reason",
				new Object [] {spInfo.getDisplayMessage ( )}), exp);
			}
			else
			{
				throw new DMEjbException (new ExCode ("proc.failed.with.reason",
				new Object [] {exp.getMessage ( )}), exp);
			}
		}
		RowSet rsBill = (RowSet)hashLocalEnvInfo.get("rsBill");
		if(rsBill != null && hashLocalEnvInfo.getString("strAction").equalsIgnoreCase("A"))
		{
			QueryByExample qbe = new QueryByExample ( );
			BillStatusHist billstatusHist = (BillStatusHist)qbe.makeExamplePO((billStatusHistClass == null) ? (billStatusHistClass = loadClass("dm.persist.bills.BillStatusHist")) : (billStatusHistClass));
			billstatusHist.setBank(hashLocalEnvInfo.getString("strBank"));
			billstatusHist.setBranch(hashLocalEnvInfo.getString("strBranch"));
			billstatusHist.setBillChequeType(rsBill.getString("BillChequeType"));
			billstatusHist.setBillScheme(rsBill.getString("BillScheme"));
			billstatusHist.setBillSerialNo(rsBill.getString("BILLSRLNO"));
			billstatusHist.setAction("I");
			billstatusHist = new BillStatusHist();
			billstatusHist.setAction("IA");
			billstatusHist.setActionAmount(rsBill.getDouble("BILLAMOUNT"));
			billstatusHist.setActionOfficerId(hashLocalEnvInfo.getString("strUserId"));
			String strColumnNames []=
			{
				"Action"
			};
			try
			{
				getDataMgr().updatePO ( billstatusHist, qbe, strColumnNames );
			}
			catch (SQLException exp)
			{
				throw new DMEjbException (new ExCode ("error.upd.table",
				new Object [] {billstatusHist.getTableName()}), exp);
			}
		}
		else if(rsBill != null && hashLocalEnvInfo.getString("strAction").equalsIgnoreCase("R"))
		{
			QueryByExample qbe = new QueryByExample ( );
			BillStatusHist billstatusHist = new BillStatusHist();
			BillStatusHist billstatusHist1 = (BillStatusHist)qbe.makeExamplePO((billStatusHistClass == null) ? (billStatusHistClass = loadClass("dm.persist.bills.BillStatusHist")) : (billStatusHistClass));
			billstatusHist1.setBank(hashLocalEnvInfo.getString("strBank"));
			billstatusHist1.setBranch(hashLocalEnvInfo.getString("strBranch"));
			billstatusHist1.setBillChequeType(rsBill.getString("BillChequeType"));
			billstatusHist1.setBillScheme(rsBill.getString("BillScheme"));
			billstatusHist1.setBillSerialNo(rsBill.getString("BILLSRLNO"));
			billstatusHist1.setAction("I");
			try
			{
				getDataMgr().deletePO ( qbe );
			}
			catch (SQLException exp)
			{
				throw new DMEjbException (new ExCode ("error.del.table",
				new Object [] {billstatusHist.getTableName()}), exp);
			}
		}
		if(rsBill != null && hashLocalEnvInfo.getString("strAction").equalsIgnoreCase("R"))
		{
			QueryByExample qbe = new QueryByExample ( );
			BillChargeHist billChargeHist = new BillChargeHist();
			BillChargeHist billChargeHist1 = (BillChargeHist)qbe.makeExamplePO((billChargeHistClass == null) ? (billChargeHistClass = loadClass("dm.persist.bills.BillChargeHist")) : (billChargeHistClass));
			billChargeHist1.setBank(hashLocalEnvInfo.getString("strBank"));
			billChargeHist1.setBranch(hashLocalEnvInfo.getString("strBranch"));
			billChargeHist1.setBillChequeType(rsBill.getString("BillChequeType"));
			billChargeHist1.setBillScheme(rsBill.getString("BillScheme"));
			billChargeHist1.setBillSerialNo(rsBill.getString("BILLSRLNO"));
			billChargeHist1.setOptions ("I");
			try
			{
				getDataMgr().deletePO ( qbe );
			}
			catch (SQLException exp)
			{
				throw new DMEjbException (new ExCode ("error.del.table",
				new Object [] {billChargeHist.getTableName()}), exp);
			}
		}
		
		return spInfo;
	}
}
