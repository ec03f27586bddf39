/*
 * Declares the remote business interface of the pygmy EJB, obtained through
 * IPygmyMgrHome.create(). It covers agents and the accounts assigned to them, per-branch pygmy
 * parameters, receipt book inventory issued to agents, collection and commission processing, and
 * links between customers and agents. Most methods take the scheme and branch code as Strings, in
 * an order that varies, and every method declares RemoteException, as remote EJB methods must.
 */
package dm.bean.dailydep;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.AuditTrail;
import dm.persist.dailydep.AgentAcctwise;
import dm.persist.dailydep.AgentCode;
import dm.persist.dailydep.AgentReceiptStatus;
import dm.persist.dailydep.AgentWiseCollectionHist;
import dm.persist.dailydep.AgentWiseCommHist;
import dm.persist.dailydep.AgentsMaster;
import dm.persist.dailydep.Agentwise;
import dm.persist.dailydep.PygmyAccountInfo;
import dm.persist.dailydep.PygmyParameter;
import dm.persist.dailydep.ReceiptInventory;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.HashMap;

import javax.ejb.EJBObject;

public interface IPygmyMgr extends EJBObject {
    /**
     * Returns void, so an invalid branch can be reported only by throwing.
     */
    public void isValidBranch(String branchCode, String scheme) throws
            RemoteException;

    public Agentwise checkAgent(Agentwise objAgent) throws RemoteException;

    public String getInventory(String branchCode, String scheme) throws
            RemoteException;

    public AgentAcctwise[] getAgentAccountsList(String scheme,
            String branchCode,
            String agentCode, Date SB_EffectiveDate)
            throws RemoteException;

    /**
     * The branch code and a double rate are passed beside the AgentAcctwise rather than inside it.
     */
    public void createAgentAccount(AgentAcctwise objAcctWise, String branchCode,
                                   double auotoIncrementRate) throws
            RemoteException;

    public void deleteAgentsAccount(AgentAcctwise[] arrayAcctWise) throws
            RemoteException;

    /**
     * Checks a receipt range given by fromRcpt and toRcpt as longs. It returns void, so a failed
     * check can surface only as an exception.
     */
    public void checkBookNoAndReceipt(String bookno, String rcptType,
                                      String cashierCode,
                                      long entryNo,
                                      long fromRcpt, long toRcpt) throws
            RemoteException;

    /**
     * Unlike deleteAgentsAccount, this takes the branch code beside the array.
     */
    public void updateAgentsAccount(AgentAcctwise[] arrayAcctWise,
                                    String branchCode) throws RemoteException;

    /**
     * Has the same parameters and result type as fetchPygmyDetailsForClosing.
     */
    public PygmyParameter getPygmyParameter(String scheme, String branchCode) throws
            RemoteException;

    public void updatePygmyParameter(PygmyParameter objPygmyParameter) throws
            RemoteException;

    public void savePygmyParameter(PygmyParameter objPygmyParameter) throws
            RemoteException;

    public Agentwise[] fetchExistingAgents(Agentwise objagent)
            throws RemoteException;

    /**
     * The third argument is a boolean flag, not a PygmyParameter object.
     */
    public void createAgentwise(Agentwise objagent, String branchCode,
                                boolean objPygmyParameter) throws
            RemoteException;

    /**
     * Takes both the stored Agentwise and the edited one, so the implementation has both states to
     * compare.
     */
    public void updateAgentwise(Agentwise agentwiseFromDB,
                                Agentwise agentwiseModified,
                                String branchCode, boolean visibleCmbOnly) throws
            RemoteException;

    public void deleteAgentwise(Agentwise objagent) throws
            RemoteException;

    /**
     * Overloads of fetchAgentCode differ in argument count and in result type: three Strings give
     * AgentsMaster[] and two give AgentCode[].
     */
    public AgentsMaster[] fetchAgentCode(String scheme, String branchCode,
                                         String agentCode) throws
            RemoteException;

