package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class LockerAttendenceCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private ValidatorCtlrHome validatorCtlrHome;		
	private MainCtlr mainCtlr;	
	
	
	/** Method used to get the ArrayList containing the HashTable of CashBatchTrxnlineDetails equal to the batchNo passed*/
	public ArrayList getCashBatchTxnLineDetails(String bank,String branch,long batchNo) throws SQLException,Exception
	{
		System.out.println("inside the getCashBatchTxnLineDetails   method::");
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr=	validatorCtlrHome.create();
		RowSet rsTemp=null;
		int i=0;
		ArrayList cashBatchTxnLineDetailsAL=new ArrayList();	
		Hashtable cashBatchTxnLineDetails=null;
		String strSql="select * from CashTxnBatchLine where Bank="+"'"+sqlLiteral(bank)+"'"+" and Branch="+"'"+sqlLiteral(branch)+"'"+" and BatchNo="+batchNo;
		rsTemp = DataCtlr.getRowSet(strSql);
		if(valiCtlr.valCheckRowSet(rsTemp))
		{
			rsTemp.beforeFirst();
			while(rsTemp.next())
			{
				
				cashBatchTxnLineDetails=new Hashtable();
				if(new Long(rsTemp.getLong("BatchNo"))!=null)
				{
					cashBatchTxnLineDetails.put("BatchNo",new Long(rsTemp.getLong("BatchNo")));
				}
				System.out.println("BatchNo");
				if(new Long(rsTemp.getLong("SerialNo"))!=null)
				{
					cashBatchTxnLineDetails.put("SerialNo",new Long(rsTemp.getLong("SerialNo")));
				}
				System.out.println("SerialNo");
				if(new Long(rsTemp.getLong("TxnNo"))!=null)
				{
						cashBatchTxnLineDetails.put("TxnNo",new Long(rsTemp.getLong("TxnNo")));
				}
				System.out.println("TxnNo");
				if(rsTemp.getDate("TxnDate")!=null)
				{
					cashBatchTxnLineDetails.put("TxnDate",rsTemp.getDate("TxnDate"));
				}
				System.out.println("TxnDate");
				System.out.println("88888888888888888888888888888888888888");
				if(new Long(rsTemp.getLong("AccountISN"))!=null)
				{
					cashBatchTxnLineDetails.put("AccountISN",new Long(rsTemp.getLong("AccountISN")));
				}
				System.out.println("AccountISN");
				if(rsTemp.getString("Module")!=null)
				{
					cashBatchTxnLineDetails.put("Module",rsTemp.getString("Module"));
				}
				System.out.println("Module");
				if(rsTemp.getString("Scheme")!=null)
				{
					cashBatchTxnLineDetails.put("Scheme",rsTemp.getString("Scheme"));
				}
				System.out.println("Scheme");
				if(rsTemp.getString("AccountNo")!=null)
				{
					cashBatchTxnLineDetails.put("AccountNo",rsTemp.getString("AccountNo"));
				}	
				System.out.println("AccountNo");					
				if(rsTemp.getString("CurrencyCode")!=null)
				{
					cashBatchTxnLineDetails.put("CurrencyCode",rsTemp.getString("CurrencyCode"));
				}
				System.out.println("CurrencyCode");
				if(rsTemp.getString("InstrumentType")!=null)
				{
					cashBatchTxnLineDetails.put("InstrumentType",rsTemp.getString("InstrumentType"));
				}
				System.out.println("InstrumentType");
				if(new Double(rsTemp.getDouble("TxnAmount"))!=null)
				{
					cashBatchTxnLineDetails.put("TxnAmount",new Double(rsTemp.getDouble("TxnAmount")));
				}
				System.out.println("TxnAmount");
				if(new Double(rsTemp.getDouble("ExchangeRate"))!=null)
				{
					cashBatchTxnLineDetails.put("ExchangeRate",new Double(rsTemp.getDouble("ExchangeRate")));
				}
				System.out.println("ExchangeRate");
				if(new Double(rsTemp.getDouble("LCYequivalent"))!=null)
				{
					cashBatchTxnLineDetails.put("LCYequivalent",new Double(rsTemp.getDouble("LCYequivalent")));
				}
				System.out.println("LCYequivalent");
				if(new Long(rsTemp.getLong("ChequeNo"))!=null)
				{
					cashBatchTxnLineDetails.put("ChequeNo",new Long(rsTemp.getLong("ChequeNo")));
				}
				System.out.println("ChequeNo");
				if(rsTemp.getDate("ChequeDate")!=null)
				{
					cashBatchTxnLineDetails.put("ChequeDate",rsTemp.getDate("ChequeDate"));
				}
				System.out.println("ChequeDate");
				if(rsTemp.getString("TxnIndicator")!=null)
				{
					cashBatchTxnLineDetails.put("TxnIndicator",rsTemp.getString("TxnIndicator"));
				}
				System.out.println("TxnIndicator");
				if(rsTemp.getString("TxnType")!=null)
				{
					cashBatchTxnLineDetails.put("TxnType",rsTemp.getString("TxnType"));
				}
				System.out.println("TxnType");
				if(rsTemp.getString("Particulars")!=null)
				{
					cashBatchTxnLineDetails.put("Particulars",rsTemp.getString("Particulars"));
				}
				System.out.println("Particulars");
				if(rsTemp.getString("TxnStatus")!=null)
				{
					cashBatchTxnLineDetails.put("TxnStatus",rsTemp.getString("TxnStatus"));
				}
				System.out.println("TxnStatus");
				if(rsTemp.getString("ExceptionalTxn")!=null)
				{
					cashBatchTxnLineDetails.put("ExceptionalTxn",rsTemp.getString("ExceptionalTxn"));
				}
				System.out.println("ExceptionalTxn");
				if(rsTemp.getDate("ValueDatingDate")!=null)
				{
					cashBatchTxnLineDetails.put("ValueDatingDate",rsTemp.getDate("ValueDatingDate"));
				}
				System.out.println("ValueDatingDate");
				if(rsTemp.getString("Reversal")!=null)
				{
					cashBatchTxnLineDetails.put("Reversal",rsTemp.getString("Reversal"));
				}
				System.out.println("Reversal");
				if(rsTemp.getDate("AuthoriseTime")!=null)
				{
					cashBatchTxnLineDetails.put("AuthoriseTime",rsTemp.getDate("AuthoriseTime"));
				}
				System.out.println("AuthoriseTime");
				if(rsTemp.getString("OperatorId")!=null)
				{
					cashBatchTxnLineDetails.put("OperatorId",rsTemp.getString("OperatorId"));
				}
				System.out.println("OperatorId");
				if(rsTemp.getString("OfficerId")!=null)
				{
					cashBatchTxnLineDetails.put("OfficerId",rsTemp.getString("OfficerId"));
				}
				System.out.println("OfficerId");
				
				cashBatchTxnLineDetailsAL.add(i,cashBatchTxnLineDetails);
				i++;
			}
		}
		return cashBatchTxnLineDetailsAL;
	}		
	/** Method used to get the ArrayList containing the HashTable of TransferDetails equal to the batchNo passed*/
	public ArrayList getTransferDetails(String bank,String branch,long batchNo) throws SQLException,Exception
	{
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr=	validatorCtlrHome.create();
		RowSet rsTemp=null;
		int i=0;
		ArrayList transDetailsAL=new ArrayList();	
		Hashtable transDetails=null;
		String strSql="select * from TransferDetail where Bank="+"'"+sqlLiteral(bank)+"'"+" and Branch="+"'"+sqlLiteral(branch)+"'"+" and BatchNo="+batchNo;
		rsTemp = DataCtlr.getRowSet(strSql);
		if(valiCtlr.valCheckRowSet(rsTemp))
		{
			rsTemp.beforeFirst();
			while(rsTemp.next())
			{
				
				transDetails=new Hashtable();
				if(new Long(rsTemp.getLong("BatchNo"))!=null)
				{
					transDetails.put("BatchNo",new Long(rsTemp.getLong("BatchNo")));
				}
				
				if(new Long(rsTemp.getLong("SerialNo"))!=null)
				{
					transDetails.put("SerialNo",new Long(rsTemp.getLong("SerialNo")));
				}
				
				if(new Long(rsTemp.getLong("TxnNo"))!=null)
				{
						transDetails.put("TxnNo",new Long(rsTemp.getLong("TxnNo")));
				}
				
				if(rsTemp.getDate("BatchCreateDate")!=null)
				{
					transDetails.put("BatchCreateDate",rsTemp.getDate("BatchCreateDate"));
				}
				
				if(rsTemp.getDate("EnteredTime")!=null)
				{
					transDetails.put("EnteredTime",rsTemp.getDate("EnteredTime"));
				}
				
				if(new Long(rsTemp.getLong("AccountISN"))!=null)
				{
					transDetails.put("AccountISN",new Long(rsTemp.getLong("AccountISN")));
				}
			
				if(rsTemp.getString("Module")!=null)
				{
					transDetails.put("Module",rsTemp.getString("Module"));
				}
			
				if(rsTemp.getString("Scheme")!=null)
				{
					transDetails.put("Scheme",rsTemp.getString("Scheme"));
				}
				
				if(rsTemp.getString("AccountNo")!=null)
				{
					transDetails.put("AccountNo",rsTemp.getString("AccountNo"));
				}	
			
				if(rsTemp.getString("CurrencyCode")!=null)
				{
					transDetails.put("CurrencyCode",rsTemp.getString("CurrencyCode"));
				}
				
				if(rsTemp.getString("InstrumentType")!=null)
				{
					transDetails.put("InstrumentType",rsTemp.getString("InstrumentType"));
				}
				
				if(new Double(rsTemp.getDouble("TxnAmount"))!=null)
				{
					transDetails.put("TxnAmount",new Double(rsTemp.getDouble("TxnAmount")));
				}
				
				if(new Double(rsTemp.getDouble("ExchangeRate"))!=null)
				{
					transDetails.put("ExchangeRate",new Double(rsTemp.getDouble("ExchangeRate")));
				}
				
				if(new Double(rsTemp.getDouble("LCYequivalent"))!=null)
				{
					transDetails.put("LCYequivalent",new Double(rsTemp.getDouble("LCYequivalent")));
				}
				
				if(new Long(rsTemp.getLong("INSTRUMENTNO"))!=null)
				{
					transDetails.put("ChequeNo",new Long(rsTemp.getLong("INSTRUMENTNO")));
				}
				
				if(rsTemp.getDate("INSTRUMENTDATE")!=null)
				{
					transDetails.put("ChequeDate",rsTemp.getDate("INSTRUMENTDATE"));
				}
				
				if(rsTemp.getString("TxnIndicator")!=null)
				{
					transDetails.put("TxnIndicator",rsTemp.getString("TxnIndicator"));
				}
			 
				if(rsTemp.getString("TxnType")!=null)
				{
					transDetails.put("TxnType",rsTemp.getString("TxnType"));
				}
			
				if(rsTemp.getString("Particulars")!=null)
				{
					transDetails.put("Particulars",rsTemp.getString("Particulars"));
				}
				
				if(rsTemp.getString("TxnStatus")!=null)
				{
					transDetails.put("TxnStatus",rsTemp.getString("TxnStatus"));
				}
				
				if(rsTemp.getString("ExceptionalTxn")!=null)
				{
					transDetails.put("ExceptionalTxn",rsTemp.getString("ExceptionalTxn"));
				}
				
				if(rsTemp.getDate("ValueDatingDate")!=null)
				{
					transDetails.put("ValueDatingDate",rsTemp.getDate("ValueDatingDate"));
				}
				
				if(rsTemp.getString("Reversal")!=null)
				{
					transDetails.put("Reversal",rsTemp.getString("Reversal"));
				}
				
				if(rsTemp.getDate("AuthoriseTime")!=null)
				{
					transDetails.put("AuthoriseTime",rsTemp.getDate("AuthoriseTime"));
				}
				
				if(rsTemp.getString("OperatorId")!=null)
				{
					transDetails.put("OperatorId",rsTemp.getString("OperatorId"));
				}
				
				if(rsTemp.getString("OfficerId")!=null)
				{
					transDetails.put("OfficerId",rsTemp.getString("OfficerId"));
				}
				
				transDetailsAL.add(i,transDetails);
				i++;
			}
		}
		return transDetailsAL;
	}	
	
	
	/** Method used to get the CurrencyDescription for the currencyCode passed*/
	public String getCurrDescription(String currencyCode,String bank) throws Exception 
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr=	validatorCtlrHome.create();
		String strSql="",description="";
		int i=0;
		RowSet temprs=null;
		
		strSql="Select Description from Currencies where CurrencyCode='"+sqlLiteral(currencyCode)+"' and Bank='"+sqlLiteral(bank)+"'";
		temprs=dataCtlr.getRowSet(strSql);
		try
		{
			valiCtlr.valCheckRowSet(temprs);
		}
		catch(Exception ex)
		{
			throw new EJBException("No Description for Entered CurrencyCode");
		}
		
		
		temprs.beforeFirst();
		temprs.next();
		
		description=temprs.getString("Description");
		
		return description;
	}
	/** Method used to get the ExchangeRate for the currencyCode */
	public double getExchRt(String bank,String rateType,Date rateDate,String fromCurrCode,String ToCurrCode)throws Exception
	{
		double rate=0.0;
		String strRateDate=new SimpleDateFormat("dd-MMM-yyyy").format(rateDate);
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr=	validatorCtlrHome.create();
		
		RowSet temprs=dataCtlr.getRowSet("Select Rate from ExchangeRates where Bank='"+sqlLiteral(bank)+"'"+" and RATETYPE='"+sqlLiteral(rateType)+"' "+" and RateDate<='"+ strRateDate+"'"+" and FromCurrency='"+sqlLiteral(fromCurrCode)+"' and ToCurrencyCode='"+sqlLiteral(ToCurrCode)+"'");
		try
		{
			valiCtlr.valCheckRowSet(temprs);
		}
		catch(Exception ex)
		{
			throw new EJBException("No Description for Entered CurrencyCode");
		}
		temprs.beforeFirst();
		temprs.next();
		
		rate=temprs.getDouble("Rate");
		return rate;
		
	}
	
	/** Method used to get the ExchangeRate for the currencyCode */
	public double getExchRate(String bank,String rateType,Date rateDate,String fromCurrCode,String ToCurrCode,String actualNotional)throws Exception
	{
		double rate=0.0;
		String strRateDate=new SimpleDateFormat("dd-MMM-yyyy").format(rateDate);
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr=	validatorCtlrHome.create();
		
		RowSet temprs=dataCtlr.getRowSet("Select Rate from ExchangeRates where Bank='"+sqlLiteral(bank)+"'"+" and RATETYPE='"+sqlLiteral(rateType)+"' "+" and RateDate<='"+ strRateDate+"'"+" and FromCurrency='"+sqlLiteral(fromCurrCode)+"' and ToCurrencyCode='"+sqlLiteral(ToCurrCode)+"'" +" and ACTUALNOTIONAL='"+sqlLiteral(actualNotional)+"'");
		try
		{
			valiCtlr.valCheckRowSet(temprs);
		}
		catch(Exception ex)
		{
			throw new EJBException("No Description for Entered CurrencyCode");
		}
		temprs.beforeFirst();
		temprs.next();
		
		rate=temprs.getDouble("Rate");
		return rate;
		
	}
	//	 method used to get the calculated lcyEqui
	public double calculateCurrEqui(String txnCurrency,String accCurrency,String baseCurrency,double txnAmt,double rate)	throws Exception
	{
		double  lcyEqui=0.0;
		 if(!txnCurrency.equalsIgnoreCase(accCurrency))
		 {
		 	if(txnCurrency.equalsIgnoreCase(baseCurrency))
		 	{
			 	lcyEqui=txnAmt*rate;
			 }
			 else
			 {
			 	lcyEqui=txnAmt/rate;
			 }
		 }
		 else
		 {
		 	lcyEqui=txnAmt*1;
		 }
		 return lcyEqui;
	}
	
	
	

