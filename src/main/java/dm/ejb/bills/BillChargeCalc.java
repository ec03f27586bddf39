/*
 * Serves the bill charge calculation master screen: getParameters reads a BILLCHARGECALC request
 * and returns the stored calculation rows, access flags and two lookup lists as one XML document.
 * setParameters turns a request into a persistent row and inserts, updates or deletes it according
 * to the OPERATION value. Both entry points first create a DataCtlr bean and fresh XML processors
 * in instance fields. The private query and check helpers then use those fields, so they only work
 * after an entry point has set them. Bank and branch values from the request's NEW element are
 * quoted into SQL through escapeSql, and most failures come back as exception XML in place of
 * data.
 */
package dm.ejb.bills;

import dm.bean.common.QueryByExample;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.mmaint.Master;
import dm.ejb.mmaint.MasterXMLProcessor;
import dm.ejb.mmaint.XMLProcessor;
import dm.ejb.utils.EJBHomeCache;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.sql.RowSet;

/**
 * Gets and sets the parameters for Bills Charge Calculation.
 */
public class BillChargeCalc extends Master {

	/**
	 * Data controller bean created anew on each public call; every SQL query in this class runs
	 * through it.
	 */
	private DataCtlr m_iRowset2;
	private DataCtlrHome m_iRowsetHome2;
	/**
	 * Replaced on each public call; it holds the parsed request and also builds the result
	 * fragments and exception XML.
	 */
	private XMLProcessor m_objXMLProcessor;
	private MasterXMLProcessor m_objMasterXMLProcessor;

	/**
	 * This method returns the XML for parameters of Bills Charge Calculation
	 * @param strRequest
	 * @return String
	 */
	public String getParameters(String strRequest) throws Exception {
		String strBank = "";
		String strBranch = "";
		String strMasterAccessXML = "";
		String strBillsXML = "";
		String strSchemeXML = "";

		String strData = "";
		String strDBA = "";
		int j = 0;
		String appLog = "";
		RowSet objRowSet = null;
		String strSql = "";
		Object arrHashMap[] = null;
		HashMap objHashMap = null;
		// Fresh processors per call keep no parsed state from an earlier request.
		m_objXMLProcessor = new XMLProcessor();
		m_objMasterXMLProcessor = new MasterXMLProcessor();

		try {
			// A lookup or create failure is returned as exception XML instead of being thrown.
			m_iRowsetHome2 = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			m_iRowset2 = m_iRowsetHome2.create();
		} catch (Exception e) {
			strData = m_objXMLProcessor.generateExceptionXML(e);
			return strData;
		}
		try {

			m_objXMLProcessor.setParseDoc(strRequest);

			HashMap objBillsChargeCalcDetails = m_objXMLProcessor.getChildElements("BILLCHARGECALC");
			// Only the NEW element is read; a request without it leaves objHashMap null, and the
			// resulting exception is turned into exception XML by the outer catch.
			objHashMap = (HashMap) objBillsChargeCalcDetails.get("NEW");
			if (objHashMap.containsKey("BANK")) {
				strBank = (String) objHashMap.get("BANK");
			}
			if (objHashMap.containsKey("DBA")) {
				strDBA = (String) objHashMap.get("DBA");
			} else {
				strDBA = "";
			}

			// Check for MasterAccess
			if (!valMasterAccess(strBank, "BILLCHARGECALC")) {
				// The checks run in this order, so the first failing one decides which error code
				// the caller sees; a bank without master access gets NOMASTERACCESS even if it
				// also has no charges.
				return m_objXMLProcessor.generateExceptionXML(new Exception("NOMASTERACCESS"));
			}

			// Each check counts rows in one related table for the request's bank and branch and
			// fails on a count of zero, so data is only returned once all four tables have
			// entries.
			if (!hasChargesMaster(objHashMap)) {
				return m_objXMLProcessor.generateExceptionXML(new Exception("NOCHARGES"));
			}
			if (!hasBillParameters(objHashMap)) {
				return m_objXMLProcessor.generateExceptionXML(new Exception("NOBILLPARA"));
			}
			if (!hasSchemeParameters(objHashMap)) {
				return m_objXMLProcessor.generateExceptionXML(new Exception("NOBILLSCHPARA"));
			}
			if (!hasBillCharges(objHashMap)) {
				return m_objXMLProcessor.generateExceptionXML(new Exception("NOBILLSCHARGES"));
			}

			// Result rows of BILLCHARGECALC for the bank and branch, later combined with the
			// access flags.
			strData = buildBillChargeCalcXML(objHashMap);

			// SUPER selects MasterAccess rows marked HOMODIFIABLE Y, and DBA selects those marked
			// N.
			if (strDBA.equalsIgnoreCase("SUPER")) {
				strSql = "Select * from MasterAccess where Bank='" + escapeSql(strBank) + "' AND TableName = "
						+ "'BILLCHARGECALC'" + " AND HOMODIFIABLE='Y'";
			}
			if (strDBA.equalsIgnoreCase("DBA")) {
				strSql = "Select * from MasterAccess where Bank='" + escapeSql(strBank) + "' AND TableName = "
						+ "'BILLCHARGECALC'" + " AND HOMODIFIABLE='N'";
			}
			RowSet objRowsetValues = m_iRowset2.getRowSet(strSql);

			// Combines the calculation rows with the MasterAccess rows selected above.
			strMasterAccessXML = m_objMasterXMLProcessor.generateMasterAccessXML(strData, objRowsetValues);

			strBillsXML = buildBillsChargesXML(objHashMap);
			strSchemeXML = buildSchemeParaXML(objHashMap);

			// Assembles the response: the three fragments are merged under a BILLCHARGECALC
			// transaction in the order data, bills charges, scheme parameters.
			m_objXMLProcessor.setDatamateDoc();
			m_objXMLProcessor.setTransaction("BILLCHARGECALC");
			strMasterAccessXML = m_objXMLProcessor.fetchXML(new String[] { strMasterAccessXML, strBillsXML,
					strSchemeXML });

		} catch (Exception objError) {
			// Any failure after the bean was created, including a RuntimeException from the
			// helpers, becomes exception XML here.
			objError.printStackTrace();
			strMasterAccessXML = m_objXMLProcessor.generateExceptionXML(objError);
		}
		return strMasterAccessXML;
	}

