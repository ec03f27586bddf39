package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This class is the Bill Controller session Bean which contains the business rules for processing
 * Bills.
 */
public class BillCtlrEJB implements SessionBean {
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private BtchHdrCtlr batchHdrCtlr;

	private String billTypeCode = "C";

	/**
	 * This method is used to Credit the Account taken from the scheme product link RowSet with the
	 * total interest amount. It reads the serial numbers and count of the transfer batch and then
	 * creates the credit contra entries for that batch.
	 */
	public void creditPCAccountFull(Hashtable h) throws Exception {
		RowSet rsSchlnkdtls = (RowSet) h.get("rsSchprdlnk");
		// The cursor is rewound so the first row is read wherever an earlier caller left it. Only
		// that first row is used.
		rsSchlnkdtls.beforeFirst();
		rsSchlnkdtls.next();
		String strBank = (String) h.get("strBank");
		String strBranch = (String) h.get("strBranch");
		// A missing "XfrBatchNo" (or "dblTotalIntAmt" below) fails with a NullPointerException on
		// unboxing.
		long lngBatchNo = ((Long) h.get("XfrBatchNo")).longValue();
		java.sql.Date curDt = (java.sql.Date) h.get("CurrentDate");
		DHash batchHdrDetails = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, curDt);
		int crsr = batchHdrDetails.getInt("CreditSrlNo");
		int drsr = batchHdrDetails.getInt("DebitSrlNo");
		int batchCount = batchHdrDetails.getInt("Count");

		String strcrDrFlag = "C";

		DHash hshInputDetails = new DHash();
		hshInputDetails.putLong("BatchNo", lngBatchNo);
		hshInputDetails.putInt("CrSr", crsr);
		hshInputDetails.putInt("DrSr", drsr);
		hshInputDetails.putDate("CurrentDay", curDt);
		hshInputDetails.putString("Ind", "TRCR");
		hshInputDetails.putString("TxnType", "FBP");
		hshInputDetails.putString("Bank", strBank);
		hshInputDetails.putString("Branch", strBranch);
		hshInputDetails.putString("Module", rsSchlnkdtls.getString("MODULE"));
		hshInputDetails.putString("Scheme", rsSchlnkdtls.getString("SCHEME"));
		hshInputDetails.putString("Accno", rsSchlnkdtls.getString("ACCOUNTNO"));
		hshInputDetails.putLong("AccountISN", rsSchlnkdtls.getLong("GLHEADISN"));
		hshInputDetails.putString("BaseCurrency", (String) h.get("strBaseCurrency"));
		hshInputDetails.putDouble("Amount", ((Double) h.get("dblTotalIntAmt")).doubleValue());
		// The rate is fixed at 1.00, so the amount is posted without conversion.
		hshInputDetails.putDouble("ExchRate", 1.00);
		hshInputDetails.putString("InstrumentType", (String) h.get("strInstrType"));
		hshInputDetails.putString("Particulars", "By BP to Packing Credit LiqInt"
				+ h.get("strFBPNextSrlNo"));
		hshInputDetails.putString("TransStatus", "E");
		hshInputDetails.putString("ExceptionalTxn", "N");
		hshInputDetails.putString("UserId", (String) h.get("strUserId"));

		DHash hshInstrDetails = new DHash();
		hshInstrDetails.putString("InstrumentCurr", (String) h.get("CurrencyCode"));

		// The list is read by position: index 0 holds the entry details, 1 the instrument
		// currency, 2 the credit/debit flag and 3 the batch record count. Adding, removing or
		// reordering elements shifts what each index holds.
		ArrayList vecPrams = new ArrayList();
		vecPrams.add(0, hshInputDetails);
		vecPrams.add(1, hshInstrDetails);
		vecPrams.add(2, strcrDrFlag);
		vecPrams.add(3, new Integer(batchCount));
		// Calling this method to execute the transaction
		batchHdrCtlr.createContraEntriesCorD(vecPrams);

