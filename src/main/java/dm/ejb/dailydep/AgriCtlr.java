/*
 * Remote interface for the agricultural loan bean: clients modify or delete scale-of-finance rows,
 * batch a loan master insert, and read crop, land-type and nature lists.
 */
package dm.ejb.dailydep;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

public interface AgriCtlr extends EJBObject
{
    public void UpdateDelScaleOfFinance(DHash data) throws RemoteException, Exception;
    public boolean insertAcctAgriLoanMaster(DHash agri_data, ArrayList statements) throws RemoteException, Exception;
	public DHash selectCropLandTypeNature() throws RemoteException, Exception;
}
