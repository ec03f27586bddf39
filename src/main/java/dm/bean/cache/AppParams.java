package dm.bean.cache;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.common.DMEjbException;
import dm.common.DMObject;
import dm.common.Env;
import dm.common.ExCode;
import dm.common.LRUCache;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.DocType;
import dm.persist.common.BankParam;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.Scheme;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static caches of bank, branch, scheme, module and decimal-place data. Entries except decimal
 * places carry the client time at which they were loaded and are reloaded once older than the
 * matching timeout. The loaders and the bank, branch, scheme and module lookups are synchronized
 * on the class; the decimal-place cache is read and written without a lock.
 */
public final class AppParams extends DMObject {
    /**
     * Keyed by "bkParam" plus the bank code. invalidateBankParam expects this full key, prefix
     * included.
     */
    private static HashMap bankParams = new HashMap();
    /**
     * Keyed by "brParam" plus bank code plus branch code.
     */
    private static HashMap branchParams = new HashMap();

    /**
     * Implemented and non-implemented schemes share this cache; non-implemented keys carry a
     * "nonImpl" prefix so the two kinds are kept apart.
     */
    private static LRUCache schemeCache = new LRUCache();
    private static LRUCache moduleCache = new LRUCache();

    /**
     * Holds no read time and is never expired by age; reloadDecimalPlaces is the only shown path
     * that removes an entry.
     */
    private static LRUCache decimalPlaceCache = new LRUCache();


    private static ArrayList cacheListeners = new ArrayList();


    // ejb timeout in seconds
    private static long bankCacheTimeout = Env
        .getBankCaheTimeoutForEjb();
    /**
     * These timeouts are read once, when the class loads, and are compared against whole seconds
     * from secondsSince.
     */
    private static long branchCacheTimeout = Env
        .getBranchCacheTimeoutForEjb();
    private static long schemeCacheTimeout = Env
        .getSchemeCacheTimeoutForEjb();
    private static long moduleCacheTimeout = Env
        .getModuleCacheTimeoutForEjb();

    public int loggerCategoryRequired() {
        return 0;
    }

    /**
     * API to get BankParam for the given bankCode
     * @param bankCode
     * @return BankParam object
     */
    public static BankParam getBankParam(String bankCode) {
        // Real read times come from System.currentTimeMillis and are positive, so -1 never matches
        // and the result is never null.
        return getBankParam(bankCode, -1);
    }

    /**
     * This method will return BankParam object for the bankcode. If the given
     * lastReadTime is different than that in ejb then object available in
     * ejb will be returned otherwise null is returned.
     * @param bankCode String
     * @param lastReadTime long
     * @return BankParam
     */
    public synchronized static BankParam getBankParam(String bankCode, long lastReadTime) {
        String key = "bkParam" + bankCode;
        BankParam bkParam = (BankParam) bankParams.get(key);
        if (bkParam != null) {
            // Expiry is strictly greater. With a timeout of 300, an entry read 300.9 s ago gives
            // 300 and is kept; at 301 s it is reloaded.
            if (secondsSince(bkParam.getLastReadTime()) > bankCacheTimeout) {
                bkParam = null;
            }
        }
        if (bkParam == null) {
            bkParam = loadBankParam(bankCode);
            bankParams.put(key, bkParam);
        }
        // Null means the caller already holds the copy stamped with this read time. A caller
        // passing a different stamp, older or newer, gets the cached object.
        if (bkParam.getLastReadTime() != lastReadTime) {
            return bkParam;
        }
        return null;
    }


    /**
     * Returns the number of seconds elapsed since the given time.
     * @param readTime long
     * @return long
     */
    private static long secondsSince(long readTime) {
        // Integer division truncates toward zero. If the clock moves backwards the result is
        // negative, and the entry does not expire until the clock passes its read time again.
        return (System.currentTimeMillis() - readTime) / 1000;
    }

    /**
     * API to get BranchParam for the given bank and branch
     * @param bankCode
     * @param branchCode
     * @return BranchParam object
     */
    public static BranchParam getBranchParam(String bankCode,
                                             String branchCode) {
        // Passing -1 makes the result never null, as in getBankParam.
        return getBranchParam(bankCode, branchCode, -1);
    }