    public AgentCode[] fetchAgentCode(String scheme, String branchCode) throws
            RemoteException;

    /**
     * Identifies the account by a long ISN, while getAgentAccountDetails takes the ISN as a
     * String.
     */
    public AgentsMaster fetchAccountAgent(long acctISN) throws
            RemoteException;

    /**
     * All of this method's arguments are Strings, as in the two-argument fetchAgent that takes an
     * agent code range, so only the argument count selects the overload.
     */
    public AgentsMaster fetchAgent(String scheme, String branchCode,
                                   String accType) throws
            RemoteException;

    public PygmyParameter fetchPygmyDetailsForClosing(String scheme,
            String branchCode) throws RemoteException;

    public AgentsMaster[] getAllAccounts(String scheme, String branchCode) throws
            RemoteException;

    public PygmyAccountInfo getAgentAccountDetails(String acctISN,
            String scheme,
            String branchCode) throws RemoteException;

    public boolean isInventoryExist(String scheme, String branchCode) throws
            RemoteException;

    public void saveReceiptInventory(ReceiptInventory[] dataSeries) throws
            RemoteException;

    public Agentwise[] fetchPygmyAgentsForProcess(Agentwise objagent) throws
            RemoteException;

    /**
     * Accepts the Agentwise[] type that fetchPygmyAgentsForProcess returns, plus the acting user's
     * id, and gives back collection history records.
     */
    public AgentWiseCollectionHist[] processPygmyAgents(Agentwise[] arrayAgent,
            String userId) throws
            RemoteException;

    public ReceiptInventory validateBookDetailForIsssueRecptToAgent(
            ReceiptInventory objInventory) throws RemoteException;

    /**
     * Updates an inventory together with the matching agent receipt statuses in a single remote
     * call.
     */
    public void modifyReceiptInventory(ReceiptInventory objInvent,
                                       AgentReceiptStatus[] agentStatus) throws
            RemoteException;

    public AgentWiseCommHist[] saveAgentCommission(AgentWiseCommHist objAwch,
            boolean byAgentCode) throws
            RemoteException;

    /**
     * The two longs give the replacement receipt range.
     */
    public void markLostAgentReceiptStatus(AgentReceiptStatus arrayAgentRS,
                                           long newFromRcptNo,
                                           long newToRcptNo) throws
            RemoteException;

    public void markLostRecieptInventory(ReceiptInventory oldInventory) throws
            RemoteException;

    /**
     * Takes customerId, then branchCode, then scheme.
     */
    public CustomerAccount[] fetchCustomerIDwiseAcctList(String customerId,
            String branchCode, String scheme) throws RemoteException;

    public CustomerAccount fetchCustomerwiseAgents(CustomerAccount objCustAcct)
            throws RemoteException;

    public CustomerAccount[] fetchAccounts(AccountKey accKey) throws
            RemoteException;

    public AgentsMaster[] fetchAgent(String agentCodeFrom, String agentCodeTo) throws
            RemoteException;

    public void saveAcctAgent(CustomerAccount objAcct, String branchCode,
                              String schemeCode,
                              AuditTrail objAudit,
                              Agentwise objAgentwiseToBeAdjusted) throws
            RemoteException;

    /**
     * Returns a raw HashMap whose key and value types the signature leaves open.
     */
    public HashMap uploadAgentWiseCollection(AgentAcctwise[] arrayAcctwise) throws
            RemoteException;
    /**
     * The audit trail is a plain String here, while saveAcctAgent takes an AuditTrail object.
     */
    public String callProcToProcessPygmyBalnce( AccountKey accountKey,
                                                             Date bookingDate,
                                                             String auditTrail  ,
                                                             String schemeCode) throws
            RemoteException;

    /**
     * Takes branchCode before schemeCode, and finds the agent by a physical account number.
     */
    public Agentwise fetchAgentDetail(String branchCode, String schemeCode,
                                      String physicalAcctNo) throws
            RemoteException;

    public void updateShadowBal(AgentAcctwise objAcctWise) throws
            RemoteException;

}
