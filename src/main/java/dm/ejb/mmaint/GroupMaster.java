/*
 * Serves group-master maintenance. The constructor looks up the DataCtlr home with explicit name,
 * host, port and server arguments and keeps the controller for the life of the instance; the XML
 * processors are recreated on each call. getParameters returns four row-wise XML fragments: the
 * bank's group master rows, all menu master and menu structure rows, and every user code.
 * setParameters reads OPERATION from the root element's attributes and inserts, updates, or
 * deletes a group after a usage check through stored procedure 9104.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;
import java.util.Vector;

import javax.sql.RowSet;

public class GroupMaster extends Master {
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private XMLProcessor xmlProcessor;
	private MasterXMLProcessor masterXmlProcessor;

	/**
	 * Any lookup or create failure becomes a RuntimeException, so no instance exists without a
	 * controller.
	 */
	public GroupMaster() {
		try {
			EJBHomeCache homeCache = new EJBHomeCache();
			dataCtlrHome = (DataCtlrHome) homeCache.getHome("dm.ejb.common.DataCtlrHome",
							"DataCtlr", "localhost", "1099", "JBOSS");
			dataCtlr = dataCtlrHome.create();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public String getParameters(String xml) throws Exception {
		RowSet resultSet = null;
		HashMap childList = null;
		HashMap masterElements1 = null;
		String refXML = "";
		String branchParamsXML = "";
		String blockParamsXML = "";
		String referenceListXML = "";
		String masterAccessXML = "";
		String buildXMLRecord = "";
		int count = 0;
		String txnName = "";
		String QUERY = "";
		String elm = "";
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();
		xmlProcessor.setXML(xml);
		// parseChildXML gives the name of the element whose children hold BANK, BRANCH and DBA;
		// only BANK is used in the queries.
		String rootElement = xmlProcessor.parseChildXML("GROUPMASTER");
		childList = xmlProcessor.getChildElements(rootElement);
		String BANK = "";
		String BRANCH = "";
		String DBA = "";
		if (childList.containsKey("BANK"))
			BANK = (String)childList.get("BANK");
		if (childList.containsKey("BRANCH"))
			BRANCH = (String)childList.get("BRANCH");
		if (childList.containsKey("DBA"))
			DBA = (String)childList.get("DBA");
		try {
			QUERY = "select * from groupmaster where Bank='" + escapeLiteral(BANK) + "'";
			HashMap groupMasterRows = getHashMap(dataCtlr.getRowSet(QUERY));
			HashMap menuMasterRows = getHashMap(dataCtlr.getRowSet("Select * from menumaster"));
			HashMap menuStructureRows = getHashMap(dataCtlr.getRowSet(
							"Select * from menustructure"));
			HashMap userMasterRows = getHashMap(dataCtlr.getRowSet(
							"Select USERCODE from usermaster"));
			// The reply document is started before the fragments are generated and joined by
			// fetchXML.
			xmlProcessor.setDatamateXML("GROUPMASTER");
			String xml1 = xmlProcessor.generateRowWiseXML(groupMasterRows, "GROUPMASTER");
			String xml2 = xmlProcessor.generateRowWiseXML(menuMasterRows, "MENUMASTER");
			String xml3 = xmlProcessor.generateRowWiseXML(menuStructureRows, "MENUSTRUCTURE");
			String xml4 = xmlProcessor.generateRowWiseXML(userMasterRows, "USERMASTER");
			// Fragment order is fixed: GROUPMASTER, MENUMASTER, MENUSTRUCTURE, USERMASTER.
			return xmlProcessor.fetchXML(new String[] {xml1, xml2, xml3, xml4});
		} catch (Exception e) {
			e.printStackTrace();
			return xmlProcessor.generateExceptionXML(e);
		} finally {
			xmlProcessor = null;
			masterXmlProcessor = null;
		}
	}

	public String setParameters(String xml) throws Exception {
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();
		String result = "";
		xmlProcessor.setXML(xml);
		String rootElement = xmlProcessor.parseChildXML("GROUPMASTER");
		// Unlike GL, OPERATION comes from a root attribute rather than a child element.
		String operation = (String)xmlProcessor.parseRootAttributes("GROUPMASTER").get("OPERATION");
		HashMap masterElements = xmlProcessor.getChildElements(rootElement);
		HashMap hashTable = new HashMap();
		masterElements.put("TABLE", "GROUPMASTER");
		String BANK = (String)masterElements.get("BANK");
		String GROUPCODE = (String)masterElements.get("GROUPCODE");
		try {
			if (operation.equalsIgnoreCase("INSERT") ||
							operation.equalsIgnoreCase("MODIFY")) {
				// INSERT is keyed by BANK alone, while MODIFY and DELETE are keyed by BANK and
				// GROUPCODE.
				if (operation.equalsIgnoreCase("INSERT")) {
					hashTable.put("BANK", (String)masterElements.get("BANK"));
					result = super.insertMaster(masterElements, hashTable, xml);
				} else if (operation.equalsIgnoreCase("MODIFY")) {
					hashTable.put("BANK", (String)masterElements.get("BANK"));
					hashTable.put("GROUPCODE", (String)masterElements.get("GROUPCODE"));
					result = super.updateMaster(masterElements, hashTable, xml);
				}
			} else if (operation.equalsIgnoreCase("DELETE")) {
				hashTable.put("BANK", (String)masterElements.get("BANK"));
				hashTable.put("GROUPCODE", (String)masterElements.get("GROUPCODE"));
				// vector lists three String parameter types and vector1 the matching values: table
				// name, key column and the where clause built from hashTable.
				Vector vector = new Vector();
				vector.addElement("String");
				vector.addElement("String");
				vector.addElement("String");
				Vector vector1 = new Vector();
				vector1.addElement("GROUPMASTER");
				vector1.addElement("GROUPCODE");
				vector1.addElement(getWhereClause(hashTable));
				String value = (String)dataCtlr.callProcedure(9104, vector, vector1).get("Code");
				// Example: a returned Code of "-1" yields DATAUSED exception XML and nothing is
				// deleted; any other code goes on to deleteMaster.
				if (!value.equals("-1"))
					return super.deleteMaster(masterElements, hashTable, xml);
				else {
					return xmlProcessor.generateExceptionXML(new Exception("DATAUSED"));
				}
			}
		} catch (Exception e) {
			// Unlike GL, errors are rethrown to the caller rather than turned into XML, while
			// finally still clears the processors; operations other than INSERT, MODIFY or DELETE
			// return an empty string.
			throw e;
		} finally {
			xmlProcessor = null;
			masterXmlProcessor = null;
		}
		return result;
	}
}
