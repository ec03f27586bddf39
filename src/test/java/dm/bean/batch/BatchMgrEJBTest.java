/*
 * Drives BatchMgrEJB's immediate queue and its schedule, and measures each job run by counting the
 * lines of example-job.out in the temp directory. Every test records the line count first and then
 * polls until it moves. The counts are relative because the file outlives the test run and because
 * the job manager and registry are static state shared by all tests. Scheduled jobs are sent back
 * through Java serialization, so the bean has to find them by content rather than by reference.
 */
package dm.bean.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.springbatch.JobRepresenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import unnamed.JobManager;
import unnamed.JobRegistry;

/**
 * Runs the example job file through the bean's queue; each run of it appends a line to
 * example-job.out in the temp directory.
 */
class BatchMgrEJBTest {

	static final String JOB = "src/main/resources/batch/example-job.xml";
	static final File OUT = new File(System.getProperty("java.io.tmpdir"), "example-job.out");
	final BatchMgrEJB bean = new BatchMgrEJB();

	@Test
	void queuedJobRuns() throws Exception {
		long before = lines();
		bean.addBatch(JOB);
		// The first representer returned after queueing must carry the XML path that was given to
		// addBatch.
		assertEquals(JOB, bean.getJobRepresenters()[0].getXmlName());
		// Exactly one new line is expected, so another job writing to the file at the same time
		// would break this check.
		waitFor(() -> lines() == before + 1);
	}

	@Test
	void cancelledJobDoesNotRunAndRescheduledOneDoes() throws Exception {
		long before = lines();
		bean.scheduleBatch(JOB, "1000");
		// The second value is far larger than the first, and the test relies on only the later
		// update to 500 letting this job run within the wait.
		bean.scheduleBatch(JOB, "600000");
		JobRepresenter[] scheduled = bean.getScheduleJob();
		assertEquals(2, scheduled.length);
		// remote callers hand back copies of what getScheduleJob returned
		bean.cancelReadyJob(overTheWire(scheduled[0]));
		bean.updatedJob(overTheWire(scheduled[1]), "500");
		// After the cancel and the update, only the rescheduled job is still held.
		assertEquals(1, bean.getScheduleJob().length);
		waitForRunAndNoJobsLeft(before);
		// The wait only needs some run and an empty manager and registry; this exact count then
		// shows that the cancelled job never ran.
		assertEquals(before + 1, lines());
	}

	static long lines() {
		try {
			// A missing file counts as zero lines, and the checked IOException is wrapped so that
			// lines can be called inside a BooleanSupplier.
			return OUT.exists() ? Files.readAllLines(OUT.toPath()).size() : 0;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static JobRepresenter overTheWire(JobRepresenter job) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// A serialize and deserialize round trip gives a new object with the same content, as a
		// remote call would.
		new ObjectOutputStream(bytes).writeObject(job);
		return (JobRepresenter) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Polls at most 300 times at 100 ms, about 30 seconds; the assertion after the loop checks
		// again, so a timeout fails the test.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Waits until the output has more lines than before and neither the job manager nor the registry holds a job. */
	static void waitForRunAndNoJobsLeft(long before) throws Exception {
		waitFor(() -> lines() > before && JobManager.getInstance().getJobs().isEmpty() && JobRegistry.getJobs().isEmpty());
	}

	@Test
	void cancelOrUpdateOfJobThatRanDoesNotFail() throws Exception {
		long before = lines();
		bean.scheduleBatch(JOB, "1000");
		// The copy is taken before the job runs, so the later calls name a job the bean no longer
		// holds.
		JobRepresenter ran = overTheWire(bean.getScheduleJob()[0]);
		waitForRunAndNoJobsLeft(before);
		bean.cancelReadyJob(ran);
		bean.updatedJob(ran, "500");
		// Cancelling or updating a job that has finished must neither throw nor put it back on the
		// schedule.
		assertEquals(0, bean.getScheduleJob().length);
	}
}
