package dm.persist.wires;

import javax.sql.RowSet;

/**
 * The WiresScan adds scan code and performing/NPA constants
 * to WiresScanBase.
 *
 */
public class WiresScan extends WiresScanBase {

	/**
	 * Scan codes are full words, unlike the three-letter scheme group codes in WiresForAc and
	 * WiresForGL.
	 */
	public static final String SCAN_CODE_CONSTITUTION = "CONSTITUTION";
	public static final String SCAN_CODE_CATEGORY = "CATEGORY";
	public static final String SCAN_CODE_SECTOR = "SECTOR";
	public static final String PANPA_PERFORMING = "PERF";
	public static final String PANPA_BOTH = "BOTH";
	public static final String PANPA_NPA = "NPA";

	/**
	 * Default constructor for WiresScan.
	 */
	public WiresScan() {
		super();
	}

	/**
	 * Constructor for WiresScan.
	 */
	public WiresScan(RowSet rs) {
		super(rs);
	}


}
