package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Methods that read and write customer limit, sub-limit, currency-wise limit and
// security records through the data and validator controllers.
public class DrawingPowerCtlrEJB implements SessionBean {

	public RowSet getLimitInfo(String sBank) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		Object oBank = null, oBranch = null, oLimit = null, oLimitAlloc = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		int iRqstId = 2159;

		vParamTypes.addElement("String");
		vParamValues.addElement(sBank);

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRqstId, vParamTypes, vParamValues);

			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}

			rsReturn.beforeFirst();

		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + sErrDescription);
		} finally {
			oBank = null;
			oBranch = null;
			oLimit = null;
			oLimitAlloc = null;
		}

		return rsReturn;

	}

	public boolean addNewCustomerMainLimit(Hashtable htLimits) throws Exception {

		ValidatorCtlr validator = null;
		Object oBank = null, oBranch = null, oLimit = null, oLimitAlloc = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		double dbLimitAmt = 0, dbMaxLimitAmt = 0;
		long lCustomerISN = 0;

		int iRqstId = 2160;

		RowSet rsReturn = null;

		lCustomerISN = ((Long) htLimits.get("lngCustomerISN")).longValue();
		dbLimitAmt = ((Double) htLimits.get("dblLimitAmt")).doubleValue();
		dbMaxLimitAmt = ((Double) htLimits.get("dblMaxLimitAmt")).doubleValue();

		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("long");
		vParamTypes.addElement("String");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");

		vParamValues.addElement((String) htLimits.get("strBank"));
		vParamValues.addElement((String) htLimits.get("strCustomerId"));
		vParamValues.addElement(String.valueOf(lCustomerISN));
		vParamValues.addElement((String) htLimits.get("strLimitCode"));
		vParamValues.addElement(String.valueOf(dbLimitAmt));
		vParamValues.addElement(String.valueOf(dbMaxLimitAmt));

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			dataCtlr.addNewRecord(iRqstId, vParamTypes, vParamValues);
		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(1017);
			throw new EJBException("Datamate 1017:- " + sErrDescription);
		} finally {
			oBank = null;
			oBranch = null;
			oLimit = null;
			oLimitAlloc = null;
		}

		return true;
	}

	public RowSet getLimitSubCode(String sBank, String sLimitCode) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		Object oBank = null, oBranch = null, oLimit = null, oLimitAlloc = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		int iRqstId = 2161;

		vParamTypes.addElement("String");
		vParamValues.addElement(sBank);
		vParamTypes.addElement("String");
		vParamValues.addElement(sLimitCode);

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRqstId, vParamTypes, vParamValues);

			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}

			rsReturn.beforeFirst();

		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(101);
			throw new Exception("No SubLimits Defined for " + sBank);
		} finally {
			oBank = null;
			oBranch = null;
			oLimit = null;
			oLimitAlloc = null;
		}

		return rsReturn;

	}

	public RowSet getSecInfo(String sBank) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		Object oBank = null, oBranch = null, oLimit = null, oLimitAlloc = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		int iRqstId = 2162;

		vParamTypes.addElement("String");
		vParamValues.addElement(sBank);

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRqstId, vParamTypes, vParamValues);

			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}

			rsReturn.beforeFirst();

		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + sErrDescription);
		} finally {
			oBank = null;
			oBranch = null;
			oLimit = null;
			oLimitAlloc = null;
		}

		return rsReturn;

	}

	public double getLimitWiseSec(String sSecCode, long lAccountISN) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		Object oBank = null, oBranch = null, oLimit = null, oLimitAlloc = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		int iRqstId = 2163;
		double dbAmt = 0.0;

		vParamTypes.addElement("String");
		vParamTypes.addElement("long");
		vParamValues.addElement(sSecCode);
		vParamValues.addElement(String.valueOf(lAccountISN));

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRqstId, vParamTypes, vParamValues);

			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}

			rsReturn.beforeFirst();
			rsReturn.first();

			dbAmt = rsReturn.getDouble(1);

		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(101);
			throw new Exception("Datamate 101:- " + sErrDescription);
		} finally {
			oBank = null;
			oBranch = null;
			oLimit = null;
			oLimitAlloc = null;
		}

		return dbAmt;

	}

	public boolean addNewCustomerSubLimit(Hashtable htLimits) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;
		String sSecurityCode = "", sLimitCode = "", sSubLimitCode = "", sBank = "";

		double dblSubLimitAmt = 0, dblMaxSubLimitAmt = 0, dblCurrentLimitAmount = 0;
		long lCustomerISN = 0;

		lCustomerISN = ((Long) htLimits.get("lngCustomerISN")).longValue();
		dblSubLimitAmt = ((Double) htLimits.get("dblSubLimitAmt")).doubleValue();
		dblMaxSubLimitAmt = ((Double) htLimits.get("dblMaxSubLimitAmt")).doubleValue();
		sSecurityCode = (String) htLimits.get("strSecurityCode");
		dblCurrentLimitAmount = ((Double) htLimits.get("dblCurrentLimitAmount")).doubleValue();
		sLimitCode = (String) htLimits.get("strLimitCode");
		sSubLimitCode = (String) htLimits.get("strSubLimitCode");
		sBank = (String) htLimits.get("strBank");

		// Quotes inside the values are doubled so they stay within the SQL literals
		sQueryName = "Delete from CustomerSubLimits where Bank = '"
				+ (sBank == null ? null : sBank.replace("'", "''")) + "' and CUSTOMERISN = "
				+ lCustomerISN + " and LimitCode = '"
				+ (sLimitCode == null ? null : sLimitCode.replace("'", "''")) + "' and SubLimitCode = '"
				+ (sSubLimitCode == null ? null : sSubLimitCode.replace("'", "''")) + "'";

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			dataCtlr.deleteRecord(sQueryName);
		} catch (Exception OExcept) {
			System.out.println("Error while delete CustomerSubLimits == " + OExcept.getMessage());
		}

		int iRqstId = 2164;

		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("long");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");
		vParamTypes.addElement("String");

		vParamValues.addElement(sBank);
		vParamValues.addElement((String) htLimits.get("strCustomerId"));
		vParamValues.addElement(String.valueOf(lCustomerISN));
		vParamValues.addElement(sLimitCode);
		vParamValues.addElement(sSubLimitCode);
		vParamValues.addElement(String.valueOf(dblSubLimitAmt));
		vParamValues.addElement(String.valueOf(dblMaxSubLimitAmt));
		vParamValues.addElement(String.valueOf(dblCurrentLimitAmount));
		vParamValues.addElement(sSecurityCode);

		try {
			dataCtlr.addNewRecord(iRqstId, vParamTypes, vParamValues);
		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(1017);
			throw new EJBException("Datamate 1017:- " + sErrDescription);
		} finally {
			rsReturn = null;
		}

		return true;

	}

	public boolean addNewLimitSecInfo(Hashtable htLimits) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		double dblAllocatedP = 0;
		long lCustomerISN = 0;

		lCustomerISN = ((Long) htLimits.get("lngCustomerISN")).longValue();
		dblAllocatedP = ((Double) htLimits.get("dblAllocatedP")).doubleValue();

		int iRqstId = 2165;

		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("long");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("double");

		vParamValues.addElement((String) htLimits.get("strBank"));
		vParamValues.addElement((String) htLimits.get("strBranch"));
		vParamValues.addElement((String) htLimits.get("strCustomerId"));
		vParamValues.addElement(String.valueOf(lCustomerISN));
		vParamValues.addElement((String) htLimits.get("strLimitCode"));
		vParamValues.addElement((String) htLimits.get("strSubLimitCode"));
		vParamValues.addElement((String) htLimits.get("strSecurityCode"));
		vParamValues.addElement(String.valueOf(dblAllocatedP));

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			dataCtlr.addNewRecord(iRqstId, vParamTypes, vParamValues);
		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(1017);
			throw new EJBException("Datamate 1017:- " + sErrDescription);
		} finally {
			rsReturn = null;
		}

		return true;

	}

	public boolean addNewCurrencyWiseLimit(Hashtable htLimits) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;
		String sLimitCode = "", sSubLimitCode = "", sBranch = "", sBank = "";
		String sCurrencyCode = "";

		double dblLCYLimitAmt = 0, dblFCYLimitAmt = 0, dblExchangeRate = 0, dbCurrentLimitAmount = 0;
		long lCustomerISN = 0;

		lCustomerISN = ((Long) htLimits.get("lngCustomerISN")).longValue();
		dblLCYLimitAmt = ((Double) htLimits.get("dblCurrencyLmt")).doubleValue();
		dblFCYLimitAmt = ((Double) htLimits.get("dblCurrencyMaxLmt")).doubleValue();
		dblExchangeRate = ((Double) htLimits.get("dblExchangeRate")).doubleValue();
		dbCurrentLimitAmount = ((Double) htLimits.get("dblCurrentLmtAmt")).doubleValue();

		sBank = (String) htLimits.get("strBank");
		sBranch = (String) htLimits.get("strBranch");
		sLimitCode = (String) htLimits.get("strLimitCode");
		sSubLimitCode = (String) htLimits.get("strSubLimitCode");
		sCurrencyCode = (String) htLimits.get("strCurrencyCode");

		// Quotes inside the values are doubled so they stay within the SQL literals
		sQueryName = "Delete from CustCurrLimits where Bank = '"
				+ (sBank == null ? null : sBank.replace("'", "''")) + "' and Branch = '"
				+ (sBranch == null ? null : sBranch.replace("'", "''"))
				+ "' and CUSTOMERISN = " + lCustomerISN + " and LimitCode = '"
				+ (sLimitCode == null ? null : sLimitCode.replace("'", "''"))
				+ "' and SubLimitCode = '" + (sSubLimitCode == null ? null : sSubLimitCode.replace("'", "''"))
				+ "' and CurrencyCode = '" + (sCurrencyCode == null ? null : sCurrencyCode.replace("'", "''"))
				+ "'";

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			dataCtlr.deleteRecord(sQueryName);
		} catch (Exception OExcept) {
			System.out.println("Error while delete CustCurrLimits == " + OExcept.getMessage());
		}

		int iRqstId = 2166;

		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("long");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("String");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");
		vParamTypes.addElement("double");

		vParamValues.addElement(sBank);
		vParamValues.addElement(sBranch);
		vParamValues.addElement((String) htLimits.get("strCustomerId"));
		vParamValues.addElement(String.valueOf(lCustomerISN));
		vParamValues.addElement(sLimitCode);
		vParamValues.addElement(sSubLimitCode);
		vParamValues.addElement(sCurrencyCode);
		vParamValues.addElement(String.valueOf(dblLCYLimitAmt));
		vParamValues.addElement(String.valueOf(dblFCYLimitAmt));
		vParamValues.addElement(String.valueOf(dblExchangeRate));
		vParamValues.addElement(String.valueOf(dbCurrentLimitAmount));
		try {
			dataCtlr.addNewRecord(iRqstId, vParamTypes, vParamValues);
		} catch (Exception OException) {
			sErrDescription = validator.getErrDescription(1017);
			throw new EJBException("Datamate 1017:- " + sErrDescription);
		} finally {
			rsReturn = null;
		}

		return true;

	}

	public RowSet getCustSubLimit(String strBank, String strCustomerId, String strLimitCode) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		String strErrDescription = null;

		Vector pTypes = new Vector();
		Vector pValues = new Vector();

		int iRequestId = 2170;

		pTypes.addElement("String");
		pTypes.addElement("String");
		pTypes.addElement("String");

		pValues.addElement(strBank);
		pValues.addElement(strCustomerId);
		pValues.addElement(strLimitCode);

		DataCtlr dataCtlr = null;

		dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRequestId, pTypes, pValues);
			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}
			rsReturn.beforeFirst();
		} catch (Exception OException) {
			strErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + strErrDescription);
		}

		return rsReturn;

	}

	public boolean addNewCurrencyWiseLimit(Hashtable htLimits, RowSet rsLimits) throws Exception {
		ValidatorCtlr validator = null;
		RowSet rsReturn = null;

		Vector vParamTypes = new Vector();
		Vector vParamValues = new Vector();

		String sErrDescription = null, sQueryName = null;

		double dblLCYLimitAmt = 0, dblFCYLimitAmt = 0, dblExchangeRate = 0;
		long lCustomerISN = 0;

		rsLimits.beforeFirst();

		lCustomerISN = ((Long) htLimits.get("lngCustomerISN")).longValue();
		dblLCYLimitAmt = ((Double) htLimits.get("dblLCYLimitAmt")).doubleValue();
		dblFCYLimitAmt = ((Double) htLimits.get("dblFCYLimitAmt")).doubleValue();
		dblExchangeRate = ((Double) htLimits.get("dblExchangeRate")).doubleValue();

		int iRqstId = 2166;

		while (rsLimits.next()) {

			// Each row is inserted with its own parameter list
			vParamTypes.removeAllElements();
			vParamValues.removeAllElements();

			vParamTypes.addElement("String");
			vParamTypes.addElement("String");
			vParamTypes.addElement("String");
			vParamTypes.addElement("long");
			vParamTypes.addElement("String");
			vParamTypes.addElement("String");
			vParamTypes.addElement("String");
			vParamTypes.addElement("double");
			vParamTypes.addElement("double");
			vParamTypes.addElement("double");

			vParamValues.addElement((String) htLimits.get("strBank"));
			vParamValues.addElement((String) htLimits.get("strBranch"));
			vParamValues.addElement((String) htLimits.get("strCustomerId"));
			vParamValues.addElement(String.valueOf(lCustomerISN));
			vParamValues.addElement(rsLimits.getString("LimitCode"));
			vParamValues.addElement(rsLimits.getString("SubLimitCode"));
			vParamValues.addElement((String) htLimits.get("strCurrencyCode"));
			vParamValues.addElement(String.valueOf(dblLCYLimitAmt));
			vParamValues.addElement(String.valueOf(dblFCYLimitAmt));
			vParamValues.addElement(String.valueOf(dblExchangeRate));

			DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
			validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

			try {
				dataCtlr.addNewRecord(iRqstId, vParamTypes, vParamValues);
			} catch (Exception OException) {
				sErrDescription = validator.getErrDescription(1017);
				throw new EJBException("Datamate 1017:- " + sErrDescription);
			} finally {
				rsReturn = null;
			}
		}

		return true;

	}

	public RowSet getCentralServerAccounts(long lCustomerISN, String sBank) throws Exception {
		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		String strErrDescription = null;

		Vector pTypes = new Vector();
		Vector pValues = new Vector();

		int iRequestId = 2214;

		pTypes.addElement("long");
		pTypes.addElement("String");

		pValues.addElement(String.valueOf(lCustomerISN));
		pValues.addElement(sBank);

		DataCtlr dataCtlr = null;

		dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRequestId, pTypes, pValues);
			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}
			rsReturn.beforeFirst();
		} catch (Exception OException) {
			strErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + strErrDescription);
		}

		return rsReturn;
	}

	public RowSet getCustMainLimit(String strBank, String strCustomerId) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		String strErrDescription = null;

		Vector pTypes = new Vector();
		Vector pValues = new Vector();

		int iRequestId = 2169;

		pTypes.addElement("String");
		pTypes.addElement("String");

		pValues.addElement(strBank);
		pValues.addElement(strCustomerId);

		DataCtlr dataCtlr = null;

		dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRequestId, pTypes, pValues);
			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}
			rsReturn.beforeFirst();
		} catch (Exception OException) {
			strErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + strErrDescription);
		}

		return rsReturn;

	}

	public RowSet GetCustomersLimits(String sBank, String sCurrencyCode) throws Exception {

		ValidatorCtlr validator = null;
		RowSet rsReturn = null;
		String strErrDescription = null;

		Vector pTypes = new Vector();
		Vector pValues = new Vector();

		int iRequestId = 2213;

		pTypes.addElement("String");
		pTypes.addElement("String");

		pValues.addElement(sBank);
		pValues.addElement(sCurrencyCode);

		DataCtlr dataCtlr = null;

		dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		validator = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		try {
			rsReturn = dataCtlr.getRowSet(iRequestId, pTypes, pValues);
			if (!rsReturn.next()) {
				Exception OException = new Exception("No Record found");
				throw OException;
			}
			rsReturn.beforeFirst();
		} catch (Exception OException) {
			strErrDescription = validator.getErrDescription(101);
			throw new EJBException("Datamate 101:- " + strErrDescription);
		}

		return rsReturn;

	}

}
