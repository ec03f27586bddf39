/*
 * Holds a postal address as seven independent strings for use as a DMInfo value object. Nothing is
 * validated, and any field may be null.
 */
package dm.persist.bills;

import dm.persist.common.DMInfo;

public class Address extends DMInfo {

	private String address1;

	private String address2;

	private String address3;

	private String city;

	private String pinCode;

	private String state;

	private String county;

	/**
	 * Leaves every field null until a setter is called.
	 */
	public Address() {
		super();
	}

	/**
	 * Arguments run address1, address2, address3, city, pinCode, state, county. pinCode comes
	 * before state here, so positional callers must keep this order.
	 */
	public Address(String address1, String address2, String address3,
			String city, String pinCode, String state, String county) {
		super();
		this.address1 = address1;
		this.address2 = address2;
		this.address3 = address3;
		this.city = city;
		this.pinCode = pinCode;
		this.state = state;
		this.county = county;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