	/**
	 * This method is used to insert / modify / delete the Bills Charge Calc
	 * parameters
	 * @param strRequest
	 * @return String empty on success, otherwise the exception XML
	 */
	public String setParameters(String strRequest) throws Exception {
		String appLog = "";
		m_objXMLProcessor = new XMLProcessor();
		m_objMasterXMLProcessor = new MasterXMLProcessor();
		try {
			m_iRowsetHome2 = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			m_iRowset2 = m_iRowsetHome2.create();

		} catch (Exception e) {
			return m_objXMLProcessor.generateExceptionXML(e);
		}
		// Parsing and the numeric conversions below sit outside any try, so malformed XML or a
		// non-numeric amount is thrown to the caller rather than returned as exception XML.
		m_objXMLProcessor.setParseDoc(strRequest);

		HashMap arrMainHash = m_objXMLProcessor.getChildElements("BILLCHARGECALC");
		HashMap objHashNew = (HashMap) arrMainHash.get("NEW");
		// Inside the try below, a missing OPERATION raises an exception that is returned as
		// exception XML; a value other than INSERT, MODIFY or DELETE persists nothing and returns
		// an empty string.
		String strOperation = (String) objHashNew.get("OPERATION");
		HashMap objHashMap = new HashMap();
		objHashMap.put("TABLE", "BILLCHARGECALC");
		objHashNew.put("TABLE", "BILLCHARGECALC");

		// Carries the NEW values; for MODIFY it holds the replacement values passed to updatePO.
		dm.persist.bills.BillChargeCalc billChargeCalc = new dm.persist.bills.BillChargeCalc();
		billChargeCalc.setBank((String) objHashNew.get("BANK"));
		billChargeCalc.setBranch((String) objHashNew.get("BRANCH"));
		billChargeCalc.setBillChequeType((String) objHashNew.get("BILLCHEQUETYPE"));
		billChargeCalc.setBillScheme((String) objHashNew.get("BILLSCHEME"));
		billChargeCalc.setChargeCode((String) objHashNew.get("CHARGECODE"));

		// Each numeric field is set only when present and not blank after trimming, so an omitted
		// amount is never parsed.
		if (objHashNew.get("COMMISSION") != null && !((String) objHashNew.get("COMMISSION")).trim().equals("")) {
			billChargeCalc.setCommission(Double.parseDouble((String) objHashNew.get("COMMISSION")));
		}

		if (objHashNew.get("SLABAMOUNT") != null && !((String) objHashNew.get("SLABAMOUNT")).trim().equals("")) {
			billChargeCalc.setSlabAmount(Double.parseDouble((String) objHashNew.get("SLABAMOUNT")));
		}
		if (objHashNew.get("MAXIMUMCHARGES") != null
				&& !((String) objHashNew.get("MAXIMUMCHARGES")).trim().equals("")) {
			String maxCharge = ((String) objHashNew.get("MAXIMUMCHARGES"));

			System.out.println("***maxCharge  " + maxCharge);

			billChargeCalc.setMaxCharges(Double.parseDouble(maxCharge));
		}
		if (objHashNew.get("MINIMUMCHARGES") != null
				&& !((String) objHashNew.get("MINIMUMCHARGES")).trim().equals("")) {
			billChargeCalc.setMinCharges(Double.parseDouble((String) objHashNew.get("MINIMUMCHARGES")));
		}

		if (objHashNew.get("MULTIPLEOF") != null && !((String) objHashNew.get("MULTIPLEOF")).trim().equals("")) {
			billChargeCalc.setMultipleOf(Double.parseDouble((String) objHashNew.get("MULTIPLEOF")));
		}

		if (objHashNew.get("PERMULTIPLECHARGE") != null
				&& !((String) objHashNew.get("PERMULTIPLECHARGE")).trim().equals("")) {
			billChargeCalc.setPerMultipleCharge(Double.parseDouble((String) objHashNew.get("PERMULTIPLECHARGE")));
		}

		try {
			if (strOperation.equalsIgnoreCase("INSERT")) {
				// OPERATION and DBA are control values, not columns, so they are removed from the
				// NEW map.
				objHashNew.remove("OPERATION");
				objHashNew.remove("DBA");

				objHashNew.put("EFFECTIVEDATE", toDateString((String) objHashNew.get("EFFECTIVEDATE")));

				// The converted effective date is parsed with the dd-MMM-yyyy pattern, so this
				// parse expects toDateString to yield that form.
				billChargeCalc.setEffectiveDate(dm.common.DateUtil.parseSqlDate(((String) objHashNew
						.get("EFFECTIVEDATE")), "dd-MMM-yyyy"));

				getIDataMgr().insertPO(billChargeCalc);

			} else if (strOperation.equalsIgnoreCase("MODIFY")) {
				objHashNew.remove("OPERATION");
				objHashNew.remove("DBA");

				objHashNew.put("EFFECTIVEDATE", toDateString((String) objHashNew.get("EFFECTIVEDATE")));

				// The OLD element supplies the effective date and slab amount the row had before
				// editing, while bank, branch, type, scheme and charge code are taken from NEW.
				HashMap objHashOld = (HashMap) arrMainHash.get("OLD");
				objHashMap.put("BANK", (String) objHashNew.get("BANK"));
				objHashMap.put("BRANCH", (String) objHashNew.get("BRANCH"));
				objHashMap.put("BILLCHEQUETYPE", (String) objHashNew.get("BILLCHEQUETYPE"));
				objHashMap.put("BILLSCHEME", (String) objHashNew.get("BILLSCHEME"));
				objHashMap.put("CHARGECODE", (String) objHashNew.get("CHARGECODE"));
				objHashMap.put("EFFECTIVEDATE", toDateString((String) objHashOld.get("EFFECTIVEDATE")));
				objHashMap.put("SLABAMOUNT", (String) objHashOld.get("SLABAMOUNT"));
				QueryByExample example = new QueryByExample();
				// The persistent Class is loaded on first use and cached in billChargeCalcClass
				// for later calls.
				dm.persist.bills.BillChargeCalc old = (dm.persist.bills.BillChargeCalc) example
						.makeExamplePO((billChargeCalcClass == null) ? (billChargeCalcClass = loadClass("dm.persist.bills.BillChargeCalc"))
								: billChargeCalcClass);

				old.setBank((String) objHashNew.get("BANK"));
				old.setBranch((String) objHashNew.get("BRANCH"));
				old.setBillChequeType((String) objHashNew.get("BILLCHEQUETYPE"));
				old.setBillScheme((String) objHashNew.get("BILLSCHEME"));
				old.setChargeCode((String) objHashNew.get("CHARGECODE"));

				// The OLD slab amount is set only when present and non-blank.
				if (objHashOld.get("SLABAMOUNT") != null && !((String) objHashOld.get("SLABAMOUNT")).trim().equals("")) {
					old.setSlabAmount(Double.parseDouble((String) objHashOld.get("SLABAMOUNT")));
				}

				old.setEffectiveDate(dm.common.DateUtil.parseSqlDate(toDateString((String) objHashOld
						.get("EFFECTIVEDATE")), "dd-MMM-yyyy"));
				getIDataMgr().updatePO(billChargeCalc, example);

			} else if (strOperation.equalsIgnoreCase("DELETE")) {
				objHashMap.put("BANK", (String) objHashNew.get("BANK"));
				objHashMap.put("BRANCH", (String) objHashNew.get("BRANCH"));
				objHashMap.put("BILLCHEQUETYPE", (String) objHashNew.get("BILLCHEQUETYPE"));
				objHashMap.put("BILLSCHEME", (String) objHashNew.get("BILLSCHEME"));
				objHashMap.put("CHARGECODE", (String) objHashNew.get("CHARGECODE"));
				objHashMap.put("EFFECTIVEDATE", toDateString((String) objHashNew.get("EFFECTIVEDATE")));
				objHashMap.put("SLABAMOUNT", (String) objHashNew.get("SLABAMOUNT"));
				QueryByExample example = new QueryByExample();
				dm.persist.bills.BillChargeCalc billChargeCalcDelete = (dm.persist.bills.BillChargeCalc) example
						.makeExamplePO((billChargeCalcClass == null) ? (billChargeCalcClass = loadClass("dm.persist.bills.BillChargeCalc"))
								: billChargeCalcClass);

				// Bank and branch are always set for DELETE, while the remaining fields are set
				// only when non-blank, so a request that omits them leaves those fields unset.
				billChargeCalcDelete.setBank((String) objHashNew.get("BANK"));
				billChargeCalcDelete.setBranch((String) objHashNew.get("BRANCH"));
				if (objHashNew.get("BILLCHEQUETYPE") != null
						&& !((String) objHashNew.get("BILLCHEQUETYPE")).trim().equals("")) {
					billChargeCalcDelete.setBillChequeType((String) objHashNew.get("BILLCHEQUETYPE"));
				}

				if (objHashNew.get("BILLSCHEME") != null && !((String) objHashNew.get("BILLSCHEME")).trim().equals("")) {
					billChargeCalcDelete.setBillScheme((String) objHashNew.get("BILLSCHEME"));
				}

				if (objHashNew.get("CHARGECODE") != null && !((String) objHashNew.get("CHARGECODE")).trim().equals("")) {
					billChargeCalcDelete.setChargeCode((String) objHashNew.get("CHARGECODE"));
				}

				if (objHashNew.get("EFFECTIVEDATE") != null
						&& !((String) objHashNew.get("EFFECTIVEDATE")).trim().equals("")) {
					String effectiveDate = (String) objHashNew.get("EFFECTIVEDATE");
					// The DELETE date is split on slashes as day, month and year instead of going
					// through toDateString; tokens 7 and 3 give day 7 and month 3.
					StringTokenizer stringTokenizer = new StringTokenizer(effectiveDate, "/");
					int day = Integer.parseInt(stringTokenizer.nextToken());
					int month = Integer.parseInt(stringTokenizer.nextToken());
					int year = Integer.parseInt(stringTokenizer.nextToken());
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");

					// java.util.Date counts years from 1900 and months from 0, hence the offsets;
					// month 3 becomes index 2 and is written as the abbreviated month name of the
					// default locale before being parsed back as a SQL date.
					String l_date = simpleDateFormat.format(new java.util.Date(year - 1900, month - 1, day));
					billChargeCalcDelete.setEffectiveDate(dm.common.DateUtil.parseSqlDate(l_date, "dd-MMM-yyyy"));
				}

				if (objHashNew.get("SLABAMOUNT") != null && !((String) objHashNew.get("SLABAMOUNT")).trim().equals("")) {
					billChargeCalcDelete.setSlabAmount(Double.parseDouble((String) objHashNew.get("SLABAMOUNT")));
				}

				getIDataMgr().deletePO(example);

			}
		} catch (Exception er) {
			return m_objXMLProcessor.generateExceptionXML(er);
		}

		// An empty string signals success to the caller.
		return "";
	}