    /**
     * This method will return BranchParam object for the bank-branch combination.
     * If the given lastReadTime is different than that in ejb then object
     * available in ejb will be returned otherwise null is returned.
     *
     * @param bankCode String
     * @param branchCode String
     * @param lastReadTime long
     * @return BranchParam
     */
    public synchronized static BranchParam getBranchParam(String bankCode,
                                             String branchCode, long lastReadTime) {
        BranchParam brParam = null;
        // This key must match the one built in reloadBranchParam; otherwise the invalidation there
        // removes nothing.
        String key = "brParam" + bankCode + branchCode;
        brParam = (BranchParam) branchParams.get(key);
        if (brParam != null) {
            if (secondsSince(brParam.getLastReadTime()) > branchCacheTimeout) {
                brParam = null;
            }
        }
        if (brParam == null) {
            brParam = loadBranchParam(bankCode, branchCode);
            branchParams.put(key, brParam);
        }
        // Uses != like the bank lookup, whereas scheme and module lookups use >.
        if (brParam.getLastReadTime() != lastReadTime) {
            return brParam;
        }
        return null;
    }

    /**
     * Invalidates the bank params cache. Calling this method will cause
     * the cache entry to be removed immediately.
     * @param key String
     */
    public synchronized static void invalidateBankParam(String key) {
        // The key must already carry the "bkParam" prefix; a bare bank code matches nothing.
        if (bankParams.containsKey(key)) {
            bankParams.remove(key);
        }
    }

    /**
     * Invalidates the branch params cache. Calling this method will cause
     * the cache entry to be removed immediately.
     * @param key String
     */
    public synchronized static void invalidateBranchParam(String key) {
        if (branchParams.containsKey(key)) {
            branchParams.remove(key);
        }
    }

    /**
     * Removes the existing branch params object and returns the
     * latest branch params from db.
     *
     * @param bankCode String
     * @param branchCode String
     * @return BranchParam
     */
    public static BranchParam reloadBranchParam(String bankCode, String branchCode) {
        StringBuffer key = new StringBuffer();
        key.append("brParam").append(bankCode).append(branchCode);
        // After removal, the following get always misses and calls the remote manager.
        invalidateBranchParam(key.toString());
        return getBranchParam(bankCode , branchCode);
    }

    /**
     * Removes the existing bank  object and returns the
     * latest bank params from db.
     *
     * @param bankCode String
     * @return BankParam
     */
    public static BankParam reloadBankParam(String bankCode) {
        String key = "bkParam" + bankCode;
        invalidateBankParam(key);
        return getBankParam(bankCode);
    }

    /**
    * Loads bank params from the main manager.
    * @bankCode String  Bank code for which params would be loaded.
    */
    private synchronized static BankParam loadBankParam(String bankCode) {
        BankParam bkParam = null;
        IMainMgr mainMgr = getMainMgr();
        bkParam = new BankParam();
        try {
            bkParam = mainMgr.fetchBankParam(bankCode);
            // The stamp is client time, not server time. It drives both the age check and the
            // lastReadTime comparison in the getters.
            bkParam.setLastReadTime(System.currentTimeMillis());
        }
        catch (RemoteException _ex) {
            Object[] params = {"mainCtlr", "fetch bank params"};
            // getBankParam declares no checked exception, so this DMEjbException propagates
            // unchecked out of every public getter that loads.
            throw new DMEjbException(new ExCode("remote.call.failed", params), _ex);
        }
        bkParam.logDebug("--AppParams makeInstance() of BankParam ---:" +
                         bkParam);
        return bkParam;
    }

    /**
    * Loads branch params from the main manager.
    * @bankCode   String  Bank code for which params would be loaded.
    * @branchCode String  Branch code for which params would be loaded.
    */
    private synchronized static BranchParam loadBranchParam(String bankCode,
        String branchCode) {
        BranchParam brParam = null;
        IMainMgr mainMgr = getMainMgr();
        brParam = new BranchParam();
        try {
            brParam = mainMgr.fetchBranchParam(bankCode, branchCode);
            // The stamp is set on the object returned by the manager and stored in the cache as
            // is.
            brParam.setLastReadTime(System.currentTimeMillis());
        }
        catch (RemoteException _ex) {
            Object[] params = {"mainCtlr", "fetch branch params"};
            throw new DMEjbException(new ExCode("remote.call.failed", params), _ex);
        }
        brParam.logDebug("--AppParams makeInstance() of BranchParam ---:" +
                         brParam);
        return brParam;
    }

