package dm.ejb.accounts;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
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

// Session bean covering locker rent lookups, rent penalty calculation,
// rent-paid-till updates, locker rent history and transaction inserts,
// and branch denomination settings.
public class LockerAttendenceCtlrEJB implements SessionBean
{
	/**A reference to dm.ejb.common.DataCtlr home interface */
	private DataCtlrHome dataCtlrHome;
	
	/**A reference to dm.ejb.common.ValidatorCtlr EJB */
	private ValidatorCtlr validatorCtlr;
	
	/**A reference to dm.ejb.common.ValidatorCtlr home interface */
	private ValidatorCtlrHome validatorCtlrHome;
	
	/** Doubles single quotes so a value can be placed inside an SQL string literal */
	private static String escapeQuotes(String value)
	{
		return value==null ? null : value.replace("'", "''");
	}
	
	
	/** 
	 *Returns locker type effective balance and rent details.
	 *
	 *@param bank
	 *@param lockerType
	 *@param strDate
	 *@param iNoOfYears
	 *@param strFlag
	 *@exception SQL Exception.<br>
	 *
	 * @return Hashtable holding following Values.<br><br>
	 *		<b>LockerType</b><br>
	 *		<b>EffectiveDate</b><br>
	 *		<b>AnnualRent</b><br>
	 *		<b>AnnualRentStaff</b><br>
	 *		
	 */

	public Hashtable getLockerRateData(String bank,
										String lockerType,
										String strDate,
										int iNoOfYears,
										String strFlag
										)
										throws SQLException, Exception
	{
		
		DataCtlr dataCtlr=dataCtlrHome.create();
		ValidatorCtlr validatorCtlraObject=validatorCtlrHome.create();
		
		boolean boolReturnValue=true;
		RowSet rowSetRsLockerRate=null; 
		String strQuery="";
		Hashtable hashTable=new Hashtable();
		
		try
		{
		

			if(strFlag.equalsIgnoreCase("Y"))
			{
				strQuery=new StringBuffer()
										.append("Select lrm.LockerType,")
										.append(" EffectiveDate,")
										.append(" AnnualRent,")
										.append(" AnnualRentStaff")
										.append(" From LockerRatesMaster lrm,")
										.append(" LckHireRegister")
										.append(" where lrm.Bank='").append(escapeQuotes(bank)) .append("'")
										.append(" and lrm.LockerType='").append(escapeQuotes(lockerType)).append("'")
										.append(" And EffectiveDate=(Select Max( EffectiveDate) from LockerRatesMaster Where EffectiveDate <= '")
										.append(escapeQuotes(strDate)).append("'")
										.append(" and Bank='").append(escapeQuotes(bank)).append("'")
										.append(" and LockerType='").append(escapeQuotes(lockerType)).append("')")
								.toString();

				
			}
			else
			
			{
				strQuery=new StringBuffer()
											.append("Select lrm.LockerType,")
											.append(" EffectiveDate,")
											.append(" AnnualRent,")
											.append(" AnnualRentStaff ")
											.append(",NoOfYears From LockerRatesMaster lrm,")
											.append(" LckHireRegister")
											.append(" where lrm.Bank='").append(escapeQuotes(bank)).append("'")
											.append(" and lrm.LockerType='").append(escapeQuotes(lockerType)).append("'")
											.append(" And NoOfYears=").append(iNoOfYears)
											.append(" And EffectiveDate=(Select Max( EffectiveDate) from LockerRatesMaster Where EffectiveDate <= '")
											.append(escapeQuotes(strDate)).append("'")
											.append(" and Bank='").append(escapeQuotes(bank)).append("'")
											.append(" and LockerType='").append(escapeQuotes(lockerType)).append("'")
											.append(" and NoOfYears=").append(iNoOfYears).append(" )")
										.toString();
			}
			
			rowSetRsLockerRate=dataCtlr.getRowSet(strQuery);
			
						
			try
					{		
						boolReturnValue=validatorCtlraObject.valCheckRowSet(rowSetRsLockerRate);
					}
					catch(Exception exception)
					{
							throw new EJBException(
						new StringBuffer()
										.append("LockerRate details not found for LockerType = ")
										.append("'").append(lockerType) .append("'")
										.toString()
								);
					}

				if(boolReturnValue==true) // is true
				{
					rowSetRsLockerRate.beforeFirst();
					rowSetRsLockerRate.next();
					
					
					hashTable.put("LockerType",rowSetRsLockerRate.getString("LockerType"));
					hashTable.put("EffectiveDate",rowSetRsLockerRate.getDate("EffectiveDate"));
					hashTable.put("AnnualRent",new Double(rowSetRsLockerRate.getDouble("AnnualRent")));
					hashTable.put("AnnualRentStaff",new Double(rowSetRsLockerRate.getDouble("AnnualRentStaff")));
					
				}
					
			
		}
		finally
		{
					rowSetRsLockerRate=null; 
					dataCtlr=null; 
					validatorCtlraObject=null; 
					
		}




		return hashTable;
	}
	

