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
import dm.ejb.utils.DHash;
import java.util.ArrayList;
import dm.bean.cache.AppParams;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.common.TextUtil;
import dm.persist.common.BankParam;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.bean.common.IDataMgr;
import java.util.List;
import java.text.DateFormat;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.persist.common.RemoteTxnLink;
import java.rmi.RemoteException;
import javax.ejb.CreateException;
import unnamed.ReportStyle;
import dm.common.Utils;

/**
 * Session bean for batch headers. addCshTransBtchHdr overwrites the public fields bankCode,
 * branch, txnType, tranStatus, batchCreateDate, lcyEquivalent, instrumentType, currencyCode2 and
 * serialNo on every call, so they only reflect the most recent call on this instance.
 */
public class BtchHdrCtlrEJB implements SessionBean
{

	/**
	 * These fields are overwritten on each call and keep the values of the last call on this bean
	 * instance.
	 */
  // Instance Variables
    /**
     * These fields are public. dateFormat must be non-null before either contra-entry method runs.
     */
	public String bankCode ;

	/**
	 * These fields are overwritten on each call and keep the values of the last call on this bean
	 * instance.
	 */
  /**
   * In addTransferDetail, branchCode receives strScheme and branchCode2 receives the padded
   * strAcctNo.
   */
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
    /**
     * Used as InstrumentCurr when saveBatchHeader inserts a header with a positive currency flag.
     */
	public String currencyCode2 ;

	public double txnAmount ;
	public double exchangeRate ;
	public double lcyEquivalent ;

	public long batchSequenceNo ;

	public Date valueDate ;

	/**
	 * These fields are overwritten on each call and keep the values of the last call on this bean
	 * instance.
	 */
	public String instrumentType ;
	public long instrumentNo;
	public String txnIndicator ;
	public String tranStatus ;
	public String operatorId ;
	public String officerId ;
	public String authoriserId ;
	/**
	 * These fields are overwritten on each call and keep the values of the last call on this bean
	 * instance.
	 */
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
		
		
		dmDataCtlr = oDataCtlrHome.create() ;


		ValidatorCtlr oValCtlr=null ;
		Object obj1 = oEJBHomeCache.getHome( "ValidatorCtlr" ) ;
		ValidatorCtlrHome oValCtlrHome = (ValidatorCtlrHome) obj1 ;
		oValCtlr = oValCtlrHome.create() ;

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
		
		dmDataCtlr = oDataCtlrHome.create() ;


		Object obj1 = oEJBHomeCache.getHome( "ValidatorCtlr" ) ;
		ValidatorCtlrHome oValCtlrHome = (ValidatorCtlrHome) obj1 ;
		oValCtlr = oValCtlrHome.create() ;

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
		dmDataCtlr = oDataCtlrHome.create() ;

		ValidatorCtlr oValCtlr=null ;
		Object obj1 = oEJBHomeCache.getHome( "ValidatorCtlr" ) ;
		ValidatorCtlrHome oValCtlrHome = (ValidatorCtlrHome) obj1 ;
		oValCtlr = oValCtlrHome.create() ;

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
		
		
		dmDataCtlr = oDataCtlrHome.create() ;



		ValidatorCtlr oValCtlr = null ;
		Object obj1 = oEJBHomeCache.getHome( "ValidatorCtlr" ) ;
		ValidatorCtlrHome oValCtlrHome = (ValidatorCtlrHome) obj1 ;
		oValCtlr = oValCtlrHome.create() ;

		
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
  /**
   * Doubles every single quote, so the result can sit inside a quoted SQL literal. Null is
   * returned as null.
   */
  /**
   * Doubles every single quote so a value such as A'B becomes A''B and stays inside its SQL string
   * literal. A null comes back as null, which string concatenation then writes into the query as
   * the text null.
   */
	private static String quoteLiteral(String value)
	{
		// Doubling the quote keeps the value inside one literal. Example: O'Neil becomes O''Neil.
		// Null is returned as null, which string concatenation then renders as the text null.
		return value == null ? null : value.replace("'", "''");
	}

/*
 * Session bean that writes batch headers, CashTxnBatchHdr for cash batches and TransferHeader for
 * transfer batches. Each call overwrites the public fields below, so they only hold the values
 * from the most recent call.
 */
  /**
   * In addTransferDetail, branchCode receives strScheme and branchCode2 receives the padded
   * strAcctNo.
   */
    public String branchCode;

    /**
     * With blnIsNewTrfrBatch true this works on CashTxnBatchHdr, otherwise on TransferHeader. With
     * strAction "I" (any case) it inserts a header; any other action adds the amount to the header
     * found by strPrntBank, strPrntBranch, batch number and date. It returns intCRSrNo, intDRSrNo
     * and intSrNo, plus tlDisbursement only when that value is "true".
     */
    public Hashtable addCshTransBtchHdrNew(Hashtable hshValues, String strAction, boolean blnIsNewTrfrBatch)
    throws Exception {
		System.out.println("====inside addCshTransBtchHdrNew================");
		new EJBHomeCache();
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		String strInsert               = "" ;
		String strUpdate               = "" ;
		batchCreateDate                = ((Date)hshValues.get("dtCurrentday")) ;
		// The dd-MMM-yyyy string is used only for appendTimestamp. The SQL uses batchCreateDate
		// directly.
		SimpleDateFormat marketDateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate                 = marketDateFormatter.format(batchCreateDate);
		bankCode                       = ((String)hshValues.get("strAccBank")) ;
		branchCode                     = ((String)hshValues.get("strAccBranch")) ;
		txnType                        = ((String)hshValues.get("strTxnType")) ;
		String strTxnIndicator         = ((String)hshValues.get("strTxnIndicator")) ;
		// These reads happen outside the try block. A missing dtCurrentday or dblTxnAmt therefore
		// throws a NullPointerException that is not wrapped in EJBException.
		double dblTxnAmount            = ((Double)hshValues.get("dblTxnAmt")).doubleValue();
		String tlDisbursement = (String)hshValues.get("tlDisbursement");
		if(hshValues.containsKey("tlDisbursement"))
		{
			tlDisbursement  = (String)hshValues.get("tlDisbursement");
		}

		int intInsertQryId = 0;
		int intUpdateQryId = 0;
		Vector vecFields = null;
		Vector vecValues = null;
		Vector vecUpdFields = null;
		Vector vecUpdValues = null;
		int intCRSrNo = 0;
		int intDRSrNo = 0;
		// One timestamp, derived from batchCreateDate, fills both ENTEREDTIME and BatchCreateTime.
		Timestamp tsCurrentDt = DateUtil.getTimestamp(batchCreateDate);

		// The SQL text built below is only logged; the statements run by query id with the bound values.
		try
		{
		    if(blnIsNewTrfrBatch == true)
		    {
				// Both batch numbers and dblLCYEqv must be present as Long/Double objects, or the
				// unboxing fails.
				long lngBatchNo = ((Long)hshValues.get("lngBatchNo")).longValue() ;
				long lngTrfrBatchNo = ((Long)hshValues.get("lngTrfrBatchNo")).longValue() ;
			    lcyEquivalent = ((Double)(hshValues.get("dblLCYEqv"))).doubleValue() ;

				if (strAction.equalsIgnoreCase("I"))
				{
					tranStatus                       = ((String)hshValues.get("strTranStatus")) ;
					String operatorId                = ((String)hshValues.get("strUserID")) ;
					String authoriserId              = ((String)hshValues.get("strOffrID")) ;
					long lngTokenNo                  = ((Long)hshValues.get("lngTokenNo")).longValue() ;
					String tLReversal                = "N";
					new SimpleDateFormat("hh:mm:ss a").format(new java.util.Date());
					appendTimestamp(strDate);
					// A transfer batch number of 0 means there is no linked transfer batch.
					if (lngTrfrBatchNo == 0)
					{
						System.out.println("-----13------------------------------");
						strInsert  = new StringBuffer("insert into CashTxnBatchHdr").append("(BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, ").append
						("TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS, TOKENNO, TxnType, OPERATORID, AUTHORISERID, "). append("XfrBatchNo, Reversal)  values (").append("'").append(bankCode)
						.append("',").append("'").append(branchCode).append("',").append(lngBatchNo).append(",'").append(batchCreateDate).append("',").append("'").append(tsCurrentDt)
						.append("',").append(dblTxnAmount).append(",").append(lcyEquivalent).append(",").append("'").append(strTxnIndicator).append("',").append("'")
						.append(tranStatus).append("',").append(lngTokenNo).append(",").append("'").append(txnType).append( "',").append("'").append(operatorId).append( "',").append("'")
						.append(authoriserId).append( "',").append("null").append( ",").append("'").append(tLReversal).append("')").toString();
						// Query 10126 binds 14 values and writes XfrBatchNo as null. Query 10091
						// below binds 15 values. The type list and the value list must keep the
						// same length and order.
						intInsertQryId = 10126;
						vecFields=new Vector();
						vecValues=new Vector();
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("long");
						vecFields.add("Date");
						vecFields.add("Timestamp");
						vecFields.add("Double");
						vecFields.add("Double");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("long");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("String");

						vecValues.add(bankCode);
						vecValues.add(branchCode);
						vecValues.add(new Long(lngBatchNo));
						vecValues.add(batchCreateDate);
						vecValues.add(tsCurrentDt);
						vecValues.add(new Double(dblTxnAmount));
						vecValues.add(new Double(lcyEquivalent));
						vecValues.add(strTxnIndicator);
						vecValues.add(tranStatus);
						vecValues.add(new Long(lngTokenNo));
						vecValues.add(txnType);
						vecValues.add(operatorId);
						vecValues.add(authoriserId);
						vecValues.add(tLReversal);

						System.out.println("==in if =strInsert addCshTransBtchHdrNew================"+strInsert);
					}
					else
					{
						System.out.println("-----14------------------------------");
						strInsert  = new StringBuffer("insert into CashTxnBatchHdr").append("(BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, ").append
						("TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS, TOKENNO, TxnType, OPERATORID, AUTHORISERID, "). append("XfrBatchNo, Reversal)  values (").append("'").append(bankCode)
						.append("',").append("'").append(branchCode).append("',").append(lngBatchNo).append(",'").append(batchCreateDate).append("',").append("'").append(tsCurrentDt)
						.append("'").append(" ,").append(dblTxnAmount).append(",").append(lcyEquivalent).append(",").append("'").append(strTxnIndicator).append("',").append("'")
						.append(tranStatus).append("',").append(lngTokenNo).append(",").append("'").append(txnType).append( "',").append("'").append(operatorId).append( "',").append("'")
						.append(authoriserId).append( "',").append(lngTrfrBatchNo).append(", '").append(tLReversal).append("')").toString();
						intInsertQryId = 10091;
						vecFields=new Vector();
						vecValues=new Vector();
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("long");
						vecFields.add("Date");
						vecFields.add("Timestamp");
						vecFields.add("Double");
						vecFields.add("Double");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("long");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("String");
						vecFields.add("long");
						vecFields.add("String");

						vecValues.add(bankCode);
						vecValues.add(branchCode);
						vecValues.add(new Long(lngBatchNo));
						vecValues.add(batchCreateDate);
						vecValues.add(tsCurrentDt);
						vecValues.add(new Double(dblTxnAmount));
						vecValues.add(new Double(lcyEquivalent));
						vecValues.add(strTxnIndicator);
						vecValues.add(tranStatus);
						vecValues.add(new Long(lngTokenNo));
						vecValues.add(txnType);
						vecValues.add(operatorId);
						vecValues.add(authoriserId);
						vecValues.add(new Long(lngTrfrBatchNo));
						vecValues.add(tLReversal);
						System.out.println("==in else =strInsert addCshTransBtchHdrNew================"+strInsert);
					}

					// A new header starts its line numbering at 1, with credit serial 0 and debit
					// serial 1.
					serialNo  = 1;
					intCRSrNo = 0;
					intDRSrNo = 1;
				}
				else
				{
					String strPrntBank = (String)hshValues.get("strPrntBank");
					String strPrntBranch = (String)hshValues.get("strPrntBranch");
					// The amounts are added to the existing totals. nvl treats a null total as 0,
					// so the first addition does not produce null.
					strUpdate = new StringBuffer("update CashTxnBatchHdr set TxnAmount=nvl(TxnAmount, 0)+").append(dblTxnAmount)
						.append(", LCYequivalent = nvl(LCYequivalent, 0) +").append(lcyEquivalent)
						.append(" where Bank='").append(strPrntBank.trim()).append("' AND Branch='").append(strPrntBranch.trim())
						.append("' AND BATCHNO=").append(lngBatchNo).append(" AND TxnDate='").append(batchCreateDate).append("'").toString().trim();

					intUpdateQryId = 10097;
					vecUpdFields=new Vector();
					vecUpdValues=new Vector();

					vecUpdFields.add("Double");
					vecUpdFields.add("Double");
					vecUpdFields.add("String");
					vecUpdFields.add("String");
					vecUpdFields.add("long");
					vecUpdFields.add("Date");
					vecUpdValues.add(new Double(dblTxnAmount));
					vecUpdValues.add(new Double(lcyEquivalent));
					vecUpdValues.add(strPrntBank.trim());
					vecUpdValues.add(strPrntBranch.trim());
					vecUpdValues.add(new Long(lngBatchNo));
					vecUpdValues.add(batchCreateDate);

					String strSrNo = new StringBuffer("select max(serialno) from CashTxnBatchLine").append(" where batchno=").append(lngBatchNo)
					.append(" and bank='").append(strPrntBank).append("' and branch='").append(strPrntBranch).append("' and TxnDate='")
					.append(batchCreateDate).append("'").toString();

					Vector vecFld=new Vector();
					Vector vecVal=new Vector();
					vecFld.add("long");
					vecFld.add("String");
					vecFld.add("String");
					vecFld.add("Date");
					vecVal.add(new Long(lngBatchNo));
					vecVal.add(strPrntBank);
					vecVal.add(strPrntBranch);
					vecVal.add(batchCreateDate);
					System.out.println(" DATA 3 strSrNo : "+strSrNo);
					// Query 10098 reads max(serialno) for the parent batch. The RowSet must pass
					// valCheckRowSet before it is read.
					RowSet rs = dataCtlr.getRowSet(10098, vecFld, vecVal);
					try
					{
						// Any validation failure becomes an EJBException carrying only the
						// message.
						validatorCtlr.valCheckRowSet(rs);
						System.out.println("\n checked for the rsSrNo\n");
					}catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}

					// Example: if the highest serial number is 4, the next one is 5. If the batch
					// has no lines, max() yields SQL NULL, getInt returns 0, and the next serial
					// number is 1.
					rs.beforeFirst();
					rs.next();
					serialNo = rs.getInt(1);
					serialNo ++ ;
					// This lookup uses lngTrfrBatchNo on TransferDetail, while the previous one
					// uses lngBatchNo on CashTxnBatchLine.
					String strTemp = new StringBuffer("select max(serialno) from TransferDetail").append(" where batchno=").append(lngTrfrBatchNo)
					.append(" and bank='").append(strPrntBank).append("' and branch='").append(strPrntBranch).append("' and BATCHCREATEDATE='")
					.append(batchCreateDate).append("'").toString();

					System.out.println(" DATA 4 strTemp : " +strTemp);

					vecFld=new Vector();
					vecVal=new Vector();

					vecFld.add("long");
					vecFld.add("String");
					vecFld.add("String");
					vecFld.add("Date");
					vecVal.add(new Long(lngTrfrBatchNo));
					vecVal.add(strPrntBank);
					vecVal.add(strPrntBranch);
					vecVal.add(batchCreateDate);

					rs = dataCtlr.getRowSet(10099, vecFld, vecVal);
					try
					{
						validatorCtlr.valCheckRowSet(rs);
					}catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}

					rs.beforeFirst();
					rs.next();

					int intTemp = rs.getInt(1);
					System.out.println(" DATA 5 update, intTemp    -   "+intTemp);

					// Example: if the transfer detail maximum is 6, the credit serial number is 6
					// and the debit serial number is 5.
					intCRSrNo = intTemp ;
					System.out.println("DATA 6 update, intCRSrNo   -   "+intCRSrNo);

					intDRSrNo = intTemp - 1;
					System.out.println("DATA 7 update, intDRSrNo   -   "+intDRSrNo);
				}
			}
			else
			{
				long lngBatchNo = ((Long)hshValues.get("lngBatchNo")).longValue() ;
				if(hshValues.containsKey("tlDisbursement"))
				{
					tlDisbursement = (String)hshValues.get("tlDisbursement");
				}

				if (strAction.equalsIgnoreCase("I"))
				{
					txnType                          = ((String)hshValues.get("strTxnType")) ;
					tranStatus                       = ((String)hshValues.get("strTranStatus")) ;
					String strOperatorID             = ((String)hshValues.get("strUserID")) ;
					String strAuthOperatorID         = ((String)hshValues.get("strOffrID")) ;
					tlDisbursement                   = ((String)hshValues.get("tlDisbursement")) ;
					instrumentType                   = ((String)hshValues.get("strInstrType")) ;
					currencyCode2                    = ((String)hshValues.get("strCurrCode")) ;
					batchCreateDate                  = ((Date)hshValues.get("dtCurrentday")) ;
					String pygmyClosing              = (String)hshValues.get("pygmyClosing");
					String strRemoteId               = (String)hshValues.get("RemoteId");
					String strRemoteTransBranch      = (String)hshValues.get("RemoteTransBranch");
					String DLBLClosing               = (String)hshValues.get("DLBLClosing");
					// When present, RemoteTransBranchDL takes precedence over RemoteTransBranch.
					if(hshValues.containsKey("RemoteTransBranchDL"))
					{
						strRemoteTransBranch    = (String)hshValues.get("RemoteTransBranchDL") ;
					}
					// strDate is recomputed because dtCurrentday is read again just above.
					strDate = marketDateFormatter.format(batchCreateDate);

					double DRAmount = 0.00;
					double CRAmount = 0.00;
					// Only TRDR fills the debit total and only TRCR fills the credit total. Any
					// other indicator inserts both totals as 0.
					if(strTxnIndicator.equalsIgnoreCase("TRDR"))
					{
						DRAmount = dblTxnAmount ;
					}
					if(strTxnIndicator.equalsIgnoreCase("TRCR"))
					{
						CRAmount = dblTxnAmount ;
					}

					appendTimestamp(strDate);

					System.out.println("-----14------------------------------");
					strInsert  = new StringBuffer("insert into TransferHeader ").append("(BANK, BRANCH, BATCHNO, TotalDebitAmount, TotalCreditAmount, ")
					.append(" BatchCreateDate, BatchCreateTime, Status,InstrumentType, InstrumentCurr, "). append (" OPERATORID, TxnType)  values (").append("'").append(bankCode )
					.append("','").append(branchCode).append("', ").append(lngBatchNo).append(",").append(DRAmount).append(",").append(CRAmount).append(",'")
					.append(batchCreateDate).append("','").append(tsCurrentDt).append("','").append(tranStatus).append("','").append(instrumentType).append("','")
					.append(currencyCode2 ).append( "','").append(strOperatorID).append( "','").append(txnType).append("')").toString();
					vecFields=new Vector();
					vecValues=new Vector();
					intInsertQryId = 10090;
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("long");
					vecFields.add("Double");
					vecFields.add("Double");
					vecFields.add("Date");
					vecFields.add("Timestamp");
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("String");
					vecFields.add("String");

					vecValues.add(bankCode);
					vecValues.add(branchCode);
					vecValues.add(new Long(lngBatchNo));
					vecValues.add(new Double(DRAmount));
					vecValues.add(new Double(CRAmount));
					vecValues.add(batchCreateDate);
					vecValues.add(tsCurrentDt);
					vecValues.add(tranStatus);
					vecValues.add(instrumentType);
					vecValues.add(currencyCode2 );
					vecValues.add(strOperatorID);
					vecValues.add(txnType);
					// The remote id and remote branch are always bound, as an empty string when
					// absent. This makes 14 values to match the 14 declared types.
					if (strRemoteId != null && !strRemoteId.equalsIgnoreCase(""))
					{
						vecValues.add(strRemoteId);
					}
					else
					{
						vecValues.add("");
					}
					if (strRemoteTransBranch != null && !strRemoteTransBranch.equalsIgnoreCase(""))
					{
						vecValues.add(strRemoteTransBranch);
					}
					else
					{
						vecValues.add("");
					}

					System.out.println("strInsert  -   "+strInsert);
					// A new transfer header uses the same starting serial numbers as a new cash
					// header.
					intCRSrNo = 0;
					intDRSrNo = 1;
					serialNo = 1 ;
				}
				else
				{
					String strPrntBank = (String)hshValues.get("strPrntBank");
					String strPrntBranch = (String)hshValues.get("strPrntBranch");
					instrumentType              = ((String)hshValues.get("strInstrType")) ;
					tlDisbursement              = ((String)hshValues.get("tlDisbursement")) ;
					// A debit also sets the header status to 'T'. A credit leaves the status
					// unchanged.
					if (strTxnIndicator.equalsIgnoreCase("TRDR"))
					{
						double DRAmount = dblTxnAmount ;
						strUpdate = new StringBuffer("update TransferHeader set TotalDebitAmount=nvl(TotalDebitAmount,0)+").append(DRAmount)
						.append(" ,status='T'  Where BATCHNO=").append(lngBatchNo)
						.append(" AND Bank='").append(strPrntBank.trim()).append("' AND Branch='").append(strPrntBranch.trim())
						.append("' AND BatchCreateDate='").append(batchCreateDate).append("'").toString();
						intUpdateQryId = 10100;
						vecUpdFields=new Vector();
						vecUpdValues=new Vector();

						vecUpdFields.add("Double");
						vecUpdFields.add("long");
						vecUpdFields.add("String");
						vecUpdFields.add("String");
						vecUpdFields.add("Date");
						vecUpdValues.add(new Double(DRAmount));
						vecUpdValues.add(new Long(lngBatchNo));
						vecUpdValues.add(strPrntBank.trim());
						vecUpdValues.add(strPrntBranch.trim());
						vecUpdValues.add(batchCreateDate);
					}
					else if (strTxnIndicator.equalsIgnoreCase("TRCR"))
					{
						double CRAmount = dblTxnAmount ;
						strUpdate = new StringBuffer("update TransferHeader set TotalCreditAmount=nvl(TotalCreditAmount,0)+").append(CRAmount)
						.append(" Where BATCHNO=").append(lngBatchNo)
						.append(" AND Bank='").append(strPrntBank.trim()).append("' AND Branch='").append(strPrntBranch.trim())
						.append("' AND BatchCreateDate='").append(batchCreateDate).append("'").toString();
						intUpdateQryId = 10101;
						vecUpdFields=new Vector();
						vecUpdValues=new Vector();
						vecUpdFields.add("Double");
						vecUpdFields.add("long");
						vecUpdFields.add("String");
						vecUpdFields.add("String");
						vecUpdFields.add("Date");
						vecUpdValues.add(new Double(CRAmount ));
						vecUpdValues.add(new Long(lngBatchNo));
						vecUpdValues.add(strPrntBank.trim());
						vecUpdValues.add(strPrntBranch.trim());
						vecUpdValues.add(batchCreateDate);
					}
					strUpdate.trim();
					String strSrNo = new StringBuffer("select max(serialno)  from TransferDetail where batchno=").append(lngBatchNo).append(" and bank='").append(strPrntBank)
					.append("' and branch='").append(strPrntBranch).append("' AND BatchCreateDate='").append(batchCreateDate).append("'").toString();

					System.out.println(" DATA 10 strSrNo    : "+strSrNo);
					Vector vecFld=new Vector();
					Vector vecVal=new Vector();
					vecFld.add("long");
					vecFld.add("String");
					vecFld.add("String");
					vecFld.add("Date");
					vecVal.add(new Long(lngBatchNo));
					vecVal.add(strPrntBank);
					vecVal.add(strPrntBranch);
					vecVal.add(batchCreateDate);
					RowSet rs = dataCtlr.getRowSet(10099, vecFld, vecVal);
					try
					{
						validatorCtlr.valCheckRowSet(rs);
					}catch(Exception e)
					{
						throw new EJBException(e.getMessage());
					}
					rs.beforeFirst();
					rs.next();
					// Example: if the maximum is 6, serialNo is 7, the debit serial number is 7
					// and the credit serial number is 8.
					serialNo = rs.getInt(1) +1;

					intCRSrNo = serialNo +1;
					intDRSrNo = serialNo;
				}
			}

			// Exactly one statement runs, chosen by the same strAction test as above, with the
			// query id and parallel type/value vectors prepared in the matching branch.
			if (strAction.equalsIgnoreCase("I"))
			{
				dataCtlr.addNewRecord(intInsertQryId, vecFields, vecValues);
			}
			else
			{
				dataCtlr.updateRecord(intUpdateQryId, vecUpdFields, vecUpdValues);
			}

			Hashtable hshResults = new Hashtable();

			hshResults.put("intCRSrNo" , new Integer(intCRSrNo)) ;
			hshResults.put("intDRSrNo",  new Integer(intDRSrNo));
			hshResults.put("intSrNo"   , new Integer(serialNo)) ;
			// tlDisbursement is returned only for the exact value "true", ignoring case.
			if(tlDisbursement != null && tlDisbursement.equalsIgnoreCase("true"))
			{
				hshResults.put("tlDisbursement"   , tlDisbursement) ;
			}

			System.out.println("\n exiting from addCshTransBtchHdrNew\n"+hshResults);
			return hshResults;
		}catch(SQLException e){
			throw new SQLException(e.getMessage());
		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * These fields are overwritten on each call and keep the values of the last call on this bean
	 * instance.
	 */
  /**
   * In addTransferDetail, branchCode receives strScheme and branchCode2 receives the padded
   * strAcctNo.
   */
	public  String branchCode2;
	
	/**
	 * Writes the header of a cash batch when consolidation is true and of a transfer batch
	 * otherwise. strMode "I", in any case, inserts a new header; any other value updates an
	 * existing one. The result is a new Hashtable holding only intCRSrNo, intDRSrNo and intSrNo,
	 * and the caller's hshValues is left as it was.
	 */
	public Hashtable addCshTransBtchHdrNew(Hashtable hshValues, String strMode, boolean consolidation,Hashtable hshCurrInfo) throws Exception 	
	{
		System.out.println("\n DATA 11" +" "+" entered into the addCshTransBtchHdrNew "+"\n"+hshValues+"\n"+strMode+"\n"+consolidation);
		EJBHomeCache lookup = new EJBHomeCache();    
		DataCtlr dataCtlr = ((DataCtlrHome) lookup.getHome("DataCtlr")).create();
		ValidatorCtlr validator = ((ValidatorCtlrHome) lookup.getHome("ValidatorCtlr")).create();
		
		String statement = "", sqlString = "";
		int drSrNo = 0;
		int crSrNo = 0;
		int insertQueryId = 0, updateQueryId = 0;
		RowSet objRowSet = null;    
		Vector vecDataTypes = null, vecValues = null;
		Vector vecUpdDataTypes = null, vecUpdValues = null;
		long batchNo=0,trfrBatchNo=0,tokenNo=0;
		double drLcy=0,crLcy=0;
		
		try 
		{
			// dtCurrentday must hold a java.sql.Date; a null date fails in format.
			batchCreateDate = (Date)hshValues.get("dtCurrentday");            
			SimpleDateFormat fmt = new SimpleDateFormat("dd-MMM-yyyy"); 
			String strBatchCreateDate  = fmt.format(batchCreateDate);

			bankCode 											= (String)hshValues.get("strAccBank");
			branch 												= (String)hshValues.get("strAccBranch");
			txnType    											= (String)hshValues.get("strTxnType");
			String	strTxnIndicator 							= (String)hshValues.get("strTxnIndicator");
			// A missing or non-Double value throws here, outside the inner try, so the exception
			// reaches the caller unwrapped.
			double txnAmount									= ((Double)hshValues.get("dblTxnAmt")).doubleValue();
			lcyEquivalent 										= ((Double)hshValues.get("dblLCYEqv")).doubleValue(); 
			String strTransCurrCode								= (String)hshCurrInfo.get("strTransCurrCode");
			String strBrnchBaseCurr								= (String)hshCurrInfo.get("strBrnchBaseCurr");
			String strAcctCurCode								= (String)hshCurrInfo.get("strAcctCurCode");
			
			// Transaction in branch base currency on a foreign-currency account: amount and LCY equivalent trade places
			if((strTransCurrCode.equalsIgnoreCase(strBrnchBaseCurr)) && !(strTransCurrCode.equalsIgnoreCase(strAcctCurCode)))   
			{ 
				// Example: txnAmount 1000 and lcyEquivalent 12.5 become 12.5 and 1000.
				double tmp		= lcyEquivalent;
				lcyEquivalent	= txnAmount;
				txnAmount		= tmp;
			}
			try 
			{
				if(consolidation) 
				{
					// Both modes of the cash path need Long values for lngBatchNo and
					// lngTrfrBatchNo.
					batchNo  										= ((Long)hshValues.get("lngBatchNo")).longValue(); 
					trfrBatchNo 									= ((Long)hshValues.get("lngTrfrBatchNo")).longValue();
					
					if(strMode.equalsIgnoreCase("I"))  
					{
						tranStatus       							= (String)hshValues.get("strTranStatus");
						String	strOper   							= (String)hshValues.get("strUserID");
						String strOffr   							= (String)hshValues.get("strOffrID");		
						tokenNo      								= ((Long)hshValues.get("lngTokenNo")).longValue(); 
					
						String strReversal							= "N";       							//Set the Reversal flag inserting the cash transaction with the unreversal.
						
						SimpleDateFormat sdf=new SimpleDateFormat("hh:mm:ss a");
						java.util.Date date=new java.util.Date();
						sdf.format(date);

						appendTimestamp(strBatchCreateDate);
						Timestamp tmsEnteredTime					= DateUtil.getTimestamp(batchCreateDate);

						System.out.println("-----15------------------------------");
						sqlString = "insert into CashTxnBatchHdr"
									+"(BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR,"
									+" TXNSTATUS, TOKENNO, TxnType, OPERATORID, AUTHORISERID, XfrBatchNo, Reversal) "
									+" values ('"+bankCode+"','"+branch+"',"+batchNo +",'"+batchCreateDate
									+"','"+tmsEnteredTime+"',"+txnAmount+","+lcyEquivalent+",'"
									+strTxnIndicator+"','"+tranStatus+"',"+tokenNo+",'"+txnType+"','"
									+strOper+"','"+strOffr+"',"+trfrBatchNo+", '"+strReversal+"')";

						// The query id picks the statement in DataCtlr. vecValues must match
						// vecDataTypes entry for entry, in column order.
						insertQueryId 								= 10091;

						vecDataTypes 								= new Vector();
						vecValues									= new Vector();
						
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("long");
						vecDataTypes.add("Date");
						vecDataTypes.add("Timestamp");
						vecDataTypes.add("Double");
						vecDataTypes.add("Double");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("long");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("long");
						vecDataTypes.add("String");	
						
						vecValues.add(bankCode);
						vecValues.add(branch);
						vecValues.add(new Long(batchNo));
						vecValues.add(batchCreateDate);
						vecValues.add(tmsEnteredTime);
						vecValues.add(new Double(txnAmount));    
						vecValues.add(new Double(lcyEquivalent));   
						vecValues.add(strTxnIndicator);
						vecValues.add(tranStatus);
						vecValues.add(new Long(tokenNo));
						vecValues.add(txnType);
						vecValues.add(strOper);
						vecValues.add(strOffr);
						vecValues.add(new Long(trfrBatchNo));
						vecValues.add(strReversal);
						// A new cash batch starts at line 1, with debit serial 1 and credit serial
						// 0.
						serialNo									= 1; 
						crSrNo										= 0;
						drSrNo										= 1;
					}
					else
					{
						String strPrntBank      					= (String)hshValues.get("strPrntBank");
						String strPrntBranch	 					= (String)hshValues.get("strPrntBranch");

						StringBuffer sbCash							=  new StringBuffer("update CashTxnBatchHdr set ");
						sbCash.append("TxnAmount=nvl(TxnAmount, 0)+");
						sbCash.append(txnAmount);
						sbCash.append(", LCYequivalent = nvl(LCYequivalent, 0) +").append(lcyEquivalent);
						sbCash.append(" where Bank='").append(strPrntBank.trim());
						sbCash.append("' AND Branch='").append(strPrntBranch.trim());
						sbCash.append("' AND BATCHNO=").append(batchNo);
						sbCash.append(" AND TxnDate='").append(batchCreateDate);
						sbCash.append("'");
						statement 			= sbCash.toString();

						vecUpdDataTypes 							= new Vector();
						vecUpdValues								= new Vector();
						
						// The amounts are added to the stored totals, with nvl counting a null
						// total as 0. Values go amounts first, then bank, branch, batch number and
						// date.
						updateQueryId 								= 10102;
						vecUpdDataTypes.add("Double");
						vecUpdDataTypes.add("Double");
						vecUpdDataTypes.add("String");
						vecUpdDataTypes.add("String");
						vecUpdDataTypes.add("long");
						vecUpdDataTypes.add("Date");

						vecUpdValues.add(new Double(txnAmount));
						vecUpdValues.add(new Double(lcyEquivalent));
						
						vecUpdValues.add(strPrntBank.trim());    		
						vecUpdValues.add(strPrntBranch.trim());
						vecUpdValues.add(new Long(batchNo));  		
						vecUpdValues.add(batchCreateDate);
	
						sqlString=statement.trim();
						
						sqlString = "select max(serialno) from CashTxnBatchLine where batchno="+batchNo+" "
									+"and bank='"+strPrntBank+"' and branch='"+strPrntBranch+"' and "
									+"TxnDate='"+batchCreateDate+"'"; 						
						Vector vecSelDataTypes = new Vector();
						Vector vecSelValues = new Vector();
						vecSelDataTypes.add("long");
						vecSelDataTypes.add("String");
						vecSelDataTypes.add("String");
						vecSelDataTypes.add("Date");
						
						vecSelValues.add(new Long(batchNo));
						vecSelValues.add(strPrntBank);
						vecSelValues.add(strPrntBranch);
						vecSelValues.add(batchCreateDate);
  
						objRowSet = dataCtlr.getRowSet(10098, vecSelDataTypes, vecSelValues);
						int rowcount=0;

						try
						{
							// Any failure of the check is rethrown as an EJBException that carries
							// only its message.
							validator.valCheckRowSet(objRowSet);    								
						} 
						catch(Exception valExec) 
						{    								
							throw new EJBException(valExec.getMessage());    								
						}

						// max() gives one row even when the batch has no lines, and getInt returns
						// 0 for SQL NULL, so an empty batch yields serialNo 1; a maximum of 4
						// yields 5.
						objRowSet.beforeFirst();
						objRowSet.next();
					
						// Next line number of the cash batch
						serialNo 									= objRowSet.getInt(1);
						serialNo 									= serialNo 	+ 1;
						sqlString									= "";	
						statement									= "";
					
						sqlString = "select max(serialno) from TransferDetail where batchno="+trfrBatchNo+" "
									+"and bank='"+strPrntBank+"' and branch='"+strPrntBranch+"' and "
									+"BATCHCREATEDATE='"+batchCreateDate+"'";
						Vector vecTrfDataTypes = new Vector();
						Vector vecTrfValues = new Vector();
						vecTrfDataTypes.add("long");
						vecTrfDataTypes.add("String");
						vecTrfDataTypes.add("String");
						vecTrfDataTypes.add("Date");
						vecTrfValues.add(new Long(trfrBatchNo));
						vecTrfValues.add(strPrntBank);
						vecTrfValues.add(strPrntBranch);
						vecTrfValues.add(batchCreateDate);
						// Reads the highest serial in the transfer batch linked to this cash
						// batch, keyed by the parent bank and branch.
						objRowSet = dataCtlr.getRowSet(10099, vecTrfDataTypes, vecTrfValues);
						rowcount=0;

						try
						{    								
							validator.valCheckRowSet(objRowSet); 				
						} 
						catch(Exception valExec) 
						{    								
							throw new EJBException(valExec.getMessage());    								
						}

						objRowSet.beforeFirst();
						objRowSet.next();
						// The transfer batch's last serial number is the credit line, the one before it the debit line
						crSrNo = objRowSet.getInt(1);
						sqlString = "";	
						// A maximum of 8 gives credit 8 and debit 7. With no detail rows getInt
						// returns 0 and drSrNo becomes -1.
						drSrNo = crSrNo - 1;
					} 
				}	
				else
				{	
					batchNo  										= ((Long)hshValues.get("lngBatchNo")).longValue();
					
					if(strMode.equalsIgnoreCase("I")) 
					{
						String strpstdFlag								= (String)hshValues.get("RemoteId");
						String strRemoteBranch							= (String)hshValues.get("RemoteTransBranch");
						txnType											= (String)hshValues.get("strTxnType");
						tranStatus										= (String)hshValues.get("strTranStatus");
						String	strOperator    							= (String)hshValues.get("strUserID");
						String strOffrID  		   	 					= (String)hshValues.get("strOffrID");		
						instrumentType     					 			= (String)hshValues.get("strInstrType");
						currencyCode2        							= (String)hshValues.get("strCurrCode"); 
						batchCreateDate									= (Date)hshValues.get("dtCurrentday");
						String strLocBatchCreateDate  					= fmt.format(batchCreateDate);
		     				
						// TRDR puts the LCY amount in the debit total and TRCR puts it in the
						// credit total. Any other indicator leaves both at 0.
						if(strTxnIndicator.equalsIgnoreCase("TRDR") ) 
						{
							drLcy 									= lcyEquivalent;
							crLcy									= 0.0;
						}
						else if(strTxnIndicator.equalsIgnoreCase("TRCR") ) 
						{
							crLcy 									= lcyEquivalent;
							drLcy 									= 0.0;      
						}     

						appendTimestamp(strLocBatchCreateDate);
						Timestamp tmsTimeStamp						= DateUtil.getTimestamp(batchCreateDate);

						System.out.println("-----16------------------------------");
						sqlString 									= "insert into TransferHeader (";
						sqlString 									= sqlString +"BANK, BRANCH, BATCHNO, TotalDebitAmount, TotalCreditAmount, "		
																	+" BatchCreateDate, BatchCreateTime,Status, InstrumentType, InstrumentCurr, "
																	+" OPERATORID, TxnType) " +" values ('";		
 							
						sqlString 									= sqlString +bankCode+"','"+branch+"', "+ batchNo +","+
																	+ drLcy+","+crLcy+",'"+batchCreateDate+ "','"+tmsTimeStamp
																	+"','"+tranStatus  + "','"+instrumentType +"','"+currencyCode2 +"','"
																	+strOperator+"','"+txnType +"')";

						insertQueryId 								= 10090;
						vecDataTypes 								= new Vector();
						vecValues									= new Vector();
		
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("long");
						vecDataTypes.add("Double");
						vecDataTypes.add("Double");
						vecDataTypes.add("Date");
						vecDataTypes.add("Timestamp");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");
						vecDataTypes.add("String");

						vecValues.add(bankCode);
						vecValues.add(branch);
						vecValues.add(new Long(batchNo));
						vecValues.add(new Double(drLcy));
						vecValues.add(new Double(crLcy)); 
						vecValues.add(batchCreateDate); 
						vecValues.add(tmsTimeStamp);
						vecValues.add(tranStatus);
						vecValues.add(instrumentType);
						vecValues.add(currencyCode2); 
						vecValues.add(strOperator);
						vecValues.add(txnType);
						// A null or empty remote id and remote branch are each sent as an empty
						// string.
						if((strpstdFlag!=null) && (!strpstdFlag.equalsIgnoreCase("")))
						{
							vecValues.add(strpstdFlag);
						}
						else 
						{
							vecValues.add("");					
						}
						if((strRemoteBranch!=null) && (!strRemoteBranch.equalsIgnoreCase("")))
						{
							vecValues.add(strRemoteBranch);
						}
						else 
						{
							vecValues.add("");					
						}
						// A new transfer batch starts with debit serial 1, credit serial 0 and
						// line 1.
						crSrNo		= 0;
						drSrNo		= 1;
						serialNo	= 1;
					}
					else
					{
						String strPrntBank 							= (String)hshValues.get("strPrntBank");
						String strPrntBranch 						= (String)hshValues.get("strPrntBranch");
						instrumentType     							= (String)hshValues.get("strInstrType");
		
						// Unlike the cash update, this replaces the total with the current LCY
						// amount instead of adding to it. An indicator other than TRDR or TRCR
						// leaves updateQueryId at 0 and the update vectors null when updateRecord
						// is called.
						if(strTxnIndicator.equalsIgnoreCase("TRDR")) 
						{
							drLcy 									= lcyEquivalent;
							StringBuffer sbTransfer					= new StringBuffer("update TransferHeader set ");
							sbTransfer.append("TotalDebitAmount=");
							sbTransfer.append(drLcy);
							sbTransfer.append(" Where BATCHNO=");
							sbTransfer.append(batchNo);
							sbTransfer.append(" AND Bank='").append(strPrntBank.trim());
							sbTransfer.append("' AND Branch='").append(strPrntBranch.trim());
							sbTransfer.append("' AND BatchCreateDate='");
							sbTransfer.append(batchCreateDate);
							sbTransfer.append("'");
							statement = sbTransfer.toString();

							vecUpdDataTypes 						= new Vector();
							vecUpdValues							= new Vector();

							// Values follow the order amount, batch number, bank, branch, date.
							// The cash update puts bank and branch before the batch number.
							updateQueryId 							= 10103;
							vecUpdDataTypes.add("Double");
							vecUpdDataTypes.add("long");
							vecUpdDataTypes.add("String");
							vecUpdDataTypes.add("String");
							vecUpdDataTypes.add("Date");
			
							vecUpdValues.add(new Double(drLcy));	
							vecUpdValues.add(new Long(batchNo));  
							vecUpdValues.add(strPrntBank.trim());    		
							vecUpdValues.add(strPrntBranch.trim());
							vecUpdValues.add(batchCreateDate);
						}
						else if(strTxnIndicator.equalsIgnoreCase("TRCR")) 
						{
							crLcy 									= lcyEquivalent;
							StringBuffer sbTransfer					= new StringBuffer("update TransferHeader set ");
							sbTransfer.append("TotalCreditAmount=");
							sbTransfer.append(crLcy);                                    
							sbTransfer.append(" Where BATCHNO=");
							sbTransfer.append(batchNo);
							sbTransfer.append(" AND Bank='").append(strPrntBank.trim());
							sbTransfer.append("' AND Branch='").append(strPrntBranch.trim());
							sbTransfer.append("' AND BatchCreateDate='");
							sbTransfer.append(batchCreateDate);
							sbTransfer.append("'");
							statement = sbTransfer.toString();
								
							vecUpdDataTypes 						= new Vector();
							vecUpdValues							= new Vector();

							updateQueryId 							= 10104;
							vecUpdDataTypes.add("Double");
							vecUpdDataTypes.add("long");
							vecUpdDataTypes.add("String");
							vecUpdDataTypes.add("String");
							vecUpdDataTypes.add("Date");
			
							vecUpdValues.add(new Double(crLcy));
							vecUpdValues.add(new Long(batchNo));  
							vecUpdValues.add(strPrntBank.trim());    		
							vecUpdValues.add(strPrntBranch.trim());
							vecUpdValues.add(batchCreateDate);
						}
							
						sqlString=statement.trim();
						statement = "";
								
						sqlString = "select max(serialno)  from TransferDetail where batchno="+batchNo+" "
									+"and bank='"+strPrntBank+"' and branch='"+strPrntBranch+"' AND BatchCreateDate='"+batchCreateDate+"'";
						Vector vecSelDataTypes = new Vector();
						Vector vecSelValues = new Vector();
						vecSelDataTypes.add("long");
						vecSelDataTypes.add("String");
						vecSelDataTypes.add("String");
						vecSelDataTypes.add("Date");
						vecSelValues.add(new Long(batchNo));
						vecSelValues.add(strPrntBank);
						vecSelValues.add(strPrntBranch);
						vecSelValues.add(batchCreateDate);
						objRowSet = dataCtlr.getRowSet(10099, vecSelDataTypes, vecSelValues);
						int rowcount=0;
	
						try
						{    								
							validator.valCheckRowSet(objRowSet);     								
						}    
						catch(Exception valExec) 
						{    								
							throw new EJBException(valExec.getMessage());    								
						} 

						objRowSet.beforeFirst();
						objRowSet.next();
						// New debit line follows the batch's last serial number, the credit line follows it
						drSrNo = ((objRowSet.getInt(1)))+1;
						sqlString = "";	
 									
						// A maximum of 6 gives debit 7, credit 8 and serialNo 7; an empty batch
						// gives debit 1 and credit 2.
						crSrNo 								= drSrNo + 1;
						serialNo 							= drSrNo;
					}
				}  	
		 	 
				// The single write happens only after every lookup has succeeded, chosen by the
				// same strMode test as above.
				if(strMode.equalsIgnoreCase("I"))
				{
					dataCtlr.addNewRecord(insertQueryId, vecDataTypes, vecValues);
				}	
				else
				{
					dataCtlr.updateRecord(updateQueryId, vecUpdDataTypes, vecUpdValues);
				}
		 
				hshValues = new Hashtable();

				hshValues.put("intCRSrNo", new Integer(crSrNo));
				hshValues.put("intDRSrNo", new Integer(drSrNo));
				hshValues.put("intSrNo", new Integer(serialNo));

				objRowSet = null;
				vecDataTypes = null;
				vecValues = null;
				sqlString = null;
			}
			catch(SQLException se)
			{
				// Only the message is kept. Any other exception in this block, such as a missing
				// map key, becomes an EJBException.
				throw new SQLException(se.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			return hshValues;
		}
		finally
		{
			objRowSet				= null;
		}
	}

/*
 * Session bean whose public fields hold one batch line's values; every call to addCshTransBtchLn
 * overwrites them, so values left by an earlier call survive only in fields this call does not
 * reload.
 */

    // Cash Batch variables
    public String strAccBank;          // Bank Code (Account)
    public String strAccBranch;        // Branch Code (Account)
    public String strAccModule;        // Module (Account)
    public String strAccScheme;        // Scheme (Account)
    public String strAccAcctNo;        // Account No. (Account)
    public long lngAccAcctISN;         // Account Isn (Account)
		/**
		 * lngBatchNo goes into CashTxnBatchLine rows and lngBatchNo2 into TransferDetail rows.
		 */
    /**
     * Set from "lngBatchNo" in updateCshBtchTrns; a missing key ends the call with an exception.
     */
    public long lngBatchNo;            // Batch No.
    public long lngBatchNo1;           // Transfer Batch No.

    public int intSrNo;                 // Serial No.
    public Date dtCurrentDay;          // Batch Date
    public String strCurrCode;         // Currency Code
    public String strCurrency;         // Instrument Currency
    public double dblTxnAmt;           // Transaction Amount
    public double dblExRate;           // Exchange Rate
    public double dblLCYEqv;           // Local Currency Equivalent
    public long lngInstrNo;            // Instrument No.
    public Date dtChqDate;             // Instrument Date
    public String strInstrType;        // Instrument Type
    public String strTxnIndicator;     // Transaction Indicator
    public String strPartls;           // Particulars
    public String strTranStatus;       // Tran Status
    public String strExTran;           // Exception Tran
    public String strUserID;           // User Id
    public String strOffrID;           // Officer Id
    /**
     * Taken from "strTxnType" and written to the header, every line and every transactions row.
     */
    public String strTxnType;          // Txn Type
    public String dateCurrent;
    public String strInstrDt;

    public int intCRSrNo;
		/**
		 * addTransferDetailDr and insertTransferDetailWithType set it to each debit leg's serial.
		 */
    public int intDRSrNo;

    // For Complex Transactions
    public String strGLModule;
    public String strGLScheme;
    public String strGLDescription;
    public long lngGLAccountIsn;

    public String strB2Module;
    public String strB2Scheme;
    public String strCurrB3;
    public String strB3Scheme;
    public String strB3Account;
    public long lngB3AccountIsn;

    // For Complex2
    public String strB4Module;
    public String strB4Scheme;
    public String strB4Country;
    public long lngB4AccountIsn;

    /**
     * Posts one batch line. When bolRecomm is true it adds a cash batch line through
     * addCashTransBatchLine; when false it writes transfer details instead. strVErrorTranType is
     * matched without regard to case against Normal and Complex1 to Complex4; any other value
     * loads the fields and posts nothing, and a null value throws NullPointerException. A missing
     * numeric key fails on unboxing with NullPointerException, and a value of the wrong wrapper
     * type throws ClassCastException.
     */
    public void addCshTransBtchLn(Hashtable htblInsert
            , String strVErrorTranType
            , boolean bolRecomm
            , String strRecommBranch
            , String strRecommModule
            , String strRecommScheme
            , long lngRecommAcctISN)
            throws Exception {

        try {


            if (bolRecomm) {
                strAccBank = (String) htblInsert.get("strAccBank");
                strAccBranch = (String) htblInsert.get("strAccBranch");
                strAccModule = (String) htblInsert.get("strAccModule");
                strAccScheme = (String) htblInsert.get("strAccScheme");
                strAccAcctNo = (String) htblInsert.get("strAccAcctNo");
                lngAccAcctISN = ((Long) (htblInsert.get("lngAccAcctISN"))).longValue();
                lngBatchNo = ((Long) (htblInsert.get("lngBatchNo"))).longValue();
                dtCurrentDay = (Date) htblInsert.get("dtCurrentDay");
                strCurrCode = (String) htblInsert.get("strCurrCode");
                dblTxnAmt = ((Double) (htblInsert.get("dblTxnAmt"))).doubleValue();
                dblExRate = ((Double) (htblInsert.get("dblExRate"))).doubleValue();
                dblLCYEqv = ((Double) (htblInsert.get("dblLCYEqv"))).doubleValue();
                lngInstrNo = ((Long) (htblInsert.get("lngInstrNo"))).longValue();
                dtChqDate = (Date) htblInsert.get("dtChqDate");
                strInstrType = (String) htblInsert.get("strInstrType");
                strTxnIndicator = (String) htblInsert.get("strTxnIndicator");
                strPartls = (String) htblInsert.get("strPartls");
                System.out.println("1.strPartls in addCshTransBtchLn.......: " + strPartls);
                strTranStatus = (String) htblInsert.get("strTranStatus");
                strExTran = (String) htblInsert.get("strExTran");
                strUserID = (String) htblInsert.get("strUserID");
                strOffrID = (String) htblInsert.get("strOffrID");
                strTxnType = (String) htblInsert.get("strTxnType");
                intCRSrNo = ((Integer) (htblInsert.get("intCRSrNo"))).intValue();
                intDRSrNo = ((Integer) (htblInsert.get("intDRSrNo"))).intValue();
                intSrNo = ((Integer) htblInsert.get("intSrNo")).intValue();


                // Postings use the parent bank and branch from strPrntBank and strPrntBranch, not
                // strAccBank and strAccBranch.
                String strPBank = (String) htblInsert.get("strPrntBank");
                String strPBranch = (String) htblInsert.get("strPrntBranch");

                if (strVErrorTranType.equalsIgnoreCase("Normal")) {

                    // dd-MMM-yyyy takes the month name from the default locale. A null
                    // dtCurrentDay or dtChqDate throws here, before anything is posted. A new
                    // formatter on each call means no SimpleDateFormat instance is shared between
                    // calls.
                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);

                    Hashtable phtbTransfer = new Hashtable();
                    phtbTransfer.put("strBank", strPBank);
                    phtbTransfer.put("strBranch", strPBranch);
                    phtbTransfer.put("strModule", strAccModule);
                    phtbTransfer.put("strScheme", strAccScheme);
                    phtbTransfer.put("strAcctNo", strAccAcctNo);
                    phtbTransfer.put("lngAccIsn", new Long(lngAccAcctISN));
                    phtbTransfer.put("dblExRate", new Double(dblExRate));
                    phtbTransfer.put("dblLCYEqv", new Double(dblLCYEqv));
                    phtbTransfer.put("strTxnType", strTxnType);
                    phtbTransfer.put("strOperatorID", strUserID);
                    this.addCashTransBatchLine(phtbTransfer);

                } else if (strVErrorTranType.equalsIgnoreCase("Complex1")) {

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    // Complex1 posts the same line as Normal. The only difference is the
                    // loadMirrorAccounts call first.
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);
                    Hashtable phtbTransfer = new Hashtable();
                    phtbTransfer.put("strBank", strPBank);
                    phtbTransfer.put("strBranch", strPBranch);
                    phtbTransfer.put("strModule", strAccModule);
                    phtbTransfer.put("strScheme", strAccScheme);
                    phtbTransfer.put("strAcctNo", strAccAcctNo);
                    phtbTransfer.put("lngAccIsn", new Long(lngAccAcctISN));
                    phtbTransfer.put("dblExRate", new Double(dblExRate));
                    phtbTransfer.put("dblLCYEqv", new Double(dblLCYEqv));
                    phtbTransfer.put("strTxnType", strTxnType);
                    phtbTransfer.put("strOperatorID", strUserID);
                    this.addCashTransBatchLine(phtbTransfer);

                } else if (strVErrorTranType.equalsIgnoreCase("Complex2")) {

                    // Complex2 and Complex3 need lngTrfrBatchNo and dblNotnlRate in the table;
                    // Complex4 needs only dblNotnlRate.
                    lngBatchNo1 = ((Long) (htblInsert.get("lngTrfrBatchNo"))).longValue();
                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();
                    strTxnIndicator = (String) htblInsert.get("strTranInd");

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);

                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);

                    // Complex2 divides by the exchange rate, for example 1000 / 4 = 250. A zero
                    // rate gives Infinity or NaN rather than an exception, and that value is
                    // posted.
                    dblLCYEqv = dblTxnAmt / dblExRate;

                    Hashtable phtbTransfer = new Hashtable();
                    phtbTransfer.put("strBank", strPBank);
                    phtbTransfer.put("strBranch", strPBranch);
                    phtbTransfer.put("strModule", strAccModule);
                    phtbTransfer.put("strScheme", strAccScheme);
                    phtbTransfer.put("strAcctNo", strAccAcctNo);
                    phtbTransfer.put("lngAccIsn", new Long(lngAccAcctISN));
                    phtbTransfer.put("dblExRate", new Double(dblExRate));
                    phtbTransfer.put("dblLCYEqv", new Double(dblLCYEqv));
                    phtbTransfer.put("strTxnType", strTxnType);
                    phtbTransfer.put("strOperatorID", strUserID);
                    this.addCashTransBatchLine(phtbTransfer);


                    // This compares against CSCR, while the non-recommended path compares against
                    // TRCR. Here strTxnIndicator comes from the strTranInd key, read just above.
                    if (strTxnIndicator.equalsIgnoreCase("CSCR")) {
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRCR");
                    } else {
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRDR");
                    }

                } else if (strVErrorTranType.equalsIgnoreCase("Complex3")) {

                    lngBatchNo1 = ((Long) (htblInsert.get("lngTrfrBatchNo"))).longValue();
                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();
                    strTxnIndicator = (String) htblInsert.get("strTranInd");

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);

                    // Complex3 multiplies instead, for example 1000 * 4 = 4000. The batch line
                    // goes against the B2 and B3 fields, which are read only after
                    // loadMirrorAccounts has run, not against the parent bank account.
                    dblLCYEqv = dblTxnAmt * dblExRate;


                    Hashtable phtbTransfer = new Hashtable();
                    phtbTransfer.put("strBank", strB2Module);
                    phtbTransfer.put("strBranch", strB2Scheme);
                    phtbTransfer.put("strModule", strCurrB3);
                    phtbTransfer.put("strScheme", strB3Scheme);
                    phtbTransfer.put("strAcctNo", strB3Account);
                    phtbTransfer.put("lngAccIsn", new Long(lngB3AccountIsn));
                    phtbTransfer.put("dblExRate", new Double(dblExRate));
                    phtbTransfer.put("dblLCYEqv", new Double(dblLCYEqv));
                    phtbTransfer.put("strTxnType", strTxnType);
                    phtbTransfer.put("strOperatorID", strUserID);
                    this.addCashTransBatchLine(phtbTransfer);


                    // Each posting call takes the current dblLCYEqv, so the reassignments between
                    // calls decide every leg's amount and must stay in this order. For example,
                    // with amount 100, rate 2 and notional rate 3, the B3 leg gets 200, the GL and
                    // B4 legs 300, the GL alternate leg 200, and the B4 and account alternate legs
                    // 300. CSCR gives TRDR on the WithType legs and TRCR on the Alt legs; any
                    // other indicator swaps them.
                    if (strTxnIndicator.equalsIgnoreCase("CSCR")) {
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strCurrB3, strB3Scheme, strB3Account, lngB3AccountIsn, dblLCYEqv, dblExRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblExRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRCR");
                    } else {
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strCurrB3, strB3Scheme, strB3Account, lngB3AccountIsn, dblLCYEqv, dblExRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblExRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRDR");
                    }
                } else if (strVErrorTranType.equalsIgnoreCase("Complex4")) {

                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();
                    strTxnIndicator = (String) htblInsert.get("strTranInd");

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);

                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);

                    // Complex4 converts with the notional rate, not the exchange rate, for example
                    // 1000 * 0.5 = 500.
                    dblLCYEqv = dblTxnAmt * dblNotnlRate;

                    Hashtable phtbTransfer = new Hashtable();
                    phtbTransfer.put("strBank", strPBank);
                    phtbTransfer.put("strBranch", strPBranch);
                    phtbTransfer.put("strModule", strAccModule);
                    phtbTransfer.put("strScheme", strAccScheme);
                    phtbTransfer.put("strAcctNo", strAccAcctNo);
                    phtbTransfer.put("lngAccIsn", new Long(lngAccAcctISN));
                    // The notional rate goes under the dblExRate key so that the posted rate
                    // matches the rate used to compute dblLCYEqv.
                    phtbTransfer.put("dblExRate", new Double(dblNotnlRate));
                    phtbTransfer.put("dblLCYEqv", new Double(dblLCYEqv));
                    phtbTransfer.put("strTxnType", strTxnType);
                    phtbTransfer.put("strOperatorID", strUserID);
                    this.addCashTransBatchLine(phtbTransfer);

                }

            } else {

                strAccBank = (String) htblInsert.get("strAccBank");
                strAccBranch = (String) htblInsert.get("strAccBranch");
                strAccModule = (String) htblInsert.get("strAccModule");
                strAccScheme = (String) htblInsert.get("strAccScheme");
                strAccAcctNo = (String) htblInsert.get("strAccAcctNo");
                lngAccAcctISN = ((Long) (htblInsert.get("lngAccAcctISN"))).longValue();
                // On this path the batch number lands in lngBatchNo1; lngBatchNo keeps its earlier
                // value.
                lngBatchNo1 = ((Long) (htblInsert.get("lngBatchNo"))).longValue();
                dtCurrentDay = (Date) htblInsert.get("dtCurrentDay");
                strCurrCode = (String) htblInsert.get("strCurrCode"); // trf curr
                strCurrency = (String) htblInsert.get("strInstrCurr"); // instr curr
                dblTxnAmt = ((Double) (htblInsert.get("dblTxnAmt"))).doubleValue();
                dblExRate = ((Double) (htblInsert.get("dblExRate"))).doubleValue();
                dblLCYEqv = ((Double) (htblInsert.get("dblLCYEqv"))).doubleValue();
                lngInstrNo = ((Long) (htblInsert.get("lngInstrNo"))).longValue();
                dtChqDate = (Date) htblInsert.get("dtChqDate");
                strTxnIndicator = (String) htblInsert.get("strTxnIndicator");
                strPartls = (String) htblInsert.get("strPartls");
                System.out.println("2.strPartls in addCshTransBtchLn.......: " + strPartls);
                strTranStatus = (String) htblInsert.get("strTranStatus");
                strExTran = (String) htblInsert.get("strExTran");
                strUserID = (String) htblInsert.get("strUserID");
                strOffrID = (String) htblInsert.get("strOffrID");
                strTxnType = (String) htblInsert.get("strTxnType");
                intCRSrNo = ((Integer) (htblInsert.get("intCRSrNo"))).intValue();
                intDRSrNo = ((Integer) (htblInsert.get("intDRSrNo"))).intValue();

                intSrNo = ((Integer) (htblInsert.get("intSrNo"))).intValue();

                String strPBank = (String) htblInsert.get("strPrntBank");
                String strPBranch = (String) htblInsert.get("strPrntBranch");



                if (strVErrorTranType.equalsIgnoreCase("Normal")) {

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);

                    System.out.println("dtCurrentDay changeD) " + dateCurrent);

                    System.out.println("strInstrDt changeD) " + strInstrDt);

                    System.out.println("HTBLINSERT" + htblInsert);
                    String strinstType = "";

                    // The presence of dblOrgnlAmt selects the charge-list posting. From then on,
                    // strBillScheme, strBillChequeType, alstChargeActual1, dblDebitAmt1,
                    // strInstType, DrMod, DrSch and DrAcct are read as well, and a missing
                    // dblDebitAmt1 throws.
                    if (htblInsert.containsKey("dblOrgnlAmt")) {
                        System.out.println("CCCCCCCCC" + htblInsert);
                        double dblOrgnlAmt = ((Double) htblInsert.get("dblOrgnlAmt")).doubleValue();

                        String strBillScheme = (String) htblInsert.get("strBillScheme");
                        String strBillChequeType = (String) htblInsert.get("strBillChequeType");
                        ArrayList alstChargeActual1 = (ArrayList) htblInsert.get("alstChargeActual1");
                        double dblDebitAmt1 = ((Double) htblInsert.get("dblDebitAmt1")).doubleValue();
                        String strInstType = (String) htblInsert.get("strInstType");
                        String DrMod = (String) htblInsert.get("DrMod");
                        String DrSch = (String) htblInsert.get("DrSch");
                        String DrAcct = (String) htblInsert.get("DrAcct");
                        insertTransferDetailWithList(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblExRate, dblLCYEqv, dblOrgnlAmt, strBillScheme, strBillChequeType, alstChargeActual1, dblDebitAmt1, strInstType, DrMod, DrSch, DrAcct);
                    } else {
                        System.out.println("DDDDDDDDD");
                        // Only strBillCheque equal to C, in any case, posts a detail. Any other
                        // value of that key posts nothing on this branch.
                        if (htblInsert.containsKey("strBillCheque")) {
                            if (((String) htblInsert.get("strBillCheque")).equalsIgnoreCase("C")) {

                                String strLInstrType = (String) htblInsert.get("strInstrType");
                                String strLBillNo = (String) htblInsert.get("strBillNo");
                                // The instrument number defaults to 0 when lngInstruNo is absent.
                                long strLInstruNo = 0;
                                if (htblInsert.containsKey("lngInstruNo")) {
                                    strLInstruNo = ((Long) htblInsert.get("lngInstruNo")).longValue();
                                }
                                DHash dhHash = new DHash();
                                dhHash.putString("strBank", strPBank);
                                dhHash.putString("strBranch", strPBranch);
                                dhHash.putString("strModule", strAccModule);
                                dhHash.putString("strScheme", strAccScheme);
                                dhHash.putString("strAcctNo", strAccAcctNo);
                                dhHash.putString("strInstrType", strLInstrType);
                                dhHash.putLong("lngInstruNo", strLInstruNo);
                                // strInstrDt was formatted above in this branch, so that
                                // formatting must stay ahead of this line.
                                dhHash.putString("strInstrDt", strInstrDt);
                                dhHash.putLong("lngAccIsn", lngAccAcctISN);
                                dhHash.putDouble("dblExRate", dblExRate);
                                dhHash.putDouble("dblLCYEqv", dblLCYEqv);
                                insertTransferDetailFromHash(dhHash);
                            }
                        } else {
                            int intPartialFlag = 0;
                            // The Normal branch never reloads strInstrType from the table, so
                            // insertTransferDetail sees the value a previous call left unless
                            // isTdPayMark is true and clears it here.
                            if (htblInsert.containsKey("isTdPayMark") && ((Boolean) htblInsert.get("isTdPayMark")).booleanValue()) {
                                strInstrType = "";
                            }
                            insertTransferDetail(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblExRate, dblLCYEqv);
                        }
                    }
                } else if (strVErrorTranType.equalsIgnoreCase("Complex1")) {

                    // The Complex branches reload strInstrType from the table. Only Normal on this
                    // path leaves it untouched.
                    strInstrType = (String) htblInsert.get("strInstrType");
                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);

                    insertTransferDetail(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblExRate, dblLCYEqv);

                } else if (strVErrorTranType.equalsIgnoreCase("Complex2")) {

                    strInstrType = (String) htblInsert.get("strInstrType");
                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);
                    // Complex2 first posts the GL detail at the divided LCY amount, then the four
                    // typed legs at that same amount and the notional rate.
                    dblLCYEqv = dblTxnAmt / dblExRate;
                    insertTransferDetail(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblExRate, dblLCYEqv);

                    // strTxnIndicator on this path comes from the strTxnIndicator key, not
                    // strTranInd, and is compared against TRCR.
                    if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRCR");
                    } else {
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRDR");
                    }
                } else if (strVErrorTranType.equalsIgnoreCase("Complex3")) {

                    strInstrType = (String) htblInsert.get("strInstrType");
                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);
                    dblLCYEqv = dblTxnAmt * dblExRate;
                    // Complex3 first posts the B3 detail at amount times rate. The typed legs
                    // below then recompute dblLCYEqv per rate.
                    insertTransferDetail(strPBank, strPBranch, strCurrB3, strB3Scheme, strB3Account, lngB3AccountIsn, dblExRate, dblLCYEqv);

                    if (strTxnIndicator.equalsIgnoreCase("TRCR")) {
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strCurrB3, strB3Scheme, strB3Account, lngB3AccountIsn, dblLCYEqv, dblExRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblExRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRCR");
                    } else {
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strCurrB3, strB3Scheme, strB3Account, lngB3AccountIsn, dblLCYEqv, dblExRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailWithType(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        insertTransferDetailWithType(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRCR");
                        dblLCYEqv = dblTxnAmt * dblExRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strGLModule, strGLScheme, strGLDescription, lngGLAccountIsn, dblLCYEqv, dblExRate, "TRDR");
                        dblLCYEqv = dblTxnAmt * dblNotnlRate;
                        insertTransferDetailAlt(strPBank, strPBranch, strB4Module, strB4Scheme, strB4Country, lngB4AccountIsn, dblLCYEqv, dblNotnlRate, "TRDR");
                        insertTransferDetailAlt(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblLCYEqv, dblNotnlRate, "TRDR");
                    }
                } else if (strVErrorTranType.equalsIgnoreCase("Complex4")) {

                    strInstrType = (String) htblInsert.get("strInstrType");
                    double dblNotnlRate = ((Double) htblInsert.get("dblNotnlRate")).doubleValue();

                    SimpleDateFormat changeD = new SimpleDateFormat("dd-MMM-yyyy");
                    dateCurrent = changeD.format(dtCurrentDay);
                    strInstrDt = changeD.format(dtChqDate);
                    loadMirrorAccounts(strRecommBranch, strRecommModule, strRecommScheme, lngRecommAcctISN, strPBank, strPBranch);
                    dblLCYEqv = dblTxnAmt * dblNotnlRate;
                    // As in the cash path, the notional rate is passed as the rate together with
                    // the LCY amount derived from it.
                    insertTransferDetail(strPBank, strPBranch, strAccModule, strAccScheme, strAccAcctNo, lngAccAcctISN, dblNotnlRate, dblLCYEqv);
                }
            }

        } catch (Exception excp) {

            // The exception is rethrown unchanged. Details already inserted before the failure are
            // not undone by this method.
            throw excp;
        }

    }

/*
 * A session bean that keeps the current transaction's values in public instance fields. Each call
 * overwrites them. The Complex2 GL fields keep their last values between calls on the same
 * instance.
 */
    public String strAcctBank;
    public String strAcctBnch;
		//variables 
    public String strModule;
    public String strBranchCode;
    public long lngTfrBatchNo;
    public String strInstrCurrCode;
    public Date dtChqDt;
    public String strUserId;
    public String strOffrId;
    public String strCurday;
    public String strVoucherNo;
    public int intCrSrNo;
    public int intDrSrNo;
    /**
     * Filled from row set 1 in Complex2. They are instance fields, so they survive into later
     * calls on this bean.
     */
    public String strModuleGL;
    public String strSchemeGL;
    public String strAcctNoGL;
    public long lngAccIsnGL;
    /**
     * Filled from row set 2 in Complex2. This account receives both a debit and a credit leg.
     */
    public String strModuleGLHR;
    public String strSchemeGLHR;
    public String strAcctNoGLHR;
    public long lngAccIsnGLHR;

    /** Adds the batch lines of a cash or transfer transaction, depending on blnCashBatch and the transaction type. */
    public void addCshTransBtchLnNew(Hashtable htblCashInsert1, String strTxn, boolean blnCashBatch, String strPrincCurr,
        String strAccCurr, String strCurrCodeTxn, long lngTxnBatchNo) throws Exception
    {

        // Each of these may be absent. Hashtable.get then returns null, and the later copies check
        // for null and for empty strings first.
        String strRemId = (String) htblCashInsert1.get("RemId");
        String strRemoteTransferBranch = (String) htblCashInsert1.get("RemoteTransferBranch");

        String strRemTrans = (String) htblCashInsert1.get("remTrans");
        String strRemModule = (String) htblCashInsert1.get("remModule");
        String strRemScheme = (String) htblCashInsert1.get("remScheme");
        String strRemAccNo = (String) htblCashInsert1.get("remAccNo");
        String strRemBranch = (String) htblCashInsert1.get("remBranch");
        String strPygmyClosing = (String) htblCashInsert1.get("pygmyClosing");
        String strDLBLClosing = (String) htblCashInsert1.get("DLBLClosing");

        if (blnCashBatch) //for Cash Batch
        {

            System.out.println("--inside ------addCshTransBtchLnNew-----77 param--------");
            strAcctBank = (String) htblCashInsert1.get("strAccBank");
            strAcctBnch = (String) htblCashInsert1.get("strAccBranch");
            String strAccModule = (String) htblCashInsert1.get("strAccModule");

            String strScheme = (String) htblCashInsert1.get("strAccScheme");
            String strAcctNo = (String) htblCashInsert1.get("strAccAcctNo");
            // These unboxing casts need the key present with exactly this boxed type. A missing
            // key throws NullPointerException, and a different numeric wrapper throws
            // ClassCastException. The same holds for every Long, Double and Integer read below.
            long lngAcctISN = ((Long) htblCashInsert1.get("lngAccAcctISN")).longValue();
            // The cash batch keeps this key in lngBatchNo. The transfer branch stores the same key
            // in lngTfrBatchNo instead.
            lngBatchNo = ((Long) htblCashInsert1.get("lngBatchNo")).longValue();
            System.out.println("--inside ------addCshTransBtchLnNew---11-----");

            dtCurrentDay = (Date) htblCashInsert1.get("dtCurrentDay");
            System.out.println("--inside ------addCshTransBtchLnNew---12 dtCurrentDay  -----" + dtCurrentDay);

            strCurrCode = (String) htblCashInsert1.get("strCurrCode");

            dblTxnAmt = ((Double) htblCashInsert1.get("dblTxnAmt")).doubleValue();
            dblExRate = ((Double) htblCashInsert1.get("dblExRate")).doubleValue();
            dblLCYEqv = ((Double) htblCashInsert1.get("dblLCYEqv")).doubleValue();
            lngInstrNo = ((Long) htblCashInsert1.get("lngInstrNo")).longValue();
            dtChqDt = (Date) htblCashInsert1.get("dtChqDate");
            strInstrType = (String) htblCashInsert1.get("strInstrType");
            strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");
            strPartls = (String) htblCashInsert1.get("strPartls");
            System.out.println("3.strPartls in addCshTransBtchLn.......: " + strPartls);

            strTranStatus = (String) htblCashInsert1.get("strTranStatus");
            strExTran = (String) htblCashInsert1.get("strExTran");

            strUserId = (String) htblCashInsert1.get("strUserID");
            strOffrId = (String) htblCashInsert1.get("strOffrID");
            strTxnType = (String) htblCashInsert1.get("strTxnType");

            intCrSrNo = ((Integer) htblCashInsert1.get("intCRSrNo")).intValue();
            intDrSrNo = ((Integer) htblCashInsert1.get("intDRSrNo")).intValue();
            intSrNo = ((Integer) htblCashInsert1.get("intSrNo")).intValue();

            String strPrntBnk = (String) htblCashInsert1.get("strPrntBank");
            String strPrntBnch = (String) htblCashInsert1.get("strPrntBranch");

            // to change the date format
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            // SimpleDateFormat.format throws NullPointerException on a null date, so both
            // dtCurrentDay and dtChqDate are required. The month abbreviation follows the JVM's
            // default locale.
            strCurday = sdf.format(dtCurrentDay);
            System.out.println("--inside ------addCshTransBtchLnNew---13 strCurday  -----" + strCurday);
            strInstrDt = sdf.format(dtChqDt);
            System.out.println("--inside ------addCshTransBtchLnNew---14 strInstrDt  -----" + strInstrDt);

            // handling foreign currencies
            if (strCurrCodeTxn.equalsIgnoreCase(strAccCurr) && !strCurrCodeTxn.equalsIgnoreCase(strPrincCurr))
            {
                strCurrCode = strPrincCurr;
                double dblTmp = 0;
                dblTmp = dblLCYEqv;
                dblLCYEqv = dblTxnAmt;
                dblTxnAmt = dblTmp;
            }

            // strTxn is matched case-insensitively against Normal and Complex1 to Complex4. Any
            // other value writes nothing and returns without error. A null strTxn, or a null
            // strCurrCodeTxn at the currency check above, throws NullPointerException.
            if (strTxn.equalsIgnoreCase("Normal"))
            {
                System.out.println("CashBatchHdr:strTxn.equalsIgnoreCase = Normal");

                // Hashtable rejects null values, so each put below throws NullPointerException if
                // its value is null. That applies to the parent bank and branch, the account
                // module, scheme and number, strTxnType and the operator id, so all must be
                // present in the input map.
                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("strTxnType", strTxnType);
                // Normal records strUserId as the operator. Complex1 and Complex4 record strOffrId
                // instead.
                htblInsertGL.put("strOperatorID", strUserId);
                htblInsertGL.put("intSrNo", new Integer(intSrNo));

                System.out.println("\nCashBatchHdr:Normal: going to insert a record with values\n" + htblInsertGL);
                System.out.println("===before ==addCashTransBatchLine==============");
                addCashTransBatchLine(htblInsertGL);
                System.out.println("===after  ==addCashTransBatchLine==============");
            }
            else if (strTxn.equalsIgnoreCase("Complex1"))
            {
                System.out.println("CashBatchHdr:strTxn.equalsIgnoreCase = Complex1");

                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("strTxnType", strTxnType);
                htblInsertGL.put("strOperatorID", strOffrId);
                htblInsertGL.put("intSrNo", new Integer(intSrNo));

                System.out.println("\nCashBatchHdr:Complex1: going to insert a record with values\n" + htblInsertGL);

                System.out.println("===before ==addCashTransBatchLine==============");
                addCashTransBatchLine(htblInsertGL);
                System.out.println("===after  ==addCashTransBatchLine==============");
            }
            else if (strTxn.equalsIgnoreCase("Complex2"))
            {
                System.out.println("\nCashBatchHdr:strTxn.equalsIgnoreCase = Complex2");

                ArrayList alstBseCur = new ArrayList();
                // Complex2 and Complex3 read the transfer batch number from "lngTrfrBatchNo", a
                // different key from "lngBatchNo". A missing key throws at unboxing.
                lngTfrBatchNo = ((Long) htblCashInsert1.get("lngTrfrBatchNo")).longValue();
                System.out.println("\nCashBatchHdr:Complex2:lngTfrBatchNo   -   " + lngTfrBatchNo);

                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();

                System.out.println("\nCashBatchHdr:Complex2:dblNotnlRate- " + dblNotRate);

                strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");

                System.out.println("\nCashBatchHdr:Complex2: calling getBaseCurrMirrorAmt\n");

                System.out.println("===before  ==getBaseCurrMirrorAmt==============");
                // The row sets are fetched by the lngTxnBatchNo parameter, not by either batch
                // number read from the map.
                alstBseCur = getRowSets(strPrincCurr, strPrntBnk, strPrntBnch, strCurrCodeTxn, lngTxnBatchNo, strTxn);
                System.out.println("===after  ==getBaseCurrMirrorAmt==============");

                System.out.println("\nCashBatchHdr:Complex2: got the alstBseCur from  getBaseCurrMirrorAmt\n"
                    + alstBseCur);

                // At least three row sets must come back, or get throws IndexOutOfBoundsException.
                RowSet rowssalst0 = (RowSet) alstBseCur.get(0);
                RowSet rowssalst1 = (RowSet) alstBseCur.get(1);
                RowSet rowssalst2 = (RowSet) alstBseCur.get(2);

                System.out.println("\n strModule1=" + strAccModule + "\nstrScheme1=" + strScheme + "\nstrAcctNo1=" + strAcctNo
                    + "\nlngAccIsn1=" + lngAcctISN);

                // beforeFirst rewinds the cursor so the loop sees every row from the start. Only
                // the last row's values are kept. These are instance fields, so an empty row set
                // leaves whatever an earlier call on this bean instance stored.
                rowssalst1.beforeFirst();
                while (rowssalst1.next())
                {
                    strModuleGL = rowssalst1.getString("Module");
                    strSchemeGL = rowssalst1.getString("Scheme");
                    strAcctNoGL = rowssalst1.getString("AccountNo");
                    lngAccIsnGL = rowssalst1.getLong("AccountISN");
                }

                System.out.println("\nCashBatchHdr:complex2: resp values\n strModuleGL=" + strModuleGL + "\n strSchemeGL=" + strSchemeGL + "\n strAcctNoGL=" + strAcctNoGL + "\n lngAccIsnGL=" + lngAccIsnGL);

                rowssalst2.beforeFirst();
                while (rowssalst2.next())
                {
                    strModuleGLHR = rowssalst2.getString("Module");
                    strSchemeGLHR = rowssalst2.getString("Scheme");
                    strAcctNoGLHR = rowssalst2.getString("AccountNo");
                    lngAccIsnGLHR = rowssalst2.getLong("AccountISN");
                }

                System.out.println("\nCashBatchHdr:complex2: resp values\n strModuleGL3=" + strModuleGLHR
                    + "\n strSchemeGL3=" + strSchemeGLHR + "\n strAcctNoGL3=" + strAcctNoGLHR + "\n lngAccIsnGL3="
                    + lngAccIsnGLHR);

                // Module, Scheme and AccountNo come from the row sets. A NULL column read by
                // getString gives null, and putting that into the Hashtable throws
                // NullPointerException.
                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strModuleGL);
                htblInsertGL.put("strScheme", strSchemeGL);
                htblInsertGL.put("strAcctNo", strAcctNoGL);
                htblInsertGL.put("lngAccIsn", new Long(lngAccIsnGL));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("strTxnType", strTxnType);
                htblInsertGL.put("strOperatorID", strUserId);
                htblInsertGL.put("intSrNo", new Integer(intSrNo));

                System.out.println("\nCashBatchHdr:Complex2: going to insert a record with values\n" + htblInsertGL);
                System.out.println("\n inserting strModuleGL:" + strModuleGL + "\nstrSchemeGL:" + strSchemeGL
                    + "\nstrAcctNoGL:" + strAcctNoGL + "\nlngAcctIsnGL:" + lngAccIsnGL);

                System.out.println("===before  ==addCashTransBatchLine==============");
                addCashTransBatchLine(htblInsertGL);
                System.out.println("===after   ==addCashTransBatchLine==============");

                System.out.println("\nCashBatchHdr:Complex2: inserted record in the respective table\n");

                // With "CSCR" two debits are written first, to the row set 1 GL and the row set 2
                // GL. Then two credits follow, to the row set 2 GL and the customer account.
                // Otherwise the row set 1 and row set 2 GLs are credited and the row set 2 GL and
                // the customer account are debited. In both orders the row set 2 account gets one
                // debit and one credit. Every leg carries the same dblLCYEqv with the notional
                // rate. A null indicator throws NullPointerException here.
                if (strTxnIndicator.equalsIgnoreCase("CSCR"))
                {
                    System.out.println("\nCashBatchHdr:Complex2: into the if(strTranInd.equalsIgnoreCase(CSCR))\n");

                    System.out.println("BtchHdrCtlrEJB, CSCR, Complex2, dblLCYEqv : " + dblLCYEqv);
                    Hashtable htblTransDtlsDr = new Hashtable();

                    htblTransDtlsDr.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr.put("strModuleGL", strModuleGL);
                    htblTransDtlsDr.put("strSchemeGL", strSchemeGL);
                    htblTransDtlsDr.put("strAcctNoGL", strAcctNoGL);
                    htblTransDtlsDr.put("lngAccIsnGL", new Long(lngAccIsnGL));
                    htblTransDtlsDr.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr.put("strTranIndCpl2", "TRDR");

                    // strPartls is cleared before each debit-detail call and stays empty for the
                    // rest of this call. That includes the credit legs written later through
                    // insertGlTransferDetail.
                    strPartls = "";

                    System.out.println("===before  ==addTransferDetailDr==============");
                    addTransferDetailDr(htblTransDtlsDr);
                    System.out.println("===after   ==addTransferDetailDr==============");

                    Hashtable htblTransDtlsDr3 = new Hashtable();

                    htblTransDtlsDr3.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr3.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr3.put("strModuleGL", strModuleGLHR);
                    htblTransDtlsDr3.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtlsDr3.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtlsDr3.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtlsDr3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr3.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr3.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr3);

                    System.out.println("\nCashBatchHdr:Complex2: Inserted record in TransferDetailDr successfully 3\n");

                    Hashtable htblTransDtls1 = new Hashtable();

                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleGLHR);
                    htblTransDtls1.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");

                    System.out.println("\nCashBatchHdr:Complex2: got the hashtable and calling addTransferDetailCr 2\n"
                        + htblTransDtls1);

                    System.out.println("\n inserting strModuleGL3:" + strModuleGLHR + "\nstrSchemeGL3:" + strSchemeGLHR
                        + "\nstrAcctNoGL3:" + strAcctNoGLHR + "\nlngAcctIsnGL3:" + lngAccIsnGLHR);

                    insertGlTransferDetail(htblTransDtls1);

                    System.out.println("\nCashBatchHdr:Complex2: Inserted record in TransferDetailCr successfully 2\n");

                    Hashtable htblTransDtls3 = new Hashtable();

                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strAccModule);
                    htblTransDtls3.put("strSchemeGL", strScheme);
                    htblTransDtls3.put("strAcctNoGL", strAcctNo);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");

                    System.out.println("\nCashBatchHdr:Complex2: got the hashtable and calling addTransferDetailCr 4\n"
                        + htblTransDtls3);

                    System.out.println("\n inserting strModule:" + strAccModule + "\nstrScheme:" + strScheme
                        + "\nstrAcctNo:" + strAcctNo + "\nlngAcctIsn:" + lngAcctISN);

                    insertGlTransferDetail(htblTransDtls3);
                }
                else
                {
                    Hashtable htblTransDtls1 = new Hashtable();

                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleGL);
                    htblTransDtls1.put("strSchemeGL", strSchemeGL);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoGL);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnGL));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls1);

                    Hashtable htblTransDtls3 = new Hashtable();

                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleGLHR);
                    htblTransDtls3.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls3);

                    Hashtable htblTransDtls4 = new Hashtable();

                    htblTransDtls4.put("strBankGL", strPrntBnk);
                    htblTransDtls4.put("strBranchGL", strPrntBnch);
                    htblTransDtls4.put("strModuleGL", strModuleGLHR);
                    htblTransDtls4.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls4.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls4.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls4.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls4.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls4.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtls4);

                    Hashtable htblTransDtls5 = new Hashtable();

                    htblTransDtls5.put("strBankGL", strPrntBnk);
                    htblTransDtls5.put("strBranchGL", strPrntBnch);
                    htblTransDtls5.put("strModuleGL", strAccModule);
                    htblTransDtls5.put("strSchemeGL", strScheme);
                    htblTransDtls5.put("strAcctNoGL", strAcctNo);
                    htblTransDtls5.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls5.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls5.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls5.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtls5);
                }
            }
            else if (strTxn.equalsIgnoreCase("Complex3"))
            {
                ArrayList alst = new ArrayList();
                lngTfrBatchNo = ((Long) htblCashInsert1.get("lngTrfrBatchNo")).longValue();

                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();

                strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");

                alst.clear();

                alst = getRowSets(strPrincCurr, strPrntBnk, strPrntBnch, strCurrCodeTxn, lngTxnBatchNo, strTxn);

                // local currency equivalent
                dblLCYEqv = dblTxnAmt * dblExRate;

                // The list must hold at least five row sets, or get(4) throws
                // IndexOutOfBoundsException. Row set 4 supplies the account for the batch line and
                // the first leg. Row set 1 supplies the Val account and row set 2 the Val1
                // account.
                RowSet rowssalst0 = (RowSet) alst.get(0);
                RowSet rowssalst1 = (RowSet) alst.get(1);
                RowSet rowssalst2 = (RowSet) alst.get(2);
                RowSet rowssalst3 = (RowSet) alst.get(3);
                RowSet rowssalst4 = (RowSet) alst.get(4);

                String strModuleGL1 = "";
                String strSchemeGL1 = "";
                String strAcctNoGL1 = "";
                long lngAccIsnGL1 = 0;

                // Unlike the Complex2 instance fields, these locals start as empty strings and 0.
                // An empty row set therefore yields an empty account and ISN 0 for this call.
                rowssalst4.beforeFirst();
                while (rowssalst4.next())
                {
                    strModuleGL1 = rowssalst4.getString("Module");
                    strSchemeGL1 = rowssalst4.getString("Scheme");
                    strAcctNoGL1 = rowssalst4.getString("AccountNo");
                    lngAccIsnGL1 = rowssalst4.getLong("AccountISN");
                }

                String strModuleVal = "";
                String strSchemeVal = "";
                String strAcctNoVal = "";
                long lngAccIsnVal = 0;

                rowssalst1.beforeFirst();
                while (rowssalst1.next())
                {
                    strModuleVal = rowssalst1.getString("Module");
                    strSchemeVal = rowssalst1.getString("Scheme");
                    strAcctNoVal = rowssalst1.getString("AccountNo");
                    lngAccIsnVal = rowssalst1.getLong("AccountISN");
                }

                String strModuleVal1 = "";
                String strSchemeVal1 = "";
                String strAcctNoVal1 = "";
                long lngAccIsnVal1 = 0;

                rowssalst2.beforeFirst();
                while (rowssalst2.next())
                {
                    strModuleVal1 = rowssalst2.getString("Module");
                    strSchemeVal1 = rowssalst2.getString("Scheme");
                    strAcctNoVal1 = rowssalst2.getString("AccountNo");
                    lngAccIsnVal1 = rowssalst2.getLong("AccountISN");
                }

                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strModuleGL1);
                htblInsertGL.put("strScheme", strSchemeGL1);
                htblInsertGL.put("strAcctNo", strAcctNoGL1);
                htblInsertGL.put("lngAccIsn", new Long(lngAccIsnGL1));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("strTxnType", strTxnType);
                htblInsertGL.put("strOperatorID", strUserId);
                htblInsertGL.put("intSrNo", new Integer(intSrNo));

                addCashTransBatchLine(htblInsertGL);

                // With "CSCR" the legs are: debit the row set 4 account at the exchange rate, then
                // debit Val and Val1 at the notional rate. Then credit Val at the exchange rate,
                // and credit Val1 and the customer account at the notional rate. Otherwise the
                // same legs are written with credit and debit reversed. For amount 100, exchange
                // rate 82.5 and notional rate 82, the exchange legs carry 8250 and the notional
                // legs 8200. The Val account gets one leg at each rate, so its two sides differ by
                // 50.
                if (strTxnIndicator.equalsIgnoreCase("CSCR"))
                {
                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtlsDr3 = new Hashtable();

                    htblTransDtlsDr3.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr3.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr3.put("strModuleGL", strModuleGL1);
                    htblTransDtlsDr3.put("strSchemeGL", strSchemeGL1);
                    htblTransDtlsDr3.put("strAcctNoGL", strAcctNoGL1);
                    htblTransDtlsDr3.put("lngAccIsnGL", new Long(lngAccIsnGL1));
                    htblTransDtlsDr3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtlsDr3.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtlsDr = new Hashtable();

                    htblTransDtlsDr.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr.put("strModuleGL", strModuleVal);
                    htblTransDtlsDr.put("strSchemeGL", strSchemeVal);
                    htblTransDtlsDr.put("strAcctNoGL", strAcctNoVal);
                    htblTransDtlsDr.put("lngAccIsnGL", new Long(lngAccIsnVal));
                    htblTransDtlsDr.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr);

                    Hashtable htblTransDtlsDr1 = new Hashtable();

                    htblTransDtlsDr1.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr1.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr1.put("strModuleGL", strModuleVal1);
                    htblTransDtlsDr1.put("strSchemeGL", strSchemeVal1);
                    htblTransDtlsDr1.put("strAcctNoGL", strAcctNoVal1);
                    htblTransDtlsDr1.put("lngAccIsnGL", new Long(lngAccIsnVal1));
                    htblTransDtlsDr1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr1.put("strTranIndCpl2", "TRDR");

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr1);

                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtls3 = new Hashtable();
                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleVal);
                    htblTransDtls3.put("strSchemeGL", strSchemeVal);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoVal);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnVal));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtls1 = new Hashtable();

                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleVal1);
                    htblTransDtls1.put("strSchemeGL", strSchemeVal1);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoVal1);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnVal1));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls1);

                    Hashtable htblTransDtls7 = new Hashtable();
                    htblTransDtls7.put("strBankGL", strPrntBnk);
                    htblTransDtls7.put("strBranchGL", strPrntBnch);
                    htblTransDtls7.put("strModuleGL", strAccModule);
                    htblTransDtls7.put("strSchemeGL", strScheme);
                    htblTransDtls7.put("strAcctNoGL", strAcctNo);
                    htblTransDtls7.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls7.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls7.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls7.put("strTranIndCpl2", "TRCR");

                    // dblLCYEqv still holds the notional product set before the Val1 credit, so
                    // the customer-account credit goes in at the notional rate. Moving this block
                    // above that assignment would change its amount.
                    insertGlTransferDetail(htblTransDtls7);

                }
                else
                {

                    dblLCYEqv = dblTxnAmt * dblExRate;
                    Hashtable htblTransDtls3 = new Hashtable();
                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleGL1);
                    htblTransDtls3.put("strSchemeGL", strSchemeGL1);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoGL1);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnGL1));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtls1 = new Hashtable();

                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleVal);
                    htblTransDtls1.put("strSchemeGL", strSchemeVal);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoVal);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnVal));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls1);

                    Hashtable htblTransDtls4 = new Hashtable();
                    htblTransDtls4.put("strBankGL", strPrntBnk);
                    htblTransDtls4.put("strBranchGL", strPrntBnch);
                    htblTransDtls4.put("strModuleGL", strModuleVal1);
                    htblTransDtls4.put("strSchemeGL", strSchemeVal1);
                    htblTransDtls4.put("strAcctNoGL", strAcctNoVal1);
                    htblTransDtls4.put("lngAccIsnGL", new Long(lngAccIsnVal1));
                    htblTransDtls4.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls4.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls4.put("strTranIndCpl2", "TRCR");

                    insertGlTransferDetail(htblTransDtls4);

                    dblLCYEqv = dblTxnAmt * dblExRate;
                    Hashtable htblTransDtls5 = new Hashtable();
                    htblTransDtls5.put("strBankGL", strPrntBnk);
                    htblTransDtls5.put("strBranchGL", strPrntBnch);
                    htblTransDtls5.put("strModuleGL", strModuleVal);
                    htblTransDtls5.put("strSchemeGL", strSchemeVal);
                    htblTransDtls5.put("strAcctNoGL", strAcctNoVal);
                    htblTransDtls5.put("lngAccIsnGL", new Long(lngAccIsnVal));
                    htblTransDtls5.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls5.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls5.put("strTranIndCpl2", "TRDR");

                    strPartls = "";
                    addTransferDetailDr(htblTransDtls5);

                    dblLCYEqv = dblTxnAmt * dblNotRate;
                    Hashtable htblTransDtls6 = new Hashtable();
                    htblTransDtls6.put("strBankGL", strPrntBnk);
                    htblTransDtls6.put("strBranchGL", strPrntBnch);
                    htblTransDtls6.put("strModuleGL", strModuleVal1);
                    htblTransDtls6.put("strSchemeGL", strSchemeVal1);
                    htblTransDtls6.put("strAcctNoGL", strAcctNoVal1);
                    htblTransDtls6.put("lngAccIsnGL", new Long(lngAccIsnVal1));
                    htblTransDtls6.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls6.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls6.put("strTranIndCpl2", "TRDR");

                    strPartls = "";
                    addTransferDetailDr(htblTransDtls6);

                    Hashtable htblTransDtls2 = new Hashtable();

                    htblTransDtls2.put("strBankGL", strPrntBnk);
                    htblTransDtls2.put("strBranchGL", strPrntBnch);
                    htblTransDtls2.put("strModuleGL", strAccModule);
                    htblTransDtls2.put("strSchemeGL", strScheme);
                    htblTransDtls2.put("strAcctNoGL", strAcctNo);
                    htblTransDtls2.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls2.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls2.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls2.put("strTranIndCpl2", "TRDR");

                    strPartls = "";
                    // dblLCYEqv still holds amount times notional rate from the Val1 debit above,
                    // so the customer-account debit is written at the notional rate. The order of
                    // these assignments fixes each leg's amount.
                    addTransferDetailDr(htblTransDtls2);
                }
            }
            else if (strTxn.equalsIgnoreCase("Complex4"))
            {
                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();

                // Complex4 reads the indicator from "strTranInd", not from "strTxnIndicator" as
                // the other cases do. If that key is absent the field becomes null.
                strTxnIndicator = (String) htblCashInsert1.get("strTranInd");

                // The notional rate replaces the exchange rate for both the rate and the
                // equivalent. An amount of 100 at notional rate 82 is recorded as 8200 with rate
                // 82.
                dblLCYEqv = dblTxnAmt * dblNotRate;

                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblNotRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("strTxnType", strTxnType);
                htblInsertGL.put("strOperatorID", strOffrId);
                htblInsertGL.put("intSrNo", new Integer(intSrNo));

                addCashTransBatchLine(htblInsertGL);
            }
        }
        else
        {
            // for Transfer Batch
            System.out.println("\n entered into the else if(!blnCashBatch)\n");

            String strRemoteBranch = "";
            String strRemoteAcctNo = "";

            strAcctBank = (String) htblCashInsert1.get("strAccBank");

            strAcctBnch = (String) htblCashInsert1.get("strAccBranch");

            String strAccModule = (String) htblCashInsert1.get("strAccModule");

            String strScheme = (String) htblCashInsert1.get("strAccScheme");

            String strAcctNo = (String) htblCashInsert1.get("strAccAcctNo");

            long lngAcctISN = ((Long) htblCashInsert1.get("lngAccAcctISN")).longValue();

            // In a transfer batch the map's "lngBatchNo" becomes the transfer batch number.
            // Complex2 and Complex3 overwrite it again from "lngTrfrBatchNo".
            lngTfrBatchNo = ((Long) htblCashInsert1.get("lngBatchNo")).longValue();

            dtCurrentDay = (Date) htblCashInsert1.get("dtCurrentDay");
            strCurrCode = (String) htblCashInsert1.get("strCurrCode");
            strInstrCurrCode = (String) htblCashInsert1.get("strInstrCurr");
            dblTxnAmt = ((Double) htblCashInsert1.get("dblTxnAmt")).doubleValue();
            dblExRate = ((Double) htblCashInsert1.get("dblExRate")).doubleValue();
            dblLCYEqv = ((Double) htblCashInsert1.get("dblLCYEqv")).doubleValue();
            lngInstrNo = ((Long) htblCashInsert1.get("lngInstrNo")).longValue();
            dtChqDt = (Date) htblCashInsert1.get("dtChqDate");

            strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");
            strInstrType = (String) htblCashInsert1.get("strInstrType");

            System.out.println("\n =====got the strTranInd=========\n" + strTxnIndicator
                + "\n 4444444444 htblInsert :" + htblCashInsert1);

            strPartls = (String) htblCashInsert1.get("strPartls");
            System.out.println("4.strPartls in addCshTransBtchLn.......: " + strPartls);

            strTranStatus = (String) htblCashInsert1.get("strTranStatus");

            strExTran = (String) htblCashInsert1.get("strExTran");

            strUserId = (String) htblCashInsert1.get("strUserID");
            strOffrId = (String) htblCashInsert1.get("strOffrID");

            strTxnType = (String) htblCashInsert1.get("strTxnType");

            intCrSrNo = ((Integer) htblCashInsert1.get("intCRSrNo")).intValue();

            intDrSrNo = ((Integer) htblCashInsert1.get("intDRSrNo")).intValue();

            intSrNo = ((Integer) htblCashInsert1.get("intSrNo")).intValue();

            String strPrntBnk = (String) htblCashInsert1.get("strPrntBank");

            String strPrntBnch = (String) htblCashInsert1.get("strPrntBranch");

            String tlDisbursement = (String) htblCashInsert1.get("tlDisbursement");
            String strCloseProdType = "";
            // The closing product type stays empty unless the key is given. That empty value
            // decides the TL check further down.
            if (htblCashInsert1.containsKey("strCloseProductType"))
            {
                strCloseProdType = (String) htblCashInsert1.get("strCloseProductType");
            }
            // to change the date format

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

            System.out.println("if(!blnCashBatch):dtCurrentDay(w/o any changes) " + dtCurrentDay);
            System.out.println("if(!blnCashBatch):dtInstrDt(w/o any changes) " + dtChqDt);

            strCurday = sdf.format(dtCurrentDay);

            strInstrDt = sdf.format(dtChqDt);
            // The voucher number defaults to the formatted current day. When "dtValueDatingDate"
            // is present it replaces both the voucher number and the value date attached to every
            // transfer line below. Hashtable holds no nulls, so a present key always has a date.
            strVoucherNo = strCurday;

            java.sql.Date dtValueDate = dtCurrentDay;

            if (htblCashInsert1.containsKey("dtValueDatingDate"))
            {
                strVoucherNo = sdf.format((Date) htblCashInsert1.get("dtValueDatingDate"));
                dtValueDate = (Date) htblCashInsert1.get("dtValueDatingDate");
            }

            // When the transaction runs in the account's currency and that currency is not the
            // principal currency, the currency code becomes the principal currency and the amount
            // and its local equivalent trade places. With an amount of 100 and a local equivalent
            // of 8250, every line below is built with 8250 as the amount and 100 as the
            // equivalent. All later rate products and divisions that use dblTxnAmt work on the
            // swapped value.
            if (strCurrCodeTxn.equalsIgnoreCase(strAccCurr) && !strCurrCodeTxn.equalsIgnoreCase(strPrincCurr))
            {
                strCurrCode = strPrincCurr;
                double dblTmp = 0.0;
                dblTmp = dblLCYEqv;
                dblLCYEqv = dblTxnAmt;
                dblTxnAmt = dblTmp;
                System.out.println("\n got the changed values for Complex2 transaction\n");
            }

            System.out.println("BtchHdrCtlr 555555555 , strTxnType: " + strTxnType + " strTxn :" + strTxn);
            if (strTxn.equalsIgnoreCase("Normal"))
            {
                System.out.println("if(!blnCashBatch):strTxn.equalsIgnoreCase = Normal");

                System.out.println("\n strModule1=" + strAccModule + "\nstrScheme1=" + strScheme + "\nstrAcctNo1="
                    + strAcctNo + "\nlngAccIsn1=" + lngAcctISN);

                Hashtable htblInsertGL = new Hashtable();

                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));

                if (strRemoteTransferBranch != null && !strRemoteTransferBranch.equalsIgnoreCase(""))
                {
                    htblInsertGL.put("RemoteTransferBranch", strRemoteTransferBranch);
                }

                if (strRemId != null && !strRemId.equalsIgnoreCase(""))
                    htblInsertGL.put("RemId", strRemId);
                if (strRemTrans != null && !strRemTrans.equalsIgnoreCase(""))
                    htblInsertGL.put("remTrans", strRemTrans);
                // The remote account is copied only as a full set. Module, scheme, account number
                // and branch must all be non-null and non-empty, otherwise none of the four is
                // added.
                if (strRemModule != null && strRemScheme != null && strRemAccNo != null
                    && !strRemModule.equalsIgnoreCase("") && !strRemScheme.equalsIgnoreCase("")
                    && !strRemAccNo.equalsIgnoreCase("") && strRemBranch != null
                    && !strRemBranch.equalsIgnoreCase(""))
                {
                    htblInsertGL.put("remModule", strRemModule);
                    htblInsertGL.put("remScheme", strRemScheme);
                    htblInsertGL.put("remAccNo", strRemAccNo);
                    htblInsertGL.put("remBranch", strRemBranch);
                }
                //To store flag for closing PYGMY Account
                if (strPygmyClosing != null && !strPygmyClosing.equalsIgnoreCase("")
                    && strPygmyClosing.equalsIgnoreCase("TRUE"))
                    htblInsertGL.put("pygmyClosing", strPygmyClosing);
                // The DLBL closing flag is copied only when its value is "TRUE" in any case. Other
                // values are dropped.
                if (strDLBLClosing != null && !strDLBLClosing.equalsIgnoreCase("")
                    && strDLBLClosing.equalsIgnoreCase("TRUE"))
                    htblInsertGL.put("DLBLClosing", strDLBLClosing);
                System.out.println("====befire htblTransDtlsInsert ===addTransferDetail==============");

                // Every Normal transfer line carries a value date. It is the current day unless
                // "dtValueDatingDate" was supplied.
                htblInsertGL.put("valueDatingDate", dtValueDate);

                if (htblCashInsert1.containsKey("RemoteTxnID"))
                {
                    // When a remote transaction id is present, the account branch is recorded as
                    // OtherBranch. The id's value must be a String or the cast throws.
                    htblInsertGL.put("OtherBranch", strAcctBnch);
                    htblInsertGL.put("RemoteTxnID", (String) htblCashInsert1.get("RemoteTxnID"));
                }

                if (tlDisbursement != null && tlDisbursement.equalsIgnoreCase("true"))
                    htblInsertGL.put("tlDisbursement", tlDisbursement);
                if (htblCashInsert1.containsKey("RemoteBranch"))
                {
                    strRemoteBranch = (String) htblCashInsert1.get("RemoteBranch");
                    System.out.println("RemoteBranch...." + strRemoteBranch);
                    htblInsertGL.put("RemoteBranch", strRemoteBranch);
                }
                if (htblCashInsert1.containsKey("OtherBranchCr"))
                {
                    htblInsertGL.put("OtherBranchCr", (String) htblCashInsert1.get("OtherBranchCr"));
                }
                // remoteTransID is carried over only when a disbursement remote-account key is
                // also present. In that case the credit-account marker is set to an empty string.
                if ((htblCashInsert1.containsKey("tlDisburseRemoteMarginAcct") || htblCashInsert1
                    .containsKey("tlDisburseRemoteCredtAcct")) && htblCashInsert1.containsKey("remoteTransID"))
                {
                    htblInsertGL.put("remoteTransID", htblCashInsert1.get("remoteTransID"));
                    htblInsertGL.put("tlDisburseRemoteCredtAcct", "");
                }

                System.out.println("htblTransDtlsInsert...." + htblInsertGL);

                // Both lookups use the account bank and branch, not the parent bank and branch
                // used for the lines. Their results only decide the TL/"A" skip below.
                Scheme objScheme = AppParams.getImplementedScheme(strAcctBank, strAcctBnch, strAccModule, strScheme);
                Module objModule = AppParams.getModule(strAcctBank, strAccModule);

                if (htblCashInsert1.containsKey("LCKRemoteBranch"))
                {
                    String strLCKRemBranch = (String) htblCashInsert1.get("LCKRemoteBranch");
                    // strRemoteBranch is empty unless "RemoteBranch" was given. Without it,
                    // LCKRemoteBranch is copied whenever the account branch is non-empty.
                    if (!strRemoteBranch.equalsIgnoreCase((String) htblCashInsert1.get("strAccBranch")))
                    {
                        htblInsertGL.put("LCKRemoteBranch", strLCKRemBranch);
                    }
                }
                if (htblCashInsert1.containsKey("LCKModeOfTxn"))
                {
                    String strLCKModOfTxn = (String) htblCashInsert1.get("LCKModeOfTxn");
                    // Only "Y", in any case, is passed on. The value must be a String.
                    if (strLCKModOfTxn.equalsIgnoreCase("Y"))
                    {
                        htblInsertGL.put("LCKModeOfTxn", strLCKModOfTxn);
                    }
                }

                if (htblCashInsert1.containsKey("LockerBranch"))
                {
                    String strLockerBranch = (String) htblCashInsert1.get("LockerBranch");
                    // As with LCKRemoteBranch, an absent "RemoteBranch" leaves an empty string.
                    // LockerBranch is then copied whenever the account branch is non-empty.
                    if (!strRemoteBranch.equalsIgnoreCase((String) htblCashInsert1.get("strAccBranch")))
                    {
                        htblInsertGL.put("LockerBranch", strLockerBranch);
                    }
                }

                // Three outcomes are possible. A "true" tlDisbursement always writes the transfer
                // line, adding empty-string markers for whichever remote-account keys were given.
                // A TL module whose scheme has interest "A" writes no transfer line at all, unless
                // the closing product type is TL. Every other case writes the line. Without
                // "strCloseProductType" the closing type is empty, so the TL/"A" skip applies.
                if (tlDisbursement != null && tlDisbursement.equalsIgnoreCase("true"))
                {
                    if (htblCashInsert1.containsKey("tlDisburseRemoteMarginAcct"))
                        htblInsertGL.put("tlDisburseRemoteMarginAcct", "");
                    if (htblCashInsert1.containsKey("tlDisburseRemoteCredtAcct"))
                    {
                        htblInsertGL.put("tlDisburseRemoteCredtAcct", "");
                        htblInsertGL.put("RemoteTxnIDCr", "");
                    }
                    addTransferDetail(htblInsertGL);
                }
                else if (objModule.getProductType().equalsIgnoreCase("TL")
                    && objScheme.getInterestAsAndWhen().equalsIgnoreCase("A") && !strCloseProdType.equalsIgnoreCase("TL"))
                {
                    // no transfer detail for a TL scheme with interest "A" unless the closing product type is TL
                }
                else
                {
                    addTransferDetail(htblInsertGL);
                }
                System.out.println("====after htblTransDtlsInsert ===addTransferDetail==============");

                System.out.println("\nif(!blnCashBatch): normal: inserted a record in transfer header\n");

            }
            else if (strTxn.equalsIgnoreCase("Complex1"))
            {
                // Complex1 copies fewer optional keys than Normal: only the remote transfer
                // branch, RemId and the two closing flags. It always writes the transfer line.
                strInstrType = (String) htblCashInsert1.get("strInstrType");

                Hashtable htblInsertGL = new Hashtable();
                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));

                if (strRemoteTransferBranch != null && !strRemoteTransferBranch.equalsIgnoreCase(""))
                {
                    htblInsertGL.put("RemoteTransferBranch", strRemoteTransferBranch);
                }

                if (strRemId != null && !strRemId.equalsIgnoreCase(""))
                    htblInsertGL.put("RemId", strRemId);

                //To store flag for closing PYGMY Account
                if (strPygmyClosing != null && !strPygmyClosing.equalsIgnoreCase("")
                    && strPygmyClosing.equalsIgnoreCase("TRUE"))
                    htblInsertGL.put("pygmyClosing", strPygmyClosing);
                if (strDLBLClosing != null && !strDLBLClosing.equalsIgnoreCase("")
                    && strDLBLClosing.equalsIgnoreCase("TRUE"))
                    htblInsertGL.put("DLBLClosing", strDLBLClosing);

                htblInsertGL.put("valueDatingDate", dtValueDate);

                addTransferDetail(htblInsertGL);
            }
            else if (strTxn.equalsIgnoreCase("Complex2"))
            {
                ArrayList alstBseCur = new ArrayList();
                strInstrType = (String) htblCashInsert1.get("strInstrType");

                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();
                lngTfrBatchNo = ((Long) htblCashInsert1.get("lngTrfrBatchNo")).longValue();
                strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");

                alstBseCur = getRowSets(strPrincCurr, strPrntBnk, strPrntBnch, strCurrCodeTxn, lngTxnBatchNo, strTxn);

                // Three row sets are needed here. Row set 1 gives the GL account for the main line
                // and row set 2 the account that is both debited and credited.
                RowSet rowssalst0 = (RowSet) alstBseCur.get(0);
                RowSet rowssalst1 = (RowSet) alstBseCur.get(1);
                RowSet rowssalst2 = (RowSet) alstBseCur.get(2);

                rowssalst1.beforeFirst();

                while (rowssalst1.next())
                {
                    strModuleGL = rowssalst1.getString("Module");
                    strSchemeGL = rowssalst1.getString("Scheme");
                    strAcctNoGL = rowssalst1.getString("AccountNo");
                    lngAccIsnGL = rowssalst1.getLong("AccountISN");
                }

                rowssalst2.beforeFirst();
                while (rowssalst2.next())
                {
                    strModuleGLHR = rowssalst2.getString("Module");
                    strSchemeGLHR = rowssalst2.getString("Scheme");
                    strAcctNoGLHR = rowssalst2.getString("AccountNo");
                    lngAccIsnGLHR = rowssalst2.getLong("AccountISN");
                }

                // This divides where Complex3 and Complex4 multiply. An amount of 8250 at rate
                // 82.5 gives 100. This is double division, so a zero rate gives Infinity, or NaN
                // when the amount is also zero, rather than an exception. Every leg of this
                // Complex2 case carries the quotient.
                dblLCYEqv = dblTxnAmt / dblExRate;

                Hashtable htblInsertGL = new Hashtable();
                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strModuleGL);
                htblInsertGL.put("strScheme", strSchemeGL);
                htblInsertGL.put("strAcctNo", strAcctNoGL);
                htblInsertGL.put("lngAccIsn", new Long(lngAccIsnGL));
                htblInsertGL.put("dblExRate", new Double(dblExRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("valueDatingDate", dtValueDate);

                addTransferDetail(htblInsertGL);

                // The transfer batch tests for "TRCR" where the cash batch tests for "CSCR".
                // "TRCR" selects the order that writes the two debits first. Any other value,
                // including a differently cased "CSCR", takes the credits-first order.
                if (strTxnIndicator.equalsIgnoreCase("TRCR"))
                {
                    Hashtable htblTransDtlsDr = new Hashtable();
                    htblTransDtlsDr.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr.put("strModuleGL", strModuleGL);
                    htblTransDtlsDr.put("strSchemeGL", strSchemeGL);
                    htblTransDtlsDr.put("strAcctNoGL", strAcctNoGL);
                    htblTransDtlsDr.put("lngAccIsnGL", new Long(lngAccIsnGL));
                    htblTransDtlsDr.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr.put("strTranIndCpl2", "TRDR");
                    htblTransDtlsDr.put("valueDatingDate", dtValueDate);

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr);

                    Hashtable htblTransDtlsDr3 = new Hashtable();
                    htblTransDtlsDr3.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr3.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr3.put("strModuleGL", strModuleGLHR);
                    htblTransDtlsDr3.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtlsDr3.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtlsDr3.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtlsDr3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr3.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr3.put("strTranIndCpl2", "TRDR");
                    htblTransDtlsDr3.put("valueDatingDate", dtValueDate);

                    strPartls = "";

                    addTransferDetailDr(htblTransDtlsDr3);

                    Hashtable htblTransDtls1 = new Hashtable();
                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleGLHR);
                    htblTransDtls1.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");
                    htblTransDtls1.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls1);

                    Hashtable htblTransDtls2 = new Hashtable();
                    htblTransDtls2.put("strBankGL", strPrntBnk);
                    htblTransDtls2.put("strBranchGL", strPrntBnch);
                    htblTransDtls2.put("strModuleGL", strAccModule);
                    htblTransDtls2.put("strSchemeGL", strScheme);
                    htblTransDtls2.put("strAcctNoGL", strAcctNo);
                    htblTransDtls2.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls2.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls2.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls2.put("strTranIndCpl2", "TRCR");
                    htblTransDtls2.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls2);
                }
                else
                {
                    Hashtable htblTransDtls1 = new Hashtable();
                    htblTransDtls1.put("strBankGL", strPrntBnk);
                    htblTransDtls1.put("strBranchGL", strPrntBnch);
                    htblTransDtls1.put("strModuleGL", strModuleGL);
                    htblTransDtls1.put("strSchemeGL", strSchemeGL);
                    htblTransDtls1.put("strAcctNoGL", strAcctNoGL);
                    htblTransDtls1.put("lngAccIsnGL", new Long(lngAccIsnGL));
                    htblTransDtls1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls1.put("strTranIndCpl2", "TRCR");
                    htblTransDtls1.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls1);

                    Hashtable htblTransDtls3 = new Hashtable();
                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleGLHR);
                    htblTransDtls3.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");
                    htblTransDtls3.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls3);

                    Hashtable htblTransDtls4 = new Hashtable();
                    htblTransDtls4.put("strBankGL", strPrntBnk);
                    htblTransDtls4.put("strBranchGL", strPrntBnch);
                    htblTransDtls4.put("strModuleGL", strModuleGLHR);
                    htblTransDtls4.put("strSchemeGL", strSchemeGLHR);
                    htblTransDtls4.put("strAcctNoGL", strAcctNoGLHR);
                    htblTransDtls4.put("lngAccIsnGL", new Long(lngAccIsnGLHR));
                    htblTransDtls4.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls4.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls4.put("strTranIndCpl2", "TRDR");
                    htblTransDtls4.put("valueDatingDate", dtValueDate);

                    strPartls = "";

                    addTransferDetailDr(htblTransDtls4);

                    Hashtable htblTransDtls5 = new Hashtable();
                    htblTransDtls5.put("strBankGL", strPrntBnk);
                    htblTransDtls5.put("strBranchGL", strPrntBnch);
                    htblTransDtls5.put("strModuleGL", strAccModule);
                    htblTransDtls5.put("strSchemeGL", strScheme);
                    htblTransDtls5.put("strAcctNoGL", strAcctNo);
                    htblTransDtls5.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls5.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls5.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls5.put("strTranIndCpl2", "TRDR");
                    htblTransDtls5.put("valueDatingDate", dtValueDate);

                    strPartls = "";

                    addTransferDetailDr(htblTransDtls5);
                }
            }
            else if (strTxn.equalsIgnoreCase("Complex3"))
            {
                ArrayList alst = new ArrayList();
                lngTfrBatchNo = ((Long) htblCashInsert1.get("lngTrfrBatchNo")).longValue();
                strInstrType = (String) htblCashInsert1.get("strInstrType");
                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();
                strTxnIndicator = (String) htblCashInsert1.get("strTxnIndicator");
                String strModuleGL1 = "";
                String strSchemeGL1 = "";
                String strAcctNoGL1 = "";
                long lngAccIsnGL1 = 0;
                alst.clear();
                alst = getRowSets(strPrincCurr, strPrntBnk, strPrntBnch, strCurrCodeTxn, lngTxnBatchNo, strTxn);

                // At least five row sets are required. Row set 4 supplies the main-line account,
                // row set 1 the operator account and row set 2 the charge account.
                RowSet rowssalst0 = (RowSet) alst.get(0);
                RowSet rowssalst1 = (RowSet) alst.get(1);
                RowSet rowssalst2 = (RowSet) alst.get(2);
                RowSet rowssalst3 = (RowSet) alst.get(3);
                RowSet rowssalst4 = (RowSet) alst.get(4);

                rowssalst4.beforeFirst();
                while (rowssalst4.next())
                {
                    strModuleGL1 = rowssalst4.getString("Module");
                    strSchemeGL1 = rowssalst4.getString("Scheme");
                    strAcctNoGL1 = rowssalst4.getString("AccountNo");
                    lngAccIsnGL1 = rowssalst4.getLong("AccountISN");
                }

                String strModuleOprtr = "";
                String strSchemeOprtr = "";
                String strAcctNoOprtr = "";
                long lngAccIsnOprtr = 0;

                rowssalst1.beforeFirst();
                while (rowssalst1.next())
                {
                    strModuleOprtr = rowssalst1.getString("Module");
                    strSchemeOprtr = rowssalst1.getString("Scheme");
                    strAcctNoOprtr = rowssalst1.getString("AccountNo");
                    lngAccIsnOprtr = rowssalst1.getLong("AccountISN");
                }

                String strModuleChrg = "";
                String strSchemeChrg = "";
                String strAcctNoChrg = "";
                long lngAccIsnChrg = 0;

                rowssalst2.beforeFirst();
                while (rowssalst2.next())
                {
                    strModuleChrg = rowssalst2.getString("Module");
                    strSchemeChrg = rowssalst2.getString("Scheme");
                    strAcctNoChrg = rowssalst2.getString("AccountNo");
                    lngAccIsnChrg = rowssalst2.getLong("AccountISN");
                }

                // local currency equivalent
                dblLCYEqv = dblTxnAmt * dblExRate;

                // The local equivalent is recomputed from the possibly swapped amount. The main
                // transfer line goes to the row set 4 account, not to the customer account.
                Hashtable htblTransDtls1 = new Hashtable();
                htblTransDtls1.put("strBank", strPrntBnk);
                htblTransDtls1.put("strBranch", strPrntBnch);
                htblTransDtls1.put("strModule", strModuleGL1);
                htblTransDtls1.put("strScheme", strSchemeGL1);
                htblTransDtls1.put("strAcctNo", strAcctNoGL1);
                htblTransDtls1.put("lngAccIsn", new Long(lngAccIsnGL1));
                htblTransDtls1.put("dblExRate", new Double(dblExRate));
                htblTransDtls1.put("dblLCYEqv", new Double(dblLCYEqv));
                htblTransDtls1.put("valueDatingDate", dtValueDate);

                addTransferDetail(htblTransDtls1);

                // "TRCR" selects the same pattern as the cash "CSCR" case. The row set 4 account
                // and the operator account get legs at the exchange rate. The operator, charge and
                // customer-account legs use the notional rate. For amount 100, exchange rate 82.5
                // and notional 82, these carry 8250 and 8200.
                if (strTxnIndicator.equalsIgnoreCase("TRCR"))
                {
                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtlsDr3 = new Hashtable();
                    htblTransDtlsDr3.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr3.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr3.put("strModuleGL", strModuleGL1);
                    htblTransDtlsDr3.put("strSchemeGL", strSchemeGL1);
                    htblTransDtlsDr3.put("strAcctNoGL", strAcctNoGL1);
                    htblTransDtlsDr3.put("lngAccIsnGL", new Long(lngAccIsnGL1));
                    htblTransDtlsDr3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtlsDr3.put("strTranIndCpl2", "TRDR");
                    htblTransDtlsDr3.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    addTransferDetailDr(htblTransDtlsDr3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtlsDr = new Hashtable();
                    htblTransDtlsDr.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr.put("strModuleGL", strModuleOprtr);
                    htblTransDtlsDr.put("strSchemeGL", strSchemeOprtr);
                    htblTransDtlsDr.put("strAcctNoGL", strAcctNoOprtr);
                    htblTransDtlsDr.put("lngAccIsnGL", new Long(lngAccIsnOprtr));
                    htblTransDtlsDr.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr.put("strTranIndCpl2", "TRDR");
                    htblTransDtlsDr.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    addTransferDetailDr(htblTransDtlsDr);

                    Hashtable htblTransDtlsDr1 = new Hashtable();
                    htblTransDtlsDr1.put("strBankGL", strPrntBnk);
                    htblTransDtlsDr1.put("strBranchGL", strPrntBnch);
                    htblTransDtlsDr1.put("strModuleGL", strModuleChrg);
                    htblTransDtlsDr1.put("strSchemeGL", strSchemeChrg);
                    htblTransDtlsDr1.put("strAcctNoGL", strAcctNoChrg);
                    htblTransDtlsDr1.put("lngAccIsnGL", new Long(lngAccIsnChrg));
                    htblTransDtlsDr1.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtlsDr1.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtlsDr1.put("strTranIndCpl2", "TRDR");
                    htblTransDtlsDr1.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    addTransferDetailDr(htblTransDtlsDr1);

                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtls3 = new Hashtable();
                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleOprtr);
                    htblTransDtls3.put("strSchemeGL", strSchemeOprtr);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoOprtr);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnOprtr));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");
                    htblTransDtls3.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtls4 = new Hashtable();
                    htblTransDtls4.put("strBankGL", strPrntBnk);
                    htblTransDtls4.put("strBranchGL", strPrntBnch);
                    htblTransDtls4.put("strModuleGL", strModuleChrg);
                    htblTransDtls4.put("strSchemeGL", strSchemeChrg);
                    htblTransDtls4.put("strAcctNoGL", strAcctNoChrg);
                    htblTransDtls4.put("lngAccIsnGL", new Long(lngAccIsnChrg));
                    htblTransDtls4.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls4.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls4.put("strTranIndCpl2", "TRCR");
                    htblTransDtls4.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls4);

                    Hashtable htblTransDtls7 = new Hashtable();
                    htblTransDtls7.put("strBankGL", strPrntBnk);
                    htblTransDtls7.put("strBranchGL", strPrntBnch);
                    htblTransDtls7.put("strModuleGL", strAccModule);
                    htblTransDtls7.put("strSchemeGL", strScheme);
                    htblTransDtls7.put("strAcctNoGL", strAcctNo);
                    htblTransDtls7.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls7.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls7.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls7.put("strTranIndCpl2", "TRCR");
                    htblTransDtls7.put("valueDatingDate", dtValueDate);

                    // dblLCYEqv still carries the notional product from the charge credit above,
                    // so the customer-account credit uses the notional rate. Reordering the blocks
                    // would change this amount.
                    insertGlTransferDetail(htblTransDtls7);
                }
                else
                {
                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtls3 = new Hashtable();
                    htblTransDtls3.put("strBankGL", strPrntBnk);
                    htblTransDtls3.put("strBranchGL", strPrntBnch);
                    htblTransDtls3.put("strModuleGL", strModuleGL1);
                    htblTransDtls3.put("strSchemeGL", strSchemeGL1);
                    htblTransDtls3.put("strAcctNoGL", strAcctNoGL1);
                    htblTransDtls3.put("lngAccIsnGL", new Long(lngAccIsnGL1));
                    htblTransDtls3.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls3.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls3.put("strTranIndCpl2", "TRCR");
                    htblTransDtls3.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls3);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtls2 = new Hashtable();
                    htblTransDtls2.put("strBankGL", strPrntBnk);
                    htblTransDtls2.put("strBranchGL", strPrntBnch);
                    htblTransDtls2.put("strModuleGL", strModuleOprtr);
                    htblTransDtls2.put("strSchemeGL", strSchemeOprtr);
                    htblTransDtls2.put("strAcctNoGL", strAcctNoOprtr);
                    htblTransDtls2.put("lngAccIsnGL", new Long(lngAccIsnOprtr));
                    htblTransDtls2.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls2.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls2.put("strTranIndCpl2", "TRCR");
                    htblTransDtls2.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls2);

                    Hashtable htblTransDtls4 = new Hashtable();
                    htblTransDtls4.put("strBankGL", strPrntBnk);
                    htblTransDtls4.put("strBranchGL", strPrntBnch);
                    htblTransDtls4.put("strModuleGL", strModuleChrg);
                    htblTransDtls4.put("strSchemeGL", strSchemeChrg);
                    htblTransDtls4.put("strAcctNoGL", strAcctNoChrg);
                    htblTransDtls4.put("lngAccIsnGL", new Long(lngAccIsnChrg));
                    htblTransDtls4.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls4.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls4.put("strTranIndCpl2", "TRCR");
                    htblTransDtls4.put("valueDatingDate", dtValueDate);

                    insertGlTransferDetail(htblTransDtls4);

                    dblLCYEqv = dblTxnAmt * dblExRate;

                    Hashtable htblTransDtls5 = new Hashtable();
                    htblTransDtls5.put("strBankGL", strPrntBnk);
                    htblTransDtls5.put("strBranchGL", strPrntBnch);
                    htblTransDtls5.put("strModuleGL", strModuleOprtr);
                    htblTransDtls5.put("strSchemeGL", strSchemeOprtr);
                    htblTransDtls5.put("strAcctNoGL", strAcctNoOprtr);
                    htblTransDtls5.put("lngAccIsnGL", new Long(lngAccIsnOprtr));
                    htblTransDtls5.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls5.put("dblNotRate", new Double(dblExRate));
                    htblTransDtls5.put("strTranIndCpl2", "TRDR");
                    htblTransDtls5.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    addTransferDetailDr(htblTransDtls5);

                    dblLCYEqv = dblTxnAmt * dblNotRate;

                    Hashtable htblTransDtls6 = new Hashtable();
                    htblTransDtls6.put("strBankGL", strPrntBnk);
                    htblTransDtls6.put("strBranchGL", strPrntBnch);
                    htblTransDtls6.put("strModuleGL", strModuleChrg);
                    htblTransDtls6.put("strSchemeGL", strSchemeChrg);
                    htblTransDtls6.put("strAcctNoGL", strAcctNoChrg);
                    htblTransDtls6.put("lngAccIsnGL", new Long(lngAccIsnChrg));
                    htblTransDtls6.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls6.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls6.put("strTranIndCpl2", "TRDR");
                    htblTransDtls6.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    addTransferDetailDr(htblTransDtls6);

                    Hashtable htblTransDtls7 = new Hashtable();
                    htblTransDtls7.put("strBankGL", strPrntBnk);
                    htblTransDtls7.put("strBranchGL", strPrntBnch);
                    htblTransDtls7.put("strModuleGL", strAccModule);
                    htblTransDtls7.put("strSchemeGL", strScheme);
                    htblTransDtls7.put("strAcctNoGL", strAcctNo);
                    htblTransDtls7.put("lngAccIsnGL", new Long(lngAcctISN));
                    htblTransDtls7.put("dblLCYEqvNotRate", new Double(dblLCYEqv));
                    htblTransDtls7.put("dblNotRate", new Double(dblNotRate));
                    htblTransDtls7.put("strTranIndCpl2", "TRDR");
                    htblTransDtls7.put("valueDatingDate", dtValueDate);

                    strPartls = "";
                    // The customer-account debit reuses the notional product from the charge debit
                    // above. Its amount depends on this block staying after that assignment.
                    addTransferDetailDr(htblTransDtls7);
                }
            }
            else if (strTxn.equalsIgnoreCase("Complex4"))
            {
                strInstrType = (String) htblCashInsert1.get("strInstrType");
                double dblNotRate = ((Double) htblCashInsert1.get("dblNotnlRate")).doubleValue();
                // As in the cash Complex4 case, the notional rate stands in for the exchange rate.
                // An amount of 100 at 82 gives 8200, and the line is stored with rate 82.
                dblLCYEqv = dblTxnAmt * dblNotRate;

                Hashtable htblInsertGL = new Hashtable();
                htblInsertGL.put("strBank", strPrntBnk);
                htblInsertGL.put("strBranch", strPrntBnch);
                htblInsertGL.put("strModule", strAccModule);
                htblInsertGL.put("strScheme", strScheme);
                htblInsertGL.put("strAcctNo", strAcctNo);
                htblInsertGL.put("lngAccIsn", new Long(lngAcctISN));
                htblInsertGL.put("dblExRate", new Double(dblNotRate));
                htblInsertGL.put("dblLCYEqv", new Double(dblLCYEqv));
                htblInsertGL.put("valueDatingDate", dtValueDate);
                if (htblCashInsert1.containsKey("OtherBranchCr") && htblCashInsert1.get("OtherBranchCr") != null)
                {
                    htblInsertGL.put("OtherBranchCr", htblCashInsert1.get("OtherBranchCr"));
                }
                // Empty strings act as presence markers here. The remote credit account and its
                // transaction id are flagged without carrying values.
                if (htblCashInsert1.containsKey("tlDisburseRemoteCredtAcct"))
                {
                    htblInsertGL.put("tlDisburseRemoteCredtAcct", "");
                    htblInsertGL.put("RemoteTxnIDCr", "");
                }
                // remoteTransID is passed on only when one of the disbursement remote-account keys
                // is also present.
                if ((htblCashInsert1.containsKey("tlDisburseRemoteMarginAcct") || htblCashInsert1
                    .containsKey("tlDisburseRemoteCredtAcct")) && htblCashInsert1.containsKey("remoteTransID")
                    && htblCashInsert1.get("remoteTransID") != null)
                {
                    htblInsertGL.put("remoteTransID", htblCashInsert1.get("remoteTransID"));
                }
                addTransferDetail(htblInsertGL);
            }
        }
    }

/*
 * Session bean that writes batch lines, carrying the batch state in its public fields between
 * calls. Both insert methods read fields they never set, such as lngBatchNo and strCurrCode, so
 * these must be filled before either method is called; addCashTransBatchLine and addTransferDetailDr
 * take the line's date, amount and instrument from the fields their callers fill.
 */

		//variables 
		public String strBankCode, strBranch, strScheme, strAcctNo;
		/**
		 * lngBatchNo goes into CashTxnBatchLine rows and lngBatchNo2 into TransferDetail rows.
		 */
		public long lngAccIsn, lngBatchNo2;
		public Date dtBatchCreateDate;                                   //BatchCreatedate
		public double dblTxnAmount;
		public long lngInstrumentNo;
		public Date dtInstrumentDate;
		public String strParticulars, strExceptionalTxn, strOperatorID;
		/**
		 * These text forms are used only in the logged SQL string, while the Date fields are what
		 * actually get inserted, so both forms should describe the same day.
		 */
		public String strBatchCreateDate, strInstrumentDate;
		/**
		 * Overwritten by getRowSets: in Complex3 it ends up holding the second currency's mirror
		 * GL.
		 */
		public long lngFirstMirrorGLIsn;
		public String strBankGL, strBranchGL;
		public double dblNotRate,dblLCYEqvNotRate;
	 	public String strLegacyRef;

	/*
	 * renders a value as the body of a quoted SQL string literal
	 */
	private static String sqlText(String strValue)
	{
		// String.valueOf turns null into the text "null". Each single quote is doubled, so a'b
		// becomes a''b.
		return String.valueOf(strValue).replace("'", "''");
	}

	
 /**
  * Returns the looked-up row sets in a fixed order that callers index by position. Complex2 gives
  * [currency GL, first mirror GL, transaction GL]. Complex3 gives those three followed by
  * [currency GL for strCurrCode2, its mirror GL]. Any other indicator gives an empty list, and a
  * null indicator throws NullPointerException.
  */
 private ArrayList getRowSets(String strCurrCode,String strBankCode,String strBranch,String strCurrCode2,long lngMirrColIsn,String strTranIndicator) throws Exception
 	{
	
	
	 	// A new cache and new DataCtlr and ValidatorCtlr instances are obtained on every call.
	 	EJBHomeCache hashCache  = new EJBHomeCache();
		DataCtlrHome datactlrHome = (DataCtlrHome)hashCache.getHome("DataCtlr");
		DataCtlr datactlr = datactlrHome.create();

		ValidatorCtlrHome validatorctlrHome = 	(ValidatorCtlrHome) hashCache.getHome("ValidatorCtlr");
		ValidatorCtlr validatorctlr = validatorctlrHome.create();


	 	
	 	
	 	ArrayList aryRowSets = new ArrayList();
	 	
	 	
	 	
	 	//fetch the rowSet based on tranIndicator
	 	if(strTranIndicator.equalsIgnoreCase("Complex2") || strTranIndicator.equalsIgnoreCase("Complex3"))
	 		{
	 		
			RowSet rowSetCurrWiseGL = datactlr.getRowSet("Select * from CurrencyWiseGL "+
														 " where CurrencyCode ='"+sqlText(strCurrCode)+"'"+
														 " and bank='"+sqlText(strBankCode)+"'");
			
			try
				{
				validatorctlr.valCheckRowSet(rowSetCurrWiseGL);
				}
			catch (Exception e)
				{
					// The leading number tells which of the three lookups found nothing. The
					// Complex3 block reuses 1 and 2.
					throw new EJBException("1. no records found, for currency code - "+strCurrCode+" : "+e.getMessage());
				}
				
			
				
			aryRowSets.add(rowSetCurrWiseGL);
			
			// Rewinds so the loop below reads from the first row, whatever position the check left
			// the cursor in.
			rowSetCurrWiseGL.beforeFirst();
			
			
	 		
			// If several rows match, the last row's MIRRORGLISN wins.
			while (rowSetCurrWiseGL.next())
			 {
			 	lngFirstMirrorGLIsn = rowSetCurrWiseGL.getLong("MIRRORGLISN");
			 }  
	 		
	 		
			// The mirror GL is looked up for this branch, whereas the transaction GL below is
			// filtered by currency and not by branch.
			RowSet rowSetFirstGL = datactlr.getRowSet("Select * from GeneralLedger "+
															"where AccountISN ="+lngFirstMirrorGLIsn+
															" and   BANK='"+sqlText(strBankCode)+"'"+
															" and Branch='"+sqlText(strBranch)+"'");
			
			try
				{
				validatorctlr.valCheckRowSet(rowSetFirstGL);
				}
			catch (Exception e)
				{
					throw new EJBException("2. no records found, for accountisn - "+lngFirstMirrorGLIsn+" : "+e.getMessage());
				}
			
			// Rewound so the caller starts reading at the first row.
			rowSetFirstGL.beforeFirst();
			
			aryRowSets.add(rowSetFirstGL);
	 		
			
			
			RowSet rowSetTransGl	= datactlr.getRowSet("Select * from GeneralLedger "+  
					  									" where AccountISN ="+lngMirrColIsn+
					  									" and bank='"+sqlText(strBankCode)+"'"+
					  									" and CurrencyCode='"+sqlText(strCurrCode)+"'");
			

			try
				{
				validatorctlr.valCheckRowSet(rowSetTransGl);
				}
			catch (Exception e)
				{
					throw new EJBException("3. no records found, for AccountISN - "+lngMirrColIsn+" : "+e.getMessage());
				}
			
			rowSetTransGl.beforeFirst();
	 		
			aryRowSets.add(rowSetTransGl);    	
			
	 		}
	 	
	 	// Runs after the Complex2/Complex3 block, so for Complex3 these two row sets land at
	 	// positions 3 and 4.
	 	if(strTranIndicator.equalsIgnoreCase("Complex3"))
			{
	 		
			RowSet rowSetCurrWiseGL = datactlr.getRowSet("Select * from CurrencyWiseGL "+
														 " where CurrencyCode ='"+sqlText(strCurrCode2)+"'"+
														 " and bank='"+sqlText(strBankCode)+"'");
			
			try
				{
				validatorctlr.valCheckRowSet(rowSetCurrWiseGL);
				}
			catch (Exception e)
				{
					throw new EJBException("1. no records found, for currency code - "+strCurrCode2+" : "+e.getMessage());
				}
				
			
			rowSetCurrWiseGL.beforeFirst();
			
			aryRowSets.add(rowSetCurrWiseGL);
			
			
			while (rowSetCurrWiseGL.next())
			 {
			 	lngFirstMirrorGLIsn = rowSetCurrWiseGL.getLong("MIRRORGLISN");
			 }  
			
			RowSet rowSetFirstGL = datactlr.getRowSet("Select * from GeneralLedger "+
															"where AccountISN ="+lngFirstMirrorGLIsn+
															" and     BANK='"+sqlText(strBankCode)+"'"+
															" and Branch='"+sqlText(strBranch)+"'");
			
			try
			{
			validatorctlr.valCheckRowSet(rowSetFirstGL);
			}
			catch (Exception e)
			{
				throw new EJBException("2. no records found, for accountisn - "+lngFirstMirrorGLIsn+" : "+e.getMessage());
			}
			
			rowSetFirstGL.beforeFirst();
			
			aryRowSets.add(rowSetFirstGL);
			
			}
	 	
	 	return aryRowSets;
}    	

	    
	    /**
	     * Inserts one CashTxnBatchLine row. The account keys come from the hashtable and every
	     * other value from the fields. An intSrNo entry overrides the field's default serial
	     * number for this row only. A missing lngAccIsn, dblExRate or dblLCYEqv entry fails on
	     * unboxing.
	     */
	    private void addCashTransBatchLine(Hashtable hshCashTransBatchLine) throws Exception 
	    	{
	        
	        
	    //  EJBHomes 
	       	
	       	System.out.println(" entered into the addCashTransBatchLine"+"\n"+hshCashTransBatchLine);
	        
	    	EJBHomeCache hashCache  = new EJBHomeCache();
	    	DataCtlrHome datactlrHome = (DataCtlrHome)hashCache.getHome("DataCtlr");
	    	DataCtlr datactlr = datactlrHome.create();

	    	String strInsert = null;
	    	Vector vecColumnsName = null;
	    	Vector vecValues = null;
	       	
	       	try
	    	{ 
	       		// the line's date, amount, instrument, particulars and exception flag, as the callers
	       		// (addCshTransBtchLnNew and its older form) keep them
	       		dtBatchCreateDate = dtCurrentDay;
	       		dblTxnAmount = dblTxnAmt;
	       		lngInstrumentNo = lngInstrNo;
	       		dtInstrumentDate = dtChqDt != null ? dtChqDt : dtChqDate;
	       		strParticulars = strPartls;
	       		strExceptionalTxn = strExTran;
	       		strBankCode=(String)hshCashTransBatchLine.get("strBank");
	       		
	       		strBranch=(String)hshCashTransBatchLine.get("strBranch");
	       		
	        	strModule=(String)hshCashTransBatchLine.get("strModule");
	        	
	        	strScheme=(String)hshCashTransBatchLine.get("strScheme");
	        	
	        	strAcctNo=(String)hshCashTransBatchLine.get("strAcctNo");
	        	
	        	lngAccIsn=(Long)hshCashTransBatchLine.get("lngAccIsn");
	        
	        	dblExRate=(Double)hshCashTransBatchLine.get("dblExRate");
	        	
	        	dblLCYEqv=(Double)hshCashTransBatchLine.get("dblLCYEqv");
	        	
	        	strTxnType=(String)hshCashTransBatchLine.get("strTxnType");
	        	
	        	// This local shadows the field of the same name, so the field is left unchanged.
	        	String strOperatorID =	(String)hshCashTransBatchLine.get("strOperatorID");
	        	System.out.println("\n\n btchhdrctlrEJB strOperatorID   :   "+strOperatorID+"\n\n");
	        	
	         	int intSrNo = this.intSrNo;
	         	if(hshCashTransBatchLine.get("intSrNo")!=null)
	         		{
	        		  	intSrNo = ((Integer)hshCashTransBatchLine.get("intSrNo")).intValue();
	         		}
	        	
				/*
	        	 * setting the Reversal flag as 'N' while creating txn
	        	 */
	        	String strReversal ="N";
				
	        	System.out.println("\n got the resp values\n strBank="+strBankCode+
	        						"\n strBranch="+strBranch+
	        						"\n strModule="+strModule+
	        						"\nstrScheme="+strScheme+
	        						"\nstrAcctNo="+strAcctNo);

        
	         	strInsert = "";
				String current_Time;
	         	// 12-hour clock, e.g. 14:05:09 prints as 02:05:09 PM. The value is only logged.
	         	SimpleDateFormat sd = new SimpleDateFormat("hh:mm:ss a");
	         	current_Time = sd.format(new java.util.Date());
	         	System.out.println("++++++++++ strCurrentTime ++++++++"+current_Time);	
				
				appendTimestamp(strBatchCreateDate);
				
	         	Timestamp tsCurrentTime = null;
				
				// ENTEREDTIME is built from the batch create date, not from the clock time above.
				tsCurrentTime=dm.common.DateUtil.getTimestamp(dtBatchCreateDate);
			
				String strSlipno ="";
				//Vector for the datatypes of the columns to be inserted
				vecColumnsName= new Vector();
				//Vector to supply values for them depending on the datatypes
				vecValues= new Vector();
				
				int intInsertCount = 0;
				//action code of the insert, passed to DataCtlr
				int intActionCode;
	         	
	         	// A zero instrument number means no instrument, and the CHEQUENO and CHEQUEDATE
	         	// columns are left out.
	         	if(lngInstrumentNo!=0)          
	        	{
	         		System.out.println("-----17------------------------------");
	        		
	        		//instrument number and instrument date are entered
	        		strInsert ="insert into CashTxnBatchLine" +
	        		"(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,BATCHNO,SERIALNO,TXNDATE,ENTEREDTIME," +
					"CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,CHEQUENO,CHEQUEDATE,INSTRUMENTTYPE," +
					"TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TXNTYPE,VALUEDATINGDATE," +
					"REVERSAL,AUTHORISETIME,TXNNO)"+
	        		
	        		"values  ('"+strBankCode+"',"+
	        					"'"+strBranch+"',"+
	        					"'"+strModule+"'," +
	        					"'"+strScheme+"',"+
	        					"'"+strAcctNo+"'," +
	        					lngAccIsn+","+
	        					lngBatchNo+"," +
	        					 +intSrNo+", "+
	        					"'"+strBatchCreateDate+"'," +
	        					"'"+tsCurrentTime+"'," +
	        					"'"+strCurrCode+"'," +
	        					dblTxnAmount+","+
	        					dblExRate+","+
	        					dblLCYEqv+","+
	        					lngInstrumentNo+","+
	        					"'"+strInstrumentDate+"'," +
	        					"'"+strInstrType+"'," +
	        					"'"+strTxnIndicator+"', "+
	        					"'"+strParticulars+"',"+
	        					"'"+strTranStatus+"',"+
	        					"'"+strExceptionalTxn+"', "+
	        					"'"+strOperatorID+"'," +
	        					"'"+strTxnType+"'," +
	        					"'"+strBatchCreateDate+"'," +
	        					"'"+strReversal+"'," +
	        					"'',"+
	        					"'')";
	        		// This action code expects the 25-value layout below. Type tags and values
	        		// must stay in the same order, one to one.
	        		intActionCode = 10105;
	        		
	        		//Appending the values to vector based on the data type.
	       		        		 
	        		
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("long");
					vecColumnsName.add("long");
					vecColumnsName.add("int");
					vecColumnsName.add("Date");
					vecColumnsName.add("Timestamp");
					vecColumnsName.add("String");
					vecColumnsName.add("Double");
					vecColumnsName.add("Double");
					vecColumnsName.add("Double");
					vecColumnsName.add("long");
					vecColumnsName.add("Date");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("Date");
					vecColumnsName.add("String");
					
					vecValues.add(strBankCode);
					vecValues.add(strBranch);
					vecValues.add(strModule);
					vecValues.add(strScheme);
					vecValues.add(strAcctNo);
					vecValues.add(new Long(lngAccIsn));
					vecValues.add(new Long(lngBatchNo));
					vecValues.add(new Integer(intSrNo));
					vecValues.add(dtBatchCreateDate);
					vecValues.add(tsCurrentTime);
					vecValues.add(strCurrCode);
					vecValues.add(new Double(dblTxnAmount));
					vecValues.add(new Double(dblExRate));
					vecValues.add(new Double(dblLCYEqv));
					vecValues.add(new Long(lngInstrumentNo));
					vecValues.add(dtInstrumentDate);
					vecValues.add(strInstrType);
					vecValues.add(strTxnIndicator);
					vecValues.add(strParticulars);
					vecValues.add(strTranStatus);
					vecValues.add(strExceptionalTxn);
					vecValues.add(strOperatorID);
					vecValues.add(strTxnType);
					vecValues.add(dtBatchCreateDate);
					vecValues.add(strReversal);
			        
	         	}                
				else
					{
					System.out.println("-----18------------------------------");
					strInsert ="insert into CashTxnBatchLine " +
		    		"(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,BATCHNO,SERIALNO,TXNDATE,ENTEREDTIME,CURRENCYCODE," +
					"TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT," +
					"INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN," +
					"OPERATORID,TXNTYPE,VALUEDATINGDATE,REVERSAL,AUTHORISETIME,TXNNO)"+
					
					"  values "+
					"('"+strBankCode+"',"+
					"'"+strBranch+"',"+
					"'"+strModule+"'," +
					"'"+strScheme+"',"+
					"'"+strAcctNo+"'," +
					lngAccIsn+","+
					lngBatchNo+"," +
					 +intSrNo+", "+
					"'"+strBatchCreateDate+"'," +
					"'"+tsCurrentTime+"'," +
					"'"+strCurrCode+"'," +
					dblTxnAmount+","+
					dblExRate+","+
					dblLCYEqv+","+
					"'"+strInstrType+"'," +
					"'"+strTxnIndicator+"', "+
					"'"+strParticulars+"',"+
					"'"+strTranStatus+"',"+
					"'"+strExceptionalTxn+"',"+
					"'"+strOperatorID+"'," +
					"'"+strTxnType+"'," +
					"'"+strBatchCreateDate+"'," +
					"'"+strReversal+"'," +
					"'',"+
					"'')";
					// This action code expects the 23-value layout without cheque number and
					// cheque date.
					intActionCode = 10106;
	
	         		
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("long");
					vecColumnsName.add("long");
					vecColumnsName.add("int");
					vecColumnsName.add("Date");
					vecColumnsName.add("Timestamp");
					vecColumnsName.add("String");
					vecColumnsName.add("Double");
					vecColumnsName.add("Double");
					vecColumnsName.add("Double");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("String");
					vecColumnsName.add("Date");
					vecColumnsName.add("String");
					
					vecValues.add(strBankCode);
					vecValues.add(strBranch);
					vecValues.add(strModule);
					vecValues.add(strScheme);
					vecValues.add(strAcctNo);
					vecValues.add(new Long(lngAccIsn));
					vecValues.add(new Long(lngBatchNo));
					vecValues.add(new Integer(intSrNo));
					vecValues.add(dtBatchCreateDate); 
					vecValues.add(tsCurrentTime);
					vecValues.add(strCurrCode);
					vecValues.add(new Double(dblTxnAmount));
					vecValues.add(new Double(dblExRate));
					vecValues.add(new Double(dblLCYEqv));
					vecValues.add(strInstrType);
					vecValues.add(strTxnIndicator);
					vecValues.add(strParticulars);
					vecValues.add(strTranStatus);
					vecValues.add(strExceptionalTxn);
					vecValues.add(strOperatorID);
					vecValues.add(strTxnType);
					vecValues.add(dtBatchCreateDate);
					vecValues.add(strReversal);
					
	         	}
	         	
				System.out.println("strInsert   -   "+strInsert);
				
				// Only this call writes the row.
				intInsertCount = datactlr.addNewRecord(intActionCode, vecColumnsName, vecValues);
				
				System.out.println("inserted, intInsertCount    -   "+intInsertCount);
				
	    	}		
			catch(Exception e)
			{
				 // Only the message is carried over; the original exception's type and stack trace
				 // are not.
				 throw new EJBException(e.getMessage());
			 
			 }
			finally
			{
		    
		    	strInsert=null;
		    	vecColumnsName=null;
		     	vecValues=null;
		    	
		    }
	    
	    }//end of function    	
		/*
		 * inserts the batchNo,Srno into transferdetail
		 */
		private void addTransferDetailDr(Hashtable hshTransferDetailDr)throws Exception 
			{
				
			System.out.println("entered into the addTransferDetailDr in"+hshTransferDetailDr);

			
	    	EJBHomeCache hashCache  = new EJBHomeCache();
	    	DataCtlrHome datactlrHome = (DataCtlrHome)hashCache.getHome("DataCtlr");
	    	DataCtlr datactlr = datactlrHome.create();
			
			Vector vecColumnsName= new Vector();
	        //Vector to supply values for them depending on the datatypes
	        Vector vecValues= new Vector();

	        int intInsertCount = 0;

			// the leg's batch, date, amount, instrument, particulars, exception flag and operator,
			// as the caller (addCshTransBtchLnNew) keeps them
			lngBatchNo2 = lngTfrBatchNo;
			dtBatchCreateDate = dtCurrentDay;
			dblTxnAmount = dblTxnAmt;
			lngInstrumentNo = lngInstrNo;
			dtInstrumentDate = dtChqDt;
			strParticulars = strPartls;
			strExceptionalTxn = strExTran;
			strOperatorID = strUserId;
			strBankGL=(String)hshTransferDetailDr.get("strBankGL");
			strBranchGL=(String)hshTransferDetailDr.get("strBranchGL");
			strModuleGL=(String)hshTransferDetailDr.get("strModuleGL");
			strSchemeGL=(String)hshTransferDetailDr.get("strSchemeGL");
			strAcctNoGL=(String)hshTransferDetailDr.get("strAcctNoGL");
			// A missing lngAccIsnGL, dblLCYEqvNotRate or dblNotRate entry fails on unboxing with
			// NullPointerException.
			lngAccIsnGL=(Long)hshTransferDetailDr.get("lngAccIsnGL");
			dblLCYEqvNotRate=(Double)hshTransferDetailDr.get("dblLCYEqvNotRate");
			dblNotRate=(Double)hshTransferDetailDr.get("dblNotRate");
			// The value stored under "strTranIndCpl2" ends up in the TXNINDICATOR column.
			strLegacyRef=(String)hshTransferDetailDr.get("strTranIndCpl2");
				
				
				
				
			/*
	       	 * setting the Reversal flag as 'N' while creating txn
	       	 */
	       	String strReversal ="N";

	        	
	       	System.out.println("I M HERE got the values to insert in TransferDetail\n"+
			strBankGL+"\n"+
			strBranchGL+"\n"+
			strModuleGL+"\n"+
			strSchemeGL+"\n"+
			strAcctNoGL+"\n"+
			lngAccIsnGL+"\n"+
			dblLCYEqvNotRate+"\n"+
			dblNotRate+"\n"+
			strLegacyRef);
			 	 
			 	 
		 	String strInsert ="";
			// Serial numbers step by two from the line's debit serial, which the caller takes from
			// the header. From debit serial 1 the legs run 3, 5 and so on.
			intDrSrNo+=2;
			intDRSrNo = intDrSrNo;
				
			String strKeyword ="";				
	        	
			String strCurrentTime;
			strCurrentTime = appendTimestamp(strBatchCreateDate);

	       	Timestamp tsCurrentTime = null;
	        tsCurrentTime=dm.common.DateUtil.getTimestamp(dtBatchCreateDate);
	        
	        // Value dating defaults to the batch create date.
	        java.sql.Date dtValueDatingDate = dtBatchCreateDate;
	        
	        // A Hashtable never holds null values, so a present key always yields a value, which
	        // must be a java.sql.Date or the cast fails.
	        if(hshTransferDetailDr.containsKey("valueDatingDate"))
	        	{
	        	dtValueDatingDate = (java.sql.Date) hshTransferDetailDr.get("valueDatingDate");
	        	}
	        
				
			System.out.println("================ravi =========strCurrentTime==="+strCurrentTime);
				
			//action code of the insert, passed to DataCtlr
			int intActionCode;
				
			if (lngInstrumentNo!=0)
	        {
				System.out.println("-----19------------------------------");
				
	        	// Logged only. EXCHANGERATE and LCYEQUIVALENT take dblNotRate and
	        	// dblLCYEqvNotRate, not dblExRate and dblLCYEqv.
	        	strInsert = "Insert into TransferDetail " +
	        	"(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,"+
				"BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,"+
				 
				"TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"+
				
				"INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,"+
				"PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,REVERSAL)"+
				
				"values("+lngBatchNo2+","+intDRSrNo+", '"+strBatchCreateDate+"','"+
				tsCurrentTime+"','"+strBankGL+"','"+
				strBranchGL+"','"+strModuleGL+"','"+strSchemeGL+"','"+
				strAcctNoGL+"',"+lngAccIsnGL+",'"+strCurrCode+"',"+
				
				dblTxnAmount+","+dblNotRate+","+dblLCYEqvNotRate+","+
				
				lngInstrumentNo+",'"+strInstrumentDate+"','"+strInstrType+"','"+strLegacyRef+"', '"+strParticulars+"','"+
				strTranStatus+"','"+strExceptionalTxn+"', '"+strOperatorID+"','"+strTxnType+"','"+dtValueDatingDate+"','"+strReversal+"')";
				// This action code expects the 25-value layout with instrument number and date.
				// Tags and values must stay in the same order.
				intActionCode = 10092;
				
				vecColumnsName.add("long");
				vecColumnsName.add("int");
				vecColumnsName.add("Date");
				vecColumnsName.add("Timestamp");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("long");
				vecColumnsName.add("String");
				vecColumnsName.add("Double");
				vecColumnsName.add("Double");
				vecColumnsName.add("Double");
				vecColumnsName.add("long");
				vecColumnsName.add("Date");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("Date");
				vecColumnsName.add("String");

				vecValues.add(new Long(lngBatchNo2));
				vecValues.add(new Integer(intDRSrNo));
				vecValues.add(dtBatchCreateDate);
				vecValues.add(tsCurrentTime);
				vecValues.add(strBankGL);
				vecValues.add(strBranchGL);
				vecValues.add(strModuleGL);
				vecValues.add(strSchemeGL);
				vecValues.add(strAcctNoGL);
				vecValues.add(new Long(lngAccIsnGL));
				vecValues.add(strCurrCode);
				vecValues.add(new Double(dblTxnAmount));
				vecValues.add(new Double(dblNotRate));
				vecValues.add(new Double(dblLCYEqvNotRate));
				vecValues.add(new Long(lngInstrumentNo));
				vecValues.add(dtInstrumentDate);
				vecValues.add(strInstrType);
				vecValues.add(strLegacyRef);
				vecValues.add(strParticulars);
				vecValues.add(strTranStatus);
				vecValues.add(strExceptionalTxn);
				vecValues.add(strOperatorID);
				vecValues.add(strTxnType);
				vecValues.add(dtValueDatingDate);
				vecValues.add(strReversal);
	        }
	        else{
				System.out.println("-----20------------------------------");
	        	strInsert = "Insert into TransferDetail " +
	        	"(BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,"+
				"BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,"+
				 
				"TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"+
				
				"INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,"+
				"EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,REVERSAL)"+
				
				"values("+lngBatchNo2+","+intDRSrNo+", '"+strBatchCreateDate+"','"+
				tsCurrentTime+"','"+strBankGL+"','"+
				strBranchGL+"','"+strModuleGL+"','"+strSchemeGL+"','"+
				strAcctNoGL+"',"+lngAccIsnGL+",'"+strCurrCode+"',"+
				
				dblTxnAmount+","+dblNotRate+","+dblLCYEqvNotRate+",'"+
				
				strInstrType+"','"+strLegacyRef+
				"', '"+strParticulars+"','"+strTranStatus+"','"+strExceptionalTxn+
				"', '"+strOperatorID+"','"+strTxnType+"','"+dtValueDatingDate+"','"+strReversal+"')";
				// This action code expects the 23-value layout without instrument number and date.
				intActionCode = 10093;


				vecColumnsName.add("long");
				vecColumnsName.add("int");
				vecColumnsName.add("Date");
				vecColumnsName.add("Timestamp");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("long");
				vecColumnsName.add("String");
				vecColumnsName.add("Double");
				vecColumnsName.add("Double");
				vecColumnsName.add("Double");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("String");
				vecColumnsName.add("Date");
				vecColumnsName.add("String");
				
				vecValues.add(new Long(lngBatchNo2));
				vecValues.add(new Integer(intDRSrNo));
				vecValues.add(dtBatchCreateDate);
				vecValues.add(tsCurrentTime);
				vecValues.add(strBankGL);
				vecValues.add(strBranchGL);
				vecValues.add(strModuleGL);
				vecValues.add(strSchemeGL);
				vecValues.add(strAcctNoGL);
				vecValues.add(new Long(lngAccIsnGL));
				vecValues.add(strCurrCode);
				vecValues.add(new Double(dblTxnAmount));
				vecValues.add(new Double(dblNotRate));
				vecValues.add(new Double(dblLCYEqvNotRate));
				vecValues.add(strInstrType);
				vecValues.add(strLegacyRef);
				vecValues.add(strParticulars);
				vecValues.add(strTranStatus);
				vecValues.add(strExceptionalTxn);
				vecValues.add(strOperatorID);
				vecValues.add(strTxnType);
				vecValues.add(dtValueDatingDate);
				vecValues.add(strReversal);
							 } 
			
			System.out.println(" ravi ravi strInsert - "+strInsert);
			intInsertCount = datactlr.addNewRecord(intActionCode, vecColumnsName, vecValues);
			String strInsertResult = "Inserted in TransferDetail with ExRateDrSr = "+intInsertCount;
	    }//end of function

/*
 * Session bean whose public fields carry batch-level values between calls. addTransferDetail and
 * insertGlTransferDetail take the batch, amount and instrument fields from the ones their caller
 * fills, and each insert overwrites the account fields from its input table.
 */
  /**
   * In addTransferDetail, branchCode receives strScheme and branchCode2 receives the padded
   * strAcctNo.
   */
  public String module;
  public long accAcctIsn;
  public long batchNo2;
  public Date instrumentDate;
  public String particulars;
  public String exceptionalTxn;
  public String batchCreateDateText, instrumentDateText;

  public int altSerialNumber;
  public String glBank, glBranch, glModule, glScheme, description;
  public long glAccountIsn;
  public double notRate, lcyEquivalentNotRate;
  public String legacyRef;

  // the line's batch, date, amount, instrument, particulars, status, type, exception flag and
  // operator, as the caller keeps them: addCshTransBtchLnNew its transfer batch, instrument date
  // and user in lngTfrBatchNo, dtChqDt and strUserId, addCshTransBtchLn in lngBatchNo1, dtChqDate
  // and strUserID
  private void takeTransferValuesOfTheLine(long transferBatchNo, Date chequeDate, String userId) {
    batchNo2 = transferBatchNo;
    batchCreateDate = dtCurrentDay;
    currencyCode = strCurrCode;
    txnAmount = dblTxnAmt;
    instrumentNo = lngInstrNo;
    instrumentDate = chequeDate;
    instrumentType = strInstrType;
    particulars = strPartls;
    tranStatus = strTranStatus;
    txnType = strTxnType;
    exceptionalTxn = strExTran;
    operatorId = userId;
  }

  /**
   * Adds the GL record to the TransferDetail table from the values in the given table.
   * @param htbInput the GL values of the transfer
   */
  private void insertGlTransferDetail(Hashtable htbInput) throws Exception {
    // Each call looks up the DataCtlr home and creates its own instance.
    EJBHomeCache homeCache = new EJBHomeCache();
    DataCtlrHome dataHome = (DataCtlrHome) homeCache.getHome("DataCtlr");
    DataCtlr dataMgr = dataHome.create();

    takeTransferValuesOfTheLine(lngTfrBatchNo, dtChqDt, strUserId);
    glBank = (String) htbInput.get("strBankGL");
    glBranch = (String) htbInput.get("strBranchGL");
    glModule = (String) htbInput.get("strModuleGL");
    glScheme = (String) htbInput.get("strSchemeGL");
    description = (String) htbInput.get("strAcctNoGL");
    // The GL account, rate and equivalent keys are required. A missing key fails with a
    // NullPointerException on unboxing.
    glAccountIsn = ((Long) htbInput.get("lngAccIsnGL")).longValue();
    lcyEquivalentNotRate = ((Double) htbInput.get("dblLCYEqvNotRate")).doubleValue();
    notRate = ((Double) htbInput.get("dblNotRate")).doubleValue();
    legacyRef = (String) htbInput.get("strTranIndCpl2");

    String reversal = "N";

    java.util.Vector vectClassList = new java.util.Vector();
    java.util.Vector vectObjectList = new java.util.Vector();

    int i = 0, sqlId = 0;
    // Serial numbers step by two from the line's credit serial, which the caller takes from the
    // header. From credit serial 0 the legs run 2, 4 and so on.
    intCrSrNo += 2;
    altSerialNumber = intCrSrNo;

    String instrDate = "";
    java.sql.Timestamp entdDate = null;

    appendTimestamp(batchCreateDateText);
    entdDate = DateUtil.getTimestamp(batchCreateDate);

    Date valueDatingDate = batchCreateDate;

    // A Hashtable holds no null values, so a present key always yields a date. When the key is
    // absent, the batch create date is used.
    if (htbInput.containsKey("valueDatingDate")) {
      valueDatingDate = (Date) htbInput.get("valueDatingDate");
    }
    // The SQL text is only built; the insert itself runs through the query id below
    if (instrumentNo != 0) {
      System.out.println("-----21------------------------------");
      StringBuffer sbfSql = new StringBuffer();
      sbfSql.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,")
          .append("ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,")
          .append("ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,")
          .append("LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,")
          .append("INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,")
          .append("TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,")
          .append("REVERSAL )values(")
          .append(batchNo2).append(",").append(altSerialNumber).append(", '")
          .append(batchCreateDateText).append("','").append(entdDate).append("','").append(glBank).append("','").append(glBranch)
          .append("','").append(glModule).append("','").append(glScheme).append("','").append(description).append("',")
          .append(glAccountIsn).append(",'").append(currencyCode).append("',")
          .append(txnAmount).append(",").append(notRate).append(",").append(lcyEquivalentNotRate).append(",")
          .append(instrumentNo).append(",'").append(instrumentDateText).append("','")
          .append(instrumentType)
          .append("','").append(legacyRef).append("', '")
          .append(particulars).append("','")
          .append(tranStatus).append("','").append(exceptionalTxn).append("', '").append(operatorId)
          .append("','")
          .append(txnType).append("','").append(valueDatingDate).append("','").append(reversal).append("')");

      // Query 10092 takes 25 parameters, including INSTRUMENTNO and INSTRUMENTDATE. The type list
      // and the value list must stay the same length and follow the statement's column order, or
      // values bind to the wrong columns.
      sqlId = 10092;
      vectClassList.add("long");
      vectClassList.add("int");
      vectClassList.add("Date");
      vectClassList.add("Timestamp");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("long");
      vectClassList.add("String");
      vectClassList.add("Double");
      vectClassList.add("Double");
      vectClassList.add("Double");
      vectClassList.add("long");
      vectClassList.add("Date");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("Date");
      vectClassList.add("String");

      vectObjectList.add(new Long(batchNo2));
      vectObjectList.add(new Integer(altSerialNumber));
      vectObjectList.add(batchCreateDate);
      vectObjectList.add(entdDate);
      vectObjectList.add(glBank);
      vectObjectList.add(glBranch);
      vectObjectList.add(glModule);
      vectObjectList.add(glScheme);
      vectObjectList.add(description);
      vectObjectList.add(new Long(glAccountIsn));
      vectObjectList.add(currencyCode);
      vectObjectList.add(new Double(txnAmount));
      // The exchange-rate and local-equivalent positions take notRate and lcyEquivalentNotRate
      // from the input, not the exchangeRate and lcyEquivalent fields.
      vectObjectList.add(new Double(notRate));
      vectObjectList.add(new Double(lcyEquivalentNotRate));
      vectObjectList.add(new Long(instrumentNo));
      vectObjectList.add(instrumentDate);
      vectObjectList.add(instrumentType);
      // The TXNINDICATOR position receives legacyRef from strTranIndCpl2, not the txnIndicator
      // field.
      vectObjectList.add(legacyRef);
      vectObjectList.add(particulars);
      vectObjectList.add(tranStatus);
      vectObjectList.add(exceptionalTxn);
      vectObjectList.add(operatorId);
      vectObjectList.add(txnType);
      vectObjectList.add(valueDatingDate);
      vectObjectList.add(reversal);
    } else {
      System.out.println("-----22------------------------------");
      StringBuffer sbfSql = new StringBuffer();
      sbfSql.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,")
          .append("ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,")
          .append("ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,")
          .append("LCYEQUIVALENT,")
          .append("INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,")
          .append("TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,")
          .append("REVERSAL )values(")
          .append(batchNo2).append(",").append(altSerialNumber).append(", '")
          .append(batchCreateDateText).append("','").append(entdDate).append("','").append(glBank).append("','").append(glBranch)
          .append("','").append(glModule).append("','").append(glScheme).append("','").append(description).append("',")
          .append(glAccountIsn).append(",'").append(currencyCode).append("',")
          .append(txnAmount).append(",").append(notRate).append(",").append(lcyEquivalentNotRate).append(",'")
          .append(instrumentType).append("','")
          .append(legacyRef).append("', '")
          .append(particulars).append("','")
          .append(tranStatus).append("','").append(exceptionalTxn).append("', '").append(operatorId).append("','")
          .append(txnType).append("','").append(valueDatingDate).append("','").append(reversal).append("')");

      // Query 10093 has no instrument columns, so both lists hold 23 entries. Any column added
      // here needs a matching type and value at the same position in each list.
      sqlId = 10093;
      vectClassList.add("long");
      vectClassList.add("int");
      vectClassList.add("Date");
      vectClassList.add("Timestamp");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("long");
      vectClassList.add("String");
      vectClassList.add("Double");
      vectClassList.add("Double");
      vectClassList.add("Double");

      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("Date");
      vectClassList.add("String");

      vectObjectList.add(new Long(batchNo2));
      vectObjectList.add(new Integer(altSerialNumber));
      vectObjectList.add(batchCreateDate);
      vectObjectList.add(entdDate);
      vectObjectList.add(glBank);
      vectObjectList.add(glBranch);
      vectObjectList.add(glModule);
      vectObjectList.add(glScheme);
      vectObjectList.add(description);
      vectObjectList.add(new Long(glAccountIsn));
      vectObjectList.add(currencyCode);
      vectObjectList.add(new Double(txnAmount));
      vectObjectList.add(new Double(notRate));
      vectObjectList.add(new Double(lcyEquivalentNotRate));

      vectObjectList.add(instrumentType);
      vectObjectList.add(legacyRef);
      vectObjectList.add(particulars);
      vectObjectList.add(tranStatus);
      vectObjectList.add(exceptionalTxn);
      vectObjectList.add(operatorId);
      vectObjectList.add(txnType);
      vectObjectList.add(valueDatingDate);
      vectObjectList.add(reversal);
    }

    i = dataMgr.addNewRecord(sqlId, vectClassList, vectObjectList);

    StringBuffer sbfMesg = new StringBuffer();
    sbfMesg.append("Inserted in TransferDetail with ExRateDrSr = ").append(i);

    vectClassList = null;
    vectObjectList = null;
    dataMgr = null;
  }

  /**
   * Adds a record to the TransferDetail table as a TransferDetail object and links remote transactions.
   * @param htbInput the values of the transfer
   */
  private void addTransferDetail(java.util.Hashtable htbInput) throws Exception {
    EJBHomeCache homeCache = new EJBHomeCache();
    DataCtlrHome dataHome = (DataCtlrHome) homeCache.getHome("DataCtlr");
    DataCtlr dataMgr = dataHome.create();

    java.util.Vector vectClassList = new java.util.Vector();
    java.util.Vector vectObjectList = new java.util.Vector();

    int i = 0;

    System.out.println(new StringBuffer().append("addTransferDetail in").append(htbInput).toString());

    takeTransferValuesOfTheLine(lngTfrBatchNo, dtChqDt, strUserId);
    // and the line's own serial and indicator
    serialNo = intSrNo;
    txnIndicator = strTxnIndicator;
    bankCode = (String) htbInput.get("strBank");
    this.branch = (String) htbInput.get("strBranch");
    System.out.println(new StringBuffer().append("strBranch....").append(this.branch).toString());
    module = (String) htbInput.get("strModule");
    branchCode = (String) htbInput.get("strScheme");

    branchCode2 = (String) htbInput.get("strAcctNo");
    BankParam bamAcctNo = null;
    bamAcctNo = AppParams.getBankParam(bankCode);
    // The account number is padded using the bank's parameters before it is stored and before the
    // pygmy-closing comparison with remAccNo.
    branchCode2 = TextUtil.doPadding(branchCode2, bamAcctNo.getAcctNoPadding(), bamAcctNo.getTotalLengthOfAcctNo());

    accAcctIsn = ((Long) htbInput.get("lngAccIsn")).longValue();
    exchangeRate = ((Double) htbInput.get("dblExRate")).doubleValue();
    lcyEquivalent = ((Double) htbInput.get("dblLCYEqv")).doubleValue();
    // This defaults to the own branch, so the "different branch" tests below stay false unless the
    // input names another branch. Later blocks overwrite it in order, and the last one to run
    // decides the stored remote branch.
    String otherBranch = this.branch;
    String remoteTrnId = "";
    String otherBranch2 = "";
    // Both keys must be present. OtherBranch alone does not change otherBranch here.
    if (htbInput.containsKey("OtherBranch") && htbInput.containsKey("RemoteTxnID")) {
      otherBranch = (String) htbInput.get("OtherBranch");
      if (htbInput.containsKey("RemoteTxnID"))
        remoteTrnId = (String) htbInput.get("RemoteTxnID");
      if (!this.branch.equals(otherBranch)) {
        if (remoteTrnId == null || remoteTrnId.trim().length() <= 0) {
          long txnNo = getMainMgr().getNextSequenceNumber("O", bankCode, this.branch);
          // The generated id is the own branch followed by the next "O" sequence number, with no
          // separator. Branch "012" and number 345 give "012345". An id already supplied is kept.
          remoteTrnId = new StringBuffer().append(this.branch).append(txnNo).toString();
        }
      }
    }
    if (htbInput.containsKey("tlDisburseRemoteCredtAcct")) {
      if (htbInput.containsKey("OtherBranchCr") && htbInput.containsKey("RemoteTxnIDCr"))
        otherBranch = (String) htbInput.get("OtherBranchCr");
      if (!this.branch.equals(otherBranch)) {
        // For a credit disbursement to another branch, remoteTransID replaces any id generated
        // above.
        if (htbInput.containsKey("remoteTransID"))
          remoteTrnId = (String) htbInput.get("remoteTransID");
      }
    }
    if (htbInput.containsKey("tlDisburseRemoteMarginAcct")) {
      if (htbInput.containsKey("RemoteBranch")) {
        otherBranch = (String) htbInput.get("RemoteBranch");
      }
      if (!this.branch.equals(otherBranch)) {
        if (htbInput.containsKey("remoteTransID"))
          remoteTrnId = (String) htbInput.get("remoteTransID");
      }
    }

    // RemoteBranch generates an id here only for transfers that are not margin disbursements.
    // Margin disbursements take theirs from remoteTransID in the block above.
    if (!htbInput.containsKey("tlDisburseRemoteMarginAcct")) {
      if (htbInput.containsKey("RemoteBranch")) {
        otherBranch = (String) htbInput.get("RemoteBranch");
        System.out.println(new StringBuffer().append("strBranch....").append(this.branch).toString());
        System.out.println(new StringBuffer().append("otherBranch....").append(otherBranch).toString());
        if (!this.branch.equals(otherBranch)) {
          if (remoteTrnId == null || remoteTrnId.trim().length() <= 0) {
            long txnNo = getMainMgr().getNextSequenceNumber("O", bankCode, this.branch);
            remoteTrnId = new StringBuffer().append(this.branch).append(txnNo).toString();
            System.out.println(new StringBuffer().append("remoteTxnId....").append(remoteTrnId).toString());
          }
        }
      }
    }

    String lckBranchCode = "";
    if (htbInput.containsKey("LockerBranch")) {
      lckBranchCode = (String) htbInput.get("LockerBranch");
    }

    if (htbInput.containsKey("LCKRemoteBranch")) {
      otherBranch = (String) htbInput.get("LCKRemoteBranch");

      // Without a LockerBranch entry, lckBranchCode never matches a nonempty branch. An id is then
      // generated whenever none exists yet, even if LCKRemoteBranch is the own branch.
      if (!this.branch.equals(otherBranch) || !this.branch.equals(lckBranchCode)) {
        if (remoteTrnId == null || remoteTrnId.trim().length() <= 0) {
          long txnNo = getMainMgr().getNextSequenceNumber("O", bankCode, this.branch);
          remoteTrnId = new StringBuffer().append(this.branch).append(txnNo).toString();
          System.out.println(new StringBuffer().append("LOCKER remoteTxnId....").append(remoteTrnId).toString());
        }
      }
    }

    String reversal = "N";

    String instrDate = "";
    Timestamp entdDate = DateUtil.getTimestamp(batchCreateDate);

    Date valueDatingDate = batchCreateDate;

    if (htbInput.containsKey("valueDatingDate")) {
      valueDatingDate = (Date) htbInput.get("valueDatingDate");
    }
    TransferDetail objTrfrDtl = new TransferDetail();
    // An instrument number of 0 means no instrument, so the instrument number and date are left
    // unset on the record.
    if (instrumentNo != 0) {
      System.out.println("-----23------------------------------");
      objTrfrDtl.setBatchNo(batchNo2);
      objTrfrDtl.setSerialNo(serialNo);
      objTrfrDtl.setBatchCreateDate(batchCreateDate);
      objTrfrDtl.setEnteredTime(DateUtil.getTimestamp(batchCreateDate));
      objTrfrDtl.setBank(bankCode);
      objTrfrDtl.setBranch(this.branch);
      objTrfrDtl.setModule(module);
      objTrfrDtl.setScheme(branchCode);
      objTrfrDtl.setAcctNo(branchCode2);
      objTrfrDtl.setAcctIsn(accAcctIsn);
      objTrfrDtl.setCurrencyCode(currencyCode);
      objTrfrDtl.setTransactionAmount(txnAmount);
      objTrfrDtl.setExchangeRate(exchangeRate);
      objTrfrDtl.setLocalCurrencyEquivalent(lcyEquivalent);
      objTrfrDtl.setInstrumentNo(instrumentNo);
      objTrfrDtl.setInstrumentDate(instrumentDate);
      objTrfrDtl.setInstrumentType(instrumentType);
      objTrfrDtl.setTransactionIndicator(txnIndicator);
      objTrfrDtl.setParticulars(particulars);
      objTrfrDtl.setTransactionStatus(tranStatus);
      objTrfrDtl.setTransactionType(txnType);
      // exceptionalTxn must not be null here. Any case of "Y" sets the flag.
      objTrfrDtl.setIsExceptionalTransaction(exceptionalTxn.equalsIgnoreCase("Y"));
      objTrfrDtl.forceUpdate("isExceptionalTransaction");
      objTrfrDtl.setOperatorId(operatorId);
      objTrfrDtl.setIsReversal(reversal.equalsIgnoreCase("Y"));
      objTrfrDtl.forceUpdate("isReversal");
      objTrfrDtl.setValueDatingDate(valueDatingDate);
      if (htbInput.containsKey("OtherBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
      if (htbInput.containsKey("RemoteBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
      if (htbInput.containsKey("LCKRemoteBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
     //Link the transaction during pygmyAssetClosing
      String pygmyClosing = (String)htbInput.get("pygmyClosing");
      // A pygmy closing overrides the remote branch set above. It becomes RemoteTransferBranch
      // only when the remote module, scheme, account and branch all match this record, and the own
      // branch otherwise.
      if((pygmyClosing != null && !pygmyClosing.equalsIgnoreCase(""))&&pygmyClosing.equalsIgnoreCase("TRUE")){
      String remModule = (String)htbInput.get("remModule");
      String remScheme = (String)htbInput.get("remScheme");
      String remAccNo = (String)htbInput.get("remAccNo");
      String remBranch = (String)htbInput.get("remBranch");
      String remTrans = (String)htbInput.get("remTrans");
      String remId = (String)htbInput.get("RemId");//Get remId for remote transfer branch of dest.
      String remoteTransferBranch = (String)htbInput.get("RemoteTransferBranch");
      if((remTrans!= null ) && (!remTrans.equalsIgnoreCase(""))&& remTrans.equalsIgnoreCase("REMOTE")){ 
        if ((remModule!= null ) && (remScheme !=null ) &&(remAccNo !=null )&& (!remModule.equalsIgnoreCase(""))&& (!remScheme.equalsIgnoreCase(""))&&(!remAccNo.equalsIgnoreCase(""))&&(remBranch!=null)&&(!remBranch.equalsIgnoreCase(""))){
          //check source/dest. module,scheme,acc same or diff
          //if same then remBranch = remoteTransferBranch
          if (remModule.trim().equalsIgnoreCase(module.trim()) && remScheme.trim().equalsIgnoreCase(branchCode.trim()) && remAccNo.trim().equalsIgnoreCase(branchCode2.trim()) && remoteTransferBranch.trim().equalsIgnoreCase(remBranch.trim())) {
            if((remoteTransferBranch != null &&!remoteTransferBranch.equalsIgnoreCase(""))){
              objTrfrDtl.setRemoteBranch(remoteTransferBranch.trim());
            }
          }else{
              objTrfrDtl.setRemoteBranch(this.branch);
          }
        }
        else{
              objTrfrDtl.setRemoteBranch(this.branch);
        }
      }
      else{
              objTrfrDtl.setRemoteBranch(this.branch);
      }
      // A nonblank RemId replaces the remote transaction id. A missing or empty one leaves the
      // earlier id.
      if((remId != null &&!remId.equalsIgnoreCase(""))){
        objTrfrDtl.setRemoteTransactionId(remId);
      }
    }
      System.out.println("******* lngInstrno!=0     **************");
    } else {
      System.out.println("-----24------------------------------");
      objTrfrDtl.setBatchNo(batchNo2);
      objTrfrDtl.setSerialNo(serialNo);
      objTrfrDtl.setBatchCreateDate(batchCreateDate);
      objTrfrDtl.setEnteredTime(DateUtil.getTimestamp(batchCreateDate));
      objTrfrDtl.setBank(bankCode);
      objTrfrDtl.setBranch(this.branch);
      objTrfrDtl.setModule(module);
      objTrfrDtl.setScheme(branchCode);
      objTrfrDtl.setAcctNo(branchCode2);
      objTrfrDtl.setAcctIsn(accAcctIsn);
      objTrfrDtl.setCurrencyCode(currencyCode);
      objTrfrDtl.setTransactionAmount(txnAmount);
      objTrfrDtl.setExchangeRate(exchangeRate);
      objTrfrDtl.setLocalCurrencyEquivalent(lcyEquivalent);
      objTrfrDtl.setInstrumentType(instrumentType);
      objTrfrDtl.setTransactionIndicator(txnIndicator);
      objTrfrDtl.setParticulars(particulars);
      objTrfrDtl.setTransactionStatus(tranStatus);
      objTrfrDtl.setTransactionType(txnType);
      objTrfrDtl.setIsExceptionalTransaction(exceptionalTxn.equalsIgnoreCase("Y"));
      objTrfrDtl.forceUpdate("isExceptionalTransaction");
      objTrfrDtl.setOperatorId(operatorId);
      objTrfrDtl.setIsReversal(reversal.equalsIgnoreCase("Y"));
      objTrfrDtl.forceUpdate("isReversal");
      objTrfrDtl.setValueDatingDate(valueDatingDate);
      if (htbInput.containsKey("OtherBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
      if (htbInput.containsKey("RemoteBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
      // Only the path without an instrument links on OtherBranchCr.
      if (htbInput.containsKey("OtherBranchCr")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
      if (htbInput.containsKey("LCKRemoteBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
     //Link the transaction during pygmyAssetClosing
      String pygmyClosing = (String)htbInput.get("pygmyClosing");
      if((pygmyClosing != null && !pygmyClosing.equalsIgnoreCase(""))&&pygmyClosing.equalsIgnoreCase("TRUE")){
      String remModule = (String)htbInput.get("remModule");
      String remScheme = (String)htbInput.get("remScheme");
      String remAccNo = (String)htbInput.get("remAccNo");
      String remBranch = (String)htbInput.get("remBranch");
      String remTrans = (String)htbInput.get("remTrans");
      String remoteTransferBranch = (String)htbInput.get("RemoteTransferBranch");
      if((remTrans!= null ) && (!remTrans.equalsIgnoreCase(""))&& remTrans.equalsIgnoreCase("REMOTE")){ 
        if ((remModule!= null ) && (remScheme !=null ) &&(remAccNo !=null )&& (!remModule.equalsIgnoreCase(""))&& (!remScheme.equalsIgnoreCase(""))&&(!remAccNo.equalsIgnoreCase(""))&&(remBranch!=null)&&(!remBranch.equalsIgnoreCase(""))){
          //check source/dest. module,scheme,acc same or diff
          //if same then the remote branch is remBranch
          if (remModule.trim().equalsIgnoreCase(module.trim()) && remScheme.trim().equalsIgnoreCase(branchCode.trim()) && remAccNo.trim().equalsIgnoreCase(branchCode2.trim()) ) {
            if((remoteTransferBranch != null &&!remoteTransferBranch.equalsIgnoreCase(""))){
              objTrfrDtl.setRemoteBranch(remBranch.trim());
            }
          }else{
              objTrfrDtl.setRemoteBranch(this.branch);
          }
        }
        else{
              objTrfrDtl.setRemoteBranch(this.branch);
        }
      }
      else{
              objTrfrDtl.setRemoteBranch(this.branch);
      }
      String remId = (String)htbInput.get("RemId");//Get remId for remote transfer.
      if((remId != null && !remId.equalsIgnoreCase(""))){
        objTrfrDtl.setRemoteTransactionId(remId);
      }
    }
    }
    String dlbl_fldds = (String)htbInput.get("DLBLClosing");
    // This runs after both paths, so a DLBL closing replaces any remote branch chosen above with
    // RemoteTransferBranch. That value is null when the key is absent.
    if((dlbl_fldds != null && !dlbl_fldds.equalsIgnoreCase(""))&&dlbl_fldds.equalsIgnoreCase("TRUE")){
      String remBranch = (String) htbInput.get("RemoteTransferBranch");
      if(htbInput.containsKey("DLBLClosing")){
        if(htbInput.containsKey("DLBLClosing")){
          objTrfrDtl.setRemoteBranch(remBranch);
          String remId = (String)htbInput.get("RemId");//Get remId for dest.
          if((remId != null && !remId.equalsIgnoreCase(""))){
            objTrfrDtl.setRemoteTransactionId(remId);
          }
        }
        if (!this.branch.equals(otherBranch)) {
          if (htbInput.containsKey("remoteTransID"))
            remoteTrnId = (String) htbInput.get("remoteTransID");
        }
      } else{
        objTrfrDtl.setRemoteBranch(this.branch);
      }
    }
    // The record is inserted before any of the linking and updates below, and those steps work on
    // the stored row through this same object.
    getDataMgr().insertPO(objTrfrDtl);

    // Linking runs only when a block above generated or received a nonblank remote transaction id.
    // The DLBL step can still replace that id from remoteTransID first.
    if (remoteTrnId != null && remoteTrnId.trim().length() > 0) {
      updateAndLinkTransfer(objTrfrDtl);
    }

    // Only the first header row of this batch is read. A nonblank REMOTETXNID replaces the
    // record's remote id, and the stored row is updated.
    if (htbInput.containsKey("tlDisburseRemoteMarginAcct")) {
      String remoteStatus = "";
      java.util.Hashtable htbTxnRtv = getTrfrHdrBatchDetails(objTrfrDtl.getBatchNo(), objTrfrDtl.getBank(), objTrfrDtl.getBranch(), objTrfrDtl.getBatchCreateDate());
      RowSet rs = (RowSet) htbTxnRtv.get("rsTxnHdr");
      if (rs != null && rs.next()) {
        remoteStatus = rs.getString("REMOTETXNID");
      }
      if (remoteStatus != null && remoteStatus.trim().length() != 0) {
        objTrfrDtl.setRemoteTransactionId(remoteStatus);
        updateTransferRecords(objTrfrDtl);
      }
    }

    // Margin disbursements are excluded, so at most one of the two header lookups runs.
    if (!htbInput.containsKey("tlDisburseRemoteMarginAcct") && htbInput.containsKey("tlDisburseRemoteCredtAcct")) {
      String remoteStatus = "";
      java.util.Hashtable htbTxnRtv = getTrfrHdrBatchDetails(objTrfrDtl.getBatchNo(), objTrfrDtl.getBank(), objTrfrDtl.getBranch(), objTrfrDtl.getBatchCreateDate());
      RowSet rs = (RowSet) htbTxnRtv.get("rsTxnHdr");
      if (rs != null && rs.next()) {
        remoteStatus = rs.getString("REMOTETXNID");
      }
      if (remoteStatus != null && remoteStatus.trim().length() != 0) {
        objTrfrDtl.setRemoteTransactionId(remoteStatus);
        updateTransferRecords(objTrfrDtl);
      }
    }
    // For locker transfers the remote branch and id are written again after the insert and any
    // linking.
    if (htbInput.containsKey("LockerBranch")) {
      if (remoteTrnId != null && remoteTrnId.trim().length() > 0) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
        updateDetailRemoteBranch(objTrfrDtl);
      }
    }

    vectClassList = null;
    vectObjectList = null;
    dataMgr = null;
  }

/*
 * Session bean that authorises a cash batch and its linked transfer batch. updateCshBtchTrns
 * overwrites lngBatchNo and strTxnType on this instance on every call.
 */
    public String strOperatorId;
    public String strBatchStatus;

    /**
     * Authorises the cash batch and its transfer batch, stamps the given transaction numbers
     * on their lines and copies those lines into the transactions table.
     */
    public void updateCshBtchTrns(Hashtable customerValues,Hashtable cashTxnNosHash,Hashtable TransferTxnNosHash) throws Exception{
        
        EJBHomeCache homeCache = new EJBHomeCache();
        
        // The homes are looked up by name through EJBHomeCache, and create() yields a bean used
        // for every query in this call.
        DataCtlrHome dataCtlrHome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRE = dataCtlrHome.create();
        ValidatorCtlrHome validatorCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
        
        String strSql = "";
        int intExcptnCount = 0;
        try{
            // A missing "intExcptnCount" key unboxes null, throws NullPointerException, and counts
            // as 0. A value of any other type than Integer fails the call.
            intExcptnCount =((Integer)customerValues.get("intExcptnCount")).intValue();
        }catch(NullPointerException npe){
            intExcptnCount =0;
        }catch(Exception ve){
            throw new EJBException(ve.getMessage());
        }
        
        String strOfficerId = (String)customerValues.get("strOfficerId");
        
        this.strTxnType = (String)customerValues.get("strTxnType");
        java.sql.Date dtCurrentDay = (java.sql.Date)customerValues.get("dtCurrentDay");
        
        long lngtxnNo =0L;
        try{
            // A missing "lngTxnNo" key leaves 0 rather than failing.
            lngtxnNo =((Long)customerValues.get("lngTxnNo")).longValue();
        }catch(NullPointerException npe){
            lngtxnNo =0L;
        }catch(Exception ve){
            throw new EJBException(ve.getMessage());
        }
        try{
            // The batch number is the one mandatory key. Without it the call stops before anything
            // is written.
            lngBatchNo =((Long)customerValues.get("lngBatchNo")).longValue();
        }catch(NullPointerException npe){
            lngBatchNo =0L;
            throw new EJBException("batchno needs to be passed...");      
        }catch(Exception ve){
            throw new EJBException(ve.getMessage());
        }
        long lngTfrBatchNo =0L;
        try{
            // The transfer batch is optional. A missing key leaves 0, and every step below guarded
            // by lngTfrBatchNo > 0 is then skipped.
            lngTfrBatchNo =((Long)customerValues.get("lngTfrBatchNo")).longValue();
        }catch(NullPointerException npe){
            lngTfrBatchNo =0L;
        }catch(Exception ve){
            throw new EJBException(ve.getMessage());
        }
        // This gives a two-digit day, the month abbreviation and a four-digit year. The month text
        // follows the default locale, because no Locale is given.
        SimpleDateFormat dtformat = new SimpleDateFormat("dd-MMM-yyyy");
        String strcurrentdate = dtformat.format(dtCurrentDay);
        
        // This uses a 12-hour clock with an AM/PM marker and reads the wall clock, unlike
        // Auth_Time.
        SimpleDateFormat dtformatr = new SimpleDateFormat("hh:mm:ss a");
        String strrandcurtime = dtformatr.format(new java.util.Date());
        
        appendTimestamp(strcurrentdate);
        
        // This is computed once, so every header, line and transactions row written by this call
        // carries the same authorisation time. It is derived from dtCurrentDay.
        Timestamp Auth_Time = DateUtil.getTimestamp(dtCurrentDay);
        
        // authorise the batch header
        strSql = "Update CashTxnBatchHdr "
                + "Set AuthoriseTime= '"+Auth_Time
                + "', TxnStatus= 'A', AuthoriserId= '"+strOfficerId
                + "', TxnType ='"+ strTxnType
                + "', TxnDate = '"+ strcurrentdate
                + "' where BatchNo = "+ lngBatchNo + "";
           
         // argType and argValue are parallel lists. Entry i of argType names the type of entry i
         // of argValue. Both must keep the same length and order, six entries here, matching query
         // 10107.
         Vector argType = new Vector();
         Vector argValue =new Vector();       
         
         argType.add("Timestamp");
         argType.add("String");
         argType.add("String");
         argType.add("String");
         argType.add("Date");
         argType.add("long");
         
         argValue.add(Auth_Time);
         argValue.add("A");
         argValue.add(strOfficerId);
         argValue.add(strTxnType);
         argValue.add(dtCurrentDay);
         argValue.add(new Long(lngBatchNo));
         
         // Only the query id and the two vectors are handed to the data controller.
         dataCtlrRE.updateRecord(10107,argType,argValue);
        
        RowSet rstCshTxnsBtchLine = null;
        int intSrNo = 1;
        
        // The header is updated before its lines are read, so if no line exists the header has
        // already been sent its update when this exception is thrown.
        if (lngBatchNo >0){
            rstCshTxnsBtchLine = dataCtlrRE.getRowSet("select * from CashTxnBatchLine where BatchNo="
            +lngBatchNo+"");
            int intRowsCheckedRE = 0;
            try{
                // valCheckRowSet throws when the rowset does not pass its check. The cause is
                // replaced by a fixed message.
                validatorCtlr.valCheckRowSet(rstCshTxnsBtchLine);
            }catch(Exception ve){
                throw new EJBException("records not present in CshTxnBtchLine ");
            }
        }
        
        // the n-th batch line takes the transaction number passed under "lngTxnNo" + n
        while (rstCshTxnsBtchLine.next()){
            
            int intSerialNo =rstCshTxnsBtchLine.getInt("SerialNo");
            long lngTxnNo =0L;
            try{
                lngTxnNo = ((Long)cashTxnNosHash.get("lngTxnNo"+intSrNo)).longValue();
            }catch(NullPointerException npe){
                throw new EJBException(npe.getMessage());
            }catch(Exception ve){
                throw new EJBException(ve.getMessage());
            }
            String strTemp;
            argType = new Vector();
            argValue = new Vector();
            
            // The exception count applies to the whole call. When it is greater than 0, every cash
            // line, and every transfer line below, is marked ExceptionalTxn 'Y'. Otherwise every
            // line is marked 'N'.
            if (intExcptnCount>0){
                strTemp = "Update CashTxnBatchLine "
                        + "Set ExceptionalTxn='Y', "
                        + " AuthoriseTime='"+Auth_Time
                        + "', TxnStatus= '"+ "A"
                        + "' , OfficerId= '"+strOfficerId
                        + "', TxnType = '"+ strTxnType
                        + "',   TxnDate = '"+ strcurrentdate
                        + "', TxnNo ="+lngTxnNo
                        + " where BatchNo ="+ lngBatchNo
                        + " and SerialNo="+ intSerialNo + "";
                
                argType.add("String");
                argType.add("Timestamp");
                argType.add("String");
                argType.add("String");
                argType.add("String");
                argType.add("Date");
                argType.add("long");
                argType.add("long");
                argType.add("int");
                
                argValue.add("Y");
                argValue.add(Auth_Time);
                argValue.add("A");
                argValue.add(strOfficerId);
                argValue.add(strTxnType);
                argValue.add(dtCurrentDay);
                argValue.add(new Long(lngTxnNo));
                argValue.add(new Long(lngBatchNo));
                argValue.add(new Integer(intSerialNo));
            }else{
                
                strTemp = "Update CashTxnBatchLine "
                + "Set ExceptionalTxn='N', "
                + " AuthoriseTime='"+Auth_Time
                + "', TxnStatus= '"+ "A"
                + "' , OfficerId= '"+strOfficerId
                + "' ,TxnType = '"+ strTxnType
                + "',   TxnDate = '"+ strcurrentdate
                + "' , TxnNo ="+lngTxnNo
                + " where BatchNo ="+ lngBatchNo
                + "and SerialNo="+ intSerialNo
                + "";
                argType.add("String");
                argType.add("Timestamp");
                argType.add("String");
                argType.add("String");
                argType.add("String");
                argType.add("Date");
                argType.add("long");
                argType.add("long");
                argType.add("int");
                
                argValue.add("N");
                argValue.add(Auth_Time);
                argValue.add("A");
                argValue.add(strOfficerId);
                argValue.add(strTxnType);
                argValue.add(dtCurrentDay);
                argValue.add(new Long(lngTxnNo));
                argValue.add(new Long(lngBatchNo));
                argValue.add(new Integer(intSerialNo));
                
            }
            
            // Each line is addressed by BatchNo plus SerialNo. The nine values follow the order of
            // the types listed above.
            dataCtlrRE.updateRecord(10108,argType,argValue);
            
            intSrNo = intSrNo +1;
        }
        RowSet rstTransDetail = null;
        
        // Transfer lines are stamped only when a transfer batch number above 0 was passed.
        if (lngTfrBatchNo >0){
            rstTransDetail = dataCtlrRE.getRowSet("select * from TransferDetail where BatchNo="+lngTfrBatchNo+"");
            int introwcount = 0;
            int intUnit;
            try{
                validatorCtlr.valCheckRowSet(rstTransDetail);
                // intUnit starts at 1 only once the rows have passed the check, so the first
                // transfer row fetched looks up "lngXfrTxnNo1".
                intUnit = 1;
            }catch(Exception ve){
                throw new EJBException("records not present in TransferDetail for batchno - "+lngTfrBatchNo+". Error Message: "+ve.getMessage());
            }
            
            // the n-th transfer line takes the transaction number passed under "lngXfrTxnNo" + n
            while (rstTransDetail.next()){
                int intSerialNo = rstTransDetail.getInt("SerialNo");
                String accountNo1 = "";
                long lngTrnfrTxnNo;
                try{
                    // Unlike the cash lines, a missing "lngXfrTxnNo" + n key does not fail here.
                    // The line is stamped with TxnNo 0, and the insert loop below rejects a zero
                    // TxnNo, so the call still fails at that later step.
                    lngTrnfrTxnNo = ((Long)TransferTxnNosHash.get("lngXfrTxnNo"+intUnit)).longValue();
                }catch(NullPointerException npe){
                    lngTrnfrTxnNo = 0;
                }catch(Exception ve){
                    throw new EJBException(ve.getMessage());
                }
                String SQL;
                argType = new Vector();
                argValue = new Vector();
                
                if (intExcptnCount>0){
                    SQL ="Update TransferDetail "
                            + "Set ExceptionalTxn='Y', "
                            + " AuthoriseTime='"+Auth_Time
                            + "', TxnStatus= 'A', "
                            + " OfficerId= '"+strOfficerId
                            + "', TxnType = '"+ strTxnType
                            + "',BatchCreateDate = '"+ strcurrentdate
                            + "', TxnNo="+lngTrnfrTxnNo
                            + " where BatchNo ="+ lngTfrBatchNo
                            + " and serialno="+intSerialNo + "";
                    
                    argType.add("String");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Date");
                    argType.add("long");
                    argType.add("long");
                    argType.add("int");
                    
                    argValue.add("Y");
                    argValue.add(Auth_Time);
                    argValue.add("A");
                    argValue.add(strOfficerId);
                    argValue.add(strTxnType);
                    argValue.add(dtCurrentDay);
                    argValue.add(new Long(lngTrnfrTxnNo));
                    argValue.add(new Long(lngTfrBatchNo));
                    argValue.add(new Integer(intSerialNo));
                }else{
                    SQL = "Update TransferDetail Set "
                    + "ExceptionalTxn='N', "
                    + " AuthoriseTime='"+Auth_Time
                    + "', "
                    + "TxnStatus= 'A', "
                    + " OfficerId= '"+strOfficerId
                    + "', TxnType = '"+ strTxnType
                    + "',   BatchCreateDate = '"+ strcurrentdate
                    + "' , TxnNo="+lngTrnfrTxnNo
                    + " where BatchNo ="+ lngTfrBatchNo
                    + "and serialno="+intSerialNo + "";
                    
                    argType.add("String");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Date");
                    argType.add("long");
                    argType.add("long");
                    argType.add("int");
                    
                    argValue.add("N");
                    argValue.add(Auth_Time);
                    argValue.add("A");
                    argValue.add(strOfficerId);
                    argValue.add(strTxnType);
                    argValue.add(dtCurrentDay);
                    argValue.add(new Long(lngTrnfrTxnNo));
                    argValue.add(new Long(lngTfrBatchNo));
                    argValue.add(new Integer(intSerialNo));
                    
                }
                
                // The nine values follow the order of the types listed above. The WHERE columns
                // are the transfer BatchNo and serialno.
                dataCtlrRE.updateRecord(10109,argType,argValue);
                intUnit = intUnit +1;
                
            }
        }
        
        // ..........................................................................
        // CashTxnBatchLine is now updated on the basis of BatchNo;
        // its records are inserted into transactions with the new TxnNo's
        // ..........................................................................
        
        RowSet rsCshTxnsBtchLine = null;
        long lngTransTxnNo;
        
        int intPseudoSrNo = 1;
        java.sql.Date dtTxnDate;
        java.sql.Date dtEnteredTime;
        String strBankCode4="";
        String strBranchCode4="";
        String strModuleCode3 = "";
        String strSchemeCode3 = "";
        String strAccountNo3 = "";
        long lngAccountISN =0L;
        String strCurrencyCode3 = "";
        String strInstrumentType3 = "";
        
        String strTxnIndicator3 = "";
        String strParticulars3 = "";
        String strStatus3 = "";
        String strExceptionalTxn3 ="";
        String OperatorId= "";
        String strOfficerId1 ="";
        double dblExchangeRate3;
        java.sql.Date dtValueDate;
        String strShowData;
        
        // The cash lines are read again after the updates above. The first rowset was fetched
        // before TxnNo, status and officer were written, so its values would be stale for the copy
        // into transactions.
        if (lngBatchNo >0){
            rsCshTxnsBtchLine = dataCtlrRE.getRowSet("select * from CashTxnBatchLine where BatchNo="+lngBatchNo+"");
            boolean blnRowsChecked = false;
            try{
                blnRowsChecked = validatorCtlr.valCheckRowSet(rsCshTxnsBtchLine);
            }catch(Exception ve){
                // blnRowsChecked is still false whenever valCheckRowSet throws, because the
                // assignment never completes. So any failure of the check, an empty rowset
                // included, ends in this EJBException.
                if (!blnRowsChecked){
                    throw new EJBException("records not present in CshTxnBtchLine for batchno - "+lngBatchNo);
                }
            }          
        }
        while (rsCshTxnsBtchLine.next()){
            
            // TxnNo is read back from the table, so it holds the number stamped by query 10108
            // above.
            lngTransTxnNo = rsCshTxnsBtchLine.getLong("TxnNo");
            dtTxnDate = rsCshTxnsBtchLine.getDate("TxnDate");
            dtEnteredTime = rsCshTxnsBtchLine.getDate("EnteredTime");
            strBankCode4 = rsCshTxnsBtchLine.getString("Bank");
            strBranchCode4= rsCshTxnsBtchLine.getString("Branch");
            
            strModuleCode3 = rsCshTxnsBtchLine.getString("Module");
            
            strSchemeCode3 = rsCshTxnsBtchLine.getString("Scheme");
            
            strAccountNo3 = rsCshTxnsBtchLine.getString("AccountNo");
            
            lngAccountISN = rsCshTxnsBtchLine.getLong("AccountISN");
            
            strCurrencyCode3 = rsCshTxnsBtchLine.getString("CurrencyCode");
            
            double dblTxnAmount3 = rsCshTxnsBtchLine.getDouble("TxnAmount");
            
            dblExchangeRate3 = rsCshTxnsBtchLine.getDouble("ExchangeRate");
            
            double dblLCYequivalent3 = rsCshTxnsBtchLine.getDouble("LCYequivalent");
            
            strInstrumentType3 = rsCshTxnsBtchLine.getString("InstrumentType");
            
            long lngInstruNo =rsCshTxnsBtchLine.getLong("ChequeNo");
            
            java.sql.Date dtInstruDate =rsCshTxnsBtchLine.getDate("ChequeDate");
            
            strTxnIndicator3 = rsCshTxnsBtchLine.getString("TxnIndicator");
            
            strParticulars3 = rsCshTxnsBtchLine.getString("Particulars");
            
            strStatus3 = rsCshTxnsBtchLine.getString("TxnStatus");
            
            strExceptionalTxn3 = rsCshTxnsBtchLine.getString("ExceptionalTxn");
            
            String strReversalTxn =rsCshTxnsBtchLine.getString("Reversal");
            dtValueDate = rsCshTxnsBtchLine.getDate("ValueDatingDate");
            
            java.sql.Date dtAuthorisedTime = rsCshTxnsBtchLine.getDate("AuthoriseTime");
            
            OperatorId = rsCshTxnsBtchLine.getString("OperatorId");
            
            strOfficerId1 = rsCshTxnsBtchLine.getString("OfficerId");
            
            // Two-digit year with hours and minutes, against the four-digit year of dtformat2.
            SimpleDateFormat dtformat1 = new SimpleDateFormat("dd-MMM-yy hh:mm aaa");
            SimpleDateFormat dtformat2 = new SimpleDateFormat("dd-MMM-yyyy");
            
            // SimpleDateFormat.format throws NullPointerException on a null date. Every cash line
            // therefore needs EnteredTime, AuthoriseTime, TxnDate, ValueDatingDate and ChequeDate,
            // or the whole call fails, even for lines that take the insert without a cheque.
            String amRevTime = dtformat2.format(dtEnteredTime);
            String AuthTime = dtformat1.format(dtAuthorisedTime);
            String txdate = dtformat.format(dtTxnDate);
            String valuedate = dtformat.format(dtValueDate);
            String strChequeDate = dtformat.format(dtInstruDate);
            
            //for insert into transaction ............
            
            String strReversal="N";                 

            String strRevseralNo = "";
            
            argType = new Vector();
            argValue =new Vector(); 
            int intquerytype =0;
            // lines with a cheque also carry the instrument number and date
            if (lngInstruNo!=0){
                System.out.println("-----25------------------------------");
                strShowData = "insert into transactions "
                        + "(TxnNo,"
                        + " EnteredDate,"
                        + "EnteredTime,"
                        + " Bank,"
                        + " Branch,"
                        + " Module,"
                        + " Scheme,"
                        + " AccountNo,"
                        + " AccountISN,"
                        + " CurrencyCode,"
                        + " TxnAmount,"
                        + " ExchangeRate,"
                        + " LCYequivalent,"
                        + " InstrumentType,"
                        + " InstrumentNo,"
                        + " InstrumentDate,"
                        + " TxnIndicator,"
                        + " Particulars,"
                        + " TxnStatus,"
                        + " ExceptionalTxn,"
                        + " AuthoriseTime,"
                        + " OperatorId,"
                        + " OfficerId,"
                        + " ValueDatingdate,"
                        + " Reversal)"
                        + "values("
                        + lngTransTxnNo
                        + ", '" + strcurrentdate
                        + "','" +Auth_Time
                        + "','" +strBankCode4
                        + "', '"+ strBranchCode4
                        + "', '"+ strModuleCode3
                        + "', '"+ strSchemeCode3
                        + "', '"+ strAccountNo3
                        + "', " + lngAccountISN
                        + ", '" + strCurrencyCode3
                        + "', " +dblTxnAmount3
                        + ", " + dblExchangeRate3
                        + ", " + dblLCYequivalent3
                        + ", '"+ strInstrumentType3
                        + "', " +lngInstruNo
                        + ", '" + strChequeDate
                        + "', '"+ strTxnIndicator3
                        + "', '"+ strParticulars3
                        + "', '"+ strStatus3
                        + "', '"+ strExceptionalTxn3
                        + "','"+ Auth_Time
                        + "' , '"+ OperatorId
                        + "', '"+ strOfficerId1
                        + "', '"+ strcurrentdate
                        + "', '"+ strReversal
                        +"')";
                intquerytype = 10110;
                
                argType.add("long");   
                argType.add("Date"); 
                argType.add("Timestamp");
                argType.add("String");   
                argType.add("String");   
                argType.add("String");   
                argType.add("String");   
                argType.add("long");  
                argType.add("String");
                argType.add("Double");
                argType.add("Double");
                argType.add("Double");
                argType.add("String");  
                argType.add("long"); 
                argType.add("String");      
                argType.add("String");         
                argType.add("String");   
                argType.add("String");
                argType.add("String");             
                argType.add("Timestamp");
                argType.add("String"); 
                argType.add("String");
                argType.add("Date");      
                argType.add("String");
                
                argValue.add(new Long(lngTransTxnNo));   
                // EnteredDate is set to the business day passed in, not to the line's own TxnDate.
                argValue.add(dtCurrentDay); 
                argValue.add(Auth_Time);
                argValue.add(strBankCode4);   
                argValue.add(strBranchCode4);   
                argValue.add(strModuleCode3);   
                argValue.add(strSchemeCode3);   
                argValue.add(strAccountNo3);  
                argValue.add(new Long(lngAccountISN));
                argValue.add(strCurrencyCode3);
                argValue.add(new Double(dblTxnAmount3));
                argValue.add(new Double(dblExchangeRate3));
                argValue.add(new Double(dblLCYequivalent3));  
                argValue.add(strInstrumentType3); 
                argValue.add(new Long(lngInstruNo));      
                argValue.add(strInstrumentType3);         
                argValue.add(dtInstruDate);   
                argValue.add(strTxnIndicator3);
                argValue.add(strParticulars3);             
                argValue.add(strStatus3);
                argValue.add(strExceptionalTxn3); 
                argValue.add(Auth_Time);
                argValue.add(OperatorId);      
                argValue.add(strOfficerId1);
                // ValueDatingdate also takes the business day passed in; the line's own
                // ValueDatingDate is not used. Reversal is always "N".
                argValue.add(dtCurrentDay);
                argValue.add(strReversal);
                
            }else{             
                System.out.println("-----26------------------------------");       
                strShowData = "insert into transactions "
                        +"(TxnNo,"
                        +"EnteredDate,"
                        + "EnteredTime, "
                        + "Bank, "
                        + "Branch,"
                        + "Module, "
                        + "Scheme, "
                        + "AccountNo, "
                        + "AccountISN, "
                        +"CurrencyCode, "
                        + "TxnAmount, "
                        + "ExchangeRate,"
                        + "LCYequivalent, "
                        +"InstrumentType, "
                        + "TxnIndicator, "
                        +"Particulars, "
                        + "TxnStatus, "
                        + "ExceptionalTxn,"
                        +"AuthoriseTime,"
                        +" OperatorId, "
                        + "OfficerId, "
                        + "ValueDatingdate, "
                        +"Reversal)"
                        +"   values("
                        + lngTransTxnNo
                        + ", '" + strcurrentdate
                        + "','" + Auth_Time
                        + "' ,'"+ strBankCode4
                        + "', '"+ strBranchCode4
                        + "', '"+ strModuleCode3
                        + "', '"+ strSchemeCode3
                        + "', '"+ strAccountNo3
                        + "', " + lngAccountISN
                        + ", '" + strCurrencyCode3
                        + "', " + dblTxnAmount3
                        + ", "  + dblExchangeRate3
                        + ", "  + dblLCYequivalent3
                        + ", '" + strInstrumentType3
                        + "', '"+ strTxnIndicator3
                        + "', '"+ strParticulars3
                        + "', '"+ strStatus3
                        + "', '"+ strExceptionalTxn3
                        + "', '"+ Auth_Time
                        + "', '"+ OperatorId
                        + "', '"+ strOfficerId1
                        + "', '"+ strcurrentdate
                        + "', '"+ strReversal
                        +"')";
                intquerytype = 10111;              
                
                argType.add("long");   
                argType.add("Date"); 
                argType.add("Timestamp");
                argType.add("String");   
                argType.add("String");   
                argType.add("String");   
                argType.add("String");   
                argType.add("String");   
                argType.add("long");  
                argType.add("String");
                argType.add("Double");
                argType.add("Double");
                argType.add("Double");  
                argType.add("String"); 
                argType.add("String");      
                argType.add("String");         
                argType.add("String");   
                argType.add("String");
                argType.add("Timestamp");             
                argType.add("String");
                argType.add("String"); 
                argType.add("Date");
                argType.add("String");      
                
                argValue.add(new Long(lngTransTxnNo));   
                argValue.add(dtCurrentDay); 
                argValue.add(Auth_Time);
                argValue.add(strBankCode4);   
                argValue.add(strBranchCode4);   
                argValue.add(strModuleCode3);   
                argValue.add(strSchemeCode3);   
                argValue.add(strAccountNo3);  
                argValue.add(new Long(lngAccountISN));
                argValue.add(strCurrencyCode3);
                argValue.add(new Double(dblTxnAmount3));
                argValue.add(new Double(dblExchangeRate3));
                argValue.add(new Double(dblLCYequivalent3));  
                argValue.add(strInstrumentType3); 
                argValue.add(strTxnIndicator3);      
                argValue.add(strParticulars3);         
                argValue.add(strStatus3);   
                argValue.add(strExceptionalTxn3);
                argValue.add(Auth_Time);             
                argValue.add(OperatorId);
                argValue.add(strOfficerId1); 
                argValue.add(dtCurrentDay);
                argValue.add(strReversal);   
                
            }
            // addNewRecord returning 0 means no row was added. The call stops at that line, and
            // the rows inserted before it are not removed here.
            int insCashnull = dataCtlrRE.addNewRecord(intquerytype,argType,argValue); 
            if ((insCashnull)==0)
                throw new EJBException("not inserted into transfer detail");
            intPseudoSrNo = intPseudoSrNo + 1;
            
        }

        // the transfer lines are inserted into transactions as well
        RowSet rssv = null;
        if (lngTfrBatchNo >0){
            rssv = dataCtlrRE.getRowSet("select * from TransferDetail where BatchNo="+lngTfrBatchNo+"");
            int intRowsChecked1 = 0;
            try{
                validatorCtlr.valCheckRowSet(rssv);
            }catch(Exception ve){
                throw new EJBException("records not present in TransferDetail for batchno - "+lngTfrBatchNo+". Error Message - "+ve.getMessage());
            }
            int rsint = 1;
            
            // This puts the cursor before the first row, so the loop always starts at the first
            // record, whatever the check above left the cursor on.
            rssv.beforeFirst();
            while (rssv.next()){
                
                // TxnNo holds the number stamped by query 10109 above, or 0 when no number was
                // passed for that line.
                lngTransTxnNo = rssv.getLong("TxnNo");
                dtEnteredTime = rssv.getDate("EnteredTime");
                strBankCode4 = rssv.getString("Bank");
                strBranchCode4 = rssv.getString("Branch");
                strModuleCode3 = rssv.getString("Module");
                strSchemeCode3 = rssv.getString("Scheme");
                strAccountNo3 = rssv.getString("AccountNo");
                lngAccountISN =rssv.getLong("AccountISN");
                strCurrencyCode3 = rssv.getString("CurrencyCode");
                double dblTxnAmount3 = rssv.getDouble("TxnAmount");
                dblExchangeRate3 = rssv.getDouble("ExchangeRate");
                double dblLCYequivalent3= rssv.getDouble("LCYequivalent");
                strInstrumentType3 = rssv.getString("InstrumentType");
                long lngInstruNo =rssv.getLong("InstrumentNo");
                java.sql.Date dtInstruDate =rssv.getDate("InstrumentDate");
                strTxnIndicator3 = rssv.getString("TxnIndicator");
                strParticulars3 = rssv.getString("Particulars");
                strStatus3 = rssv.getString("TxnStatus");
                strExceptionalTxn3 = rssv.getString("ExceptionalTxn");
                String strReversalTxn =rssv.getString("Reversal");
                dtValueDate = rssv.getDate("ValueDatingDate");
                
                OperatorId = rssv.getString("OperatorId");
                strOfficerId1 = rssv.getString("OfficerId");
                
                SimpleDateFormat dtfineract1 = new SimpleDateFormat("dd-MMM-yy hh:mm aaa");
                String amRevTime = dtfineract1.format(dtEnteredTime);
                
                // The transfer line needs a non-null InstrumentDate even when InstrumentNo is 0,
                // because this format call comes before the branch on the instrument number.
                String strChequeDate = dtformat.format(dtInstruDate);
                
                //for insert into transaction ............
                
                String strReversal="N";                             
                int intquerytype = 0;
                
                argType = new Vector();
                argValue = new Vector();
                String strRevseralNo = "";
                
                // TxnNo is the unique key of a transactions row. A transfer line still carrying 0,
                // for example one whose number was missing from TransferTxnNosHash, stops the call
                // before it reaches the insert.
                if (lngTransTxnNo ==0){
                    throw new EJBException("transaction no, a unique value cannot be zero");
                }
                
                // This uses the same rule as the cash lines: a non-zero InstrumentNo selects
                // insert 10110 with instrument columns, and 0 selects 10111 without them.
                if (lngInstruNo!=0){
                    System.out.println("-----27------------------------------");
                    strShowData = "insert into transactions" 
                            +" (TxnNo, " 
                            +" EnteredTime,"
                            +" EnteredDate,"
                            +" Bank,"
                            +" Branch,"
                            +" Module,"
                            +" Scheme,"
                            +" AccountNo,"
                            +" AccountISN,"
                            +" CurrencyCode,"
                            +" TxnAmount,"
                            +" ExchangeRate,"
                            +" LCYequivalent,"
                            +" InstrumentType,"
                            +" InstrumentNo,"
                            +" InstrumentDate,"
                            +"TxnIndicator,"
                            +" Particulars,"
                            +" TxnStatus,"
                            +" ExceptionalTxn,"
                            +" AUTHORISETIME,"
                            +" OperatorId,"
                            +" OfficerId,"
                            +" ValueDatingdate,"
                            +" Reversal)"
                            +" values("
                            + lngTransTxnNo
                            + "," 
                            + "'"+Auth_Time
                            + "', '"+ strcurrentdate
                            + "', '"+ strBankCode4
                            + "', '"+ strBranchCode4
                            + "', '"+ strModuleCode3
                            + "', '"+ strSchemeCode3
                            + "', '"+ strAccountNo3
                            + "', " + lngAccountISN 
                            + ", '" + strCurrencyCode3
                            + "', " + dblTxnAmount3
                            + ", " + dblExchangeRate3
                            + ", " + dblLCYequivalent3
                            + ", '" + strInstrumentType3 
                            + "', "+ lngInstruNo
                            + ", '" + strChequeDate
                            + "', '"+ strTxnIndicator3
                            + "', '"+ strParticulars3
                            + "', '"+ strStatus3
                            + "', '"+ strExceptionalTxn3
                            + "','"+ Auth_Time
                            + "' , '"+ OperatorId
                            + "', '"+ strOfficerId1
                            + "', '"+ strcurrentdate
                            + "', '"+ strReversal + "')";
                    
                    intquerytype = 10110;
                    argValue.add(new Long(lngTransTxnNo));
                    argValue.add(dtCurrentDay);
                    argValue.add(Auth_Time);
                    argValue.add(strBankCode4);
                    argValue.add(strBranchCode4);
                    argValue.add(strModuleCode3);
                    argValue.add(strSchemeCode3);
                    argValue.add(strAccountNo3);
                    argValue.add(new Long(lngAccountISN));
                    argValue.add(strCurrencyCode3);
                    argValue.add(new Double(dblTxnAmount3));
                    argValue.add(new Double(dblExchangeRate3));
                    argValue.add(new Double(dblLCYequivalent3));
                    argValue.add(strInstrumentType3);
                    argValue.add(new Long(lngInstruNo));
                    argValue.add(dtInstruDate);
                    argValue.add(strTxnIndicator3);
                    argValue.add(strParticulars3);
                    argValue.add(strStatus3);
                    argValue.add(strExceptionalTxn3);
                    argValue.add(Auth_Time);
                    argValue.add(OperatorId);
                    argValue.add(strOfficerId1);
                    argValue.add(dtCurrentDay);
                    argValue.add(strReversal);
                    
                    argType.add("long");
                    argType.add("Date");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("long");
                    argType.add("String");
                    argType.add("Double");
                    argType.add("Double");
                    argType.add("Double");
                    argType.add("String");
                    argType.add("long");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Date");
                    argType.add("String");
                    
                }else{   
                    System.out.println("-----28------------------------------");
                    strShowData = "insert into transactions "
                    +"(TxnNo,"
                    +"EnteredTime,"
                    + " EnteredDate,"
                    + " Bank,"
                    +"Branch,"
                    + " Module,"
                    + " Scheme,"
                    + " AccountNo,"
                    +" AccountISN,"
                    +" CurrencyCode,"
                    + " TxnAmount,"
                    + " ExchangeRate,"
                    + " LCYequivalent,"
                    +" InstrumentType,"
                    + " TxnIndicator,"
                    +" Particulars,"
                    + " TxnStatus,"
                    + " ExceptionalTxn,"
                    + " AUTHORISETIME,"
                    + " OperatorId,"
                    +" OfficerId,"
                    + " ValueDatingdate,"
                    +" Reversal)"
                    +"    values"
                    +"("
                    + lngTransTxnNo
                    +  ","
                    + "'"+Auth_Time
                    + "' , '"+ strcurrentdate
                    + "', '"+ strBankCode4
                    + "', '" +strBranchCode4
                    + "', '"+ strModuleCode3
                    + "', '"+ strSchemeCode3 
                    + "', '"+ strAccountNo3
                    + "', " + lngAccountISN
                    +", '"+ strCurrencyCode3
                    + "', " + dblTxnAmount3
                    +", " + dblExchangeRate3
                    + ", " + dblLCYequivalent3
                    + ", '"+ strInstrumentType3
                    + "', '"+ strTxnIndicator3
                    + "', '"+ strParticulars3
                    + "', '"+ strStatus3
                    + "', '"+ strExceptionalTxn3
                    + "','"+ Auth_Time
                    + "' , '"+ OperatorId 
                    + "', '"+ strOfficerId1
                    + "', '"+ strcurrentdate
                    + "', '"+ strReversal +"')"; 
                    
                    intquerytype = 10111;
                    argValue.add(new Long(lngTransTxnNo));
                    argValue.add(dtCurrentDay);
                    argValue.add(Auth_Time);
                    argValue.add(strBankCode4);
                    argValue.add(strBranchCode4);
                    argValue.add(strModuleCode3);
                    argValue.add(strSchemeCode3);
                    argValue.add(strAccountNo3);
                    argValue.add(new Long(lngAccountISN));
                    argValue.add(strCurrencyCode3);
                    argValue.add(new Double(dblTxnAmount3));
                    argValue.add(new Double(dblExchangeRate3));
                    argValue.add(new Double(dblLCYequivalent3));
                    argValue.add(strInstrumentType3);
                    argValue.add(strTxnIndicator3);
                    argValue.add(strParticulars3);
                    argValue.add(strStatus3);
                    argValue.add(strExceptionalTxn3);
                    argValue.add(Auth_Time);
                    argValue.add(OperatorId);
                    argValue.add(strOfficerId1);
                    argValue.add(dtCurrentDay);
                    argValue.add(strReversal);
                    
                    argType.add("long");
                    argType.add("Date");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("long");
                    argType.add("String");
                    argType.add("Double");
                    argType.add("Double");
                    argType.add("Double");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Timestamp");
                    argType.add("String");
                    argType.add("String");
                    argType.add("Date");
                    argType.add("String");
                    
                }
                // A result of 0 means the transfer line did not reach transactions. The whole call
                // fails at this line.
                int insCashnull = dataCtlrRE.addNewRecord(intquerytype,argType,argValue); 
                if ((insCashnull)==0)
                    throw new EJBException("not inserted into transfer detail");

                rsint = rsint + 1;
            }
        }
    }

	public String currencyCode3;

	public void updateCshBtchTrns(Hashtable BHdr, Hashtable sBankswisetxn, Hashtable trfBankswisetxn, Hashtable HashAllFields) throws Exception {
	
		EJBHomeCache chom = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = ((DataCtlrHome)(chom.getHome("DataCtlr")));
		DataCtlr dbVeriCtlrEJB = dataCtlrHome.create();

		ValidatorCtlrHome valCtlrHome = ((ValidatorCtlrHome)(chom.getHome("ValidatorCtlr")));
		ValidatorCtlr valCtlr = valCtlrHome.create();

		String bnkCode = (String) HashAllFields.get("strBank");
		String brnCode = (String) HashAllFields.get("strBranch");
		ArrayList bankAndBranch = Utils.convertToArrayList(new Object[] { bnkCode, brnCode });
		String transaction = (String) HashAllFields.get("strTxn");
		double localLegerBalance = ((Double) (HashAllFields.get("dblLocalLedgeBalance"))).doubleValue();
		double foreignLjrBalance = ((Double) (HashAllFields.get("dblLjrBalForeign"))).doubleValue();
		double transactionAmount = ((Double) (HashAllFields.get("dblTransAmt"))).doubleValue();
		double equivilentAmount = ((Double) (HashAllFields.get("dblEquiAmount"))).doubleValue();
		String operatorCurrencyCode = (String) HashAllFields.get("strBaseCurr");
		String accountCurrencyCode = (String) HashAllFields.get("strAccCurCode");
		String transactionCurrencyCode = (String) HashAllFields.get("strTransCurrencyCode");

		double avalBal = 0;

		double balance = 0;

		if (operatorCurrencyCode.equals(accountCurrencyCode)) {
			balance = localLegerBalance - equivilentAmount;
		}
		else {
			balance = foreignLjrBalance - transactionAmount;
		}

		int TxnCount = 0, ib = 1;

		int exceptionalTxnCount = 0;
		try
		{
			exceptionalTxnCount = ((Integer) (BHdr.get("intExcptnCount"))).intValue();
		}
		catch (NullPointerException npe) 
		{
			exceptionalTxnCount = 0;
		}
		catch (Exception e) 
		{
			throw new EJBException(e.getMessage());
		}

		String str_Officerid = (String) BHdr.get("strOfficerId");
		txnType = (String) BHdr.get("strTxnType");

		Date todaysDate = (Date) BHdr.get("dtCurrentDay");

		long txnNo = 0;

		try
		{
			txnNo = ((Long) (BHdr.get("lngTxnNo"))).longValue();
		}
		catch (NullPointerException npe)
		{
			txnNo = 0;
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		try
		{
			batchNo = ((Long) (BHdr.get("lngBatchNo"))).longValue();
		}
		catch (NullPointerException npe) 
		{
			batchNo = 0;
			throw new EJBException("batchno needs to be passed...");
		}
		catch (Exception e) 
		{
			throw new EJBException(e.getMessage());
		}

		long trfBatchNo = 0;

		try
		{
			trfBatchNo = ((Long) (BHdr.get("lngTfrBatchNo"))).longValue();
		}
		catch (NullPointerException npe) 
		{
			trfBatchNo = 0;

		}
		catch (Exception e) 
		{
			throw new EJBException(e.getMessage());
		}

		java.util.Date txnCreateDate = null;
		String StrTxnCreateTime = "";
		SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy");

		txnCreateDate = (java.util.Date) todaysDate;
		String str_BatchCreateDate = sdf2.format(txnCreateDate);
		SimpleDateFormat sdf3 = new SimpleDateFormat("hh:mm:ss a");
		java.util.Calendar c = java.util.Calendar.getInstance();
		StrTxnCreateTime = sdf3.format(c.getTime());
		appendTimestamp(str_BatchCreateDate);

		Timestamp ts_authTime = null;
		ts_authTime = DateUtil.getTimestamp(todaysDate);
		RowSet rsGetLimit = null;
		java.util.Vector vCurrencyLimit = new java.util.Vector();
		java.util.Vector vCurrencyLimittype = new java.util.Vector();

		// D when the amount is within the officer's limit for the currency, else A
		String strTxnStatus = "";

		vCurrencyLimittype.add("String");
		vCurrencyLimittype.add("String");
		vCurrencyLimit.add(str_Officerid);
		vCurrencyLimit.add(transactionCurrencyCode);

		rsGetLimit = dbVeriCtlrEJB.getRowSet(10044, vCurrencyLimittype, vCurrencyLimit);

		if (rsGetLimit.first())
		{
			if (transactionAmount <= (rsGetLimit.getDouble("CURRENCYLIMIT")))
			{
				strTxnStatus = "D";
			}
			else
			{
				strTxnStatus = "A";
			}
		}
		Vector values, valueTypes;

		String strSql = "Update CashTxnBatchHdr Set AuthoriseTime='" + ts_authTime + "', TxnStatus= 'A', AuthoriserId= '" + str_Officerid + "', TxnType ='" + txnType + "', TxnDate = '" + str_BatchCreateDate + "' where BatchNo = " + batchNo +
			" and bank='" + bnkCode + "' and branch= '" + brnCode + "'";

		 values = new Vector();
		 valueTypes = new Vector();

		valueTypes.add("Timestamp");
		valueTypes.add("String");
		valueTypes.add("String");
		valueTypes.add("String");
		valueTypes.add("Date");
		valueTypes.add("long");
		valueTypes.add("String");
		valueTypes.add("String");
		
		
		values.add(ts_authTime);
		values.add(strTxnStatus);
		values.add(str_Officerid);
		values.add(txnType);
		values.add(todaysDate);
		values.add(new Long(batchNo));
		values.add(bnkCode);
		values.add(brnCode);

		ib = dbVeriCtlrEJB.updateRecord(10112, valueTypes, values);
		if (ib == 0)
		{
			throw new EJBException("cash txn batch hdr not updated");
		}
		String strQueries = "";
		// position of the batch line in sBankswisetxn, counted from 1
		ib = 1;
		int ctr = 0;
		int serialNo = 0;

		RowSet rs1 = null, rsTxns = null, rsTrfDetails = null, rsGetRatesfrExchngHdr = null;

		if (batchNo > 0)
		{
			strSql = "select * from CashTxnBatchLine where BatchNo=" + batchNo + " and bank=? and branch= ?";
			rsTxns = dbVeriCtlrEJB.getRowSet(strSql, bankAndBranch);
			ctr = 0;

			try
			{
				boolean bfTxs = valCtlr.valCheckRowSet(rsTxns);
			}
			catch (Exception e)
			{
				throw new EJBException("records not present in CshTxnBtchLine ");
			}
		}

		while (rsTxns.next())
		{
			serialNo = rsTxns.getInt("SerialNo");

			long mainTxnNo = 0;

			try
			{
				mainTxnNo = ((Long)(sBankswisetxn.get("lngTxnNo" + ib))).longValue();
			}
			catch (NullPointerException npe) 
			{
				throw new EJBException(npe.getMessage());
			}
			catch (Exception e) 
			{
				throw new EJBException(e.getMessage());
			}
			
			Vector updatekeys=new Vector();
			Vector updatevalues=new Vector();
			

			if (exceptionalTxnCount > 0)
			{
				strSql = "Update CashTxnBatchLine Set ExceptionalTxn='Y',  AuthoriseTime=, TxnStatus= 'A' , OfficerId= '" + str_Officerid + "', TxnType = '" + txnType + "',   TxnDate = '" + str_BatchCreateDate + "', TxnNo =" + mainTxnNo + " where BatchNo =" + batchNo + " and SerialNo=" + serialNo+" and bank='" + bnkCode + "' and branch= '" + brnCode + "'";
				updatekeys.add("String");//exceptionaltxn
				updatekeys.add("Timestamp");//authtime
				updatekeys.add("String");//txnstatus
				updatekeys.add("String");//officerid
				updatekeys.add("String");//txntype
				updatekeys.add("Date");//batchcreatedate
				
				updatekeys.add("long");//txnno
				updatekeys.add("long");//batchno
				updatekeys.add("int");//serialno
				updatekeys.add("String");//bank
				updatekeys.add("String");//branch
				
				updatevalues.add("Y");//exch
				updatevalues.add(ts_authTime);//authtime
				updatevalues.add(strTxnStatus);//txnstatus
				updatevalues.add(str_Officerid);//officerid
				updatevalues.add(txnType);//txntype
				updatevalues.add(todaysDate);//batchcreatedate
				
				updatevalues.add(new Long(mainTxnNo));//txnno
				updatevalues.add(new Long(batchNo));//batchno
				updatevalues.add(new Integer(serialNo));//serialno
				updatevalues.add(bnkCode);//bank
				updatevalues.add(brnCode);//branch
				
			}
			else
			{
				strSql = "Update CashTxnBatchLine Set ExceptionalTxn='N',  AuthoriseTime= '" + ts_authTime + "', TxnStatus= 'A' , OfficerId= '" + str_Officerid + "' ,TxnType = '" + txnType + "',   TxnDate = '" + str_BatchCreateDate + "'    , TxnNo =" + mainTxnNo + " where BatchNo =" + batchNo + "and SerialNo=" + serialNo+" and bank='" + bnkCode + "' and branch= '" + brnCode + "' ";
				updatekeys.add("String");//exceptionaltxn
				updatekeys.add("Timestamp");//authtime
				updatekeys.add("String");//txnstatus
				updatekeys.add("String");//officerid
				updatekeys.add("String");//txntype
				updatekeys.add("Date");//batchcreatedate
				
				updatekeys.add("long");//txnno
				updatekeys.add("long");//batchno
				updatekeys.add("int");//serialno
				updatekeys.add("String");//bank
				updatekeys.add("String");//branch
				
				updatevalues.add("N");//exch
				updatevalues.add(ts_authTime);//authtime
				updatevalues.add(strTxnStatus);//txnstatus
				updatevalues.add(str_Officerid);//officerid
				updatevalues.add(txnType);//txntype
				updatevalues.add(todaysDate);//batchcreatedate
				
				updatevalues.add(new Long(mainTxnNo));//txnno
				updatevalues.add(new Long(batchNo));//batchno
				updatevalues.add(new Integer(serialNo));//serialno
				updatevalues.add(bnkCode);//bank
				updatevalues.add(brnCode);//branch
			}
			if (dbVeriCtlrEJB.updateRecord(10113, updatekeys, updatevalues) == 0)
			{
				throw new EJBException("cashTxnbatchLine not updated");
			}

			ib++;
		}

		if (transaction.equalsIgnoreCase("complex2") || transaction.equalsIgnoreCase("complex3"))
		{
			ib = 1;
			rsTxns = null;
			if (trfBatchNo > 0)
			{
				strSql = "select * from TransferDetail where BatchNo=" + trfBatchNo + " and bank=? and branch= ? ";
				
				rsTxns = dbVeriCtlrEJB.getRowSet(strSql, bankAndBranch);
				ctr = 0;

				try
				{
					boolean b0Txns = valCtlr.valCheckRowSet(rsTxns);
				}
				catch (Exception e)
				{
					throw new EJBException("records not present in TransferDetail for batchno - " + trfBatchNo + ". " + "Error Message: " + e.getMessage() + "");
				}

				while (rsTxns.next())
				{
					serialNo = rsTxns.getInt("SerialNo");

					String strAccountundernotice = "";
					long mainTxnNo2 = 0;
					try
					{
						mainTxnNo2 = ((Long)(trfBankswisetxn.get("lngXfrTxnNo" + ib))).longValue();
					}
					catch (NullPointerException npe) 
					{
						mainTxnNo2 = 0;
					}
					catch (Exception e) 
					{
						throw new EJBException(e.getMessage());
					}
					
					
					Vector updatekeys=new Vector();
					Vector updatevalues=new Vector();


					if (exceptionalTxnCount > 0)
					{
						strSql = "Update TransferDetail Set ExceptionalTxn='Y',  AuthoriseTime='" + ts_authTime + "', TxnStatus= 'A',  OfficerId= '" + str_Officerid + "', TxnType = '" + txnType + "',   BatchCreateDate = '" + str_BatchCreateDate + "', TxnNo=" + mainTxnNo2 + " where BatchNo =" 
								+ trfBatchNo+" and serialno=" + serialNo + "";
						updatekeys.add("String");//exceptionaltxn
						updatekeys.add("Timestamp");//authtime
						updatekeys.add("String");//txnstatus
						updatekeys.add("String");//officerid
						updatekeys.add("String");//txntype
						updatekeys.add("Date");//batchcreatedate
						
						updatekeys.add("long");//txnno
						updatekeys.add("long");//batchno
						updatekeys.add("int");//serialno
						
						updatevalues.add("Y");//exch
						updatevalues.add(ts_authTime);//authtime
						updatevalues.add("A");//txnstatus
						updatevalues.add(str_Officerid);//officerid
						updatevalues.add(txnType);//txntype
						updatevalues.add(todaysDate);//batchcreatedate
						
						updatevalues.add(new Long(mainTxnNo2));//txnno
						updatevalues.add(new Long(trfBatchNo));//batchno
						updatevalues.add(new Integer(serialNo));//serialno
					}
					else
					{
						strSql = "Update TransferDetail Set ExceptionalTxn='N',  AuthoriseTime='" + ts_authTime + "', TxnStatus= 'A',  OfficerId= '" + str_Officerid + "', TxnType = '" + txnType + "',   BatchCreateDate = '" + str_BatchCreateDate + "' " 
								+ ", TxnNo=" + mainTxnNo2 + " where BatchNo =" + trfBatchNo+"and serialno=" + serialNo + "";
						
						updatekeys.add("String");//exceptionaltxn
						updatekeys.add("Timestamp");//authtime
						updatekeys.add("String");//txnstatus
						updatekeys.add("String");//officerid
						updatekeys.add("String");//txntype
						updatekeys.add("Date");//batchcreatedate
						
						updatekeys.add("long");//txnno
						updatekeys.add("long");//batchno
						updatekeys.add("int");//serialno
						
						updatevalues.add("N");//exch
						updatevalues.add(ts_authTime);//authtime
						updatevalues.add("A");//txnstatus
						updatevalues.add(str_Officerid);//officerid
						updatevalues.add(txnType);//txntype
						updatevalues.add(todaysDate);//batchcreatedate
						
						updatevalues.add(new Long(mainTxnNo2));//txnno
						updatevalues.add(new Long(trfBatchNo));//batchno
						updatevalues.add(new Integer(serialNo));//serialno
					}
					if (dbVeriCtlrEJB.updateRecord(10109, updatekeys, updatevalues) == 0)
					{
						throw new EJBException("transfer detail not updated");
					}

					ib++;
				}
			}

		}
		strSql = null;
		
		rsTxns = null;

		if (batchNo > 0)
		{
			strSql = "select * from CashTxnBatchLine where BatchNo=" + batchNo + " and bank=? and branch= ?";
		
			rsTxns = dbVeriCtlrEJB.getRowSet(strSql, bankAndBranch);
			ctr = 0;
			boolean b0Txns = false;
			try
			{
				b0Txns = valCtlr.valCheckRowSet(rsTxns);
			}
			catch (Exception e)
			{
				if (!b0Txns)
					throw new EJBException("records not present in CshTxnBtchLine for batchno - " + batchNo + "");
			}
		}		

		ib = 1;

		while (rsTxns.next())
		{
			long txnNo2 = rsTxns.getLong("TxnNo");

			java.util.Date txnDate = (java.util.Date)rsTxns.getDate("TxnDate");
			java.util.Date enteredTime = (java.util.Date)rsTxns.getDate("EnteredTime");
			String str_EnteredTime = sdf2.format(enteredTime);
			String strBank = rsTxns.getString("Bank");
			String strBranch = rsTxns.getString("Branch");
			String strModule = rsTxns.getString("Module");
			String strScheme = rsTxns.getString("Scheme");
			String strAccountNo = rsTxns.getString("AccountNo");
			long lngAccountISN = rsTxns.getLong("AccountISN");
			String strTxnCurrencyCode = rsTxns.getString("CurrencyCode");
			double dblTxnAmount = rsTxns.getDouble("TxnAmount");
			double dblExchRate = rsTxns.getDouble("ExchangeRate");
			double dblLCYEquivalent = rsTxns.getDouble("LCYequivalent");
			String strInstrTyp = rsTxns.getString("InstrumentType");
			long lngInstrNo = rsTxns.getLong("ChequeNo");
			java.util.Date dtInstrDt = (java.util.Date)rsTxns.getDate("ChequeDate");
			String strTxnInd = rsTxns.getString("TxnIndicator");
			String strParticulars = rsTxns.getString("Particulars");
			String strTxnStatus1 = rsTxns.getString("TxnStatus");
			String strExcepTxn = rsTxns.getString("ExceptionalTxn");
			String strReversal = rsTxns.getString("Reversal");
			java.util.Date strValDate = (java.util.Date)rsTxns.getDate("ValueDatingDate");
			java.util.Date authTime = (java.util.Date)rsTxns.getDate("AuthoriseTime");
			String strOprId = rsTxns.getString("OperatorId");
			String strOfficerId = rsTxns.getString("OfficerId");
			
			String strCheqSeries = rsTxns.getString("SERIES");	
	System.out.println("strCTBLCheqSeries***5555****"+strCheqSeries);
			
			String str_AuthoriseTime = new SimpleDateFormat("dd-MMM-yy hh:mm aaa").format(authTime);
			String txnDateString = sdf2.format(txnDate);
			String instrDateString = sdf2.format(dtInstrDt);

			String str_Reversal = "N";
			String quotedStr = "";

			Vector values1 = new Vector();
			Vector types1 = new Vector();

			if (lngInstrNo != 0)
			{
				System.out.println("-----29------------------------------");
		strSql = "insert into transactions (" + "TxnNo,  EnteredDate, EnteredTime,Bank, " + "Branch, Module, Scheme," + "AccountNo, AccountISN, CurrencyCode, TxnAmount, " + "ExchangeRate, LCYequivalent, InstrumentType," + 
		"InstrumentNo, InstrumentDate, TxnIndicator, Particulars, " + "TxnStatus, ExceptionalTxn, AuthoriseTime," + "OperatorId, OfficerId, ValueDatingdate, Reversal," +  " Balance,SERIES)  " + "values(" + txnNo2 + 
		",'" + str_BatchCreateDate + "','" + ts_authTime + "', " + "'" + strBank + "', '" + strBranch + "', '" 
		+ strModule + "','" + strScheme + "', '" + strAccountNo + "', " + lngAccountISN + ", '" + strTxnCurrencyCode + "'," + dblTxnAmount + ", " + dblExchRate + ", " + dblLCYEquivalent + ", '" + strInstrTyp + "', " + lngInstrNo + ", '" + 
		instrDateString +"', '" + strTxnInd + "', " + "'" + strParticulars + "', '" + strTxnStatus1 + "', '" + strExcepTxn + "', '" + ts_authTime + "', " + "'" + strOprId + "', '" + strOfficerId + "', '" + str_BatchCreateDate + "', '" + 
		str_Reversal + "', " + balance + ", '"+strCheqSeries+"')";
		
		values1.add(new Long(txnNo2));
		values1.add(todaysDate);
		values1.add(ts_authTime);
		values1.add(strBank);
		values1.add(strBranch);
		values1.add(strModule);
		values1.add(strScheme);
		values1.add(strAccountNo);
		values1.add(new Long(lngAccountISN));
		
		values1.add(strTxnCurrencyCode);
		values1.add(new Double(dblTxnAmount));
		values1.add(new Double(dblExchRate));
		values1.add(new Double(dblLCYEquivalent));
		values1.add(strInstrTyp);
		values1.add(new Long(lngInstrNo));
		values1.add(txnDate);
		values1.add(strTxnInd);
		values1.add(strParticulars);
		values1.add(strTxnStatus1);
		values1.add(strExcepTxn);
		values1.add(ts_authTime);
		values1.add(strOprId);
		values1.add(strOfficerId);
		values1.add(todaysDate);
		values1.add(str_Reversal);
		values1.add(new Double( balance));
		values1.add(strCheqSeries);
		
		types1.add("long");
		types1.add("Date");
		types1.add("Timestamp");
		types1.add("String");
		types1.add("String");
		types1.add("String");
		types1.add("String");
		types1.add("String");
		types1.add("long");
		types1.add("String");
		types1.add("Double");
		types1.add("Double");
		types1.add("Double");
		types1.add("String");
		types1.add("long");
		types1.add("Date");
		types1.add("String");
		types1.add("String");
		types1.add("String");
		types1.add("String");
		types1.add("Timestamp");
		types1.add("String");
		types1.add("String");
		types1.add("Date");
		types1.add("String");
		types1.add("Double");
		types1.add("String");
		
				ib=dbVeriCtlrEJB.addNewRecord(10114, types1, values1);
			}
			else
			{
				System.out.println("-----30------------------------------");
				strSql = "insert into transactions (" + "TxnNo,  EnteredDate, EnteredTime,Bank, " + "Branch, Module,Scheme, " + "AccountNo, AccountISN, CurrencyCode, TxnAmount, " + "ExchangeRate, LCYequivalent, InstrumentType," + "TxnIndicator, Particulars, " + 
				"TxnStatus, ExceptionalTxn, AuthoriseTime, " + "OperatorId, OfficerId,ValueDatingdate, Reversal, " + "Balance)    " + "values(" + txnNo2 + 
				", '"  + str_BatchCreateDate + "','" +ts_authTime+ "', " + "'" + strBank + "', '" + strBranch + "', '" + strModule + "', " + 
				"'" + strScheme + "', '" + strAccountNo + "', " + lngAccountISN + ", " + "'" + strTxnCurrencyCode + "', " + dblTxnAmount + ", " + dblExchRate + ", " + dblLCYEquivalent + ", '" + strInstrTyp + "', '" + strTxnInd + "', " + 
				"'" + strParticulars + "', '" + strTxnStatus1 + "', '" + strExcepTxn + "','"+ts_authTime+"' , " + "'" + strOprId + "', '" + strOfficerId + "', " + "'" + str_BatchCreateDate + "', '" + str_Reversal + "', " + balance + ")";
				
				values1.add(new Long(txnNo2));
				values1.add(todaysDate);
				values1.add(ts_authTime);
				values1.add(strBank);
				values1.add(strBranch);
				values1.add(strModule);
				values1.add(strScheme);
				values1.add(strAccountNo);
				
				values1.add(new Long(lngAccountISN));
				values1.add(strTxnCurrencyCode);
				values1.add(new Double(dblTxnAmount));
				values1.add(new Double(dblExchRate));
				values1.add(new Double(dblLCYEquivalent));
				values1.add(strInstrTyp);
				values1.add(strTxnInd);
				values1.add(strParticulars);
				values1.add(strTxnStatus1);
				
				values1.add(strExcepTxn);
				values1.add(ts_authTime);
				values1.add(strOprId);
				values1.add(strOfficerId);
				values1.add(todaysDate);
				values1.add(str_Reversal);
				values1.add(new Double( balance));
				
				
				
				types1.add("long");
				types1.add("Date");
				types1.add("Timestamp");
				types1.add("String");
				types1.add("String");
				types1.add("String");
				types1.add("String");
				types1.add("String");
				
				types1.add("long");
				types1.add("String");
				types1.add("Double");
				types1.add("Double");
				types1.add("Double");
				types1.add("String");
				types1.add("String");
				types1.add("String");
				types1.add("String");
				
				types1.add("String");
				types1.add("Timestamp");
				types1.add("String");
				types1.add("String");
				types1.add("Date");
				types1.add("String");
				types1.add("Double");
				
				ib=dbVeriCtlrEJB.addNewRecord(10115, types1, values1);
			}

			if (ib == 0)
			{
				throw new EJBException("values not inserted in Transactions");
			}

			ib++;
		}

		if (transaction.equalsIgnoreCase("complex2") || transaction.equalsIgnoreCase("complex3"))
		{
			rsTrfDetails = null;

			if (trfBatchNo > 0)
			{
				strSql = "select * from TransferDetail where BatchNo=" + trfBatchNo + "and bank=? and branch= ?" + "";
				
			
				rsTrfDetails = dbVeriCtlrEJB.getRowSet(strSql, bankAndBranch);
				ctr = 0;

				try
				{
					boolean b0Trans = valCtlr.valCheckRowSet(rsTrfDetails);
				}
				catch (Exception e)
				{
					throw new EJBException("records not present in TransferDetail for batchno - " + trfBatchNo + ". " + "Error Message - " + e.getMessage());
				}
				ib = 1;

				rsTrfDetails.beforeFirst();

				while (rsTrfDetails.next())
				{
					long txnNo3 = rsTrfDetails.getLong("TxnNo");
					java.util.Date enteredTime2 = (java.util.Date)rsTrfDetails.getDate("EnteredTime");

					String strBank = rsTrfDetails.getString("Bank");
					String strBranch = rsTrfDetails.getString("Branch");
					String strModule = rsTrfDetails.getString("Module");

					String strSubSector = rsTrfDetails.getString("Scheme");
					String strAccountNo = rsTrfDetails.getString("AccountNo");

					long lngAccountISN = rsTrfDetails.getLong("AccountISN");
					String strTxnCurrency = rsTrfDetails.getString("CurrencyCode");
					double dblTxnAmount = rsTrfDetails.getDouble("TxnAmount");
					double dblExchangeRate = rsTrfDetails.getDouble("ExchangeRate");
					double dblLcy_equivalent = rsTrfDetails.getDouble("LCYequivalent");

					String strInstrType = rsTrfDetails.getString("InstrumentType");
					long lngInstrNo = rsTrfDetails.getLong("InstrumentNo");
					java.util.Date dtInstrDate = rsTrfDetails.getDate("InstrumentDate");
					
					String strTrfInd = rsTrfDetails.getString("TxnIndicator");
					String strParticulars = rsTrfDetails.getString("Particulars");
					String strTxnStatus2 = rsTrfDetails.getString("TxnStatus");
					String strExcepTxn2 = rsTrfDetails.getString("ExceptionalTxn");
					String strReversal2 = rsTrfDetails.getString("Reversal");
					java.util.Date strValDate2 = rsTrfDetails.getDate("ValueDatingDate"); 

					String strOprId2 = rsTrfDetails.getString("OperatorId");
					String strOffId2 = rsTrfDetails.getString("OfficerId");
					String strCheqSeries = rsTrfDetails.getString("SERIES");
					String str_AuthoriseTime1 = new SimpleDateFormat("dd-MMM-yy hh:mm aaa").format(enteredTime2);
					String instrDateString = sdf2.format(dtInstrDate);
					String str_Reversal2 = "N";
					String quotedStr2 = "";

					if (txnNo3 == 0)
					{
						throw new EJBException("transaction no, a unique value cannot be zero");
					}

					Vector values2 = new Vector();
					Vector types2 = new Vector();

					if (lngInstrNo != 0)
					{
						System.out.println("-----31------------------------------");
						strSql = "insert into transactions (" + "TxnNo,  EnteredTime, EnteredDate, Bank, " + "Branch, Module, Scheme, " + "AccountNo,AccountISN, CurrencyCode, TxnAmount, " + "ExchangeRate, LCYequivalent, InstrumentType, " + "InstrumentNo, InstrumentDate,TxnIndicator, Particulars, " + 
						"TxnStatus, ExceptionalTxn, AUTHORISETIME, " + "OperatorId, OfficerId, ValueDatingdate,Reversal, " + "Balance,SERIES)  " + "values(" + txnNo3 + 
						",'" + ts_authTime + "', '" + str_BatchCreateDate + "', '" + strBank + "', '" + strBranch + "', " + "'" + strModule + "', '" + strSubSector + "', " + "'" + strAccountNo + "', " + lngAccountISN + ", '" + 
						strTxnCurrency + "', " + dblTxnAmount + ", " + dblExchangeRate + ", " + dblLcy_equivalent + ", " + "'" + strInstrType + "', " + lngInstrNo + ", " + "'" + instrDateString + "', " + 
						"'" + strTrfInd + "', '" + strParticulars + "', '" + strTxnStatus2 + "', '" + strExcepTxn2 + "', dmsf_sysdatetime(), " + "'" + strOprId2 + "', '" + strOffId2 + "', " + "'" + ts_authTime + "', '" + str_Reversal2 + "', " + balance + 
						",'"+strCheqSeries+"')";
						values2.add(new Long(txnNo3));
						values2.add(todaysDate);
						values2.add(ts_authTime);
						values2.add(strBank);
						values2.add(strBranch);
						values2.add(strModule);
						values2.add(strSubSector);
						values2.add(strAccountNo);
						values2.add(new Long(lngAccountISN));
						
						values2.add(strTxnCurrency);
						values2.add(new Double(dblTxnAmount));
						values2.add(new Double(dblExchangeRate));
						values2.add(new Double(dblLcy_equivalent));
						values2.add(strInstrType);
						values2.add(new Long(lngInstrNo));
						values2.add(dtInstrDate);
						values2.add(strTrfInd);
						values2.add(strParticulars);
						values2.add(strTxnStatus2);
						values2.add(strExcepTxn2);
						values2.add(ts_authTime);
						values2.add(strOprId2);
						values2.add(strOffId2);
						values2.add(ts_authTime);
						values2.add(str_Reversal2);
						values2.add(new Double( balance));
						values2.add(strCheqSeries);
						
						types2.add("long");
						types2.add("Date");
						types2.add("Timestamp");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						types2.add("long");
						types2.add("String");
						types2.add("Double");
						types2.add("Double");
						types2.add("Double");
						types2.add("String");
						types2.add("long");
						types2.add("Date");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						types2.add("Timestamp");
						types2.add("String");
						types2.add("String");
						types2.add("Timestamp");
						types2.add("String");
						types2.add("Double");
						types2.add("String");
						
						ib=dbVeriCtlrEJB.addNewRecord(10114, types2, values2);
					}
					else
					{
						System.out.println("-----32------------------------------");
						strSql = "insert into transactions (" + "TxnNo,  EnteredTime, EnteredDate, Bank, " + "Branch, Module, Scheme, " + "AccountNo,AccountISN, CurrencyCode, TxnAmount, " + "ExchangeRate, LCYequivalent, InstrumentType, " + "TxnIndicator, Particulars,"
								
								+ "TxnStatus, ExceptionalTxn, AUTHORISETIME, " + "OperatorId, OfficerId, ValueDatingdate, Reversal, " + "Balance)   " + "values(" + txnNo3 + ",'" + ts_authTime + "', '" + str_BatchCreateDate + 
								"', '" + strBank + "', '" + strBranch + "', '" + strModule + "', '" + strSubSector + "', " + "'" + strAccountNo + "', " + lngAccountISN + ", '" + strTxnCurrency + "', " + 
								dblTxnAmount + ", " + dblExchangeRate + ", " + dblLcy_equivalent + ", " + 
								"'" + strInstrType + "', '" + strTrfInd + "', " + "'" + strParticulars + "', '" + strTxnStatus2 + "', " + 
								"'" + strExcepTxn2 + "', '" + ts_authTime + "', " + "'" + strOprId2 + "', '" + strOffId2 + "', '" + 
								str_BatchCreateDate + "', '" + str_Reversal2 + "', " + balance + ")";
						values2.add(new Long(txnNo3));
						values2.add(todaysDate);
						values2.add(ts_authTime);
						values2.add(strBank);
						values2.add(strBranch);
						values2.add(strModule);
						values2.add(strSubSector);
						values2.add(strAccountNo);
						values2.add(new Long(lngAccountISN));
						
						values2.add(strTxnCurrency);
						values2.add(new Double(dblTxnAmount));
						values2.add(new Double(dblExchangeRate));
						values2.add(new Double(dblLcy_equivalent));
						values2.add(strInstrType);
						values2.add(strTrfInd);
						values2.add(strParticulars);
						values2.add(strTxnStatus2);
						values2.add(strExcepTxn2);
						
						values2.add(ts_authTime);
						values2.add(strOprId2);
						values2.add(strOffId2);
						values2.add(todaysDate);
						values2.add(str_Reversal2);
						values2.add(new Double( balance));
						
			
						types2.add("long");
						types2.add("Date");
						types2.add("Timestamp");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						types2.add("long");
						
						types2.add("String");
						types2.add("Double");
						types2.add("Double");
						types2.add("Double");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						types2.add("String");
						
						types2.add("Timestamp");
						types2.add("String");
						types2.add("String");
						types2.add("Date");
						types2.add("String");
						types2.add("Double");
						ib=dbVeriCtlrEJB.addNewRecord(10115, types2, values2);
					}

					if (ib == 0)
					{
						throw new EJBException("values not inserted in transactions");
					}

					ib++;
				}
			}
		}

		strSql = null;
		rs1 = null;
		rsTxns = null;
		rsTrfDetails = null;
		rsGetRatesfrExchngHdr = null;

	}

/*
 * Session bean whose public fields carry one transfer line for insertTransferDetail.
 * updateTrsfrBtchTrns overwrites txnType on the instance, so the value survives between calls on
 * the same bean.
 */



	/**
	 * Authorises a transfer batch. It gives each TransferDetail row its transaction number, marks
	 * the TransferHeader 'A' with the officer and day, then copies every detail row into
	 * transactions.
	 */
	public void updateTrsfrBtchTrns(Hashtable hshTransStr, Hashtable hshTransLng) throws Exception
	{
		EJBHomeCache ejbHomeCache = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr  dataCtlr = dataCtlrHome.create();
        ValidatorCtlrHome validatorCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr  validatorCtlr = validatorCtlrHome.create();
        boolean verifyFlag=false;
        String str = "";
        String officerId = (String)hshTransStr.get("strOfficerId");
		txnType = (String)hshTransStr.get("strTxnType");
		// Must be a java.sql.Date. It becomes the header's BatchCreateDate and each copied row's
		// EnteredDate, EnteredTime and AUTHORISETIME. A null value throws on the next line, before
		// any database work.
		Date batchDate= (Date)hshTransStr.get("dtCurrentDay");
		SimpleDateFormat smp=new SimpleDateFormat("dd-MMM-yyyy");
		String currentDate = smp.format(batchDate);
		RowSet rs=null;
		long trsfrBatchNo=0;

		int i =0;

		try
		{
			// A missing lngTrfrBatchNo surfaces as "trsfr batchno=0". A value that is not a Long
			// fails with the cast message instead.
			trsfrBatchNo = ((Long)hshTransStr.get("lngTrfrBatchNo")).longValue();
		}
		catch(NullPointerException npe)
		{
			throw new EJBException("trsfr batchno=0");
		}
		catch(Exception ee)
		{
	        throw new EJBException(ee.getMessage());
		}
        if (trsfrBatchNo > 0)
        {
            rs = dataCtlr.getRowSet("select * from TransferDetail where BatchNo="+trsfrBatchNo+"");
            verifyFlag = false ;
            try
            {
                // Only an exception from the validator ends the call here. A plain false return
                // lets processing go on with the same rowset.
                verifyFlag = validatorCtlr.valCheckRowSet(rs);
            }
            catch (Exception e)
            {
				if (!verifyFlag)
				{
					throw new EJBException("records not present in TransferDetail for batchno - "+trsfrBatchNo);
				}
            }
        }
		// i is the 1-based position of the row in the rowset. The third row reads key
		// "lngXfrTxnNo3", so hshTransLng needs one Long per row, numbered without gaps.
		i=1;
		while(rs.next())
		{
			long txnNo=0;
			int sno = rs.getInt("SerialNo");
			try
			{
				int k=1;
				// The number is matched to rows by their order in the rowset, not by SerialNo. A
				// missing key ends the call, and rows already updated keep their new TxnNo.
				txnNo = ((Long)hshTransLng.get("lngXfrTxnNo"+i+"")).longValue();
			}
			catch(NullPointerException npe)
			{
				throw new EJBException(npe.getMessage());
			}
			catch(Exception ee)
			{
		        throw new EJBException(ee.getMessage());
			}
			String sql="Update TransferDetail Set txnNo="+txnNo+" where BatchNo ="+trsfrBatchNo+" and SerialNo="+sno+"";
			int j=dataCtlr.updateRecord(sql) ;
			i++;

		}
		 str = "Update TransferHeader Set Status= 'A',  OfficerId= '"+officerId+"',  BatchCreateDate = '"+currentDate+"' where BatchNo ="+trsfrBatchNo+"" ;

         // The two vectors are parallel. Entry n of columnTypes gives the type of entry n of
         // columnValues, so add, remove or reorder them together.
         Vector columnTypes = new Vector();
         Vector columnValues = new Vector();

         columnTypes.add("String");
         columnTypes.add("String");
         columnTypes.add("Date");
         columnTypes.add("long");

         columnValues.add("A");
         columnValues.add(officerId);
         columnValues.add(batchDate);
         columnValues.add(new Long(trsfrBatchNo));

         // Runs only after every detail row has its TxnNo, and before the rows are copied into
         // transactions.
         int k=dataCtlr.updateRecord(10116,columnTypes,columnValues) ;

        if (trsfrBatchNo > 0)
            {

                // Fetched again because the first rowset was read to its end, and this one carries
                // the TxnNo values just written.
                rs = dataCtlr.getRowSet("select * from TransferDetail where BatchNo="+trsfrBatchNo+"");
                verifyFlag = false ;
                try
                {
                    verifyFlag = validatorCtlr.valCheckRowSet(rs);
                }
                catch (Exception e)
                {
                    if (!verifyFlag)
                    {
                         throw new EJBException("records not present in TransferDetail for batchno - "+trsfrBatchNo);
                    }
                }
            }

		i=1;

		while(rs.next())
		{

			long txnNo = rs.getInt("TxnNo");
			Date txnTime = rs.getDate("EnteredTime");
			String bankCode = rs.getString("Bank");
			String branchCode = rs.getString("Branch");
			String moduleCode = rs.getString("Module");
			String schemeCode = rs.getString("Scheme");
			String accountNumber = rs.getString("AccountNo");
			long txnISN = rs.getLong("AccountISN");
			String currencyCode = rs.getString("CurrencyCode");
			double txnamount = rs.getDouble("TxnAmount");
			double exchangeRate = rs.getDouble("ExchangeRate");
			double lcyEquivalent = rs.getDouble("LCYequivalent");
			String instrumentType = rs.getString("InstrumentType");
			long instrumentNumber = rs.getLong("InstrumentNo");
			java.sql.Date instrumentDate = rs.getDate("InstrumentDate");
			String txnIndicator = rs.getString("TxnIndicator");
			String particulars = rs.getString("Particulars");
			String reversal = rs.getString("TxnStatus");
			String exceptionalTxn = rs.getString("ExceptionalTxn");
		 	String authoriseStatus = rs.getString("Reversal");
			java.sql.Date vdd = rs.getDate("ValueDatingDate");
			String operatorId = rs.getString("OperatorId");
		 	String suppOfficerId = rs.getString("OfficerId");

			// This is formatted for every row, so each detail row needs an InstrumentDate even
			// when it has no instrument number.
			String instrDate = smp.format(instrumentDate);

			// A zero InstrumentNo means no instrument. Such rows go through query 10118 with 21
			// values, leaving out InstrumentNo and InstrumentDate. Other rows use 10117 with 23
			// values.
			if (instrumentNumber!=0)
			{
				SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yy hh:mm aaa");
				String enteredDate = sdf1.format(txnTime);

				String txnTime1 = "";
				appendTimestamp(currentDate);
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

				// The authorisation time is the batch day passed in, not the row's EnteredTime.
				Date  authDate = batchDate;

				String authoriseDate = sdf.format(authDate);

				java.sql.Timestamp authSqlTimestamp = DateUtil.getTimestamp(authDate);
					int strstmpMsg =0;

					str="insert into transactions (TxnNo,  EnteredTime, EnteredDate, Bank, Branch, Module, Scheme, AccountNo,AccountISN, CurrencyCode, TxnAmount, ExchangeRate, LCYequivalent, InstrumentType, InstrumentNo, InstrumentDate,TxnIndicator, Particulars, TxnStatus, ExceptionalTxn, AUTHORISETIME, OperatorId, OfficerId)    values("+txnNo+", '"+authSqlTimestamp+"', '"+authoriseDate+"', '"+bankCode+"', '"+branchCode+"', '"+moduleCode+"', '"+schemeCode+"', '"+accountNumber+"', "+txnISN+", '"+currencyCode+"', "+txnamount+", "+exchangeRate+", "+lcyEquivalent+", '"+instrumentType+"', "+instrumentNumber+", '"+instrDate+"', '"+txnIndicator+"', '"+particulars+"', '"+txnType+"', '"+exceptionalTxn+"','"+authSqlTimestamp+"' , '"+operatorId+"', '"+suppOfficerId+"')" ;

					System.out.println("-----34------------------------------");				int strstmpMsg12=10117;
				// vint1 holds the values and vint3 their types, 23 entries each in the same order.
				// Keep both in step with the column order shown in str.
				Vector vint1 = new Vector();
				Vector vint3 = new Vector();
				vint1.add(new Long(txnNo));
				vint1.add(authSqlTimestamp);
				vint1.add(batchDate);
				vint1.add(bankCode);
				vint1.add(branchCode);
				vint1.add(moduleCode);
				vint1.add(schemeCode);
				vint1.add(accountNumber);
				vint1.add(new Long(txnISN));
				vint1.add(currencyCode);
				vint1.add(new Double(txnamount));
				vint1.add(new Double(exchangeRate));
				vint1.add(new Double(lcyEquivalent));
				vint1.add(instrumentType);
				vint1.add(new Long(instrumentNumber));
				vint1.add(instrumentDate);
				vint1.add(txnIndicator);
				vint1.add(particulars);
				// In the column order given in str this slot is TxnStatus. It takes the caller's
				// strTxnType, not the row's own status.
				vint1.add(txnType);
				vint1.add(exceptionalTxn);
				vint1.add(authSqlTimestamp);
				vint1.add(operatorId);
				vint1.add(suppOfficerId);
				vint3.add("long"); //txnNo
				vint3.add("Timestamp");
				vint3.add("Date");
				vint3.add("String"); //bank
				vint3.add("String"); //branch
				vint3.add("String"); //module
				vint3.add("String");//scheme
				vint3.add("String");
				vint3.add("long");
				vint3.add("String");
				vint3.add("Double");
				vint3.add("Double");
				vint3.add("Double");
				vint3.add("String");
				vint3.add("long");
				vint3.add("Date");
				vint3.add("String");
				vint3.add("String");
				vint3.add("String");
				vint3.add("String");
				vint3.add("Timestamp");
				vint3.add("String");
				vint3.add("String");

				dataCtlr.addNewRecord(strstmpMsg12,vint3,vint1) ;
			}
			else
			{
				System.out.println("-----35------------------------------");
				SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yy hh:mm aaa");
				String enteredDate = sdf1.format(txnTime);

				String txnTime1 = "";
				appendTimestamp(currentDate);
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

				Date  authDate = batchDate;
				String authoriseDate = sdf.format(authDate);

				java.sql.Timestamp authSqlTimestamp = DateUtil.getTimestamp(authDate);
				int strstmpMsg =0;
					str="insert into transactions (TxnNo,  EnteredTime, EnteredDate, Bank, Branch, Module, Scheme,AccountNo, AccountISN, CurrencyCode, TxnAmount, ExchangeRate, LCYequivalent, InstrumentType, TxnIndicator,Particulars, TxnStatus, ExceptionalTxn, AUTHORISETIME, OperatorId, OfficerId)  values("+txnNo+",'"+authSqlTimestamp+"' , '"+authoriseDate+"', '"+bankCode+"', '"+branchCode+"', '"+moduleCode+"', '"+schemeCode+"', '"+accountNumber+"', "+txnISN+", '"+currencyCode+"', "+txnamount+", "+exchangeRate+", "+lcyEquivalent+", '"+instrumentType+"', '"+txnIndicator+"', '"+particulars+"', '"+txnType+"', '"+exceptionalTxn+"', '"+authSqlTimestamp+"', '"+operatorId+"', '"+suppOfficerId+"')" ;

				int	strstmpMsg12=10118;
				// vint2 holds the values and vint4 their types, 21 entries each. This is the same
				// layout as vint1, minus the instrument number and instrument date.
				Vector vint2 = new Vector();
				Vector vint4 = new Vector();

				vint2.add(new Long(txnNo));
				vint2.add(authSqlTimestamp);
				vint2.add(batchDate);
				vint2.add(bankCode);
				vint2.add(branchCode);
				vint2.add(moduleCode);
				vint2.add(schemeCode);
				vint2.add(accountNumber);
				vint2.add(new Long(txnISN));
				vint2.add(currencyCode);
				vint2.add(new Double(txnamount));
				vint2.add(new Double(exchangeRate));
				vint2.add(new Double(lcyEquivalent));
				vint2.add(instrumentType);
				vint2.add(txnIndicator);
				vint2.add(particulars);
				vint2.add(txnType);
				vint2.add(exceptionalTxn);
				vint2.add(authSqlTimestamp);
				vint2.add(operatorId);
				vint2.add(suppOfficerId);

				vint4.add("long"); //txnNo
				vint4.add("Timestamp");
				vint4.add("Date");
				vint4.add("String"); //bank
				vint4.add("String"); //branch
				vint4.add("String"); //module
				vint4.add("String");//scheme
				vint4.add("String");
				vint4.add("long");
				vint4.add("String");
				vint4.add("Double");
				vint4.add("Double");
				vint4.add("Double");
				vint4.add("String");
				vint4.add("String");
				vint4.add("String");
				vint4.add("String");
				vint4.add("String");
				vint4.add("Timestamp");
				vint4.add("String");
				vint4.add("String");

				dataCtlr.addNewRecord(strstmpMsg12,vint4,vint2) ;
			}

			i++;
		}

       rs=null;
       verifyFlag=false;
       validatorCtlr=null;
       dataCtlr=null;
       return ;
     }


	// Inserts one TransferDetail row built from the batch fields; rows without an instrument number use query 10093
	private void insertTransferDetail(String bankCode,String branchCode,String moduleCode,String schemeCode,String accountNumber,long txnISN,double exchangeRate,double lcyEquivalent)throws Exception
	{
		EJBHomeCache ejbHomeCache = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr  dataCtlr = dataCtlrHome.create();

		String str="";
		// the line's values as its legs take them, with the line's own serial and indicator, as the
		// caller (addCshTransBtchLn) keeps them
		takeTransferValuesOfTheLine(lngBatchNo1, dtChqDate, strUserID);
		serialNo = intSrNo;
		txnIndicator = strTxnIndicator;
		appendTimestamp(batchCreateDateText);

		// EnteredTime comes from the batch create date, not from the clock at insert time.
		java.sql.Timestamp  txnSqlTimestamp = DateUtil.getTimestamp(batchCreateDate) ;

		String strValDtVal="N";
		int strInsert = 0;
		Vector vint = new Vector();
		Vector vint1 = new Vector();
		if (instrumentNo != 0)
		{
			System.out.println("dblTranAmt ===="+txnAmount);

			// A zero or negative amount prepares nothing. The line is then skipped without an
			// error.
			if (txnAmount > 0)
			{
				System.out.println("-----38------------------------------");		str = "Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,Reversal)"+
				    "values("+batchNo2+","+serialNo+", '"+batchCreateDateText+"','"+txnSqlTimestamp+"','"+bankCode+"','"+branchCode+"','"+moduleCode+"','"+schemeCode+"','"+accountNumber+"',"+txnISN+",'"+currencyCode+"',"+txnAmount+","+exchangeRate+","+lcyEquivalent+","+instrumentNo+",'"+instrumentDateText+"','"+instrumentType+"','"+txnIndicator+"', '"+particulars+"','"+tranStatus+"','"+exceptionalTxn+"', '"+operatorId+"', '"+txnType+"','"+batchCreateDateText+"','"+strValDtVal+"')" ;
				strInsert = 10092;

vint.add(new Long(batchNo2));
vint.add(new Integer(serialNo));
vint.add(batchCreateDate);
vint.add(txnSqlTimestamp);
vint.add(bankCode);
vint.add(branchCode);
vint.add(moduleCode);
vint.add(schemeCode);
vint.add(accountNumber);
vint.add(new Long(txnISN));
vint.add(currencyCode);
vint.add(new Double(txnAmount));
vint.add(new Double(exchangeRate));
vint.add(new Double(lcyEquivalent));
vint.add(new Long(instrumentNo));
vint.add(instrumentDate);
vint.add(instrumentType);
vint.add(txnIndicator);
vint.add(particulars);
vint.add(tranStatus);
vint.add(exceptionalTxn);
vint.add(operatorId);
vint.add(txnType);
// The ValueDatingDate slot gets the batch create date, and the Reversal slot after it always gets
// "N".
vint.add(batchCreateDate);
vint.add(strValDtVal);

// Type names for vint, one per value and in the same order. Both vectors must stay the same
// length.
vint1.add("long");
vint1.add("int");
vint1.add("Date");
vint1.add("Timestamp");
vint1.add("String");
vint1.add("String");
vint1.add("String");
vint1.add("String");
vint1.add("String");
vint1.add("long");
vint1.add("String");
vint1.add("Double");
vint1.add("Double");
vint1.add("Double");
vint1.add("long");
vint1.add("Date");
vint1.add("String");
vint1.add("String");
vint1.add("String");
vint1.add("String");
vint1.add("String");
vint1.add("String");
vint1.add("String");
vint1.add("Date");
vint1.add("String");

			}
			else
				str="";
		}
		else
		{
			System.out.println("dblTranAmt ===="+txnAmount+"*-*-*-*-*-intSrNo *-*-*-*"+serialNo);

			if (txnAmount > 0)
			{
				System.out.println("-----39------------------------------");

					str = "Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,"+
						  "ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,"+
					      "CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,"+
					      "INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,"+
					      "EXCEPTIONALTXN,OPERATORID, TxnType,VALUEDATINGDATE,Reversal)"+
					      "values("+batchNo2+","+serialNo+", '"+batchCreateDateText+"','"+txnSqlTimestamp+"','"+bankCode+"','"+branchCode+"','"+moduleCode+"','"+schemeCode+"','"+accountNumber+"',"+txnISN+",'"+currencyCode+"',"+
					      txnAmount+","+exchangeRate+","+lcyEquivalent+",'"+instrumentType+"','"+txnIndicator+"', '"+particulars+"','"+tranStatus+"','"+exceptionalTxn+"', '"+operatorId+"', '"+txnType+"','"+batchCreateDateText+"','"+strValDtVal+"')" ;
				strInsert = 10093;
				vint.add(new Long(batchNo2));
				vint.add(new Integer(serialNo));
				vint.add(batchCreateDate);
				vint.add(txnSqlTimestamp);
				vint.add(bankCode);
				vint.add(branchCode);
				vint.add(moduleCode);
				vint.add(schemeCode);
				vint.add(accountNumber);
				vint.add(new Long(txnISN));
				vint.add(currencyCode);
				vint.add(new Double(txnAmount));
				vint.add(new Double(exchangeRate));
				vint.add(new Double(lcyEquivalent));
				vint.add(instrumentType);
				vint.add(txnIndicator);
				vint.add(particulars);
				vint.add(tranStatus);
				vint.add(exceptionalTxn);
				vint.add(operatorId);
				vint.add(txnType);
				vint.add(batchCreateDate);
				vint.add(strValDtVal);

				vint1.add("long");
				vint1.add("int");
				vint1.add("Date");
				vint1.add("Timestamp");
				vint1.add("String");
				vint1.add("String");
				vint1.add("String");
				vint1.add("String");
				vint1.add("String");
				vint1.add("long");
				vint1.add("String");
				vint1.add("Double");
				vint1.add("Double");
				vint1.add("Double");
				vint1.add("String");
				vint1.add("String");
				vint1.add("String");
				vint1.add("String");
				vint1.add("String");
				vint1.add("String");
				vint1.add("String");
				vint1.add("Date");
				vint1.add("String");
			 }
			else
			 str="";

		}

		System.out.println("strInsert - "+str+"");

		int strstmpMsg13=0;

		// str is filled only on the positive-amount branches. This check is what skips the insert
		// for other amounts, leaving the result 0.
		if(str.trim().equalsIgnoreCase("") )
			 strstmpMsg13=0;
		else
			 strstmpMsg13 = dataCtlr.addNewRecord(strInsert,vint1,vint);

		System.out.println("\n\nAfter addNewRecord");

		 str = "Inserted in TransferDetail with ExRateDrSr = "+strstmpMsg13;
	}

    public String batchStatus;
    public String batchRemarks;
    public long firstMirrorGlIsn;
    public long endTime;
    public long elapsedTime;
    public String channelCode;

    private void insertTransferDetailWithList(String strBank, String strBranch, String strModule,
            String strScheme, String strAcctNo, long lngAccIsn, double dblExRate, double dblLCYEqv,
            double dblOrgnlAmt, String billScheme, String billChequeType, ArrayList aklist,
            double datatable_dblTranAmt, String strInstrumentCode, String strBillModule,
            String strBillScheme, String strBillAcctNo) throws Exception {
        EJBHomeCache ejbHome = new EJBHomeCache();
        DataCtlrHome dtHome = (DataCtlrHome) ejbHome.getHome("DataCtlr");
        DataCtlr dtCtlr = dtHome.create();
        String strQry = "SELECT * FROM BILLSCHARGES WHERE BANK=? AND BRANCH=? AND BILLCHEQUETYPE=? AND BILLSCHEME=? AND OPTIONS='R'";
        RowSet rowSet = null;
        DHash objhashMas = null;

        try {
            rowSet = dtCtlr.getRowSet(strQry, Utils.convertToArrayList(new Object[] { strBank, strBranch, billChequeType, billScheme }));
            rowSet.beforeFirst();
        } catch (Exception e) {
            throw new Exception("No Record Found");
        }

        boolean blnFlagAct = true;

        while (rowSet.next()) {
            String RowSetstrMod = rowSet.getString("GLACCOUNTMODULE");
            String RowSetstrSch = rowSet.getString("GLACCOUNTSCHEME");
            String RowSetstrAcNo = rowSet.getString("GLACCOUNTNO");

            if (blnFlagAct) {
                if (RowSetstrMod.equalsIgnoreCase(strModule)
                        && RowSetstrSch.equalsIgnoreCase(strScheme)
                        && RowSetstrAcNo.equalsIgnoreCase(strAcctNo)) {
                    System.out.println("ACTRRERET");

                    if (aklist.size() > 0) {
                        dblOrgnlAmt = (Double) aklist.get(0);
                        dblLCYEqv = (Double) aklist.get(0);

                        if (aklist.size() > 0) {
                            aklist.remove(0);
                        }
                    }

                    blnFlagAct = false;
                }
            }
        }

        if (!strInstrumentCode.equals("")) {
            String strInstruTypeQry = "select Instrmodule,Instrscheme,Instraccountno From Instrumenttypes Where Bank=? And Instrumentcode=?";

            try {
                rowSet = dtCtlr.getRowSet(strInstruTypeQry, Utils.convertToArrayList(new Object[] { strBank, strInstrumentCode }));
                rowSet.first();
            } catch (Exception e) {
                throw new Exception("No Record Found");
            }

            if (rowSet.getString("Instrmodule").equalsIgnoreCase(strModule)
                    && rowSet.getString("Instrscheme").equalsIgnoreCase(strScheme)
                    && rowSet.getString("Instraccountno").equalsIgnoreCase(strAcctNo)) {
                dblOrgnlAmt = datatable_dblTranAmt;
            }
        } else if (strModule.equalsIgnoreCase(strBillModule)
                && strScheme.equalsIgnoreCase(strBillScheme)
                && strAcctNo.equalsIgnoreCase(strBillAcctNo)) {
            dblOrgnlAmt = datatable_dblTranAmt;
        }

        String strsql = "";
        this.appendTimestamp(batchCreateDateText);
        Timestamp enteredTime = DateUtil.getTimestamp(batchCreateDate);
        String reversal = "N";
        int nQueryID = 0;
        Vector values = new Vector();
        Vector types = new Vector();

        if (instrumentNo != 0) {
            System.out.println("dblOrgnlAmt ====" + dblOrgnlAmt);

            if (dblOrgnlAmt > 0) {
                System.out.println("-----40------------------------------");

                strsql = "Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,Reversal)values("
                        + batchNo2 + "," + serialNo + ", '" + batchCreateDateText + "','"
                        + enteredTime + "','" + strBank + "','" + strBranch + "','" + strModule
                        + "','" + strScheme + "','" + strAcctNo + "'," + lngAccIsn + ",'"
                        + currencyCode + "'," + dblOrgnlAmt + "," + dblExRate + "," + dblLCYEqv
                        + "," + instrumentNo + ",'" + instrumentDateText + "'," + "'"
                        + instrumentType + "','" + txnIndicator + "', '" + particulars + "','"
                        + tranStatus + "','" + exceptionalTxn + "', '" + operatorId + "', '"
                        + txnType + "','" + batchCreateDateText + "','" + reversal + "')";
                nQueryID = 10092;
                values.add(new Long(batchNo2));
                values.add(new Integer(serialNo));
                values.add(batchCreateDate);
                values.add(enteredTime);
                values.add(strBank);
                values.add(strBranch);
                values.add(strModule);
                values.add(strScheme);
                values.add(strAcctNo);
                values.add(new Long(lngAccIsn));
                values.add(currencyCode);
                values.add(new Double(dblOrgnlAmt));
                values.add(new Double(dblExRate));
                values.add(new Double(dblLCYEqv));
                values.add(new Long(instrumentNo));
                values.add(instrumentDate);
                values.add(instrumentType);
                values.add(txnIndicator);
                values.add(particulars);
                values.add(tranStatus);
                values.add(exceptionalTxn);
                values.add(operatorId);
                values.add(txnType);
                values.add(batchCreateDate);
                values.add(reversal);
                types.add("long");
                types.add("int");
                types.add("Date");
                types.add("Timestamp");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("long");
                types.add("String");
                types.add("Double");
                types.add("Double");
                types.add("Double");
                types.add("long");
                types.add("Date");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("Date");
                types.add("String");
            }
        } else {
            System.out.println("dblOrgnlAmt ====" + dblOrgnlAmt + "*-*-*-*-*-intSrNo *-*-*-*"
                    + serialNo);

            if (dblOrgnlAmt > 0) {
                System.out.println("-----41------------------------------");

                strsql = "Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID, TxnType,VALUEDATINGDATE,Reversal)values("
                        + batchNo2 + "," + serialNo + ", '" + batchCreateDateText + "','"
                        + enteredTime + "','" + strBank + "','" + strBranch + "','" + strModule
                        + "','" + strScheme + "','" + strAcctNo + "'," + lngAccIsn + ",'"
                        + currencyCode + "'," + dblOrgnlAmt + "," + dblExRate + "," + dblLCYEqv
                        + ",'" + instrumentType + "','" + txnIndicator + "', '" + particulars
                        + "','" + tranStatus + "','" + exceptionalTxn + "', '" + operatorId
                        + "', '" + txnType + "','" + batchCreateDateText + "','" + reversal + "')";
                nQueryID = 10093;
                values.add(new Long(batchNo2));
                values.add(new Integer(serialNo));
                values.add(batchCreateDate);
                values.add(enteredTime);
                values.add(strBank);
                values.add(strBranch);
                values.add(strModule);
                values.add(strScheme);
                values.add(strAcctNo);
                values.add(new Long(lngAccIsn));
                values.add(currencyCode);
                values.add(new Double(dblOrgnlAmt));
                values.add(new Double(dblExRate));
                values.add(new Double(dblLCYEqv));
                values.add(instrumentType);
                values.add(txnIndicator);
                values.add(particulars);
                values.add(tranStatus);
                values.add(exceptionalTxn);
                values.add(operatorId);
                values.add(txnType);
                values.add(batchCreateDate);
                values.add(reversal);
                types.add("long");
                types.add("int");
                types.add("Date");
                types.add("Timestamp");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("long");
                types.add("String");
                types.add("Double");
                types.add("Double");
                types.add("Double");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("Date");
                types.add("String");
            }
        }

        System.out.println("strInsert - " + strsql);

        int intExRateDrSr = 0;

        if (!strsql.trim().equalsIgnoreCase("")) {
            intExRateDrSr = dtCtlr.addNewRecord(nQueryID, types, values);
        }

        System.out.println("\n\nAfter addNewRecord");
        strsql = null;
        strQry = null;
        objhashMas = null;
        rowSet = null;
    }

    private void insertTransferDetailFromHash(DHash hshAcct)
        throws Exception {
        EJBHomeCache ejbHome = new EJBHomeCache();
        DataCtlrHome dtHome = (DataCtlrHome) ejbHome.getHome("DataCtlr");
        DataCtlr dtCtlr = dtHome.create();
        String strBank = hshAcct.getString("strBank");
        String strBranch = hshAcct.getString("strBranch");
        String strModule = hshAcct.getString("strModule");
        String strScheme = hshAcct.getString("strScheme");
        String strAcctNo = hshAcct.getString("strAcctNo");
        long lngAccIsn = hshAcct.getLong("lngAccIsn");
        double dblExRate = hshAcct.getDouble("dblExRate");
        double dblLCYEqv = hshAcct.getDouble("dblLCYEqv");
        String strsql = "";
        this.appendTimestamp(batchCreateDateText);
        Timestamp enteredTime = DateUtil.getTimestamp(batchCreateDate);
        String reversal = "N";
        int nQueryID = 0;
        Vector values = new Vector();
        Vector types = new Vector();

        if (instrumentNo != 0) {
            System.out.println("dblTranAmt ====" + txnAmount);

            if (txnAmount > 0) {
                System.out.println("-----42------------------------------");

                strsql = "Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,Reversal)values("
                        + batchNo2 + "," + serialNo + ", '" + batchCreateDateText + "','"
                        + enteredTime + "','" + strBank + "','" + strBranch + "','" + strModule
                        + "','" + strScheme + "','" + strAcctNo + "'," + lngAccIsn + ",'"
                        + currencyCode + "'," + txnAmount + "," + dblExRate + "," + dblLCYEqv + ","
                        + instrumentNo + ",'" + instrumentDateText + "'," + "'" + instrumentType
                        + "','" + txnIndicator + "', '" + particulars + "','" + tranStatus + "','"
                        + exceptionalTxn + "', '" + operatorId + "', '" + txnType + "','"
                        + batchCreateDateText + "','" + reversal + "')";
                nQueryID = 10092;
                values.add(new Long(batchNo2));
                values.add(new Integer(serialNo));
                values.add(batchCreateDate);
                values.add(enteredTime);
                values.add(strBank);
                values.add(strBranch);
                values.add(strModule);
                values.add(strScheme);
                values.add(strAcctNo);
                values.add(new Long(lngAccIsn));
                values.add(currencyCode);
                values.add(new Double(txnAmount));
                values.add(new Double(dblExRate));
                values.add(new Double(dblLCYEqv));
                values.add(new Long(instrumentNo));
                values.add(instrumentDate);
                values.add(instrumentType);
                values.add(txnIndicator);
                values.add(particulars);
                values.add(tranStatus);
                values.add(exceptionalTxn);
                values.add(operatorId);
                values.add(txnType);
                values.add(batchCreateDate);
                values.add(reversal);
                types.add("long");
                types.add("int");
                types.add("Date");
                types.add("Timestamp");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("long");
                types.add("String");
                types.add("Double");
                types.add("Double");
                types.add("Double");
                types.add("long");
                types.add("Date");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("Date");
                types.add("String");
            }
        } else {
            System.out.println("dblTranAmt ** ====" + txnAmount + "*-*-*-*-*-intSrNo *-*-*-*"
                    + serialNo);

            if (txnAmount > 0) {
                String strInstrumentType = hshAcct.getString("strInstrType");
                long lngInstrumentNo = hshAcct.getLong("lngInstruNo");
                String strInstrumentDate = hshAcct.getString("strInstrDt");
                System.out.println("-----43------------------------------");

                strsql = "Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTTYPE,INSTRUMENTNO,INSTRUMENTDATE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID, TxnType,VALUEDATINGDATE,Reversal)values("
                        + batchNo2 + "," + serialNo + ", '" + batchCreateDateText + "','"
                        + enteredTime + "','" + strBank + "','" + strBranch + "','" + strModule
                        + "','" + strScheme + "','" + strAcctNo + "'," + lngAccIsn + ",'"
                        + currencyCode + "'," + txnAmount + "," + dblExRate + "," + dblLCYEqv
                        + ",'" + strInstrumentType + "'," + lngInstrumentNo + ","
                        + "'" + strInstrumentDate + "',"
                        + "'" + txnIndicator + "', '" + particulars + "','" + tranStatus + "','"
                        + exceptionalTxn + "', '" + operatorId + "', '" + txnType + "','"
                        + batchCreateDateText + "','" + reversal + "')";
                nQueryID = 10092;
                values.add(new Long(batchNo2));
                values.add(new Integer(serialNo));
                values.add(batchCreateDate);
                values.add(enteredTime);
                values.add(strBank);
                values.add(strBranch);
                values.add(strModule);
                values.add(strScheme);
                values.add(strAcctNo);
                values.add(new Long(lngAccIsn));
                values.add(currencyCode);
                values.add(new Double(txnAmount));
                values.add(new Double(dblExRate));
                values.add(new Double(dblLCYEqv));
                values.add(new Long(lngInstrumentNo));
                values.add(instrumentDate);
                values.add(strInstrumentType);
                values.add(txnIndicator);
                values.add(particulars);
                values.add(tranStatus);
                values.add(exceptionalTxn);
                values.add(operatorId);
                values.add(txnType);
                values.add(batchCreateDate);
                values.add(reversal);
                types.add("long");
                types.add("int");
                types.add("Date");
                types.add("Timestamp");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("long");
                types.add("String");
                types.add("Double");
                types.add("Double");
                types.add("Double");
                types.add("long");
                types.add("Date");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("Date");
                types.add("String");
            }
        }

        System.out.println("strInsert - " + strsql);

        int intExRateDrSr = 0;

        if (!strsql.trim().equalsIgnoreCase("")) {
            intExRateDrSr = dtCtlr.addNewRecord(nQueryID, types, values);
        }

        System.out.println("\n\nAfter addNewRecord");
        strsql = null;
        hshAcct = null;
    }

    private void loadMirrorAccounts(String currencyCode, String currencyCode2, String currencyCode3,
            long generalLedgerISN, String strBank, String strBranch)
        throws Exception {
        EJBHomeCache ejbHome = new EJBHomeCache();
        DataCtlrHome dataFactory = (DataCtlrHome) ejbHome.getHome("DataCtlr");
        DataCtlr dt = dataFactory.create();
        ValidatorCtlrHome valHome = (ValidatorCtlrHome) ejbHome.getHome("ValidatorCtlr");
        ValidatorCtlr val = valHome.create();
        String firstMirrorGLISNQry = "Select * from CurrencyWiseGL " + " where CurrencyCode ='"
            + currencyCode + "'" + " and bank='" + strBank + "'" + " and branch='" + strBranch
            + "'";
        RowSet firstMirrorGlIsnRowSet = dt.getRowSet(firstMirrorGLISNQry);

        try {
            val.valCheckRowSet(firstMirrorGlIsnRowSet);
        } catch (Exception e) {
            throw new EJBException("1. no records found, for currency code - " + currencyCode
                + " : " + e.getMessage());
        }

        firstMirrorGlIsnRowSet.next();
        firstMirrorGlIsn = firstMirrorGlIsnRowSet.getLong("MIRRORGLISN");
        firstMirrorGlIsnRowSet.beforeFirst();

        //getting first mirror acccount details
        String strsql = "Select * from GeneralLedger " + "where AccountISN =" + firstMirrorGlIsn
            + " and     BANK='" + strBank + "'" + " and Branch='" + strBranch + "'";

        RowSet generalLedgerRowSet = dt.getRowSet(strsql);

        try {
            val.valCheckRowSet(generalLedgerRowSet);
        } catch (Exception e) {
            throw new EJBException("2. no records found, for accountisn - " + firstMirrorGlIsn
                + " : " + e.getMessage());
        }

        generalLedgerRowSet.next();
        glBank = generalLedgerRowSet.getString("Bank");
        glBranch = generalLedgerRowSet.getString("Branch");
        strGLModule = generalLedgerRowSet.getString("Module");
        strGLScheme = generalLedgerRowSet.getString("Scheme");
        strGLDescription = generalLedgerRowSet.getString("AccountNo");
        lngGLAccountIsn = generalLedgerRowSet.getLong("AccountISN");

        generalLedgerRowSet.beforeFirst();

        //getting the mirror account's mirrorglisn which is maintained as second mirror account
        strsql = "Select * from CurrencyWiseGL " + " where CurrencyCode ='" + currencyCode3
            + "'" + " and bank='" + strBank + "'" + " and branch='" + strBranch + "'";

        RowSet secondMirrorGLISNRowSet = dt.getRowSet(strsql);

        try {
            val.valCheckRowSet(secondMirrorGLISNRowSet);
        } catch (Exception e) {
            throw new EJBException("3. no records found, for currencycode - " + currencyCode3
                + " : " + e.getMessage());
        }

        secondMirrorGLISNRowSet.next();
        endTime = secondMirrorGLISNRowSet.getLong("MIRRORGLISN");
        secondMirrorGLISNRowSet.beforeFirst();

        //getting second mirror account details
        strsql = "Select * from GeneralLedger " + "where AccountISN =" + endTime + " and   "
            + "BANK='" + strBank + "'" + " and Branch='" + strBranch + "'";

        RowSet secondMirrorGLRowSet = dt.getRowSet(strsql);

        try {
            val.valCheckRowSet(secondMirrorGLRowSet);
        } catch (Exception e) {
            throw new EJBException("4. no records found, for accountisn- " + endTime + " : "
                + e.getMessage());
        }

        secondMirrorGLRowSet.beforeFirst();
        secondMirrorGLRowSet.next();
        strB2Module = secondMirrorGLRowSet.getString("Bank");
        strB2Scheme = secondMirrorGLRowSet.getString("Branch");
        strCurrB3 = secondMirrorGLRowSet.getString("Module");
        strB3Scheme = secondMirrorGLRowSet.getString("Scheme");
        strB3Account = secondMirrorGLRowSet.getString("AccountNo");
        lngB3AccountIsn = secondMirrorGLRowSet.getLong("AccountISN");
        secondMirrorGLRowSet.beforeFirst();

        String strsql3 = "Select * from CurrencyWiseGL " + " where CurrencyCode ='" + currencyCode2
            + "'and bank='" + strBank + "'" + " and branch='" + strBranch + "'";

        RowSet secondMirrorGLISNRowSet2 = dt.getRowSet(strsql3);

        try {
            val.valCheckRowSet(secondMirrorGLISNRowSet2);
        } catch (Exception e) {
            throw new EJBException("5. no records found, for currencycode - " + currencyCode2
                + " : " + e.getMessage());
        }

        secondMirrorGLISNRowSet2.next();
        elapsedTime = secondMirrorGLISNRowSet2.getLong("MIRRORGLISN");
        secondMirrorGLISNRowSet2.beforeFirst();
        strsql = "Select * from GeneralLedger " + "where AccountISN =" + elapsedTime
            + " and   " + "BANK='" + strBank + "'" + " and Branch='" + strBranch + "'";

        RowSet secondMirrorGLRowSet2 = dt.getRowSet(strsql);

        try {
            val.valCheckRowSet(secondMirrorGLRowSet2);
        } catch (Exception e) {
            throw new EJBException("6. no records found, for accountisn- " + elapsedTime + " : "
                + e.getMessage());
        }

        String strMirGLQry1 = "Select * from GeneralLedger " + "where AccountISN ="
            + generalLedgerISN + " and CURRENCYCODE='" + currencyCode + "'"
            + " and  BANK='" + strBank + "'" + " and Branch='" + strBranch + "'";
        RowSet rsMirGL1 = dt.getRowSet(strMirGLQry1);

        try {
            val.valCheckRowSet(rsMirGL1);
        } catch (Exception e) {
            throw new EJBException("7. no records found, for generalledger- "
                + generalLedgerISN + " : " + e.getMessage());
        }

        rsMirGL1.next();
        channelCode = rsMirGL1.getString("Bank");
        productCode = rsMirGL1.getString("Branch");
        strB4Module = rsMirGL1.getString("Module");
        strB4Scheme = rsMirGL1.getString("Scheme");
        strB4Country = rsMirGL1.getString("AccountNo");
        lngB4AccountIsn = rsMirGL1.getLong("AccountISN");
        rsMirGL1.beforeFirst();

        strsql = null;
        rsMirGL1 = null;
        dt = null;
        dataFactory = null;
        ejbHome = null;
        firstMirrorGlIsnRowSet = null;
        val = null;
        valHome = null;
    }

    public int drSrNo;
    /**
     * Reassigned by both createTransCmplx1 overloads before use. SimpleDateFormat keeps mutable
     * state, so one instance must not format for concurrent calls.
     */
    public SimpleDateFormat dateFormat;
    // Inserts one TransferDetail row for the current batch; the serial number advances by two
    private void insertTransferDetailWithType(String bank, String branch, String module, String scheme, String acctNo, long accountIsn,double lcyEquivalent,double exchangeRate,String txnIndicator) throws Exception
    {
    	new dm.ejb.utils.EJBHomeCache();
        dm.ejb.common.DataCtlrHome dataCtlrHome = (dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
        dm.ejb.common.DataCtlr dataCtlr = dataCtlrHome.create();
        takeTransferValuesOfTheLine(lngBatchNo1, dtChqDate, strUserID);
        // Serial numbers step by two from the line's debit serial. From debit serial 1 the legs run 3, 5 and so on.
        intDRSrNo += 2;
        drSrNo = intDRSrNo;
        String strReversal="";
        String reversal="N";
        appendTimestamp(batchCreateDateText);
        java.sql.Timestamp dateTimeSt = dm.common.DateUtil.getTimestamp(batchCreateDate);
        int intResult = 0;
        int resultId;
        Vector dataTypes= new Vector();
        Vector dataValues= new Vector();
        if (instrumentNo!=0){
        	 System.out.println("-----44------------------------------");
        	 
	        StringBuffer sbBatch = new StringBuffer();
	        sbBatch.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,Reversal)values(");
	        sbBatch.append(batchNo2).append(",").append(drSrNo).append(", '").append(batchCreateDateText);
	        sbBatch.append("','").append(dateTimeSt).append("','").append(bank).append("','").append(branch).append("','");
	        sbBatch.append(module).append("','").append(scheme).append("','").append(acctNo).append("',").append(accountIsn).append(",'");
	        sbBatch.append(currencyCode).append("',").append(txnAmount).append(",").append(exchangeRate).append(",").append(lcyEquivalent);
	        sbBatch.append(",").append(instrumentNo).append(",'").append(instrumentDateText).append("','");
	        sbBatch.append(instrumentType).append("','").append(txnIndicator).append("', '");
	        sbBatch.append(particulars).append("','").append(tranStatus);
	        sbBatch.append("','").append(this.exceptionalTxn).append("', '").append(operatorId).append("', '").append(this.txnType).append("',");
	        sbBatch.append("'").append(reversal).append("'");
	        sbBatch.append(")");
	         resultId= 10092;
	         
	        dataValues.add(new Long(batchNo2)); 
	        dataValues.add(new Integer(drSrNo));
	        dataValues.add(batchCreateDate);
	        dataValues.add(dateTimeSt);
	        dataValues.add(bank);
	        dataValues.add(branch);
	        dataValues.add(module);
	        dataValues.add(scheme);
	        dataValues.add(acctNo);
	        dataValues.add(new Long(accountIsn)); 
	        dataValues.add(currencyCode);
	        dataValues.add(new Double(txnAmount)); 
	        dataValues.add(new Double(exchangeRate));
	        dataValues.add(new Double(lcyEquivalent));
	        dataValues.add(new Long(instrumentNo));
	        dataValues.add(instrumentDate);
	        dataValues.add(instrumentType);
	        dataValues.add(txnIndicator);
	        dataValues.add(particulars);
	        dataValues.add(tranStatus);
	        dataValues.add(exceptionalTxn);
	        dataValues.add(operatorId);
	        dataValues.add(txnType);
	        dataValues.add(batchCreateDate);
	        dataValues.add(reversal);
	       
	        dataTypes.add("long");
	        dataTypes.add("int");
	        dataTypes.add("Date");
	        dataTypes.add("Timestamp");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("long");
	        dataTypes.add("String");
	        dataTypes.add("Double");
	        dataTypes.add("Double");
	        dataTypes.add("Double");
	        dataTypes.add("long");
	        dataTypes.add("Date");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("Date");
	        dataTypes.add("String");

	        sbBatch = null;
      }
      else{
    	  System.out.println("-----46------------------------------");
    	 
		        StringBuffer sbBatch = new StringBuffer();
		        sbBatch.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID, TxnType,Reversal)values(");
		        sbBatch.append(batchNo2).append(",").append(drSrNo).append(", '").append(batchCreateDateText);
		        sbBatch.append("','").append(dateTimeSt).append("','").append(bank).append("','").append(branch).append("','");
		        sbBatch.append(module).append("','").append(scheme).append("','").append(acctNo).append("',").append(accountIsn).append(",'");
		        sbBatch.append(currencyCode).append("',").append(txnAmount).append(",").append(exchangeRate).append(",").append(lcyEquivalent);
		        sbBatch.append(",'").append(instrumentType).append("','").append(txnIndicator).append("', '");
		        sbBatch.append(particulars).append("','").append(tranStatus).append("','").append(this.exceptionalTxn).append("', '").append(operatorId).append("', '").append(this.txnType).append("',");
		        sbBatch.append("'").append(reversal).append("'");
		        sbBatch.append(")");
		         resultId= 10121;
		         
		          
		         dataValues.add(new Long(batchNo2)); 
			        dataValues.add(new Integer(drSrNo));
			        dataValues.add(batchCreateDate);
			        dataValues.add(dateTimeSt);
			        dataValues.add(bank);
			        dataValues.add(branch);
			        dataValues.add(module);
			        dataValues.add(scheme);
			        dataValues.add(acctNo);
			        dataValues.add(new Long(accountIsn)); 
			        dataValues.add(currencyCode);
			        dataValues.add(new Double(txnAmount)); 
			        dataValues.add(new Double(exchangeRate));
			        dataValues.add(new Double(lcyEquivalent));
			        dataValues.add(instrumentType);
			        dataValues.add(txnIndicator);
			        dataValues.add(particulars);
			        dataValues.add(tranStatus);
			        dataValues.add(exceptionalTxn);
			        dataValues.add(operatorId);
			        dataValues.add(txnType);
			        dataValues.add(reversal);
			       
			        dataTypes.add("long");
			        dataTypes.add("int");
			        dataTypes.add("Date");
			        dataTypes.add("Timestamp");
			        dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("long");
				    dataTypes.add("String");
				    dataTypes.add("Double");
				    dataTypes.add("Double");
				    dataTypes.add("Double");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    sbBatch = null;
        }
      intResult = dataCtlr.addNewRecord(resultId, dataTypes, dataValues);
      StringBuffer sbRes = new StringBuffer();
      sbRes.append("Inserted in TransferDetail with ExRateDrSr = ").append(intResult);
      sbRes = null;
      dataTypes = null;
      dataValues=null;
    }
    //insertTransferDetailAlt
    private void insertTransferDetailAlt(String bank, String branch, String module, String scheme, String acctNo, long accountIsn,double lcyEquivalent,double exchangeRate,String txnIndicator) throws Exception
    {
    	new dm.ejb.utils.EJBHomeCache();
        dm.ejb.common.DataCtlrHome dataCtlrHome = (dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
        dm.ejb.common.DataCtlr dataCtlr = dataCtlrHome.create();
        takeTransferValuesOfTheLine(lngBatchNo1, dtChqDate, strUserID);
        // Serial numbers step by two from the line's credit serial. From credit serial 0 the legs run 2, 4 and so on.
        intCRSrNo += 2;
        altSerialNumber = intCRSrNo;
        String strReversal="";
        appendTimestamp(batchCreateDateText);
        java.sql.Timestamp dateTimeSt = dm.common.DateUtil.getTimestamp(batchCreateDate);
        String reversal="N";
        int intResult = 0;
        int resultId;
        Vector dataTypes= new Vector();
        Vector dataValues= new Vector();
        if (instrumentNo!=0){
        	 System.out.println("-----47------------------------------");
	        StringBuffer sbBatch = new StringBuffer();
	        sbBatch.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,Reversal)values(");
	        sbBatch.append(batchNo2).append(",").append(altSerialNumber).append(", '").append(batchCreateDateText);
	        sbBatch.append("','").append(dateTimeSt).append("','").append(bank).append("','").append(branch).append("','");
	        sbBatch.append(module).append("','").append(scheme).append("','").append(acctNo).append("',").append(accountIsn).append(",'");
	        sbBatch.append(currencyCode).append("',").append(txnAmount).append(",").append(exchangeRate).append(",").append(lcyEquivalent);
	        sbBatch.append(",").append(instrumentNo).append(",'").append(instrumentDateText).append("','");
	        sbBatch.append(instrumentType).append("','").append(txnIndicator).append("', '");
	        sbBatch.append(particulars).append("','").append(tranStatus);
	        sbBatch.append("','").append(this.exceptionalTxn).append("', '").append(operatorId).append("', '").append(this.txnType).append("',");
	        sbBatch.append("'").append(reversal).append("'");
	        sbBatch.append(")");
	         resultId= 10092;
	        
	        dataValues.add(new Long(batchNo2)); 
	        dataValues.add(new Integer(altSerialNumber));
	        dataValues.add(batchCreateDate);
	        dataValues.add(dateTimeSt);
	        dataValues.add(bank);
	        dataValues.add(branch);
	        dataValues.add(module);
	        dataValues.add(scheme);
	        dataValues.add(acctNo);
	        dataValues.add(new Long(accountIsn)); 
	        dataValues.add(currencyCode);
	        dataValues.add(new Double(txnAmount)); 
	        dataValues.add(new Double(exchangeRate));
	        dataValues.add(new Double(lcyEquivalent));
	        dataValues.add(new Long(instrumentNo));
	        dataValues.add(instrumentDate);
	        dataValues.add(instrumentType);
	        dataValues.add(txnIndicator);
	        dataValues.add(particulars);
	        dataValues.add(tranStatus);
	        dataValues.add(exceptionalTxn);
	        dataValues.add(operatorId);
	        dataValues.add(txnType);
	        dataValues.add(batchCreateDate);
	        dataValues.add(reversal);
	       
	        dataTypes.add("long");
	        dataTypes.add("int");
	        dataTypes.add("Date");
	        dataTypes.add("Timestamp");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("long");
	        dataTypes.add("String");
	        dataTypes.add("Double");
	        dataTypes.add("Double");
	        dataTypes.add("Double");
	        dataTypes.add("long");
	        dataTypes.add("Date");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("Date");
	        dataTypes.add("String");
	
	        sbBatch = null;
      }
      else{
    	  System.out.println("-----48------------------------------");
		        StringBuffer sbBatch = new StringBuffer();
		        sbBatch.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID, TxnType,Reversal)values(");
		        sbBatch.append(batchNo2).append(",").append(altSerialNumber).append(", '").append(batchCreateDateText);
		        sbBatch.append("','").append(dateTimeSt).append("','").append(bank).append("','").append(branch).append("','");
		        sbBatch.append(module).append("','").append(scheme).append("','").append(acctNo).append("',").append(accountIsn).append(",'");
		        sbBatch.append(currencyCode).append("',").append(txnAmount).append(",").append(exchangeRate).append("").append(",").append(lcyEquivalent);
		        sbBatch.append(",'").append(instrumentType).append("','").append(txnIndicator).append("', '");
		        sbBatch.append(particulars).append("','").append(tranStatus).append("','").append(this.exceptionalTxn).append("', '").append(operatorId).append("', '").append(this.txnType).append("',");
		        sbBatch.append("'").append(reversal).append("'");
		        sbBatch.append(")");
		         resultId= 10121;
		        
		          
		         dataValues.add(new Long(batchNo2)); 
			        dataValues.add(new Integer(altSerialNumber));
			        dataValues.add(batchCreateDate);
			        dataValues.add(dateTimeSt);
			        dataValues.add(bank);
			        dataValues.add(branch);
			        dataValues.add(module);
			        dataValues.add(scheme);
			        dataValues.add(acctNo);
			        dataValues.add(new Long(accountIsn)); 
			        dataValues.add(currencyCode);
			        dataValues.add(new Double(txnAmount)); 
			        dataValues.add(new Double(exchangeRate));
			        dataValues.add(new Double(lcyEquivalent));
			        dataValues.add(instrumentType);
			        dataValues.add(txnIndicator);
			        dataValues.add(particulars);
			        dataValues.add(tranStatus);
			        dataValues.add(exceptionalTxn);
			        dataValues.add(operatorId);
			        dataValues.add(txnType);
			        dataValues.add(reversal);
			       
			        dataTypes.add("long");
			        dataTypes.add("int");
			        dataTypes.add("Date");
			        dataTypes.add("Timestamp");
			        dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("long");
				    dataTypes.add("String");
				    dataTypes.add("Double");
				    dataTypes.add("Double");
				    dataTypes.add("Double");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    dataTypes.add("String");
				    sbBatch = null;
      }
      intResult = dataCtlr.addNewRecord(resultId, dataTypes, dataValues);
      StringBuffer sbRes = new StringBuffer();
      sbRes.append("Inserted in TransferDetail with ExRateDrSr = ").append(intResult);
      sbRes = null;
      dataTypes = null;
      dataValues=null;
    }
    
    	
    /**
     * Select details for specified Batch No for transfer module
     * @param batchNo of type long
     * @return rowset and insert update flag
     */
	public Hashtable getTrfrHdrBatchDetails(long batchNo)throws Exception
	{
		dm.ejb.common.DataCtlr dataCtlr = null;
        dm.ejb.common.ValidatorCtlr validatorCtlr = null;
		RowSet rsTxnVwDtls = null;
        new dm.ejb.utils.EJBHomeCache();
        dataCtlr = ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
        validatorCtlr = ((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
		try
		{
		    boolean blnUpdate=false;
		    String sbHdr = "";
            sbHdr = "Select * from TransferHeader  where BatchNo = " + batchNo + "";
		    rsTxnVwDtls = dataCtlr.getRowSet(sbHdr);
        try
        {
          blnUpdate = validatorCtlr.valCheckRowSet(rsTxnVwDtls);
        }
        catch(Exception inEx)
        {
          blnUpdate=false;
        }
        String strInUpdt="I";
        if(blnUpdate)
        {
          strInUpdt="U";
        }
        
        Hashtable hshPebTxnDtls = new Hashtable();
        hshPebTxnDtls.put("strInUpdt" , strInUpdt);
        hshPebTxnDtls.put("rsTxnHdr" , rsTxnVwDtls);
		return hshPebTxnDtls;
    }
    catch(SQLException inSQlEx){
        throw new SQLException(inSQlEx.getMessage());
    }
    catch(Exception inEx){
        throw new javax.ejb.EJBException(inEx.getMessage());
    }finally{
        dataCtlr = null;
        validatorCtlr = null;
	rsTxnVwDtls = null;
    }
  }
  
  public Hashtable getTrfrHdrBatchDetails(long batchNo,String bankCode,String branch)throws Exception
  {
    dm.ejb.common.DataCtlr dataCtlr = null;
        dm.ejb.common.ValidatorCtlr validatorCtlr = null;
        RowSet rsTxnVwDtls = null;
        new dm.ejb.utils.EJBHomeCache();
        dataCtlr = ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
        validatorCtlr = ((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
        try
        {
            boolean blnUpdate=false;
            String sbHdr = "";
            // quotes are doubled so the values stay inside their SQL literals
            String safeBankCode = bankCode == null ? null : bankCode.replace("'", "''");
            String safeBranch = branch == null ? null : branch.replace("'", "''");
            sbHdr = "Select * from TransferHeader  where BatchNo = " + batchNo + " and BANK='" + safeBankCode +"' and Branch='" + safeBranch + "' ";
            rsTxnVwDtls = dataCtlr.getRowSet(sbHdr);
        try
        {
          blnUpdate = validatorCtlr.valCheckRowSet(rsTxnVwDtls);
        }
        catch(Exception inEx)
        {
          blnUpdate=false;
        }
        String strInUpdt="I";
        if(blnUpdate)
        {
          strInUpdt="U";
        }
        
        Hashtable hshPebTxnDtls = new Hashtable();
        hshPebTxnDtls.put("strInUpdt" , strInUpdt);
        hshPebTxnDtls.put("rsTxnHdr" , rsTxnVwDtls);
    return hshPebTxnDtls;
    }
    catch(SQLException inSQlEx){
        throw new SQLException(inSQlEx.getMessage());
    }
    catch(Exception inEx){
        throw new javax.ejb.EJBException(inEx.getMessage());
    }finally{
        dataCtlr = null;
        validatorCtlr = null;
	rsTxnVwDtls = null;
    }
   }
   
   public Hashtable getTrfrHdrBatchDetails(long batchNo,String bankCode,String branch,Date batchCreateDate)throws Exception
   {System.out.println("\n  ***11111*********Entered into the getTrfrHdrBatchDetails:"+"\n"+batchNo+"\n"+bankCode+"\n"+branch);
    dm.ejb.common.DataCtlr dataCtlr = null;
    dm.ejb.common.ValidatorCtlr validatorCtlr = null;
    RowSet rsTxnVwDtls = null;
    new dm.ejb.utils.EJBHomeCache();
    dataCtlr = ((dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
    validatorCtlr = ((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
    SimpleDateFormat dateFormat= new SimpleDateFormat("dd-MMM-yyyy");
    String strDate=dateFormat.format(batchCreateDate);
    try
    {
      boolean blnUpdate=false;
      String sbHdr = "";
        
	  System.out.println("**** 1111 before  *******************");
	  
	        Vector dataValues= new Vector();
	        Vector dataTypes= new Vector();
	        
	        dataTypes.add("long");
	        dataTypes.add("String");
	        dataTypes.add("String");
	        dataTypes.add("Date");
	        
	        dataValues.add(new Long(batchNo));
	        dataValues.add(bankCode);
	        dataValues.add(branch);
	        dataValues.add(batchCreateDate);
	        
	        rsTxnVwDtls = dataCtlr.getRowSet(10089, dataTypes, dataValues);
      try 
      {
        blnUpdate = validatorCtlr.valCheckRowSet(rsTxnVwDtls);
      }
      catch(Exception inEx) 
      {
        blnUpdate=false;
      }
      String strInUpdt="I";
      if(blnUpdate) 
      {
        strInUpdt="U";
      }
    
    Hashtable hshPebTxnDtls = new Hashtable();
    hshPebTxnDtls.put("strInUpdt" , strInUpdt);
    hshPebTxnDtls.put("rsTxnHdr" , rsTxnVwDtls);
    return hshPebTxnDtls;
  }
  catch(SQLException inSQlEx) 
  {
    throw new SQLException(inSQlEx.getMessage());
  }
  catch(Exception inEx) 
  {
    throw new javax.ejb.EJBException(inEx.getMessage());
  }
  finally 
  {
    dataCtlr = null;
    validatorCtlr = null;
    rsTxnVwDtls = null;
  }
}
  /**
     * Method Returns Modue Module Type Details
     * @param  strModuleCode Module Code
     * @param  strModuleType Module Type
     * @return RowSet
     */
    public RowSet getModuleCode(String strModuleCode,String strModuleType)throws Exception
    {
      Vector dataTypes = new Vector();
      Vector dataValues = new Vector();
        dataTypes.addElement("String");
        dataTypes.addElement("String");
        dataValues.addElement(strModuleCode);
        dataValues.addElement(strModuleType);
        if(strModuleType.equalsIgnoreCase("OT")){
            return null;
        }
        else{
            new dm.ejb.utils.EJBHomeCache();
            dm.ejb.common.DataCtlr  dataCtlr = null;
            dm.ejb.common.ValidatorCtlr  validatorCtlr = null;
            dataCtlr        = ((dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache.getHome("DataCtlr")).create();
            validatorCtlr   = ((dm.ejb.common.ValidatorCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
            try
            { 
                RowSet rsModuleType = dataCtlr.getRowSet(1011, dataTypes,dataValues);
                try{
                    validatorCtlr.valCheckRowSet(rsModuleType);
                }catch(Exception x){
                    throw new javax.ejb.EJBException("Details Not Found For Given Module Type");
                }
                return rsModuleType;
            }
            catch(Exception e){
                throw new javax.ejb.EJBException("Details Not Found For Given Module Type");
            }
            finally{
                dataCtlr = null;
                validatorCtlr = null;
            }
      }
  }
  
  
  public int updateAccMaster(dm.ejb.utils.DHash dHash)throws Exception
  {
    new dm.ejb.utils.EJBHomeCache();
    dm.ejb.common.DataCtlrHome dataCtlrHome = (dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
    dm.ejb.common.DataCtlr dataCtlr = dataCtlrHome.create();
    java.util.Date dbPstngDt = null;
    java.sql.Date sqPstngDt = null;
    int intResult = 0,intStatus = 0,count = 0;
    int intUpdtTotal=0;
    long longIndexVal = 1;
    Vector dataTypes = new Vector();
    Vector dataValues = new Vector();
    double newLocalLedgBalance  = dHash.getDouble("LOCALLEDGBAL");
    double newLocalAvailBal = dHash.getDouble("LOCALAVAILBAL");
    double newLedgBalance   = dHash.getDouble("LASTLEDGBAL");
    double newAvailBal      = dHash.getDouble("LASTAVAILBAL");
    double newLedgBalBaseCurr   = dHash.getDouble("LASTLEDGBALFRGN");
    double newLienBalBaseCurr    = dHash.getDouble("LASTLJRBALFRGN");
    double newLentBalance   = dHash.getDouble("LJRBALFRGN ");
    double newAvailBalFrgCurr  = dHash.getDouble("AVAILBALFRGN");
    double balanceLedgerCrB = dHash.getDouble("TRANSAMOUNT");
    double balanceLedgerFrgnCr = dHash.getDouble("LCYEQUIVALENT");
    long intAccIsn = dHash.getLong("ACCOUNTISN");
    long intInstAccIsn = dHash.getLong("INSTRUACCOUNTISN");
    dbPstngDt  = (Date) dHash.getDate("CURRDAY");
    String strBaseCurr = dHash.getString("BASECURR");
    String strTransCurr = dHash.getString("TRANSCURRCODE");
    dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    String strPstngDt=dateFormat.format(dbPstngDt); 
    /* UpdateCreditAccountMaster */
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("long");
    
    dataValues.addElement(String.valueOf(newLocalLedgBalance));//LocalLedgBal
    dataValues.addElement(String.valueOf(newLocalAvailBal));//LocalAvailBal
    dataValues.addElement(String.valueOf(balanceLedgerFrgnCr));
    dataValues.addElement(String.valueOf(balanceLedgerFrgnCr));
    dataValues.addElement(String.valueOf(newAvailBalFrgCurr));//AvailBalFrgn
    dataValues.addElement(String.valueOf(newAvailBalFrgCurr));//AvailBalFrgn
    dataValues.addElement(String.valueOf(balanceLedgerCrB));//LastTrnAmount
    dataValues.addElement(String.valueOf(balanceLedgerCrB));//LastTrnAmount
    dataValues.addElement(String.valueOf(longIndexVal));//Index
    dataValues.addElement(strPstngDt);
    dataValues.addElement(String.valueOf(intInstAccIsn));
    try
    {
      intResult =  dataCtlr.updateRecord(7064, dataTypes, dataValues);
    }
    catch(Exception excep) 
    {
      throw new javax.ejb.EJBException("Details For Credit Could Not Be Updated");
    }
    /* UpdateDebitAccountMaster */
  
    dataTypes = new Vector();
    dataValues = new Vector();
    dataTypes.addElement("double");
    dataTypes.addElement("double"); 
    dataTypes.addElement("double");
    dataTypes.addElement("double");        
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("double");
    dataTypes.addElement("long");
    dataTypes.addElement("String");
    dataTypes.addElement("long");//AccountIsn
    dataValues.addElement(String.valueOf(newLocalLedgBalance));//LocalLedgBal
    dataValues.addElement(String.valueOf(newLocalAvailBal));//LocalAvailBal
    dataValues.addElement(String.valueOf(balanceLedgerFrgnCr));
    dataValues.addElement(String.valueOf(newLentBalance));
    dataValues.addElement(String.valueOf(newAvailBalFrgCurr));//AvailBalFrgn
    dataValues.addElement(String.valueOf(newAvailBalFrgCurr));//AvailBalFrgn
    dataValues.addElement(String.valueOf(balanceLedgerCrB));//LastTrnAmount
    dataValues.addElement(String.valueOf(balanceLedgerCrB));//LastTrnAmount
    dataValues.addElement(String.valueOf(longIndexVal));          
    dataValues.addElement(strPstngDt);
    dataValues.addElement(String.valueOf(intAccIsn));
    try
    {
        intStatus =  dataCtlr.updateRecord(7065, dataTypes, dataValues);
    }
    catch(Exception excep) 
    {
      throw new javax.ejb.EJBException("Details For Debit Could Not Be Updated ");
    }
    return intResult;
  }

/*
 * Session bean that works out batch serial numbers and posts paired credit/debit contra entries
 * with their batch header. Every method that formats dates overwrites dateFormat with a new
 * "dd-MMM-yyyy" instance.
 */

	// Returns the record count of the batch and the next credit and debit serial numbers.
	public DHash getRecordCount(String bnkCode,String brchCode,long btchNo,Date txnDate) throws Exception
	{
		// Remote controllers are looked up and created on every call. No bean instance is kept
		// between calls.
		EJBHomeCache homeCache = new EJBHomeCache();
	       DataCtlr dataCtlr=((DataCtlrHome)homeCache.getHome("DataCtlr")).create();
	       ValidatorCtlr validatorCtlr =((ValidatorCtlrHome)homeCache.getHome("ValidatorCtlr")).create();
		DHash data=new DHash();
		dateFormat=new SimpleDateFormat("dd-MMM-yyyy");

		String currDate=dateFormat.format(txnDate);
		// Query 7001 returns the entry count for bank, branch, batch and date. paramType and
		// paramValue are positional and must stay the same length and order.
		int queryId=7001;
		String sqlQuery=null;
		RowSet rs=null;
		int count=0;
		int creditSrl=0;
		int debitSrl=0;
		Vector paramType=new Vector();
		paramType.addElement("String");
		paramType.addElement("String");
		paramType.addElement("long");
		paramType.addElement("Date");
		Vector paramValue=new Vector();
		paramValue.addElement(bnkCode);
		paramValue.addElement(brchCode);
		// Numeric values travel as strings. The matching entry in paramType tells the data layer
		// how to bind them.
		paramValue.addElement(String.valueOf(btchNo));
		paramValue.addElement(txnDate);
		rs=dataCtlr.getRowSet(queryId,paramType,paramValue);
		validatorCtlr.valCheckRowSet(rs);
		// Rewinding and then calling next() puts the cursor on the first row. Only column 1 of
		// that row is read.
		rs.beforeFirst();
		rs.next();
		count=rs.getInt(1);
		// With no existing entries the serials start at 1 for credit and 2 for debit, so the first
		// contra pair always gets 1/2.
		if(count>0)
		{
			// Query 7003 is run twice with the same parameters except the indicator, TRCR for the
			// credit serial and TRDR for the debit serial.
			queryId=7003;
			String strTxnInd="TRCR";
			paramType=new Vector();
			paramType.addElement("String");
			paramType.addElement("String");
			paramType.addElement("long");
			paramType.addElement("String");
			paramValue=new Vector();
			paramValue.addElement(bnkCode);
			paramValue.addElement(brchCode);
			paramValue.addElement(String.valueOf(btchNo));
			paramValue.addElement(strTxnInd);
			RowSet rsCredit=dataCtlr.getRowSet(queryId,paramType,paramValue);
			validatorCtlr.valCheckRowSet(rsCredit);
			rsCredit.beforeFirst();
			rsCredit.next();
			 strTxnInd="TRDR";
			paramType=new Vector();
			paramType.addElement("String");
			paramType.addElement("String");
			paramType.addElement("long");
			paramType.addElement("String");
			paramValue=new Vector();
			paramValue.addElement(bnkCode);
			paramValue.addElement(brchCode);
			paramValue.addElement(String.valueOf(btchNo));
			paramValue.addElement(strTxnInd);
			rs=dataCtlr.getRowSet(queryId,paramType,paramValue);
			validatorCtlr.valCheckRowSet(rs); 
			rs.beforeFirst();
			rs.next();
			// A zero result falls back to the same starting serials as an empty batch. For
			// example, credit 0 and debit 7 give CreditSrlNo=1 and DebitSrlNo=7.
			creditSrl=rsCredit.getInt(1);
			if(creditSrl==0)
				creditSrl=1; 
			debitSrl=rs.getInt(1);
			if(debitSrl==0)
				debitSrl=2; 
		}
		else
		{
			creditSrl=1;
			debitSrl=2;
			
		}
		data.putInt("CreditSrlNo",creditSrl);
		data.putInt("DebitSrlNo",debitSrl);
		data.putInt("Count",count);
		paramType=null;
		paramValue=null;
		dataCtlr=null;
		rs=null;
		sqlQuery=null;
		return data;
	}


	/**
	 * Posts one credit leg and one debit leg, then inserts or updates the batch header and adjusts
	 * account balances. data must hold, by position: 0 RowSet of contra account setup, 1 liability
	 * DHash, 2 credit entry, 3 debit entry, 4 header-insert DHash, 5 header-update DHash, 6 header
	 * DHash. A wrong type or a shorter list throws before anything is written. Returns true on
	 * success. Every failure is thrown.
	 */
	public boolean createContraEntries(ArrayList data) throws Exception
	{    
		EJBHomeCache homeCache = new EJBHomeCache();
        DataCtlr dataCtlr=((DataCtlrHome)homeCache.getHome("DataCtlr")).create();
        ValidatorCtlr validatorCtlr =((ValidatorCtlrHome)homeCache.getHome("ValidatorCtlr")).create();
    	MainCtlr mainCtlr=((MainCtlrHome)homeCache.getHome("MainCtlr")).create();
 		String strTxnIndicatorCr="TRCR";
 		String strTxnIndicatorDr="TRDR";
 		String sqlQuery=null;
 		String tableIndicator="";  
 		String tableIndicator1="";
 		String tableIndicator2="";
 		long index=0;
 		String tableIndicator3="";  
 		String tableIndicator4="";
 		String tableIndicator5="";
 		long index1=0;
 		RowSet rs=null;
 		DHash creditData=new DHash();
 		DHash headerData=(DHash)data.get(6);
 		String contraEntryFlag=headerData.getString("ContraOrReverseContra");
 		boolean bgLc=headerData.getBoolean("BgLc");
 		int recCount=headerData.getInt("Count");
 		long btchNo=headerData.getLong("BatchNo");
 		java.util.Date currentDate=headerData.getDate("CurrentDate");
 		String bnkCode=headerData.getString("Bank");
 		String brchCode=headerData.getString("Branch");
 		String operatorId=headerData.getString("strUserId");
 		String series = "";
 		// Series is optional and is posted as "" when absent.
 		if(headerData.containsKey("Series"))
 			series=headerData.getString("Series");
 		dateFormat=new SimpleDateFormat("dd-MMM-yyyy");
 		String strCurrDate=dateFormat.format(currentDate);
 		String operatorInactive="N";

 		RowSet rsObj=(RowSet)data.get(0);
 		
 		DHash liabAction=new DHash();
 		liabAction=(DHash)data.get(1);
 		String liabModule=liabAction.getString("LiabModule");
 		String liabScheme=liabAction.getString("LiabScheme");
 		String liabAccount=liabAction.getString("LiabAccountNo");
 		long liabISN=liabAction.getLong("LiabAccountISN");
 		long liabGL=liabAction.getLong("LiabGLISN");
 		String remoteBranch="";
		String remoteTxnId="";
		// bgLcRemoteTrans adds two trailing parameters to both legs. The key checks when types and
		// values are built must agree, or the counts go out of step.
		if(liabAction.containsKey("bgLcRemoteTrans"))
		{
			remoteBranch = liabAction.getString("remoteBranch");
			remoteTxnId = liabAction.getString("remoteTxnId");
		}

 		// Only the first row of the setup RowSet is used.
 		rsObj.beforeFirst();
 		rsObj.next();

 		// tableIndicator1/2/tableIndicator/index describe the credit-leg module, scheme, account
 		// and ISN. tableIndicator4/5/3/index1 describe the debit leg. Flag "C" credits the
 		// liability side and debits the asset side, and any other flag swaps them. For BG/LC the
 		// bank liability columns pair with the account given in data[1].
 		if(!bgLc)
 		{ 
 		if(contraEntryFlag.equalsIgnoreCase("C"))
 		{
 		 tableIndicator1=rsObj.getString("ContraLiabModule");
 		 tableIndicator2=rsObj.getString("ContraLiabScheme");
 		 tableIndicator=rsObj.getString("ContraLiabAccno");
 		 index =rsObj.getLong("ContraLiabGLISN");
 		 tableIndicator4=rsObj.getString("ContraAssetModule");
 		 tableIndicator5=rsObj.getString("ContraAssetScheme");
 		 tableIndicator3=rsObj.getString("ContraAssetAccno");
 		 index1 =rsObj.getLong("ContraAssetGLISN");
 		}
 		else
 		{
 		 tableIndicator1=rsObj.getString("ContraAssetModule");
 		 tableIndicator2=rsObj.getString("ContraAssetScheme");
 		 tableIndicator=rsObj.getString("ContraAssetAccno");
 		 index =rsObj.getLong("ContraAssetGLISN");
 		 tableIndicator4=rsObj.getString("ContraLiabModule");
 		 tableIndicator5=rsObj.getString("ContraLiabScheme");
 		 tableIndicator3=rsObj.getString("ContraLiabAccno");
 		 index1 =rsObj.getLong("ContraLiabGLISN");
 		}
 		}
 		else
 		{
 			if(contraEntryFlag.equalsIgnoreCase("C"))
 		 	{
				tableIndicator1 = rsObj.getString("BankLiabModule");
				tableIndicator2 = rsObj.getString("BankLiabScheme");
          		tableIndicator = rsObj.getString("BankLiabAccno");
          		index = rsObj.getLong("BankLiaLISN");
          		
	 		 	tableIndicator4=liabModule;
	 		 	tableIndicator5=liabScheme;
	 		 	tableIndicator3=liabAccount;
	 		 	index1=liabISN;		 		 
 		 	}
 		 	else
 		 	{
 		 		tableIndicator1=liabModule;
		 		tableIndicator2=liabScheme;
		 		tableIndicator=liabAccount;
		 		index =liabGL;
		 		tableIndicator4 = rsObj.getString("BankLiabModule");
		 		tableIndicator5 = rsObj.getString("BankLiabScheme");
          		tableIndicator3 = rsObj.getString("BankLiabAccno");
          		index1 = rsObj.getLong("BankLiaLISN"); 		  		
 		 	}
 		}

 		DHash crEntry=(DHash)data.get(2);
 		int creditSrl=crEntry.getInt("CreditSrlNo");
 		String intialTxnType=crEntry.getString("TxnType");
 		String strCurrencyCode=crEntry.getString("CurrencyCode");
 		double dblAmtCurr=crEntry.getDouble("Amount");
 		double dblExchangeRate=crEntry.getDouble("ExchangeRate");
 		double dblLcyAmount=crEntry.getDouble("LCYAmount");
 		String strInstrmntType=crEntry.getString("InstrumentType");
 		String strTransStatus=crEntry.getString("TransStatus");
 		
 		String strExceptional=crEntry.getString("ExceptionalTxn");
 		String strExcpCode="";
 		if(crEntry.containsKey("strExcpCode"))
 			strExcpCode=(String)crEntry.get("strExcpCode");
 		String strTranserParticulars="";
 
 		// Without BGSerialNo the narration refers to the credit serial number.
 		if(crEntry.containsKey("BGSerialNo"))
 			strTranserParticulars= crEntry.getString("BGSerialNo");
 		else
 			strTranserParticulars=String.valueOf(creditSrl);
 		String strCRParticulars="";
 		if(crEntry.containsKey("ObcParticularsCR"))
 			strCRParticulars=crEntry.getString("ObcParticularsCR");
 		else
 		{
 			
 			// A bill serial number replaces the default narration. For example, scheme "ABC" and
 			// serial "12" give "By Dishonour OBC No.ABC/12".
 			strCRParticulars="By Contra Entry For "+strTranserParticulars;
 			String strBillScheme=crEntry.getString("strBillScheme");
 			if(crEntry.containsKey("strBillSrlNo"))
 			{
 				String strBillSrlNo=crEntry.getString("strBillSrlNo");
 				String strBillNo=strBillScheme+"/"+strBillSrlNo;
 				strCRParticulars="By Dishonour OBC No."+strBillNo;
 			}
 			
 		}
 		java.util.Date nowDate=new java.util.Date();
 		SimpleDateFormat nowDateFormat=new SimpleDateFormat("hh:mm a");
 		String currTime=nowDateFormat.format(nowDate);
 		String timeDate=strCurrDate+currTime;
 		// Runs before any record is written, so an exception here leaves nothing inserted by this
 		// method.
 		appendTimestamp(strCurrDate);

 		// credit leg of the contra entry
 		Vector paramType=new Vector();
 		Vector paramValue=new Vector();
 		// 25 bind types, or 27 for remote BG/LC, in the exact order the values are added below.
 		paramType.addElement("long");
 		paramType.addElement("int");
 		paramType.addElement("Date");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("long");
 		paramType.addElement("String");
 		paramType.addElement("double");
 		paramType.addElement("double");
 		paramType.addElement("double");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("Date");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("Date");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		paramType.addElement("String");
 		if(liabAction.containsKey("bgLcRemoteTrans"))
 		{
 			paramType.addElement("String");
 			paramType.addElement("String");
 		}

 		paramValue.addElement(String.valueOf(btchNo));
 		paramValue.addElement(String.valueOf(creditSrl));
 		paramValue.addElement(currentDate);
 		paramValue.addElement(strTxnIndicatorCr);
 		paramValue.addElement(intialTxnType);
 		paramValue.addElement(bnkCode);
 		paramValue.addElement(brchCode);
 		paramValue.addElement(tableIndicator1);
 		paramValue.addElement(tableIndicator2);
 		// The credit-leg account number goes through mainCtlr.getModAccNo. The debit leg passes
 		// tableIndicator3 as it is.
 		DHash modAcctNo=new DHash();
 		modAcctNo.put("ACCOUNTNO",tableIndicator);
 		modAcctNo.put("MODULE",tableIndicator1);
 		modAcctNo.put("BANK", bnkCode);
 		modAcctNo.put("BRANCH", brchCode);
 		modAcctNo.put("SCHEME", tableIndicator2);
 		modAcctNo.put("FromGL", "true");
 		String strTmpAcctNo=mainCtlr.getModAccNo(modAcctNo);
 		paramValue.addElement(strTmpAcctNo);
 		paramValue.addElement(String.valueOf(index));
 		paramValue.addElement(strCurrencyCode);
 		paramValue.addElement(String.valueOf(dblAmtCurr));
 		paramValue.addElement(String.valueOf(dblExchangeRate));
 		paramValue.addElement(String.valueOf(dblLcyAmount));
 		paramValue.addElement(strInstrmntType);
 		paramValue.addElement(strCRParticulars);
 		paramValue.addElement(strTransStatus);
 		paramValue.addElement(currentDate);
 		paramValue.addElement(strExceptional);
 		paramValue.addElement(operatorId);
 		// The audit timestamp comes from the business date currentDate, not the wall clock.
 		paramValue.addElement(DateUtil.getTimestamp(currentDate));
 		paramValue.addElement(operatorInactive);
 		paramValue.addElement(strExcpCode);
 		paramValue.addElement(series);
		if(liabAction.containsKey("bgLcRemoteTrans"))
 		{
 			paramValue.addElement(remoteBranch);
 			paramValue.addElement(remoteTxnId);
 		}

 		DHash drEntry=(DHash)data.get(3);
 		int debitSrl=drEntry.getInt("DebitSrlNo");
 		String intialDrTxnType=drEntry.getString("TxnType");
 		String strCurrencyCodeDr=drEntry.getString("CurrencyCode");
 		double dblAmtCurrDr=drEntry.getDouble("Amount");
 		double dblExchangeRateDr=drEntry.getDouble("ExchangeRate");
 		double dblLcyAmountDr=drEntry.getDouble("LCYAmount");
 		String strInstrmntTypeDr=drEntry.getString("InstrumentType");
 		String strTransStatusDr=drEntry.getString("TransStatus");
 		
 		String strExceptionalDr=drEntry.getString("ExceptionalTxn");
 		String strExcpCodeDr="";
 		if(drEntry.containsKey("strExcpCode"))
 			strExcpCodeDr=(String)drEntry.get("strExcpCode");
 		String strTranserParticularsDr="";
 		
 		// The debit narration keys, BGSerialNo, ObcParticularsDR and the bill fields, are read
 		// from the credit entry (data[2]), not from drEntry.
 		if(crEntry.containsKey("BGSerialNo"))
 			strTranserParticularsDr= crEntry.getString("BGSerialNo");
 		else
 			strTranserParticularsDr=String.valueOf(debitSrl);
 		String strDRParticulars="";

 		if(crEntry.containsKey("ObcParticularsDR"))
 			strDRParticulars=crEntry.getString("ObcParticularsDR");
 		else
 		{
 			
 			strDRParticulars="To Contra Entry For "+strTranserParticularsDr;
 			String strBillSchemeDr=crEntry.getString("strBillScheme");
 			if(crEntry.containsKey("strBillSrlNo"))
 			{
 				String strBillSrlNoDr=crEntry.getString("strBillSrlNo");
 				String strBillNoDr=strBillSchemeDr+"/"+strBillSrlNoDr;
 				strDRParticulars="To Dishonour OBC No."+strBillNoDr;
 			}
 			
 		}

 		// debit leg of the contra entry
 		Vector paramType3=new Vector();
 		Vector paramValue3=new Vector();
 		// Same 25/27 layout as the credit leg. Only the indicator, serial, account fields and
 		// amounts differ.
 		paramType3.addElement("long");
 		paramType3.addElement("int");
 		paramType3.addElement("Date");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("long");
 		paramType3.addElement("String");
 		paramType3.addElement("double");
 		paramType3.addElement("double");
 		paramType3.addElement("double");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("Date");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("Date");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		paramType3.addElement("String");
 		if(liabAction.containsKey("bgLcRemoteTrans"))
 		{
 			paramType3.addElement("String");
 			paramType3.addElement("String");
 		}

 		paramValue3.addElement(String.valueOf(btchNo));
 		paramValue3.addElement(String.valueOf(debitSrl));
 		paramValue3.addElement(currentDate);
 		paramValue3.addElement(strTxnIndicatorDr);
 		paramValue3.addElement(intialDrTxnType);
 		paramValue3.addElement(bnkCode);
 		paramValue3.addElement(brchCode);
 		paramValue3.addElement(tableIndicator4);
 		paramValue3.addElement(tableIndicator5);
 		paramValue3.addElement(tableIndicator3);
 		paramValue3.addElement(String.valueOf(index1));
 		paramValue3.addElement(strCurrencyCodeDr);
 		paramValue3.addElement(String.valueOf(dblAmtCurrDr));
 		paramValue3.addElement(String.valueOf(dblExchangeRateDr));
 		paramValue3.addElement(String.valueOf(dblLcyAmountDr));
 		paramValue3.addElement(strInstrmntTypeDr);
 		paramValue3.addElement(strDRParticulars);
 		paramValue3.addElement(strTransStatusDr);
 		paramValue3.addElement(currentDate);
 		paramValue3.addElement(strExceptionalDr);
 		paramValue3.addElement(operatorId);
 		paramValue3.addElement(DateUtil.getTimestamp(currentDate));
 		paramValue3.addElement(operatorInactive);
 		paramValue3.addElement(strExcpCodeDr);
 		paramValue3.addElement(series);
		if(liabAction.containsKey("bgLcRemoteTrans"))
 		{
 			paramValue3.addElement(remoteBranch);
 			paramValue3.addElement(remoteTxnId);
 		}
			
 		// Used only when the batch has no entries yet (Count == 0). LCYAmount fills both amount
 		// columns of the header insert.
 		DHash headerInfo=(DHash)data.get(4);
 		int debitSrlNo=headerInfo.getInt("DebitSrlNo");
 		int creditSrlNo=headerInfo.getInt("CreditSrlNo");
 		java.util.Date batchCreateDate=headerInfo.getDate("BatchCreateDate");
 		String intialTxnTyoe=headerInfo.getString("TxnType");
 		double dblLcsyAmt=headerInfo.getDouble("LCYAmount");
 		double lcyAmount=headerInfo.getDouble("LCYAmount");
 		String instrTye=headerInfo.getString("InstrumentType");
 		String finalStatus=headerInfo.getString("Status");
 		String instrmentCurrency=headerInfo.getString("InstrumentCurr");
 		String operator=headerInfo.getString("OperatorId");
 		strCurrDate=dateFormat.format(batchCreateDate);
 		String formatToDate=dateFormat.format(batchCreateDate);
 		// batch header insert
 		Vector paramType2=new Vector();
 		Vector paramValue2=new Vector();
 		paramType2.addElement("String");
 		paramValue2.addElement(bnkCode);
 		paramType2.addElement("String");
 		paramValue2.addElement(brchCode);
 		paramType2.addElement("long");
 		paramValue2.addElement(String.valueOf(btchNo));
 		paramType2.addElement("double");
 		paramValue2.addElement(String.valueOf(dblLcsyAmt));
 		paramType2.addElement("double");
 		paramValue2.addElement(String.valueOf(lcyAmount));
 		paramType2.addElement("Date");
 		paramValue2.addElement(batchCreateDate);
 		paramType2.addElement("Timestamp");
 		paramValue2.addElement(DateUtil.getTimestamp(currentDate));
 		paramType2.addElement("int");
 		paramValue2.addElement(String.valueOf(debitSrlNo));
 		paramType2.addElement("int");
 		paramValue2.addElement(String.valueOf(creditSrlNo));
 		paramType2.addElement("String");
 		paramValue2.addElement(finalStatus);
 		paramType2.addElement("String");
 		paramValue2.addElement(instrTye);
 		paramType2.addElement("String");
 		paramValue2.addElement(instrmentCurrency);
 		paramType2.addElement("String");
 		paramValue2.addElement(operator);
 		paramType2.addElement("String");
 		paramValue2.addElement(intialTxnTyoe);

 		// Used only when the batch already has entries. The first int bound is this entry's
 		// DebitSrlNo and the second its CreditSrlNo, the same order as the header insert.
 		DHash dataAction=(DHash)data.get(5);
 		double batchAmountLCSY=dataAction.getDouble("LCYAmount");
 		int srlNoCreditReq=dataAction.getInt("DebitSrlNo");
 		int srlNoDebitRec=dataAction.getInt("CreditSrlNo");
 		java.util.Date formateUpdatDate=dataAction.getDate("BatchCreateDate");
 		String intialInstrument=dataAction.getString("TxnType");
 		// batch header update
 		Vector paramType4=new Vector();
 		Vector paramValue4=new Vector();
 		strCurrDate=dateFormat.format(formateUpdatDate);
 		formatToDate=dateFormat.format(formateUpdatDate);

 		paramType4.addElement("double");
 		paramValue4.addElement(String.valueOf(batchAmountLCSY));
 		paramType4.addElement("double");
 		paramValue4.addElement(String.valueOf(batchAmountLCSY));
 		paramType4.addElement("int");
 		paramValue4.addElement(String.valueOf(srlNoCreditReq));
 		paramType4.addElement("int");
 		paramValue4.addElement(String.valueOf(srlNoDebitRec));
 		paramType4.addElement("String");
 		paramValue4.addElement(bnkCode);
 		paramType4.addElement("String");
 		paramValue4.addElement(brchCode);
 		paramType4.addElement("long");
 		paramValue4.addElement(String.valueOf(btchNo));
 		paramType4.addElement("Date");
 		paramValue4.addElement(formateUpdatDate);
 		// Query 10365 is used normally. 10490 is used only when the batch is BG/LC and the remote
 		// keys are present.
 		int queryVal=10365;
 		if(bgLc && liabAction.containsKey("bgLcRemoteTrans"))
 			queryVal=10490;
 		int flag=1;

 		// The credit leg is inserted first, then the debit leg. A zero insert count throws, so
 		// nothing after that point runs.
 		int intansertdat=dataCtlr.addNewRecord(queryVal,paramType,paramValue);
 		if(intansertdat==0)
 			throw new EJBException("Failed to Insert Record In Transfer Detail ");
 		 intansertdat=dataCtlr.addNewRecord(queryVal,paramType3,paramValue3);
 		if(intansertdat==0)
 			throw new EJBException("Failed to Insert Record In Transfer Detail ");
 		// Count 0 means these are the batch's first entries, so the header is inserted (10366).
 		// Otherwise the existing header is updated (7006).
 		if(recCount==0)
 		{
 			intansertdat=dataCtlr.addNewRecord(10366,paramType2,paramValue2); 
 			if(intansertdat==0)
 				throw new EJBException(" Failed to Insert Record In Transfer Header ");
 		}
 		else
 		{
 			dataCtlr.updateRecord(7006,paramType4,paramValue4);
 		}
 		sqlQuery=null;
 		
 		// The debit-leg account balance is adjusted only when its module's product type is not
 		// "OT". A failed lookup surfaces as "Record not found in ModuleTypes".
 		sqlQuery="select producttype from ModuleTypes where bank='"+String.valueOf(bnkCode).replace("'","''")+"' and module='"+String.valueOf(tableIndicator4).replace("'","''")+"'";
 		try
 		{
 			rs=dataCtlr.getRowSet(sqlQuery);
 			validatorCtlr.valCheckRowSet(rs);
 		}
 		catch(Exception e)
 		{
 			throw new EJBException("Record not found in ModuleTypes");  
 		}
 		rs.first();
 		if(!rs.getString("ProductType").equalsIgnoreCase("OT"))
 		{
 		sqlQuery="select CurrencyCode from AccountMaster where AccountISN="+index1;
 		rs=null;
 		try
 		{
 			rs=dataCtlr.getRowSet(sqlQuery);
 			validatorCtlr.valCheckRowSet(rs);
 		}
 		catch(Exception e)
 		{
 			throw new EJBException(e.getMessage());
 		}
		rs.first();

		String strAcctCurr=rs.getString(1);
		// When the account currency differs from the entry currency (compared case-insensitively),
		// the LCY amount is posted instead. For example, amount 100 with LCY 8000 posts 8000.
		boolean st=strAcctCurr.equalsIgnoreCase(strCurrencyCodeDr);
		if(!st)
			dblAmtCurrDr=dblLcyAmountDr;
 		DHash updateDR=new DHash();
 		updateDR.putString("strBank",bnkCode);
 		updateDR.putDouble("dblAmount",dblAmtCurrDr);
 		updateDR.putString("Module",tableIndicator4);
 		updateDR.putLong("AccountISN",index1);
 		updateDR.putString("TxnIndicator",strTxnIndicatorDr);
 		boolean status=updateAccountMaster(updateDR);
 		}

 		sqlQuery=null;
 		
 		// Same balance step for the credit leg, using tableIndicator1 and index. This runs after
 		// the debit leg.
 		sqlQuery="select producttype from ModuleTypes where bank='"+String.valueOf(bnkCode).replace("'","''")+"' and module='"+String.valueOf(tableIndicator1).replace("'","''")+"'";
 		try
 		{
 			rs=dataCtlr.getRowSet(sqlQuery);
 			validatorCtlr.valCheckRowSet(rs);
 		}
 		catch(Exception e)
 		{
 			throw new EJBException("Record not found in ModuleTypes");  
 		}
 		rs.first();
 		if(!rs.getString("ProductType").equalsIgnoreCase("OT"))
 		{
 		sqlQuery="select CurrencyCode from AccountMaster where AccountISN="+index;
 		rs=null;
 		try
 		{
 			rs=dataCtlr.getRowSet(sqlQuery);
 			validatorCtlr.valCheckRowSet(rs);
 		}
 		catch(Exception e)
 		{
 			throw new EJBException(e.getMessage());
 		}
		rs.first();

		String strAcctCurr=rs.getString(1);
		boolean st=strAcctCurr.equalsIgnoreCase(strCurrencyCode);
		if(!st)
			dblAmtCurr=dblLcyAmount;
 		DHash updateDr=new DHash();
 		updateDr.putString("strBank",bnkCode);
 		updateDr.putString("TxnIndicator",strTxnIndicatorCr);
 		updateDr.putDouble("dblAmount",dblAmtCurr);
 		updateDr.putLong("AccountISN",index);
 		updateDr.putString("Module",tableIndicator1);
 		boolean status=updateAccountMaster(updateDr);
 		}

		sqlQuery=null;
 		rs=null;
 		sqlQuery=null;
 		rs=null;
 		paramType=null;
 		paramValue=null;
 		headerInfo=null;
 		dataAction=null;
 		crEntry=null;
 		drEntry=null;
 		
 		return true;
 	}

	/**
	 * Returns LcyAmount, CreditSr and DebitSr plus a "Complex" tag. When the account currency
	 * equals the base currency, the values pass through unchanged as Complex1. Otherwise the
	 * amount is doubled and both serials advance by 2, tagged Complex2 if the account currency
	 * equals Currency and Complex3 if not. All comparisons ignore case, and a missing AcctCurrency
	 * fails.
	 */
	public DHash checkCurrency(DHash headerInfo)throws Exception
	{
		double returnAmt=headerInfo.getDouble("LcyAmount");
		int retSrlCR=headerInfo.getInt("CreditSr");
		int retSrlDR=headerInfo.getInt("DebitSr");
		String advBillCurr=headerInfo.getString("AcctCurrency");
		String baseCurr=headerInfo.getString("BaseCurrency");
		String currency=headerInfo.getString("Currency");
		String s="";
		DHash data=new DHash();
		if(advBillCurr.equalsIgnoreCase(baseCurr))
		{
			s="Complex1";
			data.putString("Complex",s);
			data.putDouble("LcyAmount",returnAmt);
			data.putInt("CreditSr",retSrlCR);
			data.putInt("DebitSr",retSrlDR);
		}
		else
		if(advBillCurr.equalsIgnoreCase(currency))
		{
			s="Complex2";
			// For example, LcyAmount 500 with serials 1/2 becomes 1000 with serials 3/4.
			returnAmt=returnAmt*(2);
			
			retSrlCR=retSrlCR+(2);
			
			retSrlDR=retSrlDR+(2);

			data.putString("Complex",s);
			data.putDouble("LcyAmount",returnAmt);
			data.putInt("CreditSr",retSrlCR);
			data.putInt("DebitSr",retSrlDR);
			
		}
		else
		if(!advBillCurr.equalsIgnoreCase(currency))
		{
			s="Complex3";
			returnAmt=returnAmt*(2);
			retSrlCR=retSrlCR+(2);
			retSrlDR=retSrlDR+(2);
			data.putString("Complex",s);
			data.putDouble("LcyAmount",returnAmt);
			data.putInt("CreditSr",retSrlCR);
			data.putInt("DebitSr",retSrlDR);
		}
		return data;
	}

/*
 * Session bean that reads transfer parameters and writes transfer detail, header and account
 * master records through the DataCtlr bean, using numbered queries whose parameters are bound by
 * position.
 */

    /**
     * Returns three row sets at fixed positions: 0 from query 7007 with bank and transaction
     * currency, 1 from 7007 with bank and account currency, 2 from 7012 with bank and module.
     * Callers read them by index, so the order must not change.
     */
    public ArrayList getTransParam(DHash dht) throws Exception {
        String strBankCode = null;
        String strTxnModule = null;
        String strTransCurrencyCode = null;
        String strAcctCurrencyCode = null;
        int queryId = 0;
        RowSet rsTranMaster = null;
        RowSet rsAccountMaster = null;
        RowSet rsCharges = null;
        DataCtlr dcBankTrn = null;
        DataCtlrHome dcHomeBankTrn = null;
        EJBHomeCache ejbHomeCache = new EJBHomeCache();
        dcHomeBankTrn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dcBankTrn = dcHomeBankTrn.create();

        strBankCode = dht.getString("Bank");
        strTxnModule = dht.getString("Module");
        strTransCurrencyCode = dht.getString("TransCurrency");
        strAcctCurrencyCode = dht.getString("AcctCurrency");
        queryId = 7007;
        Vector varTypVct = new Vector();
        Vector varValVct = new Vector();
        Vector varValVct1 = new Vector();
        varTypVct.addElement("String");
        varTypVct.addElement("String");
        varValVct.addElement(strBankCode);
        varValVct.addElement(strTransCurrencyCode);
        rsTranMaster = dcBankTrn.getRowSet(queryId, varTypVct, varValVct);
        varValVct1.addElement(strBankCode);
        varValVct1.addElement(strAcctCurrencyCode);
        // The same type vector serves all three queries because each binds two String values. When
        // both currencies are equal, positions 0 and 1 hold results of identical queries.
        rsAccountMaster = dcBankTrn.getRowSet(queryId, varTypVct, varValVct1);
        queryId = 7012;
        Vector varValVct2 = new Vector();
        varValVct2.addElement(strBankCode);
        varValVct2.addElement(strTxnModule);
        rsCharges = dcBankTrn.getRowSet(queryId, varTypVct, varValVct2);
        ArrayList arrLst = new ArrayList();
        arrLst.add(0, rsTranMaster);
        arrLst.add(1, rsAccountMaster);
        arrLst.add(2, rsCharges);
        dcBankTrn = null;
        dcHomeBankTrn = null;
        ejbHomeCache = null;
        return arrLst;
    }

    public boolean updateAccountMaster(String strIndicator, double dblAmount,
            long lngAcctIsn) throws Exception {
        int queryId = 0;

        DataCtlr dii = null;
        DataCtlrHome dhi = null;
        EJBHomeCache ci = new EJBHomeCache();
        dhi = (DataCtlrHome) ci.getHome("DataCtlr");
        dii = dhi.create();
        // Only TRCR, in any case, selects query 7010; every other indicator, including TRDR and
        // unknown values, selects 7011. A null indicator throws NullPointerException here.
        if (strIndicator.equalsIgnoreCase("TRCR")) {
            queryId = 7010;
        } else {
            queryId = 7011;
        }
        Vector varTypVct = new Vector();
        Vector varValVct = new Vector();
        varTypVct.addElement("double");
        varTypVct.addElement("long");
        // Values are sent as strings from String.valueOf, so amounts of ten million or more take
        // exponent form: 10000000.0 is sent as "1.0E7".
        varValVct.addElement(String.valueOf(dblAmount));
        varValVct.addElement(String.valueOf(lngAcctIsn));
        // A zero row count ends the call with EJBException; otherwise the method returns true and
        // never returns false.
        if (dii.updateRecord(queryId, varTypVct, varValVct) == 0) {
            throw new EJBException("Failed to Update Account Master LINE NO 3258");
        }
        dii = null;
        dhi = null;
        ci = null;
        return true;
    }

    /**
     * Writes a credit and a debit transfer detail row through query 6129, then updates the account
     * master for the debit batch. Either insert affecting no rows throws EJBException before the
     * later steps run.
     */
    public boolean createTransCmplx1(DHash dhtTCR, DHash dhtTDR) throws
            Exception {
        String TxnCodeCr = "TRCR";
        String TxnCodeDr = "TRDR";
        int queryId = 0;

        // credit leg (TRCR)
        long lngTcrBatchNo = 0;
        int intTcrCreditSr = 0;
        java.util.Date dtTcrCurrentDay = new java.util.Date();
        String strTcrTxnType = null;
        String strTcrBank = null;
        String strTcrBranch = null;
        String strTcrCreditModule = null;
        String strTcrCreditScheme = null;
        String strTcrCreditAccno = null;
        String strTcrCurrencyCode = null;
        long lngTcrCreditAccountIsn = 0;
        double dblTcrAmount = 0.0;
        double dblTcrExchangeRate = 0.0;
        double dblTcrLCYAmount = 0.0;
        String strTcrInstrumentType = null;
        String strTcrParticulars = null;
        String strTcrTransStatus = null;
        String strTcrExceptionalTxn = null;
        String strTcrUserId = null;
        String strExcpCode = "";
        // debit leg (TRDR)
        long lngTdrBatchNo = 0;
        int intTdrDebitSr = 0;
        java.util.Date dtTdrCurrentDay = new java.util.Date();
        String strTdrTxnType = null;
        String strTdrBank = null;
        String strTdrBranch = null;
        String strTdrDebitModule = null;
        String strTdrDebitScheme = null;
        String strTdrDebitAccno = null;
        String strTdrCurrencyCode = null;
        long lngTdrDebitAccountIsn = 0L;
        double dblTdrAmount = 0.0;
        double dblTdrExchangeRate = 0.0;
        double dblTdrLCYAmount = 0.0;
        String strTdrInstrumentType = null;
        String strTdrParticulars = null;
        String strTdrTransStatus = null;
        String strTdrExceptionalTxn = null;
        String strTdrUserId = null;
        String strTdrExcpCode = "";
        DataCtlr dii = null;
        DataCtlrHome dhi = null;
        EJBHomeCache ci = new EJBHomeCache();
        dhi = (DataCtlrHome) ci.getHome("DataCtlr");
        dii = dhi.create();

        Vector varTypVct = new Vector();
        Vector varValVct = new Vector();

        // read the credit leg
        lngTcrBatchNo = dhtTCR.getLong("BatchNo");
        intTcrCreditSr = dhtTCR.getInt("CreditSr");
        dtTcrCurrentDay = dhtTCR.getDate("CurrentDay");
        strTcrTxnType = dhtTCR.getString("TxnType");
        strTcrBank = dhtTCR.getString("Bank");
        strTcrBranch = dhtTCR.getString("Branch");
        strTcrCreditModule = dhtTCR.getString("CreditModule");
        strTcrCreditScheme = dhtTCR.getString("CreditScheme");
        strTcrCreditAccno = dhtTCR.getString("CreditAccno");
        lngTcrCreditAccountIsn = dhtTCR.getLong("CreditAccountISN");
        strTcrCurrencyCode = dhtTCR.getString("CurrencyCode");
        dblTcrAmount = dhtTCR.getDouble("Amount");
        dblTcrExchangeRate = dhtTCR.getDouble("ExchangeRate");
        dblTcrLCYAmount = dhtTCR.getDouble("LCYAmount");
        strTcrInstrumentType = dhtTCR.getString("InstrumentType");
        strTcrParticulars = dhtTCR.getString("Particulars");
        strTcrTransStatus = dhtTCR.getString("TransStatus");
        strTcrExceptionalTxn = dhtTCR.getString("ExceptionalTxn");
        strTcrUserId = dhtTCR.getString("UserId");
        // The exception code is optional: when the key is absent the empty string is bound, and
        // when present its value is cast to String as stored.
        if (dhtTCR.containsKey("strExcpCode")) {
            strExcpCode = (String) dhtTCR.get("strExcpCode");

        }

        String currentDateT = null;
        // The day is formatted as a two-digit day, an abbreviated month name in the default locale
        // and a four-digit year; this same field formats the debit day below.
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        currentDateT = dateFormat.format(dtTcrCurrentDay);

        java.util.Date now = new java.util.Date();
        SimpleDateFormat shortTime = new SimpleDateFormat("hh:mm a");
        String dateStringTime = shortTime.format(now);
        String currentDateTime = new StringBuffer().append(currentDateT).append(
                dateStringTime).toString();
        // The value bound as the date-time column is what appendTimestamp returns for the
        // formatted day.
        currentDateTime = appendTimestamp(currentDateT);
        // read the debit leg
        lngTdrBatchNo = dhtTDR.getLong("BatchNo");
        // The debit serial is read from key "intDebitSr" while the credit serial uses "CreditSr";
        // callers must fill the debit map under that exact key.
        intTdrDebitSr = dhtTDR.getInt("intDebitSr");
        dtTdrCurrentDay = dhtTDR.getDate("CurrentDay");
        strTdrTxnType = dhtTDR.getString("TxnType");
        strTdrBank = dhtTDR.getString("Bank");
        strTdrBranch = dhtTDR.getString("Branch");
        strTdrDebitModule = dhtTDR.getString("DebitModule");
        strTdrDebitScheme = dhtTDR.getString("DebitScheme");
        strTdrDebitAccno = dhtTDR.getString("DebitAccno");
        lngTdrDebitAccountIsn = dhtTDR.getLong("DebitAccountISN");
        strTdrCurrencyCode = dhtTDR.getString("CurrencyCode");
        dblTdrAmount = dhtTDR.getDouble("Amount");
        dblTdrExchangeRate = dhtTDR.getDouble("ExchangeRate");
        dblTdrLCYAmount = dhtTDR.getDouble("LCYAmount");
        strTdrInstrumentType = dhtTDR.getString("InstrumentType");
        strTdrParticulars = dhtTDR.getString("Particulars");
        strTdrTransStatus = dhtTDR.getString("TransStatus");
        strTdrExceptionalTxn = dhtTDR.getString("ExceptionalTxn");
        strTdrUserId = dhtTDR.getString("UserId");

        if (dhtTDR.containsKey("strExcpCode")) {

            strTdrExcpCode = (String) dhtTDR.get("strExcpCode");
        }
        // Relies on dateFormat having been set above for the credit leg; moving that assignment
        // after this line would throw NullPointerException while the field is still null.
        String currentDateT1 = dateFormat.format(dtTdrCurrentDay);
        String dateStringTime1 = shortTime.format(now);

        String currentDateTime1 = new StringBuffer().append(currentDateT1).
                append(dateStringTime1).toString();
        currentDateTime1 = appendTimestamp(currentDateT1);

        // insert the credit transfer detail
        queryId = 6129;
        // Query 6129 takes 24 parameters bound by position; each type in varTypVct pairs with the
        // value at the same index in varValVct. The formatted day is bound twice (3rd and 19th),
        // the leg code TRCR is 4th and a fixed "N" is 23rd. The debit insert below must keep the
        // same layout.
        varTypVct.addElement("long");
        varValVct.addElement(String.valueOf(lngTcrBatchNo));
        varTypVct.addElement("int");
        varValVct.addElement(String.valueOf(intTcrCreditSr));
        varTypVct.addElement("String");
        varValVct.addElement(currentDateT);
        varTypVct.addElement("String");
        varValVct.addElement(TxnCodeCr);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrTxnType);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrBank);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrBranch);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrCreditModule);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrCreditScheme);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrCreditAccno);
        varTypVct.addElement("long");
        varValVct.addElement(String.valueOf(lngTcrCreditAccountIsn));
        varTypVct.addElement("String");
        varValVct.addElement(strTcrCurrencyCode);
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTcrAmount));
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTcrExchangeRate));
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTcrLCYAmount));
        varTypVct.addElement("String");
        varValVct.addElement(strTcrInstrumentType);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrParticulars);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrTransStatus);
        varTypVct.addElement("String");
        varValVct.addElement(currentDateT);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrExceptionalTxn);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrUserId);
        varTypVct.addElement("String");
        varValVct.addElement(currentDateTime);
        varTypVct.addElement("String");
        varValVct.addElement("N");
        varTypVct.addElement("String");
        varValVct.addElement(strExcpCode);

        // A zero row count throws EJBException, so the debit row is never attempted after a failed
        // credit insert.
        if (dii.addNewRecord(queryId, varTypVct, varValVct) == 0) {
            throw new EJBException(
                    " Failed to Insert Record In Transfer Detail LINE NO 3294");
        }
        // Fresh vectors are needed because the credit parameters were already handed to
        // addNewRecord; appending to the old ones would send 48 values for a 24-value statement.
        varTypVct = new Vector();
        varValVct = new Vector();
        // insert the debit transfer detail
        queryId = 6129;

        varTypVct.addElement("long");
        varValVct.addElement(String.valueOf(lngTdrBatchNo));
        varTypVct.addElement("int");
        varValVct.addElement(String.valueOf(intTdrDebitSr));
        varTypVct.addElement("String");
        varValVct.addElement(currentDateT1);
        varTypVct.addElement("String");
        varValVct.addElement(TxnCodeDr);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrTxnType);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrBank);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrBranch);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrDebitModule);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrDebitScheme);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrDebitAccno);
        varTypVct.addElement("long");
        varValVct.addElement(String.valueOf(lngTdrDebitAccountIsn));
        varTypVct.addElement("String");
        varValVct.addElement(strTdrCurrencyCode);
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTdrAmount));
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTdrExchangeRate));
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTdrLCYAmount));
        varTypVct.addElement("String");
        varValVct.addElement(strTdrInstrumentType);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrParticulars);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrTransStatus);
        varTypVct.addElement("String");
        varValVct.addElement(currentDateT1);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrExceptionalTxn);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrUserId);
        varTypVct.addElement("String");
        varValVct.addElement(currentDateTime1);
        varTypVct.addElement("String");
        varValVct.addElement("N");
        varTypVct.addElement("String");
        varValVct.addElement(strTdrExcpCode);

        if (dii.addNewRecord(queryId, varTypVct, varValVct) == 0) {
            throw new EJBException(
                    " Failed to Insert Record In Transfer Detail LINE NO 3418");
        }

        // update account master for the debit batch
        DHash dhtMA = new DHash();
        dhtMA.putString("strBank", strTdrBank);
        dhtMA.putString("strBranch", strTdrBranch);
        dhtMA.putLong("lngBatchNo", lngTdrBatchNo);
        dhtMA.putDate("dtBatchCreateDate", dtTdrCurrentDay);
        // The account master step uses only the debit leg's bank, branch, batch and day; no
        // credit-leg value reaches it. selectBatchRec runs first on the same map, since its result
        // is an argument.
        updateAccountMaster(dhtMA, selectBatchRec(dhtMA));

        dhtMA = null;
        return true;
    }

    /**
     * Skips detail rows with non-positive amounts, inserts or updates the transfer header by
     * actionCode, and updates each leg's account master unless its module has product type OT.
     */
    public boolean createTransCmplx1(DHash dhtTCR, DHash dhtTDR, int actionCode) throws Exception {
        String TxnCodeCr = "TRCR";
        String TxnCodeDr = "TRDR";
        int queryId = 0;

        // credit leg (TRCR)
        long lngTcrBatchNo = 0;
        int intTcrCreditSr = 0;
        java.util.Date dtTcrCurrentDay = new java.util.Date();
        String strTcrTxnType = null;
        String strTcrBank = null;
        String strTcrBranch = null;
        String strTcrCreditModule = null;
        String strTcrCreditScheme = null;
        String strTcrCreditAccno = null;
        String strTcrCurrencyCode = null;
        long lngTcrCreditAccountIsn = 0;
        double dblTcrAmount = 0.0;
        double dblTcrExchangeRate = 0.0;
        double dblTcrLCYAmount = 0.0;
        String strTcrInstrumentType = null;
        String strTcrParticulars = null;
        String strTcrTransStatus = null;
        String strTcrExceptionalTxn = null;
        String strTcrUserId = null;
        String strExcpCode = "";
        // debit leg (TRDR)
        long lngTdrBatchNo = 0;
        int intTdrDebitSr = 0;
        java.util.Date dtTdrCurrentDay = new java.util.Date();
        String strTdrTxnType = null;
        String strTdrBank = null;
        String strTdrBranch = null;
        String strTdrDebitModule = null;
        String strTdrDebitScheme = null;
        String strTdrDebitAccno = null;
        String strTdrCurrencyCode = null;
        long lngTdrDebitAccountIsn = 0L;
        double dblTdrAmount = 0.0;
        double dblTdrExchangeRate = 0.0;
        double dblTdrLCYAmount = 0.0;
        String strTdrInstrumentType = null;
        String strTdrParticulars = null;
        String strTdrTransStatus = null;
        String strTdrExceptionalTxn = null;
        String strTdrUserId = null;
        String strTdrExcpCode = "";
        DataCtlr dii = null;
        DataCtlrHome dhi = null;
        EJBHomeCache ci = new EJBHomeCache();
        dhi = (DataCtlrHome) ci.getHome("DataCtlr");
        dii = dhi.create();

        ValidatorCtlrHome vch = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr vc = vch.create();

        Vector varTypVct = new Vector();
        Vector varValVct = new Vector();

        // read the credit leg
        lngTcrBatchNo = dhtTCR.getLong("BatchNo");
        intTcrCreditSr = dhtTCR.getInt("CreditSr");
        dtTcrCurrentDay = dhtTCR.getDate("CurrentDay");
        strTcrTxnType = dhtTCR.getString("TxnType");
        strTcrBank = dhtTCR.getString("Bank");
        strTcrBranch = dhtTCR.getString("Branch");
        strTcrCreditModule = dhtTCR.getString("CreditModule");
        strTcrCreditScheme = dhtTCR.getString("CreditScheme");
        strTcrCreditAccno = dhtTCR.getString("CreditAccno");
        lngTcrCreditAccountIsn = dhtTCR.getLong("CreditAccountISN");
        strTcrCurrencyCode = dhtTCR.getString("CurrencyCode");
        dblTcrAmount = dhtTCR.getDouble("Amount");
        dblTcrExchangeRate = dhtTCR.getDouble("ExchangeRate");
        dblTcrLCYAmount = dhtTCR.getDouble("LCYAmount");
        strTcrInstrumentType = dhtTCR.getString("InstrumentType");
        strTcrParticulars = dhtTCR.getString("Particulars");
        strTcrTransStatus = dhtTCR.getString("TransStatus");
        strTcrExceptionalTxn = dhtTCR.getString("ExceptionalTxn");
        strTcrUserId = dhtTCR.getString("UserId");
        if (dhtTCR.containsKey("strExcpCode")) {
            strExcpCode = (String) dhtTCR.get("strExcpCode");
        }

        String currentDateT = null;
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        currentDateT = dateFormat.format(dtTcrCurrentDay);

        java.util.Date now = new java.util.Date();
        SimpleDateFormat shortTime = new SimpleDateFormat("hh:mm a");
        String dateStringTime = shortTime.format(now);
        String currentDateTime = new StringBuffer().append(currentDateT).append(
                dateStringTime).toString();
        currentDateTime = appendTimestamp(currentDateT);
        // read the debit leg
        lngTdrBatchNo = dhtTDR.getLong("BatchNo");
        // Same key rule as the two-argument overload: the debit serial comes from "intDebitSr".
        intTdrDebitSr = dhtTDR.getInt("intDebitSr");
        dtTdrCurrentDay = dhtTDR.getDate("CurrentDay");
        strTdrTxnType = dhtTDR.getString("TxnType");
        strTdrBank = dhtTDR.getString("Bank");
        strTdrBranch = dhtTDR.getString("Branch");
        strTdrDebitModule = dhtTDR.getString("DebitModule");
        strTdrDebitScheme = dhtTDR.getString("DebitScheme");
        strTdrDebitAccno = dhtTDR.getString("DebitAccno");
        lngTdrDebitAccountIsn = dhtTDR.getLong("DebitAccountISN");
        strTdrCurrencyCode = dhtTDR.getString("CurrencyCode");
        dblTdrAmount = dhtTDR.getDouble("Amount");
        dblTdrExchangeRate = dhtTDR.getDouble("ExchangeRate");
        dblTdrLCYAmount = dhtTDR.getDouble("LCYAmount");
        strTdrInstrumentType = dhtTDR.getString("InstrumentType");
        strTdrParticulars = dhtTDR.getString("Particulars");
        strTdrTransStatus = dhtTDR.getString("TransStatus");
        strTdrExceptionalTxn = dhtTDR.getString("ExceptionalTxn");
        strTdrUserId = dhtTDR.getString("UserId");

        if (dhtTDR.containsKey("strExcpCode")) {
            strTdrExcpCode = (String) dhtTDR.get("strExcpCode");

        }
        String currentDateT1 = dateFormat.format(dtTdrCurrentDay);
        String dateStringTime1 = shortTime.format(now);

        String currentDateTime1 = new StringBuffer().append(currentDateT1).append(
                dateStringTime1).toString();
        currentDateTime1 = appendTimestamp(currentDateT1);

        // insert the credit transfer detail
        queryId = 6129;
        // Same 24-parameter layout as the two-argument overload, with TRCR 4th and "N" 23rd.
        varTypVct.addElement("long");
        varValVct.addElement(String.valueOf(lngTcrBatchNo));
        varTypVct.addElement("int");
        varValVct.addElement(String.valueOf(intTcrCreditSr));
        varTypVct.addElement("String");
        varValVct.addElement(currentDateT);
        varTypVct.addElement("String");
        varValVct.addElement(TxnCodeCr);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrTxnType);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrBank);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrBranch);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrCreditModule);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrCreditScheme);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrCreditAccno);
        varTypVct.addElement("long");
        varValVct.addElement(String.valueOf(lngTcrCreditAccountIsn));
        varTypVct.addElement("String");
        varValVct.addElement(strTcrCurrencyCode);
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTcrAmount));
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTcrExchangeRate));
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTcrLCYAmount));
        varTypVct.addElement("String");
        varValVct.addElement(strTcrInstrumentType);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrParticulars);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrTransStatus);
        varTypVct.addElement("String");
        varValVct.addElement(currentDateT);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrExceptionalTxn);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrUserId);
        varTypVct.addElement("String");
        varValVct.addElement(currentDateTime);
        varTypVct.addElement("String");
        varValVct.addElement("N");
        varTypVct.addElement("String");
        varValVct.addElement(strExcpCode);

        // Only a positive amount writes the credit detail row; zero, negative and NaN skip it
        // without error. The account master step below for this leg still runs whatever its
        // amount.
        if (dblTcrAmount > 0) {
            if (dii.addNewRecord(queryId, varTypVct, varValVct) == 0) {
                throw new EJBException(" Failed to Insert Record In Transfer Detail LINE NO 3294");
            }
        }
        varTypVct = new Vector();
        varValVct = new Vector();
        // insert the debit transfer detail
        queryId = 6129;

        varTypVct.addElement("long");
        varValVct.addElement(String.valueOf(lngTdrBatchNo));
        varTypVct.addElement("int");
        varValVct.addElement(String.valueOf(intTdrDebitSr));
        varTypVct.addElement("String");
        varValVct.addElement(currentDateT1);
        varTypVct.addElement("String");
        varValVct.addElement(TxnCodeDr);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrTxnType);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrBank);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrBranch);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrDebitModule);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrDebitScheme);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrDebitAccno);
        varTypVct.addElement("long");
        varValVct.addElement(String.valueOf(lngTdrDebitAccountIsn));
        varTypVct.addElement("String");
        varValVct.addElement(strTdrCurrencyCode);
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTdrAmount));
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTdrExchangeRate));
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTdrLCYAmount));
        varTypVct.addElement("String");
        varValVct.addElement(strTdrInstrumentType);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrParticulars);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrTransStatus);
        varTypVct.addElement("String");
        varValVct.addElement(currentDateT1);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrExceptionalTxn);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrUserId);
        varTypVct.addElement("String");
        varValVct.addElement(currentDateTime1);
        varTypVct.addElement("String");
        varValVct.addElement("N");
        varTypVct.addElement("String");
        varValVct.addElement(strTdrExcpCode);

        // Same rule for the debit detail: only a positive amount writes it, and skipping it does
        // not skip this leg's account master step.
        if (dblTdrAmount > 0) {
            if (dii.addNewRecord(queryId, varTypVct, varValVct) == 0) {
                throw new EJBException(" Failed to Insert Record In Transfer Detail LINE NO 3418");
            }
        }

        varTypVct = new Vector();
        varValVct = new Vector();

        // transfer header insert values
        varTypVct.addElement("String");
        // Header insert parameters for query 6130 are bound in this order: bank, branch, batch,
        // the debit LCY amount twice, day, date-time, debit serial, credit serial, status,
        // instrument type, currency, user and transaction type. All come from the debit leg except
        // the credit serial and the currency code, which come from the credit leg.
        varValVct.addElement(strTdrBank);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrBranch);
        varTypVct.addElement("long");
        varValVct.addElement(String.valueOf(lngTdrBatchNo));
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTdrLCYAmount));
        varTypVct.addElement("double");
        varValVct.addElement(String.valueOf(dblTdrLCYAmount));
        varTypVct.addElement("String");
        varValVct.addElement(currentDateT1);
        varTypVct.addElement("String");
        varValVct.addElement(currentDateTime1);
        varTypVct.addElement("int");
        varValVct.addElement(String.valueOf(intTdrDebitSr));
        varTypVct.addElement("int");
        varValVct.addElement(String.valueOf(intTcrCreditSr));
        varTypVct.addElement("String");
        varValVct.addElement(strTdrTransStatus);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrInstrumentType);
        varTypVct.addElement("String");
        varValVct.addElement(strTcrCurrencyCode);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrUserId);
        varTypVct.addElement("String");
        varValVct.addElement(strTdrTxnType);

        // transfer header update values
        Vector varTypVct1 = new Vector();
        // Update parameters for query 7006 put the changed values first (debit LCY amount twice,
        // debit serial, credit serial) and bank, branch, batch and day last. This order differs
        // from the insert vectors, so the two lists cannot be shared.
        Vector varValVct1 = new Vector();
        varTypVct1.addElement("double");
        varValVct1.addElement(String.valueOf(dblTdrLCYAmount));
        varTypVct1.addElement("double");
        varValVct1.addElement(String.valueOf(dblTdrLCYAmount));
        varTypVct1.addElement("int");
        varValVct1.addElement(String.valueOf(intTdrDebitSr));
        varTypVct1.addElement("int");
        varValVct1.addElement(String.valueOf(intTcrCreditSr));
        varTypVct1.addElement("String");
        varValVct1.addElement(strTdrBank);
        varTypVct1.addElement("String");
        varValVct1.addElement(strTdrBranch);
        varTypVct1.addElement("long");
        varValVct1.addElement(String.valueOf(lngTdrBatchNo));
        varTypVct1.addElement("String");
        varValVct1.addElement(String.valueOf(currentDateT1));

        // action code 0 inserts the transfer header, any other value updates it
        if (dblTdrLCYAmount > 0) {
            // Reached only when the debit LCY amount is positive, so with zero or less no header
            // is inserted or updated. The update's row count is not checked, so an update that
            // matches no header raises nothing, unlike the insert.
            if (actionCode == 0) {
                if (dii.addNewRecord(6130, varTypVct, varValVct) == 0) {
                    throw new EJBException(" Failed to Insert Record In Transfer Header AT LINE 4065");
                }
            } else {
                dii.updateRecord(7006, varTypVct1, varValVct1);
            }
        }

        // debit account: update account master unless the module's product type is OT
        javax.sql.RowSet rrTDR;
        String strQueryTDR = "";
        // Bank and module are embedded as literals with single quotes doubled by sqlLiteral, so a
        // module A'B appears as 'A''B'. Any failure in the query or in valCheckRowSet is reported
        // with the same not-found message.
        strQueryTDR = "select producttype from ModuleTypes where bank='" + sqlLiteral(strTdrBank) + "' and module='" + sqlLiteral(strTdrDebitModule) + "'";
        try {
            rrTDR = dii.getRowSet(strQueryTDR);
            vc.valCheckRowSet(rrTDR);
        } catch (Exception ex1) {
            throw new EJBException("Record not found in ModuleTypes");
        }

        rrTDR.first();
        // JDBC matches column labels without regard to case, so ProductType reads the producttype
        // column. Only the first row is read. Modules of product type OT, in any case, skip the
        // currency lookup and the account master update for the debit leg.
        if (!rrTDR.getString("ProductType").equalsIgnoreCase("OT")) {
            // The ISN is a long, so it is appended without quotes.
            strQueryTDR = "select CurrencyCode from AccountMaster where AccountISN=" + lngTdrDebitAccountIsn;
            javax.sql.RowSet rrAcctDetailsTDR;
            try {
                rrAcctDetailsTDR = dii.getRowSet(strQueryTDR);
                vc.valCheckRowSet(rrAcctDetailsTDR);
            } catch (Exception ex1) {
                throw new EJBException(ex1.getMessage());
            }

            rrAcctDetailsTDR.first();
            // When the account's currency differs from the leg's currency, ignoring case, the
            // account master is moved by the local-currency amount instead. For example, a leg
            // with Amount 100.0 and LCYAmount 350.0 posts 350.0. A null CurrencyCode in the
            // account row makes equalsIgnoreCase throw NullPointerException.
            if (!rrAcctDetailsTDR.getString(1).equalsIgnoreCase(strTdrCurrencyCode)) {
                // Reassigned only after both detail rows were inserted, so each detail row keeps
                // the leg's own amount and only the account master update sees the replacement.
                dblTdrAmount = dblTdrLCYAmount;
            }
            // Account master changes are passed as a map holding the bank, amount, module, ISN and
            // the leg code as TxnIndicator.
            DHash dhtMA = new DHash();
            dhtMA.putString("strBank", strTdrBank);
            dhtMA.putDouble("dblAmount", dblTdrAmount);
            dhtMA.putString("Module", strTdrDebitModule);
            dhtMA.putLong("AccountISN", lngTdrDebitAccountIsn);
            dhtMA.putString("TxnIndicator", TxnCodeDr);
            // This is the DHash overload of updateAccountMaster, not the indicator-based one in
            // this class; it receives the leg code TRDR under TxnIndicator.
            updateAccountMaster(dhtMA);
        }
        rrTDR = null;

        // credit account: update account master unless the module's product type is OT
        javax.sql.RowSet rrTCR;
        String strQueryTCR = "select producttype from ModuleTypes where bank='" + sqlLiteral(strTcrBank) + "' and module='" + sqlLiteral(strTcrCreditModule) + "'";
        try {
            rrTCR = dii.getRowSet(strQueryTCR);
            vc.valCheckRowSet(rrTCR);
        } catch (Exception ex1) {
            throw new EJBException("Record not found in ModuleTypes");
        }

        rrTCR.first();
        // Same rule for the credit leg: OT modules skip the currency lookup and the account master
        // update.
        if (!rrTCR.getString("ProductType").equalsIgnoreCase("OT")) {
            strQueryTCR = "select CurrencyCode from AccountMaster where AccountISN=" + lngTcrCreditAccountIsn;
            javax.sql.RowSet rrAcctDetailsTCR;
            try {
                rrAcctDetailsTCR = dii.getRowSet(strQueryTCR);
                vc.valCheckRowSet(rrAcctDetailsTCR);
            } catch (Exception ex1) {
                throw new EJBException(ex1.getMessage());
            }

            rrAcctDetailsTCR.first();
            if (!rrAcctDetailsTCR.getString(1).equalsIgnoreCase(strTcrCurrencyCode)) {
                dblTcrAmount = dblTcrLCYAmount;
            }
            DHash dhtMA = new DHash();
            dhtMA.putString("strBank", strTcrBank);
            dhtMA.putString("TxnIndicator", TxnCodeCr);
            dhtMA.putDouble("dblAmount", dblTcrAmount);
            dhtMA.putLong("AccountISN", lngTcrCreditAccountIsn);
            dhtMA.putString("Module", strTcrCreditModule);
            updateAccountMaster(dhtMA);
        }
        rrTCR = null;

        dii = null;
        dhi = null;
        ci = null;
        vc = null;
        vch = null;
        varTypVct = null;
        varValVct = null;
        varTypVct1 = null;
        varValVct1 = null;
        return true;
    }

    /**
     * Doubles each single quote so a value stays inside a quoted SQL literal: A'B becomes A''B.
     * Null is returned as null, which string concatenation then writes as the text null.
     */
    private static String sqlLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replaceAll("'", "''");
    }

	public String defUserId;

	public  boolean createTransCmplx23(ArrayList dataList)throws Exception{
		EJBHomeCache ejbCache = new EJBHomeCache();
		DataCtlr dataCtlr  = ((DataCtlrHome)ejbCache.getHome("DataCtlr")).create();
		ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)ejbCache.getHome("ValidatorCtlr")).create();

		String txnTypeDR="TRDR";
		String txnTypeCR="TRCR";
		String bank="";
		String branch="";
		String complexType="";
		long accountISN=0;

		RowSet dataRowSet = (RowSet)dataList.get(0);
		DHash batchHash = (DHash)dataList.get(1);
		DHash dataHash1 = (DHash)dataList.get(2);
		DHash dataHash2 = (DHash)dataList.get(3);
		DHash dataHash3 = (DHash)dataList.get(4);
		DHash dataHash4 = (DHash)dataList.get(5);
		DHash headerHash = (DHash)dataList.get(6);
		DHash lineHash = (DHash)dataList.get(7);
		int operationType=((Integer)dataList.get(8)).intValue();
		
		complexType=batchHash.getString("Complex");
		bank=batchHash.getString("Bank");
		branch = batchHash.getString("Branch");
				java.util.Date currentDay=batchHash.getDate("CurrentDay");
				long batchNo = batchHash.getLong("BatchNo");
				String createdBy = batchHash.getString("UserId");

				dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
				String localDate = dateFormat.format(currentDay);
				java.util.Date currentTime = new java.util.Date();		
				SimpleDateFormat timeFormat=new SimpleDateFormat("hh:mm a");
				String localTime = timeFormat.format(currentTime);
				StringBuffer localDateTime=new StringBuffer();
				localDateTime.append(localDate).append(localTime);
				localDateTime.toString();
				String actualTime = appendTimestamp(localDate);
				
				double lcyAmount = lineHash.getDouble("LCYAmount");
				int debitSrlNo = lineHash.getInt("DebitSrlNo");
				int creditSrlNo = lineHash.getInt("CreditSrlNo");
				int debitSrlNo1=0;
				int creditSrlNo1=0;
				
			
								
				Vector arraydata1 = new Vector();
				Vector insertCols = new Vector();
				Vector arraydata2 = new Vector();
				Vector arraydata3 = new Vector();
				Vector arraydata4 = new Vector();
				
				insertCols.addElement("long");//Type BatchNo
				insertCols.addElement("int");//Type SrlNo	
				insertCols.addElement("String");//Type LocalDate
				insertCols.addElement("String");//Type TxnIndicator
				insertCols.addElement("String");//Type txntype
				insertCols.addElement("String");//Bank
				insertCols.addElement("String");//Branch
				insertCols.addElement("String"); //Module
				insertCols.addElement("String"); //Scheme
				insertCols.addElement("String"); //AccountNo
				insertCols.addElement("long");//AccountISN
				insertCols.addElement("String"); //CurrencyCode
				insertCols.addElement("double"); //Amount
				insertCols.addElement("double"); //Rate
				insertCols.addElement("double"); //LCY Amount
				insertCols.addElement("String"); //InstrumentType
				insertCols.addElement("String");//Particulars
				insertCols.addElement("String"); //TransStatus
				insertCols.addElement("String"); //LocalDate
				insertCols.addElement("String"); //ExceptionalTxn
				insertCols.addElement("String"); //CreatedBy
				insertCols.addElement("String"); //ActualTime
				insertCols.addElement("String"); //Manual
				insertCols.addElement("String"); //strExcpCode
				
			double      lcyAmountDR=0;
			double      lcyAmountCR=0;
			double      lcyAmountDR1=0;
			double      lcyAmountCR1=0;
			String      debitRefNo1="";
			String      creditRefNo1="";
			long        debitisn1=0;
			long        creditisn1=0;
			long        debitisn2=0; 
			long        creditisn2=0;
			String      debitParticularsD="";
			String      creditParticularsC="";
			String      debitStatusD="";
			String      creditStatusC="";
			String      debitScheme1="";
			String      creditScheme1="";
			String      debitScheme2="";
			String      creditScheme2="";
			String      exceptionalTxnDR1="";
			String      excpCodeDR1 ="";
			String      excpCodeCR1 ="";
			String      excpCodeDR2 ="";
			String      excpCodeCR2 ="";
			String      exceptionalTxnCR1="";
			String      exceptionalTxnCR2="";
			String      exceptionalTxnDR2="";
			String      debitTxnType1="";
			String      creditTxnType1="";
			String      debitTxnType2="";
			String      creditTxnType2="";
			String      debitCurrencyCode1="";
			String      debitCurrencyCode2="";
			String      creditCurrencyCode1="";
			String      creditCurrencyCode2="";
			String		debitModuleDebitLocCr1= "";
			String		debitModuleDebitLocCr2= "";
			String		creditModuleDebitLocCr1= "";
			String		creditModuleDebitLocCr2= "";
			String		creditRefNo2="";
			String		debitRefNo2="";
			String		debitCodeDebitLocCr1="";
			String		creditCodeCreditLocCr1="";
			String		debitCodeDebitLocCr2="";
			String		creditTxnTypeCR2="";
			double debitAmountDebitLocCr1=0;
			double creditAmountCreditLocCr1=0;
			double debitAmountDebitLocCr2=0;
			double creditAmountCreditLocCr2=0;
			double notionalRateDR1=0;
			double notionalRateCR1=0;
			double notionalRateDR2=0;
			double notionalRateCR2=0;
		
			if(complexType.equalsIgnoreCase("Complex2")){
				lcyAmountCR = lcyAmount;
				lcyAmountDR = lcyAmount;
				lcyAmountDR1 = lcyAmount;
				lcyAmountCR1 = lcyAmount;
			
				dataRowSet.first();
				String nostroModuleCode=dataRowSet.getString("NostroAcctModule");
				String nostroSchemeCode=dataRowSet.getString("NostroAcctScheme");
				String nostroAccountNo=dataRowSet.getString("NostroAcctNo");
				long nostroAccountISN=dataRowSet.getLong("NostroAcctISN");
				//the credit of the first pair and the debit of the second pair go to the nostro account
				creditModuleDebitLocCr1 = dataRowSet.getString("NostroAcctModule");
				creditisn1 = dataRowSet.getLong("NostroAcctISN");
				debitModuleDebitLocCr2 = dataRowSet.getString("NostroAcctModule");
				debitisn2 = dataRowSet.getLong("NostroAcctISN");
				//dataHash1
				debitCodeDebitLocCr1 = dataHash1.getString("TxnType");
				debitModuleDebitLocCr1 = dataHash1.getString("DebitModule");
				debitScheme1 = dataHash1.getString("DebitScheme");
				debitRefNo1 = dataHash1.getString("DebitAccno");
				debitisn1 = dataHash1.getLong("DebitAccountISN");
				debitCurrencyCode1 = dataHash1.getString("CurrencyCode");
				debitAmountDebitLocCr1 = dataHash1.getDouble("Amount");
				notionalRateDR1 = dataHash1.getDouble("BillToBaseNotionalRate");
				debitTxnType1 = dataHash1.getString("InstrumentType");
				debitParticularsD = dataHash1.getString("Particulars");
				debitStatusD = dataHash1.getString("TransStatus");
				exceptionalTxnDR1 = dataHash1.getString("ExceptionalTxn");
				excpCodeDR1="";
				if(dataHash1.containsKey("strExcpCode"))
				excpCodeDR1 = (String)dataHash1.get("strExcpCode");
				
				arraydata1.addElement(String.valueOf(batchNo));
				arraydata1.addElement(String.valueOf(debitSrlNo));
				arraydata1.addElement(localDate);
				arraydata1.addElement(txnTypeDR);
				arraydata1.addElement(debitCodeDebitLocCr1);
				arraydata1.addElement(bank);
				arraydata1.addElement(branch);
				arraydata1.addElement(debitModuleDebitLocCr1);
				arraydata1.addElement(debitScheme1);
				arraydata1.addElement(debitRefNo1);
				arraydata1.addElement(String.valueOf(debitisn1));
				arraydata1.addElement(debitCurrencyCode1);
				arraydata1.addElement(String.valueOf(debitAmountDebitLocCr1));
				arraydata1.addElement(String.valueOf(notionalRateDR1));
				arraydata1.addElement(String.valueOf(lcyAmount));
				arraydata1.addElement(debitTxnType1);
				arraydata1.addElement(debitParticularsD);
				arraydata1.addElement(debitStatusD);
				arraydata1.addElement(localDate);
				arraydata1.addElement(exceptionalTxnDR1);
				arraydata1.addElement(createdBy);
				arraydata1.addElement(actualTime);
				arraydata1.addElement("N"); //Manual
				arraydata1.addElement(excpCodeDR1); //strExcpCode
				
				
				
				//dataHash2
				
				creditCodeCreditLocCr1 = dataHash2.getString("TxnType");
				creditCurrencyCode1 = dataHash2.getString("CurrencyCode");
				creditAmountCreditLocCr1= dataHash2.getDouble("Amount");
				notionalRateCR1 = dataHash2.getDouble("BillToBaseNotionalRate");
				creditTxnType1 = dataHash2.getString("InstrumentType");
				creditParticularsC = dataHash2.getString("Particulars");
				creditStatusC = dataHash2.getString("TransStatus");
				exceptionalTxnCR1 = dataHash2.getString("ExceptionalTxn");
				excpCodeCR1="";
				if(dataHash2.containsKey("strExcpCode"))
				excpCodeCR1 = (String)dataHash2.get("strExcpCode");
				
				
				arraydata2.addElement(String.valueOf(batchNo));
				arraydata2.addElement(String.valueOf(creditSrlNo));
				arraydata2.addElement(localDate);
				arraydata2.addElement(txnTypeCR);
				arraydata2.addElement(creditCodeCreditLocCr1);
				arraydata2.addElement(bank);
				arraydata2.addElement(branch);
				arraydata2.addElement(nostroModuleCode); // nostro module
				arraydata2.addElement(nostroSchemeCode);
				arraydata2.addElement(nostroAccountNo); //nostro a/c no
				arraydata2.addElement(String.valueOf(nostroAccountISN));
				arraydata2.addElement(creditCurrencyCode1);
				arraydata2.addElement(String.valueOf(creditAmountCreditLocCr1));
				arraydata2.addElement(String.valueOf(notionalRateCR1));
				arraydata2.addElement(String.valueOf(lcyAmount));
				arraydata2.addElement(creditTxnType1);
				arraydata2.addElement(creditParticularsC);
				arraydata2.addElement(creditStatusC);
				arraydata2.addElement(localDate);
				arraydata2.addElement(exceptionalTxnCR1);
				arraydata2.addElement(createdBy);
				arraydata2.addElement(actualTime);
				arraydata2.addElement("N"); //Manual	
				arraydata2.addElement(excpCodeCR1); //strExcpCode
				
				
				//dataHash3
				
				debitCodeDebitLocCr2 = dataHash3.getString("TxnType");
				debitCurrencyCode2 = dataHash3.getString("CurrencyCode");
				debitAmountDebitLocCr2 = dataHash3.getDouble("Amount");
				notionalRateDR2 = dataHash3.getDouble("BillToBaseNotionalRate");
				debitTxnType2 = dataHash3.getString("InstrumentType");
				debitParticularsD = dataHash3.getString("Particulars");
				debitStatusD = dataHash3.getString("TransStatus");
				exceptionalTxnDR2 = dataHash3.getString("ExceptionalTxn");
				excpCodeDR2="";
				if(dataHash3.containsKey("strExcpCode"))
				excpCodeDR2 = (String)dataHash3.get("strExcpCode");
				

				debitSrlNo1=debitSrlNo+2;
				arraydata3.addElement(String.valueOf(batchNo));
				arraydata3.addElement(String.valueOf(debitSrlNo1));
				arraydata3.addElement(localDate);
				arraydata3.addElement(txnTypeDR);
				arraydata3.addElement(debitCodeDebitLocCr2);
				arraydata3.addElement(bank);
				arraydata3.addElement(branch);
				arraydata3.addElement(nostroModuleCode);
				arraydata3.addElement(nostroSchemeCode);
				arraydata3.addElement(nostroAccountNo);
				arraydata3.addElement(String.valueOf(nostroAccountISN));
				arraydata3.addElement(debitCurrencyCode2);
				arraydata3.addElement(String.valueOf(debitAmountDebitLocCr2));
				arraydata3.addElement(String.valueOf(notionalRateDR2));
				arraydata3.addElement(String.valueOf(lcyAmount));
				arraydata3.addElement(debitTxnType2);
				arraydata3.addElement(debitParticularsD);
				arraydata3.addElement(debitStatusD);
				arraydata3.addElement(localDate);
				arraydata3.addElement(exceptionalTxnDR2);
				arraydata3.addElement(createdBy);
				arraydata3.addElement(actualTime);
				arraydata3.addElement("N"); 
				arraydata3.addElement(excpCodeDR2); //strExcpCode
				
				
				creditTxnTypeCR2= dataHash4.getString("TxnType");
				creditModuleDebitLocCr2 = dataHash4.getString("CreditModule");
				creditScheme2 = dataHash4.getString("CreditScheme");
				creditRefNo2 = dataHash4.getString("CreditAccno");
				creditisn2 = dataHash4.getLong("CreditAccountISN");
				creditCurrencyCode2 = dataHash4.getString("CurrencyCode");
				creditAmountCreditLocCr2 = dataHash4.getDouble("Amount");
				notionalRateCR2 = dataHash4.getDouble("BillToBaseNotionalRate");
				creditTxnType2 = dataHash4.getString("InstrumentType");
				creditParticularsC = dataHash4.getString("Particulars");
				creditStatusC = dataHash4.getString("TransStatus");
				exceptionalTxnCR2 = dataHash4.getString("ExceptionalTxn");
				excpCodeCR2="";
				if(dataHash4.containsKey("strExcpCode"))
				excpCodeCR2 = (String)dataHash4.get("strExcpCode");
				

				creditSrlNo1= creditSrlNo+2;
				
				arraydata4.addElement(String.valueOf(batchNo));
				arraydata4.addElement(String.valueOf(creditSrlNo1));
				arraydata4.addElement(localDate);
				arraydata4.addElement("TRCR");
				arraydata4.addElement(creditTxnTypeCR2);
				arraydata4.addElement(bank);
				arraydata4.addElement(branch);
				arraydata4.addElement(creditModuleDebitLocCr2);
				arraydata4.addElement(creditScheme2); 
				arraydata4.addElement(creditRefNo2);
				arraydata4.addElement(String.valueOf(creditisn2));
				arraydata4.addElement(creditCurrencyCode2);
				arraydata4.addElement(String.valueOf(creditAmountCreditLocCr2));
				arraydata4.addElement(String.valueOf(notionalRateCR2));
				arraydata4.addElement(String.valueOf(lcyAmount));
				arraydata4.addElement(creditTxnType2);
				arraydata4.addElement(creditParticularsC);
				arraydata4.addElement(creditStatusC);
				arraydata4.addElement(localDate);
				arraydata4.addElement(exceptionalTxnCR2);
				arraydata4.addElement(createdBy);
				arraydata4.addElement(actualTime);
				arraydata4.addElement("N");
				arraydata4.addElement(excpCodeCR2); //strExcpCode
				
				
			}
			else{
				debitCodeDebitLocCr1 = dataHash1.getString("TxnType");
				debitModuleDebitLocCr1 = dataHash1.getString("DebitModule");
				debitScheme1 = dataHash1.getString("DebitScheme");
				debitRefNo1 = dataHash1.getString("DebitAccno");
				debitisn1 = dataHash1.getLong("DebitAccountISN");
				debitCurrencyCode1 = dataHash1.getString("CurrencyCode");
				debitAmountDebitLocCr1 = dataHash1.getDouble("Amount");
				notionalRateDR1 = dataHash1.getDouble("AcctToBaseCyNotionalRate");
				debitTxnType1 = dataHash1.getString("InstrumentType");
				debitParticularsD = dataHash1.getString("Particulars");
				debitStatusD = dataHash1.getString("TransStatus");
				exceptionalTxnDR1 = dataHash1.getString("ExceptionalTxn");
				excpCodeDR1="";
				if(dataHash1.containsKey("strExcpCode"))
				excpCodeDR1 = (String)dataHash1.get("strExcpCode");
				

				//Amount Calculation 
				lcyAmountDR=(debitAmountDebitLocCr1)*(notionalRateDR1);

				arraydata1.addElement(String.valueOf(batchNo));
				arraydata1.addElement(String.valueOf(debitSrlNo));
				arraydata1.addElement(localDate);
				arraydata1.addElement(txnTypeDR);
				arraydata1.addElement(debitCodeDebitLocCr1);
				arraydata1.addElement(bank);
				arraydata1.addElement(branch);
				arraydata1.addElement(debitModuleDebitLocCr1);
				arraydata1.addElement(debitScheme1);
				arraydata1.addElement(debitRefNo1);
				arraydata1.addElement(String.valueOf(debitisn1));
				arraydata1.addElement(debitCurrencyCode1);
				arraydata1.addElement(String.valueOf(debitAmountDebitLocCr1));
				arraydata1.addElement(String.valueOf(notionalRateDR1));
				arraydata1.addElement(String.valueOf(lcyAmountDR));
				arraydata1.addElement(debitTxnType1);
				arraydata1.addElement(debitParticularsD);
				arraydata1.addElement(debitStatusD);
				arraydata1.addElement(localDate);
				arraydata1.addElement(exceptionalTxnDR1);
				arraydata1.addElement(createdBy);
				arraydata1.addElement(actualTime);
				arraydata1.addElement("N"); 
				arraydata1.addElement(excpCodeDR1); 
				
				
				//dataHash2
				
				creditCodeCreditLocCr1 = dataHash2.getString("TxnType");
				creditModuleDebitLocCr1 = dataHash2.getString("CreditModule");
				creditScheme1 = dataHash2.getString("CreditScheme");
				creditRefNo1 = dataHash2.getString("CreditAccno");
				creditisn1 = dataHash2.getLong("CreditAccountISN");
				creditCurrencyCode1 = dataHash2.getString("CurrencyCode");
				creditAmountCreditLocCr1= dataHash2.getDouble("Amount");
				notionalRateCR1 = dataHash2.getDouble("AcctToBaseCyNotionalRate");
				creditTxnType1 = dataHash2.getString("InstrumentType");
				creditParticularsC = dataHash2.getString("Particulars");
				creditStatusC = dataHash2.getString("TransStatus");
				exceptionalTxnCR1 = dataHash2.getString("ExceptionalTxn");
				excpCodeCR1="";
				if(dataHash2.containsKey("strExcpCode"))
				excpCodeCR1 = (String)dataHash2.get("strExcpCode");
				

				//Amount Calculation 
				lcyAmountCR=(creditAmountCreditLocCr1)*(notionalRateCR1);

				arraydata2.addElement(String.valueOf(batchNo));
				arraydata2.addElement(String.valueOf(creditSrlNo));
				arraydata2.addElement(localDate);
				arraydata2.addElement(txnTypeCR);
				arraydata2.addElement(creditCodeCreditLocCr1);
				arraydata2.addElement(bank);
				arraydata2.addElement(branch);
				arraydata2.addElement(creditModuleDebitLocCr1);
				arraydata2.addElement(creditScheme1);
				arraydata2.addElement(creditRefNo1);
				arraydata2.addElement(String.valueOf(creditisn1));
				arraydata2.addElement(creditCurrencyCode1);
				arraydata2.addElement(String.valueOf(creditAmountCreditLocCr1));
				arraydata2.addElement(String.valueOf(notionalRateCR1));
				arraydata2.addElement(String.valueOf(lcyAmountCR));
				arraydata2.addElement(creditTxnType1);
				arraydata2.addElement(creditParticularsC);
				arraydata2.addElement(creditStatusC);
				arraydata2.addElement(localDate);
				arraydata2.addElement(exceptionalTxnCR1);
				arraydata2.addElement(createdBy);
				arraydata2.addElement(actualTime);
				arraydata2.addElement("N"); //Manual
				arraydata2.addElement(excpCodeCR1); //strExcpCode
				
				
				//dataHash3
				
				debitCodeDebitLocCr2 = dataHash3.getString("TxnType");
				debitModuleDebitLocCr2 = dataHash3.getString("DebitModule");
				debitScheme2 = dataHash3.getString("DebitScheme");
				debitRefNo2 = dataHash3.getString("DebitAccno");
				debitisn2 = dataHash3.getLong("DebitAccountISN");
				debitCurrencyCode2 = dataHash3.getString("CurrencyCode");
				debitAmountDebitLocCr2 = dataHash3.getDouble("Amount");
				notionalRateDR2 = dataHash3.getDouble("AcctToBaseCyExchRate");
				debitTxnType2 = dataHash3.getString("InstrumentType");
				debitParticularsD = dataHash3.getString("Particulars");
				debitStatusD = dataHash3.getString("TransStatus");
				exceptionalTxnDR2 = dataHash3.getString("ExceptionalTxn");
				excpCodeDR2="";
				if(dataHash3.containsKey("strExcpCode"))
				excpCodeDR2 = (String)dataHash3.get("strExcpCode");
				

				//Amount Calculation 
				lcyAmountDR1=(debitAmountDebitLocCr2)*(notionalRateDR2);

				debitSrlNo1=debitSrlNo+2;
				arraydata3.addElement(String.valueOf(batchNo));
				arraydata3.addElement(String.valueOf(debitSrlNo1));
				arraydata3.addElement(localDate);
				arraydata3.addElement(txnTypeDR);
				arraydata3.addElement(debitCodeDebitLocCr2);
				arraydata3.addElement(bank);
				arraydata3.addElement(branch);
				arraydata3.addElement(debitModuleDebitLocCr2);
				arraydata3.addElement(debitScheme2);
				arraydata3.addElement(debitRefNo2);
				arraydata3.addElement(String.valueOf(debitisn2));
				arraydata3.addElement(debitCurrencyCode2);
				arraydata3.addElement(String.valueOf(debitAmountDebitLocCr2));
				arraydata3.addElement(String.valueOf(notionalRateDR2));
				arraydata3.addElement(String.valueOf(lcyAmountDR1));
				arraydata3.addElement(debitTxnType2);
				arraydata3.addElement(debitParticularsD);
				arraydata3.addElement(debitStatusD);
				arraydata3.addElement(localDate);
				arraydata3.addElement(exceptionalTxnDR2);
				arraydata3.addElement(createdBy);
				arraydata3.addElement(actualTime);
				arraydata3.addElement("N"); //Manual
				arraydata3.addElement(excpCodeDR2); //strExcpCode
				
				
				//dataHash4
				
				creditTxnTypeCR2= dataHash4.getString("TxnType");
				creditModuleDebitLocCr2 = dataHash4.getString("CreditModule1");
				creditScheme2 = dataHash4.getString("CreditScheme1");
				creditRefNo2 = dataHash4.getString("CreditAccno1");
				creditisn2 = dataHash4.getLong("CreditAccountISN1");
				creditCurrencyCode2 = dataHash4.getString("CurrencyCode");
				creditAmountCreditLocCr2 = dataHash4.getDouble("Amount");
				notionalRateCR2 = dataHash4.getDouble("AcctToBaseCyExchRate");
				creditTxnType2 = dataHash4.getString("InstrumentType");
				creditParticularsC = dataHash4.getString("Particulars");
				creditStatusC = dataHash4.getString("TransStatus");
				exceptionalTxnCR2 = dataHash4.getString("ExceptionalTxn");
				dataHash4.getString("UserId");
				excpCodeCR2="";
				if(dataHash4.containsKey("strExcpCode"))
				excpCodeCR2 = (String)dataHash4.get("strExcpCode");
				

				//Amount Calculation 
				lcyAmountCR1=(creditAmountCreditLocCr2)*(notionalRateCR2);

				creditSrlNo1= creditSrlNo+2;
				
				arraydata4.addElement(String.valueOf(batchNo));
				arraydata4.addElement(String.valueOf(creditSrlNo1));
				arraydata4.addElement(localDate);
				arraydata4.addElement("TRCR");
				arraydata4.addElement(creditTxnTypeCR2);
				arraydata4.addElement(bank);
				arraydata4.addElement(branch);
				arraydata4.addElement(creditModuleDebitLocCr2);
				arraydata4.addElement(creditScheme2); 
				arraydata4.addElement(creditRefNo2);
				arraydata4.addElement(String.valueOf(creditisn2));
				arraydata4.addElement(creditCurrencyCode2);
				arraydata4.addElement(String.valueOf(creditAmountCreditLocCr2));
				arraydata4.addElement(String.valueOf(notionalRateCR2));
				arraydata4.addElement(String.valueOf(lcyAmountCR1));
				arraydata4.addElement(creditTxnType2);
				arraydata4.addElement(creditParticularsC);
				arraydata4.addElement(creditStatusC);
				arraydata4.addElement(localDate);
				arraydata4.addElement(exceptionalTxnCR2);
				arraydata4.addElement(createdBy);
				arraydata4.addElement(actualTime);
				arraydata4.addElement("N"); //Manual
				arraydata4.addElement(excpCodeCR2); //strExcpCode
				

			}
			
			double totalDebitAmount=headerHash.getDouble("TotalDebitAmount");
			double totalCreditAmount=headerHash.getDouble("TotalCreditAmount");
			String status = headerHash.getString("Status");
			String srlNo = headerHash.getString("InstrumentType");
			String basecurr = headerHash.getString("InstrumentCurr");
			String localBranch=headerHash.getString("OperatorId");
			String txncode = headerHash.getString("TxnType");
			
			Vector hdrCreateRBcolumns=new Vector();
			Vector hdrCreateRBvalues=new Vector();
			hdrCreateRBcolumns.addElement("String");//Type Bank
			hdrCreateRBvalues.addElement(bank);
			hdrCreateRBcolumns.addElement("String");//Type Branch
			hdrCreateRBvalues.addElement(branch);
			hdrCreateRBcolumns.addElement("long");//Type BatchNo
			hdrCreateRBvalues.addElement(String.valueOf(batchNo));
			hdrCreateRBcolumns.addElement("double");//Type totalDebitAmount
			hdrCreateRBvalues.addElement(String.valueOf(totalDebitAmount));
			hdrCreateRBcolumns.addElement("double");//Type totalCreditAmount
			hdrCreateRBvalues.addElement(String.valueOf(totalCreditAmount));
			hdrCreateRBcolumns.addElement("String");//Type LocalDate
			hdrCreateRBvalues.addElement(localDate);
			hdrCreateRBcolumns.addElement("String");//Type actualTime
			hdrCreateRBvalues.addElement(actualTime);
			hdrCreateRBcolumns.addElement("int");//Type debitSrlNo1
			hdrCreateRBvalues.addElement(String.valueOf(debitSrlNo1));
			hdrCreateRBcolumns.addElement("int");//Type creditSrlNo1
			hdrCreateRBvalues.addElement(String.valueOf(creditSrlNo1));
			hdrCreateRBcolumns.addElement("String");//Type Status
			hdrCreateRBvalues.addElement(status);
			hdrCreateRBcolumns.addElement("String");//Type srlNo
			hdrCreateRBvalues.addElement(srlNo);
			hdrCreateRBcolumns.addElement("String");//Type basecurr
			hdrCreateRBvalues.addElement(basecurr);
			hdrCreateRBcolumns.addElement("String");//Type localBranch 
			hdrCreateRBvalues.addElement(localBranch);
			hdrCreateRBcolumns.addElement("String");//Type txncode 
			hdrCreateRBvalues.addElement(txncode);
			
			Vector hdrCreateUBcolumns = new Vector();
			Vector hdrCreateUBvalues = new Vector();
			hdrCreateUBcolumns.addElement("double");//Type totalDebitAmount
			hdrCreateUBvalues.addElement(String.valueOf(totalDebitAmount));
			hdrCreateUBcolumns.addElement("double");//Type totalCreditAmount
			hdrCreateUBvalues.addElement(String.valueOf(totalCreditAmount));
			hdrCreateUBcolumns.addElement("int");//Type debitSrlNo1
			hdrCreateUBvalues.addElement(String.valueOf(debitSrlNo1));
			hdrCreateUBcolumns.addElement("int");//Type creditSrlNo1
			hdrCreateUBvalues.addElement(String.valueOf(creditSrlNo1));
			hdrCreateUBcolumns.addElement("String");//Type Bank
			hdrCreateUBvalues.addElement(bank);
			hdrCreateUBcolumns.addElement("String");//Type Branch
			hdrCreateUBvalues.addElement(branch);
			hdrCreateUBcolumns.addElement("long");//Type BatchNo
			hdrCreateUBvalues.addElement(String.valueOf(batchNo));
			hdrCreateUBcolumns.addElement("String");//Type LocalDate
			hdrCreateUBvalues.addElement(String.valueOf(localDate));
			//debit 1st detailed record = 6129
			int varDebit1=6129;
			// if debit amount 1 greater than 0;
			if(debitAmountDebitLocCr1 >0){
				if(dataCtlr.addNewRecord(varDebit1,insertCols,arraydata1) ==0){
				   throw new EJBException(" Failed to Insert Record In Transfer Detail AT LINE 4025");
				}
			}
			
			//credit 1st detailed record = 6129
			int varDebit2=6129;
			if(creditAmountCreditLocCr1 >0){
				if(dataCtlr.addNewRecord(varDebit2,insertCols,arraydata2) ==0){
					throw new EJBException(" Failed to Insert Record In Transfer Detail AT LINE 4033");
				}
			}
			
			//debit 2nd detailed record = 6129
			int varDebit3=6129;  
			if(debitAmountDebitLocCr2>0){
				if(dataCtlr.addNewRecord(varDebit3,insertCols,arraydata3) ==0){
					throw new EJBException(" Failed to Insert Record In Transfer Detail AT LINE 4044");
					}
			}	
		
			//credit 2nd detailed record = 6129
			int varDebit4=6129;
			if(creditAmountCreditLocCr2>0){
				if(dataCtlr.addNewRecord(varDebit4,insertCols,arraydata4) ==0){
					throw new EJBException(" Failed to Insert Record In Transfer Detail AT LINE 4053");
				}
			}
			//Header for SrlNo =6130

			if(totalCreditAmount>0 || totalDebitAmount >0){
				if(operationType==0){
				    
					if (dataCtlr.addNewRecord(6130,hdrCreateRBcolumns,hdrCreateRBvalues) ==0){
					 throw new EJBException(" Failed to Insert Record In Transfer Header AT LINE 4065");
					}
				}else{
				  //Update the existing Transfer Header record
					dataCtlr.updateRecord(7006,hdrCreateUBcolumns,hdrCreateUBvalues);
				}
			}
		//	 Update Account Master		 
	 		RowSet moduleRowSet=null;
			RowSet ratesRowSet=null;
			// quotes are doubled so the values stay inside their SQL literals
			String sqlBank = (bank == null) ? null : bank.replace("'", "''");
			String sqlModule = (debitModuleDebitLocCr1 == null) ? null : debitModuleDebitLocCr1.replace("'", "''");
			String accountQuery="select producttype from ModuleTypes where bank='"+sqlBank+"' and module='"+sqlModule+"'";
			
			try{
				moduleRowSet = dataCtlr.getRowSet(accountQuery);
				validatorCtlr.valCheckRowSet(moduleRowSet);
			}catch(Exception e){
				throw new EJBException("Record not found in ModuleTypes");
			}

			moduleRowSet.first();
						
			String modProdType=moduleRowSet.getString("ProductType");
			if(!modProdType.equalsIgnoreCase("OT")){

				String accountCurrency=null;
				String accountQuery_1="select CurrencyCode from AccountMaster where AccountISN="+debitisn1;
				try{
					ratesRowSet = dataCtlr.getRowSet(accountQuery_1);
					validatorCtlr.valCheckRowSet(ratesRowSet);
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
				ratesRowSet.first();
				accountCurrency=ratesRowSet.getString(1);
				if(!accountCurrency.equalsIgnoreCase(debitCurrencyCode1)){
					debitAmountDebitLocCr1 = lcyAmountDR;
				}
				DHash accountHash = new DHash();
				accountHash.putString("strBank",bank);
				accountHash.putDouble("dblAmount",debitAmountDebitLocCr1);
				accountHash.putString("Module",debitModuleDebitLocCr1);
				accountHash.putLong("AccountISN",debitisn1);
				accountHash.putString("TxnIndicator",txnTypeDR);
				updateAccountMaster(accountHash);
			}
	   //	Update Account Master		for Account2		 
	   	
		    moduleRowSet = null;
		    ratesRowSet = null;
				
			sqlModule = (creditModuleDebitLocCr1 == null) ? null : creditModuleDebitLocCr1.replace("'", "''");
			accountQuery="select producttype from ModuleTypes where bank='"+sqlBank+"' and module='"+sqlModule+"'";
			
			try{
				moduleRowSet = dataCtlr.getRowSet(accountQuery);
				validatorCtlr.valCheckRowSet(moduleRowSet);
			}catch(Exception e){
				throw new EJBException("Record not found in ModuleTypes");
			}

			moduleRowSet.first();
						
			modProdType=moduleRowSet.getString("ProductType");
			if(!modProdType.equalsIgnoreCase("OT")){

				String accountCurrency=null;
				String accountQuery_1="select CurrencyCode from AccountMaster where AccountISN="+creditisn1;
				try{
					ratesRowSet = dataCtlr.getRowSet(accountQuery_1);
					validatorCtlr.valCheckRowSet(ratesRowSet);
				}catch(Exception e){
					throw new EJBException(e.getMessage());
				}
				ratesRowSet.first();
				accountCurrency=ratesRowSet.getString(1);
				if(!accountCurrency.equalsIgnoreCase(creditCurrencyCode1)){
					creditAmountCreditLocCr1 = lcyAmountCR;
				}
				DHash accountHash = new DHash();
				accountHash.putString("strBank",bank);
				accountHash.putString("TxnIndicator",txnTypeCR);
				accountHash.putDouble("dblAmount",creditAmountCreditLocCr1);
				accountHash.putLong("AccountISN",creditisn1);
				accountHash.putString("Module",creditModuleDebitLocCr1);
				
				updateAccountMaster(accountHash);
			}
	//Update Account Master		for Account3		 
    
     moduleRowSet = null;
     ratesRowSet = null;
	
		sqlModule = (debitModuleDebitLocCr2 == null) ? null : debitModuleDebitLocCr2.replace("'", "''");
		accountQuery="select producttype from ModuleTypes where bank='"+sqlBank+"' and module='"+sqlModule+"'";
		
		try{
			moduleRowSet = dataCtlr.getRowSet(accountQuery);
			validatorCtlr.valCheckRowSet(moduleRowSet);
		}catch(Exception e){
			throw new EJBException("Record not found in ModuleTypes");
		}

		moduleRowSet.first();
					
		modProdType=moduleRowSet.getString("ProductType");
		if(!modProdType.equalsIgnoreCase("OT")){

			String accountCurrency=null;
			String accountQuery_1="select CurrencyCode from AccountMaster where AccountISN="+debitisn2;
			try{
				ratesRowSet = dataCtlr.getRowSet(accountQuery_1);
				validatorCtlr.valCheckRowSet(ratesRowSet);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			ratesRowSet.first();
			accountCurrency=ratesRowSet.getString(1);
			if(!accountCurrency.equalsIgnoreCase(debitCurrencyCode2)){
				debitAmountDebitLocCr2 = lcyAmountDR1;
			}
			DHash accountHash = new DHash();
			accountHash.putString("strBank",bank);
			accountHash.putDouble("dblAmount",debitAmountDebitLocCr2);
			accountHash.putLong("AccountISN",debitisn2);
			accountHash.putString("Module",debitModuleDebitLocCr2);
			accountHash.putString("TxnIndicator",txnTypeDR);
			updateAccountMaster(accountHash);
		}
	//Update Account Master		for Account4		 
    
    moduleRowSet = null;
    ratesRowSet = null;
	
		sqlModule = (creditModuleDebitLocCr2 == null) ? null : creditModuleDebitLocCr2.replace("'", "''");
		accountQuery="select producttype from ModuleTypes where bank='"+sqlBank+"' and module='"+sqlModule+"'";
		
		try{
			moduleRowSet = dataCtlr.getRowSet(accountQuery);
			validatorCtlr.valCheckRowSet(moduleRowSet);
		}catch(Exception e){
			throw new EJBException("Record not found in ModuleTypes");
		}

		moduleRowSet.first();
					
		modProdType=moduleRowSet.getString("ProductType");
		if(!modProdType.equalsIgnoreCase("OT")){

			String accountCurrency=null;
			String accountQuery_1="select CurrencyCode from AccountMaster where AccountISN="+creditisn2;
			try{
				ratesRowSet = dataCtlr.getRowSet(accountQuery_1);
				validatorCtlr.valCheckRowSet(ratesRowSet);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
			ratesRowSet.first();
			accountCurrency=ratesRowSet.getString(1);
			if(!accountCurrency.equalsIgnoreCase(creditCurrencyCode2)){
				creditAmountCreditLocCr2 = lcyAmountCR1;
			}
			DHash accountHash = new DHash();
			accountHash.putString("strBank",bank);
			accountHash.putString("TxnIndicator",txnTypeCR);
			accountHash.putDouble("dblAmount",creditAmountCreditLocCr2);
			accountHash.putLong("AccountISN",creditisn2);
			accountHash.putString("Module",creditModuleDebitLocCr2);
			updateAccountMaster(accountHash);
		}
	    
		    moduleRowSet = null;
		    ratesRowSet = null;		    	    
		    arraydata1 = null;
		    txnTypeDR =null;
		    modProdType =null; 
	return true;
			 }

/*
 * Session bean used to update the transfer header, the transfer detail
 * and the contra account amounts.
 *<p>
 */

    /**
    This method creates Contra entries using the DHashs(credit & debit Vouchers) list passed.
    Upon successful transaction it returns a boolean true value
    */
    public boolean createContraEntriesN(ArrayList trVouchersListN) throws Exception {
        String cDrCode = "TRCR";
        String dDrCode = "TRDR";
        
        double dblExchanteRate = 1.00D;

        new EJBHomeCache();
        DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();


        DHash creditVoucher = (DHash)trVouchersListN.get(0);
        DHash debitVoucher = (DHash)trVouchersListN.get(1);
        DHash valuesVoucher = (DHash)trVouchersListN.get(2);
        int retValue1 = ((Integer)trVouchersListN.get(3)).intValue();

        // Table code for both detail inserts, credit and debit alike.
        int tableCode1 = 10365;
        long batchNo = creditVoucher.getLong("BatchNo");
        int creditSrNo = creditVoucher.getInt("CreditSr");
        java.util.Date currentDate = creditVoucher.getDate("CurrentDay");
        String crIndicator = creditVoucher.getString("CrInd");
        String strTxnType = creditVoucher.getString("strTxnType");
        String bank = creditVoucher.getString("Bank");
        String branch = creditVoucher.getString("Branch");
        String creditModule = creditVoucher.getString("CreditModule");
        String creditScheme = creditVoucher.getString("CreditScheme");
        String creditAcctNo = creditVoucher.getString("CreditAccno");
        long creditAcctIsn = creditVoucher.getLong("CreditAccountISN");
        String currencyCode = creditVoucher.getString("BaseCurrency");
        double dblTxnAmount = creditVoucher.getDouble("Amount");
        double dbleuivAmount = creditVoucher.getDouble("Amount");
        String instrumentType = creditVoucher.getString("InstrumentType");
        String particulars = creditVoucher.getString("Particulars");
        String transStatus = creditVoucher.getString("TransStatus");
        String exceptionCode = creditVoucher.getString("ExceptionalTxn");
        String operatorId = creditVoucher.getString("UserId");
        String exceptionRouting = "";
        if (creditVoucher.containsKey("strExcpCode"))
          exceptionRouting = (String)creditVoucher.get("strExcpCode");

        String strSeries = "";
        if (creditVoucher.containsKey("Series"))
        {
            strSeries = creditVoucher.getString("Series");
        }
        System.out.println(" got series%%%%%%%%%"+strSeries);
        // dateFormat must be set before this call, or a NullPointerException is thrown.
        String currentDate2 = dateFormat.format(currentDate);
        java.util.Date batchTime = new java.util.Date();
        String format = "hh:mm a";
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String enteredTime = formatter.format(batchTime);
        enteredTime = currentDate2 + enteredTime;
        appendTimestamp(currentDate2);

        // The type at each index describes the value at the same index in columnValues2 (25
        // entries). The debit insert reuses these types, so debitColumnValues2 must keep exactly
        // this order and length.
        Vector columnTypes2 = new Vector();
        Vector columnValues2 = new Vector();
        columnTypes2.addElement("long");
        columnTypes2.addElement("int");
        columnTypes2.addElement("Date");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("long");
        columnTypes2.addElement("String");
        columnTypes2.addElement("double");
        columnTypes2.addElement("double");
        columnTypes2.addElement("double");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("Date");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("Date");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        // Numeric values are passed as their String.valueOf text, paired with the type name at the
        // same index.
        columnValues2.addElement(String.valueOf(batchNo));
        columnValues2.addElement(String.valueOf(creditSrNo));
        columnValues2.addElement(currentDate);
        columnValues2.addElement(crIndicator);
        columnValues2.addElement(strTxnType);
        columnValues2.addElement(bank);
        columnValues2.addElement(branch);
        columnValues2.addElement(creditModule);
        columnValues2.addElement(creditScheme);
        columnValues2.addElement(creditAcctNo);
        columnValues2.addElement(String.valueOf(creditAcctIsn));
        columnValues2.addElement(currencyCode);
        columnValues2.addElement(String.valueOf(dblTxnAmount));
        columnValues2.addElement(String.valueOf(dblExchanteRate));
        columnValues2.addElement(String.valueOf(dbleuivAmount));
        columnValues2.addElement(instrumentType);
        columnValues2.addElement(particulars);
        columnValues2.addElement(transStatus);
        columnValues2.addElement(currentDate);
        columnValues2.addElement(exceptionCode);
        columnValues2.addElement(operatorId);
        columnValues2.addElement(DateUtil.getTimestamp(currentDate));
        columnValues2.addElement("N");
        columnValues2.addElement(exceptionRouting);
        columnValues2.addElement(strSeries);

        System.out.println(" Going to add transfer detail=================\n" +columnValues2);

        int insertedRecords = 0;
        // A zero or negative amount skips the insert and counts as one record written. A one-sided
        // voucher therefore writes no detail row and does not raise.
        if (dblTxnAmount > 0.0D) {
           insertedRecords = dataCtlr.addNewRecord(tableCode1, columnTypes2, columnValues2);
        }
        else {
          insertedRecords = 1;
        }

        // addNewRecord returning 0 is the only failure signal checked. The EJBException is a
        // system exception, so a container-managed transaction is marked for rollback.
        if (insertedRecords == 0) {
          throw new EJBException("Failed to Insert Record In Transfer Detail ");
        }
        // Batch number, date, bank, branch and operator come from the credit voucher only, so both
        // detail rows share them.
        int debitSrNo = debitVoucher.getInt("DebitSr");
        String dbIndicator = debitVoucher.getString("CrInd");
        String strTxnTypeDebit = debitVoucher.getString("strTxnType");
        String debitModule = debitVoucher.getString("DebitModule");
        String debitScheme = debitVoucher.getString("DebitScheme");
        String debitAcctNo = debitVoucher.getString("DebitAccno");
        long debitAcctIsn = debitVoucher.getLong("DebitAccountISN");
        String currencyCode1 = debitVoucher.getString("BaseCurrency");
        double dblTxnAmount1 = debitVoucher.getDouble("Amount");
        String strinstrumentType = debitVoucher.getString("InstrumentType");
        String strparticulars = debitVoucher.getString("Particulars");
        String strTransStatus = debitVoucher.getString("TransStatus");
        String strExceptionCode = debitVoucher.getString("ExceptionalTxn");
        String exceptionRouting1 = "";
        if (debitVoucher.containsKey("strExcpCode"))
          exceptionRouting1 = (String)debitVoucher.get("strExcpCode");

        Vector debitColumnValues2 = new Vector();

        debitColumnValues2.addElement(String.valueOf(batchNo));
        debitColumnValues2.addElement(String.valueOf(debitSrNo));
        debitColumnValues2.addElement(currentDate);
        debitColumnValues2.addElement(dbIndicator);
        debitColumnValues2.addElement(strTxnTypeDebit);
        debitColumnValues2.addElement(bank);
        debitColumnValues2.addElement(branch);
        debitColumnValues2.addElement(debitModule);
        debitColumnValues2.addElement(debitScheme);
        debitColumnValues2.addElement(debitAcctNo);
        debitColumnValues2.addElement(String.valueOf(debitAcctIsn));
        debitColumnValues2.addElement(currencyCode1);
        debitColumnValues2.addElement(String.valueOf(dblTxnAmount1));
        debitColumnValues2.addElement(String.valueOf(dblExchanteRate));
        debitColumnValues2.addElement(String.valueOf(dblTxnAmount1));
        debitColumnValues2.addElement(strinstrumentType);
        debitColumnValues2.addElement(strparticulars);
        debitColumnValues2.addElement(strTransStatus);
        debitColumnValues2.addElement(currentDate);
        debitColumnValues2.addElement(strExceptionCode);
        debitColumnValues2.addElement(operatorId);
        debitColumnValues2.addElement(DateUtil.getTimestamp(currentDate));
        debitColumnValues2.addElement("N");
        debitColumnValues2.addElement(exceptionRouting1);
        debitColumnValues2.addElement(strSeries);
        if (dblTxnAmount1 > 0.0D)
        {
            insertedRecords = dataCtlr.addNewRecord(tableCode1, columnTypes2, debitColumnValues2);
        }
        else
        {
            insertedRecords = 1;
        }

        if (insertedRecords == 0) {
          throw new EJBException(" Failed to Insert Record In Transfer Detail ");
        }

        // The totals voucher supplies the header sums and last serial numbers. They are written as
        // given and not recomputed from the two legs.
        double dblTotalDebitAmount = valuesVoucher.getDouble("TotalDebitAmount");
        double dblTotalCreditAmount = valuesVoucher.getDouble("TotalCreditAmount");
        int intDebitSrlNo = valuesVoucher.getInt("DebitSrlNo");
        int intCreditSrlNo = valuesVoucher.getInt("CreditSrlNo");
        String strStatus = valuesVoucher.getString("Status");
        String strInstrumentType = valuesVoucher.getString("InstrumentType");
        String strInstrumentCurr = valuesVoucher.getString("InstrumentCurr");
        String strTxnType1 = valuesVoucher.getString("TxnType");

        // Each type is added next to its value so the two header vectors cannot drift apart.
        Vector headerColumnTypes = new Vector();
        Vector headerColumnValues = new Vector();
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(bank);
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(branch);
        headerColumnTypes.addElement("long");
        headerColumnValues.addElement(String.valueOf(batchNo));
        headerColumnTypes.addElement("double");
        headerColumnValues.addElement(String.valueOf(dblTotalDebitAmount));
        headerColumnTypes.addElement("double");
        headerColumnValues.addElement(String.valueOf(dblTotalCreditAmount));
        headerColumnTypes.addElement("Date");
        headerColumnValues.addElement(currentDate);
        headerColumnTypes.addElement("Date");
        headerColumnValues.addElement(DateUtil.getTimestamp(currentDate));
        headerColumnTypes.addElement("int");
        headerColumnValues.addElement(String.valueOf(intDebitSrlNo));
        headerColumnTypes.addElement("int");
        headerColumnValues.addElement(String.valueOf(intCreditSrlNo));
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(strStatus);
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(strInstrumentType);
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(strInstrumentCurr);
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(operatorId);
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(strTxnType1);

        // updateRecord receives these eight values positionally. Reordering them changes which
        // column gets which value.
        Vector updateColumnTypes = new Vector();
        Vector updateColumnValues = new Vector();
        updateColumnTypes.addElement("double");
        updateColumnValues.addElement(String.valueOf(dblTotalDebitAmount));
        updateColumnTypes.addElement("double");
        updateColumnValues.addElement(String.valueOf(dblTotalDebitAmount));
        updateColumnTypes.addElement("int");
        updateColumnValues.addElement(String.valueOf(intDebitSrlNo));
        updateColumnTypes.addElement("int");
        updateColumnValues.addElement(String.valueOf(intCreditSrlNo));
        updateColumnTypes.addElement("String");
        updateColumnValues.addElement(bank);
        updateColumnTypes.addElement("String");
        updateColumnValues.addElement(branch);
        updateColumnTypes.addElement("long");
        updateColumnValues.addElement(String.valueOf(batchNo));
        updateColumnTypes.addElement("Date");
        updateColumnValues.addElement(currentDate);

        // The header and both account-master updates happen only when the total debit amount is
        // positive. Otherwise only the detail rows above are written.
        if ((dblTotalDebitAmount > 0.0D) || (dblTotalDebitAmount > 0.0D))
        {
          // A retValue1 of 0 inserts a new header. Any other value updates the header through code
          // 7006 with updateColumnValues.
          if (retValue1 == 0) {
            insertedRecords = dataCtlr.addNewRecord(10366, headerColumnTypes, headerColumnValues);
            if (insertedRecords == 0) {
              throw new EJBException(" Failed to Insert Record In Transfer Header ");
            }
          }
          else
          {
            dataCtlr.updateRecord(7006, updateColumnTypes, updateColumnValues);
          }
          RowSet rowSet = null;

            // quoteLiteral doubles embedded quotes so the value stays inside the SQL literal; A'B
            // becomes A''B. A null bank or module is concatenated as the text null.
            String moduleQuery = "select producttype from ModuleTypes where bank='" + quoteLiteral(bank) + "' and module='" + quoteLiteral(debitModule) + "'";
            // Any failure of the lookup or of valCheckRowSet surfaces as this one message, and the
            // original cause is not kept.
            try {
                rowSet = dataCtlr.getRowSet(moduleQuery);
                validatorCtlr.valCheckRowSet(rowSet);
            } catch (Exception Ex) {
              throw new EJBException("Record not found in ModuleTypes");
            }

            // Only the first matching row is read. Modules whose product type is OT, compared
            // case-insensitively, skip the account-master update.
            rowSet.first();
            if (!rowSet.getString("ProductType").equalsIgnoreCase("OT")) {
                DHash dhash = new DHash();
                dhash.putString("strBank", bank);
                dhash.putDouble("dblAmount", dblTxnAmount1);
                dhash.putString("Module", debitModule);
                dhash.putLong("AccountISN", debitAcctIsn);
                // The debit leg posts with TRDR and the debit voucher amount. The credit leg below
                // posts with TRCR.
                dhash.putString("TxnIndicator", dDrCode);
                boolean result = updateAccountMaster(dhash);
            }

            moduleQuery = "select producttype from ModuleTypes where bank='" + quoteLiteral(bank) + "' and module='" + quoteLiteral(creditModule) + "'";
            try {
                rowSet = dataCtlr.getRowSet(moduleQuery);
                validatorCtlr.valCheckRowSet(rowSet);
            } catch (Exception Ex) {
              throw new EJBException("Record not found in ModuleTypes");
            }

            rowSet.first();
            if (!rowSet.getString("ProductType").equalsIgnoreCase("OT")) {
                // AccountISN is a long, so it is appended without quotes.
                String acctCurrQry = "select CurrencyCode from AccountMaster where AccountISN=" + creditAcctIsn;
                rowSet = null;
                try {
                    rowSet = dataCtlr.getRowSet(acctCurrQry);
                    validatorCtlr.valCheckRowSet(rowSet);
                } catch (Exception Ex) {
                    // Unlike the module lookups, this rethrows with the original exception
                    // message.
                    throw new EJBException(Ex.getMessage());
                }
                rowSet.first();
                if (!rowSet.getString(1).equalsIgnoreCase(currencyCode)) {
                    dblTxnAmount = dbleuivAmount;
                }
                DHash dhash = new DHash();
                dhash.putString("strBank", bank);
                dhash.putString("TxnIndicator", cDrCode);
                dhash.putDouble("dblAmount", dblTxnAmount);
                dhash.putLong("AccountISN", creditAcctIsn);
                dhash.putString("Module", creditModule);
                boolean result = updateAccountMaster(dhash);
            }
        }
        trVouchersListN = null;
        creditVoucher = null;
        debitVoucher = null;
        valuesVoucher = null;
        return true;
    }


  /**
   * Remote-branch variant of createContraEntriesN, with the same four-element list layout. Rows
   * are written as TransferDetail and TransferHeader objects through insertPO and also record the
   * remote branch and remote transaction id.
   */
  public boolean RmtBrnchcreateContraEntriesN(ArrayList trVouchersListN)
    throws Exception
  {
    String cDrCode = "TRCR";
    String dDrCode = "TRDR";
    double dblExchanteRate = 1.0D;

    new EJBHomeCache();

    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();

    


    // One TransferDetail object carries both rows. Every field set for the credit row is set again
    // before the debit insert. A new field must be set in both blocks, or the debit row silently
    // keeps the credit value.
    TransferDetail transferDetailPO = new TransferDetail();

    DHash creditVoucher = (DHash)trVouchersListN.get(0);
    DHash debitVoucher = (DHash)trVouchersListN.get(1);
    DHash valuesVoucher = (DHash)trVouchersListN.get(2);
    int retValue1 = ((Integer)trVouchersListN.get(3)).intValue();

    int tableCode1 = 6156;

    

    String strRmtBnchCode = creditVoucher.getString("strRemoteBranch");
    String strRmtBnchTxNo = creditVoucher.getString("strRemoteTxnId");

    String moduleQuery = "";
    RowSet rowSet = null;

    String particulars = "";
    java.sql.Date dtInstrumentDate = null;
    long intInstrumentNo = 0L;
    // The instrument number and date are copied only when the key exists and the number is above
    // 0. Otherwise the row gets 0 and a null date.
    if ((creditVoucher.containsKey("intInstrumentNo")) && (creditVoucher.getLong("intInstrumentNo") > 0L))
    {
      intInstrumentNo = creditVoucher.getLong("intInstrumentNo");
      // The cast needs the stored value to be a java.sql.Date. A plain java.util.Date throws
      // ClassCastException here.
      dtInstrumentDate = (java.sql.Date)creditVoucher.getDate("dtInstrustrumentDate");
    }

    long batchNo = creditVoucher.getLong("BatchNo");
    int creditSrNo = creditVoucher.getInt("CreditSr");
 
    // Same java.sql.Date requirement as the instrument date. currentDate is also the batch date,
    // the value-dating date and the source of the entered timestamp for every row.
    java.sql.Date currentDate = (java.sql.Date)creditVoucher.getDate("CurrentDay");
    String crIndicator = creditVoucher.getString("CrInd");
    String strTxnType = creditVoucher.getString("strTxnType");
    String bank = creditVoucher.getString("Bank");
    String branch1 = creditVoucher.getString("Branch");
    String creditModule = creditVoucher.getString("CreditModule");
    String creditScheme = creditVoucher.getString("CreditScheme");
    String creditAcctNo = creditVoucher.getString("CreditAccno");
    long creditAcctIsn = creditVoucher.getLong("CreditAccountISN");
    String currencyCode = creditVoucher.getString("BaseCurrency");
    double dblTxnAmount = creditVoucher.getDouble("Amount");
    double dbleuivAmount = creditVoucher.getDouble("Amount");

    String instrumentType = creditVoucher.getString("InstrumentType");
    String particulars1 = creditVoucher.getString("Particulars");
    String transStatus = creditVoucher.getString("TransStatus");
    String exceptionCode = creditVoucher.getString("ExceptionalTxn");
    String operatorId = creditVoucher.getString("UserId");
   

    String currentDate2 = this.dateFormat.format(currentDate);
    java.util.Date batchTime = new java.util.Date();
    String format = "hh:mm:ss a";
    SimpleDateFormat formatter = new SimpleDateFormat(format);
    String enteredTime = formatter.format(batchTime);
    enteredTime = currentDate2 + enteredTime;

    Vector columnTypes2 = new Vector();
    Vector columnValues2 = new Vector();

    transferDetailPO.setBatchNo(batchNo);
    transferDetailPO.setSerialNo(creditSrNo);
    transferDetailPO.setBatchCreateDate(currentDate);

    transferDetailPO.setTransactionIndicator(crIndicator);
    transferDetailPO.setTransactionType(strTxnType);
    transferDetailPO.setBank(bank);
    transferDetailPO.setBranch(branch1);
    transferDetailPO.setModule(creditModule);
    transferDetailPO.setScheme(creditScheme);
    transferDetailPO.setAcctNo(creditAcctNo);
    transferDetailPO.setAcctIsn(creditAcctIsn);
    transferDetailPO.setCurrencyCode(currencyCode);
    transferDetailPO.setTransactionAmount(dblTxnAmount);
    transferDetailPO.setExchangeRate(dblExchanteRate);
    transferDetailPO.setLocalCurrencyEquivalent(dbleuivAmount);

    transferDetailPO.setInstrumentType(instrumentType);
    transferDetailPO.setParticulars(particulars1);
    transferDetailPO.setTransactionStatus(transStatus);
    transferDetailPO.setValueDatingDate(currentDate);

    transferDetailPO.setExceptionCode(exceptionCode);
    transferDetailPO.setOperatorId(operatorId);
    // One timestamp is taken and shared by both detail rows and the header batch time, so all
    // three carry the same value.
    java.sql.Timestamp ts1 = DateUtil.getTimestamp(currentDate);
    transferDetailPO.setEnteredTime(ts1);

    transferDetailPO.setRemoteBranch(strRmtBnchCode);
    transferDetailPO.setRemoteTransactionId(strRmtBnchTxNo);
    // The forceUpdate and setIsReversal(false) pair is repeated for the debit row. Keep them
    // together in both blocks.
    transferDetailPO.forceUpdate("isReversal");
    transferDetailPO.setIsReversal(false);

    transferDetailPO.setInstrumentNo(intInstrumentNo);
    transferDetailPO.setInstrumentDate(dtInstrumentDate);

    int insertedRecords = 0;
    if (dblTxnAmount > 0.0D) {
      insertedRecords = getDataMgr().insertPO(transferDetailPO);
    }
    else {
      insertedRecords = 1;
    }

    if (insertedRecords == 0) {
      throw new EJBException("Failed to Insert Record In Transfer Detail LINE NO 3882");
    }

    int debitSrNo = debitVoucher.getInt("DebitSr");
    String dbIndicator = debitVoucher.getString("CrInd");
    String strTxnTypeDebit = debitVoucher.getString("strTxnType");
    String debitModule = debitVoucher.getString("DebitModule");
    String debitScheme = debitVoucher.getString("DebitScheme");
    String debitAcctNo = debitVoucher.getString("DebitAccno");
    long debitAcctIsn = debitVoucher.getLong("DebitAccountISN");
    String currencyCode1 = debitVoucher.getString("BaseCurrency");
    double dblTxnAmount1 = debitVoucher.getDouble("Amount");
    String strinstrumentType = debitVoucher.getString("InstrumentType");
    String strparticulars = debitVoucher.getString("Particulars");
    String strTransStatus = debitVoucher.getString("TransStatus");
    String strExceptionCode = debitVoucher.getString("ExceptionalTxn");
 
    String particulars2 = "";
    long intInstrumentNo1 = 0L;
    String remoteTransid = "";
    java.sql.Date dtInstrumentDate1 = null;
    if ((debitVoucher.containsKey("intInstrumentNo")) && (debitVoucher.getLong("intInstrumentNo") > 0L))
    {
      intInstrumentNo1 = debitVoucher.getLong("intInstrumentNo");
      dtInstrumentDate1 = (java.sql.Date)debitVoucher.getDate("dtInstrustrumentDate");
    }

    Vector debitColumnValues2 = new Vector();

    transferDetailPO.setBatchNo(batchNo);
    transferDetailPO.setSerialNo(debitSrNo);
    transferDetailPO.setBatchCreateDate(currentDate);

    transferDetailPO.setTransactionIndicator(dbIndicator);
    transferDetailPO.setTransactionType(strTxnTypeDebit);
    transferDetailPO.setBank(bank);
    transferDetailPO.setBranch(branch1);
    transferDetailPO.setModule(debitModule);
    transferDetailPO.setScheme(debitScheme);
    transferDetailPO.setAcctNo(debitAcctNo);
    transferDetailPO.setAcctIsn(debitAcctIsn);
    transferDetailPO.setCurrencyCode(currencyCode1);
    transferDetailPO.setTransactionAmount(dblTxnAmount1);
    transferDetailPO.setExchangeRate(dblExchanteRate);
    // Local equivalent = amount × fixed rate; 250.00 × 1.0 = 250.00. The credit row sets
    // dbleuivAmount directly instead.
    transferDetailPO.setLocalCurrencyEquivalent(dblTxnAmount1 * dblExchanteRate);

    transferDetailPO.setInstrumentType(strinstrumentType);
    transferDetailPO.setParticulars(strparticulars);
    transferDetailPO.setTransactionStatus(strTransStatus);
    transferDetailPO.setValueDatingDate(currentDate);

    transferDetailPO.setExceptionCode(strExceptionCode);
    transferDetailPO.setOperatorId(operatorId);
    transferDetailPO.setEnteredTime(ts1);

    transferDetailPO.setRemoteBranch(strRmtBnchCode);
    transferDetailPO.setRemoteTransactionId(strRmtBnchTxNo);
    transferDetailPO.forceUpdate("isReversal");
    transferDetailPO.setIsReversal(false);

    transferDetailPO.setInstrumentNo(intInstrumentNo1);
    transferDetailPO.setInstrumentDate(dtInstrumentDate1);

    // Reset so a value left from the credit insert cannot be mistaken for the debit result.
    insertedRecords = 0;
    if (dblTxnAmount1 > 0.0D)
    {
      insertedRecords = getDataMgr().insertPO(transferDetailPO);
    }
    else {
      insertedRecords = 1;
    }
    if (insertedRecords == 0) {
      throw new EJBException(" Failed to Insert Record In Transfer Detail LINE NO 3941");
    }

    double dblTotalDebitAmount = valuesVoucher.getDouble("TotalDebitAmount");
    double dblTotalCreditAmount = valuesVoucher.getDouble("TotalCreditAmount");
    int intDebitSrlNo = valuesVoucher.getInt("DebitSrlNo");
    int intCreditSrlNo = valuesVoucher.getInt("CreditSrlNo");
    String strStatus = valuesVoucher.getString("Status");
    String strInstrumentType = valuesVoucher.getString("InstrumentType");
    String strInstrumentCurr = valuesVoucher.getString("InstrumentCurr");
    String strTxnType1 = valuesVoucher.getString("TxnType");

    // Built every time but inserted only when the total debit amount is positive and retValue1 is
    // 0.
    TransferHeader transferHeaderPO = new TransferHeader();
    transferHeaderPO.setBank(bank);
    transferHeaderPO.setBranch(branch1);
    transferHeaderPO.setBatchNo(batchNo);
    transferHeaderPO.setTotalDebitAmount(dblTotalDebitAmount);
    transferHeaderPO.setTotalCreditAmount(dblTotalCreditAmount);
    transferHeaderPO.setBatchCreateDate(currentDate);
    transferHeaderPO.setBatchCreateTime(ts1);
    transferHeaderPO.setLastSerialNoDebit(intDebitSrlNo);
    transferHeaderPO.setLastSerialNoCredit(intCreditSrlNo);
    transferHeaderPO.setStatus(strStatus);
    transferHeaderPO.setInstrumentType(strInstrumentType);
    transferHeaderPO.setInstrumentCurrency(strInstrumentCurr);
    transferHeaderPO.setOperatorId(operatorId);
    transferHeaderPO.setTransactionType(strTxnType1);

    transferHeaderPO.setRemoteBranch(strRmtBnchCode);
    transferHeaderPO.setRemoteTransactionId(strRmtBnchTxNo);

    // Same type names and order as in createContraEntriesN. Here the values are boxed Double,
    // Integer and Long rather than their String text.
    Vector updateColumnTypes = new Vector();
    Vector updateColumnValues = new Vector();
    updateColumnTypes.addElement("double");
    updateColumnValues.addElement(new Double(dblTotalDebitAmount));
    updateColumnTypes.addElement("double");
    updateColumnValues.addElement(new Double(dblTotalDebitAmount));
    updateColumnTypes.addElement("int");
    updateColumnValues.addElement(new Integer(intDebitSrlNo));
    updateColumnTypes.addElement("int");
    updateColumnValues.addElement(new Integer(intCreditSrlNo));
    updateColumnTypes.addElement("String");
    updateColumnValues.addElement(bank);
    updateColumnTypes.addElement("String");
    updateColumnValues.addElement(branch1);
    updateColumnTypes.addElement("long");
    updateColumnValues.addElement(new Long(batchNo));
    updateColumnTypes.addElement("Date");
    updateColumnValues.addElement(currentDate);
    
     // IF MORE THAN ZERO THEN INSERT/UPDATE TRANSFER HEADER
    if ((dblTotalDebitAmount > 0.0D) || (dblTotalDebitAmount > 0.0D))
    {
      if (retValue1 == 0) {
        int tableCode2 = 6157;
        insertedRecords = getDataMgr().insertPO(transferHeaderPO);
        if (insertedRecords == 0) {
          throw new EJBException(" Failed to Insert Record In Transfer Header AT LINE 4065");
        }
      } else {
        dataCtlr.updateRecord(7006, updateColumnTypes, updateColumnValues);
      }
      // Account-master balances are touched only when the remote branch equals the voucher branch,
      // ignoring case. For any other branch, only the detail and header rows are written. A null
      // strRemoteBranch throws NullPointerException here.
      if (strRmtBnchCode.equalsIgnoreCase(branch1))
      {
        rowSet = null;

        moduleQuery = "select producttype from ModuleTypes where bank='" + quoteLiteral(bank) + "' and module='" + quoteLiteral(debitModule) + "'";
        try {
          rowSet = dataCtlr.getRowSet(moduleQuery);
          validatorCtlr.valCheckRowSet(rowSet);
        } catch (Exception Ex) {
          throw new EJBException("Record not found in ModuleTypes");
        }

        rowSet.first();
        if (!rowSet.getString("ProductType").equalsIgnoreCase("OT")) {
          DHash dhash = new DHash();
          dhash.putString("strBank", bank);
          dhash.putDouble("dblAmount", dblTxnAmount1);
          dhash.putString("Module", debitModule);
          dhash.putLong("AccountISN", debitAcctIsn);
          dhash.putString("TxnIndicator", dDrCode);
          boolean result = updateAccountMaster(dhash);
        }

        // Produces the same query text as the debit lookup, only for the credit module.
        moduleQuery = new StringBuffer().append("select producttype from ModuleTypes where bank='").append(quoteLiteral(bank)).append("' and module='").append(quoteLiteral(creditModule)).append("'").toString();
        try {
          rowSet = dataCtlr.getRowSet(moduleQuery);
          validatorCtlr.valCheckRowSet(rowSet);
        } catch (Exception Ex) {
          throw new EJBException("Record not found in ModuleTypes");
        }

        rowSet.first();
        if (!rowSet.getString("ProductType").equalsIgnoreCase("OT")) {
          DHash dhash = new DHash();
          dhash.putString("strBank", bank);
          dhash.putString("TxnIndicator", cDrCode);
          // No account-currency check is made here; the credit amount is posted as read from the
          // voucher.
          dhash.putDouble("dblAmount", dblTxnAmount);
          dhash.putLong("AccountISN", creditAcctIsn);
          dhash.putString("Module", creditModule);
          boolean result = updateAccountMaster(dhash);
        }
      }
    }
    trVouchersListN = null;
    creditVoucher = null;
    debitVoucher = null;
    valuesVoucher = null;
    return true;
  }

/*
**
** sessionBean for BtchHdrCtlr
*/

		/**
		 * Posts one transfer entry. It writes a TransferDetail row, then either creates the
		 * batch's TransferHeader or adds to it, and for product types other than "OT" it also
		 * updates AccountMaster. objEntriesList must hold the param map at 0, the result map at 1,
		 * the head flag at 2 and the header count as an Integer at 3. Any failure is thrown as an
		 * exception, so a normal return is always true.
		 */
		public boolean createContraEntriesCorD(ArrayList objEntriesList) throws Exception	{
		final String  credit			= "TRCR";
		final String  debit				= "TRDR";
		EJBHomeCache  cache				= new EJBHomeCache();
		DataCtlr	  dataCtlr  		= ((DataCtlrHome) cache.getHome("DataCtlr")).create();
		ValidatorCtlr validatorCtlr	= ((ValidatorCtlrHome)cache.getHome("ValidatorCtlr")).create();
		String 		strExcpCode 	="";
		int			intInstrNo		=	0;
		String		strInstrDate	="";
		String 		strUserId	= "";
		TransferHeader		transferHeader	= null;
		String fromTime="";
		java.util.Date now = new java.util.Date();
		SimpleDateFormat format=  new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat formathhmm=  new SimpleDateFormat("hh:mm a");
		String	Series="";
		DHash paramMap			=  (DHash)objEntriesList.get(0);
		DHash resultMap		=  (DHash)objEntriesList.get(1);
		String  headFlag			= (String)objEntriesList.get(2);
		Integer  ihead			= (Integer)objEntriesList.get(3);
		int headCount			= ihead.intValue();
		long batchNo			= paramMap.getLong("BatchNo");
		String transactionIndicator	= paramMap.getString("Ind");
		int serialNo			= 0;
		// This match is case-sensitive, and any indicator other than exactly "TRCR" takes the
		// debit serial "DrSr".
		if (transactionIndicator.equals(credit))
		{
			serialNo				= paramMap.getInt("CrSr");
		}
		else
		{
			serialNo				= paramMap.getInt("DrSr");
		}				
		if(paramMap.containsKey("Series"))
			Series			= paramMap.getString("Series");
		System.out.println("%%%%%%%%%Series=======" +  Series);
		if(paramMap.containsKey("strExcpCode"))
			strExcpCode		=	(String)paramMap.get("strExcpCode");
		long l_InstNt			= 0;
		if(paramMap.containsKey("lngInstrNo"))
			l_InstNt				=	((Long)paramMap.get("lngInstrNo")).longValue();
		if(paramMap.containsKey("strInstrDate"))
			strInstrDate			=	(String)paramMap.get("strInstrDate");
			
		String TransactionType		= paramMap.getString("TxnType");
		String Bank                  = paramMap.getString("Bank");
		String Branch                = paramMap.getString("Branch");
		String Module                = paramMap.getString("Module");
		String Scheme                = paramMap.getString("Scheme");
		String AccountNo             = paramMap.getString("Accno");
		long AccountISN =  paramMap.getLong("AccountISN");
		String BaseCurrency                       = paramMap.getString("BaseCurrency");
		double TransactionAmount                  = paramMap.getDouble("Amount");
		double ExchangeRate                       = paramMap.getDouble("ExchRate");
		// The local amount is the amount times the rate, e.g. 100.0 at rate 1.5 gives 150.0. This
		// local figure is what the header totals receive.
		double LocalCurrencyEquivalent            = TransactionAmount * ExchangeRate;
		String  instrType			= paramMap.getString("InstrumentType");
		String	particulars			= paramMap.getString("Particulars");
		String	transStatus			=	paramMap.getString("TransStatus");
		String	exceptionalTxn		= paramMap.getString("ExceptionalTxn");
		strUserId					= paramMap.getString("UserId");
		Date	currentday			=   (Date)paramMap.getDate("CurrentDay");
		String strCurrentday		=	format.format(currentday);
		String strRemoteBranch		="";
		String strRemoteTxnId		="";
		if(paramMap.containsKey("bgLcRemoteTrans")){
			strRemoteBranch	=	paramMap.getString("remoteBranch");
			strRemoteTxnId	=	paramMap.getString("remoteTxnId");
			
		}
		fromTime	=	formathhmm.format(now);
		String masterKey = strCurrentday+fromTime;
		appendTimestamp(strCurrentday);
		Vector vecParamType=new Vector();
		Vector vecParamValue=new Vector();
		String	strInstrCurr	="";
		strInstrCurr		= resultMap.getString("InstrumentCurr");		
		if(resultMap.containsKey("Status"))
			transStatus	=	(String)resultMap.get("Status");		
		
		// Types and values are paired by position, and queries 7008/7009 take them in this order:
		// local amount, serial, bank, branch, batch number, date. Numbers are passed as strings.
		vecParamType.addElement("double");				
		vecParamType.addElement("int");
		vecParamType.addElement("String");
		vecParamType.addElement("String");
		vecParamType.addElement("long");
		vecParamType.addElement("Date");
			
		vecParamValue.addElement(String.valueOf(LocalCurrencyEquivalent));
		vecParamValue.addElement(String.valueOf(serialNo));
		vecParamValue.addElement(Bank);
		vecParamValue.addElement(Branch);
		vecParamValue.addElement(String.valueOf(batchNo));
		vecParamValue.addElement(currentday);
		// When the amount is zero or negative, nothing is written, yet the method still returns
		// true.
		if(TransactionAmount > 0.0){
			int res=0;
			String	curr			="";
			String	strQuery		="";
			String	strFlag			="";
			boolean	bExceptional	=	false;
			TransferDetail objTransDetail = new TransferDetail();
			IDataMgr dataMgr = getDataMgr();
			Timestamp timestamp =  DateUtil.getTimestamp(currentday);
			// The instrument date is set only when one is given, and it must be in dd-MMM-yyyy
			// form; a parse failure propagates before anything is inserted.
			if(!strInstrDate.trim().equals("")){
				SimpleDateFormat formt=new SimpleDateFormat("dd-MMM-yyyy");
				java.util.Date instrDate = formt.parse(strInstrDate);
				java.sql.Date instrdt = DateUtil.parseSqlDate(instrDate);
				objTransDetail.setInstrumentDate(instrdt);
			}
			if(exceptionalTxn.equalsIgnoreCase("Y"))
				bExceptional	= true;
			objTransDetail.setBatchNo(batchNo);
			objTransDetail.setSerialNo(serialNo);
			objTransDetail.setBatchCreateDate(currentday);
			objTransDetail.setTransactionIndicator(transactionIndicator);
			objTransDetail.setTransactionType(TransactionType);
			objTransDetail.setBank(Bank);
			objTransDetail.setBranch(Branch);
			objTransDetail.setModule(Module);
			objTransDetail.setScheme(Scheme);
			objTransDetail.setAcctNo(AccountNo);
			objTransDetail.setAcctIsn(AccountISN);
			objTransDetail.setCurrencyCode(BaseCurrency);
			objTransDetail.setTransactionAmount(TransactionAmount);
			objTransDetail.setExchangeRate(ExchangeRate);
			objTransDetail.setLocalCurrencyEquivalent(LocalCurrencyEquivalent);
			objTransDetail.setInstrumentType(instrType);
			objTransDetail.setParticulars(particulars);
			objTransDetail.setTransactionStatus(transStatus);
			objTransDetail.setValueDatingDate(currentday);
			objTransDetail.setIsExceptionalTransaction(bExceptional);
			objTransDetail.setOperatorId(strUserId);
			objTransDetail.setEnteredTime(timestamp);
			objTransDetail.forceUpdate("isReversal");
			objTransDetail.setIsReversal(false);
			objTransDetail.setExceptionCode(strExcpCode);
			objTransDetail.setInstrumentNo(l_InstNt);
			objTransDetail.setSeries(Series);
			if(paramMap.containsKey("bgLcRemoteTrans")){
				objTransDetail.setRemoteBranch(strRemoteBranch);
				objTransDetail.setRemoteTransactionId(strRemoteTxnId);
			}
			// An insert count of zero is treated as a failure.
			res	=	dataMgr.insertPO(objTransDetail);
			if(res	==	0)
				throw new javax.ejb.EJBException(" Failed to Insert Record In Transfer Detail ");
			// A header count of zero means this batch has no header yet. The new header puts the
			// local amount and serial on the credit side only when the flag is "C"; every other
			// flag goes to the debit side.
			if(headCount == 0){
				transferHeader = new TransferHeader();
				transferHeader.setBank(Bank);
				transferHeader.setBranch(Branch);
				transferHeader.setBatchNo(batchNo);
				if(headFlag.equalsIgnoreCase("C"))
				{
					transferHeader.setTotalDebitAmount(0.0);
					transferHeader.setTotalCreditAmount(LocalCurrencyEquivalent);
					transferHeader.setLastSerialNoDebit(0L);
					transferHeader.setLastSerialNoCredit(serialNo);
				}else{
					transferHeader.setTotalDebitAmount(LocalCurrencyEquivalent);
					transferHeader.setTotalCreditAmount(0.0);
					transferHeader.setLastSerialNoDebit(serialNo);
					transferHeader.setLastSerialNoCredit(0L);
				}
				transferHeader.setBatchCreateDate(currentday);
				transferHeader.setBatchCreateTime(timestamp);
				transferHeader.setStatus(transStatus);
				transferHeader.setInstrumentType(instrType);
				transferHeader.setInstrumentCurrency(strInstrCurr);
				transferHeader.setOperatorId(strUserId);
				transferHeader.setTransactionType(TransactionType);
				if(dataMgr.insertPO(transferHeader)	==0)
					throw new javax.ejb.EJBException(" Failed to Insert Record In Transfer Header");
			}else{
				// When the header already exists, query 7008 is used only for flag "D" and 7009
				// for any other flag. This split is not the same as the "C" test used on insert.
				int qryIdHead	=	7008;
				if(!headFlag.equalsIgnoreCase("D"))
					qryIdHead	=	7009;
				if ( (res = dataCtlr.updateRecord( qryIdHead, vecParamType, vecParamValue ) ) == 0 )
					throw new javax.ejb.EJBException(" Failed to Insert Record In Transfer Header");
					}
			// The product type for the bank and module decides whether the account balance is
			// touched. An empty or failed lookup aborts the call after the detail and header
			// writes have already been issued.
			RowSet rsGl=null;
			// single quotes are doubled so the values stay inside the SQL literals
			strQuery	=	"select producttype from ModuleTypes where bank='"+String.valueOf(Bank).replace("'", "''")+"' and module='"+String.valueOf(Module).replace("'", "''")+"'";
			try{
				rsGl	= dataCtlr.getRowSet(strQuery);
				validatorCtlr.valCheckRowSet(rsGl);
			}catch(Exception e){
				throw new javax.ejb.EJBException("Record not found in "+"ModuleTypes");
			}
			// Only the first matching row is read.
			rsGl.first();
			strFlag		= rsGl.getString("ProductType");
			// Products of type "OT" are never posted to AccountMaster.
			if(!strFlag.equalsIgnoreCase("OT")){			
				strQuery	=	"select CurrencyCode from AccountMaster where AccountISN="+AccountISN;
				rsGl=null;
				try{
					rsGl	= dataCtlr.getRowSet(strQuery);
					validatorCtlr.valCheckRowSet(rsGl);
				}catch(Exception e){
					throw new javax.ejb.EJBException(e.getMessage());
				}
				rsGl.first();
				curr			=	rsGl.getString(1);
				// If the account's currency differs from the entry currency (case-insensitive),
				// the local equivalent is posted instead. For example, 100.0 at rate 1.5 posts
				// 150.0.
				if(!curr.equalsIgnoreCase(BaseCurrency))
					TransactionAmount	=	LocalCurrencyEquivalent;
				DHash  objForupdateAct		= new DHash();
				objForupdateAct.putString("strBank",Bank);
				objForupdateAct.putDouble("dblAmount",TransactionAmount);
				objForupdateAct.putString("Module",Module);
				objForupdateAct.putLong("AccountISN",AccountISN);
				objForupdateAct.putString("TxnIndicator",transactionIndicator);
				updateAccountMaster(objForupdateAct);
			}
		}
		return true;
	}

	/**
	 * Posts an amount to one account. Query 7012 re-reads the product type by bank and module. For
	 * types other than "OT", query 6131 credits when the indicator is "TRCR" (case-insensitive)
	 * and 6132 handles every other indicator. Both take the amount, bank and AccountISN in that
	 * order.
	 */
	public boolean updateAccountMaster(DHash objForupdateAct) throws Exception
	{
		EJBHomeCache cache = new EJBHomeCache();
		DataCtlr dataCtlr =  ( (DataCtlrHome) cache.getHome( "DataCtlr" )).create();
		ValidatorCtlr validatorCtlr =  ((ValidatorCtlrHome)cache.getHome("ValidatorCtlr")).create();
		int qryId	= 	7012;
		String strBank	="";
		double dblAmount	=	0;
		String Module =" ";
		long	lngAcctIsn	=0;
		String txnIndicator		="";
		int res= 0;
		String 	strFlag="";
		RowSet rsGl=null;
		Vector vec_ParamType	=	new Vector() ;
		Vector vec_ParamValue	=	new Vector() ;
		strBank	=	objForupdateAct.getString("strBank");
		dblAmount	=	objForupdateAct.getDouble("dblAmount");
		Module = objForupdateAct.getString("Module");
		lngAcctIsn	=	objForupdateAct.getLong("AccountISN");
		txnIndicator	=	objForupdateAct.getString("TxnIndicator");
		vec_ParamType.add("String");	
		vec_ParamValue.add(strBank);
		vec_ParamType.add("String");	
		vec_ParamValue.add(Module);
		try{
			rsGl = dataCtlr.getRowSet(qryId, vec_ParamType, vec_ParamValue);
			// The outer catch also catches this inner exception, so any failure here surfaces as
			// the "Product Type" message.
			try{
				validatorCtlr.valCheckRowSet(rsGl);
			}catch( Exception e ){
				throw new javax.ejb.EJBException("Record not found");
			}
		}catch(Exception e){
			throw new javax.ejb.EJBException("Product Type does'nt exist for bank and Module");
		}
		rsGl.first();
		strFlag		= rsGl.getString("ProductType");
		vec_ParamType.clear();
		vec_ParamValue.clear();
		vec_ParamType.add("double");
		vec_ParamValue.add(String.valueOf(dblAmount));
		vec_ParamType.add("String");	
		vec_ParamValue.add(strBank);
		vec_ParamType.add("long");
		vec_ParamValue.add(String.valueOf(lngAcctIsn));
		
		if(!strFlag.equalsIgnoreCase("OT")){
			int qryIdAcc	=	6131;
			if(!txnIndicator.equalsIgnoreCase("TRCR"))
				qryIdAcc	=	6132;
			try	{
				// An update count of zero is an error; the catch rethrows it with the same
				// message.
				if (( res = dataCtlr.updateRecord(qryIdAcc, vec_ParamType, vec_ParamValue)) == 0){
					throw new javax.ejb.EJBException("Could not update AccountMaster table");
				}
			}catch(Exception e){
					throw new javax.ejb.EJBException(e.getMessage());
			}
		}
		vec_ParamType = null;
		vec_ParamValue = null;
		strBank = null;
		Module = null;
		cache = null;
		dataCtlr = null;
		return true;
	}


	/**
	 * Reads the TransferDetail rows of one batch by bank, branch, batch number and create date
	 * using query 341. An empty or failed result is always reported as "Record not found in
	 * TransferDetail".
	 */
	public RowSet selectBatchRec(DHash lenderMaster) throws Exception
	{
		EJBHomeCache cache = new EJBHomeCache();
		DataCtlr dataCtlr   =  ( (DataCtlrHome) cache.getHome( "DataCtlr" )).create();
		ValidatorCtlr validatorCtlr =  ((ValidatorCtlrHome)cache.getHome("ValidatorCtlr")).create();
		String strQuery = null;
		int qryId	= 	341;
		String strBank	="";
		String strBranch	=	"";
		long lngBatchNo	=0;
		Date	dtBatchCreateDate	=  null;
		try
		{
			strBank	=	lenderMaster.getString("strBank");
			strBranch=	lenderMaster.getString("strBranch");
			lngBatchNo	=	lenderMaster.getLong("lngBatchNo");
			dtBatchCreateDate =   (Date)lenderMaster.getDate("dtBatchCreateDate");
			SimpleDateFormat dtformat=new SimpleDateFormat("dd-MMM-yyyy");
			String strDate=dtformat.format(dtBatchCreateDate);
			RowSet rsGl = null;
			Vector vec_ParamType	=	new Vector() ;
			Vector vec_ParamValue	=	new Vector() ;
			vec_ParamType.add("String");
			vec_ParamValue.add(strBank);
			vec_ParamType.add("String");
			vec_ParamValue.add(strBranch);
			vec_ParamType.add("long");
			vec_ParamValue.add(String.valueOf(lngBatchNo));
			vec_ParamType.add("Date");
			vec_ParamValue.add(dtBatchCreateDate);
			try
			{
				rsGl = dataCtlr.getRowSet(qryId, vec_ParamType, vec_ParamValue);
				validatorCtlr.valCheckRowSet(rsGl);
				return rsGl;
			}
			catch(Exception e)
			{
				throw new javax.ejb.EJBException("Record not found in "+"TransferDetail");
			}
		}finally{
			strQuery = null;  
			cache = null;
			dataCtlr = null;
			validatorCtlr = null;
		}
	}

	/**
	 * Posts every row of vecCurrent to AccountMaster. The bank comes from the hash, while module,
	 * account, indicator, amounts and currency come from each row. The first failing row stops the
	 * loop with an exception, after the updates for earlier rows have already been issued.
	 */
	public boolean updateAccountMaster(DHash objForupdateAct,RowSet vecCurrent) throws Exception
	{
		int qryId	= 	7012;
		String strBank	="";
		String Module =" ";
		long	lngAcctIsn	=0;
		String txnIndicator		="";
		double	dblAmount	=	0;
		double	loclCurr	=	0;
		int res= 0;
		String 			strFlag	=""; 
		EJBHomeCache cache 		= 	new EJBHomeCache();
		DataCtlr dataCtlr		= 	((DataCtlrHome) cache.getHome("DataCtlr")).create();
		ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)cache.getHome("ValidatorCtlr")).create();
		String strCurr			=	"";
		strBank		=	objForupdateAct.getString("strBank");
		Vector vec_ParamType	=	new Vector() ;
		Vector vec_ParamValue	=	new Vector() ;
		// Rewinding the cursor ensures every row is posted, even if the caller has already moved
		// it.
		vecCurrent.beforeFirst();
		while (vecCurrent.next()){
			Module	= vecCurrent.getString("Module");
			lngAcctIsn	= vecCurrent.getLong("AccountISN");
			txnIndicator	= vecCurrent.getString("TxnIndicator");
			dblAmount	=	vecCurrent.getDouble("TXNAMOUNT");
			loclCurr	=	vecCurrent.getDouble("LCYequivalent");
			strCurr		=	vecCurrent.getString("CurrencyCode");
			vec_ParamType.add("String");	
			vec_ParamValue.add(strBank);
			vec_ParamType.add("String");	
			vec_ParamValue.add(Module);
			// single quotes are doubled so the values stay inside the SQL literals
			String strModule = "select producttype from ModuleTypes where bank='"+String.valueOf(strBank).replace("'", "''")+"' and module='"+String.valueOf(Module).replace("'", "''")+"'";
			RowSet rsGl=null;
			try{
				rsGl  =  dataCtlr.getRowSet(strModule);
				validatorCtlr.valCheckRowSet(rsGl);
			}catch(Exception e){
				throw new javax.ejb.EJBException("Record not found in "+"ModuleTypes");
			}
			rsGl.first();
			strFlag		= rsGl.getString("ProductType");
			if(!strFlag.equalsIgnoreCase("OT")){
				strModule	=	"select CurrencyCode from AccountMaster where AccountISN="+lngAcctIsn;
				rsGl=null;
				try{
					rsGl  =  dataCtlr.getRowSet(strModule);
					validatorCtlr.valCheckRowSet(rsGl);
				}catch(Exception e){
					throw new javax.ejb.EJBException(e.getMessage());
				}
				rsGl.first();
				String strCurr2			=	rsGl.getString(1);
				// If the account's currency differs from the row's CurrencyCode, the row's
				// LCYequivalent replaces TXNAMOUNT.
				if(!strCurr2.equalsIgnoreCase(strCurr))
					dblAmount	=	loclCurr;
				// New vectors are built for each row, so each update receives exactly its three
				// parameters.
				Vector vec_UpdType	=	new Vector() ;
				Vector vec_UpdValue	=	new Vector() ;
				vec_UpdType.add("double");	
				vec_UpdValue.add(String.valueOf(dblAmount));
				vec_UpdType.add("String");	
				vec_UpdValue.add(strBank);
				vec_UpdType.add("long");
				vec_UpdValue.add(String.valueOf(lngAcctIsn));
				int qryIdAcc	=	6131;
				if(!txnIndicator.equalsIgnoreCase("TRCR"))
					qryIdAcc	=	6132;
				try	{
					if (( res = dataCtlr.updateRecord(qryIdAcc, vec_UpdType, vec_UpdValue)) == 0){
						throw new javax.ejb.EJBException("Could not update AccountMaster table");
					}
				}catch(Exception e){
					throw new javax.ejb.EJBException(e.getMessage());
				}
			}
		}
		cache = null;
		dataCtlr = null;
		return true;
	}

/*
 * Session bean that enters a cash transaction into a batch as a header plus one line, and marks a
 * transfer batch header as tallied or untallied.
 */

  /**
   * Builds one cash header and one cash line from three DHash inputs. Account details come either
   * from AccountMaster or from hashInDHash, and the nostro ISN comes either from schemedefinitions
   * or from hashInDHash. Every failure is rethrown as an EJBException carrying only the message.
   */
  public boolean enterCashBtchHdrDetails(DHash hashInDHash, DHash hashInfoDHash, DHash hashAckDHash)throws Exception {
      boolean blnWriteFlag =false;
      int intCRSrNo =0;
      EJBHomeCache hashome =new EJBHomeCache();
      DataCtlrHome dataCtlrHome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
      DataCtlr DataController =dataCtlrHome.create();
      ValidatorCtlrHome validatorCtlrHome =(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
      ValidatorCtlr validatorController =validatorCtlrHome.create();
      try {
        String strBankBA = hashInDHash.getString("strBank");
        String strBranchBA = hashInDHash.getString("strBranch");
        String strModuleBA = hashInDHash.getString("strModule");
        String strSchemeBA = hashInDHash.getString("strScheme");
        String strAcctNoBA = hashInDHash.getString("strAcctNo");
        long lngAcctISNBA = hashInDHash.getLong("lngAcctISN");
        double dblTransAmtBA = hashInDHash.getDouble("dblTransAmt");
        String strBaseCurrBA = hashInDHash.getString("strBaseCurr");
        String strCurrencyCodeBA = hashInDHash.getString("strCurrencyCode");
        String strUserIDBA = hashInDHash.getString("strUserID");
        double dblExRateBA = hashInDHash.getDouble("dblExRate");
        double dblEquiAmountBA = hashInDHash.getDouble("dblEquiAmount");
        double dblNotRateBA = hashInDHash.getDouble("dblNotRate");
        Date dtCurrentDayBA = (Date) hashInDHash.get("dtCurrentDay");
        String strParticularsBA = hashInDHash.getString("strParticulars");
        String strDenominationsReqdBA = hashInDHash.getString("strDenominationsReqd");
        int intExptnlCntrBA = hashInDHash.getInt("intExptnlCntr");
        long lngChqNoBA = hashInfoDHash.getLong("lngChqNo");
        Date dtChqDateBA = (Date) hashInfoDHash.get("dtChqDate");
        long lngBatchNoBA = hashInfoDHash.getLong("lngBatchNo");
        long lngTransferBatchNoBA = hashInfoDHash.getLong("lngTransferBatchNo");
        long lngTokenNoBA = hashInfoDHash.getLong("lngTokenNo");
        String strInstrumentTypeBA = hashInfoDHash.getString("strInstrumentType");
        String strTranIndBA = hashInfoDHash.getString("strTranInd");
        String strTxnStatusBA = hashInfoDHash.getString("strTxnStatus");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        // A null dtCurrentDay fails here, before any lookup runs, and reaches the caller as an
        // EJBException.
        sdf.format(dtCurrentDayBA);
        Hashtable batchDetsHTBA;
        String strInUpdtBA = "";
        String strAccCurCodeBA = "";
        String strbatchnoBA = "";
        // strAccMaster and strSchDef are compared with "Y" ignoring case. Any other value,
        // including empty, takes the DHash path, while a null flag fails at the comparison.
        String strAccMasterBA = hashAckDHash.getString("strAccMaster");
        String strSchDefBA = hashAckDHash.getString("strSchDef");
        String strBrnchParaBA = hashAckDHash.getString("strBrnchPara");
        String strTmpAcctCurCodeBA = "", strTmpBankBA = "", strTmpBranchBA = "",
                strTmpModuleBA = "", strTmpSchemeBA = "", strTmpAcctNoBA = "";
        String strQuery = "";
        //Account details used for the transaction line
        String strAcctCurCodeBA, strAccBankBA, strAccBranchBA, strAccModuleBA, strAccSchemeBA, strAccAcctNoBA;
        //Check if account details are to be obtained from AccountMaster table or from DHash
        if (strAccMasterBA.equalsIgnoreCase("Y")) {
          //Retrieve the AcctCurCodeBA within try-cacth block
          RowSet acctMasterrsBA = null;
          try {
            strQuery = "Select " +
                       " BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE " +
                       " from AccountMaster where ACCOUNTISN="
                       + lngAcctISNBA + "";

              acctMasterrsBA = DataController.getRowSet(strQuery);
            try {
              //Check the RowSet
              validatorController.valCheckRowSet(acctMasterrsBA);
            }
            catch (Exception valCheckEtnBA) {
              // The validator's own message is replaced by one naming the ISN, so the caller can
              // see which account was missing.
              throw new Exception("No records present in AccountMaster for ACCOUNTISN="+lngAcctISNBA);
            }
            // beforeFirst followed by next lands on the first row. Any further rows for the same
            // ISN are ignored.
            acctMasterrsBA.beforeFirst();
            acctMasterrsBA.next();
            strTmpAcctCurCodeBA = acctMasterrsBA.getString("CurrencyCode");
            strTmpBankBA = acctMasterrsBA.getString("Bank");
            strTmpBranchBA = acctMasterrsBA.getString("Branch");
            strTmpModuleBA = acctMasterrsBA.getString("Module");
            strTmpSchemeBA = acctMasterrsBA.getString("Scheme");
            strTmpAcctNoBA = acctMasterrsBA.getString("AccountNo");
            acctMasterrsBA = null;
          }
          catch (Exception getRecEtn) {
            // Rethrowing keeps only the message. The outer catch wraps it again as an
            // EJBException, so callers get the text but not the original exception type.
            throw new Exception(getRecEtn.getMessage());
          }
          //Assign the values
          strAcctCurCodeBA = strTmpAcctCurCodeBA;
          strAccBankBA = strTmpBankBA;
          strAccBranchBA = strTmpBranchBA;
          strAccModuleBA = strTmpModuleBA;
          strAccSchemeBA = strTmpSchemeBA;
          strAccAcctNoBA = strTmpAcctNoBA;
        }
        else {
          //Get Account Currency Code from DHash
          strAcctCurCodeBA = hashInDHash.getString("strAccCurCode");
          strAccBankBA = strBankBA;
          strAccBranchBA = strBranchBA;
          strAccModuleBA = strModuleBA;
          strAccSchemeBA = strSchemeBA;
          strAccAcctNoBA = strAcctNoBA;
        }
        long lngNostroAcctISNBA = 0;
        if (strSchDefBA.equalsIgnoreCase("Y")) {
          RowSet schemeDefrsBA = null;
          try {
            // Bank, branch, module and scheme are spliced into quoted literals, so each goes
            // through quoteLiteral. The numeric ISN in the account query is concatenated as a long
            // and needs no quoting.
            strQuery = "Select NostroAcctISN from schemedefinitions where BANK='"+quoteLiteral(strBankBA)+"'and BRANCH='"+quoteLiteral(strBranchBA)+"' and module='"+quoteLiteral(strModuleBA)+"' and Scheme='"+quoteLiteral(strSchemeBA)+"'";
            schemeDefrsBA = DataController.getRowSet(strQuery);
            try {
              validatorController.valCheckRowSet(schemeDefrsBA);
            }
            catch (Exception valCheckEtnBA) {
              // This EJBException is caught by the handler just below and rethrown as a plain
              // Exception with the same message.
              throw new EJBException("NostroAcctISN not found in schemedefintions");
            }
            schemeDefrsBA.beforeFirst();
            strQuery="";
          }
          catch (Exception getRecEtn) {
            throw new Exception(getRecEtn.getMessage());
          }
          //Assign the value
          schemeDefrsBA.next();
          lngNostroAcctISNBA = schemeDefrsBA.getLong("NostroAcctISN");
          schemeDefrsBA = null;
        }
        else {
          //Get NostroISN From DHash itself
         lngNostroAcctISNBA = hashInDHash.getLong("NostroAcctISN");
        }
        //Get transaction currency code from DHash
        String strTransCurrCodeBA = strCurrencyCodeBA;
        String strAuthFlag = "N" ;
        String strExceptionalTranBA= "";
        // Any non-zero counter, negative values included, marks the line as exceptional with Y.
        if (intExptnlCntrBA==0) {
          strExceptionalTranBA = "N";
        }
        else {
          strExceptionalTranBA="Y";
        }
        String strBrnchBaseCurrBA = strBaseCurrBA;
        String strTransCurrBA = strTransCurrCodeBA;
        String strTranActCode = "";
        // Both comparisons are always evaluated, because & does not short-circuit. The code is
        // Normal only when account, transaction and branch base currency all match, ignoring case.
        // For example, USD, USD, USD gives Normal, while USD, USD, EUR leaves it empty when it is
        // passed to checkBatchCurrency.
        if (strAcctCurCodeBA.equalsIgnoreCase(strTransCurrBA) & strBrnchBaseCurrBA.
            equalsIgnoreCase(strAcctCurCodeBA)) {
          strTranActCode = "Normal";
        }
        long strTransferBatchNo = lngTransferBatchNoBA;
        double dblTransAmtBATotal = dblTransAmtBA;
        long lngNostroAcctISNBATotal = lngNostroAcctISNBA;
        double dblEquiAmountBATotal = dblEquiAmountBA;
        String strInstrumentTypeBATotal = strInstrumentTypeBA;
        String strOffrIDBATotal = "";
        String strPrntBankBATotal = strBankBA;
        String strPrntBranchBATotal = strBranchBA;
        double dblNotRateBATotal = dblNotRateBA;
        /*strTxnCode hardcoded to S*/
        String strTxnCode="S";
        boolean blnCashHdr = true;
        //Get In update mode
        batchDetsHTBA = getBatchDetails(lngBatchNoBA, strBankBA, strBranchBA, dtCurrentDayBA);
        // strInUpdt must be present. The equals test below is called on it, so a null value fails
        // there and reaches the caller as an EJBException.
        strInUpdtBA = (String)batchDetsHTBA.get("strInUpdt");
          //check for batch header currency
 	      String strMsg = checkBatchCurrency(strAcctCurCodeBA, strBrnchBaseCurrBA, strTransCurrBA, strTranActCode);
        Hashtable txnHdrBlkHTBA = null;
        // blnCashHdr is always true here, so the header map is always built and is never passed on
        // as null.
        if(blnCashHdr){
          txnHdrBlkHTBA = new Hashtable();
          // The header always carries the input bank and branch. The line below carries the
          // account's bank and branch, which may come from AccountMaster instead.
          txnHdrBlkHTBA.put("strAccBank", strBankBA);
          txnHdrBlkHTBA.put("strAccBranch", strBranchBA);
          txnHdrBlkHTBA.put("strTxnIndicator", strTranIndBA);
          txnHdrBlkHTBA.put("lngBatchNo", new Long(lngBatchNoBA));
          txnHdrBlkHTBA.put("lngTrfrBatchNo", new Long(strTransferBatchNo));
          txnHdrBlkHTBA.put("dblTxnAmt", new Double(dblTransAmtBATotal));
          txnHdrBlkHTBA.put("strTxnType", strTxnCode);
          txnHdrBlkHTBA.put("dtCurrentday", dtCurrentDayBA);
          txnHdrBlkHTBA.put("dblLCYEqv",  new Double(dblEquiAmountBATotal));
          // With "I" the header gets status, token, user and officer entries. Any other value
          // gives it the parent bank and branch instead.
          if (strInUpdtBA.equals("I")) {
            txnHdrBlkHTBA.put("strTranStatus", strTxnStatusBA);
            txnHdrBlkHTBA.put("lngTokenNo", new Long(lngTokenNoBA));
            txnHdrBlkHTBA.put("strUserID", strUserIDBA);
            txnHdrBlkHTBA.put("strOffrID", strOffrIDBATotal);
          }
          else {
            txnHdrBlkHTBA.put("strPrntBank", strPrntBankBATotal);
            txnHdrBlkHTBA.put("strPrntBranch", strPrntBranchBATotal);
          }
        }
        //Obtain the generated CR and DR serial numbers from the header call
        Hashtable updtHsh = new Hashtable();
        updtHsh.put("strTransCurrCode", strTransCurrBA);
        updtHsh.put("strBrnchBaseCurr", strBrnchBaseCurrBA);
        updtHsh.put("strAcctCurCode", strAcctCurCodeBA);
        // The header call must run before the line is built, because it hands back the CR, DR and
        // serial numbers that the line carries. Its result must hold Integer values under
        // intCRSrNo, intDRSrNo and intSrNo. A missing key fails at the unboxing below and reaches
        // the caller as an EJBException.
        Hashtable txnHdrCallfromEJBHTBA = addCshTransBtchHdrNew(txnHdrBlkHTBA, strInUpdtBA,blnCashHdr, updtHsh);
        //get intCRSrNoBA and intDRSrNoBA from txnHdrCallfromEJBHTBA
        int intCRSrNoBA = ((Integer)txnHdrCallfromEJBHTBA.get("intCRSrNo")).intValue();
        int intDRSrNoBA = ((Integer)txnHdrCallfromEJBHTBA.get("intDRSrNo")).intValue();
        int intSrNoOUTBA = ((Integer)txnHdrCallfromEJBHTBA.get("intSrNo")).intValue();
        //Call of cash line, in any case
        Hashtable txnLnBlkHTBA = new Hashtable();
        txnLnBlkHTBA.put("strAccBank", strAccBankBA);
        txnLnBlkHTBA.put("strAccBranch", strAccBranchBA);
        txnLnBlkHTBA.put("strAccModule", strAccModuleBA);
        txnLnBlkHTBA.put("strAccScheme", strAccSchemeBA);
        txnLnBlkHTBA.put("strAccAcctNo", strAccAcctNoBA);
        txnLnBlkHTBA.put("lngAccAcctISN", new Long(lngAcctISNBA));
        txnLnBlkHTBA.put("lngBatchNo", new Long(lngBatchNoBA));
        txnLnBlkHTBA.put("dtCurrentDay", dtCurrentDayBA);
        txnLnBlkHTBA.put("strCurrCode", strTransCurrBA);
        txnLnBlkHTBA.put("dblTxnAmt", new Double(dblTransAmtBATotal));
        txnLnBlkHTBA.put("dblExRate", new Double(dblExRateBA));
        txnLnBlkHTBA.put("dblLCYEqv", new Double(dblEquiAmountBATotal));
        txnLnBlkHTBA.put("lngNostroAcctISN", new Long(lngNostroAcctISNBATotal));
        txnLnBlkHTBA.put("lngInstrNo", new Long(lngChqNoBA));
        txnLnBlkHTBA.put("dtChqDate", dtChqDateBA);
        txnLnBlkHTBA.put("strInstrType", strInstrumentTypeBATotal);
        txnLnBlkHTBA.put("strTxnIndicator", strTranIndBA);
        txnLnBlkHTBA.put("strPartls", strParticularsBA);
        txnLnBlkHTBA.put("strTranStatus", strTxnStatusBA);
        txnLnBlkHTBA.put("strExTran", strExceptionalTranBA);
        txnLnBlkHTBA.put("strUserID", strUserIDBA);
        txnLnBlkHTBA.put("strOffrID", strOffrIDBATotal);
        txnLnBlkHTBA.put("strTxnType", strTxnCode);
        txnLnBlkHTBA.put("intCRSrNo", new Integer(intCRSrNoBA));
        txnLnBlkHTBA.put("intDRSrNo", new Integer(intDRSrNoBA));
        txnLnBlkHTBA.put("intSrNo", new Integer(intSrNoOUTBA));
        txnLnBlkHTBA.put("strPrntBank", strPrntBankBATotal);
        txnLnBlkHTBA.put("strPrntBranch", strPrntBranchBATotal);
        txnLnBlkHTBA.put("lngTrfrBatchNo", new Long(strTransferBatchNo));
        txnLnBlkHTBA.put("dblNotnlRate", new Double(dblNotRateBATotal));
        txnLnBlkHTBA.put("strTranInd", strTranIndBA);
        //Add the cash transaction line
        addCshTransBtchLnNew( txnLnBlkHTBA, strMsg,
                            blnCashHdr, strAcctCurCodeBA, strBrnchBaseCurrBA, strTransCurrBA, lngNostroAcctISNBA);
        // This is reached only after the line has been added. Any earlier failure throws, so the
        // method never returns false.
        blnWriteFlag = true;
        }
        catch (Exception e) {
          throw new EJBException(e.getMessage());
        }
        finally {
          hashInfoDHash = null;
          hashAckDHash = null;
          hashInfoDHash = null;
          DataController = null;
          validatorController = null;
        }
        return blnWriteFlag ;
  }

  /**
   * Same flow as enterCashBtchHdrDetails, with two differences. When strAccMaster is Y, product
   * type OT reads generalledger instead of AccountMaster. The scheme lookup uses strOtherBranch. A
   * null strProductType fails only on the AccountMaster path.
   */
  public boolean enterCashBtchHdrDetailsNew(DHash hashInDHash, DHash hashInfoDHash, DHash hashAckDHash)throws Exception {
      int intCRSrNo =0;
      EJBHomeCache hashome =new EJBHomeCache();
      DataCtlrHome dataCtlrHome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
      DataCtlr DataController =dataCtlrHome.create();
      ValidatorCtlrHome validatorCtlrHome =(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
      ValidatorCtlr validatorController =validatorCtlrHome.create();
      try {
        String strBankBA = hashInDHash.getString("strBank");
        String strBranchBA = hashInDHash.getString("strBranch");
        String strOtherBranchBA = hashInDHash.getString("strOtherBranch");
        String strModuleBA = hashInDHash.getString("strModule");
        String strSchemeBA = hashInDHash.getString("strScheme");
        String strAcctNoBA = hashInDHash.getString("strAcctNo");
        long lngAcctISNBA = hashInDHash.getLong("lngAcctISN");
        double dblTransAmtBA = hashInDHash.getDouble("dblTransAmt");
        String strBaseCurrBA = hashInDHash.getString("strBaseCurr");
        String strCurrencyCodeBA = hashInDHash.getString("strCurrencyCode");
        String strUserIDBA = hashInDHash.getString("strUserID");
        double dblExRateBA = hashInDHash.getDouble("dblExRate");
        double dblEquiAmountBA = hashInDHash.getDouble("dblEquiAmount");
        double dblNotRateBA = hashInDHash.getDouble("dblNotRate");
        Date dtCurrentDayBA = (Date) hashInDHash.get("dtCurrentDay");
        String strParticularsBA = hashInDHash.getString("strParticulars");
        String strDenominationsReqdBA = hashInDHash.getString("strDenominationsReqd");
        int intExptnlCntrBA = hashInDHash.getInt("intExptnlCntr");
        String strProductType = hashInDHash.getString("strProductType");
        long lngChqNoBA = hashInfoDHash.getLong("lngChqNo");
        Date dtChqDateBA = (Date) hashInfoDHash.get("dtChqDate");
        long lngBatchNoBA = hashInfoDHash.getLong("lngBatchNo");
        long lngTransferBatchNoBA = hashInfoDHash.getLong("lngTransferBatchNo");
        long lngTokenNoBA = hashInfoDHash.getLong("lngTokenNo");
        String strInstrumentTypeBA = hashInfoDHash.getString("strInstrumentType");
        String strTranIndBA = hashInfoDHash.getString("strTranInd");
        String strTxnStatusBA = hashInfoDHash.getString("strTxnStatus");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        sdf.format(dtCurrentDayBA);
        Hashtable batchDetsHTBA;
        String strInUpdtBA = "";
        String strAccCurCodeBA = "";
        String strbatchnoBA = "";
        String strAccMasterBA = hashAckDHash.getString("strAccMaster");
        String strSchDefBA = hashAckDHash.getString("strSchDef");
        String strBrnchParaBA = hashAckDHash.getString("strBrnchPara");
        String strTmpAcctCurCodeBA = "", strTmpBankBA = "", strTmpBranchBA = "",
                strTmpModuleBA = "", strTmpSchemeBA = "", strTmpAcctNoBA = "";
        String strQuery = "";
        //Account details used for the transaction line
        String strAcctCurCodeBA, strAccBankBA, strAccBranchBA, strAccModuleBA, strAccSchemeBA, strAccAcctNoBA;
        //Check if account details are to be obtained from the account table or from DHash
        if (strAccMasterBA.equalsIgnoreCase("Y")) {
          String tabname = "AccountMaster" ;
          RowSet acctMasterrsBA = null;
          try {
            //Products of type OT are looked up in the general ledger
            if (!strProductType.equalsIgnoreCase("OT")) {
            strQuery = "Select " +
                       " BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE " +
                       "from AccountMaster where ACCOUNTISN="
                       + lngAcctISNBA + "";
                                 }else {
              // tabname feeds the not-found message below, so the message names whichever table
              // was actually queried.
              tabname =  "GeneralLedger" ;
          strQuery = "Select " +
                       " BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE " +
                       "from generalledger where ACCOUNTISN="
                       + lngAcctISNBA + "";
            }

              acctMasterrsBA = DataController.getRowSet(strQuery);
            try {
              //Check the RowSet
              validatorController.valCheckRowSet(acctMasterrsBA);
            }
            catch (Exception valCheckEtnBA) {
              // The validator's message is replaced by one naming the table and ISN that produced
              // no row.
              throw new Exception("No records present in table : "+tabname+" for ACCOUNTISN="+lngAcctISNBA);
            }
            acctMasterrsBA.beforeFirst();
            acctMasterrsBA.next();
            strTmpAcctCurCodeBA = acctMasterrsBA.getString("CurrencyCode");
            strTmpBankBA = acctMasterrsBA.getString("Bank");
            strTmpBranchBA = acctMasterrsBA.getString("Branch");
            strTmpModuleBA = acctMasterrsBA.getString("Module");
            strTmpSchemeBA = acctMasterrsBA.getString("Scheme");
            strTmpAcctNoBA = acctMasterrsBA.getString("AccountNo");
            acctMasterrsBA = null;
          }
          catch (Exception getRecEtn) {
            throw new Exception(getRecEtn.getMessage());
          }
          //Assign the values
          strAcctCurCodeBA = strTmpAcctCurCodeBA;
          strAccBankBA = strTmpBankBA;
          strAccBranchBA = strTmpBranchBA;
          strAccModuleBA = strTmpModuleBA;
          strAccSchemeBA = strTmpSchemeBA;
          strAccAcctNoBA = strTmpAcctNoBA;
        }
        else {
          //Get Account Currency Code from DHash
          strAcctCurCodeBA = hashInDHash.getString("strAccCurCode");
          strAccBankBA = strBankBA;
          strAccBranchBA = strBranchBA;
          strAccModuleBA = strModuleBA;
          strAccSchemeBA = strSchemeBA;
          strAccAcctNoBA = strAcctNoBA;
        }
        long lngNostroAcctISNBA = 0;
        if (strSchDefBA.equalsIgnoreCase("Y")) {
          RowSet schemeDefrsBA = null;
          try {
            // Unlike enterCashBtchHdrDetails, the scheme lookup here matches on strOtherBranch.
            // The batch lookup, the header and the parent branch still use strBranch.
            strQuery = "Select NostroAcctISN from schemedefinitions where BANK='"+quoteLiteral(strBankBA)+"'and BRANCH='"+quoteLiteral(strOtherBranchBA)+"' and module='"+quoteLiteral(strModuleBA)+"' and Scheme='"+quoteLiteral(strSchemeBA)+"'";
            schemeDefrsBA = DataController.getRowSet(strQuery);
            try {
              validatorController.valCheckRowSet(schemeDefrsBA);
            }
            catch (Exception valCheckEtnBA) {
              // Here the not-found case is a plain Exception. It is caught just below and rethrown
              // with the same message.
              throw new Exception("NostroAcctISN not found in schemedefinitions");
            }
            schemeDefrsBA.beforeFirst();
            strQuery="";
          }
          catch (Exception getRecEtn) {
            throw new Exception(getRecEtn.getMessage());
          }
          //Assign the value
          schemeDefrsBA.next();
          lngNostroAcctISNBA = schemeDefrsBA.getLong("NostroAcctISN");
          schemeDefrsBA = null;
        }
        else {
          //Get NostroISN From DHash itself
         lngNostroAcctISNBA = hashInDHash.getLong("NostroAcctISN");
        }
        //Get transaction currency code from DHash
        String strTransCurrCodeBA = strCurrencyCodeBA;
        String strAuthFlag = "N" ;
        String strExceptionalTranBA= "";
        if (intExptnlCntrBA==0) {
          strExceptionalTranBA = "N";
        }
        else {
          strExceptionalTranBA="Y";
        }
        String strBrnchBaseCurrBA = strBaseCurrBA;
        String strTransCurrBA = strTransCurrCodeBA;
        String strTranActCode = "";
        if (strAcctCurCodeBA.equalsIgnoreCase(strTransCurrBA) & strBrnchBaseCurrBA.
            equalsIgnoreCase(strAcctCurCodeBA)) {
          strTranActCode = "Normal";
        }
        long strTransferBatchNo = lngTransferBatchNoBA;
        double dblTransAmtBATotal = dblTransAmtBA;
        long lngNostroAcctISNBATotal = lngNostroAcctISNBA;
        double dblEquiAmountBATotal = dblEquiAmountBA;
        String strInstrumentTypeBATotal = strInstrumentTypeBA;
        String strOffrIDBATotal = "";
        String strPrntBankBATotal = strBankBA;
        String strPrntBranchBATotal = strBranchBA;
        double dblNotRateBATotal = dblNotRateBA;
        /*strTxnCode hardcoded to S*/
        String strTxnCode="S";
        boolean blnCashHdr = true;
        //Get In update mode
        batchDetsHTBA = getBatchDetails(lngBatchNoBA, strBankBA, strBranchBA, dtCurrentDayBA);
        strInUpdtBA = (String)batchDetsHTBA.get("strInUpdt");
          //check for batch header currency
 	      String strMsg = checkBatchCurrency(strAcctCurCodeBA, strBrnchBaseCurrBA, strTransCurrBA, strTranActCode);
        Hashtable txnHdrBlkHTBA = null;
        if(blnCashHdr){
          txnHdrBlkHTBA = new Hashtable();
          txnHdrBlkHTBA.put("strAccBank", strBankBA);
          txnHdrBlkHTBA.put("strAccBranch", strBranchBA);
          txnHdrBlkHTBA.put("strTxnIndicator", strTranIndBA);
          txnHdrBlkHTBA.put("lngBatchNo", new Long(lngBatchNoBA));
          txnHdrBlkHTBA.put("lngTrfrBatchNo", new Long(strTransferBatchNo));
          txnHdrBlkHTBA.put("dblTxnAmt", new Double(dblTransAmtBATotal));
          txnHdrBlkHTBA.put("strTxnType", strTxnCode);
          txnHdrBlkHTBA.put("dtCurrentday", dtCurrentDayBA);
          txnHdrBlkHTBA.put("dblLCYEqv",  new Double(dblEquiAmountBATotal));
          if (strInUpdtBA.equals("I")) {
            txnHdrBlkHTBA.put("strTranStatus", strTxnStatusBA);
            txnHdrBlkHTBA.put("lngTokenNo", new Long(lngTokenNoBA));
            txnHdrBlkHTBA.put("strUserID", strUserIDBA);
            txnHdrBlkHTBA.put("strOffrID", strOffrIDBATotal);
          }
          else {
            txnHdrBlkHTBA.put("strPrntBank", strPrntBankBATotal);
            txnHdrBlkHTBA.put("strPrntBranch", strPrntBranchBATotal);
          }
        }
        //Obtain the generated CR and DR serial numbers from the header call
        Hashtable updtHsh = new Hashtable();
        updtHsh.put("strTransCurrCode", strTransCurrBA);
        updtHsh.put("strBrnchBaseCurr", strBrnchBaseCurrBA);
        updtHsh.put("strAcctCurCode", strAcctCurCodeBA);
        Hashtable txnHdrCallfromEJBHTBA = addCshTransBtchHdrNew(txnHdrBlkHTBA, strInUpdtBA,blnCashHdr, updtHsh);
        //get intCRSrNoBA and intDRSrNoBA from txnHdrCallfromEJBHTBA
        int intCRSrNoBA = ((Integer)txnHdrCallfromEJBHTBA.get("intCRSrNo")).intValue();
        int intDRSrNoBA = ((Integer)txnHdrCallfromEJBHTBA.get("intDRSrNo")).intValue();
        int intSrNoOUTBA = ((Integer)txnHdrCallfromEJBHTBA.get("intSrNo")).intValue();
        //Call of cash line, in any case
        Hashtable txnLnBlkHTBA = new Hashtable();
        txnLnBlkHTBA.put("strAccBank", strAccBankBA);
        txnLnBlkHTBA.put("strAccBranch", strAccBranchBA);
        txnLnBlkHTBA.put("strAccModule", strAccModuleBA);
        txnLnBlkHTBA.put("strAccScheme", strAccSchemeBA);
        txnLnBlkHTBA.put("strAccAcctNo", strAccAcctNoBA);
        txnLnBlkHTBA.put("lngAccAcctISN", new Long(lngAcctISNBA));
        txnLnBlkHTBA.put("lngBatchNo", new Long(lngBatchNoBA));
        txnLnBlkHTBA.put("dtCurrentDay", dtCurrentDayBA);
        txnLnBlkHTBA.put("strCurrCode", strTransCurrBA);
        txnLnBlkHTBA.put("dblTxnAmt", new Double(dblTransAmtBATotal));
        txnLnBlkHTBA.put("dblExRate", new Double(dblExRateBA));
        txnLnBlkHTBA.put("dblLCYEqv", new Double(dblEquiAmountBATotal));
        txnLnBlkHTBA.put("lngNostroAcctISN", new Long(lngNostroAcctISNBATotal));
        txnLnBlkHTBA.put("lngInstrNo", new Long(lngChqNoBA));
        txnLnBlkHTBA.put("dtChqDate", dtChqDateBA);
        txnLnBlkHTBA.put("strInstrType", strInstrumentTypeBATotal);
        txnLnBlkHTBA.put("strTxnIndicator", strTranIndBA);
        txnLnBlkHTBA.put("strPartls", strParticularsBA);
        txnLnBlkHTBA.put("strTranStatus", strTxnStatusBA);
        txnLnBlkHTBA.put("strExTran", strExceptionalTranBA);
        txnLnBlkHTBA.put("strUserID", strUserIDBA);
        txnLnBlkHTBA.put("strOffrID", strOffrIDBATotal);
        txnLnBlkHTBA.put("strTxnType", strTxnCode);
        txnLnBlkHTBA.put("intCRSrNo", new Integer(intCRSrNoBA));
        txnLnBlkHTBA.put("intDRSrNo", new Integer(intDRSrNoBA));
        txnLnBlkHTBA.put("intSrNo", new Integer(intSrNoOUTBA));
        txnLnBlkHTBA.put("strPrntBank", strPrntBankBATotal);
        txnLnBlkHTBA.put("strPrntBranch", strPrntBranchBATotal);
        txnLnBlkHTBA.put("lngTrfrBatchNo", new Long(strTransferBatchNo));
        txnLnBlkHTBA.put("dblNotnlRate", new Double(dblNotRateBATotal));
        txnLnBlkHTBA.put("strTranInd", strTranIndBA);
        //Add the cash transaction line
        addCshTransBtchLnNew( txnLnBlkHTBA, strMsg,
                            blnCashHdr, strAcctCurCodeBA, strBrnchBaseCurrBA, strTransCurrBA, lngNostroAcctISNBA);
        // Returned from inside the try, so the finally block still runs after this value is fixed.
        // Any failure throws instead, so false is never returned.
        boolean blnWriteFlag = true;
        return blnWriteFlag ;
        }
        catch (Exception e) {
          throw new EJBException(e.getMessage());
        }
        finally {
          hashInfoDHash = null;
          hashAckDHash = null;
          hashInfoDHash = null;
          DataController = null;
          validatorController = null;
        }
  }

/**
 * Loads the transfer header for the batch, compares its total debit and credit, and writes status
 * T when they match or U when they do not. Returns true only for T.
 */
public boolean setBatchHdrTally(long lngBatchNoBA, String strBankBA, String strBranchBA, Date dtCurrentDayBA) throws Exception
  {
    EJBHomeCache hashome =new EJBHomeCache();
    DataCtlrHome dataCtlrHome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr DataController =dataCtlrHome.create();
    double dblTotalBR = 0,dblTotalBP = 0;
    String strAccCurrCodeBA = "";
    Hashtable TxnHdrBatchHTBA = null;
    String strTally = "T";
    int intCtr =0;
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    sdf.format(dtCurrentDayBA);
    String strTmpQuery = "";
    TxnHdrBatchHTBA=getTrfrHdrBatchDetails(lngBatchNoBA,strBankBA,strBranchBA,dtCurrentDayBA);
    String strInUpdtBA = (String)TxnHdrBatchHTBA.get("strInUpdt");
    //get rowset for the transfer header from TxnHdrBatchHTBA
    if(strInUpdtBA.equalsIgnoreCase("I")){
      // Mode "I" means no transfer header row exists for this batch. The EJBException goes
      // straight to the caller, and no status is written.
      throw new EJBException("Record not present in TransferHeader for batchno "+lngBatchNoBA);
    }
    else{
      RowSet rsTransferHdrBA = (RowSet)TxnHdrBatchHTBA.get("rsTxnHdr");
      // Only the first header row is read for the totals.
      rsTransferHdrBA.first();
      double  dblTotalDebitAmount=rsTransferHdrBA.getDouble("TOTALDEBITAMOUNT");
      double  dblTotalCreditAmount=rsTransferHdrBA.getDouble("TOTALCREDITAMOUNT");
      Vector Params = new Vector();
      Vector Values = new Vector();
      boolean blnTallyFlag;
      // The totals must be exactly equal as doubles, with no tolerance. For example, 1500.00 and
      // 1500.00 give T, while 1500.00 and 1499.99 give U.
      if(dblTotalDebitAmount==dblTotalCreditAmount)
      {
        strTally = "T" ;
        strTmpQuery = "update transferheader set Status='"+strTally+"' where batchno="+lngBatchNoBA+" and bank='"+strBankBA+"' and "+
                            "branch='"+strBranchBA+"' and BATCHCREATEDATE='"+sdf.format(dtCurrentDayBA)+"'";
        // Each entry in Params names the type of the Values entry at the same position. Both lists
        // must keep the same length and order: status, batch number, bank, branch, date.
        Params.add("String");
        Params.add("long");
        Params.add("String");
        Params.add("String");
        Params.add("Date");
        Values.add(strTally);
        Values.add(new Long(lngBatchNoBA));
        Values.add(strBankBA);
        Values.add(strBranchBA);
        Values.add(dtCurrentDayBA);
        // Both branches run statement 10122 with the same parameter order; only the status value
        // differs.
        DataController.updateRecord(10122,Params,Values);
        blnTallyFlag=true;
        strTmpQuery = "";
      }
      else
      {
        blnTallyFlag=false;
        strTally = "U";
        strTmpQuery = "update transferheader set Status='"+strTally+"' where batchno="+lngBatchNoBA+" and bank='"+strBankBA+"' and "+
                            "branch='"+strBranchBA+"' and BATCHCREATEDATE='"+sdf.format(dtCurrentDayBA)+"'";
        Params.add("String");
        Params.add("long");
        Params.add("String");
        Params.add("String");
        Params.add("Date");
        Values.add(strTally);
        Values.add(new Long(lngBatchNoBA));
        Values.add(strBankBA);
        Values.add(strBranchBA);
        Values.add(dtCurrentDayBA);
        DataController.updateRecord(10122,Params,Values);
        strTmpQuery ="";
      }
      // The status is written in either case. True means T was written, false means U was written.
      return blnTallyFlag;
    }
  }

/*
 * Session bean that posts transfer batch headers and lines and keeps AccountMaster balances in
 * step with cash deposits. Most writes go through DataCtlr statements chosen by a numeric index.
 */
    public String instrType;
    public String loginId;
    public String offrId;

    /**
     * Adds the header and the line of a transfer batch transaction.
     *
     * @param locHash the transaction details
     * @return a DHash holding the serial number "intSrNo" of the header
     * @exception Exception
     */
    public DHash performTrfrBtchHdr(DHash locHash)throws Exception {

        long lngXfrBatchNo		= locHash.getLong("lngXfrBatchNo");
        String strBank 			= locHash.getString("Bank");
        String strBranch 		= locHash.getString("Branch");
        long lngBatchNo 		= locHash.getLong("lngBatchNo");
        String strInstrType 	= locHash.getString("strInstrType");

        java.sql.Date dtDateOfIssue	= (java.sql.Date)locHash.getDate("dtDateOfIssue");

        long lngInstrNo		= locHash.getLong("lngInstrNo");
        java.sql.Date dtCurrDay	= (java.sql.Date)locHash.getDate("dtCurrDay");
        String strCurrCode		= locHash.getString("strCurrCode");
        double dblAmount		= locHash.getDouble("dblAmount");
        double dblRate			= locHash.getDouble("dblRate");
        double dblLCYEqv		= locHash.getDouble("dblLCYEqv");
        String strModule		= locHash.getString("strModule");
        String strScheme		= locHash.getString("strScheme");
        String strAcctNo		= locHash.getString("strAcctNo");
        long lngAcctISN			= locHash.getLong("lngAcctISN");
        String strLoginID		= locHash.getString("strLoginID");
        int intTokenNo			= locHash.getInt("intTokenNo");

        String strTransCurrCode 	= locHash.getString("strTransCurrCode");
        String strAccCurrCode 	= locHash.getString("strAccCurrCode");
        // Reads the same key as strCurrCode, so the batch currency is always the line currency
        // passed in.
        String strBatchCurrCode 	= locHash.getString("strCurrCode");

        String strTxnInd			= locHash.getString("strTxnInd");
        double dblNotnlRate     = locHash.getDouble("dblNotnlRate");
        String strTxnType		= locHash.getString("strTxnType");
        boolean blnCashBatch	= locHash.getBoolean("blnCashBatch");
        String strParticulars	= locHash.getString("strParticulars");


        String strExTran		= "N";
        String strTranStatus	= "E";
        String strOffrID		= "";

        Hashtable hshRetSrNos	= new Hashtable();
        String strCurrCompos	= null;


        // Batch Info
        Hashtable hshBatchDetails  =  getTrfrHdrBatchDetails(lngXfrBatchNo, strBank,strBranch, dtCurrDay);

        RowSet rsBatchHdr		= (RowSet)hshBatchDetails.get("rsTxnHdr");
        String strInUpdate  	= (String)hshBatchDetails.get("strInUpdt");

        String strHdrCurrCode = "";
        // "Normal" is set only when account, transaction and batch currency all match ignoring
        // case; otherwise an empty string goes to checkBatchCurrency. The single & evaluates both
        // comparisons, so strBatchCurrCode must not be null even when the first one fails.
        if(strAccCurrCode.equalsIgnoreCase(strTransCurrCode) & strBatchCurrCode.equalsIgnoreCase(strAccCurrCode))
            strHdrCurrCode 	= "Normal";

        strCurrCompos	= checkBatchCurrency(strAccCurrCode, strBatchCurrCode, strTransCurrCode, strHdrCurrCode);
        
        Hashtable hshCTBTHdr	= null;
        Object objrsHdr		= null;
        long lngTokenNo		= intTokenNo;

        // setting the Batch info for insertion
        hshCTBTHdr = new Hashtable();
        hshCTBTHdr.put("strAccBank",				strBank);
        hshCTBTHdr.put("strAccBranch",				strBranch);
        hshCTBTHdr.put("strTxnIndicator",			strTxnInd);
        hshCTBTHdr.put("lngBatchNo",				new Long(lngXfrBatchNo));
        hshCTBTHdr.put("lngTrfrBatchNo",			new Long(lngBatchNo));
        hshCTBTHdr.put("dblTxnAmt",					new Double(dblAmount));
        hshCTBTHdr.put("strTxnType",				strTxnType);
        hshCTBTHdr.put("dtCurrentday",				dtCurrDay);
        hshCTBTHdr.put("dblLCYEqv",					new Double(dblLCYEqv));
        hshCTBTHdr.put("strInstrType",				strInstrType);
        hshCTBTHdr.put("strCurrCode",				strCurrCode);
        // these fields must not be modified during batch updation
        if(strInUpdate.equals("I")) {
            hshCTBTHdr.put("strTranStatus",			strTranStatus);
            hshCTBTHdr.put("lngTokenNo",			new Long(intTokenNo));
            hshCTBTHdr.put("strUserID",				strLoginID);
            hshCTBTHdr.put("strOffrID",				strOffrID);
        }
        else {
            hshCTBTHdr.put("strPrntBank",			strBank);
            hshCTBTHdr.put("strPrntBranch",			strBranch);
        }
        hshRetSrNos		= addCshTransBtchHdrNew(hshCTBTHdr, strInUpdate, blnCashBatch);
        // addCshTransBtchHdrNew must return Integer values under all three keys; a missing key
        // fails here with a NullPointerException.
        int intCRSrNo	= ((Integer)hshRetSrNos.get("intCRSrNo")).intValue();
        int intDRSrNo	= ((Integer)hshRetSrNos.get("intDRSrNo")).intValue();
        int intSrNo		= ((Integer)hshRetSrNos.get("intSrNo")).intValue();

        Hashtable hshCTBTLn = new Hashtable();
        hshCTBTLn.put("strAccBank",					strBank);
        hshCTBTLn.put("strAccBranch",				strBranch);
        hshCTBTLn.put("strAccModule",				strModule);
        hshCTBTLn.put("strAccScheme",				strScheme);
        hshCTBTLn.put("strAccAcctNo",				strAcctNo);
        hshCTBTLn.put("lngAccAcctISN",				new Long(lngAcctISN));
        hshCTBTLn.put("lngBatchNo",					new Long(lngXfrBatchNo));
        hshCTBTLn.put("dtCurrentDay",				dtCurrDay);
        hshCTBTLn.put("strCurrCode",				strCurrCode);
        hshCTBTLn.put("dblTxnAmt",					new Double(dblAmount));
        hshCTBTLn.put("dblExRate",					new Double(dblRate));
        hshCTBTLn.put("dblLCYEqv",					new Double(dblLCYEqv));
        hshCTBTLn.put("lngInstrNo",					new Long(lngInstrNo));
        hshCTBTLn.put("dtChqDate",					dtDateOfIssue);
        hshCTBTLn.put("strInstrType",				strInstrType);
        hshCTBTLn.put("strTxnIndicator",			strTxnInd);
        hshCTBTLn.put("strPartls",					strParticulars);
        hshCTBTLn.put("strTranStatus",				strTranStatus);
        hshCTBTLn.put("strExTran",					strExTran);
        hshCTBTLn.put("strUserID",					strLoginID);
        hshCTBTLn.put("strOffrID",					strOffrID);
        hshCTBTLn.put("strTxnType",					strTxnType);
        hshCTBTLn.put("intCRSrNo",					new Integer(intCRSrNo));
        hshCTBTLn.put("intDRSrNo",					new Integer(intDRSrNo));
        hshCTBTLn.put("intSrNo",					new Integer(intSrNo));
        hshCTBTLn.put("strPrntBank",				strBank);
        hshCTBTLn.put("strPrntBranch",				strBranch);
        hshCTBTLn.put("lngTrfrBatchNo",				new Long(lngBatchNo));
        hshCTBTLn.put("dblNotnlRate",				new Double(dblRate));

        addCshTransBtchLnNew(hshCTBTLn, strCurrCompos, blnCashBatch, strAccCurrCode, strBatchCurrCode, strTransCurrCode, lngAcctISN);	

        
        // Only the header serial number is returned; the credit and debit serial numbers are
        // passed on only to the line.
        DHash dhtHashToReturn = new DHash();
        dhtHashToReturn.putInt("intSrNo",intSrNo);
        return dhtHashToReturn;
    }

    /**
     * Updates AccountMaster for every account in the cursor whose module
     * is not of product type OT.
     *
     * @param strBankCode
     * @param rsAccCursor
     * @return true once all accounts are updated
     * @throws Exception
     */
    public boolean updateAccountMaster(
                                       String strBankCode,
                                       RowSet rsAccCursor)throws Exception {
        EJBHomeCache lLookup = new EJBHomeCache();

        DataCtlrHome lObjLocalLRErr = (DataCtlrHome)lLookup.getHome("DataCtlr");
        DataCtlr lInt = lObjLocalLRErr.create();
        
        ValidatorCtlrHome lObjLocalValidatorCtlr =  (ValidatorCtlrHome) lLookup.getHome("ValidatorCtlr");
        ValidatorCtlr  lInt1 =lObjLocalValidatorCtlr.create();

        final String currcodestatement="select CurrencyCode from AccountMaster where AccountISN="; 

        boolean isupdated=false;
        String query_exc = "",query_exc1="";
        Vector dataType = new Vector();
        Vector dataValue = new Vector();
        RowSet prdrs=null,currcoderow=null;
        try {
            // Rewinds so every row is processed however far the caller has already read; the
            // RowSet must be scrollable.
            rsAccCursor.beforeFirst();
            while(rsAccCursor.next()) {
                String sModule = rsAccCursor.getString("Module");
                long lngAccNum = rsAccCursor.getLong("AccountISN");
                String sTxnInd = rsAccCursor.getString("TxnIndicator");
                double dTxnAmt = rsAccCursor.getDouble("TXNAMOUNT");
                double dLcyEqv = rsAccCursor.getDouble("LCYequivalent");
                String strCurrCode=rsAccCursor.getString("CurrencyCode");

                query_exc = "";
                dataType.add("String");
                dataValue.add(strBankCode);
                dataType.add("String");
                dataValue.add(sModule);
                // quotes are doubled so the values stay inside the SQL string literals
                query_exc = "select producttype from ModuleTypes where bank='"
                        + String.valueOf(strBankCode).replace("'", "''")
                        + "' and module='"
                        + String.valueOf(sModule).replace("'", "''")
                        + "'";

                // Any failure, including an empty result, is reported as a missing ModuleTypes
                // record and stops the loop. Accounts from earlier rows have already been updated.
                try {
                    prdrs=lInt.getRowSet(query_exc);
                    lInt1.valCheckRowSet(prdrs);       
                }
                catch(Exception ex)
                { throw new EJBException("Record not found in ModuleTypes");}
                prdrs.first();

                // Modules of product type OT, in any case, are skipped and their balance is not
                // touched.
                if(prdrs.getString("ProductType").equalsIgnoreCase("OT"))
                    continue;

                query_exc = "";
                query_exc1= "";
                // AccountISN is a long, so it is appended without quotes.
                query_exc1=currcodestatement+lngAccNum;
                try {
                    currcoderow=lInt.getRowSet(query_exc1);
                    lInt1.valCheckRowSet(currcoderow); 
                  
                }
                catch(Exception ex)
                { throw new EJBException(ex.getMessage());}
                currcoderow.first();

                // amounts in another currency than the account's are taken in local currency
                if(!(currcoderow.getString(1).equalsIgnoreCase(strCurrCode)))
                    dTxnAmt=dLcyEqv;

                Vector dataType2 = new Vector();
                Vector dataValue2 = new Vector();
                dataType2.add("double");
                dataValue2.add(String.valueOf(dTxnAmt));
                dataType2.add("String");
                dataValue2.add(strBankCode);
                dataType2.add("long");
                dataValue2.add(String.valueOf(lngAccNum));

                int stindex=0;

                // credit transfers and debit transfers use different update statements
                if(sTxnInd.equalsIgnoreCase("TRCR"))
                    stindex=3029;
                else
                    stindex=3030;
                try {
                    // Zero rows updated counts as failure; the exception thrown for it is caught
                    // below and rethrown with the same message.
                    isupdated = lInt.updateRecord(stindex, dataType2, dataValue2)==0?false:true;
                    if (!isupdated) 
                        throw new EJBException("Could not update AccountMaster table");
                }
                catch(Exception ex) {
                    throw new EJBException(ex.getMessage());
                    
                }  
            } 
        }
        finally {
            lObjLocalLRErr = null;
            lInt = null;
            lObjLocalValidatorCtlr = null;
            lInt1 = null;
            lLookup = null;
        }
        // Returns true on every normal exit; failures are thrown rather than reported as false.
        return true;
    }

    //Appends the time stamp to the passed date string.
    private String appendTimestamp(String date)
    {
        String str = "";
        // hh is the 12-hour clock with an AM/PM marker from the default locale. The time is the
        // current moment, not anything taken from the date string.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("hh:mm:ss a");
        str = sdf.format(new java.util.Date());
        return date+" "+str;
    }

    //Records a cash deposit and adds it to the account's shadow balance
    public ArrayList addCashDepositCoreTrans(Hashtable hshData) throws Exception
    {
        EJBHomeCache lEJBCache = new EJBHomeCache();
        //Lookup the Home interface using the HomeCache
        Object lObjLocal = lEJBCache.getHome("DataCtlr");
        Object lObjLocal_SC=lEJBCache.getHome("SearchCtlr");
        //Get the EJB Object reference
        DataCtlr lInt = ((DataCtlrHome)lObjLocal).create();
        SearchCtlr sInt = ((SearchCtlrHome)lObjLocal_SC).create();

        int stindex=0 ;
        long CR = 0;
        ArrayList UUID=new ArrayList();
        String strBank=(String)hshData.get("strBank"),
				strBranch=(String)hshData.get("strBranch"),
				strModule=(String)hshData.get("strModule"),
				strScheme=(String)hshData.get("strScheme"),
				strAcctNo=(String)hshData.get("strAcctNo"),
				strCurrency =(String)hshData.get("strCurrencyCode"),
				strPanGirNo="";
        double dblTxnAmount = (Double)hshData.get("dblTransAmt"),
				dblLcyEquivalent = (Double)hshData.get("dblEquiAmount");

        //generate unique id & get the next batch no 
        String uuid = lInt.getUUID();
        UUID.add(uuid); //First element of ArrayList will be UUID
        long batchno = lInt.getNextNo("C",strBank,strBranch);

        UUID.add(new Long(batchno)); //Second element of ArrayList will be BatchNo

        //get Account Details
        Hashtable accountinfo = sInt.getAccountDetails(strBank,strBranch,strModule,strScheme,strAcctNo);

        // AccountISN must be present as a Long; unboxing a missing value throws a
        // NullPointerException.
        long lngAcctNo = (Long)accountinfo.get("AccountISN");
        String strCurrCode = (String)accountinfo.get("CurrencyCode");

        hshData.put("strUUID",uuid);
        // hshData is changed in place, so the caller's table gains strUUID and strTxnStatus.
        hshData.put("strTxnStatus","A");  //Auth Status

        // Runs before the balance update, so a failed update is thrown after the transaction
        // record was already added.
        insertCashTxnRecord(hshData);

        stindex=7010;
        Vector cashvector = new Vector();
        Vector dataType2 = new Vector();
        // Case-sensitive comparison, unlike updateAccountMaster. When the deposit currency differs
        // from the account currency, the local-currency equivalent is added instead of the
        // transaction amount.
        if(!strCurrency .equals(strCurrCode))
            cashvector.addElement(String.valueOf(dblLcyEquivalent));
        else 
            cashvector.addElement(String.valueOf(dblTxnAmount));

        // Values must stay in the order amount, then account ISN, to match the double and long
        // types below and the parameters of statement 7010.
        cashvector.addElement(String.valueOf(lngAcctNo));

        dataType2.addElement("double");
        dataType2.addElement("long");

        try {     
            if(lInt.updateRecord(stindex, dataType2, cashvector)==0)
                throw new EJBException("AccountMaster not updated for AccountNo : "+strAcctNo);
        }
        catch(Exception ex) {
            throw new EJBException(ex.getMessage());            
        }  finally {
            lEJBCache = null;
            lObjLocal=null;
            lObjLocal_SC=null;
            lInt = null;
            sInt = null;
        }
        return UUID;
    }

    //Insertion into the table

    private void insertCashTxnRecord(Hashtable hshData) throws Exception
    {
        EJBHomeCache lEJBCache = new EJBHomeCache();
        //Lookup the Home interface using the HomeCache
        Object lObjLocal = lEJBCache.getHome("DataCtlr");
        //Get the EJB Object reference
        DataCtlr lInt = ((DataCtlrHome)lObjLocal).create();

        String strBank=(String)hshData.get("strBank"),
			   strBranch=(String)hshData.get("strBranch"),
			   strModule=(String)hshData.get("strModule"),
			   strScheme=(String)hshData.get("strScheme"),
			   strAcctNo=(String)hshData.get("strAcctNo"),
			   strCurrCode=(String)hshData.get("strCurrencyCode"),
			   strUUID=(String)hshData.get("strUUID"),
			   strStatus=(String)hshData.get("strTxnStatus");

        double dTxnAmt=(Double)hshData.get("dblTransAmt");
	
        java.util.Date posting_day=(java.util.Date)hshData.get("dtCurrentDay");

        // Formats as a two-digit day, an abbreviated month name and a four-digit year. The month
        // name follows the default locale, and dtCurrentDay must be present.
        String post_date=new java.text.SimpleDateFormat("dd-MMM-yyyy").format(posting_day);
        
        int stindex=9144;
        Vector transvector = new Vector();
        Vector dataTypeTrans = new Vector();

        // The ten types must line up one-to-one, in order, with the ten values below. The amount
        // is sent as its string form under type double.
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("double");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
        dataTypeTrans.addElement("String");
      
        transvector.addElement(strBank);
        transvector.addElement(strBranch);
        transvector.addElement(strModule);
        transvector.addElement(strScheme);
        transvector.addElement(strAcctNo);
        transvector.addElement(String.valueOf(dTxnAmt));
        transvector.addElement(strCurrCode);
        transvector.addElement(strUUID);
        transvector.addElement(post_date);
        transvector.addElement(strStatus);

        try {      
            if(lInt.addNewRecord(stindex, dataTypeTrans, transvector)==0)
                throw new EJBException("Failed to record the Transaction .");

        }
        catch(Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
            lEJBCache = null;
            lObjLocal = null;
            lInt = null;
        }
    }

    //Records several cash deposits under one UUID and adds each to its account's shadow balance

    public String addCashDepositCoreMultiTrans(String strBank,ArrayList AcctDet) throws Exception
    {
        EJBHomeCache lEJBCache = new EJBHomeCache();
        //Lookup the Home interface using the HomeCache
        Object lObjLocal = lEJBCache.getHome("DataCtlr");
        Object lObjLocal_SC=lEJBCache.getHome("SearchCtlr");
        //Get the EJB Object reference
        DataCtlr lInt = ((DataCtlrHome)lObjLocal).create();
        SearchCtlr sInt = ((SearchCtlrHome)lObjLocal_SC).create();
        Hashtable hshData = null;
        // One UUID is shared by every deposit in the list. An empty list inserts nothing but still
        // returns a new UUID.
        String uuid = lInt.getUUID();
    
        for(int i=0;i<AcctDet.size();i++) {
            hshData=(Hashtable)AcctDet.get(i);  
            String strBranch=(String)hshData.get("strBranch"),
				strModule=(String)hshData.get("strModule"),
				strScheme=(String)hshData.get("strScheme"),
				strAcctNo=(String)hshData.get("strAcctNo"),
				strPanGirNo=(String)hshData.get("strPanGIRno"),
				strTranCurrCode =(String)hshData.get("strCurrencyCode");

            double dTxnAmt=(Double) hshData.get("dblTransAmt"),
				dbLcyEqivAmt=(Double) hshData.get("dblEquiAmount");
		
            //get Account Details
            Hashtable tmpacctinfo = sInt.getAccountDetails(strBank,strBranch,strModule,strScheme,strAcctNo);
            long lngAcctNum = (Long)tmpacctinfo.get("AccountISN");
            String strAcctCurrCode = (String)tmpacctinfo.get("CurrencyCode");

            hshData.put("strBank",strBank);
            hshData.put("strUUID",uuid);
            hshData.put("strTxnStatus","A");

            // The record is written from hshData before dTxnAmt may be switched to the
            // local-currency equivalent below. The stored row keeps the amount in the transaction
            // currency, while the shadow balance gets the converted one.
            insertCashTxnRecord(hshData);

            if(!strTranCurrCode.equals(strAcctCurrCode))
                dTxnAmt=dbLcyEqivAmt;
	
            // Any failure is replaced by a message naming the account number, so the original
            // cause is not passed on. Deposits earlier in the list have already been recorded and
            // posted.
            try { 
                updateShadowBalance(lngAcctNum,dTxnAmt);	
            }catch(Exception ex) {
                throw new EJBException("AccountMaster not updated for AccountNo : "+strAcctNo);
            }

            // strPanGIRno must be present in each entry. An empty string skips the PAN update.
            if(!strPanGirNo.equals(""))
                updateCustomerPan(strPanGirNo,strBank,(String) tmpacctinfo.get("CustomerID"));
        }  

        lEJBCache = null;

        lObjLocal = null;
        lObjLocal_SC=null;
        lInt = null;
        sInt = null;
        hshData = null;
        return uuid;
    }

    //Adds the amount to the shadow credit balance of the account
    private void updateShadowBalance(long lngAcctNum, double dTxnAmt) throws Exception
    {
        EJBHomeCache lEJBCache = new EJBHomeCache();
        //Lookup the Home interface using the HomeCache
        Object lObjLocal = lEJBCache.getHome("DataCtlr");
        //Get the EJB Object reference
        DataCtlr lInt = ((DataCtlrHome)lObjLocal).create();

        int stindex=7010;
        Vector dataType2 = new Vector();
        dataType2.addElement("double");
        dataType2.addElement("long");

        Vector paramshd2 = new Vector();
        paramshd2.addElement(String.valueOf(dTxnAmt));
        paramshd2.addElement(String.valueOf(lngAcctNum));

        try { 
            if(lInt.updateRecord(stindex, dataType2, paramshd2)==0)
                throw new EJBException(" Could not set ShadowBalCredi . ");
        } catch(Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
            lEJBCache = null;
            lObjLocal = null;
            lInt = null;
        }
    }

    //Updates the PAN Number of the customer

    private void updateCustomerPan(String strPanGirNo,String strBank,String strCustomerID) throws Exception
    {
        EJBHomeCache lEJBCache = new EJBHomeCache();
        //Lookup the Home interface using the HomeCache
        Object lObjLocal = lEJBCache.getHome("DataCtlr");
        //Get the EJB Object reference
        DataCtlr lInt = ((DataCtlrHome)lObjLocal).create();

        // Parameters go in the order PAN, bank, customer ID. There is no try here, so a failure
        // from updateRecord propagates unchanged.
        int stindex=9136;

        Vector dataType3 = new Vector();
        dataType3.add("String");
        dataType3.add("String");
        dataType3.add("String");

        Vector paramshd3 = new Vector();
        paramshd3.add(strPanGirNo);
        paramshd3.add(strBank);
        paramshd3.add(strCustomerID);

        if(lInt.updateRecord(stindex, dataType3, paramshd3)==0)
            throw new EJBException("Could not set PanNo for Customer '"+strCustomerID+"'. ");

        lEJBCache = null;
        lObjLocal = null;
        lInt = null;
    }  

    //Modify the core transactions

    public void modifyCashDepCoreTxn(ArrayList AcctDetModify) throws Exception
    {
        EJBHomeCache lLookup=new EJBHomeCache();
        Object lObjLocal=lLookup.getHome("DataCtlr");
        DataCtlr lInt=((DataCtlrHome)lObjLocal).create();
        Object sInt=lLookup.getHome("SearchCtlr");
        SearchCtlr sInt_SC=((SearchCtlrHome)sInt).create();
        Object mcInt=lLookup.getHome("MainCtlr");
        MainCtlr mInt=((MainCtlrHome)mcInt).create();
        String scheme_old="",module_old="",acct_old="",strScheme="",strModule="",strAcct="",strBank="",strBranch="";
        double dShadowcuramt = 0.0;
        double dShadowcramt_old = 0.0;
        Hashtable tmpacctinfo = null;

        try {
            try {
                // Element 0 of the list is the bank, element 1 the branch, and every element from
                // 2 on is a Hashtable for one deposit. A list shorter than two elements fails and
                // is rethrown as EJBException.
                strBank=(String)AcctDetModify.get(0);
                strBranch=(String)AcctDetModify.get(1);

                ArrayList shdUpdate=new ArrayList();

                for(int i=2;i<AcctDetModify.size();i++)
                {
                    Hashtable hshData=(Hashtable)AcctDetModify.get(i);		
                    module_old=(String)hshData.get("strModuleOld");
                    scheme_old=(String)hshData.get("strSchemeOld");
                    acct_old=(String)hshData.get("strAccountNoOld");
                    dShadowcramt_old = (Double)hshData.get("dblTxnAmtOld");

                    strModule=(String)hshData.get("strModule");
                    strScheme=(String)hshData.get("strScheme");
                    strAcct=(String)hshData.get("strAccountNo");
                    dShadowcuramt = (Double)hshData.get("dblTxnamount");

                    //check for productType 'OT'
                    //take the old amount off the ShadowBalCredit of the old account
                    if(!((String)mInt.getModuleInfo(module_old,strBank).get("ProductType")).equals("OT"))
                    {
                        tmpacctinfo = sInt_SC.getAccountDetails(strBank,strBranch,module_old,scheme_old,acct_old);
                        // The amount is appended in Java's double text form, so 10,000,000 or more
                        // appears in exponent form such as 1.0E7. nvl makes a null ShadowBalCredit
                        // count as 0, and doubled quotes keep the bank inside its literal.
                        shdUpdate.add(
                                     new StringBuffer().append("Update AccountMaster set ")
                                     .append(" ShadowBalCredit=nvl(ShadowBalCredit, 0) -")
                                     .append(dShadowcramt_old)
                                     .append(" where ")
                                     .append(" AccountISN=")
                                     .append(((Long)tmpacctinfo.get("AccountISN")).longValue())
                                     .append(" AND Bank= '")
                                     .append(String.valueOf(strBank).replace("'", "''"))
                                     .append("'").toString());
                    }
                    // Product type is compared case-sensitively here, unlike in
                    // updateAccountMaster. getModuleInfo must return a ProductType entry.
                    if(!((String)mInt.getModuleInfo(strModule,strBank).get("ProductType")).equals("OT"))
                    {
                        //add the new amount to the ShadowBalCredit of the new account
                        tmpacctinfo = sInt_SC.getAccountDetails(strBank,strBranch,strModule,strScheme,strAcct);
                        shdUpdate.add(
                                     new StringBuffer().append("Update AccountMaster set ")
                                     .append(" ShadowBalCredit=nvl(ShadowBalCredit, 0) +")
                                     .append(dShadowcuramt)
                                     .append(" where ")
                                     .append(" AccountISN=")
                                     .append(((Long)tmpacctinfo.get("AccountISN")).longValue())
                                     .append(" AND Bank= '")
                                     .append(String.valueOf(strBank).replace("'", "''"))
                                     .append("'")
                                     .toString());
                    }
                }
                // Statements are only collected in the loop and run together here. A failed lookup
                // for any entry means none of the balance changes is executed. If every module is
                // OT or there are no entries, the list is empty.
                lInt.executeBatch(shdUpdate);
            } catch(Exception ex) {
                throw new EJBException(ex.getMessage());
            } 
        } finally {
            lLookup = null;
            lObjLocal = null;
            sInt = null;
            mcInt = null;
            lInt = null;
            sInt_SC = null;
            mInt = null;
            tmpacctinfo = null;
        }
    }


  public List performBatchHdrEntryOperations(List listObj) throws Exception {
    System.out.println("7777777777777777777777777777777 ");
    List list = new ArrayList();
    RowSet rsForCheckingBatchCurrency = null;
    RowSet rsTransferDetail = null;

    StringBuffer query = null;

    EJBHomeCache cache = new EJBHomeCache();

    String checkBatchCurrency = "";

    DataCtlrHome hdataCtlr = (DataCtlrHome) cache.getHome("DataCtlr");
    DataCtlr dataCtlr = hdataCtlr.create();

    ValidatorCtlrHome hvalidatorCtlr = (ValidatorCtlrHome)
                                       cache.getHome("ValidatorCtlr");
    ValidatorCtlr validatorCtlr = hvalidatorCtlr.create();

    try {
      long batchNO = 0, tempSerialNo = 1, tempSerial = 0;
      String bankCode = (String) listObj.get(0), branchCode = (String) listObj.
          get(1);
      String Module = (String) listObj.get(2);
      String schemeName = (String) listObj.get(3);
      String txnCode = (String) listObj.get(8);
      batchNO = ( (Long) listObj.get(6)).longValue();
      double LCYEquivalentAmt = ( (Double) listObj.get(10)).doubleValue();
      double LCYAmt = ( (Double) listObj.get(11)).doubleValue();
      double FCYConvrsnRate = ( (Double) listObj.get(12)).doubleValue();
      String ledgerCardSign = (String) listObj.get(15);
      String dramount = (String) listObj.get(16);
      double txnAmount = ( (Double) listObj.get(24)).doubleValue(); //txnAmt
      ( (Double) listObj.get(25)).doubleValue();
      double batchCurrAmount = ( (Double) listObj.get(26)).doubleValue();
      ( (Double) listObj.get(27)).doubleValue();
      ( (Double) listObj.get(28)).doubleValue();

      String currCode = (String) listObj.get(9); //txnCurr

      String bTchCurrCode = (String) listObj.get(34);

      String BnkCode = (String) listObj.get(35);
      String BrnCode = (String) listObj.get(36);

      long lieNo = ( (Long) listObj.get(39)).longValue();
      checkBatchCurrency = checkBatchCurrency(bTchCurrCode, BnkCode, currCode,
          BrnCode);

      listObj.set(37, checkBatchCurrency);
      String headerStatus = "";
      Vector dt2 = new Vector();
      Vector dv2 = new Vector();

      headerStatus = (String) listObj.get(33);

      // an unconfirmed header status is resolved from the existing batch header
      if (!headerStatus.equalsIgnoreCase("U")) {
        query = new StringBuffer();
        query.append("Select count(*) from CashTxnBatchHdr where BatchNo = ").
            append(batchNO);
        query.append(" and BANK='").append(bankCode).append("' and Branch='").
            append(branchCode).append("' and TxnDate='").append(txnCode).append(
            "'");

        dt2.add("long");
        dt2.add("String");
        dt2.add("String");
        dt2.add("Date");

        dv2.add(new Long(batchNO));
        dv2.add(bankCode);
        dv2.add(branchCode);
        dv2.add(DateUtil.parseSqlDate(txnCode, "dd-MMM-yyyy"));

        RowSet rsHeaderCount = dataCtlr.getRowSet(10123, dt2, dv2);

        rsHeaderCount.beforeFirst();

        rsHeaderCount.next();

        if (rsHeaderCount.getLong(1) > 0) {
          headerStatus = "U";
        } else {
          headerStatus = "I";
        }

        rsHeaderCount = null;

      }

      if (checkBatchCurrency.equalsIgnoreCase("Complex2")) {
        System.out.println("reached in Complex2" + FCYConvrsnRate);
      }

      upsertTransferDetail(listObj, headerStatus);

      if (!checkBatchCurrency.equalsIgnoreCase("Normal")) {
        query = null;
        query = new StringBuffer();
        query.append(
            "select * from currencywisegl where BANK='").append(sqlLiteral(bankCode)).
            append("' and Branch='").append(sqlLiteral(branchCode));
        query.append("' and currencycode IN ( '").append(sqlLiteral(bTchCurrCode)).append(
            "', '").append(sqlLiteral(currCode)).append("')");
        rsForCheckingBatchCurrency = dataCtlr.getRowSet(query.toString());

        if (!rsForCheckingBatchCurrency.next()) {
          throw new Exception("No records found in CurrencyWiseGL");
        } else {
          rsForCheckingBatchCurrency.beforeFirst();
        }
      }

      long serialNo = ( (Long) listObj.get(7)).longValue();
      if (serialNo != 0) {
        tempSerialNo = serialNo;
      } else {
        query = new StringBuffer();
        query.append("select max(serialno) from cashtxnbatchline where BatchNo = ").
            append(batchNO);
        query.append(" and BANK='").append(bankCode).append("' and Branch='").
            append(branchCode).append("' and TxnDate='").append(txnCode).append(
            "'");

        Vector dt = new Vector();
        Vector dv = new Vector();
        dt.add("long");
        dt.add("String");
        dt.add("String");
        dt.add("Date");
        dv.add(new Long(batchNO));
        dv.add(bankCode);
        dv.add(branchCode);
        dv.add(DateUtil.parseSqlDate(txnCode, "dd-MMM-yyyy"));
        RowSet rsSerial = dataCtlr.getRowSet(10098, dt, dv);

        if (!rsSerial.next()) {
          tempSerialNo = 1;
        } else {
          rsSerial.beforeFirst();
          rsSerial.next();
          tempSerialNo = rsSerial.getLong(1) + 1;
        }
        rsSerial = null;
      }
      listObj.set(7, new Long(tempSerialNo));

      addCashTxnBatchLine(listObj);

      if (checkBatchCurrency.equalsIgnoreCase("Complex2")) {
        System.out.println("reached in complex 2" + FCYConvrsnRate);
        listObj.set(12, new Double(FCYConvrsnRate));
      }

      String cashOnHndSch = "", cashOnHndMdl = "", cashOnHndAct = "";
      long cashOnHndSno = 0;

      // implicit cash-on-hand line in the transaction currency
      if (checkBatchCurrency.equalsIgnoreCase("Complex1") ||
          checkBatchCurrency.equalsIgnoreCase("Complex4")) {
        while (rsForCheckingBatchCurrency.next()) { //currency wise gl
          if (!rsForCheckingBatchCurrency.getString("currencycode").
              equalsIgnoreCase(currCode)) {
            continue;
          }

          cashOnHndMdl = rsForCheckingBatchCurrency.getString("COHMODULE");
          cashOnHndSch = rsForCheckingBatchCurrency.getString("COHSCHEME");
          cashOnHndAct = rsForCheckingBatchCurrency.getString("COHACCOUNTNO");
          cashOnHndSno = rsForCheckingBatchCurrency.getLong(
              "CASHONHANDGLISN");

          break;
        }

        listObj.set(2, cashOnHndMdl);
        listObj.set(3, cashOnHndSch);
        listObj.set(4, cashOnHndAct);
        listObj.set(5, new Long(cashOnHndSno));

        String txnIndicator = "";

        if (ledgerCardSign.equalsIgnoreCase("cscr")) {
          ledgerCardSign = "CSDR";
          txnIndicator = "BY CASHONHAND IMPLICIT";
        } else {
          ledgerCardSign = "CSCR";
          txnIndicator = "TO CASHONHAND IMPLICIT";
        }
        listObj.set(16, txnIndicator);
        listObj.set(24, new Double(LCYEquivalentAmt));
        tempSerialNo = tempSerialNo + 1;
        listObj.set(26, new Double(LCYAmt));
        listObj.set(7, new Long(tempSerialNo));
        listObj.set(15, ledgerCardSign);

        addCashTxnBatchLine(listObj);
      }
      listObj.set(16, dramount);
      listObj.set(24, new Double(txnAmount));
      listObj.set(26, new Double(batchCurrAmount));
      double creditTotal = 0.0;
      double debitTotal = 0.0;
      // transfer legs through the nostro account and the mirror GLs
      if (checkBatchCurrency.equalsIgnoreCase("Complex2") ||
          checkBatchCurrency.equalsIgnoreCase("Complex3")) {

        query = new StringBuffer();
        query.append(
            "select NOSTROACCTISN, NOSTROACCTMODULE, NOSTROACCTSCHEME, NOSTROACCTNO from schemedefinitions where BANK='").
            append(sqlLiteral(bankCode)).append("' and Branch='").append(sqlLiteral(branchCode)).
            append("' AND module='").append(
            sqlLiteral(Module)).append("' and scheme='").append(sqlLiteral(schemeName)).append("' ");

        RowSet rsNostro = dataCtlr.getRowSet(query.toString());

        if (!rsNostro.next()) {
          throw new Exception("No Nostro records in in schemedefinitions");
        }
        rsNostro.beforeFirst();
        rsNostro.next();

        long nostroISN = rsNostro.getLong(1);
        String nostroModule = rsNostro.getString(2);
        String nostroScheme = rsNostro.getString(3);
        String nostrosAcctNo = rsNostro.getString(4);

        rsNostro = null;

        tempSerial = ( (Long) listObj.get(40)).longValue();
        if (tempSerial == 0) {
          query = new StringBuffer();
          query.append("select max(serialno) from transferdetail where BatchNo = ").
              append(lieNo);
          query.append(" and BANK='").append(bankCode).append(
              "' and Branch='").append(branchCode).append(
              "' and BATCHCREATEDATE='").append(txnCode).append("'");

          Vector dt = new Vector();
          Vector dv = new Vector();
          dt.add("long");
          dt.add("String");
          dt.add("String");
          dt.add("Date");
          dv.add(new Long(lieNo));
          dv.add(bankCode);
          dv.add(branchCode);
          dv.add(DateUtil.parseSqlDate(txnCode, "dd-MMM-yyyy"));
          RowSet rsTransferSerial = dataCtlr.getRowSet(10099, dt, dv);
          if (!rsTransferSerial.next()) {
            tempSerial = 1;
          } else {
            rsTransferSerial.beforeFirst();
            rsTransferSerial.next();
            tempSerial = rsTransferSerial.getLong(1) + 1;
          }
          rsTransferSerial = null;
        }
        listObj.set(40, new Long(tempSerial));

        if (ledgerCardSign.equalsIgnoreCase("cscr")) {
          ledgerCardSign = "TRCR";
        } else {
          ledgerCardSign = "TRDR";
        }
        listObj.set(15, ledgerCardSign);

        double amount1 = ( (Double) listObj.get(27)).doubleValue();
        double conversionRate = ( (Double) listObj.get(28)).doubleValue();

        listObj.set(9, bTchCurrCode);
        listObj.set(10, new Double(txnAmount));
        listObj.set(11, new Double(conversionRate));

        double LCYEqAmt = txnAmount * conversionRate;
        listObj.set(12, new Double(LCYEqAmt));

        listObj.set(40, new Long(tempSerial));

        addTransferDetail(listObj);

        listObj.set(10, new Double(txnAmount));
        listObj.set(11, new Double(conversionRate));

        LCYEqAmt = txnAmount * conversionRate;
        listObj.set(12, new Double(LCYEqAmt));

        if (ledgerCardSign.equalsIgnoreCase("trcr")) {
          ledgerCardSign = "TRDR";
        } else {
          ledgerCardSign = "TRCR";
        }
        listObj.set(15, ledgerCardSign);

        listObj.set(2, nostroModule);
        listObj.set(3, nostroScheme);
        listObj.set(4, nostrosAcctNo);
        listObj.set(5, new Long(nostroISN));

        tempSerial = tempSerial + 1;
        listObj.set(40, new Long(tempSerial));

        addTransferDetail(listObj);

        if (ledgerCardSign.equalsIgnoreCase("TRDR")) {
          ledgerCardSign = "TRCR";
        } else {
          ledgerCardSign = "TRDR";
        }
        listObj.set(15, ledgerCardSign);

        tempSerial = tempSerial + 1;
        listObj.set(40, new Long(tempSerial));

        addTransferDetail(listObj);

        String mirrorMdl = "", mirrorSch = "", mirrorActno = "";
        long mirrorisnNo = 0;
        rsForCheckingBatchCurrency.beforeFirst();
        while (rsForCheckingBatchCurrency.next()) { //currency wise gl
          if (!rsForCheckingBatchCurrency.getString("currencycode").
              equalsIgnoreCase(bTchCurrCode)) {
            continue;
          }

          mirrorMdl = rsForCheckingBatchCurrency.getString("MIRRORMODULE");
          mirrorSch = rsForCheckingBatchCurrency.getString("MIRRORSCHEME");
          mirrorActno = rsForCheckingBatchCurrency.getString(
              "MIRRORACCOUNTNO");
          mirrorisnNo = rsForCheckingBatchCurrency.getLong(
              "MIRRORGLISN");

          break;
        }
        listObj.set(2, mirrorMdl);
        listObj.set(3, mirrorSch);
        listObj.set(4, mirrorActno);
        listObj.set(5, new Long(mirrorisnNo));

        if (ledgerCardSign.equalsIgnoreCase("TRDR")) {
          ledgerCardSign = "TRCR";
        } else {
          ledgerCardSign = "TRDR";
        }
        listObj.set(15, ledgerCardSign);

        tempSerial = tempSerial + 1;
        listObj.set(40, new Long(tempSerial));
        addTransferDetail(listObj);

        if (checkBatchCurrency.equalsIgnoreCase("Complex3")) {
          listObj.set(11, new Double(amount1));
          listObj.set(12, new Double(FCYConvrsnRate));

          if (ledgerCardSign.equalsIgnoreCase("TRDR")) {
            ledgerCardSign = "TRCR";
          } else {
            ledgerCardSign = "TRDR";
          }
          listObj.set(15, ledgerCardSign);

          tempSerial = tempSerial + 1;
          listObj.set(40, new Long(tempSerial));

          addTransferDetail(listObj);

          listObj.set(9, currCode);
          listObj.set(10, new Double(LCYEquivalentAmt));
          listObj.set(11, new Double(LCYAmt));
          listObj.set(12, new Double(FCYConvrsnRate));
          listObj.set(24, new Double(LCYEquivalentAmt));

          mirrorMdl = "";
          mirrorSch = "";
          mirrorActno = "";
          mirrorisnNo = 0;
          rsForCheckingBatchCurrency.beforeFirst();
          while (rsForCheckingBatchCurrency.next()) { //currency wise gl
            if (!rsForCheckingBatchCurrency.getString("currencycode").
                equalsIgnoreCase(currCode)) {
              continue;
            }
            mirrorMdl = rsForCheckingBatchCurrency.getString("MIRRORMODULE");
            mirrorSch = rsForCheckingBatchCurrency.getString("MIRRORSCHEME");
            mirrorActno = rsForCheckingBatchCurrency.getString(
                "MIRRORACCOUNTNO");
            mirrorisnNo = rsForCheckingBatchCurrency.getLong(
                "MIRRORGLISN");

            break;
          }

          listObj.set(2, mirrorMdl);
          listObj.set(3, mirrorSch);
          listObj.set(4, mirrorActno);
          listObj.set(5, new Long(mirrorisnNo));

          if (ledgerCardSign.equalsIgnoreCase("TRDR")) {
            ledgerCardSign = "TRCR";
          } else {
            ledgerCardSign = "TRDR";
          }
          listObj.set(15, ledgerCardSign);

          tempSerial = tempSerial + 1;
          listObj.set(40, new Long(tempSerial));
          addTransferDetail(listObj);
        }

        double golQuery1 = ( (Double) listObj.get(41)).doubleValue();
        double golQuery2 = ( (Double) listObj.get(42)).doubleValue();

        query = null;
        query = new StringBuffer();
        query.append(
            "select TXNINDICATOR, LCYEQUIVALENT from transferdetail where BatchNo= ").
            append(lieNo);
        query.append(" and BANK='").append(bankCode).append(
            "' and Branch='").append(branchCode).append(
            "' and BATCHCREATEDATE='").append(txnCode).append("'");

        Vector dt = new Vector();
        Vector dv = new Vector();
        dt.add("String");
        dt.add("String");
        dt.add("long");
        dt.add("Date");
        dv.add(bankCode);
        dv.add(branchCode);
        dv.add(new Long(lieNo));
        dv.add(DateUtil.parseSqlDate(txnCode, "dd-MMM-yyyy"));
        rsTransferDetail = dataCtlr.getRowSet(341, dt, dv);
        if (!rsTransferDetail.next()) {
          throw new Exception(
              "No Records Present in TransferDetail for BatchNo : " + lieNo);
        }
        rsTransferDetail.beforeFirst();

        // sum the LCY equivalents of the batch's debit and credit transfer lines
        while (rsTransferDetail.next()) {
          String transIndicator = rsTransferDetail.getString(1);

          if (transIndicator.equalsIgnoreCase("trdr")) {
            debitTotal = debitTotal + rsTransferDetail.getDouble(2);
          } else if (transIndicator.equalsIgnoreCase("trcr")) {
            creditTotal = creditTotal + rsTransferDetail.getDouble(2);
          }
        }

        debitTotal = debitTotal - golQuery1;
        creditTotal = creditTotal - golQuery2;

        listObj.set(41, new Double(debitTotal));
        listObj.set(42, new Double(creditTotal));

        saveBatchHeader(listObj, headerStatus);
      }

      list.add(0, headerStatus);
      list.add(1, checkBatchCurrency);

      list.add(2, new Long(tempSerialNo));
      list.add(3, new Long(tempSerial));
      list.add(4, new Double(debitTotal));
      list.add(5, new Double(creditTotal));
    } ///Try Closes

    catch (Exception e) {
      throw new EJBException(e.getMessage());
    } finally {
      if (rsForCheckingBatchCurrency != null) {
        rsForCheckingBatchCurrency = null;
      }
      if (rsTransferDetail != null) {
        rsTransferDetail = null;
      }
      query = null;
      dataCtlr = null;
      cache = null;
    }

    return list;

  }

	public String strVoucherNum;
	public String strPrimeBtchNo;

	private boolean addCashTxnBatchLine( List lisCashTxnBatchLineData)   throws Exception
	{
		DataCtlrHome dHome = null;
		DataCtlr dRemote = null;
		EJBHomeCache cache = new EJBHomeCache();
		dHome = ( (DataCtlrHome)cache.getHome( "DataCtlr" ) );
		dRemote = dHome.create();

		String strBank; String strBranch; String strModule; String strScheme; String strAcNum;
		long lngAcISN;long lngBatchNo;long lngSerialNo;String strTxnDate; String strCcyCode;
		double dblTxnAmount;double dblExRate;double dblLCYEqv;long lngChequeNum;
		String strInstrType;String strTxnIndicator;String strParticulars;String strTxnStatus;String strExpTxn;
		String strOperatorId;String strTxnType;String strVDate;String strReversal;long lngSeqNum;
		double dblACCTEqv; double dblCrossCurRate; double dblACCTToBaseRate;double dblTaxAmount;
		double dblServiceCharge; String strExceptionCode;String strRemoteBranch;String strRemoteTxnID;
		try
		{
			String strSql = "";
			strBank = ( String ) lisCashTxnBatchLineData.get(0);
			strBranch = ( String ) lisCashTxnBatchLineData.get(1);
			strModule = ( String ) lisCashTxnBatchLineData.get(2);
			strScheme = ( String ) lisCashTxnBatchLineData.get(3);
			strAcNum = ( String ) lisCashTxnBatchLineData.get(4);
			lngAcISN = ( ( Long ) lisCashTxnBatchLineData.get(5)).longValue();
			lngBatchNo = ( ( Long )lisCashTxnBatchLineData.get(6)).longValue();
			lngSerialNo = ( ( Long ) lisCashTxnBatchLineData.get(7)).longValue();
			strTxnDate = ( String ) lisCashTxnBatchLineData.get(8);
			strCcyCode = ( String ) lisCashTxnBatchLineData.get(9);
			dblTxnAmount = ( ( Double ) lisCashTxnBatchLineData.get(10) ).doubleValue();
			dblExRate = ( ( Double ) lisCashTxnBatchLineData.get(11)).doubleValue();
			dblLCYEqv = ( ( Double ) lisCashTxnBatchLineData.get(12)).doubleValue();
			lngChequeNum = ( ( Long ) lisCashTxnBatchLineData.get(13)).longValue();
			strInstrType = ( String ) lisCashTxnBatchLineData.get(14);
			strTxnIndicator = ( String ) lisCashTxnBatchLineData.get(15);
			strParticulars = ( String ) lisCashTxnBatchLineData.get(16);
			strTxnStatus = ( String ) lisCashTxnBatchLineData.get(17);
			strExpTxn =( String ) lisCashTxnBatchLineData.get(18);
			strOperatorId = ( String ) lisCashTxnBatchLineData.get(19);
			strTxnType =( String ) lisCashTxnBatchLineData.get(20);
			strVDate = ( String ) lisCashTxnBatchLineData.get(21);
			strReversal = ( String ) lisCashTxnBatchLineData.get(22);
			lngSeqNum = ( ( Long ) lisCashTxnBatchLineData.get(23)).longValue();
			dblACCTEqv = ( ( Double ) lisCashTxnBatchLineData.get(24)).doubleValue();
			dblCrossCurRate = ( ( Double ) lisCashTxnBatchLineData.get(25)).doubleValue();
			dblACCTToBaseRate = ( ( Double ) lisCashTxnBatchLineData.get(26)).doubleValue();
			dblTaxAmount = ( ( Double ) lisCashTxnBatchLineData.get(27)).doubleValue();
			dblServiceCharge =( ( Double ) lisCashTxnBatchLineData.get(28)).doubleValue();
			strExceptionCode =( String ) lisCashTxnBatchLineData.get(29);
			strRemoteBranch = ( String ) lisCashTxnBatchLineData.get(30);
			strRemoteTxnID = ( ( String ) lisCashTxnBatchLineData.get(31) ).trim();
			// a local transaction is recorded against its own branch
			if( strRemoteTxnID.equals("") )
				strRemoteBranch = strBranch;

			DateFormat format = new SimpleDateFormat("hh:mm:ss a");
			String currentTime = format.format(new java.util.Date());
			String semiTimeStamp = strTxnDate + currentTime;

			java.sql.Timestamp timeStamp = DateUtil.getTimestamp( batchCreateDate );
			String strChequeAca = "";
			int recordID = 0 ;
			Vector lisData = new Vector();
			Vector lisType = new Vector();
			if( lngChequeNum != 0 )
			{
				strChequeAca = ( String ) lisCashTxnBatchLineData.get(32);
				System.out.println( "-----49------------------------------");
				strSql = new StringBuffer().append( "insert into CashTxnBatchLine (BANK, BRANCH, " ).append( "MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN," ).append( "BATCHNO, SERIALNO, TXNDATE, " ).append( "ENTEREDTIME, CURRENCYCODE, TXNAMOUNT, " ).append( "EXCHANGERATE, LCYEQUIVALENT," ).append( "CHEQUENO, CHEQUEDATE, INSTRUMENTTYPE, " ).append( "TXNINDICATOR, PARTICULARS, TXNSTATUS, " ).append( "EXCEPTIONALTXN,OPERATORID, " ).append( "TXNTYPE, VALUEDATINGDATE, REVERSAL, " ).append( "ACCTEQUIVALENT, CROSSCURRATE, " ).append( "ACCTTOBASERATE,EXCEPTIONCODE, " ).append( "REMOTEBRANCH, " ).append( "REMOTETXNID)  " ).append( "values  " ).append( "('" ).append( strBank )
					.append( "','" ).append( strBranch ).append( "','" ).append( strModule )
					.append( "','" ).append( strScheme ).append( "','" ).append( strAcNum )
					.append( "'," ).append( lngAcISN ).append( "," ).append( lngBatchNo )
					.append( "," ).append( lngSerialNo ).append( ", '" ).append( strTxnDate )
					.append( "','" ).append( timeStamp ).append( "' ,'" ).append( strCcyCode )
					.append( "'," ).append( dblTxnAmount ).append( "," ).append( dblExRate )
					.append( "," ).append( dblLCYEqv ).append( "," ).append( lngChequeNum )
					.append( ",'" ).append( strChequeAca ).append( "','" ).append( strInstrType )
					.append( "','" ).append( strTxnIndicator ).append( "', '" ).append( strParticulars )
					.append( "','" ).append( strTxnStatus ).append( "','" ).append( strExpTxn )
					.append( "', '" ).append( strOperatorId ).append( "','" ).append( strTxnType )
					.append( "','" ).append( strVDate ).append( "','" ).append( strReversal )
					.append( "', " ).append( dblACCTEqv ).append( ", " ).append( dblCrossCurRate )
					.append( ", " ).append( dblACCTToBaseRate ).append( ", '" ).append( strExceptionCode )
					.append( "', '" ).append( strRemoteBranch ).append( "', '" ).append( strRemoteTxnID )
					.append( "' )" ).toString();
				
					recordID = 10124;
					lisData.add( strBank );
					lisData.add( strBranch );
					lisData.add( strModule );
					lisData.add( strScheme );
					lisData.add( strAcNum );
					lisData.add( new Long( lngAcISN) );
					lisData.add( new Long( lngBatchNo) );
					lisData.add( new Long( lngSerialNo ) );
					lisData.add( DateUtil.parseSqlDate ( strTxnDate,"dd-MMM-yyyy") );
					lisData.add( timeStamp );
					lisData.add( strCcyCode );
					lisData.add( new Double( dblTxnAmount) );
					lisData.add( new Double( dblExRate) );
					lisData.add( new Double( dblLCYEqv) );
					lisData.add( new Long( lngChequeNum) );
					lisData.add( instrumentDate );
					lisData.add( strInstrType );
					lisData.add( strTxnIndicator );
					lisData.add( strParticulars );
					lisData.add( strTxnStatus );
					lisData.add( strExpTxn );
					lisData.add( strOperatorId );
					lisData.add( strTxnType );
					lisData.add( DateUtil.parseSqlDate ( strVDate,"dd-MMM-yyyy") );
					lisData.add( strReversal );
					lisData.add( new Double( dblACCTEqv) );
					lisData.add( new Double( dblCrossCurRate) );
					lisData.add( new Double( dblACCTToBaseRate) );
					lisData.add( strExceptionCode );
					lisData.add( strRemoteBranch );
					lisData.add( strRemoteTxnID );
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "long");
					lisType.add( "long");
					lisType.add( "long");
					lisType.add( "Date");
					lisType.add( "Timestamp");
					lisType.add( "String");
					lisType.add( "Double");
					lisType.add( "Double");
					lisType.add( "Double");
					lisType.add( "long");
					lisType.add( "Date");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "Date");
					lisType.add( "String");
					lisType.add( "Double");
					lisType.add( "Double");
					lisType.add( "Double");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
			}
			else
			{
				System.out.println( "-----50- dsfdsfdsfdsfdsfdsdf-----------------------------");
					strSql = new StringBuffer().append( "insert into CashTxnBatchLine (BANK, BRANCH, " ).append( "MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, " ).append( "BATCHNO, SERIALNO, TXNDATE, " ).append( "ENTEREDTIME, CURRENCYCODE, TXNAMOUNT, " ).append( "EXCHANGERATE, LCYEQUIVALENT, " ).append( "INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, " ).append( "TXNSTATUS, EXCEPTIONALTXN, OPERATORID, " ).append( "TXNTYPE, VALUEDATINGDATE, REVERSAL, " ).append( "ACCTEQUIVALENT, CROSSCURRATE, " ).append( "ACCTTOBASERATE, EXCEPTIONCODE, " ).append( "REMOTEBRANCH, REMOTETXNID)  " ).append( "values  " ).append( "('" ).append( strBank ).append( "','" ).append( strBranch )
						.append( "','" ).append( strModule ).append( "','" ).append( strScheme )
						.append( "','" ).append( strAcNum ).append( "'," ).append( lngAcISN )
						.append( "," ).append( lngBatchNo ).append( "," ).append( lngSerialNo )
						.append( ", '" ).append( strTxnDate ).append( "','" ).append( timeStamp )
						.append( "','" ).append( strCcyCode ).append( "'," ).append( dblTxnAmount )
						.append( "," ).append( dblExRate ).append( "," ).append( dblLCYEqv )
						.append( ",'" ).append( strInstrType ).append( "','" ).append( strTxnIndicator )
						.append( "', '" ).append( strParticulars ).append( "','" ).append( strTxnStatus )
						.append( "','" ).append( strExpTxn ).append( "', '" ).append( strOperatorId )
						.append( "','" ).append( strTxnType ).append( "','" ).append( strVDate )
						.append( "','" ).append( strReversal ).append( "', " ).append( dblACCTEqv )
						.append( ", " ).append( dblCrossCurRate ).append( ", " ).append( dblACCTToBaseRate )
						.append( ", '" ).append( strExceptionCode ).append( "', '" ).append( strRemoteBranch )
						.append( "', '" ).append( strRemoteTxnID ).append( "' )" ).toString();
						
					recordID = 10125;
					lisData.add( strBank );
					lisData.add( strBranch );
					lisData.add( strModule );
					lisData.add( strScheme );
					lisData.add( strAcNum );
					lisData.add( new Long( lngAcISN) );
					lisData.add( new Long( lngBatchNo) );
					lisData.add( new Long( lngSerialNo ) );
					lisData.add( DateUtil.parseSqlDate ( strTxnDate,"dd-MMM-yyyy") );
					lisData.add( timeStamp );
					lisData.add( strCcyCode );
					lisData.add( new Double( dblTxnAmount) );
					lisData.add( new Double( dblExRate) );
					lisData.add( new Double( dblLCYEqv) );
					lisData.add( strInstrType );
					lisData.add( strTxnIndicator );
					lisData.add( strParticulars );
					lisData.add( strTxnStatus );
					lisData.add( strExpTxn );
					lisData.add( strOperatorId );
					lisData.add( strTxnType );
					lisData.add( DateUtil.parseSqlDate ( strVDate,"dd-MMM-yyyy") );
					lisData.add( strReversal );
					lisData.add( new Double( dblACCTEqv) );
					lisData.add( new Double( dblCrossCurRate) );
					lisData.add( new Double( dblACCTToBaseRate) );
					lisData.add( strExceptionCode );
					lisData.add( strRemoteBranch );
					lisData.add( strRemoteTxnID );
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "long");
					lisType.add( "long");
					lisType.add( "long");
					lisType.add( "Date");
					lisType.add( "Timestamp");
					lisType.add( "String");
					lisType.add( "Double");
					lisType.add( "Double");
					lisType.add( "Double");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "Date");
					lisType.add( "String");
					lisType.add( "Double");
					lisType.add( "Double");
					lisType.add( "Double");
					lisType.add( "String");
					lisType.add( "String");
					lisType.add( "String");

			}
			dRemote.addNewRecord( recordID ,lisType, lisData);
		}
		catch(Exception e )
		{
			throw new Exception( e.getMessage() );
		}
		finally
		{
			dRemote = null;
			cache = null;
			dHome = null;
		}
		return true;
	}

	private boolean addTransferDetail( List lisTransferData)   throws Exception
	{
		DataCtlrHome dHome = null;
		DataCtlr dRemote = null;
		EJBHomeCache cache = new EJBHomeCache();
		dHome = ( (DataCtlrHome)cache.getHome( "DataCtlr" ) );
		dRemote = dHome.create();
		String strBank; String strBranch; String strModule; String strScheme; String strAcNum;
		long lngAcISN;long lngBatchNo;String strTxnDate; String strCcyCode;
		double dblTxnAmount;double dblExRate;double dblLCYEqv;long lngChequeNum;
		String strInstrType;String strTxnIndicator;String strParticulars;String strTxnStatus;String strExpTxn;
		String strOperatorId;String strTxnType;String strVDate;String strReversal;long lngSeqNum;
		double dblACCTEqv; double dblCrossCurRate; double dblACCTToBaseRate;String strExceptionCode;String strRemoteBranch;String strRemoteTxnID;

		try
		{
			String strSql= "";
			strBank = ( String ) lisTransferData.get(0);
			strBranch = ( String ) lisTransferData.get(1);
			strModule = ( String ) lisTransferData.get(2);
			strScheme = ( String ) lisTransferData.get(3);
			strAcNum = ( String ) lisTransferData.get(4);
			lngAcISN = ( ( Long ) lisTransferData.get(5)).longValue();
			lngBatchNo = ( ( Long )lisTransferData.get(6)).longValue();

			strTxnDate = ( String ) lisTransferData.get(8);
			strCcyCode = ( String ) lisTransferData.get(9);
			dblTxnAmount = ( ( Double ) lisTransferData.get(10) ).doubleValue();
			dblExRate = ( ( Double ) lisTransferData.get(11)).doubleValue();
			dblLCYEqv = ( ( Double ) lisTransferData.get(12)).doubleValue();
			lngChequeNum = ( ( Long ) lisTransferData.get(13)).longValue();
			strInstrType = ( String ) lisTransferData.get(14);
			strTxnIndicator = ( String ) lisTransferData.get(15);
			strParticulars = ( String ) lisTransferData.get(16);
			System.out.println( "5.strPartls in addTransferDetail.......: " + strParticulars );
			strTxnStatus = ( String ) lisTransferData.get(17);
			strExpTxn =( String ) lisTransferData.get(18);
			strOperatorId = ( String ) lisTransferData.get(19);
			strTxnType =( String ) lisTransferData.get(20);
			strVDate = ( String ) lisTransferData.get(21);
			strReversal = ( String ) lisTransferData.get(22);
			lngSeqNum = ( ( Long ) lisTransferData.get(23)).longValue();
			dblACCTEqv = ( ( Double ) lisTransferData.get(24)).doubleValue();
			dblCrossCurRate = ( ( Double ) lisTransferData.get(25)).doubleValue();
			dblACCTToBaseRate = ( ( Double ) lisTransferData.get(26)).doubleValue();
			strExceptionCode =( String ) lisTransferData.get(29);
			strRemoteBranch = ( String ) lisTransferData.get(30);
			strRemoteTxnID = ( ( String ) lisTransferData.get(31) ).trim();
			String strComplexIndicator = (String) lisTransferData.get( 37 );
			long lngVoucherNo = ((Long)lisTransferData.get(40)).longValue();
			long lngBatchNoCheque = ( ( Long ) lisTransferData.get( 39 )).longValue();
			DateFormat format = new SimpleDateFormat("hh:mm:ss a");
			String currentTime = format.format(new java.util.Date());
			String semiTimeStamp = strTxnDate + " " + currentTime;
			java.sql.Timestamp timeStamp = DateUtil.getTimestamp( batchCreateDate );	
			// a local transaction is recorded against its own branch
			if( strRemoteTxnID.equals("") )
				strRemoteBranch = strBranch;
			String strChequeAca = "";	
			// the text values are bound in the order of their columns; a cheque line has its date after the currency
			ArrayList alstValues = Utils.convertToArrayList(new Object[] { strTxnDate, semiTimeStamp, strBank, strBranch, strModule, strScheme, strAcNum, strCcyCode,
					strInstrType, strTxnIndicator, strParticulars, strTxnStatus, strExpTxn, strOperatorId, strTxnType, strVDate, strReversal, strRemoteBranch, strRemoteTxnID });
			if( lngChequeNum != 0 )
			{
				strChequeAca = ( String ) lisTransferData.get(32);
				alstValues.add( 8, strChequeAca );
				if( strComplexIndicator.equalsIgnoreCase("complex3") && dblCrossCurRate > 0 )
				{
					System.out.println( "-----51------------------------------");
					strSql =	new StringBuffer().append( "Insert into TransferDetail (" ).append( "BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, " ).append( "BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, " ).append( "CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTNO, INSTRUMENTDATE, " ).append( "INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " ).append( "OPERATORID,  TXNTYPE, VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " ).append( "ACCTTOBASERATE, REMOTEBRANCH, " ).append( "REMOTETXNID" ).append( ") values (" ).append( lngBatchNoCheque ).append( "," ).append( lngVoucherNo ).append( ", ?, ?, ?, ?, ?, ?, ?," ).append( lngAcISN ).append( ", ?," ).append( dblTxnAmount ).append( "," ).append( dblExRate ).append( "," ).append( dblLCYEqv ).append( "," ).append( lngChequeNum ).append( ", ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,  " ).append( dblACCTEqv ).append( ", " ).append( dblCrossCurRate ).append( ", " ).append( dblACCTToBaseRate ).append( ", ?, ? )" ).toString();

				}
				else
				{
					System.out.println( "-----52------------------------------");
					strSql =	new StringBuffer().append( "Insert into TransferDetail (" ).append( "BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, " ).append( "BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, " ).append( "CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTNO, INSTRUMENTDATE, " ).append( "INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " ).append( "OPERATORID,  TXNTYPE, VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, " ).append( "ACCTTOBASERATE, REMOTEBRANCH, " ).append( "REMOTETXNID" ).append( ") values (" ).append( lngBatchNoCheque ).append( "," ).append( lngVoucherNo ).append( ", ?, ?, ?, ?, ?, ?, ?," ).append( lngAcISN ).append( ", ?," ).append( dblTxnAmount ).append( "," ).append( dblExRate ).append( "," ).append( dblLCYEqv ).append( "," ).append( lngChequeNum ).append( ", ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,  " ).append( dblACCTEqv ).append( ", " ).append( dblACCTToBaseRate ).append( ", ?, ? )" ).toString();

				}
			}
			else
			{
				if( strComplexIndicator.equalsIgnoreCase("complex3") && dblCrossCurRate > 0 )
				{
					System.out.println( "-----53------------------------------");
					strSql = new StringBuffer().append( "Insert into TransferDetail (" ).append( "BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, " ).append( "BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, " ).append( "CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, " ).append( "INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " ).append( "OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " ).append( "ACCTTOBASERATE, REMOTEBRANCH, " ).append( "REMOTETXNID" ).append( ") values(" ).append( lngBatchNoCheque ).append( "," ).append( lngVoucherNo ).append( ", ?, ?, ?, ?, ?, ?, ?," ).append( lngAcISN ).append( ", ?," ).append( dblTxnAmount ).append( "," ).append( dblExRate ).append( "," ).append( dblLCYEqv ).append( ", ?, ?, ?, ?, ?, ?, ?, ?, ?,  " ).append( dblACCTEqv ).append( ", " ).append( dblCrossCurRate ).append( ", " ).append( dblACCTToBaseRate ).append( ", ?, ? )" ).toString();

				}
				else
				{
					System.out.println( "-----54------------------------------");
					strSql = new StringBuffer().append( "Insert into TransferDetail (" ).append( "BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, " ).append( "BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, " ).append( "CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, " ).append( "INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " ).append( "OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, " ).append( "ACCTTOBASERATE, REMOTEBRANCH, " ).append( "REMOTETXNID" ).append( ") values(" ).append( lngBatchNoCheque ).append( "," ).append( lngVoucherNo ).append( ", ?, ?, ?, ?, ?, ?, ?," ).append( lngAcISN ).append( ", ?," ).append( dblTxnAmount ).append( "," ).append( dblExRate ).append( "," ).append( dblLCYEqv ).append( ", ?, ?, ?, ?, ?, ?, ?, ?, ?,  " ).append( dblACCTEqv ).append( ", " ).append( dblACCTToBaseRate ).append( ", ?, ? )" ).toString();

				}
			}
			dRemote.addNewRecord( strSql, alstValues );
		}
		catch(Exception e )
		{
			throw new Exception( e.getMessage() );
		}
		finally
		{
			dRemote = null;
			cache = null;
			dHome = null;
		}
		return true;
	}

	
	private boolean upsertTransferDetail(List lisTransferData, String btchInsUpd )  throws Exception
	{
		String strSql = "";
		DataCtlrHome dHome = null;
		DataCtlr dRemote = null;
		EJBHomeCache cache = new EJBHomeCache();
		dHome = ( (DataCtlrHome)cache.getHome( "DataCtlr" ) );
		dRemote = dHome.create();
		String strBankCode="" ;
		String strBranchCode="" ;
		long lngVoucherNo;
		String dteBatchCreate;
		String strCurrencyCode="" ;
		double dblTxnAmount;
		double dblExchangeRate;
		String strAcctNum="" ;
		String strModuleName="" ;
		String strSchemeName="" ;
		String strTxnStatus="" ;
		String strRemoteBranch = "";
		String strRemoteTxnID="" ;
		long lngBtchNo;
		long lngSerialNo;
		double dblPenalAmt=0;
		
		try
		{

			strBankCode  = ( String ) lisTransferData.get(0);
			strBranchCode  = ( String ) lisTransferData.get(1);
			lngVoucherNo  = ( (Long) lisTransferData.get(6)).longValue();
			dteBatchCreate = (String)lisTransferData.get( 8 );
			dblTxnAmount = ( ( Double ) lisTransferData.get(10) ).doubleValue();
			dblExchangeRate  = ( (Double) lisTransferData.get(12)).doubleValue();
			strAcctNum  = ( String ) lisTransferData.get(15);
			strCurrencyCode  = ( String ) lisTransferData.get(17);
			strModuleName  = ( String ) lisTransferData.get(20);
			strSchemeName  = ( String ) lisTransferData.get(19);
			strRemoteBranch  = ( String ) lisTransferData.get(30);
			strRemoteTxnID  = ( ( String ) lisTransferData.get(31) ).trim();
			lngBtchNo  = ( (Long) lisTransferData.get(38)).longValue();
			lngSerialNo  = ( (Long) lisTransferData.get(39)).longValue();
			strTxnStatus = ( String ) lisTransferData.get( 22 );
			
			// an optional penal amount is appended as the 44th element
			if( lisTransferData.size() == 44 )
				dblPenalAmt = ( (Double) lisTransferData.get(43)).doubleValue();
			double dblTotalTxnAmt = dblTxnAmount + dblPenalAmt;
			System.out.println("####dblPenalAmt "+dblPenalAmt);
			DateFormat format = new SimpleDateFormat("hh:mm:ss a");
			String currentTime = format.format(new java.util.Date());
			String semiTimeStamp = dteBatchCreate + " " + currentTime;
			java.sql.Timestamp timeStamp = DateUtil.getTimestamp( batchCreateDate );
			// a local transaction is recorded against its own branch
			if( strRemoteTxnID.equals( "" ) )
				strRemoteBranch = strBranchCode;

			String strDeductCharges = "";
			int recordID = 0;
			
			if ( btchInsUpd.equalsIgnoreCase("I"))
			{
				System.out.println( "-----54------------------------------ " + dblTotalTxnAmt );
				recordID  =10160;
				Vector lisBatchData = new Vector();
				Vector lisDataType = new  Vector();
				lisBatchData.add( strBankCode );
				lisDataType.add( "String" );
				lisBatchData.add( strBranchCode );
				lisDataType.add( "String" );
				lisBatchData.add( new Long(lngVoucherNo) );
				lisDataType.add( "long" );
				lisBatchData.add( DateUtil.parseSqlDate ( dteBatchCreate,"dd-MMM-yyyy") );
				lisDataType.add( "Date" );
				lisBatchData.add( timeStamp );
				lisDataType.add( "Timestamp" );
				lisBatchData.add( new Double(dblTotalTxnAmt) );
				lisDataType.add( "Double" );
				lisBatchData.add( new Double(dblTotalTxnAmt) );
				lisDataType.add( "Double" );
				lisBatchData.add( strAcctNum );
				lisDataType.add( "String" );
				lisBatchData.add( strCurrencyCode );
				lisDataType.add( "String" );

				lisBatchData.add( new Long( lngBtchNo ) );
				lisDataType.add( "long" );
				lisBatchData.add( strModuleName );
				lisDataType.add( "String" );
				lisBatchData.add( strSchemeName );
				lisDataType.add( "String" );
				lisBatchData.add(new Long( lngSerialNo ) );
				lisDataType.add( "long" );
				lisBatchData.add( strTxnStatus );
				lisDataType.add( "String" );
				lisBatchData.add( strRemoteBranch );
				lisDataType.add( "String" );
				lisBatchData.add( strRemoteTxnID );
				lisDataType.add( "String" );
				dRemote.addNewRecord( recordID, lisDataType, lisBatchData );
			}
			else
			{
						
							Vector lisBatchData = new Vector();
							Vector lisDataType = new  Vector();
							recordID  =10102;
							lisDataType.add( "Double"  );
							lisDataType.add( "Double"  );
							lisDataType.add(  "String" );
							lisDataType.add( "String" );
							lisDataType.add( "long" );
							lisDataType.add( "Date"  );

							lisBatchData.add( new Double(dblTxnAmount) );
							lisBatchData.add( new Double(dblExchangeRate) );
							lisBatchData.add( strBankCode.trim() );
							lisBatchData.add( strBranchCode.trim() );
							lisBatchData.add( new Long(lngVoucherNo) );
							lisBatchData.add( DateUtil.parseSqlDate ( dteBatchCreate,"dd-MMM-yyyy") );
							dRemote.updateRecord( recordID, lisDataType, lisBatchData );							
			}
		
		}
		catch(Exception e )
		{
			throw new Exception( e.getMessage() );
		}
		finally
		{
			dRemote = null;
			cache = null;
			dHome = null;
		}
		return true;
	}

/*
 * The BtchHdrCtlrEJB contains logic that use the Batch Header table.
 *
 */
    /**
     * Lazily filled caches for the persistent classes, shared by every instance of the bean.
     */
    public static Class transferDetailClass;

    /*
     * Inserts a new TransferHeader record (status "I") or adds the batch
     * totals to the existing one, using the values of the transfer detail list.
     */
    private boolean saveBatchHeader(java.util.List pTransDetail,
								    String pStatus) throws Exception {

		String authorizerId = "";
		EJBHomeCache ejbHome = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = (DataCtlrHome)ejbHome.getHome("DataCtlr");
		DataCtlr dataCtlr = dataCtlrHome.create();
		String insertHeaderQuery = "";

		try {
			String bank = (String)pTransDetail.get(0);
			String branch = (String)pTransDetail.get(1);
			((Long)pTransDetail.get(6)).longValue();
			String batchCreateDate = (String)pTransDetail.get(8);
			((Double)pTransDetail.get(10)).doubleValue();
			((Double)pTransDetail.get(12)).doubleValue();
			long instrumentCurrFlag = ((Long)pTransDetail.get(13)).longValue();
			String instrType = (String)pTransDetail.get(14);
            String partMask = (String)pTransDetail.get(15);
			String status = (String)pTransDetail.get(17);
			((Long)pTransDetail.get(38)).longValue();
			String txnType = (String)pTransDetail.get(20);
			String operatorId = (String)pTransDetail.get(19);
			long batchNo = ((Long)pTransDetail.get(39)).longValue();
            String branchName = (String)pTransDetail.get(22);
			String otherBranch = (String)pTransDetail.get(30);
			// A null element throws here. An id of only blanks counts as empty after trim.
			String remoteTransactionId = ((String)pTransDetail.get(31)).trim();

			String remoteBranch;

			// without a remote transaction the batch stays in the own branch
			if (remoteTransactionId.equals(""))
			    remoteBranch = branch;
			else
			    remoteBranch = otherBranch;

            double totalDebitAmount = 0;
            double totalCreditAmount = 0;
            // Both totals are taken from indexes 41 and 42 and go straight into the insert or are
            // added by the update. Each list element must have the exact type cast here, or the
            // call fails.
            double multiTxnTotalDebitAmount = ((Double)pTransDetail.get(41)).doubleValue();
			double multiTxnTotalCreditAmount = ((Double)pTransDetail.get(42)).doubleValue();
			// 12-hour clock with an AM/PM marker, for example 03:07:09 PM, so batchDateTime
			// becomes the list's date text followed by that time.
			SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");
			String batchCreateTime = dateFormat.format(new java.util.Date());
			String batchDateTime = batchCreateDate + " " + batchCreateTime;
            DateUtil.getTimestamp(this.batchCreateDate);
            String updateQuery = "";

		    // Only "I" (any case) inserts. Any other status adds this call's totals to an existing
		    // header matched by batch number, bank, branch and create date; if no header matches,
		    // nothing is added.
		    if (pStatus.equalsIgnoreCase("I")) {
				// A positive flag adds the InstrumentCurr column, filled from the currencyCode2
				// field rather than from the list.
				if (instrumentCurrFlag > 0L) {
				    System.out.println("-----55------------------------------");
					insertHeaderQuery = "insert into TransferHeader (BANK, BRANCH, BATCHNO, " +
					"TotalDebitAmount, TotalCreditAmount, " +
					"BatchCreateDate, BatchCreateTime, Status, InstrumentType, " +
					"InstrumentCurr,  OPERATORID, TxnType, REMOTEBRANCH, REMOTETXNID) " +
					" values ('" + escapeLiteral(bank) + "','" + escapeLiteral(branch) + "', " + batchNo + "," + 
				    multiTxnTotalDebitAmount + "," + multiTxnTotalCreditAmount + ",'" + escapeLiteral(batchCreateDate) +
					"','" + escapeLiteral(batchDateTime) + "','" +	escapeLiteral(status) + "','" + escapeLiteral(instrType) + "','" + escapeLiteral(currencyCode2) +
					"','" + escapeLiteral(operatorId) + "','" + escapeLiteral(txnType) + "', '" + escapeLiteral(remoteBranch) + "', '" +
					escapeLiteral(remoteTransactionId) + "' )";
				} else {
				    System.out.println("-----56------------------------------");
					insertHeaderQuery = "insert into TransferHeader (BANK, BRANCH, BATCHNO, " +
					"TotalDebitAmount, TotalCreditAmount, " +
					"BatchCreateDate, BatchCreateTime, Status, InstrumentType, OPERATORID, " +
					"TxnType, REMOTEBRANCH, REMOTETXNID) " +
					" values ('" + escapeLiteral(bank) + "','" + escapeLiteral(branch) + "', " + batchNo + ","
				    + multiTxnTotalDebitAmount + "," + multiTxnTotalCreditAmount + ",'" + escapeLiteral(batchCreateDate) +
					"','" + escapeLiteral(batchDateTime) + "','" +	escapeLiteral(status) + "','" + escapeLiteral(instrType) + "','" + escapeLiteral(operatorId) +
					"','" + escapeLiteral(txnType) + "', '" + escapeLiteral(remoteBranch) + "', '" + escapeLiteral(remoteTransactionId) + "' )";
				}
				dataCtlr.addNewRecord(insertHeaderQuery);
			} else {
				String updateHeaderQuery = "update TransferHeader set " +
				"TotalCreditAmount= nvl(TotalCreditAmount, 0)+" + multiTxnTotalCreditAmount +
				", TotalDebitAmount= nvl(TotalDebitAmount, 0)+" + multiTxnTotalDebitAmount +
				"  Where BATCHNO=" + batchNo + " AND Bank='" + escapeLiteral(bank) + "' AND Branch='" +
				escapeLiteral(branch) + "' AND BatchCreateDate='" + escapeLiteral(batchCreateDate) + "'";

				dataCtlr.updateRecord(updateHeaderQuery);
			}
		} catch (Exception exception) {
			// Callers get a plain Exception carrying only the original message, not its type or
			// cause.
			throw new Exception(exception.getMessage());
		} finally {
			ejbHome = null;
			dataCtlrHome = null;
			dataCtlr = null;
		}

		// Always true; every failure surfaces as an exception instead.
		return true;
    }

	/*
	 * Creates the credit and debit contra entries in TransferDetail, inserts or
	 * updates the batch header and updates the shadow balances in one batch.
	 */
	public boolean createContraEntriesN(ReportStyle tData) throws Exception {
		// These codes are written into the caller's object, so the caller sees TRCR and TRDR after
		// the call. They fill TxnIndicator of the two detail rows.
		tData.headerRecordCode="TRCR";
		tData.detailRecordCode="TRDR";
		double exchangeRate = 1.0;
		ArrayList queryList = new ArrayList();

		EJBHomeCache ejbHome = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = (DataCtlrHome)ejbHome.getHome("DataCtlr");
		DataCtlr dataCtlr = dataCtlrHome.create();

		StringBuffer query;
		query = new StringBuffer();
		query.append("insert into TransferDetail");
		query.append("(");
		query.append("BatchNo");
		query.append(",");
		query.append("SerialNo");
		query.append(",");
		query.append("BatchCreateDate");
		query.append(",");
		query.append("TxnIndicator");
		query.append(",");
		query.append("TxnType");
		query.append(",");
		query.append("Bank");
		query.append(",");
		query.append("Branch");
		query.append(",");
		query.append("Module");
		query.append(",");
		query.append("Scheme");
		query.append(",");
		query.append("AccountNo");
		query.append(",");
		query.append("AccountISN");
		query.append(",");
		query.append("CurrencyCode");
		query.append(",");
		query.append("TxnAmount");
		query.append(",");
		query.append("ExchangeRate");
		query.append(",");
		query.append("LCYequivalent");
		query.append(",");	
		query.append("InstrumentType");
		query.append(",");
		query.append("Particulars");
		query.append(",");
		query.append("TxnStatus");
		query.append(",");
		query.append("ValueDatingDate");
		query.append(",");
		query.append("ExceptionalTxn");
		query.append(",");	
		query.append("OperatorId");
		query.append(",");	
		query.append("EnteredTime");
		query.append(")");
		
		query.append(" Values");
		query.append("( ");	
		query.append(tData.sequenceNo);
		query.append(" , ");		
		// The credit row takes serial pageNo+1 and the debit row lineCount+2. With itemCount 0 the
		// header stores the same two numbers as its last serials.
		query.append(tData.pageNo+1);
		query.append(" , ");
		// The month name comes from the JVM default locale, and the same string is compared
		// against BatchCreateDate in the header update.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String batchDate=null;
		batchDate = dateFormat.format(tData.reportDate);
		query.append("'");
		query.append(batchDate);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(tData.headerRecordCode);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.accountCode));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.currencyCode));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.branchCode));
		query.append("'");
		query.append(",");
		query.append("'"); 
		query.append(escapeLiteral(tData.referenceNo));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.narrative));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.counterparty));
		query.append("'");
		query.append(",");
		// Column order matters: this unquoted value lands in AccountISN, the same key the
		// ShadowBalCredit update matches on, so the credit row and that update refer to one
		// account.
		query.append(tData.valueDate);
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.fileName));
		query.append("'");
		query.append(",");
		query.append(tData.amount);
		query.append(",");
		query.append(exchangeRate);
		query.append(",");
		query.append(tData.balanceAmount);
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.fieldSeparator));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.remarks));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.entryTypeCredit));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(batchDate);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.entryTypeNormal));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.customerName));
		query.append("'");
		query.append(",");
		java.util.Date now = new java.util.Date();
		// One timestamp string is reused for EnteredTime of both detail rows and for
		// BatchCreateTime of a new header, so the rows of one call share a single entered time.
		dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
		String curDateStr = dateFormat.format(now);
		query.append("to_Date( ");
		query.append("'");
		query.append(curDateStr);
		query.append("'");
		query.append(", ");
		query.append("'dd-mm-yyyy hh:mi am') ");
		query.append(")");
		queryList.add(query.toString());
		query = new StringBuffer();
		query.append("insert into TransferDetail");
		query.append("(");
		query.append("BatchNo");
		query.append(",");
		query.append("SerialNo");
		query.append(",");
		query.append("BatchCreateDate");
		query.append(",");
		query.append("TxnIndicator");
		query.append(",");
		query.append("TxnType");
		query.append(",");
		query.append("Bank");
		query.append(",");
		query.append("Branch");
		query.append(",");
		query.append("Module");
		query.append(",");
		query.append("Scheme");
		query.append(",");
		query.append("AccountNo");
		query.append(",");
		query.append("AccountISN");
		query.append(",");
		query.append("CurrencyCode");
		query.append(",");
		query.append("TxnAmount");
		query.append(",");
		query.append("ExchangeRate");
		query.append(",");
		query.append("LCYequivalent");
		query.append(",");	
		query.append("InstrumentType");
		query.append(",");
		query.append("Particulars");
		query.append(",");
		query.append("TxnStatus");
		query.append(",");
		query.append("ValueDatingDate");
		query.append(",");
		query.append("ExceptionalTxn");
		query.append(",");	
		query.append("OperatorId");
		query.append(",");	
		query.append("EnteredTime");
		query.append(")");
		
		query.append(" Values");
		query.append("( ");	
		query.append(tData.sequenceNo);
		query.append(" , ");		
		query.append(tData.lineCount+2);
		query.append(" , ");
		query.append("'");
		query.append(batchDate);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(tData.detailRecordCode);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.accountCode));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.currencyCode));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.branchCode));
		query.append("'");
		query.append(",");
		query.append("'"); 
		query.append(escapeLiteral(tData.payeeName));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.payerName));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.bankName));
		query.append("'");
		query.append(",");
		// This value lands in AccountISN of the debit row, the same key the ShadowBalDebit update
		// matches on.
		query.append(tData.batchNo);
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.fileName));
		query.append("'");
		query.append(",");
		query.append(tData.amount);
		query.append(",");
		query.append(exchangeRate);
		query.append(",");
		query.append(tData.balanceAmount);
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.fieldSeparator));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.purposeCode));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.entryTypeCredit));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(batchDate);
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.entryTypeNormal));
		query.append("'");
		query.append(",");
		query.append("'");
		query.append(escapeLiteral(tData.customerName));
		query.append("'");
		query.append(",");
		query.append("to_Date( ");
		query.append("'");
		query.append(curDateStr);
		query.append("'");
		query.append(", ");
		query.append("'dd-mm-yyyy hh:mi am') ");
		query.append(")");
		queryList.add(query.toString());

			// the first item of a batch creates the header, later ones add to its totals
			if (tData.itemCount == 0) {
			    query = new StringBuffer();
				query.append("insert into TransferHeader");
				query.append("(");
				query.append("Bank");
				query.append(",");
				query.append("Branch"); 
				query.append(",");
				query.append("BatchNo");
				query.append(",");
				query.append("TotalDebitAmount");
				query.append(",");
				query.append("TotalCreditAmount");
				query.append(",");
				query.append("BatchCreateDate ");
				query.append(",");
				query.append("BatchCreateTime ");
				query.append(",");
				query.append("LastSrlNoDebit ");
				query.append(",");
				query.append("LastSrlNoCredit ");
				query.append(",");
				query.append("Status ");
				query.append(",");
				query.append("InstrumentType");
				query.append(",");
				query.append("InstrumentCurr ");
				query.append(",");
				query.append("OperatorId ");
				query.append(",");
				query.append("TxnType "); 				
				query.append(")");
				query.append("Values");
				query.append("( ");	
				query.append("'");
				query.append(escapeLiteral(tData.currencyCode));
				query.append("'");
				query.append(",");
				query.append("'");
				query.append(escapeLiteral(tData.branchCode));
				query.append("'");
				query.append(",");
				query.append(tData.sequenceNo);
				query.append(" , ");	
				query.append(tData.amount);
				query.append(",");		
				query.append(tData.amount);
				query.append(",");
				query.append("'");
				query.append(batchDate);
				query.append("'");
				query.append(",");
				query.append("to_Date( ");
				query.append("'");
				query.append(curDateStr);
				query.append("'");
				query.append(", ");
				query.append("'dd-mm-yyyy hh:mi am')");
				query.append(" , ");
				query.append(tData.pageNo+1);
				query.append(" , ");
				query.append(tData.lineCount+2);
				query.append(" , ");
				query.append("'");
				query.append(escapeLiteral(tData.entryTypeCredit));
				query.append("'");
				query.append(",");
				query.append("'");
				query.append(escapeLiteral(tData.fieldSeparator));
				query.append("'");
				query.append(",");
				query.append("'");
				query.append(escapeLiteral(tData.fileName));
				query.append("'");
				query.append(",");
				query.append("'");
				query.append(escapeLiteral(tData.customerName));
				query.append("'");
				query.append(",");
				query.append("'");
				query.append(escapeLiteral(tData.accountCode));
				query.append("'");
				query.append(")");
				queryList.add(query.toString());
			}
			else {
				query = new StringBuffer();
				query.append("Update TransferHeader Set");
				query.append(" TotalDebitAmount = nvl(TotalDebitAmount,0)+");
				query.append(tData.amount);
				query.append(",");
				query.append("TotalCreditAmount = nvl(TotalCreditAmount,0)+");
				query.append(tData.amount);
				query.append(",");
				query.append("LastSrlNoDebit =");
				query.append(tData.lineCount);
				query.append(",");
				query.append("LastSrlNoCredit = ");
				query.append(tData.pageNo);
				query.append("  where  ");
				query.append("bank=");
				query.append("'");
				query.append(escapeLiteral(tData.currencyCode));
				query.append("'");
				query.append(" and  ");
				query.append("branch=");
				query.append("'");
				query.append(escapeLiteral(tData.branchCode));
				query.append("'");		
				query.append(" and  ");
				query.append("BatchCreateDate=");
				query.append("'");
				query.append(batchDate);
				query.append("'");
				queryList.add(query.toString());
			}
		// Teller id "OT" (any case) skips the shadow credit update. A null tellerId throws here
		// before anything is executed.
		if (tData.tellerId.equalsIgnoreCase("OT")) {
		}
		else {
			query = new StringBuffer();
			query.append("update AccountMaster");   
			// The amount is written as a numeric literal, so the shadow balance is set to this
			// amount, not added to it.
			query.append(" set ShadowBalCredit=nvl(");
			query.append(tData.amount);
			query.append(",0) ");	 
			query.append(" where AccountISN=");
			query.append(tData.valueDate);
			query.append("");  
			queryList.add(query.toString());  
		} 
		// Terminal id "OT" (any case) skips the shadow debit update. A null terminalId throws
		// before the batch runs.
		if (tData.terminalId.equalsIgnoreCase("OT")) {
		}
		else {
			query = new StringBuffer();
			query.append("update AccountMaster");   
			query.append(" set ShadowBalDebit=nvl(");
			query.append(tData.amount);
			query.append(",0) ");	 
			query.append(" where AccountISN=");
			query.append(tData.batchNo);
			query.append("");  
			queryList.add(query.toString());  
		} 
		// All statements go in a single call, in this order: credit detail, debit detail, header
		// insert or update, then up to two shadow balance updates. Nothing reaches the database
		// before this line.
		dataCtlr.executeBatch(queryList);
		ejbHome = null;
		dataCtlrHome = null;
		dataCtlr = null;			
		return true;
	}

	/*
	 * Updates the shadow credit balance of the account through the prepared
	 * statement 7010.
	 */
	public int updateAccMasterForTC(DHash hash) throws Exception {
		int i=0;
		EJBHomeCache ejbHome = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = (DataCtlrHome)ejbHome.getHome("DataCtlr");
		DataCtlr dataCtlr = dataCtlrHome.create();
		String query = null;
		int rows = 0, rowsAffected = 0,k=0;
		long accAcctNo=1;
		Vector parameterList = new Vector();
		Vector valueList = new Vector();
		// Both values are read from the hash under these upper-case keys.
		double shadowBalCredit=hash.getDouble("SHADOWBALCREDIT");
		accAcctNo=hash.getLong("ACCOUNTISN");
		parameterList.addElement("double");
		parameterList.addElement("long");
		valueList.addElement(""+shadowBalCredit);
		valueList.addElement(""+accAcctNo);		
		try{
			// Statement 7010 takes a double and a long, in that order, both passed as strings.
			rowsAffected=dataCtlr.updateRecord(7010,parameterList,valueList);
			return rowsAffected;
		}
		catch( Exception updateException ) {
			// Any failure, whatever its cause, becomes an EJBException with this fixed message.
			throw new EJBException("Details For Credit Could Not Be Updated");
		}finally {
			ejbHome = null;
			dataCtlrHome = null;
			dataCtlr = null;
		} 		
	}

	/*
	 * Sets the remote transaction of the batch in its details and header and
	 * links the transfer in REMOTETXNLINK.
	 */
	private void updateAndLinkTransfer(TransferDetail pDetail) throws Exception {

	    dm.bean.common.QueryByExample qbe = new dm.bean.common.QueryByExample();


		// The class is cached lazily in a static field. Concurrent first calls may both load it,
		// and both get the same Class from the same loader.
		TransferDetail example = (TransferDetail)qbe.makeExamplePO((transferDetailClass == null)?(transferDetailClass = loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
		// Bank, branch, batch number and create date are the match keys for the rows updated
		// through qbe.
		example.setBank(pDetail.getBank());
		example.setBranch(pDetail.getBranch());
		example.setBatchNo(pDetail.getBatchNo());
		example.setBatchCreateDate(pDetail.getBatchCreateDate());

		dm.persist.trans.TransferDetail tfrDetail = new TransferDetail();
		tfrDetail.initPrimitivesAsNull();

		// Only the remote transaction id is set on the value object. The rest of it starts from
		// initPrimitivesAsNull.
		tfrDetail.setRemoteTransactionId(pDetail.getRemoteTransactionId());

		IDataMgr dataMgr = getDataMgr();
		try {
			dataMgr.updatePO(tfrDetail, qbe);
		}
		catch(Exception e) {
			throw new Exception("Error while updating TRANSFERDETAIL "+e);
		}

		dm.bean.common.QueryByExample qbe2 = new dm.bean.common.QueryByExample();

		TransferHeader example2 = (TransferHeader)qbe2.makeExamplePO((transferHeaderClass == null)?(transferHeaderClass = loadClass("dm.persist.trans.TransferHeader")): transferHeaderClass);
		example2.setBank(pDetail.getBank());
		example2.setBranch(pDetail.getBranch());
		example2.setBatchNo(pDetail.getBatchNo());
		example2.setBatchCreateDate(pDetail.getBatchCreateDate());

		TransferHeader tfrHeader = new TransferHeader();

		tfrHeader.initPrimitivesAsNull();
        if (pDetail.getRemoteBranch() == null) {
			tfrHeader.setRemoteBranch(pDetail.getBranch());
        } else {
			tfrHeader.setRemoteBranch(pDetail.getRemoteBranch());
		}
		tfrHeader.setRemoteTransactionId(pDetail.getRemoteTransactionId());
		try {
			dataMgr.updatePO(tfrHeader, qbe2);
		}
		catch(Exception e) {
			throw new Exception("Error while updating TRANSFERHEADER "+e);
		}
		// The link row is written only after both the detail and header updates succeed, because
		// either failure throws first.
		insertRemoteTxnLink(pDetail) ;

	}


	private void insertRemoteTxnLink(TransferDetail pDetail) throws Exception {

	    dm.persist.common.RemoteTxnLink rLink = new dm.persist.common.RemoteTxnLink() ;

		rLink.setBank(pDetail.getBank()) ;
		rLink.setTransactionDate(pDetail.getBatchCreateDate()) ;
		rLink.setTransferBranch(pDetail.getBranch()) ;
		// Source and transfer batch numbers both come from the same detail batch.
		rLink.setSourceBatchNo(pDetail.getBatchNo()) ;
		rLink.setTransferBatchNo(pDetail.getBatchNo());
		rLink.setRemoteTransactionId(pDetail.getRemoteTransactionId());
		rLink.setTransactionNature("TR");
		rLink.setParticulars("BY IBR TRANSFER");
		rLink.setStatus("E");
		rLink.setUserId(pDetail.getOperatorId());
		// Branch and destination branch both take the detail's remote branch, and the source
		// branch takes its own branch.
		rLink.setBranch(pDetail.getRemoteBranch());
		rLink.setSourcebranch(pDetail.getBranch());
		rLink.setDestinationBranch(pDetail.getRemoteBranch());
		rLink.setSerialNo(pDetail.getSerialNo());

		try {
			getDataMgr().insertPO(rLink);
		}
		catch(Exception e) {
			throw new Exception("Error while inserting REMOTETXNLINK "+e);
		}

	}

	private IDataMgr getDataMgr() {
		try {
			EJBHomeCache ejbHome = new EJBHomeCache();
			// A fresh home lookup and create happens on every call. RemoteException and
			// CreateException map to different error codes.
			IDataMgrHome dataMgrHome = (IDataMgrHome)ejbHome.getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return dataMgrHome.create();
		}
		catch(RemoteException e) {
			throw new DMEjbException(new ExCode("remote.call.failed"), e);
		}
		catch(CreateException e) {
			throw new DMEjbException(new ExCode("no.data.ctrl"), e);
		}
	}

    /*
     * Dynamically loads a class. Used to load class objects needed for
     * specifying query conditions
     */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException becomes an Error, so callers need no throws
			// clause but can still fail at runtime.
			throw new NoClassDefFoundError(e.getMessage());
		}
    }

	/*
	 * Returns the text of a value for use inside a quoted SQL string literal.
	 */
	private static String escapeLiteral(Object value) {
		// Doubles each single quote, so it's becomes it''s. A null value becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}

private IMainMgr getMainMgr()
    {
		IMainMgr mainMgr = null;
		try {
				EJBHomeCache ejbHome = new EJBHomeCache();
				IMainMgrHome mainMgrHome = (IMainMgrHome)ejbHome.getHome("dm.bean.common.IMainMgrHome", "IMainMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
				mainMgr = mainMgrHome.create();
		}
		catch(Exception e) {
			// Every failure, including a create failure, is reported with the remote.call.failed
			// code.
			throw new DMEjbException(new ExCode("remote.call.failed",new Object[] { "mainCtlr", "fetch bank params" }), e);
		}
		return mainMgr;
	}

	/*
	 * Sets the remote branch in the transfer details of the batch.
	 */
	private void updateDetailRemoteBranch(TransferDetail pDetail) throws Exception {
	    dm.bean.common.QueryByExample qbe = new dm.bean.common.QueryByExample();

		TransferDetail example = (TransferDetail)qbe.makeExamplePO((transferDetailClass == null)?(transferDetailClass = loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
		example.setBank(pDetail.getBank());
		example.setBranch(pDetail.getBranch());
		example.setBatchNo(pDetail.getBatchNo());
		example.setBatchCreateDate(pDetail.getBatchCreateDate());

		dm.persist.trans.TransferDetail tfrDetail = new TransferDetail();
		tfrDetail.initPrimitivesAsNull();

		// Only the remote branch is set on the value object. The rows are matched by the four keys
		// set on example.
		tfrDetail.setRemoteBranch(pDetail.getRemoteBranch());

		IDataMgr dataMgr = getDataMgr();
		try {
			dataMgr.updatePO(tfrDetail, qbe);
		}
		catch(Exception e) {
			throw new Exception("Error while updating TRANSFERDETAIL "+e);
		}
	}

	/*
	 * Sets the remote transaction of the batch in its details and header.
	 */
        private void updateTransferRecords(TransferDetail pDetail) throws Exception{
	    dm.bean.common.QueryByExample qbe = new dm.bean.common.QueryByExample();

		TransferDetail example = (TransferDetail)qbe.makeExamplePO((transferDetailClass == null)?(transferDetailClass = loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
		example.setBank(pDetail.getBank());
		example.setBranch(pDetail.getBranch());
		example.setBatchNo(pDetail.getBatchNo());
		example.setBatchCreateDate(pDetail.getBatchCreateDate());

		dm.persist.trans.TransferDetail tfrDetail = new TransferDetail();
		tfrDetail.initPrimitivesAsNull();

		// Same detail and header update as updateAndLinkTransfer, but no REMOTETXNLINK row is
		// inserted.
		tfrDetail.setRemoteTransactionId(pDetail.getRemoteTransactionId());

		IDataMgr dataMgr = getDataMgr();
		try {
			dataMgr.updatePO(tfrDetail, qbe);
		}
		catch(Exception e) {
			throw new Exception("Error while updating TRANSFERDETAIL "+e);
		}

		dm.bean.common.QueryByExample qbe2 = new dm.bean.common.QueryByExample();

		TransferHeader example2 = (TransferHeader)qbe2.makeExamplePO((transferHeaderClass == null)?(transferHeaderClass=loadClass("dm.persist.trans.TransferHeader")): transferHeaderClass);
		example2.setBank(pDetail.getBank());
		example2.setBranch(pDetail.getBranch());
		example2.setBatchNo(pDetail.getBatchNo());
		example2.setBatchCreateDate(pDetail.getBatchCreateDate());

		TransferHeader tfrHeader = new TransferHeader();
		tfrHeader.initPrimitivesAsNull();
        if (pDetail.getRemoteBranch() == null) {
			tfrHeader.setRemoteBranch(pDetail.getBranch());
        } else {
			tfrHeader.setRemoteBranch(pDetail.getRemoteBranch());
		}
		tfrHeader.setRemoteTransactionId(pDetail.getRemoteTransactionId());
		try {
			dataMgr.updatePO(tfrHeader, qbe2);
		}
		catch(Exception e) {
			throw new Exception("Error while updating TRANSFERHEADER "+e);
		}
	}
}
