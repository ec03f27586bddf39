/*
 * Loads the dm.config.iso resource bundle once into a static map of trimmed keys and values, and
 * serves the bank code and transaction count from that map.
 */
package dm.iso;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;

public class ISOEnv {


	private static HashMap config = null;
	
	private static final ResourceBundle bundle = ResourceBundle.getBundle("dm.config.iso");
	
	static{
		// This runs after bundle is set because static initialisers run in textual order; moving
		// it above the bundle field would leave bundle null.
		config = loadConfig();
	}
	
	public static int getNoOfTransactions(){
		return Integer.parseInt((String)config.get("no.of.transactions"));
	}
	
	public static String getBankCode(){
		return (String)config.get("bank.code");
	}
	/**
	* Copies all entries of the bundle into a map, with keys and
	* values trimmed.
	*/
	private static HashMap loadConfig(){
		HashMap configData = new HashMap();
		Enumeration names = bundle.getKeys();

		while (names.hasMoreElements()) {
			String s = ((String)names.nextElement()).trim();
			configData.put( s, bundle.getString(s).trim() );
		}
		
		return configData;
	}
}