	public Hashtable checkRentDetails(Date dtRentPaidTill,
											Date dtCurrentDay,
											int iGracePeriod,
											String strCalculationInterval,
											double dInterestRate,
											double dRent,
											double dRentStaff,
											String strStaffFlag) throws SQLException, Exception
	{
		return checkRentDetails(dtRentPaidTill,dtCurrentDay,iGracePeriod,strCalculationInterval,dInterestRate,dRent,dRentStaff,strStaffFlag,null);
	}
	
	/** 
	 *Returns penalInterest rent details.
	 *
	 *@param dtRentPaidTill
	 *@param dtCurrentDay
	 *@param iGracePeriod
	 *@param strCalculationInterval	 
	 *@param dInterestRate
	 *@param dRent
	 *@param dRentStaff
	 *@param strStaffFlag
	 *@param divisor
	 *@exception SQL Exception.<br>
	 *
	 * @return Hashtable holding following Values.<br><br>
	 *		<b>PenalIntAmount</b><br>
	 *		<b>Rent</b><br>
	 *		
	 */

	public Hashtable checkRentDetails(Date dtRentPaidTill,
											Date dtCurrentDay,
											int iGracePeriod,
											String strCalculationInterval,
											double dInterestRate,
											double dRent,
											double dRentStaff,
											String strStaffFlag,
											Integer divisor) throws SQLException, Exception
	{
		int iNoOfDays=0;
		int iNoOfMonths=0;
		double dPenalIntAmount=0;
		double dRentToBeProcessed=0;
		
		Hashtable hashTable=new Hashtable();
		hashTable.put("PenalIntAmount",new Double(0));
		
		
		int iDateCompared=dtRentPaidTill.compareTo(dtCurrentDay);  // 0 -equal days;- date1 is less than date 2; + date1 is > date2

		//get day,month,year,time combos
		
		int iCurrDayMonth=dtCurrentDay.getMonth();
		int iCurrDay=dtCurrentDay.getDate();
		int iCurrYear=dtCurrentDay.getYear();
		
		int iRentPaidDayMonth=dtRentPaidTill.getMonth();
		int iRentPaidDay=dtRentPaidTill.getDate();


		int iNoOfYearsDiff=iCurrYear-dtRentPaidTill.getYear();
		int iNoOfMonthsDiff=iCurrDayMonth-iRentPaidDayMonth;
		int iNoOfDaysDiff=iCurrDay-iRentPaidDay;
		
		

		//Calculate rent in case if user logged in as staff.

		if(strStaffFlag.equalsIgnoreCase("Y"))
		{
				hashTable.put("Rent",new Double(dRentStaff));
				dRentToBeProcessed=dRentStaff;
		}
		else
		{
				hashTable.put("Rent",new Double(dRent));
				dRentToBeProcessed=dRent;
		}
		
			
		//Calculate penal interest.



		double dNoOfDays=dtRentPaidTill.getTime()-dtCurrentDay.getTime();
		
		double dNoOfDays1=0.0;
		
		if(dNoOfDays>0.0)
		{
			dNoOfDays1=Math.ceil(dNoOfDays/86400000.0);
		}
		else
		{
			dNoOfDays1=Math.floor(dNoOfDays/86400000.0);
		}
			  // convert to days
		iNoOfDays=(int)Math.abs(dNoOfDays1);

		if(iDateCompared<0 && iNoOfDays>iGracePeriod) // iDateCompared is < 0 if lastRentDate < SystemDate
		{

			if(strCalculationInterval.equalsIgnoreCase("D"))  // for days
				{
					iNoOfDays=DateUtil.diffDays(dtRentPaidTill,dtCurrentDay);
					if(divisor==null)
						dPenalIntAmount=(iNoOfDays*dInterestRate*dRentToBeProcessed)/(365*100);
					else
						dPenalIntAmount=(iNoOfDays*dInterestRate*(dRentToBeProcessed/divisor.intValue()))/(365*100);
					
					hashTable.put("PenalIntAmount",new Double(dPenalIntAmount));
				}
				else if(strCalculationInterval.equalsIgnoreCase("M"))  // for months
				{
						iNoOfMonths=DateUtil.diffForPartialMonths(dtRentPaidTill,dtCurrentDay);
						if(divisor==null)
							dPenalIntAmount=(  (iNoOfMonths*dInterestRate*dRentToBeProcessed) )/(12*100);
						else
							dPenalIntAmount=(  (iNoOfMonths*dInterestRate*(dRentToBeProcessed/divisor.intValue())) )/(12*100);
						
						hashTable.put("PenalIntAmount",new Double(dPenalIntAmount));
				}	
		}

		
		return hashTable;
		
	}
	
	
	
	
	
	

