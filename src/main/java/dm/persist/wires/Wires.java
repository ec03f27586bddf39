package dm.persist.wires;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class Wires extends WiresBase implements ISupportLookup {
    
    //gl type codes and string equivalents
    public static final String GENERAL_LEDGER_TYPE_ASSET_KEY = "Asset";
    /**
     * Each _KEY label pairs with the one-letter code of the same suffix below, e.g. "Asset" with
     * "A"; nothing in this class converts between them.
     */
    public static final String GENERAL_LEDGER_TYPE_LIBIALITY_KEY = "Liability";
    public static final String GENERAL_LEDGER_TYPE_EXPENSE_KEY = "Expense";
    public static final String GENERAL_LEDGER_TYPE_REVENUE_KEY = "Revenue";
    
    public static final String GENERAL_LEDGER_TYPE_ASSET ="A";
    public static final String GENERAL_LEDGER_TYPE_LIBIALITY ="L";
    public static final String GENERAL_LEDGER_TYPE_EXPENSE ="E";
    public static final String GENERAL_LEDGER_TYPE_REVENUE ="R";
    
    //selection screen for filtering aggregate wires
    public static final int FILTER_BY_AGGREGATE_WIRES = 1;
    //for type of balance cr dr constants
    public static final String TYPE_OF_BALANCE_CREDIT = "C";
    public static final String TYPE_OF_BALANCE_DEBIT = "D";
    
    /**
     * These three fields have no entry in WiresBase's field map, so they carry no column mapping.
     * needDisplayCol starts false.
     */
    private String wireForSignDesc;
    private Wires wireCodesForLiability[];
    private boolean needDisplayCol;
    
    
    
	public Wires() {
    }
	
	public Wires (RowSet currentRow){
		super(currentRow);
	}
	
	@Override
	public String getLookupCode() {
		// Lookups show the wire code as the code and the description as its text.
		return getWireCode();
	}

	@Override
	public String getLookupDesc() {	
		return getDesc();
	}

    /**
     * @return Returns the wireForSignDesc.
     */
    public String getWireForSignDesc() {
        return wireForSignDesc;
    }

    /**
     * @param wireForSignDesc The wireForSignDesc to set.
     */
    public void setWireForSignDesc(String wireForSignDesc) {
        this.wireForSignDesc = wireForSignDesc;
    }

    /**
     * @return the wireCodesForLiability
     */
    public Wires[] getWireCodesForLiability() {
        return wireCodesForLiability;
    }



    /**
     * @param wireCodesForLiability the wireCodesForLiability to set
     */
    public void setWireCodesForLiability(Wires[] wireCodesForLiability) {
        this.wireCodesForLiability = wireCodesForLiability;
    }
    
    /**
     * If additional information for a lookup is needed then this 
     * method can be used.
     * @return additional information if needed, otherwise null
     */
    public Object[] getLookupAdditionalDisplay()
    {
       
            
        Object[] additionalDisplay=null;
        // Returns null unless needDisplayCol has been set. Otherwise it returns one value: the GL
        // type when that is non-null, else "Y" or "N" from the aggregate flag.
        // getAdditionalDataHeaders tests the same conditions to choose the matching header, so
        // change both together.
        if(needDisplayCol())
        {
            additionalDisplay = new Object[1];
            if(getGlType() != null)
                additionalDisplay[0] = getGlType();
            else
                additionalDisplay[0] = isAggregrateWires()?"Y":"N";
        }
        return additionalDisplay;
    }

    public String[] getAdditionalDataHeaders() {
        String[] headers = null;
        if(needDisplayCol())
        {
            if(getGlType() != null)
            {
                headers = new String[1];
                headers[0] = TextUtil.getLocalizedLabel("gl.type");
            }
            else
            {
                headers = new String[1];
                headers[0] = TextUtil.getLocalizedLabel("aggregate.wires");
            }
        }
        return headers;
    }

    public void setNeedDisplayCol(boolean needDisplayCol) {
        this.needDisplayCol = needDisplayCol;
    }

    // whether the lookup shows an additional display column
    public boolean needDisplayCol() {
        return needDisplayCol;
    }
    
}
