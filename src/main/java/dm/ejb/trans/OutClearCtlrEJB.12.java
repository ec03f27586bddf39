package dm.ejb.trans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean whose lookups each read only the first matching row and return its columns in a
 * Hashtable under fixed key names. A lookup with no row is reported as an EJBException.
 */
public class OutClearCtlrEJB implements SessionBean
{

	/** Select Bouncing Instrument Details For the given ScheduleNo and ClearingSerial No. <BR>
	* Pass the ClearingBank and ClearingBranch for select details.
	* @param pStrClearingBank Clearing Bank,
	* @param pStrClearingBranch Clearing Branch
	* @param pLngSchNo Schedule No,
	* @param pLngClrgSrlNo Clearing Serial No
	* @exception Exception Throws Exception while any Error.
	* @return Hashtable
	*/
	public Hashtable getBouncingInstrumentDetails(String pStrClearingBank,String pStrClearingBranch,
		long pLngSchNo, long pLngClrgSrlNo) throws Exception
	{
		RowSet rs= null;
		// These beans are created before the try, so a lookup or create failure reaches the caller
		// unwrapped.
		DataCtlr dtCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr validator = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		
		try
		{
			StringBuffer sbSql = new StringBuffer()
			.append("select a.clearingtype, e.description, a.instrumentdate, a.InstrumentType, d.description, ")
			.append("a.instrumentNo, a.bank, b.bankname, a.branch, c.branchname, ")
			.append("a.DrawerName, a.PayeeName, a.InstrumentAmount, a.OwClngStatus ")
			.append("from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e ")
			.append("where a.InstrumentType= d.InstrumentCode and ")
			.append("a.ClearingType= e.clearingtype and ")
			.append("a.bank='" ).append(escapeSqlLiteral(pStrClearingBank)).append("' and a.bank = b.bank ")
			.append("and a.branch='").append(escapeSqlLiteral(pStrClearingBranch)).append("' and a.branch = c.branch ") 
			.append("and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank ")
			.append(" and a.scheduleno =").append(pLngSchNo).append(" and a.clearingsrlno =").append(pLngClrgSrlNo).append("");

			rs= dtCtlr.getRowSet(sbSql.toString());
			// The cursor is positioned on the first row twice, once to test for a row and once to
			// read it. Any further rows are ignored.
			rs.beforeFirst();
			if(rs.next())
			{
				rs.beforeFirst();
				rs.next();
						// getString and getDate give null for SQL NULL, and Hashtable rejects null
						// values. A NULL in any of these columns makes its put below throw
						// NullPointerException, which reaches the caller as an EJBException.
						String strClrgType = rs.getString(1);
						String strClrgDescr= rs.getString(2);
						java.sql.Date dtInstrdt = rs.getDate(3);
						String strInstrType = rs.getString(4);
						String strInstrDesc= rs.getString(5);
						// getLong and getDouble give 0 for SQL NULL, so a missing number or amount
						// comes back as 0 or 0.0.
						long lngInstrno = rs.getLong(6);
						String strInstrBank = rs.getString(7);
						String strInstrBankName= rs.getString(8);
						String strInstrBranch = rs.getString(9);
						String strInstrBranchName = rs.getString(10);
						String strInstrDrwrName = rs.getString(11);
						String strInstrPayeeName = rs.getString(12);
						double dblInstrAmt = rs.getDouble(13);
						String strInstrOwClStatus = rs.getString(14);
					rs = null;
			
				try
				{
					// The instrument's outward clearing status must pass this check before the
					// payin slip is read. A failure surfaces with only the validator's message.
					validator.valClearingSerialNo(strInstrOwClStatus);
				}
				catch(Exception valClrgSrlEx)
				{
							throw new javax.ejb.EJBException(valClrgSrlEx.getMessage());
				}

				// The payin slip is matched on schedule, bank and branch only, not on the clearing
				// serial. With no ORDER BY, the first row returned is the one used.
				sbSql = new StringBuffer()
						.append("select module, scheme, accountno, accountisn from OWPayinslips where scheduleno = ")
						.append(pLngSchNo).append(" and bank='").append(escapeSqlLiteral(pStrClearingBank)).append("' and branch='")
						.append(escapeSqlLiteral(pStrClearingBranch)).append("'");

				rs= dtCtlr.getRowSet(sbSql.toString());
				rs.beforeFirst();
				if(rs.next())
				{
					rs.beforeFirst();
					rs.next();
						String strPayMod= rs.getString(1);
						String strPaySch= rs.getString(2);
						String strPayAccno= rs.getString(3);
						long lngPayacisn= rs.getLong(4);

					rs=null;
					// These key names are what callers read, so renaming one changes the result
					// they see.
					Hashtable h_outBO = new Hashtable();
					h_outBO.put("strClrgType",strClrgType);
					h_outBO.put("strClrgDescr",strClrgDescr);
					h_outBO.put("dtInstrDate",dtInstrdt);
					h_outBO.put("strInstrType",strInstrType);
					h_outBO.put("strInstrDesc",strInstrDesc);
					h_outBO.put("lngInstrNo",new Long(lngInstrno));
					h_outBO.put("strInstrBank",strInstrBank);
					h_outBO.put("strInstrBankName",strInstrBankName);
					h_outBO.put("strInstrBranch",strInstrBranch);
					h_outBO.put("strInstrBranchName",strInstrBranchName);
					h_outBO.put("strInstrDrwrName",strInstrDrwrName);
					h_outBO.put("strInstrPayeeName",strInstrPayeeName);
					h_outBO.put("dblInstrAmt",new Double(dblInstrAmt));
					h_outBO.put("strInstrOwClStatus" ,strInstrOwClStatus);
					h_outBO.put("strPayMod" ,strPayMod);
					h_outBO.put("strPaySch" ,strPaySch);
					h_outBO.put("strPayAccNo" ,strPayAccno);
					h_outBO.put("lngPayActISN" ,new Long(lngPayacisn));

					return h_outBO;

				}
				else
				{
					rs = null;
					// This and the other EJBExceptions thrown in the try are caught below and
					// rethrown as a new EJBException with the same message.
					throw new javax.ejb.EJBException(" No Owpayinslips Details Where Scheduleno = " + pLngSchNo
									+ " And Bank='" + pStrClearingBank + "' And Branch='" + pStrClearingBranch + "'");
				}
			}
			else
			{
				rs = null;
				throw new javax.ejb.EJBException(" No Owinstruments "+" Details Found For Scheduleno =" + pLngSchNo + " And Clearingsrlno ="+ pLngClrgSrlNo);				
			}
		}// end try
		catch(SQLException sqlEx)
		{
			// Only the message is kept. The SQL state, vendor error code and cause are not carried
			// over.
			throw new java.sql.SQLException(sqlEx.getMessage());
		}
		catch(Exception ex)
		{
			// RuntimeExceptions such as EJBException and NullPointerException land here too. A
			// NullPointerException usually has a null message.
			throw new javax.ejb.EJBException(ex.getMessage());
		}
		finally
		{
			rs = null;
			dtCtlr = null;
		
		}
	}// end getBouncingInstrumentDetails