    /**
     * This method will return back Scheme object implemented in a particular branch.
     *
     * @param bankCode String
     * @param branchCode String
     * @param moduleCode String
     * @param schemeCode String
     *
     * @return Scheme
     */
    public static Scheme getImplementedScheme(String bankCode,
        String branchCode,
        String moduleCode,
        String schemeCode) {
        // With -1 any positive read time is greater, so the scheme is always returned.
        return getImplementedScheme(bankCode, branchCode, moduleCode, schemeCode,
                                    -1);
    }

    /**
     * This method will return back Scheme object implemented in a particular branch.
     *
     * @param bankCode String
     * @param branchCode String
     * @param moduleCode String
     * @param schemeCode String
     *
     * @return Scheme
     */
    public synchronized static Scheme getImplementedScheme(String bankCode,
                                              String branchCode,
                                              String moduleCode,
                                              String schemeCode,
                                              long lastReadTime) {
        // This key has no prefix and differs from the one getNonImplementedScheme builds, so
        // neither lookup finds the other's entries.
        String key = bankCode + branchCode + moduleCode + schemeCode;
        Scheme schemeDef = null; ;
        schemeDef = (Scheme) schemeCache.get(key);
        if (schemeDef != null) {
            if (secondsSince(schemeDef.getLastReadTime()) > schemeCacheTimeout) {
                schemeDef = null;
            }
        }
        if (schemeDef == null) {
            schemeDef = loadImplementedScheme(bankCode,
                                              branchCode,
                                              moduleCode,
                                              schemeCode);
            schemeCache.put(key, schemeDef);
        }
        // Unlike bank and branch lookups, null is also returned when the caller's stamp is newer
        // than the cached one, not only when it is equal.
        if (schemeDef.getLastReadTime() > lastReadTime) {
            return schemeDef;
        }
        return null;
    }

    private synchronized static Scheme loadImplementedScheme(String bankCode,
        String branchCode,
        String moduleCode,
        String schemeCode) {
        Scheme schemeDef = null;
        IMainMgr mainMgr = getMainMgr();

        try {
            schemeDef = mainMgr.fetchImplementedScheme(bankCode,
                branchCode,
                moduleCode,
                schemeCode);
            schemeDef.setLastReadTime(System.currentTimeMillis());
        }
        catch (RemoteException _ex) {
            // No parameters are passed here, unlike the non-implemented loader, which passes the
            // scheme code.
            throw new DMEjbException(new ExCode("error.getting.scheme"), _ex);
        }
        schemeDef.logDebug("--Got the Implemented SchemeDefinitions object ---:" +
                           schemeDef);
        return schemeDef;
    }

    /**
     * This method will return back Scheme object the bank masters
     * @param bankCode String
     * @param branchCode String
     * @param moduleCode String
     * @param schemeCode String
     * @return Scheme
     */
    public static Scheme getNonImplementedScheme(String bankCode,
        String branchCode,
        String moduleCode,
        String schemeCode) {
        return getNonImplementedScheme(bankCode, branchCode, moduleCode,
                                       schemeCode, -1);
    }

    /**
     * This method will return back Scheme object the bank masters
     * @param bankCode String
     * @param branchCode String
     * @param moduleCode String
     * @param schemeCode String
     * @return Scheme
     */
    public synchronized static Scheme getNonImplementedScheme(String bankCode,
                                                 String branchCode,
                                                 String moduleCode,
                                                 String schemeCode,
                                                 long lastReadTime) {
        // Prefixed so that a cached implemented scheme does not satisfy this lookup.
        String key = "nonImpl" + bankCode + branchCode + moduleCode + schemeCode;
        Scheme schemeDef = null;
        schemeDef = (Scheme) schemeCache.get(key);
        if (schemeDef != null) {
            if (secondsSince(schemeDef.getLastReadTime()) > schemeCacheTimeout) {
                schemeDef = null;
            }
        }
        if (schemeDef == null) {
            schemeDef = loadNonImplementedScheme(bankCode,
                                                 branchCode,
                                                 moduleCode,
                                                 schemeCode);
            schemeCache.put(key, schemeDef);
        }
        if (schemeDef.getLastReadTime() > lastReadTime) {
            return schemeDef;
        }
        return null;
    }

