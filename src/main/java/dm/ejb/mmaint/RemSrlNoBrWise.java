/*
 * Serves the branch-wise remittance serial-number master. getParameters first runs a chain of
 * checks: master access, then that the bank has branches, that the requested branch has IBR
 * entries, and that the bank has instruments allowing inward or outward remittance. It returns
 * coded exception XML at the first failed check; otherwise it returns the bank's REMSRLNOBRWISE
 * rows merged with access flags, plus IBR, instrument and branch lookups. setParameters hands
 * insert, modify and delete requests to the inherited Master routines, keyed on bank, branch, IBR
 * number and instrument code. The private helpers read the dataCtlr field, which is set only
 * during a public call.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;

public class RemSrlNoBrWise extends Master {
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private XMLProcessor xmlProcessor;
	private MasterXMLProcessor masterXmlProcessor;

	public String getParameters(String reqXML)
		throws Exception {

		String masterXML = null;
		String bank = "";
		String operator = "";
		String dba = "";
		String sqlQuery = "";
		String masterAccessXML = null;
		String fetchXML = null;
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();
		// A failed home lookup or create ends the call here with exception XML.
		try {
			dataCtlrHome =
				(DataCtlrHome) (EJBHomeCache.getHome("DataCtlr"));
			dataCtlr = dataCtlrHome.create();
		}
		catch (Exception ex) {
			return xmlProcessor.generateExceptionXML(ex);
		}

		try {
			xmlProcessor.setParseDoc(reqXML);
			HashMap dataTable =
				xmlProcessor.getChildElements("REMSRLNOBRWISE");
			HashMap data = (HashMap) dataTable.get("NEW");

			if (data.containsKey("BANK")) {
				bank = (String) data.get("BANK");
			}

			if (data.containsKey("DBA")) {
				dba = (String) data.get("DBA");
			}

			// Checks run in this order and stop at the first failure, returning NOMASTERACCESS,
			// NOBRANCH, NOIBR or NOOUTININSTR. The has* helpers answer false on any query error,
			// so a database failure also surfaces as one of these codes.
			if (!valMasterAccess(bank, "REMSRLNOBRWISE")) {
				return xmlProcessor.generateExceptionXML(
					new Exception("NOMASTERACCESS"));
			}
			if (!hasBranch(data)){
				return xmlProcessor.generateExceptionXML(
					new Exception("NOBRANCH"));
			}
			if (!hasIbrMaster(data)){
				return xmlProcessor.generateExceptionXML(
					new Exception("NOIBR"));
			}
			if (!hasOutwardInstruments(data)){
				return xmlProcessor.generateExceptionXML(
					new Exception("NOOUTININSTR"));
			}
			// Serial numbers are fetched for the whole bank, not only the requested branch.
			masterXML = getSerialNoList(data);
			// SUPER selects access rows marked HOMODIFIABLE Y and DBA those marked N; any other
			// value leaves sqlQuery empty.
			if (dba.equalsIgnoreCase("SUPER")) {
				sqlQuery =
					"Select * from MasterAccess where Bank='"
						+ escapeSql(bank)
						+ "' AND TableName = "
						+ "'REMSRLNOBRWISE' AND HOMODIFIABLE='Y'";
			}
			if (dba.equalsIgnoreCase("DBA")) {
				sqlQuery =
					"Select * from MasterAccess where Bank='"
						+ escapeSql(bank)
						+ "' AND TableName = "
						+ "'REMSRLNOBRWISE' AND HOMODIFIABLE='N'";
			}
			RowSet row = dataCtlr.getRowSet(sqlQuery);
			masterAccessXML =
				masterXmlProcessor.generateMasterAccessXML(masterXML, row);
			// Each lookup helper returns an empty string on failure, so a failed lookup still
			// yields a response with that slot empty.
			String ibrLookUpXML = "";
			ibrLookUpXML = getIbrList(data);
			String instrumentLookUpXML = "";
			instrumentLookUpXML = getInstrumentList(data);
			String branchLookUpXML = "";
			branchLookUpXML = getBranchList(data);
			xmlProcessor.setDatamateDoc();
			xmlProcessor.setTransaction("REMSRLNOBRWISE");
			String xmlArray[] = new String[4];
			xmlArray[0] = masterAccessXML;
			xmlArray[1] = ibrLookUpXML;
			xmlArray[2] = instrumentLookUpXML;
			xmlArray[3] = branchLookUpXML;
			fetchXML = xmlProcessor.fetchXML(xmlArray);
			sqlQuery = null;
			row = null;
			xmlArray = null;
		}
		catch (Exception exception) {
			exception.printStackTrace();
			return xmlProcessor.generateExceptionXML(exception);
		}
		finally {
			// Only the controller fields are cleared here; the XML processors keep their instances
			// until the next call replaces them.
			dataCtlrHome = null;
			dataCtlr = null;
		}

		return fetchXML;
	}

	public String setParameters(String reqXML)
		throws Exception
	{
		String valXML = "";
		xmlProcessor = new XMLProcessor();
		try {
			dataCtlrHome =
				(DataCtlrHome) (EJBHomeCache.getHome("DataCtlr"));
			dataCtlr = dataCtlrHome.create();
		}
		catch (Exception ex) {
			return xmlProcessor.generateExceptionXML(ex);
		}
		try {
			xmlProcessor.setParseDoc(reqXML);
			HashMap dataTable =
				xmlProcessor.getChildElements("REMSRLNOBRWISE");
			HashMap data = (HashMap) dataTable.get("NEW");
			// A missing OPERATION throws a NullPointerException inside the try and comes back as
			// exception XML; an unrecognised value matches no branch and returns the empty valXML.
			String operation = (String) data.get("OPERATION");
			HashMap whereElements = new HashMap();
			whereElements.put("TABLE", "REMSRLNOBRWISE");
			data.put("TABLE", "REMSRLNOBRWISE");

			// OPERATION and DBA are removed before the map goes to insertMaster, while the TABLE
			// entry added above stays in it.
			if (operation.equalsIgnoreCase("INSERT")) {
				data.remove("OPERATION");
				data.remove("DBA");
				valXML = super.insertMaster(data, reqXML);
			}
			else if (operation.equalsIgnoreCase("MODIFY")) {
				data.remove("OPERATION");
				data.remove("DBA");
				// The row to change is matched on bank, branch, IBR number and instrument code;
				// the same four keys select the row for DELETE.
				whereElements.put("BANK", (String) data.get("BANK"));
				whereElements.put("BRANCH", (String) data.get("BRANCH"));
				whereElements.put(
					"IBRNUMERIC",
					(String) data.get("IBRNUMERIC"));
				whereElements.put(
					"INSTRUMENTCODE",
					(String) data.get("INSTRUMENTCODE"));
				valXML = super.updateMaster(data, whereElements, reqXML);
			}
			else if (operation.equalsIgnoreCase("DELETE")) {
				// DELETE leaves OPERATION and DBA in data, since only whereElements reaches
				// deleteMaster.
				whereElements.put("BANK", (String) data.get("BANK"));
				whereElements.put("BRANCH", (String) data.get("BRANCH"));
				whereElements.put(
					"IBRNUMERIC",
					(String) data.get("IBRNUMERIC"));
				whereElements.put(
					"INSTRUMENTCODE",
					(String) data.get("INSTRUMENTCODE"));
				valXML = super.deleteMaster(whereElements, reqXML);
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
			return xmlProcessor.generateExceptionXML(exception);
		}
		finally {
			dataCtlrHome = null;
			dataCtlr = null;
		}
		return valXML;
	}
	/**
	 * Lists every branch of the bank for the branch lookup, or returns an empty string if the
	 * query or the XML build fails.
	 */
	private String getBranchList(HashMap data) {
		String branchListXML = "";
		String bank = "";
		String operator = "";
		String dba = "";
		try {
			if (data.containsKey("BANK")) {
				bank = (String) data.get("BANK");
			}
			if (data.containsKey("DBA")) {
				dba = (String) data.get("DBA");
			}
			String query =
				"select BRANCH,BRANCHNAME from BRANCHMASTER where BANK='"
					+ escapeSql(bank)
					+ "'";
			RowSet rowSet = dataCtlr.getRowSet(query);
			branchListXML = xmlProcessor.buildResultSet(
				rowSet,
				"BRANCHMASTER");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return branchListXML;
	}
	/**
	 * Returns all REMSRLNOBRWISE rows for the bank as XML, or an empty string on failure; the
	 * query filters on bank only.
	 */
	private String getSerialNoList(HashMap data) {
		String branchListXML = "";
		String bank = "";
		String operator = "";
		String dba = "";
		try {
			if (data.containsKey("BANK")) {
				bank = (String) data.get("BANK");
			}
			if (data.containsKey("BRANCH")) {
				String branch = (String) data.get("BRANCH");
			}
			if (data.containsKey("DBA")) {
				dba = (String) data.get("DBA");
			}
			String query =
				"select * from REMSRLNOBRWISE where BANK='"
					+ escapeSql(bank)
					+ "'";
			RowSet rowSet = dataCtlr.getRowSet(query);
			branchListXML = xmlProcessor.buildResultSet(
				rowSet,
				"REMSRLNOBRWISE");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return branchListXML;
	}
	/**
	 * The IBR lookup pairs each branch with its IBR numbers across the whole bank, or is empty on
	 * failure.
	 */
	private String getIbrList(HashMap data) {
		String ibrListXML = "";
		String bank = "";
		String operator = "";
		String dba = "";
		try {
			if (data.containsKey("BANK")) {
				bank = (String) data.get("BANK");
			}
			if (data.containsKey("BRANCH")) {
				String branch = (String) data.get("BRANCH");
			}
			if (data.containsKey("DBA")) {
				dba = (String) data.get("DBA");
			}
			String query =
				"select BRANCH,IBRNUMERIC from IBRMASTER where BANK='"
					+ escapeSql(bank)
					+ "'";
			RowSet rowSet = dataCtlr.getRowSet(query);
			ibrListXML = xmlProcessor.buildResultSet(rowSet, "IBRMASTER");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return ibrListXML;
	}
	/**
	 * Instruments qualify when either outward or inward remittance is allowed, the same filter
	 * that hasOutwardInstruments counts.
	 */
	private String getInstrumentList(HashMap data) {
		String instrListXML = "";
		String bank = "";
		String operator = "";
		String dba = "";
		try {
			if (data.containsKey("BANK")) {
				bank = (String) data.get("BANK");
			}
			if (data.containsKey("BRANCH")) {
				String branch = (String) data.get("BRANCH");
			}
			if (data.containsKey("DBA")) {
				dba = (String) data.get("DBA");
			}
			String query =
				"select INSTRUMENTCODE,DESCRIPTION from INSTRUMENTTYPES where BANK='"
					+ escapeSql(bank)
					+ "' and (OWREMITALLOWED ='Y' or IWREMITALLOWED = 'Y')";
			RowSet rowSet = dataCtlr.getRowSet(query);
			instrListXML = xmlProcessor.buildResultSet(
				rowSet,
				"INSTRUMENTTYPES");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return instrListXML;
	}

	/**
	 * Counts IBRMASTER rows for the bank and branch through the CT alias: a count of 3 gives true
	 * and 0 gives false. Any exception, including one from an empty result, leaves false.
	 */
	private boolean hasIbrMaster(HashMap data) {
		String querystr = "";
		RowSet rset = null;
		boolean hasibr = false;
		long count = 0;
		String bank = "";
		String branch = "";
		if (data.containsKey("BANK")) {
			bank = (String) data.get("BANK");
		}
		if (data.containsKey("BRANCH")) {
			branch = (String) data.get("BRANCH");
		}
		try {
			querystr =
				"Select count(IBRNUMERIC) as ct from IBRMASTER where Bank='"
					+ escapeSql(bank)
					+ "' and BRANCH='"
					+ escapeSql(branch)
					+ "'";
			rset = dataCtlr.getRowSet(querystr);
			rset.next();
			count = rset.getLong("CT");
			rset.close();
			rset = null;

			if (count != 0)
				hasibr = true;
			else
				hasibr = false;

		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return hasibr;
	}
	
	/**
	 * The count covers instruments allowing inward or outward remittance across the whole bank;
	 * the branch value does not enter the query.
	 */
	private boolean hasOutwardInstruments(HashMap data) {
		String querystr = "";
		RowSet rset = null;
		boolean hasibr = false;
		long count = 0;
		String bank = "";
		String branch = "";
		if (data.containsKey("BANK")) {
			bank = (String) data.get("BANK");
		}
		if (data.containsKey("BRANCH")) {
			branch = (String) data.get("BRANCH");
		}
		try {
			querystr =
				"Select count(INSTRUMENTCODE) as ct from INSTRUMENTTYPES where Bank='"
					+ escapeSql(bank)
					+ "' and (OWREMITALLOWED ='Y' or IWREMITALLOWED = 'Y')";
			rset = dataCtlr.getRowSet(querystr);
			rset.next();
			count = rset.getLong("CT");
			rset.close();
			rset = null;

			if (count != 0)
				hasibr = true;
			else
				hasibr = false;

		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return hasibr;
	}
	
	/**
	 * True when the bank has at least one BRANCHMASTER row; false when it has none or the query
	 * fails.
	 */
	private boolean hasBranch(HashMap data) {
		String querystr = "";
		RowSet rset = null;
		boolean hasBr= false;
		long count = 0;
		String bank = "";
		if (data.containsKey("BANK")) {
			bank = (String) data.get("BANK");
		}
		try {
			querystr =
				"Select count(BRANCH) as ct from BRANCHMASTER where Bank='"
					+ escapeSql(bank)
					+ "'";
			rset = dataCtlr.getRowSet(querystr);
			rset.next();
			count = rset.getLong("CT");
			rset.close();
			rset = null;

			if (count != 0)
				hasBr = true;
			else
				hasBr = false;

		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return hasBr;
	}

	// Doubles single quotes so a value cannot end the SQL string literal it is placed in
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
