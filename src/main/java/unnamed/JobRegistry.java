package unnamed;

import dm.springbatch.JobRepresenter;

import java.util.ArrayList;

/**
 * This class maintains a registry of all the loaded jobs. New jobs can be
 * added to this registry by xml name or as JobRepresenter instances
 */
public class JobRegistry {

	/**
	 * One list is shared by all callers, and getJobs returns this same list, not a copy.
	 */
	private static ArrayList jobs = new SharedList();

	/**
	 * This is set before instance because static fields are initialised in the order they are
	 * written.
	 */
	private static JobRunner dispatcher = JobRunner.getInstance();

	private static JobRegistry instance = new JobRegistry();

	/**
	 * Singleton pattern.
	 * 
	 * @return the single registry instance
	 */
	public static JobRegistry getInstance() {
		return instance;
	}

	private JobRegistry() {

	}

	/**
	 * Adds a new job as a JobRepresenter instance
	 * 
	 * @param job
	 */
	public void addJob(JobRepresenter job) {
		addJobWithPriority(job, 0);
	}

	/**
	 * Adds a new job by specifying the xml name.
	 * 
	 * @param xmlName
	 */
	public void addJobByName(String xmlName) {
		// A null name is rejected before any JobRepresenter is built.
		if (xmlName == null) {
			throw new RuntimeException("xml Name can't be null");
		}
		JobRepresenter job = new JobRepresenter(xmlName);
		addJob(job);
	}

	/**
	 * Adds a new job and overrides the default priority which is 0
	 * 
	 * @param job
	 * @param priority
	 */
	public void addJobWithPriority(JobRepresenter job, int priority) {
		// This overwrites any priority already set on the job, including through addJob, which
		// passes 0.
		job.setPriority(priority);
		jobs.add(job);

		// Every addition prints the runner's status.
		dispatcher.printAliveStatus();
	}

	public static ArrayList getJobs() {
		return jobs;
	}

	/**
	 * A job list shared by callers and the runner's threads: the methods they use are synchronized.
	 */
	static class SharedList extends ArrayList {
		public synchronized boolean add(Object o) {
			return super.add(o);
		}

		public synchronized void add(int index, Object o) {
			super.add(index, o);
		}

		public synchronized Object get(int index) {
			return super.get(index);
		}

		public synchronized Object remove(int index) {
			return super.remove(index);
		}

		public synchronized boolean remove(Object o) {
			return super.remove(o);
		}

		public synchronized int size() {
			return super.size();
		}

		public synchronized boolean isEmpty() {
			return super.isEmpty();
		}

		public synchronized void clear() {
			super.clear();
		}

		public synchronized Object[] toArray() {
			return super.toArray();
		}
	}
}
