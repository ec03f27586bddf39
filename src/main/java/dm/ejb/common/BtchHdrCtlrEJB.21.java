package dm.ejb.common;
import dm.common.DateUtil;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;
import javax.ejb.SessionBean;

public class BtchHdrCtlrEJB implements SessionBean
{
	public String bankCode;
	public String branchCode;
	public String strVoucherNum;
	public String strPrimeBtchNo;
	public Date batchCreateDate;
	public Date instrumentDate;
	public String txnIndicator;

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
			if( lngChequeNum != 0 )
			{
				strChequeAca = ( String ) lisTransferData.get(32);
				if( strComplexIndicator.equalsIgnoreCase("complex3") && dblCrossCurRate > 0 )
				{
					System.out.println( "-----51------------------------------");
					strSql =	new StringBuffer().append( "Insert into TransferDetail (" ).append( "BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, " ).append( "BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, " ).append( "CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTNO, INSTRUMENTDATE, " ).append( "INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " ).append( "OPERATORID,  TXNTYPE, VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " ).append( "ACCTTOBASERATE, REMOTEBRANCH, " ).append( "REMOTETXNID" ).append( ") values (" ).append( lngBatchNoCheque ).append( "," ).append( lngVoucherNo ).append( ", '" ).append( strTxnDate ).append( "','" ).append( semiTimeStamp ).append( "','" ).append( strBank ).append( "','" ).append( strBranch ).append( "','" ).append( strModule ).append( "','" ).append( strScheme ).append( "','" ).append( strAcNum ).append( "'," ).append( lngAcISN ).append( ",'" ).append( strCcyCode ).append( "'," ).append( dblTxnAmount ).append( "," ).append( dblExRate ).append( "," ).append( dblLCYEqv ).append( "," ).append( lngChequeNum ).append( ",'" ).append( strChequeAca ).append( "','" ).append( strInstrType ).append( "','" ).append( strTxnIndicator ).append( "', '" ).append( strParticulars ).append( "','" ).append( strTxnStatus ).append( "','" ).append( strExpTxn ).append( "', '" ).append( strOperatorId ).append( "','" ).append( strTxnType ).append( "','" ).append( strVDate ).append( "','" ).append( strReversal ).append( "',  " ).append( dblACCTEqv ).append( ", " ).append( dblCrossCurRate ).append( ", " ).append( dblACCTToBaseRate ).append( ", '" ).append( strRemoteBranch ).append( "', '" ).append( strRemoteTxnID ).append( "' )" ).toString();

				}
				else
				{
					System.out.println( "-----52------------------------------");
					strSql =	new StringBuffer().append( "Insert into TransferDetail (" ).append( "BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, " ).append( "BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, " ).append( "CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTNO, INSTRUMENTDATE, " ).append( "INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " ).append( "OPERATORID,  TXNTYPE, VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, " ).append( "ACCTTOBASERATE, REMOTEBRANCH, " ).append( "REMOTETXNID" ).append( ") values (" ).append( lngBatchNoCheque ).append( "," ).append( lngVoucherNo ).append( ", '" ).append( strTxnDate ).append( "','" ).append( semiTimeStamp ).append( "','" ).append( strBank ).append( "','" ).append( strBranch ).append( "','" ).append( strModule ).append( "','" ).append( strScheme ).append( "','" ).append( strAcNum ).append( "'," ).append( lngAcISN ).append( ",'" ).append( strCcyCode ).append( "'," ).append( dblTxnAmount ).append( "," ).append( dblExRate ).append( "," ).append( dblLCYEqv ).append( "," ).append( lngChequeNum ).append( ",'" ).append( strChequeAca ).append( "','" ).append( strInstrType ).append( "','" ).append( strTxnIndicator ).append( "', '" ).append( strParticulars ).append( "','" ).append( strTxnStatus ).append( "','" ).append( strExpTxn ).append( "', '" ).append( strOperatorId ).append( "','" ).append( strTxnType ).append( "','" ).append( strVDate ).append( "','" ).append( strReversal ).append( "',  " ).append( dblACCTEqv ).append( ", " ).append( dblACCTToBaseRate ).append( ", '" ).append( strRemoteBranch ).append( "', '" ).append( strRemoteTxnID ).append( "' )" ).toString();

				}
			}
			else
			{
				if( strComplexIndicator.equalsIgnoreCase("complex3") && dblCrossCurRate > 0 )
				{
					System.out.println( "-----53------------------------------");
					strSql = new StringBuffer().append( "Insert into TransferDetail (" ).append( "BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, " ).append( "BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, " ).append( "CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, " ).append( "INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " ).append( "OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, " ).append( "ACCTTOBASERATE, REMOTEBRANCH, " ).append( "REMOTETXNID" ).append( ") values(" ).append( lngBatchNoCheque ).append( "," ).append( lngVoucherNo ).append( ", '" ).append( strTxnDate ).append( "','" ).append( semiTimeStamp ).append( "','" ).append( strBank ).append( "','" ).append( strBranch ).append( "','" ).append( strModule ).append( "','" ).append( strScheme ).append( "','" ).append( strAcNum ).append( "'," ).append( lngAcISN ).append( ",'" ).append( strCcyCode ).append( "'," ).append( dblTxnAmount ).append( "," ).append( dblExRate ).append( "," ).append( dblLCYEqv ).append( ",'" ).append( strInstrType ).append( "','" ).append( strTxnIndicator ).append( "', '" ).append( strParticulars ).append( "','" ).append( strTxnStatus ).append( "','" ).append( strExpTxn ).append( "', '" ).append( strOperatorId ).append( "','" ).append( strTxnType ).append( "','" ).append( strVDate ).append( "','" ).append( strReversal ).append( "',  " ).append( dblACCTEqv ).append( ", " ).append( dblCrossCurRate ).append( ", " ).append( dblACCTToBaseRate ).append( ", '" ).append( strRemoteBranch ).append( "', '" ).append( strRemoteTxnID ).append( "' )" ).toString();

				}
				else
				{
					System.out.println( "-----54------------------------------");
					strSql = new StringBuffer().append( "Insert into TransferDetail (" ).append( "BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, " ).append( "BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, " ).append( "CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, " ).append( "INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, " ).append( "OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, " ).append( "ACCTTOBASERATE, REMOTEBRANCH, " ).append( "REMOTETXNID" ).append( ") values(" ).append( lngBatchNoCheque ).append( "," ).append( lngVoucherNo ).append( ", '" ).append( strTxnDate ).append( "','" ).append( semiTimeStamp ).append( "','" ).append( strBank ).append( "','" ).append( strBranch ).append( "','" ).append( strModule ).append( "','" ).append( strScheme ).append( "','" ).append( strAcNum ).append( "'," ).append( lngAcISN ).append( ",'" ).append( strCcyCode ).append( "'," ).append( dblTxnAmount ).append( "," ).append( dblExRate ).append( "," ).append( dblLCYEqv ).append( ",'" ).append( strInstrType ).append( "','" ).append( strTxnIndicator ).append( "', '" ).append( strParticulars ).append( "','" ).append( strTxnStatus ).append( "','" ).append( strExpTxn ).append( "', '" ).append( strOperatorId ).append( "','" ).append( strTxnType ).append( "','" ).append( strVDate ).append( "','" ).append( strReversal ).append( "',  " ).append( dblACCTEqv ).append( ", " ).append( dblACCTToBaseRate ).append( ", '" ).append( strRemoteBranch ).append( "', '" ).append( strRemoteTxnID ).append( "' )" ).toString();

				}
			}
			dRemote.addNewRecord( strSql );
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
}