    private synchronized static Scheme loadNonImplementedScheme(String bankCode,
        String branchCode,
        String moduleCode,
        String schemeCode) {
        Scheme schemeDef = null;
        IMainMgr mainMgr = getMainMgr();

        try {
            schemeDef = mainMgr.fetchNonImplementedScheme(bankCode,
                branchCode,
                moduleCode,
                schemeCode);
            schemeDef.setLastReadTime(System.currentTimeMillis());
        }
        catch (RemoteException _ex) {
            Object[] params = {schemeCode};
            throw new DMEjbException(new ExCode("error.getting.scheme", params), _ex);
        }
        schemeDef.logDebug("--Got the Non Implemented SchemeDefinitions object ---:" +
                           schemeDef);
        return schemeDef;
    }

    /**
    * Removes the existing schemeDef object and returns the
    * latest schemeDef params from db.
    * @bankCode String Bank code for which params would be loaded.
    * @branchCode String Branch code for which params would be loaded.
    */
    public static Scheme reloadSchemeParam(String bankCode,
        String branchCode,
        String moduleCode,
        String schemeCode) {
        StringBuffer key = new StringBuffer();
        key.append(bankCode).append(branchCode).append(moduleCode)
            .append(schemeCode);
        String str = key.toString();
        // Removes only the implemented scheme cached under this key.
        removeSchemeEntry(str);
        // Reloads as implemented.
        return getImplementedScheme(bankCode, branchCode, moduleCode, schemeCode);
    }

    /**
    * Removes the existing schemeDef object and returns the
    * latest schemeDef params from db.
    * @bankCode String Bank code for which params would be loaded.
    * @branchCode String Branch code for which params would be loaded.
    */
    public static Scheme reloadNonImplementedSchemeParam(String bankCode,
        String branchCode,
        String moduleCode,
        String schemeCode) {
        StringBuffer key = new StringBuffer();
        key.append("nonImpl").append(bankCode).append(branchCode).append(moduleCode)
            .append(schemeCode);
        String str = key.toString();
        removeSchemeEntry(str);
        return getNonImplementedScheme(bankCode, branchCode, moduleCode,
                                       schemeCode);
    }

    /**
     * Removes the entry from the cache.
     * @param key String
     */
    private synchronized static void removeSchemeEntry(String key) {
        if (schemeCache.containsKey(key)) {
            schemeCache.remove(key);
        }
    }

    /**
    * This method will return back Module object
    *
    * @param moduleCode String
    *
    * @return Module
    */
    public static Module getModule(String bankCode, String moduleCode) {
        return getModule(bankCode, moduleCode, -1);
    }

    /**
    * This method will return back Module object
    *
    * @param moduleCode String
    *
    * @return Module
    */
    public synchronized static Module getModule(String bankCode, String moduleCode,
                                   long lastReadTime) {
        // Lives in moduleCache, separate from schemeCache, so it cannot clash with scheme keys.
        String key = bankCode + moduleCode;
        Module module = null;
        module = (Module) moduleCache.get(key);
        if (module != null) {
            if (secondsSince(module.getLastReadTime()) > moduleCacheTimeout) {
                module = null;
            }
        }
        if (module == null) {
            // Printed on every load, including after an expiry or a reload, not only the first.
            System.out.println("First time");
            module = loadModule(bankCode, moduleCode);
            moduleCache.put(key, module);
        }
        // Same > rule as the scheme lookups: an equal or newer stamp from the caller yields null.
        if (module.getLastReadTime() > lastReadTime) {
            return module;
        }
        return null;
    }


    /**
    * This method will return back modules last acct no
    *
    * @param moduleCode String
    *
    * @return long
    */
    public static long fetchModuleLastAcctNo(String bankCode,
        String moduleCode) {

        // Never cached; every call makes a remote lookup and bean creation.
        IMainMgr mgr = AppParams.getMainMgr();
        long lastAcctNo = -1;
        try {
            lastAcctNo = mgr.fetchModuleLastAcctNo(bankCode, moduleCode);
        }
        catch (RemoteException _ex) {
            throw new DMEjbException(new ExCode("error.fetch.last.acct.no"), _ex);
        }
        // logDebug is an instance method inherited from DMObject, so a throwaway instance is
        // created just to log.
        new AppParams().logDebug("Got lastAcctNo:" + lastAcctNo);
        return lastAcctNo;
    }

