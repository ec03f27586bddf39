/*
 * Presents a deposit account in freeze lookups. The code is the account number and the description
 * is the long name. Four extra columns hold the freeze code, freeze amount, module and scheme, and
 * their localized headers come from getAdditionalDataHeaders.
 */
package dm.persist.accounts;

import dm.common.TextUtil;

public class FreezeCustomerAccount extends DepositAccount{
	
	public String getLookupCode() {
		return getAcctNo();
	}
	public String getLookupDesc() {
		return getNameLong();
	}
	
	/**
	 * Keep this array in step with getAdditionalDataHeaders, position for position. The amount is
	 * turned into text, so 1500.0 becomes "1500.0".
	 */
	public Object[] getLookupAdditionalDisplay() {		
		Object freezeAdditionalInfo[] = null;
		freezeAdditionalInfo = new Object[4];			
		freezeAdditionalInfo[0] = getFreezeCode();
		freezeAdditionalInfo[1] = String.valueOf(getFreezeAmount());			
		freezeAdditionalInfo[2] = getModule();
		freezeAdditionalInfo[3] = getScheme();
		return freezeAdditionalInfo;
	} 
	
	public String[] getAdditionalDataHeaders() {
		String[] additionalHeaders = null;
		additionalHeaders = new String[4];			
		additionalHeaders[0] = TextUtil.getLocalizedLabel("freeze.code");
		additionalHeaders[1] = TextUtil.getLocalizedLabel("freeze.amount");
		additionalHeaders[2] = TextUtil.getLocalizedLabel("module");
		additionalHeaders[3] = TextUtil.getLocalizedLabel("scheme");
		return additionalHeaders;
	}
	
	/**
	 * Both flags always report false for this kind of account.
	 */
	public boolean canHaveDepositDetails() {
			return false;
		}

		public boolean canHaveSaviFix() {
			return false;
		}

}
