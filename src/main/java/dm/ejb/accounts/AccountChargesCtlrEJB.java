/*
 * Works out the charge for one account and charge code. Each helper reads its tables through a
 * DataCtlr bean created from EJBHomeCache. getChargeAmount finds the account's ISN in
 * accountmaster and takes the interest code, tiered-or-banded choice, DRCRFLAG value and last
 * applied date from SchemeProductLink. It then has getProductInfo total the Products rows since
 * that date. calculateCharges prices that amount from SchDefIntRates, either slab by slab with
 * base rates added by addBaseRate, or from a single band. Queries are built as strings with text
 * values escaped by sqlLiteral, and no per-call state is kept in fields.
 */
package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class AccountChargesCtlrEJB implements SessionBean {

	/**
	 * Matched against the link's DRCRFLAG in calculateCharges; on a match the amount is set to
	 * zero before any rate is read.
	 */
	private final String singleValue = "Single";

	private SessionContext sessionContext;

	/**
	 * The lifecycle callbacks do no work, because each helper creates its own DataCtlr per call,
	 * so there is nothing to open or release here.
	 */
	public void ejbCreate() throws Exception {
    }

	public void ejbRemove() {
    }

	public void ejbActivate() {
    }

	public void ejbPassivate() {
    }

	public void setSessionContext( SessionContext sc ) {
		this.sessionContext = sc;
	}

	/**
	 * This method gets the charge amount of an account. The amount is calculated
	 * from the scheme product link of the charge code and the product amount
	 * recorded since the product was last applied.
	 * @param Parameterinput of type Hashtable holding the account details (Bank, Branch,
	 * Module, Scheme, AccountNo, Category, BranchParaDate, ChargeCode, ProductType...)
	 * @return Hashtable holding the Charges and, when a rate was found, Bank, Branch,
	 * Module, Scheme and GLHeadISN.
	 * @exception Exception Thrown on Error.
	 */
	public Hashtable getChargeAmount( Hashtable Parameterinput ) throws Exception {
		Hashtable hashreturn = new Hashtable();
		float Pamount = 0;
		String Bank = ( String ) Parameterinput.get( "Bank" );
		String Branch = ( String ) Parameterinput.get( "Branch" );
		String Module = ( String ) Parameterinput.get( "Module" );
		String Scheme = ( String ) Parameterinput.get( "Scheme" );
		String AccountNo = ( String ) Parameterinput.get( "AccountNo" );
		String Category = ( String ) Parameterinput.get( "Category" );
		Date BranchParaDate = ( Date ) Parameterinput.get( "BranchParaDate" );
		String SingleMultiple = ( String ) Parameterinput.get( "SingleMultiple" );
		String strChargeCode = ( String ) Parameterinput.get( "ChargeCode" );
		String ProductType = ( String ) Parameterinput.get( "ProductType" );


		//get the accountisn of the particular account number
		RowSet rs = getAccountRowSet( Parameterinput );
		// getAccountRowSet returns the cursor before its first row and first() moves onto it; if
		// several accountmaster rows match, only the first one's ISN is used.
		rs.first();
		long AccountISN = rs.getLong( "AccountISN" );


		// If no SchemeProductLink row matches, this returns an empty table and every value read
		// from it below is null.
		Hashtable SPL = getSchemeProductLink( Bank, Branch, Module, Scheme, AccountNo, strChargeCode );

		String ProductCode = ( String ) SPL.get( "PRODUCTCODE" );
		Long GLHeadISN = ( Long ) SPL.get( "GLHEADISN" );
		Date LastAppliedDate = ( Date ) SPL.get( "LASTAPPLIEDDATE" );
		String IntCode = ( String ) SPL.get( "INTERESTCODE" );
		String TieredorBanded = ( String ) SPL.get( "TIEREDORBANDED" );
		String DrCrFlag = ( String ) SPL.get( "DRCRFLAG" );

		Hashtable htProductInfo = new Hashtable();
		htProductInfo.put( "Bank", Bank );
		htProductInfo.put( "Branch", Branch );
		htProductInfo.put( "AccountISN", new Long( AccountISN ) );
		htProductInfo.put( "ProductDate", LastAppliedDate );
		htProductInfo.put( "ProductCode", ProductCode );
		htProductInfo.put( "ProductType", ProductType );

		Hashtable hToValue = getProductInfo( htProductInfo );

		// getProductInfo fills ProductDate only in its summing branch; for product type DD with
		// code 10 or 11 it records a month and count instead, so this test picks that case and
		// prices a nominal amount of 1.
		if ( hToValue.get( "ProductDate" ) == null ) {
			Hashtable hA = calculateCharges( Bank, Branch, Module, Scheme, Category, IntCode, TieredorBanded, DrCrFlag, BranchParaDate, 1.0f );
			// calculateCharges sets Bank only in the tiered path once it has read a rate row, so
			// for banded charges the result holds Charges alone, without the bank fields or GL
			// head.
			if ( hA.get( "Bank" ) != null ) {
				hashreturn.put( "Bank", hA.get( "Bank" ) );
				hashreturn.put( "Branch", hA.get( "Branch" ) );
				hashreturn.put( "Module", hA.get( "Module" ) );
				hashreturn.put( "Scheme", hA.get( "Scheme" ) );
				hashreturn.put( "GLHeadISN", GLHeadISN );
			}
			hashreturn.put( "Charges", hA.get( "Charges" ) );
		} else {
			// ProductAmount is the total of the product rows read.
			Hashtable hA = calculateCharges( Bank, Branch, Module, Scheme, Category, IntCode, TieredorBanded, DrCrFlag, BranchParaDate, ( ( Long ) hToValue.get( "ProductAmount" ) ).floatValue() );
			if ( hA.get( "Bank" ) != null ) {
				hashreturn.put( "Bank", hA.get( "Bank" ) );
				hashreturn.put( "Branch", hA.get( "Branch" ) );
				hashreturn.put( "Module", hA.get( "Module" ) );
				hashreturn.put( "Scheme", hA.get( "Scheme" ) );
				hashreturn.put( "GLHeadISN", GLHeadISN );
			}
			hashreturn.put( "Charges", hA.get( "Charges" ) );
		}
		return hashreturn;
	}

	public Hashtable getSchemeProductLink( String Bank, String Branch, String Module, String Scheme, String AccNo, String ChargeCode )
			throws Exception {
		Hashtable HT = new Hashtable();
		String strSelectSQL = "Select * from SchemeProductLink where Bank='" + sqlLiteral( Bank ) + "' and Branch='" + sqlLiteral( Branch ) + "' and Module='" + sqlLiteral( Module ) + "' ";
		strSelectSQL += "and Scheme='" + sqlLiteral( Scheme ) + "'  and ProductCode='" + sqlLiteral( ChargeCode ) + "'";
		// A fresh DataCtlr is created from the cached home on every call; setting DCF to null in
		// the finally only drops this local reference.
		DataCtlr DCF = ( ( DataCtlrHome ) EJBHomeCache.getHome( "DataCtlr" ) ).create();
		try {
			RowSet RS = DCF.getRowSet( strSelectSQL );
			boolean boolRecordsExists = true;

			// next() probes for a first row and beforeFirst() rewinds so the loop still reads it;
			// an empty result or a failed probe just leaves the table empty.
			try {
				if ( !RS.next() ) {
					throw new Exception( "No Record Found" );
				} else {
					RS.beforeFirst();
				}
			} catch ( Exception exec ) {
				boolRecordsExists = false;
			}

			if ( boolRecordsExists ) {
				// With several matching rows each one overwrites the same keys, so the last row
				// read wins, and the query has no ORDER BY to fix which that is.
				while ( RS.next() ) {
					HT.put( "PRODUCTCODE", RS.getString( "PRODUCTCODE" ) );
					HT.put( "INTERESTCODE", RS.getString( "INTERESTCODE" ) );
					HT.put( "GLHEADISN", new Long( RS.getLong( "GLHEADISN" ) ) );
					HT.put( "ACCOUNTNO", RS.getString( "ACCOUNTNO" ) );
					HT.put( "LASTAPPLIEDDATE", RS.getDate( "LASTAPPLIEDDATE" ) );
					HT.put( "DRCRFLAG", RS.getString( "DRCRFLAG" ) );
					HT.put( "TIEREDORBANDED", RS.getString( "TIEREDORBANDED" ) );
					HT.put( "INTROUNDINGFACTOR", new Long( RS.getLong( "INTROUNDINGFACTOR" ) ) );
					HT.put( "INTROUNDINGFLAG", RS.getString( "INTROUNDINGFLAG" ) );
				}

			}
		} finally {
			DCF = null;
		}
		return HT;
	}

	public Hashtable getProductInfo( Hashtable htProductInfo ) throws Exception {
		String strQuery;
		Hashtable HT = new Hashtable();
		String Bank = ( String ) htProductInfo.get( "Bank" );
		String Branch = ( String ) htProductInfo.get( "Branch" );
		String ProductCode = ( String ) htProductInfo.get( "ProductCode" );
		String ProductType = ( String ) htProductInfo.get( "ProductType" );
		Long AccountISN = ( Long ) htProductInfo.get( "AccountISN" );
		Date P_Date = ( Date ) htProductInfo.get( "ProductDate" );
		// The date is written into the SQL as a quoted dd-MMM-yyyy string, whose month
		// abbreviation follows the JVM's default locale.
		SimpleDateFormat d = new SimpleDateFormat( "dd-MMM-yyyy" );
		String P_ProductDate = d.format( P_Date );

		DataCtlr DTC = ( ( DataCtlrHome ) EJBHomeCache.getHome( "DataCtlr" ) ).create();
		try {
			// Product type DD with code 10 or 11 counts product rows per month rather than summing
			// amounts; to_char(...,'mm') keys each group by the two-digit month alone, so the same
			// month in different years falls into one group.
			if ( ( ProductType.equals( "DD" ) && ( ProductCode.equals( "10" ) || ProductCode.equals( "11" ) ) ) ) {
				strQuery = "select to_char(ProductDate,'mm'),count(ProductDate) from Products where Bank='" + sqlLiteral( Bank ) + "' ";
				strQuery += "and Branch='" + sqlLiteral( Branch ) + "' and AccountISN=" + AccountISN + " and ProductDate>='" + P_ProductDate + "' ";
				strQuery += "and ProductCode='" + sqlLiteral( ProductCode ) + "'" + " Group By to_char(ProductDate,'mm')";
				try {
					RowSet RSF = DTC.getRowSet( strQuery );
					boolean RecordsExists = false;
					// An empty result throws here and the catch below rethrows it unchanged, so
					// the caller sees a plain Exception rather than an EJBException.
					if ( !RSF.next() ) {
						throw new Exception( "No Record Found" );
					} else {
						RecordsExists = true;
						RSF.beforeFirst();
					}

					if ( RecordsExists == true ) {
						// Each group overwrites ProductMonth and Count, so only the last group
						// read is returned, and no ORDER BY fixes which month that is.
						while ( RSF.next() ) {
							HT.put( "ProductMonth", RSF.getString( 1 ) );
							HT.put( "Count", RSF.getString( 2 ) );
						}
					} else {
						throw new EJBException( "Record Not Found" );

					}
				} catch ( Exception e ) {
					throw e;
				}
			} else {
				strQuery = "select ProductDate,ProductAmount from Products where Bank='" + sqlLiteral( Bank ) + "' ";
				strQuery += "and Branch='" + sqlLiteral( Branch ) + "' and AccountISN= " + AccountISN + " and ProductDate>='" + P_ProductDate + "' ";
				strQuery += "and ProductCode='" + sqlLiteral( ProductCode ) + "'";
				try {
					RowSet RSF = DTC.getRowSet( strQuery );
					boolean RecordsExists = false;
					if ( !RSF.next() ) {
						throw new Exception( "No Record Found" );
					} else {
						RecordsExists = true;
						RSF.beforeFirst();
					}

					if ( RecordsExists == true ) {
						while ( RSF.next() ) {
							// ProductDate ends as the last row's date while ProductAmount keeps a
							// running total, so rows of 100 and 250 leave 350.
							HT.put( "ProductDate", RSF.getDate( "ProductDate" ) );
							Long lngSoFar = ( Long ) HT.get( "ProductAmount" );
							HT.put( "ProductAmount", new Long( ( lngSoFar == null ? 0 : lngSoFar.longValue() ) + RSF.getLong( "ProductAmount" ) ) );
						}
					} else {
						throw new EJBException( "Record Not Found" );

					}
				} catch ( Exception e ) {
					throw e;
				}
			}
		} finally {
			DTC = null;
		}
		return HT;
	}

	private Hashtable calculateCharges( String Bank, String Branch, String Module, String Scheme, String Category, String IntCode,
			String TieredorBanded, String DrCrFlag, Date BranchParaDate, float Pamount ) throws Exception {

		Hashtable hash = new Hashtable();
		String rsDate = "";
		double calculatedVal = 0.00f;
		double lngRate = 0;
		long lngCalculatedRate = 0, lngMultipleFactor = 0, lngRatesPer = 0;
		long lngSlabAmount = 0, lngtempSlab = 0, srcslabAmout = 0;
		double calculatedInterest = 0.00f;
		boolean tieredSlabFirstTime = false;

		SimpleDateFormat f = new SimpleDateFormat( "dd-MMM-yyyy" );
		// The branch date picks the rate set in force, which is the latest EffectiveDate on or
		// before it.
		String strBranchDate = f.format( BranchParaDate );
		// The same filter is applied inside the max(EffectiveDate) subquery and to the outer rows,
		// so the latest date is found for this bank, branch, module, scheme, category and interest
		// code only; tiered rows come back in ascending slab order.
		String strRateFilter = new StringBuffer()
				.append( " and bank ='" ).append( sqlLiteral( Bank ) ).append( "' and branch = '" ).append( sqlLiteral( Branch ) ).append( "' " )
				.append( "and Module ='" ).append( sqlLiteral( Module ) ).append( "' and Scheme ='" ).append( sqlLiteral( Scheme ) ).append( "' " )
				.append( "and Category ='" ).append( sqlLiteral( Category ) ).append( "' and IntCode ='" ).append( sqlLiteral( IntCode ) ).append( "'" )
				.toString();
		String strDueDateFetch = new StringBuffer()
				.append( "select * from SchDefIntRates  where EffectiveDate =" )
				.append( "(select max(EffectiveDate) from SchDefIntRates where EffectiveDate <= '" ).append( strBranchDate ).append( "'" )
				.append( strRateFilter ).append( ")" ).append( strRateFilter ).append( " order by SlabAmount" )
				.toString();

		// Subquery a takes the latest effective date and the smallest slab at or above the amount,
		// each aggregated separately, and the join keeps only the rate row having both; the float
		// amount is written as text, so 350 appears as 350.0.
		String strIntRateFetch = new StringBuffer()
				.append( "select  efdate,slbAmt,Rate,MultipleFactor,RatesPer from (" )
				.append( "select max(EFFECTIVEDATE) efdate,min(SLABAMOUNT) slbamt from SchDefIntRates  where " )
				.append( "EFFECTIVEDATE <='" ).append( strBranchDate ).append( "' and SlabAmount >=" ).append( Pamount )
				.append( " and bank ='" ).append( sqlLiteral( Bank ) ).append( "' and branch = '" ).append( sqlLiteral( Branch ) ).append( "' " )
				.append( "and Module ='" ).append( sqlLiteral( Module ) ).append( "' and Scheme ='" ).append( sqlLiteral( Scheme ) ).append( "' " )
				.append( "and Category ='" ).append( sqlLiteral( Category ) ).append( "' and IntCode ='" ).append( sqlLiteral( IntCode ) ).append( "'" )
				.append( ")a," )
				.append( "(select EFFECTIVEDATE dt,DIFFERENTIAL Rate,SLABAMOUNT samt,MULTIPLEFACTOR,RatesPer  from SchDefIntRates" )
				.append( " where bank ='" ).append( sqlLiteral( Bank ) ).append( "' and branch = '" ).append( sqlLiteral( Branch ) ).append( "' " )
				.append( "and Module ='" ).append( sqlLiteral( Module ) ).append( "' and Scheme ='" ).append( sqlLiteral( Scheme ) ).append( "' " )
				.append( "and Category ='" ).append( sqlLiteral( Category ) ).append( "' and IntCode ='" ).append( sqlLiteral( IntCode ) ).append( "'" )
				.append( ")b" )
				.append( " where efdate = dt and slbamt = samt" ).toString();

		DataCtlr DCF = ( ( DataCtlrHome ) EJBHomeCache.getHome( "DataCtlr" ) ).create();
		try {
			// A Single flag prices a zero amount: with non-negative slabs the tiered loop settles
			// on its first slab, and the banded query looks for the smallest slab at or above
			// zero.
			if ( DrCrFlag.equals( singleValue ) ) {
				Pamount = 0;
			}

			// When TieredorBanded is neither T nor B, no query runs and the empty table is
			// returned.
			if ( TieredorBanded.equals( "T" ) ) {
				//tiered case
				RowSet RS = DCF.getRowSet( strDueDateFetch );
				boolean RSdataavailability = false;

				if ( !RS.next() ) {
					throw new Exception( "No Record Found" );
				} else {
					RSdataavailability = true;
					RS.beforeFirst();
				}

				// runs until the slab covering the amount has been charged
				while ( RS.next() && !rsDate.equals( strBranchDate ) ) {

					hash.put( "Bank", RS.getString( "Bank" ) );
					String SLABAmount = "";
					// SLABAmount holds the row's Bank value, and it is what addBaseRate receives
					// as its bank.
					SLABAmount = ( String ) hash.get( "Bank" );

					hash.put( "Branch", RS.getString( "Branch" ) );
					hash.put( "Module", RS.getString( "Module" ) );
					hash.put( "Scheme", RS.getString( "Scheme" ) );
					hash.put( "lngRate", new Double( RS.getDouble( "DIFFERENTIAL" ) ) );
					Double dblRTN = ( Double ) hash.get( "lngRate" );
					String BaseCode = RS.getString( "BaseCode" );
					double scrlngRate = dblRTN.doubleValue();
					java.sql.Date EffectiveDate = RS.getDate( "EFFECTIVEDATE" );
					hash.put( "EffectiveDate", EffectiveDate );
					hash.put( "lngSlabAmount", new Long( RS.getLong( "SlabAmount" ) ) );
					Long LNG = ( Long ) hash.get( "lngSlabAmount" );
					lngSlabAmount = LNG.longValue();
					hash.put( "lngMultipleFactor", new Long( RS.getLong( "MultipleFactor" ) ) );
					LNG = ( Long ) hash.get( "lngMultipleFactor" );
					lngMultipleFactor = LNG.longValue();
					hash.put( "lngRatesPer", new Long( RS.getLong( "RatesPer" ) ) );
					LNG = ( Long ) hash.get( "lngRatesPer" );
					lngRatesPer = LNG.longValue();
					// The slab's rate is its DIFFERENTIAL plus the BaseInterestRates rate for its
					// BaseCode in force at the slab's EffectiveDate; addBaseRate throws an
					// EJBException when no such base rate exists.
					double baseRate = addBaseRate( SLABAmount, scrlngRate, BaseCode, EffectiveDate );
					// A slab wholly below the amount is charged on the band from the previous slab
					// up to it. With slabs 1000 and 5000, amount 2500 and a combined rate of 2,
					// the first slab adds 1000 × 2 / 100 = 20 and moves srcslabAmout to 1000, and
					// the 5000 slab then takes the else branch on the remaining 1500.
					if ( ( Pamount ) - ( lngSlabAmount ) > 0 ) {
						calculatedInterest = computeSlabCharge( lngSlabAmount - srcslabAmout, lngRatesPer, lngSlabAmount, baseRate, lngMultipleFactor, srcslabAmout );
						calculatedVal += calculatedInterest;
						srcslabAmout = lngSlabAmount;
					} else {
						// srcslabAmout holds the last slab charged, and the division is done in float. With none, amount
						// 2500, factor 1000, per 5: ceil(2.5) = 3, times 5 gives 15. A factor of 0
						// yields infinity, not an exception.
						calculatedVal += ( Math.ceil( ( ( Pamount ) - ( srcslabAmout ) ) / lngMultipleFactor ) * lngRatesPer );
						rsDate = strBranchDate;
					}
				}
				// If every slab lies below the amount, the loop ends with the rows and the part
				// above the top slab adds nothing; the table also keeps the last row's Bank,
				// Branch, Module, Scheme and rate fields.
				hash.put( "Charges", new Double( calculatedVal ) );
				return hash;

			} else if ( TieredorBanded.equals( "B" ) ) {
				//banded case
				RowSet RS = DCF.getRowSet( strIntRateFetch );
				boolean RSdataavailability = false;
				if ( !RS.next() ) {
					throw new Exception( "No Record Found" );
				} else {
					RSdataavailability = true;
					RS.beforeFirst();
				}
				while ( RS.next() ) {
					Date EffectiveDate = RS.getDate( "efdate" );
					lngSlabAmount = RS.getLong( "slbAmt" );
					lngRate = RS.getDouble( "Rate" );
					lngMultipleFactor = RS.getLong( "MultipleFactor" );
					lngRatesPer = RS.getLong( "RatesPer" );
				}
				// A positive rate is a percentage, so amount 350 at rate 2 gives 7.0. A zero rate
				// is flat per multiple, worked in float without rounding: 350 × 5 / 1000 gives
				// 1.75, and a factor of 0 yields infinity.
				if ( lngRate > 0 ) {
					hash.put( "Charges", new Double( ( ( Pamount ) * lngRate ) / 100 ) );
				} else if ( lngRate == 0 ) {

					hash.put( "Charges", new Double( ( ( Pamount ) * lngRatesPer ) / lngMultipleFactor ) );
				}
			}
			return hash;
		} finally {
			DCF = null;
		}
	}

	// percentage of the amount when a rate is set, otherwise a flat amount per multiple of the slab
	private double computeSlabCharge( float pamt, long rt, long slAmt, double calculatedVal, long MF, long TmpSrcSlabAmt )
			throws Exception {
		double Empty = 0.00f;
		double chargeVal = 0.00f;
		if ( calculatedVal > 0 ) {
			// calculatedVal here is the slab's combined rate; the band is truncated to a whole
			// number before the percentage, so 1000 at rate 2 gives 20.0.
			chargeVal = ( ( new Float( pamt ) ).longValue() * calculatedVal ) / 100;
		}
		else {
			// Long division truncates, unlike the ceiling used for the remainder in
			// calculateCharges: a band of 1500 with factor 1000 counts 1 multiple, times 5 gives
			// 5, and a factor of 0 throws ArithmeticException.
			chargeVal = ( ( slAmt - TmpSrcSlabAmt ) / MF ) * rt;
		}
		return chargeVal;
	}

	private double addBaseRate( String Bank, double lngRate, String basecode, Date EffectiveDate ) throws Exception {
		double rtnVal = 0;
		double lngrate = 0;
		SimpleDateFormat f = new SimpleDateFormat( "dd-MMM-yyyy" );
		String strdate = f.format( EffectiveDate );
		// Rows come newest first, so the first row read is the latest base rate on or before the
		// slab's effective date.
		String strAddBaseRate = new StringBuffer()
				.append( "select Rate from BaseInterestRates where Bank='" ).append( sqlLiteral( Bank ) )
				.append( "'and RateCode='" ).append( sqlLiteral( basecode ) )
				.append( "' and EffectiveDate<='" ).append( strdate )
				.append( "'  Order By EffectiveDate Desc" ).toString();
		DataCtlr DCF = ( ( DataCtlrHome ) EJBHomeCache.getHome( "DataCtlr" ) ).create();
		try {
			//RowSet for AddBaseRate
			RowSet RSABR = null;
			try {
				RSABR = DCF.getRowSet( strAddBaseRate );
				boolean RSdataavailability = false;
				if ( !RSABR.next() ) {
					throw new Exception( "No Record Found" );
				} else {
					RSdataavailability = true;
					RSABR.beforeFirst();
				}
			} catch ( Exception ex ) {
				// Any failure of the query or the probe, including no rows, reaches the caller as
				// this EJBException, and the original cause is not kept.
				throw new EJBException( "Rate Not Found" );
			}
			if ( RSABR.next() ) {
				lngrate = RSABR.getDouble( "Rate" );
			}
			rtnVal = lngRate + lngrate;
		} finally {
			DCF = null;
		}
		return rtnVal;
	}

	private RowSet getAccountRowSet( Hashtable htBankInfo ) throws Exception {
		RowSet RS = null;
		String Bank = ( String ) htBankInfo.get( "Bank" );
		String Branch = ( String ) htBankInfo.get( "Branch" );
		String Module = ( String ) htBankInfo.get( "Module" );
		String Scheme = ( String ) htBankInfo.get( "Scheme" );
		String AccountNo = ( String ) htBankInfo.get( "AccountNo" );
		String strQuery = new StringBuffer()
				.append( "select * from accountmaster where " )
				.append( "bank='" ).append( sqlLiteral( Bank ) ).append( "' and " )
				.append( "branch='" ).append( sqlLiteral( Branch ) ).append( "'" )
				.append( "  and " )
				.append( "module='" ).append( sqlLiteral( Module ) ).append( "' and " )
				.append( "scheme='" ).append( sqlLiteral( Scheme ) ).append( "' and " )
				.append( "accountNo='" ).append( sqlLiteral( AccountNo ) ).append( "'" )
				.toString();
		DataCtlr DCF = ( ( DataCtlrHome ) EJBHomeCache.getHome( "DataCtlr" ) ).create();
		try {
			RS = DCF.getRowSet( strQuery );
			try {
				// An empty accountmaster result, or any failure while probing, becomes an
				// EJBException with a fixed message.
				if ( !RS.next() ) {
					throw new Exception( "No Record Found" );
				} else {
					RS.beforeFirst();
				}
				// The rowset is returned rewound before its first row; the finally clears only the
				// local variable after the return value is taken, so the caller still gets the
				// rowset.
				return RS;
			} catch ( Exception e ) {
				throw new EJBException( "no records in accountmaster table" );
			}
		} finally {
			RS = null;
			DCF = null;
		}
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String sqlLiteral( String value ) {
		// A null value comes back as null, and string concatenation then writes the text null
		// between the quotes; a value a'b becomes a''b.
		if ( value == null ) {
			return null;
		}
		return value.replace( "'", "''" );
	}
}
