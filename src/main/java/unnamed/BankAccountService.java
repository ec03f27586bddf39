/*
 * Handles account transfers, interest posting and account closure for a banking back end, reading
 * and writing tables through remote EJB components. The constructor looks up and creates the
 * controller beans once and keeps them in fields. The read methods instead get a new data manager
 * bean from getDataMgr on every call. Most lookups run parameterised selects and throw when no row
 * matches. Updates either build SQL text through escapeLiteral or pass a number with parallel type
 * and value vectors to dataCtlr. Interest posting chains branch parameters, batch header creation
 * and batch line insertion; closure authorisation locks through mainCtlr before calling
 * dataCtlr.callProcedure or authoriseRemoteTxn.
 */
package unnamed;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.trans.CurrenciesCtlr;
import dm.ejb.trans.CurrenciesCtlrHome;
import dm.ejb.trans.DrAcctTransferEntryCtlr;
import dm.ejb.trans.DrAcctTransferEntryCtlrHome;
import dm.ejb.trans.GetCrAccTransferCtlr;
import dm.ejb.trans.GetCrAccTransferCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.BankParam;
import dm.persist.trans.TransferInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.sql.RowSet;


/**
 * Each instance holds its own bean references and one date formatter, so it is built once and its
 * methods reuse the same controllers.
 */
public class BankAccountService {
	
	/**
	 * Bean references created in the constructor and used by the business methods: dataCtlr takes
	 * SQL-text and numbered updates, and btchHdrCtlr takes batch header and line posting.
	 */
	private DataCtlr dataCtlr;
	private MainCtlr mainCtlr;
	private CurrenciesCtlr currenciesCtlr;
	private TokenCtlr tokenCtlr;
	private GetCrAccTransferCtlr getCrAccTransferCtlr;
	private DrAcctTransferEntryCtlr drAcctTransferEntryCtlr;
	private BtchHdrCtlr btchHdrCtlr;
	/**
	 * Home interfaces kept from the constructor lookups; the shown code uses them only there, to
	 * create the beans above.
	 */
	private DataCtlrHome dataCtlrHome;
	private MainCtlrHome mainCtlrHome;
	private CurrenciesCtlrHome currenciesCtlrHome;
	private TokenCtlrHome tokenCtlrHome;
	private GetCrAccTransferCtlrHome getCrAccTransferCtlrHome;
	private DrAcctTransferEntryCtlrHome drAcctTransferEntryCtlrHome;
	private BtchHdrCtlrHome btchHdrCtlrHome;
	/**
	 * Pattern dd-MMM-yyyy gives a two-digit day, a month abbreviation from the default locale and
	 * a four-digit year; it turns dates into text for SQL literals.
	 */
	private SimpleDateFormat dateFormat;

