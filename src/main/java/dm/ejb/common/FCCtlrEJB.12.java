/*
 * Tags a forward contract to an import or export bill, an import or export LC, or a foreign
 * currency deposit account, and records how much of it is used. It also rewrites the FRC number
 * and date in the remittance register with audit rows, and lists contracts that can be tagged.
 * Most methods copy DHash fields into two parallel Vectors, one of type names and one of values as
 * strings, and pass them with a numeric statement id to dataCtlr. Lookups go through
 * validatorCtlr.valCheckRowSet, and any failure is replaced by a business message. doTagFCAmt
 * chooses a register from strTagFor, rejects a record that already holds a contract serial number,
 * writes the serial into that register and then inserts the utilisation row.
 */
package dm.ejb.common;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

	public class FCCtlrEJB implements SessionBean {

		/**
		 * Runs every lookup, insert and update here, either by numeric statement id with typed
		 * parameters or as raw SQL text.
		 */
		private DataCtlr dataCtlr;
		/**
		 * Used only through valCheckRowSet, whose exception decides whether a lookup counts as
		 * valid.
		 */
		private ValidatorCtlr validatorCtlr;
		/**
		 * Used only to resolve the account ISN when tagging a foreign currency deposit.
		 */
		private MainCtlr mainCtlr;
		private String billTypeCode = "S";
		private String typeCode = "L";

		/*
		 * ############################################### For Tag Against
		 * Import/Export ################################################
		 */

		public boolean chkBillSrlNo(DHash ip) throws Exception {
			// Both vectors must keep the same length and order, because entry i of params gives
			// the type of entry i of paramvalues; here there are nine, and the amount is the only
			// double. The method never returns false: it either returns true or throws.
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("double");
			params.add("String");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strBillChequeType"));
			paramvalues.add(ip.getString("strBillScheme"));
			paramvalues.add(ip.getString("strBillSrlNo"));
			paramvalues.add(ip.getString("strBillStatus"));
			// Numbers travel as text, so a realised amount of 1500 is sent as "1500.0" and typed
			// by the matching "double" entry.
			paramvalues
					.add(String.valueOf(ip.getDouble("dblRealisedAmount")));
			paramvalues.add(ip.getString("strCustomerId"));
			paramvalues.add(ip.getString("strCurrencycode"));
			RowSet rs = dataCtlr.getRowSet(9149, params, paramvalues);
			// Whatever valCheckRowSet throws is discarded, and the caller sees only the fixed
			// message below.
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception(
						"Invalid Bill Serial Number");
			}
			return true;
		}

		/**
		 * Runs the same nine-value lookup as chkBillSrlNo but returns the checked rowset, so
		 * doTagFCAmt can read ContractsrlNo from its first row.
		 */
		private RowSet fetchBillSrlRowSet(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("double");
			params.add("String");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strBillChequeType"));
			paramvalues.add(ip.getString("strBillScheme"));
			paramvalues.add(ip.getString("strBillSrlNo"));
			paramvalues.add(ip.getString("strBillStatus"));
			paramvalues
					.add(String.valueOf(ip.getDouble("dblRealisedAmount")));
			paramvalues.add(ip.getString("strCustomerId"));
			paramvalues.add(ip.getString("strCurrencycode"));
			RowSet rs = dataCtlr.getRowSet(9149, params, paramvalues);
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception(
						"Invalid Bill Serial Number");
			}
			return rs;
		}

		/**
		 * Checks four string keys, with the foreign currency third and the LC scheme last; it
		 * returns true or throws "Invalid LC Scheme".
		 */
		public boolean chkLcScheme(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strForeignCurr"));
			paramvalues.add(ip.getString("strLcScheme"));
			RowSet rs = dataCtlr.getRowSet(9150, params, paramvalues);
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception("Invalid LC Scheme");
			}
			return true;
		}

		/**
		 * Passes both strStatus1 and strStatus2, in that order, ahead of the LC serial number, so
		 * all six DHash keys must be present.
		 */
		public boolean chkLcSrlNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strLcScheme"));
			paramvalues.add(ip.getString("strStatus1"));
			paramvalues.add(ip.getString("strStatus2"));
			paramvalues.add(ip.getString("strLcSrlNo"));
			RowSet rs = dataCtlr.getRowSet(9151, params, paramvalues);
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception(
						"There is No LCSerialNo available for this transaction");
			}
			return true;
		}

		/**
		 * Uses the same six parameters as chkLcSrlNo but returns the checked rowset, which the two
		 * LC branches of doTagFCAmt inspect.
		 */
		private RowSet fetchLcSrlRowSet(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strLcScheme"));
			paramvalues.add(ip.getString("strStatus1"));
			paramvalues.add(ip.getString("strStatus2"));
			paramvalues.add(ip.getString("strLcSrlNo"));
			RowSet rs = dataCtlr.getRowSet(9151, params, paramvalues);
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception(
						"There is No LCSerialNo available for this transaction");
			}
			return rs;
		}

		/**
		 * Keys on the LC order record number, sent as a long, and on the base currency; on failure
		 * it reuses the LC serial number message.
		 */
		public boolean chkLcRecdSrlNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("long");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			// The long is turned into text, so 42 becomes "42".
			paramvalues.add(String.valueOf(ip.getLong("lngLCOrdRecNo")));
			paramvalues.add(ip.getString("strBaseCurrency"));
			RowSet rs = dataCtlr.getRowSet(9152, params, paramvalues);
			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception(
						"There is No LCSerialNo available for this transaction");
			}
			return true;
		}

		/**
		 * The seven values must follow the order of statement 9158: bank, branch, contract serial,
		 * contract number, tag amount, utilised amount, utilised-for.
		 */
		public boolean addTagRecord(DHash ip) throws Exception {
		
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("String");
			params.add("String");
			params.add("long");
			params.add("String");
			params.add("double");
			params.add("double");
			params.add("String");
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(String.valueOf(ip.getLong("lngContractSrlno")));
			paramvalues.add(ip.getString("strContractNo"));
			paramvalues.add(String.valueOf(ip.getDouble("dblTagAmount")));
			paramvalues.add(String.valueOf(ip.getDouble("dblUtilisedAmt")));
			paramvalues.add(ip.getString("strUtilisedFor"));
			// A result below 1, meaning no row was inserted, is treated as failure.
			if (this.dataCtlr.addNewRecord(9158, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Insert record in FWCUTILISATION");
			}
			return true;
		}

		/**
		 * Performs three writes in strict order: the register update, an audit row with sequence 1
		 * for FRCNo old to new, and an audit row with sequence 2 for FRCDATE old to new. Each step
		 * throws on failure, so a failed update stops before any audit row is written.
		 */
		public boolean updateRemRegister(DHash ip) throws Exception {
			
			String strBank = ip.getString("strBank");
			String strBranch = ip.getString("strBranch");
			String strUserCode = ip.getString("strUserCode");
			String fwModule = ip.getString("strModule");
			String fwScheme = ip.getString("strScheme");
			String fwAcNo = ip.getString("strAccountNo");
			long lngISN = ip.getLong("lngAccountISN");
			long lngCustISN = ip.getLong("lngCustomerISN");
			String strFRCNo = ip.getString("OriginalFRCNo");
			java.util.Date datFRCDate = ip.getDate("OriginalFRCDate");
			String eInstrCode = ip.getString("InstrumentCode");
			String eInstrSeries = ip.getString("InstrumentSeries");
			long eInstrNo = ip.getLong("InstrumentNo");
			String eRegSrlNo = ip.getString("RegisterSrNo");
			String eNewFRCNo = ip.getString("NewFRCNo");
			java.util.Date eNewFRCDate = ip.getDate("CurrentFRCDate");
			String strUserTID = ip.getString("RemoteAddr");

			java.util.Date datOldFRCDate;
			String strOldFRCDate;
			String strNewFRCDate;
			// Gives a two-digit day, a month abbreviation in the default locale and a four-digit
			// year; both dates must be non-null or format throws.
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			datOldFRCDate = datFRCDate;
			strOldFRCDate = df.format(datOldFRCDate);
			strNewFRCDate = df.format(eNewFRCDate);
			/* Updation in Remittance Register */
			String qry = "Update INREMREGISTER set FRCNo = '" + escapeSql(eNewFRCNo)
					+ "', FRCDATE = '" + strNewFRCDate + "' where Bank = '"
					+ escapeSql(strBank) + "' and Branch = '" + escapeSql(strBranch)
					+ "' and InstrumentCode = '" + escapeSql(eInstrCode)
					+ "' and InstrumentSeries = '" + escapeSql(eInstrSeries)
					+ "' and InstrumentNo = '" + String.valueOf(eInstrNo)
					+ "' and RegisterSrNo = '" + escapeSql(eRegSrlNo)
					+ "' and BeneAccountISN = '" + String.valueOf(lngISN) + "'";
			// InstrumentNo and BeneAccountISN are compared as quoted text. Because escapeSql
			// passes null through, a null value enters the SQL as the literal text null. If no row
			// matches, the method throws and no audit row is written.
			if (this.dataCtlr.updateRecord(qry) < 1) {
				throw new Exception("Unable to Update FRC Number in INREMREGISTER");
			}

			// Each audit row carries sixteen values: keys, account identity, a sequence number,
			// table and column names, old and new values, user, date, remote address and a final
			// flag.
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			/* Audit Trail work for FRC Number in INREMREGISTER */
			params.add("String");
			paramvalues.add(strBank);
			params.add("String");
			paramvalues.add(strBranch);
			params.add("long");
			paramvalues.add(String.valueOf(lngISN));
			params.add("String");
			paramvalues.add(fwModule);
			params.add("String");
			paramvalues.add(fwScheme);
			params.add("String");
			paramvalues.add(fwAcNo);
			params.add("long");
			paramvalues.add(String.valueOf(lngCustISN));
			params.add("long");
			// The sequence number "1" tells this row apart from the FRCDATE row that records the
			// same change.
			paramvalues.add("1");
			params.add("String");
			paramvalues.add("INREMREGISTER");
			params.add("String");
			paramvalues.add("FRCNo");
			params.add("String");
			paramvalues.add(strFRCNo);
			params.add("String");
			paramvalues.add(eNewFRCNo);
			params.add("String");
			paramvalues.add(strUserCode);
			params.add("String");
			// The formatted new FRC date also fills this date column in both audit rows.
			paramvalues.add(strNewFRCDate);
			params.add("String");
			paramvalues.add(strUserTID);
			params.add("String");
			paramvalues.add("M");

			if (this.dataCtlr.addNewRecord(424, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Insert record in AuditTrail for FRC No.");
			}

			/* Audit Trail Work for FRCIssue Date */
			params.clear();
			// Both vectors must be cleared before reuse, or the second insert would send
			// thirty-two entries.
			paramvalues.clear();
			params.add("String");
			paramvalues.add(strBank);
			params.add("String");
			paramvalues.add(strBranch);
			params.add("long");
			paramvalues.add(String.valueOf(lngISN));
			params.add("String");
			paramvalues.add(fwModule);
			params.add("String");
			paramvalues.add(fwScheme);
			params.add("String");
			paramvalues.add(fwAcNo);
			params.add("long");
			paramvalues.add(String.valueOf(lngCustISN));
			params.add("long");
			// Old and new values in this row are the formatted date strings, not Date objects.
			paramvalues.add("2");
			params.add("String");
			paramvalues.add("INREMREGISTER");
			params.add("String");
			paramvalues.add("FRCDATE");
			params.add("String");
			paramvalues.add(strOldFRCDate);
			params.add("String");
			paramvalues.add(strNewFRCDate);
			params.add("String");
			paramvalues.add(strUserCode);
			params.add("String");
			paramvalues.add(strNewFRCDate);
			params.add("String");
			paramvalues.add(strUserTID);
			params.add("String");
			paramvalues.add("M");

			if (this.dataCtlr.addNewRecord(424, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Insert record in AuditTrail for FRC IssueDate.");
			}
			return true;
		}

		/**
		 * The contract serial comes first, followed by the five keys that identify the bill; if no
		 * row is updated, the method throws.
		 */
		public boolean updateBillContractNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("long");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			paramvalues.add(String.valueOf(ip.getLong("lngContractSrlno")));
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strBillChequeType"));
			paramvalues.add(ip.getString("strBillScheme"));
			paramvalues.add(ip.getString("strBillSrlNo"));
			if (this.dataCtlr.updateRecord(9159, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Update Contract serial number in BillsRegister");
			}
			return true;
		}

		/**
		 * The contract serial is followed by bank, branch, LC scheme and LC serial number.
		 */
		public boolean updateLCContractNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("long");
			params.add("String");
			params.add("String");
			params.add("String");
			params.add("String");
			paramvalues.add(String.valueOf(ip.getLong("lngContractSrlno")));
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(ip.getString("strLcScheme"));
			paramvalues.add(ip.getString("strLcSrlNo"));
			if (this.dataCtlr.updateRecord(9160, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Update Contract serial number in LCRegister");
			}
			return true;
		}

		/**
		 * Keys on lngAccountISN, which doTagFCAmt fills in before calling this for deposits.
		 */
		public boolean updateAccContractNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("long");
			params.add("String");
			params.add("String");
			params.add("long");
			paramvalues.add(String.valueOf(ip.getLong("lngContractSrlno")));
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(String.valueOf(ip.getLong("lngAccountISN")));
			if (this.dataCtlr.updateRecord(9161, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Update Contract serial number in AccountMaster");
			}
			return true;
		}

		/**
		 * Keys on lngLCOrdRecNo, so the export LC path needs that value in ip.
		 */
		public boolean updateLCOrdContractNo(DHash ip) throws Exception {
			Vector params = new Vector();
			Vector paramvalues = new Vector();
			params.add("long");
			params.add("String");
			params.add("String");
			params.add("long");
			paramvalues.add(String.valueOf(ip.getLong("lngContractSrlno")));
			paramvalues.add(ip.getString("strBank"));
			paramvalues.add(ip.getString("strBranch"));
			paramvalues.add(String.valueOf(ip.getLong("lngLCOrdRecNo")));
			if (this.dataCtlr.updateRecord(9162, params, paramvalues) < 1) {
				throw new Exception(
						"Unable to Update Contract serial number in LCORDRECDRGSTR");
			}
			return true;
		}

		// Tags a forward contract to a bill, LC or deposit account and records
		// the utilisation.

		public DHash doTagFCAmt(DHash ip) throws Exception {
			// The branch is chosen by comparing strTagFor case-insensitively against five labels.
			// Any other label updates no register but still inserts the utilisation row. A null
			// strTagFor throws here and is wrapped by the catch below.
			try {
				RowSet rs1 = null;
				if (ip.getString("strTagFor").equalsIgnoreCase("Import Bill")) {
					rs1 = fetchBillSrlRowSet(ip);
					// Rewinds the cursor so that next() reads the first row wherever it was left.
					rs1.beforeFirst();
					if (rs1.next()) {
						// A contract serial above zero means the bill is already tagged. This
						// EJBException is caught by the outer catch, so callers see it folded into
						// the general failure message.
						if (rs1.getLong("ContractsrlNo") > 0) {
							throw new EJBException("importbill");
						}
					}
					updateBillContractNo(ip);
				}

				else if (ip.getString("strTagFor").equalsIgnoreCase(
						"Export Bill")) {
					// Only the export bill path runs chkBillScheme before the serial lookup.
					chkBillScheme(ip);
					rs1 = fetchBillSrlRowSet(ip);
					rs1.beforeFirst();
					if (rs1.next()) {
						if (rs1.getLong("ContractsrlNo") > 0) {
							throw new EJBException("importbill");
						}
					}
					updateBillContractNo(ip);
				}

				else if (ip.getString("strTagFor")
						.equalsIgnoreCase("Import LC")) {
					// Import LCs check the scheme first and then write to the LC register through
					// updateLCContractNo.
					chkLcScheme(ip);
					rs1 = fetchLcSrlRowSet(ip);
					rs1.beforeFirst();
					if (rs1.next()) {
						if (rs1.getLong("ContractSrlNo") > 0) {
							throw new EJBException("importlc");
						}
					}
					updateLCContractNo(ip);
				}

				else if (ip.getString("strTagFor")
						.equalsIgnoreCase("Export LC")) {
					// Uses the same LC serial lookup as import LCs but writes through
					// updateLCOrdContractNo.
					rs1 = fetchLcSrlRowSet(ip);
					rs1.beforeFirst();
					if (rs1.next()) {
						if (rs1.getLong("ContractSrlNo") > 0) {
							throw new EJBException("importlc");
						}
					}
					updateLCOrdContractNo(ip);
				} else if (ip.getString("strTagFor").equalsIgnoreCase(
						"Foreign Currency Deposit")) {

					// Deposits skip the already-tagged check; the account ISN is looked up, cast
					// to Long and stored in ip, so updateAccContractNo can key on it.
					ip.putLong("lngAccountISN", (Long) mainCtlr.getAccountDetails(ip
							.getString("strBank"), ip.getString("strBranch"),
							ip.getString("strAccountNo"), ip
									.getString("strModule"), ip
									.getString("strScheme"))
							.get("lngAccountISN"));
					updateAccContractNo(ip);
				}
				// Runs for every label, and only after the register update has succeeded.
				addTagRecord(ip);
			} catch (Exception e) {
				// Every failure, including the EJBExceptions above, becomes one EJBException whose
				// message is this text with the cause appended directly, giving "...Failimportlc".
				throw new EJBException("Tag Forward Contract Amount Transaction Fail"+e.getMessage());
			}
			// Returns the same DHash, which for deposits now also holds lngAccountISN.
			return ip;
		}

		/**
		 * Lists only contracts with status B and an outstanding amount above zero.
		 */
		public RowSet getTagSrlNo(String strBank, String strBranch)
				throws Exception {
			String sql = "Select * from ForwardContRgstr " + "where Bank='"
					+ escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch)
					+ "' and Status = 'B' and AmtOutstanding >0";
			RowSet rs = this.dataCtlr.getRowSet(sql);
			rs.beforeFirst();
			// An empty result throws. On success the rowset is left on its first row, so a caller
			// that loops with next() without rewinding starts at the second row.
			if (rs.next()) {
			} else
				throw new EJBException(
						" No Oustanding Forward Contract For Tag. ");
			return rs;
		}

		// Doubles single quotes so a value cannot end an SQL string literal.
		private static String escapeSql(String value) {
			// a'b becomes a''b, and null stays null.
			return value == null ? null : value.replace("'", "''");
		}

	}
