/*
 * Groups a customer account with a list of Registration objects, which is created empty on first
 * use by the getter or the adder.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

import java.util.ArrayList;

public class MobileRegistrationInfo extends DMInfo {
	private ArrayList registrations;
	private CustomerAccount custAccount;
	
	public CustomerAccount getCustAccount () {
		return custAccount;
	}
	public void setCustAccount (CustomerAccount custAccount) {
		this.custAccount = custAccount;
	}
	public Registration[] getRegistrations ()
	{
		if ( registrations == null )
			registrations = new ArrayList();
		// Returns a new array each call, so changing the array does not alter the stored list.
		return (Registration [])registrations.toArray( new Registration[0]);
	}
	public void addRegistrations ( Registration obj )
	{
		if ( registrations == null )
			registrations = new ArrayList();
		registrations.add( obj );
	}
	public void removeRegistration ( int index)
	{
		registrations.remove( index );
	}
	public void setRegistrations(ArrayList registrations) {
		if(this.registrations == null)
			this.registrations = new ArrayList();
		
		// Stores the caller's list itself, so later changes to that list show here.
		this.registrations = registrations;
	}	
}
