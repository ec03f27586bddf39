package dm.common;

import dm.bean.cache.AppParams;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class NumberUtil extends DMObject
{	
		
	public NumberUtil() 
	{
	}
	
	public int loggerCategoryRequired()
	{  
		return 0;
	}
	
    public static final int DECIMAL_PLACES_FOR_PERCENTAGE = 4;
    
    
	/** Return the argument rounded half-even to <code>decimalPlaces</code> decimals
	*/
	public static String getFormattedAmount(double amount, int decimalPlaces)
	{
	    // BigDecimal.valueOf uses the double's shortest decimal form, so a decimal tie stays exact.
	    // For example, 2.675 becomes 2.68.
	    BigDecimal decimalAmt = BigDecimal.valueOf(amount).setScale(decimalPlaces, BigDecimal.ROUND_HALF_EVEN);
	    return decimalAmt.toString();
	}
	/** Return the argument formatted to <code>decimalPlaces</code> decimals with digit grouping
	 *  - add a minus sign if negative
	*/
	public static String formatAmount(double amount, int decimalPlaces, String markedForDelete)
	{
		String decimalStr = formatWithDigitGrouping(amount, decimalPlaces, markedForDelete);
    	// The grouped text is built from the absolute value, so the sign is put back here. The
    	// third argument is used as a branch code.
    	if (amount < 0) decimalStr = "-"+decimalStr;
		 return decimalStr;
	}
	public static double getRoundedAmount(double amount, int prec)
	{
	    String strRoundedAmt;
	    strRoundedAmt = getFormattedAmount(amount, prec);
	    // Parsing back to double gives the nearest binary value, not an exact decimal.
        return Double.parseDouble(strRoundedAmt);
	}
	/**
	This method will accept  double value as a parameter and return double value on the basis of following rule.
	L: lower (drop the fraction), H: upper multiple of roundUpToMultiple, N: round off to nearest whole.
	   For Example:  Consider the value of roundUpToMultiple is 5 and the amount is 53
	                 then the H result will be 55  */
	 public static double getRoundOffAmount(long roundUpToMultiple,String roundingCode,double actualAmount)
	 {
	     // A null code throws NullPointerException. An unrecognised code returns the amount
	     // unchanged.
	     roundingCode = roundingCode.trim().toUpperCase();
	     if (roundingCode.equals("L"))
	     {   
	        actualAmount = Math.floor(actualAmount);
	     }    
	     else if (roundingCode.equals("H"))
	     {  
	        actualAmount = roundUpToMultiple(roundUpToMultiple, actualAmount);
	     }   
	     else if (roundingCode.equals("N"))
	     {
	        actualAmount = roundToWhole(actualAmount);
	     }   
	     return actualAmount; 
	 }
	 
	 /** Return the absolute amount formatted to <code>decimalPlaces</code> decimals
		 *  - append " Dr." if negative
		*/
		public static String getAmountWithPerticular(double amount, int decimalPlaces)
		{
		    String decimalStr = "0.00";
	        BigDecimal decimalAmt = null;
		    try
		    {
		        double amnt = Math.abs(amount);
	            // This method rounds half-up, unlike the half-even rounding in getFormattedAmount.
	            decimalAmt = BigDecimal.valueOf(amnt).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
		    }
		    catch (Exception e)
		    {
		    }    
		   
		    if (decimalAmt != null)
		    {
		    	if (amount < 0) 
		            decimalStr = decimalAmt.toString() + " Dr.";
		        else    
		            decimalStr = decimalAmt.toString();
		    } else
		    {
		        decimalStr = "0.00";
		    }   
		    return decimalStr;
		}	 
	 
	 private static double roundUpToMultiple(long roundUpTo, double actualAmount)
	 {
	    long roundVal = Math.round(actualAmount);
	    double noOfRounding = Math.ceil((double) roundVal / roundUpTo);
	    // The least multiple not below the whole amount, which an exact multiple already is. With
	    // multiple 5: 53 becomes 55 and 55 stays 55. roundUpTo must be non-zero.
	    return noOfRounding * roundUpTo; 
	 }
	 private static double roundToWhole(double actualAmount)
	 {
	    BigDecimal  roundedVal = new BigDecimal(actualAmount);
	    return roundedVal.setScale(0,BigDecimal.ROUND_HALF_UP).doubleValue();
	 }
	 private static String formatWithDigitGrouping(double amount, int decimalPlaces, String branchCode)
	 {
		BigDecimal bigDecAmount = null;
		String decimalStr = "";
		bigDecAmount = BigDecimal.valueOf(amount).abs().setScale(decimalPlaces, BigDecimal.ROUND_HALF_EVEN);
		// A zero amount skips the bank parameter lookup.
		if(amount!=0)
		{
			String digitFormat = AppParams.getBankParam(branchCode).getDigitFormat();
			if( digitFormat!=null && !digitFormat.equalsIgnoreCase("N"))
			{
				String str = bigDecAmount.toString();
				String amountArr[] = str.split("\\.");
			 
				String wholeAmt = amountArr[0];
				String fractAmt = amountArr.length > 1 ? ("." + amountArr[1]):"";
				if(wholeAmt.length() > 3)
				{
					int grouping = fetchCurrencyDigitFormat(digitFormat);  		
					// The last three digits always form the lowest group, and the rest is grouped
					// by the configured size. With grouping 2, 12345678.90 becomes
					// "1,23,45,678.90".
					int limit = wholeAmt.length()-3;		
					String firstPart = wholeAmt.substring(0,limit);
					String secondPart = wholeAmt.substring(limit, wholeAmt.length());
					// The default-locale instance is used with the separator forced to a comma.
					// firstPart has no fraction, so only grouping applies.
					DecimalFormat df = (DecimalFormat)NumberFormat.getNumberInstance();
					df.setGroupingSize(grouping);
					DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
					dfs.setGroupingSeparator(',');
					df.setDecimalFormatSymbols(dfs);
					firstPart = df.format(new BigDecimal(firstPart));
					wholeAmt = firstPart + "," + secondPart;
					decimalStr = wholeAmt+ fractAmt;
				}
				else
	            decimalStr = bigDecAmount.toString();
			}
			 
			else
	            decimalStr = bigDecAmount.toString();
		}
		else
		 
            decimalStr = bigDecAmount.toString();
		
		return  decimalStr;
	}
	 
	public static String formatAmountWithParticular(double amount, int decimalPlaces, String branchCode)
	 {
		String decimalStr = formatWithDigitGrouping(amount, decimalPlaces, branchCode);
    	// The suffix here is " Dr", without the trailing dot that getAmountWithPerticular adds.
    	if (amount < 0) decimalStr = decimalStr + " Dr";
		 return decimalStr;
	 }
	//Formats the amount with a DecimalFormat pattern
public static String paddTrailingZeros(double amount, String pattern) //e.g. "0000.0000"
{
	// With pattern "0000.0000", 12.5 becomes "0012.5000". DecimalFormat rounds half-even and uses
	// default-locale symbols.
	DecimalFormat myFormatter = new DecimalFormat(pattern);
	return myFormatter.format(amount);
}
}