	/** Select Rejection Details For the given RejectionCode, InwardOutward;
	* @param pStrRejectionCode Rejectioncode,
	* @exception Exception Throws Exception while any Error.
	* @return Hashtable
	*/
	public Hashtable getRejectionCodeDetails(String pStrRejectionCode)
	throws Exception
	{
		RowSet rs = null;
		DataCtlr dtCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
	
		try
		{


		StringBuffer sbSql = new StringBuffer()
		.append("select RejectionReason, ReturnCharges ")
		.append("from RejectionCodes where ")
		.append("rejectioncode = '").append(escapeSqlLiteral(pStrRejectionCode)).append("' ")
		.append("and InwardOutward = 'O'");

	    rs= dtCtlr.getRowSet(sbSql.toString());
		rs.beforeFirst();
		if(rs.next())
			{
				rs.beforeFirst();
				rs.next();
					String strRejectReason = rs.getString(1);
					// A NULL charge reads as 0.0 rather than failing the put.
					double dblRetnChrgs = rs.getDouble(2) ;
					rs = null;

			Hashtable hshOutRej = new Hashtable();
			hshOutRej.put("strRejectReason",strRejectReason);
			hshOutRej.put("dblRetnChrgs",new Double(dblRetnChrgs));
			return hshOutRej;

			} 
		 else
		{
			rs = null;
			throw new javax.ejb.EJBException(" No Rejectioncodes Details Found For Rejectioncode = '"
								+pStrRejectionCode + "' And Inwardoutward = 'O'");
		}
		}//end try

		catch(SQLException sqlEx)
		{
			throw new java.sql.SQLException(sqlEx.getMessage());
		}

		catch(Exception ex)
		{
			throw new javax.ejb.EJBException(ex.getMessage());
		}

		finally
		{
			rs = null;
			dtCtlr = null;
		
		
		}

	}// end method getRejectionCodeDetails

/** Select Rejection Details For the given Bank, RejectionCode, InwardOutward;
* @param pStrBankCode Bank,
* @param pStrInout not used; the outward flag 'O' is always selected,
* @param pStrRejectionCode Rejectioncode,
* @exception Exception Throws Exception while any Error.
* @return Hashtable
*/
	public Hashtable getRejectionCodeDetails(String pStrBankCode, String pStrInout,
													String pStrRejectionCode) throws Exception
	{
		RowSet rs = null;
		DataCtlr dtCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
	
		try
		{
			StringBuffer sbSql = new StringBuffer()
			.append("select RejectionReason, ReturnCharges,CHARGETYPE,MININSTRUMENTAMT,")
			.append("MINIMUMCHARGES, MAXIMUMCHARGES from RejectionCodes where ")
			.append("rejectioncode = '").append(escapeSqlLiteral(pStrRejectionCode)).append("' ")
			.append("and InwardOutward = 'O' and ").append("bank='").append(escapeSqlLiteral(pStrBankCode)).append("' ");
	    
			rs= dtCtlr.getRowSet(sbSql.toString());
			rs.beforeFirst();
			if(rs.next())
			{
				rs.beforeFirst();
				rs.next();
					String strRejectReason = rs.getString(1);
					double dblRetnChrgs = rs.getDouble(2);
					String strChargeType = rs.getString(3);
					double dblMinInstrAmt = rs.getDouble(4);
					double dblMinCharges = rs.getDouble(5);
					double dblMaxCharges = rs.getDouble(6) ;
					rs = null;

				Hashtable hshOutRej = new Hashtable();
				hshOutRej.put("strRejectReason",strRejectReason);
				hshOutRej.put("dblRetnChrgs",new Double(dblRetnChrgs));
				hshOutRej.put("strChargeType",strChargeType);
				hshOutRej.put("dblMinInstrAmt",new Double(dblMinInstrAmt));
				hshOutRej.put("dblMinCharges",new Double(dblMinCharges));
				hshOutRej.put("dblMaxCharges",new Double(dblMaxCharges));
				return hshOutRej;
			} 
			 else
			{
				rs = null;
				throw new javax.ejb.EJBException(" No Rejectioncodes Details Found For Rejectioncode = '"
				+pStrRejectionCode+"' And Inwardoutward = 'O' And Bank='"+pStrBankCode+"'. ");
			}
		}//end try

		catch(SQLException sqlEx)
		{
			throw new java.sql.SQLException(sqlEx.getMessage());
		}

		catch(Exception ex)
		{
			throw new javax.ejb.EJBException(ex.getMessage());
		}

		finally
		{
			rs = null;
			dtCtlr = null;
		
		
		}

	}// end method getRejectionCodeDetails

	/** Doubles single quotes so a value can be placed inside a quoted SQL literal; null stays null. */
	private static String escapeSqlLiteral(String value)
	{
		// For example, O'Neil becomes O''Neil, which the database reads back as O'Neil inside the
		// quotes.
		return value == null ? null : value.replace("'", "''");
	}

}// end class
