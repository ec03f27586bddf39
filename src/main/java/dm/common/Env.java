/*
 * Holds application settings read from the config.dm and config.dmweb resource bundles on the
 * classpath, loaded once when the class is initialised, plus a locale and bank name set at run
 * time. Getters read the two tables; the numeric ones parse on each call, and several fall back to
 * defaults when a key is absent or blank. While config.dm is loaded, its JNDI connection keys are
 * also copied into a separate table used to build an InitialContext. All state is static and so
 * shared by every caller of this class.
 */
package dm.common;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

public class Env 
{
	//	This object is initialised with ResouceBundle object which represents
	//	the properties in classpath\config\dm.properties
	private static final ResourceBundle configBundle = ResourceBundle.getBundle("config.dm");

	//	Object which holds properties defined in config\dm.properties
	private static Hashtable appProperties = null;

	//	Object which holds properties defined in config\dmweb.properties
	private static Hashtable dmwebProperties = null;

	//	Object which hold properties required to instantiate InitialContext
	private static Hashtable initialContextEnv = new Hashtable();

	//	Current locale
	private static Locale locale;

	//	Current bank
	private static String bankName;

	/**
	 * Runs after the field initialisers above, which it needs: loadAppProperties reads
	 * configBundle and fills initialContextEnv, so both must already exist. A missing bundle makes
	 * getBundle throw and class initialisation fail.
	 */
	static 
	{
		appProperties = loadAppProperties();
		dmwebProperties = loadDmwebProperties();
	}

	public static boolean needToEncryptUserName()
	{
		// Only the value YES, in any letter case, enables encryption; an absent or other value
		// gives false.
		String encryptUserName = (String)dmwebProperties.get("encrypt.username");
		if(encryptUserName != null && encryptUserName.equalsIgnoreCase("YES"))
			return true;
		return false;
	}	

    /**
     * Defaults to 60 when the key is absent or blank, and a non-numeric value throws
     * NumberFormatException; the three getters below follow the same rule with their own keys.
     */
    public static long getBankCaheTimeoutForEjb()
    {
    	long bankCacheTimeout = 60;
	    String bankCacheTimeoutName = (String)dmwebProperties.get("ejb.bank.param.cache.timeout");
		if(bankCacheTimeoutName != null && !bankCacheTimeoutName.trim().equals(""))
			bankCacheTimeout = Long.parseLong(bankCacheTimeoutName);
	    return bankCacheTimeout;
	}
    public static long getBranchCacheTimeoutForEjb()
    {
    	long branchCacheTimeout = 60;
	    String branchCacheTimeoutName = (String)dmwebProperties.get("ejb.branch.param.cache.timeout");
		if(branchCacheTimeoutName != null && !branchCacheTimeoutName.trim().equals(""))
			branchCacheTimeout = Long.parseLong(branchCacheTimeoutName);
	    return branchCacheTimeout;
	}
    public static long getSchemeCacheTimeoutForEjb()
    {
    	long schemeCacheTimeout = 60;
	    String schemeCacheTimeoutName = (String)dmwebProperties.get("ejb.scheme.param.cache.timeout");
		if(schemeCacheTimeoutName != null && !schemeCacheTimeoutName.trim().equals(""))
			schemeCacheTimeout = Long.parseLong(schemeCacheTimeoutName);
	    return schemeCacheTimeout;
	}
    public static long getModuleCacheTimeoutForEjb()
    {
    	long moduleCacheTimeout = 60;
	    String moduleCacheTimeoutName = (String)dmwebProperties.get("ejb.module.param.cache.timeout");
		if(moduleCacheTimeoutName != null && !moduleCacheTimeoutName.trim().equals(""))
			moduleCacheTimeout = Long.parseLong(moduleCacheTimeoutName);
	    return moduleCacheTimeout;
	}
	

	public static String getDbScriptsFolder()
	{
		return (String)appProperties.get("db.scripts.folder");
	}	

	public static String getAppServerName()
	{
		return (String)appProperties.get("SERVERNAME");
	}	

	public static String getAppServerPortNo()
	{
		return (String)appProperties.get("PORTNO");
	}	

	public static String getAppServerIP()
	{
		return (String)appProperties.get("SERVERIP");
	}	

	public static String getJndiDataSourceName()
	{
		return (String)appProperties.get("jndi.name");
	}		

	public static String getJndiReportDataSourceName()
	{
		return (String)appProperties.get("jndi.report.name");
	}		

	public static Hashtable getInitialContextEnv()
	{
		// Returns the shared table itself, so changes made by one caller are seen by every later
		// caller.
		return initialContextEnv;
	}
	
		public static int getNumYearsForCalendarDisplayRange()
		{
			// Defaults to 25 when the key is absent or blank; a non-numeric value throws
			// NumberFormatException.
			int num_years = 25;
			String chk = (String)dmwebProperties.get("num.yrs.for.calendar.display.range");
			if(chk != null && !chk.trim().equals(""))
				num_years = Integer.parseInt(chk);
			return num_years;
		}	

	public static int getReportPeriod()
	{
		// No default here: a missing key passes null to parseInt, which throws
		// NumberFormatException.
		return Integer.parseInt((String)appProperties.get("scheduler.period"));
	}	

	private static Hashtable loadAppProperties()
	{
		//	Intermediate Hashtabe
		Hashtable ht = new Hashtable();
		Enumeration enumeration = configBundle.getKeys();
		while(enumeration.hasMoreElements())
		{
			// Keys and values are trimmed before storing, so lookups must use trimmed key names.
			String key = ((String)enumeration.nextElement()).trim();
			String value = configBundle.getString(key).trim();
			ht.put(key, value);

			//	JNDI specific
			if(key.equalsIgnoreCase("java.naming.factory.initial") ||
			   key.equalsIgnoreCase("java.naming.provider.url") ||
			   key.equalsIgnoreCase("java.naming.factory.url.pkgs") ) 
			{
				// The JNDI keys are matched ignoring case but stored under their spelling in the
				// bundle, in both tables.
				initialContextEnv.put(key, value);
			}
		}
		return ht;
	}

	private static Hashtable loadDmwebProperties()
	{
		//	Return value
		Hashtable ht = null;
		ResourceBundle dmwebBundle = ResourceBundle.getBundle("config.dmweb");
		ht = new Hashtable();
		Enumeration enumeration = dmwebBundle.getKeys();
		while(enumeration.hasMoreElements())
		{
			String key = ((String)enumeration.nextElement()).trim();
			String value = dmwebBundle.getString(key).trim();
			ht.put(key, value);
		}
		return ht;
	}


	public static void setLocale(String localeName)
	{
		// Only a language is set, with no country, e.g. "fr" yields the locale fr.
		Env.locale = new Locale(localeName);
	}

	public static Locale getLocale()
	{
		// Falls back to en_US on first read when nothing has been set, and keeps that value
		// afterwards.
		if(Env.locale == null)
			Env.locale = new Locale("en", "US");
		return Env.locale;
	}

	public static void setBank(String bankName)
	{
		// Stored in a static field, so a single value is shared by all threads and callers.
		Env.bankName = bankName;
	}

	public static String getBank()
	{
		return Env.bankName;
	}
	public static String getWebServiceLink()
	{
		return (String)appProperties.get("webserive.link");
	}
}
