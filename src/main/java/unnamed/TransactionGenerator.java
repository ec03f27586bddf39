/*
 * Posts account-closure cash entries and interest or transfer entries into batches. It reads
 * scheme, account, ledger and branch rows, builds hashtables from them and from caller data, and
 * hands those to remote controller beans. The constructor creates every controller once, and each
 * posting method then reads fixed keys from three caller hashtables: the lookup data, the account
 * record and the transaction data. Cash closures go through postCashClosure into
 * insertCashTransaction, which writes a batch header before its line because the line needs the
 * header's serial numbers. Interest and transfer methods first put CurrCode, Indicator and
 * ExceptionalTrans into the transaction data, then call addTransferEntry, which reads those keys
 * back. The account-transfer methods return amount checks and closing-record results in a
 * hashtable.
 */
package unnamed;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.trans.DrAcctTransferEntryCtlr;
import dm.ejb.trans.DrAcctTransferEntryCtlrHome;
import dm.ejb.trans.GetCrAccTransferCtlr;
import dm.ejb.trans.GetCrAccTransferCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.Module;
import dm.persist.common.Scheme;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.sql.RowSet;
import dm.common.Utils;

public class TransactionGenerator {

  /**Controllers**/
  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;
  private DataCtlrHome dataCtlrHome;
  private ValidatorCtlrHome validatorCtlrHome;
  private DebitTransCtlr debitTransCtlr;
  private DebitTransCtlrHome debitTransCtlrHome;
  private BtchHdrCtlr  batchHdrCtlr;
  private BtchHdrCtlrHome  batchHdrCtlrHome;
  private GetCrAccTransferCtlrHome getCrAccTransferCtlrHome;
  private GetCrAccTransferCtlr getCrAccTransferCtlr;
  private DrAcctTransferEntryCtlr drAcctTransferEntryCtlr;
  private DrAcctTransferEntryCtlrHome drAcctTransferEntryCtlrHome;
  
  /**
   * MainCtlr supplies module information, and the cash-closure path reads its ProductType entry to
   * decide whether the account currency must be looked up in accountmaster or is taken as the
   * branch base currency.
   */
  private MainCtlrHome mainCtlrHome;
  private MainCtlr mainCtlr;
 
  /** Simple Date Format Object used to format date as required */
  private SimpleDateFormat dateFormat;

  /** Cached class of the general ledger persistence object */
  public static Class generalLedgerClass;


