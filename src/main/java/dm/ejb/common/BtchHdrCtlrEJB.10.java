package dm.ejb.common;
import dm.common.DateUtil;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean whose public fields carry one transfer line for insertTransferDetail.
 * updateTrsfrBtchTrns overwrites txnType on the instance, so the value survives between calls on
 * the same bean.
 */
public class BtchHdrCtlrEJB implements SessionBean
{
	public String bankCode;
	public String branchCode;
	public String branchCode2;
	public long batchNo2;
	public int  serialNo;
	public java.sql.Date batchCreateDate;
	public String currencyCode;
	public double txnAmount;
	public long instrumentNo;
	public java.sql.Date instrumentDate;
	public String instrumentType;
	public String  txnIndicator;
	public String particulars;
	public String tranStatus;
	public String exceptionalTxn;
	public String operatorId;
	public String txnType;
	public String batchCreateDateText;
	public String instrumentDateText;
	public String currencyCode3;



	/**
	 * Authorises a transfer batch. It gives each TransferDetail row its transaction number, marks
	 * the TransferHeader 'A' with the officer and day, then copies every detail row into
	 * transactions.
	 */
	public void updateTrsfrBtchTrns(Hashtable hshTransStr, Hashtable hshTransLng) throws Exception
	{
		EJBHomeCache ejbHomeCache = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr  dataCtlr = (DataCtlr)dataCtlrHome.create();
        ValidatorCtlrHome validatorCtlrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr  validatorCtlr = (ValidatorCtlr)validatorCtlrHome.create();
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
            rs = (RowSet)dataCtlr.getRowSet("select * from TransferDetail where BatchNo="+trsfrBatchNo+"");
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
                rs = (RowSet)dataCtlr.getRowSet("select * from TransferDetail where BatchNo="+trsfrBatchNo+"");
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
				checkDateText(currentDate);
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
				checkDateText(currentDate);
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
        DataCtlr  dataCtlr = (DataCtlr)dataCtlrHome.create();

		String str="";
		checkDateText(batchCreateDateText);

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
}
