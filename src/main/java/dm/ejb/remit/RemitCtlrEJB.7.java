package dm.ejb.remit;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Stateless session bean for managing Remittance.
 */
public class RemitCtlrEJB implements SessionBean
{

	/**
	 * Every lookup and update in this bean goes through dataCtlr with a numbered query and a pair
	 * of parallel type and value vectors.
	 */
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	public static Class cachedClass;

	/**
	 * This method is used to check if the instrument is selected for stop payment or not
	 */
	public boolean isInstrumentSelectedForStopPayment(DHash attr) throws Exception {
		RowSet rs = null;
		boolean success = false;
		int intReturn = 1;

		// Constant Values
		String strSlashA = " ";
		String strS = "S";

		Vector vtVal = new Vector();         // Used for passing values - query purpose
		Vector vtDtTyp = new Vector();       // Used for passing values - query purpose
		// Declare variables to store key values
		String bank = attr.getString("BANK");
		String loginBranch = attr.getString("BRANCH");
		String instCode = attr.getString("INSTRUMENTCODE");
		String instSerial = attr.getString("INSTRUMENTSERIES");
		long instNo = attr.getLong("INSTRUMENTNO");
		String status = "";

		/**
		 * Check if the status of the instrument is marked for stop payment or cancellation
		 */
		try {
			// The type and value vectors are matched by position, so they must stay the same
			// length and in the same order as the parameters of query 2062.
			vtDtTyp.addElement("String");    // For bank
			vtDtTyp.addElement("String");    // For login branch
			vtDtTyp.addElement("String");    // For instr code
			vtDtTyp.addElement("String");    // For instr serial
			vtDtTyp.addElement("long");      // For instr number

			vtVal.addElement(bank);
			vtVal.addElement(loginBranch);
			vtVal.addElement(instCode);
			vtVal.addElement(instSerial);
			// The number is declared as "long" in the type vector but is bound as its String form.
			vtVal.addElement(String.valueOf(instNo));

			rs = dataCtlr.getRowSet(2062, vtDtTyp, vtVal);
	    	// Any failure here, including an empty result or an error from the lookup, is caught
	    	// below and makes the method return false instead of throwing.
	    	if( !rs.next() ) throw new SQLException("Record not found");
		} catch (Exception e) {
			intReturn = 0;
		} finally {
			if ( vtDtTyp != null ) vtDtTyp = null;
			if ( vtVal != null ) vtVal = null;
		} // end finally
		if( intReturn != 0) {
		// compare the return row set ....
			rs.beforeFirst();
			rs.next();
			// Only an INSTRUMENTSTATUS of "S", in any letter case, can make the result true.
			if( (rs.getString("INSTRUMENTSTATUS").equalsIgnoreCase(strS) && (status != null && !status.equalsIgnoreCase("CLEARING"))) ) {
				success = true;
			}
		}
	return success;
	}



	/* This method is used to get Instrument Status of the Given Instrument
	it returns a row set object to the caller */

