/*
 * Runs queued batch jobs one at a time on a single daemon thread that starts when the class loads
 * and then loops forever. Each pass takes the first entry of the shared JobRegistry list and
 * launches its XML definition through BatchJobRunner, using a fixed job name and a run id made
 * from the current time in milliseconds, then removes the entry. When nothing is queued, the pass
 * sleeps ten seconds instead.
 */
package unnamed;

import dm.springbatch.JobRepresenter;

import java.util.ArrayList;

public class JobRunner {
    private static JobRunner instance = new JobRunner();
    private JobRegistry jobStore = null;

    private static BatchJobRunner jobLauncher = new BatchJobRunner();
    /**
     * Static fields initialize in textual order, so instance and jobLauncher already exist when
     * the static block starts this thread.
     */
    public static Thread runnerThread = new Thread(
        new Runnable() {
            public void run() {
                while (true) {
                    JobRunner.runWorker(JobRunner.getDefaultInstance());
                }
            }
        });

    static {
        runnerThread.setDaemon(true);
        runnerThread.setName("BatchRunner");
        runnerThread.start();
    }

    public static JobRunner getInstance() {
    	return instance;
    }

    private void runNextJob() {
        ArrayList jobs = JobRegistry.getJobs();

        if (jobs.size() == 0) {
            System.out.println("Kam nahi hai soo raha hu..");

            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                System.out.println("Jag gaya..");
                e.printStackTrace();
            }
        } else {
            System.out.println(jobs.size());

            JobRepresenter job = (JobRepresenter) jobs.get(0);
            String[] xmlNames = new String[1];
            xmlNames[0] = job.getXmlName();

            String jobName = "skipSample";

            String runId = "" + System.currentTimeMillis();

            try {
                jobLauncher.runJob(xmlNames, jobName, runId);
            } catch (Exception e) {
            	e.printStackTrace();
            	return;
            }finally {
                // The entry is removed even when the launch throws, so a failed job is not
                // retried.
                jobs.remove(0);
            }

            System.out.println("Got this job in Queus"+ job);
        }
    }

	public void printAliveStatus() {
		System.out.println("sAlive() "+ runnerThread.isAlive());
	}

	private JobRunner() {
	}

	public static JobRunner getDefaultInstance() {
		return instance;
	}

	public static void runWorker(JobRunner runner) {
		runner.runNextJob();
	}
}
