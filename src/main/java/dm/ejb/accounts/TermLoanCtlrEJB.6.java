package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that reads and updates term loan subsidy, account document and disbursement data.
 * Every statement is built as text: string values go through quoteLiteral and AccountISN is
 * appended as a number. dataCtlr and validatorCtlr must be set before any method is called.
 */
public class TermLoanCtlrEJB implements SessionBean
{
    	private final String termLoanCode	= "TL";
	private final String demandLoanCode	= "DL";
	private final String loanCode		= "L";
	private final String creditCode		= "C";

	private SimpleDateFormat dateFormat	= null;
        private DataCtlr dataCtlr		= null;
	private ValidatorCtlr validatorCtlr	= null;

	/**
	 * Doubles every single quote so the value can sit inside a SQL string literal, e.g. O'Brien
	 * becomes O''Brien. A null comes back null, and string concatenation then writes the text null
	 * between the quotes.
	 */
	private static String quoteLiteral(String value)
	{
		return (value == null) ? null : value.replace("'", "''");
	}


	/**
	 * Reads the first TermLoansData row for bank, branch and AccountISN. Returns SubsidyAmount,
	 * DetailsOfSubsidy and EMIINSTALAMT under those keys, and throws when no row exists. SQL NULL
	 * amounts come back as 0.
	 */
	public Hashtable getSubsidyInfo(Hashtable keyValues)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;
		String dateStr			= "";

		String strSQL			= "";
		Hashtable subsidyInfo	= new Hashtable();
		int count				= 0;

		double dblSubsidyAmount	= 0;
		double dblEMIAmount	= 0;
		String strSubsidyDetails = "";

		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		// AcctISN must be present as a Long. Otherwise this line throws NullPointerException or
		// ClassCastException before any query runs.
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");


						/**
						* Select subsidy details of this account
						* from Term Loans Data table
						*/
                strSQL	= "SELECT "
								+ " SubsidyAmount,DetailsOfSubsidy"
								+ "," + "EMIINSTALAMT "
								+ " FROM TermLoansData"
								+ " WHERE Bank='" + quoteLiteral(bank)
								+ "' and Branch='" + quoteLiteral(branch)
								+ "' and AccountISN=" + acctISN;

		StringBuffer sbSQL	= new StringBuffer(strSQL);

		RowSet rs			= dataCtlr.getRowSet(sbSQL.toString());
		if(!rs.first()) {
			throw new Exception("Subsidy is not applicable for entered Account number");
		} else {

			rs.first();
			dblSubsidyAmount	= rs.getDouble("SubsidyAmount");
			subsidyInfo.put("SubsidyAmount", new Double(dblSubsidyAmount));

			strSubsidyDetails	= rs.getString("DetailsOfSubsidy");
			// Hashtable rejects null values, so a NULL DetailsOfSubsidy column makes this put
			// throw NullPointerException.
			subsidyInfo.put("DetailsOfSubsidy", strSubsidyDetails);

			dblEMIAmount	= rs.getDouble("EMIINSTALAMT");
			subsidyInfo.put("EMIINSTALAMT", new Double(dblEMIAmount));
		}

		rs				= null;
		sbSQL			= null;