    /**
    * Loads the module from the main manager.
    *
    * @bankCode String Bank code for which module would be loaded.
    * @moduleCode String Module code for which module would be loaded.
    */
    private synchronized static Module loadModule(String bankCode,
        String moduleCode) {
        Module module = null;
        IMainMgr mainMgr = getMainMgr();
        try {
            module = mainMgr.fetchModule(bankCode, moduleCode);
            module.setLastReadTime(System.currentTimeMillis());
        }
        catch (RemoteException _ex) {
            System.out.println("eeeeeeeeeeeeeeeeeeeeeeeeeeeeee" + _ex.getCause());
            throw new DMEjbException(new ExCode("error.getting.module"), _ex);
        }
        module.logDebug("--Got the Module object ---:" + module);
        return module;
    }

    /**
    * Removes the existing module object and returns the
    * latest module params from db.
    * @bankCode String Bank code for which params would be loaded.
    * @branchCode String Module code for which params would be loaded.
    */
    public static Module reloadModule(String bankCode, String moduleCode) {
        StringBuffer key = new StringBuffer();
        key.append(bankCode).append(moduleCode);
        removeModuleEntry(key.toString());
        // The key removed must equal getModule's bankCode + moduleCode for the reload to reach the
        // manager.
        return getModule(bankCode, moduleCode);
    }

    /**
     * Removes the entry from the cache.
     * @param key String
     */
    private synchronized static void removeModuleEntry(String key) {
        if (moduleCache.containsKey(key)) {
            moduleCache.remove(key);
        }
    }


    /**
    * Get Main manager ejb reference.
    */
    private static IMainMgr getMainMgr() {
        IMainMgr mainMgr = null;

        try {
            EJBHomeCache ejbhome = new EJBHomeCache();
            IMainMgrHome home = (IMainMgrHome) ejbhome.getHome(
                "dm.bean.common.IMainMgrHome", "IMainMgr", DMServers.SERVERIP,
                     DMServers.PORTNO,
                    DMServers.SERVERNAME);
            mainMgr = home.create();
        }
        catch (Exception ex) {
            Object[] params = {"mainCtlr", "fetch bank params"};
            throw new DMEjbException(new ExCode("remote.call.failed", params), ex);
        }

        return mainMgr;
    }

    /**
     * Same pattern as getMainMgr, for the account manager; every failure is reported as
     * "fetch document".
     */
    private static IAccountMgr getAccountMgr() {
        IAccountMgr accountMgr = null;
        try {
            EJBHomeCache ejbhome = new EJBHomeCache();
            IAccountMgrHome home = (IAccountMgrHome) ejbhome.getHome(
                "dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP,
                        DMServers.PORTNO,
                        DMServers.SERVERNAME);
            accountMgr = home.create();
        }
        catch (Exception ex) {
            Object[] params = {"acctmgr", "fetch document"};
            throw new DMEjbException(new ExCode("remote.call.failed", params), ex);
        }
        return accountMgr;
    }

    /**
     * Adds global entry to the cache change listeners container.
     * @param cacheListener ICacheListener
     */
    public void addCacheListener(ICacheListener cacheListener) {
        // The list is static, so listeners registered on any instance are shared. Adding the same
        // listener twice stores it twice.
        cacheListeners.add(cacheListener);
    }

    /**
     * Fetches the DocType array from the db for the current bank.
     * If an exception occurs then it will throw DMEjbException.
     * @return DocType[] Array of DocType objects for the current bank.
     */
    public static DocType[] fetchDocTypes(String bankCode) {
        // Not cached. The initial empty array is replaced on success and never returned on
        // failure, because the exception is rethrown.
        DocType[] docTypes = {};
        try {
            docTypes = getAccountMgr().fetchDocTypes(bankCode);
        }
        catch (RemoteException _ex) {
            Object[] params = {"DocumentTypes"};
            throw new DMEjbException(new ExCode("error.fetch.table", params), _ex);
        }
        return docTypes;
    }

    /**
     * Fetches the DocType object from the db.
     * If an exception occurs then it will throw DMEjbException.
     * @return DocType object identifies by docCode.
     * @docCode  String Code of the document.
     */
    public static DocType fetchDocType(String bankCode, String docCode) {
        DocType docType = null;
        try {
            docType = getAccountMgr().fetchDocType(bankCode, docCode);
        }
        catch (RemoteException _ex) {
            Object[] params = {"DocumetTypes"};
            throw new DMEjbException(new ExCode("error.fetch.table", params), _ex);
        }
        return docType;
    }



