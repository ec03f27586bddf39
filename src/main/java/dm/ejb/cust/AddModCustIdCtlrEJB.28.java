package dm.ejb.cust;

import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Session bean; these methods maintain joint holder, guarantor and guardian records of an account.
public class AddModCustIdCtlrEJB implements SessionBean
{
	
     private DataCtlr dataCtlr;

     public static Class cachedClass;
	public	static Class beanClass;

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Brien
	 * becomes O''Brien. A null comes back as null, and string concatenation then writes the four
	 * letters null into the statement.
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
	
	/**
	 * Inserts one joint holder row for the account, numbered one past the highest serial already
	 * stored for that AccountISN. Returns true on success; any failure surfaces as an
	 * EJBException.
	 */
	public boolean addJointHolderDetails(Hashtable AccountDetails, Hashtable parent) throws Exception {

	
		String strParentBank = (String) parent.get("ParentBank");
		String strParentBranch = (String) parent.get("ParentBranch");
		String strModule = (String) parent.get("Module");
		String strScheme = (String) parent.get("Scheme");
		String strUser = (String) parent.get("UserCode");
		String strAccountNo = (String) AccountDetails.get("AccountNumber");		
		// AccountISN, JointHldrCustISN and ExtAccountISN must be present as Long values, or the
		// unboxing throws before any SQL runs.
		long lngAccountISN = ((Long) AccountDetails.get("AccountISN")).longValue();
		String strAnotherAccountHolderCustomerId = (String) AccountDetails.get("JointHldrCustId");
		long lngAnotherAccountHolderCustomerId = ((Long) AccountDetails
				.get("JointHldrCustISN")).longValue();
		String strEXTModule = (String) AccountDetails.get("ExtModule");
		String strEXTScheme = (String) AccountDetails.get("ExtScheme");
		String strEXTAccNo = (String) AccountDetails.get("ExtAccountNo");
		long lngEXTAccISN = ((Long) AccountDetails.get("ExtAccountISN")).longValue();
		String strOpertaionFlag = (String) AccountDetails.get("OperaterFlag ");
		String strDateOfEntry = (String) AccountDetails.get("DateofEntry");
		String strSignCaptured = (String) AccountDetails
				.get("SignatureCaptured");
		String strOfficerId = (String) AccountDetails.get("OfficerId");

		String strMinor = "";
		String strRelationWithMinor = "";
		String strGuardianCustomerName = "";
		long lngGuardCustISN = 0;
		String strGuardDOB = "";
		String strLngGuardCustISN = "";

		// Guardian fields are read only when the strNomMinor key is present; in that case
		// lngGuardCustISN must also be a Long.
		if (AccountDetails.containsKey("strNomMinor")) {
			strMinor = (String) AccountDetails.get("strNomMinor");
			strRelationWithMinor = (String) AccountDetails.get("strRelationWithMinor");
			strGuardianCustomerName = (String) AccountDetails.get("strGuardCustomerName");
			lngGuardCustISN = ((Long) AccountDetails.get("lngGuardCustISN")).longValue();
			strGuardDOB = (String) AccountDetails.get("strGuardDOB");
		}

		// A guardian ISN of 0 is written as an empty quoted value rather than as 0.
		if(lngGuardCustISN != 0){
			strLngGuardCustISN = lngGuardCustISN + "";
		}
		


		RowSet rs = null;
		try {
			int newSrl = 1;
			String strShowFor ="";

			// nvl gives 1 for an account with no joint holders yet; with serials 1 to 3 already
			// stored, the new row gets 4.
			String strQuery = " select nvl(max(JointHolderSrlNo+1),1) from JOINTHOLDERSMST where AccountISN="
					+ lngAccountISN;
			rs = dataCtlr.getRowSet(strQuery);
			rs.first();
			newSrl = rs.getInt(1);

			String strQry = "";

            strQry = "INSERT INTO JOINTHOLDERSMST (BANK, BRANCH,MODULE , SCHEME, ACCOUNTNO, ACCOUNTISN, JOINTHOLDERSRLNO, JOINTHLDRCUSTID, JOINTHLDRCUSTISN,OPERATEFLAG , DATEOFENTRY, SIGNATURECAPTURED,USERID,OFFICERID,MINOR,MINORDOB,GUARDIANNAME,RELATIONWITHGUARDIAN,GUARDIANISN,JONMODULE,JONSCHEME,JONACCOUNTNO,JONACCOUNTISN)"
					+ " VALUES ('" + escapeLiteral(strParentBank) + "','"+ escapeLiteral(strParentBranch) + "','" + escapeLiteral(strModule) + "','" + escapeLiteral(strScheme) + "','"+ escapeLiteral(strAccountNo) + "','"+ lngAccountISN 
					+ "','"+ newSrl + "','"+ escapeLiteral(strAnotherAccountHolderCustomerId)
					+ "',"+ lngAnotherAccountHolderCustomerId 
					+ ",'"+ escapeLiteral(strOpertaionFlag) + "','"+ escapeLiteral(strDateOfEntry)	+ "','"+ escapeLiteral(strSignCaptured) + "','"+ escapeLiteral(strUser)
					+ "','"+ escapeLiteral(strOfficerId) +"','"+escapeLiteral(strMinor)+"','"+escapeLiteral(strGuardDOB)+"','"+escapeLiteral(strGuardianCustomerName)+"','"+escapeLiteral(strRelationWithMinor) 
					+ "','" + strLngGuardCustISN
					+ "','"+ escapeLiteral(strEXTModule) + "','"+ escapeLiteral(strEXTScheme) + "','"+ escapeLiteral(strEXTAccNo) + "',"+ lngEXTAccISN	+ ")";
			dataCtlr.addNewRecord(strQry);

		} catch (Exception e) {
			// The original exception and its message are not carried into this EJBException; only
			// the fixed text reaches the caller.
			throw new EJBException("Failed To Add New Joint Holder");
		} finally {
	
			rs = null;
		  strParentBank = null;
		 strParentBranch = null;
		 strModule = null;
		 strScheme = null;
		 strUser = null;
		strAccountNo = null;		
		  lngAccountISN=0;
		 strAnotherAccountHolderCustomerId = null;
		 lngAnotherAccountHolderCustomerId=0;
		 strEXTModule = null;
		 strEXTScheme = null;
		strEXTAccNo = null;
		 lngEXTAccISN=0;
		 strOpertaionFlag = null;
		 strDateOfEntry = null;
		 strSignCaptured = null;
		 strOfficerId = null ;

		 strMinor = null ;
		 strRelationWithMinor = null ;
		strGuardianCustomerName = null ;
		lngGuardCustISN=0 ;
		strGuardDOB = null ;
		strLngGuardCustISN=null;

				
		}
		return true;
	}