	public RowSet getInstrStat(DHash attr) throws Exception {
		RowSet rs = null;
		int intReturn = 0;

		// Constant Values
		String strSlashA = " ";
		String strS = "S";
		String strSA = "SA";
		String strC = "C";
		String strCA = "CA";
		String strL = "L";
		String strLA = "LA";

		Vector vtVal = new Vector();         // Used for passing values - query purpose
		Vector vtDtTyp = new Vector();       // Used for passing values - query purpose
		// Declare variables to store key values
		String bank = attr.getString("BANK");
		String loginBranch = attr.getString("BRANCH");
		String instCode = attr.getString("INSTRUMENTCODE");
		String instSerial = attr.getString("INSTRUMENTSERIES");
		long instNo = attr.getLong("INSTRUMENTNO");

		/**
		 * Check if the status of the instrument is marked for stop payment or cancellation
		 */
		try {
			// Same positional binding as in isInstrumentSelectedForStopPayment. Query 2062 takes
			// bank, branch, code, series and number in this order.
			vtDtTyp.addElement("String");    // For bank
			vtDtTyp.addElement("String");    // For login branch
			vtDtTyp.addElement("String");    // For instr code
			vtDtTyp.addElement("String");    // For instr serial
			vtDtTyp.addElement("long");      // For instr number

			vtVal.addElement(bank);
			vtVal.addElement(loginBranch);
			vtVal.addElement(instCode);
			vtVal.addElement(instSerial);
			vtVal.addElement(String.valueOf(instNo));

			rs = dataCtlr.getRowSet(2062, vtDtTyp, vtVal);
			if( validatorCtlr.valCheckRowSet(rs) == false) {
				intReturn = 0;
			} else {
				intReturn = 1;
			}
		} catch (Exception e) {
			intReturn = 0;
		} finally {
			if ( vtDtTyp != null ) vtDtTyp = null;
			if ( vtVal != null ) vtVal = null;
		} // end finally

		// When a row exists, each listed status below aborts with its own message. The first row
		// is read, so only that row decides.
		if ( intReturn != 0) {
			// compare the return row set ....
					rs.beforeFirst();
					rs.next();
					String instStat = rs.getString("INSTRUMENTSTATUS");
					if (instStat.equalsIgnoreCase(strS)) {
							throw new EJBException("Instrument has been selected for stop payment");
					}

					if (instStat.equalsIgnoreCase(strSA) ) {
						throw new EJBException("'Instrument has been stopped on RSInstrStat.EnteredDate'");
					}

					if (instStat.equalsIgnoreCase(strC) ) {
						throw new EJBException("Instrument has been selected for cancellation");
					}

					if (instStat.equalsIgnoreCase(strCA)) {
						throw new EJBException("Instrument has been cancelled on RSInstrStat.EnteredDate");
					}

					if (instStat.equalsIgnoreCase(strL)) {
						throw new EJBException(" Instrument has been Marked for Lost");
					}
					if  (instStat.equalsIgnoreCase(strLA)) {
						throw new EJBException("Instrument has been Marked Lost on RSInstrStat.EnteredDate");
					}
					// The row set is returned still positioned on the first row, not before it as
					// in most other lookups here.
					return rs;
		}
		else
			throw new EJBException("Match for Instrument Status not found");

	}

