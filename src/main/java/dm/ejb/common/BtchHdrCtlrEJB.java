package dm.ejb.common;
import dm.common.DateUtil;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean for batch headers. addCshTransBtchHdr overwrites the public fields bankCode,
 * branch, txnType, tranStatus, batchCreateDate, lcyEquivalent, instrumentType, currencyCode2 and
 * serialNo on every call, so they only reflect the most recent call on this instance.
 */
public class BtchHdrCtlrEJB implements SessionBean
{

	public String bankCode ;

	public String branch ;

	public String productCode ;
	public String accountNo ;
	public String accountName ;

	public long batchNo ;
	public long tokenNo ;
	public long transferBatchNo ;

	public int serialNo ;

	public Date batchCreateDate ;

	public String currencyCode ;
	public String currencyCode2 ;

	public double txnAmount ;
	public double exchangeRate ;
	public double lcyEquivalent ;

	public long batchSequenceNo ;

	public Date valueDate ;

	public String instrumentType ;
	public String instrumentNo ;
	public String txnIndicator ;
	public String tranStatus ;
	public String operatorId ;
	public String officerId ;
	public String authoriserId ;
	public String txnType ;
	public String narration ;
	public String remarks ;
	public String chequeNo ;

	public int creditSerialNo ;
	public int debitSerialNo ;

	public long customerNo ;
	public long loanNo ;
	public long eventSerialNo ;

	public String glCode ;
	public String accountType ;
	public String debitAccountNo ;
	public String creditAccountNo ;
	public String penalAccountNo ;

	public long chequeSerialNo ;

	public double penalAmount ;
	public double chargeAmount ;

	public String debitCurrency ;
	public String creditCurrency ;
	public String penalCurrency ;
	public String currencyIndicator ;
	public String payeeName ;

	public long instrumentSerialNo ;

	public String drawerName ;
	public String drawerBank ;
	public String drawerBranch ;
	public String clearingType ;
	public String zoneCode ;

	public long clearingBatchNo ;

	public String userId ;

	public SimpleDateFormat dteFormatYMD ;

	public Hashtable batchCache ;
	public Hashtable detailCache ;

	public static  Class dataCtlrHomeClass ;

	public static  Class transferHeaderClass ;