	/** 
	 *Update LockerHireRegister for set rent_paidtill date
	 *
	 *@param strLockerType
	 *@param iLockerNo
	 *@param iNoOfYears
	 *@param dtRentPaidTill
	 *@return number of rows updated
	 *		
	 */

	



	
	public int updateLckHireRegister(String strLockerType,
											int iLockerNo,
											int iNoOfYears,
											Date dtRentPaidTill
											) throws SQLException, Exception
	{
		DataCtlr dataCtlr=dataCtlrHome.create();
		
		dtRentPaidTill.setYear(dtRentPaidTill.getYear()+iNoOfYears);
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy");
		String strRentPaidTill=simpleDateFormat.format(dtRentPaidTill);
		int iUpdateCount=0;
		try
		{
			String strQuery=new StringBuffer()
											.append("Update LckHireRegister Set RentPaidTill = ")
											.append("'").append(strRentPaidTill).append("'")
											.append(" \tWhere LockerType=")
											.append("'").append(escapeQuotes(strLockerType)).append("'")
											.append("\tAnd LockerNo=").append(iLockerNo)
											.append("AND LOCKERSTATUS='A'")
											.toString();


			iUpdateCount=dataCtlr.updateRecord(strQuery);
			
			if(iUpdateCount==0)
			{
				throw new EJBException("Problem in setting RentPaidTill in LckHireRegister");
			
			}
		}
		
		finally
		{
			dataCtlr=null;
			validatorCtlr=null;
	
		}
		return iUpdateCount;
	}
	
	/** 
	 *Update LockerHireRegister for set rent_paidtill date
	 *
	 *@param strBank
	 *@param strBranch
	 *@param strLockerType
	 *@param iLockerNo
	 *@param iNoOfYears
	 *@param dtRentPaidTill
	 *@return number of rows updated
	 *		
	 */

