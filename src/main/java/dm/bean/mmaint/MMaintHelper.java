package dm.bean.mmaint;

import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Client-side wrapper. Each public method obtains a new IMMaintMgr through getMMaintMgr() and
 * delegates to it, so every call pays one home lookup and one create.
 */
public class MMaintHelper {

    /**
     * This method is used to validate Account Status by calling validateAccountStatus()
     * on the IMMaintMgr bean.
     *
     * @param branchCode
     * @param scheme
     * @param accountIsn
     * @param accountStatus
     * @param tpDate
     * @throws RemoteException
     */
    public void validateAccountStatus(String branchCode, String scheme,
                                      String accountIsn,
                                      String accountStatus, String tpDate)throws
            RemoteException {
        // Arguments pass through unchanged and in the same order; tpDate stays a String.
        getMMaintMgr().validateAccountStatus(branchCode, scheme, accountIsn, accountStatus,
                                             tpDate);
    }
    /**
      * This method is used to validate Free Rate And Levy Rate by calling validateFreeRateAndLevyRate() on
      * the IMMaintMgr bean
      * @param freeRateFrom
      * @param levyRateFrom
      * @throws RemoteException
      */
     public void validateFreeRateAndLevyRate(Double freeRateFrom,
                                       Double levyRateFrom) throws
             RemoteException {
         getMMaintMgr().validateFreeRateAndLevyRate(freeRateFrom, levyRateFrom);
     }

    /**
     * This method is used to retrieve the IMMaintMgr bean.
     * @return IMMaintMgr
     * @throws RemoteException
     */
    private static IMMaintMgr getMMaintMgr() throws RemoteException {
        try {
            // Home is looked up by interface class name and the name "IMMaintMgr" on the server
            // given by DMServers.
            IMMaintMgrHome mmaintHome = (IMMaintMgrHome)new EJBHomeCache().
                                        getHome(
                    "dm.bean.mmaint.IMMaintMgrHome",
                    "IMMaintMgr",
                    DMServers.SERVERIP, DMServers.PORTNO,
                    DMServers.SERVERNAME);
            // No reference is kept, so the next call creates another bean.
            return mmaintHome.create();
        } catch (CreateException ce) {
            // CreateException is rethrown unchecked with code "home.create.failed", so callers
            // catching only RemoteException will not see it.
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
    }

    public void validateChargeType(String scheme, String branchCode,
             String previousChargeType, Double previousValue1,
             Double previousValue2, Double previousValue3,Double previousValue4, Double previousValue5,
             Double previousValue6,Double previousValue7) throws RemoteException {
             // The ten values are forwarded in the same order they are received.
             getMMaintMgr().validateChargeType(scheme, branchCode, previousChargeType, previousValue1, previousValue2,
                                   previousValue3, previousValue4, previousValue5, previousValue6, previousValue7);
    }


    /**
     * This method is used to validate the Charge Rate by calling validateChargeRate() on the IMMaintMgr bean
     * @param chargeRate
     * @param amountPer
     * @throws RemoteException
     */

    public void validateChargeRate(Double chargeRate, Double amountPer)
            throws
            RemoteException {
        getMMaintMgr().validateChargeRate(chargeRate, amountPer);
    }
}
