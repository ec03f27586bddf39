package dm.ejb.accounts;

import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.cust.LockerRate;
import dm.persist.trans.BranchRecon;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;

/**
 * Session bean that prices locker rent from the LockerRate table and updates transfer, voucher and
 * branch reconciliation records through SQL strings and example-based DataMgr calls.
 */
public class LockerAttendenceCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;

    private dm.ejb.common.DataCtlrHome dataCtlrHome;

    private dm.ejb.common.ValidatorCtlr validatorCtlr;

	private EJBHomeCache homeCache;

	/**
	 * Lazily filled by fetchRates. The field is static and unsynchronized, so two first calls may
	 * both load it, but both load the same class.
	 */
	public static Class sharedClass;

	/**
	 * Lazily filled the same way for the BranchRecon example objects.
	 */
	public static Class cachedClass;

	/**
	 * Returns the total rent for the years from the deposit year up to, but not including, the
	 * maturity year. The rate rows must be in effective-date order, earliest first, because the
	 * first and last rows mark the span of the table. An empty rate list fails on element 0. A
	 * null type throws on equalsIgnoreCase, and any value other than "N" (in any case) prices at
	 * the staff rent.
	 */
	public double getLockerRatesMaster(String bank, String branch, int lockerRentPeriod,Date dtDepositDate, String type)
		throws SQLException, Exception{

			// The maturity date is the deposit date plus the rent period in whole years.
			Date dtMaturityDate = dm.common.DateUtil.addYear(dtDepositDate,lockerRentPeriod);
			int iEffectiveDays = dm.common.DateUtil.diffYears(dtDepositDate,dtMaturityDate);
			int iCntDays = 0;
			int iTempCnt = 0;
			double dLockerRent = 0.0;
			double dLockerRent1 = 0.0;
			double dLockerRentStaff = 0.0;
			double dLockerRentStaff1 = 0.0;

			LockerRate[] lockerRates = null;
			LockerRate[] lockerRatesNoDup = null;

			// Fetch LockerRates
			lockerRates = fetchRates(bank, branch);
			
			// Finding Year Difference between first Effective date & last Effective date
			int iNoOfDays = dm.common.DateUtil.diffYears(lockerRates[0].getEffectiveDate() , 
															  lockerRates[lockerRates.length-1].getEffectiveDate());
			// Finding Year Difference between first Effective date & Maturity date
			int iDiff = dm.common.DateUtil.diffYears(lockerRates[0].getEffectiveDate() ,
													 dtMaturityDate);
			// "N" selects the normal rent, anything else the staff rent
			if(type.equalsIgnoreCase("N"))
				dLockerRent = calcRent(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);
			else 
				dLockerRent = calcRentStaff(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);
		
			return dLockerRent;
	}

		/**
		 * Loads every LockerRate row matching the bank, with the branch argument set into the
		 * locker type field. An SQLException becomes a DMEjbException with the "error.fetch.table"
		 * code.
		 */
		private LockerRate[] fetchRates(String bank, String branch)
		throws RemoteException {

			dm.bean.common.IDataMgr dataMgr = getDataMgr();
			dm.bean.common.QueryByExample queryByExample = new dm.bean.common.QueryByExample();
			LockerRate lockerRate = (LockerRate) queryByExample.makeExamplePO(sharedClass == null ? sharedClass = loadClass("dm.persist.cust.LockerRate") : sharedClass);
			lockerRate.setBank(bank);
			lockerRate.setLockerType(branch);
			LockerRate[] lockerRatesNoDup = null;

			try {
				return (LockerRate[]) dataMgr.getPOList(queryByExample);
			} catch (java.sql.SQLException sqlException) {
				Object[] args = {"LockerRate"};
				throw new dm.common.DMEjbException(
				new dm.common.ExCode("error.fetch.table", args), sqlException);
		}
	}

	/**
	 * Both sum variants lay out one slot per year starting at the first effective year. The slot
	 * array must reach the later of the maturity year and the last rate's year, or the search for
	 * a later rate's year would run past its end. This method picks the variant that sizes the
	 * array by that larger span.
	 */
	private double calcRent ( LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate) 
		throws RemoteException{

		double dLockerRent = 0.0;

		// iNoOfDays is the span of the rate table and iDiff is the span up to maturity, both
		// counted from the first effective date.
		if (iNoOfDays <= iDiff)
			dLockerRent = sumRentAnnual(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);
		else
			dLockerRent = sumRentDiffYears(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);

		return dLockerRent;
	}

	/**
	 * Same choice as calcRent, but the sums use the staff rent.
	 */
	private double calcRentStaff( LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate) 
		throws RemoteException{

		double dLockerRentStaff = 0.0;

		if (iNoOfDays <= iDiff)
			dLockerRentStaff = sumRentStaffAnnual(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);
		else
			dLockerRentStaff = sumRentStaffDiffYears(lockerRates, iNoOfDays, iDiff, dtDepositDate, dtMaturityDate);

		return dLockerRentStaff;
	}

	/**
	 * Spreads the rate rows into one slot per year, from the first effective year through iDiff
	 * years later, and sums the slots inside the rent window. For example, with rent 100 from year
	 * Y and 150 from Y+2, and a deposit in Y+1 for 3 years, the slots Y..Y+4 hold 100, 100, 150,
	 * 150, 150. Years Y+1..Y+3 then sum to 400.
	 */
	private double sumRentAnnual (LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate)
		throws RemoteException{

			double dLockerRent = 0.0;
			int iTempCnt = 0;
			LockerRate[] lockerRatesNoDup = null;
			// Sized by years to maturity, which here is at least the table span.
			lockerRatesNoDup = new LockerRate[iDiff+1];

			for (int iCnt = 0; iCnt <= iDiff; iCnt++)
				lockerRatesNoDup[iCnt] = new LockerRate();

			// iTempCnt is the slot where the next rate row begins. That slot is rewritten with the
			// row's own effective date, and the slots after it step forward one year each.
			for ( int xx = 0; xx < lockerRates.length; xx++ ){
				for ( int iCnt = iTempCnt; iCnt <= iDiff; iCnt++){

					if (iCnt == iTempCnt)
						lockerRatesNoDup[iCnt].setEffectiveDate(lockerRates[xx].getEffectiveDate());
					else
						lockerRatesNoDup[iCnt].setEffectiveDate(dm.common.DateUtil.addYear(lockerRatesNoDup[iCnt-1].getEffectiveDate(),1));

					// The last rate row carries its rent forward to every remaining slot.
					if (xx == lockerRates.length-1)
						lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx].getAnnualRent());
					else{
						// Only calendar years are compared, so a rate that takes effect mid-year
						// prices that whole year. If two rows share a year, the loop breaks at
						// once and the next row rewrites the same slot, so the later row wins.
						if (lockerRatesNoDup[iCnt].getEffectiveDate().getYear() == lockerRates[xx+1].getEffectiveDate().getYear() ) {
							iTempCnt = iCnt;
							lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx+1].getAnnualRent());
							break;
						}
						else
							lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx].getAnnualRent());
						}
					}
				}

			// The deposit year counts and the maturity year does not. Years before the first
			// effective date have no slot, so they add nothing.
			for (int iCnt = 0; iCnt <= iDiff; iCnt++)
				if ( dtDepositDate.getYear() <= lockerRatesNoDup[iCnt].getEffectiveDate().getYear() 
						&& dtMaturityDate.getYear() > lockerRatesNoDup[iCnt].getEffectiveDate().getYear() )
					dLockerRent = dLockerRent + lockerRatesNoDup[iCnt].getAnnualRent();

			return dLockerRent;
	}

	/**
	 * Same spreading as sumRentAnnual, but the slots run to the last rate's year because the table
	 * reaches past maturity. Slots after maturity are built and then dropped by the window check.
	 */
	private double sumRentDiffYears (LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate)
		throws RemoteException{

			double dLockerRent = 0.0;
			int iTempCnt = 0;
			LockerRate[] lockerRatesNoDup = null;
			int iDuration = dm.common.DateUtil.diffYears(lockerRates[0].getEffectiveDate() ,
											 lockerRates[lockerRates.length-1].getEffectiveDate());
			lockerRatesNoDup = new LockerRate[iDuration+1];
									
			for (int iCnt = 0; iCnt <= iDuration; iCnt++)
				lockerRatesNoDup[iCnt] = new LockerRate();

			for ( int xx = 0; xx < lockerRates.length; xx++ ){
				for ( int iCnt = iTempCnt; iCnt <= iDuration; iCnt++){

					if (iCnt == iTempCnt)
						lockerRatesNoDup[iCnt].setEffectiveDate(lockerRates[xx].getEffectiveDate());
					else
						lockerRatesNoDup[iCnt].setEffectiveDate(dm.common.DateUtil.addYear(lockerRatesNoDup[iCnt-1].getEffectiveDate(),1));

					if (xx == lockerRates.length-1)
						lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx].getAnnualRent());
					else{
						if (lockerRatesNoDup[iCnt].getEffectiveDate().getYear() == lockerRates[xx+1].getEffectiveDate().getYear() ) {
							iTempCnt = iCnt;
							lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx+1].getAnnualRent());
							break;
						}
						else
							lockerRatesNoDup[iCnt].setAnnualRent(lockerRates[xx].getAnnualRent());
						}
					}
				}

			for (int iCnt = 0; iCnt <= iDuration; iCnt++)
				if ( dtDepositDate.getYear() <= lockerRatesNoDup[iCnt].getEffectiveDate().getYear() 
						&& dtMaturityDate.getYear() > lockerRatesNoDup[iCnt].getEffectiveDate().getYear() )
					dLockerRent = dLockerRent + lockerRatesNoDup[iCnt].getAnnualRent();

			return dLockerRent;
	}

	/**
	 * Staff-rent copy of sumRentAnnual. It sizes the slots by years to maturity and sums the
	 * annual staff rent.
	 */
	private double sumRentStaffAnnual (LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate)
		throws RemoteException{

			double dLockerRentStaff = 0.0;
			int iTempCnt = 0;
			LockerRate[] lockerRatesNoDup = null;
			lockerRatesNoDup = new LockerRate[iDiff+1];

			for (int iCnt = 0; iCnt <= iDiff; iCnt++)
				lockerRatesNoDup[iCnt] = new LockerRate();

			for ( int xx = 0; xx < lockerRates.length; xx++ ){
				for ( int iCnt = iTempCnt; iCnt <= iDiff; iCnt++){

					if (iCnt == iTempCnt)
						lockerRatesNoDup[iCnt].setEffectiveDate(lockerRates[xx].getEffectiveDate());
					else
						lockerRatesNoDup[iCnt].setEffectiveDate(dm.common.DateUtil.addYear(lockerRatesNoDup[iCnt-1].getEffectiveDate(),1));

					if (xx == lockerRates.length-1)
						lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx].getAnnualRentStaff());
					else{
						if (lockerRatesNoDup[iCnt].getEffectiveDate().getYear() == lockerRates[xx+1].getEffectiveDate().getYear() ) {
							iTempCnt = iCnt;
							lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx+1].getAnnualRentStaff());
							break;
						}
						else
							lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx].getAnnualRentStaff());
					}
				}
			}

			for (int iCnt = 0; iCnt <= iDiff; iCnt++)
				if ( dtDepositDate.getYear() <= lockerRatesNoDup[iCnt].getEffectiveDate().getYear() 
						&& dtMaturityDate.getYear() > lockerRatesNoDup[iCnt].getEffectiveDate().getYear() )
					dLockerRentStaff = dLockerRentStaff + lockerRatesNoDup[iCnt].getAnnualRentStaff();

			return dLockerRentStaff;
	}

	/**
	 * Staff-rent copy of sumRentDiffYears. It sizes the slots by the table span and sums the
	 * annual staff rent.
	 */
	private double sumRentStaffDiffYears (LockerRate[] lockerRates, int iNoOfDays, int iDiff, Date dtDepositDate, Date dtMaturityDate)
		throws RemoteException{

			double dLockerRentStaff = 0.0; 
			int iTempCnt = 0;
			LockerRate[] lockerRatesNoDup = null;
			int iDuration = dm.common.DateUtil.diffYears(lockerRates[0].getEffectiveDate() ,
											 lockerRates[lockerRates.length-1].getEffectiveDate());
			lockerRatesNoDup = new LockerRate[iDuration+1];
									
			for (int iCnt = 0; iCnt <= iDuration; iCnt++)
				lockerRatesNoDup[iCnt] = new LockerRate();

			for ( int xx = 0; xx < lockerRates.length; xx++ ){
				for ( int iCnt = iTempCnt; iCnt <= iDuration; iCnt++){

					if (iCnt == iTempCnt)
						lockerRatesNoDup[iCnt].setEffectiveDate(lockerRates[xx].getEffectiveDate());
					else
						lockerRatesNoDup[iCnt].setEffectiveDate(dm.common.DateUtil.addYear(lockerRatesNoDup[iCnt-1].getEffectiveDate(),1));

					if (xx == lockerRates.length-1)
						lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx].getAnnualRentStaff());
					else{
						if (lockerRatesNoDup[iCnt].getEffectiveDate().getYear() == lockerRates[xx+1].getEffectiveDate().getYear() ) {
							iTempCnt = iCnt;
							lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx+1].getAnnualRentStaff());
							break;
						}
						else
							lockerRatesNoDup[iCnt].setAnnualRentStaff(lockerRates[xx].getAnnualRentStaff());
						}
					}
				}

			for (int iCnt = 0; iCnt <= iDuration; iCnt++)
				if ( dtDepositDate.getYear() <= lockerRatesNoDup[iCnt].getEffectiveDate().getYear() 
						&& dtMaturityDate.getYear() > lockerRatesNoDup[iCnt].getEffectiveDate().getYear() )
					dLockerRentStaff = dLockerRentStaff + lockerRatesNoDup[iCnt].getAnnualRentStaff();

			return dLockerRentStaff;
	}
