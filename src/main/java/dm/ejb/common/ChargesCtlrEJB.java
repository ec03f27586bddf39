/*
 * Computes charge amounts from slab tables for several kinds of instrument, and also reads and
 * writes warehouse inspection records. Each charge method loads the slab rows through a DataCtlr
 * bean, a stored-query id or an IDataMgr, and then follows one of two paths. A "T" flag walks the
 * slabs in ascending order, charging each slab the amount fills and then the partly used one. A
 * "B" flag prices the whole amount at the single slab that contains it. Slab portions and banded
 * results pass through applyMinMaxCharges, and some paths add general-ledger details from
 * getGlHead. The bean instance also keeps a list of charge summaries and one totals table that
 * callers fill and read back across calls.
 */
package dm.ejb.common;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean whose instance fields carry state between calls: the charges list and the totals
 * table are filled by setter calls and read back by getter calls on the same instance, and
 * computeCharge writes lastCharge as a side result.
 */
public class ChargesCtlrEJB implements SessionBean
{
	/**
	 * Insertion index for the next setCharges call; it is incremented after every call, whether or
	 * not the insert succeeded.
	 */
	private int chargeCount = 0;
	/**
	 * Holds the clamped charge of the most recent whole slab priced by computeCharge; each call
	 * overwrites it.
	 */
	private double lastCharge=0d;
	private long cachedAccountIsn = 0;
	public SessionContext EJB_Context = null;
	/**
	 * Single totals table shared by both setTotalCharges overloads; each call replaces the same
	 * three keys rather than adding entries.
	 */
	private Hashtable totalCharges = new Hashtable();
	/**
	 * Charge summaries in the order setCharges placed them; getCharges returns this same list
	 * object.
	 */
	private ArrayList charges = new ArrayList();

	/**
	 * Nothing to initialise; the instance fields already start at their declared values (zero
	 * counts, empty list and table).
	 */
	public void ejbCreate() throws Exception
	{
	}

	/**
	 * Looks up one charge code's header row (code, tiered/banded flag, description) for a bank and
	 * branch and returns it as a Hashtable; any failure, including no matching row, surfaces as an
	 * EJBException.
	 */
	public Hashtable getChargeInfo(String chargecode, String bank, String branch) throws Exception
	{
		Hashtable summary = new Hashtable();
		// Each value is passed through sqlText, which doubles single quotes, before being placed
		// inside the quoted literals of this SQL string.
		String sql = "Select CHARGECODE,TIEREDORBANDED,DESCRIPTION from ChargesMaster where CHARGECODE='"
				+ sqlText(chargecode) + "' AND Bank ='" + sqlText(bank) + "' and Branch = '"
				+ sqlText(branch) + "'";

		// A fresh DataCtlr is created from the cached home on each call; the finally block only
		// drops the local reference.
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;

		try
		{
			rs = dataCtlr.getRowSet(sql);

			// Calling next() tests for an empty result; beforeFirst() then rewinds so the loop
			// below starts at the first row instead of skipping it.
			if (!rs.next())
			{
				throw new Exception("No Record Found");
			}
			rs.beforeFirst();

			// Every row writes the same three keys, so if several rows match, the values from the
			// last row are the ones returned.
			while (rs.next())
			{
				summary.put("ChargeCode", rs.getString("ChargeCode"));
				// The key is spelled "TiredOrBanded" although the column is TieredOrBanded;
				// callers look up this exact key, so renaming it would break them.
				summary.put("TiredOrBanded", rs.getString("TieredOrBanded"));
				summary.put("Description", rs.getString("DESCRIPTION"));
			}
		}
		catch (Exception ex)
		{
			// Only the message text is carried into the EJBException; the original exception is
			// not attached as a cause.
			throw new javax.ejb.EJBException(ex.getMessage());
		}
		finally
		{
			rs = null;
			dataCtlr = null;
		}
		return summary;
	}

	/**
	 * Prices one remittance charge for an amount and returns the charge GL head table plus
	 * "Charges" (a Double) and "InstrumentCode". The tiered/banded flag must be "T" or "B"; any
	 * other value gives null, and a null flag throws NullPointerException at the first equals
	 * call.
	 */
	public Hashtable getChargesDetails(String bank, String branch, String instrumentCode, String chargeCode, String tiredOrBanded, Date effectiveDate, double amount) throws Exception
	{
		Hashtable chargeSummary = new Hashtable();
		Hashtable glHeadMapping = new Hashtable();
		double dblRate = 0d, dblMultipleFactor = 0d, dblRatesPer = 0d, dblSlabAmount = 0d;
		double dblMinRate = 0d, dblMaxRate = 0d, dblSlabRate = 0d;
		int from2 = 0;
		double dblCharges = 0D, dblMinCharges = 0D, dblMaxCharges = 0D,dblAmount=0D;
		SimpleDateFormat dFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String effectiveDate1 = dFormat.format(effectiveDate);

		// Picks every slab row of the latest effective date on or before the given date for this
		// bank, branch, instrument and charge, sorted by ascending SlabAmount, which the tiered
		// walk depends on.
		String strTIeredChargeCalc = "select * from RemCharges  where bank= ? and branch= ? and INSTRUMENTCODE = ? and CHARGECODE = ?  and EffectiveDate =(select max(EffectiveDate) from RemCharges where bank= ? and branch= ?  and EffectiveDate <= ? and INSTRUMENTCODE = ? and CHARGECODE = ? ) order by SlabAmount Asc";

		// Subquery a finds the latest effective date on or before the given date and the smallest
		// SlabAmount not below the amount. Subquery b joins back on both values to fetch that one
		// slab's rate fields. If no row has exactly that date and slab together, the result is
		// empty.
		String strBandedChargeCalc = "select * from (select max(EFFECTIVEDATE) efdate,min(SLABAMOUNT) slbamt from Remcharges where EFFECTIVEDATE <=?  and SlabAmount >= ? and bank = ? and branch = ? and INSTRUMENTCODE =? and CHARGECODE =? )a,(select EFFECTIVEDATE dt,Rate,SLABAMOUNT samt,MULTIPLEFACTOR,RatesPer,MinCharges,MaxCharges  from RemCharges where bank = ? and branch = ? and INSTRUMENTCODE =? and CHARGECODE =? )b where efdate = dt and slbamt = samt";

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		Object[] lobjDB = null;
		RowSet rs;

		try
		{
			// "T" walks slabs cumulatively and "B" prices the whole amount at one slab; the
			// comparison is case-sensitive.
			if (tiredOrBanded.equals("T"))
			{
				double totalCharge = 0;
				try
				{

					// Bind values are positional and must follow the placeholders: bank, branch,
					// instrument and charge for the outer query, then bank, branch, date,
					// instrument and charge for the max(EffectiveDate) subquery.
					lobjDB = new Object[]
					{
							bank, branch, instrumentCode, chargeCode, bank,
							branch, effectiveDate, instrumentCode, chargeCode
					};

					// getDataMgr creates a new IDataMgr bean on each call, so the tiered and
					// banded paths each open their own.
					rs = getDataMgr().getRowSet(strTIeredChargeCalc, lobjDB);

					if (!rs.next())
					{
						throw new Exception("No Record Found");
					}
					rs.beforeFirst();

					// The walk continues until a slab at or above the amount has been priced and
					// from2 is set, or the rows run out; full slabs use continue so from2 stays 0.
					while (rs.next() && from2 == 0)
					{
						// The lower bound of the current slab is the previous row's SlabAmount,
						// and 0 for the first row, so slabs of 1000 and 5000 cover 0 to 1000 and
						// 1000 to 5000.
						double dblLastLevel = dblSlabAmount;
						// The bank, branch, instrument and charge parameters are overwritten from
						// the row; the GL head lookup and the returned InstrumentCode use these
						// row values.
						bank = rs.getString("Bank");
						branch = rs.getString("Branch");
						instrumentCode = rs.getString("InstrumentCode");
						effectiveDate = rs.getDate("EffectiveDate");
						dblSlabAmount = rs.getDouble("SlabAmount");
						chargeCode = rs.getString("ChargeCode");
						dblRate = rs.getDouble("Rate");
						double dblSlabFactor = rs.getDouble("SlabFactor");
						dblMultipleFactor = rs.getDouble("MultipleFactor");
						dblRatesPer = rs.getDouble("RatesPer");
						dblMinCharges = rs.getDouble("MinCharges");
						dblMaxCharges = rs.getDouble("MaxCharges");

						// The amount goes past this slab, so the full slab width is charged
						// through computeCharge. With slabs 1000 at rate 2 and 5000 at rate 1 and
						// an amount of 3000, the first slab adds (1000-0)*2/100 = 20.
						if ((amount - dblSlabAmount) > 0)
						{
							// the amount covers this whole slab: charge it and go on to the next slab
							totalCharge = totalCharge + computeCharge(amount,dblRatesPer,dblSlabAmount,dblRate,dblMultipleFactor,dblLastLevel,dblMinCharges,dblMaxCharges);
							System.out.println("----00000000---------"+totalCharge);
							continue;
						}
						else if(dblRate > 0d)
						{
							// This is the partial slab, charged at a percentage of the part above
							// the lower bound. Rounding up happens before dividing by 100, so the
							// result is rounded up to two decimals. Continuing the example,
							// ceil((3000-1000)*1)/100 = 20, for a total of 40; a product of 1234.5
							// would give 12.35.
							double dblNewAmount = Math.ceil((amount -dblLastLevel)  * dblRate);
							dblNewAmount = dblNewAmount / 100d;
							// The minimum and maximum are applied to this slab's share alone, not
							// to the running total.
							dblNewAmount = this.applyMinMaxCharges(dblNewAmount,dblMinCharges,dblMaxCharges);
							totalCharge = totalCharge + dblNewAmount ;
							System.out.println("----111111-ififi--T type--------------"+totalCharge);
						}
						else
						{
							// With a zero or negative rate, the charge is RatesPer for each
							// MultipleFactor units of the partial amount, rounded up to a whole
							// unit. For example, 2500 above the bound with RatesPer 5 and
							// MultipleFactor 1000 gives ceil(12.5) = 13.
							double dblNewAmount = Math.ceil((amount - dblLastLevel) * dblRatesPer / dblMultipleFactor);
							dblNewAmount = this.applyMinMaxCharges(dblNewAmount,dblMinCharges,dblMaxCharges);
							totalCharge = totalCharge + dblNewAmount;
						}
						System.out.println("----111111111111---T type--elelele-------------"+totalCharge);
						// Marks the slab containing the amount as priced, so the loop condition
						// stops the walk.
						from2 = 1;
					}

					// If the amount still exceeds the last SlabAmount read, every slab was full
					// and none contained the amount, so the highest slab is below the amount and
					// an error is raised instead of a charge.
					if ((amount - dblSlabAmount) > 0)
					{
						totalCharge = 0;
						throw new EJBException("SlabAmount Goes Out of Range pl Check the Slabs.......");
					}
					// getGlHead returns a new table of GL account fields, and the computed charge
					// and instrument code are added to it.
					glHeadMapping = getGlHead(bank, branch, chargeCode);
					glHeadMapping.put("Charges", new Double(totalCharge));
					System.out.println("-------T type---dblAmount - dblSlabAmount)>0---------dblCharges-------" + totalCharge);
					
					
					glHeadMapping.put("InstrumentCode",instrumentCode);
					
					return glHeadMapping;
				}
				catch (Exception ex)
				{
					throw ex;
				}

			}
			else if (tiredOrBanded.equals("B"))
			{

				try
				{

					// Bind order follows the banded SQL: date and amount for subquery a, then
					// bank, branch, instrument and charge for a, then the same four for b.
					lobjDB = new Object[]
					{
							effectiveDate, new Double(amount), bank,
							branch, instrumentCode, chargeCode, bank, branch,
							instrumentCode, chargeCode
					};
					rs = getDataMgr().getRowSet(strBandedChargeCalc,lobjDB);

					if (!rs.next())
					{
						throw new Exception("No Record Found");
					}
					rs.beforeFirst();

					rs.getMetaData();

					// Each row overwrites the rate fields, so the values of the last row are used;
					// the join normally yields one row.
					while (rs.next())
					{
						java.sql.Date effectiveDate2 = rs.getDate("EFDATE");
						dblSlabAmount = rs.getDouble("SLBAMT");
						dblRate = rs.getDouble("RATE");
						dblMultipleFactor = rs.getDouble("MultipleFactor");
						dblRatesPer = rs.getDouble("RatesPer");
						dblMinCharges = rs.getDouble("MinCharges");
						dblMaxCharges = rs.getDouble("MaxCharges");
					}

					// A positive rate is a percentage of the whole amount without rounding, for
					// example 25000 at rate 0.5 gives 125.
					if (dblRate > 0d)
					{
						dblCharges = amount * dblRate;
						dblCharges = dblCharges / 100d;
						System.out.println("------dblCharges-------------00000----" + dblCharges);
						System.out.println("------dblAmount-------------11111----" + amount);
						System.out.println("------dblRate-------------2222----" + dblRate);
						System.out.println("------dblMinCharges-------------3333----" + dblMinCharges);
						System.out.println("------dblMaxCharges-------------4444----" + dblMaxCharges);

						// Clamping follows the percentage: with MinCharges 50 and MaxCharges 100,
						// the 125 above becomes 100.
						double dblNewAmount = this.applyMinMaxCharges(dblCharges,dblMinCharges,dblMaxCharges);
						System.out.println("------AFTER getMinimumMaximumCharges-------------5555----" + dblNewAmount);

						glHeadMapping = getGlHead(bank, branch, chargeCode);
						glHeadMapping.put("Charges", new Double(dblNewAmount)); 
						glHeadMapping.put("InstrumentCode",instrumentCode);
						return glHeadMapping;
					}
					else
					{
						// A zero rate uses RatesPer per MultipleFactor without rounding, for
						// example 25000*5/1000 = 125. A negative rate matches neither branch and
						// the method falls through to return null.
						if (dblRate == 0d)
						{
							dblCharges = amount * dblRatesPer;
							dblCharges = dblCharges / dblMultipleFactor;
							System.out.println("------dblAmount-------------AAAAAA----" + amount);
							System.out.println("------dblRatesPer-------------BBBB----" + dblRatesPer);
							System.out.println("------dblMultipleFactor-------------CCCCC----" + dblMultipleFactor);
							System.out.println("------dblCharges-------------DDDDD----" + dblCharges);

							double dblNewAmount = this.applyMinMaxCharges(dblCharges,dblMinCharges,dblMaxCharges);

							System.out.println("------AFTER- GETMINMAX---------dblCharges-------" + dblNewAmount);

							glHeadMapping = getGlHead(bank, branch, chargeCode);
							glHeadMapping.put("Charges", new Double(dblNewAmount));
							glHeadMapping.put("InstrumentCode",instrumentCode);
							return glHeadMapping;
						}
					}
				}
				catch (Exception ex)
				{
					throw ex;
				}

			}

		}
		finally
		{
			// Clearing the locals here does not affect a table already chosen as the return value.
			rs = null;
			lobjDB = null;
			dataCtlr = null;
		}
		// Reached when the flag is neither "T" nor "B", or when a banded slab has a negative rate.
		return null;
	}