	public int updateLckHireRegister(String strBank,
											String strBranch,
											String strLockerType,
											int iLockerNo,
											int iNoOfYears,
											Date dtRentPaidTill
											) throws SQLException, Exception
	{
		DataCtlr dataCtlr=dataCtlrHome.create();
		
		dtRentPaidTill.setYear(dtRentPaidTill.getYear()+iNoOfYears);
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy");
		String strRentPaidTill=simpleDateFormat.format(dtRentPaidTill);
		int iUpdateCount=0;
		try
		{
			String strQuery=new StringBuffer()
											.append("Update LckHireRegister Set RentPaidTill = ")
											.append("'").append(strRentPaidTill).append("'")
											.append(" \twhere Bank=")
											.append("'").append(escapeQuotes(strBank)).append("'")
											.append(" and Branch=").append("'").append(escapeQuotes(strBranch)).append("'")
											.append(" and LockerType=")
											.append("'").append(escapeQuotes(strLockerType)).append("'")
											.append("\tAnd LockerNo=").append(iLockerNo)
											.append(" AND LOCKERSTATUS='A'")
											.toString();

			iUpdateCount=dataCtlr.updateRecord(strQuery);
			
			if(iUpdateCount==0)
			{
				throw new EJBException("Problem in setting RentPaidTill in LckHireRegister");
			
			}
		}
		
		finally
		{
			dataCtlr=null;
			validatorCtlr=null;
	
		}
		return iUpdateCount;
	}
	
	
	/**
	 * Creates a record in Locker RentHistory
	 *
	 *@param PropHashTable
	 * 
	 */
	public int createLockerRentHistory(Hashtable PropHashTable) throws SQLException, Exception
	{
		
		DataCtlr dataCtlr=dataCtlrHome.create();
		RowSet rowSetRentHistoryRecord=null;
		String strQuery="";
		Date dtRentPaidTill=null;
		Date dtDateOfHire=null;


		String strBank=(String)PropHashTable.get("Bank");
		String strBranch=(String)PropHashTable.get("Branch");
		String strLockerType=(String)PropHashTable.get("LockerType");
		int iLockerNo=((Integer)PropHashTable.get("LockerNo")).intValue();	
		int iNoOfYears=((Integer)PropHashTable.get("NoOfYears")).intValue();
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy");
		String strDateOfHire=null;
		if(PropHashTable.containsKey("strFlag"))
		{
			String strDate=(String)PropHashTable.get("DateOfHire");
			dtDateOfHire=new Date(strDate);
			strDateOfHire=simpleDateFormat.format(dtDateOfHire);
			System.out.println("---strDate="+strDate+"---dtDateOfHire--"+dtDateOfHire+"------strDateOfHire--"+strDateOfHire);
		}
		else
		{
			strDateOfHire=simpleDateFormat.format((Date)PropHashTable.get("DateOfHire"));
		}
		
		
		dtRentPaidTill=(Date)PropHashTable.get("RentPaidTill");

		


		String strRentPaidTill="";


		/*Fetch new calculated value of rent paid till from LckHireRegistertable */

		
		try
		{
			if(PropHashTable.containsKey("strFlag"))
			{
				strQuery=new StringBuffer()
										.append("Select RentPaidTill from LckHireRegister where Bank='")
										.append(escapeQuotes(strBank)).append("'")
										.append(" and Branch=").append("'").append(escapeQuotes(strBranch)).append("'")
										.append(" and LockerType=").append("'").append(escapeQuotes(strLockerType)).append("'")
										.append("  And     LockerNo=").append(iLockerNo)
										.append(" and DateOfHire=").append("'").append(escapeQuotes(strDateOfHire)).append("'")
										.toString();
			}
			else
			{
				strQuery=new StringBuffer()
										.append("Select RentPaidTill from LckHireRegister where Bank='")
										.append(escapeQuotes(strBank)).append("'")
										.append(" and Branch=").append("'").append(escapeQuotes(strBranch)).append("'")
										.append(" and LockerType=").append("'").append(escapeQuotes(strLockerType)).append("'")
										.append("  And     LockerNo=").append(iLockerNo).append("")
										.toString();
			}

			rowSetRentHistoryRecord=dataCtlr.getRowSet(strQuery);

		}
		catch(Exception exception)
		{
			throw exception;
		}
	int iDate=0;
	iDate=dtRentPaidTill.getDate();
	int iYears=0;
	iYears=dtRentPaidTill.getYear();
	String strPeriodTo="";
	
	if(rowSetRentHistoryRecord!=null)
	{
		rowSetRentHistoryRecord.first();
	}
	
	String strRentPaid="";
	strRentPaid=rowSetRentHistoryRecord.getString("RentPaidtill");
	if(!(strRentPaid.trim().equalsIgnoreCase("")) && !(strRentPaid.trim().equalsIgnoreCase(null)))
	{
		
		if(rowSetRentHistoryRecord!=null)
		{
			rowSetRentHistoryRecord.first();
		}
		dtRentPaidTill=(Date)rowSetRentHistoryRecord.getDate("RentPaidtill").clone();
		dtRentPaidTill.setDate(dtRentPaidTill.getDate()+1);
		strRentPaidTill=simpleDateFormat.format(dtRentPaidTill);
		
		iYears=dtRentPaidTill.getYear();
	}
	else
	{
		strRentPaidTill=simpleDateFormat.format(dtRentPaidTill);
	}

	dtRentPaidTill.setYear(iYears+iNoOfYears);
	strRentPaidTill=simpleDateFormat.format(dtRentPaidTill);
	double dRentPaid=(Double)PropHashTable.get("RentPaid");
	String strModeOfPayment=(String)PropHashTable.get("ModeOfPayment");
	double dLockerActualRent=(Double)PropHashTable.get("LockerActualRent");

	String strWaiverReason=(String)PropHashTable.get("WaiverReason");

	double dActualRent=(Double)PropHashTable.get("ActualRent");
	double dPenalInterest=(Double)PropHashTable.get("PenalIntAmount");
	String strOperatorID=(String)PropHashTable.get("OperatorID");
	
	/* Fetch latest rent paid tillDate */
	RowSet rowSetRent=null;
	java.sql.Date sqlDtPeriodFrom=null;
	java.sql.Date sqlDtPeriodTo=null;

	rowSetRent=dataCtlr.getRowSet(new StringBuffer()
											.append("Select DATEOFHIRE,")
											.append(" RentPaidTill from LckHireRegister where Bank='")
											.append(escapeQuotes(strBank)).append("'")
											.append(" and Branch=").append("'").append(escapeQuotes(strBranch)).append("'")
											.append(" and LockerType=").append("'").append(escapeQuotes(strLockerType)).append("'")
											.append("  And LockerNo=").append(iLockerNo).append(" ")
											.append("AND LOCKERSTATUS='A' ")
											.toString()
											);
	

	java.sql.Date sqlDtRentTill=null;
	if(rowSetRent!=null)
	{
		if(rowSetRent.first())
		{
			sqlDtRentTill=rowSetRent.getDate("RENTPAIDTILL");
			// a placeholder rent-paid-till date means rent runs from the day before hire
			if(simpleDateFormat.format(sqlDtRentTill).equals("31-Dec-0002"))
			{
				sqlDtRentTill=null;
				sqlDtRentTill=(java.sql.Date)rowSetRent.getDate("DATEOFHIRE");
				
				int iDt=sqlDtRentTill.getDate();
				int iMth=sqlDtRentTill.getMonth();
				int iYr=sqlDtRentTill.getYear();
				sqlDtRentTill=new java.sql.Date(iYr,iMth,iDt-1);
			}
		}
	}
	java.sql.Date sqlTEMPDTFROM=null;
	sqlTEMPDTFROM=sqlDtRentTill;

	int idt=sqlTEMPDTFROM.getDate();
	int imonth=sqlTEMPDTFROM.getMonth();
	int iyear=sqlTEMPDTFROM.getYear();


	sqlDtPeriodFrom=new java.sql.Date(iyear,imonth,idt+1);
	sqlDtPeriodTo=new java.sql.Date(iyear+1,imonth,idt);
	
	if(PropHashTable.containsKey("RentPaidTillDate"))
	{
		sqlDtRentTill=(java.sql.Date)PropHashTable.get("RentPaidTillDate");

		idt=sqlDtRentTill.getDate();
		imonth=sqlDtRentTill.getMonth();
		iyear=sqlDtRentTill.getYear();

		sqlDtPeriodTo=new java.sql.Date(iyear,imonth,idt);
		sqlDtPeriodTo.setYear(iyear+iNoOfYears);
				
	}
	
	if(PropHashTable.containsKey("isRentPaidTill") && ((Boolean)PropHashTable.get("isRentPaidTill")).booleanValue())
	{
		java.sql.Date newRentPaidTillDt=(java.sql.Date)PropHashTable.get("newRentPaidTillDate");
		sqlDtPeriodTo=newRentPaidTillDt;
	}

	java.sql.Date sqlDtPeriodFrom1=sqlDtPeriodFrom;
	java.sql.Date sqlDtPeriodTo1=sqlDtPeriodTo;
	
	String strPeriodFrom=simpleDateFormat.format(sqlDtPeriodFrom1);
	String strPeriodTo1=simpleDateFormat.format(sqlDtPeriodTo1);
	
	Date dtCurrentDay=AppParams.getBranchParam(strBank,strBranch).getCurrentDay();
	String strTxnDate=simpleDateFormat.format(dtCurrentDay);

	String strRemark=(String)PropHashTable.get("remark");
	
	
	int iInsertIntoLockerRentHistory=0;
	
	
	try
	{


		strQuery=new StringBuffer()
								.append("Insert Into LockerRentHistory (")
								.append(" Bank,Branch,LockerType,LockerNo,DateOfHire,")
								.append("PeriodFrom,PeriodTo,RentPaid,ModeOfPayment,")
								.append("TxnDate,ActualRent,PenalIntAmount,PaidDate,")
								.append("OperatorID,WaiverReason,remarks)")
								.append("Values(")
								.append("'").append(escapeQuotes(strBank)).append("',")
								.append("'").append(escapeQuotes(strBranch)).append("',")
								.append("'").append(escapeQuotes(strLockerType)).append("',")
									.append(iLockerNo).append(",")
								.append("'").append(escapeQuotes(strDateOfHire)).append("',")
								.append("'").append(strPeriodFrom).append("',")
								.append("'").append(strPeriodTo1).append("',")
									.append(dRentPaid).append(",")
								.append("'").append(escapeQuotes(strModeOfPayment)).append("',")
								.append("'").append(strTxnDate).append("',")
									.append(dActualRent).append(",")
									.append(dPenalInterest).append(",")
								.append("'").append(strTxnDate).append("',")
								.append("'").append(escapeQuotes(strOperatorID)).append("',")
								.append("'").append(escapeQuotes(strWaiverReason)).append("',")
								.append("'").append(escapeQuotes(strRemark)).append("')")
								.toString();
		



		iInsertIntoLockerRentHistory= dataCtlr.addNewRecord(strQuery);
		if(iInsertIntoLockerRentHistory==0)
		{
			throw new EJBException("Problem in inserting a record into LockerRentHistory");
		}
	}
	finally
	{
	
		validatorCtlr=null;
		dataCtlr=null;
		rowSetRentHistoryRecord=null;
		rowSetRent=null;
		sqlDtPeriodTo=null;
		sqlDtPeriodFrom=null;

	
	}
	return iInsertIntoLockerRentHistory;
	}
	