	/**
	 * This method builds the xml for Bills charge calculation parameters from
	 * the database and returns it
	 * @param objHashMap
	 * @return String
	 */
	private String buildBillChargeCalcXML(HashMap objHashMap) {
		String strData = "";
		String strBank = "";
		String strBranch = "";
		String strDBA = "";
		String strSql = "";
		RowSet objRowset = null;
		try {
			if (objHashMap.containsKey("BANK")) {
				strBank = (String) objHashMap.get("BANK");
			}
			if (objHashMap.containsKey("BRANCH")) {
				strBranch = (String) objHashMap.get("BRANCH");
			}
			if (objHashMap.containsKey("DBA")) {
				strDBA = (String) objHashMap.get("DBA");
			}
			// DBA and SUPER run the same bank and branch query.
			if (strDBA.equalsIgnoreCase("DBA")) {
				strSql = "select * from BillChargeCalc where BANK='" + escapeSql(strBank) + "'" + " and BRANCH='"
						+ escapeSql(strBranch) + "'";
				objRowset = m_iRowset2.getRowSet(strSql);
			} else if (strDBA.equalsIgnoreCase("SUPER")) {
				strSql = "select * from BillChargeCalc" + " where BANK='" + escapeSql(strBank) + "'" + " and BRANCH='"
						+ escapeSql(strBranch) + "'";
				objRowset = m_iRowset2.getRowSet(strSql);
			}
			strData = m_objXMLProcessor.buildResultSet(objRowset, "BILLCHARGECALC");
			objRowset.close();

		} catch (Exception e) {
			e.printStackTrace();
			// Wrapping in RuntimeException lets the catch in getParameters turn the failure into
			// exception XML.
			throw new RuntimeException(e);
		}
		return strData;
	}

