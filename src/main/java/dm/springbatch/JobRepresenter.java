package dm.springbatch;

import dm.persist.common.DMInfo;

import java.util.ArrayList;

import unnamed.ReportPrinter2;
import unnamed.RunnerTimer;

/**
 * Holds one job's XML name, priority, parameters and outcome. compareTo puts the highest priority
 * first.
 */
public class JobRepresenter extends DMInfo implements Comparable {

	public static final int MIN_PRIORITY = -1;
	public static final int NORMAL_PRIORITY = 0;
	public static final int MAX_PRIORITY = 1;

	private String xmlName = null;
	
	private int priority = 0;
	
	private String parameters[] = null;
	
	private boolean result = false;

	private ArrayList failedList;
	
	private String time;
	
	private String date;

	private transient RunnerTimer scheduler;
	
	public JobRepresenter() {
		
	}
	
	/**
	 * The name and time are set before this object is passed to startJob. The scheduler field is
	 * still null during that call. The time must parse as a long, or NumberFormatException is
	 * thrown and no timer is kept.
	 */
	public JobRepresenter(String xmlName, String time){
		this.setXmlName(xmlName);
		this.setTime(time);
		
		RunnerTimer scheduler = new RunnerTimer();
		
		scheduler.startJob(xmlName, Long.parseLong(time), this);
		
		this.setScheduler(scheduler);

	}

	public JobRepresenter(String xmlName, int priority, String [] parameters, boolean result){
		this.xmlName = xmlName;
		this.priority = priority;
		this.parameters = parameters;
		this.result = result;
		this.failedList = failedList;
	}
	
	/**
	 * Starts no timer and leaves the scheduler null.
	 */
	public JobRepresenter(String xmlName){
		this.setXmlName(xmlName);
	}
	/**
	 * @return Returns the failedList.
	 */
	public ArrayList getFailedList() {
		return failedList;
	}
	/**
	 * @param failedList The failedList to set.
	 */
	public void setFailedList(ArrayList failedList) {
		this.failedList = failedList;
	}
	/**
	 * @return Returns the parameters.
	 */
	public String[] getParameters() {
		return parameters;
	}
	/**
	 * @param parameters The parameters to set.
	 */
	public void setParameters_(String[] parameters) {
		this.parameters = parameters;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	/**
	 * @return Returns the xmlName.
	 */
	public String getXmlName() {
		return xmlName;
	}
	/**
	 * @param xmlName The xmlName to set.
	 */
	public void setXmlName(String xmlName) {
		this.xmlName = xmlName;
	}
	
	/**
	 * Higher priority sorts first. If this is 1 and the other is 0, the result is 0 - 1 = -1. The
	 * subtraction cannot overflow for priorities between MIN_PRIORITY and MAX_PRIORITY. Any other
	 * type of argument throws ClassCastException.
	 */
	public int compareTo(Object jobRepresenterObj) {
		return ((JobRepresenter)jobRepresenterObj).getPriority() - this.getPriority();
	}
	
	/**
	 * @return Returns the priority.
	 */
	public int getPriority() {
		return priority;
	}
	/**
	 * @param priority The priority to set.
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void onSkipInRead(java.lang.Throwable throwable) {
		

	}

	public void onSkipInWrite(java.lang.Object item, java.lang.Throwable throwable) {
		

	}

	/**
	 * A copy that came over a remote call stands for the scheduled job it was made from.
	 */
	public boolean equals(Object other) {
		return other instanceof JobRepresenter && java.util.Objects.equals(xmlName, ((JobRepresenter)other).xmlName)
			&& java.util.Objects.equals(time, ((JobRepresenter)other).time);
	}

	public int hashCode() {
		return java.util.Objects.hash(xmlName, time);
	}

	public String toString(){
		StringBuffer buff = new StringBuffer();
		
		buff.append("XML Nmae = " + this.getXmlName() + ReportPrinter2.NEWLINE );
		
		return buff.toString();
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @return the scheduler
	 */
	public RunnerTimer getScheduler() {
		return scheduler;
	}

	/**
	 * @param scheduler the scheduler to set
	 */
	public void setScheduler(RunnerTimer scheduler) {
		this.scheduler = scheduler;
	}

	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}
}
