/*
 * Serves the service-tax maintenance screen. getParameters reads a bank and branch from an XML
 * request and returns one XML reply built from four queries: the matching SERVICETAX rows, the
 * bank's 'OT' module types, their scheme definitions and the bank's 'R' general-ledger accounts.
 * setParameters reads OPERATION from the same request shape and passes the remaining field map to
 * the insert, update or delete routine inherited from Master. Each call builds its own
 * XMLProcessor, parses the message before reading the NEW child of SERVICETAX, and returns
 * exception XML from its catch blocks.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

public class ServiceTaxMaster extends Master {

	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private XMLProcessor xmlProcessor;
	private MasterXMLProcessor masterXmlProcessor;

	/**
	 * Creates a controller through the cached DataCtlr home. If that fails the fields stay null;
	 * getParameters repeats the lookup before it runs any query.
	 */
	public ServiceTaxMaster() {
		try {
			dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			dataCtlr = dataCtlrHome.create();
		} catch (Exception e) {
		}
		masterXmlProcessor = new MasterXMLProcessor();
	}

	// Doubles single quotes so a value cannot break out of its SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public String getParameters(String strMessage) throws Exception {

		String strBank = "";
		String strBranchList = "";
		XMLProcessor XmlProcessor = new XMLProcessor();
		HashMap hmpServiceTax = null;
		String strBranch = "";
		String[] strQueryArry = null;
		try {

			XmlProcessor.setDatamateDoc();
			XmlProcessor.setTransaction("SERVICETAX");

			// The lookup is repeated per request, so a failed constructor attempt does not block
			// queries. A failure here returns exception XML before the message is parsed.
			try {
				dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
				dataCtlr = dataCtlrHome.create();
			} catch (Exception e) {
				return XmlProcessor.generateExceptionXML(e);
			}

			XmlProcessor.setParseDoc(strMessage);

			// If this lookup yields null, containsKey throws and the outer catch returns exception
			// XML.
			hmpServiceTax = (HashMap) XmlProcessor.getChildElements("SERVICETAX").get("NEW");

			// A missing BANK or BRANCH key leaves the empty string, so the queries then compare
			// against ''.
			if (hmpServiceTax.containsKey("BANK")) {
				strBank = escapeSql((String) hmpServiceTax.get("BANK"));
			}

			if (hmpServiceTax.containsKey("BRANCH")) {
				strBranch = escapeSql((String) hmpServiceTax.get("BRANCH"));
			}

			String strServiceTaxQuery = "SELECT * FROM SERVICETAX WHERE BANK='" + strBank + "'"
					+ "AND BRANCH='" + strBranch + "'";
			javax.sql.RowSet strServiceTaxResultSet = dataCtlr.getRowSet(strServiceTaxQuery);
			String strSeriveTaxXML = XmlProcessor.buildResultSet(strServiceTaxResultSet, "SERVICETAX");

			String strModuleTypesQuery = "SELECT DISTINCT PRODUCTTYPE, MODULE,DESCRIPTION"
					+ " FROM MODULETYPES WHERE BANK='" + strBank + "' AND PRODUCTTYPE ='OT' ";
			javax.sql.RowSet strModuleTypesResultSet = dataCtlr.getRowSet(strModuleTypesQuery);
			String strModuleTypesXML = XmlProcessor.buildResultSet(strModuleTypesResultSet, "MODULETYPES");

			// Limits schemes to modules of product type 'OT', the same filter the module-types
			// query uses.
			String strSchemeDefinitionsQuery = "SELECT MODULE,SCHEME,NAME,IMPLEMENTED,SCHEMEDEACTIVATED FROM SCHEMEDEFINITIONS"
					+ " WHERE BANK='"
					+ strBank
					+ "' AND MODULE IN(SELECT MODULE FROM MODULETYPES WHERE BANK='"
					+ strBank + "' AND PRODUCTTYPE='OT')";
			javax.sql.RowSet strSchemeDefinitionsResultSet = dataCtlr.getRowSet(strSchemeDefinitionsQuery);
			String strSchemeDefinitionsXML = XmlProcessor.buildResultSet(strSchemeDefinitionsResultSet, "SCHEMEDEFINITIONS");

			String strGeneralLedgerQuery = "select Module,Scheme,Accountno,AccountIsn,Description"
					+ " from GeneralLedger where Bank='"
					+ strBank
					+ "' and GLType='R'";
			javax.sql.RowSet strGeneralLedgerResultSet = dataCtlr.getRowSet(strGeneralLedgerQuery);
			String strGeneralLedgerXML = XmlProcessor.buildResultSet(strGeneralLedgerResultSet, "GENERALLEDGER");

			// fetchXML receives the fragments in this order: service tax, module types, scheme
			// definitions, general ledger.
			strQueryArry = new String[] { strSeriveTaxXML, strModuleTypesXML,
					strSchemeDefinitionsXML, strGeneralLedgerXML };

			return XmlProcessor.fetchXML(strQueryArry);

		} catch (Exception e) {
			return XmlProcessor.generateExceptionXML(e);
		}

	}

	public String setParameters(String strMessage) throws Exception {
		xmlProcessor = new XMLProcessor();
		xmlProcessor.setDatamateDoc();
		xmlProcessor.setTransaction("SERVICETAX");

		String operation = null;
		HashMap hmpKeys = new HashMap();
		xmlProcessor.setParseDoc(strMessage);
		HashMap hmpXML = new HashMap();

		// The parsed map is changed in place. TABLE tells the Master routines which table to
		// write.
		HashMap map = (HashMap) xmlProcessor.getChildElements("SERVICETAX").get("NEW");
		hmpXML = map;
		System.out.println("********** hmpXML ===========>>" + hmpXML);

		// If OPERATION is absent, operation is null and the equalsIgnoreCase call below throws
		// inside the try, which yields exception XML.
		operation = (String) hmpXML.get("OPERATION");
		hmpXML.put("TABLE", "SERVICETAX");

		try {

			if (operation.equalsIgnoreCase("INSERT")) {
				// Control fields are removed so that only column values reach insertMaster.
				hmpXML.remove("OPERATION");
				hmpXML.remove("DBA");
				hmpXML.remove("OLDACCOUNTISN");
				try {
					return super.insertMaster(hmpXML, strMessage);
				} catch (Exception e) {
					return xmlProcessor.generateExceptionXML(e);
				}
			} else if (operation.equalsIgnoreCase("MODIFY")) {
				hmpXML.remove("OPERATION");
				hmpXML.remove("DBA");
				// OLDACCOUNTISN is read before it is removed, so the update still finds the row
				// when the message carries a new ACCOUNTISN.
				String accountISN = (String) hmpXML.get("OLDACCOUNTISN");
				hmpXML.remove("OLDACCOUNTISN");
				hmpKeys.put("BANK", ((String) hmpXML.get("BANK")));
				hmpKeys.put("BRANCH", ((String) hmpXML.get("BRANCH")));
				hmpKeys.put("ACCOUNTISN", accountISN);

				try {
					return super.updateMaster(hmpXML, hmpKeys, strMessage);
				} catch (Exception e) {
					return xmlProcessor.generateExceptionXML(e);
				}
			} else {
				// Any value other than INSERT or MODIFY is handled as a delete. OPERATION and DBA
				// stay in the map passed to deleteMaster.
				String accountISN = (String) hmpXML.get("OLDACCOUNTISN");
				hmpXML.remove("OLDACCOUNTISN");
				hmpKeys.put("BANK", ((String) hmpXML.get("BANK")));
				hmpKeys.put("BRANCH", ((String) hmpXML.get("BRANCH")));
				hmpKeys.put("ACCOUNTISN", accountISN);

				return super.deleteMaster(hmpXML, hmpKeys, strMessage);
			}
		} catch (Exception e) {
			return xmlProcessor.generateExceptionXML(e);
		}
	}
}