// --------------------------------------------------------------------------------------------------------------------------
	
	private Date fetchCurrentDay(String strBank, String strBranch)
	throws Exception{
	
		// Reads the branch's CURRENTDAY from BRANCHPARAMETERS. This is the business date the
		// transfer queries below use as batchcreatedate.
		javax.sql.RowSet rsBranchParameter = null ;
		String strSQL = null;
		int iChrgRowsUpdated = 0;
		java.sql.ResultSet rsResulSet = null;
		java.sql.Statement stBranchParameter = null;
		java.sql.Date dtCurrentDay = null;
		String dtCurrDay = null;
				
		// Get an handle to the DataCtlr EJB
		java.text.SimpleDateFormat sdf = null;
			
			
		DataCtlr dataCtlr = ((DataCtlrHome) homeCache.getHome("dm.ejb.common.DataCtlrHome",
				"DataCtlr",
				DMServers.SERVERIP,
				DMServers.PORTNO,
				DMServers.SERVERNAME)).create();
			
		try{

			int iBatchNo = 0;
			sdf = null;
			sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy");

			// sqlLiteral doubles single quotes so the bank and branch stay inside their quoted
			// literals.
			strSQL = "SELECT * FROM BRANCHPARAMETERS where BANK='" +sqlLiteral(strBank) + "'and  BRANCH='" + sqlLiteral(strBranch)+"'";

			rsBranchParameter = dataCtlr.getRowSet(strSQL);
			
			try{
				// An empty result becomes an EJBException. The cursor is rewound after the probe
				// so the read below starts at the first row.
				if (rsBranchParameter.next() ) {
					rsBranchParameter.beforeFirst();
				}
				else 
					throw new Exception("No Record found");
			}
			catch(Exception e){
				throw new EJBException("no records found in branchparameters");
			}
			rsBranchParameter.beforeFirst();
		}
		catch (Exception e)
		{
			// Every failure here, including the one just above, is rethrown as an EJBException
			// that carries only the message, not the cause.
			throw new EJBException(e.getMessage());
		}
		// Only the first matching row is read if several exist.
		rsBranchParameter.next();
		dtCurrentDay = rsBranchParameter.getDate("CURRENTDAY");
		System.out.println("dtCurrentDay..."+dtCurrentDay);
		dtCurrDay = sdf.format(dtCurrentDay);
		System.out.println("dtCurrDay..."+dtCurrDay);
		return rsBranchParameter.getDate("CURRENTDAY");
	}
