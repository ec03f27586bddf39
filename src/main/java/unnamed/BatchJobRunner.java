/*
 * Loads a Spring XML context from the given file paths, launches the job bean named by jobId with
 * one string parameter under the key "1st", and prints the elapsed time and exit status. The
 * context is built and closed within a single call.
 */
package unnamed;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.JobParametersBuilder;
import org.springframework.batch.core.launch.support.SimpleJobLauncher;
import org.springframework.batch.core.repository.JobExecutionAlreadyRunningException;
import org.springframework.batch.core.repository.JobInstanceAlreadyCompleteException;
import org.springframework.batch.core.repository.JobRestartException;
import org.springframework.batch.core.repository.JobRepository;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class BatchJobRunner {
	
	public BatchJobRunner()
	{
		
	}
	
	public void runJob(String[] contextFileName,String jobId,String inParam)
	{
		ConfigurableApplicationContext appContext = new FileSystemXmlApplicationContext(contextFileName);
		// Fills this instance's bean properties from the context by type; dependency checking is
		// off, so unmatched properties are left alone.
		appContext.getAutowireCapableBeanFactory().autowireBeanProperties( this, AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE, false );
		Job job=(Job)appContext.getBean(jobId);
		// Spring Batch 4 factory beans hand out the repository as a JobRepository proxy.
		JobRepository repo=(JobRepository)appContext.getBean("jobRepository");
		JobParametersBuilder jobBuilder=new JobParametersBuilder();
		// Spring Batch identifies a job instance by its parameters, so rerunning a completed job
		// with the same inParam raises JobInstanceAlreadyCompleteException below.
		jobBuilder.addString("1st",inParam);
		JobParameters jobParam=jobBuilder.toJobParameters();
		SimpleJobLauncher jobLauncher=new SimpleJobLauncher();
		// This cast sits outside the try block, so a "jobLauncher" bean of another type throws
		// ClassCastException to the caller and the context is not closed.
		jobLauncher=(SimpleJobLauncher)appContext.getBean("jobLauncher");
		jobLauncher.setJobRepository(repo);
		try {
			long startTime =System.currentTimeMillis();
			JobExecution executionStatus=jobLauncher.run(job, jobParam);
			// Elapsed milliseconds; the integer division below truncates, so 2500 ms prints as 2
			// seconds.
			long endTime =System.currentTimeMillis()-startTime;
			System.out.println(endTime);
			long inSeconds=endTime/1000;
			System.out.println(inSeconds);
			System.out.println("Exit Status"+executionStatus.getExitStatus());
		} catch (JobExecutionAlreadyRunningException e) {
			System.out.println("AlreadyRunningException");
			System.out.println(e);
			e.printStackTrace();
		} catch (JobRestartException e) {
			System.out.println("RestartException");
			System.out.println(e);
			e.printStackTrace();
		} catch (JobInstanceAlreadyCompleteException e) {
			System.out.println("AlreadyComplete");
			System.out.println(e);
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		} finally {
			// Closing in finally shuts down the context's beans whether the run succeeds or fails.
			appContext.close();
		}
		
	}

}
