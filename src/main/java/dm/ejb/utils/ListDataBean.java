/*
 * Runs lookup queries that fill selection lists and returns each result row as a Vector of column
 * strings, collected into an ArrayList in result-set order. Every query goes through the
 * DataCtlrEJB created in the constructor, via getRowSet. Several queries filter on the bank field,
 * so setBank must be called before them, and getCustomerList reads the name prefix set by
 * setCustomerName. Every value placed in the SQL text passes through escape first. Any exception
 * while querying or reading rows is caught inside the method, which then returns the rows gathered
 * so far.
 */
package dm.ejb.utils;

import dm.ejb.common.DataCtlrEJB;

import java.util.ArrayList;
import java.util.Vector;

import javax.sql.RowSet;

public class ListDataBean implements ListData {
	/**
	 * All query methods share this controller; if the DataCtlrEJB constructor throws, the
	 * exception propagates out of this bean's constructor.
	 */
	public DataCtlrEJB dataCtlr;
	/**
	 * Read by the bank-filtered queries; while it is still null, escape returns null and string
	 * concatenation writes the text null, so the filter becomes bank='null'.
	 */
	public String bank = null;
	public String branchCode = null;
	public String moduleCode = null;
	/**
	 * Prefix for the name match in getCustomerList; while null the pattern becomes 'null%'.
	 */
	public String customerName = null;
	
