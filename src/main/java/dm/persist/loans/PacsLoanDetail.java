/*
 * Extends the PACSLOANDETAIL row mapping with values used only in memory: an int action code, two
 * land-owner constants, and display names for the member, crop, activity and purpose. The RowSet
 * constructor hands the row to the base class. The action and the four names have no entry in the
 * base field map, so getLogicalFields never lists them.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public   class PacsLoanDetail extends PacsLoanDetailBase{

    
                    private int action;

                    /**
                     * String codes for land owned by the member or by someone else; the mapped
                     * ownerOthers value in the base class is a separate boolean.
                     */
                    public static final String LAND_OWNER_OWN = "OWN";
                    public static final String LAND_OWNER_OTHER = "OTH";
                   
                    private String memberName;
                    private String cropName; 
                    private String activityDesc;
                    private String purposeDesc;
                    public PacsLoanDetail(){
                        
                        }
                        
            public PacsLoanDetail(RowSet rs){
                    super(rs);
            }
            public int getAction()
            {
                    return action;
            }

            public void setAction(int action)
            {
                    this.action = action;
            }
        
             public String getMemberName() {
                  return memberName;
              }

            public void setMemberName(String memberName) {
                this.memberName= memberName;
            }
            public String getCropName() {
                  return cropName;
              }

            public void setCropName(String cropName) {
                this.cropName= cropName;
            }
            public String getActivityDesc() {
                  return activityDesc;
              }
              public void setActivityDesc(String desc) {
                  this.activityDesc = desc;
              }
              public String getPurposeDesc() {
                  return purposeDesc;
              }
              public void setPurposeDesc(String desc) {
                  this.purposeDesc = desc;
              }
       }//Class
