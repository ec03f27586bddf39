package dm.bean.common;

import dm.bean.cache.AppParams;
import dm.bean.dailydep.IPygmyMgr;
import dm.bean.dailydep.IPygmyMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.Scheme;
import dm.persist.dailydep.AgentsMaster;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * This class contains validation methods which are commonly used by various business methods.
 * Like validateAgentCode, which is used in many methods to validate the entered agent code.
 * 
 * It looks up its session beans through the EJB home cache.
 * 
 */
public class CommonHelper {
 
   /**
    * Validates the agent code and agent termination date.
    * @param bankCode
    * @param branchCode
    * @param agentCode
    * @throws java.rmi.RemoteException
    */
   public void validateAgentCode(String bankCode, String branchCode, String agentCode)
         throws java.rmi.RemoteException {

      // Each call looks up the IPygmyMgr home and creates a new bean before fetching. A null
      // result means no agent matches this bank, branch and agent code, and it is reported as
      // invalid.agent with the agent code as the only message parameter.
      AgentsMaster agent = getPygmyMgr().fetchAgent(bankCode, branchCode, agentCode);
      if (agent == null) {
         Object[] params = {
            agentCode
         };
         throw new DMEjbException(new ExCode("invalid.agent", params));
      }
      if (agent != null) {
         // A terminated agent is rejected with agent.already.terminated. The agent code and the
         // termination date are the two message parameters, in that order.
         if (agent.isTerminated()) {
            Object[] params = {
               agentCode, agent.getTerminationDate()
            };
            throw new DMEjbException(new ExCode("agent.already.terminated", params));
         }
      }
   }
   
	/**
	 * whether the branchCode and moduleCode is available in the 
	 * list of bank branch modules as obtained from the cache; if not : error 
	 * 
	 * @param branchCode
	 * @param moduleCode
	 */
	public void validateModule (String branchCode, String moduleCode) {
		// The returned module is not used. Any rejection of an unknown branch and module pair has
		// to come from inside AppParams.getModule.
		AppParams.getModule(branchCode, moduleCode);
	}

	/**
	 * Rejects any implemented scheme that is not a daily deposit scheme. refScheme is dereferenced
	 * without a null check.
	 */
	public void validateDailyDepScheme(String bankCode, String branchCode, 
			String moduleCode, String schemeCode) {
		Scheme refScheme = AppParams.getImplementedScheme(bankCode, branchCode, 
				moduleCode, schemeCode);
		if (!refScheme.isDailyDeposit()) {
			Object[] params = {
				refScheme.getScheme()  
			};
			throw new DMEjbException(new ExCode("daily.deposit.scheme.allowed", params));
		}
	}
	
	/**
	 * A failed lookup or create is turned into an unchecked DMRuntimeException, so callers do not
	 * declare it.
	 */
	private IPygmyMgr getPygmyMgr() {
		try {
			IPygmyMgrHome home = 
			 (IPygmyMgrHome) new EJBHomeCache().getHome(
				"dm.bean.dailydep.IPygmyMgrHome",
				"IPygmyMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return home.create();
		} catch (RemoteException re) {
			throw new DMRuntimeException(new ExCode("remote.call.failed"), re);
		} catch (CreateException ce) {
			throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
		}
	}

}
