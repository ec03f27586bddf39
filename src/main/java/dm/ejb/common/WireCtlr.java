/*
 * Declares the remote client view of an enterprise bean that stores, reads and validates wire
 * codes for accounts and templates, together with the FrGl, Td, scan, line and adjust groups. Most
 * calls carry their keys and fields in a DHash; a few take branch code, currency code and account,
 * GL or product codes as separate strings. Reads return RowSet or ArrayList; writes mostly return
 * nothing and declare Exception.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.sql.RowSet;

/**
 * Extends EJBObject, so clients also get the container's handle, remove and identity calls.
 */
public interface WireCtlr extends javax.ejb.EJBObject{
public void insertion(DHash hsh)throws RemoteException,Exception;
public RowSet getWireDetails(DHash hsh)throws RemoteException,Exception;
public RowSet getTempIDDetails(DHash hsh)throws RemoteException,Exception;
public RowSet getWireCode(DHash hsh)throws RemoteException,Exception;
public RowSet getTemplateIDDescription(DHash hsh)throws RemoteException,Exception;
public void updateWireDetails(DHash hsh)throws RemoteException,Exception;
/**
 * Takes the account key and wire code as plain strings instead of a DHash, like insertValTempID
 * and validateWireCode.
 */
public void insertVal(String branchCode,String ccyCode,String acctNo,String wirecode)throws RemoteException,Exception;
public void insertValTempID(String branchCode,String ccyCode,String tempid)throws RemoteException,Exception;
/**
 * Returns a boolean, while the FrGl and Td delete calls return nothing.
 */
public boolean deleteTempIDDetails(DHash hsh)throws RemoteException,Exception;
public boolean deleteWireDetails(DHash hsh)throws RemoteException,Exception;

public RowSet showWireFrGl(String branchCode,String ccyCode,String glCode,String prdCode)throws RemoteException,Exception;
public void insWireFrGl(DHash hsh)throws RemoteException,Exception;
public void updateWireFrGl(DHash hsh)throws RemoteException,Exception;
public void deleteWireFrGl(DHash hsh)throws RemoteException,Exception;

public RowSet getLineNumber(DHash hsh)throws RemoteException,Exception;
public RowSet getLineDetails(DHash hsh)throws RemoteException,Exception;
public RowSet getWireCodeWireDetailsLiability(DHash hsh)throws RemoteException,Exception;
public RowSet getWireCodeWireDetailsAssets(DHash hsh)throws RemoteException,Exception;
public RowSet showWireTd(String branchCode,String ccyCode)throws RemoteException,Exception;
public void insWireTd(DHash hsh)throws RemoteException,Exception;
public void updateWireTd(DHash hsh)throws RemoteException,Exception;
public void deleteWireTd(DHash hsh)throws RemoteException,Exception;

public void insertWireMainTemplate(DHash hsh)throws RemoteException,Exception;
public void updateWireMainTemplate(DHash hsh)throws RemoteException,Exception;
public boolean deleteWireMainTemplate(DHash hsh)throws RemoteException,Exception;

public ArrayList getWireScan(DHash hsh)throws RemoteException,Exception;
public void updateWireScan(DHash hsh)throws RemoteException,Exception;
public ArrayList getCodes(String branchCode,String ccyCode)throws RemoteException,Exception;

/**
 * Takes the list plus branch, account and currency as separate arguments; updateAdjustWire instead
 * pairs a DHash with its list.
 */
public void addAdjustWire(ArrayList arrlist,String branchCode,String acctNo,String ccyCode)throws RemoteException,Exception;
public ArrayList getAdjustWire(DHash hsh)throws RemoteException,Exception;
public void chktempidlineno(DHash hsh)throws RemoteException,Exception;
public RowSet chkValidWireCode(DHash hsh)throws RemoteException,Exception;

public void ValWiresFrGl(String branchCode,String ccyCode,String glCode,String prdCodeCat)throws RemoteException,Exception;
public RowSet getDisplayColWire(DHash hsh)throws RemoteException,Exception;
public void updateWireMaster(DHash hsh)throws RemoteException,Exception;
public RowSet getLinkWireCode(DHash hsh)throws RemoteException,Exception;

public void updateAdjustWire(DHash hsh, ArrayList dlyWire)throws RemoteException,Exception;
public RowSet validateAggregate(DHash hsh)throws RemoteException,Exception;
public RowSet getDisplayRow(DHash hsh)throws RemoteException,Exception;
/**
 * Declares only RemoteException and returns nothing, so a failure other than a remote one can
 * reach callers only as an unchecked exception.
 */
public void validateWireCode(String branchCode,String ccyCode,String acctNo,String wireCode)throws RemoteException;

}
