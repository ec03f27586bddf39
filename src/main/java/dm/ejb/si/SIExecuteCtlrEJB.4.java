package dm.ejb.si;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * A session bean that posts one transfer entry per call. It builds a header map and a line map and
 * hands both to BtchHdrCtlr within the given batch.
 */
public class SIExecuteCtlrEJB implements SessionBean {

	/**
	 *
	 * Posts the interest amount as a transfer credit (TRCR) to the given account.
	 *
	 * @param		htblScheme
	 * @param		htblAccount
	 * @param		htblOthers
	 * @exception	Exception
	 */
	public void generateTransSecond(Hashtable htblScheme, Hashtable htblAccount, Hashtable htblOthers, String UserId) throws Exception {
		String strSchBank=(String)htblScheme.get("Bank");
		String strSchBranch=(String)htblScheme.get("Branch");
		String strSchModule=(String)htblScheme.get("Module");
		String strSchScheme=(String)htblScheme.get("Scheme");
		String strSchAcctNo=(String)htblScheme.get("AccountNo");
		long lngSchAcctISN=((Long)htblScheme.get("AccountISN")).longValue();

		RowSet rsetScheme = getSchemeRs(strSchBank, strSchBranch, strSchModule, strSchScheme);
		// The account rowset is looked up from the scheme-side map. So the currency used for the
		// batch case belongs to htblScheme's account, not to the htblAccount side that is posted
		// to.
		RowSet rsetAcct=getAcctRs(htblScheme);
		RowSet rsetSysSetUp=getBranchRs(strSchBank,strSchBranch);

		// This moves to the first account row. If the rowset is empty, next returns false and
		// getString throws SQLException.
		rsetAcct.beforeFirst();
		rsetAcct.next();
		String strAcctCurrency=rsetAcct.getString("CurrencyCode");

		String strInstrType="";
		String strAccBank=(String)htblAccount.get("Bank");
		String strAccBranch=(String)htblAccount.get("Branch");
		String strAccModule=(String)htblAccount.get("Module");
		String strAccScheme=(String)htblAccount.get("Scheme");
		String strAccAcctNo=(String)htblAccount.get("AccountNo");
		long lngAccAcctISN=((Long)htblAccount.get("AccountISN")).longValue();
		long lngBatchNo = ((Long)htblOthers.get("TransBatchNo")).longValue();
		double dbTxnAmount=((Double)htblOthers.get("InterestAmount")).doubleValue();
		// Hashtable rejects null values. A missing Particulars entry makes the put at 152 throw
		// NullPointerException. The same holds for UserId and for every other value put below.
		String strPartlars=(String)htblOthers.get("Particulars");
		double dbExRate=1;
		// The exchange rate is fixed at 1 because the instrument currency is the base currency.
		// The local-currency equivalent therefore equals the amount, e.g. 250.75 * 1 = 250.75.
		double dbLCYEqvlnAmt=dbTxnAmount*dbExRate;
		Date dtCurrentDay;
		String strTxnIndcator="TRCR";
		long lngInstrNo=0;
		// No instrument is involved (the instrument number is 0), so the cheque date is a fixed
		// value. The deprecated constructor adds 1900 to its year argument, so -1900 gives 1
		// January of year 0.
		Date dtInstrDate=new java.sql.Date(-1900,0,1);
		String strSchemeName = "";
		int intSrNo=0;
		String strExTran = "N";
		String strTranStatus="E";
		double dblNotnlRate=1;
		String strTxnType="T";
		String strUpdateDailyTxn="Y";
		String strUserID=UserId;
		String strOffrID ="";

		rsetAcct.beforeFirst();
		rsetSysSetUp.beforeFirst();
		rsetSysSetUp.next();

		String strBaseCurrCode=rsetSysSetUp.getString("BaseCurrency");
		String strInstrCurrency=strBaseCurrCode;

		// The branch's CURRENTDAY becomes the transaction date for both the header and the line. A
		// null date would make the puts throw.
		dtCurrentDay = rsetSysSetUp.getDate("CURRENTDAY");
		// The cursor is rewound after reading, so the rowset is left before its first row.
		rsetSysSetUp.beforeFirst();


		String strPrntBank=strAccBank;
		String strPrntBranch=strAccBranch;
		Hashtable hstbTrfrHdrBatchDtls;
		BtchHdrCtlr btchHdrCtlr;
		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		btchHdrCtlr = btchHdrCtlrHome.create();
		String strInUpdt;
		String strBatchCurrencyCase;
		RowSet rsTxnHdr;

		// The batch is looked up by batch number plus the posting account's bank and branch. The
		// returned strInUpdt decides between inserting and updating the header.
		hstbTrfrHdrBatchDtls=btchHdrCtlr.getTrfrHdrBatchDetails(lngBatchNo, strAccBank, strAccBranch);
		strInUpdt=(String)hstbTrfrHdrBatchDtls.get("strInUpdt");
		rsTxnHdr=(RowSet)hstbTrfrHdrBatchDtls.get("rsTxnHdr");
		// The account currency comes from the account row, and both other arguments are the base
		// currency, because the instrument currency copies it. The result chooses the branch at
		// 164 and is also passed on to addCshTransBtchLn.
		strBatchCurrencyCase = btchHdrCtlr.checkBatchCurrency(strAcctCurrency,strBaseCurrCode,strInstrCurrency);

		String strBankNUpdateFlag=strInUpdt;

		boolean bSkipHdrRow = false;
		Hashtable htbTxnHdrKeyVal=null;
		// bSkipHdrRow is always false here, so the header map is always built. The same flag is
		// also passed to addCshTransBtchHdr and addCshTransBtchLn.
		if(!bSkipHdrRow)
		{
			htbTxnHdrKeyVal=new Hashtable();

			//This keys is to update or insert into TxnHdr Table
			if(strInUpdt.equals("I")) {
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("strTxnType", strTxnType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strTranStatus", strTranStatus);
				htbTxnHdrKeyVal.put("strUserID", strUserID);
				htbTxnHdrKeyVal.put("strOffrID", strOffrID);
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("strCurrCode", strInstrCurrency);
				htbTxnHdrKeyVal.put("strInstrType", strInstrType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("dtCurrentday", dtCurrentDay);
			}else {
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strPrntBank", strPrntBank);
				htbTxnHdrKeyVal.put("strPrntBranch", strPrntBranch);
			}

		}
		Hashtable htblCSTxnHdr=btchHdrCtlr.addCshTransBtchHdr(htbTxnHdrKeyVal,strBankNUpdateFlag,bSkipHdrRow);
		// The header call must return all three serial numbers. A missing key gives null, and
		// intValue then throws NullPointerException.
		int intCRSrNo=((Integer)htblCSTxnHdr.get("intCRSrNo")).intValue();
		int intDRSrNo=((Integer)htblCSTxnHdr.get("intDRSrNo")).intValue();
		intSrNo=((Integer)htblCSTxnHdr.get("intSrNo")).intValue();
		Hashtable htbTxnLnKeyVal=null;

		htbTxnLnKeyVal = new Hashtable();
		htbTxnLnKeyVal.put("strAccBank",strAccBank);
		htbTxnLnKeyVal.put("strAccBranch",strAccBranch);
		htbTxnLnKeyVal.put("strAccModule",strAccModule);
		htbTxnLnKeyVal.put("strAccScheme",strAccScheme);
		htbTxnLnKeyVal.put("strAccAcctNo",strAccAcctNo);
		htbTxnLnKeyVal.put("lngAccAcctISN",new Long(lngAccAcctISN));
		htbTxnLnKeyVal.put("lngBatchNo",new Long(lngBatchNo));
		htbTxnLnKeyVal.put("strCurrCode",strInstrCurrency);
		htbTxnLnKeyVal.put("dtCurrentDay",dtCurrentDay);
		htbTxnLnKeyVal.put("strInstrCurr",strInstrCurrency);
		htbTxnLnKeyVal.put("dblTxnAmt",new Double(dbTxnAmount));
		htbTxnLnKeyVal.put("dblExRate",new Double(dbExRate));
		htbTxnLnKeyVal.put("dblLCYEqv", new Double(dbLCYEqvlnAmt));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("lngInstrNo",new Long(lngInstrNo));
		htbTxnLnKeyVal.put("dtChqDate",dtInstrDate);
		htbTxnLnKeyVal.put("strTxnIndicator",strTxnIndcator);
		htbTxnLnKeyVal.put("strPartls",strPartlars);
		htbTxnLnKeyVal.put("strTranStatus",strTranStatus);
		htbTxnLnKeyVal.put("strExTran",strExTran);
		htbTxnLnKeyVal.put("strUserID",strUserID);
		htbTxnLnKeyVal.put("strOffrID",strOffrID);
		htbTxnLnKeyVal.put("strTxnType",strTxnType);
		htbTxnLnKeyVal.put("intCRSrNo",new Integer(intCRSrNo));
		htbTxnLnKeyVal.put("intDRSrNo",new Integer(intDRSrNo));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("strPrntBank",strPrntBank);
		htbTxnLnKeyVal.put("strPrntBranch",strPrntBranch);
		htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		// Every key set in these branches already holds the same value from above. So strInstrType
		// is the only difference: it is added for the four named cases and left out for any other
		// result.
		if(strBatchCurrencyCase.equals("Complex1"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		else if(strBatchCurrencyCase.equals("Complex2"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex3"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex4"))
		{
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		// The GL account ISN comes from the first scheme row. If the rowset is empty, first
		// returns false and getLong throws.
		rsetScheme.first();
		btchHdrCtlr.addCshTransBtchLn(htbTxnLnKeyVal,strBatchCurrencyCase,bSkipHdrRow,strAcctCurrency,strBaseCurrCode,strInstrCurrency,rsetScheme.getLong("GLACCOUNTISN"));
	}

	/**
	 * Works like generateTransSecond, with two differences. The transaction type and instrument
	 * code come from htblOthers instead of being fixed. The batch currency case is computed from
	 * the branch base currency alone.
	 */
	public void generateCreditIntChrg(Hashtable htblScheme, Hashtable htblAccount, Hashtable htblOthers, String UserId) throws Exception {
		String strSchBank=(String)htblScheme.get("Bank");
		String strSchBranch=(String)htblScheme.get("Branch");
		String strSchModule=(String)htblScheme.get("Module");
		String strSchScheme=(String)htblScheme.get("Scheme");
		String strSchAcctNo=(String)htblScheme.get("AccountNo");
		long lngSchAcctISN=((Long)htblScheme.get("AccountISN")).longValue();

		RowSet rsetScheme = getSchemeRs(strSchBank, strSchBranch, strSchModule, strSchScheme);
		RowSet rsetSysSetUp=getBranchRs(strSchBank,strSchBranch);

		rsetSysSetUp.beforeFirst();
		rsetSysSetUp.next();

		String strAccBank=(String)htblAccount.get("Bank");
		String strAccBranch=(String)htblAccount.get("Branch");
		String strAccModule=(String)htblAccount.get("Module");
		String strAccScheme=(String)htblAccount.get("Scheme");
		String strAccAcctNo=(String)htblAccount.get("AccountNo");
		long lngAccAcctISN=((Long)htblAccount.get("AccountISN")).longValue();
		String strCurrencyCode=rsetSysSetUp.getString("BaseCurrency");
		long lngBatchNo = ((Long)htblOthers.get("TransBatchNo")).longValue();
		double dbTxnAmount=((Double)htblOthers.get("InterestAmount")).doubleValue();
		String strPartlars=(String)htblOthers.get("Particulars");
		double dbExRate=1;
		double dbLCYEqvlnAmt=dbTxnAmount*dbExRate;
		Date dtCurrentDay;
		String strTxnIndcator="TRCR";
		long lngInstrNo=0;
		Date dtInstrDate=new java.sql.Date(-1900,0,1);
		String strSchemeName = "";
		int intSrNo=0;
		String strExTran = "N";
		String strTranStatus="E";
		double dblNotnlRate=1;
		// This prints the whole htblOthers map, including the amount and particulars, to standard
		// output.
		System.out.println(" generateCreditIntChrg( "+" : htblOthers="+htblOthers);
		// TxnType must be present, because it goes into both the header and the line maps, and a
		// null value makes Hashtable.put throw.
		String strTxnType=(String)htblOthers.get("TxnType");
		System.out.println(" generateCreditIntChrg( "+" : strTxnType="+strTxnType);

			// InstrumentCode must be present whenever the header is inserted or the currency case
			// adds strInstrType, since those puts reject null.
			String strInstrType=(String)htblOthers.get("InstrumentCode");

		String strUpdateDailyTxn="Y";
		String strUserID=UserId;
		String strOffrID ="";

		rsetSysSetUp.beforeFirst();
		rsetSysSetUp.next();

		String strBaseCurrCode=rsetSysSetUp.getString("BaseCurrency");
		String strInstrCurrency=strBaseCurrCode;

		dtCurrentDay = rsetSysSetUp.getDate("CURRENTDAY");
		rsetSysSetUp.beforeFirst();


		String strPrntBank=strAccBank;
		String strPrntBranch=strAccBranch;
		Hashtable hstbTrfrHdrBatchDtls;
		BtchHdrCtlr btchHdrCtlr;
		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		btchHdrCtlr = btchHdrCtlrHome.create();
		String strInUpdt;
		String strBatchCurrencyCase;
		RowSet rsTxnHdr;

		hstbTrfrHdrBatchDtls=btchHdrCtlr.getTrfrHdrBatchDetails(lngBatchNo, strAccBank, strAccBranch);
		strInUpdt=(String)hstbTrfrHdrBatchDtls.get("strInUpdt");
		rsTxnHdr=(RowSet)hstbTrfrHdrBatchDtls.get("rsTxnHdr");
		// strCurrencyCode and strBaseCurrCode are both read from BaseCurrency on the same branch
		// row, and strInstrCurrency copies the base currency. So all three arguments are always
		// equal here.
		strBatchCurrencyCase = btchHdrCtlr.checkBatchCurrency(strCurrencyCode,strBaseCurrCode,strInstrCurrency);

		String strBankNUpdateFlag=strInUpdt;

		boolean bSkipHdrRow = false;
		Hashtable htbTxnHdrKeyVal=null;
		if(!bSkipHdrRow)
		{
			htbTxnHdrKeyVal=new Hashtable();

			//This keys is to update or insert into TxnHdr Table
			if(strInUpdt.equals("I"))
			{
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("strTxnType", strTxnType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strTranStatus", strTranStatus);
				htbTxnHdrKeyVal.put("strUserID", strUserID);
				htbTxnHdrKeyVal.put("strOffrID", strOffrID);
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("strCurrCode", strInstrCurrency);
				htbTxnHdrKeyVal.put("strInstrType", strInstrType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("dtCurrentday", dtCurrentDay);
			}else
			{
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strPrntBank", strPrntBank);
				htbTxnHdrKeyVal.put("strPrntBranch", strPrntBranch);
			}

		}
		Hashtable htblCSTxnHdr=btchHdrCtlr.addCshTransBtchHdr(htbTxnHdrKeyVal,strBankNUpdateFlag,bSkipHdrRow);
		int intCRSrNo=((Integer)htblCSTxnHdr.get("intCRSrNo")).intValue();
		int intDRSrNo=((Integer)htblCSTxnHdr.get("intDRSrNo")).intValue();
		intSrNo=((Integer)htblCSTxnHdr.get("intSrNo")).intValue();
		Hashtable htbTxnLnKeyVal=null;

		htbTxnLnKeyVal = new Hashtable();
		htbTxnLnKeyVal.put("strAccBank",strAccBank);
		htbTxnLnKeyVal.put("strAccBranch",strAccBranch);
		htbTxnLnKeyVal.put("strAccModule",strAccModule);
		htbTxnLnKeyVal.put("strAccScheme",strAccScheme);
		htbTxnLnKeyVal.put("strAccAcctNo",strAccAcctNo);
		htbTxnLnKeyVal.put("lngAccAcctISN",new Long(lngAccAcctISN));
		htbTxnLnKeyVal.put("lngBatchNo",new Long(lngBatchNo));
		htbTxnLnKeyVal.put("strCurrCode",strInstrCurrency);
		htbTxnLnKeyVal.put("dtCurrentDay",dtCurrentDay);
		htbTxnLnKeyVal.put("strInstrCurr",strInstrCurrency);
		htbTxnLnKeyVal.put("dblTxnAmt",new Double(dbTxnAmount));
		htbTxnLnKeyVal.put("dblExRate",new Double(dbExRate));
		htbTxnLnKeyVal.put("dblLCYEqv", new Double(dbLCYEqvlnAmt));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("lngInstrNo",new Long(lngInstrNo));
		htbTxnLnKeyVal.put("dtChqDate",dtInstrDate);
		htbTxnLnKeyVal.put("strTxnIndicator",strTxnIndcator);
		htbTxnLnKeyVal.put("strPartls",strPartlars);
		htbTxnLnKeyVal.put("strTranStatus",strTranStatus);
		htbTxnLnKeyVal.put("strExTran",strExTran);
		htbTxnLnKeyVal.put("strUserID",strUserID);
		htbTxnLnKeyVal.put("strOffrID",strOffrID);
		htbTxnLnKeyVal.put("strTxnType",strTxnType);
		htbTxnLnKeyVal.put("intCRSrNo",new Integer(intCRSrNo));
		htbTxnLnKeyVal.put("intDRSrNo",new Integer(intDRSrNo));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("strPrntBank",strPrntBank);
		htbTxnLnKeyVal.put("strPrntBranch",strPrntBranch);
		htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		if(strBatchCurrencyCase.equals("Complex1"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		else if(strBatchCurrencyCase.equals("Complex2"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex3"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex4"))
		{
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		rsetScheme.first();
			btchHdrCtlr.addCshTransBtchLn(htbTxnLnKeyVal,strBatchCurrencyCase,bSkipHdrRow,strCurrencyCode,strBaseCurrCode,strInstrCurrency,rsetScheme.getLong("GLACCOUNTISN"));
	}

	/**
	 * Posts the amount as a transfer debit (TRDR), built the same way as the credit. It then
	 * updates record 7011 with the amount and the posted account's ISN.
	 */
	public void generateDebitIntChrg(Hashtable htblScheme, Hashtable htblAccount, Hashtable htblOthers, String UserId) throws Exception {
		String strSchBank=(String)htblScheme.get("Bank");
		String strSchBranch=(String)htblScheme.get("Branch");
		String strSchModule=(String)htblScheme.get("Module");
		String strSchScheme=(String)htblScheme.get("Scheme");
		String strSchAcctNo=(String)htblScheme.get("AccountNo");
		long lngSchAcctISN=((Long)htblScheme.get("AccountISN")).longValue();

		RowSet rsetScheme = getSchemeRs(strSchBank, strSchBranch, strSchModule, strSchScheme);
		RowSet rsetSysSetUp=getBranchRs(strSchBank,strSchBranch);

		rsetSysSetUp.beforeFirst();
		rsetSysSetUp.next();

		String strAccBank=(String)htblAccount.get("Bank");
		String strAccBranch=(String)htblAccount.get("Branch");
		String strAccModule=(String)htblAccount.get("Module");
		String strAccScheme=(String)htblAccount.get("Scheme");
		String strAccAcctNo=(String)htblAccount.get("AccountNo");
		long lngAccAcctISN=((Long)htblAccount.get("AccountISN")).longValue();
		String strCurrencyCode=rsetSysSetUp.getString("BaseCurrency");
		long lngBatchNo = ((Long)htblOthers.get("TransBatchNo")).longValue();
		double dbTxnAmount=((Double)htblOthers.get("InterestAmount")).doubleValue();
		String strPartlars=(String)htblOthers.get("Particulars");
		double dbExRate=1;
		double dbLCYEqvlnAmt=dbTxnAmount*dbExRate;
		Date dtCurrentDay;
		// TRDR marks this entry as a debit, where the other two methods use TRCR.
		String strTxnIndcator="TRDR";
		long lngInstrNo=0;
		Date dtInstrDate=new java.sql.Date(-1900,0,1);
		String strSchemeName = "";
		int intSrNo=0;
		String strExTran = "N";
		String strTranStatus="E";
		double dblNotnlRate=1;
		System.out.println(" generateDebitIntChrg(  htblOthers: "+htblOthers);
		String strTxnType=(String)htblOthers.get("TxnType");
		System.out.println(" generateDebitIntChrg(  strTxnType: "+strTxnType);

			String strInstrType=(String)htblOthers.get("InstrumentCode");

		String strUpdateDailyTxn="Y";
		String strUserID=UserId;
		// The officer ID is a single space here, while the other two methods pass an empty string.
		String strOffrID =" ";


		rsetSysSetUp.beforeFirst();
		rsetSysSetUp.next();

		String strBaseCurrCode=rsetSysSetUp.getString("BaseCurrency");
		String strInstrCurrency=strBaseCurrCode;

		dtCurrentDay = rsetSysSetUp.getDate("CURRENTDAY");
		rsetSysSetUp.beforeFirst();


		String strPrntBank=strAccBank;
		String strPrntBranch=strAccBranch;
		Hashtable hstbTrfrHdrBatchDtls;
		BtchHdrCtlr btchHdrCtlr;
		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		btchHdrCtlr = btchHdrCtlrHome.create();
		// The data controller is created up front but used only after the line has been posted.
		DataCtlrHome dataClassHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataClass = dataClassHome.create();
		String strInUpdt;
		String strBatchCurrencyCase;
		RowSet rsTxnHdr;

		hstbTrfrHdrBatchDtls=btchHdrCtlr.getTrfrHdrBatchDetails(lngBatchNo, strAccBank, strAccBranch);
		strInUpdt=(String)hstbTrfrHdrBatchDtls.get("strInUpdt");
		rsTxnHdr=(RowSet)hstbTrfrHdrBatchDtls.get("rsTxnHdr");
		strBatchCurrencyCase = btchHdrCtlr.checkBatchCurrency(strCurrencyCode,strBaseCurrCode,strInstrCurrency);

		String strBankNUpdateFlag=strInUpdt;

		boolean bSkipHdrRow = false;
		Hashtable htbTxnHdrKeyVal=null;
		if(!bSkipHdrRow) {
			htbTxnHdrKeyVal=new Hashtable();

			//This keys is to update or insert into TxnHdr Table
			if(strInUpdt.equals("I")) {
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("strTxnType", strTxnType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strTranStatus", strTranStatus);
				htbTxnHdrKeyVal.put("strUserID", strUserID);
				htbTxnHdrKeyVal.put("strOffrID", strOffrID);
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("strCurrCode", strInstrCurrency);
				htbTxnHdrKeyVal.put("strInstrType", strInstrType);
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("dtCurrentday", dtCurrentDay);
			}else {
				htbTxnHdrKeyVal.put("strAccBank", strAccBank);
				htbTxnHdrKeyVal.put("strAccBranch", strAccBranch);
				htbTxnHdrKeyVal.put("dblTxnAmt", new Double(dbTxnAmount));
				htbTxnHdrKeyVal.put("lngBatchNo", new Long(lngBatchNo));
				htbTxnHdrKeyVal.put("strTxnIndicator", strTxnIndcator);
				htbTxnHdrKeyVal.put("strPrntBank", strPrntBank);
				htbTxnHdrKeyVal.put("strPrntBranch", strPrntBranch);
			}

		}
		Hashtable htblCSTxnHdr=btchHdrCtlr.addCshTransBtchHdr(htbTxnHdrKeyVal,strBankNUpdateFlag,bSkipHdrRow);
		int intCRSrNo=((Integer)htblCSTxnHdr.get("intCRSrNo")).intValue();
		int intDRSrNo=((Integer)htblCSTxnHdr.get("intDRSrNo")).intValue();
		intSrNo=((Integer)htblCSTxnHdr.get("intSrNo")).intValue();
		Hashtable htbTxnLnKeyVal=null;

		htbTxnLnKeyVal = new Hashtable();
		htbTxnLnKeyVal.put("strAccBank",strAccBank);
		htbTxnLnKeyVal.put("strAccBranch",strAccBranch);
		htbTxnLnKeyVal.put("strAccModule",strAccModule);
		htbTxnLnKeyVal.put("strAccScheme",strAccScheme);
		htbTxnLnKeyVal.put("strAccAcctNo",strAccAcctNo);
		htbTxnLnKeyVal.put("lngAccAcctISN",new Long(lngAccAcctISN));
		htbTxnLnKeyVal.put("lngBatchNo",new Long(lngBatchNo));
		htbTxnLnKeyVal.put("strCurrCode",strInstrCurrency);
		htbTxnLnKeyVal.put("dtCurrentDay",dtCurrentDay);
		htbTxnLnKeyVal.put("strInstrCurr",strInstrCurrency);
		htbTxnLnKeyVal.put("dblTxnAmt",new Double(dbTxnAmount));
		htbTxnLnKeyVal.put("dblExRate",new Double(dbExRate));
		htbTxnLnKeyVal.put("dblLCYEqv", new Double(dbLCYEqvlnAmt));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("lngInstrNo",new Long(lngInstrNo));
		htbTxnLnKeyVal.put("dtChqDate",dtInstrDate);
		htbTxnLnKeyVal.put("strTxnIndicator",strTxnIndcator);
		htbTxnLnKeyVal.put("strPartls",strPartlars);
		htbTxnLnKeyVal.put("strTranStatus",strTranStatus);
		htbTxnLnKeyVal.put("strExTran",strExTran);
		htbTxnLnKeyVal.put("strUserID",strUserID);
		htbTxnLnKeyVal.put("strOffrID",strOffrID);
		htbTxnLnKeyVal.put("strTxnType",strTxnType);
		htbTxnLnKeyVal.put("intCRSrNo",new Integer(intCRSrNo));
		htbTxnLnKeyVal.put("intDRSrNo",new Integer(intDRSrNo));
		htbTxnLnKeyVal.put("intSrNo",new Integer(intSrNo));
		htbTxnLnKeyVal.put("strPrntBank",strPrntBank);
		htbTxnLnKeyVal.put("strPrntBranch",strPrntBranch);
		htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		if(strBatchCurrencyCase.equals("Complex1"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		else if(strBatchCurrencyCase.equals("Complex2"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex3"))
		{
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if(strBatchCurrencyCase.equals("Complex4"))
		{
			 htbTxnLnKeyVal.put("dblNotnlRate",new Double(dblNotnlRate));
			 htbTxnLnKeyVal.put("strInstrType",strInstrType);
		}
		rsetScheme.first();
			btchHdrCtlr.addCshTransBtchLn(htbTxnLnKeyVal,strBatchCurrencyCase,bSkipHdrRow,strCurrencyCode,strBaseCurrCode,strInstrCurrency,rsetScheme.getLong("GLACCOUNTISN"));

			// This update runs only after addCshTransBtchLn has returned. If posting the line
			// throws, the record is never updated.
			Vector vdataTypes = new Vector();
			Vector vdataValues = new Vector();
			// vdataTypes and vdataValues are parallel lists, and their order must match. Here the
			// amount (double) comes first and the account ISN (long) second.
			vdataTypes.add("double");
			vdataTypes.add("long");
			// The amount is passed as text built by Double.toString. For example, 120.5 gives
			// "120.5", but 12345678.9 gives "1.23456789E7", because values of 10^7 and above use
			// exponent form.
			vdataValues.add(String.valueOf(dbTxnAmount));
			vdataValues.add(String.valueOf(lngAccAcctISN));
			// This prints the update arguments to standard output before the call.
			System.out.println(" debit 3446dataClass.updateRecord(7011 ,"+vdataTypes+" ,"+vdataValues);
			dataClass.updateRecord(7011, vdataTypes, vdataValues);

	}
}
