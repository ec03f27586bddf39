/*
 * Serves the standard-particulars maintenance screen. getParameters joins the reply of
 * Master.getParameters for the same message with the bank's MODULETYPES rows and its service
 * branches. setParameters sends the NEW field map to the inherited insert, update or delete, keyed
 * on TRANSCODE. A controller failure in the constructor is kept in dataCtlrError and reported by
 * getParameters.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

public class StdParticularsMaster extends Master {

	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private XMLProcessor xmlProcessor;
	private MasterXMLProcessor masterXmlProcessor;
	/**
	 * Holds the constructor's lookup failure so getParameters can return it as exception XML
	 * instead of calling a null controller.
	 */
	private Exception dataCtlrError;

	public StdParticularsMaster() {
		try {
			dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			dataCtlr = dataCtlrHome.create();
		} catch (Exception e) {
			dataCtlrError = e;
		}
		masterXmlProcessor = new MasterXMLProcessor();
	}

	// Doubles single quotes so a value cannot break out of its SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public String getParameters(String strMessage) throws Exception {

		HashMap hmpSTDParticulars = null;
		String strBank = "";
		String strBranchList = "";
		String[] strQueryArry = null;
		XMLProcessor XmlProcessor = new XMLProcessor();

		try {
			XmlProcessor.setDatamateDoc();
			XmlProcessor.setTransaction("STDPARTICULARS");

			XmlProcessor.setParseDoc(strMessage);

			hmpSTDParticulars = (HashMap) XmlProcessor.getChildElements("STDPARTICULARS").get("NEW");

			if (hmpSTDParticulars.containsKey("BANK")) {
				strBank = escapeSql((String) hmpSTDParticulars.get("BANK"));
			}
			// The base reply is fetched before the stored controller error is checked, so Master
			// still handles the message first.
			String strMasterQueryArry = super.getParameters(strMessage);
			if (dataCtlrError != null) {
				throw dataCtlrError;
			}

			String strModuleTypesQuery = "SELECT DISTINCT PRODUCTTYPE, MODULE,DESCRIPTION"
					+ " FROM MODULETYPES WHERE BANK='" + strBank + "'";
			javax.sql.RowSet strModuleTypesResultSet = dataCtlr.getRowSet(strModuleTypesQuery);
			String strModuleTypesXML = XmlProcessor.buildResultSet(strModuleTypesResultSet, "MODULETYPES");

			// Only branches flagged SERVICEBRANCH = 'Y' are listed.
			String strBranchQuery = "SELECT BRANCH,BRANCHNAME FROM BRANCHMASTER WHERE BANK='" + strBank
					+ "' AND SERVICEBRANCH = 'Y'";
			javax.sql.RowSet strBranchResultSet = dataCtlr.getRowSet(strBranchQuery);
			String strBranchXML = XmlProcessor.buildResultSet(strBranchResultSet, "BRANCHMASTER");

			// Output order is the base reply, then module types, then branches.
			strQueryArry = new String[] { strMasterQueryArry, strModuleTypesXML, strBranchXML };

			return XmlProcessor.fetchXML(strQueryArry);

		} catch (Exception e) {
			return XmlProcessor.generateExceptionXML(e);
		}

	}

	public String setParameters(String strMessage) throws Exception {
		xmlProcessor = new XMLProcessor();
		xmlProcessor.setDatamateDoc();
		xmlProcessor.setTransaction("STDPARTICULARS");

		String operation = null;
		HashMap hmpKeys = new HashMap();
		xmlProcessor.setParseDoc(strMessage);
		HashMap hmpXML = new HashMap();

		HashMap map = (HashMap) xmlProcessor.getChildElements("STDPARTICULARS").get("NEW");
		hmpXML = map;

		// A missing OPERATION leaves this null. The comparison below then throws inside the try
		// and returns exception XML.
		operation = (String) hmpXML.get("OPERATION");
		hmpXML.put("TABLE", "STDPARTICULARS");

		try {

			if (operation.equalsIgnoreCase("INSERT")) {
				hmpXML.remove("OPERATION");
				hmpXML.remove("DBA");
				try {
					return super.insertMaster(hmpXML, strMessage);
				} catch (Exception e) {
					return xmlProcessor.generateExceptionXML(e);
				}
			} else if (operation.equalsIgnoreCase("MODIFY")) {
				hmpXML.remove("OPERATION");
				hmpXML.remove("DBA");

				// TRANSCODE alone identifies the row to update and also stays among the fields
				// that are written.
				hmpKeys.put("TRANSCODE", ((String) hmpXML.get("TRANSCODE")));

				try {
					return super.updateMaster(hmpXML, hmpKeys, strMessage);
				} catch (Exception e) {
					return xmlProcessor.generateExceptionXML(e);
				}
			} else {
				// Every other operation value deletes by TRANSCODE. OPERATION and DBA are not
				// removed on this path.
				hmpKeys.put("TRANSCODE", ((String) hmpXML.get("TRANSCODE")));
				return super.deleteMaster(hmpXML, hmpKeys, strMessage);
			}
		} catch (Exception e) {
			return xmlProcessor.generateExceptionXML(e);
		}
	}
}
