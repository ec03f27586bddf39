package dm.persist.trans;

import javax.sql.RowSet;

/**
 * crDrFlag is held only here and has no entry in the base field map.
 */
public class SalaryUpload extends SalaryUploadBase
{
	
	/**
	 * Credit/Debit Indication flag
	 */
	private String crDrFlag;
	
	/**
	 * Upload kind codes: "G" for a group salary upload, "N" for a normal one.
	 */
	public static final String GROUP_SALARY_UPLOAD = "G";
	
	public static final String NORMAL_SALARY_UPLOAD = "N";
	
	public SalaryUpload(){
		super();		
	}

	public SalaryUpload(RowSet rowDataFromDB){
		super(rowDataFromDB);
	}
	
	/**
	 * @return Returns the crDrFlag.
	 */
	public String getCrDrFlag()
	{
		return crDrFlag;
	}
	/**
	 * @param crDrFlag The crDrFlag to set.
	 */
	public void setCrDrFlag(String crDrFlag)
	{
		this.crDrFlag = crDrFlag;
	}
}