	/**
	 * Reads a flat global charge for a bank, branch and charge code in force on or before a date,
	 * together with its min/max and GL account fields. It returns an empty table when nothing
	 * matches.
	 */
	public Hashtable getChargesDetails(String bank, String branch, String chargeCode, Date effectiveDate) throws Exception
	{
		Hashtable chargeSummary = new Hashtable();
		SimpleDateFormat dFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String effectiveDate1 = dFormat.format(effectiveDate);
		// There is no ORDER BY, so when several effective dates qualify, the row used is the first
		// one the database returns, not necessarily the latest.
		String sql = "SELECT A.*, B.DESCRIPTION DESCRIPTION FROM GLOBALCHARGES A, CHARGESMASTER B WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.CHARGECODE = B.CHARGECODE AND A.BANK = ? AND A.BRANCH = ?  and A.CHARGECODE = ? AND A.EFFECTIVEDATE <= ? ";
		Object[] obj = null;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs;
		try
		{
			System.out.println(sql);
			obj = new Object[]
			{ bank, branch, chargeCode, effectiveDate };
			rs = getDataMgr().getRowSet(sql, obj);
			// The rowset is rewound before reading, so the single next() below reads the first
			// row.
			rs.beforeFirst();
			if (rs.next())
			{
				chargeSummary.put("ChargeCode", chargeCode);
				chargeSummary.put("ChargeCode", chargeCode);
				// Amounts are stored as Doubles; AccountISN is stored here as a String, whereas
				// getGlHead stores it as a Long.
				chargeSummary.put("ChargeAmount", new Double(rs.getDouble("ChargeAmount")));
				chargeSummary.put("MinCharges",new Double(rs.getDouble("MINIMUMCHARGE")));
				chargeSummary.put("MaxCharges",new Double(rs.getDouble("MAXIMUMCHARGE")));
				chargeSummary.put("Module", rs.getString("GLACCOUNTMODULE"));
				chargeSummary.put("Scheme", rs.getString("GLACCOUNTSCHEME"));
				chargeSummary.put("AccountNo", rs.getString("GLACCOUNTNO"));
				chargeSummary.put("AccountISN", rs.getString("GLACCOUNTISN"));				
			}
		}
		catch (Exception ex)
		{
			System.out.println(" getChargesDetails - exc :" + ex);
			// Any failure, including a failed lookup, is replaced by this fixed message; the
			// printed exception is the only trace of the cause.
			throw new Exception("No Charge Details found for the given data");
		}
		finally
		{
			rs = null;
			obj = null;
			dataCtlr = null;
		}
		return chargeSummary;
	}

	// charge for a whole slab, from the previous slab level up to this slab's amount
	private double computeCharge(double amount, double dblRatesPer,double dblSlabAmount, double dblRate, double dblMultipleFactor,double dblLastLevel, double dblMinCharges, double dblMaxCharges) throws Exception
	{
		// The charge spans the whole slab from dblLastLevel to dblSlabAmount and does not depend
		// on the amount passed in. A positive rate is a percentage: slab 1000 to 5000 at rate 1
		// gives 4000*1/100 = 40.
		if(dblRate > 0d)
		{
			// The result is also stored in the lastCharge field before clamping and returning, so
			// the field always holds the most recent whole-slab charge.
			lastCharge = (dblSlabAmount - dblLastLevel) * dblRate;
			lastCharge = lastCharge / 100d;
			lastCharge = this.applyMinMaxCharges(lastCharge,dblMinCharges,dblMaxCharges);
			return lastCharge;
		}
		else
		{
			// A zero or negative rate charges RatesPer per MultipleFactor, without the rounding up
			// used for partial slabs: a 4000 width with MultipleFactor 1000 and RatesPer 5 gives
			// 20.
			lastCharge = (dblSlabAmount - dblLastLevel) / dblMultipleFactor ;
			lastCharge = lastCharge * dblRatesPer;
			lastCharge = this.applyMinMaxCharges(lastCharge,dblMinCharges,dblMaxCharges);
			return lastCharge;
		}
	}