	public void ejbRemove() {}
	public void ejbActivate(){}
	public void ejbPassivate(){}
	public void setSessionContext(SessionContext sessCtx)
	{
	}
	public void ejbCreate() throws Exception {

		// Each instance gets its own formatter, which matters because SimpleDateFormat keeps
		// mutable state. The methods below build their own formatters and do not read this one.
		dteFormatYMD = new SimpleDateFormat("dd-MMM-yyyy");

		batchCache = new Hashtable() ;
		detailCache = new Hashtable() ;

	}
	public BtchHdrCtlrEJB() throws Exception
	{
	}
	/**
	 *  Method used for getBatchDetails. Reads the batch header of the batch
	 *  from the DB and returns it as RowSet together with the flag telling
	 *  whether the batch has to be inserted ("I") or updated ("U").
	 */
	public Hashtable getBatchDetails(long lngBatchNo)throws Exception
	{
		System.out.println("=====   inside  getBatchDetails   1 para ==============");

		DataCtlr dmDataCtlr=null ;

		EJBHomeCache oEJBHomeCache = null ;
		oEJBHomeCache = new EJBHomeCache() ;
		Object obj = oEJBHomeCache.getHome( "DataCtlr" ) ;
		DataCtlrHome oDataCtlrHome = (DataCtlrHome) obj ;
		
		
		dmDataCtlr = (DataCtlr) oDataCtlrHome.create() ;


		ValidatorCtlr oValCtlr=null ;
		Object obj1 = oEJBHomeCache.getHome( "ValidatorCtlr" ) ;
		ValidatorCtlrHome oValCtlrHome = (ValidatorCtlrHome) obj1 ;
		oValCtlr = (ValidatorCtlr) oValCtlrHome.create() ;

		try
		{
			String strBatchNo ;
			String strSelect = "Select * from CashTxnBatchHdr where " ;

			strBatchNo = lngBatchNo + "";
			strSelect += "BatchNo = " + strBatchNo + "";

			System.out.println("================strQ    -   "+strSelect ) ;

			RowSet rs = dmDataCtlr.getRowSet(strSelect ) ;

			boolean isAvail = false ;

			// If valCheckRowSet throws, the exception is swallowed and isAvail stays false, so the
			// result is "I" (insert) rather than an error.
			try{
				isAvail = oValCtlr.valCheckRowSet(rs);
			}catch(Exception exObj){
				String strInUpdt = "I";
			}

			String strInUpdt = "" ;
			if(isAvail)
			{
				strInUpdt = "U" ;
			}
			else
			{
				strInUpdt = "I" ;
			}

			// Callers read the keys "strInUpdt" ("U" when a header row exists, otherwise "I") and
			// "rsCshTxnBtchHdr". Hashtable rejects null values, so a null RowSet here throws
			// NullPointerException.
			Hashtable Htbl = new Hashtable() ;
			Htbl.put("strInUpdt",strInUpdt) ;
			Htbl.put("rsCshTxnBtchHdr",rs);
			return Htbl ;
		}
		catch( SQLException sqlEx )
		{
			// Only the message is carried into the new SQLException; any other failure reaches the
			// caller as an EJBException with the same message.
			throw new SQLException(sqlEx.getMessage());
		}
		catch( Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		finally
		{			
			dmDataCtlr = null ;
		}
	}
	/**
	 * method used for getBatchDetails. same as above, but here it will have 3
	 * parameters
	 */
	public Hashtable getBatchDetails(long lngBatchNo,String strBank,String strBranch)throws Exception
	{
		System.out.println("=====   inside  getBatchDetails  3 para ==============");
		
		DataCtlr dmDataCtlr=null ;
		ValidatorCtlr oValCtlr=null ;

		EJBHomeCache oEJBHomeCache = null ;
		oEJBHomeCache = new EJBHomeCache() ;
		Object obj = oEJBHomeCache.getHome( "DataCtlr" ) ;
		DataCtlrHome oDataCtlrHome = (DataCtlrHome) obj ;
		
		dmDataCtlr = (DataCtlr) oDataCtlrHome.create() ;


		Object obj1 = oEJBHomeCache.getHome( "ValidatorCtlr" ) ;
		ValidatorCtlrHome oValCtlrHome = (ValidatorCtlrHome) obj1 ;
		oValCtlr = (ValidatorCtlr) oValCtlrHome.create() ;

		try
		{
			String strBatchNo ;
			String strSelect = "Select * from CashTxnBatchHdr where " ;

			strBatchNo = lngBatchNo + "";
			strSelect += "BatchNo = " + strBatchNo + "";

			// the same batch number may exist in different branches
			strSelect += " and BANK='"+quoteLiteral(strBank)+"' and Branch='"+quoteLiteral(strBranch)+"' ";

			System.out.println("=========11===strQ -   "+strSelect ) ;

			RowSet rs = dmDataCtlr.getRowSet(strSelect ) ;

			boolean isAvail = false ;

			try{
				isAvail = oValCtlr.valCheckRowSet(rs);
			}catch(Exception exObj){
				String strInUpdt = "I";
			}

			String strInUpdt = "" ;
			if(isAvail)
			{
				strInUpdt = "U" ;
			}
			else
			{
				strInUpdt = "I" ;
			}
			Hashtable Htbl = new Hashtable() ;
			Htbl.put("strInUpdt",strInUpdt) ;
			Htbl.put("rsCshTxnBtchHdr",rs);
			return Htbl ;

		}
		catch( SQLException sqlEx )
		{
			throw new SQLException(sqlEx.getMessage());
		}
		catch( Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		finally
		{

			dmDataCtlr = null ;
		}

	}
	/**
	 * method used for getBatchDetails. same as above, but here it will have 4
	 * parameters
	 */
	public Hashtable getBatchDetails(long lngBatchNo,String strBank,String strBranch,Date dtTxnDate)throws Exception
	{
		System.out.println("=====   inside  getBatchDetails  3 para date ==============");
		DataCtlr dmDataCtlr = null ;

		EJBHomeCache oEJBHomeCache = null ;
		oEJBHomeCache = new EJBHomeCache() ;
		Object obj = oEJBHomeCache.getHome( "DataCtlr" ) ;
		DataCtlrHome oDataCtlrHome = (DataCtlrHome) obj ;
		dmDataCtlr = (DataCtlr) oDataCtlrHome.create() ;

		ValidatorCtlr oValCtlr=null ;
		Object obj1 = oEJBHomeCache.getHome( "ValidatorCtlr" ) ;
		ValidatorCtlrHome oValCtlrHome = (ValidatorCtlrHome) obj1 ;
		oValCtlr = (ValidatorCtlr) oValCtlrHome.create() ;

		try
		{
			String strSelect = "" ;

			String dtTxnDate2 = new SimpleDateFormat("dd-MMM-yyyy").format(dtTxnDate) ;

			java.util.Vector vecPType = new java.util.Vector();
			java.util.Vector vecPVal = new java.util.Vector();

			// The type list and the value list are parallel and must follow the placeholder order
			// of statement 10094: batch, bank, branch, date.
			vecPType.add("long");
			vecPType.add("String");
			vecPType.add("String");
			vecPType.add("Date");
			// only logged; the query itself runs as prepared statement 10094
			strSelect = "Select * from CashTxnBatchHdr where BatchNo = " + lngBatchNo + " and BANK='"+strBank+"' and Branch='"+strBranch+"' and TxnDate='"+dtTxnDate2+"'";

			vecPVal.add(new Long(lngBatchNo));
			vecPVal.add(strBank);
			vecPVal.add(strBranch);
			vecPVal.add(dtTxnDate);

			System.out.println("11==============strQ    -   "+strSelect ) ;
			RowSet rs = dmDataCtlr.getRowSet(10094,vecPType,vecPVal) ;

			boolean isAvail = false ;

			try{
				isAvail = oValCtlr.valCheckRowSet(rs);
			}catch(Exception exObj){
				String strInUpdt = "I";
			}

			String strInUpdt = "" ;
			if(isAvail)
			{
				strInUpdt = "U" ;
			}
			else
			{
				strInUpdt = "I" ;
			}
			Hashtable Htbl = new Hashtable() ;
			Htbl.put("strInUpdt",strInUpdt) ;
			Htbl.put("rsCshTxnBtchHdr",rs);
			return Htbl ;

		}
		catch( SQLException sqlEx )
		{
			throw new SQLException(sqlEx.getMessage());
		}
		catch( Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		finally
		{

			dmDataCtlr = null ;
		}

	}

	/**
	 *	method used for cash deposit, withdrawl & transfer transactions.
	 *  Compares the debit, credit and penal currencies & returns the
	 *  batch currency type.
	 */
	public String checkBatchCurrency(String strDRCurr,String strCRCurr,String strPenalCurr)
	throws Exception
	{
		String strCurrency = "" ;
		// The single & evaluates every comparison, so strDRCurr and strCRCurr must not be null.
		// Comparisons ignore case. Examples with DR/CR/penal: USD/USD/USD gives Normal,
		// USD/USD/EUR gives Complex1, USD/EUR/EUR gives Complex2, USD/EUR/GBP gives Complex3,
		// USD/EUR/USD gives Complex4.
		if(strDRCurr.equalsIgnoreCase(strPenalCurr) & strCRCurr.equalsIgnoreCase(strDRCurr))
			strCurrency = "Normal" ;
		else if(strDRCurr.equalsIgnoreCase(strCRCurr) & !(strDRCurr.equalsIgnoreCase(strPenalCurr)))
			strCurrency =  "Complex1" ;
		else if(strCRCurr.equalsIgnoreCase(strPenalCurr) & !(strDRCurr.equalsIgnoreCase(strCRCurr)))
			strCurrency =  "Complex2" ;
		else if(!(strCRCurr.equalsIgnoreCase(strPenalCurr))& 
				!(strDRCurr.equalsIgnoreCase(strCRCurr)) &
				!(strPenalCurr.equalsIgnoreCase(strDRCurr)))
			strCurrency =  "Complex3" ;
		else if(!(strCRCurr.equalsIgnoreCase(strPenalCurr)) & (strPenalCurr.equalsIgnoreCase(strDRCurr)))
			strCurrency =  "Complex4" ;
		return strCurrency ;
	}
	/**
	 *	method used for transfer transactions. Same as above, but a currency
	 *  indicator of "Normal" always gives "Normal".
	 */
	public String checkBatchCurrency(String strDRCurr,String strCRCurr,String strPenalCurr,String strCurrIndicator)
	throws Exception
	{
		String strCurrency = "" ;

		// The indicator is checked first, so "Normal" wins even when the three currencies differ.
		// A null indicator throws NullPointerException.
		if( strCurrIndicator.equalsIgnoreCase("Normal"))
			strCurrency = "Normal" ;
		else
			if(strDRCurr.equalsIgnoreCase(strPenalCurr) & strCRCurr.equalsIgnoreCase(strDRCurr))
				strCurrency = "Normal" ;
			else
				if(strDRCurr.equalsIgnoreCase(strCRCurr) & !(strDRCurr.equalsIgnoreCase(strPenalCurr)))
					strCurrency =  "Complex1" ;
				else
					if(strCRCurr.equalsIgnoreCase(strPenalCurr) & !(strDRCurr.equalsIgnoreCase(strCRCurr)))
						strCurrency =  "Complex2" ;
					else
						if(!(strCRCurr.equalsIgnoreCase(strPenalCurr))& 
								!(strDRCurr.equalsIgnoreCase(strCRCurr)) &
								!(strPenalCurr.equalsIgnoreCase(strDRCurr)))
							strCurrency =  "Complex3" ;
						else if(!(strCRCurr.equalsIgnoreCase(strPenalCurr))& (strPenalCurr.equalsIgnoreCase(strDRCurr)))
							strCurrency =  "Complex4" ;

		return strCurrency ;
	}
	/**
	 *	Inserts or updates the cash batch header (CashTxnBatchHdr) or the
	 *	transfer header (TransferHeader) and returns the serial numbers to use.
	 */
	public Hashtable addCshTransBtchHdr( Hashtable htblBatchDtls,
			String strInOre,
			boolean blnCashBatch)
	throws Exception
	{
		DataCtlr dmDataCtlr = null ;

		EJBHomeCache oEJBHomeCache = null ;
		oEJBHomeCache = new EJBHomeCache() ;
		Object obj = oEJBHomeCache.getHome( "DataCtlr" ) ;
		DataCtlrHome oDataCtlrHome = (DataCtlrHome) obj ;
		
		
		dmDataCtlr = (DataCtlr) oDataCtlrHome.create() ;



		ValidatorCtlr oValCtlr = null ;
		Object obj1 = oEJBHomeCache.getHome( "ValidatorCtlr" ) ;
		ValidatorCtlrHome oValCtlrHome = (ValidatorCtlrHome) obj1 ;
		oValCtlr = (ValidatorCtlr) oValCtlrHome.create() ;

		
		System.out.println("\n ====111    entered into the addCshTransBtchHdr of BtchHdrCtlrEJB\n");

		String strPrntBank = null;
		String strPrntBranch = null;

		RowSet rsSrNo = null ;
		String strSrNo = "" ;

		String strTemp = "" ;
		int intTemp = 0 ;
		int intCRSrNo = 0 ;
		int intDRSrNo = 0 ;

		String strUpdate = "";
		String strInsert = "";
		Vector vecPType = null;
		Vector vecPVal = null;
		int intInsCode = 0;
		
		// On insert the header is keyed by the account bank and branch. On update it is keyed by
		// strPrntBank and strPrntBranch.
		bankCode = (String)htblBatchDtls.get("strAccBank") ;

		branch = (String)htblBatchDtls.get("strAccBranch") ;

		txnType = (String)htblBatchDtls.get("strTxnType") ;
		String strTxnIndicator = (String)htblBatchDtls.get("strTxnIndicator") ;
		// The casts unbox, so a missing "dblTxnAmt", "lngBatchNo" or (for cash batches)
		// "lngTrfrBatchNo" key throws NullPointerException.
		double dblTxnAmt = (Double)htblBatchDtls.get("dblTxnAmt") ;

		System.out.println("\n strTxnType=" + txnType + "\n strTxnIndicator=" + strTxnIndicator +"\ndblTxnAmt=" + dblTxnAmt );
		if(blnCashBatch)
		{
			System.out.println( "blnCashBatch    - "+blnCashBatch);

			long lngBatchNo = 0 ;
			long lngOldBatchNo = 0;//not used
			long lngTrfrBatchNo = 0 ;

			lngBatchNo = (Long)htblBatchDtls.get("lngBatchNo" ) ;
			lngTrfrBatchNo = (Long)htblBatchDtls.get("lngTrfrBatchNo" ) ;



			// Only "I", in any case, inserts. Every other value of strInOre takes the update path.
			if(strInOre.equalsIgnoreCase("I")) //Insert
			{
				tranStatus = (String)htblBatchDtls.get("strTranStatus" ) ;

				String strUserID=(String)htblBatchDtls.get("strUserID");
				String strOffrID=(String)htblBatchDtls.get("strOffrID");



				long lngTokenNo = (Long)htblBatchDtls.get("lngTokenNo" ) ;

				lcyEquivalent =  (Double)htblBatchDtls.get("dblLCYEqv" ) ;
				batchCreateDate = (Date)htblBatchDtls.get("dtCurrentday" ) ;
				String strBatchCreateDate = new SimpleDateFormat("dd-MMM-yyyy").format(batchCreateDate) ;
				String strBatchCreateTime = new SimpleDateFormat("hh:mm:ss a").format(new java.util.Date()) ;//03:46:12 PM

				appendTimestamp(strBatchCreateDate);
				Timestamp enteredTime = DateUtil.getTimestamp(batchCreateDate);
				
				System.out.println("-----11------------------------------");
				//insert
				strInsert =  "insert into CashTxnBatchHdr(" +	"BANK, " +
						"BRANCH, " +
						"BATCHNO, " +
						"TXNDATE, " +
						"ENTEREDTIME, " +
						"TXNAMOUNT," +
						"LCYEQUIVALENT, " +
						"TXNINDICATOR, " +
						"TXNSTATUS, " +
						"TOKENNO, " +
						"TxnType, " +
						"OPERATORID, " +
						"AUTHORISERID, " +
						"XfrBatchNo)" +
						"values ('" +
						bankCode + "','" +
						branch + "', " +
						lngBatchNo + ",'" +
						strBatchCreateDate + "','" +
						enteredTime + "'," +
						dblTxnAmt + "," +
						lcyEquivalent + "," +
						"'" + strTxnIndicator + "'," +
						"'" + tranStatus + "'," +
						"" + lngTokenNo + ",'" +
						txnType +  "','" +
						strUserID +  "','" +
						strOffrID +  "', " +
						"" + lngTrfrBatchNo + ")" ;
				intInsCode = 10095 ;
				vecPType = new Vector();
				vecPVal = new Vector();

				// vecPType and vecPVal are parallel and must stay in the column order of statement
				// 10095. Adding, removing or reordering one pair without the other shifts every
				// later bind value.
				vecPType.add("String");vecPVal.add(bankCode ) ;
				vecPType.add("String");vecPVal.add(branch ) ;
				vecPType.add("long");vecPVal.add( new Long(lngBatchNo ) ) ;

				vecPType.add("Date");vecPVal.add(batchCreateDate);
				vecPType.add("Timestamp");vecPVal.add(enteredTime);

				vecPType.add("Double");vecPVal.add( new Double(dblTxnAmt) ) ;
				vecPType.add("Double");vecPVal.add( new Double(lcyEquivalent) ) ;
				vecPType.add("String");vecPVal.add(strTxnIndicator ) ;
				vecPType.add("String");vecPVal.add(tranStatus ) ;
				vecPType.add("long");vecPVal.add( new Long(lngTokenNo ) ) ;
				vecPType.add("String");vecPVal.add(txnType ) ;
				vecPType.add("String");vecPVal.add(strUserID) ;
				vecPType.add("String");vecPVal.add(strOffrID);
				vecPType.add("long");vecPVal.add( new Long(lngTrfrBatchNo) ) ;
				System.out.println("====121====strInsert    -   "+strInsert) ;

				// A new cash batch starts at line serial 1, with debit serial 1 and credit serial
				// 0.
				serialNo=1;
				System.out.println("insert, intSrNo-    "+serialNo) ;

				intCRSrNo = 0;
				System.out.println("insert, intCRSrNo   -   "+intCRSrNo) ;

				intDRSrNo = 1;
				System.out.println("insert, intDRSrNo   -   "+intDRSrNo) ;

			}
			else // Update
			{
				strPrntBank = (String)htblBatchDtls.get("strPrntBank");
				strPrntBranch = (String)htblBatchDtls.get("strPrntBranch");

				// The amount is added to the stored total rather than overwriting it, so calling
				// this twice for the same line counts the amount twice.
				strUpdate = "update CashTxnBatchHdr set " +
						"TxnAmount=TxnAmount+" + dblTxnAmt + " " +
						"where BATCHNO=" + lngBatchNo +
						" AND Bank='" + quoteLiteral(strPrntBank) + "'" +
						" AND Branch='" + quoteLiteral(strPrntBranch) +"'" ;

				System.out.println("=====strUpdate  -   "+strUpdate ) ;

				// JDBC getInt returns 0 for SQL NULL, so when no lines exist the max is 0 and the
				// next serial is 1. Example: max 7 gives serialNo 8.
				strTemp = "select max(serialno) from CashTxnBatchLine where batchno="  +lngBatchNo+" and bank='"+quoteLiteral(strPrntBank)+"' and branch='"+quoteLiteral(strPrntBranch)+"'";

				System.out.println("=====strSrNo    : "+strTemp ) ;
				rsSrNo = dmDataCtlr.getRowSet(strTemp) ;
				System.out.println("rsSrNo obtained bef");

				try
				{
					oValCtlr.valCheckRowSet(rsSrNo);
				}
				catch( Exception e )
				{
					throw new EJBException( e.getMessage()) ;
				}

				rsSrNo.beforeFirst();
				System.out.println("bef1st ok");
				rsSrNo.next();
				System.out.println("next ok");
				serialNo = rsSrNo.getInt(1);
				System.out.println("srNo ok");

				System.out.println("update, bef ++ intSrNo- "+serialNo) ;
				serialNo++ ;
				System.out.println("srno ++ ok");
				rsSrNo = null ;
				System.out.println("bef1st ok");
				System.out.println("update, intSrNo-    "+serialNo) ;

				// The debit and credit serials come from the linked transfer batch
				// (lngTrfrBatchNo), not from the cash batch.
				strTemp="select max(serialno) from TransferDetail where batchno="  +lngTrfrBatchNo+" and bank='"+quoteLiteral(strPrntBank)+"' and branch='"+quoteLiteral(strPrntBranch)+"'";
				System.out.println("strTemp : "+strTemp ) ;
				RowSet rsSrNoTemp = dmDataCtlr.getRowSet(strTemp) ;
				System.out.println("strTemp obtained bef");
				intTemp = 0 ;
				try
				{
					oValCtlr.valCheckRowSet(rsSrNoTemp);
				}
				catch( Exception e )
				{
					throw new EJBException( e.getMessage()) ;
				}
				rsSrNoTemp.beforeFirst();

				rsSrNoTemp.next();
				  intTemp = rsSrNoTemp.getInt(1);
				rsSrNoTemp = null ;
				System.out.println("update, intTemp -   "+intTemp) ;

				// Example: a TransferDetail max of 6 gives credit serial 6 and debit serial 5.
				intCRSrNo = intTemp ;
				System.out.println("update, intCRSrNo   -   "+intCRSrNo) ;

				intDRSrNo = intTemp - 1;
				System.out.println("update, intDRSrNo   -   "+intDRSrNo) ;

			}

		}
		else
		{
			System.out.println( "blnCashBatch    - "+blnCashBatch);

			long lngBatchNo = 0 ;
			lngBatchNo = (Long)htblBatchDtls.get("lngBatchNo" ) ;

			if(strInOre.equalsIgnoreCase("I")) //Insert
			{
				txnType = (String)htblBatchDtls.get("strTxnType" ) ;
				tranStatus = (String)htblBatchDtls.get("strTranStatus" ) ;
				String strUserID=(String)htblBatchDtls.get("strUserID");
				String strOffrID=(String)htblBatchDtls.get("strOffrID");
				instrumentType = (String)htblBatchDtls.get("strInstrType") ;
				currencyCode2 = (String)htblBatchDtls.get("strCurrCode") ;

				batchCreateDate = (Date)htblBatchDtls.get("dtCurrentday" ) ;

				String strBatchCreateDate = new SimpleDateFormat("dd-MMM-yyyy").format(batchCreateDate) ;

				double dblTotalDR = 0.0 ;
				double dblTotalCR = 0.0 ;
				// Only one total is seeded: TRDR fills the debit total and TRCR fills the credit
				// total. Any other indicator leaves both at 0.0.
				if(strTxnIndicator.equalsIgnoreCase("TRDR"))
					dblTotalDR = dblTxnAmt ;
				if(strTxnIndicator.equalsIgnoreCase("TRCR"))
					dblTotalCR = dblTxnAmt ;

				appendTimestamp(strBatchCreateDate);
				
				Timestamp enteredTime = DateUtil.getTimestamp(batchCreateDate);
				
				System.out.println("-----12------------------------------");
				strInsert = "insert into " +
						"TransferHeader" +
						" (" +
						"BANK, " +
						"BRANCH, " +
						"BATCHNO, " +
						"TotalDebitAmount," +
						"TotalCreditAmount, " +
						" BatchCreateDate, " +
						"BatchCreateTime, " +
						"Status, " +
						"InstrumentType, " +
						"InstrumentCurr," +
						"OPERATORID, " +
						"officerID, " +
						"TxnType" +
						")" +
						"  values (" +
						"'"+bankCode + "'," +
						"'"+branch + "', " +
						lngBatchNo + "," +
						dblTotalDR + "," +
						dblTotalCR + ", " +
						"'"+batchCreateDate+"'," +
						"'"+enteredTime+"',"+
						"'"+tranStatus + "'," +
						"'"+instrumentType + "', " +
						"'" +  currencyCode2 + "', " +
						"'"+strUserID + "'," +
						"'"+strOffrID + "'," +
						"'"+txnType + "')";

				intInsCode = 10096 ;
				vecPType = new Vector();
				vecPVal = new Vector();

				// These pairs must follow the column order of statement 10096: bank, branch,
				// batch, debit total, credit total, date, time, status, instrument type, currency,
				// operator, officer, txn type.
				vecPType.add("String");vecPVal.add(bankCode ) ;
				vecPType.add("String");vecPVal.add(branch ) ;
				vecPType.add("long");vecPVal.add( new Long(lngBatchNo ) ) ;

				vecPType.add("Double");vecPVal.add( new Double(dblTotalDR  ) ) ;
				vecPType.add("Double");vecPVal.add( new Double(dblTotalCR  ) ) ;

				vecPType.add("Date");vecPVal.add(batchCreateDate) ;
				vecPType.add("Timestamp");vecPVal.add(enteredTime) ;

				vecPType.add("String");vecPVal.add(tranStatus ) ;

				vecPType.add("String");vecPVal.add(instrumentType ) ;
				vecPType.add("String");vecPVal.add(currencyCode2 ) ;
				vecPType.add("String");vecPVal.add(strUserID ) ;
				vecPType.add("String");vecPVal.add(strOffrID ) ;
				vecPType.add("String");vecPVal.add(txnType ) ;

				System.out.println("======after insert ============");
				// A new transfer batch starts with serial 1, debit serial 1 and credit serial 0,
				// the same as a new cash batch.
				intCRSrNo = 0 ;
				intDRSrNo = 1 ;
				serialNo = 1 ;
			}
			else // Update
			{
				strPrntBank = (String)htblBatchDtls.get("strPrntBank");
				strPrntBranch = (String)htblBatchDtls.get("strPrntBranch");

				if(strTxnIndicator.equalsIgnoreCase("TRDR"))
				{

					// NVL treats a NULL total as 0, so the first debit on a header with no total
					// still sums. Example: NULL + 250 gives 250.
					strUpdate = "update TransferHeader " +
							"set TotalDebitAmount=NVL(TotalDebitAmount,0)+" + dblTxnAmt + " " +
							"Where BATCHNO=" + lngBatchNo +
							" AND BANK='" + quoteLiteral(strPrntBank) + "'"+
							" AND Branch='" + quoteLiteral(strPrntBranch) + "'" ;
				}
				else if(strTxnIndicator.equalsIgnoreCase("TRCR"))
				{
					System.out.println("if(strTxnIndicator.equalsIgnoreCase(TRCR))");
					// the penal amount, if any, is credited along with the transaction amount
					double dblPenalAmt=0.0;
					if( htblBatchDtls.containsKey("dblPenalAmt") )
					{
						  dblPenalAmt = ((Double) htblBatchDtls.get("dblPenalAmt")).doubleValue();
					}
					// Example: a TotalCreditAmount of 1000, a dblTxnAmt of 100 and a dblPenalAmt
					// of 5 give 1105. Without the "dblPenalAmt" key, only 100 is added.
					strUpdate = "update TransferHeader " +
							"set TotalCreditAmount=NVL(TotalCreditAmount,0)+" + (dblTxnAmt+dblPenalAmt) + "" +
							"   Where BATCHNO=" + lngBatchNo +
							" AND " +
							"BANK='" + quoteLiteral(strPrntBank) + "' AND " +
							"Branch='" + quoteLiteral(strPrntBranch) + "'" ;

				}
				System.out.println("=============before select max(serialno) ======");

				strTemp="select max(serialno)  from TransferDetail where batchno="  +lngBatchNo+" and bank='"+quoteLiteral(strPrntBank)+"' and branch='"+quoteLiteral(strPrntBranch)+"'";
				System.out.println("after before select max(serialno) : "+strTemp ) ;

				RowSet rs = dmDataCtlr.getRowSet(strTemp) ;
				try
				{
					oValCtlr.valCheckRowSet(rs);
				}
				catch( Exception e )
				{
					throw new EJBException( e.getMessage()) ;
				}
				rs.beforeFirst();
				rs.next();
				int intNo = rs.getInt(1);

				// The next line takes max+1 as its serial and debit serial, and max+2 as its
				// credit serial. Example: max 4 gives serial 5, debit 5, credit 6. An empty batch
				// gives 1, 1, 2.
				intNo = intNo+1 ;
				rs = null ;
				intCRSrNo=intNo+1;
				intDRSrNo=intNo;
				serialNo=intNo;
			}
		}
		if(strInOre.equalsIgnoreCase("I"))
		{
			int nItems = 0 ;
			// Both insert branches set intInsCode, so the record is written through the coded
			// statement and its bind vectors. strInsert is not used for the write.
			if(intInsCode!=0)
				nItems=dmDataCtlr.addNewRecord(intInsCode,vecPType,vecPVal) ;
			System.out.println("DATA 1 inserted, intInsertCnt   -   "+nItems);
		}
		else
		{
			int nItems = dmDataCtlr.updateRecord(strUpdate) ;
			System.out.println("DATA 2 updated, intUpCnt    -   "+nItems);
		}

		Hashtable htblInsert = new Hashtable() ;

		 // Callers read "intCRSrNo", "intDRSrNo" and "intSrNo". Values are boxed because Hashtable
		 // cannot hold primitives.
		 htblInsert.put("intCRSrNo",new Integer(intCRSrNo)) ;
		 htblInsert.put("intDRSrNo",new Integer(intDRSrNo)) ;
		 htblInsert.put("intSrNo",new Integer(serialNo)) ;

		 return htblInsert ;
	}

	/**
	 *	Doubles single quotes so the value can be placed inside a quoted
	 *	SQL string literal.
	 */
	private static String quoteLiteral(String value)
	{
		// Doubling the quote keeps the value inside one literal. Example: O'Neil becomes O''Neil.
		// Null is returned as null, which string concatenation then renders as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
