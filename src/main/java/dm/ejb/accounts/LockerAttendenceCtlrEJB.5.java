package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class LockerAttendenceCtlrEJB implements SessionBean
{
	private DataCtlrHome	dataCtlrHome;
	private ValidatorCtlr	validatorCtlr;
	private ValidatorCtlrHome	validatorCtlrHome;

	private static String sqlText(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	public Hashtable getLockerRentTxnDetails(String strBank, String strBranch, String strLockerType, long lockerNo, long batchNo)
		throws SQLException,Exception
	{
		//gets the TXN details
		RowSet rs = null;
		Hashtable hstInfo = new Hashtable();
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr newValidateCtlr = validatorCtlrHome.create();

		boolean chk = false;

		try
		{
			rs = dataCtlr.getRowSet(
					"Select BatchNo ,SerialNo,TxnNo, TxnDate, AuthorisedTime, "+
					"TxnAmount, Bank, Branch, Module, Scheme, AccountNo, "+
					"TokenScroll, ChequeNo, ChequeDate, Particulars, "+
					"OperatorID, TimeEntered,\tLockerType, LockerNo, DateOfHire, "+
					"PaymentMode, NoOfYears, PenalIntAmount, "+
					"TransactionStatus From LockerRentTxn " +
					"\twhere Bank='"+
					sqlText(strBank)+"'"+
					" and Branch='"+
					sqlText(strBranch)+"' and "+
					"LockerType='"+
					sqlText(strLockerType)+"'"+
					" And LockerNo="+lockerNo+" And BatchNo="+batchNo);
			//test for RowSet validity
			try
			{
				chk = newValidateCtlr.valCheckRowSet(rs);
			}
			catch (Exception ex)
			{
				throw new EJBException("Transaction For Authorisation Does Not Exist");
			}
			if (chk)
			{
				rs.beforeFirst();
				rs.next();

				if (new Integer(rs.getInt("BatchNo")) != null)
				{
					hstInfo.put("BatchNo", new Integer(rs.getInt("BatchNo")));
				}

				if (new Integer(rs.getInt("SerialNo")) != null)
				{
					hstInfo.put("SerialNo", new Integer(rs.getInt("SerialNo")));
				}

				if (new Integer(rs.getInt("TxnNo")) != null)
				{
					hstInfo.put("TxnNo", new Integer(rs.getInt("TxnNo")));
				}

				if (rs.getDate("TxnDate") != null)
				{
					hstInfo.put("TxnDate", rs.getDate("TxnDate"));
				}

				if (rs.getDate("AuthorisedTime") != null)
				{
					hstInfo.put("AuthorisedTime", rs.getDate("AuthorisedTime"));
				}

				if (new Double(rs.getDouble("TxnAmount")) != null)
				{
					hstInfo.put("TxnAmount", new Double(rs.getDouble("TxnAmount")));
				}

				if (rs.getString("Bank") != null)
				{
					hstInfo.put("Bank", rs.getString("Bank"));
				}
				if (rs.getString("Branch") != null)
				{
					hstInfo.put("Branch", rs.getString("Branch"));
				}
	
				if (rs.getString("Module") != null)
				{
					hstInfo.put("Module", rs.getString("Module"));
				}

				if (rs.getString("Scheme") != null)
				{
					hstInfo.put("Scheme", rs.getString("Scheme"));
				}

				if (rs.getString("AccountNo") != null)
				{
					hstInfo.put("AccountNo", rs.getString("AccountNo"));
				}

				if (new Double(rs.getDouble("TokenScroll")) != null)
				{
					hstInfo.put("TokenScroll", new Double(rs.getDouble("TokenScroll")));
				}

				if (new Double(rs.getDouble("ChequeNo")) != null)
				{
					hstInfo.put("ChequeNo", new Double(rs.getDouble("ChequeNo")));
				}

				if (rs.getDate("ChequeDate") != null)
				{
					hstInfo.put("ChequeDate", rs.getDate("ChequeDate"));
				}

				if (rs.getString("Particulars") != null)
				{
					hstInfo.put("Particulars", rs.getString("Particulars"));
				}

				if (rs.getString("OperatorID") != null)
				{
					hstInfo.put("OperatorID", rs.getString("OperatorID"));
				}
				if (rs.getDate("TimeEntered") != null)
				{
					hstInfo.put("TimeEntered", rs.getDate("TimeEntered"));
				}

				if (rs.getString("LockerType") != null)
				{
					hstInfo.put("LockerType", rs.getString("LockerType"));
				}

				if (new Integer(rs.getInt("LockerNo")) != null)
				{
					hstInfo.put("LockerNo", new Integer(rs.getInt("LockerNo")));
				}

				if (rs.getDate("DateOfHire") != null)
				{
					hstInfo.put("DateOfHire", rs.getDate("DateOfHire"));
				}

				if (rs.getString("PaymentMode") != null)
				{
					hstInfo.put("PaymentMode", rs.getString("PaymentMode"));
				}
		
				if (new Integer(rs.getInt("NoOfYears")) != null)
				{
					hstInfo.put("NoOfYears", new Integer(rs.getInt("NoOfYears")));
				}

				if (new Double(rs.getDouble("PenalIntAmount")) != null)
				{
					hstInfo.put("PenalIntAmount", new Double(rs.getDouble("PenalIntAmount")));
				}

				if(rs.getString("TransactionStatus") != null)
				{
					if(rs.getString("TransactionStatus").equalsIgnoreCase("R"))
					{
						throw new EJBException("Transaction is rejected");
					}
					else if(rs.getString("TransactionStatus").equalsIgnoreCase("A"))
					{
						throw new EJBException("Transaction is already Authorised");
					}
					else
					{
						hstInfo.put("TransactionStatus", rs.getString("TransactionStatus"));
					}
				}
			}

		}
		finally
		{
				rs=null;
				newValidateCtlr=null;
				dataCtlr = null;
		}
		return hstInfo;
	}
	//transfer rejection

	public int updateTransferHeader(
		String strOfficer,
		int iBatchNo,
		String strOperatorId)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update TransferHeader "+
								"Set Status='R' , OfficerID='"+
								sqlText(strOfficer)+"' "+
								"Where BatchNo = "+iBatchNo+" "+
								"And Status = 'E' And OperatorID = '"+
								sqlText(strOperatorId)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating TransferHeader");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateTransferHeader(
		String strBank,
		String strBranch,
		String strOfficer,
		int iBatchNo,
		String strOperatorId)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update TransferHeader "+
								"Set Status='R' , OfficerID='"+
								sqlText(strOfficer)+"' where Bank='"+
								sqlText(strBank)+"' and Branch='"+
								sqlText(strBranch)+"' and BatchNo = "+iBatchNo+" "+
								"And Status = 'E' And OperatorID = '"+
								sqlText(strOperatorId)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating TransferHeader");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateTransferDetail(
		String strOfficer,
		int iBatchNo,
		String strOperatorId)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update TransferDetail "+
								"Set TxnStatus='R' ,OfficerID='"+
								sqlText(strOfficer)+"' "+
								"Where BatchNo = "+iBatchNo+" "+
								"And TxnStatus = 'E' And OperatorID ='"+
								sqlText(strOperatorId)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating TransferDetails");
			}
		}
		finally
		{
			datactlr = null;
			validatorCtlr = null;
		}
		return iUpdateFlag;
	}

	public int updateTransferDetail(
		String strBank,
		String strBranch,	
		String strOfficer,
		int iBatchNo,
		String strOperatorId)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();

		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update TransferDetail "+
								"Set TxnStatus='R' ,OfficerID='"+
								sqlText(strOfficer)+"' "+
								"where Bank='"+sqlText(strBank)+
								"' and Branch='"+sqlText(strBranch)+
								"' and BatchNo = "+iBatchNo+" "+
								"And TxnStatus = 'E' And OperatorID ='"+
								sqlText(strOperatorId)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating TransferDetails");
			}
		}
		finally
		{
			datactlr = null;
			validatorCtlr = null;
		}
		return iUpdateFlag;
	}
	//delete

	public int deleteRejectedTxn(
		String strLockerType,				
		long lockerSerialNo,
		java.util.Date lockerFrom,
		int noOfYrs)
    throws SQLException,Exception
	{
		int iDeleteFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		// we get PeriodTo date & from locker Rent History
		java.util.Date tempDate = null;
		int date = lockerFrom.getDate();
		
		int month = lockerFrom.getMonth();
		lockerFrom.setDate(date + 1);
		lockerFrom.setMonth(month);

		SimpleDateFormat dfmt = new SimpleDateFormat("dd-MMM-yyyy");
		String strLockerFrom = dfmt.format(lockerFrom);
		tempDate = lockerFrom;
		lockerFrom.setYear(tempDate.getYear() + noOfYrs);
		String strLockerTo = dfmt.format(lockerFrom);


		try
		{
			iDeleteFlag = datactlr.deleteRecord(
								"Delete from LockerRentHistory "+
								"\tWhere LockerType = '"+sqlText(strLockerType)+"' "+
								"\tAnd LockerNo = "+lockerSerialNo+" "+
								"\tAnd PeriodFrom = '"+strLockerFrom+"'"+
								"\tAnd PeriodTo ='"+strLockerTo+"'");
			if (iDeleteFlag == 0)
			{
				throw new EJBException("Could not delete record from  LockerRentHistory for " +
									"LockerType = '"+strLockerType+"' "+
									"\tAnd LockerNo = "+lockerSerialNo+" "+
									"\tAnd PeriodFrom = '"+strLockerFrom+"'"+
									"\tAnd PeriodTo ="+strLockerTo+"'");
			}
		}
		finally
		{
			datactlr = null;
			lockerFrom = null;
		}
		return iDeleteFlag;
	}

	public int deleteRejectedTxn(
		String strBank,
		String strBranch,	
		String strLockerType,				
		long lockerSerialNo,
		java.util.Date lockerFrom,
		int noOfYrs)
		throws SQLException,Exception
	{
		int iDeleteFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		// we get PeriodTo date & from locker Rent History
		java.util.Date tempDate = null;
		int date = lockerFrom.getDate();
		int month = lockerFrom.getMonth();
		lockerFrom.setDate(date + 1);
		lockerFrom.setMonth(month);

		SimpleDateFormat dfmt = new SimpleDateFormat("dd-MMM-yyyy");
		String strLockerFrom = dfmt.format(lockerFrom);
		tempDate = lockerFrom;
		lockerFrom.setYear(tempDate.getYear() + noOfYrs);
		String strLockerTo = dfmt.format(lockerFrom);

		try
		{
			iDeleteFlag = datactlr.deleteRecord(
								"Delete from LockerRentHistory "+
								"\twhere Bank='"+sqlText(strBank)+
								"' and Branch='"+sqlText(strBranch)+
								"' and LockerType = '"+sqlText(strLockerType)+"' "+
								"\tAnd LockerNo = "+lockerSerialNo+" "+
								"\tAnd PeriodFrom = '"+strLockerFrom+"'"+
								"\tAnd PeriodTo ='"+strLockerTo+"'");

			if (iDeleteFlag == 0)
			{
				throw new EJBException("Could not delete record from  LockerRentHistory for " +
									"LockerType = '"+strLockerType+"' "+
									"\tAnd LockerNo = "+lockerSerialNo+" "+
									"\tAnd PeriodFrom = '"+strLockerFrom+"'"+
									"\tAnd PeriodTo ="+strLockerTo+"'");
			}
		}
		finally
		{
			datactlr = null;
			lockerFrom = null;
		}
		return iDeleteFlag;
	}

	//update account
	public int updateAccountMasterXfrbyChq(
		String strModule,
		String strScheme,
		String strAccountNo,
		double dTxnAmount)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update AccountMaster "+
								"\tSet LastAvailBal = nvl(LocalLedgerBalance,0), "+
								"LastLedgerBal = nvl(LocalLedgerBalance,0), "+
								"LocalLedgerBalance = nvl(LocalLedgerBalance ,0)- "+
								dTxnAmount+", "+
								"LklAvailBal = nvl(LklAvailBal ,0)- "+
								dTxnAmount+", "+
								"ShadowBalDebit = nvl(ShadowBalDebit ,0)- "+
								dTxnAmount+" "+
								"Where Module= '"+sqlText(strModule)+"' "+
								"And Scheme= '"+sqlText(strScheme)+"' "+
								"And AccountNo = '"+sqlText(strAccountNo)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in Updating AccountMaster " +
									"while Transfering Transaction by Cheque");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}
	public int updateAccountMasterXfrbyChq(
		String strBank,
		String strBranch,
		String strModule,
		String strScheme,
		String strAccountNo,
		double dTxnAmount)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update AccountMaster "+
								"\tSet LastAvailBal = nvl(LocalLedgerBalance,0), "+
								"LastLedgerBal = nvl(LocalLedgerBalance,0), "+
								"LocalLedgerBalance = nvl(LocalLedgerBalance ,0)- "+
								dTxnAmount+", "+
								"LklAvailBal = nvl(LklAvailBal ,0)- "+
								dTxnAmount+", "+
								"ShadowBalDebit = nvl(ShadowBalDebit ,0)- "+
								dTxnAmount+" where Bank='"+sqlText(strBank)+
								"' and Branch='"+sqlText(strBranch)+
								"' and Module= '"+sqlText(strModule)+"' "+
								"And Scheme= '"+sqlText(strScheme)+"' "+
								"And AccountNo = '"+sqlText(strAccountNo)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in Updating AccountMaster " +
									"while Transfering Transaction by Cheque");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	//cash transaction 	
	public int updateCashTxnBatchHdr(String strAuthoriser,	
		long lBatchNo,				
		String strOperator)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update CashTxnBatchHdr "+
								"Set TxnStatus='R' , AuthoriserID='"+
								sqlText(strAuthoriser)+"' "+
								"Where BatchNo = "+lBatchNo+" "+
								"And     TxnStatus = 'E'  "+
								"And     OperatorID ='"+
								sqlText(strOperator)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  CashTxnBatchHdr table ");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateCashTxnBatchHdr(String strBank,
		String strBranch,		
		String strAuthoriser,	
		long lBatchNo,				
		String strOperator)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update CashTxnBatchHdr "+
								"Set TxnStatus='R' , AuthoriserID='"+
								sqlText(strAuthoriser)+"' where Bank='"+sqlText(strBank)+
								"' and Branch='"+sqlText(strBranch)+
								"' and BatchNo = "+lBatchNo+" "+
								"And     TxnStatus = 'E'  "+
								"And     OperatorID ='"+
								sqlText(strOperator)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  CashTxnBatchHdr table ");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateCashTxnBatchLine(String strOfficerId,	
		long lBatchNo,				
		String strOperator)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update  CashTxnBatchLine  "+
								"Set TxnStatus='R' , OfficerID='"+
								sqlText(strOfficerId)+"' "+
								"Where BatchNo = "+lBatchNo+" "+
								"And     TxnStatus = 'E'   "+
								"And     OperatorID = '"+
								sqlText(strOperator)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  CashTxnBatchLine  table ");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateCashTxnBatchLine(String strBank,
		String strBranch,	
		String strOfficerId,	
		long lBatchNo,				
		String strOperator)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update  CashTxnBatchLine  "+
								"Set TxnStatus='R' , OfficerID='"+
								sqlText(strOfficerId)+"' where Bank='"+sqlText(strBank)+
								"' and Branch='"+sqlText(strBranch)+
								"' and BatchNo = "+lBatchNo+" "+
								"And     TxnStatus = 'E'   "+
								"And     OperatorID = '"+
								sqlText(strOperator)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  CashTxnBatchLine  table ");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}

	public int updateUsrDnm(double totalAmount,
		int qty,
		String strUserCode,
		String strDenom)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		try
		{
			//updating denomination amount in user denom
			iUpdateFlag = datactlr.updateRecord(
								"Update UserDenom "+
								"set Value=("+
								totalAmount+
								" * "+qty+
								") Where UserCode = '"+
								sqlText(strUserCode)+"' "+
								"and  DenominationCode='"+sqlText(strDenom)+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  UserDenom  table ");
			}
		}
		finally
		{
			datactlr = null;
		}
		return iUpdateFlag;
	}



	public int updateLockerRentTxn(
		String strLockerType,
		long lockerNo,
		long batchNo,
		java.util.Date txnDate)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		//converting the java date to a String date
		SimpleDateFormat txnDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String strTxnDate = txnDateFormat.format(txnDate);

		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update LockerRentTxn  "+
								"Set Reversal='Y', TransactionStatus='R' " +
								"Where LockerType='"+sqlText(strLockerType)+"'  "+
								"And     LockerNo="+lockerNo+" "+
								"And     BatchNo="+batchNo+
								" And  TxnDate='"+strTxnDate+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  UserDenom  table ");
			}
		}
		finally
		{
			datactlr = null;
			txnDateFormat = null;
		}
		return iUpdateFlag;
	}


	public int updateLockerRentTxn(
		String strBank,
		String strBranch,	
		String strLockerType,
		long lockerNo,
		long batchNo,
		java.util.Date txnDate)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		//converting the java date to a String date
		SimpleDateFormat txnDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String strTxnDate = txnDateFormat.format(txnDate);

		try
		{
			iUpdateFlag = datactlr.updateRecord(
								"Update LockerRentTxn  "+
								"Set Reversal='Y', TransactionStatus='R' " +
								"where Bank='"+sqlText(strBank)+"' and Branch='"+sqlText(strBranch)+
								"' and LockerType='"+sqlText(strLockerType)+
								"'  And     LockerNo="+lockerNo+" "+
								"And     BatchNo="+batchNo+
								" And  TxnDate='"+strTxnDate+"'");
			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  UserDenom  table ");
			}
		}
		finally
		{
			datactlr = null;
			txnDateFormat = null;
		}
		return iUpdateFlag;
	}


	public int upadteLckHireRgstr(int noOfYrs, String strLockerType, long lockerNo)
		throws SQLException,Exception
	{
		int iUpdateFlag = 0;
		DataCtlr datactlr = dataCtlrHome.create();
		RowSet rs = null;


		try
		{
			//getting Last RentPaidTill date
			rs = datactlr.getRowSet(
					"Select RentPaidTill from LckHireRegister "+
					"where LockerType='"+sqlText(strLockerType)+"'  "+
					"And     LockerNo="+lockerNo);

			//test for RowSet validity
			try
			{
				validatorCtlr.valCheckRowSet(rs);
			}
			catch (Exception ex)
			{
				throw new EJBException("RentPaidTill  not found for "+
									" LockeType='"+
									strLockerType+"'  "+
									"And     LockerNo="+lockerNo);
			}

			rs.beforeFirst();
			rs.next();

			java.sql.Date finalRentPaidTillDate;

			java.sql.Date rentPaidTillDate = (java.sql.Date)(rs.getDate("RentPaidTill")).clone();

			finalRentPaidTillDate = rentPaidTillDate;

			//moving rentPaidTill back by the number of years
			finalRentPaidTillDate.setYear(rentPaidTillDate.getYear() - noOfYrs);

			
			// Converting the rent Paid Till date to a String
			SimpleDateFormat rentPaidFormater = new 
										SimpleDateFormat("dd-MMM-yyyy");
			String finalRentPaid = rentPaidFormater.format(finalRentPaidTillDate);


			iUpdateFlag = datactlr.updateRecord(
								"Update LckHireRegister  Set"+
								"       RentPaidTill = '"+finalRentPaid+"'"+
								"   Where LockerType='"+sqlText(strLockerType)+"'  "+
								"And     LockerNo="+lockerNo);

			if (iUpdateFlag == 0)
			{
				throw new EJBException("Problem in updating  LckHirerRegister  table ");
			}
		}
		finally
		{
			rs = null;
			datactlr = null;
		}
		return iUpdateFlag;
		
	}

}