	/**
	 * Finds the GL account for a charge code through the GlobalCharges row with the latest
	 * effective date. It returns Module, Scheme, AccountNo, AccountISN and ChargeCode, or throws
	 * when no account is found.
	 */
	private Hashtable getGlHead(String bank, String branch, String chargeCode) throws Exception
	{
		Object lobjDB = null;
		Hashtable glHeadMapping = new Hashtable();
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs;
		// The max(EffectiveDate) here has no upper date bound, so the newest GlobalCharges entry
		// is used even if its date is after the charge date.
		String sql = "Select * from GeneralLedger where AccountISN in  (Select GLACCOUNTISN from GlobalCharges where ChargeCode='"+sqlText(chargeCode)+ "' and branch='" + sqlText(branch)+ "' AND Bank = '" + sqlText(bank) + "' AND EFFECTIVEDATE= (SELECT MAX(EFFECTIVEDATE) FROM GLOBALCHARGES WHERE ChargeCode ='"+ sqlText(chargeCode) + "' and branch='" + sqlText(branch)+ "' AND Bank = '" + sqlText(bank) + "'))";
		try
		{
			rs = dataCtlr.getRowSet(sql);

			// An empty result is turned into the fixed "GLHead Not Defined" error by the catch
			// below; beforeFirst rewinds after the emptiness test.
			if (!rs.next())
			{
				throw new Exception("No Record Found");
			}
			rs.beforeFirst();

			while (rs.next())
			{
				glHeadMapping.put("ChargeCode", chargeCode);
				glHeadMapping.put("Module", rs.getString("Module"));
				glHeadMapping.put("Scheme", rs.getString("Scheme"));
				glHeadMapping.put("AccountNo", rs.getString("AccountNo"));
				// AccountISN goes in as a Long, unlike the String used by the four-argument
				// getChargesDetails.
				glHeadMapping.put("AccountISN", new Long(rs.getLong("AccountISN")));
			}
		}
		catch (Exception ex)
		{
			System.out.println(ex);
			throw new javax.ejb.EJBException("Charge GLHead Not Defined For ChargeCode In Global Charges.");
		}
		finally
		{
			lobjDB = null;
			dataCtlr = null;
			sql = null;
		}
		return glHeadMapping;
	}

	/**
	 * Inserts the summary at position chargeCount, which matches the list size as long as every
	 * insert succeeds.
	 */
	public void setCharges(Hashtable chargeSummary) throws Exception
	{

		try
		{

			// Any exception from the insert, such as an index past the list size, is swallowed,
			// and chargeCount still advances.
			charges.add(chargeCount, chargeSummary);
		}
		catch (Exception ex) {}
		chargeCount++;

	} //end setCharges

	/**
	 * Returns the instance's own list, holding every summary added since the bean was created.
	 */
	public ArrayList getCharges() throws Exception
	{
		return charges;
	}

	/**
	 * Records the totals as Longs; the double overload stores the same keys as Doubles, so readers
	 * must cast to whichever type the last call stored.
	 */
	public void setTotalCharges(String strInstrumentCode,	long lngTotalChargeAmountDef, long lngTotalChargeAmountAct) throws Exception
	{
		totalCharges.put("InstrumentCode", strInstrumentCode);
		totalCharges.put("TotalChargeAmountDef", new Long(lngTotalChargeAmountDef));
		totalCharges.put("TotalChargeAmountAct", new Long(lngTotalChargeAmountAct));

	} //end setTotalCharges

	/**
	 * Overwrites the same three keys, so only the most recent call of either overload is kept.
	 */
	public void setTotalCharges(String strInstrumentCode,	double dblTotalChargeAmountDef, double dblTotalChargeAmountAct) throws Exception
	{
		totalCharges.put("InstrumentCode", strInstrumentCode);
		totalCharges.put("TotalChargeAmountDef", new Double(dblTotalChargeAmountDef));
		totalCharges.put("TotalChargeAmountAct", new Double(dblTotalChargeAmountAct));

	} //end setTotalCharges

	public Hashtable getTotalCharges() throws Exception
	{
		return totalCharges;
	}

	/**
	 * Lists the charge codes and descriptions for a bank and branch as a DHash. Keys are numbered
	 * from 1 per row: strChargeCode1, strDiscription1, strChargeCode2 and so on.
	 */
	public DHash getChargesCode(String strBankCode, String strBranchCode)throws Exception
	{
		DHash lobjChargesCode = new DHash();
		int lintSerialNumber=7024;
		Vector vecDataDef = new Vector();
		Vector vecData = new Vector();
		// The type vector names the type of the value at the same position in the value vector, so
		// both must be appended in the same order.
		vecDataDef.addElement("String");
		vecDataDef.addElement("String");
		vecData.addElement(strBankCode);
		vecData.addElement(strBranchCode);
		int intColumnCount=0;
		int intRowcount=0;
		String strValue=null;
		String strSubKey = null;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs;
 		try
		{
			rs = dataCtlr.getRowSet(lintSerialNumber,vecDataDef, vecData);
			try
			{
				 if (!rs.next())
				{
					throw new Exception("No Record Found");
				}
				rs.beforeFirst();
			}
			catch (Exception aexException)
			{
				// An empty result produces "No Global Charge Codes Specified, No Record Found",
				// which the outer catch wraps again in a new EJBException with the same message.
				throw new EJBException("No Global Charge Codes Specified, "+aexException.getMessage());
			}
		}
		catch (Exception aexException)
		{
			throw new EJBException(aexException.getMessage());
		}

		// The rowset was already rewound inside the try; rewinding again is harmless and makes
		// sure the loop sees the first row.
		rs.beforeFirst();
		// Column 1 is the code and column 2 the description; the index is raised to 2 for the
		// description and lowered back to 1 for the next row.
		intColumnCount=1;
		intRowcount=1;
		while (rs.next())
		{
			strValue = rs.getString(intColumnCount);
			// The row counter starts at 1, so two rows give keys strChargeCode1/strDiscription1
			// and strChargeCode2/strDiscription2.
			strSubKey = "strChargeCode" + intRowcount;
			lobjChargesCode.putString(strSubKey, strValue);

			intColumnCount++;

			strValue = rs.getString(intColumnCount);
			strSubKey = "strDiscription" + intRowcount;
			lobjChargesCode.putString(strSubKey, strValue);
			intColumnCount--;
			intRowcount++;
		}
		return lobjChargesCode;
	}

    /**
     * Container callbacks have empty bodies; the charges list and totals table are left as they
     * are.
     */
    public void ejbRemove() {}
	public void ejbActivate() {}
	public void ejbPassivate() {}
	public void setSessionContext(SessionContext pContext) {}

