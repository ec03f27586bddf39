/*
 * Remote interface of a controller bean that changes deposit terms and interest rates and writes
 * audit trail rows, created through TdCdChangeCtlrHome. Most operations take a single Hashtable
 * and return a Hashtable, boolean or int, so request fields are passed by key rather than by typed
 * parameters. The DHash-based methods at the end carry change details as DHash values and return
 * nothing or a boolean, so their outcome is known only from the absence of an exception.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface TdCdChangeCtlr extends EJBObject {

    public boolean getValModuleScheme(Hashtable hashTable) throws RemoteException, Exception;

    /**
     * SQLException is declared beside Exception, but because it is a subclass of Exception, a
     * caller catching Exception already covers it.
     */
    public ArrayList getAccountVal(Hashtable hashTable) throws RemoteException, Exception, SQLException;

    public Hashtable getAccVal(Hashtable hashTable) throws RemoteException, Exception;

    public Hashtable getMaturityValue(Hashtable hashTable) throws RemoteException, Exception;

    public Hashtable interestAuditTr(Hashtable hashTable) throws RemoteException, Exception;

    public boolean getVMSTDEffDt(Hashtable hashTable) throws RemoteException, Exception;

    public Hashtable tdEffAdtTrail(Hashtable hashTable) throws RemoteException, Exception;

    public int insertAuditTrial(Hashtable hashTable) throws RemoteException, Exception;

    public boolean getValModuleScheme1(Hashtable hashTable) throws RemoteException, Exception;

    public boolean getValModuleSchemeCDChange(Hashtable hashTable) throws RemoteException, Exception;

    /**
     * The only method here with typed parameters in place of a Hashtable.
     */
    public boolean checkDate(Date startDate, Date endDate) throws RemoteException, Exception;

    public Hashtable getAllValues(Hashtable hashTable) throws RemoteException, Exception;

    public int insertAuditIntRateChg(Hashtable hashTable) throws RemoteException, Exception;

    public int insertAuditIntRateChgForBatch(Hashtable hashTable) throws RemoteException, Exception;

    public Hashtable getAllValuesAccount(Hashtable hashTable) throws RemoteException, Exception;

    public RowSet getAccountInfo(Hashtable hashTable) throws RemoteException, Exception;

    public double getInterestRate(Hashtable hashTable) throws RemoteException, Exception;

    /**
     * loanAmount is a long while interestRate and amount are doubles, so fractional values can
     * only be passed in the last two.
     */
    public boolean updateAccForInerestRate(String userId, long loanAmount, double interestRate, double amount) throws
            RemoteException, Exception;

    public void doTransTDASONDATEChange(ArrayList temp) throws RemoteException, Exception;

    public void tdIntRateChange(Hashtable local, DHash tdIntCorrDet) throws RemoteException, Exception;

    public void tdBatchIntRate(Hashtable local, DHash tdIntCorrDet) throws RemoteException, Exception;

    public boolean updateAccMaster(DHash tdCdDet) throws RemoteException, Exception;

    public void insertAuditTrail(DHash auditTrialDet) throws RemoteException, Exception;
}
