/*
 * Wire master entity bean that acts as a lookup entry through its wire code and description, and
 * defines the general ledger type names alongside their one-letter codes.
 */
package dm.persist.wires;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Custom javaBean class for WireMaster Entity.
 */
public class WireMaster extends WireMasterBase implements ISupportLookup {
  public WireMaster() {
    super();
  }

  public WireMaster(RowSet rs) {
    super(rs);
  }

  public static final String GENERAL_LEDGER_TYPE_ASSET_KEY = "Asset";
  public static final String GENERAL_LEDGER_TYPE_LIBIALITY_KEY = "Liability";
  public static final String GENERAL_LEDGER_TYPE_EXPENSE_KEY = "Expense";
  public static final String GENERAL_LEDGER_TYPE_REVENUE_KEY = "Revenue";

  /**
   * Each code shares its name with a key constant above minus the _KEY suffix, so
   * GENERAL_LEDGER_TYPE_ASSET_KEY "Asset" goes with GENERAL_LEDGER_TYPE_ASSET "A".
   */
  public static final String GENERAL_LEDGER_TYPE_ASSET = "A";
  public static final String GENERAL_LEDGER_TYPE_LIBIALITY = "L";
  public static final String GENERAL_LEDGER_TYPE_EXPENSE = "E";
  public static final String GENERAL_LEDGER_TYPE_REVENUE = "R";

	public String getLookupCode() {
		return getWireCode();
	}

	public String getLookupDesc() {
		return getDescription();
	}
}