  /**
   * Looks up each controller home through EJBHomeCache on the server named in DMServers and
   * creates its bean at once, so every later method can use the beans without null checks; any
   * failed lookup or create stops construction.
   */
  public TransactionGenerator() throws Exception{

    try {

		EJBHomeCache ehc = new EJBHomeCache();
		dataCtlrHome = (DataCtlrHome)ehc.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		dataCtlr     = dataCtlrHome.create();
		validatorCtlrHome = (ValidatorCtlrHome)ehc.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		validatorCtlr = validatorCtlrHome.create();
		debitTransCtlrHome = (DebitTransCtlrHome)ehc.getHome("dm.ejb.trans.DebitTransCtlrHome", "DebitTransCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		debitTransCtlr = debitTransCtlrHome.create();
		batchHdrCtlrHome = (BtchHdrCtlrHome)ehc.getHome("dm.ejb.common.BtchHdrCtlrHome", "BtchHdrCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		batchHdrCtlr = batchHdrCtlrHome.create();
		getCrAccTransferCtlrHome = (GetCrAccTransferCtlrHome)ehc.getHome("dm.ejb.trans.GetCrAccTransferCtlrHome", "GetCrAccTransferCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		getCrAccTransferCtlr = getCrAccTransferCtlrHome.create();
		drAcctTransferEntryCtlrHome = (DrAcctTransferEntryCtlrHome)ehc.getHome("dm.ejb.trans.DrAcctTransferEntryCtlrHome", "DrAcctTransferEntryCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		drAcctTransferEntryCtlr = drAcctTransferEntryCtlrHome.create();

		mainCtlrHome = (MainCtlrHome)ehc.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
                mainCtlr = mainCtlrHome.create();

      dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

    }

    catch(Exception e){
        // Only the message survives here: callers receive a plain Exception without the original
        // exception type or cause.
        throw new Exception (e.getMessage());

    }


  }

  /** Doubles single quotes so that a value cannot end the SQL string literal it is placed in. */
  private static String escapeSql(String value) {
    // Example: O'Brien becomes O''Brien. A null value stays null, and string concatenation then
    // writes the text null into the query, so the filter matches only a stored value of null as
    // text.
    return value == null ? null : value.replace("'", "''");
  }


  /**
   * Returns every schemedefinitions row for the bank, branch, module and scheme, with the cursor
   * placed before the first row. If there is no row it throws, so callers can assume at least one
   * row.
   */
  public RowSet getSchemeDefinitions(String strBank,
                                     String strBranch,
                                     String strModule,
                                     String strScheme) throws Exception{

    RowSet rsSchemeDefn = null;
    StringBuffer sbSchemeDefn = new StringBuffer();

       sbSchemeDefn.append("select * from ");
       sbSchemeDefn.append("schemedefinitions ");
       sbSchemeDefn.append("where bank='"+escapeSql(strBank));
       sbSchemeDefn.append("' and branch='"+escapeSql(strBranch));
       sbSchemeDefn.append("'  and module='"+escapeSql(strModule));
       sbSchemeDefn.append("' and scheme='"+escapeSql(strScheme)+"'");

       rsSchemeDefn  = dataCtlr.getRowSet(sbSchemeDefn.toString());
       rsSchemeDefn.beforeFirst();

       // next() is used only to test for emptiness; the second beforeFirst() below rewinds the
       // cursor so the caller's first next() lands on the first row.
       if(! rsSchemeDefn.next())
               throw new Exception("no records in schemedefinition table");
       rsSchemeDefn.beforeFirst();

       return rsSchemeDefn;
  }


  /**
   * Reads the account's accountmaster rows using the Bank, Module, Scheme and AccountNo keys of
   * the given hashtable. It throws if nothing matches.
   */
  public RowSet getAccountMaster(Hashtable htAccount) throws Exception{

    RowSet rsAcctMaster = null;
    StringBuffer sbAcctMaster = new StringBuffer();
    String strBranch = null;

          String strBank =  (String)(htAccount.get("Bank"));
          String strModule =  (String)(htAccount.get("Module"));
          String strRemoteFlag = (String)(htAccount.get("strRemoteFlag"));
          // The branch comes from strRemoteBranch only when strRemoteFlag equals "true", ignoring
          // case. A missing flag or any other value uses the Branch key.
          if(strRemoteFlag != null){
			  if(strRemoteFlag.equalsIgnoreCase("true")){
				  strBranch = (String)(htAccount.get("strRemoteBranch"));
			  }else{
				  strBranch = (String)(htAccount.get("Branch"));
			  }
		  }else{
			strBranch = (String)(htAccount.get("Branch"));
		  }

          String strScheme =  (String)(htAccount.get("Scheme"));
          String strAcctNo=   (String)(htAccount.get("AccountNo"));

          sbAcctMaster.append("select * from ");
          sbAcctMaster.append("accountmaster ");
          sbAcctMaster.append("where bank='"+escapeSql(strBank));
          sbAcctMaster.append("' and branch='"+escapeSql(strBranch));
          sbAcctMaster.append("'  and module='"+escapeSql(strModule));
          sbAcctMaster.append("' and scheme='"+escapeSql(strScheme));
          sbAcctMaster.append("' and accountNo='"+escapeSql(strAcctNo)+"'");

          rsAcctMaster  = dataCtlr.getRowSet(sbAcctMaster.toString());
          rsAcctMaster.beforeFirst();

          if(! rsAcctMaster.next())
                  throw new Exception("no records in accountmaster table");

          rsAcctMaster.beforeFirst();

      return rsAcctMaster;

  }

  /**
   * Same query shape as getAccountMaster but against generalledger, and always with the Branch
   * key; the remote-branch flag is not consulted here.
   */
  public RowSet getGeneralLedger(Hashtable htAccount) throws Exception {
    RowSet rsGl = null;
    StringBuffer sbAcctMaster = new StringBuffer();

	  String strBank =  (String)(htAccount.get("Bank"));
	  String strBranch =  (String)(htAccount.get("Branch"));
	  String strModule =  (String)(htAccount.get("Module"));
	  String strScheme =  (String)(htAccount.get("Scheme"));
	  String strAcctNo=   (String)(htAccount.get("AccountNo"));

	  sbAcctMaster.append("select * from ");
	  sbAcctMaster.append("generalledger ");
	  sbAcctMaster.append("where bank='"+escapeSql(strBank));
	  sbAcctMaster.append("' and branch='"+escapeSql(strBranch));
	  sbAcctMaster.append("'  and module='"+escapeSql(strModule));
	  sbAcctMaster.append("' and scheme='"+escapeSql(strScheme));
	  sbAcctMaster.append("' and accountNo='"+escapeSql(strAcctNo)+"'");

System.out.println("This query was called ??????????????????>>>>>>>>>>>>>>>>");

	  rsGl  = dataCtlr.getRowSet(sbAcctMaster.toString());
	  rsGl.beforeFirst();

	  if(! rsGl.next())
		  throw new Exception("no records in accountmaster table");

	  rsGl.beforeFirst();

  return rsGl;
  }

  /**
   * Returns the branch parameters row, whose BaseCurrency and CURRENTDAY columns the posting
   * methods read after their own beforeFirst()/next().
   */
  public RowSet getBranchParameters(String strBank,String strBranch)throws Exception{

    RowSet rsBrnPrms = null;
    StringBuffer sbBrnPrms = new StringBuffer();

          sbBrnPrms.append("select * from ");
          sbBrnPrms.append("branchparameters ");
          sbBrnPrms.append("where bank='"+escapeSql(strBank));
          sbBrnPrms.append("' and branch='"+escapeSql(strBranch));
          sbBrnPrms.append("'");

          rsBrnPrms   = dataCtlr.getRowSet(sbBrnPrms.toString());
          rsBrnPrms.beforeFirst();

          if(! rsBrnPrms.next())
                  throw new Exception("no records in branch parameters table");

          rsBrnPrms.beforeFirst();

      return rsBrnPrms;
  }

  /**
   * Posts an account closure as a cash transaction. It works out the exception flag, particulars,
   * currencies, equivalent amount and posting day, then passes them to insertCashTransaction.
   * TransBatchNo, BatchNo, TokenNo, PayableAmount and ExRate must be present in the transaction
   * data as Long or Double, otherwise the casts fail.
   */
  public void postCashClosure(Hashtable htMainLookUpData,Hashtable htAccntsRecord,Hashtable htTransData,String strLoginID)throws Exception{
     String strUserID =strLoginID;
     String strExceptionCode ="";

   	 String strBank = (String)htAccntsRecord.get("Bank");
     String strBranch = (String)htAccntsRecord.get("Branch");
     String strModule = (String)htAccntsRecord.get("Module");
     String strScheme = (String)htAccntsRecord.get("Scheme");
     String strAcctNo = (String)htAccntsRecord.get("AccountNo");

     // AccountISN must be a Long in the account record; it also keys the exception-code lookup
     // below.
     long lngAcctIsn  = ((Long) htAccntsRecord.get("AccountISN")).longValue();

	 // dhExep maps an account ISN, written as a decimal string (ISN 1234 becomes the key "1234"),
	 // to an exception code. A code that is non-blank after trimming marks the posting as
	 // exceptional; a blank code, a missing key or a missing map all give "N".
	 if(htTransData.containsKey("dhExep"))//Exceptional Processing
			{
					DHash dhExcepCode = (DHash)htTransData.get("dhExep");
					if(dhExcepCode.containsKey(lngAcctIsn+""))
					{
						String strTempExCode = dhExcepCode.getString(lngAcctIsn+"").trim();
						if(strTempExCode.length() > 0 )
						{
							strExceptionCode = strTempExCode;
							htTransData.put("strExceptionCode",strTempExCode);
							htTransData.put("ExceptionalTrans","Y");
						}
						else
							htTransData.put("ExceptionalTrans","N");
					}
					else
						htTransData.put("ExceptionalTrans","N");
          	}
            else
            	htTransData.put("ExceptionalTrans","N");

     long lngBatchTrfrNo = ((Long) htTransData.get("TransBatchNo")).longValue();
     long lngBatchNo = ((Long) htTransData.get("BatchNo")).longValue();

     double dblBalance = ((Double) htTransData.get("PayableAmount")).doubleValue();

     String strInstrCode = (String)htTransData.get("InstrumentCode");

     double dblExRate = ((Double) htTransData.get("ExRate")).doubleValue();
     // The equivalent amount always uses the absolute balance. Example: PayableAmount -500.0 with
     // ExRate 2.0 gives 1000.0.
     double dblEqualCurrencyAmt = Math.abs(dblBalance ) * dblExRate ;

     // Precedence of particulars: the default first, then TD-closing text, then loan-settle text
     // (which also selects the CSCR indicator), and last a part-withdrawal flag in the lookup
     // data, which overrides everything before it.
     String strParticular = "To Cash:AccountClosure";
     if( htTransData.containsKey("ParticularsForTDClosing") )
        strParticular = (String)htTransData.get("ParticularsForTDClosing");

     String strLoanSettle = "";
     if( htTransData.containsKey("ParticularsForLoanSettle") ){
        strParticular = (String)htTransData.get("ParticularsForLoanSettle");
        strLoanSettle = "CSCR";
     }
     if(  htMainLookUpData.containsKey("tdPartWithdrawalFlag") )
     	strParticular = "TO CASH:PARTWITHDRAWAL";

     double dblNotionalRate= dblExRate;

     long lngTokenNo = ((Long) htTransData.get("TokenNo")).longValue();


    // The branch row supplies both the base currency and the posting day. The account currency
    // defaults to the base currency and is replaced below only for non-OT product types.
    RowSet rsBrnPrms = getBranchParameters(strBank,strBranch);
    rsBrnPrms.beforeFirst();
    rsBrnPrms.next();
    String strBaseCurrency = rsBrnPrms.getString("BaseCurrency");
    String strAcctCurrencyCode = strBaseCurrency;
    String strProductType = (String) mainCtlr.getModuleInfo(strModule,strBank).get("ProductType");

    if(! strProductType.equalsIgnoreCase("OT")){//not OT
		// This lookup uses the lookup data rather than the account record, so the lookup data must
		// carry the account's Bank, Module, Scheme and AccountNo keys.
		RowSet rsAcctMaster = getAccountMaster(htMainLookUpData);
		rsAcctMaster.beforeFirst();
		rsAcctMaster.next();             // only single row
		strAcctCurrencyCode =rsAcctMaster.getString("CurrencyCode");
   }

    java.sql.Date dtCurrentDay = rsBrnPrms.getDate("CURRENTDAY");

	// intExcepTrans is 1 only when a non-blank exception code was found above;
	// insertCashTransaction turns it into the Y/N flag.
	int     intExcepTrans = 0;
	String strTxnType ="C" ;
	String strExceptionCd = strExceptionCode.trim();

	if (strExceptionCd.length() > 0)
		intExcepTrans = 1;//true means exceptional transaction

	if(htTransData.containsKey("TxnType"))
		strTxnType   =(String) htTransData.get("TxnType");

    // The instrument number is 0. The instrument date uses the deprecated Date constructor, whose
    // year argument is offset from 1900, so -1900 gives 1 January of year 0.
    insertCashTransaction(strBank,strBranch,strModule,strScheme, strAcctNo,lngAcctIsn,
                  dblBalance,strBaseCurrency,
                  strAcctCurrencyCode,dblEqualCurrencyAmt,
                  dblExRate,dblNotionalRate,
                  strUserID,dtCurrentDay,0L,
                  new java.sql.Date(-1900,0,1),strParticular,
                  intExcepTrans,lngBatchNo,
                  lngBatchTrfrNo,lngTokenNo,strTxnType,
                  strExceptionCd,strLoanSettle);
  }


  /**
   * Writes one cash batch header and one batch line, updates the stored balance by record id, and
   * for exceptional postings stamps the exception code on the new line. The header must be added
   * first because its returned serial numbers go into the line and into the exception-code update.
   */
  private void insertCashTransaction(String strBank,String strBranch,
                                  String strModule,
                                  String strScheme,String strAcctNo,
                                  long lngAcctIsn,double dblBalance,
                                  String strBaseCurrency,
                                  String strAcctCurrencyCode,double dblEqualCurrencyAmt,
                                  double dblExRate,double dblNotionalRate,
                                  String strUserID,java.sql.Date dtCurrentDay,
                                  long lngInstrNo,java.sql.Date dtInstrDate,
                                  String strParticular,int intExcepTrans,
                                  long lngBatchNo,long lngBatchTrfrNo,
                                  long  lngTokenNo,String strTxnType,
                                  String strExceptionCode,String strLoanSettle)throws Exception{




    String strDtFormat = "dd-MMM-yyyy";
    SimpleDateFormat sdf = new SimpleDateFormat (strDtFormat);

    String strCurrentDay = sdf.format(dtCurrentDay);

    String strCurrencyCode = strBaseCurrency;

    String strAccBank = strBank;
    String strAccBranch = strBranch;
    String strAccModule = strModule;
    String strAccScheme = strScheme;
    String strAccAcctNo = strAcctNo;
    String strProductType = (String) mainCtlr.getModuleInfo(strAccModule,strBank).get("ProductType");

    // For non-OT products the currency is read again from accountmaster by account ISN. This value
    // is compared with the base and account currencies to set the remarks and the batch currency.
    if(! strProductType.equalsIgnoreCase("OT")){//not OT
		RowSet 	rsAccountMaster = null;
		StringBuffer sbCurrencyCode = null;
		sbCurrencyCode = new StringBuffer();
		sbCurrencyCode.append("select currencycode from accountmaster ");
		sbCurrencyCode.append("where accountisn=");
		sbCurrencyCode.append(lngAcctIsn);

		rsAccountMaster  = dataCtlr.getRowSet(sbCurrencyCode.toString());
		rsAccountMaster.beforeFirst();
		rsAccountMaster.next();

		strCurrencyCode = rsAccountMaster.getString("CurrencyCode");
	}
	long lngNostroAcctISN = 0L;


	StringBuffer sbQry = new StringBuffer();

	sbQry.append("Select  * from ");
	sbQry.append("schemedefinitions ");
	sbQry.append("where BANK='"+escapeSql(strBank));
	sbQry.append("'and BRANCH='"+escapeSql(strBranch));
	sbQry.append("' and module='"+escapeSql(strModule));
	sbQry.append("' and Scheme='"+escapeSql(strScheme));
	sbQry.append("'");

	RowSet   rsSchemeDetails = dataCtlr.getRowSet(sbQry.toString());

	// An empty or invalid scheme result is reported as an EJBException carrying the validator's
	// message; only the first row's NostroAcctISN is used afterwards.
	try{
		validatorCtlr.valCheckRowSet(rsSchemeDetails);
	}catch(Exception e){
		throw new EJBException("records not found in schemedefintions  \n"+e.getMessage());
	}

	rsSchemeDetails.beforeFirst();
	rsSchemeDetails.next();

	lngNostroAcctISN = rsSchemeDetails.getLong("NostroAcctISN");

	rsSchemeDetails.beforeFirst();

	// The indicator starts as CSDR and becomes CSCR for loan settlement. A negative balance also
	// forces CSCR and switches the update id from 7011 to 7010, so credits and debits update
	// through different ids.
	String strTxnIndicator = "CSDR";
    if( !strLoanSettle.equals("") &&  strLoanSettle.equalsIgnoreCase("CSCR") )
        strTxnIndicator = "CSCR";

    int intFlds = 7011;

    if(dblBalance < 0){
    	strTxnIndicator="CSCR";
    	intFlds = 7010;
    	// This replaces any particulars the caller passed, including TD or loan-settle text,
    	// whenever the balance is negative.
    	strParticular="ByCash:AccountClosure";
	}
	String strExTran = "N";

	if(intExcepTrans > 0)
		strExTran = "Y";

	String strTransferStatus = "E";
	java.sql.Date dtCurrDay = dtCurrentDay;
	String strFromCurrency  = strBaseCurrency;
	String strToCurrency = strAcctCurrencyCode;
	String strTxnRemarks = "";

	// Remarks are "Normal" only when the account currency, the target currency and the base
	// currency all match, ignoring case. Any mismatch leaves the remarks empty for
	// checkBatchCurrency.
	if ( (strCurrencyCode.equalsIgnoreCase(strToCurrency)) && (strFromCurrency.equalsIgnoreCase(strCurrencyCode)) )
		strTxnRemarks = "Normal";

    long lngTransBatchNo = lngBatchTrfrNo;

    // The stored transaction amount is always non-negative; the sign is carried by the indicator
    // instead.
    double dblTxnAmt = Math.abs(dblBalance) ;
	double   dblLCYEqv    = dblEqualCurrencyAmt;		//LCY equivalent of txn. amt.
	String strInstrType="";
	String strOfficerID = "";
	String strPrntBank = strBank;
	String strPrntBranch = strBranch;
	double   dblNotlRate = dblNotionalRate  ;
	boolean boolContinue = true;

	// The batch's strInUpdt value decides which extra fields the header carries: "I" adds status,
	// token, user and officer, and any other value adds the parent bank and branch.
	String strInUpdt = (String) batchHdrCtlr.getBatchDetails(lngBatchNo, strBank, strBranch, dtCurrDay).get("strInUpdt");
	String strBatchCurrency = batchHdrCtlr.checkBatchCurrency(strCurrencyCode, strFromCurrency, strToCurrency, strTxnRemarks);

	// header data for the cash transaction batch
	Hashtable htBatchHeader = null;
	// boolContinue is set to true just above, so the header table is always built here.
	if (boolContinue) {
		htBatchHeader = new Hashtable();
		htBatchHeader.put("strAccBank",strBank);
		htBatchHeader.put("strAccBranch",strBranch);
		htBatchHeader.put("strTxnIndicator",strTxnIndicator);
		htBatchHeader.put("lngBatchNo",new Long(lngBatchNo));
		htBatchHeader.put("lngTrfrBatchNo",new Long(lngTransBatchNo));
		htBatchHeader.put("dblTxnAmt",new Double(dblTxnAmt));
		htBatchHeader.put("strTxnType",strTxnType);
		htBatchHeader.put("dtCurrentday",dtCurrDay);
		htBatchHeader.put("dblLCYEqv",new Double(dblLCYEqv));
		if (strInUpdt.equals("I")) {
			htBatchHeader.put("strTranStatus",strTransferStatus);
			htBatchHeader.put("lngTokenNo",new Long(lngTokenNo));
			htBatchHeader.put("strUserID",strUserID);
			htBatchHeader.put("strOffrID",strOfficerID);
		} else {
			htBatchHeader.put("strPrntBank",strPrntBank);
			htBatchHeader.put("strPrntBranch",strPrntBranch);
		}
	}

	// The header call returns the credit, debit and overall serial numbers as Integers; the line
	// and the exception-code update both depend on them.
	Hashtable htSerialNos = batchHdrCtlr.addCshTransBtchHdrNew(htBatchHeader, strInUpdt, boolContinue);
	int intCRSrNo = ((Integer) htSerialNos.get("intCRSrNo")).intValue();
	int intDRSrNo = ((Integer) htSerialNos.get("intDRSrNo")).intValue();
	int intSrNo = ((Integer) htSerialNos.get("intSrNo")).intValue();

	// line data for the cash transaction batch
	Hashtable htBatchLine = new Hashtable();
	htBatchLine.put("strAccBank",strAccBank);
	htBatchLine.put("strAccBranch",strAccBranch);
	htBatchLine.put("strAccModule",strAccModule);
	htBatchLine.put("strAccScheme",strAccScheme);
	htBatchLine.put("strAccAcctNo",strAccAcctNo);
	htBatchLine.put("lngAccAcctISN",new Long(lngAcctIsn));
	htBatchLine.put("lngBatchNo",new Long(lngBatchNo));
	htBatchLine.put("dtCurrentDay",dtCurrDay);
	htBatchLine.put("strCurrCode",strToCurrency);
	htBatchLine.put("dblTxnAmt",new Double(dblTxnAmt));
	htBatchLine.put("dblExRate",new Double(dblExRate));
	htBatchLine.put("dblLCYEqv",new Double(dblLCYEqv));
	htBatchLine.put("lngNostroAcctISN",new Long(lngNostroAcctISN));
	htBatchLine.put("lngInstrNo",new Long(lngInstrNo));
	htBatchLine.put("dtChqDate",dtInstrDate);
	htBatchLine.put("strInstrType",strInstrType);
	htBatchLine.put("strTxnIndicator",strTxnIndicator);
	htBatchLine.put("strPartls",strParticular);
	htBatchLine.put("strTranStatus",strTransferStatus);
	htBatchLine.put("strExTran",strExTran);
	htBatchLine.put("strUserID",strUserID);
	htBatchLine.put("strOffrID",strOfficerID);
	htBatchLine.put("strTxnType",strTxnType);
	htBatchLine.put("intCRSrNo",new Integer(intCRSrNo));
	htBatchLine.put("intDRSrNo",new Integer(intDRSrNo));
	htBatchLine.put("intSrNo",new Integer(intSrNo));
	htBatchLine.put("strPrntBank",strPrntBank);
	htBatchLine.put("strPrntBranch",strPrntBranch);
	htBatchLine.put("lngTrfrBatchNo",new Long(lngTransBatchNo));
	htBatchLine.put("dblNotnlRate",new Double(dblNotlRate));
	htBatchLine.put("strTranInd",strTxnIndicator);

	batchHdrCtlr.addCshTransBtchLnNew(htBatchLine, strBatchCurrency, boolContinue,
							strCurrencyCode, strFromCurrency, strToCurrency, lngNostroAcctISN);

	// The two vectors pair by position: the first type name describes the first value, and so on.
	// Here a double amount is paired with a long account ISN.
	Vector vtSearchKeys = new Vector();
	Vector vtSearchKeyIsns = new Vector();

    vtSearchKeys.add("double");
    vtSearchKeys.add("long");

    // The amount is converted at the exchange rate before the update. Example: 1000.0 at rate 1.5
    // passes the string "1500.0" together with the ISN.
    vtSearchKeyIsns.add( String.valueOf( dblTxnAmt * dblExRate)) ;
    vtSearchKeyIsns.add( String.valueOf( lngAcctIsn) );

    dataCtlr.updateRecord(intFlds,vtSearchKeys, vtSearchKeyIsns );

	// The line was written without an exception code, so it is set afterwards. The update matches
	// the account ISN, the parent bank and branch, the batch number and the serial number returned
	// for this line.
	if (strExTran.equalsIgnoreCase("Y")) {
		/* values in batch line  for transaction have been set by now. set  exception code */
		String strUpdate = "update CASHTXNBATCHLINE set EXCEPTIONCODE=? where accountisn=? and bank=? and branch=? and batchno=? and serialno=?";
		dataCtlr.updateRecord(strUpdate, Utils.convertToArrayList(new Object[] { strExceptionCode, new Long(lngAcctIsn), strPrntBank, strPrntBranch, new Long(lngBatchNo), new Integer(intSrNo) }));
	}

  }

  /**
   * Posts interest as a transfer credit in the account's own currency. It then updates the stored
   * balance through id 7010 with InterestAmount multiplied by ExRate; both keys must be Doubles in
   * the transaction data.
   */
  public void postInterestCredit(Hashtable htMainLookUpData,Hashtable htAccntsRecord,Hashtable htTransData,String strLoginID)throws Exception{

	String strLoginId= strLoginID;

	RowSet rsAcctMaster = getAccountMaster(htMainLookUpData);
    rsAcctMaster.beforeFirst();
	rsAcctMaster.next();             // only single row

	String strCurrencyCode =rsAcctMaster.getString("CurrencyCode");

	long lngAcctIsn  = ((Long) htAccntsRecord.get("AccountISN")).longValue();

	// addTransferEntry reads CurrCode, Indicator and ExceptionalTrans from this same table, so
	// these puts must happen before that call.
	htTransData.put("CurrCode",strCurrencyCode);
	htTransData.put("Indicator","TRCR");

	if(htTransData.containsKey("dhExep"))//Exceptional Processing
	{
			DHash dhExcepCode = (DHash)htTransData.get("dhExep");
					if(dhExcepCode.containsKey(lngAcctIsn+""))
					{
						String strTempExCode = dhExcepCode.getString(lngAcctIsn+"").trim();
						if(strTempExCode.length() > 0 )
						{
							htTransData.put("strExceptionCode",strTempExCode);
							htTransData.put("ExceptionalTrans","Y");
						}
						else
						{
							htTransData.put("ExceptionalTrans","N");
						}
					}
					else
					{
						htTransData.put("ExceptionalTrans","N");
					}
	}
	else
	{
		htTransData.put("ExceptionalTrans","N");
	}

	addTransferEntry(htMainLookUpData,htAccntsRecord,htTransData,strLoginId);

	double dblInterestAmount = ((Double) htTransData.get("InterestAmount")).doubleValue();
	dblInterestAmount = dblInterestAmount * ((Double) htTransData.get("ExRate")).doubleValue();

	Vector vtSearchKeys = new Vector();
	Vector vtSearchKeyIsns = new Vector();

    vtSearchKeys.add("double");
    vtSearchKeys.add("long");

    vtSearchKeyIsns.add( String.valueOf( dblInterestAmount)) ;
    vtSearchKeyIsns.add( String.valueOf( lngAcctIsn) );

    dataCtlr.updateRecord(7010,vtSearchKeys, vtSearchKeyIsns );

  }

  /**
   * Posts interest as a transfer debit (TRDR) and updates the stored balance through id 7011 with
   * InterestAmount times ExRate.
   */
  public void postInterestDebit(Hashtable htMainLookUpData,Hashtable htAccntsRecord,Hashtable htTransData,String strLoginID)throws Exception{
	String strLoginId = strLoginID;
    RowSet rsAcctMaster = null;
    long lngAcctIsn = 0l;
    String strModule = (String)htMainLookUpData.get("Module");
    // Module codes GL and 99 read the currency from generalledger; every other module reads it
    // from accountmaster.
    if(strModule.equalsIgnoreCase("GL") || strModule.equalsIgnoreCase("99")){
            	rsAcctMaster = getGeneralLedger(htMainLookUpData);
            	System.out.println("Called the right method for GL !!!!!!!!!!!!!!!!!!!!!");

    }else{
    	rsAcctMaster = getAccountMaster(htMainLookUpData);
    }

  rsAcctMaster.beforeFirst();
  rsAcctMaster.next();             // only single row

    htTransData.put("CurrCode",rsAcctMaster.getString("CurrencyCode"));
    htTransData.put("Indicator","TRDR");
    lngAcctIsn  = ((Long) htAccntsRecord.get("AccountISN")).longValue();


  if(htTransData.containsKey("dhExep"))//Exceptional Processing
	{
			DHash dhExcepCode = (DHash)htTransData.get("dhExep");
					if(dhExcepCode.containsKey(lngAcctIsn+""))
					{
						String strTempExCode = dhExcepCode.getString(lngAcctIsn+"").trim();
						if(strTempExCode.length() > 0 )
						{
							htTransData.put("strExceptionCode",strTempExCode);
							htTransData.put("ExceptionalTrans","Y");
						}
						else
							htTransData.put("ExceptionalTrans","N");
					}
					else
						htTransData.put("ExceptionalTrans","N");
          	}
            else
            	htTransData.put("ExceptionalTrans","N");

 System.out.println("generateTrans("+htMainLookUpData+","+htAccntsRecord+","+htTransData+","+strLoginID);

	addTransferEntry(htMainLookUpData,htAccntsRecord,htTransData,strLoginId);

    double dblInterestAmount = ((Double) htTransData.get("InterestAmount")).doubleValue();
    dblInterestAmount = dblInterestAmount * ((Double) htTransData.get("ExRate")).doubleValue();
	Vector vtSearchKeys = new Vector();
	Vector vtSearchKeyIsns = new Vector();

    vtSearchKeys.add("double");
    vtSearchKeys.add("long");

    vtSearchKeyIsns.add( new Double(dblInterestAmount)) ;
    vtSearchKeyIsns.add( new Long(lngAcctIsn) );

    try{
      dataCtlr.updateRecord(7011,vtSearchKeys, vtSearchKeyIsns );
    }catch(Exception e){
		throw e;
	}

  }

   /**
    * Posts a transfer credit in the branch base currency. Unlike the interest methods, it reads
    * AccountISN from the lookup data and performs no balance update afterwards.
    */
   public void generateTransferCredit(Hashtable htMainLookUpData,Hashtable htAccntsRecord,Hashtable htTransData,String strLoginID)throws Exception{

	 String strBank= (String) htMainLookUpData.get("Bank");
	 String strBranch = (String) htMainLookUpData.get("Branch");

	 String strLoginId =strLoginID;

  		RowSet rsBrnPrms = getBranchParameters(strBank, strBranch);
		rsBrnPrms.beforeFirst();
		rsBrnPrms.next();
		htTransData.put("CurrCode",rsBrnPrms.getString("BaseCurrency"));
		htTransData.put("Indicator","TRCR");
			long lngAcctIsn  = ((Long) htMainLookUpData.get("AccountISN")).longValue();

		if(htTransData.containsKey("dhExep"))//Exceptional Processing
			{
						DHash dhExcepCode = (DHash)htTransData.get("dhExep");
						System.out.println("\t\t"+699+"\t\t"+"dhExcepCode:"+dhExcepCode);

						if(dhExcepCode.containsKey(lngAcctIsn+""))
						{
							String strTempExCode = dhExcepCode.getString(lngAcctIsn+"").trim();
							if(strTempExCode.length() > 0 )
							{
								htTransData.put("strExceptionCode",strTempExCode);
								htTransData.put("ExceptionalTrans","Y");
							}
							else
								htTransData.put("ExceptionalTrans","N");
						}
						else
							htTransData.put("ExceptionalTrans","N");
			}
			else
				htTransData.put("ExceptionalTrans","N");

		System.out.println("generateTrans("+htMainLookUpData+","+htAccntsRecord+","+htTransData+","+strLoginID);

		addTransferEntry(htMainLookUpData,htAccntsRecord,htTransData,strLoginId);

	}


   /**
    * Mirror of generateTransferCredit with the TRDR indicator; the currency again comes from the
    * branch base currency rather than from the account.
    */
   public void generateTransferDebit(Hashtable htMainLookUpData,Hashtable htAccntsRecord,Hashtable htTransData,String strLoginID)throws Exception{
	String strBank= (String) htMainLookUpData.get("Bank");
	String strBranch = (String) htMainLookUpData.get("Branch");
	String strLoginId =strLoginID;

	  RowSet rsBrnPrms = getBranchParameters(strBank, strBranch);
	  rsBrnPrms.beforeFirst();
	  rsBrnPrms.next();
	  htTransData.put("CurrCode",rsBrnPrms.getString("BaseCurrency"));
	  htTransData.put("Indicator","TRDR");
	  long lngAcctIsn  = ((Long) htMainLookUpData.get("AccountISN")).longValue();


	if(htTransData.containsKey("dhExep"))//Exceptional Processing
			{
					DHash dhExcepCode = (DHash)htTransData.get("dhExep");
					if(dhExcepCode.containsKey(lngAcctIsn+""))
					{
						String strTempExCode = dhExcepCode.getString(lngAcctIsn+"").trim();
						if(strTempExCode.length() > 0 )
						{
							htTransData.put("strExceptionCode",strTempExCode);
							htTransData.put("ExceptionalTrans","Y");
						}
						else
							htTransData.put("ExceptionalTrans","N");
					}
					else
						htTransData.put("ExceptionalTrans","N");
          	}
            else
            	htTransData.put("ExceptionalTrans","N");

	System.out.println("generateTrans("+htMainLookUpData+","+htAccntsRecord+","+htTransData+","+strLoginID);


	addTransferEntry(htMainLookUpData,htAccntsRecord,htTransData,strLoginId);

	}


 /**
   * Builds the transfer entry for an account from the transaction data
   * and adds it to the transfer batch.
   */
  public void addTransferEntry(Hashtable htMainLookUpData,Hashtable htAccntsRecord,Hashtable htTransData,String strLoginID)throws Exception{

   	 // Account keys come from the account record, while the lookup data decides the closing
   	 // product type and the remote branch. Amounts, rate, currency, indicator and flags come from
   	 // the transaction data.
   	 String strBank = (String)htAccntsRecord.get("Bank");
     String strBranch = (String)htAccntsRecord.get("Branch");
     String strModule = (String)htAccntsRecord.get("Module");
     String strScheme = (String)htAccntsRecord.get("Scheme");
     String strAcctNo = (String)htAccntsRecord.get("AccountNo");

     //remote closure details
 	 String strRemoteTxnId     = (String)htTransData.get("RemoteTxnId");
	 String strRemoteTransBranch = (String)htTransData.get("RemoteTransBranch");
	 String strRemoteTrans  = (String) htTransData.get("remoteTrans");
	 String strPygmyClosing = (String)htTransData.get("pygmyClosing");
	 String strDLBLClosing = (String)htTransData.get("DLBLClosing");

	 // These values are copied into the map only under the remote-closure conditions further
	 // below; the keys are used as they stand.
	 String strRemoteFlagCr = (String)htAccntsRecord.get("remoteTransID");
	 String strRemoteBranch = (String)htAccntsRecord.get("remoteBranchCr");
	 String strRemFlag =(String) htAccntsRecord.get("baseModule");
	 String strRemAccNo = (String) htAccntsRecord.get("baseScheme");
	 String strResponse = (String) htAccntsRecord.get("baseaccNo");
	 String strRemoteBranchCr = (String) htAccntsRecord.get("remBranch");

    long lngTransBatchNo = 0L;

    long lngAcctIsn = ((Long) htAccntsRecord.get("AccountISN")).longValue();

    //remote transactions
    String remotebranch = (String)htMainLookUpData.get("strRemoteBranch");
    String remoteFlag = (String)htMainLookUpData.get("strRemoteFlag");

	String productType  ="";

    // For a remote posting on an OT module, the account ISN is replaced by the general-ledger ISN
    // at the remote branch. If no ledger row exists this becomes 0.
    if(remoteFlag!=null && remoteFlag.equalsIgnoreCase("true"))
    {
		productType = AppParams.getModule(strBank,strModule).getProductType();

		if(productType!=null && productType.equalsIgnoreCase("OT")){
		  lngAcctIsn = getAcctIsn(strBank, remotebranch, strModule, strScheme, strAcctNo);
		}
    }

     String strBKbank = (String)htMainLookUpData.get("Bank");
     String strBKbranch = (String)htMainLookUpData.get("Branch");
     String strBKmodule = (String)htMainLookUpData.get("Module");
     String strBKscheme = (String)htMainLookUpData.get("Scheme");
     String strBKacctNo = (String)htMainLookUpData.get("AccountNo");

     // productType is now the product type of the lookup-data module, overwriting the one computed
     // above; it is the value sent as strCloseProductType and checked in the batch-header
     // condition.
     Module module1 = AppParams.getModule(strBKbank,strBKmodule);
     productType = module1.getProductType();
     lngTransBatchNo = ((Long) htTransData.get("TransBatchNo")).longValue();

     double dblInterestAmount = ((Double) htTransData.get("InterestAmount")).doubleValue();

     String strParticulars = (String)htTransData.get("Particulars");

     String productType1 =  "";

     Module module = AppParams.getModule(strBank,strModule);
     productType1 = module.getProductType();

     /** If it is a TL account and comes as a Taxed DEPOSIT
 		there should be two line items one mentioning taxed td
 		and other normal td. so the particulars are taken as below. **/

     if( htTransData.containsKey("TDParticulars") && productType1.equalsIgnoreCase("OT") )
     	strParticulars = (String)htTransData.get("TDParticulars");

     // For an OT account module, TDParticulars in the transaction data replaces the ordinary
     // particulars.
     double dblExRate = ((Double) htTransData.get("ExRate")).doubleValue();
     String strCurrencyCode = (String)htTransData.get("CurrCode");
     String strIndicator = (String)htTransData.get("Indicator");
     String strExceptionalTrans = (String)htTransData.get("ExceptionalTrans");

     String strExceptionCode = "";
     // The exception code is taken only when ExceptionalTrans is "Y" and a code was stored;
     // otherwise it stays empty.
     if(strExceptionalTrans.equalsIgnoreCase("Y") && htTransData.containsKey("strExceptionCode"))
		{
			strExceptionCode = (String)htTransData.get("strExceptionCode");
		}
     String strInstrumentCode = "";
     // Without an instrument code, the cheque date defaults to 1 January of year 0 and the code
     // stays empty. With one, dtCurrentDay must be a java.sql.Date in the transaction data.
     java.sql.Date dtCurrentDay = new java.sql.Date(-1900,0,1);
     if( htTransData.containsKey("strInstrumentCode") ){

        strInstrumentCode = (String)htTransData.get("strInstrumentCode");
        dtCurrentDay = (java.sql.Date)htTransData.get("dtCurrentDay");
  	 }


     String strTxnType = "";
     // The transaction type is the value under the TL key when present, otherwise "C".
     if(htTransData.containsKey("TL"))
        strTxnType = (String)htTransData.get("TL");
    else
    	strTxnType = "C";

    String strTxnStatus = "E";

	if(htTransData.containsKey("strTxnStatus"))
		strTxnType = (String)htTransData.get("strTxnStatus");

// adding the transaction information in the global Hash Table
	Hashtable htMapData = new Hashtable();
	htMapData.put("strCurrencyCode",strCurrencyCode);
	htMapData.put("Bank",strBank);
	htMapData.put("Branch",strBranch);
	htMapData.put("Module",strModule);
	htMapData.put("Scheme",strScheme);

	htMapData.put("AccountNo",strAcctNo);

	htMapData.put("dblTxnAmount",new Double(dblInterestAmount));

	htMapData.put("dblExchRate",new Double(dblExRate));
	// Equivalent amount is the interest amount times the rate. Example: 250.0 at 1.5 gives 375.0,
	// while dblTxnAmount stays 250.0.
	htMapData.put("dblEquiAmount",new Double(dblInterestAmount * dblExRate));

	htMapData.put("strTxnIndicator",strIndicator);

	htMapData.put("lngChequeNo",new Long(0L));
	htMapData.put("dtChequeDate",dtCurrentDay);
	htMapData.put("strInstrCode",strInstrumentCode);

	htMapData.put("strParticulars",strParticulars);
	htMapData.put("strExcptnlTxn",strExceptionalTrans);
	htMapData.put("strTxnStatus",strTxnStatus);
	htMapData.put("strUserID",strLoginID);
	htMapData.put("strOfficerID","");
	htMapData.put("dblNotionalRate",new Double(dblExRate));
	htMapData.put("strTxnType",strTxnType);

	//remote closure
	if(htAccntsRecord.containsKey("remoteTrans"))
	{
		// When the account record carries remoteTrans, the remote branch and ID are forwarded if
		// present, and the credit-side remote fields are set to empty values with RemoteFlagCr set
		// to "true".
		if(strRemoteBranch!=null)
			htMapData.put("remoteBranchCr",strRemoteBranch);
		if(strRemoteFlagCr!=null)
     	htMapData.put("remoteTransID",strRemoteFlagCr);
		htMapData.put("remoteTxnIdCr","");
		htMapData.put("tlDisburseRemoteCredtAcct","");
		htMapData.put("RemoteFlagCr","true");
	}
	//remote transaction
    if(!(strRemoteTxnId==null || strRemoteTxnId.equalsIgnoreCase("")))
	{
		htMapData.put("RemoteTxnId",strRemoteTxnId);
	}

	if(!(strRemoteTransBranch==null || strRemoteTransBranch.equalsIgnoreCase("")))
	{
		htMapData.put("RemoteTransBranch",strRemoteTransBranch);
	}

	if(!(strRemoteTrans==null || strRemoteTrans.equalsIgnoreCase("")))
	{
		htMapData.put("remoteTrans",strRemoteTrans);
	}

	// The base module, scheme, account number and branch are forwarded only when remoteTrans is
	// "REMOTE" and all four are non-blank; if any is blank, none of them is sent.
	if(!(strRemoteTrans==null || strRemoteTrans.equalsIgnoreCase(""))&&(strRemoteTrans.equalsIgnoreCase("REMOTE")) )
	{
		if(!(strRemFlag==null || strRemFlag.equalsIgnoreCase("")) && !(strRemAccNo==null || strRemAccNo.equalsIgnoreCase("")) && !(strResponse==null || strResponse.equalsIgnoreCase("")) &&
		!(strRemoteBranchCr==null || strRemoteBranchCr.equalsIgnoreCase("")))
		{
			htMapData.put("remModule",strRemFlag);
			htMapData.put("remScheme",strRemAccNo);
			htMapData.put("remAccNo",strResponse);
			htMapData.put("remBranch",strRemoteBranchCr);
		}

	}
	// The pygmy and DLBL flags are forwarded only when their value is "TRUE", ignoring case. For
	// DLBL, a non-blank RemoteTransBranchDL is also passed on as RemoteTransBranch1.
	if(!(strPygmyClosing==null || strPygmyClosing.equalsIgnoreCase("")) && (strPygmyClosing.equalsIgnoreCase("TRUE")))
	{
		htMapData.put("pygmyClosing",strPygmyClosing);

	}
        //DLBL closure

	if(!(strDLBLClosing==null || strDLBLClosing.equalsIgnoreCase("")) && (strDLBLClosing.equalsIgnoreCase("TRUE")))
	{
                   htMapData.put("DLBLClosing",strDLBLClosing);
                   if(htTransData.containsKey("RemoteTransBranchDL"))
                   {
                   	String RemoteTransBranchDL    = (String)htTransData.get("RemoteTransBranchDL");
                   	if(!(RemoteTransBranchDL==null || RemoteTransBranchDL.trim().equalsIgnoreCase("")))
                   	{
                   		htMapData.put("RemoteTransBranch1",RemoteTransBranchDL);
                   	}
                   }
	}

	htMapData.put("strCloseProductType",productType);

   Module moduleObj = AppParams.getModule(strBank,strModule);
   Scheme schemeObj = AppParams.getImplementedScheme(strBank,strBranch,strModule,strScheme);

      // The batch header is skipped only in one case: the account module is TL, the scheme's
      // interest-as-and-when setting is "A", and the closing product type is not TL. Every other
      // combination posts the entry.
      if ( !((moduleObj.getProductType().equalsIgnoreCase("TL")) && (schemeObj.getInterestAsAndWhen().equalsIgnoreCase("A")) && (!productType.equalsIgnoreCase("TL"))) ) {
     	  debitTransCtlr.addTransferBatchHeader(strBank, strBranch,
     	  	strScheme, lngAcctIsn,htMapData, lngTransBatchNo, strBank, strBranch, "A");
      }

		// The exception code is stamped on this account's transferdetail rows in the transfer
		// batch after posting. The update runs even when the header was skipped above.
		if(strExceptionalTrans.equalsIgnoreCase("Y") ){
		   // This sets the exception code on the account's transferdetail rows of this transfer batch.
		   String strUpdate = "update transferdetail set exceptioncode=? where accountisn=? and bank=? and branch =? and batchno=?";
		   dataCtlr.updateRecord(strUpdate, Utils.convertToArrayList(new Object[] { strExceptionCode, new Long(lngAcctIsn), strBank, strBranch, new Long(lngTransBatchNo) }));
	   }
  }


 /**
  * Fetches the scheme definition and account master rows (either throws if empty), then asks the
  * credit-transfer bean for the total amount, an amount check against the scheme, and a closing
  * record. ExchRate and TransAmount must be Doubles in htDAcctRecord.
  */
 public Hashtable processCreditAcTransfer(Hashtable htDAcctRecord, Hashtable htDAcct2Record, Hashtable htMainLookUpData) throws Exception {
		String strBank = (String)htMainLookUpData.get("Bank");
		String strBranch = (String)htMainLookUpData.get("Branch");
		String strModule = (String)htMainLookUpData.get("Module");
		String strScheme = (String)htMainLookUpData.get("Scheme");
		String strAcctNo = (String)htMainLookUpData.get("AccountNo");

		RowSet rsSchemeDefn = getSchemeDefinitions(strBank,strBranch,strModule,strScheme);
		RowSet rsAccountMstr = getAccountMaster(htMainLookUpData);

		String strCurrencyCode = (String)htDAcctRecord.get("CurrCode");

		String strTransid = (String)htDAcctRecord.get("Transid");
		String strParticulars = (String)htDAcctRecord.get("Particulars");
		double dblTransExRate = ((Double) htDAcctRecord.get("ExchRate")).doubleValue();
		double dblAmount = ((Double) htDAcctRecord.get("TransAmount")).doubleValue();

		double dblTotalAmt = 0.0;
		int intInflowTransMode = 0;
		int intOutflowTransMode =0;

		boolean boolValAmount = false;
		boolean boolNewClosingTemp = false;

		Hashtable htResult = new Hashtable();

		GetCrAccTransferCtlr oGetCrAccTransferBean = getCrAccTransferCtlr;
		// The running total starts at 0.0, so the total is whatever the bean derives from the
		// single amount passed in.
		dblTotalAmt = oGetCrAccTransferBean.getTxnAmtForCraditAcTransfer(dblAmount,dblTotalAmt);
		boolValAmount = oGetCrAccTransferBean.chkAmountForCraditAcTransfer(dblTotalAmt,dblAmount,strCurrencyCode,rsSchemeDefn);
		boolNewClosingTemp = oGetCrAccTransferBean.addNewClosingTempForCraditAcTransfer(rsAccountMstr,htDAcct2Record);

		// The result uses three keys: TotalAmount (Double), ValAmount (Boolean) and
		// boolNewClosingTemp (Boolean).
		htResult.put("TotalAmount",new Double(dblTotalAmt));
		htResult.put("ValAmount",new Boolean(boolValAmount));
		htResult.put("boolNewClosingTemp",new Boolean(boolNewClosingTemp));

		return htResult;

	}

  /**
   * Debit counterpart of processCreditAcTransfer. It uses the debit transfer-entry bean for the
   * total, the amount check and the closing record, and returns the same three result keys.
   */
  public Hashtable processDebitAcTransfer(Hashtable htDAcctRecord, Hashtable htDAcct2Record, Hashtable htMainLookUpData) throws Exception {

		String strBank = (String)htMainLookUpData.get("Bank");
		String strBranch = (String)htMainLookUpData.get("Branch");
		String strModule = (String)htMainLookUpData.get("Module");
		String strScheme = (String)htMainLookUpData.get("Scheme");
		String strAcctNo = (String)htMainLookUpData.get("AccountNo");

		RowSet rsSchemeDefn = getSchemeDefinitions(strBank,strBranch,strModule,strScheme);
		RowSet rsAccountMstr = getAccountMaster(htMainLookUpData);

		String strCurrencyCode = (String)htDAcctRecord.get("CurrCode");
		String strTransid = (String)htDAcctRecord.get("Transid");
		String strParticulars = (String)htDAcctRecord.get("Particulars");
		double dblTransExRate = ((Double) htDAcctRecord.get("ExchRate")).doubleValue();
		double dblAmount = ((Double) htDAcctRecord.get("TransAmount")).doubleValue();
		double dblTotalAmt = 0.0;
		int intInflowTransMode = 0;
		int intOutflowTransMode =0;
		boolean boolValAmount = false;
		boolean boolNewClosingTemp = false;
		Hashtable htResult = new Hashtable();
		DrAcctTransferEntryCtlr oDrAcctTransferEntryBean = drAcctTransferEntryCtlr;
		dblTotalAmt = oDrAcctTransferEntryBean.getTxnAmtForDbtAcTransfer(dblAmount,dblTotalAmt);
		boolValAmount = oDrAcctTransferEntryBean.chkAmountForDbtAcTransfer(dblTotalAmt,dblAmount,strCurrencyCode,rsSchemeDefn);
		boolNewClosingTemp = oDrAcctTransferEntryBean.addNewClosingTempForDbtAcTransfer(rsAccountMstr,htDAcct2Record);

		htResult.put("TotalAmount",new Double(dblTotalAmt));
		htResult.put("ValAmount",new Boolean(boolValAmount));
		htResult.put("boolNewClosingTemp",new Boolean(boolNewClosingTemp));

		return htResult;

	}

	/**
	 * Creates a fresh data-manager bean through a new home lookup on every call. Remote and create
	 * failures become DMEjbException with separate codes; that exception must be unchecked,
	 * because this method declares no throws clause.
	 */
	public IDataMgr getDataMgr() {
		IDataMgr dataMgr = null;
		try {
			EJBHomeCache ehc = new EJBHomeCache();
			IDataMgrHome  dataMgrHome  = (IDataMgrHome)ehc.getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			dataMgr = dataMgrHome.create();
		} catch (RemoteException e1) {
			throw new DMEjbException(new ExCode("remote.call.failed"),e1);
		} catch (CreateException cre) {
			throw new DMEjbException(new ExCode("no.data.ctrl"),cre);
		}

		return dataMgr;
	}

  /**
   * Finds an account's ISN in the general ledger by query-by-example on bank, branch, module,
   * scheme and account number. It returns 0 when no row matches and wraps SQL errors with the
   * GENERALLEDGER table name.
   */
  private long getAcctIsn(String strBank,String strBranch,String strModule,String strScheme,String strAcctNo) throws Exception{
		QueryByExample example = new QueryByExample();

		// The GeneralLedger class is loaded on first use and kept in the static field, so later
		// calls reuse it.
		if(generalLedgerClass == null) {
		    generalLedgerClass = loadClass("dm.persist.accounts.GeneralLedger");
		}

		GeneralLedger oGeneralLedger = (GeneralLedger)example.makeExamplePO(generalLedgerClass);

		GeneralLedger genLedgerObj =null;
		long lngAcctIsn = 0L;

		oGeneralLedger.setBank(strBank);
		oGeneralLedger.setBranch(strBranch);
		oGeneralLedger.setModule(strModule);
		oGeneralLedger.setScheme(strScheme);
		oGeneralLedger.setAcctNo(strAcctNo);

		try {
			genLedgerObj = (GeneralLedger)getDataMgr().getPO(example);
			if(genLedgerObj != null) {
				lngAcctIsn = genLedgerObj.getAcctIsn();
			}
		} catch (SQLException sqlEx) {
			Object[] os = {"GENERALLEDGER"};
			throw new DMEjbException(new ExCode("error.upd.table",os),sqlEx);
		}

		return lngAcctIsn;
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked Error, so callers need no
	 * checked-exception handling.
	 */
	public static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}


}
