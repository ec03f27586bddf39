package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * The salary code constants name the two booking modes that modifyFor refers to.
 */
@SuppressWarnings("serial")
public class GroupSalaryUpload extends GroupSalaryUploadBase{

//Salary code constants
public static final String SALARY_CODE_ALL = "ALL"; 
public static final String SALARY_CODE_ADD = "ADD"; 

/**
 * Description: To decide its reconcilation account or general ledger account.....
 */
private boolean reconAcct;
/**
 * Neither reconAcct nor modifyFor is registered in the base class map, so neither is mapped to a
 * column.
 */
public boolean isReconAcct(){
  return reconAcct;
}
public void setReconAcct(boolean reconAcct){
  this.reconAcct=reconAcct;
}

/**
 * Description: Its for booking salaries according to Salary Code(i.e All or Additional)
 */
private String modifyFor;
public String getModifyFor(){
  return modifyFor;
}
public void setModifyFor(String modifyFor){
  this.modifyFor=modifyFor;
}

  public GroupSalaryUpload(){
    super();
  }

  public GroupSalaryUpload(RowSet rs){
    super(rs);
  }
}