	/**
	 * Looks up each home through one EJBHomeCache at the server named in DMServers and creates a
	 * bean from it, in a fixed order. If any lookup or create fails, the remaining beans are not
	 * created and the failure is rethrown as a plain Exception that carries only the message, so
	 * callers lose the original type and cause.
	 */
	public BankAccountService() throws Exception 
	{
		try {
			EJBHomeCache ejbHC = new EJBHomeCache();
			dataCtlrHome = (DataCtlrHome)ejbHC.getHome("dm.ejb.common.DataCtlrHome",
							"DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);			
			dataCtlr = dataCtlrHome.create();
			
			mainCtlrHome = (MainCtlrHome)ejbHC.getHome("dm.ejb.common.MainCtlrHome",
							"MainCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			mainCtlr = mainCtlrHome.create();
			
			currenciesCtlrHome= (CurrenciesCtlrHome)ejbHC.getHome("dm.ejb.trans.CurrenciesCtlrHome",
							"CurrenciesCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			currenciesCtlr = currenciesCtlrHome.create();

			tokenCtlrHome= (TokenCtlrHome)ejbHC.getHome("dm.ejb.common.TokenCtlrHome",
								"TokenCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			tokenCtlr = tokenCtlrHome.create();

			getCrAccTransferCtlrHome= (GetCrAccTransferCtlrHome)ejbHC.getHome("dm.ejb.trans.GetCrAccTransferCtlrHome",
								"GetCrAccTransferCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			getCrAccTransferCtlr = getCrAccTransferCtlrHome.create();
			
			btchHdrCtlrHome= (BtchHdrCtlrHome)ejbHC.getHome("dm.ejb.common.BtchHdrCtlrHome",
							"BtchHdrCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			btchHdrCtlr = btchHdrCtlrHome.create();
			
			drAcctTransferEntryCtlrHome= (DrAcctTransferEntryCtlrHome)ejbHC.getHome("dm.ejb.trans.DrAcctTransferEntryCtlrHome",
								"DrAcctTransferEntryCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			drAcctTransferEntryCtlr = drAcctTransferEntryCtlrHome.create();			

			dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		}
		catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
	}




	/**
	 * Runs a parameterised select on schemedefinitions and leaves the cursor on the first row, so
	 * callers can read columns at once without calling next. An empty result throws.
	 */
	public RowSet getSchemeDefinition(String bank, String branch, String module, String scheme) 
	throws Exception 
	{
		RowSet rsSchemeDef = null;
		String strQry = "select * from schemedefinitions where bank=? and branch=? and module=? and scheme=?";
		Object args[]={bank,branch,module,scheme};

		rsSchemeDef=getDataMgr().getRowSet(strQry,args);
		// Rewinds before the test, so the next call lands on the first row whatever position
		// getRowSet returned.
		rsSchemeDef.beforeFirst();
		if (!rsSchemeDef.next()) throw new Exception("no records in schemedefinition table");
		return rsSchemeDef;
	}

	/**
	 * Same pattern for accountmaster. The five parameters come from acIdDetails under the exact
	 * keys Bank, Branch, Module, Scheme and AccountNo, and the cursor is left on the first row.
	 */
	public RowSet getAccountMaster(Hashtable acIdDetails) 
	throws Exception 
	{
		RowSet rsAccMaster = null;
		String bank = (String) acIdDetails.get("Bank");
		String branch = (String) acIdDetails.get("Branch");        
		String module = (String) acIdDetails.get("Module");
		String scheme = (String) acIdDetails.get("Scheme");
		String accountNo = (String) acIdDetails.get("AccountNo");
		String strQry = "select * from accountmaster where bank=? and branch=? and module=? and scheme=? and accountNo=?";
		Object args[]={bank,branch,module,scheme,accountNo};

		rsAccMaster=getDataMgr().getRowSet(strQry,args);
		rsAccMaster.beforeFirst();
		if (!rsAccMaster.next()) throw new Exception("no records in accountmaster table");
		return rsAccMaster;
	}
	
        /**
         * Returns branchparameters for one bank and branch, positioned on the first row.
         * postInterestCredit and postInterestDebit read BaseCurrency and CURRENTDAY from it.
         */
        public RowSet getBranchParameters(String bank,String branch) 
        throws Exception 
        {
                RowSet rsBranchParam = null;
                String strQry = "select * from branchparameters where bank=? and branch=?";
                Object args[]={bank,branch};

                rsBranchParam=getDataMgr().getRowSet(strQry,args);
                rsBranchParam.beforeFirst();
                if (!rsBranchParam.next()) throw new Exception("no records in branch parameters table");
                return rsBranchParam;
        }
        
        
        /**
         * Case-insensitive match on GEN or GENERAL only: 'gen' gives true and 'GENL' gives false.
         * A null code throws NullPointerException.
         */
        public boolean isGeneralScheme(String schemecode) throws Exception {
                if (schemecode.equalsIgnoreCase("GEN")||schemecode.equalsIgnoreCase("GENERAL"))
                        return true;
                return false;
        }
        
        
	/**
	 * Reads the branch's multicurrency flag. The result is true only when the first row's value
	 * equals Y ignoring case, so 'y' gives true and 'N' or any other text gives false. No row
	 * throws.
	 */
	public boolean isMultiCurrency(String bank,String branch) throws Exception {
                RowSet rsmultiCurr = null;
                String strQry="";
                strQry="select multicurrency from branchparameters where bank=? and branch=?";
                Object args[]={bank,branch};
                rsmultiCurr=getDataMgr().getRowSet(strQry,args);
                if(!rsmultiCurr.next())
                    throw new Exception("Records Not found ");

                // first() moves back onto the row that next() already reached, so the read does
                // not depend on where the test left the cursor.
                rsmultiCurr.first();
                if(rsmultiCurr.getString("multicurrency").equalsIgnoreCase("Y"))
                    return true;
                    return false;

	}
	
	
	 /**
	  * Delegates unchanged to currenciesCtlr; the map returned is whatever that bean returns.
	  */
	 public Hashtable getCurrExchDetails(Hashtable custDetails, Hashtable transDetails, String baseCurr) throws Exception{
		 return currenciesCtlr.getCurrExchDetails(custDetails, transDetails, baseCurr);
	 }
	 
	 /**
	  * Returns tokenNo exactly as passed in. The token is updated only when
	  * getUserTokenInfoForTokenEntry reports true, and an exception from either bean call reaches
	  * the caller.
	  */
	 public int checkAndUpdateToken(int tokenNo, Hashtable tokenDetails, boolean remoteFlag)
                 throws Exception {
            int bln = tokenNo;
              if(tokenCtlr.getUserTokenInfoForTokenEntry(tokenNo, tokenDetails,remoteFlag))
              tokenCtlr.updateTokenForTokenEntry(tokenNo,tokenDetails,remoteFlag);

              return bln;
         }
	 
	 /**
	  * Same flow as checkAndUpdateToken, for a long token number.
	  */
	 public long checkAndUpdateLongToken(long tokenNo, Hashtable tokenDetails, boolean remoteFlag)
             throws Exception {
           long bln = tokenNo;
         if(tokenCtlr.getUserTokenInfoForTokenEntry(tokenNo, tokenDetails,remoteFlag))
         tokenCtlr.updateTokenForTokenEntry(tokenNo,tokenDetails,remoteFlag);

         return bln;
	 }
	 
	 /**
	  * Checks a credit transfer on the given account. It loads the scheme definition and account
	  * master, each of which throws when absent, then asks getCrAccTransferCtlr for the amount,
	  * the amount check and the closing-temp insert, in that order. In the returned map,
	  * TotalAmount is the computed amount, ValAmount is the check result and boolNewClosingTemp is
	  * the insert result.
	  */
	 public Hashtable creditAccountTransfer(Hashtable txnSummRec,Hashtable custDetails, Hashtable acIdDetails) throws Exception {
		String bank = (String) acIdDetails.get("Bank");
                String branch = (String) acIdDetails.get("Branch");
                String module = (String) acIdDetails.get("Module");
                String scheme = (String) acIdDetails.get("Scheme");
                String acctNo = (String) acIdDetails.get("AccountNo");
                RowSet rsSchemeDef = getSchemeDefinition(bank, branch, module, scheme);
                RowSet rsAccMaster = getAccountMaster(acIdDetails);
                String baseCurr =(String) txnSummRec.get("CurrCode");
                String TransId =(String) txnSummRec.get("Transid");
                String particulars = (String) txnSummRec.get("Particulars");
                // ExchRate and TransAmount must be present as Double values. A missing key makes
                // the unboxing throw NullPointerException, and another type throws
                // ClassCastException.
                double    exchRate    = ((Double)txnSummRec.get("ExchRate")).doubleValue();
                double captrAbleAmt = ((Double)txnSummRec.get("TransAmount")).doubleValue();

                double totalAmt = 0.0d;
                int txndays=0;
                int txnyrs=0;
                Hashtable retHash = new Hashtable();

		// The second argument is always 0.0 at this point, because totalAmt is never changed after
		// it is set.
		double valAmt = getCrAccTransferCtlr.getTxnAmtForCraditAcTransfer(captrAbleAmt, totalAmt);
		// The check receives the scheme definition rowset positioned on its first row, as
		// getSchemeDefinition left it.
		boolean boolValAmt = getCrAccTransferCtlr.chkAmountForCraditAcTransfer(valAmt,captrAbleAmt,baseCurr,rsSchemeDef);
		boolean boolNewClosingTemp  = getCrAccTransferCtlr.addNewClosingTempForCraditAcTransfer(rsAccMaster,custDetails);


		retHash.put("TotalAmount",new Double(valAmt));
		retHash.put("ValAmount",new Boolean(boolValAmt) );
		retHash.put("boolNewClosingTemp",new Boolean(boolNewClosingTemp));

		return retHash;

	 }
	 
	 /**
	  * Debit-side twin of creditAccountTransfer: it takes the same inputs, does the same lookups
	  * and returns the same keys, but the three steps go to drAcctTransferEntryCtlr.
	  */
	 public Hashtable debitAccountTransfer(Hashtable txnSummRec,Hashtable custDetails, Hashtable acIdDetails) throws Exception {
		 String bank = (String) acIdDetails.get("Bank");
           String branch = (String) acIdDetails.get("Branch");
           String module = (String) acIdDetails.get("Module");
           String scheme = (String) acIdDetails.get("Scheme");
           String acctNo = (String) acIdDetails.get("AccountNo");
           RowSet rsSchemeDef = getSchemeDefinition(bank, branch, module, scheme);
           RowSet rsAccMaster = getAccountMaster(acIdDetails);
           String baseCurr =(String) txnSummRec.get("CurrCode");
           String TransId =(String) txnSummRec.get("Transid");
           String particulars = (String) txnSummRec.get("Particulars");
           double    exchRate    = ((Double)txnSummRec.get("ExchRate")).doubleValue();
           double captrAbleAmt = ((Double)txnSummRec.get("TransAmount")).doubleValue();

           double totalAmt = 0.0d;
           int txndays=0;
           int txnyrs=0;
           Hashtable retHash = new Hashtable();

		   double valAmt = drAcctTransferEntryCtlr.getTxnAmtForDbtAcTransfer(captrAbleAmt, totalAmt);
		   boolean boolValAmt = drAcctTransferEntryCtlr.chkAmountForDbtAcTransfer(valAmt,captrAbleAmt,baseCurr,rsSchemeDef);
		   boolean boolNewClosingTemp  = drAcctTransferEntryCtlr.addNewClosingTempForDbtAcTransfer(rsAccMaster,custDetails);

		   retHash.put("TotalAmount",new Double(valAmt));
		   retHash.put("ValAmount",new Boolean(boolValAmt) );
		   retHash.put("boolNewClosingTemp",new Boolean(boolNewClosingTemp));
		   return retHash;		   
	 }
	 
	 /**
	  * Collects each chargeoptions row with Options TransferOut for the scheme into a list with
	  * one map per row. The columns GLAccountModule and GLAccountScheme are stored under the
	  * shorter keys GLModule and GLScheme. Throws when there are no rows.
	  */
	 public ArrayList getTransferOutCharges(String bank,String branch,String module,String scheme) throws Exception {
		 ArrayList chargeArr = new ArrayList();
		 Hashtable charge = null;
		 String strQry = "select * from chargeoptions where bank=? and branch=?"+
                                         " and module=? and scheme=? and Options='TransferOut'";
		 Object args[]={bank,branch,module,scheme};
		 RowSet rsChargeOption=getDataMgr().getRowSet(strQry,args);
		 // This next() only tests for emptiness; beforeFirst then rewinds so the loop starts with
		 // the first row rather than the second.
		 if (!rsChargeOption.next()) throw new Exception("No Record Found");
		 rsChargeOption.beforeFirst();
		 while (rsChargeOption.next()){
			 charge = new Hashtable();
			 // Hashtable rejects null values, so a null text column in any row makes put throw
			 // NullPointerException. Null numeric columns read as 0 instead.
			 charge.put("Bank", rsChargeOption.getString("Bank"));
			 charge.put("Branch", rsChargeOption.getString("Branch"));
			 charge.put("Module", rsChargeOption.getString("Module"));
			 charge.put("Scheme", rsChargeOption.getString("Scheme"));
			 charge.put("chargecode", rsChargeOption.getString("chargecode"));
			 charge.put("MinimumCharges", new Double(rsChargeOption.getDouble("MinimumCharges")));
			 charge.put("MaximumCharges", new Double(rsChargeOption.getDouble("MaximumCharges")));
			 charge.put("GLAccountISN", new Long(rsChargeOption.getLong("GLAccountISN")));
			 charge.put("GLModule", rsChargeOption.getString("GLAccountModule"));
			 charge.put("GLScheme", rsChargeOption.getString("GLAccountScheme"));
			 charge.put("GLAccountNo", rsChargeOption.getString("GLAccountNo"));
			 chargeArr.add(charge);
		 }
		return chargeArr;
	 }
	 

	 
      /**
       * Posts an interest amount as one line of a transfer batch. actDetails gives the scheme
       * definition, whose GLACCOUNTISN goes with the line, and the branch parameters for base
       * currency and current day. creditAcctDetails names the account the line is booked to, and
       * custDetails gives batch number, amount, particulars and rate. The batch header is written
       * through btchHdrCtlr before the line, because the line needs the serial numbers that the
       * header call returns.
       */
      public void postInterestCredit( Hashtable actDetails, Hashtable creditAcctDetails, Hashtable custDetails, String userId) throws Exception {

            String bank = (String) actDetails.get("Bank");
            String branch = (String) actDetails.get("Branch");
            String module = (String) actDetails.get("Module");
            String scheme = (String) actDetails.get("Scheme");
            String accountNo = (String) actDetails.get("AccountNo");
            // AccountISN must be a Long. These casts, and the ones below, throw on a missing key
            // or a different wrapper type.
            long acctIsn = ((Long) actDetails.get("AccountISN" )).longValue();

            RowSet rsSchemeDef = getSchemeDefinition(bank, branch, module, scheme);

            RowSet rsBranchParam = getBranchParameters(bank, branch);
            rsBranchParam.beforeFirst();
            // next() after beforeFirst puts the cursor on the first row, which exists because
            // getBranchParameters already threw on an empty result.
            rsBranchParam.next();

            String baseCurrencyBranchParam = rsBranchParam.getString("BaseCurrency");

            String crbank = (String) creditAcctDetails.get("Bank");
            String crbranch = (String) creditAcctDetails.get("Branch");
            String crmodule = (String) creditAcctDetails.get("Module");
            String crscheme = (String) creditAcctDetails.get("Scheme");
            String craccountNo = (String) creditAcctDetails.get("AccountNo");
            long craccountisn = ((Long) creditAcctDetails.get("AccountISN" )).longValue();
            long txnSNo = ((Long) custDetails.get("TransBatchNo" )).longValue();
            double payableAmt = ((Double) custDetails.get("InterestAmount" )).doubleValue();
            String sPartls = (String) custDetails.get("Particulars");
            double exchRate = ((Double) custDetails.get("ExRate" )).doubleValue();

            // The narration joins its parts with no separator: particulars 'Int', module 'SB',
            // scheme 'GEN' and account '101' give 'IntSBGEN101'.
            String sNarr     = sPartls + crmodule + crscheme + craccountNo;
            // Local-currency equivalent: an amount of 1000.0 at rate 1.5 gives 1500.0.
            double lcyEquvl = payableAmt * exchRate;
            // Line indicator for this method. postInterestDebit sends TRCR here, and that is the
            // one value in which the two methods differ.
            String sTxnInd   = "TRDR" ;
            long instrNo = 0;
            // The deprecated Date(int,int,int) counts years from 1900, so -1900 gives year 0;
            // month index 0 and day 1 complete it.
            java.sql.Date chdDate =new  java.sql.Date(-1900,0,01);
            String sInstType = "";
            int intSno = 0;
            String sT24Tr    = "N";
            String sTranSt   = "E";
            double notnAlrt   = exchRate;
            String sTType    = "C";
            String sSplTran  = "Y";
            String sOfrId    = "";


            // The branch row is read a second time, so bScheme, sScheme and strCurrn below all end
            // up holding the same BaseCurrency value.
            rsBranchParam.beforeFirst();
            rsBranchParam.next();

            String baseCurrencyrsBranchParam1 = rsBranchParam.getString("BaseCurrency");
            String currCode=baseCurrencyrsBranchParam1;

            // CURRENTDAY becomes the transaction day for both header and line. The cursor is then
            // rewound, leaving the rowset before its first row.
            Date currDate = rsBranchParam.getDate("CURRENTDAY");
            rsBranchParam.beforeFirst();

            String sPrBank = crbank ;
            String sPrBrch = crbranch;

            // Batch lookup for the credit account's bank and branch. strInUpdt decides below which
            // field set goes to the header call: 'I' sends the full set and any other value sends
            // the shorter one.
            Hashtable result=btchHdrCtlr.getTrfrHdrBatchDetails(txnSNo,crbank,crbranch);
            String strInUpdt=(String) result.get("strInUpdt");
            RowSet rsTxnHeader= (RowSet) result.get("rsTxnHdr");
            String type="";
            String bScheme=baseCurrencyBranchParam;
            String sScheme=baseCurrencyrsBranchParam1;
            String strCurrn=currCode;
            // checkBatchCurrency receives the branch base currency three times. Its result selects
            // the Complex branch below and is also passed to addCshTransBtchLn.
            type=btchHdrCtlr.checkBatchCurrency(bScheme,sScheme,strCurrn);


		  int intCrSrNo;
          int intDrSrNo;
          Hashtable trAmtDetails= null;
          // remoteFlag is fixed at false, so trAmtDetails is always built and false is passed to
          // both batch calls.
          boolean remoteFlag = false;
		  if(!remoteFlag){
			  trAmtDetails = new Hashtable();
			  // Insert case: the full header field set, including user, status, currency and
			  // current day. strTxnIndicator is put twice with the same value.
			  if(strInUpdt.equals("I")){
				  trAmtDetails.put("strAccBank",crbank);
				  trAmtDetails.put("strAccBranch",crbranch);
				  trAmtDetails.put("strTxnType",sTType );
				  trAmtDetails.put("strTxnIndicator",sTxnInd);
				  trAmtDetails.put("strTranStatus",sTranSt);
				  trAmtDetails.put("strUserID",userId);
				  trAmtDetails.put("strOffrID",sOfrId);
				  trAmtDetails.put("lngBatchNo",new Long(txnSNo));
				  trAmtDetails.put("dblTxnAmt",new Double(payableAmt));
				  trAmtDetails.put("strCurrCode",currCode);
				  trAmtDetails.put("strInstrType",sInstType);
				  trAmtDetails.put("strTxnIndicator",sTxnInd);
				  trAmtDetails.put("dtCurrentday",currDate);
			  }
			  else{
				  trAmtDetails.put("strAccBank",crbank);
				  trAmtDetails.put("strAccBranch",crbranch);
				  trAmtDetails.put("dblTxnAmt",new Double(payableAmt));
				  trAmtDetails.put("lngBatchNo",new Long(txnSNo));
				  trAmtDetails.put("strTxnIndicator",sTxnInd);
				  trAmtDetails.put("strPrntBank",sPrBank);
				  trAmtDetails.put("strPrntBranch",sPrBrch);
			  }
		  }

          // The returned map must hold Integer values under intCRSrNo, intDRSrNo and intSrNo; a
          // missing key throws NullPointerException on unboxing.
          Hashtable getTxnNoRs =btchHdrCtlr.addCshTransBtchHdr(trAmtDetails,strInUpdt,remoteFlag);
          intCrSrNo=((Integer) getTxnNoRs.get("intCRSrNo")).intValue();
          intDrSrNo=((Integer)getTxnNoRs.get("intDRSrNo")).intValue();
          int txnSrlNo;
          txnSrlNo=((Integer)getTxnNoRs.get("intSrNo")).intValue();
          // Line fields for the credit account. Hashtable rejects null values, so every account
          // field, userId, particulars and currDate must be non-null or put throws
          // NullPointerException.
          Hashtable cshTrBLnHash = new Hashtable();
          cshTrBLnHash.put("strAccBank",crbank);
          cshTrBLnHash.put("strAccBranch",crbranch);
          cshTrBLnHash.put("strAccModule",crmodule);
          cshTrBLnHash.put("strAccScheme",crscheme);
          cshTrBLnHash.put("strAccAcctNo",craccountNo);
          cshTrBLnHash.put("lngAccAcctISN",new Long(craccountisn));
          cshTrBLnHash.put("lngBatchNo",new Long(txnSNo));
          cshTrBLnHash.put("strCurrCode",currCode);
          cshTrBLnHash.put("dtCurrentDay",currDate);
          cshTrBLnHash.put("strInstrCurr",currCode);
          cshTrBLnHash.put("dblTxnAmt",new Double(payableAmt));
          cshTrBLnHash.put("dblExRate",new Double(exchRate));
          cshTrBLnHash.put("dblLCYEqv",new Double(lcyEquvl));
          cshTrBLnHash.put("intSrNo",new Integer(txnSrlNo));
          cshTrBLnHash.put("lngInstrNo",new Long(instrNo));
          cshTrBLnHash.put("dtChqDate",chdDate);
          cshTrBLnHash.put("strTxnIndicator",sTxnInd);
          cshTrBLnHash.put("strPartls",sNarr);
          cshTrBLnHash.put("strTranStatus",sTranSt);
          cshTrBLnHash.put("strExTran",sT24Tr);
          cshTrBLnHash.put("strUserID",userId);
          cshTrBLnHash.put("strOffrID",sOfrId);
          cshTrBLnHash.put("strTxnType",sTType);
          cshTrBLnHash.put("intCRSrNo",new Integer(intCrSrNo));
          cshTrBLnHash.put("intDRSrNo",new Integer(intDrSrNo));
          cshTrBLnHash.put("intSrNo",new Integer(txnSrlNo));
          cshTrBLnHash.put("strPrntBank",sPrBank);
          cshTrBLnHash.put("strPrntBranch",sPrBrch);
          cshTrBLnHash.put("dblNotnlRate",new Double(notnAlrt));

          if(type.equals("Complex1")){
			  cshTrBLnHash.put("strInstrType",sInstType);
          }
          else if(type.equals("Complex2")){
				cshTrBLnHash.put("strInstrType",sInstType);
				cshTrBLnHash.put("dblNotnlRate",new Double(notnAlrt));
          }
          else if(type.equals("Complex3")){
			 cshTrBLnHash.put("strInstrType",sInstType);
             cshTrBLnHash.put("dblNotnlRate",new Double(notnAlrt));
				}
          else if(type.equals("Complex4")){
				cshTrBLnHash.put("dblNotnlRate",new Double(notnAlrt));
		  		cshTrBLnHash.put("strInstrType",sInstType);
				}
          // first() puts the cursor on the first row whatever position it holds. GLACCOUNTISN is
          // taken from the scheme of the account in actDetails, not from the credit account's
          // scheme.
          rsSchemeDef.first();
          long gIsn=rsSchemeDef.getLong("GLACCOUNTISN");
          btchHdrCtlr.addCshTransBtchLn(cshTrBLnHash,type,remoteFlag,bScheme,sScheme,strCurrn,gIsn);

	}
      
      /**
       * Follows postInterestCredit step for step: branch parameters, batch header, then one line
       * booked to the account in creditAcctDetails. The only difference is that the line carries
       * indicator TRCR.
       */
      public void postInterestDebit(Hashtable actDetails, Hashtable creditAcctDetails, Hashtable custDetails, String userId) throws Exception {

	            String bank = (String) actDetails.get("Bank");
	            String branch = (String) actDetails.get("Branch");
	            String module = (String) actDetails.get("Module");
	            String scheme = (String) actDetails.get("Scheme");
	            String accountNo = (String) actDetails.get("AccountNo");
	            long acctIsn = ((Long) actDetails.get("AccountISN" )).longValue();

	            RowSet rsSchemeDef = getSchemeDefinition(bank, branch, module, scheme);

	            RowSet rsBranchParam = getBranchParameters(bank, branch);
	            rsBranchParam.beforeFirst();
	            rsBranchParam.next();

	            String baseCurrencyBranchParam = rsBranchParam.getString("BaseCurrency");

	            String crbank = (String) creditAcctDetails.get("Bank");
	            String crbranch = (String) creditAcctDetails.get("Branch");
	            String crmodule = (String) creditAcctDetails.get("Module");
	            String crscheme = (String) creditAcctDetails.get("Scheme");
	            String craccountNo = (String) creditAcctDetails.get("AccountNo");
	            long craccountisn = ((Long) creditAcctDetails.get("AccountISN" )).longValue();
	            long txnSNo = ((Long) custDetails.get("TransBatchNo" )).longValue();
	            double payableAmt = ((Double) custDetails.get("InterestAmount" )).doubleValue();
	            String sPartls = (String) custDetails.get("Particulars");
	            double exchRate = ((Double) custDetails.get("ExRate" )).doubleValue();

	            String sNarr     = sPartls + crmodule + crscheme + craccountNo;
	            double lcyEquvl = payableAmt * exchRate;
	            String sTxnInd   = "TRCR" ;
	            long instrNo = 0;
	            java.sql.Date chdDate =new  java.sql.Date(-1900,0,01);
	            String sInstType = "";
	            int intSno = 0;
	            String sT24Tr    = "N";
	            String sTranSt   = "E";
	            double notnAlrt   = exchRate;
	            String sTType    = "C";
	            String sSplTran  = "Y";
	            String sOfrId    = "";


	            rsBranchParam.beforeFirst();
	            rsBranchParam.next();

	            String baseCurrencyrsBranchParam1 = rsBranchParam.getString("BaseCurrency");
	            String currCode=baseCurrencyrsBranchParam1;

	            Date currDate = rsBranchParam.getDate("CURRENTDAY");
	            rsBranchParam.beforeFirst();

	            String sPrBank = crbank ;
	            String sPrBrch = crbranch;

	            Hashtable result=btchHdrCtlr.getTrfrHdrBatchDetails(txnSNo,crbank,crbranch);
	            String strInUpdt=(String) result.get("strInUpdt");
	            RowSet rsTxnHeader= (RowSet) result.get("rsTxnHdr");
	            String type="";
	            String bScheme=baseCurrencyBranchParam;
	            String sScheme=baseCurrencyrsBranchParam1;
	            String strCurrn=currCode;
	            type=btchHdrCtlr.checkBatchCurrency(bScheme,sScheme,strCurrn);


			  int intCrSrNo;
	          int intDrSrNo;
	          Hashtable trAmtDetails= null;
	          boolean remoteFlag = false;
			  if(!remoteFlag){
				  trAmtDetails = new Hashtable();
				  if(strInUpdt.equals("I")){
					  trAmtDetails.put("strAccBank",crbank);
					  trAmtDetails.put("strAccBranch",crbranch);
					  trAmtDetails.put("strTxnType",sTType );
					  trAmtDetails.put("strTxnIndicator",sTxnInd);
					  trAmtDetails.put("strTranStatus",sTranSt);
					  trAmtDetails.put("strUserID",userId);
					  trAmtDetails.put("strOffrID",sOfrId);
					  trAmtDetails.put("lngBatchNo",new Long(txnSNo));
					  trAmtDetails.put("dblTxnAmt",new Double(payableAmt));
					  trAmtDetails.put("strCurrCode",currCode);
					  trAmtDetails.put("strInstrType",sInstType);
					  trAmtDetails.put("strTxnIndicator",sTxnInd);
					  trAmtDetails.put("dtCurrentday",currDate);
				  }
				  else{
					  trAmtDetails.put("strAccBank",crbank);
					  trAmtDetails.put("strAccBranch",crbranch);
					  trAmtDetails.put("dblTxnAmt",new Double(payableAmt));
					  trAmtDetails.put("lngBatchNo",new Long(txnSNo));
					  trAmtDetails.put("strTxnIndicator",sTxnInd);
					  trAmtDetails.put("strPrntBank",sPrBank);
					  trAmtDetails.put("strPrntBranch",sPrBrch);
				  }
			  }

	          Hashtable getTxnNoRs =btchHdrCtlr.addCshTransBtchHdr(trAmtDetails,strInUpdt,remoteFlag);
	          intCrSrNo=((Integer) getTxnNoRs.get("intCRSrNo")).intValue();
	          intDrSrNo=((Integer)getTxnNoRs.get("intDRSrNo")).intValue();
	          int txnSrlNo;
	          txnSrlNo=((Integer)getTxnNoRs.get("intSrNo")).intValue();
	          Hashtable cshTrBLnHash = new Hashtable();
	          cshTrBLnHash.put("strAccBank",crbank);
	          cshTrBLnHash.put("strAccBranch",crbranch);
	          cshTrBLnHash.put("strAccModule",crmodule);
	          cshTrBLnHash.put("strAccScheme",crscheme);
	          cshTrBLnHash.put("strAccAcctNo",craccountNo);
	          cshTrBLnHash.put("lngAccAcctISN",new Long(craccountisn));
	          cshTrBLnHash.put("lngBatchNo",new Long(txnSNo));
	          cshTrBLnHash.put("strCurrCode",currCode);
	          cshTrBLnHash.put("dtCurrentDay",currDate);
	          cshTrBLnHash.put("strInstrCurr",currCode);
	          cshTrBLnHash.put("dblTxnAmt",new Double(payableAmt));
	          cshTrBLnHash.put("dblExRate",new Double(exchRate));
	          cshTrBLnHash.put("dblLCYEqv",new Double(lcyEquvl));
	          cshTrBLnHash.put("intSrNo",new Integer(txnSrlNo));
	          cshTrBLnHash.put("lngInstrNo",new Long(instrNo));
	          cshTrBLnHash.put("dtChqDate",chdDate);
	          cshTrBLnHash.put("strTxnIndicator",sTxnInd);
	          cshTrBLnHash.put("strPartls",sNarr);
	          cshTrBLnHash.put("strTranStatus",sTranSt);
	          cshTrBLnHash.put("strExTran",sT24Tr);
	          cshTrBLnHash.put("strUserID",userId);
	          cshTrBLnHash.put("strOffrID",sOfrId);
	          cshTrBLnHash.put("strTxnType",sTType);
	          cshTrBLnHash.put("intCRSrNo",new Integer(intCrSrNo));
	          cshTrBLnHash.put("intDRSrNo",new Integer(intDrSrNo));
	          cshTrBLnHash.put("intSrNo",new Integer(txnSrlNo));
	          cshTrBLnHash.put("strPrntBank",sPrBank);
	          cshTrBLnHash.put("strPrntBranch",sPrBrch);
	          cshTrBLnHash.put("dblNotnlRate",new Double(notnAlrt));

	          if(type.equals("Complex1")){
				  cshTrBLnHash.put("strInstrType",sInstType);
	          }
	          else if(type.equals("Complex2")){
					cshTrBLnHash.put("strInstrType",sInstType);
					cshTrBLnHash.put("dblNotnlRate",new Double(notnAlrt));
	          }
	          else if(type.equals("Complex3")){
				 cshTrBLnHash.put("strInstrType",sInstType);
	             cshTrBLnHash.put("dblNotnlRate",new Double(notnAlrt));
					}
	          else if(type.equals("Complex4")){
					cshTrBLnHash.put("dblNotnlRate",new Double(notnAlrt));
			  		cshTrBLnHash.put("strInstrType",sInstType);
					}
	          rsSchemeDef.first();
	          long gIsn=rsSchemeDef.getLong("GLACCOUNTISN");
	          btchHdrCtlr.addCshTransBtchLn(cshTrBLnHash,type,remoteFlag,bScheme,sScheme,strCurrn,gIsn);

		}

	 /**
	  * Voucher headers of txntype C for a customer at one bank and branch. Throws when none exist;
	  * otherwise returns the rowset rewound before its first row, so callers loop with next().
	  */
	 public RowSet getCreditVoucherForCustomer(String openbank,String openbranch,String custId)
     throws Exception
      {
		RowSet rsGRCRVoucher = null;
		String strQry = "select * from voucherheader where bank=? "+
                "and branch=? and customerid=? and txntype='C'";
		Object args[]={openbank,openbranch,custId};
		rsGRCRVoucher=getDataMgr().getRowSet(strQry,args);
		if (!rsGRCRVoucher.next()) throw new Exception("Customer Has No Account for Closure");
		// beforeFirst undoes the test's next(), so the row the test consumed is not skipped by the
		// caller.
		rsGRCRVoucher.beforeFirst();
		return rsGRCRVoucher;
      }

	 /**
	  * Same as getCreditVoucherForCustomer, for txntype I.
	  */
	 public RowSet getInterestVoucherForCustomer(String openbank,String openbranch,String custId)
     throws Exception
      {
		RowSet rsGRInterestVoucher = null;
		String strQry = "select * from voucherheader where bank=? "+
                "and branch=? and customerid=? and txntype='I'";
		Object args[]={openbank,openbranch,custId};
		rsGRInterestVoucher=getDataMgr().getRowSet(strQry,args);
		if (!rsGRInterestVoucher.next()) throw new Exception("Customer Has No Account for Closure");
		rsGRInterestVoucher.beforeFirst();
		return rsGRInterestVoucher;
      }

	 /**
	  * Interest vouchers (txntype I) selected by account ISN instead of customer. An empty result
	  * throws 'Account is not marked for closure'.
	  */
	 public RowSet getInterestVoucherForAccount(String openbank,String openbranch,long acctNo)
     throws Exception
      {
		RowSet rsGRInterestVoucher = null;
		String strQry = "select * from voucherheader where bank=? "+
                "and branch=? and AccountISN=? and txntype='I'";
		Object args[]={openbank,openbranch,new Long(acctNo)};
		rsGRInterestVoucher=getDataMgr().getRowSet(strQry,args);
		if (!rsGRInterestVoucher.next()) throw new Exception("Account is not marked for closure");
		rsGRInterestVoucher.beforeFirst();
		return rsGRInterestVoucher;
      }

	 /**
	  * Credit vouchers (txntype C) selected by account ISN, with the same empty-result rule and
	  * rewind.
	  */
	 public RowSet getCreditVoucherForAccount(String openbank,String openbranch,long actIsn)
     throws Exception
      {
		RowSet rsCRVoucher = null;
		String strQry = "select * from voucherheader where bank=? "+
                "and branch=? and AccountISN=? and txntype='C'";
		Object args[]={openbank,openbranch,new Long(actIsn)};
		rsCRVoucher=getDataMgr().getRowSet(strQry,args);
		if (!rsCRVoucher.next()) throw new Exception("Account is not marked for closure");
		rsCRVoucher.beforeFirst();
		return rsCRVoucher;
      }
     
     
     /**
      * Closure register rows for the account, rewound before the first row. Throws when the
      * account has none.
      */
     public RowSet getAccountClosureRegister(String bank,String branch,long accountIsn)
     throws Exception
     {
    	System.out.println("Inside getAcCloseDetails() ");
		RowSet rsAcCloseRgstr = null;
		String strQry = "select * from AcCloseRgstr where bank=? "+
                "and branch=? and AccountISN=?";
		Object args[]={bank,branch,new Long(accountIsn)};
		rsAcCloseRgstr=getDataMgr().getRowSet(strQry,args);
		if (!rsAcCloseRgstr.next()) throw new Exception("No Record in Closure Register");
		rsAcCloseRgstr.beforeFirst();
		return rsAcCloseRgstr;
     }

     /**
      * Runs the same AcCloseRgstr select as getAccountClosureRegister and returns the same rows.
      */
     public RowSet getAccountClosureInterestRecord(String bank,String branch,long accountIsn)
     throws Exception
     {
    	System.out.println("Inside getAcCloseIntRecDetails() ");
		RowSet rsAcCloseRgstr = null;
		String strQry = "select * from AcCloseRgstr where bank=? "+
                "and branch=? and AccountISN=?";
		Object args[]={bank,branch,new Long(accountIsn)};
		rsAcCloseRgstr=getDataMgr().getRowSet(strQry,args);
		if (!rsAcCloseRgstr.next()) throw new Exception("No Record in Closure Register");
		rsAcCloseRgstr.beforeFirst();
		return rsAcCloseRgstr;
     }

     /**
      * Cheque leaves with status U for the account, rewound before the first row. Throws when none
      * remain.
      */
     public RowSet getUnusedChequeLeaves(String bank,String branch,long accountIsn)
     throws Exception 
     {
    	String strQry="select * from ChqLeafDetails  "+"where bank=? "+
    			"and branch=? and AccountISN=?"+
    			" and ChequeStatus='U'";
    	Object args[]={bank,branch,new Long(accountIsn)};
    	RowSet rsUnsedChqLeaf = getDataMgr().getRowSet(strQry,args);
    	if(!rsUnsedChqLeaf.next())
    		throw new Exception("No Record Found");
    	rsUnsedChqLeaf.beforeFirst();
    	return rsUnsedChqLeaf;
     }
     
     
     /**
      * Builds the update as SQL text, with escapeLiteral doubling each single quote in officer and
      * bank. The account ISN is a long, so it goes in unquoted. Throws when updateRecord returns
      * 0.
      */
     public boolean updateClosureRegisterOfficer(String bank,String sOfficer,long accountIsn)
     throws Exception
     {
      	String strQry = "update AcCloseRgstr set OfficerID='" + escapeLiteral(sOfficer) + "'" + " where bank='" + escapeLiteral(bank) +"' "+
    	  "and AccountISN="+ accountIsn;
    	if (dataCtlr.updateRecord(strQry)==0) throw new Exception("AcCloseRgstr Not Updated");
    	return true;
     }
     
     /**
      * Issues the same update as updateClosureRegisterOfficer.
      */
     public boolean updateClosureInterestOfficer(String bank,String sOfficer,long accountIsn)
     throws Exception
     {
      	String strQry = "update AcCloseRgstr set OfficerID='" + escapeLiteral(sOfficer) + "'" + " where bank='" + escapeLiteral(bank) +"' "+
    	  "and AccountISN="+ accountIsn;
    	if (dataCtlr.updateRecord(strQry)==0) throw new Exception("AcCloseRgstr Not Updated");
    	return true;
     }

     /**
      * Calls dataCtlr.updateRecord with the number 10462 and four parameters in order: two zero
      * doubles, the bank and the account ISN. The type and value vectors must stay the same length
      * and in matching order. The DHash must supply strBank and lngAccountISN; the method throws
      * when updateRecord returns 0.
      */
     public boolean resetAccountBalances(DHash args)
     throws Exception
     {

     	String bank = args.getString("strBank");

     	long accountIsn = args.getLong("lngAccountISN") ;
     	int intQry=10462;
     	Vector vecPMType = new Vector() ;
     	Vector vecPMValue = new Vector() ;
     	vecPMType.add("Double") ;
    	vecPMType.add("Double") ;
    	vecPMType.add("String") ;
    	vecPMType.add("Long") ;

    	vecPMValue.add(new Double(0.00)) ;
    	vecPMValue.add(new Double(0.00)) ;
    	vecPMValue.add(bank) ;
    	vecPMValue.add(new Long(accountIsn)) ;
    	if (dataCtlr.updateRecord(intQry,vecPMType,vecPMValue)==0) throw new Exception("AccountMaster Not Updated");
     	return true;
     }
     
     
     /**
      * Like resetAccountBalances, but with the current date first, so the vectors run Date,
      * Double, Double, String, Long. The Date object itself is sent as the first value.
      */
     public boolean updateAccountMasterDate(DHash args)
     throws Exception
     {
     	String bank = args.getString("strBank");
     	java.util.Date currDate = args.getDate("dtCurrDate");
     	String sdate = dateFormat.format(currDate);
     	long accountIsn = args.getLong("lngAccountISN") ;
     	int intQry=10280;
     	Vector vecPMType = new Vector() ;
     	Vector vecPMValue = new Vector() ;
     	vecPMType.add("Date") ;
    	vecPMType.add("Double") ;
    	vecPMType.add("Double") ;
    	vecPMType.add("String") ;
    	vecPMType.add("Long") ;

    	vecPMValue.add(currDate) ;
    	vecPMValue.add(new Double(0.00)) ;
    	vecPMValue.add(new Double(0.00)) ;
    	vecPMValue.add(bank) ;
    	vecPMValue.add(new Long(accountIsn)) ;
    	if (dataCtlr.updateRecord(intQry,vecPMType,vecPMValue)==0) throw new Exception("AccountMaster Not Updated");
     	return true;
     }

     /**
      * Inserts one TDINTPAYHIST row as SQL text. Text fields go through escapeLiteral, the date is
      * formatted dd-MMM-yyyy inside quotes, and the three amounts are appended using Java's
      * double-to-text conversion. Throws when addNewRecord returns 0.
      */
     public boolean addTdIntPayHistory(DHash args)
     throws Exception
     {
      	String bank = args.getString("strBank");
      	String branch=args.getString("strBranch");
      	String module=args.getString("strModule");
      	String scheme=args.getString("strScheme");
      	String accountNo=args.getString("strAccountNo");
      	long accountIsn = args.getLong("lngAccountISN") ;
     	java.util.Date currDate = args.getDate("dtCurrDate");
     	double interestAm=args.getDouble("dblInterestAmount");
     	double tdsAmount=args.getDouble("dblTDSAmount");
     	double provision=args.getDouble("dblProvision");
     	String payDate=dateFormat.format(currDate);
     	String strQry="insert into TDINTPAYHIST (";
     	strQry+="bank,branch,module,scheme,accountno,accountisn,intpaymentdt,intamount,tdsamount,intprovision) ";
     	strQry+=" values('";
     	strQry+=escapeLiteral(bank)+"','"+escapeLiteral(branch)+"','"+escapeLiteral(module)+"','"+escapeLiteral(scheme)+"','"+escapeLiteral(accountNo)+"',";
     	// Doubles appear as Java prints them: 1250.5 stays 1250.5, but ten million becomes 1.0E7.
     	// That text goes into the statement unchanged.
     	strQry+=accountIsn+",'"+payDate+"',"+interestAm+","+tdsAmount+","+provision+")";
     	// The full statement text, including the account fields, is written to standard output.
     	System.out.println("strQry"+strQry);
     	if(dataCtlr.addNewRecord(strQry)== 0) throw new Exception("Insertion into TDINTPAYHIST failed");
     	return true;
     }

     /**
      * Inserts a TDInterestHistory row in the same way, with the values filling the listed columns
      * by position. Unlike addTdIntPayHistory it returns nothing and reports failure only by
      * throwing.
      */
     public void addTdInterestHistory(DHash args)
     throws Exception
     {
    	 String bank=args.getString("strBank");
    	 String branch=args.getString("strBranch");
    	 String module=args.getString("strModule");
    	 String scheme=args.getString("strScheme");
    	 String accountNo=args.getString("strAccountNo");
    	 long accountIsn=args.getLong("lngAccountISN");
    	 java.util.Date currDt=args.getDate("dtCurrentDate");
    	 String payDate=dateFormat.format(currDt);
    	 double interest=args.getDouble("dblInterest");
    	 double tdsAmt=args.getDouble("dblTDSamt");
    	 double payableAmt=args.getDouble("dblPayableAmt");
         String strQry="Insert into TDInterestHistory (Bank,Branch,Module,Scheme,AccountNo,AccountISN,InterestPayDate,InterestAmount,TDSAmount,InterestProvision)";
         strQry+="values ('"+escapeLiteral(bank)+"','"+escapeLiteral(branch)+"','"+escapeLiteral(module)+"','"+escapeLiteral(scheme)+"','"+escapeLiteral(accountNo)+"',"+accountIsn+",'";
         strQry+=payDate+"',"+interest+","+tdsAmt+","+payableAmt+")";
        if(dataCtlr.addNewRecord(strQry)==0) throw new Exception("Insertion in to TDInterestHistory failed");
     }
     
     /**
      * Changes every status-U cheque leaf of the account to I. The where clause filters only on
      * status and account ISN. Throws when no leaf had status U.
      */
     public boolean updateChequeLeavesInactive(long accountIsn) throws Exception 
	{
	 	 String strQry="update ChqLeafDetails set ChequeStatus='I' "+
                "where ChequeStatus='U' and accountisn="+accountIsn;
         if(dataCtlr.updateRecord(strQry)==0) throw new Exception("updation of ChqLeafDetails failed");
         return true;
	}

	/**
	 * Sets AccountStatus to the given text for the account within one bank. Throws when no row
	 * matches.
	 */
	public boolean updateAccountStatus(long accountIsn,String bank,String sStatus) throws Exception
   {
	     String strQry="update AccountMaster set AccountStatus='"+escapeLiteral(sStatus)+"' where accountisn="+accountIsn + " and bank='"+escapeLiteral(bank)+"'";
	 	 if(dataCtlr.updateRecord(strQry)==0) throw new Exception("updation of AccountMaster failed");
	 	 return true;
   }

	/**
	 * Writes status L for the account and bank. Throws when updateRecord returns 0.
	 */
	public boolean markAccountLocked(long accountIsn, String bank,String sStatus) throws Exception
  {
	    String strQry="update AccountMaster set AccountStatus='L' where accountisn="+accountIsn+ " and bank='"+escapeLiteral(bank)+"'";
	    if(dataCtlr.updateRecord(strQry)==0) throw new Exception("updation of AccountMaster failed");
	    return true;
  }
    
	/**
	 * Removes the account's closure register rows for the bank. Throws when deleteRecord returns
	 * 0.
	 */
	public boolean deleteAccountClosure(long accountIsn,String bank)throws Exception{
	    String strQry="delete AcCloseRgstr where accountisn="+accountIsn+ " and bank='"+escapeLiteral(bank)+"'";
	    if(dataCtlr.deleteRecord(strQry)==0) throw new Exception("Deletion from AcCloseRgstr failed");
	    return true;
    }

    /**
     * Locks through mainCtlr first, taking lockArray entries 0 and 1 as DHash and entries 2 and 3
     * as Vector. Fewer than four entries throws IndexOutOfBoundsException, and a wrong type throws
     * ClassCastException. The method then either authorises the remote transaction or calls
     * procedure 9059. It returns the procedure's map, or an empty Hashtable on the remote path.
     */
    public Hashtable authoriseAccountClose(DHash intRecClose,ArrayList lockArray) throws Exception{
    	 DHash hashLock1 = (DHash)(lockArray.get(0));
         DHash hashLock2 = (DHash)(lockArray.get(1));
         Vector vecLockType = (Vector)lockArray.get(2);
         Vector vecLockValue = (Vector)lockArray.get(3);
		 mainCtlr.dolockDatabase(hashLock1,hashLock2,vecLockType,vecLockValue);
         Hashtable result = new Hashtable();

			String bank =intRecClose.getString("strBank");
			String branch = intRecClose.getString("strBranch");
			java.util.Date currDate = intRecClose.getDate("dtCurrentDate");
			String sredId = intRecClose.getString("strAuthCan");
			String strUserId = intRecClose.getString("strUserID");
			long acctIsn = intRecClose.getLong("lngAcctISN");
			String strPrevious = intRecClose.getString("strPrevious");

			boolean remoteFlag = false;
			String dailyDeposit = (String)intRecClose.get("dailyDeposit");
  			// strRemoteFlag stays false when the key is absent.
  			if(intRecClose.containsKey("strRemoteFlag")){
				remoteFlag = intRecClose.getBoolean("strRemoteFlag");
            }

				// The remote path runs only when all three conditions hold: remoteFlag is false,
				// FromTDClosing is present, and dailyDeposit is missing or null. With remoteFlag
				// false, FromTDClosing set and dailyDeposit 'Y', the procedure path runs instead.
				if(!remoteFlag && intRecClose.containsKey("FromTDClosing") && dailyDeposit == null){
					authoriseRemoteTxn(intRecClose);
				}
            else{
				int intQry = 9059;
				Vector vecPMType = new Vector() ;
				Vector vecPMValue = new Vector() ;
				vecPMType.addElement("String");
				vecPMType.addElement("String");
				vecPMType.addElement("Date");
				vecPMType.addElement("String");
				vecPMType.addElement("String");
				vecPMType.addElement("long");
				vecPMType.addElement("String");
				vecPMValue.addElement(bank);
				vecPMValue.addElement(branch);
				vecPMValue.addElement(currDate);
				vecPMValue.addElement(sredId);
				vecPMValue.addElement(strUserId);
				// The account ISN is declared as long in the type vector but sent as its decimal
				// text.
				vecPMValue.addElement(String.valueOf(acctIsn));
				vecPMValue.addElement(strPrevious);
				System.out.println("---------intQry--------"+intQry);
				System.out.println("--------vecAuth---------"+vecPMValue);
				result = dataCtlr.callProcedure(intQry,vecPMType,vecPMValue);
				System.out.println("--------AFTER PROCEDURE---------"+result); 
			}
			return result;
	   }
	
	 /**
	  * Uses the same lock step as authoriseAccountClose. Here FromTDClosing alone triggers
	  * authoriseRemoteTxn, and procedure 10461 then runs in every case; its map is returned.
	  */
	 public Hashtable authoriseInterestRecClose(DHash intRecClose,ArrayList lockArray)throws Exception{	
			DHash hashLock1 = (DHash)(lockArray.get(0));
	         DHash hashLock2 = (DHash)(lockArray.get(1));
	         Vector vecLockType = (Vector)lockArray.get(2);
	         Vector vecLockValue = (Vector)lockArray.get(3);
			 mainCtlr.dolockDatabase(hashLock1,hashLock2,vecLockType,vecLockValue);
	         Hashtable result = new Hashtable();
			
			String bank =intRecClose.getString("strBank");
			String branch = intRecClose.getString("strBranch");
			java.util.Date currDate = intRecClose.getDate("dtCurrentDate");
			String sredId = intRecClose.getString("strAuthCan");
			String strUserId = intRecClose.getString("strUserID");
			long acctIsn = intRecClose.getLong("lngAcctISN");
			String strPrevious = intRecClose.getString("strPrevious");
			if(intRecClose.containsKey("FromTDClosing"))
				authoriseRemoteTxn(intRecClose);

			System.out.println("Inside dmsp_authIntRecacclose");
				int intQry = 10461;
				Vector vecPMType = new Vector() ;
				Vector vecPMValue = new Vector() ;
				vecPMType.addElement("String");
				vecPMType.addElement("String");
				vecPMType.addElement("Date");
				vecPMType.addElement("String");
				vecPMType.addElement("String");
				vecPMType.addElement("long");
				vecPMType.addElement("String");
				vecPMValue.addElement(bank);
				vecPMValue.addElement(branch);
				vecPMValue.addElement(currDate);
				vecPMValue.addElement(sredId);
				vecPMValue.addElement(strUserId);
				vecPMValue.addElement(String.valueOf(acctIsn));
				vecPMValue.addElement(strPrevious);
				System.out.println("---------intQry--------"+intQry);
				System.out.println("--------vecAuth---------"+vecPMValue);
				System.out.println("++++++++++++++++strPrevious+++++++++"+strPrevious);
				result = dataCtlr.callProcedure(intQry,vecPMType,vecPMValue);
				System.out.println("--------AFTER PROCEDURE---------"+result); 
				return result;
	}
	 
	 /**
	  * Fetches batch lines through dataCtlr using 10132 and four typed parameters, in order: batch
	  * number, date, bank, branch. The rowset is returned without an emptiness check.
	  */
	 public RowSet getCashTxnBatchLines(long lngBatchNo, Date dtToDay, String strBank,String strBranch) throws Exception {
		 
	       String strDate = dateFormat.format(dtToDay);
	       String strQry="select * from cashtxnbatchline where batchno="+lngBatchNo+" and txndate='"+strDate+"' and bank='"+strBank+"' and branch='"+strBranch+"' order by TxnIndicator Desc";
	      
	       Vector vecPMTypes = new Vector();
	      Vector vecPMValues = new Vector();
        vecPMTypes.add("long");
        vecPMTypes.add("Date");
        vecPMTypes.add("String");
        vecPMTypes.add("String");
     
        vecPMValues.add(new Long(lngBatchNo));
        vecPMValues.add(dtToDay);
        vecPMValues.add(strBank);
        vecPMValues.add(strBranch);

		return dataCtlr.getRowSet(10132,vecPMTypes,vecPMValues);
	 }
	 
	 /**
	  * Same pattern using 10133 for transfer details, with parameters batch number, current day,
	  * bank, branch.
	  */
	 public RowSet getTransferDetails(long lngBatchNo, Date dCurrentday, String bank, String branch) throws Exception {
	
	           String strDate = dateFormat.format(dCurrentday);
	           String strQry="select * from transferdetail where batchno="+lngBatchNo+" and BATCHCREATEDATE='"+strDate+"' and bank='"+bank+"' and branch='"+branch+"' order by SerialNo Asc";

	          Vector vecPMTypes = new Vector();
		      Vector vecPMValues = new Vector();
            vecPMTypes.add("long");
            vecPMTypes.add("Date");
            vecPMTypes.add("String");
            vecPMTypes.add("String");
         
            vecPMValues.add(new Long(lngBatchNo));
            vecPMValues.add(dCurrentday);
            vecPMValues.add(bank);
            vecPMValues.add(branch);

            return dataCtlr.getRowSet(10133,vecPMTypes,vecPMValues);
		 }
	 
	 /**
	  * Uses 2996 with a different parameter order: bank, branch, batch number, date.
	  */
	 public RowSet getBranchBatchRecords(long lngBatchNo, Date dCurrentday, String strBank, String strBranch) throws Exception {
		
         String strDate = dateFormat.format(dCurrentday);
         Vector vecPMTypes = new Vector() ;
         Vector vecPMValues = new Vector() ;
         vecPMTypes.add("String");
         vecPMTypes.add("String");
         vecPMTypes.add("long");
         vecPMTypes.add("Date");
         vecPMValues.add(strBank);
         vecPMValues.add(strBranch);
         vecPMValues.add(new Long(lngBatchNo));
         vecPMValues.add(dCurrentday);
         return dataCtlr.getRowSet(2996,vecPMTypes,vecPMValues);
           
	 }
	 
	 /**
	  * Parameterised select of the batch header, passing the Date object itself. The rowset is
	  * returned with no emptiness check, so callers must handle the case of no rows.
	  */
	 public RowSet getCashTxnBatchHeader(long batchNo, String sBank, String sBranch,
	         Date txnDate) throws Exception {
	  
	  String dt=dateFormat.format(txnDate);
	  
	  String strQry= "select * from CashTxnBatchHdr where BatchNo= ? and Bank= ? and Branch = ? and TxnDate= ? ";
	  	  
	  Object args[]={new Long(batchNo),sBank,sBranch,txnDate};

      return getDataMgr().getRowSet(strQry,args);
	 }
	 
	 /**
	  * General ledger rows matching account number and ISN, returned without an emptiness check.
	  */
	 public RowSet getGeneralLedgerDescription(String glCode, long glSerial) throws Exception {
	  String strQry= "select * from GeneralLedger where AccountNo = ? and AccountISN = ? ";
	  Object args[]={glCode,new Long(glSerial)};
      return getDataMgr().getRowSet(strQry,args);
	 }
	 
	 /**
	  * Builds a TransferInfo from the DHash fields and the bank's remote-transaction GL account,
	  * then has a newly created transfer manager authorise it with the authoriser code and user
	  * ID. The DHash is read for strBank, strBranch, strAuthCan, strUserID, BatchNo and
	  * OperateOnOtherBranch.
	  */
	 private void authoriseRemoteTxn(DHash actDetails) throws Exception {
			String bank = actDetails.getString("strBank");
            String branch = actDetails.getString("strBranch");
            String userCan = actDetails.getString("strAuthCan");
            String userId = actDetails.getString("strUserID");
            long batchNo = actDetails.getLong("BatchNo");
            
            boolean operateOnOtherBranch = actDetails.getBoolean("OperateOnOtherBranch");
            
            // Bank parameters come from AppParams keyed by bank alone, so every branch of a bank
            // gets the same remote GL account here.
            BankParam bparam = AppParams.getBankParam(bank);
 			long remoteTxnGlAcctIsn = bparam.getRemoteTxnGlAcctIsn();
 			String remoteTxnGlModule = bparam.getRemoteTxnGlModule();
 			String remoteTxnGlScheme = bparam.getRemoteTxnGlScheme();
 			String remoteTxnGlAcctNo = bparam.getRemoteTxnGlAcctNo();

 			TransferInfo tInfo = new TransferInfo();
 			tInfo.setBankCode(bank);
 			tInfo.setBranchCode(branch);
 			tInfo.setUserCode(userId);
 			tInfo.setBatchNo(batchNo);
 			tInfo.setOprtOnOtherBranch(operateOnOtherBranch);
 			tInfo.setRemoteGlAcctISN(remoteTxnGlAcctIsn);
 			tInfo.setRemoteGlModule(remoteTxnGlModule);
 			tInfo.setRemoteGlScheme(remoteTxnGlScheme);
 			tInfo.setRemoteGlAcctNo(remoteTxnGlAcctNo);

 			getTransferMgr().authoriseRemoteTxn(tInfo,userCan,userId);
		}
	 /**
	  * Doubles every single quote so the text can sit inside a quoted SQL literal; ab'c becomes
	  * ab''c. Null stays null, and string concatenation then inserts the text null.
	  */
	 private static String escapeLiteral(String value) {
			return value == null ? null : value.replace("'", "''");
		}
	 /**
	  * Looks up the data manager home and creates a new bean on every call, without keeping it in
	  * a field. RemoteException becomes DMEjbException with code remote.call.failed, and
	  * CreateException becomes DMEjbException with code no.data.ctrl.
	  */
	 private IDataMgr getDataMgr(){
			try {
				Object homeObj = new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome","IDataMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
				IDataMgrHome dataMgrHome = (IDataMgrHome)homeObj;
				return dataMgrHome.create();
			}
			catch(RemoteException re){
				throw new DMEjbException(new ExCode("remote.call.failed"));
			}
			catch(CreateException ce){
				throw new DMEjbException(new ExCode("no.data.ctrl"));
			}
		}
	  /**
	   * Same lookup-and-create pattern for the transfer manager, with the same exception mapping.
	   */
	  private ITransferMgr getTransferMgr() {
	     try {
	        Object homeObj = new EJBHomeCache().getHome("dm.bean.trans.ITransferMgrHome", "ITransferMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
	        ITransferMgrHome TransferMgrHome = (ITransferMgrHome) homeObj;
	        return TransferMgrHome.create();
	     } catch (RemoteException re) {
	        throw new DMEjbException(new ExCode("remote.call.failed"));
	     } catch (CreateException ce) {
	        throw new DMEjbException(new ExCode("no.data.ctrl"));
	     }
	  }
}
