package dm.ejb.accounts;

import dm.persist.accounts.AccountKey;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * Defines the remote EJB interface for account validation. Its checks take RowSets holding
 * account, product, scheme, charge, customer and general data, usually together with a transaction
 * type. Most checks return a boolean. The performAccountValidation variants return an ArrayList,
 * and getBaseAccount returns a RowSet. Every method declares RemoteException and Exception, so
 * callers must handle both on each remote call.
 */
public interface AccValCtlr extends EJBObject
{
    public boolean chkAccStatus(RowSet accountRowset)
                         throws RemoteException, Exception,AccountException;
    /**
     * This overload also takes the account status to check against, alongside the account row.
     */
    public boolean chkAccStatus(RowSet accountRowset,String accountStatus)
                         throws RemoteException, Exception,AccountException;

    public boolean chkAcctFreeze(RowSet accountRowset,String txnType)
                        throws RemoteException, Exception;

    /**
     * Needs the account, product and scheme rows together to judge whether the account counts as
     * new.
     */
    public boolean chkNewAccount(RowSet accountRowset,RowSet productRowset,
                        RowSet schemeRowset) throws RemoteException,Exception;
    public boolean chkAcctMatured(RowSet accountRowset, RowSet productTerm, String txnType)
                         throws RemoteException, Exception;
    public boolean chkAcctOverDue(RowSet SBCAAccount,RowSet accountRowset,RowSet productRowset)
                    throws RemoteException,Exception;
    public boolean chkCreditAllowed( RowSet productRowSet,RowSet chargeRowset,String txnType)
                        throws RemoteException,Exception;
    public boolean chkMinor(RowSet schemeRowset, RowSet generalRowset, RowSet accountRowset, RowSet SBCAAccount )
                        throws RemoteException,Exception;
    public boolean chkAccountTL(RowSet accountRowset,String sourceAssociation)
                        throws RemoteException,Exception;
    public boolean chkNewAcctDep(RowSet accountRowset,RowSet SBCAAccount,RowSet schemeRowset, String txnType)
                        throws RemoteException,Exception;
    public boolean chkAccMatforPreMat(RowSet productRowset, RowSet schemeRowset,RowSet chargeRowset,String txnType)
                         throws RemoteException,Exception;
    public boolean chkAccMatForClosing(RowSet productRowset,RowSet schemeRowset,RowSet accountRowset,String txnType)
                         throws RemoteException,Exception;
    /**
     * Returns a RowSet rather than a boolean; it is the only lookup in this interface that hands
     * back account data.
     */
    public RowSet getBaseAccount(RowSet accountRowset,RowSet schemeRowset) throws RemoteException,Exception;
    public boolean getSaviFix(RowSet chargeRowset,String scheme)
                        throws RemoteException, Exception;
    /**
     * Runs the combined validation over all seven RowSets for one transaction type and collects
     * the outcome in an ArrayList.
     */
    public ArrayList performAccountValidation( RowSet productRowset,RowSet accountRowset,
                RowSet schemeRowset, RowSet customerRowset,RowSet chargeRowset, RowSet customerBankAccount, RowSet generalRowset ,String txnType)
                throws RemoteException, Exception;
    /**
     * The trailing perviousDateValidation flag is the only difference from the overload above.
     */
    public ArrayList performAccountValidation( RowSet productRowset,RowSet accountRowset,
                RowSet schemeRowset, RowSet customerRowset,RowSet chargeRowset, RowSet customerBankAccount, RowSet generalRowset ,String txnType, boolean perviousDateValidation)
                throws RemoteException, Exception;
    /**
     * Takes the same parameters as the flagged overload, under a separate method for the TL case.
     */
    public ArrayList performAccountValidationForTL( RowSet productRowset,RowSet accountRowset,
                RowSet schemeRowset, RowSet customerRowset,RowSet chargeRowset, RowSet customerBankAccount, RowSet generalRowset ,String txnType, boolean perviousDateValidation)
                throws RemoteException, Exception;
    /**
     * Takes all inputs packed into a single ArrayList instead of separate parameters.
     */
    public ArrayList performAccountValidation(ArrayList validationParams)
    		throws RemoteException, Exception;
    /**
     * Returns nothing, so a thrown exception is the only result a caller receives.
     */
    public void isAccountFreezed(AccountKey accountKey, String accountType) throws RemoteException, Exception; 
}