		return;
	}

	/**
	 * this method is used for Updating the Packing Credit register. It marks the selected Packing
	 * Credit as Locked ("L") with the total liquidated amount for the given Bank, Branch, Packing
	 * Credit scheme and serial number.
	 * 
	 * @return Boolean value.
	 * @exception Exception
	 */
	public boolean updatePCregister(Hashtable h) throws Exception {
		int mtdid;

		RowSet rsSelect = (RowSet) h.get("rsSelPC");
		rsSelect.beforeFirst();
		rsSelect.next();

		// A missing "blnFullPc" or "dblTotalLqdAmt" fails with a NullPointerException on unboxing.
		boolean blnfullpc = ((Boolean) h.get("blnFullPc")).booleanValue();
		String strPcSrlNo = (String) h.get("strPcSrlNo");
		double dblTotalLqdAmt = ((Double) h.get("dblTotalLqdAmt")).doubleValue();

		mtdid = 5084;
		// vecFormat and vecValues are parallel. The type name at each index describes the value at
		// the same index, for example "double" at index 1 with dblTotalLqdAmt. Both must follow
		// the parameter order of query 5084, so change them together.
		Vector vecFormat = new Vector();
		Vector vecValues = new Vector();
		vecFormat.addElement("String");
		vecFormat.addElement("double");
		vecFormat.addElement("String");
		vecFormat.addElement("String");
		vecFormat.addElement("String");
		vecFormat.addElement("String");

		vecValues.addElement("L");
		vecValues.addElement(new Double(dblTotalLqdAmt));
		vecValues.addElement((String) h.get("strBank"));
		vecValues.addElement((String) h.get("strBranch"));
		vecValues.addElement(rsSelect.getString("PCSCHEME"));
		vecValues.addElement(strPcSrlNo);
		// Any failure becomes an unchecked EJBException, with the cause's message appended
		// directly after the text.
		try {
			dataCtlr.updateRecord(mtdid, vecFormat, vecValues);
		} catch (Exception ne) {
			throw new EJBException("Unable to update record into table" + ne.getMessage());
		}
		// This method only ever returns true. A failure is reported by the exception above.
		return true;

	}

	/**
	 * This method is used to find the short description in the specified Table. Takes the
	 * 2 parameters strTableName, strColumnName to find the data from table.
	 */
	public RowSet getShortDescription(DHash hshData) throws Exception {
		String strTableName = hshData.getString("strTableName");
		String strColumnName = hshData.getString("strColumnName");
		int mtdId;
		RowSet rsUpCntrCurr = null;
		Vector vecValues = new Vector();
		Vector vecFormat = new Vector();
		mtdId = 5015;
		vecFormat.addElement("String");
		vecFormat.addElement("String");
		vecValues.addElement(strTableName);
		vecValues.addElement(strColumnName);
		// The inner "No Record in the Table" EJBException is caught by the outer catch and
		// rethrown with the same message. Callers therefore see that text both for an empty result
		// and for a query failure's own message.
		try {
			rsUpCntrCurr = dataCtlr.getRowSet(mtdId, vecFormat, vecValues);
			try {
				validatorCtlr.valCheckRowSet(rsUpCntrCurr);
			} catch (Exception ne) {
				throw new EJBException("No Record in the Table");
			}
		} catch (Exception ne) {
			throw new EJBException(ne.getMessage());
		}
		return rsUpCntrCurr;
	}

	/**
	 * This method is used to get Instrument Details for the specifed InstrumentType Parameters.
	 */
	public RowSet getInstrumentDetails(DHash hshData) throws Exception {
		String strBank = hshData.getString("strBank");
		String strCurrCode = hshData.getString("strCurrCode");
		String strShortDesc = hshData.getString("strShortDesc");
		String strTrnsfrAllowed = hshData.getString("strTrnsfrAllowed");
		String strOwRemitt = hshData.getString("strOwRemitt");
		RowSet rsInstrumentDetail = null;
		Vector vecValues = new Vector();
		Vector vecFormat = new Vector();
		int mtdId = 5014;
		vecFormat.addElement("String");
		vecFormat.addElement("String");
		vecFormat.addElement("String");
		vecFormat.addElement("String");
		vecFormat.addElement("String");
		// Values go in the order query 5014 expects, with the short description first and the bank
		// second. This order differs from the order the keys are read above.
		vecValues.addElement(strShortDesc);
		vecValues.addElement(strBank);
		vecValues.addElement(strCurrCode);
		vecValues.addElement(strTrnsfrAllowed);
		vecValues.addElement(strOwRemitt);
		try {
			rsInstrumentDetail = dataCtlr.getRowSet(mtdId, vecFormat, vecValues);
			try {
				validatorCtlr.valCheckRowSet(rsInstrumentDetail);
			} catch (Exception ne) {
				throw new EJBException("No Record in the Table");
			}
		} catch (Exception ne) {
			throw new EJBException(ne.getMessage());
		}
		return rsInstrumentDetail;
	}

	/**
	 * This method is used to get Instrument Details for the specifed InstrumentType Parameters. For
	 * this 4 String Parameters strBank, strInstCode, strShortDesc, strCurrCode required.
	 */

	public RowSet getSelInstrumentDetails(DHash hshData) throws Exception {
		String strBank = hshData.getString("strBank");
		String strInstCode = hshData.getString("strInstCode");
		String strShortDesc = hshData.getString("strShortDesc");
		String strCurrCode = hshData.getString("strCurrCode");
		RowSet rsInstrumentDetail = null;
		Vector vecValues = new Vector();
		Vector vecFormat = new Vector();
		int mtdId = 5016;
		vecFormat.addElement("String");
		vecFormat.addElement("String");
		vecFormat.addElement("String");
		vecFormat.addElement("String");
		// As with 5014, the short description comes before the bank to match the parameter order
		// of query 5016.
		vecValues.addElement(strShortDesc);
		vecValues.addElement(strBank);
		vecValues.addElement(strInstCode);
		vecValues.addElement(strCurrCode);
		try {
			rsInstrumentDetail = dataCtlr.getRowSet(mtdId, vecFormat, vecValues);
			try {
				validatorCtlr.valCheckRowSet(rsInstrumentDetail);
			} catch (Exception ne) {
				throw new EJBException("Datamate:- No Record in the Table");
			}
		} catch (Exception ne) {
			throw new EJBException(ne.getMessage());
		}
		return rsInstrumentDetail;
	};

	/**
	 * This method is used to get the exchange rate for the paramaters passed
	 */
	public double getExchangeRate(DHash hshImportData) throws Exception {
		double dexchRate = 0.00;
		// Any failure is rethrown as an EJBException carrying only the cause's message, so 0.00 is
		// never returned on error.
		try {
			dexchRate = this.getExchRate(hshImportData);
		} catch (Exception ne) {
			throw new EJBException(ne.getMessage());
		}
		return dexchRate;
	}
}
