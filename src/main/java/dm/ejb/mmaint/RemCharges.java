/*
 * Serves the remittance-charges master screen. getParameters reads a request XML and checks master
 * access for the bank, then returns one XML document holding three parts: the bank-branch
 * REMCHARGES rows merged with access flags, a charge-code lookup and an instrument lookup.
 * setParameters maps the request's NEW element onto a RemittanceCharge and inserts, updates or
 * deletes it through the data manager. Updates and deletes match on bank, branch, instrument,
 * effective date, slab amount and charge code. Both entry points create the XML processors and the
 * DataCtlr in instance fields and clear them in finally, so getMultiCurrency, which reads
 * dataCtlr, works only during one of those calls.
 */
package dm.ejb.mmaint;

import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.remit.RemittanceCharge;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.sql.RowSet;

public class RemCharges extends Master {
	/**
	 * Set at the start of each public call from the cached home and nulled in its finally;
	 * getMultiCurrency reads it too.
	 */
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private XMLProcessor xmlProcessor;
	private MasterXMLProcessor masterXmlProcessor;

	public String getParameters(String reqXML)
		throws Exception {

		String masterchargesXML = null;
		String bank = "";
		String branch = "";
		String operator = "";
		String operation = "";
		String dba = "";
		String sqlQuery = "";
		String masterAccessXML = null;
		String fetchXML = null;
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();
		// A failed home lookup or create is only printed, not returned, so the method carries on
		// past this block.
		try {
			dataCtlrHome =
				(DataCtlrHome) (EJBHomeCache.getHome("DataCtlr"));
			dataCtlr = dataCtlrHome.create();
		}
		catch (Exception ex) {
			System.out.println(ex);
		}

		xmlProcessor.setParseDoc(reqXML);
		HashMap dataTable =
			xmlProcessor.getChildElements("REMCHARGES");
		// The request must hold a REMCHARGES element with a NEW child; absent BANK, BRANCH or DBA
		// keys leave the empty-string defaults.
		HashMap data = (HashMap) dataTable.get("NEW");

		if (data.containsKey("BANK")) {
			bank = (String) data.get("BANK");
		}

		if (data.containsKey("BRANCH")) {
			branch = (String) data.get("BRANCH");
		}

		if (data.containsKey("DBA")) {
			dba = (String) data.get("DBA");
		}

		// Access is checked before any query runs; a refusal returns exception XML built from the
		// code NOMASTERACCESS.
		if (!valMasterAccess(bank, "REMCHARGES")) {
			return xmlProcessor.generateExceptionXML(new Exception("NOMASTERACCESS"));
		}

		// Each value goes through escapeSql before it is placed between quotes; the REMCHARGES
		// rows for this bank and branch become the XML that access flags are merged into below.
		try {
			sqlQuery =
				"SELECT * FROM REMCHARGES WHERE BANK='"
					+ escapeSql(bank)
					+ "'"
					+ "AND BRANCH='"
					+ escapeSql(branch)
					+ "'";
			RowSet rowSet = dataCtlr.getRowSet(sqlQuery);
			masterchargesXML =
				xmlProcessor.buildResultSet(rowSet, "REMCHARGES");
			// Reset so that a DBA value other than SUPER or DBA leaves the master-access query
			// empty.
			sqlQuery = "";
			// SUPER reads the MasterAccess rows marked HOMODIFIABLE Y for this table, and DBA
			// reads those marked N; a string cannot equal both ignoring case, so at most one query
			// is chosen.
			if (dba.equalsIgnoreCase("SUPER")) {
				sqlQuery =
					"Select * from MasterAccess where Bank='"
						+ escapeSql(bank)
						+ "' AND TableName = "
						+ "'REMCHARGES' AND HOMODIFIABLE='Y'";
			}
			if (dba.equalsIgnoreCase("DBA")) {
				sqlQuery =
					"Select * from MasterAccess where Bank='"
						+ escapeSql(bank)
						+ "' AND TableName = "
						+ "'REMCHARGES' AND HOMODIFIABLE='N'";
			}
			RowSet row = dataCtlr.getRowSet(sqlQuery);
			// generateMasterAccessXML combines the fetched charges with the access rows, and both
			// row sets are closed only after it has read them.
			masterAccessXML =
				masterXmlProcessor.generateMasterAccessXML(
					masterchargesXML,
					row);
			rowSet.close();
			row.close();

			sqlQuery =
				"SELECT CHARGECODE,DESCRIPTION FROM CHARGESMASTER WHERE BANK='"
					+ escapeSql(bank)
					+ "'"
					+ "AND BRANCH='"
					+ escapeSql(branch)
					+ "'";
			RowSet rowSet1 = dataCtlr.getRowSet(sqlQuery);
			String chargesmasterXML;
			chargesmasterXML =
				xmlProcessor.buildResultSet(rowSet1, "CHARGESMASTER");
			rowSet1.close();

			// getMultiCurrency yields an empty string when the branch row is missing or the query
			// fails, which sends the code to the else branch below.
			String multiCurrency = getMultiCurrency(bank, branch);
			String sql = "";
			// Both lists exclude the CH short description and need outward remittance allowed;
			// without multicurrency (for example a value of N or an empty string), instruments
			// with FrgnCurrAllowed Y are left out as well.
			if (multiCurrency.equalsIgnoreCase("Y")) { // multicurrency is present
				sql =
					"SELECT INSTRUMENTCODE,DESCRIPTION FROM INSTRUMENTTYPES WHERE BANK='"
						+ escapeSql(bank)
						+ "' AND SHORTDESCRIPTION <> 'CH' AND OWREMITALLOWED ='Y'";
			}
			else {
				sql =
					"SELECT INSTRUMENTCODE,DESCRIPTION FROM INSTRUMENTTYPES WHERE BANK='"
						+ escapeSql(bank)
						+ "' AND SHORTDESCRIPTION <> 'CH' AND OWREMITALLOWED ='Y' AND FrgnCurrAllowed = 'N'";
			}
			RowSet rowSet2 = dataCtlr.getRowSet(sql);
			String instrumentXML;
			instrumentXML =
				xmlProcessor.buildResultSet(rowSet2, "INSTRUMENTTYPES");
			rowSet2.close();

			// The response document is set up only after all three lookups are built, then filled
			// with access-merged charges, charge codes and instruments in that order.
			xmlProcessor.setDatamateDoc();
			xmlProcessor.setTransaction("REMCHARGES");
			String[] xmlArray = new String[3];
			xmlArray[0] = masterAccessXML;
			xmlArray[1] = chargesmasterXML;
			xmlArray[2] = instrumentXML;
			fetchXML = xmlProcessor.fetchXML(xmlArray);
			chargesmasterXML = null;
			instrumentXML = null;
			sql = null;
			rowSet = null;
			rowSet1 = null;
			rowSet2 = null;

		}
		catch (Exception exception) {
			exception.printStackTrace();
			return xmlProcessor.generateExceptionXML(exception);
		}
		finally {
			// Clearing the fields ends this call's use of the processors and controller; the next
			// call creates fresh ones.
			xmlProcessor = null;
			masterXmlProcessor = null;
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
		masterXmlProcessor = new MasterXMLProcessor();
		try {
			dataCtlrHome =
				(DataCtlrHome) (EJBHomeCache.getHome("DataCtlr"));
			dataCtlr = dataCtlrHome.create();
		}
		catch (Exception ex) {
			System.out.println(ex);
		}

		xmlProcessor.setParseDoc(reqXML);
		HashMap dataTable =
			xmlProcessor.getChildElements("REMCHARGES");
		HashMap data = (HashMap) dataTable.get("NEW");
		String operation = (String) data.get("OPERATION");
		HashMap whereElements = new HashMap();
		whereElements.put("TABLE", "REMCHARGES");
		data.put("TABLE", "REMCHARGES");

		// Effective dates are parsed with this day, abbreviated-month, year pattern after they
		// pass through toDateString.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

		// Holds the values of the new or changed row; for MODIFY and DELETE its key fields also
		// feed the match example.
		RemittanceCharge remCharges = new RemittanceCharge();

		remCharges.setBank((String) data.get("BANK"));
		remCharges.setBranch((String) data.get("BRANCH"));
		remCharges.setChargeCode((String) data.get("CHARGECODE"));
		remCharges.setInstrumentCode(
			(String) data.get("INSTRUMENTCODE"));

		// Each numeric field is set only when present and non-blank, so a blank leaves the bean's
		// default. A non-numeric value throws NumberFormatException straight out of the method,
		// because these parses come before the try that turns errors into XML.
		if ((String) data.get("MAXCHARGES") != null
			&& !((String) data.get("MAXCHARGES")).trim().equals("")) {
			remCharges.setMaxCharges(
				Double.parseDouble(
					(String) data.get("MAXCHARGES")));
		}

		if ((String) data.get("MINCHARGES") != null
			&& !((String) data.get("MINCHARGES")).trim().equals("")) {
			remCharges.setMinCharges(
				Double.parseDouble(
					(String) data.get("MINCHARGES")));
		}

		// MULTIPLEFACTOR, SLABAMOUNT and SLABFACTOR go through Long.parseLong, so a value like
		// 10.5 fails, while the charge and rate fields accept decimals.
		if ((String) data.get("MULTIPLEFACTOR") != null
			&& !((String) data.get("MULTIPLEFACTOR")).trim().equals("")) {
			remCharges.setMultipleFactor(
				Long.parseLong(
					(String) data.get("MULTIPLEFACTOR")));
		}

		if ((String) data.get("RATE") != null
			&& !((String) data.get("RATE")).trim().equals("")) {
			remCharges.setRate(
				Double.parseDouble((String) data.get("RATE")));
		}

		if ((String) data.get("RATESPER") != null
			&& !((String) data.get("RATESPER")).trim().equals("")) {
			remCharges.setRatesPer(
				Double.parseDouble(
					(String) data.get("RATESPER")));
		}

		if ((String) data.get("SLABAMOUNT") != null
			&& !((String) data.get("SLABAMOUNT")).trim().equals("")) {
			remCharges.setSlabAmount(
				Long.parseLong((String) data.get("SLABAMOUNT")));
		}

		if ((String) data.get("SLABFACTOR") != null
			&& !((String) data.get("SLABFACTOR")).trim().equals("")) {
			remCharges.setSlabFactor(
				Long.parseLong((String) data.get("SLABFACTOR")));
		}

		// A missing OPERATION raises a NullPointerException here, which the catch returns as
		// exception XML. Any value other than INSERT, MODIFY or DELETE does nothing and returns
		// the empty valXML.
		try {
			if (operation.equalsIgnoreCase("INSERT")
				|| operation.equalsIgnoreCase("MODIFY")) {
				if (operation.equalsIgnoreCase("INSERT")) {
					data.remove("OPERATION");
					data.remove("DBA");

					// The stored EFFECTIVEDATE is replaced by its toDateString form before the
					// blank check, so the check and the parse both see the converted value.
					data.put(
						"EFFECTIVEDATE",
						toDateString((String) data.get("EFFECTIVEDATE")));
					if ((String) data.get("EFFECTIVEDATE") != null
						&& !((String) data.get("EFFECTIVEDATE"))
							.trim()
							.equals(""))
					{
						// A ParseException from a value that does not match sdf's pattern is
						// caught by the outer catch and returned as exception XML.
						remCharges.setEffectiveDate(
							DateUtil.parseSqlDate(
								sdf.parse(
									(String) data.get("EFFECTIVEDATE"))));
					}
					try {
						// SQL failures are wrapped in a DMEjbException carrying the insert error
						// key, with the table name as its argument.
						getIDataMgr().insertPO(remCharges);
					}
					catch (SQLException sqe) {
						throw new DMEjbException(
							new ExCode(
								"error.ins.table",
								new Object[] { "REMCHARGES" }),
							sqe);
					}

				}
				else if (operation.equalsIgnoreCase("MODIFY")) {
					// Unlike the INSERT path, the blank check below looks at the raw request value
					// while the parse uses the converted effdate.
					String effdate =
						toDateString((String) data.get("EFFECTIVEDATE"));
					if ((String) data.get("EFFECTIVEDATE") != null
						&& !((String) data.get("EFFECTIVEDATE"))
							.trim()
							.equals(""))
					{
						remCharges.setEffectiveDate(
							DateUtil.parseSqlDate(sdf.parse(effdate)));
					}
					data.remove("OPERATION");
					data.remove("DBA");
					data.put("EFFECTIVEDATE", effdate);
					whereElements.put("BANK", (String) data.get("BANK"));
					whereElements.put("BRANCH", (String) data.get("BRANCH"));
					whereElements.put(
						"INSTRUMENTCODE",
						(String) data.get("INSTRUMENTCODE"));
					whereElements.put("EFFECTIVEDATE", effdate);
					whereElements.put(
						"SLABAMOUNT",
						(String) data.get("SLABAMOUNT"));
					whereElements.put(
						"CHARGECODE",
						(String) data.get("CHARGECODE"));

					// The example object returned by makeExamplePO receives the six key fields of
					// the incoming row; examp is then handed to updatePO together with remCharges.
					QueryByExample examp = new QueryByExample();
					RemittanceCharge remCharges1 =
						(RemittanceCharge) examp.makeExamplePO(
							(remittanceChargeClass == null
								? (remittanceChargeClass =
									loadClass(
										"dm.persist.remit.RemittanceCharge"))
								: remittanceChargeClass));

					remCharges1.setBank(remCharges.getBank());
					remCharges1.setBranch(remCharges.getBranch());
					remCharges1.setInstrumentCode(
						remCharges.getInstrumentCode());
					remCharges1.setEffectiveDate(
						remCharges.getEffectiveDate());
					remCharges1.setSlabAmount(remCharges.getSlabAmount());
					remCharges1.setChargeCode(remCharges.getChargeCode());

					try {
						getIDataMgr().updatePO(remCharges, examp);
					}
					catch (SQLException sqe) {
						throw new DMEjbException(
							new ExCode(
								"error.upd.table",
								new Object[] { "REMCHARGES" }),
							sqe);
					}

				}

			}
			else if (operation.equalsIgnoreCase("DELETE")) {

				whereElements.put("BANK", (String) data.get("BANK"));
				whereElements.put("BRANCH", (String) data.get("BRANCH"));
				whereElements.put(
					"INSTRUMENTCODE",
					(String) data.get("INSTRUMENTCODE"));
				whereElements.put(
					"EFFECTIVEDATE",
					toDateString((String) data.get("EFFECTIVEDATE")));
				whereElements.put(
					"SLABAMOUNT",
					(String) data.get("SLABAMOUNT"));
				whereElements.put(
					"CHARGECODE",
					(String) data.get("CHARGECODE"));

				// The effective date for the delete match comes from the converted where value and
				// is parsed only when it is non-blank.
				if ((String) whereElements.get("EFFECTIVEDATE") != null
					&& !((String) whereElements.get("EFFECTIVEDATE"))
						.trim()
						.equals(""))
				{
					remCharges.setEffectiveDate(
						DateUtil.parseSqlDate(
							sdf.parse(
								(String) whereElements.get(
									"EFFECTIVEDATE"))));
				}
				// Only the example is passed to deletePO, so the six key fields copied onto it
				// decide which rows are removed.
				QueryByExample examp = new QueryByExample();
				RemittanceCharge remCharges1 =
					(RemittanceCharge) examp.makeExamplePO(
						(remittanceChargeClass == null
							? (remittanceChargeClass =
								loadClass(
									"dm.persist.remit.RemittanceCharge"))
							: remittanceChargeClass));
				remCharges1.setBank(remCharges.getBank());
				remCharges1.setBranch(remCharges.getBranch());
				remCharges1.setInstrumentCode(
					remCharges.getInstrumentCode());
				remCharges1.setEffectiveDate(remCharges.getEffectiveDate());
				remCharges1.setSlabAmount(remCharges.getSlabAmount());
				remCharges1.setChargeCode(remCharges.getChargeCode());

				try {
					getIDataMgr().deletePO(examp);
				}
				catch (SQLException sqe) {
					throw new DMEjbException(
						new ExCode(
							"error.del.table",
							new Object[] { "REMCHARGES" }),
						sqe);
				}
			}
			sdf = null;
			whereElements = null;
			remCharges = null;

		}
		catch (Exception exception) {
			exception.printStackTrace();
			return xmlProcessor.generateExceptionXML(exception);
		}
		finally {
			xmlProcessor = null;
			masterXmlProcessor = null;
			dataCtlrHome = null;
			dataCtlr = null;
		}
		return valXML;
	}

	/**
	 * Reads MULTICURRENCY from the first BRANCHPARAMETERS row for the bank and branch. When no row
	 * exists, next returns false and getString throws; that failure, like any other, is printed
	 * and leaves the empty-string result.
	 */
	private String getMultiCurrency(String bank, String branch) throws Exception {
		String multiCurrency = "";
		RowSet rset = null;
		try {
			String query =
				"Select MULTICURRENCY from BRANCHPARAMETERS where BANK='"
					+ escapeSql(bank)
					+ "'"
					+ "and BRANCH='"
					+ escapeSql(branch)
					+ "'";
			rset = dataCtlr.getRowSet(query);
			rset.next();
			multiCurrency = rset.getString(1);
			rset.close();
			rset = null;
		} catch (Exception ex) {
			ex.printStackTrace();
			// Closes the row set when the failure came after it was fetched.
			if (rset != null) {
				try {
					rset.close();
				} catch (SQLException se) {
					se.printStackTrace();
				}
			}
		}
		return multiCurrency;
	}

	// Doubles single quotes so a value cannot end the SQL string literal it is placed in
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Filled lazily by the MODIFY and DELETE paths; being public and static, it is shared by every
	 * instance.
	 */
	public static Class remittanceChargeClass;
	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, an Error that passes through the catch
	 * blocks for Exception in setParameters.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ce) {
			throw new NoClassDefFoundError(ce.getMessage());
		}
	}
}
