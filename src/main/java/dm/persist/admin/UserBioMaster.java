/*
 * Adds plain fields to the USERBIOMASTER row object that the base class's column map does not
 * list, so getLogicalFields and getReverseMapping never include them; both constructors just hand
 * off to the base class.
 */
package dm.persist.admin;

import java.sql.Date;

import javax.sql.RowSet;

public class UserBioMaster extends UserBioMasterBase  {
 /**
  * None of these six fields has an entry in the base's column map, unlike the inherited
  * properties.
  */
 private String nameLong;
 private String branch;
 private int	action;
 private Date  modelDate;
 private String model;
 private String reason ;

 public static String NAME_LONG;

 public UserBioMaster(){
 }

 public UserBioMaster(RowSet rs) {
	 super(rs);
 }

 public String getNameLong() {
	 return nameLong;
 }
 public void setNameLong(String nameLong) {
	 this.nameLong = nameLong;
 }
 public String getBranch() {
	return branch;
 }
 public void setBranch(String branch) {
	this.branch = branch;
 }
 public int getAction() {
	return action;
 }
 public void setAction(int action) {
	 this.action = action;
 }
 public Date getModelDate() {
	 return modelDate;
 }
 public void setModelDate(Date modelDate) {
	 this.modelDate = modelDate;
 }
 public String getModel() {
	 return model;
 }
 public void setModel(String model) {
	 this.model = model;
 }
 public String getReason() {
	 return reason;
 }
 public void setReason(String reason) {
	 this.reason = reason;
 }
}