	/**
	 * Removes every joint holder row of the account within the given bank and branch.
	 */
	public boolean deleteJointHolderMast(DHash inputAccountDetails)
			throws Exception {
		String strBank = inputAccountDetails.getString("strBank");
		String strBranch = inputAccountDetails.getString("strBranch");

		long lngAccountISN = inputAccountDetails.getLong("lngAccountISN");

		String strQry = "Delete from jointholdersmst where bank='"
				+ escapeLiteral(strBank) + "' and branch='" + escapeLiteral(strBranch) + "' and AccountISN="	+ lngAccountISN;
		try {
			dataCtlr.deleteRecord(strQry);

		} catch (Exception ex) { 
				throw new EJBException(ex.getMessage());

		} finally {
			strBank=null;
			strBranch=null;
		   lngAccountISN=0;
		}
		return true;
	}
	/**
	 * Replaces the account's guarantors: all existing rows are deleted first, then one row is
	 * inserted per list entry. An empty list therefore leaves the account with no guarantors.
	 */
	public boolean insertGuarantorDetails(DHash parent, ArrayList guarantor,
			ArrayList notVisited) throws Exception {
		
		String strBank = parent.getString("strBank");
		String strBranch = parent.getString("strBranch");
		String strModule = parent.getString("strModule");
		String strScheme = parent.getString("strScheme");
		String strAccountNo = parent.getString("strAccountNo");
		long lngAccountISN = parent.getLong("lngAccountISN");
		String struser = parent.getString("strUserCode");
		Date getcurrentDate = parent.getDate("dtCurrentDate");
		String strCustomerId = parent.getString("strCustomerId");
		

		try {
			
			// The delete runs before the size check, so it happens even when the list is empty.
			deleteGuarantorMast(strBank, strBranch, lngAccountISN);
			if(guarantor.size() > 0)
			{
			for (int i = 0; i < guarantor.size(); i++) {
				DHash parentGuarentor1 = new DHash();
				// Each list element must be a DHash; anything else fails the cast and the whole
				// call ends in an EJBException.
				DHash parentGuarentor = (DHash) guarantor.get(i);
				// Name and customer ID default to a single space when the entry has no value for
				// them.
				String strCustomerName = " ";
				String strCustomerID1 = " ";
				long lngCustISN = 0 ;
				
				
				if (parentGuarentor.getString("strCustomerName") != null) {
					strCustomerName = parentGuarentor.getString("strCustomerName");
				}
				if (parentGuarentor.getString("strCustomerID") != null) {
					strCustomerID1 = parentGuarentor.getString("strCustomerID");
				}
				lngCustISN = parentGuarentor.getLong("lngCustISN");
				String strExtModule = " ";
				String strExtScheme = " ";
				String strExtAccountNo = " ";
				// The external account ISN passed on is always 0 in this method.
				long lngExtAccountISN = 0;

				
		   
		   // The external account fields keep a single space when the entry holds null or the text
		   // "null" in any letter case.
		   if (parentGuarentor.getString("strExtModule") != null && !parentGuarentor.getString("strExtModule").equalsIgnoreCase("null")) {
					strExtModule = parentGuarentor.getString("strExtModule");
				}
				
				if (parentGuarentor.getString("strExtScheme") != null && !parentGuarentor.getString("strExtScheme").equalsIgnoreCase("null")) {
					strExtScheme = parentGuarentor.getString("strExtScheme");
				}
				if (parentGuarentor.getString("strExtAccountNo") != null && !parentGuarentor.getString("strExtAccountNo").equalsIgnoreCase("null")) {
					strExtAccountNo = parentGuarentor.getString("strExtAccountNo");

				}
				String strEmployeeName = parentGuarentor.getString("strEmployeeName");
				double dblSalaryIncome = parentGuarentor.getDouble("dblSalaryIncome");
				double dblNetWorth = parentGuarentor.getDouble("dblNetWorth");
				String strShareHolderType = parentGuarentor.getString("strShareHolderType");
				String strShareHolderNo = parentGuarentor.getString("strShareHolderNo");
				int intNoOfShares = parentGuarentor.getInt("intNoOfShare");
				Date dtAFMYear = parentGuarentor.getDate("dtAFMYear");
				Date dtBirthDate = parentGuarentor.getDate("dtBirthDate");

				Hashtable parentDataguarentor = new Hashtable();
				parentDataguarentor.put("ParentBank", strBank);
				parentDataguarentor.put("ParentBranch", strBranch);
				parentDataguarentor.put("Module", strModule);
				parentDataguarentor.put("Scheme", strScheme);
				parentDataguarentor.put("AccountNo", strAccountNo);
				parentDataguarentor.put("strCustomerName", strCustomerName);
				parentDataguarentor.put("strCustId", strCustomerID1);
				parentDataguarentor.put("lngCustISN", new Long(lngCustISN));
				parentDataguarentor.put("AccountISN", new Long(lngAccountISN));
				parentDataguarentor.put("ExtModule", strExtModule);
				parentDataguarentor.put("ExtScheme", strExtScheme);
				parentDataguarentor.put("ExtAccountNo", strExtAccountNo);
				parentDataguarentor.put("ExtAccountISN", new Long(lngExtAccountISN));
				

				Hashtable ChildDataguarentor = new Hashtable();
				ChildDataguarentor.put("GurantorISN", new Long(lngCustISN));
				ChildDataguarentor.put("GUARANTORNAME", strCustomerName);
				ChildDataguarentor.put("EMPLOYERNAME", strEmployeeName);
				ChildDataguarentor.put("DATEOFBIRTH", dtBirthDate);
				ChildDataguarentor.put("PlaceOfIssue", " ");
				ChildDataguarentor.put("SALARY", new Double(dblSalaryIncome));
				ChildDataguarentor.put("NETWORTH", new Double(dblNetWorth));
				ChildDataguarentor.put("SHAREHOLDERTYPE", strShareHolderType);
				ChildDataguarentor.put("SHAREHOLDERNO", strShareHolderNo);
				ChildDataguarentor.put("AFMDATE", dtAFMYear);
				ChildDataguarentor.put("NOOFSHARES", new Long(intNoOfShares));
				 // The built tables follow the key names addGuarantorDet reads; renaming a key on
				 // one side only makes that lookup return null.
				 addGuarantorDet(parentDataguarentor, ChildDataguarentor);
			}
		}

		}  catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		} finally {
		
			parent = null;
			guarantor = null;
			notVisited = null;
			  strBank = null;
			  strBranch = null;
					 strModule = null;
					strScheme = null;
					 strAccountNo = null;
				  lngAccountISN=0;
			 struser = null;
			getcurrentDate = null;
			 strCustomerId = null;
		}
		
		
		return true;
	}
	/**
	 * Inserts one GUARANTORSMST row from the parent (account) and child (guarantor) tables built
	 * by insertGuarantorDetails.
	 */
	public boolean addGuarantorDet(Hashtable parent, Hashtable child)
				throws Exception {
			 String strSql="";
			 String bankId = (String) parent.get("ParentBank");
			 // The text "NULL" in any case is stored as an empty bank; a missing bank throws a
			 // NullPointerException here.
			 if(bankId.equalsIgnoreCase("NULL"))
			 {
					bankId ="";
			 }
			 String strParentBranch = (String) parent.get("ParentBranch");
			 String strModule = (String) parent.get("Module");
			 String strScheme = (String) parent.get("Scheme");
			 String strCustId = (String) parent.get("strCustId");
			 String strUserCode = (String) parent.get("UserCode");  
			 String strAccountNo = (String) parent.get("AccountNo");
			 long lngAccountISN = ((Long) parent.get("AccountISN")).longValue();
			 String extModule = (String) parent.get("ExtModule");
			 System.out.println("444444444444444444444444444444444-"+extModule);
			 String extScheme = (String) parent.get("ExtScheme");
			 String extAccNo = (String) parent.get("ExtAccountNo");
			 long extAccISN = ((Long) parent.get("ExtAccountISN")).longValue();
			System.out.println("3333333333333333333333333333333");
			 long lngChildISN = ((Long) child.get("GurantorISN")).longValue();
			 String strGuarantorName = (String) child	.get("GUARANTORNAME");
			 String strEmplyerName = (String) child .get("EMPLOYERNAME");
			 String strPlaceofIssue = (String) child .get("  ");
			 java.util.Date dtDOB = (java.util.Date) child .get("DATEOFBIRTH");
			 String strIssuePlace = (String) child .get("PlaceOfIssue");
			 double dblSalary = ((Double) child .get("SALARY")) .doubleValue();
			 double dblNetWorth = ((Double) child .get("NETWORTH")) .doubleValue();
			 String strShareType = (String) child.get("SHAREHOLDERTYPE");
			 String strShareNo = (String) child.get("SHAREHOLDERNO");
			 java.util.Date dtAFM = (java.util.Date) child .get("AFMDATE");
			 long lngNoOfShares = ((Long) child.get("NOOFSHARES")).longValue();

			 // A missing SHAREHOLDERTYPE throws a NullPointerException at this trim.
			 String strShareType1 = strShareType.trim(); 
			 // The pattern ends with a space, so formatted dates carry it, e.g. "05-Mar-1980 ".
			 // The month name follows the default locale.
			 SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MMM-yyyy ");
			 String dtDate2 = simpleDateFormat.format(new java.util.Date());
			 // Sentinel date; a birth or AFM date equal to it is stored as an empty value. It is a
			 // different value from the sentinel in insertGuardianDetails.
			 Date test = new Date(-1900, -11, -30);
			 // Formatting runs before the sentinel check, so a null birth or AFM date throws here.
			 String formatted = simpleDateFormat.format(dtDOB);
			 String formatted1 = simpleDateFormat.format(dtAFM);
			 if (test.equals(dtAFM)) {
					formatted1 = "";
			 }
			 if (test.equals(dtDOB)) {
					formatted = "";
			 }
			 try {

					strSql = "Insert into GUARANTORSMST(" +
					"BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO," +
					"ACCOUNTISN,GUARANTORISN,GUARANTORNAME," +
					"EMPLOYERNAME,DATEOFBIRTH, "+
					"SALARY,NETWORTH,SHAREHOLDERTYPE," +
					"SHAREHOLDERNO,AFMDATE,NOOFSHARES,CUSTOMERID,GUAMODULE,GUASCHEME,GUAACCOUNTNO,GUAACCOUNTISN)"+
					" values('"+escapeLiteral(bankId)+"','"+escapeLiteral(strParentBranch)+"','"+escapeLiteral(strModule)+"','"+escapeLiteral(strScheme)+"','"+escapeLiteral(strAccountNo)+"',"+lngAccountISN
					+","+lngChildISN+",'"+escapeLiteral(strGuarantorName)+"','"+escapeLiteral(strEmplyerName)+"','"+formatted+"',"+dblSalary
					+","+dblNetWorth+",'"+escapeLiteral(strShareType1)+"','"+escapeLiteral(strShareNo)+"','"+formatted1+"',"+lngNoOfShares+",'"
					+escapeLiteral(strCustId) + "','"+escapeLiteral(extModule)+"','"+escapeLiteral(extScheme)+"','"+escapeLiteral(extAccNo)+"',"+extAccISN+")";

					// A zero row count from addNewRecord counts as failure. The catch below
					// rewraps this exception with the same message.
					if(dataCtlr.addNewRecord(strSql)==0)
					{
						throw new  EJBException("Could not Insert into Guarantors table");
					}

			 } catch (Exception ex) {
					throw new EJBException(ex.getMessage());
			 } finally {
					strModule =null;
					strScheme =null;
					strParentBranch =null;

			 }
			 return true;
	}
	 /**
	  * Deletes every guarantor row of the account within the bank and branch; any failure is
	  * replaced by a fixed message.
	  */
	 public boolean deleteGuarantorMast(String bankId ,String branch,long accountISN) throws Exception{
		
		 System.out.println(" in delete gurantor det method 0000000000000000000000000000");
		 String strSql="delete from GUARANTORSMST where bank='"+escapeLiteral(bankId)+"' and Branch='"+escapeLiteral(branch) 	+"' and AccountISN="+accountISN;
		 try
		 {
			 dataCtlr.deleteRecord(strSql);
		 }catch (Exception ex) 
		 { 	
			 throw new EJBException("Could not delete Record from GuarantorsMst table");
		 }
		 finally
		 {
		 bankId = null;
		branch = null;
		 accountISN =0;	
		 strSql = null;
		 }

		 return true;
	 }
	 
	 /**
	  * Replaces the account's guardians the same way as insertGuarantorDetails: delete all, then
	  * insert one ACMINORSMST row per list entry.
	  */
	 public boolean insertGuardianDetails(DHash parent, ArrayList child,ArrayList notVisited) throws Exception 
		
	 	{	
		 // Sentinel court order date; a value equal to it is passed on as a single space.
		 Date test = new Date(-1900, 00, 00 );
			String strBank = parent.getString("strBank");
			String strBranch = parent.getString("strBranch");
			String strModule = parent.getString("strModule");
			String strScheme = parent.getString("strScheme");
			String strAccountNo = parent.getString("strAccountNo");
			long lngAccountISN = parent.getLong("lngAccountISN");
			String strCustomerID = parent.getString("strCustomerId");
			String strUserCode = parent.getString("strUserCode");
			Date getcurrentDate = parent.getDate("dtCurrentDate");
			Hashtable parentData = null;
			Hashtable childData = null;
			try {



				//for executing delete query
				 deleteGuardianMast(strBank,strBranch,lngAccountISN);
				// The delete above runs even when the list is empty, leaving the account with no
				// guardian rows.
				if(child.size() > 0)
				{
				for (int index= 0 ; index< child.size();index++)
				{
					   DHash summary = new  DHash();
					    summary = (DHash) child.get(index);
					    String strCustomerName = " ";
					    String strCustId = " ";
					    long lngCustISN = 0;
					    // Customer ID and name default to a single space when absent; the name is
					    // also stored as the guardian name.
					    if (summary.getString("strCustomerID") != null) {
							 strCustId = summary.getString("strCustomerID");
						}
					    lngCustISN = summary.getLong("lngCustISN");
						 if (summary.getString("strCustomerName") != null) {
							 strCustomerName = summary.getString("strCustomerName");
						 }
					 String  extModule = " ";
					 String  extScheme = " ";
					 String  extAccNo = " ";
					 long extAccISN = 0;

					
				  // The external account fields keep a single space when the entry holds null or
				  // the text "null" in any letter case; the external ISN is always 0.
				  if (summary.getString("strExtModule") != null && !summary.getString("strExtModule").equalsIgnoreCase("null")) {
							extModule = summary.getString("strExtModule");
						}
						
						if (summary.getString("strExtScheme") != null && !summary.getString("strExtScheme").equalsIgnoreCase("null")) {
							extScheme = summary.getString("strExtScheme");
						}
						if (summary.getString("strExtAccountNo") != null && !summary.getString("strExtAccountNo").equalsIgnoreCase("null")) {
							extAccNo = summary.getString("strExtAccountNo");

						}
						
			
					String strNatureOfGuardian = summary.getString("strNatureOfGuardian");
				 	String strSourceOfFund= summary.getString("strSourceOfFund");
					String relation= summary.getString("strRelationship");
					String guardianTitle =summary.getString("strTitle");
					String strReference= summary.getString("strReference");	
					Date dtCourtOfGuardian =summary.getDate("dtCourtOrderDate");
					Date dtDOB =summary.getDate("dtDOB");
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
					// A null court order date throws here, before the sentinel comparison.
					String formatted1 = simpleDateFormat.format(dtCourtOfGuardian);
						if (test.equals(dtCourtOfGuardian)) {
							formatted1 = " ";
						}

						System.out.println("444444444              44444444444444444444444");
					
					
					
						// New tables are built for every entry, so nothing carries over between
						// guardians.
						parentData =new Hashtable();
				    	parentData.put("ParentBank",strBank);
				    	parentData.put("ParentBranch",strBranch);
				    	parentData.put("Module",strModule);
				    	parentData.put("Scheme",strScheme);
				    	parentData.put("UserCode",strUserCode);
					    childData = new Hashtable();
					    childData.put("AccountNumber",strAccountNo);
					    childData.put("AccountISN",new Long(lngAccountISN));
					    childData.put("strCustomerName", strCustomerName);
						childData.put("strCustId", strCustId);
						childData.put("lngCustISN", new Long(lngCustISN));
						childData.put("ExtModule", extModule);
						childData.put("ExtScheme", extScheme);
						childData.put("ExtAccountNo", extAccNo);
						childData.put("ExtAccountISN", new Long(extAccISN));
						
					   childData.put("NatureOfGuardian",strNatureOfGuardian);
					   childData.put("CourtOrderDt",formatted1);
					   
					   childData.put("DOB",dtDOB);
					   childData.put("Reference",strReference);
					   childData.put("GuardianTitle",guardianTitle);
					   childData.put("GuardianName",strCustomerName);
					   childData.put("Relation",relation);
					   childData.put("SourceOfFunds",strSourceOfFund);
					   childData.put("GuardianISN",new Long(lngCustISN));
					   childData.put("GuardianCustID",strCustId);
					   // Argument order is child first, then parent, the reverse of
					   // addGuarantorDet.
					   addGuardianDet(childData,parentData);
			       }
				}
			}
			 catch (Exception ex) {
				
						throw new EJBException(ex.getMessage());
		        
					} finally {
						parent = null;
						child = null;
						 strBank = null;
						strBranch = null;
						strModule = null;
						 strScheme = null;
						strAccountNo = null;
							 lngAccountISN=0;
					    strUserCode = null;
					  getcurrentDate = null;
					  strCustomerID = null;
					 parentData = null;
					 childData = null;
					notVisited = null;
			 }
			return true;
	 }
	 /**
	  * Inserts one ACMINORSMST row. Unlike the other methods, any failure is rethrown unchanged
	  * rather than wrapped.
	  */
	 public boolean addGuardianDet(Hashtable child, Hashtable parent) throws Exception
	 {
		System.out.println(" in guardian det add method 000000000");
	 	String strBank = (String) parent.get("ParentBank");
		String strBranch = (String) parent.get("ParentBranch");
		String strModule = (String) parent.get("Module");
		String strScheme = (String) parent.get("Scheme");
		String strUserCode = (String) parent.get("UserCode");
		String strCustomerName = " ";
		String strCustId = " ";
		System.out.println(" in guardian det add method 000000000");
		String extModule = (String) child.get("ExtModule");
		String extScheme = (String) child.get("ExtScheme");
		String extAccNo = (String) child.get("ExtAccountNo");
		long extAccISN = ((Long) child.get("ExtAccountISN")).longValue();
	    String strAccountNo = (String) child.get("AccountNumber");
	    long lngAccountISN = ((Long) child.get("AccountISN")).longValue();
		String strNatureOfGuardian= (String) child.get("NatureOfGuardian");
		String strCourtOrder = "";
		// The court order date is kept only for nature L, trimmed, so the single-space sentinel
		// becomes empty. A null nature throws a NullPointerException here.
		if(strNatureOfGuardian.equalsIgnoreCase("L") ){
			strCourtOrder =(String) child.get("CourtOrderDt");
			strCourtOrder = strCourtOrder.trim();
		}
		System.out.println(" in guardian det add method 000000000");
		String strDOB ="";
		// The birth date is kept only for nature N, formatted without a trailing space; other
		// natures store an empty birth date. A null DOB for nature N throws.
		if(strNatureOfGuardian.equalsIgnoreCase("N"))
				{
			   java.util.Date dtDOB = (java.util.Date) child .get("DOB");  
				 SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MMM-yyyy");
				  strDOB = simpleDateFormat.format(dtDOB);
				}
			System.out.println(" in guardian det add method 000000000");
		String strReference= (String) child.get("Reference");
		String strGuardianTitle= (String) child.get("GuardianTitle");
		String strGuardianName= (String) child.get("GuardianName");
		String strRelation = (String) child.get("Relation");
		String strSourceOfFunds = (String) child.get("SourceOfFunds");
		// GuardianISN must be a Long; it is written unquoted as a number.
		long strGuarISN = ((Long) child.get("GuardianISN")).longValue();
		String guarID = (String) child.get("GuardianCustID");
		System.out.println(" in guardian det add method 000000000");
		String strSql="";
		String strQry="";

		strQry = "INSERT INTO ACMINORSMST (BANK,BRANCH, MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,DATEOFBIRTH,NATUREOFGUARDIAN,COURTORDERDT, REFERENCE,GUARDIANTITLE,GUARDIANNAME, RELATION,SOURCEOFFUNDS,GUARDIANISN,ACMMODULE,ACMSCHEME,ACMACCOUNTNO,ACMACCOUNTISN)"+
		" VALUES ('" + escapeLiteral(strBank) + "','" + escapeLiteral(strBranch) + "','" + escapeLiteral(strModule) + "','" + escapeLiteral(strScheme) + "','"+ escapeLiteral(strAccountNo) + "',"+ lngAccountISN + ",'"
		+ 	escapeLiteral(strDOB) + "','"
		+ 	escapeLiteral(strNatureOfGuardian) + "','"
		+	escapeLiteral(strCourtOrder) + "','"
		+ 	escapeLiteral(strReference) + "','"
		+	escapeLiteral(strGuardianTitle) + "','"
		+ 	escapeLiteral(strGuardianName) + "','"
		+ 	escapeLiteral(strRelation) + "','"
        + 	escapeLiteral(strSourceOfFunds) + "',"
        +   strGuarISN +",'" + escapeLiteral(extModule) + "','"+ escapeLiteral(extScheme) + "','"+ escapeLiteral(extAccNo) + "',"+ extAccISN + ")";
	
		try
		{
			System.out.println(" in guardian det add method 000000000");
		 // The row count from addNewRecord is not checked here, so an insert affecting no rows
		 // still returns true.
		 dataCtlr.addNewRecord(strQry);
         }catch (Exception ex) 
         { 	
        		 throw ex;
        	
         }
		finally
		{
			 strBank = null;
			 strBranch = null;
			 strModule = null;
			 strScheme = null;
			 strUserCode = null;
			 strCustomerName = null;
			 strCustId = null;
			 strAccountNo = null;
			  strNatureOfGuardian= null;
			  strCourtOrder = "";
			  strDOB ="";
			  strReference= null;
			  strGuardianTitle= null;
			  strGuardianName= null;
			  strRelation = null;
			  strSourceOfFunds = null;
		
				 lngAccountISN=0;
			     strGuarISN =0;
			     strSql = null;
			     guarID = null;
			     strQry=null;
			     extModule =null;
			     extScheme=null;
			     extAccNo =null;
			     extAccISN =0;

		}

		return true;
	 }
	  /**
	   * Deletes every guardian row of the account within the bank and branch; any failure is
	   * replaced by a fixed message.
	   */
	  public boolean deleteGuardianMast(String bankId,String branch, long accountISN) throws Exception
		 {
			 String strSql = "delete from ACMINORSMST  where bank='"+escapeLiteral(bankId)+"' and Branch='"+ escapeLiteral(branch)+"' and AccountISN="+accountISN;
		    
			 try{
				 dataCtlr.deleteRecord(strSql);
			 }
			 catch (Exception ex) { 	
		   		    throw new EJBException("Could not delete Record from ACMINORSMST table");
			 }
			 finally
			 {
				 bankId = null;
				 branch = null;
				 accountISN=0;
			     strSql = null;
			
			 }

		   return true;
		 }
 
}
