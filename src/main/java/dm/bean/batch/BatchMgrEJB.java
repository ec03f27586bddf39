/*
 * Remote bean that forwards batch-job requests to two singletons. JobRegistry holds jobs that are
 * added by name. JobManager holds scheduled JobRepresenter objects, each built from a name and a
 * check string. The add, schedule, cancel and reschedule calls only delegate to these singletons,
 * and the two list methods copy each collection into a typed array through toJobRepresenters.
 */
package dm.bean.batch;

import dm.bean.common.DMBean;
import dm.springbatch.JobRepresenter;

import java.rmi.RemoteException;

import unnamed.JobManager;
import unnamed.JobRegistry;

public class BatchMgrEJB extends DMBean
{
	
	/**
    * @ejb.interface-method view-type="remote"
    */
	public void  addBatch(String arg) throws RemoteException
	{
		JobRegistry.getInstance().addJobByName(arg);
	}
   /**
    * @ejb.interface-method view-type="remote"
    */
	public void  scheduleBatch(String arg,String chechString) throws RemoteException
	{
		JobRepresenter jr = new JobRepresenter(arg,chechString);
		JobManager.getInstance().addJob(jr);
	}

	
	/**
    * @ejb.interface-method view-type="remote"
    */
	public void cancelReadyJob(JobRepresenter arg) throws RemoteException
	{
		JobManager.getInstance().cancelJob(arg);
	}

	 /**
    * @ejb.interface-method view-type="remote"
    */
	public void updatedJob(JobRepresenter jobRepresenter, String chechString) throws RemoteException
	{
		JobManager.getInstance().scheduleJob(jobRepresenter,chechString); 
	}
	
	/**
    * @ejb.interface-method view-type="remote"
    */
	public JobRepresenter[] getJobRepresenters() throws RemoteException
	{
		JobRegistry jr = JobRegistry.getInstance();
		return (toJobRepresenters(JobRegistry.getJobs().toArray()));
	}
	
	/**
	 * Casts element by element, so an element that is not a JobRepresenter throws
	 * ClassCastException; an empty input yields an empty array.
	 */
	private JobRepresenter[] toJobRepresenters(Object[] jobs) 
	{
		JobRepresenter[] representers = new JobRepresenter[jobs.length];
		for (int i = 0; i < jobs.length; i++)
		{
			representers[i] = (JobRepresenter) jobs[i];
		}
		return representers;
	}
	
	
	/**
    * @ejb.interface-method view-type="remote"
    * @throws RemoteException
    */
	public JobRepresenter[] getScheduleJob() throws RemoteException
	{
		return (toJobRepresenters(JobManager.getInstance().getJobs().toArray()));
	}
	
	
					   
}
