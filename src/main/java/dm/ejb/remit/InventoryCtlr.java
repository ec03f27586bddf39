/*
 * Declares the remote business methods a client calls on the bean reference returned by
 * InventoryCtlrHome.create(); every call crosses the container's RMI layer, so each one declares
 * RemoteException. Earlier methods take paired Hashtable arguments and return a boolean outcome or
 * an ArrayList of rows. Later methods mostly take a single DHash and return a RowSet, an int or a
 * long. Every method also declares Exception, which covers both RemoteException and SQLException,
 * so callers must catch Exception whatever narrower handlers they add first.
 */
package dm.ejb.remit;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.sql.RowSet;

/**
 * Extending EJBObject also gives clients the container's own methods, such as remove(),
 * getHandle() and isIdentical(), on the same reference.
 */
public interface InventoryCtlr extends javax.ejb.EJBObject
{

    
     public Hashtable getInstrumentCode(String instrument,String branchCode)   throws RemoteException,SQLException, Exception;
    public void getInventMaintDet(Hashtable getInventMaintDet,Hashtable updateInvMaint)throws RemoteException,SQLException, Exception;
    public boolean addInventory(Hashtable getInstrDet,Hashtable setInstrDet,String userId)throws RemoteException,SQLException, Exception;
    /**
     * Unlike getInstrumentCode above, this variant also takes the user id and returns a RowSet
     * instead of a Hashtable.
     */
    public RowSet  initInstrumentCode(String instrCode,String branchCode,String userId) throws RemoteException,SQLException, Exception;
    public ArrayList getPndingInventMaint(Hashtable pendInv,String userId)throws RemoteException,SQLException, Exception;
   public ArrayList getAuthInstrumentDet(Hashtable instrumentCode,Hashtable instrDet)throws RemoteException,SQLException, Exception;
     /**
      * The authorise and reject calls share one parameter list: two Hashtables plus a branch code.
      */
     public boolean authoriseInventMaint(Hashtable instrRefDet,Hashtable authInstDet,String branchCode)throws RemoteException,SQLException, Exception;
    public boolean rejectInventMaint(Hashtable instrRefDet,Hashtable authInstDet,String branchCode)throws RemoteException,SQLException, Exception;

    public ArrayList getInventBookWise(Hashtable markInvInstrCode,Hashtable markInvDet)throws RemoteException,SQLException, Exception;
    public boolean addMarkInventory(Hashtable markInvHeadDet,Hashtable markInvSetDet,String userId)throws RemoteException,SQLException, Exception;
    public ArrayList getAuthMarkInventDet(Hashtable markCode,Hashtable markDet)throws RemoteException,SQLException, Exception;  
    /**
     * The authorise call takes a user id, while its reject partner below takes only the two
     * Hashtables; the revoke and delete pairs further down follow the same split.
     */
    public boolean authMarkLostInvent(Hashtable authMrkInvHeadDet,Hashtable authMrkInvDet,String userId)throws RemoteException,SQLException, Exception;
    public boolean rejectMarkLostInvent(Hashtable authMrkInvHeadDet,Hashtable authMrkInvDet)throws RemoteException,SQLException, Exception; 

    public ArrayList getRvkLostInventDet(Hashtable rvkInvCode,Hashtable rvkInvDetails)throws RemoteException,SQLException, Exception;       
                                                                                                                                                                                                
    public boolean updateRvkLostInvent(Hashtable rvkInvHead,Hashtable rvkInvDet,String userId)throws RemoteException,SQLException, Exception;   

    /**
     * Returns a Hashtable, whereas the matching mark and delete detail lookups return an
     * ArrayList.
     */
    public Hashtable getAuthRvkLostInventDet(Hashtable rvkModeInstrhead,Hashtable authRvkInvDet)throws RemoteException,SQLException, Exception;   

    public boolean authRvkLostInvent(Hashtable authRvkLostDet,Hashtable rvkLostDet,String userId)throws RemoteException,SQLException, Exception;      
    public boolean rejectRvkLostInvent(Hashtable authRvkModeDet,Hashtable rvkModeDet)throws RemoteException,SQLException, Exception; 
    /**
     * These five lookups each take one DHash of parameters and return a RowSet.
     */
    public RowSet getLostInstr(DHash zdParams) throws RemoteException, SQLException, Exception;
    public RowSet getLostInstrDet(DHash zdParams) throws RemoteException, SQLException, Exception;
    public RowSet getLostRvkAut(DHash zdParams) throws RemoteException, SQLException, Exception;
    public RowSet getInstrDel(DHash zdParams) throws RemoteException, SQLException, Exception;
    public RowSet getInventDelAuth(DHash zdParams) throws RemoteException, SQLException, Exception;
    public ArrayList getDelInventDet(Hashtable delInvHead,Hashtable sercInstDet)throws RemoteException,SQLException, Exception;
    /**
     * The only add method that takes three Hashtables, not two.
     */
    public boolean addDelInvent(Hashtable addDelHead,Hashtable addDelInvDetails,Hashtable accInsrDet,String userId)throws RemoteException,SQLException, Exception;
    /**
     * Returns void and declares no SQLException, so a caller learns of a failed check only through
     * a thrown exception.
     */
    public void ChkExisitngDel(DHash zdParams) throws RemoteException, Exception;
    public ArrayList getAuthDelInventDet(Hashtable authDelInvHead,Hashtable authDelInvDet)throws RemoteException,SQLException, Exception;
    public boolean authDelInvent(Hashtable auAdddelHead,Hashtable authDelInvDet,String userId)throws RemoteException,SQLException, Exception;
    public boolean rejectDelInvent(Hashtable auAdddelHead,Hashtable authDelInvDet)throws RemoteException,SQLException, Exception;
    
    /**
     * Of the DHash-based TCGC methods, only this one returns a boolean; the auth call below
     * returns a long.
     */
    public boolean updateTCGC(DHash zsInputHash) throws RemoteException, SQLException, Exception;
    public RowSet chkAgents(DHash zsInputHash) throws RemoteException, SQLException, Exception;
    public RowSet getInstrList(DHash zsInputHash) throws RemoteException, SQLException, Exception;
    public RowSet chkInstrList(DHash zsInputHash) throws RemoteException, SQLException, Exception;
    public RowSet chkInstrTCGC(DHash zsInputHash) throws RemoteException, SQLException, Exception;
    public long doTCGCInventoryAuth(DHash zsInputHash) throws RemoteException, SQLException, Exception;

    /**
     * Takes a plain category string, not a DHash, and omits SQLException from its throws clause.
     */
    public RowSet getInstruments(String category) throws RemoteException, Exception;
    public RowSet getValidTCGC(DHash zsInputHash) throws RemoteException, Exception;
    public RowSet getTCGCSeries(DHash zdInputHash) throws RemoteException, Exception;

    /**
     * Marking returns an int, and revoking needs an extra ArrayList beside the DHash.
     */
    public int markLostTCGC(DHash tcList) throws RemoteException, Exception;
    public int revokLostTCGC(DHash tcList, ArrayList rList) throws RemoteException, Exception;
    
    public RowSet getAgentCode(String branchCode, String instrCode, String userId) throws RemoteException, Exception;
    /**
     * Takes the same three leading arguments as getAgentCode above, plus the agent code to check.
     */
    public RowSet valAgentCode(String branchCode, String instrCode, String userId, String agentCode) throws RemoteException, Exception;
     /**
      * Takes a Hashtable, unlike the DHash inputs of the other TCGC methods, and returns a long.
      */
     public long validationStartEndNmbr(Hashtable tcList)throws RemoteException,Exception;
 }