// ------------------------------------------------------------------------------------------------------------------------
	private void updateTransferDetail(long batchNo, String bank, String branch, String  strRemoteBranch)throws Exception{
		
		// Fills REMOTEBRANCH on the batch's transfer rows that still have none, so values already
		// set are kept on repeat calls.
		System.out.println("into updateTransferDetail......");
		javax.sql.RowSet rs = null ;
		String strSQL = null;
		String strVouSQL = "";
		String strCurFlds = null;
		int iChrgRowsUpdated = 0;
		java.sql.ResultSet rsResulSet = null;
		java.sql.Statement st = null;
		Date dtCurrentDay = null;
		String dtBatchDate = null;
				
		// Get an handle to the DataCtlr EJB
		java.text.SimpleDateFormat sdf = null;
			
		
		dm.ejb.common.DataCtlrHome tempDataCtlrHome =
		(dm.ejb.common.DataCtlrHome)
				new dm.ejb.utils.EJBHomeCache()
					.getHome("dm.ejb.common.DataCtlrHome", 
						 "DataCtlr", 
						 dm.ejb.utils.DMServers.SERVERIP, 
						 dm.ejb.utils.DMServers.PORTNO,
						 dm.ejb.utils.DMServers.SERVERNAME);
		dm.ejb.common.DataCtlr dataCtlr = tempDataCtlrHome.create();

		int iBatchNo = 0;
		sdf = null;
		// The batch date is matched as a "dd-MMM-yyyy" string. SimpleDateFormat takes the month
		// abbreviation from the default locale, so it must match how the database reads that
		// literal.
		dtCurrentDay = fetchCurrentDay(bank, branch);
		sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy");
		dtBatchDate = sdf.format(dtCurrentDay);

		// With a remote branch given, only transferdetail is updated. Otherwise the own branch is
		// written to both transferdetail and voucherHeader.
		if(strRemoteBranch!=null && strRemoteBranch.trim().length()>0)
		strSQL = "update transferdetail set REMOTEBRANCH='"+sqlLiteral(strRemoteBranch)+"' where batchno="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"' and batchcreatedate='"+dtBatchDate+"'"+" and REMOTEBRANCH is null" ;
		else 
		{strSQL = "update transferdetail set REMOTEBRANCH='"+sqlLiteral(branch)+"' where batchno="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"' and batchcreatedate='"+dtBatchDate+"'"+" and REMOTEBRANCH is null" ;
		 // voucherHeader is matched by XFRBATCHNO, bank and branch, with no date condition.
		 strVouSQL = "update voucherHeader set REMOTEBRANCH='"+sqlLiteral(branch)+"' where XFRBATCHNO="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"'" +" and REMOTEBRANCH is null";}
		System.out.println("query..."+strSQL);
		System.out.println("query..."+strVouSQL);
			
		try{
			iChrgRowsUpdated = dataCtlr.updateRecord(strSQL);
			System.out.println("row update..."+iChrgRowsUpdated);
			// strVouSQL stays empty when a remote branch was given, and this check then skips the
			// voucher update.
			if (strVouSQL!=null && strVouSQL.trim().length()>0) {
				iChrgRowsUpdated = dataCtlr.updateRecord(strVouSQL);
				System.out.println("row update..."+iChrgRowsUpdated);
			}
		}
		catch(Exception e){
			throw new EJBException(e.getMessage());
		}
	}
	
