/*
 * Extends the parameter record from PygmyParameterBase with fixed codes for interest frequency,
 * interest rounding and the end-of-month or beginning-of-month reference, plus description strings
 * and a record-exists flag. The constructors only delegate to the base class, and the added
 * methods are plain getters and setters with no checks.
 */
package dm.persist.dailydep;

import javax.sql.RowSet;

public class PygmyParameter extends PygmyParameterBase
{
    //Frequency of paying interest
    public static final int APPLY_INT_FORTNIGHT  = 15;
    /**
     * The five frequency codes are distinct ints, so a single value selects exactly one frequency;
     * fortnight is the only one outside the 1, 3, 6, 12 series.
     */
    public static final int APPLY_INT_MONTHLY     = 1;
    public static final int APPLY_INT_QUARTERLY     = 3;
    public static final int APPLY_INT_HALF_YEARLY     = 6;
    public static final int APPLY_INT_YEARLY     = 12;

    //Roundoff Flag
    public static final String INT_ROUNDOFF_FLAG_HIGHER = "H";
    /**
     * NEARER already uses N, so NONE uses O; these codes can't be matched by the first letter of
     * their names.
     */
    public static final String INT_ROUNDOFF_FLAG_LOWER = "L";
    public static final String INT_ROUNDOFF_FLAG_NEARER = "N";
    public static final String INT_ROUNDOFF_FLAG_NONE = "O";
    
    //EOM/BOM Reference
    public static final String EOMBOM_END_OF_MONTH = "E";
    public static final String EOMBOM_BEGINING_OF_MONTH = "B";
    /**
     * E, B and M are distinct single letters, so each one-character value maps to exactly one
     * reference.
     */
    public static final String EOMBOM_MINIMUM_BALANCE = "M";
    
    private String stationaryChargesDesc;
    private String otherChargesDesc;
    private String interestPayDesc;
    private String commissionDesc;
    private String serviceTaxDesc; 
    private String glSuspenseDesc;
    private String profTaxDesc;
    
    private String tdsSlabDesc;  // For TDS Slab.
    /**
     * Defaults to false and changes only through setRecExists.
     */
    private boolean recExists;
	
    public PygmyParameter()
    {
    	super();
    }

	/**
	 * The description fields and recExists stay at their defaults after this constructor.
	 */
	public PygmyParameter(RowSet source)
	{
		super(source);
    }

    public String getCommissionDesc()
    {
        return commissionDesc;
    }

    public void setCommissionDesc(String string)
    {
        commissionDesc = string;
    }

    public String getGlSuspenseDesc()
    {
        return glSuspenseDesc;
    }

    public void setGlSuspenseDesc(String string)
    {
        glSuspenseDesc = string;
    }
 
    public String getInterestPayDesc()
    {
        return interestPayDesc;
    }

    public void setInterestPayDesc(String string)
    {
        interestPayDesc = string;
    }

    public String getOtherChargesDesc()
    {
        return otherChargesDesc;
    }

    public void setOtherChargesDesc(String string)
    {
        otherChargesDesc = string;
    }

    public String getProfTaxDesc()
    {
        return profTaxDesc;
    }

    public void setProfTaxDesc(String string)
    {
        profTaxDesc = string;
    }

    public String getStationaryChargesDesc()
    {
        return stationaryChargesDesc;
    }

    public void setStationaryChargesDesc(String string)
    {
        stationaryChargesDesc = string;
    }

    public String getTdsSlabDesc()
    {
        return tdsSlabDesc;
    }

    public void setTdsSlabDesc(String string)
    {
        tdsSlabDesc = string;
    }

	public boolean isRecExists()
	{
		return recExists;
	}

	public void setRecExists(boolean b)
	{
		recExists = b;
	}

    public String getServiceTaxDesc()
    {
        return serviceTaxDesc;
    }

    public void setServiceTaxDesc(String string)
    {
        serviceTaxDesc = string;
    }

}
