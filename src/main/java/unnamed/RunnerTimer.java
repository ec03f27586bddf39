package unnamed;

import dm.common.IRunner;
import dm.springbatch.JobRepresenter;

/**
 * A Timer that runs an IRunner every 500 ms after a delay. By default the runner is the timer
 * itself, whose run registers the job named by xmlName and removes jobRepresenter from the job
 * list. active starts true and never changes here, so each task cancels itself after its first run
 * and each start yields one execution.
 */
public class RunnerTimer extends java.util.Timer implements IRunner {

	private boolean active = true;
	private java.lang.String xmlName;
	public IRunner runner;

	public JobRepresenter jobRepresenter = null;

	private java.util.TimerTask task = new java.util.TimerTask(){
		public void run(){
			runner.run();

			if(isActive(RunnerTimer.this)){
				// Prints the result of cancel, which stops further runs of this task.
				System.out.println(this.cancel());
			}
		}	// run
	};	// task

	{
		xmlName = "xml Name Not Set";
		runner = this;
	}

	private void scheduleRepeating(long delay){
		schedule(task, delay, 500);
	}	//scheduleRepeating

	public void startJob(String xmlname, long delay, JobRepresenter jobRep){
		this.xmlName = xmlname;

		// Schedules the current task; Timer accepts a task only once, so startRunner installs a
		// fresh task before scheduling.
		schedule(task, delay, 500);
		this.jobRepresenter = jobRep;
	}

	public void startRunner(long delay){
		setTask(new java.util.TimerTask(){
			public void run(){
				runner.run();

				if(isActive(RunnerTimer.this)){
					System.out.println(this.cancel());
				}
			}	// run
		});	// TimerTask

		scheduleRepeating(delay);
	}	//startRunner

	/**
	 * Drops the pending task (not the timer, which a cancelled Timer could not reuse) and runs the
	 * job again after delay.
	 */
	public void reschedule(long delay){
		task.cancel();
		startRunner(delay);
	}

	public void run(){
		System.out.println("In IRunner run");
		JobRegistry.getInstance().addJobByName(xmlName);
		// jobRepresenter is null unless startJob has set it.
		JobManager.getInstance().getJobs().remove(jobRepresenter);
	}

	private void setTask( java.util.TimerTask task){
		this.task = task;
	}

	public static boolean isActive( RunnerTimer timer){
		return timer.active;
	}
}