	/**
	 * This method builds the xml for Bills charges from
	 * the database and returns it
	 * @param objHashMap
	 * @return String
	 */
	private String buildBillsChargesXML(HashMap objHashMap) {
		String strData = "";
		String strBank = "";
		String strBranch = "";

		String strSql = "";
		RowSet objRowset = null;
		try {
			if (objHashMap.containsKey("BANK")) {
				strBank = (String) objHashMap.get("BANK");
			}
			if (objHashMap.containsKey("BRANCH")) {
				strBranch = (String) objHashMap.get("BRANCH");
			}

			// Joins each bills charge to ChargesMaster on bank, branch and charge code to add its
			// Description; charges without a matching master row are left out.
			strSql = "Select a.BillChequeType,a.BillScheme,a.ChargeCode"
					+ " , b.Description from BillsCharges a , ChargesMaster b "
					+ " where a.BANK='"
					+ escapeSql(strBank)
					+ "'"
					+ " and a.BRANCH='"
					+ escapeSql(strBranch)
					+ "'"
					+ " and a.BANK=b.BANK and a.BRANCH=b.BRANCH and a.CHARGECODE=b.CHARGECODE";

			objRowset = m_iRowset2.getRowSet(strSql);
			strData = m_objXMLProcessor.buildResultSet(objRowset, "BILLSCHARGES");
			objRowset.close();

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return strData;
	}

	/**
	 * This method builds the xml for schemes from
	 * the database and returns it
	 * @param objHashMap
	 * @return String
	 */
	private String buildSchemeParaXML(HashMap objHashMap) {
		String strData = "";
		String strBank = "";
		String strBranch = "";

		String strSql = "";
		RowSet objRowset = null;
		try {
			if (objHashMap.containsKey("BANK")) {
				strBank = (String) objHashMap.get("BANK");
			}
			if (objHashMap.containsKey("BRANCH")) {
				strBranch = (String) objHashMap.get("BRANCH");
			}

			// Lists the scheme types and descriptions defined for the bank and branch.
			strSql = "Select " + "BillChequeType , " + "BillScheme, " + "Description " + "from BILLSSCHEMEPARA where "
					+ "Bank='" + escapeSql(strBank) + "'" + " and BRANCH='" + escapeSql(strBranch) + "'";

			objRowset = m_iRowset2.getRowSet(strSql);
			strData = m_objXMLProcessor.buildResultSet(objRowset, "BILLSSCHEMEPARA");
			objRowset.close();

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return strData;
	}

	/**
	 * This method used check for  Bills charges 
	 * @param objHashMap
	 * @return boolean
	 */
	private boolean hasBillCharges(HashMap objHashMap) {
		String strSql = "";
		RowSet objRowset = null;
		boolean blnSuccess = false;
		long lngCnt = 0;
		String strBank = "";
		String strBranch = "";

		if (objHashMap.containsKey("BANK")) {
			strBank = (String) objHashMap.get("BANK");
		}
		if (objHashMap.containsKey("BRANCH")) {
			strBranch = (String) objHashMap.get("BRANCH");
		}

		try {
			strSql = "Select count(CHARGECODE) as ct from BILLSCHARGES" + " where Bank='" + escapeSql(strBank) + "'"
					+ " and Branch='" + escapeSql(strBranch) + "'";

			objRowset = m_iRowset2.getRowSet(strSql);
			// next() positions on the single row that an aggregate count returns.
			objRowset.next();
			// CT is the column alias given in the query.
			lngCnt = objRowset.getLong("CT");
			objRowset.close();

			// A count of 0 means no rows for the bank and branch; any positive count passes.
			if (lngCnt == 0)
				blnSuccess = false;
			else
				blnSuccess = true;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return blnSuccess;
	}

	/**
	 * This method used check for  charges  
	 * @param objHashMap
	 * @return boolean
	 */
	private boolean hasChargesMaster(HashMap objHashMap) {
		String strSql = "";
		RowSet objRowset = null;
		boolean blnSuccess = false;
		long lngCnt = 0;
		String strBank = "";
		String strBranch = "";

		if (objHashMap.containsKey("BANK")) {
			strBank = (String) objHashMap.get("BANK");
		}
		if (objHashMap.containsKey("BRANCH")) {
			strBranch = (String) objHashMap.get("BRANCH");
		}

		try {
			// Counts charge codes defined in CHARGESMASTER for this bank and branch.
			strSql = "Select count(CHARGECODE) as ct from CHARGESMASTER" + " where Bank='" + escapeSql(strBank) + "'"
					+ " and Branch='" + escapeSql(strBranch) + "'";

			objRowset = m_iRowset2.getRowSet(strSql);
			objRowset.next();
			lngCnt = objRowset.getLong("CT");
			objRowset.close();
			if (lngCnt == 0)
				blnSuccess = false;
			else
				blnSuccess = true;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return blnSuccess;
	}

	/**
	 * This method used check for  Bills parameters 
	 * @param objHashMap
	 * @return boolean
	 */
	private boolean hasBillParameters(HashMap objHashMap) {
		String strSql = "";
		RowSet objRowset = null;
		boolean blnSuccess = false;
		long lngCnt = 0;
		String strBank = "";
		String strBranch = "";

		if (objHashMap.containsKey("BANK")) {
			strBank = (String) objHashMap.get("BANK");
		}
		if (objHashMap.containsKey("BRANCH")) {
			strBranch = (String) objHashMap.get("BRANCH");
		}

		try {
			// Counts cheque types defined in BILLSPARAMETER for this bank and branch.
			strSql = "Select count(BILLCHEQUETYPE) as ct from BILLSPARAMETER" + " where Bank='" + escapeSql(strBank)
					+ "'" + " and BRANCH='" + escapeSql(strBranch) + "'";

			objRowset = m_iRowset2.getRowSet(strSql);
			objRowset.next();
			lngCnt = objRowset.getLong("CT");
			objRowset.close();
			if (lngCnt == 0)
				blnSuccess = false;
			else
				blnSuccess = true;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return blnSuccess;
	}

	/**
	 * This method used check for  Bills scheme parameters
	 * @param objHashMap
	 * @return boolean
	 */
	private boolean hasSchemeParameters(HashMap objHashMap) {
		String strSql = "";
		RowSet objRowset = null;
		boolean blnSuccess = false;
		long lngCnt = 0;
		String strBank = "";
		String strBranch = "";

		if (objHashMap.containsKey("BANK")) {
			strBank = (String) objHashMap.get("BANK");
		}
		if (objHashMap.containsKey("BRANCH")) {
			strBranch = (String) objHashMap.get("BRANCH");
		}

		try {
			// Counts schemes defined in BILLSSCHEMEPARA for this bank and branch.
			strSql = "Select count(BILLSCHEME) as ct from BILLSSCHEMEPARA" + " where Bank='" + escapeSql(strBank)
					+ "'" + " and Branch='" + escapeSql(strBranch) + "'";

			objRowset = m_iRowset2.getRowSet(strSql);
			objRowset.next();
			lngCnt = objRowset.getLong("CT");
			objRowset.close();
			if (lngCnt == 0)
				blnSuccess = false;
			else
				blnSuccess = true;

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return blnSuccess;
	}

	/**
	 * Doubles single quotes so a value can be placed inside a quoted SQL literal.
	 * @param value
	 * @return String
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// Each single quote becomes two, so a'b becomes a''b, which SQL reads back as a'b inside a
		// quoted literal.
		return value.replace("'", "''");
	}

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError so callers need not declare a
	 * checked exception.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * Filled on first use by setParameters and reused afterwards.
	 */
	public static Class billChargeCalcClass;
}