    /**
     * This method will return the decimal place of the current currencyCode of the corresponding bankCode
     * @param bankCode
     * @param currencyCode
     * @return
     */
    public static int getDecimalPlace(String bankCode, String currencyCode) {
        String key = bankCode + currencyCode;
        // A cached value is reused regardless of age, unlike the other caches here.
        Integer decimalPlacesInt = (Integer) decimalPlaceCache.get(key);
        if (decimalPlacesInt == null) {
            try {
                IMainMgr mgr = AppParams.getMainMgr();
                decimalPlacesInt = mgr.getDecimalPlaces(bankCode, currencyCode);
            }
            catch (RemoteException _ex) {
                throw new DMEjbException(new ExCode(
                    "prob.retrieving.currencies"), _ex);
            }
            decimalPlaceCache.put(key, decimalPlacesInt);
        }
        return decimalPlacesInt.intValue();
    }

    /**
    * This method will return the decimal place of the bank's base currency
    * @param bankCode
    * @return
    */
   public static int getDecimalPlace(String bankCode) {
       // Goes through getBankParam, so this may also reload expired bank parameters before the
       // currency lookup.
       String baseCurreny = getBankParam(bankCode).getBaseCurrency();
       return getDecimalPlace(bankCode, baseCurreny);
   }

    /**
     * Removes entry from the cache.
     * @param bankCode String
     * @param currencyCode String
     */
    private static void removeDecimalPlaceEntry(String bankCode , String currencyCode) {
        String key = bankCode + currencyCode;
        if (decimalPlaceCache.containsKey(key)){
            decimalPlaceCache.remove(key);
        }
    }

    /**
     * Only the entry for the bank's current base currency is dropped; entries for other currencies
     * of the same bank stay cached.
     */
    public static int reloadDecimalPlaces(String bankCode){
        String currencyCode = getBankParam(bankCode).getBaseCurrency();
        removeDecimalPlaceEntry(bankCode , currencyCode);
        return getDecimalPlace(bankCode, currencyCode);
    }

    /**
     * This method will return the transaction type according to the currency codes:
     * 0 - debit base, credit base and instrument currency are all the same
     * 1 - debit and credit base currency are the same, instrument currency differs
     * 2 - credit base currency equals instrument currency, debit base currency differs
     * 3 - all three currencies are different
     * 4 - credit base currency differs from instrument currency, which equals the debit base currency
     */
    public static int getCurrencyWiseTxnType(String baseCurrencyCodeDr,String baseCurrencyCodeCr,String crCurrencyCodeDr) {
        // The five cases cover every equality pattern of the three codes, so each input gets
        // exactly one type. For example, "USD", "usd", "EUR" gives 1, since comparison ignores
        // case. The operator & does not short-circuit, so every operand of a tested condition is
        // evaluated, and a null code throws NullPointerException.
        int txnType =0;
        if((baseCurrencyCodeDr.equalsIgnoreCase(crCurrencyCodeDr)) & (baseCurrencyCodeCr.equalsIgnoreCase(baseCurrencyCodeDr))){
            txnType = 0;
        }   else if((baseCurrencyCodeDr.equalsIgnoreCase(baseCurrencyCodeCr))& !baseCurrencyCodeDr.equalsIgnoreCase(crCurrencyCodeDr) )
        {
            txnType = 1 ;
        }   else if(baseCurrencyCodeCr.equalsIgnoreCase(crCurrencyCodeDr)& !baseCurrencyCodeDr.equalsIgnoreCase(baseCurrencyCodeCr))
        {
            txnType = 2;
        } else if(!baseCurrencyCodeCr.equalsIgnoreCase(crCurrencyCodeDr)&! baseCurrencyCodeDr.equalsIgnoreCase(baseCurrencyCodeCr)&! crCurrencyCodeDr.equalsIgnoreCase(baseCurrencyCodeDr))
        {
            txnType = 3;
        } else if(!baseCurrencyCodeCr.equalsIgnoreCase(crCurrencyCodeDr)& crCurrencyCodeDr.equalsIgnoreCase(baseCurrencyCodeDr))
        {
            txnType = 4;
        }
        return txnType ;
    }

}
