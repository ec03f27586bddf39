package dm.ejb.common;
import dm.common.DateUtil;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BtchHdrCtlrEJB implements SessionBean
{
	public String bankCode, branchCode2;
	public long batchNo;
	public String txnType;
	public String currencyCode3;

	public void updateCshBtchTrns(Hashtable BHdr, Hashtable sBankswisetxn, Hashtable trfBankswisetxn, Hashtable HashAllFields) throws Exception {
	
		EJBHomeCache chom = new EJBHomeCache();
		DataCtlrHome dataCtlrHome = ((DataCtlrHome)(chom.getHome("DataCtlr")));
		DataCtlr dbVeriCtlrEJB = dataCtlrHome.create();

		ValidatorCtlrHome valCtlrHome = ((ValidatorCtlrHome)(chom.getHome("ValidatorCtlr")));
		ValidatorCtlr valCtlr = valCtlrHome.create();

		String bnkCode = (String) HashAllFields.get("strBank");
		String brnCode = (String) HashAllFields.get("strBranch");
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
			strSql = "select * from CashTxnBatchLine where BatchNo=" + batchNo + " and bank='" + bnkCode + "' and branch= '" + brnCode + "'";
			rsTxns = dbVeriCtlrEJB.getRowSet(strSql);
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
				strSql = "select * from TransferDetail where BatchNo=" + trfBatchNo + " and bank='" + bnkCode + "' and branch= '" + brnCode + "' ";
				
				rsTxns = dbVeriCtlrEJB.getRowSet(strSql);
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
			strSql = "select * from CashTxnBatchLine where BatchNo=" + batchNo + " and bank='" + bnkCode + "' and branch= '" + brnCode + "'";
		
			rsTxns = dbVeriCtlrEJB.getRowSet(strSql);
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
				strSql = "select * from TransferDetail where BatchNo=" + trfBatchNo + "and bank='" + bnkCode + "' and branch= '" + brnCode + "'" + "";
				
			
				rsTrfDetails = dbVeriCtlrEJB.getRowSet(strSql);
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

}