// ------------------------------------------------------------------------------------------------------------------------
	private void updateRemoteTxnId(long batchNo, String bank, String branch, String  strRemoteBranch)throws Exception{
		
		// Copies REMOTETXNID from the first transferdetail row of the batch on the current
		// business day onto every row of that batch in transferdetail, transferHeader and
		// voucherHeader.
		System.out.println("into updateRemoteTxnId......");
		javax.sql.RowSet rs = null ;
		String strSQL = null;
		String strVouSQL = null;
		String strSQLH = "";
		String strCurFlds = null;
		int iChrgRowsUpdated = 0;
		java.sql.ResultSet rsResulSet = null;
		java.sql.Statement st = null;
		Date dtCurrentDay = null;
		String dtBatchDate = null;
		String strRemoteTxnid = null;
				
		// Get an handle to the DataCtlr EJB
		java.text.SimpleDateFormat sdf = null;
			
		
		dm.ejb.common.DataCtlrHome tempDataCtlrHome =
		(dm.ejb.common.DataCtlrHome)
				new dm.ejb.utils.EJBHomeCache()
					.getHome("dm.ejb.common.DataCtlrHome", 
						 "DataCtlr", 
						 dm.ejb.utils.DMServers.SERVERIP, 
						 dm.ejb.utils.DMServers.PORTNO,
						 dm.ejb.utils.DMServers.SERVERNAME);
		dm.ejb.common.DataCtlr dataCtlr = tempDataCtlrHome.create();

		int iBatchNo = 0;
		sdf = null;
		dtCurrentDay = fetchCurrentDay(bank, branch);
		sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy");
		dtBatchDate = sdf.format(dtCurrentDay);
		System.out.println("dtCurrentDay..."+dtBatchDate);
			
		try{
			// Pick the remote txn id from the transferdetail table.
			rs = dataCtlr.getRowSet("SELECT * FROM transferdetail where batchno="+batchNo +" and "+
					" batchcreatedate='"+dtBatchDate+"'and BANK='"+sqlLiteral(bank)+"'"+"and  BRANCH='"+sqlLiteral(branch)+"'");
			try{
				if (rs.next() ) {
					rs.beforeFirst();
				}
				else 
					throw new Exception("No Record found");
			}
			catch(Exception e){
				throw new EJBException("no records found in branchparameters");
			}
			rs.beforeFirst();
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		// Only the first row's REMOTETXNID is used. A null value would be concatenated into the
		// SQL as the text null.
		rs.next();
		strRemoteTxnid = rs.getString("REMOTETXNID");

		// The three updates are sent as separate calls in this order, transferdetail first.
		strSQL = "update transferdetail set REMOTETXNID='"+sqlLiteral(strRemoteTxnid)+"' where batchno="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"' and batchcreatedate='"+dtBatchDate+"'";
		strSQLH = "update transferHeader set REMOTETXNID='"+sqlLiteral(strRemoteTxnid)+"' where batchno="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"' and batchcreatedate='"+dtBatchDate+"'";
		strVouSQL = "update voucherHeader set REMOTETXNID='"+sqlLiteral(strRemoteTxnid)+"' where XFRBATCHNO="+batchNo+" and bank='"+sqlLiteral(bank) +"' and branch ='"+sqlLiteral(branch)+"'";
		System.out.println("query..."+strSQL);

		try{
			iChrgRowsUpdated = dataCtlr.updateRecord(strSQL);
			System.out.println("row update..."+iChrgRowsUpdated);
			iChrgRowsUpdated = dataCtlr.updateRecord(strSQLH);
			System.out.println("row update..."+iChrgRowsUpdated);
			iChrgRowsUpdated = dataCtlr.updateRecord(strVouSQL);
			System.out.println("row update..."+iChrgRowsUpdated);
		}
		catch(Exception e){
			throw new EJBException(e.getMessage());
		}
	}
//---------------------------------------------------------------------------------------------------------------
	public String fetchTranferBranch(String strBank, String strBranch, long batchNo,
										String module, String scheme, String strAcctNo,
										String strTransactionDetail
									)throws Exception{
		
		// Returns REMOTEBRANCH from the first TRANSFERDETAIL row matching every key given, which
		// may be null. It throws an EJBException when no row matches.
		javax.sql.RowSet rs = null ;
		String strSQL = null;
		String strVouSQL = null;
		String strSQLH = "";
		String strCurFlds = null;
		int iChrgRowsUpdated = 0;
		java.sql.ResultSet rsResulSet = null;
		java.sql.Statement st = null;
		java.sql.Date dtCurrentDay = null;
		String dtBatchDate = null;
		String strRemoteTxnid = null;
		String strRemoteBranch = "";
				
		// Get an handle to the DataCtlr EJB
		java.text.SimpleDateFormat sdf = null;
			
		
		dm.ejb.common.DataCtlrHome tempDataCtlrHome =
		(dm.ejb.common.DataCtlrHome)
				new dm.ejb.utils.EJBHomeCache()
					.getHome("dm.ejb.common.DataCtlrHome", 
						 "DataCtlr", 
						 dm.ejb.utils.DMServers.SERVERIP, 
						 dm.ejb.utils.DMServers.PORTNO,
						 dm.ejb.utils.DMServers.SERVERNAME);
		dm.ejb.common.DataCtlr dataCtlr = tempDataCtlrHome.create();
			
		try{
			// BATCHNO is compared against a quoted literal, not a bare number.
			rs = dataCtlr.getRowSet("SELECT REMOTEBRANCH FROM TRANSFERDETAIL " +
										"WHERE BANK='"+sqlLiteral(strBank)+"'"+
										"AND BRANCH='"+sqlLiteral(strBranch)+"'"+
										"AND BATCHNO='"+batchNo+"'"+
										"AND MODULE='"+sqlLiteral(module)+"'"+
										"AND SCHEME='"+sqlLiteral(scheme)+"'"+
										"AND ACCOUNTNO='"+sqlLiteral(strAcctNo)+"'"+
										"AND TXNINDICATOR='"+sqlLiteral(strTransactionDetail)+"'"	);
			
			int iBatchNo = 0;

			try{
				if (rs.next() ) {
					rs.beforeFirst();
				}
				else 
					throw new Exception("No Record found");
			}
			catch(Exception e){
				throw new EJBException("no records found in branchparameters");
			}
			rs.beforeFirst();
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		try{
			   rs.next();
			   strRemoteBranch = rs.getString("REMOTEBRANCH");
			}
			catch(Exception e){
				throw new EJBException(e.getMessage());
			}
		return strRemoteBranch;
	}
//--------------------------------------------------------------------------------------------------------
	public void updateBranchReconDetails (BranchRecon branchRecon) throws RemoteException {

		// Finds BranchRecon rows by bank, branch, batch number, entered date and transaction type,
		// and passes DataMgr an update object built from the given record.
		dm.bean.common.QueryByExample queryByExample
			= new dm.bean.common.QueryByExample();
		// The example object comes from queryByExample, so setting its fields shapes the match
		// criteria.
		BranchRecon branchReconExamplePO = (BranchRecon)
			queryByExample.makeExamplePO
				(cachedClass == null ? cachedClass = loadClass("dm.persist.trans.BranchRecon") : cachedClass);		
		branchReconExamplePO.setBank(branchRecon.getBank());
		branchReconExamplePO.setBranch(branchRecon.getBranch());
		branchReconExamplePO.setBatchNo(branchRecon.getBatchNo());
		branchReconExamplePO.setEnteredDate(branchRecon.getEnteredDate());
		branchReconExamplePO.setTransactionType(branchRecon.getTransactionType());
		
		
		BranchRecon updBranchRecon = new BranchRecon();
		updBranchRecon.initPrimitivesAsNull();
		updBranchRecon.setInwardTransactionNo(branchRecon.getInwardTransactionNo());
		updBranchRecon.setTransactionModule(branchRecon.getTransactionModule());
		updBranchRecon.setTransactionScheme(branchRecon.getTransactionScheme());
		updBranchRecon.setTransactionAcctNo(branchRecon.getTransactionAcctNo());
		updBranchRecon.setTransactionAmount(branchRecon.getTransactionAmount());
		updBranchRecon.setTransactionAcctIsn(branchRecon.getTransactionAcctIsn());		
		updBranchRecon.setTransactionType(branchRecon.getTransactionType());
		updBranchRecon.setTransactionDrCr(branchRecon.getTransactionType());				
		updBranchRecon.setInwardTransactionNo(branchRecon.getInwardTransactionNo());

		// The update is called with only the InwardTransactionNo field name.
		String[] fieldNames = {"InwardTransactionNo"};
		try {
			getDataMgr().updatePO(updBranchRecon, queryByExample, fieldNames);
		} catch (java.sql.SQLException sqlException) {
			Object[] args = {"BRANCHRECON"};
			throw new dm.common.DMEjbException(
				new dm.common.ExCode("error.upd.table", args), sqlException);
		}

	}//End of updateBranchReconDetails    
	
//--------------------------------------------------------------------------------------------------------
	public void deleteBranchReconDetails (String strBank, String strBranch, long lBatchNo,java.sql.Date lEnteredDate) throws RemoteException {
		
		// Deletes every BranchRecon row for the bank, branch, batch and entered date, whatever its
		// transaction type.
		dm.bean.common.QueryByExample queryByExample
			= new dm.bean.common.QueryByExample();
		BranchRecon branchReconExamplePO = (BranchRecon)
			queryByExample.makeExamplePO
				(cachedClass == null ? cachedClass = loadClass("dm.persist.trans.BranchRecon") : cachedClass);		
		branchReconExamplePO.setBank(strBank);
		branchReconExamplePO.setBranch(strBranch);
		branchReconExamplePO.setBatchNo(lBatchNo);
		branchReconExamplePO.setEnteredDate(lEnteredDate);
		
		try {
			getDataMgr().deletePO(queryByExample);
		} catch (java.sql.SQLException sqlException) {
			Object[] args = {"BRANCHRECON"};
			throw new dm.common.DMEjbException(
				new dm.common.ExCode("error.del.table", args), sqlException);
		}
		
	}//End of deleteBranchReconDetails
//-----------------------------------------------------------------------------------------		

	private ICustMgr getCustMgr() throws RemoteException {
		// A CreateException becomes a DMRuntimeException with the "no.cust.ctrl" code. Lookup
		// failures pass through as RemoteException.
		dm.ejb.utils.EJBHomeCache ejbHomeCache = new dm.ejb.utils.EJBHomeCache();
		try {
			ICustMgrHome custMgrHome = (ICustMgrHome)ejbHomeCache.getHome(
				"dm.bean.cust.ICustMgrHome",
				"ICustMgr"
				, dm.ejb.utils.DMServers.SERVERIP
				, dm.ejb.utils.DMServers.PORTNO
				, dm.ejb.utils.DMServers.SERVERNAME
			);

			return custMgrHome.create();
			
		} catch(javax.ejb.CreateException createException) {
			throw new dm.common.DMRuntimeException
				(new dm.common.ExCode("no.cust.ctrl"));
		}
	}//end of getCustMgr

//------------------------------------------------------------------------------------------	

	private static String sqlLiteral(String value) {
		// Doubles single quotes so the value cannot close its SQL literal early. Null stays null,
		// and Java string concatenation then writes it as the text null.
		return value == null ? null : value.replaceAll("'", "''");
	}

   public static Class loadClass(String name) {
        try {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
            // the static class caches can be filled inline.
            return Class.forName(name);
        }
        catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