/**Method used to get the lockerRentTxnDetails from the LockerRentTxn Table according to the parameters given 
as bank,Branch,LockerType,LockerNo,BatchNo */
	public RowSet getLockerRentTxnDtls(String bank,String branch,String lockerType,long lockerNo,long batchNo) throws SQLException,Exception
	{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr valiCtlr = validatorCtlrHome.create();
	
		RowSet lockerRentTxnDtlRS=null;
		try
		{
			lockerRentTxnDtlRS=dataCtlr.getRowSet("Select " +
			"BatchNo ,SerialNo,TxnNo, TxnDate, AuthorisedTime, TxnAmount, Bank, Branch, Module, Scheme, AccountNo, TokenScroll, ChequeNo, ChequeDate, Particulars, OperatorID, " +
			"TimeEntered,\t" +
			"LockerType, LockerNo, DateOfHire, PaymentMode, NoOfYears, PenalIntAmount, TransactionStatus From LockerRentTxn "+
			"\tWhere Bank="+"'"+sqlLiteral(bank)+"'"+" And Branch="+"'"+sqlLiteral(branch)+"'"+" And LockerType="+"'"+sqlLiteral(lockerType)+"'"+" And LockerNo="+lockerNo+" And BatchNo="+batchNo);

			boolean valtest=false;
			try
			{
				valtest=valiCtlr.valCheckRowSet(lockerRentTxnDtlRS);
				lockerRentTxnDtlRS.beforeFirst();
			
			}
			catch(Exception ex)
			{
				throw new EJBException("Transaction For Authorisation Does Not Exist");
			}
		
			if(valtest)
			{
				lockerRentTxnDtlRS.next();	
				
				if(lockerRentTxnDtlRS.getString("TransactionStatus")!=null)
				{	
					if(lockerRentTxnDtlRS.getString("TransactionStatus").equalsIgnoreCase("R"))
					{
						throw new EJBException("Transaction is rejected");
					}
					else if(lockerRentTxnDtlRS.getString("TransactionStatus").equalsIgnoreCase("A"))
					{
						throw new EJBException("Transaction is already Authorised");
					}
					
				}
			
			}
		}
		catch(Exception e)
		{
		}
	
	
		
		return lockerRentTxnDtlRS;
	}

	public Hashtable authLockerRent(DHash dhAllAuthVals) throws Exception
	{
		Hashtable result=new Hashtable();
	
		try
		{
	
			String lockHandle=dhAllAuthVals.getString("strLockHandleID");
			String expCode=dhAllAuthVals.getString("strAuthExCode");
	
			DHash dhAuthVal=(DHash)dhAllAuthVals.get("dhAllAuthListVal");
			DHash dhAuthTyp=(DHash)dhAllAuthVals.get("dhAllAuthListTypes");
	
	
		//Vectors for dolockDatabase
		Vector vtrLockTypObjVal=new Vector();
		Vector vtrLOckTypDatVal=new Vector();
	
	
		/** Starting Auth Operation */
	
	
			vtrLockTypObjVal.addElement(lockHandle);
			vtrLockTypObjVal.addElement("lockrows");
			//DataTypes of the lock values
			vtrLOckTypDatVal.addElement("String");
			vtrLOckTypDatVal.addElement("String");
	
			System.out.println("authOutwardRemitTransfer, b4 :: dolockDatabase!!!");
	
			//Locks the records described by the auth list values and types
			mainCtlr.dolockDatabase(dhAuthVal,dhAuthTyp,vtrLockTypObjVal,vtrLOckTypDatVal);
			System.out.println("authOutwardRemitTransfer, scssfl :: dolockDatabase!!!");
	
	
			SimpleDateFormat objSDF=new SimpleDateFormat("dd-MMM-yyyy");
			String strCurrAuthDat=objSDF.format((java.sql.Date)dhAllAuthVals.getDate("dtCurrentDate"));
			long batchNo=dhAllAuthVals.getLong("lngBatchNo");
			long lockerNo=dhAllAuthVals.getLong("lngLockerNo");
			String strRentPaidTill=objSDF.format((java.sql.Date)dhAllAuthVals.getDate("dtRentPaidTill"));
			java.sql.Date strRentPaidTillDat=(java.sql.Date)dhAllAuthVals.getDate("dtRentPaidTill");
			System.out.println("@@@@@@@@@@@@@@@@@@@@@  dtRentPaidTill"+strRentPaidTillDat);
			// advances the stored date in place, so the next read gives the following day
			strRentPaidTillDat.setDate(strRentPaidTillDat.getDate()+1);
			String strNewRentPaidTill=objSDF.format((java.sql.Date)dhAllAuthVals.getDate("dtRentPaidTill"));
			int intNoOfYears=dhAllAuthVals.getInt("intNoOfYears");
	
			Vector vtrdtypes=new Vector();
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("long");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("long");
			vtrdtypes.addElement("String");
			vtrdtypes.addElement("int");
	
			Vector vtrval=new Vector();
			vtrval.addElement(dhAllAuthVals.getString("strBank"));
			vtrval.addElement(dhAllAuthVals.getString("strBranch"));
			vtrval.addElement(strCurrAuthDat);
			vtrval.addElement(dhAllAuthVals.getString("strAction"));
			vtrval.addElement(dhAllAuthVals.getString("strUserId"));
			vtrval.addElement(String.valueOf(batchNo));
			vtrval.addElement(dhAllAuthVals.getString("strModeOfPayment"));
			vtrval.addElement(dhAllAuthVals.getString("strLockerType"));
			vtrval.addElement(String.valueOf(lockerNo));
			vtrval.addElement(strRentPaidTill);
	
			vtrval.addElement(String.valueOf(intNoOfYears));
	
			if(dhAllAuthVals.containsKey("strForAuth"))
			{
				int intOpt=9653;
				Vector vtrLocalTypes=new Vector();
				Vector vtrLocalVals=new Vector();
	
				int intLockerNo=((int)lockerNo);
				String strBankCode=dhAllAuthVals.getString("strBank");
				String strBranch=dhAllAuthVals.getString("strBranch");
				String strLockerType=dhAllAuthVals.getString("strLockerType");
	
			/** Processing the Auth Operation */
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
				vtrLocalTypes.addElement("String");
	
				vtrLocalVals.addElement(strCurrAuthDat);
				vtrLocalVals.addElement(dhAllAuthVals.getString("strUserId"));
				vtrLocalVals.addElement("A");
				vtrLocalVals.addElement(((String)dhAllAuthVals.getString("strLockerType")));
				vtrLocalVals.addElement(String.valueOf(lockerNo));
				vtrLocalVals.addElement(String.valueOf(batchNo));
				vtrLocalVals.addElement(strCurrAuthDat);
	
				int intResult;
				try
				{
					intResult = mainCtlr.addUpdateDeleteBalance(intOpt, vtrLocalTypes, vtrLocalVals);
	
				}
				catch(Exception e)
				{
					throw  e;
	
				}
				finally
				{
					vtrLocalTypes=null;
					vtrLocalVals=null;
				}
				if(intResult==0)
				{
					throw new Exception("\nRecord Not Inserted\n");
				}
	
				Vector vtrLockNoType =new Vector();
				Vector vtrLockNoValue =new Vector();
	
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
				vtrLockNoType.addElement("String");
	
				vtrLockNoValue.addElement(dhAllAuthVals.getString("strUserId"));
				vtrLockNoValue.addElement(dhAllAuthVals.getString("strBank"));
				vtrLockNoValue.addElement(dhAllAuthVals.getString("strBranch"));
				vtrLockNoValue.addElement(((String)dhAllAuthVals.getString("strLockerType")));
				vtrLockNoValue.addElement(String.valueOf(lockerNo));
	
	
				System.out.println("$$$$$$$$$$$$$$$$$$   **************  "+strRentPaidTill);
				vtrLockNoValue.addElement(strRentPaidTill);
	
				System.out.println("$$$$$$$$$$$$$$$$$$  strNewRentPaidTill *****  "+strNewRentPaidTill);
	
				vtrLockNoValue.addElement(strNewRentPaidTill);
	
				int intOpCode=9654;
	
				try
				{
					mainCtlr.addUpdateDeleteBalance(intOpCode, vtrLockNoType, vtrLockNoValue);
				}
				catch(Exception e)
				{
					throw  e;
				}
				finally
				{
					vtrLockNoValue=null;
					vtrLockNoType=null;
				}
			}
			else
			{
				result=dataCtlr.callProcedure(9099,vtrdtypes,vtrval);
			}
		}
		catch(Exception e)
		{
			throw new EJBException("Authorisation Failed"+e.getMessage());
		}
		return result;
	}

	/** Escapes single quotes so the value can be placed inside a quoted SQL string literal */
	private static String sqlLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
 
	
}
