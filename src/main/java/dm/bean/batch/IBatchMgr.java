/*
 * Remote view of the batch manager, declaring the six calls that clients make through the
 * container; each may fail with RemoteException.
 */
package dm.bean.batch;

import dm.springbatch.JobRepresenter;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Each method matches a public method of BatchMgrEJB by name and signature, so a change here must
 * be made there too.
 */
public interface IBatchMgr extends EJBObject {
	/**
    * @ejb.interface-method view-type="remote"
    */
	public void  addBatch(String arg) throws RemoteException;
  /**
    * @ejb.interface-method view-type="remote"
    */
	public void  scheduleBatch(String arg,String chechString) throws RemoteException;

	
	/**
    * @ejb.interface-method view-type="remote"
    */
	public void cancelReadyJob(JobRepresenter arg) throws RemoteException;

	 /**
    * @ejb.interface-method view-type="remote"
    */
	public void updatedJob(JobRepresenter jobRepresenter, String chechString) throws RemoteException;
	
	/**
    * @ejb.interface-method view-type="remote"
    */
	public JobRepresenter[] getJobRepresenters() throws RemoteException;
	
	/**
    * @ejb.interface-method view-type="remote"
    */
	public JobRepresenter[] getScheduleJob() throws RemoteException;
	

}
