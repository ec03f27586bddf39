/*
 * Plain value holder extending DMInfo that carries an inward number, profession, purpose, two
 * dates and a CaseMaster reference, with no column mapping of its own.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;

import java.sql.Date;

public class ApplicationInwardInfo extends DMInfo{

	private String inwardNumber;
	private String profession;
	private Date currentDate;
	private Date inwardDate;
	private String purpose;
		
	private CaseMaster caseMaster;

	public ApplicationInwardInfo ()  {
		}

	public String getInwardNumber(){
		return inwardNumber;
	}

	public void setInwardNumber(String inwardNumber){
		this.inwardNumber = inwardNumber;
	}

	public String getProfession(){
		return profession;
	}

	public void setProfession(String profession){
		this.profession = profession;
	}

	public CaseMaster getCaseMaster(){
		// Each call writes a fixed line to standard output before returning the reference.
		System.out.println("22222222222222 in infooooooooooooo");
		return caseMaster;

	}

	public void setCaseMaster(CaseMaster caseMaster){
		// Logs the argument by string concatenation, so a null argument prints as null rather than
		// failing.
		System.out.println("in setttttttttttttttttttttttt"+caseMaster);
		this.caseMaster = caseMaster;
	}
	
	public Date getCurrentDate(){
		return currentDate;
	}

	public void setCurrentDate(Date currentDate){
		this.currentDate = currentDate;
	}

	public Date getInwardDate(){
		return inwardDate;
	}	

	public void setInwardDate(Date inwardDate){
		this.inwardDate = inwardDate;
	}	

	public String getPurpose(){
		return purpose;
	}	

	public void setPurpose(String purpose){
		this.purpose = purpose;
	}	
	
}