	/**
	 * Creates a record in Locker RentTxns table.
	 *
	 *@param PropHashTable
	 * 
	 */

	public int createLockerRentTxns(Hashtable PropHashTable) throws SQLException, Exception
	{
		
		DataCtlr dataCtlr=dataCtlrHome.create();
		String strQuery="";
		Date dtFromDate=null;
		Date dtToDate=null;
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MMM-yyyy");

		String strBank=(String)PropHashTable.get("Bank");
		String strBranch=(String)PropHashTable.get("Branch");
		String strModule=(String)PropHashTable.get("Module");
		String strScheme=(String)PropHashTable.get("Scheme");
		String strAccountNo=(String)PropHashTable.get("AccountNo");
		long lAccountISN=((Long)PropHashTable.get("AccountISN")).longValue();
		long lTokenScroll=((Long)PropHashTable.get("TokenScroll")).longValue();
		long lChequeNo=((Long)PropHashTable.get("ChequeNo")).longValue();
		String strFlag=(String)PropHashTable.get("Flag");
		
		Date dtChequeDate=new Date(0,0,1);
		
		
		
		dtChequeDate=(Date)PropHashTable.get("ChequeDate");
		String strRemark=(String)PropHashTable.get("remark");
	String strChequeDate="";
	String strParticulars="";
	if(strFlag.equalsIgnoreCase("C"))// if cash
	{
		strChequeDate="";
		strParticulars="";
	}
	else
	{
		strChequeDate=simpleDateFormat.format(dtChequeDate);
	}
	String strReversal=(String)PropHashTable.get("Reversal");
	String strOperatorID=(String)PropHashTable.get("OperatorID");
	String strTranGlAccountno=(String)PropHashTable.get("TranGLaccountno");
	Date dtTimeEntered=(Date)PropHashTable.get("TimeEntered");
	String strLockerType=(String)PropHashTable.get("LockerType");
	int iLockerNo=((Integer)PropHashTable.get("LockerNo")).intValue();
	String strDateOfHire=simpleDateFormat.format((Date)PropHashTable.get("DateOfHire"));
	String strPaymentMode=(String)PropHashTable.get("PaymentMode");

	int iNoOfYears=((Integer)PropHashTable.get("NoOfYears")).intValue();
	double dPenalIntAmount=(Double)PropHashTable.get("PenalIntAmount");
	String strTxnStatus=(String)PropHashTable.get("TransactionStatus");
	long lBatchNo=((Long)PropHashTable.get("BatchNo")).longValue();	
	long lSerialNo=((Long)PropHashTable.get("SerialNo")).longValue();
	long lTxnNo=((Long)PropHashTable.get("TxnNo")).longValue();

	Date dtValueDate=(Date)PropHashTable.get("TxnDate");
	String strValueDate=simpleDateFormat.format(dtValueDate);
	java.sql.Date dtTxnDate=(java.sql.Date)PropHashTable.get("BranchCurrentDay");
	SimpleDateFormat sdTxnDate=new SimpleDateFormat("dd-MMM-yyyy");
	String strTxnDate=sdTxnDate.format(dtTxnDate);
	double dTxnAmount=(Double)PropHashTable.get("TxnAmount");
	strParticulars=(String)PropHashTable.get("strParticulars");
	String strRemoteBranch=(String)PropHashTable.get("LCKRemoteBranch");
	int iInsertIntoLockerRentTxn=0;
	try
	{
		strQuery=new StringBuffer()
								.append("Insert Into LockerRentTxn(")
								.append("BatchNo,SerialNo,TxnNo,TxnDate,TxnAmount,")
								.append("Bank,Branch,Module,Scheme,AccountNo,AccountISN,")
								.append("TokenScroll,ChequeNo,ChequeDate,Particulars,Reversal,")
								.append("OperatorID,TranGLaccountno,TimeEntered,")
								.append("LockerType,LockerNo,DateOfHire,PaymentMode,")
								.append("NoOfYears,PenalIntAmount,TransactionStatus,LockerBranch,remarks)")
								.append("Values(")
								.append(lBatchNo).append(",")
								.append(lSerialNo).append(",")
								.append(lTxnNo).append(",")
								.append("'").append(strTxnDate.trim()).append("',")
								.append(dTxnAmount).append(",")
								.append("'").append(escapeQuotes(strBank)).append("',")
								.append("'").append(escapeQuotes(strBranch)).append("',")
								.append("'").append(escapeQuotes(strModule)).append("',")
								.append("'").append(escapeQuotes(strScheme)).append("',")
								.append("'").append(escapeQuotes(strAccountNo)).append("',")
								.append(lAccountISN).append(",")
								.append(lTokenScroll).append(",")
								.append(lChequeNo).append(",")
								.append("'").append(strChequeDate).append("',")
								.append("'").append(escapeQuotes(strParticulars)).append("',")
								.append("'").append(escapeQuotes(strReversal)).append("',")
								.append("'").append(escapeQuotes(strOperatorID)).append("',")
								.append("'").append(escapeQuotes(strTranGlAccountno)).append("',")
									.append("(sysdate),")
								.append("'").append(escapeQuotes(strLockerType)).append("',")
									.append(iLockerNo).append(",")
								.append("'").append(strDateOfHire).append("',")
								.append("'").append(escapeQuotes(strPaymentMode)).append("',")
									.append(iNoOfYears).append(",")
									.append(dPenalIntAmount).append(",")
								.append("'").append(escapeQuotes(strTxnStatus)).append("',")
								.append("'").append(escapeQuotes(strRemoteBranch)).append("',")
								.append("'").append(escapeQuotes(strRemark)).append("')")
								.toString();

		iInsertIntoLockerRentTxn=dataCtlr.addNewRecord(strQuery);
	if(iInsertIntoLockerRentTxn==0)
	{
		throw new EJBException("Problem in inserting a record into LockerRentTxns ");
	}
	}
	finally
	{
	
		dataCtlr=null;
		dtToDate=null;
		dtFromDate=null;
	}
	
	return iInsertIntoLockerRentTxn;
		
	}
	

/*** getDenomRqrdInfo ***/

