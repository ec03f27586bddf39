/*
 * Extends UserBioHistBase with constructors and MODDEL status codes: D for delete, M for modify.
 */
package dm.persist.admin;

public class UserBioHist extends UserBioHistBase {


	public static String MODDEL_DELETE_STATUS = "D";
	public static String MODDEL_MODIFY_STATUS = "M";
	
	public UserBioHist(){

	}

	public UserBioHist(javax.sql.RowSet rs){
		super(rs);
	}
}
