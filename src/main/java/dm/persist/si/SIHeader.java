package dm.persist.si;

import dm.persist.common.ISupportLookup;

/**
 * Adds a charge code description and the SiFor value to the header. Lookups show the SI number as
 * the code and the particulars as the description.
 */
public class SIHeader extends SIHeaderBase implements ISupportLookup
{
    //Constants for property names of this pseudo-property
	public static final String PROP_CHARGE_CODE_DESC = "ChargeCodeDesc";
	
	//Instance variable for this pseudo-property
	private String chargeCodeDesc;

    /**
     * Frequency codes are single letters.
     */
    public static final String SI_FREQ_DAILY = "D";
    public static final String SI_FREQ_WEEKLY = "W";
    public static final String SI_FREQ_HALF_YEARLY = "H";
    public static final String SI_FREQ_MONTHLY = "M";
    public static final String SI_FREQ_QUARTERLY = "Q";
    public static final String SI_FREQ_YEARLY = "Y";
    
    
//Constants for property names of this pseudo-property
    public static final String PROP_SI_FOR = "SiFor";
    
    // si_for variable
    public static final int SI_FOR_LOCKER = 1;
    /**
     * siFor starts at 0, which matches none of these three values until it is set.
     */
    public static final int SI_FOR_ACCOUNT = 2;
    public static final int SI_FOR_INSTRUMENT = 3;
    
    //Instance variable for this pseudo-property
    private  int siFor;
    
	//Constructor functions
	public SIHeader()
	{
		super();
	}

	public SIHeader( javax.sql.RowSet rowSet)
	{
		super( rowSet );
	}
	
    //Methods that are part of interface ISupportLookup
    public String getLookupCode()
    {
        // The SI number as decimal text, so 1024 becomes "1024".
        return ( String.valueOf(getSiNo()));
    }

    public String getLookupDesc()
    {
        return getParticulars();
    }
    
	//Property level getters/setters
	public String getChargeCodeDesc()
	{
		return chargeCodeDesc;
	}
	
	public void setChargeCodeDesc( String chargeCodeDesc )
	{
		this.chargeCodeDesc = chargeCodeDesc;
	}
	
	public int getSiFor() 
	{
        return siFor;
    }
    
    public void setSiFor( int siFor) 
    {
        this.siFor = siFor;
    }
}