	public Hashtable getDenomRqrdInfo() throws SQLException, Exception
	{
		DataCtlr dataCtlr=dataCtlrHome.create();
		ValidatorCtlr validatorCtlraObject=validatorCtlrHome.create();
		RowSet rowSetRsDenomRqrdInfo=null; 
		String strQuery="";
		boolean boolReturnValue=true;
		int iRecordCount=0;
		Hashtable hashTable=new Hashtable();
		
		try
		{
			
								
			strQuery=new StringBuffer()
										.append("Select")
										.append("\tTellerImplemented,")
										.append("\tCshMdlimplmntd,")
										.append("\tDenominationsReqd")
										.append("\tFrom BranchParameters")
									.toString();

				rowSetRsDenomRqrdInfo=dataCtlr.getRowSet(strQuery);
				
							
				try
						{		
							boolReturnValue=validatorCtlraObject.valCheckRowSet(rowSetRsDenomRqrdInfo);
						}
						catch(Exception exception)
						{
								throw new EJBException(
							new StringBuffer()
											.append("Could not found TellerModeImplemented,")
											.append("\tCashModuleImplemented,")
											.append("\tDenominationsRequired")
											.append("\tFrom BranchParameter")
											.toString()
									);
						}

					if(boolReturnValue==true) // is true
					{
						rowSetRsDenomRqrdInfo.beforeFirst();
						rowSetRsDenomRqrdInfo.next();
						
						if(rowSetRsDenomRqrdInfo.getString("TellerImplemented")!=null
						&& rowSetRsDenomRqrdInfo.getString("CshMdlimplmntd")!=null)
						{
							if(rowSetRsDenomRqrdInfo.getString("TellerImplemented").equalsIgnoreCase("Y")
							|| rowSetRsDenomRqrdInfo.getString("CshMdlimplmntd").equalsIgnoreCase("Y"))
							{
								hashTable.put("TellerImplemented",rowSetRsDenomRqrdInfo.getString("TellerImplemented"));
								hashTable.put("CshMdlimplmntd",rowSetRsDenomRqrdInfo.getString("CshMdlimplmntd"));
							}
							else
							{
								throw new EJBException(
								new StringBuffer()
												.append("Teller/Cash Module Not Implemented")
												.toString()
										);
							}

						}
						
						if(rowSetRsDenomRqrdInfo.getString("DenominationsReqd")!=null)
						{
							hashTable.put("DenominationsReqd",rowSetRsDenomRqrdInfo.getString("DenominationsReqd"));
						}
			


					}
			
		}
		finally
		{
					rowSetRsDenomRqrdInfo=null; 
					dataCtlr=null; 
					validatorCtlraObject=null; 
					
		}

		
		return hashTable;
	}





/*** getDenomRqrdInfo @ Branch Level ***/