		return subsidyInfo;
	}

        /**
         * Only the effective date is validated, against the business date and the disbursement
         * date. PrevSubsidyAmt and SubsidyAmount must still be present as Doubles, or the casts
         * throw.
         */
        public void chkSubsidyDetails(Hashtable keyValues, Date currentBusinessDate)
            throws Exception
        {
            double previousSub		= 0;
            double currentSub		= 0;

            Date effectiveDate		= null;
            Date disbDate			= null;

            try	{

                previousSub		= ((Double) keyValues.get("PrevSubsidyAmt")).doubleValue();
                currentSub		= ((Double) keyValues.get("SubsidyAmount")).doubleValue();
                effectiveDate	= (Date) keyValues.get("EffectiveDate");
                disbDate		= (Date) keyValues.get("DisburseDate");

                validatorCtlr.valEffectiveFrom(effectiveDate, currentBusinessDate, disbDate);
            }

            catch (Exception e) {
                // Callers receive a plain Exception carrying only the message. The original type
                // and stack trace are dropped.
                throw new Exception(e.getMessage());
            }
        }
		/**
		* Updates the Subsidy amount in database.
		*
		* @param keyValues contains parentBank, parentBranch, bank, branch
		*		module, scheme, acctNo, acctISN, currentDate and
		*		strSubsidyDetails, dblSubsidyAmount, dtEffectiveDate.
		*
		* @exception SQLException
		* @exception Exception
		*/
	public boolean updateSubsidyAmt(Hashtable keyValues)
		throws SQLException, Exception
	{

		String parentBank			= "";
		String parentBranch			= "";
		String bank					= "";
		String branch				= "";
		String module				= "";
		String scheme				= "";
		String acctNo				= "";
		long acctISN				= 0;
		Date currentDate			= null;
		String strSubsidyDetails	= "";
		double dblSubsidyAmount		= 0;
		Date dtEffectiveDate		= null;
                   String effectiveDateStr	= "";

		String strSQL			= "";

		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");
		// These keys differ from those returned by getSubsidyInfo ("strSubsidyDetails",
		// "dblSubsidyAmount" and "dtEffectiveDate" here). A missing or wrongly typed amount fails
		// at the cast with NullPointerException or ClassCastException.
		strSubsidyDetails	= (String) keyValues.get("strSubsidyDetails");
		dblSubsidyAmount	= ((Double) keyValues.get("dblSubsidyAmount")).doubleValue();
		dtEffectiveDate		= (Date) keyValues.get("dtEffectiveDate");

                try	{
                // dateFormat must already be set. Its pattern decides the text written into
                // SUBSIDYRECDDATE, so it must match a date form the database accepts.
                effectiveDateStr			= dateFormat.format(dtEffectiveDate);


                strSQL	= "UPDATE TermLoansData"
                         + " SET "
                                        + " SUBSIDYAMOUNT= " + dblSubsidyAmount
                                        + "  ,  DETAILSOFSUBSIDY = '" + quoteLiteral(strSubsidyDetails) + "'"
                                        + " , SUBSIDYRECDDATE = '" + quoteLiteral(effectiveDateStr) + "'"
                                        + " WHERE Bank='" + quoteLiteral(bank)
                                        + "' and Branch='" + quoteLiteral(branch)
                                        + "' and AccountISN=" + acctISN;

            dataCtlr.updateRecord(strSQL);

            }
            catch(SQLException sqle)	{
                // A new SQLException built from the message alone carries no SQLState or vendor
                // code from the original.
                throw new SQLException(sqle.getMessage());
            }

            // The updated row count is not checked, so true is returned even when no TermLoansData
            // row matched.
            return true;
	}

	/**
	* Returns the document codes and their mandatory flag associated
	* with the account.
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @return documentCode's and mandatory flag's stored in 2 hashtables and
	*		two hashtables are returned in ArrayList
	*
	* @exception SQLException
	* @exception Exception
	*/
	public ArrayList getDocumentCodes(Hashtable keyValues)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		int count				= 0;

		Hashtable documentCodes	= new Hashtable();
		Hashtable mandatory		= new Hashtable();
		ArrayList docInfo		= new ArrayList();
		String documentCode		= "";

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

						/**
						* Get document codes from Documents for Scheme table -
						* available for the given scheme in given bank.
						*/
			strSQL	= "SELECT "
						+ " *"
						+ " FROM DocsForScheme"
						+ " WHERE Bank='" + quoteLiteral(bank)
						+ "' and Module='" + quoteLiteral(module)
						+ "' and Scheme='" + quoteLiteral(scheme)
						+ "' ORDER BY DocumentCode";

			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs				= dataCtlr.getRowSet(sbSQL.toString());
			boolean documentsExist	= false;
			try	{
				documentsExist	= validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e) {
				// Any failure of the row check is reported as "No Documents for this Scheme",
				// whatever its cause.
				throw new Exception("No Documents for this Scheme");
			}

			if(documentsExist)	{
				while(rs.next()) {
					// count numbers rows from 1, so "DocumentCode3" and "Mandatory3" come from the
					// same row. A NULL column leaves a gap in that table's numbering.
					count++;
					// When DocumentCode is NULL, documentCode keeps the previous row's value (or
					// "" on the first row), and the document check below then uses that value.
					if(rs.getString("DocumentCode") != null) {
						documentCode	= rs.getString("DocumentCode");
						documentCodes.put("DocumentCode" + count, documentCode);
					}

					if(rs.getString("Mandatory") != null) {
						mandatory.put("Mandatory" + count, rs.getString("Mandatory"));
					}

					// This read also writes: each document code listed for the scheme is checked
					// against AcDocuments and inserted there when hasAccountDocument returns
					// false.
					if(!hasAccountDocument(keyValues, documentCode)) {
						insertAccountDocument(keyValues, documentCode);
					}

				}
				// These positions are only filled when documents exist. Otherwise the list is
				// empty, so callers must check its size before get(0).
				docInfo.add(0, documentCodes);
				docInfo.add(1, mandatory);
			}
		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}


		return docInfo;

	}

	/**
	* Checks the given document is inserted into database for
	* the currenct Account.
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @param docCode contains document code to be checked.
	*
	* @return false on a database error, else true
	*
	* @exception SQLException
	* @exception Exception
	*/
	private boolean hasAccountDocument(Hashtable keyValues, String docCode)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

					/**
					* Check for the document code existence
					* Access record.
					*/
			strSQL	= "SELECT "
								+ " *"
								+ " FROM AcDocuments"
								+ " WHERE Bank='" + quoteLiteral(bank)
								+ "' and Branch='" + quoteLiteral(branch)
								+ "' and AccountISN=" + acctISN
								+ " and DocumentCode='" + quoteLiteral(docCode) + "'";

			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs			= dataCtlr.getRowSet(sbSQL.toString());
			boolean hasAccDoc	= validatorCtlr.valCheckRowSet(rs);

			if(hasAccDoc)	{
				return true;
			}
		}
		catch(SQLException sqle)	{
			return false;
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}
		return true;
	}

	/**
	* Inserts the given document into the database
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @param docCode contains document code to be inserted.
	*
	* @return true if successfully inserted
	*
	* @exception SQLException
	* @exception Exception
	*/
	private boolean insertAccountDocument(Hashtable keyValues,
								String docCode)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		String strDate			= "";

		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");


		try	{
					/**
					* Insert the document
					* into AcDocuments
					*/
			strSQL	= "INSERT INTO AcDocuments(Bank, Branch, Module, Scheme"
						+ ", AccountNo, AccountISN, "
						+ " DocumentCode)"
						+ " VALUES("
						+ "'"	+ quoteLiteral(bank) + "',"
						+ "'"	+ quoteLiteral(branch) + "',"
						+ "'"	+ quoteLiteral(module) + "',"
						+ "'"	+ quoteLiteral(scheme) + "',"
						+ "'"	+ quoteLiteral(acctNo) + "',"
						+ acctISN + ","
						+ "'"	+ quoteLiteral(docCode) + "'"
						+ ")";

			StringBuffer sbSQL		= new StringBuffer(strSQL);

			int rows				= dataCtlr.addNewRecord(sbSQL.toString());
			// A zero row count is treated as a failed insert and raised as an SQLException. Only
			// the seven listed columns are given values.
			if(rows == 0) {
				throw new SQLException("Error during insertion");
			}
		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
		}
			return true;
	}

	/**
	* Returns the document codes, Issue date, Received date, Expiry date
	* and description which are already stored in database.
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @return documentCode, issue, recd and expiry dates and descriptions
	*		stored in 5 different hashtables and the five hashtables are
	*		returned in an ArrayList.
	*
	* @exception SQLException
	* @exception Exception
	*/
	public ArrayList getAccountDocuments(Hashtable keyValues)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		int count				= 0;

		Hashtable documentCodes	= new Hashtable();
		Hashtable issueDates	= new Hashtable();
		Hashtable recdDates		= new Hashtable();
		Hashtable expiryDates	= new Hashtable();
		Hashtable descriptions	= new Hashtable();
		ArrayList docDetails	= new ArrayList();
		String documentCode		= "";
		String description		= "";

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

			strSQL	= "SELECT "
						+ " *"
						+ " FROM AcDocuments"
						+ " WHERE Bank='" + quoteLiteral(bank)
						+ "' and Branch='" + quoteLiteral(branch)
						+ "' and AccountISN=" + acctISN
						+ " ORDER BY DocumentCode";

			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs				= dataCtlr.getRowSet(sbSQL.toString());

			boolean documentsExist	= false;
			try	{
				documentsExist	= validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e) {
				throw new Exception("No Documents for this Account");
			}

			if(documentsExist)	{
				while(rs.next()) {
					count++;
					if(rs.getString("DocumentCode") != null) {
						documentCode	= rs.getString("DocumentCode");
						documentCodes.put("DocumentCode" + count, documentCode);
					}
					if(rs.getDate("IssueDate") != null) {
						issueDates.put("IssueDate" + count,
											rs.getDate("IssueDate"));
					}
					if(rs.getDate("ReceivedDate") != null) {
						recdDates.put("ReceivedDate" + count,
												rs.getDate("ReceivedDate"));
					}
					if(rs.getDate("ExpiryDate") != null) {
						expiryDates.put("ExpiryDate" + count,
											rs.getDate("ExpiryDate"));
					}

					// One extra query runs per document row. The description is "" when
					// DocumentTypes has no match, so a "Desc" key exists for every row, while date
					// keys are missing for NULL columns.
					description	= getDocumentDescription(bank, documentCode);
					descriptions.put("Desc" + count, description);
				}
				// Callers read the five tables by position: 0 codes, 1 issue dates, 2 received
				// dates, 3 expiry dates, 4 descriptions. The list stays empty when the account has
				// no documents.
				docDetails.add(0, documentCodes);
				docDetails.add(1, issueDates);
				docDetails.add(2, recdDates);
				docDetails.add(3, expiryDates);
				docDetails.add(4, descriptions);
			}
		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}


		return docDetails;

	}

        /**
         * Returns "" when no DocumentTypes row matches or when an SQLException occurs. Other
         * exceptions are rethrown with their message only.
         */
        private String getDocumentDescription(String bank, String documentCode)
            throws SQLException, Exception
        {
		String strSQL			= "";
		String description		= "";

                   try	{

			strSQL	= "SELECT "
                                     + " Description"
						+ " FROM DocumentTypes"
						+ " WHERE Bank='" + quoteLiteral(bank)
                                     + "' and DocumentCode ='"
                                     + quoteLiteral(documentCode) + "'";

			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs				= dataCtlr.getRowSet(sbSQL.toString());

			if(validatorCtlr.valCheckRowSet(rs)) {
                                rs.first();
                                if(rs.getString("Description") != null) {
                                    description	= rs.getString("Description");
				}
			}
		}
		catch(SQLException sqle)	{
			return description;
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}

                   return description;
        }

	/**
	* Updates the document details in database
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @param docDetails contains documentCode, issueDate, recdDate,
	*		expiryDate
	*
	* @return true if successfully updated
	* @exception SQLException
	* @exception Exception
	*/
	public boolean updateDocumentDetails(Hashtable keyValues, Hashtable docDetails)
							throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		String strDate			= "";

		Date issueDate			= null;
		Date recdDate			= null;
		Date expiryDate			= null;
		String documentCode		= "";


		Vector fieldTypes		= new Vector();
		Vector values			= new Vector();
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

		// The issue date is read from the "DocDate" key, and the keys here differ from the table
		// names used by getAccountDocuments.
		documentCode		= (String) docDetails.get("Code");
		issueDate			= (Date) docDetails.get("DocDate");
		recdDate			= (Date) docDetails.get("RecdDate");
		expiryDate			= (Date) docDetails.get("ExpiryDate");

		try	{

			// The type names and the values pair up by position: three dates, then bank, branch,
			// AccountISN and document code. Change both lists together, or types and values stop
			// matching for the statement chosen by the id passed to updateRecord.
			fieldTypes.add("Date");
			fieldTypes.add("Date");
			fieldTypes.add("Date");
			fieldTypes.add("String");
			fieldTypes.add("String");
			fieldTypes.add("long");
			fieldTypes.add("String");

			values.add(issueDate);
			values.add(recdDate);
			values.add(expiryDate);
			values.add(bank);
			values.add(branch);
			values.add(new Long(acctISN));
			values.add(documentCode);


			int rows	= dataCtlr.updateRecord(10267, fieldTypes, values);
			// A zero row count is raised as an SQLException. Only SQLException is caught here;
			// other exceptions pass through unchanged.
			if(rows == 0) {
				throw new SQLException("Error during updation");
			}
			return true;

		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
                     }
                   }

        /**
	* Accesses account information from account master.
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @return limit sanctioned, instalment amount, amount disbursed,
	*		available balance, RD instalments paid and interest
	*		pay/repay mode in an hashtable.
	*
	* @exception SQLException
	* @exception Exception
	*/
	public Hashtable getAcctInfoForDisb(Hashtable keyValues)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		String documentCode		= "";
		Hashtable accountInfo	= new Hashtable();

		double amount			= 0;

		double dblLklAvailBal			= 0;
		double disbursedAmt		= 0;
		double installmentAmt	= 0;
		int intRDinstmntPaid				= 0;

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

			strSQL	= "SELECT "
						+ " LimitSanctioned, InstlmntAmtLcl, DisbursementAmt "
						+ ", LklAvailBal, RDINSTLMNTSPAID"
                       + ",INTPAYREPAYMODE"
						+ " FROM AccountMaster"
						+ " WHERE Bank='" + quoteLiteral(bank)
						+ "' and Branch='" + quoteLiteral(branch)
						+ "' and AccountISN=" + acctISN;

			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs	= dataCtlr.getRowSet(sbSQL.toString());
			boolean hasAccountInfo	= false;

			try	{
				hasAccountInfo	= validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e) {
				throw new Exception("No Account Information for this Account");
			}
			if(hasAccountInfo) {
				rs.first();
				// new Double(...) is never null, so each of these four conditions always holds.
				// JDBC getDouble yields 0 for a SQL NULL, so every amount key is present, possibly
				// as 0, whenever a row is found.
				if((new Double(rs.getDouble("LimitSanctioned")) != null)) {
					amount	= rs.getDouble("LimitSanctioned");
					accountInfo.put("LimitSanctioned", new Double(amount));
				}
				if((new Double(rs.getDouble("InstlmntAmtLcl")) != null)) {
					amount	= rs.getDouble("InstlmntAmtLcl");
					accountInfo.put("InstlmntAmtLcl", new Double(amount));
				}
				if((new Double(rs.getDouble("DisbursementAmt")) != null)) {
					amount	= rs.getDouble("DisbursementAmt");
					accountInfo.put("DisbursementAmt", new Double(amount));
				}
				if((new Double(rs.getDouble("LklAvailBal")) != null)) {
					amount	= rs.getDouble("LklAvailBal");
					// This key is "dblLklAvailBal", not the column name LklAvailBal used by the
					// query.
					accountInfo.put("dblLklAvailBal", new Double(amount));
				}

				intRDinstmntPaid	= rs.getInt("RDINSTLMNTSPAID");
                   accountInfo.put("intRDinstmntPaid", new Integer(intRDinstmntPaid));
                   // Hashtable rejects null values, so a NULL INTPAYREPAYMODE makes this put throw
                   // NullPointerException.
                   accountInfo.put("strIntPayRepayMode", rs.getString("INTPAYREPAYMODE"));
			}
		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}


		// Returns an empty table when the account has no AccountMaster row.
		return accountInfo;

	}

	/**
	* Checks the voucher header for a pending disbursement of the account.
	*
	* @param keyValues contains parentBank, parentBranch, bank, branch
	*		module, scheme, acctNo, acctISN, currentDate
	*
	* @exception SQLException
	* @exception Exception if a disbursement is already pending
	*/
	public void getLoanDisbInfo(Hashtable keyValues)
		throws SQLException, Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		boolean hasPending		= false;

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

			// Any VoucherHeader row for the account whose txntype is not MODI counts as a pending
			// disbursement.
			strSQL	= "SELECT "
						+ " *"
						+ " FROM VoucherHeader"
						+ " WHERE Bank='" + quoteLiteral(bank)
						+ "' and Branch='" + quoteLiteral(branch)
						+ "' and AccountISN=" + acctISN
						+ " and txntype <> 'MODI'";
			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs	= dataCtlr.getRowSet(sbSQL.toString());

			try	{
				// If the check throws, hasPending stays false and the account is treated as having
				// nothing pending.
				hasPending	= validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e) {
				// in case no data is available in vouchers header.
			}

			if(hasPending) {
				throw new Exception("Disbursement is already pending for Account Number: " + acctNo);
			}

		}
		catch(SQLException sqle)	{
			throw new SQLException(sqle.getMessage());
		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}

	}

	/**
	 * Returns 0 when no TermLoansData row is found, when the row check throws, or when
	 * SubsidyAmount is NULL.
	 */
	public double getTermLoanData(Hashtable keyValues)
		throws Exception
	{
		String parentBank		= "";
		String parentBranch		= "";
		String bank				= "";
		String branch			= "";
		String module			= "";
		String scheme			= "";
		String acctNo			= "";
		long acctISN			= 0;
		Date currentDate		= null;

		String strSQL			= "";
		double subsidyAmt		= 0;

		boolean hasPending		= false;

		try	{
		parentBank			= (String) keyValues.get("ParentBank");
		parentBranch		= (String) keyValues.get("ParentBranch");
		bank				= (String) keyValues.get("Bank");
		branch				= (String) keyValues.get("Branch");
		module				= (String) keyValues.get("Module");
		scheme				= (String) keyValues.get("Scheme");
		acctNo				= (String) keyValues.get("AcctNo");
		acctISN				= ((Long) keyValues.get("AcctISN")).longValue();
		currentDate			= (Date) keyValues.get("CurrentDate");

			strSQL	= "SELECT "
						+ " SubsidyAmount"
						+ " FROM TermLoansData"
						+ " WHERE Bank='" + quoteLiteral(bank)
						+ "' and Branch='" + quoteLiteral(branch)
						+ "' and AccountISN=" + acctISN ;
		// Writes the full statement to standard output on every call.
		System.out.println(strSQL);
			StringBuffer sbSQL	= new StringBuffer(strSQL);

			RowSet rs	= dataCtlr.getRowSet(sbSQL.toString());

			try	{
				hasPending	= validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e) {

			}

			if(hasPending) {
				rs.first();
				subsidyAmt	= rs.getDouble("SubsidyAmount");
			}

		}
		catch(Exception e) {
			throw new Exception(e.getMessage());
		}

		return subsidyAmt;
	}

	/**
	 * This overload matches on AccountISN alone, unlike the other queries, which also filter on
	 * Bank and Branch. The RowSet is returned as given by dataCtlr.
	 */
	public RowSet getTermLoanData(long acctISN)
		throws Exception
	{
		String strSQL	= "";
		try	{

			strSQL	= "SELECT "
							+ " *"
							+ " FROM TermLoansData"
							+ " WHERE AccountISN=" + acctISN;

			return(dataCtlr.getRowSet(strSQL));
		}
		catch(Exception e) {
			throw e;
		}
	}
}