	public ListDataBean() throws Exception {
		dataCtlr = new DataCtlrEJB();	
	}
	public void setBank(String bank) throws Exception {
		this.bank = bank;
	}
	public void setCustomerName(String name) throws Exception {
		customerName = name;
	}
	// Doubles single quotes so the value can be embedded in a SQL string literal
	private static String escape(String value) {
		// Example: O'Brien becomes O''Brien, which the database reads back as O'Brien inside the
		// quotes; a null value stays null.
		return value == null ? null : value.replace("'", "''");
	}
	public ArrayList getModuleList() throws Exception {
		ArrayList list = new ArrayList();
		try {
			RowSet rs = dataCtlr.getRowSet("select * from ModuleTypes where bank='" +escape(bank)+"'");
			Vector v = null;
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("Module"));
				v.addElement(rs.getString("Description"));
				v.addElement(rs.getString("ProductType"));
				// i always equals the list size at this point, so add(i, v) appends and the rows
				// keep their result-set order.
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	/**
	 * Filters on its three arguments rather than the bank field, and a row is returned only when
	 * bank, branch and module all match.
	 */
	public ArrayList getSchemeList(String bankName, String branch,String module) throws Exception {
		ArrayList list = new ArrayList();
		try {
			RowSet rs = dataCtlr.getRowSet("select * from SchemeDefinitions where bank='" +escape(bankName)+ "' AND branch ='" + escape(branch) + "'" + " And Module ='" + escape(module) +"'");
			Vector v = null;
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("Module"));
				v.addElement(rs.getString("Scheme"));
				v.addElement(rs.getString("Nameshort"));
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	public ArrayList getCountryList() throws Exception {
		ArrayList list = new ArrayList();
		try {
			RowSet rs = dataCtlr.getRowSet("select * from Countries");
			Vector v = null;
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("CountryCode"));
				v.addElement(rs.getString("Description"));
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	public ArrayList getStateList(String countryName) throws Exception {
		ArrayList list = new ArrayList();
		try {
			// The trailing % makes this a prefix match: countryName "In" finds every country whose
			// description starts with In, and each row holds that country's description, the state
			// code and the state description.
			RowSet rs = dataCtlr.getRowSet("select b.Description as country,StateCode,a.Description as State from States a,Countries b where a.CountryCode = b.CountryCode and b.Description like '"+ escape(countryName) +"%'");
			Vector v = null;
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("country"));
				v.addElement(rs.getString("StateCode"));
				v.addElement(rs.getString("State"));
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	public ArrayList getCustomerList() throws Exception {
		ArrayList list = new ArrayList();
		try {
			// The (+) marker keeps customers without an addresses row, and their address1 and city
			// then read as null; a customer with several address rows appears once per row.
			RowSet rs = dataCtlr.getRowSet("select a.customerid customerid,name,address1,city from customer a,addresses b where a.customerid = b.customerid(+) and a.name like '" + escape(customerName) + "%'" );
			Vector v = null;
			int i=0;
			while(rs.next())
			{
				v = new Vector();
				v.addElement(rs.getString("customerid"));
				v.addElement(rs.getString("name"));
				v.addElement(rs.getString("address1"));
				v.addElement(rs.getString("city"));
				list.add(i,v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	public ArrayList getAddressTypes() throws Exception {
		ArrayList list = new ArrayList();
		try {
			RowSet rs = dataCtlr.getRowSet("select AddressType,Description from AddressTypes where bank='"+escape(bank)+"'");
			Vector v = null;
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("AddressType"));
				v.addElement(rs.getString("Description"));
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	public ArrayList getContactTypes() throws Exception {
		ArrayList list = new ArrayList();
		try {
			RowSet rs = dataCtlr.getRowSet("select ContactCode,Description from ContactTypes where bank='"+escape(bank)+"'");
			Vector v = null;
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("ContactCode"));
				v.addElement(rs.getString("Description"));
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	
	public ArrayList getCategory() throws Exception {
		ArrayList list = new ArrayList();
		try {
			// Each row holds the category, its description and the TDSrate column, all read as
			// strings.
			RowSet rs = dataCtlr.getRowSet("select Category,Description,TDSrate from InterestCategory where bank='"+escape(bank)+"'");
			Vector v = null;
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("Category"));
				v.addElement(rs.getString("Description"));
				v.addElement(rs.getString("TDSrate"));
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	
	public ArrayList getMisCodeList() throws Exception {
		ArrayList list = new ArrayList();
		try {
			Vector v = new Vector();
			RowSet rs = dataCtlr.getRowSet("select MIScode,Description from miscodes where bank='"+escape(bank)+"'");
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("MIScode"));
				v.addElement(rs.getString("Description"));
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	
	public ArrayList getMisSubCodeList(String miscode) throws Exception {
		ArrayList list = new ArrayList();
		try {
			Vector v = new Vector();
			// Limits the rows to the given MIScode within the current bank.
			RowSet rs = dataCtlr.getRowSet("select MIScode,SubCode,Description from MISSubcodes where bank='"+escape(bank)+"' AND MIScode ='"+ escape(miscode) +"'");
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("MIScode"));
				v.addElement(rs.getString("Subcode"));
				v.addElement(rs.getString("Description"));
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	
	
	public ArrayList getLookupIdentifier(String lookupIdentifier) throws Exception {
		ArrayList list = new ArrayList();
		try {
			Vector v = new Vector();
			// Returns Maincode and Subcode pairs for one lookup identifier within the current
			// bank.
			RowSet rs = dataCtlr.getRowSet("select Maincode,SubCode from FixedCodesLookUp where bank='"+escape(bank)+"' AND LookUpIdentifier ='"+ escape(lookupIdentifier) +"'");
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("Maincode"));
				v.addElement(rs.getString("Subcode"));
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	
	public ArrayList getRangeConstraint(String columnName) throws Exception {
		ArrayList list = new ArrayList();
		try {
			Vector v = new Vector();
			// Filters only on the column name and ignores the bank field, unlike most of the
			// queries above.
			RowSet rs = dataCtlr.getRowSet("select ShortDesc,LongDesc from RangeConstraints where ColumnName='"+ escape(columnName) +"' ");
			int i=0;
			while(rs.next()) {
				v = new Vector();
				v.addElement(rs.getString("ShortDesc"));
				v.addElement(rs.getString("LongDesc"));
				list.add(i, v);
				i++;
			}
		}
		catch(Exception e) {}
		return list;
	}
	
}
