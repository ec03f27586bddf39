/*
 * Carries a User together with an array of GroupMaster records, through plain getters and setters.
 */
package dm.persist.common;

public class UserInfo extends DMInfo{
	private User user;
	private GroupMaster[] groupMasters;
	
	
	public GroupMaster[] getGroupMaster() {
		return groupMasters;
	}
	public void setGroupMaster(GroupMaster[] groupMasters) {
		this.groupMasters = groupMasters;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	
	
	

}