	public Hashtable getDenomRqrdInfo(String strBank,String strBranch) throws SQLException, Exception
	{
		DataCtlr dataCtlr=dataCtlrHome.create();
		ValidatorCtlr validatorCtlraObject=validatorCtlrHome.create();
		RowSet rowSetRsDenomRqrdInfo=null; 
		String strQuery="";
		boolean boolReturnValue=true;
		int iRecordCount=0;
		Hashtable hashTable=new Hashtable();
		
		try
		{
			
								
			strQuery=new StringBuffer()
										.append("Select\t RoundOffLcy,RoundOffLcyFlag,RoundOffLcyFctr,TellerImplemented,")
										.append("\tCshMdlimplmntd,")
										.append("\tDenominationsReqd")
										.append("\tFrom BranchParameters where Bank='")
										.append(escapeQuotes(strBank)).append("'")
										.append(" and Branch='").append(escapeQuotes(strBranch)).append("'")
									.toString();

				rowSetRsDenomRqrdInfo=dataCtlr.getRowSet(strQuery);
				
							
				try
						{		
							boolReturnValue=validatorCtlraObject.valCheckRowSet(rowSetRsDenomRqrdInfo);
						}
						catch(Exception exception)
						{
								throw new EJBException(
							new StringBuffer()
											.append("Could not found TellerModeImplemented,")
											.append("\tCashModuleImplemented,")
											.append("\tDenominationsRequired")
											.append("\tFrom BranchParameter")
											.toString()
									);
						}

					if(boolReturnValue==true) // is true
					{
						rowSetRsDenomRqrdInfo.beforeFirst();
						rowSetRsDenomRqrdInfo.next();
						
						if(rowSetRsDenomRqrdInfo.getString("TellerImplemented")!=null
						&& rowSetRsDenomRqrdInfo.getString("CshMdlimplmntd")!=null)
						{
								hashTable.put("TellerImplemented",rowSetRsDenomRqrdInfo.getString("TellerImplemented"));
								hashTable.put("CshMdlimplmntd",rowSetRsDenomRqrdInfo.getString("CshMdlimplmntd"));
						}
						
						if(rowSetRsDenomRqrdInfo.getString("DenominationsReqd")!=null)
						{
							hashTable.put("DenominationsReqd",rowSetRsDenomRqrdInfo.getString("DenominationsReqd"));
						}
						hashTable.put("RoundOffLcy",rowSetRsDenomRqrdInfo.getString("RoundOffLcy"));
						hashTable.put("RoundOffLcyFlag",rowSetRsDenomRqrdInfo.getString("RoundOffLcyFlag"));
						hashTable.put("RoundOffLcyFctr",new Long(rowSetRsDenomRqrdInfo.getInt("RoundOffLcyFctr")));

					}
			
		}
		finally
		{
					rowSetRsDenomRqrdInfo=null; 
					dataCtlr=null; 
					validatorCtlraObject=null; 
					
		}

		
		return hashTable;
	}



}