	/**
	 * Doubles every single quote so a value can sit inside a quoted SQL literal, for example
	 * O'Neil becomes O''Neil. A null stays null, and concatenating it yields the text null between
	 * the quotes.
	 */
	private static String sqlText(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * A bound of zero or below means that bound is not applied. The minimum is applied first and
	 * the maximum second, so if min exceeds max, the max wins. For example, 12 with min 25 gives
	 * 25; 150 with max 100 gives 100; 50 with min 60 and max 40 gives 40.
	 */
	private double applyMinMaxCharges(double dblCharges, double dblMinCharges,double dblMaxCharges) throws Exception
	{
		// Comparisons with NaN are false, so a NaN charge, such as 0/0 from a zero MultipleFactor,
		// passes through unchanged. An infinite charge is clamped only when a positive maximum is
		// set.
		if(dblMinCharges > 0d && dblCharges < dblMinCharges)
		{
			dblCharges = dblMinCharges;
		}
		if(dblMaxCharges > 0d && dblCharges > 	dblMaxCharges)
		{
			dblCharges = dblMaxCharges;
		}
		return dblCharges;
	}

	/**
	 * Returns the flat charge amount, its min/max and the GL account fields for a charge code on a
	 * date, as a DHash. It throws when the stored query returns no row.
	 */
	public DHash getMinMaxCharges(String strBank, String strBranch,Date dtEffectiveDate ,String strChargeCode)throws Exception
	{
		DHash lobjChargesCode = new DHash();
		int lintSerialNumber=7025;
		SimpleDateFormat dFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String effectiveDate1 = dFormat.format(dtEffectiveDate);
		Vector vecDataDef = new Vector();
		Vector vecData = new Vector();
		vecDataDef.addElement("String");
		vecDataDef.addElement("String");
		vecDataDef.addElement("String");
		// The fourth bind value is a Date, so its type name is "Date" rather than "String".
		vecDataDef.addElement("Date");
		vecData.addElement(strBank);
		vecData.addElement(strBranch);
		vecData.addElement(strChargeCode);
		vecData.addElement(dtEffectiveDate);

		double glnchargeAmt = 0D;
		double glndblMincharge = 0D;
		double glndblMaxcharge = 0D;
		String strGlAccModule = null;
		String strGlAccScheme = null;
		String strGlAccNo = null;
		long lngGlAccIsn = 0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs;
 		try
		{
			rs = dataCtlr.getRowSet(lintSerialNumber,vecDataDef, vecData);
			if (!rs.next())
			{
				throw new Exception("No Record Found");
			}
			rs.beforeFirst();
		}
		catch (Exception aexException)
		{
			throw new EJBException("No Such Global Charge Codes Specified, "+aexException.getMessage());
		}
		// Only the first row is read, and columns are read by position.
		rs.first();

		// Position order must match the query's select list: 1 amount, 2 min, 3 max, 4 GL ISN, 5
		// module, 6 account number, 7 scheme.
		glnchargeAmt = rs.getDouble(1);
		glndblMincharge = rs.getDouble(2);
		glndblMaxcharge = rs.getDouble(3);
		lngGlAccIsn = rs.getLong(4);
		strGlAccModule = rs.getString(5);
		strGlAccNo = rs.getString(6);
		strGlAccScheme = rs.getString(7);

		lobjChargesCode.putDouble("dblChargeAmount", glnchargeAmt);
		lobjChargesCode.putDouble("dblMincharge", glndblMincharge);
		lobjChargesCode.putDouble("dblMaxcharge", glndblMaxcharge);
		lobjChargesCode.putLong("lngGlAccIsn", lngGlAccIsn);
		lobjChargesCode.putString("strGlAccModule", strGlAccModule);
		lobjChargesCode.putString("strGlAccNo",strGlAccNo);
		lobjChargesCode.putString("strGlAccScheme",strGlAccScheme );

		// These assignments only drop local references before the return.
		rs = null;
		dataCtlr = null;
		vecDataDef= null;
		vecData = null;
		return lobjChargesCode;
	}

	/**
	 * Passes the amount and bounds to a ValidatorCtlr bean and returns its verdict unchanged.
	 */
	public boolean getValMinMaxCharges(double dblAmount, double dblMinCharges,double dblMaxCharges) throws Exception
	{
		ValidatorCtlr objvalidaterCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		return  objvalidaterCtlr.getValMinMaxCharges(dblAmount,dblMinCharges,dblMaxCharges);
	}
	/**
	 * Prices a bill charge from the DHash fields strBank, strBranch, strBillChequeType,
	 * strBillScheme, strChargeCode, dblAmount, dtEffective and strTiredOrBanded. It returns a
	 * table with "Charges" (a Double) and "strChargeCode", without GL head fields.
	 */
	public Hashtable getBillChargesDetails(DHash lobjInstrument) throws Exception
	{
		
		String strBank = lobjInstrument.getString("strBank");
		String strBranch = lobjInstrument.getString("strBranch");
		String strBillChequeType = lobjInstrument.getString("strBillChequeType");
		String strChargeCode = lobjInstrument.getString("strChargeCode");
		String strBillScheme = lobjInstrument.getString("strBillScheme");
		double dblAmount = lobjInstrument.getDouble("dblAmount");
		java.util.Date effectiveDate = lobjInstrument.getDate("dtEffective");
		String strTiredOrBanded = lobjInstrument.getString("strTiredOrBanded");

		Hashtable summary = new Hashtable();
		double dblCommission = 0D, dblMultipeOf = 0D,dblPerMultipleCharges = 0D, dblSlabAmount = 0D;
		int from2 = 0;
		double dblCharges = 0D, dblMinCharges = 0D, dblMaxCharges = 0D;
		double dblAmount2 = 0D;
		
		SimpleDateFormat dFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String effectiveDate1 = dFormat.format(effectiveDate);
		MainCtlr objMainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
	
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs;
		
		System.out.println("strTiredOrBanded===>"+strTiredOrBanded);

		try
		{
			Vector keysData = new Vector();
			Vector valsData = new Vector();
			// A missing strTiredOrBanded makes this equals call throw NullPointerException; other
			// values return null.
			if (strTiredOrBanded.equals("T"))
			{
				double totalCharge = 0;
				try
				{
					// Eleven positional values: bank, branch, cheque type, scheme, charge code and
					// date, then bank, branch, cheque type, scheme and charge code again. They are
					// bound in this order to stored query 10361.
					keysData.add("String");valsData.add(strBank);
					keysData.add("String");valsData.add(strBranch);
					keysData.add("String");valsData.add(strBillChequeType);
					keysData.add("String");valsData.add(strBillScheme);
					keysData.add("String");valsData.add(strChargeCode);
					keysData.add("Date");valsData.add(effectiveDate);
					
					keysData.add("String");valsData.add(strBank);
					keysData.add("String");valsData.add(strBranch);
					keysData.add("String");valsData.add(strBillChequeType);
					keysData.add("String");valsData.add(strBillScheme);
					keysData.add("String");valsData.add(strChargeCode);
					try
					{
						rs = dataCtlr.getRowSet(10361,keysData,valsData);
						if (!rs.next())
						{
							throw new Exception("No Record Found");	
						}
						rs.beforeFirst();
					}
					catch(Exception e){
						// Both query failures and an empty result end up as the single message "no
						// records in BillChargesCalc".
						System.out.println("TTT Exception thrown"+e.getMessage());
						throw new EJBException("no records in BillChargesCalc");
						
					}
					
				
					
					// The slab walk follows the same steps as the remittance tiered path, with the
					// bill columns in place of the remittance ones.
					while (rs.next() && from2 == 0)
					{
						double dblLastLevel = dblSlabAmount;
						effectiveDate = rs.getDate("EFFECTIVEDATE");
						dblSlabAmount = rs.getDouble("SLABAMOUNT");
						
						
						dblCommission = rs.getDouble("Commission");
						
						dblMultipeOf=rs.getDouble("MultipleOf");
                        dblPerMultipleCharges=rs.getDouble("PerMultipleCharge");
                        dblMinCharges=rs.getDouble("MinimumCharges");
                        dblMaxCharges=rs.getDouble("MaximumCharges");
                        
						if ((dblAmount - dblSlabAmount) > 0)
						{
							// the amount covers this whole slab: charge it and go on to the next slab
							totalCharge = totalCharge + computeCharge(dblAmount,dblPerMultipleCharges,dblSlabAmount,dblCommission,dblMultipeOf,dblLastLevel,dblMinCharges,dblMaxCharges);
							continue;
						}
						
						else
						{
		
							if(dblCommission > 0d)
							{
								// For the partial slab, Commission is a percentage rounded up to
								// two decimals, for example ceil(1500*0.75)/100 = ceil(1125)/100 =
								// 11.25.
								double dblNewAmount = Math.ceil((dblAmount -dblLastLevel)  * dblCommission);
								dblNewAmount = dblNewAmount / 100d;
								dblNewAmount = this.applyMinMaxCharges(dblNewAmount,dblMinCharges,dblMaxCharges);
								totalCharge = totalCharge + dblNewAmount;
							}
							else
							{
								double dblNewAmount = Math.ceil((dblAmount - dblLastLevel) * dblPerMultipleCharges / dblMultipeOf);
								dblNewAmount = this.applyMinMaxCharges(dblNewAmount,dblMinCharges,dblMaxCharges);
								totalCharge = totalCharge + dblNewAmount;
							}
							
						}
						
						from2 = 1;
					}

					// If the amount is above the last slab read, the bill slabs end below the
					// amount and an error is thrown.
					if ((dblAmount - dblSlabAmount) > 0)
					{
						
						
						totalCharge = 0;
						throw new EJBException("SlabAmount Goes Out of Range pl Check the Slabs.......");
					}
					
					
					summary.put("Charges", new Double(totalCharge));
					summary.put("strChargeCode", strChargeCode);
								
					return summary;
				}
				catch (Exception ex)
				{
					System.out.println("Exception thrown"+ex.getMessage());
					throw ex;
				}
		
			}
			else if (strTiredOrBanded.equals("B"))
			{
				// Both vectors are still empty on this path; clearing them keeps the banded bind
				// list independent of the tiered one.
				keysData.clear();
				valsData.clear();
				try
				{
					keysData.add("Date");valsData.add(effectiveDate);
					// The amount is sent as its string form under the type name "double", for
					// example "25000.0".
					keysData.add("double");valsData.add(String.valueOf(dblAmount));
					keysData.add("String");valsData.add(strBank);
					keysData.add("String");valsData.add(strBranch);
					keysData.add("String");valsData.add(strBillChequeType);
					keysData.add("String");valsData.add(strBillScheme);
					keysData.add("String");valsData.add(strChargeCode);
					keysData.add("String");valsData.add(strBank);
					keysData.add("String");valsData.add(strBranch);
					keysData.add("String");valsData.add(strBillChequeType);
					keysData.add("String");valsData.add(strBillScheme);
					keysData.add("String");valsData.add(strChargeCode);
					
					try
					{
				
					rs = dataCtlr.getRowSet(10362,keysData,valsData);
					
					}catch (Exception e) {
						System.out.println("Exception thrown"+e.getMessage());
					    throw new Exception(e.getMessage());
					}
					// Unlike the tiered path, a missing or empty banded result returns null
					// instead of throwing.
					if(rs!=null)
					{
					if (!rs.first())
					
						return null;
					
					}
					else
					{
						return null;
					}
					int i = 1;
					rs.beforeFirst();
					// The last row read supplies the rate fields; the counter only numbers the
					// printed trace lines.
					while (rs.next())
					{
						System.out.println("After rsbillchargecalc beforeFirst in while");
						effectiveDate = rs.getDate("efdate");
						dblSlabAmount = rs.getDouble("slbamt");
						dblCommission = rs.getDouble("Commission");
						
						dblMultipeOf=rs.getDouble("MultipleOf");
                        dblPerMultipleCharges=rs.getDouble("PerMultipleCharge");
                        dblMinCharges=rs.getDouble("MinimumCharges");
                        dblMaxCharges=rs.getDouble("MaximumCharges");
						System.out.println("After rsbillchargecalc beforeFirst in while" + i);
						i++;
					}

						
					// A positive Commission is a percentage of the full amount, not rounded; zero
					// uses PerMultipleCharge per MultipleOf; a negative Commission reaches the
					// final return null.
					if (dblCommission > 0d)
					{
						dblCharges = dblAmount * dblCommission;
						dblCharges = dblCharges / 100d;
						double dblNewAmount = this.applyMinMaxCharges(dblCharges,dblMinCharges,dblMaxCharges);
						summary.put("Charges", new Double(dblNewAmount));
						summary.put("strChargeCode", strChargeCode);
												
						return summary;
					}
					
					else
					{
						if (dblCommission == 0d)
						{
							dblCharges = dblAmount * dblPerMultipleCharges;
							dblCharges = dblCharges / dblMultipeOf;
							double dblNewAmount = this.applyMinMaxCharges(dblCharges,dblMinCharges,dblMaxCharges);
							summary.put("Charges", new Double(dblNewAmount));
							summary.put("strChargeCode", strChargeCode);
							
							return summary;
						}
					}

				}
				catch (Exception ex)
				{
					System.out.println("Exception thrown"+ex.getMessage());
					throw ex;
				}
			}
		}
		finally
		{
			rs = null;
			dataCtlr = null;
		}
		return null;

	}

	/**
	 * Prices a foreign-contract charge from the DHash fields strBank, strBranch, strContractType,
	 * strChargeCode, dblAmount, dtEffective and strTiredOrBanded. It uses the same tiered and
	 * banded rules and returns "Charges" and "strChargeCode".
	 */
	public Hashtable getFCChargesDetails(DHash lobjInstrument) throws Exception
	{
		Hashtable summary = new Hashtable();
		

		String strBank = lobjInstrument.getString("strBank");
		String strBranch = lobjInstrument.getString("strBranch");
		String strContractType = lobjInstrument.getString("strContractType");
		String strBillChequeType = lobjInstrument.getString("strBillChequeType");
		String strChargeCode = lobjInstrument.getString("strChargeCode");
		double dblAmount = lobjInstrument.getDouble("dblAmount");
		java.util.Date effectiveDate = lobjInstrument.getDate("dtEffective");
		String strTiredOrBanded = lobjInstrument.getString("strTiredOrBanded");
		
		double dblCommission = 0D, dblMultipeOf = 0D,dblPerMultipleCharges = 0D, dblSlabAmount = 0D;
		int from2 = 0;
		double dblCharges = 0D, dblMinCharges = 0D, dblMaxCharges = 0D;
		double dblAmount2 = 0D;
		
		// The date is formatted as a two-digit day, the month abbreviation in the default locale,
		// and a four-digit year, and is placed as a quoted literal in the SQL below.
		SimpleDateFormat dFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String effectiveDate1 = dFormat.format(effectiveDate);

		// The amount is appended with Double.toString, for example 25000.0, and the date
		// comparison relies on the database accepting the formatted date literal.
		String strBandedChargeCalc = "select efdate ,slbamt ,Commission ,MultipleOf,PerMultipleCharge ,MinimumCharges ,MaximumCharges from(select max(EffectiveDate ) efdate,min(SlabAmount) slbamt from FCchargeCalc where EffectiveDate <='"+ effectiveDate1+ "' and SlabAmount >="+ dblAmount+ " and bank ='"+ sqlText(strBank)+ "' and branch ='"+ sqlText(strBranch)+ "' and ContractType ='"+ sqlText(strContractType)+ "' and chargecode ='"+ sqlText(strChargeCode)+ "')a,(select EffectiveDate dt,Commission,SlabAmount samt,MultipleOf,PerMultipleCharge, MinimumCharges,MaximumCharges from FCchargeCalc "
							  + " where bank = '"+ sqlText(strBank)+ "' and branch = '"+ sqlText(strBranch)+ "' and ContractType ='"+ sqlText(strContractType)+ "' and chargecode = '"
							+ sqlText(strChargeCode)+ "')b where efdate = dt and slbamt = samt";
		

		// The tiered query picks all slabs of the latest date on or before the formatted date,
		// ascending by SlabAmount, which the walk below requires.
		String strTIeredChargeCalc ="select * from FCchargeCalc"
			+ " where bank = '"+sqlText(strBank)+"' and branch = '"+sqlText(strBranch)+"' and ContractType = '"+sqlText(strContractType)+"' and\t chargecode = '"+sqlText(strChargeCode)+"' and EffectiveDate = (select max(EffectiveDate) from FCchargeCalc"
			 + " where EffectiveDate <= '"+effectiveDate1+"' and bank = '"+sqlText(strBank)+"' and branch = '"+sqlText(strBranch)+"' and ContractType = '"+sqlText(strContractType)+"' and chargecode = '"+sqlText(strChargeCode)+"') order by SlabAmount Asc";
			
			 
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		Object lobjDB = null;
		RowSet rs;

		try
		{
			if (strTiredOrBanded.equals("T"))
			{
				double totalCharge = 0;
				try
				{
					rs = dataCtlr.getRowSet(strTIeredChargeCalc);
					try
					{
					// The inner catch turns an empty result into "no records in FCchargeCalc."
					// before the walk starts.
					if (!rs.next())
					{
						throw new Exception("No Record Found");	
					}
					rs.beforeFirst();
				}catch(Exception e){throw new EJBException("no records in FCchargeCalc.");}
					
					
					while (rs.next() && from2 == 0)
					{
						double dblLastLevel = dblSlabAmount;
						effectiveDate = rs.getDate("EffectiveDate");
						dblSlabAmount = rs.getDouble("SlabAmount");
						dblCommission = rs.getDouble("Commission");
						
						dblMultipeOf=rs.getDouble("MultipleOf");
                        dblPerMultipleCharges=rs.getDouble("PerMultipleCharge");
                        dblMinCharges=rs.getDouble("MinimumCharges");
                        dblMaxCharges=rs.getDouble("MaximumCharges");
                        
						// Full slabs are priced through computeCharge and the walk continues; the
						// first slab at or above the amount is priced partially and ends it.
						if ((dblAmount - dblSlabAmount) > 0)
						{
							// the amount covers this whole slab: charge it and go on to the next slab
							totalCharge = totalCharge + computeCharge(dblAmount,dblPerMultipleCharges,dblSlabAmount,dblCommission,dblMultipeOf,dblLastLevel,dblMinCharges,dblMaxCharges);
							continue;
						}
						
						else
						{
							if(dblCommission > 0d)
							{
								double dblNewAmount = Math.ceil((dblAmount -dblLastLevel)  * dblCommission);
								dblNewAmount = dblNewAmount / 100d;
								dblNewAmount = this.applyMinMaxCharges(dblNewAmount,dblMinCharges,dblMaxCharges);
								totalCharge = totalCharge + dblNewAmount;
							}
							else
							{
								double dblNewAmount = Math.ceil((dblAmount - dblLastLevel) * dblPerMultipleCharges / dblMultipeOf);
								dblNewAmount = this.applyMinMaxCharges(dblNewAmount,dblMinCharges,dblMaxCharges);
								totalCharge = totalCharge + dblNewAmount;
							}
						}
						
						from2 = 1;
					}

					// Amounts above the highest slab raise the out-of-range error.
					if ((dblAmount - dblSlabAmount) > 0)
					{
						totalCharge = 0;
						throw new EJBException("SlabAmount Goes Out of Range pl Check the Slabs.......");
					}
					summary.put("Charges", new Double(totalCharge));
					summary.put("strChargeCode", strChargeCode);
					return summary;
				}
				catch (Exception ex)
				{
					throw ex;
				}

			}
			else if (strTiredOrBanded.equals("B"))
			{

				try
				{
					rs = dataCtlr.getRowSet(strBandedChargeCalc);
					try
					{
					// The emptiness test and rewind guard the banded loop, which keeps the last
					// row's values.
					if (!rs.next())
					{
						throw new Exception("No Record Found");	
					}
					rs.beforeFirst();
				}catch(Exception e){throw new EJBException("no records in FCchargeCalc");}
					rs.getMetaData();

					while (rs.next())
					{
						effectiveDate = rs.getDate("efdate");
						dblSlabAmount = rs.getDouble("slbamt");
						dblCommission = rs.getDouble("Commission");
						
						dblMultipeOf=rs.getDouble("MultipleOf");
                        dblPerMultipleCharges=rs.getDouble("PerMultipleCharge");
                        dblMinCharges=rs.getDouble("MinimumCharges");
                        dblMaxCharges=rs.getDouble("MaximumCharges");
					}

					// Banded pricing: a positive Commission is a percentage, zero is per-multiple,
					// and a negative value returns null.
					if (dblCommission > 0d)
					{
						dblCharges = dblAmount * dblCommission;
						dblCharges = dblCharges / 100d;
						double dblNewAmount = this.applyMinMaxCharges(dblCharges,dblMinCharges,dblMaxCharges);
						summary.put("Charges", new Double(dblNewAmount));
						summary.put("strChargeCode", strChargeCode);
						return summary;
					}
					else
					{
						if (dblCommission == 0d)
						{
							dblCharges = dblAmount * dblPerMultipleCharges;
							dblCharges = dblCharges / dblMultipeOf;
							double dblNewAmount = this.applyMinMaxCharges(dblCharges,dblMinCharges,dblMaxCharges);
							summary.put("Charges", new Double(dblNewAmount));
							summary.put("strChargeCode", strChargeCode);
							return summary;
						}
					}

				}
				catch (Exception ex)
				{
					throw ex;
				}

			}

		}
		finally
		{
			rs = null;
			lobjDB = null;
			dataCtlr = null;
		}
		return null;

	}

	/**
	 * Prices a charge for the BGLC tables from the DHash fields strBank, strBranch, BGLCType,
	 * BGLCScheme, strChargeCode, dblAmount, dtEffective and strTiredOrBanded. It returns "Charges"
	 * and "strChargeCode".
	 */
	public Hashtable getBGLCChargesDetails(DHash lobjInstrument) throws Exception
	{
		
		String strBank = lobjInstrument.getString("strBank");
		String strBranch = lobjInstrument.getString("strBranch");
		String strBGLCType = lobjInstrument.getString("BGLCType");
		String strChargeCode = lobjInstrument.getString("strChargeCode");
		String strBGLCScheme = lobjInstrument.getString("BGLCScheme");
		double dblAmount = lobjInstrument.getDouble("dblAmount");
		java.util.Date effectiveDate = lobjInstrument.getDate("dtEffective");
		String strTiredOrBanded = lobjInstrument.getString("strTiredOrBanded");

		Hashtable summary = new Hashtable();
		double dblCommission = 0D, dblMultipeOf = 0D,dblPerMultipleCharges = 0D, dblSlabAmount = 0D;
		int from2 = 0,i=0;
		double dblCharges = 0D, dblMinCharges = 0D, dblMaxCharges = 0D,dblAmount2 = 0D;
		SimpleDateFormat dFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String effectiveDate1 = dFormat.format(effectiveDate);
		
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		Object lobjDB = null;
		RowSet rs;

		try
		{

			if (strTiredOrBanded.equals("T"))
			{
				double totalCharge = 0;
				try
				{
					// Selects all slabs of the latest effective date on or before the formatted
					// date for the five key values, in ascending SlabAmount order.
					rs = dataCtlr.getRowSet("select * from bglcchargecalc where bank = '"+sqlText(strBank)+"' and branch = '"+sqlText(strBranch)+"' and "
							+ "bglcType = '"+sqlText(strBGLCType)+"' and "
							+ "bglcscheme = '"+sqlText(strBGLCScheme)+"' and "
							+ "chargecode = '"+sqlText(strChargeCode)+"' "
							  + "and EffectiveDate = (select max(EffectiveDate) from bglcchargecalc where EffectiveDate <= '"+effectiveDate1+"' "
							   + "and bank = '"+sqlText(strBank)+"' and branch = '"+sqlText(strBranch)+"' and bglcType = '"+sqlText(strBGLCType)+"' "
							   + "and bglcscheme = '"+sqlText(strBGLCScheme)+"' and chargecode = '"+sqlText(strChargeCode)+"') order by SlabAmount Asc");
					// A null or empty first result triggers one rerun of an equivalent query; only
					// if that second result is also empty is "no records found in BGLCChargesCalc"
					// thrown.
					if(rs==null || !rs.next())
					{
						rs = dataCtlr.getRowSet("select * from bglcchargecalc where bank = '"+sqlText(strBank)+"' and branch = '"+sqlText(strBranch)+"' and "
							+ "bglcType = '"+sqlText(strBGLCType)+"' and "
							+ "bglcscheme = '"+sqlText(strBGLCScheme)+"' and "
							+ "chargecode = '"+sqlText(strChargeCode)+"' "
						   + "and (EffectiveDate) = (select max(EffectiveDate) from bglcchargecalc where EffectiveDate <= '"+effectiveDate1+"' "
						   + "and bank = '"+sqlText(strBank)+"' and branch = '"+sqlText(strBranch)+"' and bglcType = '"+sqlText(strBGLCType)+"' "
						   + "and  bglcscheme = '"+sqlText(strBGLCScheme)+"' and chargecode = '"+sqlText(strChargeCode)+"')  order by SlabAmount Asc");
						
						   try
						   {
						if(!rs.next())
						{	
							throw new Exception("No Record Found");
						}	
						rs.beforeFirst();
					}
					catch(Exception e){
						throw new EJBException("no records found in BGLCChargesCalc");
						}
								
					}
							
					// The emptiness test above consumed the first row, so the rowset is rewound
					// before the walk.
					rs.beforeFirst();
										
				
					while (rs.next() && from2 == 0)
					{
						double dblLastLevel = dblSlabAmount;
						effectiveDate = rs.getDate("EFFECTIVEDATE");
						dblSlabAmount = rs.getDouble("SLABAMOUNT");
						dblCommission = rs.getDouble("Commission");
						
						dblMultipeOf=rs.getDouble("MultipleOf");
                        dblPerMultipleCharges=rs.getDouble("PerMultipleCharge");
                        dblMinCharges=rs.getDouble("MinimumCharges");
                        dblMaxCharges=rs.getDouble("MaximumCharges");
                        
						// A full slab is charged in full and the walk moves on; otherwise the
						// partial slab is priced and the walk ends.
						if ((dblAmount - dblSlabAmount) > 0)
						{
							// the amount covers this whole slab: charge it and go on to the next slab
							totalCharge = totalCharge + computeCharge(dblAmount,dblPerMultipleCharges,dblSlabAmount,dblCommission,dblMultipeOf,dblLastLevel,dblMinCharges,dblMaxCharges);
							continue;
						}
						
						else
						{
							if(dblCommission > 0d)
							{
								double dblNewAmount = Math.ceil((dblAmount -dblLastLevel)  * dblCommission);
								dblNewAmount = dblNewAmount / 100d;
								dblNewAmount = this.applyMinMaxCharges(dblNewAmount,dblMinCharges,dblMaxCharges);
								totalCharge = totalCharge + dblNewAmount;
							}
							else
							{
								double dblNewAmount = Math.ceil((dblAmount - dblLastLevel) * dblPerMultipleCharges / dblMultipeOf);
								dblNewAmount = this.applyMinMaxCharges(dblNewAmount,dblMinCharges,dblMaxCharges);
								totalCharge = totalCharge + dblNewAmount;
							}
						}
						
						from2 = 1;
					}

					// An amount past the last slab gives the out-of-range error.
					if ((dblAmount - dblSlabAmount) > 0)
					{
						totalCharge = 0;
						throw new EJBException("SlabAmount Goes Out of Range pl Check the Slabs.......");
					}
					summary.put("Charges", new Double(totalCharge));
					summary.put("strChargeCode", strChargeCode);
					return summary;
				}
				catch (Exception ex)
				{
					throw ex;
				}

			}
			else if (strTiredOrBanded.equals("B"))
			{

				try
				{
					// Subquery a takes the latest date on or before the charge date and the
					// smallest slab not below the amount. Subquery b joins on both to fetch that
					// slab's pricing columns.
					String strBandedChargeCalc =
						"select efdate,slbamt,Commission,MultipleOf,PerMultipleCharge,MinimumCharges,MaximumCharges from(select max(EffectiveDate) efdate,min(SlabAmount) slbamt from bglcchargecalc where EffectiveDate <='"+effectiveDate1+"' and SlabAmount >="+dblAmount+" and bank ='"+sqlText(strBank)+"' and branch ='"+sqlText(strBranch)+"' and bglcType ='"+sqlText(strBGLCType)+"' and bglcscheme ='"
						+sqlText(strBGLCScheme)+"' and chargecode ='"+sqlText(strChargeCode)+"' "+ ")a,(select EffectiveDate dt,Commission,SlabAmount samt,MultipleOf,PerMultipleCharge, MinimumCharges,MaximumCharges from bglcchargecalc "
						+ "where bank = '"+sqlText(strBank)+"' and branch = '"+sqlText(strBranch)+"' and "
						+ "bglcType = '"+sqlText(strBGLCType)+"' and "
						+ "bglcscheme = '"+sqlText(strBGLCScheme)+"' and "
						+ "chargecode = '"+sqlText(strChargeCode)+"' "
						+")b where efdate = dt and slbamt = samt";

					rs = dataCtlr.getRowSet(strBandedChargeCalc);
					// Like the tiered path, an empty result is retried once with an equivalent
					// query before the error is thrown.
					if(rs==null || !rs.next())
					{
						rs = dataCtlr.getRowSet("select efdate,slbamt,Commission,MultipleOf,PerMultipleCharge,"
								+ "MinimumCharges,MaximumCharges from(select max(EffectiveDate) efdate,min(SlabAmount) slbamt "
								+ "from bglcchargecalc where EffectiveDate <='"+effectiveDate1+"' and SlabAmount >="+dblAmount+" "
								+ "and bank ='"+sqlText(strBank)+"' and branch ='"+sqlText(strBranch)+"' and bglcType ='"+sqlText(strBGLCType)+"' "
								+ "and bglcscheme ='"+sqlText(strBGLCScheme)+"' and chargecode ='"+sqlText(strChargeCode)+"'"
								+ ")a,(select EffectiveDate dt,Commission,SlabAmount samt,MultipleOf,PerMultipleCharge,"
								+ " MinimumCharges,MaximumCharges from bglcchargecalc where bank = '"+sqlText(strBank)+"' "
								+ "and branch = '"+sqlText(strBranch)+"' and "
								+ "bglcType = '"+sqlText(strBGLCType)+"' and "
								+ "bglcscheme = '"+sqlText(strBGLCScheme)+"' and "
								+ "chargecode = '"+sqlText(strChargeCode)+"' "
								+ ")b where efdate = dt and slbamt = samt");
						
						try
						{
						if(!rs.next())
						{	
							throw new Exception("No Record Found");
						}
						rs.beforeFirst();
					}
					catch(Exception e){throw new EJBException("no records found in BGLCChargesCalc");}
					}
					// The rowset is rewound after the emptiness test, and the loop keeps the last
					// row's pricing values.
					rs.beforeFirst();
					while (rs.next())
					{
						effectiveDate = rs.getDate("efdate");
						dblSlabAmount = rs.getDouble("slbamt");
						dblCommission = rs.getDouble("Commission");
						
						dblMultipeOf=rs.getDouble("MultipleOf");
                        dblPerMultipleCharges=rs.getDouble("PerMultipleCharge");
                        dblMinCharges=rs.getDouble("MinimumCharges");
                        dblMaxCharges=rs.getDouble("MaximumCharges");
					}

					// A positive Commission is a percentage of the amount, zero is per-multiple,
					// and a negative Commission leads to the trailing return null.
					if (dblCommission > 0d)
					{
						dblCharges = dblAmount * dblCommission;
						dblCharges = dblCharges / 100d;
						double dblNewAmount = this.applyMinMaxCharges(dblCharges,dblMinCharges,dblMaxCharges);
						summary.put("Charges", new Double(dblNewAmount));
						summary.put("strChargeCode", strChargeCode);
						return summary;
					}
					else
					{
						if (dblCommission == 0d)
						{
							dblCharges = dblAmount * dblPerMultipleCharges;
							dblCharges = dblCharges / dblMultipeOf;
							double dblNewAmount = this.applyMinMaxCharges(dblCharges,dblMinCharges,dblMaxCharges);
							summary.put("Charges", new Double(dblNewAmount));
							summary.put("strChargeCode", strChargeCode);
							return summary;
						}
					}

				}
				catch (Exception ex)
				{
					throw ex;
				}

			}

		}
		finally
		{
			rs = null;
			lobjDB = null;
			dataCtlr = null;
		}
		return null;

	}
	/**
	 * Returns the distinct charge codes, descriptions and transaction types configured for an
	 * instrument, positioned before the first row. It throws "No ChargeCode found" when none
	 * exist.
	 */
	public RowSet getChargeCodes(String strBank,String strBranch,String strInstrumentCode)throws Exception
	{
		String sql="Select Distinct r.ChargeCode  ChargeCode ,c.Description, r.TXNTYPE  from RemCharges  r,Chargesmaster c where r.Bank = '"+sqlText(strBank)+"' and r.Branch = '"+sqlText(strBranch)+"'  and r.InstrumentCode = '"+sqlText(strInstrumentCode)+"'  and  r.Bank = c.Bank and      r.Branch = c.Branch and   r.ChargeCode = c.ChargeCode  ";
		RowSet objCodes=null;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try{	
			objCodes = dataCtlr.getRowSet(sql);
			try
			{
				if(!objCodes.next())
				{
					throw new Exception("No Record Found");
				}
				// The rewind is needed because the emptiness test moved the cursor onto the first
				// row.
				objCodes.beforeFirst();
				return objCodes;
			}
			catch(Exception ex)
			{
				throw new EJBException("No ChargeCode found");
			}
		}
		finally
		{
			// The return value is evaluated before this finally runs, so clearing objCodes does
			// not affect the rowset already returned.
			objCodes = null;
			dataCtlr = null;
		}
	}
	/**
	 * Fetches the inspection detail rows for an account and inspection date; any failure is
	 * replaced by a fixed message.
	 */
	public RowSet getWareHouseDtls(long lngAccountISN,String strIDate)throws Exception
	{
		// The account ISN is appended as a number and the date string as an escaped quoted
		// literal.
		String sql="Select * from WareHouseInspDtl where AccountISN="+lngAccountISN+"And InspectionDate='"+sqlText(strIDate)+"'";
			
	
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try{	
			return dataCtlr.getRowSet(sql);
			
		}
		catch(Exception ex)
		{
			throw new Exception("Unable to Fetch Records from WareHouse");
		}
		finally
		{
			dataCtlr = null;
		}
		
	}
	/**
	 * Fetches the stock master rows for an account and inspection date; unlike the detail fetch,
	 * failures propagate as thrown.
	 */
	public RowSet getWareHouseMstr(long lngAccountISN,String strIDate)throws Exception
	{
		
		String sql="Select * from WareHouseStkMast where AccountISN="+lngAccountISN+"And InspectionDate='"+sqlText(strIDate)+"'";
			
	
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try{	
			return dataCtlr.getRowSet(sql);
			
		}
		finally
		{
			dataCtlr = null;
		}
	}
	/**
	 * Adds one inspection detail line and then keeps the master total in step. A new inspection
	 * inserts a master row whose total is this line's value; otherwise the line's value is added
	 * to the existing master total.
	 */
	public void addWareHouseDtls(DHash values,DHash dHashDtls) throws Exception
	{
		
		
			// Key fields (bank, branch, module, scheme, account, ISN, date) come from dHashDtls,
			// and the stock line values come from values. Text is escaped with sqlText and numbers
			// are appended directly.
			String strInsert="Insert into WareHouseInspDtl (Bank,Branch,Module,Scheme,AccountNo,AccountISN,"+
				"InspectionDate,Inspector,StockCode,StockCategory,StockDescription,Unit,OpeningStock,"+
				"NoOfRCPTs,NOOfIssues,ClosingStock,RatePerUnit,CurrentValue,Remarks)Values ('"+sqlText(dHashDtls.getString("strBank"))
				+"','"+sqlText(dHashDtls.getString("strBranch"))+"','"+sqlText(dHashDtls.getString("strModule"))+"','"+
				sqlText(dHashDtls.getString("strScheme"))+"','"+sqlText(dHashDtls.getString("strAccountNo"))+"',"+
				dHashDtls.getLong("lngAccountISN")+",'"+sqlText(dHashDtls.getString("strIDate"))+"','"+sqlText(values.getString("inspector"))+
				"','"+ sqlText(values.getString("stockcode"))+"','"+sqlText(values.getString("stockcategory"))+"','"+
				sqlText(values.getString("stockdescription"))+"','"+	sqlText(values.getString("unit"))+"',"+	values.getDouble("opngstock")+","+
				values.getDouble("noofrcpts")+","+ values.getDouble("noofissues")+","+values.getDouble("clsngstock")+","+
				values.getDouble("rateperunit")+","+ values.getDouble("currentvalue")+",'"+
				sqlText(values.getString("remarks"))+ "')";
		
		
			DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
			System.out.println(" strInsert "+strInsert);
			try
			{		
				// The detail row is inserted before the master is touched, so a failure here
				// leaves the master unchanged.
				dataCtlr.addNewRecord(strInsert);
			}
			catch(Exception ex)
			{
				throw new javax.ejb.EJBException("Fail to Insert into WareHsDtls");
			}
			// blnNew decides between inserting a master row and adding to an existing one.
			if(dHashDtls.getBoolean("blnNew"))
			{
				strInsert="Insert into WareHouseStkMast (Bank,Branch,Module,Scheme,AccountNo,AccountISN,"+
				"InspectionDate,GodownLocation,Remarks,TotalStockValue,OfficerId) values ('"+sqlText(dHashDtls.getString("strBank"))
				+"','"+sqlText(dHashDtls.getString("strBranch"))+"','"+sqlText(dHashDtls.getString("strModule"))+"','"+sqlText(dHashDtls.getString
				("strScheme"))+"','"+sqlText(dHashDtls.getString("strAccountNo"))+"',"+dHashDtls.getLong("lngAccountISN")+",'"+
				sqlText(dHashDtls.getString("strIDate"))+"','"+sqlText(dHashDtls.getString("godownloc"))+"','"+sqlText(dHashDtls.getString("remarks"))
				+"',"+values.getDouble("currentvalue")+",'"+sqlText(dHashDtls.getString("user"))+"')";
			
				System.out.println("------  ----- --- >"+strInsert);
				try
				{
					dataCtlr.addNewRecord(strInsert);
				}
				catch(Exception ex)
				{
					throw new javax.ejb.EJBException("Fail to Insert into WareHsStkMast");
				}
			}
		
			else
			{
				int nRows=0;
				// The update adds the line's current value to TotalStockValue for the account and
				// inspection date, using bound parameters.
				strInsert="Update WareHouseStkMast set TotalStockValue=TotalStockValue + ? where AccountISN=? And InspectionDate=?";
				ArrayList params=new ArrayList();
				params.add(new Double(values.getDouble("currentvalue")));
				params.add(new Long(dHashDtls.getLong("lngAccountISN")));
				params.add(dHashDtls.getString("strIDate"));
				System.out.println("== --- -- > "+strInsert);
				try
				{
					nRows=dataCtlr.updateRecord(strInsert,params);
				}
				catch(Exception ex)
				{
					throw new javax.ejb.EJBException("Unable to Update WareHsStkMast");
				}
				finally
				{
					dataCtlr = null;
				}
				// Zero updated rows means no master row exists for that account and date, which is
				// reported as an update failure after the detail row has already been inserted.
				if(nRows==0)
				{
					
					throw new javax.ejb.EJBException("Unable to Update WareHsStkMast");
				}
			}
			dataCtlr = null;
		
		return;
	}
	/**
	 * Replaces one inspection detail line and adjusts the master total by the change in its value.
	 * The line is identified by account ISN, inspection date, and its old stock code and unit, so
	 * those two can themselves be changed.
	 */
	public void modifyWareHouseInspDtl(DHash newValues,DHash oldValues,DHash keys) throws Exception
	{
		String strInsert=null;
		int nRows=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		
		// The twelve SET values come first, then the four WHERE values, in the same order as the
		// params list below.
		strInsert="Update wareHouseInspDtl set Inspector=?,stockcode=?,StockCategory=?,stockDescription=?,unit=?,OpeningStock=?,"+
			"NoOfRcpts=?,noofissues=?, ClosingStock=?, RatePerUnit=?,CurrentValue=?,Remarks=? where AccountISN=? And InspectionDate=?"+
			" And StockCode=? And Unit=?";
		ArrayList params=new ArrayList();
		params.add(newValues.getString("inspector"));
		params.add(newValues.getString("stockcode"));
		params.add(newValues.getString("stockcategory"));
		params.add(newValues.getString("stockdescription"));
		params.add(newValues.getString("unit"));
		params.add(new Double(newValues.getDouble("opngstock")));
		params.add(new Double(newValues.getDouble("noofrcpts")));
		params.add(new Double(newValues.getDouble("noofissues")));
		params.add(new Double(newValues.getDouble("clsngstock")));
		params.add(new Double(newValues.getDouble("rateperunit")));
		params.add(new Double(newValues.getDouble("currentvalue")));
		params.add(newValues.getString("remarks"));
		params.add(new Long(keys.getLong("lngAccountISN")));
		params.add(keys.getString("strIDate"));
		params.add(oldValues.getString("stockcode"));
		params.add(oldValues.getString("unit"));
		try
		{
			nRows=dataCtlr.updateRecord(strInsert,params);
		}
		catch(Exception ex)
		{
			throw new javax.ejb.EJBException("Unable to Update Records in WareHouseInspDtl");
		}
		// The total is adjusted as old total minus old value plus new value, for example 1000 -
		// 200 + 350 = 1150; the three numbers are appended directly to the SQL text.
		strInsert="Update WareHouseStkMast set TotalStockValue= TotalStockValue - "+oldValues.getDouble
			("currentvalue")+"+"+newValues.getDouble("currentvalue")+" where AccountISN="+keys.
			getLong("lngAccountISN")+" And InspectionDate='"+sqlText(keys.getString("strIDate"))+"'";
		
		nRows=0;
		try
		{
			nRows=dataCtlr.updateRecord(strInsert);
		}
		catch(Exception ex)
		{
			throw new javax.ejb.EJBException("Unable to Update Records in WareHouseStkMast");
		}
		finally
		{
			dataCtlr = null;
		}
		return;
	}
	/**
	 * Creates a new IDataMgr bean on the server named in DMServers on each call. Remote and create
	 * failures become DMEjbException with the codes "remote.call.failed" and "no.data.ctrl".
	 */
	private IDataMgr getDataMgr()
	{
		try 
		{			
			IDataMgrHome dbMgrHom = (IDataMgrHome) new EJBHomeCache().getHome( "dm.bean.common.IDataMgrHome", "IDataMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return dbMgrHom.create();
		} 
		catch (RemoteException ex)
		{
			throw new DMEjbException(new ExCode("remote.call.failed"),ex);
		} 
		catch (CreateException cex)
		{
			throw new DMEjbException(new ExCode("no.data.ctrl"),cex);
		}
	}
	/**
	 * Same pricing as the seven-argument getChargesDetails, with each RemCharges lookup also
	 * filtered by transaction type. It returns the GL head table plus "Charges" and
	 * "InstrumentCode", or null for an unknown flag or a negative banded rate.
	 */
	public Hashtable getNewChargesDetails(String bank, String branch, String instrumentCode, String chargeCode, String tiredOrBanded, Date effectiveDate, double amount,String strTxnType) throws Exception
	{
		Hashtable chargeSummary = new Hashtable();
		Hashtable glHeadMapping = new Hashtable();
		double dblRate = 0d, dblMultipleFactor = 0d, dblRatesPer = 0d, dblSlabAmount = 0d;
		double dblMinRate = 0d, dblMaxRate = 0d, dblSlabRate = 0d;
		int from2 = 0;
		double dblCharges = 0D, dblMinCharges = 0D, dblMaxCharges = 0D,dblAmount=0D;
		SimpleDateFormat dFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String effectiveDate1 = dFormat.format(effectiveDate);

		// TXNTYPE is filtered in both the outer query and the max(EffectiveDate) subquery, so the
		// latest date is chosen among rows of that transaction type.
		String strTIeredChargeCalc = "select * from RemCharges  where bank= ? and branch= ? and INSTRUMENTCODE = ? and CHARGECODE = ?  AND TXNTYPE =? and EffectiveDate =(select max(EffectiveDate) from RemCharges where bank= ? and branch= ?  and EffectiveDate <= ? and INSTRUMENTCODE = ? and CHARGECODE = ? AND TXNTYPE =? ) order by SlabAmount Asc";

		String strBandedChargeCalc = "select * from (select max(EFFECTIVEDATE) efdate,min(SLABAMOUNT) slbamt from Remcharges where EFFECTIVEDATE <=?  and SlabAmount >= ? and bank = ? and branch = ? and INSTRUMENTCODE =? and CHARGECODE =? AND TXNTYPE =? )a,(select EFFECTIVEDATE dt,Rate,SLABAMOUNT samt,MULTIPLEFACTOR,RatesPer,MinCharges,MaxCharges  from RemCharges where bank = ? and branch = ? and INSTRUMENTCODE =? and CHARGECODE =? AND TXNTYPE =? )b where efdate = dt and slbamt = samt";

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		Object[] lobjDB = null;
		RowSet rs;

		try
		{
			if (tiredOrBanded.equals("T"))
			{
				double totalCharge = 0;
				try
				{

					// Bind order: bank, branch, instrument, charge and type for the outer query,
					// then bank, branch, date, instrument, charge and type for the subquery.
					lobjDB = new Object[]
					{
							bank, branch, instrumentCode, chargeCode,strTxnType, bank,
							branch, effectiveDate, instrumentCode, chargeCode, strTxnType
					};

					rs = getDataMgr().getRowSet(strTIeredChargeCalc, lobjDB);

					if (!rs.next())
					{
						throw new Exception("No Record Found");
					}
					rs.beforeFirst();

					// The walk stops after the slab containing the amount is priced, or when the
					// rows run out.
					while (rs.next() && from2 == 0)
					{
						double dblLastLevel = dblSlabAmount;
						bank = rs.getString("Bank");
						branch = rs.getString("Branch");
						instrumentCode = rs.getString("InstrumentCode");
						effectiveDate = rs.getDate("EffectiveDate");
						dblSlabAmount = rs.getDouble("SlabAmount");
						chargeCode = rs.getString("ChargeCode");
						dblRate = rs.getDouble("Rate");
						double dblSlabFactor = rs.getDouble("SlabFactor");
						dblMultipleFactor = rs.getDouble("MultipleFactor");
						dblRatesPer = rs.getDouble("RatesPer");
						dblMinCharges = rs.getDouble("MinCharges");
						dblMaxCharges = rs.getDouble("MaxCharges");

						// Full slab: charge its whole width through computeCharge and continue
						// with the next slab.
						if ((amount - dblSlabAmount) > 0)
						{
							// the amount covers this whole slab: charge it and go on to the next slab
							totalCharge = totalCharge + computeCharge(amount,dblRatesPer,dblSlabAmount,dblRate,dblMultipleFactor,dblLastLevel,dblMinCharges,dblMaxCharges);
							continue;
						}
						else if(dblRate > 0d)
						{
							// Partial slab at a percentage, rounded up to two decimals before
							// clamping.
							double dblNewAmount = Math.ceil((amount -dblLastLevel)  * dblRate);
							dblNewAmount = dblNewAmount / 100d;
							dblNewAmount = this.applyMinMaxCharges(dblNewAmount,dblMinCharges,dblMaxCharges);
							totalCharge = totalCharge + dblNewAmount ;
						}
						else
						{
							double dblNewAmount = Math.ceil((amount - dblLastLevel) * dblRatesPer / dblMultipleFactor);
							dblNewAmount = this.applyMinMaxCharges(dblNewAmount,dblMinCharges,dblMaxCharges);
							totalCharge = totalCharge + dblNewAmount;
						}
						from2 = 1;
					}

					// Amounts above the highest slab of this transaction type raise the
					// out-of-range error.
					if ((amount - dblSlabAmount) > 0)
					{
						totalCharge = 0;
						throw new EJBException("SlabAmount Goes Out of Range pl Check the Slabs.......");
					}
					glHeadMapping = getGlHead(bank, branch, chargeCode);
					glHeadMapping.put("Charges", new Double(totalCharge));
					
					
					glHeadMapping.put("InstrumentCode",instrumentCode);
					
					
					return glHeadMapping;
				}
				catch (Exception ex)
				{
					throw ex;
				}

			}
			else if (tiredOrBanded.equals("B"))
			{

				try
				{

					// Twelve binds: date, amount, bank, branch, instrument, charge and type for
					// subquery a, then bank, branch, instrument, charge and type for b.
					lobjDB = new Object[]
					{
							effectiveDate, new Double(amount), bank,
							branch, instrumentCode, chargeCode,strTxnType,
							bank, 	branch,		instrumentCode, chargeCode, strTxnType
					};
					rs = getDataMgr().getRowSet(strBandedChargeCalc,lobjDB);

					if (!rs.next())
					{
						throw new Exception("No Record Found");
					}
					rs.beforeFirst();

					rs.getMetaData();

					while (rs.next())
					{
						java.sql.Date effectiveDate2 = rs.getDate("EFDATE");
						dblSlabAmount = rs.getDouble("SLBAMT");
						dblRate = rs.getDouble("RATE");
						dblMultipleFactor = rs.getDouble("MultipleFactor");
						dblRatesPer = rs.getDouble("RatesPer");
						dblMinCharges = rs.getDouble("MinCharges");
						dblMaxCharges = rs.getDouble("MaxCharges");
					}

					// A positive rate is a percentage of the full amount, a zero rate is RatesPer
					// per MultipleFactor, and both are clamped before the GL head is attached.
					if (dblRate > 0d)
					{
						dblCharges = amount * dblRate;
						dblCharges = dblCharges / 100d;
						double dblNewAmount = this.applyMinMaxCharges(dblCharges,dblMinCharges,dblMaxCharges);
	
						glHeadMapping = getGlHead(bank, branch, chargeCode);
						glHeadMapping.put("Charges", new Double(dblNewAmount)); 
						glHeadMapping.put("InstrumentCode",instrumentCode);
						return glHeadMapping;
					}
					else
					{
						if (dblRate == 0d)
						{
							dblCharges = amount * dblRatesPer;
							dblCharges = dblCharges / dblMultipleFactor;
							double dblNewAmount = this.applyMinMaxCharges(dblCharges,dblMinCharges,dblMaxCharges);
							glHeadMapping = getGlHead(bank, branch, chargeCode);
							glHeadMapping.put("Charges", new Double(dblNewAmount));
							glHeadMapping.put("InstrumentCode",instrumentCode);
							return glHeadMapping;
						}
					}
				}
				catch (Exception ex)
				{
					throw ex;
				}

			}

		}
		finally
		{
			rs = null;
			lobjDB = null;
			dataCtlr = null;
		}
		return null;
	}
}
