package unnamed;

import dm.springbatch.JobRepresenter;

import java.util.ArrayList;

/**
 * This class keeps the running jobs and lets them be cancelled or
 * rescheduled.
 */
public class JobManager {

	/**
	 * One list is shared by all callers, and getJobs returns this same list.
	 */
	private static ArrayList jobs = new JobRegistry.SharedList();

	private static JobManager instance = new JobManager();

	public static JobManager getInstance() {
		return instance;
	}

	/**
	 * Adds a new job as a JobRepresenter instance
	 * 
	 * @param job
	 */
	public void addJob(JobRepresenter job) {
		jobs.add(job);
	}
	
	public ArrayList getJobs(){
		return jobs;
	}

	private JobManager() {

	}
	
	/**
	 * The scheduler is cancelled before the job is removed. The method returns true even when the
	 * job was not in the list.
	 */
	public boolean cancelJob(JobRepresenter job) {
		job = own(job);
		if (job.getScheduler() != null) {
			job.getScheduler().cancel();
		}
		jobs.remove(job);
		return true;
	}
	
	public void scheduleJob(JobRepresenter job, String checkInterval) {
		// checkInterval must be a decimal long, or a NumberFormatException is thrown.
		job = own(job);
		if (job.getScheduler() != null) {
			job.getScheduler().reschedule(Long.parseLong(checkInterval));
		}
	}

	/**
	 * The listed job equal to job: a remote caller passes a copy, which has no scheduler.
	 */
	private JobRepresenter own(JobRepresenter job) {
		synchronized (jobs) {
			int i = jobs.indexOf(job);
			return i < 0 ? job : (JobRepresenter) jobs.get(i);
		}
	}
	
}
