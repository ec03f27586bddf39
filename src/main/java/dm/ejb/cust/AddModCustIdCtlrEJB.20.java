package dm.ejb.cust;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;

/**
 * Session bean for customer ID changes. It audits guarantor and nominee edits and deletes nominee,
 * guardian and minor rows, all through dataCtlr with SQL built as strings.
 */
public class AddModCustIdCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;

	/**
	 * This writes one audit row for each changed field of each guarantor record. It returns true
	 * or throws; it never returns false.
	 */
	public boolean insertGuarantorAudit(DHash hshCommon, ArrayList arrlstOld, ArrayList arrlstNew) throws Exception
	{
		SimpleDateFormat simpl;
		String oldValue,newValue,typeOfUpdate;

		// placeholder date that stands for an empty date value
		Date dt = new Date(-1900, 0, 0);

		// Records are paired by list position, so both lists must hold the same entities in the
		// same order. A size mismatch throws before any audit row is written. Two empty lists
		// write nothing and return true.
		if (arrlstOld.size() == arrlstNew.size())
		{
			if (arrlstOld.size() > 0)
			{
				for(int i=0;i<arrlstOld.size();i++)
				{
					DHash hshOld = (DHash) arrlstOld.get(i);
					DHash hshNew = (DHash) arrlstNew.get(i);
					// The comparison ignores case, so a change only in letter case writes no audit
					// row. Both getString results are dereferenced, so each key needs a non-null
					// value on both sides.
					if ( ! hshOld.getString("strBank").equalsIgnoreCase( hshNew.getString("strBank")))
					{
						// A blank old value (after trimming) marks an addition, a blank new value
						// a deletion, and anything else a modification. If both sides are blank
						// but differ, for example one space against none, the old-side check wins
						// and the change is logged as A. The untrimmed values are what get
						// written.
						typeOfUpdate = "M";
						if (hshOld.getString("strBank").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNew.getString("strBank").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getString("strBank"),hshNew.getString("strBank"),"Bank",typeOfUpdate);
					}
					if (! hshOld.getString("strBranch").equalsIgnoreCase( hshNew.getString("strBranch")))
					{
						typeOfUpdate = "M";
						if (hshOld.getString("strBranch").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNew.getString("strBranch").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getString("strBranch"),hshNew.getString("strBranch"),"Branch",typeOfUpdate);
					}
					if (! hshOld.getString("strModule").equalsIgnoreCase( hshNew.getString("strModule")))
					{
						typeOfUpdate = "M";
						if (hshOld.getString("strModule").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNew.getString("strModule").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getString("strModule"),hshNew.getString("strModule"),"Module",typeOfUpdate);
					}

					if (! hshOld.getString("strScheme").equalsIgnoreCase( hshNew.getString("strScheme") ))
					{
						typeOfUpdate = "M";
						if (hshOld.getString("strScheme").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNew.getString("strScheme").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getString("strScheme"),hshNew.getString("strScheme"),"Scheme",typeOfUpdate);
					}

					if ( ! hshOld.getString("strAccountNo").equalsIgnoreCase( hshNew.getString("strAccountNo") ))
					{
						typeOfUpdate = "M";
						if (hshOld.getString("strAccountNo").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNew.getString("strAccountNo").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getString("strAccountNo"),hshNew.getString("strAccountNo"),"AccountNo",typeOfUpdate);
					}

					if (!hshOld.getString("strCustomerID").equalsIgnoreCase( hshNew.getString("strCustomerID") ))
					{
						typeOfUpdate = "M";
						if (hshOld.getString("strCustomerID").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNew.getString("strCustomerID").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getString("strCustomerID"),hshNew.getString("strCustomerID"),"CustomerId",typeOfUpdate);
					}

					// For numeric fields zero plays the role of empty. The values go to the audit
					// as their string forms, so 0 to 1234 is logged as A with old value "0". Dates
					// differ here: their empty side becomes a space.
					if (hshOld.getLong("lngAccountISN") !=  hshNew.getLong("lngAccountISN"))
					{
						typeOfUpdate = "M";
						if (hshOld.getLong("lngAccountISN") == 0)
							typeOfUpdate = "A";
						else if (hshNew.getLong("lngAccountISN") == 0)
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getLong("lngAccountISN")+"",hshNew.getLong("lngAccountISN")+"","AccountISN",typeOfUpdate);
					}

					if (hshOld.getLong("lngCustISN") !=  hshNew.getLong("lngCustISN"))
					{
						typeOfUpdate = "M";
						if (hshOld.getLong("lngCustISN") == 0)
							typeOfUpdate = "A";
						else if (hshNew.getLong("lngCustISN") == 0)
							typeOfUpdate = "D";
						// Audit labels are written as given and need not match the map key; here
						// lngCustISN is recorded as GuarantorISN.
						insertAuditTrial(hshCommon,hshOld.getLong("lngCustISN")+"",hshNew.getLong("lngCustISN")+"","GuarantorISN",typeOfUpdate);
					}

					if ( ! hshOld.getString("strEmployeeName").equalsIgnoreCase( hshNew.getString("strEmployeeName") ))
					{
						typeOfUpdate = "M";
						if (hshOld.getString("strEmployeeName").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNew.getString("strEmployeeName").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getString("strEmployeeName"),hshNew.getString("strEmployeeName"),"EmployerName",typeOfUpdate);
					}

					if (hshOld.getDouble("dblSalaryIncome") !=  hshNew.getDouble("dblSalaryIncome"))
					{
						typeOfUpdate = "M";
						if (hshOld.getDouble("dblSalaryIncome") == 0)
							typeOfUpdate = "A";
						else if (hshNew.getDouble("dblSalaryIncome") == 0)
							typeOfUpdate = "D";
						// Doubles are compared with != and written by string concatenation, so
						// 1500 appears in the audit as "1500.0".
						insertAuditTrial(hshCommon,hshOld.getDouble("dblSalaryIncome")+"",hshNew.getDouble("dblSalaryIncome")+"","Salary",typeOfUpdate);
					}

					if (hshOld.getDouble("dblNetWorth") !=  hshNew.getDouble("dblNetWorth"))
					{
						typeOfUpdate = "M";
						if (hshOld.getDouble("dblNetWorth") == 0)
							typeOfUpdate = "A";
						else if (hshNew.getDouble("dblNetWorth") == 0)
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getDouble("dblNetWorth")+"",hshNew.getDouble("dblNetWorth")+"","NetWorth",typeOfUpdate);
					}

					if ( ! hshOld.getString("strShareHolderType").equalsIgnoreCase( hshNew.getString("strShareHolderType") ))
					{
						typeOfUpdate = "M";
						if (hshOld.getString("strShareHolderType").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNew.getString("strShareHolderType").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getString("strShareHolderType"),hshNew.getString("strShareHolderType"),"ShareHolderType",typeOfUpdate);
					}

					if ( ! hshOld.getString("strShareHolderNo").equalsIgnoreCase( hshNew.getString("strShareHolderNo") ))
					{
						typeOfUpdate = "M";
						if (hshOld.getString("strShareHolderNo").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNew.getString("strShareHolderNo").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getString("strShareHolderNo"),hshNew.getString("strShareHolderNo"),"ShareHolderNo",typeOfUpdate);
					}

					if (! hshOld.getDate("dtAFMYear").equals(hshNew.getDate("dtAFMYear")))
					{
						// A fresh formatter per use keeps SimpleDateFormat, which is not
						// thread-safe, local to this call. The pattern is a two-digit day, the
						// month abbreviation from the default locale, and a four-digit year.
						simpl = new SimpleDateFormat("dd-MMM-yyyy");
						// Both dates are formatted before the empty check, so both must be
						// non-null even when one side is then replaced by a single space.
						oldValue = simpl.format(hshOld.getDate("dtAFMYear"));
						newValue = simpl.format(hshNew.getDate("dtAFMYear"));
						typeOfUpdate = "M";
						// Date.equals compares exact milliseconds, so a date counts as empty only
						// if it matches dt exactly. The deprecated constructor adds 1900 to the
						// year and rolls day 0 back to the last day of the previous month. That
						// gives local midnight on the day before 1 January of year 0. A stored
						// empty date with any other time of day is audited as an ordinary change.
						if (hshOld.getDate("dtAFMYear").equals(dt))
						{
							typeOfUpdate = "A";
							oldValue = " ";
						}
						else if (hshNew.getDate("dtAFMYear").equals(dt))
						{
							typeOfUpdate = "D";
							newValue = " ";
						}
						insertAuditTrial(hshCommon,oldValue,newValue,"AFMDate",typeOfUpdate);
					}
					if (hshOld.getInt("intNoOfShare") != hshNew.getInt("intNoOfShare"))
					{
						typeOfUpdate = "M";
						if (hshOld.getInt("intNoOfShare") == 0)
							typeOfUpdate = "A";
						else if (hshNew.getInt("intNoOfShare") == 0)
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshOld.getInt("intNoOfShare")+"",hshNew.getInt("intNoOfShare")+"","NoOfShares",typeOfUpdate);
					}

				}
			}
		}
		else
		{
			throw new EJBException("Old and New Arraylist are not of equal size");
		}
		return true;
	}

	public boolean deleteNominee(String strBank, String strBranch, long lngAccountISN) throws Exception
	{
		// Quotes in bank and branch are doubled before they go inside the quoted literals. The
		// account ISN is a long, so it needs no quoting. The row count from deleteRecord is
		// ignored, so deleting nothing still returns true.
		String strSql = "delete from Nominees where bank='"+escapeSqlLiteral(strBank)+"' and Branch='"+escapeSqlLiteral(strBranch)+"' and AccountISN="+lngAccountISN;
		try
		{
			dataCtlr.deleteRecord(strSql);
		}
		catch (Exception e)
		{
			// Any failure is rethrown as an EJBException that carries only this message, not the
			// original cause.
			throw new EJBException("Could not delete Record from Guarantors table");
		}
		return true;
	}

	/**
	 * This applies the same position pairing, size check and A/D/M rules as the guarantor audit to
	 * nominee and guardian fields, with dates compared against the same placeholder.
	 */
	public boolean insertNomineeAudit(DHash hshCommon, ArrayList arrNomOld, ArrayList arrNomNew) throws Exception
	{
		SimpleDateFormat simpl;
		String oldValue,newValue,typeOfUpdate;
		// placeholder date that stands for an empty date value
		Date dt = new Date(-1900, 0, 0);

		if (arrNomOld.size() == arrNomNew.size())
		{
			if (arrNomOld.size() > 0)
			{
				for(int i=0;i<arrNomOld.size();i++)
				{
					DHash hshNomOld = (DHash) arrNomOld.get(i);
					DHash hshNomNew = (DHash) arrNomNew.get(i);
					if (!hshNomOld.getString("strBank").equalsIgnoreCase( hshNomNew.getString("strBank") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strBank").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strBank").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strBank"),hshNomNew.getString("strBank"),"Bank",typeOfUpdate);
					}

					if (!hshNomOld.getString("strBranch").equalsIgnoreCase( hshNomNew.getString("strBranch")))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strBranch").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strBranch").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strBranch"),hshNomNew.getString("strBranch"),"Branch",typeOfUpdate);
					}

					if (!hshNomOld.getString("strModule").equalsIgnoreCase( hshNomNew.getString("strModule") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strModule").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strModule").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strModule"),hshNomNew.getString("strModule"),"Module",typeOfUpdate);
					}

					if (!hshNomOld.getString("strScheme").equalsIgnoreCase( hshNomNew.getString("strScheme") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strScheme").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strScheme").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strScheme"),hshNomNew.getString("strScheme"),"Scheme",typeOfUpdate);
					}

					if (!hshNomOld.getString("strAccountNo").equalsIgnoreCase( hshNomNew.getString("strAccountNo") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strAccountNo").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strAccountNo").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strAccountNo"),hshNomNew.getString("strAccountNo"),"AccountNo",typeOfUpdate);
					}

					if (!hshNomOld.getString("strCustId").equalsIgnoreCase( hshNomNew.getString("strCustId") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strCustId").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strCustId").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strCustId"),hshNomNew.getString("strCustId"),"NomineeCustId",typeOfUpdate);
					}

					if (hshNomOld.getLong("lngAccountISN") !=  hshNomNew.getLong("lngAccountISN"))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getLong("lngAccountISN") == 0)
							typeOfUpdate = "A";
						else if (hshNomNew.getLong("lngAccountISN") == 0)
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getLong("lngAccountISN")+"",hshNomNew.getLong("lngAccountISN")+"","AccountISN",typeOfUpdate);
					}

					if (hshNomOld.getLong("lngCustISN") !=  hshNomNew.getLong("lngCustISN"))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getLong("lngCustISN") == 0)
							typeOfUpdate = "A";
						else if (hshNomNew.getLong("lngCustISN") == 0)
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getLong("lngCustISN")+"",hshNomNew.getLong("lngCustISN")+"","NomineeCustISN",typeOfUpdate);
					}

					if (!hshNomOld.getString("strCustomerName").equalsIgnoreCase( hshNomNew.getString("strCustomerName") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strCustomerName").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strCustomerName").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strCustomerName"),hshNomNew.getString("strCustomerName"),"NomineeName",typeOfUpdate);
					}

					if (hshNomOld.getLong("lngGuardCustISN") !=  hshNomNew.getLong("lngGuardCustISN"))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getLong("lngGuardCustISN") == 0)
							typeOfUpdate = "A";
						else if (hshNomNew.getLong("lngGuardCustISN") == 0)
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getLong("lngGuardCustISN")+"",hshNomNew.getLong("lngGuardCustISN")+"","GUARDIAN",typeOfUpdate);
					}

					if (!hshNomOld.getString("strNomRelation").equalsIgnoreCase( hshNomNew.getString("strNomRelation") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strNomRelation").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strNomRelation").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strNomRelation"),hshNomNew.getString("strNomRelation"),"Relation",typeOfUpdate);
					}

					if (!hshNomOld.getString("strNomMinor").equalsIgnoreCase( hshNomNew.getString("strNomMinor") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strNomMinor").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strNomMinor").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strNomMinor"),hshNomNew.getString("strNomMinor"),"Minor",typeOfUpdate);
					}

					if (! hshNomOld.getDate("dtRegDate").equals(hshNomNew.getDate("dtRegDate")))
					{
						simpl = new SimpleDateFormat("dd-MMM-yyyy");
						oldValue = simpl.format(hshNomOld.getDate("dtRegDate"));
						newValue = simpl.format(hshNomNew.getDate("dtRegDate"));
						typeOfUpdate = "M";
						if (hshNomOld.getDate("dtRegDate").equals(dt))
						{
							typeOfUpdate = "A";
							oldValue = " ";
						}
						else if (hshNomNew.getDate("dtRegDate").equals(dt))
						{
							typeOfUpdate = "D";
							newValue = " ";
						}
						insertAuditTrial(hshCommon,oldValue,newValue,"DateRegistration",typeOfUpdate);
					}

					if (! hshNomOld.getDate("dtGuardDOB").equals( hshNomNew.getDate("dtGuardDOB") ))
					{
						simpl = new SimpleDateFormat("dd-MMM-yyyy");
						oldValue = simpl.format(hshNomOld.getDate("dtGuardDOB"));
						newValue = simpl.format(hshNomNew.getDate("dtGuardDOB"));
						typeOfUpdate = "M";
						if (hshNomOld.getDate("dtGuardDOB").equals(dt))
						{
							typeOfUpdate = "A";
							oldValue = " ";
						}
						else if (hshNomNew.getDate("dtGuardDOB").equals(dt))
						{
							typeOfUpdate = "D";
							newValue = " ";
						}
						insertAuditTrial(hshCommon,oldValue,newValue,"NomineeDOB",typeOfUpdate);
					}

					if (!hshNomOld.getString("strNomRegistrationNo").equalsIgnoreCase( hshNomNew.getString("strNomRegistrationNo") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strNomRegistrationNo").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strNomRegistrationNo").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strNomRegistrationNo"),hshNomNew.getString("strNomRegistrationNo"),"NominationRegNo",typeOfUpdate);
					}

					if (!hshNomOld.getString("strRelationWithMinor").equalsIgnoreCase( hshNomNew.getString("strRelationWithMinor") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strRelationWithMinor").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strRelationWithMinor").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strRelationWithMinor"),hshNomNew.getString("strRelationWithMinor"),"RelationWithMinor",typeOfUpdate);
					}

					if (!hshNomOld.getString("strNomTitle").equalsIgnoreCase( hshNomNew.getString("strNomTitle") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strNomTitle").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strNomTitle").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strNomTitle"),hshNomNew.getString("strNomTitle"),"TITLE",typeOfUpdate);
					}

					if (!hshNomOld.getString("strGuardCustomerName").equalsIgnoreCase( hshNomNew.getString("strGuardCustomerName") ))
					{
						typeOfUpdate = "M";
						if (hshNomOld.getString("strGuardCustomerName").trim().equals(""))
							typeOfUpdate = "A";
						else if (hshNomNew.getString("strGuardCustomerName").trim().equals(""))
							typeOfUpdate = "D";
						insertAuditTrial(hshCommon,hshNomOld.getString("strGuardCustomerName"),hshNomNew.getString("strGuardCustomerName"),"GuardianName",typeOfUpdate);
					}
				}
			}
		}
		else
		{
			throw new EJBException("Old and New Arraylist are not of equal size");
		}
		return true;
		}

	public boolean deleteGuardian(String strBank, String strBranch, long lngAccountISN)throws Exception
	{
		// This follows the same rules as deleteNominee: quotes are escaped, the row count is
		// ignored, and any failure becomes an EJBException with no cause.
		String strSql = "delete from AcMinors where bank='"+escapeSqlLiteral(strBank)+"' and Branch='"+escapeSqlLiteral(strBranch)+"' and AccountISN="+lngAccountISN;
				try
				{
					dataCtlr.deleteRecord(strSql);
				}
				catch (Exception e)
				{
					throw new EJBException("Could not delete Record from AcMinors table");
				}
		return true;
	}

	public boolean minorTurnsMajor(DHash hshCommon,String strMainCode,String strSubCode)throws Exception
	{
		int intRecordCount;
		long customerisn = hshCommon.getLong("lngCustomerISN");
		// This removes AcMinors rows for every account the customer owns, not only one account.
		String strSql = "delete from AcMinors where AccountISN IN (Select ACCOUNTISN from ACCOUNTMASTER where CUSTOMERISN = "+customerisn+")";
		intRecordCount = dataCtlr.deleteRecord(strSql);
		// Zero deleted rows is treated as failure. A customer with no AcMinors rows makes this
		// method throw, and no code update or audit follows.
		if (intRecordCount == 0)
			throw new EJBException("Could not delete Record from AcMinors table");
		else
		{
			strSql = "update ACMISCODES set SUBCODE = '"+escapeSqlLiteral(strSubCode)+"' where AccountISN IN (Select ACCOUNTISN from ACCOUNTMASTER where CUSTOMERISN = "+customerisn+") and MAINCODE = '"+escapeSqlLiteral(strMainCode)+"'";
			// The sub code changes only on those accounts' rows with the given main code. If none
			// match, this throws after the delete has already been issued.
			if (dataCtlr.updateRecord(strSql) == 0)
				throw new EJBException("Could not update Customer table for AddressForCorr");
		}
		// The audit is written last, and only once both statements reported affected rows. With 3
		// minor rows removed, the new value reads "DELETED 3 Records".
		insertAuditTrial(hshCommon,"ALL","DELETED "+intRecordCount+" Records","ALL","D");
		return true;

	}

	// doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSqlLiteral(String value)
	{
		// For example, a'b becomes a''b. A null passes through, and string concatenation then
		// writes the four letters null between the quotes, which matches that text rather than SQL
		// NULL.
		return value == null ? null : value.replace("'", "''");
	}
}