	/**
	 * This method returns a row set object thats contains particular Outward
	 * Remittance Info
	 */
	public RowSet getOutRemInfo(String bank, String branch, String serialNo)throws Exception {
		RowSet rs = null;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		vt.addElement("String");     vt1.addElement(bank);
		vt.addElement("String");     vt1.addElement(branch);
		vt.addElement("String");     vt1.addElement(serialNo);

		try {
			rs = dataCtlr.getRowSet(2063, vt, vt1);
			// The probe row is undone with beforeFirst so the caller can iterate from the start.
			if( !rs.next() ) {
				throw new SQLException("Record not found");
			} else {
				rs.beforeFirst();
			}
		} catch (Exception e) {
			// Every failure, whatever its cause, is reported as an invalid serial number, and the
			// original exception is dropped.
			throw new EJBException("Invalid Register Serial Number "+serialNo );
		} finally {
			if (vt != null ) vt = null;
			if (vt1 != null ) vt1 = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular Currency
	 * information
	 */
	public RowSet getCurrInfo(String bank, String currCode)throws Exception {
		RowSet rs = null;
		int qryId = 2072;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		vt.addElement("String");     vt1.addElement(bank);
		vt.addElement("String");     vt1.addElement(currCode);

		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			// An empty result is turned into an SQLException. Unlike getOutRemInfo, the exception
			// is rethrown unchanged.
			if( !rs.next() ) throw new SQLException("Record not found");
			rs.beforeFirst();
		} catch (Exception e) {
			throw e;
		} finally {
			if ( vt != null ) vt  = null;
			if ( vt1 != null ) vt1 = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object containing Advise details
	 */
	public RowSet getAdvInfo(String bank, String branch, String adviceNo)throws Exception {
		RowSet rs = null;
		int qryId = 2073;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		boolean success = true;

		vt.addElement("String");    vt1.addElement(bank);
		vt.addElement("String");    vt1.addElement(branch);
		vt.addElement("String");    vt1.addElement(adviceNo);

		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			success = validatorCtlr.valCheckRowSet(rs);
		} catch (Exception e) {
			// Only an exception from the lookup or the row-set check becomes this message.
			// Otherwise the row set is returned as it is.
			throw new EJBException("'Advice Number Is Not valid'");
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular Country information
	 */

	public RowSet getCountry(String countryCode)throws Exception {
		RowSet rs = null;
		int qryId = 2064;
		Vector vt = new Vector();
		Vector vt1 = new Vector();

		vt.addElement("String");
		vt1.addElement(countryCode);
		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			if( !rs.next() ) throw new SQLException("Record not found");
			rs.beforeFirst();
		} catch (Exception e) {
			throw e;
		} finally {
			if ( vt != null ) vt  = null;
			if ( vt1 != null ) vt1 = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular
	 * Purpose Code information
	 */
	public RowSet getPurposeCdInfo(String bank, String purposeCode)throws Exception {
		RowSet rs = null;
		int qryId = 2074;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		vt.addElement("String");     vt1.addElement(bank);
		vt.addElement("String");     vt1.addElement(purposeCode);

		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			if( !rs.next() ) throw new SQLException("Record not found");
			rs.beforeFirst();
		} catch (Exception e) {
			throw e;
		} finally {
			if ( vt != null ) vt    = null;
			if ( vt1 != null ) vt1   = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular
	 * Inward Remittance Agent information
	 */
	public RowSet getInwrdAgentInfo(String bank, String branch, String agentCode)throws Exception {
		RowSet rs = null;
		int qryId = 2075;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		vt.addElement("String");     vt1.addElement(bank);
		vt.addElement("String");     vt1.addElement(branch);
		vt.addElement("String");     vt1.addElement(agentCode);
		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			if( !rs.next() ) throw new SQLException("Record not found");
			rs.beforeFirst();
		} catch (Exception e) {
			throw e;
		} finally {
			if ( vt1 != null ) vt1   = null;
			if ( vt != null ) vt = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular Exchange Rate information
	 */
	public RowSet getExchRate(String bank, String currCode, String branch)throws Exception {
		RowSet rs = null;
		int qryId = 2905;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		vt.addElement("String");     vt1.addElement(bank);
		vt.addElement("String");     vt1.addElement(currCode);
		vt.addElement("String");     vt1.addElement(branch);

		try {
			rs = dataCtlr.getRowSet(qryId, vt, vt1);
			if( !rs.next() ) throw new SQLException("Record not found");
			rs.beforeFirst();
		} catch (Exception e) {
			// Any failure, including an empty result, is reported as a missing conversion rate.
			throw new EJBException("Conversion Rate not specified");
		} finally {
			if ( vt != null ) vt    = null;
			if ( vt1 != null ) vt1   = null;
		}
		return rs;
	}

	/**
	 * This method returns a row set object thats contains particular Exchange Rate information
	 */
	public RowSet getExchRate(String bank, String branch, String currCode, String rateCode) throws Exception {
		RowSet rs = null;
		boolean success = true;
		int qryVal = 2076;
		Vector vt = new Vector();
		Vector vt1 = new Vector();
		String tcs = "TCs";

		vt.addElement("String");    vt1.addElement(bank);
		vt.addElement("String");    vt1.addElement(branch);
		vt.addElement("String");    vt1.addElement(currCode);
		vt.addElement("String");    vt1.addElement(rateCode);
		// The fifth parameter of query 2076 is always the fixed value "TCs".
		vt.addElement("String");    vt1.addElement(tcs);

		try {
			rs = dataCtlr.getRowSet(qryVal,vt,vt1);
			success = validatorCtlr.valCheckRowSet(rs);
		} catch (Exception e) {
			throw new EJBException("Record not found");
		}
		return rs;
	}


	public RowSet getInstTypeDtls(DHash attr) throws Exception{
		int qryId  = 185;
		RowSet rsDup = null;
		try{
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");

			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strInstrCode"  ));
			vtVal.addElement(attr.getString("strInstrNo"));

			rsDup = dataCtlr.getRowSet(qryId, vtDType,vtVal);
			try{
				validatorCtlr.valCheckRowSet(rsDup);
			}catch(Exception _ex){
				// This EJBException is caught by the outer handler and rethrown with the same
				// message, so callers see only this text.
				throw new EJBException("Instrument Code is not Valid");
			}

		}catch( Exception ex ){
			throw new EJBException( ex.getMessage() );
		}
	return rsDup;

	}

	// This method is used to get the IBRMaster details for the given Bank and IBRNumeric code
	public RowSet getIBRMasterDtls(DHash attr) throws Exception{
		int qryId  = 2066;
		RowSet rsDup = null;
		boolean rtn = false;
		try{
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			// The second parameter is declared "long" but is bound with the String from attr.
			vtDType.addElement("long");
			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strIBRNumeric" ));

			rsDup = dataCtlr.getRowSet(qryId, vtDType,vtVal);
			// A null row set or one with no first row is rejected before the validator runs.
			if ( rsDup==null || !rsDup.first() ){
				throw new EJBException("Invalid IBR Number");
			}
			// first() moved the cursor, so the row set is rewound before it is validated and
			// returned.
			rsDup.beforeFirst();
			try{
				rtn = validatorCtlr.valCheckRowSet(rsDup);
			}catch(Exception _ex){
				throw new EJBException("Entered Bank/Branch not present in IBRMaster");
			}
			return rsDup;
		}catch( Exception ex ){
		// Exceptions pass through unchanged, including the two EJBExceptions above.
		throw ex;
		}
	}


	/**
	 * Checks whether the instrument is already marked as Lost or Stopped.
	 * @return rsMaster ,object of RowSet
	 */
	public RowSet getStopinstDtls(DHash attr)throws Exception{

		int qryId = 2067;
		RowSet rsMaster = null;
		boolean authorized=true;
		try{
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("Date");
			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strBranch" ));
			vtVal.addElement(attr.getString( "strInstrCode"  ));
			vtVal.addElement(attr.getString("strInstrNo"));
			vtVal.addElement(attr.getString("strInstrSeries"));
			vtVal.addElement(attr.getDate("strInstrDate"));

			rsMaster = dataCtlr.getRowSet(qryId, vtDType, vtVal);
			try{
				// If the validator throws, the status check is skipped and the row set is returned
				// without it.
				authorized = validatorCtlr.valCheckRowSet(rsMaster);
			}catch(Exception _ex){
				authorized=false;
			}
			// compare the return row set ....

			if (authorized) {
				rsMaster.beforeFirst();
				rsMaster.next();
				String instStat = rsMaster.getString("InstrumentStatus");
				// Status matching here is case-sensitive, unlike getInstrStat, which ignores case.
				if (instStat.equals("L")) {
					throw new Exception("Instrument is already marked as Lost");
				}
				if (instStat.equals("S")) {
					throw new Exception("Instrument is already marked as Stopped");
				}
				// For any other cases, return the RowSet
			}
		}catch(Exception e){
			// Whatever was thrown is replaced by a plain Exception that keeps only the message.
			throw new Exception(e.getMessage());
		}

		return rsMaster;
	}

	/**
	 * Checks whether payment for the instrument is already done or entered.
	 * @return rsMaster ,object of RowSet
	 */
	public RowSet getInRemRegDtls(DHash attr)throws Exception{

		int qryId = 2068;
		RowSet rsMaster = null;
		boolean authorized=true;
		try{
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("Date");

			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strBranch" ));
			vtVal.addElement(attr.getString( "strInstrCode"  ));
			vtVal.addElement(attr.getString("strInstrNo"));
			vtVal.addElement(attr.getString("strInstrSeries"));
			vtVal.addElement(attr.getDate("strInstrDate"));

			rsMaster = dataCtlr.getRowSet(qryId, vtDType, vtVal);

			try{
				authorized = validatorCtlr.valCheckRowSet(rsMaster);
			}catch(Exception _ex){
				authorized=false;
			}

			// compare the return row set ....
			if (authorized) {
				rsMaster.beforeFirst();
				rsMaster.next();
				String instStat = rsMaster.getString("InstrumentStatus");
				// "A" and "E" are rejected. Any other status, or a failed validation, returns the
				// row set, positioned on its first row when validation passed.
				if (instStat.equals("A")) {
					throw new Exception("Payment already done for this Instrument");
				}
				else if (instStat.equals("E")) {
					throw new Exception("Instrument is entered for Payment, but Not Authorized");
				}
			}
		} catch(Exception e) {
			throw new Exception( e.getMessage() );
		}
		return rsMaster;
	}

	/**
	 * Inserts a stop payment record for the instrument.
	 * @return true if the record was inserted
	 */
	public boolean InsStopPayment(DHash attr)throws Exception{

		int qryId = 2069;
		try{
			// Both values must already be java.sql.Date, or the cast throws ClassCastException,
			// which surfaces as an EJBException carrying its message.
			Date currentDt = (Date) attr.getDate("strCurrentDt");
			Date instrDate = (Date) attr.getDate("strInstrDate");
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			// The instrument number is declared as "long" but is bound as the String from attr.
			vtDType.addElement("long");
			vtDType.addElement("Date");
			vtDType.addElement("String");
			vtDType.addElement("Date");
			vtDType.addElement("String");


			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strIBRBranch"));
			vtVal.addElement(attr.getString( "strInstrCode"  ));
			vtVal.addElement(attr.getString("strInstrSeries"));
			vtVal.addElement(attr.getString("strInstrNo"));
			vtVal.addElement(instrDate);
			vtVal.addElement(attr.getString("strUserId"));
			vtVal.addElement(currentDt);
			vtVal.addElement(attr.getString("strReason"));

			int temp = dataCtlr.addNewRecord(qryId, vtDType, vtVal);
			// A zero count from addNewRecord counts as a failed insert.
			if ( temp != 0 ) {
				return true;
			} else {
				throw new EJBException( "Unable to Insert Record in table LostInstruments" );
			}
		}catch(Exception e){
		// This catch also catches the EJBException above, so only its message survives.
		throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Records the stop payment of the instrument.
	 */
	public void updateStopPayment(DHash attr,String InstrumentNo,String IBRBranch,
																String userId,String strReason)throws Exception{

		int qryId = 10437;
		Vector vtDType = new Vector();
		Vector vtVal = new Vector();
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");

		// Query 10437 expects the IBR branch first, ahead of bank and branch.
		vtVal.addElement(IBRBranch);
		vtVal.addElement(attr.getString( "strBank" ));
		vtVal.addElement(attr.getString( "strBranch" ));
		vtVal.addElement(InstrumentNo);
		vtVal.addElement(attr.getString( "strInstrCode"  ));
		vtVal.addElement(userId);
		vtVal.addElement(strReason);
		try{
			// The count returned by addNewRecord is not examined. Only an exception signals
			// failure.
			dataCtlr.addNewRecord(qryId, vtDType, vtVal);
		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}
	}

		/**
		 * Records the revoke of the stop payment of the instrument.
		 */
		public void updateRevokeStopPayment(DHash attr,String InstrNo,String userId)throws Exception{

			int qryId = 7038;
			Vector vtDType = new Vector();
			Vector vtVal = new Vector();
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");
			vtDType.addElement("String");

			// Query 7038 takes the user id first, then the instrument keys.
			vtVal.addElement(userId);
			vtVal.addElement(attr.getString( "strBank" ));
			vtVal.addElement(attr.getString( "strBranch" ));
			vtVal.addElement(InstrNo);
			vtVal.addElement(attr.getString( "strInstrCode"  ));

			try{
				dataCtlr.addNewRecord(qryId, vtDType, vtVal);
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}
	}

	public RowSet getLostInstrList(String BankCode,String ibrBranch,String InstrumentCode)throws Exception{

		int qryId  = 193;
		RowSet rsLostInstr = null;

		try{
			Vector vValue = new Vector();
			Vector dataType = new Vector();

			dataType.addElement("String");
			dataType.addElement("String");
			dataType.addElement("String");

			vValue.addElement(BankCode);
			vValue.addElement(ibrBranch);
			vValue.addElement(InstrumentCode);

			rsLostInstr = dataCtlr.getRowSet( qryId,dataType,vValue );
			try{
				validatorCtlr.valCheckRowSet( rsLostInstr);
			}catch(Exception ex){
				// This message is rewrapped by the outer catch with the same text.
				throw new EJBException("No Lost Instrument Records found.");
			}

		}catch( Exception ex ){
			throw new EJBException( ex.getMessage() );
		}
		return rsLostInstr;

	}

	public RowSet getRevokeInstDtls(DHash attr)throws Exception{

		int qryId = 2070;

		RowSet rsDup = null;
		try{
			Vector vDataType  = new Vector();
			Vector vTobeUsed  = new Vector();

			vDataType.addElement("String");
			vDataType.addElement("String");
			vDataType.addElement("String");
			vDataType.addElement("String");

			vTobeUsed.addElement(attr.getString( "strBank" ));
			vTobeUsed.addElement(attr.getString( "strInstrCode" ));
			vTobeUsed.addElement(attr.getString( "strInstrSeries" ));
			vTobeUsed.addElement(attr.getString("strInstrNo"));

			rsDup = dataCtlr.getRowSet( qryId,vDataType,vTobeUsed );
			try{
				validatorCtlr.valCheckRowSet( rsDup );
			}catch( Exception _ex ){
				throw new EJBException("Instrumentno entered is invalid");
			}
			// The first row is read for its officer columns and then rewound, so the caller starts
			// before the first row.
			rsDup.next();
			String officerId = rsDup.getString("OFFICERID");
			String revokeUserId = rsDup.getString("REVOKEUSERID");
			String revokeOfficerId = rsDup.getString("REVOKEOFFICERID");
			rsDup.beforeFirst();
			String strNull = "";
			// The row is accepted only when OFFICERID passes valCheckRemote and neither revoke
			// column does. The checks run in this order, so the first failing one decides the
			// message.
			if (!validatorCtlr.valCheckRemote( officerId.trim(),strNull)) {
				throw new EJBException("Instrument Entered for Stop Payment But not Authorized");
			}
			if (validatorCtlr.valCheckRemote(revokeUserId.trim(),strNull)) {
				throw new EJBException("This Instrument is Already marked for Revoke");
			}
			if (validatorCtlr.valCheckRemote(revokeOfficerId.trim(),strNull)) {
				throw new EJBException("This Instrument is Already Authorized");
			}
		}catch( Exception ex ){
			throw new EJBException(ex.getMessage());
		}
		return rsDup;

	}

		public boolean updateStopInstDtls(DHash attr)throws Exception{

			int qryId = 2071;

			try{
				Vector vDataType  = new Vector();
				Vector vTobeUsed  = new Vector();

				vDataType.addElement("String");
				vDataType.addElement("String");
				vDataType.addElement("String");
				vDataType.addElement("String");
				vDataType.addElement("String");

				// Query 2071 takes the user id first. A zero update count is treated as failure.
				vTobeUsed.addElement(attr.getString( "strUserId" ));
				vTobeUsed.addElement(attr.getString( "strBank" ));
				vTobeUsed.addElement(attr.getString( "strInstrCode" ));
				vTobeUsed.addElement(attr.getString("strInstrSeries"));
				vTobeUsed.addElement(attr.getString("strInstrNo"));

				int temp = dataCtlr.updateRecord( qryId,vDataType,vTobeUsed );
				if ( temp != 0 ) {
					return true;
				} else {
					throw new EJBException( "Records not updated" );
				}
			}catch( Exception ex ){
				throw new EJBException(ex.getMessage() );
			}
	}

	public boolean delRevokeInstDtls(DHash attr)throws Exception{

		int qryId = 192;
		Vector vtDType = new Vector();
		Vector vtVal = new Vector();
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");
		vtDType.addElement("String");

		vtVal.addElement(attr.getString("USERID"));
		// The second parameter of query 192 is always the fixed status "S".
		vtVal.addElement("S");
		// The attr keys are read exactly as spelled here, so callers must store the values under
		// these names.
		vtVal.addElement(attr.getString("strstrInstrSeries"));
		vtVal.addElement(attr.getString("strstrInstrNo"));
		vtVal.addElement(attr.getString("strstrBank"));
		vtVal.addElement(attr.getString("strBranch"));
		// There is no try block, so lookup errors reach the caller unwrapped. Only a zero update
		// count becomes an EJBException.
		int temp = dataCtlr.updateRecord(qryId, vtDType, vtVal);
		if ( temp != 0 ) {
			return true;
		} else {
			throw new EJBException( "Records not updated" );
		}

	}


	/**
	 * This method returns Instrument details
	*/
	public RowSet getInstrumentTypesInfo(String bank, String instCode) throws Exception {
		RowSet rs = null;
		String flag = "Y";
		Vector vDataType = new Vector();
		Vector vTobeUsed = new Vector();
		vDataType.add("String");
		vDataType.add("String");
		vDataType.add("String");

		vTobeUsed.add(bank);
		// The second parameter of query 2057 is always the fixed flag "Y".
		vTobeUsed.add(flag);
		vTobeUsed.add(instCode);

		rs = dataCtlr.getRowSet( 2057,vDataType,vTobeUsed );
		try {
			validatorCtlr.valCheckRowSet(rs);
		} catch(Exception ex) {
			throw new EJBException ("\nNo Records for Instrument code\n"+instCode);
		}
		// The row set is rewound after validation so the caller reads from the first row.
		rs.beforeFirst();
		return rs;
	}

	/**
	 * This method returns Instrument details
	*/
	public RowSet getOutRemRgstrInfo(String bank, String branch, String instCode)
	throws Exception {
		RowSet rs = null;
		String flag = "Y";

		Vector vDataType = new Vector();
		Vector vTobeUsed = new Vector();
		vDataType.add("String");
		vDataType.add("String");
		vDataType.add("String");

		vTobeUsed.add(bank);
		vTobeUsed.add(branch);
		vTobeUsed.add(instCode);

		// Query 2058 is bound with bank, branch and instrument code, in this order.
		rs = dataCtlr.getRowSet( 2058,vDataType,vTobeUsed );
		try {
			validatorCtlr.valCheckRowSet(rs);
		} catch(Exception ex) {
			throw new EJBException ("\nNo Records for Instrument code\n"+instCode);
		}
		// The row set is rewound after validation, as in getInstrumentTypesInfo.
		rs.beforeFirst();
		return rs;
	}
}
