package dm.ejb.mmaint;

import dm.ejb.common.ApplicationSettings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.InputStream;
import java.io.Reader;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.sql.RowSet;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.contrib.input.ResultSetBuilder;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class XMLProcessor {
	
	/**
	 * strDatamate holds serialized output, docDatamate is the DATAMATE template, and docParseData
	 * is the most recently parsed incoming XML.
	 */
	public String strDatamate;
	public Document docDatamate;
	public Document docParseData;
	public Namespace nmsXML;

	/**
	 * Builds the DATAMATE template with an empty Transaction on MASTERMAINTENANCE. The
	 * SchemaLocation attribute sits in the "xsd" prefix namespace from MCS.XSD.
	 */
	public XMLProcessor() {
		Namespace nsp;

		strDatamate = new String("");
		docDatamate = new Document();
		docParseData = new Document();
		nmsXML = Namespace.getNamespace(ApplicationSettings
				.getProperty("MCS.NAMESPACE"));

		Element objRoot = new Element("DATAMATE", ApplicationSettings
				.getProperty("MCS.NAMESPACE"));
		nsp = Namespace.getNamespace("xsd",
				ApplicationSettings.getProperty("MCS.XSD"));

		Attribute attribute = new Attribute("SchemaLocation",
				ApplicationSettings.getProperty("MCS.SCHEMALOCATION"), nsp);

		objRoot.setAttribute(attribute);
		docDatamate.setRootElement(objRoot);

		Element child = new Element("MASTERMAINTENANCE", ApplicationSettings
				.getProperty("MCS.NAMESPACE"));
		child.setAttribute("Transaction", "");

		objRoot.addContent(child);
		nsp = null;
	}

	/**
	 * Generates row wise XML from a map of rows (row key to a map of field
	 * names and values), rooted at the element mcsCode + "RQ".
	 * */

	public String generateRowWiseXML(HashMap hmRowWise, String mcsCode)
			throws Exception {

		String key = null;
		String strRowWiseXML = "";
		String row = "ROW";
		String keys = "NEW";
		Document strNewXML = null;
		try {
			Element objRoot = new Element(mcsCode + "RQ", ApplicationSettings
					.getProperty("MCS.NAMESPACE"));
			strNewXML = new Document(objRoot);
			for (Iterator it = hmRowWise.keySet().iterator(); it.hasNext();) {
				key = (String) it.next();
				Element child = new Element(row, ApplicationSettings
						.getProperty("MCS.NAMESPACE"));
				objRoot.addContent(child);
				child.setAttribute("KEYS", keys);
				HashMap hmRowData = (HashMap) hmRowWise.get(key);
				for (Iterator it1 = hmRowData.keySet().iterator(); it1
						.hasNext();) {
					String strKey = (String) it1.next();
					Element obj = new Element(strKey, ApplicationSettings
							.getProperty("MCS.NAMESPACE"));
					child.addContent(obj);
					obj.addContent((String) hmRowData.get(strKey));
					obj = null;
				}
				child = null;
				hmRowData = null;
			}
			strRowWiseXML = getStringXML(strNewXML);
		}

		catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			strNewXML = null;
		}
		return strRowWiseXML;
	}

	/**
	 * Prepares the Datamate Document object with its MASTERMAINTENANCE
	 * element.
	 * */

	public void setDatamateDoc() {
		Namespace nsp = null;

		try {
			Element objRoot = new Element("DATAMATE", ApplicationSettings
					.getProperty("MCS.NAMESPACE"));
			nsp = Namespace.getNamespace("xsd",
					ApplicationSettings.getProperty("MCS.XSD"));

			Attribute attribute = new Attribute("SchemaLocation",
					ApplicationSettings.getProperty("MCS.SCHEMALOCATION"), nsp);

			objRoot.setAttribute(attribute);
			docDatamate.setRootElement(objRoot);

			Element child = new Element("MASTERMAINTENANCE",
					ApplicationSettings.getProperty("MCS.NAMESPACE"));
			child.setAttribute("Transaction", "");

			objRoot.addContent(child);
			objRoot = null;
			nsp = null;
			child = null;
		} catch (Exception _e) {
		} finally {
		}
	}

	/**
	 * Parses the given XML string into the parse Document object.
	 * */

	public void setParseDoc(String strXML) {

		try {
			byte buffer[] = strXML.getBytes();
			ByteArrayInputStream objSBin = null;
			objSBin = new ByteArrayInputStream(buffer);
			char objSBuf[] = strXML.toCharArray();
			CharArrayReader reader = new CharArrayReader(objSBuf);
			SAXBuilder builder = new SAXBuilder();
			// External general and parameter entities are not resolved from the input.
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docParseData = builder.build(reader);
			reader = null;
			objSBin = null;
			builder = null;
		} catch (Exception _e) {
			_e.printStackTrace();
			docParseData = new Document();
		} finally {

		}
	}

	/**
	 * This method generates error XML for Server Side Exceptional Process
	 */

	public String generateExceptionXML(Exception e) {
		String strExcpXML = "";
		String message = "";
		Document strErrXML = null;
		try

		{
			Element objRoot = new Element("EXCEPTION");
			strErrXML = new Document(objRoot);

			Throwable t = null;
			if (e instanceof RemoteException) {
				RemoteException re = (RemoteException) e;
				t = re.detail;
				if (t == null)
					t = re;
			} else {
				t = e;
			}

			message = t.getMessage();
			objRoot.addContent(message);
			strExcpXML = getStringXML(strErrXML);
		}

		catch (Exception _e) {
			_e.printStackTrace();
		}
		return strExcpXML;
	}

	/**
	 * This method generates Success XML for Server Side
	 */

	public String generateSuccessXML(String strMessage) {
		String strSuccess = "";
		Document strSccXML = null;
		try

		{
			Element objRoot = new Element("SUCCESS");
			strSccXML = new Document(objRoot);
			objRoot.addContent(strMessage);
			strSuccess = getStringXML(strSccXML);
		}

		catch (Exception _e) {
			_e.printStackTrace();
		}
		return strSuccess;
	}

	/*
	 * This method parses the given XML string and returns its root element
	 */

	public Element getRootElement(String strXML) throws Exception {
		Element objRoot = null;
		Document docParse = null;
		SAXBuilder builder = null;
		byte buffer[] = null;
		ByteArrayInputStream objSBin = null;
		char objSBuf[] = null;
		CharArrayReader reader = null;
		builder = new SAXBuilder();
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		docParse = new Document();
		try {
			buffer = strXML.getBytes();
			objSBin = new ByteArrayInputStream(buffer);
			objSBuf = strXML.toCharArray();
			reader = new CharArrayReader(objSBuf);
			docParse = builder.build(reader);
			objRoot = docParse.detachRootElement(); // callers add it to another document
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			reader = null;
			objSBin = null;
			builder = null;
			buffer = null;
			objSBuf = null;
			objSBin = null;
			docParse = null;
		}
		return objRoot;
	}

	/**
	 * This method returns root element from this XMLProcessor's Document object
	 */
	public Element getRootElement() throws Exception {
		Element objRoot = null;
		try {
			objRoot = docParseData.getRootElement();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
		}
		return objRoot;
	}

	/*
	 * This method serializes the given Document object to an XML string
	 */
	public String getStringXML(Document strXML) throws Exception {
		String strXMLDocument = "";
		ByteArrayOutputStream objOut = null;
		CharArrayWriter cw = null;
		XMLOutputter outputter = null;
		try {
			objOut = new ByteArrayOutputStream();
			cw = new CharArrayWriter();
			outputter = new XMLOutputter();
			outputter.output(strXML, cw);
			strXMLDocument = cw.toString();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			objOut = null;
			cw = null;
			outputter = null;
		}
		return strXMLDocument;
	}

	/**
	 * Gets the child XML with key(s) info from the XML, from the location
	 * /MASTERMAINTENANCE/RQ#/.
	 * */

	public HashMap getChildElements(String strCode) throws Exception {

		String strXML = "";
		HashMap hmChild = new HashMap();
		Document child = null;
		child = null;
		strXML = "";
		String mCode = "";
		try {
			Element objRoot = docParseData.getRootElement();
			Element objChild = objRoot.getChild("MASTERMAINTENANCE", nmsXML);
			mCode = strCode + "RQ";
			Element objMCode = objChild.getChild(mCode, nmsXML);

			hmChild = getRowWiseHashMap(objMCode);
			objRoot = null;
			objChild = null;
			mCode = null;
			objMCode = null;
		}

		catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {

		}

		return hmChild;
	}

	/**
	 * Parses the row wise XML and collects the field names and trimmed values
	 * of every row that carries attributes into one HashMap.
	 */

	public HashMap parseRowWiseXMLWithKeys(String strRowWiseXML)
			throws Exception {
		HashMap hmFieldsMap = new HashMap();
		String strFieldName = "";
		try {
			Element objRoot = getRootElement(strRowWiseXML);
			List lstChild = objRoot.getChildren();
			int rowCount = lstChild.size();
			for (int i = rowCount - 1; i >= 0; i--) {
				Element objROW1 = (Element) lstChild.get(i);
				if (!objROW1.getAttributes().isEmpty()) {
					List lstRow = objROW1.getChildren();
					int Count = lstRow.size();
					for (int j = Count - 1; j >= 0; j--) {
						Element objChildElem = (Element) lstRow.get(j);
						hmFieldsMap.put(objChildElem.getName(), objChildElem
								.getTextTrim());

					}
				}
			}
			objRoot = null;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
		}
		return hmFieldsMap;
	}

	/**
	 * This method will Parse the Element strMasterRoot and places each row of
	 * this element in a HashMap under the key "Key " + row index; each row is
	 * again a HashMap of field name to field value. Fields ending in TNO, CNO
	 * or ACCOUNTNO keep their untrimmed text unless it is one character long.
	 */

	public HashMap parseRowWiseXML(Element strMasterRoot) throws Exception {
		HashMap hmRowsMap = new LinkedHashMap();
		HashMap hmFieldsMap = null;
		String strFieldName = "";
		String strFieldValue = "";
		String strRowNo = "Key ";
		try {
			List lstChild = strMasterRoot.getChildren();
			int rowCount = lstChild.size();

			for (int i = 0; i <= rowCount - 1; i++) {
				Element objROW = (Element) lstChild.get(i);
				List lstRow = objROW.getChildren();
				int Count = lstRow.size();
				hmFieldsMap = new HashMap();

				for (int k = 0; k <= Count - 1; k++) {
					Element objField = (Element) lstRow.get(k);
					strFieldName = objField.getName();
					strFieldValue = objField.getTextTrim();
					if (strFieldName.endsWith("TNO")
							|| strFieldName.endsWith("CNO")
							|| strFieldName.endsWith("ACCOUNTNO")) {
						if ((objField.getText()).length() == 1) {
							strFieldValue = objField.getTextTrim();
							hmFieldsMap.put(strFieldName, strFieldValue);
						} else {
							strFieldValue = objField.getText();
							hmFieldsMap.put(strFieldName, strFieldValue);
						}

					} else {
						hmFieldsMap.put(strFieldName, strFieldValue);
					}

				}
				hmRowsMap.put(strRowNo + String.valueOf(i), hmFieldsMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
		}
		return hmRowsMap;
	}

	/**
	 * This method will set the attribute of the input element, the "key" in
	 * the HashMap will be set to the attribute "NAME", and the value is
	 * "VALUE" attributes value.
	 */

	public Element setAttributes(HashMap hmAttrKeyVal, Element objRoot)
			throws Exception {

		for (Iterator it = hmAttrKeyVal.keySet().iterator(); it.hasNext();) {

			String strKey = (String) it.next();
			objRoot.setAttribute("NAME", strKey);
			objRoot.setAttribute("VALUE", (String) hmAttrKeyVal.get(strKey));
		}
		return objRoot;
	}

	/**
	 * This method sets each entry of the HashMap as an attribute of the root
	 * element of the input XML and returns the resulting XML.
	 */

	public String setRootAttributes(HashMap hmAttrKeyVal, String strXML)
			throws Exception {
		Element objRoot = getRootElement(strXML);
		Document dcMain = null;
		for (Iterator it = hmAttrKeyVal.keySet().iterator(); it.hasNext();) {
			String strKey = (String) it.next();
			objRoot.setAttribute(strKey, (String) hmAttrKeyVal.get(strKey));
		}
		dcMain = new Document(objRoot);
		return getStringXML(dcMain);
	}

	/**
	 * This method retrieves a HashMap having the attributes of the root element
	 * of the input XML.
	 */

	public HashMap getRootAttributes(String strXML) throws Exception {

		Element objRoot = getRootElement(strXML);
		HashMap hmRootAttribute = new HashMap();
		List lstAttribute;
		if (!objRoot.getAttributes().isEmpty()) {
			lstAttribute = objRoot.getAttributes();
			for (int i = 0; i < lstAttribute.size(); i++) {
				Attribute objAttr = (Attribute) lstAttribute.get(i);
				hmRootAttribute.put(objAttr.getName(), objAttr.getValue());
			}
		}

		return hmRootAttribute;
	}

	/**
	 * Convert the Element Node and return XML as String.
	 */

	public String getChildXML(Element objRoot) throws Exception {
		Document dcRoot = new Document(objRoot);
		String strXML = "";
		try {
			strXML = getStringXML(dcRoot);
		} catch (Exception _e) {
			_e.printStackTrace();
		}
		return strXML;
	}

	/**
	 * Gets the child XML with key(s) info from the XML, from the location
	 * /MASTERMAINTENANCE/RS#/.
	 * */
	public HashMap getChildXML(String mCode) throws Exception {

		HashMap hmChild = new HashMap();
		String strcode = mCode + "RS";
		try {

			Element objRoot = docParseData.getRootElement();
			// MASTERMAINTENANCE is looked up in the fixed namespace URI, while the code element
			// uses nmsXML. getChild returns null on a namespace mismatch, which becomes a
			// NullPointerException that is passed on to the caller.
			Element objChild = objRoot.getChild("MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"));
			Element objMCode = objChild.getChild(strcode, nmsXML);
			hmChild = parseRowWiseXML(objMCode);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return hmChild;
	}

	/**
	 * Gets the child XML with key(s) info from the XML, from the location
	 * /MASTERMAINTENANCE/RQ#/.
	 * */

	public HashMap getXMLCildElements(String strCode) throws Exception {

		HashMap hmChild = new HashMap();

		strCode = strCode + "RQ";
		try {
			Element objRoot = docParseData.getRootElement();
			Element objChild = objRoot.getChild("MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"));

			Element objMCode = objChild.getChild(strCode, nmsXML);

			hmChild = parseRowWiseXML(objMCode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return hmChild;
	}

	/**
	 * Gets the child XML with key(s) info from the XML, from the location
	 * /MASTERMAINTENANCE/RQ#/.
	 */
	public HashMap getChildHash(String strCode) throws Exception {
		HashMap hmChild = new HashMap();
		strCode = strCode + "RQ";
		try {
			Element objRoot = docParseData.getRootElement();
			Element objChild = objRoot.getChild("MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"));
			Element objMCode = objChild.getChild(strCode, nmsXML);
			hmChild = parseRowWiseXML(objMCode);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return hmChild;
	}

	/**
	 * This method parse the XML, and place each row field value in a HashMap,
	 * with key "field name".Each row will be iterated and it will again
	 * generates Row Wise XML.
	 */

	public String parseChildXML(String strCode) throws Exception {
		HashMap hm = new HashMap();
		try {
			Element objRoot = docParseData.getRootElement();
			Element objChild = objRoot.getChild("MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"));
			Element objMCode = objChild.getChild(strCode + "RQ", nmsXML);
			hm = getRowWiseHashMap(objMCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return generateRowWiseXML(hm, strCode);
	}

	/**
	 * This method parses the multi row request of the given code (the element
	 * code + "RQ") and generates row wise XML from it again.
	 */

	public String parseXMLWithMultiRows(String strCode) throws Exception {
		HashMap hmChild = new HashMap();
		try {
			Element objRoot = docParseData.getRootElement();
			Element objChild = objRoot.getChild("MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"));
			Element objMCode = objChild.getChild(strCode + "RQ", nmsXML);
			hmChild = parseRowWiseXML(objMCode);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return generateRowWiseXML(hmChild, strCode);
	}

	/*
	 * This method parses the Datamate XML and returns a HashMap whose key is
	 * the attribute name, and its value is the attribute value of the child
	 * for the given mCode
	 */
	public HashMap parseRootAttributes(String strCode) throws Exception {
		HashMap hmChild = new HashMap();
		try {
			Element objRoot = getRootElement(strDatamate);
			Element objChild = objRoot.getChild("MASTERMAINTENANCE", nmsXML);
			Element objMCode = objChild.getChild(strCode, nmsXML);
			List lstAttribute;
			if (!objMCode.getAttributes().isEmpty()) {
				lstAttribute = objMCode.getAttributes();
				for (int i = 0; i < lstAttribute.size(); i++) {
					Attribute objAttr = (Attribute) lstAttribute.get(i);
					hmChild.put(objAttr.getName(), objAttr.getValue());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hmChild;
	}

	/**
	 * This method returns a HashMap that maps each row's KEYS attribute to
	 * another HashMap of its field names and trimmed values.
	 */

	public HashMap getRowWiseHashMap(String strRowWiseXML) throws Exception {

		HashMap hmRowWise = new HashMap();
		String strKey = "";
		try {
			Element objRoot = getRootElement(strRowWiseXML);
			List lstKey = objRoot.getChildren();
			for (int i = lstKey.size() - 1; i >= 0; i--) {
				Element objChild = ((Element) lstKey.get(i));
				List lstFields = objChild.getChildren();
				HashMap hmFields = new HashMap();
				for (int j = lstFields.size() - 1; j >= 0; j--) {
					Element objField = (Element) lstFields.get(j);
					hmFields.put(objField.getName(), objField.getTextTrim());
				}
				hmRowWise.put(((Element) lstKey.get(i)).getAttributeValue(
						"KEYS"), hmFields);
			}
			objRoot = null;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {

		}
		return hmRowWise;
	}

	/**
	 * This method returns a HashMap that maps each row's KEYS attribute to
	 * another HashMap of its field names and values. Fields ending in TNO or
	 * CNO and the MORATORIUMACCOUNT field keep their untrimmed text.
	 */
	public HashMap getRowWiseHashMap(Element strRootElement) throws Exception {

		HashMap hmRowWise = new HashMap();
		String strKey = "";
		try {
			List lstKey = strRootElement.getChildren();
			for (int i = lstKey.size() - 1; i >= 0; i--) {
				Element objChild = ((Element) lstKey.get(i));

				List lstFields = objChild.getChildren();
				HashMap hmFields = new HashMap();
				for (int j = lstFields.size() - 1; j >= 0; j--) {
					Element objField = (Element) lstFields.get(j);
					String strcompararionvalue = objField.getName();
					if (!strcompararionvalue.endsWith("TNO")
							&& !strcompararionvalue.endsWith("CNO")
							&& !strcompararionvalue
									.equalsIgnoreCase("MORATORIUMACCOUNT"))
						hmFields.put(objField.getName(), objField
								.getTextTrim());
					else
						hmFields.put(objField.getName(), objField.getText());
				}
				hmRowWise.put(((Element) lstKey.get(i)).getAttributeValue(
						"KEYS"), hmFields);
			}

		}

		catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {

		}
		return hmRowWise;
	}

	/*
	 * This method returns the transaction attribute information in the parsed
	 * XML(docParseData)
	 */

	public String getTransaction(String strXML) throws Exception {
		String strTrans = "";
		try {
			strTrans = docParseData.getRootElement().getChild(
					"MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"))
					.getAttributeValue("Transaction");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strTrans;
	}

	/**
	 * This method sets the Transaction attribute of the Datamate document
	 */

	public void setTransaction(String strTrans) {

		try {
			docDatamate.getRootElement().getChild("MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"))
					.setAttribute("Transaction", strTrans);
		} catch (Exception _e) {
			_e.printStackTrace();
		}
	}

	/**
	 * Sets the Datamate XML string of the XMLProcessor object
	 */

	public void setXML(String strDatamateXML) {
		strDatamate = strDatamateXML;
	}

	/**
	 * Gets the Datamate XML string of the XMLProcessor object
	 */

	public String getXML() {

		return strDatamate;
	}

	/**
	 * Creates the DataMate XMl using the transaction info
	 */

	public void setDatamateXML(String strTranstype) {
		Document doc = null;

		try {
			Element objRoot = new Element("DATAMATE",
					"http://www.vendor.example");
			Namespace nsp = Namespace.getNamespace("xsd",
					"http://www.w3.org/2001/XMLSchema-instance");

			Attribute attribute = new Attribute("SchemaLocation",
					"http://www.w3.org/2001/XMLSchema-instance validate.xsd",
					nsp);

			objRoot.setAttribute(attribute);
			doc = new Document(objRoot);
			objRoot = null;
			Element child = new Element("MASTERMAINTENANCE",
					ApplicationSettings.getProperty("MCS.NAMESPACE"));
			child.setAttribute("Transaction", strTranstype);
			objRoot = doc.getRootElement();
			objRoot.addContent(child);
			strDatamate = getStringXML(doc);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			doc = null;
		}
	}

	/**
	 * This method adds sub XML(row wise XML) for the existing master XML
	 */

	public String fetchXML(String strXML) {
		Document dcTemp = null;
		Element objRoot = null;

		try {
			// docDatamate is cloned so the template itself never gains sub XML. Each call
			// therefore starts from the bare skeleton and does not accumulate earlier sub XML. On
			// failure, the previous strDatamate is returned unchanged.
			dcTemp = (Document) docDatamate.clone();
			Element objRoot1 = dcTemp.getRootElement();
			objRoot = getRootElement(strXML);
			objRoot1.getChild("MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"))
					.addContent(objRoot);
			strDatamate = getStringXML(dcTemp);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dcTemp = null;
			objRoot = null;
		}
		return strDatamate;
	}

	/**
	 * This method adds multiple sub XML(nested by Rrow wise XML) for the
	 * existing master XML
	 * */

	public String fetchXML(String[] strNewXML) {
		Document dcTemp = null;

		try {
			dcTemp = (Document) docDatamate.clone();
			Element objRoot1 = dcTemp.getRootElement();
			Element objM = objRoot1.getChild("MASTERMAINTENANCE", Namespace
					.getNamespace("http://www.vendor.example"));
			int strLength = strNewXML.length - 1;
			for (int i = strLength; i >= 0; i--) {
				objM.addContent(getRootElement(strNewXML[i]));
				strDatamate = getStringXML(dcTemp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDatamate;
	}

	/**
	 * Generate Row wise XML for create query string --- This method creates
	 * the XML(Row Wise) with key value information(i.e Name and Value)
	 * */

	public String getXMLForQuery(HashMap hmRowWise) throws Exception {
		String strKey = "";
		String strValue = "";
		Document dcTemp = null;
		String strRowWiseXML = "";
		String row = "ROW";
		String keys = "NEW";
		try {
			Element objRoot = new Element("PARAMETERS", ApplicationSettings
					.getProperty("MCS.NAMESPACE"));
			dcTemp = new Document(objRoot);
			Element child = new Element(row, ApplicationSettings
					.getProperty("MCS.NAMESPACE"));
			child.setAttribute("KEYS", keys);
			objRoot.addContent(child);
			for (Iterator it = hmRowWise.keySet().iterator(); it.hasNext();) {
				strKey = (String) it.next();
				strValue = (String) hmRowWise.get(strKey);
				Element obj = new Element(strKey, ApplicationSettings
						.getProperty("MCS.NAMESPACE"));
				obj.setText(strValue);
				child.addContent(obj);
			}
			strRowWiseXML = getStringXML(dcTemp);
		}

		catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			strKey = null;
			dcTemp = null;
			strValue = null;
		}
		return strRowWiseXML;
	}

	/**
	 * Generate Row wise XML for create query string --- This method creates
	 * the XML(Row Wise) with key value information(i.e Name and Value) for the
	 * given pao name
	 * */
	public String getXMLForQuery(HashMap hmRowWise, String strKey)
			throws Exception {
		String key1 = "";
		String strValue = "";
		Document dcTemp = null;
		String strRowWiseXML = "";
		String row = "ROW";
		String keys = "NEW";

		try {
			Element objRoot = new Element(strKey + "RQ", ApplicationSettings
					.getProperty("MCS.NAMESPACE"));
			dcTemp = new Document(objRoot);
			Element child = new Element(row, ApplicationSettings
					.getProperty("MCS.NAMESPACE"));
			objRoot.addContent(child);
			child.setAttribute("KEYS", keys);
			for (Iterator it = hmRowWise.keySet().iterator(); it.hasNext();) {
				key1 = (String) it.next();
				strValue = (String) hmRowWise.get(key1);
				Element obj = new Element(key1, ApplicationSettings
						.getProperty("MCS.NAMESPACE"));
				obj.setText(strValue);
				child.addContent(obj);
			}
			strRowWiseXML = getStringXML(dcTemp);
		}
		catch (Exception _e) {
			_e.printStackTrace();
			throw _e;
		} finally {

		}

		return strRowWiseXML;

	}

	/**
	 * Generate Row wise XML for create query string --- This method adds a
	 * row with KEYS "OLD" and the key value information(i.e Name and Value) to
	 * the given row wise XML
	 * */
	public String getXMLForQueryWithKeys(HashMap hmRowWise, String strRowXML)
			throws Exception {
		String strKey = "";
		String strValue = "";
		String strRowWiseXML = "";
		String row = "ROW";
		String keys = "OLD";
		Document dcTemp = null;
		try {
			Element objRoot = getRootElement(strRowXML);
			dcTemp = new Document(objRoot);
			Element child = new Element(row, ApplicationSettings
					.getProperty("MCS.NAMESPACE"));
			objRoot.addContent(child);
			child.setAttribute("KEYS", keys);
			for (Iterator it = hmRowWise.keySet().iterator(); it.hasNext();) {
				strKey = (String) it.next();
				strValue = (String) hmRowWise.get(strKey);
				Element obj = new Element(strKey, ApplicationSettings
						.getProperty("MCS.NAMESPACE"));
				obj.setText(strValue);
				child.addContent(obj);
			}
			strRowWiseXML = getStringXML(dcTemp);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			strKey = null;
			dcTemp = null;
			strValue = null;
		}

		return strRowWiseXML;
	}

	/**
	 * This method adds multiple sub XML(key wise) for the existing master XML.
	 * Each sub XML root is renamed to its Map key + "RQ". At the end, the
	 * method will return the strDatamate variable only.
	 */
	public String fetchXML(HashMap hmSubXML) {
		Document dcTemp = null;
		Element objRoot = null;
		Iterator it;
		String strKey = "";
		Element objRoot1 = null;

		try {
			it = hmSubXML.keySet().iterator();
			dcTemp = (Document) docDatamate.clone();
			objRoot1 = dcTemp.getRootElement();
			Element objM = objRoot1.getChild("MASTERMAINTENANCE", Namespace
					.getNamespace("http://www.vendor.example"));
			while (it.hasNext()) {
				strKey = (String) it.next();
				objRoot = getRootElement((String) hmSubXML.get(strKey));
				objRoot.setName(strKey + "RQ");
				objM.addContent(objRoot);
			}
			strDatamate = getStringXML(dcTemp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDatamate;
	}

	/**
	 * This method is to check the XML( does it repersents exception or not).
	 */

	public boolean isException(String strXML) throws Exception {
		boolean isError = false;
		Document doc = new Document();
		SAXBuilder build = new SAXBuilder();
		build.setFeature("http://xml.org/sax/features/external-general-entities", false);
		build.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		String elmntName = null;
		try {
			if (strXML.length() > 0) {
				InputStream inObj = new ByteArrayInputStream(strXML.getBytes());
				Reader reder = new CharArrayReader(strXML.toCharArray());
				doc = build.build(reder);
				if (doc.getRootElement().getName().equalsIgnoreCase(
						"EXCEPTION"))
					isError = true;
			}
		} catch (Exception _e) {
			_e.printStackTrace();
			throw _e;
		}
		return isError;
	}

	/**
	 * This method is used to return the result set from a normal query. mCode
	 * should be PAOCode. This function will return as resultset with ROWS(which
	 * is received from the database table).
	 * */
	public String buildResultSet(RowSet rs, String mCode) {
		String rsXML = "";
		try {

			mCode = mCode + "RS";
			ResultSetBuilder rsb = new ResultSetBuilder(rs, mCode, "ROW",
					nmsXML);
			Document doc = rsb.build();
			rsXML = getStringXML(doc);

		} catch (Exception e) {
			e.printStackTrace();
			rsXML = generateExceptionXML(e);
		}
		return rsXML;
	}

	/**
	 * Adding XML for resultset using JDOM --- This method adds one row(record)
	 * to the result set of the given PAO, cloned from its first row with the
	 * given field values set.
	 */
	public void addData(HashMap hmDataToSave, String strPAO) throws Exception {

		try {
			Element objRoot = docParseData.getRootElement();
			Element mainEle = objRoot.getChild("MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"));
			mainEle = mainEle.getChild(strPAO + "RS", nmsXML);
			List rows = mainEle.getChildren();
			Element evt = rows.isEmpty() ? null : (Element) rows.get(0);
			Element newEvt = evt == null ? new Element("ROW", nmsXML)
					: (Element) evt.clone();

			for (Iterator keys = hmDataToSave.keySet().iterator(); keys
					.hasNext();) {
				String strKey = (String) keys.next();
				String Value = (String) hmDataToSave.get(strKey);
				Element ele = newEvt.getChild(strKey, nmsXML);
				if (ele == null && evt == null) {
					ele = new Element(strKey, nmsXML);
					newEvt.addContent(ele);
				}

				ele.setText(Value);
			}
			mainEle.addContent(newEvt);

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Update the data in JDOM. The first row of the given PAO's result set
	 * whose field texts match the old values gets the new values as its field
	 * texts.
	 */
	public void updateData(HashMap hmNewData, HashMap hmOldValue, String strPAO)
			throws Exception {
		boolean isAuthenticated = false;
		Element eleFOUND = null;

		try {
			Element objRoot = docParseData.getRootElement();
			Element mainEle = objRoot.getChild("MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"));
			mainEle = mainEle.getChild(strPAO + "RS", nmsXML);
			List children = mainEle.getChildren();
			Iterator iter = children.iterator();

			while (iter.hasNext()) {
				Element evt = (Element) iter.next();
				for (Iterator keys = hmOldValue.keySet().iterator(); keys
						.hasNext();) {
					String strKey = (String) keys.next();
					String Value = (String) hmOldValue.get(strKey);
					String OrgVal = evt.getChild(strKey, nmsXML).getText();

					if (Value.trim().equalsIgnoreCase(OrgVal.trim())) {
						isAuthenticated = true;
					} else {
						isAuthenticated = false;
						break;
					}
				}
				if (isAuthenticated) {
					eleFOUND = evt;
					break;
				}
			}
			if (eleFOUND != null)
				for (Iterator iter1 = hmNewData.keySet().iterator(); iter1
						.hasNext();) {
					String strKey = (String) iter1.next();
					String Value = (String) hmNewData.get(strKey);
					Element ele = eleFOUND.getChild(strKey, nmsXML);
					ele.setText(Value);
				}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * This method deletes the first row of the given PAOCode's result set
	 * whose field texts match the given values.
	 */
	public void deleteData(HashMap hmDataToDelete, String strPAOCodeToDelete)
			throws Exception {
		Element eleFound = null;
		boolean isAuthenticated = false;
		try {
			Element objRoot = docParseData.getRootElement();
			Element mainEle = objRoot.getChild("MASTERMAINTENANCE",
					Namespace.getNamespace("http://www.vendor.example"));
			mainEle = mainEle.getChild(strPAOCodeToDelete + "RS", nmsXML);
			List children = mainEle.getChildren();
			Iterator iter = children.iterator();
			while (iter.hasNext()) {
				Element evt = (Element) iter.next();
				for (Iterator keys = hmDataToDelete.keySet().iterator(); keys
						.hasNext();) {
					String strKey = (String) keys.next();
					String Value = (String) hmDataToDelete.get(strKey);
					String OrgVal = evt.getChild(strKey, nmsXML).getText();

					if (Value.trim().equalsIgnoreCase(OrgVal.trim())) {
						isAuthenticated = true;
					} else {
						isAuthenticated = false;
						break;
					}

				}
				if (isAuthenticated) {
					eleFound = evt;
					break;
				}

			}
			if (eleFound != null)
				mainEle.removeContent(eleFound);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Writes to docDatamate, while getMasterAttributes reads docParseData, so the two do not
	 * round-trip.
	 */
	public void setMasterAttributes(HashMap hmMainAttributes) throws Exception {
		Element mainele = docDatamate.getRootElement().getChild(
				"MASTERMAINTENANCE",
				Namespace.getNamespace("http://www.vendor.example"));
		for (Iterator it = hmMainAttributes.keySet().iterator(); it.hasNext();) {
			String strKey = (String) it.next();
			mainele.setAttribute(strKey, (String) hmMainAttributes.get(strKey));
		}

	}

	public HashMap getMasterAttributes() throws Exception {
		Element mainEle = docParseData.getRootElement().getChild(
				"MASTERMAINTENANCE",
				Namespace.getNamespace("http://www.vendor.example"));
		HashMap hmMainAttributes = new HashMap();
		List lstAttribute;

		if (!mainEle.getAttributes().isEmpty()) {
			lstAttribute = mainEle.getAttributes();
			for (int i = 0; i < lstAttribute.size(); i++) {
				Attribute objAttr = (Attribute) lstAttribute.get(i);
				hmMainAttributes.put(objAttr.getName(), objAttr.getValue());
			}
		}
		return hmMainAttributes;
	}

}
