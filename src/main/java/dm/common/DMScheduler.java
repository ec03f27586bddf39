package dm.common;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This is a generic task scheduler that can be configured to take implementations of the IRunner
 * interface.
 * 
 */
public class DMScheduler extends TimerTask {

	/**
	 * The IRunner object providing the functionality for this scheduler
	 */
	private IRunner runner = null;

	/**
	 * The container object for scheduling of execution tasks
	 */
	private Timer timer = new Timer(true);

	/**
	 * The schedule interval at which to called the IRunner.run method
	 */
	private long timePeriod = 0;

	/**
	 * Instantiates a new DMScheduler with nothing set
	 */
	public DMScheduler() {
		// Each instance owns a daemon Timer, so a pending schedule does not keep the JVM running.
		super();
	}

	/**
	 * Instantiates a new DMScheduler with the provided IRunner and a time period
	 * 
	 * @param r
	 *            the runner providing the functionality for this scheduler
	 * @param p
	 *            the time interval at which to run the given runner
	 */
	public DMScheduler(IRunner r, long p) {
		// This only stores the values; nothing runs until start is called. A TimerTask can be
		// scheduled only once, so a second start throws IllegalStateException.
		this();
		setRunnerAndTimePeriod(r, p);
	}

	/**
	 * Starts this scheduler with the given runner to be run at the given tick time
	 * 
	 * @param r
	 *            the runner providing the functionality for this scheduler
	 * @param p
	 *            the time interval at which to run the given runner
	 */
	public void start(IRunner r, long p) {
		// just set the runner and the time period
		setRunnerAndTimePeriod(r, p);
		// repeat at time period (seconds -> millis)
		timer.scheduleAtFixedRate(this, 0, (timePeriod * 1000));
	}

	/**
	 * Stops this scheduler
	 */
	public void stop() {
		// A cancelled Timer accepts no new tasks, so this instance cannot be started again.
		timer.cancel();
	}

	/**
	 * This overrides the TimerTask.run method and delegates the actual code execution to the Runner
	 * set in this scheduler.
	 * 
	 * @see TimerTask#run()
	 */
	public void run() {
		// The runner must be set before the first tick. An exception thrown here ends the Timer
		// thread and stops all later runs.
		runner.run();
	}

	/**
	 * Gets the currently set time period used by this scheduler
	 * 
	 * @return the time period in seconds for the current scheduler
	 */
	public long getTimePeriod() {
		return timePeriod;
	}

	/**
	 * Set the time period used by this scheduler
	 * 
	 * @param l
	 *            the time period in seconds
	 */
	public void setTimePeriod(long l) {
		// This has no effect once started. start multiplies by 1000, so zero or a negative period
		// makes scheduleAtFixedRate throw IllegalArgumentException.
		timePeriod = l;
	}

	/**
	 * Returns the currently set IRunner used for execution by this scheduler
	 * 
	 * @return the current IRunner
	 */
	public IRunner getRunner() {
		return runner;
	}

	/**
	 * Sets the IRunner to be used by this scheduler for runner execution
	 * 
	 * @param runner
	 *            the runner to use for the run method
	 */
	public void setRunner(IRunner runner) {
		this.runner = runner;
	}

	/**
	 * Sets up this scheduler by setting the given IRunner for execution and sets the time period to
	 * run the runner with.
	 * 
	 * @param runner
	 *            the IRunner to be used by this scheduler for executing
	 * @param timePeriod
	 *            the time period in seconds to run this scheduler
	 */
	public void setRunnerAndTimePeriod(IRunner runner, long timePeriod) {
		this.setRunner(runner);
		this.setTimePeriod(timePeriod);
	}

}
